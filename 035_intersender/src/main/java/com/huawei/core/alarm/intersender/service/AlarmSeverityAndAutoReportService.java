/*
 * Pushes modified Fm objects from a transaction to devices over NETCONF without writing them to
 * the database. modify gathers every changed Fm and splits the objects into nested contexts. It
 * gives each context its own NetconfDeployer, sends a MODIFY, and reports the objects that
 * getDevOperSuccessMos returns. The deployer encodes the objects grouped by VR ID and sends each
 * request as an edit-config merge into RDB. Its shared client field ties the merge methods to
 * closeClient, and with auto commit off the commit is left to later calls.
 */
package com.huawei.core.alarm.intersender.service;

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

public class AlarmSeverityAndAutoReportService
        extends DefaultCompositeService<Fm>
{

    public AlarmSeverityAndAutoReportService()
    {
        super(Fm.class);
    }

    @Override
    public void modify(Context context)
    {
        // Builds a new list from the change record, so the later compose and send steps work on
        // this list rather than on the record's own collection.
        List<Fm> mos = new ArrayList<Fm>(context.getChangeRecord(Fm.class).getAllChanges());
        List<NestingContext> nestingContexts = composeModifyNestingContext(mos, context);
        for(NestingContext nestingContext :  nestingContexts)
        {
            // Every context gets database updates turned off and a deployer with auto commit false
            // before sendConfig runs, so the send uses these settings; the deployer is registered
            // under the INetconfDeployer class name.
            nestingContext.setUpdateDB(false);
            nestingContext.registryDataSource(INetconfDeployer.class.getName(), new NetconfDeployer(
                    nestingContext.getDevID(),false,nestingContext));
        }
        List<Fm> operSuccessMos = sendConfig(nestingContexts, mos, EOperationType.MODIFY, context);
        List<Fm> devOperSuccessMos = getDevOperSuccessMos(operSuccessMos, EOperationType.MODIFY, context);
        this.reportMoConfigChanges(devOperSuccessMos, context);
    }
    
    /**
     * Deployer that keeps its own device ID, auto-commit flag and open client, so the merge
     * methods can send, commit or roll back on one connection.
     */
    private class NetconfDeployer extends DefaultNetconfDeployer
    {
        private int devID;
        private boolean autoCommit;
        /**
         * Set by each merge call and cleared to null by closeClient, which lets closeClient run
         * more than once without closing twice.
         */
        private INetconfClient client;
        public NetconfDeployer(int devID, boolean autoCommit, Context ctx)
        {
            super(devID, autoCommit, ctx);
            this.devID = devID;
            this.autoCommit = autoCommit;
        }
       
        /**
         * Variant of merge keyed by feature-name strings that sends the same way, but it always
         * closes the client at the end. It rolls back only when auto commit is on and a step
         * failed.
         */
        public void mergeForFamework(Map<String, Collection<Class<? extends VmfMO>>> features) throws VMFException
        {
            // Empty input, or an encoding that yields no groups, returns before any connection is
            // opened.
            if(features.isEmpty())
            {
                return;
            }
            Map<Integer,List<ReqMsg>> vrGroupXmlMap = this.encodeForFramework(features);
            if(vrGroupXmlMap.isEmpty())
            {
                return;
            }
            boolean success = false;
            try
            {
                client = this.getNetconfClient(devID);
                for(Map.Entry<Integer,List<ReqMsg>> vrGroupXmlEntry : vrGroupXmlMap.entrySet())
                {
                    // Every request in a group is sent under that group's VR ID, so the ID is set
                    // before the inner loop.
                    client.setVrID(vrGroupXmlEntry.getKey());
                    for(ReqMsg reqMsg : vrGroupXmlEntry.getValue())
                    {
                        // Merge into RDB with test-then-set and continue-on-error. A reply that is
                        // not OK stops the whole loop with a DeviceOperationException, leaving
                        // later requests unsent.
                        EditConfigArg arg = new EditConfigArg(
                                TargetType.RDB, OperationType.MERGE, ErrorOperationType.CONTINUE_ON_ERROR, TestOperationType.TEST_THEN_SET, 
                                reqMsg.getContent(), reqMsg.getLogContent());
                        RpcReplyLogFilterSetter.addDispAllFilter(arg);
                        IRpcReply reply = client.editConfig(arg);
                        if(!reply.isOK())
                        {
                            throw new DeviceOperationException(devID, reply);
                        }
                    }
                }
                if(autoCommit)
                {
                    commit();
                }
                // Reached only after every request was accepted and, when auto commit is on, the
                // commit returned; any exception leaves success false so finally rolls back.
                success = true;
            }
            catch(NetconfException e)
            {
                // NETCONF errors are rethrown as NetconfOperationException carrying the same error
                // code; DeviceOperationException passes through unchanged.
                throw new NetconfOperationException(e.getErrorCode(), e);
            }
            finally
            {
                if(autoCommit && !success)
                {
                    this.rollback();
                }
                this.closeClient();
            }
        }
        
        public void merge(Map<FeatureName, Collection<Class<? extends VmfMO>>> features)
                throws VMFException, DeviceOperationException
        {
        	// With assertions enabled, a deployer built without a context fails here; otherwise
        	// the check is skipped.
        	assert (getContext() != null) : "didn't add Context";
            if (features.isEmpty())
            {
                return;
            }
            Map<Integer, List<ReqMsg>> vrGroupXmlMap = this.encode(features);
            if(vrGroupXmlMap.isEmpty())
            {
                return;
            }
            boolean success = false;
            try
            {
                client = this.getNetconfClient(devID);
                for(Map.Entry<Integer,List<ReqMsg>> vrGroupXmlEntry : vrGroupXmlMap.entrySet())
                {
                    client.setVrID(vrGroupXmlEntry.getKey());
                    for(ReqMsg reqMsg : vrGroupXmlEntry.getValue())
                    {
                        EditConfigArg arg = new EditConfigArg(
                                TargetType.RDB, OperationType.MERGE, ErrorOperationType.CONTINUE_ON_ERROR, TestOperationType.TEST_THEN_SET, 
                                reqMsg.getContent(), reqMsg.getLogContent());
                        RpcReplyLogFilterSetter.addDispAllFilter(arg);
                        IRpcReply reply = client.editConfig(arg);
                        if(!reply.isOK())
                        {
                            throw new DeviceOperationException(devID, reply);
                        }
                    }
                }
                if(autoCommit)
                {
                    commit();
                }
                success = true;
            }
            catch(NetconfException e)
            {
                throw new NetconfOperationException(e.getErrorCode(), e);
            }
            finally
            {
                // without auto commit the client stays open for the later commit
                if(autoCommit)
                {
                    if(!success)
                    {
                        this.rollback();
                    }
                    this.closeClient();
                }
            }
        }
        
        /**
         * Closes and clears the shared client; a null client makes this a no-op.
         */
        private void closeClient()
        {
            if(null != client)
            {
                client.close();
                client = null;
            }
        }

    }
}
