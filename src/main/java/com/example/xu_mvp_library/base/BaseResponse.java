/*
 * A plain bean whose private fields carry the JSON keys' names. If the parser leaves status unset,
 * it stays 0, which BaseObserver treats as success.
 */
package com.example.xu_mvp_library.base;

/**
 * The server's envelope {status, msg, result}; status 0 means success.
 */
public class BaseResponse<T> {

    private int status;
    private String msg;
    private T result;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
