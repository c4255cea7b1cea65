/*
 * For one slot of a network element, lists the subslot ids of that board's subboards that pass a
 * type test. A subboard passes when its type equals one of six fixed type constants, or when the
 * special-attribute manager reports VPI/VCI space support for that type. Each passing subboard
 * gives one row with a "subslotid" param. A board with no subboards at all gives a single row with
 * subslotid "0". Each call overwrites the instance fields neID, slotid and datainterface, so they
 * hold only the latest request.
 */
package com.huawei.nglct.nemgr.ptn.vpivcispace;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TESubBoard;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.List;
import java.util.Vector;

import org.slf4j.Logger;

/**
 * VPI/VCI 请求子槽位IDBEAN
 *
 */
public class TEGetSubSlotId implements TENEMgrInterface {
    /**
     * 输出 Data
     */
    private Datainterface datainterface = null;

    /**
     * 板卡列表
     */
    Vector boardList = null;

    /**
     * 网元ID
     */
    int neID = 0;

    /**
     * 槽位ID
     */
    int slotid = 0;

    /**
     * MD1
     */
    private static final int MD1 = 1128;

    /**
     * MQ1
     */
    private static final int MQ1 = 1129;

    /**
     * CD1
     */
    private static final int CD1 = 1130;

    /**
     * TN82MD1
     */
    private static final int TN82MD1 = 2072;

    /**
     * TN82MQ1
     */
    private static final int TN82MQ1 = 2071;

    /**
     * TN82CD1
     */
    private static final int TN82CD1 = 2073;

    /**
     * 日志
     */
    private Logger log = TELogFactory.getNormalLogger();

    /**
     * 执行业务逻辑
     *
     * @param neid
     *            网元ID
     * @param subFunc
     *            请求功能号
     * @param inputData
     *            输入Data
     * @param memeryData
     *            内存Data
     * @param user
     *            用户名
     * @param ipAddress
     *            IP地址
     * @return 输出Data
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        RowParams rParams = null;
        Param qtParam = null;
        neID = neid;
        // The slot is read from the "slotid" param of the first input row. Integer.parseInt throws
        // NumberFormatException if that text is not a whole number.
        qtParam = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(), "slotid");
        slotid = Integer.parseInt(qtParam.getValue());
        // The element and its board are used without null checks, so the requested element and
        // slot must exist in the element list.
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        Datainterface data = new Datainterface();
        BussinessParams bParams = new BussinessParams();
        Param param = null;
        TEBoard board = ne.getBoard(slotid);
        List subBoardList = board.getSubBoardList();
        // An empty subboard list goes to the else branch and yields the single "0" row. A
        // non-empty list yields one row per passing subboard only.
        if (!subBoardList.isEmpty()) {
            int isize = subBoardList.size();
            for (int k = 0; k < isize; k++) {
                TESubBoard subBoards = (TESubBoard) subBoardList.get(k);
                int subBoardType = subBoards.getSubBoardType();
                // Because this test decides every row, a board whose subboards all fail it gives a
                // reply with no rows at all, not the "0" row.
                if (MD1 == subBoardType || MQ1 == subBoardType || CD1 == subBoardType || TN82MD1 == subBoardType
                        || TN82MQ1 == subBoardType || TN82CD1 == subBoardType || TESpecialAttrMgr.getInstance()
                                .isCPSupportByType(subBoardType, "TE_FUNC_PTN_VPIVCISPACE",
                                        "PTN_ATTR_VPIVCISPACE_FUNC")) {
                    int subBoardSlot = subBoards.getSubSlotID();
                    // Rows follow the order of the board's subboard list. Two subboards with the
                    // same subslot id would give two rows.
                    param = new Param("subslotid", subBoardSlot + "");
                    rParams = new RowParams();
                    rParams.addParam(param);
                    bParams.addRowParams(rParams);
                }
            }
        } else {
            rParams = new RowParams();
            param = new Param("subslotid", "0");
            rParams.addParam(param);
            bParams.addRowParams(rParams);
        }
        data.setBussinessParams(bParams);
        // The reply is also kept in the datainterface field, which the next call replaces.
        this.datainterface = data;
        if (null != this.datainterface && null != this.datainterface.getBussinessParams()) {
            this.datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        } else {
            log.error("Get BoardInfo Fail!\n");
            this.datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
        }
        return this.datainterface;
    }

    /**
     * 是否记录操作日志
     *
     * @return boolean
     */
    public boolean isNeedOperationlog() {
        // Subslot queries ask for no operation log.
        return false;
    }

}
