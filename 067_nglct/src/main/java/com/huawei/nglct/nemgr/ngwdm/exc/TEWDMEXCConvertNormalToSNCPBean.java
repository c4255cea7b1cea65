/*
 * Converts an existing normal cross-connect on a network element into a subnetwork connection
 * protection group, then reports the outcome and writes an operation-log entry.
 * performBussinessProcess parses the request rows into the PctInfo, WorkObjectInfo and
 * ExcObjectInfo holders and loads the ODU2 cross-connect list. doConvertToSncp then drives a fixed
 * sequence of NE commands: read the taken group IDs, pick a free one, issue the conversion,
 * optionally set the OTN TCM level, auto-create ODU2 cross-connects through doAutoCreateExc, set
 * the revertive, SD and delay parameters, and verify. Steps share progress through instance
 * fields: allSuccess and errCode carry the outcome back, usedPgIDList feeds getPctGroupID, and
 * rowErrorList gathers one RowErrors per recorded failure. Most failing steps return at once, so
 * later commands run only after earlier ones succeed; writeLog then turns the reply's error code
 * into log records, with text built by operationDescribtion.
 */
package com.huawei.nglct.nemgr.ngwdm.exc;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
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
import java.util.List;

/**
 * Instance fields carry state between the steps of a request: performBussinessProcess fills the
 * info holders and lists, doConvertToSncp and doAutoCreateExc set allSuccess, errCode and
 * rowErrorList, and writeLog and operationDescribtion later read the reply, workOjectInfo and
 * pctInfo.
 */
public class TEWDMEXCConvertNormalToSNCPBean implements TENEMgrInterface 
{
    // 回參
    private Datainterface rtnDatainterface = new Datainterface();
    /**
     * It becomes the reply's business params, and writeLog reads its row params whenever the
     * reply's error code is 1 or 2.
     */
    private BussinessParams bParams = new BussinessParams();
    /**
     * Receives one RowErrors for each recorded failure, each holding an errorObj or errorBbj param
     * built from the NE ID; the parameter batch and the verification can add several entries in
     * one run.
     */
    ArrayList rowErrorList = new ArrayList();  //数据结构：RowErrors的List;
    
    // 保护单元
    private static final int PROTECT_UNIT = 1;
    // 工作单元
    private static final int WORK_UNIT = 2;
   // 是否全部命令下发成功
    private boolean allSuccess = true;
    /**
     * Holds the protection group IDs already used on the NE, stored as the strings read from each
     * pgno part of the protection-pair query; getPctGroupID compares them against
     * String.valueOf(i), so an ID only counts as taken when it is stored as a plain decimal string
     * such as "7".
     */
    private ArrayList usedPgIDList = new ArrayList();
    // 错误码
    private int errCode = -1;
    /**
     * This part name is used twice: as the query input, set to "0", and to look up the group ID in
     * each output of NSCMD_OPS_GET_WXCPS_PROTPAIR.
     */
    private static final String PROTECT_ID = "pgno";
    // 保护组资源不足错误
    private static final int REACHE_MAX_NUM_PG = 0x13202;
    // 保护组ID为空
    private static final int RESULT_IS_NULL = 0x9706;
    // 网元ID
    private int neID = -1;
    // 保护交叉信息
    private PctInfo pctInfo = new PctInfo();
    // 工作交叉信息
    private WorkObjectInfo workOjectInfo = new WorkObjectInfo();
    // 业务级别：ODU1
    private static final int SERVICE_TYPE_ODU1 = 529; 
    //业务级别:ODU2
    private static final int SERVICE_TYPE_ODU2 = 530;
    /**
     * Board type codes accepted by isAutoCreateBoard; only slots holding one of these two types
     * get ODU2 cross-connects auto-created for ODU1 service.
     */
    private static final int BOARD_TN12NS2 = 0x4AF;
    private static final int BOARD_TN11ND2 = 0x4B0;
    //对ODU2下面已固定的交叉关系不做判断
    private static final String FIXED_STATUS = "1";  //已固定
    /**
     * Filled in performBussinessProcess before doConvertToSncp runs, then searched by
     * doAutoCreateExc with contains against keys of the form "slot-port-path:slot-port-path"; a
     * cross-connect already listed is not created again.
     */
    private List excOdu2AndNoFixed = null;

    /**
     * Rows are sorted by their rowName param, matched without regard to case: basicInfo feeds the
     * three info holders, SDCondition and SFCondition rows go to their own lists, and any other
     * name is ignored. After the conversion, the reply gets the code 0 message when allSuccess is
     * still true, otherwise the message for errCode, and then the log is written.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, 
        Datainterface inputData, Datainterface memeryData, String user,
        String ipAddress)
    {
        // Sets the field that doConvertToSncp, getAutoCreateExcOper and operationDescribtion use
        // for every NE command and lookup.
        neID = neid;
        RowParams[] rParamsArr = inputData.getBussinessParams().getRowParams();
        ArrayList sdCdnRowParamList = new ArrayList();  //快速改造
        ArrayList sfCdnRowParamList = new ArrayList();  //快速改造
        // This local shadows the field. It is taken from the basicInfo row and used only for the
        // reply message and writeLog, and it stays -1 when no basicInfo row arrives.
        int neID = -1;
        ExcObjectInfo excObjectInfo = new ExcObjectInfo();
        int len = rParamsArr.length;
        for(int i=0;i<len;i++)
        {
            // Each row must carry a rowName param; its value decides which list or holder the row
            // goes to.
            if(rParamsArr[i].getParam("rowName").getValue().equalsIgnoreCase("basicInfo"))
            {
                neID = Integer.parseInt(rParamsArr[i].getParam("neID").getValue());
                // Clearing here drops IDs gathered by an earlier request on this instance, so the
                // query in doConvertToSncp starts from an empty list.
                if(usedPgIDList.size() > 0)
                    usedPgIDList.clear();
                pctInfo.parserParam(rParamsArr[i]);
                workOjectInfo.parseParam(rParamsArr[i]);
                excObjectInfo.parseParam(rParamsArr[i]);
            } 
            else if(rParamsArr[i].getParam("rowName").getValue().equalsIgnoreCase("SDCondition"))
            {
                sdCdnRowParamList.add(rParamsArr[i]);
            }
            else if(rParamsArr[i].getParam("rowName").getValue().equalsIgnoreCase("SFCondition"))
            {
                sfCdnRowParamList.add(rParamsArr[i]);
            }
        }
        // Loaded before the conversion because doAutoCreateExc checks candidate ODU2
        // cross-connects against this list; it uses the neid argument, which is the value just
        // stored in the field.
        excOdu2AndNoFixed = TEWDMEXCUtil.getAllODU2EXC(neid,true);
        //转换成SNCP
        doConvertToSncp(pctInfo,workOjectInfo,excObjectInfo,sdCdnRowParamList,sfCdnRowParamList);
        // Each failure path in doConvertToSncp that sets allSuccess to false also sets errCode,
        // except for an OTN-level fault or an exception, where errCode keeps its previous value.
        // Early returns on a non-zero retCode also set allSuccess to false and errCode.
        if(allSuccess)
        {
            //调用成功
            rtnDatainterface.setErrorMessage(TEErrorResourceUtil
                .getErrorMessage(neID, 0));
        } 
        else
        {
            //调用失败
            rtnDatainterface.setErrorMessage(TEErrorResourceUtil
                .getErrorMessage(neID, errCode));
        }
        // 基本信息表格
        rtnDatainterface.setBussinessParams(bParams);

        // 记录日志
         if (this.isNeedOperationlog())
         {
             // Passes the local neID parsed from basicInfo rather than the neid argument, so the
             // log names the NE given in the request row.
             this.writeLog(neID, subFunc, inputData, user, ipAddress,
                 rtnDatainterface);
         }
        return rtnDatainterface;
    }

    /**
     * 获取当前未使用的保护组ID
     * @return int 保护组ID
     */
    public int getPctGroupID(){
        int pctGPID = -1;
        // Scans IDs 1 through 0x200 (512) and returns the first whose decimal string is not in
        // usedPgIDList, or -1 when all 512 are taken. For example, with "1", "2" and "4" used, the
        // scan returns 3.
        for(int i=1;i<=0x200;i++){
            if(!usedPgIDList.contains(String.valueOf(i))){
                pctGPID = i;
                break;
            }
        }
        return pctGPID;
    }

    /**
     * 转换成子网连接保护
     * @param pctInfo
     * @param workOjectInfo
     * @param sdList
     * @param sfList
     */
    public void doConvertToSncp(PctInfo pctInfo,WorkObjectInfo workOjectInfo,ExcObjectInfo excObjectInfo, List sdList, List sfList){
        ArrayList operList = new ArrayList();
        OperationResult or = null;
        int groupID = -1;
        try {
            boolean blAutoCreate = true;
            /**查询保护组ID**/
            ArrayList operListPGID = new ArrayList();
            // Step one asks the NE for its protection pairs so that a free group ID can be chosen;
            // after sendCommand returns, the reply is read back from the same Operation object
            // held in operListPGID.
            Operation operPGID = TECreateObjectFactory.getOperation(neID,
                "NSCMD_OPS_GET_WXCPS_PROTPAIR");
            Input inputPGID = operPGID.getInput();
            inputPGID.setPartValue(PROTECT_ID, "0");
            operListPGID.add(operPGID);
            OperationResult orPGID = TENECommMgr.getInstance().sendCommand(
                neID, operListPGID, 10);
            // A non-zero retCode means the command itself failed; the run stops before any group
            // is created, with errCode and the reply message set from that code.
            if (orPGID.retCode != 0)
            {
                allSuccess = false;
                errCode = orPGID.retCode;
                rtnDatainterface.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(neID, orPGID.retCode));
                return;
            }
            Operation tmpOperPGID = (Operation) (operListPGID.get(0));
            Output[] outputArrPGID = tmpOperPGID.getOutput();
            Output outputPGID;
            Fault fault;
            Fault[] faultArrPGID;
            Part[] partArr;
            Part part;
            int code = -1;
            // Every output is checked: its faults are read first, and its pgno is recorded only if
            // none of them is a real error.
            int len = outputArrPGID.length;
            for (int i = 0; i < len; i++)
            {
                outputPGID = outputArrPGID[i];
                faultArrPGID = outputPGID.getFault();
                int len2 = faultArrPGID.length;
                for(int j=0;j<len2;j++)
                {
                    fault = faultArrPGID[j];
                    code = Integer.parseInt(fault.getCode());
                    // Codes 0 and RESULT_IS_NULL are accepted, so an output carrying the latter
                    // still has its pgno read and added; any other code records one row error and
                    // ends the run.
                    if (code != 0 && code != RESULT_IS_NULL)
                    {
                        allSuccess = false;
                        RowErrors rowError = new RowErrors();
                        Param errorParam = new Param("errorObj",
                            String.valueOf(neID));
                        rowError.addParam(errorParam);
                        rowError.setErrorMessage(TEErrorResourceUtil
                            .getErrorMessage(neID, code));
                        rowErrorList.add(rowError); // 添加错误信息到行错误列表
                        errCode = code;
                        return;
                    }
                }
                partArr = outputPGID.getPart();
                part = Definitions.getParam(partArr, PROTECT_ID);
                usedPgIDList.add(part.getValue());
            }
            // The chosen ID is used by every later command in this run, so the conversion, the TCM
            // level and the parameter batch all address the same group.
            groupID = getPctGroupID();
            // With no free ID in 1..512, REACHE_MAX_NUM_PG becomes the error code and no further
            // command is sent.
            if(-1 == groupID){
                allSuccess = false;
                RowErrors rowError = new RowErrors();
                Param errorParam = new Param("errorObj",
                    String.valueOf(neID));
                rowError.addParam(errorParam);
                rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                    neID, REACHE_MAX_NUM_PG));
                rowErrorList.add(rowError); // 添加错误信息到行错误列表
                errCode = REACHE_MAX_NUM_PG;
                return;
            }
            /**保护组转换成子网保护组**/
            Operation oper = TECreateObjectFactory.getOperation(neID, "NSCMD_OPS_SET_SNCPS_NORTOPRO");
            Input input = oper.getInput(); // get输入
            // The conversion input combines the new group ID with the protection and work parts
            // that pctInfo and workOjectInfo write into the same Input.
            input.setPartValue("pctGroupID", String.valueOf(groupID));
            pctInfo.buildInputParam(input);
            workOjectInfo.buildInputParam(input);
            // The clone is what goes into operList, so the reply below is read from
            // operList.get(0) and not from oper.
            operList.add(oper.clone());
            or = TENECommMgr.getInstance().sendCommand(neID, operList, 10);
            
            if(or.retCode != 0)
            {
                allSuccess = false;
                errCode = or.retCode;
                rtnDatainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                    neID, or.retCode));
                return;
            }
            // For the conversion, only the first fault of the first output is checked; a non-zero
            // code records a row error and stops before any further setting is sent.
            Operation tmpOper = (Operation)operList.get(0);
            Output[] outputArr = tmpOper.getOutput();
            Output output = outputArr[0];
            Fault[] faultArr = output.getFault();
            Fault fault2 = faultArr[0];
            int code2 = Integer.parseInt(fault2.getCode());
            if (code2 != 0)
            {
                allSuccess = false;
                RowErrors rowError = new RowErrors();
                Param errorParam = new Param("errorObj",String.valueOf(neID));
                rowError.addParam(errorParam);
                rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, code2));
                rowErrorList.add(rowError); // 添加错误信息到行错误列表
                errCode = code2;
                return;
            }
            /*设置OTN保护级别（成功后再设置其他参数）*/
            if(pctInfo.isSNCPctType())
            {
                //设定保护组下能接入OTN满板情况下的保护级别
                ArrayList operListOTN = new ArrayList();
                // Runs only for an SNC protection type and only after the conversion succeeded,
                // setting the TCM level of the new group from pctInfo's service type and
                // excObjectInfo's OTN level.
                Operation operOTN = TECreateObjectFactory.getOperation(neID,
                    "NSCMD_OPS_SET_SNCPS_TCMLEVEL");
                Input inputOTN = operOTN.getInput();
                inputOTN.setPartValue("pctGroupID", String.valueOf(groupID));
                inputOTN.setPartValue("serviceType", String.valueOf(pctInfo.getPctServiceType()));
                inputOTN.setPartValue("OTNLevel", String.valueOf(excObjectInfo.getOtnLevel()));
                operListOTN.add(operOTN.clone());
                OperationResult orOTN = TENECommMgr.getInstance().sendCommand(
                    neID, operListOTN, 10);
                // A transport failure here ends the conversion and marks it as failed. The SNCP
                // group created above stays in place.
                if (orOTN.retCode != 0)
                {
                    allSuccess = false;
                    errCode = orOTN.retCode;
                    return;
                }
                Operation tmpOperOTN = (Operation) (operListOTN.get(0));
                Output[] outputArrOTN = tmpOperOTN.getOutput();
                Output outputOTN;
                Fault faultOTN;
                Fault[] faultArrOTN;
                int len1 = outputArrOTN.length;
                // All faults of all outputs are scanned; the first non-zero code is logged,
                // recorded with an errorBbj param that names the OTN protection level, and ends
                // the run.
                for(int j=0;j<len1;j++)
                {
                    outputOTN = outputArrOTN[j];
                    faultArrOTN = outputOTN.getFault();
                    int len2 = faultArrOTN.length;
                    for (int k = 0; k < len2; k++)
                    {
                        faultOTN = faultArrOTN[k];
                        int codeOTN = Integer.parseInt(faultOTN.getCode());
                        if (codeOTN != 0)
                        {
                            //==================写入错误信息
                            TELogFactory.getNormalLogger().info(
                                TEErrorResourceUtil.getErrCodeResWithDot(
                                    neID, codeOTN));
                            allSuccess = false;
                            RowErrors rowError = new RowErrors();
                            Param errorParam = new Param("errorBbj",
                                neID+"OTN Protection Level");
                            rowError.addParam(errorParam);
                            rowError.setErrorMessage(TEErrorResourceUtil
                                .getErrorMessage(neID, codeOTN));
                            rowErrorList.add(rowError); //添加错误信息到行错误列表
                            return;
                        }
                    }
                }
            }

            /*创建交叉连接*/
            blAutoCreate = doAutoCreateExc(neID,pctInfo,workOjectInfo);
            // doAutoCreateExc returns false only when its send or its verification failed, and in
            // both cases it has already set errCode; here only allSuccess is cleared before
            // stopping.
            if(!blAutoCreate)
            {
                allSuccess = false;
                return;
            }
            
            /**设置其他的恢复参数*/
            ArrayList operList2 = new ArrayList();
            
            //恢复模式
            oper = TECreateObjectFactory.getOperation(neID, "NSCMD_OPS_SET_WXCPS_REVPARA");
            // The revertive mode and the getwTRTime value go together in one operation on the new
            // group, as resumeMode and resumeTime.
            oper.getInput().setPartValue("pctGroupID", String.valueOf(groupID));
            oper.getInput().setPartValue("resumeMode", String.valueOf(excObjectInfo.getRevertiveMode()));
            oper.getInput().setPartValue("resumeTime", String.valueOf(excObjectInfo.getwTRTime()));
            operList2.add(oper.clone());
            //恢复高优先级业务
            oper = TECreateObjectFactory.getOperation(neID, "NSCMD_OPS_SET_WXCPS_SDFLAG");
            // SDFlag takes excObjectInfo's SD trigger flag; this is the second of four operations
            // collected in operList2 and sent as one command.
            oper.getInput().setPartValue("pctGroupID", String.valueOf(groupID));
            oper.getInput().setPartValue("SDFlag", String.valueOf(excObjectInfo.getsDTriggerFlag()));
            operList2.add(oper.clone());
            //工作单元时延时间
            oper = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_SET_SNCPS_DELAYTIME");
            // Both delay operations use the same command name and group ID and differ only in
            // pctUnit and delayTime.
            oper.getInput().setPartValue("pctGroupID", String.valueOf(groupID));
            // The delay time is sent twice, once for each unit: WORK_UNIT (2) gets DelayTime and
            // PROTECT_UNIT (1) gets protDelayTime.
            oper.getInput().setPartValue("pctUnit", String.valueOf(WORK_UNIT));
            oper.getInput().setPartValue("delayTime", String.valueOf(excObjectInfo.getDelayTime()));
            operList2.add(oper.clone());
            //保护单元时延时间
            oper = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_SET_SNCPS_DELAYTIME");
            oper.getInput().setPartValue("pctGroupID", String.valueOf(groupID));
            oper.getInput().setPartValue("pctUnit", String.valueOf(PROTECT_UNIT));
            oper.getInput().setPartValue("delayTime", String.valueOf(excObjectInfo.getProDelayTime()));
            operList2.add(oper.clone());
            
            // All four settings go out in a single command; a transport failure stops the run with
            // errCode set, and no earlier step is undone here.
            or = TENECommMgr.getInstance().sendCommand(neID, operList2, 10);
            if(or.retCode != 0)
            {
                allSuccess = false;
                errCode = or.retCode;
                return;
            }
            Operation tempOper;
            int code3;
            int size = operList2.size();
            // Unlike the earlier steps, a failed setting does not return. The first fault of every
            // operation is checked, each non-zero code adds a row error, and errCode ends as the
            // last failing code; for example, if SDFlag and the protect delay both fail, errCode
            // holds the protect delay's code.
            for(int i=0;i<size;i++){
                tempOper = (Operation) (operList2.get(i));
                output = tempOper.getOutput()[0];
                fault2 = output.getFault()[0];
                code3 = Integer.parseInt(fault2.getCode());
                if(code3 != 0)
                {
                    //写入错误日志
                    //==================写入错误信息
                    TELogFactory.getNormalLogger().info(
                        TEErrorResourceUtil.getErrCodeResWithDot(
                            neID, code3));
                    allSuccess = false;
                    RowErrors rowError = new RowErrors();
                    Param errorParam = new Param("errorBbj",String.valueOf(neID));
                    rowError.addParam(errorParam);
                    rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, code3));
                    rowErrorList.add(rowError); // 添加错误信息到行错误列表
                    //记录最后一次错误日志
                    errCode = code3;
                }
            }
            //转换完成后需要做数据校验
            code3 = TENEListUtils.sendVerify(neID);
            // Verification runs even when some settings failed above; a non-zero result adds one
            // more row error and replaces errCode.
            if(code3 != 0)
            {
                //写入错误日志
                //==================写入错误信息
                TELogFactory.getNormalLogger().info(
                    TEErrorResourceUtil.getErrCodeResWithDot(
                        neID, code3));
                allSuccess = false;
                RowErrors rowError = new RowErrors();
                Param errorParam = new Param("errorBbj",
                    String.valueOf(neID));
                rowError.addParam(errorParam);
                rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                    neID, code3));
                rowErrorList.add(rowError); // 添加错误信息到行错误列表
                //记录最后一次错误日志
                errCode = code3;
            }
        } catch (Exception e)
        {
            // Any exception, such as a non-numeric fault code reaching Integer.parseInt, is logged
            // and marks the run as failed without adding a row error.
            allSuccess = false;
            TELogFactory.getNormalLogger().error("TEWDMEXCConvertNormalToSNCPBean.doConvertToSncp() fail!", e);
        }
    }
    
    /**
     * 获取自动新建ODU2交叉连接的operation
     * @param srcSlot
     * @param srcPort
     * @param srcPath
     * @param snkSlot
     * @param snkPort
     * @param snkPath
     * @return
     */
    private Operation getAutoCreateExcOper(int srcSlot, int srcPort, int srcPath, 
                int snkSlot, int snkPort, int snkPath){
        // Builds an add-cross-connect operation at ODU2 level from the source slot, port and path
        // to the sink slot, port and path on the NE in the field neID, and returns a clone, so
        // each call gives the caller its own Operation.
        Operation oper = TECreateObjectFactory.getOperation(neID,"NSCMD_CFG_NGWDM_ADD_XC");
        oper.getInput().setPartValue("srcSoltID", String.valueOf(srcSlot));
        oper.getInput().setPartValue("srcPortNO", String.valueOf(srcPort));
        oper.getInput().setPartValue("srcPathNO", String.valueOf(srcPath));
        // Both reserved-byte parts get 65535, written here as 0xffff and below as a literal
        // string.
        oper.getInput().setPartValue("srcReseredByte", String.valueOf(0xffff));
        oper.getInput().setPartValue("snkSoltID", String.valueOf(snkSlot));
        oper.getInput().setPartValue("snkPortNO", String.valueOf(snkPort));
        oper.getInput().setPartValue("snkPathNO", String.valueOf(snkPath));
        oper.getInput().setPartValue("snkReseredByte", "65535");
        oper.getInput().setPartValue("level", String.valueOf(SERVICE_TYPE_ODU2));
        return (Operation)(oper.clone());
    }
    
    /**
     * 转换自动创建交叉连接
     * @param neID
     * @param pctInfo
     * @param workOjectInfo
     * @return 是否新建交叉成功
     */
    private boolean doAutoCreateExc(int neID, PctInfo pctInfo, WorkObjectInfo workOjectInfo)
    {
        boolean blResult = true;
        // Only ODU1 service (529) triggers auto-creation; for any other service type nothing is
        // sent and true is returned.
        if(pctInfo.getPctServiceType() == SERVICE_TYPE_ODU1)
        {
            ArrayList autoExcOperList = new ArrayList();
            Operation oper = null;
            // Board types are looked up for the work source, work sink and protection source
            // slots; the protection sink slot is not consulted.
            int worksourceBoard = TEConfigurationDataMgr.getInstance().getBoardType(
                neID, workOjectInfo.getWorkSourceSlot());
            int worksinkBoard = TEConfigurationDataMgr.getInstance().getBoardType(
                neID, workOjectInfo.getWorkSinkSlot());
            int pctsourceBoard = TEConfigurationDataMgr.getInstance().getBoardType(
                neID, pctInfo.getPctSourceSlot());
            // When both source boards qualify, an ODU2 cross-connect from port+20 to the port on
            // the same slot is planned for each source; for example, work source slot 3 port 1
            // gives "3-21-1:3-1-1". The work sink board is checked only when this branch is not
            // taken.
            if(isAutoCreateBoard(worksourceBoard) && isAutoCreateBoard(pctsourceBoard)){
                //新建ODU2交叉
                String firstExc = workOjectInfo.getWorkSourceSlot()+"-"+
                    (workOjectInfo.getWorkSourcePort()+20)+"-1:"+
                    workOjectInfo.getWorkSourceSlot()+"-"+
                    workOjectInfo.getWorkSourcePort()+"-1";
                String secondExc = pctInfo.getPctSourceSlot()+"-"+
                    (pctInfo.getPctSourcePort()+20)+"-1:"+
                    pctInfo.getPctSourceSlot()+"-"+
                    pctInfo.getPctSourcePort()+"-1";
                // A candidate is added only when its key is absent from excOdu2AndNoFixed, so a
                // cross-connect already present there is not created twice; both the keys and the
                // operations use path 1 at each end.
                if(!excOdu2AndNoFixed.contains(firstExc)){
                    oper = getAutoCreateExcOper(workOjectInfo.getWorkSourceSlot(),
                        workOjectInfo.getWorkSourcePort() +20,
                        1,
                        workOjectInfo.getWorkSourceSlot(), 
                        workOjectInfo.getWorkSourcePort(), 
                        1);
                    autoExcOperList.add(oper);
                }
                if(!excOdu2AndNoFixed.contains(secondExc)){
                    oper = getAutoCreateExcOper(pctInfo.getPctSourceSlot(),
                        pctInfo.getPctSourcePort() + 20, 
                        1, 
                        pctInfo.getPctSourceSlot(), 
                        pctInfo.getPctSourcePort(),
                        1);
                    autoExcOperList.add(oper.clone());
                }
            }
            else if(isAutoCreateBoard(worksinkBoard)){
                //新建ODU2交叉
                String firstExcStr = workOjectInfo.getWorkSinkSlot()+"-"+
                    workOjectInfo.getWorkSinkPort()+"-1:"+
                    workOjectInfo.getWorkSinkSlot()+"-"+
                    (workOjectInfo.getWorkSinkPort()+20)+"-1";
                // In the sink direction the ODU2 cross-connect runs the other way, from the port
                // to port+20; for example, work sink slot 5 port 2 gives the key "5-2-1:5-22-1".
                if(!excOdu2AndNoFixed.contains(firstExcStr)){
                    oper = getAutoCreateExcOper(workOjectInfo.getWorkSinkSlot(), 
                        workOjectInfo.getWorkSinkPort(), 
                        1,
                        workOjectInfo.getWorkSinkSlot(), 
                        workOjectInfo.getWorkSinkPort() + 20, 
                        1);
                    autoExcOperList.add(oper.clone());
                }
            }
            // Nothing is sent when every candidate already exists or no board qualified, and the
            // method then returns true.
            if(autoExcOperList.size() > 0){
                OperationResult result = TENECommMgr.getInstance().
                    sendCommand(neID, autoExcOperList, 10);
                 // A transport failure sets errCode and the reply message, then returns false
                 // without verifying.
                 if (result.retCode != 0){
                     errCode = result.retCode;
                     rtnDatainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                         neID, result.retCode));
                     return false;
                 }
                 // retcode2 starts at 0, so if sendVerify throws, the exception is only logged and
                 // this step counts as successful.
                 int retcode2 = 0;
                 try
                {
                    retcode2 = TENEListUtils.sendVerify(neID);
                } catch (Exception e1)
                {
                    TELogFactory.getNormalLogger().error("TEWDMEXCConvertNormalToSNCPBean.doAutoCreateExc() fail!", e1);
                }
                 // A non-zero verification code is logged and stored in errCode; no row error is
                 // added here, only the false result.
                 if(0 != retcode2)
                 {
                     //==================写入错误信息
                     TELogFactory.getNormalLogger().info(
                         TEErrorResourceUtil.getErrCodeResWithDot(
                             neID, retcode2));
                     errCode = retcode2;
                     blResult = false;
                 }
            }
        }
        return blResult;
    }

    /**
     * 是否是可以自动新建交叉的单板
     * @param boardType
     * @return
     */
    public boolean isAutoCreateBoard(int boardType){
        boolean isReslt = false;
        // Returns true only for BOARD_TN12NS2 (0x4AF) and BOARD_TN11ND2 (0x4B0); every other board
        // type gives false.
        if(boardType == BOARD_TN12NS2){
            isReslt = true;
        }
        else if(boardType == BOARD_TN11ND2){
            isReslt = true;
        }
        return isReslt;
    }

    /**
     * Always true, so performBussinessProcess writes an operation log on every call.
     */
    public boolean isNeedOperationlog()
    {
        return true;
    }

    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
        String user, String ipAddress, Datainterface outputData){
        try{
            // The error code is read from the reply's error message as a string and parsed; a
            // non-numeric value ends logging through the NumberFormatException handler.
            int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
            //该错误码不写入操作日志
            if(errorCode == 0x4101f003)
                return;
            // Code 0x4101f003 has already returned above, so no record is written for it;
            // otherwise the records are gathered first, then all get the same user, location and
            // description below.
            ArrayList loginfoList = new ArrayList();
            TELogInfo sncpLog = null;
            int userID = 0;
            // The user argument is parsed as a numeric user ID only outside single-system status;
            // otherwise, or when parsing fails, userID stays 0.
            if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean
                .getInstance().getSysStauts())
            {
                try
                {
                    userID = Integer.parseInt(user);
                } catch (Exception e)
                {
                    userID = 0;
                }
            }
            // The NE name becomes the operation object when the NE is in the list; otherwise the
            // numeric ID is used as a string.
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            String operObj = "";
            if(null == neObj)
            {
                operObj = String.valueOf(neid);
            }
            else
            {
                operObj = neObj.getNEName();
            }
            // Success gives a single record with result 0.
            if(errorCode == 0){
                sncpLog = new TELogInfo();
                sncpLog.setResult(0);
                sncpLog.setErrCode(0);
                sncpLog.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                loginfoList.add(sncpLog);
            }
            else if(errorCode == 2 || errorCode == 1){
                // Codes 1 and 2 produce one record per RowErrors across every row of the reply's
                // business params, each with result 2 and its own code and text; with no rows, no
                // record is written.
                int len = outputData.getBussinessParams().getRowParamsCount();
                for(int i=0;i<len;i++){
                    RowErrors[] rowErrors = outputData.getBussinessParams().getRowParams(i).getRowErrors();
                    int size = rowErrors.length;
                    for(int j=0;j<size;j++){
                        sncpLog = new TELogInfo();
                        sncpLog.setResult(2);
                        sncpLog.setErrCode(Integer.parseInt(rowErrors[j].getErrorMessage().getErrorcode()));
                        sncpLog.setErrInfo(rowErrors[j].getErrorMessage().getErrorinfo());
                        loginfoList.add(sncpLog);
                    }
                }
            }
            else{
                // Any other code gives one failure record carrying that code and its resource
                // text.
                sncpLog = new TELogInfo();
                sncpLog.setResult(2);
                sncpLog.setErrCode(errorCode);
                sncpLog.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                loginfoList.add(sncpLog);
            }
            int size = loginfoList.size();
            // Every record gets the same command ID, IP address, user, operation name, object and
            // description, and the records are then written one by one.
            for(int i=0;i<size;i++){
                sncpLog = (TELogInfo)loginfoList.get(i);
                sncpLog.setCmdID(subfunc.getCode());
                sncpLog.setLocation(ipAddress);
                sncpLog.setUserID(userID);
                sncpLog.setUserName(TESysManagerBean.getInstance().getSysUser());
                sncpLog.setOperateName(subfunc.getSubFuncDes(neid)); 
                sncpLog.setOperateObject(operObj);
                // operationDescribtion runs again for each record, so the resource file is read
                // once per record.
                sncpLog.setOperateDesc(operationDescribtion());
                TELogMgr.writeLog((TELogInfo)loginfoList.get(i));
            }
        }catch(NumberFormatException e){
            // Only NumberFormatException and IndexOutOfBoundsException are caught here; any other
            // exception propagates to performBussinessProcess.
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n",e);
        }catch(IndexOutOfBoundsException e){
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n",e);
        }
    }

    private String operationDescribtion()
    {
        // Builds one line of text: the work service's source slot, port and path and its sink
        // slot, port and path, then the protect service's source slot, port and path, with every
        // label taken from a language-specific resource file.
        StringBuffer operDesc = new StringBuffer();
        StringBuffer filePath = new StringBuffer();
        // The path is "ngwdm", a separator, RESOURCE_PROFILE_PATH, then "exc", a separator,
        // "wdmexcInfo_", the current language and ".ini".
        filePath.append("ngwdm").append(File.separator).append(
            TEPathManager.RESOURCE_PROFILE_PATH).append("exc").append(File.separator)
            .append("wdmexcInfo_").append(TESysManagerBean.getInstance().getlanguage()).append(
                ".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neID, filePath);
        operDesc.append(res.getString("workService")).append(":").append(res.getString("srcSlot")).append(" ");
        
        String subrackName = TEBoardUtil.getSubrackNameFromSlot(
            neID, workOjectInfo.getWorkSourceSlot());
        // The subrack name and a dash come before the slot number only when getSubrackNameFromSlot
        // returns a non-empty name, so a slot shows either as name-slotID or as the slotID alone.
        if(!("").equals(subrackName))
        {
            operDesc.append(subrackName).append("-");
        }
        // Ports and paths are appended as raw numbers, while slots are shown through
        // getSlotIDFromSlot rather than as the raw slot value.
        operDesc.append(TEBoardUtil.getSlotIDFromSlot(neID, workOjectInfo.getWorkSourceSlot()))
            .append(",").append(res.getString("srcPort")).append(" ").append(workOjectInfo.getWorkSourcePort())
            .append(",").append(res.getString("srcPath")).append(" ").append(workOjectInfo.getWorkSourcePath())
            .append(",").append(res.getString("snkSlot")).append(" ");
        subrackName = TEBoardUtil.getSubrackNameFromSlot(
            neID, workOjectInfo.getWorkSinkSlot());
        if(!("").equals(subrackName))
        {
            operDesc.append(subrackName).append("-");
        }
        operDesc.append(TEBoardUtil.getSlotIDFromSlot(neID, workOjectInfo.getWorkSinkSlot()))
            .append(",").append(res.getString("snkPort")).append(" ").append(workOjectInfo.getWorkSinkPort())
            .append(",").append(res.getString("snkPath")).append(" ").append(workOjectInfo.getWorkSinkPath()).append("; ")
            .append(res.getString("protectService")).append(":").append(res.getString("srcSlot")).append(" ");
        subrackName = TEBoardUtil.getSubrackNameFromSlot(
            neID, pctInfo.getPctSourceSlot());
        if(!("").equals(subrackName))
        {
            operDesc.append(subrackName).append("-");
        }
        // Only the protection source end is described; the protection sink end does not appear in
        // the text.
        operDesc.append(TEBoardUtil.getSlotIDFromSlot(neID, pctInfo.getPctSourceSlot()))
            .append(",").append(res.getString("srcPort")).append(" ").append(pctInfo.getPctSourcePort())
            .append(",").append(res.getString("srcPath")).append(" ").append(pctInfo.getPctSourcePath());
        return operDesc.toString();
    }

}
