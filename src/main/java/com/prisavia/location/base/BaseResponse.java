/*
 * Getter-only holder that Gson fills from each answer. data takes whatever type T the declaring
 * call names, and it stays null when the answer has none.
 */
package com.prisavia.location.base;

/**
 * The envelope of every backend answer: {@code code} 0 means success, any other code is an error whose text is
 * {@code message}; {@code data} holds the result.
 */
public class BaseResponse<T> {

    private int code;

    private String message;

    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
