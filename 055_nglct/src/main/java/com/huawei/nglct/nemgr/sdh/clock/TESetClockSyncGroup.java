/*
 * Adds to each request row a clockdata value built by TEClockUtility.getClockData from the row's
 * comma-separated clockIdlist, changing the inherited inputData in place.
 */
package com.huawei.nglct.nemgr.sdh.clock;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;

/**
 * <p>
 * 功能说明：设置时钟同步分组,在TENEExplorerBean基础上，修改方法，对用户选择的时钟源的id做处理，由于设备使用的是时钟源id的数据
 *          因此拼接成数据
 * </p>
 */
public class TESetClockSyncGroup extends TENEExplorerBean {
   
    protected void modifyInputParams() {
        RowParams[] rowParams=inputData.getBussinessParams().getRowParams();
        for(int i=0;i<rowParams.length;i++){
            RowParams rowParam=rowParams[i];
            String clockIdlist=rowParam.getParam("clockIdlist").getValue();
            // split drops trailing empty entries, so '1,2,' gives two ids, while an empty list
            // still yields one empty id.
            String[] clockIds=clockIdlist.split(",");
            String clockdata=TEClockUtility.getClockData(clockIds);
            rowParam.addParam("clockdata", clockdata);
        }
    }

}
