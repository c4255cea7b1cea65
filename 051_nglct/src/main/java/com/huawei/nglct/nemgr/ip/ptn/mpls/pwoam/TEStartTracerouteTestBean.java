/*
 * Starts a PW traceroute test. It makes sure the cached reporter for this NE and index listens for
 * the test's events, empties the earlier rows and then sends the request through the inherited
 * processing.
 */
package com.huawei.nglct.nemgr.ip.ptn.mpls.pwoam;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.functions.SubFunc;

public class TEStartTracerouteTestBean extends TECommonWriteLogBean {
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        this.outputData = new Datainterface();

        Param indexNameParam = Datainterface
                .getParam(inputData.getBussinessParams().getRowParams(0).getParam(), "indexName");
        String indexName = indexNameParam.getValue();
        Param indexParam = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(), "index");
        String index = indexParam.getValue();
        TEPWOAMTracerouteTestReport pingReport = TEPWOAMTracerouteTestReport.getPWPingTestReporter(neid, index);

        // Listeners are attached once per reporter, so repeated starts reuse them.
        if (!pingReport.hasRegisterd()) {
            pingReport.register(); // 给设备注册事件
        }
        pingReport.getReportData().getBussinessParams().clearRowParams(); // 清空以前的信息

        // The index value is read before this rename. The param is then renamed to the indexName
        // value, so the inherited processing sees it under that name.
        inputData.getBussinessParams().getRowParams(0).getParam("index").setName(indexName);
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }
}
