/*
 * Supplies the detail text for a set-test-parameter operation; request handling is inherited from
 * TENEExplorerBean. It loads the line-monitor resource file for the current language. An empty
 * parameter row is described by the get_test_param label alone. Otherwise the text lists seven
 * parameters as "label: value" pairs separated by commas.
 */
package com.huawei.nglct.nemgr.marine.linemonitor;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TESetTestParam extends TENEExplorerBean {
    /**
     * Reloaded on every getDetailStr call for the current neid and language.
     */
    private TEResourceUtil res = null;

    /**
     * Code values of codePattern that are replaced by localized labels.
     */
    private static final String SINGLE_PULSE = "0";

    private static final String GRAY_CODE = "1";

    @Override
    public String getDetailStr(RowParams rowparams) {
        StringBuffer filePath = new StringBuffer();
        filePath.append("marine").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("linemonitor").append(File.separator).append("linemonitor_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        res = TEGetFilePath.getResource(neid, filePath);
        StringBuffer strBuf = new StringBuffer();
        Param[] params = rowparams.getParam();
        // With no parameters, only the fixed label is returned.
        if (0 == params.length) {
            strBuf.append(res.getString("get_test_param"));
            return strBuf.toString();
        }
        String lineID = Datainterface.getParam(params, "lineID").getValue();
        String pulseWidth = Datainterface.getParam(params, "pulseWidth").getValue();
        String samplingTimes = Datainterface.getParam(params, "samplingTimes").getValue();
        String samplingFreq = Datainterface.getParam(params, "samplingFreq").getValue();
        String codePattern = Datainterface.getParam(params, "codePattern").getValue();
        // Code "0" becomes the singlePulse label and "1" the grayCode label; any other value is
        // shown unchanged.
        if (SINGLE_PULSE.equals(codePattern)) {
            codePattern = res.getString("singlePulse");
        } else if (GRAY_CODE.equals(codePattern)) {
            codePattern = res.getString("grayCode");
        }
        String bitLength = Datainterface.getParam(params, "bitLength").getValue();
        String power = Datainterface.getParam(params, "power").getValue();
        // Each pair ends with ", " except the last; for example lineID 3 gives text starting
        // "lineID-label: 3, pulseWidth-label: ...".
        strBuf.append(res.getString("lineID")).append(": ").append(lineID).append(", ");
        strBuf.append(res.getString("pulseWidth")).append(": ").append(pulseWidth).append(", ");
        strBuf.append(res.getString("samplingTimes")).append(": ").append(samplingTimes).append(", ");
        strBuf.append(res.getString("samplingFreq")).append(": ").append(samplingFreq).append(", ");
        strBuf.append(res.getString("codePattern")).append(": ").append(codePattern).append(", ");
        strBuf.append(res.getString("bitLength")).append(": ").append(bitLength).append(", ");
        strBuf.append(res.getString("power")).append(": ").append(power);

        return strBuf.toString();
    }
}
