// Stand-in for the photo picker library's request options.
package com.quexin.pickmedialib;

public class PickerMediaParameter {

    private String type = "*/*";
    private int requestCode;

    public PickerMediaParameter image() {
        type = "image/*";
        return this;
    }

    public PickerMediaParameter setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public int getRequestCode() {
        return requestCode;
    }

    String getType() {
        return type;
    }
}
