/*
 * Holds the text fields of a request to switch antitheft on or off: the target neID, operator,
 * ESN, public-key certificate, grace time, enable type, salt and signature. All values are
 * Strings, whereas AntitheftPubKey keeps the grace time and the enable type as Integers. The @Size
 * limits are 256 characters for neID, 20480 for publicKey and 1024 for the rest. Bean Validation
 * treats null as valid and checks these limits only when a validator runs. enableType is a free
 * string limited only by its size, so nothing in this class ties it to the Enable and Disable
 * constants.
 */
package com.huawei.vmf.adapter.fservice.antitheft.model.nbi;

import java.util.Objects;

import javax.validation.Valid;
import javax.validation.constraints.Size;

/**
 * 设置防盗服务为禁用或启用状态
 */
public class EnableReqModel {
    /**
     * 启用标识
     */
    public static final String ENABLE = "Enable";

    /**
     * 禁用标识
     */
    public static final String DISABLE = "Disable";

    /**
     * 设备服务标识 deviceid
     */
    @Size(min = 0, max = 256)
    @Valid
    private String neID;

    /**
     * 操作人员 系统名称
     */
    @Size(min = 0, max = 1024)
    @Valid
    private String operatorName;

    /**
     * 设备ESN号
     */
    @Size(min = 0, max = 1024)
    @Valid
    private String neEsn;

    /**
     * 公钥的数字证书
     */
    @Size(min = 0, max = 20480)
    @Valid
    private String publicKey;

    /**
     * 宽限期时长
     */
    @Size(min = 0, max = 1024)
    @Valid
    private String graceTime;

    /**
     * 启用禁用
     */
    @Size(min = 0, max = 1024)
    @Valid
    private String enableType;

    /**
     * 随机数
     */
    @Size(min = 0, max = 1024)
    @Valid
    private String saltValue;

    /**
     * 签名
     */
    @Size(min = 0, max = 1024)
    @Valid
    private String signValue;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        EnableReqModel that = (EnableReqModel) o;
        // Only neID decides equality. Two requests for the same device with different keys or
        // enable types are equal, and a null neID equals only another null neID.
        return Objects.equals(getNeID(), that.getNeID());
    }

    @Override
    public int hashCode() {
        // Hashes just neID, matching equals.
        return Objects.hash(getNeID());
    }

    @Override
    public String toString() {
        // The output includes the full publicKey, which can be up to 20480 characters long, as
        // well as the salt and signature values.
        return "EnableReqModel(neID=" + getNeID() + ", operatorName=" + getOperatorName() + ", neEsn=" + getNeEsn()
                + ", publicKey=" + getPublicKey() + ", graceTime=" + getGraceTime() + ", enableType=" + getEnableType()
                + ", saltValue=" + getSaltValue() + ", signValue=" + getSignValue() + ")";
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

    public String getPublicKey() {
        return publicKey;
    }

    public String getGraceTime() {
        return graceTime;
    }

    public String getEnableType() {
        return enableType;
    }

    public String getSaltValue() {
        return saltValue;
    }

    public String getSignValue() {
        return signValue;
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

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public void setGraceTime(String graceTime) {
        this.graceTime = graceTime;
    }

    public void setEnableType(String enableType) {
        this.enableType = enableType;
    }

    public void setSaltValue(String saltValue) {
        this.saltValue = saltValue;
    }

    public void setSignValue(String signValue) {
        this.signValue = signValue;
    }
}
