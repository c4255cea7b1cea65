/*
 * Holds one event decoded from an SNMP trap, on top of the shared AEData fields. It is parsed like
 * an alarm but against the event OIDs, and it has no state or reason fields. parseEventTrap hands
 * each variable binding to parseEventTrapItem, which either fills an inherited field or forwards
 * the event serial number to TrapSNMgr. isSameParam compares the parameter lists of two events.
 */
package com.huawei.core.alarm.overqx.buffer.almbuffer;

import com.huawei.core.alarm.overqx.buffer.trapreceivebuffer.GeneralTrap;
import com.huawei.core.alarm.overqx.parser.hwitut.TrapOIDDefine;
import com.huawei.core.alarm.overqx.trapsnmgr.TrapSNMgr;

import java.util.Arrays;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.snmp4j.PDU;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.VariableBinding;

/**
 * <p>
 * 事件处理
 * </p>
 * 
 */
public class EventData extends AEData
{
    private static final Logger logger = LoggerFactory.getLogger(EventData.class);
    
    /**
     * 生成用于记录日志的事件描述字符串
     * 
     * @return 日志字符串
     */
    public String toString()
    {
        return String.format("SN:%d,EventID:%d,DevSN:%d,Level:%d,FDN:%s,Location:%s,Param:%s",
                getSendingSN(), getAEID(), getEqSerial(), getAELevel(), getAEFDN(), getAELocation(), getAEParam());
    }
    
    /**
     * 解析事件Trap
     * 
     * @param trap 事件Trap
     */
    public void parseEventTrap(GeneralTrap trap)
    {
        Vector<? extends VariableBinding> vbs = trap.getVariableBindings();
        for (VariableBinding vb : vbs)
        {
        	parseEventTrapItem(trap,vb);
        }
    }
    
    /**
     * 解析事件Trap内容项
     * 
     * @param trap 告警Trap
     * @param vb 告警Trap中的VariableBinding
     */
    private void parseEventTrapItem(GeneralTrap trap, VariableBinding vb)
    {
        // The first matching prefix wins, and bindings that match no event OID are skipped.
        OID oid = vb.getOid();
        //解析事件中的常用数据类型
        if (oid.startsWith(TrapOIDDefine.EVENT_CSN_OID))
        {
            this.setEqSerial(vb.getVariable().toInt());
        }
        else if (oid.startsWith(TrapOIDDefine.EVENT_ID_OID))
        {
            this.setAEID(vb.getVariable().toInt());
        }
        else if (oid.startsWith(TrapOIDDefine.EVENT_LEVEL_OID))
        {
            // The cast keeps only the low 8 bits of the level.
            this.setAELevel((byte)vb.getVariable().toInt());
        }        
        else if (oid.startsWith(TrapOIDDefine.EVENT_TIME_OID))
        {
            this.setAETime(getTrapTime(vb.getVariable()));
        }
        else if (oid.startsWith(TrapOIDDefine.EVENT_PARA_OID))
        {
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
        else if (oid.startsWith(TrapOIDDefine.EVENT_SERIAL_OID))
        {
            //只有Trap类型的PDU才更新事件流水号
            if (trap.getPdu().getType() == PDU.TRAP)
            {
                // The instance part after the serial type OID keys the last serial per NE.
                // getInstance returns null when the OID is too short.
                OID eventOID = 
                    GeneralTrap.getInstance(oid, TrapOIDDefine.EVENT_SERIAL_OID);
                TrapSNMgr.getInstance().updateLastEventSN(trap.getNeID(), eventOID, vb.getVariable().toInt());
            }
        }
    }
    
    public boolean isCriticalLevel()
    {       
        // Events never count as critical, whatever their level.
        return false;
    }

    public Object ConvertData()
    {
        // Returns this same object, not a copy.
        return this;
    }
    
    /**
     * 判断事件对象类参数是否一致
     * 
     * @param event 事件对象
     * @return true 一致 否则不一致
     */
    public boolean isSameParam(EventData event)
    {
    	// Passes the full index range. For three parameters it calls (0, 2), which compares
    	// getParam(1) through getParam(3).
    	return isSameParam(0, param.size()-1, event);
    }
    
    /**
     * 判断事件对象类参数是否一致
     * 
     * @param min 本对象参数最小索引（不包括）
     * @param max 本对象参数最大索引（包括）
     * @param event 事件对象
     * @return true 一致 否则不一致
     */
    public boolean isSameParam(int min, int max, EventData event)
    {
    	//长度不相等，肯定不同
    	if(param.size() != event.param.size())
    	{
    		// Checked first, so lists of different lengths return false before any element is
    		// read.
    		return false;
    	}
    	
    	//参数0为保留字
    	for(int i = min+1; i <= max+1; i++)
    	{
    		// Arrays.equals compares contents element by element, not references.
    		if(!Arrays.equals(getParam(i), event.getParam(i)))
    		{
    			return false;
    		}
    	}
    		
    	return true;
    }
}
