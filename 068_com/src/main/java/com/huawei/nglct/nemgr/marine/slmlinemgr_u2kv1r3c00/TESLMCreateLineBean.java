/*
 * Creates a line on a source network element and, when the input's opposite NE id (opNeID) is
 * nonzero, on a sink element too. For each side, one input row is turned into a create-line
 * command and sent. If that succeeds, follow-up commands are sent: undersea equipment count,
 * wavelength, memo, span number and equipment positions. In integration status, a line record is
 * then stored. The fields operNEID, resultOperList and rowErrorList are shared state. sendMessage
 * runs the source pass before the sink pass, and both passes fill these lists. writeLog and
 * getDetailStr then turn the input rows and output errors into operation-log entries.
 */
package com.huawei.nglct.nemgr.marine.slmlinemgr_u2kv1r3c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.marine.common.TESLMLineGencfgBean;
import com.huawei.nglct.nemgr.marine.common.TESLMLineUtil;
import com.huawei.nglct.nemgr.marine.gencfg.TEWaveLengthInfoStaticData;
import com.huawei.nglct.po.embeddednemgrmo.marine.TELineDevicePO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TELineSpanPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TESLMLinePO;
import com.huawei.nglct.security.TESecurityVerify;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Title : TESLMCreateLineBean
 * <p/>
 * <p>Description : Create short optical link line class</p>
 */
public class TESLMCreateLineBean extends TESLMLineGencfgBean
{
    /**
     * NSCMD_SLM_R2_CREATE_LINE  短光纤创建
     */
    public static final int NSCMD_SLM_R2_CREATE_LINE = 30439;

    /**
     * 中继线路信息
     */
    public static final int NSCMD_SLM_SET_LINEMEMO = 30404;

    /**
     * 各段信息
     */
    public static final int NSCMD_SLM_SET_SPANNUMBER = 30408;

    /**
     * 链路补偿光波长配置
     */
    public static final int NSCMD_SLM_SET_LINE_WAVELEN = 30448;

    /**
     * 设置光纤参数的消息ID
     */
    public static final int NSCMD_SLM_SET_FIBERPARA = 30410;
    
    /**
     * 设置水下设备数量的消息ID
     */
    public static final int NSCMD_SLM_SET_UNDERSEA_EQPTNUM = 30442;

    /**
     * 修改水下设备的消息ID
     */
    public static final int NSCMD_SLM_SET_UNDERSEA_EQPTPOS = 30444;

    /**
     * LMU的port id
     */
    private static final int LINE_LMU_PORT_ID = 1;
    
    /**
     * LMI的port id
     */
    private static final int LINE_LMI_PORT_ID = 2;

    /**
     * 区间不存在
     */
    private static final String NSERR_SLM_IDX_NOTEXIST = "42781";
    /**
     * 网元操作状态
     */
    protected static final int UNCOMMUNITE = 0;

    /**
     * 本端NE
     */
    protected int operNEID;

    /**
     * 操作结果List
     */
    protected ArrayList<Operation> resultOperList = new ArrayList<>();

    /**
     * Sets the inherited TIME_OUT field to 60 when the bean is built, before any command is sent
     * through getTimeOut().
     */
    public TESLMCreateLineBean()
    {
        TIME_OUT = 60;
    }

    /**
     * 错误列表
     */
    protected ArrayList<RowErrors> rowErrorList = new ArrayList<RowErrors>();
    /**
     * Shared static wavelength table; getDetailStr uses it to turn a band and wavelength index
     * into display text.
     */
    protected TEWaveLengthInfoStaticData waveLengthDataInstance = TEWaveLengthInfoStaticData.getInstance();

    /**
     * Runs both passes through sendMessage. A nonzero result is turned into a top-level error plus
     * the collected row errors. A zero result hands resultOperList, which holds the operations of
     * both passes, to the inherited handleMessage.
     */
    @Override
    public void operationNE()
    {
        int result = sendMessage(neid);
        TELogFactory.getNormalLogger().info("TESLMCreateLineBean sendMessage result is : " + result);
        // A failed NE check also lands here with 2. That replaces the error message set in
        // setNoneExistedErrorMessage, but the error row it added is kept, because
        // getBussinessParamsWithErrorList reuses the existing params.
        if (0 != result)
        {
            ErrorMessage bigErr = TEErrorResourceUtil.getErrorMessage(result);
            outputData.setErrorMessage(bigErr);
            outputData.setBussinessParams(getBussinessParamsWithErrorList());
        }
        else
        {
            handleMessage(neid, resultOperList, subfunc);
        }
    }

    /**
     * 获取含错误信息BussinessParams
     *
     * @return BussinessParams
     */
    protected BussinessParams getBussinessParamsWithErrorList()
    {
        // Appends to the output's existing params when present, so earlier rows are not lost.
        // Otherwise it starts new params. Each collected RowErrors gets its own RowParams. An
        // empty rowErrorList returns the params unchanged.
        BussinessParams bParam = null;
        if (null != outputData.getBussinessParams())
        {
            bParam = outputData.getBussinessParams();
        }
        else
        {
            bParam = new BussinessParams();
        }
        int size = rowErrorList.size();
        for (int i = 0; i < size; i++)
        {
            RowParams rParam = new RowParams();
            RowErrors rError = rowErrorList.get(i);
            rParam.addRowErrors(rError);
            bParam.addRowParams(rParam);
        }
        return bParam;
    }
    /**
     * 网元是否通常
     * @param netid netid
     * @return 0：通常, 2控制异常
     */
    protected  int checkNECommumite(int netid)
    {
        // Checks the local NE first and then, if one is given, the opposite NE. Each is checked
        // for existence, then communication status, then log status. The first failed check
        // records one error row and returns 2; the opposite NE is not checked after a local
        // failure. Names come from row 0's neName and opNEName params.
        TENE phyNE = TEConfigurationDataMgr.getInstance().getNE(netid);
        String neName = inputData.getBussinessParams().getRowParams(0).getParam("neName").getValue();
        if (null == phyNE)
        {
            setNoneExistedErrorMessage(neName,1091043336);
            return 2;
        }
        if (0 == phyNE.getComStarus())
        {
            setNoneExistedErrorMessage(neName,1090617361);
            return 2;
        }

        if (0 == phyNE.getLogStatus())
        {
            setNoneExistedErrorMessage(neName,1090646046);
            return 2;
        }
        // An opNeID of 0 means there is no opposite NE, so its checks are skipped. A non-numeric
        // value makes Integer.valueOf throw NumberFormatException.
        int opNeID = Integer.valueOf(inputData.getBussinessParams().getRowParams(0).getParam("opNeID").getValue());

        String opNEName = inputData.getBussinessParams().getRowParams(0).getParam("opNEName").getValue();
        if (0 != opNeID)
        {
            TENE tmpPhyNE = TEConfigurationDataMgr.getInstance().getNE(opNeID);
            if (null == tmpPhyNE)
            {
                setNoneExistedErrorMessage(opNEName,1091043336);
                return 2;
            }
            if (0 == tmpPhyNE.getComStarus())
            {
                setNoneExistedErrorMessage(opNEName,1090617361);
                return 2;
            }

            if (0 == tmpPhyNE.getLogStatus())
            {
                setNoneExistedErrorMessage(opNEName,1090646046);
                return 2;
            }
        }
        return 0;
    }
    @Override
    public int sendMessage(int neid)
    {
        // A failed check returns 2 without sending anything; the error row was already written by
        // checkNECommumite.
        if(0 != checkNECommumite(neid))
        {
            return 2;
        }
        
        // The source pass runs first. Code 1 (partial errors) still lets the sink pass run; any
        // other nonzero code is returned at once.
        int result = sendMarineNEMessage(true);
        //源端执行成功才会进入宿端
        if (0 != result && 1 != result)
        {
            return result;
        }
        int tmpNEID = Integer.valueOf(inputData.getBussinessParams().getRowParams(0).getParam("opNeID").getValue());
        // On a sink failure other than 0 or 1, a delete-line command is sent to the source NE
        // (field neid) to undo the line created there. The delete's own result is discarded, and
        // the sink's code is returned.
        if (0 != tmpNEID)
        {
            result = sendMarineNEMessage(false);
            if (0 != result && 1 != result)
            {
                sendDelMarineNEMessage(neid);    
            }
        }
        return result;
    }

    /**
     * 下发网元错误，删除网元已经执行成功的命令
     * 
     * @param operNEID
     *            网络ID
     * @return 执行结果
     */
    private int sendDelMarineNEMessage(int operNEID)
    {
    	// The delete command is built from the whole input data set and addressed to the given NE
    	// id.
    	List<Operation> delLineOperList = getDelLineOperList(operNEID);
    	OperationResult result = TENECommMgr.getInstance()
    			.sendCommand(operNEID, delLineOperList, getTimeOut());
        return result.retCode;
    }
    
    /**
     * 获取需要删除的操作的操作列表
     * 
     * @param operNEID
     * @return 操作列表
     */
    private List<Operation> getDelLineOperList(int operNEID)
    {
        // Empty input returns an empty list. Otherwise every input row is converted into an
        // NSCMD_SLM_DEL_LINE operation for operNEID.
        List<Operation> operList = new ArrayList<Operation>();
        if (0 == inputData.getBussinessParams().getRowParamsCount())
        {
            // 输入数据集合为空方法直接返回
            return operList;
        }
        ArrayList operNameList = new ArrayList<>();
        operNameList.add("NSCMD_SLM_DEL_LINE");
        operList = TEDataConverter.convertToOperation(subfunc,inputData,operNEID,operNameList);
        return operList;
    }
    /**
     * 设置失败消息
     * @param nename 网元名
     * @param errorCode 错误码
     */
    private void setNoneExistedErrorMessage(String nename, int errorCode)
    {
        // Uses a generic top-level error from code 1, plus one row naming the NE with the specific
        // error text. The text is resolved against the field neid, not the NE that failed. The
        // params are created and attached when absent, so later rows append to the same object.
        ErrorMessage bigErr = TEErrorResourceUtil.getErrorMessage(1);
        outputData.setErrorMessage(bigErr);
        BussinessParams bParam = null;
        if(null == outputData.getBussinessParams())
        {
            bParam = new BussinessParams();
            outputData.setBussinessParams(bParam);
        }
        else
        {
            bParam = outputData.getBussinessParams();
        }

        RowParams rParam = new RowParams();
        RowErrors rowError = new RowErrors();
        Param errorParam = new Param("nename", nename);
        rowError.addParam(errorParam);
        rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, errorCode));
        rParam.addRowErrors(rowError);
        bParam.addRowParams(rParam);
    }

    /**
     * Send message to operation NE
     *
     *
     * @return 0 if operate successful, other fail
     */
    private int sendMarineNEMessage(boolean isSrcNE)
    {
        ArrayList<Operation> operList = new ArrayList<Operation>();
        int retCode = 0;
        // Builds the create command for one side, and sets operNEID to that side's row neid as a
        // side effect.
        List<Operation> createLineOperList = getCreateLineOperList(isSrcNE);
        ArrayList<String> buNumOperNameList = new ArrayList<>();
        buNumOperNameList.add("NSCMD_SLM_SET_UNDERSEA_EQPTNUM");
        // getOtherOperList sets operNEID again for the same side. This has to happen before
        // getUnderwaterInfoOperList, which filters rows by operNEID.
        ArrayList<Operation> buNumOperList = getOtherOperList(isSrcNE,buNumOperNameList);
        ArrayList<Operation> buOperList = getUnderwaterInfoOperList(operNEID,isSrcNE);
        ArrayList<String> operNameList = new ArrayList<>();
        operNameList.add("NSCMD_SLM_SET_LINE_WAVELEN");
        operNameList.add("NSCMD_SLM_SET_LINEMEMO");
        operNameList.add("NSCMD_SLM_SET_SPANNUMBER");
        List<Operation> otherOperList = getOtherOperList(isSrcNE,operNameList);
        // If a builder returns null, nothing is sent and 0 is returned.
        if (null == createLineOperList || null == buOperList || null == otherOperList)
        {
            return retCode;
        }
        
        // Only the create command is sent at first. A null result leaves retCode at 0.
        OperationResult result = TENECommMgr.getInstance().sendCommand(operNEID,createLineOperList,getTimeOut());
        if (null != result)
        {
            retCode = result.retCode;
        }

        
        // Reads the NE's fault code from the first fault of the first output of the first
        // operation. When the NE left it null, the transport code is written there, so it can be
        // parsed below. For example, transport 0 with no fault code gives "0".
        String errorCode = createLineOperList.get(0).getOutput(0).getFault(0).getCode();        
        if (null == errorCode)
        {
            createLineOperList.get(0).getOutput(0).getFault(0).setCode(retCode+"");
            errorCode = retCode + "";
        }
        operList.addAll(createLineOperList);

        // On the source pass, a transport code of 2 stops here. The create operation is kept in
        // resultOperList and 2 is returned, so sendMessage skips the sink pass.
        if(isSrcNE && 2 == retCode)
        {
            resultOperList.addAll(operList);
            return retCode;
        }

        // Follow-ups are sent only when both the transport code and the create fault code are 0.
        // The order is: equipment count first, then wavelength, memo and span number, then
        // positions.
        if (0 == retCode && 0 == Integer.parseInt(errorCode))
        {
            // 发送其他设置水下设备数量的信息
            int buNumRetCode = sendMarineMessage(operNEID,buNumOperList,resultOperList);
            // 发送其他命令
            int otherRetCode = sendMarineMessage(operNEID,otherOperList,resultOperList);
            
            // The equipment count is always read from input row 0, whichever side is being
            // processed.
            int eqptNum = Integer.valueOf(inputData.getBussinessParams().getRowParams(0).getParam("eqptNum").getValue());
            
            // 发送链路水下设备位置命令 
            int underwaterRetCode = 2;
            if (eqptNum > 0 && !buOperList.isEmpty())
            {                
                //水下设备位置设置命令
                underwaterRetCode = sendMarineMessage(operNEID,buOperList,resultOperList);                            
            } 

            // The line record is built and saved only when the system is in integration status;
            // otherwise only the commands are sent.
            if (TESysManagerConstants.SYS_INTEGRATION_STATUS == TESysManagerBean.getInstance().getSysStauts())
            {
                TESLMLinePO slmLinePO = new TESLMLinePO();
                for (Operation oper : createLineOperList)
                {
                    // Fills the record from the create command's own input. LMU and LMI ports are
                    // the fixed ids 1 and 2. opNeID was already rewritten to a physical id by
                    // convertToPhyNEID, so it is mapped back to a logical id here, and 0 stays 0.
                    if (NSCMD_SLM_R2_CREATE_LINE == oper.getCmdid())
                    {
                        Input input = oper.getInput();
                        
                        slmLinePO.setLineID(Integer.parseInt(input.getPart("lineID").getValue()));
                        slmLinePO.setNeID(operNEID);
                        slmLinePO.setLMUSlot(Long.parseLong(input.getPart("lmuSlot").getValue()));
                        slmLinePO.setLMUPort((long) LINE_LMU_PORT_ID);
                        slmLinePO.setLASSlot(Long.parseLong(input.getPart("lasSlot").getValue()));
                        slmLinePO.setLASPort(Long.parseLong(input.getPart("lasPort").getValue()));
                        slmLinePO.setLMISlot(Long.parseLong(input.getPart("lmiSlot").getValue()));
                        slmLinePO.setLMIPort((long) LINE_LMI_PORT_ID);
                        int phyNeID = Integer.parseInt(input.getPart("opNeID").getValue());
                        int logicNeID = (0 == phyNeID) ? 0 : TENECommMgr.getInstance().getLogicNEID(phyNeID);
                        slmLinePO.setOppositeNEID(logicNeID);
                        slmLinePO.setOppositeLMISlot(Long.parseLong(input.getPart("opLmiSlot").getValue()));
                        slmLinePO.setOppositeLMIPort((long) LINE_LMI_PORT_ID);
                        slmLinePO.setDirection(Integer.parseInt(input.getPart("lineDirection").getValue()));

                    }
                }
                
                // 源端水下设备  水下设备数量配置命令   执行成功才入库
                if (0 == buNumRetCode && getRowErrors(operNEID,buNumOperList).isEmpty())
                {
                    slmLinePO.setEqptNum(eqptNum);
                }
                
                // Each follow-up is applied to the record only if its own faults are all zero. It
                // is matched by the numeric cmdid, not the operation name.
                if (0 == otherRetCode)
                {
                    TELineSpanPO spanInfo;
                    for (Operation oper : otherOperList)
                    {
                        // 注意cmdid并非operName
                        if(!getRowErrors(operNEID,oper).isEmpty())
                        {
                            continue;
                        }
                         
                        Input input = oper.getInput();
                        if (NSCMD_SLM_SET_LINE_WAVELEN == oper.getCmdid())
                        {
                            //波长信息补偿波带
                            slmLinePO.setCompensatoryWaveBand(Integer.parseInt(input.getPart("loadingWaveBand").getValue()));
                            //波长信息补偿波长
                            slmLinePO.setCompensatoryWaveLenth(Integer.parseInt(input.getPart("loadingWaveIndex").getValue()));
                            //波长信息探测波段
                            slmLinePO.setProbeWaveBand(Integer.parseInt(input.getPart("probeWaveBand").getValue()));
                            //波长信息探测波长
                            slmLinePO.setProbeWaveLenth(Integer.parseInt(input.getPart("probeWaveIndex").getValue()));
                        } 
                        else if (NSCMD_SLM_SET_LINEMEMO == oper.getCmdid())
                        {
                            //备注
                            slmLinePO.setRemark(input.getPart("lineRemark").getValue());  
                        }
                        else if (NSCMD_SLM_SET_SPANNUMBER == oper.getCmdid())
                        {
                            // Span number N adds N placeholder spans with ids 1 to N, zero values
                            // and an empty fiber type. For example, spanNum 3 gives spans 1, 2 and
                            // 3, and 0 adds none.
                            int spanNum = Integer.parseInt(input.getPart("spanNum").getValue());
                            
                            //线路分段数
                            slmLinePO.setSpanNum(spanNum);
                            //首先放置初始值
                            spanInfo = null;
                            for (int i = 1,len = spanNum;i <= len;i++)
                            {
                                int spanNo = i;
                                spanInfo = new TELineSpanPO();
                                spanInfo.setSpanID(spanNo);
                                spanInfo.setAtteCoefficient(0);
                                spanInfo.setFiberLenth(0);
                                spanInfo.setFiberType("");
                                spanInfo.setRefractiveIndex(0);
                                slmLinePO.getSpanList().add(spanInfo);
                                
                            }
                        }
                    }
                }

                // Devices are stored only when positions were actually sent and returned transport
                // code 0. Operations with faults are skipped.
                if (eqptNum > 0 && !buOperList.isEmpty())
                {
                    if (0 == underwaterRetCode)
                    {
                        Set<TELineDevicePO> eqptInfoSet = new HashSet<TELineDevicePO>();
                        TELineDevicePO eqptInfo = null;
                        for (Operation oper : buOperList)
                        {
                            //线路水下设备
                            if(!getRowErrors(operNEID,oper).isEmpty())
                            {
                                continue;
                            }
                            
                            if (NSCMD_SLM_SET_UNDERSEA_EQPTPOS == oper.getCmdid())
                            {
                                Input input = oper.getInput();

                                eqptInfo = new TELineDevicePO();
                                eqptInfo.setSpanID(
                                    Integer.parseInt(input.getPart("spanId").getValue()));
                                eqptInfo.setDeviceID(
                                    Integer.parseInt(input.getPart("eqptId").getValue()));
                                eqptInfo.setDeviceType(
                                    Integer.parseInt(input.getPart("eqptType").getValue()));
                                eqptInfo.setDistance(
                                    Integer.parseInt(input.getPart("eqptDistance").getValue()));
                                eqptInfo.setRemark(input.getPart("eqptName").getValue());
                                
                                // Which devices count as duplicates follows TELineDevicePO's
                                // equals and hashCode.
                                eqptInfoSet.add(eqptInfo);
                            }
                        }
                        
                        if (eqptInfoSet != null)
                        {
                            slmLinePO.setDeviceList(eqptInfoSet);
                        }
                    }
                    
                }
                
                // A save failure is only logged; it does not change the returned code.
                try
                {//链路信息入库
                    TECommonDaoService.create(new int[]{operNEID}, slmLinePO);
                }
                catch(Exception e)
                {
                    TELogFactory.getNormalLogger().error("Save Create Line Info Fail!",e);
                }
            }
        }
        else if (null != errorCode)
        {
            // errorCode is non-null here because it was filled above. So a failed create returns
            // the NE's fault code, for example transport 0 with fault "42781" returns 42781.
            retCode = Integer.parseInt(errorCode);
        }
        // operList holds only the create operation(s). Each nonzero fault becomes a RowErrors in
        // the shared rowErrorList, which keeps rows from earlier passes. Follow-up faults reach
        // the caller only through resultOperList.
        int len = operList.size();
        for (int i = 0; i < len; i++)
        {
            Operation tmpOper = operList.get(i);
            Output output = tmpOper.getOutput()[0];
            Fault[] faultArr = output.getFault();
            int faultCount = faultArr.length;
            for (int j = 0; j < faultCount; j++)
            {
                Fault fault = faultArr[j];
                if (null != fault.getCode())
                {
                    int faultCode = Integer.parseInt(fault.getCode());

                    if (faultCode != 0)
                    {
                        TELogFactory.getNormalLogger()
                                .info(TEErrorResourceUtil.getErrCodeResWithDot(neid, faultCode));
                        RowErrors rowError = new RowErrors();
                        Param errorParam = new Param("nename",
                                TENEListMgr.getInstance().getNE(operNEID).getNEName());
                        rowError.addParam(errorParam);
                        rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, faultCode));
                        rowErrorList.add(rowError);
                    }
                }
            }
        }
        // The final code is derived from the row errors. Any error gives 1. An error count equal
        // to the operation count gives 2, for example one create op with one fault. No errors
        // gives 0, whatever the earlier code was. Because rowErrorList is shared, source-pass
        // errors count on the sink pass too.
        if (!rowErrorList.isEmpty())
        {
            retCode = 1;
        }
        if (rowErrorList.size() == operList.size())
        {
            retCode = 2;
        }
        if (rowErrorList.isEmpty())
        {
            retCode = 0;
        }
        // The create operations are appended after any follow-ups already added by
        // sendMarineMessage.
        resultOperList.addAll(operList);
        
        return retCode;
    }

    /**
     * Concatenates the per-operation error rows of every operation in the list. An empty result
     * means no operation reported a nonzero fault.
     */
    private ArrayList<RowErrors> getRowErrors(int neid,ArrayList<Operation> resultOperList)
    {
        ArrayList<RowErrors> rowErrorList = new ArrayList<RowErrors>();
        
        int len = resultOperList.size();
        for (int i = 0; i < len; i++)
        {
            Operation tmpOper = resultOperList.get(i);
            rowErrorList.addAll(getRowErrors(neid,tmpOper));
        }
        return rowErrorList;
    }

    private ArrayList<RowErrors> getRowErrors(int neid,Operation resultOper)
    {
        ArrayList<RowErrors> rowErrorList = new ArrayList<RowErrors>();

            // Looks only at the first output. Null and "0" codes are skipped, and each other code
            // is logged and becomes one RowErrors naming the given NE. A non-numeric code throws
            // NumberFormatException.
            Output output = resultOper.getOutput()[0];
            Fault[] faultArr = output.getFault();
            int faultCount = faultArr.length;
            for (int j = 0; j < faultCount; j++)
            {
                Fault fault = faultArr[j];
                if (null != fault.getCode())
                {
                    int faultCode = Integer.parseInt(fault.getCode());

                    if (faultCode != 0)
                    {
                        TELogFactory.getNormalLogger()
                            .info(TEErrorResourceUtil.getErrCodeResWithDot(neid, faultCode));
                        RowErrors rowError = new RowErrors();
                        Param errorParam = new Param("nename",
                            TENEListMgr.getInstance().getNE(neid).getNEName());
                        rowError.addParam(errorParam);
                        rowError.setErrorMessage(
                            TEErrorResourceUtil.getErrorMessage(neid, faultCode));
                        rowErrorList.add(rowError);
                    }
                }
            }
        return rowErrorList;
    }

    /**
     * 写日志
     *
     * @param neid         网元ID
     * @param subfunc      子功能描述
     * @param inputData    输入
     * @param user         用户
     * @param ipAddress    IP地址
     * @param outputData   输出
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
            Datainterface outputData)
    {
        // Any failure while building or writing the log entries is caught and logged, so logging
        // never breaks the operation.
        try
        {
            // The top-level code decides how each entry's result is filled in; a missing error
            // message ends up in the catch below.
            int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
            ArrayList loginfoList = new ArrayList();
            TELogInfo loginfo = null;
            int userID = 0;

            // userID stays 0 in single status. Otherwise the user string is parsed, and a bad
            // value falls back to the super-user id.
            if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts())
            {
                try
                {
                    userID = Integer.parseInt(user);
                }
                catch (Exception e)
                {
                    TELogFactory.getNormalLogger().error("user is:" + user + ",nmsUser ID is Wrong:\n", e);
                    userID = TESecurityVerify.getSuperUserID();
                }
            }
            // The log object is the NE name, or the numeric id when the NE is not in the list.
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            String operObj = "";
            if (null == neObj)
            {
                operObj = String.valueOf(neid);
            }
            else
            {
                operObj = neObj.getNEName();
            }
            RowParams rowparams = null;
            RowParams errorRowParams = null;
            int tmpErrorCode = 0;
            boolean srcNEWritten = false;
            boolean sinkNEWritten = false;
            int len = inputData.getBussinessParams().getRowParamsCount();
            for (int i = 0; i < len; i++)
            {
                loginfo = new TELogInfo(); 
                rowparams = inputData.getBussinessParams().getRowParams(i);
                int tmpNEID = Integer.valueOf(rowparams.getParam("neid").getValue());
                // Input may hold several rows per NE, such as one per equipment position. These
                // flags keep one entry for rows of the source NE (neid) and one for rows of any
                // other NE.
                if((tmpNEID == neid && srcNEWritten) || tmpNEID != neid && sinkNEWritten)
                {
                    continue;
                }
                loginfo.setOperateDesc(getDetailStr(rowparams));
                srcNEWritten = tmpNEID == neid ? true : srcNEWritten;
                sinkNEWritten = tmpNEID != neid ? true : sinkNEWritten;
                // Codes other than 0, 1 and 2, and code 2 with no output row, are whole-operation
                // failures and are logged with the top-level code.
                if ((errorCode != 0 && errorCode != 2
                        && errorCode != 1)
                        || (errorCode == 2 && 0 == outputData.getBussinessParams().getRowParamsCount()))
                {
                    loginfo.setResult(2);
                    loginfo.setErrCode(errorCode);
                    loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                }
                else if (errorCode == 0)
                {
                    loginfo.setResult(0);
                    loginfo.setErrCode(errorCode);
                    loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                }
                else if (errorCode == 1)
                {
                    // Partial failure: each output row contributes only its first error, through
                    // the break. Each contribution replaces loginfo, so the last output row that
                    // has an error decides the entry. Rows with no errors leave it unchanged.
                    int jLen = outputData.getBussinessParams().getRowParamsCount();
                    RowParams outputRowParam = null;
                    for (int j = 0; j < jLen; j++)
                    {
                        outputRowParam = outputData.getBussinessParams().getRowParams(j);
                        RowErrors[] rowErrors = outputRowParam.getRowErrors();
                        for (RowErrors rowError : rowErrors)
                        {
                            loginfo = new TELogInfo();
                            loginfo.setOperateDesc(getDetailStr(rowparams));
                            loginfo.setResult(errorCode);
                            int rowErrorCode = Integer
                                    .parseInt(rowError.getErrorMessage().getErrorcode());
                            loginfo.setErrCode(rowErrorCode);
                            loginfo.setErrInfo(rowError.getErrorMessage().getErrorinfo());
                            break;
                        }
                    }

                }
                else
                {
                    // Code 2 with output rows: the last output row is compared with this input row
                    // by the inherited getOperResult. A nonzero result marks the entry failed.
                    int outputRowCount = outputData.getBussinessParams().getRowParamsCount();
                    errorRowParams = outputData.getBussinessParams().getRowParams(outputRowCount - 1);
                    tmpErrorCode = getOperResult(rowparams, errorRowParams);
                    if (tmpErrorCode != 0)
                    {
                        loginfo.setResult(2);
                    }
                    else
                    {
                        loginfo.setResult(0);
                    }
                    loginfo.setErrCode(tmpErrorCode);
                    loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(tmpErrorCode));

                }
                loginfoList.add(loginfo);
            }
            writeMarineLog(loginfoList, userID, operObj);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }
    }

    private void writeMarineLog(ArrayList loginfoList, int userID, String operObj)
    {
        // Stamps each entry with the fields shared by all entries and writes it: subfunction code,
        // the ipAddress field, user id and name, operation name and object.
        TELogInfo logInfo = null;
        int size = loginfoList.size();
        for (int i = 0; i < size; i++)
        {
            logInfo = (TELogInfo) loginfoList.get(i);
            logInfo.setCmdID(subfunc.getCode());
            logInfo.setLocation(ipAddress);
            logInfo.setUserID(userID);
            logInfo.setUserName(TESysManagerBean.getInstance().getSysUser());
            logInfo.setOperateName(subfunc.getSubFuncDes(neid));
            logInfo.setOperateObject(operObj);
            TELogMgr.writeLog((TELogInfo) loginfoList.get(i));
        }
    }

    /**
     * 获取日志字符串.
     *
     * @param rowparams rowparams
     * @return 日志字符串
     */
    @Override
    public String getDetailStr(RowParams rowparams)
    {
        // Builds the language-specific resource file path under the marine profile path, for
        // example ending in slmlinemgr_<language>.ini.
        StringBuffer filePath = new StringBuffer();
        filePath.append("marine")
            .append(File.separator)
            .append(TEPathManager.RESOURCE_PROFILE_PATH)
            .append("slmlinemgr_u2kv1r3c00")
            .append(File.separator)
            .append("slmlinemgr_")
            .append(TESysManagerBean.getInstance().getlanguage())
            .append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(this.neid,filePath);

        StringBuffer detailStr = new StringBuffer();

        // This local neid is the row's own NE and shadows the field. The resource lookup above
        // uses this.neid, while the names and the equipment filter below use the row's NE.
        int neid = Integer.parseInt(rowparams.getParam("neid").getValue());
        String neName = TENEListMgr.getInstance().getNE(neid).getNEName();
        int lmuSlotId = Integer.parseInt(rowparams.getParam("lmuSlot").getValue());
        // Port labels read NE-slot-type-port. For example, NE "A", slot 3, port 1 gives
        // "A-3-LMU-1".
        String lmuMap = new StringBuilder().append(neName)
            .append("-")
            .append(lmuSlotId)
            .append("-LMU-")
            .append(rowparams.getParam("lmuPortId").getValue())
            .toString();
        int loaSlotId = Integer.parseInt(rowparams.getParam("lasSlot").getValue());
        String loaMap = new StringBuilder().append(neName)
            .append("-")
            .append(loaSlotId)
            .append("-LAS-")
            .append(rowparams.getParam("lasPort").getValue())
            .toString();
        int lmiSlotId = Integer.parseInt(rowparams.getParam("lmiSlot").getValue());
        String lmiMap = new StringBuilder().append(neName)
            .append("-")
            .append(lmiSlotId)
            .append("-LMI-")
            .append(rowparams.getParam("lmiPortId").getValue())
            .toString();
        int iprobeWaveType = Integer.parseInt(rowparams.getParam("probeWaveBand").getValue());
        // Band text comes from resource key WaveBand plus the band number. The wavelength text
        // comes from the static table, using band and index.
        String probeWaveTypeText = res.getString("WaveBand" + iprobeWaveType);
        int iprobeWaveNo = Integer.parseInt(rowparams.getParam("probeWaveIndex").getValue());
        String probeWaveNoText = waveLengthDataInstance.getNumberWaveLengthFrequency(iprobeWaveType,
            iprobeWaveNo);
        int iloadingWaveType = Integer.parseInt(rowparams.getParam("loadingWaveBand").getValue());
        String loadingWaveTypeText = res
            .getString("WaveBand" + rowparams.getParam("loadingWaveBand").getValue());
        int iloadingWaveNo = Integer.parseInt(rowparams.getParam("loadingWaveIndex").getValue());
        String loadingWaveNoText = waveLengthDataInstance
            .getNumberWaveLengthFrequency(iloadingWaveType, iloadingWaveNo);
        String spanNum = rowparams.getParam("spanNum").getValue();
        String lineRemarkText = rowparams.getParam("lineRemark").getValue();
        int eqptNum = Integer.parseInt(rowparams.getParam("eqptNum").getValue());
        // The summary has comma-separated label and value pairs and ends with ';'. Equipment
        // entries follow in the same form.
        detailStr.append(res.getString("LINE_ID"))
            .append(rowparams.getParam("lineID").getValue())
            .append(',')
            .append(res.getString("LMU_MAP"))
            .append(lmuMap)
            .append(',')
            .append(res.getString("LOA_MAP"))
            .append(loaMap)
            .append(',')
            .append(res.getString("LMI_MAP"))
            .append(lmiMap)
            .append(',')
            .append(res.getString("probeWaveType"))
            .append(probeWaveTypeText)
            .append(',')
            .append(res.getString("probeWaveNo"))
            .append(probeWaveNoText)
            .append(',')
            .append(res.getString("loadingWaveType"))
            .append(loadingWaveTypeText)
            .append(',')
            .append(res.getString("loadingWaveNo"))
            .append(loadingWaveNoText)
            .append(',')
            .append(res.getString("SEGMENT_NUM"))
            .append(spanNum)
            .append(',')
            .append(res.getString("REMARK"))
            .append(lineRemarkText)
            .append(',')
            .append(res.getString("buEquipmentNum"))
            .append(eqptNum)
            .append(';');

        // With no equipment, or a negative count, only the summary is returned.
        if(eqptNum <= 0)
        {
            return detailStr.toString();
        }

        // Every input row of the same NE adds one equipment entry, read from that row's own
        // params, so the row that is being described is included.
        int len = inputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < len; i++)
        {
            RowParams otherRowParams = inputData.getBussinessParams().getRowParams(i);
            int tmpNEID = Integer.valueOf(otherRowParams.getParam("neid").getValue());
            if(neid != tmpNEID)
            {
                continue;
            }

            String lineDirection = otherRowParams.getParam("lineDirection").getValue();
            // Forward direction: the span id is shown as given, and the distance is divided by 10.
            // For example, eqptDistance 125 shows as 12.5.
            if (lineDirection.equals("1"))
            {
                //线路正向：直接使用段号和设备距离
                String eqptType = res.getString("eqptType_" + otherRowParams.getParam("eqptType").getValue());
                String eqptName = otherRowParams.getParam("eqptName").getValue();
                String spanId = otherRowParams.getParam("spanId").getValue();
                String eqptDistance = otherRowParams.getParam("eqptDistance").getValue();
                detailStr.append(res.getString("eqptType"))
                        .append(eqptType)
                        .append(',')
                        .append(res.getString("eqptName"))
                        .append(eqptName)
                        .append(',')
                        .append(res.getString("spanId"))
                        .append(spanId)
                        .append(',')
                        .append(res.getString("eqptPos"))
                        .append((Float.parseFloat(eqptDistance)/10))
                        .append(';');

            }
            else
            {
                //线路反向：(线路长度-设备距离)/10 为距离下发方的距离
                String eqptType = res.getString("eqptType_" + otherRowParams.getParam("eqptType").getValue());
                // Reverse direction: the span is mirrored as spanNum+1-spanId, for example 4 spans
                // with id 1 gives 4. The position is (eqptDistanceLength - eqptDistance)/10, for
                // example 500 and 125 gives 37.5.
                String eqptName = otherRowParams.getParam("eqptName").getValue();
                int ispanNum = Integer.parseInt(otherRowParams.getParam("spanNum").getValue());
                int spanId = Integer.parseInt(otherRowParams.getParam("spanId").getValue());
                float eqptDistanceLength = Float.parseFloat(otherRowParams.getParam("eqptDistanceLength").getValue());
                float eqptDistance = Float.parseFloat(otherRowParams.getParam("eqptDistance").getValue());
                detailStr.append(res.getString("eqptType"))
                        .append(eqptType)
                        .append(',')
                        .append(res.getString("eqptName"))
                        .append(eqptName)
                        .append(',')
                        .append(res.getString("spanId"))
                        .append((ispanNum + 1) -spanId)
                        .append(',')
                        .append(res.getString("eqptPos"))
                        .append(((eqptDistanceLength - eqptDistance)/10))
                        .append(';');
            }
        }

        return detailStr.toString();
    }

    /**
     * 需要过滤的错误码.
     *
     * @return ArrayList
     */
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // Returns a list holding only the integer form of NSERR_SLM_IDX_NOTEXIST.
        ArrayList errorCodeList = new ArrayList<>();
        errorCodeList.add(Integer.valueOf(NSERR_SLM_IDX_NOTEXIST));
        return errorCodeList;
    }

    protected ArrayList<Operation> getOtherOperList(boolean isSrc,ArrayList<String> operNameList)
    {
        // Empty input gives an empty list. Otherwise the first row whose neid equals the field
        // neid (source) or differs from it (sink) is placed in a one-row data set. The named
        // operations are then converted for that row's NE, and operNEID is set to it.
        ArrayList<Operation> operList = new ArrayList<Operation>();
        if (0 == inputData.getBussinessParams().getRowParamsCount())
        {
            // 输入数据集合为空方法直接返回
            return operList;
        }
        Datainterface tmpInputData = new Datainterface();
        BussinessParams tmpBussinessParams = new BussinessParams();
        tmpInputData.setBussinessParams(tmpBussinessParams);
        int paramIndex = 0;
        int len = inputData.getBussinessParams().getRowParamsCount();
        for(int index = 0; index < len; index++)
        {
            String neIDStr = inputData.getBussinessParams().getRowParams(index).getParam("neid").getValue();
            if (isSrc && neid == Integer.valueOf(neIDStr).intValue())
            {
                tmpBussinessParams.addRowParams(inputData.getBussinessParams().getRowParams(index));
                paramIndex = index;
                break;
            }
            else if (!isSrc && neid != Integer.valueOf(neIDStr).intValue())
            {
                tmpBussinessParams.addRowParams(inputData.getBussinessParams().getRowParams(index));
                paramIndex = index;
                break;
            }
        }

        // When no row matches, paramIndex stays 0. operNEID then becomes row 0's NE, and the data
        // set passed on is empty.
        int tmpNEID = Integer.valueOf(inputData.getBussinessParams().getRowParams(paramIndex).getParam("neid").getValue());
        operNEID = tmpNEID;
        operList = TEDataConverter.convertToOperation(subfunc,tmpInputData,tmpNEID,operNameList);
        return operList;
    }

    protected ArrayList<Operation> getUnderwaterInfoOperList(int neid,boolean isSrc)
    {
        // Builds one equipment-position operation per input row of the given NE. The description
        // file is parsed for each matching row. TESLMLineUtil fills the template from the row and
        // the side flag, and null results are skipped.
        ArrayList optList = new ArrayList<Operation>();
        try
        {
            int len = inputData.getBussinessParams().getRowParamsCount();
            for (int i = 0; i < len; i++)
            {
                RowParams rowParams = inputData.getBussinessParams().getRowParams(i);
                int curNEID = Integer.parseInt(rowParams.getParam("neid").getValue());

                if (neid == curNEID)
                {
                    Definitions definitions = TECreateObjectFactory.parseQxDesFile(neid);
                    if (null != definitions)
                    {
                        String operName = "NSCMD_SLM_SET_UNDERSEA_EQPTPOS";
                        Operation underwaterOperation = definitions.getOperation(operName);
                        Operation opt = TESLMLineUtil.getUnderwaterOperation(underwaterOperation, rowParams,isSrc);
                        if(opt != null)
                        {
                            optList.add(TESLMLineUtil.getUnderwaterOperation(underwaterOperation, rowParams,isSrc));
                        }
                    }
                }
            }
        }
        catch (Exception e)
        {
            // Any exception stops the scan. It is logged, and the operations built so far are
            // returned; the list itself is never null.
            TELogFactory.getNormalLogger().error("Send Modify Line Undersea EQPT Fail!",e);
        }
        return optList;
    }


    /**
     * 获取创建链路的操作列表
     * 
     * @param isSrc
     * @return 操作列表
     */
	private List<Operation> getCreateLineOperList(boolean isSrc)
    {
        // Empty input returns an empty list. Otherwise the side's row becomes a one-row data set,
        // and operNEID is set to its neid, or to 0 when there is no row or no neid param.
        List<Operation> operList = new ArrayList<Operation>();
        if (0 == inputData.getBussinessParams().getRowParamsCount())
        {
            // 输入数据集合为空方法直接返回
            return operList;
        }
        Datainterface tmpInputData = new Datainterface();
        BussinessParams tmpBussinessParams = new BussinessParams();
        tmpInputData.setBussinessParams(tmpBussinessParams);
        ArrayList operNameList = new ArrayList<>();
        operNameList.add("NSCMD_SLM_R2_CREATE_LINE");
        RowParams tmpRowParams = getRowParamsForCreateLine(isSrc);
        int tmpNEID = 0;
        if(null != tmpRowParams && null != tmpRowParams.getParam("neid"))
        {
            tmpNEID = Integer.valueOf(tmpRowParams.getParam("neid").getValue());
        }
        operNEID = tmpNEID;
        tmpBussinessParams.addRowParams(tmpRowParams);
        operList = TEDataConverter.convertToOperation(subfunc,tmpInputData,tmpNEID,operNameList);
        // Rewrites the opposite NE id in the converted create command from logical to physical
        // before sending.
        convertToPhyNEID(operList);
        return operList;
    }
    /**
     * 转换逻辑网元ID为物理网元ID
     * 
     * @param operList
     */
    private void convertToPhyNEID(List<Operation> operList)
    {
        // Only the first operation's input is changed. A nonzero opNeID is replaced by the
        // configured NE's real id; 0 is written back as "0".
        Input input = operList.get(0).getInput();
        int tmpNEID = Integer.valueOf(input.getPartValue("opNeID"));

        if (0 != tmpNEID)
        {
            int tmpPhyNEID = TEConfigurationDataMgr.getInstance().getNE(tmpNEID).getRealNEID();
            input.getPart("opNeID").setValue(String.valueOf(tmpPhyNEID));
        }
        else
        {
            input.getPart("opNeID").setValue(String.valueOf(tmpNEID));
        }
    }    
    /** 获取源端或宿端创建链路所用的行参数
     * @param isSrc
     * @return 行参数，未找到时为null
     */
	private RowParams getRowParamsForCreateLine(boolean isSrc)
    {  
        //获取createline的RowParamList
        int len = inputData.getBussinessParams().getRowParamsCount();
        // Source is the first row whose neid equals the field neid, and sink is the first row
        // whose neid differs. The result is null when no row qualifies.
        for(int index = 0; index < len; index++)
        {
            String neIDStr = inputData.getBussinessParams().getRowParams(index)
                    .getParam("neid").getValue();
            if (isSrc && neid == Integer.valueOf(neIDStr).intValue())
            {
                return inputData.getBussinessParams().getRowParams(index);
            }
            else if (!isSrc && neid != Integer.valueOf(neIDStr).intValue())
            {
                return inputData.getBussinessParams().getRowParams(index);
            }
        }
        return null;
    }
    /**
     * 发送短光纤配置
     * 
     * @param marineNEID
     * @param tmpOperationList
     * @param resultOperList
     * @return 执行结果
     */
    private int sendMarineMessage(int marineNEID, List<Operation> tmpOperationList,
            List<Operation> resultOperList)
    {
        // Sends the whole list in one call. A null result is treated as 0.
        int retCode = 0;
        OperationResult result = TENECommMgr.getInstance().sendCommand(marineNEID,tmpOperationList,getTimeOut());
        if (null != result)
        {
            retCode = result.retCode;
        }

        // 下发失败时为每条命令设置错误码
        if(0 != retCode && 1 != retCode)
        {
            int len = tmpOperationList.size();
            for(int i = 0; i < len; i++)
            {
                tmpOperationList.get(i).getOutput(0).getFault(0).setCode(retCode+"");
            }
        }
        
        // All sent operations are added to the caller's list, whether they succeeded or not.
        resultOperList.addAll(tmpOperationList);
        return retCode;
        
    }
}
