/*
 * Reroutes the tunnels named in the request when iTnlRerouter is 0, and reports one
 * QAsnTunnelKeyResult per tunnel. Each key's FDN is parsed into a RerouteTunnel carrying tunnel
 * name, device ID and FDN, and all of them go in one batch to MplsDevDao.executeRerouteTunnel. The
 * returned map of per-object errors decides each tunnel's error code and the overall result. Any
 * non-zero iTnlRerouter only logs an error and leaves the response untouched.
 */
package com.huawei.vmf.adapter.mpls.task.statictnl;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelKeyResult;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnRerouterTunnelReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnRerouterTunnelRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.service.TunnelUniResIDParser;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.model.act.RerouteTunnel;
import com.huawei.vmf.adapter.mpls.common.MplsUtil;
import com.huawei.vmf.adapter.mpls.dao.MplsDevDao;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public class RerouteTunnelTask extends
		AbstractQTask<QAsnRerouterTunnelReq, QAsnRerouterTunnelRsp> {

	/**
	 * 重路由隧道
	 */
	@Override
	protected void executeTask(QAsnRerouterTunnelReq req,
			QAsnRerouterTunnelRsp rsp, Task task) {
		Collection<RerouteTunnel> mos = new ArrayList<>();
		// One parser is reused; deserialize overwrites its state on each iteration, so its getters
		// are read right after it.
		TunnelUniResIDParser tunnelParser = new TunnelUniResIDParser();
		// processCount and failCount only choose between the two overall codes below when errors
		// come back. Example: three keys with one of a type other than 4 give failCount 1, which
		// is not 3, so the partial-failure code is set.
		int processCount = req.lstTunnelKey.size();
		int failCount = 0;
		if (req.iTnlRerouter == 0) {
			getLogger().info("iTnlRerouter is 0.");
			for (Object object : req.lstTunnelKey) {
				QAsnUniResID resID = (QAsnUniResID) object;
				tunnelParser.deserialize(new String(resID.strFDN,
						StandardCharsets.UTF_8));
				RerouteTunnel reroutetunnel = new RerouteTunnel();
				reroutetunnel.setTunnelName(tunnelParser.getTunnelName());
				reroutetunnel.setDevID(tunnelParser.getDevID());
				reroutetunnel.setFdn(new String(resID.strFDN,
						StandardCharsets.UTF_8));
				mos.add(reroutetunnel);

				// 隧道类型不为4时，失败的数量+1
				Integer tunnelType = MplsUtil
						.getMplsTunnelType(new String(resID.strFDN,
								StandardCharsets.UTF_8));
				if (tunnelType.intValue() != 4) {
					failCount++;
				}
			}
			// Starts at 0; if the DAO throws, the exception is added to oResult and errorInfo
			// stays null, so every tunnel below gets errCode 0.
			rsp.oResult.result = 0;
			Map<VmfMO, ErrorInfo> errorInfo = null;
			try {
				errorInfo = MplsDevDao.newInstance().executeRerouteTunnel(mos);
			} catch (VMFException e) {
				getLogger().error("RerouterTask executeRerouteTunnel failed!",
						e);
				AsnTranslatorUtil.addRspResultError(rsp.oResult, e);
			}
			// Every submitted tunnel is added to lstFail, whether or not it has an error.
			for (RerouteTunnel mo : mos) {
				QAsnTunnelKeyResult asn = new QAsnTunnelKeyResult();
				asn.result = new QAsnErrInfo();

				if (errorInfo == null || errorInfo.isEmpty()) {
					// 如果errorInfo为空，那么表示隧道重路由成功了，此时将asn.result.errCode设成0
					asn.result = new QAsnErrInfo();
					asn.result.errCode = 0;
				} else {
					// failCount不等于processCount时，表明一部分成功一部分失败了
					if (failCount != processCount) {
						rsp.oResult.result = 1107499879;
					} else {
						//如果等于，说明全部都失败了
						rsp.oResult.result = 1107499878;
					}
					// When the map is non-empty it must hold an entry for each submitted tunnel,
					// looked up by the MO object itself; the overall result ends as the error code
					// of the last tunnel.
					ErrorInfo error = errorInfo.get(mo);
					asn.result.errCode = error.getErrorCode();

					if (error.getErrorMessage() != null) {
						asn.result.strOperDesc = error.getErrorMessage()
								.getBytes(StandardCharsets.UTF_8);
					}
					// 对于重路由隧道，通过上面处理，始终会得到一个错误码，将这个错误码设置给rsp即可
					rsp.oResult.result = error.getErrorCode();
				}

				asn.oTunnelKey.neID = mo.getDevID();
				// A null serial number is sent as an empty byte array.
				asn.oTunnelKey.poSerialNum = null == mo.getSerialNum() ? ""
						.getBytes(StandardCharsets.UTF_8) : mo.getSerialNum()
						.getBytes(StandardCharsets.UTF_8);
				asn.oTunnelKey.strFDN = mo.getFdn().getBytes(
						StandardCharsets.UTF_8);
				asn.oTunnelKey.strMOC = "TUNNEL"
						.getBytes(StandardCharsets.UTF_8);
				rsp.lstFail.add(asn);
			}
		} else {
			getLogger().error("RerouterTask executeRerouteTunnel failed!");
		}
		return;
	}

}
