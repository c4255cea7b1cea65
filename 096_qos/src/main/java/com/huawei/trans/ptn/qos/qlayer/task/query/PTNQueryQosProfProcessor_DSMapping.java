/*
 * Queries a DS mapping profile from a network element and writes the answer back into the profile
 * entity it was asked about. processProfileToNE builds a request from the entity's user ID, device
 * ID and mapping base, hands it to the shared dispatcher, and fills the entity only when the
 * return code is zero; any other code is returned unchanged. The filled entity is a set of indexed
 * rows linked by ID and PID: an ingress header row with ID 100 and an egress header row with ID
 * 200, each followed by one row per mapping relation that points back at it.
 */
package com.huawei.trans.ptn.qos.qlayer.task.query;

import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosDSMappingInfo;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosDsMappingRel;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNGetDSMappingReq;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNGetDSMappingRsp;
import com.huawei.trans.ptn.qos.qlayer.annotation.PTNQosTaskMethodAutoWired;
import com.huawei.trans.ptn.qos.qlayer.annotation.PTNQosTaskProcAutoWired;
import com.huawei.trans.ptn.qos.qlayer.annotation.QosOperationType;
import com.huawei.trans.ptn.qos.qlayer.model.PTNQlayerTaskContext;
import com.huawei.trans.ptn.qos.qlayer.model.PTNQosProfileEntity;
import com.huawei.trans.ptn.qos.qlayer.task.AbstractPTNQosProfProcessor;
import com.huawei.trans.ptn.qos.qlayer.util.PTNQosQLayerTaskDispather;
import com.huawei.trans.ptn.qos.qlayer.util.PTNQosQlayerCommon;

import java.math.BigInteger;
import java.util.Iterator;

@PTNQosTaskProcAutoWired(supportProfileTypes = 11, operationType=QosOperationType.QUERY)
public class PTNQueryQosProfProcessor_DSMapping extends
		AbstractPTNQosProfProcessor {

	@Override
	@PTNQosTaskMethodAutoWired
	public int processProfileToNE(PTNQosProfileEntity inProfileEntity) {
		getLogger().info("enter query QosProfile(DSMapping).");
		int ulErrorCode = 0;
		
		QAsnPTNGetDSMappingReq req = convertProfEntity2GetDSMappingReq(inProfileEntity);
		PTNQlayerTaskContext<QAsnPTNGetDSMappingRsp> outputResult = PTNQosQLayerTaskDispather
				.getInstance().dispatch(2180749,
						req, new QAsnPTNGetDSMappingRsp());
		
		QAsnPTNGetDSMappingRsp rsp = outputResult.getRspContent();
		// Zero is the only return code taken as success, and it is also what the method returns in
		// that case.
		ulErrorCode = rsp.result.retCode.intValue();
		if (0 == ulErrorCode) {
			this.convertAsnDSMapping2ProfEntity(rsp.oDSMappingInfo, inProfileEntity);
        } else {
            return ulErrorCode;
        }
		return ulErrorCode;
	}

	/**
	 * Both lists share a single row counter, so egress indexes follow the ingress ones. With two
	 * ingress relations and one egress relation, index 1 is header 100, indexes 2 and 3 are
	 * ingress rows, index 4 is header 200 and index 5 is the egress row. A null list adds no
	 * header and no rows, so when there is no ingress list the egress header takes index 1.
	 */
	private void convertAsnDSMapping2ProfEntity(
			AsnPTNQosDSMappingInfo asnDSMappingInfo,
			PTNQosProfileEntity oProfileEntity) {
		PTNQosQlayerCommon
				.getInstance()
				.getAsnToProfEntityConvertor()
				.convertAsnMapBase2ProfEntity(asnDSMappingInfo.oDSMappingBase,
						oProfileEntity);
		
		// This unindexed ID of 0 matches the PID 0 given to both header rows below.
		oProfileEntity.setParaPathValue("ID","0");
		int iIndexEntry = 1;
		AsnPTNQosDsMappingRel asnQosCosQueue = null;
		Iterator iterator = null;
		
		if(null != asnDSMappingInfo.oIngressMapRelList)
		{
			//3.插入向入端口优先级映射机标识
			oProfileEntity.setParaPathValue("ID","100",iIndexEntry);
			oProfileEntity.setParaPathValue("PID","0",iIndexEntry);
			iIndexEntry++;
			
			iterator = asnDSMappingInfo.oIngressMapRelList.iterator();
			asnQosCosQueue = null;
			while(iterator.hasNext())
			{
				asnQosCosQueue = (AsnPTNQosDsMappingRel)iterator.next();
				oProfileEntity.setParaPathValue("ID","0",iIndexEntry);
				oProfileEntity.setParaPathValue("PID","100",iIndexEntry);
				oProfileEntity.setParaPathValue("TableName","IngressTable",iIndexEntry);
				convertAsnDsMapRel2ProfEntity(asnQosCosQueue, oProfileEntity,iIndexEntry);
				iIndexEntry++;
			}
		}
		if(null != asnDSMappingInfo.oEgressMapRelList)
		{
			//3.出端口
			oProfileEntity.setParaPathValue("ID","200",iIndexEntry);
			oProfileEntity.setParaPathValue("PID","0",iIndexEntry);
			iIndexEntry++;

			iterator = asnDSMappingInfo.oEgressMapRelList.iterator();
			asnQosCosQueue = null;
			while(iterator.hasNext())
			{
				asnQosCosQueue = (AsnPTNQosDsMappingRel)iterator.next();
				oProfileEntity.setParaPathValue("ID","0",iIndexEntry);
				oProfileEntity.setParaPathValue("PID","200",iIndexEntry);
				oProfileEntity.setParaPathValue("TableName","EgressTable",iIndexEntry);
				convertAsnDsMapRel2ProfEntity(asnQosCosQueue, oProfileEntity,iIndexEntry);
				iIndexEntry++;
			}
		}

	}
	
	/**
	 * Writes the six mapping fields of one relation into the row at index depth. This is the same
	 * index the caller used for that row's ID, PID and TableName.
	 */
	private void convertAsnDsMapRel2ProfEntity(
			AsnPTNQosDsMappingRel asnQosCosQueue,
			PTNQosProfileEntity oProfileEntity,int depth) {
		oProfileEntity.setParaPathValue("PHB",asnQosCosQueue.iPHB.toString(),depth);
		oProfileEntity.setParaPathValue("CVLAN",new String(asnQosCosQueue.strCVLAN),depth);
		oProfileEntity.setParaPathValue("SVLAN",new String(asnQosCosQueue.strSVLAN),depth);
		oProfileEntity.setParaPathValue("DEISVLAN",new String(asnQosCosQueue.strDEISVLAN),depth);
		oProfileEntity.setParaPathValue("DSCP",new String(asnQosCosQueue.strDSCP),depth);
		oProfileEntity.setParaPathValue("EXP",new String(asnQosCosQueue.strEXP),depth);
	}

	private QAsnPTNGetDSMappingReq convertProfEntity2GetDSMappingReq(
			PTNQosProfileEntity inProfileEntity) {
		QAsnPTNGetDSMappingReq req = new QAsnPTNGetDSMappingReq();
		req.userID = BigInteger.valueOf(inProfileEntity.getiUserID());		
		req.neID = BigInteger.valueOf(inProfileEntity.getDevID());
		req.oDSMappingBase = PTNQosQlayerCommon.getInstance()
				.getProfEntityToAsnConvertor()
				.convertProfEntity2AsnMapBase(inProfileEntity);
		return req;
	}

}
