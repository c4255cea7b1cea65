/*
 * Sets every interface bound to the requested L3VPN instances administratively up and reports a
 * result per instance. decode converts the request keys to FDN strings and loads the instances.
 * For each bound interface it either records an ifAdminStatus modify or files a success oper
 * result. The loaded instances and any decode failure are kept in fields, so encode must run on
 * the same task object after decode. encode rethrows a stored decode failure; otherwise it looks
 * up each interface's oper result, attaches the first failure per instance and sets an overall
 * result code.
 */
package com.huawei.vmf.adapter.l3vpn.task;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnRoutingInstance;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnEnableL3vpnReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnEnableL3vpnRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnIf;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.l3vpn.Activator;
import com.huawei.vmf.adapter.l3vpn.dao.L3vpnDao;
import com.huawei.vmf.adapter.l3vpn.translation.asn.QAsnRoutingInstanceTranslator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.springframework.util.CollectionUtils;

public class EnableL3vpnTask extends
		AbstractConfigQTask<QAsnEnableL3vpnReq, QAsnEnableL3vpnRsp> {

	/**
	 * Set by decode and read by encode; holds the instances whose interfaces were enabled.
	 */
	private Collection<L3vpnInstance> l3vpnInstanceList;

	/**
	 * Error raised while decoding, reported by encode.
	 */
	private VMFException decodeError;

	private static final OssLog LOGGER = OssLogFactory
			.getLogger(EnableL3vpnTask.class);

	public EnableL3vpnTask() {
		super(EOperationType.MODIFY);
		this.addMoCompositeService(Interface.class,
				new DefaultCompositeService(Interface.class));
	}

	@Override
	protected void decode(QAsnEnableL3vpnReq req, Task task,
			IAsnTranslationContext asnTranslatorContext) {
		L3vpnDao dao = L3vpnDao.newInstance();
		List<String> fdnList = this.parseFdns(req.l3vpnKeyList);
		// Cleared on each decode so a failure from an earlier request on this object is not
		// reported again.
		decodeError = null;
		try {
			// If the query throws, the exception is logged and kept, and encode reports its
			// error code.
			l3vpnInstanceList = dao.queryL3vpnInstanceByFdns(fdnList);
			Context context = asnTranslatorContext.getTransactionContext();
			this.enableSap(l3vpnInstanceList, context);
		} catch (VMFException e) {
			LOGGER.error("QAsnDisableL3vpnReq decode failed!", e);
			decodeError = e;
		}
	}

	@Override
	protected void encode(QAsnEnableL3vpnRsp rsp,
			IAsnTranslationContext asnTranslatorContext) {
		Context context = asnTranslatorContext.getTransactionContext();
		OperResult operResult = context.getOperResult();
		QAsnRoutingInstanceTranslator translator = new QAsnRoutingInstanceTranslator();
		try {
			if (decodeError != null) {
				// Sends a decode failure into the catch below, so the response carries its error
				// code and no instance list.
				throw decodeError;
			}
			if (!CollectionUtils.isEmpty(l3vpnInstanceList)) {
				for (L3vpnInstance l3vpnInstance : l3vpnInstanceList) {
					// error keeps the result of the last interface examined; when none failed it
					// ends as null or a zero-code result, so the instance counts as successful.
					// Example: results null, 0, 0 leave error with code 0, while a failing second
					// interface breaks the loop with its code kept.
					ErrorInfo error = null;
					L3vpnIf l3vpnIf;
					if(!CollectionUtils.isEmpty(l3vpnInstance.getL3vpnIfs())) {
						// stop at the first interface whose operation failed
						for(Iterator iterator = l3vpnInstance.getL3vpnIfs().iterator(); iterator.hasNext();) {
							l3vpnIf = (L3vpnIf) iterator.next();
							// The lookup key is rebuilt from devID, vrID and ifName, the same
							// three fields enableSap used for the MO it recorded.
							Interface ifm = translateL3vpnIF2Interface(l3vpnIf);
							error = operResult.getMoOperResult(ifm);
							if (error == null || error.getErrorCode() == 0) {
								continue;
							}
							QAsnErrInfo errInfo = new QAsnErrInfo();
							errInfo.errCode = error.getErrorCode();
							if (error.getErrorMessage() != null) {
								errInfo.strOperDesc = AsnUtil.getBytes(error
										.getErrorMessage());
							}
							// Only the interface name identifies the failing object in the error
							// entry.
							errInfo.objName = StringUtil.globalByte("IfName: "
									+ l3vpnIf.getIfName());
							if (rsp.result.errList == null) {
								rsp.result.errList = new QAsnErrInfoList();
							}
							rsp.result.errList.add(errInfo);
							break;
						}
					}

					// Each instance is encoded and added whether or not it failed; poOperResult
					// tells them apart.
					QAsnRoutingInstance asn = translator.encode(l3vpnInstance,
							asnTranslatorContext);
					boolean isSuccess = (error == null || error.getErrorCode() == 0);
					asn.poOperResult.isSuccess = isSuccess;
					if (!isSuccess && null != error) {
						asn.poOperResult.reason = (StringUtil
								.globalByte(error.getErrorMessage()));
					}
					rsp.l3vpnList.add(asn);
				}
			}
			// The overall code looks at every oper result in the context, not only those matched
			// to interfaces above, so any failure yields 1107499878.
			rsp.result.result = context.getOperResult().hasFailed() ? 1107499878
					: 0;
		} catch (VMFException e) {
			rsp.result.result = e.getErrorCode();
			LOGGER.error("DisableL3vpnTask failed!", e);
		}
	}

	@Override
	protected Integer getAsnBestEffort(QAsnEnableL3vpnReq req) {
		return req.poBestEffort;
	}

	@Override
	protected byte[] getAsnTaskFlag(QAsnEnableL3vpnReq req) {
		return req.poTaskFlg;
	}

	/**
	 * Builds a key-only Interface for each bound interface and sets it UP. Interfaces the
	 * interface service reports as able to shut down get an ifAdminStatus modify; the others get
	 * oper result code 0 and no modify, so encode treats them as successful. Every interface is
	 * attached to its instance with addKeyRefMo either way, and instances with no bound interfaces
	 * are skipped.
	 */
	private void enableSap(Collection<L3vpnInstance> l3vpnInstanceList,
			Context context) {
		IMOChangeRecord<Interface> record = context
				.addChangeRecord(Interface.class);
		for (L3vpnInstance l3vpnInstance : l3vpnInstanceList) {
			if (CollectionUtils.isEmpty(l3vpnInstance.getL3vpnIfs())) {
				continue;
			}

			Interface ifm;
			for (L3vpnIf l3vpnIf : l3vpnInstance.getL3vpnIfs()) {
				ifm = this.translateL3vpnIF2Interface(l3vpnIf);
				ifm.setIfAdminStatus(Interface.IF_ADMIN_STATUS_ENUM.UP);
				if (Activator.getInterfaceService().isSupportShutDown(ifm)) {
					record.addModify(ifm, new PropertyChangeItem(
							"ifAdminStatus"));
				} else {
					context.addMoOperResult(ifm, 0);
				}
				
				l3vpnInstance.addKeyRefMo(ifm);
			}
	
		}
	}

	/**
	 * Converts each key's strFDN bytes to a String, keeping request order; an empty key list gives
	 * an empty list.
	 */
	private List<String> parseFdns(QAsnUniResIDList l3vpnKeyList) {
		List<String> fdnList = new ArrayList<String>(l3vpnKeyList.size());
		Iterator iterator = l3vpnKeyList.iterator();

		while (iterator.hasNext()) {
			Object resIdObj = iterator.next();
			QAsnUniResID resId = (QAsnUniResID) resIdObj;
			String fdn = StringUtil.globalString(resId.strFDN);
			fdnList.add(fdn);
		}

		return fdnList;
	}

	/**
	 * Copies only the identifying fields; the other Interface properties keep their defaults.
	 */
	private Interface translateL3vpnIF2Interface(L3vpnIf l3vpnIf) {
		Interface ifm = new Interface();
		ifm.setDevID(l3vpnIf.getDevID());
		ifm.setVrID(l3vpnIf.getVrID());
		ifm.setIfName(l3vpnIf.getIfName());
		return ifm;
	}
}
