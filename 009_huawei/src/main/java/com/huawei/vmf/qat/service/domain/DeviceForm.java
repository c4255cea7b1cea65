/*
 * Describes a device: its address, name, type, version, id, office, partition support, role, view
 * ids, PnP data and dual-stack type. Every field is written through a final setter and read
 * through a getter, and none is validated or derived from another. clone produces a second object
 * with the same field values, sharing the same referenced objects, and toString renders most
 * fields for logging.
 */
package com.huawei.vmf.qat.service.domain;

import com.huawei.vmf.common.pnp.domain.PnpForm;
import com.huawei.vmf.common.schemaprocessor.infomodel.DomainInstanceType;
import com.huawei.vmf.qat.service.domain.enumeration.LRVRType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DeviceForm implements Cloneable
{
    
    /**
     * Used only by the catch block in clone.
     */
    private static final Logger logger = LoggerFactory.getLogger(DeviceForm.class);
    
    private String deviceIp;
    
    private String deviceName;
    
    private String deviceType;
    
    private String deviceVersion;
    
    private String devId;
    
    private boolean isSupportPartition;
    
    private DomainInstanceType lrRole;
    
    private String officeName;
    
    // 设备对应的pnp数据
    private PnpForm pnpForm;
    
    // 双栈逃生的双栈类型（LR，VR）
    private LRVRType type;
    
    private String viewType;
    
    /**
     * @see java.lang.Object#clone()
     */
    @Override
    public Object clone()
    {
        // Object.clone already copies every field. The setter calls that follow assign the same
        // values again, so the copy shares pnpForm, lrRole, type and every String with the
        // original instead of holding deep copies.
        DeviceForm cloneObj = null;
        try
        {
            // The class implements Cloneable, so Object.clone succeeds here. If the exception were
            // ever raised, it is logged and null is returned.
            cloneObj = (DeviceForm)super.clone();
            cloneObj.setDeviceIp(deviceIp);
            cloneObj.setDeviceType(deviceType);
            cloneObj.setDeviceVersion(deviceVersion);
            cloneObj.setOfficeName(officeName);
            cloneObj.setIsSupportPartition(isSupportPartition);
            cloneObj.setType(type);
            cloneObj.setVrId(vrId);
            cloneObj.setPnpForm(pnpForm);
            cloneObj.setDevId(devId);
            cloneObj.setViewType(viewType);
            cloneObj.setE2eViewId(e2eViewId);
            cloneObj.setDeviceName(deviceName);
            cloneObj.setLrRole(lrRole);
        }
        catch (CloneNotSupportedException e)
        {
            logger.error("DeviceForm.clone() ", e);
        }
        
        // Callers get null only when the catch path ran, and must cast the Object result to
        // DeviceForm.
        return cloneObj;
    }
    
    /**
     * @return 返回 isSupportPartition
     */
    public boolean getIsSupportPartition()
    {
        return isSupportPartition;
    }
    
    /**
     * @param deviceIp 对deviceIp进行赋值
     */
    public final void setDeviceIp(String deviceIp)
    {
        // The setters are final, so the calls clone makes on its copy always run these plain
        // assignments, even when the object is a subclass.
        this.deviceIp = deviceIp;
    }
    
    /**
     * @param deviceName 对deviceName进行赋值
     */
    public final void setDeviceName(String deviceName)
    {
        this.deviceName = deviceName;
    }
    
    /**
     * @param deviceType 对deviceType进行赋值
     */
    public final void setDeviceType(String deviceType)
    {
        this.deviceType = deviceType;
    }
    
    /**
     * @param deviceVersion 对deviceVersion进行赋值
     */
    public final void setDeviceVersion(String deviceVersion)
    {
        this.deviceVersion = deviceVersion;
    }
    
    /**
     * @param devId 对devId进行赋值
     */
    public final void setDevId(String devId)
    { 
        this.devId = devId;
    }
    /**
     * @param isSupportPartition 对isSupportPartition进行赋值
     */
    public final void setIsSupportPartition(boolean isSupportPartition)
    {
        this.isSupportPartition = isSupportPartition;
    }
    
    /**
     * @param lrRole 对lrRole进行赋值
     */
    public final void setLrRole(DomainInstanceType lrRole)
    {
        this.lrRole = lrRole;
    }

    /**
     * @param officeName 对officeName进行赋值
     */
    public final void setOfficeName(String officeName)
    {
        this.officeName = officeName;
    }
    
    /**
     * @param pnpForm 对pnpForm进行赋值
     */
    public final void setPnpForm(PnpForm pnpForm)
    {
        this.pnpForm = pnpForm;
    }

    /**
     * @param type 对type进行赋值
     */
    public final void setType(LRVRType type)
    {
        this.type = type;
    }
    
    /**
     * @param viewType 对viewType进行赋值
     */
    public final void setViewType(String viewType)
    {
        this.viewType = viewType;
    }
    
    /**
     * Declared among the methods, but copied by clone and printed by toString like the other
     * fields.
     */
    private String e2eViewId;
    
    /**
     * @param e2eViewId 对e2eViewId进行赋值
     */
    public final void setE2eViewId(String e2eViewId)
    {
        this.e2eViewId = e2eViewId;
    }
    
    /**
     * Like e2eViewId, it is copied by clone and printed by toString.
     */
    private String vrId;
    
    /**
     * @param vrId 对vrId进行赋值
     */
    public final void setVrId(String vrId)
    {
        this.vrId = vrId;
    }
    
    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        // Omits deviceName, lrRole and pnpForm from the log text.
        StringBuffer sb = new StringBuffer("{");
        
        sb.append("devId=");
        sb.append(this.devId);
        sb.append(",deviceIp=");
        sb.append(this.deviceIp);
        sb.append(",viewType=");
        sb.append(this.viewType);
        sb.append(",e2eViewId=");
        sb.append(this.e2eViewId);
        sb.append(", deviceType=");
        sb.append(this.deviceType);
        sb.append(", deviceVersion=");
        sb.append(this.deviceVersion);
        sb.append(", officeName=");
        sb.append(this.officeName);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", vrId=");
        sb.append(this.vrId);
        sb.append(", isSupportPartition=");
        sb.append(this.isSupportPartition);
        sb.append(", viewType=");
        sb.append(this.viewType);
        sb.append("}");
        
        return sb.toString();
    }
    
    /**
     * @return Returns the deviceIp.
     */
    public String getDeviceIp()
    {
        return deviceIp;
    }
    
    /**
     * @return Returns the deviceName.
     */
    public String getDeviceName()
    {
        return deviceName;
    }
    
    /**
     * @return Returns the deviceType.
     */
    public String getDeviceType()
    {
        return deviceType;
    }
    
    /**
     * @return Returns the deviceVersion.
     */
    public String getDeviceVersion()
    {
        return deviceVersion;
    }
    
    public String getDevId()
    {
        return devId;
    }   
    
    /**
     * @return Returns the lrRole.
     */
    public DomainInstanceType getLrRole()
    {
        return lrRole;
    }
    
    /**
     * @return Returns the officeName.
     */
    public String getOfficeName()
    {
        return officeName;
    }
    
 
    public PnpForm getPnpForm()
    {
        // After clone, both objects return the same PnpForm instance, so a change made through one
        // is visible through the other.
        return pnpForm;
    }
    
    /**
     * @return Returns the type.
     */
    public LRVRType getType()
    {
        return type;
    }
   
    
    /**
     * @return Returns the viewType.
     */
    public String getViewType()
    {
        return viewType;
    }
    
    /**
     * @return Returns the e2eViewId.
     */
    public String getE2eViewId()
    {
        return e2eViewId;
    }  
    
    /**
     * @return Returns the vrId.
     */
    public String getVrId()
    {
        return vrId;
    }
}
