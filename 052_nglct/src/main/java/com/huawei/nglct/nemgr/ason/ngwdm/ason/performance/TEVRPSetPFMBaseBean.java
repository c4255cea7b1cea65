/*
 * Pushes changes to performance tasks onto a device without updating the database.
 * performBussinessProcess resets the per-call state, and the subclass's composeConfMos fills the
 * shared mos list based on the input row count. For each task, the method records modifications of
 * taskName, taskCustomizeInstance and each custom instance's non-null settings into context. It
 * then sends them through TEPfmThrService and replaces context with a new one. After the sends,
 * the composeOutputData hook runs, followed by the error flags and the operation log.
 * TEPfmThrService turns off the database update on each nesting context and registers a
 * NetconfDeployer that sends edit-config merge requests, grouped by VR ID.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason.performance;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c01.cp.TEAsonCPWriteLogBean;
import com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c02.cp.performance.startegy.TEAsonPerformanceStartegy;
import com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c02.cp.performance.startegy.TEAsonPerformanceStrategyFactory;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.device.DefaultNetconfDeployer;
import com.huawei.vmf.adapter.framework.device.INetconfDeployer;
import com.huawei.vmf.adapter.framework.exception.DeviceOperationException;
import com.huawei.vmf.adapter.framework.exception.NetconfOperationException;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.AbstractCompositeService;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.framework.translation.schema.ReqMsg;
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
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.springframework.util.CollectionUtils;

public abstract class TEVRPSetPFMBaseBean extends TEAsonCPWriteLogBean {
	/**
	 * The subclass fills this list in composeConfMos, and the send loop consumes it.
	 */
	protected List<StatisticsTask> mos = new ArrayList<StatisticsTask>();
	/**
	 * Collects the change records for one task at a time and is replaced after each send.
	 */
	Context context = new Context();

	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
			Datainterface memeryData, String user, String ipAddress) {

		try {
			this.neid = neid;
			this.subfunc = subFunc;
			this.inputData = inputData;
			this.memeryData = memeryData;
			this.outputData = new Datainterface();
			this.operationList = new ArrayList();
			// 获取修改的记录条数
			int modifiedRecordNum = inputData.getBussinessParams().getRowParamsCount();
			
			// A build failure is logged and sets error message 2 after the output is composed; no
			// task is sent.
			boolean composeFailed = false;
			try {
				// 构造更新任务
				composeConfMos(modifiedRecordNum);
			} catch (Exception e) {
				TELogFactory.getNormalLogger().error("TEVRPSetPFMBaseBean.performBussinessProcess() fail!",
						e);
				// Clearing the list makes the send loop below do nothing when the build failed.
				this.mos.clear();
				composeFailed = true;
			}
			// A send failure sets error message 2, but composeOutputData and logging still run
			// afterwards.
			try {
				// 逐个任务下发修改
				for (StatisticsTask taskMo : this.mos) {
					// Both task-level properties are recorded as modified for every task, whatever
					// their values.
					this.context.addChangeRecord(StatisticsTask.class).addModify(taskMo,
						new PropertyChangeItem("taskName"));
					this.context.addChangeRecord(StatisticsTask.class).addModify(taskMo,
						new PropertyChangeItem("taskCustomizeInstance"));
					Collection<TaskCustomizeInstance> customInstances = taskMo.getTaskCustomizeInstance();
					// Each custom instance contributes only the properties that getPropertyNames
					// finds set.
					for (TaskCustomizeInstance taskCustome : customInstances) {
						List<String> propertyNames = getPropertyNames(taskCustome);
						this.context.addChangeRecord(TaskCustomizeInstance.class).addModify(taskCustome,
								propertyNames);
					}
					TEPfmThrService service = new TEPfmThrService(StatisticsTask.class);
					service.modify(this.context);
					// A new Context keeps this task's records out of the next task's send.
					this.context = new Context();
				}
			} catch (Exception e) {
				TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
				this.outputData.setErrorMessage(TEErrorResourceUtil
						.getErrorMessage(2));
			}
			// 构造其他输出参数
			composeOutputData();
			// Error message 2 is set after composeOutputData has run.
			if (composeFailed) {
				this.outputData.setErrorMessage(TEErrorResourceUtil
						.getErrorMessage(2));
			}
			if (isNeedOperationlog()) {
				// 写日志
				this.writeLog(neid, subfunc, inputData, user, ipAddress, this.outputData);
			}
		} catch (Exception e) {
			TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
			this.outputData.setErrorMessage(TEErrorResourceUtil
					.getErrorMessage(2));
			// The error message is set on outputData, but the caller receives null.
			return null;
		}
		return this.outputData;
	}

	/**
	 * 构造任务
	 * 
	 * @param recordNum 下发的纪录条数
	 */
	protected abstract void composeConfMos(int recordNum);
	/**
	 * The default does nothing, and subclasses override it to add output.
	 */
	protected void  composeOutputData(){}

	/**
	 * 构造property的属性
	 * 
	 * @param taskCustome 性能实例
	 * @return property名称列表
	 */
	private List<String> getPropertyNames(TaskCustomizeInstance taskCustome) {
		// Adds the name of each non-null setting, in a fixed order. With only highTrValue set to
		// 100, the result is ["highTrValue"]. With all four null, the list is empty and is still
		// passed to addModify.
		List<String> propertyNames = new ArrayList<String>();
		if (taskCustome.getHighClearValue() != null) {
			propertyNames.add("highClearValue");
		}
		if (taskCustome.getHighTrValue() != null) {
			propertyNames.add("highTrValue");
		}
		if (taskCustome.getDetectMode() != null) {
			propertyNames.add("detectMode");
		}
		if (taskCustome.getMonitorState() != null) {
			propertyNames.add("monitorState");
		}
		return propertyNames;
	}

	/**
	 * Fills the operation input from input row index: peid, period (read from param "peroid"), a
	 * fixed reserve of 255, and objtype. Then the strategy chosen for objType adjusts the input.
	 * The original oper's parts are changed before the clone is returned.
	 */
	private Operation setQXData(Operation oper, int index) {
		RowParams currentRowParam = inputData.getBussinessParams().getRowParams(index);
		String peId = currentRowParam.getParam("peid").getValue();
		String period = currentRowParam.getParam("peroid").getValue();
		String objType = currentRowParam.getParam("objType").getValue();
		Input input = oper.getInput();
		Part part = input.getPart("peid");
		part.setValue(peId);
		part = input.getPart("period");
		part.setValue(period);
		part = input.getPart("reserve");
		part.setValue("255");
		// 对象类型填入
		part = input.getPart("objtype");
		part.setValue(objType);
		TEAsonPerformanceStartegy strategy = TEAsonPerformanceStrategyFactory.getQueryStrategy(objType);
		strategy.performBusiness(inputData, input);
		// For these two operation names, the part "enable" takes its value from a row param,
		// either moniStatus or report_24h.
		if ("NSCMD_PER_SET_MONSTATE_SDH".equals(oper.getName())) {
			String moniStatus = currentRowParam.getParam("moniStatus").getValue();
			part = input.getPart("enable");
			part.setValue(moniStatus);
		}
		if ("NSCMD_PER_SET_REPORT_SDH".equals(oper.getName())) {
			String report_24h = currentRowParam.getParam("report_24h").getValue();
			part = input.getPart("enable");
			part.setValue(report_24h);
		}
		return (Operation) oper.clone();
	}

	/**
	 * Reads textParam from the first row, so at least one row must exist.
	 */
	public String getInstanceName() {
		return inputData.getBussinessParams().getRowParams(0).getParam("textParam").getValue();
	}

	/**
	 * 性能任务修改下发服务，不更新数据库
	 */
	private class TEPfmThrService extends AbstractCompositeService<StatisticsTask> {
		public TEPfmThrService(final Class<StatisticsTask> moClazz) {
			super(moClazz);
		}

		/**
		 * Takes the StatisticsTask modifications recorded in context and builds nesting contexts
		 * from them. Each nesting context is set not to update the database and gets its own
		 * NetconfDeployer before sendConfig runs.
		 */
		public void modify(final Context context) {
			List<StatisticsTask> mos = new ArrayList<StatisticsTask>(context.getChangeRecord(getMoClass())
					.getModifies());
			List<NestingContext> nestingContexts = composeModifyNestingContext(mos, context);
			for (NestingContext netstContext : nestingContexts) {
				netstContext.setUpdateDB(false);
				// Because autoCommit is false, merge below skips its own commit, its rollback and
				// the closing of its client.
				netstContext.registryDataSource(INetconfDeployer.class.getName(),
						new NetconfDeployer(netstContext.getDevID(), false, netstContext));
			}
			sendConfig(nestingContexts, mos, EOperationType.MODIFY, context);
		}

		/**
		 * 
		 * <p>
		 * NetconfDeployer
		 * </p>
		 */
		private class NetconfDeployer extends DefaultNetconfDeployer {
			/**
			 * Kept in a field so that closeClient can release it after merge.
			 */
			private INetconfClient client;
			private int devID;
			private boolean autoCommit;

			public NetconfDeployer(final int devID, final boolean autoCommit, final Context ctx) {
				super(devID, autoCommit, ctx);
				this.devID = devID;
				this.autoCommit = autoCommit;
			}

			/**
			 * Returns without contacting the device when there are no features or when encoding
			 * yields no messages.
			 */
			public void merge(final Map<FeatureName, Collection<Class<? extends VmfMO>>> features)
					throws VMFException, DeviceOperationException {
				if (CollectionUtils.isEmpty(features)) {
					return;
				}
				Map<Integer, List<ReqMsg>> vrGroupXmlMap = encode(features);
				if (CollectionUtils.isEmpty(vrGroupXmlMap)) {
					return;
				}
				boolean success = false;
				try {
					client = getNetconfClient(devID);
					Set<Entry<Integer, List<ReqMsg>>> vrGroupXmlEntrys = vrGroupXmlMap.entrySet();
					for (Entry<Integer, List<ReqMsg>> vrGroupXmlEntry : vrGroupXmlEntrys) {
						// The VR ID is set before that group's messages are sent, so each message
						// goes under its group's key.
						client.setVrID(vrGroupXmlEntry.getKey());
						for (ReqMsg reqMsg : vrGroupXmlEntry.getValue()) {
							// Each message is sent as an edit-config merge to the RDB target, with
							// continue-on-error and test-then-set.
							EditConfigArg arg = new EditConfigArg(TargetType.RDB, OperationType.MERGE,
									ErrorOperationType.CONTINUE_ON_ERROR, TestOperationType.TEST_THEN_SET,
									reqMsg.getContent(), reqMsg.getLogContent());
							RpcReplyLogFilterSetter.addDispAllFilter(arg);
							IRpcReply reply = client.editConfig(arg);
							// The first reply that is not OK throws, and the remaining messages
							// are not sent.
							if (!reply.isOK()) {
								throw new DeviceOperationException(devID, reply);
							}
						}
					}
					if (autoCommit) {
						commit();
					}
					success = true;
				} catch (NetconfException e) {
					// The Netconf error code is carried into the wrapping exception.
					throw new NetconfOperationException(e.getErrorCode(), e);
				} finally {
					// Rollback and close happen only when autoCommit is true. Rollback runs only
					// when the sends or the commit did not complete.
					if (autoCommit) {
						if (!success) {
							rollback();
						}
						closeClient();
					}
				}
			}

			/**
			 * The field is reset to null, so a second call does nothing.
			 */
			private void closeClient() {
				if (null != client) {
					client.close();
					client = null;
				}
			}
		}
	}

}
