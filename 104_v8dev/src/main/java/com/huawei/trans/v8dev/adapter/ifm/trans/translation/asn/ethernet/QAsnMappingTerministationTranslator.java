/*
 * Translates QinQ VLAN mapping sections between the ASN structure and the Ethernet sub-interface
 * model, in both directions. decode turns each section into a one-tag (modes 1 and 2) or two-tag
 * (modes 3 and 4) mapping, copies the sub-interface's device, VR and interface name into it,
 * attaches the mappings to the sub-interface and records it as created. encode does the reverse:
 * it rebuilds one section per stored mapping and infers the mode from which VLAN fields are set.
 * The mode numbers and field pairings used in decode are matched in encode, so a decoded section
 * with its mode fields set encodes back to the same mode.
 */
package com.huawei.trans.v8dev.adapter.ifm.trans.translation.asn.ethernet;

import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnEthPri;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnMappingSection;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnMappingSectionList;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnMappingTerministation;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.extendpoint.ifm.translation.asn.ethernet.IQAsnMappingTerministationTranslatorExtPoint;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.EthSubIf;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.Qinq1ToXMapping;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.Qinq2ToXMapping;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QAsnMappingTerministationTranslator implements
		IQAsnMappingTerministationTranslatorExtPoint {
    private Logger logger = LoggerFactory.getLogger(QAsnStackingTranslator.class);
	
	
	/**
	 * A CE VLAN of -1 in a two-tag section counts as absent, so decode leaves the CE VLAN of the
	 * two-tag mapping unset.
	 */
	private final static int INVALID_VALUE = -1;

	/**
	 * 1to1模式.
	 */
	private static final int ONE_TO_ONE = 1;
	/**
	 * 1to2模式.
	 */
	private static final int ONE_TO_TWO = 2;
	/**
	 * 2to1模式.
	 */
	private static final int TWO_TO_ONE = 3;
	/**
	 * 2to2模式.
	 */
	private static final int TWO_TO_TWO = 4;
	
	/**
	 * Builds the mappings in two local lists first and only touches the sub-interface and the
	 * change records after every section has been read.
	 */
	@Override
	public void decode(QAsnMappingTerministation asn, EthSubIf mo,
			IAsnTranslationContext context) throws VMFException {

		// 修改不经过映射，不下发mapping
		if (EOperationType.MODIFY == context.getOperType()) {
			// Returns before reading any section, so a modify leaves the sub-interface unchanged
			// and adds no change record.
			return;
		}
		
        logger.info("IQAsnMappingTerministationTranslatorExtPoint.QAsnMappingTerministationTranslator.decode for OSN98 Begin");
        // The two lists are kept apart because the sub-interface stores one-tag and two-tag
        // mappings in separate collections.
        Collection<Qinq1ToXMapping> mapping1ToXList = new ArrayList<Qinq1ToXMapping>();
        Collection<Qinq2ToXMapping> mapping2ToXList = new ArrayList<Qinq2ToXMapping>();
        
        if(null != asn.mappingList && !asn.mappingList.isEmpty())
        {
        	List<QAsnMappingSection> mappingLists = asn.mappingList;
 
        	// A section with mode 1 or 2 yields one one-tag mapping, with mode 3 or 4 one two-tag
        	// mapping; a null or other mode yields neither and is skipped silently.
        	for (QAsnMappingSection section : mappingLists)
        	{
        		Qinq1ToXMapping mapping1ToX = new Qinq1ToXMapping();
        	    Qinq2ToXMapping mapping2ToX = new Qinq2ToXMapping();
        	    
                // The null check must come first because intValue on a null mode would throw; the
                // later branches reuse intValue without rechecking, which is safe only inside this
                // guard.
                boolean isPoiModeOneOrTwo =           
                        null != section.poiModeValue
                        && (ONE_TO_ONE == section.poiModeValue.intValue() || ONE_TO_TWO == section.poiModeValue.intValue());
                if (isPoiModeOneOrTwo)
                {         	
                	mapping1ToX.setDevID(mo.getDevID());
                    mapping1ToX.setVrID(mo.getVrID());
                    mapping1ToX.setIfName(mo.getIfName());
                    mapping1ToX.setVlanId(section.poicVlanID);
                    
                    boolean isOneToOne = ONE_TO_ONE == section.poiModeValue.intValue();
                    if (isOneToOne)
                    {
                    	// One-to-one: the mapped VLAN is the section's mapped C-VLAN, for example
                    	// C-VLAN 300 maps the incoming VLAN 100 to 300.
                    	mapping1ToX.setMappingVid(section.poiMapCVlanID);
                    }

                    boolean isOneToTwo = ONE_TO_TWO == section.poiModeValue.intValue();
                    if (isOneToTwo)
                    {
                    	// One-to-two: the mapped S-VLAN becomes the outer mapped VID and the
                    	// mapped C-VLAN the inner one, for example incoming 100 becomes 200 outer
                    	// and 300 inner.
                    	mapping1ToX.setMappingVid(section.iMapSVlanID);
                    	mapping1ToX.setMapCeVid(section.poiMapCVlanID);
                    }

                    boolean hasPriority = null != section.poPriority
                            && !section.poPriority.priIDList.isEmpty();
                    if (hasPriority)
                    {
                    	// 只需配置vlan优先级列表中的第一个优先级
                    	mapping1ToX.setMapPe8021p(Integer.valueOf(section.poPriority.priIDList.iterator().next().toString()));
                    }
                    
                }
                
                
                // The interface name is set only inside the mode 1 or 2 branch, so a non-null name
                // means that branch ran; if the sub-interface itself has no name, every such
                // mapping is dropped here.
                boolean isValid1ToX = null != mapping1ToX.getIfName();
                if (isValid1ToX)
                {
                    mapping1ToXList.add(mapping1ToX);
                }

                
                boolean isPoiModeThreeOrFour = null != section.poiModeValue
                        && (TWO_TO_ONE == section.poiModeValue.intValue() || TWO_TO_TWO == section.poiModeValue.intValue());
                if (isPoiModeThreeOrFour)
                {
                	mapping2ToX.setDevID(mo.getDevID());
                    mapping2ToX.setVrID(mo.getVrID());
                    mapping2ToX.setIfName(mo.getIfName());
                    mapping2ToX.setPeVid(section.sVlanID);
                    
                    // Unboxes poicVlanID only after the null check, so a null or -1 CE VLAN both
                    // leave the mapping's CE VID unset.
                    boolean hasCeVid = null != section.poicVlanID && INVALID_VALUE != section.poicVlanID;
                    if (hasCeVid)
                    {
                    	mapping2ToX.setCeVid(section.poicVlanID);
                    }
                    
                    boolean isTwoToOne = TWO_TO_ONE == section.poiModeValue.intValue();
                    if (isTwoToOne)
                    {
                    	mapping2ToX.setMappingVid(section.poiMapCVlanID);
                    }
                    
                    boolean isTwoToTwo = TWO_TO_TWO == section.poiModeValue.intValue();
                    if (isTwoToTwo)
                    {
                    	mapping2ToX.setMappingVid(section.iMapSVlanID);
                    	mapping2ToX.setMapCeVid(section.poiMapCVlanID);
                    }
                }
                

                boolean isValid2ToX = null != mapping2ToX && null != mapping2ToX.getIfName();
                if (isValid2ToX){
                	mapping2ToXList.add(mapping2ToX);
                }
        	}
            // mapping可能包含一个或者两个映射，故需进行两次判断，用以判断组合情况。

            Context transactionContext = context.getTransactionContext();
            // Both records are taken from the transaction context even when nothing will be added
            // to them.
            IMOChangeRecord<EthSubIf> ethDBChangeRecord = transactionContext.addDBChangeRecord(EthSubIf.class);
            IMOChangeRecord<EthSubIf> ethNeChangeRecord = transactionContext.addChangeRecord(EthSubIf.class);

            // The three conditions exclude each other, so the sub-interface is recorded at most
            // once; when both lists are empty none of them holds and the sub-interface is not
            // recorded at all.
            boolean hasBoth = !mapping1ToXList.isEmpty() && !mapping2ToXList.isEmpty();
            if (hasBoth)
            {
                mo.addQinq1ToXMappings(mapping1ToXList);
                mo.addQinq2ToXMappings(mapping2ToXList);
                // The same sub-interface object goes into the database record and the NE record as
                // a create.
                ethDBChangeRecord.addCreate(mo);
                ethNeChangeRecord.addCreate(mo);
            }

            boolean hasOnly1 = !mapping1ToXList.isEmpty() && mapping2ToXList.isEmpty();
            if (hasOnly1)
            {
                mo.addQinq1ToXMappings(mapping1ToXList);
                ethDBChangeRecord.addCreate(mo);
                ethNeChangeRecord.addCreate(mo);
            }

            boolean hasOnly2 = !mapping2ToXList.isEmpty() && mapping1ToXList.isEmpty();
            if (hasOnly2)
            {
                mo.addQinq2ToXMappings(mapping2ToXList);
                ethDBChangeRecord.addCreate(mo);
                ethNeChangeRecord.addCreate(mo);
            }
            logger.info("IQAsnMappingTerministationTranslatorExtPoint.QAsnMappingTerministationTranslator.decode for OSN98 end");
        }
        else
        {
        	// Reached when mappingList is null or empty; nothing is attached and no change record
        	// is added.
        	logger.info("IQAsnMappingTerministationTranslatorExtPoint.QAsnMappingTerministationTranslator.decode QAsnMappingTerministation.mappingList is ");
        }
        
	}

	/**
	 * Appends sections to asn.mappingList without clearing it, so sections already present stay in
	 * front of the new ones.
	 */
	@Override
	public void encode(EthSubIf mo, QAsnMappingTerministation asn,
			IAsnTranslationContext context) {
        logger.info("IQAsnMappingTerministationTranslatorExtPoint.QAsnMappingTerministationTranslator.encode for OSN98 Begin");


        Collection<Qinq1ToXMapping> mapping1ToXs = mo.getQinq1ToXMappings();
        Collection<Qinq2ToXMapping> mapping2ToXs = mo.getQinq2ToXMappings();

        // A null collection and an empty one count the same; with neither kind of mapping,
        // asn.mappingList is left as it was, even if null.
        boolean noMappings = (null == mapping1ToXs || mapping1ToXs.isEmpty()) && (null == mapping2ToXs || mapping2ToXs.isEmpty());
        if (noMappings)
        {
            logger.info("IQAsnMappingTerministationTranslatorExtPoint.QAsnMappingTerministationTranslator.encode mapping1ToXs or mapping2ToXs is null");
            return;
        }

        boolean mappingListIsNull = null == asn.mappingList;
        if (mappingListIsNull){
        	// Created lazily only after at least one mapping is known to exist.
        	asn.mappingList = new QAsnMappingSectionList();
        }


        boolean hasMapping1ToXs = null != mapping1ToXs && !mapping1ToXs.isEmpty();
        if (hasMapping1ToXs){
            // All one-tag sections are appended before all two-tag sections, whatever order they
            // were decoded in.
            for (Qinq1ToXMapping mapping1ToX : mapping1ToXs){
            	QAsnMappingSection qsection = new QAsnMappingSection();
            	boolean hasPoicVlanId = null != mapping1ToX.getVlanId();
            	if (hasPoicVlanId)
            	{
            		qsection.poicVlanID = mapping1ToX.getVlanId();
            	}
            	
            	
            	// The mode is inferred from which VIDs are set: mapping VID without CE VID gives
            	// mode 1, both give mode 2, for example mapping VID 200 with CE VID 300 gives mode
            	// 2 with S-VLAN 200 and C-VLAN 300. With no mapping VID neither branch runs and
            	// the section carries no mode.
            	boolean isMappingMode1 = null != mapping1ToX.getMappingVid() && null == mapping1ToX.getMapCeVid();
            	if (isMappingMode1)
            	{
            		qsection.poiMapCVlanID = mapping1ToX.getMappingVid();
            		qsection.poiModeValue = new Integer(ONE_TO_ONE);
            	}
            	
            	boolean isMappingMode2 = null != mapping1ToX.getMappingVid() && null != mapping1ToX.getMapCeVid();
            	if (isMappingMode2)
            	{
            		qsection.iMapSVlanID = mapping1ToX.getMappingVid();
            		qsection.poiMapCVlanID = mapping1ToX.getMapCeVid();
            		qsection.poiModeValue = new Integer(ONE_TO_TWO);
            	}
            	
            	boolean hasPe8021p = null != mapping1ToX.getMapPe8021p();
            	// At most one priority is written, matching decode, which reads only the first.
            	if (hasPe8021p && null == qsection.poPriority)
            	{
            		qsection.poPriority = new QAsnEthPri();
            		// 只需配置一个优先级
            		qsection.poPriority.priIDList.add(mapping1ToX.getMapPe8021p());
            	}
           
                asn.mappingList.add(qsection);
            }
        }
        
        boolean hasMapping2ToXs = null != mapping2ToXs && !mapping2ToXs.isEmpty();
        if (hasMapping2ToXs){
            for (Qinq2ToXMapping mapping2ToX : mapping2ToXs){
            	QAsnMappingSection qsection = new QAsnMappingSection();
            	
            	// In two-tag mappings the PE VID carries the outer S-VLAN, which decode read from
            	// sVlanID.
            	boolean hasPeVid = null != mapping2ToX.getPeVid();
            	if (hasPeVid)
            	{
            		qsection.sVlanID = mapping2ToX.getPeVid();
            	}
            	
            	boolean hasCeVid = null != mapping2ToX.getCeVid();
            	if (hasCeVid)
            	{
            		qsection.poicVlanID = mapping2ToX.getCeVid();
            	}
            	
            	// Same inference as for one-tag mappings, but yielding mode 3 for mapping VID only
            	// and mode 4 for mapping VID plus CE VID.
            	boolean isMappingMode3 = null != mapping2ToX.getMappingVid() && null == mapping2ToX.getMapCeVid();
            	if (isMappingMode3)
            	{
            		qsection.poiMapCVlanID = mapping2ToX.getMappingVid();
            		qsection.poiModeValue = new Integer(TWO_TO_ONE);
            	}
            	
            	boolean isMappingMode4 = null != mapping2ToX.getMappingVid() && null != mapping2ToX.getMapCeVid();
            	if (isMappingMode4)
            	{
            		qsection.iMapSVlanID = mapping2ToX.getMappingVid();
            		qsection.poiMapCVlanID = mapping2ToX.getMapCeVid();
            		qsection.poiModeValue = new Integer(TWO_TO_TWO);
            	}

                asn.mappingList.add(qsection);
            }
        }
        logger.info("IQAsnMappingTerministationTranslatorExtPoint.QAsnMappingTerministationTranslator.encode for OSN98 end");

	}

}
