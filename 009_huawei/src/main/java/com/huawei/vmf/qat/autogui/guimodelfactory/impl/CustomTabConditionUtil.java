package com.huawei.vmf.qat.autogui.guimodelfactory.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.SimpleType;
import com.huawei.vmf.qat.autogui.datadictionary.ComboItem;
import com.huawei.vmf.qat.autogui.datadictionary.TreeTableCell;
import com.huawei.vmf.qat.autogui.datadictionary.impl.ComboCellImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.ComboItemImpl;
import com.huawei.vmf.qat.autogui.guiservice.DataTblColumn;
import com.huawei.vmf.qat.common.MessageUtil;
import com.huawei.vmf.qat.common.domain.tab.FilterType;
import com.huawei.vmf.qat.common.domain.tab.TabFilterCondInfo;
import com.huawei.vmf.qat.common.domain.tab.TabFilterCondition;
import com.huawei.vmf.qat.common.infomgr.CustomTabMgr;
import com.huawei.vmf.qat.service.domain.CustomTabConditions;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.HistoryConditions;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * consctruct TreeTableCell based on customs tab filter conditions. 
 * 
 */
public class CustomTabConditionUtil
{    
    /**
     * construct boolean check box with the filter values
     * @param columnID Column ID
     * @param attribute Schema Attribute
     * @param value text label of check box
     * @param filterValue allowed value: only allow to display the value in filter value list
     * @return TreeTableCell.
     */
    public static TreeTableCell genBoolComboCell(String columnID, SimpleType attribute,
            String value, List<String> filterValue)
    {
        // cellDirectory is cut at index 7 further down. A name shorter than seven characters makes
        // that substring call throw StringIndexOutOfBoundsException.
        String cellDirectory = GuiTool.getSchemaFileName(attribute);
        String typeName = attribute.getTypeName();

        // The trailing true marks this combo as the boolean variant. The plain combo builder uses
        // the four-argument constructor instead.
        ComboCellImpl combo = new ComboCellImpl(columnID, cellDirectory, typeName, value, true);

        List<Object> comboObjs = attribute.getEnumeration();
        // A boolean attribute with no enumeration still gets two choices, "true" and "false". A
        // fresh list is used so the schema attribute's own list is not changed.
        if (comboObjs.size() == 0)
        {
            comboObjs = new ArrayList<Object>();
            comboObjs.add("true");
            comboObjs.add("false");
        }
        ComboItem item = null;
        for (Object comboObj : comboObjs)
        {
            // only keep values contained in the filter values
            if (filterValue != null && !filterValue.isEmpty())
            {
                // Matching uses toString(), so filter values must be the exact text of the
                // enumeration values. A null or empty filter list keeps every value.
                if (!filterValue.contains(comboObj.toString()))
                {
                    continue;
                }
            }
            // Example: type "enableType" and value true give the key "/enableType/true". The
            // message lookup then appends "_d" to that key.
            String cellValue = "/" + typeName + "/" + comboObj.toString();
            // without an i18n entry in the schema file, use the public boolean label
            String temp =
                    MessageUtil.getI18NSchemaMsg(cellDirectory.substring(7) + ".xml", cellValue + "_d");
            // When the schema file has no label for this value, the item points to the shared
            // "qat:public" resources with a key such as "isBoolean_true".
            if (temp == null)
            {
                cellValue = "isBoolean_" + comboObj;
                item = new ComboItemImpl(comboObj.toString(), "qat:public", cellValue);
            }
            else
            {
                item = new ComboItemImpl(comboObj.toString(), cellDirectory, cellValue);
            }
            combo.add(item);
        }

        return combo;
    }
    
    /**
     * construct combo cell with the filter values
     * @param columnID Column ID
     * @param attribute Schema Attribute
     * @param value text label of check box
     * @param filterValue allowed value: only allow to display the value in filter value list
     * @return TreeTableCell.
     */
    public static TreeTableCell genComboCell(String columnID, SimpleType attribute, 
            String value, List<String> filterValue)
    {
        return genComboCell(columnID, attribute, value, filterValue, false);
    }
    
    /**
     * construct combo cell with the filter values
     * @param columnID Column ID
     * @param attribute Schema Attribute
     * @param value text label of check box
     * @param filterValue allowed value: only allow to display the value in filter value list
     * @param readOnly whether the cell only shows the current value
     * @return TreeTableCell.
     */
    public static TreeTableCell genComboCell(String columnID, SimpleType attribute, 
            String value, List<String> filterValue, boolean readOnly)
    {
        String cellDirectory = GuiTool.getSchemaFileName(attribute);
        String typeName = attribute.getTypeName();
        
        // Unlike the boolean builder, this uses the constructor without the boolean flag.
        ComboCellImpl combo = new ComboCellImpl(columnID, cellDirectory, typeName, value);
        
        List<Object> comboObjs = attribute.getEnumeration();
        ComboItem item = null;
        
        // ingore attribute: /ifm/interfaces/interface/ifDynamicInfo/ifOperStatus
        if (readOnly && !"/ifm/interfaces/interface/ifDynamicInfo/ifOperStatus".equals(attribute.getXPath()))
        {
            // A null or empty current value falls back to the first enumeration value, so a
            // read-only cell still shows something.
            if (null != value && !"".equals(value))
            {
                String cellValue = "/" + typeName + "/" + value;
                item = new ComboItemImpl(value, cellDirectory, cellValue);
            }
            else if (null != comboObjs && comboObjs.size() > 0)
            {
                String tempValue = comboObjs.get(0).toString();
                String cellValue = "/" + typeName + "/" + tempValue;
                item = new ComboItemImpl(tempValue, cellDirectory, cellValue);
            }
            
            // When both the value and the enumeration are empty, item is still null at this point,
            // and null is passed to add.
            combo.add(item);
            
            return combo;
        }
        
        // This loop assumes getEnumeration returns a non-null list. The read-only branch checks
        // for null, but this path does not.
        for (Object comboObj : comboObjs)
        {
            // only keep values contained in the filter values
            if (filterValue != null && !filterValue.isEmpty())
            {
                // Entries are compared by their toString() text. An empty filter list keeps every
                // enumeration value, in enumeration order.
                if (!filterValue.contains(comboObj.toString()))
                {
                    continue;
                }
            }
            String cellValue = "/" + typeName + "/" + comboObj.toString();
            item = new ComboItemImpl(comboObj.toString(), cellDirectory, cellValue);
            combo.add(item);
        }
        
        return combo;
    }
    
    /**
     * Get custom table filter conditions
     * @param deviceForm device info
     * @param featureForm feature info 
     * @param customTabMgr customTabMgr
     * @return CustomTabConditions
     */
    public static CustomTabConditions getCustomTabConditions(DeviceForm deviceForm, 
            FeatureForm featureForm, CustomTabMgr customTabMgr)
    {
        String devType = deviceForm.getDeviceType();
        String devVer = deviceForm.getDeviceVersion();
        String funcNodeName = featureForm.getFuncnodeName();
        String tabId = featureForm.getTabId();
        
        // Without a function node name there is nothing to look up, so the result is null. Callers
        // must handle null.
        if (null == funcNodeName)
        {
            return null;
        }
        
        // The lookup is keyed on device type, device version, function node and tab. No entry
        // means no custom filter, and the result is null.
        TabFilterCondInfo tabfilterCondInfo = customTabMgr.getTabFilterConditionInfo(
                devType, devVer, funcNodeName, tabId);
        if (null == tabfilterCondInfo)
        {
            return null;
        }
        
        FilterType tabFilterType = tabfilterCondInfo.getFilterType();
        List<List<TabFilterCondition>> tabFilterConds = tabfilterCondInfo.getConditions();
        
        CustomTabConditions tabConditions = new CustomTabConditions();

        // default to the device filter type when none is set
        if (null == tabFilterType)
        {
            tabFilterType = FilterType.DEV;
        }
        tabConditions.setType(tabFilterType.toString());
        
        // The outer list holds alternatives, and each map holds conditions that must all hold
        // together. A repeated XPath inside one group keeps only its last value.
        List<Map<String, String>> customTabContions = 
                new ArrayList<Map<String, String>>(tabFilterConds.size());
        for (List<TabFilterCondition> andFilterConds : tabFilterConds)
        {
            Map<String, String> andConditions = new HashMap<String, String>();
            for (TabFilterCondition andFilterCond : andFilterConds)
            {
                andConditions.put(andFilterCond.getAttrXpath(), andFilterCond.getValue());
            }
            
            customTabContions.add(andConditions);
        }
        
        tabConditions.setConditions(customTabContions);

        return tabConditions;
    }
    
    /**
     * Get custom table filter conditions; currently always returns the test data
     * @param devType devType
     * @param devVer devVer
     * @param tabId tabId
     * @return CustomTabConditions
     */
    public static CustomTabConditions getCustomTabConditions(String devType, String devVer,
            String tabId)
    {
        // The arguments are ignored. Every call returns a fresh copy of the fixed interface data.
        return constructTestData();
    }
    
    /**
     * Get conditions from tab, values of one condition
     * @param devType devType
     * @param devVer devVer
     * @param tabId tabId
     * @param attrXPath attribute Xpath
     * @return conditions values
     */
    public static List<String> getCustomTabCondVlaues(String devType, String devVer,
            String tabId, String attrXPath)
    {
        List<String> attrCondValues = new ArrayList<String>();

        CustomTabConditions staticFilterCons =
                CustomTabConditionUtil.getCustomTabConditions(devType, devVer, tabId);

        // getCustomTabConditions never returns null here, so no null check is made before this
        // line.
        List<Map<String, String>> conditions = staticFilterCons.getConditions();
        if (conditions == null || conditions.isEmpty())
        {
            return attrCondValues;
        }

        String tmpValue;
        for (Map<String, String> condition : conditions)
        {
            tmpValue = condition.get(attrXPath);
            // Empty values are skipped. One entry is added per condition group that names the
            // XPath, so duplicates can appear.
            if (null != tmpValue && !"".equals(tmpValue))
            {
                attrCondValues.add(condition.get(attrXPath));
            }
        }

        return attrCondValues;
    }
    
    /**
     * Get customs table filter conditions
     * @param tabfilterCondInfo filter condition info
     * @return Filter conditions 
     */
    public static List<Map<String, String>> getFilterConditions(
            TabFilterCondInfo tabfilterCondInfo)
    {
        if (null == tabfilterCondInfo)
        {
            return null;
        }

        // getConditions must not return null, or sizing the list throws NullPointerException.
        List<List<TabFilterCondition>> tabFilterConds = tabfilterCondInfo.getConditions();
        List<Map<String, String>> filterContions =
                new ArrayList<Map<String, String>>(tabFilterConds.size());
        for (List<TabFilterCondition> andFilterConds : tabFilterConds)
        {
            Map<String, String> andConditions = new HashMap<String, String>();
            for (TabFilterCondition andFilterCond : andFilterConds)
            {
                andConditions.put(andFilterCond.getAttrXpath(), andFilterCond.getValue());
            }

            filterContions.add(andConditions);
        }

        return filterContions; 
    }
    
    /**
     * merge the historys query conditions and customs table conditions 
     * @param tabConditions custom tab conditions
     * @param filterConditon filter conditions
     * @return the merged history conditions
     */
    public static HistoryConditions meger2HisCondtions(CustomTabConditions tabConditions,
            HistoryConditions filterConditon)
    {
        List<Map<String, String>> hisConditions = null;
        if (filterConditon != null)
        {
            hisConditions = filterConditon.getConditions();
        }
        List<Map<String, String>> tempFileConds = new ArrayList<Map<String, String>>();
        if (null != tabConditions)
        {
            List<Map<String, String>> conditions = tabConditions.getConditions();
            // Tab conditions with no groups leave the history conditions unchanged, including when
            // they are null.
            if (conditions == null || conditions.isEmpty())
            {
                return filterConditon;
            }

            // without history conditions, all the filter 
            // conditions come from the table
            if (hisConditions == null || hisConditions.isEmpty())
            {
                // With no history, the tab groups are wrapped directly. The same map instances are
                // shared, not copied.
                filterConditon = new HistoryConditions(tabConditions.getConditions());
            }
            // combine each tab condition with each history condition
            else
            {
                // This builds the cross product: every tab group is paired with every history
                // group. Two tab groups and three history groups give up to six merged groups.
                for (Map<String, String> condition : conditions)
                {
                    for (Map<String, String> hisCondition : hisConditions)
                    {
                        Map<String, String> tempConds = new HashMap<String, String>();
                        tempConds.putAll(condition);
                        // History values are put after tab values, so for the same XPath the
                        // history value wins.
                        tempConds.putAll(hisCondition);
                        
                        // Equal maps produced by different pairs are kept only once. This contains
                        // check is linear, so total cost grows with the square of the result size.
                        if (!tempFileConds.contains(tempConds))
                        {
                            tempFileConds.add(tempConds);
                        }
                    }
                }

                filterConditon = new HistoryConditions(tempFileConds);
            }
        }
        
        // A null tabConditions returns the history argument as it was passed, which may be null.
        return filterConditon;
    }
    
    /**
     * set custom table fliter conditions to the datatblcolumn
     * @param deviceForm device info
     * @param featureForm feature info 
     * @param customTabMgr customTabMgr
     * @param columns display columns
     */
    public static void setColumnCustomTabFilterConds(DeviceForm deviceForm, 
            FeatureForm featureForm, CustomTabMgr customTabMgr, List<DataTblColumn> columns)
    {
        if (columns == null || columns.isEmpty())
        {
            return;
        }
        
        CustomTabConditions customTabConditions = 
            CustomTabConditionUtil.getCustomTabConditions(deviceForm, featureForm, customTabMgr);
        
        if (null == customTabConditions)
        {
            return;
        }
        
        List<Map<String, String>> conditions = customTabConditions.getConditions();
        if (conditions == null || conditions.isEmpty())
        {
            return;
        }
        
        // each condition sets its value on the first matching column only
        String tmpValue;
        String attrXPath;
        for (Map<String, String> condition : conditions)
        {
            // Each condition group adds its value to at most one column: the first whose XPath has
            // a non-empty value in that group. Other matching columns in the same group are
            // skipped.
            for (DataTblColumn column : columns)
            {
                attrXPath = column.getXpath();
                tmpValue = condition.get(attrXPath);
                if (null != tmpValue && !"".equals(tmpValue))
                {
                    // A column can receive one value from each condition group. Values are
                    // appended, not replaced.
                    column.addTabFilterCond(tmpValue);
                    break;
                }
            }
        }
    }
    
    /**
     * construct filter conditions test data: 
     * interface:{Ethernet0/1/8, Ethernet}
     * @return TabConditions
     */
    private static CustomTabConditions constructTestData()
    {
        CustomTabConditions tabConditions = new CustomTabConditions();
        List<Map<String, String>> conditions = new ArrayList<Map<String, String>>();
        
        Map<String, String> attrXpathValueMap = new HashMap<String, String>();
        attrXpathValueMap.put("/ifm/interfaces/interface/ifName", "Ethernet0/1/8");
        attrXpathValueMap.put("/ifm/interfaces/interface/ifPhyType", "Ethernet");
        conditions.add(attrXpathValueMap);
        
        // The type is the literal "NM", not taken from FilterType.
        tabConditions.setType("NM");
        tabConditions.setConditions(conditions);
        
        return tabConditions;
    }
}
