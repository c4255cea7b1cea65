/*
 * Changes baseline values in an RU's internal status list. It reads runame, fpname and statusStr
 * from the first input row and looks up the RU by name and fpname. If the RU is found, it applies
 * each status entry and saves the RU record; if not, it sets an error and saves nothing.
 */
package com.huawei.nglct.nemgr.marine.rumanagement.rumgrv1r3c00;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.marine.rumanagement.rudataoperation.TERUDataFileOperService;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUInternalStatusPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUPO;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * modify ru internal status
 */
public class TERUModifyInternalStatusBean extends TENEExplorerBean {
    private static final int ADDRESS_INDEX = 3;

    /**
     * The super call runs first and its return value is discarded; this.outputData is what the
     * caller receives.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
                                                 Datainterface memeryData, String user, String ipAddress) {
        super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
        RowParams[] rows = inputData.getBussinessParams().getRowParams();
        // Only the first row is read, so at least one row is required.
        RowParams row = rows[0];
        TERUDataFileOperService ruDataOperService = new TERUDataFileOperService();
        List<TEMarineRUPO> ruSet = new ArrayList<>();
        String ruName = row.getParam("runame").getValue();
        String fpName = row.getParam("fpname").getValue();
        ruDataOperService.queryRUInfoByName(ruName, fpName, ruSet);
        String statusStr = row.getParam("statusStr").getValue();
        // Entries are separated by ";" and their fields by ",", for example
        // "3,OUT1,x,12;4,OUT2,y,9".
        String[] lines = statusStr.split(";");

        TEMarineRUPO ruPO = null;
        // When no RU matches, the error code is set and nothing is saved; otherwise only the first
        // match is used.
        if (ruSet.isEmpty()) {
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090615639));
        } else {
            ruPO = ruSet.get(0);
            modifyRuInternalStatus(ruPO, lines);
            // The RU is saved once, after every entry has been applied.
            ruDataOperService.updateRUInfo(ruPO);
        }
        return this.outputData;
    }

    /**
     * modify ru internal status
     * @param ruPO ruPo
     * @param lines lines
     */
    private void modifyRuInternalStatus(TEMarineRUPO ruPO, String[] lines) {
        // Each entry needs at least four fields, and field 0 must parse as an integer; field 2 is
        // never read.
        for (String line : lines) {
            String[] statuses = line.split(",");
            String lineID = statuses[0];
            // 输入的输出名称
            String outputName = statuses[1];
            // 输入的基线值
            String baseLineValue = statuses[3];
            for (TEMarineRUInternalStatusPO statusPo : ruPO.getInternalStatusList()) {
                // 根据线号和输出名称来决定更新哪个状态
                if (statusPo.getLineId() == Integer.parseInt(lineID) && statusPo.getOutputName().equals(outputName)) {
                    statusPo.setBaseLineValue(baseLineValue);
                }
            }
        }
    }
}
