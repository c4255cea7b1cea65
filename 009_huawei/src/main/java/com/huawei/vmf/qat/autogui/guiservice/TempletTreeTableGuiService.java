/*
 * Declares the service that builds the initial rows of a tree table from an MOType holding
 * selectable options, defaults and min/max counts, a column provider and the root element, also
 * producing template values and their constraint ranges when a template exists.
 */
package com.huawei.vmf.qat.autogui.guiservice;

import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.qat.autogui.service.ColumnProvider;
import com.huawei.vmf.qat.autogui.service.Content;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.List;
import java.util.Map;

/**
 * Extends ConfigTreeTableGuiService; uniquePrimaryColumns names the unique key columns, and
 * attributeContents supplies Content lists keyed by string.
 */
public interface TempletTreeTableGuiService extends ConfigTreeTableGuiService
{
    /**
     * <pre>
     * 生成treetable，若有模板需要生成模板对应的值，和模板的约束范围
     * </pre>
     * 
     * @param deviceVersionInfo
     *            设备版本信息
     * @param defaultComplexList
     *            当前的可选的，默认值，最大最小数等相关信息
     * @param columnProvider
     *            列提供者
     * @param fatherElement
     *            根结点的element
     * @param uniquePrimaryColumns
     *            唯一的主键的列的id
     * @return 返回treetable的行数据
     */
    public List<TreeTableRowsData> generateInitTreeTableRowsGui(DeviceForm deviceVersionInfo,
            MOType defaultComplexList, ColumnProvider columnProvider, LightMO fatherElement,
            String[] uniquePrimaryColumns, Map<String, List<Content>> attributeContents);
}
