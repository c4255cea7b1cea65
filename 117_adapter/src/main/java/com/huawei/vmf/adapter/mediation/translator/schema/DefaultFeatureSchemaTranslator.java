/*
 * Translates between managed-object graphs (VmfMO instances) and INode trees in both directions,
 * driven by a schema description parsed once at construction. The constructor builds a tree of
 * MOType descriptors from that schema, each holding key and plain properties, components,
 * composites, child types and method types, and then derives each type's highest access level.
 * Encoding walks MOs grouped by class down this tree to build one feature root node and wrap it in
 * a ReqMsg. Decoding walks reply nodes by xpath to create or look up MOs, set their properties by
 * reflection and record changes in the transaction context. The public decode entry points bracket
 * their work with decodePrepare and decodePost, which install and clear a per-context MO index
 * buffer that createMo reads.
 */
package com.huawei.vmf.adapter.mediation.translator.schema;

import com.huawei.vmf.adapter.common.uflight.VMFResourceManger;
import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.model.MOAdditionalInfoMgr;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.schema.FullSyncTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.IFeatureSchemaTranslator;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.framework.translation.schema.ReqMsg;
import com.huawei.vmf.adapter.framework.util.ReflectHelper;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv4Address;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv6Address;
import com.huawei.vmf.adapter.fservice.l3vpn.model.StaticFrr;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnPeer;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.MethodMO;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.common.MediationFileUtils;
import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.common.schemaprocessor.infomodel.impl.yang.YangMOType;
import com.huawei.vmf.netconf.tool.FrameCihperTool;
import com.huawei.vmf.common.tool.PlatformCipherTool;
import com.huawei.vmf.common.tool.StringUtil;
import com.huawei.vmf.common.tool.XmlUtil;
import com.huawei.vmf.extendpoint.qat.IYangModelExtPoint;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;
import com.huawei.vmf.netconf.common.service.IRpcReply;

import java.beans.PropertyDescriptor;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;

import javax.xml.stream.XMLInputFactory;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

/**
 * Generic schema-driven translator for one feature. It keeps the parsed type tree in topMoTypes
 * and allMoType. The only static state it shares across instances is the set of registered
 * component xpaths.
 */
public class DefaultFeatureSchemaTranslator implements IFeatureSchemaTranslator
{
    
    // 配置设备的MO已部署 configDevByMODeployState
    public static final String CONFIG_DEV_BY_MO_DEPLOY_STATE = "configDevByMODeployState";
    
    /**
     * Transaction-context property key holding a Set of IPv4 address MOs; isEncodeMOByDeployStatus
     * leaves any MO contained in it out of edit encoding.
     */
    public static final String NOT_CONFIG_DEV_IP_ADDRESS = "notConfigDevIpAddress";
    
    /**
     * Transaction-context property key holding a Set of IPv6 address MOs; isEncodeMOByDeployStatus
     * leaves any MO contained in it out of edit encoding.
     */
    public static final String NOT_CONFIG_DEV_IPV6_ADDRESS = "notConfigDevIpv6Address";
    
    /**
     * When the context's filter flag equals this value, getPropertyValue writes an enum property
     * as its number rather than its schema name, so "down" mapped to 2 is sent as "2".
     */
    public static final String FILTER_ENCODE_FLAG = "filterEncodeFlag";
    
    /**
     * Transaction-context property key under which the filter flag is stored; the encode helpers
     * read it with String.valueOf before calling getPropertyValue.
     */
    public static final String FILTER_FALG = "filterFlag";
    
    private static final String ACCESS = "access";
    
    private static final String CLASS = "class";
    
    private static final String COMPONENT = "component";
    
    private static final String COMPOSITE = "composite";
    
    private static final String COMPOSITETYPE = "compositeType";
    
    /**
     * Local-time pattern used to parse and format Date values that carry no trailing 'Z', for
     * example 2020-01-02T03:04:05.
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
    
    /**
     * UTC pattern with a literal trailing 'Z'; a formatter built from it is always given the UTC
     * time zone before it parses or formats.
     */
    private static final String UTC_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'";
    
    /**
     * Context key of the Map from MO class to VmfMO that decodePrepare installs, createMo reads
     * and decodePost clears.
     */
    private static final String DECODE_MO_INDEX_BUF = "__moIndexBuf";
    
    /**
     * Schema attribute naming an ISchemaTranslator class that replaces generic decoding for one MO
     * type.
     */
    private static final String DECODE_SCHEMA_TRANSLATOR = "decodeSchemaTranslator";
    
    /**
     * Schema attribute naming an ISchemaTranslator class that replaces generic encoding for one MO
     * type.
     */
    private static final String ENCODE_SCHEMA_TRANSLATOR = "encodeSchemaTranslator";
    
    /**
     * Context key under which the YANG extension point is stored so that isSupportYang and
     * encodeProperty can query it per device.
     */
    private static final String IYANG_MODEL_EXTPOINT = "IYangModelExtPoint";
    
    /**
     * Column of an enumMapping row that holds the Integer constant; each row is {schema text,
     * integer value}.
     */
    private static final int ENUM_NUM_INDEX = 1;
    
    /**
     * Column of an enumMapping row that holds the schema text that appears in the XML.
     */
    private static final int ENUM_STRING_INDEX = 0;
    
    private static final String FEATURE = "feature";
    
    /**
     * Empty argument array passed to every getter invoked through reflection.
     */
    private static final Object[] GETTER_PARAMETER = new Object[] {};
    
    /**
     * Empty parameter-type array used to look up no-argument getters by reflection.
     */
    private static final Class<?>[] GETTER_TYPE = new Class<?>[] {};
    
    private static final String IS_SPLIT = "isSplit";
    
    private static final String ISKEY = "isKey";
    
    private static final String VALIDATION = "validation";
    
    private static final String ISQASNCONFIGDEV = "isQasnConfigDev";
    
    private static final String IS_EMPTYTYPE = "isEmptyType";
    
    private static final String IS_ALLOWNULL = "isAllowNull";
    
    private static final String MO = "mo";
    
    private static final String MOTYPE = "motype";
    
    private static final String NAME = "name";
    
    private static final String MO_NAME = "moName";
    
    private static final String PREFIX = "prefix";
    
    private static final String PREFIX_VALUE = "prefixValue";
    
    private static final String PREFIX_XPATH = "prefixXpath";
    
    private static final String PROPERTY = "property";
    
    private static final String SCHEMA = "schema";
    
    private static final String UNDERLINE = "_";
    
    private static final String XPATH = "xpath";
    
    private static final String METHODS = "methods";
    
    private static final String METHOD = "method";
    
    /**
     * Xpaths of component prefix types whose access is taken from their parent type; filled by
     * regComponentXPath and read by getMoTypeAccess for every instance.
     */
    private static Set<String> componentXPaths = new HashSet<String>();
    
    /**
     * Lock object guarding additions to componentXPaths.
     */
    private static Object componentXPathsMutex = new Object();
    
    private static final Logger logger = LoggerFactory.getLogger(DefaultFeatureSchemaTranslator.class);
    
    /**
     * Index of parsed types keyed by (MO class, xpath); getMOType scans it by xpath. Plain MO
     * types and nested child types are registered here, composites are not.
     */
    private Map<Pair<Class<?>, String>, MOType> allMoType = new HashMap<Pair<Class<?>, String>, MOType>();
    
    private final FeatureName feature;
    
    private File schemaTrasnlatorFile;
    
    /**
     * Types declared directly under the feature root, in schema order; encode and decode visit
     * them in this order.
     */
    private List<MOType> topMoTypes;
    
    /**
     * Schema node names of password properties, collected while properties are parsed and handed
     * to ReqMsg for exact operations.
     */
    private final Set<String> pwdAttrNodeNames = new HashSet<String>();
    
    /**
     * Reads the schema file as a string and delegates to the string constructor.
     */
    public DefaultFeatureSchemaTranslator(FeatureName feature, File schemaTrasnlatorFile)
    {
        this(feature, MediationFileUtils.getResourceFileAsString(schemaTrasnlatorFile));
    }
    
    /**
     * Parses the schema and then computes access levels. initAccess must run second because it
     * aggregates access over the complete type tree that init builds.
     */
    public DefaultFeatureSchemaTranslator(FeatureName feature, String schemaTrasnlatorContent)
    {
        this.feature = feature;
        this.init(schemaTrasnlatorContent);
        this.initAccess();
    }
    
    /**
     * @param syncNode
     *            syncNode
     * @param rspNode
     *            服务端回应
     */
    public static void compareNode(INode syncNode, INode rspNode)
    {
        // Copies the shape of a request tree into a response tree. For each child of syncNode that
        // has no same-named child in rspNode and is itself a leaf, an empty node of that name is
        // added to rspNode. Children found in both trees are compared recursively. rspNode must be
        // non-null whenever syncNode has children. Missing children that have children of their
        // own are not added.
        if (syncNode == null)
        {
            return;
        }
        
        if (syncNode.getNodes() == null)
        {
            return;
        }
        for (INode node : syncNode.getNodes())
        {
            INode finded = rspNode.getNode(node.getName());
            if (finded == null)
            {
                if (node.getNodes() == null)
                {
                    // These two leaf names are never filled in as blank nodes, so a reply that
                    // omits them keeps omitting them.
                    if ("adminIgnoreIfDown".equalsIgnoreCase(node.getName()))
                    {
                        continue;
                    }
                    if ("unflowdown".equalsIgnoreCase(node.getName()))
                    {
                        continue;
                    }
                    INode blankNode = NodeFactory.createNode(node.getName());
                    rspNode.addNode(blankNode);
                }
            }
            else
            {
                compareNode(node, finded);
            }
        }
    }
    
    /**
     * @param enumClass
     *            enumclass
     * @param name
     *            Name
     * @return Integer
     */
    public static Integer defaultGetEnumValue(Class<?> enumClass, String name)
    {
        // Resolves a schema enum name to the value of the public static Integer constant of the
        // same derived name in enumClass. Any failure, such as a missing field, a non-Integer
        // value or a blank name, is rethrown as IllegalArgumentException naming the class and the
        // input.
        try
        {
            String enumName = defaultGetEnumName(enumClass.getName(), name);
            Field field = enumClass.getField(enumName);
            return (Integer)field.get(null);
        }
        catch (Exception e)
        {
            throw new IllegalArgumentException("can't get " + name + " value from " + enumClass.getName(), e);
        }
    }
    
    /**
     * @param enumClassName
     *            enumClassName
     * @param schemaName
     *            schemaName
     * @return String
     */
    public static String defaultGetEnumName(String enumClassName, String schemaName)
    {
        // A schema name that starts with a digit cannot be a Java identifier, so it is prefixed
        // with the simple part of the nested class name after '$' and an underscore. For example,
        // class a.Mo$SPEED_ENUM and name 10g give SPEED_ENUM_10g and then SPEED_ENUM_10G.
        // schemaName must be non-empty because charAt(0) is read.
        if (Character.isDigit(schemaName.charAt(0)))
        {
            schemaName = enumClassName.substring(enumClassName.indexOf('$') + 1) + UNDERLINE + schemaName;
        }
        return defaultGetConstantName(schemaName);
    }
    
    /**
     * @param name
     *            name
     * @return String
     */
    public static String defaultGetConstantName(String name)
    {
        // Converts a camel-case or dashed name to an upper-case constant name. An underscore is
        // inserted before an upper-case letter that follows a lower-case letter or digit. Every
        // run of characters that are not ASCII letters or digits then becomes a single underscore.
        // For example, adminUp gives ADMIN_UP and ipv4-unicast gives IPV4_UNICAST.
        StringBuilder builder = new StringBuilder();
        // Starting as if the previous character were upper case keeps a leading capital from
        // producing a leading underscore: ABCDef gives ABCDEF, not _ABCDEF.
        boolean lastCharUpper = true;
        boolean curCharUpper = false;
        for (int i = 0; i < name.length(); i++)
        {
            char value = name.charAt(i);
            if (!Character.isLetter(value))
            {
                if (Character.isDigit(value))
                {
                    // A digit counts as lower case, so IPv6Addr becomes IPv6_Addr before
                    // upper-casing.
                    lastCharUpper = false;
                }
                builder.append(value);
            } else
            {
                curCharUpper = Character.isUpperCase(value);
                if (!lastCharUpper && curCharUpper)
                {
                    builder.append(UNDERLINE);
                }
                builder.append(value);
                lastCharUpper = curCharUpper;
            }
        }
        String retValue = StringUtil.toDefaultLocaleUpperCase(builder.toString());
        // Collapsing runs matters here. adminStatus_ENUM first becomes admin_Status__ENUM, because
        // the letter E follows the underscore while the flag from 's' is still false, and then
        // ADMIN_STATUS_ENUM.
        String strValue = retValue.replaceAll("[^a-zA-Z0-9]+", UNDERLINE);
        // A name made only of separators, such as "-", collapses to a single underscore, which is
        // not a usable constant name, so a fixed placeholder is returned.
        if (strValue.equals(UNDERLINE))
        {
            strValue = "UNDERLINE_INVALID";
        }
        return strValue;
    }
    
    /**
     * Decodes several root nodes as one batch that shares a single index buffer. An empty or null
     * collection returns before decodePrepare, so the context is left untouched.
     */
    @Override
    public void decode(Collection<INode> rootNodes, ISchemaTranslationContext context) throws SchemaTransformException
    {
        if (CollectionUtils.isEmpty(rootNodes))
        {
            return;
        }
        this.decodePrepare(rootNodes, context);
        for (INode rootNode : rootNodes)
        {
            this.decode(rootNode, context);
        }
        this.decodePost(context);
    }
    
    /**
     * Decodes NETCONF replies one at a time as the iterator yields them. The YANG extension point
     * is stored in the context once, up front, so that processRspWithReq can check YANG support.
     * Each reply's VR ID is set on the context before its nodes are decoded, so setParentKey
     * stamps decoded MOs with that VR. A null reply aborts the whole batch, while a reply that
     * parses to no node is skipped.
     */
    @Override
    public void decode(Iterator<IRpcReply> rpcReplyItr, ISchemaTranslationContext context) // SUPPRESS
        throws SchemaTransformException
    {
        if (null == rpcReplyItr || !rpcReplyItr.hasNext())
        {
            return;
        }
        
        this.decodePrepare(null, context);
        XMLInputFactory factory = XmlUtil.newXMLInputFactory();
        
        IYangModelExtPoint yangModelObj = FrameExtendPointServiceMgr.getInstance().getExtendPoitService(
                IYangModelExtPoint.class);
        context.setValue(IYANG_MODEL_EXTPOINT, yangModelObj);
        while (rpcReplyItr.hasNext())
        {
            IRpcReply rpcReply = rpcReplyItr.next();
            if (null == rpcReply)
            {
                throw new SchemaTransformException("get rpcReply info error. devID=" + context.getDevID());
            }
            context.setVrID(rpcReply.getVrID());
            INode rootNode = parseNode(rpcReply, factory);
            if (null == rootNode)
            {
                continue;
            }
            processRspWithReq(rootNode, context);
            this.decode(rootNode, context);
        }
        
        this.decodePost(context);
    }
    
    /**
     * For full synchronisation of YANG-capable devices, parses the stored request for this feature
     * and uses compareNode to add blank leaves to the response. Leaves the request asked for but
     * the reply omitted are then present when the response is decoded. The feature is found by the
     * response root's name.
     */
    protected void processRspWithReq(INode rspNode, ISchemaTranslationContext context)
    {
        
        if (!isSupportYang(context.getDevID(), context))
        {
            return;
        }
        
        if (!(context instanceof FullSyncTranslationContext))
        {
            return;
        }
        FullSyncTranslationContext fullSyncContext = (FullSyncTranslationContext)context;
        Map<FeatureName, String> featuresReqInfo = fullSyncContext.getFeaturesSyncReqInfo();
        String reqContext = featuresReqInfo.get(FeatureName.getFeatureName(rspNode.getName()));
        if (StringUtils.isEmpty(reqContext))
        {
            logger.error("full sync req rpc is empty. devID is " + context.getDevID() + " featureName is "
                    + rspNode.getName());
            return;
        }
        XMLInputFactory factory = XmlUtil.newXMLInputFactory();
        INode node = NodeFactory.parse(reqContext, factory);
        compareNode(node, rspNode);
        
    }
    
    /**
     * Returns false when no extension point has been stored in the context, so callers that never
     * set one always take the non-YANG paths.
     */
    private boolean isSupportYang(Integer devID, ISchemaTranslationContext context)
    {
        boolean isSupportYang = false;
        Object yangModelObj = context.getValue(IYANG_MODEL_EXTPOINT);
        if (yangModelObj != null)
        {
            isSupportYang = ((IYangModelExtPoint)yangModelObj).isSupportYang(devID, null);
        }
        return isSupportYang;
    }
    
    /**
     * Builds the feature node without wrapping it in a ReqMsg. Top-level composites are encoded
     * first, then every other top type in schema order, each from the MOs grouped under its class.
     * An empty MO map is rejected, and a non-query encoding that produced no children returns
     * null.
     */
    @Override
    public INode encodeNode(Map<Class<? extends VmfMO>, Collection<VmfMO>> vrGroupMo,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        if (CollectionUtils.isEmpty(vrGroupMo))
        {
            throw new SchemaTransformException("encodeNode empty mo collection is illegal.");
        }
        if (context.isMethod())
        {
            return this.encodeNodeMethodType(vrGroupMo, context);
        }
        INode featureNode = NodeFactory.createNode(this.feature.getFeatureRootName());
        
        Collection<CompositeType> topCompositeTypes = this.getCompositeTypes(this.topMoTypes);
        this.encodeComposites(topCompositeTypes, vrGroupMo, featureNode, context);
        
        // The extension point is stored only after the top composites are encoded, so their
        // property encoding sees whatever value the context held before this call.
        IYangModelExtPoint yangModelObj = FrameExtendPointServiceMgr.getInstance().getExtendPoitService(
                IYangModelExtPoint.class);
        context.setValue(IYANG_MODEL_EXTPOINT, yangModelObj);
        for (MOType moType : this.topMoTypes)
        {
            if (moType instanceof CompositeType)
            {
                continue;
            }
            this.encodeMoType(vrGroupMo.get(moType.clazz), moType, null, featureNode, context);
            
        }
        
        if (!context.isGet() && CollectionUtils.isEmpty(featureNode.getNodes()))
        {
            return null;
        }
        
        return featureNode;
    }
    
    /** 
     * {@inheritDoc}
     */
    @Override
    public ReqMsg encode(Map<Class<? extends VmfMO>, Collection<VmfMO>> vrGroupMo, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        // Builds the request message for an edit or query. Unlike encodeNode, MOs listed in the
        // context's same-feature first-deploy property are removed from the non-composite top
        // types before encoding. That property is keyed by device ID plus a fixed text plus the
        // feature name.
        if (CollectionUtils.isEmpty(vrGroupMo))
        {
            throw new SchemaTransformException("encode empty mo collection is illegal.");
        }
        if (context.isMethod())
        {
            return this.encodeMethodType(vrGroupMo, context);
        }
        INode featureNode = NodeFactory.createNode(this.feature.getFeatureRootName());
        
		if (null == this.topMoTypes) { return null; }
		
        Collection<CompositeType> topCompositeTypes = this.getCompositeTypes(this.topMoTypes);
        this.encodeComposites(topCompositeTypes, vrGroupMo, featureNode, context);
        
        Object obj = context.getContext().getProperty(
                context.getDevID() + "SAME_FEATURE_FIRST_DEPLOY_MO_" + feature.name());
        for (MOType moType : this.topMoTypes)
        {
            if (moType instanceof CompositeType)
            {
                continue;
            }
            this.encodeMoType(getDeployMos(vrGroupMo.get(moType.clazz), obj), moType, null, featureNode, context);
        }
        
        if (!context.isGet() && CollectionUtils.isEmpty(featureNode.getNodes()))
        {
            logger.error("featureNode.getNodes is Empty:{}", featureNode);
            return null;
        }
        
        try // SUPPRESS IllegalCatch
        {
            // A query that produced no nodes is dropped when checkSupportMo reports that the
            // device does not support the queried MO. Any exception from this check is logged and
            // the request is still generated.
            if (context.isGet() && CollectionUtils.isEmpty(featureNode.getNodes())
                    && context instanceof QuerySchemaTranslatorContext)
            {
                QuerySchemaTranslatorContext queryContext = (QuerySchemaTranslatorContext)context;
                String notSupportNodeXpath = queryContext.getNotSupportNodeXpath();
                if (!checkSupportMo(notSupportNodeXpath, queryContext))
                {
                    logger.info(
                            "featureNode.getNodes is Empty:{} and device not support mo :{} ",
                            featureNode,
                            notSupportNodeXpath);
                    return null;
                }
            }
        }
        catch (Exception e)
        {
            logger.warn("get  device not support mo error! ");
        }
        
        return this.genReqMsg(featureNode, vrGroupMo, context);
    }
    
    /**
     * Returns false only when the appName system property has one specific value, the xpath is
     * non-empty and the context lists that xpath as unsupported. Every other case, including an
     * exception, is treated as supported.
     */
    private boolean checkSupportMo(String notSupportNodeXpath, QuerySchemaTranslatorContext queryContext)
    {
        try
        {
            if (!org.apache.commons.lang3.StringUtils.equals("nemgr_v8ptn", System.getProperty("appName")))
            {
                return true;
            }
            if (org.apache.commons.lang3.StringUtils.isEmpty(notSupportNodeXpath))
            {
                return true;
            }
            return !queryContext.getNotSupportNodeXpathList().contains(notSupportNodeXpath);
        }
        catch (Exception e)
        {
            return true;
        }
    }
    
    /**
     * Returns groupMo itself when there is nothing to filter. Otherwise it returns a new list
     * without the MOs already contained in the deployed list, compared with equals. The input
     * collection is never modified. obj must be a List of VmfMO when non-null.
     */
    private Collection<VmfMO> getDeployMos(Collection<VmfMO> groupMo, Object obj)
    {
        if (CollectionUtils.isEmpty(groupMo))
        {
            return groupMo;
        }
        if (null == obj)
        {
            return groupMo;
        }
        @SuppressWarnings("unchecked")
        List<VmfMO> finishedMos = (List<VmfMO>)obj;
        if (CollectionUtils.isEmpty(finishedMos))
        {
            return groupMo;
        }
        Collection<VmfMO> returnData = new ArrayList<VmfMO>();
        for (VmfMO vmf : groupMo)
        {
            if (!finishedMos.contains(vmf))
            {
                returnData.add(vmf);
            }
        }
        return returnData;
    }
    
    /**
     * @param rootNode
     *            rootNode
     * @param topMos
     *            topMos
     * @param context
     *            context
     * @return ReqMsg
     * @throws SchemaTransformException
     *             SchemaTransformException
     */
    protected ReqMsg genReqMsg(INode rootNode, Map<Class<? extends VmfMO>, Collection<VmfMO>> topMos,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        // Exact operations, which getNeedEncodeMos-style edits reach through isExactOper, carry
        // the password node names so the message can treat those nodes specially. Other operations
        // get the plain node-only message.
        if (null == rootNode)
        {
            return null;
        }
        if (!this.isExactOper(topMos, context))
        {
            return new ReqMsg(rootNode);
        }
        return new ReqMsg(rootNode, this.pwdAttrNodeNames);
    }
    
    /**
     * 判断是否是精准操作
     * 
     * @param topMos
     *            topMos
     * @param context
     *            context
     * @return 是否是精准操作
     */
    protected boolean isExactOper(Map<Class<? extends VmfMO>, Collection<VmfMO>> topMos,
            ISchemaTranslationContext context)
    {
        // Incremental sync and queries are never exact; every other edit is. Subclasses can
        // override this with the MO map as input.
        if (context.isIncreaseSync())
        {
            return false;
        }
        return !context.isGet();
    }
    
    /**
     * Records a property change after decoding has set it. Password attributes and decodes without
     * a transaction context record nothing. In full sync, a non-key property of an MO that was not
     * created in this transaction is recorded only when old and new values differ. In incremental
     * sync, every non-key property set on an MO that is neither created nor deleted is recorded,
     * even when the value is unchanged.
     */
    private void addChangeRecordAfterSet(Object mo, Property property, ISchemaTranslationContext context, Object newValue,
            Object oldValue) throws IllegalAccessException, InvocationTargetException // SUPPRESS IllegalCatch
    {
        
        if (MOAdditionalInfoMgr.getInstance().isPasswordAttr(property.propertyName, property.moClass))
        {
            return;
        }
        Context transactionContext = context.getContext();
        if (null == transactionContext)
        {
            return;
        }
        Object realMO = context.getRealMO(mo);
        // addChangeRecord returns the record for the real MO's class, creating it if needed, so
        // later isModified checks during encoding find these entries.
        IMOChangeRecord<Object> record = context.getContext().addChangeRecord(realMO.getClass());
        if (context.isFullSync() && !property.isKey && !record.isCreated(realMO))
        {
            if (!ObjectUtils.nullSafeEquals(newValue, oldValue))
            {
                record.addModify(realMO, new PropertyChangeItem(property.propertyName, newValue, oldValue));
            }
        }
        
        if (context.isIncreaseSync() && !property.isKey && !record.isCreated(realMO) && !record.isDeleted(realMO))
        {
            record.addModify(realMO, new PropertyChangeItem(property.propertyName, newValue, oldValue));
        }
    }
    
    /**
     * Captures a property's old value before the caller overwrites it with value, used where a
     * property is about to be cleared. Only full sync records anything, and only for non-key
     * properties of MOs not created in this transaction whose value really changes. An
     * unresolvable real MO is ignored.
     */
    private void addChangeRecordBeforeSet(Object mo, Property property, ISchemaTranslationContext context, Object value)
            throws IllegalAccessException, InvocationTargetException
    {
        if (MOAdditionalInfoMgr.getInstance().isPasswordAttr(property.propertyName, property.moClass))
        {
            return;
        }
        Context transactionContext = context.getContext();
        if (null == transactionContext)
        {
            return;
        }
        Object realMO = context.getRealMO(mo);
        if (null == realMO)
        {
            return;
        }
        IMOChangeRecord<Object> record = context.getContext().addChangeRecord(realMO.getClass());
        if (context.isFullSync() && !property.isKey && !record.isCreated(realMO))
        {
            Object oldValue = this.get(mo, property.getter);
            if (!ObjectUtils.nullSafeEquals(value, oldValue))
            {
                record.addModify(realMO, new PropertyChangeItem(property.propertyName, value, oldValue));
            }
        }
    }
    
    /**
     * Publishes a parent MO under the class name of its real MO, so that a custom schema
     * translator invoked next can find the parent it works under. A null parent stores nothing.
     */
    private void addMo2Context(Object mo, ISchemaTranslationContext context)
    {
        if (null == mo)
        {
            return;
        }
        Object realParentMo = context.getRealMO(mo);
        context.setValue(realParentMo.getClass().getName(), mo);
    }
    
    @SuppressWarnings("unchecked")
    private VmfMO createMo(INode node, MOType moType, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        // The buffer may be absent when decoding is entered without decodePrepare; that is logged
        // and a new instance is created instead.
        Map<Class<?>, VmfMO> moIndexBuf = (Map<Class<?>, VmfMO>)context.getValue(DECODE_MO_INDEX_BUF);
        VmfMO index = null;
        if (null == moIndexBuf)
        {
            logger.error("moIndexBuf is null.");
        } else
        {
            // When the buffer holds an MO for this class it is returned as is, and the caller then
            // writes keys and properties onto that same object.
            index = moIndexBuf.get(moType.clazz);
        }
        
        if (index == null)
        {
            try // SUPPRESS IllegalCatch
            {
                // Each MO class needs an accessible no-argument constructor; any failure to
                // instantiate becomes a SchemaTransformException naming the class.
                index = moType.clazz.newInstance();
            }
            catch (Exception e)
            {
                throw new SchemaTransformException("create mo error. moClazz=" + moType.clazz, e);
            }
        }
        return index;
    }
    
    /**
     * @param rootNode
     *            rootNode
     * @param context
     *            context
     * @throws SchemaTransformException
     *             SchemaTransformException
     */
    protected void decode(INode rootNode, ISchemaTranslationContext context) throws SchemaTransformException
    {
        // Decodes one root node against each top-level type. Types marked validation carry no data
        // and are skipped. A type whose nodes are missing is skipped as well. A configured decode
        // translator receives all the type's nodes at once. Otherwise each node is decoded on its
        // own, and an unmapped enum value only logs and moves to the next node, while other
        // translation errors propagate.
        if (null == topMoTypes)
        {
            return;
        }
        for (MOType moType : this.topMoTypes)
        {
            if (null == moType)
            {
                logger.error("moType is null");
                continue;
            }
            if (moType.validation)
            {
                logger.error("moType is validation, ignore");
                continue;
            }
            
            Collection<INode> moNodes = this.selectNodes(moType.xpath, null, rootNode);
            if (CollectionUtils.isEmpty(moNodes))
            {
                continue;
            }
            
            @SuppressWarnings("unchecked")
            ISchemaTranslator<VmfMO> decodeSchemaTranslator = (ISchemaTranslator<VmfMO>)moType
                    .getDecodeSchemaTranslator();
            if (null != decodeSchemaTranslator)
            {
                decodeSchemaTranslator.decode(moNodes, context);
                continue;
            }
            
            for (INode moNode : moNodes)
            {
                try // SUPPRESS IllegalCatch
                {
                    if (moType instanceof CompositeType)
                    {
                        // A top-level composite has no parent MO, so decodeComposite's final set
                        // call on the null parent does nothing; the decoded objects are still
                        // resolved through findPersistObject and filled in.
                        this.decodeComposite(moNodes, null, (CompositeType)moType, context);
                        continue;
                    }
                    this.decode(moNode, null, moType, context);
                }
                catch (InvalidEnumSchemaTransformException e)
                {
                    this.getLogger().error(
                            "decode error. moClass={}, xpath={}",
                            moType.clazz.getName(),
                            moType.xpath,
                            e);
                }
            }
        }
    }
    
    /**
     * Decodes one MO node in a fixed order. Enum values are validated before any object is
     * touched, so a bad enum leaves nothing half built. Parent and own keys are set before
     * findPersistObject, so the lookup can identify an already persisted MO. Details are then
     * written onto the object that lookup returns. The real MO behind it is returned to the
     * caller.
     */
    private Object decode(INode node, Object parent, MOType moType, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        this.valid(node, moType, context);
        VmfMO mo = this.createMo(node, moType, context);
        this.decodeKey(node, mo, parent, moType, context, null);
        // Runs before the persisted object is looked up, so any attribute-group difference found
        // in the components is already in the context during that lookup.
        setIncrSyncAttrGroupDiff2Ctx(node, moType, context);
        mo = (VmfMO)context.findPersistObject(mo, node, context);
        
        this.decodeDetail(node, mo, moType, context);
        
        return context.getRealMO(mo);
    }
    
    /**
     * Decodes one child type under a parent MO. A split child has no element of its own: its
     * fields sit in the parent's node, so that same node is decoded as the child, and nothing is
     * decoded when the parent is being deleted. A non-split child's nodes are selected by its
     * xpath relative to the parent type's xpath. Decoded children are attached through
     * childrenAdder.
     */
    private void decodeChildren(INode node, Object parent, ISchemaTranslationContext context, MOType childMoType)
            throws SchemaTransformException
    {
        Collection<INode> childrenNodes = null;
        if (childMoType.isSplit)
        {
            if (!this.isDelete(parent, context))
            {
                childrenNodes = Arrays.asList(node);
            }
        } else
        {
            childrenNodes = this.selectNodes(childMoType.xpath, childMoType.parentType.xpath, node);
        }
        if (CollectionUtils.isEmpty(childrenNodes))
        {
            return;
        }
        
        Collection<Object> children = new ArrayList<Object>();
        try // SUPPRESS IllegalCatch
        {
            
            @SuppressWarnings("unchecked")
            ISchemaTranslator<VmfMO> decodeSchemaTranslator = (ISchemaTranslator<VmfMO>)childMoType
                    .getDecodeSchemaTranslator();
            
            if (null != decodeSchemaTranslator)
            {
                // The parent is published before the custom translator runs so that translator can
                // reach it through the context.
                this.addMo2Context(parent, context);
                Collection<VmfMO> finidChildren = decodeSchemaTranslator.decode(childrenNodes, context);
                children.addAll(finidChildren);
            } else
            {
                for (INode childrenNode : childrenNodes)
                {
                    
                    try // SUPPRESS IllegalCatch
                    {
                        Object child = this.decode(childrenNode, parent, childMoType, context);
                        children.add(child);
                    }
                    catch (InvalidEnumSchemaTransformException e)
                    {
                        this.getLogger().error(
                                "decode child error. moClass= {}, xpath={}, errmessage={}",
                                childMoType.clazz.getName(),
                                childMoType.xpath,
                                e.getErrorMessage());
                    }
                }
                
            }
            if (!CollectionUtils.isEmpty(children))
            {
                // A collection-valued field receives every decoded child through its add method. A
                // single-valued field receives only the first child, and any further ones are
                // dropped.
                if (childMoType.isManyToOne)
                {
                    childMoType.childrenAdder.invoke(parent, children);
                } else
                {
                    childMoType.childrenAdder.invoke(parent, children.iterator().next());
                }
            }
        }
        catch (IllegalAccessException e)
        {
            throw new IllegalArgumentException(e);
        }
        catch (InvocationTargetException e)
        {
            throw new IllegalArgumentException(e);
        }
    }
    
    /**
     * Decodes one component into the owning MO, selecting the matching prefix type for each
     * component node. In full sync with a merged component, a prefix that is neither present in
     * the reply nor already cached for this MO has all its properties set to null with change
     * records. For example, with prefixes A, B and C, a reply holding A and an earlier cache of B,
     * only C's properties are cleared.
     */
    private void decodeComponent(INode node, Object mo, ComponentType cmpType, MOType parentMoType,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        Collection<INode> componentNodes = this.selectNodes(cmpType.xpath, parentMoType.xpath, node);
        if (CollectionUtils.isEmpty(componentNodes))
        {
            return;
        }
        boolean needDeleteMergedChildMo = isMerge2Parent(cmpType) && context.isFullSync();
        List<ComponentPrefixType> toDeleteMergedChildMos = new ArrayList<ComponentPrefixType>();
        if (needDeleteMergedChildMo)
        {
            toDeleteMergedChildMos.addAll(Arrays.asList(cmpType.prefixes));
        }
        for (INode componentNode : componentNodes)
        {
            ComponentPrefixType prefix = this.selectByPrefix(componentNode, cmpType);
            String diffTag = componentNode.getAttributeValue("difference");
            // In incremental sync a component node tagged difference="delete" is turned into
            // nulled properties and delete records instead of being decoded.
            if (context.isIncreaseSync() && "delete".equals(diffTag))
            {
                this.decodeComponentIncrSyncDelete(componentNode, mo, prefix, context);
                continue;
            }
            this.decodeDetail(componentNode, mo, prefix, context);
            if (needDeleteMergedChildMo)
            {
                // Caching the matched prefix per MO means a later root node that decodes the same
                // MO does not clear values this node has just set.
                context.getContext().addCacheComponentMap(mo, prefix);
                toDeleteMergedChildMos.remove(prefix);
            }
        }
        // When needDeleteMergedChildMo is false the list stays empty, so the clearing loop below
        // does nothing.
        if (needDeleteMergedChildMo)
        {
            this.removeCacheComponent(toDeleteMergedChildMos, mo, context);
        }
        
        try // SUPPRESS IllegalCatch
        {
            for (ComponentPrefixType toDeleteMergedChildMo : toDeleteMergedChildMos)
            {
                if (null != toDeleteMergedChildMo.properties)
                {
                    for (Property property : toDeleteMergedChildMo.properties)
                    {
                        // The old value is read and recorded before the setter overwrites it with
                        // null; reversing these two steps would record null as the old value.
                        this.addChangeRecordBeforeSet(mo, property, context, null);
                        this.set(mo, property.setter, null);
                    }
                }
            }
        }
        catch (IllegalAccessException e)
        {
            this.getLogger().error("full sync delete merged child mo error. childXpath=" + cmpType.xpath);
        }
        catch (InvocationTargetException e)
        {
            this.getLogger().error("full sync delete merged child mo error. childXpath=" + cmpType.xpath);
        }
    }
    
    /**
     * Removes from the pending list every prefix already cached for this MO in the transaction
     * context. A missing context or an empty cache leaves the list unchanged.
     */
    private void removeCacheComponent(List<ComponentPrefixType> toDeleteMergedChildMos, Object mo,
            ISchemaTranslationContext context)
    {
        if (null == context.getContext() || CollectionUtils.isEmpty(context.getContext().getCacheComponentSet(mo)))
        {
            return;
        }
        Set<Object> cacheComponents = context.getContext().getCacheComponentSet(mo);
        toDeleteMergedChildMos.removeAll(cacheComponents);
    }
    
    /**
     * Handles an incrementally deleted component for one prefix. Its plain properties are set to
     * null after their old values are recorded, nested component prefixes are handled recursively,
     * and each composite and child type gets a key-only stub MO. A stub carries the parent keys,
     * is recorded as deleted and is attached to the owner. Every checked failure is rethrown as
     * IllegalArgumentException.
     */
    private void decodeComponentIncrSyncDelete(INode node, Object mo, ComponentPrefixType prefix,
            ISchemaTranslationContext context) throws SchemaTransformException // SUPPRESS CyclomaticComplexity
    {
        try // SUPPRESS IllegalCatch
        {
            if (prefix.properties != null)
            {
                for (Property property : prefix.properties)
                {
                    this.addChangeRecordBeforeSet(mo, property, context, null);
                    this.set(mo, property.setter, null);
                }
            }
            if (prefix.components != null)
            {
                for (ComponentType componentType : prefix.components)
                {
                    for (ComponentPrefixType subPrefix : componentType.prefixes)
                    {
                        this.decodeComponentIncrSyncDelete(node, mo, subPrefix, context);
                    }
                }
            }
            if (prefix.composites != null)
            {
                for (CompositeType compositeType : prefix.composites)
                {
                    VmfMO compositeObject = this.createMo(node, compositeType, context);
                    this.setParentKey(compositeObject, mo, compositeType, context);
                    // The composite type value is set on the stub so the delete record identifies
                    // which composite variant was removed.
                    compositeType.compositeTypeSetter.invoke(compositeObject, compositeType.compositeTypeValue);
                    IMOChangeRecord<VmfMO> record = context.getContext().addChangeRecord(compositeType.clazz);
                    record.addDelete(compositeObject);
                    // Stubs are passed to childrenAdder wrapped in a one-element list.
                    compositeType.childrenAdder.invoke(mo, Arrays.asList(compositeObject));
                }
            }
            if (prefix.children != null)
            {
                for (MOType childMoType : prefix.children)
                {
                    VmfMO childObject = this.createMo(node, childMoType, context);
                    this.setParentKey(childObject, mo, childMoType, context);
                    IMOChangeRecord<VmfMO> record = context.getContext().addChangeRecord(childMoType.clazz);
                    record.addDelete(childObject);
                    childMoType.childrenAdder.invoke(mo, Arrays.asList(childObject));
                }
            }
        }
        catch (SchemaTransformException e)
        {
            throw new IllegalArgumentException(e);
        }
        catch (IllegalAccessException e)
        {
            throw new IllegalArgumentException(e);
        }
        catch (InvocationTargetException e)
        {
            throw new IllegalArgumentException(e);
        }
    }
    
    /**
     * Decodes composite nodes into MOs of the composite class. Each object gets its keys, then its
     * fixed composite type value, and is then replaced by the persisted instance, if any, before
     * details are decoded. The objects are attached to parentMo, which does nothing when parentMo
     * is null because set skips a null target.
     */
    private void decodeComposite(Collection<INode> compositeNodes, Object parentMo, CompositeType compositeType,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        if (CollectionUtils.isEmpty(compositeNodes))
        {
            return;
        }
        
        Collection<Object> children = new ArrayList<Object>(compositeNodes.size());
        for (INode compositeNode : compositeNodes)
        {
            Object compositeObject = this.createMo(compositeNode, compositeType, context);
            this.decodeKey(compositeNode, compositeObject, parentMo, compositeType, context, null);
            this.set(compositeObject, compositeType.compositeTypeSetter, compositeType.compositeTypeValue);
            compositeObject = context.findPersistObject(compositeObject, compositeNode, context);
            this.decodeDetail(compositeNode, compositeObject, compositeType, context);
            children.add(compositeObject);
        }
        
        if (!CollectionUtils.isEmpty(children))
        {
            this.set(parentMo, compositeType.childrenAdder, compositeType.isManyToOne ? children : children.iterator()
                    .next());
        }
    }
    
    /**
     * Applies one type's schema to an MO in the order plain properties, components, composites,
     * then child types. Keys are not handled here; decodeKey sets them earlier.
     */
    private void decodeDetail(INode node, Object mo, MOType moType, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        if (moType.properties != null)
        {
            for (Property property : moType.properties)
            {
                this.decodeProperty(node, mo, property, context);
            }
        }
        
        if (moType.components != null)
        {
            for (ComponentType componentType : moType.components)
            {
                this.decodeComponent(node, mo, componentType, moType, context);
            }
        }
        
        if (moType.composites != null)
        {
            for (CompositeType compositeType : moType.composites)
            {
                Collection<INode> compositeNodes = this.selectNodes(compositeType.xpath, moType.xpath, node);
                this.decodeComposite(compositeNodes, mo, compositeType, context);
            }
        }
        
        if (moType.children != null)
        {
            for (MOType childMoType : moType.children)
            {
                this.decodeChildren(node, mo, context, childMoType);
            }
        }
    }
    
    /**
     * Sets ancestor keys from parent and then this type's own key properties from direct child
     * nodes named by each key's xpathName. A missing key node throws SchemaTransformException
     * unless filterFlag is non-empty, in which case that key is simply left unset.
     */
    private void decodeKey(INode node, Object mo, Object parent, MOType moType, ISchemaTranslationContext context,
            String filterFlag) throws SchemaTransformException
    {
        this.setParentKey(mo, parent, moType, context);
        if (null == moType.keys)
        {
            return;
        }
        for (Property keyProperty : moType.keys)
        {
            INode keyNode = node.getNode(keyProperty.xpathName);
            if (null == keyNode && StringUtils.isEmpty(filterFlag))
            {
                throw new SchemaTransformException("key is missing:" + keyProperty.xpath);
            }
            
            if (null != keyNode)
            {
                this.decodeProperty(keyNode.getText(), mo, keyProperty, context);
            }
        }
    }
    
    /**
     * Clears the index buffer so that no state from this decode is left in the context. The public
     * decode entry points call it last.
     */
    private void decodePost(ISchemaTranslationContext context)
    {
        context.setValue(DECODE_MO_INDEX_BUF, null);
    }
    
    /**
     * Installs a fresh, empty MO index buffer in the context before any node is decoded.
     */
    private void decodePrepare(Collection<INode> rootNodes, ISchemaTranslationContext context)
    {
        Map<Class<?>, VmfMO> moIndexBuf = new HashMap<Class<?>, VmfMO>();
        context.setValue(DECODE_MO_INDEX_BUF, moIndexBuf);
    }
    
    /**
     * A property whose node is absent keeps its current value. A present node with null text is
     * different: the text overload then sets the property to null or an empty string.
     */
    private void decodeProperty(INode node, Object mo, Property property, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        INode propertyNode = INodeUtil.selectSingleNode(node, property.xpath);
        if (null == propertyNode)
        {
            return;
        }
        this.decodeProperty(propertyNode.getText(), mo, property, context);
    }
    
    /**
     * Converts one text value to the property's Java type and stores it through setMoValue.
     * Validation properties are skipped. Null text becomes an empty string for empty-type leaves
     * and null otherwise. Enum properties accept either the schema name or the number, so with row
     * {"up", 1} both "up" and "1" give 1. Boolean gives true only for "true" in any case.
     * Unsupported types throw.
     */
    private void decodeProperty(String text, Object mo, Property property, ISchemaTranslationContext context)
            throws SchemaTransformException // SUPPRESS CyclomaticComplexity
    {
        if (property.validation)
        {
            return;
        }
        boolean success = false;
        try // SUPPRESS IllegalCatch
        {
            if (text == null)
            {
                if(property.isEmptyType)
                {
                    this.setMoValue("", property, mo, context);
                }
                else
                {
                    this.setMoValue(null, property, mo, context);
                }
                
                success = true;
                return;
            }
            
            Class<?> propertyType = property.getter.getReturnType();
            Object value = null;
            if (property.enumMapping != null)
            {
                for (Object[] enumMapping : property.enumMapping)
                {
                    if (enumMapping[ENUM_STRING_INDEX].equals(text)
                            || String.valueOf(enumMapping[ENUM_NUM_INDEX]).equals(text))
                    {
                        value = enumMapping[ENUM_NUM_INDEX];
                        break;
                    }
                }
                if (null == value)
                {
                    // An unmapped enum throws the dedicated exception type, which the top-level
                    // and child decode loops catch and log so that only this MO is skipped.
                    throw new InvalidEnumSchemaTransformException(text + " enum is not mapping of property:" + property);
                }
            } else if (String.class.isAssignableFrom(propertyType))
            {
                value = text;
            } else if (propertyType.equals(Integer.class))
            {
                // Text that fails this check makes the method return without setting anything;
                // success stays false, so the finally block still logs the failure.
                if (!com.huawei.vmf.adapter.common.utilty.StringUtil.isInteger(text) && !text.contains("-"))
                {
                    logger.error("The 'text' is not whole number string and propertyType is a Integer. "
                            + "text= {}", text);
                    return;
                }
                try // SUPPRESS IllegalCatch
                {
                    value = Integer.parseInt(text);
                }
                catch (NumberFormatException e)
                {
                    logger.error("{} is not valid number! xpath={},propertyName={}.", text,
                            property.xpath, property.propertyName);
                    throw new SchemaTransformException(text + " is not valid number!");
                }
            } else if (Long.class.isAssignableFrom(propertyType))
            {
                try // SUPPRESS IllegalCatch
                {
                    value = Long.parseLong(text);
                }
                catch (NumberFormatException e)
                {
                    logger.error("{} is not valid number! xpath={},propertyName={}.", text,
                            property.xpath, property.propertyName);
                    throw new SchemaTransformException(text + " is not valid number!", e);
                }
            } else if (Boolean.class.isAssignableFrom(propertyType))
            {
                value = Boolean.parseBoolean(text);
            } else if (Date.class.isAssignableFrom(propertyType))
            {
                try // SUPPRESS IllegalCatch
                {
                    // A trailing 'Z' uses the UTC pattern, and that text is parsed in the UTC
                    // time zone. Other text is parsed in the JVM default time zone.
                    if (text.endsWith("Z"))
                    {
                        SimpleDateFormat utcDf = new SimpleDateFormat(UTC_DATE_FORMAT);
                        utcDf.setTimeZone(TimeZone.getTimeZone("UTC"));
                        value = utcDf.parse(text);                        
                    }
                    else 
                    {
                        SimpleDateFormat df = new SimpleDateFormat(DATE_FORMAT);
                        value = df.parse(text);                        
                    }
                }
                catch (ParseException e)
                {
                    throw new SchemaTransformException("property type is not allowed:" + property, e);
                }
            } else if (BigInteger.class.isAssignableFrom(propertyType))
            {
                value = new BigInteger(text);
            } else
            {
                throw new SchemaTransformException("property type is not allowed:" + property);
            }
            this.setMoValue(value, property, mo, context);
            success = true;
        }
        finally
        {
            // A single finally block logs every non-successful exit, whether by exception or by
            // early return.
            if (!success)
            {
                logger.error("decodeProperty error.{}", property);
            }
        }
    }
    
    /**
     * Reads the value before and after calling the setter, so the change record holds the value
     * the setter actually stored rather than the raw input. Any failure, including from recording,
     * becomes a SchemaTransformException naming the property.
     */
    private void setMoValue(Object value, Property property, Object mo, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        try // SUPPRESS IllegalCatch
        {
            Object oldValue = this.get(mo, property.getter);
            this.set(mo, property.setter, value);
            Object newValue = this.get(mo, property.getter);
            this.addChangeRecordAfterSet(mo, property, context, newValue, oldValue);
            
        }
        catch (Exception e) // SUPPRESS IllegalCatch
        {
            throw new SchemaTransformException("can't set property value:" + property, e);
        }
    }
    
    /**
     * @param moType
     *            moType
     * @param mo
     *            一个MO对象 ，对象
     * @param moNode
     *            moNode
     * @param context
     *            context
     * @throws SchemaTransformException
     *             SchemaTransformException
     */
    protected void encodeChildMo(MOType moType, VmfMO mo, INode moNode, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        // Encodes each child type of moType under the MO's node. Read-only child types are skipped
        // for edits. A split child has no element of its own, so each changed child is merged into
        // moNode through encodeDetail. Other children go through encodeMoType, which creates their
        // own elements.
        if (null == moType.children)
        {
            return;
        }
        for (MOType childMoType : moType.children)
        {
            if (this.notNeedEncode(childMoType, context))
            {
                continue;
            }
            
            Collection<VmfMO> childrenMos = this.getChild(mo, childMoType);
            if (!CollectionUtils.isEmpty(childrenMos))
            {
                if (childMoType.isSplit)
                {
                    // The filter removes entries in place, so it works on a copy and the list
                    // returned by the parent's getter is not modified.
                    Collection<VmfMO> tmpChildrenMos = new ArrayList<VmfMO>(childrenMos);
                    this.filterUnchangedMOInModify(tmpChildrenMos, childMoType, mo, context);
                    for (Object childMo : tmpChildrenMos)
                    {
                        this.encodeDetail(childMoType, (VmfMO)childMo, moNode, context);
                    }
                } else
                {
                    this.encodeMoType(childrenMos, childMoType, mo, moNode, context);
                }
            }
        }
    }
    
    /**
     * @param moType
     *            moType
     * @param mo
     *            mo
     * @param moNode
     *            origin node
     * @param context
     *            context
     * @throws SchemaTransformException
     *             SchemaTransformException
     */
    protected void encodeComponent(MOType moType, VmfMO mo, INode moNode, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        // For each component and each of its prefixes, creates a container node at the component
        // xpath and encodes the prefix's fields into it. A container left empty is removed again.
        // For a merged component, a non-empty container also gets a discriminator child at
        // prefixXpath holding the prefix value, which is what selectByPrefix reads back when
        // decoding.
        if (null == moType.components)
        {
            return;
        }
        for (ComponentType componentType : moType.components)
        {
            boolean merge2Parent = isMerge2Parent(componentType);
            
            for (ComponentPrefixType prefix : componentType.prefixes)
            {
                INode childContainerNode = NodeFactory.createChild(componentType.xpath, moNode, false);
                this.encodeDetail(prefix, mo, childContainerNode, context);
                if (CollectionUtils.isEmpty(childContainerNode.getNodes()))
                {
                    this.removeEmptyNode(childContainerNode, moNode);
                } else if (merge2Parent)
                {
                    INode mergeChildMoTypeNode = NodeFactory.createChild(componentType.prefixXpath, childContainerNode,
                            false);
                    mergeChildMoTypeNode.setText(prefix.prefixValue);
                }
            }
        }
    }
    
    /**
     * Encodes the composite children of one MO. Several composite types may share one MO class and
     * differ only by composite type value. The children for a class are fetched once, and each
     * child's composite value is cached while that class is being handled. Only children whose
     * value equals a type's compositeTypeValue are encoded under that type.
     */
    protected void encodeComposite(MOType moType, VmfMO mo, INode moNode, ISchemaTranslationContext context)
            throws SchemaTransformException // SUPPRESS CyclomaticComplexity
    {
        if (null == moType.composites)
        {
            return;
        }
        Map<Class<?>, Collection<?>> childrenMoMap = new HashMap<Class<?>, Collection<?>>();
        Map<Object, Integer> compositeObjectMap = new HashMap<Object, Integer>();
        for (CompositeType compositeType : moType.composites)
        {
            Collection<?> childrenMos = childrenMoMap.get(compositeType.clazz);
            if (null == childrenMos)
            {
                // The value cache is reset whenever a new class is fetched, so cached values of
                // the previous class are dropped.
                compositeObjectMap.clear();
                childrenMos = this.getChild(mo, compositeType);
                childrenMoMap.put(compositeType.clazz, childrenMos);
            }
            
            if (!CollectionUtils.isEmpty(childrenMos))
            {
                List<VmfMO> toEncodeMos = new ArrayList<VmfMO>();
                for (Object childMo : childrenMos)
                {
                    Integer compositeValue = compositeObjectMap.get(childMo);
                    if (null == compositeValue)
                    {
                        // The composite getter must return an Integer, which is compared with
                        // equals against the value resolved from the COMPOSITE_TYPE_ENUM inner
                        // class.
                        compositeValue = (Integer)this.get(childMo, compositeType.compositeTypeGetter);
                        compositeObjectMap.put(childMo, compositeValue);
                    }
                    
                    // 此处判断是否需要encode，composite在module中只处理相同的composite值，否则不用处理
                    if (compositeType.compositeTypeValue.equals(compositeValue))
                    {
                        toEncodeMos.add((VmfMO)childMo);
                    }
                }
                
                if (!CollectionUtils.isEmpty(toEncodeMos))
                {
                    this.encodeMoType(toEncodeMos, compositeType, mo, moNode, context);
                }
            }
        }
    }
    
    /**
     * Encodes top-level composites from the grouped MOs of each composite class, with no parent
     * MO. MOs are first reduced to those needing encoding and then to those whose composite value
     * matches the type. The value cache lives for the whole call, so an MO is asked for its
     * composite value at most once even when several composite types share its class.
     */
    @SuppressWarnings({
        "unchecked", "rawtypes"})
    private void encodeComposites(Collection<CompositeType> compositeTypes,
            Map<Class<? extends VmfMO>, Collection<VmfMO>> vrGroupMo, INode parentMoNode,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        if (CollectionUtils.isEmpty(compositeTypes))
        {
            return;
        }
        Map<Object, Integer> compositeObjectMap = new HashMap<Object, Integer>();
        // 遍历所有组合类型
        for (CompositeType compositeType : compositeTypes)
        {
            Collection<VmfMO> childrenMos = getNeedEncodeMos(vrGroupMo.get(compositeType.clazz), compositeType, context);
            if (CollectionUtils.isEmpty(childrenMos))
            {
                continue;
            }
            List<VmfMO> toEncodeMos = new ArrayList<VmfMO>();
            for (VmfMO childMo : childrenMos)
            {
                Integer compositeValue = compositeObjectMap.get(childMo);
                if (null == compositeValue)
                {
                    compositeValue = (Integer)this.get(childMo, compositeType.compositeTypeGetter);
                    compositeObjectMap.put(childMo, compositeValue);
                }
                // 此处判断是否需要encode，composite在module中只处理相同的composite值，否则不用处理
                if (compositeType.compositeTypeValue.equals(compositeValue))
                {
                    toEncodeMos.add(childMo);
                }
            }
            if (!CollectionUtils.isEmpty(toEncodeMos))
            {
                this.encodeMoType(toEncodeMos, compositeType, null, parentMoNode, context);
            }
        }
    }
    
    /**
     * @param moType
     *            moType
     * @param mo
     *            一个MO对象 ，对象
     * @param moNode
     *            moNode
     * @param context
     *            context
     * @throws SchemaTransformException
     *             SchemaTransformException
     */
    protected void encodeDetail(MOType moType, VmfMO mo, INode moNode, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        // Skips read-only types in edits, and also created MOs whose type lacks create access.
        // Otherwise it writes direct properties, then components, composites and child MOs into
        // moNode, in that order.
        if (this.notNeedEncode(mo, moType, context))
        {
            return;
        }
        this.encodeDirectProperties(moType, mo, moNode, context);
        this.encodeComponent(moType, mo, moNode, context);
        this.encodeComposite(moType, mo, moNode, context);
        this.encodeChildMo(moType, mo, moNode, context);
    }
    
    /**
     * encode moType的所有一般属性值
     * 
     * @param moType
     *            moType
     * @param mo
     *            父对象
     * @param moNode
     *            moNode
     * @param context
     *            context
     * @throws SchemaTransformException
     *             SchemaTransformException
     */
    protected void encodeDirectProperties(MOType moType, VmfMO mo, INode moNode, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        // Writes the type's own plain properties unless the type is split, and then the properties
        // of every split child type directly into moNode. Split children have no element of their
        // own, so their fields appear as siblings of the parent's fields. Unchanged split children
        // of a modified parent are filtered out first.
        if (!moType.isSplit && null != moType.properties)
        {
            for (Property property : moType.properties)
            {
                encodeProperty(property, mo, moNode, context);
            }
        }
        if (null == moType.children)
        {
            return;
        }
        for (MOType childMoType : moType.children)
        {
            if (!childMoType.isSplit || null == childMoType.properties)
            {
                continue;
            }
            Collection<VmfMO> children = this.getChild(mo, childMoType);
            if (CollectionUtils.isEmpty(children))
            {
                continue;
            }
            
            Collection<VmfMO> tmpChildrenMos = new ArrayList<VmfMO>(children);
            this.filterUnchangedMOInModify(tmpChildrenMos, childMoType, mo, context);
            for (Object child : tmpChildrenMos)
            {
                for (Property property : childMoType.properties)
                {
                    this.encodeProperty(property, child, moNode, context);
                }
            }
        }
    }
    
    /**
     * @param moType
     *            moType
     * @param mo
     *            父对象
     * @param moNode
     *            moNode
     * @param context
     *            context
     * @throws SchemaTransformException
     *             SchemaTransformException
     */
    protected void encodeKeyProperty(MOType moType, VmfMO mo, INode moNode, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        // Writes each key property through encodeProperty. In edits that rejects a null key, and
        // in queries it follows the query rules.
        if (null == moType.keys)
        {
            return;
        }
        for (Property key : moType.keys)
        {
            this.encodeProperty(key, mo, moNode, context);
        }
    }
    
    /**
     * Same batch decoding as the two-argument overload, with filterFlag passed down to key and
     * property decoding. With a non-empty flag, nodes that lack their key elements can still be
     * decoded.
     */
    @Override
    public void decode(Collection<INode> rootNodes, ISchemaTranslationContext context, String filterFlag)
            throws SchemaTransformException
    {
        if (CollectionUtils.isEmpty(rootNodes))
        {
            return;
        }
        this.decodePrepare(rootNodes, context);
        for (INode rootNode : rootNodes)
        {
            this.decode(rootNode, context, filterFlag);
        }
        this.decodePost(context);
    }
    
    /**
     * @param rootNode
     *            rootNode
     * @param context
     *            context
     * @param filterFlag
     *            FILTER_ENCODE_FLAG:标记是过滤编码
     * @throws SchemaTransformException
     *             SchemaTransformException
     */
    private void decode(INode rootNode, ISchemaTranslationContext context, String filterFlag)
            throws SchemaTransformException
    {
        // Flag-aware counterpart of the per-root decode. It visits every top type in schema order,
        // lets a configured translator take all nodes of a type, and logs unmapped enums per node.
        // Unlike the unflagged variant, it does not check for null or validation types.
        for (MOType moType : this.topMoTypes)
        {
            Collection<INode> moNodes = this.selectNodes(moType.xpath, null, rootNode);
            if (CollectionUtils.isEmpty(moNodes))
            {
                continue;
            }
            
            @SuppressWarnings("unchecked")
            ISchemaTranslator<VmfMO> decodeSchemaTranslator = (ISchemaTranslator<VmfMO>)moType
                    .getDecodeSchemaTranslator();
            if (null != decodeSchemaTranslator)
            {
                decodeSchemaTranslator.decode(moNodes, context);
                continue;
            }
            
            for (INode moNode : moNodes)
            {
                try // SUPPRESS IllegalCatch
                {
                    if (moType instanceof CompositeType)
                    {
                        this.decodeComposite(moNodes, null, (CompositeType)moType, context);
                        continue;
                    }
                    
                    this.decode(moNode, null, moType, context, filterFlag);
                }
                catch (InvalidEnumSchemaTransformException e)
                {
                    this.getLogger().error(
                            "decode error. moClass={}, xpath={}",
                            moType.clazz.getName(),
                            moType.xpath,
                            e);
                }
            }
        }
    }
    
    /**
     * Same decode order as the unflagged variant, with the flag passed to key decoding and detail
     * decoding. Missing keys are therefore tolerated when the flag is set.
     */
    private Object decode(INode node, Object parent, MOType moType, ISchemaTranslationContext context, String filterFlag)
            throws SchemaTransformException
    {
        this.valid(node, moType, context);
        VmfMO mo = this.createMo(node, moType, context);
        this.decodeKey(node, mo, parent, moType, context, filterFlag);
        setIncrSyncAttrGroupDiff2Ctx(node, moType, context);
        mo = (VmfMO)context.findPersistObject(mo, node, context);
        
        this.decodeDetail(node, mo, moType, context, filterFlag);
        return context.getRealMO(mo);
    }
    
    /**
     * @param node
     *            node
     * @param mo
     *            mo
     * @param moType
     *            moType
     * @param context
     *            context
     * @param filterFlag
     *            FILTER_ENCODE_FLAG:标记过滤编码
     * @throws SchemaTransformException
     *             SchemaTransformException
     */
    private void decodeDetail(INode node, Object mo, MOType moType, ISchemaTranslationContext context,
            String filterFlag) throws SchemaTransformException
    {
        // Only the plain properties receive the flag. Components, composites and child types are
        // decoded through the unflagged methods.
        if (moType.properties != null)
        {
            for (Property property : moType.properties)
            {
                this.decodeProperty(node, mo, property, context, filterFlag);
            }
        }
        
        if (moType.components != null)
        {
            for (ComponentType componentType : moType.components)
            {
                this.decodeComponent(node, mo, componentType, moType, context);
            }
        }
        
        if (moType.composites != null)
        {
            for (CompositeType compositeType : moType.composites)
            {
                Collection<INode> compositeNodes = this.selectNodes(compositeType.xpath, moType.xpath, node);
                this.decodeComposite(compositeNodes, mo, compositeType, context);
            }
        }
        
        if (moType.children != null)
        {
            for (MOType childMoType : moType.children)
            {
                this.decodeChildren(node, mo, context, childMoType);
            }
        }
    }
    
    /**
     * An absent property node leaves the MO value unchanged, and a present node hands its text to
     * the flag-aware conversion.
     */
    private void decodeProperty(INode node, Object mo, Property property, ISchemaTranslationContext context,
            String filterFlag) throws SchemaTransformException
    {
        INode propertyNode = INodeUtil.selectSingleNode(node, property.xpath);
        if (null == propertyNode)
        {
            return;
        }
        this.decodeProperty(propertyNode.getText(), mo, property, context, filterFlag);
    }
    
    /**
     * 反编码property值
     * 
     * @param text
     *            文本值
     * @param mo
     *            父对象
     * @param property
     *            property
     * @param context
     *            context
     * @param filterFlag
     *            FILTER_ENCODE_FLAG:标记过滤编码
     * @throws SchemaTransformException
     *             SchemaTransformException
     */
    private void decodeProperty(String text, Object mo, Property property, ISchemaTranslationContext context,
            String filterFlag) throws SchemaTransformException
    {
        // Flag-aware conversion of text to the property type. Unlike the unflagged version, it
        // does not skip validation properties and sets null for null text even on empty-type
        // leaves. Number parse failures for Integer and Long are not wrapped in
        // SchemaTransformException. Enum, String, Boolean, Date and BigInteger conversion works
        // the same as in the unflagged version.
        boolean success = false;
        try // SUPPRESS IllegalCatch
        {
            if (text == null)
            {
                this.setMoValue(null, property, mo, context);
                success = true;
                return;
            }
            
            Class<?> propertyType = property.getter.getReturnType();
            Object value = null;
            if (property.enumMapping != null)
            {
                for (Object[] enumMapping : property.enumMapping)
                {
                    if (enumMapping[ENUM_STRING_INDEX].equals(text)
                            || String.valueOf(enumMapping[ENUM_NUM_INDEX]).equals(text))
                    {
                        value = enumMapping[ENUM_NUM_INDEX];
                        break;
                    }
                }
                if (null == value)
                {
                    throw new InvalidEnumSchemaTransformException(text + " enum is not mapping of property:" + property);
                }
            } else if (String.class.isAssignableFrom(propertyType))
            {
                value = text;
            } else if (propertyType.equals(Integer.class))
            {
                // This check uses isNumeric, where the unflagged version uses isInteger, so the
                // two overloads can differ on the same text.
                if (!com.huawei.vmf.adapter.common.utilty.StringUtil.isNumeric(text) && !text.contains("-"))
                {
                    logger.error("The 'text' is not whole number string and propertyType is a Integer. "
                            + "text= {}", text);
                    return;
                }
                value = Integer.parseInt(text);
            } else if (Long.class.isAssignableFrom(propertyType))
            {
                value = Long.parseLong(text);
            } else if (Boolean.class.isAssignableFrom(propertyType))
            {
                value = Boolean.parseBoolean(text);
            } else if (Date.class.isAssignableFrom(propertyType))
            {
                try // SUPPRESS IllegalCatch
                {
                    if (text.endsWith("Z"))
                    {
                        SimpleDateFormat utcDf = new SimpleDateFormat(UTC_DATE_FORMAT);
                        utcDf.setTimeZone(TimeZone.getTimeZone("UTC"));
                        value = utcDf.parse(text);                        
                    }
                    else 
                    {
                        SimpleDateFormat df = new SimpleDateFormat(DATE_FORMAT);
                        value = df.parse(text);                        
                    }
                    
                }
                catch (ParseException e)
                {
                    throw new SchemaTransformException("property type is not allowed:" + property, e);
                }
            } else if (BigInteger.class.isAssignableFrom(propertyType))
            {
                value = new BigInteger(text);
            } else
            {
                throw new SchemaTransformException("property type is not allowed:" + property);
            }
            this.setMoValue(value, property, mo, context);
            success = true;
        }
        finally
        {
            if (!success)
            {
                logger.error("decodeProperty error.{}", property);
            }
        }
    }
    
    /**
     * @param mos
     *            多个MO对象 ，对象
     * @param moType
     *            moType
     * @param parentMo
     *            父MO
     * @param parentNode
     *            编码父节点
     * @param context
     *            context
     * @throws SchemaTransformException
     *             SchemaTransformException
     */
    protected void encodeMoType(Collection<VmfMO> mos, MOType moType, VmfMO parentMo, INode parentNode,
            ISchemaTranslationContext context) throws SchemaTransformException // SUPPRESS CyclomaticComplexity
    {
        // Encodes a set of MOs of one type under parentNode. MOs are reduced to those needing
        // encoding, and unchanged children of a modified parent are removed. A configured encode
        // translator then takes over entirely. Otherwise, for edits, delete elements are written
        // first, and then every remaining MO gets its element with keys, create marking and
        // details. An MO both created and deleted in this transaction gets a delete element
        // followed by a create element.
        Collection<VmfMO> needEncodeMos = this.getNeedEncodeMos(mos, moType, context);
        if (CollectionUtils.isEmpty(needEncodeMos))
        {
            return;
        }
        
        // This check follows the empty check, so a validation type only fails when it actually has
        // MOs to send.
        if (moType.validation)
        {
            throw new SchemaTransformException("edit-config operation doesn't allow validation MO:" + moType.xpath);
        }
        
        this.filterUnchangedMO(moType, parentMo, context, needEncodeMos);
        
        @SuppressWarnings("unchecked")
        ISchemaTranslator<VmfMO> encodeSchemaTranslator = (ISchemaTranslator<VmfMO>)moType
                .getEncodeSchemaTranslator();
        if (null != encodeSchemaTranslator)
        {
            this.addMo2Context(parentMo, context);
            
            encodeSchemaTranslator.encode(needEncodeMos, parentNode, context);
            return;
        }
        
        // Both sets are looked up even when unused here, and getChangeRecord must not return null
        // for this class. They are handed to the overridable create-with-delete and
        // delete-with-create hooks.
        Set<VmfMO> moCreates = context.getContext().getChangeRecord(moType.getMoClazz()).getCreates();
        Set<VmfMO> moDeletes = context.getContext().getChangeRecord(moType.getMoClazz()).getDeletes();
        if (!context.isGet())
        {
            Iterator<VmfMO> iterator = needEncodeMos.iterator();
            while (iterator.hasNext())
            {
                VmfMO needEncodeMo = iterator.next();
                
                if (!context.isDelete(needEncodeMo))
                {
                    continue;
                }
                // A created-and-deleted MO stays in the list so that the second loop can also
                // write its create element; a pure delete is removed so it gets nothing more than
                // key fields and the delete operation.
                if (context.isCreate(needEncodeMo) && context.isDelete(needEncodeMo))
                {
                    encodeMoTypeDeleteWithCreate(needEncodeMo, moType, parentNode, moDeletes, context);
                } else
                {
                    INode deleteNode = NodeFactory.createChild(moType.xpath, parentNode, false);
                    this.encodeKeyProperty(moType, needEncodeMo, deleteNode, context);
                    deleteNode.addAttribute("operation", "delete");
                    iterator.remove();
                }
                
            }
        }
        
        for (VmfMO needEncodeMo : needEncodeMos)
        {
            
            // create node
            boolean isActionRpc=false;
            
            if (context.isCreate(needEncodeMo) && context.isDelete(needEncodeMo))
            {
                encodeMoTypeCreateWithDelete(needEncodeMo, moType, parentNode, moCreates, context);
            }
            else
            {
                INode moNode=null;
                // A type with an rpcName is encoded as an element of that name appended directly
                // to the parent, instead of along its xpath; such an action element is kept even
                // when it ends up with no children.
                if(null != moType.rpcName && !moType.rpcName.isEmpty())
                {
                    isActionRpc=true;
                    moNode=NodeFactory.createNode(moType.rpcName);
                    parentNode.addNode(moNode);
                    moNode.setParent(parentNode);
                }
                else
                {
                    moNode=NodeFactory.createChild(moType.xpath, parentNode, false);
                }
                this.encodeKeyProperty(moType, needEncodeMo, moNode, context);
                
                if (context.isCreate(needEncodeMo))
                {
                    moNode.addAttribute("operation", "create");
                }
                
                this.encodeDetail(moType, needEncodeMo, moNode, context);
                
                // An element left without children, for example for a keyless type with nothing
                // changed, is pruned with any empty ancestors up to parentNode. Queries keep empty
                // elements because they mean "return this".
                if (!context.isGet() && CollectionUtils.isEmpty(moNode.getNodes()) && !isActionRpc)
                {
                    this.removeEmptyNode(moNode, parentNode);
                }
            }
        }
    }
    
    /**
     * Hook for an MO both created and deleted: writes a key-only element marked delete. The encode
     * loop later writes the matching create. Subclasses may override; moDeletes is passed for
     * their use.
     */
    protected void encodeMoTypeDeleteWithCreate(VmfMO needEncodeMo, MOType moType, INode parentNode,
            Set<VmfMO> moDeletes, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        INode deleteNode = NodeFactory.createChild(moType.xpath, parentNode, false);
        this.encodeKeyProperty(moType, needEncodeMo, deleteNode, context);
        deleteNode.addAttribute("operation", "delete");
        
    }
    
    /**
     * Hook writing the create half for an MO both created and deleted: a create-marked element
     * with keys and details, pruned if still empty outside queries. moCreates is passed for
     * overriding implementations.
     */
    protected void encodeMoTypeCreateWithDelete(VmfMO needEncodeMo, MOType moType, INode parentNode,
            Set<VmfMO> moCreates, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        INode moNode = NodeFactory.createChild(moType.xpath, parentNode, false);
        this.encodeKeyProperty(moType, needEncodeMo, moNode, context);
        moNode.addAttribute("operation", "create");
        
        this.encodeDetail(moType, needEncodeMo, moNode, context);
        
        if (!context.isGet() && CollectionUtils.isEmpty(moNode.getNodes()))
        {
            this.removeEmptyNode(moNode, parentNode);
        }
    }
    
    /**
     * @param property
     *            property
     * @param mo
     *            父对象
     * @param node
     *            父节点
     * @param context
     *            context
     * @throws SchemaTransformException
     *             SchemaTransformException
     */
    private void encodeProperty(Property property, Object mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        // Decides whether and how one property appears. In queries, a requested property is
        // written with no value, while an unrequested one is written as a filter only if it has a
        // value and counts as a query condition. In edits, a null key throws, and a null non-key
        // is written only when modified and not a validation field. Read-only fields, fields
        // excluded by isEncodeProperty and unmodified fields of modified MOs are skipped. YANG
        // devices then use create, modify or merge encoding.
        Object value = this.get(mo, property.getter);
        if (context.isGet())
        {
            boolean queryProperty = isQueryProperty(property, mo, context);
            if (null == value)
            {
                if (!queryProperty)
                {
                    return;
                }
            } else
            {
                if (queryProperty)
                {
                    // Clearing the value emits an empty element, which asks the device to return
                    // this field instead of filtering on it.
                    value = null;
                } else if (!isQueryConditionProperty(property, context))
                {
                    return;
                }
            }
        } else
        {
            if (null == value)
            {
                if (property.isKey)
                {
                    throw new SchemaTransformException("edit-config operation doesn't allow null key value:"
                            + property.propertyName + ", MO:" + mo);
                }
                
                // A null value is only worth sending when the change record says the property was
                // modified, which on YANG devices becomes a delete operation.
                if (!this.isModify(property, mo, context))
                {
                    return;
                }
                if (property.validation)
                {
                    return;
                }
            }
            
            if (!property.isKey)
            {
                if (Access.READ_ONLY == property.access)
                {
                    return;
                }
                if (!this.isEncodeProperty(property, context))
                {
                    return;
                }
                if (context.isModify(mo))
                {
                    @SuppressWarnings("unchecked")
                    IMOChangeRecord<Object> changeRecord = (IMOChangeRecord<Object>)context.getContext()
                            .getChangeRecord(
                                    mo.getClass());
                    
                    if (!changeRecord.isModified(mo, property.propertyName))
                    {
                        return;
                    }
                }
            }
        }
        // validation类型的字段不应该存在数据
        if (value != null && property.validation)
        {
            throw new SchemaTransformException("edit-config operation doesn't allow null validation value:"
                    + property.propertyName + ", MO:" + mo);
        }
        
        boolean isSupportYang = false;
        IYangModelExtPoint yangModelObj = (IYangModelExtPoint)context.getValue(IYANG_MODEL_EXTPOINT);
        if (null != yangModelObj && yangModelObj.isSupportYang(context.getDevID(), null))
        {
            isSupportYang = true;
        }
        
        // Create encoding takes precedence over modify encoding, so a property of a newly created
        // MO is never sent as a delete operation.
        if (isSupportYang && context.isCreate(mo))
        {
            this.encodeYangCreatePropertyNode(node, value, property, context);
        } else if (isSupportYang && this.isModify(property, mo, context))
        {
            this.encodeYangModifyPropertyNode(value, property, node, context);
        } else if (isSupportYang)
        {
            this.encodeYangMergePropertyNode(node, value, property, context);
        } else
        {
            INode propertyNode = NodeFactory.createNode(property.xpathName);
            this.encodePropertyValue(value, propertyNode, property, context);
            node.addNode(propertyNode);
            
        }
    }
    
    /**
     * @param propertyValue
     *            属性值
     * @param property
     *            property
     * @param node
     *            编码父节点
     * @param context
     *            context
     * @throws SchemaTransformException
     *             SchemaTransformException
     */
    private void encodeYangModifyPropertyNode(Object propertyValue, Property property, INode node,
            ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // Always appends the property element, even when encodeYangModifyPropertyValue returns
        // early and leaves it without text.
        INode propertyNode = NodeFactory.createNode(property.xpathName);
        this.encodeYangModifyPropertyValue(propertyValue, propertyNode, property, context);
        node.addNode(propertyNode);
    }
    
    /**
     * @param property
     *            property
     * @param context
     *            context
     * @return Boolean
     */
    private boolean isEncodeProperty(Property property, ISchemaTranslationContext context)
    {
        // Queries always encode a property. Edits encode it unless the schema set isQasnConfigDev
        // to false, whose default is true.
        return context instanceof QuerySchemaTranslatorContext || property.isQasnConfigDev;
    }
    
    /**
     * 编码属性值
     * 
     * @param value
     *            value
     * @param node
     *            属性节点
     * @param property
     *            property
     * @param context
     *            context
     * @throws SchemaTransformException
     *             SchemaTransformException
     */
    private void encodePropertyValue(Object value, INode node, Property property, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // A null value leaves the node without text. The filter flag is read from the transaction
        // context, and YANG support is checked per device, because both change how
        // getPropertyValue formats enums and dates. Password attributes mark the node so that its
        // text can be handled as a password.
        if (value == null)
        {
            return;
        }
        
        String filterFlag = null;
        if (null != context.getContext().getProperty(FILTER_FALG))
        {
            filterFlag = String.valueOf(context.getContext().getProperty(FILTER_FALG));
        }
        boolean isSupportYang = false;
        IYangModelExtPoint yangModelObj = (IYangModelExtPoint)context.getValue(IYANG_MODEL_EXTPOINT);
        if (null != yangModelObj && yangModelObj.isSupportYang(context.getDevID(), null))
        {
            isSupportYang = true;
        }
        String text = this.getPropertyValue(value, property, filterFlag, isSupportYang);
        if(MOAdditionalInfoMgr.getInstance().isPasswordAttr(property.propertyName, property.moClass)) 
        {
        	node.setPasswordAttr(true);
        }
        node.setText(text);
    }
    
    /**
     * Create encoding on YANG devices. A null value is dropped unless the property allows null. A
     * property that allows null and produces empty text is also left out, so a create never
     * carries an empty leaf for it. Every other value is appended with its formatted text.
     */
    private void encodeYangCreatePropertyNode(INode pNode, Object value, Property property,
            ISchemaTranslationContext context)
        throws SchemaTransformException
    
    {
        INode propertyNode = NodeFactory.createNode(property.xpathName);
        
        // create delete 操作的属性为null直接过滤
        if (value == null && !property.isAllowNull)
        {
            return;
        }
        
        String filterFlag = null;
        if (null != context.getContext().getProperty(FILTER_FALG))
        {
            filterFlag = String.valueOf(context.getContext().getProperty(FILTER_FALG));
        }
        
        String text = this.getPropertyValue(value, property, filterFlag, true);
        if(MOAdditionalInfoMgr.getInstance().isPasswordAttr(property.propertyName, property.moClass)) 
        {
            propertyNode.setPasswordAttr(true);
        }
        if (com.huawei.vmf.adapter.common.utilty.StringUtil.isEmpty(text) && property.isAllowNull)
        {
            propertyNode = null;
        } else
        {
            propertyNode.setText(text);
        }
        
        if (propertyNode != null)
        {
            pNode.addNode(propertyNode);
        }
    }
    
    /**
     * Merge encoding on YANG devices. In queries the element is always appended, with empty text
     * for a null value. In edits it behaves like create encoding: a null without allow-null is
     * dropped, and empty text with allow-null is omitted.
     */
    private void encodeYangMergePropertyNode(INode pNode, Object value, Property property,
            ISchemaTranslationContext context)
        throws SchemaTransformException
    
    {
        INode propertyNode = NodeFactory.createNode(property.xpathName);
        Boolean bget = context.isGet();
        
        // merge delete 操作的属性为null直接过滤
        if (!bget && value == null && !property.isAllowNull)
        {
            return;
        }
        
        String filterFlag = null;
        if (null != context.getContext().getProperty(FILTER_FALG))
        {
            filterFlag = String.valueOf(context.getContext().getProperty(FILTER_FALG));
        }
        String text = this.getPropertyValue(value, property, filterFlag, true);
        if(MOAdditionalInfoMgr.getInstance().isPasswordAttr(property.propertyName, property.moClass)) 
        {
            propertyNode.setPasswordAttr(true);
        }
        if (bget)
        {
            propertyNode.setText(text == null ? "" : text);
        } else
        {
            if (com.huawei.vmf.adapter.common.utilty.StringUtil.isEmpty(text) && property.isAllowNull)
            {
                propertyNode = null;
            } else
            {
                propertyNode.setText(text);
            }
        }
        
        if (propertyNode != null)
        {
            pNode.addNode(propertyNode);
        }
    }
    
    /**
     * Modify encoding on YANG devices. A null value returns unless the property allows null. Empty
     * text from such a null turns the element into an explicit delete operation with empty text,
     * and any other text is set as is.
     */
    private void encodeYangModifyPropertyValue(Object value, INode node, Property property,
            ISchemaTranslationContext context)
        throws SchemaTransformException
    
    {
        // 允许为空的属性在值为空时以delete操作下发
        if (value == null && !property.isAllowNull)
        {
            return;
        }
        String filterFlag = null;
        if (null != context.getContext().getProperty(FILTER_FALG))
        {
            filterFlag = String.valueOf(context.getContext().getProperty(FILTER_FALG));
        }
        String text = this.getPropertyValue(value, property, filterFlag, true);
        if(MOAdditionalInfoMgr.getInstance().isPasswordAttr(property.propertyName, property.moClass)) 
        {
            node.setPasswordAttr(true);
        }
        if (com.huawei.vmf.adapter.common.utilty.StringUtil.isEmpty(text))
        {
            node.addAttribute("operation", "delete");
            node.setText("");
        } else
        {
            node.setText(text);
        }
    }
    
    /**
     * Formats a property value as schema text. Enum values map to their schema name, or to the
     * number string when the filter flag equals FILTER_ENCODE_FLAG. Dates use UTC with a trailing
     * Z for YANG devices and local time otherwise. Password attributes are decrypted and
     * re-encrypted. Every other type uses toString. A null value gives null.
     */
    private String getPropertyValue(Object value, Property property, String filterFlag, boolean isSupportYang)
        throws SchemaTransformException
    {
        if (value == null)
        {
            return null;
        }
        Class<?> propertyType = property.getter.getReturnType();
        String text = null;
        if (property.enumMapping != null)
        {
            for (Object[] enumMapping : property.enumMapping)
            {
                if (FILTER_ENCODE_FLAG.equals(filterFlag))
                {
                    if (enumMapping[ENUM_NUM_INDEX].equals(value))
                    {
                        text = String.valueOf(enumMapping[ENUM_NUM_INDEX]);
                        break;
                    }
                    
                } else
                {
                    if (enumMapping[ENUM_NUM_INDEX].equals(value))
                    {
                        text = (String)enumMapping[ENUM_STRING_INDEX];
                        break;
                    }
                }
            }
            
            // A value with no enum row fails with a localized message followed by the Java
            // constant name that getEnumName finds for the value, falling back to the property
            // name.
            if (text == null)
            {
                String errInfo = VMFResourceManger.getResString("L3vpn.NotSupport");
                logger.error("property value is out of range of mo enum values, value={}, property={}", value,
                        property);
                throw new SchemaTransformException(1107429456, errInfo + this.getEnumName(property, value));
            }
        } else if (Date.class.isAssignableFrom(propertyType))
        {
            if (isSupportYang)
            {
                SimpleDateFormat utcDf = new SimpleDateFormat(UTC_DATE_FORMAT);
                utcDf.setTimeZone(TimeZone.getTimeZone("UTC"));
                text = utcDf.format((Date)value);
            }
            else 
            {
                text = new SimpleDateFormat(DATE_FORMAT).format((Date)value);
            }
        }
        //密码属性加密
		else if (MOAdditionalInfoMgr.getInstance().isPasswordAttr(property.propertyName,property.moClass)) {       
			// The enum and Date branches come first, so only properties of other types are handled
			// as passwords here. The decrypted bytes are cleared after use.
			byte[] tmpValue = FrameCihperTool.decrypt(value.toString().getBytes(StandardCharsets.UTF_8));
			text = PlatformCipherTool.markPwd(PlatformCipherTool
					.encrypt(CommonUtil.encodePwdTypeXML(tmpValue)));
			StringUtil.clearBytes(tmpValue);
		} else {
			text = value.toString();
		}
        
        return text;
    }
    
    /**
     * Looks in the MO class's <propertyName>_ENUM inner class for a public static field whose
     * value equals value and returns that field's name. If none matches, the property name is
     * returned.
     */
    private String getEnumName(Property property, Object value)
    {
        Class<?> innerClass = getInnerClass(property.moClass, property.propertyName + "_ENUM");
        for (Field field : innerClass.getFields())
        {
            try // SUPPRESS IllegalCatch
            {
                field.setAccessible(true);
                if (!field.get(innerClass).equals(value))
                {
                    continue;
                }
                return field.getName();
            }
            catch (IllegalAccessException e) // SUPPRESS IllegalCatch
            {
                logger.warn("Illegal access field : {}", field.getName());
            }
        }
        return property.propertyName;
    }
    
    /**
     * For modify and deploy operations under a modified parent, removes from needEncodeMos, in
     * place, every child MO that has no entry in its class's change record, so only changed
     * children are sent. Top-level calls pass a null parent and are never filtered.
     */
    private void filterUnchangedMO(MOType moType, VmfMO parentMo, ISchemaTranslationContext context,
            Collection<VmfMO> needEncodeMos)
    {
        
        Object operType = context.getContext().getProperty(EOperationType.class.getName());
        if ((EOperationType.MODIFY.equals(operType) || EOperationType.DEPLOY.equals(operType))
                && parentMo != null)
        {
            if (this.isModify(parentMo, context))
            {
                @SuppressWarnings("unchecked")
                IMOChangeRecord<VmfMO> childrenChangeRecord = context.getContext().getChangeRecord(moType.clazz);
                if (childrenChangeRecord == null)
                {
                    this.getLogger().info("children MO {} has not changed, don't deploy", moType.clazz.getName());
                    needEncodeMos.clear();
                }
                Iterator<VmfMO> childrenIt = needEncodeMos.iterator();
                while (childrenIt.hasNext())
                {
                    VmfMO children = childrenIt.next();
                    if (!childrenChangeRecord.contains(children))
                    {
                        this.getLogger().info("children MO " + children + " has not changed, don't deploy");
                        childrenIt.remove();
                    }
                }
            }
        }
    }
    
    /**
     * @param needEncodeMos
     *            needEncodeMos
     * @param moType
     *            moType
     * @param parentMo
     *            parentMo
     * @param context
     *            context
     */
    private void filterUnchangedMOInModify(Collection<VmfMO> needEncodeMos, MOType moType, VmfMO parentMo,
            ISchemaTranslationContext context)
    {
        
        // Same filtering as filterUnchangedMO but only for modify operations. It is used on
        // caller-made copies of split-child lists. Removed MOs are cloned only to be logged
        // together afterwards.
        Object operType = context.getContext().getProperty(EOperationType.class.getName());
        if (EOperationType.MODIFY.equals(operType) && null != parentMo)
        {
            if (this.isModify(parentMo, context))
            {
                @SuppressWarnings("unchecked")
                IMOChangeRecord<VmfMO> childrenChangeRecord = context.getContext().getChangeRecord(moType.clazz);
                if (childrenChangeRecord == null)
                {
                    this.getLogger().info("children MO {} has not changed, don't deploy", moType.clazz.getName());
                    needEncodeMos.clear();
                }
                Iterator<VmfMO> childrenIt = needEncodeMos.iterator();
                List<VmfMO> removeMOs = new ArrayList<VmfMO>();
                while (childrenIt.hasNext())
                {
                    VmfMO children = childrenIt.next();
                    if (!childrenChangeRecord.contains(children))
                    {
                        removeMOs.add((VmfMO)children.clone());
                        childrenIt.remove();
                    }
                }
                this.getLogger().info("children MOs {} has not changed, don't deploy", removeMOs);
            }
        }
    }
    
    /**
     * Method-type requests are built like edit requests and then wrapped by genReqMsg, so
     * isExactOper decides whether password node names are attached.
     */
    private ReqMsg encodeMethodType(Map<Class<? extends VmfMO>, Collection<VmfMO>> vrGroupMo,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        INode featureNode = this.encodeNodeMethodType(vrGroupMo, context);
        return this.genReqMsg(featureNode, vrGroupMo, context);
    }
    
    /**
     * Emits one element per MO for every non-composite top type that has MOs, each with a method
     * attribute. The feature node is returned even when it has no children.
     */
    private INode encodeNodeMethodType(Map<Class<? extends VmfMO>, Collection<VmfMO>> vrGroupMo,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        INode featureNode = NodeFactory.createNode(this.feature.getFeatureRootName());
        for (MOType moType : this.topMoTypes)
        {
            if (moType instanceof CompositeType)
            {
                continue;
            }
            Collection<VmfMO> mos = vrGroupMo.get(moType.clazz);
            if (!CollectionUtils.isEmpty(mos))
            {
                this.encodeMethodType(mos, moType, featureNode, context);
            }
        }
        return featureNode;
    }
    
    /**
     * A configured encode translator takes over for the whole collection. Otherwise every MO must
     * be a MethodMO, and each gets its own element at the type's xpath.
     */
    private void encodeMethodType(Collection<VmfMO> mos, MOType moType, INode parentNode,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        if (CollectionUtils.isEmpty(mos))
        {
            return;
        }
        
        @SuppressWarnings("unchecked")
        ISchemaTranslator<VmfMO> encodeSchemaTranslator = (ISchemaTranslator<VmfMO>)moType
                .getEncodeSchemaTranslator();
        if (null != encodeSchemaTranslator)
        {
            encodeSchemaTranslator.encode(mos, parentNode, context);
            return;
        }
        for (VmfMO mo : mos)
        {
            MethodMO methodMo = (MethodMO)(Object)mo;
            INode moNode = NodeFactory.createChild(moType.xpath, parentNode, false);
            moNode.addAttribute(METHOD, this.getMethodAttrValue(methodMo, moType));
        }
    }
    
    /**
     * Builds a call string from the schema method name and its argument properties in schema
     * order. For method reset with arguments eth0, null and 3, the null is skipped and logged and
     * the result is reset(eth0,3). An empty formatted value still contributes a comma, giving an
     * empty slot. A method name not declared for the type gives null.
     */
    private String getMethodAttrValue(MethodMO mo, MOType moType) throws SchemaTransformException
    {
        String methodName = mo.getMethodName();
        MethodType methodType = this.getMethodType(methodName, moType);
        if (null == methodType)
        {
            return null;
        }
        StringBuffer tempMethodValue = new StringBuffer();
        tempMethodValue.append(methodType.schemaMethodName);
        tempMethodValue.append('(');
        if (null != methodType.properties)
        {
            StringBuffer temp = new StringBuffer();
            List<String> methodAttributeHasNoValueList = new ArrayList<String>();
            for (Property property : methodType.properties)
            {
                Object value = this.get(mo, property.getter);
                if (null == value)
                {
                    methodAttributeHasNoValueList.add("name=" + property.propertyName + ", xpath=" + property.xpath);
                    continue;
                }
                String methodValue = this.getPropertyValue(value, property, null,
                        (YangMOType.class.isAssignableFrom(moType.getClass())));
                if (StringUtils.hasText(methodValue))
                {
                    temp.append(methodValue);
                }
                temp.append(',');
            }
            if (methodAttributeHasNoValueList.size() > 0)
            {
                logger.info("method attribute has no value , List : " + methodAttributeHasNoValueList);
            }
            // 去掉末尾的逗号
            if (temp.length() > 0)
            {
                // Each appended argument is followed by a comma, so the last character is dropped
                // to remove the trailing separator.
                tempMethodValue.append(temp.toString(), 0, temp.length() - 1);
            }
        }
        tempMethodValue.append(')');
        return tempMethodValue.toString();
    }
    
    /**
     * Returns the first declared method type whose MO method name matches, or null.
     */
    private MethodType getMethodType(String methodName, MOType moType)
    {
        for (MethodType methodType : moType.methodTypes)
        {
            if (methodType.methodName.equals(methodName))
            {
                return methodType;
            }
        }
        return null;
    }
    
    /**
     * Accepts only methods whose name starts with get; a boolean getter named is... passes
     * initPropertyGetSetMethod but is rejected here. Any reflection failure is rethrown as
     * IllegalArgumentException.
     */
    private final Object get(Object mo, Method getter)
    {
        String name = getter.getName();
        if (StringUtils.isEmpty(name) || !name.startsWith("get"))
        {
            throw new IllegalArgumentException("there's no " + name + " method in " + mo.getClass().getSimpleName());
        }
        try // SUPPRESS IllegalCatch
        {
            return getter.invoke(mo, GETTER_PARAMETER);
        }
        catch (Exception e)
        {
            throw new IllegalArgumentException(e);
        }
    }
    
    /**
     * Matches the schema text against each Access attribute value, ignoring case, so readwrite and
     * readWrite give READ_WRITE. Null or unknown text gives null.
     */
    private Access getAccessValue(String accessValue)
    {
        if (null == accessValue)
        {
            return null;
        }
        Access[] values = Access.values();
        for (Access access : values)
        {
            if (access.getAttrValue().equalsIgnoreCase(accessValue))
            {
                return access;
            }
        }
        return null;
    }
    
    /**
     * Strict variant for property schema nodes: an unknown access value fails at load time, naming
     * the property and its xpath.
     */
    private Access getAccessValue(String accessValue, Property p)
    {
        Access access = this.getAccessValue(accessValue);
        if (null == access)
        {
            throw new IllegalArgumentException("Schema attribute has not access value is invalidate, name="
                    + p.propertyName + ", xpath=" + p.xpath);
        }
        return access;
    }
    
    /**
     * Requires the attribute to contain non-whitespace text; otherwise loading fails, naming the
     * attribute and node.
     */
    private String getAndCheckAttribute(INode node, String name)
    {
        String attr = node.getAttributeValue(name);
        if (!StringUtils.hasText(attr))
        {
            throw new IllegalArgumentException("there's no " + name + " attribute in " + node.getName() + " node");
        }
        return attr;
    }
    
    /**
     * Normalises the parent's child field to a collection. A null value gives an empty list, a
     * collection field is returned as is, and a single child is wrapped in a one-element list.
     */
    @SuppressWarnings("unchecked")
    protected final Collection<VmfMO> getChild(VmfMO mo, MOType moType)
    {
        Object value = this.get(mo, moType.childrenGetter);
        
        Collection<?> children;
        if (value == null)
        {
            children = Collections.emptyList();
        } else if (moType.isManyToOne)
        {
            children = (Collection<?>)value;
        } else
        {
            children = Arrays.asList(value);
        }
        return (Collection<VmfMO>)children;
    }
    
    /**
     * Picks the composite types out of a type list, keeping their order. Null or empty input gives
     * an empty list.
     */
    private Collection<CompositeType> getCompositeTypes(List<MOType> moTypes)
    {
        if (CollectionUtils.isEmpty(moTypes))
        {
            return Collections.emptyList();
        }
        
        Collection<CompositeType> compositeTypes = new ArrayList<CompositeType>();
        for (MOType moType : moTypes)
        {
            if (moType instanceof CompositeType)
            {
                compositeTypes.add((CompositeType)moType);
            }
        }
        
        return compositeTypes;
    }
    
    private String getConstantName(String name)
    {
        return DefaultFeatureSchemaTranslator.defaultGetConstantName(name);
    }
    
    /**
     * @param enumClass
     *            enumClass
     * @param name
     *            name
     * @return Integer
     */
    private Integer getEnumValue(Class<?> enumClass, String name)
    {
        return DefaultFeatureSchemaTranslator.defaultGetEnumValue(enumClass, name);
    }
    
    private Class<?> getInnerClass(Class<?> moClass, String name)
    {
        Class<?>[] innerEnumMappingClasses = moClass.getClasses();
        Class<?> innerEnumMappingClass = null;
        String innerClassName = moClass.getName() + "$" + this.getConstantName(name);
        String superClassName = moClass.getSuperclass().getName() + "$" + this.getConstantName(name);
        for (Class<?> innerClass : innerEnumMappingClasses)
        {
            if (innerClass.getName().equals(innerClassName) || innerClass.getName().equals(superClassName))
            {
                innerEnumMappingClass = innerClass;
                break;
            }
        }
        if (innerEnumMappingClass == null)
        {
            throw new IllegalArgumentException("there's no " + innerClassName + " inner class in " + moClass.getName());
        }
        return innerEnumMappingClass;
    }
    
    private Logger getLogger()
    {
        return logger;
    }
    
    /**
     * A read-only type counts as having nothing to encode regardless of its MOs.
     */
    protected boolean isMosEmpty(Collection<VmfMO> mos, MOType moType)
    {
        return Access.READ_ONLY == this.getMoTypeAccess(moType) || CollectionUtils.isEmpty(mos);
    }
    
    /**
     * Chooses which MOs of a type are encoded. In queries, a strict query keeps only MOs the
     * context needs, and otherwise the input collection itself is returned. In edits, read-only
     * types give nothing, and MOs that already have an operation result are dropped. Created MOs
     * are kept only when the type has create access, and deploy-status rules may drop further MOs.
     */
    private Collection<VmfMO> getNeedEncodeMos(Collection<VmfMO> mos, MOType moType, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        if (CollectionUtils.isEmpty(mos))
        {
            return Collections.emptyList();
        }
        
        List<VmfMO> needEncodeMos = new ArrayList<VmfMO>(mos.size());
        if (context.isGet())
        {
            if (context instanceof QuerySchemaTranslatorContext
                    && ((QuerySchemaTranslatorContext)context).isStrictFlagQuery())
            {
                for (VmfMO mo : mos)
                {
                    if (((QuerySchemaTranslatorContext)context).needQuery(mo))
                    {
                        needEncodeMos.add(mo);
                    }
                }
                return needEncodeMos;
            }
            return mos;
        }
        
        if (this.isMosEmpty(mos, moType))
        {
            return Collections.emptyList();
        }
        
        for (VmfMO mo : mos)
        {
            // 该MO执行创建/部署/删除时没有算法错误
            OperResult operResult = context.getContext().getOperResult();
            if (null != operResult.getMoOperResult(mo))
            {
                continue;
            }
            
            if (context.isCreate(mo))
            {
                // A validation type with no access at all is an error for a create, which is
                // checked before the create-access filter below.
                if (moType.validation && this.getMoTypeAccess(moType) == null)
                {
                    throw new SchemaTransformException("edit-config operation doesn't allow validation MO:"
                            + moType.xpath);
                }
                if (Access.READ_CREATE != this.getMoTypeAccess(moType))
                {
                    continue;
                }
            }
            if (!this.isEncodeMOByDeployStatus(moType, mo, context))
            {
                continue;
            }
            
            needEncodeMos.add(mo);
        }
        return needEncodeMos;
    }
    
    /**
     * A component prefix type whose xpath was registered through regComponentXPath uses its parent
     * type's access instead of its own.
     */
    protected Access getMoTypeAccess(MOType moType)
    {
        if (moType instanceof ComponentPrefixType && componentXPaths.contains(moType.getXpath()))
        {
            return moType.parentType.getAccess();
        }
        return moType.getAccess();
    }
    
    /**
     * Returns false for MOs the context says not to configure on the device. That covers
     * undeployed StaticFrr and VpnPeer MOs when the deploy-state flag is TRUE, and address MOs
     * contained in the IPv4 or IPv6 exclusion sets. Everything else, including a null context, is
     * encoded.
     */
    @SuppressWarnings("unchecked")
    private boolean isEncodeMOByDeployStatus(MOType moType, VmfMO mo, ISchemaTranslationContext context)
    {
        Context ctx = context.getContext();
        if (null != ctx && Boolean.TRUE.equals(ctx.getProperty(CONFIG_DEV_BY_MO_DEPLOY_STATE))
                && ((Object)mo instanceof StaticFrr)
                && !((StaticFrr)(Object)mo).isDeployed())
        {
            logger.info("isEncodeMOByDeployStatus is true. class name : {} ", mo.getClass().getName());
            return false;
        }
        
        if (null != ctx && Boolean.TRUE.equals(ctx.getProperty(CONFIG_DEV_BY_MO_DEPLOY_STATE))
                && ((Object)mo instanceof VpnPeer)
                && !((VpnPeer)(Object)mo).isDeployed())
        {
            logger.info("isEncodeMOByDeployStatus is true. class name : {} ", mo.getClass().getName());
            return false;
        }
        if (mo instanceof Ipv4Address && null != ctx && null != ctx.getProperty(NOT_CONFIG_DEV_IP_ADDRESS)
                && ((Set<Ipv4Address>)ctx.getProperty(NOT_CONFIG_DEV_IP_ADDRESS)).contains(mo))
        {
            logger.info("notConfigDevIpAddress is true. class name : {}", mo.getClass().getName());
            return false;
        }
        
        if (mo instanceof Ipv6Address && null != ctx && null != ctx.getProperty(NOT_CONFIG_DEV_IPV6_ADDRESS)
                && ((Set<Ipv4Address>)ctx.getProperty(NOT_CONFIG_DEV_IPV6_ADDRESS)).contains(mo))
        {
            logger.info("notConfigDevIpv6Address is true. class name : {}", mo.getClass().getName());
            return false;
        }
        return true;
    }
    
    /**
     * A split child lives in a single field named after its class with a lower-case first letter,
     * such as vpnPeer for class VpnPeer; a non-split child is expected in a plural field,
     * vpnPeers.
     */
    private String getPropertyNameInParent(MOType childMoType)
    {
        return childMoType.isSplit
                ? com.huawei.vmf.adapter.common.utilty.StringUtil.toLowerFirst(childMoType.clazz.getSimpleName())
                : com.huawei.vmf.adapter.common.utilty.StringUtil.toLowerFirst(childMoType.clazz.getSimpleName())
                        + "s";
    }
    
    /**
     * Parses the schema text, whose first root must be named feature and must have children. Each
     * child is either a top-level MO type or a top-level component. A component's prefix sections
     * contribute their MO types and composites directly as top types with no parent. Plain MO
     * types are also registered in allMoType, while composites are not.
     */
    private void init(String content)
    {
        List<INode> featureNodes = NodeFactory.parse(Arrays.asList(content));
        if (CollectionUtils.isEmpty(featureNodes))
        {
            logger.error("there's no root node");
            throw new IllegalArgumentException("there's no root node");
        }
        INode featureNode = featureNodes.iterator().next();
        if (!FEATURE.equals(featureNode.getName()))
        {
            throw new IllegalArgumentException("root node is not named 'feature'");
        }
        
        Collection<INode> moTypeNodes = featureNode.getNodes();
        if (CollectionUtils.isEmpty(moTypeNodes))
        {
            throw new IllegalArgumentException("there's no moType node in feature root");
        }
        
        if (this.topMoTypes == null)
        {
            this.topMoTypes = new ArrayList<MOType>();
        }
        for (INode moTypeNode : moTypeNodes)
        {
            if (moTypeNode.getName().equals(COMPONENT))
            {
                Collection<INode> prefixNodes = moTypeNode.getNodes(PREFIX);
                for (INode prefixNode : prefixNodes)
                {
                    Collection<INode> tmpMoTypeNodes = prefixNode.getNodes(MOTYPE);
                    for (INode tmpMoTypeNode : tmpMoTypeNodes)
                    {
                        MOType moType = new MOType();
                        this.initMoType(tmpMoTypeNode, moType, null);
                        this.topMoTypes.add(moType);
                        allMoType.put(new Pair<Class<?>, String>(moType.clazz, moType.xpath), moType);
                    }
                    Collection<INode> compositeNodes = prefixNode.getNodes(COMPOSITE);
                    for (INode compositeNode : compositeNodes)
                    {
                        this.topMoTypes.add(this.initComposite(compositeNode, null));
                    }
                }
                continue;
            }
            MOType moType = new MOType();
            this.initMoType(moTypeNode, moType, null);
            this.topMoTypes.add(moType);
            allMoType.put(new Pair<Class<?>, String>(moType.clazz, moType.xpath), moType);
        }
    }
    
    /**
     * Computes the aggregated access of every type, starting from each top type; an empty schema
     * leaves all access values null.
     */
    private void initAccess()
    {
        if (CollectionUtils.isEmpty(this.topMoTypes))
        {
            return;
        }
        for (MOType topMoType : this.topMoTypes)
        {
            this.initMoTypeAccess(topMoType);
        }
    }
    
    /**
     * Links a child type to its parent class. Every parent key must exist as a readable and
     * writable property on the child class, or loading fails. A collection-valued parent field
     * gives add<Name>(Collection) with isManyToOne set, and any other field gives
     * set<Name>(ChildClass). get<Name>() becomes the children getter. Any failure becomes
     * IllegalArgumentException.
     */
    private void initChild(MOType childMoType, MOType parentMoType)
    {
        try // SUPPRESS IllegalCatch
        {
            if (null != parentMoType.keys)
            {
                for (Property parentKey : parentMoType.keys)
                {
                    Property p = new Property();
                    p.moClass = childMoType.clazz;
                    p.propertyName = parentKey.propertyName;
                    // The looked-up accessors are not kept; this call only verifies at load time
                    // that the child can receive each parent key in setParentKey.
                    this.initPropertyGetSetMethod(p, childMoType.clazz);
                }
            }
            
            String propertyNameInParent = this.getPropertyNameInParent(childMoType);
            String propertyTypeNameInParent = com.huawei.vmf.adapter.common.utilty.StringUtil
                    .toUpperFirst(propertyNameInParent);
            
            // 先按规格名（拆分时为单数，否则为复数）查找父MO中的字段，找不到且非拆分时退回到以类名命名的字段
            Field field = null;
            try // SUPPRESS IllegalCatch
            {
                // getDeclaredField only sees fields declared on the parent class itself, not
                // inherited ones.
                field = parentMoType.clazz.getDeclaredField(propertyNameInParent);
            }
            catch (Exception e)
            {
                if (childMoType.isSplit)
                {
                    // A split child has no fallback name, so its missing field fails loading at
                    // once.
                    throw e;
                }
                
                // 默认是类的名字也就是驼峰，如：RouteIpv4Vpn；然后获得父mo中对应该属性的setter方法
                propertyNameInParent = com.huawei.vmf.adapter.common.utilty.StringUtil
                        .toLowerFirst(childMoType.clazz.getSimpleName());
                propertyTypeNameInParent = com.huawei.vmf.adapter.common.utilty.StringUtil
                        .toUpperFirst(propertyNameInParent);
                field = parentMoType.clazz.getDeclaredField(propertyNameInParent);
            }
            
            if (Collection.class.isAssignableFrom(field.getType()))
            {
                childMoType.isManyToOne = true;
                childMoType.childrenAdder = parentMoType.clazz.getMethod("add" + propertyTypeNameInParent,
                        Collection.class);
            } else
            {
                childMoType.isManyToOne = false;
                childMoType.childrenAdder = parentMoType.clazz.getMethod("set" + propertyTypeNameInParent,
                        childMoType.clazz);
            }
            childMoType.childrenGetter = parentMoType.clazz.getMethod("get" + propertyTypeNameInParent, GETTER_TYPE);
        }
        catch (Exception e)
        {
            throw new IllegalArgumentException(e);
        }
    }
    
    /**
     * Builds a component from its xpath and one prefix type per prefix section. Each prefix type
     * takes the component xpath, the parent type's class and its own access attribute, and is then
     * filled by initMoType. prefixXpath is overwritten by each prefix section, so the last one
     * wins. At least one prefix is required.
     */
    private ComponentType initComponent(INode componentNode, MOType parentMoType)
    {
        ComponentType c = new ComponentType();
        c.xpath = componentNode.getAttributeValue(XPATH);
        if (!StringUtils.hasLength(c.xpath))
        {
            throw new IllegalArgumentException("there's no xpath attribute in component node");
        }
        
        Collection<INode> prefixNodes = componentNode.getNodes(PREFIX);
        Collection<ComponentPrefixType> prefixTypes = new ArrayList<ComponentPrefixType>();
        if (!CollectionUtils.isEmpty(prefixNodes))
        {
            for (INode prefixNode : prefixNodes)
            {
                c.prefixXpath = prefixNode.getAttributeValue(PREFIX_XPATH);
                ComponentPrefixType prefix = new ComponentPrefixType();
                prefix.prefixValue = prefixNode.getAttributeValue(PREFIX_VALUE);
                prefix.setTypeAttrAccess(getAccessValue(prefixNode.getAttributeValue(ACCESS)));
                prefix.clazz = parentMoType.clazz;
                prefix.xpath = c.xpath;
                this.initMoType(prefixNode, prefix, parentMoType);
                prefixTypes.add(prefix);
            }
        }
        
        if (prefixTypes.isEmpty())
        {
            throw new IllegalArgumentException("there's no prefix node in component node");
        }
        c.prefixes = prefixTypes.toArray(new ComponentPrefixType[prefixTypes.size()]);
        return c;
    }
    
    /**
     * Builds a composite type and resolves its compositeType attribute to an Integer through the
     * class's COMPOSITE_TYPE_ENUM inner class, for example mainPort giving the value of MAIN_PORT.
     * The class must expose setCompositeType(Integer) and getCompositeType().
     */
    private CompositeType initComposite(INode compositeNode, MOType parentMoType)
    {
        CompositeType c = new CompositeType();
        this.initMoType(compositeNode, c, parentMoType);
        
        c.compositeType = this.getAndCheckAttribute(compositeNode, COMPOSITETYPE);
        Class<?> compositeTypeEnumClass = this.getInnerClass(c.clazz, "COMPOSITE_TYPE_ENUM");
        c.compositeTypeValue = this.getEnumValue(compositeTypeEnumClass, c.compositeType);
        
        try // SUPPRESS IllegalCatch
        {
            c.compositeTypeSetter = c.clazz.getMethod("setCompositeType", Integer.class);
            c.compositeTypeGetter = c.clazz.getMethod("getCompositeType", GETTER_TYPE);
        }
        catch (Exception e)
        {
            this.getLogger().error("get compositeType get/set method error. compositeType=" + c.compositeType, e);
            throw new IllegalArgumentException(e);
        }
        
        return c;
    }
    
    /**
     * Fills one type from its schema node: flags, xpath and class, optional custom translators and
     * an rpcName. It then reads key and plain properties, method types, components, composites and
     * child MO types in that order. Method types must come after properties because they refer to
     * the type's properties by name.
     */
    @SuppressWarnings("unchecked")
    private void initMoType(INode moTypeNode, MOType moType, MOType parentMoType) // SUPPRESS Cyclomatic
    {
        // Anything other than true or false, in any case, including a missing attribute, gives
        // false.
        moType.isSplit = this.parseBoolean((String)moTypeNode.getAttributeValue(IS_SPLIT));
        moType.validation = this.parseBoolean((String)moTypeNode.getAttributeValue(VALIDATION));
        try // SUPPRESS IllegalCatch
        {
            // Prefix types already have their xpath and class from initComponent and carry no
            // xpath or class attributes of their own.
            if (!(moType instanceof ComponentPrefixType))
            {
                moType.xpath = this.getAndCheckAttribute(moTypeNode, XPATH);
                moType.clazz = (Class<VmfMO>)this.loadClass(this.getAndCheckAttribute(moTypeNode, CLASS));
            }
            String decodeSchemaTranslatorValue = moTypeNode.getAttributeValue(DECODE_SCHEMA_TRANSLATOR);
            if (StringUtils.hasText(decodeSchemaTranslatorValue))
            {
                // Translator classes are instantiated once through a no-argument constructor and
                // shared by every encode and decode of this type.
                moType.setDecodeSchemaTranslator((ISchemaTranslator<? extends VmfMO>)MediationFileUtils
                        .loadClassByPath(decodeSchemaTranslatorValue).newInstance());
            }
            
            String encodeSchemaTranslatorValue = moTypeNode.getAttributeValue(ENCODE_SCHEMA_TRANSLATOR);
            if (StringUtils.hasText(encodeSchemaTranslatorValue))
            {
                moType.setEncodeSchemaTranslator((ISchemaTranslator<? extends VmfMO>)MediationFileUtils
                        .loadClassByPath(encodeSchemaTranslatorValue).newInstance());
            }
            String rpcName=moTypeNode.getAttributeValue("rpcName");
            if(null != rpcName)
            {
                moType.setRpcName(rpcName);
            }
        }
        catch (Exception e)
        {
            this.getLogger().error("init moClass/schemaTranslatorClass error", e);
            throw new IllegalArgumentException(e);
        }
        moType.parentType = parentMoType;
        MOType currentParentMoType = parentMoType;
        // Prefix and composite types do not become the parent of what they contain: nested
        // components, composites and child types are linked to the enclosing plain MO type.
        if (!(moType instanceof ComponentPrefixType) && !(moType instanceof CompositeType))
        {
            currentParentMoType = moType;
        }
        ArrayList<Property> keyProperties = new ArrayList<Property>();
        ArrayList<Property> properties = new ArrayList<Property>();
        Collection<INode> propertyNodes = moTypeNode.getNodes(PROPERTY);
        for (INode propertyNode : propertyNodes)
        {
            Property p = this.initProperty(propertyNode, moType.clazz);
            if (p.isKey)
            {
                keyProperties.add(p);
            } else
            {
                properties.add(p);
            }
        }
        if (!keyProperties.isEmpty())
        {
            moType.keys = keyProperties.toArray(new Property[keyProperties.size()]);
        }
        if (!properties.isEmpty())
        {
            moType.properties = properties.toArray(new Property[properties.size()]);
        }
        
        ArrayList<MethodType> methodTypes = new ArrayList<MethodType>();
        Collection<INode> methodsNodes = moTypeNode.getNodes(METHODS);
        
        if (!CollectionUtils.isEmpty(methodsNodes))
        {
            // Only the first methods section is read; any further sections are ignored.
            Collection<INode> methodNodes = methodsNodes.iterator().next().getNodes(METHOD);
            
            if (!CollectionUtils.isEmpty(methodNodes))
            {
                for (INode methodNode : methodNodes)
                {
                    methodTypes.add(this.initMethodType(methodNode, moType));
                }
            }
        }
        
        if (!methodTypes.isEmpty())
        {
            moType.methodTypes = methodTypes.toArray(new MethodType[methodTypes.size()]);
        }
        initComponentMoType(moTypeNode, moType, currentParentMoType);
        
        initCompositeMoType(moTypeNode, moType, currentParentMoType);
        
        this.initPureMoType(moTypeNode, moType, currentParentMoType);
    }
    
    /**
     * Creates a component type for each component section, each linked to the enclosing plain MO
     * type; no section leaves components null.
     */
    private void initComponentMoType(INode moTypeNode, MOType moType, MOType currentParentMoType)
    {
        Collection<INode> componentNodes = moTypeNode.getNodes(COMPONENT);
        
        ArrayList<ComponentType> componentTypes = new ArrayList<ComponentType>(componentNodes.size());
        for (INode componentNode : componentNodes)
        {
            componentTypes.add(this.initComponent(componentNode, currentParentMoType));
        }
        
        if (!componentTypes.isEmpty())
        {
            moType.components = componentTypes.toArray(new ComponentType[componentTypes.size()]);
        }
    }
    
    /**
     * Creates each composite type, links it to the enclosing MO type's class through initChild,
     * and stores the list on moType; no section leaves composites null.
     */
    private void initCompositeMoType(INode moTypeNode, MOType moType, MOType currentParentMoType)
    {
        Collection<INode> compositeNodes = moTypeNode.getNodes(COMPOSITE);
        
        ArrayList<CompositeType> compositeTypes = new ArrayList<CompositeType>(compositeNodes.size());
        for (INode compositeNode : compositeNodes)
        {
            CompositeType child = this.initComposite(compositeNode, currentParentMoType);
            this.initChild(child, currentParentMoType);
            compositeTypes.add(child);
        }
        
        if (!compositeTypes.isEmpty())
        {
            moType.composites = compositeTypes.toArray(new CompositeType[compositeTypes.size()]);
        }
    }
    
    /**
     * Creates each nested MO type recursively, links it to its parent class through initChild and
     * registers it under (class, xpath) in allMoType.
     */
    private void initPureMoType(INode moTypeNode, MOType moType, MOType currentParentMoType)
    {
        Collection<INode> moTypeNodes = moTypeNode.getNodes(MOTYPE);
        
        ArrayList<MOType> children = new ArrayList<MOType>(moTypeNodes.size());
        for (INode subNode : moTypeNodes)
        {
            MOType childMoType = new MOType();
            this.initMoType(subNode, childMoType, currentParentMoType);
            this.initChild(childMoType, currentParentMoType);
            children.add(childMoType);
            allMoType.put(new Pair<Class<?>, String>(childMoType.clazz, childMoType.xpath), childMoType);
        }
        
        if (!children.isEmpty())
        {
            moType.children = children.toArray(new MOType[children.size()]);
        }
    }
    
    /**
     * Raises each type's access to the highest level among its keys, properties, component
     * prefixes, composites and children, recursing depth first. A readOnly and a readWrite
     * property give readWrite, and a readCreate child then lifts the parent to readCreate. Because
     * levels only rise, a type is never below any of its descendants.
     */
    private void initMoTypeAccess(MOType moType)
    {
        this.setMaxAccess(moType.keys, moType);
        this.setMaxAccess(moType.properties, moType);
        if (null != moType.components)
        {
            for (ComponentType component : moType.components)
            {
                for (ComponentPrefixType prefix : component.prefixes)
                {
                    this.initMoTypeAccess(prefix);
                    // A prefix's own access attribute from the schema is also folded in before the
                    // prefix raises its component's owner.
                    prefix.setMaxAccess(prefix.getTypeAttrAccess());
                    moType.setMaxAccess(prefix.getAccess());
                }
            }
        }
        
        if (null != moType.composites)
        {
            for (CompositeType compositeType : moType.composites)
            {
                this.initMoTypeAccess(compositeType);
                moType.setMaxAccess(compositeType.getAccess());
            }
        }
        
        if (null != moType.children)
        {
            for (MOType childMoType : moType.children)
            {
                this.initMoTypeAccess(childMoType);
                moType.setMaxAccess(childMoType.getAccess());
            }
        }
    }
    
    /**
     * Builds one property from its mo and schema sections, both required. The getter and setter
     * come from the MO class, and name, xpath, access and isKey are mandatory. isKey is true only
     * for the text true. Optional flags keep their defaults when absent. Each child of the schema
     * section is an enum value mapped through the <propertyName>_ENUM inner class into a {text,
     * Integer} row.
     */
    private Property initProperty(INode propertyNode, Class<?> moClass)
    {
        Property p = new Property();
        p.moClass = moClass;
        INode moNode = propertyNode.getNode(MO);
        if (moNode == null)
        {
            throw new IllegalArgumentException("there's no mo node in property node");
        }
        p.propertyName = this.getAndCheckAttribute(moNode, NAME);
        this.initPropertyGetSetMethod(p, moClass);
        
        INode schemaNode = propertyNode.getNode(SCHEMA);
        if (schemaNode == null)
        {
            throw new IllegalArgumentException("there's no schema node in property node");
        }
        p.xpathName = this.getAndCheckAttribute(schemaNode, NAME);
        if(MOAdditionalInfoMgr.getInstance().isPasswordAttr(p.propertyName, p.moClass)) 
        {
            // Password properties are recognised when the schema is loaded, and their node names
            // are collected for later ReqMsg construction.
            pwdAttrNodeNames.add(p.xpathName);
        }
        p.xpath = this.getAndCheckAttribute(schemaNode, XPATH);
        
        p.access = this.getAccessValue(this.getAndCheckAttribute(schemaNode, ACCESS), p);
        p.isKey = Boolean.parseBoolean(this.getAndCheckAttribute(schemaNode, ISKEY));
        
        String isQasnConfigDev = schemaNode.getAttributeValue(ISQASNCONFIGDEV);
        if (null != isQasnConfigDev)
        {
            p.isQasnConfigDev = Boolean.parseBoolean(isQasnConfigDev);
        }
        
        String isEmptyType = schemaNode.getAttributeValue(IS_EMPTYTYPE);
        if (null != isEmptyType)
        {
            p.isEmptyType = Boolean.parseBoolean(isEmptyType);
        }
        
        String isAllowNull = schemaNode.getAttributeValue(IS_ALLOWNULL);
        if (null != isAllowNull)
        {
            p.isAllowNull = Boolean.parseBoolean(isAllowNull);
        }
        
        String validation = schemaNode.getAttributeValue(VALIDATION);
        if (null != validation)
        {
            p.validation = Boolean.parseBoolean(validation);
        }
        
        Collection<Object[]> enumMappings = new ArrayList<Object[]>();
        Collection<INode> enumNodes = schemaNode.getNodes();
        if (!CollectionUtils.isEmpty(enumNodes))
        {
            String enumValue;
            Class<?> innerEnumMappingClass = this.getInnerClass(moClass, p.propertyName + "_ENUM");
            for (INode enumNode : enumNodes)
            {
                enumValue = enumNode.getText();
                enumMappings.add(new Object[] {enumValue, this.getEnumValue(innerEnumMappingClass, enumValue)});
            }
        }
        if (!enumMappings.isEmpty())
        {
            p.enumMapping = enumMappings.toArray(new Object[enumMappings.size()][]);
        }
        return p;
    }
    
    /**
     * Uses the JavaBeans descriptor of the property, so the property needs both a read and a write
     * method on the class or one of its superclasses; otherwise loading fails.
     */
    private void initPropertyGetSetMethod(Property p, Class<?> moClass)
    {
        PropertyDescriptor propertyDescriptor = BeanUtils.getPropertyDescriptor(moClass, p.propertyName);
        if (null == propertyDescriptor)
        {
            throw new IllegalArgumentException("Can't get mo' property get Method. moClass=" + moClass.getName()
                    + ", propertyName=" + p.propertyName);
        }
        p.getter = propertyDescriptor.getReadMethod();
        if (null == p.getter)
        {
            throw new IllegalArgumentException("Can't get mo' property get Method. moClass=" + moClass.getName()
                    + ", propertyName=" + p.propertyName);
        }
        p.setter = propertyDescriptor.getWriteMethod();
        if (null == p.setter)
        {
            throw new IllegalArgumentException("Can't get mo' property set Method. moClass=" + moClass.getName()
                    + ", propertyName=" + p.propertyName);
        }
    }
    
    /**
     * Builds a method type from its mo name and its schema name. Each schema child names, through
     * moName, an already parsed key or plain property of the same type; an unknown name fails
     * loading. The argument order of the call string follows the order of these children.
     */
    private MethodType initMethodType(INode methodNode, MOType moType)
    {
        MethodType methodType = new MethodType();
        INode moNode = methodNode.getNode(MO);
        if (moNode == null)
        {
            throw new IllegalArgumentException("there's no mo node in method node");
        }
        methodType.methodName = this.getAndCheckAttribute(moNode, NAME);
        
        INode schemaNode = methodNode.getNode(SCHEMA);
        if (schemaNode == null)
        {
            throw new IllegalArgumentException("there's no schema node in property node");
        }
        methodType.schemaMethodName = this.getAndCheckAttribute(schemaNode, NAME);
        
        ArrayList<Property> properties = new ArrayList<Property>();
        Collection<INode> propertieNodes = schemaNode.getNodes();
        if (!CollectionUtils.isEmpty(propertieNodes))
        {
            for (INode propertieNode : propertieNodes)
            {
                String moName = this.getAndCheckAttribute(propertieNode, MO_NAME);
                Property property = this.getProperty(moName, moType);
                if (null == property)
                {
                    throw new IllegalArgumentException("there's no property in method node.");
                }
                properties.add(property);
            }
        }
        
        if (!properties.isEmpty())
        {
            methodType.properties = properties.toArray(new Property[properties.size()]);
        }
        return methodType;
    }
    
    /**
     * Searches keys before plain properties and returns the first match by MO property name; a
     * null name gives null.
     */
    private Property getProperty(String propertyName, MOType moType)
    {
        if (null == propertyName)
        {
            return null;
        }
        if (null != moType.keys)
        {
            for (Property key : moType.keys)
            {
                if (key.propertyName.equals(propertyName))
                {
                    return key;
                }
            }
        }
        if (null != moType.properties)
        {
            for (Property propertie : moType.properties)
            {
                if (propertie.propertyName.equals(propertyName))
                {
                    return propertie;
                }
            }
        }
        return null;
    }
    
    /**
     * Reports whether the MO is recorded as deleted in the current transaction; a null MO, a
     * missing context or a missing change record gives false.
     */
    private <T> boolean isDelete(T mo, ISchemaTranslationContext context)
    {
        Context transactContext = context.getContext();
        if (null == mo || null == transactContext)
        {
            return false;
        }
        
        @SuppressWarnings("unchecked")
        IMOChangeRecord<Object> changeRecord = (IMOChangeRecord<Object>)transactContext.getChangeRecord(mo.getClass());
        return null != changeRecord && changeRecord.isDeleted(mo);
    }
    
    /**
     * A component is merged into its parent's element when its prefix xpath contains text; the
     * prefix value is then written as a discriminator node and read back by selectByPrefix.
     */
    private boolean isMerge2Parent(ComponentType componentType)
    {
        return StringUtils.hasText(componentType.prefixXpath);
    }
    
    /**
     * A property counts as modified only when the MO is modified and its class's change record
     * lists this property name. That record must exist whenever context.isModify is true.
     */
    private boolean isModify(Property property, Object mo, ISchemaTranslationContext context)
    {
        if (context.isModify(mo))
        {
            @SuppressWarnings("unchecked")
            IMOChangeRecord<Object> changeRecord = (IMOChangeRecord<Object>)context.getContext().getChangeRecord(
                    mo.getClass());
            return changeRecord.isModified(mo, property.propertyName);
        }
        
        return false;
    }
    
    /**
     * MO-level modify check that tolerates a missing transaction context or change record,
     * returning false in both cases.
     */
    private boolean isModify(VmfMO mo, ISchemaTranslationContext context)
    {
        if (null == context.getContext())
        {
            return false;
        }
        
        IMOChangeRecord<VmfMO> changeRecord = context.getContext().getChangeRecord(mo.getClass());
        if (changeRecord == null)
        {
            return false;
        }
        return changeRecord.isModified(mo);
    }
    
    /**
     * Outside query contexts every property may act as a filter; in a key-based query only keys
     * do.
     */
    private boolean isQueryConditionProperty(Property property, ISchemaTranslationContext context)
    {
        if (!(context instanceof QuerySchemaTranslatorContext))
        {
            return true;
        }
        QuerySchemaTranslatorContext tmpContext = (QuerySchemaTranslatorContext)context;
        if (!tmpContext.isQueryByKey())
        {
            return true;
        }
        return property.isKey;
    }
    
    /**
     * True when a query context reports that this MO's property should be returned.
     */
    private boolean isQueryProperty(Property property, Object mo, ISchemaTranslationContext context)
    {
        return context instanceof QuerySchemaTranslatorContext
                && ((QuerySchemaTranslatorContext)context).needQuery((VmfMO)mo, property.propertyName);
    }
    
    /**
     * Tries the path-based loader first and the thread context loader second. If both fail, the
     * first loader's exception is thrown, so the reported cause is the primary lookup.
     */
    private Class<?> loadClass(String className) throws ClassNotFoundException
    {
        ClassNotFoundException e2throw = null;
        try // SUPPRESS IllegalCatch
        {
            return MediationFileUtils.loadClassByPath(className);
        }
        catch (ClassNotFoundException e)
        {
            e2throw = e;
            try // SUPPRESS IllegalCatch
            {
                return MediationFileUtils.loadClassByThreadContext(className);
            }
            catch (ClassNotFoundException e1)
            {
                if (null != e2throw)
                {
                    throw e2throw;
                }
                throw e1;
            }
        }
    }
    
    /**
     * Read-only types are excluded from edits but still take part in queries.
     */
    protected boolean notNeedEncode(MOType moType, ISchemaTranslationContext context)
    {
        return !context.isGet() && Access.READ_ONLY == this.getMoTypeAccess(moType);
    }
    
    /**
     * Also excludes a created MO whose type does not allow creation, since its fields cannot be
     * sent on create.
     */
    protected boolean notNeedEncode(VmfMO mo, MOType moType, ISchemaTranslationContext context)
    {
        return this.notNeedEncode(moType, context)
                || (context.isCreate(mo) && Access.READ_CREATE != this.getMoTypeAccess(moType));
    }
    
    /**
     * Lenient boolean parsing: TRUE and false are accepted in any case, while yes, 1 or a missing
     * value all give false.
     */
    private boolean parseBoolean(String value)
    {
        if (null == value
                || (!String.valueOf(Boolean.TRUE).equalsIgnoreCase(value) && !String.valueOf(Boolean.FALSE)
                        .equalsIgnoreCase(value)))
        {
            return false;
        }
        return Boolean.parseBoolean(value);
    }
    
    /**
     * Parses the reply content and logs replies that yield no node, for example an empty data
     * element; the caller skips them.
     */
    private INode parseNode(IRpcReply rpcReply, XMLInputFactory factory)
    {
        INode node = NodeFactory.parse(rpcReply.getContent(), factory);
        if (null == node)
        {
            this.getLogger().info("empty <data/> syncFile:{}", rpcReply);
        }
        return node;
    }
    
    /**
     * Detaches childNode and then each ancestor left without children, walking up through
     * getParent until parentNode or a node that still has children is reached. Containers created
     * along a multi-step xpath therefore disappear together.
     */
    protected void removeEmptyNode(INode childNode, INode parentNode)
    {
        INode tmpChildNode = childNode;
        while (null != tmpChildNode && !tmpChildNode.equals(parentNode))
        {
            if (!CollectionUtils.isEmpty(tmpChildNode.getNodes()))
            {
                break;
            }
            INode tmpParentNode = tmpChildNode.getParent();
            tmpChildNode.detach();
            tmpChildNode = tmpParentNode;
        }
    }
    
    /**
     * Chooses the prefix type of a component node. For a merged component, the child named by the
     * last segment of prefixXpath is read, so prefixXpath /x/type reads child type, and its text
     * must equal some prefix value. A missing discriminator or an unmatched value throws. A
     * non-merged component always uses its first prefix.
     */
    private ComponentPrefixType selectByPrefix(INode componentNode, ComponentType cmpType)
            throws SchemaTransformException
    {
        INode prefixNode = null;
        if (this.isMerge2Parent(cmpType))
        {
            prefixNode = componentNode.getNode(cmpType.prefixXpath
                    .substring(cmpType.prefixXpath.lastIndexOf('/') + 1));
            if (prefixNode == null)
            {
                throw new SchemaTransformException("prefix node is missing:" + cmpType.prefixXpath);
            }
        }
        
        for (ComponentPrefixType prefix : cmpType.prefixes)
        {
            if (prefixNode == null)
            {
                return prefix;
            }
            if (prefix.prefixValue.equals(prefixNode.getText()))
            {
                return prefix;
            }
        }
        throw new SchemaTransformException("no prefix node is matched:" + cmpType.prefixXpath);
    }
    
    /**
     * Finds the nodes at xpath below parent by stripping parentXpath and descending step by step
     * through same-named children. A null parentXpath means the feature root, so with root feat,
     * /feat/a/b under the root node yields every b under every a. When parentXpath is at least as
     * long as xpath, the parent itself is returned, which is how types sharing their parent's
     * element are decoded.
     */
    private final Collection<INode> selectNodes(String xpath, String parentXpath, INode parent)
    {
        if (parentXpath == null)
        {
            parentXpath = "/" + this.feature.getFeatureRootName();
        }
        if (parentXpath.length() >= xpath.length())
        {
            return Arrays.asList(parent);
        }
        xpath = xpath.substring(parentXpath.length() + 1);
        String[] nodeNames = xpath.split("/");
        int i = 0;
        // The first step is skipped when it names parent itself, so the walk also works when the
        // node passed in is the element for that step.
        if (nodeNames[0].equals(parent.getName()))
        {
            i++;
        }
        
        Collection<INode> curNodes = Arrays.asList(parent);
        for (; i < nodeNames.length; i++)
        {
            if (curNodes.isEmpty())
            {
                break;
            }
            curNodes = this.getCurNodes(curNodes, nodeNames[i]);
        }
        
        return curNodes;
    }
    
    /**
     * Collects all children with the given name from every current node, preserving order; nodes
     * without such children contribute nothing.
     */
    private Collection<INode> getCurNodes(Collection<INode> curNodes, String name)
    {
        Collection<INode> nodes = new ArrayList<INode>();
        for (INode curNode : curNodes)
        {
            Collection<INode> tmpNodes = curNode.getNodes(name);
            if (tmpNodes != null)
            {
                nodes.addAll(tmpNodes);
            }
        }
        return nodes;
    }
    
    /**
     * A null target is silently skipped. This lets top-level composites, which have no parent MO,
     * reuse the attach step. Reflection failures become IllegalArgumentException.
     */
    private final void set(Object mo, Method setter, Object value)
    {
        if (null == mo)
        {
            return;
        }
        try // SUPPRESS IllegalCatch
        {
            setter.invoke(mo, value);
        }
        catch (Exception e)
        {
            throw new IllegalArgumentException(e);
        }
    }
    
    /**
     * In incremental sync, looks for a difference attribute on any non-merged component node below
     * an MO node that has no difference attribute of its own. The search recurses through each
     * component's prefix type. The first tag found is stored in the context under
     * isAttrGroupChanged and true is returned.
     */
    private boolean setIncrSyncAttrGroupDiff2Ctx(INode node, MOType moType, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        if (!context.isIncreaseSync() || null == moType.components
                || StringUtils.hasLength(node.getAttributeValue("difference")))
        {
            return false;
        }
        
        for (ComponentType componentType : moType.components)
        {
            if (isMerge2Parent(componentType))
            {
                continue;
            }
            
            Collection<INode> componentNodes = this.selectNodes(componentType.xpath, moType.xpath, node);
            if (CollectionUtils.isEmpty(componentNodes))
            {
                continue;
            }
            
            for (INode componentNode : componentNodes)
            {
                String diffTag = componentNode.getAttributeValue("difference");
                if (StringUtils.hasLength(diffTag))
                {
                    context.setValue("isAttrGroupChanged", diffTag);
                    return true;
                }
                
                ComponentPrefixType prefix = selectByPrefix(componentNode, componentType);
                if (setIncrSyncAttrGroupDiff2Ctx(componentNode, prefix, context))
                {
                    return true;
                }
            }
        }
        
        return false;
    }
    
    /**
     * Raises the type's access to the highest level among the given properties; null arrays and
     * null entries are skipped. Every property's access must be non-null, which the assertion
     * checks when assertions are enabled.
     */
    private void setMaxAccess(Property[] propertys, MOType moType)
    {
        if (null == propertys)
        {
            return;
        }
        for (Property property : propertys)
        {
            if (null != property)
            {
                assert null != property.access : "position[" + property.xpath + "]'s access is null";
                moType.setMaxAccess(property.access);
            }
        }
    }
    
    /**
     * Stamps the MO with the context's device and VR IDs and then copies every ancestor type's key
     * values from parent into mo, walking up the parent chain. All values are read from the direct
     * parent object, so this relies on that parent having received its own ancestors' keys the
     * same way. With a null parent only the IDs are set.
     */
    private void setParentKey(Object mo, Object parent, MOType moType, ISchemaTranslationContext context)
    {
        if (mo instanceof VmfMO)
        {
            VmfMO vmfMo = (VmfMO)mo;
            vmfMo.setDevID(context.getDevID());
            vmfMo.setVrID(context.getVrID());
        }
        
        MOType pparent = moType.parentType;
        while (pparent != null)
        {
            if (null != pparent.keys)
            {
                for (Property parentKey : pparent.keys)
                {
                    try // SUPPRESS IllegalCatch
                    {
                        if (parent != null)
                        {
                            Method getter = parent.getClass().getMethod(ReflectHelper.getterName(parentKey.propertyName));
                            Object parentKeyValue = this.get(parent, getter);
                            this.set(mo,
                                    moType.clazz.getMethod(ReflectHelper.setterName(parentKey.propertyName),
                                            getter.getReturnType()), parentKeyValue);
                        }
                    }
                    catch (Exception e)
                    {
                        throw new IllegalArgumentException(e);
                    }
                }
            }
            pparent = pparent.parentType;
        }
    }
    
    /**
     * Checks enum text before decoding starts, so an MO with an unmapped enum value is rejected
     * before any object is created or changed. Properties are checked in schema order, and the
     * scan stops at the first validation property. Missing nodes and null texts are not checked.
     */
    private void valid(INode node, MOType moType, ISchemaTranslationContext context)
        throws SchemaTransformException // SUPPRESS CyclomaticComplexity
    {
        if (moType.properties == null)
        {
            return;
        }
        for (Property property : moType.properties)
        {
            if (property.validation)
            {
                return;
            }
            INode propertyNode = INodeUtil.selectSingleNode(node, property.xpath);
            if (null != propertyNode && null != propertyNode.getText() && property.enumMapping != null)
            {
                Object value = null;
                for (Object[] enumMapping : property.enumMapping)
                {
                    if (enumMapping[ENUM_STRING_INDEX].equals(propertyNode.getText())
                            || String.valueOf(enumMapping[ENUM_NUM_INDEX]).equals(propertyNode.getText()))
                    {
                        value = enumMapping[ENUM_NUM_INDEX];
                        break;
                    }
                }
                
                if (null == value)
                {
                    throw new InvalidEnumSchemaTransformException(propertyNode.getText()
                            + " enum is not mapping of property:" + property);
                }
            }
        }
    }
    
    /**
     * 获取指定mo的propXpath到propName的映射，并且只返回key,property和封装的component中的一般属性
     * 
     * @param moXpath
     *            mo标签
     * @return mo的propXpath到propName的映射
     */
    public Map<String, String> getMoPropNameMap(String moXpath) // SUPPRESS CyclomaticComplexity
    {
        // Maps each property xpath to its MO property name for the type with this xpath. Keys,
        // plain properties and the plain properties of non-merged component prefixes are included,
        // and later entries overwrite earlier ones with the same xpath. A null xpath gives null
        // and an unknown one an empty map.
        if (null == moXpath)
        {
            logger.error("moXpath is null.");
            return null;
        }
        Map<String, String> moPropNameMap = new HashMap<String, String>();
        MOType moType = this.getMOType(moXpath);
        if (null == moType)
        {
            return moPropNameMap;
        }
        
        List<Property> propList = new ArrayList<Property>();
        if (null != moType.keys)
        {
            propList.addAll(Arrays.asList(moType.keys));
        }
        if (null != moType.properties)
        {
            propList.addAll(Arrays.asList(moType.properties));
        }
        if (null != moType.components)
        {
            for (ComponentType componentType : moType.components)
            {
                if (isMerge2Parent(componentType))
                {
                    continue;
                }
                
                if (null != componentType.prefixes)
                {
                    for (ComponentPrefixType componentPrefixType : componentType.prefixes)
                    {
                        if (null != componentPrefixType.properties)
                        {
                            propList.addAll(Arrays.asList(componentPrefixType.properties));
                        }
                    }
                }
            }
        }
        for (Property property : propList)
        {
            moPropNameMap.put(property.xpath, property.propertyName);
        }
        
        return moPropNameMap;
    }
    
    /**
     * 获取mo标签为指定值的该mo的类
     * 
     * @param moXpath
     *            mo标签
     * @return mo标签为指定值的该mo的类
     */
    public Class<?> getMoClass(String moXpath)
    {
        // Returns the MO class of the type registered under this xpath, or null when the xpath is
        // null or not registered.
        if (null == moXpath)
        {
            logger.error("moXpath is null.");
            return null;
        }
        MOType moType = this.getMOType(moXpath);
        
        return null == moType ? null : moType.clazz;
    }
    
    /**
     * Linear scan of allMoType by xpath. If several types share an xpath, the result is whichever
     * the map's iteration yields first.
     */
    private MOType getMOType(String moXpath)
    {
        if (null == moXpath)
        {
            logger.error("moXpath is null.");
            return null;
        }
        for (Map.Entry<Pair<Class<?>, String>, MOType> entry : allMoType.entrySet())
        {
            if (entry.getKey().getValue().equals(moXpath))
            {
                return entry.getValue();
            }
        }
        return null;
    }
    
    /**
     * @param componentPathFile
     *            componentPathFile
     */
    public static void regComponentXPath(File componentPathFile)
    {
        // Registers component xpaths from a UTF-8 file with one xpath per line. A missing file, an
        // empty file or a read error leaves the registered set unchanged; errors are only logged.
        if (null == componentPathFile)
        {
            logger.info("componentPathFile is null.");
            return;
        }
        if (!componentPathFile.exists())
        {
            logger.info("componentPathFile not exist.{}", componentPathFile.getName());
            return;
        }
        try // SUPPRESS IllegalCatch
        {
            List<String> readLines = FileUtils.readLines(componentPathFile, StandardCharsets.UTF_8);
            if (CollectionUtils.isEmpty(readLines))
            {
                return;
            }
            DefaultFeatureSchemaTranslator.regComponentXPath(new HashSet<String>(readLines));
        }
        catch (IOException e)
        {
            logger.error("read file ex. name is : {}", componentPathFile.getName());
        }
    }
    
    /**
     * Adds the xpaths to the shared static set under the mutex; the set only grows, so every
     * instance created earlier or later sees the additions.
     */
    private static void regComponentXPath(Set<String> xpaths)
    {
        logger.info("---regComponentXPath:{}", xpaths.size());
        if (CollectionUtils.isEmpty(xpaths))
        {
            return;
        }
        for (String xpath : xpaths)
        {
            logger.debug("regComponentXPath:{}", xpath);
        }
        
        synchronized (componentXPathsMutex)
        {
            componentXPaths.addAll(xpaths);
        }
    }
    
    /**
     * Encodes a single component the same way encodeComponent handles each component of a type, so
     * subclasses can encode one component on its own.
     */
    protected void encodeComponentSingle(ComponentType componentType, VmfMO mo, INode moNode,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        boolean merge2Parent = isMerge2Parent(componentType);
        for (ComponentPrefixType prefix : componentType.prefixes)
        {
            INode childContainerNode = NodeFactory.createChild(componentType.xpath, moNode, false);
            this.encodeDetail(prefix, mo, childContainerNode, context);
            if (CollectionUtils.isEmpty(childContainerNode.getNodes()))
            {
                this.removeEmptyNode(childContainerNode, moNode);
            } else if (merge2Parent)
            {
                INode mergeChildMoTypeNode = NodeFactory.createChild(componentType.prefixXpath, childContainerNode,
                        false);
                mergeChildMoTypeNode.setText(prefix.prefixValue);
            }
        }
    }
    
    /**
     * Returns the live index map, not a copy; changes made through it affect getMOType, getMoClass
     * and getMoPropNameMap.
     */
    public Map<Pair<Class<?>, String>, MOType> getAllMoType()
    {
        return this.allMoType;
    }
    
    /**
     * Replaces the whole index that the xpath lookups use; the type tree used for encoding and
     * decoding stays unchanged.
     */
    public void setAllMoType(Map<Pair<Class<?>, String>, MOType> allMoType)
    {
        this.allMoType = allMoType;
    }
    
    /**
     * Common base for the parsed schema descriptors.
     */
    private static class ComplexType
    {}
    
    /**
     * A group of fields stored in the owning MO but written under a separate element, with one
     * prefix type per variant.
     */
    protected static class ComponentType extends ComplexType
    {
        /**
         * One entry per prefix section, in schema order; the first entry is the default when the
         * component is not merged.
         */
        ComponentPrefixType[] prefixes;
        
        /**
         * Xpath of the discriminator node; non-empty text marks the component as merged into its
         * parent.
         */
        String prefixXpath;
        
        String xpath;
        
        protected ComponentType()
        {
            super();
        }
        
        public String getXpath()
        {
            return xpath;
        }
    }
    
    /**
     * Maps an MO method name to the schema call name and its ordered argument properties.
     */
    private static class MethodType
    {
        String methodName;
        
        String schemaMethodName;
        
        Property[] properties;
        
        @Override
        public String toString()
        {
            StringBuilder builder = new StringBuilder();
            builder.append("MethodType [methodName=");
            builder.append(this.methodName);
            builder.append(", schemaMethodName=");
            builder.append(this.schemaMethodName);
            builder.append(']');
            return builder.toString();
        }
    }
    
    /**
     * Parsed description of one MO type: its class and xpath, its properties, its nested
     * structures and the reflective accessors that link it to its parent class. Instances are
     * built once at construction and only read while translating.
     */
    protected static class MOType extends ComplexType
    {
        /**
         * Nested plain MO types, or null when there are none.
         */
        MOType[] children;
        
        /**
         * Parent-class method that attaches children: add...(Collection) when isManyToOne,
         * otherwise set...(child class).
         */
        Method childrenAdder;
        
        /**
         * Parent-class getter returning the child field, used by getChild.
         */
        Method childrenGetter;
        
        Class<VmfMO> clazz;
        
        ComponentType[] components;
        
        CompositeType[] composites;
        
        /**
         * True when the parent holds these children in a collection field.
         */
        boolean isManyToOne;
        
        /**
         * True when the type has no element of its own and its fields are written into and read
         * from the parent's element.
         */
        boolean isSplit;
        
        Property[] keys;
        
        /**
         * Enclosing plain MO type whose keys setParentKey copies; null for top types.
         */
        MOType parentType;
        
        Property[] properties;
        
        MethodType[] methodTypes;
        
        /**
         * When non-empty, the element name used instead of the xpath, for action-style RPC
         * elements.
         */
        String rpcName;
        
        String xpath;
        
        /**
         * Marks a type whose nodes carry no data; it is skipped when decoding and rejected when it
         * has MOs to edit.
         */
        boolean validation = false;
        
        /**
         * Highest access level found over this type and its contents; null until initAccess runs
         * or when nothing declares access.
         */
        private Access access;
        
        private ISchemaTranslator<? extends VmfMO> decodeSchemaTranslator;
        
        private ISchemaTranslator<? extends VmfMO> encodeSchemaTranslator;
        
        protected MOType()
        {
            super();
        }
        
        /**
         * Returns a copy of the array, or null when there are no children.
         */
        public MOType[] getChildren()
        {
            if (this.children == null)
            {
                return null;
            }
            return Arrays.copyOf(this.children, this.children.length);
        }
        
        public Class<VmfMO> getMoClazz()
        {
            return this.clazz;
        }
        
        
        /**
         * Returns a copy of the array, or null when there are no components.
         */
        public ComponentType[] getComponents()
        {
            if (this.components == null)
            {
                return null;
            }
            return Arrays.copyOf(this.components, this.components.length);
        }
        
        
        public boolean isSplit()
        {
            return this.isSplit;
        }
        
        /**
         * Two types are equal when their class names and xpaths match, which fits the (class,
         * xpath) keys of allMoType.
         */
        @Override
        public boolean equals(Object obj) // SUPPRESS CyclomaticComplexity
        {
            if (this == obj)
            {
                return true;
            }
            if (obj == null)
            {
                return false;
            }
            if (!(obj instanceof MOType))
            {
                return false;
            }
            MOType other = (MOType)obj;
            if (this.clazz == null)
            {
                if (other.clazz != null)
                {
                    return false;
                }
            } else if (!this.clazz.getName().equals(other.clazz.getName()))
            {
                return false;
            }
            if (this.xpath == null) // SUPPRESS CyclomaticComplexity
            {
                return other.xpath == null;
            }
            return this.xpath.equals(other.xpath);
        }
        
        public void setEncodeSchemaTranslator(ISchemaTranslator<?> encodeSchemaTranslator)
        {
            this.encodeSchemaTranslator = encodeSchemaTranslator;
        }
        
        /**
         * Combines the class name and xpath hashes, consistent with equals.
         */
        @Override
        public int hashCode()
        {
            int prime = 31;
            int result = 1;
            result = prime * result + (this.clazz == null ? 0 : this.clazz.getName().hashCode());
            result = prime * result + (this.xpath == null ? 0 : this.xpath.hashCode());
            return result;
        }
        
        /**
         * @param access
         *            access
         */
        protected void setMaxAccess(Access access) // SUPPORESS CyclomaticComplexity
        {
            // Only ever raises the level; a null argument is ignored. For example, readWrite (2)
            // followed by readOnly (0) stays readWrite.
            if (null == access)
            {
                return;
            }
            
            if (null == this.access || this.access.getAccessLevel() < access.getAccessLevel())
            {
                this.access = access;
            }
        }
        
        public String getRpcName()
        {
            return rpcName;
        }

        public void setRpcName(String rpcName)
        {
            this.rpcName = rpcName;
        }

        public String getXpath()
        {
            return this.xpath;
        }
        
        public Access getAccess()
        {
            return this.access;
        }
        
        public ISchemaTranslator<? extends VmfMO> getDecodeSchemaTranslator()
        {
            return this.decodeSchemaTranslator;
        }
        
        public void setDecodeSchemaTranslator(ISchemaTranslator<? extends VmfMO> decodeSchemaTranslator)
        {
            this.decodeSchemaTranslator = decodeSchemaTranslator;
        }
        
        public ISchemaTranslator<? extends VmfMO> getEncodeSchemaTranslator()
        {
            return this.encodeSchemaTranslator;
        }
        
    }
    
    /**
     * Variant of a component selected by a prefix value. It shares the owning MO's class and the
     * component's xpath, so its fields are read from and written to the owning MO.
     */
    private static class ComponentPrefixType extends MOType
    {
        String prefixValue;
        
        /**
         * Access declared on the prefix section itself, folded into the prefix's level after its
         * properties.
         */
        private Access typeAttrAccess;
        
        /**
         * Besides class and xpath, the prefix value must also match, so the prefixes of one
         * component stay distinct, for example in the pending-deletion list of decodeComponent.
         */
        @Override
        public boolean equals(Object obj)
        {
            if (this == obj)
            {
                return true;
            }
            if (!super.equals(obj))
            {
                return false;
            }
            if (this.getClass() != obj.getClass())
            {
                return false;
            }
            ComponentPrefixType other = (ComponentPrefixType)obj;
            return Objects.equals(this.prefixValue, other.prefixValue);
        }
        
        @Override
        public int hashCode()
        {
            final int prime = 31;
            int result = super.hashCode();
            result = prime * result + ((this.prefixValue == null) ? 0 : this.prefixValue.hashCode());
            return result;
        }
        
        public Access getTypeAttrAccess()
        {
            return typeAttrAccess;
        }
        
        public void setTypeAttrAccess(Access typeAttrAccess)
        {
            this.typeAttrAccess = typeAttrAccess;
        }
    }
    
    /**
     * An MO type whose instances share one class with other composite types and are told apart by
     * an integer type field.
     */
    private static class CompositeType extends MOType
    {
        /**
         * Schema name of the variant, resolved into compositeTypeValue through
         * COMPOSITE_TYPE_ENUM.
         */
        String compositeType;
        
        Method compositeTypeGetter;
        
        Method compositeTypeSetter;
        
        /**
         * Value stored into and compared against the MO's composite type field when decoding and
         * encoding.
         */
        Integer compositeTypeValue;
        
        @Override
        public boolean equals(Object obj)
        {
            return super.equals(obj);
        }
        
        @Override
        public int hashCode()
        {
            return super.hashCode();
        }
        
    }
    
    /**
     * Parsed mapping between one MO bean property and one schema leaf.
     */
    private static class Property
    {
        Access access;
        
        /**
         * Rows of {schema text, Integer value}; null when the property is not an enum.
         */
        Object[][] enumMapping;
        
        Method getter;
        
        boolean isKey;
        
        /**
         * Defaults to true, so edits send the property unless the schema sets this flag to false.
         */
        boolean isQasnConfigDev = true;
        
        /**
         * For empty-type leaves, null text decodes to an empty string instead of null.
         */
        boolean isEmptyType = false;
        
        /**
         * Lets YANG edits send a null value, which becomes a delete in modify encoding and an
         * omitted leaf in create and merge encoding.
         */
        boolean isAllowNull = false;
        
        boolean validation = false;
        
        Class<?> moClass;
        
        String propertyName;
        
        Method setter;
        
        /**
         * Path of the leaf relative to the MO element, used to select the node when decoding.
         */
        String xpath;
        
        /**
         * Element name written when encoding and looked up directly for keys.
         */
        String xpathName;
        
        @Override
        public String toString()
        {
            StringBuilder builder = new StringBuilder();
            builder.append("Property [moClass=");
            builder.append(this.moClass);
            builder.append(", getter=");
            builder.append(this.getter);
            builder.append(']');
            return builder.toString();
        }
        
    }
    
    /**
     * Access levels of schema properties and types. They are compared by accessLevel, not by
     * declaration order: readOnly 0, writeOnly 1, readWrite 2, readCreate 3.
     */
    protected enum Access
    {
        READ_CREATE("readCreate", 3), READ_ONLY("readOnly", 0), READ_WRITE("readWrite", 2), WRITE_ONLY("writeOnly", 1);
        
        private final int accessLevel;
        
        private final String attrValue;
        
        Access(String attrValue, int accessLevel)
        {
            this.attrValue = attrValue;
            this.accessLevel = accessLevel;
        }
        
        public int getAccessLevel()
        {
            return this.accessLevel;
        }
        
        public String getAttrValue()
        {
            return this.attrValue;
        }
    }
}
