/*
 * Processes a batch of general traps to track event serial numbers. For each trap whose element's
 * flow control still allows processing, it scans SNMP TRAP PDUs for variable bindings under the
 * event-serial OID. It hands each such binding's integer value to the TrapSNMgr singleton, keyed
 * by element ID and the value GeneralTrap.getInstance derives from the OID. Flow control is
 * checked again at parse time, so a trap accepted at reception can still be skipped here. Other
 * PDU types and other bindings are ignored.
 */
package com.huawei.core.alarm.overqx.parser.generaltrap;

import com.huawei.core.alarm.overqx.buffer.trapreceivebuffer.GeneralTrap;
import com.huawei.core.alarm.overqx.flowcontrol.FlowControlMgr;
import com.huawei.core.alarm.overqx.flowcontrol.IFlowControl;
import com.huawei.core.alarm.overqx.parser.abstractparser.AbstractTrapParser;
import com.huawei.core.alarm.overqx.parser.hwitut.TrapOIDDefine;
import com.huawei.core.alarm.overqx.trapsnmgr.TrapSNMgr;

import java.util.List;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.snmp4j.PDU;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.VariableBinding;

/**
 * 
 * 处理通用trap，如果是其中有事件流水号变化，更新缓存中的最新变更流水号
 *
 */
public class GeneralTrapParser extends AbstractTrapParser
{

    public GeneralTrapParser(List<GeneralTrap> trapList)
    {
        super(trapList);
    }

    /*
     * (non-Javadoc)
     * @see com.huawei.core.alarm.overqx.parser.abstractparser.AbstractTrapParser#handleTrap()
     */
    @Override
    public void handleTrap()
    {
        for (GeneralTrap trap : trapList)
        {
            IFlowControl flowcontrol = FlowControlMgr.getInstance().getFlowControl(trap.getNeID());
            // A null flow control lets the trap through; a rejecting one skips only this trap, and
            // the loop continues with the rest of the batch.
            if (flowcontrol != null && !flowcontrol.isNeedProcessPDU())
            {
                logger.warn(String.format("The trap of %d need discard for %s", trap.getNeID(), flowcontrol.getClass().getName()));
                continue;
            }
            parseTrap(trap);
        }
    }
    
    private void parseTrap(GeneralTrap trap)
    {
        // Only the snmp4j PDU.TRAP type is examined; any other PDU type, such as PDU.INFORM,
        // contributes nothing.
        if (trap.getPdu().getType() == PDU.TRAP)
        {
            Vector<? extends VariableBinding> vbs = trap.getVariableBindings();
            for (VariableBinding vb : vbs)
            {
                OID oid = vb.getOid();
                // startsWith matches the serial OID itself and any OID below it, so a single trap
                // can update the serial several times, once per matching binding, in binding
                // order.
                if (oid.startsWith(TrapOIDDefine.EVENT_SERIAL_OID))
                {
                    TrapSNMgr.getInstance().updateLastEventSN(trap.getNeID(), GeneralTrap.getInstance(oid, TrapOIDDefine.EVENT_SERIAL_OID), vb.getVariable().toInt());
                }
            }
        }
    }
    
    private static final Logger logger = LoggerFactory.getLogger(GeneralTrapParser.class);
    
   
}
