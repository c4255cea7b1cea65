/*
 * Looks up the BFD session that tracks a given static route and returns its details with port,
 * board and binding fields added. performBussinessProcess first asks the NE for the route's track
 * event. Only when that event is of the BFD type with a non-zero index does it send a second query
 * for the session's expanded info. That second reply goes to handleMessage, which converts it into
 * rows, keeps those that have a source board and front port, and adds display fields. For
 * single-hop sessions handleMessage calls queryPortName, which sends one more NE command per row
 * and reads the neid field that performBussinessProcess sets first.
 */
package com.huawei.nglct.nemgr.ptn.bfdmanagement;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;
import java.util.Vector;

/**
 * performBussinessProcess overwrites the inherited request fields (neid, subfunc, inputData,
 * outputData, operationList) on every call. The tunnel start indexes are 0x01000000 apart: MPLS
 * starts at 1, GRE at 16777217 and IP at 33554433.
 */
@SuppressWarnings({"rawtypes","unchecked"})
public class TEQueryTrackBFD extends TENEExplorerBean
{
    /**
     * MPLSTUNNELSTARTINDEX
     */
    public final static long MPLSTUNNELSTARTINDEX = 1;
    
    /**
     * GRETUNNELSTARTINDEX
     */
    public final static long GRETUNNELSTARTINDEX = 1 + 0x01000000;
    
    /**
     * IPTUNNELSTARTINDEX
     */
    public final static long IPTUNNELSTARTINDEX = 1 + (2 * 0x01000000);
    
    // Overwritten by every queryPortName call with freshly parsed definitions; if parsing fails,
    // the previous value stays in place.
    private Definitions definitions = null;
    
    // Ports from 0x2800 (10240) upward are named as VEther ports with this value subtracted, so
    // port 10245 becomes 5.
    private static final int VIRTUAL_PORT = 0x00002800;
    
    // From 0x3800 (14336) upward, VIRTUAL_PORT_EXCURSION raises the subtracted offset to 0x3000
    // (12288), so port 14341 becomes 2053.
    private static final int VIRTUAL_PORT_2 = 0x00003800;
    
    // vether端口偏移
    private static final int VIRTUAL_PORT_EXCURSION = 0x00000800;
    
    // 多链路绑定组端口偏移量
    private static final int MLPPP_PORT = 0x00001000;
    
    /**
     * MPLS
     */
    public final static int MPLS = 0;
    
    /**
     * GRE
     */
    public final static int GRE = 1;
    
    /**
     * IP
     */
    public final static int IP = 2;
    
    /**
     * "0"
     */
    public final static String SINGLE_HOP = "0";
    
    /**
     * "1"
     */
    public final static String MULTI_HOP = "1";
    
    /**
     * 1
     */
    public static final int TRACE_TYPE_BFD = 1;
    
    /**
     * 2
     */
    public static final int TRACE_TYPE_VRRP = 2;
    
    // Resolves board type codes to the display names stored in each row's bdName field.
    TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();
    
    /**
     * @param neid int
     * @param subFunc SubFunc
     * @param inputData Datainterface
     * @param memeryData Datainterface
     * @param user String
     * @param ipAddress String
     * @return Datainterface
     * @see com.huawei.nglct.explorer.TENEExplorerBean#performBussinessProcess(int, SubFunc, Datainterface,
     * Datainterface, String, String)
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
    	Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        // Any exception in the two-step query is logged, and the method then returns null instead
        // of a partial output.
        try
        {
            // The request is stored in inherited fields; handleMessage and queryPortName read neid
            // from here.
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            operationList = new ArrayList();
            
            // The first list carries the track-event query; the second is filled only when a BFD
            // session must be fetched.
            ArrayList scdOperationList = new ArrayList();
            ArrayList fstOperationList = new ArrayList();
            
            Definitions definitions = TECreateObjectFactory.parseQxDesFile(neid);
            outputData = new Datainterface();
            outputData.setBussinessParams(new BussinessParams());
            
            // Only the first input row is read, and its staticrouteid selects the route whose
            // track event is queried.
            String staticrouteid = inputData.getBussinessParams().getRowParams()[0].getParam("staticrouteid").getValue();
            
            Operation operation = definitions.getOperation("NSCMD_IP_ROUTE_GET_STCROUTE_TRACKEVT");
            operation.getInput().setPartValue("staticrouteid", staticrouteid);
            // The reply is read back later from this queued copy, through fstOperationList, not
            // from the operation variable.
            fstOperationList.add(operation.clone());
            
            OperationResult result = TENECommMgr.getInstance().sendCommand(
                neid, fstOperationList, TIME_OUT);
            
            // retCode is the transport result; the device's own result is the first fault code of
            // the first output.
            if (result.retCode == 0)
            {
                Output output = ((Operation)fstOperationList.get(0)).getOutput(0);
                int returnCode = Integer.parseInt(output.getFault(0).getCode());
                
                if (0 == returnCode)
                {
                    String tracertType = output.getPartValue("trackevttype");
                    String bfdIndex = output.getPartValue("trackevtindex");
                    // Example: trackevttype "1" with trackevtindex "12" queues an expanded-info
                    // query for session 12. Type "2" (TRACE_TYPE_VRRP) or index "0" ends with a
                    // code-0 message and no rows.
                    if (Integer.valueOf(tracertType).intValue() == TRACE_TYPE_BFD
                        && !bfdIndex.equals("0"))
                    {
                        operation = definitions.getOperation("NSCMD_CFG_BFD_GET_SESSION_EXPAND_INFO");
                        operation.getInput().setPartValue("sessionIndex", bfdIndex);
                        scdOperationList.add(operation.clone());
                    }
                    else
                    {
                        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                    }
                }
                else
                {
                    // On a device fault, a single error row records the NE id, the route id and
                    // the NE name together with the fault code and its text. The overall message
                    // then uses code 2.
                    ErrorMessage errorMessage = new ErrorMessage();
                    errorMessage.setErrorcode(returnCode + "");
                    errorMessage.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(returnCode));
                    
                    RowErrors rowError = new RowErrors();
                    Param errorparam = new Param("neid", String.valueOf(neid));
                    rowError.addParam(errorparam);
                    
                    errorparam = new Param("staticrouteid", staticrouteid);
                    rowError.addParam(errorparam);
                    
                    errorparam = new Param("nename", TENEListMgr.getInstance().getNE(neid).getNEName());
                    rowError.addParam(errorparam);
                    
                    RowParams rowParams = new RowParams();
                    rowParams.addRowErrors(rowError);
                    
                    rowError.setErrorMessage(errorMessage);
                    outputData.getBussinessParams().addRowParams(rowParams);
                    
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
                }
            }
            else
            {
                // On a transport failure the message comes from retCode, and no second query
                // follows because the second list stays empty.
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result.retCode));
            }
            
            // This step is reached only after a BFD session index was found; otherwise the
            // outputData built above is returned as it is.
            if (!scdOperationList.isEmpty())
            {
                result = TENECommMgr.getInstance().sendCommand(neid, scdOperationList, TIME_OUT);
                if (result.retCode == 0)
                {
                    // The inherited operationList is replaced by the session reply, so
                    // handleMessage converts only that operation.
                    operationList.clear();
                    operationList.addAll(scdOperationList);
                    
                    // handleMessage replaces outputData, so the empty result created above is
                    // discarded on this path.
                    handleMessage(neid, operationList, subFunc, getFilterErrorCodeList());
                }
                else
                {
                    // If sending the session query fails, the empty result is kept and gets the
                    // message for retCode.
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result.retCode));
                }
            }
            
            // 记录操作日志
            if (isNeedOperationlog())
            {
                // The log gets whatever outputData holds at this point, including error results.
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
        }
        catch (Exception exxx)
        {
        	TELogFactory.getNormalLogger().error("performBussinessProcess fail!",exxx);
            return null;
        }
        return outputData;
    }
    
    /**
     * @param neid int
     * @param operationList ArrayList
     * @param subfunc SubFunc
     * @param filterErrorCodeList ArrayList
     * @see com.huawei.nglct.explorer.TENEExplorerBean#handleMessage(int, java.util.ArrayList, SubFunc,
     * java.util.ArrayList)
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc,
    	ArrayList filterErrorCodeList)
    {
        // Converts the session replies into rows and an overall error code; the enrichment below
        // runs only when that code is 0.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
        
        BussinessParams bussiness = outputData.getBussinessParams();
        boolean allSuccess = true;
        boolean allFailed = true;
        // The NE's board list is scanned once per row to find the boards in that row's slot.
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        Vector logBoardList = neObj.getBoardList();
        int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        
        ArrayList rowList = new ArrayList();
        
        if (0 == errorCode)
        {
            allFailed = false;
            RowParams[] rowParams = bussiness.getRowParams();
            
            // Rows are walked from last to first, so the kept rows end up in the reverse of the
            // converter's order. Rows with an empty sourceboard or frontport are dropped.
            for (int i = rowParams.length - 1; i >= 0; i--)
            {
                RowParams rowParam = rowParams[i];
                if (!rowParam.getParam("sourceboard").getValue().equals("")
                    && !rowParam.getParam("frontport").getValue().equals(""))
                {
                    rowList.add(rowParam);
                }
            }
            
            // Clearing and re-adding replaces the converter's rows with the filtered ones. The
            // same row objects are then enriched in place after they are added.
            outputData.getBussinessParams().clearRowParams();
            
            int size = rowList.size();
            for (int i = 0; i < size; i++)
            {
                RowParams rowParam = (RowParams)rowList.get(i);
                // Both values must be numeric here, since the filter above checked only that they
                // are not empty.
                int iSlotId = Integer.parseInt(rowParam.getParam("sourceboard").getValue());
                int iPortId = Integer.parseInt(rowParam.getParam("frontport").getValue());
                outputData.getBussinessParams().addRowParams(rowParam);
                
                // 单跳
                if (rowParam.getParam("sessiontype").getValue().equals("0"))
                {
                    // Single-hop sessions (sessiontype equal to SINGLE_HOP) get a readable
                    // front-port name, and each lookup sends its own NE command.
                    rowParam.addParam("frontportName", queryPortName(iSlotId, iPortId));
                }
                
                // 板卡名称
                int len = logBoardList.size();
                // Every board whose slot matches adds a bdName, so a slot matched by several
                // boards gets several entries.
                for (int bdIndex = 0; bdIndex < len; bdIndex++)
                {
                    TEBoard board = (TEBoard)logBoardList.get(bdIndex);
                    int boardType = board.getBoardType();
                    int boardSlot = board.getSlotID();
                    
                    if (boardSlot == iSlotId)
                    {
                        String boardName = cfgDataMgr.getBoardTypeName(neid, boardType);
                        rowParam.addParam("bdName", boardName);
                    }
                }
                
                // 绑定类型
                String tnlIndex = rowParam.getParam("tunnelindex").getValue();
                // No tunnel index gives bindtype "3", and the index 4294967295 gives bindtype "1".
                // Any other index leaves bindtype unset and adds tunnelid and ip as "0".
                if (tnlIndex == null || tnlIndex.equals(""))
                {
                    rowParam.addParam("bindtype", "3");
                }
                else
                {
                    if ("4294967295".equals(tnlIndex))
                    {
                        // 绑定转发静态路由
                        rowParam.addParam("bindtype", "1");
                    }
                    else
                    {
                        // 绑定隧道
                        rowParam.addParam("tunnelid", "0");
                        rowParam.addParam("ip", "0");
                    }
                }
            }
            
            if (allSuccess)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            }
            else if (allFailed)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
            }
            else
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));
            }
        }
    }
    
    /**
     * @return ArrayList
     * @see com.huawei.nglct.explorer.TENEExplorerBean#getFilterErrorCodeList()
     */
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // Returns a new one-element list on each call; performBussinessProcess passes it on to
        // handleMessage and the converter.
        ArrayList filterErrorCodeList = new ArrayList(1);
        
        // error code 38662 is filtered out
        filterErrorCodeList.add(new Integer(38662));
        return filterErrorCodeList;
    }
    
    // API逻辑端口转换
    // 逻辑名称生成规则：
    // 如果逻辑名称为null，则返回空字符串
    // 如果逻辑名称为空，则：portname资源-逻辑端口号
    // 如果端口号不小于VIRTUAL_PORT，则：偏移后端口号(VEther-逻辑名称)
    // 如果端口号不小于MLPPP_PORT，则：偏移后端口号(MP-逻辑名称)
    // 否则：端口号(逻辑名称)
    /**
     * queryPortName
     * 
     * @param slotid
     *            int
     * @param port
     *            int
     * @return String
     */
    private String queryPortName(int slotid, int port)
    {
        // Definitions are parsed again on every call, which happens once per single-hop row.
        try
        {
            definitions =
                TECreateObjectFactory.parseQxDesFile(neid);
        }
        catch (Exception e)
        {
        	TELogFactory.getNormalLogger().error("Parse QxDesFile fail!", e);
        }
        
        ArrayList operationList = new ArrayList();
        // The extended name command is used when the definitions contain it; otherwise the older
        // command is used.
        Operation oper = definitions.getOperation("NSCMD_PTN_PORT_GET_NAME_EX");
        if (oper == null)
        {
            oper = definitions.getOperation("NSCMD_PTN_PORT_GET_NAME");
        }
        Input input2 = oper.getInput();
        input2.setPartValue("slotid", slotid + "");
        input2.setPartValue("subslotid", "255");
        input2.setPartValue("port", port + "");
        
        operationList.add(oper);
        // After the command returns, the name is read from the first output of the queued
        // operation.
        TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT);
        
        String portName = ((Operation)operationList.get(0)).getOutput()[0].getPartValue("portName");
        // A missing portName gives an empty string, with no numeric prefix.
        if (portName == null)
        {
            return "";
        }
        
        portName = portName.trim();
        
        // An empty name is replaced by the localized "portname" text, a dash and the port number.
        if ("".equals(portName))
        {
            String resFilePath =
                "res" + File.separator + "stringresource_"
                    + TESysManagerBean.getInstance().getlanguage() + ".ini"; 
            portName = TEResourceUtil.getInstance(resFilePath).getString("portname") + "-"
                + port;
        }
        
        // Examples: port 10245 gives "5(VEther-name)", 14341 gives "2053(VEther-name)", 4099 gives
        // "3(MP-name)" and 7 gives "7(name)".
        if (port >= VIRTUAL_PORT)
        {
            int portExcursion = VIRTUAL_PORT;
            if (VIRTUAL_PORT_2 <= port)
            {
                portExcursion = VIRTUAL_PORT + VIRTUAL_PORT_EXCURSION;
            }
            
            // The numeric fallback applies only if the name is still empty after the resource
            // substitution above.
            portName =
                (portName == null || "".equals(portName.trim())) ? Integer.valueOf(
                    port - portExcursion).toString()
                    : portName.trim();
            portName = (port - portExcursion) + "(" + "VEther" + "-" + portName + ")";
        }
        else if (port >= MLPPP_PORT)
        {
            portName =
                (portName == null || "".equals(portName.trim())) ? Integer.valueOf(
                    port - MLPPP_PORT).toString()
                    : portName.trim();
            portName = (port - MLPPP_PORT) + "(" + ("MP") + "-" + portName + ")";
        }
        else
        {
            portName = port + "(" + portName + ")";
        }
        return portName;
    }
    
}
