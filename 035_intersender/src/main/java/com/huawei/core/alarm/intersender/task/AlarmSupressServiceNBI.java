/*
 * Sends Fm modifications to devices over NETCONF and passes on the ones the devices accepted.
 * modify gathers every changed Fm from the context and builds nesting contexts from them. On each
 * context it switches off the DB update and registers a NetconfDeployer that does not auto-commit,
 * then hands the contexts to sendConfig. The deployer turns encoded request messages, grouped by
 * vrID, into edit-config merges on the RDB target and throws on the first reply that is not OK.
 * Its client field is shared by both merge methods and closeClient, the only place the client is
 * closed.
 */
package com.huawei.core.alarm.intersender.task;

import com.huawei.core.alarm.overqx.mo.Fm;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.device.DefaultNetconfDeployer;
import com.huawei.vmf.adapter.framework.device.INetconfDeployer;
import com.huawei.vmf.adapter.framework.exception.DeviceOperationException;
import com.huawei.vmf.adapter.framework.exception.NetconfOperationException;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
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

public class AlarmSupressServiceNBI extends DefaultCompositeService<Fm> {

	public AlarmSupressServiceNBI() {
		super(Fm.class);
	}

   /**
    * The copy into a new ArrayList keeps the change record's own collection out of the later
    * calls. The list returned by sendConfig feeds getDevOperSuccessMos, and only that result
    * reaches reportMoConfigChanges.
    */
   public void modify(Context context) {
      List<Fm> mos = new ArrayList<>(context.getChangeRecord(Fm.class)
            .getAllChanges());
      List<NestingContext> nestingContexts = composeModifyNestingContext(mos,
            context);
      for (NestingContext nestingContext : nestingContexts) {
         // Each nesting context gets its own deployer bound to its device ID. autoCommit is false,
         // so that deployer neither commits nor rolls back by itself.
         nestingContext.setUpdateDB(false);
         nestingContext
               .registryDataSource(INetconfDeployer.class.getName(),
                     new NetconfDeployer(nestingContext.getDevID(), false,
                           nestingContext));
      }
      List<Fm> operSuccessMos = sendConfig(nestingContexts, mos,
            EOperationType.MODIFY, context);
      List<Fm> devOperSuccessMos = getDevOperSuccessMos(
            operSuccessMos, EOperationType.MODIFY, context);
      reportMoConfigChanges(devOperSuccessMos, context);
   }

    /**
     * Keeps its own copies of the device ID and autoCommit flag, plus the NETCONF client it opens,
     * so both merge paths and closeClient share them.
     */
    private class NetconfDeployer extends DefaultNetconfDeployer {
        private INetconfClient client;
        private int devID;
        private boolean autoCommit;

        public NetconfDeployer(int devID, boolean autoCommit, Context ctx) {
            super(devID, autoCommit, ctx);
            this.devID = devID;
            this.autoCommit = autoCommit;
        }

        /**
         * Features keyed by plain strings are encoded with encodeForFramework. An empty feature
         * map or an empty encoding returns before any client is opened.
         */
        public void mergeForFamework(
                Map<String, Collection<Class<? extends VmfMO>>> features) throws VMFException {
            if (features.isEmpty()) {
                return;
            }
            Map<Integer, List<ReqMsg>> vrGroupXmlMap = encodeForFramework(features);
            if (vrGroupXmlMap.isEmpty()) {
                return;
            }

            // success becomes true only after every reply was OK and any commit finished. An
            // exception from an edit, a bad reply or the commit leaves it false for the finally
            // block.
            boolean success = false;

            try {
                try {
                    client = getNetconfClient(devID);
                    // do edit config
                    IRpcReply reply;
                    // Each entry maps a vrID to its messages, and the client is switched to that
                    // vrID first. For example, {1:[a,b], 2:[c]} sends a and b under vrID 1, then c
                    // under vrID 2.
                    for (Map.Entry<Integer, List<ReqMsg>> vrGroupXmlEntry : vrGroupXmlMap
                            .entrySet()) {
                        // set vrID
                        client.setVrID(vrGroupXmlEntry.getKey());
                        for (ReqMsg reqMsg : vrGroupXmlEntry.getValue()) {

                            // Each message is a MERGE into RDB with test-then-set and
                            // continue-on-error, and gets a display-all reply log filter.
                            EditConfigArg arg = new EditConfigArg(
                                    TargetType.RDB, OperationType.MERGE,
                                    ErrorOperationType.CONTINUE_ON_ERROR,
                                    TestOperationType.TEST_THEN_SET,
                                    reqMsg.getContent(), reqMsg.getLogContent());
                            // set logfilter
                            RpcReplyLogFilterSetter.addDispAllFilter(arg);
                            reply = client.editConfig(arg);

                            // A non-OK reply stops at once, so the remaining messages and groups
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
                    throw new NetconfOperationException(e.getErrorCode(), e);
                }
            } finally {
                // Rollback runs only for an auto-committing deployer that failed. The client is
                // closed on this path in every case.
                if (autoCommit && !success) {
                    rollback();
                }
                closeClient();
            }
        }

        /**
         * Uses the same edit loop as mergeForFamework, but features are keyed by FeatureName and
         * encoded with encode.
         */
        public void merge(Map<FeatureName, Collection<Class<? extends VmfMO>>> features)
                throws VMFException, DeviceOperationException {
            assert getContext() != null : "didn't add Context";

            if (features.isEmpty()) {
                return;
            }
            Map<Integer, List<ReqMsg>> vrGroupXmlMap = encode(features);
            if (vrGroupXmlMap.isEmpty()) {
                return;
            }

            boolean success = false;

            try {
                try {
                    client = getNetconfClient(devID);
                    // do edit config
                    IRpcReply reply;
                    for (Map.Entry<Integer, List<ReqMsg>> vrGroupXmlEntry : vrGroupXmlMap
                            .entrySet()) {
                        // set vrID
                        client.setVrID(vrGroupXmlEntry.getKey());
                        for (ReqMsg reqMsg : vrGroupXmlEntry.getValue()) {

                            EditConfigArg arg = new EditConfigArg(
                                    TargetType.RDB, OperationType.MERGE,
                                    ErrorOperationType.CONTINUE_ON_ERROR,
                                    TestOperationType.TEST_THEN_SET,
                                    reqMsg.getContent(), reqMsg.getLogContent());
                            // set logfilter
                            RpcReplyLogFilterSetter.addDispAllFilter(arg);
                            reply = client.editConfig(arg);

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
                    throw new NetconfOperationException(e.getErrorCode(), e);
                }
            } finally {
                // Cleanup here depends on autoCommit. With autoCommit false, as in every deployer
                // modify creates, neither rollback nor close runs and the client stays in the
                // field.
                if (autoCommit) {
                    if (!success) {
                        rollback();
                    }
                    closeClient();
                }
            }
        }

        /**
         * Nulling the field makes a second call, or a call with no client opened, do nothing.
         */
        private void closeClient() {
            if (null != client) {
                client.close();
                client = null;
            }
        }
    }


}
