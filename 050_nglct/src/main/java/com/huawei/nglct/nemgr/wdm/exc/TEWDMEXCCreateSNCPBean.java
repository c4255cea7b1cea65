/*
 * Creates SNCP protection groups on one network element from a table of request rows, one group
 * per triplet of work-source, work-sink and protect-source paths. performBussinessProcess reads
 * the basicInfo row into fields, splits the three path strings into parallel lists and calls
 * doCreateEXCSNCP once per index, first storing that index in curPathIndex. Each call queries the
 * group IDs in use, picks a free one, adds the group, sets its work and protect cross-connect
 * parameters, optionally its TCM level, then sends a batch of revertive, SD, delay, switch and APS
 * settings, and for direction 0 adds reverse cross-connects. Failures append RowErrors to
 * rowErrorList and clear allSuccess or allFailed; these are shared by every call and decide the
 * overall message once the loop ends. The same fields later feed the operation-log description.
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
import java.util.List;

/**
 * Holds per-request state in instance fields (parsed parameters, path lists, result flags, error
 * rows), so one instance serves one performBussinessProcess call; a second call on the same
 * instance would start with the previous call's flags and row errors.
 */
public class TEWDMEXCCreateSNCPBean implements TENEMgrInterface {

    /**
     * Value sent as pctUnit for the protect side of a group, in the cross-connect and delay-time
     * commands.
     */
    private static final int PROTECT_UNIT = 1;

    /**
     * Value sent as pctUnit for the work side of a group, in the cross-connect and delay-time
     * commands.
     */
    private static final int WORK_UNIT = 2;

    /**
     * NM path IDs parsed from workSourcePath; index i here lines up with index i in
     * workSinkPathList and pctSrcPathList.
     */
    private List workSrcPathList = null;

    /**
     * NM path IDs parsed from workSinkPath, parallel to workSrcPathList.
     */
    private List workSinkPathList = null;

    /**
     * NM path IDs parsed from pctSourcePath, parallel to workSrcPathList.
     */
    private List pctSrcPathList = null;

    /**
     * Index of the path triplet whose group is being created
     */
    private int curPathIndex = 0;

    /**
     * Output interface
     */
    Datainterface rtnDatainterface = new Datainterface();

    /**
     * The returned business parameters
     */
    BussinessParams rtnBParams = new BussinessParams();

    /**
     * The flag of all success
     */
    private boolean allSuccess = true;

    /**
     * The flag of all failure
     */
    private boolean allFailed = true;

    /**
     * IDs of protection groups already in use
     */
    private List usedPgIDList = new ArrayList();

    /**
     * RowErrors collected across all path triplets; performBussinessProcess wraps each one in its
     * own RowParams for the reply, apart from those carrying NSERR_OPS_PGCFG_NOT_FINISH.
     */
    List rowErrorList = new ArrayList();

    /**
     * revertiveMode value for which the log description also prints the wait-to-restore time.
     */
    private static final int REVERTIVE = 1;

    /**
     * Protection group ID.
     */
    private static final String PROTECT_ID = "pgno";

    /**
     * The error code reach max number of protect group.
     */
    private static final int REACHE_MAX_NUM_PG = 78338;

    /**
     * Fault code that the group-ID query does not treat as an error, alongside 0 and
     * RESULT_IS_NULL2.
     */
    private static final int RESULT_IS_NULL = 38662;

    /**
     * Second fault code that the group-ID query lets through like 0.
     */
    private static final int RESULT_IS_NULL2 = 39326;

    /**
     * Row errors with this code are left out of the returned rows, though they have already
     * cleared allSuccess.
     */
    private static final int NSERR_OPS_PGCFG_NOT_FINISH = 39329;

    /**
     * Holds the neid argument; createXCByDirection, the log description and the slot names read
     * it, while the per-path calls get the basicInfo row's neID instead.
     */
    private int neID = -1;

    /**
     * Work, sink and protect endpoints read from the basicInfo row; the path strings may list
     * several paths, each becoming one protection group on the same slots and ports.
     */
    private int workSourceSlot = -1;

    private int workSourcePort = -1;

    private String workSourcePath = "";

    private int workSinkSlot = -1;

    private int workSinkPort = -1;

    private String workSinkPath = "";

    private int pctSourceSlot = -1;

    private int pctSourcePort = -1;

    private String pctSourcePath = "";

    /**
     * Protection type; SNC_N, SNC_S and the enhanced values below decide whether a TCM level is
     * sent and how the log labels the type.
     */
    private int pctType = -1;

    private int sevType = -1;

    /**
     * -1 means no TCM level was given, so the TCM level command is skipped and the log uses the
     * OTNLevel9 label.
     */
    private int otnLevel = -1;

    private int revertiveMode = -1;

    private int wTRTime = -1;

    private int delayTime = -1;

    /**
     * Stays -1 unless the basicInfo row has protDelayTime; only then is a protect-side delay time
     * sent and logged.
     */
    private int protDelayTime = -1;

    private int sDTriggerFlag = -1;

    /**
     * ODUflex values keep these defaults unless the row supplies them, and are only put into
     * commands whose input has the matching part.
     */
    private int oDUflexSlot = 0;

    private String oduflexsevrate = "0";

    private int oduflexsevtype = 0;

    /**
     * switchType and apsChannel stay -1 when absent, and then their commands are left out of the
     * parameter batch.
     */
    private int switchType = -1;

    private int apsChannel = -1;

    /**
     * Defaults to 1, so reverse cross-connects are only made when the row sets direction to
     * BID_DIRECTION (0).
     */
    private int direction = 1;

    private static final int SNC_N = 3;

    private static final int SNC_S = 4;

    /**
     * Enhanced types are 128 above a base type; operationDescribtion subtracts 128 to reuse the
     * base label, e.g. 131 gives 3, the SNC_N value.
     */
    private static final int PROTECT_TYPE_ENHANCE_SNCI = 130;

    private static final int PROTECT_TYPE_ENHANCE_SNCN = 131;

    private static final int PROTECT_TYPE_ENHANCE_SNCS = 132;

    /**
     * direction value that triggers createXCByDirection after a group is configured.
     */
    private static final int BID_DIRECTION = 0;

    /**
     * Returns the first protection group ID in 1..512 that is not in use, or -1.
     */
    public int getPctGroupID() {
        // Linear scan, so the result is the lowest free ID; e.g. with 1, 2 and 4 in use the method
        // returns 3.
        int pctGPID = -1;
        for (int i = 1; i <= 512; i++) {

            // List.contains uses equals, so the candidate is turned into a String to match the
            // pgno part values the query stores.
            if (!usedPgIDList.contains(String.valueOf(i))) {
                pctGPID = i;
                break;
            }
        }
        return pctGPID;
    }

    /**
     * Parses the request, creates one group per path index, then turns the shared flags into one
     * overall error message and the collected row errors into business rows. Returns early with
     * error 1204 and no business rows, and writes no log, when the three path lists differ in
     * length.
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {

        // Kept in the field for later helpers; the local neID declared below is what the per-path
        // work and the messages use.
        neID = neid;

        // Rows are told apart by their rowName parameter: basicInfo, SDCondition or SFCondition;
        // rows with other names are ignored.
        RowParams rParamsArr[] = inputData.getBussinessParams().getRowParams();
        ArrayList sdCdnRowParamList = new ArrayList();
        ArrayList sfCdnRowParamList = new ArrayList();

        // Stays -1 unless a basicInfo row is present, in which case its neID value replaces it.
        int neID = -1;

        int len = rParamsArr.length;
        for (int i = 0; i < len; i++) {
            
            if (rParamsArr[i].getParam("rowName").getValue().equals("basicInfo")) {
                neID = Integer.parseInt(rParamsArr[i].getParam("neID").getValue());
                
                // Starts the used-ID list empty for this request, so IDs come only from the device
                // query made per path.
                if(!usedPgIDList.isEmpty())
                {
                    usedPgIDList.clear();
                }
                
                pctType = Integer.parseInt(rParamsArr[i].getParam("pctType").getValue());
                sevType = Integer.parseInt(rParamsArr[i].getParam("sevType").getValue());
                otnLevel = Integer.parseInt(rParamsArr[i].getParam("OTNLevel").getValue());
                revertiveMode = Integer.parseInt(rParamsArr[i].getParam("revertiveMode").getValue());
                wTRTime = Integer.parseInt(rParamsArr[i].getParam("WTRTime").getValue());
                delayTime = Integer.parseInt(rParamsArr[i].getParam("DelayTime").getValue());
                // Optional parameters are read only when present; otherwise the field keeps its
                // initial value, such as -1 or the ODUflex defaults.
                if (rParamsArr[i].getParam("protDelayTime") != null) {
                    protDelayTime = Integer.parseInt(rParamsArr[i].getParam("protDelayTime").getValue());
                }
                sDTriggerFlag = Integer.parseInt(rParamsArr[i].getParam("SDTriggerFlag").getValue());
                workSourceSlot = Integer.parseInt(rParamsArr[i].getParam("workSourceSlot").getValue());
                workSourcePort = Integer.parseInt(rParamsArr[i].getParam("workSourcePort").getValue());
                workSourcePath = rParamsArr[i].getParam("workSourcePath").getValue();
                workSinkSlot = Integer.parseInt(rParamsArr[i].getParam("workSinkSlot").getValue());
                workSinkPort = Integer.parseInt(rParamsArr[i].getParam("workSinkPort").getValue());
                workSinkPath = rParamsArr[i].getParam("workSinkPath").getValue();
                pctSourceSlot = Integer.parseInt(rParamsArr[i].getParam("pctSourceSlot").getValue());
                pctSourcePort = Integer.parseInt(rParamsArr[i].getParam("pctSourcePort").getValue());
                pctSourcePath = rParamsArr[i].getParam("pctSourcePath").getValue();
                if (rParamsArr[i].getParam("oduflexslot") != null) {
                    oDUflexSlot = Integer.parseInt(rParamsArr[i].getParam("oduflexslot").getValue());
                }

                if (rParamsArr[i].getParam("oduflexsevrate") != null) {
                    oduflexsevrate = rParamsArr[i].getParam("oduflexsevrate").getValue();
                }

                if (rParamsArr[i].getParam("oduflexsevtype") != null) {
                    oduflexsevtype = Integer.parseInt(rParamsArr[i].getParam("oduflexsevtype").getValue());
                }
                
                if (rParamsArr[i].getParam("switchType") != null) {
                    switchType = Integer.parseInt(rParamsArr[i].getParam("switchType").getValue());
                }
                
                if (rParamsArr[i].getParam("apsChannel") != null) {
                    apsChannel = Integer.parseInt(rParamsArr[i].getParam("apsChannel").getValue());
                }
                
                if (rParamsArr[i].getParam("direction") != null) {
                    direction = Integer.parseInt(rParamsArr[i].getParam("direction").getValue());
                }

            } else if (rParamsArr[i].getParam("rowName").getValue().equals("SDCondition")) {
                // SD and SF rows are collected and passed on to doCreateEXCSNCP, which does not
                // read them.
                sdCdnRowParamList.add(rParamsArr[i]);
            } else if (rParamsArr[i].getParam("rowName").getValue().equals("SFCondition")) {
                sfCdnRowParamList.add(rParamsArr[i]);
            }
        }

        // Each path string becomes a list of Integer NM path IDs; path i of all three lists forms
        // one protection group.
        workSrcPathList = TEWDMEXCUtil.convertPathData(workSourcePath);
        workSinkPathList = TEWDMEXCUtil.convertPathData(workSinkPath);
        pctSrcPathList = TEWDMEXCUtil.convertPathData(pctSourcePath);

        int count = workSrcPathList.size();
        int count2 = workSinkPathList.size();
        int count3 = pctSrcPathList.size();

        // All three lists must have the same number of paths so they can be paired by index; e.g.
        // 2 work sources against 3 sinks ends here.
        if ((count != count2) || (count != count3)) {
            rtnDatainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 1204));
            return rtnDatainterface;
        }

        // With zero paths no group is created and allSuccess stays true, so the overall message is
        // code 0.
        for (int i = 0; i < count; i++) {
            
            int wSrcPath = (Integer) workSrcPathList.get(i);
            int wSinkPath = (Integer) workSinkPathList.get(i);
            int pSrcPath = (Integer) pctSrcPathList.get(i);
            
            // Converts each NM path ID to device numbering for its own slot before it is sent; the
            // log still shows the unconverted NM IDs.
            wSrcPath = TEWDMEXCUtil.convertPathIDNM2Ne(neid, workSourceSlot, wSrcPath);
            wSinkPath = TEWDMEXCUtil.convertPathIDNM2Ne(neid, workSinkSlot, wSinkPath);
            pSrcPath = TEWDMEXCUtil.convertPathIDNM2Ne(neid, pctSourceSlot, pSrcPath);
            
            // Set before the call because createXCByDirection reads it to pick the same triplet.
            curPathIndex = i;
            doCreateEXCSNCP(neID, subFunc, pctType, otnLevel, sevType, revertiveMode, wTRTime, delayTime, sDTriggerFlag, 
                workSourceSlot, workSourcePort, wSrcPath, workSinkSlot, workSinkPort, wSinkPath, 
                pctSourceSlot, pctSourcePort, pSrcPath,sdCdnRowParamList, sfCdnRowParamList);
           
        }

        int size = rowErrorList.size();
        
        for (int i = 0; i < size; i++) {
            RowParams rParam = new RowParams();
            RowErrors rError = (RowErrors) rowErrorList.get(i);
            
            // Every other row error becomes a separate returned row, each wrapped in a fresh
            // RowParams.
            if (!String.valueOf(NSERR_OPS_PGCFG_NOT_FINISH).equals(rError.getErrorMessage().getErrorcode())) {
                rParam.addRowErrors(rError);

                rtnBParams.addRowParams(rParam);
            }
        }

        // Code 0 when nothing cleared allSuccess, 2 when nothing cleared allFailed, else 1; e.g.
        // one path whose work cross-connect succeeds and protect fails gives code 1.
        if (allSuccess) {
            rtnDatainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 0));
        } else if (allFailed) {
            rtnDatainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 2));
        } else {
            rtnDatainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 1));
        }

        rtnDatainterface.setBussinessParams(rtnBParams);

        // Logged after the reply is built, so the description reflects the fields parsed from this
        // request.
        if (isNeedOperationlog()) {
            writeLog(neID, subFunc, inputData, user, ipAddress, rtnDatainterface);
        }

        return rtnDatainterface;
    }

    /**
     * Runs the device steps for one triplet in a fixed order: query used IDs, add the group, set
     * cross-connects, TCM level if needed, verify, parameter batch, then optional reverse
     * cross-connects. Each failure returns at once, so later steps for that path are not sent, but
     * the caller still goes on to the next path.
     */
    public void doCreateEXCSNCP(int neID, SubFunc subFunc, int pctType, int otnLevel, int sevType, int revertiveMode, int WTRTime, 
        int DelayTime, int SDTriggerFlag, int workSourceSlot, int workSourcePort, int workSourcePath, int workSinkSlot, int workSinkPort, 
        int workSinkPath, int pctSourceSlot, int pctSourcePort, int pctSourcePath, List sdList, List sfList) {
        try {
            ArrayList operList = new ArrayList();
            ArrayList operListPGID = new ArrayList();
            
            int pctGroupID = 0;
            
            
            // Queries the existing protection pairs with pgno 0 so that each output carries one
            // pgno already taken on the device.
            Operation operPGID = TECreateObjectFactory.getOperation(neID,"NSCMD_OPS_GET_WXCPS_PROTPAIR");

            Input inputPGID = operPGID.getInput();
            
            inputPGID.setPartValue("pgno", "0");
            
            operListPGID.add(operPGID);
            
            // Commands are sent in a list and the result faults are read back from the same
            // Operation objects in that list.
            OperationResult resultPGID =TENECommMgr.getInstance().sendCommand(neID, operListPGID, 10);
            
            // A communication failure sets the message, clears allSuccess and returns. It adds no
            // row error.
            if(resultPGID.retCode != 0)
            {
                // Overwrites any message set by an earlier path; performBussinessProcess later
                // replaces it with the overall result message.
                rtnDatainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, resultPGID.retCode));
                allSuccess = false;
                
                return;
            }
         
            Operation tmpOperPGID = (Operation)operListPGID.get(0);
            
            Output outputArrPGID[] = tmpOperPGID.getOutput();
            
            int len = outputArrPGID.length;
            
            // Every output's pgno is added to usedPgIDList, so the ID chosen below avoids all
            // groups the device reported.
            for(int i= 0; i < len; i++ )
            {
                Output outputPGID = outputArrPGID[i];
                
                Fault faultArrPGID[] = outputPGID.getFault();
                
                int code = -1;
                
                int len2 = faultArrPGID.length;
                
                for(int j=0; j < len2; j++ )
                {
                    Fault fault = faultArrPGID[j];
                    
                    code = Integer.parseInt(fault.getCode());
                    
                    // 0 and the two RESULT_IS_NULL codes let the scan go on; any other code
                    // records a row error and stops this path before a group ID is chosen.
                    if ((code != 0) && (code != RESULT_IS_NULL) && (code != RESULT_IS_NULL2))
                    {
                        
                        TELogFactory.getNormalLogger().info(TEErrorResourceUtil.getErrCodeResWithDot(neID,code));
                        allSuccess = false;
                        RowErrors rowError = new RowErrors();
                        Param errorParam = new Param("errorBbj", neID + "Create SNCP");
                        rowError.addParam(errorParam);
                        rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, code));
                        rowErrorList.add(rowError);
                        return;
                    }
                }
                
                Part partArr[] = outputPGID.getPart();
                
                Part part = Definitions.getParam(partArr, "pgno");
                usedPgIDList.add(part.getValue());
            }
            

            // -1 means all IDs from 1 to 512 are taken, reported as REACHE_MAX_NUM_PG.
            pctGroupID = getPctGroupID();

            if (-1 == pctGroupID) {
                TELogFactory.getNormalLogger().info(TEErrorResourceUtil.getErrCodeResWithDot(neID,REACHE_MAX_NUM_PG));
                
                allSuccess = false;
                RowErrors rowError = new RowErrors();
                Param errorParam = new Param("errorBbj", neID + "Create SNCP");
                rowError.addParam(errorParam);
                rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, REACHE_MAX_NUM_PG));
                rowErrorList.add(rowError);
                return;
            }

            Operation oper = TECreateObjectFactory.getOperation(neID,
                    "NSCMD_OPS_ADD_WXCPS_PROTPAIR");

            Input input = oper.getInput();
            input.setPartValue("pctGroupID", String.valueOf(pctGroupID));
            input.setPartValue("pctType", String.valueOf(pctType));

            // A clone is put in the list, so the reply has to be read from the list element, not
            // from oper.
            operList.add(oper.clone());

            OperationResult result = TENECommMgr.getInstance().sendCommand(neID, operList, 10);
            // Triggers a verify on a transport failure but ignores its result, then stops this
            // path.
            if (result.retCode != 0) {
                allSuccess = false;
                rtnDatainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, result.retCode));
                TENEListUtils.sendVerify(neID);
                return;
            }

            Operation tmpOper = (Operation) operList.get(0);
            Output outputArr[] = tmpOper.getOutput();
            int len1 = outputArr.length;
            for (int j = 0; j < len1; j++) {
                Output output = outputArr[j];
                Fault faultArr[] = output.getFault();
                int len2 = faultArr.length;
                // The cross-connect steps run inside this fault loop, once for each fault entry of
                // the add reply whose code is 0; a nonzero code records a row error and stops the
                // path.
                for (int k = 0; k < len2; k++) {
                    Fault fault = faultArr[k];
                    int code = Integer.parseInt(fault.getCode());
                    if (code != 0) {
                        TELogFactory.getNormalLogger().info(TEErrorResourceUtil.getErrCodeResWithDot(neID, code));
                        allSuccess = false;
                        RowErrors rowError = new RowErrors();
                        Param errorParam = new Param("errorBbj", neID + "Create SNCP");
                        rowError.addParam(errorParam);
                        rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, code));
                        rowErrorList.add(rowError);
                        return;
                    }

                    // The work unit links the work source to the work sink on the new group.
                    ArrayList operList2 = new ArrayList();
                    oper = TECreateObjectFactory.getOperation(neID, "NSCMD_OPS_SET_SNCPS_PROTPAIR_XCPARA");
                    oper.getInput().setPartValue("pctGroupID", String.valueOf(pctGroupID));
                    oper.getInput().setPartValue("pctUnit", String.valueOf(WORK_UNIT));
                    oper.getInput().setPartValue("serviceType", String.valueOf(sevType));
                    oper.getInput().setPartValue("sourceSlot", String.valueOf(workSourceSlot));
                    oper.getInput().setPartValue("sourcePort", String.valueOf(workSourcePort));
                    oper.getInput().setPartValue("sourcePath", String.valueOf(workSourcePath));
                    oper.getInput().setPartValue("sinkSlot", String.valueOf(workSinkSlot));
                    oper.getInput().setPartValue("sinkPort", String.valueOf(workSinkPort));
                    oper.getInput().setPartValue("sinkPath", String.valueOf(workSinkPath));
                    if (oper.getInput().getPart("oduflexslot") != null) {
                        oper.getInput().setPartValue("oduflexslot", String.valueOf(this.oDUflexSlot));
                    }

                    if (oper.getInput().getPart("oduflexsevrate") != null) {
                        oper.getInput().setPartValue("oduflexsevrate", this.oduflexsevrate);
                    }

                    if (oper.getInput().getPart("oduflexsevtype") != null) {
                        oper.getInput().setPartValue("oduflexsevtype", String.valueOf(this.oduflexsevtype));
                    }
                    
                    operList2.add(oper);

                    // The protect unit uses the protect source with the same work sink, so both
                    // units feed one sink.
                    oper = TECreateObjectFactory.getOperation(neID, "NSCMD_OPS_SET_SNCPS_PROTPAIR_XCPARA");
                    oper.getInput().setPartValue("pctGroupID", String.valueOf(pctGroupID));
                    oper.getInput().setPartValue("pctUnit", String.valueOf(PROTECT_UNIT));
                    oper.getInput().setPartValue("serviceType", String.valueOf(sevType));
                    oper.getInput().setPartValue("sourceSlot", String.valueOf(pctSourceSlot));
                    oper.getInput().setPartValue("sourcePort", String.valueOf(pctSourcePort));
                    oper.getInput().setPartValue("sourcePath", String.valueOf(pctSourcePath));
                    oper.getInput().setPartValue("sinkSlot", String.valueOf(workSinkSlot));
                    oper.getInput().setPartValue("sinkPort", String.valueOf(workSinkPort));
                    oper.getInput().setPartValue("sinkPath", String.valueOf(workSinkPath));
                    if (oper.getInput().getPart("oduflexslot") != null) {
                        oper.getInput().setPartValue("oduflexslot", String.valueOf(this.oDUflexSlot));
                    }

                    if (oper.getInput().getPart("oduflexsevrate") != null) {
                        oper.getInput().setPartValue("oduflexsevrate", this.oduflexsevrate);
                    }

                    if (oper.getInput().getPart("oduflexsevtype") != null) {
                        oper.getInput().setPartValue("oduflexsevtype", String.valueOf(this.oduflexsevtype));
                    }
                    
                    operList2.add(oper);

                    // Both cross-connect commands go in one batch so their results can be judged
                    // separately below.
                    OperationResult result2 = TENECommMgr.getInstance().sendCommand(neID, operList2, 10);

                    // After a transport failure a verify is run; if it fails too, this path stops,
                    // otherwise the per-command faults are still read.
                    if (result2.retCode != 0) {
                        int code2 = TENEListUtils.sendVerify(neID);
                        if (0 != code2) {
                            rtnDatainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID,
                                    result2.retCode));
                            return;
                        }
                    }

                    Operation tmpOper1 = (Operation) operList2.get(0);
                    Operation tmpOper2 = (Operation) operList2.get(1);
                    // Only the first fault of the first output of each command is read, so each
                    // reply must carry at least one of each.
                    int tmpcode1 = Integer.parseInt(tmpOper1.getOutput()[0].getFault()[0].getCode());
                    int tmpcode2 = Integer.parseInt(tmpOper2.getOutput()[0].getFault()[0].getCode());

                    // Each unit is judged on its own: a success clears allFailed even if the other
                    // unit failed.
                    if (tmpcode1 != 0) {
                        TELogFactory.getNormalLogger().info(TEErrorResourceUtil.getErrCodeResWithDot(neID, tmpcode1));
                        allSuccess = false;
                        RowErrors rowError = new RowErrors();
                        Param errorParam = new Param("errorBbj", neID + "Create SNCP");
                        rowError.addParam(errorParam);
                        rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, tmpcode1));
                        rowErrorList.add(rowError);
                    } else {
                        allFailed = false;
                    }

                    if (tmpcode2 != 0) {
                        TELogFactory.getNormalLogger().info(TEErrorResourceUtil.getErrCodeResWithDot(neID, tmpcode2));
                        allSuccess = false;
                        RowErrors rowError = new RowErrors();
                        Param errorParam = new Param("errorBbj", neID + "\u521b\u5efa\u4fdd\u62a4\u7ec4");
                        rowError.addParam(errorParam);
                        rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, tmpcode2));
                        rowErrorList.add(rowError);
                    } else {
                        allFailed = false;
                    }
                    
                    // The TCM level is only set for SNC/N, SNC/S and their enhanced types, and
                    // only when a level was given.
                    if (((SNC_N == pctType) || (SNC_S == pctType) || (PROTECT_TYPE_ENHANCE_SNCN == pctType) ||
                            (PROTECT_TYPE_ENHANCE_SNCS == pctType)) && (-1 != otnLevel))
                    {
                        ArrayList operListOTN = new ArrayList();
                        Operation operOTN = TECreateObjectFactory.getOperation(neID,"NSCMD_OPS_SET_SNCPS_TCMLEVEL");
                        
                        Input inputOTN = operOTN.getInput();
                        
                        inputOTN.setPartValue("pctGroupID", String.valueOf(pctGroupID));
                        inputOTN.setPartValue("serviceType",String.valueOf(sevType));
                        inputOTN.setPartValue("OTNLevel", String.valueOf(otnLevel));
                        
                        operListOTN.add(operOTN.clone());
                        
                        OperationResult resultOTN = TENECommMgr.getInstance().sendCommand(neID, operListOTN, 10);
                        // A transport failure here returns without a row error but clears
                        // allSuccess, and the revertive and delay parameters below are not sent.
                        if(resultOTN.retCode != 0)
                        {
                            // A transport failure here returns without a row error but clears
                            // allSuccess, and the revertive and delay parameters below are not sent.
                            allSuccess = false;
                            return;
                        }
                        
                        Operation tmpOperOTN = (Operation) operListOTN.get(0);
                        Output outputArrOTN[] = tmpOperOTN.getOutput();
                        
                        int len3 = outputArrOTN.length;
                        for (int m = 0; m < len3; m ++)
                        {
                            Output output1 = outputArrOTN[m];
                            Fault faultArr1[] = output1.getFault();
                            
                            int len4 = faultArr1.length;
                            for (int n = 0; n < len4; n ++)
                            {
                             
                                Fault fault1 = faultArr1[n];
                                
                                int errCode = Integer.parseInt(fault1.getCode());
                                // Any nonzero code records an OTN Protection Level row error, runs
                                // a verify, and stops this path.
                                if (0 != errCode)
                                {
                                    TELogFactory.getNormalLogger().info(TEErrorResourceUtil.getErrCodeResWithDot(neID,errCode));
                                    allSuccess = false;
                                    RowErrors rowError = new RowErrors();
                                    Param errorParam = new Param("errorBbj", neID + "OTN Protection Level");
                                    rowError.addParam(errorParam);
                                    rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, errCode));
                                    rowErrorList.add(rowError);
                                    TENEListUtils.sendVerify(neID);
                                    return;
                                }
                            }
                            
                        }
                    }

                    // A failed verify also resets allFailed to true, which can turn an earlier
                    // path's success into an overall code 2.
                    int code2 = TENEListUtils.sendVerify(neID);
                    if (code2 != 0) {
                        TELogFactory.getNormalLogger().info(TEErrorResourceUtil.getErrCodeResWithDot(neID, code2));
                        allSuccess = false;
                        allFailed = true;
                        RowErrors rowError = new RowErrors();
                        Param errorParam = new Param("errorBbj", neID + "Create SNCP");
                        rowError.addParam(errorParam);
                        rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, code2));
                        rowErrorList.add(rowError);
                        return;
                    }
                    // Recorded only after a successful verify.
                    usedPgIDList.add(pctGroupID);
                }
            }

            // Revertive mode and time, SD flag and work delay are always sent; protect delay,
            // switch type and APS channel are added only when set, so the batch holds 3 to 6
            // commands.
            ArrayList operList5 = new ArrayList();
            oper = TECreateObjectFactory.getOperation(neID, "NSCMD_OPS_SET_WXCPS_REVPARA");
            oper.getInput().setPartValue("pctGroupID", String.valueOf(pctGroupID));
            oper.getInput().setPartValue("resumeMode", String.valueOf(revertiveMode));
            oper.getInput().setPartValue("resumeTime", String.valueOf(WTRTime));
            
            operList5.add(oper.clone());

            // These later commands are added without cloning, unlike the revertive one.
            oper = TECreateObjectFactory.getOperation(neID, "NSCMD_OPS_SET_WXCPS_SDFLAG");
            oper.getInput().setPartValue("pctGroupID", String.valueOf(pctGroupID));
            oper.getInput().setPartValue("SDFlag", String.valueOf(SDTriggerFlag));
            operList5.add(oper);

            oper = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_SET_SNCPS_DELAYTIME");
            oper.getInput().setPartValue("pctGroupID", String.valueOf(pctGroupID));
            oper.getInput().setPartValue("pctUnit", String.valueOf(WORK_UNIT));
            oper.getInput().setPartValue("delayTime", String.valueOf(DelayTime));
            operList5.add(oper);

            if (protDelayTime != -1) {
                oper = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_SET_SNCPS_DELAYTIME");
                oper.getInput().setPartValue("pctGroupID", String.valueOf(pctGroupID));
                oper.getInput().setPartValue("pctUnit", String.valueOf(PROTECT_UNIT));
                oper.getInput().setPartValue("delayTime", String.valueOf(protDelayTime));
                operList5.add(oper);
            }
            
            if ( -1 != switchType)
            {
                oper = TECreateObjectFactory.getOperation(neID, "NSCMD_OPS_SET_SNCPS_SWITCHTYPE");
                oper.getInput().setPartValue("pctGroupID", String.valueOf(pctGroupID));
                oper.getInput().setPartValue("switchType", String.valueOf(switchType));
                operList5.add(oper);
            }
            
            if ( -1 != apsChannel)
            {
                // This command names the group by pgno instead of pctGroupID.
                oper = TECreateObjectFactory.getOperation(neID, "NSCMD_SNCP_SET_MFASNUM");
                oper.getInput().setPartValue("pgno", String.valueOf(pctGroupID));
                oper.getInput().setPartValue("apsChannel", String.valueOf(apsChannel));
                operList5.add(oper);
            }
            

            OperationResult result2 = TENECommMgr.getInstance().sendCommand(neID, operList5, 10);

            // A transport failure of the parameter batch clears allSuccess and returns before any
            // row error is recorded, and before the reverse cross-connects are made.
            if (result2.retCode != 0) {
                allSuccess = false;
                return;
            }

            // Every command's first fault is checked; each success clears allFailed and each
            // failure adds a row error naming only the NE ID.
            int size = operList5.size();

            for (int i = 0; i < size; i++) {
                Operation tempOper = (Operation) operList5.get(i);
                Output output = tempOper.getOutput()[0];
                Fault fault = output.getFault()[0];
                int code = Integer.parseInt(fault.getCode());
                if (code != 0) {
                    TELogFactory.getNormalLogger().info(TEErrorResourceUtil.getErrCodeResWithDot(neID,code));
                    allSuccess = false;
                    RowErrors rowError = new RowErrors();
                    Param errorParam = new Param("errorBbj", String.valueOf(neID));
                    rowError.addParam(errorParam);
                    rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, code));
                    rowErrorList.add(rowError);
                } else {
                    allFailed = false;
                }
            }
            
            // Reverse cross-connects are added only after the parameter batch has been checked,
            // for direction 0.
            if(BID_DIRECTION == direction)
            {
                createXCByDirection();
            }

        } catch (Exception e) {
            allSuccess = false;
            TELogFactory.getNormalLogger().error("TEWDMEXCCreateSNCPBean.doCreateEXCSNCP() fail!", e);
        }

    }

    public boolean isNeedOperationlog() {
        return true;
    }
    
    /**
     * Adds the reverse cross-connects for the path triplet at curPathIndex in one batch. It gets two:
     * work sink to work source, and work sink to protect source. Path IDs are converted from NM to
     * NE numbering again, the same way the forward direction does. The send result is not checked,
     * and only an exception from the verify is caught and logged.
     */
    private void createXCByDirection()
    {
        ArrayList operList = new ArrayList();
        
        int count = workSrcPathList.size();
        
        Operation oper = null;
        
        // The loop acts only at curPathIndex, so each call adds the two cross-connects of one
        // triplet.
        for(int i = 0; i < count; i ++)
        {
            if (i != curPathIndex) {
                continue;
            }
            int wSrcPath = (Integer) workSrcPathList.get(i);
            int wSinkPath = (Integer) workSinkPathList.get(i);
            int pSrcPath = (Integer) pctSrcPathList.get(i);
            
            wSrcPath = TEWDMEXCUtil.convertPathIDNM2Ne(neID, workSourceSlot, wSrcPath);
            wSinkPath = TEWDMEXCUtil.convertPathIDNM2Ne(neID, workSinkSlot, wSinkPath);
            pSrcPath = TEWDMEXCUtil.convertPathIDNM2Ne(neID, pctSourceSlot, pSrcPath);
                      
            oper = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_NGWDM_ADD_XC");
            
            // The work sink becomes the source here, making this the reverse of the work
            // cross-connect.
            oper.getInput().setPartValue("srcSoltID", String.valueOf(workSinkSlot));
            oper.getInput().setPartValue("srcSubCardId", String.valueOf(255));
            oper.getInput().setPartValue("srcPortNO", String.valueOf(workSinkPort));
            oper.getInput().setPartValue("srcPathNO", String.valueOf(wSinkPath));
            oper.getInput().setPartValue("srcReseredByte", String.valueOf(65535));
            oper.getInput().setPartValue("snkSoltID", String.valueOf(workSourceSlot));
            oper.getInput().setPartValue("snkSubCardId", String.valueOf(255));
            oper.getInput().setPartValue("snkPortNO", String.valueOf(workSourcePort));
            oper.getInput().setPartValue("snkPathNO", String.valueOf(wSrcPath));
            oper.getInput().setPartValue("snkReseredByte", String.valueOf(65535));
            
            oper.getInput().setPartValue("level", String.valueOf(sevType));
            
            if (oper.getInput().getPart("oduflexslot") != null) {
                oper.getInput().setPartValue("oduflexslot", String.valueOf(this.oDUflexSlot));
            }

            if (oper.getInput().getPart("oduflexsevrate") != null) {
                oper.getInput().setPartValue("oduflexsevrate", this.oduflexsevrate);
            }

            if (oper.getInput().getPart("oduflexsevtype") != null) {
                oper.getInput().setPartValue("oduflexsevtype", String.valueOf(this.oduflexsevtype));
            }
            
            operList.add(oper.clone());
            
            // Second reverse cross-connect, again from the work sink, now towards the protect
            // source.
            oper = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_NGWDM_ADD_XC");
            
            oper.getInput().setPartValue("srcSoltID", String.valueOf(workSinkSlot));
            oper.getInput().setPartValue("srcSubCardId", String.valueOf(255));
            oper.getInput().setPartValue("srcPortNO", String.valueOf(workSinkPort));
            oper.getInput().setPartValue("srcPathNO", String.valueOf(wSinkPath));
            oper.getInput().setPartValue("srcReseredByte", String.valueOf(65535));
            oper.getInput().setPartValue("snkSoltID", String.valueOf(pctSourceSlot));
            oper.getInput().setPartValue("snkSubCardId", String.valueOf(255));
            oper.getInput().setPartValue("snkPortNO", String.valueOf(pctSourcePort));
            oper.getInput().setPartValue("snkPathNO", String.valueOf(pSrcPath));
            oper.getInput().setPartValue("snkReseredByte", String.valueOf(65535));
            
            oper.getInput().setPartValue("level", String.valueOf(sevType));
            
            if (oper.getInput().getPart("oduflexslot") != null) {
                oper.getInput().setPartValue("oduflexslot", String.valueOf(this.oDUflexSlot));
            }

            if (oper.getInput().getPart("oduflexsevrate") != null) {
                oper.getInput().setPartValue("oduflexsevrate", this.oduflexsevrate);
            }

            if (oper.getInput().getPart("oduflexsevtype") != null) {
                oper.getInput().setPartValue("oduflexsevtype", String.valueOf(this.oduflexsevtype));
            }

            operList.add(oper.clone());
        }
        
        TENECommMgr.getInstance().sendCommand(neID, operList, 10);
        
        try
        {
            TENEListUtils.sendVerify(neID);
        }
        catch(Exception e)
        {
            TELogFactory.getNormalLogger().error("TEWDMEXCCreateSNCPBean.doCreateEXCSNCP() createXC fail!", e);
        }
    }

    /**
     * The anonymous subclass supplies the description from this bean's fields, so it should run
     * after performBussinessProcess has filled them.
     */
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
            Datainterface outputData) {
        new TEWriteLogCommonImpl() {
            public String getOperationDescribtion() {
                return TEWDMEXCCreateSNCPBean.this.operationDescribtion();
            }
        }.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }

    /**
     * Builds the log text from labels in an ini file whose name ends with the current language,
     * looked up for the NE in the neID field.
     */
    private String operationDescribtion() {
        StringBuffer operDesc = new StringBuffer(100);
        StringBuffer filePath = new StringBuffer(100);
        filePath.append("wdm").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append("exc")
                .append(File.separator).append("wdmexcInfo_").append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neID, filePath);
        // Enhanced types get a protocol-type prefix and then the base type label, e.g. 132 prints
        // protocolType_1 and protectType4.
        int pctTypetmp = pctType;
        if (pctType == PROTECT_TYPE_ENHANCE_SNCI || pctType == PROTECT_TYPE_ENHANCE_SNCN
                || pctType == PROTECT_TYPE_ENHANCE_SNCS) {
            operDesc.append(res.getString("protocolType")).append(':');
            operDesc.append(res.getString("protocolType_1")).append(',');
            pctTypetmp = pctType - 128;
        }
        operDesc.append(res.getString("protectType")).append(':').append(res.getString("protectType" + pctTypetmp))
                .append(',').append(res.getString("serviceType")).append(':')
                .append(res.getString("serviceType" + sevType)).append(',').append(res.getString("OTNLevel"))
                .append(':');
        // -1 (no level given) is shown with the OTNLevel9 label.
        if (otnLevel == -1) {
            operDesc.append(res.getString("OTNLevel9")).append(',');
        } else {
            operDesc.append(res.getString("OTNLevel" + otnLevel)).append(',');
        }
        // The ODUflex slot is shown only when it is non-zero.
        if (oDUflexSlot != 0) {
            operDesc.append(res.getString("ODUFlexSlot")).append(oDUflexSlot).append(',');
        }
        operDesc.append(res.getString("revertiveMode")).append(':')
                .append(res.getString("revertiveMode" + revertiveMode)).append(',');
        if (REVERTIVE == revertiveMode) {
            operDesc.append(res.getString("revertiveTime")).append(':').append(wTRTime).append(',');
        }

        if (switchType != -1) {
            operDesc.append(res.getString("switchType")).append(':').append(res.getString("switchType_" + switchType)).append(','); 
        }
        
        if (apsChannel != -1) {
            operDesc.append(res.getString("apsChannel")).append(':').append(apsChannel).append(','); 
        }
        
        // With a protect delay both work and protect delays are listed; otherwise only the single
        // delay time.
        if (protDelayTime != -1) {
            operDesc.append(res.getString("WROK_DELAYTIME")).append(':').append(delayTime).append(',').append(
                    res.getString("PROTECT_DELAYTIME")).append(':').append(protDelayTime).append(',');
        } else {
            operDesc.append(res.getString("delayTime")).append(':').append(delayTime).append(',');
        }
        // Paths are shown from the NM path lists, before the conversion to device numbering done
        // for the commands.
        operDesc.append(res.getString("SDEnablingFlag")).append(':')
                .append(res.getString("SDEnablingFlag" + sDTriggerFlag)).append(',').append(
                        res.getString("workService")).append(':').append(res.getString("srcSlot")).append(' ').append(
                        getSlotName(workSourceSlot)).append(',').append(res.getString("srcPort")).append(' ').append(
                        workSourcePort).append(',').append(res.getString("srcPath")).append(' ').append(
                        getShowPaths(workSrcPathList))
                .append(',').append(res.getString("snkSlot")).append(' ').append(getSlotName(workSinkSlot)).append(',')
                .append(res.getString("snkPort")).append(' ').append(workSinkPort).append(',').append(
                        res.getString("snkPath")).append(' ').append(
                        getShowPaths(workSinkPathList))
                .append("; ").append(res.getString("protectService")).append(":")
                .append(res.getString("srcSlot")).append(' ').append(getSlotName(pctSourceSlot))
                .append(',').append(res.getString("srcPort")).append(' ').append(pctSourcePort).append(',')
                .append(res.getString("srcPath")).append(' ').append(
                getShowPaths(pctSrcPathList));
        return operDesc.toString();
    }

    /**
     * Joins the display names of the path IDs with '/', e.g. two IDs give "name1/name2"; an empty
     * list gives "".
     */
    private String getShowPaths(List pathList) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < pathList.size(); i++) {
            if (i > 0) {
                sb.append('/');
            }
            sb.append(TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath((Integer) pathList.get(i)));
        }
        return sb.toString();
    }

    /**
     * Prefixes the subrack name and '-' when the subrack name is not empty, then appends the slot
     * ID derived from the same slot value.
     */
    private String getSlotName(int slotid) {
        StringBuilder sb = new StringBuilder();
        String subrackName = TEBoardUtil.getSubrackNameFromSlot(neID, slotid);
        if (!"".equals(subrackName)) {
            sb.append(subrackName).append('-');
        }
        sb.append(TEBoardUtil.getSlotIDFromSlot(neID, slotid));
        return sb.toString();
    }
}
