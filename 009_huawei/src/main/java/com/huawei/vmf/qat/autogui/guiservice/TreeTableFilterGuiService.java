/*
 * Declares the service that builds the filter of a tree table, meaning its query columns, returned
 * as TableRowsWidgetsData from an MOType of options and limits, a column provider and the root
 * element.
 */
package com.huawei.vmf.qat.autogui.guiservice;

import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.qat.autogui.service.ColumnProvider;
import com.huawei.vmf.qat.autogui.widgetsdata.TableRowsWidgetsData;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

public interface TreeTableFilterGuiService
{
    /**
     * <pre>
     * 生成treetable的filter的，查询的列
     * </pre>
     * 
     * @param defaultComplexList
     *            当前的可选的，默认值，最大最小数等相关信息
     * @param columnProvider
     *            列提供者
     * @param fatherElement
     *            根结点的element
     * @return 返回treetable的filter
     */
    public TableRowsWidgetsData generateFilterGui(MOType defaultComplexList, ColumnProvider columnProvider,
            LightMO fatherElement);
}
