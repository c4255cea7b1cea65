/*
 * Checks, for each slot named in the input rows, whether the network element reports an alarm with
 * one fixed event tag, and flags the result rows when it does. handleMessage first lets the parent
 * build the normal result and parks it. It then builds one NSCMD_ALM_GET_CURDATA_EXT_WEX operation
 * per slot ID through getSlotIDList and setOperationInput, and sends them all in one command. For
 * each operation whose first fault code is "0", it calls setAlarmExist on the parked result, then
 * restores that result as outputData.
 */
package com.huawei.nglct.nemgr.rtn.maintenance_r5c01;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.List;

public class TEQueryFecPerformance extends TENEExplorerBean
{
    
    /**
     * Written into the eventTag input part as its decimal string, "13384".
     */
    private static final int ALARM_TYPE_AM_TEST = 13384;
    private static final String NSCMD_ALM_GET_CURDATA_EXT_WEX = "NSCMD_ALM_GET_CURDATA_EXT_WEX";

    /** 查询外接FEC下当前是否存在环回FEC 
     * 
     * @param neid -
     *       网元ID
     * @param operationList -
     *       Operation列表
     * @param subfunc -
     *       子功能集合
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        super.handleMessage(neid, operationList, subfunc);
        // Keeps the result set produced by the parent call. outputData is swapped for an empty
        // Datainterface while the alarm query runs, and this reference is put back at the end, so
        // the flags land on the parent's rows rather than on a fresh set.
        Datainterface tempOutputData = this.outputData;
        // 创建新的输出结果集
        outputData = new Datainterface();
        List<String> slotidList = getSlotIDList();
        //创建Operation对象，查询告警数据的operationList
        ArrayList<Operation> operList = new ArrayList<Operation>();
        Operation oper = null;
        // One operation per input row, so duplicate slot IDs give duplicate queries; a slot for
        // which the factory returns null is skipped and never checked.
        for (int i = 0; i < slotidList.size(); i++) {
            String slotID = slotidList.get(i);
            oper = TECreateObjectFactory.getOperation(neid,
                    NSCMD_ALM_GET_CURDATA_EXT_WEX);
            if (oper != null) {
                setOperationInput(oper, slotID);
                operList.add(oper);
            }
        }
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid,
                operList, TIME_OUT);
        // When the batch send fails as a whole, no row is flagged and the parent's result is
        // returned as it was.
        if (result.retCode == 0) {
            int size = operList.size();
            for(int i=0;i<size;i++){
                Operation op = operList.get(i);
                // Code "0" in the first fault of the first output is taken to mean the alarm is
                // present on that slot; any other code leaves the rows untouched.
                if ("0".equals(op.getOutput(0).getFault(0).getCode())) {
                    setAlarmExist(tempOutputData, op.getInput().getPartValue(
                            "slotID"));//若查到告警则在展示结果中添加一个参数
                }
            }
        }
        outputData = tempOutputData;//转回到用户需要查的结果集
    }

    /**
     * 获取所有要访问网元的SlotID列表
     * 
     * @return SlotID列表
     */
    private List<String> getSlotIDList()
    {
        // Reads the "slotid" parameter of each input row in order; every row must carry that
        // parameter, because its value is read without a null check.
        int length = inputData.getBussinessParams().getRowParamsCount();
        List<String> slotidList = new ArrayList<String>(length);
        for (int i = 0; i < length; i++) {
            RowParams rowParams = inputData.getBussinessParams()
                    .getRowParams(i);
            Param slotidParam = rowParams.getParam("slotid");
            slotidList.add(slotidParam.getValue());
        }
        return slotidList;
    }

    /**
     * 为Operation对象的输入参数进行赋值
     * 
     * @param oper -
     *       Operation对象
     * @param slotID:
     *       槽位ID
     */
    private void setOperationInput(Operation oper, String slotID)
    {
        Input input = oper.getInput();
        Part part[] = input.getPart();
        for (Part item : part) {
            // Parts are matched by name; parts with other names keep whatever value the factory
            // gave them.
            if (("slotID").equals(item.getName())) {
                item.setValue(slotID);
            }
            if (("eventTag").equals(item.getName())) {
                item.setValue(String.valueOf(ALARM_TYPE_AM_TEST));
            }
            if (("objType").equals(item.getName())) {
                item.setValue("110");
            }
        }
        oper.setInput(input);
    }

    /**
     * @param data -
     *       数据源
     * @param slotID-
     *       槽位ID
     */
    private void setAlarmExist(Datainterface data, String slotID)
    {
    	BussinessParams business=data.getBussinessParams();
    	int size = business.getRowParamsCount();
    	// Sets "1" on the isAlarmExist parameter of every row that has one, so a single alarmed
    	// slot marks all rows; rows without the parameter are skipped.
    	for (int i = 0; i < size; i++) {
			RowParams rowparams=business.getRowParams(i);
			Param tmpParam=rowparams.getParam("isAlarmExist");
			if(tmpParam!=null){
				tmpParam.setValue("1");
			}
		}
    }
}
