package com.evberio.fitsw.model.revamped;

/**
 * The answer for one custom form: like ApiResponse, plus "complete_status", the client's
 * completion state of the form.
 */
public class ApiResponseCustomForm<T> {

    private String success;
    private T data;
    /**
     * Integer, not int, so a missing "complete_status" stays null instead of reading as 0.
     */
    private Integer complete_status;

    public String getSuccess() {
        return success;
    }

    public T getData() {
        return data;
    }

    public Integer getComplete_status() {
        return complete_status;
    }
}
