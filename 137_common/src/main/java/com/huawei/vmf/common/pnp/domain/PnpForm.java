/*
 * Holds one device type and version, whether they are compatible, and a reason id for when they
 * are not. The type goes through PnpConstants.regularDevType in the full constructor, in
 * setDeviceType and again in getDeviceType, so callers always read the normalized form. toString
 * prints the stored field as it is.
 */
package com.huawei.vmf.common.pnp.domain;

import com.huawei.vmf.common.pnp.constants.PnpConstants;

/**
 * 描述网元和版本之间的兼容信息
 * 
 */
public class PnpForm implements Cloneable
{
    
    /** 网元类型名称 */
    String deviceType;
    
    /** 版本名称 */
    String deviceVersion;
    
    /** 是否兼容，true兼容，false不兼容 */
    boolean compatible;
    
    /** 不兼容的原因ID */
    int compatibleReasonId;
    
    /**
     * Defaults to not compatible, with reason id 0.
     */
    public PnpForm(String deviceType, String deviceVersion)
    {
        this(deviceType, deviceVersion, false, 0);
    }
    
    public PnpForm(String deviceType, String deviceVersion, boolean isCompatible)
    {
        this(deviceType, deviceVersion, isCompatible, 0);
    }
    
    public PnpForm(String deviceType, String deviceVersion, boolean isCompatible, int compatibleReasonId)
    {
        super();
        this.compatibleReasonId = compatibleReasonId;
        // Only the type is normalized here; deviceVersion is stored exactly as passed.
        this.deviceType = PnpConstants.regularDevType(deviceType);
        this.deviceVersion = deviceVersion;
        compatible = isCompatible;
    }
    
    /**
     * 复制对象
     * 
     * @return 复制的对象
     * @exception CloneNotSupportedException
     * @see java.lang.Object#clone()
     */
    @Override
    public Object clone() throws CloneNotSupportedException
    {
        // Object.clone already copies all four fields. The setter calls after it assign the same
        // values again, and setDeviceType runs the type through normalization once more.
        PnpForm cloneObj = (PnpForm)super.clone();
        cloneObj.setCompatible(compatible);
        cloneObj.setCompatibleReasonId(compatibleReasonId);
        cloneObj.setDeviceType(deviceType);
        cloneObj.setDeviceVersion(deviceVersion);
        return cloneObj;
    }
    
    public boolean isCompatible()
    {
        return compatible;
    }
    
    public int getCompatibleReasonId()
    {
        return compatibleReasonId;
    }
    
    public String getDeviceType()
    {
        // Normalizes again on read, so a value that reached the field without passing through
        // regularDevType, such as the null left by the no-argument constructor, still goes through
        // it here.
        return PnpConstants.regularDevType(deviceType);
    }
    
    public String getDeviceVersion()
    {
        return deviceVersion;
    }
    
    public final void setCompatible(boolean isCompatible)
    {
        this.compatible = isCompatible;
    }
    
    public final void setCompatibleReasonId(int compatibleReasonId)
    {
        this.compatibleReasonId = compatibleReasonId;
    }
    
    public final void setDeviceType(String deviceType)
    {
        this.deviceType = PnpConstants.regularDevType(deviceType);
    }
    
    public final void setDeviceVersion(String deviceVersion)
    {
        this.deviceVersion = deviceVersion;
    }
    
    /**
     * 输出本类
     * 
     * @return 字符串
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append("deviceType=");
        sb.append(this.deviceType);
        sb.append(", deviceVersion=");
        sb.append(this.deviceVersion);
        sb.append(", isCompatible=");
        sb.append(this.compatible);
        sb.append(", compatibleReasonId=");
        sb.append(this.compatibleReasonId);
        sb.append("}");
        return sb.toString();
    }
    
    /**
     * 构造函数
     * 
     */
    public PnpForm()
    {
        // Leaves deviceType and deviceVersion null, compatible false and compatibleReasonId 0
        // until the setters are called.
        super();
    }
    
}
