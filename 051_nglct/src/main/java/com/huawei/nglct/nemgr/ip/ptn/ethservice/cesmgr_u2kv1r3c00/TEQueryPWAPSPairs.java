/*
 * Queries the PW-APS pair entry for the work and protect PW indexes in input row 0. handleMessage
 * finds their APS id, keeps only the outputs of that group and lets the parent build the output
 * rows. It then sends one PW query and adds workpwid, protectpwid and serviceType to output row 0
 * from the outputs that match the two indexes.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.cesmgr_u2kv1r3c00;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.TEEthUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询PW-APS成对关系表
 */
public class TEQueryPWAPSPairs extends TECommonWriteLogBean {
    /**
     * Command name of the PW query that is sent after the parent has built the output rows.
     */
    private String NSCMD_PTN_MPLS_PW_GET_PW="NSCMD_PTN_MPLS_PW_GET_PW";
    /**
     * PW保护倒换查询实现处理
     *
     * @param neid              网元连接ID
     * @param optBeanList       命令操作定义集合
     * @param subfunc           子功能脚本类
     */
    @Override
    public void handleMessage(int neid, ArrayList optBeanList, SubFunc subfunc) {
        String workPwIndex = inputData.getBussinessParams().getRowParams(0).getParam("workPwIndex").getValue();
        String protectPwIndex = inputData.getBussinessParams().getRowParams(0).getParam("protectPwIndex").getValue();
        // 通过查询PW实例索引对应的PW保护组的APSID,然后再过滤掉其它的查询所得
        String apsid = TEEthUtil.getApsIDByPwIndex(neid, workPwIndex, protectPwIndex);
        // 如果PW所在的保护组不存在，直接返回成功
        if (null == apsid) {
            // A missing APS id, or an empty batch after filtering, sets the message for code 0 and
            // skips the parent.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return;
        } 
        filterPWProtectGroup(apsid, workPwIndex, protectPwIndex, optBeanList);
        // 如果需要的行是空的，返回成功
        if(optBeanList.isEmpty()){
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return;
        }
        // 2、处理过滤后的查询结果
        super.handleMessage(neid, optBeanList, subfunc);
        // 没有结果行时直接返回
        if(outputData.getBussinessParams().getRowParamsCount() == 0){
            return;
        } 
        // The ids and type stay empty if the PW query fails or matches nothing, and the params
        // added below then carry empty strings.
        int i=0;
        String workPWID="";
        String protectPWID="";
        String pwType = "";
        Output output;
        // The parent's result is kept in tmpDi, and outputData is replaced by an empty object
        // while the PW query runs. It is restored before row 0 is updated, so the new params go
        // into the parent's rows.
        Datainterface tmpDi = outputData;
         outputData= new Datainterface();
        List<Operation> opList = new ArrayList<Operation>();
        // 3、查询所有PW实例
        Operation qryPWOper = TECreateObjectFactory.getOperation(this.neid,
                NSCMD_PTN_MPLS_PW_GET_PW);
        qryPWOper.getInput().setPartValue("pwIndex", "0");
        opList.add(qryPWOper);
        // Only this one operation is sent, and its outputs are scanned only when the batch return
        // code is 0.
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, opList, 10);
        if (0 == result.retCode) {
            Operation operation = opList.get(0);
            // Outputs with a non-zero code are skipped. pwType is overwritten by each matching
            // output, so when both PWs are found it holds the serviceType of whichever output
            // comes later. Example: a work output followed by a protect output gives the protect
            // PW's serviceType.
            for (i = 0; i < operation.getOutputCount(); ++i) {
                output = operation.getOutput(i);
                int errorCode = Integer.parseInt(output.getFault(0).getCode());
                if (0 == errorCode) {
                    String pwIndex = output.getPartValue("pwIndex");
                    if (!workPwIndex.equals(pwIndex) && !protectPwIndex.equals(pwIndex)) {
                        continue;
                    } else {
                        String pwID = output.getPartValue("pwID");
                        pwType = output.getPartValue("serviceType");
                        if (workPwIndex.equals(pwIndex)) {
                            workPWID = pwID;
                        } else {
                            protectPWID = pwID;
                        }
                    }
                }
            }
        }
        outputData = tmpDi;
        // Output row 0 must already hold a serviceType param, since only its value is replaced;
        // workpwid and protectpwid are added as new params.
        RowParams rParam = outputData.getBussinessParams().getRowParams(0);
        Param workpwidParam = new Param();
        workpwidParam.setName("workpwid");
        workpwidParam.setValue(workPWID);
        rParam.addParam(workpwidParam);
        Param protectpwidParam = new Param();
        protectpwidParam.setName("protectpwid");
        protectpwidParam.setValue(protectPWID);
        rParam.addParam(protectpwidParam);
        Param serviceTypeParam = rParam.getParam("serviceType");
        serviceTypeParam.setValue(pwType);
    }

    /**
     * 把不属于当前保护组的在上面的eth查询结果中去掉
     * @param apsID APS识别符
     * @param workPwIndex 主PW的PW实例id
     * @param protectPwIndex 从PW的PW实例id
     * @param optBeanList 命令批
     */
    private void filterPWProtectGroup(String apsID, String workPwIndex, String protectPwIndex,
            List<Operation> optBeanList) {
        // Outputs whose apsid, workpw or protectpw differ from the given values are removed, with
        // the index stepped back. Operations left without outputs are removed from the batch.
        for (int iIndex = 0; iIndex < optBeanList.size(); iIndex++){
            Operation oper = optBeanList.get(iIndex);
            if (oper.getOutput(0).getFault(0).getCode().equals(String.valueOf(0))) {
                for (int jIndex = 0; jIndex < oper.getOutputCount(); jIndex++) {
                    Output output = oper.getOutput(jIndex);
                    String apsIDT = output.getPartValue("apsid");
                    if (!apsID.equals(apsIDT)) {
                        oper.removeOutput(output);
                        jIndex--;
                        continue;
                    }
                    String workpw = output.getPartValue("workpw");
                    if (!workPwIndex.equals(workpw)) {
                        oper.removeOutput(output);
                        jIndex--;
                        continue;
                    }
                    String protectpw = output.getPartValue("protectpw");
                    if (!protectPwIndex.equals(protectpw)) {
                        oper.removeOutput(output);
                        jIndex--;
                        continue;
                    }
                }
            }
            if (0==oper.getOutputCount()) {
                optBeanList.remove(oper);
                iIndex--;
            }
        }
    }

    @Override
    public ArrayList getFilterErrorCodeList() {
        // Returns the parent's list with one extra code appended.
        ArrayList errcodes= super.getFilterErrorCodeList();
        errcodes.add(Integer.valueOf(44225));
        return errcodes;
    }
}
