/*
 * Extends the base tree-table service by adding verification data to each batch of rows. genMoRows
 * lets the base class build the rows, then attaches the verification infos that the injected
 * provider returns for the MO type. The provider must be set before any rows are generated.
 */
package com.huawei.vmf.qat.autogui.guiservice.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.qat.autogui.guiservice.TreeTableRowsData;
import com.huawei.vmf.qat.autogui.service.ColumnProvider;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.support.VerificationInfoProvider;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.List;

/**
 * <p>
 * 带核实信息的树表Service实现
 * </p>
 */
public class TreeTableWithVerificationGuiService extends AbstractTreeTableConfigGuiService {

    private VerificationInfoProvider verificationInfoProvider;

    @Override
    protected TreeTableRowsData genMoRows(DeviceForm deviceForm, MOType moType, List<LightMO> mos,
            ColumnProvider columnProvider, String parentRowId, String suffix,
            String[] valueColumnIds, boolean removeOperation) {

        // The base rows are built first, so the verification infos are added to a complete rows
        // object.
        TreeTableRowsData rowsData = super.genMoRows(deviceForm, moType, mos, columnProvider,
                parentRowId, suffix, valueColumnIds, removeOperation);
        // The provider is asked with the flag set to true, whatever the MOs or the columns are.
        rowsData.setVerificationInfos(verificationInfoProvider.getVerificationInfo(moType, true));
        return rowsData;
    }

    /**
     * @param verificationInfoProvider the verificationInfoProvider to set
     */
    public void setVerificationInfoProvider(VerificationInfoProvider verificationInfoProvider) {
        this.verificationInfoProvider = verificationInfoProvider;
    }

}
