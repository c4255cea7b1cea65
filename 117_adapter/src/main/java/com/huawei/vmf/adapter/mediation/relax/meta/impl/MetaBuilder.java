/*
 * Builds a MetaInfo tree by matching reflected MO classes and their fields against a feature
 * schema, with MetaContext holding the lookup maps and the accumulated results. buildMeta walks
 * the reflected children in two passes. Each plain class goes through buildMo and build, which
 * resolve its schema type, collect an ordered list of schema xpaths, match each field to an
 * attribute, child MO or nested view, then sort and register the result. Classes declaring methods
 * go through buildMethodMo, which depends on schema types recorded during the earlier pass. Paths
 * configured as excluded for the device are dropped while sorting.
 */
package com.huawei.vmf.adapter.mediation.relax.meta.impl;

import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.relax.config.DynaConfigService;
import com.huawei.vmf.adapter.mediation.relax.config.FeatureConfiguration;
import com.huawei.vmf.adapter.mediation.relax.meta.MetaInfo;
import com.huawei.vmf.adapter.mediation.relax.reflect.ClassInfo;
import com.huawei.vmf.adapter.mediation.relax.reflect.FieldInfo;
import com.huawei.vmf.adapter.mediation.relax.reflect.MethodInfo;
import com.huawei.vmf.adapter.mediation.relax.reflect.ReflectInfo;
import com.huawei.vmf.common.mediation.AdapterInfo;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeTypeGroup;
import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Schema;
import com.huawei.vmf.common.schemaprocessor.infomodel.SimpleType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Type;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public final class MetaBuilder
{

    private static final Logger logger = LoggerFactory.getLogger(MetaBuilder.class);

    private final MetaContext context;

    private final ReflectInfo reflectInfo;

    private final Schema featureSchema;

    /**
     * Separator for fields or classes that list several candidate xpaths; the first one that
     * resolves wins.
     */
    private static final String splitor = ",";

    /**
     * Xpaths that getSortedAttrs leaves out; an empty set when the feature has no configuration.
     */
    private final Set<String> excludePaths;

    public MetaBuilder(ReflectInfo reflectInfo, Schema schema, AdapterInfo devInfo,
            FeatureName featureName)
    {
        // Without a schema there is no context, and buildMeta short-circuits on that null.
        context = schema == null ? null : new MetaContext(schema);
        this.reflectInfo = reflectInfo;
        this.featureSchema = schema;

        DynaConfigService configService = DynaConfigService.getInstance();
        FeatureConfiguration config = configService.getFeatureConfiguration(featureName);
        excludePaths = config != null ? config.getExcludePaths(devInfo) : new HashSet<>();
    }

    /**
     * The two passes are ordered on purpose. build records every matched schema type that has
     * methods, keyed by its parent xpath, and buildMethodMo looks method classes up by that key,
     * so plain classes must be processed first. Each child is cast to ClassInfo.
     */
    public MetaInfo buildMeta()
    {
        // 没有schema时返回空的FeatureMeta
        if (context == null)
        {
            return new FeatureMeta(null);
        }

        // 先处理没有定义方法的MO
        for (ReflectInfo moInfo : reflectInfo.getChildren())
        {
            if (moInfo != null && ((ClassInfo) moInfo).getMethods() == null)
            {
                buildMo((ClassInfo) moInfo);
            }
        }

        // 处理有定义方法的MO
        for (ReflectInfo moInfo : reflectInfo.getChildren())
        {
            if (moInfo != null && ((ClassInfo) moInfo).getMethods() != null)
            {
                buildMo((ClassInfo) moInfo);
            }
        }

        // Returns the context's tree, reordered into schema order by getMetaTree.
        return this.context.getMetaTree();
    }

    /**
     * A class already registered, for example as a nested view of an earlier class, is skipped
     * here, so it is not added again as a top-level entry.
     */
    private void buildMo(ClassInfo mo)
    {
        // 如果已经处理过了，则忽略
        if (context.getMatchedMetaInfo(mo.getQName()) != null)
        {
            return;
        }

        // A composite xpath marks a mergeable class. Its fields are looked up by their own xpaths
        // in the whole feature schema rather than under an MO type, and fields with no attribute
        // there are dropped.
        String compositeXpath = mo.getCompositeTypeXpath();
        if (compositeXpath == null)
        {
            // 普通类
            build(mo, true);
        }
        else
        {
            /*
             * 可合并对象（复合类型Mo），其属性统一作为普通属性处理
             */
            MoMeta metaInfo = new MoMeta(mo);

            for (ReflectInfo reflectInfo : mo.getChildren())
            {
                FieldInfo fieldInfo = (FieldInfo) reflectInfo;

                // 直接根据Xpath在featureSchema中找属性
                AttributeType attrInSchema = getAttrFromFeatureSchema(fieldInfo.getXpath());
                if (attrInSchema != null)
                {
                    AttrMeta attrMetaInfo = new AttrMeta(fieldInfo, attrInSchema);
                    metaInfo.addAttrMetaInfo(attrMetaInfo);
                }
            }
            // Registered as top-level even when no field matched, unlike buildMethodMo.
            context.addMoMeta(metaInfo, true);
        }
    }

    /**
     * The lookup key is the class xpath, compared against the parent xpath of a method-bearing
     * schema type recorded in the first pass; if "/r/mo/act" was recorded, a class with xpath
     * "/r/mo" finds it.
     */
    private void buildMethodMo(ClassInfo moInfo)
    {
        ComplexType schemaType = context.getMethodMoType(moInfo.getXpath());
        if (schemaType == null)
        {
            // Fallback: the feature root MO, used only if it declares at least one method.
            schemaType = this.featureSchema.getMOType("/" + moInfo.getFeatureName().getFeatureRootName());
            if (schemaType == null)
            {
                // 没找到Mo，则跳过
                return;
            }

            Set<String> methodNames = schemaType.getMethods().keySet();
            if (methodNames.size() == 0)
            {
                // 没找到方法，则跳过
                return;
            }
        }

        MoMeta metaInfo = new MoMeta(moInfo);
        Set<String> methodNames = schemaType.getMethods().keySet();
        // 取出所有属性
        Map<String, AttributeType> attrsInMethod = new HashMap<String, AttributeType>();
        // Each schema method is treated as a ComplexType and its own attributes are pooled by
        // xpath, so a field matches if any schema method declares that attribute.
        for (Type type : schemaType.getMethods().values())
        {
            ComplexType method = (ComplexType) type;
            for (AttributeType attr : method.getSelfAttrTypes())
            {
                attrsInMethod.put(attr.getXPath(), attr);
            }
        }

        Iterator<MethodInfo> iterator = moInfo.getMethods().iterator();
        while (iterator.hasNext())
        {
            MethodInfo methodInfo = iterator.next();
            // Only method names that the schema also declares trigger field matching.
            if (methodNames.contains(methodInfo.getName()) && moInfo.getChildren() != null)
            {
                for (ReflectInfo reflectInfo : moInfo.getChildren())
                {
                    FieldInfo fieldInfo = (FieldInfo) reflectInfo;

                    AttributeType attrInSchema = attrsInMethod.get(fieldInfo.getXpath());
                    if (attrInSchema != null)
                    {
                        AttrMeta attrMetaInfo = new AttrMeta(fieldInfo, attrInSchema);
                        metaInfo.addAttrMetaInfo(attrMetaInfo);
                    }
                }
            }
        }
        // Unlike plain classes, a method class with no matched field is not registered.
        if (!CollectionUtils.isEmpty(metaInfo.getAttrMetaInfos()))
        {
            context.addMoMeta(metaInfo, true);
        }
    }

    /**
     * Produces the schema-ordered xpath list that getSortedAttrs later follows; nameKeyAttrMapSize
     * only presizes the list.
     */
    private List<String> getMatchedAttrXpath(ComplexType moSchemaType, String qname, int nameKeyAttrMapSize)
    {
        List<Type> directTypes = moSchemaType.getDirectChildren();
        List<String> matchedAttrXpath = new ArrayList<>(directTypes.size() + nameKeyAttrMapSize);
        for (Type type : directTypes)
        {
            matchedAttrXpath.add(type.getXPath());

            // 检查是否在分组容器中
            for (AttributeTypeGroup attrGroup : moSchemaType.getAttributeTypeGroupList())
            {
                // contains is a substring test, so a child "/r/mo/g/a" pulls in group "/r/mo/g"
                // right after itself; at most one group not yet listed is added per child.
                if (type.getXPath().contains(attrGroup.getXPath())
                        && !matchedAttrXpath.contains(attrGroup.getXPath()))
                {
                    matchedAttrXpath.add(attrGroup.getXPath());
                    logger.debug("MetaBuilder.getAttributeTypeGroupList mo={},attr={}", qname,
                            attrGroup.getXPath());
                    break;
                }
            }

            /* 同时把下面的属性也收集起来 */
            if (ComplexType.class.isAssignableFrom(type.getClass()))
            {
                // Attributes of a complex child follow the child's own xpath, so they sort right
                // behind it.
                ComplexType complexType = (ComplexType) type;
                for (AttributeType attr : complexType.getSelfAttrTypes())
                {
                    matchedAttrXpath.add(attr.getXPath());
                }
            }

            logger.debug("MetaBuilder.getDirectChildren mo={},attr={}", qname, type.getXPath());
        }

        // Groups that no direct child lies under are appended after all children.
        for (AttributeTypeGroup attrGroup : moSchemaType.getAttributeTypeGroupList())
        {
            // 已经配置过了匹配属性
            if (matchedAttrXpath.contains(attrGroup.getXPath()))
            {
                continue;
            }
            matchedAttrXpath.add(attrGroup.getXPath());
            logger.debug("MetaBuilder.getAttributeTypeGroupList mo={},attr={}", qname,
                    attrGroup.getXPath());
        }

        // 默认增加MO自身的xpath
        matchedAttrXpath.add(moSchemaType.getXPath());

        // The MO's own xpath is the last schema entry; putMatchedAttr may still append xpaths of
        // fields matched outside this list.
        return matchedAttrXpath;
    }

    /**
     * Groups AttrMetas by xpath and appends to matchedAttrXpath any matched xpath not already
     * there, so such matches still sort, after the schema-order entries. Per field the order tried
     * is MO attribute, child MO, any attribute in the feature schema, then validation-only; a
     * field matching none of these is only logged.
     */
    private Map<String, List<AttrMeta>> matchAttrs(ClassInfo moInfo, ComplexType moSchemaType,
            Map<String, SimpleType> nameKeyAttrMap, List<String> matchedAttrXpath)
    {
        Map<String, List<AttrMeta>> matchedAttrMap = new HashMap<String, List<AttrMeta>>();

        for (ReflectInfo reflectInfo : moInfo.getChildren())
        {
            FieldInfo fieldInfo = (FieldInfo) reflectInfo;

            logger.trace("MoMetaInfoBuilder try match attr: {},class = {}", fieldInfo.getName(),
                    moInfo.getName());

            AttributeType attrType = getAttrSchemaType(fieldInfo, moSchemaType, nameKeyAttrMap);

            // A class with a non-empty rpc name ignores the MO-level match and takes the field's
            // type straight from the feature schema by xpath, cast to AttributeType.
            if (null != moInfo.getRpcName() && !moInfo.getRpcName().isEmpty()) {
                attrType = (AttributeType) featureSchema.getType(fieldInfo.getXpath());
            }

            if (attrType == null)
            {
                ComplexType motype = findChildMo(fieldInfo, moSchemaType);
                if (motype != null)
                {
                    // A child-MO match is keyed by the MO type's xpath and may carry a nested
                    // view.
                    AttrMeta attrMetaInfo = new AttrMeta(fieldInfo, motype);
                    putMatchedAttr(attrMetaInfo, motype.getXPath(), matchedAttrXpath, matchedAttrMap);
                    // 继续在嵌套Mo中配置属性
                    postCreateAttrMeta(attrMetaInfo, fieldInfo);
                }
                // 没找到则尝试在featureSchema中直接找属性
                else if ((attrType = getAttrFromFeatureSchema(fieldInfo.getXpath())) != null)
                {
                    AttrMeta attrMetaInfo = new AttrMeta(fieldInfo, attrType);
                    putMatchedAttr(attrMetaInfo, fieldInfo.getXpath(), matchedAttrXpath, matchedAttrMap);
                }
                // 配置为validation的，可以不在schema中找到
                else if (Objects.equals(fieldInfo.getValidation(), true))
                {
                    // Validation fields are kept even without any schema type.
                    AttrMeta attrMetaInfo = new AttrMeta(fieldInfo);
                    putMatchedAttr(attrMetaInfo, fieldInfo.getXpath(), matchedAttrXpath, matchedAttrMap);
                }
                else
                {
                    logger.debug("MetaBuilder mismatch class={}, attr={}", moInfo.getName(),
                            fieldInfo.getName());
                }

                continue;
            }
            else
            {
                AttrMeta attrMetaInfo = new AttrMeta(fieldInfo, attrType);
                putMatchedAttr(attrMetaInfo, attrType.getXPath(), matchedAttrXpath, matchedAttrMap);
                postCreateAttrMeta(attrMetaInfo, fieldInfo);
            }
        }

        return matchedAttrMap;
    }

    /**
     * A comma-separated xpath tries each part in order; for "/r/a,/r/b" the type for "/r/b" is
     * returned only if "/r/a" finds no child MO.
     */
    private ComplexType findChildMo(FieldInfo fieldInfo, ComplexType moSchemaType)
    {
        // 如果指定了schema中的容器名，则先找对应的子mo
        if (!fieldInfo.getXpath().contains(splitor))
        {
            return getChildMoSchemaTypeExt(fieldInfo.getXpath(), moSchemaType);
        }
        else
        {
            // 处理逗号分隔的多个xpath，返回第一个匹配的mo
            for (String moXpath : fieldInfo.getXpath().split(splitor))
            {
                ComplexType motype = getChildMoSchemaTypeExt(moXpath, moSchemaType);
                if (motype != null)
                {
                    return motype;
                }
            }
        }

        return null;
    }

    /**
     * The nested view is built as a non-top MO, so it lands in matchedMetas but not in the tree,
     * and is then fetched back by qName. If build skipped it, the view is set to null.
     */
    private void postCreateAttrMeta(AttrMeta attrMetaInfo, FieldInfo fieldInfo)
    {
        if (fieldInfo.getMoView() != null)
        {
            // 构建嵌套的MO视图（非顶层）
            build(fieldInfo.getMoView(), false);

            MetaInfo moMetaView = context.getMatchedMetaInfo(fieldInfo.getMoView().getQName());
            attrMetaInfo.setMoMetaView((MoMeta) moMetaView);
        }
    }

    /* isTopMo:是否加入全局的树型结构 */
    private void build(ClassInfo moInfo, boolean isTopMo)
    {
        // Method-declaring classes are matched against schema methods instead of MO attributes.
        if (moInfo.getMethods() != null)
        {
            buildMethodMo(moInfo);
            return;
        }

        // 如果已经处理过了，则忽略
        if (context.getMatchedMetaInfo(moInfo.getQName()) != null)
        {
            return;
        }

        ComplexType moSchemaType = getMoSchemaType(moInfo, featureSchema);
        if (moSchemaType == null)
        {
            logger.debug("MoMetaInfoBuilder mismatch, mo={},feature={}", moInfo.getName(),
                    moInfo.getFeatureName());

            // getValidation is a Boolean, so null counts as false. A class whose schema type is
            // missing is kept only if validated, as an attribute-less MoMeta.
            if (moInfo.getValidation() != null && moInfo.getValidation())
            {
                // 构造没有属性的MoMeta
                buildVirtualMo(moInfo, isTopMo);
            }

            return;
        }

        if (moInfo.getChildren() == null)
        {
            logger.info("MetaBuilder. moInfo.getChildren() is null mo={},feature={}", moInfo.getName(),
                    moInfo.getFeatureName());
            return;
        }

        Map<String, SimpleType> nameKeyAttrMap = getNameKeyAttrMap(moSchemaType);

        List<String> matchedAttrXpath = getMatchedAttrXpath(moSchemaType, moInfo.getQName(), nameKeyAttrMap.size());

        Map<String, List<AttrMeta>> matchedAttrMap = matchAttrs(moInfo, moSchemaType, nameKeyAttrMap,
                matchedAttrXpath);

        // Attributes come out in the order of matchedAttrXpath, minus excluded paths.
        List<AttrMeta> sortedAttrs = getSortedAttrs(matchedAttrXpath, matchedAttrMap);

        MoMeta metaInfo = new MoMeta(moInfo, moSchemaType);
        sortedAttrs.forEach(sortedAttr -> metaInfo.addAttrMetaInfo(sortedAttr));
        // Recording the schema type lets later method classes find it through the context's method
        // map.
        context.addMatchedSchemaType(moSchemaType);
        context.addMoMeta(metaInfo, isTopMo);
    }

    /**
     * A class without an xpath is found by its lowercased name among MO types and attribute
     * groups. Otherwise it is found by xpath, and a comma list resolves to the first part present.
     */
    private ComplexType getMoSchemaType(ClassInfo moInfo, Schema featureSchema)
    {
        if (moInfo == null || featureSchema == null)
        {
            return null;
        }

        String xpath = moInfo.getXpath();
        if (xpath == null)
        {
            // 通过name来查找
            return (ComplexType) context.getNameMoTypeMap().get(moInfo.getName().toLowerCase(Locale.ENGLISH));
        }
        else
        {
            if (xpath.contains(splitor))
            {
                // 处理逗号分隔的多个xpath，返回第一个匹配的mo
                for (String moXpath : xpath.split(splitor))
                {
                    ComplexType motype = (ComplexType) context.getXpathMoTypeMap().get(moXpath);
                    if (motype != null)
                    {
                        return motype;
                    }
                }
                return null;
            }
            else
            {
                return (ComplexType) context.getXpathMoTypeMap().get(xpath);
            }
        }
    }

    /**
     * For a comma list, returns the first part found directly on the MO type, or null if none is
     * found. A single xpath falls back to the parent-type lookup in getAttrByMoSchema. A field
     * without an xpath is matched by its lowercased name against the MO's own simple attributes
     * only.
     */
    private AttributeType getAttrSchemaType(FieldInfo attrInfo, ComplexType moSchemaType,
            Map<String, SimpleType> nameKeyAttrMap)
    {
        if (attrInfo.getXpath() != null)
        {
            if (attrInfo.getXpath().contains(splitor))
            {
                // 处理逗号分隔的多个xpath，返回第一个匹配的属性
                String[] xpaths = attrInfo.getXpath().split(splitor);
                AttributeType attrtype = null;
                for (String xpath : xpaths)
                {
                    attrtype = moSchemaType.getAttrType(xpath);
                    if (attrtype != null)
                    {
                        return attrtype;
                    }
                }
                return attrtype;
            }
            else
            {
                AttributeType attrtype = moSchemaType.getAttrType(attrInfo.getXpath());
                if (attrtype == null)
                {
                    attrtype = getAttrByMoSchema(attrInfo.getXpath(), moSchemaType);
                }
                return attrtype;
            }
        }
        else
        {
            // 通过nameKeyAttrMap来取简单属性
            Type attrType = nameKeyAttrMap.get(attrInfo.getName().toLowerCase(Locale.ENGLISH));
            return (AttributeType) attrType;
        }
    }

    /**
     * Strips the last segment to find the enclosing type among the MO's types; for example,
     * "/r/mo/g/x" is looked up in "/r/mo/g". A path with no slash, an unknown parent or a
     * non-complex parent throws inside the try and yields null.
     */
    private AttributeType getAttrByMoSchema(String xpath, ComplexType moSchemaType)
    {
        AttributeType attr = null;

        try
        {
            // 从父节点类型中查找属性
            String moClassXpath = xpath.substring(0, xpath.lastIndexOf("/"));
            ComplexType classType = (ComplexType) moSchemaType.getAllTypesMap().get(moClassXpath);
            attr = classType.getAttrType(xpath);
        } catch (Exception e) {
            logger.debug("AttributeType is null, current xpath is : " + xpath);
        }

        return attr;
    }

    /**
     * Any exception, including a ClassCastException when the xpath names a non-attribute type,
     * yields null.
     */
    private AttributeType getAttrFromFeatureSchema(String xpath)
    {
        AttributeType attrType = null;

        try
        {
            attrType = (AttributeType) this.featureSchema.getType(xpath);
        } catch (Exception e) {
            attrType = null;
        }

        return attrType;
    }

    /* 以属性名(小写)为key的简单属性map */
    private Map<String, SimpleType> getNameKeyAttrMap(ComplexType schemaType)
    {
        // Only the MO's own simple children are indexed; when two lowercased names are equal, the
        // later child wins.
        Map<String, SimpleType> attrTypeMap = new HashMap<String, SimpleType>();

        List<Type> childTypes = schemaType.getSelfChildren();
        for (Type childType : childTypes)
        {
            if (SimpleType.class.isAssignableFrom(childType.getClass()))
            {
                attrTypeMap.put(childType.getName().toLowerCase(Locale.ENGLISH), (SimpleType) childType);
            }
        }

        return attrTypeMap;
    }

    /**
     * Depth-first search: first the MO itself, then its own children map, then its full type map.
     * A hit that is not complex falls through to a recursive search of each complex child, and the
     * first match is returned.
     */
    private ComplexType getChildMoSchemaTypeExt(String xpath, ComplexType moSchemaType)
    {
        if (xpath.equals(moSchemaType.getXPath()))
        {
            return moSchemaType;
        }
        moSchemaType.getSelfChildrenMap();
        Type type = moSchemaType.getSelfChildrenMap().get(xpath);
        if (type == null)
        {
            type = moSchemaType.getAllTypesMap().get(xpath);
        }
        if (type != null && ComplexType.class.isAssignableFrom(type.getClass()))
        {
            return (ComplexType) type;
        }
        else
        {
            // 遍历所有子mo
            for (Map.Entry<String, Type> obj : moSchemaType.getSelfChildrenMap().entrySet())
            {

                if (!ComplexType.class.isAssignableFrom(obj.getValue().getClass()))
                {
                    continue;
                }

                ComplexType type1 = getChildMoSchemaTypeExt(xpath, (ComplexType) obj.getValue());
                if (type1 != null)
                {
                    return type1;
                }

            }
        }
        return null;
    }

    private List<AttrMeta> getSortedAttrs(List<String> matchedAttrXpath,
            Map<String, List<AttrMeta>> matchedAttrMap)
    {
        // 按照schema解析顺序排序
        List<AttrMeta> sortedAttrs = new ArrayList<AttrMeta>();
        // Entries with no matched attribute are skipped. For example, the list [/r/mo/a, /r/mo/b]
        // with b excluded yields only the AttrMetas under a, in insertion order.
        for (String matchedXpath : matchedAttrXpath)
        {
            // 跳过配置中排除的xpath
            if (this.excludePaths.contains(matchedXpath))
            {
                logger.info("MetaBuilder. excludePath = {}", matchedXpath);
                continue;
            }

            List<AttrMeta> attrs = matchedAttrMap.get(matchedXpath);
            if (attrs == null)
            {
                continue;
            }
            for (AttrMeta attrMeta : attrs)
            {
                sortedAttrs.add(attrMeta);
            }
        }
        return sortedAttrs;
    }

    /**
     * The list receives the passed xpath, while the map is keyed by the AttrMeta's own xpath;
     * getSortedAttrs emits a map entry only when its key also appears in the list.
     */
    private void putMatchedAttr(AttrMeta attrMetaInfo, String xpath, List<String> matchedAttrXpath,
            Map<String, List<AttrMeta>> matchedAttrMap)
    {
        if (!matchedAttrXpath.contains(xpath))
        {
            matchedAttrXpath.add(xpath);
        }
        List<AttrMeta> list = matchedAttrMap.get(attrMetaInfo.getXpath());
        if (list == null)
        {
            list = new ArrayList<>();
            matchedAttrMap.put(attrMetaInfo.getXpath(), list);
        }
        list.add(attrMetaInfo);
    }

    /**
     * Registers a MoMeta with no schema type and no attributes.
     */
    private void buildVirtualMo(ClassInfo moInfo, boolean isTopMo)
    {
        MoMeta metaInfo = new MoMeta(moInfo);
        context.addMoMeta(metaInfo, isTopMo);
    }
}
