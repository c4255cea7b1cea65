/*
 * Converts an LMSP protection group model to and from its ASN structure. decode copies the group
 * identity from pgInfo and the protection settings from pgPara onto the model. encode builds new
 * base-info and parameter objects from the model and turns each member port's interface name into
 * shelf, slot, sub-slot and port numbers. It then places each port in the w1 or w2 list by its
 * protect type. Both directions return without changes when either argument is null.
 */
package com.huawei.trans.ptn.lmsp.translation.asn;

import com.huawei.network.qasn.m_q_nml_protect.QAsnLMSPBaseInfo;
import com.huawei.network.qasn.m_q_nml_protect.QAsnLMSPCPMapInfo;
import com.huawei.network.qasn.m_q_nml_protect.QAsnLMSPCPMapInfoList;
import com.huawei.network.qasn.m_q_nml_protect.QAsnLMSPInfo;
import com.huawei.network.qasn.m_q_nml_protect.QAsnLMSPPara;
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

public class AsnPTNLmspQAsnLMSPInfoTranslator extends
        AbstractAsnTranslator<QAsnLMSPInfo, LmspGroup>
{

    @Override
    public void decode(QAsnLMSPInfo asn, LmspGroup mo,
            IAsnTranslationContext ctx) throws VMFException
    {
        // A null on either side returns quietly: nothing is copied and no error is raised.
        if ((null == asn) || (null == mo))
        {
            return;
        }
        // 解析站点ID
        mo.setDevID(asn.pgInfo.neID);
        // pgInfo is read without a null check, so the ASN must carry it.
        mo.setGroupID(asn.pgInfo.pgNO);
        mo.setProtectType(asn.pgInfo.type);
        // pgPara is also read directly and must be non-null.
        mo.setSwitchMode(asn.pgPara.switchMode);
        mo.setWtrMode(asn.pgPara.revertive);
        mo.setWtrTime(asn.pgPara.wtrtime);
        mo.setSdEnableFlag(asn.pgPara.sdFlag);
        mo.setProtocolType(asn.pgPara.protocalType);
        mo.setSfsdPriFlag(asn.pgPara.poSDSFPriTag);
        mo.setSwitchModeFlag(asn.pgPara.poSwitchIndication);
        mo.setActiveFlag(asn.pgPara.poActivationState);
        return;
    }

    @Override
    public void encode(LmspGroup mo, QAsnLMSPInfo asn,
            IAsnTranslationContext ctx) throws VMFException
    {
        if ((null == asn) || (null == mo))
        {
            return;
        }
        // Fresh objects are filled and assigned at the end, so whatever asn held before is
        // replaced, not merged.
        QAsnLMSPBaseInfo baseInfo = new QAsnLMSPBaseInfo();
        QAsnLMSPPara detailInfo = new QAsnLMSPPara();

        baseInfo.neID = mo.getDevID();
        baseInfo.pgNO = mo.getGroupID();
        baseInfo.type = mo.getProtectType();
        // The serial number and level are fixed at zero; they are not taken from the model.
        baseInfo.serialNo = BigInteger.ZERO;
        baseInfo.level = 0;

        LmspPort lmspPortInfo = null;
        QAsnLMSPCPMapInfo cpMapInfo = null;
        // The port collection is iterated directly, so it must be non-null; when it is empty, no
        // port reaches w1 or w2.
        Collection<LmspPort> lmspPort = mo.getLmspPort();

        for (Iterator<LmspPort> lmspInfo = lmspPort.iterator(); lmspInfo
                .hasNext();)
        {
            lmspPortInfo = lmspInfo.next();
            cpMapInfo = new QAsnLMSPCPMapInfo();
            String portName = lmspPortInfo.getIfName();
            PortUniResIDParser portParser = new PortUniResIDParser();
            // The position parsed from the interface name supplies all four location fields of the
            // map entry.
            portParser.setPostion(FDNUtil.getPostionFromIfName(portName));
            cpMapInfo.shelfID = portParser.getFrameID();
            cpMapInfo.slotID = portParser.getSlotID();
            cpMapInfo.subCPID = portParser.getSubSlotID();
            cpMapInfo.portID = portParser.getPortID();
            // Protect type 0 sends the port to w1 and any other value sends it to w2; the protect
            // type must be non-null for intValue.
            if (lmspPortInfo.getProtectType().intValue() == 0)
            {
                baseInfo.w1.add(cpMapInfo);
                continue;
            }

            // w2 is created only on first use, so it stays null when every port has protect type
            // 0.
            if (null == baseInfo.w2)
            {
                baseInfo.w2 = new QAsnLMSPCPMapInfoList();
            }
            baseInfo.w2.add(cpMapInfo);

        }

        detailInfo.revertive = mo.getWtrMode();
        detailInfo.wtrtime = mo.getWtrTime();
        detailInfo.switchMode = mo.getSwitchMode();
        detailInfo.sdFlag = mo.getSdEnableFlag();
        detailInfo.protocalType = mo.getProtocolType();
        detailInfo.poSDSFPriTag = mo.getSfsdPriFlag();
        detailInfo.poSwitchIndication = mo.getSwitchModeFlag();
        detailInfo.poActivationState = mo.getActiveFlag();

        // The ASN is updated only after the port loop, so a failure while parsing a port leaves
        // asn as it was.
        asn.pgInfo = baseInfo;
        asn.pgPara = detailInfo;

    }

    /**
     * Reports the model type this translator handles.
     */
    @Override
    public Class<LmspGroup> getMoClass()
    {
        return LmspGroup.class;
    }

    /**
     * Reports the ASN type this translator handles.
     */
    @Override
    public Class<QAsnLMSPInfo> getAsnClass()
    {
        return QAsnLMSPInfo.class;
    }

}
