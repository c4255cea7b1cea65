/*
 * Queries a port's per-queue QoS settings from the NE and reshapes the reply into eight queue
 * rows, one per queue number in order. performBussinessProcess takes an optional wredType from the
 * first input row, builds and sends the operations, and on success calls handleMessage.
 * handleMessage lets the base class fill outputData, then inserts placeholder rows for queues
 * missing from the reply and rewrites all-ones values as display markers. It then copies per-queue
 * scheduling modes from the third operation and resolves each queue's WRED policy name with
 * follow-up queries. Those queries reuse the shared operationList, so the operations still needed
 * are cloned first.
 */
package com.huawei.nglct.nemgr.ip.ptn.policy_u2kv1r8c00.portpolicy;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;

public class TEQueryPolicyCosBean extends TENEExplorerBean
{
    /**
     * Three display markers: UNSURPPORT_STRING fills fields of queues the NE did not report and
     * tail-drop WRED cells, INVALID_STRING fills fields that do not apply, and INVALID_FFFFFFFF is
     * the decimal form of the all-ones value the NE returns.
     */
    private String UNSURPPORT_STRING = "-";
    private String INVALID_STRING = "/";
    private String INVALID_FFFFFFFF = "4294967295";
    
    /**
     * WRED type sent with each follow-up WRED query; it is only overwritten when the input
     * supplies one, so a reused bean keeps the last supplied value.
     */
    private String wredType = "1"; 
    
    /**
     * Serves as both the highest queue number and the number of queue rows the output must end up
     * with.
     */
    private static final int BE_QUEUE = 8;
    @Override
    public Datainterface performBussinessProcess(int neid,
            SubFunc subFunc,
            Datainterface inputData,
            Datainterface memeryData,
            String user,
            String ipAddress)
    {
        // Any exception, including one from reading row 0 of the input, is logged and the method
        // returns null instead of an outputData with an error.
        try
        {
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            this.outputData = new Datainterface();
            //获取前台输入的wred类型参数
            RowParams row = inputData.getBussinessParams().getRowParams(0);
            if(null != row.getParam("wredType") && null != row.getParam("wredType").getValue())
            {
                this.wredType = row.getParam("wredType").getValue();
            }
            //1.获取命令字的参数值
            this.operationList = getOperation(neid, subFunc, inputData, memeryData);
            //2.发送数据
            int result = sendMessage(neid);
            //3.处理數據
            if(result == 0)
            {
                // handleMessage reads operations 0 and 2, so getOperation must yield at least
                // three operations.
                handleMessage(neid,operationList,subFunc);
            }
            else
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }
            if (isNeedOperationlog())
            {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }

        return this.outputData;
    }
    
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        // Cloned before the base handler runs and before reProcessWred clears and refills
        // operationList; operation 0 carries the per-queue replies, operation 2 the scheduling
        // modes.
        Operation queueQosOper = (Operation)((Operation)operationList.get(0)).clone();
        Operation modeOper = (Operation)((Operation)operationList.get(2)).clone();
        //处理其它错误码       
        ArrayList filterErrorCodeList = new ArrayList();
        // Codes handed to the base handler as its filter list; the rest of this method assumes the
        // base handler has filled the row list.
        filterErrorCodeList.add(Integer.valueOf(0xA560));
        filterErrorCodeList.add(Integer.valueOf(0xA462));
        filterErrorCodeList.add(Integer.valueOf(0x9706));
        filterErrorCodeList.add(Integer.valueOf(0x9751));
        filterErrorCodeList.add(Integer.valueOf(0x940A));
        
        super.handleMessage(neid, operationList, subfunc,filterErrorCodeList);
        
        BussinessParams bussiness = outputData.getBussinessParams();
        int tmpQueueId = 1;
        int queueLen = BE_QUEUE;
        // Iterating a copy lets the loop remove and insert rows in the live list without
        // disturbing its own indices.
        List paramsList = (List) bussiness.getRowParamList().clone();
        
        //对8个队列进行检查，如果没查询到的队列，添加一个空的队列。
        int rows = paramsList.size();
        // tmpQueueId is the next queue number expected; reply rows must arrive in ascending queue
        // order. Example: rows for queues 2 and 5 give a placeholder for 1, placeholders for 3 and
        // 4, and, after the loop, 6 to 8. A row whose queue number is below tmpQueueId is left as
        // it is.
        for ( int i = 0; i < rows; i++ )
        {
            RowParams rParam = (RowParams) paramsList.get(i);
            
            // An empty row ends the scan; the loop after this one fills the remaining queue
            // numbers.
            if ( rParam.getParamCount() == 0 )
            {
                break;
            }
            
            // A row with no queue number is swapped for a placeholder at the current position and
            // counts as that queue.
            if ("".equals(rParam.getParam("queueType").getValue()) )
            {
                bussiness.removeRowParams(rParam);
                addDisabledQueue(tmpQueueId, bussiness);
                tmpQueueId++;
                continue;
            }
            
            int queueType = Integer.parseInt(rParam.getParam("queueType").getValue());
            
            for ( ; tmpQueueId < queueType; tmpQueueId++ )
            {
                addDisabledQueue(tmpQueueId, bussiness);
            }
            
            if ( queueType == tmpQueueId )
            {
                Param param = rParam.getParam("bwEnable");
                // "1" marks a queue the NE reported; placeholder rows carry "2".
                param.setValue("1");
                
                param = rParam.getParam("cir");
                if ( param != null && param.getValue() != null  && param.getValue().equals(INVALID_FFFFFFFF) )
                {
                    param = rParam.getParam("cir");
                    // For the all-ones CIR, queue 8 shows "0" and every other queue shows
                    // INVALID_STRING.
                    String cirValue = queueType==BE_QUEUE?"0":INVALID_STRING;
                    param.setValue(cirValue);
                }
                    
                param = rParam.getParam("pir");
                if ( param != null && param.getValue() != null  && param.getValue().equals(INVALID_FFFFFFFF) )
                {
                    param = rParam.getParam("pir");
                    param.setValue(INVALID_STRING);
                }
                param = rParam.getParam("cbs");
                if ( param != null && param.getValue() != null  && param.getValue().equals(INVALID_FFFFFFFF) )
                {
                    param = rParam.getParam("cbs");
                    param.setValue(INVALID_STRING);
                }
                
                param = rParam.getParam("pbs");
                if ( param != null && param.getValue() != null  && param.getValue().equals(INVALID_FFFFFFFF) )
                {
                    param = rParam.getParam("pbs");
                    param.setValue(INVALID_STRING);
                }
                
                String dropTail = rParam.getParam("dropTail").getValue();
                // 65535 means tail drop; NEs with the WRED-support attribute also count an
                // all-ones dropTail as tail drop. Exactly one of dropTail and dropWred is then
                // blanked with INVALID_STRING.
                boolean droptail = dropTail.equals("65535");
                if (TESpecialAttrMgr.getInstance().isNESupport(neid, "TEFUNC_MSTPPLUS_QOS_PORT_WRED_POLICY",
                    "TE_ATT_WRED_SUPPORT_U2KV2R2C00"))
                {
                    droptail = droptail || dropTail.equals(INVALID_FFFFFFFF);
                }
                if (droptail)
                {
                    param = rParam.getParam("dropTail");
                    param.setValue(INVALID_STRING);
                }
                else
                {
                    param = rParam.getParam("dropWred");
                    param.setValue(INVALID_STRING);
                }
                // Default policy "1" is replaced later by addMode whenever the NE supplies a mode
                // for this queue.
                rParam.addParam("policy","1");
                rParam.addParam("policyRate","");
                tmpQueueId++;
            }
        }
        
        //对于没回显的队列，默认加一个
        for ( ; tmpQueueId <= queueLen; tmpQueueId++ )
        {
            addDisabledQueue(tmpQueueId, bussiness);
        }
        //对第3条输出的端口队列调度策略添加到存储结构中。
        addMode(modeOper);     
        
        // Each output of the first operation is one queue; queueType - 1 addresses its row, which
        // relies on the ordering built above.
        int size = queueQosOper.getOutput().length;
        for(int j = 0;j < size;j++)
        {
        	 // 如果供给成功
            if (0 == Integer.valueOf(queueQosOper.getOutput()[j].getFault()[0].getCode()).intValue())
            {
                // 获取采纳值 ，判断wred 的值 65535 表示尾丢弃 0xFFFFFFFF 表示不支持
                //wred 是 wred 采纳值 ，
                String dropWredID = queueQosOper.getOutput()[j].getPartValue("dropWred");
                String dropTail = queueQosOper.getOutput()[j].getPartValue("dropTail");
                int queueType = Integer.parseInt(queueQosOper.getOutput()[j].getPartValue("queueType"));
                
                // An all-ones WRED id means no policy. NEs with the WRED-support attribute get
                // INVALID_STRING; other NEs get UNSURPPORT_STRING under tail drop and
                // INVALID_STRING otherwise. Any other id triggers a name lookup.
                if (dropWredID.equals(INVALID_FFFFFFFF))
                {
                    boolean droptail = dropTail.equals("65535");
                    if (TESpecialAttrMgr.getInstance().isNESupport(neid, "TEFUNC_MSTPPLUS_QOS_PORT_WRED_POLICY",
                        "TE_ATT_WRED_SUPPORT_U2KV2R2C00"))
                    {
                        RowParams RowParamsrow = (RowParams)outputData.getBussinessParams().getRowParams(queueType - 1);
                        Param param = new Param();
                        param.setName("dropWred");
                        param.setValue(INVALID_STRING);
                        RowParamsrow.addParam(param);
                        param = new Param();
                        param.setName("dropWredID");
                        param.setValue(INVALID_STRING);
                        RowParamsrow.addParam(param);
                    }
                    else
                    {
                        if (!droptail)
                        {
                            // 如果线管不是尾丢弃 dropWred, dropWredID 设 INVALID_STRING 表示 无关
                            RowParams RowParamsrow = (RowParams)outputData.getBussinessParams().getRowParams(queueType - 1);
                            Param param = new Param();
                            param.setName("dropWred");
                            param.setValue(INVALID_STRING);
                            RowParamsrow.addParam(param);
                            param = new Param();
                            param.setName("dropWredID");
                            param.setValue(INVALID_STRING);
                            RowParamsrow.addParam(param);
                        }
                        else
                        {
                            // 如果线管是尾丢弃 dropWred dropWredID 设 UNSURPPORT_STRING 表示不支持
                            RowParams RowParamsrow = (RowParams)outputData.getBussinessParams().getRowParams(queueType - 1);
                            Param param = new Param();
                            param.setName("dropWred");
                            param.setValue(UNSURPPORT_STRING);
                            RowParamsrow.addParam(param);
                            param = new Param();
                            param.setName("dropWredID");
                            param.setValue(UNSURPPORT_STRING);
                            RowParamsrow.addParam(param);
                        }
                    }
                }
                else
                {
                    // Adds one NE round trip for each queue that has a WRED policy.
                    reProcessWred(dropWredID,queueType - 1);
                }
            }
        }
        

    }
    
    /**
     * Builds a row for a queue the NE did not report, with bwEnable "2" and every value
     * UNSURPPORT_STRING. It is inserted at queueId - 1 so the list stays in queue order, which
     * requires at least queueId - 1 rows to exist already.
     */
    private void addDisabledQueue(int queueId,BussinessParams bussiness)
    {
        RowParams tmpRow = new RowParams();
        tmpRow.addParam("policy","1");
        tmpRow.addParam("policyRate","");
        tmpRow.addParam("queueType", String.valueOf(queueId));
        tmpRow.addParam("bwEnable", "2");
        tmpRow.addParam("cir", UNSURPPORT_STRING);
        tmpRow.addParam("pir", UNSURPPORT_STRING);
        tmpRow.addParam("cbs", UNSURPPORT_STRING);
        tmpRow.addParam("pbs", UNSURPPORT_STRING);
        tmpRow.addParam("dropTail", UNSURPPORT_STRING);
        tmpRow.addParam("dropWred", UNSURPPORT_STRING);
        
        bussiness.addRowParams(queueId - 1, tmpRow);
    }
    
    /**
     * Replaces the whole operationList with a single WRED query, because sendMessage sends the
     * bean's operationList. On failure the queue's row keeps whatever dropWred it already had, and
     * only a log entry is written.
     */
    private void reProcessWred(String wredId,int index)
    {
        Operation oper = TECreateObjectFactory.getOperation(neid,
                "NSCMD_PTN_QOS_GET_WRED");
        oper.getInput().setPartValue("wredType",wredType);//查询的wred类型参数，取自前台输入
        oper.getInput().setPartValue("policyId", wredId);
        this.operationList.clear();
        this.operationList.add(oper);
        int result = sendMessage(neid);
        if(result == 0)
        {
            reHandleMsg(index);
        }
        else
        {
            TELogFactory.getNormalLogger().error("get Wred fail!");
        }
    }
    
    /**
     * Reads the single reply, cuts policyName at its first NUL and stores "id-name" for display
     * plus the raw id. Example: policyId " 3" and name "gold\0\0" give dropWred "3-gold", while
     * dropWredID keeps " 3" untrimmed.
     */
    private void reHandleMsg(int index)
    {
        Operation oper = (Operation)this.operationList.get(0);
        Output output = oper.getOutput(0);
        RowParams row = outputData.getBussinessParams().getRowParams(index);
		//将policyName字符串从第一个'\0'字符处截断
		String policyName = output.getPartValue("policyName");
		int len = policyName.length();
		for(int k = 0;k < len;k++)
		{
		    if(policyName.charAt(k) == 0)
		    {
		        policyName = policyName.substring(0,k);
		        break;
		    }
		}
		//策略名称跟ID都加进去
        String dropWred = output.getPartValue("policyId").trim() + "-" + policyName;
        Param param = new Param();
        param.setName("dropWred");
        param.setValue(dropWred);
        row.addParam(param);
        param = new Param();
        param.setName("dropWredID");
        param.setValue(output.getPartValue("policyId"));
        row.addParam(param);
    }
    /**
     * Parts 2 to 9 of the mode reply hold the modes for queues 1 to 8. A null part leaves that
     * row's default "1".
     */
    private void addMode(Operation oper)
    {
        Output output = oper.getOutput(0);
        RowParams row = null;
        for(int j = 0; j < BE_QUEUE; j++)
        {
            String mode = output.getPart(j + 2).getValue();
            row = outputData.getBussinessParams().getRowParams(j);
            if(null != mode)
            {
                row.getParam("policy").setValue(mode);
            }
        }
    }
}
