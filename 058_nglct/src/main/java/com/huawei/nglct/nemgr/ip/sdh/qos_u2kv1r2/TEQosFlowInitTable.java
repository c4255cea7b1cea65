/*
 * Runs the flow-table request through the inherited explorer flow, then rewrites a successful
 * reply into rows decoded by the shared TEQosFlowCache, which also caches them for this neid. A
 * failed reply is returned as it came back, except that the begindate and enddate values in each
 * row error are blanked.
 */
package com.huawei.nglct.nemgr.ip.sdh.qos_u2kv1r2;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.nemgr.ip.sdh.qos.TEQosUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.List;

/*
 * 流量表初始化
 */
public class TEQosFlowInitTable extends TENEExplorerBean {
    
    /**
     * 时区相关对象
     */
    private TimeZoneDateBean timeProccessor = null;
    /**
     * 起始时间
     */
    private String date1;
    /**
     * 结束时间
     */
    private String date2;
    
    @Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        // neid, the time-zone object and splitTime on inputData are all handled before the
        // superclass call.
        this.neid = neid;
        this.timeProccessor = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);
        TEQosUtil.splitTime(neid,inputData);
        Datainterface output = super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
        if(output.getErrorMessage().getErrorcode().equals("0")){
            List<TEQosFlowData> list = TEQosFlowCache.getInstance().parseFlowData(neid,output);
            // With an empty decoded list the superclass's rows and error message are returned
            // unchanged; otherwise each sample becomes one row replacing the original rows, and
            // the error message is reset to the one for code 0.
            if(!list.isEmpty()){
                 BussinessParams bParam = new BussinessParams();
                 TEQosFlowData temp;
                 int size = list.size();
                 for(int i=0; i < size; i++){
                     temp = list.get(i);
                     bParam.addRowParams(temp.toRowParam());
                 }
                 output.setBussinessParams(bParam);
                 output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
             }
        }else{
            // Error path: rows stay in place; only begindate and enddate inside each row error
            // become empty strings, the same blanking parseFlowData applies on the success path.
            RowParams row = null;
            RowErrors rowerror = null;
            int m = 0;
            int n = 0;
            m = output.getBussinessParams().getRowParamsCount();
            for(int i = 0; i < m; i++)
            {
                row = output.getBussinessParams().getRowParams(i);
                if(row.getRowErrorsCount()>0)
                {
                    n = row.getRowErrorsCount();
                    for(int j =0;j<n;j++)
                    {
                        rowerror = row.getRowErrors(j);
                        if(rowerror.getParam("begindate")!=null)
                        {
                            rowerror.getParam("begindate").setValue("");
                        }
                        if(rowerror.getParam("enddate")!=null)
                        {
                            rowerror.getParam("enddate").setValue("");
                        }            
                    }
                }
            }
        }

        return output;

    }
}
