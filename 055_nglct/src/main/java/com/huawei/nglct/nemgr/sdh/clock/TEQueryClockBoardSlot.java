/*
 * Finds the slot of a network element's clock board and returns it in a single row together with
 * the element type and host version. getClockSlot collects the slots of boards that pass the
 * configuration check. With exactly one such board its slot is used; with two, queryCurWorkSlot
 * asks the element for its clock protection group and that group's working board, and falls back
 * to the first slot when the query yields 0. Afterwards the slot is shifted for element types 81
 * and 62. Operation logging is disabled.
 */
package com.huawei.nglct.nemgr.sdh.clock;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import gnu.trove.list.array.TIntArrayList;

import java.util.ArrayList;
import java.util.Vector;

/**
 *
 * 描述：查询网元时钟板槽位号。只存在1块时钟板时以存在的为准；存在2块时钟板时查询主用时钟板，查询不到时以第一块为准
 *
 */
public class TEQueryClockBoardSlot extends TENEExplorerBean {
    /**
     * @see TENEExplorerBean#performBussinessProcess(int,
     *   SubFunc, Datainterface, Datainterface, String, String)
     */
    @Override
    public Datainterface performBussinessProcess(final int neid, final SubFunc subfuncDescriptor,
        final Datainterface inputData, final Datainterface memeryData, final String user, final String ipAddress) {
        // The default 1 is kept when zero or more than two clock boards are found.
        int clockslotno = 1;
        final TIntArrayList slotes = getClockSlot(neid);
        final int slotNum = slotes.size();
        final TENE ne = TENEListMgr.getInstance().getNE(neid);
        final int neType = ne.getNEType();
        switch (slotNum) {
            case 1:
                clockslotno = slotes.get(0);
                break;
            case 2:
                clockslotno = queryCurWorkSlot(neid);
                // 0 means the protection query failed or found no clock group, so the first board
                // found is used instead.
                if (clockslotno == 0) {
                    clockslotno = slotes.get(0);
                }
                break;
            default:
                break;
        }
        outputData = new Datainterface();
        final BussinessParams bussiness = new BussinessParams();
        final RowParams rowparam = new RowParams();

        // The offset applies after selection, even to the default. For example, type 81 with slot
        // 3 gives 7, and type 62 with no clock board gives 1 + 2 = 3.
        if (neType == 81) {
            clockslotno += 4;
        } else if (neType == 62) {
            clockslotno += 2;
        }
        rowparam.addParam("clockslotno", clockslotno + "");

        // 添加版本号
        final String neVersion = TENEListMgr.getInstance().getNE(neid).getHostVersion();
        rowparam.addParam("netype", String.valueOf(neType));
        rowparam.addParam("neVersion", neVersion);
        bussiness.addRowParams(rowparam);
        outputData.setBussinessParams(bussiness);
        return outputData;
    }

    /**
     * 方法：getClockSlot<br>
     * 描述：获取网元中时钟板的槽位号<br>
     * @param neid int
     * @return TIntArrayList
     */
    private TIntArrayList getClockSlot(final int neid) {
        final TIntArrayList slotes = new TIntArrayList();
        final TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();
        TEBoard board = null;
        final TENE ne = TENEListMgr.getInstance().getNE(neid);
        // Slots are collected in the order of the cloned board list, so slotes.get(0) is the first
        // matching board in that order.
        final Vector boardList = ne.getClonedBoardList();
        final int len = boardList.size();
        for (int i = 0; i < len; i++) {
            board = (TEBoard) boardList.get(i);
            // Only boards whose type passes the isCPHaveFB check with 29 are counted as clock
            // boards.
            if (cfgDataMgr.isCPHaveFB(board.getBoardType(), 29)) {
                slotes.add(board.getSlotID());
            }
        }
        return slotes;
    }

    /**
     * 方法：queryCurWorkSlot<br>
     * 描述：查询当前的主用时钟板槽位号<br>
     * @param neid int
     * @return int
     */
    private int queryCurWorkSlot(final int neid) {
        // Every failure path returns 0, which the caller treats as "no working slot known".
        int curWorkSlot = 0;
        final ArrayList operationList = new ArrayList();
        Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_DPS_PG"); // 查询保护组
        operationList.add(operation.clone());
        // sendMessage writes the replies into the operations held in operationList, which is why
        // results are read back from the list.
        int errCode = sendMessage(neid, operationList); // 发送命令

        if (0 == errCode) // 如果没有出错
        {
            Output output = null;
            operation = (Operation) ((Operation) operationList.get(0)).clone(); // 从上一步获取的操作中抓取返回内容
            operationList.clear();
            // The fault code of the first output decides whether the group list can be read.
            errCode = Integer.valueOf(operation.getOutput(0).getFault(0).getCode()).intValue(); // 从上一步获取的操作中获取操作码
            if (0 == errCode) // 如果命令执行成功
            {
                int proType = 0;
                final int m = operation.getOutputCount();
                // Only the first output with a clock protection type is used; its groupID becomes
                // the input of the state query, and the loop stops.
                for (int i = 0; i < m; i++) {
                    output = operation.getOutput(i);
                    if (output.getPartValue("protectType") != null) {
                        proType = Integer.valueOf(output.getPartValue("protectType")).intValue();
                        if (PROTECT_TYPE_CLOCK == proType) // 如果保护类型为时钟
                        {
                            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_DPS_STATE"); // 查询当前保护状态得到当前的主用板槽位号
                            operation.getInput().getPart("groupID").setValue(output.getPartValue("groupID")); // 设置输入的groupID
                            operationList.add(operation.clone()); // 将操作加入列表
                            break;
                        }
                    }
                }
                // An empty list here means no clock protection group exists, so 0 is returned.
                if (operationList.size() > 0) // 执行第二条命令
                {
                    errCode = sendMessage(neid, operationList); // 发送命令
                    if (0 == errCode) // 如果发送成功
                    {
                        operation = (Operation) operationList.get(0); // 从返回中抓取当前的主用板槽位号
                        errCode = Integer.valueOf(operation.getOutput(0).getFault(0).getCode()).intValue();
                        if (0 == errCode) // 如果命令执行成功
                        {
                            // The workBoard part of the first reply output is taken as the working
                            // slot number.
                            curWorkSlot = Integer.valueOf(operation.getOutput(0).getPartValue("workBoard")).intValue();
                        }
                        return curWorkSlot;
                    }
                } else {
                    return curWorkSlot;
                }
            } else {
                return curWorkSlot;
            }
        } else {
            return curWorkSlot;
        }
        // Reached only when the second send fails.
        return curWorkSlot;
    }

    @Override
    public boolean isNeedOperationlog() {
        return false;
    }

    /**
     * The protectType value that marks a clock protection group in the NSCMD_CFG_GET_DPS_PG reply.
     */
    private static final int PROTECT_TYPE_CLOCK = 0x02; // 时钟保护类型
}
