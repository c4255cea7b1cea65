/*
 * Keeps the cross-connect bookkeeping for an SDH fabric. connect records each sink timeslot in
 * m_listTS, marks TU-12 slots in a per-bus BitSet in m_BusCapacity, and passes both ends to the
 * cross-connect object. Concatenated levels (4C/8C/16C/64C) are split into consecutive single-VC4
 * connections by changing the caller's object in place and then restoring it. The list form of
 * checkPayload checks each entry in turn and connects it, so later entries are checked against
 * earlier sinks. It then disconnects every entry it connected, which leaves m_listTS and the bus
 * bits as they were before the check.
 */
package com.huawei.nglct.nemgr.sdh.sdhconfig;

import com.huawei.nglct.nemgr.sdh.sdhconfig.po.TESDHSingleXC;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TESDHFabricIF {
    // 交叉类型
    private static final int IL_PDH_E1 = 0x1001;
    private static final int IL_PDH_E3 = 0x1003;
    private static final int IL_SDH_VC4_AU3 = 0x1300;
    /**
     * Level that each member of a concatenated connection is reduced to, so the recursive calls
     * fall into the single-connection branches.
     */
    private static final int IL_SDH_VC4 = 0x1301;
    private static final int IL_SDH_4C = 0x1304;
    private static final int IL_SDH_8C = 0x1308;
    private static final int IL_SDH_16C = 0x1310;
    private static final int IL_SDH_64C = 0x1340;
    // 交叉类型标识
    private static final int XCFLAGBIT_PGXC_PROTECT = 0x00000001;
    // 宿端时隙占用列表
    private List<TEDSetTSData> m_listTS;
    /**
     * Receives the final source/sink pair through setCap in commonConnect.
     */
    private TECrossConnection m_pCrossConnect;
    /**
     * Asked for the bus that serves each board, port and VC4 before bus capacity is updated.
     */
    private TEMainBoardBus m_pMainBoardBus;
    // 总线容量
    private Map<Integer, BitSet> m_BusCapacity;

    /**
     * Both collections start empty. The BitSet for a bus is created on first use in commonConnect,
     * so no buses need to be registered beforehand.
     */
    public TESDHFabricIF(int neID) {
        m_listTS = new ArrayList<TEDSetTSData>();
        m_pCrossConnect = new TECrossConnection();
        m_pMainBoardBus = new TEMainBoardBus();
        m_BusCapacity = new HashMap<Integer, BitSet>();
    }

    /*******************************************************************************
     *@bBoardSlotID BOOL bSrc：是否源板
     *@nBoardSlotIDde 源板或宿板槽位
     *@nPortID  端口号
     *@pnTs 返回支路资源情况
     *@func 获取支路资源接口
     *************************************************************************************/
    public void getAvailableTS(boolean IsSrc, int slot, int port, Map<Integer, BitSet> vc4TsMap) {
        //TBD，待实现
    }

    /*******************************************************************************
     *@allXCList 待交叉列表
     *@func 交叉配置
     *************************************************************************************/
    public void connect(List<TESDHSingleXC> allXCList) {
        //TBD，待实现
    }

    /*******************************************************************************
     *@allXCList 待交叉列表
     *@func 拆除交叉配置
     *************************************************************************************/
    public void disConnect(List<TESDHSingleXC> sdhXCList) {
        //TBD，待实现
    }

    /*******************************************************************************
     *@func 重新安装交叉配置
     *************************************************************************************/
    public void reInstall() {
        //TBD，待实现
    }
    /*******************************************************************************
     *@sdhXC 源头节点交叉配置信息
     *@bAdd 是否是新增操作
     *@func 交叉配置
     *************************************************************************************/
    public int connect(TESDHSingleXC sdhXC, boolean isAdd) {
        int level = sdhXC.getLevel();
        int i;
        // Every level other than the four concatenated ones takes the default branch, including
        // VC4, VC4_AU3, E1 and E3.
        switch (level) {
            default: {
                //处理单个交叉
                int nDstBrdID = sdhXC.getSnkSlotId();
                int nDstVC4 = sdhXC.getSnkVc4();
                int nDstTUG = sdhXC.getSnkTug();
                int nDstPordID = sdhXC.getSnkPortId();

                // Key for the sink timeslot list. Removal uses List.remove(Object), which matches
                // by equals, so a disconnect finds its entry only if TEDSetTSData equality matches
                // the stored entry.
                TEDSetTSData temp = new TEDSetTSData();
                temp.setNDstBrdID(nDstBrdID);
                temp.setNDstVC4(nDstVC4);
                temp.setNDstPortID(nDstPordID);
                temp.setNDstTUG(nDstTUG);
                //标志位0x02未置位时维护宿端时隙占用列表
                if (((sdhXC.getXcflag()) & 0x02) == 0) {
                    if (isAdd) {
                        m_listTS.add(temp);
                    } else if (m_listTS.contains(temp)) {
                        m_listTS.remove(temp);
                    }
                }
                // The result of the single connection is passed back to the caller. Concatenated
                // levels instead fall through to the final return of 0.
                return commonConnect(sdhXC, isAdd);
            }
            // temp is the same object as sdhXC, so the loop rewrites the caller's object. For
            // example, source VC4 5 and sink VC4 9 give the pairs (5,9), (6,10), (7,11) and
            // (8,12), each connected at level IL_SDH_VC4.
            case IL_SDH_4C: { //需把对应vc4的交叉都下发道接口函数中
                //设置交叉
                TESDHSingleXC temp = sdhXC;
                int nSrcVc4 = sdhXC.getSrcVc4();
                int nSnkVc4 = sdhXC.getSnkVc4();
                for (i = 0; i < 4; i++) {
                    temp.setSrcVc4(nSrcVc4 + i);
                    temp.setSnkVc4(nSnkVc4 + i);
                    temp.setLevel(IL_SDH_VC4);
                    connect(temp, isAdd);
                }
                // Puts back the starting VC4s and the 4C level, which the loop overwrote.
                restoreXC(sdhXC, nSrcVc4, nSnkVc4, level);
                break;
            }
            // Same expansion as 4C, over 8 consecutive VC4s, followed by the same restore.
            case IL_SDH_8C: { //需把对应vc4的交叉都下发道接口函数中
                //设置交叉
                TESDHSingleXC temp = sdhXC;
                int nSrcVc4 = sdhXC.getSrcVc4();
                int nSnkVc4 = sdhXC.getSnkVc4();
                for (i = 0; i < 8; i++) {
                    temp.setSrcVc4(nSrcVc4 + i);
                    temp.setSnkVc4(nSnkVc4 + i);
                    temp.setLevel(IL_SDH_VC4);
                    connect(temp, isAdd);
                }
                restoreXC(sdhXC, nSrcVc4, nSnkVc4, level);
                break;
            }
            // Same expansion over 16 consecutive VC4s.
            case IL_SDH_16C: { //需把对应vc4的交叉都下发道接口函数中
                //设置交叉
                TESDHSingleXC temp = sdhXC;
                int nSrcVc4 = sdhXC.getSrcVc4();
                int nSnkVc4 = sdhXC.getSnkVc4();
                for (i = 0; i < 16; i++) {
                    temp.setSrcVc4(nSrcVc4 + i);
                    temp.setSnkVc4(nSnkVc4 + i);
                    temp.setLevel(IL_SDH_VC4);
                    connect(temp, isAdd);
                }
                restoreXC(sdhXC, nSrcVc4, nSnkVc4, level);
                break;
            }
            // Same expansion over 64 consecutive VC4s. The start VC4 plus 63 must be a valid index
            // at both ends.
            case IL_SDH_64C: { //需把对应vc4的交叉都下发道接口函数中
                //设置交叉
                TESDHSingleXC temp = sdhXC;
                int nSrcVc4 = sdhXC.getSrcVc4();
                int nSnkVc4 = sdhXC.getSnkVc4();
                for (i = 0; i < 64; i++) {
                    temp.setSrcVc4(nSrcVc4 + i);
                    temp.setSnkVc4(nSnkVc4 + i);
                    temp.setLevel(IL_SDH_VC4);
                    connect(temp, isAdd);
                }
                restoreXC(sdhXC, nSrcVc4, nSnkVc4, level);
                break;
            }
        }
        return 0;
    }

    /*******************************************************************************
     *@sdhXC 源头节点交叉配置信息
     *@bAdd 是否是新增操作
     *@func 普通交叉配置
     *************************************************************************************/
    public int commonConnect(TESDHSingleXC sdhXC, boolean isAdd) {//处理可配置的交叉
        //获取源
        int nSrcBrdID = sdhXC.getSrcSlotId();
        int nSrcVC4 = sdhXC.getSrcVc4();
        int nSrcTUG = sdhXC.getSrcTug();
        int nSrcPordID = sdhXC.getSrcPortId();

        //获取宿
        int nDstBrdID = sdhXC.getSnkSlotId();
        int nDstVC4 = sdhXC.getSnkVc4();
        int nDstTUG = sdhXC.getSnkTug();
        int nDstPordID = sdhXC.getSnkPortId();
        //获取源总线
        int nSrcBus = 0;
        int nDstBus = 0;
        m_pMainBoardBus.getBusFromSlot(nSrcBus, nSrcBrdID, nSrcPordID, nSrcVC4, true);
        m_pMainBoardBus.getBusFromSlot(nDstBus, nDstBrdID, nDstPordID, nDstVC4, false);
        //源端总线容量处理
        commonConnect(nSrcBus, nSrcTUG, isAdd, true);
        //宿端总线容量处理
        if (((sdhXC.getXcflag()) & 0x02) == 0) {
            commonConnect(nDstBus, nDstTUG, isAdd, false);
        }
        // Passes both ends and isAdd. A removal uses the same call with isAdd false.
        m_pCrossConnect.setCap(nSrcBus, nSrcBrdID, nSrcPordID, nSrcVC4, nSrcTUG, nDstBus, nDstBrdID, nDstPordID, nDstVC4, nDstTUG, isAdd);
        return 0;
    }

    /*******************************************************************************
     *@nBus 总线类型，nTugs 封装类型
     *@isAdd 是否是新增操作
     *@isSrc 是否是源端
     *@func 源宿端总线的容量处理
     *************************************************************************************/
    public void commonConnect(int nBus, int nTugs, boolean isAdd, boolean isSrc) {
        // Creates the BitSet for a new bus even when the early return below then leaves it empty.
        BitSet bitXC = m_BusCapacity.get(nBus);
        if (bitXC == null) {
            bitXC = new BitSet();
            m_BusCapacity.put(nBus, bitXC);
        }
        // 1 stands for a whole VC4, so no TU-12 bits are touched. A value of 0 is different: every
        // field decodes to 0 and all 63 bits are set.
        if (nTugs == 1)//对应维护模块M_SDH_VC4
        {
            return;
        }

        //计算速率，获取时隙情况
        int tempTugs = nTugs >> 1;
        int cuTu12 = tempTugs & 0x03;
        int cuTug2 = (tempTugs >> 2) & 0x07;
        int cuTug3 = (tempTugs >> 5) & 0x03;
        //遍历tug3、tug2、tu12各级时隙
        int i, j, k;
        for (i = 0; i < 3; i++) {//tug3
            if ((cuTug3 != 0) && (cuTug3 != i + 1)) {
                continue;
            }
            for (j = 0; j < 7; j++) {//16M
                if ((cuTug2 != 0) && (cuTug2 != j + 1)) {
                    continue;
                }
                for (k = 0; k < 3; k++) {//2M
                    if ((cuTu12 != 0) && (cuTu12 != k + 1)) {
                        continue;
                    }
                    // Slots are numbered 1..63, with TUG-3 changing fastest, then TUG-2 (steps of
                    // 3), then TU-12 (steps of 21). For the example, i=1, j=2, k=0 gives
                    // 0+6+1+1=8, which is bit 7.
                    int nTime = k * 21 + j * 3 + i + 1;
                    // The bit is set on add and cleared on removal, so a disconnect frees exactly
                    // the bits its connect marked.
                    bitXC.set(nTime - 1, isAdd);
                }
            }
        }
    }

    /*******************************************************************************
     *@sdhXC 源头节点交叉配置信息
     *@func 交叉预检查
     *************************************************************************************/
    public int checkPayload(List<TESDHSingleXC> sdhXCList) {
        int retCode = 0;

        // i survives the loop: it counts how many entries were checked and connected before a
        // failure or the end of the list. An empty list returns 0 with no change.
        int i = 0;
        int size = sdhXCList.size();
        for (; i < size; i++) {
            retCode = checkPayload(sdhXCList.get(i));
            if (0 != retCode) {
                break;
            }
            // Connecting right after a successful check lets the next entries in the same list see
            // this sink as occupied.
            connect(sdhXCList.get(i), true);
        }
        // Rolls back entries 0..i-1. The failing entry i never got connected, so it is not
        // disconnected.
        for (int j = 0; j < i; j++) {
            connect(sdhXCList.get(j), false);
        }
        return retCode;
    }

    /*******************************************************************************
     *@sdhXC 源头节点交叉配置信息
     *@func 交叉预检查
     *************************************************************************************/
    public int checkPayload(TESDHSingleXC sdhXC) {
        int retCode = 0;
        int level = sdhXC.getLevel();
        int i;
        switch (level) {
            // Single connections, which are checked directly against board state and the sink
            // timeslot list.
            case IL_PDH_E3:
            case IL_PDH_E1:
            case IL_SDH_VC4_AU3:
            case IL_SDH_VC4: {
                //处理单个交叉
                //判断源及源的总线容量
                int nSrcBrdID = sdhXC.getSrcSlotId();
                int nSrcVC4 = sdhXC.getSrcVc4();
                int nSrcPortID = sdhXC.getSrcPortId();
                int nSrcTUG = sdhXC.getSrcTug();

                //判断宿及其宿的总线容量
                int nDstBrdID = sdhXC.getSnkSlotId();
                int nDstVC4 = sdhXC.getSnkVc4();
                int nDstPortID = sdhXC.getSnkPortId();
                int nDstTUG = sdhXC.getSnkTug();
                //判断板卡是否在位
                int retCode1 = checkBoardIsOk(nSrcBrdID, nSrcPortID, nSrcVC4, nSrcTUG);
                if (0 != retCode1) {
                    return retCode1;
                }

                //传输交叉，宿免检
                if (sdhXC.getXcflag() == XCFLAGBIT_PGXC_PROTECT) {
                    return 0;
                }

                //判断板卡是否在位
                retCode1 = checkBoardIsOk(nDstBrdID, nDstPortID, nDstVC4, nDstTUG);
                if (0 != retCode1) {
                    return retCode1;
                }

                TEDSetTSData temp = new TEDSetTSData();
                temp.setNDstBrdID(nDstBrdID);
                temp.setNDstVC4(nDstVC4);
                temp.setNDstPortID(nDstPortID);
                temp.setNDstTUG(nDstTUG);

                //判断目的端口时隙是否被占用
                int size = m_listTS.size();
                // Linear scan of every recorded sink. The overlap rule itself is
                // TEDSetTSData.isConflict.
                for (int nIndex = 0; nIndex < size; nIndex++) {
                    TEDSetTSData tempTs = m_listTS.get(nIndex);
                    if (tempTs.isConflict(temp)) {
                        return 1090594069;
                    }
                }

                return 0;
            }
            // Checks each member VC4 in turn and stops at the first error code. restoreXC runs
            // after a failure as well, so the caller's object always comes back unchanged.
            case IL_SDH_4C: { //需把对应vc4的交叉都下发道接口函数中
                //设置交叉
                TESDHSingleXC temp = sdhXC;
                int nSrcVc4 = sdhXC.getSrcVc4();
                int nSnkVc4 = sdhXC.getSnkVc4();
                for (i = 0; i < 4; i++) {
                    temp.setSrcVc4(nSrcVc4 + i);
                    temp.setSnkVc4(nSnkVc4 + i);
                    temp.setLevel(IL_SDH_VC4);
                    retCode = checkPayload(temp);
                    if (0 != retCode) {
                        break;
                    }
                }
                restoreXC(sdhXC, nSrcVc4, nSnkVc4, level);
                break;
            }
            // Same as 4C over 8 VC4s.
            case IL_SDH_8C: { //需把对应vc4的交叉都下发道接口函数中
                //设置交叉
                TESDHSingleXC temp = sdhXC;
                int nSrcVc4 = sdhXC.getSrcVc4();
                int nSnkVc4 = sdhXC.getSnkVc4();
                for (i = 0; i < 8; i++) {
                    temp.setSrcVc4(nSrcVc4 + i);
                    temp.setSnkVc4(nSnkVc4 + i);
                    temp.setLevel(IL_SDH_VC4);
                    retCode = checkPayload(temp);
                    if (0 != retCode) {
                        break;
                    }
                }
                restoreXC(sdhXC, nSrcVc4, nSnkVc4, level);
                break;
            }
            // Same as 4C over 16 VC4s.
            case IL_SDH_16C: { //需把对应vc4的交叉都下发道接口函数中
                //设置交叉
                TESDHSingleXC temp = sdhXC;
                int nSrcVc4 = sdhXC.getSrcVc4();
                int nSnkVc4 = sdhXC.getSnkVc4();
                for (i = 0; i < 16; i++) {
                    temp.setSrcVc4(nSrcVc4 + i);
                    temp.setSnkVc4(nSnkVc4 + i);
                    temp.setLevel(IL_SDH_VC4);
                    retCode = checkPayload(temp);
                    if (0 != retCode) {
                        break;
                    }
                }
                restoreXC(sdhXC, nSrcVc4, nSnkVc4, level);
                break;
            }
            // Same as 4C over 64 VC4s.
            case IL_SDH_64C: { //需把对应vc4的交叉都下发道接口函数中
                //设置交叉
                TESDHSingleXC temp = sdhXC;
                int nSrcVc4 = sdhXC.getSrcVc4();
                int nSnkVc4 = sdhXC.getSnkVc4();
                for (i = 0; i < 64; i++) {
                    temp.setSrcVc4(nSrcVc4 + i);
                    temp.setSnkVc4(nSnkVc4 + i);
                    temp.setLevel(IL_SDH_VC4);
                    retCode = checkPayload(temp);
                    if (0 != retCode) {
                        break;
                    }
                }
                restoreXC(sdhXC, nSrcVc4, nSnkVc4, level);
                break;
            }
            // Unlike connect, any level not listed here is rejected with its own error code.
            default:
                return 1090594119;
        }
        return retCode;
    }

    /**
     * Undoes the in-place changes the expansion loops make to the caller's object.
     */
    private void restoreXC(TESDHSingleXC sdhXC, int nSrcVc4, int nSnkVc4, int level) {
        sdhXC.setSrcVc4(nSrcVc4);
        sdhXC.setSnkVc4(nSnkVc4);
        sdhXC.setLevel(level);
    }

    // 板卡检查，当前始终返回成功
    private int checkBoardIsOk(int nBrdId, int nPortId, int nVC4, int nTS) {
        return 0;
    }
}
