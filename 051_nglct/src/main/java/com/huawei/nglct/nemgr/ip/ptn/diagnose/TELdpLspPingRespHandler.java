/*
 * Handles LDP LSP ping response notices. Each notice becomes one row with eventType "0" and the
 * destination IP and mask. The handler finds the test's report buffer under
 * "<testType>:<neID>-<dPortIp>-<dPortMask>". It adds the responder's lsrId as IP text, the packet,
 * serial, time and ttl values, and the return codes, with rtnCode translated to resource text. The
 * traceroute subclass reuses this method and then enriches the same row.
 */
package com.huawei.nglct.nemgr.ip.ptn.diagnose;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.uflight.qxprotocol.NoticeHandler;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.Arrays;

public class TELdpLspPingRespHandler implements NoticeHandler{

    /**
     * The traceroute subclass returns TRACEROUTE here, so its rows go to the traceroute buffer.
     */
    protected String getTestType() {
        return TEDiagnoseUtil.PING_TEST;
    }

    @Override
    public void handleNotice(int cmdKey, int neID, Operation oper) {
        Output outPut = oper.getOutput(0);
        RowParams row = new RowParams();
        StringBuilder key = new StringBuilder();
        key.append(getTestType()).append(":");
        key.append(neID).append("-");

        Param param = new Param("eventType", TEDiagnoseUtil.EVENT_PING_RSP);
        row.addParam(param);

        // ping 或traceroute 的IP信息
        // for destination ip
        param = new Param("dstIpAddrPing", outPut.getPartValue("dPortIp"));
        row.addParam(param);
        key.append(outPut.getPartValue("dPortIp")).append("-");
        // destination ip mask
        param = new Param("dstIpMaskPing", outPut.getPartValue("dPortMask"));
        row.addParam(param);
        key.append(outPut.getPartValue("dPortMask"));

        // Returns null when no test is registered under this key. The notice is then only logged.
        TEIReportMgr repMgr = TEReportDataCache.getInstance().getCahce(key.toString());
        if (null == repMgr) {
            TELogFactory.getNormalLogger().error("no cache data!");
            return;
        }
        // outPutVaule
        TEDiagnoseUtil.addParamForIP(outPut, "lsrId", row);
        TEDiagnoseUtil.addParam(neID,outPut, "packageNum", row);
        TEDiagnoseUtil.addParam(neID, outPut, "serialNo", row);
        TEDiagnoseUtil.addParam(neID, outPut, "time", row);
        TEDiagnoseUtil.addParam(neID, outPut, "ttl", row);
        // rtnCode is replaced by its "pingcode_<n>" resource text when one exists. subRtnCode
        // below is copied raw.
        TEDiagnoseUtil.addParam(neID, outPut, "rtnCode", row);
        TEDiagnoseUtil.addParam(neID, outPut, "subRtnCode", row);
        TELogFactory.getNormalLogger().info("enter a lsp response record: "+ Arrays.toString(row.getParam()));
        // This row becomes the buffer's last row, and TELdpLspTraceRespHandler fetches it by index
        // count-1 to add more params.
        repMgr.addRowParams(row);
    }
}
