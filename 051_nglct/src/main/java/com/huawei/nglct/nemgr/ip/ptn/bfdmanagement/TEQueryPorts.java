/*
 * Builds the port rows for one slot of a network element, or for all sub-boards in that slot, from
 * the slot, sub-slot and optional query type in the first input row. Query type 0 goes to
 * constructBoardListData, which puts only a "portList" param in each row. Any other value goes to
 * constructEthPortData, which also adds slotid, portid and subslotid, and replaces or skips ports
 * for certain board types. Board and port data come from the TEConfigurationDataMgr singleton, and
 * the board branch of each builder goes through getPortList, which for three board types asks the
 * device which ports exist. The request values are kept in instance fields, so
 * performBussinessProcess must set them before either builder runs.
 */
package com.huawei.nglct.nemgr.ip.ptn.bfdmanagement;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TESubBoard;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

public class TEQueryPorts
    implements TENEMgrInterface {
    
    /**
     * Result of the last request; it gets an error message before it is returned.
     */
    private Datainterface datainterface = null;
    
    /**
     * performBussinessProcess sets these request fields, and the builders and getPortList read
     * them; a missing querytype leaves the value from the previous call on this instance, or 0 on
     * a new one.
     */
    private int neID = 0;
    
    private int slotID = 0;
    private int subslotID = 0;
    private int querytype = 0;
    
    /**
     * getPortList asks the device for existing ports only for this board type and the two below.
     */
    private static final int BOARDTYPE_EFG2 = 1171;
    
    private static final int BOARDTYPE_EG16 = 1125;
    
    private static final int BOARDTYPE_POD41 = 1134;
    
     /** 无效的子槽位  */
    private static final String INVALID_SUBSLOTID = "255";

    /**
     * constructEthPortData uses these board types and last-port ids to drop one port on some
     * slots; for example TN81D12 in slot 4 drops port 32 because 4 % 2 == 0, and TN81ETFC in slot
     * 6 drops port 12 because 6 % 4 == 2.
     */
    private static final int TN81ETFC = 1133;
    private static final int TN81D12 = 1135;
    private static final int TN81D75 = 1137;
    private static final int LAST_E1_PORTID = 32;
    private static final int LAST_FE_PORTID = 12;

    private Logger log = TELogFactory.getNormalLogger();
    
    /**
     * 按查询类型构造端口列表数据
     * @param neid
     * @param func
     * @param _inputData
     * @param _outputData
     * @param _userName
     * @param _ip
     * @return
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc func, Datainterface _inputData,
            Datainterface _outputData, String _userName, String _ip) {
        // The builders take no arguments and read these fields, so the assignments must happen
        // before the dispatch below.
        this.neID = neid;
        
        Param param = Datainterface.getParam(_inputData.getBussinessParams().getRowParams(0).getParam(),
            "slotid");
        
        // parseInt throws NumberFormatException if the value is not a decimal integer; the same
        // holds for subslotid and querytype.
        this.slotID = Integer.parseInt(param.getValue());

        param = Datainterface.getParam(_inputData.getBussinessParams().getRowParams(0).getParam(), "subslotid");
        subslotID = Integer.parseInt(param.getValue());
        
        param = Datainterface.getParam(_inputData.getBussinessParams().getRowParams(0).getParam(),
            "querytype");
        if (param != null)
        {
            querytype = Integer.parseInt(param.getValue());
        }
        
        // Type 0 gives name-only rows; any other value gives full Ethernet port rows.
        if(querytype == 0)
        {
            this.datainterface =constructBoardListData();
              
        }
        else 
        {
            this.datainterface =   constructEthPortData();    
        }
        // Both builders always set business params, so in practice error code 0 is attached; code
        // 2 applies only when none were set.
        if (null == datainterface || null == datainterface.getBussinessParams()) 
        {
            datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
        } 
        else 
        {
            datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        }
        return datainterface;
    
    }

    public Datainterface constructEthPortData() {
        String portLists = "";
        Param paramsb=null;
        Datainterface data = new Datainterface();
        RowParams rParams = null;
        BussinessParams Bparams = new BussinessParams();
        // Sub-slot 0 lists the board's own ports; any other value lists the ports of every
        // sub-board in the slot, not just the requested one.
        if (0 == subslotID) {
            //若是板件，取出板件端口列表
            int boardType = TEConfigurationDataMgr.getInstance()
                .getBoard(this.neID, this.slotID).getBoardType();                      
            ArrayList boardPortList = getPortList(this.slotID, boardType);
            
            //取出ETH端口列表
            if (2079 == boardType || 2080 == boardType)
            {
                // The ifs below run in order and each replaces the list outright, so the last
                // matching rule wins; for these two types the ETH port list replaces the one from
                // getPortList.
                boardPortList = TEConfigurationDataMgr.getInstance().getETHPort(
                neID, boardType);
            }
            
            //固定使用端口1和2
            if (2084 == boardType || 2099 == boardType || 1254 == boardType || 2451 == boardType || 2551 == boardType)
            {
                // These five types always get ports 1 and 2, whatever the earlier lookups
                // returned.
                boardPortList = new ArrayList();
                boardPortList.add(new Integer(1));
                boardPortList.add(new Integer(2));
            }
            
            //固定使用端口1
            if (2081 == boardType)
            {
                boardPortList = new ArrayList();
                boardPortList.add(new Integer(1));
            }
            
            // 将端口依次构造到对象中
            int len = boardPortList.size();
            // Each row holds "portList" as "name,id", plus slotid, portid and subslotid "0".
            for (int j = 0; j < len; j++) {
                int portID = ((Integer)(boardPortList.get(j))).intValue();
                // Drops the last E1 port on even slots for the two D-type boards, and the last FE
                // port on slots where slot % 4 == 2 for TN81ETFC.
                if(((TN81D12 == boardType || TN81D75 == boardType) && (0 == (slotID%2)) && (LAST_E1_PORTID == portID))
                    || (TN81ETFC == boardType && (2 == (slotID%4))&& (LAST_FE_PORTID == portID)))
                {
                    continue;
                }
                
                // For these four board types, only ports 1 to 16 are listed.
                if(((1410 == boardType || 1411 == boardType || 1607 == boardType 
                        || 1608 == boardType) && (portID > 16))){
                    continue;
                }
                rParams = new RowParams();
                
                String portName = TEConfigurationDataMgr.getInstance().getPortName(
                    neID, slotID, boardType, portID);
                // For example, name "P" and port 3 give "P,3", so a consumer can split on the
                // comma to get both parts.
                portLists = portName + ',' + portID;   
                paramsb = new Param("portList", portLists);
                rParams.addParam(paramsb);
                
                paramsb = new Param("slotid", slotID+"");
                rParams.addParam(paramsb);
                paramsb = new Param("portid", portID+ "");
                rParams.addParam(paramsb); 
                paramsb = new Param("subslotid", "0"); 
                rParams.addParam(paramsb);                
                Bparams.addRowParams(rParams);
            }
        }else
        {
            //若是子板件
            List subBoardList = TEConfigurationDataMgr.getInstance()
                .getBoard(this.neID, this.slotID).getSubBoardList();
            
            // Sub-board ports come from getETHVCTrunkPort by sub-board type, with no board-type
            // overrides or skips.
            int isize = subBoardList.size();
            for (int k = 0; k < isize; k++)
            {
                //取出子板件
                TESubBoard subBoards = (TESubBoard)(subBoardList.get(k));
                int subBoardType = subBoards.getSubBoardType();
                int subBoardSlot = subBoards.getSubSlotID();
                
                //取出子板件端口
                ArrayList subBoardPortList = TEConfigurationDataMgr.getInstance().getETHVCTrunkPort(neID, subBoardType);  
                
                //将端口依次构造到对象中
                int len = subBoardPortList.size();
                for (int j = 0; j < len; j++) {
                    int portID = ((Integer)(subBoardPortList.get(j))).intValue();                
                
                    rParams = new RowParams();
                    
                    // The name uses the sub-board's own slot id, while the slotid param below
                    // keeps the parent slot.
                    String portName = TEConfigurationDataMgr.getInstance().getPortName(
                        neID, subBoardSlot, subBoardType, portID);
                    portLists = portName + ',' + portID;   
                    paramsb = new Param("portList", portLists);
                    rParams.addParam(paramsb);
                
                    paramsb = new Param("slotid", slotID+"");
                    rParams.addParam(paramsb);
                
                    paramsb = new Param("portid", portID+ "");
                    rParams.addParam(paramsb); 
                       
                    // subslotid records which sub-board the port belongs to.
                    paramsb = new Param("subslotid", subBoardSlot+ ""); 
                    rParams.addParam(paramsb); 
                    
                    Bparams.addRowParams(rParams);
                }
            }
        }       
        
        data.setBussinessParams(Bparams);
        return data;
    }
    
    /**
     * Builds name-only rows with the single "portList" param, applying none of the board-type
     * overrides or skips used by constructEthPortData.
     */
    public Datainterface constructBoardListData() {
        Datainterface data = new Datainterface();
        RowParams rParamsb=null;
        BussinessParams bParams = new BussinessParams();
        String portLists="";
        Param param=null;
        
        if (0 == subslotID) {
            //若是板件，取出板件端口列表
            int boardType = TEConfigurationDataMgr.getInstance()
                .getBoard(this.neID, this.slotID).getBoardType();
            
            
            ArrayList boardPortList = getPortList(this.slotID, boardType);
            
            //将端口依次构造到对象中
            int len = boardPortList.size();
            for (int j = 0; j < len; j++) {
                int portID = ((Integer)(boardPortList.get(j))).intValue();
                
                String portName = TEConfigurationDataMgr.getInstance().getPortName(
                    neID, slotID, boardType, portID);
                portLists = portName + ',' + portID; 
                     
                param = new Param("portList", portLists);
                rParamsb = new RowParams();
                rParamsb.addParam(param);
                bParams.addRowParams(rParamsb);
            }
        }else
        {
            //若是子板件
            List subBoardList = TEConfigurationDataMgr.getInstance()
                .getBoard(this.neID, this.slotID).getSubBoardList();
            
            int isize = subBoardList.size();
            for (int k = 0; k < isize; k++)
            {
                //取出子板件
                TESubBoard subBoards = (TESubBoard)(subBoardList.get(k));
                int subBoardType = subBoards.getSubBoardType();
                int subBoardSlot = subBoards.getSubSlotID();
                
                //取出子板件端口
                ArrayList subBoardPortList = TEConfigurationDataMgr.getInstance().getBoardPortList(
                    neID, subBoardType, slotID);  
                
                //将端口依次构造到对象中
                int len = subBoardPortList.size();
                for (int j = 0; j < len; j++) {
                    int portID = ((Integer)(subBoardPortList.get(j))).intValue();                
                    String portName = TEConfigurationDataMgr.getInstance().getPortName(
                        neID, subBoardSlot, subBoardType, portID);
                    portLists = portName + ',' + portID; 
                         
                    param = new Param("portList", portLists);
                    rParamsb = new RowParams();
                    rParamsb.addParam(param);
                    bParams.addRowParams(rParamsb);
                }
            }
        }
        data.setBussinessParams(bParams);
        return data;
    }
    /**
     * 是否需要记录操作日志
     * @return
     */
    public boolean isNeedOperationlog() {
        // No operation log is written for this query.
        return false;
    }
    /**
     * Starts from the configured port list for the board type; for the three board types above,
     * the ports reported by the device replace it. If that query gives null or an empty list,
     * including after a failed query, the configured list is returned.
     */
    private ArrayList getPortList(int slotid, int boardType)
    {
         ArrayList allPortList = TEConfigurationDataMgr.getInstance().getBoardPortList(
             neID, boardType, slotID);
         ArrayList existPortList = null;
         if (BOARDTYPE_EFG2 == boardType || BOARDTYPE_EG16 == boardType
             || BOARDTYPE_POD41 == boardType)
         {
             existPortList = getExistPortList(allPortList,slotid);
         }
         if (existPortList == null || existPortList.isEmpty())
         {
             return allPortList;
         }
         return existPortList;
    }
    
    /**
     * Sends NSCMD_CFG_SUBBD_GET_PORT for the slot with port 0 and the fixed sub-slot, then
     * collects the port id from each output whose first fault code is "0". Any exception gives an
     * empty list, so the caller falls back to the configured ports.
     */
    private ArrayList getExistPortList(ArrayList portList,int slotid)
    {
        try
        {
            ArrayList operationList = new ArrayList();
            Operation oper = TECreateObjectFactory.getOperation(neID,
                "NSCMD_CFG_SUBBD_GET_PORT");
            Input input = oper.getInput();
            Part part = input.getPart("slotid");
            part.setValue(String.valueOf(slotid));
            input.setPartValue("subslotid", INVALID_SUBSLOTID);
            input.setPartValue("port", "0");
            operationList.add(oper);            
            ArrayList returnList = new ArrayList();
            if (operationList.isEmpty())
            {
                return returnList;
            }
            // The third argument, 10, is passed through to sendCommand; any return code other than
            // 0 leaves returnList empty.
            int iresult = TENECommMgr.getInstance().sendCommand(neID,
                operationList, 10).retCode;
            if (iresult == 0)
            {
                Operation oOpera = (Operation)operationList.get(0);
                Output[] outputArray = oOpera.getOutput();
                int len = outputArray.length;
                for(int i = 0 ; i<len;i++)
                {
                    Output ooutput = outputArray[i];
                    String resultInfo = String.valueOf(0);
                    // Only the first fault of each output is checked, and its code is compared as
                    // the string "0".
                    if (resultInfo.equals(ooutput.getFault()[0].getCode()))
                    {
                        String portId = ooutput.getPartValue("port");
                        // A port value that is not numeric throws NumberFormatException; the catch
                        // below then discards every port already collected.
                        returnList.add(Integer.valueOf(portId));
                    }
                }               
            }
            return returnList;
        }
        catch (Exception eee)
        {
            return new ArrayList();
        }
       
    }
}
