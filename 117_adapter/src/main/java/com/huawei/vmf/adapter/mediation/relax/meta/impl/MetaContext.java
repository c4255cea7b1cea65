/*
 * Holds the lookup tables derived from a feature schema and the results that MetaBuilder
 * accumulates while matching classes. The constructor indexes MO types and attribute groups by
 * xpath and by lowercased name, and precomputes the schema order of complex types. addMoMeta and
 * addMatchedSchemaType record results, and getMetaTree returns the top-level metas reordered into
 * that schema order.
 */
package com.huawei.vmf.adapter.mediation.relax.meta.impl;

import com.huawei.vmf.adapter.mediation.relax.meta.MetaInfo;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeTypeGroup;
import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Schema;
import com.huawei.vmf.common.schemaprocessor.infomodel.Type;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.springframework.util.CollectionUtils;

/**
 * meta信息的编译的上下文
 */
public final class MetaContext
{

    /**
     * 功能id
     */
    private final String feature;

    /**
     * Name lookup covers only the main schema, not the action schema; when lowercased names are
     * equal, whichever type is iterated last is kept.
     */
    private final Map<String, Type> nameMoTypeMap;

    /**
     * Holds MO types and attribute groups from the main schema and also from the action schema,
     * whose entries replace main-schema ones on equal xpaths.
     */
    private final Map<String, Type> xpathMoTypeMap;

    /**
     * Built metas by qName, both top-level and nested; MetaBuilder uses this map to skip classes
     * it has already built.
     */
    private final Map<String, MetaInfo> matchedMetas;

    /**
     * 最终配置结果
     */
    private MetaInfo tree;

    /**
     * 有方法的MO类型map , key为父节点xpath
     */
    private Map<String, ComplexType> methodMap;

    /**
     * Depth-first pre-order xpaths of all complex types under the root MO, which define the order
     * of the final tree.
     */
    private List<String> moTypeXpathList;

    private String namespace = null;

    protected MetaContext(Schema schema)
    {
        this.feature = schema.getRootName();

        namespace = this.getNamespace(schema);

        this.xpathMoTypeMap = new HashMap<>();
        // 加入属性组和MO
        for (Type type : schema.getXpathToTypeMap().values())
        {
            if (AttributeTypeGroup.class.isAssignableFrom(type.getClass())
                    || MOType.class.isAssignableFrom(type.getClass()))
            {
                this.xpathMoTypeMap.put(type.getXPath(), type);
            }
        }
        // 加入action schema中的属性组和MO
        Schema actionSchema = schema.getActionSchema();
        if (actionSchema != null)
        {
            for (Type type : actionSchema.getXpathToTypeMap().values())
            {
                if (AttributeTypeGroup.class.isAssignableFrom(type.getClass())
                        || MOType.class.isAssignableFrom(type.getClass()))
                {
                    this.xpathMoTypeMap.put(type.getXPath(), type);
                }
            }
        }

        this.nameMoTypeMap = new HashMap<>();
        for (Type type : schema.getXpathToTypeMap().values())
        {
            if (AttributeTypeGroup.class.isAssignableFrom(type.getClass())
                    || MOType.class.isAssignableFrom(type.getClass()))
            {
                this.nameMoTypeMap.put(type.getName().toLowerCase(Locale.ENGLISH), type);
            }
        }

        this.matchedMetas = new HashMap<>();
        this.methodMap = new HashMap<>();
        this.tree = new FeatureMeta(feature);

        this.moTypeXpathList = new ArrayList<>();
        // If the root MO is absent, the list stays empty and getMetaTree keeps insertion order.
        MOType root = schema.getMOType("/" + schema.getRootName());
        this.getSortedMoTypeXpathList(root);
    }

    private String getNamespace(Schema schema)
    {
        if (null == schema.getNamespaceMap())
        {
            return null;
        }
        return (String)schema.getNamespaceMap().get("yangNamespace");
    }

    /**
     * Groups the top-level metas by xpath, then re-adds them following moTypeXpathList. For
     * example, with the list [/r/a, /r/b], metas added as b then a come out as a, b. Metas whose
     * xpath is not in the list go last, in HashMap iteration order.
     */
    public MetaInfo getMetaTree()
    {
        Map<String, List<MetaInfo>> metaMap = new HashMap<>();
        List<MetaInfo> metas = tree.getChildMetas();
        for (MetaInfo metaInfo : metas)
        {
            List<MetaInfo> list = metaMap.get(metaInfo.getXpath());
            if (list == null)
            {
                list = new ArrayList<>();
            }
            list.add(metaInfo);
            metaMap.put(metaInfo.getXpath(), list);
        }
        if (!CollectionUtils.isEmpty(this.moTypeXpathList))
        {
            this.tree.getChildMetas().clear();
            for (String xpath : this.moTypeXpathList)
            {
                List<MetaInfo> metaInfoList = metaMap.get(xpath);
                if (metaInfoList != null)
                {
                    for (MetaInfo metaInfo : metaInfoList)
                    {
                        this.tree.addMetaInfo(metaInfo);
                    }
                    metaMap.remove(xpath);
                }
            }
            for (List<MetaInfo> metaInfoList : metaMap.values())
            {
                for (MetaInfo metaInfo : metaInfoList)
                {
                    this.tree.addMetaInfo(metaInfo);
                }
            }
        }
        tree.setNamespace(namespace);
        return tree;
    }

    public ComplexType getMethodMoType(String xpath)
    {
        return methodMap.get(xpath);
    }

    public synchronized MetaInfo getMatchedMetaInfo(String qName)
    {
        if (qName == null)
        {
            return null;
        }
        return matchedMetas.get(qName);
    }

    /**
     * Only method-bearing types are kept, keyed by parent xpath, so "/r/mo/act" is stored under
     * "/r/mo"; a later type with the same parent replaces the earlier one.
     */
    synchronized void addMatchedSchemaType(ComplexType moSchemaType)
    {
        if (moSchemaType.getMethods() != null)
        {
            String pXpath = this.getParentXpath(moSchemaType.getXPath());
            methodMap.put(pXpath, moSchemaType);
        }
    }

    /**
     * An xpath without a slash makes substring throw.
     */
    private String getParentXpath(String xpath)
    {
        int position = xpath.lastIndexOf("/");
        return xpath.substring(0, position);
    }

    /**
     * A second meta with the same qName replaces the first in the map, while the tree keeps both
     * if both are top-level.
     */
    synchronized void addMoMeta(MoMeta moMeta, boolean isTopMo)
    {
        this.matchedMetas.put(moMeta.getQName(), moMeta);
        if (isTopMo)
        {
            tree.addMetaInfo(moMeta);
        }
    }

    private void getSortedMoTypeXpathList(ComplexType root)
    {
        if (null == root)
        {
            return;
        }
        for (Type mo : root.getAllTypes())
        {
            if (ComplexType.class.isAssignableFrom(mo.getClass()))
            {
                this.moTypeXpathList.add(mo.getXPath());
                this.getSortedMoTypeXpathList((ComplexType) mo);
            }
        }
    }

    public String getFeature()
    {
        return feature;
    }

    public Map<String, Type> getNameMoTypeMap()
    {
        return nameMoTypeMap;
    }

    public Map<String, Type> getXpathMoTypeMap()
    {
        return xpathMoTypeMap;
    }

}
