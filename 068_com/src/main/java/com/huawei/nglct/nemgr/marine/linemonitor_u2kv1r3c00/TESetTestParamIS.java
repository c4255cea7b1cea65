/*
 * Builds the operation-log text for a test-parameter row. An empty row yields the get_test_param
 * resource string; otherwise the text lists line ID, translated line direction, pulse width,
 * sampling times, sampling frequency and the translated code pattern. Labels come from the
 * language-specific linemonitor resource file. Unlike TESetTestParam, it adds direction and leaves
 * out bit length and power.
 */
package com.huawei.nglct.nemgr.marine.linemonitor_u2kv1r3c00;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * Spec类名称
 *
 */
public class TESetTestParamIS extends TENEExplorerBean {

    /**
     * Resource bundle reloaded on every getDetailStr call for the inherited neid and current
     * language.
     */
    private TEResourceUtil res = null;

    private static final String SINGLE_PULSE = "0";

    /**
     * Only these four raw codePattern values are given display names; "1" is matched through
     * GRAY_CODE.
     */
    private static final String GRAY_CODE = "1";

    private static final String SINGLE_CODE_VALUE = "1";

    private static final String SHORT_CODE_VALUE = "64";

    private static final String MEDIUM_CODE_VALUE = "128";

    private static final String LONG_CODE_VALUE = "256";

    @Override
    public String getDetailStr(RowParams rowparams) {
        StringBuffer filePath = new StringBuffer();
        filePath.append("marine").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("linemonitor_u2kv1r3c00").append(File.separator).append("linemonitor_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        res = TEGetFilePath.getResource(neid, filePath);
        StringBuffer strBuf = new StringBuffer();
        Param[] params = rowparams.getParam();
        // An empty parameter array is logged with the get_test_param text alone.
        if (0 == params.length) {
            strBuf.append(res.getString("get_test_param"));
            return strBuf.toString();
        }
        // Lookups are dereferenced directly, so a non-empty row must contain each named parameter.
        String lineID = Datainterface.getParam(params, "lineID").getValue();
        String pulseWidth = Datainterface.getParam(params, "pulseWidth").getValue(); // 脉冲宽度
        String samplingTimes = Datainterface.getParam(params, "samplingTimes").getValue(); // 采样均值次数
        String samplingFreq = Datainterface.getParam(params, "samplingFreq").getValue(); // 采样频率
        String codePattern = Datainterface.getParam(params, "codePattern").getValue(); // 编码模式
        // For example, "64" becomes the ShortCode text; unmatched values are logged unchanged.
        if (GRAY_CODE.equals(codePattern)) {
            codePattern = res.getString("SingleCode"); // 单码格雷码（方式1）
        } else if (SHORT_CODE_VALUE.equals(codePattern)) {
            codePattern = res.getString("ShortCode"); // 短码格雷码(方式2)
        } else if (MEDIUM_CODE_VALUE.equals(codePattern)) {
            codePattern = res.getString("MediumCode"); // 中码格雷码(方式3)
        } else if (LONG_CODE_VALUE.equals(codePattern)) {
            codePattern = res.getString("LongCode"); // 长码格雷码(方式4)
        }

        // Line direction is written right after the line ID, ahead of the pulse parameters.
        strBuf.append(res.getString("lineID")).append(": ").append(lineID).append(", ");
        // 线路方向
        int lineDirection = Integer.parseInt(Datainterface.getParam(params, "lineDirection").getValue());
        // The parsed lineDirection indexes this two-entry array, so 0 shows Direction_0 and 1
        // shows Direction_1. A non-numeric value makes parseInt throw.
        String[] LINE_DIRECTION = new String[2];
        LINE_DIRECTION[0] = res.getString("Direction_0");
        LINE_DIRECTION[1] = res.getString("Direction_1");
        strBuf.append(res.getString("Direction")).append(": ").append(LINE_DIRECTION[lineDirection]).append(", ");
        strBuf.append(res.getString("pulseWidth")).append(": ").append(pulseWidth).append(", ");
        strBuf.append(res.getString("samplingTimes")).append(": ").append(samplingTimes).append(", ");
        strBuf.append(res.getString("samplingFreq")).append(": ").append(samplingFreq).append(", ");
        strBuf.append(res.getString("codePattern")).append(": ").append(codePattern).append(", ");
        // The text ends with a comma and space after the code pattern.
        return strBuf.toString();
    }
}
