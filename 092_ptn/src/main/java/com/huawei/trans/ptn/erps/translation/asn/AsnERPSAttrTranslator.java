/*
 * Copies ERPS ring attributes between the Erps model object and the QAsnERPSAttr message in both
 * directions. encode fills the message from the mo, turning interface names into port FDN indexes
 * through ErpsUtil and writing MAC strings as bytes. decode does the reverse, resolving port FDNs
 * back to interface names, and then registers the filled mo as a created object in the
 * transaction's change record. Both methods log an error and return without writing anything when
 * either argument is null. getAsnClass and getMoClass report the pair of types this translator
 * handles.
 */
package com.huawei.trans.ptn.erps.translation.asn;

import com.huawei.network.qasn.m_q_ip_nativeethsrv_model.QAsnERPSAttr;
import com.huawei.trans.ptn.erps.common.ErpsUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.erps.model.Erps;
import com.huawei.vmf.common.tool.MacAddressUtil;

public class AsnERPSAttrTranslator extends AbstractAsnTranslator<QAsnERPSAttr, Erps>
{

    /**
     * <br>功能简述: mo转asn
     */

    @Override
    public void encode(Erps mo, QAsnERPSAttr asn, IAsnTranslationContext context) throws com.huawei.vmf.adapter.common.exception.VMFException
    {
        //入参校验
        if(null == asn || null == mo) {
            getLogger().error("encode asn or mo is null! ");
            return;
        }
        // The mo is stored in the translation context under the Erps class name before any field
        // is written, so it is already there even if a later conversion throws.
        context.addProperty(Erps.class.getName(), mo);
        asn.neID = mo.getDevID();
        asn.iERPSID = mo.getRingID();
        asn.eastPortIndex = ErpsUtil.getPortFdnFromMo(mo.getDevID(),mo.getEastIfName());
        asn.westPortIndex = ErpsUtil.getPortFdnFromMo(mo.getDevID(),mo.getWestIfName());
        asn.poRPLPortIndex = ErpsUtil.getPortFdnFromMo(mo.getDevID(),mo.getRplIfName());
        // A null port role is sent as 1, so a mo without a role is encoded with RPL owner flag 1.
        if(null != mo.getPortRole()) {
            asn.iIsRPLOwner = mo.getPortRole();
        } else {
            asn.iIsRPLOwner = 1;
        }
        asn.iCtrlVlan = mo.getControlVlanID();
        // Null MAC strings become zero-length byte arrays, so the message never carries a null MAC
        // field.
        if(null != mo.getDestMac()) {
            asn.poDesNodeMacAddr = mo.getDestMac().getBytes();
        } else {
            asn.poDesNodeMacAddr = "".getBytes();
        }
        if(null != mo.getCurNodeMac()) {
            asn.poCurNodeMacAddr = mo.getCurNodeMac().getBytes();
        } else {
            asn.poCurNodeMacAddr = "".getBytes();
        }
        asn.poRevertive = mo.getIsRevertiveEnable();
    }

    /**
     * <br>功能简述: asn转mo
     */

    @Override
    public void decode(QAsnERPSAttr asn, Erps mo, IAsnTranslationContext context) throws com.huawei.vmf.adapter.common.exception.VMFException
    {
        //入参校验
        if(null == asn || null == mo) {
            getLogger().error("decode asn or mo is null! ");
            return;
        }
        mo.setDevID(asn.neID);
        mo.setRingID(asn.iERPSID);
        mo.setControlVlanID(asn.iCtrlVlan);
        mo.setEastIfName(ErpsUtil.getPortNameByFdnFromMo(asn.neID,new String(asn.eastPortIndex.strFDN)));
        mo.setWestIfName(ErpsUtil.getPortNameByFdnFromMo(asn.neID,new String(asn.westPortIndex.strFDN)));
        mo.setRplIfName(ErpsUtil.getPortNameByFdnFromMo(asn.neID,new String(asn.poRPLPortIndex.strFDN)));
        // Revertive mode is taken from poRevertive; an absent value or -1 is stored as 1.
        mo.setIsRevertiveEnable((null == asn.poRevertive || -1 == asn.poRevertive) ? 1 : asn.poRevertive);
        mo.setPortRole(asn.iIsRPLOwner);
        if(null != asn.poDesNodeMacAddr) {
            mo.setDestMac(MacAddressUtil.convertToNeMac(new String(asn.poDesNodeMacAddr)));
        }
        mo.setHoldoffTimer(asn.iHoldOffTime);
        mo.setGuardTimer(asn.iGuardTime);
        // A WTR time of 0 or less leaves the mo's WTR timer as it was. For example, 5 sets the
        // timer to 5, while 0 changes nothing.
        if (0<asn.poWtrTime.intValue()){
                mo.setWtrTimer(asn.poWtrTime.intValue());
        }

        mo.setIntervals(asn.iPktTrsInterval);
        mo.setRapsMel(asn.iEntityLevel);

        // The decoded mo is recorded as a create in the Erps change record of the transaction
        // context, and only after all its fields are set.
        Context ctx = context.getTransactionContext();
        IMOChangeRecord<Erps> erpsRecord = ctx.addChangeRecord(Erps.class);
        erpsRecord.addCreate(mo);
    }

    public Class<QAsnERPSAttr> getAsnClass() {
        return QAsnERPSAttr.class;
    }

    public Class<Erps> getMoClass() {
        return Erps.class;
    }
}
