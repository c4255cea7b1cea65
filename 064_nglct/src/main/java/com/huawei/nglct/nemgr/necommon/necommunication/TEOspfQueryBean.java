/*
 * Builds query operations from the sub-function and input through TEDataConverter, and when row 0
 * carries a non-empty domain param, writes that value into part 0 of every operation.
 */
package com.huawei.nglct.nemgr.necommon.necommunication;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

/**
 * OSPF查询Bean，按domain参数设置查询命令
 *
 */
public class TEOspfQueryBean extends TENECommLogInfoBean {
    
    @Override
    public ArrayList<Operation> getOperation(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData) {
        // Row 0 is read outside the try, so input with no rows or no business params throws to the
        // caller instead of producing an empty list.
        Param param = ((RowParams) inputData.getBussinessParams().getRowParamList().get(0)).getParam("domain");
        try {
            ArrayList<Operation> operationList = TEDataConverter.convertToOperation(subFunc, inputData, neid);
            if (null != param && !"".equals(param.getValue())) {
                operationList.stream().forEach(item -> item.getInput().getPart(0).setValue(param.getValue()));
            }
            return operationList;
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            // A conversion failure is logged and answered with an empty list.
            return new ArrayList<>();
        }
    }
}
