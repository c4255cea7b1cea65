/*
 * Returns the bit-error threshold types that a board type supports as one comma-joined row and
 * also stores that list in TEBitErrThMgr. In integrated status the TL1 alarm bit data for the
 * board type is parsed first, before the list is read.
 */
package com.huawei.nglct.nemgr.tl1necommon.fault;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.tl1alarm.TETL1AlarmDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.tl1.nemanager.TETL1FaultUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;

/**
 * 查询支持性能功能实现类
 *
 */
public class TEQuerySupportBitAttr extends TETL1NEExplorerBean {

    private Datainterface outputData = null;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
                                                 Datainterface memeryData, String user, String ipAddress) {
        outputData = new Datainterface();
        // 取得单板类型
        Param param = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(), "boardType");
        // A missing or non-numeric boardType throws from here, because this method catches
        // nothing.
        int boardType = Integer.parseInt(param.getValue());

        if (TESysManagerBean.getInstance().isIntegratedStatus()) {
            TETL1FaultUtil.parseTL1AlarmBit(boardType);
        }
        // 取得对应的boardType对应的的支持类型的List
        ArrayList supportAttrList = TETL1AlarmDataMgr.getInstance().getBITTypeList(boardType);
        // The list is stored before the null check in convertToOutPutData, so a null list is
        // stored too.
        TEBitErrThMgr.getInstance().setSupportAttrList(supportAttrList);
        convertToOutPutData(supportAttrList);
        return outputData;
    }

    @Override
    public boolean isNeedOperationlog() {
        // No operation log is written for this query.
        return false;
    }

    /**
     * A null list gives message 2 and no rows. Example: types 3 and 7 give
     * "biterr_type_3,biterr_type_7" in one row. An empty list adds no row but still gets message
     * 0.
     */
    public void convertToOutPutData(ArrayList supportAttrList) {
        if (null == supportAttrList) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                    2));
            return;
        }
        BussinessParams bussinessParams = new BussinessParams();
        RowParams rowparams = null;
        Integer thType = null;
        StringBuffer supportAttr = new StringBuffer();
        rowparams = new RowParams();
        int len = supportAttrList.size();
        for (int i = 0; i < len; i++) {
            thType = (Integer) supportAttrList.get(i);
            supportAttr.append("biterr_type_" + thType).append(",");
        }
        if (supportAttr.length() != 0) {
            // Removes the trailing comma added after the last type.
            supportAttr.deleteCharAt(supportAttr.length() - 1);
            rowparams.addParam("supportAttr", supportAttr.toString());
            bussinessParams.addRowParams(rowparams);
            outputData.setBussinessParams(bussinessParams);
        }
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
    }

}
