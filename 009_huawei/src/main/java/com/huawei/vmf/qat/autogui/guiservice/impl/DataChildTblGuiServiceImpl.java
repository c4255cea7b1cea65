package com.huawei.vmf.qat.autogui.guiservice.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;
import com.huawei.vmf.qat.autogui.guiservice.DataTblColumn;

import java.util.List;

/**
 * Data child table GUI widget data service; adds no parent attribute columns<br>
 */
public class DataChildTblGuiServiceImpl extends AbstractDataTblGuiService {
    /**
     * Child tables show no parent attribute columns, so this is left empty on purpose.
     */
    @Override
    protected void setParentAttributeColumns(ComplexType complexType, List<DataTblColumn> columns) {
    }

}
