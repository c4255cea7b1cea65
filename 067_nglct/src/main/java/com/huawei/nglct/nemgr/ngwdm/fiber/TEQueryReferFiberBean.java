/*
 * Enriches the rows of a fiber-connection query result with display names for both ends of each
 * fiber. handleMessage converts the NE reply into outputData. For each row without errors, it
 * parses the numeric source and sink NE, slot and port IDs. It then appends NE, subrack, board and
 * port names, plus fixed level and direction values. getNEName and convertPortName return fallback
 * text when the NE, board type or port record cannot be found, so each enriched row still gets
 * every name parameter.
 */
package com.huawei.nglct.nemgr.ngwdm.fiber;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.circuitpack.TEPortParaRecord;
import com.huawei.nglct.util.device.board.TEBoardUtil;

import java.util.ArrayList;

/**
 * 查询关联光纤
 * 
 */
public class TEQueryReferFiberBean extends TENEExplorerBean {

    // 源
    private static final int SRC_FLAG = 0;

    // 宿
    private static final int SNK_FLAG = 1;

    // 1层
    private static final int WDM_LEVEL = 1;

    // 单向
    private static final int SINGLE_DIRECTION = 1;

    /**
     * Returns a new list on each call, holding the two error codes this bean declares for
     * filtering.
     */
    @Override
    public ArrayList getFilterErrorCodeList() {
        ArrayList errorCodeList = new ArrayList();
        errorCodeList.add(Integer.valueOf(38662));
        errorCodeList.add(Integer.valueOf(41523));
        return errorCodeList;
    }

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
        int len = outputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < len; i++) {
            RowParams row = outputData.getBussinessParams().getRowParams(i);
            // Rows that already carry errors are left as they are, so the ID lookups below run
            // only on rows without errors.
            if (row.getRowErrorsCount() > 0) {
                continue;
            }
            // Integer.parseInt throws NumberFormatException if an ID value is not a plain decimal
            // integer. Nothing here catches it, so one malformed row stops the enrichment of every
            // later row.
            int srcneid = Integer.parseInt(row.getParam("srcNE").getValue());
            int srcslotid = Integer.parseInt(row.getParam("srcSlot").getValue());
            int srcportid = Integer.parseInt(row.getParam("srcPort").getValue());
            row.addParam("srcNEName", getNEName(srcneid));
            row.addParam("srcSelfName", TEBoardUtil.getSubrackNameFromSlot(srcneid, srcslotid));
            row.addParam("srcBoardName",
                TEConfigurationDataMgr.getInstance().getBoardName(srcneid, srcslotid));
            // SRC_FLAG makes convertPortName use the port's output name; the sink end below passes
            // SNK_FLAG and gets the input name.
            row.addParam("srcPortName", convertPortName(srcneid, srcslotid, srcportid, SRC_FLAG));
            int snkneid = Integer.parseInt(row.getParam("snkNE").getValue());
            int snkslotid = Integer.parseInt(row.getParam("snkSlot").getValue());
            int snkportid = Integer.parseInt(row.getParam("snkPort").getValue());
            row.addParam("snkNEName", getNEName(snkneid));
            row.addParam("snkSelfName", TEBoardUtil.getSubrackNameFromSlot(snkneid, snkslotid));
            row.addParam("snkBoardName",
                TEConfigurationDataMgr.getInstance().getBoardName(snkneid, snkslotid));
            row.addParam("snkPortName", convertPortName(snkneid, snkslotid, snkportid, SNK_FLAG));
            // Every enriched row gets the same level 1 and direction 1, whatever the queried data
            // holds.
            row.addParam("level", String.valueOf(WDM_LEVEL));
            row.addParam("direction", String.valueOf(SINGLE_DIRECTION));
        }
    }

    /**
     * When the NE list has no entry for the ID, builds a name from the quotient and remainder of
     * the ID divided by 65536.
     */
    private String getNEName(int neid) {
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        String result = null;
        if (ne == null) {
            // For example, neid 131075 gives 131075 / 65536 = 2 and 131075 % 65536 = 3, so the
            // name is "NE(2-3)".
            result = "NE(" + neid / 65536 + "-" + neid % 65536 + ")";
        }
        else {
            result = ne.getNEName();
        }
        return result;
    }

    /**
     * The result is always the numeric port ID followed by a bracketed name. For example, port 5
     * whose record has outName "OUT" gives "5(OUT)" for a source end.
     */
    private String convertPortName(int neid, int slotid, int portid, int srcOrSnk) {
        String portName = "(UNKNOWN)";
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
        String result = String.valueOf(portid);
        // A board type of -1 is treated as a miss: no port record is looked up, and "(UNKNOWN)" is
        // appended.
        if (boardType == -1) {
            return result + portName;
        }
        TEPortParaRecord portParaRecord =
            TEConfigurationDataMgr.getInstance().getPortParaRecord(neid, boardType, portid);
        if (null == portParaRecord) {
            return result + portName;
        }
        // A flag other than SRC_FLAG or SNK_FLAG leaves the suffix as "(UNKNOWN)" even when a port
        // record exists.
        switch (srcOrSnk) {
            case SRC_FLAG:
                portName = "(" + portParaRecord.outName + ")";
                break;
            case SNK_FLAG:
                portName = "(" + portParaRecord.inName + ")";
                break;
        }
        return result + portName;
    }
}
