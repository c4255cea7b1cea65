/*
 * Provides shared NETCONF plumbing for device operators. MOs are grouped by VR ID and concrete
 * class, and each VR group is translated by the feature's schema translator into a ReqMsg. The
 * messages are then packed per VR into batches below MAX_PACKAGE_SIZE. Translators and the device
 * service are looked up through Activator, and the NETCONF client factory is fetched lazily and
 * cached per instance. Replies go the other way: they are split by feature and VR, parsed into
 * node trees and decoded by the feature's translator into the given context.
 */
package com.huawei.vmf.adapter.framework.device;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.Activator;
import com.huawei.vmf.adapter.framework.mediation.FeatureAdapterInfo;
import com.huawei.vmf.adapter.framework.translation.schema.IFeatureSchemaTranslator;
import com.huawei.vmf.adapter.framework.translation.schema.IFeatureSchemaTranslatorServiceMgr;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.framework.translation.schema.ReqMsg;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.netconf.common.datadefination.OperationArg;
import com.huawei.vmf.netconf.common.service.INetconfClient;
import com.huawei.vmf.netconf.common.service.IRpcReply;
import com.huawei.vmf.netconf.common.service.NetconfAccessInfo;
import com.huawei.vmf.netconf.datadefination.RpcReplyLogFilterSetter;
import com.huawei.vmf.netconf.service.INetconfClientFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * netconf操作抽象类<br>
 */
public abstract class AbstractNetconfOperator
{
    //代码下发最大数据包
    protected static final int MAX_PACKAGE_SIZE = 180 * 1024;
    /**
     * log instance
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(AbstractNetconfOperator.class);

    /**
     * Null until getNetconfClientFactory first finds the service.
     */
    private INetconfClientFactory<NetconfAccessInfo> netconfClientFactory;

    /**
     * getNetconfClientFactory<br>
     *
     * @return netconf客户端工厂
     */
    protected INetconfClientFactory<NetconfAccessInfo> getNetconfClientFactory()
    {
        // A null lookup result is not cached, so a later call retries the lookup.
        if (null == this.netconfClientFactory)
        {
            this.netconfClientFactory = (INetconfClientFactory<NetconfAccessInfo>) Activator
                    .getService(INetconfClientFactory.class);
        }
        return this.netconfClientFactory;
    }

    /**
     * Builds a two-level index, vrID then concrete MO class then MOs, creating each level on first
     * use; MOs of one VR and class keep their insertion order. Null input is logged and ignored.
     */
    protected void addMoGroupByVrID(VmfMO mo,
                                    Map<Integer, Map<Class<? extends VmfMO>, Collection<VmfMO>>> vrGroupMoMap)
    {
        if (null == mo || null == vrGroupMoMap)
        {
            LOGGER.info("mo or vrGroupMoMap is null.{}", mo);
            return;
        }
        Map<Class<? extends VmfMO>, Collection<VmfMO>> moClassGroupMoMap = vrGroupMoMap.get(mo.getVrID());
        if (null == moClassGroupMoMap)
        {
            moClassGroupMoMap = new HashMap<Class<? extends VmfMO>, Collection<VmfMO>>();
            vrGroupMoMap.put(mo.getVrID(), moClassGroupMoMap);
        }

        // Keyed by the runtime class, so a subclass instance gets its own bucket rather than its
        // parent's.
        Class<? extends VmfMO> moClass = mo.getClass();
        Collection<VmfMO> mos = moClassGroupMoMap.get(moClass);

        if (null == mos)
        {
            mos = new ArrayList<VmfMO>();
            moClassGroupMoMap.put(moClass, mos);
        }

        mos.add(mo);
    }

    /**
     * Packs requests per VR: the first request for a VR starts its list, and each later one is
     * merged into the last entry while the combined size stays under MAX_PACKAGE_SIZE, otherwise
     * appended. With the 184320 limit, a last entry of size 100000 plus a request of 80000 gives
     * 180000 and merges, while plus 90000 gives 190000 and starts a new entry.
     */
    protected void addXmlGroupByVrID(ReqMsg reqMsg, int vrID, Map<Integer, List<ReqMsg>> vrGroupXmlMap)
    {
        // Null or empty requests are dropped, so a VR whose translation produced nothing gets no
        // list.
        if (null == reqMsg || reqMsg.getContextSize() <= 0)
        {
            return;
        }
        List<ReqMsg> vrRequests = vrGroupXmlMap.get(vrID);
        if (null == vrRequests)
        {
            vrRequests = new ArrayList<ReqMsg>();
            vrRequests.add(reqMsg);
            vrGroupXmlMap.put(Integer.valueOf(vrID), vrRequests);
            return;
        }
        ReqMsg lastReqMsg = vrRequests.get(vrRequests.size() - 1);
        // Strict less-than: a combined size exactly equal to the limit goes into a new entry.
        if (lastReqMsg.getContextSize() + reqMsg.getContextSize() < MAX_PACKAGE_SIZE)
        {
            lastReqMsg.merge(reqMsg);
        }
        else
        {
            vrRequests.add(reqMsg);
        }
    }

    /**
     * Uses one translator for the feature and device for every VR group, and appends each group's
     * result to vrGroupXmlMap through addXmlGroupByVrID.
     */
    protected void encode(Map<Integer, Map<Class<? extends VmfMO>, Collection<VmfMO>>> vrGroupMoMap, int devID,
                          FeatureName featureName, Map<Integer, List<ReqMsg>> vrGroupXmlMap,
                          ISchemaTranslationContext context) throws VMFException
    {
        IFeatureSchemaTranslator translator = findSchemaTranslator(featureName, devID);
        if (null == translator)
        {
            LOGGER.error("devID:{} featureName:{} IFeatureSchemaTranslator is null.", devID, featureName);
            // 无协议适配层时，只有存在待翻译的MO才报错，否则直接返回
            if (!CollectionUtils.isEmpty(vrGroupMoMap))
            {
                throw new VMFException(1107499877);
            }
            return;
        }
        for (Map.Entry<Integer, Map<Class<? extends VmfMO>, Collection<VmfMO>>> vrGroupMoEntry : vrGroupMoMap
                .entrySet())
        {
            Integer vrID = vrGroupMoEntry.getKey();
            // The translator reads the VR from the shared context, so it is set before each
            // encode; after the loop it holds the last VR processed.
            context.setVrID(vrID.intValue());
            ReqMsg reqMsg = translator.encode(vrGroupMoEntry.getValue(), context);
            addXmlGroupByVrID(reqMsg, vrID, vrGroupXmlMap);
        }
    }

    /**
     * findSchemaTranslator:根据特性,通过adapterFactory找到对应的适配器进行翻译<br>
     *
     * @param feature
     *            特性名称
     * @return IFeatureSchemaTranslator FeatureSchema特性翻译器
     * @throws VMFException
     */
    protected IFeatureSchemaTranslator findSchemaTranslator(FeatureName feature, int neID) throws VMFException
    {
        // Resolves the manager bean by name on each call and asks it for the adapter keyed by
        // device ID and feature; the framework-level exception is rewrapped as this module's
        // VMFException.
        IFeatureSchemaTranslatorServiceMgr schemaTranslatorServiceMgr = (IFeatureSchemaTranslatorServiceMgr) Activator
                                                                                                                      .getService("featureSchemaTranslatorServiceMgrBean");

        try
        {
            return (IFeatureSchemaTranslator) schemaTranslatorServiceMgr.getAdapterService(new FeatureAdapterInfo(neID,
                                                                                                                  feature));
        }
        catch (com.huawei.vmf.common.exception.VMFException e)
        {
            throw new VMFException(e);
        }
    }

    /**
     * getNetconfClient
     *
     * @param devID
     *            devID
     * @return NetconfClient
     */
    protected INetconfClient getNetconfClient(int devID)
    {
        // Resolves the device IP through the device service, then asks the factory for a client
        // keyed by device ID and IP and tagged with the runtime class name; a VMFException on
        // either step becomes an unchecked IllegalArgumentException.
        try
        {
            IDeviceService deviceSrv = (IDeviceService) Activator.getService("deviceServiceBean");
            String ip = deviceSrv.getDevIPByID(devID);
            return getNetconfClientFactory().getNetconfClient(new NetconfAccessInfo(devID, ip), getClass().getName());
        }
        catch (VMFException e)
        {
            throw new IllegalArgumentException("can't get device ip by devID=" + devID, e);
        }
    }

    /**
     * 根据reqMsg对象获知添加的方式，是增加不显示的方式还是增加只显示的部分 操作参数对象将增加不显示或只显示的对象 加上
     * <filter type="subtree"> </filter> 以及 设置 <with-defaults>
     * 为report-all
     *
     * @param arg
     * @param reqMsg
     */
    protected void addRpcRplyLogFilter(OperationArg arg, ReqMsg reqMsg)
    {
        if (null == arg || null == reqMsg)
        {
            return;
        }
        // Non-exact operations get the head-only log filter, while exact ones pass the request's
        // not-displayed node names to addNodesFilter.
        if (!reqMsg.isExactOper())
        {
            RpcReplyLogFilterSetter.addDispHeadOnlyFilter(arg);
        }
        else
        {
            RpcReplyLogFilterSetter.addNodesFilter(arg, reqMsg.getNotDispNodeNames());
        }
    }

    /**
     * Decodes replies back into ctx. The content is split per feature and VR, and each VR's
     * fragments are parsed into root nodes and decoded by that feature's translator with ctx set
     * to the VR.
     */
    protected void handleReply(Collection<IRpcReply> replys, ISchemaTranslationContext ctx, int devID)
            throws VMFException
    {
        if (CollectionUtils.isEmpty(replys))
        {
            return;
        }

        Map<String, Map<Integer, Collection<String>>> replyContents = AdapterRpcReplyUtil.parseRpcReplyContext(replys);
        for (Map.Entry<String, Map<Integer, Collection<String>>> replyContent : replyContents.entrySet())
        {
            // The reply tag is upper-cased and resolved with FeatureName.valueOf, so a tag with no
            // matching constant throws IllegalArgumentException.
            IFeatureSchemaTranslator translator = findSchemaTranslator(AdapterRpcReplyUtil
                                                                                          .getFeatureName(replyContent
                                                                                                  .getKey()), devID);
            // Features without a translator are skipped, whereas encode throws when MOs are
            // waiting.
            if (null == translator)
            {
                continue;
            }
            for (Map.Entry<Integer, Collection<String>> entry : replyContent.getValue().entrySet())
            {
                ctx.setVrID(entry.getKey().intValue());
                List<INode> rootNodes = NodeFactory.parse(entry.getValue());
                translator.decode(rootNodes, ctx);
            }
        }
    }

}
