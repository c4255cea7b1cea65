/*
 * Carries the protection switching settings and reported status of one E-Tree APS entry, under
 * FeatureName.L2VPN. An object is identified by the inherited device and VR ids plus eTreeApsId,
 * and setEtreeApsKey fills all three in one call. The remaining Integer fields hold timers and
 * status codes whose named values live in the nested constant classes. errorCode is a separate
 * primitive. None of these other fields take part in equals, hashCode or toString.
 */
package com.huawei.vmf.adapter.fservice.mcast.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * Vpls/Evpl Etree 根节点AccessPw保护倒换配置MO
 * 维度：devID,vrID,eTreeApsId
 */
public class ETreeAps extends DeployableMO
{
    private static final long serialVersionUID = -2544474844438824681L;

    /**
     * Each string constant's value is the exact name of the field it pairs with, keeping that
     * field's spelling, as in hodeOff and adminstatus.
     */
    public static final String ETREE_APS_ID = "eTreeApsId";

    public static final String HODE_OFF = "hodeOff";

    public static final String WTR = "wtr";

    public static final String OPERATION_TYPE = "operationType";

    public static final String ADMINSTATUS = "adminstatus";

    public static final String APS_STATUS = "apsStatus";

    public static final String WORK_PATH_STATUS = "workPathStatus";

    public static final String PROTECT_PATH_STATUS = "protectPathStatus";

    public static final String REQUEST_RESULT = "requestResult";

    /**
     * APS保护ID
     */
    private Integer eTreeApsId;

    /**
     * Hold-Off的时间
     */
    private Integer hodeOff;

    /**
     * 等待恢复倒换时间
     */
    private Integer wtr;

    /**
     * 操作类型
     * 参考：ETreeAps.OPERATION_TYPE_ENUM
     */
    private Integer operationType;

    /**
     * 管理状态
     * 参考：ETreeAps.ADMINSTATUS_ENUM
     */
    private Integer adminstatus;

    /**
     * Aps状态
     * 参考：ETreeAps.APS_STATUS_ENUM
     */
    private Integer apsStatus;

    /**
     * 工作路径状态
     * 参考：ETreeAps.WORK_PATH_STATUS_ENUM
     */
    private Integer workPathStatus;

    /**
     * 保护路径状态
     * 参考：ETreeAps.PROTECT_PATH_STATUS_ENUM
     */
    private Integer protectPathStatus;
    
    /**
     * 请求结果
     * 参考：ETreeAps.REQUEST_RESULT_ENUM
     */
    private Integer requestResult;

    /**
     * This is a primitive that starts at 0, unlike the Integer fields, which stay null until set.
     * It is not part of equality.
     */
    private int errorCode = 0;

    /**
     * The accessors keep the lower-case e, so the text after get or set matches the field name
     * exactly.
     */
    public Integer geteTreeApsId()
    {
        return eTreeApsId;
    }

    public void seteTreeApsId(Integer eTreeApsId)
    {
        this.eTreeApsId = eTreeApsId;
    }

    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.L2VPN;
    }

    /**
     * Only the key counts, so two snapshots of the same APS entry with different apsStatus or path
     * states are equal.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!super.equals(obj))
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        ETreeAps other = (ETreeAps)obj;
        return Objects.equals(eTreeApsId, other.eTreeApsId);
    }

    /**
     * Matches equals. With a super hash h and eTreeApsId 7, the result is 31 * h + 7. A null
     * eTreeApsId contributes 0.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((eTreeApsId == null) ? 0 : eTreeApsId.hashCode());
        return result;
    }

    /**
     * Prints only the key and the deploy status. Timers, status codes and errorCode are left out.
     */
    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append("VplsEtreeAps [devID=");
        builder.append(this.getDevID());
        builder.append(", vrID=");
        builder.append(this.getVrID());
        builder.append(", eTreeApsId=");
        builder.append(eTreeApsId);
        builder.append(", deployStatus=");
        builder.append(getDeployStatus());
        builder.append("]");
        return builder.toString();
    }

    /**
     * Sets the three identity parts together. Until all three are set, equals and hashCode compare
     * partial keys.
     */
    public void setEtreeApsKey(Integer devID, Integer vrID, Integer eTreeApsId)
    {
        this.setDevID(devID);
        this.setVrID(vrID);
        this.seteTreeApsId(eTreeApsId);
    }

    public Integer getHodeOff()
    {
        return hodeOff;
    }

    public void setHodeOff(Integer hodeOff)
    {
        this.hodeOff = hodeOff;
    }

    public Integer getWtr()
    {
        return wtr;
    }

    public void setWtr(Integer wtr)
    {
        this.wtr = wtr;
    }

    public Integer getOperationType()
    {
        return operationType;
    }

    public void setOperationType(Integer operationType)
    {
        this.operationType = operationType;
    }

    public Integer getAdminstatus()
    {
        return adminstatus;
    }

    public void setAdminstatus(Integer adminstatus)
    {
        this.adminstatus = adminstatus;
    }

    public Integer getApsStatus()
    {
        return apsStatus;
    }

    public void setApsStatus(Integer apsStatus)
    {
        this.apsStatus = apsStatus;
    }

    public Integer getWorkPathStatus()
    {
        return workPathStatus;
    }

    public void setWorkPathStatus(Integer workPathStatus)
    {
        this.workPathStatus = workPathStatus;
    }

    public Integer getProtectPathStatus()
    {
        return protectPathStatus;
    }

    public void setProtectPathStatus(Integer protectPathStatus)
    {
        this.protectPathStatus = protectPathStatus;
    }

    public Integer getRequestResult()
    {
        return requestResult;
    }

    public void setRequestResult(Integer requestResult)
    {
        this.requestResult = requestResult;
    }

    public int getErrorCode()
    {
        return errorCode;
    }

    public void setErrorCode(int errorCode)
    {
        this.errorCode = errorCode;
    }

    /**
     * APS_STATUS 的枚举值
     */
    public static final class APS_STATUS_ENUM
    {
        private static final long serialVersionUID = 1L;

        /**
         * The codes run from 0 to 20 in declaration order. An apsStatus outside that range has no
         * name here.
         */
        public static final Integer NR_W = (int)0;

        public static final Integer NR_P = (int)1;

        public static final Integer LO = (int)2;

        public static final Integer FS = (int)3;

        public static final Integer SF = (int)4;

        public static final Integer SF_P = (int)5;

        public static final Integer SD_P = (int)6;

        public static final Integer SD = (int)7;

        public static final Integer MS_W = (int)8;

        public static final Integer MS_P = (int)9;

        public static final Integer WTR = (int)10;

        public static final Integer DNR = (int)11;

        public static final Integer EXER_W = (int)12;

        public static final Integer EXER_P = (int)13;

        public static final Integer RR_W = (int)14;

        public static final Integer RR_P = (int)15;

        public static final Integer MS = (int)16;

        public static final Integer EXER = (int)17;

        public static final Integer NR = (int)18;

        public static final Integer RR = (int)19;

        public static final Integer NA = (int)20;

    }

    /**
     * PROTECT_PATH_STATUS 的枚举值
     */
    public static final class PROTECT_PATH_STATUS_ENUM
    {
        private static final long serialVersionUID = 1L;

        /**
         * The protect-path codes are the same four values as WORK_PATH_STATUS_ENUM, so one
         * comparison works for either path.
         */
        public static final Integer DEFECT = (int)0;

        public static final Integer NO_DEFECT = (int)1;

        public static final Integer DEFECT_SD = (int)2;

        public static final Integer UNDERLINE_INVALID = (int)3;

    }

    /**
     * WORK_PATH_STATUS 的枚举值
     */
    public static final class WORK_PATH_STATUS_ENUM
    {
        private static final long serialVersionUID = 1L;

        public static final Integer DEFECT = (int)0;

        public static final Integer NO_DEFECT = (int)1;

        public static final Integer DEFECT_SD = (int)2;

        public static final Integer UNDERLINE_INVALID = (int)3;

    }

    /**
     * REQUEST_RESULT 的枚举值
     */
    public static final class REQUEST_RESULT_ENUM
    {
        private static final long serialVersionUID = 1L;

        /**
         * Here PROTECT is 0 and WORK is 1.
         */
        public static final Integer PROTECT = (int)0;

        public static final Integer WORK = (int)1;

    }

    /**
     * OPERATION_TYPE 的枚举值
     */
    public static final class OPERATION_TYPE_ENUM
    {
        private static final long serialVersionUID = 1L;

        /**
         * These are the values expected in operationType.
         */
        public static final Integer NON_REVERTIVE = (int)0;

        public static final Integer REVERTIVE = (int)1;

    }

    /**
     * ADMINSTATUS 的枚举值
     */
    public static final class ADMINSTATUS_ENUM
    {
        private static final long serialVersionUID = 1L;

        /**
         * DEFAULT is -1, which is distinct from DOWN (0). An adminstatus that was never set is
         * null, not DEFAULT.
         */
        public static final Integer DEFAULT = (int)-1;

        public static final Integer DOWN = (int)0;

        public static final Integer UP = (int)1;

    }

}
