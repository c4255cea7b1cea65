/*
 * Builds the function-tree node lists for a device type and version from tree XML files, trims
 * them, and returns them either as XML-like text fragments or inside an OperResult with extra
 * messages. Nodes come from getFunctreeNodes, which serves clones from a per-device cache or
 * parses a Document through getFuncTreeDoc and analyseTreeFile. dealFuncTreeFile then filters them
 * by domain, by board capability and by licence, and finally drops manager and feature nodes left
 * with no children. Two LRU maps hold the shared state: parsed node lists keyed by "type_version",
 * and parsed Documents keyed by "type_version_treeType". A lazily built static schema serves the
 * feature-tree path. All setters must run before afterPropertiesSet, which starts an asynchronous
 * preload of window trees.
 */
package com.huawei.vmf.qat.capabilitymgr.functreemgr.impl;

import com.huawei.uflight.threadpool.ThreadPool;
import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.common.commonutil.SystemConfiguration;
import com.huawei.vmf.common.log.PerfLogger;
import com.huawei.vmf.common.pnp.domain.PnpForm;
import com.huawei.vmf.common.schemaprocessor.infomodel.CapaOperType;
import com.huawei.vmf.common.schemaprocessor.infomodel.CtrlInfo;
import com.huawei.vmf.common.schemaprocessor.infomodel.CustomInfoType;
import com.huawei.vmf.common.schemaprocessor.infomodel.FeatureCapaInfo;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Schema;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaBuilder;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.common.schemaprocessor.infomodel.TypeCustomInfo;
import com.huawei.vmf.common.tool.StringUtil;
import com.huawei.vmf.common.util.VMFLRUMap;
import com.huawei.vmf.common.xmlfile.Dom4jProcessor;
import com.huawei.vmf.extendpoint.framework.IApplyDifference;
import com.huawei.vmf.extendpoint.netconf.filter.IDeviceStateService;
import com.huawei.vmf.extendpoint.qat.IYangModelExtPoint;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;
import com.huawei.commextend.frameutil.CommonDBInfoUtil;
import com.huawei.vmf.qat.capabilitymgr.functreemgr.BoardCapabilityMgr;
import com.huawei.vmf.qat.capabilitymgr.functreemgr.FuncTreeNodeInfo;
import com.huawei.vmf.qat.capabilitymgr.functreemgr.FuncTreeNodeType;
import com.huawei.vmf.qat.capabilitymgr.functreemgr.FunctionTreeMgr;
import com.huawei.vmf.qat.capabilitymgr.functreemgr.NodeDomain;
import com.huawei.vmf.qat.capabilitymgr.functreemgr.TreeType;
import com.huawei.vmf.qat.capabilitymgr.info.CapabilityInfoMgr;
import com.huawei.vmf.qat.capabilitymgr.info.NECapabilityInfo;
import com.huawei.vmf.qat.capabilitymgr.util.CapabilityMgrConstants;
import com.huawei.vmf.qat.capabilitymgr.util.Util;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.common.infomgr.CustomTabMgr;
import com.huawei.vmf.qat.common.infomgr.TypeCustomInfoMgr;
import com.huawei.vmf.qat.common.json.JSONRPCContextHolder;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.devicemgr.devmgr.DeviceMgr;
import com.huawei.vmf.qat.devicemgr.devnavigator.LRVRCapabilityMgr;
import com.huawei.vmf.qat.extendpoint.devmgr.domain.DeviceInfo;
import com.huawei.vmf.qat.extendpoint.devmgr.external.DeviceMgrIntegration;
import com.huawei.vmf.qat.extendpoint.functionnodemgr.domain.CustomFunctionNodeInfo;
import com.huawei.vmf.qat.extendpoint.functionnodemgr.external.ICustomFunctionNodeService;
import com.huawei.vmf.qat.security.support.PrimaryDeviceHolder;
import com.huawei.vmf.qat.security.support.SessionDataHolder;
import com.huawei.vmf.qat.security.support.UserInfo;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMOTree;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOXMLBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.Node;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;

/**
 * Spring bean wired through the setters below; InitializingBean makes the container call
 * afterPropertiesSet once those setters have run.
 */
public class FunctionTreeMgrImpl implements FunctionTreeMgr, InitializingBean
{
    /**
     * Child element names read from every funcnode element of a tree file by analyseSchemaTreeFile
     * and analyseYangTreeFile; each value must match the element name in the XML exactly.
     */
    public static final String FUNCTREE_NODE_APPEARONCE = "appearOnce";

    public static final String FUNCTREE_NODE_DOMAIN = "domain";

    public static final String FUNCTREE_NODE_NAME = "name";

    public static final String FUNCTREE_NODE_PARENTNAME = "parentName";

    public static final String FUNCTREE_NODE_TYPE = "type";

    public static final String FUNCTREE_NODE_UNSUPPORTEDLR = "unSupportedLR";

    public static final String FUNCTREE_NODE_UNSUPPORTEDVR = "unSupportedVR";

    public static final String FUNCTREE_NODE_VISIABLE = "visiable";

    public static final String FUNCTREE_NODE_ID = "id";

    public static final String FUNCTREE_NODE_HELPID = "helpID";

    /**
     * Node names that getFrequentUsedFunctionNodeList adds to each user's click list with click
     * count Integer.MAX_VALUE, so after the descending sort they take the first places ahead of
     * stored entries with lower counts.
     */
    private static final String CEMGR_NODE_NAME =
            "2;0]devicepanel@/nemgr_vmf/devicepanel/index.do";

    /**
     * nodeName is Element of "name" of funcTree
     */
    private static final String NEMGR_NODE_NAME_NE =
            "nmsNEMgr]devicepanel@/nemgr_vmf/devicepanel/index.do";

    private static final String NEMGR_NODE_NAME_PTN =
            "10;0]devicepanel@/nemgr_vmf/devicepanel/index.do";

    /**
     * Added with Integer.MAX_VALUE - 1, so it sorts directly after the three MAX_VALUE entries and
     * ahead of every stored entry with a lower count.
     */
    private static final String NE_PROPERTY_NODE_NAME_PTN =
            "neproperty]@/devmgr/neproperty/neproperty.html";

    private static final String DEFUALT_CUSTOM_FUNCTION_NODE_NUMBER = "10";

    /**
     * Parsed once at class load from the customFunctionNodeNumber property, with a default of 10.
     * A non-numeric value makes Integer.parseInt throw during class initialisation. The limit also
     * counts the four built-in nodes: with the default, those four fill the first places, leaving
     * room for six stored entries.
     */
    private static final int CUSTOM_FUNCTION_NODE_NUMBER = Integer.parseInt(
            SystemConfiguration.getProperty("customFunctionNodeNumber", DEFUALT_CUSTOM_FUNCTION_NODE_NUMBER));

    /**
     * SHOW_ALL and SHOW_SIMPLIFY are the names given to the synthetic last node that
     * deelFunctionTreeLastNode appends. SHOW_TYPE is the user configuration key read by
     * isSimplyFunctionTree.
     */
    private static final String SHOW_ALL = "showAll";

    private static final String SHOW_SIMPLIFY = "showSimplify";

    private static final String SHOW_TYPE = "showSimplyFunctionTree";

    /**
     * Built once by getFuncTreeSchema. It is volatile so that the double-checked lock there
     * publishes a fully built schema to the threads that skip the lock.
     */
    private static volatile Schema funcTreeSchema;

    private static final Logger LOGGER = LoggerFactory.getLogger(FunctionTreeMgrImpl.class);

    /**
     * Outer key is "deviceType_deviceVersion". The inner map holds "workspace", "admintree" and
     * "window" entries, plus one entry per boardCapTypes string. Writes use literal keys while
     * lookups in getFunctreeNodes use TreeType descriptions, so the two must stay equal or every
     * lookup misses and the file is parsed again.
     */
    private Map<String, Map<String, List<FuncTreeNodeInfo>>> allDevTypeFuncTreeInfos;

    /**
     * Parsed tree Documents keyed by "deviceType_deviceVersion_" plus the tree type description.
     * Entries are shared by all callers, so code that reads them must not modify them.
     */
    private Map<String, Document> allDevTypeTreeInfoDoc = new VMFLRUMap(VmfCommonContants.LRUMAP_MAX_SIZE);

    /**
     * Custom info types allowed to produce hidden virtual child nodes in genVirtualChildNodeInfos;
     * it must be injected before any feature tree with template custom infos is built.
     */
    private Set<CustomInfoType> availableCustomInfoTypes;

    private BoardCapabilityMgr boardCapMgr;

    private CapabilityInfoMgr capaInfoMgr;

    private CustomTabMgr customTabMgr;

    private DeviceMgr deviceMgr;

    private DeviceMgrIntegration deviceMgrIntegration;

    /**
     * Maps the text of a funcnode type element to its enum. Lookup is exact and case-sensitive, so
     * any other text, such as "Feature", gives a null node type.
     */
    private Map<String, FuncTreeNodeType> funcNodeTypeMap;

    private LRVRCapabilityMgr lrvrCapabilityMgr;

    private ICustomFunctionNodeService customFunctionNodeService;

    private MOXMLBuilder moXmlBuilder;

    /**
     * Maps the text of a domain element to NodeDomain by each constant's description; text
     * matching no description yields null, which analyseSchemaTreeFile only logs at debug level.
     */
    private Map<String, NodeDomain> nodeDomainMap;

    private SchemaBuilder schemaBuilder;

    private TypeCustomInfoMgr typeCustomInfoMgr;

    private Dom4jProcessor xmlUtil;

    /**
     * constructor initializes nodeDomainMap and funcNodeTypeMap with default values
     */
    public FunctionTreeMgrImpl()
    {
        PerfLogger.debug("enter FunctionTreeMgrImpl()");
        // The map is keyed by getDescription() rather than the enum name, because tree files hold
        // the description text in their domain element.
        nodeDomainMap = new HashMap<String, NodeDomain>();
        nodeDomainMap.put(NodeDomain.LR.getDescription(), NodeDomain.LR);
        nodeDomainMap.put(NodeDomain.VR.getDescription(), NodeDomain.VR);
        nodeDomainMap.put(NodeDomain.BOTH.getDescription(), NodeDomain.BOTH);
        nodeDomainMap.put(NodeDomain.LR_ADMIN.getDescription(), NodeDomain.LR_ADMIN);
        nodeDomainMap.put(NodeDomain.PR_ADMIN.getDescription(), NodeDomain.PR_ADMIN);

        funcNodeTypeMap = new HashMap<String, FuncTreeNodeType>();
        funcNodeTypeMap.put("manager", FuncTreeNodeType.MANAGER);
        funcNodeTypeMap.put("feature", FuncTreeNodeType.FEATURE);
        funcNodeTypeMap.put("content", FuncTreeNodeType.CONTENT);
        funcNodeTypeMap.put("url", FuncTreeNodeType.URL);
        funcNodeTypeMap.put("customurl", FuncTreeNodeType.CUSTOMURL);

        // Bounded by LRUMAP_MAX_SIZE, so when many device types or versions are in use, the least
        // recently used trees are evicted and parsed again on their next request.
        allDevTypeFuncTreeInfos = new VMFLRUMap(VmfCommonContants.LRUMAP_MAX_SIZE);
    }

    /**
     * Starts the preload only after every setter has run, because the preload thread uses
     * deviceMgrIntegration, xmlUtil and the caches. The call returns as soon as the task is
     * queued, so early requests may parse tree files themselves.
     */
    @Override
    public void afterPropertiesSet() throws Exception
    {
        initFunctreeInfos();
    }

    /**
     * Renders the admin tree, with no domain, board or licence trimming, as object elements
     * followed by a node count. A failure returns OPER_NOK carrying the exception's own error
     * code.
     */
    @Override
    public OperResult<String, Void> getAdminTree(PnpForm pnpForm)
    {
        OperResult<String, Void> operResult = new OperResult<String, Void>();
        List<FuncTreeNodeInfo> nodeInfoList;
        try
        {
            nodeInfoList = getAdminTreeNodeInfoList(pnpForm);
        }
        catch (QatOperException e)
        {
            operResult.setResultType(OperResultType.OPER_NOK);
            operResult.addError(e.getErrorCode());
            return operResult;
        }

        // getFunctreeNodes returns null when no Document was produced. Using an empty list instead
        // makes the text a single funcTreeNodeNum element with value 0.
        if (null == nodeInfoList)
        {
            nodeInfoList = new ArrayList<FuncTreeNodeInfo>();
        }
        operResult.setResultType(OperResultType.OPER_OK);
        operResult.setReturnObj(funcTreeByVisiableToString(nodeInfoList));
        return operResult;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.huawei.vmf.qat.capabilitymgr.functreemgr.FunctionTreeMgr#getFeatureTreeInfo
     * (String, String, String)
     */
    @Override
    public List<FuncTreeNodeInfo> getFeatureTreeInfo(String deviceType,
            String deviceVersion, String domain) throws QatOperException
    {
        // Builds the workspace feature tree through the schema-driven MO builder instead of the
        // dom4j path, and none of its results are cached. The file is checked first, so a missing
        // or non-regular file throws before any parsing.
        String workplaceTreeFilePath =
                Util.getWorkspaceTreeXMLPath(deviceType, deviceVersion);
        File treeFile = FileGenerator.generate(workplaceTreeFilePath);
        if (!treeFile.exists() || !treeFile.isFile())
        {
            throw new QatOperException("The file workspacetree.xml does not exist!");
        }

        // Must run before funcTreeSchema is read below, because the schema is built lazily on
        // first use.
        getFuncTreeSchema();
        MOType funcTreeNodeMOType =
                funcTreeSchema.getMOType("/treeInfo/funcTree/funcnodes/funcnode");
        final LightMOTree moXML =
                moXmlBuilder.buildMOXMLByURL(workplaceTreeFilePath, funcTreeSchema);

        List<LightMO> funcMOList = moXML.getMOList(funcTreeNodeMOType);
        List<LightMO> removeMOList = new ArrayList<LightMO>();

        // "LR" drops VR and LR-Admin nodes, and "VR" drops LR and LR-Admin nodes. Any other value,
        // including null, keeps every node. Matching in getMOListByDomain ignores case, so with
        // domain "LR" a node whose domain text is "vr" is also dropped.
        if ("LR".equals(domain))
        {
            removeMOList.addAll(getMOListByDomain("VR", funcMOList));
            removeMOList.addAll(getMOListByDomain("LR-Admin", funcMOList));
        }
        else if ("VR".equals(domain))
        {
            removeMOList.addAll(getMOListByDomain("LR", funcMOList));
            removeMOList.addAll(getMOListByDomain("LR-Admin", funcMOList));
        }

        // List.remove(Object) drops the first equal element for each entry, so every collected MO
        // is removed exactly once.
        for (LightMO mo : removeMOList)
        {
            funcMOList.remove(mo);
        }

        List<FuncTreeNodeInfo> nodeInfoList = null;
        if (null != funcMOList)
        {
            // dealFeatureTreeNodeMO keeps only FEATURE and CONTENT nodes and merges in the hidden
            // virtual children of each content node.
            nodeInfoList = dealFeatureTreeNodeMO(funcTreeNodeMOType, funcMOList, deviceType, deviceVersion);
            // No licence data is fetched on this path. getFuncNodeList returns the list unchanged
            // when the new NECapabilityInfo has an empty capability map.
            List<FuncTreeNodeInfo> funcNodeList = getFuncNodeList(new NECapabilityInfo(), nodeInfoList,
                    TreeType.WORKSPACE);
            // appearOnce nodes are removed last, and their direct children are re-parented to the
            // removed node's parent.
            return delNodeAppearOnce(funcNodeList);
        }
        else
        {
            LOGGER.error("The funcTreeMOList object is null or the size of funcTreeMOList object is 0!");
            throw new QatOperException(
                    "The funcTreeMOList object is null or the size of funcTreeMOList object is 0!");

        }
    }

    /**
     * String variant for callers that already know whether partitions are supported. Because
     * boardCapTypes is null, isWorkSpace alone picks WORKSPACE or WINDOW. No licence data is
     * applied, and the appended resFileName has no "_treeinfo" suffix.
     */
    @Override
    public OperResult<String, Void> getFunctionTree(PnpForm pnpFrom, String neFlag,
            String deviceType, String deviceVersion, String neId, String isWorkSpace,
            boolean isSupportPartition)
    {
        // initialise error and result code
        OperResult<String, Void> operResult = new OperResult<String, Void>();
        // For device type "X" and version "V1" this yields the element <resFileName value="X_V1"
        // />.
        String resFileName = deviceType + "_" + deviceVersion;
        String resFileNode = "<resFileName value=\"" + resFileName + "\" />";

        List<FuncTreeNodeInfo> nodeInfoList = null;
        try
        {
            nodeInfoList = getFuncTreeNodeInfoList(pnpFrom, neFlag, new NECapabilityInfo(),
                    isWorkSpace, isSupportPartition, null, neId, null);
        }
        catch (QatOperException e)
        {
            // The exception's own error code is discarded and a fixed code is reported instead.
            LOGGER.error("Getting list of FuncTreeNodeInfo failed!", e);
            operResult.setResultType(OperResultType.OPER_NOK);
            operResult.addError(1107525641);
            return operResult;
        }
        operResult.setResultType(OperResultType.OPER_OK);
        operResult.setReturnObj(funcTreeByVisiableToString(nodeInfoList) + resFileNode);
        return operResult;
    }

    /**
     * Only the exact, case-sensitive text "true" counts as frequent use; null, "TRUE" or "yes" all
     * give false.
     */
    private boolean isFrequentUse(String fre)
    {
        if (fre == null)
        {
            return false;
        }
        return fre.equals(String.valueOf(true));
    }

    /**
     * Returns null when the session has no user, and getFrequentUsedFunctionNodeList then leaves
     * the full node list in place.
     */
    private String getUserID()
    {
        UserInfo userInfo = SessionDataHolder.getUserInfo();
        if (null == userInfo)
        {
            LOGGER.error("Get userID failed! the session does not have the user's information!");
            return null;
        }
        return userInfo.getUserID();
    }

    /**
     * Walks upward one parent at a time until it reaches a node whose parentName is "0" or a
     * parent name that matches no node. Ancestors are collected nearest first: for C under B under
     * A, with A's parent "0", the result is [B, A].
     */
    private List<FuncTreeNodeInfo> getFrequentUsedFunctionParentNodeList(FuncTreeNodeInfo node,
            List<FuncTreeNodeInfo> allNode)
    {
        List<FuncTreeNodeInfo> result = new ArrayList<FuncTreeNodeInfo>();
        if (node != null && !CommonUtil.isEmpty(allNode))
        {
            FuncTreeNodeInfo currentNode = node;
            while (currentNode != null && !"0".equals(currentNode.getParentName()))
            {
                FuncTreeNodeInfo parentNode = getFrequentUsedFunctionParentNode(currentNode, allNode);
                if (parentNode != null)
                {
                    result.add(parentNode);
                }
                currentNode = parentNode;
            }
        }
        return result;
    }

    /**
     * Linear search that returns the first node whose name equals the given node's parentName, or
     * null when none does.
     */
    private FuncTreeNodeInfo getFrequentUsedFunctionParentNode(FuncTreeNodeInfo node,
            List<FuncTreeNodeInfo> allNode)
    {
        FuncTreeNodeInfo result = null;
        if (node != null && !CommonUtil.isEmpty(allNode))
        {
            for (FuncTreeNodeInfo f : allNode)
            {
                if (f.getName().equals(node.getParentName()))
                {
                    result = f;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Replaces the full node list with the user's most clicked nodes plus each of their ancestors,
     * so the client can still build a connected tree. With no user in the session, the input is
     * returned untouched.
     */
    private OperResult<List<FuncTreeNodeInfo>, Void> getFrequentUsedFunctionNodeList(
            OperResult<List<FuncTreeNodeInfo>, Void> nodeInfosResult)
    {
        if (nodeInfosResult == null || nodeInfosResult.getReturnObj() == null)
        {
            return nodeInfosResult;
        }
        List<FuncTreeNodeInfo> result = new ArrayList<FuncTreeNodeInfo>();
        List<FuncTreeNodeInfo> allNode = nodeInfosResult.getReturnObj();

        String userID = getUserID();
        if (userID == null)
        {
            LOGGER.info("user is null, return all FunctionNodeTree!");
            return nodeInfosResult;
        }
        LOGGER.info("user: {} get functionTree", userID);

        // The list returned by the service is appended to below; null is replaced by a new list so
        // the built-in entries can still be added.
        List<CustomFunctionNodeInfo> customNodeList =
                (List<CustomFunctionNodeInfo>) customFunctionNodeService.getCustomFunctionNodeFromDB(userID);
        if (customNodeList == null)
        {
            customNodeList = new ArrayList<CustomFunctionNodeInfo>();
        }

        // The built-in entries are added on every call and never stored, so they head the list
        // whatever the user's click history is.
        CustomFunctionNodeInfo cNE = new CustomFunctionNodeInfo(userID,
                NEMGR_NODE_NAME_NE, Integer.MAX_VALUE);
        CustomFunctionNodeInfo cPTN = new CustomFunctionNodeInfo(userID,
                NEMGR_NODE_NAME_PTN, Integer.MAX_VALUE);
        CustomFunctionNodeInfo ceNE = new CustomFunctionNodeInfo(userID,
                CEMGR_NODE_NAME, Integer.MAX_VALUE);
        CustomFunctionNodeInfo cproPTN = new CustomFunctionNodeInfo(userID,
                NE_PROPERTY_NODE_NAME_PTN, Integer.MAX_VALUE - 1);
        customNodeList.addAll(Arrays.asList(cNE, cPTN, cproPTN, ceNE));

        List<FuncTreeNodeInfo> frequentNode = new ArrayList<FuncTreeNodeInfo>();

        // get current user's frequent function and return
        if (!CommonUtil.isEmpty(customNodeList))
        {
            // Sorts by click count, highest first. Collections.sort is stable, so entries with
            // equal counts keep their insertion order, and stored entries come before the
            // built-ins with the same count.
            Collections.sort(customNodeList,
                    Comparator.comparing(CustomFunctionNodeInfo::getClickNumber)
                            .reversed());
            // Only names are kept here, truncated to CUSTOM_FUNCTION_NODE_NUMBER; matching against
            // the device's tree happens next.
            List<String> nodeNames =
                    customNodeList.stream()
                            .limit(CUSTOM_FUNCTION_NODE_NUMBER)
                            .map(CustomFunctionNodeInfo::getFunctionNodeName)
                            .collect(Collectors.toCollection(ArrayList::new));

            if (!CommonUtil.isEmpty(nodeNames))
            {
                // The outer loop runs over names in click order, so frequent nodes keep that
                // order. A name that is absent from this device's tree, such as an unused
                // built-in, adds nothing.
                for (String name : nodeNames)
                {
                    for (FuncTreeNodeInfo node : allNode)
                    {
                        if (node.getName().equals(name))
                        {
                            frequentNode.add(node);
                        }
                    }
                }
                result.addAll(frequentNode);
            }
        }
        // Ancestors are appended after all frequent nodes. A parent shared by two frequent nodes
        // is added twice and then collapsed by distinct() below.
        if (!CommonUtil.isEmpty(frequentNode))
        {
            frequentNode.stream().forEach(node -> {
                List<FuncTreeNodeInfo> parentNodes =
                        getFrequentUsedFunctionParentNodeList(node, allNode);
                result.addAll(parentNodes);
            });
        }

        // distinct() compares with FuncTreeNodeInfo.equals and keeps the first of equal elements,
        // so frequent nodes stay ahead of the ancestors added for them.
        List<FuncTreeNodeInfo> finalResults =
                result.stream().distinct().collect(Collectors.toList());
        nodeInfosResult.setReturnObj(finalResults);
        return nodeInfosResult;
    }

    /**
     * Appends a synthetic root-level CONTENT node with the given name to the list held by the
     * result, changing it in place. The same result is returned, and callers ignore the return
     * value.
     */
    private OperResult<List<FuncTreeNodeInfo>, Void> deelFunctionTreeLastNode(
            OperResult<List<FuncTreeNodeInfo>, Void> nodes, String nodeName)
    {
        if (nodes != null)
        {
            List<FuncTreeNodeInfo> list = nodes.getReturnObj();
            if (list != null)
            {
                FuncTreeNodeInfo lastNode = new FuncTreeNodeInfo();
                lastNode.setName(nodeName);
                lastNode.setFuncNodeType(FuncTreeNodeType.CONTENT);
                lastNode.setParentName("0");
                list.add(lastNode);
                LOGGER.info("add last node to function tree : {}", nodeName);
            }
        }
        return nodes;
    }

    @Override
    public OperResult<String, Void> getFunctionTree(PnpForm pnpForm, String neFlag,
            String sessionId, String neId, String isWorkSpace, String devIP, String boardCapTypes,
            String frequentUse)
    {
        PerfLogger.debug("enter getFunctionTree");
        // Blank arguments throw instead of producing an OPER_NOK result, so callers must validate
        // or catch the exception.
        if (StringUtils.isBlank(sessionId) || StringUtils.isBlank(neFlag) || StringUtils.isBlank(neId))
        {
            throw new IllegalArgumentException(
                    "[FunctionTreeMgrImpl:getFunctionTree]The parameter is error.");
        }
        // initialise error and result code
        OperResult<String, Void> operResult = new OperResult<String, Void>();

        // Resolves device info and licence for the session, then runs the full domain, board,
        // licence and pruning pipeline.
        OperResult<List<FuncTreeNodeInfo>, Void> nodeInfosResult =
                getFuncTreeNodeInfoList(pnpForm, neFlag, sessionId, neId, isWorkSpace, devIP,
                        boardCapTypes);
        if (OperResultType.OPER_OK != nodeInfosResult.getResultType())
        {
            LOGGER.error("get func tree node info fail.");
            operResult.setResultType(OperResultType.OPER_NOK);
            operResult.addErrors(nodeInfosResult.getErrors());
            return operResult;
        }

        LOGGER.info("enter getFunctionTree frequentUse: {}", StringUtil.filterLog(frequentUse));
        // Read from user configuration on every call, so changing the setting takes effect without
        // a restart.
        boolean isSimplyFunctionTree = isSimplyFunctionTree();
        // if show simply function tree
        if (isSimplyFunctionTree)
        {
            LOGGER.info("showSimplifyFunctionTree : {}", isSimplyFunctionTree);
            // In simplified mode, frequentUse "true" returns the trimmed frequent list ending with
            // a SHOW_ALL node, while any other value keeps the full list ending with a
            // SHOW_SIMPLIFY node. Outside simplified mode no synthetic node is added.
            if (isFrequentUse(frequentUse))
            {
                nodeInfosResult = getFrequentUsedFunctionNodeList(nodeInfosResult);
                // add last node of function tree
                deelFunctionTreeLastNode(nodeInfosResult, SHOW_ALL);
            }
            else
            {
                deelFunctionTreeLastNode(nodeInfosResult, SHOW_SIMPLIFY);
            }
        }

        PerfLogger.debug("end getFuncTreeNodeInfoList");

        Document treeDoc;
        try
        {
            // The WINDOW Document is loaded only to test the extRes attribute, even when the node
            // list came from a board or workspace tree. A parse failure here fails the whole call
            // although the node list was already built.
            treeDoc = getFuncTreeDoc(pnpForm, TreeType.WINDOW, boardCapTypes, devIP);
        }
        catch (QatOperException e)
        {
            LOGGER.error("get func tree node info fail.");
            operResult.setResultType(OperResultType.OPER_NOK);
            operResult.addError(e.getErrorCode());
            return operResult;
        }

        boolean isExtResExist = isExtResExist(treeDoc);
        // Appends, after the object elements and node count, the resource file name
        // "type_version_treeinfo", LR partition support, whether an admin tree file exists for
        // devIP, the extRes flag and the simplified-mode flag.
        String treeString =
                funcTreeByVisiableToString(nodeInfosResult.getReturnObj())
                        + "<resFileName"
                        + " value=\""
                        + pnpForm.getDeviceType() + "_"
                        + pnpForm.getDeviceVersion() + "_" + "treeinfo" + "\" />"
                        + "<isSupportLRPartition value=\""
                        + lrvrCapabilityMgr.isSupportMultiLR(pnpForm.getDeviceType(),
                                pnpForm.getDeviceVersion()) + "\" />"
                        + "<isAdminTreeFileExist value=\""
                        + lrvrCapabilityMgr.isAdminTreeFileExist(pnpForm.getDeviceType(),
                                pnpForm.getDeviceVersion(), devIP) + "\" />"
                        + "<extRes value=\"" + isExtResExist + "\" />"
                        + "<showSimplifyFunctionTree value=\"" + isSimplyFunctionTree + "\" />";

        // Adds a firstContentNode element only in deployment-independent mode; in other modes the
        // string passes through unchanged.
        treeString = getDeploymentTreeString(nodeInfosResult, treeString);

        PerfLogger.debug("end funcTreeByVisiableToString");
        operResult.setResultType(OperResultType.OPER_OK);
        operResult.setReturnObj(treeString);

        return operResult;
    }

    /**
     * True when the root treeInfo element carries an extRes attribute with any value, even an
     * empty one. A null Document gives false. A Document without a /treeInfo root would make the
     * cast element null.
     */
    private boolean isExtResExist(Document treeDoc)
    {
        boolean isExtResExist;
        if (null == treeDoc)
        {
            isExtResExist = false;
        }
        else
        {
            Element element = (Element) xmlUtil.selectSingleNode(treeDoc, "/treeInfo");
            isExtResExist = element.attributeValue("extRes") != null;
        }
        return isExtResExist;
    }

    /**
     * The first CONTENT node in list order is chosen. In simplified mode the synthetic last node
     * is also CONTENT, so a list with no other content node reports "showAll" or "showSimplify",
     * and an empty list writes the text "null".
     */
    private String getDeploymentTreeString(
            OperResult<List<FuncTreeNodeInfo>, Void> nodeInfosResult, String treeStr)
    {
        String treeString = treeStr;
        if (VmfCommonContants.isDeploymentIndependent())
        {
            String firstContentNode = null;
            for (FuncTreeNodeInfo nodeInfo : nodeInfosResult.getReturnObj())
            {
                if (FuncTreeNodeType.CONTENT.equals(nodeInfo.getFuncNodeType()))
                {
                    firstContentNode = nodeInfo.getName();
                    break;
                }
            }

            treeString += "<firstContentNode value=\"" + firstContentNode + "\" />";
            return treeString;
        }

        return treeString;
    }

    /**
     * A non-null boardCapTypes forces the BOARD tree even if isWorkSpace is "true". When
     * boardCapTypes is null, isWorkSpace must be non-null, because isWorkspace calls equals on it.
     */
    @Override
    public List<FuncTreeNodeInfo> getFuncTreeNodeInfoList(PnpForm pnpForm, String neFlag,
            NECapabilityInfo neLicCapa, String isWorkSpace, boolean isSupportPartition,
            String boardCapTypes, String neId, String devIp) throws QatOperException
    {

        if (null == pnpForm || StringUtils.isBlank(neFlag))
        {
            throw new IllegalArgumentException(
                    "[FunctionTreeMgrImpl:getFuncTreeNodeInfoList]The parameter is error.");
        }

        TreeType type = (boardCapTypes != null) ? TreeType.BOARD : isWorkspace(isWorkSpace);
        return dealFuncTreeFile(pnpForm, neFlag, neLicCapa, isSupportPartition, type, boardCapTypes,
                neId, devIp);
    }

    /**
     * The session id comes from the JSON-RPC context of the current request, and isWorkSpace is
     * fixed to "false", so only WINDOW or BOARD trees are produced.
     */
    @Override
    public OperResult<List<FuncTreeNodeInfo>, Void> getFuncTreeNodeInfoList(PnpForm pnpForm,
            String neFlag, String neId, String devIP, String boardCapTypes)
    {
        String sessionId = JSONRPCContextHolder.getHttpSessionId();
        return getFuncTreeNodeInfoList(pnpForm, neFlag, sessionId, neId, "false", devIP, boardCapTypes);
    }

    /**
     * List-returning counterpart of the string getFunctionTree. It runs the same pipeline and
     * simplified-mode handling, but returns the flags as additional messages instead of text
     * elements, and it takes the device IP from PrimaryDeviceHolder instead of a parameter.
     */
    @Override
    public OperResult<List<FuncTreeNodeInfo>, Void> getFunctionTree(PnpForm pnpForm, String neFlag,
            String sessionId, String neId, String boardCapTypes, boolean isFrequentUse)
    {
        PerfLogger.debug("enter getFunctionTree");
        String devIP = PrimaryDeviceHolder.getDeviceIp();
        if (StringUtils.isBlank(sessionId) || StringUtils.isBlank(neFlag) || StringUtils.isBlank(neId))
        {
            throw new IllegalArgumentException(
                    "[FunctionTreeMgrImpl:getFunctionTree]The parameter is error.");
        }

        OperResult<List<FuncTreeNodeInfo>, Void> nodeInfosResult = new OperResult<>();

        nodeInfosResult =
                getFuncTreeNodeInfoList(pnpForm, neFlag, sessionId, neId, "false", devIP,
                        boardCapTypes);
        if (OperResultType.OPER_OK != nodeInfosResult.getResultType())
        {
            LOGGER.error("get func tree node info fail.");
            return nodeInfosResult;
        }

        LOGGER.info("enter getFunctionTree frequentUse: {}", isFrequentUse);
        boolean isSimplyFunctionTree = isSimplyFunctionTree();
        // if show simply function tree
        if (isSimplyFunctionTree)
        {
            LOGGER.info("showSimplifyFunctionTree : {}", isSimplyFunctionTree);
            if (isFrequentUse)
            {
                nodeInfosResult = getFrequentUsedFunctionNodeList(nodeInfosResult);
                // add last node of function tree
                deelFunctionTreeLastNode(nodeInfosResult, SHOW_ALL);
            }
            else
            {
                deelFunctionTreeLastNode(nodeInfosResult, SHOW_SIMPLIFY);
            }
        }

        PerfLogger.debug("end getFuncTreeNodeInfoList");

        Document treeDoc;
        try
        {
            treeDoc = getFuncTreeDoc(pnpForm, TreeType.WINDOW, boardCapTypes, devIP);
        }
        catch (QatOperException e)
        {
            LOGGER.error("get func tree node info fail.");
            nodeInfosResult.setResultType(OperResultType.OPER_NOK);
            nodeInfosResult.addError(e.getErrorCode());
            return nodeInfosResult;
        }

        boolean isExtResExist = isExtResExist(treeDoc);

        // Unlike getDeploymentTreeString, the first content node is reported in every deployment
        // mode, chosen by the same first-CONTENT-in-list-order rule.
        String firstContentNode = null;
        for (FuncTreeNodeInfo nodeInfo : nodeInfosResult.getReturnObj())
        {
            if (FuncTreeNodeType.CONTENT.equals(nodeInfo.getFuncNodeType()))
            {
                firstContentNode = nodeInfo.getName();
                break;
            }
        }

        nodeInfosResult.addAdditionalMsg("firstContentNode", firstContentNode);

        PerfLogger.debug("end funcTreeByVisiableToString");
        // Same "type_version_treeinfo" value that the string variant writes into its resFileName
        // element.
        String resFileName = pnpForm.getDeviceType() +
                "_" + pnpForm.getDeviceVersion() + "_" + "treeinfo";
        nodeInfosResult.addAdditionalMsg("resFileName", resFileName);
        nodeInfosResult.addAdditionalMsg("isSupportLRPartition",
                String.valueOf(lrvrCapabilityMgr.isSupportMultiLR(pnpForm.getDeviceType(),
                        pnpForm.getDeviceVersion())));
        nodeInfosResult.addAdditionalMsg(
                "isAdminTreeFileExist",
                String.valueOf(lrvrCapabilityMgr.isAdminTreeFileExist(pnpForm.getDeviceType(),
                        pnpForm.getDeviceVersion(), devIP)));
        nodeInfosResult.addAdditionalMsg("extRes", String.valueOf(isExtResExist));
        nodeInfosResult.addAdditionalMsg("showSimplifyFunctionTree", String.valueOf(isSimplyFunctionTree()));

        nodeInfosResult.setResultType(OperResultType.OPER_OK);
        return nodeInfosResult;
    }

    @Override
    public OperResult<List<FuncTreeNodeInfo>, Void> getAdminTree(PnpForm pnpForm,
            String devId)
    {
        OperResult<List<FuncTreeNodeInfo>, Void> operResult =
                new OperResult<List<FuncTreeNodeInfo>, Void>();

        // an admin VSN device tree gets an empty node list
        boolean isAdminVsn = false;
        // The device state extension may be absent; in that case, or when devId is null, the tree
        // is never treated as an admin VSN tree. devId must be numeric, since Integer.valueOf
        // parses it.
        IDeviceStateService deviceStateService =
                (IDeviceStateService) FrameExtendPointServiceMgr.getInstance()
                        .getExtendPoitService(IDeviceStateService.class);
        if (null != deviceStateService && null != devId)
        {
            isAdminVsn = deviceStateService.isAdminVsnDeviceTree(Integer.valueOf(devId));
        }
        // An admin VSN tree returns an empty list at once, without reading any tree file.
        if (isAdminVsn)
        {
            List<FuncTreeNodeInfo> list = new ArrayList<FuncTreeNodeInfo>();
            operResult.setReturnObj(list);
            return operResult;
        }

        List<FuncTreeNodeInfo> nodeInfoList;
        try
        {
            nodeInfoList = getAdminTreeNodeInfoList(pnpForm);
        }
        catch (QatOperException e)
        {
            operResult.setResultType(OperResultType.OPER_NOK);
            operResult.addError(e.getErrorCode());
            return operResult;
        }

        // A null list, from a missing Document, becomes an empty one, so callers always receive a
        // list on success.
        if (null == nodeInfoList)
        {
            nodeInfoList = new ArrayList<FuncTreeNodeInfo>();
        }
        operResult.setResultType(OperResultType.OPER_OK);
        operResult.setReturnObj(nodeInfoList);
        return operResult;
    }

    public void setCapabilityInfoMgr(CapabilityInfoMgr capaInfoMgr)
    {
        this.capaInfoMgr = capaInfoMgr;
    }

    /**
     * Used only by the preload task in initFunctreeInfos, to enumerate managed device types and
     * versions.
     */
    public void setDeviceMgrIntegration(DeviceMgrIntegration deviceMgrIntegration)
    {
        PerfLogger.debug("enter setDeviceMgrIntegration()");
        this.deviceMgrIntegration = deviceMgrIntegration;
    }

    /**
     * sets the moXmlBuilder
     * @param moXmlBuilder to set
     */
    public void setMoXMLBuilder(MOXMLBuilder moXmlBuilder)
    {
        this.moXmlBuilder = moXmlBuilder;
    }

    /**
     * Gets or creates the inner map for "type_version" and stores the list under a key chosen by
     * tree type, with BOARD lists keyed by the boardCapTypes string itself. The outer put is
     * required when the inner map was just created, since otherwise it would be lost.
     */
    private void addFunctreeMosInfoToMemory(PnpForm pnpForm, List<FuncTreeNodeInfo> treeNodes,
            TreeType type, String boardCapTypes)
    {
        String devType = pnpForm.getDeviceType() + "_" + pnpForm.getDeviceVersion();
        Map<String, List<FuncTreeNodeInfo>> functionInfos = allDevTypeFuncTreeInfos.get(devType);
        if (null == functionInfos)
        {
            functionInfos = new HashMap<String, List<FuncTreeNodeInfo>>();
        }

        switch (type)
        {
        case WORKSPACE:
            functionInfos.put("workspace", treeNodes);
            break;
        case ADMIN:
            functionInfos.put("admintree", treeNodes);
            break;
        case BOARD:
            functionInfos.put(boardCapTypes, treeNodes);
            break;
        default:
            functionInfos.put("window", treeNodes);
            break;
        }

        allDevTypeFuncTreeInfos.put(devType, functionInfos);
    }

    /**
     * Chooses the parser. The YANG variant runs only when the IYangModelExtPoint extension is
     * registered and reports YANG support for deviceIp; otherwise the schema variant runs.
     */
    private void analyseTreeFile(List<FuncTreeNodeInfo> funcNodeList, Document treeDoc, String devId, String deviceIp)
    {
        Object yangModelObj =
                FrameExtendPointServiceMgr.getInstance().getExtendPoitService(IYangModelExtPoint.class);
        if (null != yangModelObj && (((IYangModelExtPoint) yangModelObj).isSupportYang(
                null, deviceIp)))
        {
            analyseYangTreeFile(funcNodeList, treeDoc);
        }
        else
        {
            analyseSchemaTreeFile(funcNodeList, treeDoc);
        }
    }

    /**
     * Reads only funcnode elements. Nodes whose visiable text is not "true" (ignoring case) are
     * dropped entirely, so every returned node is visible. Each funcnode needs name, visiable and
     * appearOnce elements, because their text is dereferenced.
     */
    private void analyseSchemaTreeFile(List<FuncTreeNodeInfo> funcNodeList, Document treeDoc)
    {
        List<Node> funcNodes =
                xmlUtil.selectNodes(treeDoc, "/treeInfo/funcTree/funcnodes/funcnode");
        PerfLogger.debug("end xmlUtil.selectNodes");

        Element nodeTmp = null;
        for (Node node : funcNodes)
        {
            nodeTmp = (Element) node;
            // In deployment-independent mode, any node whose name ends with "devicepanel/index.do"
            // is left out of the tree.
            if (VmfCommonContants.isDeploymentIndependent())
            {
                if (nodeTmp.elementText(FUNCTREE_NODE_NAME).endsWith("devicepanel/index.do"))
                {
                    continue;
                }
            }

            if (!nodeTmp.elementText(FUNCTREE_NODE_VISIABLE.trim())
                    .equalsIgnoreCase(String.valueOf(true)))
            {
                continue;
            }
            FuncTreeNodeInfo nodeInfo = new FuncTreeNodeInfo();
            nodeInfo.setName(nodeTmp.elementText(FUNCTREE_NODE_NAME));
            nodeInfo.setFuncNodeType(funcNodeTypeMap.get(nodeTmp
                    .elementText(FUNCTREE_NODE_TYPE)));
            NodeDomain domain = nodeDomainMap.get(nodeTmp.elementText(FUNCTREE_NODE_DOMAIN));
            if (null == domain)
            {
                LOGGER.debug("Exception in analyseTreeFile:domain is null, elementText = {}",
                        nodeTmp.elementText(FUNCTREE_NODE_DOMAIN));
            }
            nodeInfo.setNodeDomain(domain);
            nodeInfo.setParentName(nodeTmp.elementText(FUNCTREE_NODE_PARENTNAME));
            nodeInfo.setUnSupportedLR(nodeTmp.elementText(FUNCTREE_NODE_UNSUPPORTEDLR));
            nodeInfo.setUnSupportedVR(nodeTmp.elementText(FUNCTREE_NODE_UNSUPPORTEDVR));
            nodeInfo.setVisiable(true);
            nodeInfo.setAppearOnce(nodeTmp.elementText(FUNCTREE_NODE_APPEARONCE.trim())
                    .equalsIgnoreCase(String.valueOf(true)));
            nodeInfo.setStrDomain(nodeTmp.elementText(FUNCTREE_NODE_DOMAIN));
            nodeInfo.setId(nodeTmp.elementText(FUNCTREE_NODE_ID));
            nodeInfo.setHelpID(nodeTmp.elementText(FUNCTREE_NODE_HELPID));
            funcNodeList.add(nodeInfo);
        }
        PerfLogger.debug("end FuncTreeNodeInfo");

    }

    /**
     * Reads every child element of funcnodes whatever its element name. Unlike the schema variant
     * it keeps invisible nodes and records their flag, so treeToString later skips them while
     * list-returning callers still receive them.
     */
    private void analyseYangTreeFile(List<FuncTreeNodeInfo> funcNodeList, Document treeDoc)
    {
        Element parentFuncNode = (Element) xmlUtil.selectSingleNode(treeDoc, "/treeInfo/funcTree/funcnodes");
        PerfLogger.debug("end xmlUtil.selectNodes");

        Element nodeTmp = null;

        for (Object node : parentFuncNode.elements())
        {
            nodeTmp = (Element) node;
            if (VmfCommonContants.isDeploymentIndependent())
            {
                if (nodeTmp.elementText(FUNCTREE_NODE_NAME).endsWith("devicepanel/index.do"))
                {
                    continue;
                }
            }

            FuncTreeNodeInfo nodeInfo = new FuncTreeNodeInfo();
            nodeInfo.setName(nodeTmp.elementText(FUNCTREE_NODE_NAME));
            nodeInfo.setFuncNodeType(funcNodeTypeMap.get(nodeTmp
                    .elementText(FUNCTREE_NODE_TYPE)));
            NodeDomain domain = nodeDomainMap.get(nodeTmp.elementText(FUNCTREE_NODE_DOMAIN));
            if (null == domain)
            {
                LOGGER.debug("Exception in analyseTreeFile:domain is null, elementText = {}",
                        nodeTmp.elementText(FUNCTREE_NODE_DOMAIN));
            }
            nodeInfo.setNodeDomain(domain);
            nodeInfo.setParentName(nodeTmp.elementText(FUNCTREE_NODE_PARENTNAME));
            nodeInfo.setUnSupportedLR(nodeTmp.elementText(FUNCTREE_NODE_UNSUPPORTEDLR));
            nodeInfo.setUnSupportedVR(nodeTmp.elementText(FUNCTREE_NODE_UNSUPPORTEDVR));
            nodeInfo.setVisiable(nodeTmp.elementText(FUNCTREE_NODE_VISIABLE.trim())
                    .equalsIgnoreCase(String.valueOf(true)));
            nodeInfo.setAppearOnce(nodeTmp.elementText(FUNCTREE_NODE_APPEARONCE.trim())
                    .equalsIgnoreCase(String.valueOf(true)));
            nodeInfo.setStrDomain(nodeTmp.elementText(FUNCTREE_NODE_DOMAIN));
            nodeInfo.setId(nodeTmp.elementText(FUNCTREE_NODE_ID));
            nodeInfo.setHelpID(nodeTmp.elementText(FUNCTREE_NODE_HELPID));
            funcNodeList.add(nodeInfo);
        }
        PerfLogger.debug("end FuncTreeNodeInfo");

    }

    /**
     * Converts schema MOs into nodes. Each attribute is read from the funcnode path first, then
     * from the yangFuncnode path. Names are split on "]": a FEATURE node keeps its last segment as
     * its name and gets parent "0", a CONTENT node keeps its last two segments joined, and other
     * node types are dropped. Every kept node is marked visible.
     */
    private List<FuncTreeNodeInfo> dealFeatureTreeNodeMO(MOType funcTreeNodeMOType,
            List<LightMO> funcTreeMOList, String deviceType, String deviceVersion)
            throws QatOperException
    {
        List<FuncTreeNodeInfo> nodeInfoList = new ArrayList<FuncTreeNodeInfo>();
        List<FuncTreeNodeInfo> virtualnodeInfoList = new ArrayList<>();
        FuncTreeNodeInfo nodeInfo = null;
        String nodeName = null;
        String nodeParentName = null;
        FuncTreeNodeType nodeType = null;
        String[] name = null;
        String featureName = null;
        String[] parentInfo = null;
        for (LightMO nodeMO : funcTreeMOList)
        {
            nodeInfo = new FuncTreeNodeInfo();
            nodeName = nodeMO.getAttributeValue("/treeInfo/funcTree/funcnodes/funcnode/name");
            nodeName = (null != nodeName) ? nodeName :
                    nodeMO.getAttributeValue("/treeInfo/funcTree/funcnodes/yangFuncnode/name");
            String apperOnce = nodeMO.getAttributeValue("/treeInfo/funcTree/funcnodes/funcnode/appearOnce");
            apperOnce = (null != apperOnce) ? apperOnce :
                    nodeMO.getAttributeValue("/treeInfo/funcTree/funcnodes/yangFuncnode/appearOnce");
            nodeInfo.setAppearOnce(apperOnce.trim().equalsIgnoreCase(String.valueOf(true)));
            String nodeDomain = nodeMO.getAttributeValue("/treeInfo/funcTree/funcnodes/funcnode/domain");
            nodeDomain = (null != nodeDomain) ? nodeDomain :
                    nodeMO.getAttributeValue("/treeInfo/funcTree/funcnodes/yangFuncnode/domain");
            nodeInfo.setNodeDomain(nodeDomainMap.get(nodeDomain));
            String type = nodeMO.getAttributeValue("/treeInfo/funcTree/funcnodes/funcnode/type");
            type = (null != type) ? type :
                    nodeMO.getAttributeValue("/treeInfo/funcTree/funcnodes/yangFuncnode/type");
            nodeInfo.setFuncNodeType(funcNodeTypeMap.get(type));
            String visiable = nodeMO.getAttributeValue("/treeInfo/funcTree/funcnodes/funcnode/visiable");
            visiable = (null != visiable) ? visiable :
                    nodeMO.getAttributeValue("/treeInfo/funcTree/funcnodes/yangFuncnode/visiable");
            nodeInfo.setVisiable(visiable.trim().equalsIgnoreCase(String.valueOf(true)));
            nodeParentName =
                    nodeMO.getAttributeValue("/treeInfo/funcTree/funcnodes/funcnode/parentName");
            nodeParentName = (null != nodeParentName) ? nodeParentName :
                    nodeMO.getAttributeValue("/treeInfo/funcTree/funcnodes/yangFuncnode/parentName");
            nodeType = nodeInfo.getFuncNodeType();
            name = CommonUtil.normalize(nodeName).split("]");
            nodeInfo.setVisiable(true);
            if (nodeType.equals(FuncTreeNodeType.FEATURE))
            {
                featureName = name[name.length - 1];
                nodeInfo.setFeatureNameWithVersion("");
                nodeInfo.setName(featureName);
                nodeInfo.setParentName("0");
                nodeInfoList.add(nodeInfo);
            }
            else if (nodeType.equals(FuncTreeNodeType.CONTENT))
            {
                // Example: name "a]feat]ctrl" becomes "feat]ctrl". With parent "a]feat" the parent
                // becomes "feat", because its last segment is the feature; with parent
                // "a]feat]grp" it becomes "feat]grp".
                featureName = name[name.length - 2];
                nodeInfo.setFeatureNameWithVersion("");
                nodeInfo.setName(featureName + "]" + name[name.length - 1]);
                parentInfo = CommonUtil.normalize(nodeParentName).split("]");
                if (parentInfo[parentInfo.length - 1].equals(featureName))
                {
                    nodeInfo.setParentName(featureName);
                }
                else
                {
                    nodeInfo.setParentName(parentInfo[parentInfo.length - 2] + "]"
                            + parentInfo[parentInfo.length - 1]);
                }
                nodeInfoList.add(nodeInfo);
                // hidden child nodes from the content node's template custom infos
                virtualnodeInfoList
                        .addAll(genVirtualChildNodeInfos(deviceType, deviceVersion, nodeInfo));
            }
        }

        // Merges the hidden virtual children into the list. A node equal to a virtual child is
        // searched from the end; if found it is replaced, with the virtual node moved to the end,
        // and otherwise the virtual node is appended. Equality is FuncTreeNodeInfo.equals.
        boolean isFound = false;
        for (FuncTreeNodeInfo nodeInfoTmp : virtualnodeInfoList)
        {
            isFound = false;
            for (int i = nodeInfoList.size() - 1; i >= 0; i--)
            {
                FuncTreeNodeInfo nodeInfoTmp1 = nodeInfoList.get(i);
                // remove the equivalent origin node
                if (nodeInfoTmp1.equals(nodeInfoTmp))
                {
                    isFound = true;
                    nodeInfoList.remove(nodeInfoTmp1);
                    nodeInfoList.add(nodeInfoTmp);
                    break;
                }
            }
            if (!isFound)
            {
                nodeInfoList.add(nodeInfoTmp);
            }
        }
        return nodeInfoList;
    }

    private List<FuncTreeNodeInfo> dealFuncTreeFile(PnpForm pnpForm, String neFlag,
            NECapabilityInfo neLicCapa, boolean isSupportPartition, TreeType treeType,
            String boardCapTypes, String neId, String devIp)
            throws QatOperException
    {
        PerfLogger.debug("enter dealFuncTreeFile");
        // getFunctreeNodes returns fresh clones, so the in-place removals in the steps below never
        // alter the cached lists.
        List<FuncTreeNodeInfo> funcMOList =
                getFunctreeNodes(pnpForm, treeType, boardCapTypes, neId, devIp);

        PerfLogger.debug("end getFunctreeNodes");

        // The steps must run in this order, because the final pruning can only tell which managers
        // and features are left empty after the domain, board and licence filters have removed
        // their content.
        List<FuncTreeNodeInfo> nodeInfoList =
                getTreeNodeListByDomain(neFlag, funcMOList, isSupportPartition);

        PerfLogger.debug("end getTreeListByDomain");

        reduceFuncTreeByBoardCap(nodeInfoList, pnpForm, boardCapTypes, neId, devIp);

        List<FuncTreeNodeInfo> funcNodeList =
                getFuncNodeList(neLicCapa, nodeInfoList, treeType);

        PerfLogger.debug("end getFuncNodeList");

        // Pruning is skipped for an empty list, which is returned as is.
        return !CommonUtil.isEmpty(funcNodeList) ? delNoChildNodeFromFunc(funcNodeList)
                : funcNodeList;
    }

    /**
     * Removes MANAGER and FEATURE nodes that no node names as parent, then hands their non-root
     * parents to delParentNodeFromFunc so emptiness cascades upward. Example: F under manager M
     * has no content, so F is removed; M then has no children and is removed as well.
     */
    private List<FuncTreeNodeInfo> delNoChildNodeFromFunc(List<FuncTreeNodeInfo> funcNodeList)
    {
        List<FuncTreeNodeInfo> managerAndFeatureNodeList =
                getManagerAndFeatureListFromFunc(funcNodeList);

        List<FuncTreeNodeInfo> noChildManagerAndFeatureNodeList =
                new ArrayList<FuncTreeNodeInfo>();
        Iterator<FuncTreeNodeInfo> managerAndFeatureNodeIter =
                managerAndFeatureNodeList.iterator();
        FuncTreeNodeInfo managerNode = null;
        boolean isChildExist = true;
        while (managerAndFeatureNodeIter.hasNext())
        {
            managerNode = managerAndFeatureNodeIter.next();
            // The helper returns true when a child exists, so false marks the node for removal.
            isChildExist = getNoChildManagerNodeFromFunc(managerNode.getName(), funcNodeList);
            if (!isChildExist)
            {
                noChildManagerAndFeatureNodeList.add(managerNode);
            }
        }

        Set<String> parentNameSet = new HashSet<String>();
        if (!noChildManagerAndFeatureNodeList.isEmpty())
        {
            Iterator<FuncTreeNodeInfo> noChildNodeIter =
                    noChildManagerAndFeatureNodeList.iterator();

            FuncTreeNodeInfo noChildManagerAndFeatureNode = null;
            String parentName = null;

            while (noChildNodeIter.hasNext())
            {
                noChildManagerAndFeatureNode = noChildNodeIter.next();
                parentName = noChildManagerAndFeatureNode.getParentName();
                if (!parentName.equals("0"))
                {
                    parentNameSet.add(parentName);
                }
                funcNodeList.remove(noChildManagerAndFeatureNode);
            }
        }

        return parentNameSet.isEmpty() ? funcNodeList : delParentNodeFromFunc(parentNameSet,
                funcNodeList);
    }

    /**
     * delete appearOnce
     */
    private List<FuncTreeNodeInfo> delNodeAppearOnce(List<FuncTreeNodeInfo> funcNodeList)
    {
        // Removes every appearOnce node and re-parents its direct children to the removed node's
        // parent. Example: A (parent "0") is appearOnce and B has parent A, so afterwards B has
        // parent "0". Null or empty input is returned as is.
        if (funcNodeList == null || funcNodeList.size() == 0)
        {
            return funcNodeList;
        }

        List<FuncTreeNodeInfo> appearOnceNodeList = new ArrayList<FuncTreeNodeInfo>();
        FuncTreeNodeInfo node = null;
        Iterator<FuncTreeNodeInfo> iter = funcNodeList.iterator();
        while (iter.hasNext())
        {
            node = iter.next();
            if (node.isAppearOnce())
            {
                appearOnceNodeList.add(node);
                iter.remove();
            }
        }

        String parentName = null;
        for (FuncTreeNodeInfo treenode : funcNodeList)
        {
            parentName = treenode.getParentName();
            for (FuncTreeNodeInfo appearOnceNode : appearOnceNodeList)
            {
                if (parentName.equals(appearOnceNode.getName()))
                {
                    treenode.setParentName(appearOnceNode.getParentName());
                }

            }
        }

        return funcNodeList;
    }

    /**
     * Recursive step of pruning. Each candidate name with no remaining child loses every node of
     * that name, and the non-root parents of those nodes become the next candidates. Candidates
     * here can be of any node type. Recursion ends when a round deletes nothing or finds no
     * further parents.
     */
    private List<FuncTreeNodeInfo> delParentNodeFromFunc(Set<String> parentNameSet,
            List<FuncTreeNodeInfo> funcNodeList)
    {
        List<String> delParentNodeList = new ArrayList<String>();
        Iterator<String> pidSetIter = parentNameSet.iterator();
        String pid = null;
        while (pidSetIter.hasNext())
        {
            pid = pidSetIter.next();
            if (!getNoChildManagerNodeFromFunc(pid, funcNodeList))
            {
                delParentNodeList.add(pid);
            }
        }

        List<FuncTreeNodeInfo> funcTreeNodeList = null;
        if (!delParentNodeList.isEmpty())
        {
            List<FuncTreeNodeInfo> delTreeNodeList = new ArrayList<FuncTreeNodeInfo>();
            Set<String> delParentNameSet = new HashSet<String>();
            getDelParentNode(funcNodeList, delParentNodeList, delTreeNodeList, delParentNameSet);

            Iterator<FuncTreeNodeInfo> iter = delTreeNodeList.iterator();
            while (iter.hasNext())
            {
                funcNodeList.remove(iter.next());
            }

            funcTreeNodeList = delParentNameSet.isEmpty() ? funcNodeList : delParentNodeFromFunc(
                    delParentNameSet, funcNodeList);
        }
        else
        {
            funcTreeNodeList = funcNodeList;
        }
        return funcTreeNodeList;
    }

    /**
     * Callers pass lists that are never null. An empty list yields only a zero node count, and
     * otherwise treeToString writes visible nodes followed by their count.
     */
    private String funcTreeByVisiableToString(List<FuncTreeNodeInfo> nodeInfoList)
    {

        StringBuffer funcTree = new StringBuffer();
        if (nodeInfoList.size() > 0) 
        {
            funcTree.append(treeToString(nodeInfoList));
        }
        else
        {
            funcTree.append("<funcTreeNodeNum value=\"" + 0 + "\" />");

        }
        return funcTree.toString();
    }

    /**
     * Creates one hidden child per TEMPLATE custom info whose type is allowed, for the content
     * node's feature and xpath. Each child is a clone of the content node, with that node as
     * parent and a name built from the info's xpath attribute. No matching infos gives an
     * immutable empty list.
     */
    private List<FuncTreeNodeInfo> genVirtualChildNodeInfos(String pnpDeviceType,
            String pnpDeviceVersion, FuncTreeNodeInfo nodeInfo)
    {
        SchemaId schemaId =
                new SchemaId(pnpDeviceType, pnpDeviceVersion, nodeInfo.getFeatureName(),
                        null, null, null);
        List<TypeCustomInfo> typeCustomInfos =
                typeCustomInfoMgr.getTypeCustomInfos(schemaId, nodeInfo.getXpath(),
                        GUIType.TEMPLATE);

        List<TypeCustomInfo> availableTypeCustomInfos =
                getAvailableTypeCustomInfos(typeCustomInfos);
        if (CommonUtil.isEmpty(availableTypeCustomInfos))
        {
            return Collections.emptyList();
        }

        List<FuncTreeNodeInfo> virtualChildNodeInfos =
                new ArrayList<>(availableTypeCustomInfos.size());
        String parentNodeName = nodeInfo.getName();
        String tmpVirtualChildXpath = null;
        FuncTreeNodeInfo tmpVirtualChildNodeInfo = null;
        for (TypeCustomInfo availableTypeCustomInfo : availableTypeCustomInfos)
        {
            tmpVirtualChildXpath =
                    availableTypeCustomInfo.getCustomAttributeValue("xpath", "");
            tmpVirtualChildNodeInfo = (FuncTreeNodeInfo) nodeInfo.clone();
            tmpVirtualChildNodeInfo.setName(getVirtualChildNodeName(tmpVirtualChildXpath,
                    parentNodeName));
            tmpVirtualChildNodeInfo.setParentName(parentNodeName);
            tmpVirtualChildNodeInfo.setVisiable(false);
            virtualChildNodeInfos.add(tmpVirtualChildNodeInfo);
        }
        return virtualChildNodeInfos;
    }

    /**
     * Admin trees skip domain, board and licence filtering, and the result can be null when no
     * Document is available.
     */
    private List<FuncTreeNodeInfo> getAdminTreeNodeInfoList(PnpForm pnpForm)
            throws QatOperException
    {
        if (null == pnpForm)
        {
            throw new IllegalArgumentException(
                    "get Admin Tree File Fild, The parameter pnpForm is null.");
        }
        return getFunctreeNodes(pnpForm, TreeType.ADMIN, null, null, null);
    }

    /**
     * Keeps only the infos whose custom type is in availableCustomInfoTypes, preserving their
     * order; an empty or null input returns an immutable empty list.
     */
    private List<TypeCustomInfo> getAvailableTypeCustomInfos(
            List<TypeCustomInfo> typeCustomInfos)
    {
        if (CommonUtil.isEmpty(typeCustomInfos))
        {
            return Collections.emptyList();
        }
        List<TypeCustomInfo> availableTypeCustomInfos = new ArrayList<>();
        for (TypeCustomInfo typeCustomInfo : typeCustomInfos)
        {
            if (availableCustomInfoTypes.contains(typeCustomInfo.getCustomType()))
            {
                availableTypeCustomInfos.add(typeCustomInfo);
            }
        }
        return availableTypeCustomInfos;
    }

    /**
     * Only CLASSCTRL entries trim nodes. Every such entry scans the whole list, so a node matched
     * by two entries is listed twice, and each copy is then removed in turn by getFuncNodeList.
     */
    private List<FuncTreeNodeInfo> getDelNodeList(List<FuncTreeNodeInfo> nodeInfoList,
            String featureName, List<CtrlInfo> elementCapaInfo)
    {
        List<FuncTreeNodeInfo> delNodeList = new ArrayList<FuncTreeNodeInfo>();
        Iterator<FuncTreeNodeInfo> treeIter = null;
        FuncTreeNodeInfo treeNode = null;
        for (CtrlInfo ctrlInfo : elementCapaInfo)
        {
            if (ctrlInfo.getOperationType().equals(CapaOperType.CLASSCTRL))
            {
                treeIter = nodeInfoList.iterator();
                while (treeIter.hasNext())
                {
                    treeNode = treeIter.next();
                    isTrimNode(featureName, delNodeList, ctrlInfo.getXPath(), treeNode);
                }
            }
        }
        return delNodeList;
    }

    /**
     * For each parent name, collects every node carrying that name, and the parent names of those
     * nodes unless they are "0", for the next recursive round.
     */
    private void getDelParentNode(List<FuncTreeNodeInfo> funcNodeList,
            List<String> delParentNodeList, List<FuncTreeNodeInfo> delTreeNodeList,
            Set<String> delParentNameSet)
    {
        FuncTreeNodeInfo treeNode = null;
        String pName = null;
        Iterator<FuncTreeNodeInfo> treeNodeIter = null;
        for (String parentName : delParentNodeList)
        {
            treeNodeIter = funcNodeList.iterator();
            while (treeNodeIter.hasNext())
            {
                treeNode = treeNodeIter.next();
                pName = treeNode.getParentName();
                if (treeNode.getName().equals(parentName))
                {
                    delTreeNodeList.add(treeNode);
                }
                if (treeNode.getName().equals(parentName) && !pName.equals("0"))
                {
                    delParentNameSet.add(pName);
                }
            }
        }
    }

    /**
     * Derives the feature name from the "]"-separated node name. FEATURE takes the last segment
     * and CONTENT the one before it. URL takes the text before "@" in the last segment, so
     * "a]feat@/page.html" gives "feat". Other types give null.
     */
    private String getFeatureName(FuncTreeNodeInfo typeNode)
    {
        String feature = null;
        String[] featureNames = CommonUtil.normalize(typeNode.getName()).split("]");
        String[] urlInfo = null;
        if (typeNode.getFuncNodeType().equals(FuncTreeNodeType.FEATURE))
        {
            feature = featureNames[featureNames.length - 1];
        }
        else if (typeNode.getFuncNodeType().equals(FuncTreeNodeType.CONTENT))
        {
            feature = featureNames[featureNames.length - 2];
        }
        else if (typeNode.getFuncNodeType().equals(FuncTreeNodeType.URL))
        {
            urlInfo =
                    CommonUtil.normalize(featureNames[featureNames.length - 1]).split("@");
            feature = urlInfo[0];
        }
        else
        {
            feature = null;
        }

        return feature;

    }

    /**
     * Licence trimming. For each FEATURE node, the entry "<feature>.xsd" is looked up in the
     * licence map, and the nodes selected by that entry's CLASSCTRL control info are removed. An
     * empty licence map returns the list unchanged.
     */
    private List<FuncTreeNodeInfo> getFuncNodeList(NECapabilityInfo neLicCapa,
            List<FuncTreeNodeInfo> nodeInfoList, TreeType type)
    {
        if (CommonUtil.isEmpty(neLicCapa.getNECapaInfoMap()))
        {
            return nodeInfoList;
        }
        List<String> featureTypeNode = new ArrayList<String>();
        Iterator<FuncTreeNodeInfo> funcTreeListIter = nodeInfoList.iterator();
        FuncTreeNodeInfo typeNode = null;
        String feature = null;

        while (funcTreeListIter.hasNext())
        {
            typeNode = funcTreeListIter.next();
            feature = getFeatureName(typeNode);

            if (typeNode.getFuncNodeType().equals(FuncTreeNodeType.FEATURE))
            {
                featureTypeNode.add(feature);
            }
        }

        Map<String, FeatureCapaInfo> licCapaMap = neLicCapa.getNECapaInfoMap();
        String featureFileName = null;
        Iterator<FuncTreeNodeInfo> iter = null;
        List<FuncTreeNodeInfo> delNodeList = null;
        for (String featureName : featureTypeNode)
        {
            featureFileName = featureName + ".xsd";
            if (licCapaMap.containsKey(featureFileName))
            {
                delNodeList =
                        getDelNodeList(nodeInfoList, featureName,
                                licCapaMap.get(featureFileName).getElementCapaInfo());

                iter = delNodeList.iterator();
                while (iter.hasNext())
                {
                    nodeInfoList.remove(iter.next());
                }
            }
        }
        return nodeInfoList;
    }

    private Document getFuncTreeDoc(PnpForm pnpForm, TreeType type, String boardCapTypes, String devIp)
            throws QatOperException
    {
        // The key has no board type or device IP in it, so every request for the same device type,
        // version and tree type shares one cached Document.
        String key = pnpForm.getDeviceType() + "_" + pnpForm.getDeviceVersion() + "_"
                + type.getDescription();
        Document treeDoc = null;
        // Both checks are needed, since a key present with a null value is treated as a miss and
        // the file is parsed again.
        if (allDevTypeTreeInfoDoc.containsKey(key))
        {
            treeDoc = allDevTypeTreeInfoDoc.get(key);
            if (null != treeDoc)
            {
                return treeDoc;
            }
        }

        try
        {
            String funcTreeFilePath = Util.getFunctreeFilePath(pnpForm.getDeviceType(), pnpForm.getDeviceVersion(),
                    type, boardCapTypes, devIp);
            PerfLogger.debug("enter xmlUtil.getDocument");
            treeDoc = xmlUtil.getDocument(funcTreeFilePath);
            PerfLogger.debug("end xmlUtil.getDocument");
        }
        catch (DocumentException e)
        {
            // Parse failures become a QatOperException carrying a fixed error code; the parser
            // message only reaches the log.
            LOGGER.error("parse tree file error." + e.getMessage());
            throw new QatOperException(1107525641);
        }

        allDevTypeTreeInfoDoc.put(key, treeDoc);

        return treeDoc;
    }

    private OperResult<List<FuncTreeNodeInfo>, Void> getFuncTreeNodeInfoList(PnpForm pnpForm,
            String neFlag, String sessionId, String neId, String isWorkSpace, String devIP,
            String boardCapTypes)
    {
        // VR partition support is decided per device IP and passed on as isSupportPartition, which
        // controls domain filtering in getTreeNodeListByDomain.
        boolean isSupVRPartition =
                lrvrCapabilityMgr.isSupportMultiVR(pnpForm.getDeviceType(),
                        pnpForm.getDeviceVersion(), devIP);

        OperResult<List<FuncTreeNodeInfo>, Void> operResult = new OperResult<>();

        // When a DeviceMgr extension is registered it replaces the injected field for this and all
        // later calls.
        DeviceMgr extDeviceMgr =
                (DeviceMgr) FrameExtendPointServiceMgr.getInstance()
                        .getExtendPoitService(DeviceMgr.class);
        if (null != extDeviceMgr)
        {
            this.deviceMgr = extDeviceMgr;
        }
        // A null device info ends the call with OPER_NOK before any licence query or file access.
        DeviceInfo devInfo = deviceMgr.getCurrentDeviceInfo(sessionId, devIP);
        if (null == devInfo)
        {
            operResult.setResultType(OperResultType.OPER_NOK);
            operResult.addError(1107525641);
            LOGGER.error("Getting device information failed!");
            return operResult;
        }

        PerfLogger.debug("start getNELicCapa");

        // A licence query failure forwards the licence errors themselves rather than a fixed code.
        OperResult<NECapabilityInfo, Void> licInfo =
                capaInfoMgr.getNELicCapa(sessionId, neId);
        if (OperResultType.OPER_OK != licInfo.getResultType())
        {
            LOGGER.info("The method getFunctionTree: Query License infomation failed.");
            operResult.setResultType(OperResultType.OPER_NOK);
            operResult.addErrors(licInfo.getErrors());
            return operResult;
        }

        PerfLogger.debug("end getNELicCapa");

        List<FuncTreeNodeInfo> nodeInfoList = null;

        try
        {
            nodeInfoList =
                    getFuncTreeNodeInfoList(pnpForm, neFlag, licInfo.getReturnObj(), isWorkSpace,
                            isSupVRPartition, boardCapTypes, neId, devIP);

            operResult.setReturnObj(nodeInfoList);
            return operResult;
        }
        catch (QatOperException e)
        {
            // Every QatOperException from the pipeline is reported with one fixed error code; the
            // original is logged with its stack trace.
            LOGGER.error("Getting list of FuncTreeNodeInfo failed!", e);
            operResult.setResultType(OperResultType.OPER_NOK);
            operResult.addError(1107525641);
            return operResult;
        }
    }

    /**
     * A cache hit returns clones, so callers may edit or remove nodes freely. A cached list that
     * is empty counts as a miss and the file is parsed again. The DEFAULT branch leaves the list
     * null, which also falls through to parsing.
     */
    private List<FuncTreeNodeInfo> getFunctreeNodes(PnpForm pnpForm, TreeType type,
            String boardCapTypes, String neId, String devIp)
            throws QatOperException
    {
        PerfLogger.debug("enter List<FuncTreeNodeInfo> getFunctreeNodes");

        LOGGER.debug("Debug functiontree cut : function tree type = {}; boardCapTypes = {}", type, boardCapTypes);

        String devType = pnpForm.getDeviceType() + "_" + pnpForm.getDeviceVersion();
        Map<String, List<FuncTreeNodeInfo>> functionInfos = allDevTypeFuncTreeInfos.get(devType);

        List<FuncTreeNodeInfo> funcNodeList = null;
        // if found the config information of device types from memory, return it.
        if (null != functionInfos)
        {
            List<FuncTreeNodeInfo> funcTreeInfoLst = null;
            switch (type)
            {
                case WORKSPACE:
                    funcTreeInfoLst = functionInfos.get(TreeType.WORKSPACE.getDescription());
                    break;
                case ADMIN:
                    funcTreeInfoLst = functionInfos.get(TreeType.ADMIN.getDescription());
                    break;
                case BOARD:
                    // boardCapTypes 始终不为null
                    funcTreeInfoLst = functionInfos.get(boardCapTypes);
                    break;
                case WINDOW:
                    funcTreeInfoLst = functionInfos.get(TreeType.WINDOW.getDescription());
                    break;
                default:
                    LOGGER.debug("no control");
                    break;
            }

            if (null != funcTreeInfoLst && !funcTreeInfoLst.isEmpty())
            {
                funcNodeList = new ArrayList<>(funcTreeInfoLst.size());
                for (FuncTreeNodeInfo nodeInfo : funcTreeInfoLst)
                {
                    FuncTreeNodeInfo cloneNodeInfo = (FuncTreeNodeInfo) nodeInfo.clone();
                    funcNodeList.add(cloneNodeInfo);
                }
                return funcNodeList;
            }
        }

        // load function tree from file system and add to the memory.
        LOGGER.info("Load FuncTreeNodeInfo to memory.");
        funcNodeList = new ArrayList<FuncTreeNodeInfo>();

        Document treeDoc = getFuncTreeDoc(pnpForm, type, boardCapTypes, devIp);

        // A null Document returns null without caching anything, so callers must handle null.
        if (null == treeDoc)
        {
            return null;
        }

        analyseTreeFile(funcNodeList, treeDoc, neId, devIp);

        // The cache keeps its own cloned nodes, so changes made by callers to the returned list
        // never reach the cached copies.
        List<FuncTreeNodeInfo> cachedNodeList = new ArrayList<>(funcNodeList.size());
        for (FuncTreeNodeInfo nodeInfo : funcNodeList)
        {
            cachedNodeList.add((FuncTreeNodeInfo) nodeInfo.clone());
        }

        // Stores the cloned copies, while the parsed originals go back to the caller.
        addFunctreeMosInfoToMemory(pnpForm, cachedNodeList, type, boardCapTypes);
        PerfLogger.debug("exit List<FuncTreeNodeInfo> getFunctreeNodes");
        return funcNodeList;
    }

    /**
     * Double-checked locking on the class. The first check avoids the lock once the schema exists,
     * and the second stops two threads that both saw null from building it twice.
     */
    private void getFuncTreeSchema()
    {
        // init schema
        if (null != funcTreeSchema)
        {
            return;
        }
        synchronized (FunctionTreeMgrImpl.class)
        {
            if (null == funcTreeSchema)
            {
                funcTreeSchema = schemaBuilder.buildSchema(CapabilityMgrConstants.TREE_INFO_SCHEMA_PATH);
            }
        }
    }

    /**
     * Selects the MANAGER and FEATURE nodes, the only node types that pruning removes for having
     * no children.
     */
    private List<FuncTreeNodeInfo> getManagerAndFeatureListFromFunc(
            List<FuncTreeNodeInfo> funcNodeList)
    {
        List<FuncTreeNodeInfo> managerAndFeatureNodeList = new ArrayList<FuncTreeNodeInfo>();
        if (!funcNodeList.isEmpty())
        {
            Iterator<FuncTreeNodeInfo> funcTreeListIter = funcNodeList.iterator();
            FuncTreeNodeInfo typeNode = null;
            FuncTreeNodeType funcNodeType = null;

            while (funcTreeListIter.hasNext())
            {
                typeNode = funcTreeListIter.next();
                funcNodeType = typeNode.getFuncNodeType();
                if (funcNodeType.equals(FuncTreeNodeType.MANAGER)
                        || funcNodeType.equals(FuncTreeNodeType.FEATURE))
                {
                    managerAndFeatureNodeList.add(typeNode);
                }
            }
        }
        return managerAndFeatureNodeList;
    }

    /**
     * Collects the MOs whose domain text matches neType, ignoring case; the source list itself is
     * not modified.
     */
    private List<LightMO> getMOListByDomain(String neType, List<LightMO> funcTreeMOList)
    {
        List<LightMO> moList = new ArrayList<LightMO>();

        Iterator<LightMO> moListIter = funcTreeMOList.iterator();
        LightMO nodeMO = null;
        String domain = null;

        while (moListIter.hasNext())
        {
            nodeMO = moListIter.next();
            // The funcnode domain path is read first and the yangFuncnode path second.
            domain = nodeMO.getAttributeValue("/treeInfo/funcTree/funcnodes/funcnode/domain");
            domain = (null != domain) ? domain :
                    nodeMO.getAttributeValue("/treeInfo/funcTree/funcnodes/yangFuncnode/domain");
            if (isNodeOfDomain(neType, domain))
            {
                moList.add(nodeMO);
            }
        }

        return moList;
    }

    /**
     * Returns whether any node names parentName as its parent, stopping at the first match. An
     * empty list gives false.
     */
    private boolean getNoChildManagerNodeFromFunc(String parentName,
            List<FuncTreeNodeInfo> funcNodeList)
    {
        int childNum = 0;
        if (!funcNodeList.isEmpty())
        {
            Iterator<FuncTreeNodeInfo> funcTreeListIter = funcNodeList.iterator();
            FuncTreeNodeInfo typeNode = null;

            while (funcTreeListIter.hasNext())
            {
                typeNode = funcTreeListIter.next();
                if (typeNode.getParentName().equals(parentName))
                {
                    childNum += 1;
                    break;
                }
            }
        }
        return childNum > 0;
    }

    /**
     * Matches on the raw domain text kept in strDomain rather than the NodeDomain enum, so nodes
     * whose text maps to no enum can still be selected.
     */
    private List<FuncTreeNodeInfo> getNodeListByDomain(String neType,
            List<FuncTreeNodeInfo> funcTreeNodeList)
    {
        List<FuncTreeNodeInfo> nodeList = new ArrayList<>();
        if (CommonUtil.isEmpty(funcTreeNodeList))
        {
            return nodeList;
        }

        for (FuncTreeNodeInfo node : funcTreeNodeList)
        {
            if (isNodeOfDomain(neType, node.getStrDomain()))
            {
                nodeList.add(node);
            }
        }

        return nodeList;
    }

    /**
     * With partition support, a "VR" flag removes LR and LR-Admin nodes while any other flag keeps
     * everything. Without partition support only LR-Admin nodes are removed, whatever the flag. A
     * null input gives a new empty list.
     */
    private List<FuncTreeNodeInfo> getTreeNodeListByDomain(String neFlag,
            List<FuncTreeNodeInfo> funcNodeList, boolean isSupportPartition)
    {
        if (null == funcNodeList)
        {
            return new ArrayList<FuncTreeNodeInfo>();
        }
        List<FuncTreeNodeInfo> removeNodeLst = new ArrayList<FuncTreeNodeInfo>();

        List<FuncTreeNodeInfo> lrLst = getNodeListByDomain("LR", funcNodeList);

        List<FuncTreeNodeInfo> lradminLst = getNodeListByDomain("LR-Admin", funcNodeList);

        PerfLogger.debug("end getMOListByDomain");

        if (isSupportPartition)
        {
            if ("VR".equals(neFlag))
            {
                removeNodeLst.addAll(lrLst);
                removeNodeLst.addAll(lradminLst);
            }
        }
        else
        // not support LRM
        {
            // 管理员功能从管理树中获取
            removeNodeLst.addAll(lradminLst);
        }

        // delete the nodes filtered out by domain
        Iterator<FuncTreeNodeInfo> removeIter = removeNodeLst.iterator();
        FuncTreeNodeInfo node = null;

        while (removeIter.hasNext())
        {
            node = removeIter.next();
            funcNodeList.remove(node);
            LOGGER.info("Debug functiontree cut :domain remove node {}", node.getName());
        }

        return funcNodeList;
    }

    /**
     * Keeps the parent name up to and including its last "]" and appends xpath. For parent
     * "feat]ctrl" and xpath "sub" the result is "feat]sub"; a parent with no "]" gives xpath
     * alone.
     */
    private String getVirtualChildNodeName(String xpath, String parentName)
    {
        int xpathIndex = parentName.lastIndexOf("]") + 1;
        return parentName.substring(0, xpathIndex) + xpath;
    }

    /**
     * Preloads window trees on a pool thread. A registered IApplyDifference extension takes over
     * the whole preload, and its exceptions are only logged. In independence mode nothing is
     * loaded. Otherwise each managed type and version is parsed once into the caches.
     */
    private void initFunctreeInfos()
    {
        PerfLogger.debug("enter initFunctreeInfos()");
        ThreadPool.getInstance().execute(new Runnable()
        {
            @Override
            public void run()
            {
                PerfLogger
                        .debug("enter ThreadPool.getInstance().execute(new Runnable() initFunctreeInfos()");
                IApplyDifference appDiff =
                        (IApplyDifference) FrameExtendPointServiceMgr.getInstance()
                                .getExtendPoitService(IApplyDifference.class);
                if (null != appDiff)
                {
                    try
                    {
                        appDiff.initFunctreeInfos();

                    }
                    catch (Exception e)
                    {
                        LOGGER.error("call app init function tree failed", e);
                    }
                    return;
                }
                // no preloading in independence mode
                if (VmfCommonContants.isIndependence())
                {
                    return;
                }
                // Versions lists that are null are skipped. A QatOperException from any version
                // ends the rest of the preload, because the catch is outside both loops.
                Map<String, List<String>> devInfoMap =
                        deviceMgrIntegration.getManagedDeviceTypesAndVersions();
                try
                {
                    for (Map.Entry<String, List<String>> entry : devInfoMap.entrySet())
                    {
                        String devType = entry.getKey();
                        List<String> versions = entry.getValue();
                        if (null == versions)
                        {
                            continue;
                        }
                        for (String version : versions)
                        {
                            getFunctreeNodes(new PnpForm(devType, version), TreeType.WINDOW, null, null, null);
                        }
                    }
                }
                catch (QatOperException e)
                {
                    LOGGER.error("parse function tree failed", e);
                }
            }
        });
    }

    /**
     * Ignores case, and a null attrValue gives false, so nodes without a domain never match.
     */
    private boolean isNodeOfDomain(String neType, String attrValue)
    {
        return neType.equalsIgnoreCase(attrValue);

    }

    /**
     * A "." xPath removes the FEATURE node whose last name segment equals featureName. Any other
     * xPath removes CONTENT nodes whose last segment equals it, whatever their feature, so
     * "feat]ctrl" is removed by xPath "ctrl".
     */
    private void isTrimNode(String featureName, List<FuncTreeNodeInfo> delNodeList,
            String xPath, FuncTreeNodeInfo treeNode)
    {
        String[] featureNames = CommonUtil.normalize(treeNode.getName()).split("]");
        if (xPath.equals(".")
                && treeNode.getFuncNodeType().equals(FuncTreeNodeType.FEATURE)
                && featureNames[featureNames.length - 1].equals(featureName))
        {
            delNodeList.add(treeNode);
            LOGGER.info("Debug functiontree cut : feature treeNode = {}", treeNode.getName());
        }
        else if (treeNode.getFuncNodeType().equals(FuncTreeNodeType.CONTENT)
                && featureNames[featureNames.length - 1].equals(xPath))
        {
            LOGGER.info("Debug functiontree cut : content treeNode = {}", treeNode.getName());
            delNodeList.add(treeNode);
        }
    }

    /**
     * Only the exact, case-sensitive text "true" selects WORKSPACE; every other value gives
     * WINDOW.
     */
    private TreeType isWorkspace(String isWorkSpace)
    {
        return isWorkSpace.equals(String.valueOf(true)) ? TreeType.WORKSPACE
                : TreeType.WINDOW;
    }

    /**
     * Board trimming, which does nothing when boardCapTypes is null. URL nodes are always removed
     * from board trees. CUSTOMURL and CONTENT nodes stay only if boardCapMgr reports support for
     * them. MANAGER and FEATURE nodes stay here and are pruned later if left empty.
     */
    private void reduceFuncTreeByBoardCap(List<FuncTreeNodeInfo> nodeInfoList, PnpForm pnpForm,
            String boardCapTypes, String neId, String devIp)
    {
        LOGGER.info("Debug functiontree cut :  boardCapTypes = {}", boardCapTypes);
        if (boardCapTypes == null)
        {
            return;
        }
        FuncTreeNodeType funcNodeType = null;
        FuncTreeNodeInfo funcTreeNodeInfo = null;
        for (Iterator<FuncTreeNodeInfo> iterator = nodeInfoList.iterator(); iterator.hasNext();)
        {
            funcTreeNodeInfo = iterator.next();
            funcNodeType = funcTreeNodeInfo.getFuncNodeType();
            if (FuncTreeNodeType.URL.equals(funcNodeType))
            {
                iterator.remove();
            }
            else if (FuncTreeNodeType.CUSTOMURL.equals(funcTreeNodeInfo.getFuncNodeType()))
            {
                if (!boardCapMgr.isFuncTreeSupport(
                        pnpForm.getDeviceType(), pnpForm.getDeviceVersion(), boardCapTypes,
                        funcTreeNodeInfo.getName(), devIp))
                {
                    LOGGER.info(
                            "Debug functiontree cut : funcTreeNodeInfoName = {}; boardCapTypes = {}; devType = {}; devVersion = {}; neId = {}; devIP = {}",
                            new Object[] {funcTreeNodeInfo.getName(), boardCapTypes, pnpForm.getDeviceType(),
                                    pnpForm.getDeviceVersion(), neId, devIp });
                    iterator.remove();
                }
            }
            else if (FuncTreeNodeType.CONTENT.equals(funcTreeNodeInfo.getFuncNodeType()))
            {
                if (!boardCapMgr.isFuncTreeSupport(
                        pnpForm.getDeviceType(), pnpForm.getDeviceVersion(), boardCapTypes,
                        funcTreeNodeInfo.getName(), devIp))
                {
                    LOGGER.info(
                            "Debug functiontree cut : funcTreeNodeInfoName = {}; boardCapTypes = {}; devType = {}; devVersion = {}; neId = {}; devIP = {}",
                            new Object[] {funcTreeNodeInfo.getName(), boardCapTypes, pnpForm.getDeviceType(),
                                    pnpForm.getDeviceVersion(), neId, devIp });

                    iterator.remove();
                }
            }
        }
    }

    /**
     * Writes one object element per visible node and counts only those, so the trailing
     * funcTreeNodeNum equals the number of elements written. A node with no featureNameWithVersion
     * gets an empty featureNamePath attribute instead.
     */
    private String treeToString(List<FuncTreeNodeInfo> nodeInfoList)
    {
        StringBuffer funcTree = new StringBuffer();
        int i = 0;
        for (FuncTreeNodeInfo nodeInfo : nodeInfoList)
        {
            if (!nodeInfo.isVisiable())
            {
                continue;
            }
            i++;
            funcTree.append("<object name=\"");
            funcTree.append(nodeInfo.getName());
            funcTree.append("\" parentName=\"");
            funcTree.append(nodeInfo.getParentName());
            funcTree.append("\" nodeType=\"");
            funcTree.append(nodeInfo.getFuncNodeType());
            funcTree.append("\" visiable=\"");
            funcTree.append(nodeInfo.isVisiable());
            funcTree.append("\" domain=\"");
            // A node whose domain text matched no NodeDomain has a null domain and is written with
            // an empty domain attribute.
            funcTree.append(nodeInfo.getNodeDomain() != null
                    ? nodeInfo.getNodeDomain().getDescription() : "");
            funcTree.append("\" appearOnce=\"");
            funcTree.append(nodeInfo.isAppearOnce());
            funcTree.append("\" unSupportedLR=\"");
            funcTree.append(nodeInfo.getUnSupportedLR());
            funcTree.append("\" unSupportedVR=\"");
            funcTree.append(nodeInfo.getUnSupportedVR());

            if (null != nodeInfo.getFeatureNameWithVersion())
            {
                funcTree.append("\" featureNameWithVersion=\"");
                funcTree.append(nodeInfo.getFeatureNameWithVersion());
                funcTree.append("\" />");
            }
            else
            {
                funcTree.append("\" featureNamePath=\"\" />");
            }
        }
        funcTree.append("<funcTreeNodeNum value=\"");
        funcTree.append(i);
        funcTree.append("\" />");
        return funcTree.toString();
    }

    /**
     * whether to show simply function tree
     *
     * @return boolean
     */
    private boolean isSimplyFunctionTree()
    {
        // Boolean.valueOf is true only for "true" in any case, so a missing or null setting gives
        // false.
        String appName = StringUtil.toDefaultLocaleUpperCase(VmfCommonContants.APP_NAME);
        String flag = CommonDBInfoUtil.getUserCfgInfo(appName, SHOW_TYPE);
        return Boolean.valueOf(flag);
    }

    /**
     * Must be set before building feature trees whose content nodes have template custom infos,
     * because getAvailableTypeCustomInfos reads it without a null check.
     */
    public void setAvailableCustomInfoTypes(
            Set<CustomInfoType> availableCustomInfoTypes)
    {
        this.availableCustomInfoTypes = availableCustomInfoTypes;
    }

    public BoardCapabilityMgr getBoardCapMgr()
    {
        return boardCapMgr;
    }

    /**
     * Consulted only for board trees, in reduceFuncTreeByBoardCap.
     */
    public void setBoardCapMgr(BoardCapabilityMgr boardCapMgr)
    {
        this.boardCapMgr = boardCapMgr;
    }

    public CustomTabMgr getCustomTabMgr()
    {
        return customTabMgr;
    }

    public void setCustomTabMgr(CustomTabMgr customTabMgr)
    {
        this.customTabMgr = customTabMgr;
    }

    /**
     * May be replaced at request time by a registered DeviceMgr extension in
     * getFuncTreeNodeInfoList.
     */
    public void setDeviceMgr(DeviceMgr deviceMgr)
    {
        this.deviceMgr = deviceMgr;
    }

    /**
     * Used per request for partition support and admin tree existence, so it must be set before
     * any function tree is built.
     */
    public void setLrvrCapabilityMgr(LRVRCapabilityMgr lrvrCapabilityMgr)
    {
        this.lrvrCapabilityMgr = lrvrCapabilityMgr;
    }

    /**
     * Supplies the stored per-user click counts used by simplified mode with frequent use.
     */
    public void setCustomFunctionNodeService(ICustomFunctionNodeService customFunctionNodeService)
    {
        this.customFunctionNodeService = customFunctionNodeService;
    }

    public void setSchemaBuilder(SchemaBuilder schemaBuilder)
    {
        this.schemaBuilder = schemaBuilder;
    }

    public void setTypeCustomInfoMgr(TypeCustomInfoMgr typeCustomInfoMgr)
    {
        this.typeCustomInfoMgr = typeCustomInfoMgr;
    }

    /**
     * Used to parse tree files and to select nodes in them, by requests and by the preload thread
     * alike.
     */
    public void setXmlUtil(Dom4jProcessor xmlUtil)
    {
        this.xmlUtil = xmlUtil;
    }

}
