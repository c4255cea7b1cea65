/*
 * Builds an attribute description from a YANG leaf or leaf-list node and answers questions about
 * its type, range, length, occurrence, enumeration and access. The leaf constructor copies the
 * identity fields and fills baseTypeNames from the type chain and the declared type statements. It
 * then derives numeric bounds, string length and pattern, occurrences, enum names, extension
 * annotations and value-replace pairs. Later steps read state set by earlier ones. Most type
 * predicates are membership tests on baseTypeNames, while access level, float, bit positions and
 * bitmap ranges come from the annotations map. Equality and hashing use only name and xpath.
 */
package com.huawei.vmf.common.schemaprocessor.infomodel.impl.yang;

import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.common.schemaprocessor.core.SchemaNode;
import com.huawei.vmf.common.schemaprocessor.infomodel.AccessLevel;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.BasicType;
import com.huawei.vmf.common.schemaprocessor.infomodel.KeyRef;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.PropertyType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Schema;
import com.huawei.vmf.common.schemaprocessor.infomodel.SimpleType;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.opendaylight.yangtools.yang.model.api.ElementCountConstraint;
import org.opendaylight.yangtools.yang.model.api.ElementCountConstraintAware;
import org.opendaylight.yangtools.yang.model.api.LeafListSchemaNode;
import org.opendaylight.yangtools.yang.model.api.LeafSchemaNode;
import org.opendaylight.yangtools.yang.model.api.TypeDefinition;
import org.opendaylight.yangtools.yang.model.api.UnknownSchemaNode;
import org.opendaylight.yangtools.yang.model.api.meta.DeclaredStatement;
import org.opendaylight.yangtools.yang.model.api.meta.EffectiveStatement;
import org.opendaylight.yangtools.yang.model.api.meta.StatementDefinition;
import org.opendaylight.yangtools.yang.model.api.stmt.LeafStatement;
import org.opendaylight.yangtools.yang.model.api.stmt.TypeStatement;
import org.opendaylight.yangtools.yang.model.api.stmt.UnrecognizedStatement;
import org.opendaylight.yangtools.yang.model.api.type.DecimalTypeDefinition;
import org.opendaylight.yangtools.yang.model.api.type.EnumTypeDefinition;
import org.opendaylight.yangtools.yang.model.api.type.Int16TypeDefinition;
import org.opendaylight.yangtools.yang.model.api.type.Int32TypeDefinition;
import org.opendaylight.yangtools.yang.model.api.type.Int64TypeDefinition;
import org.opendaylight.yangtools.yang.model.api.type.Int8TypeDefinition;
import org.opendaylight.yangtools.yang.model.api.type.LengthConstraint;
import org.opendaylight.yangtools.yang.model.api.type.PatternConstraint;
import org.opendaylight.yangtools.yang.model.api.type.RangeConstraint;
import org.opendaylight.yangtools.yang.model.api.type.StringTypeDefinition;
import org.opendaylight.yangtools.yang.model.api.type.Uint16TypeDefinition;
import org.opendaylight.yangtools.yang.model.api.type.Uint32TypeDefinition;
import org.opendaylight.yangtools.yang.model.api.type.Uint64TypeDefinition;
import org.opendaylight.yangtools.yang.model.api.type.Uint8TypeDefinition;
import org.opendaylight.yangtools.yang.parser.rfc7950.stmt.EffectiveStatementBase;
import org.opendaylight.yangtools.yang.parser.rfc7950.stmt.leaf.LeafEffectiveStatementImpl;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * <p/>
 * 记录属性节点的信息
 */
public class YangAttributeType implements AttributeType, Cloneable {
    /**
     * 日志记录类
     */
    protected Logger logger = LoggerFactory.getLogger(YangAttributeType.class);
    /**
     * 属性类的Xpath
     */
    protected String xpath;
    /**
     * 属性类的名字
     */
    protected String name;
    /**
     * 命名空间
     */
    protected String namespace;
    /**
     * 属性节点的描述信息
     */
    protected String description;
    /**
     * 属性类的属性Attributetype列表
     */
    protected List<PropertyType> propTypeList = new ArrayList<PropertyType>();
    /**
     * 属性类的额外信息，key为该信息的名称，value为该信息的值
     */
    protected Map<String, String> annotations = new HashMap<String, String>();
    /**
     * 枚举属性的类型名称
     */
    protected String typeName;
    /**
     * 获取基本数据类型，结果为Integer或其他类，结果类型在BasicType.java中
     * */
    protected BasicType baseType;
    /**
     * 获取基本数据类型，结果为Integer或其他类，结果类型在BasicType.java中
     * */
    protected List<String> baseTypeNames;
    /**
     * 属性节点的前缀默认值，设置后优先于默认值返回，默认情况下为null
     */
    protected String defalutPrefixValue = null;
    /**
     * 属性节点的默认值
     */
    protected String defalutValue = null;
    /**
     * 属性值最小值
     */
    protected double minInclusive = Double.NaN;
    /**
     * 属性值最大值
     */
    protected double maxInclusive = Double.NaN;
    /**
     * Min occurrence
     */
    protected int minOccurs = 1;
    /**
     * Max occurrence
     */
    protected int maxOccurs = 1;
    /**
     * Min length
     */
    protected int minLength = 0;
    /**
     * Max length
     */
    protected int maxLength = -1;
    /**
     * 属性值的枚举值
     */
    protected List<Object> enums = new ArrayList<Object>();
    /**
     * 属性节点在yang模型中的原类型
     */
    protected LeafSchemaNode leafNode;
    /**
     * 确定bean是否可以配置
     */
    private boolean config = true;
    /**
     * key节点
     */
    protected boolean isKey = false;
    /**
     * 是否拓展
     */
    protected boolean isExtension = false;
    /**
     * 是否需要定制处理显示值
     */
    private boolean isCustomDispType = false;
    /**
     * 标志该节点是否客制化
     */
    private boolean attrCustomExt = false;

    /**
     * entry-from
     */
    private static final String EXT_ENTRY_FROM = "entry-from";
    /**
     * user
     */
    private static final String EXT_USER = "user";
    /**
     * system
     */
    private static final String EXT_SYSTEM = "system";
    /**
     * value replace
     * */
    protected Map<String,String> valueReplaceMap = new HashMap<String, String>();
    /**
     * 记录父节点
     */
    protected MOType parentMOType;

    /**
     * 记录schema
     */
    private Schema schema = null;

    /**
     * 记录KeyRef
     */
    protected List<KeyRef> keyRefList = new ArrayList<KeyRef>();
    /**
     * 获取string类型的常规表达式
     * */
    protected String regularExpression = null;
    /**
     * 是否存在值替换
     */
    private boolean isVauleReplace = false;
    /**
     * Tooltip max value for U64
     */
    private String tooltipMaxValue;
    /**
     * Tooltip min value for U64
     */
    private String tooltipMinValue;

    /**
     * 新建一个Attributetype实例
     * 
     * @param leafNode
     */
    YangAttributeType(LeafSchemaNode leafNode) {
        // Only this constructor sets leafNode. For instances built from a leaf-list, leafNode
        // stays null, and isMandatory reports false.
        this.leafNode = leafNode;

        // Identity fields. getTypeName strips the first character of xpath for booleans, and
        // equals and hashCode compare name plus xpath.
        this.xpath = YangParser.toXPath(leafNode.getPath());
        this.name = leafNode.getQName().getLocalName();
        this.namespace = leafNode.getQName().getNamespace().toString();
        if (leafNode.getDescription().isPresent()) {
            this.description = leafNode.getDescription().get();
        }

        // When this is false, getAccessLevel returns READ_ONLY whatever the entry-from annotation
        // says.
        this.config = leafNode.isConfiguration();
        // The default comes from the leaf's type. getDefaultValue returns it only when no prefix
        // default has been set through setDefaultPrefixValue.
        if (leafNode.getType().getDefaultValue().isPresent()) {
            this.defalutValue = leafNode.getType().getDefaultValue().get().toString();
        }

        // This must run first. setYangAttributeType_ExtNode and parseBitInfo call isBitMask, which
        // reads baseTypeNames, so without these names the bit positions would be stored as plain
        // annotations.
        setYangAttributeType_BaseType(leafNode);

        setYangAttributeTypeInclusive(leafNode);

        setYangAttributeType_Length(leafNode);

        setYangAttributeType_Occurs(leafNode);

        setYangAttributeType_Enum(leafNode);

        // Fills annotations, which later drive getAccessLevel, isFloat, isSupportFilter,
        // getEnumeration for bitmasks and the bitmap range getters.
        setYangAttributeType_ExtNode(leafNode);

        setYangAttributeTypeValueReplaceMap(leafNode);
    }

    /**
     * Appends the written argument of each declared type substatement of the leaf to
     * baseTypeNames. The three inet no-zone names are mapped first, and every "pub-type:"
     * substring is removed. For example "pub-type:macAddress" becomes "macAddress", which
     * isMacAddress then finds. Nothing is added unless the leaf is a LeafEffectiveStatementImpl
     * with a declared statement.
     */
    private void setDeclaredType(LeafSchemaNode leafNode) {
        if (!(leafNode instanceof LeafEffectiveStatementImpl)) {
            return;
        }

        // A leaf without a declared statement has no written type statements to read, so the list
        // keeps only the names from the type chain.
        Object statementDefinition = (Object)((LeafEffectiveStatementImpl)leafNode).getDeclared();
        if (null == statementDefinition) {
            return;
        }

        Collection<? extends DeclaredStatement<?>> statementList =
                        ((LeafStatement)((LeafEffectiveStatementImpl)leafNode).getDeclared())
                                        .declaredSubstatements();

        if (statementList.isEmpty()) {
            return;
        }

        for (DeclaredStatement<?> statement : statementList) {
            if (!(statement instanceof TypeStatement)) {
                continue;
            }
            // The argument is the type name exactly as written in the model, prefix included.
            String argument = (String)((TypeStatement)statement).argument();
            argument = convertIpAddr(argument);
            baseTypeNames.add(argument.replace("pub-type:", ""));
            // Runs after the name has been added, so a bits type named only in the declaration is
            // already visible to isBitMask.
            parseBitInfo(statement);
        }
    }

    /**
     * Only for bitmask types. Scans the extension substatements of a type statement. Each "bit"
     * extension adds the arguments of its "position" children to a comma-joined "bits" annotation,
     * and any other extension is stored as name to argument. Example: two bit extensions with
     * positions 0 and 3 give "bits" = "0,3", which getEnumeration splits back into two entries.
     */
    private void parseBitInfo(DeclaredStatement<?> statement) {
        if (!isBitMask()) {
            return;
        }
        Collection<? extends DeclaredStatement<?>> substaements = statement.declaredSubstatements();
        if (CommonUtil.isEmpty(substaements)) {
            return;
        }
        StringBuilder buf = new StringBuilder();
        for (DeclaredStatement<?> extStatement : substaements) {
            // Built-in substatements of the type, such as range or length, are not extensions and
            // are ignored here.
            if (!(extStatement instanceof UnrecognizedStatement)) {
                continue;
            }
            String subArguemnt = (String)((UnrecognizedStatement)extStatement).getArgument();
            StatementDefinition statementDefinition = extStatement.statementDefinition();
            String subLocalName = statementDefinition.getStatementName().getLocalName();

            if ("bit".equals(subLocalName)) {
                Collection<? extends DeclaredStatement<?>> subExtStatments = extStatement.declaredSubstatements();
                if (CommonUtil.isEmpty(subExtStatments)) {
                    continue;
                }
                for (DeclaredStatement<?> subExtStatment : subExtStatments) {
                    // Assumes every child of a bit extension is itself an extension statement,
                    // since it is cast without a check.
                    String subExtArguemnt = (String)((UnrecognizedStatement)subExtStatment).getArgument();
                    StatementDefinition subStatementDefinition = subExtStatment.statementDefinition();
                    String subExtLocalName = subStatementDefinition.getStatementName().getLocalName();
                    if ("position".equals(subExtLocalName)) {
                        buf.append(subExtArguemnt).append(",");
                    }
                }
            } else {
                // A later extension with the same local name overwrites the earlier value in the
                // map.
                annotations.put(subLocalName, subArguemnt);
            }
        }
        if (buf.length() > 0) {
            // Drops the trailing comma appended after the last position.
            annotations.put("bits", buf.substring(0, buf.length() - 1));
        }
    }

    /**
     * Maps the three inet no-zone type names to the short names used elsewhere in baseTypeNames.
     * Any other argument is returned unchanged.
     */
    private String convertIpAddr(String argument) {
        if (argument.equals("inet:ipv4-address-no-zone")) {
            return "ipv4Address";
        } else if (argument.equals("inet:ipv6-address-no-zone")) {
            return "ipv6Address";
        } else if (argument.equals("inet:ip-address-no-zone")) {
            return "ipAddress";
        }
        return argument;
    }

    /**
     * Walks the leaf's type through getBaseType until null, from the most derived typedef down to
     * the built-in type. A type that maps to a BasicType adds that enum's name. Otherwise the name
     * from toSchemaSpecialType is added when non-null. The list is rebuilt from scratch on each
     * call.
     */
    private void setYangAttributeType_BaseType(LeafSchemaNode leafNode) {
        baseTypeNames = new ArrayList<String>();

        // 从子节点到父节点，依次获取
        for (TypeDefinition<?> typeDef = leafNode.getType(); null != typeDef; typeDef = typeDef.getBaseType()) {
            BasicType basicType = YangParser.toSchemaBasicType(typeDef);
            if (basicType != BasicType.UNAVAILABLE) {
                baseTypeNames.add(basicType.name());
                // Only the first mapped type is kept, so the typedef closest to the leaf decides
                // baseType, even if a deeper base maps to something else.
                if (baseType == null) {
                    baseType = basicType;
                }
            }
            else {
                String advTypeName = YangParser.toSchemaSpecialType(typeDef);
                if (advTypeName != null) {
                    baseTypeNames.add(advTypeName);
                }
            }
        }
        // The declared names go after the chain names. getBaseTypeName therefore returns a
        // declared name when one exists, and otherwise the last mapped name of the chain.
        setDeclaredType(leafNode);
    }

    /**
     * 获取数值类型的取值范围，无类型时保持Double.NaN
     * 
     * @param leafNode
     */
    private void setYangAttributeTypeInclusive(LeafSchemaNode leafNode) {
        // Each branch takes the span of the allowed ranges: the lowest lower endpoint and the
        // highest upper endpoint, as doubles. Gaps are lost; for example ranges 1..10 and 20..30
        // give min 1 and max 30. Each branch calls get() on the Optional without a presence check,
        // and its cast names the Java class expected for that type's endpoints. Non-numeric types
        // keep NaN.
        if (DecimalTypeDefinition.class.isAssignableFrom(leafNode.getType().getClass())) {
            DecimalTypeDefinition type = (DecimalTypeDefinition)leafNode.getType();
            minInclusive =
                            ((BigDecimal)((RangeConstraint)type.getRangeConstraint().get()).getAllowedRanges().span()
                                            .lowerEndpoint()).doubleValue();
            maxInclusive =
                            ((BigDecimal)((RangeConstraint)type.getRangeConstraint().get()).getAllowedRanges().span()
                                            .upperEndpoint()).doubleValue();
        }

        if (Int8TypeDefinition.class.isAssignableFrom(leafNode.getType().getClass())) {
            Int8TypeDefinition type = (Int8TypeDefinition)leafNode.getType();
            minInclusive =
                            ((Byte)((RangeConstraint)type.getRangeConstraint().get()).getAllowedRanges().span()
                                            .lowerEndpoint()).doubleValue();
            maxInclusive =
                            ((Byte)((RangeConstraint)type.getRangeConstraint().get()).getAllowedRanges().span()
                                            .upperEndpoint()).doubleValue();
        }

        if (Int16TypeDefinition.class.isAssignableFrom(leafNode.getType().getClass())) {
            Int16TypeDefinition type = (Int16TypeDefinition)leafNode.getType();
            minInclusive =
                            ((Short)((RangeConstraint)type.getRangeConstraint().get()).getAllowedRanges().span()
                                            .lowerEndpoint()).doubleValue();
            maxInclusive =
                            ((Short)((RangeConstraint)type.getRangeConstraint().get()).getAllowedRanges().span()
                                            .upperEndpoint()).doubleValue();
        }

        if (Int32TypeDefinition.class.isAssignableFrom(leafNode.getType().getClass())) {
            Int32TypeDefinition type = (Int32TypeDefinition)leafNode.getType();
            minInclusive =
                            ((Integer)((RangeConstraint)type.getRangeConstraint().get()).getAllowedRanges().span()
                                            .lowerEndpoint()).doubleValue();
            maxInclusive =
                            ((Integer)((RangeConstraint)type.getRangeConstraint().get()).getAllowedRanges().span()
                                            .upperEndpoint()).doubleValue();
        }

        if (Int64TypeDefinition.class.isAssignableFrom(leafNode.getType().getClass())) {
            Int64TypeDefinition type = (Int64TypeDefinition)leafNode.getType();
            minInclusive =
                            ((Long)((RangeConstraint)type.getRangeConstraint().get()).getAllowedRanges().span()
                                            .lowerEndpoint()).doubleValue();
            maxInclusive =
                            ((Long)((RangeConstraint)type.getRangeConstraint().get()).getAllowedRanges().span()
                                            .upperEndpoint()).doubleValue();
        }

        if (Uint8TypeDefinition.class.isAssignableFrom(leafNode.getType().getClass())) {
            Uint8TypeDefinition type = (Uint8TypeDefinition)leafNode.getType();
            minInclusive =
                            ((Short)((RangeConstraint)type.getRangeConstraint().get()).getAllowedRanges().span()
                                            .lowerEndpoint()).doubleValue();
            maxInclusive =
                            ((Short)((RangeConstraint)type.getRangeConstraint().get()).getAllowedRanges().span()
                                            .upperEndpoint()).doubleValue();
        }

        if (Uint16TypeDefinition.class.isAssignableFrom(leafNode.getType().getClass())) {
            Uint16TypeDefinition type = (Uint16TypeDefinition)leafNode.getType();
            minInclusive =
                            ((Integer)((RangeConstraint)type.getRangeConstraint().get()).getAllowedRanges().span()
                                            .lowerEndpoint()).doubleValue();
            maxInclusive =
                            ((Integer)((RangeConstraint)type.getRangeConstraint().get()).getAllowedRanges().span()
                                            .upperEndpoint()).doubleValue();
        }

        if (Uint32TypeDefinition.class.isAssignableFrom(leafNode.getType().getClass())) {
            Uint32TypeDefinition type = (Uint32TypeDefinition)leafNode.getType();
            minInclusive =
                            ((Long)((RangeConstraint)type.getRangeConstraint().get()).getAllowedRanges().span()
                                            .lowerEndpoint()).doubleValue();
            maxInclusive =
                            ((Long)((RangeConstraint)type.getRangeConstraint().get()).getAllowedRanges().span()
                                            .upperEndpoint()).doubleValue();
        }

        // A double cannot hold every 64-bit value. An upper bound of 18446744073709551615 becomes
        // 1.8446744073709552E19, so the exact decimal text is also kept in the tooltip fields.
        if (Uint64TypeDefinition.class.isAssignableFrom(leafNode.getType().getClass())) {
            Uint64TypeDefinition type = (Uint64TypeDefinition)leafNode.getType();
            minInclusive =
                            ((BigInteger)((RangeConstraint)type.getRangeConstraint().get()).getAllowedRanges().span()
                                            .lowerEndpoint()).doubleValue();
            maxInclusive =
                            ((BigInteger)((RangeConstraint)type.getRangeConstraint().get()).getAllowedRanges().span()
                                            .upperEndpoint()).doubleValue();
            tooltipMaxValue =
                    ((BigInteger)((RangeConstraint)type.getRangeConstraint().get()).getAllowedRanges().span()
                            .upperEndpoint()).toString();
            tooltipMinValue =
                            ((BigInteger)((RangeConstraint)type.getRangeConstraint().get()).getAllowedRanges().span()
                                            .lowerEndpoint()).toString();
        }

    }

    /**
     * 获取长度
     * 
     * @param leafNode
     */
    private void setYangAttributeType_Length(LeafSchemaNode leafNode) {
        // Only string types are handled here, so every other type keeps the defaults minLength 0
        // and maxLength -1.
        if (StringTypeDefinition.class.isAssignableFrom(leafNode.getType().getClass())) {
            StringTypeDefinition type = (StringTypeDefinition)leafNode.getType();
            if (type.getLengthConstraint().isPresent()) {
                // Uses the span of all allowed lengths. For example, "1..8 | 16..64" gives
                // minLength 1 and maxLength 64.
                this.minLength = ((LengthConstraint)type.getLengthConstraint().get()).getAllowedRanges().span().lowerEndpoint();
                this.maxLength = ((LengthConstraint)type.getLengthConstraint().get()).getAllowedRanges().span().upperEndpoint();
            }
            if (!type.getPatternConstraints().isEmpty()) {
                // Only the first pattern is kept. Any further patterns of the type are not
                // exposed.
                this.regularExpression =
                                ((PatternConstraint)type.getPatternConstraints().get(0)).getRegularExpressionString();
            }
        }
    }

    /**
     * 获取出现次数，min,max
     * 
     * @param leafNode
     */
    private void setYangAttributeType_Occurs(LeafSchemaNode leafNode) {
        // Only leaf nodes that carry an element count constraint are read. A missing min or max
        // falls back to 1. Example: min 0 with no max gives minOccurs 0 and maxOccurs 1, so
        // isOption returns true.
        if (!(leafNode instanceof ElementCountConstraintAware)) {
            return;
        }
        Optional<ElementCountConstraint> optConstraint = ((ElementCountConstraintAware)leafNode).getElementCountConstraint();
        if (optConstraint.isPresent()) {
            ElementCountConstraint constraint = optConstraint.get();
            this.minOccurs = constraint.getMinElements() == null ? 1 : constraint.getMinElements();
            this.maxOccurs = constraint.getMaxElements() == null ? 1 : constraint.getMaxElements();
        }

    }

    /**
     * 获取Enum
     * 
     * @param leafNode
     */
    private void setYangAttributeType_Enum(LeafSchemaNode leafNode) {
        // Collects the enum names in the order getValues returns them. typeName comes from the
        // root enum type, so a derived enum typedef reports the name from its base.
        if (EnumTypeDefinition.class.isAssignableFrom(leafNode.getType().getClass())) {
            EnumTypeDefinition type = (EnumTypeDefinition)leafNode.getType();
            for (EnumTypeDefinition.EnumPair pair : type.getValues()) {
                enums.add(pair.getName());
            }
            typeName = getEnumBaseTypeName(type);
        }
    }

    /**
     * 获取扩展节点中信息,leaf节点
     * 
     * @param leafNode
     */
    private void setYangAttributeType_ExtNode(LeafSchemaNode leafNode) {
        // Reads extension statements attached to the leaf itself, in effective form, and follows
        // the same rules as parseBitInfo. Because this runs after setDeclaredType, a non-empty
        // "bits" result here replaces one written by parseBitInfo. Other extension values with the
        // same name also overwrite earlier ones.
        StringBuilder buf = new StringBuilder();
        boolean isBitMask = isBitMask();
        for (UnknownSchemaNode extNode : leafNode.getUnknownSchemaNodes()) {
            String arguemnt = extNode.getNodeParameter();
            String localName = extNode.getNodeType().getLocalName();
            // When the type is not a bitmask, a "bit" extension takes the else branch and is
            // stored as an ordinary annotation.
            if (isBitMask && "bit".equals(localName)) {
                Collection<UnknownSchemaNode> unKnownNodes = extNode.getUnknownSchemaNodes();
                if (CommonUtil.isEmpty(unKnownNodes)) {
                    continue;
                }
                for (UnknownSchemaNode unKnownNode : unKnownNodes) {
                    String subExtArguemnt = unKnownNode.getNodeParameter();
                    String subExtLocalName = unKnownNode.getNodeType().getLocalName();
                    if ("position".equals(subExtLocalName)) {
                        buf.append(subExtArguemnt).append(",");
                    }
                }
            } else {
                annotations.put(localName, arguemnt);
            }

        }
        if (buf.length() > 0) {
            annotations.put("bits", buf.substring(0, buf.length() - 1));
        }
    }

    /**
     * 解析value-replace扩展，生成值替换映射
     *
     * @param leafNode
     */
    private void setYangAttributeTypeValueReplaceMap(LeafSchemaNode leafNode) {
        // get value-replace from the extensions of the type definitions
        for (TypeDefinition<?> typeDef = leafNode.getType(); null != typeDef; typeDef = typeDef.getBaseType()) {
            typeDef.getUnknownSchemaNodes();
            for (UnknownSchemaNode unkownStatement : typeDef.getUnknownSchemaNodes()) {
                // value-replace extensions are read from every type in the chain. Each
                // substatement's argument is the key, and the argument of its first child is the
                // replacement. For example, an item "0" whose child argument is "disable" maps "0"
                // to "disable". Items without children are skipped.
                if (unkownStatement instanceof EffectiveStatementBase
                        && "value-replace".equals(unkownStatement.getQName().getLocalName())) {
                    Collection<? extends EffectiveStatement<?, ?>> substetements =
                            ((EffectiveStatementBase) unkownStatement).effectiveSubstatements();

                    for (EffectiveStatement subStatement : substetements) {
                        try {
                            // substatement的argument是主键值
                            String valueReplaceKey = (String) subStatement.argument();
                            //item的substatement 是值转换值
                            if (CollectionUtils.isEmpty(subStatement.effectiveSubstatements())) {
                                continue;
                            }
                            // Only the first child's argument is used, and the cast to String
                            // requires a string argument.
                            String valueReplaceValue = (String) ((EffectiveStatement) subStatement.effectiveSubstatements().iterator().next()).argument();
                            this.valueReplaceMap.put(valueReplaceKey, valueReplaceValue);
                            this.isVauleReplace = true;
                        }catch (Exception e){
                            // A failed cast is logged and the loop moves on, so one bad item does
                            // not drop the pairs that follow.
                            logger.error("resolve value-replace map failed! leafNode is {}, failed item is {}",leafNode, subStatement.argument());
                            continue;
                        }
                    }
                }
            }
        }
        // get value-replace from the declared type statements
        if (!(leafNode instanceof LeafEffectiveStatementImpl)) {
            return;
        }
        Object statementDefinition = (Object)((LeafEffectiveStatementImpl)leafNode).getDeclared();
        if (null == statementDefinition) {
            return;
        }
        Collection<? extends DeclaredStatement<?>> statementList =
                ((LeafStatement)((LeafEffectiveStatementImpl)leafNode).getDeclared())
                        .declaredSubstatements();
        if (statementList.isEmpty()) {
            return;
        }
        for (DeclaredStatement<?> statement : statementList) {
            if (!(statement instanceof TypeStatement)) {
                continue;
            }
            Collection<? extends DeclaredStatement<?>> subStatementList = statement.declaredSubstatements();
            if (subStatementList.isEmpty()) {
                continue;
            }
            for (DeclaredStatement<?> subUnknownStatement : subStatementList) {
                StatementDefinition obj = subUnknownStatement.statementDefinition();
                if ("value-replace".equals(obj.getStatementName().getLocalName()) && null != subUnknownStatement.declaredSubstatements()) {
                    for (DeclaredStatement<?> item : subUnknownStatement.declaredSubstatements()) {
                        // Assumes each item under value-replace is an extension statement. The
                        // cast happens before the try block.
                        UnrecognizedStatement unrecognizedStatement = (UnrecognizedStatement) item;
                        try {
                            // substatement的argument是主键值
                            String valueReplaceKey = (String) unrecognizedStatement.argument();
                            //item的substatement 是值转换值
                            if (CollectionUtils.isEmpty(unrecognizedStatement.declaredSubstatements())) {
                                continue;
                            }
                            String valueReplaceValue = (String) unrecognizedStatement.declaredSubstatements().iterator().next().argument();
                            this.valueReplaceMap.put(valueReplaceKey, valueReplaceValue);
                            // The flag turns true as soon as any pair is stored from either
                            // source, and it is never reset.
                            this.isVauleReplace = true;
                        }catch (Exception e){
                            logger.error("resolve value-replace map failed! leafNode is {}, failed item is {}",leafNode, unrecognizedStatement.argument());
                            continue;
                        }
                    }
                }
            }
        }
    }

    /**
     * 新建一个Attributetype实例
     * 
     * @param leafListNode
     */
    public YangAttributeType(LeafListSchemaNode leafListNode) {
        // Leaf-list form. It sets only identity, config and occurrence. baseTypeNames stays empty,
        // so every type predicate is false and getBaseTypeName returns UNAVAILABLE. Ranges stay
        // NaN, length stays 0 and -1, and there are no enums, annotations or replace pairs.
        this.baseTypeNames = new ArrayList<String>();
        this.xpath = YangParser.toXPath(leafListNode.getPath());
        this.name = leafListNode.getQName().getLocalName();
        this.namespace = leafListNode.getQName().getNamespace().toString();
        if (leafListNode.getDescription().isPresent()) {
            this.description = leafListNode.getDescription().get();
        }

        this.config = leafListNode.isConfiguration();

        Optional<ElementCountConstraint> optConstraint = leafListNode.getElementCountConstraint();
        if (optConstraint.isPresent()) {
            ElementCountConstraint constraint = optConstraint.get();
            // As for leaves, a missing min or max defaults to 1.
            this.minOccurs = constraint.getMinElements() == null ? 1 : constraint.getMinElements();
            this.maxOccurs = constraint.getMaxElements() == null ? 1 : constraint.getMaxElements();
        }
    }

    /**
     * Get enum base type name
     * 
     * @param type - enum type definition
     * @return type name
     */
    private String getEnumBaseTypeName(EnumTypeDefinition type) {
        // Climbs to the root enum definition. This assumes every base of an enum type is also an
        // enum type.
        while (type.getBaseType() != null) {
            type = (EnumTypeDefinition)type.getBaseType();
        }
        // Returns the local name of the component just before the last one in the root type's
        // schema path.
        return type.getPath().getParent().getLastComponent().getLocalName();
    }

    @Override
    /**
     * 返回值判断属性类的基本类型的
     */
    public String getBaseTypeName() {
        // The last entry wins: a declared type name when one exists, otherwise the final mapped
        // name from the type chain. An empty list, as for leaf-lists, gives the name of
        // UNAVAILABLE.
        int baseTypeIndex = baseTypeNames.size() - 1;
        return baseTypeIndex < 0 ? BasicType.UNAVAILABLE.name() : baseTypeNames.get(baseTypeIndex);
    }

    @Override
    /**
     * Get base type name
     * @return base type names
     */
    public List<String> getBaseTypeNames() {
        // Returns the live list. Changes made by a caller alter every predicate that reads it.
        return this.baseTypeNames;
    }

    @Override
    /**
     * 获取基本类型
     * @return 简单数据类型如int的Integer
     * 
     */
    public BasicType getBasicType() {
        BasicType basicType = null;

        // Checked in priority order. For example, a timeTick type that also has a "multiple"
        // annotation reports TIMETICK, not FLOAT. Only when no special case applies is the stored
        // baseType returned, which is null for leaf-lists or when no type in the chain mapped.
        if (this.isTimeTick()) {
            basicType = BasicType.TIMETICK;
        }
        else if (this.isBandWidth()) {
            basicType = BasicType.BANDWIDTH;
        }
        else if (this.isBitMask()) {
            basicType = BasicType.BITMASK64;
        }
        else if (this.isBitMap()) {
            basicType = BasicType.BITMAP;
        }
        else if (this.isIpv4Mask()) {
            basicType = BasicType.IPV4MASK;
        }
        else if (this.isFloat()) {
            basicType = BasicType.FLOAT;
        }
        else {
            basicType = this.baseType;
        }

        return basicType;

    }

    @Override
    /**
     * 获取默认值
     * @return 返回默认值
     */
    public String getDefaultValue() {
        // A non-empty prefix default set through setDefaultPrefixValue takes precedence over the
        // type's default.
        if (!CommonUtil.isEmpty(defalutPrefixValue)) {
            return defalutPrefixValue;
        }
        return this.defalutValue;
    }

    @Override
    /**
     * 获取该属性节点的枚举值
     * @return 列出属性节点的全部枚举值
     */
    public List<Object> getEnumeration() {
        // For a bitmask with a "bits" annotation, this returns a new list of position strings; for
        // example "0,3" gives ["0", "3"]. In every other case it returns the live enums list.
        if (isBitMask()) {
            String bitsName = (String)getAnnotation().get("bits");
            if (!CommonUtil.isEmpty(bitsName)) {
                String[] bits = bitsName.split(",");
                List<Object> list = new ArrayList<Object>(bits.length);
                for (String bit : bits) {
                    list.add(bit);
                }
                return list;
            }
        }

        return enums;
    }

    @Override
    /**
     * 判断是否为固定值
     * @return 恒为空
     */
    public String getFixValue() {
        return null;
    }

    @Override
    /**
     * 如果此属性的数据类型是数字，则获取该属性的最大值
     *  @return 该属性的最大值
     * */
    public double getMaxInclusive() {
        return maxInclusive;
    }

    @Override
    /**
     * 如果当前属性为String时，获取String的最大长度
     * @return 长度
     */
    public long getMaxLength() {
        return this.maxLength;
    }

    @Override
    /**
     * 如果此属性的数据类型是数字，则获取该属性的最小值
     * @return 小值
     */
    public double getMinInclusive() {
        return minInclusive;
    }

    @Override
    /**
     * 如果此属性的数据类型是String，则获取String的最短长度
     * @return 最短长度
     */
    public long getMinLength() {
        return this.minLength;
    }

    @Override
    /**
     * 获取String类型的常规表达式
     * @return 常规表达式
     */
    public String getRegularExpression() {
        return this.regularExpression;
    }

    @Override
    /**
     * 获取属性的类型，判断是布尔类型还是枚举类型
     * @return 布尔类型返回去掉首字符的xpath
     * 否则返回属性Typename
     */
    public String getTypeName() {
        // For booleans, returns xpath without its first character; for example "/a/b" gives "a/b".
        // This is checked before the enumeration test.
        if (this.isBoolean() && null != xpath) {
            return xpath.substring(1);
        }

        // Uses getEnumeration, so bitmask positions also count as a non-empty enumeration here.
        if (this.getEnumeration().isEmpty()) {
            return "";
        }

        return typeName;
    }

    @Override
    /**
     * @param unionMemberName
     * @return 空
     */
    public SimpleType getUnionMemberType(String unionMemberName) {
        return null;
    }

    @Override
    /**
     * 
     * @return 一个空的Hashmap
     * */
    public Map<String, SimpleType> getUnionMemberTypes() {
        return new HashMap<String, SimpleType>();
    }

    @Override
    /**
     * 判断值是否是Boolean型的
     * @return 是返回true，否则返回false
     */
    public boolean isBoolean() {
        // Like the other isX predicates, this is a membership test. It is true if any type in the
        // chain or in the declaration added the name, not only the last one.
        return baseTypeNames.contains(BasicType.BOOLEAN.name());
    }

    @Override
    /**
     * 判断值是否是date类型
     * @return 是返回true，否则返回false
     */
    public boolean isDate() {
        return baseTypeNames.contains(BasicType.DATE.name());
    }

    @Override
    /**
     * 判断值是否是datetime类型
     * @return 是返回true，否则返回false
     */
    public boolean isDateTime() {
        return baseTypeNames.contains(BasicType.DATETIME.name());
    }

    @Override
    /**
     * 判断值是否是integer类型
     * @return 是返回true，否则返回false
     */
    public boolean isInteger() {
        // Covers only INTEGER and UNSIGNEDINT. isNumber also accepts the other widths, decimal,
        // double and duration.
        return baseTypeNames.contains(BasicType.INTEGER.name())
                        || baseTypeNames.contains(BasicType.UNSIGNEDINT.name());
    }

    @Override
    /**
     * 判断值是否是数值类型
     * @return 是返回true，否则返回false
     */
    public boolean isNumber() {

        return baseTypeNames.contains(BasicType.INTEGER.name()) || baseTypeNames.contains(BasicType.LONG.name())
                        || baseTypeNames.contains(BasicType.SHORT.name()) || baseTypeNames.contains(BasicType.BYTE.name())
                        || baseTypeNames.contains(BasicType.UNSIGNEDINT.name())
                        || baseTypeNames.contains(BasicType.UNSIGNEDLONG.name())
                        || baseTypeNames.contains(BasicType.UNSIGNEDSHORT.name())
                        || baseTypeNames.contains(BasicType.UNSIGNEDBYTE.name())
                        || baseTypeNames.contains(BasicType.DECIMAL.name())
                        || baseTypeNames.contains(BasicType.DOUBLE.name())
                        || baseTypeNames.contains(BasicType.DURATION.name());
    }

    @Override
    /**
     * 判断值是否是string类型的
     * @return 是返回true，否则返回false
     */
    public boolean isString() {
        return baseTypeNames.contains(BasicType.STRING.name());
    }

    @Override
    /**
     * 判断值是否是time类型的
     * @return 是返回true，否则返回false
     */
    public boolean isTime() {
        return baseTypeNames.contains(BasicType.TIME.name());
    }

    @Override
    /**
     * 判断是否是复合类型
     * @return 恒为false
     */
    public boolean isUnion() {
        return false;
    }

    @Override
    /**
     * 将某个键加入进去
     * @param keyref 加入的键值为KeyRef类型
     * @return 如果keyref值为空返回false，不为空返回true
     */
    public boolean addKeyRef(KeyRef keyref) {
        // Null is rejected with false. A duplicate by equals is not added again, but the method
        // still returns true.
        if (null == keyref) {
            return false;
        }
        if (!keyRefList.contains(keyref)) {
            keyRefList.add(keyref);
        }

        return true;
    }

    @Override
    /**
     * 在属性中建立副本
     * @param schema 副本所属的schema
     */
    public Object createSimpleCopy(Schema schema) {
        YangAttributeType attributeType = null;
        try {
            // Shallow clone. The collections below get new containers holding the same elements.
            // Other reference fields, such as leafNode, refer to the same objects as the source.
            attributeType = (YangAttributeType)super.clone();

            attributeType.annotations = new HashMap<String, String>(annotations);
            attributeType.keyRefList = new ArrayList<KeyRef>(keyRefList);
            attributeType.propTypeList = new ArrayList<PropertyType>(propTypeList);
            attributeType.schema = schema;

            // The copy starts with no parent, so the caller has to attach it with setParent.
            attributeType.parentMOType = null;
            attributeType.baseTypeNames = new ArrayList<String>(baseTypeNames);

            attributeType.valueReplaceMap = new HashMap<String, String>(valueReplaceMap);

            attributeType.isExtension = isExtension;

        }
        catch (CloneNotSupportedException e) {
            // This class implements Cloneable, so this branch is not taken from super.clone(). If
            // it were, null would be returned.
            logger.error("YangAttributeType createSimpleCopy error.", e);
        }
        return attributeType;
    }

    @Override
    /**
     * 获取读写权限
     * @return 返回只读，读加，或者读写权限
     */
    public AccessLevel getAccessLevel() {
        // Access rules: config false gives READ_ONLY. With config true, entry-from "user" gives
        // READ_CREATE, "system" gives READ_WRITE, and an absent or other value gives READ_CREATE.
        String entryFromType = annotations.get(EXT_ENTRY_FROM);
        if (this.config) {
            if (null != entryFromType && EXT_USER.equals(entryFromType)) {
                return AccessLevel.READ_CREATE;
            }

            if (null != entryFromType && EXT_SYSTEM.equals(entryFromType)) {
                return AccessLevel.READ_WRITE;
            }
            // 新模型中config默认为true,需processor进行调整
            return AccessLevel.READ_CREATE;
        }

        return AccessLevel.READ_ONLY;
    }

    @Override
    /**
     * 获取annotation属性的map集合
     * @return 此属性的map集合
     */
    public Map<String, String> getAnnotation() {
        // Returns the live map that the extension parsers fill and that several getters read.
        return annotations;
    }

    @Override
    /**
     * 获取当前节点的keyref
     */
    public List<KeyRef> getKeyRefs() {
        return this.keyRefList;
    }

    @Override
    /**
     * 获取出现的最大次数
     */
    public int getMaxOccurs() {
        return this.maxOccurs;
    }

    @Override
    /**
     * 获取出现的最小次数
     */
    public int getMinOccurs() {
        return this.minOccurs;
    }

    @Override
    /**
     * 获取类的名称
     */
    public String getName() {
        return name;
    }

    @Override
    /**
     * 获取命名空间
     */
    public String getNamespace() {
        return "http://www.vendor.example/netconf/vrp";
    }

    @Override
    /**
     * 获取该属性的父节点
     */
    public MOType getParent() {
        return parentMOType;
    }

    @Override
    /**
     * 获取属性节点的属性列表
     */
    public List<PropertyType> getPropTypeList() {
        return propTypeList;
    }

    /**
     * 获取该属性的某个属性
     * 
     * @param propXpath
     * @return 返回PropertyType中与参数相同xpath的对象，若无则返回null
     */
    @Override
    public PropertyType getPropType(String propXpath) {
        // Linear scan that returns the first property whose xpath equals the argument exactly. A
        // null or empty list gives null.
        if (!CommonUtil.isEmpty(propTypeList)) {
            for (PropertyType prop : propTypeList) {
                if (prop.getXPath().equals(propXpath)) {
                    return prop;
                }
            }
        }
        return null;
    }

    /**
     * 获取属性的schema
     */
    @Override
    public Schema getSchema() {
        return schema;
    }

    @Override
    public SchemaNode getSchemaNode() {
        return null;
    }

    @Override
    /**
     * 获取属性准确的Xpath
     * @return 返回属性名称的xpath
     */
    public String getXPath() {
        return xpath;
    }

    @Override
    /**
     * 判断属性节点是否为枚举类型
     * @return 为枚举类型返回true
     */
    public boolean isChoice() {
        // True only when the enum type supplied names. Bitmask positions live in annotations and
        // do not count here.
        return !CommonUtil.isEmpty(enums);
    }

    @Override
    /**
     * 判断当前leaf的管理状态是否是mandatory的（强制要求）
     * @return 是mandatroy的类型返回true
     */
    public boolean isMandatory() {
        // Delegates to the YANG leaf. Without a leaf (leaf-list constructor) the result is false.
        return null != leafNode && leafNode.isMandatory();
    }

    @Override
    /**
     * 判断此属性节点是否可选（最小出现次数为0）
     * @return 是option的属性节点返回true
     */
    public boolean isOption() {
        // minOccurs is 0 only when an element count constraint explicitly set min 0. The default
        // is 1.
        return 0 == getMinOccurs();
    }

    @Override
    /**
     *过滤节点的支持判断
     */
    public boolean isSupportFilter() {
        String supportFilter = (String)getAnnotation().get("support-filter");
        // Key attributes are always filterable. Other attributes need the support-filter
        // annotation to equal "true" exactly.
        return isKey() || "true".equals(supportFilter);
    }

    @Override
    /**
     * 设置属性的keyref列表
     * @param keyrefs
     */
    public void setKeyRefs(List<KeyRef> keyrefs) {
        // Replaces the list reference with the caller's list, without a copy. Later changes by the
        // caller show through, and a null argument leaves the list null.
        if (!CommonUtil.isEmpty(keyRefList)) {
            keyRefList = null;
        }
        keyRefList = keyrefs;
    }

    @Override
    /**
     * 设置此属性的父
     * @param parentMOType
     */
    public void setParent(MOType parentMOType) {
        this.parentMOType = parentMOType;
    }

    /**
     *
     * 获取value replace map
     */
    @Override
    public Map<String,String> getValueReplaceMap(){
        return this.valueReplaceMap;
    }

    @Override
    public long getBitMapLength() {
        // Defaults to 4096 when the bitLength annotation is absent. A non-numeric value throws
        // NumberFormatException.
        String lenStr = (String)getAnnotation().get("bitLength");
        lenStr = null == lenStr ? "4096" : lenStr;
        return Long.parseLong(lenStr);
    }

    @Override
    public long getBitMapRangeMax() {
        // bitRange is read as "low-high". With no annotation, "1-4094" gives a max of 4094; "0-63"
        // would give 63.
        String lenStr = (String)getAnnotation().get("bitRange");
        lenStr = null == lenStr ? "1-4094" : lenStr;
        return Long.parseLong(lenStr.split("-")[1]);
    }

    @Override
    public long getBitMapRangeMin() {
        // Takes the part before the first hyphen. The default "1-4094" gives 1.
        String lenStr = (String)getAnnotation().get("bitRange");
        lenStr = null == lenStr ? "1-4094" : lenStr;
        return Long.parseLong(lenStr.split("-")[0]);
    }

    @Override
    public long getFloatMultiple() {
        return -1L;
    }

    @Override
    public long getValueListRangeMax() {
        String lenStr = (String)getAnnotation().get("valueRange");
        // With no valueRange annotation, the text is built from the length bounds. For example
        // minLength 1 and maxLength 64 give "1,64", and the second field, 64, is returned.
        lenStr = null == lenStr ? (this.getMinLength() + "," + this.getMaxLength()) : lenStr;
        return Long.parseLong(lenStr.split(",")[1]);
    }

    @Override
    public long getValueListRangeMin() {
        String lenStr = (String)getAnnotation().get("valueRange");
        // Splits on a hyphen and returns the first field. With no annotation, minLength 1 and
        // maxLength 64 give "1-64", which returns 1.
        lenStr = null == lenStr ? (this.getMinLength() + "-" + this.getMaxLength()) : lenStr;
        return Long.parseLong(lenStr.split("-")[0]);
    }

    @Override
    public boolean isAllowNull() {
        // An attribute may be empty unless it is a key or mandatory. Leaf-list attributes are
        // never mandatory here.
        return !isKey() && !isMandatory();
    }

    @Override
    public boolean isAttrCustom() {
        return this.attrCustomExt;
    }

    @Override
    public boolean isBandWidth() {
        return false;
    }

    @Override
    public boolean isBitMap() {
        return false;
    }

    @Override
    public boolean isMacAddress() {
        // mac地址的定制数据类型判断
        return this.baseTypeNames.contains("macAddress");
    }

    @Override
    public boolean isBitMask() {
        // bits数据类型的定制数据类型判断
        return baseTypeNames.contains("bits8") || baseTypeNames.contains("bits16")
                        || baseTypeNames.contains("bits32") || baseTypeNames.contains("bits64");
    }

    @Override
    public boolean isConf() {
        // 属性读写
        return AccessLevel.READ_WRITE == getAccessLevel() || AccessLevel.READ_CREATE == getAccessLevel()
                        || (AccessLevel.READ_ONLY == getAccessLevel() && isKey());
    }

    @Override
    public boolean isConfigurable() {
        // 属性节点可配置属性
        return this.config;
    }

    @Override
    public boolean isCreateable() {
        // 属性是否可创建
        return AccessLevel.READ_CREATE == getAccessLevel();
    }

    @Override
    public boolean isCustomDispType() {

        return isCustomDispType;
    }

    @Override
    public boolean isCustomType(String typeName) {

        // Exact name match against any entry in baseTypeNames, whether from the chain or from the
        // declaration.
        return baseTypeNames.contains(typeName);
    }

    @Override
    public boolean isFloat() {

        // Float is decided only by a non-empty "multiple" annotation, even though getFloatMultiple
        // returns -1.
        String keyValue = (String)getAnnotation().get("multiple");
        return !CommonUtil.isEmpty(keyValue);
    }

    @Override
    public boolean isIpv4Mask() {

        return baseTypeNames.contains("ipv4Mask");
    }

    @Override
    public boolean isKey() {

        return this.isKey;
    }

    @Override
    public boolean isOneInputPassword() {

        for (String baseTypeTmp : baseTypeNames) {
            // Prefix match, so a name such as "oneInputPasswordExtend2" also counts.
            if (null != baseTypeTmp && ("oneInputPasswordExtend".equals(baseTypeTmp) || baseTypeTmp.startsWith("oneInputPasswordExtend"))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isPassword() {

        for (String baseTypeTmp : baseTypeNames) {

            // Any name starting with "password" matches, and so do the one-input and other listed
            // exact names. Every type for which isOneInputPassword is true is therefore also a
            // password here.
            if (null != baseTypeTmp && ("password".equals(baseTypeTmp) || "passwordExtend".equals(baseTypeTmp)
                            || baseTypeTmp.startsWith("password") || "oneInputPasswordExtend".equals(baseTypeTmp)
                            || baseTypeTmp.startsWith("oneInputPasswordExtend") || "passwordOSPF".equals(baseTypeTmp)
                            || "passwordIke".equals(baseTypeTmp) || "ssl_password_type".equals(baseTypeTmp)
                            || "aaa_lam_user_password_type".equals(baseTypeTmp))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isState() {

        // READ_ONLY results only from config being false, so this mirrors !isConfigurable().
        return AccessLevel.READ_ONLY == getAccessLevel();
    }

    @Override
    public boolean isTimeTick() {

        return baseTypeNames.contains("timeTick");
    }

    @Override
    public boolean isValueList() {

        return false;
    }

    @Override
    public boolean isValueReplace() {
        return this.isVauleReplace;
    }

    @Override
    public void setDefaultPrefixValue(String defaultPrefixValue) {
        this.defalutPrefixValue = defaultPrefixValue;
    }

    @Override
    public void setIsCustomDispType(boolean bool) {
        /* 标识该节点是否需要定制处理显示值 */
        isCustomDispType = bool;
    }

    @Override
    public boolean isSupportAutoAlloc() {
        return false;
    }

    @Override
    public String getAutoAllocMethod() {
        // Returns null when the autoallocmethod extension is absent.
        return (String)getAnnotation().get("autoallocmethod");
    }

    @Override
    public String toString() {
        return name + ": " + xpath;
    }

    @Override
    public int hashCode() {
        // Uses name and xpath, the same fields that equals compares.
        final int prime = 31;
        int result = 1;
        // A null name or xpath contributes 0, so hashing never throws.
        result = prime * result + (null == this.name ? 0 : this.name.hashCode());
        result = prime * result + (null == this.xpath ? 0 : this.xpath.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        // Returns false whenever either side lacks a name or an xpath, even when it is compared
        // with itself.
        if (null == this.getName() || null == this.getXPath()) {
            return false;
        }
        // instanceof admits subclasses, so a subclass instance with the same name and xpath
        // compares equal.
        if (!(obj instanceof YangAttributeType)) {
            return false;
        }
        YangAttributeType other = (YangAttributeType)obj;
        if (null == other.getName() || null == other.getXPath()) {
            return false;
        }
        return this.getName().equals(other.getName()) && this.getXPath().equals(other.getXPath());
    }
    /**
     * return the tooltip max value
     * @return tooltip max value
     */
    @Override
    public String getTooltipMaxValue() {
        // Set only for uint64 types, as the exact decimal text of the upper bound. For every other
        // type it is null.
        return tooltipMaxValue;
    }

    /**
     * return the tooltip min value
     * @return tooltip min value
     */
    @Override
    public String getTooltipMinValue() {
        return tooltipMinValue;
    }

    /**
     * Not part of the interface. createSimpleCopy sets the copy's schema directly instead of
     * calling this.
     */
    public void setSchema(Schema schema) {
        this.schema = schema;
    }
}
