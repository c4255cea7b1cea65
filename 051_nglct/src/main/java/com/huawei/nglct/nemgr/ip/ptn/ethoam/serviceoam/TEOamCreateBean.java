/*
 * Creates service OAM objects (MD, MA, MEP, remote MEP or MIP), chosen by the createFlg value of
 * the first input row. performBussinessProcess stores that value in queryKey and rewrites the
 * SubFunc to the matching command and params before delegating to the parent. handleMessage later
 * reads the same queryKey to send a follow-up command after a successful MA or MEP creation,
 * appending those operations before the parent handles the replies. queryKey is per-call instance
 * state, so handleMessage relies on performBussinessProcess having run first on this bean.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethoam.serviceoam;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.Input;
import com.huawei.nglct.common.functions.Output;
import com.huawei.nglct.common.functions.Param;
import com.huawei.nglct.common.functions.QxMapping;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

/**
 * <p>Description:<br>Oam mep等创建bean</p>
 */
public class TEOamCreateBean extends TECommonWriteLogBean
{
	/**
	 * 创建类型，取自输入数据的createFlg
	 */
	private int queryKey;

	/**
	 * <p>
	 * Description: <br>
	 * 功能描述：根据创建类型重构SubFunc后执行创建 <br>
	 * </p>
	 * 
	 * @param neid int
	 * @param subFunc SubFunc
	 * @param inputData Datainterface
	 * @param memeryData Datainterface
	 * @param user String
	 * @param ip String
	 * @return Datainterface
	 * @see com.huawei.nglct.cbb.log.TECommonWriteLogBean#performBussinessProcess(int,
	 *      com.huawei.nglct.common.functions.SubFunc,
	 *      com.huawei.nglct.common.datainterface.Datainterface,
	 *      com.huawei.nglct.common.datainterface.Datainterface, String, String)
	 */
	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData, String user,
			String ip)
	{
		// The flag must be set before refactorSubFunc and handleMessage, because both switch on
		// it. A non-numeric createFlg throws NumberFormatException here.
		this.queryKey = Integer.valueOf(inputData.getBussinessParams()
				.getRowParams()[0].getParam("createFlg").getValue()).intValue();
		refactorSubFunc(subFunc, inputData);
		return super.performBussinessProcess(neid, subFunc, inputData,
				memeryData, user, ip);
	}

    /**
     * <p>
     * Description: <br>
     * 功能描述： 按创建类型设置命令名称及输入输出参数<br>
     * </p>
     * 
     * @param subFunc SubFunc
     * @param inputData Datainterface
     */
    private void refactorSubFunc(SubFunc subFunc, Datainterface inputData)
    {
		// The SubFunc's mapping, input and output are replaced by new empty objects, so only what
		// the switch adds remains. A value outside 0 to 4 leaves the mapping without content and
		// adds no params.
		ArrayList qxMappingList = new ArrayList();
		QxMapping qxMapping = new QxMapping();
		qxMappingList.add(qxMapping);
		Input input = new Input();
		Output output = new Output();
		subFunc.setQxMapping(qxMappingList);
		subFunc.setInput(input);
		subFunc.setOutput(output);
        // Case 0 maps to the MD create command, 1 to MA, 2 to MEP, 3 to adding remote MEPs and 4
        // to MIP.
        switch(queryKey)
        {
            case 0 :
            {
                qxMapping.setContent("NSCMD_ETHN_CREATE_ETHSRVOAM_MD");
                Param param = new Param();
                param.setName("mdid");
                param.setType("long");
                // mdid and neid are read from the reply as output params, while mdname and mdlevel
                // are sent as input.
                output.addParam(param);
                param = new Param();
                param.setName("mdname");
                param.setType("string");
                input.addParam(param);
                param = new Param();
                param.setName("mdlevel");
                param.setType("byte");
                input.addParam(param);
                param = new Param();
                param.setName("neid");
                param.setType("int");
                output.addParam(param);
                break;
            }
            case 1 :
            {
                qxMapping.setContent("NSCMD_ETHN_CREATE_ETHSRVOAM_MA");
                Param param = new Param();
                param.setName("auto1");
                param.setType("byte");
                input.addParam(param);
                param = new Param();
                param.setName("mdid");
                param.setType("long");
                input.addParam(param);
                // A separate param object is used for auto2 so that mdid stays in the input.
                param = new Param();
                param.setName("auto2");
                param.setType("byte");
                input.addParam(param);
                param = new Param();
                param.setName("maid");
                param.setType("long");
                input.addParam(param);
            	// The same maid Param object is added to both input and output, so maid is sent
            	// and also read back from the reply.
            	output.addParam(param);
                param = new Param();
                param.setName("maname");
                param.setType("string");
                input.addParam(param);
                param = new Param();
                param.setName("auto3");
                param.setType("byte");
                input.addParam(param);
                param = new Param();
                param.setName("serviceid");
                param.setType("long");
                input.addParam(param);
                param = new Param();
                param.setName("neid");
                param.setType("int");
                output.addParam(param);
                param = new Param();
                param.setName("ccperiod");
				param.setType("byte");
                input.addParam(param);
                break;
            }
            case 2 :
            {
                qxMapping.setContent("NSCMD_ETHN_CREATE_ETHSRVOAM_MEP");
                Param param = new Param();
                param.setName("auto1");
				param.setType("byte");
                input.addParam(param);
                param = new Param();
                param.setName("mdid");
                param.setType("long");
                input.addParam(param);
                param = new Param();
                param.setName("auto2");
				param.setType("byte");
                input.addParam(param);
                param = new Param();
                param.setName("maid");
                param.setType("long");
                input.addParam(param);
            	// As in the MA case, maid is both an input and an output here.
            	output.addParam(param);
                param = new Param();
                param.setName("mepid");
				param.setType("int");
                input.addParam(param);
                param = new Param();
                param.setName("direction");
				param.setType("byte");
                input.addParam(param);
                param = new Param();
                param.setName("auto3");
                param.setType("byte");
                input.addParam(param);
                param = new Param();
                param.setName("serviceid");
                param.setType("long");
                input.addParam(param);
                param = new Param();
                param.setName("neid");
				param.setType("int");
				output.addParam(param);
                param = new Param();
                param.setName("prottype");
                param.setType("byte");
                input.addParam(param);
                param = new Param();
                param.setName("niid");
				param.setType("int");
                input.addParam(param);
                param = new Param();
                param.setName("vid");
				param.setType("int");
                input.addParam(param);
                param = new Param();
                param.setName("ccstatus");
				param.setType("byte");
                input.addParam(param);
                break;
            }
            case 3 :
            {
                qxMapping.setContent("NSCMD_ETHN_ADD_ETHSRVOAM_MARMEP");
                Param param = new Param();
                param.setName("neid");
				param.setType("int");
				output.addParam(param);
				// 逗号分隔的远端MEP ID转为每个4位的十六进制串
				com.huawei.nglct.common.datainterface.Param paramTmp =
						inputData.getBussinessParams().getRowParams(0).getParam("rmmepid");
        		// Example: "1,2,300" becomes 0001, 0002 and 012c, joined as 00010002012c. Values
        		// longer than 4 hex digits are appended unpadded. The converted string is written
        		// back into the first input row. An empty value makes Integer.valueOf throw
        		// NumberFormatException.
        		String val = paramTmp.getValue();
        		String[] arr = val.split(",");
        		StringBuilder res = new StringBuilder("");
        		int len = arr.length;
        		for (int i = 0; i < len; i++) {
        			String tmp = Integer.toHexString(Integer.valueOf(arr[i]));
        			if (tmp.length() < 4) {
        				while (tmp.length() < 4) {
							tmp = "0" + tmp;
        				}
        			}
        			res.append(tmp);
        		}
        		paramTmp.setValue(res.toString());
                break;
            }
            case 4 :
            {
                qxMapping.setContent("NSCMD_ETHN_CREATE_ETHSRVOAM_MIP_EX");
                Param param = new Param();
                param.setName("neid");
				param.setType("int");
				output.addParam(param);
                break;
            }
            default :{ break;}
        }
    }

	/**
	 * <p>
	 * Description: <br>
	 * 功能描述： MA创建成功后继续设置CC时间，MEP创建成功后继续设置CC状态<br>
	 * </p>
	 * 
	 * @param neid int
	 * @param operationList ArrayList
	 * @param subfunc SubFunc
	 * @see com.huawei.nglct.cbb.log.TECommonWriteLogBean#handleMessage(int,
	 *      ArrayList, SubFunc)
	 */
	@Override
	public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
	{
		// The size is taken before the loop, so operations appended below are not revisited here
		// and cannot trigger further follow-ups.
		int operlen = operationList.size();
		Operation oper = null;
		for (int j = 0; j < operlen; j++) {
			oper = (Operation) operationList.get(j);
			int len = oper.getOutputCount();
			for (int i = 0; i < len; i++) {
				// Each output with a zero fault code triggers its own follow-up send, so an
				// operation with several successful outputs sends the follow-up several times.
				if (0 == Integer
						.valueOf(oper.getOutput()[i].getFault()[0].getCode())
						.intValue()) {
					switch (queryKey) {
					case 1: {
						// The new maid is taken from this operation's first output. auto2 is set
						// to 0, and both values are written into the first row of inputData, which
						// getOperation then uses to build the CC time command.
						String maid = oper.getOutput()[0].getPartValue("maid");
						inputData.getBussinessParams().getRowParams()[0]
								.getParam("auto2").setValue("0");
						inputData.getBussinessParams().getRowParams()[0]
								.getParam("maid").setValue(maid);
						// The mapping change on subfunc persists, so the parent's handleMessage
						// below also sees the follow-up command name.
						subfunc.getQxMapping()[0]
								.setContent("NSCMD_ETHN_SET_ETHSRVOAM_MACCTIME");
						ArrayList tmpList = getOperation(
								neid, subfunc, this.inputData, null);
						// The follow-up is sent synchronously with TIME_OUT. Its operations are
						// appended only when retCode is 0, so a failed follow-up is not handed to
						// the parent.
						OperationResult result = TENECommMgr.getInstance()
								.sendCommand(neid, tmpList,
										TIME_OUT);
						if (result.retCode == 0) {
							operationList.addAll(tmpList);
						}
						break;
					}
					case 2: {
						// For a MEP, inputData is reused unchanged to build the CC status command.
						subfunc.getQxMapping()[0]
								.setContent("NSCMD_ETHN_SET_ETHSRVOAM_CCSTATUS");
						ArrayList tmpList = getOperation(
								neid, subfunc, this.inputData, null);
						OperationResult result = TENECommMgr.getInstance()
								.sendCommand(neid, tmpList,
										TIME_OUT);
						if (result.retCode == 0) {
							operationList.addAll(tmpList);
						}
						break;
					}
					default: {
						break;
					}
					}
				}
			}
		}
		// The parent sees the original operations plus any successful follow-ups.
		super.handleMessage(neid, operationList, subfunc);
	}
}
