/*
 * Groups one parse request's TableId and MOType with mutable progress state: the next id, a
 * validity flag and the last LightMO handled. Equality and hashing depend only on ten TableId
 * fields. Two packages for the same table, device, session and context therefore count as the same
 * key in hash collections, whatever their MOType or progress state. Both tableId references must
 * be non-null for equals and hashCode to run.
 */
package com.huawei.vmf.qat.service.domain.cache;

import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import org.apache.commons.lang3.StringUtils;

/**
 * <参数解析使用的数据结构，包含基本的操作信息，对象类型信息>
 */
public class DataPackage
{
    // 包含设备IP、实例地址、接口名称、接口编号，界面类型、HTTP Session ID
    private TableId tableId = null;
    
    // 对象类型
    private MOType moType = null;
    
    /**
     * Starts at -1 and changes only through setNextId.
     */
    private int nextId = -1;

    /**
     * Starts true and changes only through setValid.
     */
    private boolean isValid = true;
    
    private LightMO lastMo = null;
    
    public DataPackage(TableId tableId, MOType moType)
    {
        this.tableId = tableId;
        this.moType = moType;
    }
    public boolean isValid()
    {
        return isValid;
    }

    public void setValid(boolean isValid)
    {
        this.isValid = isValid;
    }
    
    /**
     * The hash covers the same tableId fields that equals compares.
     */
    @Override
    public int hashCode()
    {
        // Each field adds its hash after multiplying the running result by 31. A null field adds
        // 0, so a TableId with all ten fields null hashes to 31^10 wrapped to int.
        final int prime = 31;
        int result = 1;
        result = prime * result + (tableId.getDeviceIp() == null ? 0 : tableId.getDeviceIp().hashCode());
        
        result = prime * result + (tableId.getFeatureName() == null ? 0 : tableId.getFeatureName().hashCode());
        
        result = prime * result + (tableId.getFeatureType() == null ? 0 : tableId.getFeatureType().hashCode());
        
        result = prime * result + (tableId.getHttpSessionID() == null ? 0 : tableId.getHttpSessionID().hashCode());
        
        result = prime * result + (tableId.getXpath() == null ? 0 : tableId.getXpath().hashCode());
        
        result = prime * result + (tableId.getVrId() == null ? 0 : tableId.getVrId().hashCode());
        
        result = prime * result + (tableId.getGroupXpath() == null ? 0 : tableId.getGroupXpath().hashCode());
        
        result = prime * result + (tableId.getIsOnline() == null ? 0 : tableId.getIsOnline().hashCode());
        
        result = prime * result + (tableId.getOfficeName() == null ? 0 : tableId.getOfficeName().hashCode());
        
        result = prime * result + (tableId.getBatchOperType() == null ? 0 : tableId.getBatchOperType().hashCode());
        
        return result;
    }
    
    @Override
    public boolean equals(Object obj)
    {
        // A package always equals itself, even before any field is read.
        if (obj == this)
        {
            return true;
        }
        
        if (obj instanceof DataPackage)
        {
            DataPackage other = (DataPackage)obj;
            
            // StringUtils.equals treats two nulls as equal. featureType is compared with its own
            // equals, so this package's featureType must be non-null. moType, nextId, isValid and
            // lastMo take no part in equality.
            return StringUtils.equals(tableId.getDeviceIp(), other.tableId.getDeviceIp())
                    && StringUtils.equals(tableId.getFeatureName(), other.tableId.getFeatureName())
                    && tableId.getFeatureType().equals(other.tableId.getFeatureType())
                    && StringUtils.equals(tableId.getHttpSessionID(), other.tableId.getHttpSessionID())
                    && StringUtils.equals(tableId.getXpath(), other.tableId.getXpath())
                    && StringUtils.equals(tableId.getVrId(), other.tableId.getVrId())
                    && StringUtils.equals(tableId.getGroupXpath(), other.tableId.getGroupXpath())
                    && StringUtils.equals(tableId.getIsOnline(), other.tableId.getIsOnline())
                    && StringUtils.equals(tableId.getOfficeName(), other.tableId.getOfficeName())
                    && StringUtils.equals(tableId.getBatchOperType(), other.tableId.getBatchOperType());
        }
        
        // Anything that is not a DataPackage, including null, is unequal.
        return false;
    }
    
    public TableId getTableId()
    {
        return tableId;
    }

    public MOType getMoType()
    {
        return moType;
    }

    public int getNextId()
    {
        return nextId;
    }

    public void setNextId(int nextId)
    {
        this.nextId = nextId;
    }
    
    public LightMO getLastMo()
    {
        return lastMo;
    }

    public void setLastMo(LightMO lastMo)
    {
        this.lastMo = lastMo;
    }
}
