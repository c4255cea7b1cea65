/*
 * Builds the list of Ethernet ports on one board, which a port-flow view uses to choose a port.
 * performBussinessProcess reads slotid from the first input row and stores the request in fields
 * inherited from TETL1NEExplorerBean. It stops with an error message when the NE or the board is
 * absent, and otherwise calls getAvaliableBoard. That method fills outputData with one row per MAC
 * port, in ascending order, followed by one row per VCTrunk port, also ascending.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.portflow;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.Collections;
import java.util.List;

/**
 * get resource bean for Port Flow
 */
public class TETL1GetPortFlowResBean extends TETL1NEExplorerBean
{
    
    /**
     * Row keys; every output row carries all seven of them.
     */
    private static final String NE_ID_PARAM = "neid";
    
    private static final String SLOT_ID_PARAM = "slotid";

    private static final String NE_NAME_PARAM = "nename";
    
    private static final String BOARD_NAME_PARAM = "boardname";
    
    private static final String SUB_CARD_ID_PARAM = "subcardID";
    
    private static final String PORT_PARAM = "port";
    
    private static final String PORT_NAME_PARAM = "portname";
    
    /**
     * 24588 ：单板未在位，无法获取支持端口信息!
     */
    private static final int LGCBD_NOTINSTALL = 24588; 
    /**
     * the input slotID
     */
    private int slotID = -1;
    
    /**
     * Needs input row 0 to hold a numeric slotid. A missing or bad value throws inside the try, is
     * logged, and yields null rather than an output with an error message.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        try
        {
            // The inherited fields must be set here before getAvaliableBoard runs, because it
            // reads neid, slotID and outputData from them.
            this.neid = neid;
            this.curUser = user;
            this.curIpAddress = ipAddress;
            this.subfunc = subFunc;
            this.inputData = inputData;
            // Each call starts from a new output, so rows from an earlier request are not carried
            // over.
            this.outputData = new Datainterface();
            Param param = Datainterface.getParam(inputData.getBussinessParams()
                    .getRowParams(0).getParam(), "slotid");
            this.slotID = Integer.parseInt(param.getValue());
            TENE ne = TENEListMgr.getInstance().getNE(neid);
            if (null == ne)
            {
                // When the NE is unknown, the returned output holds only an error message and no
                // business params.
                this.outputData.setErrorMessage(TEErrorResourceUtil.
                        getErrorMessage(1090596385));
                return this.outputData;
            }
            //如果逻辑单板不存在
            if (null == TEConfigurationDataMgr.getInstance().getBoard(neid, this.slotID))
            {
                this.outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(LGCBD_NOTINSTALL));
                return this.outputData;
            }
            
            //获得可用性
            this.getAvaliableBoard();
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error(
                    "TETL1NEExplorerBean.performBussinessProcess() fail!", e);
            return null;
        }
        return outputData;
    }

    /**
     * 获取可用单板
     */
    private void getAvaliableBoard()
    {
        // The board is looked up again here; performBussinessProcess has already ensured it is
        // non-null.
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.
                getInstance();
        int boardType = configurDataMgr.getBoard(this.neid, this.slotID)
                .getBoardType();
        this.outputData.setBussinessParams(new BussinessParams());
        // Sorting puts the MAC rows in ascending port order.
        List<Integer> macPortList = configurDataMgr.getETHMACPort(neid, boardType);
        //  升序排列
        Collections.sort(macPortList);
        int portNO = -1;
        RowParams rowParam = null;
        // Each row repeats the NE id, NE name, slot and board type name; the subcard is always
        // "0".
        for(int i = 0, len = macPortList.size(); i < len; i++){
            portNO = macPortList.get(i);
            rowParam = new RowParams();
            rowParam.addParam(new Param(NE_ID_PARAM, String.valueOf(this.neid)));
            rowParam.addParam(new Param(NE_NAME_PARAM, configurDataMgr.getNEName(this.neid)));
            rowParam.addParam(new Param(SLOT_ID_PARAM, String.valueOf(this.slotID)));
            rowParam.addParam(new Param(BOARD_NAME_PARAM, configurDataMgr
                    .getBoardTypeName(this.neid, boardType)));
            rowParam.addParam(new Param(SUB_CARD_ID_PARAM, "0"));
            rowParam.addParam(new Param(PORT_PARAM, String.valueOf(portNO)));
            rowParam.addParam(new Param(PORT_NAME_PARAM, TEConfigurationDataMgr
                            .getMACName(portNO)));
            this.outputData.getBussinessParams().addRowParams(rowParam);
        }
        // VCTrunk rows are appended only after all MAC rows.
        List<Integer> vctrunkPortList = configurDataMgr.getETHVCTrunkPort(neid, boardType);
        Collections.sort(vctrunkPortList);
        for(int i = 0, len = vctrunkPortList.size(); i < len; i++){
            portNO = vctrunkPortList.get(i);
            rowParam = new RowParams();
            rowParam.addParam(new Param(NE_ID_PARAM, String.valueOf(this.neid)));
            rowParam.addParam(new Param(NE_NAME_PARAM, configurDataMgr.getNEName(this.neid)));
            rowParam.addParam(new Param(SLOT_ID_PARAM, String.valueOf(this.slotID)));
            rowParam.addParam(new Param(BOARD_NAME_PARAM, configurDataMgr
                    .getBoardTypeName(this.neid, boardType)));
            rowParam.addParam(new Param(SUB_CARD_ID_PARAM, "0"));
            rowParam.addParam(new Param(PORT_PARAM, String.valueOf(portNO)));
            // The VCTrunk name comes from the port number minus 0x8000; for example, port 0x8003
            // passes 3.
            rowParam.addParam(new Param(PORT_NAME_PARAM, TEConfigurationDataMgr
                            .getVCTrunkName((portNO - 0x8000))));
            this.outputData.getBussinessParams().addRowParams(rowParam);
        }
        
        // This message is set after both loops, even when both lists are empty and the output has
        // an empty BussinessParams.
        this.outputData.setErrorMessage(TEErrorResourceUtil.
                getErrorMessage(0));        
    }

    /**
     * Listing ports is not recorded in the operation log.
     */
    @Override
    public boolean isNeedOperationlog()
    {
        return false;
    }
}
