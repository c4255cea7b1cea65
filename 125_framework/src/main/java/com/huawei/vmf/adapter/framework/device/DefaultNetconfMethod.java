/*
 * Sends the requests built from a method translation context to one device over NETCONF and passes
 * the replies on. encode groups each feature's managed objects by VR ID and turns them into
 * request lists per VR. execute then opens a client for the stored device ID, sets the client's VR
 * ID for each group, and sends each request either as a subtree get or as an edit-config on the
 * RDB target. The client is closed afterwards, and the replies reach handleReply only when every
 * request succeeded.
 */
package com.huawei.vmf.adapter.framework.device;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.exception.DeviceOperationException;
import com.huawei.vmf.adapter.framework.translation.schema.MethodSchemaTranslatorContext;
import com.huawei.vmf.adapter.framework.translation.schema.ReqMsg;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.netconf.common.datadefination.EditConfigArg;
import com.huawei.vmf.netconf.common.datadefination.GetArg;
import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.FilterType;
import com.huawei.vmf.netconf.common.service.INetconfClient;
import com.huawei.vmf.netconf.common.service.IRpcReply;
import com.huawei.vmf.netconf.common.service.TargetType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.util.CollectionUtils;

public class DefaultNetconfMethod extends AbstractNetconfOperator implements INetconfMethod
{
    /**
     * The device that the client is opened for, and that errors and reply handling refer to;
     * setDevID can change it after construction.
     */
    private int devID;

    @Override
    public <T extends VmfMO> void execute(MethodSchemaTranslatorContext methodContext)
        throws VMFException
    {
        // Maps each VR ID to its request messages; a null or empty map returns before any client
        // is opened.
        Map<Integer, List<ReqMsg>> vrGroupXmlMap = encode(methodContext);

        // 没有任何配置
        if (CollectionUtils.isEmpty(vrGroupXmlMap))
        {
            return;
        }

        INetconfClient client = getNetconfClient(devID);
        Collection<IRpcReply> replys = new ArrayList<IRpcReply>();
        try
        {
            IRpcReply reply;
            // Groups are sent in HashMap order. For example, {0:[a,b], 5:[c]} sets VR 0 and sends
            // a then b, then sets VR 5 and sends c, collecting three replies.
            for (Map.Entry<Integer, List<ReqMsg>> vrGroupXmlEntry : vrGroupXmlMap.entrySet())
            {
                client.setVrID(vrGroupXmlEntry.getKey());

                for (ReqMsg reqMsg : vrGroupXmlEntry.getValue())
                {
                    reply = null;

                    // 当前是GET
                    if (EOperationType.GET.equals(methodContext.getRpsMsgType()))
                    {
                        // Only the GET operation type reaches this branch; any other type, null
                        // included, takes the edit-config branch on the RDB target.
                        GetArg arg =
                            new GetArg(FilterType.SUBTREE,
                                reqMsg.getContent(),
                                reqMsg.getLogContent());
                        addRpcRplyLogFilter(arg, reqMsg);
                        reply = client.get(arg, true);
                    }
                    else
                    // 当前是editConfig
                    {
                        EditConfigArg arg =
                            new EditConfigArg(TargetType.RDB,
                                reqMsg.getContent(),
                                reqMsg.getLogContent());
                        addRpcRplyLogFilter(arg, reqMsg);
                        reply = client.editConfig(arg);
                    }

                    // The first reply that is not OK aborts the batch: later requests are not
                    // sent, and the replies already collected never reach handleReply.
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
            // Runs on success and on both failure paths, so the client is closed before any
            // exception leaves the method.
            getNetconfClientFactory().close(client);
        }

        handleReply(replys, methodContext, devID);
    }

    /**
     * Walks the features in the context's map order. Each feature's MOs are first added to the VR
     * grouping map, and then the inherited encoder receives that map with the feature name and
     * fills the shared VR-to-requests result.
     */
    private Map<Integer, List<ReqMsg>> encode(MethodSchemaTranslatorContext methodContext)
        throws VMFException
    {
        // 按VPN-Instance分组，构建批量配置报文
        Map<Integer, List<ReqMsg>> vrGroupXmlMap = new HashMap<Integer, List<ReqMsg>>();
        Map<Integer, Map<Class<? extends VmfMO>, Collection<VmfMO>>> vrGroupMoMap =
            new HashMap<Integer, Map<Class<? extends VmfMO>, Collection<VmfMO>>>();

        for (Map.Entry<FeatureName, Collection<VmfMO>> featureGroupMoEntry : methodContext.getFeatureMap().entrySet())
        {
            for (VmfMO vmfMO : featureGroupMoEntry.getValue())
            {
                addMoGroupByVrID(vmfMO, vrGroupMoMap);
            }

            encode(vrGroupMoMap, devID, featureGroupMoEntry.getKey(), vrGroupXmlMap, methodContext);
        }

        return vrGroupXmlMap;
    }

    /**
     * <默认构造函数>
     */
    public DefaultNetconfMethod(int devID)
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
