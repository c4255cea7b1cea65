/*
 * Runs a two-step orderwire query for one NE. uploadOrderwire first checks the SBI connection. It
 * then queries the first sub-function with a neid-only row, takes the first "slotid" from the
 * reply, and queries the second sub-function with neid and orderwireslotid. Each step stops at a
 * null result or a non-zero error code and logs it. Nothing is returned to the caller, and the
 * second query's data is only checked for errors, not kept. queryOrderwireData turns exceptions
 * into a Datainterface that carries an error message, so callers read an error code instead of
 * catching.
 */
package com.huawei.nglct.nemgr.e2e.task.upload;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.wnemgrprocess.TEWNEMgrBussinessProcess;

import org.slf4j.Logger;

public class TEOrderwireUpload {

    private static final Logger E2ELOGGER = TELogFactory.getE2ELogger();

    public static void uploadOrderwire(int neID) {

        String firstFlag = "Upload";
        E2ELOGGER.info("Upload NE Orderwire begin.");

        // A non-zero code aborts before any query; this is the only failure path that also logs
        // the end message.
        int retCode = TEHandleSbiInfo.getInstance()
                .handleSBIConnectOnInter2(neID);
        if (0 != retCode) {

            String tipStr = firstFlag + " NE Orderwire fail! ";
            tipStr += String.format("[neID:%d, retCode:%d]", neID, retCode);
            E2ELOGGER.error(tipStr);
            E2ELOGGER.info(firstFlag + " NE Orderwire end.");
            return;

        }

        // 首次获取公共业务领域公共业务参数，组装Datainterface入参
        Datainterface inputData1 = createInputData(neID);

        // 中介端查询公共业务领域公共业务参数
        Datainterface outputData1 = queryOrderwireData(neID, inputData1,
                2105984);
        if (null == outputData1) {

            String tipStr = "Query NE Orderwire Data from ne fail! outputData1 is null.";
            // The logged code is a fixed 2, not a code from the NE.
            tipStr += String.format("[neID:%d, errCode:%d]", neID,
                    2);
            E2ELOGGER.error(tipStr);
            return;
        }

        // The error code is text and is parsed as an int; "0" lets the flow continue to the slot
        // lookup.
        int errorCode = Integer.parseInt(outputData1.getErrorMessage()
                .getErrorcode());
        if (0 != errorCode) {

            String tipStr = "Query NE Orderwire sloltid from ne fail! ";
            tipStr += String.format("[neID:%d, errCode:%d]", neID, errorCode);
            E2ELOGGER.error(tipStr);
            return;

        }

        // 根据查询结果中的槽位，组装Datainterface入参
        Datainterface inputData2 = createInputData(neID, outputData1);

        if (inputData2 == null) {

            String tipStr = "Query NE Orderwire sloltid from ne fail! inputData2 is null.";
            tipStr += String.format("[neID:%d, errCode:%d]", neID, errorCode);
            E2ELOGGER.error(tipStr);
            return;
        }

        // 中介端查询公务数据
        Datainterface outputData2 = queryOrderwireData(neID, inputData2,
                2107137);
        if (null == outputData2) {

            String tipStr = "Query NE Orderwire Data from ne fail! outputData2 is null.";
            tipStr += String.format("[neID:%d, errCode:%d]", neID,
                    2);
            E2ELOGGER.error(tipStr);
            return;
        }

        errorCode = Integer.parseInt(outputData2.getErrorMessage()
                .getErrorcode());
        // A failure in the second query is only logged; the method ends the same way whether it
        // failed or not.
        if (0 != errorCode) {

            String tipStr = "Query NE Orderwire from ne fail! ";
            tipStr += String.format("[neID:%d, errCode:%d]", neID, errorCode);
            E2ELOGGER.error(tipStr);

        }

        return;
    }

    /**
     * 根据主备槽位信息，组装查询公务字符的主托槽位信息Datainterface数据
     * 
     * @param neID
     * @return Datainterface
     */
    private static Datainterface createInputData(int neID,
            Datainterface outputData1) {

        // 解析查询主备公务盘信息的返回结果，获取正常运行的主盘信息
        RowParams[] rows = outputData1.getBussinessParams().getRowParams();
        String slotid = null;
        for (RowParams row : rows) {

            if (null != row.getParam("slotid")) {

                slotid = row.getParam("slotid").getValue();
                break;

            }

        }

        // 主备公务盘均不正常运行的情况下，提前退出
        if (slotid == null) {

            return null;

        }

        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams(bussiness);

        RowParams row = new RowParams();
        row.addParam("neid", String.valueOf(neID));
        // The slot goes out under the key "orderwireslotid", not "slotid", for the second query.
        row.addParam("orderwireslotid", slotid);
        bussiness.addRowParams(row);

        return inputData;

    }

    /**
     * 组装Datainterface入参
     * 
     * @param neID
     * @return Datainterface
     */
    private static Datainterface createInputData(int neID) {

        // Used for the first query, whose only input is the NE ID.
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams(bussiness);

        RowParams row = new RowParams();
        row.addParam("neid", String.valueOf(neID));
        bussiness.addRowParams(row);

        return inputData;

    }

    /**
     * 查询网元指定子功能的数据
     * 
     * @param neID
     * @param inputData
     * @param sfid
     * 
     * @return Datainterface
     */
    private static Datainterface queryOrderwireData(int neID,
            Datainterface inputData, int sfid) {

        Datainterface allData = null;

        try {

            // 通过子功能号及网元ID获取子功能描述
            SubFunc subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
            if (null == subFunc) {

                subFunc = TECreateObjectFactory.getSubFunc(sfid);
                if (null == subFunc) {

                    E2ELOGGER.info("Don't found subfunction(sfid = " + sfid
                            + ") description in Functions description file！");
                    return null;

                }

            }

            Datainterface memeryData = new Datainterface();
            // An empty Datainterface is passed as the memory data; the business process fills or
            // uses it as it needs.
            allData = TEWNEMgrBussinessProcess.performWNEMgrBussinessProcess(
                    neID, subFunc, inputData, memeryData, null, null,
                    1);

        } catch (Exception e) {

            E2ELOGGER.error("The NE Orderwire from weblct exception "
                    + neID, e);
            // Builds a reply with empty business params and an error message for code 1090646019,
            // so the caller's parseInt of its error code sees a failure rather than a null reply.
            allData = new Datainterface();
            allData.setBussinessParams(new BussinessParams());
            // error message
            allData.setErrorMessage(new ErrorMessage());
            allData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID,
                    1090646019));

        }

        return allData;
    }

}
