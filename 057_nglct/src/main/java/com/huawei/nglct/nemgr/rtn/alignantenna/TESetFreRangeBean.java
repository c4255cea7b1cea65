/*
 * Sets a port's frequency ranges by rewriting the user input into the form the device command
 * expects, then handing it to the parent bean. performBussinessProcess builds a fresh newinput,
 * and handleFreRange fills it from row 0 of the original input. The parent then processes newinput
 * in place of the original. Each "min-max" range becomes two 8-digit hex values packed into
 * FREQ_RANGE. writeLog builds a localized operation text from the freqRange parameter.
 */
package com.huawei.nglct.nemgr.rtn.alignantenna;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.necommon.TEOperationLogUtility;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;

import java.io.File;

public class TESetFreRangeBean extends TENEExplorerBean {

    private StringBuffer filePathBuffer = new StringBuffer("rtn").append(File.separator).append(File.separator)
        .append("res").append(File.separator).append("alignantenna").append(File.separator)
        .append("alignantenna_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");

    /**
     * Resource text comes from the language-specific alignantenna .ini, shared in layout with the
     * align antenna bean.
     */
    private TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, filePathBuffer);

    /**
     * 新的输入参数
     */
    private Datainterface newinput = null;

    /**
     * Width in hex digits of each converted frequency; shorter values are left-padded with zeros.
     */
    private static final int CMD_LEN = 8;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData,
        String user, String ipAddress) {
        // newinput must exist with empty business params before handleFreRange adds its row. If
        // row 0 has no freqRange, no row is added and the parent receives an empty input.
        newinput = new Datainterface();
        BussinessParams businessParam = new BussinessParams();
        newinput.setBussinessParams(businessParam);
        handleFreRange(inputData);
        // 再调用父类的方法
        return super.performBussinessProcess(neid, subFunc, newinput, memeryData, user, ipAddress);
    }

    /**
     * 数据转换为接口可支持
     * 
     */
    private void handleFreRange(Datainterface inputData) {
        RowParams rowpara = new RowParams();
        RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
        // Only row 0 of the original input is used.
        Param freRangePrama = rowParams[0].getParam("freqRange");
        if (freRangePrama != null) {

            String freRange = freRangePrama.getValue();
            if (!TEStringUtils.isEmpty(freRange)) {

                // The value is a comma-separated list of ranges, each written "min-max"; every
                // entry needs a dash so that both halves exist.
                String[] freRangeListStr = freRange.split(",");
                int count = freRangeListStr.length;
                StringBuffer freRangeValue = new StringBuffer();
                String freRangeTmp[];
                String freMin;
                String freMax;
                for (int i = 0; i < count; i++) {
                    freRangeTmp = freRangeListStr[i].split("-");
                    freMin = ConvertFreToHex(freRangeTmp[0]);
                    freMax = ConvertFreToHex(freRangeTmp[1]);

                    // Example: "15-16,20-21" gives a count of 2, and FREQ_RANGE starts
                    // 00003a9800003e80 followed by the values for 20 and 21, 32 hex digits in all.
                    freRangeValue.append(freMin).append(freMax);

                }
                if (count > 0) {
                    rowpara.addParam(new Param("freqrangecont", Integer.valueOf(freRangeListStr.length).toString()));
                    rowpara.addParam(new Param("FREQ_RANGE", freRangeValue.toString()));
                }
            }

            // Slot, subslot and port are copied whenever freqRange exists, even with an empty
            // value, and the original text is kept as freqRange.
            rowpara.addParam(new Param("slotid", rowParams[0].getParam("slotid").getValue()));
            rowpara.addParam(new Param("subslotid", rowParams[0].getParam("subslotid").getValue()));
            rowpara.addParam(new Param("port", rowParams[0].getParam("port").getValue()));
            rowpara.addParam(new Param("freqRange", freRange));
            newinput.getBussinessParams().addRowParams(rowpara);
        }
    }

    private String ConvertFreToHex(String freqStr) {
        // 末尾补三个零后转为十六进制
        long freq = Long.parseLong(freqStr + "000");
        String freqHexStr = Long.toHexString(freq);
        // Results already 8 digits or longer are returned unchanged.
        if (freqHexStr.length() < CMD_LEN) {
            int lentmp = CMD_LEN - freqHexStr.length();
            // 不够的用0补齐
            for (int i = 0; i < lentmp; i++) {
                freqHexStr = "0" + freqHexStr;
            }
        }
        return freqHexStr;
    }

    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
        Datainterface outputData) {
        // The operation text must be set before writeAllLog so that the entry carries it.
        TEOperationLogUtility.setOperaStr(getOperaStr());
        TEOperationLogUtility.writeAllLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }

    private String getOperaStr() {
        StringBuilder des = new StringBuilder();
        RowParams rowParams = null;
        int len = inputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < len; i++) {
            rowParams = inputData.getBussinessParams().getRowParams(i);
            des.append(getOneRowOperaStr(rowParams));
        }
        return des.toString();
    }

    private String getOneRowOperaStr(RowParams rowParams) {
        String des = "";
        String attrs = "";
        if (null != rowParams.getParam("freqRange")) {
            attrs = rowParams.getParam("freqRange").getValue();
            // A trailing comma-space is trimmed, so "15-16, " is logged as "15-16".
            if (!attrs.isEmpty() && attrs.endsWith(", ")) {
                attrs = attrs.substring(0, attrs.length() - 2);
            }
            if (!attrs.isEmpty()) {
                des +=
                    resourceUtil.getString("SetFreRange") + "," + resourceUtil.getString("FreRange")
                        + attrs;
            }
        }
        // With no usable range, only the operation name is logged.
        if (TEStringUtils.isEmpty(des)) {
            return resourceUtil.getString("SetFreRange");
        } else {
            return des;
        }
    }
}
