/*
 * Returns the AF values of one cached WFQ policy without contacting the network element. The
 * policyId in the first request row is looked up in TEWfqPolicyListMgr, and the four values are
 * returned in a single row together with the error message for code 0.
 */
package com.huawei.nglct.nemgr.ip.ptn.policy.wfqpolicy;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

public class TEQueryWfqPolicyDetailsBean extends TENEExplorerBean
{

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        try
        {
            this.neid = neid;/* neid为网元编号 */
            this.subfunc = subFunc;/* subFunc封装了QX接口描述文件映射关系 */
            this.inputData = inputData;/* 封装了参数信息和界面显示信息 */

            this.outputData = new Datainterface();

            // 获取网页传过来的参数
            RowParams[] rowParam = inputData.getBussinessParams()
                    .getRowParams();
            // Only the first row is read; a missing or non-numeric policyId throws, and the method
            // returns null.
            int policyId = Integer.parseInt(rowParam[0].getParam("policyId")
                    .getValue());

            TEWfqPolicyListMgr listMgr = TEWfqPolicyListMgr.getInstance();

            // 根据策略ID获取策略对象
            TEWfqPolicyData data = listMgr.getWfqPolicy(policyId);

            // 将数据封装到bean
            outputData = new Datainterface();
            BussinessParams bussiness = new BussinessParams();

            RowParams row = new RowParams();

            // data is null when the id is not cached, for instance before any query has run; this
            // call then throws and the method returns null.
            row.addParam("af1", String.valueOf(data.getAf1()));
            row.addParam("af2", String.valueOf(data.getAf2()));
            row.addParam("af3", String.valueOf(data.getAf3()));
            row.addParam("af4", String.valueOf(data.getAf4()));

            bussiness.addRowParams(row);

            outputData.setBussinessParams(bussiness);
            // Code 0 is set although nothing was sent, so the caller receives the success text
            // along with the values.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));

        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error(
                    "performBussinessProcess fail!", e);
            return null;
        }
        return outputData;
    }

}
