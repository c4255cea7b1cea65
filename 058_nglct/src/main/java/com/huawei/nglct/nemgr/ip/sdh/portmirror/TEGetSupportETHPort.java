/*
 * Answers a request for the Ethernet ports of a board. It reads boardType and slotid from the
 * first input row, then asks the configuration data for that board type's Ethernet port list and
 * the slot's board name. It converts these into output rows, one per port, each holding the port
 * id and the subrack id, subrack name and display slot id derived from the slot.
 */
package com.huawei.nglct.nemgr.ip.sdh.portmirror;

import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;

/** 
 * 描述: 通过slotid获取支持以太网的端口列表
 */
public class TEGetSupportETHPort implements TENEMgrInterface
{
    /**
     * 输出参数
     */
    protected Datainterface outputData = null;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
      Datainterface memoryData, String user, String ipAddress)
    {
        // Both values are read from the first row and a non-numeric value throws
        // NumberFormatException; the same local is then reused for the slotid param.
        Param boardTypeParam = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(),
            "boardType");
        int boardType = Integer.parseInt(boardTypeParam.getValue());
        
        ArrayList supportETHPort = TEConfigurationDataMgr.getInstance().getETHPort(neid,boardType);
        
        boardTypeParam = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(),
            "slotid");
        int slotid = Integer.parseInt(boardTypeParam.getValue());
        
        String boardName = TEConfigurationDataMgr.getInstance().getBoard(neid, slotid).getBoardName();
        
        convertToOutPutData(neid, slotid, supportETHPort, boardName);

        return outputData;
    }
    
    /**
     * Replaces outputData on every call and sets error code 0 first, so even a null port list
     * yields a success result with no business rows. The board name goes only into the first row:
     * ports [1, 2] give rows (portid 1, boardname, subrack info) and (portid 2, subrack info).
     */
    public void convertToOutPutData(int neid,int slotid, ArrayList supportETHPort, String boardName)
    {
        outputData = new Datainterface();
        //构造 Errormessage
        outputData.setErrorMessage(TEErrorResourceUtil
            .getErrorMessage(0));

        
        if(null == supportETHPort)
        {
            return;
        }
        
        BussinessParams bussinessParams = new BussinessParams();
        RowParams rowparams = null;
        String PortID = null;
        boolean flag = true;
        int len = supportETHPort.size();
        for(int  i = 0;i < len ;i++)
        {
            rowparams = new RowParams();
            // Each list element is turned into its port id string with toString.
            PortID = supportETHPort.get(i).toString();  
            rowparams.addParam("portid", PortID);
            // 只在第一行带单板名称
            if (flag)
            {
                rowparams.addParam("boardname", boardName);
            }
            flag = false;
            rowparams.addParam(new Param("subrackid", String.valueOf(
      				TEBoardUtil.getSubrackIDFromSlot(neid, slotid))));
      		rowparams.addParam(new Param("subrackname", TEBoardUtil
      				.getSubrackNameFromSlot(neid, slotid)));
      		rowparams.addParam(new Param("showslotid", String.valueOf(
      				TEBoardUtil.getSlotIDFromSlot(neid, slotid))));
            
            bussinessParams.addRowParams(rowparams);
        }
        //构造bussinessparams
        outputData.setBussinessParams(bussinessParams);
    }

    /* (non-Javadoc)
     * @see com.huawei.nglct.common.TENEMgrInterface#isNeedOperationlog()
     */
    @Override
    public boolean isNeedOperationlog()
    {
        return true;
    }

}
