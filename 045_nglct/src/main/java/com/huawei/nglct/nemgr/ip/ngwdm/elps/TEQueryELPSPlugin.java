/*
 * Refreshes the local ELPS records for one slot from a device query result. The slot's stored
 * records are deleted, and one record is built from each result row that has a groupid. The
 * working and protecting MD, MA and MEP values are then fetched in one batch command and copied
 * onto the matching records, and the records are written back. perfomWNEMgrBussinessProcess drives
 * this order, while setPumepAttr builds its operations with getQueryPumepOperationList and edits
 * the records in elpsList before they reach the database.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.elps;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TEWNEMgrBusinessInterface;
import com.huawei.nglct.po.embeddednemgrmo.eth.TEWebLCTElpsMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;

/**
 * Query elps table from devices
 * Then rewrite elps table in local database with query result.
 *
 */
public class TEQueryELPSPlugin implements TEWNEMgrBusinessInterface {

    @Override
    public void perfomWNEMgrBussinessProcess(int neID, Datainterface input, Datainterface output) {

        TEErrInfoReturn errRet = new TEErrInfoReturn();

        // A null output, null business params or a null row list leaves the database untouched.
        if (null == output || null == output.getBussinessParams() || null == output.getBussinessParams().getRowParams()) {
            return;
        }
        // The slot is taken from the first row only. It decides which slot's records are deleted
        // and which slot every new record is written to.
        Param slotidParam = output.getBussinessParams().getRowParams(0).getParam("slotid");
        if (TEStringUtils.isParamEmpty(slotidParam)) {
            //查询结果中无槽位
            return;
        }
        int slotid = Integer.parseInt(slotidParam.getValue());

        //先全部删除
        TEELPSDBMgr.delAllElpsFromDB(neID, slotid, errRet);

        List<TEWebLCTElpsMOPO> elpsList = new ArrayList<TEWebLCTElpsMOPO>();
        for (RowParams row : output.getBussinessParams().getRowParams()) {
            //保护组id查询不到则跳过
            Param groupidParam = row.getParam("groupid");
            if (TEStringUtils.isParamEmpty(groupidParam)) {
                continue;
            }
            TEWebLCTElpsMOPO elps = new TEWebLCTElpsMOPO();
            TEELPSDBMgr.setElpsAttr(row, elps);
            // Each record is collected first and written to the database after the
            // pumep attributes are set.
            elpsList.add(elps);
        }

        //查询并设置WMD WMA WMEP PMD PMA PMEP
        setPumepAttr(neID, elpsList);

        for (TEWebLCTElpsMOPO elps : elpsList) {
            TEELPSDBMgr.createElpsToDB(neID, slotid, elps, errRet);
        }

    }

    /**
     * One operation is created for each group with its slotid and groupid, and added to the
     * returned list.
     */
    private List<Operation> getQueryPumepOperationList(int neid, List<TEWebLCTElpsMOPO> elpsList) {
        // Operations stay in the same order as elpsList, one per record, and each takes its slotid
        // from that record's getBoard value.
        List<Operation> pumepOperList = new ArrayList<>();
        for (TEWebLCTElpsMOPO elps : elpsList) {
            Operation pumepOper = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_ELPS_GET_PUMEP");
            pumepOper.getInput().setPartValue("slotid", String.valueOf(elps.getBoard()));
            pumepOper.getInput().setPartValue("groupid", String.valueOf(elps.getElpsid()));
            pumepOperList.add(pumepOper);
        }

        return pumepOperList;
    }

    /**
     * 查询底层wmd, wma, wmep, pmd, pma, pmep, 并设置到对应的elps对象中
     * @param neid
     * @param elpsList
     */
    private void setPumepAttr(int neid, List<TEWebLCTElpsMOPO> elpsList) {
        List<Operation> pumepOperList = this.getQueryPumepOperationList(neid, elpsList);

        // excute
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, pumepOperList, 20);

        // 处理查询返回的信息
        if (result.retCode == 0) {
            // When retCode is not 0, nothing is copied and the records keep the values from
            // setElpsAttr. Otherwise every output of each operation whose first fault code is "0"
            // is matched by groupid against every record.
            for (Operation pumepOper : pumepOperList) {
                // 只检查第一条输出的错误码
                if (!pumepOper.getOutput(0).getFault(0).getCode().equals(String.valueOf(0))) {
                    continue;
                }

                for (Output output : pumepOper.getOutput()) {
                    for (TEWebLCTElpsMOPO elps : elpsList) {
                        int groupid = Integer.parseInt(output.getPartValue("groupid"));
                        // Example: an output with groupid 7 sets workmd, workma, workmp, protmd,
                        // protma and protmp on each record whose elpsid is 7. The MD and MA values
                        // are parsed as long, while the MEP values are kept as strings.
                        if (groupid == elps.getElpsid()) {
                            long wmd = Long.parseLong(output.getPartValue("wmd"));
                            long wma = Long.parseLong(output.getPartValue("wma"));
                            long pmd = Long.parseLong(output.getPartValue("pmd"));
                            long pma = Long.parseLong(output.getPartValue("pma"));
                            String wmep = output.getPartValue("wmep");
                            String pmep = output.getPartValue("pmep");
                            elps.setWorkmd(wmd);
                            elps.setWorkma(wma);
                            elps.setWorkmp(wmep);
                            elps.setProtmd(pmd);
                            elps.setProtma(pma);
                            elps.setProtmp(pmep);
                        }
                    }
                }
            }

        }

    }

}
