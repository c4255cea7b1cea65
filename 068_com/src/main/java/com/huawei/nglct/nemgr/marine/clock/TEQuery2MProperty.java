/*
 * Queries extended properties of every external clock source on a network element in two rounds of
 * device messages. The first round sends the operations that list the external clock sources and
 * extracts their ids. The second round sends seven read operations per id, and the replies are
 * converted into output rows. Each error-free row also gets a lapse flag, combined from the two
 * phase-lapse replies, and a subrack name derived from its clock id. The instance fields neid,
 * subfunc and operationList are shared with the private helpers, which read them instead of taking
 * parameters.
 */
package com.huawei.nglct.nemgr.marine.clock;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 查询外时钟信息
 */

public class TEQuery2MProperty extends TENEExplorerBean {
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subfunc, Datainterface inputData, Datainterface memeryData, String operator, String clientIP) {
        try {
            // These fields are set before anything else because getQuery2MPropertyOperationList
            // and constructOutputData read neid and subfunc from the instance.
            this.neid = neid;
            this.subfunc = subfunc;
            this.inputData = inputData;
            outputData = new Datainterface();

            operationList = ClockUtil.getOutClockSourceOperation(neid);
            // When there is nothing to send for listing external clocks, error message 0 is
            // returned without contacting the device.
            if(null == operationList || operationList.size() == 0) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }

            int ret = sendMessage(neid);

            ArrayList outerclocksourceList = null;
            if(ret != 0) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(ret));
                return outputData;
            } else {
                // The ids are read from the replies held in operationList, so this must run before
                // that list is cleared and replaced below.
                outerclocksourceList = ClockUtil.getOuterClockSourceList(neid, operationList);
            }

            operationList.clear();
            operationList = getQuery2MPropertyOperationList(outerclocksourceList);

            // Null here means the first round yielded no clock ids, and it is reported with error
            // message 0, the same as an empty first round.
            if(null == operationList || operationList.size() == 0) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }
            ret = sendMessage(neid);

            if(ret != 0) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(ret));
                return outputData;
            }

            // Only reached when both rounds returned 0, so operationList now holds the second
            // round's replies.
            constructOutputData();

            if(this.isNeedOperationlog()) {
                this.writeLog(neid, subfunc, inputData, operator, clientIP, outputData);
            }
        } catch (Exception se) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", se);
            // Any exception is logged and null is returned instead of an error table, so callers
            // get no error message in this case.
            return null;
        }
        return outputData;
    }

    /**
     * 外时钟扩展信息查询列表
     * @param clockidList 外时钟id列表
     * @return 查询外时钟信息列表
     */
    private ArrayList getQuery2MPropertyOperationList(ArrayList clockidList) {
        // Builds seven operations per clock id in a fixed order, so n ids give 7n entries; for
        // example, two ids give 14. A null or empty list returns null.
        int clocknum = 0;
        Operation query2MPropertyOperation = null;
        Input query2MPropertyInput = null;
        String clockid = null;
        if((null == clockidList) || (clockidList.isEmpty())) {
            return null;
        }

        clocknum = clockidList.size();
        ArrayList operList = new ArrayList();
        try {
            for(int i = 0; i < clocknum; i++) {
                clockid = (String)clockidList.get(i);
                // 外时钟源模式
                query2MPropertyOperation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_EXTOUT_MODE");
                query2MPropertyInput = query2MPropertyOperation.getInput();
                query2MPropertyInput.setPartValue("clockslotno", "65535");
                query2MPropertyInput.setPartValue("clockid", clockid);
                // The operation is cloned into the list, so later changes to the template's input
                // do not alter what was already added.
                operList.add(query2MPropertyOperation.clone());

                // 外时钟源S1值选择开关状态
                query2MPropertyOperation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_EXTIN_S1INPSLOT");
                query2MPropertyInput = query2MPropertyOperation.getInput();
                query2MPropertyInput.setPartValue("clockslotno", "65535");
                query2MPropertyInput.setPartValue("clockid", clockid);
                operList.add(query2MPropertyOperation.clone());

                // 外时钟源输出S1值
                query2MPropertyOperation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_EXTOUT_TH_EX");
                query2MPropertyInput = query2MPropertyOperation.getInput();
                query2MPropertyInput.setPartValue("clockslotno", "65535");
                query2MPropertyInput.setPartValue("clockid", clockid);
                operList.add(query2MPropertyOperation.clone());

                // 外时钟源同步状态相位变化
                query2MPropertyOperation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_EXT_LAPSE_TERM");
                query2MPropertyInput = query2MPropertyOperation.getInput();
                query2MPropertyInput.setPartValue("clockslotno", "65535");
                query2MPropertyInput.setPartValue("clockid", clockid);
                query2MPropertyInput.setPartValue("lapseid", "1");
                operList.add(query2MPropertyOperation.clone());

                // The lapse-term operation is reused: after the lapse 1 query was cloned, its
                // input is switched to lapse 2 and cloned again, giving two separate queries for
                // the same clock.
                query2MPropertyInput.setPartValue("clockid", clockid);
                query2MPropertyInput.setPartValue("lapseid", "2");
                operList.add(query2MPropertyOperation.clone());

                // 2M PLL同步丢失动作
                query2MPropertyOperation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_2MPLL_SYNLOS_ACTION_EX");
                query2MPropertyInput = query2MPropertyOperation.getInput();
                query2MPropertyInput.setPartValue("clockslotno", "65535");
                query2MPropertyInput.setPartValue("clockid", clockid);
                operList.add(query2MPropertyOperation.clone());

                // 外时钟源强制关闭
                query2MPropertyOperation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_EXTSYN_FORCECLOSE_EX");
                query2MPropertyInput = query2MPropertyOperation.getInput();
                query2MPropertyInput.setPartValue("clockslotno", "65535");
                query2MPropertyInput.setPartValue("clockid", clockid);
                operList.add(query2MPropertyOperation.clone());
            }

            return operList;
        } catch (Exception se) {
            TELogFactory.getNormalLogger().error("getOperation fail!", se);
        }
        return operList;
    }

    /**
     * 将查询结果放入输出数据中
     */
    private void constructOutputData() {
        Operation operation = null;
        String clockid = null;
        String lapseid = null;
        String lasflag = null;
        RowParams rows[] = null;

        ArrayList<Operation> operList = new ArrayList<Operation>();
        HashMap<String, String> map = new HashMap<String,String>();

        // Walking backwards visits a clock's lapse 2 reply before its lapse 1 reply. The first
        // flagged reply maps the clock to its lapse id, and a second flagged reply changes that to
        // "3". For example, both lapses flagged gives "3", and only lapse 1 flagged gives "1".
        for (int i = operationList.size() - 1; i >= 0; i--) {
            operation = (Operation) operationList.get(i);

            if (operation.getName().equalsIgnoreCase("NSCMD_CFG_GET_EXT_LAPSE_TERM")) {
                operList.add(operation);

                for (Output output : operation.getOutput()) {
                    // Only outputs whose first fault code is 0 are counted, so a failed lapse
                    // reply leaves that clock unflagged.
                    int retCode = Integer.parseInt(output.getFault()[0].getCode());
                    if (retCode == 0) {
                        // Ids are lower-cased here and again at the row lookup below, so
                        // differences in hex letter case still match.
                        clockid = output.getPartValue("clockid").toLowerCase();
                        lapseid = output.getPartValue("lapseid");
                        lasflag = output.getPartValue("flag");
                        if (lasflag.equals("1")) {
                            if (map.containsKey(clockid)) {
                                map.put(clockid, "3");
                            } else {
                                map.put(clockid, lapseid);
                            }
                        }
                    }
                }
            }
        }

        /* 转换外时钟源查询命令结果转换*/
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, getFilterErrorCodeList());
        rows = outputData.getBussinessParams().getRowParams();

        /* 添加相位开关状态信息到外时钟源信息变量中*/
        for (int i = rows.length - 1; i >= 0; i--) {
            RowParams row = rows[i];
            // Rows carrying errors get neither a lapse flag nor a subrack name.
            if (row.getRowErrorsCount() <= 0) {
                // A clock with no flagged lapse reply is given "0".
                lapseid = "0";
                clockid = row.getParam("clockid").getValue().toLowerCase();

                if (map.containsKey(clockid)) {
                    lapseid = (String) map.get(clockid);
                }

                row.addParam("lapseflag", lapseid);

                /* 添加外时钟源所在子架*/
                String shelfid = "0x" + clockid.substring(0, 2);
                int clockslotid = Integer.decode(shelfid).intValue() * 0x10000 + 0x1;
                String subrack = TEBoardUtil.getSubrackNameFromSlot(neid, clockslotid);
                row.addParam("subrackname", subrack);
            }
        }
    }
}
