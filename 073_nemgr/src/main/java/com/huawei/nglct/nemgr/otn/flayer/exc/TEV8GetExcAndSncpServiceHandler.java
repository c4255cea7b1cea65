/*
 * Answers a query for an NE's cross-connections, sorting each one into the single, work or protect
 * list by its XCType. Without a slot filter it reads every record of the NE on subrack 0. With a
 * filter it runs two sample queries, one matching source slots and one matching sink slots, and
 * concatenates the results. A successful response also advertises supportQueryXCBD and sets
 * isversupportOsn to 1, and TEExcIDMgr then reloads the used IDs for the NE. A failed read leaves
 * only a failed result with the error code and returns failed.
 */
package com.huawei.nglct.nemgr.otn.flayer.exc;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nemgr.otn.service.exc.fservice.model.TEWDMEXC;
import com.huawei.nglct.nemgr.otn.service.exc.impl.mo.TEExcIDMgr;
import com.huawei.nglct.nemgr.otn.service.exc.impl.mo.TEOTNExcMo;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.fasn.asn_common.ems_common.AsnNVSList;
import com.huawei.trans.fasn.asn_common.ems_common.AsnNameAndValueString;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnGetWDMEXCReq;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnGetWDMEXCRsp;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnWDMEXC;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnWDMEXCList;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class TEV8GetExcAndSncpServiceHandler extends TEAbstractTaskHandler<AsnGetWDMEXCReq, AsnGetWDMEXCRsp> {


    public TEV8GetExcAndSncpServiceHandler(int cmdcode) {
        super(cmdcode);
    }

    @Override
    protected Result<?> executeTask(AsnGetWDMEXCReq req, AsnGetWDMEXCRsp rsp, Task task) {
        int neid = req.shelfID.intValue();
        Result<List<TEWDMEXC>> excList = new Result();
        Result<List<TEWDMEXC>> excSrcList = new Result();
        Result<List<TEWDMEXC>> excSnkList = new Result();

        // A null or empty slot list means no filtering.
        if (null == req.slotIDList || req.slotIDList.isEmpty()) {
            excList = TEOTNExcMo.getInstance().getAll(neid, 0);
        } else {
            Object[] slotList = req.slotIDList.toArray();
            // Pass 0 builds source-slot samples and pass 1 builds sink-slot samples. queryPara
            // names the fields a sample must match: devID plus that slot field.
            for (int i = 0; i < 2; i++) {
                //构造查询条件字段列表
                List<String> queryPara = new ArrayList<String>();
                queryPara.add("devID");
                if (i == 0) {
                    queryPara.add("srcSlotID");
                } else {
                    queryPara.add("snkSlotID");
                }

                List<TEWDMEXC> conditions = new ArrayList(slotList.length);
                for (Object slot : slotList) {
                    // Slot list elements are cast to Integer, so the request must hold Integer
                    // slot IDs.
                    int slotInt = (Integer) slot;
                    TEWDMEXC exc = new TEWDMEXC(neid);
                    if (i == 0) {
                        exc.setSrcSlotID(slotInt);
                    } else {
                        exc.setSnkSlotID(slotInt);
                    }
                    conditions.add(exc);
                }

                if (i == 0) {
                    excSrcList = TEOTNExcMo.getInstance().getAllBySample(conditions, queryPara);
                } else {
                    excSnkList = TEOTNExcMo.getInstance().getAllBySample(conditions, queryPara);
                }
            }

            // A source-query failure takes precedence over a sink-query failure; either one
            // replaces the merged result.
            if (excSrcList.isFailed()) {
                excList = excSrcList;
            } else if (excSnkList.isFailed()) {
                excList = excSnkList;
            } else {
                // The two lists are appended without removing duplicates. A record returned by
                // both queries, for example one whose source and sink slots are both in the
                // filter, appears twice.
                List<TEWDMEXC> resultObjList = new ArrayList<TEWDMEXC>();
                List<TEWDMEXC> resultObjSrcList = excSrcList.getResultObj();
                List<TEWDMEXC> resultObjSnkList = excSnkList.getResultObj();
                for (TEWDMEXC exc : resultObjSrcList) {
                    resultObjList.add(exc);
                }
                for (TEWDMEXC exc : resultObjSnkList) {
                    resultObjList.add(exc);
                }
                excList.setResultObj(resultObjList);
            }
        }

        AsnSingleReturn result = new AsnSingleReturn();
        AsnUtil.setDefaultAsnValue(result);
        rsp.result = result;

        int errCode = 0;
        // On failure the three XC lists are never created, and only result carries the error code.
        if (excList.isFailed()) {
            result.isSuccess = false;
            errCode = excList.getErrcode();
            result.retCode = BigInteger.valueOf(errCode);
            return Result.FAILED();
        }

        rsp.singleXCList = new AsnWDMEXCList();
        rsp.workXCList = new AsnWDMEXCList();
        rsp.protectXCList = new AsnWDMEXCList();
        result.isSuccess = true;
        result.retCode = BigInteger.ZERO;
        //以名称和值的方式声明支持的查询能力
        rsp.isversupportOsn = BigInteger.valueOf(1);
        rsp.nvList = new AsnNVSList();
        AsnNameAndValueString nvstring = new AsnNameAndValueString();
        nvstring.name = "supportQueryXCBD".getBytes();
        nvstring.value = "1".getBytes();
        rsp.nvList.add(nvstring);

        fillOutputToRsp(excList, rsp);
        // The used-ID reload runs only after a successful read.
        TEExcIDMgr.getInstance().reloadUsedID(neid);
        return Result.SUCESS();
    }

    protected static Set<String> usedPortFilter;

    /**
     * XCType 1 goes to protectXCList, 2 to workXCList and any other value to singleXCList. The
     * switch unboxes XCType, so every record needs one.
     */
    private void fillOutputToRsp(Result<List<TEWDMEXC>> excList, AsnGetWDMEXCRsp rsp) {
        for (TEWDMEXC exc : excList.getResultObj()) {
            AsnWDMEXC asnexc = TEExcUtil.convertTEWDMEXC2AsnWDMEXC(exc);

            switch (exc.getXCType()) {
                case 1: {
                    rsp.protectXCList.add(asnexc);
                    break;
                }
                case 2: {
                    rsp.workXCList.add(asnexc);
                    break;
                }
                default: {
                    rsp.singleXCList.add(asnexc);
                    break;
                }
            }
        }
        // This replaces the success flag and code set in executeTask with excList's own status and
        // error code.
        rsp.result.isSuccess = excList.isSucess();
        rsp.result.retCode = BigInteger.valueOf(excList.getErrcode());
    }


}
