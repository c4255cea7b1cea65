/*
 * Converts a Chassis into an AsnEmlEntityInvResInfo frame record. It follows the same pattern as
 * the card translator: encode sets the device name from the context, and then private fill helpers
 * each write their own fields as UTF-8 bytes or BigIntegers. The frame number comes from the
 * chassis parent relative position, and the slot, sub-slot and port are always zero. The serial
 * number comes from the RuModuleInfo that a PhyEntityAsnTranslationContextWithRuModule context
 * holds for the chassis. The extended info is queried from the database.
 */
package com.huawei.vmf.adapter.inventory.translation.asn;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.inventory.model.RuModuleInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Chassis;
import com.huawei.vmf.adapter.inventory.cache.InventoryTypeMappingCache;
import com.huawei.vmf.adaptor.inventory.asn.AsnEmlEntityInvResInfo;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import static java.nio.charset.StandardCharsets.UTF_8;

public class FInventoryAsnFrameInfoTranslator extends AbstractAsnTranslator<AsnEmlEntityInvResInfo,Chassis>
{
    /**
     * Used only by fillExInfo, to log a failed RuModuleInfo query.
     */
    private static Logger logger = LoggerFactory.getLogger(FInventoryAsnFrameInfoTranslator.class);
    /* (non-Javadoc)
     * @see com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator#decode(java.lang.Object, java.lang.Object, com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext)
     */
    @Override
    public void decode(AsnEmlEntityInvResInfo asn , Chassis mo , IAsnTranslationContext context) throws VMFException
    {
        
    }
    
    /* (non-Javadoc)
     * @see com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator#encode(java.lang.Object, java.lang.Object, com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext)
     */
    @Override
    public void encode(Chassis mo , AsnEmlEntityInvResInfo asn , IAsnTranslationContext context) throws VMFException
    {
        // A null chassis or null record returns at once, leaving the record unchanged.
        if(null == mo || null == asn)
        {
            return ;
        }
        
        // If the property is absent, "--" is stored; if it is present, it must be a String.
        Object devName = context.getProperty("devTypeName");
        if(null == devName)
        {
            asn.strDevName = "--".getBytes (UTF_8);
        }
        else
        {
            asn.strDevName = ((String)devName).getBytes (UTF_8);
        }
        
        fillFdn(mo,asn);
        fillFrameName(mo , asn);
        fillFrameStatus(mo , asn);
        fillFrameType(mo , asn);
        fillHardVersion(mo , asn);
        fillSoftVersion(mo , asn);
        // The context is passed on only when it carries RuModule data; any other context becomes
        // null, and then an empty serial number is written.
        fillSerialNo(mo , asn,context instanceof PhyEntityAsnTranslationContextWithRuModule ?(PhyEntityAsnTranslationContextWithRuModule) context:null);
        fillExInfo(mo,asn);
    }
    
    /* (non-Javadoc)
     * @see com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator#getAsnClass()
     */
    @Override
    public Class<AsnEmlEntityInvResInfo> getAsnClass()
    {
        return AsnEmlEntityInvResInfo.class;
    }
    
    /* (non-Javadoc)
     * @see com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator#getMoClass()
     */
    @Override
    public Class<Chassis> getMoClass()
    {
        return Chassis.class;
    }
    
    private void fillFdn(Chassis adaptedModel , AsnEmlEntityInvResInfo oEntityResInfo)
    {
        oEntityResInfo.iDevID = BigInteger.valueOf(adaptedModel.getDevID ().intValue ());
        // The frame number is the parent relative position. For example, device 7 at position 2
        // gives iDevID 7 and iFrameNum 2, with the remaining three indexes set to 0.
        oEntityResInfo.iFrameNum = BigInteger.valueOf(adaptedModel.getParentRelPosition().intValue ());
        oEntityResInfo.iPortNum = BigInteger.ZERO;
        oEntityResInfo.iSlotNum = BigInteger.ZERO;
        oEntityResInfo.iSubSlotNum = BigInteger.ZERO;
    }
    
    private void fillFrameName(Chassis adaptedModel , AsnEmlEntityInvResInfo oEntityResInfo)
    {
        String frameName = adaptedModel.getName();
        
        if(null != frameName)
        {
            oEntityResInfo.strDescr = frameName.getBytes (UTF_8);
        }
    }
    
    private void fillFrameStatus(Chassis adaptedModel , AsnEmlEntityInvResInfo oEntityResInfo)
    {
        Integer admStatus = 1;
        Integer operStatus = adaptedModel.getOperStatus();
        
        oEntityResInfo.iAdminStatus = BigInteger.valueOf(admStatus.intValue ());
        // A null operational status is mapped to 0 instead of being unboxed.
        oEntityResInfo.iOperStatus = null == operStatus ? BigInteger.ZERO : BigInteger.valueOf(operStatus.intValue ());
    }

    private void fillFrameType(Chassis adaptedModel , AsnEmlEntityInvResInfo oEntityResInfo)
    {
        // When the cache has no name for this chassis type, strTypeName is left as it was.
        String chassisTypeName = InventoryTypeMappingCache.getTypeName (Chassis.class , adaptedModel.getChassisType());
        
        if(null != chassisTypeName)
        {
            oEntityResInfo.strTypeName = chassisTypeName.getBytes (UTF_8);
        }
    }

    private void fillHardVersion(Chassis adaptedModel , AsnEmlEntityInvResInfo oEntityResInfo)
    {
        String hardVersion = adaptedModel.getHardwareVersion ();
        
        oEntityResInfo.strHardVersion = null == hardVersion ? "".getBytes (UTF_8) : hardVersion.getBytes (UTF_8);
    }
    
    private void fillSerialNo(Chassis adaptedModel , AsnEmlEntityInvResInfo oEntityResInfo, PhyEntityAsnTranslationContextWithRuModule context)
    {
        RuModuleInfo ruModuleInfo = null;
        if (context != null)
        {
            // Looks up the RuModuleInfo that the context holds for this chassis. If there is no
            // context or no match, empty bytes are stored; otherwise the module's serial number is
            // used.
            ruModuleInfo = context.getCardRuModel(adaptedModel);
        }
        oEntityResInfo.strSerialNo = null == ruModuleInfo ? "".getBytes (UTF_8) : ruModuleInfo.getSerialNo().getBytes (UTF_8);
    }
    
    private void fillSoftVersion(Chassis adaptedModel , AsnEmlEntityInvResInfo oEntityResInfo)
    {
        String softVersion = adaptedModel.getSoftwareVersion();
        
        // A null software version becomes empty bytes.
        if(null != softVersion)
        {
            oEntityResInfo.strSoftVersion = softVersion.getBytes (UTF_8);
        }
        else
        {
            oEntityResInfo.strSoftVersion = "".getBytes(UTF_8);
        }
    }
    
    private void fillExInfo(Chassis adaptedModel, AsnEmlEntityInvResInfo oEntityResInfo)
    {
        // Uses the same query as the card translator, keyed on devID and the chassis entIndex.
        // Only hwEntExInfo is read, from the first row returned. A query failure is logged, and
        // the encoding continues with "--".
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        RuModuleInfo condRu = new RuModuleInfo();
        condRu.setDevID(adaptedModel.getDevID());
        condRu.setPhyIndex(adaptedModel.getEntIndex());
        Collection<RuModuleInfo> ruMuduleDbs = null ;
        try
        {
            ruMuduleDbs = dao.querySpecFieldsByConditionFileds(RuModuleInfo.class , new String[]{"devID","phyIndex"} , Arrays.asList(condRu) ,  new String[] {"hwEntExInfo"} , false);
        }
        catch(VMFException exception)
        {
            logger.error("Query RuModuleInfo MO from DB failed" , exception);
        }
        String exInfo = null ;
        if (ruMuduleDbs != null && !ruMuduleDbs.isEmpty())
        {
            exInfo = ruMuduleDbs.iterator().next().getHwEntExInfo();
        }
        oEntityResInfo.strExInfo = null == exInfo ? "--".getBytes (UTF_8) : exInfo.getBytes (UTF_8);
    }
}
