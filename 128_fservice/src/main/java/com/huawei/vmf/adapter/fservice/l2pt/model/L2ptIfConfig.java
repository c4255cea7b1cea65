/*
 * Holds one interface's L2PT setting. The interface name and protocol type identify the entry,
 * while the action and drop threshold carry the configured behavior. Protocol types are lowercased
 * with an English locale when stored, so equality and hashing treat differently cased inputs as
 * the same entry. The string constants name the attribute keys, and getFeatureName places every
 * instance under the L2PT feature.
 */
package com.huawei.vmf.adapter.fservice.l2pt.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Locale;
import java.util.Objects;

/**
 * 接口配置L2PT模型
 * 
 */
public class L2ptIfConfig extends DeployableMO
{
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 6116408216944526519L;
    
    /**
     * 接口号字段常量
     */
    public static final String INTERFACE_NAME = "ifName";
    
    /**
     * 报文类型字段常量
     */
    public static final String PROTOCOL_TYPE = "protocolType";
    
    /**
     * 对二层协议报文的处理方式字段常量
     */
    public static final String ACTION = "action";
    
    /**
     * Attribute key for the drop threshold, matching the dropThreshold field name in the same way
     * the other constants match their fields.
     */
    public static final String DROP_THRESHOLD = "dropThreshold";
    
    /**
     * 接口号
     */
    private String ifName;
    
    /**
     * 报文类型（以小写形式保存）
     */
    private String protocolType;
    
    /**
     * 对二层协议报文的处理方式：1 rfc基本处理方式 2 丢弃
     */
    private Integer action;
    
    /**
     * 丢包阈值
     */
    private Integer dropThreshold;
    
    
    /**
     * action参数枚举类型
     * 
     */
    public static final class ACTION_ENUM
    {
        /**
         * serialVersionUID
         */
        private static final long serialVersionUID = 1L;
        
        /**
         * 1 采用rfc基本处理方式
         */
        public static final Integer ENABLE = 1;
        
        /**
         * 2 丢弃
         */
        public static final Integer DROP = 2;
        
    }
    
    
    /**
     * 功能:获取protocolType属性（小写）
     * 
     * @return String
     */
    public String getProtocolType()
    {
        // Lowercases again on read, so a value stored through the setter comes back unchanged. A
        // null protocol type is returned as null rather than throwing.
        if (this.protocolType != null)
        {
            return this.protocolType.toLowerCase(Locale.ENGLISH);
        }
        return null;
    }
    
    /**
     * 功能:设置protocolType属性，统一转换为小写
     * 
     * @param protocolType 报文类型
     */
    public void setProtocolType(String protocolType)
    {
        if (protocolType != null)
        {
            // A fixed English locale keeps the mapping independent of the JVM default locale. For
            // example, "LACP" becomes "lacp" even where the default locale would map 'I' to a
            // dotless i.
            this.protocolType = protocolType.toLowerCase(Locale.ENGLISH);
        }
        else
        {
            this.protocolType = null;
        }
    }
    
    /**
     * 重写equals方法
     * 
     * @param obj Object
     * @return boolean
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj)
    {
        // The checks run in this order: reference identity, the inherited fields via super.equals,
        // the exact runtime class (so a subclass instance is never equal), and then the interface
        // name and protocol type.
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
        // The cast relies on the class check just above having passed.
        L2ptIfConfig other = (L2ptIfConfig)obj;
        // Action and drop threshold are not compared, so two configs for the same interface and
        // protocol with different actions are equal.
        if (!Objects.equals(this.ifName, other.ifName))
        {
            return false;
        }
        if (!Objects.equals(this.protocolType, other.protocolType))
        {
            return false;
        }
        return true;
    }
    
    /**
     * 获取feature名称
     * 
     * @return FeatureName
     */
    public FeatureName getFeatureName()
    {
        return FeatureName.L2PT;
    }
    
    /**
     * 重写hashCode方法
     * 
     * @return int
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode()
    {
        // Folds in exactly the fields that equals compares, so equal objects get equal hashes, and
        // int overflow simply wraps. With both fields null, the result is super.hashCode() * 961.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((this.ifName == null) ? 0 : this.ifName.hashCode());
        result = prime * result + ((this.protocolType == null) ? 0 : this.protocolType.hashCode());
        return result;
    }
    
    /**
     * 重写toString方法
     * 
     * @return String
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        // Produces the runtime class's simple name followed by device ID, VR ID, interface,
        // protocol and action. The protocol is read through its getter, so it prints lowercase,
        // and null values print as "null".
        StringBuilder builder = new StringBuilder();
        builder.append(this.getClass().getSimpleName());
        builder.append(" [devID=");
        builder.append(this.getDevID());
        builder.append(", vrID=");
        builder.append(this.getVrID());
        builder.append(", ifName=");
        builder.append(this.ifName);
        builder.append(", ProtocolType=");
        builder.append(this.getProtocolType());
        builder.append(", Action=");
        builder.append(this.getAction());
        builder.append("]");
        return builder.toString();
    }
    
    /**
     * 获取ifName属性值
     * 
     * @return ifName 属性值 ifName的属性描述：接口号。
     */
    public String getIfName()
    {
        return this.ifName;
    }
    
    /**
     * 设置ifName属性值. ifName的属性描述：接口号。
     * 
     * @param ifName 属性值
     */
    public void setIfName(String ifName)
    {
        this.ifName = ifName;
    }
    
    /**
     * 获取action属性值
     * 
     * @return action 属性值 action的属性描述：对二层协议报文的处理方式。
     */
    public Integer getAction()
    {
        return this.action;
    }
    
    /**
     * 设置action属性值. action的属性描述：对二层协议报文的处理方式。
     * 
     * @param action 属性值
     */
    public void setAction(Integer action)
    {
        this.action = action;
    }
    
    /**
     * 获取dropThreshold属性值
     * 
     * @return dropThreshold 属性值
     */
    public Integer getDropThreshold()
    {
        return this.dropThreshold;
    }
    
    /**
     * 设置dropThreshold属性值
     * 
     * @param dropThreshold 属性值
     */
    public void setDropThreshold(Integer dropThreshold)
    {
        // The threshold is stored as given, with no range check, and null clears it.
        this.dropThreshold = dropThreshold;
    }
}
