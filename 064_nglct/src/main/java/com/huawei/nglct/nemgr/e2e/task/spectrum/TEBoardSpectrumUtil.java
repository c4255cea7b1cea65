package com.huawei.nglct.nemgr.e2e.task.spectrum;

import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.util.device.board.TEBoardUtil;

import net.quarania.fstru.FStruct;

/**
 * 功能描述：频谱的消息工具类，包括请求与响应的日志记录以及槽位转换等
 */
public class TEBoardSpectrumUtil {


    /**
     * 功能描述：打印发往ne的请求
     *
     * @param req：服务接口fstruct请求
     */
    protected static void logReq(FStruct req) {
        // isLogReq always returns true here, so every request is written to the E2E log.
        if (isLogReq()) {
            TELogFactory.getE2ELogger().info(TEAsn1Util.getAsn1String(req));
        }
    }

    /**
     * 功能描述：判断是否记录发往ne的请求
     *
     * @return
     * true:记录record
     * false: 不记录record
     */
    protected static boolean isLogReq() {
        // Fixed at true; this is the single place that turns request logging on or off.
        boolean isLog = true;
        return isLog;
    }

    /**
     * 功能描述：请求前的预留处理，当前为空
     * <p>
     */
    protected static void applyCache(){

    }

    /**
     * 功能描述：请求返回前的预留处理，当前为空
     * <p>
     */
    protected static void releaseCache(){

    }

    /**
     * 功能描述：打印从ne查询回的响应
     *
     * @param rsp：ne查询回的fstruct
     */
    protected static void logRsp(FStruct rsp) {

        // isLogRsp always returns true here, so every response is written to the E2E log.
        if (isLogRsp()) {
            TELogFactory.getE2ELogger().info(TEAsn1Util.getAsn1String(rsp));
        }
    }


    /**
     * 功能描述：判断是否记录从ne查询回的响应
     *
     * @return true:记录
     * false: 不记录
     */
    protected static boolean isLogRsp() {
        // Fixed at true; this is the single place that turns response logging on or off.
        boolean isLog = true;
        return isLog;
    }

    /**
     * 功能描述：将子架号和槽位号转换为内部使用的编码槽位号
     *
     * @param shelfId   int
     * @param slotID  int
     * @return int
     */
    public static int
    convertToRealSlotID(int shelfId, int slotID) {
        // The handler keys and NE commands carry this encoded value, and getRealShelfID and
        // getRealSlotID are used to split it back into shelf and slot.
        return TEBoardUtil.neToSlotIDNM(shelfId, slotID);
    }

    /**
     * 功能描述：从编码槽位号中取出子架号
     *
     * @param slotID  int
     * @return int
     */
    public static int
    getRealShelfID(int slotID) {
        return TEBoardUtil.getSubrackIDFromSlot(slotID);
    }

    /**
     * 功能描述：从编码槽位号中取出槽位号
     *
     * @param slotID  int
     * @return int
     */
    public static int
    getRealSlotID(int slotID) {
        return TEBoardUtil.getSlotIDFromSlot(slotID);
    }

}
