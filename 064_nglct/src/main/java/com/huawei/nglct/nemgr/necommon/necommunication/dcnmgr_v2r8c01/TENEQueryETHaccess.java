/*
 * Reads the DCN access settings of every port of one access type on an NE and returns one row per
 * port. performBussinessProcess takes the access type from the first input row, picks boards that
 * support it, seeds dcnportmap with a blank entry per port or channel, and builds one query row
 * per port into newinput for getOperation. After sending, handleMessage fills port names, enable
 * state and IP/mask into the seeded entries by a slot:subboard:port:channel key. handleOutData
 * then emits the map in insertion order, and replies whose key was never seeded are ignored.
 */
package com.huawei.nglct.nemgr.necommon.necommunication.dcnmgr_v2r8c01;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TESubBoard;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TENEConfigurationDataMgr;
import com.huawei.nglct.nemgr.necommon.necommunication.dcnmgr.TEDCNPort;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.nglct.util.convertor.TETimeSlotConvertUtil;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class TENEQueryETHaccess extends TENEExplorerBean
{
    
    /**
     * Board types placed in the candidate set for the CSTM1 access type.
     */
    public static final int CD1 = 0x658;
    
    public static final int CQ1 = 0x9a5;
    
    public static final int NSCMD_DCN_GET_DCNIFENABLE_EX = 0x8492;
    
    public static final int NSCMD_DCN_GET_NMSIFIP_EX = 0x8494;
    
    /**
     * Access type codes; the one read from the input selects boards and seeding, and replies
     * carrying any other accesstype are ignored.
     */
    public static final int ETHDCNIF = 0x11;
    
    public static final int ETHNMSIF = 0x12;
    
    public static final int E1DCNIF = 0x21;
    
    public static final int POSDCNIF = 0x31;
    
    public static final int CSTM1DCNIF = 0x41;
    
    public static final int MWDCNIF = 0x61;
    
    public static final int LAST_E1_PORTID = 32;
    
    public static final int LAST_FE_PORTID = 12;
    
    /**
     * Channels seeded per port for each of the two CSTM1 ports, giving 126 entries per board.
     */
    public static final int CSTM_CHANNEL = 63;
    
    // 槽位值模式，0表示华为模式
    public int slotMode = TETimeSlotConvertUtil.readMode();
    
    /**
     * Values compared with slotMode; with LANGXUN_MODE, channels are converted from Huawei
     * numbering both when seeding and when reading replies.
     */
    public static final int HUAWEI_MODE = 0;
    
    public static final int LANGXUN_MODE = 1;
    
    /**
     * Operations covered by one TIME_OUT slice when the timeout is scaled to the number of
     * operations.
     */
    private static final int OPERS_SIZE = 300;
    
    private TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();
    
    /**
     * Query rows built by handleInputData, handed to getOperation in place of the caller's input.
     */
    private Datainterface newinput = null;
    
    public int accesstype = 0;
    
    /**
     * Seeded ports keyed by slot, subboard, port and channel; the insertion order of the
     * LinkedHashMap fixes the order of output rows.
     */
    public Map<String, TEDCNPort> dcnportmap = new LinkedHashMap<String, TEDCNPort>();
    
    /**
     * Port names from command 34461 replies, keyed by slot:subboard:port without the channel, so
     * every channel of a port shares one name.
     */
    private Map<Object, String> portnameMap = new HashMap<Object, String>();
    
    /**
     * Type of the NE being queried, used to add extra board types for RTN900-domain NEs.
     */
    private int neType = -1;

    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress)
    {
        // Reset to the base of 30 on every call so the scaling below does not compound across
        // calls.
        TIME_OUT = 30;
        this.subfunc = subFunc;
        this.inputData = inputData;
        this.neid = neid;
        TENE currentNE = TENEListMgr.getInstance().getNE(neid);
        neType = currentNE.getNEType();
        this.newinput = new Datainterface();
        
        BussinessParams busParams = new BussinessParams();
        newinput.setBussinessParams(busParams);

        this.outputData = new Datainterface();
        
        // Must run before getfilerBoard and adddefault, which both branch on accesstype.
        this.accesstype = getaccesstype();
        
        ArrayList<TEBoard> ethboadlist = getfilerBoard();
        
        // Seeding happens before the query, so every seeded port appears in the output even when
        // no reply updates it.
        this.adddefault(ethboadlist);
        
        TELogFactory.getNormalLogger().info("Get Available Board Size:" + ethboadlist.size());
        // With no supporting board there is nothing to query, so the method returns with the
        // code-0 message and no rows.
        if (ethboadlist.size() <= 0)
        {
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
            return this.outputData;
        }
        handleInputData(ethboadlist);
        
        TELogFactory.getNormalLogger().info("Get Available Input Size:" + newinput.getBussinessParams().getRowParamsCount());
        // Operations are built from newinput, the per-port rows, not from the caller's input,
        // which only supplied the access type.
        this.operationList = this.getOperation(neid, subFunc, newinput, memeryData);
        
        // One 30-unit slice per started block of 300 operations: 299 operations give 30, 300 give
        // 60 and 650 give 90.
        TIME_OUT = (operationList.size() / OPERS_SIZE + 1) * TIME_OUT;
        
        if (operationList.size() <= 0)
        {
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
            return this.outputData;
        }
        
        int resultMessage = sendMessage(neid);
        
        // Replies are parsed only when sending returned 0; otherwise the send result itself is
        // turned into the message and no rows are produced.
        if (resultMessage == 0)
        {
            handleMessage(neid, operationList, subFunc);
        }
        else
        {
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(resultMessage));
        }

        if (isNeedOperationlog())
        {
            writeLog(neid, subFunc, inputData, user, ipAddress, this.outputData);
        }
        
        return this.outputData;
    }
    
    /**
     * Two passes over the replies: the first collects port names so the second can attach them to
     * ports wherever the name commands sit in the list.
     */
    public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc)
    {
        // A fresh BussinessParams drops anything left in outputData before rows are added.
        this.outputData.setBussinessParams(new BussinessParams());
        
        for (int i = 0; i < operationList.size(); i++)
        {
            Operation operationtmp = operationList.get(i);
            
            int cmdid = operationtmp.getCmdid();
            
            if (cmdid == 34461)
            {
                Output outputArr = operationtmp.getOutput(0);
                
                // Only the first fault of the first output is checked; a failing name reply leaves
                // that port's name out of portnameMap.
                int retCode = Integer.parseInt(outputArr.getFault()[0].getCode());
                if (retCode == 0)
                {
                    //获取out参数
                    String slotid = outputArr.getPartValue("slotid");
                    // Name replies carry the subboard under subslotid, while state and IP replies
                    // use subboardid.
                    String subboardid = outputArr.getPartValue("subslotid");
                    String portid = outputArr.getPartValue("portid");
                    String portname = outputArr.getPartValue("portname");
                    
                    portname = IOStreamConvertor.replaceSpecialStr(portname);
                    
                    // Keys join slot, subboard and port with ":", so slot 1 port 12 and slot 11
                    // port 2 stay apart.
                    portnameMap.put(slotid + ":" + subboardid + ":" + portid, portname);
                }             
                
            }
            
        
        }
        
        for (int i = 0; i < operationList.size(); i++)
        {
            Operation operation = operationList.get(i);
            
            int cmdid = operation.getCmdid();
            
            if (cmdid == 34461)
            {
                continue;
            }
            
            // State and IP commands may return several outputs; each is checked on its own, and
            // failed ones are skipped.
            Output[] outputArr = operation.getOutput();
            int len = outputArr.length;
            
            for (int j = 0; j < len; j++)
            {
                Output outputtmp = outputArr[j];
                
                int retCode = Integer.parseInt(outputtmp.getFault()[0].getCode());
                if (retCode != 0)
                {
                    continue;
                }
                
                //获取out参数
                String slotid = outputtmp.getPartValue("slotid");
                String subboardid = outputtmp.getPartValue("subboardid");
                String portid = outputtmp.getPartValue("portid");
                String channel = outputtmp.getPartValue("channel");
                // Channels in replies are taken as Huawei numbering; in Langxun mode they are
                // converted so the key matches the entries seeded by adddefault.
                if (slotMode == LANGXUN_MODE)
                {
                    //如果槽位模式为浪迅，则对通道进行转换
                    channel = String.valueOf(TETimeSlotConvertUtil.convertHuaweiToLangxunMode(Integer.parseInt(channel)));
                }
                
                // Replies for other access types are skipped before any map lookup, so they never
                // update a seeded port.
                int actype = Integer.parseInt(outputtmp.getPartValue("accesstype"));
                if (actype != accesstype)
                {
                    continue;
                }
                
                // A key such as 3:255:1:5 stands for slot 3, subboard 255, port 1 and channel 5;
                // updates land only when this string equals the hashvalue() a seeded entry was
                // stored under.
                String hashvalue = slotid + ":" + subboardid + ":" + portid + ":" + channel;
                if (cmdid == NSCMD_DCN_GET_DCNIFENABLE_EX)
                {
                    int enable = Integer.parseInt(outputtmp.getPartValue("accesssta"));
                    
                    TEDCNPort dcnport = dcnportmap.get(hashvalue);
                    if (null != dcnport)
                    {
                        dcnport.accesssta = enable;
                    }
                }
                else if (cmdid == NSCMD_DCN_GET_NMSIFIP_EX)
                {
                    long accessip = Long.parseLong(outputtmp.getPartValue("accessip"));
                    long maskcode = Long.parseLong(outputtmp.getPartValue("maskcode"));
                    
                    TEDCNPort dcnport = dcnportmap.get(hashvalue);
                    if (null != dcnport)
                    {
                        dcnport.accessip = accessip;
                        dcnport.maskcode = maskcode;
                    }
                    
                }
                
                // Any matching successful reply, of either command, sets the port name from the
                // slot:subboard:port map.
                String portname = portnameMap.get(slotid + ":" + subboardid + ":" + portid);
                
                TEDCNPort dcnport = dcnportmap.get(hashvalue);
                if (null != dcnport)
                {
                    dcnport.pName = portname;
                }
            }
        }
        
        handleOutData();
        
    }
    
    /**
     * Emits one row per seeded port in seeding order, including ports no reply updated; IP and
     * mask are turned from numbers into address text, and the overall message uses code 0 whatever
     * the replies held.
     */
    private void handleOutData()
    {
        Iterator<TEDCNPort> iterator = dcnportmap.values().iterator();
        
        while (iterator.hasNext())
        {
            RowParams rtnRowParams = new RowParams();
            
            TEDCNPort dcnport = iterator.next();
            
            rtnRowParams.addParam("channel", dcnport.channel + "");
            rtnRowParams.addParam("portid", dcnport.portid + "");
            rtnRowParams.addParam("soltid", dcnport.soltid + "");
            rtnRowParams.addParam("subboardid", dcnport.subboardid + "");
            rtnRowParams.addParam("accesssta", dcnport.accesssta + "");
            rtnRowParams.addParam("accessip", IPAddressUtil.convertNumToIpaddr(dcnport.accessip));
            rtnRowParams.addParam("maskcode", IPAddressUtil.convertNumToIpaddr(dcnport.maskcode));
            rtnRowParams.addParam("portname", dcnport.getportname(neid));
            
            this.outputData.getBussinessParams().addRowParams(rtnRowParams);
        }
        
        this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
    }
    
    /**
     * Seeds dcnportmap with one blank entry per port or channel the chosen boards offer, using
     * keys from TEDCNPort.hashvalue(); a later put with an equal key replaces the earlier entry.
     */
    private void adddefault(ArrayList<TEBoard> boardlist)
    {
        if (accesstype == CSTM1DCNIF)
        {
            //增加定义通道
            for (int i = 0; i < boardlist.size(); i++)
            {
                TEBoard board = boardlist.get(i);
                int slotid = board.getSlotID();
                
                // Each CSTM1 board gets ports 1 and 2, each with channels 1 to 63, so 126 entries
                // per board.
                for (int k = 0; k < 2; k++)
                {
                    for (int l = 0; l < CSTM_CHANNEL; l++)
                    {
                        TEDCNPort dcnport = new TEDCNPort();
                        
                        dcnport.soltid = slotid;
                        dcnport.portid = k + 1;
                        if (slotMode == HUAWEI_MODE)
                        {
                            //如果槽位模式为华为，则不用转换
                            dcnport.channel = l + 1;
                        }
                        else
                        {
                            //浪迅：华为模式转换成系统浪迅模式值
                            dcnport.channel = TETimeSlotConvertUtil.convertHuaweiToLangxunMode(l + 1);
                        }
                        
                        this.dcnportmap.put(dcnport.hashvalue(), dcnport);
                    }
                }
            }
        }
        else
        {
            for (int i = 0; i < boardlist.size(); i++)
            {
                TEBoard board = boardlist.get(i);

                int slotid = board.getSlotID();
                int boardType = board.getBoardType();
                List<TESubBoard> subboards = board.getSubBoardList();
                // Boards with subboards are seeded from each subboard's port list only; continue
                // skips the board's own port list.
                if (subboards.size() > 0)
                {
                    for (int s = 0; s < subboards.size(); s++)
                    {
                        TESubBoard subboard = subboards.get(s);
                        ArrayList<Integer> subports = TEConfigurationDataMgr.getInstance()
                            .getBoardPortList(neid, subboard.getSubBoardType(), slotid);
                        for (int j = 0; j < subports.size(); j++)
                        {
                            TEDCNPort dcnport = new TEDCNPort();
                            dcnport.soltid = slotid;
                            dcnport.subboardid = subboard.getSubSlotID();
                            dcnport.portid = subports.get(j);
                            
                            this.dcnportmap.put(dcnport.hashvalue(), dcnport);
                        }
                    }
                    continue;
                }
                ArrayList<Integer> list = TEConfigurationDataMgr.getInstance()
                    .getBoardPortList(neid, board.getBoardType(), slotid);
                
                for (int j = 0; j < list.size(); j++)
                {
                    int id = list.get(j);
                    // Mixed boards, named by type or by the E1-and-Ethernet attribute, split at
                    // port 16: Ethernet access types keep ports above 16, and E1 access keeps
                    // ports up to 16.
                    if ((1410 == boardType) || (1411 == boardType) || (1607 == boardType)
                     || (1608 == boardType) || (1609 == boardType) || TESpecialAttrMgr.getInstance().isCPSupport(neid,slotid, 
                                "TE_FUNC_PTN_DCNMGR", 
                                    "DCN_ATTR_SUPPORT_E1ANDETHPORT"))
                    {
                        // 同时带E1口和以太网口的单板：按端口号区分
                        if (((this.accesstype == ETHNMSIF) || (this.accesstype == ETHDCNIF)) && (id <= 16))
                        {
                            continue;
                        }
                        if (this.accesstype == E1DCNIF && id > 16)
                        {
                            // break ends the whole list at the first port above 16, so with a list
                            // of 1 to 24 in ascending order, E1 access seeds ports 1 to 16.
                            break;
                        }
                    }
                    
                    TEDCNPort dcnport = new TEDCNPort();
                    dcnport.soltid = slotid;
                    dcnport.portid = id;
                    
                    this.dcnportmap.put(dcnport.hashvalue(), dcnport);
                }
            }
        }
        
    }
    
    /*
     * 取出支持当前接入类型的单板
     */
    private ArrayList<TEBoard> getfilerBoard()
    {
        // Each access type fills a set of board types and names a CP attribute; a board qualifies
        // if its type is in the set or its slot supports that attribute.
        HashSet<Integer> boardtypeset = new HashSet<Integer>();
        
        String attrName = "";
        if (this.accesstype == ETHNMSIF)
        {
            attrName = "DCN_ATTR_SUPPORT_ETHNMSIF";
            boardtypeset.add(0x586);
            boardtypeset.add(0x587);
            boardtypeset.add(0x588);
            boardtypeset.add(0x585);
            boardtypeset.add(1410);
            boardtypeset.add(1411);
            boardtypeset.add(1607);
            boardtypeset.add(1608);
            boardtypeset.add(1609);
            
            // RTN900-domain NEs add further board types for this access type.
            if (TENEConfigurationDataMgr.getInstance().isRTN900DomainNEByType(neType))
            {
                boardtypeset.add(0x822);
                boardtypeset.add(0x823);
                boardtypeset.add(0x827);
                boardtypeset.add(0x828);
                boardtypeset.add(0x972);
                boardtypeset.add(0x971);
            }
        }
        else if (this.accesstype == ETHDCNIF)
        {
            
            attrName = "DCN_ATTR_SUPPORT_ETHDCNIF";
            boardtypeset.add(0x586);
            boardtypeset.add(0x587);
            boardtypeset.add(0x588);
            boardtypeset.add(0x585);
            boardtypeset.add(1410);
            boardtypeset.add(1411);
            boardtypeset.add(1607);
            boardtypeset.add(1608);
            boardtypeset.add(1609);
            
            if (TENEConfigurationDataMgr.getInstance().isRTN900DomainNEByType(neType))
            {
                boardtypeset.add(0x822);
                boardtypeset.add(0x823);
                boardtypeset.add(0x827);
                boardtypeset.add(0x828);
                boardtypeset.add(0x972);
                boardtypeset.add(0x971);
            }
        }
        else if (this.accesstype == E1DCNIF)
        {
            attrName = "DCN_ATTR_SUPPORT_E1DCNIF";
            
            boardtypeset.add(0x589);
            boardtypeset.add(0x58a);
            boardtypeset.add(1410);
            boardtypeset.add(1411);
            boardtypeset.add(1607);
            boardtypeset.add(1608);
            boardtypeset.add(1609);
        }
        else if (this.accesstype == CSTM1DCNIF)
        {
            attrName = "DCN_ATTR_SUPPORT_CSTM1DCNIF";
            
            boardtypeset.add(CD1);
            boardtypeset.add(CQ1);
        }
        else if (this.accesstype == MWDCNIF)
        {
            attrName = "DCN_ATTR_SUPPORT_MWDCNIF";
            
            boardtypeset.add(1404);
            
            if (TENEConfigurationDataMgr.getInstance().isRTN900DomainNEByType(neType))
            {
                boardtypeset.add(0x81f);
                boardtypeset.add(0x820);
            }
        }
        
        ArrayList<TEBoard> DCNboardlist = new ArrayList<TEBoard>();
        
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        TELogFactory.getNormalLogger().info(ne.getClass().getName());
        Vector<TEBoard> boardList = ne.getBoardList();
        
        // An NE with no board list yields an empty result, which makes the caller return early.
        if (null == boardList)
        {
            return DCNboardlist;
        }
        
        int len = boardList.size();
        for (int i = 0; i < len; i++)
        {
            TEBoard board = (TEBoard)boardList.get(i);
            int boardtype = board.getBoardType();
            
            if (boardtypeset.contains(Integer.valueOf(boardtype))
                || TESpecialAttrMgr.getInstance().isCPSupport(neid, board.getSlotID(),
                    "TE_FUNC_PTN_DCNMGR", attrName))
            {
                DCNboardlist.add((TEBoard)board.clone());
            }
        }
        
        return DCNboardlist;
    }
    
    /**
     * Builds one query row per port into newinput, each with slotid, subboardid, portid and the
     * access type, ordered by board, then subboard, then port number.
     */
    @SuppressWarnings({"unchecked", "deprecation"})
    private void handleInputData(ArrayList<TEBoard> boardlist)
    {
        //按槽位排序        
        Collections.sort(boardlist);
        
        for (int i = 0; i < boardlist.size(); i++)
        {
            TEBoard boardtmp = boardlist.get(i);
            
            int slotid = boardtmp.getSlotID();
            // Boards without subboards are addressed with subboard id 255.
            int subboardid = 255;
            
            //需要根据PortList查询数据
            if (boardtmp.getSubBoardList().size() > 0)
            {
                List<TESubBoard> li = boardtmp.getSubBoardList();
                // Subboards and their port lists are sorted in place before rows are built.
                Collections.sort(li);
                
                for (int j = 0; j < li.size(); j++)
                {
                    TESubBoard subboardtmp = li.get(j);
                    
                    ArrayList<Integer> portList = this.cfgDataMgr.getBoardPortList(neid,
                        subboardtmp.getSubBoardType(), slotid);
                    
                    Collections.sort(portList);
                    
                    int len = portList.size();
                    for (int k = 0; k < len; k++)
                    {
                        RowParams rtnRowParams = new RowParams();
                        rtnRowParams.addParam("slotid", slotid + "");
                        rtnRowParams.addParam("subboardid", subboardtmp.getSubSlotID() + "");
                        rtnRowParams.addParam("portid", portList.get(k).toString());
                        
                        rtnRowParams.addParam("accesstype", this.accesstype + "");
                        
                        newinput.getBussinessParams().addRowParams(rtnRowParams);
                    }
                    
                }
            }
            else
            {
                int boardType = boardtmp.getBoardType();
                ArrayList<Integer> portList = null;
                
                // Interface boards take ports of one port type, falling back to a second type when
                // the first yields none; other boards use their configured port list.
                if (cfgDataMgr.isIFboard(boardType))
                {
                    portList = (ArrayList<Integer>)cfgDataMgr.getPortListFromPortType(neid, boardType, 0xb01);
                    
                    if (portList.isEmpty())
                    {
                        portList = (ArrayList<Integer>)cfgDataMgr.getPortListFromPortType(neid, boardType, 0x70a);
                    }
                    
                }
                else
                {                   
                    portList = cfgDataMgr.getBoardPortList(neid, boardType, slotid);
                }
                
                Collections.sort(portList);
                
                int len = portList.size();
                for (int j = 0; j < len; j++)
                {
                    RowParams rtnRowParams = new RowParams();
                    rtnRowParams.addParam("slotid", slotid + "");
                    rtnRowParams.addParam("subboardid", subboardid + "");
                    rtnRowParams.addParam("portid", portList.get(j).toString());
                    
                    rtnRowParams.addParam("accesstype", this.accesstype + "");
                    
                    newinput.getBussinessParams().addRowParams(rtnRowParams);
                }
                
            }
            
        }
        
    }
    
    private int getaccesstype()
    {
        // Requires at least one input row carrying an accesstype parameter; only the first row is
        // read, so a value of 17 selects ETHDCNIF (0x11).
        RowParams[] rowparas = this.inputData.getBussinessParams().getRowParams();
        
        Param para = rowparas[0].getParam("accesstype");
        return Integer.parseInt(para.getValue());
        
    }
    
}
