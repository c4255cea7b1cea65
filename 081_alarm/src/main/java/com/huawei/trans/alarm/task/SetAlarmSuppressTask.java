/*
 * Applies alarm suppression settings from a request to network elements, reports progress, and
 * returns a per-object result list. executeTask drives the flow. decodeMonObjs groups the
 * requested objects by NE and drops those whose NE fails authorization, caching one decision per
 * NE. Each object and event pair is expanded into AlarmCfg entries and TEAlmSuppressObj rows.
 * Configs are sent per NE in batches through sendConfig, which wraps them in a change Context and
 * hands it to the inner composite service for a NETCONF merge. The rows are then removed from the
 * database and an operation log is written.
 */
package com.huawei.trans.alarm.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.alarm.overqx.mo.AlarmBaseMO;
import com.huawei.core.alarm.overqx.mo.AlarmCfg;
import com.huawei.core.alarm.overqx.mo.AlarmObjInstance;
import com.huawei.core.alarm.overqx.mo.Fm;
import com.huawei.core.alarm.overqx.parser.hwitut.convert.InstanceConvert;
import com.huawei.core.alarm.overqx.parser.hwitut.convert.InstanceExpand;
import com.huawei.core.alarm.overqx.parser.hwitut.convert.asnconvert.AsnfbKeyConvert;
import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.TrapDescription;
import com.huawei.core.util.errorcode.Result;
import com.huawei.trans.alarm.db.TEAlmMoSvr;
import com.huawei.trans.alarm.db.po.TEAlmSuppressObj;
import com.huawei.trans.alarm.service.TEServiceCenter;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.trans.common.progressmgr.TETaskProgressMgr;
import com.huawei.trans.common.util.InstancePara;
import com.huawei.trans.fasn.asn_alarm.maintainstate.AsnEventSuppressStru;
import com.huawei.trans.fasn.asn_alarm.maintainstate.AsnFBSuppressSeqRet;
import com.huawei.trans.fasn.asn_alarm.maintainstate.AsnFBSuppressStru;
import com.huawei.trans.fasn.asn_alarm.maintainstate.AsnSuppressGetRsp;
import com.huawei.trans.fasn.asn_alarm.maintainstate.AsnSuppressSetReq;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.trans.util.fservice.security.service.IOperCmdService;
import com.huawei.vmf.adapter.alarm.common.AlarmStaticInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.IpAddressUtil;
import com.huawei.vmf.adapter.common.utilty.WriteLog;
import com.huawei.vmf.adapter.framework.device.DefaultNetconfDeployer;
import com.huawei.vmf.adapter.framework.device.INetconfDeployer;
import com.huawei.vmf.adapter.framework.exception.DeviceOperationException;
import com.huawei.vmf.adapter.framework.exception.NetconfOperationException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.AbstractCompositeService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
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

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class SetAlarmSuppressTask extends
		AbstractQTask<AsnSuppressSetReq, AsnSuppressGetRsp>
{
	private final static org.slf4j.Logger logger = LoggerFactory.getLogger(SetAlarmSuppressTask.class);
	/**
	 * Largest number of AlarmCfg entries sent to one NE in a single sendConfig call.
	 */
	private static final int MAX_SIZE = 50;
	/**
	 * Authorization result per NE ID, so each NE is checked with the authorization service at most
	 * once per run; executeTask resets it before decoding.
	 */
	private Map<Integer, Boolean> authorizedNEMap = null;
	private TETaskProgressMgr progressBar = null;

	/**
	 * Progress runs from 10 to 90 while devices are processed; each device gets an equal share of
	 * that range.
	 */
	private int curProcess;
	private int maxProcess;
	/**
	 * Task given at construction; its message header supplies the token for authorization and the
	 * sender IP for the operation log.
	 */
	private Task task;
	/**
	 * Collects every object that was denied, including repeats for an NE whose denial was already
	 * cached.
	 */
	private List<AsnFBSuppressStru> authorizedFailMonObjList = null;

	public SetAlarmSuppressTask(Task task)
	{
		this.task = task;
	}

	/**
	 * Expands the instance parameter into concrete instances, converts each into alarm MOs, and
	 * copies type, instance and NE ID into new AlarmObjInstance objects. The NE ID is set both on
	 * the neid field and as the device ID. The result is empty if expansion or conversion yields
	 * nothing.
	 */
	public static List<AlarmObjInstance> encode(InstancePara insPara) {
		List<AlarmObjInstance> result = new ArrayList<AlarmObjInstance>();
		List<InstancePara> objs = new ArrayList<InstancePara>();
		InstanceExpand.expandInsPara(insPara, objs);
		for (InstancePara obj : objs)
		{
			List<AlarmBaseMO> tmpList = InstanceConvert.encode(obj);

			for (AlarmBaseMO tmp : tmpList)
			{
				AlarmObjInstance insInfo = new AlarmObjInstance();
				insInfo.setObjType(tmp.getObjType());
				insInfo.setObjInstance(tmp.getObjInstance());
				insInfo.neid = obj.neID;
				insInfo.setDevID(obj.neID);
				result.add(insInfo);
			}
		}

		return result;
	}

	/**
	 * A failed result or a null payload both count as no authority, so a denial never depends on a
	 * missing value.
	 */
	private boolean hasAuthority(Result<Boolean> result)
	{
		if (result.isFailed() || null == result.getResultObj())
		{
			return false;
		}
		return (boolean) result.getResultObj();

	}

	/**
	 * The userID argument is not used for the decision. The check uses the request token from the
	 * task header together with the NE ID.
	 */
	private boolean checkAuthority(int userID, AsnFBSuppressStru monObj)
	{
		int neID = monObj.fbOID.neID.intValue();

		// A cached answer is reused, and a cached denial still records this object as failed.
		Boolean authorizeResult = authorizedNEMap.get(neID);
		if (null != authorizeResult)
		{
			if (!authorizeResult.booleanValue())
			{
				authorizedFailMonObjList.add(monObj);
			}
			return authorizeResult.booleanValue();
		}
		IOperCmdService authoritor = TEServiceCenter.getIOperCmdService();

		int cmdID = 0x201020;
		Result<Boolean> result = authoritor.authorize(
				task.getMsg().mheader.getTokenString(), neID, cmdID, true);

		boolean hasAuthority = hasAuthority(result);

		if (!hasAuthority)
		{

			authorizedFailMonObjList.add(monObj);
		}

		authorizedNEMap.put(neID, hasAuthority);
		return hasAuthority;

	}

	/**
	 * Groups the authorized objects into lists keyed by NE ID, keeping request order within each
	 * list. The map is a HashMap, so the order in which NEs are handled later is not defined.
	 */
	private Map<Integer, List<AsnFBSuppressStru>> decodeMonObjs(
			AsnSuppressSetReq req)
	{
		Map<Integer, List<AsnFBSuppressStru>> result = new HashMap<Integer, List<AsnFBSuppressStru>>();

		int size = req.fbList.size();
		for (int i = 0; i < size; i++)
		{
			AsnFBSuppressStru monObj = (AsnFBSuppressStru) req.fbList.get(i);

			if (!checkAuthority(req.userID.intValue(), monObj))
			{
				continue;
			}

			if (result.containsKey(monObj.fbOID.neID.intValue()))
			{
				result.get(monObj.fbOID.neID.intValue()).add(monObj);
			} else
			{
				List<AsnFBSuppressStru> tmpL = new ArrayList<AsnFBSuppressStru>();
				tmpL.add(monObj);
				result.put(monObj.fbOID.neID.intValue(), tmpL);
			}
		}
		return result;
	}

	/**
	 * Gets the progress manager for the mission and registers cancel handling for the task, so the
	 * bar can be used and cancelled before any device work starts.
	 */
	private void initProgressBar(int missionID, Task task)
	{
		progressBar = TETaskProgressMgr.getTaskProgressMgr(missionID, task);
		progressBar.registerProgressCancel(task, missionID);
	}

	/**
	 * Only the first object's NE names the device in the log. The entry always records success
	 * with return code 0, because it is called only after every device was sent without an
	 * exception. Any exception is caught and logged, so logging never fails the task.
	 */
	private void writeOperLog(AsnSuppressSetReq req, AsnSuppressGetRsp rsp)
	{
		try
		{

			if (req.fbList.size() <= 0)
			{
				logger.info("ALM | req fbList is empty.");
				return;
			}
			DevSysInfo devInfo = TEDeviceCache.getInstance().getDevice(
					((AsnFBSuppressStru) req.fbList.get(0)).fbOID.neID.intValue());
			// devInfo is not null-checked; a missing cache entry throws here, and the catch below
			// absorbs it.
			String devName = devInfo.getDevName();
			String operIP = IpAddressUtil.longAsIp(task.getMsg().mheader.senderProcIP);

			String decription = "Success.";
			StringBuilder logDetailInfo = new StringBuilder();
			logDetailInfo.append(decription);

			// 记录设置日志
			int iReturn = 0;
			int result = 0; // 设置成功为0， 失败为1
			WriteLog.writeLog(req.userID.intValue(), task.getMsg().getCmdCode(),
					iReturn, result, operIP, 0, 0,
					devName, logDetailInfo.toString()

			);
		} catch (Exception ex)
		{

			logger.error("ALM | write operator log catch Exception."
					+ ex.toString());
		}

	}

	@Override
	protected void executeTask(AsnSuppressSetReq req, AsnSuppressGetRsp rsp, Task task) {
		List<AsnSingleReturn> retList = new ArrayList<AsnSingleReturn>();
		try {
			initProgressBar(req.progress.missionId.intValue(), task);

			// These fields must be reset before decodeMonObjs, which reads and fills them, or
			// results from an earlier run would leak into this one.
			authorizedNEMap = new HashMap<Integer, Boolean>();
			authorizedFailMonObjList = new ArrayList<AsnFBSuppressStru>();

			Map<Integer, List<AsnFBSuppressStru>> monObjMap = decodeMonObjs(req);
			// This is reached when the request is empty or every device failed authorization. The
			// bar is moved to 100 before returning.
			if (monObjMap.isEmpty()) {
				logger.warn("ALM | Obj map is empty!");
				progressBar.sendProgress(null, 100, 0, 0);
				return;
			}

			curProcess = 10;
			maxProcess = 90;
			progressBar.sendProgress(null, curProcess, 0, 0);

			// With 3 NEs, procUnitL = (90 - 10) / 3 = 26, and integer division drops the
			// remainder.
			int procUnitL = (maxProcess - curProcess) / monObjMap.size();

			List<TEAlmSuppressObj> delobjs = new ArrayList<TEAlmSuppressObj>();
			for (Map.Entry<Integer, List<AsnFBSuppressStru>> monObjMapEntry : monObjMap.entrySet())
			{

				int neID = monObjMapEntry.getKey();

				List<AlarmCfg> aCfgs = new ArrayList<AlarmCfg>();

				for (Object obj : monObjMapEntry.getValue()) {
					AsnFBSuppressStru stru = (AsnFBSuppressStru) obj;
					// Every instance derived from the object's OID receives every event in its
					// suppress list. A pair is skipped when no trap description exists for the
					// instance type and event.
					List<AlarmObjInstance> objInstances = encode(AsnfbKeyConvert.encode(stru.fbOID));
					for (Object eObj : stru.suppressList) {
						AsnEventSuppressStru eStru = (AsnEventSuppressStru) eObj;
						for (AlarmObjInstance aObj : objInstances) {
							AlarmCfg alarmCfg = new AlarmCfg();
							if (null == TrapDescription.getInstance().getAlarmDescription(aObj.getObjType(), eStru.almEventID.eventID)) {
								continue;
							}
							AlarmObjInstance tmp = new AlarmObjInstance(aObj);
							tmp.setObjMonState(eStru.suppress);
							alarmCfg.setDevID(neID);
							alarmCfg.setAlarmName(AlarmStaticInfo.getAlarmNameByID(eStru.almEventID.eventID));
							if ((alarmCfg.getAlarmObjInstances() != null)&&(alarmCfg.getAlarmObjInstances().size() > 0))
							{
								alarmCfg.getAlarmObjInstances().add(tmp);
							} else {
								List<AlarmObjInstance> tmpObj = new ArrayList<>();
								tmpObj.add(tmp);
								alarmCfg.setAlarmObjInstances(tmpObj);
							}
							aCfgs.add(alarmCfg);

							// One row is recorded per config produced, carrying the slot, port,
							// path, type and event, plus the suppress flag.
							TEAlmSuppressObj supObj = new TEAlmSuppressObj();
							supObj.setDevID(neID);
							supObj.setSlotID(stru.fbOID.slotID.intValue());
							supObj.setPortID(stru.fbOID.portID.intValue());
							supObj.setPathID(stru.fbOID.fbID1.intValue());
							supObj.setEqType(eStru.almEventID.eqType);
							supObj.setFbType(stru.fbOID.fbType.intValue());
							supObj.setEventID(eStru.almEventID.eventID);
							supObj.setcSuppress(eStru.suppress);
							delobjs.add(supObj);
						}
					}

					AsnFBSuppressSeqRet rst = new AsnFBSuppressSeqRet();
					rst.fbOID = stru.fbOID;
					rst.suppressList = stru.suppressList;
					AsnSingleReturn re = new AsnSingleReturn();
					re.isSuccess = true;
					rst.retStru = re;
					retList.add(re);
					// The response lists every authorized object with isSuccess true, whether or
					// not any config was produced for it; a failed run marks them all false.
					// Denied objects never appear in the response.
					rsp.add(rst);
				}
				// The clamp only sizes the first batch list; the loop below still sends every
				// entry.
				int size = aCfgs.size();
				if (size >= MAX_SIZE) {
					size = MAX_SIZE;
				}
				List<AlarmCfg> tmpCfgs = new ArrayList<AlarmCfg>(size);
				// Example: 120 configs with procUnitL 26 gives 26 / (120 / 50 + 1) = 8. Batches go
				// out at i = 50 and i = 100, moving the bar to 18 and 26. The last 20 are sent
				// after the loop, and curProcess ends at 36.
				int procUnitS = procUnitL / (aCfgs.size()/MAX_SIZE +1);
				// pProcess restarts from this NE's starting point, so batch steps never pass the
				// NE's share.
				int pProcess = curProcess;
				// 分批下发，每批最多 MAX_SIZE 条
				for (int i = 1; i<=aCfgs.size(); ++i) {
					tmpCfgs.add(aCfgs.get(i - 1));
					if (( i % MAX_SIZE) == 0) {
						sendConfig(neID, tmpCfgs);
						tmpCfgs = new ArrayList<>();
						pProcess += procUnitS;
						progressBar.sendProgress(null, pProcess, 0, 0);
					}
				}
				if (!tmpCfgs.isEmpty()) {
					sendConfig(neID, tmpCfgs);
				}
				curProcess += procUnitL;
				progressBar.sendProgress(null, curProcess, 0, 0);
			}
			// Runs only after every NE was sent without throwing; an exception skips both the
			// database delete and the operation log.
			TEAlmMoSvr.getInstance().delSuppressObjListToDB(delobjs);
			writeOperLog(req, rsp);


		} catch (Exception ex) {
			logger.error("ALM | " + ex.toString());
			// On any exception, every result already added to the response is marked failed,
			// including those for NEs that were sent before the failure.
			for (AsnSingleReturn r : retList) {
				r.isSuccess = false;
			}
		}
		// Sent after both success and failure; only the empty-map path returns earlier, having
		// sent 100 itself.
		progressBar.sendProgress(null, 100, 0, 0);

	}

	/**
	 * Composite service for Fm whose modify pushes the changed Fm objects through a NETCONF
	 * deployer instead of the database.
	 */
	private class TEPfmThrService extends AbstractCompositeService<Fm> {
		public TEPfmThrService(Class<Fm> moClazz) {
			super(moClazz);
		}

		@Override
		public void modify(Context context) {
			// Copies the modified Fm objects recorded in the context. sendConfig puts exactly one
			// such record into the context.
			List<Fm> mos = new ArrayList<Fm>(context.getChangeRecord(getMoClass()).getModifies());

			List<NestingContext> nestingContexts = this.composeModifyNestingContext(mos, context);
			for (NestingContext netstContext : nestingContexts) {
				// Each nested context is set not to update the database and gets a deployer with
				// autoCommit false, so commit and rollback are not triggered inside the deployer's
				// merge methods.
				netstContext.setUpdateDB(false);
				netstContext.registryDataSource(INetconfDeployer.class.getName(), new NetconfDeployer(netstContext.getDevID(), false, netstContext));
			}
            this.sendConfig(nestingContexts, mos, EOperationType.MODIFY, context);
		}

		/**
		 * Deployer that sends each encoded request as a NETCONF edit-config merge to the RDB
		 * target, with continue-on-error and test-then-set. It stops at the first reply that is
		 * not OK.
		 */
		private class NetconfDeployer extends DefaultNetconfDeployer {
			private INetconfClient client;
			private int devID;
			private boolean autoCommit;
			public NetconfDeployer(int devID, boolean autoCommit, Context ctx) {
				super(devID, autoCommit,ctx);
				this.devID = devID;
				this.autoCommit = autoCommit;
			}
			@Override
			public void mergeForFamework(Map<String, Collection<Class<? extends VmfMO>>> features) throws VMFException {
				if (CollectionUtils.isEmpty(features)) {return;}

				// Requests are grouped by VR ID; the client is switched to each VR before its
				// messages are sent.
				Map<Integer, List<ReqMsg>> vrGroupXmlMap = this.encodeForFramework(features);
				if (CollectionUtils.isEmpty(vrGroupXmlMap)) {return;}
				boolean success=false;

				try {
					try {

						client = this.getNetconfClient(devID);
						for (Map.Entry<Integer, List<ReqMsg>> vrGroupXmlEntry : vrGroupXmlMap.entrySet()) {
							client.setVrID(vrGroupXmlEntry.getKey());
							for (ReqMsg reqMsg : vrGroupXmlEntry.getValue()) {
								EditConfigArg arg = new EditConfigArg(TargetType.RDB, OperationType.MERGE, ErrorOperationType.CONTINUE_ON_ERROR,
										TestOperationType.TEST_THEN_SET, reqMsg.getContent(), reqMsg.getLogContent());
					        	RpcReplyLogFilterSetter.addDispAllFilter(arg);
								IRpcReply reply = client.editConfig(arg);
								if (!reply.isOK() ) {
									// A non-OK reply aborts the remaining messages and VRs, and
									// leaves success false for the finally block.
									throw new DeviceOperationException(devID,reply);
								}
							}
						}
						if (autoCommit) {
							commit();
						}
						success = true;
					} catch (NetconfException e) {
						// NETCONF errors are rethrown as NetconfOperationException carrying the
						// same error code.
						throw new NetconfOperationException(e.getErrorCode(), e);
					}
				}finally{
					// Rollback happens only with autoCommit, but the client is closed in every
					// case.
					if (autoCommit && !success) {
						rollback();
					}
					closeClient();
				}
			}

			@Override
			public void merge(Map<FeatureName, Collection<Class<? extends VmfMO>>> features) throws VMFException,
					DeviceOperationException {
				assert (this.getContext() != null) : "didn't add Context";
				if (CollectionUtils.isEmpty(features)) {
					return;
				}

				// Same flow as mergeForFamework, but keyed by FeatureName and encoded with encode.
				Map<Integer, List<ReqMsg>> vrGroupXmlMap = this.encode(features);
				if (CollectionUtils.isEmpty(vrGroupXmlMap)) {
					return;
				}
				boolean success=false;
				try {
					try {

						client = this.getNetconfClient(devID);
						for (Map.Entry<Integer, List<ReqMsg>> vrGroupXmlEntry : vrGroupXmlMap.entrySet()) {
							client.setVrID(vrGroupXmlEntry.getKey());
							for (ReqMsg reqMsg : vrGroupXmlEntry.getValue()) {
								EditConfigArg arg = new EditConfigArg(TargetType.RDB, OperationType.MERGE, ErrorOperationType.CONTINUE_ON_ERROR,
										TestOperationType.TEST_THEN_SET, reqMsg.getContent(), reqMsg.getLogContent());
					        	RpcReplyLogFilterSetter.addDispAllFilter(arg);
								IRpcReply reply = client.editConfig(arg);
								if (!reply.isOK() ) {
									throw new DeviceOperationException(devID,reply);
								}
							}
						}
						if (autoCommit) {
							commit();
						}
						success = true;
					} catch (NetconfException e) {
						throw new NetconfOperationException(e.getErrorCode(), e);
					}
				}finally{
					// Here the client is closed only when autoCommit is set; with autoCommit false
					// it is left open after the merge.
					if (autoCommit) {
						if (!success){
							rollback();
						}
						closeClient();
					}
				}
			}
			/**
			 * Closes the client and clears the field so a later call does not close it twice.
			 */
			private void closeClient() {
				if (null != client){
					client.close();
					client = null;
				}
			}
		}

	}

	/**
	 * Builds a new Context holding one Fm for the NE with the given configs. It records modifies
	 * at three levels: the Fm with an AlarmCfg property change, each AlarmCfg with an
	 * AlarmObjInstance property change, and each instance with the objMonState change. For a null
	 * or empty list no records are added, but modify is still called.
	 */
	private void sendConfig(int neID, List<AlarmCfg> alarmCfgs) {
		Context context = new Context();
		if ((alarmCfgs != null) && (!alarmCfgs.isEmpty())) {
			Fm mo = new Fm();
			mo.setDevID(neID);
			mo.addAlarmCfgs(alarmCfgs);
			IMOChangeRecord<Fm> record = context.addChangeRecord(Fm.class);
			IMOChangeRecord<AlarmCfg> almCfgrecord = context.addChangeRecord(AlarmCfg.class);
			IMOChangeRecord<AlarmObjInstance> instanceRecord = context.addChangeRecord(AlarmObjInstance.class);
			record.addModify(mo, new PropertyChangeItem(AlarmCfg.class.getName()));

			for (Object obj : alarmCfgs) {
				AlarmCfg almCfg = (AlarmCfg) obj;
				almCfgrecord.addModify(almCfg, new PropertyChangeItem(AlarmObjInstance.class.getName()));
				Collection<AlarmObjInstance> alarmObjInstances = almCfg.getAlarmObjInstances();
				for (Object objInst : alarmObjInstances) {
					AlarmObjInstance almObjInst = (AlarmObjInstance) objInst;
					Collection<String> changes = new ArrayList<>();
					changes.add("objMonState");
					instanceRecord.addModify(almObjInst, changes);
				}
			}
		}
		TEPfmThrService service = new TEPfmThrService(Fm.class);
		service.modify(context);
	}
}
