/*
 * Describes one primary/backup APS group entry under an E-TREE leaf as a deployable object tagged
 * L2VPN, carrying its APS state, path state, request result and alarm text. Instances are the
 * element type that MceTreeLeafAps gathers in its child collection. Equality and hashing rest on
 * the parent comparison plus eTreeLeafApsId, so entries the parent also matches and that share
 * that id count as one in a hash set. The String constants repeat the field names for attribute
 * lookup, and the nested holder classes list the integer codes defined for pathStatus, apsStatus
 * and requestResult.
 */
package com.huawei.vmf.adapter.fservice.mcast.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 
 * 树mceLeaf上E-TREE边缘节点主备APS组信息
 *  
 */
public class MceTreeLeafApsInfo extends DeployableMO{
    /**
     * 默认序列化ID
     */
    private static final long serialVersionUID = 8654159805431840828L;

    /**
     * 树型结构标识
     */
    private Integer eTreeLeafApsId;
    
    /**
     * APS状态
     */
    private Integer apsStatus;
    
    /**
     * 路径状态
     */
    private Integer pathStatus;
    
    /**
     * 请求结果
     */
    private Integer requestResult;
    
    /**
     * 告警信息
     */
    private String alarmInfo;
    
    /**
     * 错误码，0正常
     */
    private Integer errorCode = 0;
    
    /**
     * 实例名称
     */
    private String instanceName;
    
    // 属性名称定义
    /**
     * 树型结构标识
     */
    public static final String ETREE_LEAF_APS_ID = "eTreeLeafApsId";
    
    /**
     * APS状态
     */
    public static final String APS_STATUS = "apsStatus";
    
    /**
     * 路径状态
     */    
    public static final String PATH_STATUS = "pathStatus";
    
    /**
     * 请求结果
     */
    public static final String REQUEST_RESULT = "requestResult";
    
    /**
     * 告警信息
     */
    public static final String ALARM_INFO = "alarmInfo";
    
    /**
     *实例名称
     */
    public static final String INSTANCE_NAME = "instanceName";
    
    @Override
    public FeatureName getFeatureName() {
        // Fixed to L2VPN for every instance, the same feature the owning MceTreeLeafAps reports.
        return FeatureName.L2VPN;
    }
    
    /**
     * Same order as in MceTreeLeafAps: reference check, parent comparison, exact class match, then
     * eTreeLeafApsId alone via Objects.equals; status, alarm and error fields never affect
     * equality.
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
        MceTreeLeafApsInfo other = (MceTreeLeafApsInfo)obj;
        return Objects.equals(eTreeLeafApsId, other.eTreeLeafApsId);
    }
    
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Only the id is mixed into the parent hash, matching equals; a parent hash of 4 and id 7
        // give 31 * 4 + 7 = 131.
        result = prime * result + (eTreeLeafApsId == null ? 0 : eTreeLeafApsId.hashCode());
        return result;
    }
    
    @Override
    public String toString() {
        // Prints identity fields only, leaving out statuses, alarm text and error code.
        StringBuilder builder = new StringBuilder();
        builder.append("MceTreeLeafApsInfo [devID=");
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

    /**
     * Both capitalisations of the getter, and of the setter below, read and write the same field,
     * so either naming works.
     */
    public Integer geteTreeLeafApsId() {
        return eTreeLeafApsId;
    }

    public Integer getETreeLeafApsId() {
        return eTreeLeafApsId;
    }

    public void seteTreeLeafApsId(Integer eTreeLeafApsId) {
        this.eTreeLeafApsId = eTreeLeafApsId;
    }

    public void setETreeLeafApsId(Integer eTreeLeafApsId) {
        this.eTreeLeafApsId = eTreeLeafApsId;
    }

    public Integer getApsStatus() {
        return apsStatus;
    }

    public void setApsStatus(Integer apsStatus) {
        this.apsStatus = apsStatus;
    }

    public Integer getPathStatus() {
        return pathStatus;
    }

    public void setPathStatus(Integer pathStatus) {
        this.pathStatus = pathStatus;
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

    /**
     * Defaults to 0, the value its comment marks as normal, until a caller sets another.
     */
    public Integer getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public String getInstanceName() {
        return instanceName;
    }

    public void setInstanceName(String instanceName) {
        this.instanceName = instanceName;
    }

    /**
     * Codes for pathStatus, declared out of numeric order: DEFECT is 0, NO_DEFECT 1, DEFECT_SD 2
     * and $INVALID 3.
     */
    public static final class PATH_STATUS_ENUM {
        public static final Integer DEFECT_SD = 2;
        public static final Integer NO_DEFECT = 1;
        public static final Integer DEFECT = 0;
        public static final Integer $INVALID = 3;
        private static final long serialVersionUID = 1L;
    }
    
    /**
     * Codes for apsStatus, covering 0 to 20 with each value used exactly once; they are listed out
     * of numeric order, so check the numbers, not the positions, before adding one.
     */
    public static final class APS_STATUS_ENUM {
        public static final Integer LO = 2;
        public static final Integer SD_P = 6;
        public static final Integer MS_P = 9;
        public static final Integer WTR = 10;
        public static final Integer SD = 7;
        public static final Integer EXER_P = 13;
        public static final Integer RR_P = 15;
        public static final Integer MS_W = 8;
        public static final Integer NR_W = 0;
        public static final Integer FS = 3;
        public static final Integer SF_P = 5;
        public static final Integer NA = 20;
        public static final Integer RR = 19;
        public static final Integer EXER_W = 12;
        public static final Integer NR_P = 1;
        public static final Integer RR_W = 14;
        public static final Integer DNR = 11;
        public static final Integer EXER = 17;
        public static final Integer MS = 16;
        public static final Integer NR = 18;
        public static final Integer SF = 4; 
        private static final long serialVersionUID = 1L;
    }
    
    /**
     * Codes for requestResult: 0 for PROTECT, 1 for WORK.
     */
    public static final class REQUEST_RESULT_ENUM {
        public static final Integer PROTECT = 0;
        public static final Integer WORK = 1;
        private static final long serialVersionUID = 1L;
    }
  
}
