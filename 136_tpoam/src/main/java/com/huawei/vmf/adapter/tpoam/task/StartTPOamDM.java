/*
 * Handles a request to start a one-way or two-way delay measurement on an MEG, where iDMType 1
 * means one-way and 2 means two-way. A poIsContinue of 1 takes the continuous path: it deploys a
 * modification of a TestInstance configuration object whose send MO carries an enable flag. A
 * poIsContinue of 0 takes the on-demand path: it runs a OneWayDm or TwoWayDm action through an
 * action context. Both paths resolve the MEG name through TpoamDao, then turn the per-object
 * ErrorInfo reported by the MO service into rsp.oResult.
 */
package com.huawei.vmf.adapter.tpoam.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnStartTPOamDMReq;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnStartTPOamDMRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.schema.ActionSchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.fservice.tpoam.action.OneWayDm;
import com.huawei.vmf.adapter.fservice.tpoam.action.TwoWayDm;
import com.huawei.vmf.adapter.fservice.tpoam.model.OneWayDmSend;
import com.huawei.vmf.adapter.fservice.tpoam.model.TestInstance;
import com.huawei.vmf.adapter.fservice.tpoam.model.TwoWayDmSend;
import com.huawei.vmf.adapter.tpoam.dao.TpoamDao;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class StartTPOamDM extends AbstractQTask<QAsnStartTPOamDMReq, QAsnStartTPOamDMRsp> {

	private final static Logger LOGGER = LoggerFactory.getLogger(StartTPOamDM.class);
	
	@Override
	protected void executeTask(QAsnStartTPOamDMReq req, QAsnStartTPOamDMRsp rsp, Task task) {
		// Both fields are needed to choose a path; when either is null the method returns without
		// writing anything into rsp.
		if(null == req.poPara || null == req.poIsContinue) {
			LOGGER.info("Enter into StartTPOamDM decode(), the req.poPara is null.", req);
			return;
		}
		// poIsContinue was null-checked above, so unboxing it for these comparisons cannot throw.
		if( 1 == req.poIsContinue) {
			this.executeContinueTask(req, rsp, task);
		} else if (0 == req.poIsContinue) {
			this.executeDemandTask(req, rsp, task);
		} else {
			// Any value other than 0 or 1 is only logged, and rsp is left as it was.
			getLogger().error("req.poIsContinue(QAsnStartTPOamDMReq) is wrong");
		}
	}
	/**
	 * 连续执行
	 */
	protected void executeContinueTask(QAsnStartTPOamDMReq req, QAsnStartTPOamDMRsp rsp, Task task) {
		// Collects the names of the properties actually set on the send MO; addModify below
		// receives them, so only these properties are treated as changed.
		Collection<String> propertyNames = new ArrayList<>();
		// The continuous path always queries the DAO for the MEG name. The ErrorInfo filled by the
		// lookup is not read afterwards.
		String strMegName = TpoamDao
				.newInstance()
				.queryMegName(
						new String(req.oamInfo.oMeg.oIndex.strMegName, StandardCharsets.UTF_8), 
						req.oamInfo.oKey.iSeviceType,
						req.oamInfo.oKey.oResKey, new ErrorInfo());
		TestInstance testInstance = new TestInstance();
		testInstance.setDevID(req.oamInfo.oMeg.oIndex.neID);
		testInstance.setMegName(strMegName);
		if( 1 == req.poPara.iDMType) {
			OneWayDmSend oneWaySendMo = new OneWayDmSend();
			oneWaySendMo.setDevID(req.oamInfo.oMeg.oIndex.neID);
			oneWaySendMo.setMegName(strMegName);
			// -1 marks an optional numeric parameter as not supplied, so the property is neither
			// set nor listed as modified.
			if(-1 != req.poPara.iExp) {
				oneWaySendMo.setOneDmExp(req.poPara.iExp);
				propertyNames.add("oneDmExp");
			}

			if(-1 != req.poPara.iInterval ) {
				oneWaySendMo.setOneDmInterval(req.poPara.iInterval);
				propertyNames.add("oneDmInterval");
			}
			// The enable flag is always set and listed; deploying it is what turns continuous
			// sending on.
			oneWaySendMo.setOneDmSendEnable(true);
			propertyNames.add("oneDmSendEnable");
			
			if(propertyNames.size() > 0) {
				testInstance.setOneWayDmSend(oneWaySendMo);
			}
		}else if(2 == req.poPara.iDMType) {
			TwoWayDmSend twoWaySendMo = new TwoWayDmSend();
			twoWaySendMo.setDevID(req.oamInfo.oMeg.oIndex.neID);
			twoWaySendMo.setMegName(strMegName);
			if(-1 != req.poPara.iExp) {
				twoWaySendMo.setTwoDmExp(req.poPara.iExp);
				propertyNames.add("twoDmExp");
			}
			if(-1 != req.poPara.iInterval) {
				twoWaySendMo.setTwoDmInterval(req.poPara.iInterval);
				propertyNames.add("twoDmInterval");
			}
			// Packet length is a nullable optional field, and only the two-way continuous path
			// copies it.
			if(null != req.poPara.iPacketLen ) {
				twoWaySendMo.setTwoDmPacketSize(req.poPara.iPacketLen);
				propertyNames.add("twoDmPacketSize");
			}
			twoWaySendMo.setTwoDmSendEnable(true);
			propertyNames.add("twoDmSendEnable");
			if(propertyNames.size() > 0) {
				testInstance.setTwoWayDmSend(twoWaySendMo);
			}
		}else {
			LOGGER.error("req.poPara.iDMType(QAsnStartTPOamDMReq) is wrong");
		}
		// The context is keyed by the device ID of the TestInstance and holds a single modify
		// record for it, limited to propertyNames, under the MPLSTPOAM feature.
		NestingContext nestingContext = new NestingContext(testInstance.getDevID(), false);
		nestingContext.setConfigDev(true);
		nestingContext.addChangeRecord(TestInstance.class).addModify(testInstance, propertyNames);
		nestingContext.addFeatureMoTypeFirst(FeatureName.MPLSTPOAM, TestInstance.class);
		IMOService deployService = new DefaultMOService();
		// A deploy failure is only logged; the response is built afterwards from the ErrorInfo
		// recorded for testInstance.
		try {
			deployService.addDeployJob(nestingContext);
			deployService.deploy();
		} catch (VMFException e) {
			getLogger().error("DisableTMTask executeTask(), deploy TestInstance failed. nestingContext = " + nestingContext, e);
		}
		// The result starts at 0 and is replaced only when a non-zero error code exists. In that
		// case it gets exactly one errList entry, whose description is the message as UTF-8 bytes
		// or an empty byte array when the message is null.
		rsp.oResult.result = 0;
		ErrorInfo errorInfo = deployService.getErrorInfo(testInstance);
		if (null != errorInfo && 0 != errorInfo.getErrorCode()) {
			rsp.oResult.result = errorInfo.getErrorCode();
			rsp.oResult.errList = new QAsnErrInfoList();
			QAsnErrInfo qErrInfo = new QAsnErrInfo();
			qErrInfo.errCode = errorInfo.getErrorCode();
			qErrInfo.strOperDesc = (null != errorInfo.getErrorMessage()) ? errorInfo.getErrorMessage().getBytes(StandardCharsets.UTF_8) : "".getBytes(StandardCharsets.UTF_8);
			rsp.oResult.errList.add(qErrInfo);
		}
	}
	/**
	 * 按需执行
	 */
	protected void executeDemandTask(QAsnStartTPOamDMReq req, QAsnStartTPOamDMRsp rsp, Task task) {
		// The on-demand path asks the device to run a measurement action with the requested count,
		// EXP, interval and optional packet size, rather than changing configuration.
		IMOService moService = new DefaultMOService();
		ActionSchemaTranslatorContext actionContext = new ActionSchemaTranslatorContext(req.oamInfo.oKey.oResKey.neID);
		OneWayDm odmmo = null;
		TwoWayDm tdmmo = null;
		String strMegName = new String(req.oamInfo.oMeg.oIndex.strMegName, StandardCharsets.UTF_8);
		// The DAO is consulted only when the request carries an empty MEG name, and then it is
		// passed that empty string; otherwise the name is used as received.
		if ("".equals(strMegName)) {
			 strMegName = TpoamDao
					.newInstance()
					.queryMegName(
							new String(req.oamInfo.oMeg.oIndex.strMegName, StandardCharsets.UTF_8), 
							req.oamInfo.oKey.iSeviceType,
							req.oamInfo.oKey.oResKey, new ErrorInfo());
		}
		if( 1 == req.poPara.iDMType) {
			odmmo = new OneWayDm();
			odmmo.setDevID(req.oamInfo.oKey.oResKey.neID);
			odmmo.setFdn(new String(req.oamInfo.oKey.oResKey.strFDN, StandardCharsets.UTF_8));
			odmmo.setMegName(strMegName);
			// Count, EXP and interval are copied as received, including any -1 values; only the
			// packet size is optional.
			odmmo.setOneDmCount(req.poPara.iCount);
			odmmo.setOneDmExp(req.poPara.iExp);
			odmmo.setOneDmInterval(req.poPara.iInterval);
			if(null != req.poPara.iPacketLen) {
				odmmo.setOneDmPacketSize(req.poPara.iPacketLen);
			}
		
			actionContext.addAction(FeatureName.MPLSTPOAM, odmmo);
		}else if(2 == req.poPara.iDMType) {
			tdmmo = new TwoWayDm();
			tdmmo.setDevID(req.oamInfo.oKey.oResKey.neID);
			tdmmo.setFdn(new String(req.oamInfo.oKey.oResKey.strFDN, StandardCharsets.UTF_8));
			tdmmo.setMegName(strMegName);
			tdmmo.setTwoDmCount(req.poPara.iCount);
			tdmmo.setTwoDmExp(req.poPara.iExp);
			tdmmo.setTwoDmInterval(req.poPara.iInterval);
			if(null != req.poPara.iPacketLen) {
				tdmmo.setTwoDmPacketSize(req.poPara.iPacketLen);
			}
			actionContext.addAction(FeatureName.MPLSTPOAM, tdmmo);
		}else {
			LOGGER.error("req.poPara.iDMType(QAsnStartTPOamDMReq) is wrong");
		}
		moService.addActionJob(actionContext);
		try {
			moService.execute();
		} catch (VMFException e) {
			LOGGER.error("StartTPOamDM  moService.execute() error: ", e);
 		        rsp.oResult.result = e.getErrorCode();
		}

		//设置返回结果
		ErrorInfo error = null;
		// Selects the ErrorInfo of the MO that was submitted; every type other than 1 reads the
		// two-way object.
		if (1 == req.poPara.iDMType) {
			error = moService.getErrorInfo(odmmo);
		}
		else {
			error = moService.getErrorInfo(tdmmo);
		}
		if (!AsnTranslatorUtil.isSuccess(error)) {
			// The error entry carries the raw MEG name from the request, not the name resolved
			// through the DAO.
			addErrInfo(rsp.oResult, 1107499878, req.oamInfo.oKey.oResKey.neID,  new String(req.oamInfo.oMeg.oIndex.strMegName, StandardCharsets.UTF_8), error.getErrorCode(), error.getErrorMessage());
		}
		// The final result depends only on errList: 0 when it is empty, otherwise the same fixed
		// code that was passed to addErrInfo.
		if (CollectionUtils.isEmpty(rsp.oResult.errList)) {
			rsp.oResult.result = 0;
		} else {
			rsp.oResult.result = 1107499878;
		}

	}

	/**
	 * Returns 1 for every request, whatever its content.
	 */
	protected Integer getAsnBestEffort(QAsnStartTPOamDMReq req) {
		return 1;
	}

	/**
	 * Every request gets an empty task flag.
	 */
	protected byte[] getAsnTaskFlag(QAsnStartTPOamDMReq req) {
		return "".getBytes(StandardCharsets.UTF_8);
	}

}
