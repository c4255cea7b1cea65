/*
 * Runs an automatic connectivity test for a batch of PWE3 services and builds one result entry per
 * usable parameter. Each entry's service FDN is parsed to get a device ID and an interface ID.
 * Entries that carry a source SAP key are not deployed; they only get an error result naming the
 * NE. All other entries have an AutoTest object built and deployed, and any error from that deploy
 * is copied into the entry's result. All entries in a request share one Context, so change records
 * pile up across the loop, and one failing entry is enough to set the request-level error code.
 */
package com.huawei.vmf.adapter.diagnose.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnTMErrorResult;
import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnTMPara;
import com.huawei.network.qasn.m_q_ip_8021ag_op.QAsnStartTMReq;
import com.huawei.network.qasn.m_q_ip_8021ag_op.QAsnStartTMRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.service.Pwe3UniResIDParser;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.diagnose.Activator;
import com.huawei.vmf.adapter.diagnose.util.DiagnoseUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.diagnose.model.AutoTest;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.nio.charset.StandardCharsets;

import org.springframework.util.CollectionUtils;

public class StartPwe3AutoTestTask extends AbstractQTask<QAsnStartTMReq,QAsnStartTMRsp>
{	
	/**
	 * Fixed test name given to every AutoTest built here; it is the four-letter literal text, not
	 * a null reference.
	 */
	private static final String TEST_NAME = "NULL";
	
	protected void executeTask(QAsnStartTMReq req, QAsnStartTMRsp rsp, Task task)
	{
		// The return object is set to success before validation, so a null or empty request still
		// answers result 0 with no entries.
		rsp.oRetrun = new QAsnErrInfoReturn();
		rsp.oRetrun.result = 0;
		if (null == req || CollectionUtils.isEmpty(req.lstPara))
		{
			getLogger().error("StartTMAutoTestTask----->executeTask error, req is empty");
			return;
		}
		Context context = new Context();
		for (Object obj : req.lstPara)
		{
			QAsnTMPara qAsnTMPara = (QAsnTMPara)obj;
			
            // Skipped entries add nothing to lstTMResult, so the result list can be shorter than
            // lstPara.
            if (null == qAsnTMPara || null == qAsnTMPara.oSrvIndex || null == qAsnTMPara.oSinkSapKey || 0 == qAsnTMPara.oSrvIndex.strFDN.length) 
            {
            	getLogger().error("StartTMAutoTestTask.executeTask() error, qAsnTMPara is empty");
            	continue;
            }
            QAsnTMErrorResult errorResult = new QAsnTMErrorResult();
            errorResult.oSrvIndex = qAsnTMPara.oSrvIndex;
            errorResult.oReturn.result = 0;
            
            Pwe3UniResIDParser parser = new Pwe3UniResIDParser();
            // The parsed device ID is used for the NE name lookup; on the sink branch the device
            // and interface IDs also feed the AutoTest.
            parser.deserialize(StringUtil.globalString(qAsnTMPara.oSrvIndex.strFDN));
            
            if (0 != qAsnTMPara.oSrcSapKey.strFDN.length) // 源NE
            {
            	errorResult.oReturn.result = 603980277; // 此NE不是自动诊断操作的目标NE，无需自动诊断。
				errorResult.oReturn.errList = new QAsnErrInfoList();
				QAsnErrInfo qErrInfo = new QAsnErrInfo();
				qErrInfo.errCode = 603980277;
				qErrInfo.objName = StringUtil.globalByte(queryNeName(parser.getDevID()));
				errorResult.oReturn.errList.add(qErrInfo);
				// The request-level code is only ever set, never reset to 0, so any one failing
				// entry marks the whole response as failed.
				rsp.oRetrun.result = 1107499878;
				rsp.lstTMResult.add(errorResult);
            }
            else // 宿NE
            {
            	ErrorInfo errInfo = configPwe3TM(qAsnTMPara, parser, context);
            	// A null ErrorInfo or an error code of 0 counts as success, and the entry is then
            	// added below with result 0.
            	if (null != errInfo && 0 != errInfo.getErrorCode() && 0 == errorResult.oReturn.result)
				{
					errorResult.oReturn.result = errInfo.getErrorCode();
					errorResult.oReturn.errList = new QAsnErrInfoList();
					QAsnErrInfo qErrInfo = new QAsnErrInfo();
					qErrInfo.objName = StringUtil.globalByte(queryNeName(parser.getDevID()));
					qErrInfo.errCode = errInfo.getErrorCode();
					// A missing message becomes an empty UTF-8 byte array, so strOperDesc is never
					// null.
					qErrInfo.strOperDesc = null == errInfo.getErrorMessage()
							? "".getBytes(StandardCharsets.UTF_8)
							: errInfo.getErrorMessage().getBytes(StandardCharsets.UTF_8);
					errorResult.oReturn.errList.add(qErrInfo);
					// 通用错误
					rsp.oRetrun.result = 1107499878;
				}
            	rsp.lstTMResult.add(errorResult);
            }
		}
	}
	
	/**
	 * Builds the sink-side AutoTest with VLL type and the fixed name, and uses the interface ID as
	 * its service name. The creation is recorded in both the shared request context and a
	 * device-scoped nested context, and then deployed. A deploy exception is only logged; the
	 * returned value is whatever the MO service reports for this AutoTest, and that may be null.
	 */
	private ErrorInfo configPwe3TM(QAsnTMPara qAsnTMPara, Pwe3UniResIDParser parser, Context context)
	{
		AutoTest autoTest = new AutoTest();
		autoTest.setDevID(parser.getDevID());
		autoTest.setServiceName(parser.getIfID());
		autoTest.setServiceType(AutoTest.SERVICE_TYPE_ENUM.VLL);
		autoTest.setTestName(TEST_NAME);
		// 宿端SAP slotNo逗号portNo逗号channelNo逗号VL逗号L3VpnHandle点分VlanID逗号InstID点分pwID
		String ifName = DiagnoseUtil.getIfName(StringUtil.globalString(qAsnTMPara.oSinkSapKey.strFDN));
		autoTest.setIfName(ifName);
		
		// Recording in the shared context lets it hold the creates from every entry of the
		// request.
		IMOChangeRecord<AutoTest> recorder = context.addChangeRecord((Class<AutoTest>)autoTest.getClass());
		recorder.addCreate(autoTest);
		
		// The nested context is scoped to this device, linked to the request context, and
		// registers the AutoTest type first under the DGNTL feature.
		NestingContext nestingContext = new NestingContext(autoTest.getDevID(), false);
		nestingContext.setTotalContext(context);
		nestingContext.setConfigDev(true);
		nestingContext.addFeatureMoTypeFirst(FeatureName.DGNTL, AutoTest.class);
		nestingContext.addChangeRecord(AutoTest.class).addCreate(autoTest);
		IMOService moService = new DefaultMOService();
		try
		{
			// addDeployJob must come before deploy, because deploy acts on the jobs already added.
			moService.addDeployJob(nestingContext);
			moService.deploy();
		}
		catch (VMFException e)
		{
			getLogger().error("StartPwe3AutoTestTask configPwe3TM(), deploy AutoTest failed. nestingContext = " + nestingContext, e);
		}
		// The error info is read even after a caught exception, so a failed deploy still reaches
		// the caller through this value.
		return moService.getErrorInfo(autoTest);
	}
	
	/**
	 * Returns an empty string when the device service throws, so error entries then carry an empty
	 * NE name.
	 */
	public String queryNeName(int iDevID)
	{
		IDeviceService deviceService = (IDeviceService)Activator.getService(IDeviceService.class);
		String strNeName = "";
		try
		{
			strNeName = deviceService.getDevNameByID(iDevID);
		}
		catch (VMFException e)
		{
			getLogger().error("StartPwe3AutoTestTask queryNeName(), deviceService.getDevNameByID failed.",e);
		}
		return strNeName;
	}
}
