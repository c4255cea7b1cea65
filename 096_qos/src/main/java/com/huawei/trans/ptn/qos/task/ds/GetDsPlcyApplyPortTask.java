/*
 * Lists the ports to which a named DS policy is applied on one device. executeTask reads the
 * device id and the policy name (the string form of iMapID) from the request. It queries matching
 * QosDsApplyPort rows from the default DAO, then translates each row into an ASN apply object
 * carrying the port's FDN, its object class from that FDN, and the trust type. The devId field is
 * set in executeTask and read by both helper methods, so it must be set before either helper runs.
 */
package com.huawei.trans.ptn.qos.task.ds;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNDSMappingApplyObj;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNDSMappingApplyObjList;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNGetDSMappingApplyObjReq;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNGetDSMappingApplyObjRsp;
import com.huawei.trans.ptn.qos.common.QosUtil;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.FDNUtil;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosDsApplyPort;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 获取DS Policy应用端口信息查询
 */
public class GetDsPlcyApplyPortTask
		extends
		AbstractQTask<QAsnPTNGetDSMappingApplyObjReq, QAsnPTNGetDSMappingApplyObjRsp> {

	/**
	 * Holds the device of the request being handled; executeTask sets it before the query and the
	 * translation read it.
	 */
	private int devId = 0;
	
	/**
	 * 
	 * execute
	 * 
	 * @param req
	 *            请求
	 * @param qAsnPTNGetDSMappingApplyObjRsp
	 *            响应
	 * @param task
	 *            任务
	 */
	@Override
	protected void executeTask(QAsnPTNGetDSMappingApplyObjReq req,
			QAsnPTNGetDSMappingApplyObjRsp qAsnPTNGetDSMappingApplyObjRsp,
			Task task) {

		// The result starts as success code 0 and is replaced only when the DAO query throws.
		qAsnPTNGetDSMappingApplyObjRsp.result = QosUtil
				.getRetCode(0);
		Collection<QosDsApplyPort> lstApplyPort = null;
		try {
			devId = req.neID.intValue();
			String dsName = AsnUtil.strValue(req.oDSMappingBase.iMapID);
			// If the query throws, its error code becomes the result and the method returns before
			// oApplyObjList is assigned.
			lstApplyPort = getApplyPortByNameFromDB(dsName);
		} catch (VMFException e) {
			getLogger().error("GetDsPlcyApplyPortTask query failed!", e);
			qAsnPTNGetDSMappingApplyObjRsp.result = QosUtil.getRetCode(e.getErrorCode());
			return;
		}
		qAsnPTNGetDSMappingApplyObjRsp.oApplyObjList = translate2ApplyPortAsnList(lstApplyPort);

	}

	/**
	 * 
	 * encode
	 * 
	 * @param qosDsApplyPort
	 *            qos端口
	 * @return QAsnPTNDSMappingApplyObjList
	 */
	protected QAsnPTNDSMappingApplyObjList translate2ApplyPortAsnList(
			Collection<QosDsApplyPort> qosDsApplyPort) {
		QAsnPTNDSMappingApplyObjList asnApplyObjList = new QAsnPTNDSMappingApplyObjList();

		// One parser instance is reused for every port in the collection.
		InterfaceFdnParser fdnParser = new InterfaceFdnParser();
		for(QosDsApplyPort port : qosDsApplyPort) {
			QAsnPTNDSMappingApplyObj qAsnPTNDSMappingApplyObj = new QAsnPTNDSMappingApplyObj();
			//获取端口fdn
			com.huawei.vmf.adapter.fservice.ifm.model.Interface ifm = new com.huawei.vmf.adapter.fservice.ifm.model.Interface();
			ifm.setDevID(devId);
			ifm.setIfName(port.getIfName());
			
			// The port's trust type is copied into the entry's packet type.
			qAsnPTNDSMappingApplyObj.iPacketType.value = port.getTrustType();
			
			String fdn = fdnParser.getFdn(ifm);
			qAsnPTNDSMappingApplyObj.oPortFDN = AsnUtil.getBytes(fdn);
			// The entry's object class is taken from the FDN itself through FDNUtil.getFdnType.
			qAsnPTNDSMappingApplyObj.oPortMOC = AsnUtil.getBytes(FDNUtil.getFdnType(fdn));
			// Every entry built here gets success code 0; failures are reported only through the
			// overall result.
			qAsnPTNDSMappingApplyObj.errCode = QosUtil.getRetCode(0);
			
			asnApplyObjList.add(qAsnPTNDSMappingApplyObj);
		}
		return asnApplyObjList;
	}

	/**
	 * 
	 * getApplyPortByNameFromDB
	 * 
	 * @param dsNames
	 *            dsName
	 * @return Collection<QosDsApplyPort>
	 * @throws VMFException
	 *             DAO异常
	 */
	protected Collection<QosDsApplyPort> getApplyPortByNameFromDB(
			String dsNames) throws VMFException {

		final IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
		Collection<QosDsApplyPort> conditions = new ArrayList<QosDsApplyPort>();

		QosDsApplyPort mo = new QosDsApplyPort();
		mo.setDevID(devId);
		mo.setDsName(dsNames);
		conditions.add(mo);

		// Rows are matched against the single condition object on devID, vrID and dsName. A
		// VMFException from the DAO propagates to executeTask, which turns it into the response's
		// error code.
		return dao.queryByFields(QosDsApplyPort.class, new String[] { "devID",
				"vrID", "dsName" }, conditions, true);
	}
}
