/*
 * Translates an SR linkage-label ASN message to and from an SrStaticAdjSid, a static adjacency SID
 * bound to an interface. Decoding takes the device ID from the interface key and parses the key's
 * FDN string with InterfaceFdnParser to get the interface name and FDN. It then sets the SID and
 * remote address and records a modify of adjSid in the transaction. Encoding rebuilds the
 * interface key from the device, VR and interface name through the same parser, then writes the
 * remote address, SID, result and change mask.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnSRLinkageLabel;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.segr.model.SrStaticAdjSid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QAsnSRLinkageLabelTranslator extends AbstractAsnTranslator<QAsnSRLinkageLabel, SrStaticAdjSid>
{

	/**
	 * Decode logs the incoming message, the FDN, the parsed index object and the final SID fields
	 * at info level.
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger(QAsnSRLinkageLabelTranslator.class);
	/**
	* adj sid
	*/
    public static final int ADJ_SID = 1;

    /**
     * SR linkage lable change mask
     */
    private static final Object[][] Z_SRLINKLABELMASKS = {
        { "adjSid", ADJ_SID }
    };

    @Override
    public void decode(QAsnSRLinkageLabel asn, SrStaticAdjSid mo, IAsnTranslationContext context) throws VMFException
    {
        if (null == asn || null == mo)
        {
            return;
        }
        LOGGER.info("asn is {}", asn);
        // Precondition: oInterfaceKey must be non-null, because its neID is read before anything
        // else.
        mo.setDevID(asn.oInterfaceKey.neID);
        
        QAsnUniResID uniResId = asn.oInterfaceKey;
        LOGGER.info("FDN is {}", StringUtil.globalString(uniResId.strFDN));

		// fdn parser
		InterfaceFdnParser ifmParser = new InterfaceFdnParser();
        // The parsed Interface must be non-null; only its ifName and fdn are copied into the SID
        // object.
        Interface moIndex = ifmParser.getIndexMo(StringUtil.globalString(uniResId.strFDN));
        LOGGER.info("MO Index {}", moIndex);
        
        mo.setIfName(moIndex.getIfName());
        mo.setFdn(moIndex.getFdn());
		// sidLabel goes through String.valueOf before AsnUtil.longValue; for example, 16001
		// becomes "16001".
		mo.setAdjSid(AsnUtil.longValue(String.valueOf(asn.sidLabel)));
		mo.setRemoteIpAddr(AsnUtil.strValue(asn.remoteAddress));
		
		
		LOGGER.info("SrStaticAdjSid MO IfName is {}, SID is {}, remoteIpAddr is {}, fdn is {}",
		mo.getIfName(), mo.getAdjSid(), mo.getRemoteIpAddr(), mo.getFdn());

        IMOChangeRecord<SrStaticAdjSid> recorder =
        context.getTransactionContext().addChangeRecord(SrStaticAdjSid.class);
		// A modify of adjSid is recorded on every decode, whatever poOperMask says; setChanged
		// below adds the mask-driven flags.
		recorder.addModify(mo, new PropertyChangeItem("adjSid"));
		
        // Stored in the context only after every field is set.
        context.addProperty(SrStaticAdjSid.class.getName(), mo);
        setChanged(mo, Z_SRLINKLABELMASKS,  asn.poOperMask, context);
        
    }

    @Override
    public void encode(SrStaticAdjSid mo, QAsnSRLinkageLabel asn, IAsnTranslationContext context) throws VMFException
    {
        if (null == asn || null == mo)
        {
            return;
        }
        // The key is written first and rebuilt from the SID object's device, VR and interface
        // name.
        encodeKeyProperties(mo, asn, context);
 
        asn.remoteAddress = AsnUtil.getBytes(mo.getRemoteIpAddr());

        // AsnUtil.intValue narrows the adjSid value to fit the ASN int field.
        asn.sidLabel = AsnUtil.intValue(mo.getAdjSid());

        asn.poOperResult = getAsnOperResult(mo, context);

        // This overload takes only the table, without the two zero arguments the other translators
        // pass.
        setChangeMask(mo, context, Z_SRLINKLABELMASKS);
    }

    /**
     * Builds a temporary Interface holding only the device, VR and interface name, and lets the
     * parser turn it into the ASN resource ID; iNeID is also set from the device ID.
     */
    private void encodeKeyProperties(SrStaticAdjSid mo, QAsnSRLinkageLabel asn, IAsnTranslationContext context) throws VMFException
    {
        asn.iNeID = AsnUtil.intValue(mo.getDevID());
		
		// fdn parser
		InterfaceFdnParser fdnParser = new InterfaceFdnParser(); 

        Interface ifMo = new Interface();
        ifMo.setDevID(mo.getDevID());
        ifMo.setVrID(mo.getVrID());
        ifMo.setIfName(mo.getIfName());

		asn.oInterfaceKey = fdnParser.getUniResID(ifMo);
    }

    @Override
    public Class<QAsnSRLinkageLabel> getAsnClass()
    {
        return QAsnSRLinkageLabel.class;
    }

    @Override
    public Class<SrStaticAdjSid> getMoClass()
    {
        return SrStaticAdjSid.class;
    }
}
