package com.huawei.nglct.nemgr.ngwdm.clockptp;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

/**
 * 查询PTP时钟域信息
 *
 */
public class TEQueryPTPDomainBean extends TENEExplorerBean
{
    /**
     * perform business logic processing method,which is a public interface<br>
     * 直接使用父类的处理流程
     * 
     * @param neID
     *            int
     * @param subFunc
     *            SubFunc
     * @param inputData
     *            Datainterface
     * @param memeryData
     *            Datainterface
     * @return Datainterface
     */
    @Override
    public Datainterface performBussinessProcess(int neID, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        // Only delegates, so the query runs entirely on the parent's flow.
        return super.performBussinessProcess(neID, subFunc, inputData,
                memeryData, user, ipAddress);
    }

}
