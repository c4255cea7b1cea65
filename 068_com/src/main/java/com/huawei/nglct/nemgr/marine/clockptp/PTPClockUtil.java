/*
 * Gathers PTP and external-clock port resources for an NE and builds or reads the NE commands
 * about them. Per-board port lists come from XML config files that map a board type ID to its
 * allowed ports; getPortCfgResMap parses each file once per path and flag and keeps the result in
 * static fields. getPortResList crosses those lists with the NE's boards to fill a caller's list
 * of usable resources, which getPTPEnablePorts then queries port by port. The outer-time methods
 * turn "slot,port" strings into cloned operations and back, and add board and port names to the
 * returned rows.
 */
package com.huawei.nglct.nemgr.marine.clockptp;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.marine.clock.ClockUtil;
import com.huawei.nglct.util.xml.TEResourceManager;
import com.huawei.trans.gnlcfg.fservice.workmode.TEGetBoardMode;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class PTPClockUtil
{
    public static final String PTP_PORT_RES_CfgFile ="conf" + File.separator + "clock_ptp"+ File.separator+"ptp_port_res.xml";
    
    
    /**
     * Flag values choose which static map getPortCfgResMap fills; any value other than 1 or 2
     * takes the third branch.
     */
    public static final int PTP_PORT_RES_CFG_FLAG = 1;
    
    public static final String OUT_PORT_RES_CfgFile ="conf" + File.separator + "clock_ptp"+ File.separator+"out_port_res.xml";
    
    
    public static final int OUT_PORT_RES_CFG_FLAG = 2;
    
    /**
     * Holds the same path as PTP_PORT_RES_CfgFile; the two are kept apart in the cache only by
     * their flag values, 1 and 3.
     */
    public static final String PORT_PTPLINKENABLE_RES_CfgFile ="conf" + File.separator + "clock_ptp"+ File.separator+"ptp_port_res.xml";
    
    
    public static final int PORT_PTPLINKENABLE_RES_CFG_FLAG = 3;
    
    /**
     * 线路框类型
     */
    public static final int LINE_MODE = 168;
    
    /**
     * 配置文件名链表
     */
    private static ArrayList resCfgFileList= new ArrayList();
    
    /**
     * Static caches, one per flag, shared by all callers; each holds the last map parsed for its
     * flag and may be null when that parse failed.
     */
    private static HashMap<String, ArrayList> ptpEnableCfgRes = null;
    
    private static HashMap<String, ArrayList> outPortCfgRes= null;
    
    private static HashMap<String, ArrayList> ptpLinkEnableCfgRes= null;
    
    
    /**
     * Returns the cached map when the "path#flag" key was seen before, otherwise parses the file
     * and records the key. Example: cfgFile "a.xml" with flag 2 gives the key
     * "nemgr/ngwdm/a.xml#2" (with the platform separator) and fills outPortCfgRes. A failed parse
     * stores null and still records the key, so later calls return null without parsing again.
     * Flags 1 and 2 parse through ClockUtil; other flags use this class's parser.
     */
    public static HashMap<String, ArrayList> getPortCfgResMap(int neID,String cfgFile,int resCfgFileFlag)
    {
        HashMap<String, ArrayList> ret = null;
        
        // The file path is built from the cfgFile argument; neID is not used.
        String cfgfile = "nemgr"+File.separator+"ngwdm"+File.separator+cfgFile;
        String cacheKey = cfgfile + "#" + resCfgFileFlag;
        if(resCfgFileFlag == PTP_PORT_RES_CFG_FLAG)
        {
            // Each flag keys resCfgFileList by path and flag, so each branch parses its own map.
            if(resCfgFileList.contains(cacheKey))
            {
                ret = ptpEnableCfgRes;
            }
            else
            {
                ptpEnableCfgRes = ClockUtil.parseBoardPortCfgFile(cfgfile);
                resCfgFileList.add(cacheKey);
                ret = ptpEnableCfgRes;
            }
        }
        else if(resCfgFileFlag ==  OUT_PORT_RES_CFG_FLAG)
        {
            if(resCfgFileList.contains(cacheKey))
            {
                ret = outPortCfgRes;
            }
            else
            {
                outPortCfgRes = ClockUtil.parseBoardPortCfgFile(cfgfile);
                resCfgFileList.add(cacheKey);
                ret = outPortCfgRes;
            }
        }
        else
        {
            if(resCfgFileList.contains(cacheKey))
            {
                ret = ptpLinkEnableCfgRes;
            }
            else
            {
                ptpLinkEnableCfgRes = parseBoardPortCfgFile(cfgfile);
                resCfgFileList.add(cacheKey);
                ret = ptpLinkEnableCfgRes;
            }
        }
        
        return ret;
    }
    
    /**
     * Reads the XML at the resource root plus cfgfile and maps each item's cp_type_id to its ports
     * from port_list followed by lport_list. Empty pieces are dropped: port_list "1,,3" with
     * lport_list "" gives ["1","3"], since splitting "" yields one empty string. A later item with
     * the same cp_type_id replaces the earlier one. Returns null on parser, XML or I/O errors.
     */
    public static HashMap<String, ArrayList> parseBoardPortCfgFile(String cfgfile)
    {
       
        HashMap<String, ArrayList> boradPortMap = new HashMap<String, ArrayList>();
        
        String cfgFilePath = TEResourceManager.getPath() + File.separator + cfgfile;
        
        /*
         * All Object
         */
        DocumentBuilderFactory builderFactory = null;
        DocumentBuilder documentBuilder = null;
        Document doc = null;
        NodeList nodeList = null;
        Node node = null;
        NamedNodeMap sub_nodes = null;

        /*
         * All String
         */
        String bodyTypeId = null;
        String portListStr = null;
        String lportListStr = null;

        /*
         * Loop parameters
         */
        int len = 0;
        
        try
        {
            builderFactory = DocumentBuilderFactory.newInstance();
            // Doctype declarations are refused and external general and parameter entities are
            // turned off while this file is parsed.
            builderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl",true);
            builderFactory.setFeature("http://xml.org/sax/features/external-general-entities",false);
            builderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities",false);
            documentBuilder = builderFactory.newDocumentBuilder();
            doc = documentBuilder.parse(cfgFilePath);
            nodeList = doc.getElementsByTagName("item");
            len = nodeList.getLength();
            for (int i = 0; i < len; i++)
            {
                node = nodeList.item(i);
                sub_nodes = node.getAttributes();
                bodyTypeId = getNodeAttrValue(sub_nodes,"cp_type_id");
                
                portListStr = getNodeAttrValue(sub_nodes,"port_list");
                lportListStr = getNodeAttrValue(sub_nodes,"lport_list");
                
                // getNodeAttrValue returns "" for a missing attribute, so split is not called on
                // null here; an item without cp_type_id is stored under the key "".
                String[] portArray = portListStr.split(",");
                String[] lportArray = lportListStr.split(",");
                
                ArrayList<String> portList =
                        new ArrayList<String>(portArray.length + lportArray.length);

                int num1 = portArray.length;
                for (int index1 = 0; index1 < num1; index1++)
                {
                    if (portArray[index1].equals(""))
                    {
                        continue;
                    }
                    portList.add(portArray[index1]);
                }

                int num2 = lportArray.length;
                for (int index2 = 0; index2 < num2; index2++)
                {
                    if (lportArray[index2].equals(""))
                    {
                        continue;
                    }
                    portList.add(lportArray[index2]);
                }
                    
                boradPortMap.put(bodyTypeId, portList);

            }
        }
        catch (ParserConfigurationException e1)
        {
            TELogFactory.getNormalLogger().error("parseBoardPortCfgFile fail!",e1);
            return null;
        }
        catch (SAXException e2)
        {
            TELogFactory.getNormalLogger().error("parseBoardPortCfgFile fail!",e2);
            return null;
        }
        catch (IOException e3)
        {
            TELogFactory.getNormalLogger().error("parseBoardPortCfgFile fail!",e3);
            return null;
        }

        return boradPortMap;
    }
    
    /**
     * Scans the attributes in order and returns the value of the first one whose name matches; a
     * null map or no match gives "".
     */
    private static String getNodeAttrValue(NamedNodeMap sub_nodes,String attrName)
    {
        if (null == sub_nodes)
        {
            return "";
        }
        Node sub_node = null;
        String name = null;
        String value = "";
        int len1 = sub_nodes.getLength();
        for (int j = 0; j < len1; j++)
        {
            sub_node = sub_nodes.item(j);
            name = sub_node.getNodeName();
            if (name.equals(attrName))
            {
                value = sub_node.getNodeValue();
                break;
            }
        }

        return value;
    }
    
    /**
     * Appends to usableResourceList one resource for each board whose type is a key in the config
     * map and that keeps at least one port after filtering; the list belongs to the caller and is
     * not cleared. Returns 2 when the NE has no boards or the map is null or empty, and 0
     * otherwise, even if nothing was added.
     */
    public static int getPortResList(int neID,ArrayList usableResourceList,String cfgFile,int resCfgFileFlag)
    {
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        Vector boardList = ne.getBoardList();
        if(boardList == null || boardList.size() == 0)
        {
            return 2;
        }
        // Sorting puts the boards in TEBoard's natural order, and resources are appended in that
        // order.
        Collections.sort(boardList);
        // 读取板卡端口配置文件
       
        HashMap<String, ArrayList> portCfgResMap = null;
        
        portCfgResMap = getPortCfgResMap(neID, cfgFile, resCfgFileFlag);
        
        if (portCfgResMap == null || portCfgResMap.size() == 0)
        {
            return 2;
        }

        ArrayList filterList = null;
        int boardType;
        int slotID;
        String bdName;
        int subBoardId;
        String subdName;
        TEBoard board;
        int size = boardList.size();
        TEUsableBoardPortResource usableResource;
        int portID;
        String portName;
        ArrayList portIDList;
        ArrayList portNameList;
        for (int i = 0; i < size; i++)
        {
            board = (TEBoard) boardList.get(i);
            boardType = board.getBoardType();

            //支持此板卡,将可使用端口列表加入资源对象中
            if (portCfgResMap.containsKey("" + boardType))
            {
                //根据板卡类型和工作模式判断是否是线路框
                if (boardType == 2208 || boardType == 2209)
                {
                    // For types 2208 and 2209, only board mode LINE_MODE (168) or 0 is kept; any
                    // other mode skips the board.
                    int boardMode = TEGetBoardMode.queryBoardMode(neID, board.getSlotID());
                    if (boardMode != PTPClockUtil.LINE_MODE && boardMode != 0)
                    {
                        //非线路框，则不考虑
                        continue;
                    }
                }
                filterList = (ArrayList)portCfgResMap.get("" + boardType);
                
                slotID = board.getSlotID();
                bdName = board.getBoardName();
                subBoardId = 0;
                subdName = "";
                
                //根据槽位号获取可使用的端口列表
                ArrayList portList = TEUsableBoardPortResource.getBoardPortList(neID, board);
                //根据过滤出来的端口资源进行过滤获得真正可用的端口资源
                filterPort(portList,filterList);
                // portList now holds only ports also named in the config; IDs are stored as
                // strings and names are looked up by slot, board type and port, with both lists
                // kept index-aligned.
                portIDList = new ArrayList();
                portNameList = new ArrayList();

                int num = portList.size();
                for (int j = 0; j < num; j++)
                {
                    portID = ((Integer)portList.get(j)).intValue();
                    portIDList.add(j, portID+"");

                    portName = TEConfigurationDataMgr.getInstance().getPortName(neID, slotID, boardType, portID);
                    portNameList.add(j, portName);
                }
                if (portIDList.size() > 0)
                {
                    usableResource = new TEUsableBoardPortResource(slotID, bdName, subBoardId, subdName, portIDList,
                            portNameList);
                    usableResource.setBoardType(boardType);
                    
                    // Whether a new resource counts as already present depends on
                    // TEUsableBoardPortResource's equals.
                    if(usableResourceList.contains(usableResource))
                    {
                        continue;
                    }
                    else
                    {
                        usableResourceList.add(usableResource);
                    }
                }
            }
        }
        return 0;
    }
    
    /**
     * Keeps, in place, only the entries of portList whose Integer value equals a config entry
     * parsed from text. Example: portList [1,2,3] with filterList ["2","3","9"] becomes [2,3], and
     * an empty filterList removes every port. A null argument leaves portList unchanged; a
     * non-numeric filter entry makes Integer.parseInt throw NumberFormatException.
     */
    public static void filterPort(ArrayList portList,ArrayList filterList)
    {
        if (null == portList || null == filterList)
        {
            return;
        }
        // Walking from the end lets remove(index) run without shifting entries that have not been
        // visited yet.
        for (int index = portList.size() - 1; index >= 0; index--)
        {
            int item = ((Integer)portList.get(index)).intValue();
            boolean flag = true;
            int filterItem;
            int len = filterList.size();
            for (int i = 0; i < len; i++)
            {
                filterItem = Integer.parseInt((String)filterList.get(i));
                if (filterItem == item)
                {
                    flag = false;
                    break;
                }
            }
            if (flag)
            {
                 portList.remove(index);
            }
            
        }
   }
    
    /**
     * Builds one operation per "slot,port" entry, in the form getOuterTimeResList produces, with
     * subslotid fixed to "0". A single template is refilled for each entry and its clone added,
     * working backward, so ["3,1","5,2"] yields slot 5 port 2 first, then slot 3 port 1. Returns
     * null for a null or empty list, and also when any step throws, after logging.
     */
    public static ArrayList getOuterTimeOperation(int neid,String opertionStr,ArrayList<String> board_port_list)
    {
        try
        {
            if(null == board_port_list || board_port_list.size()==0)
            {
                return null;
            }
            ArrayList templist = new ArrayList();
            Operation oper = TECreateObjectFactory.getOperation(neid,opertionStr);
            Input input = oper.getInput();
            
            //添加 [slotid,subslotid,port]
            for(int i = board_port_list.size()-1;i >= 0;i--)
            {
                // An entry without a comma throws ArrayIndexOutOfBoundsException on strArr[1],
                // which the catch turns into a null result.
                String[] strArr = ((String)board_port_list.get(i)).split(",");
                input.setPartValue("slotid", strArr[0]);
                input.setPartValue("subslotid", "0");
                input.setPartValue("port", strArr[1]);
                templist.add(oper.clone());
            }
            return templist;
        }
        catch (Exception e)
        {  
            TELogFactory.getNormalLogger().error("getOperation fail!",e);
            return null;
        }
    }
    
     /**
      * Converts the operations to a Datainterface and, when its error code is 0 or 1, adds
      * "boardname" and "portname" to each row, using the row's slotid and port. Any other code
      * returns the data without names.
      */
     public static Datainterface handleOuterTimeMessage(int neid,ArrayList operationList,SubFunc subfunc,ArrayList filterErrorCodeList)
     {
         Datainterface outputData = TEDataConverter.convertToDatainterface(neid,subfunc,operationList,filterErrorCodeList);
         // The error code text must parse as an integer, or NumberFormatException propagates to
         // the caller.
         int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        
         if(0 == errorCode || 1 == errorCode)
         {
             //输出数据成功后添加板名和端口名
             TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();  

             RowParams rowdata = null;
             RowParams[] rowArray = outputData.getBussinessParams().getRowParams();
            
             int rowArrayLen = rowArray.length;
             
             for(int i=0;i<rowArrayLen;i++)
             {
                 rowdata = (RowParams)outputData.getBussinessParams().getRowParams(i);
                 
                //槽位                
                 int soltId = Integer.parseInt(rowdata.getParam("slotid").getValue());
                 //板卡
                 TEBoard board = cfgDataMgr.getBoard(neid,soltId);
                 int boardType = board.getBoardType();
                 String boardName = board.getBoardName();
                 rowdata.addParam("boardname", boardName);

                 //端口
                 int portId = Integer.parseInt(rowdata.getParam("port").getValue());
                 String portName = cfgDataMgr.getPortName(neid, soltId, boardType, portId);
                 rowdata.addParam("portname", portName);
             }
         }
         
         return outputData;
     }
     
     /**
      * Sends one NSCMD_CFG_GET_PTPENABLE query per usable port in a single command. Returns a
      * Port, tagged with its board type, for each query whose fault codes are all 0 and whose
      * ptpenable is "1". Returns null when there is nothing to query, and an empty list when the
      * command's retCode is not 0.
      */
     public static ArrayList getPTPEnablePorts(int neid,int timeout,SubFunc subFunc,ArrayList usableResourceList)
     {
          ArrayList portList = new ArrayList();
          ArrayList queryPortEnableList = getQueryPTPEnableOperList(neid,usableResourceList);
           if (null != queryPortEnableList && queryPortEnableList.size()!=0)
            {
               OperationResult result = TENECommMgr.getInstance().sendCommand(neid, queryPortEnableList, timeout);
               if (result.retCode == 0)
               {
                  //根据链表，获得相应板卡的端口属性
                  Operation operation = null;
                  Output output = null;
                  Fault[] faultArr = null;
                  Fault fault = null;
                  int len2 = 0;
                  boolean isSuccess = true;
                  String code = null; 
                  String portTypeStr = null;
                  String slotid = null;
                  String subslotid = null;
                  String portid = null;
                  TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
                  
                  int boardType = 0;
                  Port port = null;
                  
                  int size = queryPortEnableList.size();
                  // 解析操作结果
                  for(int i = 0;i<size;i++)
                  {
                      // Results are read from the same operation objects passed to sendCommand,
                      // using only the first output of each.
                      operation = (Operation)queryPortEnableList.get(i);
                      output = operation.getOutput()[0];
                      faultArr = output.getFault();
                      len2 = faultArr.length;
                      
                      //判断是否成功
                      isSuccess = true;
                      for(int j=0;j<len2;j++)
                      {
                          fault = faultArr[j];
                          code = fault.getCode(); 
                          if(Integer.parseInt(code) != 0)
                          {
                              isSuccess = false;
                              break;
                          }
                      }
                      //filter
                      if(isSuccess)
                      {
                          portTypeStr = output.getPartValue("ptpenable");
                          if("1".equals(portTypeStr))
                          {
                            slotid = output.getPartValue("slotid");
                            subslotid = output.getPartValue("subslotid");
                            portid = output.getPartValue("port");
                            boardType = mgr.getBoardType(neid, Integer.valueOf(slotid));
                            port = new Port(slotid, subslotid, portid);                            
                            port.setBoardType(boardType);
                            portList.add(port);
                          }
                      }
                      
                  }
               }
               return portList;
             }
            return null;
     }
     
     /**
      * Creates a fresh operation for every port ID of every resource rather than cloning one
      * template; the order follows the resource list and then each resource's port list.
      */
     private static ArrayList getQueryPTPEnableOperList(int neid,ArrayList usableResourceList)
     {
          int slotid;
          int subslotid;
          String portid;
          
          ArrayList queryPortEnableList = new ArrayList();
          
          TEUsableBoardPortResource res = null;
          ArrayList portidList = null;
          Operation operation = null;
          Input input = null;
          int size = usableResourceList.size();
          for(int i = 0;i<size;i++)
          {
              res = (TEUsableBoardPortResource)usableResourceList.get(i);
              slotid = res.getSlotID();
              subslotid = res.getSubslotID();
              portidList = res.getPortidList();
              
              int size1 = portidList.size();
              for(int j=0;j<size1;j++)
              {
                  portid = ((String)portidList.get(j));
                  operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_PTPENABLE");
                  input = operation.getInput();
                  
                  input.setPartValue("slotid", slotid+"");
                  input.setPartValue("subslotid", subslotid+"");
                  input.setPartValue("port", portid);
                  queryPortEnableList.add(operation);
              }
          }
         
          return queryPortEnableList;
     }
     
       /**
        * Returns, as strings, the slot IDs of boards whose type is one of the clock types checked
        * in isNewClockBorad, in sorted board order. Returns null when the NE has no boards and an
        * empty list when none match.
        */
       public static ArrayList getClockBoardSlotIdList(int neid)
       {
           ArrayList clockBoardSlotIdList = null;
           TENE ne = TENEListMgr.getInstance().getNE(neid);
           Vector boardList = ne.getBoardList();
           if(boardList == null || boardList.size() == 0)
           {
               return clockBoardSlotIdList;
           }
           Collections.sort(boardList);
           
           clockBoardSlotIdList = new ArrayList();
           
           int boardType = 0;
           TEBoard board = null;
           int size = boardList.size();
           ArrayList clockBoardShelfIdList = new ArrayList();
           int slotID =0;
           for (int i = 0; i < size; i++ )
           {
                board = (TEBoard)boardList.get(i);
                boardType = board.getBoardType();
                
                slotID = board.getSlotID();
                isNewClockBorad(clockBoardShelfIdList,clockBoardSlotIdList,boardType,slotID);
           }
           return clockBoardSlotIdList;
       }
       
        // 仅收集支持的时钟板类型的槽位
        private static boolean isNewClockBorad(ArrayList<String> clockBoardShelfIdList,ArrayList<String> clockBoardSlotIdList,int boardType,int slotID)
        {
            String slotIDStr = slotID+"";
            if (!(boardType == 1544 || boardType == 1571 
                  || boardType == 2058 || boardType == 1622 
                  || boardType == 2285 || boardType == 2446
                  || boardType == 2306 || boardType == 2346 
                  ))
            {
                return false;
            }

            String shelfIDStr = getShelfIDStr(slotID);
            Set set = new HashSet(clockBoardShelfIdList);
            if (!set.contains(shelfIDStr.toLowerCase()))
            {
                clockBoardShelfIdList.add(shelfIDStr.toLowerCase());
            }
            clockBoardSlotIdList.add(slotIDStr);
            return true;
        }
        
         /**
          * Takes the slot ID modulo 0x10000 as text: 65539 (0x10003) gives "3" and 5 gives "5"; a
          * negative ID keeps its sign under Java's remainder.
          */
         public static String getShelfIDStr(int slotID)
         {
             String shelfIDStr = (slotID%0x10000) + "";
             
             return shelfIDStr;
         }
         
          /**
           * Builds NSCMD_CFG_GET_STGPORTLINK operations for every pair of clock-board slot and
           * port, with subslotid "0", by refilling and cloning one template. Both loops run
           * backward, so slots ["1","2"] with ports ["7","8"] give (2,8), (2,7), (1,8), (1,7).
           * Returns null when there are no clock boards and when anything throws, which includes a
           * null portList.
           */
          public static ArrayList getQueryOutTimePortLinkOperation(int neid,ArrayList<String> portList)
          {
              try
              {
                  String opertionStr = "NSCMD_CFG_GET_STGPORTLINK";
                 
                  ArrayList templist = new ArrayList();
                  
                   ArrayList clockBoardSlotIdList = getClockBoardSlotIdList(neid);
                   
                   //不包含时钟板
                   if(null == clockBoardSlotIdList || clockBoardSlotIdList.size()==0)
                   {
                       return null;
                   }
                  
                   Operation oper = TECreateObjectFactory.getOperation(neid,opertionStr);
                   Input input = oper.getInput();
                   String slotId = null;
                   //添加 [slotid,subslotid,port]
                   for(int i = clockBoardSlotIdList.size()-1;i >= 0;i--)
                   {
                       slotId = (String)clockBoardSlotIdList.get(i);
                       input.setPartValue("slotid", slotId);
                       input.setPartValue("subslotid", "0");
                       //时钟输入端口
                       for(int j = portList.size()-1;j >= 0;j--)
                       {
                           input.setPartValue("port", (String)portList.get(j));
                           templist.add(oper.clone());
                       }
                   }
                   return templist;
               }
               catch (Exception e)
               {  
                   TELogFactory.getNormalLogger().error("getOperation fail!",e);
                   return null;
               }
          }
          
           /**
            * Collects "slot,port" strings, in the form getOuterTimeOperation splits, from every
            * output whose first fault code is "0" and whose enablestatus is not "1". Each pair
            * appears once, in the order first seen.
            */
           public static ArrayList<String> getOuterTimeResList(int neid,ArrayList operationList,SubFunc subfunc)
           {
              ArrayList<String> board_port_list = new ArrayList<String>();
             //遍历operationList，用enablestatus来判断端口是否输入，如果是输入状态，时钟不可用路由
              Operation operation = null;
              String res;
              int len = operationList.size();
             for(int index=0;index<len;index++)
             {
                 operation = (Operation)operationList.get(index);
                 Output[] outputs = operation.getOutput();
                 Output output = null;
                 int listlen = operation.getOutputCount();
                 for(int i =0;i<listlen;i++)
                 {
                    if (outputs[i].getFault(0).getCode().equals("0"))
                    {
                        output = outputs[i];
                       //时钟端口，禁止路由和输入端口相同
                       if(!output.getPartValue("enablestatus").equals("1"))
                       {
                           res = output.getPartValue("slotid")+","+output.getPartValue("port");
                           if(!board_port_list.contains(res))
                          {
                              board_port_list.add(res);
                          }
                       }  
                    }
                 }
              }

              return board_port_list;
        }
}
