/*
 * Runs the batch query built from a query translation context against one device, sending every
 * request as a subtree NETCONF get. encode groups each feature's MOs by VR ID and turns them into
 * request messages per VR. query then opens a client for the stored device ID, sets its VR ID per
 * group, sends the requests in order, and hands the replies to handleReply once all of them
 * succeed. While a debug-level query runs, the current thread's name carries a _debug suffix, and
 * the original name is restored afterwards.
 */
package com.huawei.vmf.adapter.framework.device;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.exception.DeviceOperationException;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.framework.translation.schema.ReqMsg;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.netconf.common.datadefination.GetArg;
import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.FilterType;
import com.huawei.vmf.netconf.common.service.INetconfClient;
import com.huawei.vmf.netconf.common.service.IRpcReply;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.util.CollectionUtils;

/**
 * 参考目类：AbstractNetconfOperator
 */
public class DefaultNetconfPoller extends AbstractNetconfOperator implements INetconfPoller
{
    /**
     * The device queried and named in errors and reply handling; setDevID can change it after
     * construction.
     */
    private int devID;

    @Override
    public <T extends VmfMO> void query(QuerySchemaTranslatorContext queryContext)
        throws VMFException
    {
        // An empty or null map means there is nothing to query: the method returns before renaming
        // the thread or opening a client.
        Map<Integer, List<ReqMsg>> vrGroupXmlMap = encode(queryContext);

        // 没有任何配置
        if (CollectionUtils.isEmpty(vrGroupXmlMap))
        {
            return;
        }

        // The original name is kept so the finally block can restore it; for example, worker-3
        // becomes worker-3_debug while the requests are sent.
        String threadName = Thread.currentThread().getName();
        if (queryContext.isLogDebugLevel())
        {
            String newThreadName = threadName + "_debug";
            Thread.currentThread().setName(newThreadName);
            
        }

        INetconfClient client = getNetconfClient(devID);
        Collection<IRpcReply> replys = new ArrayList<IRpcReply>();
        try
        {
            IRpcReply reply;
            // Each VR group sets the client's VR ID before its requests go out, so every request
            // is sent under its own VR.
            for (Map.Entry<Integer, List<ReqMsg>> vrGroupXmlEntry : vrGroupXmlMap.entrySet())
            {
                client.setVrID(vrGroupXmlEntry.getKey());
                for (ReqMsg reqMsg : vrGroupXmlEntry.getValue())
                {
                    GetArg arg =
                        new GetArg(FilterType.SUBTREE,
                            reqMsg.getContent(),
                            reqMsg.getLogContent());
                    addRpcRplyLogFilter(arg, reqMsg);
                    reply = client.get(arg, true);
                    

                    // A non-OK reply stops the batch and throws; replies collected earlier are not
                    // handled.
                    if (!reply.isOK())
                    {
                        throw new DeviceOperationException(devID, reply);
                    }

                    replys.add(reply);

                }
            }
        }
        catch (NetconfException e)
        {
            throw new VMFException(e.getErrorCode(), e);
        }
        finally
        {
            // Closing the client and restoring the thread name happen on success and on both
            // failure paths.
            getNetconfClientFactory().close(client);
            Thread.currentThread().setName(threadName);
        }

        handleReply(replys, queryContext, devID);
    }

    /**
     * Per feature, the MOs are added to the VR grouping map, and the inherited encoder then fills
     * the shared VR-to-requests map, visiting features in the context's map order.
     */
    private Map<Integer, List<ReqMsg>> encode(QuerySchemaTranslatorContext queryContext)
        throws VMFException
    {
        Map<Integer, List<ReqMsg>> vrGroupXmlMap = new HashMap<Integer, List<ReqMsg>>();
        Map<Integer, Map<Class<? extends VmfMO>, Collection<VmfMO>>> vrGroupMoMap =
            new HashMap<Integer, Map<Class<? extends VmfMO>, Collection<VmfMO>>>();

        for (Map.Entry<FeatureName, Collection<VmfMO>> featureGroupMoEntry : queryContext.getFeatureMap().entrySet())
        {
            for (VmfMO vmfMO : featureGroupMoEntry.getValue())
            {
                addMoGroupByVrID(vmfMO, vrGroupMoMap);
            }

            encode(vrGroupMoMap, devID, featureGroupMoEntry.getKey(), vrGroupXmlMap, queryContext);
        }

        return vrGroupXmlMap;
    }

    /**
     * <默认构造函数>
     */
    public DefaultNetconfPoller(int devID)
    {
        this.devID = devID;
    }

    /**
     * @return Returns the devID.
     */
    public int getDevID()
    {
        return devID;
    }

    /**
     * @param devID The devID to set.
     */
    public void setDevID(int devID)
    {
        this.devID = devID;
    }

}
