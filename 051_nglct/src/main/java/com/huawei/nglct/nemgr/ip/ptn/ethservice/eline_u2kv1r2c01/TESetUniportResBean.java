/*
 * Builds VLAN filter tag operations for each input row through a shared helper and collects them
 * into one list. If any row carries a CES_MGR parameter, the loop stops and everything built so
 * far is replaced by a generic conversion of the whole input. Exceptions are logged and the method
 * returns null.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.eline_u2kv1r2c01;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;

import java.util.ArrayList;

public class TESetUniportResBean
extends TECommonWriteLogBean {
	
    @SuppressWarnings({ "rawtypes", "unchecked" })
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
        try {
            ArrayList operList = new ArrayList();
            RowParams[] rowParam = inputData.getBussinessParams().getRowParams();
            boolean flag = false;
            int len = rowParam.length;
            for (int i = 0; i < len; i++) {
                RowParams rowParams = rowParam[i];
                // Take three rows where only row 2 has CES_MGR: row 1's operations are added, the
                // loop breaks on row 2, and the generic conversion then replaces them.
                if (null != rowParams.getParam("CES_MGR")) {
                	flag = true;
                	break;
                }
                ArrayList oneRowOperList = com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.TEEthUtil.buildVlanFilterTagOper(neid,
                        rowParams, "NSCMD_SERVICE_SET_ETHVUNITAG");
                operList.addAll(oneRowOperList);
            }
            if (flag) {
            	//存在CES_MGR参数时，直接转换全部输入
            	operList = TEDataConverter.convertToOperation(subFunc, inputData, neid);
            }
            return operList;
        }
        catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return null;
        }
    }

}
