/*
 * Builds one table row per MAC or VCTRUNK port of one board slot, describing its point-to-point
 * link, LPT settings and P2MP link for the port-list page. performBussinessProcess stores the slot
 * ID and board type in fields before delegating, and handleMessage and the handlers read those
 * fields, so it must run first. handleMessage parses the replies to five query commands into a
 * list or maps keyed by port ID and collects rows that report errors. It then walks the board's
 * ports from getEthBoardInfo and emits a row through one of three handleOutput overloads: one for
 * an LPT link, one for a VLAN switch link, and one for a MAC port with neither. Finally it picks
 * an overall result code from the success and fault flags and replaces null parameter values with
 * "".
 */
package com.huawei.nglct.nemgr.ip.ngwdm.lpt_v2r8c01;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.ip.ngwdm.lpt.TEEVPL;
import com.huawei.nglct.nemgr.ip.ngwdm.lpt.TEIPUtils;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 
 *  实现点到点链路列表数据的查询
 *    
 */
public class TEGetEplForLpt extends TENEExplorerBean
{
    /**
     * int型变量 slot内的板盒号 由页面带入
     */
    private int slotID = -1;
    
    /**
     * int型变量 存储单板类型 boardType
     */
    private int boardType = -1;

    /**
     * 板盒号 对应参数Key 字符串格式
     */
    private static final String SLOT_ID_PARAM = "slotid";

    /**
     * 未配置VLAN时的VLAN值
     *  
     */
    private static final String VLAN_NULL = "65535";

    /**
     * EFT4单板类型
     */
    private static final int BOARDTYPE_EFT4 = 1066;
    
    /**
     * 以太网业务点到点交换属性
     *  
     */
    private static final int NSCMD_ETHN_GET_VLANSWITCHLINK = 34293;
    
    /**
     * 端口lpt链路情况
     *  
     */
    private static final int NSCMD_ETHN_GET_LPTLINK_WBID = 34703;
    
    /**
     * 端口ptmp lpt链路
     *  
     */
    public static final int NSCMD_CFG_ETHN_GET_P2MP_LPT_WBID = 34696;
    
    /**
     * 查询端口的LPT迟后延时时间
     *  
     */
    private static final int NSCMD_CFG_GET_P2PLPT_HOLDOFFTIME_WBID = 34707;

    /**
     * 查询VCTRUNK的LPT隧道延时时间和携带模式
     *  
     */
    private static final int NSCMD_CFG_GET_VCTRUNK_LPT_CARRYMODE_WBID = 34709;

    /**
     * VC Trunk起始边界
     *  
     */
    private static final int VCTRUNK = 32768;

    /**
     * 0: prohibit p2plpt
     *  
     */
    private static final String DISABLE = "0";

    /**
     * 1:allow p2plpt
     *  
     */
    private static final String ENABLE = "1";

    /**
     * 2:MAC -> VCTRUNK
     *  
     */
    private static final String DIRECTION_POSITIVE = "2";

    /**
     * 3:VCTRUNK-> MAC
     *  
     */
    private static final String DIRECTION_REVERSE = "3";
    
    /**
     * 前台没有数据的显示
     */
    private static String NOVALUE = "-";

    
    /**
     * 
     * <处理消息>
     *   
     * @param deviceID 网元ID
     * @param subFunct 发送消息功能
     * @param inputDat 发送消息参数
     * @param outputData 接收消息参数
     * @param userName 用户名
     * @param userHost 用户IP
     */
    @Override
    public Datainterface performBussinessProcess(int deviceID,
            SubFunc subFunct,
            Datainterface inputDat,
            Datainterface outputData,
            String userName,
            String userHost)
    {
        // neid is an inherited field; it must be set here because getEthBoardInfo and
        // getExistPortList read it later.
        neid = deviceID;
        // The slot comes from the "slotid" parameter of the first input row; a non-numeric value
        // makes parseInt throw before the superclass call.
        Param param = Datainterface.getParam(inputDat.getBussinessParams()
                .getRowParams(0)
                .getParam(), SLOT_ID_PARAM);
        slotID = Integer.parseInt(param.getValue());
        // The board type is cached in a field because handleEPL uses it to choose between the
        // device reply and the fixed EFT4 port pairing.
        boardType = TEConfigurationDataMgr.getInstance()
                .getBoard(neid, slotID)
                .getBoardType();

        return super.performBussinessProcess(deviceID,
                subFunct,
                inputDat,
                outputData,
                userName,
                userHost);
    }
    
    /**
     * @param neid 网元ID
     * @param oplist 操作列表
     * @param subFunc 功能
     */
    @Override
    public void handleMessage(int neid, ArrayList oplist, SubFunc subFunc)
    {
        // A fresh BussinessParams is attached to the output before any parsing, so error rows and
        // port rows all go into the same container.
        BussinessParams bussinessParams = new BussinessParams();
        outputData.setBussinessParams(bussinessParams);
        
        Operation operation = null;
        
        // hasSucc turns true when any operation's handler returns 0, and hasFault turns true when
        // any error row was collected; the two flags together select the result code at the end.
        boolean hasFault = false;
        boolean hasSucc = false;
        
        int retcode = 0;
        
        ArrayList errList = new ArrayList();
        // Each entry has the form "portNo-portName", with MAC ports listed before VCTRUNK ports;
        // building this list may itself query the device through getMacPortList.
        List funblockList = getEthBoardInfo(neid, slotID);
        ArrayList eplList = new ArrayList();
        HashMap lptLinkList = new HashMap();
        HashMap ptmpList = new HashMap();
        HashMap lptDelayTimeList = new HashMap();
        HashMap lptCarryModeList = new HashMap();

        int len = oplist.size();
        for (int index = 0; index < len; index++)
        {
            operation = (Operation) oplist.get(index);
            // retcode is reset for every operation, so a command that matches no case keeps 0 and
            // still counts as a success.
            retcode = 0;
            switch (operation.getCmdid())
            {
                case NSCMD_ETHN_GET_VLANSWITCHLINK:
                    retcode = handleEPL(operation, eplList, errList);
                    break;
                // P2MP replies and plain LPT replies share one parser but fill separate maps, so a
                // port can have entries in both.
                case NSCMD_CFG_ETHN_GET_P2MP_LPT_WBID:
                    retcode = handleLPTLink(operation, ptmpList, errList);
                    break;
                case NSCMD_ETHN_GET_LPTLINK_WBID:
                    retcode = handleLPTLink(operation, lptLinkList, errList);
                    break;
                case NSCMD_CFG_GET_P2PLPT_HOLDOFFTIME_WBID:
                    retcode = handleDelayTime(operation,
                            lptDelayTimeList,
                            errList);
                    break;
                case NSCMD_CFG_GET_VCTRUNK_LPT_CARRYMODE_WBID:
                    retcode = handleLptCarryMode(operation,
                            lptCarryModeList,
                            errList);
                    break;
                default:
                    break;
            }
            // Each handler returns the fault code of the last output it read, so one operation
            // counts as a success when its final output returned 0, or always on the EFT4 path.
            if (0 == retcode)
            {
                hasSucc = true;
            }
        }
        // Error rows are added before any port rows, so they appear at the top of the result.
        if (errList.size() > 0)
        {
            hasFault = true;
            int errNum = errList.size();
            for (int errIndex = 0; errIndex < errNum; errIndex++)
            {
                bussinessParams.addRowParams((RowParams) errList.get(errIndex));
            }
        }
              
        String portid = "";
        String portName = "";
        String returnName = "";
        for (int i = 0; i < funblockList.size(); i++)
        {
            // Only the first two "-" separated pieces are used, port number then port name.
            String[] ports = ((String) funblockList.get(i)).split("-");
            portid = ports[0];
            portName = ports[1];
            
            returnName = portName;
            // Only names containing PORT or VCTRUNK get a row. An LPT link takes priority over a
            // VLAN switch link whose source is this port, and a MAC port with neither still gets
            // an empty row. A VCTRUNK with neither link gets no row.
            if (returnName.indexOf("PORT") >= 0 || 
                    returnName.indexOf("VCTRUNK") >= 0) {
                if (lptLinkList.containsKey(portid))
                {
                    handleOutput(portid,returnName, lptLinkList, lptDelayTimeList,
                            lptCarryModeList, ptmpList, bussinessParams);
    
                }
                else if (null != isContainsObj(eplList, portid))
                {
                    handleOutput(portid, eplList, ptmpList, bussinessParams);
                }
                else
                {
                    // 随路光口信息
                    if (returnName.indexOf("VCTRUNK") < 0) {
                        handleOutput(portid, returnName, ptmpList, bussinessParams);
                    }
                }
                
            }
        }
        // These collections are local to this call, so clearing them only releases their contents
        // once the rows have been built.
        errList.clear();
        funblockList.clear();
        eplList.clear();
        lptLinkList.clear();
        lptDelayTimeList.clear();
        lptCarryModeList.clear();
        outputData.setErrorMessage(new ErrorMessage());
        
        // Result codes: no error row gives 0, errors with no successful operation give 2, and a
        // mix gives 1. For example, one operation with an error row plus another returning 0
        // yields 1.
        if (!hasFault)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,
                    0));
        }
        else if(!hasSucc)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,
                    2));
        }
        else
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,
                    1));
        }
        //将查询结果中的null都填充为空
        int m = outputData.getBussinessParams().getRowParamsCount();  
        // Map lookups for missing keys, such as ptmpList or lptCarryModeList, put null values into
        // rows; these are turned into "".
        for (int i = 0; i < m; i++) {
            RowParams rp = outputData.getBussinessParams().getRowParams(i);
            int n = rp.getParamCount();
            for(int j = 0; j < n; j++) {
                Param p = rp.getParam(j);
                if (p.getValue() == null) {
                    p.setValue("");
                }
            }
        }        
    }

    
   /**
     * 
     * <VLAN 交换属性处理>
     *  将分散到各个output中的link属于出来赋值到同一个对象中，便于后续的处理
     * @param operation 操作对象
     * @param eplList 链路列表
     */
    private void parseVlanSwitchLink(Operation operation, ArrayList eplList)
    {
        // Only outputs without a row error are turned into links. Every part of such an output is
        // copied into a TEEVPL through setPropValue.
        Output output = null;
        TEEVPL link = null;
        RowParams errRow = null;
        int linkNum = operation.getOutputCount();
        
        for(int j = 0; j < linkNum; j++)
        {
            output = (Output) operation.getOutput(j);
            errRow = TEIPUtils.handleRowError(output);
            if (errRow == null)
            {
                link = new TEEVPL();
                int partNum = output.getPartCount();
                for(int k = 0; k < partNum; k++)
                {
                    link.setPropValue(output.getPart(k));
                }
                // direction and linkType are reset to 0 here; the row builder later sets direction
                // from the source port.
                link.direction = 0;
                link.linkType = 0;
                // Links with a non-positive upLinkID are dropped and logged instead of being
                // returned.
                if (link.upLinkID > 0)
                {
                    eplList.add(link);
                }
                else
                {
                    TELogFactory.getNormalLogger().error(
                            "parseVlanSwitchLink() invalid link=" + link);
                }
            }
        }
    }
    
    /**
     * 
     * <点到点交换处理>
     * @param operation 操作对象
     * @param eplList 链路列表
     * @param errList 错误行列表
     */
    private int handleEPL(Operation operation, ArrayList eplList, ArrayList errList)
    {
         // On the non-EFT4 path the matching outputs are gathered into a scratch Operation so that
         // parseVlanSwitchLink can parse them like a normal reply.
         Output[] outputArr = operation.getOutput();

         //只保存符合条件的点到点交换
         Operation validOutputList = new Operation();
         Output output = null;
         RowParams errRow = null;
         String tmpPort = null;
         String tempPort = null;
         int srcPort = 0;
         int snkPort = 0;
         // retCode starts at 2, so an operation with no outputs is reported as failed.
         int retCode = 2;
         //EFT4单板按端口直接构造点到点链路
         if(BOARDTYPE_EFT4 != boardType)
         {
             for (int j = 0; j < outputArr.length; j++)
             {
                 // retCode is taken from every output, including ones skipped below, so the value
                 // returned is the code of the last output.
                 output = (Output) outputArr[j];   
                 //获取返回码
                 retCode = new Integer(output.getFault()[0].getCode());
                 
                 errRow = TEIPUtils.handleRowError(output);
                 if (errRow != null)
                 {
                     errList.add(errRow);
                 }
                 else
                 {
                     tmpPort = output.getPartValue("srcPort"); 
                     tempPort = output.getPartValue("snkPort");
     
                     // Outputs missing either port are skipped without an error row.
                     if (null == tmpPort || null == tempPort)
                     {
                         
                         continue;
                     }

                     // An output is kept only when both VLANs equal 65535 and one port is at most
                     // 32768 while one is at least 32768. For example, src 1 and snk 32769 is
                     // kept, while src 1 and snk 2 fails the second range check and is dropped.
                     srcPort = Integer.parseInt(tmpPort);
                     snkPort = Integer.parseInt(tempPort);
               
                    // 只保存非双VLAN且MAC->VCTRUNK或VCTRUNK->MAC的交换
                    if (VLAN_NULL.equals(output.getPartValue("srcVlan"))
                            && VLAN_NULL.equals(output.getPartValue("snkVlan"))
                            && ((VCTRUNK >= srcPort) || (VCTRUNK >= snkPort))
                            && ((VCTRUNK <= srcPort) || (VCTRUNK <= snkPort)))
                    {
                        validOutputList.addOutput(output);
                    }
                 }    
             }
             parseVlanSwitchLink(validOutputList, eplList);
         }
         else
         {            
             // The EFT4 path ignores the device reply and pairs each board port with its
             // counterpart: a MAC port p gets sink p+32768, and a VCTRUNK p gets sink p-32768. For
             // example, 3 maps to 32771 and 32770 maps to 2.
             retCode = 0;           
             List allPorts = getEthBoardInfo(neid, slotID);
             String portid = "";
             for (int i = 0; i < allPorts.size(); i++)
             {
                 TEEVPL link = new TEEVPL();
                 String[] ports = ((String) allPorts.get(i)).split("-");
                 portid = ports[0];
                 
                int portID = Integer.parseInt(portid);
                
                link.setPropValue("srcPort", portid, "int");
                if (VCTRUNK > portID)
                {
                    link.setPropValue("snkPort", (portID + VCTRUNK) + "", "int");
                }
                else
                {
                    link.setPropValue("snkPort", (portID - VCTRUNK) + "", "int");                
                }                
                link.direction = 0;
                link.linkType = 0;
                // The same upLinkID > 0 rule as in parseVlanSwitchLink decides whether a built
                // link is kept.
                if (link.upLinkID > 0)
                {
                    eplList.add(link);
                }

             } 

         }
         return retCode;

    } 
    private int handleLPTLink(Operation operation, HashMap hashMap,
            ArrayList errList)
    {
        // This parser serves both the LPT-link and P2MP-LPT commands. It maps each port to its
        // portList value, which handleOutput later parses as the peer port ID.
        Output[] outputArr = operation.getOutput();
       
        String port = "";
        String portNumber = "";
        String portList = "";
        int retCode = 2;
        int i = 0;
        for (int j = 0; j < outputArr.length; j++, i += 2)
        {
            Output output = (Output) outputArr[j];
            // 获取返回码
            retCode = new Integer(output.getFault()[0].getCode());
            RowParams errRow = null;
            errRow = TEIPUtils.handleRowError(output);
            if (errRow != null)
            {
                errList.add(errRow);
            }
            else
            {
                // An output with code 38662 that handleRowError did not turn into an error row is
                // still not stored.
                if (38662 != retCode)
                {
                    port = output.getPartValue("port");
                    portNumber = output.getPartValue("portNumber");
                    portList = output.getPartValue("portList");

                    // A portNumber of "0" means LPT is disabled on that port, so no entry is made;
                    // a later output for the same port overwrites an earlier one.
                    if (!DISABLE.equals(portNumber))
                    {
                        hashMap.put(port, portList);
                    }
                }
            }
        }
        return retCode;

    }
    
    
    /**
     * 
     * <处理端口迟后延时时间>
     *  
     * @param operation 操作对象
     * @param hashMap 端口与延时时间的对应
     * @param errList 错误行列表
     */
    private int handleDelayTime(Operation operation, HashMap hashMap,
            ArrayList errList)
    {
        // Maps each port to its hold-off delay time, using the same return-code and error-row
        // rules as handleLPTLink.
        Output[] outputArr = operation.getOutput();
        
        String port = "";
        String delayTime = "";
        int retCode = 2;
        int i = 0;
        for (int j = 0; j < outputArr.length; j++, i += 2)
        {
            Output output = (Output) outputArr[j];
            // 获取返回码
            retCode = new Integer(output.getFault()[0].getCode());
            RowParams errRow = null;
            errRow = TEIPUtils.handleRowError(output);
            if (errRow != null)
            {
                errList.add(errRow);
            }
            else
            {
                if (38662 != retCode)
                {
                    port = output.getPartValue("port");
                    delayTime = output.getPartValue("delayTime");

                    // Both MAC and VCTRUNK IDs can be keys, so handleOutput can look up the delay
                    // at either end of a link.
                    hashMap.put(port, delayTime);
                }
            }
        }
        return retCode;

    }
    
    /**
     * 
     * <处理携带模式>
     *  
     * @param operation 操作对象
     * @param hashMap 端口与携带模式的对应
     * @param errList 错误行列表
     */
    private int handleLptCarryMode(Operation operation, HashMap hashMap,
            ArrayList errList)
    {
        // Maps each port to its LPT carry mode, using the same return-code and error-row rules as
        // handleLPTLink; handleOutput looks it up by the VCTRUNK ID.
        Output[] outputArr = operation.getOutput();

        String port = "";
        String carryMode = "";
        int retCode = 2;
        int i = 0;
        for (int j = 0; j < outputArr.length; j++, i += 2)
        {
            Output output = (Output) outputArr[j];
            // 获取返回码
            retCode = new Integer(output.getFault()[0].getCode());
            RowParams errRow = null;
            errRow = TEIPUtils.handleRowError(output);
            if (errRow != null)
            {
                errList.add(errRow);
            }
            else
            {
                if (38662 != retCode)
                {
                    port = output.getPartValue("port");
                    carryMode = output.getPartValue("carryMode");

                    hashMap.put(port, carryMode);
                }
            }
        }
        return retCode;

    }
    
    /**
     * 
     * <判断固定块端口与查询出来的端口是否有交叉>
     *   
     * @param list 所有的点到点链路
     * @param port 需要查询的固定块端口号
     * @return 源端口为该端口的链路，没有则为null
     */
    private TEEVPL isContainsObj(ArrayList list, String port)
    {
        // Returns null for a null or empty list. Otherwise it returns the first link whose source
        // port, written as a decimal string, equals port; for example "3" matches srcPort 3. A
        // link that has this port only as its sink is not found.
        TEEVPL isContain = null;
        if (null == list || list.size() == 0)
        {
            return isContain;
        }

        for (int i = 0; i < list.size(); i++)
        {
            TEEVPL link = (TEEVPL) list.get(i);
            if (port.equals(String.valueOf(link.srcPort))) 
            {
                isContain = link;
                break;
            }
        }

        return isContain;
    }
    
    /**
     * 
     * <获取单板的MAC端口和VCTRUNK端口>
     *   
     * @param neID 网元ID
     * @param slotID 槽位号
     * @return "端口号-端口名称"的列表
     */
    private ArrayList getEthBoardInfo(int neID, int slotID)
    {
        // Returns an empty list when no board is configured at the slot, so the caller produces no
        // port rows.
        ArrayList ports = new ArrayList();
        
        int portNO = -1;
        
        String portName = "";
        
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
        
        if(null == configurDataMgr.getBoard(neID, slotID))
        {
            return ports;
        }
        
        int boardType = configurDataMgr.getBoard(neID, slotID).getBoardType();
        // MAC ports come from getMacPortList, which prefers ports the device confirms over the
        // full configured list.
        ArrayList macPortList = getMacPortList(neID,boardType);

        int len = macPortList.size();

        for (int i = 0; i < len; i++)
        {
            portNO = Integer.parseInt(macPortList.get(i).toString());
            portName = TEConfigurationDataMgr.getMACName(portNO);
            ports.add(portNO + "-" + portName);
        }

        ArrayList vcPortList = configurDataMgr.getETHVCTrunkPort(neID,
                slotID,boardType);
        
        int len1 = vcPortList.size();

        for (int i = 0; i < len1; i++)
        {
            portNO = Integer.parseInt(vcPortList.get(i).toString());
            // VCTRUNK port numbers start at 32768, so names are looked up by the offset; for
            // example 32769 is looked up as 1.
            portName = TEConfigurationDataMgr.getVCTrunkName(portNO - VCTRUNK);
            ports.add(portNO + "-" + portName);
        }
        
        return ports;
    }
    
    /**
     * Falls back to every configured MAC port when the device confirms none, including when the
     * query fails and getExistPortList returns empty.
     */
    private ArrayList getMacPortList(int neID,int boardType){
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
        ArrayList allPortList = configurDataMgr.getETHMACPort(neID, boardType);
        ArrayList existPortList = getExistPortList(neID,allPortList);
        
        if (existPortList.isEmpty()) {
            return allPortList;            
        } else {
            return existPortList;
        }
    }
    
    /**
     * The template operation is built with the neid field and the slotID field, while the batch is
     * sent to the neID argument.
     */
    private ArrayList getExistPortList(int neID, ArrayList portList1)
    {
        try
        {
            ArrayList operationList = new ArrayList();
            Operation oper = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_CFG_GET_PORT");
            Input input = oper.getInput();
            Part tpart = input.getPart("slotID");
            tpart.setValue(String.valueOf(slotID));
            tpart = input.getPart("portID");

            int size = portList1.size();

            for (int i = 0; i < size; i++)
            {
                // One template is reused: portID is set before each clone, so each cloned
                // operation carries a different port. The list elements must be Integer; any other
                // type throws and ends in the empty-list catch.
                tpart.setValue(String.valueOf(((Integer) portList1.get(i)).intValue()));
                operationList.add(oper.clone());
            }

            ArrayList returnList = new ArrayList();

            if (operationList.isEmpty())
            {
                return returnList;
            }
            int result =  TENECommMgr.getInstance().sendCommand(neID,
                    operationList, 10).retCode;

            // Ports are collected only when the whole batch returned 0 and that port's own first
            // fault code is "0".
            if (result == 0)
            {
                int len = operationList.size();
                for (int j = 0; j < len; j++)
                {
                    Operation oOper = (Operation) operationList.get(j);
                    if (String.valueOf(0).equals(
                            oOper.getOutput()[0].getFault()[0].getCode()))
                    {
                        String portId = oOper.getOutput()[0].getPartValue("portID");
                        returnList.add(Integer.valueOf(portId));
                    }
                }
            }

            return returnList;
        }
        catch (Exception e)
        {
            // Any exception, such as a missing part or an unexpected reply, yields an empty list,
            // so the caller falls back to all configured ports.
            return new ArrayList();
        }
    }

    /**
     * 
     * <将LPT链路封装到输出对象中>
     *   
     * @param portid 端口ID
     * @param returnName 端口
     * @param lptLinkList LPT链路集合
     * @param lptDelayTimeList 延时时间
     * @param lptCarryModeList 携带模式
     * @param ptmpList 端口ptmp链路
     */
    private void handleOutput(String portid,String returnName,
            HashMap<String,String> lptLinkList, HashMap<String,String> lptDelayTimeList,
             HashMap<String,String> lptCarryModeList,HashMap<String,String> ptmpList,BussinessParams bussinessParams)
    {
        RowParams rowparams = new RowParams();
        Param param = null;
        String endPortid = "";
        String endPortName = "";
        String ptmpPortid = "";
        
        // For a MAC port, the LPT map gives the VCTRUNK ID, and the name is derived from its
        // offset; for example 32770 becomes VCTRUNK2. parseInt requires that map value to be
        // numeric.
        if (returnName.indexOf("VCTRUNK") < 0) //PORT方向
        {
            param = new Param("portid", portid);
            rowparams.addParam(param);

            param = new Param("port", returnName);
            rowparams.addParam(param); 

            endPortid = lptLinkList.get(portid); //VCTRUNK的端口ID
            endPortName = "VCTRUNK"
                    + (Integer.parseInt(endPortid) - VCTRUNK);
            
            param = new Param("vctrunkid", endPortid);
            rowparams.addParam(param);       

            ptmpPortid = ptmpList.get(portid);
            param = new Param("ptmpPort", ptmpPortid);
            rowparams.addParam(param);

            param = new Param("vcTrunk", endPortName);
            rowparams.addParam(param);

            // A missing delay time at either end is shown as "-". A missing carry mode is left
            // null here and becomes "" in handleMessage.
            param = new Param("portDlayTime", null == lptDelayTimeList.get(portid) ? NOVALUE
                    : lptDelayTimeList.get(portid));
            rowparams.addParam(param);

            param = new Param("vcTrunkLateDelayTime", null == lptDelayTimeList.get(endPortid) ? NOVALUE
                    : lptDelayTimeList.get(endPortid));
            rowparams.addParam(param);

            param = new Param("lptCarryMode", lptCarryModeList.get(endPortid));
            rowparams.addParam(param);

            // Direction "2" marks MAC to VCTRUNK. In the other branch "3" marks VCTRUNK to MAC,
            // and the map value is the MAC port ID.
            param = new Param("direction", DIRECTION_POSITIVE);
            rowparams.addParam(param);
        }
        else //VCTRUNK方向
        {
            // Here portid is the VCTRUNK, so the lookups swap ends: the delay for the MAC side
            // uses the mapped port, and the carry mode uses the VCTRUNK's own ID.
            endPortid = lptLinkList.get(portid); //PORT端口ID
            endPortName = "PORT" + endPortid;
            param = new Param("portid", endPortid);
            rowparams.addParam(param);

            param = new Param("port", endPortName);
            rowparams.addParam(param);    
            
            param = new Param("vctrunkid", portid); //VCTRUNK端口ID
            rowparams.addParam(param);    
            
            param = new Param("vcTrunk", returnName);
            rowparams.addParam(param);

            ptmpPortid = ptmpList.get(portid);
            param = new Param("ptmpPort", ptmpPortid);
            rowparams.addParam(param);
            
            param = new Param("portDlayTime", null == lptDelayTimeList.get(endPortid) ? NOVALUE
                    : lptDelayTimeList.get(endPortid));
            rowparams.addParam(param);

            param = new Param("vcTrunkLateDelayTime", null == lptDelayTimeList.get(portid) ? NOVALUE
                    : lptDelayTimeList.get(portid));
            rowparams.addParam(param);

            param = new Param("lptCarryMode", lptCarryModeList.get(portid));
            rowparams.addParam(param);
            
            param = new Param("direction", DIRECTION_REVERSE);
            rowparams.addParam(param);
        }
        // Rows built from an LPT link are marked as enabled in both the current and the original
        // enable status.
        param = new Param("W32BRD_ATTR_LPTENABLE", ENABLE);
        rowparams.addParam(param);

        param = new Param("originEnableStatus", ENABLE);
        rowparams.addParam(param);
        bussinessParams.addRowParams(rowparams);
    }
    

    /**
     * 
     * 将查询到的点到点交叉封装到输出对象中
     * @param portid 端口ID
     * @param eplList 链路的集合 
     * @param ptmpList PTMP链路
     */
    private void handleOutput(String portid,ArrayList eplList, 
            HashMap<String,String> ptmpList,BussinessParams bussinessParams)
    {
        TEEVPL link = isContainsObj(eplList, portid);
        RowParams rowparams = new RowParams();
        Param param = null;
        String endPortid = "";
        String endPortName = "";

        if (null != link)
        {
            // A source below 32768 is the MAC side, giving direction 2; for example src 5 and snk
            // 32773 gives PORT5 and VCTRUNK5. Otherwise the VCTRUNK is the source: src 32770 and
            // snk 2 gives PORT2, VCTRUNK2 and direction 3.
            if (VCTRUNK > link.srcPort)
            {
                endPortid = link.snkPort + "";
                endPortName = "VCTRUNK"
                        + (link.snkPort - VCTRUNK);
                //port
                param = new Param("portid", link.srcPort + "");
                rowparams.addParam(param);

                param = new Param("port", "PORT" + link.srcPort);
                rowparams.addParam(param);
                
                //vctrunk
                param = new Param("vctrunkid", endPortid);
                rowparams.addParam(param);
                
                param = new Param("vcTrunk", endPortName);
                rowparams.addParam(param);
                
                link.direction = 2;
            }
            else
            {
                endPortid = link.snkPort + "";
                endPortName = "PORT" + link.snkPort;
                //port
                param = new Param("portid", endPortid);
                rowparams.addParam(param);

                param = new Param("port", endPortName);
                rowparams.addParam(param);
                
                //vctrunk
                param = new Param("vctrunkid", link.srcPort + "");
                rowparams.addParam(param);
                
                param = new Param("vcTrunk", "VCTRUNK"
                        + (link.srcPort - VCTRUNK));
                rowparams.addParam(param);             
               
                link.direction = 3;
            }
        }
        // VLAN switch links carry no LPT data, so delay and carry mode are shown as "-" and both
        // enable statuses are "0".
        param = new Param("portDlayTime", NOVALUE);
        rowparams.addParam(param);
        param = new Param("vcTrunkLateDelayTime", NOVALUE);
        rowparams.addParam(param);
        param = new Param("lptCarryMode", NOVALUE);
        rowparams.addParam(param);
        param = new Param("direction", "" + link.direction);
        rowparams.addParam(param);

        param = new Param("W32BRD_ATTR_LPTENABLE", DISABLE);
        rowparams.addParam(param);

        param = new Param("originEnableStatus", DISABLE);
        rowparams.addParam(param);
        param = new Param("ptmp", ptmpList.get(portid));
        rowparams.addParam(param);
        bussinessParams.addRowParams(rowparams);
    }
    
    /**
     * 
     * <将没有链路的端口封装到输出对象中>
     *   
     * @param portid 端口ID
     * @param returnName 端口名称
     * @param ptmpList ptmp链路
     */
    private void handleOutput(String portid,String returnName,
            HashMap<String,String> ptmpList,BussinessParams bussinessParams)
    {
        // Used only for MAC ports with neither kind of link. It fills the VCTRUNK fields and
        // delays with "-", uses direction "4", and sets the carry mode to "2".
        RowParams rowparams = new RowParams();
        Param param = null;
        param = new Param("portid", portid + "");
        rowparams.addParam(param);

        param = new Param("port", returnName);
        rowparams.addParam(param);

        param = new Param("portDlayTime", NOVALUE);
        rowparams.addParam(param);

        // vctruk
        param = new Param("vctrunkid", NOVALUE);
        rowparams.addParam(param);
        param = new Param("vcTrunk", NOVALUE);
        rowparams.addParam(param);

        param = new Param("vcTrunkLateDelayTime", NOVALUE);
        rowparams.addParam(param);

        param = new Param("lptCarryMode", DIRECTION_POSITIVE);
        rowparams.addParam(param);

        param = new Param("direction", "4");
        rowparams.addParam(param);

        // The current enable status is "-" while the original status is "0". The P2MP value is
        // still looked up, so a port can show a P2MP link without a point-to-point link.
        param = new Param("W32BRD_ATTR_LPTENABLE", NOVALUE);
        rowparams.addParam(param);

        param = new Param("originEnableStatus", DISABLE);
        rowparams.addParam(param);
        param = new Param("ptmp", ptmpList.get(portid));
        rowparams.addParam(param);
        bussinessParams.addRowParams(rowparams);
    }
}
