/*
 * Post-processes a PW label query into one row per pwID and routes large operation lists through a
 * batch sender. handleMessage converts the replies with TEDataConverter. Then, for the first row
 * of each pwID, it fills a missing ingress or egress label from another row with the same pwID.
 * Later rows with that pwID are dropped, so the output keeps first-seen order.
 */
package com.huawei.nglct.nemgr.ip.ptn.mpls;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEBatchSendMessageBean;
import com.huawei.nglct.explorer.TENEExplorerBean;

import java.util.ArrayList;

public class TENEPWLableMgr extends TENEExplorerBean{
    
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
        BussinessParams bussiness = outputData.getBussinessParams();
        ArrayList<RowParams> bussinessResult = new ArrayList<RowParams>();
        RowParams row = null;
        
        
        // pwIDs already emitted; any later row with one of these is skipped.
        ArrayList<String> pwIDList = new ArrayList<String>();
        int len = bussiness.getRowParamsCount();

        for (int i = 0; i < len; i++)
        {
            row = bussiness.getRowParams(i);
            if(pwIDList.contains(row.getParam("pwID").getValue())){
                continue;
            }
            // A null or "4294967295" label counts as missing. If ingress is present but egress is
            // missing, egress is copied from the first other row with that pwID, searching from
            // index 0. For example, rows (pw 7, in 100, out 4294967295) and (pw 7, in 4294967295,
            // out 200) merge into (pw 7, in 100, out 200).
            if(row.getParam("pwIngressLabel").getValue()!=null && !row.getParam("pwIngressLabel").getValue().equals("4294967295")){
                if(row.getParam("pwEgressLabel").getValue()==null || row.getParam("pwEgressLabel").getValue().equals("4294967295")){
                    int size = len;
                    for(int j=0;j<size;j++)
                    {
                        if(j!=i)
                        {
                            RowParams rowTemp = bussiness.getRowParams(j);
                            if(rowTemp.getParam("pwID").getValue().equals(row.getParam("pwID").getValue())){
                                row.getParam("pwEgressLabel").setValue(rowTemp.getParam("pwEgressLabel").getValue());
                                break;
                            }
                        }
                    }
                }
            }
            else
            {
                // Ingress is missing here, so it is copied from the first other row with the same
                // pwID, whatever that row holds.
                int size = len;
                for(int j=0;j<size;j++)
                {
                    if(j!=i)
                    {
                        RowParams rowTemp = bussiness.getRowParams(j);
                        if(rowTemp.getParam("pwID").getValue().equals(row.getParam("pwID").getValue())){
                            row.getParam("pwIngressLabel").setValue(rowTemp.getParam("pwIngressLabel").getValue());
                            break;
                        }
                    }
                }
            }
            pwIDList.add(row.getParam("pwID").getValue());
            bussinessResult.add(row);
        }
        // Swaps the converted rows for the merged list.
        outputData.getBussinessParams().clearRowParams();
        outputData.getBussinessParams().setRowParams(bussinessResult);
    }
    
    @Override
    public int sendMessage(int neid, ArrayList operationList, int timeout)
    {
        // More than 50 operations go through TENEBatchSendMessageBean with a timeout of 80 and the
        // value 200, and the caller's timeout is not used. Lists of 50 or fewer go through the
        // inherited send.
        if (operationList.size() > 50)
        {
            TENEBatchSendMessageBean batcher = new TENEBatchSendMessageBean();
            batcher.setTimeout(80);
            return batcher.sendMessageBatch(neid, operationList, 200);
        }
        else
        {
            return super.sendMessage(neid, operationList, timeout);
        }
    }
}
