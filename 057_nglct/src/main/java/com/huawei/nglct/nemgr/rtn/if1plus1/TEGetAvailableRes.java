/*
 * Lists the IF ports on a network element that no protection group is using yet. getOperation
 * computes the free ports and adds one neid/slotid/port row per port to the request before the
 * base class sends it. handleMessage collects the working and protection slot-port pairs from each
 * successful reply into usedResList. It then recomputes the free ports and turns them into
 * outputData rows. The two list fields are the state shared by these steps: getAllResource fills
 * availableResList by checking each candidate port against usedResList.
 */
package com.huawei.nglct.nemgr.rtn.if1plus1;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TENEListMgrIF;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.rtn.xpic_u2kv1r2c00.TEAvailableRes;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

/**
 * Query bean whose state lives in instance fields, so results depend on what earlier calls on the
 * same instance have put in usedResList.
 */
public class TEGetAvailableRes extends TENEExplorerBean {

    private TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();

    private TENEListMgrIF neListMgr = TENEListMgr.getInstance();

    /**
     * Keys of the form "slot-port" for ports taken by existing groups; this class only ever adds
     * to this list.
     */
    private ArrayList<String> usedResList = new ArrayList<String>();

    /**
     * Free ports found on the last pass; getAllResource clears and rebuilds it each time.
     */
    private ArrayList<TEAvailableRes> availableResList = new ArrayList<TEAvailableRes>();

    /**
     * Returning false means the base class writes no operation log for this query.
     */
    @Override
    public boolean isNeedOperationlog() {
        return false;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.huawei.nglct.explorer.TENEExplorerBean#getOperation(int,
     * com.huawei.nglct.common.functions.SubFunc,
     * com.huawei.nglct.common.datainterface.Datainterface,
     * com.huawei.nglct.common.datainterface.Datainterface)
     */
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
        // 获取参考网元上可使用的资源
        getAllResource(neid);
        // The rows are appended to the caller's own input business params, so inputData itself
        // carries the port list into super.getOperation.
        BussinessParams bps = inputData.getBussinessParams();
        int len = availableResList.size();
        // One row per free port; with an empty list no rows are added and the request goes out
        // unchanged.
        for (int i = 0; i < len; i++) {
            RowParams vRowParams = new RowParams();
            vRowParams.addParam("neid", String.valueOf(neid));
            vRowParams.addParam("slotid", String.valueOf(availableResList.get(i).getSlotID()));
            vRowParams.addParam("port", String.valueOf(availableResList.get(i).getPortID()));
            bps.addRowParams(vRowParams);

        }

        // The base class builds the outgoing operations from the inputData filled in above.
        return super.getOperation(neid, subFunc, inputData, memeryData);
    }

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        // Only the first operation's outputs are read; each output describes one group.
        Operation operation = (Operation)operationList.get(0);
        int errCode = 0;
        Output output = null;
        Output[] outputes = operation.getOutput();
        int m = outputes.length;
        for (int i = 0; i < m; i++) {
            output = outputes[i];
            // Integer.valueOf throws if the fault code is not numeric, which aborts the whole
            // reply handling.
            errCode = Integer.valueOf(output.getFault(0).getCode());
            if (0 == errCode) {
                // Both pairs use the same "slot-port" format as unUsedPort, e.g. slot 5 port 2
                // becomes "5-2"; the part names must match the names the reply uses.
                usedResList.add(output.getPartValue("workingSlotId") + "-" + output.getPartValue("workingport"));
                usedResList.add(output.getPartValue("protectionSlotId") + "-" + output.getPartValue("protectionport"));
            }

        }
        // Recomputed after usedResList has grown, so ports just reported as used drop out of the
        // result.
        getAllResource(neid);
        constructRtnData();

    }

    /**
     * 获取参考网元上的所有可用资源
     * 
     * @param neid
     */
    @SuppressWarnings({"rawtypes", "unchecked", "unused"})
    private void getAllResource(int neid) {
        // Cleared first, so calling this twice does not duplicate entries.
        availableResList.clear();
        TENE ne = neListMgr.getNE(neid);
        // A null NE from getNE would throw here.
        Vector boardList = ne.getClonedBoardList();
        // Sorting uses the boards' natural order and fixes the order of the output rows; it throws
        // if the elements are not mutually comparable.
        Collections.sort(boardList);
        int len = boardList.size();
        for (int i = 0; i < len; i++) {
            TEBoard board = (TEBoard)boardList.get(i);
            int slotId = board.getSlotID();
            int boardType = board.getBoardType();
            String boardName = board.getBoardTypeName();
            // The first port type is tried; only when it gives no ports is the second type used
            // for the same board.
            List<Integer> ifPortList = TEConfigurationDataMgr.getInstance()
                    .getPortListFromPortType(neid, boardType, 0x0b01);
            if (ifPortList.isEmpty()) {
                ifPortList = TEConfigurationDataMgr.getInstance()
                        .getPortListFromPortType(neid, boardType, 0x070a);
            }
            for (int portid : ifPortList) {
                TEAvailableRes availableRes = null;
                // A port counts only on an IF board and only if its "slot-port" key is absent from
                // usedResList.
                if (mgr.isIFboard(boardType) && unUsedPort(slotId, portid)) {
                    availableRes =
                            new TEAvailableRes(neid, slotId, boardType, boardName, portid);
                }

                if (null != availableRes) {
                    availableResList.add(availableRes);
                }
            }
        }
    }

    /**
     * Returns true when no existing group uses the port; for example slot 3 port 1 is checked as
     * the key "3-1".
     */
    private boolean unUsedPort(int slotId, int portid) {
        return !usedResList.contains(slotId + "-" + portid);
    }

    /**
     * 构建响应数据
     */
    private void constructRtnData() {
        // outputData is replaced rather than appended to, so each reply gives a fresh result set.
        outputData = new Datainterface();
        BussinessParams bParams = new BussinessParams();
        int size = availableResList.size();
        for (int i = 0; i < size; i++) {
            TEAvailableRes res = availableResList.get(i);
            RowParams rParams = new RowParams();
            Param param = null;

            // 参考网元标识
            param = new Param("neId", new Integer(res.getNeid()).toString());
            rParams.addParam(param);

            // 参考网元名称
            param = new Param("neName", mgr.getNE(res.getNeid()).getNEName());
            rParams.addParam(param);

            // 出让板位号
            param = new Param("slotId", new Integer(res.getSlotID()).toString());
            rParams.addParam(param);

            int boardType = res.getBoardType();
            // 出让板类型和板类型描述
            param = new Param("boardType", new Integer(boardType).toString());
            rParams.addParam(param);
            param = new Param("boardName", res.getBoardName());
            rParams.addParam(param);
            // 端口号
            param = new Param("portid", String.valueOf(res.getPortID()));
            rParams.addParam(param);
            // 端口名称
            param = new Param("portName",
                    mgr.getPortNameByPortType(res.getNeid(), res.getSlotID(), res.getBoardType(),
                            res.getPortID(), 0x070a));
            rParams.addParam(param);
            bParams.addRowParams(rParams);
        }
        outputData.setBussinessParams(bParams);
    }

}
