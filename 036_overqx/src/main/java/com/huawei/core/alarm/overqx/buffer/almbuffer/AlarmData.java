/*
 * Holds one alarm decoded from an SNMP trap, on top of the shared AEData fields. parseAlarmTrap
 * walks the trap's variable bindings. For each one, parseAlarmTrapItem matches the OID prefix
 * against the alarm OIDs and stores the value either in an inherited field (device serial, ID,
 * level, time, parameters) or in one of this class's own fields. A serial-number binding is not
 * stored here; it goes to the shared TrapSNMgr, keyed by NE ID. After parsing, isAlarmBegin and
 * isCriticalLevel classify the alarm, and toString formats it for logs.
 */
package com.huawei.core.alarm.overqx.buffer.almbuffer;

import com.huawei.core.alarm.overqx.buffer.trapreceivebuffer.GeneralTrap;
import com.huawei.core.alarm.overqx.constant.AlarmLevel;
import com.huawei.core.alarm.overqx.parser.hwitut.TrapOIDDefine;
import com.huawei.core.alarm.overqx.trapsnmgr.TrapSNMgr;

import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.snmp4j.PDU;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.VariableBinding;

/**
 *
 * 告警信息类，存储解析后的告警信息 
 *
 */
public class AlarmData  extends AEData
{
    /**
     * 存储的对象类型
     */
    private int objectType;
    
    /**
     * 存储的对象功能块类型
     */
    private int fbType;
    
    /**
     * 告警状态 0：告警首发 1:更新 2:清除
     */
    private byte alarmState;
    
    /**
     * 告警产生原因
     */
    private int alarmReason;
    
    /**
     * 告警清除原因
     */
    private int alarmClrReason;
    
    /**
     * 告警关联类型
     */
    private int alarmCorrelationType;
    
    /**
     * 根因告警流水号
     */
    private int correlationRootSN;
    
    /**
     * 是否和Payload相关
     */
    private boolean effectPayload;
    
    /**
     * 告警方向
     */
    private int alarmDirection;
    
    /**
     * 特殊告警状态:
     *     0：默认
     *     1：添加
     *     2：更新
     */
    private int specialAlarmStatus;
    
    /**
     * Shared by all instances; reports parameter bindings whose value is not an OctetString.
     */
    private static final Logger logger = LoggerFactory.getLogger(AlarmData.class);

    /**
     * 判断是否是开始告警
     * 
     * @return true 告警开始 false 告警结束
     */
    public boolean isAlarmBegin()
    {
        // Only state 2 (clear) counts as an end. States 0 and 1, and any other value, count as a
        // begin, so an update keeps the alarm active.
        return alarmState != 2;
    }

    /**
     * 生成用于记录日志的告警描述字符串
     * 
     * @return 日志字符串
     */
    public String toString()
    {
        // FDN, location and parameters come from the AEData getters and are printed with %s, so a
        // null value shows as the text null.
        return String.format("SN:%d,AlarmID:%d,ObjType:%d,FbType:%d,DevSN:%d,Level:%d,FDN:%s,Location:%s,Param:%s",
                getSendingSN(), getAEID(), objectType, fbType, getEqSerial(), getAELevel(), getAEFDN(), getAELocation(), getAEParam());
    }
    
    
    
    /**
     * Meets the IAEData critical-level check by delegating to isAlarmCriticalLevel.
     */
    public boolean isCriticalLevel()
    {
        return isAlarmCriticalLevel();
    }
    
    /**
     * 判断活动是否是紧急等级
     * 
     * @return 状态
     */
    public boolean isAlarmCriticalLevel()
    {
        // Compares the stored byte level with the position of Critical in AlarmLevel, so
        // reordering that enum changes which levels count as critical.
        return this.getAELevel() == AlarmLevel.Critical.ordinal();
    }

    /**
     * 解析告警Trap
     * 
     * @param trap 告警Trap
     */
    public void parseAlarmTrap(GeneralTrap trap)
    {
        // Bindings are handled in PDU order, so if one OID appears twice, the later value
        // overwrites the earlier one.
        Vector<? extends VariableBinding> vbs = trap.getVariableBindings();
        for (VariableBinding vb : vbs)
        {
        	parseAlarmTrapItem(trap,vb);
        }
    }
    
    /**
     * 解析告警Trap内容项
     * 
     * @param trap 告警Trap
     * @param vb 告警Trap中的VariableBinding
     */
    private void parseAlarmTrapItem(GeneralTrap trap, VariableBinding vb)
    {
        // Matching is by prefix, so an OID with instance suffixes still matches its type OID. The
        // first matching branch wins, and a binding that matches none is ignored.
        OID oid = vb.getOid();
        //解析告警中的常用数据类型
        if (oid.startsWith(TrapOIDDefine.ALARM_CSN_OID))
        {
            this.setEqSerial(vb.getVariable().toInt());
        }
        else if (oid.startsWith(TrapOIDDefine.ALARM_ID_OID))
        {
            this.setAEID(vb.getVariable().toInt());
        }
        else if (oid.startsWith(TrapOIDDefine.ALARM_STATE_OID))
        {
            // The narrowing cast keeps only the low 8 bits, e.g. 258 becomes 2, which isAlarmBegin
            // then reads as a clear.
            this.setAlarmState((byte)vb.getVariable().toInt());
        }        
        else if (oid.startsWith(TrapOIDDefine.ALARM_LEVEL_OID))
        {
            // Same 8-bit truncation as the state; a value above 127 turns negative, e.g. 200
            // becomes -56.
            this.setAELevel((byte)vb.getVariable().toInt());
        }        
        else if (oid.startsWith(TrapOIDDefine.ALARM_REASONCODE_OID))
        {
            this.setAlarmReason(vb.getVariable().toInt());
        }
        else if (oid.startsWith(TrapOIDDefine.ALARM_TIME_OID))
        {
            this.setAETime(getTrapTime(vb.getVariable()));
        }
        else if (oid.startsWith(TrapOIDDefine.ALARM_ClearREASON_OID))
        {
            this.setAlarmClrReason(vb.getVariable().toInt());
        }
        else if (oid.startsWith(TrapOIDDefine.ALARM_COOR_TYPE_OID))
        {
            this.setAlarmCorrelationType(vb.getVariable().toInt());
        }
        else if (oid.startsWith(TrapOIDDefine.ALARM_COOR_SEQ_OID))
        {
            this.setCorrelationRootSN(vb.getVariable().toInt());
        }
        else if (oid.startsWith(TrapOIDDefine.ALARM_PARA_OID))
        {
        	// Only an OctetString yields raw bytes for setParam. Any other type is logged, and the
        	// parameters stay as they were.
        	if(vb.getVariable() instanceof OctetString)
        	{
        		this.setParam(((OctetString)vb.getVariable()).getValue());
        	}
        	else
        	{
        		logger.error(String.format("The value type is not OctetString for param: %s",
        				vb.getClass().getName()));
        	}
        	
        }
        else if (oid.startsWith(TrapOIDDefine.ALARM_OBJECT_OID))
        {
            this.setObjectType(vb.getVariable().toInt());
        }
        else if (oid.startsWith(TrapOIDDefine.ALARM_SERIAL_OID))
        {
            //只有Trap类型的PDU才更新告警流水号
            if (trap.getPdu().getType() == PDU.TRAP)
            {
                // getInstance cuts off the instance part after the serial type OID, so the manager
                // keys the last serial by NE and instance. getInstance returns null when the OID
                // is too short.
                OID alarmOID = 
                    GeneralTrap.getInstance(oid, TrapOIDDefine.ALARM_SERIAL_OID);
                TrapSNMgr.getInstance().updateLastAlarmSN(trap.getNeID(), alarmOID, vb.getVariable().toInt());
            }
        }
    }

    @Override
    public Object ConvertData()
    {
        // Returns this same object, not a copy, so changes made by the receiver show up here.
        return this;
    }

    public int getObjectType()
    {
        return objectType;
    }

    /**
     * parseAlarmTrap never sets fbType; it stays 0 unless setFbType is called.
     */
    public int getFbType()
    {
        return fbType;
    }

    public byte getAlarmState()
    {
        return alarmState;
    }

    public int getAlarmReason()
    {
        return alarmReason;
    }

    public int getAlarmClrReason()
    {
        return alarmClrReason;
    }

    public int getAlarmCorrelationType()
    {
        return alarmCorrelationType;
    }

    public int getCorrelationRootSN()
    {
        return correlationRootSN;
    }

    /**
     * Like alarmDirection and specialAlarmStatus, this is not filled by parsing and keeps its
     * default until its setter runs.
     */
    public boolean isEffectPayload()
    {
        return effectPayload;
    }

    public int getAlarmDirection()
    {
        return alarmDirection;
    }

    public int getSpecialAlarmStatus()
    {
        return specialAlarmStatus;
    }

    public void setObjectType(int objectType)
    {
        this.objectType = objectType;
    }

    public void setFbType(int fbType)
    {
        this.fbType = fbType;
    }

    /**
     * No range check: values outside 0 to 2 are stored as given, and isAlarmBegin treats them as a
     * begin.
     */
    public void setAlarmState(byte alarmState)
    {
        this.alarmState = alarmState;
    }

    public void setAlarmReason(int alarmReason)
    {
        this.alarmReason = alarmReason;
    }

    public void setAlarmClrReason(int alarmClrReason)
    {
        this.alarmClrReason = alarmClrReason;
    }

    public void setAlarmCorrelationType(int alarmCorrelationType)
    {
        this.alarmCorrelationType = alarmCorrelationType;
    }

    public void setCorrelationRootSN(int correlationRootSN)
    {
        this.correlationRootSN = correlationRootSN;
    }

    public void setEffectPayload(boolean effectPayload)
    {
        this.effectPayload = effectPayload;
    }

    public void setAlarmDirection(int alarmDirection)
    {
        this.alarmDirection = alarmDirection;
    }

    public void setSpecialAlarmStatus(int specialAlarmStatus)
    {
        this.specialAlarmStatus = specialAlarmStatus;
    }
 
    
}
