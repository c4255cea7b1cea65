/*
 * Builds the commands that clear current (not history) 1+1 protection performance data, one per
 * request row, and leaves reply parsing to the base class. It follows the same steps as the
 * history clear: one template Operation comes from the factory and is cloned for each row. The
 * clone takes peid, period and the hex group id from the row, and its remaining parts are set to
 * fixed values.
 */
package com.huawei.nglct.nemgr.rtn.if1plus1performance;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public class TEClearIF1Plus1ProtectionPerformance extends TENEExplorerBean {
    /**
     * 功能描述:重写基类方法，链接智简接口协议
     * 输入参数:neid:网元标识,subfunc:子功能,inputData获取订阅参数:memeryData未使用
     * 返回值:数组操作列表：源数据和输入参数组合成的NCP命令
     */
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
        //1.根据入参inputData得到period,groupid,peid
        BussinessParams businessParams = inputData.getBussinessParams();
        // Each row is read for period, groupid and peid. Rows are neither filtered nor merged, so
        // duplicate rows yield duplicate commands.
        RowParams[] rowParamsArray = businessParams.getRowParams();
        //2.获取操作名
        String operName = "NSCMD_PER_CLEAR_CURDATA_NEW";
        //2.1为每条命令生成一个Operation命令
        Operation oper = TECreateObjectFactory.getOperation(neid, operName);
        ArrayList operationList = new ArrayList();
        Operation operClone = null;
        //3.根据操作名，利用源数据和入参拼成operation数组返回
        for (int i = 0; i < rowParamsArray.length; i++) {
            String periodVal = rowParamsArray[i].getParam("period").getValue();
            String grpIdVal = rowParamsArray[i].getParam("groupid").getValue();
            // Example: groupid "7" becomes "7" and is padded to "07" for objpara, while "16"
            // becomes "10" and needs no padding.
            String hexGrpId = Integer.toHexString(Integer.parseInt(grpIdVal));
            if (hexGrpId.length() < 2) {
                hexGrpId = "0" + hexGrpId;
            }
            String peidVal = rowParamsArray[i].getParam("peid").getValue();
            operClone = (Operation) oper.clone();
            Input input = operClone.getInput();
            //period类型------------多选
            input.setPartValue("peid", peidVal);
            input.setPartValue("period", periodVal);
            input.setPartValue("reserve", "255");
            input.setPartValue("objtype", "114");
            input.setPartValue("paralen", "1");
            // objpara receives the padded hex group id; reserve, objtype and paralen are the same
            // fixed values for every row.
            input.setPartValue("objpara", hexGrpId);
            operationList.add(operClone);
        }
        return operationList;
    }

    /**
     * 功能描述：解析NCP信息
     * 输入参数：neid:网元标识,operationList:操作列表,subfunc:子功能
     * 返回值：无
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc){
        super.handleMessage(neid, operationList, subfunc);
    }
}
