/*
 * Lists the ports on which a named port policy is applied on one device. executeTask reads the
 * device ID into a field and the policy name from the request. It then queries the apply-port
 * records from the database and turns each record's interface name into a port FDN and MOC for the
 * response. Both helpers read devId, so they depend on executeTask having set it first.
 */
package com.huawei.trans.ptn.qos.task.complcy;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNGetPortPolicyApplyObjReq;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNGetPortPolicyApplyObjRsp;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNQosPortPolicyApplyObj;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNQosPortPolicyApplyObjList;
import com.huawei.trans.ptn.qos.common.QosUtil;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.FDNUtil;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosPortPlcyApplyPort;

import java.util.ArrayList;
import java.util.Collection;

public class GetPortPlcyApplyPortTask extends
		AbstractQTask<QAsnPTNGetPortPolicyApplyObjReq, QAsnPTNGetPortPolicyApplyObjRsp> {
	private int devId = 0;

	@Override
	protected void executeTask(QAsnPTNGetPortPolicyApplyObjReq asnReq, QAsnPTNGetPortPolicyApplyObjRsp asnRsp,
			Task task) {
		// Preset to success; only a VMFException changes it, and then to the exception's own error
		// code.
		asnRsp.result = QosUtil.getRetCode(0);

		Collection<QosPortPlcyApplyPort> lstApplyPort = null;

		try {
			devId = asnReq.neID.intValue();

			String plcyName = AsnUtil.strValue(asnReq.oPlcyBase.iPlcyID);

			lstApplyPort = getApplyPortByNameFromDB(plcyName);

		} catch (VMFException e) {
			getLogger().error("GetPortPlcyApplyPortTask query failed!", e);
			// Returning here leaves oApplyObjList unset, because translation is skipped.
			asnRsp.result = QosUtil.getRetCode(e.getErrorCode());
			return;
		}

		asnRsp.oApplyObjList = translate2ApplyPortAsnList(lstApplyPort);
	}

	/**
	 * 获取应用对象列表<br>
	 *
	 * @param listApplyPort
	 * @return QAsnPTNQosPortPolicyApplyObjList 应用对象列表
	 */
	protected QAsnPTNQosPortPolicyApplyObjList translate2ApplyPortAsnList(
			Collection<QosPortPlcyApplyPort> listApplyPort) {
		QAsnPTNQosPortPolicyApplyObjList asnApplyObjList = new QAsnPTNQosPortPolicyApplyObjList();

		InterfaceFdnParser fdnParser = new InterfaceFdnParser();

		// One response entry per database record, in the order the DAO returned them.
		for (QosPortPlcyApplyPort port : listApplyPort) {
			QAsnPTNQosPortPolicyApplyObj asnPortObj = new QAsnPTNQosPortPolicyApplyObj();

			// A temporary Interface carrying only device ID and name is built solely so
			// InterfaceFdnParser can derive the port FDN from it.
			Interface ifm = new Interface();
			ifm.setDevID(devId);
			ifm.setIfName(port.getIfName());

			// FDN
			String fdn = fdnParser.getFdn(ifm);

			// The MOC is not looked up separately; FDNUtil derives it from the type encoded in the
			// FDN just built.
			asnPortObj.oPortFDN = AsnUtil.getBytes(fdn);

			// MOC
			asnPortObj.oPortMOC = AsnUtil.getBytes(FDNUtil.getFdnType(fdn));

			// 错误码
			asnPortObj.errCode = QosUtil.getRetCode(0);

			// Every entry gets success as its error code; no per-port failure is reported.
			asnApplyObjList.add(asnPortObj);
		}

		return asnApplyObjList;
	}

	/**
	 * 根据策略名称从数据库获取绑定端口
	 *
	 * @param strPlcyName
	 * @return Collection<QosPortPlcyApplyPort> 绑定端口列表
	 */
	protected Collection<QosPortPlcyApplyPort> getApplyPortByNameFromDB(String strPlcyName) throws VMFException {
		IDao iDao = DaoFactory.getInstance().getDefaultVmfDao(null);

		Collection<QosPortPlcyApplyPort> conditions = new ArrayList<QosPortPlcyApplyPort>();

		// The query names three fields, but this condition object only sets devID and policyName.
		QosPortPlcyApplyPort mo = new QosPortPlcyApplyPort();

		mo.setDevID(devId);
		mo.setPolicyName(strPlcyName);

		conditions.add(mo);

		return iDao.queryByFields(QosPortPlcyApplyPort.class, new String[] { "devID", "vrID", "policyName" }, conditions,
				true);
	}
}
