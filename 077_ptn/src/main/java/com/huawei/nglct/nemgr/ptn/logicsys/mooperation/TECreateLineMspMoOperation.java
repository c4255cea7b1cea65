/*
 * Handles the step after a create script has run: unless the output error code is 1 or 2, it
 * builds a line MSP record from the input rows, attaches one protect board map and one or more
 * work board maps, and saves the record to the database for neID. Any database errors are then
 * written into the output data. Only when the save returns result 0 is the record converted by the
 * neID's line MSP adapter and sent as a report through TECreateLineMspRptHandler.
 */
package com.huawei.nglct.nemgr.ptn.logicsys.mooperation;

import com.huawei.network.qasn.m_q_nml_protect.QAsnCreateLMSPRpt;
import com.huawei.network.qasn.m_q_nml_protect.QAsnLMSPInfo;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.core.event.Event;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.explorer.TEWNEMgrBusinessInterface;
import com.huawei.nglct.nemgr.neadapter.TENEFuntionAdapterMgr;
import com.huawei.nglct.nemgr.neadapter.functionadapter.TELineMspAdapterInterface;
import com.huawei.nglct.po.embeddednemgrmo.ptn.linemsp.TELineMspBoardMapMOPO;
import com.huawei.nglct.po.embeddednemgrmo.ptn.linemsp.TELineMspMOPO;

/**
 * 线性复用段保护后续，数据库操作和上报主机
 */
public class TECreateLineMspMoOperation implements TEWNEMgrBusinessInterface {
    /**
     * 把脚本下发成功的数据保存到数据库， 并进行上报
     * @param neID
     *        网元ID
     * @param inputData
     *        转脚本前的数据
     * @param outputData
     *        转脚本后的数据
     */
    public void perfomWNEMgrBussinessProcess(int neID,
            Datainterface inputData, Datainterface outputData) {
        // The error code is held as a string, so a non-numeric value makes parseInt throw
        // NumberFormatException and nothing below runs.
        int errorCode =
                Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        // Codes 1 and 2 both stop here, so nothing is saved or reported; any other value, such as
        // 0, goes on to the save.
        if (2 == errorCode || 1 == errorCode) {
            TELogFactory.getNormalLogger().error("Create LMSP fail and not save data to DB");
            return;
        }
        
        BussinessParams businessparams = inputData.getBussinessParams();
        // Row 0 carries the group fields and the first protect and work ports; later rows only add
        // work ports.
        RowParams rowparams = businessparams.getRowParams(0);
        TELineMspMOPO tel_MspMOPO = TELineMspMoOperationUtil.getLMspMOPO(rowparams);

        // 获取保护单元对象
        TELineMspBoardMapMOPO tel_ProtectBoardMapMOPO =
                TELineMspMoOperationUtil.getLMspBoardMapMOPO(neID, rowparams,
                        (short) 0,
                        "Pslotid",
                        "Psubslotid",
                        "Pport");
        tel_MspMOPO.getProtectBoardMapList().add(tel_ProtectBoardMapMOPO);

        // 获取工作单元对象 
        TELineMspBoardMapMOPO tel_WorkBoardMapMOPO =
                TELineMspMoOperationUtil.getLMspBoardMapMOPO(neID, rowparams,
                        (short) 1,
                        "Wslotid",
                        "Wsubslotid",
                        "Wport");
        tel_MspMOPO.getWorkBoardMapList().add(tel_WorkBoardMapMOPO);

        // 当有多个工作路径的时候，需要读取多个
        int workUnitNum =
                Integer.parseInt(rowparams
                        .getParam("wordPathNum")
                        .getValue());
        // Extra work maps come from rows 1 onward and get index row+1, after the protect map at 0
        // and the first work map at 1; for example, three rows give work indexes 1, 2 and 3. The
        // loop runs to the row count, not to workUnitNum, which only decides whether the loop
        // runs.
        if (workUnitNum > 1) {
            int rowLen = businessparams.getRowParamsCount();
            for(int row = 1; row < rowLen; row ++) {
                tel_WorkBoardMapMOPO =
                        TELineMspMoOperationUtil.getLMspBoardMapMOPO(
                                neID,
                                businessparams.getRowParams(row), (short) (row+1),
                                "Wslotid",
                                "Wsubslotid",
                                "Wport");
                tel_MspMOPO.getWorkBoardMapList().add(tel_WorkBoardMapMOPO);
            }
        }
        TEDaoOperationResult dbResult = null;
        try {
            dbResult =
                    TECommonDaoService.create(new int[] { neID }, tel_MspMOPO);
        }
        catch (Exception e) {
            TELogFactory.getNormalLogger().error(
                    "The create LMSP and save to db result exception", e);
        }
        finally {
            // This runs even when create throws, in which case dbResult is still null when it is
            // passed to fillDBErrors.
            TELineMspMoOperationUtil.fillDBErrors(neID, outputData, dbResult);
        }
        
        // A null result from an exception, or a nonzero result, skips the report, so only records
        // that were stored get reported.
        if (null != dbResult && 0 == dbResult.getResult()) {
            QAsnCreateLMSPRpt rpt = new QAsnCreateLMSPRpt();
            TELineMspAdapterInterface adpater = null;
            TENEFuntionAdapterMgr adapterMgr =
                    TENEFuntionAdapterMgr.getInstance();
            String adapterName = TELineMspAdapterInterface.class.getName();
            adpater =
                    (TELineMspAdapterInterface) adapterMgr.findFunctionInterface(
                            neID, adapterName);
            // The adapter is looked up per neID by interface name and converts the saved record,
            // with its board maps, into the single report entry.
            QAsnLMSPInfo pgInfoAsn = adpater.transfer2QAsnPGInfo(neID, tel_MspMOPO);
            rpt.pgList.add(pgInfoAsn);
            
            TECreateLineMspRptHandler createMspRpt =
                        new TECreateLineMspRptHandler();
            // 11536466 is the ID the handler's constructor subscribes to, and handleEvent sends
            // the report under this same ID.
            Event event = new Event(11536466, rpt);
            createMspRpt.handleEvent(event);
        }
    }
}
