/*
 * Answers a request for the board in one slot of a network element with the board's type name, its
 * shelf-slot name and its Ethernet and VC trunk ports. performBussinessProcess reads the slot,
 * queries port types for it into aidAndTypeList, then calls getEthBoardInfo. getEthBoardInfo fills
 * output with a header row followed by one row per port. State passes between these methods
 * through instance fields: neID, slotID, boardType, output, fail and aidAndTypeList. getMod2 reads
 * aidAndTypeList, so it needs a prior performBussinessProcess call.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.service;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.tl1.TEAIDAndTypeList;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

import org.slf4j.Logger;

/**
 * 获取以太板卡的信息
 */
public class TEGetEtherBoardInfoBean
    implements TENEMgrInterface
{
    private int neID = -1;

    private int boardType = -1;

    private int slotID = -1;

    private Datainterface output = null;

    private static final String SLOT_ID_PARAM = "slotID";

    private static final String BOARD_NAME_PARAM = "boardName";

    private static final String PORT_NM_PARAM = "portName";

    private static final String PORT_NO_PARAM = "portNO";

    private static final String SHELF_NAME_PARAM = "shelfName";

    private Logger log = TELogFactory.getNormalLogger();

    // 单板未安装
    private static final int LGCBD_NOTINSTALL = 24588;

    // 操作结果标识
    private boolean fail = false;

    // 超时时间
    protected int TIME_OUT = 60;

    /**
     * aid及其类型组合列表
     */
    protected TEAIDAndTypeList aidAndTypeList = null;

    /**
     * <函数功能> 获取以太板卡的板名、盘符以及以太端口和VCTRUNK端口列表。
     * 
     * @param neid
     * @param subFunc
     * @param inputData
     * @param memeryData
     * @param user
     * @param ipAddress
     * @return 输出数据
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        // Kept in a field because getEthBoardInfo reads neID rather than taking it as an argument.
        neID = neid;
        // 初始化输出参数
        output = new Datainterface();

        try
        {
            // 获取输入参数
            Param param = Datainterface.getParam(inputData.getBussinessParams()
                    .getRowParams(0).getParam(), SLOT_ID_PARAM);
            // Only the first input row is read; a missing row or a non-numeric slotID throws, is
            // caught below, and leaves output without the success message.
            slotID = Integer.parseInt(param.getValue());

            // 获取AID列表
            HashSet slotIDList = new HashSet();
            // The set holds only this slot, so the port-type query covers just this one board.
            slotIDList.add(slotID);
            // Stored in a field because the MAC and VC trunk port queries and getMod2 all look
            // ports up in this list.
            aidAndTypeList = TETL1CommonUtil
                    .queryPortType(neid, slotIDList);

            // When the board is missing, this sets fail and an error message instead of adding
            // rows.
            this.getEthBoardInfo(subFunc, memeryData);

            // fail starts false and is only ever set to true in this class; error code 0 is used
            // as the success message.
            if (!this.fail)
            {
                // 设置成功标识
                output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            }
        }
        catch (Exception e)
        {
            // Any exception is only logged, and the caller gets output with no error message set
            // by this method.
            log.error("Get BoardInfo Fail!\n", e);
        }

        return output;
    }

    /**
     * <函数功能> 将单板信息及其端口列表写入输出数据，单板不存在时设置错误信息。
     * 
     * @param subFunc
     * @param memeryData
     */
    private void getEthBoardInfo(SubFunc subFunc, Datainterface memeryData)
    {
        int portNO = -1;
        RowParams rowParam = null;
        Param param = null;
        String portName = "";
        // portNO, portName, rowParam and param are reused by the header and both port loops.
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();

        // 1、检查单板是否存在
        if (null == configurDataMgr.getBoard(neID, slotID))
        {
            // 单板未安装
            this.fail = true;
            // The board-not-installed error is set without creating BussinessParams, so output
            // carries no rows.
            this.output.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(LGCBD_NOTINSTALL));

            return;
        }

        // boardType is kept in a field because the VC trunk filter below needs it.
        boardType = configurDataMgr.getBoard(neID, slotID).getBoardType();

        // 获取板卡类型
        param = null;
        // The header row holds boardName and shelfName and is added before any port row, so row 0
        // describes the board.
        param = new Param(BOARD_NAME_PARAM, configurDataMgr.getBoardTypeName(
                neID, boardType));

        // 添加结果
        rowParam = new RowParams();
        rowParam.addParam(param);

        // 获取盘符转化
        param = new Param(SHELF_NAME_PARAM, TETL1CommonUtil.getShelfSlotName(
                neID, slotID));
        rowParam.addParam(param);

        // 添加结果
        this.output.setBussinessParams(new BussinessParams());
        // A new BussinessParams replaces any already on output before the header row is added.
        this.output.getBussinessParams().addRowParams(rowParam);

        // 查询以太端口
        ArrayList macPortList = TETL1CommonUtil.getMacPortList(neID,
                slotID, aidAndTypeList);
        // Collections.sort uses the elements' natural order; each element is then parsed from its
        // toString as an int port number.
        Collections.sort(macPortList);
        int len = macPortList.size();
        for (int i = 0; i < len; i++)
        {
            // port ID值
            portNO = Integer.parseInt(macPortList.get(i).toString());
            // 以太名称
            portName = TEConfigurationDataMgr.getMACName(portNO);

            rowParam = new RowParams();
            // Each port row carries the numeric portNO and the display portName.
            param = new Param(PORT_NO_PARAM, String.valueOf(portNO));
            rowParam.addParam(param);
            param = new Param(PORT_NM_PARAM, portName);
            rowParam.addParam(param);

            // 添加结果
            this.output.getBussinessParams().addRowParams(rowParam);
        }

        // 查询TDM端口
        ArrayList vcPortList = TETL1CommonUtil.getVCTrunkPortList(neID,
                slotID, aidAndTypeList);
        // This list is sorted separately, so every MAC port row comes before the VC trunk rows.
        Collections.sort(vcPortList);
        int len1 = vcPortList.size();
        for (int i = 0; i < len1; i++)
        {
            // port ID值
            portNO = Integer.parseInt(vcPortList.get(i).toString());

            // Ports for which isFilterVCTrunkPort returns true produce no row.
            if (!TETL1CommonUtil.isFilterVCTrunkPort(neID, this.boardType,
                    this.slotID, portNO))
            {
                // 端口名称
                portName = TEConfigurationDataMgr.getVCTrunkName(portNO
                        - 32768);

                rowParam = new RowParams();
                param = new Param(PORT_NO_PARAM, String.valueOf(portNO));
                rowParam.addParam(param);
                param = new Param(PORT_NM_PARAM, portName);
                rowParam.addParam(param);

                // 添加结果
                this.output.getBussinessParams().addRowParams(rowParam);
            }
        }
    }

    /**
     * <函数功能> 获取标准MOD2部分。
     * 
     * @param neid
     *            网元标识
     * @param slotid
     *            板卡盘符号
     * @param portid
     *            端口号，-1表示单板
     * @param pathid
     *            通道号，大于0时按通道获取
     * @param attrID
     *            属性ID
     * @return MOD2
     */
    protected String getMod2(int neid, int slotid, int portid, int pathid,
            String attrID)
    {
        String mod2 = "";

        // A pathid above 0 selects the per-path lookup; 0 or a negative value uses the port-level
        // lookup, where portid -1 means the board.
        if (pathid > 0)
        {
            mod2 = aidAndTypeList.getMod2(neid, slotid, portid, pathid);
        }
        else
        {
            mod2 = aidAndTypeList.getMod2(neid, slotid, portid);
        }
        return mod2;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.huawei.nglct.common.TENEMgrInterface#isNeedOperationlog()
     */
    public boolean isNeedOperationlog()
    {
        // Operation logging is not requested for this query.
        return false;
    }
}
