/*
 * For each cross-connect in the request, asks the NE which cross-connect boards it uses. It clones
 * one NSCMD_CFG_GET_XCSBOARD template per entry and fills in that entry's endpoints and level,
 * then sends all the operations in one batch. For each entry it then reads the stored
 * cross-connect and adds either the board slot list or an error entry carrying that operation's
 * return code. executeTask always returns Result.SUCESS; failures, including an empty request and
 * a missing template, are reported only through totalResult.
 */
package com.huawei.nglct.nemgr.otn.flayer.exc;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nemgr.ngwdm.exc.TEWDMEXCUtil;
import com.huawei.nglct.nemgr.otn.service.exc.fservice.model.TEWDMEXC;
import com.huawei.nglct.nemgr.otn.service.exc.impl.mo.TEOTNExcMo;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.fasn.asn_common.ems_common.AsnSlotIDList;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnGetXCOccupiedXCBDReq;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnGetXCOccupiedXCBDRsp;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnWDMEXC;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnWDMEXCList;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnWDMEXCResult;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnWDMEXCandXCBD;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEV8GetXCOccupiedXCBDServiceHandler extends TEAbstractTaskHandler<AsnGetXCOccupiedXCBDReq, 
        AsnGetXCOccupiedXCBDRsp> {
    private static Logger logger = LoggerFactory.getLogger(TEV8GetXCOccupiedXCBDServiceHandler.class);
    
    private static final int TECMDCODE_WDM_EXC_GET_XCOCCUPYXCBD = 2180895;

    public TEV8GetXCOccupiedXCBDServiceHandler(int cmdcode) {
        super(cmdcode);
    }

    @Override
    protected Result<?> executeTask(AsnGetXCOccupiedXCBDReq xcReq, AsnGetXCOccupiedXCBDRsp xcRsp, Task task) {
        int neid = xcReq.shelfID.intValue();
        AsnWDMEXCList reqXclist = xcReq.xcList;
        AsnSingleReturn allResult = new AsnSingleReturn();
        xcRsp.totalResult = allResult;
        if (reqXclist.isEmpty()) {
            allResult.isSuccess = false;
            allResult.retCode = BigInteger.valueOf(38662L);
            return Result.SUCESS();
        }

        Operation oper = createOper(neid);
        if (null == oper) {
            allResult.isSuccess = false;
            allResult.retCode = BigInteger.valueOf(37898L);
            return Result.SUCESS();
        }
        ArrayList<Operation> opers = new ArrayList<Operation>(reqXclist.size());
        // The response lists are built by iterating this map, so their order follows the HashMap,
        // not the request.
        Map<TEWDMEXC, Operation> map = new HashMap<TEWDMEXC, Operation>();
        for (Object o : reqXclist) {
            TEWDMEXC exc = TEExcUtil.convertAsnWDMEXC2TEWDMEXC(neid, (AsnWDMEXC) o);
            Operation clonedop = getOperwithParams(exc, oper);
            opers.add(clonedop);
            map.put(exc, clonedop);
        }
        OperationResult result = TECommuNEMgr.getInstance().sendCommand(neid, opers, 20, null);

        if (result.retCode == 0) {
            // A nonzero code from handleOperation replaces the batch's 0, so a failed
            // stored-object lookup makes totalResult fail.
            result.retCode = handleOperation(neid, xcRsp, map);
        }
        allResult.isSuccess = result.retCode == 0;
        allResult.retCode = BigInteger.valueOf(result.retCode);
        return Result.SUCESS();
    }

    /**
     * Returns the error code of the first stored-object lookup that fails and stops there; entries
     * already added to the response stay in it. Otherwise it returns 0, even when some operations
     * failed, because those are reported per entry in xcErrorList.
     */
    private int handleOperation(int neid, AsnGetXCOccupiedXCBDRsp rsp, Map<TEWDMEXC, Operation> opersmap) {
        Iterator<Entry<TEWDMEXC, Operation>> iter = opersmap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<TEWDMEXC, Operation> ety = iter.next();
            Result<AsnWDMEXC> xcres = getXcObjFromDB(neid, ety.getKey());
            if (xcres.isFailed()) {
                return xcres.getErrcode(); // 只要有一个取不到EXC对象则直接返回.
            }
            String retCode = TEExcUtil.getOperationRetCode(ety.getValue());
            if (retCode.equals(String.valueOf(0))) {
                AsnWDMEXCandXCBD xcbd = new AsnWDMEXCandXCBD();
                xcbd.xc = xcres.getResultObj();
                // The board list is read only from output row 0, part "xcbds".
                parseXCBdResult(xcbd.xcDBlist, ety.getValue().getOutput(0).getPartValue("xcbds"));
                rsp.xcAndxcBDlist.add(xcbd);
            } else {
                AsnWDMEXCResult xcerr = new AsnWDMEXCResult();
                xcerr.xc = xcres.getResultObj();
                xcerr.errCode.isSuccess = false;
                xcerr.errCode.retCode = BigInteger.valueOf(Integer.parseInt(retCode));
                rsp.xcErrorList.add(xcerr);
            }
        }
        return 0;
    }

    // 每4个十六进制字符解析为一个槽位ID
    private void parseXCBdResult(AsnSlotIDList bdlist, String xcbds) {
        try {
            // Example: "000B0012" gives slots 11 and 18. If a chunk is not hex, it is logged, and
            // the slots parsed before it stay in the list.
            int len = xcbds.length();
            for (int n = 0; n < len; n = n + 4) {
                bdlist.add(BigInteger.valueOf(Integer.parseInt(xcbds.substring(n, n + 4), 16)));
            }
        }
        catch (NumberFormatException e) {
            logger.error("parseXCBdResult failed! Param xcbds:" + xcbds, e);
        }

    }

    private Result<AsnWDMEXC> getXcObjFromDB(int neid, TEWDMEXC exc) {

        // The subrack ID is derived from the source slot before lookup; this changes the exc
        // object, which is also the map key in handleOperation.
        exc.setSubrackID(TEBoardUtil.getSubrackIDFromSlot(exc.getSrcSlotID().intValue())); /* 设置子框id为有意义的id */

        Result<TEWDMEXC> result = TEOTNExcMo.getInstance().getByTTP(exc);
        // The error code is always copied; the converted object is set only on success, so a
        // failed result carries no object.
        Result<AsnWDMEXC> finalret = new Result<AsnWDMEXC>(result.getErrcode());
        if (result.isSucess()) {
            finalret.setResultObj(TEExcUtil.convertTEWDMEXC2AsnWDMEXC(result.getResultObj()));
        }
        return finalret;
    }

    private Operation getOperwithParams(TEWDMEXC exc, Operation oper) {
        // Cloning gives each request entry its own input parts, so filling one does not change the
        // shared template or the other entries.
        Operation clonedop = (Operation) oper.clone();
        clonedop.getInput().setPartValue("srcbid", String.valueOf(exc.getSrcSlotID()));
        clonedop.getInput().setPartValue("srcport", String.valueOf(exc.getSrcPortID()));
        clonedop.getInput().setPartValue(
                "srcpath",
                String.valueOf(String.valueOf(TEWDMEXCUtil.convertPathIDNM2Ne(exc.getDevID().intValue(), exc
                        .getSrcSlotID().intValue(), exc.getSrcPortID().intValue(), exc.getSrcPathID().intValue()))));
        clonedop.getInput().setPartValue("dstbid", String.valueOf(exc.getSnkSlotID()));
        clonedop.getInput().setPartValue("dstport", String.valueOf(exc.getSnkPortID()));
        clonedop.getInput().setPartValue(
                "dstpath",
                String.valueOf(TEWDMEXCUtil.convertPathIDNM2Ne(exc.getDevID().intValue(),
                        exc.getSnkSlotID().intValue(), exc.getSnkPortID().intValue(), exc.getSnkPathID().intValue())));
        clonedop.getInput().setPartValue("xclevel", String.valueOf(exc.getXCLevel()));
        return clonedop;
    }

    private Operation createOper(int neid) {
        return TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_XCSBOARD");
    }

}
