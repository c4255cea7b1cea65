/*
 * Action model for the EAISERVICE feature that carries two on/off switches, each a boxed Boolean
 * that stays null until its setter is called.
 */
package com.huawei.vmf.adapter.fservice.eaiservice.model.act;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class ConfigKPISwitch extends VmfMO {

    private static final long serialVersionUID = -1280644088087205424L;

    /**
     * Returns the fixed EAISERVICE feature whatever the switch values are.
     */
    public FeatureName getFeatureName() {
        return FeatureName.EAISERVICE;
    }

    /** 异常识别开关. **/
    public static final String ANO_IDE_ENABLE = "anoIdeEnable";

    /** 资源预测开关. **/
    public static final String RES_PRED_ENABLE = "resPredEnable";

    /** 异常识别开关. **/
    private Boolean anoIdeEnable;

    /** 资源预测开关. **/
    private Boolean resPredEnable;

    /**
     * Both getters return the Boolean as stored, so callers must handle null before unboxing.
     */
    public Boolean getAnoIdeEnable() {
        return anoIdeEnable;
    }

    public Boolean getResPredEnable() {
        return resPredEnable;
    }

    public void setAnoIdeEnable(Boolean anoIdeEnable) {
        this.anoIdeEnable = anoIdeEnable;
    }

    public void setResPredEnable(Boolean resPredEnable) {
        this.resPredEnable = resPredEnable;
    }

}
