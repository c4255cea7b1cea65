/*
 * Cleans up the base bean's OD parameter query result. After a successful reply it drops every
 * result row that has no slotId parameter, and every row whose slot has no board in the NE's
 * current board list, so only rows tied to a known board remain.
 */
package com.huawei.nglct.nemgr.ngwdm.od;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询OD参数Bean
 */
public class TEQueryODParamBean extends TENEExplorerBean {
    
    @Override
    public void handleMessage(int neid, ArrayList operationlist, SubFunc subfunc) {
        super.handleMessage(neid, operationlist, subfunc);
        // Filtering runs only when the error code parses to 0; any other code leaves the rows as
        // returned.
        if (0 == Integer.parseInt(outputData.getErrorMessage().getErrorcode())) {
            TENE ne = TENEListMgr.getInstance().getNE(neid);
            List outRowList = outputData.getBussinessParams().getRowParamList();
            // Walks backwards so that removing index i does not shift the rows still to be
            // visited.
            for (int i = (outRowList.size() - 1); i >= 0; i--) {
                RowParams row = (RowParams) outRowList.get(i);
                if (null == row.getParam("slotId")) {
                    outRowList.remove(i);
                }
                else {
                    int slotid = Integer.parseInt(row.getParam("slotId").getValue());
                    if (ne.getBoard(slotid) == null) {//如果整框删除、单板未配电则过滤奇怪数据
                        outRowList.remove(i);
                    }
                }
            }
        }
    }
}
