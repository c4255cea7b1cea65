/*
 * Returns the PW objects to which a named PW policy is applied on a device. executeTask reads the
 * device ID and policy name, and getPwApplyObjByNameFromDB fetches the apply records by key. Each
 * record is then passed through parsPwFDN. Records for which parsPwFDN returns null are dropped.
 * The base parsPwFDN always returns null, so this class yields an empty list unless a subclass
 * overrides parsPwFDN to supply the FDN and MOC.
 */
package com.huawei.trans.ptn.qos.task.complcy;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNGetPwPolicyApplyObjReq;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNGetPwPolicyApplyObjRsp;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNQosPwPolicyApplyObj;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNQosPwPolicyApplyObjList;
import com.huawei.trans.ptn.qos.common.QosUtil;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosPwPlcyApplyObj;

import java.util.ArrayList;
import java.util.Collection;

public class GetPwPlcyApplyObjTask extends
		AbstractQTask<QAsnPTNGetPwPolicyApplyObjReq, QAsnPTNGetPwPolicyApplyObjRsp> {
	@Override
	protected void executeTask(QAsnPTNGetPwPolicyApplyObjReq req, QAsnPTNGetPwPolicyApplyObjRsp rsp, Task task) {
		// Preset to success; only a VMFException replaces it, with the exception's error code.
		rsp.result = QosUtil.getRetCode(0);

		Collection<QosPwPlcyApplyObj> lstApplyObj = null;

		try {
			int devID = req.neID.intValue();
			// 从请求中获取策略名称
			String plcyName = AsnUtil.strValue(req.oPlcyBase.iPlcyID);

			// 从数据库获取策略应用对象列表
			lstApplyObj = getPwApplyObjByNameFromDB(devID, plcyName);
		} catch (VMFException e) {
			getLogger().error("GetPwPlcyApplyObjTask query failed!", e);
			rsp.result = QosUtil.getRetCode(e.getErrorCode());
			// Returning skips translation, so oApplyObjList is left unset on failure.
			return;
		}

		rsp.oApplyObjList = translate2ApplyObjAsnList(lstApplyObj);
	}

	/**
	 * 获取策略应用对象列表<br>
	 *
	 * @param lstApplyObj
	 *            应用对象数据库信息列表
	 * @return QAsnPTNQosPwPolicyApplyObjList 应用对象列表
	 */
	protected QAsnPTNQosPwPolicyApplyObjList translate2ApplyObjAsnList(Collection<QosPwPlcyApplyObj> lstApplyObj) {
		QAsnPTNQosPwPolicyApplyObjList asnApplyObjList = new QAsnPTNQosPwPolicyApplyObjList();

		for (QosPwPlcyApplyObj applyObj : lstApplyObj) {
			QAsnPTNQosPwPolicyApplyObj asnApplyObj = new QAsnPTNQosPwPolicyApplyObj();

			// PW  FDN解析

			QAsnUniResID asnPwResID = parsPwFDN(applyObj);

			// The FDN and MOC are copied only when parsing succeeded; otherwise the record gets no
			// entry in the list at all.
			if (asnPwResID != null) {
				asnApplyObj.oPwFDN = asnPwResID.strFDN;
				asnApplyObj.oPwMOC = asnPwResID.strMOC;

				asnApplyObjList.add(asnApplyObj);
			}
		}

		return asnApplyObjList;
	}

    /**
     * 根据应用信息获取FDN信息，默认不解析，返回null<br>
     *
     * @param applyObjMo
     *            数据库数据
     * @return QAsnUniResID FDN信息
     */
	protected QAsnUniResID parsPwFDN(QosPwPlcyApplyObj applyObjMo) {
		// nothing to do

		return null;
	}

	/**
	 * 从数据库获取策略应用对象信息<br>
	 *
	 * @param devID
	 * @param plcyName
	 * @return Collection<QosPwPlcyApplyObj> 应用对象信息列表
	 */
	protected Collection<QosPwPlcyApplyObj> getPwApplyObjByNameFromDB(int devID, String plcyName) throws VMFException {
		IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

		Collection<QosPwPlcyApplyObj> conditions = new ArrayList<QosPwPlcyApplyObj>();

		// The condition carries devID and policyName, the values queryByKey matches against.
		QosPwPlcyApplyObj mo = new QosPwPlcyApplyObj();
		mo.setDevID(devID);
		mo.setPolicyName(plcyName);

		conditions.add(mo);

		Collection<QosPwPlcyApplyObj> lstPwApply = null;

		lstPwApply = dao.queryByKey(QosPwPlcyApplyObj.class, conditions, true);

		return lstPwApply;
	}

}
