/*
 * Sends the route query, then queues a route-info query for each successful route whose srcBand is
 * not "0" and sends those queries as a second batch. In every successful first reply, createOn is
 * converted from UTC to local time. When the second batch succeeds, its operations are appended to
 * operationList, so later conversion sees both sets. The return code is the first send's code
 * unless the second send fails.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 * <ul>
 * <li>类说明：路由管理。转换创建时间并查询路由信息</li>
 * </ul>
 * 
 */
public class TEAsonTrailMgr extends TENEExplorerBean
{
    private static final int RESULT_NULL_1 = 40457;
    
    @Override
    public int sendMessage(int neid)
    {
        // Starts at 0 and takes the reply's code only when a reply object exists.
        int retCode = 0;
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operationList,
                getTimeOut());
        if (null != result)
            retCode = result.retCode;
        if (0 == retCode)
        {
            Operation tempoper = null;
            ArrayList tempoperList = new ArrayList();
            // Converts times for the element's time zone when createOn is rewritten below.
            TimeZoneDateBean covertime = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);
            
            try
            {
                // If this fails tempoper stays null, and no route-info query is queued below.
                tempoper = TECreateObjectFactory.getOperation(neid,
                        "NSCMD_ION_MPLS_GET_RRTINFO");
            }
            catch (Exception e)
            {
                TELogFactory.getNormalLogger().error("get NSCMD_ION_MPLS_GET_RRTINFO fail",
                        e);
            }
            // Only the outputs of the first operation are scanned for routes.
            Operation tmpOper = (Operation) operationList.get(0);
            Output[] outputArr = tmpOper.getOutput();
            Output output = null;
            String ucttime = null;
            for (int j = 0, len = outputArr.length; j < len; j++)
            {
                output = outputArr[j];
                if (output.getFault(0).getCode().equals("0"))
                {
                    // 时间
                    ucttime = covertime.UTCToTime(output.getPartValue("createOn"));
                    // Every successful output gets its time converted, whatever its srcBand.
                    output.getPart("createOn").setValue(ucttime);
                    
                    // Routes are skipped when srcBand is "0" or when no template could be built.
                    if (null != tempoper && !output.getPartValue("srcBand").equals("0"))
                    {
                        // The one template is filled with this route's source node, sink node and
                        // index, and then cloned into the batch; the next route refills the same
                        // template.
                        tempoper.getInput().setPartValue("srcNode",
                                output.getPartValue("srcNode"));
                        tempoper.getInput().setPartValue("sinkNode",
                                output.getPartValue("sinkNode"));
                        tempoper.getInput().setPartValue("index", output.getPartValue("index"));
                        tempoperList.add(tempoper.clone());
                    }
                }
            }
            // With no routes to look up, the first send's code is returned and nothing else is
            // sent.
            if (tempoperList.size() == 0)
                return retCode;
            
            // The second batch uses the same timeout as the first send.
            result = TENECommMgr.getInstance().sendCommand(neid, tempoperList, getTimeOut());
            if (result.retCode != 0)
            {
                retCode = result.retCode;
            }
            else
            {
                // Appended after the original operations, so the route operations come first and
                // the info operations follow them.
                operationList.addAll(tempoperList);
            }
        }
        return retCode;
    }
    
    /**
     * 获得发送命令时需过滤的错误码列表
     * 
     * @return 需要过滤的错误码列表
     */
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // A new list holding only this code; codes from the base class are not included.
        ArrayList errorCodeList = new ArrayList();
        errorCodeList.add(new Integer(RESULT_NULL_1));
        return errorCodeList;
    }
    
}
