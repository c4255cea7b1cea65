package com.huawei.vmf.adapter.fservice.vpls.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * <p>
 * 表名：LabelStack
 * </p>
 * <p>
 * 功能描述：[FS网管下发数据，不涉及OLD（0：未下发，4：下发成功，6：下发失败）]
 * 保存网管下发的VSI/PW入口和出口的Label信息。]
 * </p>
 *
 */
public class LabelStack extends VmfMO
{
    private static final long serialVersionUID = -5889219475117235160L;
    /**
     * [特性表字段]
     */
    public static final String INSTANCE_NAME = "instanceName";
    
    /**
     * [特性表字段]网管下发的VPLS PW的信令方式，取值范围为：0：手工；1：LDP；
     */
    public static final String VPLS_PW_LDP_SIGNAL = "vplsPwLdpSignal";
    
    /**
     * [特性表字段]协商ID
     */
    public static final String NEGOTIATION_PW_ID = "negotiationPwId";
    
    /**
     * [特性表字段]来自VPLS PW管理[VPLS_PW]：PE ID，远端地址
     */
    public static final String PEER_IP = "peerIp";
    
    /**
     * [特性表字段]标签栈信息
     */
    public static final String LEVEL_STACK = "levelStack";
    
    /**
     * [特性表字段]标签层次信息
     */
    public static final String LEVEL = "level";
    
    /**
     * [特性表字段]标签策略
     */
    public static final String TYPE = "type";
    
    /**
     * [特性表字段]网管下发VSI/VPLS PW入口和出口的标签，
     * 取值范围为：1～1048575；0表示不下发标签，
     * 未指定。
     */
    public static final String LABEL = "label";
    
    /**
     * [特性表字段]OutInterface
     */
    public static final String OUT_INTERFACE = "outInterface";
    
    /**
     * [DB字段]
     */
    private String instanceName;
    
    /**
     * [DB字段]网管下发的VPLS PW的信令方式，取值范围为：0：手工；1：LDP；
     */
    private Integer vplsPwLdpSignal;
    
    /**
     * [DB字段]协商ID
     */
    private Long negotiationPwId;
    
    /**
     * [DB字段]来自VPLS PW管理[VPLS_PW]：PE ID，远端地址
     */
    private String peerIp;
    
    /**
     * [DB字段]标签栈信息
     */
    private Long levelStack;
    
    /**
     * [DB字段]标签层次信息
     */
    private Long level;
    
    /**
     * [DB字段]标签策略
     */
    private String type;
    
	/**
	 * [DB字段]网管下发VSI/VPLS PW入口和出口的标签，
     * 取值范围为：1～1048575；0表示不下发标签，
     * 未指定。
	 */
	private String label;
	
    /**
     * [DB字段]OutInterface
     */
    private String outInterface;
    
    /**
     * <p>
     * getFeatureName 
     * </p>
     * @return FeatureName
     */
    public FeatureName getFeatureName() {
        // LabelStack reports the L2VPN feature, not L2MC.
        return FeatureName.L2VPN;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj)
    {
        // Same ordering as the other models: identity, then superclass, then exact class.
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
        LabelStack other = (LabelStack) obj;
        // Key is instance name, signal mode, peer IP, negotiation ID, type and label; levelStack,
        // level and outInterface are not compared, so rows differing only in those are equal.
        return (Objects.equals(this.instanceName, other.instanceName))
               && (Objects.equals(this.vplsPwLdpSignal, other.vplsPwLdpSignal))
               && (Objects.equals(this.peerIp, other.peerIp))
               && (Objects.equals(this.negotiationPwId, other.negotiationPwId))
               && (Objects.equals(this.type, other.type))
               && (Objects.equals(this.label, other.label));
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
        int result = super.hashCode();
        // Hash fields match the equals key set exactly; levelStack, level and outInterface are
        // deliberately absent from both.
        result = prime * result + ((this.instanceName == null) ? 0 : this.instanceName.hashCode());
        result = prime * result + ((this.vplsPwLdpSignal == null) ? 0 : this.vplsPwLdpSignal.hashCode());
        result = prime * result + ((this.peerIp == null) ? 0 : this.peerIp.hashCode());
        result = prime * result + ((this.negotiationPwId == null) ? 0 : this.negotiationPwId.hashCode());
        result = prime * result + ((this.type == null) ? 0 : this.type.hashCode());
        // label is a String even though its documented range is numeric, so equality is textual:
        // 16 and 016 are different labels.
        result = prime * result + ((this.label == null) ? 0 : this.label.hashCode());
        return result;
    }
    
    /**
     * @return the instanceName
     */
    public String getInstanceName()
    {
        return instanceName;
    }
    
    /**
     * @return the vplsPwLdpSignal
     */
    public Integer getVplsPwLdpSignal()
    {
        return vplsPwLdpSignal;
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
     * @return the levelStack
     */
    public Long getLevelStack()
    {
        return levelStack;
    }
    
    /**
     * @return the level
     */
    public Long getLevel()
    {
        return level;
    }
    
    /**
     * @return the type
     */
    public String getType()
    {
        return type;
    }
    
	/**
	 * @return the label
	 */
	public String getLabel()
	{
	    return label;
	}
	
    /**
     * @return the outInterface
     */
    public String getOutInterface()
    {
        return outInterface;
    }
    
    /**
     * @param instanceName the instanceName to set
     */
    public void setInstanceName(String instanceName)
    {
        this.instanceName = instanceName;
    }
    
    /**
     * @param vplsPwLdpSignal the vplsPwLdpSignal to set
     */
    public void setVplsPwLdpSignal(Integer vplsPwLdpSignal)
    {
        this.vplsPwLdpSignal = vplsPwLdpSignal;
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
        this.peerIp = peerIp;
    }
    
    /**
     * @param levelStack the levelStack to set
     */
    public void setLevelStack(Long levelStack)
    {
        this.levelStack = levelStack;
    }
    
    /**
     * @param level the level to set
     */
    public void setLevel(Long level)
    {
        this.level = level;
    }
    
    /**
     * @param type the type to set
     */
    public void setType(String type)
    {
        this.type = type;
    }
    
    /**
     * @param label the label to set
     */
    public void setLabel(String label)
    {
        this.label = label;
    }
    
    /**
     * @param outInterface the outInterface to set
     */
    public void setOutInterface(String outInterface)
    {
        this.outInterface = outInterface;
    }
}
