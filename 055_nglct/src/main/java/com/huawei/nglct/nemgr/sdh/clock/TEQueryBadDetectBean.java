/*
 * Queries the NSCMD_CFG_GET_BAD_DETECT setting for each board of a network element whose type
 * supports clock-source detection. getOperation builds one operation per supporting board, and
 * performBussinessProcess sends the whole list with sendMessage. handleMessage then converts the
 * replies into rows and adds a subrack name to each row that has no errors. The fields neid,
 * subfunc, inputData, outputData and operationList are inherited state, set at the start of
 * performBussinessProcess before the other methods use them.
 */
package com.huawei.nglct.nemgr.sdh.clock;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

public class TEQueryBadDetectBean extends TENEExplorerBean {
    @Override
    public Datainterface performBussinessProcess(final int neid, final SubFunc subFunc,
        final Datainterface inputData, final Datainterface memeryData, final String user, final String ipAddress) {
        try {
            // These inherited fields must be set before getOperation, sendMessage and
            // handleMessage run, because those methods read the bean's state rather than only
            // their arguments.
            this.neid = neid;
            subfunc = subFunc;
            this.inputData = inputData;
            outputData = new Datainterface();
            operationList = getOperation(neid, subFunc, inputData, memeryData);
            // An empty list, for example when no board supports detection or getOperation failed,
            // is reported with the message for code 0. Nothing is sent and no operation log is
            // written.
            if (null == operationList || operationList.size() == 0) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            } else {
                // A nonzero result skips handleMessage, so outputData keeps only the error
                // message.
                int result = sendMessage(neid);
                if (result == 0) {
                    handleMessage(neid, operationList, subFunc);
                } else {
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
                }
                // The log is written after both success and failure of the send.
                if (isNeedOperationlog()) {
                    writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
                }
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            // Any exception returns null instead of a Datainterface, so callers must handle null.
            return null;
        }
        return outputData;
    }

    @Override
    public void handleMessage(final int neid, final ArrayList operationList, final SubFunc subfunc) {
        // This replaces the outputData created in performBussinessProcess with the converted
        // replies.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);

        // 设置子框属性
        final RowParams[] rows = outputData.getBussinessParams().getRowParams();
        RowParams row = null;
        for (int i = rows.length - 1; i >= 0; i--) {
            row = rows[i];
            // Rows carrying errors are skipped because their slotid may not be usable.
            if (row.getRowErrorsCount() > 0) {
                continue;
            }
            final int slotid = Integer.parseInt(row.getParam("slotid").getValue());
            final String subrack = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
            // An empty subrack name leaves the row without a subrack parameter rather than adding
            // an empty one.
            if (subrack.equals("")) {
                continue;
            }
            row.addParam("subrack", subrack);
        }
    }

    @Override
    public ArrayList getOperation(final int neid, final SubFunc subFunc, final Datainterface inputData,
        final Datainterface memeryData) {
        try {
            // One template operation is reused: its slotid input is overwritten for each board and
            // oper.clone() is added, giving one list entry per supporting board.
            final Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_BAD_DETECT");
            final Input input = oper.getInput();
            final TENE ne = TENEListMgr.getInstance().getNE(neid);
            final Vector boardList = ne.getBoardList();
            if (null == boardList || boardList.size() == 0) {
                return null;
            }
            // Sorting the returned Vector in place orders the operations, and so the result rows,
            // by the boards' natural ordering.
            Collections.sort(boardList);
            final ArrayList templist = new ArrayList();
            final int size = boardList.size();
            for (int i = 0; i < size; i++) {
                final TEBoard board = (TEBoard) boardList.get(i);
                final int boardType = board.getBoardType();
                if (isSupportBadDetect(boardType)) {
                    input.setPartValue("slotid", "" + board.getSlotID());
                    templist.add(oper.clone());
                }
            }

            // The list may be empty when no board supports detection, and the caller treats that
            // the same as null.
            return templist;
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
        }
        return null;
    }

    /**
     * Decides support by board type, through the special-attribute manager and the two feature
     * keys shown.
     */
    public static boolean isSupportBadDetect(final int boardType) {
        return TESpecialAttrMgr.getInstance().isCPSupportByType(boardType, "TE_FUNC_CLOCKSOURCE_FD_DETECT",
            "OTN_ATTR_SUPPORT_CLOCKSOURCE_DETECT");
    }
}
