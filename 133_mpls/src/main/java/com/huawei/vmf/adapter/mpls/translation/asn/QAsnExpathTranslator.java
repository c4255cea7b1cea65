/*
 * Converts an explicit path between its ASN message form and the ExplicitPath model object, in
 * both directions. Each direction first lets QAsnExpathSpecTranslator handle the key properties.
 * It then translates the key sub-object through QAsnExpathKeyTranslator and the hop list through
 * QAsnExpathHopTranslator, key first and hops second. The three delegate translators are held per
 * instance, and anything shared between steps travels in the IAsnTranslationContext passed to
 * every call.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnExpath;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnExpathHop;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnExpathHopList;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnExpathKey;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.ExplicitPath;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.ExplicitPathHop;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnExpathSpecTranslator;

public class QAsnExpathTranslator extends AbstractAsnTranslator<QAsnExpath, ExplicitPath>
{
    public static final Object[][] z_qasnExpathMasks = new Object[][]{};
    
    public static final Object[][] z_explicitPathMasks = new Object[][]{};
    
    /**
     * Works on whole hop lists: decode returns a collection that is added to the model, and encode
     * returns one that is appended to the ASN list.
     */
    private IAsnTranslator<QAsnExpathHop, ExplicitPathHop> qasnExpathHopTranslator = new QAsnExpathHopTranslator();
    
    private IAsnTranslator<QAsnExpathKey, ExplicitPath> qasnExpathKeyTranslator = new QAsnExpathKeyTranslator();
    
    private QAsnExpathSpecTranslator qasnExpathSpecTranslator = new QAsnExpathSpecTranslator();
    
    public Class<QAsnExpath> getAsnClass()
    {
        return QAsnExpath.class;
    }

    public Class<ExplicitPath> getMoClass()
    {
        return ExplicitPath.class;
    }

    @Override
    public void decode(QAsnExpath asnObj, ExplicitPath moObj, IAsnTranslationContext context) throws VMFException
    {
        // A null on either side ends the call silently, with nothing written and no exception.
        if(asnObj == null || moObj == null)
        {
            return;
        }
        
        qasnExpathSpecTranslator.decodeKeyProperties(asnObj, moObj, context);
        decodeExplicitPath(asnObj, moObj, context);
        
        // Nothing follows this check, so a delete and a non-delete end the same way here.
        if(isDelete(0, null, context))
        {
            return;
        }
    }
    
    public void decodeExplicitPath(QAsnExpath asnObj, ExplicitPath moObj, IAsnTranslationContext context) throws VMFException
    {
        
        // The key is decoded before the delete check, so even a delete still identifies which path
        // it targets, while its hops are skipped.
        decodeOExpathKey(asnObj, moObj, context);
        if(isDelete(0, null, context))
        {
            return;
        }
        decodeLstExpathHop(asnObj, moObj, context);
    }

    @Override
    public void encode(ExplicitPath moObj, QAsnExpath asnObj, IAsnTranslationContext context) throws VMFException
    {
        if(asnObj == null || moObj == null)
        {
            return;
        }
        
        qasnExpathSpecTranslator.encodeKeyProperties(moObj, asnObj, context);
        encodeExplicitPath(moObj, asnObj, context);

    }
    
    public void encodeExplicitPath(ExplicitPath moObj, QAsnExpath asnObj, IAsnTranslationContext context) throws VMFException
    {
        // Order matters: the model-side mask is set first, then the key is written and its
        // oExpathKey bit recorded, then the hops are written and the lstExpathHop mask looked up.
        setChangeMask(moObj, context, z_explicitPathMasks, 0, 0);
        encodeOExpathKey(moObj, asnObj, context);
        int mask = setChangeMask(0, z_qasnExpathMasks, "oExpathKey");
        getLogger().info("encodeExplicitPath mask: {}", mask);
        encodeLstExpathHop(moObj, asnObj, context);
        getChangeMask(asnObj.lstExpathHop, z_qasnExpathMasks, "lstExpathHop");
    }

    private void decodeLstExpathHop(QAsnExpath asnObj, ExplicitPath moObj, IAsnTranslationContext context) throws VMFException
    {
        if(null == asnObj.lstExpathHop)
        {
            return;
        }
        // Hops are added, not replaced, so hops already on moObj stay; setChanged then records the
        // whole resulting list under explicitPathHops.
        moObj.addExplicitPathHops(qasnExpathHopTranslator.decode(asnObj.lstExpathHop, context));
        setChanged(moObj, "explicitPathHops", moObj.getExplicitPathHops(), context);
    }

    private void decodeOExpathKey(QAsnExpath asnObj, ExplicitPath moObj, IAsnTranslationContext context) throws VMFException
    {
        if(null == asnObj.oExpathKey)
        {
            return;
        }
        qasnExpathKeyTranslator.decode(asnObj.oExpathKey, moObj, context);
    }

    private void encodeLstExpathHop(ExplicitPath moObj, QAsnExpath asnObj, IAsnTranslationContext context)
        throws VMFException
    {
        // A null hop list in the model leaves the ASN list as it was, possibly null, while an
        // empty model list still creates an empty ASN list.
        if(null == moObj.getExplicitPathHops())
        {
            return;
        }
        if(null == asnObj.lstExpathHop)
        {
            asnObj.lstExpathHop = new QAsnExpathHopList();
        }
        // addAll appends, so entries already present in an existing ASN list are kept ahead of the
        // newly encoded hops.
        asnObj.lstExpathHop.addAll(qasnExpathHopTranslator.encode(moObj.getExplicitPathHops(), context));

    }

    private void encodeOExpathKey(ExplicitPath moObj, QAsnExpath asnObj, IAsnTranslationContext context)
        throws VMFException
    {
        // A missing key object is created and filled with defaults before the key translator
        // writes into it, so fields it does not set keep their defaults; an existing key object is
        // reused as is.
        if(null == asnObj.oExpathKey)
        {
            asnObj.oExpathKey = new QAsnExpathKey();
            AsnUtil.setDefaultAsnValue(asnObj.oExpathKey);
        }
        qasnExpathKeyTranslator.encode(moObj, asnObj.oExpathKey, context);
    }

}
