/*
 * Maps the neID of a QAsnSetMplsInfo to the devID of an LdpInstance and back; no other field is
 * carried across in either direction.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_common_model.QAsnSetMplsInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.LdpInstance;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnSetMplsInfoTranslator;

/**
 * QAsnSetMplsInfoSpecTranslator
 */
public class QAsnSetMplsInfoSpecTranslator extends AbstractAsnSpecTranslator<QAsnSetMplsInfoTranslator> {

    /**
     * 分解对象 neIDasn
     */
    public void decodeKeyProperties(QAsnSetMplsInfo asn, LdpInstance mo, IAsnTranslationContext context)
            throws VMFException {
        // neID becomes the device id of the LDP instance, the only key this spec decodes.
        mo.setDevID(asn.neID);
    }

    /**
     * Empty body: decoding spec keys leaves mo unchanged.
     */
    public void decodeQAsnSetMplsInfoSpecKeys(QAsnSetMplsInfo asn, LdpInstance mo, IAsnTranslationContext context)
            throws VMFException {

    }

    /**
     * 分解对象 neIDasn
     */
    public void encodeKeyProperties(LdpInstance mo, QAsnSetMplsInfo asn, IAsnTranslationContext context)
            throws VMFException {
        // Inverse of decodeKeyProperties; AsnUtil.intValue converts devID to the int neID.
        asn.neID = AsnUtil.intValue(mo.getDevID());

    }
}
