/*
 * Converts the filter conditions of a dynamic data table into query paths of NodeContent for the
 * resource tree, and compares two LightMO chains as condition and candidate.
 * convertTabConditionToNode handles each condition group by walking the MOType parent chain
 * alongside the source LightMO's parent chain. At each level it asks getNodeContent for one node,
 * then reverses the list so ancestors come first. getNodeContent fills a node's attributes in
 * three passes: condition values, then table columns, then key attributes. Xpath sets stop a later
 * pass from repeating an xpath an earlier pass claimed. isSameCondition recurses up the original's
 * parent chain.
 */
package com.huawei.vmf.qat.service.util;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.qat.autogui.guiservice.DataTblColumn;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.domain.tab.TabFilterCondInfo;
import com.huawei.vmf.qat.common.domain.tab.TabFilterCondition;
import com.huawei.vmf.qat.service.domain.Attribute;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.Property;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.util.Assert;

/**
 * 动态数据表格相关工具类
 */
public abstract class TabInfoUtil {
    /**
     * 将动态数据表格中的条件信息转换为资源树上的节点内容信息
     * <p>
     * 
     * @param moType 动态数据表格对应元素类型
     * @param sourceMO 数据来源节点
     * @param tabFilterCondition 动态数据表格中的条件信息
     * @param columns 动态数据表格中的列信息
     * @param isQueryFromDB 是否从数据库查询
     * @return List<List<NodeContent>> 带节点路径的节点内容信息列表
     */
    public static List<List<NodeContent>> convertTabConditionToNode(MOType moType, LightMO sourceMO,
        TabFilterCondInfo tabFilterCondition, final List<DataTblColumn> columns, boolean isQueryFromDB) {
        // A null condition holder or an empty condition list both yield an empty, mutable list
        // rather than null.
        if (null == tabFilterCondition) {
            return new ArrayList<List<NodeContent>>();
        }
        List<List<TabFilterCondition>> conditions = tabFilterCondition.getConditions();
        if (CommonUtil.isEmpty(conditions)) {
            return new ArrayList<List<NodeContent>>();
        }

        // Each inner list is one condition group, and the result holds one node path per group in
        // the same order.
        List<List<NodeContent>> nodeContents = new ArrayList<List<NodeContent>>(conditions.size());
        // 对于每个条件,循环获取各个MO的条件
        for (List<TabFilterCondition> condition : conditions) {
            List<NodeContent> nodes = new ArrayList<NodeContent>();
            // 获取自身的条件
            NodeContent selfNode = getNodeContent(moType, columns, condition, sourceMO, isQueryFromDB);
            if (null != selfNode) {
                nodes.add(selfNode);
            }
            // 获取各父节点的条件
            MOType parentMOType = moType.getParent();
            // The MOType chain drives the loop. If the LightMO chain runs out first, sourceMO
            // itself supplies values for the remaining levels.
            LightMO parentMO = sourceMO.getParent();
            NodeContent parentNode = null;
            while (null != parentMOType) {
                // Example: for a type chain A > B > C with sourceMO of type C, the levels visited
                // are C, B, then A. The same condition list is offered to every level.
                parentNode =
                    getNodeContent(parentMOType, columns, condition, null == parentMO ? sourceMO : parentMO,
                        isQueryFromDB);
                // A level whose getNodeContent finds no attributes returns null and is left out of
                // the path.
                if (null != parentNode) {
                    nodes.add(parentNode);
                }

                parentMOType = parentMOType.getParent();
                if (null != parentMO) {
                    parentMO = parentMO.getParent();
                }
            }
            // 由于目前nodes中是子节点在前,父节点在后,而查询时需要父在前,子在后,所以须调转
            Collections.reverse(nodes);
            nodeContents.add(nodes);
        }

        return nodeContents;
    }

    /**
     * Treats originalMO as a pattern. A non-empty original attribute value must equal the dst
     * value, while an empty or null one matches anything. Each original property must exist in dst
     * with a value ending in the original's, unless dst has no properties for that attribute. The
     * check then repeats on the parents and returns true once originalMO has no parent.
     */
    public static boolean isSameCondition(LightMO originalMO, LightMO dstMO) {
        List<AttributeType> attributeTypeList = originalMO.getMOType().getAllAttributeTypeList();
        for (AttributeType attr : attributeTypeList) {
            String originalValue = originalMO.getAttributeValue(attr);
            String dstValue = dstMO.getAttributeValue(attr);
            // Null values become empty strings, so the tests below need no null checks and an
            // empty original value acts as a wildcard.
            if (null == originalValue) {
                originalValue = new String();
            }
            if (null == dstValue) {
                dstValue = new String();
            }
            if (!CommonUtil.isEmpty(originalValue) && !dstValue.equals(originalValue)) {
                return false;
            }

            Map<String, String> originalProperties = originalMO.getAttributeProperties(attr.getXPath());
            if (null == originalProperties) {
                continue;
            }

            Map<String, String> dstProperties = dstMO.getAttributeProperties(attr.getXPath());
            if (CommonUtil.isEmpty(dstProperties)) {
                // dst没有属性时忽略此次检查
                continue;
            }

            for (Map.Entry<String, String> originalEntry : originalProperties.entrySet()) {
                String dstPropValue = dstProperties.get(originalEntry.getKey());
                // Suffix match: an original value "1/0" accepts a dst value "GE1/0" but rejects
                // "1/01".
                if (null == dstPropValue || !dstPropValue.endsWith(originalEntry.getValue())) {
                    return false;
                }
            }
        }
        LightMO originalParent = originalMO.getParent();
        LightMO dstParent = dstMO.getParent();

        if (null != originalParent) {
            return isSameCondition(originalParent, dstParent);
        }
        return true;

    }

    /**
     * 获取单个节点对应的节点内容
     * <p>
     * 
     * @param moType 单个节点对应的MOType
     * @param columns 动态数据表格中的列信息
     * @param condition 动态数据表格中条件信息
     * @param sourceMO 数据来源节点
     * @param isQueryFromDB 是否从数据库查询
     * @return NodeContent 节点内容，无属性时为null
     */
    private static NodeContent getNodeContent(MOType moType, final List<DataTblColumn> columns,
        List<TabFilterCondition> condition, LightMO sourceMO, boolean isQueryFromDB) {
        // 第一类属性，条件传过来的值
        List<Attribute> attributes = new ArrayList<Attribute>();
        // Every condition xpath is recorded, including those outside this moType, so at every
        // level the column and key passes skip xpaths already named by a condition.
        Set<String> conditionXpaths = new HashSet<String>(condition.size());
        for (TabFilterCondition attrCondition : condition) {
            String attrXpath = attrCondition.getAttrXpath();
            String value = attrCondition.getValue();
            conditionXpaths.add(attrXpath);
            Assert.notNull(moType, "moType must not be null.");
            // Conditions on attributes this level's type lacks are skipped; this is how one
            // condition list is split across the levels of the path.
            if (null == moType.getAttrType(attrXpath)) {
                continue;
            }

            // A literal value is used as is. Otherwise the value is read from sourceMO at
            // getSrcAttrXpath, defaulting to "" when sourceMO or that attribute is absent.
            if (null != value) {
                attributes.add(new Attribute(attrXpath, value));
            } else {
                String sourceAttrXpath = attrCondition.getSrcAttrXpath();
                Map<String, String> srcPropMap = attrCondition.getSrcPropMap();
                Attribute attr =
                    new Attribute(attrXpath, (null != sourceMO && null != sourceMO.getAttributeValue(sourceAttrXpath)) ? sourceMO.getAttributeValue(sourceAttrXpath) : "");
                // srcPropMap maps each target property name to the property read from the source
                // attribute; a missing source property becomes "".
                if (!CommonUtil.isEmpty(srcPropMap)) {
                    List<Property> properties = new ArrayList<Property>(srcPropMap.entrySet().size());
                    for (Map.Entry<String, String> propMapEntry : srcPropMap.entrySet()) {
                        properties.add(new Property(propMapEntry.getKey(),
                            (null != sourceMO && null != sourceMO.getAttributeProperty(sourceAttrXpath,
                                propMapEntry.getValue())) ? sourceMO.getAttributeProperty(sourceAttrXpath,
                                propMapEntry.getValue()) : ""));
                    }
                    attr.setPropertys(properties);
                    // When properties are supplied and the query is not against the database, the
                    // value is cleared so only the properties carry the condition.
                    if (!isQueryFromDB) {
                        attr.setValue(null);
                    }
                }
                attributes.add(attr);
            }
        }

        // 第二类属性，配置中右侧options
        Set<String> columnXpaths = new HashSet<String>(columns.size());
        // Every column xpath is recorded, even one outside this type, so the key pass below skips
        // it.
        for (DataTblColumn column : columns) {
            columnXpaths.add(column.getXpath());
            if (null == moType.getAttrType(column.getXpath())) {
                continue;
            }

            if (conditionXpaths.contains(column.getXpath())) {
                continue;
            }

            // Columns belonging to this type that no condition set are added with an empty value.
            attributes.add(new Attribute(column.getXpath(), ""));
        }

        // 第三类属性，数据表格的条件中MO的key属性
        List<AttributeType> attrList = moType.getKeyAttributeTypeList();
        for (AttributeType attrType : attrList) {
            String attrXpath = attrType.getXPath();
            // A key attribute is added with an empty value only if neither a column nor a
            // condition names it.
            if (columnXpaths.contains(attrXpath)) {
                continue;
            }

            if (conditionXpaths.contains(attrXpath)) {
                continue;
            }

            attributes.add(new Attribute(attrXpath, ""));
        }

        NodeContent nodeContent = null;
        // Null is returned when all three passes added nothing, and the caller then drops this
        // level.
        if (0 < attributes.size()) {
            nodeContent = new NodeContent(moType.getXPath(), "", attributes);
        }

        return nodeContent;
    }
}
