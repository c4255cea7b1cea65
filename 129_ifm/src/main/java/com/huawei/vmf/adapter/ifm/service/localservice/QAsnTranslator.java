/*
 * Translates between SAP records and Interface objects in both directions, one at a time or in
 * batches. SAPTransFactory picks the translator for each element, and that translator does the
 * work. Every entry point first asks the factory for a translator. When none matches, single
 * decodes and encodes log the miss and return null or do nothing, and batch calls skip the
 * element. Before a batch encode, a registered IInterfaceUtilExtPointBatch may rewrite interface
 * names, but only when the application name contains "v8trans" or "v8ptn".
 */
package com.huawei.vmf.adapter.ifm.service.localservice;

import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.extendpoint.ifm.util.IInterfaceUtilExtPointBatch;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.ifm.business.translation.factory.ISAPTranslator;
import com.huawei.vmf.adapter.ifm.business.translation.factory.SAPTransFactory;
import com.huawei.vmf.common.common.DefaultConstants;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.Collection;
import java.util.HashSet;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * interface Asn Translator。
 */
public class QAsnTranslator implements IAsnTranslator<QAsnSAP,Interface> {

    /**
     * Logger
     */
    private static final Logger LOGGER = LoggerFactory
            .getLogger(QAsnTranslator.class);

    /*
     * (non-Javadoc)
     * 
     * @see com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator#
     * decode(java.util.Collection, com.huawei.vmf.adapter.framework.
     * translation.asn.IAsnTranslationContext)
     */
    @Override
    public Collection<Interface> decode(final Collection<QAsnSAP> asns,final IAsnTranslationContext context) throws VMFException {
        // A HashSet drops results that compare equal, so the output can be smaller than the input.
        // For example, two SAPs that decode to equal interfaces yield one entry.
        Collection<Interface> mos = new HashSet<Interface>();
        for (QAsnSAP sap : asns) {
            // The translator is chosen per SAP and with the context, so SAPs in one batch can go
            // to different translators.
            ISAPTranslator trans = SAPTransFactory.getInstance()
                    .getTranslator(sap,context);
            if (null == trans) {
                LOGGER.info("can't find translator for:{}", sap);
                continue;
            } else {
                mos.add(trans.decode(context,sap));
            }
        }
        return mos;
    }

    @Override
    public Interface decode(QAsnSAP asn, IAsnTranslationContext context) throws VMFException {
        // If no translator matches, the caller gets null rather than an exception, so callers must
        // check the result.
        ISAPTranslator trans = SAPTransFactory.getInstance().getTranslator(asn,context);
        if(null == trans) {
            LOGGER.info("can't find translator for asn:{}",asn.toString());
            return null;
        }
        return trans.decode(context,asn);
    }

    @Override
    public void decode(QAsnSAP asn, Interface mo,
            IAsnTranslationContext context) throws VMFException {
        // This in-place decode looks up the translator from the SAP alone, without the context,
        // unlike the other two decode methods. A miss here is logged at error level and leaves the
        // interface unchanged.
        ISAPTranslator trans = SAPTransFactory.getInstance().getTranslator(asn);
        if(null == trans) {
            LOGGER.error("can't find translator for asn:{}",asn.toString());
        } else{
            trans.decode(context, asn, mo);
        }
        
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator#
     * encode(java.util.Collection, com.huawei.vmf.adapter.framework.
     * translation.asn.IAsnTranslationContext)
     */
    @Override
    public Collection<QAsnSAP> encode(final Collection<Interface> mos,final IAsnTranslationContext context) throws VMFException {
	LOGGER.info("begin QAsnModifyCTPInfoRptNotify  encode");
	IInterfaceUtilExtPointBatch interfaceUtilExtPointNew = (IInterfaceUtilExtPointBatch) ExtendPointServiceMgr
		.getInstance().getExtendPoitService(
			IInterfaceUtilExtPointBatch.class);

	// Both conditions must hold: the extension service must be registered and the application name
	// must contain one of the two markers. Otherwise the interfaces are encoded with their names
	// as they are.
	if ((null != interfaceUtilExtPointNew)
		&& (DefaultConstants.getAppName().contains("v8trans") || (DefaultConstants
			.getAppName().contains("v8ptn")))) {
	    // This runs on the whole batch before any single interface is encoded, so every translator
	    // below sees the rewritten names.
	    interfaceUtilExtPointNew.packInterfaceNameForPTN2(mos);
        }
        // Encoded SAPs are also collected in a HashSet, so equal results collapse into one entry.
        Collection<QAsnSAP> saps = new HashSet<QAsnSAP>();
        for (Interface mo : mos) {
            // The encode lookups select the translator from the interface alone.
            ISAPTranslator trans = SAPTransFactory.getInstance().getTranslator(mo);
            if (null == trans) {
                LOGGER.info("can't find translator for:{}", mo);
                continue;
            } else {
                QAsnSAP sap = trans.encode(context, mo);
                saps.add(sap);
            }
        }
        return saps;
    }
    
 
    @Override
    public QAsnSAP encode(Interface mo, IAsnTranslationContext context) throws VMFException {
        ISAPTranslator trans = SAPTransFactory.getInstance().getTranslator(mo);
        // If no translator is found, null is returned, and nothing is added to any collection.
        if(null == trans) {
            LOGGER.info("can't find translator for : {}",mo);
            return null;
        }
    	return trans.encode(context,mo);
    }
    
    @Override
    public void encode(Interface mo, QAsnSAP asn ,IAsnTranslationContext context) throws VMFException {
    	ISAPTranslator trans = SAPTransFactory.getInstance().getTranslator(mo);
        // Without a translator the given SAP record is left untouched.
        if(null == trans){
            LOGGER.info("can't find translator for:{}",mo);
        }else{
            trans.encode(context, mo,asn);
        }
    }

    public Class<QAsnSAP> getAsnClass() {
        return QAsnSAP.class;
    }

    public Class<Interface> getMoClass() {
        return Interface.class;
    }

}
