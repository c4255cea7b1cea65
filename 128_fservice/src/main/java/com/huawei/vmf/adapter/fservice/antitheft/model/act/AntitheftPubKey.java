/*
 * Carries a request to turn antitheft on or off for one object as a VmfMO: the operator, the
 * device ESN, a public-key certificate string, a grace time, an enable code from ENABLE_TYPE_ENUM,
 * and a salt and signature. Equality and hashing rest on VmfMO's own result plus the operator name
 * and the ESN. The key, grace time, enable code, salt and signature play no part in them. The
 * string constants spell each field's name.
 */
package com.huawei.vmf.adapter.fservice.antitheft.model.act;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class AntitheftPubKey extends VmfMO {

    public static final String OPERATOR_NAME = "operatorName";

    public static final String NE_ESN = "neEsn";

    public static final String PUBLIC_KEY = "publicKey";

    public static final String GRACE_TIME = "graceTime";

    public static final String ENABLE_TYPE = "enableType";

    public static final String SALT_VALUE = "saltValue";

    public static final String SIGN_VALUE = "signValue";

    private static final long serialVersionUID = 6841556305847306576L;

    /**
     * 操作人员
     * 系统名称
     */
    private String operatorName;

    /**
     * 设备ESN号
     */
    private String neEsn;

    /**
     * 公钥的数字证书
     */
    private String publicKey;

    /**
     * 宽限期时长
     */
    private Integer graceTime;

    /**
     * 启用禁用
     * 0：禁用
     * 1：启用
     */
    private Integer enableType;

    /**
     * 随机数
     */
    private String saltValue;

    /**
     * 签名
     */
    private String signValue;

    /**
     * setEnableType stores any Integer, null included, without checking it against these codes.
     * Because the codes are boxed, compare them with equals.
     */
    public static final class ENABLE_TYPE_ENUM {
        /*
         * 禁用
         */
        public static final Integer DISABLE = 0;
        /*
         * 启用
         */
        public static final Integer ENABLE = 1;
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.ANTITHEFT;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Using getClass rather than instanceof keeps equals symmetric: a subclass instance is
        // never equal to an AntitheftPubKey, nor the other way round.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        AntitheftPubKey that = (AntitheftPubKey) o;
        // Example: two requests from the same operator for the same ESN, one ENABLE and one
        // DISABLE with different keys, compare equal when super.equals holds.
        return Objects.equals(getOperatorName(), that.getOperatorName()) && Objects.equals(getNeEsn(), that.getNeEsn());
    }

    @Override
    public int hashCode() {
        // Mixes the inherited hash with the two fields that equals compares, so the two stay
        // consistent.
        return Objects.hash(super.hashCode(), getOperatorName(), getNeEsn());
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

    public Integer getGraceTime() {
        return graceTime;
    }

    public Integer getEnableType() {
        return enableType;
    }

    public String getSaltValue() {
        return saltValue;
    }

    public String getSignValue() {
        return signValue;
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

    public void setGraceTime(Integer graceTime) {
        this.graceTime = graceTime;
    }

    public void setEnableType(Integer enableType) {
        this.enableType = enableType;
    }

    public void setSaltValue(String saltValue) {
        this.saltValue = saltValue;
    }

    public void setSignValue(String signValue) {
        this.signValue = signValue;
    }
}
