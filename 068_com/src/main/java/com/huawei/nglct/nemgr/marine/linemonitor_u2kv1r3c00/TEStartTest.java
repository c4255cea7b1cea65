/*
 * Supplies the localized operation-log text for a single line test, while the request itself goes
 * through the inherited NE-explorer flow. getDetailStr maps the numeric direction, test mode and
 * test type codes to labels through small lookup arrays filled from the resource file.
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
 * start test
 * 
 * 
 */
public class TEStartTest extends TENEExplorerBean
{

    /**
     * Localized strings, reloaded from the language-specific ini file on every getDetailStr call.
     */
    private TEResourceUtil res = null;

    public TEStartTest()
    {
    }

    @Override
    public String getDetailStr(RowParams rowparams)
    {
        StringBuffer filePath = new StringBuffer();
        filePath.append("marine").append(File.separator)
            .append(TEPathManager.RESOURCE_PROFILE_PATH).append("linemonitor_u2kv1r3c00")
            .append(File.separator).append("linemonitor_")
            .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        res = TEGetFilePath.getResource(neid, filePath);
        StringBuffer strBuf = new StringBuffer();
        Param[] params = rowparams.getParam();
        // A row with no params logs only the start_test caption.
        if (0 == params.length)
        {
            strBuf.append(res.getString("start_test"));
            return strBuf.toString();
        }

        String lineID = Datainterface.getParam(params, "lineID").getValue();
        // testMode and testType must be integer strings, or Integer.parseInt throws
        // NumberFormatException.
        int testMode = Integer.parseInt(Datainterface.getParam(params, "testMode").getValue());
        int testType = Integer.parseInt(Datainterface.getParam(params, "testType").getValue());

        strBuf.append(res.getString("lineID")).append(": ").append(lineID).append(", ");

        Param lineDirectionParam = Datainterface.getParam(params, "lineDirection");

        // 处理返回的单双向标志
        if (lineDirectionParam != null && !"".equals(lineDirectionParam.getValue()))
        {
            String lineDirectionStr = lineDirectionParam.getValue();
            int lineDirection = Integer.parseInt(lineDirectionStr);
            String[] LINE_DIRECTION = new String[2];

            LINE_DIRECTION[0] = res.getString("Direction_0");
            LINE_DIRECTION[1] = res.getString("Direction_1");
            strBuf.append(res.getString("Direction")).append(": ")
                .append(LINE_DIRECTION[lineDirection]).append(", ");
        }

        // Valid modes are 1 to 3. Slot 0 stays null, which StringBuffer appends as the text
        // "null", and a mode of 4 or more throws ArrayIndexOutOfBoundsException.
        String[] TEST_MODE = new String[4];
        TEST_MODE[1] = res.getString("InServiceMode");
        TEST_MODE[2] = res.getString("OutOfServiceMode");
        TEST_MODE[3] = res.getString("UnknownMode");
        strBuf.append(res.getString("testMode")).append(": ").append(TEST_MODE[testMode])
            .append(", ");

        // Types 1 to 7 have labels, and 5 and 7 both show QuickTest. Type 0 prints "null", 8 or
        // more throws, and this last field has no trailing comma.
        String[] TEST_TYPE = new String[8];
        TEST_TYPE[1] = res.getString("SingleTest");
        TEST_TYPE[2] = res.getString("ManualTest");
        TEST_TYPE[3] = res.getString("CycleTest");
        TEST_TYPE[4] = res.getString("BaselineTest");
        TEST_TYPE[5] = res.getString("QuickTest");
        TEST_TYPE[6] = res.getString("UnknownTest");
        TEST_TYPE[7] = res.getString("QuickTest");
        strBuf.append(res.getString("testType")).append(": ").append(TEST_TYPE[testType]);

        return strBuf.toString();
    }
}
