/*
 * Maps the link between a sub ring and its main ring, in both directions, between an Erps mo and a
 * QAsnERPSBinding message. encode builds both the sub index and the main index, each with a unique
 * resource key from ErpsUniResIDParser and the ring number as a BigInteger. decode recovers the
 * device ID and both ring IDs from the key FDNs. Null arguments are logged and ignored.
 */
package com.huawei.trans.ptn.erps.translation.asn;

import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSBinding;
import com.huawei.trans.ptn.erps.common.ErpsUniResIDParser;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.erps.model.Erps;

import java.math.BigInteger;

public class AsnERPSBindingTranslator extends AbstractAsnTranslator<QAsnERPSBinding,Erps>
{

    /**
     * <br>功能简述: mo转asn
     */

    @Override
    public void encode(Erps mo, QAsnERPSBinding asn, IAsnTranslationContext context) throws VMFException
    {
        //入参校验
        if(null == asn || null == mo) {
            getLogger().error("encode asn or mo is null!");
            return;
        }
        asn.erpsSubIndex.neID = mo.getDevID();

        // The key and erpsID must describe the same ring, so both use getRingID, with 0 as the
        // parser's second argument as in the other ERPS translators.
        asn.erpsSubIndex.erpsKey = new ErpsUniResIDParser(mo.getDevID(), 0, mo.getRingID()).getErpsQAsnUniResID(); //必选
        asn.erpsSubIndex.erpsID = BigInteger.valueOf(mo.getRingID()); // 必选
        asn.erpsMainIndex.erpsKey = new ErpsUniResIDParser(mo.getDevID(), 0, mo.getMainRingId()).getErpsQAsnUniResID();
        asn.erpsMainIndex.erpsID = BigInteger.valueOf(mo.getMainRingId());
    }

    /**
     * <br>功能简述: asn转mo
     */

    @Override
    public void decode(QAsnERPSBinding asn, Erps mo, IAsnTranslationContext context) throws VMFException
    {
        //入参校验
        if(null == asn || null == mo) {
            getLogger().error("decode asn or mo is null!");
            return;
        }
        mo.setDevID(asn.erpsSubIndex.neID);
        // Ring IDs are parsed from each key's FDN rather than read from the erpsID fields.
        mo.setRingID(ErpsUniResIDParser.getErpsIdbyfdn(asn.erpsSubIndex.erpsKey.strFDN));
        mo.setMainRingId(ErpsUniResIDParser.getErpsIdbyfdn(asn.erpsMainIndex.erpsKey.strFDN));

    }

    public Class<QAsnERPSBinding> getAsnClass() {
        return QAsnERPSBinding.class;
    }

    public Class<Erps> getMoClass() {
        return Erps.class;
    }
}
