/*
 * Answers a query for SNCP protection groups. It passes the requested group IDs to a query manager
 * and turns each returned row into an attribute record, plus a failure record when the row carries
 * an error. For each row it also asks the NE for a hitless delay and collects stored cross-connect
 * records whose hitless flag must change; these are written to the database only after all rows
 * are processed, and only on the EM side. When any attribute was produced, a second NE command
 * fetches switch states for all groups, with a timeout sized by the group count. The real outcome
 * travels in the response's result; the task framework gets success unless the query output is
 * null.
 */
package com.huawei.nglct.nemgr.otn.flayer.exc;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.QxMapping;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.otn.service.exc.fservice.model.TEWDMEXC;
import com.huawei.nglct.nemgr.otn.service.exc.impl.TESncpQueryMgr;
import com.huawei.nglct.nemgr.otn.service.exc.impl.mo.TEOTNExcMo;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.devicemgr.common.BaseOper;
import com.huawei.trans.fasn.asn_common.ems_common.AsnNVSList;
import com.huawei.trans.fasn.asn_common.ems_common.AsnNameAndValueString;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnQuerySWSNCPReq;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnQuerySWSNCPRsp;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnSWSNCPAttrib;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnSWSNCPResult;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnSWSNCPSWState;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnSWSNCPSWStateList;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.trans.util.neutil.TEIPUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEV8QuerySncpServiceHandler extends TEAbstractTaskHandler<AsnQuerySWSNCPReq, AsnQuerySWSNCPRsp>
{
    protected static Set<String> usedPortFilter;

    /**
     * Passes the command code straight to the base task handler.
     */
    public TEV8QuerySncpServiceHandler(int cmdcode)
    {
        super(cmdcode);
    }
    
    private static Logger logger = LoggerFactory.getLogger(TEV8QuerySncpServiceHandler.class);

    /**
     * Returns null only when the query manager gives no output, before rsp.result is set; every
     * other path, including a caught exception, returns success and reports errors through
     * rsp.result.
     */
    @Override
    protected Result<?> executeTask(AsnQuerySWSNCPReq req, AsnQuerySWSNCPRsp rsp, Task task)
    {
        int neid = req.shelfID.intValue();
        int userId = req.userID.intValue();
        Datainterface inputData = new Datainterface();
        Datainterface memeryData = new Datainterface();
        String ipAddress = TEIPUtil.conversion(task.getMsg().mheader.getSenderIP());
        String user = String.valueOf(userId);
        BussinessParams bParams = new BussinessParams();
        RowParams rParams = new RowParams();
        Param param = null;
        // The fixed pgno of "0" sits beside pgnoLists, which carries the requested IDs joined by
        // dashes with a trailing dash: IDs 3 and 7 give "3-7-", and an empty request list gives
        // "".
        param = new Param("pgno","0");
        rParams.addParam(param);
        StringBuilder pgListStr = new StringBuilder();
        for (int i = 0; i < req.pgIDList.size(); i++)
        {
            pgListStr.append(req.pgIDList.get(i).toString()).append("-");
        }
        param = new Param("pgnoLists", pgListStr.toString());
        rParams.addParam(param);
        bParams.addRowParams(rParams);
        inputData.setBussinessParams(bParams);
        // Sub-function ID used to resolve this NE's SubFunc for the SNCP query passed to the query
        // manager.
        int sfid = 2105998;
        SubFunc subFunc = TEExcUtil.getSubFunc(neid, sfid);
        Datainterface outputData = new Datainterface();
        AsnSingleReturn result = new AsnSingleReturn();
        AsnUtil.setDefaultAsnValue(result);
        String errorcode = "0";
        // Collects records from every row so the database writes happen once, after the whole
        // response is built.
        List<TEWDMEXC> modifyList = new ArrayList<TEWDMEXC>();
        try
        {
            TESncpQueryMgr otn_svc_sncpquerymgr = new TESncpQueryMgr();
            outputData = otn_svc_sncpquerymgr.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
            if (outputData == null)
            {
                logger.error("[TEV8QuerySncpServiceHandler] outputData is null.");
                return null;
            }
            ErrorMessage err = outputData.getErrorMessage();
            errorcode = err.getErrorcode();
            // Rows are read only when the overall error code is "0"; otherwise the response gets
            // only the result with that code.
            if (errorcode.equals("0"))
            {
                bParams = outputData.getBussinessParams();
                for (int i = 0; i < bParams.getRowParamsCount(); i++)
                {
                    rParams = bParams.getRowParams(i);
                    // Only the first row error is checked. A failing row still falls through and
                    // gets an attribute entry below like any other row.
                    if (rParams.getRowErrorsCount() > 0)
                    {
                        RowErrors errParam = rParams.getRowErrors(0);
                        ErrorMessage errmin = errParam.getErrorMessage();
                        if (errmin != null && !errmin.getErrorcode().equals("0"))
                        {
                            AsnSWSNCPResult swsncp = new AsnSWSNCPResult();
                            // The row error code is parsed as an integer, so a non-numeric code
                            // throws and is handled by the catch block.
                            swsncp.errCode = BigInteger.valueOf(Integer.valueOf(errmin.getErrorcode()).intValue());
                            swsncp.pgID = TEExcUtil.setParamValue2BigInteger(rParams, "pgno");
                            // Stored cross-connects of the group fill the failure record: XCType 1
                            // becomes protectXC and 2 becomes workXC, other types are skipped, and
                            // a later record of the same type overwrites an earlier one.
                            Result<List<TEWDMEXC>> resultObjList = TEOTNExcMo.getInstance().getByPGID(neid, 0, swsncp.pgID.intValue());
                            if (resultObjList.isSucess())
                            {
                                for (TEWDMEXC exctmp : resultObjList.getResultObj())
                                {
                                    if (exctmp.getXCType() == 1)
                                    {
                                        swsncp.protectXC = TEExcUtil.convertTEWDMEXC2AsnWDMEXC(exctmp);
                                        continue;
                                    }
                                    else if (exctmp.getXCType() == 2)
                                    {
                                        swsncp.workXC = TEExcUtil.convertTEWDMEXC2AsnWDMEXC(exctmp);
                                    }
                                }
                            	rsp.failSWSNCPList.add(swsncp);
                            }
                            else
                            {
                                result.retCode=BigInteger.valueOf(resultObjList.getErrcode());
                            }
                        }
                    }
                    // Built for every row, failing or not, from the row's named parameters.
                    AsnSWSNCPAttrib attr=new AsnSWSNCPAttrib();
                    attr.pgID = TEExcUtil.setParamValue2BigInteger(rParams,"pgno");
                    attr.revertMode=TEExcUtil.setParamValue2BigInteger(rParams,"revertivemode");
                    attr.wtrTime=TEExcUtil.setParamValue2BigInteger(rParams,"wtrTime");
                    attr.sdFlag=TEExcUtil.setParamValue2BigInteger(rParams,"sdenablingflag");
                    attr.workDelayTime=TEExcUtil.setParamValue2BigInteger(rParams,"delayTime");
                    attr.protectDelayTime = TEExcUtil.setParamValue2BigInteger(rParams,"pDelayTime");
                    attr.confirmTime = TEExcUtil.setParamValue2BigInteger(rParams,"switchDectTime");
                    // The south port fields are set to -1 instead of being read from the row.
                    attr.southport.slotID =BigInteger.valueOf(-1);
                    attr.southport.southportID=BigInteger.valueOf(-1);
                    attr.southport.souportavailList.add(BigInteger.valueOf(-1));
                    // "255" is kept when switchingMode is missing, empty, blank or "-" after
                    // trimming, so " - " still yields "255"; an accepted value is stored
                    // untrimmed.
                    String switchmode = "255";
                    param = rParams.getParam("switchingMode");
                    if (param != null && param.getValue() != null
                        && param.getValue().trim().length() > 0 && !param.getValue().trim().equals("-"))
                    {
                        switchmode = param.getValue();
                    }
                    // The list must exist before queryHitlessInfoAndSaveDB runs, because that
                    // method appends hitless entries to it.
                    attr.attrList = new AsnNVSList();
                    AsnNameAndValueString nvElement = new AsnNameAndValueString();
                    nvElement.name = "switchmode".getBytes();
                    nvElement.value = switchmode.getBytes();
                    attr.attrList.add(nvElement);
                    modifyList.addAll(queryHitlessInfoAndSaveDB(neid, rParams, attr));
                    rsp.attrList.add(attr);
                }
            }
            // The code must be numeric or parseInt throws into the catch block; isSuccess is true
            // only for "0".
            result.retCode = BigInteger.valueOf(Integer.parseInt(errorcode));
            result.isSuccess = errorcode.equals(String.valueOf(0));
            rsp.result=result;
            rsp.isversupportOsn = BigInteger.valueOf(0);
            // Each queued record is written with every DB property, and only on the EM side.
            if (BaseOper.isEMSide() && !modifyList.isEmpty())
            {
                for (TEWDMEXC exc : modifyList)
                {
                    TEOTNExcMo.getInstance().modifyRecords(exc, TEWDMEXC.getAllDBPropertyName());
                }
            }
        }
        catch (Exception e)
        {
            // Any exception lands here, including a bad number parse, and rsp.result gets a fixed
            // error code. Attribute entries added before the failure stay in the response, so
            // switch states are still queried below.
            logger.error("TEV8QuerySncpServiceHandler error:",e);
            outputData = new Datainterface();
            ErrorMessage errmsg = TEErrorResourceUtil.getErrorMessage(1090646019);
            result.retCode = BigInteger.valueOf(Integer.parseInt(errmsg.getErrorcode()));
            result.reason = errmsg.getErrorinfo().getBytes();
            rsp.result = result;
        }
        // Runs outside the try block, so an exception thrown while reading switch states reaches
        // the caller.
        if (!rsp.attrList.isEmpty())
        {
            rsp.stateList = getAllSwitchStatues(neid, rsp.attrList.size());
        }
        return Result.SUCESS();
    }

    /**
     * Adds hitless entries to attr and returns the stored records whose hitless value changed, for
     * the caller to save. It needs exactly two stored records for the group; with any other count
     * it adds nothing and returns an empty list.
     */
    private List<TEWDMEXC> queryHitlessInfoAndSaveDB(int neid, RowParams rParams, AsnSWSNCPAttrib attr)
    {
        ArrayList<Operation> list = new ArrayList<>();
        Operation operHitless = null;
        int pgID = TEExcUtil.setParamValue2BigInteger(rParams,"pgno").intValue();
        List<TEWDMEXC> modifyList = new ArrayList<>();
        Result<List<TEWDMEXC>> res = TEOTNExcMo.getInstance().getByPGID(neid, 0, pgID);
        if (!res.isSucess() || res.getResultObj().size() != 2)
        {
            logger.error("no pg exist {} {}",neid,pgID);
            return modifyList;
        }
        // 能力查询
        if (!TESpecialAttrMgr.getInstance().isCPSupport(res.getResultObj().get(0).getDevID(),
            res.getResultObj().get(0).getSrcSlotID(), "TE_FUNC_CFG_WDM_EXC", "ATTR_SUPPORT_HITLESS_DELAY")
            && !TESpecialAttrMgr.getInstance().isCPSupport(res.getResultObj().get(1).getDevID(),
                res.getResultObj().get(1).getSrcSlotID(), "TE_FUNC_CFG_WDM_EXC", "ATTR_SUPPORT_HITLESS_DELAY")
            && !TESpecialAttrMgr.getInstance().isCPSupport(res.getResultObj().get(1).getDevID(),
                res.getResultObj().get(1).getSnkSlotID(), "TE_FUNC_CFG_WDM_EXC", "ATTR_SUPPORT_HITLESS_DELAY"))
        {
            // This branch runs only when none of the three checked slots supports hitless delay:
            // record 0's source slot and record 1's source and sink slots. The row's own hitless
            // value, if non-empty, is passed on as hitlessflag, and no NE command is sent.
            String hitless = "";
            Param param = rParams.getParam("hitless");
            if (param != null && param.getValue() != null && !param.getValue().isEmpty())
            {
                hitless = param.getValue();
                AsnNameAndValueString nvElement = new AsnNameAndValueString();
                nvElement.name = "hitlessflag".getBytes();
                nvElement.value = hitless.getBytes();
                attr.attrList.add(nvElement);
            }
            return modifyList;
        }

        // Null means no operation could be built for this NE under that command name; the group
        // then gets no hitless entries.
        operHitless = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_HITLESS_DELAY_DIFFERENCE");
        if (null != operHitless)
        {
            // The first input part carries the group ID. The list holds only this one operation,
            // sent with a fixed timeout of 20.
            operHitless.getInput().getPart(0).setValue(String.valueOf(pgID));
            list.add(operHitless);
            OperationResult hitlessResult = TECommuNEMgr.getInstance().sendCommand(neid, list, 20, null);
            if (hitlessResult.retCode == 0)
            {
                for (Operation oper : list)
                {
                    Output[] outPuts = oper.getOutput();
                    // The stored flag comes from record 0 when it has XCType 1; in every other
                    // case it comes from record 1.
                    int hitless_nms = res.getResultObj().get(0).getXCType() == 1
                        ? res.getResultObj().get(0).getHitless() : res.getResultObj().get(1).getHitless();
                    int hitless = hitless_nms;
                    for (Output output : outPuts)
                    {
                        // A successful output reports the delay and forces the flag to 1. A failed
                        // output keeps the stored value. Either way hitlessflag is added. Example:
                        // stored 0 and a delay returned gives 1, which differs, so both records
                        // are updated and queued; stored 1 and a delay returned queues nothing.
                        if (output.getFault(0).getCode().equals(String.valueOf(0)))
                        {
                            String hitlessDelay = output.getPart("hitlessDelay").getValue();
                            hitless = 1;//有hitless delay值，设置为无损
                            AsnNameAndValueString element = new AsnNameAndValueString();
                            element.name = "hitlessdelay".getBytes();
                            element.value = hitlessDelay.getBytes();
                            attr.attrList.add(element);
                        }
                        else
                        {
                            logger.error("query hitlessDelay failed {} {} {}", neid, pgID, output.getFault(0).getCode());
                        }
                        AsnNameAndValueString element = new AsnNameAndValueString();
                        element.name = "hitlessflag".getBytes();
                        element.value = String.valueOf(hitless).getBytes();
                        attr.attrList.add(element);
                        
                        // Both records of the pair get the new value so they stay consistent. If
                        // several outputs differ, the pair is added once per output.
                        if (hitless_nms != hitless)
                        {
                            res.getResultObj().get(0).setHitless(hitless);
                            res.getResultObj().get(1).setHitless(hitless);
                            modifyList.addAll(res.getResultObj());
                            logger.error("hitless query valus change {} {} {}", neid, pgID, hitless);
                        }
                    }
                }
            }
            else
            {
                logger.error("send hitlessDelay msg failed {} {} {}", neid, pgID, hitlessResult.retCode);
            }
        }
        else
        {
            logger.error("get operHitless is null {} {}",neid,pgID);
        }
        return modifyList;
    }
    
    /**
     * Builds one operation per QxMapping of the switch-state sub-function, each with "0" as its
     * first input, and sends them all in one command. It returns an empty list when the SubFunc is
     * null, when no operation could be built, or when the command fails. Only outputs with fault
     * code "0" add a state.
     */
    private AsnSWSNCPSWStateList getAllSwitchStatues(int neid, int sncpSize)
    {
        int sfid = 2105858;
        SubFunc subFunc = TEExcUtil.getSubFunc(neid, sfid);
        AsnSWSNCPSWStateList asnSWSNCPSWStateList = new AsnSWSNCPSWStateList();
        if (subFunc == null)
        {
            return asnSWSNCPSWStateList;
        }
        ArrayList<Operation> opers = new ArrayList<>();
        Operation oper = null;
        for (QxMapping qx : subFunc.getQxMapping())
        {
            oper = TECreateObjectFactory.getOperation(neid, qx.getContent());
            if (oper != null)
            {
                oper.getInput().getPart(0).setValue("0");
                opers.add(oper);
            }
        }
        if (opers.isEmpty())
        {
            return asnSWSNCPSWStateList;
        }
        // The timeout scales with the number of attribute entries in the response.
        OperationResult result = TECommuNEMgr.getInstance().sendCommand(neid, opers, getTimeOut(sncpSize), null);
        if (result.retCode == 0)
        {
            for (Operation operation : opers)
            {
                Output[] outPuts = operation.getOutput();
                for (Output output : outPuts)
                {
                    if (output.getFault(0).getCode().equals(String.valueOf(0)))
                    {
                        AsnSWSNCPSWState temp = new AsnSWSNCPSWState();
                        // Each field is parsed with parseInt; a non-numeric value throws, and
                        // nothing in this method or its caller catches it.
                        temp.pgID = BigInteger.valueOf(Integer.parseInt(output.getPart("pgno").getValue()));
                        temp.curWorkPath = BigInteger.valueOf(Integer.parseInt(output.getPart("currentWorkingPath").getValue()));
                        temp.workXCState = BigInteger.valueOf(Integer.parseInt(output.getPart("pathStatus").getValue()));
                        temp.protectXCState =  BigInteger.valueOf(Integer.parseInt(output.getPart("pPathStatus").getValue()));
                        temp.switchState = BigInteger.valueOf(Integer.parseInt(output.getPart("currentStatus").getValue()));
                        // When the current working path is 1 and the state is 14 or 7, 16 is
                        // added, so 14 becomes 30 and 7 becomes 23.
                        if (temp.curWorkPath.intValue() == 1 && (temp.switchState.intValue() == 14 || temp.switchState.intValue() == 7))
                        {
                            temp.switchState = temp.switchState.add(BigInteger.valueOf(16));
                        }
                        asnSWSNCPSWStateList.add(temp);
                    }
                }
            }
        }
        return asnSWSNCPSWStateList;
    }
        
    /**
     * Uses integer division with a floor of 20, so the timeout grows only from 420 groups up: 400
     * gives 20, 420 gives 21, 500 gives 25.
     */
    private int getTimeOut(int sncpSize)
    {
        int time = sncpSize / 20;
        if (time > 20)
        {
            return time;
        }
        return 20;
    }
}
