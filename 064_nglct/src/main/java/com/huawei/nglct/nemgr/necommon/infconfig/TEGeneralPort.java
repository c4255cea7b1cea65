package com.huawei.nglct.nemgr.necommon.infconfig;

import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;

/**
 * 端口基类
 */
public class TEGeneralPort implements Cloneable
{
    /**
     * 网元id
     */
    protected int neID = -1;

    /**
     * 槽位id
     */
    protected int slotID = -1;

    /**
     * 单板类型
     */
    protected int boardType = -1;

    /**
     * 端口id
     */
    protected int portID = -1;

    /**
     * 端口名称
     */
    protected String portName = null;

    /**
     * 端口类型
     */
    protected int portType = -1;

    /**
     * 标识端口是光口，或者是电口
     */
    protected byte portAddibleType = -1;

    /**
     * 端口速率
     */
    protected int portSpeed = -1;

    /**
     * 端口以0xFF来区分光口电口
     */
    protected static final int VALUE_0XFF = 0xFF;

    /**
     * hashcode乘数
     */
    private static final int HASHCODE_MULTIPLIEDVALUE = 37;

    /**
     * hashcode初始值
     */
    private static final int HASHCODE_INITVALUE = 17;

    /**
     * 构造函数
     * 
     * @param neID 网元id
     * @param slotID 槽位id
     * @param portID 端口id
     */
    public TEGeneralPort(int neID, int slotID, int portID)
    {
        // Only the three ids are set here; boardType, portType, portSpeed and portAddibleType keep
        // -1 until their setters run, and portName stays null until first asked for.
        this.neID = neID;
        this.slotID = slotID;
        this.portID = portID;
    }

    /**
     * 获取neID
     * 
     * @return neID
     */
    public int getNEID()
    {
        return neID;
    }

    /**
     * 设置neID
     * 
     * @param neID neID
     */
    public void setNEID(int neID)
    {
        this.neID = neID;
    }

    /**
     * 设置端口类型是光或电类型
     * 
     * @param iPortAddibleType 光或电类型
     */
    public void setPortAddibleType(int iPortAddibleType)
    {
        // The cast keeps only the low 8 bits, so 257 is stored as 1 and reads back as optical.
        this.portAddibleType = (byte) iPortAddibleType;
    }

    /**
     * 判断端口类型是否为光口
     * 
     * @return 端口类型是否为光口
     */
    public boolean isOpticalPort()
    {
        // Masking with 0xFF reads the stored byte as unsigned 0..255, so only a stored 1 counts as
        // optical; the default -1 becomes 255 and is neither optical nor electric.
        if ((portAddibleType & VALUE_0XFF) == 1)
        {
            return true;
        }
        return false;
    }

    /**
     * 判断端口类型是否为电口
     * 
     * @return 端口类型是否为电口
     */
    public boolean isElectricPort()
    {
        if ((portAddibleType & VALUE_0XFF) == 0)
        {
            return true;
        }
        return false;
    }

    /**
     * 比较两个port对象的大小，0表示相等，负数表示当前对象小，正数表示当前对象大
     * 
     * @param obj 被比较对象
     * @return 比较结果
     */
    public int compareTo(Object obj)
    {
        return this.compare(obj);
    }

    /**
     * 判断是否相等
     * 
     * @param obj 被比较对象
     * @return 是否相等
     */
    @Override
    public boolean equals(Object obj)
    {
        // Equality follows compare(), which looks only at neID, slotID and the relative port id,
        // and hashCode uses the same fields, so two equal ports hash alike.
        if (this.compare(obj) == 0)
        {
            return true;
        }
        return false;
    }

    /**
     * 获取端口名称
     * 
     * @return 端口名称
     */
    public String getPortName()
    {
        if (portName == null)
        {
            // The name is looked up once from neID, slotID, boardType and portID and cached;
            // changing those ids later does not refresh it unless setPortName(null) is called
            // first.
            portName = TEConfigurationDataMgr.getInstance().getPortName(
                neID,
                slotID,
                boardType,
                portID);
        }
        return portName;
    }

    /**
     * 获取端口hashcode
     * 
     * @return 端口hashcode
     */
    @Override
    public int hashCode()
    {
        int result = HASHCODE_INITVALUE;
        result = result * HASHCODE_MULTIPLIEDVALUE + neID;
        result = result * HASHCODE_MULTIPLIEDVALUE + slotID;
        result = result * HASHCODE_MULTIPLIEDVALUE + TEConfigurationDataMgr.getPortRelativeID(portID);
        return result;
    }

    /**
     * 打印端口名称
     * 
     * @return 端口名称
     */
    public String toString()
    {
        // May return null when the name lookup yields null.
        return getPortName();
    }

    /**
     * 比较对象大小
     * 
     * @param obj 被比较对象
     * @return 比较结果
     */
    public int compare(Object obj)
    {
        TEGeneralPort comparePort;
        try
        {
            // A non-port argument sorts this port after it by returning 1 rather than throwing.
            comparePort = (TEGeneralPort) obj;
        }
        catch (ClassCastException ex)
        {
            return 1;
        }

        // A null argument passes the cast, so it is caught here and also yields 1.
        if (comparePort == null)
        {
            return 1;
        }

        // 先比较nEID
        int neidDiff = this.neID - comparePort.getNEID();
        if (neidDiff != 0)
        {
            return neidDiff;
        }

        // nEID相同的情况下，就是同一个网元，再比较槽位ID
        int slotidDiff = this.slotID - comparePort.getSlotID();
        if (slotidDiff != 0)
        {
            return slotidDiff;
        }

        // Ports on the same slot are ordered by their relative id, not by the raw portID.
        return TEConfigurationDataMgr.getPortRelativeID(this.portID)
            - TEConfigurationDataMgr.getPortRelativeID(comparePort.getPortID());
    }

    /**
     * 克隆该对象
     * 
     * @return 克隆后的对象
     */
    @Override
    public Object clone()
    {
        TEGeneralPort port = null;
        try
        {
            port = (TEGeneralPort) super.clone();
            // super.clone already copies every field, so these assignments repeat it;
            // portAddibleType is copied only by super.clone.
            port.neID = this.neID;
            port.slotID = this.slotID;
            port.boardType = this.boardType;
            port.portID = this.portID;
            port.portType = this.portType;
            port.portName = this.portName;
            port.portSpeed = this.portSpeed;
        }
        catch (CloneNotSupportedException ex)
        {
            // impossible
            throw new InternalError();
        }
        return port;
    }

    /**
     * 获取槽位ID
     * 
     * @return 槽位ID
     */
    public int getSlotID()
    {
        return slotID;
    }

    /**
     * 设置槽位ID
     * 
     * @param slotID 槽位ID
     */
    public void setSlotID(int slotID)
    {
        this.slotID = slotID;
    }

    /**
     * 获取单板类型
     * 
     * @return 单板类型
     */
    public int getBoardType()
    {
        return boardType;
    }

    /**
     * 设置单板类型ID
     * 
     * @param boardType 单板类型ID
     */
    public void setBoardType(int boardType)
    {
        this.boardType = boardType;
    }

    /**
     * 获取端口ID
     * 
     * @return 端口ID
     */
    public int getPortID()
    {
        return portID;
    }

    /**
     * 设置端口ID
     * 
     * @param portID 端口ID
     */
    public void setPortID(int portID)
    {
        this.portID = portID;
    }

    /**
     * 设置端口名称
     * 
     * @param portName 端口名称
     */
    public void setPortName(String portName)
    {
        this.portName = portName;
    }

    /**
     * 获取端口类型
     * 
     * @return 端口类型
     */
    public int getPortType()
    {
        return portType;
    }

    /**
     * 设置端口类型
     * 
     * @param portType 端口类型
     */
    public void setPortType(int portType)
    {
        this.portType = portType;
    }

    /**
     * 获取端口光电类型
     * 
     * @return 端口光电类型
     */
    public byte getPortAddibleType()
    {
        return portAddibleType;
    }

    /**
     * 获取端口速率
     * 
     * @return 端口速率
     */
    public int getPortSpeed()
    {
        return portSpeed;
    }

    /**
     * 设置端口速率
     * 
     * @param portSpeed 端口速率
     */
    public void setPortSpeed(int portSpeed)
    {
        this.portSpeed = portSpeed;
    }
}
