/*
 * Answers a hard-capability file query with a fixed reply: it echoes the user and device ids,
 * returns a constant file name as UTF-8 bytes and sets error code zero.
 */
package com.huawei.vmf.adapter.ifm.business.task.ftask;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.ifm.model.asn.AsnEmlIFHardCapaFileReq;
import com.huawei.vmf.adapter.ifm.model.asn.AsnEmlIFHardCapaFileResp;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;

public class AsnEmlIfHardCapaFileTask extends AbstractQTask<AsnEmlIFHardCapaFileReq, AsnEmlIFHardCapaFileResp> {

    @Override
    protected void executeTask(AsnEmlIFHardCapaFileReq req, AsnEmlIFHardCapaFileResp resp, Task task) {
        // 自动下发查询EML侧硬能力文件，此为固定值
        resp.iUserID = req.iUserID;
        resp.iDevID = req.iDevID;
        // The same name is returned for every request; nothing is read from the device.
        resp.strHardCapaFileName = "eml_if_vrp8_8090_default.xml".getBytes(StandardCharsets.UTF_8);
        resp.iErrCode = BigInteger.valueOf(0L);
    }
}
