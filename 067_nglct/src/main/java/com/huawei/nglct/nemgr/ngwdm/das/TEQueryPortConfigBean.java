/*
 * Builds one query input row for each port, on each board of the bean's neid, that supports the
 * path use attribute. modifyInputParams gets a board-to-ports map from TEGenCfgModel and hands
 * each board's ports to buildBoardGenCfgPortInputRows. That method appends the rows to inputData's
 * business parameter row list. Unlike a plain port row, each row also carries a fixed path value.
 * isNeedOperationlog returns false, so the query is not logged as an operation.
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
 * 端口配置页面查询
 *
 */
public class TEQueryPortConfigBean extends TENEExplorerBean {

    // 路径用途属性ID
    private static final String W32PORT_ATTR_PATHUSE = "W32PORT_ATTR_PATHUSE";

    /**
     * 为网元中支持路径用途属性的端口构造入参行
     *
     */
    @Override
    public void modifyInputParams() {
        BussinessParams bussinessParams = inputData.getBussinessParams();
        // The map pairs boards with their ports that support W32PORT_ATTR_PATHUSE. If it is empty,
        // no input rows are built.
        Map<TEBoard, ArrayList<TEGenCfgPortAttribute>> boardAndPorts = TEGenCfgModel.getAllSupportPortListInNE(neid,
                W32PORT_ATTR_PATHUSE);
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
     * Each port yields a row of neid, the board's slotid, port and path. All four are strings, and
     * rows are appended in the port list's order.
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
            // 默认查询第一条路径
            rowparams.addParam("path", String.valueOf(1));
            // Rows are added to the caller's bussinessParams in place, so rows from all boards end
            // up in one shared list.
            bussinessParams.getRowParamList().add(rowparams);
        }
    }

}
