/*
 * Prepares and finishes an RU status test command. Before sending, modifyInputParams resets the
 * shared query flag in TERUQueryStatusBean to 0 and finds the RU by name and FP name. It then
 * appends to the first input row the line ID and test mode of each active bond line, plus the RU
 * address as a decimal number. handleMessage converts the device reply into outputData and, on
 * failure, trims repeated row errors before reporting a general error.
 */
package com.huawei.nglct.nemgr.marine.rumanagement.rumgrv1r3c00;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.marine.rumanagement.rudataoperation.TERUDataFileOperService;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUBondLinePO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUPO;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.List;

public class TERUQueryStatusTestBean extends TENEExplorerBean {
    private static final int ADDRESS_START_INDEX=2;
    private static final int ADDRESS_END_INDEX=16;
    
    
    /**
     * 修改操作参数值
     * 
     */
    @Override
    protected void modifyInputParams() {
        super.modifyInputParams();
        // Resets the static flag that TERUQueryStatusBean copies into each status row it returns.
        TERUQueryStatusBean.setQueryFlag(0);
        RowParams[] rows = inputData.getBussinessParams().getRowParams();
        RowParams row = rows[0];
        String ruName = row.getParam("runame").getValue();
        String fpName=row.getParam("fpname").getValue();
        TERUDataFileOperService ruDataOperService = new TERUDataFileOperService();
        TEMarineRUPO ruPO = null;
        List<TEMarineRUPO> ruSet = new ArrayList<TEMarineRUPO>();
        ruDataOperService.queryRUInfoByName(ruName, fpName, ruSet);

        // When no RU matches, only an error message is set, and the row gets no lineID, testMode
        // or address parameters.
        if (ruSet.isEmpty()) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090615639));
        }
        else {
            
            ruPO = ruSet.get(0);
            List<TEMarineRUBondLinePO> blinelist = new ArrayList<TEMarineRUBondLinePO>(ruPO.getBondLineList());
            for (TEMarineRUBondLinePO bondLinePo : blinelist) {
                // Only bond lines with activate status 1 contribute; each one adds its own lineID
                // and testMode pair to the same row.
                if (bondLinePo.getActivateStatus() != 1) {
                    continue;
                }
                row.addParam(new Param("lineID", String.valueOf(bondLinePo.getLineId())));
                row.addParam(new Param("testMode", String.valueOf(bondLinePo.getCommandCode())));
            }
            //将16进制的MAC地址转换成10进制返回
            row.addParam(new Param("address", String.valueOf(Integer.parseInt(ruPO.getMacAddr().substring(ADDRESS_START_INDEX), ADDRESS_END_INDEX))));
        }
    }
    /**
     * 设备返回消息处理
     * 
     */
    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc,
            ArrayList<Integer> filterErrorCodeList) {
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList,
                filterErrorCodeList);
        // The reply's error code is parsed as an integer; 0 means success and is replaced by the
        // standard message for code 0.
        if (Integer.parseInt(outputData.getErrorMessage().getErrorcode()) == 0) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        }
        else {
            RowErrors[] rowErrors = outputData.getBussinessParams().getRowParams(0).getRowErrors();
            // With two or more errors, the last error is kept first, followed in original order by
            // every earlier error whose code differs from it. For codes 5, 7, 5 the result is 5
            // then 7. Earlier errors that repeat each other but not the last one are all kept.
            if (rowErrors.length > 1) {
                List<RowErrors> errorList = new ArrayList<RowErrors>();
                errorList.add(rowErrors[rowErrors.length - 1]);
                String errorCode = rowErrors[rowErrors.length - 1].getErrorMessage().getErrorcode();
                for (int i = 0; i < rowErrors.length - 1; i++) {
                    RowErrors rowError = rowErrors[i];
                    String tmpErrorCode = rowError.getErrorMessage().getErrorcode();
                    if (!tmpErrorCode.equals(errorCode)) {
                        errorList.add(rowError);
                    }
                }
                RowErrors[] filterRowErrors = new RowErrors[errorList.size()];
                for (int i = 0; i < errorList.size(); i++) {
                    filterRowErrors[i] = errorList.get(i);
                }
                outputData.getBussinessParams().getRowParams(0).setRowErrors(filterRowErrors);
            }
            // Every failure ends with the general message for code 2, and the row errors remain as
            // detail.
            outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(2));
        }
    }

}
