/*
 * Identifies one suppression entry by device, slot, port, path, board type, event and signal type,
 * together with a suppression state; it is the row type for TEAlmMoSvr's suppression queries,
 * creates and deletes. Fields are Integer objects that start at 0, written through int setters by
 * autoboxing and read through int getters by unboxing. The OBJ_ constants hold field names for
 * query field lists; OBJ_DEVID is the one delSuppressObjListToDBByNe uses to select a device's
 * rows.
 */
package com.huawei.trans.alarm.db.po;

import java.io.Serializable;

public class TEAlmSuppressObj implements Serializable, Cloneable//NOSONAR
{
    private static final long serialVersionUID = -4130696472904318193L;
    
    /**
     * 网元编号
     */
    private Integer devID = 0;
    
    /**
     * Equals the devID field name; delSuppressObjListToDBByNe puts it in the query field list.
     */
    public static final String OBJ_DEVID = "devID";
    
    /**
     * slot槽位
     */
    private Integer slotID = 0;
    
    public static final String OBJ_SLOTID = "slotID";
    
    /**
     * 单板端口号
     */
    private Integer portID = 0;
    
    public static final String OBJ_PORTID = "portID";
    
    /**
     * pathID通道号
     */
    private Integer pathID = 0;
    
    public static final String OBJ_PATHID = "pathID";
    
    /**
     * 单板类型
     */
    private Integer eqType = 0;
    
    public static final String OBJ_EQTYPE = "eqType";
    
    /**
     * 事件ID
     */
    private Integer eventID = 0;
    
    public static final String OBJ_EVTID = "eventID";
    
    /**
     * 信号类型
     */
    private Integer fbType = 0;
    
    public static final String OBJ_FBTYPE = "fbType";
    
    /**
     * 抑制状态
     */
    private Integer cSuppress = 0;
    
    public static final String OBJ_SUPPRESS = "cSuppress";
    
    /**
     * Copies all eight fields from data, which must not be null; the Integer values are shared,
     * and Integer objects are immutable.
     */
    public TEAlmSuppressObj(TEAlmSuppressObj data)
    {
        super();
        this.devID = data.devID;
        this.slotID = data.slotID;
        this.portID = data.portID;
        this.pathID = data.pathID;
        this.fbType = data.fbType;
        this.eqType = data.eqType;
        this.eventID = data.eventID;
        this.cSuppress = data.cSuppress;
    }
    
    /**
     * Concatenates labels and values with no separator before the event ID; devID 7, slot 2, port
     * 1, path 0, event 9, eqType 4 give "neID7slotID2portID1pathID0eventID:9 eqType:4". fbType and
     * cSuppress are not printed.
     */
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("neID")
                .append(getDevID())
                .append("slotID")
                .append(getSlotID())
                .append("portID")
                .append(getPortID())
                .append("pathID")
                .append(getPathID())
                .append("eventID:")
                .append(getEventID())
                .append(" ")
                .append("eqType:")
                .append(getEqType());
        return sb.toString();
    }
    
    /**
     * super.clone already copies every field, including fbType; the setter calls then assign the
     * remaining values again.
     */
    public Object clone() throws CloneNotSupportedException
    {
        TEAlmSuppressObj data = (TEAlmSuppressObj) super.clone();
        
        data.setDevID(this.devID);
        data.setSlotID(this.slotID);
        data.setPortID(this.portID);
        data.setPathID(this.pathID);
        data.setEqType(this.eqType);
        data.setEventID(this.eventID);
        data.setcSuppress(this.cSuppress);
        
        return data;
    }
    
    /**
     * Takes an int and autoboxes it into the Integer field; the getters below unbox it back to
     * int.
     */
    public void setDevID(int devID)
    {
        this.devID = devID;
    }
    
    public int getDevID()
    {
        return devID;
    }
    
    public void setSlotID(int slotID)
    {
        this.slotID = slotID;
    }
    
    public int getSlotID()
    {
        return slotID;
    }
    
    public void setPortID(int portID)
    {
        this.portID = portID;
    }
    
    public int getPortID()
    {
        return portID;
    }
    
    public void setPathID(int pathID)
    {
        this.pathID = pathID;
    }
    
    public int getPathID()
    {
        return pathID;
    }
    
    public void setEqType(int eqType)
    {
        this.eqType = eqType;
    }
    
    public int getEqType()
    {
        return eqType;
    }
    
    public void setEventID(int eventID)
    {
        this.eventID = eventID;
    }
    
    public int getEventID()
    {
        return eventID;
    }
    
    public void setFbType(int fbType)
    {
        this.fbType = fbType;
    }
    
    public int getFbType()
    {
        return fbType;
    }
    
    public void setcSuppress(int cSuppress)
    {
        this.cSuppress = cSuppress;
    }
    
    public int getcSuppress()
    {
        return cSuppress;
    }
    
    /**
     * All eight fields keep their declared starting value of 0.
     */
    public TEAlmSuppressObj()
    {
    }
    
}
