package com.galvator.shoppingguide.model;

/**
 * An answer of the API: status 0 on success (else msg tells why) and its data; a list that pages
 * also gives its page (from 1) and total count.
 */
public class ApiResponse<T> {
    private int status;
    private String msg;
    private T data;
    private int page;
    private int total;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public int getPage() {
        return page;
    }

    public int getTotal() {
        return total;
    }
}
