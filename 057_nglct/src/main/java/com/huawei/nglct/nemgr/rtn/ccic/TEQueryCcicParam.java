/*
 * Builds the CCIC parameter queries for one group and reshapes the device replies into signed
 * values. getOperation chooses operation names from three static lists according to flags in the
 * first input row, and stamps each operation with the row's groupid. handleMessage converts the
 * replies through TEDataConverter, passing the filter code list the framework supplies. It then
 * rewrites the power and ATPC threshold fields in every row as signed 16-bit numbers, scaling the
 * thresholds by one tenth.
 */
package com.huawei.nglct.nemgr.rtn.ccic;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class TEQueryCcicParam extends TENEExplorerBean {
    /**
     * Filled once in the static initializer and shared by all instances; list order fixes the
     * order in which operations are built.
     */
    private static List<String> ccicIfOpers = new ArrayList<String>();
    private static List<String> ccicOduOpers = new ArrayList<String>();
    private static List<String> ccicAtpcOpers = new ArrayList<String>();

    static {
        // 查询ccic ta表信息
        ccicIfOpers.add("NSCMD_RTN_CFG_GET_CCIC_BANDWIDTH");
        ccicIfOpers.add("NSCMD_CFG_GET_CCIC_ACM_PARAM");

        ccicOduOpers.add("NSCMD_CFG_GET_CCIC_ODUMAXTSL");
        ccicOduOpers.add("NSCMD_CFG_GET_CCIC_ODU_TXFREQ");
        ccicOduOpers.add("NSCMD_CFG_GET_CCIC_ODU_TXPOWER");
        ccicOduOpers.add("NSCMD_RTN_CFG_GET_CCIC_ODU_WORK");
        ccicOduOpers.add("NSCMD_CFG_GET_CCIC_ODUTRSPACING");
        ccicOduOpers.add("NSCMD_CFG_GET_CCIC_ODU_RXFREQ");

        ccicAtpcOpers.add("NSCMD_CFG_GET_CCIC_ATPC_ENABLE");
        ccicAtpcOpers.add("NSCMD_CFG_GET_CCIC_ATPCAUTOEN");
        ccicAtpcOpers.add("NSCMD_CFG_GET_CCIC_ATPC_ADJSTEP");
        ccicAtpcOpers.add("NSCMD_CFG_GET_CCIC_ATPC_THRESHOLD");
    }

    /**
     * 根据输入参数构造查询操作
     */
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
        List<String> operNames = new ArrayList<String>();
        ArrayList opers = new ArrayList();
        Operation op = null;

        // Only the first row is read, so it must exist; when any flag is true, it must also hold a
        // groupid parameter.
        RowParams rp = inputData.getBussinessParams().getRowParams(0);

        // A flag counts only when present and equal to "true", ignoring case. If all three are
        // absent or false, an empty list is returned.
        if ((rp.getParam("isIFParam") != null) && (("true").equalsIgnoreCase(rp.getParam("isIFParam").getValue()))) {
            operNames.addAll(ccicIfOpers);
        }
        if ((rp.getParam("isODUParam") != null) && ("true".equalsIgnoreCase(rp.getParam("isODUParam").getValue()))) {
            operNames.addAll(ccicOduOpers);
        }
        if ((rp.getParam("isATPCParam") != null) && ("true".equalsIgnoreCase(rp.getParam("isATPCParam").getValue()))) {
            operNames.addAll(ccicAtpcOpers);
        }
        for (String qxName : operNames) {
            op = TECreateObjectFactory.getOperation(neid, qxName);
            // The same groupid value is copied into every operation built for this request.
            op.getInput().getPart("groupid").setValue(rp.getParam("groupid").getValue());
            opers.add(op);
        }
        return opers;
    }

    /**
     * @param neid
     *            int 设备ID
     * @param operationList
     *            操作项列表
     * @param subfunc
     *            SubFunc 功能编码
     * @param filterErrorCodeList
     *            filterErrorCodeList
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {

        outputData =
            TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);

        // Nothing is rewritten when conversion yields no data, no business params or no rows.
        if ((null == outputData) || (null == outputData.getBussinessParams())) {
            return;
        }
        if (outputData.getBussinessParams().getRowParamsCount() == 0) {
            return;
        }

        RowParams rowparams = null;

        int len = outputData.getBussinessParams().getRowParamsCount();

        for (int i = 0; i < len; i++) {
            rowparams = outputData.getBussinessParams().getRowParams(i);

            // Rows with no parameters are passed over without change.
            if (rowparams.getParamCount() == 0) {
                continue;
            }

            Param para = rowparams.getParam("txpower");
            // 数据类型为short，负数要转换
            if (isValidParam(para)) {
                String txpower = para.getValue();
                // The raw unsigned reading is reinterpreted as signed; for example, "65526"
                // becomes -10.
                short value = getShortValue(txpower);
                para.setValue(String.valueOf(value));
            }

            para = rowparams.getParam("maxtxpower");
            if (isValidParam(para)) {
                String maxtxpower = para.getValue();
                short value = getShortValue(maxtxpower);
                para.setValue(String.valueOf(value));
            }
            para = rowparams.getParam("atpcUpperThreshold");
            if (isValidParam(para)) {
                String atpcUpperThreshold = para.getValue();
                short value = getShortValue(atpcUpperThreshold);
                // Thresholds are stored in tenths; for example, "65436" becomes -100 and then
                // "-10.0".
                para.setValue(Float.toString((float)value / 10));
            }
            para = rowparams.getParam("atpcLowerThreshold");
            if (isValidParam(para)) {
                String atpcLowerThreshold = para.getValue();
                short value = getShortValue(atpcLowerThreshold);
                para.setValue(Float.toString((float)value / 10));
            }
        }
    }

    private boolean isValidParam(Param para) {
        // Null or empty values are skipped, so getShortValue never parses an empty string, which
        // BigInteger would reject.
        return ((null != para) && (!"".equals(para.getValue())));
    }

    /**
     * BigInteger accepts digits beyond the int range; intValue keeps the low 32 bits and the cast
     * keeps the low 16, so the result wraps into -32768..32767. Non-numeric text throws
     * NumberFormatException.
     */
    private short getShortValue(String intValue) {
        int temp = new BigInteger(intValue).intValue();
        short value = (short)temp;
        return value;
    }

    /**
     * 不需要记录操作日志
     */
    @Override
    public boolean isNeedOperationlog() {
        return false;
    }

    /**
     * 需要过滤出错误码
     */
    @Override
    public ArrayList getFilterErrorCodeList() {
        // A new list is built on every call, so a caller that changes it affects no other request.
        ArrayList filterErrorCodeList = new ArrayList();
        filterErrorCodeList.add(0x9402);
        filterErrorCodeList.add(0x940A);
        return filterErrorCodeList;
    }
}
