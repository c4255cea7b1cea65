/*
 * Converts between a QAsnTermination structure and an EthSubIf model in both directions. Decode
 * first copies the flow type and the ARP broadcast state. It then registers the model in the
 * context and passes one nested termination, chosen by asn.type, to its sub-translator. Last, it
 * marks changed fields from poOperMask. Encode maps the flow type back to asn.type and builds the
 * change mask. Each nested encoder fills its sub-structure only when the model's flow type matches
 * it. For stacking and mapping, the translator is looked up from ExtendPointServiceMgr on every
 * call, with a built-in instance used as the fallback.
 */
package com.huawei.vmf.adapter.ifm.business.translation.ethernet;

import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnDot1qTermination;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnMappingTerministation;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnQinQTermination;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnStacking;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnTermBlockStation;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnTermination;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.extendpoint.ifm.translation.asn.ethernet.IQAsnMappingTerministationTranslatorExtPoint;
import com.huawei.vmf.adapter.extendpoint.ifm.translation.asn.ethernet.IQAsnStackingTranslatorExtPoint;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.ifm.model.EthSubIf;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

/**
 * interface {@code QAsnTermination} translator
 * 
 */
public class QAsnTerminationTranslator extends AbstractAsnTranslator<QAsnTermination, EthSubIf>
{
    /**
     * relationship fields.
     */
    private static final Object[][] ETH_SUB_IF_MASKS = new Object[][]
    { 
              {"controlVid", 1},
              {"flowType", 2},
              {"arpBroadcastEnable", 256},
              {"flowDot1qs", 4},
              {"qinqTerminates", 8}
    };
    
    /**
     * Built-in stacking translator, used by decode and encode only when no
     * IQAsnStackingTranslatorExtPoint service is returned.
     */
    private final IAsnTranslator<QAsnStacking, EthSubIf> qansStackingTranslator =
            new QAsnStackingTranslator();
    
    /**
     * Built-in mapping translator, used only when no IQAsnMappingTerministationTranslatorExtPoint
     * service is returned.
     */
    private final IAsnTranslator<QAsnMappingTerministation, EthSubIf> qAsnMappingTerministationTranslator =
            new QAsnMappingTerministationTranslator();
    
    /**
     * Dot1q and QinQ translators are called directly, with no extension-point lookup.
     */
    private final IAsnTranslator<QAsnDot1qTermination, EthSubIf> qasnDot1qTerminationTranslator = new QAsnDot1qTerminationTranslator();

    private final IAsnTranslator<QAsnQinQTermination, EthSubIf> qasnQinQTerminationTranslator = new QAsnQinQTerminationTranslator();
    
    /**
     * Values written to poiUserTeminationMode by encodePoiUserTeminationMode; flow types in
     * neither of its lists get -1.
     */
    private static final int USER_TEMINATION_MODE_ENABLE = 1;

    private static final int USER_TEMINATION_MODE_DISABLE = 2;

    @Override
    public void decode(QAsnTermination asn, EthSubIf mo, IAsnTranslationContext context)
            throws VMFException
    {
        // No null guard here, unlike encode, so asn and mo must both be non-null: decodeEthSubIf
        // reads asn.type and writes mo immediately.
        decodeEthSubIf(asn, mo, context);
    }
    
    public void decodeEthSubIf(QAsnTermination asn, EthSubIf mo, IAsnTranslationContext context)
            throws VMFException{
        
        // The raw type is stored first. Types 1 to 4 overwrite it below with the matching
        // constant, while any other value, which goes to the block-term branch, keeps this raw
        // setting.
        mo.setFlowType(asn.type);
        
        getLogger().info("asn.poArpBroadcastState : " + asn.poArpBroadcastState);
        
        // Null or -1 means no state was sent, and mo's current ArpBroadcastEnable is left alone. 1
        // gives true and 2 gives false. Any other value also leaves the field unchanged.
        if(null != asn.poArpBroadcastState && -1 != asn.poArpBroadcastState.intValue())
        {
            if(1 == asn.poArpBroadcastState.intValue())
            {
                mo.setArpBroadcastEnable(true);
            }
            else if(2 == asn.poArpBroadcastState.intValue())
            {
                mo.setArpBroadcastEnable(false);
            }
            
        }
        getLogger().info("ArpBroadcastEnable : " + mo.getArpBroadcastEnable());
        
        // Registration happens before any nested decode below, so the model is already in the
        // context when a sub-translator runs.
        context.addProperty(EthSubIf.class.getName(), mo);
        
        
        // Only one nested structure is decoded, chosen by type. For example, type 3 reads only
        // poQinQStacking and ignores the other nested fields. A type outside 1 to 4 falls through
        // to decodeBlockTerm, which does nothing.
        if (1 == asn.type)
        {
            mo.setFlowType(EthSubIf.FLOW_TYPE_ENUM.DOT1Q_TERM);
            //decode poDot1qTermination
            decodeDot1qTermination(asn.poDot1qTermination, mo, context);
        }
        
        else if(2 == asn.type)
        {
            mo.setFlowType(EthSubIf.FLOW_TYPE_ENUM.QIN_QTERM);
            //decode poQinQTermination
            decodeQinqTermination(asn.poQinQTermination, mo, context);
        }
        
        else if(3 == asn.type)
        {
            mo.setFlowType(EthSubIf.FLOW_TYPE_ENUM.STACKING);
            //decode poQinQStacking
            decodeStackingTermination(asn.poQinQStacking, mo, context);
        }
        
        else if(4 == asn.type)
        {
            mo.setFlowType(EthSubIf.FLOW_TYPE_ENUM.MAPPING1TO1);
            //decode poMappingTermination
            docodeMappingTerm(asn.poMappingTermination, mo, context);
        }
        else
        {
            //decode poTermBlock
            decodeBlockTerm(asn.poTermBlock, mo, context);
        }
        // mark changed fields
        setChanged(mo, ETH_SUB_IF_MASKS, asn.poOperMask, context);
    }

    @Override
    public void encode(EthSubIf mo, QAsnTermination asn, IAsnTranslationContext context)
            throws VMFException
    {
        // A null model or ASN makes encode a no-op, so asn keeps whatever it held before.
        if (null == mo || null == asn)
        {
            return;
        }
        encodeEthSubIf(mo, asn, context);
    }
    
    public void encodeEthSubIf(EthSubIf mo, QAsnTermination asn, IAsnTranslationContext context)
            throws VMFException{
        // The mask gets bits only from setChangeMask below and is written to asn.poOperMask at the
        // end.
        int mask = 0;
        
        // asn.type must be set before the nested encoders run. Those encoders test
        // mo.getFlowType() rather than asn.type, so a policy flow type still reaches its base-type
        // encoder.
        encodeType(mo, asn);
        
        asn.poArpBroadcastState = intValue(mo.getArpBroadcastEnable());
        
        // encode changeMask
        mask |= setChangeMask(mo, context, ETH_SUB_IF_MASKS);
        
        // encode PoDot1qTermination
        encodePoDot1qTermination(mo, asn, context);
        // encode PoQinqTermination
        encodePoQinQTermination(mo, asn, context);
        // encode PoQinqStacking
        encodePoQinQStacking(mo, asn, context);
        // encode PoMappingTermination
        encodePoMappingTermination(mo, asn, context);
        // encode PoTermBlock
        encodePoTermBlock(mo, asn, context);
        
        // Runs after the nested encoders and depends only on the model's flow type.
        encodePoiUserTeminationMode(mo, asn, context);
        
        // The mask table pairs field names with bits such as 1 for controlVid, 2 for flowType and
        // 256 for arpBroadcastEnable. Any previous poOperMask is replaced, not merged.
        asn.poOperMask = mask;
    }
    
    private void encodePoiUserTeminationMode(EthSubIf mo, QAsnTermination asn, IAsnTranslationContext context)
    {
        // terminating flow types enable user termination, VLAN type ones disable it, others stay -1
        // -1 is the default, kept for flow types in neither list below.
        asn.poiUserTeminationMode = -1;
        // A null flow type leaves the -1 default set just above.
        if (null == mo.getFlowType())
        {
            return;
        }
        int flowType = mo.getFlowType();
        // For example, STACKING_POLICY gives 1, VLAN_TYPE_POLICY gives 2, and MAPPING1TO1, which
        // is in neither list, stays -1.
        if((EthSubIf.FLOW_TYPE_ENUM.QIN_QTERM.intValue() == flowType)
                || (EthSubIf.FLOW_TYPE_ENUM.DOT1Q_TERM.intValue() == flowType)
                || (EthSubIf.FLOW_TYPE_ENUM.STACKING.intValue() == flowType)
                || (EthSubIf.FLOW_TYPE_ENUM.DOT1Q_TERM_POLICY.intValue() == flowType)
                || (EthSubIf.FLOW_TYPE_ENUM.STACKING_POLICY.intValue() == flowType)
                || (EthSubIf.FLOW_TYPE_ENUM.UNTAGGED_POLICY.intValue() == flowType))
        {
            asn.poiUserTeminationMode = USER_TEMINATION_MODE_ENABLE;
        }
        if((EthSubIf.FLOW_TYPE_ENUM.VLAN_TYPE.intValue() == flowType)
            || (EthSubIf.FLOW_TYPE_ENUM.VLAN_TYPE_POLICY.intValue() == flowType))
        {
            asn.poiUserTeminationMode = USER_TEMINATION_MODE_DISABLE;
        }
    }
    
    /**
     * A null flow type leaves asn.type unchanged. The two policy checks run after the general
     * assignment, so they override it: STACKING_POLICY is sent as STACKING's value and
     * DOT1Q_TERM_POLICY as DOT1Q_TERM's. Decode maps those values back to the base constants, so a
     * policy variant does not survive a round trip.
     */
    public void encodeType(EthSubIf mo, QAsnTermination asn)
    {
        if(null != mo.getFlowType())
        {
            asn.type = intValue(mo.getFlowType());
        }
        
        if(EthSubIf.FLOW_TYPE_ENUM.STACKING_POLICY.equals(mo.getFlowType()))
        {
            asn.type = EthSubIf.FLOW_TYPE_ENUM.STACKING.intValue();
        }
        
        if(EthSubIf.FLOW_TYPE_ENUM.DOT1Q_TERM_POLICY.equals(mo.getFlowType()))
        {
            asn.type = EthSubIf.FLOW_TYPE_ENUM.DOT1Q_TERM.intValue();
        }
        
        
        
    }
    
    /**
     * The ASN side of the pair this translator handles.
     */
    public Class<QAsnTermination> getAsnClass()
    {
        return QAsnTermination.class;
    }
    
    /**
     * The model side of the pair this translator handles.
     */
    public Class<EthSubIf> getMoClass()
    {
        return EthSubIf.class;
    }
    
    /**
     * method for decode {@code QAsnTermBlockStation}
     * 
     */
    private void decodeBlockTerm(QAsnTermBlockStation poTermBlock, EthSubIf mo,
            IAsnTranslationContext context) throws VMFException
    {
        
    }

    /**
     * method for decode {@code QAsnDot1qTermination}
     * 
     */
    private void decodeDot1qTermination(QAsnDot1qTermination poDot1qTermination, EthSubIf mo,
            IAsnTranslationContext context) throws VMFException
    {
        // A missing nested structure is skipped, and mo keeps the values it already had.
        if(null == poDot1qTermination)
        {
            return;
        }
        
        qasnDot1qTerminationTranslator.decode(poDot1qTermination, mo, context);
    }
    
    /**
     * method for decode {@code QAsnQinQTermination}
     * 
     */
    private void decodeQinqTermination(QAsnQinQTermination poQinQTermination, EthSubIf mo,
            IAsnTranslationContext context) throws VMFException
    {
        // A missing QinQ termination is skipped, leaving mo unchanged.
        if(null == poQinQTermination)
        {
            return;
        }
        
        qasnQinQTerminationTranslator.decode(poQinQTermination, mo, context);
    }
    
    /**
     * method for decode {@code QAsnStacking}
     * 
     */
    private void decodeStackingTermination(QAsnStacking poQinQStacking, EthSubIf mo,
            IAsnTranslationContext context) throws VMFException
    {
        // A missing stacking structure is skipped without looking up the extension point.
        if(null == poQinQStacking)
        {
            return;
        }
        
        //prefer the extension point translator, fall back to the built-in one
        IQAsnStackingTranslatorExtPoint qAsnStackingTranslator = 
                (IQAsnStackingTranslatorExtPoint) ExtendPointServiceMgr.getInstance()
                .getExtendPoitService(IQAsnStackingTranslatorExtPoint.class);
        
        // The extension point is queried on each decode and not cached, so a service registered
        // later takes effect on the next call.
        if(null != qAsnStackingTranslator)
        {
            qAsnStackingTranslator.decode(poQinQStacking, mo, context);
        }
        else
        {
            qansStackingTranslator.decode(poQinQStacking, mo, context);
        }
        
    }
    
    /**
     * method for decode {@code QAsnMappingTerministation}
     * 
     */
    private void docodeMappingTerm(QAsnMappingTerministation poMappingTermination, EthSubIf mo,
            IAsnTranslationContext context) throws VMFException
    {
        // A missing mapping termination is skipped before any extension lookup.
        if(null == poMappingTermination)
        {
            return;
        }
        
        //prefer the extension point translator, fall back to the built-in one
        IQAsnMappingTerministationTranslatorExtPoint terministationTranslator = 
                (IQAsnMappingTerministationTranslatorExtPoint) ExtendPointServiceMgr.getInstance()
                .getExtendPoitService(IQAsnMappingTerministationTranslatorExtPoint.class);
        
        if(null != terministationTranslator)
        {
            terministationTranslator.decode(poMappingTermination, mo, context);
        }
        else
        {
            qAsnMappingTerministationTranslator.decode(poMappingTermination, mo, context);
        }
    }
    
    // ---------------encode---------------
    /**
     * QasnTermination.poDot1qTermination
     */
    private void encodePoDot1qTermination(EthSubIf mo, QAsnTermination asn,
            IAsnTranslationContext context) throws VMFException
    {
        // Only DOT1Q_TERM and DOT1Q_TERM_POLICY proceed. For any other type, an existing
        // asn.poDot1qTermination is neither encoded nor cleared.
        if (null == mo.getFlowType() || (!EthSubIf.FLOW_TYPE_ENUM.DOT1Q_TERM.equals(mo.getFlowType())
                &&!EthSubIf.FLOW_TYPE_ENUM.DOT1Q_TERM_POLICY.equals(mo.getFlowType())))
        {
            return;
        }
        
        // A nested structure already present in asn is reused. A new one is created and given
        // defaults by AsnUtil only when the field is null, before the sub-translator writes into
        // it.
        if (null == asn.poDot1qTermination)
        {
            asn.poDot1qTermination = new QAsnDot1qTermination();
            AsnUtil.setDefaultAsnValue(asn.poDot1qTermination);
        }
        
        qasnDot1qTerminationTranslator.encode(mo, asn.poDot1qTermination, context);
        
    }
    
    
    /**
     * QasnTermination.poMappingTermination
     */
    private void encodePoMappingTermination(EthSubIf mo, QAsnTermination asn,
            IAsnTranslationContext context) throws VMFException
    {
        // Only MAPPING1TO1 proceeds, since no policy variant maps here.
        if (null == mo.getFlowType() || !EthSubIf.FLOW_TYPE_ENUM.MAPPING1TO1.equals(mo.getFlowType()))
        {
            return;
        }
        
        // Created with defaults only if absent, so an existing mapping termination is reused.
        if (null == asn.poMappingTermination)
        {
            asn.poMappingTermination = new QAsnMappingTerministation();
            AsnUtil.setDefaultAsnValue(asn.poMappingTermination);
        }
        
        //prefer the extension point translator, fall back to the built-in one
        IQAsnMappingTerministationTranslatorExtPoint terministationTranslator = 
                (IQAsnMappingTerministationTranslatorExtPoint) ExtendPointServiceMgr.getInstance()
                .getExtendPoitService(IQAsnMappingTerministationTranslatorExtPoint.class);
        
        if(null != terministationTranslator)
        {
            terministationTranslator.encode(mo, asn.poMappingTermination, context);
        }
        else
        {
            qAsnMappingTerministationTranslator.encode(mo, asn.poMappingTermination, context);
        }
        
    }
    
    /**
     * QasnTermination.poQinQStacking
     */
    private void encodePoQinQStacking(EthSubIf mo, QAsnTermination asn,
            IAsnTranslationContext context) throws VMFException
    {
        // STACKING and STACKING_POLICY both proceed, matching encodeType, which sends both as
        // STACKING.
        if (null == mo.getFlowType() || (!EthSubIf.FLOW_TYPE_ENUM.STACKING.equals(mo.getFlowType()) 
                &&!EthSubIf.FLOW_TYPE_ENUM.STACKING_POLICY.equals(mo.getFlowType())))
        {
            return;
        }
        
        // Created with defaults only if absent, so an existing stacking structure is reused.
        if (null == asn.poQinQStacking)
        {
            asn.poQinQStacking = new QAsnStacking();
            AsnUtil.setDefaultAsnValue(asn.poQinQStacking);
        }
        
        //prefer the extension point translator, fall back to the built-in one
        IQAsnStackingTranslatorExtPoint qAsnStackingTranslator = 
                (IQAsnStackingTranslatorExtPoint) ExtendPointServiceMgr.getInstance()
                .getExtendPoitService(IQAsnStackingTranslatorExtPoint.class);
        
        // Looked up per call, as in decode, with the built-in stacking translator as the fallback.
        if(null != qAsnStackingTranslator)
        {
            qAsnStackingTranslator.encode(mo, asn.poQinQStacking, context);
        }
        else
        {
            qansStackingTranslator.encode(mo, asn.poQinQStacking, context);
        }
        
    }
    /**
     * QasnTermination.poQinQTermination
     */
    private void encodePoQinQTermination(EthSubIf mo, QAsnTermination asn,
            IAsnTranslationContext context) throws VMFException
    {
        // Only QIN_QTERM proceeds, since no policy variant is accepted here.
        if (null == mo.getFlowType() || !EthSubIf.FLOW_TYPE_ENUM.QIN_QTERM.equals(mo.getFlowType()))
        {
            return;
        }
        
        // Created with defaults only if absent, so an existing QinQ termination is reused.
        if (null == asn.poQinQTermination)
        {
            asn.poQinQTermination = new QAsnQinQTermination();
            AsnUtil.setDefaultAsnValue(asn.poQinQTermination);
        }
        
        qasnQinQTerminationTranslator.encode(mo, asn.poQinQTermination, context);
        
    }
    
    /**
     * QasnTermination.poTermBlock
     */
    private void encodePoTermBlock(EthSubIf mo, QAsnTermination asn, IAsnTranslationContext context)
    {
    }
}
