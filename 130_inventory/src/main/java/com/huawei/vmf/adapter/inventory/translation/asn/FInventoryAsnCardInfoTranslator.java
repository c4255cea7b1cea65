/*
 * Converts a Card, which is either a Board or a SubCard, into an AsnEmlEntityInvResInfo inventory
 * record. encode first sets the device name from the translation context. It then calls a chain of
 * private fill helpers, each of which writes its own fields of the record. Text fields are stored
 * as UTF-8 bytes, and missing values become either "--" or empty bytes depending on the field.
 * Type names are looked up in InventoryTypeMappingCache, and the extended info is read from the
 * database through a RuModuleInfo query.
 */
package com.huawei.vmf.adapter.inventory.translation.asn;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.inventory.model.RuModuleInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Card;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCard;
import com.huawei.vmf.adapter.inventory.cache.InventoryTypeMappingCache;
import com.huawei.vmf.adaptor.inventory.asn.AsnEmlEntityInvResInfo;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import static java.nio.charset.StandardCharsets.UTF_8;

public class FInventoryAsnCardInfoTranslator extends AbstractAsnTranslator<AsnEmlEntityInvResInfo,Card>
{
    /**
     * Used only by fillExInfo, to log a failed database query without stopping the encoding.
     */
    private static Logger logger = LoggerFactory.getLogger(FInventoryAsnCardInfoTranslator.class);
    
    @Override
    public void decode(AsnEmlEntityInvResInfo asn, Card mo, IAsnTranslationContext context) throws VMFException {
        
    }
    
    @Override
    public void encode(Card mo, AsnEmlEntityInvResInfo asn, IAsnTranslationContext context) throws VMFException 
    {
        // A null card or null record ends the call at once and writes nothing.
        if(null == mo || null == asn)
        {
            return;
        }
        
        // When the "devTypeName" property is present it must be a String, or the cast below throws
        // ClassCastException; when it is absent, the placeholder "--" is stored.
        Object devName = context.getProperty("devTypeName");
        if(null == devName)
        {
            asn.strDevName = "--".getBytes (UTF_8);
        }
        else
        {
            asn.strDevName = ((String)devName).getBytes (UTF_8);
        }
        
        // Each helper writes fields that no other helper touches, so the order of these calls does
        // not change the result; fillExInfo is the one step that goes to the database.
        fillBoardFdn(mo , asn);
        fillBoardName(mo , asn);
        fillBoardStatus(mo , asn);
        fillBoardTypeName(mo , asn);
        fillHardVersion(mo , asn);
        fillPortNum(mo , asn);
        fillSerialNo(mo , asn);
        fillSoftVersion(mo , asn);
        fillSubSlotNum(mo , asn);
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
    @Deprecated
    public Class<Card> getMoClass()
    {
        return Card.class;
    }
   
    private void fillBoardFdn(Card adaptedModel , AsnEmlEntityInvResInfo oEntityResInfo)
    {
        // The IDs are unboxed with intValue, so a null ID throws NullPointerException. For
        // example, device 12, chassis 1 and slot 3 give iDevID 12, iFrameNum 1 and iSlotNum 3.
        oEntityResInfo.iDevID = BigInteger.valueOf(adaptedModel.getDevID().intValue());
        oEntityResInfo.iFrameNum = BigInteger.valueOf(adaptedModel.getChassisID().intValue());
        oEntityResInfo.iSlotNum = BigInteger.valueOf(adaptedModel.getSlotID().intValue());
    }
    
    private void fillBoardName(Card adaptedModel , AsnEmlEntityInvResInfo oEntityResInfo)
    {
        String boardName = adaptedModel.getName();
        
        // A null name leaves strDescr as it was, with no placeholder written.
        if(null != boardName)
        {
            oEntityResInfo.strDescr = boardName.getBytes (UTF_8);
        }
    }
    
    private void fillBoardStatus(Card adaptedModel , AsnEmlEntityInvResInfo oEntityResInfo)
    {      
        // The admin status is always 1. The operational status is unboxed straight from the model,
        // so a null value throws NullPointerException.
        oEntityResInfo.iAdminStatus = BigInteger.valueOf(1L);
        
        oEntityResInfo.iOperStatus = BigInteger.valueOf (adaptedModel.getOperStatus().intValue());
    }
    
    private void fillBoardTypeName(Card adaptedModel , AsnEmlEntityInvResInfo oEntityResInfo)
    {
        String cardTypeName = null;
        // Any Card that is not a Board is cast to SubCard. The cache is keyed by class as well as
        // by numeric code. If the type code is null, or the cache returns no name, strTypeName is
        // left untouched.
        if(adaptedModel instanceof Board)
        {
            cardTypeName = null == ((Board)adaptedModel).getBoardType() ? 
                                                                 null :
                                                                 InventoryTypeMappingCache.getTypeName (Board.class , ((Board)adaptedModel).getBoardType().intValue());            
        }
        else
        {
            cardTypeName = null == ((SubCard)adaptedModel).getSubCardType() ?
                                                                   null : 
                                                                   InventoryTypeMappingCache.getTypeName (SubCard.class , ((SubCard)adaptedModel).getSubCardType().intValue());
        }        
        
        if(null != cardTypeName)
        {
            oEntityResInfo.strTypeName = cardTypeName.getBytes (UTF_8);
        }
    }
    
    private void fillHardVersion(Card adaptedModel , AsnEmlEntityInvResInfo oEntityResInfo)
    {
        String hardVersion = adaptedModel.getHardwareVersion ();
        
        // A missing hardware version is stored as empty bytes rather than "--".
        oEntityResInfo.strHardVersion = null == hardVersion ? "".getBytes (UTF_8) : hardVersion.getBytes (UTF_8);
    }
    
    private void fillPortNum(Card adaptedModel , AsnEmlEntityInvResInfo oEntityResInfo)
    {       
        // Cards always report port number 0.
        oEntityResInfo.iPortNum = BigInteger.ZERO;
    }
    
    private void fillSerialNo(Card adaptedModel , AsnEmlEntityInvResInfo oEntityResInfo)
    {
        String serialNo = adaptedModel.getSerialNum ();
        
       // A missing serial number is stored as the placeholder "--".
       oEntityResInfo.strSerialNo = null == serialNo ? "--".getBytes (UTF_8) : serialNo.getBytes (UTF_8);
    }
    
    private void fillSoftVersion(Card adaptedModel , AsnEmlEntityInvResInfo oEntityResInfo)
    {
        String softVersion = adaptedModel.getSoftwareVersion (); 
        
        oEntityResInfo.strSoftVersion = (null == softVersion ? "".getBytes (UTF_8) : softVersion.getBytes (UTF_8));
    }
    
    private void fillSubSlotNum(Card adaptedModel , AsnEmlEntityInvResInfo oEntityResInfo)
    {
        // Boards report sub-slot 0. A SubCard copies its own sub-slot ID, so ID 2 becomes
        // iSubSlotNum 2.
        if(adaptedModel instanceof Board)
        {
            oEntityResInfo.iSubSlotNum = BigInteger.ZERO;
        }
        else{
            oEntityResInfo.iSubSlotNum = BigInteger.valueOf(((SubCard)adaptedModel).getSubSlotID().intValue());
        }
    }
    
    private void fillExInfo(Card  card, AsnEmlEntityInvResInfo oEntityResInfo)
    {
        // Fetches only the hwEntExInfo column of RuModuleInfo rows whose devID and phyIndex equal
        // the card's devID and entIndex. If several rows match, the first one the iterator returns
        // is used. A VMFException is logged and swallowed, and a failed query, no match or a null
        // value all store "--".
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        RuModuleInfo condRu = new RuModuleInfo();
        condRu.setDevID(card.getDevID());
        condRu.setPhyIndex(card.getEntIndex());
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
