/*
 * Sets protection-group attributes on an NE. It turns each entry of req.attrList into a pair of
 * rows, a work row and a protect row, and hands them to TESncpAttrSetMgr. fillRsp then walks the
 * per-row errors that the manager returns and collects each failing group into rsp.failSWSNCPList.
 * A rights check on the caller's token runs first and, if it fails, ends the call before anything
 * is built. Every path returns Result.SUCESS, so the real outcome is carried in rsp.
 */
package com.huawei.nglct.nemgr.otn.flayer.exc;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.otn.service.exc.fservice.model.TEWDMEXC;
import com.huawei.nglct.nemgr.otn.service.exc.impl.TESncpAttrSetMgr;
import com.huawei.nglct.nemgr.otn.service.exc.impl.mo.TEOTNExcMo;
import com.huawei.nglct.security.TESecurityVerifyNCEUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.fasn.asn_common.ems_common.AsnNameAndValueString;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnSWSNCPAttrib;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnSWSNCPResult;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnSetSWSNCPAttribReq;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnSetSWSNCPAttribRsp;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.trans.util.neutil.TEIPUtil;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEV8SetSncpAttrServiceHandler extends
        TEAbstractTaskHandler<AsnSetSWSNCPAttribReq, AsnSetSWSNCPAttribRsp> {
    protected static Set<String> usedPortFilter;

    public TEV8SetSncpAttrServiceHandler(int cmdcode) {
        super(cmdcode);
    }

    private static Logger logger = LoggerFactory.getLogger(TEV8SetSncpAttrServiceHandler.class);

    @Override
    protected Result<?> executeTask(AsnSetSWSNCPAttribReq req, AsnSetSWSNCPAttribRsp rsp, Task task) {
        int neid = req.shelfID.intValue();
        int sfid = 0x202204;
        // The sub-function is looked up from the NE ID and a fixed function ID before the rights
        // check, so it is computed even for rejected callers.
        SubFunc subFunc = TEExcUtil.getSubFunc(neid, sfid);
        int userId = req.userID.intValue();
        if (!TESecurityVerifyNCEUtil.checkRight(neid, task.getMsg().mheader.getTokenString(), 0x2022A3)) {
            int errorcode = 0x41017851;// 权限不足
            AsnSingleReturn result = new AsnSingleReturn();
            AsnUtil.setDefaultAsnValue(result);
            rsp.result = result;
            result.isSuccess = false;
            result.retCode = BigInteger.valueOf(errorcode);
            result.reason = TEErrorResourceUtil.getErrCodeResWithDot(errorcode).getBytes();
            rsp.result = result;
            return Result.SUCESS();
        }

        Datainterface inputData = new Datainterface();
        Datainterface outputData = new Datainterface();
        Datainterface memerydata = new Datainterface();
        // The sender IP from the message header and the numeric user ID as a string are passed to
        // the manager together with the rows.
        String ipAddress = TEIPUtil.conversion(task.getMsg().mheader.getSenderIP());
        String user = String.valueOf(userId);

        BussinessParams bParams = new BussinessParams();
        RowParams rParams = new RowParams();
        RowParams pParams = new RowParams();
        Param param = null;

        // Each attribute adds two rows in order, work then protect, so n attributes produce 2n
        // rows. For example, pgID 5 gives a work row with protectUnit 2 and a protect row with
        // protectUnit 1, both keyed by neID, pgno 5 and source and sink 0.
        for (int j = 0; j < req.attrList.size(); j++) {
            AsnSWSNCPAttrib attr = req.attrList.get(j);
            rParams = new RowParams();
            pParams = new RowParams();
            param = new Param();
            param.setName("neID");
            param.setValue(String.valueOf(neid));
            rParams.addParam(param);
            pParams.addParam(param);
            param = new Param();
            param.setName("servicesource");
            param.setValue(String.valueOf(0));
            rParams.addParam(param);
            pParams.addParam(param);

            param = new Param();
            param.setName("servicesink");
            param.setValue(String.valueOf(0));
            rParams.addParam(param);
            pParams.addParam(param);

            param = new Param();
            param.setName("pgno");
            param.setValue(attr.pgID.toString());
            rParams.addParam(param);
            pParams.addParam(param);

            // Fields with setModifyFlag(true) are the ones to change; neID, servicesource,
            // servicesink and pgno carry no flag and only identify the row.
            param = new Param();
            param.setName("revertivemode");
            param.setValue(attr.revertMode.toString());
            param.setModifyFlag(true);
            rParams.addParam(param);
            pParams.addParam(param);

            param = new Param();
            param.setName("WTRtime");
            param.setValue(attr.wtrTime.toString());
            param.setModifyFlag(true);
            rParams.addParam(param);
            pParams.addParam(param);
            
            // A confirmTime of -1 leaves switchDectTime out; otherwise it goes only on the protect
            // row.
            if(attr.confirmTime.intValue() != -1)
            {
                param = new Param();
                param.setName("switchDectTime");
                param.setValue(attr.confirmTime.toString());
                param.setModifyFlag(true);
                pParams.addParam(param);
            }

            
            // Both rows use the name delayTime, but the work row takes workDelayTime and the
            // protect row takes protectDelayTime.
            param = new Param();
            param.setName("delayTime");
            param.setValue(attr.workDelayTime.toString());
            param.setModifyFlag(true);
            rParams.addParam(param);

            param = new Param();
            param.setName("delayTime");
            param.setValue(attr.protectDelayTime.toString());
            param.setModifyFlag(true);
            pParams.addParam(param);

            // The SD enabling flag is set only on the work row.
            param = new Param();
            param.setName("sdenablingflag");
            param.setValue(attr.sdFlag.toString());
            param.setModifyFlag(true);
            rParams.addParam(param);

            if (!attr.attrList.isEmpty()) {
                Iterator<AsnNameAndValueString> e = attr.attrList.iterator();
                while (e.hasNext()) {
                    AsnNameAndValueString nvElement = e.next();
                    // Only the entry named switchmode is used, and only when its value is neither
                    // empty nor "-1"; the value goes to the work row as switchingMode. Other names
                    // are ignored.
                    if (new String(nvElement.name).equals("switchmode")) {
                        String str = new String(nvElement.value);
                        if (null != str && !"".equals(str) && !"-1".equals(str)) {
                            param = new Param();
                            param.setName("switchingMode");
                            param.setValue(str);
                            param.setModifyFlag(true);
                            rParams.addParam(param);
                        }
                    }
                }
            }
            // 工作行与保护行的保护单元
            param = new Param();
            // The protect unit tells the two rows apart: 2 marks the work row and 1 marks the
            // protect row.
            param.setName("protectUnit");
            param.setValue(String.valueOf(2));
            rParams.addParam(param);

            param = new Param();
            param.setName("protectUnit");
            param.setValue(String.valueOf(1));
            pParams.addParam(param);

            bParams.addRowParams(rParams);
            bParams.addRowParams(pParams);
        }

        inputData.setBussinessParams(bParams);

        TESncpAttrSetMgr otn_svc = new TESncpAttrSetMgr();
        AsnSingleReturn result = new AsnSingleReturn();
        AsnUtil.setDefaultAsnValue(result);
        try {
            outputData = otn_svc.performBussinessProcess(neid, subFunc, inputData, memerydata, user, ipAddress);
            // 调用填充rsp,转化错误码信息
            fillRsp(outputData, neid, rsp);
        } catch (Exception e) {
            logger.error("TEV8SetSncpAttrServiceHandler error:", e);
            outputData = new Datainterface();
            ErrorMessage errmsg = TEErrorResourceUtil.getErrorMessage(0x4101F003);
            result.retCode = BigInteger.valueOf(Integer.parseInt(errmsg.getErrorcode()));
            result.reason = errmsg.getErrorinfo().getBytes();
            rsp.result = result;
        }
        return Result.SUCESS();
    }

    /**
     * Edits the object held in rsp.result: it sets isSuccess to true, then overwrites retCode and
     * reason with each row error whose code is not "0". When several rows fail, the last one wins.
     * A row error counts only if it has a non-null ErrorMessage.
     */
    void fillRsp(Datainterface outputData, int neid, AsnSetSWSNCPAttribRsp rsp) {
        // 调用填充rsp,转化错误码信息
        BussinessParams bParams = new BussinessParams();
        bParams = outputData.getBussinessParams();
        RowParams rParams = new RowParams();
        AsnSingleReturn result = rsp.result;
        result.isSuccess = true;

        for (int i = 0; i < bParams.getRowParamsCount(); i++) {
            rParams = bParams.getRowParams(i);
            for (int j = 0; j < rParams.getRowErrorsCount(); j++) {
                RowErrors errParam = rParams.getRowErrors(j);
                ErrorMessage errmin = errParam.getErrorMessage();
                if (null != errmin && !errmin.getErrorcode().equals("0")) {
                    result.retCode = BigInteger.valueOf(Integer.valueOf(errmin.getErrorcode()));
                    result.reason = errmin.getErrorinfo().getBytes();
                    AsnSWSNCPResult swsncp = new AsnSWSNCPResult();
                    swsncp.errCode = BigInteger.valueOf(Integer.valueOf(errmin.getErrorcode()));
                    // The failing row's pgno parameter gives the group ID, which is then used to
                    // look up that group's cross-connections on the NE.
                    swsncp.pgID = BigInteger.valueOf(Integer.parseInt(errParam.getParam("pgno").getValue()));

                    Result<List<TEWDMEXC>> resultObjList = new Result<List<TEWDMEXC>>();
                    resultObjList = TEOTNExcMo.getInstance().getByPGID(neid, 0, swsncp.pgID.intValue());
                    // XCType 1 fills protectXC and XCType 2 fills workXC; other types are skipped.
                    // The group is added to failSWSNCPList only when the lookup succeeds.
                    if (resultObjList.isSucess()) {
                        for (TEWDMEXC exctmp : resultObjList.getResultObj()) {
                            if (exctmp.getXCType().intValue() == 1) {
                                swsncp.protectXC = TEExcUtil.convertTEWDMEXC2AsnWDMEXC(exctmp);
                            } else if (exctmp.getXCType().intValue() == 2) {
                                swsncp.workXC = TEExcUtil.convertTEWDMEXC2AsnWDMEXC(exctmp);
                            }
                        }
                        swsncp.errCode = BigInteger.valueOf(Integer.parseInt(errParam.getErrorMessage().getErrorcode()));
                        rsp.failSWSNCPList.add(swsncp);
                    } else {
                        // If the lookup fails, the group is not listed and retCode takes the
                        // lookup's error code, while reason keeps the row's text.
                        result.retCode = BigInteger.valueOf(resultObjList.getErrcode());
                    }
                }
            }
        }
        rsp.result = result;

    }

}
