/*
 * Queries packet control data for each Ethernet-capable slot of a network element, then attaches
 * port names to the result. performBussinessProcess replaces the caller's input rows with one row
 * per matching board and sub-board plus a fixed trailing row, builds and sends the operations, and
 * passes the replies to handleMessage. handleMessage converts the replies into output rows. It
 * then reuses the operation list for a single port-name query and lets TEPTNUtil fill the names
 * into those rows.
 */
package com.huawei.nglct.nemgr.ptn.dcnmgr;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TESubBoard;
import com.huawei.nglct.nemgr.ptn.model.ptn_pub.TEPTNUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import gnu.trove.set.hash.TIntHashSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class TEQueryPacketControl extends TECommonWriteLogBean {

    @Override
    public Datainterface performBussinessProcess(final int neid, final SubFunc subFunc, final Datainterface inputData,
            final Datainterface memeryData, final String user, final String ipAddress) {
        this.subfunc = subFunc;
        final TENE ne = TENEListMgr.getInstance().getNE(neid);
        this.neid = neid;
        final Vector<TEBoard> boardlist = ne.getBoardList();
        final BussinessParams bussinessParams = inputData.getBussinessParams();
        // The caller's rows are dropped, so inputData as later logged holds only the rows built
        // below.
        bussinessParams.clearRowParams();
        TEBoard board = null;

        TESubBoard sb = null;
        // Board and sub-board types are matched against the set TEPTNUtil returns for
        // "TE_ETH_PORTS".
        final TIntHashSet eth_boards = TEPTNUtil.instance().getFilterBoardsSet(neid, "TE_ETH_PORTS");
        for (int i = 0, len = boardlist.size(); i < len; i++) {
            board = boardlist.get(i);
            // A board can add rows both for its matching sub-boards, with their sub-slot ids, and
            // for itself, with sub-slot "255". Example: a matching board in slot 3 with one
            // matching sub-board in sub-slot 1 yields rows 3/1 then 3/255.
            for (int j = 0, jsize = board.getSubBoardList().size(); j < jsize; j++) {
                sb = (TESubBoard) board.getSubBoardList().get(j);

                if (eth_boards.contains(sb.getSubBoardType())) {
                    this.constructQx(String.valueOf(board.getSlotID()),
                            String.valueOf(sb.getSubSlotID()), bussinessParams);
                }
            }
            if (eth_boards.contains(board.getBoardType())) {
                this.constructQx(String.valueOf(board.getSlotID()), "255", bussinessParams);
            }
        }
        // Always appended last, so even an element with no matching boards sends one query row.
        this.constructQx("65535", "255", bussinessParams);

        operationList = this.getOperation(neid, subFunc, inputData,
                memeryData);
        // With no operations the result is a success code with nothing sent and no operation log
        // written.
        if (null == operationList || operationList.size() == 0) {
            this.outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(0));
            return this.outputData;
        }

        final int result = sendMessage(neid);
        if (result == 0) {
            handleMessage(neid, operationList, subFunc);
        } else {
            this.outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(result));
        }
        if (isNeedOperationlog()) {
            writeLog(neid, this.subfunc, inputData, user,
                    ipAddress, this.outputData);
        }
        return this.outputData;
    }

    /**
     * Every row uses this bean's neid, which must be set before the first call, and port "0".
     */
    private void constructQx(final String slotid, final String subslotid, final BussinessParams bussinessParams) {
        final RowParams onerow = new RowParams();
        onerow.addParam("neid", String.valueOf(this.neid));
        onerow.addParam("slotid", slotid);
        onerow.addParam("subslotid", subslotid);
        onerow.addParam("port", "0");
        bussinessParams.addRowParams(onerow);
    }

    @Override
    public void handleMessage(final int neid, final ArrayList operationList, final SubFunc subfunc) {
        this.outputData = TEDataConverter.convertToDatainterface(neid,
                subfunc, operationList, this.getFilterErrorCodeList());
        // Error code 2 from the conversion ends handling before the name query is sent.
        if (2 == Integer.parseInt(this.outputData.getErrorMessage().getErrorcode())) {
            return;
        }
        // When called from performBussinessProcess, the list passed in is the bean's operationList
        // field; clearing and refilling it leaves one name query, whose first entry is read back
        // after sending.
        operationList.clear();
        // rowList is taken before the second send so that the converted rows can be updated with
        // port names.
        final ArrayList rowList = this.outputData.getBussinessParams().getRowParamList();

        final Operation oper = TECreateObjectFactory.getOperation(neid,
                "NSCMD_PTN_PORT_GET_NAME_EX");
        final Input input = oper.getInput();
        input.setPartValue("slotid", "65535");
        input.setPartValue("subslotid", "255");
        input.setPartValue("port", "0");
        operationList.add(oper);
        final int result = this.sendMessage(neid);
        if (result != 0) {
            this.outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(result));
            return;
        }

        final Operation tmpOper = (Operation) operationList.get(0);
        final Output[] output = tmpOper.getOutput();
        final Fault[] faultArr = output[0].getFault();
        for (int j = 0, len2 = faultArr.length; j < len2; j++) {
            final Fault fault = faultArr[j];
            final int code = Integer.parseInt(fault.getCode());
            // Codes 0 and 38662 are accepted; any other fault in the first output replaces the
            // result with error 1 and leaves the names unset.
            if (code != 0 && code != 38662) {
                final ErrorMessage bigErr = TEErrorResourceUtil
                        .getErrorMessage(1);
                this.outputData.setErrorMessage(bigErr);
                return;
            }
        }
        TEPTNUtil.instance().processMPAndVEthnetPortName(rowList, output);
    }

    /**
     * Log entries are built by the inherited single-entry helper from the given input.
     */
    public List<TELogInfo> getLogInfoList(final Datainterface inputData) {
        return this.getSingletonLogInfo(inputData);
    }

}
