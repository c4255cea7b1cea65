/*
 * Answers a cross-connect query for one NE by reading stored cross-connects from TEOTNExcMo,
 * either all of them for the NE or those whose source or sink slot is in the requested slot list.
 * fillOutputToRsp then drops inactive entries and sorts the rest into single, work and protect
 * lists by XC type. It also gathers protection-group IDs, which queryConfirmTime and
 * queryItgSncpLevel send to the NE in batched commands. The confirm times and OTN levels they get
 * back are written into every work or protect entry with a matching pgID. The NE ID used for those
 * commands is the devID of the last protect entry, and it stays 0 when there is none, so no NE
 * command is sent.
 */
package com.huawei.nglct.nemgr.otn.flayer.exc;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nemgr.otn.service.exc.fservice.model.TEWDMEXC;
import com.huawei.nglct.nemgr.otn.service.exc.impl.mo.TEOTNExcMo;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnGetWDMEXCReq;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnGetWDMEXCRsp;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnWDMEXC;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnWDMEXCList;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class TEV8GetSncpServiceHandler extends TEAbstractTaskHandler<AsnGetWDMEXCReq, AsnGetWDMEXCRsp> {

    protected static Set<String> usedPortFilter;


    public TEV8GetSncpServiceHandler(int cmdcode) {
        super(cmdcode);
    }

    @Override
    protected Result<?> executeTask(AsnGetWDMEXCReq xcReq, AsnGetWDMEXCRsp xcRsp, Task task) {


        int neid = xcReq.shelfID.intValue();
        Result<List<TEWDMEXC>> excList = new Result<>();

        Result<List<TEWDMEXC>> excSrcList = new Result<>();
        Result<List<TEWDMEXC>> excSnkList = new Result<>();
        //分别按源端槽位和宿端槽位循环查询交叉
        if (null != xcReq.slotIDList && !xcReq.slotIDList.isEmpty()) {
            Object[] slotList = xcReq.slotIDList.toArray();
            // Two passes over the same slots: i == 0 matches on the source slot and i == 1 on the
            // sink slot; queryPara names the sample fields compared alongside devID. Example:
            // slots [3,5] with stored A(src 3, snk 7), B(src 5, snk 3) and C(src 9, snk 5) give A
            // and B from the source pass, and B and C from the sink pass.
            for (int i = 0; i < 2; i++) {
                List<String> queryPara = new ArrayList<>();
                queryPara.add("devID");
                if (i == 0) {
                    queryPara.add("srcSlotID");
                } else {
                    queryPara.add("snkSlotID");
                }
                // One sample per requested slot; each sample carries the NE ID and only the slot
                // field for this pass, and the whole list goes to getAllBySample in one call.
                List<TEWDMEXC> conditions = new ArrayList<TEWDMEXC>(slotList.length);
                for (Object slot : slotList) {
                    // Unboxing cast: every element of slotIDList must be an Integer, or this
                    // throws ClassCastException.
                    int slotInt = (int) slot;
                    TEWDMEXC exc = new TEWDMEXC(Integer.valueOf(neid));
                    if (0 == i) {
                        exc.setSrcSlotID(slotInt);
                    } else {
                        exc.setSnkSlotID(slotInt);
                    }
                    conditions.add(exc);
                }
                if (0 == i) {
                    excSrcList = TEOTNExcMo.getInstance().getAllBySample(conditions, queryPara);
                } else {
                    excSnkList = TEOTNExcMo.getInstance().getAllBySample(conditions, queryPara);
                }
            }
            // A source-pass failure takes precedence over a sink-pass failure; either one is
            // returned as excList unchanged.
            if (excSrcList.isFailed()) {
                excList = excSrcList;
            } else if (excSnkList.isFailed()) {
                excList = excSnkList;
            } else {
                List<TEWDMEXC> resultObjList = new ArrayList<>(neid);

                List<TEWDMEXC> resultObjSrcList = excSrcList.getResultObj();
                List<TEWDMEXC> resultObjSnkList = excSnkList.getResultObj();
                // A cross-connect whose source and sink slots both appear in the request is added
                // once, from the source pass.
                for (TEWDMEXC exc : resultObjSrcList) {
                    resultObjList.add(exc);
                }
                for (TEWDMEXC exc : resultObjSnkList) {
                    if (xcReq.slotIDList.contains(exc.getSrcSlotID())) {
                        continue;
                    }
                    resultObjList.add(exc);
                }
                excList.setResultObj(resultObjList);
            }
        } else {
            // With no slot filter, every cross-connect of the NE is read.
            excList = TEOTNExcMo.getInstance().getAll(neid, 0);
        }


        AsnSingleReturn xcResult = new AsnSingleReturn();
        AsnUtil.setDefaultAsnValue(xcResult);
        // The result is attached to the response before the failure check, so the error code
        // reaches the caller even when Result.FAILED is returned.
        xcRsp.result = xcResult;
        int errCode = 0;
        // Only excList's failure is checked here; in the slot branch excList is the failed lookup
        // result when either lookup failed, otherwise the merged list.
        if (excList.isFailed()) {
            xcResult.isSuccess = false;
            errCode = excList.getErrcode();
            xcResult.retCode = BigInteger.valueOf(errCode);
            return Result.FAILED();
        }
        xcRsp.singleXCList = new AsnWDMEXCList();
        xcRsp.workXCList = new AsnWDMEXCList();
        xcRsp.protectXCList = new AsnWDMEXCList();
        xcResult.isSuccess = true;
        xcResult.retCode = BigInteger.ZERO;
        xcRsp.isversupportOsn = BigInteger.valueOf(1L);
        // fillOutputToRsp overwrites isSuccess and retCode again from excList's own status.
        fillOutputToRsp(excList, xcRsp);

        return Result.SUCESS();

    }

    /**
     * Entries with activeState 0 are skipped; XC type 1 goes to protectXCList, type 2 to
     * workXCList and any other type to singleXCList. Only protect entries feed pgList and set
     * neid, so both NE queries run only when at least one protect entry exists. If several protect
     * entries share a PGID, that ID is added once per entry.
     */
    private void fillOutputToRsp(Result<List<TEWDMEXC>> excList, AsnGetWDMEXCRsp rsp) {
        ArrayList<Integer> pgList = new ArrayList<Integer>();
        ArrayList<Integer> itgSncpList = new ArrayList<>();
        int neid = 0;
        for (TEWDMEXC exc : excList.getResultObj()) {
            if (exc.getActiveState() == 0) {
                continue;
            }
            AsnWDMEXC asnexc = TEExcUtil.convertTEWDMEXC2AsnWDMEXC(exc);
            switch (exc.getXCType()) {
                case 1: {
                    if (exc.getIsOsnExc() == 1) {
                        itgSncpList.add(exc.getPGID());
                    }
                    pgList.add(exc.getPGID());
                    neid = exc.getDevID();
                    int confirmTime = -1;
                    // -1 is the value a protect entry keeps when the NE returns no confirm time
                    // for its group.
                    asnexc.confirmTime = BigInteger.valueOf(confirmTime);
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
        queryConfirmTime(neid, pgList, rsp.workXCList, rsp.protectXCList); //批量查询确认时间
        queryItgSncpLevel(neid, itgSncpList, rsp.workXCList, rsp.protectXCList);
        rsp.result.isSuccess = excList.isSucess();
        rsp.result.retCode = BigInteger.valueOf(excList.getErrcode());
    }

    /**
     * Builds one NSCMD_CFG_GET_ITGSNCPS_OTNLEVEL operation per pgID in itgSncpList and drops any
     * the factory returns as null. It sends them in one batch with a timeout of 60. It reads
     * results only when the whole batch returns 0, and then only from operations whose own return
     * code is "0".
     */
    private void queryItgSncpLevel(int neid, ArrayList<Integer> itgSncpList, AsnWDMEXCList workXCList, AsnWDMEXCList protectXCList) {
        if (neid == 0) {
            return;
        }
        ArrayList<Operation> opers = new ArrayList<Operation>();
        Operation operation;
        int pgListSize = itgSncpList.size();
        if (pgListSize == 0) {
            return;
        }
        for (int index = 0; index < pgListSize; ++index) {
            int pgId = itgSncpList.get(index);
            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_ITGSNCPS_OTNLEVEL");
            if (operation != null) {
                operation.getInput().getPart("pgno").setValue(String.valueOf(pgId));
                opers.add(operation);
            }

        }
        OperationResult result = TECommuNEMgr.getInstance().sendCommand(neid, opers, 60, null);

        if (result.retCode == 0) {
            HashMap<Integer, Integer> otnLevelMap = new HashMap<Integer, Integer>();
            for (Operation opret : opers) {
                String retCode = TEExcUtil.getOperationRetCode(opret);
                if (String.valueOf(0).equals(retCode)) {
                    int size = opret.getOutputCount();
                    for (int row = 0; row < size; row++) {
                        Output output = opret.getOutput(row);
                        String otnLevelStr = output.getPartValue("OTNLevel");
                        try {
                            // Each output row is keyed by its own pgno; a row whose pgno or
                            // OTNLevel is not an integer is logged and skipped, and the other rows
                            // still count.
                            int pgid = Integer.valueOf(output.getPartValue("pgno"));
                            int otnLevel = -1;
                            otnLevel = Integer.parseInt(otnLevelStr);
                            otnLevelMap.put(pgid, otnLevel);
                        } catch (NumberFormatException e) {
                            TELogFactory.getNormalLogger().info("#####queryItgSncpLevel(): start check->" + e);
                        }
                    }
                }
            }

            // The match is by pgID, so a level is set on work entries as well as protect entries
            // of the same group; entries whose group got no level keep their converted value.
            for (AsnWDMEXC exc : protectXCList) {
                if ((otnLevelMap.get(exc.pgID.intValue())) != null) {
                    int otnLevel = otnLevelMap.get(exc.pgID.intValue());
                    exc.otnlevel = BigInteger.valueOf(otnLevel);
                }
            }
            for (AsnWDMEXC exc : workXCList) {
                if (null != otnLevelMap.get(exc.pgID.intValue())) {
                    int otnLevel = otnLevelMap.get(exc.pgID.intValue());
                    exc.otnlevel = BigInteger.valueOf(otnLevel);
                }
            }
        }
    }

    /**
     * Works like queryItgSncpLevel but with NSCMD_CFG_GET_SNCPS_CONFIRMTIME and the switchDectTime
     * part. A nonzero neid means fillOutputToRsp saw a protect entry and added its PGID, so pgList
     * is not empty here.
     */
    private void queryConfirmTime(int neid, ArrayList<Integer> pgList, AsnWDMEXCList workXCList, AsnWDMEXCList protectXCList) {
        if (neid == 0) {
            return;
        }
        ArrayList<Operation> opers = new ArrayList<Operation>();
        Operation operation;
        int pgListSize = pgList.size();
        for (int index = 0; index < pgListSize; ++index) {
            int pgId = pgList.get(index);
            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_SNCPS_CONFIRMTIME");
            if (operation != null) {
                operation.getInput().getPart("pgno").setValue(String.valueOf(pgId));
                opers.add(operation);
            }

        }
        OperationResult result = TECommuNEMgr.getInstance().sendCommand(neid, opers, 60, null);

        if (result.retCode == 0) {
            HashMap<Integer, Integer> confirmTimeMap = new HashMap<Integer, Integer>();
            for (Operation opret : opers) {
                String retCode = TEExcUtil.getOperationRetCode(opret);
                if (String.valueOf(0).equals(retCode)) {
                    int size = opret.getOutputCount();
                    for (int row = 0; row < size; row++) {
                        Output output = opret.getOutput(row);
                        String switchDectTime = output.getPartValue("switchDectTime");
                        try {
                            int pgid = Integer.valueOf(output.getPartValue("pgno"));
                            int time = -1;
                            time = Integer.parseInt(switchDectTime);
                            confirmTimeMap.put(pgid, time);
                        } catch (NumberFormatException e) {
                            TELogFactory.getNormalLogger().info("#####queryConfirmTime(): start check->" + e);
                        }
                    }
                }
            }

            // Work entries get a confirm time only through a matching pgID; protect entries with
            // no match keep the -1 set in fillOutputToRsp.
            for (AsnWDMEXC exc : workXCList) {
                if ((confirmTimeMap.get(exc.pgID.intValue())) != null) {
                    int confirmTime = confirmTimeMap.get(exc.pgID.intValue());
                    exc.confirmTime = BigInteger.valueOf(confirmTime);
                }
            }
            for (AsnWDMEXC exc : protectXCList) {
                if (null != confirmTimeMap.get(exc.pgID.intValue())) {
                    int confirmTime = confirmTimeMap.get(exc.pgID.intValue());
                    exc.confirmTime = BigInteger.valueOf(confirmTime);
                }
            }

        }
    }

}
