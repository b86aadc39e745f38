package cn.ixtavel.cashregister.bean;

/**
 * 优惠券 (a coupon): amount off in fen, usable when the amount to pay (after the shop discount)
 * is at least minAmount fen (0 = always). isShare: can be used together with other shareable
 * coupons; a non-shareable one is used alone. Also the answer of GET /coupon/code?code=
 * (returnCode "01" = no such coupon).
 */
public class CouponInfo extends BaseInfo {
    private String couponId;
    private String couponName;
    private String code;
    private int amount;
    private int minAmount;
    private boolean isShare;

    public String getCouponId() {
        return couponId;
    }

    public String getCouponName() {
        return couponName;
    }

    public int getAmount() {
        return amount;
    }

    public int getMinAmount() {
        return minAmount;
    }

    public boolean isShare() {
        return isShare;
    }
}
