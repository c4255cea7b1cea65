/*
 * Translates an IS-IS circuit's prefix segment settings between the QAsnIsisCircuit message and
 * the IsCircMt object, in both directions. decode resolves the interface key to device, router and
 * interface name, fixes the topology to MT 0 with IPv4, and converts the instance id. It then
 * records only the prefix label and SID type as modified in the transaction. encode rebuilds the
 * interface key from the same three fields and copies back whichever values are set.
 */
package com.huawei.vmf.adapter.route.translation.asn.isis;

import com.huawei.network.qasn.m_q_ip_route_model.QAsnIsisCircuit;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsCircMt;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsSiteMT;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;

import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QAsnIsisCircMtTranslator
    extends AbstractAsnTranslator<QAsnIsisCircuit, IsCircMt>
{
    private static final Logger LOGGER =
        LoggerFactory.getLogger(QAsnIsisCircMtTranslator.class);

    @Override
    public void decode(QAsnIsisCircuit asn, IsCircMt mo,
        IAsnTranslationContext context)
        throws VMFException
    {
        if (asn == null || mo == null)
        {
            LOGGER.error(
                "QAsnIsisCircMtTranslator decode failed, QAsnIsisCircuit asns is null!");
            return;
        }
        // Without both prefix values there is nothing to translate, so no change record is added
        // and mo stays untouched.
        if (asn.poPrefixLabel == null  || asn.poPrefixSidType==null)
            return;
        
        IMOChangeRecord<IsCircMt> changeRecord = context.getTransactionContext()
            .addChangeRecord(IsCircMt.class);
        
        InterfaceFdnParser ifParser = new InterfaceFdnParser();
        Interface ifMo = ifParser.getIndexMo(asn.interfaceKey);
        
        mo.setDevID(ifMo.getDevID());
        mo.setVrID(ifMo.getVrID());
        mo.setIfName(ifMo.getIfName());
        mo.setMtId(0L);
        mo.setAddressFamily(IsSiteMT.ADDRESS_FAMILY_ENUM.AF_IPV4);
        // The message carries the instance id as a signed int, and adding 2^32 to negative values
        // reads it as unsigned: -1 becomes 4294967295 and 5 stays 5.
        long temp = (long) (Math.pow(2, 32));
        long longInstID = asn.instanceId < 0 ? temp + asn.instanceId
            : asn.instanceId;
        mo.setInstanceId(longInstID);
        mo.setPrefixLabel((long) asn.poPrefixLabel.intValue());
        mo.setPrefixSidType(asn.poPrefixSidType);
        // Only these two fields are reported as modified, so the key fields set above identify the
        // object without being treated as changes.
        changeRecord.addModify(mo, Arrays.asList("prefixSidType","prefixLabel"));
    }

    @Override
    public void encode(IsCircMt mo, QAsnIsisCircuit asn,
        IAsnTranslationContext context)
        throws VMFException
    {
        if (null == mo)
        {
            LOGGER.error(
                "QAsnIsisCircMtTranslator encode failed, IsCircMt mo is null!");
            return;
        }
        Interface ifMo = new Interface();
        ifMo.setDevID(mo.getDevID());
        ifMo.setVrID(mo.getVrID());
        ifMo.setIfName(mo.getIfName());

        asn.interfaceKey = TranslatorUtil.getIfUniResID(ifMo, context);
        
        if (null != mo.getInstanceId())
        {
        	// intValue keeps the low 32 bits, which undoes the decode conversion: 4294967295 goes
        	// back to -1.
        	asn.instanceId = mo.getInstanceId().intValue();
        }
        if (null != mo.getPrefixLabel())
        {
            asn.poPrefixLabel = mo.getPrefixLabel().intValue();
        }
        if (null != mo.getPrefixSidType())
        {
        	asn.poPrefixSidType = mo.getPrefixSidType();
        }
    }
    @Override
    public Class<QAsnIsisCircuit> getAsnClass()
    {
        return QAsnIsisCircuit.class;
    }

    @Override
    public Class<IsCircMt> getMoClass()
    {
        return IsCircMt.class;
    }
}
