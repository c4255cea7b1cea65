/*
 * Holds the metadata of one leaf attribute, merging reflected field data from FieldInfo with
 * schema type data when there is any. Three constructors cover the cases: a field with no schema
 * counterpart, a field matched to a schema AttributeType, and a field whose schema type is a
 * ComplexType, which is always treated as MO. The AttributeType constructor fills enum mappings
 * through initEnum and bounds, access, occurrence and key data through initOthers. Apart from
 * namespace and moMetaView, all state is set during construction and then only read through
 * getters.
 */
package com.huawei.vmf.adapter.mediation.relax.meta.impl;

import com.huawei.vmf.adapter.mediation.relax.Relax;
import com.huawei.vmf.adapter.mediation.relax.meta.MetaInfo;
import com.huawei.vmf.adapter.mediation.relax.meta.MetaVisitor;
import com.huawei.vmf.adapter.mediation.relax.reflect.FieldInfo;
import com.huawei.vmf.adapter.mediation.relax.reflect.ReflectUtil;
import com.huawei.vmf.common.schemaprocessor.infomodel.AccessLevel;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.BasicType;
import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Type;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 元数据AttrMeta，relax中void类型元模型不设置schema信息（schema中也无法获取类型信息）
 * <p>
 *
 */
public class AttrMeta implements MetaInfo {
    private static final Logger logger = LoggerFactory.getLogger(AttrMeta.class);

    // 属性定义meta的类
    private final Relax.RelaxType type;

    /**
     * Reflected Java type of the field; initEnum uses its class name to match schema enum literals
     * to class enum constants.
     */
    private final Class<?> typeInClass;

    // 属性in schema
    private final Type typeInSchema;

    // class类型
    private final String qname;

    // class内部名
    private final String nameInClass;

    // schema内部名
    private final String nameInSchema;

    // 元模型坐标
    private final String xpath;

    private final String parentXpath;

    private String prefixValue = null;

    private String prefixXpath = null;

    // 集合
    private String compositeType = null;

    private String defaultValue;

    /**
     * For numeric types this holds the schema's inclusive bounds, for strings the length limits,
     * and otherwise stays null.
     */
    private Double maxValue;

    private Double minValue;

    private String access = null;

    // mo类型
    private boolean isMoType = false;

    /**
     * Occurrence limits are only filled by the AttributeType constructor and stay null for the
     * other two.
     */
    private Integer maxOccurs = null;

    private Integer minOccurs = null;

    private boolean isKey = false;

    // 属性是否配置为动态生成配置
    private boolean isQasnConfigDev = true;

    private boolean isEmptyType = false;

    private boolean isAllowNull = false;

    // 枚举
    private Map<String, Integer> matchedEnumValueMap = null;

    // 属性设置是否支持dynaSync
    private boolean supportDynaSync = true;

    /**
     * Assigned only through setMoMetaView after construction; null until then.
     */
    private MoMeta moMetaView = null;

    private String syncFilterValue;

    // 是否在实现类中需要重新校验
    private boolean validation = false;

    /**
     * No constructor sets this; only setNamespace assigns it.
     */
    private String namespace = null;

    /**
     * AttrMeta(shema中无此属性)
     * <p>
     *
     * @param attrInfo FieldInfo
     */
    AttrMeta(FieldInfo attrInfo) {
        // Without a schema entry, the schema name falls back to the class field name and the xpath
        // comes from FieldInfo; typeInSchema stays null, and the default value, bounds and
        // occurrences remain null.
        type = attrInfo.getType();
        typeInSchema = null;
        typeInClass = attrInfo.getTypeInClass();
        qname = attrInfo.getQName();
        nameInClass = attrInfo.getName();
        nameInSchema = attrInfo.getName();
        xpath = attrInfo.getXpath();
        // getParentXpath needs an xpath containing a slash; without one, lastIndexOf gives -1 and
        // substring throws StringIndexOutOfBoundsException.
        parentXpath = this.getParentXpath(xpath);
        compositeType = attrInfo.getCompositeType();

        // 是否支持dynasync
        supportDynaSync = attrInfo.supportDynaSync();

        isQasnConfigDev = attrInfo.isQasnConfigDev();
        isEmptyType = attrInfo.isEmptyType();

        // A null validation flag counts as false. Any value other than true then overrides the
        // dynaSync flag read just above, so in this constructor dynaSync survives only when
        // validation is true; this step must stay after that assignment.
        validation = (attrInfo.getValidation() == null) ? false : attrInfo.getValidation();
        if (validation != true) {
            supportDynaSync = false;
        }

        // 枚举信息初始化，新建map是基础类型特殊处理
        matchedEnumValueMap = new HashMap<>();

        prefixValue = attrInfo.getPrefixValue();
        prefixXpath = attrInfo.getPrefixXpath();

        syncFilterValue = attrInfo.getSyncFilterValue();

        // isKey keeps its false default when FieldInfo gives no key flag.
        if (attrInfo.getIsKey() != null) {
            this.isKey = attrInfo.getIsKey();
        }

        // With no schema access level to read, the attribute is treated as read-write.
        access = AccessLevel.READ_WRITE.getDescription();
    }

    /**
     * AttrMeta构造函数
     * <p>
     *
     * @param attrInfo FieldInfo
     * @param schemaType AttributeType
     */
    AttrMeta(FieldInfo attrInfo, AttributeType schemaType) {
        // type must be assigned before initOthers runs, because isNumber, isString and isMo all
        // read it.
        type = attrInfo.getType();
        typeInSchema = schemaType;
        typeInClass = attrInfo.getTypeInClass();
        qname = attrInfo.getQName();
        nameInClass = attrInfo.getName();
        // Name and xpath are taken from the schema type here rather than from FieldInfo.
        nameInSchema = schemaType.getName();
        xpath = schemaType.getXPath();
        parentXpath = this.getParentXpath(xpath);
        compositeType = attrInfo.getCompositeType();

        // 枚举信息初始化
        this.initEnum(attrInfo, schemaType);

        // 其他信息初始化
        this.initOthers(attrInfo, schemaType);

        // 是否支持dynasync
        supportDynaSync = attrInfo.supportDynaSync();

        isQasnConfigDev = attrInfo.isQasnConfigDev();
        isEmptyType = attrInfo.isEmptyType();
        isAllowNull = schemaType.isAllowNull();

        // validation is always false here, so unlike the schema-less constructor the dynaSync flag
        // from FieldInfo is kept unchanged.
        validation = false;
    }

    /**
     * The kind is forced to MO whatever FieldInfo reports, so isMo returns true and isMoType is
     * set. The enum map, access, bounds, occurrences and key data are not filled, and
     * getMatchedEnumValueMap returns an empty map for such an instance.
     */
    public AttrMeta(FieldInfo attrInfo, ComplexType moType) {
        type = Relax.RelaxType.MO;
        typeInSchema = moType;
        typeInClass = attrInfo.getTypeInClass();
        qname = attrInfo.getQName();
        nameInClass = attrInfo.getName();
        nameInSchema = moType.getName();
        xpath = moType.getXPath();
        parentXpath = this.getParentXpath(xpath);
        isMoType = this.isMo();

        supportDynaSync = attrInfo.supportDynaSync();
        isQasnConfigDev = attrInfo.isQasnConfigDev();
        isEmptyType = attrInfo.isEmptyType();

        validation = false;
    }

    /**
     * Cuts the xpath at its last slash, e.g. "/feat/mo/attr" gives "/feat/mo" and "/feat" gives an
     * empty string.
     */
    private String getParentXpath(String xpath) {
        return xpath.substring(0, xpath.lastIndexOf("/"));
    }

    /*
     * 枚举信息初始化
     *
     * @param attrInfo FieldInfo
     *
     * @param schemaType AttributeType
     */
    private void initEnum(FieldInfo attrInfo, AttributeType schemaType) {
        // Starts from an empty map so that callers see no enums, rather than null, when FieldInfo
        // has none.
        matchedEnumValueMap = new HashMap<>();

        if (CollectionUtils.isEmpty(attrInfo.getEnumMap())) {
            return;
        }
        // Boolean attributes copy the class enum entries with their keys lowercased, e.g. TRUE
        // mapped to 1 becomes true mapped to 1.
        BasicType type = schemaType.getBasicType();
        // 基础类型为Boolean时：假设boolean类型使用enum定义，则需要转换初始化
        if (BasicType.BOOLEAN.equals(type)) {
            for (Map.Entry<String, Integer> entry : attrInfo.getEnumMap().entrySet()) {
                matchedEnumValueMap.put(entry.getKey().toLowerCase(Locale.ENGLISH), entry.getValue());
            }
        } else {
            // Boolean类型以外的类型（包括new String和String、long、int）
            for (Object obj : schemaType.getEnumeration()) {
                // Each schema enumeration literal is turned into a class enum constant name by
                // ReflectUtil, and that name is looked up in FieldInfo's enum map; literals with
                // no matching constant are left out, so the resulting map is keyed by schema
                // literal.
                String schemaEnum = obj.toString();
                String schemaEnumKey = ReflectUtil.getEnumValueName(attrInfo.getTypeInClass().getName(), schemaEnum);
                Integer matchValue = attrInfo.getEnumMap().get(schemaEnumKey);
                if (matchValue != null) {
                    matchedEnumValueMap.put(schemaEnum, matchValue);
                }
            }
        }
    }

    /*
     * 其他信息初始化
     * <p>
     *
     * @param attrInfo FieldInfo
     *
     * @param schemaType AttributeType
     */
    private void initOthers(FieldInfo attrInfo, AttributeType schemaType) {
        // Numeric types take the schema's inclusive bounds, while strings reuse maxValue and
        // minValue for length limits, e.g. a maxLength of 32 is stored as 32.0.
        defaultValue = schemaType.getDefaultValue();
        // 如果是数字类型 获取最大值和最小值
        // String类型获取最大和最小长度
        if (isNumber()) {
            maxValue = schemaType.getMaxInclusive();
            minValue = schemaType.getMinInclusive();
        } else if (isString()) {
            maxValue = new Double(schemaType.getMaxLength());
            minValue = new Double(schemaType.getMinLength());
        } else {
            logger.debug("initOthers is not number or string.");
        }

        // A missing schema access level falls back to read-write, matching the schema-less
        // constructor.
        access = (schemaType.getAccessLevel() == null) ? AccessLevel.READ_WRITE.getDescription()
                : schemaType.getAccessLevel().getDescription();

        isMoType = this.isMo();

        maxOccurs = schemaType.getMaxOccurs();
        minOccurs = schemaType.getMinOccurs();

        // When attrInfo is null, the prefix, sync filter and key data keep their defaults and only
        // a log line is written.
        if (attrInfo != null) {
            this.prefixValue = attrInfo.getPrefixValue();
            this.prefixXpath = attrInfo.getPrefixXpath();
            this.syncFilterValue = attrInfo.getSyncFilterValue();

            if (attrInfo.getIsKey() != null) {
                this.isKey = attrInfo.getIsKey();
            } else {
                logger.info("initOthers's attrInfo.getIsKey() in AttrMeta is null !");
            }
        } else {
            logger.info("initOthers's attrInfo in AttrMeta is null !");
        }
    }

    /**
     * Returns false and logs instead of throwing when type is null; isNumber and isMo guard the
     * same way.
     */
    private boolean isString() {
        if (this.type == null) {
            logger.error("MoAttrMetaInfo.type is null,class={},attr={}", this.typeInClass, this.nameInClass);
            return false;
        }
        return type.equals(Relax.RelaxType.String);
    }

    private boolean isNumber() {
        if (this.type == null) {
            logger.error("MoAttrMetaInfo.type is null,class={},attr={}", this.typeInClass, this.nameInClass);
            return false;
        }
        // Only Integer, Long and BigInteger count as numeric here; any other kind gets no min or
        // max value.
        return type.equals(Relax.RelaxType.Integer) || type.equals(Relax.RelaxType.Long)
                || type.equals(Relax.RelaxType.BigInteger);
    }

    private boolean isMo() {
        if (this.type == null) {
            logger.error("MoAttrMetaInfo.type is null,class={},attr={}", this.typeInClass, this.nameInClass);
            return false;
        }
        // COLLECTION counts as MO as well as MO itself.
        return type.equals(Relax.RelaxType.MO) || type.equals(Relax.RelaxType.COLLECTION);
    }

    public boolean isMoType() {
        return isMoType;
    }

    public boolean isKey() {
        return isKey;
    }

    /**
     * Returns the map held by this object, not a copy, so changes made by callers show up in this
     * metadata.
     */
    public Map<String, Integer> getMatchedEnumValueMap() {
        if (this.matchedEnumValueMap == null) {
            return Collections.emptyMap();
        }
        return matchedEnumValueMap;
    }

    protected void setMoMetaView(MoMeta moMetaView) {
        this.moMetaView = moMetaView;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("attrMeta=").append(this.nameInClass);
        stringBuilder.append(",xpath=").append(this.xpath);
        return stringBuilder.toString();
    }

    /**
     * Attributes are leaves: the child list is an immutable empty list and addMetaInfo ignores its
     * argument.
     */
    @Override
    public List<MetaInfo> getChildMetas() {
        return Collections.emptyList();
    }

    public String getQName() {
        return qname;
    }

    public String getName() {
        return nameInClass;
    }

    public String getXName() {
        return nameInSchema;
    }

    @Override
    public void addMetaInfo(MetaInfo metaInfo) {

    }

    /**
     * Double dispatch: passes this attribute to the visitor, which decides how to handle it.
     */
    @Override
    public <T> T accept(MetaVisitor<T> visitor) {
        return visitor.visit(this);
    }

    public boolean isQasnConfigDev() {
        return this.isQasnConfigDev;
    }

    public boolean isEmptyType() {
        return this.isEmptyType;
    }

    public String getNamespace() {
        return namespace;
    }

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    public boolean isAllowNull() {
        return isAllowNull;
    }

    public Relax.RelaxType getType() {
        return type;
    }

    public Class<?> getTypeInClass() {
        return typeInClass;
    }

    public Type getTypeInSchema() {
        return typeInSchema;
    }

    public String getNameInClass() {
        return nameInClass;
    }

    public String getNameInSchema() {
        return nameInSchema;
    }

    public String getXpath() {
        return xpath;
    }

    public String getParentXpath() {
        return parentXpath;
    }

    public String getPrefixValue() {
        return prefixValue;
    }

    public String getPrefixXpath() {
        return prefixXpath;
    }

    public String getCompositeType() {
        return compositeType;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public Double getMaxValue() {
        return maxValue;
    }

    public Double getMinValue() {
        return minValue;
    }

    public String getAccess() {
        return access;
    }

    public Integer getMaxOccurs() {
        return maxOccurs;
    }

    public Integer getMinOccurs() {
        return minOccurs;
    }

    public boolean isSupportDynaSync() {
        return supportDynaSync;
    }

    public MoMeta getMoMetaView() {
        return moMetaView;
    }

    public String getSyncFilterValue() {
        return syncFilterValue;
    }

    public boolean isValidation() {
        return validation;
    }

}
