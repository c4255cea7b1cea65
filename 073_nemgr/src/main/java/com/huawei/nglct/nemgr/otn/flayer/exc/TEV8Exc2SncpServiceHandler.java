/*
 * Converts an existing working cross-connection into an SNCP pair and reports the resulting pair
 * to the caller. executeTask turns the request's protect cross-connection into a TEWDMEXC and
 * checks the caller's token for the required right. It then builds a one-row Datainterface with
 * createConvertSNCPinput and runs it through TEExcConvertToSncpMgr. Finally encodeExc2Sncp fills
 * the response and the conversion's error code sets the result. encodeExc2Sncp reads the stored
 * working cross-connection and looks for the protection member of its group, falling back to the
 * request's protect cross-connection. A failed rights check is reported inside the response while
 * the task itself still returns success.
 */
package com.huawei.nglct.nemgr.otn.flayer.exc;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.otn.service.exc.fservice.model.TEWDMEXC;
import com.huawei.nglct.nemgr.otn.service.exc.impl.TEExcConvertToSncpMgr;
import com.huawei.nglct.nemgr.otn.service.exc.impl.mo.TEOTNExcMo;
import com.huawei.nglct.security.TESecurityVerifyNCEUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnEXC2SWSNCPReq;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnEXC2SWSNCPRsp;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnSWSNCP;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.trans.util.neutil.TEIPUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class TEV8Exc2SncpServiceHandler extends TEAbstractTaskHandler<AsnEXC2SWSNCPReq, AsnEXC2SWSNCPRsp> {

    public TEV8Exc2SncpServiceHandler(int cmdcode) {
        super(cmdcode);
    }

    @Override
    protected Result<?> executeTask(AsnEXC2SWSNCPReq req, AsnEXC2SWSNCPRsp rsp, Task task) {


        // The shelf ID serves as the NE ID for the rights check, the sub-function lookup and the
        // conversion. The user ID reaches the business process only as a string.
        int user = req.userID.intValue();
        int neid = req.shelfID.intValue();
        int workxcid = req.xcID.intValue();
        String callerIp = TEIPUtil.conversion(task.getMsg().mheader.getSenderIP());

        // 直接取 req.protectXC 转换
        TEWDMEXC pctExc = TEExcUtil.convertAsnWDMEXC2TEWDMEXC(neid, req.protectXC);
        //校验用户安全级别
        boolean securiyt_check_status = TESecurityVerifyNCEUtil.checkRight(neid, task.getMsg().mheader.getTokenString(), 2105995);
        // On a denied right, a default AsnSingleReturn is marked failed and given the error code
        // and its resource text. The task returns success, so the error reaches the client only
        // through rsp.result.
        if (!securiyt_check_status) {
            //用户安全模块检查用户权限失败
            int errorcode = 1090615377;
            AsnSingleReturn result = new AsnSingleReturn();
            AsnUtil.setDefaultAsnValue(result);
            rsp.result = result;
            result.isSuccess = false;

            result.retCode = BigInteger.valueOf(errorcode);
            result.reason = TEErrorResourceUtil.getErrCodeResWithDot(errorcode).getBytes();

            rsp.result = result;
            return Result.SUCESS();

        }

        // The input combines the working XC ID from the request with protection attributes taken
        // from the converted protect cross-connection.
        Datainterface inputdata = createConvertSNCPinput(workxcid, pctExc);

        int sfid = 2105821;

        SubFunc subFunc = TEExcUtil.getSubFunc(neid, sfid);
        TEExcConvertToSncpMgr otn_svc_exc2sncp = new TEExcConvertToSncpMgr();

        // No extra argument is passed (null), and the caller's user and IP go along with the NE ID
        // and sub-function.
        Datainterface outputdata = otn_svc_exc2sncp.performBussinessProcess(neid, subFunc, inputdata, null, String.valueOf(user), callerIp);
        // The error code comes back as a string; "0" marks success, as the comparison below shows.
        String errorcode = outputdata.getErrorMessage().getErrorcode();

        // Filling the pair runs after the conversion, so its store lookups read whatever is stored
        // once the conversion has finished.
        encodeExc2Sncp(req, rsp);

        rsp.result.isSuccess = String.valueOf(0).equals(errorcode);
        // The code is parsed as an int, so it must be a decimal integer string.
        rsp.result.retCode = BigInteger.valueOf(Integer.parseInt(errorcode));

        // On failure, the first row's first row error replaces the overall code when the output
        // has at least one row. Otherwise the overall code stays.
        if (!rsp.result.isSuccess) {
            if (outputdata.getBussinessParams().getRowParamsCount() > 0) {
                String errcodeQX = outputdata.getBussinessParams().getRowParams(0).getRowErrors(0).getErrorMessage().getErrorcode();
                rsp.result.retCode = BigInteger.valueOf(Integer.parseInt(errcodeQX));
            }
        }

        return Result.SUCESS();
    }

    /**
     * Fills rsp.swsncp, creating it if absent. workXC is set only when the working record is
     * found; protectXC is always set.
     */
    private void encodeExc2Sncp(AsnEXC2SWSNCPReq req, AsnEXC2SWSNCPRsp rsp) {
        if (rsp.swsncp == null) {
            rsp.swsncp = new AsnSWSNCP();
        }
        int neid = req.shelfID.intValue();
        int workxcid = req.xcID.intValue();
        List<Integer> xcidList = new ArrayList<Integer>();
        xcidList.add(workxcid);
        // The lookup uses subrack 0 and a one-element ID list. Only the result's success and
        // non-null list are checked before taking element 0.
        Result<List<TEWDMEXC>> dbexcResult = TEOTNExcMo.getInstance().getByXCID(neid, 0, xcidList);

        TEWDMEXC workexc = null;
        if (dbexcResult.isSucess() && dbexcResult.getResultObj() != null) {
            workexc = dbexcResult.getResultObj().get(0);
        }
        TEWDMEXC pctexc = null;
        if (workexc != null) {
            // A PGID of 0 means no protection group, so no member lookup happens and protectXC
            // falls back to the request's value.
            if (workexc.getPGID().intValue() != 0) {
                Result<List<TEWDMEXC>> excResult = TEOTNExcMo.getInstance().getByPGID(workexc.getDevID(), workexc.getSubrackID(), workexc.getPGID());
                if (excResult.isSucess() && excResult.getResultObj() != null) {
                    List<TEWDMEXC> excList = excResult.getResultObj();
                    // Every group member with XCType 1 overwrites pctexc, so the last such member
                    // in list order wins.
                    for (TEWDMEXC exc : excList) {
                        if (exc.getXCType().intValue() == 1) {
                            pctexc = exc;
                        }
                    }
                }
            }
            rsp.swsncp.workXC = TEExcUtil.convertTEWDMEXC2AsnWDMEXC(workexc);
        }

        if (pctexc != null) {
            rsp.swsncp.protectXC = TEExcUtil.convertTEWDMEXC2AsnWDMEXC(pctexc);
        } else {
            // Without a stored protection member, the caller's own protect cross-connection is
            // echoed back unchanged.
            rsp.swsncp.protectXC = req.protectXC;
        }
    }

    /**
     * Builds a Datainterface with one BussinessParams holding one RowParams of named string
     * values. String.valueOf turns a null Integer into the text "null", except for switchingMode,
     * which is omitted when null.
     */
    private Datainterface createConvertSNCPinput(int workXcid, TEWDMEXC pctExc) {
        Integer pctType = pctExc.getPGType();
        Integer OTNLevel = pctExc.getOtnlevel();
        Integer sevType = pctExc.getXCLevel();
        Integer protDelayTime = pctExc.getDelayTime();
        Integer oduflexslot = pctExc.getTimeSlots();
        Integer switchingMode = pctExc.getSwitchMode();
        String oduflexsevrate = pctExc.getSvcRate();
        Integer oduflexsevtype = pctExc.getSvcType();

        // 交叉级别不是534时，业务速率和业务类型直接置0
        if (sevType != 534) {
            oduflexsevrate = "0";
            oduflexsevtype = 0;
        }

        Integer pctSourceSlot = pctExc.getSrcSlotID();
        Integer pctSourcePort = pctExc.getSrcPortID();
        Integer pctSourcePath = pctExc.getSrcPathID();

        Datainterface datainterface = new Datainterface();
        BussinessParams bussinessParams = new BussinessParams();
        RowParams rowParams = new RowParams();
        datainterface.setBussinessParams(bussinessParams);
        bussinessParams.addRowParams(rowParams);

        // 生成入参param
        Param param = new Param();
        // The NE ID parameter comes from the protect record's device ID, not directly from the
        // request's shelf ID.
        param.setName("neID");
        param.setValue(String.valueOf(pctExc.getDevID()));
        rowParams.addParam(param);

        param = new Param();
        param.setName("switchingMode");
        param.setValue(String.valueOf(String.valueOf(switchingMode)));
        if (switchingMode != null) {
            rowParams.addParam(param);
        }

        param = new Param();
        param.setName("subrackID");
        // Subrack is always "0", the same subrack encodeExc2Sncp uses when it reads the working
        // record back.
        param.setValue(String.valueOf(0));
        rowParams.addParam(param);

        param = new Param();
        param.setName("xcid");
        // xcid is the only parameter taken from the request instead of the protect record.
        param.setValue(String.valueOf(workXcid));
        rowParams.addParam(param);

        param = new Param();
        param.setName("pctType");
        param.setValue(String.valueOf(pctType));
        rowParams.addParam(param);

        param = new Param();
        param.setName("OTNLevel");
        param.setValue(String.valueOf(OTNLevel));
        rowParams.addParam(param);

        param = new Param();
        param.setName("protDelayTime");
        param.setValue(String.valueOf(protDelayTime));
        rowParams.addParam(param);

        param = new Param();
        param.setName("oduflexslot");
        param.setValue(String.valueOf(oduflexslot));
        rowParams.addParam(param);

        param = new Param();
        param.setName("oduflexsevrate");
        //oduflexsevtype为3841(0x0F01)时，oduflexsevrate下发0
        if (oduflexsevtype == 3841) {
            param.setValue(String.valueOf(0));
        } else {
            param.setValue(String.valueOf(oduflexsevrate));
        }
        rowParams.addParam(param);

        param = new Param();
        param.setName("oduflexsevtype");
        param.setValue(String.valueOf(oduflexsevtype));
        rowParams.addParam(param);

        param = new Param();
        param.setName("pctSourceSlot");
        param.setValue(String.valueOf(pctSourceSlot));
        rowParams.addParam(param);

        param = new Param();
        param.setName("pctSourcePort");
        param.setValue(String.valueOf(pctSourcePort));
        rowParams.addParam(param);

        param = new Param();
        param.setName("pctSourcePath");
        param.setValue(String.valueOf(pctSourcePath));
        rowParams.addParam(param);

        return datainterface;
    }
}
