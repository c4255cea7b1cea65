/*
 * Queries the current synchronization source of each shelf and turns the raw hex trace-source
 * codes in the replies into readable names. getOperation clones one command template twice per
 * shelf, once with the clock cascade type and once with the PTP cascade type. modifyOutputParams
 * then rewrites the "tracesource" value of every returned row through convertTraceSourceValue,
 * which looks up shelf, board and port names. getFilterErrorCodeList supplies a list holding one
 * error code.
 */
package com.huawei.nglct.nemgr.ngwdm.clockptp;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TESubrack;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.ngwdm.clock_v2r7c03.TEClockConstant;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TEQueryCasShelfTraSourceBean extends TENEExplorerBean {
    private static final String CASCADETYPE_CLK = "0";
    private static final String CASCADETYPE_PTP = "1";
    private static final String OUTER_CLOCK_SOURCE = "F0";
    private static final String INNER_CLOCK_SOURCE = "F1";
    /**
     * An all-zero trace code is shown as "-" and not decoded further.
     */
    private static final String ERROR_RESULT = "00000000";
    private static final int STR_INDEX_2 = 2;
    private static final int STR_INDEX_4 = 4;
    private static final int FIXED_TRACESOURCE_LEN = 8;
    private static final int HEX = 16;
    private static final int MAX_SHELF = 7;

    @Override
    public ArrayList<Operation> getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_SHELFCURSYNCSRC");
        TENE ne = TENEListMgr.getInstance().getNE(neid);

        if (null == ne || null == oper) {
            return null;
        }

        // Iterates over a copy so the loop does not walk the NE's own subrack list directly.
        List<TESubrack> subracks = new ArrayList<TESubrack>(ne.getSubrackList());

        ArrayList<Operation> operList = new ArrayList<Operation>();

        for (TESubrack tempSuback : subracks) {
            if (tempSuback == null) {
                continue;
            }
            // Subrack IDs must be decimal strings; a non-numeric ID throws NumberFormatException
            // and aborts building the whole list.
            int subrackId = Integer.parseInt(tempSuback.getSubrackID());

            if (subrackId > MAX_SHELF) {
                continue; // 仅处理ID不超过7的子架
            }

            // The one template is mutated and then cloned, so each list entry keeps its own shelf
            // and cascade type; adding oper itself would leave every entry with the last values
            // set.
            oper.getInput().getPart("shelfid").setValue(tempSuback.getSubrackID());
            oper.getInput().getPart("cascadetype").setValue(CASCADETYPE_CLK);
            operList.add((Operation) oper.clone());
            oper.getInput().getPart("cascadetype").setValue(CASCADETYPE_PTP);
            operList.add((Operation) oper.clone());
        }

        // Null comes back only when the NE or template is missing; with no shelf at or below
        // MAX_SHELF the list is empty.
        return operList;
    }

    @Override
    protected void modifyOutputParams() {
        if (null == outputData.getBussinessParams() || null == outputData.getBussinessParams().getRowParams()) {
            return;
        }

        TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, TEClockConstant.LOG_RES);

        RowParams[] rowparams = outputData.getBussinessParams().getRowParams();

        int rowLen = rowparams.length;

        for (int i = 0; i < rowLen; i++) {
            RowParams rowParam = rowparams[i];

            convertTraceSourceValue(resourceUtil, rowParam.getParam("tracesource"));
        }
    }

    private void convertTraceSourceValue(TEResourceUtil resourceUtil, Param param) {
        if (null == param || null == param.getValue()) {
            return;
        }
        String trackStr = param.getValue().trim();

        // Values not exactly eight characters long are left unchanged.
        if (trackStr.trim().length() != FIXED_TRACESOURCE_LEN) {
            return;
        }

        if (ERROR_RESULT.equals(trackStr)) {
            param.setValue("-");
            return;
        }

        // 00000000-FFFFFFFF总共8位，其中第3~4位代表业务板板卡槽位
        String slot = trackStr.substring(STR_INDEX_2, STR_INDEX_4).toUpperCase(Locale.ENGLISH);

        // Example: "01F1xxxx" has slot "F1" and is replaced by the inner-clock resource text.
        if (INNER_CLOCK_SOURCE.equals(slot)) {
            param.setValue(resourceUtil.getString("innerclcok"));
        } else if (OUTER_CLOCK_SOURCE.equals(slot)) {
            // The last two hex digits give the port; for "01F0000C" the port is 12, shown as the
            // outer-clock name followed by " 12".
            String port = Integer.toString(Integer.parseInt(trackStr.substring(trackStr.length() - 2), HEX));

            param.setValue(resourceUtil.getString("outclockname") + " " + port);
        } else {
            // 00000000-FFFFFFFF总共8位，其中01~02位代表业务板板卡基架号
            int subrackId = Integer.parseInt(trackStr.substring(0, 2), HEX);
            String subrackName = TEBoardUtil.getSubrackNameFromSubrackID(neid, subrackId);
            int smallSlot = Integer.parseInt(slot, HEX);
            // The subrack number is shifted into the upper 16 bits. For "0203000A", subrack 2 and
            // slot 3 give 0x20003 (131075), and port 0x0A gives 10, producing
            // "name-3-board-portname".
            int bigsSlotId = subrackId * 0x10000 + smallSlot;

            String port = Integer.toString(Integer.parseInt(trackStr.substring(trackStr.length() - 2), HEX));
            String boardName = TEConfigurationDataMgr.getInstance().getBoardName(neid, bigsSlotId);
            param.setValue(subrackName + "-" + Integer.toString(smallSlot) + "-" + boardName + "-"
                    + TEConfigurationDataMgr.getInstance().getPortName(
                    neid, bigsSlotId, Integer.parseInt(port)));
        }
    }

    @Override
    public ArrayList<Integer> getFilterErrorCodeList() {
        ArrayList<Integer> errorCodeList = new ArrayList<Integer>();
        // Callers receive a fresh list on each call, holding only this code.
        errorCodeList.add(Integer.valueOf(38752));

        return errorCodeList;
    }
}
