/*
 * Reports which PW IDs are in use on one device as a compact range string. It loads the device's
 * VPWS PWs, drops those without an ID and sorts the rest ascending. intList2Range then turns them
 * into comma-separated values and runs, which the response stores as bytes.
 */
package com.huawei.vmf.adapter.mpls.task.statictnl;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_pwe3_op.QAsnGetUsePwe3PwIDReq;
import com.huawei.network.qasn.m_q_ip_pwe3_op.QAsnGetUsePwe3PwIDRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsPw;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.springframework.util.CollectionUtils;

/**
 * 查询设备上正在被使用的pwIDs
 */
public class GetUsePwe3PwIDTask extends
        AbstractQTask<QAsnGetUsePwe3PwIDReq, QAsnGetUsePwe3PwIDRsp>
{

    private static final String MY_COMMA = ",";

    private static final String RANGE_TO = "-";



    @Override
    protected void executeTask(QAsnGetUsePwe3PwIDReq req,
            QAsnGetUsePwe3PwIDRsp rsp, Task task)
    {
        // Success is preset, so a device with no PWs returns success and leaves strPwID as it was.
        rsp.result.isSuccess = true;
        rsp.result.retCode = 0;
        // 根据设备获取对应的PW
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try
        {
            Collection<VpwsPw> pws = dao.queryByNeID(VpwsPw.class,
                    Arrays.asList(req.neID), false);

            if (CollectionUtils.isEmpty(pws))
            {
                getLogger().error("pws is empty.");
                return;
            }

            // 获取已存在的pwid
            List<Long> pwIDs = new ArrayList<Long>(pws.size());
            for (VpwsPw pw : pws)
            {
                // PWs without an ID are skipped so the sort and the range comparisons never unbox
                // a null.
                if (null == pw.getPwId())
                {
                    continue;
                }

                pwIDs.add(pw.getPwId());
            }

            // list排序
            Collections.sort(pwIDs, (arg0, arg1) ->
            {
                return Long.compare(arg0, arg1);
            });

            // If every PW lacked an ID the list is empty, and intList2Range returns an empty
            // string.
            rsp.strPwID = StringUtil.globalByte(intList2Range(pwIDs));

        }
        catch (VMFException e)
        {
            rsp.result.isSuccess = false;
            rsp.result.retCode = e.getErrorCode();
            getLogger().error("exception", e);
        }

    }

    /**
     * Expects the list sorted ascending: [3,4,5,8,10,11] yields "3-5,8,10-11". A repeated value
     * breaks a run, so [4,4,5] gives "4,4-5".
     */
    private String intList2Range(List<Long> vec)
    {
        if (vec.isEmpty())
        {
            getLogger().error("vec is empty.");
            return "";
        }

        StringBuilder ss = new StringBuilder();
        int sz = vec.size();

        // 遍历得到每一段
        for (int pos = 0, index; pos < sz; pos += index)
        {
            long begin = vec.get(pos);
            index = 1; // 已经至少拿到了第一个，所以为1,而不是0
            // The Long is unboxed, so values are compared, not references: from begin 3 it matches
            // 4 and 5, stops at 8, and leaves index at 3.
            while (
            // 容错
            index + pos < sz
            // 符合要求，自增加1，看下一个
                    && (begin + index) == vec.get(index + pos))
            {
                ++index;
            }
            // 至少拿到一个,所以拿到第一个

            // ,10
            ss.append(MY_COMMA).append(begin);
            // 如果进来过上面的循环，说明拿到的是一个段
            // ,10-20
            if (index > 1)
            {
                // The run ends at begin + index - 1, e.g. 3 + 3 - 1 = 5.
                ss.append(RANGE_TO).append(begin + index - 1);
            }
        }
        String str = ss.toString();

        // 去除前面多余的逗号
        if (!str.isEmpty())
        {
            return str.substring(1);
        }
        else
        {
            getLogger().error("IntList2Range failed.");
            return "";
        }
    }
}
