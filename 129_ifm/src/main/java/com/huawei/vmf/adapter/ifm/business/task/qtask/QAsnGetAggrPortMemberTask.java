/*
 * Returns the members of aggregate ports. queryMoInfo resolves each requested port index and
 * classifies it by the interface type that U2KInterfaceTypeMapping derives from its name. It then
 * queries each kind's table by key and translates the rows with that kind's translator.
 * setQueryResults copies the combined list into the response, and the two error and initialisation
 * hooks only redirect the base handling to rsp.result.
 */
package com.huawei.vmf.adapter.ifm.business.task.qtask;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortAndMember;
import com.huawei.network.qasn.m_q_inventory_interface_op.QAsnGetAggrPortMemberReq;
import com.huawei.network.qasn.m_q_inventory_interface_op.QAsnGetAggrPortMemberRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.global.U2KInterfaceTypeMapping;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQQueryTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.ImaIf;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.TrunkIf;
import com.huawei.vmf.adapter.fservice.ifm.model.cpostrunk.CposTrunkIf;
import com.huawei.vmf.adapter.ifm.business.translation.trunk.QAsnCposTrunkIfAndMemberTranslator;
import com.huawei.vmf.adapter.ifm.business.translation.trunk.QAsnImaPortAndMemberTranslator;
import com.huawei.vmf.adapter.ifm.business.translation.trunk.QAsnPortAndMemberTranslator;
import com.huawei.vmf.adapter.ifm.common.InterfaceUtil;

import java.util.ArrayList;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

public class QAsnGetAggrPortMemberTask extends
		AbstractQQueryTask<QAsnGetAggrPortMemberReq, QAsnGetAggrPortMemberRsp> {

	@Override
	protected void handleErrorResult(VMFException e,
			QAsnGetAggrPortMemberRsp rsp) {
		handleErrorResult(e, rsp.result);
	}

	@Override
	protected void initRspResult(QAsnGetAggrPortMemberRsp rsp) {
		initRspResult(rsp.result);
	}

	@Override
	protected Collection<?> queryMoInfo(QAsnGetAggrPortMemberReq req,
			QAsnGetAggrPortMemberRsp rsp, Task task) throws VMFException {
		// A null or empty port list returns null, which setQueryResults turns into an empty
		// memberInfoList.
		if (CollectionUtils.isEmpty(req.portIndexList)) {
			return null;
		}

		Collection<TrunkIf> trunks = new ArrayList<TrunkIf>(
				req.portIndexList.size());
		Collection<CposTrunkIf> cposs = new ArrayList<CposTrunkIf>(
				req.portIndexList.size());
		Collection<ImaIf> imas = new ArrayList<ImaIf>(req.portIndexList.size());

		for (Object obj : req.portIndexList) {
			QAsnUniResID index = (QAsnUniResID) obj;

			Interface ifm = InterfaceUtil.getIndexByFdn(index);

			// The type here is derived from the interface name, not read from a stored type field.
			int ifType = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(ifm
					.getIfName());
			// Types 65539 and 65540 go to TrunkIf, 65564 to CposTrunkIf, and 65617 and 65537 to
			// ImaIf. Any other type is logged and dropped, so it adds nothing to the response.
			if (65539 == ifType || 65540 == ifType) {
				TrunkIf trunk = new TrunkIf();
				trunk.setDevID(ifm.getDevID());
				trunk.setVrID(ifm.getVrID());
				trunk.setIfName(ifm.getIfName());

				trunks.add(trunk);
			} else if (65564 == ifType) {
				CposTrunkIf cpos = new CposTrunkIf();
				cpos.setDevID(ifm.getDevID());
				cpos.setVrID(ifm.getVrID());
				cpos.setIfName(ifm.getIfName());

				cposs.add(cpos);
			} else if (65617 == ifType || 65537 == ifType) {
				ImaIf ima = new ImaIf();
				ima.setDevID(ifm.getDevID());
				ima.setVrID(ifm.getVrID());
				ima.setIfName(ifm.getIfName());

				imas.add(ima);
			} else {
				getLogger().error("Interface {} is not Port Member ",
						ifm.toString());
				continue;
			}
		}
		// One translation context is shared by all three translators.
		IAsnTranslationContext context = new AsnTranslationContext();
		IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

		Collection<QAsnPortAndMember> members = new ArrayList<QAsnPortAndMember>();
		// Results are appended by kind, so the list holds all TrunkIf members first, then
		// CposTrunkIf, then ImaIf. For example, requests for trunk A, IMA B and trunk C yield A's
		// and C's entries before B's, whatever the request order.
		if (!CollectionUtils.isEmpty(trunks)) {
			Collection<TrunkIf> trunkIfs = dao.queryByKey(TrunkIf.class,
					trunks, true);
			QAsnPortAndMemberTranslator translator = new QAsnPortAndMemberTranslator();
			members.addAll(translator.encode(trunkIfs, context));
		}
		if (!CollectionUtils.isEmpty(cposs)) {
			Collection<CposTrunkIf> trunkIfs = dao.queryByKey(
					CposTrunkIf.class, cposs, true);
			QAsnCposTrunkIfAndMemberTranslator translator = new QAsnCposTrunkIfAndMemberTranslator();
			members.addAll(translator.encode(trunkIfs, context));
		}
		if (!CollectionUtils.isEmpty(imas)) {
			Collection<ImaIf> imaIfs = dao.queryByKey(ImaIf.class, imas, true);
			QAsnImaPortAndMemberTranslator translator = new QAsnImaPortAndMemberTranslator();
			members.addAll(translator.encode(imaIfs, context));
		}

		return members;
	}

	@Override
	protected void setQueryResults(Collection<?> queryAsns,
			QAsnGetAggrPortMemberRsp rsp) {
		rsp.memberInfoList.addAll(null != queryAsns ? queryAsns
				: new ArrayList<QAsnPortAndMember>());
	}
}
