/*
 * Converts between a feature's device XML and VmfMO objects, handing each top-level MO class to an
 * ISchemaTranslator looked up per device. Decoding parses replies or takes ready nodes, lets
 * needDecode veto them, and for Yang full sync pads the response with blank leaves from the
 * request. It then selects nodes by each translator's xpaths, decodes them, groups the MOs by
 * class and hands the map to postDecode once. Encoding builds one root element named by the
 * feature, lets each class's translator write into it and wraps the tree in a ReqMsg. The feature
 * name and the class set are fixed at construction, and the service manager is fetched lazily and
 * kept.
 */
package com.huawei.vmf.adapter.mediation.translator.schema;

import com.huawei.vmf.adapter.common.exception.ServiceNotAvailableException;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.FullSyncTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.IFeatureSchemaTranslator;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.framework.translation.schema.ReqMsg;
import com.huawei.vmf.adapter.framework.translation.schema.SchemaTranslatorAdapterInfo;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.Activator;
import com.huawei.vmf.adapter.mediation.impl.ISchemaTranslatorServiceMgr;
import com.huawei.vmf.common.tool.XmlUtil;
import com.huawei.vmf.extendpoint.qat.IYangModelExtPoint;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;
import com.huawei.vmf.netconf.common.service.IRpcReply;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.stream.XMLInputFactory;

import org.slf4j.Logger;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * Subclasses supply the feature and top classes and may override needDecode, processRspWithReq,
 * postDecode, genReqMsg, getMoPropNameMap and getMoClass to tailor the flow.
 */
public abstract class AbstractFeatureSchemaTranslator implements IFeatureSchemaTranslator {
    /**
     * Names the root element built in getRootNode and is part of every translator lookup key; if
     * null, encoding throws in getRootNode.
     */
    private FeatureName featureName;

    /**
     * Built from the runtime class, so log lines carry the concrete subclass name.
     */
    private Logger logger = RunLogger.getLogger(this.getClass());

    /**
     * Null until getSchemaTranslatorServiceMgr first succeeds, then reused for every lookup.
     */
    private ISchemaTranslatorServiceMgr schemaTranslatorServiceMgr;

    /**
     * One translator is looked up per entry; being a set, a class added twice is still translated
     * once.
     */
    private Set<Class<? extends VmfMO>> topMoClazzs = new HashSet<Class<? extends VmfMO>>();

    /**
     * 构造方法
     * 
     * @param topMoClazz
     *            模型类型
     * @param featureName
     *            特性名称
     */
    protected AbstractFeatureSchemaTranslator(Class<? extends VmfMO> topMoClazz, FeatureName featureName) {
        this.featureName = featureName;
        // A null class leaves the set empty, so decoding finds no translators and encodeNode
        // returns a bare root node.
        if (null != topMoClazz) {
            topMoClazzs.add(topMoClazz);
        }
    }

    protected AbstractFeatureSchemaTranslator(Set<Class<? extends VmfMO>> topMoClazzs, FeatureName featureName) {
        this.featureName = featureName;
        // Null or empty input leaves the set empty; addAll copies the elements, so later changes
        // to the caller's set do not reach this translator.
        if (CollectionUtils.isEmpty(topMoClazzs)) {
            return;
        }
        this.topMoClazzs.addAll(topMoClazzs);
    }

    /**
     * 解码之前容错处理，子类有特殊需求可实现该方法，定制化实现
     * 
     * @param rootNodes
     * @return
     */
    protected boolean needDecode(Collection<INode> rootNodes, ISchemaTranslationContext context) {
        // Returning false skips one reply in the iterator decode, but ends the collection decodes
        // with nothing decoded and no postDecode call.
        return true;
    }

    @Override
    public void decode(Iterator<IRpcReply> rpcReplyItr, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // An empty iterator returns before postDecode, so subclasses see no call at all.
        if (null == rpcReplyItr || !rpcReplyItr.hasNext()) {
            return;
        }

        // Collects MOs across all replies, keyed by the class each translator reports.
        Map<Class<?>, Collection<VmfMO>> totalMos = new HashMap<Class<?>, Collection<VmfMO>>();
        // 获取此特性下所有模型的解码器
        Collection<ISchemaTranslator<VmfMO>> schemaTranslators = getSchemaTranslators(context.getDevID()).values();
        // Reused for every translator and reply; it is cleared before each use so nodes never leak
        // between translators.
        List<INode> tmpNodes = new ArrayList<INode>();
        // One factory serves every reply parsed in this call.
        XMLInputFactory factory = XmlUtil.newXMLInputFactory();

        while (rpcReplyItr.hasNext()) {
            IRpcReply rpcReply = rpcReplyItr.next();
            // A null element aborts the whole decode; MOs already gathered from earlier replies
            // are dropped because postDecode is never reached.
            if (null == rpcReply) {
                throw new SchemaTransformException("get rpcReply info error. devID=" + context.getDevID());
            }
            // Set before parsing and decoding so translators see the VR of the reply in hand.
            context.setVrID(rpcReply.getVrID());

            // 解析查询响应报文
            INode rootNode = parseNode(rpcReply, factory);
            // parseNode has already logged the failure; the reply is skipped and the others still
            // decode.
            if (null == rootNode) {
                continue;
            }

            // 解码前容错处理
            if (!needDecode(CommonUtil.genList(rootNode), context)) {
                continue;
            }

            // Must run before xpath selection so the blank leaves it adds are selected and decoded
            // too.
            processRspWithReq(rootNode, context);

            for (ISchemaTranslator<? extends VmfMO> schemaTranslator : schemaTranslators) {
                Set<String> xpaths = schemaTranslator.getXpaths();
                if (CollectionUtils.isEmpty(xpaths)) {
                    continue;
                }

                // Nodes from every xpath of one translator are pooled into a single decode call.
                tmpNodes.clear();
                for (String xpath : xpaths) {
                    tmpNodes.addAll(INodeUtil.selectNodes(rootNode, xpath));
                }

                // 解码
                Collection<? extends VmfMO> tmpMos = schemaTranslator.decode(tmpNodes, context);
                if (CollectionUtils.isEmpty(tmpMos)) {
                    continue;
                }

                // Results from successive replies are appended to one list per class; for example,
                // two replies each giving 3 MOs of one class end as a list of 6, duplicates kept.
                Collection<VmfMO> mos = totalMos.get(schemaTranslator.getMoClass());
                if (null == mos) {
                    mos = new ArrayList<VmfMO>();
                    totalMos.put(schemaTranslator.getMoClass(), mos);
                }
                mos.addAll(tmpMos);
            }
        }

        // Called once, after all replies, with the merged map.
        postDecode(totalMos, context);
    }

    @Override
    public void decode(Collection<INode> rootNodes, ISchemaTranslationContext context) throws SchemaTransformException {
        // needDecode is asked once for the whole collection rather than per node.
        if (CollectionUtils.isEmpty(rootNodes)) {
            return;
        }

        // 解码前容错处理
        if (!needDecode(rootNodes, context)) {
            return;
        }

        Map<Class<?>, Collection<VmfMO>> totalMos = new HashMap<Class<?>, Collection<VmfMO>>();
        // 获取此特性下所有模型的解码器
        Collection<ISchemaTranslator<VmfMO>> schemaTranslators = getSchemaTranslators(context.getDevID()).values();
        for (ISchemaTranslator<? extends VmfMO> schemaTranslator : schemaTranslators) {
            Set<String> xpaths = schemaTranslator.getXpaths();
            // Only null is skipped: an empty xpath set still records an empty collection for its
            // class, unlike the iterator decode.
            if (null == xpaths) {
                continue;
            }

            // A HashSet collapses MOs that are equal by equals and hashCode, across all xpaths and
            // root nodes.
            Set<VmfMO> mos = new HashSet<VmfMO>();
            totalMos.put(schemaTranslator.getMoClass(), mos);
            for (String xpath : xpaths) {
                // Unlike the iterator decode, the translator is called once per xpath, each time
                // with that xpath's matches from every root node.
                List<INode> tmpNodes = new ArrayList<INode>();
                for (INode rootNode : rootNodes) {
                    if (null == rootNode) {
                        continue;
                    }

                    tmpNodes.addAll(INodeUtil.selectNodes(rootNode, xpath));
                }

                // 解码
                mos.addAll(schemaTranslator.decode(tmpNodes, context));
            }
        }

        postDecode(totalMos, context);
    }

    @Override
    public void decode(Collection<INode> rootNodes, ISchemaTranslationContext context, String filterFlag)
            throws SchemaTransformException {
        if (CollectionUtils.isEmpty(rootNodes)) {
            return;
        }

        // 解码前容错处理
        if (!needDecode(rootNodes, context)) {
            return;
        }

        Map<Class<?>, Collection<VmfMO>> totalMos = new HashMap<Class<?>, Collection<VmfMO>>();
        // 获取此特性下所有模型的解码器
        Collection<ISchemaTranslator<VmfMO>> schemaTranslators = getSchemaTranslators(context.getDevID()).values();
        for (ISchemaTranslator<? extends VmfMO> schemaTranslator : schemaTranslators) {
            Set<String> xpaths = schemaTranslator.getXpaths();
            if (null == xpaths) {
                continue;
            }

            // Kept as a List, so order and duplicates survive, unlike the Set used by the
            // two-argument decode.
            List<VmfMO> mos = new ArrayList<VmfMO>();
            totalMos.put(schemaTranslator.getMoClass(), mos);
            for (String xpath : xpaths) {
                List<INode> tmpNodes = new ArrayList<INode>();
                for (INode rootNode : rootNodes) {
                    if (null == rootNode) {
                        continue;
                    }

                    tmpNodes.addAll(INodeUtil.selectNodes(rootNode, xpath));
                }

                // 解码
                mos.addAll(schemaTranslator.decode(tmpNodes, context));
            }
        }

        postDecode(totalMos, context);
    }

    /**
     * 如果是Yang全量同步，把req和rsp的node merge下，即可保证rsp中没有查到数据的leaf节点
     * 
     * @param rspNode
     * @param context
     */
    protected void processRspWithReq(INode rspNode, ISchemaTranslationContext context) {
        // Padding applies only to devices the Yang extension point reports as Yang.
        if (!isSupportYang(context.getDevID())) {
            return;
        }

        // Only a full-sync context carries the request texts needed for the merge; any other
        // context leaves the response untouched.
        if (context instanceof FullSyncTranslationContext) {
            FullSyncTranslationContext fullSyncContext = (FullSyncTranslationContext) context;
            Map<FeatureName, String> featuresReqInfo = fullSyncContext.getFeaturesSyncReqInfo();
            // The request is found by mapping the response root element's name back to a feature.
            String reqContext = featuresReqInfo.get(FeatureName.getFeatureName(rspNode.getName()));
            // Without a request text the response is decoded as it came in.
            if (StringUtils.isEmpty(reqContext)) {
                logger.error("full sync req rpc is empty. devID is {} featureName is {}", context.getDevID(),
                        rspNode.getName());
                return;
            }

            // 解析同步请求报文
            XMLInputFactory factory = XmlUtil.newXMLInputFactory();
            INode node = NodeFactory.parse(reqContext, factory);
            compareNode(node, rspNode);
        }
    }

    /**
     * 判断是否是Yang设备
     * 
     * @param devID
     * @return
     */
    private boolean isSupportYang(Integer devID) {

        // If the extension point is not registered, the device counts as non-Yang and no padding
        // happens.
        IYangModelExtPoint yangModelObj = (IYangModelExtPoint) FrameExtendPointServiceMgr.getInstance()
                .getExtendPoitService(IYangModelExtPoint.class);
        boolean isSupportYang = false;

        if (yangModelObj != null) {
            isSupportYang = yangModelObj.isSupportYang(devID, null);
        }

        return isSupportYang;
    }

    /**
     * Yang全量同步情况下，比较requestNode和returnNode，请求中有而回复中缺失的节点补为空节点，
     * 以保障回复的returnNode层级结构的完整性。
     * 
     * @param syncNode
     * 
     * @param rspNode
     * 
     */
    public static void compareNode(INode syncNode, INode rspNode) {
        // Ends the recursion at a missing request tree or at a request node with no children.
        if (syncNode == null || syncNode.getNodes() == null) {
            return;
        }

        INode finded;
        for (INode node : syncNode.getNodes()) {
            // rspNode must be non-null; recursion passes only response nodes that were found.
            finded = rspNode.getNode(node.getName());
            if (finded != null) {
                compareNode(node, finded);
            } else {
                // 非leaf节点不补齐
                if (node.getNodes() != null) {
                    continue;
                }
                // 如果查询结果中没有此节点，需要新建一个
                INode blankNode = NodeFactory.createNode(node.getName());
                // 把空节点添加到原树中
                rspNode.addNode(blankNode);
            }
        }
    }

    /**
     * 解析为NODE
     * 
     * @param rpcReply
     *            上报的数据
     * @param factory
     * @return
     */
    protected final INode parseNode(IRpcReply rpcReply, XMLInputFactory factory) {
        // A null result is logged with the reply and returned; every caller in this class skips
        // it.
        INode node = NodeFactory.parse(rpcReply.getContent(), factory);
        if (null == node) {
            getLogger().error("parse full sync xml error. fileInfo={}", rpcReply);
        }
        return node;
    }

    @Override
    public INode encodeNode(Map<Class<? extends VmfMO>, Collection<VmfMO>> topMos, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // Null or empty input yields null, which genReqMsg turns into a null ReqMsg.
        if (CollectionUtils.isEmpty(topMos)) {
            return null;
        }

        // One root is shared so every translator writes its subtree into the same document.
        INode rootNode = getRootNode();
        Map<Class<? extends VmfMO>, ISchemaTranslator<VmfMO>> schemaTranslators = getSchemaTranslators(context
                .getDevID());
        for (Map.Entry<Class<? extends VmfMO>, Collection<VmfMO>> topMosEntry : topMos.entrySet()) {
            ISchemaTranslator<VmfMO> schemaTranslator = schemaTranslators.get(topMosEntry.getKey());
            // MO classes outside topMoClazzs have no translator and are skipped silently.
            if (null == schemaTranslator) {
                continue;
            }

            schemaTranslator.encode(topMosEntry.getValue(), rootNode, context);
        }

        return rootNode;
    }

    @Override
    public ReqMsg encode(Map<Class<? extends VmfMO>, Collection<VmfMO>> topMos, ISchemaTranslationContext context)
            throws SchemaTransformException {
        INode rootNode = encodeNode(topMos, context);
        // genReqMsg gets the source MOs as well as the tree so overrides can use both.
        return genReqMsg(rootNode, topMos, context);
    }

    /**
     * xml转换为报文
     * 
     * @param rootNode
     * @return
     */
    protected ReqMsg genReqMsg(INode rootNode, Map<Class<? extends VmfMO>, Collection<VmfMO>> topMos,
            ISchemaTranslationContext context) throws SchemaTransformException {
        // A null root comes from empty input to encodeNode and gives no message.
        if (null == rootNode) {
            return null;
        }
        return new ReqMsg(rootNode);
    }

    /**
     * 获取日志实例
     * 
     * @return
     */
    protected Logger getLogger() {
        return logger;
    }

    /**
     * 取根节点
     * 
     * @return
     */
    protected INode getRootNode() {
        // Fails before any node is created if the translator was built without a feature.
        if (null == featureName) {
            throw new IllegalArgumentException("rootName is empty.");
        }

        return NodeFactory.createNode(featureName.getFeatureRootName());
    }

    /**
     * 解码器
     * 
     * @param devId
     * @param moClazz
     * @return
     * @throws SchemaTransformException
     */
    @SuppressWarnings({
        "unchecked", "rawtypes"
    })
    protected ISchemaTranslator<VmfMO> getSchemaTranslator(int devId, Class<? extends VmfMO> moClazz)
            throws SchemaTransformException {
        try {
            // The adapter is chosen by the device id, feature and MO class together.
            return (ISchemaTranslator<VmfMO>) getSchemaTranslatorServiceMgr().getAdapterService(
                    new SchemaTranslatorAdapterInfo(devId, featureName, (Class) moClazz));
        } catch (VMFException e) {
            // Lookup failures are wrapped so callers deal with SchemaTransformException only.
            throw new SchemaTransformException("get SchemaTranslator error. devId=" + devId + ", moClazz="
                    + moClazz.getName(), e);
        } catch (Exception e) {
            // Any other failure, such as a failed cast, is logged and wrapped in the same way.
            getLogger().error("cast SchemaTranslator error. devId=" + devId + ", moClazz=" + moClazz.getName(), e);
            throw new SchemaTransformException("cast SchemaTranslator error. devId=" + devId + ", moClazz="
                    + moClazz.getName(), e);
        }
    }

    protected ISchemaTranslatorServiceMgr getSchemaTranslatorServiceMgr() throws VMFException {
        // On failure the field stays null, so the next call tries the lookup again.
        if (null == schemaTranslatorServiceMgr) {
            try {
                schemaTranslatorServiceMgr = Activator.getService(ISchemaTranslatorServiceMgr.class);
            } catch (ServiceNotAvailableException e) {
                getLogger().error("get ISchemaTranslatorServiceMgr error.", e);
                // This VMFException is in turn wrapped by getSchemaTranslator into
                // SchemaTransformException.
                throw new VMFException(1107498880, "get ISchemaTranslatorServiceMgr error.", e);
            }
        }
        return schemaTranslatorServiceMgr;
    }

    /**
     * 解码后处理
     * 
     * @param totalMos
     * @param context
     * @throws SchemaTransformException
     */
    protected void postDecode(Map<Class<?>, Collection<VmfMO>> totalMos, ISchemaTranslationContext context)
            throws SchemaTransformException {

    }

    /**
     * 获取解码器集合
     * 
     * @param devId
     * @return
     * @throws SchemaTransformException
     */
    protected Map<Class<? extends VmfMO>, ISchemaTranslator<VmfMO>> getSchemaTranslators(int devId)
            throws SchemaTransformException {
        // Built afresh on each call; because getSchemaTranslator throws, one failed lookup fails
        // the whole decode or encode.
        Map<Class<? extends VmfMO>, ISchemaTranslator<VmfMO>> schemaTranslators = new HashMap<Class<? extends VmfMO>, ISchemaTranslator<VmfMO>>();
        for (Class<? extends VmfMO> topMoClazz : topMoClazzs) {
            schemaTranslators.put(topMoClazz, getSchemaTranslator(devId, topMoClazz));
        }
        return schemaTranslators;
    }

    @Override
    public Map<String, String> getMoPropNameMap(String moXpath) {
        // Default logs an error and returns null; callers get a usable map only from an override.
        logger.error("sub class should override the method getMoPropNameMap(String moXpath)");
        return null;
    }

    @Override
    public Class<?> getMoClass(String moXpath) {
        // Default logs an error and returns null, the same as getMoPropNameMap.
        logger.error("sub class should override the method getMoClass(String moXpath)");

        return null;
    }

}
