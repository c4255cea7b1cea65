/*
 * Queries the source IPs of an SSM mapping and returns them as numbered rows. getOperation
 * converts the request's "ipadress" and "adressmark" fields to integer strings before the base
 * class builds the operations. handleMessage skips the base conversion. parseOperationList
 * collects the "sourceip" strings from operations whose first fault code is 0, and getIPList cuts
 * each string into 8-character IP fields. createOutput then puts each IP into its own row with a
 * 1-based index.
 */
package com.huawei.nglct.nemgr.ptn.snooping;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.List;

/**
 * 本类实现了一对多地址过滤组播源IP查询的特有操作，包括查询操作的组装与下发流程及参数转换。
 * 
 */
public class TEQuerySSMMappingSrcIPBean extends TENEExplorerBean {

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
        // The request rows are changed in place before the operations are built.
        return super.getOperation(neid, subFunc, inputData, memeryData);
    }

    /**
     * 本方法在操作结果下发并返回操作集合后，解析返回的源IP并生成输出数据。<br>
     * 
     * @param neid 网元ID。
     * @param operationList 操作集合。
     * @param subfunc 请求处理的功能编号。
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        List<String> ipList = parseOperationList(operationList);
        // outputData is replaced as a whole, so the result always carries error code 0; failed
        // operations just contribute no rows.
        outputData = createOutput(ipList);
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
            ipParam.setValue(String.valueOf(IPAddressUtil.convertIPStrToInt(ipParam.getValue())));
        }
    }

    /**
     * 解析操作集合，提取源IP参数。<br>
     * 
     * @param operationList 操作集合。
     * @return IP列表。
     */
    private List<String> parseOperationList(List<Operation> operationList) {
        String ipstr = "";
        Operation oper = null;
        List<String> ipList = new ArrayList<String>();
        for (int i = 0, len = operationList.size(); i < len; i++) {
            oper = operationList.get(i);
            // An operation is read only when its first output's first fault code is "0"; then all
            // of its outputs are scanned.
            if (oper.getOutput(0).getFault(0).getCode().equals(String.valueOf(0))) {
                for (int j = 0, lenj = oper.getOutputCount(); j < lenj; j++) {
                    ipstr = oper.getOutput(j).getPartValue("sourceip");
                    // Outputs without sourceip are skipped.
                    if (ipstr != null) {
                        ipList.addAll(getIPList(ipstr));
                    }
                }
            }
        }
        return ipList;
    }

    /**
     * 解析返回的IP字符串。<br>
     * 
     * @param ipstr IP字符串。
     * @return IP列表。
     */
    private List<String> getIPList(String ipstr) {
        List<String> ipList = new ArrayList<String>();
        StringBuffer strBuffer = new StringBuffer(ipstr);
        // Each 8-character field is one IP. For example, a 20-character string yields two IPs, and
        // its last 4 characters are dropped.
        while (strBuffer.length() >= 8) {
            String srcipStr = IPAddressUtil.convertIPPrototypeToStr(strBuffer.substring(0, 8));
            ipList.add(srcipStr);
            strBuffer.delete(0, 8);
        }
        return ipList;
    }

    /**
     * 根据IP列表生成输出参数。<br>
     * 
     * @param ipList IP列表。
     * @return 输出参数。
     */
    private Datainterface createOutput(List<String> ipList) {
        Datainterface outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        RowParams rowparams = null;
        for (int i = 0, len = ipList.size(); i < len; i++) {
            rowparams = new RowParams();
            // The index is 1-based and follows the order in which the IPs were collected across
            // operations and outputs.
            rowparams.addParam("index", String.valueOf(i + 1));
            rowparams.addParam("sourceip", ipList.get(i));
            outputData.getBussinessParams().addRowParams(rowparams);
        }
        return outputData;
    }
}
