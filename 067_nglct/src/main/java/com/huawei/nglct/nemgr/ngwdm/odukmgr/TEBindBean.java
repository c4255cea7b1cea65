/*
 * Converts ODUk path binding requests into the NE's path numbering before they are sent, and adds
 * subrack and board names to the reported error when the binding fails. modifyInputParams rewrites
 * each pathid in place using the board type of that row's boardid. handleMessage runs the base
 * handling first; only on a nonzero error code does it add names to the first row error of the
 * first result row.
 */
package com.huawei.nglct.nemgr.ngwdm.odukmgr;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.device.port.TEVirtualPortUtil;
import com.huawei.nglct.util.string.TEStringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * ODUK路径绑定Bean
 */
public class TEBindBean extends TENEExplorerBean {
    
    /**
     * @see com.huawei.nglct.explorer.TENEExplorerBean#modifyInputParams()
     */
    @Override
    protected void modifyInputParams() {
        RowParams[] rowparams = inputData.getBussinessParams().getRowParams();
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();

        int bdType = -1;
        for (int i = 0; i < rowparams.length; i++) {
            Param param = rowparams[i].getParam("boardid");
            Param par = rowparams[i].getParam("pathid");
            
            // Rows that lack either value, or have an empty one, are sent unchanged.
            if (null != param && !TEStringUtils.isEmpty(param.getValue()) && null != par
                && !TEStringUtils.isEmpty(par.getValue())) {
                bdType = mgr.getBoardType(neid, Integer.valueOf(param.getValue()));
                // The management-side path number is replaced by the NE-side number for this board
                // type.
                int convertPath = TEVirtualPortUtil.convertNMPathToNEPath(bdType, Integer.valueOf(par.getValue())) ;
                par.setValue(String.valueOf(convertPath)) ;
            }        
        }
    }
    @Override
    public void handleMessage(int neid, ArrayList operationlist, SubFunc subfunc, ArrayList filterErrorCodeList) {
        super.handleMessage(neid, operationlist, subfunc, filterErrorCodeList);
        if (!outputData.getErrorMessage().getErrorcode().equals("0")) {
            // 为出错行补充子架名称和单板名称
            TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
            List errData = outputData.getBussinessParams().getRowParamList();
            if (errData == null || errData.size() == 0) {
                return;
            }
            RowParams rowparams = (RowParams) errData.get(0);

            if (rowparams != null) {
                RowErrors[] rowErrors = rowparams.getRowErrors();
                if (rowErrors[0].getParam("boardid") != null) {
                    String slotid = rowErrors[0].getParam("boardid").getValue();
                    // A reported boardid of "0" gives no usable slot, so the slot is taken from
                    // the slotid parameter of the first input row instead.
                    if ("0".equals(slotid)) {
                        slotid = inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue();
                    }
                    String shelfname = TEBoardUtil.getSubrackNameFromSlot(neid, Integer.valueOf(slotid));
                    String boardname = mgr.getBoard(neid, Integer.valueOf(slotid)).getBoardName();
                    if (TEStringUtils.isEmpty(shelfname)) {
                        shelfname = TEQueryPathResBean.getAsonShowSlotFromSlot(neid, Integer.valueOf(slotid));
                    }
                    // Both names come from the same slot id and are attached to the first row
                    // error only.
                    rowErrors[0].addParam(new Param("shelfname", shelfname));
                    rowErrors[0].addParam(new Param("boardname", boardname));
                }
            }
        }
    }

}
