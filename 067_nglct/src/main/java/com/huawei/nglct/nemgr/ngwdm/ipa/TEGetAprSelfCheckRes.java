/*
 * Returns, for the one slot given in the first input row, the ports whose board's general config
 * model defines the restart self-check attribute, one row per port. performBussinessProcess stores
 * neid and creates a new output. When the NE exists, it calls getAvaliableIPABoard, which resets
 * the rows, fills them through convertToDatainterface and marks success. Exceptions inside that
 * try become fixed error messages instead of being thrown, and isNeedOperationlog returns false.
 */
package com.huawei.nglct.nemgr.ngwdm.ipa;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;

import java.util.ArrayList;

import org.slf4j.Logger;

/**
 * 网元管理器接口层实现类
 * 查询辅助板重启自检结果
 *
 */
public class TEGetAprSelfCheckRes implements TENEMgrInterface {
    /**
     * Attribute id whose port list names the ports that support the restart self-check.
     */
    private static final String W32PORT_ATTR_IPA_SELFCHECK = "W32PORT_ATTR_IPA_SELFCHECK";
    /**
     * 日志记录
     */
    private Logger log = TELogFactory.getNormalLogger();
    /**
     * NE id and result of the current call, assigned in performBussinessProcess before the helpers
     * read them.
     */
    private int neid;
    private Datainterface output;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
                                                 Datainterface memeryData, String user, String ipAddress) {
        this.neid = neid;
        // Only the first input row is read. Its slotid is parsed before the try, so a missing or
        // non-numeric value propagates to the caller.
        RowParams rowpara = inputData.getBussinessParams().getRowParams(0);
        int slotid = Integer.parseInt(rowpara.getParam("slotid").getValue());
        output = new Datainterface();
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        try {
            // A missing NE sets one fixed error, and an exception during the query sets the
            // generic failure error.
            if (null != neObj) {
                getAvaliableIPABoard(slotid);
            } else {
                output.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(1090596385));
            }
        } catch (Exception e) {
            log.error("Get Avaliable IPA Restarrt Self Check Board Fail!\n", e);
            output.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(1090646019));
        }

        return output;
    }

    /**
     * 查询指定槽位板卡支持自检的端口
     *
     * @param slotID 槽位id
     */
    private void getAvaliableIPABoard(int slotID) {


        output.setBussinessParams(new BussinessParams());

        convertToDatainterface(neid, slotID, W32PORT_ATTR_IPA_SELFCHECK);

        // If no board is found at the slot, the result is still success with no rows.
        output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));

    }

    /**
     * 将指定槽位板卡的端口转换为输出数据行
     *
     * @param neid   网元id
     * @param slotid 槽位id
     * @param attrId 属性id
     */
    private void convertToDatainterface(int neid, int slotid, String attrId) {

        // The NE name is looked up before the board check; this relies on performBussinessProcess
        // having confirmed the NE exists.
        String nename = TENEListMgr.getInstance().getNE(neid).getNEName();
        TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid, slotid);
        if (null == board) {
            return;
        }
        RowParams rowparams = null;
        RowParams newrowparams = null;
        // These common params are built once per call and used as the base of every port row.
        rowparams = new RowParams();
        rowparams.addParam("neid", String.valueOf(neid));
        rowparams.addParam("nename", nename);
        rowparams.addParam("shelfname", TEBoardUtil.getSubrackNameFromSlot(neid, board.getSlotID()));
        rowparams.addParam("slotid", String.valueOf(board.getSlotID()));
        rowparams.addParam("boardtype", String.valueOf(board.getBoardType()));
        rowparams.addParam("boardname", board.getBoardName());

        // If the board type has no config model or no such attribute, this chained call throws.
        // performBussinessProcess then reports the generic failure.
        ArrayList portList = TEGenCfgDataMgr.getInstance().getGenCfgMode(board.getBoardType())
                .getAttrFromId(attrId).getPortList();

        if (null == portList) {
            return;
        }

        int size = portList.size();
        // Every port in the list becomes a row, with no duplicate check, and each row also carries
        // the port's path.
        for (int j = 0; j < size; j++) {
            newrowparams = new RowParams();
            TEGenCfgPortAttribute portObj = (TEGenCfgPortAttribute) portList.get(j);
            newrowparams.setParam(rowparams.getParam());
            newrowparams.addParam("port", String.valueOf(portObj.getPort()));
            newrowparams.addParam("portname", TEConfigurationDataMgr.getInstance()
                    .getPortName(neid, board.getSlotID(), board.getBoardType(), portObj.getPort()));
            newrowparams.addParam("path", String.valueOf(portObj.getPath()));
            output.getBussinessParams().addRowParams(newrowparams);
        }

    }

    /**
     * Returns false, marking this query as one that needs no operation log entry.
     */
    public boolean isNeedOperationlog() {
        return false;
    }
}
