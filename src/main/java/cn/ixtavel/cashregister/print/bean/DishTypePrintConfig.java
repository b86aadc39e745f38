/*
 * Pairs a dish type name with a selected flag and can travel in a Parcel. The name is fixed at
 * construction, while KitchenPrintDishTypeAdapter flips the flag in place.
 */
package cn.ixtavel.cashregister.print.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One dish type (dish group) and whether a kitchen printer prints it.
 */
public class DishTypePrintConfig implements Parcelable {
    private String dishTypeName;
    private boolean selected;

    public DishTypePrintConfig(String dishTypeName, boolean selected) {
        this.dishTypeName = dishTypeName;
        this.selected = selected;
    }

    protected DishTypePrintConfig(Parcel in) {
        dishTypeName = in.readString();
        // Fields must be read in the order writeToParcel writes them: the name first, then one
        // byte. Any non-zero byte means selected.
        selected = in.readByte() != 0;
    }

    public static final Creator<DishTypePrintConfig> CREATOR = new Creator<DishTypePrintConfig>() {
        @Override
        public DishTypePrintConfig createFromParcel(Parcel in) {
            return new DishTypePrintConfig(in);
        }

        @Override
        public DishTypePrintConfig[] newArray(int size) {
            return new DishTypePrintConfig[size];
        }
    };

    public String getDishTypeName() {
        return dishTypeName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so this returns 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dishTypeName);
        dest.writeByte((byte) (selected ? 1 : 0));
    }
}
