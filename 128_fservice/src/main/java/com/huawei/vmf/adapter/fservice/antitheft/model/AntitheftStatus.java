/*
 * Carries the antitheft state of one managed object as a VmfMO: whether protection is on, whether
 * the object is authorized, and the authorization and grace times with their remaining parts. Each
 * value is a nullable Integer with a plain getter and setter and no checks, so any number or null
 * can be stored. The two nested holder classes give the 0 and 1 codes for the enable and auth
 * fields. The string constants spell each field's name.
 */
package com.huawei.vmf.adapter.fservice.antitheft.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class AntitheftStatus extends VmfMO {

    /**
     * 防盗开启状态
     * 开启时值为1，关闭时值为0
     *
     * @see ENABLE_STATUS_ENUM
     */
    public static final String ENABLE_STATUS = "enableStatus";

    /**
     * 授权状态
     * 已授权时为1，未授权时为0
     *
     * @see AUTH_STATUS_ENUM
     */
    public static final String AUTH_STATUS = "authStatus";

    /**
     * 解锁授权时间
     */
    public static final String AUTH_TIME = "authTime";

    /**
     * 解锁授权剩余时间
     */
    public static final String AUTH_TIME_REMAIN = "authTimeRemain";

    /**
     * 宽限期时间
     */
    public static final String GRACE_TIME = "graceTime";

    /**
     * 宽限期剩余时间
     */
    public static final String GRACE_TIME_REMAIN = "graceTimeRemain";

    private static final long serialVersionUID = -4743844425460511525L;

    /**
     * 防盗状态
     *
     * @see ENABLE_STATUS_ENUM
     */
    private Integer enableStatus;

    /**
     * 授权状态
     *
     * @see AUTH_STATUS_ENUM
     */
    private Integer authStatus;

    /**
     * Stays null until it is set; no unit or range is enforced here or in the remaining-time
     * fields below.
     */
    private Integer authTime;

    private Integer authTimeRemain;

    private Integer graceTime;

    private Integer graceTimeRemain;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.ANTITHEFT;
    }

    public Integer getEnableStatus() {
        return enableStatus;
    }

    public Integer getAuthStatus() {
        return authStatus;
    }

    public Integer getAuthTime() {
        return authTime;
    }

    public Integer getAuthTimeRemain() {
        return authTimeRemain;
    }

    public Integer getGraceTime() {
        return graceTime;
    }

    public Integer getGraceTimeRemain() {
        return graceTimeRemain;
    }

    public void setEnableStatus(Integer enableStatus) {
        this.enableStatus = enableStatus;
    }

    public void setAuthStatus(Integer authStatus) {
        this.authStatus = authStatus;
    }

    public void setAuthTime(Integer authTime) {
        this.authTime = authTime;
    }

    public void setAuthTimeRemain(Integer authTimeRemain) {
        this.authTimeRemain = authTimeRemain;
    }

    public void setGraceTime(Integer graceTime) {
        this.graceTime = graceTime;
    }

    public void setGraceTimeRemain(Integer graceTimeRemain) {
        this.graceTimeRemain = graceTimeRemain;
    }

    /**
     * These are boxed Integer constants, not a Java enum, so compare them with equals rather than
     * ==. A field set from an Integer instance that is not cached need not be the same object as
     * these.
     */
    public static final class ENABLE_STATUS_ENUM {
        public static final Integer DISABLE = 0;
        public static final Integer ENABLE = 1;
    }

    /**
     * Uses the same 0/1 convention as ENABLE_STATUS_ENUM, here for authStatus.
     */
    public static final class AUTH_STATUS_ENUM {
        public static final Integer UNAUTHORIZED = 0;
        public static final Integer AUTHORIZED = 1;
    }
}
