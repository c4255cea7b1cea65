/*
 * Reads the dynamically learned MAC addresses of one board and returns them as rows of VLAN ID,
 * formatted MAC address and port label. performBussinessProcess takes the first input row and
 * calls queryMACTotal to get the dynamic entry count from NSCMD_ETHN_GET_MACMUM. It then calls
 * queryMAC to page through NSCMD_ETHN_GET_MACFWDTAB_PHY, first with queryType "1" and after that
 * with "2". The two query methods share instance fields: isSuccess records any failure, totalData
 * bounds the paging, currentData counts kept entries and outputData collects rows, so
 * queryMACTotal must run first. Entries flagged "0" or "2" are dropped.
 */
package com.huawei.nglct.nemgr.ip.sdh.ethlanservice;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

/**
 * isSuccess, totalData, currentData and rowErrorList are not reset by performBussinessProcess, so
 * their values carry into a later call on the same object, while the output rows get a fresh
 * BussinessParams each call.
 */
public class TEPrintSelfLeaningMACBean implements TENEMgrInterface {

    /**
     * 输出数据，用于输出给浏览器
     */
    private Datainterface outputData = new Datainterface();

    /**
     * queryMAC adds at most one RowErrors per call, for the first non-zero fault code it meets.
     */
    private ArrayList rowErrorList = new ArrayList();

    /**
     * 网元标识
     */
    private int neID = -1;

    /**
     * 协议单次操作的超时时间
     */
    private static final int TIME_OUT = 10;

    /**
     * 是否发送成功标记
     */
    private boolean isSuccess = true;

    /*
     * 记录一共要取多少条mac地址;
     */
    private int totalData = 0;

    /*
     * 记录当前已取多少条MAC地址;
     */
    private int currentData = 0;

    /*
     * 记录mac状态为静态的值;
     */
    private static final String STATIC = "0";

    /*
     * 临时一种状态,在获取信息的时候会产生；不是真正动态的,不能保存到记录列表中;
     */
    private static final String STATIC_LAST = "2";

    /**
     * Returns null, with no message, when the count query fails; otherwise outputData carries the
     * rows found and the message for code 0, or code 2 after any paging failure, which replaces a
     * message set by queryMAC.
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        neID = neid;

        // 组装输出数据
        outputData.setBussinessParams(new BussinessParams());

        // Only the first input row is read; its slotid and vbid drive both queries.
        RowParams rParamsArr = inputData.getBussinessParams().getRowParams()[0];

        queryMACTotal(rParamsArr);
        if (!isSuccess) {
            return null;
        }
        queryMAC(rParamsArr);

        RowParams rParam = new RowParams();
        int size = rowErrorList.size();
        for (int i = 0; i < size; i++) {
            RowErrors rError = (RowErrors) (rowErrorList.get(i));
            rParam.addRowErrors(rError);
        }

        if (isSuccess) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 0));
        } else {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 2));
        }

        return outputData;
    }

    /**
     * Requests the first page, keeps its dynamic entries, then repeats the request while fewer
     * than totalData have been kept.
     */
    public void queryMAC(RowParams rParamsArr) {
        ArrayList operList = new ArrayList();
        Operation operation = TECreateObjectFactory.getOperation(neID, "NSCMD_ETHN_GET_MACFWDTAB_PHY");
        Input input = operation.getInput();
        input.setPartValue("slotid", rParamsArr.getParam("slotid").getValue());
        input.setPartValue("vbid", rParamsArr.getParam("vbid").getValue());
        input.setPartValue("vlanid", "FFFF");
        input.setPartValue("queryType", "1");
        input.setPartValue("macamount", "20");
        operList.add(operation);

        // 发送操作
        OperationResult result = TENECommMgr.getInstance().sendCommand(neID, operList, TIME_OUT);

        // 检查操作结果
        if (result.retCode != 0) {
            // 根据不同的出错原因组装不同的错误信息（参考TEErrorResourceUtil类中的定义说明）
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, result.retCode));
            isSuccess = false;
            return;
        }

        // The reply is read back from the same Operation object that was sent, one Output per
        // returned entry.
        Operation tmpOper = (Operation) operList.get(0);
        Output[] outputArr = tmpOper.getOutput();
        int len = outputArr.length;
        for (int i = 0; i < len; i++) {
            Output output = outputArr[i];
            Fault[] faultArr = output.getFault();
            int code = -1;
            int len2 = faultArr.length;
            for (int j = 0; j < len2; j++) {
                Fault fault = faultArr[j];
                code = Integer.parseInt(fault.getCode());
                // The first non-zero fault stops the whole query; rows already added stay in
                // outputData.
                if (0 != code) {
                    TELogFactory.getNormalLogger().info(TEErrorResourceUtil.getErrCodeResWithDot(neID, code));
                    RowErrors rowError = new RowErrors();
                    Param errorParam = new Param("errorBbj", neID + "Print MAC Address");
                    rowError.addParam(errorParam);
                    rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, code));
                    rowErrorList.add(rowError);
                    isSuccess = false;
                    return;
                }
            }
            Part[] partArr = output.getPart();
            String macaddressflag = Definitions.getParam(partArr, "macaddressflag").getValue();

            // 过滤静态MAC
            if (!STATIC.equals(macaddressflag) && !STATIC_LAST.equals(macaddressflag)) {
                currentData++;
                outputData.getBussinessParams().addRowParams(constructRowParams(partArr));
            }
        }

        // Keeps fetching with queryType "2" until the dynamic count reported by
        // NSCMD_ETHN_GET_MACMUM has been reached, or until a page brings no new dynamic entries.
        while (currentData < totalData) {
            int countBefore = currentData;
            // 发送操作
            input.setPartValue("queryType", "2");
            // The same Operation is sent again, with only queryType changed to "2" for every page
            // after the first.
            result = TENECommMgr.getInstance().sendCommand(neID, operList, TIME_OUT);

            // 检查操作结果
            if (result.retCode != 0) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, result.retCode));
                isSuccess = false;
                return;
            }

            tmpOper = (Operation) operList.get(0);
            outputArr = tmpOper.getOutput();
            int len1 = outputArr.length;
            for (int i = 0; i < len1; i++) {
                Output output = outputArr[i];
                Fault[] faultArr = output.getFault();
                int code = -1;
                int len2 = faultArr.length;
                for (int j = 0; j < len2; j++) {
                    Fault fault = faultArr[j];
                    code = Integer.parseInt(fault.getCode());
                    if (0 != code) {
                        TELogFactory.getNormalLogger().info(TEErrorResourceUtil.getErrCodeResWithDot(neID, code));
                        RowErrors rowError = new RowErrors();
                        Param errorParam = new Param("errorBbj", neID + "Query MAC Address");
                        rowError.addParam(errorParam);
                        rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, code));
                        rowErrorList.add(rowError);
                        isSuccess = false;
                        return;
                    }
                }
                Part[] partArr = output.getPart();
                String macaddressflag = Definitions.getParam(partArr, "macaddressflag").getValue();
                // 过滤静态MAC
                if (!STATIC.equals(macaddressflag)
                        && !STATIC_LAST.equals(macaddressflag)) {
                    currentData++;
                    outputData.getBussinessParams().addRowParams(constructRowParams(partArr));
                }
            }
            // A page that adds no dynamic entry ends the loop even while currentData is below
            // totalData, so an element returning only static or no entries is not queried again.
            if (currentData == countBefore) {
                break;
            }
        }
    }

    /**
     * 功能描述 　构造输出的结构信息 　　
     * 
     * @param partArr
     */
    private RowParams constructRowParams(Part[] partArr) {
        // 临时变量
        Part part;
        Param param;
        // 临时变量END
        RowParams rowparam = new RowParams();

        // vlanid
        part = Definitions.getParam(partArr, "vlanid");
        // Builds one output row from a returned entry; vlanid is copied as text.
        param = new Param("vlanid", part.getValue());
        rowparam.addParam(param);

        // macaddress
        part = Definitions.getParam(partArr, "macaddress");
        // The MAC text must hold at least twelve characters; it is cut into six two-character
        // groups joined by "-", so "001122AABBCC" becomes "00-11-22-AA-BB-CC".
        String tempmacaddr = part.getValue();
        StringBuffer macStrSb = new StringBuffer();
        for (int k = 0; k <= 5; k++) {
            if (k < 6) {
                macStrSb.append(tempmacaddr.substring(k * 2, k * 2 + 2));
            } else {
                macStrSb.append(tempmacaddr.substring(k * 2));
            }
            if (k < 5) {
                macStrSb.append("-");
            }
        }

        param = new Param("macaddress", macStrSb.toString());
        rowparam.addParam(param);

        // portno
        part = Definitions.getParam(partArr, "portno");
        // Above 32768 gives "VCTRUNK" plus the offset (32770 gives "VCTRUNK2"); 28673 to 32768
        // gives the bare offset (28675 gives "3"); anything else, 28672 included, gives "PORT"
        // plus the number, such as "PORT5".
        int intportno = Integer.parseInt(part.getValue());
        String strportno = "";
        if (32768 < intportno) {
            strportno = "VCTRUNK" + (intportno - 32768);
        } else if (28672 < intportno) {
            strportno = "" + (intportno - 28672);
        } else {
            strportno = "PORT" + (intportno);
        }
        param = new Param("portno", strportno);
        rowparam.addParam(param);

        return rowparam;

    }

    /**
     * Sets totalData from the reply's dynamicnum part; a non-zero retCode or fault leaves
     * totalData unchanged and only clears isSuccess.
     */
    public void queryMACTotal(RowParams rParamsArr) {
        Operation operation = TECreateObjectFactory.getOperation(neID, "NSCMD_ETHN_GET_MACMUM");
        Input input = operation.getInput();
        input.setPartValue("slotid", rParamsArr.getParam("slotid").getValue());

        ArrayList operList = new ArrayList();
        operList.add(operation);

        // 发送操作
        OperationResult result = TENECommMgr.getInstance().sendCommand(neID, operList, TIME_OUT);

        // 检查操作结果
        if (result.retCode != 0) {
            isSuccess = false;
            return;
        }

        // 对工单回应做出相应处理
        Operation tmpOper = (Operation) operList.get(0);
        Output tmpOutput = tmpOper.getOutput(0);
        // Only the first fault of the first output is checked; a non-numeric code throws
        // NumberFormatException.
        int faultCode = Integer.parseInt(tmpOutput.getFault(0).getCode());
        if (faultCode != 0) {
            isSuccess = false;
        } else {
            totalData = Integer.parseInt(tmpOutput.getPartValue("dynamicnum"));
        }

        return;
    }

    /**
     * Always false.
     */
    public boolean isNeedOperationlog() {
        return false;
    }
}
