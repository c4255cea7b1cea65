/*
 * Converts TE settings for an IGP process between the ASN QAsnISISOSPFTEInfo message and the
 * OspfTE model object. QAsnISISOSPFTEInfoSpecTranslator does the per-field work, and this class
 * sets the order of those calls. Decoding identifies the object by its keys, publishes it in the
 * context, and skips the remaining fields when the operation is a delete. Encoding writes keys and
 * all four fields with no delete check.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnISISOSPFTEInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.OspfTE;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnISISOSPFTEInfoSpecTranslator;

public class QAsnISISOSPFTEInfoTranslator extends AbstractAsnTranslator<QAsnISISOSPFTEInfo, OspfTE>
{
    public static final Object[][] z_qasnISISOSPFTEInfoMasks = new Object[][]{};
    
    public static final Object[][] z_ospfTEMasks = new Object[][]{};
    private QAsnISISOSPFTEInfoSpecTranslator qasnISISOSPFTEInfoSpecTranslator =  new QAsnISISOSPFTEInfoSpecTranslator();
    
    public Class<QAsnISISOSPFTEInfo> getAsnClass()
    {
        return QAsnISISOSPFTEInfo.class;
    }

    public Class<OspfTE> getMoClass()
    {
        return OspfTE.class;
    }

    @Override
    public void decode(QAsnISISOSPFTEInfo asnObj, OspfTE moObj, IAsnTranslationContext context)
        throws VMFException
    {
        if(asnObj == null || moObj == null)
        {
            return;
        }
        
        // Key properties and spec keys come first, so that the object published in the context and
        // judged for add or delete is already identified.
        qasnISISOSPFTEInfoSpecTranslator.decodeKeyProperties(asnObj, moObj, context);
        qasnISISOSPFTEInfoSpecTranslator.decodeQAsnISISOSPFTEInfoSpecKeys(asnObj, moObj, context);
        // Stored under the OspfTE class name, so other translators sharing this context can look
        // it up.
        context.addProperty(OspfTE.class.getName(), moObj);
        
        // This overload receives no oper mask, so add or delete is decided from the object, the
        // zero arguments and the context alone.
        EOperationType operType = setAddOrDeleted(moObj, 0, 0, context);
        if(operType.equals(EOperationType.DELETE))
        {
            return;
        }

        // Runs only for a non-delete: type, process ID, area ID and TE enable flag, in that order.
        qasnISISOSPFTEInfoSpecTranslator.decodeIType(asnObj, moObj, context);
        qasnISISOSPFTEInfoSpecTranslator.decodeIProcessID(asnObj, moObj, context);
        qasnISISOSPFTEInfoSpecTranslator.decodePoAreaID(asnObj, moObj, context);
        qasnISISOSPFTEInfoSpecTranslator.decodeEnableTE(asnObj, moObj, context);
      
    }

    @Override
    public void encode(OspfTE moObj, QAsnISISOSPFTEInfo asnObj, IAsnTranslationContext context)
        throws VMFException
    {
        if(asnObj == null || moObj == null)
        {
            return;
        }
        
        // Unlike decode, encode neither registers the object in the context nor checks for delete.
        qasnISISOSPFTEInfoSpecTranslator.encodeKeyProperties(moObj, asnObj, context);
        qasnISISOSPFTEInfoSpecTranslator.encodeIType(moObj, asnObj, context);
        qasnISISOSPFTEInfoSpecTranslator.encodeIProcessID(moObj, asnObj, context);
        qasnISISOSPFTEInfoSpecTranslator.encodePoAreaID(moObj, asnObj, context);
        qasnISISOSPFTEInfoSpecTranslator.encodeEnableTE(moObj, asnObj, context);
    }
}
