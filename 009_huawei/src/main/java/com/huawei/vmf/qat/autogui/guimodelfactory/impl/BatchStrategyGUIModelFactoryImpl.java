/*
 * Implements the batch-strategy factory contract without building anything. Both methods ignore
 * their arguments and return null, so callers get neither a model nor rows from it.
 */
package com.huawei.vmf.qat.autogui.guimodelfactory.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.qat.autogui.guimodelfactory.BatchStrategyGUIModelFactory;
import com.huawei.vmf.qat.autogui.service.ColumnProvider;
import com.huawei.vmf.qat.autogui.service.GUIModel;
import com.huawei.vmf.qat.autogui.service.GUIType;
import com.huawei.vmf.qat.autogui.widgetsdata.TableRowsWidgetsData;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.List;
import java.util.Map;

public class BatchStrategyGUIModelFactoryImpl implements BatchStrategyGUIModelFactory{

    /**
     * Returns null for every input, so a caller using this factory must check the result before
     * use.
     */
    @Override
    public GUIModel genarateBatchStrategyGUIModel(MOType motype, Map<MOType, List<List<String>>> mapMotypes, LightMO mo,
            List<String> normalList) {
        return null;
    }

    @Override
    public TableRowsWidgetsData generateConfigRows(String parentRowID, String suffix, MOType motype, LightMO mo,
            ColumnProvider columnProvider, GUIType type, String mapFieldXpath, String mapFieldTargetXpath) {
        return null;
    }

}
