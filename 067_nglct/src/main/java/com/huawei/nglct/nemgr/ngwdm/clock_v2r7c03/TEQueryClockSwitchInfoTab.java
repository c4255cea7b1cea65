/*
 * Builds the clock switch info tab for one clock slot. After the generic conversion succeeds, it
 * sends a second command for the same clockslotno to get the list of clock IDs that are present.
 * handleOutput then drops every error-free row whose clock ID is not in that list. It gives each
 * remaining row a clock name and a subrack name and forces clockstate and lockstate to "0" or "1".
 * Rows that carry row errors pass through untouched.
 */
package com.huawei.nglct.nemgr.ngwdm.clock_v2r7c03;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Iterator;

public class TEQueryClockSwitchInfoTab extends TENEClockWriteLogBean {
    /**
     * 处理操作命令执行结果对象，填充Datainterface返回对象
     * 
     * @param neid NE标识
     * @param operationList 操作对象执行后ArrayList
     * @param subfunc SubFunc对象
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        {
            outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, getFilterErrorCodeList());
            Operation operation = (Operation)operationList.get(0);
            Output output = operation.getOutput(0);
            int faultCode = Integer.parseInt(output.getFault(0).getCode());
            // A nonzero first fault code leaves the converted rows as they are and sends no second
            // command.
            if (faultCode == 0) {
                // 查询时钟列表
                Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_SYN_CLASS_EX");
                Input input = oper.getInput();
                input.setPartValue("clockslotno", operation.getInput().getPartValue("clockslotno"));
                // 组装命令
                ArrayList operList = new ArrayList();
                operList.add(oper);
                // 发送命令
                OperationResult result = TECommuNEMgr.getInstance().sendCommand(neid, operList, 10, subfunc);
                // If the second command fails, clockidArr stays empty, and handleOutput then
                // removes every error-free row because none can match.
                ArrayList clockidArr = new ArrayList();
                
                if (0 == result.retCode) {
                    oper = (Operation)operList.get(0);
                    operList.clear();
                    output = oper.getOutput()[0];
                    // clockdata holds clocknum IDs of 8 characters each, back to back. For
                    // example, clocknum 2 with "0000000100000002" gives "00000001" and "00000002".
                    // A clockdata shorter than clocknum times 8 makes substring throw.
                    int clocknum = Integer.parseInt(output.getPartValue("clocknum"));
                    int index = 0;
                    int clockidlength = 8;
                    for (int i = 0; i < clocknum; i++) {
                        String clockIdHexStr = output.getPartValue("clockdata").substring(index, index + clockidlength);
                        clockidArr.add(clockIdHexStr);
                        index += clockidlength;
                    }
                }
                // 处理查询结果
                if (outputData.getBussinessParams().getRowParamsCount() > 0) {
                    handleOutput(clockidArr, neid);
                    
                }
                
            }
        }
    }
    
    private void handleOutput(ArrayList clockidArr, int neID) {
        // The iterator's own remove is used so that rows can be dropped from the live row list
        // while it is being walked.
        OUTER: for (Iterator<RowParams> rowdatas = outputData.getBussinessParams().getRowParamList().iterator(); rowdatas.hasNext();) {
            RowParams tmpParams = rowdatas.next();
            if (tmpParams.getRowErrorsCount() > 0) {
                continue;
            }
            Param para = tmpParams.getParam("clockid");
            String clockidStr = para.getValue();
            boolean isExist = isExist(clockidArr, clockidStr);
            if (!isExist) {
                rowdatas.remove();
                continue OUTER;
            }
            else {
                // 转换成时钟对象
                clockidStr = ClockUtil.convertPortMaping(neID, clockidStr, true);
                TEClockSource res = ClockUtil.hexclockID2TEClockSource(neid, clockidStr);
                
                String subrackname = TEBoardUtil.getSubrackNameFromSlot(neid, res.getSlotID());
                // The subrack name is a prefix only for a positive slot with a known subrack and
                // an outer source number of "-1"; otherwise the clock name stands alone.
                if (res.getSlotID() <= 0 || subrackname.equals("") || !res.getOuterSourceNo().equals("-1")) {
                    tmpParams.addParam("clockname", ClockUtil.getClockName(res, neid));
                }
                else {
                    tmpParams.addParam("clockname", subrackname + "-" + ClockUtil.getClockName(res, neid));
                }
                tmpParams.addParam("subrackname", subrackname); // 子架名称
                // 时钟源状态
                para = tmpParams.getParam("clockstate");
                // Any clockstate other than "0" or "1" is shown as "0", and any lockstate other
                // than those is shown as "1".
                if (!para.getValue().equals("0") && !para.getValue().equals("1")) {
                    para.setValue("0");

                }
                // 锁定状态
                para = tmpParams.getParam("lockstate");
                if (!para.getValue().equals("0") && !para.getValue().equals("1")) {
                    para.setValue("1");

                }
            }
        }
    }
    
    // 判断是否包含在时钟板ID内
    private boolean isExist(ArrayList clockidArr, String clockidStr) {
        // Exact, case-sensitive string comparison against each listed ID; an empty list always
        // gives false.
        boolean isExist = false;
        int lenArr = clockidArr.size();
        for (int i = 0; i < lenArr; i++) {
            if (clockidStr.equals((String)clockidArr.get(i))) {
                isExist = true;
                break;
            }
        }
        return isExist;
    }
    
    @Override
    public ArrayList getFilterErrorCodeList() {

        ArrayList filterErrorCodeLis = new ArrayList();
        filterErrorCodeLis.add(Integer.valueOf(38662));
        return filterErrorCodeLis;
    }

}
