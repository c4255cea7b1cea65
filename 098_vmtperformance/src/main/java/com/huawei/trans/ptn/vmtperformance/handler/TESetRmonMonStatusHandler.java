/*
 * Applies the per-period monitoring states of a stored RMON monitor template to a list of network
 * elements over NETCONF, reporting progress and writing an operation log. executeTask drives the
 * flow: the template's database rows are mapped to indicator names, decode turns them into
 * TEUspPfm batch records and TEUspPfmMonitor records in a shared Context, the nested composite
 * service pushes the TEUspPfm modifications to each device as edit-config merges, and encode marks
 * the response successful. Progress flows through the fields progressBar, curProcess and
 * processUnit: 10 after decoding, one processUnit per device merge, then 100. initProgressBar must
 * therefore run before any other step.
 */
package com.huawei.trans.ptn.vmtperformance.handler;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.operateterminalip.GetTerminalIP;
import com.huawei.nglct.security.TESecurityVerifyUtil;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.trans.common.progressmgr.TETaskProgressMgr;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.fasn.asn_perform.ems_ptn_perform.AsnApplyPtnRMONMonTemplateReq;
import com.huawei.trans.fasn.asn_perform.ems_ptn_perform.AsnApplyPtnRMONMonTemplateRsp;
import com.huawei.trans.ptn.vmtperformance.impl.common.PerfomInterResourceMgr;
import com.huawei.trans.ptn.vmtperformance.impl.indicator.IndicatorParser;
import com.huawei.trans.ptn.vmtperformance.model.TEUspPfm;
import com.huawei.trans.ptn.vmtperformance.model.TEUspPfmMonitor;
import com.huawei.trans.ptn.vmtperformance.thrcrs.TEPfmMoSvr;
import com.huawei.trans.ptn.vmtperformance.thrcrs.po.TERmonMonTemplate;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.WriteLog;
import com.huawei.vmf.adapter.framework.device.DefaultNetconfDeployer;
import com.huawei.vmf.adapter.framework.device.INetconfDeployer;
import com.huawei.vmf.adapter.framework.exception.DeviceOperationException;
import com.huawei.vmf.adapter.framework.exception.NetconfOperationException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.AbstractCompositeService;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.framework.translation.schema.ReqMsg;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.netconf.common.datadefination.EditConfigArg;
import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.ErrorOperationType;
import com.huawei.vmf.netconf.common.service.INetconfClient;
import com.huawei.vmf.netconf.common.service.IRpcReply;
import com.huawei.vmf.netconf.common.service.OperationType;
import com.huawei.vmf.netconf.common.service.TargetType;
import com.huawei.vmf.netconf.common.service.TestOperationType;
import com.huawei.vmf.netconf.datadefination.RpcReplyLogFilterSetter;
import com.huawei.vmf.qat.common.MessageUtil;
import com.huawei.vmf.qat.common.ResConstants;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * Handles the apply-RMON-template request, keeping progress state in instance fields between the
 * steps of executeTask.
 */
public class TESetRmonMonStatusHandler extends
		TEAbstractTaskHandler<AsnApplyPtnRMONMonTemplateReq, AsnApplyPtnRMONMonTemplateRsp>
{

	private static final String PERIOD_30S_STR = "mon_30second_default";

	private static final String PERIOD_30M_STR = "mon_30minute_default";

	private static final String PERIOD_CUST1_STR = "mon_modifiablecycle_first";

	private static final String PERIOD_CUST2_STR = "mon_modifiablecycle_second";

	private static final String MONITOR_ENABLE_STR = "Enable";

	private static final String MONITOR_DISABLE_STR = "Disable";
	
	private static final Logger LOGGER = LoggerFactory
			.getLogger(TESetNePfmMonStatusHandler.class);
	private static final int MAX_MOSIZE = 100;

	/**
	 * A template period value of 2 leaves that period's monitor unchanged, 0 disables it, and any
	 * other value enables it.
	 */
	private static final int MON_NOCHANGES = 2; // the value is 2,while the monitor is no changed
	/**
	 * Created per task in initProgressBar; decode, the deployer's merge and encode all send
	 * progress through it.
	 */
	private TETaskProgressMgr progressBar = null;

	/**
	 * Running progress percentage, also advanced from the inner deployer after each device.
	 */
	private int curProcess;

	/**
	 * Progress added per device merge, set by caculateProcessUnit before anything is sent.
	 */
	private int processUnit;
	
	/**
	 * 构造函数.
	 * 
	 * @param cmdID
	 */
	public TESetRmonMonStatusHandler(int cmdID)
	{
		super(cmdID);
	}

	@Override
	protected Result<Object> executeTask(AsnApplyPtnRMONMonTemplateReq req,
			AsnApplyPtnRMONMonTemplateRsp rsp, Task task)
	{
		initProgressBar(req.misID.intValue(), task);

		// ****** NETCONF's Interface ******//
		Context context = new Context();

		// Only fills the context with change records; nothing reaches a device until sendConfig
		// runs.
		decode(req, context);
		
		sendConfig(context);

		// Runs after sendConfig returns; it sets the result flag and moves progress to 100.
		encode(rsp, context);
		
		// log
        int size = req.neList.size();
        // Writes one operation log entry per requested NE, using its cached device name and the
        // operator's terminal IP.
        for (int i = 0; i < size; i++)
        {
            int neID = ((BigInteger) req.neList.get(i)).intValue();
            DevSysInfo devInfo = TEDeviceCache.getInstance().getDevice(neID);
            String devName = devInfo.getDevName();
            String operIP = GetTerminalIP.getOperatorTerminalIP(task);
            // ALL_BOARD
            String status = PerfomInterResourceMgr.getInstance().getRes("PERFORM_OPERATE_LOG_ALL_BOARD");
            String decription = status;
            StringBuilder logDetailInfo = new StringBuilder();
            logDetailInfo.append(decription);
            int iReturn = 0;
            int result = 0;
            // On failure the entry gets result 2 and the response's return code, plus the device's
            // reason and code when a reason is present.
            if (!rsp.result.isSuccess)
            {
                result = 2;
                iReturn = rsp.result.retCode.intValue();
                if (null != rsp.result.reason)
                {
                    // set device error
	    			logDetailInfo.append(ResConstants.SEMICOLON);
	    			logDetailInfo.append(MessageUtil.getI18NMsg("log.deverrorinfo"));
	    			logDetailInfo.append(new String(rsp.result.reason));
	    			logDetailInfo.append(MessageUtil.getI18NMsg("log.deverrorcode"));
	    			logDetailInfo.append(rsp.result.retCode.intValue());
                }
            }
            WriteLog.writeLog(TESecurityVerifyUtil.getUserIDFromToken(task),
                    task.getMsg().getCmdCode(), iReturn, result, operIP, 0, 0,
                    devName, logDetailInfo.toString());
        }
		// 返回前台成功
		return Result.SUCESS();
	}

	private void initProgressBar(int missionID, Task task)
	{
		progressBar = TETaskProgressMgr.getTaskProgressMgr(missionID, task);
		// Registers the mission for cancellation against this task.
		progressBar.registerProgressCancel(task, missionID);
	}
	
	private void decode(AsnApplyPtnRMONMonTemplateReq req, Context context)
	{
		Map<String, TERmonMonTemplate> indicatorMap = decodeIndicators(req);
		Iterator<BigInteger> neIDs = req.neList.iterator();
		// With no indicators or no NEs the context stays empty and progress is not moved to 10.
		if (indicatorMap.isEmpty() || req.neList.isEmpty())
		{
			LOGGER.warn("no any indicator be set!");
			return;
		}
		
		while (neIDs.hasNext())
		{
			int neID = neIDs.next().intValue();
			IMOChangeRecord<TEUspPfm> monitorModulesRd = context
					.addChangeRecord(TEUspPfm.class);
			
			TEUspPfm monitorModules = null;
			List<TEUspPfmMonitor> monitorModuleList = null;
			// Batches follow the HashMap's key order, and the list is rebuilt for each NE.
			List<String> indicators = new ArrayList<>(indicatorMap.keySet());
			int len = indicators.size();
			//indicators of each ne are grouped into batches of MAX_MOSIZE
			for (int i = 0; i < len ;i++)
			{
				// A new batch starts at every multiple of MAX_MOSIZE; for 250 indicators that is
				// at i = 0, 100 and 200.
				if (i % MAX_MOSIZE == 0)
				{
					 monitorModuleList= new ArrayList<>();
					 monitorModules = new TEUspPfm();
				}
				String indicator = indicators.get(i);
				TERmonMonTemplate template = indicatorMap.get(indicator);			
				IMOChangeRecord<TEUspPfmMonitor> recorder = context
						.addChangeRecord(TEUspPfmMonitor.class);
				
				// Carries the device and indicator; each period that changes gets its own clone
				// with a task name and state.
				TEUspPfmMonitor pfmMonObj = new TEUspPfmMonitor();
				pfmMonObj.setDevID(neID);
				pfmMonObj.setIndicatorName(indicator);
				
				// only valid monitor be set
				if (template.getMon30s() != MON_NOCHANGES)
				{
					TEUspPfmMonitor tempPfmThrObj = (TEUspPfmMonitor) pfmMonObj
							.clone();
					tempPfmThrObj.setTaskName(PERIOD_30S_STR);
					tempPfmThrObj
							.setMonitorState((template.getMon30s() == 0) ? MONITOR_DISABLE_STR
									: MONITOR_ENABLE_STR);
					recorder.addModify(tempPfmThrObj,
							Arrays.asList("monitorState"));
					if (null != monitorModuleList)
					{
						monitorModuleList.add(tempPfmThrObj);
					}
				}
				if (template.getMon30m() != MON_NOCHANGES)
				{
					TEUspPfmMonitor tempPfmThrObj = (TEUspPfmMonitor) pfmMonObj
							.clone();
					tempPfmThrObj.setTaskName(PERIOD_30M_STR);
					tempPfmThrObj
							.setMonitorState((template.getMon30m() == 0) ? MONITOR_DISABLE_STR
									: MONITOR_ENABLE_STR);
					recorder.addModify(tempPfmThrObj,
							Arrays.asList("monitorState"));
					
					if (null != monitorModuleList)
					{
						monitorModuleList.add(tempPfmThrObj);
					}
				}
				if (template.getMonUser1() != MON_NOCHANGES)
				{
					TEUspPfmMonitor tempPfmThrObj = (TEUspPfmMonitor) pfmMonObj
							.clone();
					tempPfmThrObj.setTaskName(PERIOD_CUST1_STR);
					tempPfmThrObj
							.setMonitorState((template.getMonUser1() == 0) ? MONITOR_DISABLE_STR
									: MONITOR_ENABLE_STR);
					recorder.addModify(tempPfmThrObj,
							Arrays.asList("monitorState"));
					
					if (null != monitorModuleList)
					{
						monitorModuleList.add(tempPfmThrObj);
					}
				}
				if (template.getMonUser2() != MON_NOCHANGES)
				{
					TEUspPfmMonitor tempPfmThrObj = (TEUspPfmMonitor) pfmMonObj
							.clone();
					tempPfmThrObj.setTaskName(PERIOD_CUST2_STR);
					tempPfmThrObj
							.setMonitorState((template.getMonUser2() == 0) ? MONITOR_DISABLE_STR
									: MONITOR_ENABLE_STR);
					recorder.addModify(tempPfmThrObj,
							Arrays.asList("monitorState"));
					
					if (null != monitorModuleList)
					{
						monitorModuleList.add(tempPfmThrObj);
					}
				}	
				// Each batch is registered once, at its first indicator, with batch number i /
				// MAX_MOSIZE (0, 1 and 2 in the example above). The list handed over is the same
				// object that the batch's later indicators are appended to.
				if ((i % MAX_MOSIZE == 0) && (null != monitorModules))
				{
					monitorModules.setDevID(neID);
					monitorModules.setBatchNumber(i/ MAX_MOSIZE);
					monitorModules.setTEUspPfmMonitor(monitorModuleList);
					monitorModulesRd.addModify(monitorModules, Arrays.asList("tEUspPfmMonitor"));
				}
			}
		}
		
		// 10%
		curProcess = 10;
		// Decoding counts as the first 10% of progress.
		progressBar.sendProgress(null, curProcess, 0, 0);
	}

	private Map<String, TERmonMonTemplate> decodeIndicators(
			AsnApplyPtnRMONMonTemplateReq req)
	{
		// Keyed by indicator name, so if two rows resolve to the same name, only the later one is
		// kept.
		Map<String, TERmonMonTemplate> result = new HashMap<String, TERmonMonTemplate>();
		TERmonMonTemplate template = new TERmonMonTemplate();
		template.setTemplateID(req.tmpID.tmpID.intValue());
		template.setTemplateName(new String(req.tmpID.tmpName));
		
		// query the indicator by the template
		Result<List<TERmonMonTemplate>> dbResult = TEPfmMoSvr
				.getInstance()
				.getRmonMonTemplateByFields(template, Arrays.asList("templateID", "templateName"));
		// A failed or empty query yields an empty map, which makes decode add nothing.
		if (dbResult.isSucess() && !dbResult.getResultObj().isEmpty())
		{
			for (TERmonMonTemplate obj : dbResult.getResultObj())
			{
				// get indicateName by eventID;
				String indicator = IndicatorParser.getIndicatorName_RMON(obj
						.getEventID());
				// Rows whose event ID has no indicator name are logged and dropped.
				if (indicator == null)
				{
					LOGGER.warn("there is not static evvent data for the "
							+ obj.getEventID());
					continue;
				}
				result.put(indicator, obj);
			}
		}

		return result;
	}

	private void sendConfig(Context context)
	{
		// The composite service reads the TEUspPfm modifications that decode left in the context.
		TERmonMonStatusService service = new TERmonMonStatusService(
				TEUspPfm.class);

		service.modify(context);
	}

	/**
	 * Sends the batched TEUspPfm modifications device by device, swapping in a deployer that
	 * reports progress.
	 */
	private class TERmonMonStatusService
			extends AbstractCompositeService<TEUspPfm>
	{
		public TERmonMonStatusService(Class<TEUspPfm> moClazz)
		{
			super(moClazz);
		}

		@Override
		public void modify(Context context)
		{
			List<TEUspPfm> mos = new ArrayList<TEUspPfm>(context
					.getChangeRecord(getMoClass()).getModifies());
			// Groups the modified objects into nested contexts, each carrying its own device ID.
			List<NestingContext> nestingContexts = composeModifyNestingContext(
					mos, context);
			// 重新为Context赋值NetconfDeployer（此次未更新数据库）
			for (NestingContext netstContext : nestingContexts)
			{
				// This is a device-only push: the nested contexts skip the database update, and
				// the deployer is built with autoCommit false, so merge never calls commit itself.
				netstContext.setUpdateDB(false);
				netstContext.registryDataSource(
						INetconfDeployer.class.getName(),
						new NetconfDeployer(netstContext.getDevID(), false,
								netstContext));
			}

			// 计算步积数
			processUnit = caculateProcessUnit(nestingContexts);

			// processUnit must already be set here, because each device's merge adds it to
			// curProcess.
			sendConfig(nestingContexts, mos,
					EOperationType.MODIFY, context);
		}

		/**
		 * NETCONF deployer that sends each encoded request as its own edit-config and advances
		 * progress once per merge call that reaches the send step.
		 */
		private class NetconfDeployer extends DefaultNetconfDeployer
		{
			private INetconfClient client;

			private int devID;

			private boolean autoCommit;

			public NetconfDeployer(int devID, boolean autoCommit, Context ctx)
			{
				super(devID, autoCommit, ctx);
				this.devID = devID;
				this.autoCommit = autoCommit;
			}

			public void merge(
					Map<FeatureName, Collection<Class<? extends VmfMO>>> features)
					throws VMFException, DeviceOperationException
			{

				assert getContext() != null : "didn't add Context";

				// If there are no features or no encoded messages, there is nothing to send; these
				// early returns come before the try block, so progress does not advance.
				if (CollectionUtils.isEmpty(features))
					return;

				// Encoded messages are grouped by VR ID.
				Map<Integer, List<ReqMsg>> vrGroupXmlMap = encode(features);

				if (CollectionUtils.isEmpty(vrGroupXmlMap))
					return;

				try
				{
					client = getNetconfClient(devID);
					for (Map.Entry<Integer, List<ReqMsg>> vrGroupXmlEntry : vrGroupXmlMap
							.entrySet())
					{
						// Each VR group is sent with the client switched to that VR ID.
						client.setVrID(vrGroupXmlEntry.getKey());
						for (ReqMsg reqMsg : vrGroupXmlEntry.getValue())
						{
							// Merges into the RDB target with test-then-set and continue-on-error.
							// A reply that is not OK throws DeviceOperationException and stops the
							// remaining messages.
							EditConfigArg arg = new EditConfigArg(
									TargetType.RDB, OperationType.MERGE,
									ErrorOperationType.CONTINUE_ON_ERROR,
									TestOperationType.TEST_THEN_SET,
									reqMsg.getContent(), reqMsg.getLogContent());
							RpcReplyLogFilterSetter.addDispAllFilter(arg);
							IRpcReply reply = client.editConfig(arg);
							if (!reply.isOK())
							{
								throw new DeviceOperationException(devID,
										reply);
							}
						}
					}
					if (autoCommit)
					{
						commit();
					}
				}
				catch (NetconfException e)
				{
					// NETCONF failures are rethrown as NetconfOperationException with the same
					// error code.
					throw new NetconfOperationException(e.getErrorCode(), e);
				}
				finally
				{
					// Runs on success and failure alike, so a failing device's client is still
					// closed and its progress step still counted.
					closeClient();
					// advance the progress by one step per device
					curProcess = curProcess + processUnit;
                    progressBar.sendProgress(null, curProcess, 0, 0);
				}
			}

			private void closeClient()
			{
				if (null != client)
				{
					client.close();
					// Cleared so that a second close does nothing.
					client = null;
				}
			}
		}
	}

	private int caculateProcessUnit(List<NestingContext> contexts)
	{
		// 下发设备所占的进度区间为（0~85)
		int totalProcess = 85;
		int result = totalProcess;
		if (!contexts.isEmpty())
		{
			// Integer division: with 3 devices each step is 28, reaching 10 + 84 = 94 before
			// encode jumps to 100; with no contexts the unit is 85.
			result = totalProcess / contexts.size();
		}

		return result;
	}

	private void encode(AsnApplyPtnRMONMonTemplateRsp rsp, Context context)
	{

		// The per-NE log loop in executeTask reads this flag afterwards.
		rsp.result.isSuccess = true;
		curProcess = 100;
		progressBar.sendProgress(null, curProcess, 0, 0);

	}

}
