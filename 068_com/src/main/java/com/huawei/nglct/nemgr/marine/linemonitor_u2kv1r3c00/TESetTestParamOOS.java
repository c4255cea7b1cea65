/*
 * Builds the operation-log text for a test-parameter row that includes virtual-wave settings. An
 * empty row yields the get_test_param string. Otherwise each parameter is looked up separately,
 * and an absent one is shown as WARN_MSG instead of throwing. Numeric codes for direction, dummy
 * status, dummy band and power-adjust mode are translated through two-entry arrays of resource
 * strings, and a non-numeric code is shown as a fixed English message.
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
public class TESetTestParamOOS extends TENEExplorerBean {

    /**
     * Text shown in place of any parameter absent from the row.
     */
    private static final String WARN_MSG = "Param Object is null";

    /**
     * Size and indexes of the two-entry arrays that translate 0 and 1 codes into resource texts.
     */
    private static final int SIZE_TWO = 2;

    private static final int IDX_ZERO = 0;

    private static final int IDX_ONE = 1;

    private TEResourceUtil res = null;

    private static final String SINGLE_PULSE = "0";

    private static final String GRAY_CODE = "1";

    private static final String SINGLE_CODE_VALUE = "1";

    private static final String SHORT_CODE_VALUE = "64";

    private static final String MEDIUM_CODE_VALUE = "128";

    private static final String LONG_CODE_VALUE = "256";

    /**
     * A dummyPower value equal to Integer.MAX_VALUE is shown as DUMMY_POWER_DEF_STR rather than as
     * the number.
     */
    private static final String DUMMY_POWER_DEF = "2147483647";

    private static final String DUMMY_POWER_DEF_STR = "-";

    @Override
    public String getDetailStr(RowParams rowparams) {
        StringBuffer filePath = new StringBuffer();
        filePath.append("marine").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("linemonitor_u2kv1r3c00").append(File.separator).append("linemonitor_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        // Resource bundle reloaded on each call for the inherited neid and current language.
        res = TEGetFilePath.getResource(neid, filePath);
        StringBuffer strBuf = new StringBuffer();
        Param[] params = rowparams.getParam();
        // An empty parameter array is logged with the get_test_param text alone.
        if (0 == params.length) {
            strBuf.append(res.getString("get_test_param"));
            return strBuf.toString();
        }

        // Each parameter follows the same pattern: default to WARN_MSG, then take the value when
        // the lookup returns non-null.
        Param param = Datainterface.getParam(params, "lineID");
        String lineId = WARN_MSG;
        if (param != null) {
            lineId = param.getValue();
        }

        param = Datainterface.getParam(params, "pulseWidth");
        String pulseWidth = WARN_MSG;
        if (param != null) {
            pulseWidth = param.getValue();
        }

        param = Datainterface.getParam(params, "samplingTimes");
        String samplingTimes = WARN_MSG;
        if (param != null) {
            samplingTimes = param.getValue();
        }

        param = Datainterface.getParam(params, "samplingFreq");
        String samplingFreq = WARN_MSG;
        if (param != null) {
            samplingFreq = param.getValue();
        }

        param = Datainterface.getParam(params, "codePattern");
        String codePattern = WARN_MSG;
        if (param != null) {
            // Translation only runs for a present parameter. For example, "256" becomes the
            // LongCode text, while an unmatched value such as "0" is kept as given.
            codePattern = param.getValue();
            if (GRAY_CODE.equals(codePattern)) {
                codePattern = res.getString("SingleCode"); // 单码格雷码（方式1）
            } else if (SHORT_CODE_VALUE.equals(codePattern)) {
                codePattern = res.getString("ShortCode"); // 短码格雷码(方式2)
            } else if (MEDIUM_CODE_VALUE.equals(codePattern)) {
                codePattern = res.getString("MediumCode"); // 中码格雷码(方式3)
            } else if (LONG_CODE_VALUE.equals(codePattern)) {
                codePattern = res.getString("LongCode"); // 长码格雷码(方式4)
            }
        }

        // Power is read here but written after the code pattern, not next to the other values read
        // so far.
        param = Datainterface.getParam(params, "power");
        String power = WARN_MSG;
        if (param != null) {
            power = param.getValue();
        }

        // Output order differs from reading order: direction is inserted right after line ID,
        // before pulse width.
        strBuf.append(res.getString("lineID")).append(": ").append(lineId).append(", ");
        // 线路方向
        param = Datainterface.getParam(params, "lineDirection");
        String directionStr = WARN_MSG;
        if (param != null) {
            String lineDirectionParam = param.getValue();
            try {
                // "1" selects Direction_1. A non-numeric value such as "up" is caught and replaced
                // by a fixed message.
                int lineDirection = Integer.parseInt(lineDirectionParam);
                String[] lineDirections = new String[SIZE_TWO];
                lineDirections[IDX_ZERO] = res.getString("Direction_0");
                lineDirections[IDX_ONE] = res.getString("Direction_1");
                directionStr = lineDirections[lineDirection];
            } catch (NumberFormatException e) {
                directionStr = "direction param is not number";
            }
        }
        // The direction text is either the translated value, WARN_MSG, or the non-number message.
        strBuf.append(res.getString("Direction")).append(": ").append(directionStr).append(", ");
        strBuf.append(res.getString("pulseWidth")).append(": ").append(pulseWidth).append(", ");
        strBuf.append(res.getString("samplingTimes")).append(": ").append(samplingTimes).append(", ");
        strBuf.append(res.getString("samplingFreq")).append(": ").append(samplingFreq).append(", ");
        strBuf.append(res.getString("codePattern")).append(": ").append(codePattern).append(", ");
        strBuf.append(res.getString("power")).append(": ").append(power).append(", ");
        // 虚拟波开关
        param = Datainterface.getParam(params, "dummyStatus");
        String dummyStatusStr = WARN_MSG;
        if (param != null) {
            String dummyStatusParam = param.getValue();
            try {
                // Same translation as direction: 0 shows dummyStatus_0, 1 shows dummyStatus_1, and
                // non-numeric text gets a fixed message.
                int dummyStatus = Integer.parseInt(dummyStatusParam);
                String[] dummyStatuses = new String[SIZE_TWO];
                dummyStatuses[IDX_ZERO] = res.getString("dummyStatus_0");
                dummyStatuses[IDX_ONE] = res.getString("dummyStatus_1");
                dummyStatusStr = dummyStatuses[dummyStatus];
            } catch (NumberFormatException e) {
                dummyStatusStr = "dummyStatus param is not number";
            }
        }
        // The dummy settings follow power, starting with the switch status.
        strBuf.append(res.getString("dummyStatus")).append(": ").append(dummyStatusStr).append(", ");
        // 虚拟波波段
        param = Datainterface.getParam(params, "dummyWaveBand");
        String dummyWaveBandStr = WARN_MSG;
        if (param != null) {
            String dummyWaveBandParam = param.getValue();
            try {
                int dummyWaveBand = Integer.parseInt(dummyWaveBandParam);
                // dummyWaveBand 1 selects the dummyWaveBand_1 text; a non-numeric value gets the
                // fixed message.
                String[] dummywavebands = new String[SIZE_TWO];
                dummywavebands[IDX_ONE] = res.getString("dummyWaveBand_1");
                dummyWaveBandStr = dummywavebands[dummyWaveBand];
            } catch (NumberFormatException e) {
                dummyWaveBandStr = "dummyWaveBand param is not number";
            }
        }
        strBuf.append(res.getString("dummyWaveBand")).append(": ").append(dummyWaveBandStr).append(", ");
        // 虚拟波波道
        param = Datainterface.getParam(params, "dummyWaveIndex");
        // The wave index is logged as its raw value, without translation.
        String dummyWaveIndex = WARN_MSG;
        if (param != null) {
            dummyWaveIndex = param.getValue();
        }
        strBuf.append(res.getString("dummyWaveIndex")).append(": ").append(dummyWaveIndex).append(", ");
        // 虚拟波功率调节方式
        param = Datainterface.getParam(params, "dummyPowerAdjust");
        String dummyPowerAdjustStr = WARN_MSG;
        if (param != null) {
            String dummyPowerAdjustParam = param.getValue();
            try {
                // 0 shows dummyPowerAdjust_0 and 1 shows dummyPowerAdjust_1; non-numeric text gets
                // a fixed message.
                int dummyPowerAdjust = Integer.parseInt(dummyPowerAdjustParam);
                String[] powerAdjusts = new String[SIZE_TWO];
                powerAdjusts[IDX_ZERO] = res.getString("dummyPowerAdjust_0");
                powerAdjusts[IDX_ONE] = res.getString("dummyPowerAdjust_1");
                dummyPowerAdjustStr = powerAdjusts[dummyPowerAdjust];
            } catch (NumberFormatException e) {
                dummyPowerAdjustStr = "dummyPowerAdjust param is not number";
            }
        }
        strBuf.append(res.getString("dummyPowerAdjust")).append(": ").append(dummyPowerAdjustStr).append(", ");
        // 虚拟波功率
        param = Datainterface.getParam(params, "dummyPower");
        String dummyPower = WARN_MSG;
        if (param != null) {
            dummyPower = param.getValue();
        }
        // This check runs after the default, so an absent parameter keeps WARN_MSG. A value of
        // "2147483647" is shown as "-".
        if (dummyPower.equals(DUMMY_POWER_DEF)) {
            dummyPower = DUMMY_POWER_DEF_STR;
        }
        // The dummy power is the last part and has no trailing separator.
        strBuf.append(res.getString("dummyPower")).append(": ").append(dummyPower);
        return strBuf.toString();
    }
}
