/*
 * Stops a PW test on an NE and then detaches event listeners from both the traceroute reporter and
 * the PW ping reporter kept for the same NE and index.
 */
package com.huawei.nglct.nemgr.ip.ptn.mpls.pwoam;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.ip.ptn.mpls.TEPWPingTestReport;

import java.util.ArrayList;

/**
 * stop pw ping test
 */
public class TEStopPWPingBean extends TENEExplorerBean {
    /**
     * performBussinessProcess saves index and indexName here and handleMessage reads them again,
     * so performBussinessProcess must run first on this instance.
     */
    String index;

    String indexName;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        this.outputData = new Datainterface();

        Param indexNameParam = Datainterface
                .getParam(inputData.getBussinessParams().getRowParams(0).getParam(), "indexName");
        indexName = indexNameParam.getValue();

        Param indexParam = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(), "index");
        index = indexParam.getValue();

        // set index Name
        inputData.getBussinessParams().getRowParams(0).getParam("index").setName(indexName);

        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        // The inherited handling runs first, with this bean's filter error codes, and the
        // listeners are removed after it returns.
        super.handleMessage(neid, operationList, subfunc, getFilterErrorCodeList());
        TEPWOAMTracerouteTestReport pingReport = TEPWOAMTracerouteTestReport.getPWPingTestReporter(neid, index);
        TEPWPingTestReport pingReportForPW = TEPWPingTestReport.getPWPingTestReporter(neid, index, indexName, "pw");

        // A reporter that is not registered is left as it is, including one this lookup has just
        // created.
        if (pingReport != null && pingReport.hasRegisterd()) {
            pingReport.unregister();
        }

        if (pingReportForPW != null && pingReportForPW.hasRegisterd()) {
            pingReportForPW.unregister();
        }
    }
}
