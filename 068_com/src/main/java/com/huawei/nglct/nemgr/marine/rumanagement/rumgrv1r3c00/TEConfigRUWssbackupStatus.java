/*
 * Sends a WSS backup line state to a remote unit and, on success, records in the unit's stored
 * record whether that line is now main or backup. performBussinessProcess passes the device call
 * to a plain TENEExplorerBean through processBeanBussiness. It calls updateWssBackupInfo only when
 * the returned error code is 0; otherwise the first row's first error becomes the message.
 */
package com.huawei.nglct.nemgr.marine.rumanagement.rumgrv1r3c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.marine.rumanagement.rudataoperation.TERUDataFileOperService;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUWSSBackupPO;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.List;
import java.util.Set;

import org.springframework.util.CollectionUtils;

public class TEConfigRUWssbackupStatus extends TENEExplorerBean {

    /**
     * Stored status values: a line state of "255" records 1, and any other state records 2.
     */
    private static final int MAIN_STATUS = 1;

    private static final int BACKUP_STATUS = 2;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData,
        String user, String ipAddress) {
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        this.outputData = new Datainterface();
        TERUDataFileOperService ruDataOperService = new TERUDataFileOperService();
        List<RowParams> rowList = inputData.getBussinessParams().getRowParamList();
        // An empty row list skips the device call, and outputData is returned with no error
        // message set.
        if (!CollectionUtils.isEmpty(rowList)) {
            Datainterface allData = processBeanBussiness(neid, subFunc, inputData, user, ipAddress);
            int err = Integer.parseInt(allData.getErrorMessage().getErrorcode());
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(err));
            TELogFactory.getNormalLogger().info("TERUE2ESetOptionSwitchHandler result is -> " + err);
            if (err == 0) {
                updateWssBackupInfo(ruDataOperService, rowList);
            } else {
                RowParams[] rowparams = allData.getBussinessParams().getRowParams();
                // Only the first error of the first row is surfaced, replacing the message mapped
                // from err.
                if (rowparams.length > 0 && rowparams[0].getRowErrors().length > 0) {
                    this.outputData.setErrorMessage(rowparams[0].getRowErrors()[0].getErrorMessage());
                }
            }
        }
        return outputData;
    }

    /**
     * Sets the status on every stored entry whose line id equals lineid, or adds one new entry for
     * that line when none matches, then saves the whole set for the unit name and fpname.
     */
    private void updateWssBackupInfo(TERUDataFileOperService ruDataOperService, List<RowParams> rowList) {
        RowParams row = rowList.get(0);
        int lineID = Integer.parseInt(row.getParam("lineid").getValue());
        String lineState = row.getParam("lineState").getValue();
        // A missing runame or fpname parameter is queried and saved as an empty string.
        String ruName = null == row.getParam("runame") ? "" : row.getParam("runame").getValue();
        String fpName = null == row.getParam("fpname") ? "" : row.getParam("fpname").getValue();
        Set<TEMarineRUWSSBackupPO> wssBackupPOSet = ruDataOperService.queryWssBackupStatus(ruName, fpName);
        boolean modifyFlag = false;
        for (TEMarineRUWSSBackupPO wssBackupPO : wssBackupPOSet) {
            if (wssBackupPO.getLineId() == lineID) {
                // For example, lineState "255" sets status 1 and "0" sets status 2.
                wssBackupPO.setCurrentStatus("255".equals(lineState) ? MAIN_STATUS : BACKUP_STATUS);
                modifyFlag = true;
            }
        }
        if (!modifyFlag) {
            TEMarineRUWSSBackupPO wssBackup = new TEMarineRUWSSBackupPO();
            wssBackup.setCurrentStatus("255".equals(lineState) ? MAIN_STATUS : BACKUP_STATUS);
            wssBackup.setLineId(lineID);
            wssBackupPOSet.add(wssBackup);
        }
        ruDataOperService.updateWssBackupInfo(wssBackupPOSet, ruName, fpName);
    }

    /**
     * Runs the generic device operation on a fresh TENEExplorerBean with null memory data, so this
     * class's override is not re-entered.
     */
    private static Datainterface processBeanBussiness(int neid, SubFunc subFunc, Datainterface inputData, String nmUser, String ipAddress) {
        TENEMgrInterface neMgrBean = new TENEExplorerBean();
        Datainterface allData = neMgrBean.performBussinessProcess(neid, subFunc, inputData, null, nmUser, ipAddress);
        return allData;
    }
}
