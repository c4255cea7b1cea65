/*
 * Turns each input row's QoS fields for a pseudowire into device commands for its PW queue, its
 * EXP value and its QoS policy. getOperation walks the rows in order. For each row it adds at most
 * one queue command, chosen by bwEnabled, then an EXP command if exp is given, then a policy
 * command if both policy IDs are given. Every command carries the row's pwIndex and direction, so
 * a row that yields any command must have both; pwIndex is read on every row. The returned list
 * keeps that per-row order.
 */
package com.huawei.nglct.nemgr.ip.ptn.atm_u2kv1r3c00;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public class TESetQOSInfoBean extends TENEExplorerBean
{
	//删除PW队列
	public static final String NSCMD_PTN_QOS_DEL_PW_QUEUE = "NSCMD_PTN_QOS_DEL_PW_QUEUE";
    //创建PW队列
	public static final String NSCMD_PTN_QOS_CRT_PW_QUEUE = "NSCMD_PTN_QOS_CRT_PW_QUEUE";
    //设置PW队列的带宽
	public static final String NSCMD_PTN_QOS_SET_PW_QUEUE_BANDWIDTH = "NSCMD_PTN_QOS_SET_PW_QUEUE_BANDWIDTH";
	//设置PW的EXP
	public static final String NSCMD_PTN_QOS_SET_PW_EXP = "NSCMD_PTN_QOS_SET_PW_EXP";

	/**
     * Pw队列已使能
     */
    public static final int ENABLE_FLAG_ENABLE = 1;

    /**
     * Pw队列未使能
     */
    public static final int ENABLE_FLAG_DISABLE = 0;
    
	@Override
	public ArrayList getOperation(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData)
    {
        // The operations are added as the factory returns them, without cloning; an empty rows
        // array yields an empty list.
        ArrayList operList = new ArrayList();
        RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
        Param param = null;
        Input input = null;
        String pwIndex = "";
        
        int len = rowParams.length;
        for(int i = 0 ;i < len;i++)
        {
            param = rowParams[i].getParam("bwEnabled");
            // Read without a null check, so a row lacking pwIndex fails here even if it would
            // produce no command.
            pwIndex = rowParams[i].getParam("pwIndex").getValue();
            
            // bwEnabled decides the queue command. Present and "0" deletes the queue. Present with
            // any other integer creates it, so "1" and "2" both create, and a non-numeric value
            // throws NumberFormatException. When bwEnabled is absent, the queue's bandwidth is
            // changed only if at least one of cir, cbs, pir or pbs is given; a row with none of
            // them gets no queue command.
            if(param != null )
            {
                //删除PW队列
                if(TESetQOSInfoBean.ENABLE_FLAG_DISABLE == Integer.valueOf(param.getValue()))
                {
                    // Deletion sends only pwIndex and direction; any rate fields on the row are
                    // ignored.
                    Operation delPWQueueOper = TECreateObjectFactory.getOperation(neid, NSCMD_PTN_QOS_DEL_PW_QUEUE);
                    input = delPWQueueOper.getInput();
                    
                    input.setPartValue("pwIndex", pwIndex);
                    input.setPartValue("direction", rowParams[i].getParam("direction").getValue());
                    operList.add(delPWQueueOper);
                }
                //建立PW队列
                else
                {
                    Operation crtPWQueueOper = TECreateObjectFactory.getOperation(neid, NSCMD_PTN_QOS_CRT_PW_QUEUE);
                    input = crtPWQueueOper.getInput();
                    
                    // Creation needs all four rates, cir, cbs, pir and pbs; unlike the
                    // bandwidth-update branch, each is read without a null check.
                    input.setPartValue("auto", "0");
                    input.setPartValue("pwIndex", pwIndex);
                    input.setPartValue("direction", rowParams[i].getParam("direction").getValue());
                    input.setPartValue("cir", rowParams[i].getParam("cir").getValue());
                    input.setPartValue("cbs", rowParams[i].getParam("cbs").getValue());
                    input.setPartValue("pir", rowParams[i].getParam("pir").getValue());
                    input.setPartValue("pbs", rowParams[i].getParam("pbs").getValue());
                    operList.add(crtPWQueueOper);
                } 
            }
            else if(rowParams[i].getParam("cir")!=null
            	|| rowParams[i].getParam("cbs")!=null
            	|| rowParams[i].getParam("pir")!=null
            	|| rowParams[i].getParam("pbs")!=null)
            {
                //设置PW队列的带宽
                Operation setPWQueueOper = TECreateObjectFactory.getOperation(neid, 
                        NSCMD_PTN_QOS_SET_PW_QUEUE_BANDWIDTH);
                // Only the rates the row supplies are written; for example, a row with just cir
                // and pbs yields a bandwidth command carrying cir and pbs and no cbs or pir.
                input = setPWQueueOper.getInput();
                
                input.setPartValue("auto", "0");
                input.setPartValue("pwIndex", pwIndex);
                input.setPartValue("direction", rowParams[i].getParam("direction").getValue());
                if(rowParams[i].getParam("cir") != null)
                    input.setPartValue("cir", rowParams[i].getParam("cir").getValue());
                if(rowParams[i].getParam("cbs") != null)
                    input.setPartValue("cbs", rowParams[i].getParam("cbs").getValue());
                if(rowParams[i].getParam("pir") != null)
                    input.setPartValue("pir", rowParams[i].getParam("pir").getValue());
                if(rowParams[i].getParam("pbs") != null)
                    input.setPartValue("pbs", rowParams[i].getParam("pbs").getValue());
                operList.add(setPWQueueOper);
            }
            
            //设置PW的EXP
            param = rowParams[i].getParam("exp");
            // Independent of the queue branch, so a row with bwEnabled "1" and exp "3" yields a
            // create-queue command followed by an EXP command with exp 3.
            if(param != null)
            {
                Operation setPWExpOper = TECreateObjectFactory.getOperation(neid, 
                        NSCMD_PTN_QOS_SET_PW_EXP);
                input = setPWExpOper.getInput();
                
                input.setPartValue("auto", "0");
                input.setPartValue("pwIndex", pwIndex);
                input.setPartValue("direction", rowParams[i].getParam("direction").getValue());
                input.setPartValue("exp", rowParams[i].getParam("exp").getValue());
                operList.add(setPWExpOper);
                
            }
            
            // The policy command is added only when both policyid and autopolicyid are present;
            // either one alone is ignored. The autopolicyid value is sent in the input part named
            // autopolicy.
            if((rowParams[i].getParam("policyid") != null) && (rowParams[i].getParam("autopolicyid") != null))
            {
            	Operation setPwPolicy = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_SET_PW_QOSPOLICY");
            	
            	input = setPwPolicy.getInput();
            	
            	input.setPartValue("auto", "0");
            	input.setPartValue("pwIndex", pwIndex);
            	input.setPartValue("direction", rowParams[i].getParam("direction").getValue());
            	input.setPartValue("autopolicy", rowParams[i].getParam("autopolicyid").getValue());
            	input.setPartValue("policyid", rowParams[i].getParam("policyid").getValue());
            	
            	operList.add(setPwPolicy);
            }
        }
        return operList;
    }
}
