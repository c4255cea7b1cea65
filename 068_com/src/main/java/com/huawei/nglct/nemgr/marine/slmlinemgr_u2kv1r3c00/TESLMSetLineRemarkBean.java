/*
 * Sends a line-remark command to the source and sink network elements of each input row and counts
 * the outcome for each element. In integration status it also writes the new remark into the
 * project database. performBussinessProcess drives each row: getOperation builds a one-operation
 * list from the element's protocol description, the inherited sendMessage sends it, and the first
 * fault code of the reply decides success. On success updateRemarkStruct updates the stored line.
 * All sent operations then go together to handleMessage, and the success and failure counters
 * choose the overall result message.
 */
package com.huawei.nglct.nemgr.marine.slmlinemgr_u2kv1r3c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.marine.common.TESLMLineUtil;
import com.huawei.nglct.po.embeddednemgrmo.marine.TESLMLinePO;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 线路备注的修改。
 */
public class TESLMSetLineRemarkBean extends TENEExplorerBean {
    /** 定义命令字 */
    private static final int NSCMD_SLM_SET_LINEMEMO = 0x76C4;
    
    /**
     * 成功计数
     */
    private int succCount = 0;
    
    /**
     * 失败计数
     */
    private int failCount = 0;

    /**
     * 定义，通过 definition 获取 operation。
     */
    private Definitions definitions = null;

    /**
     * The counters count element sends, not rows, so a row whose source and sink both succeed adds
     * 2 to succCount. Any exception, such as a non-numeric id in parseInt, is logged and makes the
     * whole call return null.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
        try {
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            this.user = user;
            outputData = new Datainterface();
            outputData.setBussinessParams(new BussinessParams());

            // Collects the first operation of every send attempt, successful or not, for
            // handleMessage at the end.
            ArrayList tmpOperationList = new ArrayList();
            RowParams[] inputrows = inputData.getBussinessParams().getRowParams();
            int rowlen = inputData.getBussinessParams().getRowParamsCount();
            /** 遍历输入参数中的每一行。 */
            for (int index = 0; index < rowlen; index++) {
                // 1、获取源网元ID，发送数据到源网元
                int srcNEID = Integer.parseInt(inputData.getBussinessParams().getRowParams(index)
                        .getParam("srcNEID").getValue());
                // 2、获取目标网元ID，发送数据到目标网元
                int sinkNEID = Integer.parseInt(inputData.getBussinessParams().getRowParams(index)
                        .getParam("sinkNEID").getValue());
                
                int result = 0;
                // A source id of 0 skips the source branch. result then stays 0, so the sink
                // branch can still run.
                if (0 != srcNEID) {
                    // 3、获取Operation
                    operationList = getOperation(srcNEID, inputrows, index);
                    // A null list means the protocol description could not be parsed. The row is
                    // counted as failed and skipped, sink included.
                    if (null == operationList) {
                        failCount += 1;
                        continue;
                    }
                    // 4、发送信息给网元
                    result = sendMessage(srcNEID);
                    tmpOperationList.add(operationList.get(0));
                    if (0 == result) {
                        // 向网元发送消息成功
                        Operation operObj = (Operation) operationList.get(0);
                        // A send result of 0 only means the command was delivered; the reply's
                        // verdict is the code of the first fault in the first output. A nonzero
                        // code there fails this element and skips the rest of the row, sink
                        // included.
                        int response = Integer.parseInt(operObj.getOutput(0).getFault(0).getCode());
                        if (0 != response) {
                            //设置备注失败，不修改数据库。失败计数器+1
                            failCount += 1;
                            continue;
                        } else {
                            succCount += 1;
                            //修改数据库中对应的数据
                            if (0 == operationList.size()) {
                                continue;
                            }
                            // The database remark is updated only in integration status. 0x76C4
                            // equals 30404, the command id getOperation requests, so operations
                            // built there pass this check.
                            if (TESysManagerConstants.SYS_INTEGRATION_STATUS == TESysManagerBean
                                    .getInstance().getSysStauts()) {
                                Input input = operObj.getInput();
                                if (NSCMD_SLM_SET_LINEMEMO == (operObj.getCmdid())) {
                                    int lineID = Integer.parseInt(input.getPart("lineID").getValue());
                                    String remark = input.getPart("lineRemark").getValue();
                                    // 更新数据库中保存的备注
                                    updateRemarkStruct(srcNEID, lineID, remark);
                                }
                            }
                        }
                    } else {
                        // 向网元发送消息失败
                        failCount += 1;
                        Operation oper = (Operation) operationList.get(0);
                        Output operOut = oper.getOutput(0);
                        // Writes the send return code into the first fault so that handleMessage
                        // reports this send failure for the operation.
                        operOut.getFault(0).setCode(String.valueOf(result));
                    }
                }
                // The sink is sent to only when its id is nonzero and result is 0, meaning the
                // source was skipped or fully succeeded. After a failed source send, result is
                // nonzero and the sink is skipped.
                if ((0 != sinkNEID)
                        && (result == 0)) {
                    // 3、获取Operation
                    operationList = getOperation(sinkNEID, inputrows, index);
                    if (null == operationList) {
                        failCount += 1;
                        continue;
                    }
                    // 4、发送信息给网元
                    result = sendMessage(sinkNEID);
                    tmpOperationList.add(operationList.get(0));
                    if (0 == result) {
                        // 向网元发送消息成功
                        Operation operObj = (Operation) operationList.get(0);
                        int response = Integer.parseInt(operObj.getOutput(0).getFault(0).getCode());
                        if (0 != response) {
                            // 失败计数器+1
                            failCount += 1;
                            continue;
                        } else {
                            // 成功计数器+1
                            succCount += 1;
                            // 修改LINE表
                            if (0 == operationList.size()) {
                                continue;
                            }
                            if (TESysManagerConstants.SYS_INTEGRATION_STATUS == TESysManagerBean
                                    .getInstance().getSysStauts()) {
                                Input input = operObj.getInput();
                                if (NSCMD_SLM_SET_LINEMEMO == (operObj.getCmdid())) {
                                    int lineID = Integer.parseInt(input.getPart("lineID").getValue());
                                    String remark = input.getPart("lineRemark").getValue();
                                    // 更新数据库中保存的备注
                                    updateRemarkStruct(sinkNEID, lineID, remark);
                                }
                            }
                        }
                    } else {
                        // 向网元发送消息失败
                        failCount += 1;
                        Operation oper = (Operation) operationList.get(0);
                        Output operOut = oper.getOutput(0);
                        operOut.getFault(0).setCode(String.valueOf(result));
                    }
                }
            }

            // 处理设置备注命令返回的信息
            ArrayList filterErrCodeList = getFilterErrorCodeList();
            // handleMessage receives the operations in send order, together with the filter list
            // of error codes from getFilterErrorCodeList.
            handleMessage(neid, tmpOperationList, subFunc, filterErrCodeList);
            
            // Message 0 when nothing failed, which includes input with no rows; 2 when nothing
            // succeeded; 1 for a mix. Example: one row whose source succeeds and whose sink
            // replies with fault code 5 gives succCount 1 and failCount 1, so message 1.
            if (0 == failCount) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            } else if (0 == succCount) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
            } else {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));
            }
            // 是否需要写日志
            if (isNeedOperationlog()) {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
        } catch (Exception ex) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", ex);
            return null;
        }
        return outputData;

    }

    /**
     * 获取操作
     * 
     * @param neid 网元标识
     * @param inputrows 输入数据
     * @param index 数据下标
     * @return operation 集合，解析失败时为 null
     */
    public ArrayList getOperation(int neid, RowParams[] inputrows, int index) {
        Operation operation = null;
        Input input = null;
        try {
            // The description is parsed again for each element on every call and kept in the
            // definitions field. A parse failure returns null, which callers count as a failure.
            definitions = TECreateObjectFactory.parseQxDesFile(neid);
        } catch (Exception ex) {
            TELogFactory.getNormalLogger().error("getOperation fail!", ex);
            return null;
        }
        ArrayList tmpOperationList = new ArrayList();

        // 根据命令字找到对应的operation
        operation = definitions.getOperation(30404); // 30404 NSCMD_SLM_SET_LINEMEMO 设置备注
        // 获得输入内容
        input = operation.getInput();
        // 设置具体的数值
        input.setPartValue("lineID", inputrows[index].getParam("lineID").getValue());
        // The row's "lineID" and "remark" params fill the parts "lineID" and "lineRemark", which
        // performBussinessProcess reads back before updating the database.
        input.setPartValue("lineRemark", inputrows[index].getParam("remark").getValue());

        // 放入operation的集合中
        tmpOperationList.add(operation.clone());
        return tmpOperationList;
    }

    /**
     * 获取详情。
     * 
     * @param rowparams 存放数据的对象
     * @return String 返回本命令的具体细节描述
     */
    @Override
    public String getDetailStr(RowParams rowparams) {
        StringBuffer filePath = new StringBuffer();
        filePath.append("marine").append(File.separator).append(
                TEPathManager.RESOURCE_PROFILE_PATH).append("slmlinemgr_u2kv1r3c00").append(File.separator)
                .append("slmlinemgr_").append(
                        TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
        StringBuffer detailStr = new StringBuffer();
        //source ne
        int srcneid = Integer.parseInt(rowparams.getParam("srcneid").getValue());
        if (0 != srcneid) {
            String neName = TENEListMgr.getInstance().getNE(srcneid).getNEName();
            detailStr.append(res.getString("SRCNE")).append(neName).append(',');
        } else {
            detailStr.append(res.getString("SRCNE")).append('-').append(',');
        }
        //sink ne
        int sinkneid = Integer.parseInt(rowparams.getParam("sinkneid").getValue());
        if (0 != sinkneid) {
            String neName = TENEListMgr.getInstance().getNE(sinkneid).getNEName();
            detailStr.append(res.getString("SINKNE")).append(neName).append(',');
        } else {
            detailStr.append(res.getString("SINKNE")).append('-').append(',');
        }
        detailStr.append(res.getString("LINE_ID")).append(rowparams.getParam("lineID").getValue())
                .append(',');
        detailStr.append(res.getString("REMARK")).append(rowparams.getParam("remark").getValue());
        // Example: source 5 named A, sink 0, lineID 7 and remark r give the SRCNE label, "A,", the
        // SINKNE label, "-,", the LINE_ID label, "7,", the REMARK label, then "r".
        return detailStr.toString();
    }
    
    /**
     * 更新当前工程数据库中保存的线路的备注
     * 
     * @param neID 网元标识
     * @param lineID 线路ID
     * @param remark 线路备注
     */
    private void updateRemarkStruct(int neID, int lineID, String remark) {
        TEDaoOperationResult dboResult = null;
        TESLMLinePO tmpPO = null;
        try {
            // Only the first PO whose LineID equals lineID is updated, under neID, and then the
            // method returns. When nothing matches, the database is left unchanged.
            List<Object> data = TESLMLineUtil.getSLMLinePOData(lineID);
            Iterator iterator = data.iterator();
            while (iterator.hasNext()) {
                Object obj = iterator.next();
                tmpPO = (TESLMLinePO) obj;
                if (lineID == tmpPO.LineID) {
                    tmpPO.setRemark(remark);
                    dboResult = TECommonDaoService.update(new int[] {
                        neID }, tmpPO);
                    // A nonzero DAO result is only logged, so the remark on the element and the
                    // stored remark can differ.
                    if (0 != dboResult.getResult()) {
                        TELogFactory.getNormalLogger().error("Updata eqptPO failed!");
                    }
                    return;
                }
            }
        }catch (Exception e) {
            // Exceptions are logged and not rethrown, so a failed database update never changes
            // the caller's success count.
            TELogFactory.getNormalLogger().error(e.toString());
        }
    }
    
}
