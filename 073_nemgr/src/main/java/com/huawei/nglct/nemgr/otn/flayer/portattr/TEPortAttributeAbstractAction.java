/*
 * Answers a path-view value query for one board slot in two steps, and is meant to be subclassed.
 * getPathViewValue runs step one, which queries general configuration attributes through
 * TEGetGenCfgAttrBean, and then step two, which runs a WDM query through TEQueryWDMInfFactoryBean.
 * Before each step, createInputData rebuilds the shared inputData field. A job-level error is
 * written into rsp.result and ends only that step. Successful output goes to the fill hooks that
 * subclasses override. Step two first collects per-row device errors into errorMap, keyed
 * "port-path", so that its hook can attach them. Subclass constructors must set the command codes
 * and attrId before getPathViewValue is called.
 */
package com.huawei.nglct.nemgr.otn.flayer.portattr;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnGetPathViewValueReq;
import com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnGetPathViewValueRsp;
import com.huawei.nglct.nemgr.otn.flayer.channel.TECPMgrImpl;
import com.huawei.nglct.nemgr.otn.service.wdminterface.TEQueryWDMInfFactoryBean;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.trans.gnlcfg.service.explorer.TEGetGenCfgAttrBean;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;

public abstract class TEPortAttributeAbstractAction {

    protected int userid;

    protected int neid;

    protected int slotid;

    /**
     * Sent as the queryflag parameter in step two. It becomes "1" only through the reset-from-NE
     * constructors.
     */
    protected String queryFlag = "0";// 0:not reset from ne, 1:reset from ne

    protected Datainterface inputData;

    /**
     * Each entry is added to the step-two input under the parameter name attrId. It stays empty
     * unless a subclass fills it.
     */
    protected ArrayList<String> attrId = new ArrayList<String>();

    /**
     * 查询通用配置属性命令
     */
    protected int stepOneCmd = 0;

    /**
     * Command code that createSubFunc uses for step two. It stays 0 unless a subclass constructor
     * sets it.
     */
    protected int stepTwoCmd = 0;

    /**
     * Sent as the srcObjType parameter in every step-two request.
     */
    protected static final String srcObjType = "ID_OBJECT_TYPE_NE_BOARD";

    protected static final int DEFAULTVALUE = 255;

    protected static final int CHANGE_TYPE_STRUCTURE = 0x2;

    // the elements in this hash map is just error result from NE.
    protected HashMap<String, AsnSingleReturn> errorMap = new HashMap<String, AsnSingleReturn>();

    /**
     * Taken from the task at construction and passed with each business call alongside the user
     * id.
     */
    protected String callerIp;

    /**
     * Copies the user, NE and slot ids from the request. queryFlag keeps its "0" default.
     */
    public TEPortAttributeAbstractAction(AsnGetPathViewValueReq request, Task task) {
        this.userid = request.userID;
        this.neid = request.neID;
        this.slotid = request.slotID;
        callerIp = TECPMgrImpl.getInstance().getSenderIP(task);
    }

    /**
     * Same as the plain constructor, except that a reset request switches queryFlag to "1" for the
     * step-two input.
     */
    public TEPortAttributeAbstractAction(AsnGetPathViewValueReq request, Task task, boolean isResetFromNe) {
        this(request, task);
        if (isResetFromNe) {
            queryFlag = "1";
        }
    }

    /**
     * Runs both steps in order, even when step one has already written an error into rsp. A
     * failing step two can therefore overwrite step one's result. The return value is always
     * SUCESS, so callers must read the outcome from rsp.
     */
    public Result<?> getPathViewValue(AsnGetPathViewValueRsp rsp) {
        stepOneHandler(rsp);
        stepTwoHandler(rsp);
        return Result.SUCESS();
    }

    /**
     * Builds the step-one input, with boardType included, and runs the general attribute query.
     * The output goes to fillStepOneMessageToRsp only when the error check below does not fire.
     */
    private void stepOneHandler(AsnGetPathViewValueRsp rsp) {

        createInputData(1);

        SubFunc subFunc = TECPMgrImpl.getInstance().createSubFunc(neid, stepOneCmd);

        TEGetGenCfgAttrBean bean = new TEGetGenCfgAttrBean();

        Datainterface outputData = bean.performBussinessProcess(neid, subFunc, inputData, null,
                String.valueOf(userid), callerIp);

        // The two && terms group before the ||. So this branch is taken for a non-"0" job error
        // code, and also whenever no business params came back.
        if (null != outputData.getErrorMessage()
                && !outputData.getErrorMessage().getErrorcode().equals("0") || outputData.getBussinessParams() == null) {
            rsp.result.isSuccess = false;
            // The error code string is parsed as an int and widened, so "5" becomes BigInteger 5.
            // A non-numeric code throws NumberFormatException.
            rsp.result.retCode = BigInteger.valueOf(Integer.valueOf(outputData.getErrorMessage().getErrorcode()));
            rsp.result.reason = outputData.getErrorMessage().getErrorinfo().getBytes();
            return;
        }

        fillStepOneMessageToRsp(outputData, rsp);
    }

    /**
     * Empty by default. It is called only after step one passes its error check.
     */
    protected void fillStepOneMessageToRsp(Datainterface outputData, AsnGetPathViewValueRsp rsp) {
    }

    /**
     * Protected so that a subclass can run step two on its own, as TEServiceTypeAttributeAction
     * does.
     */
    protected void stepTwoHandler(AsnGetPathViewValueRsp rsp) {

        createInputData(2);

        SubFunc subFunc = TECPMgrImpl.getInstance().createSubFunc(neid, stepTwoCmd);

        TEQueryWDMInfFactoryBean factoryBean = new TEQueryWDMInfFactoryBean();

        Datainterface outputData = factoryBean.performBussinessProcess(neid, subFunc, inputData, null,
                String.valueOf(userid), callerIp);

        // Unlike step one, a non-"0" code ends the step only when there are also no business
        // params. With rows present, the step falls through, per-row errors are gathered, and the
        // rows still reach the hook.
        if (null != outputData && null != outputData.getErrorMessage()
                && !outputData.getErrorMessage().getErrorcode().equals("0") && outputData.getBussinessParams() == null) {
            rsp.result.isSuccess = false;
            rsp.result.retCode = BigInteger.valueOf(Integer.valueOf(outputData.getErrorMessage().getErrorcode()));
            rsp.result.reason = outputData.getErrorMessage().getErrorinfo().getBytes();
            return;
        }
        // Must run before fillStepTwoMessageToRsp, so that the hook can look up row errors by
        // their "port-path" key.
        fillErrorToMap(outputData);
        if (null != outputData) {
            fillStepTwoMessageToRsp(outputData, rsp);
        }
    }

    /**
     * Empty by default. It receives step-two output whenever that output is non-null and not
     * rejected above.
     */
    protected void fillStepTwoMessageToRsp(Datainterface outputData, AsnGetPathViewValueRsp rsp) {
    }

    /**
     * fill errorMap.elements in map is from NE_error
     * @param outputData
     */
    protected void fillErrorToMap(Datainterface outputData) {
        // Fills only for a non-"0" job code with business params present. In every other case
        // errorMap keeps whatever it held before.
        if (null != outputData && null != outputData.getErrorMessage()
                && !outputData.getErrorMessage().getErrorcode().equals("0") && outputData.getBussinessParams() != null) {
            ArrayList<RowParams> rowParamsList = outputData.getBussinessParams().getRowParamList();
            AsnSingleReturn ret = new AsnSingleReturn();
            // Cleared on each filling call, so that errors from an earlier query on this object
            // are not reported again.
            errorMap.clear();
            for (RowParams rowParams : rowParamsList) {
                if (rowParams.getRowErrorsCount() <= 0) {
                    continue;
                }
                for (RowErrors rowErrors : rowParams.getRowErrors()) {
                    // A row error without port or path falls back to "0". For example, a missing
                    // path with port "3" gives the key "3-0".
                    String port = "0";
                    String path = "0";
                    ret = new AsnSingleReturn();
                    if (null != rowErrors.getParam("port")) {
                        port = rowErrors.getParam("port").getValue();
                    }
                    if (null != rowErrors.getParam("path")) {
                        path = rowErrors.getParam("path").getValue();
                    }

                    ret.isSuccess = false;
                    ret.retCode = BigInteger.valueOf(Integer.valueOf(rowErrors.getErrorMessage().getErrorcode()));
                    ret.reason = rowErrors.getErrorMessage().getErrorinfo().getBytes();
                    // Port "3" and path "1" give "3-1". When several errors share a key, only the
                    // first one is kept.
                    String key = port + "-" + path;
                    if (!errorMap.containsKey(key)) {
                        errorMap.put(key, ret);
                    }
                }
            }

        }
    }

    /**
     * Replaces inputData with a single row that holds neid and slotid. Step 1 adds the board type
     * looked up for this NE and slot. Step 2 adds fixed query parameters, queryFlag, srcObjType
     * and each attrId entry. Any other step value produces only the two id params.
     */
    protected void createInputData(int step) {

        inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        ArrayList<RowParams> rowParamList = new ArrayList<RowParams>();

        RowParams rowParams = new RowParams();
        rowParams.addParam("neid", String.valueOf(neid));
        rowParams.addParam("slotid", String.valueOf(slotid));
        if (step == 1) {
            int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
            rowParams.addParam("boardType", String.valueOf(boardtype));
        }
        if (step == 2) {
            rowParams.addParam("queryflag", this.queryFlag);
            rowParams.addParam("callfrom", "0");
            rowParams.addParam("portid", "undefined");
            rowParams.addParam("pathid", "undefined");
            rowParams.addParam("isDTVersion", "false");
            rowParams.addParam("byFun", "true");
            rowParams.addParam("srcObjType", srcObjType);
            // Every attribute is added under the same parameter name attrId, once per entry.
            if (!this.attrId.isEmpty()) {
                for (String attr : this.attrId) {
                    rowParams.addParam("attrId", attr);
                }
            }
        }
        rowParamList.add(rowParams);
        bussiness.setRowParams(rowParamList);

        inputData.setBussinessParams(bussiness);
    }

}
