/*
 * Returns the bit-error monitoring attribute types supported by a board type.
 * performBussinessProcess reads boardType from the first input row, fetches the type list from
 * TEAlarmDataMgr, and caches the same list in TEBitErrThMgr. It then calls convertToOutPutData,
 * which writes the list as one comma-separated supportAttr parameter into the outputData field.
 */
package com.huawei.nglct.nemgr.sdh.fault;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEAlarmDataMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;

/**
 * 查询当前 board 支持的误码监测属性
 */
public class TEQuerySupportBitAttr extends TENEExplorerBean {

    /**
     * This field is recreated on each request; convertToOutPutData writes into it, so it must be
     * set before that method is called.
     */
    private Datainterface outputData = null;
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
        Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
        outputData = new Datainterface();
        Param param = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(), 
                "boardType");
        // A non-numeric boardType throws NumberFormatException here, which is not caught.
        int boardType = Integer.parseInt(param.getValue());
        // 查询当前 board 支持的误码监测属性
        ArrayList supportAttrList = TEAlarmDataMgr.getInstance().getBITTypeList(boardType);
        // 缓存当前 board 支持的误码监测属性
        TEBitErrThMgr.getInstance().setSupportAttrList(supportAttrList);
        // 转换成 outPutData
        this.convertToOutPutData(supportAttrList);        
        if (isNeedOperationlog()) { // 如果需要记录日志，记录日志
            this.writeLog(neid, subFunc, inputData, user, ipAddress, this.outputData);
        }
        return outputData;
    }


    /**
     * 是否需要记录日志
     */
    @Override
    public boolean isNeedOperationlog() {
        return false;
    }
    
    /**
     * 转换成 outPutData
     * @param supportAttrList 当前 board 支持的误码监测属性
     */
    public void convertToOutPutData(ArrayList supportAttrList) {
        // A null list yields error message 2 and no business params.
        if (null == supportAttrList) {
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                2));
            return;
        }        
        BussinessParams bussinessParams = new BussinessParams();
        RowParams rowparams = null;
        Integer thType = null;
        StringBuffer supportAttr = new StringBuffer();
        rowparams = new RowParams();
        int len = supportAttrList.size();
        // For example, the types [3,5] give "biterr_type_3,biterr_type_5,", and the trailing comma
        // is then removed.
        for (int i = 0; i < len; i++) {
            thType = (Integer)supportAttrList.get(i);
            supportAttr.append("biterr_type_").
            append(thType).append(",");
        }
        // An empty list sets no business params but still reports code 0.
        if (supportAttr.length() != 0) {
            supportAttr.deleteCharAt(supportAttr.length() - 1);
            rowparams.addParam("supportAttr", supportAttr.toString());
            bussinessParams.addRowParams(rowparams);
            this.outputData.setBussinessParams(bussinessParams);
        }
        this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
            0));
    }

}
