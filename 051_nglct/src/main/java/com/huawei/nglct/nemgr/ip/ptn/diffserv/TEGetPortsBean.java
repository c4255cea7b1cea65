/*
 * Collects the ports of every board of one network element and returns them as rows for a
 * selection screen. performBussinessProcess walks the sorted boards. For a board with sub-boards
 * it asks cfgDataMgr for each sub-board's port numbers; otherwise it gathers typed ports from
 * cfgPortMgr through getPortList or getPortListByType. Each non-empty set of ports becomes a
 * TEUsableResource in usableResourceList. constructRtnData then turns that list into one summary
 * row plus one row per resource inside bParams. The list, bParams and neID are instance fields, so
 * constructRtnData depends on performBussinessProcess having filled them first.
 */
package com.huawei.nglct.nemgr.ip.ptn.diffserv;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nelist.model.TESubBoard;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

public class TEGetPortsBean implements TENEMgrInterface {

    /**
     * Single result object; both the early return and constructRtnData hand back this same
     * instance.
     */
    private Datainterface datainterface = new Datainterface();// 创建Datainterface

    /**
     * Rows accumulate here: the first holds boardNameArray, and each later one describes one
     * TEUsableResource.
     */
    private BussinessParams bParams = new BussinessParams();// 业务数据

    /**
     * Stays -1 until performBussinessProcess stores the caller's element ID; the port lookups and
     * the error message use this copy.
     */
    private int neID = -1;

    /**
     * Holds TEUsableResource entries; only entries with at least one port ID are added, which
     * constructRtnData relies on when it reads the first port.
     */
    private ArrayList usableResourceList = new ArrayList();

    private TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();
    
    TEPortModelConfigurationDataMgr cfgPortMgr = TEPortModelConfigurationDataMgr.getInstance();
    
    /**
     * 具体业务处理过程
     * 
     * @return Datainterface
     */
    @Override
    public Datainterface performBussinessProcess(int neid,
            SubFunc subFunc, Datainterface inputData, Datainterface memeryData,
            String user, String ipAddress) {
        // Stored before any lookup because getPortList and getPortListByType read neID rather than
        // taking it as an argument.
        this.neID = neid;
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        Vector boardList = ne.getClonedBoardList();

        // With no boards, the result carries bParams as it stands and the message for code 0, and
        // no resource rows are built.
        if ((null == boardList) || boardList.size() == 0) {
            datainterface.setBussinessParams(bParams);
            datainterface.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(neID, 0));
            return datainterface;
        }
        // Sorting the cloned list orders the boards by TEBoard's natural order without touching
        // the element's own list; this order decides the order of names in boardNameArray.
        Collections.sort(boardList);

        // 遍历所有盘
        int size1 = boardList.size();

        for (int i = 0; i < size1; i++) {
            TEBoard board = (TEBoard) boardList.get(i);
            int bdType = board.getBoardType();
            int slotID = board.getSlotID();
            String bdName = board.getBoardName();

            // 获取子卡集合
            List subBoardList = board.getSubBoardList();

            // PORT增加进usableResourceList列表中
            int subBoardType = 0;
            // These stay 0 and "" for a board without sub-boards, so its row reports subslotid "0"
            // and an empty sub-board name.
            int subBoardId = 0;
            ArrayList portList = null;
            String subdName = "";
            int len = subBoardList.size();
            // 遍历所有子盘 
            if (0 < len)
            {
                for (int k = 0; k < len; k++) {
                    TESubBoard subBoard = (TESubBoard) subBoardList.get(k);
                    subBoardId = subBoard.getSubSlotID();
                    subBoardType = subBoard.getSubBoardType();
                    // Ports are looked up by sub-board type and the parent slot; the sub-slot ID
                    // is only carried into the resource.
                    portList = cfgDataMgr.getBoardPortList(neid, subBoardType, slotID);
                    ArrayList portidList = new ArrayList();
                    ArrayList portNameList = new ArrayList();
                    int size3 = portList.size();                    
                    for (int l = 0; l < size3; l++) {
                        int portID = ((Integer) portList.get(l)).intValue();
                        // Port numbers are kept as strings, and index l keeps each name aligned
                        // with its ID in portNameList.
                        portidList.add(l,portID+"");
                        String portName = cfgDataMgr.getPortNameForPTN(neID, slotID, subBoardType, portID);
                        portNameList.add(l,portName);
                    }
                    // A sub-board with no ports yields no resource, which keeps every stored port
                    // list non-empty.
                    if(portidList.size()>0){
                        subdName = cfgDataMgr.getBoardTypeName(neID, subBoardType);
                        TEUsableResource usableRes = new TEUsableResource(slotID, bdName, subBoardId,
                                subdName,portidList,portNameList);
                        // Skips a resource equal, by TEUsableResource's equals, to one already
                        // gathered.
                        if(!usableResourceList.contains(usableRes)){
                            usableResourceList.add(usableRes); 
                        }
                    }
                }
            }
            else //当单板没有子盘的时候
            {
               // The PortType parameter of the first input row, when present, replaces the
               // board-type defaults, so inputData must carry at least one row.
               portList = getPortList(slotID,bdType,
                       inputData.getBussinessParams().getRowParams(0).getParam("PortType"));
               ArrayList portidList = new ArrayList();
               ArrayList portNameList = new ArrayList();                         
               int size3 = portList.size();               
               for (int l = 0; l < size3; l++) {
                   // Here the list holds TEPort objects, unlike the Integer list in the sub-board
                   // branch, so the number comes from getPortNo.
                   int portID = ((TEPort) portList.get(l)).getPortNo();
                   portidList.add(l,portID+"");
                   // The board type takes the sub-board type position in the name lookup.
                   String portName = cfgDataMgr.getPortNameForPTN(neID, slotID, bdType, portID);
                   portNameList.add(l,portName);
               }
               
               if(portidList.size()>0){
                   TEUsableResource usableRes = new TEUsableResource(slotID, bdName, subBoardId,
                           subdName,portidList,portNameList);
                   if(!usableResourceList.contains(usableRes))
                   {
                       usableResourceList.add(usableRes); 
                   }
               }
            }
        }
        // Rows are built only after every board has been scanned.
        Datainterface value = constructRtnData();
        return value;
    }

    /**
     * 构造返回值
     * 
     * @return Datainterface
     */
    public Datainterface constructRtnData() {

        RowParams rParams = null;
        Param param = null;
        // Filled in gathering order, before the sort below, with "slot-boardName," per resource,
        // trailing comma included; two sub-boards on board A in slot 3 and port board B in slot 5
        // give "3-A,3-A,5-B,".
        StringBuffer boardNameArray = new StringBuffer();
        
        // 构造第一个RowParams，用来保存所有单板与子盘名称
        int size = usableResourceList.size();            

        for (int i = 0; i < size; i++) 
        {
            TEUsableResource res = (TEUsableResource) usableResourceList.get(i);
            boardNameArray.append(res.getSlotID()).append("-").append(res.getBoardName()).
            append(",");
        }
        
        rParams = new RowParams();
        param = new Param("boardNameArray", boardNameArray.toString());
        rParams.addParam(param);
        // This summary row is always the first row of bParams.
        bParams.addRowParams(rParams);
        
        //按slotid、subslotid排序
        Collections.sort(usableResourceList, new Comparator<TEUsableResource>(){          
            @Override
            public int compare(TEUsableResource t1, TEUsableResource t2) {
                // Orders by slot ID, then by sub-slot ID; resources with equal slot and sub-slot
                // keep their gathered order because Collections.sort is stable.
                int boarddiv = t1.getSlotID() - t2.getSlotID();
                int subbddiv = t1.getSubslotID() - t2.getSubslotID();
                if ( boarddiv != 0)
                {
                    return boarddiv;
                }
                else if (subbddiv != 0)
                {
                    return subbddiv;
                }
                else
                {
                    return 0;
                }
            }
        });          
        
        // 构造其余RowParams，用来保存单板上的资源
        // 用以Parms内部去重复
        Set<String> portSet  = new HashSet<String>();   
        // Both sets are cleared for each resource, so duplicates are removed only within one row's
        // options.
        Set<String> portNameSet  = new HashSet<String>(); 
        int size1 = usableResourceList.size();
        for (int i = 0; i < size1; i++) {
            TEUsableResource res = (TEUsableResource) usableResourceList.get(i);
            rParams = new RowParams();
            param = null;

            // 1. slotid
            // 2. boardName
            // 3. subslotid
            // 4. subBoardName
            // 5. portid
            // 6. PortName
            param = new Param("slotid", new Integer(res
                    .getSlotID()).toString());
            rParams.addParam(param);

            param = new Param("boardName", res.getBoardName());
            rParams.addParam(param);

            param = new Param("subslotid", new Integer(res.getSubslotID())
                    .toString());
            rParams.addParam(param);

            param = new Param("subBoardName", res.getSubboardName());
            rParams.addParam(param);

            // The first port ID becomes the parameter value and the rest are attached as options;
            // for IDs "4","7","7","9" the value is "4" and the options are "7" and "9". The first
            // ID is not put in portSet, so a later repeat of it still becomes an option.
            param = new Param("portid", (String)res.getPortidList().get(0));  
            portSet.clear();
            //循环添加每个单板内所有端口号
            int size11 = res.getPortidList().size();  
            for(int j =1;j<size11;j++)
            {
                String temPort = (String)res.getPortidList().get(j);
                if(!portSet.contains(temPort))
                {                        
                    portSet.add(temPort);
                    Option option = new Option(temPort);
                    param.addOption(option);
                }               
            }
            rParams.addParam(param);

            // Yields an empty name only when the name list is empty; the option loop below then
            // adds nothing.
            if(!(res.getPortNameList().size()>0))
            {
                param = new Param("portName", "");
            }
            else
            {
                param = new Param("portName",(String) res.getPortNameList().get(0));                
            }
            portNameSet.clear();
            //循环添请每个单板内所有端口名称
            int size12 = res.getPortNameList().size();  
            for(int j =1;j<size12;j++)
            {
                String temPortName = (String)res.getPortNameList().get(j);
                if(!portNameSet.contains(temPortName))
                {                        
                    portNameSet.add(temPortName);
                    Option option = new Option(temPortName);
                    param.addOption(option);
                }               
            }
            rParams.addParam(param);

            bParams.addRowParams(rParams);
        }

        datainterface.setBussinessParams(bParams);
        // Error code 0 is requested here just as in the empty-board case.
        datainterface.setErrorMessage(TEErrorResourceUtil
                .getErrorMessage(neID, 0));
        return datainterface;
    }

    /**
     * Without a PortType parameter, port types are chosen from the board type; every type except
     * 0x710 is read through getLogicPortList.
     */
    private ArrayList getPortList(int slotid,int boardType, Param param) {
        //如果参数传递过来的端口类型没有，则根据单板的类型确定端口类型
        if (param != null) {
            return getPortListByType(slotid, param);
        }
        ArrayList portList = new ArrayList<TEPort>();
        // Boards of types 2102 and 2439 get only 0x707 logical ports; all others get the five
        // listed types concatenated in this order, unsorted.
        if (boardType != 2102 && boardType != 2439) {
            portList.addAll(cfgPortMgr.getLogicPortList(neID, slotid, 0x401));
            portList.addAll(cfgPortMgr.getLogicPortList(neID, slotid, 0xfa01));
            portList.addAll(cfgPortMgr.getLogicPortList(neID, slotid, 0x707));
            portList.addAll(cfgPortMgr.getLogicPortList(neID, slotid, 0x70a));
            portList.addAll(cfgPortMgr.getPortList(neID, slotid, 0x710));
        } else {
            //2102和2439单板只取0x707类型的逻辑端口
            if (boardType == 2102) {
                portList.addAll(cfgPortMgr.getLogicPortList(neID, slotid, 0x707));
            } else if(boardType == 2439){
                portList.addAll(cfgPortMgr.getLogicPortList(neID, slotid, 0x707));
            }
        }

        return portList;
    }

    private ArrayList getPortListByType(int slotid, Param param) {
        ArrayList portList = new ArrayList();
        // The value is a comma-separated list of decimal type codes, each parsed on its own.
        String[] portTypes = param.getValue().split(",");
        for (int i = 0; i < portTypes.length; i++) {
            try {
                int portType = Integer.parseInt(portTypes[i]);
                //0x710类型调用getPortList方法，其他类型取逻辑端口
                if (portType == 0x710) {
                    // 0x710 equals 1808, so a token "1808" is read through getPortList while any
                    // other number goes through getLogicPortList.
                    portList.addAll(cfgPortMgr.getPortList(neID, slotid, portType));
                } else {
                    portList.addAll(cfgPortMgr.getLogicPortList(neID, slotid, portType));
                }
                // The whole list is re-sorted after each type is added, using TEPort's natural
                // order, so the result is ordered across types, unlike the default path.
                Collections.sort(portList);
            } catch (NumberFormatException ex) {
                // A token that is not a number, such as "x" in "1808,x", is logged and skipped;
                // the types parsed before and after it still count.
                TELogFactory.getNormalLogger().error("Unkown Port type.", ex);
            }
        }
        return portList;
    }

    /**
     * 具体业务处理过程是否需要写操作日志，默认为false：不需要写 如果一些业务需要写，则复写该方法。
     * 
     * @return boolean true：需要写 false：不需要写
     */
    public boolean isNeedOperationlog() {
        // Returning false means this lookup writes no operation log.
        return false;
    }
}
