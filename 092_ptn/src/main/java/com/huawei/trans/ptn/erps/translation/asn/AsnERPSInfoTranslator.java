/*
 * Translates the full configuration of an ERPS ring between an Erps mo and a QAsnERPSInfo message.
 * encode stores the mo in the translation context and then fills the message. It replaces null mo
 * values with fixed defaults and converts interface names to port FDNs, MAC strings to bytes and
 * the virtual channel VLAN list to a bitmap string. decode rebuilds the mo from the message and
 * its nested erpsdetailInfo timers, then resolves port FDNs back to names. It finishes by tagging
 * the transaction with the NMLIP_ERPS task flag and recording the mo as created.
 */
package com.huawei.trans.ptn.erps.translation.asn;

import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSInfo;
import com.huawei.trans.ptn.erps.common.ErpsUniResIDParser;
import com.huawei.trans.ptn.erps.common.ErpsUtil;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.erps.model.Erps;
import com.huawei.vmf.common.tool.BitMapUtil;
import com.huawei.vmf.common.tool.MacAddressUtil;

public class AsnERPSInfoTranslator extends AbstractAsnTranslator<QAsnERPSInfo, Erps>
{

    /**
     * <br>功能简述: mo转asn
     */

    @Override
    public void encode(Erps mo, QAsnERPSInfo asn, IAsnTranslationContext context) throws VMFException
    {
        //入参校验
        if(null == asn || null == mo) {
            getLogger().error("encode asn or mo is null! ");
            return;
        }
        // The mo goes into the translation context under the Erps class name before any field
        // conversion runs.
        context.addProperty(Erps.class.getName(), mo);
        asn.neID = mo.getDevID();
        asn.slotID=00; //必选
        asn.erpsID=java.math.BigInteger.valueOf(mo.getRingID()); //必选
        asn.erpsKey = new ErpsUniResIDParser(mo.getDevID(),0,mo.getRingID()).getErpsQAsnUniResID();
        asn.eastPortIndex = ErpsUtil.getPortFdnFromMo(mo.getDevID(),mo.getEastIfName());
        asn.westPortIndex = ErpsUtil.getPortFdnFromMo(mo.getDevID(),mo.getWestIfName());
        asn.rplPort = ErpsUtil.getPortFdnFromMo(mo.getDevID(),mo.getRplIfName()); //必选
        // Null mo values get defaults: RPL node flag 1 and control VLAN 0. For example, a mo with
        // a null role and VLAN 100 is sent as flag 1 and VLAN 100.
        if(null != mo.getPortRole()) {
            asn.rplNodeFlag = java.math.BigInteger.valueOf(mo.getPortRole());
        } else {
            asn.rplNodeFlag = java.math.BigInteger.valueOf(1L); //必选
        }
        if(null != mo.getControlVlanID()) {
            asn.controlVlan = java.math.BigInteger.valueOf(mo.getControlVlanID());
        } else {
            asn.controlVlan = java.math.BigInteger.valueOf(0);
        }
        if(null != mo.getDestMac()) {
            asn.destinationNode = mo.getDestMac().getBytes(); //必选
        } else {
            asn.destinationNode = "".getBytes(); //必选
        }
        if(null != mo.getCurNodeMac()) {
            asn.currentNode = mo.getCurNodeMac().getBytes();
        } else {
            asn.currentNode = "".getBytes(); //必选
        }
        asn.revertiveMode = java.math.BigInteger.valueOf(mo.getIsRevertiveEnable()); //必选
        // A null version is sent as compatible version 2, and a null virtual channel flag is sent
        // as 1.
        if(null != mo.getVersion()) {
            asn.compatibleVersion = java.math.BigInteger.valueOf(mo.getVersion());
        } else {
            asn.compatibleVersion = java.math.BigInteger.valueOf(2L); //必选
        }
        if(null != mo.getIsVirtualChannelEnable()) {
            asn.virChannelSatus = java.math.BigInteger.valueOf(mo.getIsVirtualChannelEnable());
        } else {
            asn.virChannelSatus = java.math.BigInteger.valueOf(1L); //必选
        }
        if(null != mo.getVirtChanlVlans()) {
            // BitMapUtil turns the VLAN list into a bitmap string, which is sent as that string's
            // bytes. A null list becomes a zero-length array.
            asn.virChannelVlans = BitMapUtil.convertToNmsValue(mo.getVirtChanlVlans(),4096).getBytes();
        } else {
            asn.virChannelVlans = "".getBytes(); //必选
        }
        // Without a main ring, the major ring ID is 0 and the key comes from getDefaultUniResID
        // for the device, so both major fields are set in either branch.
        if(mo.getMainRingId()!=null){
            asn.majorERPSRingID = java.math.BigInteger.valueOf(mo.getMainRingId());
            asn.majorERPSKey = new ErpsUniResIDParser(mo.getDevID(),0,mo.getMainRingId()).getErpsQAsnUniResID();
        } else {
            asn.majorERPSRingID = java.math.BigInteger.valueOf(0); //必选
            asn.majorERPSKey = ErpsUniResIDParser.getDefaultUniResID(mo.getDevID());
        }
        // Ethernet type and loop detection are copied only when present. When they are null, the
        // message fields keep whatever value they already had.
        if(null !=mo.getEthType()){
            asn.poEthType = mo.getEthType();
        }
        if(null !=mo.getLoopDetect()){
            asn.poLoopDetect = mo.getLoopDetect();
        }
    }

    /**
     * <br>功能简述: asn转mo
     */

    @Override
    public void decode(QAsnERPSInfo asn, Erps mo, IAsnTranslationContext context) throws VMFException
    {
        //入参校验
        if(null == asn || null == mo) {
            getLogger().error("decode asn or mo is null! ");
            return;
        }
        mo.setDevID(asn.neID);

        // 逻辑索引时,erpsid的值为0,需要在此处填充
        if (asn.erpsID.intValue() == 0) {
            // ErpsUtil.getERPSID supplies a ring number for the device. For example, erpsID 0 on
            // device 7 takes whatever getERPSID(7) returns, while erpsID 12 is used as is.
            mo.setRingID(ErpsUtil.getERPSID(asn.neID));
        } else {
            mo.setRingID(asn.erpsID.intValue());
        }
        mo.setControlVlanID(asn.controlVlan.intValue());
        mo.setEastIfName(ErpsUtil.getPortNameByFdnFromMo(asn.neID,new String(asn.eastPortIndex.strFDN)));
        mo.setWestIfName(ErpsUtil.getPortNameByFdnFromMo(asn.neID,new String(asn.westPortIndex.strFDN)));
        mo.setRplIfName(ErpsUtil.getPortNameByFdnFromMo(asn.neID,new String(asn.rplPort.strFDN)));
        mo.setIsRevertiveEnable(asn.revertiveMode.intValue());
        // A revertive mode of -1 is stored as 1, and other values, including 0, are kept.
        if (mo.getIsRevertiveEnable().intValue() == -1){
            mo.setIsRevertiveEnable(1);
        }
        mo.setPortRole(asn.rplNodeFlag.intValue());
        mo.setDestMac(MacAddressUtil.convertToNeMac(new String(asn.destinationNode)));
        mo.setLoopDetect(asn.poLoopDetect);
        // Timers, interval and MEL come from the nested erpsdetailInfo, not from top-level fields.
        mo.setHoldoffTimer(asn.erpsdetailInfo.holdOffTime.intValue());
        mo.setGuardTimer(asn.erpsdetailInfo.guardTime.intValue());
        // A WTR time of 0 leaves the mo's WTR timer unchanged, and any nonzero value, negative
        // included, is copied.
        if (0!=asn.erpsdetailInfo.wrtTime.intValue()){
            mo.setWtrTimer(asn.erpsdetailInfo.wrtTime.intValue());
        }

        mo.setIntervals(asn.erpsdetailInfo.packetTranInterval.intValue());
        mo.setRapsMel(asn.erpsdetailInfo.entityLevel.intValue());

        Context ctx = context.getTransactionContext();
        ctx.setTaskFlag("NMLIP_ERPS");
        IMOChangeRecord<Erps> erpsRecord = ctx.addChangeRecord(Erps.class); // 记录属性变更
        erpsRecord.addCreate(mo);
    }

    public Class<QAsnERPSInfo> getAsnClass() {
        return QAsnERPSInfo.class;
    }

    public Class<Erps> getMoClass() {
        return Erps.class;
    }
}
