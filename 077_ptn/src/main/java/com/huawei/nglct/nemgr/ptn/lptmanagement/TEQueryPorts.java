/*
 * Answers a port-list query for one board, or for its sub-boards, on a network element.
 * performBussinessProcess copies the slot, the sub-slot and an optional query type from the first
 * input row into instance fields. It then calls constructBoardListData for type 0 and
 * constructEthPortData for any other type; both builders read those fields, so the fields must be
 * set first. With sub-slot 0, both builders filter the board's own ports by port type and by a
 * hidden-port table from TEPTNDataMgr; otherwise they list every port of every sub-board. The Eth
 * variant also adds slot, port and sub-slot ids to each row.
 */
package com.huawei.nglct.nemgr.ptn.lptmanagement;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TESubBoard;
import com.huawei.nglct.nelist.model.circuitpack.TEPortProperty;
import com.huawei.nglct.nemgr.ptn.model.ptn_pub.TEPTNDataMgr;
import com.huawei.nglct.nemgr.ptn.model.ptn_pub.TEPTNPortNumData;
import com.huawei.nglct.nemgr.ptn.util.TEGetPortRes;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.slf4j.Logger;

public class TEQueryPorts implements TENEMgrInterface
{
    /**
     * Result of the last query; it is replaced on every call and returned to the caller as is.
     */
    private Datainterface                   dataInterface = null;
    Vector                                  boardList     = null;
    /**
     * Request values set by performBussinessProcess and read by both builders; they live on the
     * instance, so they carry over from one call to the next.
     */
    int                                     neID          = 0;
    int                                     slotID        = 0;
    int                                     subslotID     = 0;
    int                                     queryType     = 0;

    /**
     * Shared helper that supplies the port list of a board or sub-board.
     */
    private TEGetPortRes                         resUtil       = TEGetPortRes.getInstance();
    private Logger log = TELogFactory.getNormalLogger();

    /**
     * 查询单板端口列表
     * 
     * @param neid :网元id
     * @param subFunc :子Func
     * @param inputData :输入数据
     * @param memeryData :内存数据
     * @param user :用户名
     * @param ipAddress :ip地址
     * @return Datainterface :返回转换的报文数据
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) 
    {
    	this.neID = neid;
    	
        // slotid and subslotid are parsed without a check, so a non-numeric value throws
        // NumberFormatException out of this method.
        Param param = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(), "slotid");
        
        slotID = Integer.parseInt(param.getValue());
        
        param = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0)
                .getParam(), "subslotid");
      subslotID = Integer.parseInt(param.getValue());
      param = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0)
    		  .getParam(), "querytype");
      // querytype is optional; when it is absent, queryType keeps the value from an earlier call
      // on this instance, which starts as 0.
      if(null != param)
      {
    	  queryType = Integer.parseInt(param.getValue());
      }
      
        // Type 0 builds rows that hold only the name-and-number string; any other value builds
        // rows that also carry slot, port and sub-slot ids.
        if (0 == queryType) {
            dataInterface = constructBoardListData();
        } else {
            dataInterface = constructEthPortData();
        }
        //获取单板失败时，返回失败
        if(null == dataInterface 
        		|| null == dataInterface.getBussinessParams())
        {
        	log.error("Get BoardInfo Fail!\n");
        	dataInterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
        	return dataInterface;
        }
        // On the success path, error message 0 is attached before the built data is returned.
        dataInterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));

        return dataInterface;
    }

    /**
     * Builds one row per listed port with the keys portList, slotid, portid and subslotid, using
     * the neID, slotID and subslotID fields set by performBussinessProcess.
     */
    public Datainterface constructEthPortData() 
    {
        Datainterface data = new Datainterface();
        RowParams rParams = null;
        String portLists = "";
        BussinessParams bParas = new BussinessParams();
        Param para = null;

        /*封装单板端口列表 */
        // 获取Eth类型端口
        TENE ne = TEConfigurationDataMgr.getInstance().getNE(neID);
        //XML中获取部分单板端口数的映射关系
        int neType = ne.getNEType();
        // getPortNumList returns null when no table was stored for this NE type, and in that case
        // no port is hidden.
        List<TEPTNPortNumData> portNummBoardList = TEPTNDataMgr.getInstance().getPortNumList(neType);

        // Sub-slot 0 queries the board in the slot itself; any other value lists the ports of all
        // its sub-boards, not only the requested one.
        if (0 == subslotID) {
            int boardType = TEConfigurationDataMgr.getInstance().getBoard(neID, slotID)
                    .getBoardType();
            
            boolean hasInvalidPort = false;
            Set<Integer> invalid_portlist = new HashSet<Integer>();
            if (null != portNummBoardList) {
                // An entry applies when its current slot equals the queried slot, its current type
                // set holds this board's type, and the board in its pcp slot exists with a type in
                // its pcp type set. The first entry that applies wins and ends the loop; for
                // example, querying slot 3 against an entry for slot 3 whose pcp slot holds a
                // listed type hides that entry's ports.
                for (TEPTNPortNumData portnnumData: portNummBoardList) {
                    if ((slotID == portnnumData.getCur_cpslotID())
                            && (portnnumData.getCur_cptype_list().contains(boardType))) {
                        
                        TEBoard processBoard = ne.getBoard(portnnumData.getPcp_slotID());
                        if (null != processBoard 
                            && portnnumData.getPcp_type_list().contains(processBoard.getBoardType()))
                        {
                            hasInvalidPort = true;
                            invalid_portlist = portnnumData.getInvalid_portlist();
                            break;
                        }
                    }
                }
            }
            
            ArrayList<TEPortProperty> boardPortList = resUtil.getAllPorts(neID, slotID, subslotID,
                    boardType);
            int len = boardPortList.size();
            for (int j = 0; j < len; j++) {
                TEPortProperty portProperty = boardPortList.get(j);
                int portID = portProperty.getPortNo();
                // Only ports of type 1799 or 1025 are listed, and when an entry applied, its ports
                // are dropped; with a hidden set of {1, 2}, ports 1 and 2 are skipped and port 3
                // is kept.
                if (((portProperty.getPortType() == 1799)
                     || (portProperty.getPortType() == 1025)) 
                     && (!hasInvalidPort || !invalid_portlist.contains(portID))) {
                    rParams = new RowParams();
                    String portName = TEConfigurationDataMgr.getInstance().getPortName(neID,
                            slotID, boardType, portID);
                    // The portList value is the port name, a comma and the port number, so the
                    // value for port 5 ends in ",5".
                    portLists = portName + "," + portID;
                    para = new Param("portList", portLists);
                    rParams.addParam(para);
                    para = new Param("slotid", slotID + "");
                    rParams.addParam(para);
                    para = new Param("portid", portID + "");
                    rParams.addParam(para);
                    // Rows for the board itself always report sub-slot 0.
                    para = new Param("subslotid", 0 + "");
                    rParams.addParam(para);
                    bParas.addRowParams(rParams);
                }
            }
        } else {
            // Sub-board ports are neither filtered by port type nor checked against the
            // hidden-port table.
            List subBoardList = TEConfigurationDataMgr
                    .getInstance().getBoard(neID, slotID).getSubBoardList();
            int isize = subBoardList.size();
            for (int k = 0; k < isize; k++) {
                TESubBoard subboards = (TESubBoard) subBoardList.get(k);
                int subBoardType = subboards.getSubBoardType();
                int subBoardSlot = subboards.getSubSlotID();
                // Each sub-board is queried with its own slot, which the port name and row also
                // use.
                ArrayList<TEPortProperty> subBoardPortList = resUtil.getAllPorts(neID, slotID, subBoardSlot,
                        subBoardType);
                int len = subBoardPortList.size();
                for (int j = 0; j < len; j++) {
                    int portId = subBoardPortList.get(j).getPortNo();
                    rParams = new RowParams();
                    String portName = TEConfigurationDataMgr.getInstance().getPortName(neID, subBoardSlot,
                            subBoardType, portId);
                    portLists = portName + "," + portId;
                    para = new Param("portList", portLists);
                    rParams.addParam(para);
                    // slotid keeps the parent board's slot, while subslotid carries the
                    // sub-board's own slot.
                    para = new Param("slotid", slotID + "");
                    rParams.addParam(para);
                    para = new Param("portid", portId + "");
                    rParams.addParam(para);
                    
                    para = new Param("subslotid", subBoardSlot + "");
                    rParams.addParam(para);
                    bParas.addRowParams(rParams);
                }
            }

        }
        data.setBussinessParams(bParas);
        return data;
    }

    /**
     * 构建端口列表
     * 
     * @return Datainterface :返回的数据列表
     */
    public Datainterface constructBoardListData() 
    {
        // Builds the name-only port list from the same instance fields that constructEthPortData
        // reads.
        Datainterface data = new Datainterface();
        RowParams rParams = null;
        BussinessParams bParams = new BussinessParams();
        Param param = null;
        String portLists = "";

        TENE ne = TEConfigurationDataMgr.getInstance().getNE(neID);
        //XML中获取部分单板端口数的映射关系
        int neType = ne.getNEType();
        List<TEPTNPortNumData> portNumBoardList = TEPTNDataMgr.getInstance().getPortNumList(neType);

        // The same hidden-port lookup and port-type filter as in constructEthPortData decide which
        // of the board's ports are listed, but each row carries only the portList entry.
        if (0 == subslotID) {
            int booardType = TEConfigurationDataMgr.getInstance().getBoard(neID, slotID)
                    .getBoardType();
            
            boolean hasInvalidPort = false;
            Set<Integer> invalid_portlist = new HashSet<Integer>();
            if (null != portNumBoardList) {
                for (TEPTNPortNumData portNumData : portNumBoardList) {
                    if ((slotID == portNumData.getCur_cpslotID())
                            && portNumData.getCur_cptype_list().contains(booardType)) {
                        TEBoard processboard = ne.getBoard(portNumData.getPcp_slotID());
                        if (null != processboard
                                && portNumData.getPcp_type_list()
                                        .contains(processboard.getBoardType())) {
                            hasInvalidPort = true;
                            invalid_portlist = portNumData.getInvalid_portlist();
                            break;
                        }
                    }
                }
            }
            
            ArrayList<TEPortProperty> boaardPortList = resUtil.getAllPorts(neID, slotID, subslotID,
                    booardType);
            int len = boaardPortList.size();
            for (int j = 0; j < len; j++) {
                TEPortProperty portProperty = boaardPortList.get(j);
                int portid = portProperty.getPortNo();
                if (((portProperty.getPortType() == 1799)
                     || (portProperty.getPortType() == 1025)) 
                     && (!hasInvalidPort || !invalid_portlist.contains(portid))) {
                    
                    String portName = TEConfigurationDataMgr.getInstance().getPortName(neID, slotID,
                            booardType, portid);
                    portLists = portName + "," + portid;
                    param = new Param("portList", portLists);
                    rParams = new RowParams();
                    rParams.addParam(param);
                    bParams.addRowParams(rParams);
                }
            }
        } else {
            // Every port of every sub-board is listed without filtering, and each name is looked
            // up with the sub-board's slot and type.
            List subBoardList = TEConfigurationDataMgr
                    .getInstance().getBoard(neID, slotID).getSubBoardList();
            int isize = subBoardList.size();
            for (int k = 0; k < isize; k++) {
                TESubBoard subBoards = (TESubBoard) subBoardList.get(k);
                int subBoardType = subBoards.getSubBoardType();
                int subBoardSlot = subBoards.getSubSlotID();
                ArrayList<TEPortProperty> subBoardPortList = resUtil.getAllPorts(neID, slotID, subBoardSlot,
                        subBoardType);
                int len = subBoardPortList.size();
                for (int j = 0; j < len; j++) {
                    int portID = subBoardPortList.get(j).getPortNo();
                    String portName =TEConfigurationDataMgr.getInstance().getPortName(neID, subBoardSlot,
                            subBoardType, portID);
                    portLists = portName + "," + portID;
                    param = new Param("portList", portLists);
                    rParams = new RowParams();
                    rParams.addParam(param);
                    bParams.addRowParams(rParams);
                }
            }

        }
        data.setBussinessParams(bParams);
        return data;
    }

    /**
     * Reports that this query needs no operation log entry.
     */
    public boolean isNeedOperationlog() 
    {
        return false;
    }

}
