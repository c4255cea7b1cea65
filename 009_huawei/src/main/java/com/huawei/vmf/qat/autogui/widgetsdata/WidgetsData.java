/*
 * Groups the data sections that describe one widget: basic, config, feature, filter, table
 * metadata, template management, template deployment, property table and column customization.
 * Each section is a separate object held by reference and reached through its own getter and
 * setter pair. The sections are independent, so no setter touches any other field, and callers may
 * fill them in any order. Any section never set stays null, so readers must check before use.
 */
package com.huawei.vmf.qat.autogui.widgetsdata;

public class WidgetsData
{
    private BasicData basicData;
    private ConfigData configData;// 配置
    private FeatureData featureData;// 特性
    private FilterData filterData;// 查询区
    private TableMetaData tableMetaData;// 表格元数据标签，和结果Json相关
    private TempletMgrData templetMgrData;// 模板管理
    private TempletDeployData templetDeployData;// 模板部署
    private PropertyTableData propertyTableData;// 列表提属性
    private ColumnCustomData columnCustomData;// 表格自定义

    public BasicData getBasicData()
    {
        return basicData;
    }

    public ColumnCustomData getColumnCustomData()
    {
        return columnCustomData;
    }

    public ConfigData getConfigData()
    {
        return configData;
    }

    public FeatureData getFeatureData()
    {
        return featureData;
    }

    public FilterData getFilterData()
    {
        return filterData;
    }

    public PropertyTableData getPropertyTableData()
    {
        return propertyTableData;
    }

    public TableMetaData getTableMetaData()
    {
        return tableMetaData;
    }

    public TempletDeployData getTempletDeployData()
    {
        return templetDeployData;
    }

    public TempletMgrData getTempletMgrData()
    {
        return templetMgrData;
    }

    /**
     * Each setter stores the given reference directly, without a null check or copy, so later
     * changes to that object show through the getter.
     */
    public void setBasicData(BasicData basicData)
    {
        this.basicData = basicData;
    }

    public void setColumnCustomData(ColumnCustomData columnCustomData)
    {
        this.columnCustomData = columnCustomData;
    }

    public void setConfigData(ConfigData configData)
    {
        this.configData = configData;
    }

    public void setFeatureData(FeatureData featureData)
    {
        this.featureData = featureData;
    }

    public void setFilterData(FilterData filterData)
    {
        this.filterData = filterData;
    }

    public void setPropertyTableData(PropertyTableData propertyTableData)
    {
        this.propertyTableData = propertyTableData;
    }

    public void setTableMetaData(TableMetaData tableMetaData)
    {
        this.tableMetaData = tableMetaData;
    }

    public void setTempletDeployData(TempletDeployData templetDeployData)
    {
        this.templetDeployData = templetDeployData;
    }

    public void setTempletMgrData(TempletMgrData templetMgrData)
    {
        this.templetMgrData = templetMgrData;
    }

}
