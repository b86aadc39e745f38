package cn.ixtavel.cashregister.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员 (a shop member) as the cloud server answers GET /member/query?phone=: name, phone, level
 * (the member's grade, e.g. "金卡会员") and the coupons the member holds. returnCode "01" = no
 * member with that phone.
 */
public class MemberInfo extends BaseInfo {
    private String memberId;
    private String name;
    private String phone;
    private String level;
    private List<CouponInfo> couponList = new ArrayList<>();

    public String getMemberId() {
        return memberId;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getLevel() {
        return level;
    }

    public List<CouponInfo> getCouponList() {
        return couponList == null ? new ArrayList<CouponInfo>() : couponList;
    }
}
