/*
 * Post-processes a successful row query for ATM connections on one NE. After the base handler
 * fills outputData, rows whose porttype is the UNI value are dropped. Each remaining row is
 * enriched by further single-command queries: the COS mapping id is fetched by port and ATM index,
 * then its name, then the PW id for the row's pwIndex, and all of these are appended to that row.
 * Every helper sends through sendMessage on this.neid. A failing command overwrites outputData's
 * error message without stopping the loop, so the last failure seen is the one reported.
 */
package com.huawei.nglct.nemgr.ip.ptn.atm;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

/**
 * 查询cos映射及PW信息，并补充到结果行中. <br/>
 */
public class TEQueryCosInfoBean extends TENEExplorerBean {
    // vp端口类型0-UNI端口
    private static final int UNI = 0;


    /**
     * Runs only after super.handleMessage has populated outputData; a non-numeric error code or
     * porttype makes Integer.parseInt throw and ends the pass.
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList,
            SubFunc subfunc, ArrayList filterErrorCodeList) {
        super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);
        // 仅错误码为0,即请求成功时才进行数据处理
        String errorCode = this.outputData.getErrorMessage().getErrorcode();
        
        if (Integer.parseInt(errorCode) != 0) {
            return;
        }

        RowParams[] rowParamsses = this.outputData.getBussinessParams()
                .getRowParams();
        // 由后向前遍历
        for (int i = rowParamsses.length - 1; i >= 0; i--) {
            // Because i only decreases, removing row i does not disturb the positions of rows 0 to
            // i-1 that are still to be visited.
            RowParams rowParasb = rowParamsses[i];
            // Null rows and rows without params are left untouched, neither removed nor enriched.
            if (null != rowParasb && 0 != rowParasb.getParamCount()) {
                String porttype = rowParasb.getParam("porttype").getValue();
                // 过滤掉uni的端口记录
                if (Integer.parseInt(porttype) == UNI) {
                    this.outputData.getBussinessParams().removeRowParams(i);
                } else {
                    // 查询此端口的cos映射
                    String portid = rowParasb.getParam("portid").getValue();
                    String atmindex = rowParasb.getParam("atmindex").getValue();
                    // The COS lookup runs before the PW lookup and both append to this same row,
                    // so full success leaves the row with cosid, showname, cosname and pwID.
                    queryCosMappingID(atmindex, portid, rowParasb);
                    //获取此配置的PW的ID
                    String pwIndex = rowParasb.getParam("pwIndex").getValue();
                    queryPWInfo(pwIndex, rowParasb);
                }
            }
        }
    }

    private void queryPWInfo(String pwIndex, RowParams rowParam) {
        String cmdCode = "NSCMD_PTN_MPLS_PW_GET_PW";
        Operation operation = TECreateObjectFactory.getOperation(this.neid, cmdCode);
        // If the command can't be built, the row simply gets no pwID and no error is recorded.
        if (null == operation) {
            return;
        }

        operation.getInput().getPart("pwIndex").setValue(pwIndex);

        ArrayList<Operation> opelists = new ArrayList<Operation>();
        opelists.add(operation);

        int iresu = this.sendMessage(this.neid, opelists);

        if (iresu == 0) {
            rowParam.addParam("pwID", operation.getOutput(0).getPart("pwID")
                    .getValue());
        } else {
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(iresu));
        }
    }

    private void queryCosMappingID(String atmindex,String portid, RowParams rowParam) {  
        String cmdCode = "NSCMD_PTN_QOS_GET_ATMCOSMAPAPPLY_BYVNNIINFO";
        Operation operationsx = TECreateObjectFactory.getOperation(neid, cmdCode);
        
        if (null == operationsx) {
            return;
        }

        operationsx.getInput().getPart("vnniid").setValue(portid);
        operationsx.getInput().getPart("atmindex").setValue(atmindex);

        ArrayList<Operation> list = new ArrayList<Operation>();
        list.add(operationsx);

        int result = this.sendMessage(this.neid, list);

        if (result == 0) {
            String cosmappingid = operationsx.getOutput(0).getPart("cosid")
                    .getValue();
            
             // cosid is stored before the name lookup, so if that lookup fails the row carries
             // cosid without showname or cosname.
             rowParam.addParam("cosid", cosmappingid);
             //在queryCosMappingID查找cosmap_ID，在queryCosMappingName查找cosname
             queryCosMappingName(cosmappingid, rowParam);
        } else {
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }
    }
    
    private void queryCosMappingName(String cosmappingid, RowParams rowParam){
        String cmdCode = "NSCMD_PTN_QOS_GET_ATMCOSMAPNAME";
        Operation operation = TECreateObjectFactory.getOperation(this.neid, cmdCode);

        if (null == operation) {
            return;
        }

          operation.getInput().getPart("cosid").setValue(cosmappingid);

        ArrayList<Operation> list = new ArrayList<Operation>();
        list.add(operation);

        int result = this.sendMessage(this.neid, list);

        if (result == 0) {
            String name = operation.getOutput(0).getPart("cosname")
                    .getValue().trim();
            // Example: cosid 5 with raw name ' gold ' yields showname '5(gold)' and cosname
            // 'gold'.
            rowParam.addParam("showname", cosmappingid + "(" + name + ")");
            rowParam.addParam("cosname", name);
        } else {
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }
        
    }
}
