/*
 * Lists the ports of one board slot on a network element as rows of a Datainterface.
 * performBussinessProcess reads slotid and subslotid from the first input row and stores them,
 * with the NE id, in instance fields. constructEthPortData then reads those fields and builds one
 * row per port holding slot, board name, sub-slot, sub-board name, port id and port name. For
 * sub-slot 0xFF the ports come from three logic-port lists of the board; otherwise they come from
 * the ETH/VC trunk ports of the sub-board in that sub-slot. Because the request is held in fields,
 * the fields must be set before constructEthPortData runs.
 */
package com.huawei.nglct.nemgr.ip.sdh.lpt;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nelist.model.TESubBoard;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;

/**
 * 查询板卡端口
 * 
 */

public class TEQueryPorts extends TENEExplorerBean
{
    /**
     * Holds the result of the latest query and is replaced on every call to
     * performBussinessProcess.
     */
    private Datainterface datainterface = null;
    
    /**
     * neID, slotID and subslotID carry the request from performBussinessProcess into
     * constructEthPortData, so that method depends on them having been set first.
     */
    int neID = 0;
    
    int slotID = 0;
    
    int subslotID = 0;
    
    /**
     * A sub-slot of 255 selects the board's own logic ports instead of a sub-board's ports.
     */
    private static final int INVALID_SUBSLOTID = 0xFF;
    
    int SSN1PEG16 = 1584;
    
    int SSN1PETF8 = 1587;
    
    int SSN1PEX1 = 1585;
    
    int SSN1PEFF8 = 2235;
    
    /**
     * 日志记录器
     */
    private Logger log = TELogFactory.getNormalLogger();
    
    /**
     * 业务处理
     * 
     * @param neid
     *            网元id
     * @param subFunc
     *            子功能
     * @param inputData
     *            输入数据
     * @param memeryData
     *            内存数据
     * @param user
     *            用户名
     * @param ipAddress
     *            IP地址
     * @return 上报数据
     * 
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        this.neID = neid;
        
        BussinessParams param = inputData.getBussinessParams();
        // Only the first input row is read and any further rows are ignored; an empty row array
        // throws ArrayIndexOutOfBoundsException.
        RowParams rParams = param.getRowParams()[0];
        
        // 获得槽位
        Param slot = rParams.getParam("slotid");
        // A non-numeric slotid value throws NumberFormatException, and the query is not run.
        this.slotID = Integer.parseInt(slot.getValue());
        
        // 获得子槽位
        Param subslot = rParams.getParam("subslotid");
        this.subslotID = Integer.parseInt(subslot.getValue());
        // The fields must already hold the new NE id, slot and sub-slot here, because
        // constructEthPortData takes its inputs only from them.
        datainterface = this.constructEthPortData();
        
        // 若本网元获得板卡信息失败则
        if (null == datainterface || null == datainterface.getBussinessParams())
        {
            this.log.error("Get BoardInfo Fail!\n");
            datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
        }
        else
        {
            // Error code 0 marks success; the failure branch above sets code 2.
            datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        }
        
        return datainterface;
    }
    
    /**
     * 获取ETH端口数据
     * 
     * @return 端口数据
     */
    public Datainterface constructEthPortData()
    {
        Datainterface data = new Datainterface();
        BussinessParams bParams = new BussinessParams();
        RowParams rParams = null;
        // 获得槽位对应板卡类型
        int boardType = TEConfigurationDataMgr.getInstance()
                .getBoard(this.neID, this.slotID).getBoardType();
        
        // 获得槽位对应的板卡名称
        String boardName = TEConfigurationDataMgr.getInstance()
                .getBoard(this.neID, this.slotID).getBoardName();
        
        // 无效子槽位时取板卡上的逻辑端口，否则取所请求子槽位上子板的端口
        if (INVALID_SUBSLOTID == this.subslotID)
        {
            TEPortModelConfigurationDataMgr cfgMgr = TEPortModelConfigurationDataMgr
                    .getInstance();
            // 获得槽位上的逻辑端口列表
            List boardPortList = cfgMgr.getLogicPortList(neID, slotID, 1799);
            
            // The second and third lists are appended to the list from the first call, so this one
            // list holds ports of all three kinds before sorting.
            boardPortList.addAll(cfgMgr.getLogicPortList(neID, slotID, 1025));
            boardPortList.addAll(cfgMgr.getLogicPortList(neID, slotID, 63213));
            
            // 排序
            Collections.sort(boardPortList);
            // 获得端口个数
            int len = boardPortList.size();
            for (int j = 0; j < len; j++)
            {
                rParams = new RowParams();
                // 端口号
                int portID = ((TEPort) boardPortList.get(j)).getPortNo();
                // 获得端口名称
                String portName = TEConfigurationDataMgr.getInstance()
                        .getPortNameForPTN(this.neID, this.slotID, boardType,
                                portID, 16);
                
                // Numbers become strings by concatenation, so slot 3 gives "3"; in this branch
                // subslotid is always "255".
                rParams.addParam("slotid", this.slotID + "");
                rParams.addParam("boardName", boardName);
                rParams.addParam("subslotid", this.subslotID + "");
                // Board-level ports have no sub-board, so the sub-board name is left empty.
                rParams.addParam("subBoardName", "");
                rParams.addParam("portid", portID + "");
                rParams.addParam("portName", portName);
                
                bParams.addRowParams(rParams);
            }
        }
        else
        {
            // 获得子板list
            List subBoardList = TEConfigurationDataMgr.getInstance()
                    .getBoard(neID, slotID).getSubBoardList();
            // 获得子板个数
            int isize = subBoardList.size();
            for (int k = 0; k < isize; k++)
            {
                TESubBoard subBoards = (TESubBoard) subBoardList.get(k);
                // 子板类型
                int subBoardType = subBoards.getSubBoardType();
                // 子板的槽位
                int subBoardSlot = subBoards.getSubSlotID();
                // Only sub-boards in the requested sub-slot add rows. If none matches, an empty
                // parameter set is returned. If several match, the ports of each are added.
                if (subBoardSlot != this.subslotID)
                {
                    continue;
                }
                // 子板名称
                String subBoardName = subBoards.getSubBoardName();
                // ETHVC端口列表
                ArrayList subBoardPortList = TEConfigurationDataMgr
                        .getInstance().getETHVCTrunkPort(neID, subBoardType);
                int len = subBoardPortList.size();
                for (int j = 0; j < len; j++)
                {
                    rParams = new RowParams();
                    
                    // Elements of the trunk port list are unboxed as Integer port numbers.
                    int portID = (Integer) subBoardPortList.get(j);
                    // The name lookup uses the sub-board's slot and type, whereas the board branch
                    // uses the board's slot and type.
                    String portName = TEConfigurationDataMgr.getInstance()
                            .getPortName(neID, subBoardSlot, subBoardType,
                                    portID);
                    
                    rParams.addParam("slotid", this.slotID + "");
                    rParams.addParam("boardName", boardName);
                    rParams.addParam("subslotid", this.subslotID + "");
                    rParams.addParam("subBoardName", subBoardName);
                    rParams.addParam("portid", portID + "");
                    rParams.addParam("portName", portName);
                    bParams.addRowParams(rParams);
                }
            }
        }
        data.setBussinessParams(bParams);
        return data;
    }
    
    /**
     * 是否需要操作日志记录
     * 
     * @return true 需要操作日志记录 false 不需要操作日志记录
     */
    @Override
    public boolean isNeedOperationlog()
    {
        // The query only reads configuration data, so no operation log entry is requested.
        return false;
    }
    
}
