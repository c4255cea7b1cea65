/*
 * Answers a task request for the parameters and states of a list of protection groups, filling the
 * response with one rebuilt group per request entry. executeTask rebuilds each group from locally
 * stored objects through fillPG. When the request asks for NE data, queryFromNe then refreshes the
 * group by its type, using one of three routes: a batch of Qx operations (queryAttrsByQx and
 * fillResultByOperation), an ASN command per unit (queryFromTrans, fillReq, fillRsp), or a pair of
 * explorer-bean queries (queryMNPGParaByExplorerBean and parseOutput). Every helper records its
 * failures in the thread-bound TaskQAsnErrorInfoContext, which executeTask initialises first and
 * copies into the response last. The handler also keeps TIME_OUT, read once at construction, and
 * v8NeList, a set of NE IDs built lazily on first use.
 */
package com.huawei.nglct.nemgr.otn.handler.pg;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errinfo.TaskQAsnErrorInfoContext;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.asnotnpg.QAsnGetOTNPGParaAndStateReq;
import com.huawei.network.qasn.asnotnpg.QAsnGetOTNPGRsp;
import com.huawei.network.qasn.asnotnpg.QAsnOTNPG;
import com.huawei.network.qasn.asnotnpg.QAsnOTNPGList;
import com.huawei.network.qasn.asnotnpg.QAsnOTNPGPara;
import com.huawei.network.qasn.asnotnpg.QAsnOTNPGState;
import com.huawei.network.qasn.asnotnpg.QAsnOTNPGUnit;
import com.huawei.network.qasn.asnotnpg.QAsnOTNPGUnitList;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.nglct.core.neproxy.TEProcID;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TENEListMgrIF;
import com.huawei.nglct.nemgr.ngwdm.mpnprotection.TEQueryMpNProtectionBean;
import com.huawei.nglct.nemgr.ngwdm.mpnprotection.TEQuerySlotMappingOfMpNBean;
import com.huawei.nglct.nemgr.otn.TEOtnQLayerServiceCenter;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEWDMPortProtectionGroup;
import com.huawei.nglct.nemgr.otn.service.exc.fservice.model.TEWDMEXC;
import com.huawei.nglct.nemgr.otn.service.exc.impl.TESncpAttrObj;
import com.huawei.nglct.nemgr.otn.service.oppg.impl.fasn.TEOppgUtil;
import com.huawei.nglct.nemgr.otn.service.pathmnprotection.impl.TEMNPathMgrUtil;
import com.huawei.nglct.nemgr.otn.service.pathmnprotection.impl.TEQueryPathMNPGBean;
import com.huawei.nglct.nemgr.otn.service.pathmnprotection.impl.TEQueryPathMNPUBean;
import com.huawei.nglct.nemgr.otn.service.pathmnprotection.model.TEOTNPathMNPG;
import com.huawei.nglct.nemgr.otn.service.pathmnprotection.model.TEOTNPathMNPU;
import com.huawei.nglct.nemgr.otn.util.TEMoToQAsnObjConvertor;
import com.huawei.nglct.nemgr.otn.util.TEPGCmdParams;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.fasn.asn_otn.ems_wdm_oppg.AsnCreateCSOPPGReq;
import com.huawei.trans.fasn.asn_otn.ems_wdm_oppg.AsnCreateCSOPPGRsp;
import com.huawei.trans.fasn.asn_otn.ems_wdm_oppg.AsnOPPGBDMap;
import com.huawei.trans.fasn.asn_otn.ems_wdm_oppg.AsnOPPGBDMapList;
import com.huawei.trans.fasn.asn_otn.ems_wdm_oppg.AsnOPPGError;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Queries parameters and states of OTN protection groups.
 */
public class TEPGParaAndStateServiceHandler 
    extends TEAbstractTaskHandler<QAsnGetOTNPGParaAndStateReq,QAsnGetOTNPGRsp>
{
    /**unit type for oppg work unit*/
    private static final int ASN_UNIT_WORK = 1;
    /**
     * Unit IDs for the protect, work and control units (work is 1, declared above). They are
     * matched against QAsnOTNPGUnit.unitID, passed as the unit selector in delay-time commands,
     * and compared with the working path in state.unitID. fillReq renumbers them to 1, 2 and 3 for
     * the ASN request.
     */
    private static final int ASN_UNIT_PCT = 0;
    private static final int ASN_UNIT_CTR = 2;
    
    /**
     * mns query command id for wdm sncp
     */
    private static final int NSCMD_OPS_GET_WXCPS_SDFLAG = 29875; /* Q27:0x74B3 */
    /**
     * fillResultByOperation compares these against Operation.getCmdid(). The command builders ask
     * for operations by the constant's name as a string, so a result is parsed only when the
     * operation created for that name reports the numeric ID listed here; any other ID falls to
     * the default branch and fills nothing.
     */
    private static final int NSCMD_OPS_GET_WXCPS_REVPARA = 29873; /* Q27:0x74B1 */
    private static final int NSCMD_CFG_GET_SNCPS_DELAYTIME = 29931; /* Q27:0x74EB */
    private static final int NSCMD_PPS_GET_RESTORE_MODE = 29912; /* Q27:0x74D8 */
    private static final int NSCMD_PPS_GET_SDFLAG = 29914; /* Q27:0x74DA */
    private static final int NSCMD_PPS_GET_PATH_SWSTATE = 29922; /* Q27:0x74E2 */
    private static final int NSCMD_PPS_GET_DELAYTIME = 29920; /* Q27:0x74E0 */
    private static final int NSCMD_OPS_GET_WXCPS_SWSTATE = 29877; /* Q27:0x74B5 */
    /**
     * Filled by isV8Ne on its first call and reused, without a refresh, for every later call on
     * this handler instance.
     */
    protected Set<Integer> v8NeList;
    
    /**
     * SNCP switch state
     */
    private static final int DM_OWPG_PP_GSS_MANSWITCHTOMAIN = 4;
    /**
     * Port-protection switch states that excSWStateQx52E returns for manual, forced and lock
     * requests.
     */
    private static final int DM_OWPG_PP_GSS_MANSWITCHTOBACK = 5;
    private static final int DM_OWPG_PP_GSS_FORCESWITCHTOMAIN = 2;
    private static final int DM_OWPG_PP_GSS_FORCESWITCHTOBACK = 3;
    private static final int DM_OWPG_PP_GSS_LOCK = 1;
    /**
     * NE switch-state codes that both converters take as input. SNCP_SWSTATE_UNKNOWN (255) is also
     * written as worktrailState when the working path is neither the work unit nor the protect
     * unit.
     */
    private static final int SNCP_SWSTATE_NORMAL = 0;
    private static final int SNCP_SWSTATE_WTR = 5;
    private static final int SNCP_SWSTATE_MANTOBACKUP = 7;
    private static final int SNCP_SWSTATE_MANTOMAIN = 23;
    private static final int SNCP_SWSTATE_SD = 9;
    private static final int SNCP_SWSTATE_SF = 12;
    private static final int SNCP_SWSTATE_FORCETOBACKUP = 14;
    private static final int SNCP_SWSTATE_FORCETOMAIN = 30;
    private static final int SNCP_SWSTATE_LOCK = 15;
    private static final int SNCP_SWSTATE_CLEARLOCK = 16;
    private static final int SNCP_SWSTATE_UNKNOWN = 0xff;
    
    /**
     * current SNCP working path
     */
    private static final int SNCP_CURWORKPATH_WORK = 1;
    /**
     * Each code serves both as the SubFunc ID for the explorer bean and as the selector in
     * parseOutput that picks the fill method.
     */
    private static final int TECMDCODE_QUERY_MPN_DPS_PG = 2180130; 
    private static final int TECMDCODE_GET_MPN_DPS_MAP = 2180131; 
    
    /**
     * An OPPG unit with this NE ID is skipped by queryOppgAttrs and written with fixed values by
     * fillReq.
     */
    private static final int OUT_OF_RANGE_NEID = -1;
    
    
    /**
     * Passes the command code to the task-handler base class and reads the explorer-bean timeout
     * once. Every Qx sendCommand made by this instance reuses that timeout.
     */
    public TEPGParaAndStateServiceHandler(int cmdcode) 
    {
        super(cmdcode);
        TIME_OUT = TESysManagerBean.getInstance().getExplorerBeanTimeout();
    }
    
    /**
     * Timeout in the units getExplorerBeanTimeout returns. It is passed unchanged to
     * TECommuNEMgr.sendCommand and written to the log when that call returns a nonzero code.
     */
    protected int TIME_OUT;

    /**
     * For each requested group, rebuilds it from local data, optionally refreshes it from the NE,
     * and keeps it only if every step succeeded. The returned Result is always 0, because
     * per-group failures reach the caller only through rsp.errorInfo.
     */
    @Override
    protected Result<?> executeTask(QAsnGetOTNPGParaAndStateReq req, QAsnGetOTNPGRsp rsp, Task task) 
    {
        // Must run before any helper below adds an error, because the error list it prepares is
        // what getQAsnErrRsp copies into the response at the end.
        TaskQAsnErrorInfoContext.initThisThread();
        boolean isfromNe = req.isFromNE;
        QAsnOTNPGList pglist = req.pgList;

        QAsnOTNPGList filtedList = new QAsnOTNPGList();
        for (Object pgIt : pglist)
        {
            QAsnOTNPG pg = (QAsnOTNPG)pgIt;
            // The request entry is replaced by the rebuilt group. Only serialID, neID, pgID and
            // pgType are taken from the request itself.
            pg = fillPG(pg.serialID, pg.neID, pg.pgID, pg.pgType);
            // A null group means the object was not found, failed its checks, or has an
            // unsupported type; fillPG has already recorded the error, so the entry is simply left
            // out.
            if (pg == null)
            {
                /*错误信息在fillPG里面已经填你写*/
                continue;
            }
            
            // Without an NE query the group is returned as stored locally and is always kept.
            boolean retFlag = true;
            if (isfromNe)
            {
                retFlag = queryFromNe(pg);
            }

            // A failed NE query drops the group from the response, while the errors it recorded
            // stay in the context.
            if (retFlag)
            {
                filtedList.add(pg);
            }
        }

        // The whole filtered list passes through TEPGServiceHandler.handleRspForE2E before it is
        // stored in the response.
        TEPGServiceHandler.handleRspForE2E(filtedList);
        
        rsp.pgList = filtedList;
        rsp.errorInfo = TaskQAsnErrorInfoContext.getQAsnErrRsp();
        return new Result<Object>(0);
    }
    
    /**
     * Routes by group type: 8 goes to Qx operations, 14 to the per-unit OPPG path, and 20 and 3 to
     * explorer-bean pairs. fillPG returns null for any other type, so executeTask only reaches
     * this switch with these four.
     */
    private boolean queryFromNe(QAsnOTNPG pg)
    {
        switch (pg.pgType)
        {
            case 8: 
                return querySncpAttrs(pg);
            case 14:
                return queryOppgAttrs(pg);    
            case 20:
                return queryMnpgAttrs(pg);   
            case 3:
                return doGetMPNDps(pg);          
            default:
                return false;
        }
    }

    /**
     * Runs two explorer-bean queries: the group parameters, then the slot mapping that yields the
     * units. Only the first query decides the return value. When the second returns null it is
     * skipped without recording an error, whereas queryMnpgAttrs passes a null output to
     * parseOutput, which records one.
     */
    private boolean doGetMPNDps(QAsnOTNPG pg){
        boolean isSuccess = false;
        int neID = pg.neID;
        int pgID = pg.pgID;
        Datainterface inputData = createMPNDps(neID, pgID);
        TEQueryMpNProtectionBean svcBean = new TEQueryMpNProtectionBean();
        Datainterface output = queryMNPGParaByExplorerBean(svcBean, TECMDCODE_QUERY_MPN_DPS_PG, inputData, pg);
        if (output != null){
            isSuccess = parseOutput(output,TECMDCODE_QUERY_MPN_DPS_PG, pg);
        }
        
        inputData = createMPNDps(neID, pgID);
        TEQuerySlotMappingOfMpNBean svcBean2 = new TEQuerySlotMappingOfMpNBean();
        output = queryMNPGParaByExplorerBean(svcBean2, TECMDCODE_GET_MPN_DPS_MAP, inputData, pg);
        if (output != null){
            parseOutput(output, TECMDCODE_GET_MPN_DPS_MAP, pg);
        }
        
        return isSuccess;
    }
    
    /**
     * Builds a single row with the params "neid" and "groupid", both as decimal strings. For
     * example, neID 9 and pgID 3 give neid="9" and groupid="3".
     */
    private Datainterface createMPNDps(int neID, int pgID){
        Datainterface inputData = new Datainterface();
        BussinessParams bp = new BussinessParams();
        RowParams rps = new RowParams();
        Param para = new Param();
        para.setName("neid");para.setValue(String.valueOf(neID));
        rps.addParam(para);
        para = new Param();
        para.setName("groupid");para.setValue(String.valueOf(pgID));
        rps.addParam(para);
        bp.addRowParams(rps);
        inputData.setBussinessParams(bp);
        return inputData;
    }
    
    /**
     * Same two-step pattern as doGetMPNDps, using command 2191270 for the group and 2191275 for
     * its units. A null output from either query reaches parseOutput, which records an error, and
     * only the group query decides the result.
     */
    private boolean queryMnpgAttrs(QAsnOTNPG pg)
    {
        boolean isSuccess = false;
        Datainterface inputData = TEMNPathMgrUtil.createQueryMNPGInputByAsnPG(pg);
        TEQueryPathMNPGBean svcBean = new TEQueryPathMNPGBean();
        Datainterface output = queryMNPGParaByExplorerBean(svcBean, 2191270, inputData, pg);
        isSuccess = parseOutput(output,2191270, pg);
        
        inputData = TEMNPathMgrUtil.createQueryMNPGInputByAsnPG(pg);
        TEQueryPathMNPUBean svcBean2 = new TEQueryPathMNPUBean();
        output = queryMNPGParaByExplorerBean(svcBean2, 2191275, inputData, pg);
        parseOutput(output, 2191275, pg);
        
        return isSuccess;
    }
    
    /**
     * Returns true only when the bean reported error code "0" and cmdcode names one of the four
     * fill methods. On a null output or a nonzero code it records errors against pg.serialID and
     * returns false. Group commands report only the first row's row errors, falling back to the
     * top-level code. Unit commands (2191275 and TECMDCODE_GET_MPN_DPS_MAP) check every row.
     */
    private boolean parseOutput(Datainterface output, int cmdcode, QAsnOTNPG pg){
        if (output == null){
            TaskQAsnErrorInfoContext.addErrorInfo(pg.serialID,TENEListMgr.getInstance().getNE(pg.neID).getNEName(),1091092493,TEErrorResourceUtil.getErrCodeResWithDot(1091092493));
            return false;
        }
        
        // The error code is compared as the string "0". A nonzero code is then parsed with
        // Integer.parseInt, which throws NumberFormatException if it is not numeric.
        if (!output.getErrorMessage().getErrorcode().equals(String.valueOf(0))){
            int retCode = Integer.parseInt(output.getErrorMessage().getErrorcode());
            // With no rows to inspect, only the top-level code can be reported.
            if (output.getBussinessParams() == null ||  output.getBussinessParams().getRowParams() == null){
                TaskQAsnErrorInfoContext.addErrorInfo(pg.serialID,TENEListMgr.getInstance().getNE(pg.neID).getNEName(),retCode,TEErrorResourceUtil.getErrCodeResWithDot(retCode));
                return false;
            }
            
            RowParams[] rp = output.getBussinessParams().getRowParams();
            // For group commands only row 0 is looked at, and only when it exists and carries row
            // errors; otherwise the top-level code is recorded once.
            if (  cmdcode != 2191275  &&  cmdcode != TECMDCODE_GET_MPN_DPS_MAP  ){
                if (rp.length != 0 && rp[0].getRowErrors() != null){
                    for (RowErrors rw : rp[0].getRowErrors()){
                        int code = Integer.parseInt(rw.getErrorMessage().getErrorcode());
                        TaskQAsnErrorInfoContext.addErrorInfo(pg.serialID,TENEListMgr.getInstance().getNE(pg.neID).getNEName(),code,TEErrorResourceUtil.getErrCodeResWithDot(code));
                    }
                }else{
                    TaskQAsnErrorInfoContext.addErrorInfo(pg.serialID,TENEListMgr.getInstance().getNE(pg.neID).getNEName(),retCode,TEErrorResourceUtil.getErrCodeResWithDot(retCode));
                }
            }else{
                // Each row adds either its own row errors or a copy of the top-level code. For
                // example, three rows without row errors and a top-level code of 5 record error 5
                // three times.
                for(int errIndex=0; errIndex<rp.length; errIndex++){
                    if (rp.length != 0 && rp[errIndex].getRowErrors() != null){
                        for (RowErrors rw : rp[errIndex].getRowErrors()){
                            int code = Integer.parseInt(rw.getErrorMessage().getErrorcode());
                            TaskQAsnErrorInfoContext.addErrorInfo(pg.serialID,TENEListMgr.getInstance().getNE(pg.neID).getNEName(),code,TEErrorResourceUtil.getErrCodeResWithDot(code));
                        }
                    }else{
                        TaskQAsnErrorInfoContext.addErrorInfo(pg.serialID,TENEListMgr.getInstance().getNE(pg.neID).getNEName(),retCode,TEErrorResourceUtil.getErrCodeResWithDot(retCode));
                    }
                }
            }
            
            return false;
        }
        
        // An unknown command code that succeeded still returns false here, so the caller treats it
        // as a failure.
        switch (cmdcode)
        {
            case TECMDCODE_QUERY_MPN_DPS_PG:
                fillMPNDPSRsp(output, pg);
                break;
            case TECMDCODE_GET_MPN_DPS_MAP:
                fillMPNDPSPuRsp(output, pg);
                break;
            case 2191270:
                fillMNPgResult(output, pg);
                break;
            case 2191275:
                fillMNPuesult(output, pg);
                break;
            default:
                return false;
        }
        
        return true;
    }

    /**
     * For each row whose groupid equals pg.pgID, replaces nExAttrList with the entries SHELF,
     * STATUS, MPNTYPE and WTRTIME, whose values are decimal strings as bytes. Because the list is
     * rebuilt on every matching row, the last matching row wins. Rows without a groupid param are
     * skipped.
     */
    private void fillMPNDPSRsp(Datainterface output, QAsnOTNPG pg){
        for (RowParams row : output.getBussinessParams().getRowParams()){
            if (row.getParam("groupid") != null){
                int groupID = Integer.parseInt(row.getParam("groupid").getValue());
                int shelfID = Integer.parseInt(row.getParam("shelfid").getValue());
                // SHELF is therefore always written as "0", whatever the row's shelfid holds.
                shelfID = 0;
                int wtrtime = Integer.parseInt(row.getParam("wtrtime").getValue());
                int protectionType = Integer.parseInt(row.getParam("protectiontype").getValue());
                int status = Integer.parseInt(row.getParam("status").getValue());
                // All five params are parsed before this check, so a missing or non-numeric value
                // throws even on a row that belongs to another group.
                if (pg.pgID == groupID){
                    pg.nExAttrList = new QAsnNVSList();
                    QAsnNameAndValueString nv = new QAsnNameAndValueString();
                    nv.name = "SHELF".getBytes();
                    nv.value = String.valueOf(shelfID).getBytes();
                    pg.nExAttrList.add(nv);
                    nv = new QAsnNameAndValueString();
                    nv.name = "STATUS".getBytes();
                    nv.value = String.valueOf(status).getBytes();
                    pg.nExAttrList.add(nv);
                    nv = new QAsnNameAndValueString();
                    nv.name = "MPNTYPE".getBytes();
                    nv.value = String.valueOf(protectionType).getBytes();
                    pg.nExAttrList.add(nv);
                    nv = new QAsnNameAndValueString();
                    nv.name = "WTRTIME".getBytes();
                    nv.value = String.valueOf(wtrtime).getBytes();
                    pg.nExAttrList.add(nv);
                }
            }
        }
    }
    
    /**
     * Appends units to the existing unitList, creating it if null, instead of replacing it as
     * fillMNPuesult does. Each row matching pg.pgID yields a unit whose unitID and slotID both
     * come from protectunit, with shelfID 0, roleType from putype, and four extra name/value
     * attributes.
     */
    private void fillMPNDPSPuRsp(Datainterface output, QAsnOTNPG pg){
        if (pg.unitList == null){
            pg.unitList = new QAsnOTNPGUnitList();
        }
        
        for (RowParams row : output.getBussinessParams().getRowParams()){
            if (row.getParam("groupid") != null){
                QAsnOTNPGUnit unit = new QAsnOTNPGUnit();
                int groupID = Integer.parseInt(row.getParam("groupid").getValue());
                int unitID = Integer.parseInt(row.getParam("protectunit").getValue());
                int puType = Integer.parseInt(row.getParam("putype").getValue());
                int puStatus = Integer.parseInt(row.getParam("pustatus").getValue());
                int activestatus = Integer.parseInt(row.getParam("activestatus").getValue());
                int requesttype = Integer.parseInt(row.getParam("requesttype").getValue());
                int protectedunit = Integer.parseInt(row.getParam("protectedunit").getValue());
                // As in fillMPNDPSRsp, all seven params are parsed before the group check, so a
                // bad value in any row throws.
                if (pg.pgID == groupID){
                    unit.neID = pg.neID;
                    unit.unitID = unitID;
                    unit.slotID = unitID;
                    if (null == unit.shelfID)
                    {
                        unit.shelfID=new Integer(0);
                    }
                    unit.shelfID = 0;
                    unit.roleType = puType;
                    
                    // These attribute names are lower-case, unlike the upper-case names
                    // fillMPNDPSRsp writes at group level.
                    unit.nExAttrList = new QAsnNVSList();
                    QAsnNameAndValueString nv = new QAsnNameAndValueString();
                    nv.name = "pustatus".getBytes();
                    nv.value = String.valueOf(puStatus).getBytes();
                    unit.nExAttrList.add(nv);
                    
                    nv = new QAsnNameAndValueString();
                    nv.name = "activestatus".getBytes();
                    nv.value = String.valueOf(activestatus).getBytes();
                    unit.nExAttrList.add(nv);
                    
                    nv = new QAsnNameAndValueString();
                    nv.name = "requesttype".getBytes();
                    nv.value = String.valueOf(requesttype).getBytes();
                    unit.nExAttrList.add(nv);
                    
                    nv = new QAsnNameAndValueString();
                    nv.name = "protectedunit".getBytes();
                    nv.value = String.valueOf(protectedunit).getBytes();
                    unit.nExAttrList.add(nv);
                    
                    pg.unitList.add(unit);
                }
            }
        }
    }
    
    /**
     * Rows are converted in order, and the loop stops at the first row that fillDataToPGMO cannot
     * turn into a group.
     */
    private void fillMNPgResult(Datainterface output,QAsnOTNPG pg){
        for (RowParams rp : output.getBussinessParams().getRowParams())
        {
            TEOTNPathMNPG mnPg = TEMNPathMgrUtil.getInstance().fillDataToPGMO(rp);
            if (mnPg == null){
                break;
            }
            pg = TEMoToQAsnObjConvertor.convertMPNProtectionToAsnWithoutPU(mnPg);
        }
    }
    
    /**
     * Discards any unit list fillPG built and rebuilds it from the rows, stopping at the first row
     * that fillDataToPUMO returns as null. Units converted before that row are kept.
     */
    private void fillMNPuesult(Datainterface output, QAsnOTNPG pg){
        pg.unitList = new QAsnOTNPGUnitList();
        for (RowParams rp : output.getBussinessParams().getRowParams())
        {
            TEOTNPathMNPU pu = TEMNPathMgrUtil.getInstance().fillDataToPUMO(rp);
            if (pu == null){
                break;
            }
            QAsnOTNPGUnit asnPU = TEMoToQAsnObjConvertor.convertMPNPUToAsn(pu);
            pg.unitList.add(asnPU);
        }
    }
    
    /**
     * Any exception from the factory is logged and turned into a null return. The caller records
     * error 1090646019 in that case.
     */
    private SubFunc createSubFunc(int neID, int sfid)
    {
        SubFunc subFunc = null;
        try
        {
            subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
        }
        catch (Exception e)
        {
            getLogger().error("createSubFunc: Get SubFunc fail!", e);
        }
        
        return subFunc;
    }
    
    /**
     * Records error 1090592822 for a null input and 1090646019 for a null SubFunc, then still
     * calls the bean with them. The bean's output, which may be null, is returned as is for
     * parseOutput or the caller to judge.
     */
    private Datainterface queryMNPGParaByExplorerBean(
            TENEExplorerBean svcBean, int commandCode, Datainterface inputData, QAsnOTNPG pg) {
        
        if (inputData == null){
            TaskQAsnErrorInfoContext.addErrorInfo(pg.serialID,TENEListMgr.getInstance().getNE(pg.neID).getNEName(),1090592822,TEErrorResourceUtil.getErrCodeResWithDot(1090592822));
        }
        
        SubFunc subFunc = createSubFunc(pg.neID, commandCode);
        if (subFunc == null){
            TaskQAsnErrorInfoContext.addErrorInfo(pg.serialID,TENEListMgr.getInstance().getNE(pg.neID).getNEName(),1090646019,TEErrorResourceUtil.getErrCodeResWithDot(1090646019));
        }
        Datainterface output = svcBean.performBussinessProcess(
                pg.neID,
                subFunc,
                inputData,
                null, 
                null,
                null);
        return output;
    }
    
    /**
     * All five SNCP commands go to the group's own NE in one Qx batch.
     */
    private boolean querySncpAttrs(QAsnOTNPG pg)
    {
        List<TEPGCmdParams> pgCmds = buildPgStateQxCmdForSncp(pg);
        
        return queryAttrsByQx(pg.neID, pgCmds, pg);
    }
    
    /**
     * Finds the units by unitID; if an ID appears twice, the last unit wins. Without both a work
     * unit and a protect unit it returns false and records no error. Without a control unit, one
     * query through the work unit also reads the switch state. Otherwise each unit is queried on
     * its own NE, stopping at the first failure, and only the control unit reads the switch state.
     */
    private boolean queryOppgAttrs(QAsnOTNPG pg)
    {
        QAsnOTNPGUnit workUnit = null;
        QAsnOTNPGUnit pctUnit = null;
        QAsnOTNPGUnit ctrlUnit = null;
        for (Object o : pg.unitList) 
        {
            QAsnOTNPGUnit unit = (QAsnOTNPGUnit) o;
            switch (unit.unitID) 
            {
                case ASN_UNIT_PCT:
                    pctUnit = unit;
                    break;
                case ASN_UNIT_WORK:
                    workUnit = unit;
                    break;
                case ASN_UNIT_CTR:
                    ctrlUnit = unit;
                    break;
                default:
                    break;
            }
        }
        
        if (workUnit == null || pctUnit == null)
        {
            return false;
        }
        
        // When work and protect share an NE, a single query on that NE requests the delay times of
        // both units, so the protect unit needs no query of its own.
        boolean isSameWorkPct = (workUnit.neID == pctUnit.neID);
        
        if (ctrlUnit == null)
        {
            return queryOppgAttrsForSingleUnit(workUnit, pg, true, isSameWorkPct);
        }
        else
        {
            boolean isSucc = true;
            // Units marked OUT_OF_RANGE_NEID are not queried and leave isSucc unchanged. For
            // example, with work on NE 5, protect on NE 5 and control on NE 7: work is queried on
            // 5, protect is skipped as it shares NE 5, and control is queried on 7 with the switch
            // state and, since isSameWorkPct is true, the delay times for units 1 and 0 instead of
            // 2.
            if (workUnit.neID != OUT_OF_RANGE_NEID)
            {
                isSucc = queryOppgAttrsForSingleUnit(workUnit, pg, false, isSameWorkPct);
            }
            
            if (isSucc && !isSameWorkPct && pctUnit.neID != OUT_OF_RANGE_NEID)
            {
                isSucc = queryOppgAttrsForSingleUnit(pctUnit, pg, false, isSameWorkPct);              
            }
            
            if (isSucc && ctrlUnit.neID != OUT_OF_RANGE_NEID)
            {
                isSucc = queryOppgAttrsForSingleUnit(ctrlUnit, pg, true, isSameWorkPct);              
            }
            return isSucc;
        }
    }

    /**
     * Uses the Qx path when the unit's NE is in v8NeList and the ASN command otherwise. Both paths
     * write their results into the same pg.
     */
    private boolean queryOppgAttrsForSingleUnit(QAsnOTNPGUnit unit, QAsnOTNPG pg, 
            boolean isQuerySwitch, boolean isSameWorkPct)
    {
        if (isV8Ne(unit.neID))
        {
            List<TEPGCmdParams> pgCmds = buildPgStateQxCmdForOppg(pg.pgID, unit, isQuerySwitch,
                    isSameWorkPct);
            return queryAttrsByQx(unit.neID, pgCmds, pg);
        }       
        else
        {
            return queryFromTrans(pg, unit); 
        }
    }
    
    /**
     * Merges one ASN response into pg, reusing the existing para, extra-attribute list and state,
     * so calls for several units accumulate. Every unit overwrites sdFlag, restoreMode and
     * restoreWTTime, so the last unit queried decides them. Protect adds pDelayTime and work adds
     * wDelayTime. Control sets the working path and switch state and adds worktrailState from the
     * unit on the working path.
     */
    private void fillRsp(QAsnOTNPG pg, AsnCreateCSOPPGRsp rsp, QAsnOTNPGUnit unit)
    {
        QAsnOTNPGPara pgpara = pg.pgPara;
        if (pgpara == null)
        {
            pgpara = new QAsnOTNPGPara();
        }
        QAsnNVSList patts = pg.nExAttrList;
        if (patts == null)
        {
            patts = new QAsnNVSList();
        }
        QAsnOTNPGState state = pg.pgState;
        if (state == null)
        {
            state = new QAsnOTNPGState();
        }
        
        switch (unit.unitID)
        {
            case ASN_UNIT_PCT:
                pgpara.sdFlag = rsp.oppg.sdFlag.intValue();
                pgpara.restoreMode = rsp.oppg.restoreMode.intValue();
                pgpara.restoreWTTime = rsp.oppg.wtrTime.intValue();
                QAsnNameAndValueString patt = new QAsnNameAndValueString();
                patt.name = "pDelayTime".getBytes();
                patt.value = rsp.oppg.protectUnitDelayTime.toString().getBytes();
                patts.add(patt);
                break;
            case ASN_UNIT_WORK:
                pgpara.sdFlag = rsp.oppg.sdFlag.intValue();
                pgpara.restoreMode = rsp.oppg.restoreMode.intValue();
                pgpara.restoreWTTime = rsp.oppg.wtrTime.intValue();
                patt = new QAsnNameAndValueString();
                patt.name = "wDelayTime".getBytes();
                patt.value = rsp.oppg.workUnitDelayTime.toString().getBytes();
                patts.add(patt);
                break;
            case ASN_UNIT_CTR:
                pgpara.sdFlag = rsp.oppg.sdFlag.intValue();
                pgpara.restoreMode = rsp.oppg.restoreMode.intValue();
                pgpara.restoreWTTime = rsp.oppg.wtrTime.intValue();
                state.unitID = rsp.oppg.workingPath.intValue();
                state.switchState = rsp.oppg.switchState.intValue();
                patt = new QAsnNameAndValueString();
                // For example, a control response with workingPath 0 stores the protect unit's
                // state as worktrailState. Any other path value adds no worktrailState entry.
                if (state.unitID == ASN_UNIT_WORK)
                {
                    patt.name = "worktrailState".getBytes();
                    patt.value = rsp.oppg.workUnitState.toString().getBytes();
                    patts.add(patt);
                }                                
                else if (state.unitID == ASN_UNIT_PCT)
                {
                    patt.name = "worktrailState".getBytes();
                    patt.value = rsp.oppg.protectUnitState.toString().getBytes();
                    patts.add(patt);
                }
                break;
                
            default:
                break;
        }
        
        pg.pgPara = pgpara;
        pg.nExAttrList = patts;
        pg.pgState = state;
    }
    
    /**
     * Sends the ASN query built by fillReq to the unit's NE and takes the first nonzero code from
     * three sources in turn: the transport result, then the response errCode, then the first entry
     * of oppg.errorList. fillRsp runs only when all three report success.
     */
    private boolean queryFromTrans(QAsnOTNPG pg, QAsnOTNPGUnit unit)
    {
        AsnCreateCSOPPGReq req = fillReq(unit.neID, pg);
        AsnCreateCSOPPGRsp rsp = new AsnCreateCSOPPGRsp();
        // The process ID combines a fixed first character with the NE process ID from TEOppgUtil,
        // narrowed to char.
        TEProcID procID = new TEProcID(
                '\u0fb9', 
                (char) TEOppgUtil.getNeProcID(unit.neID));
        int asnResult = TEASN1CommMgr.sendCommand(
                procID, 
                req, rsp, 
                2171607);
        
        if (asnResult == 0) 
        {
            if (rsp.errCode.isSuccess)
            {
                if (rsp.oppg.errorList == null || rsp.oppg.errorList.isEmpty()) 
                {
                    fillRsp(pg, rsp, unit);
                }
                else
                {
                    // Only the first entry of the error list is reported, even when it holds
                    // several.
                    AsnOPPGError err = (AsnOPPGError)rsp.oppg.errorList.get(0);
                    asnResult = err.errCode.retCode.intValue();
                }
            }
            else
            {
                asnResult = rsp.errCode.retCode.intValue();
            }
        }
        
        // On this path the error is recorded with an empty NE name, unlike the Qx path, which
        // looks the name up.
        if (asnResult != 0) 
        {
            TaskQAsnErrorInfoContext.addErrorInfo(pg.serialID, 
                    "", 
                    asnResult, 
                    TEErrorResourceUtil.getErrCodeResWithDot(asnResult));
            return false;
        }
        
        return true;
    }
    
    /**
     * Builds a request addressed to neid, the NE of the unit being queried, but indexed by the
     * group's NE and PG IDs, with pgType fixed at 3. Every unit in pg.unitList becomes one map
     * entry. For example, a unit with unitID 0, neID 12, slotID 4 and bdtype "2" gives neID 12,
     * slot 4, port 4, path 1, bdType 2 and pgUnit 1.
     */
    private AsnCreateCSOPPGReq fillReq(int neid, QAsnOTNPG pg)
    {
        AsnCreateCSOPPGReq req = new AsnCreateCSOPPGReq();
        req.neID = BigInteger.valueOf(neid);
        
        req.oppg.indexNEID = BigInteger.valueOf(pg.neID);
        req.oppg.indexPGID = BigInteger.valueOf(pg.pgID);
        req.oppg.pgType = BigInteger.valueOf(3);
        
        AsnOPPGBDMapList res = new AsnOPPGBDMapList();

        for (Object o : pg.unitList) 
        {
            AsnOPPGBDMap bdUnit = new AsnOPPGBDMap();
            QAsnOTNPGUnit unit = (QAsnOTNPGUnit) o;
            // A unit marked OUT_OF_RANGE_NEID is written with the fixed values in the else branch
            // instead of its own IDs.
            if (unit.neID != OUT_OF_RANGE_NEID)
            {
                bdUnit.neID = BigInteger.valueOf(unit.neID);
                bdUnit.slotID = BigInteger.valueOf(unit.slotID);
                bdUnit.portID = BigInteger.valueOf(unit.slotID);
                bdUnit.pathID = BigInteger.ONE;

                // Takes the first attribute whose name decodes to "bdtype", decoding with the
                // platform default charset. Without such an attribute, bdType stays as the map
                // entry was constructed.
                for (Object exo : unit.nExAttrList) 
                {
                    QAsnNameAndValueString nv = (QAsnNameAndValueString) exo;
                    if ("bdtype".equals(new String(nv.name))) 
                    {
                        bdUnit.bdType = BigInteger.valueOf(Long.parseLong(new String(nv.value)));
                        break;
                    }
                }
            }
            else
            {
                // This literal exceeds Integer.MAX_VALUE, so it is parsed as a long.
                bdUnit.neID = BigInteger.valueOf(Long.parseLong("4294967295"));
                bdUnit.slotID = BigInteger.ZERO;
                bdUnit.portID = BigInteger.ZERO;
                bdUnit.pathID = BigInteger.ZERO;
                bdUnit.bdType = BigInteger.ZERO;
            }
            

            // Maps local unit IDs to request unit numbers: protect 0→1, work 1→2, control 2→3. Any
            // other ID is sent as 0.
            int unitID = 0;
            switch (unit.unitID)
            {
                case ASN_UNIT_PCT:
                    unitID = 1;
                    break;
                case ASN_UNIT_WORK:
                    unitID = 2;
                    break;
                case ASN_UNIT_CTR:
                    unitID = 3;
                    break;
                default:
                    break;
            }
            bdUnit.pgUnit = BigInteger.valueOf(unitID);
            
            res.add(bdUnit);
        }

        req.oppg.bdMapList = res;
        
        // The status and parameter fields go out as zero, and the NE's values come back in the
        // response that fillRsp reads.
        req.oppg.workUnitDelayTime = BigInteger.ZERO;
        req.oppg.protectUnitDelayTime = BigInteger.ZERO;
        req.oppg.restoreMode = BigInteger.ZERO;
        req.oppg.wtrTime = BigInteger.ZERO;
        req.oppg.sdFlag = BigInteger.ZERO;
        req.oppg.detectUnitDelayTime = BigInteger.ZERO;
        req.oppg.workingPath = BigInteger.ZERO;
        req.oppg.pgState = BigInteger.ZERO;
        req.oppg.switchState = BigInteger.ZERO;
        req.oppg.workUnitState = BigInteger.ZERO;
        req.oppg.protectUnitState = BigInteger.ZERO;
        req.oppg.groupName = "".getBytes();

        return req;
    }
    
    /**
     * Builds one Operation per command and sends them all to neid in a single sendCommand. A
     * missing operation aborts before anything is sent and records error 38737. A null result
     * records error 2, a nonzero retCode is logged and recorded, and otherwise each operation's
     * output is parsed in order.
     */
    private boolean queryAttrsByQx(int neid, List<TEPGCmdParams> pgCmds, QAsnOTNPG pg)
    {
        boolean isSuccess = true;
        ArrayList<Operation> oplist = new ArrayList<Operation>(pgCmds.size());
        for (TEPGCmdParams par : pgCmds) 
        {
            Operation oper = TECreateObjectFactory.getOperation(neid, par.getCmdCodeStr());
            if (oper == null) 
            {
                TaskQAsnErrorInfoContext.addErrorInfo(pg.serialID, 
                        TENEListMgr.getInstance().getNE(neid).getNEName(),
                        38737, 
                        TEErrorResourceUtil.getErrCodeResWithDot(38737));
                isSuccess = false;
                break;
            }
            
            int count = 0;
            // The input layout depends on the command. OPPG commands start with the NE ID, then
            // the group ID, then the unit ID unless it is -1. For example, an OPPG delay command
            // with neid 5, pgid 3 and unit 1 fills parts "5", "3", "1", while a command whose unit
            // ID is -1 fills only the ID parts.
            if (par.getPgtype() == 14)
            {
                oper.getInput().getPart(count++).setValue(String.valueOf(par.getNeid()));
            }
            oper.getInput().getPart(count++).setValue(String.valueOf(par.getPgid()));
            if (par.getUnitids() != -1)
                oper.getInput().getPart(count).setValue(String.valueOf(par.getUnitids()));
            oplist.add(oper);
        }
        

        if (!isSuccess)
        {
            return false;
        }
        
        OperationResult result;
        // All operations travel in one call with the timeout read at construction, so one
        // transport failure fails the whole batch.
        result = TECommuNEMgr.getInstance().sendCommand(
                neid,
                oplist,
                TIME_OUT,
                null);

        if (null != result) 
        {
            if (result.retCode != 0) 
            {
                TELogFactory.getNormalLogger().info("end to call TECommuNEMgr.getInstance().sendCommand! timeOut->"
                        + TIME_OUT + " OperationResult: retCode->" + result.retCode);
                isSuccess = false;
                TaskQAsnErrorInfoContext.addErrorInfo(pg.serialID, 
                        TENEListMgr.getInstance().getNE(neid).getNEName(),
                        result.retCode,
                        TEErrorResourceUtil.getErrCodeResWithDot(result.retCode));
            }
            else
            {
                isSuccess = fillQueryResult(pg, oplist);
            }
        } 
        else
        {
            isSuccess = false;
            TaskQAsnErrorInfoContext.addErrorInfo(pg.serialID, 
                    TENEListMgr.getInstance().getNE(neid).getNEName(),
                    2,
                    TEErrorResourceUtil.getErrCodeResWithDot(2));
        }
        return isSuccess;
    }
    
    /**
     * Stops at the first operation that fails. Values that earlier operations wrote into pg stay
     * in place.
     */
    private boolean fillQueryResult(QAsnOTNPG pg, ArrayList<Operation> oplist)
    {
        for (Operation oper : oplist)
        {
            if (!fillResultByOperation(pg, oper))
            {
                return false;
            }
        }
        
        return true;
    }

    /**
     * Requires the first fault code of the first output to be "0", and records it as an error
     * otherwise. It then reads output parts by command ID into pgPara, pgState or nExAttrList,
     * creating any of them that is null and writing all three back. Each call adds at most two
     * attributes.
     */
    private boolean fillResultByOperation(QAsnOTNPG pg, Operation oper)
    {
        String retCode = oper.getOutput()[0].getFault(0).getCode();
        if (!"0".equals(retCode))
        {
            TaskQAsnErrorInfoContext.addErrorInfo(pg.serialID, 
                    TENEListMgr.getInstance().getNE(pg.neID).getNEName(),
                    Integer.parseInt(retCode),
                    TEErrorResourceUtil.getErrCodeResWithDot(Integer.parseInt(retCode)));
            return false;
        }
        
        QAsnOTNPGPara pgpara = pg.pgPara;
        if (pgpara == null)
        {
            pgpara = new QAsnOTNPGPara();
        }
        QAsnNVSList patts = pg.nExAttrList;
        if (patts == null)
        {
            patts = new QAsnNVSList();
        }
        
        QAsnNameAndValueString patt = new QAsnNameAndValueString();
        QAsnNameAndValueString pattForNbi = new QAsnNameAndValueString();
        QAsnOTNPGState state = pg.pgState;
        if (state == null)
        {
            state = new QAsnOTNPGState();
        }
        
        int count = 0;
        
        // the PPS commands carry one extra leading output part, so they fall through with an offset of 1
        switch (oper.getCmdid())
        {
            case NSCMD_PPS_GET_RESTORE_MODE:
                count = 1;
            case NSCMD_OPS_GET_WXCPS_REVPARA:
                // Parts count+1 and count+2 hold the restore mode and the wait-to-restore time.
                pgpara.restoreMode = Integer.parseInt(oper.getOutput()[0].getPart(count+1).getValue());
                pgpara.restoreWTTime = Integer.parseInt(oper.getOutput()[0].getPart(count+2).getValue());
                break;
                
            case NSCMD_PPS_GET_SDFLAG:
                count = 1;
            case NSCMD_OPS_GET_WXCPS_SDFLAG:
                pgpara.sdFlag = Integer.parseInt(oper.getOutput()[0].getPart(count+1).getValue());
                break;
                
            case NSCMD_PPS_GET_PATH_SWSTATE:
                count = 1;
            case NSCMD_OPS_GET_WXCPS_SWSTATE:
                // Part count+1 is the working path and count+2 the raw switch state; the work
                // trail state is at count+3 and the protect trail state at count+4. For example, a
                // PPS result with working path 1 and state 7 on an OPPG gives excSWStateQx52E(7,
                // 1) = 4, and worktrailState comes from part 4. The same raw values on SNCP (type
                // 8) give 23.
                int currentWorkingPath = Integer.parseInt(oper.getOutput()[0].getPart(count+1).getValue());
                int switchStatus=0;
                // SNCP groups keep the SNCP state numbering, and the other group types use the
                // port-protection numbering.
                if(pg.pgType==8){
                    switchStatus = excSWStateQx52EForSncp(Integer.parseInt(oper.getOutput()[0].getPart(count+2).getValue()),
                         currentWorkingPath);
                }else{
                    switchStatus = excSWStateQx52E(Integer.parseInt(oper.getOutput()[0].getPart(count+2).getValue()), 
                        currentWorkingPath);
                } 
                
                state.unitID = currentWorkingPath;
                state.switchState = switchStatus;
                patt.name = "worktrailState".getBytes();
                if (currentWorkingPath == ASN_UNIT_WORK)
                {
                    patt.value = oper.getOutput()[0].getPart(count+3).getValue().getBytes();
                }
                else if (currentWorkingPath == ASN_UNIT_PCT)
                {
                    patt.value = oper.getOutput()[0].getPart(count+4).getValue().getBytes();
                }
                else
                {
                    patt.value = String.valueOf(SNCP_SWSTATE_UNKNOWN).getBytes();
                }
                patts.add(patt);
                break;
                
            case NSCMD_PPS_GET_DELAYTIME:
                count = 1;
            case NSCMD_CFG_GET_SNCPS_DELAYTIME:
                // Part count+1 names the unit and part count+2 holds its delay. Each known unit
                // adds two entries with the same value: one under the d-time name and one under
                // the second name set in the matching case.
                int delay = Integer.parseInt(oper.getOutput()[0].getPart(count+2).getValue());
                switch(Integer.parseInt(oper.getOutput()[0].getPart(count+1).getValue()))
                {
                    case ASN_UNIT_PCT:
                        patt.name = "pDelayTime".getBytes();
                        pattForNbi.name = "protecttrailState".getBytes();
                        break;
                    case ASN_UNIT_WORK:
                        patt.name = "wDelayTime".getBytes();
                        pattForNbi.name = "protectChannelHoldOffTime".getBytes();
                        break;
                    case ASN_UNIT_CTR:
                        patt.name = "cDelayTime".getBytes();
                        pattForNbi.name = "workChannelHoldOffTime".getBytes();
                        break;
                    default:
                        break;
                }
                // For a unit ID other than 0, 1 or 2, patt.name is left as constructed; this guard
                // then adds neither entry.
                if (patt.name != null && patt.name.length != 0)
                {
                    patt.value = String.valueOf(delay).getBytes();            
                    patts.add(patt);
                    pattForNbi.value = String.valueOf(delay).getBytes();
                    patts.add(pattForNbi);
                }
                break;
                
            default:
                break;
        }
        
        // Writing the objects back makes any newly created para, state or list visible to the next
        // operation in the same batch.
        pg.pgState = state;
        pg.pgPara = pgpara;
        pg.nExAttrList = patts;
        
        return true;
    }
    
    /**
     * Rebuilds a group from local data by type. Type 3 carries only its IDs, and type 8 needs both
     * the protect and the work cross-connection. Type 14 needs a stored OPPG whose units pass
     * checkOppgAllOnNms, and type 20 needs a stored group plus its units. Any failure records an
     * error and returns null; for example, a type-8 group lacking its work cross-connection
     * records 1090594023.
     */
    private QAsnOTNPG fillPG(int serialID, int neID, int pgID, int pgType)
    {
        QAsnOTNPG pg = null;
        switch (pgType) 
        {
        case 3:
            pg = new QAsnOTNPG();
            pg.neID = neID;
            pg.pgID = pgID;
            pg.pgType = pgType;
            break;
        case 8:
            TESncpAttrObj sncp = getSNCP(serialID, neID, pgID);
            // getSNCP never returns null; after a DB failure it returns an empty object, so this
            // branch then records 1090594023 on top of the DB error.
            if (sncp.getPctEXC() == null || sncp.getWorkEXC() == null)
            {
                TaskQAsnErrorInfoContext.addErrorInfo(
                        serialID, 
                        TENEListMgr.getInstance().getNE(neID).getNEName(), 
                        1090594023,
                        TEErrorResourceUtil.getErrCodeResWithDot(1090594023));
                return pg;
            }
            pg = TEMoToQAsnObjConvertor.convertSNCPToAsn(sncp);
            break;

        case 14:
            TEWDMPortProtectionGroup oppg = getOPPG(neID, pgID);
            if (oppg == null)
            {
                TaskQAsnErrorInfoContext.addErrorInfo(
                        serialID, 
                        TENEListMgr.getInstance().getNE(neID).getNEName(), 
                        1090594023,
                        TEErrorResourceUtil.getErrCodeResWithDot(1090594023));
                return pg;
            }
            
            // The three unit NE IDs of the stored group must pass this check, or the group is
            // rejected with 1090593020.
            if (!TEMoToQAsnObjConvertor.checkOppgAllOnNms(
                    oppg.getWorkUnitNEID(), 
                    oppg.getPctUnitNEID(), 
                    oppg.getCtrlUnitNEID()))
            {
                TaskQAsnErrorInfoContext.addErrorInfo(
                        serialID, 
                        TENEListMgr.getInstance().getNE(neID).getNEName(), 
                        1090593020,
                        TEErrorResourceUtil.getErrCodeResWithDot(1090593020));
                return pg;
            }
            pg = TEMoToQAsnObjConvertor.convertOPPGToAsn(oppg);
            break;
        case 20:
            TEOTNPathMNPG mnpg = getMNPathProtectionGroup(serialID, neID, pgID);
            if (mnpg == null)
            {
                TaskQAsnErrorInfoContext.addErrorInfo(
                        serialID, 
                        TENEListMgr.getInstance().getNE(neID).getNEName(), 
                        1090594023,
                        TEErrorResourceUtil.getErrCodeResWithDot(1090594023));
                return pg;
            }
            
            pg = TEMoToQAsnObjConvertor.convertMPNProtectionToAsnWithoutPU(mnpg);
            // The unit list starts empty; if the service returns no unit list, the group is still
            // returned with no units.
            pg.unitList = new QAsnOTNPGUnitList();
            List<TEOTNPathMNPU> mnpuList = getMNPathProtectionUnit(serialID, neID, pgID);
            
            if(null != mnpuList)
             {
                for (TEOTNPathMNPU pu : mnpuList)
                {
                    QAsnOTNPGUnit unitAsn = TEMoToQAsnObjConvertor.convertMPNPUToAsn(pu);
                    pg.unitList.add(unitAsn);
                }
            }
            break;
        default:
            TaskQAsnErrorInfoContext.addErrorInfo(
                    serialID, 
                    TENEListMgr.getInstance().getNE(neID).getNEName(), 
                    1090592822,
                    TEErrorResourceUtil.getErrCodeResWithDot(1090592822));
            break;

        }
        
        // The converters receive only the stored objects, so the request's serialID is copied onto
        // the result here.
        if (pg != null)
        {
            pg.serialID = serialID;
        }
        
        return pg;
    }
    
    /**
     * Returns the service's unit list, or null when the call failed or returned no object.
     */
    private List<TEOTNPathMNPU> getMNPathProtectionUnit(int serialID,int neID,int pgID) 
    {
        Result<List<TEOTNPathMNPU>> result = TEOtnQLayerServiceCenter.getTEOTNMoServiceIF().getMNPUList(neID, pgID);
        if (result.isSucess() && result.getResultObj() != null)
        {
            List<TEOTNPathMNPU> pulist = result.getResultObj();
            return pulist;
        }
        
        return null;
    }
    
    /**
     * Returns the first group the service finds for neID and pgID, or null when the call failed or
     * the list is null or empty.
     */
    private TEOTNPathMNPG getMNPathProtectionGroup(int serialID,int neID, int pgID)
    {
        Result<ArrayList<TEOTNPathMNPG>> result = TEOtnQLayerServiceCenter.getTEOTNMoServiceIF().getMNPGInfo(neID, pgID);
        if (result.isSucess() && result.getResultObj() != null && !result.getResultObj().isEmpty())
        {
            TEOTNPathMNPG pg = result.getResultObj().get(0);
            return pg;
        }
        
        return null;
    }

    /**
     * Builds the Qx query commands for the parameters and state of an SNCP group.
     */
    private List<TEPGCmdParams> buildPgStateQxCmdForSncp(QAsnOTNPG pg)
    {
        // Requests five commands: SD flag, revertive parameters, delay time for the work unit,
        // delay time for the protect unit, and switch state. Only the two delay commands carry a
        // unit ID, and pgtype 8 means the Qx input starts with the group ID rather than the NE ID.
        List<TEPGCmdParams> pgParams = new ArrayList<TEPGCmdParams>();
        
        TEPGCmdParams cmdBase = new TEPGCmdParams();
        cmdBase.setNeid(pg.neID);
        cmdBase.setPgid(pg.pgID);
        cmdBase.setPgtype(8);
        
        // Each command is cloned from cmdBase, so a unit ID set on one command does not carry into
        // the next.
        TEPGCmdParams cmd = cmdBase.clone();
        cmd.setCmdCodeStr("NSCMD_OPS_GET_WXCPS_SDFLAG");
        pgParams.add(cmd);
        
        cmd = cmdBase.clone();
        cmd.setCmdCodeStr("NSCMD_OPS_GET_WXCPS_REVPARA");
        pgParams.add(cmd);
        
        cmd = cmdBase.clone();
        cmd.setCmdCodeStr("NSCMD_CFG_GET_SNCPS_DELAYTIME");
        cmd.setUnitids(ASN_UNIT_WORK);
        pgParams.add(cmd);
        
        cmd = cmdBase.clone();
        cmd.setCmdCodeStr("NSCMD_CFG_GET_SNCPS_DELAYTIME");
        cmd.setUnitids(ASN_UNIT_PCT);
        pgParams.add(cmd);
        
        cmd = cmdBase.clone();
        cmd.setCmdCodeStr("NSCMD_OPS_GET_WXCPS_SWSTATE");
        pgParams.add(cmd);
        
        return pgParams;
    }
  
    /**
     * Always requests restore mode and SD flag, requests switch state only when isQuerySwitch is
     * set, and ends with one or two delay commands. For example, a control unit (2) with both
     * flags false yields three commands: restore mode, SD flag, and delay for unit 2. With
     * isSameWorkPct true, the delays for units 1 and 0 are requested whatever unit is passed.
     */
    private List<TEPGCmdParams> buildPgStateQxCmdForOppg(int pgid, QAsnOTNPGUnit unit,
            boolean isQuerySwitch, boolean isSameWorkPct)
    {
        List<TEPGCmdParams> pgParams = new ArrayList<TEPGCmdParams>();
        
        TEPGCmdParams cmdBase = new TEPGCmdParams();
        cmdBase.setNeid(unit.neID);
        cmdBase.setPgid(pgid);
        cmdBase.setPgtype(14);
        
        TEPGCmdParams cmd = cmdBase.clone();
        cmd.setCmdCodeStr("NSCMD_PPS_GET_RESTORE_MODE");
        pgParams.add(cmd);
        
        cmd = cmdBase.clone();
        cmd.setCmdCodeStr("NSCMD_PPS_GET_SDFLAG");
        pgParams.add(cmd);
        
        if (isQuerySwitch)
        {
            cmd = cmdBase.clone();
            cmd.setCmdCodeStr("NSCMD_PPS_GET_PATH_SWSTATE");
            pgParams.add(cmd);
        }

        cmd = cmdBase.clone();
        if (isSameWorkPct)
        {
            cmd.setCmdCodeStr("NSCMD_PPS_GET_DELAYTIME");
            cmd.setUnitids(ASN_UNIT_WORK);
            pgParams.add(cmd);
            
            cmd = cmdBase.clone();
            cmd.setCmdCodeStr("NSCMD_PPS_GET_DELAYTIME");
            cmd.setUnitids(ASN_UNIT_PCT);
        }
        else
        {
            cmd.setCmdCodeStr("NSCMD_PPS_GET_DELAYTIME");
            cmd.setUnitids(unit.unitID);

        }
        
        // Adds the last delay command built in either branch above.
        pgParams.add(cmd);

        return pgParams;
    }
    
    /**
     * Scans every SNCP cross-connection of the NE for the given PG ID and assigns XC type 1 to the
     * protect side and XC type 2 to the work side; a later match overwrites an earlier one. On a
     * DB failure it records 1090584577 against seriaID and returns the empty object.
     */
    private TESncpAttrObj getSNCP(int seriaID, int neid, int pgid)
    {
        TESncpAttrObj sncp = new TESncpAttrObj();
        Result<List<TEWDMEXC>> dbResult = TEOtnQLayerServiceCenter.getTEOTNMoServiceIF().getSncpExcList(neid);
        if (dbResult.isFailed())
        {
            List<Integer> objIDList = new ArrayList<Integer>();
            objIDList.add(seriaID);
            TaskQAsnErrorInfoContext.addErrorInfo(objIDList, TENEListMgr.getInstance().getNE(neid).getNEName(), 
                    1090584577,
                    TEErrorResourceUtil.getErrCodeResWithDot(1090584577));
            return sncp;
        }
        
        for (TEWDMEXC exc : dbResult.getResultObj())
        {
            if (exc.getPGID().intValue() == pgid)
            {
                if (exc.getXCType().intValue() == 1)
                {
                    sncp.setPctEXC(exc);
                }
                if (exc.getXCType().intValue() == 2)
                {
                    sncp.setWorkEXC(exc);
                }
            }
        }
        
        return sncp;
    }
    
    /**
     * Returns the first OPPG of the NE whose index PG ID matches, or null. A DB failure records
     * 1090584577 with neID as the object ID and also returns null.
     */
    private TEWDMPortProtectionGroup getOPPG(int neID, int pgID)
    {
        TEWDMPortProtectionGroup oppg = null;
        Result<List<TEWDMPortProtectionGroup>> dbResult = TEOtnQLayerServiceCenter
                .getTEOTNMoServiceIF().getOPPGList(neID);
        if (dbResult.isFailed())
        {
            List<Integer> objIDList = new ArrayList<Integer>();
            objIDList.add(neID);
            TaskQAsnErrorInfoContext.addErrorInfo(objIDList, TENEListMgr.getInstance().getNE(neID).getNEName(), 
                    1090584577,
                    TEErrorResourceUtil.getErrCodeResWithDot(1090584577));
            return oppg;
        }
        
        for (TEWDMPortProtectionGroup op : dbResult.getResultObj())
        {
            if (op.getIndexPGID().intValue() == pgID)
            {
                oppg = op;
                break;
            }
        }
        
        return oppg;
    }
    
    /**
     * Converts an NE SNCP switch state into the SNCP switch state reported upwards.
     */
    private int excSWStateQx52EForSncp(int swichStatus, int cuurentWorkingPath){
        // Passes most codes through unchanged. Manual-to-backup (7) and force-to-backup (14)
        // depend on the working path: path 1 turns them into 23 and 30, and any other path leaves
        // 7 and 14. Unknown codes become 255. For example, (14, 1) gives 30 and (14, 0) gives 14.
        int qx5State = 0;
        switch (swichStatus) {
            case SNCP_SWSTATE_NORMAL:
                qx5State = 0;
                break;
            case SNCP_SWSTATE_WTR:
                qx5State = 5;
                break;
            case SNCP_SWSTATE_MANTOBACKUP:
                qx5State = (cuurentWorkingPath == SNCP_CURWORKPATH_WORK) ? 23 : 7;
                break;
            case SNCP_SWSTATE_SD:
                qx5State = 9;
                break;
            case SNCP_SWSTATE_SF:
                qx5State = 12;
                break;
            case SNCP_SWSTATE_FORCETOBACKUP:
                qx5State = (cuurentWorkingPath == SNCP_CURWORKPATH_WORK) ? 30 : 14;
                break;
            case SNCP_SWSTATE_LOCK:
                qx5State = 15;
                break;
            case SNCP_SWSTATE_CLEARLOCK:
                qx5State = 16;
                break;               
            case SNCP_SWSTATE_MANTOMAIN:
                qx5State = 23;
                break;
            case SNCP_SWSTATE_FORCETOMAIN:
                qx5State = 30;
                break;                
            default:
                qx5State = 255;
                break;
        }
        
        return qx5State;
    }

    /**
     * Converts an NE switch state into the port protection switch state reported upwards.
     */
    private int excSWStateQx52E(int swichStatus, int cuurentWorkingPath){
        // Keeps normal, WTR, SD, SF and clear-lock as 0, 5, 9, 12 and 16, and maps the manual,
        // forced and lock codes to the DM_OWPG values, choosing by working path for 7 and 14.
        // Unknown codes become 255. For example, (7, 2) gives 5 and (15, any path) gives 1.
        int qx5State = 0;
        switch (swichStatus) {
            case SNCP_SWSTATE_NORMAL:
                qx5State = 0;
                break;
            case SNCP_SWSTATE_WTR:
                qx5State = 5;
                break;
            case SNCP_SWSTATE_MANTOBACKUP:
                qx5State = (cuurentWorkingPath == SNCP_CURWORKPATH_WORK) ? DM_OWPG_PP_GSS_MANSWITCHTOMAIN : DM_OWPG_PP_GSS_MANSWITCHTOBACK;
                break;
            case SNCP_SWSTATE_SD:
                qx5State = 9;
                break;
            case SNCP_SWSTATE_SF:
                qx5State = 12;
                break;
            case SNCP_SWSTATE_FORCETOBACKUP:
                qx5State = (cuurentWorkingPath == SNCP_CURWORKPATH_WORK) ? DM_OWPG_PP_GSS_FORCESWITCHTOMAIN : DM_OWPG_PP_GSS_FORCESWITCHTOBACK;
                break;
            case SNCP_SWSTATE_LOCK:
                qx5State = DM_OWPG_PP_GSS_LOCK;
                break;
            case SNCP_SWSTATE_CLEARLOCK:
                qx5State = 16;
                break;               
            case SNCP_SWSTATE_MANTOMAIN:
                qx5State = DM_OWPG_PP_GSS_MANSWITCHTOMAIN;
                break;
            case SNCP_SWSTATE_FORCETOMAIN:
                qx5State = DM_OWPG_PP_GSS_FORCESWITCHTOMAIN;
                break;                
            default:
                qx5State = 255;
                break;
        }
        
        return qx5State;
    }
    
    /**
     * The set is filled from the NE list manager's full NE ID list on the first call and never
     * refreshed, so an NE added after that call is not found here and its units take the ASN path.
     */
    private boolean isV8Ne(int neId)
    {
        
        if (v8NeList == null)
        {
            v8NeList = new HashSet<Integer>();
            TENEListMgrIF allNe = TENEListMgr.getInstance();
            for (int ne : allNe.getNEIDList().toArray())
            {
                v8NeList.add(ne);
            }
        }
        
        return (v8NeList.contains(neId));
    }
}
