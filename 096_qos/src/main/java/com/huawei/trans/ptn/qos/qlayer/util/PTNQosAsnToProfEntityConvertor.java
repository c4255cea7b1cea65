/*
 * Turns decoded ASN query and configuration messages for QoS profiles into PTNQosProfileEntity
 * objects, and fills those entities with named parameter values. The convertQAsn2CParaSet
 * overloads and the two convertReq2*ProfileEntity methods wrap a message's parameter list and NE
 * ID list in an A-style or C-style parameter set. convertQosPlcyInfo2ProfEntity flattens a policy
 * into numbered entries: first the base info, then an optional cos queue block, then an optional
 * classifier block. Each entry is linked to its parent by ID/PID values. The business type is set
 * from the policy base before any entry is written, because both table-name helpers read it to
 * choose each entry's TableName.
 */
package com.huawei.trans.ptn.qos.qlayer.util;

import com.huawei.network.qasn.m_q_profile.QAsnProfileCommParaAReq;
import com.huawei.network.qasn.m_q_profile.QAsnProfileCommParaARsp;
import com.huawei.network.qasn.m_q_profile.QAsnProfileCommParaCReq;
import com.huawei.network.qasn.m_q_profile.QAsnProfileCommParaCRsp;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosAtmMappingRel;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosAtmMappingRelList;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosCosQueue;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosMappingBase;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosPlcyBaseInfo;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosPlcyInfo;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosTrafficClassifier;
import com.huawei.trans.ptn.qos.qlayer.model.PTNQosProfileAParaSet;
import com.huawei.trans.ptn.qos.qlayer.model.PTNQosProfileCParaSet;
import com.huawei.trans.ptn.qos.qlayer.model.PTNQosProfileEntity;
import com.huawei.trans.ptn.qos.qlayer.model.PTNQosProfileParaSet;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds no state besides the logger, so one instance can serve any number of conversions; every
 * method writes only into the entity it is given.
 */
public class PTNQosAsnToProfEntityConvertor
{
	private static final Logger logger = LoggerFactory.getLogger(PTNQosAsnToProfEntityConvertor.class);
	
	/**
	 * 将QAsnProfileCommParaAReq中的数据转为PTNQosProfileAParaSet数据结构
	 * @param oQAsnProfileCParaReq
	 * @return
	 */
	public PTNQosProfileParaSet convertQAsn2CParaSet(QAsnProfileCommParaAReq oQAsnProfileCParaReq)
	{
		// A-style messages carry their values in lstNVSList, while the C-style overloads below
		// read lstProfileCommParaData; both kinds pass neIDList through unchanged.
		return new PTNQosProfileAParaSet(oQAsnProfileCParaReq.lstNVSList, oQAsnProfileCParaReq.neIDList);
	}

	public PTNQosProfileParaSet convertQAsn2CParaSet(QAsnProfileCommParaARsp oQAsnProfileCParaRsp)
	{
		return new PTNQosProfileAParaSet(oQAsnProfileCParaRsp.lstNVSList, oQAsnProfileCParaRsp.neIDList);
	}
	
	
	public PTNQosProfileParaSet convertQAsn2CParaSet(QAsnProfileCommParaCReq oQAsnProfileCParaReq)
	{
		return new PTNQosProfileCParaSet(oQAsnProfileCParaReq.lstProfileCommParaData, oQAsnProfileCParaReq.neIDList);
	}
	
	public PTNQosProfileParaSet convertQAsn2CParaSet(QAsnProfileCommParaCRsp oQAsnProfileCParaRsp)
	{
		return new PTNQosProfileCParaSet(oQAsnProfileCParaRsp.lstProfileCommParaData, oQAsnProfileCParaRsp.neIDList);
	}
	
	public void decodeQueryProfileDetailCRsp(PTNQosProfileEntity outProfileEntity
			,QAsnProfileCommParaCRsp body)
	{
		// Replaces the command parameter set of an existing output entity with one built from the
		// C response, leaving its other fields as they were.
		outProfileEntity.setQosCommandParaSet(convertQAsn2CParaSet(body));
	}
	
	public void decodeQueryProfileDetailARsp(PTNQosProfileEntity outProfileEntity
			,QAsnProfileCommParaARsp body)
	{
		outProfileEntity.setQosCommandParaSet(convertQAsn2CParaSet(body));
	}
	
	public PTNQosProfileEntity convertReq2InProfileEntity(QAsnProfileCommParaCReq oQAsnProfileCParaReq)
	{
		PTNQosProfileEntity inProfileEntity = new PTNQosProfileEntity();
		// Built here with the same arguments as the matching convertQAsn2CParaSet overload, but
		// handed to initParams rather than setQosCommandParaSet.
		PTNQosProfileParaSet inParaSet = new PTNQosProfileCParaSet(
				oQAsnProfileCParaReq.lstProfileCommParaData, oQAsnProfileCParaReq.neIDList);
		inProfileEntity.initParams(inParaSet);
		return inProfileEntity;
	}
	
	public PTNQosProfileEntity convertReq2InProfileEntity(QAsnProfileCommParaAReq oQAsnProfileAParaReq)
	{
		PTNQosProfileEntity inProfileEntity = new PTNQosProfileEntity();
		PTNQosProfileParaSet inParaSet = new PTNQosProfileAParaSet(
				oQAsnProfileAParaReq.lstNVSList, oQAsnProfileAParaReq.neIDList);
		inProfileEntity.initParams(inParaSet);
		return inProfileEntity;
	}
	/**
	 * 将Req消息转换为出参QoSProfileEntity对象，出参对象中仅存neList（对应A接口）
	 * @param oQAsnProfileCPara
	 * @return
	 */
	public PTNQosProfileEntity convertReq2OutProfileEntity(QAsnProfileCommParaAReq oQAsnProfileCPara)
	{
		PTNQosProfileEntity outProfileEntity = new PTNQosProfileEntity();
		// Uses the one-argument constructor, so only the NE ID list reaches the output entity and
		// the request's value list is left out.
		outProfileEntity.setQosCommandParaSet(new PTNQosProfileAParaSet(oQAsnProfileCPara.neIDList));
		return outProfileEntity;
	}
	
	/**
	 * 将策略数据解码后消息存放到ProfileEntity对象中，其包含对象为basePlicy,ClassifierList,CosList
	 * @param oPlcyInfo
	 * @param inProfileEntity
	 */
	public void convertQosPlcyInfo2ProfEntity(AsnPTNQosPlcyInfo oPlcyInfo,PTNQosProfileEntity inProfileEntity)
	{
		//策略基本信息位于maplist的头结点，ID为0
		convertAsnPlcyBase2ProfEntity(oPlcyInfo.oPlcyBase,inProfileEntity);
		//队列调度表位于maplist的二级头结点，ID为100，PID为0
		int iIndexEntry = 1;
		// The policy's root node goes into the entry that has no index; numbered entries start at
		// 1, and the two block headers point back to it with PID 0.
		inProfileEntity.setParaPathValue("ID", "0");
		if(null != oPlcyInfo.poCosQueueList)
		{
			// Example: with 2 cos queues and 3 classifiers, entry 1 is the queue header (ID 100),
			// entries 2–3 are the queues (PID 100), entry 4 is the classifier header (ID 200), and
			// entries 5–7 are the classifiers (PID 200).
			inProfileEntity.setParaPathValue("ID", "100",iIndexEntry);
			inProfileEntity.setParaPathValue("PID", "0",iIndexEntry);
			iIndexEntry++;
			AsnPTNQosCosQueue cosQueueTemp = null;
			// Elements are cast one by one, so any element that is not an AsnPTNQosCosQueue throws
			// ClassCastException partway through, after earlier entries have already been written.
			for(Object cosQueueTempObj : oPlcyInfo.poCosQueueList)
			{
				cosQueueTemp = (AsnPTNQosCosQueue)cosQueueTempObj;
				inProfileEntity.setParaPathValue("ID", "0",iIndexEntry);
				inProfileEntity.setParaPathValue("PID", "100",iIndexEntry);
				convertAsnCosQueue2ProfEntity(cosQueueTemp,inProfileEntity,iIndexEntry);
				iIndexEntry++;
			}	
		}
		//流分类表位于maplist的二级头结点，ID为200，PID为0
        if(null != oPlcyInfo.poClassifierList)
        {
        	// The counter carries on from the queue block, so when poCosQueueList is null this
        	// header lands at entry 1 instead.
        	inProfileEntity.setParaPathValue("ID", "200",iIndexEntry);
        	inProfileEntity.setParaPathValue("PID", "0",iIndexEntry);
        	iIndexEntry++;
        	AsnPTNQosTrafficClassifier trafficClassifierTemp = null;
        	for(Object trafficClssTempObj: oPlcyInfo.poClassifierList)
        	{
        		trafficClassifierTemp = (AsnPTNQosTrafficClassifier)trafficClssTempObj;
        		inProfileEntity.setParaPathValue("ID", "0",iIndexEntry);
    			inProfileEntity.setParaPathValue("PID", "200",iIndexEntry);
    			convertAsnTraClassifier2ProfEntity(trafficClassifierTemp,inProfileEntity,iIndexEntry);
    			iIndexEntry++;
        	}
        }
	}
	
   /***********************************ASN对象转换为QoSProfileEntiy对象*******************************/
	/**
	 * 将Asn对象classifier转为QoSProfileEntity对象
	 * @param oQosTraClassifier
	 * @param oProfileEntity 将classifier对象中的内容添加到oProfileEntity中
	 * @param iEntryIndex 添加的entry在列表中的位置
	 */
	public void convertAsnTraClassifier2ProfEntity(AsnPTNQosTrafficClassifier oQosTraClassifier,
	            PTNQosProfileEntity oProfileEntity,int iEntryIndex)
	{
		//填入table名称
		fillClassifierTableName(oQosTraClassifier, oProfileEntity, iEntryIndex);
		// id, iAction, iRuleRelation, strRuleInfo, iOrder, oTrafficAction and iCosType are read
		// without null checks; if any of them is missing, the call throws NullPointerException.
		oProfileEntity.setParaPathValue("ClassifierID",oQosTraClassifier.id.toString(),iEntryIndex);
        oProfileEntity.setParaPathValue("Action",oQosTraClassifier.iAction.toString(),iEntryIndex);
        oProfileEntity.setParaPathValue("Relation",oQosTraClassifier.iRuleRelation.toString(),iEntryIndex);
        oProfileEntity.setParaPathValue("RuleInfo",new String(oQosTraClassifier.strRuleInfo),iEntryIndex);
        oProfileEntity.setParaPathValue("Order",oQosTraClassifier.iOrder.toString(),iEntryIndex);
        oProfileEntity.setParaPathValue("CosType",oQosTraClassifier.oTrafficAction.iCosType.toString(),iEntryIndex);
        if(null != oQosTraClassifier.oTrafficAction.poiBindwidthLimit)
        {
            oProfileEntity.setParaPathValue("BindwidthLimit",oQosTraClassifier.oTrafficAction.poiBindwidthLimit.toString(),iEntryIndex);
        }
        
        if(null != oQosTraClassifier.oTrafficAction.poiEgressBindwidthLimit)
        {
            oProfileEntity.setParaPathValue("Egress_BindwidthLimit",oQosTraClassifier.oTrafficAction.poiEgressBindwidthLimit.toString(),iEntryIndex);
        }
        // A CAR policy ID and inline CAR info exclude each other here; when both are present, only
        // the policy ID and name are written and poCarInfo is ignored.
        if(null != oQosTraClassifier.oTrafficAction.poiCarPolicyID)
        {
            oProfileEntity.setParaPathValue("CarPolicyID",oQosTraClassifier.oTrafficAction.poiCarPolicyID.toString(),iEntryIndex);
            // If the policy has an ID but no name, the name is stored as an empty string, so
            // CarPolicyName is always set whenever CarPolicyID is.
            String strCarPolicyName = "";
            if(null != oQosTraClassifier.oTrafficAction.postrCarPolicyName)
            {
                strCarPolicyName = new String(oQosTraClassifier.oTrafficAction.postrCarPolicyName);
            }
            oProfileEntity.setParaPathValue("CarPolicyName",strCarPolicyName,iEntryIndex);
            // Overwrites the TableName that fillClassifierTableName set at the start, so
            // classifiers that reference a CAR policy go to this table whatever the business type.
            oProfileEntity.setParaPathValue("TableName","Box_Classficationtable",iEntryIndex);
        }
        else if(null != oQosTraClassifier.oTrafficAction.poCarInfo)
        {
            oProfileEntity.setParaPathValue("CIR",oQosTraClassifier.oTrafficAction.poCarInfo.iCIR.toString(),iEntryIndex);
            oProfileEntity.setParaPathValue("PIR",oQosTraClassifier.oTrafficAction.poCarInfo.iPIR.toString(),iEntryIndex);

            // CBS and PBS always pass true as the bandwidth-limit flag, whereas cos queues pass
            // the flag read from the queue itself.
            oProfileEntity.setParaPathValue(
            		"CBS",
            		PTNQosQlayerCommon.convertCosQueueInt2Str(oQosTraClassifier.oTrafficAction.poCarInfo.iCBS.intValue(), true),
            		iEntryIndex);
            oProfileEntity.setParaPathValue(
            		"PBS",
            		PTNQosQlayerCommon.convertCosQueueInt2Str(oQosTraClassifier.oTrafficAction.poCarInfo.iPBS.intValue(), true),
            		iEntryIndex);         
            // The four egress rates are optional and each is written on its own, so an entry may
            // carry any subset of them.
            if(null != oQosTraClassifier.oTrafficAction.poCarInfo.poiEgrCIR)
            {
                oProfileEntity.setParaPathValue("Egress_CIR",oQosTraClassifier.oTrafficAction.poCarInfo.poiEgrCIR.toString(),iEntryIndex);        
            }
            if(null != oQosTraClassifier.oTrafficAction.poCarInfo.poiEgrCBS)
            {
                oProfileEntity.setParaPathValue("Egress_CBS",oQosTraClassifier.oTrafficAction.poCarInfo.poiEgrCBS.toString(),iEntryIndex);        
            }
            if(null != oQosTraClassifier.oTrafficAction.poCarInfo.poiEgrPIR)
            {
                oProfileEntity.setParaPathValue("Egress_PIR",oQosTraClassifier.oTrafficAction.poCarInfo.poiEgrPIR.toString(),iEntryIndex);        
            }
            if(null != oQosTraClassifier.oTrafficAction.poCarInfo.poiEgrPBS)
            {
                oProfileEntity.setParaPathValue("Egress_PBS",oQosTraClassifier.oTrafficAction.poCarInfo.poiEgrPBS.toString(),iEntryIndex);        
            }

            // The colour-handling fields are read without null checks, so a poCarInfo without any
            // of them throws NullPointerException.
            oProfileEntity.setParaPathValue("ColorationMode",oQosTraClassifier.oTrafficAction.poCarInfo.iColorModle.toString(),iEntryIndex);
            oProfileEntity.setParaPathValue("RedHandleMode",oQosTraClassifier.oTrafficAction.poCarInfo.iRedHandleMode.toString(),iEntryIndex);        
            oProfileEntity.setParaPathValue("RedRemarkQueue",oQosTraClassifier.oTrafficAction.poCarInfo.iRedRemarkQueue.toString(),iEntryIndex);        
            oProfileEntity.setParaPathValue("RedRemarkColor",oQosTraClassifier.oTrafficAction.poCarInfo.iRedRemarkColor.toString(),iEntryIndex);     
            oProfileEntity.setParaPathValue("YellowHandleMode",oQosTraClassifier.oTrafficAction.poCarInfo.iYellowHandleMode.toString(),iEntryIndex);    
            oProfileEntity.setParaPathValue("YellowRemarkQueue",oQosTraClassifier.oTrafficAction.poCarInfo.iYellowRemarkQueue.toString(),iEntryIndex); 
            oProfileEntity.setParaPathValue("YellowRemarkColor",oQosTraClassifier.oTrafficAction.poCarInfo.iYellowRemarkColor.toString(),iEntryIndex);         
            oProfileEntity.setParaPathValue("GreenHandleMode",oQosTraClassifier.oTrafficAction.poCarInfo.iGreenHandleMode.toString(),iEntryIndex);         
            oProfileEntity.setParaPathValue("GreenRemarkQueue",oQosTraClassifier.oTrafficAction.poCarInfo.iGreenRemarkQueue.toString(),iEntryIndex);         
            oProfileEntity.setParaPathValue("GreenRemarkColor",oQosTraClassifier.oTrafficAction.poCarInfo.iGreenRemarkColor.toString(),iEntryIndex);         
        }   	 
	}	
	
	/**
	 * 将Asn转换成QosProfileEntity数据
	 * @param oAsnCosQueue
	 * @param oProfileEntity
	 * @param iEntryIndex
	 */
	public void convertAsnCosQueue2ProfEntity(AsnPTNQosCosQueue oAsnCosQueue
	  ,PTNQosProfileEntity oProfileEntity,int iEntryIndex)
	{
		//填入table名称
		fillPortCosTableName(oAsnCosQueue, oProfileEntity, iEntryIndex);
		// The table name and TrailDiscard are written first, by fillPortCosTableName, at the same
		// entry index.
		oProfileEntity.setParaPathValue("CosQueueType",oAsnCosQueue.iCosType.toString(),iEntryIndex);
        if(null != oAsnCosQueue.poiNewAdjustPolicy)
        {
            // The weight policy is optional; when it is absent, no CosWeightPly key is written for
            // this entry.
            oProfileEntity.setParaPathValue("CosWeightPly",oAsnCosQueue.poiNewAdjustPolicy.toString(),iEntryIndex);
        }
        oProfileEntity.setParaPathValue("CosBindwidthLimit",oAsnCosQueue.isBindwidthLimit.toString(),iEntryIndex);          

        // Only the value 1 counts as limited; any other value makes the four rate and burst
        // conversions below run with false.
        boolean bBDlimit = 1 == oAsnCosQueue.isBindwidthLimit.value;
        oProfileEntity.setParaPathValue("CosCBS",
        		PTNQosQlayerCommon.convertCosQueueInt2Str(oAsnCosQueue.iCBS.intValue(),bBDlimit),iEntryIndex);
        oProfileEntity.setParaPathValue("CosCIR",
        		PTNQosQlayerCommon.convertCosQueueInt2Str(oAsnCosQueue.iCIR.intValue(),bBDlimit),iEntryIndex);
        oProfileEntity.setParaPathValue("CosPIR",
        		PTNQosQlayerCommon.convertCosQueueInt2Str(oAsnCosQueue.iPIR.intValue(),bBDlimit),iEntryIndex);
        oProfileEntity.setParaPathValue("CosPBS",
        		PTNQosQlayerCommon.convertCosQueueInt2Str(oAsnCosQueue.iPBS.intValue(),bBDlimit),iEntryIndex);
        //给iWredID,strWredName赋值		
        oProfileEntity.setParaPathValue("WredID",oAsnCosQueue.iWredID.toString(),iEntryIndex);
        // WredID and WredName are copied whether or not a WRED is actually bound to the queue.
        oProfileEntity.setParaPathValue("WredName",new String(oAsnCosQueue.strWredName),iEntryIndex);
	}
	
	public void fillPortCosTableName(AsnPTNQosCosQueue oQosCosQueue
			  ,PTNQosProfileEntity oProfileEntity,int iEntryIndex)
	{
		// Reads the business type that convertAsnPlcyBase2ProfEntity stored earlier, so this
		// helper has to run after the policy base has been converted.
		int iBusinessType = oProfileEntity.getBusinessType();
		// TrailDiscard is written in every branch below; only the table name depends on the
		// business type.
		String strTrailDrop = oQosCosQueue.iTrailDiscard.toString();
		if(3001 == iBusinessType)
		{
			// Example: a policy base whose iType value is 1 gives business type 3001, so its
			// queues go to this table.
			oProfileEntity.setParaPathValue("TableName","PortCostable",iEntryIndex);
			oProfileEntity.setParaPathValue("TrailDiscard",strTrailDrop,iEntryIndex);
		}	
		else if((3003 == iBusinessType) || (3004 == iBusinessType))
		{
			// Business types 3003 and 3004 share one table name; every other value besides 3001
			// falls through to the plain cos table.
			oProfileEntity.setParaPathValue("TableName","Costable_WeightPly",iEntryIndex);
			oProfileEntity.setParaPathValue("TrailDiscard",strTrailDrop,iEntryIndex);
		}
		else
		{
			oProfileEntity.setParaPathValue("TableName","Costable",iEntryIndex);
			oProfileEntity.setParaPathValue("TrailDiscard",strTrailDrop,iEntryIndex);
		}
	}
	
	public void fillClassifierTableName(AsnPTNQosTrafficClassifier oQosTraClassifier
			  ,PTNQosProfileEntity oProfileEntity,int iEntryIndex)
	{
		// Only business type 3001 chooses a different classifier table here;
		// convertAsnTraClassifier2ProfEntity may still overwrite the name later.
		if(3001 == oProfileEntity.getBusinessType())
		{
			oProfileEntity.setParaPathValue("TableName","PortClassficationtable",iEntryIndex);
		}	
		else
		{
			oProfileEntity.setParaPathValue("TableName","Classficationtable",iEntryIndex);
		}
	}
	
	/**
	 * 将Asn策略基本信息转换成QosProfileEntity数据
	 * @param oAsnPlcyBase
	 * @param inProfileEntity
	 */
	public void convertAsnPlcyBase2ProfEntity(AsnPTNQosPlcyBaseInfo oAsnPlcyBase
	  ,PTNQosProfileEntity inProfileEntity)
	{
		// The business type is derived by adding the ASN policy type to 3000; for example, a type
		// value of 3 gives 3003, which selects the weight-policy cos table later on.
		int iBusinessType = 3000 + oAsnPlcyBase.iType.value;
		// The log records the entity's old business type next to the derived one before the old
		// value is overwritten.
		logger.info("[ConvertAsnPlcyBase2ProfEntity]businessType in ProfileEntity is:{},businessType in AsnBaseInfo is:{}"
				,inProfileEntity.getBusinessType()
				,iBusinessType);
		// Has to be set before any queue or classifier entry is converted, because the table-name
		// helpers branch on this value.
		inProfileEntity.setiBusinessType(iBusinessType);
		// Base fields are written without an entry index, which puts them in the root entry that
		// convertQosPlcyInfo2ProfEntity marks with ID 0.
		inProfileEntity.setParaPathValue("ProfileName",new String(oAsnPlcyBase.strPolicyName));
		inProfileEntity.setParaPathValue("PolicyID",oAsnPlcyBase.iPlcyID.toString());
	    //调度器ID与名称均存在时才设置
	    if(null != oAsnPlcyBase.poiWfqID && null != oAsnPlcyBase.postrWfqName)
	    {
	    	// An ID that comes without its name, or a name without its ID, is dropped entirely, so
	    	// WfqID and WfqName are either both present or both absent.
	    	inProfileEntity.setParaPathValue("WfqID",oAsnPlcyBase.poiWfqID.toString());
	    	inProfileEntity.setParaPathValue("WfqName",new String(oAsnPlcyBase.postrWfqName));
	    }
	    if(null != oAsnPlcyBase.poiWrrID && null != oAsnPlcyBase.postrWrrName)
	    {
	    	// Follows the same both-or-neither rule as the WFQ pair above, applied to WrrID and
	    	// WrrName.
	    	inProfileEntity.setParaPathValue("WrrID",oAsnPlcyBase.poiWrrID.toString());
	    	inProfileEntity.setParaPathValue("WrrName",new String(oAsnPlcyBase.postrWrrName));
	    }
	    //设置分类器共享
        if(null != oAsnPlcyBase.poiClassifierShare)
        {
        	// Written only when present, so an entity can lack a ClassifierShare key altogether.
        	inProfileEntity.setParaPathValue("ClassifierShare",oAsnPlcyBase.poiClassifierShare.toString());
        }
	}
	
    /***********************************ASN对象转换为QoSProfileEntiy对象_end*******************************/
    /***********************************ASN映射对象转换为QoSProfileEntiy对象*******************************/
	
	/**
	 * 将ASN映射基本信息赋值进ProfileEntity中
	 * @param oAsnMapBase
	 * @param inProfileEntity
	 */
	public void convertAsnMapBase2ProfEntity(AsnPTNQosMappingBase oAsnMapBase
		  ,PTNQosProfileEntity inProfileEntity)
	{ 
		// Written under the key PolicyName, unlike the policy base converter, which stores its
		// name under ProfileName; both store the ID under PolicyID.
		inProfileEntity.setParaPathValue("PolicyName",new String(oAsnMapBase.strName));
		inProfileEntity.setParaPathValue("PolicyID",oAsnMapBase.iMapID.toString());
	}
	
	/**
	 * 将ATM业务类型与PHB的映射关系赋值进ProfileEntity中，未知的业务类型忽略
	 * @param asnList
	 * @param oInProfileEntity
	 */
	public void convertAsnAtmCosMapRel2ProEntity(AsnPTNQosAtmMappingRelList asnList
			   ,PTNQosProfileEntity oInProfileEntity)
	{
		AsnPTNQosAtmMappingRel tTempAtmCosMapRel = null;
		// Every relation writes to a key chosen by its service type, so if two relations share a
		// type, both writes go to the same key, the later one last.
		for(Object oTempAtmMapObj : asnList)
		{
			tTempAtmCosMapRel = (AsnPTNQosAtmMappingRel)oTempAtmMapObj;
			switch(tTempAtmCosMapRel.iServiceType.value)
			{
			case 1:
				oInProfileEntity.setParaPathValue("Srv_UBR"
						,tTempAtmCosMapRel.iPHB.toString());
				break;
			case 2:
				oInProfileEntity.setParaPathValue("Srv_CBR"
						,tTempAtmCosMapRel.iPHB.toString());
				break;
			case 3:
				oInProfileEntity.setParaPathValue("Srv_RT_VBR"
						,tTempAtmCosMapRel.iPHB.toString());
				break;
			case 4:
				oInProfileEntity.setParaPathValue("Srv_NRT_VBR"
						,tTempAtmCosMapRel.iPHB.toString());
				break;	
			case 5:
				oInProfileEntity.setParaPathValue("Srv_ubrplus"
						,tTempAtmCosMapRel.iPHB.toString());
				break;
			case 6:
				oInProfileEntity.setParaPathValue("Srv_porttrans"
						,tTempAtmCosMapRel.iPHB.toString());
				break;
			// Service types outside 1–6 are skipped without logging, so their PHB values never
			// reach the entity.
			default:
				break;
			}
		}
	}	
    /***********************************ASN映射对象转换为QoSProfileEntiy对象_end*******************************/
}
