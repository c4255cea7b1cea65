/*
 * Binds one E-Tree APS entry to an instance and records its work and protect root ends, under
 * FeatureName.L2VPN. Identity is the inherited key plus eTreeApsId and instanceName. Each side has
 * a type, PW id, peer IP, encapsulation and interface. setWorkPwKey and setProtectPwKey fill the
 * PW id, peer IP and encapsulation of one side in one call. Type and encapsulation values are
 * named in the nested constant classes. errorCode is a separate primitive that defaults to 0.
 */
package com.huawei.vmf.adapter.fservice.mcast.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * Vpls/Evpl Etree 配置ApsGroup效果MO
 * 维度：devID,vrID,eTreeApsId,instanceName
 */
public class ETreeApsGroup extends DeployableMO
{

    private static final long serialVersionUID = -8511067396957636235L;

    /**
     * Each string constant's value is the exact field name it pairs with.
     */
    public static final String ETREE_APS_ID = "eTreeApsId";

    public static final String INSTANCE_NAME = "instanceName";

    public static final String WORK_ROOT_TYPE = "workRootType";

    public static final String WORK_ROOT_PW_ID = "workRootPwId";

    public static final String WORK_ROOT_PEER_IP = "workRootPeerIp";

    public static final String WORK_ROOT_ENCAP_TYPE = "workRootEncapType";

    public static final String WORK_ROOT_INTERFACE = "workRootInterface";

    public static final String PROTECT_ROOT_TYPE = "protectRootType";

    public static final String PROTECT_ROOT_PW_ID = "protectRootPwId";

    public static final String PROTECT_ROOT_PEER_IP = "protectRootPeerIp";

    public static final String PROTECT_ROOT_ENCAP_TYPE = "protectRootEncapType";

    public static final String PROTECT_ROOT_INTERFACE = "protectRootInterface";

    /**
     * These are plain int codes 1 to 4, kept apart from the Integer constant classes below.
     */
    public static final int PROTECTTYPE_PW_PW = 1;

    public static final int PROTECTTYPE_UNI_PW = 2;

    public static final int PROTECTTYPE_UNI_UNI = 3;

    public static final int PROTECTTYPE_PW_UNI = 4;

    /**
     * 实例名
     */
    private String instanceName;

    /**
     * APS保护ID
     */
    private Integer eTreeApsId;

    /**
     * WORK侧根节点PW的类型
     * 参考 ETreeApsGroup.WORK_ROOT_TYPE_ENUM
     */
    private Integer workRootType;

    /**
     * WORK侧根节点PWID
     */
    private Integer workRootPwId;

    /**
     * WORK侧根节点PW对端IP
     */
    private String workRootPeerIp;

    /**
     * WORK侧根节点封装类型
     * 参考 ETreeApsGroup.WORK_ROOT_ENCAP_TYPE_ENUM
     */
    private Integer workRootEncapType;

    /**
     * WORK侧根节点接口
     */
    private String workRootInterface;

    /**
     * PROTECT侧根节点PW的类型
     * 参考 ETreeApsGroup.PROTECT_ROOT_TYPE_ENUM
     */
    private Integer protectRootType;

    /**
     * PROTECT侧根节点PWID
     */
    private Integer protectRootPwId;

    /**
     * PROTECT侧根节点PW对端IP
     */
    private String protectRootPeerIp;

    /**
     * PROTECT侧根节点封装类型
     * 参考 ETreeApsGroup.PROTECT_ROOT_ENCAP_TYPE_ENUM
     */
    private Integer protectRootEncapType;

    /**
     * PROTECT侧根节点接口
     */
    private String protectRootInterface;

    /**
     * This is a primitive starting at 0, so "unset" and 0 look the same. It is not part of
     * equality.
     */
    private int errorCode = 0;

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
     * Only eTreeApsId and instanceName are compared beyond the inherited key. Changing a root
     * end's PW, peer IP, type or interface keeps the object equal.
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
        ETreeApsGroup other = (ETreeApsGroup)obj;
        // Both fields must match, and null matches only null.
        return Objects.equals(eTreeApsId, other.eTreeApsId) && Objects.equals(instanceName, other.instanceName);
    }

    /**
     * The hash folds instanceName before eTreeApsId, the reverse of the equals order, which is
     * harmless because equals does not depend on order. With super hash h, a null instanceName and
     * eTreeApsId 5, the result is 31 * (31 * h + 0) + 5 = 961 * h + 5.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((instanceName == null) ? 0 : instanceName.hashCode());
        result = prime * result + ((eTreeApsId == null) ? 0 : eTreeApsId.hashCode());
        return result;
    }

    /**
     * Shows the key and deploy status only. Work and protect details are omitted.
     */
    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append("VplsEtreeApsGroup [devID=");
        builder.append(this.getDevID());
        builder.append(", vrID=");
        builder.append(this.getVrID());
        builder.append(", eTreeApsId=");
        builder.append(eTreeApsId);
        builder.append(", instanceName=");
        builder.append(instanceName);
        builder.append(", deployStatus=");
        builder.append(getDeployStatus());
        builder.append("]");
        return builder.toString();
    }

    /**
     * Sets three of the five work fields and leaves workRootType and workRootInterface unchanged.
     * encapType is a primitive int boxed on storage, so null cannot be passed. For example,
     * setWorkPwKey(100, peer, 4) stores PW id 100, that peer and encapsulation VLAN.
     */
    public void setWorkPwKey(Integer pwId, String peerIp, int encapType)
    {
        this.setWorkRootPwId(pwId);
        this.setWorkRootPeerIp(peerIp);
        this.setWorkRootEncapType(encapType);
    }

    /**
     * This mirrors setWorkPwKey for the protect side, leaving protectRootType and
     * protectRootInterface untouched.
     */
    public void setProtectPwKey(Integer pwId, String peerIp, int encapType)
    {
        this.setProtectRootPwId(pwId);
        this.setProtectRootPeerIp(peerIp);
        this.setProtectRootEncapType(encapType);
    }

    public String getInstanceName()
    {
        return instanceName;
    }

    public void setInstanceName(String instanceName)
    {
        this.instanceName = instanceName;
    }

    public Integer getWorkRootType()
    {
        return workRootType;
    }

    public void setWorkRootType(Integer workRootType)
    {
        this.workRootType = workRootType;
    }

    public Integer getWorkRootPwId()
    {
        return workRootPwId;
    }

    public void setWorkRootPwId(Integer workRootPwId)
    {
        this.workRootPwId = workRootPwId;
    }

    public String getWorkRootPeerIp()
    {
        return workRootPeerIp;
    }

    public void setWorkRootPeerIp(String workRootPeerIp)
    {
        this.workRootPeerIp = workRootPeerIp;
    }

    public Integer getWorkRootEncapType()
    {
        return workRootEncapType;
    }

    public void setWorkRootEncapType(Integer workRootEncapType)
    {
        this.workRootEncapType = workRootEncapType;
    }

    public String getWorkRootInterface()
    {
        return workRootInterface;
    }

    public void setWorkRootInterface(String workRootInterface)
    {
        this.workRootInterface = workRootInterface;
    }

    public Integer getProtectRootType()
    {
        return protectRootType;
    }

    public void setProtectRootType(Integer protectRootType)
    {
        this.protectRootType = protectRootType;
    }

    public Integer getProtectRootPwId()
    {
        return protectRootPwId;
    }

    public void setProtectRootPwId(Integer protectRootPwId)
    {
        this.protectRootPwId = protectRootPwId;
    }

    public String getProtectRootPeerIp()
    {
        return protectRootPeerIp;
    }

    public void setProtectRootPeerIp(String protectRootPeerIp)
    {
        this.protectRootPeerIp = protectRootPeerIp;
    }

    public Integer getProtectRootEncapType()
    {
        return protectRootEncapType;
    }

    public void setProtectRootEncapType(Integer protectRootEncapType)
    {
        this.protectRootEncapType = protectRootEncapType;
    }

    public String getProtectRootInterface()
    {
        return protectRootInterface;
    }

    public void setProtectRootInterface(String protectRootInterface)
    {
        this.protectRootInterface = protectRootInterface;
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
     * PROTECT_ROOT_ENCAP_TYPE 的枚举值
     */
    public static final class PROTECT_ROOT_ENCAP_TYPE_ENUM
    {
        private static final long serialVersionUID = 1L;

        /**
         * These encapsulation codes are the same 4 and 5 as on the work side.
         */
        public static final Integer VLAN = (int)4;

        public static final Integer ETHERNET = (int)5;

    }

    /**
     * WORK_ROOT_ENCAP_TYPE 的枚举值
     */
    public static final class WORK_ROOT_ENCAP_TYPE_ENUM
    {
        private static final long serialVersionUID = 1L;

        /**
         * These are the values expected in workRootEncapType, such as the encapType given to
         * setWorkPwKey.
         */
        public static final Integer VLAN = (int)4;

        public static final Integer ETHERNET = (int)5;

    }

    /**
     * PROTECT_ROOT_TYPE 的枚举值
     */
    public static final class PROTECT_ROOT_TYPE_ENUM
    {
        private static final long serialVersionUID = 1L;

        /**
         * These are the values expected in protectRootType, the same PW = 1 and AC = 2 codes as on
         * the work side.
         */
        public static final Integer PW = (int)1;

        public static final Integer AC = (int)2;

    }

    /**
     * WORK_ROOT_TYPE 的枚举值
     */
    public static final class WORK_ROOT_TYPE_ENUM
    {
        private static final long serialVersionUID = 1L;

        /**
         * These are the values expected in workRootType.
         */
        public static final Integer PW = (int)1;

        public static final Integer AC = (int)2;

    }

}
