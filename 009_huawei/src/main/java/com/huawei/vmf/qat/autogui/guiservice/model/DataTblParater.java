package com.huawei.vmf.qat.autogui.guiservice.model;

import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.qat.autogui.guiservice.DataTblColumn;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

/** 
 * Parameter data for a data table column. 
 */
public class DataTblParater {
    /** 
     * The device Form. 
     */
    private DeviceForm   deviceForm;

    /**
     * The feature Form.
     */
    private FeatureForm  featureForm;

    /**
     * The MO.
     */
    private LightMO      mo;

    /**
     * The MOType.
     */
    private MOType       moType;

    /**
     * The column.
     */
    private DataTblColumn   column;

    /**
     * Any argument may be null; nothing here checks them, so callers of the getters must handle
     * null themselves.
     */
    public DataTblParater(DeviceForm deviceForm, FeatureForm featureForm, LightMO mo, MOType moType,
            DataTblColumn column) {
        this.deviceForm = deviceForm;
        this.featureForm = featureForm;
        this.mo = mo;
        this.moType = moType;
        // Every field also has a setter, so one instance can be reused for the next column or MO
        // by overwriting fields instead of building a new one.
        this.column = column;
    }

    /**
     * @return Returns the deviceForm.
     */
    public DeviceForm getDeviceForm() {
        return deviceForm;
    }

    /**
     * @param deviceForm The deviceForm to set.
     */
    public void setDeviceForm(DeviceForm deviceForm) {
        this.deviceForm = deviceForm;
    }

    /**
     * @return Returns the featureForm.
     */
    public FeatureForm getFeatureForm() {
        return featureForm;
    }

    /**
     * @param featureForm The featureForm to set.
     */
    public void setFeatureForm(FeatureForm featureForm) {
        this.featureForm = featureForm;
    }

    /**
     * @return Returns the mo.
     */
    public LightMO getMo() {
        return mo;
    }

    /**
     * @param mo The mo to set.
     */
    public void setMo(LightMO mo) {
        this.mo = mo;
    }

    /**
     * @return Returns the moType.
     */
    public MOType getMoType() {
        return moType;
    }

    /**
     * @param moType The moType to set.
     */
    public void setMoType(MOType moType) {
        this.moType = moType;
    }

    /**
     * @return Returns the column.
     */
    public DataTblColumn getColumn() {
        return column;
    }

    /**
     * @param column The column to set.
     */
    public void setColumn(DataTblColumn column) {
        // Replaces only the column; the device form, feature form, MO and MO type stay as they
        // were, so a caller looping over columns keeps the same MO context.
        this.column = column;
    }

}
