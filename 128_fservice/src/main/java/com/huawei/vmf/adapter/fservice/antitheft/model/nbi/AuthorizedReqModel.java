/*
 * Holds the text fields of an antitheft authorization request: the target neID, operator, ESN,
 * salt, signature, grace time and an action name such as Unlock, Relock or ModifyGracetime. Every
 * value here is a String, graceTime included, whereas AntitheftAction uses Integer grace times and
 * action codes 1 to 3. The @Size limits are 256 for neID and 1024 for the others. Bean Validation
 * treats null as valid and checks these limits only when a validator runs on the object.
 */
package com.huawei.vmf.adapter.fservice.antitheft.model.nbi;

import java.util.Objects;

import javax.validation.Valid;
import javax.validation.constraints.Size;

/**
 * 防盗服务API认证鉴权接口请求报文类
 */
public class AuthorizedReqModel {

    /* 操作类型：使用密钥对设备进行解锁 */
    public static final String ACTIONTYPE_UNLOCK = "Unlock";

    /**
     * actionType carries no size constraint, so validation accepts any string there, whether or
     * not it matches these constants.
     */
    public static final String ACTIONTYPE_RELOCK = "Relock";

    public static final String ACTIONTYPE_MODIFYGRACETIME = "ModifyGracetime";

    /*设备服务标识 deviceid*/
    @Size(min = 0, max = 256)
    @Valid
    private String neID;

    /*操作人员 系统名称*/
    @Size(min = 0, max = 1024)
    @Valid
    private String operatorName;

    /* 设备ESN号 */
    @Size(min = 0, max = 1024)
    @Valid
    private String neEsn;

    /*随机数 */
    @Size(min = 0, max = 1024)
    @Valid
    private String saltValue;

    /*签名 */
    @Size(min = 0, max = 1024)
    @Valid
    private String signValue;

    /*宽限期时长*/
    @Size(min = 0, max = 1024)
    @Valid
    private String graceTime;

    /*操作类型 */
    private String actionType;

    /**
     * Two requests with the same neID are equal even when every other field differs; a null neID
     * equals only another null neID.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AuthorizedReqModel that = (AuthorizedReqModel) o;
        return Objects.equals(getNeID(), that.getNeID());
    }

    @Override
    public int hashCode() {
        // Hashes only neID, so it stays consistent with equals.
        return Objects.hash(getNeID());
    }

    @Override
    public String toString() {
        // Prints every field, salt and signature included; a null field appears as the text null.
        return "AuthorizedReqModel(neID=" + getNeID() + ", operatorName=" + getOperatorName() + ", neEsn=" + getNeEsn()
                + ", saltValue=" + getSaltValue() + ", signValue=" + getSignValue() + ", graceTime=" + getGraceTime()
                + ", actionType=" + getActionType() + ")";
    }

    public String getNeID() {
        return neID;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getNeEsn() {
        return neEsn;
    }

    public String getSaltValue() {
        return saltValue;
    }

    public String getSignValue() {
        return signValue;
    }

    public String getGraceTime() {
        return graceTime;
    }

    public String getActionType() {
        return actionType;
    }

    public void setNeID(String neID) {
        this.neID = neID;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public void setNeEsn(String neEsn) {
        this.neEsn = neEsn;
    }

    public void setSaltValue(String saltValue) {
        this.saltValue = saltValue;
    }

    public void setSignValue(String signValue) {
        this.signValue = signValue;
    }

    public void setGraceTime(String graceTime) {
        this.graceTime = graceTime;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }
}
