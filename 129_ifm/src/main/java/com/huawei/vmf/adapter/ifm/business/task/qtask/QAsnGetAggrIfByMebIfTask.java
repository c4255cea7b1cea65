/*
 * Queries trunk member records for a list of member interfaces. The constructor hands the base
 * query task the TrunkMemberIf class, the translator and the response's list and result, and keeps
 * the request for queryFromDB. That method resolves each interface index and matches member
 * records on devID, vrID and memberIfName.
 */
package com.huawei.vmf.adapter.ifm.business.task.qtask;

import com.huawei.network.qasn.m_q_interface_op.QAsnGetAggrIfByMebIfReq;
import com.huawei.network.qasn.m_q_interface_op.QAsnGetAggrIfByMebIfRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.DefaultQueryByAttributesTask;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.TrunkMemberIf;
import com.huawei.vmf.adapter.ifm.business.translation.ifm.QAsnMebIfAggrIfInfoTranslator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class QAsnGetAggrIfByMebIfTask
		extends
		DefaultQueryByAttributesTask<QAsnGetAggrIfByMebIfReq, QAsnGetAggrIfByMebIfRsp, TrunkMemberIf> {

	private QAsnGetAggrIfByMebIfReq req = null;
	// 接口FDN解析器
	private final InterfaceFdnParser parser = new InterfaceFdnParser();

	public QAsnGetAggrIfByMebIfTask(QAsnGetAggrIfByMebIfReq req,
			QAsnGetAggrIfByMebIfRsp rsp) {
		// A null first argument is passed to the base class; the request is kept in this.req
		// because queryFromDB reads ifIndexList from it.
		super(null, TrunkMemberIf.class, new QAsnMebIfAggrIfInfoTranslator(),
				rsp.ifToAggrIfList, rsp.result, true, true);
		this.req = req;
	}

	protected Collection<TrunkMemberIf> queryFromDB() throws VMFException {
		// The probes are built so that a member record matches when its memberIfName equals the
		// indexed interface's ifName on the same device and VR; for example, two resolved indexes
		// give two probes and one field query.
		List<Interface> indexs = parser.getIndexMos(req.ifIndexList);
		List<TrunkMemberIf> memberLst = new ArrayList<TrunkMemberIf>(
				indexs.size());
		for (Interface ifInfo : indexs) {
			TrunkMemberIf oTrunkIf = new TrunkMemberIf();
			oTrunkIf.setDevID(ifInfo.getDevID());
			oTrunkIf.setVrID(ifInfo.getVrID());
			oTrunkIf.setMemberIfName(ifInfo.getIfName());
			memberLst.add(oTrunkIf);
		}
		IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
		Collection<TrunkMemberIf> mosByName = new ArrayList<TrunkMemberIf>();
		// With no resolved interfaces the DAO is not called and an empty collection is returned.
		if (!memberLst.isEmpty()) {
			mosByName = dao.queryByFields(TrunkMemberIf.class, new String[] {
					"devID", "vrID", "memberIfName", }, memberLst, false);
		}

		return mosByName;
	}
}
