/*
 * Queries the backplane 1+1 protection groups of one NE and converts them into EPG records.
 * getBD1p1PG sends a one-row input holding only the NE id through TEBoard1p1QueryVrpBean, using
 * command code 0x202002. It then derives a single error code and passes the returned rows to
 * fillRsp. fillRsp turns each row into a QAsnEPGInfo with one work board and one protect board.
 * The class is static-only; its sole state is the logger.
 */
package com.huawei.nglct.nemgr.otn.handler.pg;

import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_sdh_devprotect.QAsnEPGInfo;
import com.huawei.network.qasn.m_q_sdh_devprotect.QAsnEPGInfoList;
import com.huawei.network.qasn.m_q_sdh_protect.QAsnCPMapInfo;
import com.huawei.network.qasn.m_q_sdh_protect.QAsnCPMapInfoList;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.otn.service.pub.impl.TEBoard1p1QueryVrpBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEGetBoard1p1PGServiceHandler {

    private static final Logger logger = LoggerFactory.getLogger(TEGetBoard1p1PGServiceHandler.class);

    /**
     * 查询背板1+1命令字。
     */
    private static final int TECMDCODE_1P1_GET_NE = 0x202002;

    /**
     * 查询背板1+1保护组
     * 
     * @param neID 网元ID
     * @return 包含查询结果的Result
     */
    public static Result<QAsnEPGInfoList> getBD1p1PG(final int neID) {
        Result<QAsnEPGInfoList> result = new Result<QAsnEPGInfoList>();
        // 获取查询数据
        Datainterface inputData = new Datainterface();
        BussinessParams bp = new BussinessParams();
        RowParams rps = new RowParams();
        Param para = new Param();
        para.setName("neid");
        para.setValue(String.valueOf(neID));
        rps.addParam(para);
        bp.addRowParams(rps);
        inputData.setBussinessParams(bp);

        TEBoard1p1QueryVrpBean svcBean = new TEBoard1p1QueryVrpBean();
        SubFunc subFunc = createSubFunc(neID, TECMDCODE_1P1_GET_NE);
        if (null == subFunc) {
            // With no SubFunc, the result carries a fixed error code and no result object.
            result.setErrcode(1090646019);
            return result;
        }
        Datainterface output =
            svcBean.performBussinessProcess(neID, subFunc, inputData, null, null, null);
        if (null == output) {
            result.setErrcode(1091092493);
        } else {
            // The top-level NE code is set first, and any nonzero row error found below overwrites
            // it.
            int retCode = Integer.parseInt(output.getErrorMessage().getErrorcode());
            result.setErrcode(retCode);
            if (null != output.getBussinessParams() && (null != output.getBussinessParams().getRowParams())) {
                // Within a row, the first nonzero row error is taken and the break skips the rest
                // of that row. Later rows keep looping, so a later row's error replaces an earlier
                // one. For example, row 0 with code 3 and row 1 with code 7 leave 7.
                for (RowParams rp : output.getBussinessParams().getRowParams()) {
                    if (null == rp.getRowErrors()) {
                        continue;
                    }
                    for (RowErrors rw : rp.getRowErrors()) {
                        int code = Integer.parseInt(rw.getErrorMessage().getErrorcode());
                        if (0 != code) {
                            result.setErrcode(code); // NE ERROR
                            break;
                        }
                    }
                }
                // The result object is filled whenever rows exist, even if errcode is now nonzero.
                result.setResultObj(fillRsp(neID, output.getBussinessParams().getRowParams()));

            }

        }
        return result;
    }

    /**
     * Builds one EPG entry per row from its groupID, mainSlotNo and backupSlotNo. Integer.parseInt
     * throws NumberFormatException if any of them is not numeric.
     */
    private static QAsnEPGInfoList fillRsp(int neID, RowParams[] rows) {
        QAsnEPGInfoList res = new QAsnEPGInfoList();
        for (RowParams row : rows) {
            QAsnEPGInfo rpt = new QAsnEPGInfo();
            int groupID = Integer.parseInt(row.getParam("groupID").getValue());
            int masterBoard = Integer.parseInt(row.getParam("mainSlotNo").getValue());
            int slaveBoard = Integer.parseInt(row.getParam("backupSlotNo").getValue());
            // Slot IDs are converted from big to small slot numbers. The shelf is taken from the
            // big number, as the existing note says.
            int masterSlot = TEBoardUtil.bigSlotToSmall(masterBoard);
            int slaveSlot = TEBoardUtil.bigSlotToSmall(slaveBoard);
            // Both shelves come from the unconverted big slot numbers.
            int masterShelf = TEBoardUtil.getSubrackIDFromSlot(masterBoard);
            int slaveShelf = TEBoardUtil.getSubrackIDFromSlot(slaveBoard);
            QAsnCPMapInfo workcp = new QAsnCPMapInfo();
            workcp.shelfID = masterShelf;
            workcp.slotID = masterSlot;
            workcp.subCPID = -1;
            // Both ends get the same fixed portID, and -1 for subCPID and ifPortID.
            workcp.portID = 0x56482D32;
            workcp.ifPortID = -1;
            QAsnCPMapInfo pctcp = new QAsnCPMapInfo();
            pctcp.shelfID = slaveShelf;
            pctcp.slotID = slaveSlot;
            pctcp.subCPID = -1;
            pctcp.portID = 0x56482D32;
            pctcp.ifPortID = -1;

            rpt.neID = neID;
            rpt.pgID = groupID;
            // Every entry has pgType 2 and a pgPara holding a single "1P1TYPE" = "3" pair.
            rpt.pgType = (short)2;
            rpt.wbrdNameList = new QAsnCPMapInfoList();
            rpt.wbrdNameList.add(workcp);
            rpt.pbrdNameList = new QAsnCPMapInfoList();
            rpt.pbrdNameList.add(pctcp);
            rpt.pgPara = new QAsnNVSList();
            QAsnNameAndValueString nv = new QAsnNameAndValueString();
            nv.name = ("1P1TYPE").getBytes();
            nv.value = ("3").getBytes();
            rpt.pgPara.add(nv);
            // 1P1 还有一个具体的1+1类型
            rpt.proMode = -1; // 无效值
            // A row is dropped when either converted slot is 0. For example, a backupSlotNo that
            // bigSlotToSmall maps to 0 leaves that group out of the list.
            if ((workcp.slotID != 0) && (pctcp.slotID != 0)) {
                res.add(rpt);
            }
        }
        return res;
    }

    /**
     * Logs any factory exception and returns null, which getBD1p1PG reports with a fixed error
     * code.
     */
    private static SubFunc createSubFunc(final int neID, final int sfid) {
        SubFunc subFunc = null;
        try {
            subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
        } catch (Exception e) {
            logger.error("createSubFunc: Get SubFunc fail!", e);
        }
        return subFunc;
    }

}
