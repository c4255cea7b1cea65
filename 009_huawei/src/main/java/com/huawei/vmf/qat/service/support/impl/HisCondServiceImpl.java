/*
 * Keeps saved query conditions for filter views and converts them to and from per-MO node rows.
 * Each condition is a map of attribute xpath to value. convertConditionToNode rebuilds root-first
 * node rows from a saved condition, matching the attributes of the MO type and its ancestors, or
 * of a method type in method view. getHistoryConditionList goes the other way. It turns the
 * current filter rows into one condition and falls back to per-feature defaults read from XML when
 * no history exists. It then moves or appends the new condition to the end of a list trimmed to
 * the configured size. conditionSchema is built in afterPropertiesSet and is needed to read those
 * defaults.
 */
package com.huawei.vmf.qat.service.support.impl;

import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.log.PerfLogger;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Schema;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaBuilder;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.SystemConfiguration;
import com.huawei.vmf.qat.service.domain.Attribute;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FilterViewType;
import com.huawei.vmf.qat.service.domain.HisConditionType;
import com.huawei.vmf.qat.service.domain.HistoryConditions;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.support.HisCondService;
import com.huawei.vmf.qat.service.util.MethodUtil;
import com.huawei.vmf.qat.service.util.Util;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMOTree;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOXMLBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.InitializingBean;

public class HisCondServiceImpl implements HisCondService, InitializingBean
{

    /**
     * Configuration key for the history size; HISTORY_RECORD_NUM_DEFAULT (5) is used when it is
     * not configured.
     */
    private static final String HISTORY_RECORD_NUM = "historyRecordNum";

    private static final int HISTORY_RECORD_NUM_DEFAULT = 5;

    // 查询条件Schema
    private Schema conditionSchema = null;

    private MOXMLBuilder moXMLBuilder;

    private SchemaBuilder schemaBuilder;

    /**
     * Spring calls this after the setters, so schemaBuilder must already be injected; an exception
     * from buildSchema propagates out of bean initialisation.
     */
    @Override
    public void afterPropertiesSet()
        throws Exception
    {
        // 初始化schema
        conditionSchema = schemaBuilder.buildSchema(Util.getDefaultQueryConditonSchemaPath());

    }

    @Override
    public List<List<NodeContent>> convertConditionToNode(HistoryConditions historyConditions,
        FeatureForm featureForm, MOType moType)
    {

        // Null inputs or an empty condition list give null, not an empty list.
        if (null == historyConditions || null == moType)
        {
            return null;
        }
        List<Map<String, String>> conditions = historyConditions.getConditions();
        if (null == conditions || 0 == conditions.size())
        {
            return null;
        }

        FilterViewType fiewViewType = historyConditions.getFilterViewType();
        String methodXpath = historyConditions.getMethodXpath();
        List<List<NodeContent>> nodeContents = new ArrayList<List<NodeContent>>(conditions.size());

        for (Map<String, String> condition : conditions)
        {
            List<NodeContent> nodes = new ArrayList<NodeContent>();
            // Passing false matches all attributes of the MO type, not only its key attributes.
            NodeContent selfNode = getNodeContent(moType, condition, false);
            // In method view the MO-based node is replaced by one built from the method type's
            // attributes. If that yields nothing, selfNode becomes null and the MO's own
            // attributes are not used.
            if (fiewViewType == FilterViewType.METHOD)
            {
                selfNode = getMethodNodeContent(moType, condition, methodXpath);
                if (selfNode != null)
                {
                    // The row id carries the method xpath, which convertNodeToCondition later
                    // reads back to detect method view.
                    selfNode.setRowId(methodXpath);
                }
            }
            if (null != selfNode)
            {
                nodes.add(selfNode);
            }
            MOType parentMOType = moType.getParent();
            NodeContent parentNode = null;
            // Ancestors are appended after the current MO, so the list runs current, parent and up
            // to the root until it is reversed below.
            while (null != parentMOType)
            {
                parentNode = getNodeContent(parentMOType, condition, false);
                if (null != parentNode)
                {
                    nodes.add(parentNode);
                }
                parentMOType = parentMOType.getParent();
            }
            // A condition that matches no attribute on any level produces no row.
            if (CommonUtil.isEmpty(nodes))
            {
                continue;
            }
            Collections.reverse(nodes);
            //转换过程中，nodes的顺序反了，须反转
            nodeContents.add(nodes);
        }
        // Null is returned when no condition produced a row.
        if (CommonUtil.isEmpty(nodeContents))
        {
            return null;
        }
        return nodeContents;
    }

    @Override
    public List<HistoryConditions> getHistoryConditionList(DeviceForm deviceForm, FeatureForm featureForm,
        List<HistoryConditions> savedhisConLst, List<List<NodeContent>> fiterNodes, MOType moType)
    {
        List<HistoryConditions> savedhisConList = savedhisConLst;
        HistoryConditions queryConditon = null;
        // 假如fiterNodes不为空，根据fiterNodes获得历史查询条件
        if (null != fiterNodes && 0 < fiterNodes.size())
        {
            queryConditon = convertNodeToCondition(fiterNodes, moType);
        }

        PerfLogger.debug("start getOptionParameter.");

        // Only a null list loads defaults; an empty list from the caller is kept as is. Defaults
        // are reversed because the newest entry sits at the end of the list, so the first default
        // in the file ends up most recent.
        if (null == savedhisConList)
        {
            // 假如历史查询条件为空，获取默认的值
            savedhisConList = getDefaultQueryCondition(deviceForm, featureForm);
            if (null != savedhisConList)
            {
                Collections.reverse(savedhisConList);
            }
        }

        if (null == savedhisConList)
        {
            savedhisConList = new ArrayList<HistoryConditions>();
        }
        // 假如查询条件不为空，添加到历史查询条件列表中
        if (null != queryConditon && null != queryConditon.getConditions()
            && queryConditon.getConditions().size() != 0)
        {
            // The new condition goes into the caller's list in place when one was passed in.
            addHistoyCondition(savedhisConList, queryConditon, getHistoryRecordNum());
        }

        return savedhisConList;
    }

    protected List<HistoryConditions> getDefaultQueryCondition(DeviceForm deviceForm, FeatureForm featureForm)
    {
        // The feature xpath selects which motype entry of the defaults file is used.
        String xpath = featureForm.getXpath();
        // If the schema was not built, no defaults are available and null is returned.
        if (null == conditionSchema)
        {
            return null;
        }
        MOType motype = conditionSchema.getMOType("/defaultConditions/motype");
        String xmlPath = Util.getDefaultQueryConditonXMLPath(deviceForm.getPnpForm(), featureForm, deviceForm);
        LightMOTree moXML = null;
        // A missing defaults file gives null rather than an error.
        if (FileGenerator.generate(xmlPath).exists())
        {
            moXML = moXMLBuilder.buildMOXMLByURL(xmlPath, conditionSchema);
        }

        if (null == moXML)
        {
            return null;
        }

        List<LightMO> moList = moXML.getMOList(motype);
        if (null != moList)
        {
            return convertMOs(moList, xpath);
        }
        return null;
    }

    private void addHistoyCondition(List<HistoryConditions> historyConditionList, HistoryConditions queryConditon,
        int maxQueryNum)
    {
        if (null == queryConditon)
        {
            return;
        }

        if (!queryConditon.getConditions().isEmpty())
        {
            // Finds the first entry equal to the new condition; index ends equal to the list size
            // when none matches.
            int index = 0;
            for (HistoryConditions condition : historyConditionList)
            {
                if (condition.equals(queryConditon))
                {
                    break;
                }
                index++;
            }
            if (index < historyConditionList.size())
            {
                // An existing equal entry is removed before appending, so repeating a query moves
                // it to the most recent position without duplicating it.
                historyConditionList.remove(index);
            }

            historyConditionList.add(queryConditon);
        }

        // 超过最大记录数时删除最早的记录
        int delNum = historyConditionList.size() - maxQueryNum;
        if (delNum > 0)
        {
            for (int i = 0; i < delNum; i++)
            {
                historyConditionList.remove(0);
            }
        }
    }

    private List<HistoryConditions> convertMOs(List<LightMO> moList, String xpath)
    {
        LightMO mo = null;
        String tempXpath = null;
        List<HistoryConditions> defaultConditions = null;
        // All MOs are scanned, so if several match the xpath the last one wins; no match returns
        // null.
        for (int i = 0; i < moList.size(); i++)
        {
            mo = moList.get(i);
            tempXpath = mo.getAttributeValue("/defaultConditions/motype/xpath");
            if (tempXpath.equals(xpath))
            {
                List<LightMO> conditonMOList =
                    mo.getChildren("/defaultConditions/motype/conditions/condition");
                defaultConditions = getDefQueryCondtion(conditonMOList);
            }
        }
        return defaultConditions;
    }

    private HistoryConditions convertNodeToCondition(List<List<NodeContent>> fiterNodes, MOType moType)
    {
        HistoryConditions history = new HistoryConditions();
        // More than one row makes the rows alternatives joined by OR; a single row keeps the
        // default condition type.
        if (fiterNodes.size() > 1)
        {
            history.setConditionType(HisConditionType.OR);
        }

        for (List<NodeContent> nodeContents : fiterNodes)
        {
            if (CommonUtil.isEmpty(nodeContents))
            {
                continue;
            }
            // LinkedHashMap keeps the attributes in row order; a repeated row id keeps the later
            // value.
            Map<String, String> conditions = new LinkedHashMap<String, String>();
            for (NodeContent nodeContent : nodeContents)
            {
                if (null == nodeContent || CommonUtil.isEmpty(nodeContent.getAttributes()))
                {
                    continue;
                }

                for (Attribute attribute : nodeContent.getAttributes())
                {
                    // Empty values are left out, so blank filter fields do not become conditions.
                    if (!"".equals(attribute.getValue()))
                    {
                        conditions.put(attribute.getRowId(), attribute.getValue());
                    }
                }
            }
            // A row with no non-empty values adds no condition.
            if (conditions.size() == 0)
            {
                continue;
            }
            history.addCondition(conditions);
        }

        // Method view is detected from the row id of the last node of the first row only; an
        // empty first row leaves the default view.
        List<NodeContent> nodeContents = fiterNodes.get(0);
        if (!CommonUtil.isEmpty(nodeContents))
        {
            NodeContent nodeContent = nodeContents.get(nodeContents.size() - 1);
            String xpath = nodeContent.getRowId();
            // Method view is recognised when the last node's row id resolves to a method type,
            // matching the row id set in convertConditionToNode.
            ComplexType methodType = MethodUtil.getMethodType(xpath, moType);
            if (null != methodType)
            {
                history.setFilterViewType(FilterViewType.METHOD);
                history.setMethodXpath(methodType.getXPath());
            }
        }

        // The condition is tagged with the schema root name as its feature name.
        history.setFeatureName(moType.getSchema().getRootName());
        return history;

    }

    /**
     * 通过保存查询条件和属性类型列表获取attribute列表
     * 
     * @param conditions
     * @param attributeTypes
     * @return
     */
    private List<Attribute> getAttributes(Map<String, String> conditions, List<AttributeType> attributeTypes)
    {
        List<Attribute> attributes = new ArrayList<Attribute>();
        String tempXpath = "";
        String value = null;
        for (AttributeType attributeType : attributeTypes)
        {
            if (attributeType == null)
            {
                continue;
            }

            tempXpath = attributeType.getXPath();
            // Condition keys are attribute xpaths, so each attribute type is looked up by its own
            // xpath.
            value = conditions.get(tempXpath);
            if (null != value)
            {
                if (attributeType.isChoice())
                { // 枚举类型需要判断一下
                    List<Object> enums = attributeType.getEnumeration();
                    // A non-empty value not found in the enumeration is dropped, while an empty
                    // value is kept.
                    if (!value.equals("") && !enums.contains(value))
                    {
                        continue;
                    }
                    else
                    {
                        attributes.add(new Attribute(tempXpath, value));
                    }
                }
                else
                {

                    attributes.add(new Attribute(tempXpath, value));
                }
            }
        }
        return attributes;
    }

    /**
     * 根据MO列表获取查询条件
     * 
     * @param conditonMOList
     * @return
     */
    private List<HistoryConditions> getDefQueryCondtion(List<LightMO> conditonMOList)
    {
        // Each condition MO becomes its own HistoryConditions holding a single map.
        List<HistoryConditions> defaultConditions = new ArrayList<HistoryConditions>(conditonMOList.size());
        Map<String, String> conditions = null;
        LightMO conditionMO;
        String condition = null;

        for (int j = 0; j < conditonMOList.size(); j++)
        {
            conditionMO = conditonMOList.get(j);
            condition = conditionMO
                .getAttributeValue("/defaultConditions/motype/conditions/condition/content");
            // Content has the form "xpath=value,xpath=value"; a pair that does not split into
            // exactly two parts is dropped, e.g. "a=1,b,c=2=3" keeps only a=1.
            String[] tmpConditions = condition.split(",");
            // A HashMap is used here, so pair order from the file is not kept.
            conditions = new HashMap<String, String>();
            for (String tmpCondition : tmpConditions)
            {
                String[] array = tmpCondition.split("=");
                if (2 == array.length)
                {
                    conditions.put(array[0], array[1]);
                }
            }

            HistoryConditions history = new HistoryConditions();
            history.addCondition(conditions);

            defaultConditions.add(history);
        }

        return defaultConditions;
    }

    /**
     * 获取配置的历史记录数，默认为5条
     * @return
     */
    private int getHistoryRecordNum()
    {
        // Reads the configured history size, falling back to 5.
        return SystemConfiguration.getProperty(HISTORY_RECORD_NUM, HISTORY_RECORD_NUM_DEFAULT);
    }

    private NodeContent getMethodNodeContent(MOType moType, Map<String, String> conditions, String methodXpath)
    {
        List<Attribute> attributes = new ArrayList<Attribute>();
        // An unresolved method type leaves the attribute list empty, so null is returned.
        ComplexType methodType = MethodUtil.getMethodType(methodXpath, moType);
        NodeContent nodeContent = null;
        if (null != methodType)
        {
            List<AttributeType> attributeTypes = methodType.getAllAttributeTypeList();
            attributes = getAttributes(conditions, attributeTypes);
        }
        if (0 < attributes.size())
        {
            // The node is keyed by the MO type's xpath; the caller sets the method xpath as its
            // row id.
            nodeContent = new NodeContent(moType.getXPath(), "", attributes);
        }
        return nodeContent;
    }

    private NodeContent getNodeContent(MOType moType, Map<String, String> conditions, boolean isKeyAttr)
    {

        if (moType == null)
        {
            return null;
        }

        List<AttributeType> attrList = null;
        // Every call shown here passes false, so all attribute types are matched.
        if (isKeyAttr)
        {
            attrList = moType.getKeyAttributeTypeList();
        }
        else
        {
            attrList = moType.getAllAttributeTypeList();
        }
        List<Attribute> attributes = getAttributes(conditions, attrList);

        NodeContent nodeContent = null;
        // A node is built only when at least one attribute matched; otherwise null is returned.
        if (0 < attributes.size())
        {
            nodeContent = new NodeContent(moType.getXPath(), "", attributes);
        }
        return nodeContent;
    }

    /**
     * Used by getDefaultQueryCondition to parse the defaults XML file.
     */
    public void setMoXMLBuilder(MOXMLBuilder moXMLBuilder)
    {
        this.moXMLBuilder = moXMLBuilder;
    }

    /**
     * Must be injected before afterPropertiesSet builds the condition schema.
     */
    public void setSchemaBuilder(SchemaBuilder schemaBuilder)
    {
        this.schemaBuilder = schemaBuilder;
    }

}
