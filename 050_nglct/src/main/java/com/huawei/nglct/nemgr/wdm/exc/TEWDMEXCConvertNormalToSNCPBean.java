/*
 * Converts an existing normal cross-connect service on one network element into an SNCP protection
 * group and reports the outcome as a Datainterface. performBussinessProcess parses the request
 * rows into fields and locals, then calls doConvertToSncp. That method reads the group numbers
 * already in use, picks a free one with getPctGroupID and sends two command batches: first the
 * conversion, then the group parameters. Failures are recorded in the shared allSuccess, errCode
 * and rowErrorList fields rather than returned. The endpoint fields stay set afterwards, so the
 * operation log can describe the service, and each instance keeps state from one request.
 */
package com.huawei.nglct.nemgr.wdm.exc;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.ngwdm_pub.TEOTNModelShowPathMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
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
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;

/**
 * Holds per-request state in instance fields, so a call to performBussinessProcess must fill them
 * before doConvertToSncp or the log description reads them.
 */
public class TEWDMEXCConvertNormalToSNCPBean implements TENEMgrInterface
{
    /**
     * Result handed back to the caller; its error message is set once more at the end of
     * performBussinessProcess, replacing any message set earlier.
     */
    private Datainterface rtnDatainterface = new Datainterface();

    private BussinessParams bParams = new BussinessParams();

    /**
     * Each entry is a RowErrors carrying the NE id and the localized message for one failing fault
     * code.
     */
    ArrayList rowErrorList = new ArrayList();

    /**
     * Unit code sent with protDelayTime in the delay-time command; WORK_UNIT below is sent with
     * DelayTime.
     */
    private final static int PROTECT_UNIT = 1;

    private final static int WORK_UNIT = 2;

    /**
     * Starts true; every failure path sets it false, and performBussinessProcess then reports
     * errCode instead of code 0.
     */
    private boolean allSuccess = true;

    /**
     * Group numbers read from the NE, stored as the string values of the pgno part; getPctGroupID
     * compares them with String.valueOf(i), so they must match plain decimal text.
     */
    private ArrayList usedPgIDList = new ArrayList();

    /**
     * Last failure code seen; stays -1 when the failure is an exception, which leaves it
     * untouched.
     */
    private int errCode = -1;

    /**
     * Part name of the group number in the group-list query output and in the APS channel command.
     */
    private final static String PROTECT_ID = "pgno";
    
    /**
     * Reported as the error code when all numbers from 1 to 512 are already taken.
     */
    private final static int REACHE_MAX_NUM_PG = 0x13202;
    /**
     * Fault codes in the group-list query that are not treated as errors; outputs carrying them do
     * not abort the conversion.
     */
    private final static int RESULT_IS_NULL = 0x9706;
    private final static int RESULT_IS_NULL2 = 0x99a6;
    /**
     * Set from the neid argument; used for resource and slot-name lookups when the log description
     * is built.
     */
    private int neID = -1;

    /**
     * Endpoint values are copied from the basicInfo row into fields so that operationDescribtion
     * can still read them after the conversion.
     */
    private int workSourceSlot = -1;

    private int workSourcePort = -1;

    private int workSourcePath = -1;

    private int workSinkSlot = -1;

    private int workSinkPort = -1;

    private int workSinkPath = -1;

    private int pctSourceSlot = -1;

    private int pctSourcePort = -1;

    private int pctSourcePath = -1;

    /**
     * Stays 0 unless the request has an oduflexslot parameter; it is sent only when the command
     * template defines that part.
     */
    private int oDUflexSlot = 0;
    
    /**
     * -1 means the request gave no switchType, and the switch-type command is then left out of the
     * second batch.
     */
    private int switchType=-1;
    
    /**
     * -1 means the request gave no apsChannel, and the APS channel command is then left out.
     */
    private int apsChannel=-1;
    
    /**
     * Protection types for which the OTN level command is added to the conversion batch.
     */
    private final static int SNC_N = 3;
    
    private final static int SNC_S = 4;
    
    /**
     * Passed to TECommuNEMgr.sendCommand with each batch and to the operation log.
     */
    private SubFunc subFunc = null;

    /**
     * Parses the rows, runs the conversion, sets the result message from allSuccess and errCode,
     * and always writes an operation log.
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        this.neID = neid;
        this.subFunc = subFunc;
        RowParams[] rParamsArr = inputData.getBussinessParams().getRowParams();
        ArrayList sdCdnRowParamList = new ArrayList();
        ArrayList sfCdnRowParamList = new ArrayList();
        // These locals keep -1 if no basicInfo row is present, and are passed to the conversion as
        // they stand; this local neID, not the neid argument, addresses the commands.
        int neID = -1;
        int pctType = -1;
        int sevType = -1;
        int otnLevel = -1;
        int revertiveMode = -1;
        int WTRTime = -1;
        int DelayTime = -1;
        int protDelayTime = -1;
        int SDTriggerFlag = -1;
        int len = rParamsArr.length;
        for (int i = 0; i < len; i++)
        {
            // Rows are matched by their rowName parameter, ignoring case; rows with any other name
            // are skipped. If several basicInfo rows are present, the last one's values win.
            if (rParamsArr[i].getParam("rowName").getValue().equalsIgnoreCase("basicInfo"))
            {
                neID = Integer.parseInt(rParamsArr[i].getParam("neID").getValue());
                // Drops group numbers read by an earlier call on this instance, so they cannot
                // block numbers that are now free.
                if (usedPgIDList.size()>0)
                {
                    usedPgIDList.clear();
                }
                pctType = Integer.parseInt(rParamsArr[i].getParam("pctType").getValue());
                sevType = Integer.parseInt(rParamsArr[i].getParam("sevType").getValue());
                otnLevel = Integer.parseInt(rParamsArr[i].getParam("OTNLevel").getValue());
                revertiveMode = Integer.parseInt(rParamsArr[i].getParam("revertiveMode")
                        .getValue());
                WTRTime = Integer.parseInt(rParamsArr[i].getParam("WTRTime").getValue());
                DelayTime = Integer.parseInt(rParamsArr[i].getParam("DelayTime")
                        .getValue());
                protDelayTime = Integer.parseInt(rParamsArr[i].getParam("protDelayTime")
                        .getValue());
                SDTriggerFlag = Integer.parseInt(rParamsArr[i].getParam("SDTriggerFlag")
                        .getValue());
                workSourceSlot = Integer.parseInt(rParamsArr[i].getParam("wSrcSlot")
                        .getValue());
                workSourcePort = Integer.parseInt(rParamsArr[i].getParam("wSrcPort")
                        .getValue());
                workSourcePath = Integer.parseInt(rParamsArr[i].getParam("wSrcPath")
                        .getValue());
                workSinkSlot = Integer.parseInt(rParamsArr[i].getParam("wSinkSlot")
                        .getValue());
                workSinkPort = Integer.parseInt(rParamsArr[i].getParam("wSinkPort")
                        .getValue());
                workSinkPath = Integer.parseInt(rParamsArr[i].getParam("wSinkPath")
                        .getValue());
                pctSourceSlot = Integer.parseInt(rParamsArr[i].getParam("pSrcSlot")
                        .getValue());
                pctSourcePort = Integer.parseInt(rParamsArr[i].getParam("pSrcPort")
                        .getValue());
                pctSourcePath = Integer.parseInt(rParamsArr[i].getParam("pSrcPath")
                        .getValue());
                // The three optional parameters overwrite their field defaults only when present
                // in the row.
                if(rParamsArr[i].getParam("oduflexslot")!=null)
                {
                	oDUflexSlot = Integer.parseInt(rParamsArr[i].getParam("oduflexslot").getValue());
                }
                if(rParamsArr[i].getParam("switchType")!=null)
                {
                	switchType = Integer.parseInt(rParamsArr[i].getParam("switchType").getValue());
                }
                if(rParamsArr[i].getParam("apsChannel")!=null)
                {
                	apsChannel = Integer.parseInt(rParamsArr[i].getParam("apsChannel").getValue());
                }
            }
            else if (rParamsArr[i].getParam("rowName").getValue().equalsIgnoreCase("SDCondition"))
            {
                sdCdnRowParamList.add(rParamsArr[i]);
            }
            else if (rParamsArr[i].getParam("rowName").getValue().equalsIgnoreCase("SFCondition"))
            {
                sfCdnRowParamList.add(rParamsArr[i]);
            }
        }

        // The outcome is read from allSuccess and errCode, not from a return value.
        doConvertToSncp(neID, pctType, otnLevel, sevType, revertiveMode, WTRTime, DelayTime,protDelayTime, SDTriggerFlag,
                workSourceSlot, workSourcePort, workSourcePath, workSinkSlot, workSinkPort,
                workSinkPath, pctSourceSlot, pctSourcePort, pctSourcePath, sdCdnRowParamList,
                sfCdnRowParamList);
        if (allSuccess)
        {
            rtnDatainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 0));
        }
        else
        {
            rtnDatainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID,
                    errCode));
        }
        rtnDatainterface.setBussinessParams(bParams);
        // isNeedOperationlog returns true, so the log is written after failures too.
        if (isNeedOperationlog())
        {
            writeLog(neID, subFunc, inputData, user, ipAddress, rtnDatainterface);
        }
        return rtnDatainterface;
    }

    /**
     * Scans 1 to 512 and returns the lowest number not in usedPgIDList, or -1 if all are taken;
     * for example, with "1", "2" and "4" used it returns 3.
     */
    public int getPctGroupID()
    {
        int pctGPID = -1;
        for (int i = 1; i <= 512; i++)
        {
            if (!usedPgIDList.contains(String.valueOf(i)))
            {
                pctGPID = i;
                break;
            }
        }
        return pctGPID;
    }

    /**
     * Converts a normal service into an SNCP group in this order. First it reads existing group
     * numbers, then picks a free one, then sends the conversion (plus the OTN level when it
     * applies), and finally sets revertive, SD, delay, switch and APS parameters, followed by a
     * verify. Any exception is logged and swallowed, and sets allSuccess to false.
     */
    public void doConvertToSncp(int neID, int pctType, int otnLevel, int pctServiceType,
            int revertiveMode, int WTRTime, int DelayTime, int protDelayTime, int SDTriggerFlag,
            int workSourceSlot, int workSourcePort, int workSourcePath, int workSinkSlot,
            int workSinkPort, int workSinkPath, int pctSourceSlot, int pctSourcePort,
            int pctSourcePath, ArrayList sdList, ArrayList sfList)
    {
        ArrayList operList = new ArrayList();
        try
        {
            // The query gets its own list because the reply outputs are read back from the
            // operation held in it.
            ArrayList operListPGID = new ArrayList();
            // 获取保护组列表
            Operation operPGID = TECreateObjectFactory.getOperation(neID,
                    "NSCMD_OPS_GET_WXCPS_PROTPAIR");
            Input inputPGID = operPGID.getInput();
            inputPGID.setPartValue("pgno", "0");
            operListPGID.add(operPGID);
            OperationResult resultPGID = TENECommMgr.getInstance().sendCommand(neID, operListPGID,
                    10);
            // A nonzero retCode ends the conversion before any change is sent to the NE.
            if (resultPGID.retCode != 0)
            {
                allSuccess = false;
                errCode = resultPGID.retCode;
                rtnDatainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID,
                        resultPGID.retCode));
                return;
            }
            Operation tmpOperPGID =  (Operation) operListPGID.get(0);
            Output[] outputArrPGID = tmpOperPGID.getOutput();
            int len = outputArrPGID.length;
            // Each output is checked for faults first; only then is its pgno part recorded as
            // used.
            for (int i = 0; i < len; i++)
            {

                Output outputPGID = outputArrPGID[i];

                Fault[] faultArrPGID = outputPGID.getFault();
                int code = -1;
                int len2 = faultArrPGID.length;
                for (int j = 0; j < len2; j++)
                {

                    Fault fault = faultArrPGID[j];
                    code = Integer.parseInt(fault.getCode());

                    if (code != 0)
                    {
                        // The two tolerated codes fall through, so the pgno part of that output is
                        // still read and added.
                        if((RESULT_IS_NULL != code) && (RESULT_IS_NULL2 != code))
                        {
                            allSuccess = false;
                            RowErrors rowError = new RowErrors();
                            Param errorParam = new Param("errorObj", new Integer(neID).toString());
                            rowError.addParam(errorParam);
                            rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, code));
                            rowErrorList.add(rowError);
                            errCode = code;
                            // Any other nonzero fault stops the conversion before a group is
                            // created.
                            return;
                        }
   
                    }
                }
                Part[] partArr = outputPGID.getPart();
                Part part = Definitions.getParam(partArr, PROTECT_ID);
                usedPgIDList.add(part.getValue());
            }
            // 获取组ID,并且创建
            int pctGroupID = getPctGroupID();
            // -1 means every number from 1 to 512 is in use, so no group can be created.
            if (-1 == pctGroupID)
            {
                allSuccess = false;
                RowErrors rowError = new RowErrors();
                Param errorParam = new Param("errorObj", new Integer(neID).toString());
                rowError.addParam(errorParam);
                rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, REACHE_MAX_NUM_PG));
                rowErrorList.add(rowError);
                errCode = REACHE_MAX_NUM_PG;
                return;
            }
            Operation oper = TECreateObjectFactory.getOperation(neID,
                    "NSCMD_OPS_SET_SNCPS_NORTOPRO");
            Input input = oper.getInput();
            // 设置组ID
            input.setPartValue("pctGroupID", new Integer(pctGroupID).toString());
            input.setPartValue("pctType", new Integer(pctType).toString());
            input.setPartValue("pctServiceType", new Integer(pctServiceType).toString());

            input.setPartValue("workSourceSlot", new Integer(workSourceSlot).toString());
            input.setPartValue("workSourcePort", new Integer(workSourcePort).toString());
            // Slots and ports are sent unchanged, but each path ID is converted per slot by
            // TEWDMEXCUtil.convertPathIDNM2Ne before sending.
            input.setPartValue("workSourcePath", String.valueOf(TEWDMEXCUtil.convertPathIDNM2Ne(
                    neID, workSourceSlot, workSourcePath)));

            input.setPartValue("workSinkSlot", new Integer(workSinkSlot).toString());
            input.setPartValue("workSinkPort", new Integer(workSinkPort).toString());
            input.setPartValue("workSinkPath", String.valueOf(TEWDMEXCUtil.convertPathIDNM2Ne(
                    neID, workSinkSlot, workSinkPath)));

            input.setPartValue("pctSourceSlot", new Integer(pctSourceSlot).toString());
            input.setPartValue("pctSourcePort", new Integer(pctSourcePort).toString());
            input.setPartValue("pctSourcePath", String.valueOf(TEWDMEXCUtil.convertPathIDNM2Ne(
                    neID, pctSourceSlot, pctSourcePath)));
            // The oduflexslot value is sent only when this NE's command template has that part.
            if(input.getPart("oduflexslot")!=null)
            {
            	input.setPartValue("oduflexslot", String.valueOf(this.oDUflexSlot));
            }
            // The clone is what goes into operList, so the conversion result is later read from
            // operList entry 0, not from oper.
            operList.add(oper.clone());

            // The OTN level command and a config verify are added only for SNC_N or SNC_S with a
            // given OTN level, and only if the NE provides that command template.
            if ((SNC_N == pctType || SNC_S == pctType) && -1 != otnLevel)
            {// 设置OTN特有配置 OTN保护
                Operation operOTN = TECreateObjectFactory.getOperation(neID,
                        "NSCMD_OPS_SET_SNCPS_TCMLEVEL");
                if (null != operOTN)
                {
                    Input inputOTN = operOTN.getInput();
                    inputOTN.setPartValue("pctGroupID", String.valueOf(pctGroupID));
                    inputOTN.setPartValue("serviceType", String.valueOf(pctServiceType));
                    inputOTN.setPartValue("OTNLevel", String.valueOf(otnLevel));
                    operList.add(operOTN.clone());
                    Operation operverify = TECreateObjectFactory.getOperation(neID,"NSCMD_CFG_VERIFY");
                    operList.add(operverify.clone());
                }
            }
            OperationResult result = TECommuNEMgr.getInstance().sendCommand(neID, operList, 10,subFunc);
            if (result.retCode != 0)
            {
                allSuccess = false;
                errCode = result.retCode;
                rtnDatainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID,
                        result.retCode));
                return;
            }
            // Entry 0 is the conversion command; its first output's first fault decides whether
            // the parameter batch is sent.
            Fault fault = ((Operation) operList.get(0)).getOutput()[0].getFault()[0];
            int code = Integer.parseInt(fault.getCode());
            if (code != 0)
            {
                allSuccess = false;
                RowErrors rowError = new RowErrors();
                Param errorParam = new Param("errorObj", new Integer(neID).toString());
                rowError.addParam(errorParam);
                rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, code));
                rowErrorList.add(rowError);
                errCode = code;
                return;
            }
            
            // The parameter batch refers to the new group number, so it is sent only after the
            // conversion succeeded.
            ArrayList operList2 = new ArrayList();
            // 回复模式
            oper = TECreateObjectFactory.getOperation(neID,
                    "NSCMD_OPS_SET_WXCPS_REVPARA");
            oper.getInput().setPartValue("pctGroupID", (new Integer(pctGroupID)).toString());
            oper.getInput().setPartValue("resumeMode", (new Integer(revertiveMode)).toString());
            oper.getInput().setPartValue("resumeTime", (new Integer(WTRTime)).toString());
            
            operList2.add(oper.clone());
            
            // Sd Flag 
            oper = TECreateObjectFactory.getOperation(neID,
                    "NSCMD_OPS_SET_WXCPS_SDFLAG");
            oper.getInput().setPartValue("pctGroupID", (new Integer(pctGroupID)).toString());
            oper.getInput().setPartValue("SDFlag", (new Integer(SDTriggerFlag)).toString());

            operList2.add(oper.clone());

            // Work unit delay   
            oper = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_SET_SNCPS_DELAYTIME");
            oper.getInput().setPartValue("pctGroupID", (new Integer(pctGroupID)).toString());
            // The delay command is built twice with the same name: once with WORK_UNIT and
            // DelayTime, once with PROTECT_UNIT and protDelayTime.
            oper.getInput().setPartValue("pctUnit", (new Integer(WORK_UNIT)).toString());
            oper.getInput().setPartValue("delayTime", (new Integer(DelayTime)).toString());            

            operList2.add(oper.clone());
            
            // Protect unit delay 
            oper = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_SET_SNCPS_DELAYTIME");
            oper.getInput().setPartValue("pctGroupID", (new Integer(pctGroupID)).toString());
            oper.getInput().setPartValue("pctUnit", (new Integer(PROTECT_UNIT)).toString());
            oper.getInput().setPartValue("delayTime", (new Integer(protDelayTime)).toString());

            operList2.add(oper.clone());
            
            // These two commands are added without cloning, and only when basicInfo supplied the
            // value.
            if(this.switchType!=-1)
            {
            	oper = TECreateObjectFactory.getOperation(neID,"NSCMD_OPS_SET_SNCPS_SWITCHTYPE");
            	oper.getInput().setPartValue("pctGroupID", String.valueOf(pctGroupID));
            	oper.getInput().setPartValue("switchType", String.valueOf(this.switchType));
            	operList2.add(oper);
            }
            
            if(this.apsChannel!=-1)
            {
            	oper = TECreateObjectFactory.getOperation(neID, "NSCMD_SNCP_SET_MFASNUM");
            	// The APS channel command names the group through the pgno part rather than
            	// pctGroupID.
            	oper.getInput().setPartValue(PROTECT_ID, String.valueOf(pctGroupID));
            	oper.getInput().setPartValue("apsChannel", String.valueOf(this.apsChannel));
            	operList2.add(oper);
            }
            
            // On a communication failure no message is set here; performBussinessProcess builds it
            // from errCode.
            OperationResult result2 = TECommuNEMgr.getInstance().sendCommand(neID, operList2, 10,subFunc);
            if (result2.retCode != 0)
            {
                allSuccess = false;
                errCode = result2.retCode;
                return;
            }
            int size = operList2.size();
            // Unlike the earlier checks, this loop does not stop at a failure: every failing
            // command is logged and recorded, errCode ends as the last failing code, and the
            // verify below still runs.
            for(int i=0;i<size;i++)
            {
                Operation tempOper = (Operation)operList2.get(i);
                Output output = tempOper.getOutput()[0];
                Fault fault2 = output.getFault()[0];
                int code2 = Integer.parseInt(fault2.getCode());
                if (0 != code2)
                {
                	TELogFactory.getNormalLogger().info(TEErrorResourceUtil.getErrCodeResWithDot(neID, code2));
                    allSuccess = false;
                    RowErrors rowError = new RowErrors();
                    Param errorParam = new Param("errorBbj", new Integer(neID).toString());
                    rowError.addParam(errorParam);
                    rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, code2));
                    rowErrorList.add(rowError);
                    errCode = code2;
                }
            }
            // The verify runs even when some parameter commands failed; a nonzero result is
            // recorded like a command fault.
            code = TENEListUtils.sendVerify(neID);
            if (0 != code)
            {
            	TELogFactory.getNormalLogger().info(TEErrorResourceUtil.getErrCodeResWithDot(neID, code));
                allSuccess = false;
                RowErrors rowError = new RowErrors();
                Param errorParam = new Param("errorBbj", new Integer(neID).toString());
                rowError.addParam(errorParam);
                rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, code));
                rowErrorList.add(rowError);
                errCode = code;
            }            
            
        }
        catch (Exception e)
        {
        	// errCode keeps its earlier value here, -1 if nothing failed before the exception, and
        	// the final message is built from it.
        	allSuccess = false;
        	TELogFactory.getNormalLogger().error("TEWDMEXCConvertNormalToSNCPBean.doConvertToSncp() fail!",e);
        }

    }

    // 操作日志持久化
    public boolean isNeedOperationlog()
    {
        return true;
    }

    /**
     * Supplies the log description through an anonymous TEWriteLogCommonImpl whose
     * getOperationDescribtion calls operationDescribtion, so the endpoint fields must already be
     * set.
     */
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user,
            String ipAddress, Datainterface outputData)
    {
        new TEWriteLogCommonImpl()
        {
            public String getOperationDescribtion()
            {
                return operationDescribtion();
            }
        }.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }
    
    /**
     * Builds a text of the form "<workService>:<srcSlot> <slot>,<srcPort> <port>,...;
     * <protectService>:...", with labels read from the exc resource file chosen by the current
     * language.
     */
    private String operationDescribtion()
    {
        StringBuffer operDesc = new StringBuffer();
        StringBuffer filePath = new StringBuffer();
        filePath.append("wdm").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append("exc").append(File.separator).append("wdmexcInfo_")
        .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neID,filePath);
    
        // Slots are shown through getSlotName and paths through TEOTNModelShowPathMgr, using the
        // request's path IDs before NE conversion.
        operDesc.append(res.getString("workService")).append(":")
        		.append(res.getString("srcSlot")).append(" ").append(getSlotName(workSourceSlot)).append(",")
        		.append(res.getString("srcPort")).append(" ").append(workSourcePort).append(",")
        		.append(res.getString("srcPath")).append(" ").append(TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(workSourcePath)).append(",")
        		.append(res.getString("snkSlot")).append(" ").append(getSlotName(workSinkSlot)).append(",")
        		.append(res.getString("snkPort")).append(" ").append(workSinkPort).append(",")
        		.append(res.getString("snkPath")).append(" ").append(TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(workSinkPath)).append("; ");
        
        operDesc.append(res.getString("protectService")).append(":")
        		.append(res.getString("srcSlot")).append(" ").append(getSlotName(pctSourceSlot)).append(",")
        		.append(res.getString("srcPort")).append(" ").append(pctSourcePort).append(",")
        		.append(res.getString("srcPath")).append(" ").append(TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(pctSourcePath));
        
        return operDesc.toString();
    }
    
    /**
     * Gives "subrack-slot" when the subrack name is not empty; for example, subrack "S1" and slot
     * ID 3 give "S1-3". Otherwise it gives the slot ID alone.
     */
    private String getSlotName(int slotid)
    {
        StringBuilder sb = new StringBuilder();
        String subrackName =  TEBoardUtil.getSubrackNameFromSlot(neID,slotid);
        if(!"".equals(subrackName))
        {
            sb.append(subrackName).append('-');
        }
        sb.append(TEBoardUtil.getSlotIDFromSlot(neID,slotid));
        return sb.toString();
    }
}
