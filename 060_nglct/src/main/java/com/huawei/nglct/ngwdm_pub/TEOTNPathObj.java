/*
 * A value object for one OTN path on a port. It holds the location (element, subrack, slot,
 * subslot, port), the path id and type, its parent path, in and out used capacity, enable state
 * and several labels. The port constructors copy the location from a TETransPort through
 * setPortAndInit and reset the rest, while the no-arg constructor leaves every field at its Java
 * default. Equality and hashing use only the location, path id and path type, so objects that
 * differ only in parent, capacity, state or labels are equal. clone returns a field-for-field copy
 * that shares the string values.
 */
package com.huawei.nglct.ngwdm_pub;

import com.huawei.trans.basemoadapter.mo.TETransPort;

/**
 * Implements Cloneable so that super.clone inside clone does not throw CloneNotSupportedException.
 */
public class TEOTNPathObj implements Cloneable
{

    /**
     * neID
     */
    private int neID;

    /**
     * subrackID
     */
    private int subrackID;

    /**
     * slotID
     */
    private int slotID;

    /**
     * subSlotID
     */
    private int subSlotID;

    /**
     * portID
     */
    private int portID;

    /**
     * pathID
     */
    private int pathID;

    /**
     * pathObjType
     */
    private String pathObjType;

    /**
     * parentPathID
     */
    private int parentPathID;

    /**
     * parentObjType
     */
    private String parentObjType;

    /**
     * inUseCapacity
     */
    private int inUseCapacity;

    /**
     * outUseCapacity
     */
    private int outUseCapacity;

    /**
     * enableState
     */
    private int enableState;

    /**
     * fbType
     */
    private int fbType;

    /**
     * corbaName
     */
    private String corbaName;

    /**
     * userLabel
     */
    private String userLabel;

    /**
     * owner
     */
    private String owner;

    /**
     * 通道禁用状态
     */
    public static final int PATH_DISABLE = 0;

    /**
     * 通道启用状态
     */
    public static final int PATH_ENABLE = 1;

    /**
     * Leaves ints at 0 and strings null; enableState 0 equals PATH_DISABLE, whereas the port
     * constructors set PATH_ENABLE.
     */
    public TEOTNPathObj()
    {

    }

    /**
     * Copies the location from port, which must not be null because its getters are called at
     * once.
     */
    public TEOTNPathObj(TETransPort port, int pathID, String pathObjType)
    {
        setPortAndInit(port, pathID, pathObjType);
    }

    public TEOTNPathObj(TETransPort port)
    {
        // Uses path id 0 and an empty type; set them later with setPathID and setPathObjType.
        setPortAndInit(port, 0, "");
    }

    private void setPortAndInit(TETransPort port, int pathID, String objType)
    {
        // The location fields come from the port's getters; the element id comes from getDevID.
        neID = port.getDevID();
        subrackID = port.getSubrackid();
        slotID = port.getSlotid();
        subSlotID = port.getSubSlotid();
        portID = port.getPortid();
        this.pathID = pathID;
        pathObjType = objType;
        // The parent and both capacities are reset. fbType, corbaName, userLabel and owner are not
        // touched, so after a constructor they keep their defaults of 0 and null.
        parentPathID = 0;
        parentObjType = "";
        inUseCapacity = 0;
        outUseCapacity = 0;
        // 默认启用
        enableState = TEOTNPathObj.PATH_ENABLE;
    }

    /**
     * 获取neID
     * 
     * @return 返回 neID
     */
    public int getNeID()
    {
        // Returns the id as stored, with no masking or special values.
        return neID;
    }

    /**
     * Declared final so a subclass cannot override it, which means clone's call to it always runs
     * this body.
     */
    public final void setNeID(int neID)
    {
        this.neID = neID;
    }

    /**
     * 获取subrackID
     * 
     * @return 返回 subrackID
     */
    public int getSubrackID()
    {
        return subrackID;
    }

    /**
     * 设置subrackID
     * 
     * @param 对subrackID进行赋值
     */
    public void setSubrackID(int subrackID)
    {
        this.subrackID = subrackID;
    }

    /**
     * 获取slotID
     * 
     * @return 返回 slotID
     */
    public int getSlotID()
    {
        return slotID;
    }

    /**
     * 设置slotID
     * 
     * @param 对slotID进行赋值
     */
    public void setSlotID(int slotID)
    {
        this.slotID = slotID;
    }

    /**
     * 获取subSlotID
     * 
     * @return 返回 subSlotID
     */
    public int getSubSlotID()
    {
        return subSlotID;
    }

    /**
     * 设置subSlotID
     * 
     * @param 对subSlotID进行赋值
     */
    public void setSubSlotID(int subSlotID)
    {
        this.subSlotID = subSlotID;
    }

    /**
     * 获取portID
     * 
     * @return 返回 portID
     */
    public int getPortID()
    {
        return portID;
    }

    /**
     * 设置portID
     * 
     * @param 对portID进行赋值
     */
    public void setPortID(int portID)
    {
        this.portID = portID;
    }

    /**
     * 获取pathID
     * 
     * @return 返回 pathID
     */
    public int getPathID()
    {
        return pathID;
    }

    /**
     * 设置pathID
     * 
     * @param 对pathID进行赋值
     */
    public void setPathID(int pathID)
    {
        this.pathID = pathID;
    }

    /**
     * 获取pathObjType
     * 
     * @return 返回 pathObjType
     */
    public String getPathObjType()
    {
        // Null for an object made by the no-arg constructor until setPathObjType is called.
        return pathObjType;
    }

    /**
     * 设置pathObjType
     * 
     * @param 对pathObjType进行赋值
     */
    public void setPathObjType(String pathObjType)
    {
        this.pathObjType = pathObjType;
    }

    /**
     * 获取parentPathID
     * 
     * @return 返回 parentPathID
     */
    public int getParentPathID()
    {
        // 0 after the port constructors, which also set parentObjType to an empty string.
        return parentPathID;
    }

    /**
     * 设置parentPathID
     * 
     * @param 对parentPathID进行赋值
     */
    public void setParentPathID(int parentPathID)
    {
        this.parentPathID = parentPathID;
    }

    /**
     * 获取parentObjType
     * 
     * @return 返回 parentObjType
     */
    public String getParentObjType()
    {
        return parentObjType;
    }

    /**
     * 设置parentObjType
     * 
     * @param 对parentObjType进行赋值
     */
    public void setParentObjType(String parentObjType)
    {
        this.parentObjType = parentObjType;
    }

    /**
     * 获取inUseCapacity
     * 
     * @return 返回 inUseCapacity
     */
    public int getInUseCapacity()
    {
        // Both capacities start at 0 and change only through their setters.
        return inUseCapacity;
    }

    /**
     * 设置inUseCapacity
     * 
     * @param 对inUseCapacity进行赋值
     */
    public void setInUseCapacity(int inUseCapacity)
    {
        this.inUseCapacity = inUseCapacity;
    }

    /**
     * 获取outUseCapacity
     * 
     * @return 返回 outUseCapacity
     */
    public int getOutUseCapacity()
    {
        return outUseCapacity;
    }

    /**
     * 设置outUseCapacity
     * 
     * @param 对outUseCapacity进行赋值
     */
    public void setOutUseCapacity(int outUseCapacity)
    {
        this.outUseCapacity = outUseCapacity;
    }

    /**
     * 获取enableState
     * 
     * @return 返回 enableState
     */
    public int getEnableState()
    {
        return enableState;
    }

    /**
     * 设置enableState
     * 
     * @param 对enableState进行赋值
     */
    public void setEnableState(int enableState)
    {
        // Accepts any int; only PATH_DISABLE and PATH_ENABLE are named by this class.
        this.enableState = enableState;
    }

    /**
     * 获取fbType
     * 
     * @return 返回 fbType
     */
    public int getFbType()
    {
        // Stays 0 until setFbType is called, since no constructor sets it.
        return fbType;
    }

    /**
     * 设置fbType
     * 
     * @param 对fbType进行赋值
     */
    public void setFbType(int fbType)
    {
        this.fbType = fbType;
    }

    /**
     * 获取corbaName
     * 
     * @return 返回 corbaName
     */
    public String getCorbaName()
    {
        // Null after any constructor until it is set; setPortAndInit does not touch it.
        return corbaName;
    }

    /**
     * 设置corbaName
     * 
     * @param 对corbaName进行赋值
     */
    public void setCorbaName(String corbaName)
    {
        this.corbaName = corbaName;
    }

    /**
     * 获取userLabel
     * 
     * @return 返回 userLabel
     */
    public String getUserLabel()
    {
        return userLabel;
    }

    /**
     * 设置userLabel
     * 
     * @param 对userLabel进行赋值
     */
    public void setUserLabel(String userLabel)
    {
        this.userLabel = userLabel;
    }

    /**
     * 获取owner
     * 
     * @return 返回 owner
     */
    public String getOwner()
    {
        return owner;
    }

    /**
     * 设置owner
     * 
     * @param 对owner进行赋值
     */
    public void setOwner(String owner)
    {
        this.owner = owner;
    }

    /**
     * Uses only the fields that equals compares, so equal objects get equal hashes; a null
     * pathObjType counts as 0.
     */
    @Override
    public int hashCode()
    {
        final int prime = 3;
        int result = 1;
        // Worked example: neID 1, pathID 2, portID 3, slotID 4, subSlotID 0, subrackID 0 and a
        // null type give 2, 8, 27, 85, 255, 765 and then 2295; large values wrap around as int
        // arithmetic does.
        result += neID;
        result = prime * result + pathID;
        result = prime * result + portID;
        result = prime * result + slotID;
        result = prime * result + subSlotID;
        result = prime * result + subrackID;
        result = prime * result + (pathObjType == null ? 0 : pathObjType.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null)
        {
            return false;
        }
        // Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
        // TEOTNPathObj.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        TEOTNPathObj other = (TEOTNPathObj) obj;
        // Only the location and path id are compared here; parent, capacities, enableState, fbType
        // and the label strings are never compared.
        if (this.getNeID() != other.getNeID())
        {
            return false;
        }
        if (this.getSubrackID() != other.getSubrackID())
        {
            return false;
        }
        if (this.getSlotID() != other.getSlotID())
        {
            return false;
        }
        if (this.getSubSlotID() != other.getSubSlotID())
        {
            return false;
        }
        if (this.getPortID() != other.getPortID())
        {
            return false;
        }
        if (this.getPathID() != other.getPathID())
        {
            return false;
        }
        // pathObjType is null after the no-arg constructor; two null types are equal.
        if (this.getPathObjType() == null ? other.getPathObjType() != null
            : !this.getPathObjType().equals(other.getPathObjType()))
        {
            return false;
        }
        return true;
    }

    @Override
    public String toString()
    {
        // Gives, for example, "TEOTNPathObj
        // [ne=1,port=0-4-0-3,path=X:2,parent=:0,useCap=0/0,enable=1,fb=0]". The port is printed as
        // subrack-slot-subslot-port, and a null type prints as null.
        return "TEOTNPathObj" + " [ne=" + this.neID + ",port=" + this.getSubrackID() + "-" + this.getSlotID() + "-" + this.getSubSlotID() + "-" + this.getPortID() + ",path=" + this.getPathObjType() + ":" + this.getPathID() + ",parent=" + this.parentObjType + ":" + this.parentPathID + ",useCap=" + this.inUseCapacity + "/" + this.outUseCapacity + ",enable=" + this.enableState + ",fb=" + this.fbType + "]";
    }

    @Override
    public Object clone()
    {
        TEOTNPathObj o = null;
        try
        {
            // super.clone already copies every field, with strings copied by reference; the
            // assignments below write the same values again, so a new field is copied even if it
            // is not listed here.
            o = (TEOTNPathObj) super.clone();
            o.setNeID(this.neID);
            o.subrackID = this.subrackID;
            o.slotID = this.slotID;
            o.subSlotID = this.subSlotID;
            o.portID = this.portID;
            o.pathID = this.pathID;
            o.pathObjType = this.pathObjType;
            o.parentPathID = this.parentPathID;
            o.parentObjType = this.parentObjType;
            o.inUseCapacity = this.inUseCapacity;
            o.outUseCapacity = this.outUseCapacity;
            o.enableState = this.enableState;
            o.fbType = this.fbType;
            o.corbaName = this.corbaName;
            o.userLabel = this.userLabel;
            o.owner = this.owner;

        }
        catch (CloneNotSupportedException e)
        {
            // this should never happen
            throw new InternalError();
        }

        return o;
    }

}
