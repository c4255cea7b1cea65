/*
 * Converts one VLAN switch entry, which pairs a sub ring's virtual channel VLAN with a main ring's
 * exchange VLAN, between an ErpsVlanSwitch mo and a QAsnERPSVlanSwitchTable message. encode builds
 * a resource key and a numeric ID for each ring from the mo's device and ring IDs. decode recovers
 * the device from the sub key and the ring IDs from the key FDNs. Null arguments are logged and
 * ignored.
 */
package com.huawei.trans.ptn.erps.translation.asn;

import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSVlanSwitchTable;
import com.huawei.trans.ptn.erps.common.ErpsUniResIDParser;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.erps.model.ErpsVlanSwitch;

import java.math.BigInteger;

public class AsnERPSVlanSwitchTableTranslator extends AbstractAsnTranslator<QAsnERPSVlanSwitchTable, ErpsVlanSwitch>
{

    /**
     * <br>功能简述: mo转asn
     */

    @Override
    public void encode(ErpsVlanSwitch mo, QAsnERPSVlanSwitchTable asn, IAsnTranslationContext context) throws VMFException
    {
        //入参校验
        if(null == asn || null == mo) {
            getLogger().error("encode asn or mo is null! ");
            return;
        }

        // Both ring keys use slot 0, and the device ID comes from the mo. Both ring keys also
        // carry the device ID in neID, which decode reads.
        asn.subErpsKey.neID = mo.getDevID();
        asn.subErpsKey.erpsKey = new ErpsUniResIDParser(mo.getDevID(), 0, mo.getSubRingId()).getErpsQAsnUniResID();
        asn.subErpsKey.erpsID = BigInteger.valueOf(mo.getSubRingId());
        // subVlan carries the mo's virtual channel VLAN, and mainVlan below carries its exchange
        // VLAN.
        asn.subVlan = BigInteger.valueOf(mo.getVirtChanlVlan());
        asn.mainErpsKey.neID = mo.getDevID();
        asn.mainErpsKey.erpsKey = new ErpsUniResIDParser(mo.getDevID(), 0, mo.getMainRingId()).getErpsQAsnUniResID();

        asn.mainErpsKey.erpsID = BigInteger.valueOf(mo.getMainRingId());
        asn.mainVlan = BigInteger.valueOf(mo.getExChangeVlan());
    }

    /**
     * <br>功能简述: asn转mo
     */

    @Override
    public void decode(QAsnERPSVlanSwitchTable asn, ErpsVlanSwitch mo, IAsnTranslationContext context) throws VMFException
    {
        //入参校验
        if(null == asn || null == mo) {
            getLogger().error("decode asn or mo is null!");
            return;
        }
        mo.setDevID(asn.subErpsKey.neID);
        // ringID and subRingId are both parsed from the sub ring key, so they are equal after
        // decode. For example, a sub key for ring 3 sets both to 3.
        mo.setRingID(ErpsUniResIDParser.getErpsIdbyfdn(asn.subErpsKey.erpsKey.strFDN));

        mo.setSubRingId(ErpsUniResIDParser.getErpsIdbyfdn(asn.subErpsKey.erpsKey.strFDN));
        mo.setVirtChanlVlan(asn.subVlan.intValue());
        // The main ring ID comes from the main key's FDN, and the erpsID fields are not read.
        mo.setMainRingId(ErpsUniResIDParser.getErpsIdbyfdn(asn.mainErpsKey.erpsKey.strFDN));
        mo.setExChangeVlan(asn.mainVlan.intValue());
    }

    public Class<QAsnERPSVlanSwitchTable> getAsnClass() {
        return QAsnERPSVlanSwitchTable.class;
    }

    public Class<ErpsVlanSwitch> getMoClass() {
        return ErpsVlanSwitch.class;
    }
}
