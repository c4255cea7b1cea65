/*
 * Bundles a device form, a feature form and a list of table columns into one read-only value that
 * can be passed as a single argument; the constructor is the only place the three fields are set.
 */
package com.huawei.vmf.qat.autogui.guiservice.model;

import com.huawei.vmf.qat.autogui.guiservice.DataTblColumn;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;

import java.util.List;

public class ColumnsTblParater {
    /**
     * The device Form.
     */
    private DeviceForm    deviceForm;

    /**
     * The feature Form.
     */
    private FeatureForm   featureForm;

    /**
     * The column list.
     */
    private List<DataTblColumn> columns;

    public ColumnsTblParater(DeviceForm deviceForm, FeatureForm featureForm, List<DataTblColumn> columns) {
        this.deviceForm = deviceForm;
        this.featureForm = featureForm;
        this.columns = columns;
    }

    public DeviceForm getDeviceForm() {
        return deviceForm;
    }

    public FeatureForm getFeatureForm() {
        return featureForm;
    }

    /**
     * Returns the stored list itself, so any change made through it is seen by every holder of
     * this object.
     */
    public List<DataTblColumn> getColumns() {
        return columns;
    }
}
