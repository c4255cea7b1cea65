/*
 * Answers an NE information query. It reads communication records for the requested NE IDs through
 * TEDaoUtility and looks up each record's NE info. For each one it appends an AsnDSNeInfo with
 * name, type and main gateway NE ID to rsp.neInfoList. The overall error code is set to success
 * whether or not any entry was produced.
 */
package com.huawei.trans.devadp.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.trans.asn.config.AsnDSNeInfo;
import com.huawei.trans.asn.config.AsnDSQueryNeInfoReq;
import com.huawei.trans.asn.config.AsnDSQueryNeInfoRsp;
import com.huawei.trans.devadp.util.TEDaoUtility;
import com.huawei.trans.devadp.util.TEUtility;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.model.TECommuNE;

import java.math.BigInteger;
import java.util.Collection;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class QueryNeInfoTask extends AbstractQTask<AsnDSQueryNeInfoReq, AsnDSQueryNeInfoRsp>
{

    @Override
    protected void executeTask(AsnDSQueryNeInfoReq req, AsnDSQueryNeInfoRsp rsp, Task task)
    {        
        List<Integer> neIdList = TEUtility.convertNEIDList(req.devIDList);

        // The response follows the order of these returned records, not the order of the request.
        Collection<TECommuNE> mos = TEDaoUtility.doQueryCommuNEs(neIdList);

        encodeRsp(neIdList, mos, rsp);

    }

    private void encodeRsp(List<Integer> neIdList, Collection<TECommuNE> mos,
                           AsnDSQueryNeInfoRsp rsp)
    {
        AsnDSNeInfo asnNeInfo = null;
        DevSysInfo devInfo = null;
        // With no records, neInfoList stays empty but the overall result still reports success.
        if (!CollectionUtils.isEmpty(mos))
        {
            for (TECommuNE mo : mos)
            {
                asnNeInfo = new AsnDSNeInfo();

                // 通信信息数据
                asnNeInfo.devID = mo.getDevID();

                // 网元信息数据
                devInfo = TEDaoUtility.doQueryNeInfo(mo.getDevID(), true);

                // An NE without info is dropped from the response with no error entry, and the
                // AsnDSNeInfo created above is discarded.
                if (null == devInfo)
                {
                    continue;
                }

                asnNeInfo.neName = AsnUtil.getBytes(devInfo.getDevName());
                asnNeInfo.devType = devInfo.getDevTypeID();

                // Both gateway fields are filled with the same main gateway NE ID from the
                // communication record.
                asnNeInfo.nGDevID = mo.getDevMainGneId();
                asnNeInfo.nGneID = mo.getDevMainGneId();

                // 处理结果
                asnNeInfo.errorCode.isSuccess = true;
                asnNeInfo.errorCode.retCode = BigInteger.valueOf(0L);

                rsp.neInfoList.add(asnNeInfo);
            }
        }

        // Set unconditionally after encoding; skipped NEs do not affect it.
        rsp.errCode.isSuccess = true;
        rsp.errCode.retCode = BigInteger.valueOf(0L);

    }

}
