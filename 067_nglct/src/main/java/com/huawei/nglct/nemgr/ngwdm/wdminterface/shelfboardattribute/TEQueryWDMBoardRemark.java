/*
 * Builds the board-remark table for one shelf of a network element. initPrimaryResource runs first
 * and resets the instance state that the rest of the call shares: the NE, the shelf id taken from
 * the input's "shelfid", the boards on that shelf and a fresh output. For each board,
 * performBussinessProcess reads the remark in one of two ways. It asks the MO service when the
 * system is in V8 status, and otherwise it sends a remark request through TEBD05FInterUtil. Each
 * board becomes one row of seven params, and the rows are then sorted by numeric slot id.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface.shelfboardattribute;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnGetNeCPRemarkReq;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnGetNeCPRemarkRsp;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnNECPRemark;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.cpportmgr.TEServiceCenter;
import com.huawei.trans.cpportmgr.httpfunc.bd05boardgrah.TEBD05FInterUtil;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgQueryBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.slf4j.Logger;

/**
 * <br><b>接口描述"：查询WDM单板备注信息
 * <br><b>函数描述"：查询WDM单板备注信息
 * <br><b>重复性"：可重复调用
 *
 * <br>内部定义:
 * <br>1.对于V8版本，通过TEServiceCenter的MO服务查询单板备注
 * <br>2.对于非V8版本，通过BD05F命令(TEBD05FInterUtil)查询单板备注
 *
 **/
public class TEQueryWDMBoardRemark extends TEGenCfgQueryBean {

    private Logger currentLogger = TELogFactory.getNormalLogger();

    /**
     * Wait value passed as the last argument of every TEBD05FInterUtil.sendCommand call in the
     * non-V8 branch.
     */
    private static int DEFAULT_WAITED_TIME = 90;

    /**
     * Stays null when TENEListMgr has no NE for the id, which makes performBussinessProcess return
     * an error before any board is read.
     */
    protected TENE currentNE = null;

    /**
     * Parsed from the "shelfid" param of the first input row, or -1 when that value is not
     * numeric.
     */
    private int currentShelfId;

    /**
     * Boards whose relative shelf id, derived from their slot id, equals currentShelfId; empty
     * when the NE was not found.
     */
    private List<TEBoard> currentBoardList;

    /**
     * Returns the output with an error message. On success that message is built from code 0 and
     * the rows are ordered by slot; on an early return the output holds only the error and the
     * empty params set up in initPrimaryResource.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        // Must come first because it replaces every field read below, so nothing from an earlier
        // call on this bean carries over.
        initPrimaryResource(neid, subFunc, inputData);

        if (null == currentNE) {
            currentLogger.info("Get ne object fail!");
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090596385));
            return outputData;
        }

        if (null == subFunc) {
            currentLogger.info("subFunc is null!");
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
            return outputData;
        }

        BussinessParams bussinessParams = new BussinessParams();

        // The NE name, shelf id and subrack name params are created once, and the same objects are
        // added to every row.
        Param neNameParam = new Param("nename", currentNE.getNEName());
        Param shelfIdParam = new Param("shelfid", String.valueOf(currentShelfId));
        Param subrackNameParam = new Param("subrackname", TEBoardUtil.getSubrackNameFromSubrackID(neid, currentShelfId));

        for (TEBoard currentBoard : currentBoardList) {
            RowParams rowParams = new RowParams();

            // Starts empty, so a board whose query fails still gets a row with an empty remark.
            String currentRemark = "";

            // The V8 status flag picks the remark source. In V8 status the MO service is asked by
            // shelf and slot; otherwise a request command is sent to the NE.
            if (TESysManagerBean.getInstance().isV8Status()) {
                Result<TETransBoard> result = TEServiceCenter.getTEMOService()
                    .getBoardBySlot(neid, currentShelfId, currentBoard.getSlotID());
                // A failed or null result keeps the empty remark, and a null remark from a
                // successful result is also turned into "".
                if (null != result && result.isSucess()) {
                    currentRemark = result.getResultObj().getRemark();
                    if (null == currentRemark) {
                        currentRemark = "";
                    }
                }
            }
            else {
                AsnGetNeCPRemarkReq req = new AsnGetNeCPRemarkReq();
                // The user string must hold an integer, or Integer.parseInt throws
                // NumberFormatException and the whole query stops.
                req.userID = Integer.parseInt(user);
                req.neID = neid;
                req.slotID = currentBoard.getSlotID();

                AsnGetNeCPRemarkRsp rsp = new AsnGetNeCPRemarkRsp();

                // The caller's IP string is turned into an int and passed to sendCommand along
                // with the request and the response to fill.
                int convertedAddress = IPAddressUtil.convertIPStrToInt(ipAddress);
                int result = TEBD05FInterUtil.sendCommand(neid, convertedAddress, req, rsp, 2105666,
                    DEFAULT_WAITED_TIME);
                // Only a zero return is treated as success, and then only the first entry of
                // cpRemarkList is used as the board's remark.
                if (result == 0) {
                    if (rsp.cpRemarkList != null && !rsp.cpRemarkList.isEmpty()) {
                        AsnNECPRemark asnRemark = (AsnNECPRemark) rsp.cpRemarkList.get(0);
                        currentRemark = new String(asnRemark.cpRemark);
                    }
                }
            }

            if (currentRemark != null) {
                // "slotid" holds the raw slot id and is the key that sortData orders by, while
                // "showslotid" holds the display slot converted by TEBoardUtil.getSlotIDFromSlot.
                Param slotParam = new Param("slotid", String.valueOf(currentBoard.getSlotID()));
                Param showSlotParam = new Param("showslotid",
                    String.valueOf(TEBoardUtil.getSlotIDFromSlot(currentBoard.getSlotID())));
                Param boardNameParam = new Param("boardname", String.valueOf(currentBoard.getBoardName()));
                Param boardRemarkParam = new Param("boardremark", currentRemark);

                rowParams.addParam(neNameParam);
                rowParams.addParam(subrackNameParam);
                rowParams.addParam(slotParam);
                rowParams.addParam(shelfIdParam);
                rowParams.addParam(showSlotParam);
                rowParams.addParam(boardNameParam);
                rowParams.addParam(boardRemarkParam);

                bussinessParams.addRowParams(rowParams);
            }
        }

        // Code 0 is set once after the loop, even if some boards' remark queries failed and left
        // empty remarks.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        outputData.setBussinessParams(bussinessParams);

        // Sorts the row list taken back from the output's params, so the order the client sees is
        // by slot rather than by board-list order.
        sortData(outputData.getBussinessParams().getRowParamList());

        return outputData;
    }

    /**
     * 初始化基本资源
     *
     * @param neid 设备id
     * @param subFunc 子功能
     * @param inputData 输入数据
     */
    private void initPrimaryResource(int neid, SubFunc subFunc, Datainterface inputData) {
        // These fields are inherited from the base bean and are overwritten on each call.
        this.neid = neid;
        this.subFunc = subFunc;
        this.inputData = inputData;

        operationList = new ArrayList<Operation>();

        currentNE = TENEListMgr.getInstance().getNE(neid);
        currentShelfId = TEShelfBoardAttributeUtils.getCurrentShelfId(inputData, "shelfid");
        // The NE null check comes before the shelf lookup, so a missing NE gives an empty board
        // list instead of calling getBoardListByShelf with null.
        currentBoardList = (null == currentNE) ? new ArrayList<TEBoard>()
            : TEShelfBoardAttributeUtils.getBoardListByShelf(currentNE, currentShelfId);

        outputData = new Datainterface();
        // Empty params are set here so that the early error returns in performBussinessProcess
        // still carry a params object.
        outputData.setBussinessParams(new BussinessParams());
    }

    /**
     * Orders rows by the integer value of "slotid", not by its text. For example, "12" against "3"
     * compares 12 > 3 and returns 1, so slot 3 comes first. If either row lacks "slotid", the pair
     * counts as equal.
     */
    private void sortData(ArrayList<RowParams> rowparamsList) {
        Collections.sort(rowparamsList, new Comparator<RowParams>() {

            @Override
            public int compare(RowParams sourceRowParam, RowParams destinationRowParam) {
                if ((sourceRowParam.getParam("slotid") == null) || (destinationRowParam.getParam("slotid") == null)) {
                    return 0;
                }
                int sourceSlotId = Integer.parseInt(sourceRowParam.getParam("slotid").getValue());
                int destinationSlotId = Integer.parseInt(destinationRowParam.getParam("slotid").getValue());

                if (sourceSlotId > destinationSlotId) {
                    return 1;
                }
                else {
                    return -1;
                }
            }

        });
    }

}
