// Stand-in for the photo picker library's result.
package com.quexin.pickmedialib;

import java.util.List;

public class PickerMediaResult {

    private final boolean success;
    private final int requestCode;
    private final List<MediaModel> resultData;

    PickerMediaResult(boolean success, int requestCode, List<MediaModel> resultData) {
        this.success = success;
        this.requestCode = requestCode;
        this.resultData = resultData;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public List<MediaModel> getResultData() {
        return resultData;
    }
}
