package com.huawei.vmf.adapter.route.translation.asn.spec;

import com.huawei.vmf.adapter.asn.extcmntysoo.QAsnExtCommunityFilterSooInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.route.model.bgp.ExtCmntySoo;
import com.huawei.vmf.adapter.route.translation.asn.QAsnExtCmntySooTranslator;

/**
 * Spec hooks that map the device key of an extended-community SoO filter.
 */
public class QAsnExtCmntySooSpecTranslator extends AbstractAsnSpecTranslator<QAsnExtCmntySooTranslator>
{
    /**
     * decode qasn (neID) to mo (devID)
     * @param asn eagle eye ExtCommunityFilterSooInfo object
     * @param mo adapter ExtCmntySoo object
     * @param context eagleeye trans context
     * @throws VMFException error
     */
    public void decodeKeyProperties(QAsnExtCommunityFilterSooInfo asn, ExtCmntySoo mo, IAsnTranslationContext context)
        throws VMFException
    {
        // extCmtyFilterNameIdx itself is not checked; if it is null, the neID read throws
        // NullPointerException.
        if (null == asn || null == mo || null == asn.extCmtyFilterNameIdx.neID)
        {
            return;
        }
        
        mo.setDevID(asn.extCmtyFilterNameIdx.neID);
        // The VR ID is always set to 0; it is not read from the message.
        mo.setVrID(0);
    }
    
    /**
     * encode mo (devID) to qasn (neID)
     * @param mo adapter ExtCmntySoo Object
     * @param asn eagle eye ExtCommunityFilterSooInfo
     * @param context eagleeye trans context
     * @throws VMFException error
     */
    public void encodeKeyProperties(ExtCmntySoo mo, QAsnExtCommunityFilterSooInfo asn, IAsnTranslationContext context)
        throws VMFException
    {
        // A null devID leaves the neID on the asn as it was.
        if (null == asn || null == mo || null == mo.getDevID())
        {
            return;
        }
        asn.extCmtyFilterNameIdx.neID = mo.getDevID();
    }
}
