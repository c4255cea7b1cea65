/*
 * Wraps an integer outcome code and an optional payload of type T, where 0 means success and any
 * other code means failure; the static factories use the three OPERATION_ codes from ErrorCode.
 */
package com.huawei.core.util.errorcode;

import com.huawei.core.util.string.StringUtil;

public class Result<T> {

    /**
     * Starts at 0, so a Result built with the no-argument constructor reports success.
     */
    protected int errcode = 0;

    protected T resultObj;

    public static <T> Result<T> SUCESS() {
        return new Result<T>(ErrorCode.OPERATION_SUCCESS);
    }

    public static <T> Result<T> FAILED() {
        return new Result<T>(ErrorCode.OPERATION_FAIL);
    }

    public static <T> Result<T> PART_SUCESS() {
        return new Result<T>(ErrorCode.OPERATION_PART_SUCCESS);
    }

    public static <T> Result<T> SUCESS(T obj) {
        return new Result<T>(ErrorCode.OPERATION_SUCCESS, obj);
    }

    public static <T> Result<T> FAILED(T obj) {
        return new Result<T>(ErrorCode.OPERATION_FAIL, obj);
    }

    public static <T> Result<T> PART_SUCESS(T obj) {
        return new Result<T>(ErrorCode.OPERATION_PART_SUCCESS, obj);
    }

    public Result() {
    }

    public Result(int operationResult) {
        this.errcode = operationResult;
    }

    /**
     * Copies the code and the payload reference, so both results share the same payload object.
     */
    public Result(Result<T> other) {
        this.errcode = other.errcode;
        this.resultObj = other.resultObj;
    }

    public Result(int operationResult, T object) {
        this.errcode = operationResult;
        this.resultObj = object;
    }

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public T getResultObj() {
        return resultObj;
    }

    public void setResultObj(T resultObj) {
        this.resultObj = resultObj;
    }

    /**
     * Only 0 counts, so PART_SUCESS (code 1) gives isSucess false and isFailed true.
     */
    public boolean isSucess() {
        return errcode == 0;

    }

    public boolean isFailed() {
        return errcode != 0;

    }

    /**
     * SUCESS() without an object is successful but not valid, because the payload is null.
     */
    public boolean isValid() {
        return isSucess() && getResultObj() != null;

    }

    @Override
    public String toString() {

        StringBuffer sb = new StringBuffer();
        // Example: FAILED() with no payload prints Result=[2], since the payload part is appended
        // only when it is non-null.
        sb.append("Result=[").append(errcode);
        if (resultObj != null) {
            sb.append("," + StringUtil.getLogStr(resultObj));

        }

        sb.append("]");

        return sb.toString();

    }

}
