/*
 * Reworks the replies to QinQ QoS queries, one operation per board and one output per link, then
 * passes them to the parent handleMessage. For each output with fault code 0, it sets the
 * bandwidth limit through TEEAggrUtil, keeps a copy as oldBandwidthlimit and looks up the policy
 * name. When input row 0 has queryreal set to "true", a second batch of real-bandwidth commands is
 * sent. The realcir and realpir it returns then replace cir and pir in the outputs with the same
 * linkid and direction.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.qinqlink;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.eaggr.TEEAggrUtil;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.eaggr.TEQueryEAggrQoSBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 查询Qinq QoS，以及限速
 * 
 */
public class TEQueryQinqQosBean extends TECommonWriteLogBean
{

	@Override
	public void handleMessage(int neid, ArrayList operationList,
			SubFunc subfunc)
	{
		Operation oper = null;
		Output output = null;
		int errCode;
		Part newPart;
		int m, n;
		// One policy map is shared across all operations and outputs in this call and is passed to
		// every policy-name lookup.
		Map<Long, String> policyMap = new HashMap<Long, String>();
		m = operationList.size();
		for (int i = 0; i < m; i++)
		{//单板个数
			oper = (Operation) operationList.get(i);
			n = oper.getOutputCount();
			for (int j = 0; j < n; j++)
			{// linkID的个数
				output = oper.getOutput(j);
				// 显示特殊情况下限速
				errCode = Integer.valueOf(output.getFault(0).getCode());
				if (0 == errCode)
				{
					TEEAggrUtil.setBandwidthLimit(output);
					// 增加一个新part到output去，保存下发前的限速参数
					newPart = new Part();
					newPart.setName("oldBandwidthlimit");
					// The copy is taken after setBandwidthLimit has run, so it holds the value
					// that call leaves in bandwidthlimit.
					newPart.setValue(output.getPartValue("bandwidthlimit"));

					output.addPart(newPart);

					// QoS目录对应策略名称
					TEQueryEAggrQoSBean.queryPolicyName(neid, oper.getName(),
							output, policyMap);
				}

			}
		}

		// 修改获取实时带宽信息----获取实时带宽-------start
        Param queryReal = inputData.getBussinessParams().getRowParams(0).getParam("queryreal");//是否查询实时带宽的参数
        // A missing parameter, or any value other than exactly "true", skips the real-bandwidth
        // query.
        if (queryReal != null && "true".equals(queryReal.getValue()))
        {
            // This runs before the parent handleMessage, so any real cir and pir values are
            // already in the outputs when it sees them.
            queryRealBandwidth(neid, operationList);
        }
        // 获取实时带宽-------end

		super.handleMessage(neid, operationList, subfunc);

	}

	
	private void queryRealBandwidth(int neid, ArrayList operationList)
	{
		// 1. 构造下发命令行对象list
		List<Operation> queryRealList = new ArrayList<Operation>();
		int size = operationList.size();
		for (int i = 0; i < size; i++)
		{
			Operation operation = (Operation) operationList.get(i);
			// Each operation is judged by its first output alone: if that output failed, the whole
			// operation is skipped; if it succeeded, every output is queried.
			if (String.valueOf(0).equals(
					operation.getOutput(0).getFault(0).getCode()))
			{
				int count = operation.getOutputCount();
				for (int j = 0; j < count; j++)
				{
					Output output = (Output) operation.getOutput(j);
					Operation oper1 = TECreateObjectFactory.getOperation(neid,
							"NSCMD_PTN_QOS_GET_QINQ_REALBW");
					// Link id and direction are copied into each command so that the replies can
					// be matched back to the original outputs.
					oper1.getInput().setPartValue("linkid",
							output.getPartValue("linkid"));
					oper1.getInput().setPartValue("direction",
							output.getPartValue("direction"));
					queryRealList.add(oper1);
				}
			}
		}

		// When no operation qualifies, nothing is sent and the outputs keep their configured cir
		// and pir.
		if (!queryRealList.isEmpty())
		{
			// 2. 下发命令行与判断错误码
			OperationResult result = TENECommMgr.getInstance().sendCommand(neid, queryRealList,TIME_OUT);

			// A non-zero send code sets the error message and returns without changing any output.
			if (result.retCode != 0)
			{
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result.retCode));
				return;
			}
			
			// 3. 遍历返回信息
    		int size1 = queryRealList.size();
    		for (int i = 0; i < size1; i++)
    		{
    			Operation queryRealOper = queryRealList.get(i);

    			int count = queryRealOper.getOutputCount();
    			for (int j = 0; j < count; j++)
    			{
    				Output queryRealOutput = queryRealOper.getOutput(j);
    				String realcir = queryRealOutput.getPartValue("realcir");
    				String realpir = queryRealOutput.getPartValue("realpir");

    				// 遍历operationList
    				int size11 = operationList.size();
    				for (int k = 0; k < size11; k++)
    				{
    					Operation operation = (Operation) operationList.get(k);
    					int count1 = operation.getOutputCount();
    					for (int m = 0; m < count1; m++)
    					{
    						Output output = (Output) operation.getOutput(m);

    						// Parts are compared with equals, and a reply missing linkid or
    						// direction updates nothing.
    						if (null != queryRealOutput.getPart("linkid")
    								&& queryRealOutput.getPart("linkid").equals(
    										output.getPart("linkid"))
    								&& null != queryRealOutput.getPart("direction")
    								&& queryRealOutput.getPart("direction").equals(
    										output.getPart("direction")))
    						{
    							// update the output
    							output.getPart("cir").setValue(realcir);
    							output.getPart("pir").setValue(realpir);
    							// The break ends only the loop over this operation's outputs;
    							// other operations are still searched and can each have a match
    							// updated.
    							break;
    						}
    					}
    				}
    			}
    		}
        }
    }

}
