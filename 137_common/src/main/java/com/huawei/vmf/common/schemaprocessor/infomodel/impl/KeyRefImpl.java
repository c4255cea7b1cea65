/*
 * Builds an in-memory description of a keyref, a link from fields of a source schema type to
 * fields of a target type, from a dom4j element with source and target children. The two
 * Schema-based constructors run initBasic for file names and base xpaths, then initFields to
 * resolve field paths, then initType to look up types, attach actions to target MO types and
 * register the keyref on its source type, and finally parse the "when" conditions. Each later step
 * reads state that the earlier steps set. The SchemaId constructor uses init instead, which
 * derives feature names, a KeyRefType and normalised paths without looking up any types. equals
 * and hashCode use only the paths, the source conditions and the schema names.
 */
package com.huawei.vmf.common.schemaprocessor.infomodel.impl;

import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.common.schemaprocessor.infomodel.ActionType;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.KeyRef;
import com.huawei.vmf.common.schemaprocessor.infomodel.KeyRefType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Schema;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.common.schemaprocessor.infomodel.Type;
import com.huawei.vmf.common.schemaprocessor.util.TextTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.dom4j.Attribute;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * Instances are mutable, and the getters return the internal lists themselves, so a caller that
 * changes a returned list changes this keyref.
 */
public class KeyRefImpl implements KeyRef {
    /**
     * 去除后缀后的前部分，用于获取feature名称
     * 因为feature名称是 xml文件后缀名的 前部分，当前为所有xml后缀名的公共部分，将来如果变化需要修改正则表达式
     */
    private static final String SCHEMA_FILE_SUFFIX_RE = "(_action|_keyref)?\\.xsd";

    /**
     * 动作关联类型
     */
    protected ActionType actionType = null;
    /**
     * 是否动作keyref
     */
    protected boolean isAcitonKeyRef = false;

    /**
     * 一般关联、动作关联、动作静态关联
     */
    protected KeyRefType keyRefType;

    /**
     * 源关联字段列表
     */
    protected List<AttributeType> sourceAttrTypeList = new ArrayList<AttributeType>();

    /**
     * src属性路径集合
     */
    protected List<String> srcAttrXPathList = new ArrayList<String>();

    /**
     * 源的条件
     */
    protected List<Map<String, String>> srcConditionInfos;

    /**
     * 源schema的特性名称
     */
    protected String srcSchemaName;

    /**
     * 源类型
     */
    protected Type srcType;

    /**
     * 根节点直接子变量的路径
     */
    protected String srcTypeXPath = null;

    /**
     * 目标字段列表
     */
    protected List<AttributeType> targetAttrTypeList = new ArrayList<AttributeType>();

    /**
     * targetFieldXPath 属性路径集合
     */
    protected List<String> targetAttrXPathList = new ArrayList<String>();

    /**
     * 目标的条件
     */
    protected List<Map<String, String>> targetConditionInfos;

    /**
     * 目标字段列表
     */
    protected List<String> targetFieldNameList = new ArrayList<String>();

    /**
     * 目标schema的特性名称
     */
    protected String targetSchemaName;

    /**
     * 目标类型
     */
    protected MOType targetType;

    /**
     * 根节点直接子变量的路径
     */
    protected String targetTypeXPath = null;

    /**
     * keyref的功能类型
     */
    protected String type;

    /**
     * 源feature的唯一标识
     */
    protected SchemaId srcSchemaID;

    /**
     * 目标feature的唯一标识
     */
    protected SchemaId targetSchemaID;

    /**
     * 参数1：keyref的定义的xml节点
     *
     * @param element
     *            the keyref schema信息
     * @param schema
     *            the schema信息
     */
    public KeyRefImpl(Element element, Schema schema) {
        // If checkPara rejects the arguments, the constructor returns at once: the lists created
        // at declaration stay empty and the other fields stay null or false.
        if (!CommonUtil.checkPara(element, schema)) {
            return;
        }

        type = element.attributeValue("type");

        // selectSingleNode gives the first matching child or null, and each later step reads from
        // these elements without a null check. initBasic must run first because the later steps
        // build on srcTypeXPath and targetTypeXPath. initFields must run before initType because
        // it can default actionType to ACTION and it fills sourceAttrTypeList, which initType
        // checks.
        Element source = (Element) element.selectSingleNode("./source");
        Element target = (Element) element.selectSingleNode("./target");

        // 初始化src 和target 的xpath 以及schema
        initBasic(source, target);

        // For an ordinary keyref, source types come from the given schema and targetSchema stays
        // null, so no target attribute types are recorded and initType neither resolves a target
        // type nor adds actions. When initBasic finds an _action.xsd source file, source types
        // come from the action schema and target types come from the schema itself.
        Schema srcSchema = schema;
        Schema targetSchema = null;
        if (isAcitonKeyRef) {
            srcSchema = schema.getActionSchema();
            targetSchema = schema;
        }

        // 初始化关联的字段列表
        initFields(source, target, srcSchema, targetSchema);

        // 初始化源和目标类型，并进行处理
        initType(source, target, srcSchema, targetSchema, actionType);

        // 初始化条件关联
        initSourceConditions(source);

        // 初始化条件关联
        initTargetConditions(target);

    }

    /**
     * keyref定义xmlschema文件
     *
     * @param element
     *            the keyref schema信息
     * @param srcSchema
     *            the 源schema信息
     * @param targetSchema
     *            the 目标schmema信息
     * @param actionType
     *            the 动作关联类型
     */
    public KeyRefImpl(Element element, Schema srcSchema, Schema targetSchema, ActionType actionType) {
        // If checkPara rejects the arguments, the constructor returns early and isAcitonKeyRef
        // stays false.
        if (!CommonUtil.checkPara(element, srcSchema, targetSchema, actionType)) {
            return;
        }

        type = element.attributeValue("type");

        // The flag is set before initBasic, which only ORs into it. The actionType parameter is
        // also what initType receives; a non-null value here is not replaced by initFields.
        this.actionType = actionType;
        this.isAcitonKeyRef = true;

        Element source = (Element) element.selectSingleNode("./source");
        Element target = (Element) element.selectSingleNode("./target");

        // 初始化src 和target 的xpath 以及schema
        initBasic(source, target);

        // 初始化关联的字段列表
        initFields(source, target, srcSchema, targetSchema);

        // 初始化源和目标类型，并进行处理
        initType(source, target, srcSchema, targetSchema, actionType);

        // 初始化条件关联
        initSourceConditions(source);

        // 初始化条件关联
        initTargetConditions(target);

    }

    /**
     * 定制需求中使用,创建源与目标都在主schema中的keyref数据结构
     *
     * @param element
     *            the keyref schema信息
     * @param schemaID
     *            the feature的唯一标识
     */
    public KeyRefImpl(Element element, SchemaId schemaID) {
        // Separate clones are taken because init gives each id its own name through setName.
        srcSchemaID = (SchemaId) schemaID.clone();
        targetSchemaID = (SchemaId) schemaID.clone();
        type = element.attributeValue("type");
        // NORMAL is only the starting value; init may change it to ACTION or ACTION_ATTRIBUTES.
        keyRefType = KeyRefType.NORMAL;

        Element source = (Element) element.selectSingleNode("./source");
        Element target = (Element) element.selectSingleNode("./target");

        // This path resolves no Type objects, never sets srcSchemaName and registers nothing on a
        // source type; it records only ids, paths and the keyref kind.
        init(source, target);

        // 初始化源的条件关联
        initSourceConditions(source);

        // 初始化目标的条件关联
        initTargetConditions(target);

    }

    /**
     * 默认构造方法
     */
    public KeyRefImpl() {}

    /**
     * 比较对象属性是否相等
     * @param obj java.lang.Object
     * @return boolean
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeyRefImpl)) {
            return false;
        }

        // Type, keyRefType, target conditions and resolved types are ignored, so two keyrefs that
        // differ only in their target "when" clause are equal.
        KeyRefImpl keyRef = (KeyRefImpl) obj;
        return Objects.equals(srcAttrXPathList, keyRef.srcAttrXPathList)
                && Objects.equals(srcConditionInfos, keyRef.srcConditionInfos)
                && Objects.equals(srcSchemaName, keyRef.srcSchemaName)
                && Objects.equals(srcTypeXPath, keyRef.srcTypeXPath)
                && Objects.equals(targetAttrXPathList, keyRef.targetAttrXPathList)
                && Objects.equals(targetSchemaName, keyRef.targetSchemaName)
                && Objects.equals(targetTypeXPath, keyRef.targetTypeXPath);
    }

    /**
     * @return int
     *
     */
    @Override
    public int hashCode() {
        // Hashes the same seven fields that equals compares, which keeps the two methods
        // consistent.
        return Objects.hash(srcAttrXPathList, srcConditionInfos, srcSchemaName, srcTypeXPath, targetAttrXPathList,
                targetSchemaName, targetTypeXPath);
    }

    /**
     * 获取关联类型
     *
     * @return 返回一般关联、动作关联、动作静态关联
     */
    @Override
    public KeyRefType getKeyRefType() {
        return keyRefType;
    }

    /**
     * 返回源属性字段对象列表
     *
     * @return 源层字段对象列表
     */
    @Override
    public List<AttributeType> getSourceFieldList() {
        return sourceAttrTypeList;

    }

    /**
     * 源schema文件名
     * @return String
     */
    @Override
    public String getSourceSchemaName() {
        return srcSchemaName;
    }

    /**
     * @return String
     */
    @Override
    public String getSourceXpath() {
        // Returns the same value as getSrcXPath.
        return srcTypeXPath;
    }

    /**
     * 返回原类型条件信息的集合 key为条件的路径，用绝对路径表示 value为条件的值，用字符串表示 对于复杂条件暂时不支持，只支持and和or
     *
     * @return 源条件信息的列表
     */
    @Override
    public List<Map<String, String>> getSrcConditionInfos() {
        // Null until initSourceConditions runs; an absent "when" then gives an empty list. Each
        // map is one alternative: an "and" clause gives one map with several entries, and an "or"
        // clause gives one map per term.
        return srcConditionInfos;
    }

    /**
     * src属性路径集合
     * @return List
     */
    @Override
    public List<String> getSrcFieldXPaths() {
        return srcAttrXPathList;
    }

    /**
     * 源关联类型
     * @return Type
     */
    @Override
    public Type getSrcRefType() {
        return srcType;
    }

    /**
     * 源schema标识
     * @return SchemaId
     */
    @Override
    public SchemaId getSrcSchemaID() {
        return srcSchemaID;
    }

    /**
     * 源关联类型路径
     * @return String
     */
    @Override
    public String getSrcXPath() {
        return srcTypeXPath;
    }

    /**
     * 返回目标类型条件信息的集合 key为条件的路径，用绝对路径表示 value为条件的值，用字符串表示 对于复杂条件暂时不支持，只支持and和or
     *
     * @return 目标条件信息的列表
     */
    @Override
    public List<Map<String, String>> getTargetConditionInfos() {
        return targetConditionInfos;
    }

    /**
     * 返回目标属性字段对象列表
     *
     * @return 目标层字段对象列表
     */
    @Override
    public List<AttributeType> getTargetFieldList() {
        // Stays empty when no target schema reached initFields, as with non-action keyrefs from
        // the single-schema constructor and with the SchemaId constructor.
        return targetAttrTypeList;

    }

    /**
     * 返回目标类型属性名称集合
     * @return List
     */
    @Override
    public List<String> getTargetFieldNameList() {
        // Entries are full xpaths built by getFieldFullXpath, identical to those in
        // getTargetFieldXPaths, and this list is filled only through initFields.
        return targetFieldNameList;
    }

    /**
     * @return List
     */
    @Override
    public List<String> getTargetFieldXPaths() {
        return targetAttrXPathList;
    }

    /**
     * 目标关联类型
     * @return MOType
     */
    @Override
    public MOType getTargetRefType() {
        // Null unless the target xpath resolved to an MOType in a target schema.
        return targetType;
    }

    /**
     * 目标schema标识
     * @return SchemaId
     */
    @Override
    public SchemaId getTargetSchemaID() {
        return targetSchemaID;
    }

    /**
     * 目标schema文件名
     * @return String
     */
    @Override
    public String getTargetSchemaName() {
        return targetSchemaName;
    }

    /**
     * 目标类型路径
     * @return String
     */
    @Override
    public String getTargetXpath() {
        return targetTypeXPath;
    }

    /**
     * keyref类型
     * @return String
     */
    @Override
    public String getType() {
        return type;
    }

    /**
     * @return String
     *
     */
    @Override
    public String toString() {
        // Fields are concatenated with no separators, and null fields appear as "null".
        String ret = srcSchemaName + srcTypeXPath + srcConditionInfos + targetSchemaName + targetTypeXPath
                + srcAttrXPathList + targetAttrXPathList;
        return ret;
    }

    /**
     * 给所有的类型增加action
     *
     * @param schema
     *            the schema
     * @param actionObj
     *            action
     * @param actionType
     *            动作类型 attach/detach
     */
    private void addAction2All(Schema schema, Type actionObj, ActionType actionType) {
        // Used when the target is a root type: the action is attached to every MOType the schema
        // lists, not only to the root.
        List<MOType> allMOTypes = schema.getAllMOTypes();
        for (MOType moType : allMOTypes) {
            moType.addAction(actionObj, actionType);
        }
    }

    /**
     * 获取feature名称
     *
     * @param schemaFileName
     *            the 文件名称 xxx_keyref.xsd 或 xxx_action.xsd
     * @return String
     */
    private String getFeatureName(String schemaFileName) {
        // Strips "_action.xsd", "_keyref.xsd" or ".xsd". For example, "alarm_keyref.xsd",
        // "alarm_action.xsd" and "alarm.xsd" all become "alarm". A null file name throws
        // NullPointerException.
        return schemaFileName.replaceAll(SCHEMA_FILE_SUFFIX_RE, "");
    }

    /**
     * 获取field的完整的xpath
     *
     * @param field
     *            便签下面的field
     * @param srcTypeXpath
     *            the 源层xpath
     * @return String
     */
    private String getFieldFullXpath(Attribute field, String srcTypeXpath) {
        String fieldText = field.getText();
        return getFieldFullXpath(fieldText, srcTypeXpath);
    }

    /**
     * 获取field的完整的xpath
     *
     * @param fieldText
     *            filed字段的text，xpath值
     * @param srcTypeXpath
     *            the 源层xpath
     * @return String
     */
    private String getFieldFullXpath(String fieldText, String srcTypeXpath) {
        // 处理 ../场景
        String srcTypeXpathTmp = srcTypeXpath;
        // Each leading "../" removes one last segment of the base path. With base "/Resource_",
        // the field "../ShortCut/RelatedMORealId" becomes "ShortCut/RelatedMORealId" and the base
        // becomes "" through substring(0, 0), giving "/ShortCut/RelatedMORealId". A plain
        // "MORealId" gives "/Resource_/MORealId".
        String fieldTextTmp = fieldText;
        while (fieldTextTmp.startsWith("../")) {
            fieldTextTmp = fieldTextTmp.substring("../".length());
            // If there are more "../" prefixes than segments, lastIndexOf returns -1 and substring
            // throws StringIndexOutOfBoundsException.
            srcTypeXpathTmp = srcTypeXpathTmp.substring(0, srcTypeXpathTmp.lastIndexOf("/"));
        }

        return srcTypeXpathTmp + "/" + fieldTextTmp;
    }

    /**
     * 获取schema文件名
     *
     * @param element
     *            the source or target 节点
     * @return String
     */
    private String getSchemaFileName(Element element) {
        String schemaFileName = element.attributeValue("filename");

        // "filename" wins, and "file" is read only when "filename" is absent.
        return null == schemaFileName ? element.attributeValue("file") : schemaFileName;
    }

    /**
     * 初始化关联定义、关联字段名称、xpath、schema
     *
     * @param source
     *            the source获取源类型的xpath信息
     * @param target
     *            the target获取目标类型的xpath信息
     */
    private void init(Element source, Element target) {
        // 初始化src schemaFile
        String srcSchemaFileName = getSchemaFileName(source);
        srcSchemaID.setName(getFeatureName(srcSchemaFileName));

        // 初始化target schemaFile
        String targetSchemaFileName = getSchemaFileName(target);
        targetSchemaID.setName(getFeatureName(targetSchemaFileName));
        targetSchemaName = getFeatureName(targetSchemaFileName);

        // Only the source file decides the action kind; the target file is not checked.
        if (srcSchemaFileName.contains("_action.xsd")) {
            this.keyRefType = KeyRefType.ACTION;
        }

        // 初始化srcType
        srcTypeXPath = TextTools.regularXPath("/" + source.attributeValue("xpath"));

        // 初始化targetType
        targetTypeXPath = TextTools.regularXPath("/" + target.attributeValue("xpath"));

        // 初始化srcFieldList
        List<Node> srcfields = source.selectNodes(".//field/@xpath");
        // No source fields gives ACTION whatever the file. Fields with an _action.xsd source give
        // ACTION_ATTRIBUTES, and fields with any other file keep NORMAL. The early return also
        // leaves the target path list empty.
        if (CommonUtil.isEmpty(srcfields)) {
            keyRefType = KeyRefType.ACTION;
            // 动作定义 只有source 定义没有field 定义
            return;
        } else {
            // field定义
            if (KeyRefType.ACTION == keyRefType) {
                keyRefType = KeyRefType.ACTION_ATTRIBUTES;
            }
        }

        String tmpSrcAttrXPath = null;
        // Field paths are joined to the base with "/" and normalised by TextTools.regularXPath,
        // without the "../" stripping that getFieldFullXpath performs.
        for (Node node : srcfields) {
            Attribute srcfield = (Attribute) node;
            // 如果有相对路径
            tmpSrcAttrXPath = TextTools
                    .regularXPath(srcTypeXPath + "/" + srcfield.getText());
            srcAttrXPathList.add(tmpSrcAttrXPath);
        }

        // 初始化targetFieldList
        List<Node> targetfields = target.selectNodes(".//field/@xpath");
        String tmpTargetAttrXPath = null;
        // Target paths go only into targetAttrXPathList; targetFieldNameList stays empty on this
        // path.
        for (Node targetfieldNode : targetfields) {
            Attribute targetfield = (Attribute) targetfieldNode;

            tmpTargetAttrXPath = TextTools
                    .regularXPath(targetTypeXPath + "/" + targetfield.getText());
            targetAttrXPathList.add(tmpTargetAttrXPath);
        }
    }

    /**
     * 初始化关联的两个专题名及类型
     *
     * @param source
     *            <source type="value" filename="alarm_keyref.xsd" xpath=
     *            "Alarm_" /> <target type="moinstance"
     *            filename="resource_keyref.xsd" xpath="Resource_" />
     * @param target
     *            the <target type="moinstance" filename= "resource_keyref.xsd"
     *            xpath="Resource_" />
     */
    private void initBasic(Element source, Element target) {
        // "filename" is preferred, and "file" is the fallback when CommonUtil.isEmpty rejects it.
        // A source element with neither makes the contains call below throw NullPointerException.
        srcSchemaName = source.attributeValue("filename");
        if (CommonUtil.isEmpty(srcSchemaName)) {
            srcSchemaName = source.attributeValue("file");
        }

        boolean isActionDefined = srcSchemaName.contains("_action.xsd");
        // The OR-assignment keeps a true already set by the four-argument constructor; otherwise
        // the source file name alone makes this an action keyref.
        isAcitonKeyRef |= isActionDefined;

        // The raw attribute gets "/" prepended and is not normalised by TextTools here.
        srcTypeXPath = "/" + source.attributeValue("xpath");
        targetSchemaName = target.attributeValue("filename");
        if (CommonUtil.isEmpty(targetSchemaName)) {
            targetSchemaName = target.attributeValue("file");
        }

        // A same-file keyref is recorded by clearing targetSchemaName to null when
        // CommonUtil.compare reports the names as matching, and equals and hashCode see that null.
        boolean isSameSchema = CommonUtil.compare(srcSchemaName, targetSchemaName);
        if (isSameSchema) { // 同一schema文件
            targetSchemaName = null;
        }

        targetTypeXPath = "/" + target.attributeValue("xpath");
    }

    /**
     * 初始化condition
     *
     * @param element
     *            the Element<source>
     * @return List<Map<String, String>> 条件信息列表
     */
    private List<Map<String, String>> initConditions(Element element) {
        // Parses terms of the form path='value' from the "when" attribute into maps keyed by the
        // full condition xpath.
        String xpath = element.attributeValue("xpath");
        String conditions = element.attributeValue("when");
        List<Map<String, String>> conditionInfos = new ArrayList<Map<String, String>>();
        // A missing "when" gives an empty list, never null.
        if (null == conditions) {
            // source 节点 when属性
            return conditionInfos;
        }

        String conditionXpathName = null;
        String conditionXpath = null;
        String value = null;
        // " and " is tested first, so a clause that mixes both operators is split only on " and ",
        // and the " or " text stays inside the pieces.
        if (conditions.contains(" and ")) {
            // 复杂条件， 没有考虑括号
            String[] andConditions = conditions.split(" and ");
            // All "and" terms share one map, so they form one alternative; a repeated path keeps
            // only its last value.
            Map<String, String> conditionMap = new HashMap<String, String>();
            for (String andCondition : andConditions) {
                andCondition = andCondition.trim();
                // Only the first two pieces are used: a term without "=" throws
                // ArrayIndexOutOfBoundsException, and text after a second "=" is dropped.
                String[] andConditionInfos = andCondition.split("=");
                andConditionInfos[0] = andConditionInfos[0].trim();
                andConditionInfos[1] = andConditionInfos[1].trim();
                conditionXpathName = andConditionInfos[0];
                // The condition path is resolved against the xpath attribute with a leading "/"
                // added, in the same way as the field paths, which use srcTypeXPath.
                conditionXpath = getFieldFullXpath(conditionXpathName, "/" + xpath);
                // Removes the first and last characters, the quotes, so "'1'" becomes "1"; a value
                // shorter than two characters throws.
                value = andConditionInfos[1].substring(1, andConditionInfos[1].length() - 1);
                conditionMap.put(conditionXpath, value);
            }
            conditionInfos.add(conditionMap);
        } else if (conditions.contains(" or ")) {
            // 复杂条件， 没有考虑括号
            String[] orConditions = conditions.split(" or ");
            Map<String, String> conditionMap = null;
            for (String oroCondition : orConditions) {
                // Each "or" term gets its own map. With xpath "Alarm_" and when "State='1' or
                // State='2'", the result is [{/Alarm_/State=1}, {/Alarm_/State=2}].
                conditionMap = new HashMap<String, String>();
                oroCondition = oroCondition.trim();
                String[] orConditionInfo = oroCondition.split("=");
                orConditionInfo[0] = orConditionInfo[0].trim();
                orConditionInfo[1] = orConditionInfo[1].trim();
                conditionXpathName = orConditionInfo[0];
                conditionXpath = getFieldFullXpath(conditionXpathName, "/" + xpath);
                value = orConditionInfo[1].substring(1, orConditionInfo[1].length() - 1);
                conditionMap.put(conditionXpath, value);
                conditionInfos.add(conditionMap);
            }
        } else {
            // A single term yields a list with one single-entry map.
            conditions = conditions.trim();
            String[] conditionInfo = conditions.split("=");
            conditionInfo[0] = conditionInfo[0].trim();
            conditionInfo[1] = conditionInfo[1].trim();
            conditionXpathName = conditionInfo[0];
            conditionXpath = getFieldFullXpath(conditionXpathName, "/" + xpath);
            value = conditionInfo[1].substring(1, conditionInfo[1].length() - 1);
            Map<String, String> conditionMap = new HashMap<String, String>();
            conditionMap.put(conditionXpath, value);
            conditionInfos.add(conditionMap);
        }
        return conditionInfos;
    }

    /**
     * 对关联的字段初始化
     *
     * @param source
     *            the <source type="value" filename="alarm_keyref.xsd"
     *            xpath="Alarm_" />
     * @param target
     *            the <target type="moinstance" filename="resource_keyref.xsd"
     *            xpath="Resource_">
     *            <field xpath="MORealId" />
     *            <field xpath="../ShortCut/RelatedMORealId" />
     *            <field xpath="../ShortCut/RelatedResourceState" />
     *            </target>
     * @param srcSchema 源schema
     * @param targetSchema 目标schema
     */
    private void initFields(Element source, Element target, Schema srcSchema, Schema targetSchema) {
        // srcfield
        List<Node> srcfields = source.selectNodes(".//field/@xpath");

        // Each source field path is resolved against srcTypeXPath and looked up in srcSchema. The
        // cast to AttributeType throws ClassCastException when the path names another kind of
        // type, and a null lookup is stored as null.
        if (!CommonUtil.isEmpty(srcfields)) {
            // source field定义
            String tmpSrcAttrXPath = null;
            for (Node srcfieldNode : srcfields) {
                Attribute srcfield = (Attribute) srcfieldNode;

                tmpSrcAttrXPath = getFieldFullXpath(srcfield, srcTypeXPath);
                srcAttrXPathList.add(tmpSrcAttrXPath);
                sourceAttrTypeList.add((AttributeType) srcSchema.getType(tmpSrcAttrXPath));

            }
        } else {
            // Fills actionType only when it is null, so a source with no fields is treated as
            // plain ACTION. The value set by the four-argument constructor is kept.
            if (null == actionType) {
                // 动作keyref 无field定义，如果没有增删，就都是action
                actionType = ActionType.ACTION;
            }
            // source field不定义，只定义source="关联类型"
        }

        // targetfield
        List<Node> targetfields = target.selectNodes(".//field/@xpath");
        // Without target fields, all target lists stay empty.
        if (CommonUtil.isEmpty(targetfields)) {
            // target field未定义
            return;
        }
        String fieldXPath = null;
        for (Node targetfieldNode : targetfields) {
            Attribute targetfield = (Attribute) targetfieldNode;
            fieldXPath = getFieldFullXpath(targetfield, targetTypeXPath);

            // The same full xpath goes into both the name list and the xpath list.
            targetFieldNameList.add(fieldXPath);

            targetAttrXPathList.add(fieldXPath);
            // With no target schema, only the paths are kept and targetAttrTypeList stays empty.
            if (null != targetSchema) {
                targetAttrTypeList.add((AttributeType) targetSchema.getType(fieldXPath));
            }

        }

    }

    /**
     * 初始化源的条件关联
     *
     * @param source
     *            the <source type="value" filename="alarm_keyref.xsd"
     *            xpath="Alarm_" />
     */
    private void initSourceConditions(Element source) {
        srcConditionInfos = initConditions(source);
    }

    /**
     * 初始化目标的条件关联
     *
     * @param target
     *            the 目标的定义 <target type="moinstance" filename="resource_keyref.xsd"
     *            xpath="Resource_">
     */
    private void initTargetConditions(Element target) {
        targetConditionInfos = initConditions(target);
    }


    /**
     * 初始化src和target目标类型schema
     *
     * @param source
     *            the <source type="value" filename="alarm_keyref.xsd"
     *            xpath="Alarm_" />
     * @param target
     *            the <target type="moinstance" filename= "resource_keyref.xsd"
     *            xpath="Resource_" />
     * @param srcSchema 源schema
     * @param targetSchema 目标schema
     * @param operType 动作类型
     */
    private void initType(Element source, Element target, Schema srcSchema, Schema targetSchema,
            ActionType operType) {
        // Relies on srcTypeXPath having been set by initBasic.
        srcType = srcSchema.getType(srcTypeXPath);

        if (null != targetSchema) {
            Type typeTmp = targetSchema.getType("/" + target.attributeValue("xpath"));
            // targetType is set only when the lookup yields an MOType; any other result leaves it
            // null and skips action handling.
            if (typeTmp instanceof MOType) {
                this.targetType = (MOType) targetSchema.getType("/" + target.attributeValue("xpath"));
            }

            // Actions are attached only when there is an action type and the source defines no
            // fields. A root target, one with no parent, spreads srcType as an action to every
            // MOType of the target schema; any other target receives it alone.
            if (null != operType && null != targetType) {
                // 目标是发送变化
                if (CommonUtil.isEmpty(sourceAttrTypeList)) {
                    /* 没有成员变量 */
                    if (isRootMOType(targetType)) {
                        // 根类型，相当于给类型增加动作
                        addAction2All(targetSchema, srcType, operType);
                    } else {
                        targetType.addAction(srcType, operType);
                    }
                }
            }
        }

        // Registers this keyref on its source type while the constructor is still running; the
        // condition lists are filled only after this call.
        if(null != srcType){
            srcType.addKeyRef(this);
        }
    }

    /**
     * 判断是否为根类型
     *
     * @param type 类型
     * @return boolean 是根类型返回true
     */
    private boolean isRootMOType(Type type) {
        // A type with no parent counts as the root.
        return null == type.getParent();
    }
}
