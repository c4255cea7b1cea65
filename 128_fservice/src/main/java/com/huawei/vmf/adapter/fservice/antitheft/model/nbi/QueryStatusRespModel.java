/*
 * Extends ResponseModel with the antitheft state returned for a status query, all as Strings: the
 * enable and auth status words plus the authorization and grace times and their remaining parts.
 * The Enable/Disable and Authorized/Unauthorized constants are the texts for the two status
 * fields; AntitheftStatus uses the integers 0 and 1 for the same states. The remaining
 * authorization time is named authRemainTime here but authTimeRemain in AntitheftStatus. Equality,
 * hashing and toString all add the inherited ResponseModel part.
 */
package com.huawei.vmf.adapter.fservice.antitheft.model.nbi;

import java.util.Objects;

/**
 * 防盗服务API查询防盗当前状态接口应答报文类
 */
public class QueryStatusRespModel extends ResponseModel {
    public static final String ENABLESTATUS_ENABLE = "Enable";//防盗开启标识

    public static final String ENABLESTATUS_DISABLE = "Disable";//防盗关闭标识

    public static final String AUTHSTATUS_AUTHORIZED = "Authorized";//设备已授权

    public static final String AUTHSTATUS_UNAUTHORIZED = "Unauthorized";//设备未授权

    /*防盗开启状态  开启时值为Enable，关闭时值为Disable */
    private String enableStatus;

    /*授权状态 已授权时为Authorized，未授权时为Unauthorized*/
    private String authStatus;

    /* 解锁授权时间*/
    private String authTime;

    /*解锁授权剩余时间*/
    private String authRemainTime;

    /*宽限期时间*/
    private String graceTime;

    /*宽限期剩余时间*/
    private String graceTimeRemain;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // The inherited comparison runs first, so two responses with different errcode values are
        // unequal even when all the state fields match. errinfo plays no part, because
        // ResponseModel compares only errcode.
        if (!super.equals(o)) {
            return false;
        }
        QueryStatusRespModel that = (QueryStatusRespModel) o;
        // All six state fields take part, so any single difference, for example a different
        // graceTimeRemain, makes the responses unequal.
        return Objects.equals(getEnableStatus(), that.getEnableStatus())
                && Objects.equals(getAuthStatus(), that.getAuthStatus())
                && Objects.equals(getAuthTime(), that.getAuthTime())
                && Objects.equals(getAuthRemainTime(), that.getAuthRemainTime())
                && Objects.equals(getGraceTime(), that.getGraceTime())
                && Objects.equals(getGraceTimeRemain(), that.getGraceTimeRemain());
    }

    @Override
    public int hashCode() {
        // Uses the same six fields as equals plus the inherited hash of errcode.
        return Objects.hash(super.hashCode(), getEnableStatus(), getAuthStatus(), getAuthTime(), getAuthRemainTime(),
                getGraceTime(), getGraceTimeRemain());
    }

    @Override
    public String toString() {
        // Each field is wrapped in single quotes, so a null value prints as 'null'.
        // super.toString() is appended directly after the closing brace, giving text like
        // QueryStatusRespModel{...}ResponseModel(errcode=..., errinfo=...).
        return new StringBuilder().append("QueryStatusRespModel{enableStatus='").append(enableStatus).append('\'')
                .append(", authStatus='").append(authStatus).append('\'').append(", authTime='").append(authTime)
                .append('\'').append(", authRemainTime='").append(authRemainTime).append('\'').append(", graceTime='")
                .append(graceTime).append('\'').append(", graceTimeRemain='").append(graceTimeRemain).append('\'')
                .append('}').append(super.toString()).toString();
    }

    public String getEnableStatus() {
        return enableStatus;
    }

    public String getAuthStatus() {
        return authStatus;
    }

    public String getAuthTime() {
        return authTime;
    }

    public String getAuthRemainTime() {
        return authRemainTime;
    }

    public String getGraceTime() {
        return graceTime;
    }

    public String getGraceTimeRemain() {
        return graceTimeRemain;
    }

    public void setEnableStatus(String enableStatus) {
        this.enableStatus = enableStatus;
    }

    public void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
    }

    public void setAuthTime(String authTime) {
        this.authTime = authTime;
    }

    public void setAuthRemainTime(String authRemainTime) {
        this.authRemainTime = authRemainTime;
    }

    public void setGraceTime(String graceTime) {
        this.graceTime = graceTime;
    }

    public void setGraceTimeRemain(String graceTimeRemain) {
        this.graceTimeRemain = graceTimeRemain;
    }
}
