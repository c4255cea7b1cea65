/*
 * Converts SSM mapping IP fields between the dotted text used in rows and the numeric form used
 * with the NE. getOperation rewrites "ipadress" and "adressmark" in every request row to integers
 * before the base class builds the operations. handleMessage lets the base class convert the
 * replies, keeps only rows without row errors, and turns the same two fields back into dotted
 * text.
 */
package com.huawei.nglct.nemgr.ptn.snooping;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.convertor.IPAddressUtil;

import java.util.ArrayList;

/**
 * 本类实现了SSM Mapping配置信息查询的特有操作，包括查询操作的组装与下发流程及IP参数转换。
 * 
 */
public class TEQuerySSMMappingBean extends TENEExplorerBean {

    /**
     * 本方法在查询操作集合组装完毕后，对相应字段进行转换。<br>
     * 
     * @param neid 网元ID。
     * @param subFunc 请求处理的功能编号。
     * @param inputData 请求数据。
     * @param memeryData 内存数据。
     * @return 操作集合。
     */
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
        BussinessParams business = inputData.getBussinessParams();
        RowParams row = null;
        for (int i = 0, len = business.getRowParamsCount(); i < len; i++) {
            row = business.getRowParams(i);
            refreshInputIPParam(row, "ipadress");
            refreshInputIPParam(row, "adressmark");
        }
        // The conversion changes inputData in place, so the caller's rows hold the numeric strings
        // afterwards.
        return super.getOperation(neid, subFunc, inputData, memeryData);
    }

    /**
     * 本方法在操作结果下发并返回操作集合后，对返回的结果中相应字段进行转换。<br>
     * 
     * @param neid 网元ID。
     * @param operationList 操作集合。
     * @param subfunc 请求处理的功能编号。
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        super.handleMessage(neid, operationList, subfunc);
        BussinessParams bussiness = outputData.getBussinessParams();
        BussinessParams newBussiness = new BussinessParams();
        RowParams row = null;
        for (int i = 0, size = bussiness.getRowParamsCount(); i < size; i++) {
            row = bussiness.getRowParams(i);
            // Rows with any row error are dropped from the output instead of converted.
            if (row.getRowErrorsCount() <= 0) {
                refreshOutputIPParam(row, "ipadress");
                refreshOutputIPParam(row, "adressmark");
                newBussiness.addRowParams(row);
            }
        }
        // The old container is emptied, and a new one holding only the kept rows, in their
        // original order, is set on outputData.
        bussiness.clearRowParams();
        outputData.setBussinessParams(newBussiness);
    }

    /**
     * 本方法用于进行输入IP参数转换。<br>
     * 
     * @param row 待处理参数。
     * @param name 参数名称。
     */
    private void refreshInputIPParam(RowParams row, String name) {
        Param ipParam = row.getParam(name);
        if (ipParam != null && ipParam.getValue() != null) {
            // Rows lacking the param, or whose value is null, are left as they are.
            ipParam.setValue(String.valueOf(IPAddressUtil.convertIPStrToInt(ipParam.getValue())));
        }
    }

    /**
     * 本方法用于进行输出参数转换。<br>
     * 
     * @param row 待处理参数。
     * @param name 参数名称。
     */
    private void refreshOutputIPParam(RowParams row, String name) {
        Param ipParam = row.getParam(name);
        // Empty values are skipped; any other value must parse as a long, or NumberFormatException
        // is thrown.
        if (ipParam != null && ipParam.getValue() != null && !ipParam.getValue().equals("")) {
            long ip = Long.parseLong(ipParam.getValue());
            ipParam.setValue(IPAddressUtil.convertIPLongToStr(ip));
        }
    }
}
