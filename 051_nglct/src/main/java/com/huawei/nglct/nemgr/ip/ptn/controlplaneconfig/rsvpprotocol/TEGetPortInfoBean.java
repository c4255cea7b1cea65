/*
 * Looks up the board installed in the requested slot of a network element and returns its type
 * name, then one row per Ethernet MAC port and one row per VC trunk port. Each port row carries
 * the port number and its display name. performBussinessProcess reads slotID from the first input
 * row and stores it and the NE id in fields, then getEthBoardInfo fills the shared output object.
 * The fail flag that getEthBoardInfo sets decides whether the success message is written
 * afterwards, and any exception is logged before whatever output was built so far is returned.
 */
package com.huawei.nglct.nemgr.ip.ptn.controlplaneconfig.rsvpprotocol;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;

import org.slf4j.Logger;

/**
 * 获取RSVP端口槽位
 */
public class TEGetPortInfoBean implements TENEMgrInterface
{
    
    // NE的id号
    private int neID = -1;
    
    // 槽位类型
    private int boardType = -1;
    
    // 槽位ID
    private int slotID = -1;
    
    /**
     * Result object created fresh on each call; getEthBoardInfo writes into it, so
     * performBussinessProcess must create it before calling that method.
     */
    private Datainterface output = null;
    
    private static final String SLOT_ID_PARAM = "slotID";
    
    private static final String BOARD_NAME_PARAM = "boardName";
    
    private static final String PORT_NM_PARAM = "portName";
    
    private static final String PORT_NO_PARAM = "portNO";
    
    private Logger log = TELogFactory.getNormalLogger();
    
    /**
     * Error code reported when no board is found in the requested slot.
     */
    private static final int LGCBD_NOTINSTALL = 24588;
    
    /**
     * Set when the board lookup fails, so that the error message set in getEthBoardInfo is not
     * overwritten with the success message.
     */
    private boolean fail = false;
    
    /**
     * {@inheritDoc}
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress)
    {
        neID = neid;
        output = new Datainterface();
        try
        {
            // 输入槽位ID
            Param param = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(),
                SLOT_ID_PARAM);
            // A missing slotID param or a non-numeric value throws here, and the catch below
            // returns the empty output created above.
            slotID = Integer.parseInt(param.getValue());
            // 获取配置
            getEthBoardInfo(subFunc, memeryData);
            if (!fail)
            {
                output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            }
        }
        catch (Exception e)
        {
            log.error("Get BoardInfo Fail!\n", e);
        }
        return output;
    }
    
    /**
     * 获取ETH端口信息
     * @param subFunc     子功能对象
     * @param memeryData  内存数据
     */
    private void getEthBoardInfo(SubFunc subFunc, Datainterface memeryData)
    {
        int portNO = -1;
        RowParams rowParam = null;
        ArrayList macPortList = null;
        ArrayList vcPortList = null;
        String portName = "";
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
        if (null == configurDataMgr.getBoard(neID, slotID))
        {
            fail = true;
            output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(LGCBD_NOTINSTALL));
            return;
        }
        // The board is fetched a second time to read its type, which selects both the board name
        // and the two port lists below.
        boardType = configurDataMgr.getBoard(neID, slotID).getBoardType();
        // 输出槽位名称
        Param param = null;
        // The first output row holds only the board name; every port row follows it.
        param = new Param(BOARD_NAME_PARAM, configurDataMgr.getBoardTypeName(neID, boardType));
        rowParam = new RowParams();
        rowParam.addParam(param);
        output.setBussinessParams(new BussinessParams());
        output.getBussinessParams().addRowParams(rowParam);
        // 获取MAC端口信息
        macPortList = configurDataMgr.getETHMACPort(neID, boardType);
        int len = macPortList.size();
        for (int i = 0; i < len; i++)
        {
            // List entries are untyped and converted through toString, so each one must print as
            // an integer.
            portNO = Integer.parseInt(macPortList.get(i).toString());
            // 获取名称
            portName = TEConfigurationDataMgr.getMACName(portNO);
            // 构造行数据
            rowParam = new RowParams();
            // 输出接口号
            param = new Param(PORT_NO_PARAM, String.valueOf(portNO));
            rowParam.addParam(param);
            // 输出接口名称
            param = new Param(PORT_NM_PARAM, portName);
            rowParam.addParam(param);
            // 加入返回
            output.getBussinessParams().addRowParams(rowParam);
        }
        // 获取虚通道端口
        vcPortList = configurDataMgr.getETHVCTrunkPort(neID, boardType);
        int len1 = vcPortList.size();
        for (int i = 0; i < len1; i++)
        {
            portNO = Integer.parseInt(vcPortList.get(i).toString());
            // 获取名称
            portName = TEConfigurationDataMgr.getVCTrunkName(portNO - 32768);
            // 构造行数据
            rowParam = new RowParams();
            // 输出接口号
            param = new Param(PORT_NO_PARAM, String.valueOf(portNO));
            rowParam.addParam(param);
            // 输出接口名称
            param = new Param(PORT_NM_PARAM, portName);
            rowParam.addParam(param);
            output.getBussinessParams().addRowParams(rowParam);
        }
    }
    
    /**
     * {@inheritDoc}
     */
    public boolean isNeedOperationlog()
    {
        // Port lookups write no operation log.
        return false;
    }
    
}
