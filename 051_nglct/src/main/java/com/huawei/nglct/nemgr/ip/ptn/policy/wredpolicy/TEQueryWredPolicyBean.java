package com.huawei.nglct.nemgr.ip.ptn.policy.wredpolicy;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 *
 * @a.name:TEQueryWredPolicyBean
 *
 * @a.function:查询wred策略的Bean
 *
 * @a.param:功能参数
 *
 * @a.return:功能执行的返回值
 */
public class TEQueryWredPolicyBean extends TENEExplorerBean
{

    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        try{
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            operationList  = getOperation(neid, subFunc, inputData, memeryData) ;   //查询wred策略列表
            
            int result = sendMessage(neid);     //发送指令
            if(result == 0)
            {
            	RowParams[] rowParam = inputData.getBussinessParams().getRowParams();
            	int type = Integer.valueOf(rowParam[0].getParam("wredType").getValue());
            	TEWredPolicyListMgr policyList = TEWredPolicyListMgr.getInstance(); //获取Wred策略列表对象
            	policyList.clearPolicyList(type);     //清空原有的policyList
            	Operation oper = (Operation) operationList.get(0);
            	int size = oper.getOutputCount();
            	for (int i=0;i<size;i++)
            	{
            		Output output = oper.getOutput(i);
            		if (output.getFault()[0].getCode().equals("0"))  //返回值正确才处理数据
            		{
            			String policyName = output.getPartValue("policyName");
            			int len = policyName.length();
            			for(int k = 0 ; k<len ;++k)
            			{
            				if(policyName.charAt(k) == '\u0000')
            				{
            					policyName = policyName.substring(0,k);
            					break;
            				}
            			}
            			output.setPartValue("policyName",policyName);
            			int policyId = Integer.valueOf(output.getPartValue("policyId"));
            			int redDropLow = Integer.valueOf(output.getPartValue("redDropLow"));
            			int redDropHigh = Integer.valueOf(output.getPartValue("redDropHigh"));
            			int redProbability = Integer.valueOf(output.getPartValue("redProbability"));
            			int yelDropLow = Integer.valueOf(output.getPartValue("yelDropLow"));
            			int yelDropHigh = Integer.valueOf(output.getPartValue("yelDropHigh"));
            			int yelProbability = Integer.valueOf(output.getPartValue("yelProbability"));
            			int grnDropLow = Integer.valueOf(output.getPartValue("grnDropLow"));
            			int grnDropHigh = Integer.valueOf(output.getPartValue("grnDropHigh"));
            			int grnProbability = Integer.valueOf(output.getPartValue("grnProbability"));

            			TEWredPolicyData data = new TEWredPolicyData(policyId,policyName,type);  //将响应中的一个Wred策略创建为一个Wred策略对象
            			
            			data.setGreenDropInfo(grnDropLow, grnDropHigh, grnProbability);//设置绿颜色的丢弃信息
            			data.setYellowDropInfo(yelDropLow, yelDropHigh, yelProbability);//设置黄颜色的丢弃信息
            			data.setRedDropInfo(redDropLow, redDropHigh, redProbability);//设置红颜色的丢弃信息
            			
            			policyList.addWredPolicy(data);
            		}
            		else
            		{
            			break;
            		}
                }
            }
            else
            {
            	outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }
            ArrayList filterErrorCodeList = new ArrayList();
            filterErrorCodeList.add(Integer.valueOf(38662));
            //设置返回前台界面的数据
            handleMessage(neid,operationList,subFunc,filterErrorCodeList);
    
            if(isNeedOperationlog())
            {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
        }
        catch(Exception e)
        {   
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        return outputData;
    }
}
