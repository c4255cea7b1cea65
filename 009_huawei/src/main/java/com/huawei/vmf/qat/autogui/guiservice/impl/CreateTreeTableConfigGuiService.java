package com.huawei.vmf.qat.autogui.guiservice.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.AutoFillInfo;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.qat.autogui.guiservice.TreeTableRowsData;
import com.huawei.vmf.qat.autogui.service.ColumnProvider;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.support.AutoFillInfoFactory;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.List;

/**
 * generate Create GUI widget data
 * 
 */
public class CreateTreeTableConfigGuiService extends AbstractTreeTableConfigGuiService {
    /**
     * Must be injected before genMoRows is called, or the auto fill step throws a
     * NullPointerException.
     */
    private AutoFillInfoFactory autoFillInfoFactory;

    /**
     * generate motype rows tree table data
     * 
     * @param deviceForm
     *            deviceForm
     * @param featureForm
     *            featureForm
     * @param frameForm
     *            frameForm
     * @param moType
     *            moType
     * @param mos
     *            mos
     * @param columnProvider
     *            columnProvider
     * @param parentRowId
     *            parentRowId
     * @param suffix
     *            suffix
     * @param valueColumnIds
     *            valueColumnIds
     * @param removeOperation
     *            removeOperation
     * @return motype rows tree table data
     */
    @Override
    protected TreeTableRowsData genMoRows(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm,
                                          MOType moType, List<LightMO> mos, ColumnProvider columnProvider,
                                          String parentRowId, String suffix, String[] valueColumnIds,
                                          boolean removeOperation) {
        // Builds the rows the usual way, then attaches the query auto fill info. The false
        // argument is passed straight through to the factory.
        TreeTableRowsData rowsData = super.genMoRows(deviceForm, featureForm, frameForm, moType, mos, columnProvider,
                parentRowId, suffix, valueColumnIds, removeOperation);
        AutoFillInfo fillInfo = autoFillInfoFactory.getQueryAutoFillInfo(deviceForm, featureForm, frameForm, false);
        rowsData.setFillInfo(fillInfo);
        return rowsData;
    }

    public void setAutoFillInfoFactory(AutoFillInfoFactory autoFillInfoFactory) {
        this.autoFillInfoFactory = autoFillInfoFactory;
    }

}
