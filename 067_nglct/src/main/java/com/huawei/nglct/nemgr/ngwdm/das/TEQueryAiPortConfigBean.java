/*
 * Builds one query input row for each port, on each board of the bean's neid, that supports the
 * sensor pulse width attribute. modifyInputParams asks TEGenCfgModel for a board-to-ports map for
 * that attribute. It passes each board with its port list to buildBoardGenCfgPortInputRows, which
 * appends the rows to the row list of inputData's business parameters. isNeedOperationlog returns
 * false, so this query is kept out of the operation log.
 */
package com.huawei.nglct.nemgr.ngwdm.das;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * AI端口查询
 *
 */
public class TEQueryAiPortConfigBean extends TENEExplorerBean {

    // 声测脉宽属性ID
    private static final String ATTR_DAS_SENSOR_PULSE_WIDTH = "ATTR_DAS_SENSOR_PULSE_WIDTH";

    /**
     * 为网元中支持声测脉宽属性的端口构造入参行
     *
     */
    @Override
    public void modifyInputParams() {
        BussinessParams bussinessParams = inputData.getBussinessParams();
        // The map pairs each board with its ports that support the attribute. An empty map leaves
        // the row list unchanged.
        Map<TEBoard, ArrayList<TEGenCfgPortAttribute>> boardAndPorts = TEGenCfgModel.getAllSupportPortListInNE(neid,
                ATTR_DAS_SENSOR_PULSE_WIDTH);
        Set<Map.Entry<TEBoard, ArrayList<TEGenCfgPortAttribute>>> entrySet = boardAndPorts.entrySet();
        Iterator<Map.Entry<TEBoard, ArrayList<TEGenCfgPortAttribute>>> serIT = entrySet.iterator();
        while (serIT.hasNext()) {
            Map.Entry<TEBoard, ArrayList<TEGenCfgPortAttribute>> entry = serIT.next();
            TEBoard board = entry.getKey();
            ArrayList<TEGenCfgPortAttribute> genCfgPortAttribute = entry.getValue();
            buildBoardGenCfgPortInputRows(bussinessParams, board, genCfgPortAttribute);
        }
    }

    /**
     * 查询不入日志
     *
     */
    @Override
    public boolean isNeedOperationlog() {
        return false;
    }

    /**
     * Each port yields one row of neid, slotid and port, all as strings. Every row for a board
     * shares that board's slot ID, and rows are appended in the port list's order. An empty list
     * adds nothing.
     */
    private void buildBoardGenCfgPortInputRows(BussinessParams bussinessParams, TEBoard board,
                                               List<TEGenCfgPortAttribute> genCfgPortAttribute) {
        RowParams rowparams = null;
        for (TEGenCfgPortAttribute tePortAttr : genCfgPortAttribute) {
            rowparams = new RowParams();
            int slotId = board.getSlotID();
            rowparams.addParam("neid", String.valueOf(neid));
            rowparams.addParam("slotid", String.valueOf(slotId));
            rowparams.addParam("port", String.valueOf(tePortAttr.getPort()));
            // Rows accumulate in the caller's bussinessParams rather than being returned, so each
            // board's rows follow those of earlier boards.
            bussinessParams.getRowParamList().add(rowparams);
        }
    }

}
