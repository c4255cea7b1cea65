/*
 * Answers a detail request for one WRED policy from the shared TEWredPolicyListMgr cache, without
 * sending any device command. The ID and type from row 0 select the entry. Its drop settings come
 * back as three rows, one per color code 1 to 3, with a success error message. Any exception is
 * logged and null is returned.
 */
package com.huawei.nglct.nemgr.ip.ptn.policy.wredpolicy;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

/**
 *
 * @a.name:TEQueryWredPolicyDetails
 *
 * @a.function:查询wred策略详细信息的Bean
 *
 * @a.param:功能参数
 *
 * @a.return:功能执行的返回值
 */
public class TEQueryWredPolicyDetails extends TENEExplorerBean
{

    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        try{
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
    
            outputData = new Datainterface();
       
            RowParams[] rowParam = inputData.getBussinessParams().getRowParams();
            
            // Both values must be numeric. parseInt throws otherwise, and the catch returns null.
            int policyId = Integer.parseInt(rowParam[0].getParam("policyId").getValue());
            
            int type = Integer.parseInt(rowParam[0].getParam("wredType").getValue());
            
            TEWredPolicyListMgr listMgr = TEWredPolicyListMgr.getInstance();
            // The entry exists only if a query, create or modify bean has cached it. If none
            // matches, the calls below throw and the catch returns null.
            TEWredPolicyData data = listMgr.getWredPolicy(policyId, type);  //从Wred策略列表中获取需要查询的Wred策略
            
            
            //将查询到的数据填充到返回的数据中
            outputData = new Datainterface();
            BussinessParams bussiness = new BussinessParams();
            // i from 0 to 2 gives color codes 1, 2 and 3. The other beans map these to red, yellow
            // and green.
            for(int i = 0;i < 3;++i)
            {
            	RowParams row = new RowParams();
            	int color  = i+1;
            	row.addParam("color", String.valueOf(color));
            	row.addParam("dropLow", String.valueOf(data.getDropLow(color)));
            	row.addParam("dropHigh", String.valueOf(data.getDropHigh(color)));
            	row.addParam("probability", String.valueOf(data.getDropProbability(color)));
            	bussiness.addRowParams(row);
            }
            outputData.setBussinessParams(bussiness);
            // Always reports code 0, because reaching this line means all three rows were built.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));    
        }
        catch(Exception e)
        {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        return outputData;
    }
}
