/*
 * Builds a slot report for one NE from the logical and physical board lists already held for it,
 * without sending any TL1 command. TETL1NgwdmUtil pairs the two lists into slot entries. Each
 * entry becomes one row holding a serial number, the shelf-slot name, the physical and logical
 * board names, and the board attribute. The result always carries error resource 0.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.reportform;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nemgr.tl1ngwdm.TETL1NgwdmUtil;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.Vector;

public class TENEQuerySlotReportBean extends TETL1NEExplorerBean {
    /**
     * performBussinessProcess
     * 
     * @param neID neID
     * @param subFuc subFuc
     * @param inputData inputData
     * @param MemoryData MemoryData
     * @param user user
     * @param ipAddress ipAddress
     * @return Datainterface
     */
    @Override
    public Datainterface performBussinessProcess(int neID, SubFunc subFuc, Datainterface inputData,
        Datainterface MemoryData, String user, String ipAddress) {

        // The NE is looked up by ID, and its board lists are read as they stand in memory.
        TENE ne = TENEListUtils.getNEObj(neID);
        Vector logicBoardList = ne.getBoardList();
        Vector physicsBoardList = ne.getPhyBoardList();

        ArrayList slotReportList = TETL1NgwdmUtil.getSlotReportList(logicBoardList, physicsBoardList);
        Datainterface sltReportDi = new Datainterface();
        BussinessParams sltReportBParams = new BussinessParams();
        Param tempParam = null;

        // A null or empty list leaves the result without business params, so only the error
        // message is set.
        if (null != slotReportList && slotReportList.size() > 0) {
            int slotReportSize = slotReportList.size();
            for (int i = 0; i < slotReportSize; i++) {
                TENESlotReport temtSlotReport = (TENESlotReport) slotReportList.get(i);
                RowParams sltReportRParams = new RowParams();

                tempParam = new Param();
                tempParam.setName("serialNum");
                // Serial numbers start at 0 here, one per entry in list order, unlike the board
                // report, whose numbering starts at 1.
                tempParam.setValue(new Integer(i).toString());
                sltReportRParams.addParam(tempParam);

                tempParam = new Param();
                tempParam.setName("slotId");
                // The slot ID is shown as its shelf-slot display name.
                String showSlot = TETL1CommonUtil.getShelfSlotName(neID, temtSlotReport.getSlotID());
                tempParam.setValue(showSlot);
                sltReportRParams.addParam(tempParam);

                tempParam = new Param();
                tempParam.setName("nePhysicsBd");
                tempParam.setValue(temtSlotReport.getPhyBdName());
                sltReportRParams.addParam(tempParam);

                tempParam = new Param();
                tempParam.setName("neLogicBd");
                tempParam.setValue(temtSlotReport.getLogicBdName());
                sltReportRParams.addParam(tempParam);

                tempParam = new Param();
                tempParam.setName("nebdAttr");
                // The board attribute is sent as its decimal text.
                tempParam.setValue(new Integer(temtSlotReport.getBoardAttr()).toString());
                sltReportRParams.addParam(tempParam);

                sltReportBParams.addRowParams(sltReportRParams);
            }
            sltReportDi.setBussinessParams(sltReportBParams);
        }

        // Error resource 0 is set whether or not any row was built.
        sltReportDi.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 0));

        if (isNeedOperationlog()) {
            writeLog(neid, subfunc, user, ipAddress, cloneTL1OperationList);
        }
        return sltReportDi;
    }
}
