/*
 * Maps the key of an RD filter between its ASN info message and the RdFilter model; the device ID
 * is the only value taken from the message.
 */
package com.huawei.vmf.adapter.route.translation.asn.spec;

import com.huawei.vmf.adapter.asn.rdfilter.QAsnIPRDFilterInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.route.model.RdFilter;
import com.huawei.vmf.adapter.route.translation.asn.common.QAsnRdFilterTranslator;

/**
 * spec翻译器
 */
public class QAsnRdFilterSpecTranslator extends AbstractAsnSpecTranslator<QAsnRdFilterTranslator> {

    public void decodeKeyProperties(QAsnIPRDFilterInfo asn, RdFilter mo, IAsnTranslationContext context)
            throws VMFException {
        // If asn, mo or the name index is null, decoding does nothing.
        if (null == asn || null == mo || null == asn.ipRDFilterNameIndex) {
            return;
        }
        mo.setDevID(asn.ipRDFilterNameIndex.neID);
        // The VR ID is always set to 0 on decode; nothing from the message is used for it.
        mo.setVrID(0);
    }

    public void encodeKeyProperties(RdFilter mo, QAsnIPRDFilterInfo asn, IAsnTranslationContext context)
            throws VMFException {
        // Encoding runs only when mo has an RD index. It writes into the ASN name index object
        // already present instead of creating a new one.
        if (null == asn || null == mo || null == mo.getRdIndex()) {
            return;
        }

        asn.ipRDFilterNameIndex.neID = mo.getDevID();
    }
}
