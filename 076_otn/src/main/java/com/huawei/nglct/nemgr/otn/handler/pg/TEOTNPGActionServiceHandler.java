/*
 * Carries out a protection-group switch request on a network element and fills the response with a
 * result code and the collected error list. executeTask chooses the switch direction from the
 * request and passes control to doSendSwitchCmd, which branches on the group type. Type 8 groups,
 * and type 14 groups on the EXTCMD path, are sent as one generic operation built after the branch;
 * type 20 and type 3 build their own operations; other type 14 groups go through TEOppgUtil. Type
 * 14 mapping is stored in the northCmdTransed and northCmdDrirectionTransed fields, which the
 * later send reads, so the mapping must run first within the same call. Failing steps record their
 * codes in this thread's TaskQAsnErrorInfoContext, which executeTask initialises first and reads
 * last.
 */
package com.huawei.nglct.nemgr.otn.handler.pg;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errinfo.TaskQAsnErrorInfoContext;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.asnotnpg.QAsnSetOTNPGActionReq;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.otn.TEOtnQLayerServiceCenter;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEWDMPortProtectionGroup;
import com.huawei.nglct.nemgr.otn.service.oppg.impl.fasn.TEOppgUtil;
import com.huawei.nglct.nemgr.otn.service.pathmnprotection.model.TEOTNPathMNPG;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 业务切换处理
 */
public class TEOTNPGActionServiceHandler extends TEAbstractTaskHandler<QAsnSetOTNPGActionReq, QAsnErrInfoReturn> {

    private final Logger logger = LoggerFactory.getLogger(TEOTNPGActionServiceHandler.class);

    /**
     * Timeout passed to each NE command in sendCommand. It is read once when the handler is built,
     * so later changes to the system setting do not reach an existing instance.
     */
    protected int TIME_OUT = TESysManagerBean.getInstance().getExplorerBeanTimeout();

    /**
     * 构造函数
     *
     * @param cmdcode
     */
    public TEOTNPGActionServiceHandler(int cmdcode) {
        // cmdcode is passed unchanged to the base task handler.
        super(cmdcode);
    }

    /**
     * Switch codes as they arrive in the request. CmdAsn2qx maps them for type 20 groups, and
     * sendMPNCommand compares against the lock and clear values.
     */
    private static final int WDM_1VN_SWITCH_CMD_CLEAR       = 16;  // GT_WDM_1VN_SWITCH_CMD_CLEAR
    private static final int WDM_1VN_SWITCH_CMD_LOCK        = 15;  // GT_WDM_1VN_SWITCH_CMD_LOCK
    private static final int WDM_1VN_SWITCH_CMD_FORCESW     = 14;  // GT_WDM_1VN_SWITCH_CMD_FORCESW

    private static final int WDM_1VN_SWITCH_CMD_MANSW       = 8;  //手动倒换倒换
    private static final int WDM_1VN_SWITCH_CMD_ESCSW       = 3;  //EXER倒换

    @Override
    protected Result<?> executeTask(QAsnSetOTNPGActionReq req, QAsnErrInfoReturn rsp, Task task)
    {
        int retCode = 0;

        // Must run before any step that can add error info, because rsp.errList is read from this
        // thread's context at the end.
        TaskQAsnErrorInfoContext.initThisThread();
        int neid      = req.neID;
        int pgid      = req.otnPG.pgID;
        int pgtype    = req.otnPG.pgType;
        int switchCmd = req.switchCmd;

        // With a switch unit and a type other than 3, the unit id becomes the direction. Type 3
        // always uses direction 0. If switchUnit is null and the type is not 3, nothing is sent
        // and the result stays 0.
        if ((null != req.switchUnit) && (req.otnPG.pgType != 3))
        {
            int switchDirection = req.switchUnit.unitID;
            retCode = doSendSwitchCmd(neid, pgid, switchCmd, switchDirection, pgtype,req);
        }
        else if (req.otnPG.pgType == 3)
        {
            int switchDirection = 0;
            retCode = doSendSwitchCmd(neid, pgid, switchCmd,switchDirection, pgtype,req);
        }
        rsp.result  = retCode ;
        rsp.errList = TaskQAsnErrorInfoContext.getQAsnErrRsp().errList;
        // The task itself always reports success. The outcome of the switch is carried in
        // rsp.result and rsp.errList.
        return new Result<>(0);
    }

    /**
     * 执行切换命令
     *
     * @param neid
     * @param pgid
     * @param switchCmd
     * @param switchDirection
     * @param pgtype
     * @return
     */
    private int doSendSwitchCmd(int neid, int pgid, int switchCmd,int switchDirection, int pgtype,QAsnSetOTNPGActionReq req)
    {
        // Returns 0 on success, or the error code from the lookup, the mapping or the NE. Any
        // non-zero code is also added to the error context at the end.
        int retCode = 0;

        String switchCmdStr = null;

        switch (pgtype)
        {
            // Type 8: the direction is forced to 0 for commands 7 and 14 and to 1 for all others.
            // Commands above 16 are shifted down by 16, so 20 becomes 4 and 21 becomes 5, while 16
            // and below pass unchanged. The operation itself is built after the switch.
            case 8 :
                switchCmdStr = "NSCMD_OPS_START_WXCPS_WXCMD";
                if((switchCmd == 7)||(switchCmd == WDM_1VN_SWITCH_CMD_FORCESW)){
                    switchDirection = 0;
                }else{
                    switchDirection = 1;
                }
                if (switchCmd > WDM_1VN_SWITCH_CMD_CLEAR)
                    northCmdTransed = switchCmd - WDM_1VN_SWITCH_CMD_CLEAR;
                else
                    northCmdTransed = switchCmd;
                break;

            // Type 14: the group must be found on the NE and have a control unit NE other than -1.
            // For -2, or for an id present in the NE list, the command is sent as
            // NSCMD_PPS_START_EXTCMD after the switch. Otherwise it is mapped and sent through
            // sendCommandToTrans right here.
            case 14 : {
                TEWDMPortProtectionGroup ppg = getOPPG(neid, pgid);
                if (null == ppg)
                {
                    retCode = 1090594023;
                    break;
                }
                if (ppg.getCtrlUnitNEID().intValue() == -1)
                {
                    retCode = 1090593020;
                    break;
                }else if(ppg.getCtrlUnitNEID().intValue() == -2 || isV8Ne(ppg.getCtrlUnitNEID()))
                {
                    switchCmdStr = "NSCMD_PPS_START_EXTCMD";
                    // Sets northCmdTransed and northCmdDrirectionTransed, which the generic send
                    // below reads for the EXTCMD parts.
                    OPPGCmdAsn2EmsIF(switchCmd);
                }
                else
                {
                    OPPGCmdAsn2EmsIF(switchCmd);
                    retCode = sendCommandToTrans(northCmdTransed,northCmdDrirectionTransed, ppg);
                }
                break;
            }

            // Type 20: the check code comes from the first MPN group entry, and the command is
            // mapped by CmdAsn2qx, so 8 becomes 7. Five parts are then set in order: check code,
            // pgid, command, source unit, destination unit. If the lookup fails or returns null,
            // nothing is sent and retCode stays 0.
            case 20 : {
                switchCmdStr = null;
                ArrayList<Operation> oplist = new ArrayList<>();
                Operation operRev = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_MPN_SWITCH");

                final Result<ArrayList<TEOTNPathMNPG>> result = TEOtnQLayerServiceCenter.getTEOTNMoServiceIF().getMNPGInfo(neid, pgid);
                if(result.isSucess() && result.getResultObj() != null) {
                    final ArrayList<TEOTNPathMNPG> pg = result.getResultObj() ;
                    if(pg.size() ==0){
                        retCode = 1090594023;
                        break;
                    }
                    switchCmd = this.CmdAsn2qx(switchCmd);
                    int checkcode = pg.get(0).getCheckCode();
                    operRev.getInput().getPart(0).setValue(String.valueOf(checkcode));
                    operRev.getInput().getPart(1).setValue(String.valueOf(pgid));
                    operRev.getInput().getPart(2).setValue(String.valueOf(switchCmd));
                    operRev.getInput().getPart(3).setValue(String.valueOf(req.switchUnit.unitID));
                    operRev.getInput().getPart(4).setValue(String.valueOf(req.switchDstUnit.unitID));
                    oplist.add(operRev);
                    retCode = sendCommand(neid, oplist);

                }
                break;
            }

            // Type 3 sends the unmapped switchCmd in its own operation.
            case 3:
                switchCmdStr = null;
                retCode = sendMPNCommand(neid,req,switchCmd);
                break;
            default:
                retCode = 1090593955;
                break;
        }
        // Only type 8 and the EXTCMD path of type 14 reach here. Parts are filled by a running
        // index. EXTCMD takes neid, pgid, command and the mapped direction; the type 8 command
        // takes pgid, command and switchDirection. Part positions therefore differ by one between
        // the two.
        if (switchCmdStr != null)
        {
            ArrayList<Operation> oplist = new ArrayList<>();
            Operation operRev = TECreateObjectFactory.getOperation(neid, switchCmdStr);
            int j =0;
            if(switchCmdStr.equals("NSCMD_PPS_START_EXTCMD")){
                operRev.getInput().getPart(j++).setValue(String.valueOf(neid));
            }
            operRev.getInput().getPart(j++).setValue(String.valueOf(pgid));
            operRev.getInput().getPart(j++).setValue(String.valueOf(northCmdTransed));
            if(switchCmdStr.equals("NSCMD_PPS_START_EXTCMD")){
                operRev.getInput().getPart(j++).setValue(String.valueOf(northCmdDrirectionTransed));
            }else{
                operRev.getInput().getPart(j++).setValue(String.valueOf(switchDirection));
            }

            oplist.add(operRev);

            retCode = sendCommand(neid, oplist);
        }

        if (retCode != 0)
        {
            List<Integer> objIDList = new ArrayList<>();

            // The object id list is empty, so the error is recorded without an object.
            TaskQAsnErrorInfoContext.addErrorInfo(objIDList,
                    null, retCode,
                    null);
        }
        return retCode;
    }

    /**
     * Sends the type 3 switch. Its parts are the group id, the OCP slot, the control slot and the
     * unmapped command.
     */
    private int sendMPNCommand(int neid, QAsnSetOTNPGActionReq req,int switchCmd)
    {
        int retCode = 0;
        ArrayList<Operation> oplist = new ArrayList<>();
        Operation operRev = TECreateObjectFactory.getOperation(neid,
                "NSCMD_SET_MPN_DPS_EXTCMD");
        operRev.getInput().getPart(0).setValue(String.valueOf(req.otnPG.pgID));
        operRev.getInput().getPart(1).setValue(String.valueOf(req.otnPG.ocpSlotID));
        // Lock and clear send slot 0 instead of the control slot.
        if(WDM_1VN_SWITCH_CMD_LOCK == switchCmd || WDM_1VN_SWITCH_CMD_CLEAR == switchCmd){
            operRev.getInput().getPart(2).setValue(String.valueOf(0));
        }else{
            operRev.getInput().getPart(2).setValue(String.valueOf(req.otnPG.ctrlSlotID));
        }
        operRev.getInput().getPart(3).setValue(String.valueOf(switchCmd));
        oplist.add(operRev);

        retCode = sendCommand(neid, oplist);
        return retCode;
    }
    /**
     * Maps request codes to type 20 command codes: 3 becomes 6 and 8 becomes 7, while 14, 15 and
     * 16 keep their values. Any other code yields 0.
     */
    private int CmdAsn2qx(int switchCmd){
        switch(switchCmd){
            case WDM_1VN_SWITCH_CMD_ESCSW: return OPPG_SWITCHTYPE_EXER;
            case WDM_1VN_SWITCH_CMD_MANSW: return OPPG_SWITCHTYPE_MAN;
            case WDM_1VN_SWITCH_CMD_FORCESW: return OPPG_SWITCHTYPE_FORCE;
            case WDM_1VN_SWITCH_CMD_LOCK: return OPPG_SWITCHTYPE_LOCK;
            case WDM_1VN_SWITCH_CMD_CLEAR: return OPPG_SWITCHTYPE_CLEAR;
        }
        return 0;
    }
    /**
     * Set by OPPGCmdAsn2EmsIF or by the type 8 branch, then read later in the same doSendSwitchCmd
     * call. The values live on the instance, so they remain until the next overwrite. -1 means
     * unmapped.
     */
    private int northCmdTransed = -1;
    private int northCmdDrirectionTransed = -1;
    private int OPPG_SWITCHTYPE_EXER = 6;
    private int OPPG_SWITCHTYPE_MAN = 7;
    private int OPPG_SWITCHTYPE_FORCE = 14;
    private int OPPG_SWITCHTYPE_LOCK = 15;
    private int OPPG_SWITCHTYPE_CLEAR = 16;

    /**
     * Direction values: 0 for the protect side and 1 for the work side, as sendCommandToTrans
     * reads them.
     */
    private int OPPG_SWITCH_TOPROTECT = 0;
    private int OPPG_SWITCH_TOWORK = 1;

    /**
     * Translates a type 14 request code into a command type and a direction. For example, 3 gives
     * force (14) toward protect (0), and 21 gives exer (6) toward protect. Codes 6 to 8 all mean
     * clear, and an unknown code sets both fields to -1.
     */
    private void OPPGCmdAsn2EmsIF(int switchCmd){
        switch(switchCmd){
            case 0: northCmdTransed = OPPG_SWITCHTYPE_CLEAR; northCmdDrirectionTransed = OPPG_SWITCH_TOWORK;break;
            case 1: northCmdTransed = OPPG_SWITCHTYPE_LOCK;  northCmdDrirectionTransed = OPPG_SWITCH_TOWORK;break;
            case 2: northCmdTransed = OPPG_SWITCHTYPE_FORCE;    northCmdDrirectionTransed = OPPG_SWITCH_TOWORK;break;
            case 3: northCmdTransed = OPPG_SWITCHTYPE_FORCE;    northCmdDrirectionTransed = OPPG_SWITCH_TOPROTECT;break;

            case 4: northCmdTransed = OPPG_SWITCHTYPE_MAN;    northCmdDrirectionTransed = OPPG_SWITCH_TOWORK;break;
            case 5: northCmdTransed = OPPG_SWITCHTYPE_MAN;     northCmdDrirectionTransed = OPPG_SWITCH_TOPROTECT;break;

            case 6:
            case 7:
            case 8: northCmdTransed = OPPG_SWITCHTYPE_CLEAR; northCmdDrirectionTransed = OPPG_SWITCH_TOWORK;break;

            case 20: northCmdTransed = OPPG_SWITCHTYPE_EXER;     northCmdDrirectionTransed = OPPG_SWITCH_TOWORK;break;
            case 21: northCmdTransed = OPPG_SWITCHTYPE_EXER;     northCmdDrirectionTransed = OPPG_SWITCH_TOPROTECT;break;
            default:northCmdTransed = -1; northCmdDrirectionTransed = -1;break;
        }
    }
        /**
         * Loads every OPPG of the NE and returns the first whose index PG id equals pgID. It
         * returns null if none matches or the load fails. On load failure it records error
         * 1090584577 against the NE's name, and the caller then records its own not-found code.
         */
        private TEWDMPortProtectionGroup getOPPG(int neID, int pgID)
    {
        TEWDMPortProtectionGroup oppg = null;

        Result<List<TEWDMPortProtectionGroup>> dbResult = TEOtnQLayerServiceCenter.getTEOTNMoServiceIF()
                .getOPPGList(neID);
        if (dbResult.isFailed())
        {
            List<Integer> objIDList = new ArrayList<>();
            objIDList.add(neID);
            TaskQAsnErrorInfoContext.addErrorInfo(objIDList, TENEListMgr.getInstance().getNE(neID).getNEName(),
                    1090584577,TEErrorResourceUtil.getErrCodeResWithDot(1090584577));
            return oppg;
        }
        List<TEWDMPortProtectionGroup> ppgList = dbResult.getResultObj();
        for (TEWDMPortProtectionGroup op:ppgList){
            if(op.getIndexPGID().intValue() == pgID){
                oppg = op;
                break;
            }
        }
        return oppg;
    }

    /**
     * Converts the mapped type and direction into the interface command for TEOppgUtil. Codes 0 to
     * 6 pass unchanged; manual gives 5 toward protect and 4 toward work; force gives 3 or 2; lock
     * gives 1; clear gives 0. Anything else, including a direction other than 0 or 1, leaves -1
     * and returns 38737 without sending. For example, request 5 maps to type 7 with direction 0,
     * which becomes interface command 5.
     */
    private int sendCommandToTrans(int switchCmd,int switchDirection, TEWDMPortProtectionGroup ppg)
    {

        int f_interfaceCmd = -1;
        int retCode = 0;
        switch (switchCmd)
        {
            case 0 :
            case 1 :
            case 2 :
            case 3 :
            case 4 :
            case 5 :
            case 6 : f_interfaceCmd = switchCmd;
                break;

            case 7 :
                if (switchDirection == 0) {
                    f_interfaceCmd = 5;
                }
                if (switchDirection == 1) {
                    f_interfaceCmd = 4;
                }
                break;

            case 14 :
                if (switchDirection == 0) {
                    f_interfaceCmd = 3;
                }
                if (switchDirection == 1) {
                    f_interfaceCmd = 2;
                }
                break;

            case 15 : f_interfaceCmd = 1;
                break;

            case 16 : f_interfaceCmd = 0;
                break;

            default:
                f_interfaceCmd = -1;
                break;
        }
        if(f_interfaceCmd == -1){
            retCode = 38737;
        }else{
            final Result<?> result = TEOppgUtil.doSwitchOPPGToTrans(ppg.getCtrlUnitNEID(), ppg, f_interfaceCmd);
            retCode =  result.getErrcode();
        }
        return retCode;
    }

    /**
     * Sends the operations and returns the NE result. It returns 1090646019 when no result comes
     * back, otherwise the result's retCode. When retCode is 0, it returns the numeric code of the
     * first fault in the first output of the first operation. A non-zero code is also recorded in
     * the error context here.
     */
    private int sendCommand(int neid, ArrayList<Operation> oplist )
    {
        final OperationResult result = TECommuNEMgr.getInstance()
                .sendCommand(neid, oplist, TIME_OUT, null);
        List<Integer> objIDList = new ArrayList<>();
        int rtnCode = 1090646019;
        if(null != result)
        {
            rtnCode = result.retCode;
            if( result.retCode != 0)
            {
                logger.info("end sendCommand! timeOut->" + TIME_OUT + " retCode->" + result.retCode);
            }
            else
            {
                // Faults are read from oplist entry 0 only; every caller passes a single
                // operation.
                Output[] outs = oplist.get(0).getOutput();
                if (outs.length > 0)
                {
                    if (outs[0].getFaultCount() > 0) {
                        rtnCode = Integer.parseInt(outs[0].getFault(0).getCode());
                    }
                }
            }
        }
        if (rtnCode != 0)
        {
            TaskQAsnErrorInfoContext.addErrorInfo(objIDList,
                    null, rtnCode,
                    null);
        }
        return rtnCode;
    }

    /**
     * Filled lazily by isV8Ne from the NE list and not refreshed afterwards on this instance.
     */
    protected Set<Integer> v8NeList;

    /**
     * Reports whether neId is in the cached NE id list. doSendSwitchCmd uses it to choose the
     * EXTCMD path for type 14 groups.
     */
    private boolean isV8Ne(int neId) {
        // NE id list is cached on first use
        if (v8NeList == null) {
            v8NeList = new HashSet<>();
            for (int ne : TENEListMgr.getInstance().getNEIDList().toArray()) {
                v8NeList.add(ne);
            }
        }
        return v8NeList.contains(neId);
    }
}
