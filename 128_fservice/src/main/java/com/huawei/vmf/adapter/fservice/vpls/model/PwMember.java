/*
 * Holds one remote pseudowire member of an L2VPN instance: instance name, split-horizon group,
 * peer address, negotiation PW ID and encapsulation type. Identity is the base-class result plus
 * instanceName, splitHorizonGroupName, peerIp and negotiationPwId, used identically by equals and
 * hashCode; encapsulateType is carried but neither compared nor hashed. getFeatureName always
 * reports L2VPN. The class declares no toString, and the setters store values without validation.
 */
package com.huawei.vmf.adapter.fservice.vpls.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * <p>
 * 表名：VPLS_PW
 * </p>
 * <p>
 * 功能描述：[Y1代码规格差异特性（0：不保留。：保留）
 * （SG2008XNE和SG600X规格相同。）
 * 网管维护的L2VPN实例上的远端PW信息，用户添加/删除L2VPN实例上远端PW的配置时如果实例已经运行，该表对应的值一般会立刻生效。]
 * </p>
 * <p>
 * 使用范围：VNF各个功能组件，包括文件管理功能组件，SBI驱动和北向接口
 * </p>
 * 
 */
public class PwMember extends VmfMO
{
    /**
     * Serialization version stamp; a different value makes instances serialized with the current
     * one unreadable.
     */
    private static final long serialVersionUID = 5530492020485678786L;
    
    /**
     * [枚举定义]ENCAPSULATE_TYPE_ENUM
     */
    public static final class ENCAPSULATE_TYPE_ENUM
    {
        /**
         * 字段ENCAPSULATE_TYPE_ENUM.serialVersionUID的说明：[自动生成]
         */
        private static final long serialVersionUID = 1L;
        
        /**
         * FR
         */
        public static final Integer FR = 0;
        
        /**
         * ATM_AAL5_SDU
         */
        public static final Integer ATM_AAL5_SDU = 1;
        
        /**
         * ATM_TRANS_CELL
         */
        public static final Integer ATM_TRANS_CELL = 2;
        
        /**
         * HDLC
         */
        public static final Integer HDLC = 3;
        
        /**
         * VLAN
         */
        public static final Integer VLAN = 4;
        
        /**
         * ETHERNET
         */
        public static final Integer ETHERNET = 5;
        
        /**
         * PPP
         */
        public static final Integer PPP = 6;
        
        /**
         * CEM
         */
        public static final Integer CEM = 7;
        
        /**
         * ATM_NTO1_VCC
         */
        public static final Integer ATM_NTO1_VCC = 8;
        
        /**
         * ATM_NTO1_VPC
         */
        public static final Integer ATM_NTO1_VPC = 9;
        
        /**
         * IP_LAYER2
         */
        public static final Integer IP_LAYER2 = 10;
        
        /**
         * ATM_1TO1_VCC
         */
        public static final Integer ATM_1TO1_VCC = 11;
        
        /**
         * ATM_1TO1_VPC
         */
        public static final Integer ATM_1TO1_VPC = 12;
        
        /**
         * ATM_AAL5_PDU
         */
        public static final Integer ATM_AAL5_PDU = 13;
        
        /**
         * FR_PORT_MODE
         */
        public static final Integer FR_PORT_MODE = 14;
        
        /**
         * CESOP
         */
        public static final Integer CESOP = 15;

        /**
         * SATOP_E1
         */
        public static final Integer SATOP_E1 = 16;

        /**
         * SATOP_T1
         */
        public static final Integer SATOP_T1 = 17;

        /**
         * SATOP_E3
         */
        public static final Integer SATOP_E3 = 18;

        /**
         * SATOP_T3
         */
        public static final Integer SATOP_T3 = 19;

        /**
         * CESOPSN_BASIC
         */
        public static final Integer CESOPSN_BASIC = 20;

        /**
         * TDMOIP_AAL1
         */
        public static final Integer TDMOIP_AAL1 = 21;

        /**
         * CESOPSN_TDM
         */
        public static final Integer CESOPSN_TDM = 22;

        /**
         * TDMOIP_AAL2
         */
        public static final Integer TDMOIP_AAL2 = 23;

        /**
         * FR_DLCI
         */
        public static final Integer FR_DLCI = 24;

        /**
         * IP_INTERWORKING
         */
        public static final Integer IP_INTERWORKING = 25;
    }
    
    /**
     * [特性表字段]入VPLS时是否使用封装类型转发报文，该参数对应表VPLS PW的remote[VPLS_PW]的encapsulateType
     */
    public static final String ENCAPSULATE_TYPE = "encapsulateType";
    
    /**
     * [特性表字段]L2VPN名称，该参数对应表L2VPN[L2VPN]的l2vpnName，长度应不大于31字符。配置该参数表示取消本实例所有远端PW的绑定。
     */
    public static final String INSTANCE_NAME = "instanceName";

    /**
     * [特性表字段]协商ID
     */
    public static final String NEGOTIATION_PW_ID = "negotiationPwId";

    /**
     * [特性表字段]来自VPLS PW管理[VPLS_PW]：PE ID，远端地址
     */
    public static final String PEER_IP = "peerIp";

    /**
     * [特性表字段]水平分割组名称，该参数对应表Split-Horizon[SPLIT_HORIZON]的splitHorizonGroupName，该参数对应的范围应不大于31个字符。
     */
    public static final String SPLIT_HORIZON_GROUP_NAME = "splitHorizonGroupName";

    /**
     * [DB字段]
     */
    private Integer encapsulateType;

    /**
     * [DB字段]
     */
    private String instanceName;

    /**
     * [DB字段]协商ID
     */
    private Long negotiationPwId;

    /**
     * [DB字段]来自VPLS PW管理[VPLS_PW]：PE ID，远端地址
     */
    private String peerIp;

    /**
     * [DB字段]水平分割组名称，该参数对应表Split-Horizon[SPLIT_HORIZON]的splitHorizonGroupName，该参数对应的范围应不大于31个字符。
     */
    private String splitHorizonGroupName;

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // The base-class comparison is applied first, so inherited fields must agree before the
        // four member keys are compared.
        if (!super.equals(obj))
        {
            return false;
        }
        // Only the exact PwMember class can match, which also keeps the cast on the next step from
        // throwing.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        PwMember other = (PwMember) obj;
        // The four keys are compared with null-tolerant Objects.equals; because
        // splitHorizonGroupName is a key, the same peer and PW ID under another split-horizon
        // group is a different record, while a change in encapsulateType alone is not.
        return (Objects.equals(this.instanceName, other.instanceName))
               && (Objects.equals(this.splitHorizonGroupName, other.splitHorizonGroupName))
               && (Objects.equals(this.peerIp, other.peerIp))
               && (Objects.equals(this.negotiationPwId, other.negotiationPwId));
    }

    
    /**
     * <p>
     * getFeatureName 
     * </p>
     * @return FeatureName
     */
    public FeatureName getFeatureName() {
        // Constant: every pseudowire member reports the L2VPN feature.
        return FeatureName.L2VPN;
    }


    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        // Folds the same four keys equals uses into the base hash; with base hash h, three null
        // strings and negotiationPwId 5 the steps are 31h, 961h, 29791h, then 923521h+5, wrapping
        // on int overflow.
        int result = super.hashCode();
        result = prime * result + ((this.instanceName == null) ? 0 : this.instanceName.hashCode());
        result = prime * result + ((this.splitHorizonGroupName == null) ? 0 : this.splitHorizonGroupName.hashCode());
        result = prime * result + ((this.peerIp == null) ? 0 : this.peerIp.hashCode());
        // Long.hashCode XORs the high and low 32 bits, so a negotiationPwId of 1L<<32 hashes to 1,
        // the same as 1L; equals still distinguishes them.
        result = prime * result + ((this.negotiationPwId == null) ? 0 : this.negotiationPwId.hashCode());
        return result;
    }

    /**
     * @return the encapsulateType
     */
    public Integer getEncapsulateType()
    {
        // May be null; no default is applied when the value was never set.
        return encapsulateType;
    }

    /**
     * @return the instanceName
     */
    public String getInstanceName()
    {
        return instanceName;
    }

    /**
     * @return the negotiationPwId
     */
    public Long getNegotiationPwId()
    {
        return negotiationPwId;
    }

    /**
     * @return the peerIp
     */
    public String getPeerIp()
    {
        return peerIp;
    }

    /**
     * @return the splitHorizonGroupName
     */
    public String getSplitHorizonGroupName()
    {
        return splitHorizonGroupName;
    }

    /**
     * @param encapsulateType the encapsulateType to set
     */
    public void setEncapsulateType(Integer encapsulateType)
    {
        // Values are expected from ENCAPSULATE_TYPE_ENUM (0 through 25); nothing here rejects
        // other integers, and since the field is not part of equals or hashCode, changing it keeps
        // the record's identity.
        this.encapsulateType = encapsulateType;
    }

    /**
     * @param instanceName the instanceName to set
     */
    public void setInstanceName(String instanceName)
    {
        // instanceName feeds hashCode, so changing it while the object is in a hash-based set or
        // is a map key makes later lookups miss it.
        this.instanceName = instanceName;
    }

    /**
     * @param negotiationPwId the negotiationPwId to set
     */
    public void setNegotiationPwId(Long negotiationPwId)
    {
        this.negotiationPwId = negotiationPwId;
    }

    /**
     * @param peerIp the peerIp to set
     */
    public void setPeerIp(String peerIp)
    {
        // peerIp is a key field; the same hash-collection caution as for instanceName applies.
        this.peerIp = peerIp;
    }

    /**
     * @param splitHorizonGroupName the splitHorizonGroupName to set
     */
    public void setSplitHorizonGroupName(String splitHorizonGroupName)
    {
        // splitHorizonGroupName is the last of the four key fields, so changing it alters both
        // equality and hash.
        this.splitHorizonGroupName = splitHorizonGroupName;
    }

}
