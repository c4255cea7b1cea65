/*
 * Lists the ports on one NE where an auxiliary monitoring board can sit. performBussinessProcess
 * first runs the inherited processing, passing null as the memory data, and keeps its result in
 * output. When the NE exists, it then appends "avaliable" rows built from the NE's board list.
 * handleMessage turns device replies into "selected" rows in outputData. getAttrSupportCPs keeps
 * the boards whose general config model defines the monitoring attribute, and
 * convertToDatainterface expands them into one row per port, dropping repeated slot-port pairs.
 * The private helpers read the neid and output fields, which performBussinessProcess assigns on
 * each call.
 */
package com.huawei.nglct.nemgr.ngwdm.ipa;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.circuitpack.TESDCircuitPackRecord;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;
import com.huawei.trans.gnlcfg.frame.pnp.boardmgr.TEPNPBDCfgDataMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.slf4j.Logger;

/**
 * 查询辅助监测板和空闲板
 */
public class TEAssistantCheckBoardQueryBean extends TEIPAOperationBean {

    /**
     * Default attribute id; a board's port list under it names the ports offered as available.
     */
    private static final String W32PORT_ATTR_STDOUTPOW = "W32PORT_ATTR_STDOUTPOW";

    /**
     * Attribute id used in place of the default for boards that TEPNPBDCfgDataMgr reports as new
     * PNP2 boards.
     */
    private static final String W32PORT_ATTR_IPA_MONPARA = "W32PORT_ATTR_IPA_MONPARA";

    /**
     * NE id of the current call, set in performBussinessProcess and read by getAvaliableIPABoard.
     */
    private int neid;

    /**
     * 日志记录
     */
    private Logger log = TELogFactory.getNormalLogger();

    /**
     * Result of the inherited call; the available rows and the final error message are added to
     * it.
     */
    private Datainterface output;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
                                                 Datainterface memeryData, String user, String ipAddress) {
        this.neid = neid;
        output = super.performBussinessProcess(neid, subFunc, inputData, null, user, ipAddress);
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        try {
            // A missing NE sets one fixed error, and an exception while listing sets another. In
            // both cases the output from the inherited call is still returned.
            if (null != neObj) {
                getAvaliableIPABoard();
            } else {
                output.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(1090596385));
            }
        } catch (Exception e) {
            log.error("Get Avaliable IPA Board Fail!\n", e);
            output.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(1090646019));
        }

        return output;

    }

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        // Only the first operation is read, and the first fault of its first output decides
        // success. A non-zero code sets the error and leaves the rows untouched.
        Operation operation = (Operation) operationList.get(0);
        int errorCode = Integer.parseInt(operation.getOutput(0).getFault(0).getCode());
        if (0 != errorCode) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, errorCode));
            return;
        }
        // A fresh BussinessParams replaces whatever rows outputData held, so only the rows from
        // this reply remain.
        outputData.setBussinessParams(new BussinessParams());
        int port = 0;
        int slotid = 0;
        int boardid = 0;
        TEBoard board = null;
        int size = operation.getOutputCount();
        // Each output gives a slot and a port. The board at that slot must be known, because
        // getBoardType is called on it directly.
        for (int i = 0; i < size; i++) {
            slotid = Integer.parseInt(operation.getOutput(i).getPart("slotid").getValue());
            port = Integer.parseInt(operation.getOutput(i).getPart("port").getValue());
            board = TEConfigurationDataMgr.getInstance().getBoard(neid, slotid);
            boardid = board.getBoardType();
            RowParams rowparams = new RowParams();
            rowparams.addParam("type", "selected");
            rowparams.addParam("neid", String.valueOf(neid));
            rowparams.addParam("nename", TENEListMgr.getInstance().getNE(neid).getNEName());
            rowparams.addParam("shelfname", TEBoardUtil.getSubrackNameFromSlot(neid, slotid));
            rowparams.addParam("slotid", slotid + "");
            rowparams.addParam("boardid", boardid + "");
            rowparams.addParam("boardname", board.getBoardName());
            rowparams.addParam("port", port + "");
            rowparams.addParam("portname", TEConfigurationDataMgr.getInstance().getPortName(neid, slotid, boardid, port));
            TESDCircuitPackRecord boardTypePro = TEConfigurationDataMgr.getInstance().getBoardTypeProperty(neid, board.getBoardType());
            // This is the same wdmcptype value that convertToDatainterface writes, so selected and
            // available rows carry matching fields.
            rowparams.addParam("wdmcptype", String.valueOf(boardTypePro.wdmType));
            outputData.getBussinessParams().addRowParams(rowparams);
        }
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
    }

    /**
     * getAvailableBoards(获取被选网元支持的可用端口)
     */
    private void getAvaliableIPABoard() {

        // Params are created only when they are absent, so rows from the inherited call are kept
        // and the available rows come after them.
        if (null == output.getBussinessParams()) {
            output.setBussinessParams(new BussinessParams());
        }
        // 获取支持辅助监测板的板卡列表
        ArrayList almBoardList = getAttrSupportCPs(neid, W32PORT_ATTR_STDOUTPOW);
        // 可用的板卡列表
        convertToDatainterface(neid, W32PORT_ATTR_STDOUTPOW, almBoardList, "avaliable");
        // Success is set only after conversion finishes. If conversion throws, this step is
        // skipped and the caller's catch sets the failure error.
        output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));

    }

    /**
     * 将板卡列表中的端口转换为输出数据行
     *
     * @param neid      网元id
     * @param attrId    属性id
     * @param boardList 板卡列表
     * @param type      行类型
     */
    private void convertToDatainterface(int neid, String attrId, ArrayList boardList, String type) {
        // A null list, which happens when the NE or its board list is missing, adds no rows.
        if (null == boardList) {
            return;
        }

        String nename = TENEListMgr.getInstance().getNE(neid).getNEName();
        TEBoard board = null;
        RowParams rowparams = null;
        RowParams newrowparams = null;
        // The keys are "slot-port" strings shared across all boards. A pair already added for an
        // earlier board is skipped, so "5-1" seen twice yields one row.
        List duplicateLs = new ArrayList();// 用于去除重复的端口号
        String slotAndPort = "";

        int len = boardList.size();
        for (int i = 0; i < len; i++) {
            // These params are shared by every port row of this board.
            rowparams = new RowParams();
            board = (TEBoard) boardList.get(i);
            int boardType = board.getBoardType();
            rowparams.addParam("type", type);
            rowparams.addParam("neid", String.valueOf(neid));
            rowparams.addParam("nename", nename);
            rowparams.addParam("shelfname", TEBoardUtil.getSubrackNameFromSlot(neid, board.getSlotID()));
            rowparams.addParam("slotid", String.valueOf(board.getSlotID()));
            rowparams.addParam("boardid", String.valueOf(boardType));
            rowparams.addParam("boardname", board.getBoardName());
            //增加一个属性用于区分板卡属于WDM单元/OTN单元/SWDM单元
            TESDCircuitPackRecord boardTypePro = TEConfigurationDataMgr.getInstance().getBoardTypeProperty(neid, board.getBoardType());
            rowparams.addParam("wdmcptype", String.valueOf(boardTypePro.wdmType));

            String rmonAssistAttrName = attrId;
            // The attribute is chosen the same way as in getAttrSupportCPs, so the port list read
            // here belongs to the attribute that let the board in.
            if (TEPNPBDCfgDataMgr.getInstance().isNewPNP2Board(boardType)) {
                rmonAssistAttrName = W32PORT_ATTR_IPA_MONPARA;
            }

            ArrayList portList = TEGenCfgDataMgr.getInstance().getGenCfgMode(board.getBoardType())
                    .getAttrFromId(rmonAssistAttrName).getPortList();
            // A board whose attribute has no port list gets no rows.
            if (null == portList) {
                continue;
            }
            int size = portList.size();
            for (int j = 0; j < size; j++) {
                TEGenCfgPortAttribute portObj = (TEGenCfgPortAttribute) portList.get(j);
                slotAndPort = board.getSlotID() + "-" + portObj.getPort();
                if (!duplicateLs.contains(slotAndPort)) {
                    newrowparams = new RowParams();
                    // Each port row starts from the board's shared params and then adds its own
                    // port and portname.
                    newrowparams.setParam(rowparams.getParam());
                    newrowparams.addParam("port", String.valueOf(portObj.getPort()));
                    newrowparams.addParam("portname", TEConfigurationDataMgr.getInstance()
                            .getPortName(neid, board.getSlotID(), board.getBoardType(), portObj.getPort()));
                    output.getBussinessParams().addRowParams(newrowparams);
                    duplicateLs.add(slotAndPort);
                }
            }
        }
    }

    /**
     * getSupportBoards(获取网元中所有支持特定能力的板卡列表)
     *
     * @param neid   网元id
     * @param attrId 属性id
     * @return 支持该属性的板卡列表，网元或板卡列表不存在时返回null
     */
    private ArrayList getAttrSupportCPs(int neid, String attrId) {
        // Returns null when the NE or its board list is missing, and an empty list when no board
        // qualifies.
        TENE neObj = TENEListMgr.getInstance().getNE(neid);

        ArrayList suppotCPs = new ArrayList();
        if (null == neObj) {
            return null;
        }

        Vector boardList = neObj.getBoardList();
        if (null == boardList) {
            return null;
        }

        TEBoard board = null;
        int len = boardList.size();
        for (int i = 0; i < len; i++) {
            board = (TEBoard) boardList.get(i);
            int boardType = board.getBoardType();

            String rmonAssistAttrName = attrId;

            // New PNP2 boards are checked against the IPA monitoring attribute instead of the one
            // passed in.
            if (TEPNPBDCfgDataMgr.getInstance().isNewPNP2Board(boardType)) {
                rmonAssistAttrName = W32PORT_ATTR_IPA_MONPARA;
            }
            if ((null != TEGenCfgDataMgr.getInstance().getGenCfgMode(boardType)) // 优化判断，防止其他单元的扩展业务配置缺失造成报错
                    && (null != TEGenCfgDataMgr.getInstance().getGenCfgMode(board.getBoardType()).getAttrFromId(
                    rmonAssistAttrName))) {
                // A board qualifies only when its type has a general config model and that model
                // defines the chosen attribute.
                suppotCPs.add(board);
            }
        }
        return suppotCPs;

    }
}
