/*
 * Turns query conditions held in a MoDataContext into LightMO trees, either by reading matching
 * VmfMO records from the database or by building them straight from the request data. Both public
 * query paths run the same pipeline: a subclass hook builds a condition MO for each composite
 * entry, preProcessMos adjusts the MOs, and getTopMos picks the roots to encode. Each root is
 * encoded through a feature schema translator into an INode and walked down to the requested MO
 * path. The MO lists and RPC XML are stored back on the context for later stages, and mergeDB
 * syncs device data decoded from RPC XML into the database by create, modify and delete records.
 */
package com.huawei.vmf.qat.persistence.vmtdb;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.schema.IFeatureSchemaTranslator;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeTypeGroup;
import com.huawei.vmf.common.schemaprocessor.infomodel.CustomMOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.PropertyType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Type;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.persistence.Activator;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOXMLBuilder;
import com.huawei.vmf.qat.xmlprocessor.infomodel.impl.LightMOImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.apache.commons.lang3.ArrayUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * Subclasses supply the condition MO, the filter field names, the top-MO selection and the pre and
 * post hooks; this class owns grouping, database access, encoding and the INode-to-LightMO walk.
 */
public abstract class AbstractVmtQueryDataProcessor implements IVmtQueryDataProcessor {
    /**
     * LOGGER
     */
    protected Logger logger = LoggerFactory.getLogger(AbstractVmtQueryDataProcessor.class);

    /**
     * 节点编解码
     */
    protected MoTranslator moTranslator = new MoTranslator();

    /**
     * key分隔字符
     */
    private static final String KEY_SEPARATOR = "/";

    /**
     *
     * 从数据库、缓存中查询数据，然后从RPC报文提取属性值
     * <br>
     * @param context
     * @param isRelatedQuery 是否为关联查询
     * @return List<LightMO> MO数据列表
     * @throws VMFException VMFException
     * @see
     */
    @Override
    public List<LightMO> queryRpcXml(MoDataContext context, boolean isRelatedQuery) throws VMFException {
        // The pipeline order matters: preProcessMos and getTopMos must run before setRpcMos so the
        // context holds the processed lists, and postProcessMos runs last so it sees the finished
        // LightMOs.
        logger.info("begin AbstractVmtQueryDataProcessor queryRpcXml, context={} ", context);
        // from nms db or cache;
        Collection<VmfMO> mos = queryFromDB(context, isRelatedQuery);
        // An empty DB result returns a fresh empty list before any hook runs, so subclasses never
        // see an empty collection in preProcessMos.
        if (mos.isEmpty()) {
            return new ArrayList<LightMO>();
        }
        // preprocess mo
        preProcessMos(mos, context);
        Collection<VmfMO> topMos = getTopMos(mos, context);

        // set all rpc mos and top rpc mos
        setRpcMos(mos, topMos, context);
        // Checked again because preProcessMos receives the same collection and may remove entries
        // from it.
        if (mos.isEmpty()) {
            return new ArrayList<LightMO>();
        }

        QuerySchemaTranslatorContext schemaTranslationContext = new QuerySchemaTranslatorContext(context.getDevID());
        schemaTranslationContext.setVrID(context.getVrID());
        // The translator is chosen from the feature name of the first MO only, so the whole batch
        // is encoded with one schema; the earlier empty check makes this iterator call safe to
        // reach.
        IFeatureSchemaTranslator translator =
            (IFeatureSchemaTranslator)moTranslator.findSchemaTranslator(context.getDevID(),
                ((VmfMO)mos.iterator().next()).getFeatureName());
        // Only top MOs are encoded; their children are expected to be carried inside each encoded
        // INode tree.
        List<LightMO> lightMos = new ArrayList<LightMO>(topMos.size());
        for (VmfMO mo : topMos) {
            INode node = (INode)moTranslator.encode(schemaTranslationContext, translator, mo);
            // A root that the translator cannot encode is logged and skipped, so the result can
            // hold fewer entries than topMos.
            if (null == node) {
                logger.info("queryRpcXml: node is null, mo={} ", mo);
                continue;
            }
            // convertNode returns the LightMO at the context's MO path, not the root; it returns
            // null when the INode root does not match the root MO type's xpath.
            lightMos.add(convertNode(node, context.getMoType()));
        }
        // postprocess mo
        postProcessMos(mos, lightMos, context);

        // Note that mos, not topMos, is handed to postProcessMos, so the hook sees every MO
        // including non-root ones.
        logger.info("end AbstractVmtQueryDataProcessor queryRpcXml end, context={} ", context);
        return lightMos;
    }

    /**
     * 列表变更 转换为vmfmo
     * @param context
     * @return  List<LightMO> 查询结果
     * @throws VMFException VMFException
     * @see
     */
    @Override
    public List<LightMO> convertLightMO(MoDataContext context) throws VMFException {
        // Same pipeline as queryRpcXml but without a database read: the condition MOs built from
        // the request become the data, as for list-change notifications.
        logger.info("begin AbstractVmtQueryDataProcessor convertLightMO, context={} ", context);
        // pojo mo
        Collection<VmfMO> mos = getVmfMOs(context);
        // Unlike queryRpcXml there is no second emptiness check after preProcessMos, so the
        // first-MO lookup below relies on the hook leaving at least one entry.
        if (mos.isEmpty()) {
            return new ArrayList<LightMO>();
        }

        // preprocess mo
        preProcessMos(mos, context);
        Collection<VmfMO> topMos = getTopMos(mos, context);

        // set all rpc mos and top rpc mos
        setRpcMos(mos, topMos, context);

        QuerySchemaTranslatorContext schemaTranslationContext = new QuerySchemaTranslatorContext(context.getDevID());
        schemaTranslationContext.setVrID(context.getVrID());
        IFeatureSchemaTranslator translator =
            (IFeatureSchemaTranslator)moTranslator.findSchemaTranslator(context.getDevID(),
                ((VmfMO)mos.iterator().next()).getFeatureName());

        // trans lightmo
        Object filerFlagObj = context.getProperties().get("filterFlag");
        if (null != filerFlagObj) {
            schemaTranslationContext.getContext().addProperty("filterFlag", filerFlagObj);
        }
        List<LightMO> lightMos = new ArrayList<LightMO>(topMos.size());
        for (VmfMO mo : topMos) {
            INode node = (INode)moTranslator.encode(schemaTranslationContext, translator, mo);
            if (null == node) {
                logger.info("convertLightMO: node is null, mo={} ", mo);
                continue;
            }
            lightMos.add(convertNode(node, context.getMoType()));
        }
        // postprocess mo
        postProcessMos(mos, lightMos, context);
        logger.info("end AbstractVmtQueryDataProcessor convertLightMO end, context={} ", context);
        return lightMos;
    }

    /**
     *
     * 从解码出来的INode  转换为ligthMO
     * @param node node
     * @param moType moType
     * @return LightMO LightMO
     * @see
     */
    private LightMO convertNode(INode node, MOType moType) {
        // The target path, e.g. "/a/b/c", decides how deep the walk goes and which LightMO is
        // returned.
        String strMoPath = moType.getXPath();

        // Decoding always starts from the top of the type tree because the encoded INode is rooted
        // at the top-level element, not at the requested MO.
        MOType rootMoType = getRootMoType(moType);
        String strRootXPath = KEY_SEPARATOR + node.getName();
        // Root check example: a node named "a" gives "/a", which must equal the root type's xpath
        // exactly, or the node is discarded.
        if (!strRootXPath.equals(rootMoType.getXPath())) {
            return null;
        }
        LightMO lightRootMO = new LightMOImpl(rootMoType);
        return convertChildNode(node, lightRootMO, rootMoType, strRootXPath, strMoPath);
    }

    /**
     * 查找根节点Motype
     * 
     * @param inputMoType
     * @return
     */
    private MOType getRootMoType(MOType inputMoType) {
        // Follows getParent links until one returns null; a type with no parent is its own root.
        MOType moType = inputMoType;
        MOType parentMoType = moType.getParent();
        while (null != parentMoType) {
            moType = parentMoType;
            parentMoType = moType.getParent();
        }
        return moType;
    }

    /**
     * 
     * 根据传入的INode和xpath路径初始化MO的属性值
     * <br>
     * @param strXPath strXPath
     * @param node node
     * @param moType moType
     * @param mo mo
     * @see
     */
    private void initMoAttributes(String strXPath, INode node, MOType moType, LightMO mo) {
        // Custom MO types may wrap other custom types, so the loop unwraps every layer to reach
        // the original type whose type map holds the schema xpaths.
        MOType tmpCustomType = moType;
        while (tmpCustomType instanceof CustomMOType) {
            tmpCustomType = ((CustomMOType)tmpCustomType).getOriginalMOType();
        }

        Map<String, Type> childrenTypes = tmpCustomType.getAllTypesMap();
        Type tmpChildType = null;
        String tmpChildXpath = null;
        // Each child element's full xpath, e.g. "/a/b" plus "/mtu" giving "/a/b/mtu", is looked up
        // in the type map; elements not in the schema are ignored.
        for (INode chirdNode : node.getNodes()) {
            tmpChildXpath = strXPath + KEY_SEPARATOR + chirdNode.getName();
            tmpChildType = childrenTypes.get(tmpChildXpath);
            if (null != tmpChildType) {
                // Nested MO elements are left to convertChildNode, which builds them as separate
                // LightMO children.
                if (tmpChildType instanceof MOType) {
                    continue;
                }
                if (tmpChildType instanceof AttributeType) {
                    AttributeType type = (AttributeType)tmpChildType;
                    // 密码类型的属性值不需要解码直接填入数据到对象
                    // 密码属性取出来都是空，不能执行decodeXml操作
                    if (type.isPassword() && !type.isKey()) {
                        mo.setAttributeValue(tmpChildXpath, getMOXMLBuilder().convertValue(type, null));
                    }
                    else {

                        // Text is XML-unescaped by CommonUtil.decodeXml before conversion to the
                        // attribute's type.
                        mo.setAttributeValue(tmpChildXpath,
                            getMOXMLBuilder().convertValue(type, CommonUtil.decodeXml(chirdNode.getText())));

                    }
                }
                else if (tmpChildType instanceof AttributeTypeGroup) {
                    AttributeTypeGroup type = (AttributeTypeGroup)tmpChildType;
                    // A group element is flattened into attributes named groupXpath/childName;
                    // only direct AttributeType children are read and a missing sub-element leaves
                    // that attribute unset.
                    List<Type> childTypes = type.getDirectChildren();
                    for (Type childType : childTypes) {
                        if (!(childType instanceof AttributeType)) {
                            continue;
                        }
                        AttributeType childAttributeType = (AttributeType)childType;
                        String groupChildXpath = tmpChildXpath + KEY_SEPARATOR + childAttributeType.getName();
                        INode chirdGroupNode = chirdNode.getNode(childAttributeType.getName());
                        if (null != chirdGroupNode) {
                            mo.setAttributeValue(groupChildXpath, getMOXMLBuilder().convertValue(childAttributeType,
                                CommonUtil.decodeXml(chirdGroupNode.getText())));
                        }
                    }
                }
                else {
                    continue;
                }
            }
        }
    }

    /**
     * 
     * 初始化MO的Property
     * 
     * @param node node
     * @param moType moType
     * @param mo mo
     * @see
     */
    private void initMoProperties(INode node, MOType moType, LightMO mo) {
        // Properties are looked up on the unwrapped original type, matching how initMoAttributes
        // resolves custom types.
        MOType tmpCustomType = moType;
        while (tmpCustomType instanceof CustomMOType) {
            tmpCustomType = ((CustomMOType)tmpCustomType).getOriginalMOType();
        }
        List<PropertyType> properties = tmpCustomType.getPropTypeList();
        String propertyValue = null;
        for (PropertyType property : properties) {
            propertyValue = null;
            // Matching is by element name alone, not by xpath, and the first child with that name
            // wins if names repeat.
            for (INode chirdNode : node.getNodes()) {
                if (chirdNode.getName().equals(property.getName())) {
                    propertyValue = chirdNode.getText();
                    break;
                }
            }
            // propertyValue is declared outside the loop and is cleared for each property.
            if (null != propertyValue) {
                mo.setPropertyValue(property, CommonUtil.decodeXml(propertyValue));
            }
        }
    }

    /**
     * 
     * 从INode转换为目标LigthMO  到底要查询哪个mo 
     * <br>
     * 
     * @param node node
     * @param lightParentMO lightParentMO
     * @param moType moType
     * @param strParentPath strParentPath
     * @param strMoPath strMoPath
     * @return LightMO LightMO
     * @see
     */
    private LightMO convertChildNode(INode node, LightMO lightParentMO, MOType moType, String strParentPath,
        String strMoPath) {
        // lightMO holds the MO found at the target path; it stays null when no branch below this
        // node reaches that path.
        LightMO lightMO = null;
        LightMO chirdlightMO = null;
        for (INode chirdNode : node.getNodes()) {
            String strXPath = strParentPath + KEY_SEPARATOR + chirdNode.getName();
            // Only children on the way to the target are visited: for target "/a/b/c", child
            // "/a/x" is skipped while "/a/b" is followed.
            if (!strMoPath.startsWith(strXPath)) {
                continue;
            }
            // A child whose xpath names a direct child MO type starts a new LightMO; anything else
            // is treated as a container element that stays within the current MO.
            MOType chirdMoType = moType.getDirectChildMOType(strXPath);
            if (null != chirdMoType) {
                chirdlightMO = new LightMOImpl(chirdMoType);
                // 填入属性值
                // 初始化信息特征属性值
                initMoProperties(chirdNode, chirdMoType, chirdlightMO);
                initMoAttributes(strXPath, chirdNode, chirdMoType, chirdlightMO);
                lightParentMO.addChild(chirdlightMO);
                // Reaching the target path ends the scan of this level; siblings after it are not
                // visited.
                if (strMoPath.endsWith(strXPath)) {
                    lightMO = chirdlightMO;
                    break;
                }
                else {
                    // Recursion continues from the new MO, using its own type and path; a non-null
                    // result from below becomes this level's answer.
                    LightMO tmplightMO = convertChildNode(chirdNode, chirdlightMO, chirdMoType, strXPath, strMoPath);
                    if (null != tmplightMO) {
                        lightMO = tmplightMO;
                    }
                }
            }
            else {
                // For a container element the parent MO and type are reused, so its descendants
                // attach to the same parent while the path grows by the element name.
                chirdMoType = moType;
                chirdlightMO = lightParentMO;
                if (null != chirdNode.getNodes()) {
                    LightMO tmplightMO = convertChildNode(chirdNode, chirdlightMO, chirdMoType, strXPath, strMoPath);
                    if (null != tmplightMO) {
                        lightMO = tmplightMO;
                    }
                }

            }
            // Catches the container case where the target path ends at a non-MO element; the
            // answer is then the current parent MO.
            if (strMoPath.endsWith(strXPath)) {
                lightMO = chirdlightMO;
                break;
            }
        }
        return lightMO;
    }

    /**
     * 将所有mo和顶层mo保存到上下文中
     * 
     * @param mos 所有的mo
     * @param topMos 根顶层的mo
     * @param context context
     * @see
     */
    private void setRpcMos(Collection<VmfMO> mos, Collection<VmfMO> topMos, MoDataContext context) {
        // Both lists are copied into new ArrayLists, so later changes to the passed collections do
        // not reach the context; an empty or null collection leaves the matching context value as
        // it was.
        if (!CollectionUtils.isEmpty(mos)) {
            List<VmfMO> allRpcMos = new ArrayList<VmfMO>(mos);
            context.setAllRpcMos(allRpcMos);
        }
        if (!CollectionUtils.isEmpty(topMos)) {
            List<VmfMO> allTopRpcMos = new ArrayList<VmfMO>(topMos);
            context.setAllTopRpcMos(allTopRpcMos);
        }
    }

    /**
     * 查询后置处理
     * <br>
     * @param mos mos
     * @param lightMos 返回LightMO
     * @param context context
     * @see
     */
    protected abstract void postProcessMos(Collection<VmfMO> mos, List<LightMO> lightMos, MoDataContext context);

    /**
     * 查询前置处理
     * <br>
     * @param mos mos
     * @param context context
     * @see
     */
    protected abstract void preProcessMos(Collection<VmfMO> mos, MoDataContext context);

    /**
     * 
     * encode mo <br>
     * 
     * @param topMos topMos
     * @param context context
     * @return String rpc xml
     * @throws VMFException VMFException
     * @see
     */
    protected String encodeMo(Collection<VmfMO> topMos, MoDataContext context) throws VMFException {
        // Encodes all given top MOs into one RPC XML string through the feature of the first MO.
        logger.info("begin AbstractVmtQueryDataProcessor encodeMo, context={} ", context);
        // An empty input logs an error and returns an empty string without touching the context's
        // stored XML.
        if (CollectionUtils.isEmpty(topMos)) {
            logger.error("AbstractVmtQueryDataProcessor encodeMo error, topMos is empty.");
            return "";
        }
        // translator mo to xml
        String rpcXml =
            moTranslator.encode(context.getDevID(), context.getVrID(), ((VmfMO)topMos.iterator().next())
                .getFeatureName(), topMos);
        // 将rpc报文保存起来  后续其他阶段使用
        context.setAllRpcXml(rpcXml);
        logger.info("end AbstractVmtQueryDataProcessor encodeMo, context={} ", context);
        return rpcXml;
    }

    /**
     * 
     * 从DB中获取数据<br>
     * 
     * @param context context
     * @param isRelatedQuery 是否为关联表查询
     * @return Collection<VmfMO> VmfMO
     * @throws VMFException VMFException
     * @see
     */
    protected Collection<VmfMO> queryFromDB(MoDataContext context, boolean isRelatedQuery) throws VMFException {
        // Condition MOs are grouped by their filter field names so that each distinct field set
        // costs one DAO query.
        logger.info("begin AbstractVmtQueryDataProcessor queryFromDB, context={} ", context);
        Collection<VmfMO> mos = new ArrayList<VmfMO>();
        Map<String, Collection<VmfMO>> conditionMoMap = new LinkedHashMap<String, Collection<VmfMO>>();
        List<CompositeMoData> compositeMoDatas = context.getCompositeMoDatas();
        String filteNameStr = null;
        //关联查询时，按有值的属性组合缓存filteNames
        Map<String, String> vmtFilteNameMap = new LinkedHashMap<String, String>();
        // Every composite entry gets its condition MO stored on its VmfMoData, even when its
        // filter names turn out null and it is left out of every query.
        for (CompositeMoData compositeMoData : compositeMoDatas) {
            VmfMO conditionMo = getConditionMo(context.getMoClass(), compositeMoData.getLightMoData(), context);
            compositeMoData.getVmfMoData().setMo(conditionMo);
            if (isRelatedQuery) {
                Map<String, String> attrMap = compositeMoData.getLightMoData().getAttrs();
                // For related queries the cache key lists only attribute names with non-empty
                // values, e.g. {ifName="eth0", vlan=""} gives "ifName/", so entries filled alike
                // share one getFilteNames call.
                StringBuffer strBf = new StringBuffer();
                for (Entry<String, String> entry : attrMap.entrySet()) {
                    String value = entry.getValue();
                    if (StringUtils.hasLength(value)) {
                        strBf.append(entry.getKey()).append(KEY_SEPARATOR);
                    }
                }
                // The first entry with a given key decides the filter names for all later entries
                // with that key, including a null result.
                if (!vmtFilteNameMap.containsKey(strBf.toString())) {
                    filteNameStr =
                        transFilteNameToStr(getFilteNames(compositeMoData.getLightMoData(),
                            compositeMoData.getVmfMoData(), context));
                    vmtFilteNameMap.put(strBf.toString(), filteNameStr);
                }
                else {
                    filteNameStr = vmtFilteNameMap.get(strBf.toString());
                }

            }
            else {
                filteNameStr =
                    transFilteNameToStr(getFilteNames(compositeMoData.getLightMoData(),
                        compositeMoData.getVmfMoData(), context));
            }
            // Entries without filter names are skipped, so they add no condition to any query.
            if (null == filteNameStr) {
                logger.info("AbstractVmtQueryDataProcessor queryFromDB filteNames is null.");
                continue;
            }
            // LinkedHashMap keeps groups in first-seen order, so results are appended in the order
            // their field sets first appeared.
            if (!conditionMoMap.containsKey(filteNameStr)) {
                conditionMoMap.put(filteNameStr, new ArrayList<VmfMO>());
            }
            Collection<VmfMO> conditionMos = conditionMoMap.get(filteNameStr);
            conditionMos.add(conditionMo);
        }

        // The default DAO is taken without a transaction context, since this path only reads.
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        for (Entry<String, Collection<VmfMO>> entry : conditionMoMap.entrySet()) {
            // The group key is split back into field names and each group's condition MOs are
            // passed to the DAO together; results from all groups are concatenated without
            // removing duplicates.
            String[] strings = transFilteNameToArray(entry.getKey());
            if (strings != null) {
                Collection<VmfMO> mosFromDB = dao.queryByFields(context.getMoClass(), strings, entry.getValue(), false);
                mos.addAll(mosFromDB);
            }
        }
        logger.info("end AbstractVmtQueryDataProcessor queryFromDB, context={} ", context);
        return mos;
    }

    /**
     *
     * 轻量级查询  根据业务需要删减字段
     * @param context context
     * @param indexList 索引数组
     * @return Collection<Object>返回可变参数类型
     * @throws VMFException VMFException
     * @see
     */
    @Override
    public Collection<Object> queryIndexFromDB(MoDataContext context, List<String> indexList) throws VMFException {
        // Same grouping as queryFromDB, but every entry computes its own filter names, with no
        // related-query cache.
        logger.info("begin AbstractVmtQueryDataProcessor queryFromDB, context={} ", context);
        Collection<Object> mos = new ArrayList<Object>();
        Map<String, Collection<VmfMO>> conditionMoMap = new LinkedHashMap<String, Collection<VmfMO>>();
        List<CompositeMoData> compositeMoDatas = context.getCompositeMoDatas();
        String filteNameStr = null;
        for (CompositeMoData compositeMoData : compositeMoDatas) {
            VmfMO conditionMo = getConditionMo(context.getMoClass(), compositeMoData.getLightMoData(), context);
            compositeMoData.getVmfMoData().setMo(conditionMo);
            filteNameStr =
                transFilteNameToStr(getFilteNames(compositeMoData.getLightMoData(), compositeMoData.getVmfMoData(),
                    context));
            if (null == filteNameStr) {
                logger.info("AbstractVmtQueryDataProcessor queryFromDB filteNames is null.");
                continue;
            }
            if (!conditionMoMap.containsKey(filteNameStr)) {
                conditionMoMap.put(filteNameStr, new ArrayList<VmfMO>());
            }
            Collection<VmfMO> conditionMos = conditionMoMap.get(filteNameStr);
            conditionMos.add(conditionMo);
        }
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

        // An optional sortColumn request property is cast to String and passed to the DAO; when
        // absent null is passed.
        Object sortColumnObj = context.getProperties().get("sortColumn");
        String sortColumn = null;
        if (sortColumnObj != null) {
            sortColumn = (String)sortColumnObj;
        }

        for (Entry<String, Collection<VmfMO>> entry : conditionMoMap.entrySet()) {
            String[] strings = transFilteNameToArray(entry.getKey());
            if (strings != null) {
                // indexList limits which columns the DAO returns, and the rows come back typed as
                // Object.
                Collection<VmfMO> mosFromDB =
                    dao.queryIndexByFields(context.getMoClass(), strings, entry.getValue(), indexList, sortColumn);
                mos.addAll(mosFromDB);
            }
        }
        logger.info("end AbstractVmtQueryDataProcessor queryFromDB, context={} ", context);
        return mos;
    }

    /**
     * 
     * getVmfMOs <br>
     * 
     * @param context 上下文
     * @return VmfMO 查询collection
     * @throws VMFException VMFException
     * @see
     */
    protected Collection<VmfMO> getVmfMOs(MoDataContext context) throws VMFException {
        // One condition MO per composite entry, in the same order, each also stored on that
        // entry's VmfMoData.
        List<CompositeMoData> compositeMoDatas = context.getCompositeMoDatas();
        Collection<VmfMO> mos = new ArrayList<VmfMO>(compositeMoDatas.size());
        for (CompositeMoData compositeMoData : compositeMoDatas) {
            VmfMO vmfMO = getConditionMo(context.getMoClass(), compositeMoData.getLightMoData(), context);
            compositeMoData.getVmfMoData().setMo(vmfMO);
            mos.add(vmfMO);
        }
        return mos;
    }

    /**
     * 将字段名组装成一个字符串,使用/分隔
     * @param filteNames  属性字段数组
     * @return String 属性字段名字符串,使用/分隔
     * @see
     */
    private String transFilteNameToStr(String[] filteNames) {
        // Null or empty input returns null, which callers treat as "no filter names" and skip the
        // entry.
        if (ArrayUtils.isEmpty(filteNames)) {
            return null;
        }
        StringBuffer strBf = new StringBuffer();
        int i = 0;
        // A separator follows every name, so {"ifName","vlan"} gives "ifName/vlan/"; String.split
        // in transFilteNameToArray drops the trailing empty piece and yields the two names again.
        for (; i < filteNames.length; i++) {
            strBf.append(filteNames[i]);
            if (i != filteNames.length) {
                strBf.append(KEY_SEPARATOR);
            }
        }
        return strBf.toString();
    }

    /**
     * 将使用/分隔的字符串拆分为字符串数组
     * <br>
     * @param filteNameKey 使用/分隔的字符串
     * @return String[] 按/拆分后的字符串数组
     * @see
     */
    private String[] transFilteNameToArray(String filteNameKey) {
        // The literal text "null" is rejected as well as an empty key, returning null so the
        // caller skips that group.
        if (StringUtils.isEmpty(filteNameKey) || "null".equals(filteNameKey)) {
            return null;
        }
        return filteNameKey.split(KEY_SEPARATOR);
    }

    /**
     * 获取字段名
     * <br>
     * @param lightMoData lightMoData
     * @param vmfMoData vmfMoData
     * @param context context
     * @return String获得本次查询的属性集合
     * @throws VMFException VMFException
     * @see
     */
    protected abstract String[] getFilteNames(LightMoData lightMoData, VmfMoData vmfMoData, MoDataContext context)
        throws VMFException;

    /**
     * 
     * 获取条件MO
     * <br>
     * @param moClass moClass
     * @param lightMoData 属性域
     * @param context  上下文
     * @return VmfMO 查询结果
     * @throws VMFException VMFException
     * @see
     */
    protected abstract VmfMO getConditionMo(Class<?> moClass, LightMoData lightMoData, MoDataContext context)
        throws VMFException;

    /**
     * 
     * getTopMos <br>
     * 
     * @param mos mos
     * @param context context
     * @return Collection<VmfMO> Collection<VmfMO>
     * @throws VMFException VMFException
     * @see
     */
    protected abstract Collection<VmfMO> getTopMos(Collection<VmfMO> mos, MoDataContext context) throws VMFException;

    /**
     * 
     * 查询完DB之后，需要把新增、删除、更新信息同步到DB中<br>
     * 
     * @param context context
     * @param allMosFromDB 查询结果
     * @param isQueryComplete isQueryComplete
     * @throws VMFException VMFException
     * @see
     */
    public void mergeDB(MoDataContext context, Collection<VmfMO> allMosFromDB, boolean isQueryComplete)
        throws VMFException {
        // Syncs the device's view, decoded from the RPC XML of each composite entry, into the
        // database; the base class disables this and subclasses opt in by overriding
        // isSupportQueryMergeDB.
        logger.info("begin AbstractVmtQueryDataProcessor mergeDB, context={} ", context);
        if (!isSupportQueryMergeDB()) {
            logger.info("AbstractVmtQueryDataProcessor mergeDB, can not support mergedb,  context={} ", context);
            return;
        }

        Collection<VmfMO> mosFomDev = getDevMos(context);
        mergeDB(mosFomDev, allMosFromDB, isQueryComplete, context);
        logger.info("end AbstractVmtQueryDataProcessor mergeDB, context={} ", context);
    }

    /**
     * 当前是否支持 mergeDB<br>
     * 
     * @return boolean 默认false
     * @see
     */
    protected boolean isSupportQueryMergeDB() {
        // Default off; mergeDB returns early without decoding any XML.
        return false;
    }

    /**
     * 获取设备上的mo<br>
     */
    private Collection<VmfMO> getDevMos(MoDataContext context) throws VMFException {
        Collection<VmfMO> mosFromDev = new ArrayList<VmfMO>();
        List<CompositeMoData> compositeMoDatas = context.getCompositeMoDatas();
        for (CompositeMoData compositeMoData : compositeMoDatas) {
            // Each composite entry carries its own device RPC XML, decoded into MOs grouped by
            // class.
            Map<Class<?>, Collection<VmfMO>> moMap =
                moTranslator.decode(context.getDevID(), context.getVrID(), compositeMoData.getLightMoData().getRpcXml());
            // A decoded reply with no MOs of the context's class fails the whole merge with a
            // VMFException, even if other entries decoded fine.
            if (!moMap.containsKey(context.getMoClass())) {
                throw new VMFException(1107498880);
            }
            mosFromDev.addAll(moMap.get(context.getMoClass()));
        }
        return mosFromDev;
    }

    /**
     * 
     * 对比设备和DB中的MO 来做DB同步<br>
     * 
     * @param mosFromDev mosFromDev
     * @param moFromDB moFromDB
     * @param isQueryComplete isQueryComplete
     * @param context MoDataContext
     * @throws VMFException VMFException
     * @see
     */
    private void mergeDB(Collection<VmfMO> mosFromDev, Collection<VmfMO> moFromDB, boolean isQueryComplete,
        MoDataContext context) throws VMFException {
        Collection<VmfMO> createMOs = new ArrayList<VmfMO>();// db中没有，设备有的（添加）
        Collection<VmfMO> modfMOs = new ArrayList<VmfMO>(); //DB中有，设备也有的(修改)
        for (VmfMO moFromDev : mosFromDev) {
            // Membership uses VmfMO equality, so whether a device MO counts as modified or created
            // depends on how equals is defined for the MO class.
            if (moFromDB.contains(moFromDev)) {
                modfMOs.add(moFromDev);
                continue;
            }
            createMOs.add(moFromDev);
        }

        // 去掉设备上存在的，剩余的为设备上已不存在的
        moFromDB.removeAll(createMOs);
        moFromDB.removeAll(modfMOs);

        Context ctx = new Context();
        // All creates, modifies and deletes go into one change record on a fresh transaction
        // context, applied together by dao.merge.
        IMOChangeRecord<VmfMO> changeRecord = ctx.addChangeRecord(context.getMoClass());
        changeRecord.addCreate(createMOs);

        // 设置要修改的字段名
        if (!CollectionUtils.isEmpty(modfMOs)) {
            // The modified field list is computed once, from the first composite entry's
            // attributes, and applied to every modified MO.
            Collection<String> fieldNames = getModifyFieldNames((VmfMO)modfMOs.iterator().next(), context);
            for (VmfMO modfyMo : modfMOs) {
                changeRecord.addModify(modfyMo, fieldNames);
            }
        }

        // 全量查询时，剩余的都是要被删除的
        if (isQueryComplete && !CollectionUtils.isEmpty(moFromDB)) {
            Collection<VmfMO> delMOs = new ArrayList<VmfMO>();
            delMOs.addAll(moFromDB);
            changeRecord.addDelete(delMOs);

        }

        // This DAO is bound to the change context built above, unlike the query paths that pass
        // null.
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
        dao.merge(context.getMoClass(), false);
        return;
    }

    /**
     *
     * 获取要修改的字段名
     * @param mo mo
     * @param context context
     * @return Collection<String> 结果
     * @throws VMFException VMFException
     * @see
     */
    private Collection<String> getModifyFieldNames(VmfMO mo, MoDataContext context) throws VMFException {
        // Maps request attribute xpaths to database field names for the context's feature and
        // xpath.
        Map<String, String> filteAtrrMap =
            VmtDataProcessorUtil.getPropNameMap(context.getDevID(), context.getFeatureName(), context.getXpath());
        if (CollectionUtils.isEmpty(filteAtrrMap)) {
            logger.error("AbstractVmtQueryDataProcessor getModifyFieldNames, filteAtrrMap is empty, context={} ",
                context);
            // Either empty input gives an empty field list, so modify records carry no fields
            // rather than failing the merge.
            return new ArrayList<String>();
        }
        if (CollectionUtils.isEmpty(context.getCompositeMoDatas())) {
            logger.error("AbstractVmtQueryDataProcessor getModifyFieldNames, context.getCompositeMoDatas() is empty.");
            return new ArrayList<String>();
        }
        Map<String, String> arrtMap =
            context.getCompositeMoDatas().iterator().next().getLightMoData().getAttrs();
        Collection<String> fieldNames = new ArrayList<String>();
        // Only attributes present in the first entry's request and known to the property map
        // become field names, e.g. attrs {mtu, desc} with only mtu mapped gives [mtuField].
        for (Entry<String, String> entry : arrtMap.entrySet()) {
            if (filteAtrrMap.containsKey(entry.getKey())) {
                fieldNames.add(filteAtrrMap.get(entry.getKey()));
            }
        }
        return fieldNames;

    }

    /**
     * 
     * getSupportDBCacheAttrs
     * <br>
     * @param devID devID
     * @param devType devType
     * @param devVersion devVersion
     * @param moXpath moXpath
     * @param notSupportNmsDBAttrs 厂商未定义NmsDB不支持的属性,动态添加的属性
     * @return Set<String> 属性集合
     * @see
     */
    @Override
    public Set<String> getDBCacheAttrs(int devID, String devType, String devVersion, String moXpath,
        Set<String> notSupportNmsDBAttrs) {
        logger.info("begin AbstractVmtQueryDataProcessor getSupportDBCacheAttrs, devID={}, moXpath={}", devID, moXpath);
        Set<String> dbCacheAttrs = new HashSet<String>();
        // Any VMFException from the lookups is logged and whatever was collected so far is
        // returned, so callers get a possibly partial set and never an exception.
        try {
            // get the db cache attrs.
            Set<String> allDBCacheAttrs = VmtDataProcessorUtil.getDBCacheAttrs(devID, devType, devVersion, moXpath);
            if (CollectionUtils.isEmpty(allDBCacheAttrs)) {
                // Returns an unmodifiable empty set here, unlike the normal path, which returns a
                // mutable HashSet.
                return Collections.emptySet();
            }

            // get all nms properties.
            Map<String, String> nmsDBPropMap =
                VmtDataProcessorUtil.getNmsDBPropMap(devID, devType, devVersion, moXpath);
            if (CollectionUtils.isEmpty(nmsDBPropMap)) {
                return Collections.emptySet();
            }

            // get not support nmsdb attrs.
            Collection<String> tmpNotSupportNmsDBAttrs =
                CollectionUtils.isEmpty(notSupportNmsDBAttrs) ? new ArrayList<String>(0) : new ArrayList<String>(
                    notSupportNmsDBAttrs);
            Map<String, String> notSupportNmsDBPropMap =
                VmtDataProcessorUtil.getPropMapByNames(devID, moXpath, tmpNotSupportNmsDBAttrs);

            // all the cache attrs must be in the nmsdb or in the not-supported nmsdb attrs.
            for (String dbCacheAttr : allDBCacheAttrs) {
                // An attribute stored in the NMS database is kept outright.
                if (nmsDBPropMap.containsKey(dbCacheAttr)) {
                    dbCacheAttrs.add(dbCacheAttr);
                    continue;
                }
                // Otherwise it is kept only if listed among the caller's unsupported attributes
                // and resolved by the property map; all others are logged and dropped.
                if (CollectionUtils.isEmpty(notSupportNmsDBPropMap) || !notSupportNmsDBPropMap.containsKey(dbCacheAttr)) {
                    logger.warn(
                        "AbstractVmtQueryDataProcessor getSupportDBCacheAttrs, the dbCacheAttr is not int the adp DB. attr xpath is {} ",
                        dbCacheAttr);
                    continue;
                }
                dbCacheAttrs.add(dbCacheAttr);
            }
        } catch (VMFException e) {
            logger.error("getDBCacheAttrs error.", e);
        }

        logger.info("end AbstractVmtQueryDataProcessor getSupportDBCacheAttrs, devID={}, moXpath={}", devID, moXpath);

        return dbCacheAttrs;
    }

    /**
     * 返回XML工具类
     * 
     * @return
     */
    protected MOXMLBuilder getMOXMLBuilder() {
        // The builder is fetched from the Activator service registry on every call rather than
        // cached, so each attribute conversion repeats the lookup.
        return (MOXMLBuilder)(Activator.getService(MOXMLBuilder.class));
    }

}
