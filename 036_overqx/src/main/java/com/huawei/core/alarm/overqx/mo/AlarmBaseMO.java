/*
 * Holds one alarm-bearing object on a network element: its numeric element id, the alarm name, an
 * object type code, an instance string and optional chassis, board, subcard and port positions.
 * Instances are built in one of two ways. One takes the element id, type, instance and alarm name;
 * the other copies every field of another instance. Both of these constructors also pass a device
 * id to the inherited setDevID. Equality and hashing go by the object's type, instance and
 * location, not by the alarm name or neid. So two records for different alarms on the same object
 * compare equal when the inherited comparison agrees.
 */
package com.huawei.core.alarm.overqx.mo;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * 类AlarmBaseMO的描述：告警主机设备
 */
public class AlarmBaseMO extends VmfMO
{
    private static final long serialVersionUID = 5487292030861943991L;
    
    /**
     * The text of each of these keys matches a field name below. The chassis through port keys
     * drop the OBJ_ prefix in their value.
     */
    public static final String ALARM_NAME = "alarmName";
    
    public static final String OBJ_INSTANCE = "objInstance";
    
    public static final String OBJ_TYPE = "objType";
    
    public static final String OBJ_CHASSIS = "chassis";
    
    public static final String OBJ_BOARD = "board";
    
    public static final String OBJ_SUBCARD = "subcard";
    
    public static final String OBJ_PORT = "port";

    /**
     * Public field set only by the constructors here, alongside the inherited device id; it takes
     * no part in equals or hashCode.
     */
    public int neid;
    
    private String alarmName;
    
    private String objInstance;
    
    private Integer objType;
    
    private Integer chassis;
    
    private Integer board;
    
    private Integer subcard;
    
    private Integer port;
    
    /**
     * Leaves chassis, board, subcard and port null, to be filled through their setters.
     */
    public AlarmBaseMO(int neId, Integer objType, String objInstance, String alarmName)
    {
        this.neid = neId;
        this.objType = objType;
        this.objInstance = objInstance;
        this.alarmName = alarmName;
        setDevID(neId);
    }
    
    /**
     * Copies every local field, including the four location parts. The device id comes from
     * tempMo.getDevID() rather than from neid, so the copy keeps the source's device id even where
     * it differs from its neid. A null tempMo throws NullPointerException at the first field read.
     */
    public AlarmBaseMO(AlarmBaseMO tempMo)
    {
        this.neid = tempMo.neid;
        this.objType = tempMo.objType;
        this.objInstance = tempMo.objInstance;
        this.alarmName = tempMo.alarmName;
        this.chassis = tempMo.chassis;
        this.board = tempMo.board;
        this.subcard = tempMo.subcard;
        this.port = tempMo.port;
        setDevID(tempMo.getDevID());
    }
    
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // Fields inherited from VmfMO must match before any local field is checked.
        if (!super.equals(obj))
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        AlarmBaseMO other = (AlarmBaseMO)obj;
        // Each of the six fields below is compared null-safely: null matches only null, otherwise
        // String or Integer equals decides. alarmName and neid are left out, so they never make
        // two objects unequal here.
        if (objInstance == null)
        {
            if (other.objInstance != null)
            {
                return false;
            }
        }
        else if (!objInstance.equals(other.objInstance))
        {
            return false;
        }
        if (objType == null)
        {
            if (other.objType != null)
            {
                return false;
            }
        }
        else if (!objType.equals(other.objType))
        {
            return false;
        }
        if (chassis == null)
        {
            if (other.chassis != null)
            {
                return false;
            }
        }
        else if (!chassis.equals(other.chassis))
        {
            return false;
        }
        if (board == null)
        {
            if (other.board != null)
            {
                return false;
            }
        }
        else if (!board.equals(other.board))
        {
            return false;
        }
        if (subcard == null)
        {
            if (other.subcard != null)
            {
                return false;
            }
        }
        else if (!subcard.equals(other.subcard))
        {
            return false;
        }
        if (port == null)
        {
            if (other.port != null)
            {
                return false;
            }
        }
        else if (!port.equals(other.port))
        {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        // Standard 31-multiplier fold over the same six fields equals compares, in the same order.
        // It starts from 1 rather than super.hashCode(), so inherited state does not affect the
        // hash. Example with only objType = 5 set: 1 → 31 → 966 → 29946 → 928326 → 28778106 →
        // 892121286.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((objInstance == null) ? 0 : objInstance.hashCode());
        result = prime * result + ((objType == null) ? 0 : objType.hashCode());
        result = prime * result + ((chassis == null) ? 0 : chassis.hashCode());
        result = prime * result + ((board == null) ? 0 : board.hashCode());
        result = prime * result + ((subcard == null) ? 0 : subcard.hashCode());
        result = prime * result + ((port == null) ? 0 : port.hashCode());
        return result;
    }
    
    
    
    @Override
    public FeatureName getFeatureName()
    {
        // Returns FM, the same feature tag all four model classes in this package return.
        return FeatureName.FM;
    }

    /**
     * 构造函数。
     */ 
    public AlarmBaseMO()
    {
        // Leaves every local field null and neid at 0, to be filled through the setters.
        super();
    }
    
    public String getAlarmName()
    {
        return alarmName;
    }


    public void setAlarmName(String alarmName)
    {
        this.alarmName = alarmName;
    }


    public String getObjInstance()
    {
        return objInstance;
    }


    public void setObjInstance(String objInstance)
    {
        this.objInstance = objInstance;
    }


    public Integer getObjType()
    {
        return objType;
    }


    public void setObjType(Integer objType)
    {
        this.objType = objType;
    }


    public Integer getChassis()
    {
        return chassis;
    }


    public void setChassis(Integer chassis)
    {
        this.chassis = chassis;
    }


    public Integer getBoard()
    {
        return board;
    }


    public void setBoard(Integer board)
    {
        this.board = board;
    }


    public Integer getSubcard()
    {
        return subcard;
    }


    public void setSubcard(Integer subcard)
    {
        this.subcard = subcard;
    }


    public Integer getPort()
    {
        return port;
    }


    public void setPort(Integer port)
    {
        this.port = port;
    }

}
