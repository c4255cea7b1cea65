package com.huawei.nglct.nemgr.ptn.portpoweroffindication;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * Supplies the setting service for response the input data to set port Power-off failure indication info.
 */
public class TESetPortPoweroffIndication extends TENEExplorerBean {

    /** Language info. e.g. zh_cn */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    /** Resource file path. */
    private static final String RES = "ptn" + File.separator + "res" + File.separator + "poweroffIndication"
            + File.separator + "poweroffIndicPortConfig_" + LANGUAGE + ".ini";

    /** language info variable */
    private TEResourceUtil resourceUtil = null;

    /** this method allow to show operation logs. */
    @Override
    public boolean isNeedOperationlog() {
        return true;
    }

    /**
     * this method is used to get Resource info .
     * @param rowparams
     * @return the operation detail text for the enable status
     */
    @Override
    public String getDetailStr(RowParams rowparams) {
        // Loaded for each call using the current NE, since the resource is looked up per NE.
        resourceUtil = TEGetFilePath.getResource(neid, RES);
        StringBuffer operDesc = new StringBuffer();
        // The enable status value selects a resource key; a status of 1 reads "enablestatus_1".
        String enabledStatus = "enablestatus_" + rowparams.getParam("enablestatus").getValue();
        operDesc
                .append(resourceUtil.getString("enablestatus"))
                .append(":")
                .append(resourceUtil.getString(enabledStatus));
        return operDesc.toString();
    }

}
