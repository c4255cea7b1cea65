/*
 * Creates a link aggregation group through the inherited handler and then, when the result carries
 * a lagno, applies optional WTR time, SD condition, LACP timeout period and protocol type settings
 * to that group in one batch. Each optional value present in row 0 of inputData adds one set
 * command keyed by that lagno, plus a matching QxMapping on a cloned SubFunc. The batch goes out
 * through sendMessage. On a send failure, or when the parent reports an error for the results,
 * deleteLinkAggrGroup removes the group again. The parent handler fills the inherited outputData
 * before this code reads lagno from it.
 */
package com.huawei.nglct.nemgr.ip.ptn.elag_u2kv1r8c00;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.functions.OperObject;
import com.huawei.nglct.common.functions.QxMapping;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public class TEPTNCreateLinkAggrGroup extends TECommonWriteLogBean
{
    @Override
    public void handleMessage(int neid, ArrayList operationList,
                              SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        // The parent handler runs first and fills outputData. The lagno read next comes from its
        // first result row, so outputData must hold at least one row.
        super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);
        
        // 获取outputData中的lagno参数
        Param lagnoParam = outputData.getBussinessParams().getRowParams(0).getParam("lagno");
        // Without a lagno, no follow-up settings are sent and the parent's result is left as it
        // is.
        if (lagnoParam != null)
        {
            ArrayList operList = new ArrayList(0);
            Operation operation = null;
            
            // The follow-up commands are described on a clone. The new OperObject with neid and
            // lagno params and the QxMappings go on subfunc2, while the original subfunc is what
            // the first error branch below passes back to the parent.
            SubFunc subfunc2 = (SubFunc) subfunc.clone();
            OperObject object = new OperObject();
            subfunc2.setOperObject(object);
            com.huawei.nglct.common.functions.Param fparam = new com.huawei.nglct.common.functions.Param();
            fparam.setName("neid");
            subfunc2.getOperObject().addParam(fparam);
            fparam = new com.huawei.nglct.common.functions.Param();
            fparam.setName("lagno");
            subfunc2.getOperObject().addParam(fparam);
            
            // 如果wtrtime有值
            if (null != inputData.getBussinessParams().getRowParams(0).getParam("wtrtime"))
            {
                // 创建设置WTR参数的命令
                operation = TECreateObjectFactory.getOperation(neid,
                        "NSCMD_ETHN_SET_LAG_WTRTIME");

                // Every set command is keyed by the lagno taken from outputData, not by a value
                // from inputData.
                operation.getInput()
                        .setPartValue("lagno", (String) lagnoParam.getValue());
                
                operation.getInput().setPartValue("wtrtime",
                        (String) inputData.getBussinessParams().getRowParams(0)
                                .getParam("wtrtime").getValue());
                // The list holds a clone of the built operation. The QxMapping added right after
                // names the same command, so operList and the mappings of subfunc2 stay in the
                // same order.
                operList.add(operation.clone());
                
                QxMapping qxMapping = new QxMapping();
                qxMapping.setContent("NSCMD_ETHN_SET_LAG_WTRTIME");
                subfunc2.addQxMapping(qxMapping);
            }
            
            // 如果lagsdcondition有值
            if (null != inputData.getBussinessParams().getRowParams(0)
                    .getParam("lagsdcondition")
                    && Integer.parseInt(inputData.getBussinessParams()
                            .getRowParams(0).getParam("lagsdcondition")
                            .getValue()) != -1)
            {
                // 创建设置SD告警使能参数的命令
                operation = TECreateObjectFactory.getOperation(neid,
                        "NSCMD_ETHN_SET_LAGSDEN");
                operation.getInput()
                        .setPartValue("lagno", (String) lagnoParam.getValue());
                operation.getInput()
                        .setPartValue("lagsdcondition",
                                (String) inputData.getBussinessParams()
                                        .getRowParams(0)
                                        .getParam("lagsdcondition").getValue());
                operList.add(operation.clone());
                
                QxMapping qxMapping = new QxMapping();
                qxMapping.setContent("NSCMD_ETHN_SET_LAGSDEN");
                subfunc2.addQxMapping(qxMapping);
            }
            
            // 如果lacpovertimeperiods有值
            if (null != inputData
                    .getBussinessParams()
                    .getRowParams(0)
                    .getParam("lacpovertimeperiods"))
            {
                // 创建设置LACP协议超时参数的命令
                operation = TECreateObjectFactory.getOperation(neid,
                        "NSCMD_ETHN_SET_LAGPERIOD");
                operation.getInput()
                        .setPartValue("lagno", (String) lagnoParam.getValue());
                operation.getInput()
                        .setPartValue(
                                "lacpovertimeperiods",
                                (String) inputData.getBussinessParams()
                                        .getRowParams(0)
                                        .getParam("lacpovertimeperiods")
                                        .getValue());
                operList.add(operation.clone());
                
                QxMapping qxMapping = new QxMapping();
                qxMapping.setContent("NSCMD_ETHN_SET_LAGPERIOD");
                subfunc2.addQxMapping(qxMapping);
            }
            
            // 如果protocoltype有值
            if (null != inputData.getBussinessParams().getRowParams(0)
                    .getParam("protocoltype"))
            {
                // 创建设置协议类型参数的命令
                operation = TECreateObjectFactory.getOperation(neid,
                        "NSCMD_ETHN_SET_LAG_LDPROTOCOL");
                operation.getInput()
                        .setPartValue("lagno", (String) lagnoParam.getValue());
                operation.getInput()
                        .setPartValue(
                                "protocoltype",
                                (String) inputData.getBussinessParams()
                                        .getRowParams(0)
                                        .getParam("protocoltype").getValue());
                operList.add(operation.clone());
                
                QxMapping qxMapping = new QxMapping();
                qxMapping.setContent("NSCMD_ETHN_SET_LAG_LDPROTOCOL");
                subfunc2.addQxMapping(qxMapping);
            }
            
            // When none of the four optional values is present, nothing is sent and outputData
            // keeps the parent's result.
            if (operList.size() > 0)
            {
            	int result = sendMessage(neid, operList);
            	// This checks the error code already held in outputData after the send. If it is
            	// not "0", the code is forced to "1" and the parent handler is run on operList
            	// with the original subfunc.
            	if(!"0".equals(outputData.getErrorMessage().getErrorcode()))
            	{
            		outputData.getErrorMessage().setErrorcode(String.valueOf(1));
            		super.handleMessage(neid, operList, subfunc, filterErrorCodeList);
            		
            	}
                
                // A non-zero result from sendMessage replaces the error message with the one for
                // that code. The group is then deleted before returning, so the parent handler
                // never processes the set results in this case.
                if(0 != result)
                {
                	// 设置错误信息
            		outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            		
            		// 打日志
            		TELogFactory.getNormalLogger().info("set linkAggrGroup failed");
            		
            		// 删除聚合组
            		deleteLinkAggrGroup(neid, (String)lagnoParam.getValue());
            		
                	return;
                }
                
                // 调用父类方法处理命令结果
                super.handleMessage(neid, operList, subfunc2,
                        filterErrorCodeList);
                
                // When the parent handler, run with subfunc2 on the set results, leaves a non-zero
                // error code, the group is deleted and the code is set to "2".
                if(!"0".equals(outputData.getErrorMessage().getErrorcode()))
                {
                	// 删除聚合组
            		deleteLinkAggrGroup(neid, (String)lagnoParam.getValue());
            		outputData.getErrorMessage().setErrorcode(String.valueOf(2));
                }
            }       
        }
    }
    
    /**                
     * 删除聚合组
     */
    private void deleteLinkAggrGroup(int neid, String lagno)
    {
    	// 命令列表
    	ArrayList operList = new ArrayList();
    	
    	// 设置删除链路聚合组命令，克隆后添加到列表中
    	Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_DEL_LAG_EX");
    	// The delete command carries only lagno.
    	operation.getInput().setPartValue("lagno", lagno);
    	operList.add(operation.clone());
    	
    	int result = sendMessage(neid, operList);
    	// A failed delete is only logged. outputData is not touched, so the caller's error message
    	// and code stay as they were set before the call.
    	if(0 != result)
		{
			TELogFactory.getNormalLogger().info("delete linkAggrGroup failed");
		}
    }

}
