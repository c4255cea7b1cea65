/*
 * Queries E-Line services from an NE in two rounds and builds one output row per service. The
 * first mapped command is sent with serviceIndex set to "0", and each successful reply row becomes
 * a TEElineServiceData in servicemap, keyed by serviceIndex, together with its parsed logical
 * interfaces. Per-interface VUNI and VNNI queries, plus whatever addOtherOperation appends, are
 * then built from that map and sent. Their replies fill in interface names, ports and flags on the
 * same map entries. handleMessage reads servicemap into source and sink rows and passes through
 * the first real error code, while a background thread refreshes the service ID caches.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.eline;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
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
import com.huawei.nglct.nemgr.ip.ptn.ethservice.eline_u2kv1r2c01.TEElineUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 *
 * 查询E-Line业务
 *
 */
public class TEQueryElineServiceSupperBean extends TENEExplorerBean
{
    /** 是否打印日志的标志 */
    protected boolean isLogFlag = true;
    /** 存放E-line业务的Map <serviceIndex，TEElineServiceData> */
    protected Map servicemap = new HashMap();
    /** 错误码：配置信息为空 */
    protected static final String NSERR_CFG_GET_NULL = "38662";
    /** 载波ID类型：远端隧道 */
    protected static final String CARRIER_TYPE_1 = "1";
    /** 载波ID类型：PORT+VLAN */
    protected static final String CARRIER_TYPE_3 = "3";
    /** 载波ID类型：QinQ Link */
    protected static final String CARRIER_TYPE_4 = "4";

    /**
     * Resets operationList and outputData and stores neid, subFunc and inputData in the bean's
     * fields, which later helpers such as getPortNameForPTN read. A null result from sendCommand
     * leaves the return code at 0, so it is handled like success. A nonzero return code only sets
     * the error message, skipping parsing and output rows. Any exception is logged and makes the
     * method return null rather than outputData.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        try
        {
            operationList = new ArrayList();
            outputData = new Datainterface();
            this.neid = neid;
            subfunc = subFunc;
            this.inputData = inputData;
            Operation operation = null;
            String QxName = null;// 业务命令
            // QxMapping 0 is the service list command; mappings 1 and 2 are read later in
            // getVuniVnniInfoOperationList for the VUNI and VNNI queries.
            QxName = subFunc.getQxMapping(0).getContent();
            operation = TECreateObjectFactory.getOperation(neid, QxName);
            Input input = operation.getInput();
            input.setPartValue("serviceIndex", "0");
            operationList.add(operation);
            int resturnCode=0;
            OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT);
            if(null != result)
            {
            	resturnCode = result.retCode;
            }
            if (resturnCode == 0)
            {
                // Replies are read back from the same Operation object that was placed in
                // operationList before sending.
                Operation operat = (Operation) this.operationList.get(0);
                int count = operat.getOutputCount();
                for (int i = 0; i < count; i++)
                {
                    // Only rows whose first fault code is "0" are parsed here; failed rows stay in
                    // the operation and are still scanned by handleMessage's error pass.
                    String errorCode = operat.getOutput(i).getFault(0).getCode();
                    if (String.valueOf(0).equals(errorCode))
                    {
                        Output outputtmp = operat.getOutput(i);
                        String serviceIndex = outputtmp.getPartValue("serviceIndex");
                        String serviceID = outputtmp.getPartValue("serviceID").trim();
                        String serviceName = outputtmp.getPartValue("serviceName").trim();
                        // -1 is kept when the reply has no maxPackageLen part.
                        int maxPackageLen = -1;
                        if(null != outputtmp.getPartValue("maxPackageLen"))
                        {
                            maxPackageLen = Integer.parseInt(outputtmp.getPartValue("maxPackageLen").trim());
                        }
                        String bpdu = outputtmp.getPartValue("bpdu");
                        // A service with zero logical interfaces is never put in servicemap, so it
                        // gets no second-round queries and no output row.
                        int logicInfNum = Integer.parseInt(outputtmp.getPartValue("logicInfNum"));
                        if(logicInfNum != 0)
                        {
                            List logicInfList = new ArrayList();
                            String[] logicInfStr = new String[logicInfNum];
                            String logicInf = outputtmp.getPartValue("logicInfData");
                            // logicInfData is a run of fixed 8-character records; for example, a
                            // 16-character string yields chunks [0,8) and [8,16), each later split
                            // by parseLogicInfData.
                            int lens = logicInf.length() / 8;
                            for (int i1 = 0, j = 0; j < lens; j++)
                            {
                                int logicInflength = 8;
                                logicInfStr[j] = logicInf.substring(i1, i1 + logicInflength);
                                i1 += logicInflength;
                            }
                            // The loop runs over logicInfNum entries, the array size, not over the
                            // number of chunks cut from the string.
                            for (int k = 0; k < logicInfStr.length; k++)
                            {
                                logicInfList.add(parseLogicInfData(logicInfStr[k]));
                            }
                            TEElineServiceData serviceData = new TEElineServiceData(serviceIndex, serviceName, serviceID, maxPackageLen, logicInfNum, logicInfList);
                            serviceData.setBpdu(bpdu);
                            // A reply row that repeats a serviceIndex replaces the earlier entry,
                            // and second-round replies find their service through this same index
                            // string.
                            this.servicemap.put(serviceData.serviceIndex, serviceData);
                        }
                    }
                }
                // Starts on its own thread and is not awaited, so the cache refresh runs alongside
                // the rest of this method.
                refreshServiceID(neid, operat);
                ArrayList secOperList = null;
                // Built from servicemap, so it must come after the parsing loop above; an empty
                // map gives an empty list and the second send is skipped.
                secOperList = getVuniVnniInfoOperationList(subFunc);
                if (!secOperList.isEmpty())
                {
                	resturnCode=0;
                	result = TENECommMgr.getInstance().sendCommand(neid, secOperList, TIME_OUT);
                	if(null != result)
                	{
                		resturnCode = result.retCode;
                	}
                	// Second-round operations are appended even when that send failed, so
                	// handleMessage converts them and scans their fault codes too.
                	// handleSecOperList runs only on a zero return code.
                	operationList.addAll(secOperList);
                	if (resturnCode == 0)
                	{
                		handleSecOperList(secOperList);
                	}
                }
                handleMessage(neid, operationList,subFunc,getFilterErrorCodeList());
            }
            else
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(resturnCode));
            }
            // Reads row 0 of the input business params; a value of "0" switches logging off for
            // this bean from then on.
            Param isLogFlagParamm = inputData.getBussinessParams().getRowParams(0).getParam("isLogFlag");
            if (isLogFlagParamm != null && isLogFlagParamm.getValue().equals("0"))
            {
                this.isLogFlag = false;
            }
            if (this.isLogFlag && isNeedOperationlog())
            {
                writeLog(neid, this.subfunc, this.inputData, user, ipAddress, outputData);
            }
        }
        catch (Exception exception)
        {
            TELogFactory.getNormalLogger().error("TEQueryElineServiceSupperBean performBussinessProcess fail!", exception);
            return null;
        }
        return outputData;
    }
    
    /**
     * Code 38662 ("configuration empty") is given to TEDataConverter here, and handleMessage's own
     * error scan also skips it, so empty configuration is not reported as a failure.
     */
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        ArrayList filterErrorCodeList = new ArrayList();
        filterErrorCodeList.add(Integer.valueOf(NSERR_CFG_GET_NULL));
        return filterErrorCodeList;
    }
    /**
     * 处理vuni信息
     *
     * @param secOperList 命令集合
     */
    public void handleSecOperList(List secOperList)
    {
        // Dispatches each operation by command name, and continue lets each operation be handled
        // by at most one branch. In every branch, only rows with fault code "0" are used, and the
        // service is found in servicemap through the reply's serviceIndex.
        int size = secOperList.size();
        for (int i = 0; i < size; i++)
        {
            Operation oper = (Operation) secOperList.get(i);
            if ("NSCMD_SERVICE_GET_ETHVUNI_EX".equals(oper.getName()))
            {
                int outputs = oper.getOutputCount();
                for (int j = 0; j < outputs; j++)
                {
                    if (oper.getOutput(j).getFault(0).getCode().equals(String.valueOf(0)))
                    {
                        String index = oper.getOutput(j).getPartValue("serviceIndex");
                        // 记录VUNIID和端口信息
                        String vuniid = oper.getOutput(j).getPartValue("vuniID");
                        int slotid = Integer.parseInt(oper.getOutput(j).getPartValue("slotid"));
                        int subslotid = Integer.parseInt(oper.getOutput(j).getPartValue("subslotid"));
                        int portid = Integer.parseInt(oper.getOutput(j).getPartValue("portid"));
                        TEElineServiceData svcData = (TEElineServiceData) this.servicemap.get(index);
                        // Type 1 is the VUNI type, as decoded by parseLogicInfData; the VUNI's
                        // port becomes the interface name and portid.
                        LogicInf logicInf = svcData.getLogicInfFromList(1, vuniid);
                        logicInf.logicInfName = getPortNameForPTN(slotid, subslotid, portid);
                        logicInf.portid = portid;
                    }
                }
                continue;
            }
            if ("NSCMD_SERVICE_GET_EVNNI_EX".equals(oper.getName()))
            {
                int outputs = oper.getOutputCount();
                for (int j = 0; j < outputs; j++)
                {
                    if (oper.getOutput(j).getFault(0).getCode().equals(String.valueOf(0)))
                    {
                        String index = oper.getOutput(j).getPartValue("serviceIndex");
                        // 记录VNNIID和载波信息
                        String vnniid = oper.getOutput(j).getPartValue("vnniID");
                        String carrierType = oper.getOutput(j).getPartValue("carrierType");
                        String carrier1 = oper.getOutput(j).getPartValue("carrierID1");
                        String carrier2 = oper.getOutput(j).getPartValue("carrierID2");
                        String carrier3 = oper.getOutput(j).getPartValue("carrierID3");
                        TEElineServiceData svcData = (TEElineServiceData) this.servicemap.get(index);
                        LogicInf logicInf = svcData.getLogicInfFromList(2, vnniid);
                        // Carrier type 1 treats carrierID3 as a PW index and records it as the
                        // bearer index. Type 3 treats carrierIDs 1 to 3 as slot, subslot and port.
                        // Type 4 treats carrierID3 as a QinQ link ID. Any other type leaves the
                        // interface name unchanged.
                        if (CARRIER_TYPE_1.equals(carrierType))
                        {
                            // getPWName searches this same list for PW query replies; none are
                            // built in this class, so without one added through addOtherOperation
                            // the name is "PW-/".
                            logicInf.logicInfName = getPWName(carrier3, secOperList);
                            svcData.setBearerIndex(carrier3);
                        }
                        else if (CARRIER_TYPE_3.equals(carrierType))
                        {
                            logicInf.logicInfName = getPortNameForPTN(Integer.parseInt(carrier1), Integer.parseInt(carrier2), Integer.parseInt(carrier3));
                            logicInf.portid = Integer.parseInt(carrier3);
                        }
                        else if (CARRIER_TYPE_4.equals(carrierType))
                        {
                            logicInf.logicInfName = getVnniQinqLinkName(carrier3);
                        }
                    }
                }
                continue;
            }
            // Operations named NSCMD_SERVICE_GET_SERVTAGROLE and NSCMD_SERVICE_GET_SWITCH_PWANDARP
            // are not created in this class; addOtherOperation is the per-service hook where such
            // operations can be appended.
            if ("NSCMD_SERVICE_GET_SERVTAGROLE".equals(oper.getName()))
            {
                int outputs = oper.getOutputCount();
                for (int j = 0; j < outputs; j++)
                {
                    if (oper.getOutput(j).getFault(0).getCode().equals(String.valueOf(0)))
                    {
                        String index = oper.getOutput(j).getPartValue("serviceIndex");
                        TEElineServiceData svcData = (TEElineServiceData) this.servicemap.get(index);
                        String servicetagrole = oper.getOutput(j).getPartValue("servicetagrole");
                        svcData.setService(servicetagrole);
                    }
                }
                continue;
            }
            if ("NSCMD_SERVICE_GET_SWITCH_PWANDARP".equals(oper.getName()))
            {
                int outputs = oper.getOutputCount();
                for (int j = 0; j < outputs; j++)
                {
                    if (oper.getOutput(j).getFault(0).getCode().equals(String.valueOf(0)))
                    {
                        String index = oper.getOutput(j).getPartValue("serviceIndex");
                        TEElineServiceData svcData = (TEElineServiceData) this.servicemap.get(index);
                        String pwenable = oper.getOutput(j).getPartValue("pwenable");
                        String arpenable = oper.getOutput(j).getPartValue("arpenable");
                        svcData.setPwEnable(pwenable);
                        svcData.setArpEnable(arpenable);
                    }
                }
            }
        }
    }

    /**
     * First converts every operation into outputData, then replaces its business params with rows
     * taken from servicemap. Each row holds index, ID, name, source node, sink node and BPDU. Rows
     * follow HashMap iteration order, not service index order.
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        boolean isSuccess=true;
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList,filterErrorCodeList);
        BussinessParams bParams = new BussinessParams();
        Iterator iter = servicemap.entrySet().iterator();
        while (iter.hasNext())
        {
            Map.Entry element = (Map.Entry) iter.next();
            TEElineServiceData serviceData = (TEElineServiceData) element.getValue();
            RowParams rParams = new RowParams();
            Param param = null;
            param = new Param("serviceIndex", serviceData.serviceIndex);
            rParams.addParam(param);
            param = new Param("serviceID", serviceData.serviceID);
            rParams.addParam(param);
            param = new Param("serviceName", serviceData.serviceName);
            rParams.addParam(param);
            LogicInf logicInf0 = serviceData.getLogicInfByIndex(0);
            LogicInf logicInf1 = serviceData.getLogicInfByIndex(1);
            // Only the first two logical interfaces are used. When the first is a VNNI (2) and the
            // second a VUNI (1), they are swapped so the VUNI is the source. For example, [VNNI
            // "PW-5", VUNI port A] gives source A and sink "PW-5"; any other pairing keeps list
            // order.
            if (logicInf0.logicInfType == 2 && logicInf1.logicInfType == 1)
            {
                param = new Param("sourceNode", logicInf1.logicInfName);
                rParams.addParam(param);
                param = new Param("sinkNode", logicInf0.logicInfName);
                rParams.addParam(param);
            }
            else
            {
                param = new Param("sourceNode", logicInf0.logicInfName);
                rParams.addParam(param);
                param = new Param("sinkNode", logicInf1.logicInfName);
                rParams.addParam(param);
            }
            param = new Param("bpdu", serviceData.bpdu);
            rParams.addParam(param);
            bParams.addRowParams(rParams);
        }
        
        /**
         * 错误码透传
         */
        int errCode = 0;
        // Scans every output of every operation and stops at the first code that is neither 0 nor
        // 38662. The inner break leaves only that operation, and the isSuccess test in the outer
        // loop ends the rest. That code becomes the error message; if none is found, 0 is used.
        int size = operationList.size();
        for (int i = 0; i < size && isSuccess; i++)
        {
            Operation operation = (Operation) operationList.get(i);
            int rowLen = operation.getOutputCount();
            for (int j = 0; j < rowLen; j++)
            {
                Output output = operation.getOutput(j);
                errCode = Integer.parseInt(output.getFault(0).getCode());
                if (errCode != 0 && errCode != Integer.parseInt(NSERR_CFG_GET_NULL))
                {
                    isSuccess = false;
                    break;
                }
            }
        }
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(isSuccess ? 0 : errCode));
        outputData.setBussinessParams(bParams);
    }

    /**
     * 解析逻辑接口的数据 四位有意义的16进制字符串
     * 第0个-逻辑接口类型-0：无端口；1：VUNI；2：VNNI
     * 第1个-逻辑接口ID
     *
     * @param logicInfStr 逻辑接口的数据
     * @return LogicInf 逻辑接口
     */
    public LogicInf parseLogicInfData(String logicInfStr)
    {
        // Splits one 8-character record into two 4-digit hex fields: type (0 no port, 1 VUNI, 2
        // VNNI) and ID. For example, "00020011" gives type 2 and ID "17", since the ID is stored
        // as a decimal string.
        String[] logic = new String[2];
        int lens = logicInfStr.length() / 4;
        for (int i = 0, j = 0; j < lens; j++)
        {
            int logicInflength = 4;
            logic[j] = logicInfStr.substring(i, i + logicInflength);
            i += logicInflength;
        }
        int logicType = Integer.parseInt(logic[0], 16);
        int logicID = Integer.parseInt(logic[1], 16);
        LogicInf logicInf = new LogicInf(logicType, String.valueOf(logicID));
        return logicInf;
    }

    /**
     * For each stored service, builds one QxMapping 1 query per VUNI (type 1) and one QxMapping 2
     * query per VNNI (type 2), each with ethType "1", the service index and the interface ID; type
     * 0 interfaces get no query. addOtherOperation is called once per service after its interfaces
     * are handled. The NE id is the bean's neid field, set in performBussinessProcess.
     */
    public ArrayList getVuniVnniInfoOperationList(SubFunc subFunc)
    {
        ArrayList operList = new ArrayList();
        Operation operation = null;
        Input input = null;
        String QxName1 = subFunc.getQxMapping(1).getContent();// 查询VUNI信息命令
        String QxName2 = subFunc.getQxMapping(2).getContent();// 查询VNNI信息命令
        Iterator iter = this.servicemap.entrySet().iterator();
        while (iter.hasNext())
        {
            Map.Entry element = (Map.Entry) iter.next();
            TEElineServiceData serviceData = (TEElineServiceData) element.getValue();
            List logicInfList = serviceData.logicInfList;
            String serviceIndex = serviceData.serviceIndex;
            int size = logicInfList.size();
            for (int j = 0; j < size; j++)
            {
                LogicInf logic = (LogicInf) logicInfList.get(j);
                if (logic.logicInfType == 1)
                {
                    operation = TECreateObjectFactory.getOperation(neid, QxName1);
                    input = operation.getInput();
                    input.setPartValue("ethType", "1");
                    input.setPartValue("serviceIndex", serviceIndex);
                    input.setPartValue("vuniID", logic.logicInfID);
                    operList.add(operation.clone());
                }
                else
                {
                    if (logic.logicInfType == 2)
                    {
                        operation = TECreateObjectFactory.getOperation(neid, QxName2);
                        input = operation.getInput();
                        input.setPartValue("ethType", "1");
                        input.setPartValue("serviceIndex", serviceIndex);
                        input.setPartValue("vnniID", logic.logicInfID);
                        operList.add(operation.clone());
                    }
                }
            }
            addOtherOperation(operList, serviceIndex);
        }
        return operList;
    }

    /**
     * Does nothing in this class; it is called once per service with the list under construction,
     * so an override can append more queries to the second round.
     */
    public void addOtherOperation(ArrayList operList,String serviceIndex)
    {
        
    }
    /**
     * 获取PTN端口名称
     *
     * @param slotid 槽位号
     * @param subslotid 子卡号
     * @param portid 端口号
     * @return String 端口名称
     */
    public String getPortNameForPTN(int slotid, int subslotid, int portid)
    {
        // Finds the board in the given slot among the NE's boards; if several share the slot, the
        // last one seen wins. Subslot 255 means the board's own type is used, and any other
        // subslot is matched against its sub-boards. If subBoardType stays 0 (subslot 255, or no
        // matching sub-board), the name is "slot-boardTypeName-portName", for example slot 3 gives
        // "3-<type name>-<port name>". Otherwise the configuration manager's port name for the
        // sub-board type is returned as is.
        String portName = "";
        int boardType = 0;
        int subBoardType = 0;
        TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        Vector logBoardList = neObj.getClonedBoardList();
        int len = logBoardList.size();
        for (int i = 0; i < len; i++)
        {
            TEBoard board = (TEBoard) logBoardList.get(i);
            int boardSlot = board.getSlotID();
            if (boardSlot == slotid)
            {
                if (subslotid != 255)
                {
                    List subBoardList = board.getSubBoardList();
                    int size = subBoardList.size();
                    for (int k = 0; k < size; k++)
                    {
                        TESubBoard subBoard = (TESubBoard) subBoardList.get(k);
                        int subBoardId = subBoard.getSubSlotID();
                        if (subBoardId == subslotid)
                        {
                            subBoardType = subBoard.getSubBoardType();
                            break;
                        }
                    }
                }
                else
                {
                    boardType = board.getBoardType();
                }
            }
        }
        if (subBoardType == 0)
        {
            portName = cfgDataMgr.getPortNameForPTN(neid, slotid, boardType, portid);
            portName = slotid + "-" + cfgDataMgr.getBoardTypeName(neid, boardType) + "-" + portName;
        }
        else
        {
            portName = cfgDataMgr.getPortNameForPTN(neid, slotid, subBoardType, portid);
        }
        return portName;
    }

    /**
     * 根据qinq link ID获得qinq link名称
     *
     * @param qinqLinkID qinq link ID
     * @return String qinq link
     */
    public String getVnniQinqLinkName(String qinqLinkID)
    {
        // For example, ID "7" gives "QinQ Link ID-7".
        return "QinQ Link ID-" + qinqLinkID;
    }
    /**
     * 获取PW名称
     *
     * @param pwindex PW INDEX
     * @return String PW名称
     */
    public String getPWName(String pwindex, List secOperList)
    {
        // Returns "PW-" plus the pwID of the first successful NSCMD_PTN_MPLS_PW_GET_PW reply row
        // whose pwIndex equals pwindex. If no row matches, it returns "PW-/".
        Operation operr = null;
        String pwID = "/";
        String temppwindex = "";
        int size = secOperList.size();
        for (int i = 0; i < size; i++)
        {
            operr = (Operation) secOperList.get(i);
            // 查询调用命令
            if ("NSCMD_PTN_MPLS_PW_GET_PW".equals(operr.getName()))
            {
                int outputs = operr.getOutputCount();
                for (int j = 0; j < outputs; j++)
                {
                    if (String.valueOf(0).equals(operr.getOutput(j).getFault(0).getCode()))
                    {
                        temppwindex = operr.getOutput(j).getPartValue("pwIndex");
                        if (pwindex.equals(temppwindex))
                        {
                            pwID = operr.getOutput(j).getPartValue("pwID");
                            return "PW" + "-" + pwID;
                        }
                    }
                }
            }
        }
        return "PW" + "-" + pwID;
    }

    /**
     * 刷新业务ID的缓存子域
     *
     * @param neid
     * @param oper
     */
    public void refreshServiceID(int neid, Operation oper)
    {
        // Fire-and-forget: the caller does not wait, and the thread gets the same Operation object
        // that handleMessage later reads.
        new RefreshServiceIDThread(neid, oper).start();
    }

    public class RefreshServiceIDThread extends Thread
    {
        int neid;

        Operation oper;

        public RefreshServiceIDThread(int neid, Operation oper)
        {
            this.neid = neid;
            this.oper = oper;
        }

        /**
         * Refreshes the E-Line service ID cache from the operation's "serviceID" values, then
         * calls the ELAN and EAGGR refresh methods for the same NE, in that order.
         */
        @Override
        public void run()
        {
            TEElineUtil.refreshElineServiceIDCache(neid, "serviceID", oper);
            TEElineUtil.refreshElanServiceID(neid);
            TEElineUtil.refreshEaggrServiceID(neid);
        }
    }
}
