/*
 * Converts the timer, state and port status details of one ERPS ring between an Erps mo and a
 * QAsnERPSDetail message. encode writes the device, slot 0, the ring number and the ring key, then
 * converts each numeric mo field to BigInteger through ErpsUtil.genBigInteger. decode reads back
 * the device, the ring number taken from the key's FDN, and the timers, interval and level. The
 * switch request, status and port forwarding fields go only from mo to message. Null arguments are
 * logged and ignored.
 */
package com.huawei.trans.ptn.erps.translation.asn;

import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSDetail;
import com.huawei.trans.ptn.erps.common.ErpsUniResIDParser;
import com.huawei.trans.ptn.erps.common.ErpsUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.erps.model.Erps;

public class AsnERPSDetailTranslator extends AbstractAsnTranslator<QAsnERPSDetail, Erps>
{

    /**
     * <br>功能简述: mo转asn
     */

    @Override
    public void encode(Erps mo, QAsnERPSDetail asn, IAsnTranslationContext context) throws com.huawei.vmf.adapter.common.exception.VMFException
    {
        //入参校验
        if(null == asn || null == mo) {
            getLogger().error("encode asn or mo is null! ");
            return;
        }
        asn.neID = mo.getDevID();
        // 00 is an octal literal equal to 0, matching the 0 passed to ErpsUniResIDParser below.
        asn.slotID=00; //必选
        asn.erpsID=ErpsUtil.genBigInteger(mo.getRingID());
        asn.erpsKey = new ErpsUniResIDParser(mo.getDevID(),0,mo.getRingID()).getErpsQAsnUniResID();
        asn.holdOffTime=ErpsUtil.genBigInteger(mo.getHoldoffTimer());
        asn.wrtTime = ErpsUtil.genBigInteger(mo.getWtrTimer());
        asn.guardTime = ErpsUtil.genBigInteger(mo.getGuardTimer());
        asn.packetTranInterval = ErpsUtil.genBigInteger(mo.getIntervals());
        asn.entityLevel = ErpsUtil.genBigInteger(mo.getRapsMel());
        asn.lastSwitchRequest = ErpsUtil.genBigInteger(mo.getLastSwitchRequest());
        asn.rbStatus = ErpsUtil.genBigInteger(mo.getRbState());
        asn.dnfStatus = ErpsUtil.genBigInteger(mo.getDnfState());
        asn.stateMachineStatus = ErpsUtil.genBigInteger(mo.getRunningMachineState());
        // A null source MAC is written as a zero-length byte array rather than null.
        if(null != mo.getMessageSourceMac()) {
            asn.nodeCarryPackCurr = mo.getMessageSourceMac().getBytes();
        } else {
            asn.nodeCarryPackCurr = "".getBytes();
        }
        asn.eastPortStatus = ErpsUtil.genBigInteger(mo.getEastPortFwdStatus());
        asn.westPortStatus = ErpsUtil.genBigInteger(mo.getWestPortFwdStatus());
    }

    /**
     * <br>功能简述: asn转mo
     */

    @Override
    public void decode(QAsnERPSDetail asn, Erps mo, IAsnTranslationContext context) throws com.huawei.vmf.adapter.common.exception.VMFException
    {
        //入参校验
        if(null == asn || null == mo) {
            getLogger().error("decode asn or mo is null! ");
            return;
        }
        mo.setDevID(asn.neID);
        // The ring ID comes from deserializing the key's FDN string into a fresh parser. As a
        // result, a message whose erpsID differs from its key still yields the key's ring.
        ErpsUniResIDParser erps = new ErpsUniResIDParser();
        erps.deserialize(new String(asn.erpsKey.strFDN));
        mo.setRingID(erps.getRingId());
        mo.setHoldoffTimer(asn.holdOffTime.intValue());
        mo.setWtrTimer(asn.wrtTime.intValue());
        mo.setGuardTimer(asn.guardTime.intValue());
        mo.setIntervals(asn.packetTranInterval.intValue());
        mo.setRapsMel(asn.entityLevel.intValue());
    }

    public Class<QAsnERPSDetail> getAsnClass() {
        return QAsnERPSDetail.class;
    }

    public Class<Erps> getMoClass() {
        return Erps.class;
    }
}
