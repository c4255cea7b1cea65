/*
 * Binds ERPS sub-rings to their main rings on one or more NEs, and writes a result for each
 * binding into the response. For each binding, handleRequestImpl checks that the NE is known and
 * that its SBI connection succeeds. It then reads the sub-ring and main-ring ERPS IDs from their
 * FDNs and calls bindSubRing. That method builds a one-row Datainterface with neid, erpsid and
 * mastererpsid and runs it through the business bean chosen by sub-function 2180618. Row errors go
 * into errInfo, read right after each call for that binding, and into errList, which sets the
 * response's overall result.
 */
package com.huawei.nglct.nemgr.ip.ptn.e2e.erps;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSBindSubRingReq;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSBindSubRingRsp;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSBinding;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginIF;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ip.ptn.e2e.erps.util.TEE2EErpsUtil;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.sysmanager.TESysManagerBean;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

/**
 * 绑定子环
 *
 */
public class TEE2EErpsBindSubRingHandler extends TEWNEMgrHandler {
	private static final Logger e2eLogger = (Logger) TELogFactory
			.getE2ELogger();

	/**
	 * 错误列表
	 */
	private QAsnErrInfoList errList = new QAsnErrInfoList();
	
	/**
	 * Holds errors from the latest bindSubRing call only, because that call clears it; it must be
	 * read right after each call, before the next binding runs.
	 */
	private QAsnErrInfoList errInfo = new QAsnErrInfoList();

	/**
	 * Returns 0 on every path; results show only in rsp.result and in each binding's poResult.
	 * Each request binding object is given a result and added to rsp.erpsBindingList, in request
	 * order.
	 */
	@Override
	public int handleRequestImpl(FStruct qReq, FStruct qRsp, TaskMgr tm) {
		e2eLogger.info("handleRequestImpl: handle QAsnERPSBindSubRingReq begin.");
		
		QAsnERPSBindSubRingReq req = (QAsnERPSBindSubRingReq) qReq;
		QAsnERPSBindSubRingRsp rsp = (QAsnERPSBindSubRingRsp) qRsp;
		
		// Resets the response so it holds only this request's bindings and the overall result
		// starts at 0.
		rsp.erpsBindingList.clear();
		rsp.result.result = 0;
		
		// 入参不能为空
		if (req == null || req.erpsBindingList.isEmpty()) {
			e2eLogger.info("handleRequestImpl: QAsnERPSBindSubRingReq.erpsBindingList is empty!");
			return 0;
		}
		
		int size = req.erpsBindingList.size();
		for (int i = 0; i < size; ++i) {

			QAsnERPSBinding binding = (QAsnERPSBinding) req.erpsBindingList.get(i);
			// A fresh result object and error list for each binding, so errors never carry from
			// one binding to the next.
			binding.poResult = new QAsnErrInfoReturn();
			binding.poResult.errList = new QAsnErrInfoList();
			int neID = binding.erpsSubIndex.neID;

			/**
			 * 如果找不到该NE,对该NE跳过
			 */
			TENE ne = TENEListMgr.getInstance().getNE(neID);
			// Unknown NE: the binding gets 1090596385 as its result and as a single error naming
			// the NE, and bindSubRing is not called.
			if (null == ne) {
				binding.poResult.result = 1090596385;
				QAsnErrInfo errResult = new QAsnErrInfo();
				errResult.objID.add(Integer.valueOf(neID));
				errResult.errCode = 1090596385;
				binding.poResult.errList.add(errResult);
				rsp.erpsBindingList.add(binding);
				continue;
			}

			/**
			 * SBI先与网管侧建立连接
			 */
			int colresult = TEHandleSbiInfo.getInstance()
					.handleSBIConnectOnInter2(neID);
			// A nonzero SBI connection result is passed through unchanged as the binding's result
			// and error code.
			if (colresult != 0) {
				binding.poResult.result = colresult;
				QAsnErrInfo errResult = new QAsnErrInfo();
				errResult.objID.add(Integer.valueOf(neID));
				errResult.errCode = colresult;
				binding.poResult.errList.add(errResult);
				rsp.erpsBindingList.add(binding);
				continue;
			}
			
			// Both FDNs are decoded with the platform default charset; the sub-ring key gives
			// erpsid and the main-ring key gives mastererpsid.
			int erpsid = TEE2EErpsUtil.getErpsID(new String(
					binding.erpsSubIndex.erpsKey.strFDN));
			int mastererpsid = TEE2EErpsUtil.getErpsID(new String(
					binding.erpsMainIndex.erpsKey.strFDN));
			// No user ID is given, so the business call receives null for it.
			int result = this.bindSubRing(null, neID, erpsid, mastererpsid);
			
			binding.poResult.result = 0;
        	// Any nonzero code becomes 1090650122 for the binding, with the detailed errors taken
        	// from errInfo, which bindSubRing filled for this NE.
        	if (result != 0) {
        		binding.poResult.result = 1090650122;
        		binding.poResult.errList.addAll(errInfo);
        	}
        	rsp.erpsBindingList.add(binding);
		}
		
		// errList holds row errors from every binding, so one failure sets 1090650122 on the whole
		// response; bindings that stopped at NE lookup or SBI connection add nothing to it.
		if (errList.size() > 0) {
			rsp.result.errList = errList; // 汇总所有网元的错误信息
			rsp.result.result = 1090650122;
		} 
		
		e2eLogger.info("handleRequestImpl: handle QAsnERPSBindSubRingReq end.");
		return 0;
	}
	
	/**
	 * Returns the bean's decimal error code, or 1090650122 when no sub-function is found for the
	 * NE.
	 */
	private int bindSubRing(String userID, int neID, int erpsID, int mastererpsid) {
		int error = 0;
		
		// 组织数据接口的内部数据对象
		Datainterface din = new Datainterface();
		// 组织BussinessParams对象来放置用户输入的参数信息
		BussinessParams bus = new BussinessParams();
		din.setBussinessParams(bus);
		RowParams rowParam = new RowParams();
		bus.addRowParams(rowParam);
		Param p = null;

		p = new Param("neid",String.valueOf(neID));
		rowParam.addParam(p);
		p = new Param("erpsid",String.valueOf(erpsID));
		rowParam.addParam(p);
		p = new Param("mastererpsid",String.valueOf(mastererpsid));
		rowParam.addParam(p);
		
		// A failed sub-function lookup is only logged, and a null result ends the call with
		// 1090650122.
		int sfid = 2180618;
		SubFunc subFunc = null;
		try {
			subFunc = TECreateObjectFactory.getSubFunc(neID,sfid);
		} catch (Exception e1) {
			TELogFactory.getE2ELogger().info(e1.getMessage());
		}
		if (null == subFunc) {
			return 1090650122;
		}
		
		subFunc.setBeanPlugin(null);
		TENEMgrInterface neMgrBean = null;
		try {
			// With no class mapping the default explorer bean is used; otherwise the mapped class
			// is created by reflection.
			if (null == subFunc.getClassMapping()) {
				neMgrBean = (TENEMgrInterface) Class.forName(
						"com.huawei.nglct.explorer.TENEExplorerBean")
						.newInstance();
			} else {
				neMgrBean = (TENEMgrInterface) Class.forName(
						subFunc.getClassMapping()).newInstance();
			}
		} catch (Exception e) {
			TELogFactory.getNormalLogger().error(
					"performBussinessProcess fail!", e);
		}
		Datainterface allData = null;
		if (null != neMgrBean) {
			setBeanPlugin(neMgrBean, subFunc);
			
			allData = neMgrBean.performBussinessProcess(neID, subFunc, din, null, userID,
			        null);
			
			errInfo.clear();
			// Zero means success and leaves errInfo empty, since it was just cleared.
			error = Integer.parseInt(allData.getErrorMessage().getErrorcode());
			if (0 != error) {
				if (null != allData.getBussinessParams()
						&& allData.getBussinessParams().getRowParamsCount() > 0) {
					int len = allData.getBussinessParams().getRowParamsCount();
					for (int i = 0; i < len; i++) {
						RowParams vRowParams = allData.getBussinessParams()
								.getRowParams(i);
						int jLen = vRowParams.getRowErrorsCount();
						for (int j = 0; j < jLen; j++) {
							RowErrors vRowError = vRowParams.getRowErrors(j);
							ErrorMessage errorMessage = vRowError
									.getErrorMessage();

							// Only row errors with a nonempty code are recorded, each in both
							// errInfo and errList.
							if (null != errorMessage.getErrorcode()
									&& !"".equals(errorMessage.getErrorcode())) {
								QAsnErrInfo errResult = new QAsnErrInfo();
								errResult.objID.add(Integer.valueOf(neID));
								errResult.errCode = Integer
										.parseInt(errorMessage
												.getErrorcode());
								errResult.strOperDesc = errorMessage
										.getErrorinfo().getBytes();
								errInfo.add(errResult);
								errList.add(errResult);
							}
						}
					}
				}
			}
		}
		return error;
	}
	
	/**
	 * 设置BeanPlugin
	 */
	private static void setBeanPlugin(TENEMgrInterface neMgrBean, SubFunc subFunc) {
		// Plugins are attached only in integrated mode, only for a nonempty plugin name, and only
		// to TENEExplorerBean instances.
		if (!TESysManagerBean.getInstance().isIntegratedStatus()) {
			return;
		}
		String beanPluginStr = subFunc.getBeanPlugin();
		if (null != beanPluginStr && !beanPluginStr.isEmpty()) {
			try {
				if (neMgrBean instanceof TENEExplorerBean) {
					TENEExplorerBean bean = (TENEExplorerBean) neMgrBean;
					TEBeanPluginIF beanPlugin = praseBeanPlugin(beanPluginStr);
					bean.setBeanPluginIF(beanPlugin);
				}
			} catch (Exception e) {
				TELogFactory.getNormalLogger().error(
						"Bean Plugin init fail: " + beanPluginStr, e);
			}

		}
	}
	
	/**
	 * Creates the trimmed class name by reflection; on any failure it logs and returns null.
	 */
	private static TEBeanPluginIF praseBeanPlugin(String beanPluginStr) {
		TEBeanPluginIF beanPlugin = null;
		try {
			beanPlugin = (TEBeanPluginIF) Class.forName(beanPluginStr.trim())
					.newInstance();
		} catch (Exception e) {
			TELogFactory.getNormalLogger().error(
					"Bean Plugin init fail: " + beanPluginStr, e);
		}
		return beanPlugin;
	}
}
