/*
 * Carries just the identity of an ERPS ring, its device and ring number, between an Erps mo and a
 * QAsnERPSIndex message. encode sets slot 0, the ring number and a resource key built from the
 * device and ring. decode keeps the device ID and takes the ring number from the key's FDN rather
 * than from erpsID. Null arguments are logged and ignored.
 */
package com.huawei.trans.ptn.erps.translation.asn;

import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSIndex;
import com.huawei.trans.ptn.erps.common.ErpsUniResIDParser;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.erps.model.Erps;

public class AsnERPSIndexTranslator extends AbstractAsnTranslator<QAsnERPSIndex,Erps>
{

    /**
     * <br>功能简述: mo转asn
     */

    @Override
    public void encode(Erps mo, QAsnERPSIndex asn, IAsnTranslationContext context) throws com.huawei.vmf.adapter.common.exception.VMFException
    {
        //入参校验
        if(null == asn || null == mo) {
            getLogger().error("encode asn or mo is null!");
            return;
        }
        asn.neID = mo.getDevID();
        asn.slotID=00; //必选
        asn.erpsID=java.math.BigInteger.valueOf(mo.getRingID()); //必选
        // The key is built with 0 as the parser's middle argument, the same value written to
        // slotID above.
        asn.erpsKey = new ErpsUniResIDParser(mo.getDevID(),0,mo.getRingID()).getErpsQAsnUniResID();
    }

    /**
     * <br>功能简述: asn转mo
     */

    @Override
    public void decode(QAsnERPSIndex asn, Erps mo, IAsnTranslationContext context) throws com.huawei.vmf.adapter.common.exception.VMFException
    {
        //入参校验
        if(null == asn || null == mo) {
            getLogger().error("decode asn or mo is null! ");
            return;
        }
        mo.setDevID(asn.neID);
        ErpsUniResIDParser erps = new ErpsUniResIDParser();
        erps.deserialize(new String(asn.erpsKey.strFDN));
        mo.setRingID(erps.getRingId());
    }

    public Class<QAsnERPSIndex> getAsnClass() {
        return QAsnERPSIndex.class;
    }

    public Class<Erps> getMoClass() {
        return Erps.class;
    }
}
