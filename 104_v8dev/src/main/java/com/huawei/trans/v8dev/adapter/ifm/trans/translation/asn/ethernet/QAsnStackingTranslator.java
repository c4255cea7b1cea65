/*
 * Translates the VLAN stacking part of a service access point between the ASN structure and the
 * Ethernet sub-interface model. decode reads the operation mask that an earlier step stored under
 * the context property "sapAsn" and chooses an add path, a modify path, both or neither from its
 * bits. Both paths flatten the VLAN sections into one list, and decodeDot1qBitmap merges it with
 * the bitmap stored in the database to set the sub-interface's NE bitmap and its stored VLAN
 * string. encode writes the PE VID, the priority and one VLAN section per stored VLAN ID back into
 * the ASN structure.
 */
package com.huawei.trans.v8dev.adapter.ifm.trans.translation.asn.ethernet;

import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnEthPri;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnStacking;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnVlanIDSection;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.ifm.translation.asn.ethernet.IQAsnStackingTranslatorExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.EthSubIf;
import com.huawei.vmf.adapter.ifm.common.InterfaceUtil;
import com.huawei.vmf.common.tool.BitMapUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

public class QAsnStackingTranslator implements IQAsnStackingTranslatorExtPoint
{
	
	  
	/**
	 * Passed as the bitmap length to the conversion, one position per ID in the 12-bit 802.1Q VLAN
	 * range.
	 */
	private static final int VLAN_BITMAP_LENGTH = 4096;
	private static final int OPER_MASK_ADD_SAP = 1;
	/**
	 * 17 is 16 plus 1, so this mask has both the PWE3 bit and the plain add bit set.
	 */
	private static final int OPER_MASK_ADD_SAP_FOR_VPLS = 17;
	private static final int OPER_MASK_ADD_SAP_FOR_PWE3 = 16;
	/**
	 * Tested as a bit, so any mask containing the value 4 takes the modify path.
	 */
	private static final int OPER_MASK_MODIFY_SAP_FOR_VPLS = 4;
    /** change mask定义. */
    private static final int OPER_MASK_ADD_STACKING_VLANID = 8;
	  
	private Logger logger = LoggerFactory.getLogger(QAsnStackingTranslator.class);
	@Override
	public void decode(QAsnStacking asn, EthSubIf mo, IAsnTranslationContext context)
			throws VMFException {
        logger.info("IQAsnStackingTranslatorExtPoint.QAsnStackingTranslator.decode for OSN98 Begin");
        
		Context cxt = 	context.getTransactionContext();
		// Both records are fetched before the mask check, so they exist in the transaction even
		// when decode returns early.
		IMOChangeRecord<EthSubIf> ethDBChangeRecord = cxt.addDBChangeRecord(EthSubIf.class);
		IMOChangeRecord<EthSubIf> ethNeChangeRecord = cxt.addChangeRecord(EthSubIf.class);

		// 操作类型
        QAsnSAP sap=(QAsnSAP)context.getProperty("sapAsn");
        
        // 非操作的不处理
        if (null == sap || null == sap.poOperMask)
        {
        	logger.info("IQAsnStackingTranslatorExtPoint.QAsnStackingTranslator.decode for OSN98 end");
        	return;
        }
        
        // Matches these three exact values, not bits; a combined mask such as 5 does not take this
        // path.
        if (OPER_MASK_ADD_SAP == sap.poOperMask
        		|| OPER_MASK_ADD_SAP_FOR_VPLS == sap.poOperMask
        		|| OPER_MASK_ADD_SAP_FOR_PWE3 == sap.poOperMask)
        {
            if(!asn.vlanIDList.isEmpty())
            {  
            	QAsnTinyIntList asnVlanList = new QAsnTinyIntList();
            	// VLAN IDs from every section are flattened into one list in section order, so the
            	// grouping into sections is lost.
            	for(Object VlanIdSection:asn.vlanIDList)
            	{
            		QAsnVlanIDSection asnVlanIDSection = (QAsnVlanIDSection)VlanIdSection;
            		for(Object vlanId : asnVlanIDSection.vlanBound)
	            	{
	            		Integer stmpVlanID = (Integer)vlanId;
	                    asnVlanList.add(stmpVlanID);
	            	}
             	
            	}
            	
            	// 下发Bitmap
            	decodeDot1qBitmap(asnVlanList, mo, context);
            	
			}
           

            if (null != asn.poPevid)
            {
	        	mo.setPeVid(asn.poPevid);        	
            }

            if (null != asn.poPriority && !asn.poPriority.priIDList.isEmpty())
            {
            	mo.setVidPriority(Integer.valueOf(asn.poPriority.priIDList.iterator().next().toString()));
            }
            
            // Only the NE record gets the create here; the database record is not touched on the
            // add path.
            ethNeChangeRecord.addCreate(mo);
            
        }
        
        // The call tests (4 & poOperMask) != 0: a mask of 4 takes only this path, 5 takes both
        // paths, and 1, 16 or 17 skip it because none contains the value 4.
        if (isOperBitChanged(OPER_MASK_MODIFY_SAP_FOR_VPLS, sap.poOperMask) 
        		&& null != asn.poCompOperMask 
        		&& asn.poCompOperMask.intValue() > 0)
        {

            if(!asn.vlanIDList.isEmpty())
            {  
            	QAsnTinyIntList asnVlanList = new QAsnTinyIntList();
             	
            	for(Object VlanIdSection:asn.vlanIDList)
            	{
            		QAsnVlanIDSection asnVlanIDSection = (QAsnVlanIDSection)VlanIdSection;
            		// Only sections whose own mask is 8, 0 or 1 contribute VLANs; sections with a
            		// null or other mask are left out.
            		if(null != asnVlanIDSection.poOperMask && 
            				(OPER_MASK_ADD_STACKING_VLANID == asnVlanIDSection.poOperMask.intValue()
            				|| (0 == asnVlanIDSection.poOperMask.intValue())
            				|| (1 == asnVlanIDSection.poOperMask.intValue())))
            		{
	            		for(Object vlanId : asnVlanIDSection.vlanBound)
		            	{
		            		Integer stmpVlanID = (Integer)vlanId;
		                    asnVlanList.add(stmpVlanID);
		            	}
            		}
            	}
            	
            	// 下发Bitmap
            	decodeDot1qBitmap(asnVlanList, mo, context);
            	
			}
           
            // 将bitmap清空
            Collection<EthSubIf> filterConditions = new  ArrayList<EthSubIf>();
    		filterConditions.add(mo);
    		IDao dao=DaoFactory.getInstance().getDefaultVmfDao(null);
    		// Looks up the stored sub-interface by device, VR and interface name, using mo as the
    		// filter template.
    		Collection<EthSubIf> moFromDBs = dao.queryByFields(
    				EthSubIf.class,
    				new String[] { "devID", "vrID", "ifName" }, 
    				filterConditions, 
    				true);
    		
    		if (null != moFromDBs && !moFromDBs.isEmpty())
    		{
	    		EthSubIf tempMo = moFromDBs.iterator().next();
	    		// Each property is recorded as changing from its stored value to null, in both
	    		// records, which is how the stored bitmap is cleared.
	    		ethDBChangeRecord.addModify(tempMo, new PropertyChangeItem("dot1qBitmap", tempMo.getDot1qBitmap(), null));
	    		ethDBChangeRecord.addModify(tempMo, new PropertyChangeItem("dot1qBitmapToDb", tempMo.getDot1qBitmapToDb(), null));
	    		ethNeChangeRecord.addModify(tempMo, new PropertyChangeItem("dot1qBitmap", tempMo.getDot1qBitmap(), null));
	    		ethNeChangeRecord.addModify(tempMo, new PropertyChangeItem("dot1qBitmapToDb", tempMo.getDot1qBitmapToDb(), null));
    		}
        }
        
        logger.info("IQAsnStackingTranslatorExtPoint.QAsnStackingTranslator.decode for OSN98 end");
	}
	

	 /**
	  * Merges the incoming VLAN list with the bitmap already stored for the same sub-interface and
	  * writes both forms onto mo.
	  */
	 private void decodeDot1qBitmap(QAsnTinyIntList asnVlanIDList, EthSubIf mo, IAsnTranslationContext context)
			 throws VMFException {

	        try
	        {

	            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
	            Collection<EthSubIf> ethSubIfMos = dao.queryByKey(EthSubIf.class, Arrays.asList(mo), false);
	            // Only the first row returned is used; with no stored row the old bitmap is null.
	            String oldDot1qBitmap = !CollectionUtils.isEmpty(ethSubIfMos) ? ethSubIfMos.iterator().next().getDot1qBitmapToDb():null;
	            if (null != oldDot1qBitmap && !StringUtil.isEmpty(oldDot1qBitmap))
	            {
	            	oldDot1qBitmap = oldDot1qBitmap.trim();
	            }

	            String vlanIdStr = null;
	            QAsnTinyIntList vlanIDList = asnVlanIDList;
	            // The VLAN list is rendered by a shared helper into the string form that is saved
	            // to the database.
	            vlanIdStr = InterfaceUtil.getStringFromSequenceOfInt(vlanIDList);
	            if (!StringUtil.isEmpty(vlanIdStr))
	            {
	            	vlanIdStr = vlanIdStr.trim();
	            }
	            else
	            {
	            	// An empty rendering is turned into null, so the conversion and the stored
	            	// value both see null, not an empty string.
	            	vlanIdStr = null;
	            }

	            // The NE form comes from the new VLAN string combined with the old stored string
	            // over 4096 positions.
	            String dot1qBitmap = BitMapUtil.convertToNeValue(vlanIdStr, oldDot1qBitmap, VLAN_BITMAP_LENGTH);
				
	            mo.setDot1qBitmap(dot1qBitmap);
	            // The database keeps the VLAN-ID string, while the NE side gets the converted
	            // bitmap.
	            mo.setDot1qBitmapToDb(vlanIdStr);
	        }
	        catch (VMFException e)
	        {
				// A VMFException is logged and rethrown, so decode stops and records nothing
				// further.
				logger.error("decodeDot1qBitmap error.", e);
				throw e;
	        }
	    }
	/**
	 * Fills only fields that have a value on the sub-interface, so missing values leave the ASN
	 * fields as they were.
	 */
	@Override
	public void encode(EthSubIf mo, QAsnStacking asn,
			IAsnTranslationContext context) {
        logger.info("IQAsnStackingTranslatorExtPoint.QAsnStackingTranslator.encode for OSN98 Begin");
        

        if(null != mo.getPeVid())
        {
        	asn.poPevid = mo.getPeVid();
        }
        
        // The priority is added only when the ASN structure has none yet, so at most one is
        // written.
        if(null != mo.getVidPriority() && null == asn.poPriority)
        {
        	asn.poPriority = new QAsnEthPri();
        	asn.poPriority.priIDList.add(mo.getVidPriority());
        }

		if (null != mo.getDot1qBitmapToDb())
		{
			encodeDot1qBitmap(asn, mo);
		}

        
        logger.info("IQAsnStackingTranslatorExtPoint.QAsnStackingTranslator.encode for OSN98 end");
	}

	/**
	 * Rebuilds the VLAN sections from the stored VLAN string, adding to any sections already in
	 * asn.vlanIDList.
	 */
	private void encodeDot1qBitmap(QAsnStacking asn, EthSubIf mo)
	{
		String dot1qBitmapToDb = mo.getDot1qBitmapToDb();
		// A null or blank string adds no sections.
		if (!StringUtils.hasText(dot1qBitmapToDb))
		{
			return;
		}
		else if(!StringUtil.isEmpty(dot1qBitmapToDb))
        {
			dot1qBitmapToDb = dot1qBitmapToDb.trim();
        }

		// Each parsed ID gets a section of its own; since decode flattens all sections, a round
		// trip keeps the list of IDs but not how they were grouped.
		List<Integer> dot1qBitmapToDbListList = InterfaceUtil.parseSlot(dot1qBitmapToDb);
		if(!CollectionUtils.isEmpty(dot1qBitmapToDbListList))
		{
			for(Integer vlanID : dot1qBitmapToDbListList)
			{
				QAsnVlanIDSection asnVlanIDSection = new QAsnVlanIDSection();
			    asnVlanIDSection.vlanBound.add(vlanID);
				asn.vlanIDList.add(asnVlanIDSection);
			}
        }
	
	}
	 
	/**
	 * A null operation bit counts as changed; otherwise the result is true when the two values
	 * share any set bit.
	 */
	protected static boolean isOperBitChanged(Integer poOperBit, int mask) 
	{
	        if (null == poOperBit){
	            return true;
	        }
	
	        return (poOperBit != null && (poOperBit.intValue() & mask) != 0);
	}
	
}
