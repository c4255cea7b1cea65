/*
 * Handles the result of a line MSP create request: unless the NE reply reports error code 1 or 2,
 * it turns the request's first row into a line MSP MOPO with protect and work board maps, saves it
 * to the database, and on a successful save reports the new group upward as an event.
 * convertData2MOPO is the overridable conversion step, so subclasses change how board maps are
 * read without touching the save-and-report flow.
 */
package com.huawei.nglct.nemgr.sdh.logicsys.mooperation;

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

public class TECreateLineMspMoOperation implements TEWNEMgrBusinessInterface
{
    /**
     * A protectionType equal to this value yields exactly one work board map read from unsuffixed
     * keys; any other value reads workUnitNum suffixed ones.
     */
    private static final String ONE_ADD_ONE_TYPE = "0";
    
    protected TELineMspMOPO convertData2MOPO(int neID, Datainterface inputData,
            Datainterface outputData)
    {
        // Only row 0 of the request is read; further rows are ignored by this conversion.
        BussinessParams businessparams = inputData.getBussinessParams();
        RowParams rowparams = businessparams.getRowParams(0);
        TELineMspMOPO lineMspMOPO = TELineMspMoOperationUtil.getLMspMOPO(rowparams);
        
        // The protect board always gets index 0 and is read from the P-prefixed keys.
        TELineMspBoardMapMOPO protectLMspBoardMapMOPO = TELineMspMoOperationUtil
                .getLMspBoardMapMOPO(neID, rowparams, (short)0, "Pslotid",
                        "Psubslotid", "Pport");
        lineMspMOPO.getProtectBoardMapList().add(protectLMspBoardMapMOPO);
        
        TELineMspBoardMapMOPO workLMspBoardMapMOPO = null;
        String protectionType = rowparams.getParam("protectionType").getValue();
        if (ONE_ADD_ONE_TYPE.equals(protectionType))
        {
            workLMspBoardMapMOPO = TELineMspMoOperationUtil
                    .getLMspBoardMapMOPO(neID, rowparams, (short)1, "slotid",
                            "subslotid", "port");
            lineMspMOPO.getWorkBoardMapList().add(workLMspBoardMapMOPO);
        }
        else
        {
            // Work boards are numbered from 1 and read from keys suffixed with the loop counter;
            // for example workUnitNum 3 reads slotid0, slotid1 and slotid2 as indexes 1, 2 and 3.
            // A non-numeric count makes parseInt throw NumberFormatException.
            int workUnitNum = Integer.parseInt(rowparams.getParam("workUnitNum")
                    .getValue());
            for (int i = 0; i < workUnitNum; i++ )
            {
                workLMspBoardMapMOPO = TELineMspMoOperationUtil.getLMspBoardMapMOPO(neID, rowparams, (short)(i + 1), "slotid"
                            + i,
                        "subslotid" + i, "port" + i);
                lineMspMOPO.getWorkBoardMapList().add(workLMspBoardMapMOPO);
            }
        }
        
        return lineMspMOPO;
    }
    
    @Override
    public void perfomWNEMgrBussinessProcess(int neID, Datainterface inputData,
            Datainterface outputData)
    {
        // Error codes 1 and 2 skip the save entirely; every other code, including 0, continues to
        // conversion and storage.
        int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        if ((2 == errorCode)
            || (1 == errorCode))
        {
            TELogFactory.getNormalLogger().error("Create LMSP fail and not save data to DB");
            return;
        }
        
        TELineMspMOPO lineMspMOPO = this.convertData2MOPO(neID, inputData, outputData);

        TEDaoOperationResult dbResult = null;
        try
        {
            dbResult = TECommonDaoService.create(neID,
                                                                                                new int[]{neID},
                                                                                                lineMspMOPO);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("The create LMSP and save to db result exception",
                                      e);
        }
        finally
        {
            // Runs even when create threw, so dbResult may still be null when the database errors
            // are filled into the output data.
            TELineMspMoOperationUtil.fillDBErrors(neID, outputData, dbResult);
        }
        
        // 向上层报告数据
        if ((null != dbResult) && (0 == dbResult.getResult()))
        {
            // Reporting happens only after a non-null result with code 0, so a failed or thrown
            // save sends no event.
            QAsnCreateLMSPRpt rpt = new QAsnCreateLMSPRpt();
            
            TELineMspAdapterInterface adpater = null;
            TENEFuntionAdapterMgr adapterMgr = TENEFuntionAdapterMgr.getInstance();
            String adapterName = TELineMspAdapterInterface.class.getName();
            // The adapter is looked up per NE by the interface's class name.
            adpater = (TELineMspAdapterInterface)adapterMgr.findFunctionInterface(neID,
                                                                                     adapterName);
            
            QAsnLMSPInfo pgInfoAsn = adpater.transfer2QAsnPGInfo(neID,
                                                                  lineMspMOPO);
            rpt.pgList.add(pgInfoAsn);
            
            // The report carries this single group and is passed directly to handleEvent of a new
            // report handler with event code 11536466.
            TELineMspRptHandler createMspRpt = new TELineMspRptHandler();
            Event event = new Event(
                                                                     11536466,
                                                                     rpt);
            createMspRpt.handleEvent(event);
        }
    }
}
