/*
 * Carries one antitheft operation request as a VmfMO: the operator, the device ESN, salt and
 * signature strings, a grace time and an action code from ACTION_TYPE_ENUM. Equality and hashing
 * combine VmfMO's own result with only the operator name and the ESN. Salt, signature, grace time
 * and action type never affect them. The string constants spell each field's name.
 */
package com.huawei.vmf.adapter.fservice.antitheft.model.act;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class AntitheftAction extends VmfMO {

    public static final String OPERATOR_NAME = "operatorName";

    public static final String NE_ESN = "neEsn";

    public static final String SALT_VALUE = "saltValue";

    public static final String SIGN_VALUE = "signValue";

    public static final String GRACE_TIME = "graceTime";

    public static final String ACTION_TYPE = "actionType";

    private static final long serialVersionUID = -5640725507072361028L;

    /*
     * 操作人员 系统名称
     */
    private String operatorName;

    /*
     * 设备ESN号
     */
    private String neEsn;

    /*
     * 随机数
     */
    private String saltValue;

    /*
     * 签名
     */
    private String signValue;

    /*
     * 宽限期时长
     */
    private Integer graceTime;

    /*
     * 操作类型
     * 1：使用密钥对设备进行解锁
     * 2：使用密钥对设备进行上锁
     * 3修改宽限期
     */
    private Integer actionType;

    /**
     * These are the codes 1 to 3 for actionType. setActionType does not check that a stored value
     * is one of them, so null or other codes pass through unchanged.
     */
    public static final class ACTION_TYPE_ENUM {
        /**
         * 使用密钥对设备进行解锁
         */
        public static final Integer UNLOCK = 1;

        /**
         * 使用密钥对设备进行上锁
         */
        public static final Integer RELOCK = 2;

        /**
         * 修改宽限期
         */
        public static final Integer MODIFY_GRACE_TIME = 3;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // Inherited state must match first, before the local fields are compared.
        if (!super.equals(o)) {
            return false;
        }
        AntitheftAction that = (AntitheftAction) o;
        // Example: two actions for operator A and ESN X, one UNLOCK and one RELOCK, compare equal
        // provided super.equals holds, because the action type is not compared.
        return Objects.equals(getOperatorName(), that.getOperatorName()) && Objects.equals(getNeEsn(), that.getNeEsn());
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, so equal objects keep equal hash codes in
        // sets and maps.
        return Objects.hash(super.hashCode(), getOperatorName(), getNeEsn());
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.ANTITHEFT;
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

    public Integer getGraceTime() {
        return graceTime;
    }

    public Integer getActionType() {
        return actionType;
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

    public void setGraceTime(Integer graceTime) {
        this.graceTime = graceTime;
    }

    public void setActionType(Integer actionType) {
        this.actionType = actionType;
    }
}
