/*
 * Carries the APS state of an E-Tree leaf protection instance: an overall APS status code, the
 * condition of the work and protect paths, a request result and alarm text. Each object is tied to
 * its instance by eTreeLeafApsId and instanceName, and ETreeLeafAps gathers these objects in its
 * eTreeLeafApsInfo collection. Equality and hashing use the DeployableMO base plus eTreeLeafApsId
 * only. The nested holder classes define the integer codes the status fields carry.
 */
package com.huawei.vmf.adapter.fservice.mcast.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
*
* The class is the DO of the model of ETree leaf node APS status
     */
public class ETreeLeafApsInfo extends DeployableMO {
    private static final long serialVersionUID = -2797919232373715077L;
    /**
     * Each String constant holds the exact name of the field it refers to, the same convention
     * ETreeLeafAps uses.
     */
    public static final String APS_STATUS = "apsStatus";
    public static final String WORK_PATH_STATUS = "workPathStatus";
    public static final String PROTECT_PATH_STATUS = "protectPathStatus";
    public static final String REQUEST_RESULT = "requestResult";
    public static final String ALARMINFO = "alarmInfo";
    public static final String ETREE_LEAF_APS_ID = "eTreeLeafApsId";
    public static final String INSTANCE_NAME = "instanceName";

    // APS status
    private Integer apsStatus;
    // work path status
    private Integer workPathStatus;
    // protect path status
    private Integer protectPathStatus;
    // request result
    private Integer requestResult;
    // alarm information
    private String alarmInfo;
    // Etree leaf node APS ID
    private Integer eTreeLeafApsId;
    /**
     * A primitive int, so it reads 0 until set; every other status field is an Integer and reads
     * null until set.
     */
    private int errorCode;
    //vsi name
    private String instanceName;

    /**
     * Only the lowercase-e getter exists, while the two setter spellings below both write the same
     * field.
     */
    public Integer geteTreeLeafApsId() {
        return eTreeLeafApsId;
    }
    public void seteTreeLeafApsId(Integer eTreeLeafApsId) {
        this.eTreeLeafApsId = eTreeLeafApsId;
    }
    public void setETreeLeafApsId(Integer eTreeLeafApsId) {
        this.eTreeLeafApsId = eTreeLeafApsId;
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.L2VPN;
    }

    /**
     * Two status objects for the same ID are equal once the base check passes, whatever their path
     * states or alarm text, so a hash-based set keeps only one of them.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        ETreeLeafApsInfo other = (ETreeLeafApsInfo) obj;
        // Objects.equals makes two null IDs equal instead of throwing.
        return Objects.equals(eTreeLeafApsId, other.eTreeLeafApsId);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // The base hash times 31 plus the ID's hash, with null counting as 0; e.g. a base hash of
        // 1 and ID 12 give 31 + 12 = 43.
        result = prime * result + ((eTreeLeafApsId == null) ? 0 : eTreeLeafApsId.hashCode());
        return result;
    }


    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Like ETreeLeafAps.toString, this prints only identity and deploy status, not the path or
        // APS state.
        builder.append("ETreeLeafApsInfo [devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        builder.append(", eTreeLeafApsId=");
        builder.append(eTreeLeafApsId);
        builder.append(", deployStatus=");
        builder.append(getDeployStatus());
        builder.append("]");
        return builder.toString();
    }

    public Integer getApsStatus() {
        return apsStatus;
    }

    public void setApsStatus(Integer apsStatus) {
        this.apsStatus = apsStatus;
    }

    public Integer getWorkPathStatus() {
        return workPathStatus;
    }

    public void setWorkPathStatus(Integer workPathStatus) {
        this.workPathStatus = workPathStatus;
    }

    public Integer getProtectPathStatus() {
        return protectPathStatus;
    }

    public void setProtectPathStatus(Integer protectPathStatus) {
        this.protectPathStatus = protectPathStatus;
    }

    public Integer getRequestResult() {
        return requestResult;
    }

    public void setRequestResult(Integer requestResult) {
        this.requestResult = requestResult;
    }

    public String getAlarmInfo() {
        return alarmInfo;
    }

    public void setAlarmInfo(String alarmInfo) {
        this.alarmInfo = alarmInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getInstanceName() {
        return instanceName;
    }

    public void setInstanceName(String instanceName) {
        this.instanceName = instanceName;
    }

    /**
     * Integer code holders rather than Java enums: the matching fields are plain Integers, so
     * nothing here rejects a value outside these sets.
     */
    public static final class REQUEST_RESULT_ENUM {
        private static final long serialVersionUID = 1L;
        /**
        协议保护
         */
        public static final Integer PROTECT = 0;

        /**
        工作保护
         */
        public static final Integer WORK = 1;
    }
    /**
     * The protect-path and work-path holders define the same four codes, 0 to 3, so a value from
     * either field can be checked against either class.
     */
    public static final class PROTECT_PATH_STATUS_ENUM {
        private static final long serialVersionUID = 1L;
        /**
        信号故障
         */
        public static final Integer DEFECT = 0;
        /**
        信号正常
         */
        public static final Integer NO_DEFECT = 1;
        /**
        信号降级
         */
        public static final Integer DEFECT_SD = 2;
        /**
         * The highest path status code, and the only one in this holder without a descriptive
         * comment.
         */
        public static final Integer $INVALID = 3;
    }
    public static final class WORK_PATH_STATUS_ENUM {
        private static final long serialVersionUID = 1L;
        /**
        信号故障
         */
        public static final Integer DEFECT = 0;
        /**
        信号正常
         */
        public static final Integer NO_DEFECT = 1;
        /**
        信号降级
         */
        public static final Integer DEFECT_SD = 2;
        public static final Integer $INVALID = 3;
    }
    /**
     * Codes run without gaps from 0 through 20, so a listed apsStatus lies in that range; 18 is
     * the only code here without a descriptive comment.
     */
    public static final class APS_STATUS_ENUM {
        private static final long serialVersionUID = 1L;
        /**
        正常,工作保护路径
         */
        public static final Integer NR_W = 0;
        /**
        正常，保护路径
         */
        public static final Integer NR_P = 1;
        /**
        锁定
         */
        public static final Integer LO = 2;
        /**
        强制切换至工作保护路径
         */
        public static final Integer FS = 3;
        /**
        信号失败
         */
        public static final Integer SF = 4;
        /**
        信号失败,切换至协议保护路径
         */
        public static final Integer SF_P = 5;
        /**
        信号降级，切换至协议保护路径
         */
        public static final Integer SD_P = 6;
        /**
        信号降级,工作保护路径
         */
        public static final Integer SD = 7;
        /**
        手工切换至工作保护路径
         */
        public static final Integer MS_W = 8;
        /**
        手工切换至协议保护路径
         */
        public static final Integer MS_P = 9;
        /**
        等待恢复,切换至工作保护路径
         */
        public static final Integer WTR = 10;
        /**
        WTR倒计时结束，但工作保护路径不可用，虚拟专线业务切换至工作保护路径
         */
        public static final Integer DNR = 11;
        /**
        本地工作保护路径手工测试
         */
        public static final Integer EXER_W = 12;
        /**
        本地协议保护路径手工测试
         */
        public static final Integer EXER_P = 13;
        /**
        临时清除本地工作保护路径的请求操作
         */
        public static final Integer RR_W = 14;
        /**
        临时清除本地协议保护路径的请求操作
         */
        public static final Integer RR_P = 15;
        /**
        手工切换（两条路径都可以适用）
         */
        public static final Integer MS = 16;
        /**
        CES测试（两条路径都适用）
         */
        public static final Integer EXER = 17;
        public static final Integer NR = 18;
        /**
        清除请求（两条路径都适用）
         */
        public static final Integer RR = 19;
        /**
        NA，表示该类型报文在两条路径上都无内容（此时应用场景为：对于目的节点，T-PE端接收的APS报文）
         */
        public static final Integer NA = 20;

    }
}
