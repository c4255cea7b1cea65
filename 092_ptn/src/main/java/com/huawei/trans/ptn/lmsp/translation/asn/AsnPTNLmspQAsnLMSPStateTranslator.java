/*
 * Builds the ASN switch-state record of an LMSP protection group from the group and its member
 * ports. encode sets the serial number and protocol state, then adds one switch-state entry per
 * port. Each entry carries the port's protect type, switch state and far/near indication, plus
 * slot and port numbers parsed from its interface name. decode returns without touching the model.
 * The devId field appears only in decode's early check and in encode's null-input log.
 */
package com.huawei.trans.ptn.lmsp.translation.asn;

import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_nml_protect.QAsnLMSPState;
import com.huawei.network.qasn.m_q_nml_protect.QAsnLMSPSwichStateInfo;
import com.huawei.network.qasn.m_q_nml_protect.QAsnLMSPSwichStateInfoList;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.FDNUtil;
import com.huawei.vmf.adapter.common.fdn.PortUniResIDParser;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ptnlmsp.model.LmspGroup;
import com.huawei.vmf.adapter.fservice.ptnlmsp.model.LmspPort;

import java.math.BigInteger;
import java.util.Collection;
import java.util.Iterator;

public class AsnPTNLmspQAsnLMSPStateTranslator extends
        AbstractAsnTranslator<QAsnLMSPState, LmspGroup>
{
    /**
     * Starts at 0; decode returns early while it is 0.
     */
    private int devId = 0;

    @Override
    public void decode(QAsnLMSPState qAsn, LmspGroup mo,
            IAsnTranslationContext ctx) throws VMFException
    {
        if ((null == qAsn) || (null == mo))
        {
            return;
        }
        if (0 == devId)
        {
            return;
        }

        return;

    }

    @Override
    public void encode(LmspGroup mo, QAsnLMSPState qAsn,
            IAsnTranslationContext ctx) throws VMFException
    {
        // A null here is logged together with devId before returning.
        if ((null == qAsn) || (null == mo))
        {
            getLogger().error(
                    "encode asn or mo is null! neid is:" + this.devId);
            return;
        }
        // The serial number passes through intValue, so it must be non-null and is carried at int
        // size.
        qAsn.serialNo = BigInteger.valueOf(mo.getSerialNo().intValue());
        qAsn.protocolState = mo.getProtocolState();
        // New lists replace any earlier contents, and channelState is left empty.
        qAsn.channelState = new QAsnTinyIntList();
        qAsn.swichStateInfoList = new QAsnLMSPSwichStateInfoList();

        QAsnLMSPSwichStateInfo swichStateInfo = null;
        LmspPort lmspPortInfo = null; // mo的group节点下面的分port

        Collection<LmspPort> lmspPorts = mo.getLmspPort();

        for (Iterator<LmspPort> lmspInfo = lmspPorts.iterator(); lmspInfo
                .hasNext();)
        {
            swichStateInfo = new QAsnLMSPSwichStateInfo();

            lmspPortInfo = lmspInfo.next();
            swichStateInfo.protectedUnit = lmspPortInfo.getProtectType();
            // Every entry takes the group's protocol state as its switch request, and a nonzero
            // request is written back to the record's protocol state.
            swichStateInfo.switchReq = mo.getProtocolState();
            if (0 != swichStateInfo.switchReq)
            {
                qAsn.protocolState = swichStateInfo.switchReq;
            }
            // reason and swOldState are set to 0 rather than read from the port.
            swichStateInfo.reason = 0;
            swichStateInfo.switchState = lmspPortInfo.getSwitchState();
            swichStateInfo.farnear = lmspPortInfo.getLrIndi();
            swichStateInfo.swOldState = 0;
            String portName = lmspPortInfo.getIfName();
            PortUniResIDParser portUniParser = new PortUniResIDParser();
            // Only the slot and port numbers of the parsed position are kept in state entries.
            portUniParser.setPostion(FDNUtil.getPostionFromIfName(portName));
            swichStateInfo.slotId = portUniParser.getSlotID();
            swichStateInfo.portId = portUniParser.getPortID();
            // Entries follow the port collection's iteration order; an empty collection yields an
            // empty list.
            qAsn.swichStateInfoList.add(swichStateInfo);
        }

    }

    @Override
    public Class<LmspGroup> getMoClass()
    {
        return LmspGroup.class;
    }

    @Override
    public Class<QAsnLMSPState> getAsnClass()
    {
        return QAsnLMSPState.class;
    }

}
