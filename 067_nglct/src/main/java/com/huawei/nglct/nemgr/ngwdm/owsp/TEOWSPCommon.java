/*
 * Holds the part-name keys and fixed values shared by the OWSP classes, plus static helpers that
 * turn slot and port ids into names through configuration data. getBoardName and getPortName each
 * look up the board type for the slot first and derive the name from it. getPortInfo and
 * getPortInfowithSubrack build "slot-board-port" display text, prefixed with "subrack-" when the
 * subrack name is not empty.
 */
package com.huawei.nglct.nemgr.ngwdm.owsp;

import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;

/**
 * 业务常量定义该类.<br/>
 */
public class TEOWSPCommon
{
    // Input
    /**
     * 槽位id.
     */
    protected static final String SLOT_ID = "slotid";
    /**
     * 单板名称.
     */
    protected static final String BOARD_NAME = "boardname";
    /**
     * 端口id.
     */
    protected static final String PORT_ID = "portid";
    /**
     * 端口名称.
     */
    protected static final String PORT_NAME = "portname";

    /**
     * 工作端口的传输单元索引.
     */
    protected static final String WEST_SLOT_ID = "wslotid";

    /**
     * 工作端口的传输单元名称.
     */
    protected static final String WEST_BOARD_NAME = "wboardname";

    /**
     * 工作端口的端口索引.
     */
    protected static final String WEST_PORT_ID = "wportid";

    /**
     * 工作端口的端口名称.
     */
    protected static final String WEST_PORT_NAME = "wportname";

    /**
     * 工作端口的端口信息.
     */
    protected static final String WEST_PORT_INFO = "westportinfo";

    /**
     * 保护端口的传输单元索引.
     */
    protected static final String EAST_SLOT_ID = "eslotid";

    /**
     * 保护端口的传输单元名称.
     */
    protected static final String EAST_BOARD_NAME = "eboardname";

    /**
     * 保护端口的端口索引.
     */
    protected static final String EAST_PORT_ID = "eportid";

    /**
     * 保护端口的端口名称.
     */
    protected static final String EAST_PORT_NAME = "eportname";

    /**
     * 保护端口的端口信息.
     */
    protected static final String EAST_PORT_INFO = "eastportinfo";

    /**
     * OWSP ID.
     */
    protected static final String OWSP_ID = "owspid";
    /**
     * 业务方向.
     */
    protected static final String SERVICE_DIRECTION = "svcdirection";
    /**
     * OSC保护通道ID.
     */
    protected static final String PROTOCOL_CHANNEL_ID = "channelid";
    /**
     * 跨段ID.
     */
    protected static final String SPAN_ID = "spanid";

    /**
     * 额外延迟时间.
     */
    protected static final String DELAY_TIME = "delaytime";

    /**
     * 操作结果成功.
     */
    public static final String OPERATION_SUCCESS = "0";

    /**
     * 子通道ID.
     */
    protected static final String SUB_CHANNEL_ID = "subchannelid";
    /**
     * 子通道使用状态.
     */
    protected static final String SUB_CHANNEL_USED_STATUS = "usedstatus";
    /**
     * 子通道使用.
     */
    protected static final String SUB_CHANNEL_USED = "1";

    /**
     * 子通道未使用.
     */
    protected static final String SUB_CHANNEL_UNUSE = "0";

    /**
     * 子通道数量.
     */
    protected static final int SUB_CHANNLE_COUNT = 40;
    /**
     * 主要子框槽位ID最大值.
     */
    protected static final int MAIN_SUBRACK_SLOT_ID_MAX = 65535;

    /**
     * 通道状态.
     */
    protected static final String CHANNEL_STATUS = "channelstatus";
    /**
     * 映射关系.
     */
    protected static final String CHANNEL_MAPPING = "channelmaping";

    /**
     * 方向西.
     */
    protected static final int WEST_DIRECTION_INDEX = 1;

    /**
     * 方向东.
     */
    protected static final int EAST_DIRECTION_INDEX = 2;

    /**
     * 工作通道.
     */
    protected static final String WORK_PROT = "1";

    /**
     * 保护通道.
     */
    protected static final String PROTECT_PROT = "2";

    /**
     * 方向西.
     */
    protected static final String WEST_DIRECTION = "1";

    /**
     * 方向东.
     */
    protected static final String EAST_DIRECTION = "2";

    /**
     * 方向西的交叉盘槽位ID.
     */
    protected static final String WEST_DCP_SLOT_ID = "wdcpslotid";

    /**
     * 方向东的交叉盘槽位ID.
     */
    protected static final String EAST_DCP_SLOT_ID = "edcpslotid";
    /**
     * 两个方向数量.
     */
    protected static final int DIRECTION_COUNT = 2;
    /**
     * 单板类型为OHU服务的方向数.
     */
    protected static final int SERVICE_DIRECTION_COUNT = 4;

    /**
     * 获取单板名称.
     * 
     * @param neid 网元ID.
     * @param slotID 槽位ID.
     * @return 单板名称.
     */
    protected static String getBoardName(int neid, String slotID)
    {
        // slotID is parsed as a decimal int, so a non-numeric value throws NumberFormatException;
        // the board type found for that slot is then mapped to its name.
        int boradType = TEConfigurationDataMgr.getInstance().getBoardType(neid,
            Integer.parseInt(slotID));
        // The name is looked up by board type, so boards of the same type share one name.
        return TEConfigurationDataMgr.getInstance().getBoardTypeName(neid,
            boradType);
    }

    /**
     * 获取端口名称.
     * @param neid 网元ID.
     * @param slotID 槽位ID.
     * @param portID 端口ID.
     * @return 端口名称.
     */
    protected static String getPortName(int neid, String slotID, String portID)
    {
        // The port name depends on slot, board type and port number together, so the board type is
        // fetched first.
        int boradType = TEConfigurationDataMgr.getInstance().getBoardType(neid,
            Integer.parseInt(slotID));
        return TEConfigurationDataMgr.getInstance().getPortName(neid,
            Integer.parseInt(slotID), boradType, Integer.parseInt(portID));
    }

    /**
     * 获取端口信息.
     * @param neid 网元ID
     * @param slotID 槽位ID
     * @param portID 端口ID
     * @return 端口信息
     */
    protected static String getPortInfo(int neid, String slotID, String portID)
    {
        // Each helper parses slotID again, so the same format rule applies to all three lookups.
        String boardName = getBoardName(neid, slotID);
        String portName = getPortName(neid, slotID, portID);
        String subrackname = TEBoardUtil
            .getSubrackNameFromSlot(neid, Integer.parseInt(slotID));
        // The slot number is joined with an empty string to turn it into text for the prefix test
        // below.
        String slotName = TEBoardUtil.getSlotIDFromSlot(neid, Integer.parseInt(slotID))
            + "";
        // An empty subrack name leaves the bare slot number as the prefix.
        if (!"".equals(subrackname))
        {
            slotName = subrackname + "-" + slotName;
        }

        // For example, subrack "S1", slot 5, board "B" and port "P" give "S1-5-B-P", and an empty
        // subrack gives "5-B-P".
        StringBuffer returnStringBuf = new StringBuffer();
        returnStringBuf.append(slotName).append("-").append(boardName).append(
            "-").append(portName);
        return returnStringBuf.toString();
    }

    /**
     * 获取端口信息（带框架名称）.<br/>
     * 
     * @param neid 网元ID
     * @param slotID 槽位ID
     * @param portID 端口ID
     * @return 端口信息
     */
    protected static String getPortInfowithSubrack(int neid, String slotID, String portID)
    {
        // Gives the same layout as getPortInfo, but adds the subrack after building the
        // slot-board-port text.
        String boardName = getBoardName(neid, slotID);
        String portName = getPortName(neid, slotID, portID);
        StringBuffer returnStringBuf = new StringBuffer();
        // Unlike getPortInfo, this compares with subrack.equals, so a null subrack name throws
        // NullPointerException.
        String subrack = TEBoardUtil.getSubrackNameFromSlot(neid, Integer.parseInt(slotID));
        returnStringBuf.append(TEBoardUtil.getSlotIDFromSlot(neid, Integer.parseInt(slotID)))
            .append("-").append(boardName).append("-").append(portName);
        // With subrack "S1", slot 5, board "B" and port "P", this returns "S1-5-B-P"; with an
        // empty subrack it returns "5-B-P".
        if( !(subrack.equals("")) )
        {
            return subrack + "-" + returnStringBuf.toString();
        }
        else
        {
            return returnStringBuf.toString();
        }
        
    }
}
