/*
 * Singleton that picks a trap parser creator by the trap's notify OID. getAlarmParserCreator logs
 * and returns null when the PDU or the notify OID is missing. When no creator is registered for
 * the OID, it first passes any event serial numbers in the trap to TrapSNMgr, then logs and
 * returns null.
 */
package com.huawei.core.alarm.overqx.parser.parsermgr;

import com.huawei.core.alarm.overqx.buffer.trapreceivebuffer.GeneralTrap;
import com.huawei.core.alarm.overqx.parser.ITrapParserCreator;
import com.huawei.core.alarm.overqx.parser.hwitut.TrapOIDDefine;
import com.huawei.core.alarm.overqx.trapsnmgr.TrapSNMgr;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.snmp4j.PDU;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.VariableBinding;

public class TrapParserMgr
{
	private static final Logger logger = LoggerFactory.getLogger(TrapParserMgr.class);
	
    Map<OID, ITrapParserCreator> parserCreatorMap = new HashMap<OID, ITrapParserCreator>();

    private static final TrapParserMgr INSTANCE = new TrapParserMgr();

    private TrapParserMgr()
    {
    }

    public static TrapParserMgr getInstance()
    {
        return INSTANCE;
    }

    /**
     * 注册Trap解析类产生器
     * 
     * @param enterprise
     *            指定企业编码的解析类产生器
     * @param parserCreator
     *            解析类产生类
     */
    public void registerTrapParserCreator(OID enterprise,
            ITrapParserCreator parserCreator)
    {
        // A second registration for an equal OID silently replaces the first creator.
        parserCreatorMap.put(enterprise, parserCreator);
    }

    /**
     * 
     * 解析类产生器
     * 
     * @param trap
     *            输入trap消息
     * @return <li>trap对应解析器的产生类 <li>null:trap无效或解析器的产生类没注册<br>
     */
    public ITrapParserCreator getAlarmParserCreator(GeneralTrap trap)
    {
        if (null == trap.getPdu())
        {
            logger.error("Invalid trap format, PDU is null.");
            return null;
        }

        OID enterprise = trap.getNotifyID();
        if (null == enterprise)
        {
            logger.error("Invalid trap format, not found enterprise OID");
            return null;
        }

        // Lookup uses OID value equality, so a different OID object with the same arcs finds the
        // creator.
        ITrapParserCreator creator = parserCreatorMap.get(enterprise);
        if (null != creator)
        {
            return creator;
        }

        // Even an unsupported trap updates the per-NE last event serial number before null is
        // returned.
        updateTrapSyncInfo(trap);
        logger.error(String.format("The trap of (%s) not support.", enterprise.toString()));
        
        return null;
    }
    
    private void updateTrapSyncInfo(GeneralTrap trap)
	{
		// Only PDUs of type PDU.TRAP are scanned; other types, such as PDU.V1TRAP, leave TrapSNMgr
		// untouched.
		if(trap.getPdu().getType() == PDU.TRAP)
		{
			//遍历报文，提取告警序列号。
			Vector<? extends VariableBinding> vbs = trap.getVariableBindings();
			for(VariableBinding vb : vbs)
			{
				OID oid = vb.getOid();
				// For each binding under EVENT_SERIAL_OID, the OID and that prefix go to
				// GeneralTrap.getInstance, and the binding's integer value becomes the serial
				// number recorded for the trap's NE.
				if(oid.startsWith(TrapOIDDefine.EVENT_SERIAL_OID))
				{
					TrapSNMgr.getInstance().updateLastEventSN(trap.getNeID(), (GeneralTrap.getInstance(oid, TrapOIDDefine.EVENT_SERIAL_OID)), vb.getVariable().toInt());
				}
			}
			
		}
	}

    /**
     * 去除Trap解析类产生器
     * 
     * @param enterprise
     *            指定企业编码的解析类产生器
     */
    public void unregisterTrapParserCreator(OID enterprise)
    {
        parserCreatorMap.remove(enterprise);
    }
}
