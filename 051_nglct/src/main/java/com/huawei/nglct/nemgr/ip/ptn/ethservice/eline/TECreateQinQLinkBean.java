/*
 * Builds and sends, in one batched command, the operations that create a QinQ link and optionally
 * set its bandwidth and policy, all read from the first input row. Qx mapping 0 supplies the
 * link-creation operation, which is always queued. Mapping 1 supplies up to two bandwidth
 * operations and mapping 2 up to two policy operations, each queued only when its direction is
 * enabled or filled in. Every queued operation carries the same linkid with autolinkid "0". After
 * the send, handleMessage fills outputData on success or an error message is set instead, and an
 * operation log may then be written.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.eline;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

/**
 * Apart from isLogFlag, the request state used here (neid, subfunc, inputData, outputData,
 * operationList) lives in fields not declared in this class, and they are reset at the start of
 * every call.
 */
public class TECreateQinQLinkBean extends TENEExplorerBean 
{
    /**
     * 是否记录日志标识 true:记录
     */
    private boolean isLogFlag = true;

    /**
     * Only the exact string "1" in banwidthenable_in or banwidthenable_en turns a bandwidth
     * direction on; "0", empty or any other value leaves it off.
     */
    private static final String ENABLED = "1";
    
	/**
     * 按Subfunc执行业务
     * 1.解析界面输入的数据inputdata
     * 2.将参数转化为网元接口要求的参数
     * 3.执行具体的Subfunc
     * 4.将返回的数据转化为界面需要的数据格式
     *
     * @param neID int
     * @param subFunc SubFunc
     * @param inputData Datainterface
     * @param memeryData Datainterface
     * @return outputData Datainterface
     */
	@Override
    public Datainterface performBussinessProcess(int neID, SubFunc subFunc, 
        Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        try
        {
            // The call's arguments are stored in fields first because later steps read them from
            // the bean; writeLog below is passed the subfunc field set here.
            this.neid = neID;
            this.subfunc = subFunc;
            this.inputData = inputData;
            //创建用来返回UI的数据结构
            this.outputData = new Datainterface();
            // A fresh list per call keeps operations from an earlier request out of this batch.
            this.operationList = new ArrayList<Operation>();
            
            Operation operation = null;
            Input input = null;
            String QxName = null;
            subFunc.setTransSupport(true);
            
            // Mapping 0 names the link-creation command, and its operation is added
            // unconditionally, so every send holds at least this one.
            QxName = subFunc.getQxMapping(0).getContent();
            operation = TECreateObjectFactory.getOperation(neID, QxName);
            
            // Only row 0 of the input is read, and every operation below reuses this linkid so all
            // of them refer to the same link.
            String qinqlinkid = inputData.getBussinessParams().getRowParams()[0].getParam("linkid").getValue();
            
            input = operation.getInput();
            // autolinkid is set to "0" and the linkid is given explicitly, the same pair used by
            // every operation in the batch.
            input.setPartValue("autolinkid", "0");
            input.setPartValue("linkid", qinqlinkid);
            input.setPartValue("slotid",inputData.getBussinessParams().getRowParams()[0].getParam("slotid").getValue());
            input.setPartValue("subslotid",inputData.getBussinessParams().getRowParams()[0].getParam("subslotid").getValue());
            input.setPartValue("portid",inputData.getBussinessParams().getRowParams()[0].getParam("portid").getValue());
            input.setPartValue("svlanid",inputData.getBussinessParams().getRowParams()[0].getParam("svlanid").getValue());
            
            operationList.add(operation);
			
			// The ingress and egress bandwidth blocks each fill their own Operation object, so
			// both directions are configured when both are enabled.
			QxName = subFunc.getQxMapping(1).getContent();
            // The operation is built even when the ingress flag is off; in that case it is simply
            // never added to the list.
            operation = TECreateObjectFactory.getOperation(neID, QxName);
 
            String enableStr = inputData.getBussinessParams().getRowParams()[0].getParam("banwidthenable_in").getValue();
            
            if(ENABLED.equals(enableStr))
            {
                input = operation.getInput();
                input.setPartValue("autolinkid", "0");
                input.setPartValue("linkid", qinqlinkid);
                // Direction "1" carries the ingress values and "2" the egress values, in both the
                // bandwidth and policy blocks.
                input.setPartValue("direction", "1");
                input.setPartValue("cir",inputData.getBussinessParams().getRowParams()[0].getParam("cir_ingress").getValue());
                input.setPartValue("cbs",inputData.getBussinessParams().getRowParams()[0].getParam("cbs_ingress").getValue());
                input.setPartValue("pir",inputData.getBussinessParams().getRowParams()[0].getParam("pir_ingress").getValue());
                input.setPartValue("pbs",inputData.getBussinessParams().getRowParams()[0].getParam("pbs_ingress").getValue());
                operationList.add(operation);
            }
            
            enableStr = inputData.getBussinessParams().getRowParams()[0].getParam("banwidthenable_en").getValue();
            // A second Operation from the same mapping is created here; filling the ingress object
            // again would overwrite its direction and rates.
            operation = TECreateObjectFactory.getOperation(neID, QxName);
            if(ENABLED.equals(enableStr))
            {
                input = operation.getInput();
                input.setPartValue("autolinkid", "0");
                input.setPartValue("linkid", qinqlinkid);
                input.setPartValue("direction", "2");
                input.setPartValue("cir",inputData.getBussinessParams().getRowParams()[0].getParam("cir_egress").getValue());
                input.setPartValue("cbs",inputData.getBussinessParams().getRowParams()[0].getParam("cbs_egress").getValue());
                input.setPartValue("pir",inputData.getBussinessParams().getRowParams()[0].getParam("pir_egress").getValue());
                input.setPartValue("pbs",inputData.getBussinessParams().getRowParams()[0].getParam("pbs_egress").getValue());
                operationList.add(operation);
            }

            // The two policy blocks also use separate Operations. Unlike the bandwidth flags, a
            // missing or empty policyid param simply skips that direction.
            QxName = subFunc.getQxMapping(2).getContent();
            operation = TECreateObjectFactory.getOperation(neID, QxName);
            
            
            String policyStr = null;
            // The null check lets a row without policyid_ingress skip that policy instead of
            // failing.
            Param param = inputData.getBussinessParams().getRowParams()[0].getParam("policyid_ingress");
            if(param != null)
            {
                policyStr = param.getValue();
            }
            
            if(policyStr != null && !policyStr.equals(""))
            {
                input = operation.getInput();
                input.setPartValue("autolinkid", "0");
                input.setPartValue("linkid", qinqlinkid);
                input.setPartValue("direction", "1");
                input.setPartValue("autopolicyid", "0");
                input.setPartValue("policyid",inputData.getBussinessParams().getRowParams()[0].getParam("policyid_ingress").getValue());
                operationList.add(operation);
            }

            policyStr = null;
            // policyStr is reset before the egress lookup so the ingress value cannot carry over
            // into the egress decision.
            operation = TECreateObjectFactory.getOperation(neID, QxName);
            param = inputData.getBussinessParams().getRowParams()[0].getParam("policyid_egress");
            if(param != null)
            {
                policyStr = param.getValue();
            }
            
            if(policyStr != null && !policyStr.equals(""))
            {
                input = operation.getInput();
                input.setPartValue("autolinkid", "0");
                input.setPartValue("linkid", qinqlinkid);
                input.setPartValue("direction", "2");
                input.setPartValue("autopolicyid", "0");
                input.setPartValue("policyid",inputData.getBussinessParams().getRowParams()[0].getParam("policyid_egress").getValue());
                operationList.add(operation);
            }
            
            int resCode = 0;
            // All queued operations go to the NE in one sendCommand call; with both flags off and
            // no policy ids, the list holds just the creation operation.
            OperationResult result = TENECommMgr.getInstance().sendCommand(neID,operationList,TIME_OUT);
            // A null result leaves resCode at 0, so that case follows the success path and goes to
            // handleMessage.
            if (null != result)
            {
            	resCode = result.retCode;
            }
            if(resCode == 0)
            {
            	handleMessage(neID,operationList,subFunc,getFilterErrorCodeList());
            }
            else
            {
                // Only the overall result code becomes a message here; no per-row output is
                // produced on this path.
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(resCode));
            }
            
            // isLogFlag is a field this code only ever sets to false, so once a request passes
            // isLogFlag "0", later calls on the same bean instance skip logging too.
            Param isLogFlagParam = inputData.getBussinessParams().getRowParams(0).getParam("isLogFlag");
            if (isLogFlagParam != null && isLogFlagParam.getValue().equals("0"))
            {
                isLogFlag = false;
            }
            
            if (isLogFlag && isNeedOperationlog()) 
            {
                writeLog(neID, subfunc, inputData, user, ipAddress, outputData);
            }            
        }catch(Exception e)
        {
            // Any exception, including a failure while reading input params, is logged and becomes
            // a null return rather than an outputData carrying an error.
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        return this.outputData;
    }

}
