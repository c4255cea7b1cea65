/*
 * Prepares and post-processes a test-parameter query. getOperation reads testMode from the
 * range-query operation and stores it in a field; handleMessage later reads that field. Both must
 * therefore run on the same instance, in that order. With the default empty testMode, thresholds
 * are normalized, not replaced. In offline mode ("2"), getOperation drops the range query, and the
 * thresholds in each row are forced to -100 and 175. All other listed values are rewritten in
 * canonical integer form. getDetailStr loads a language-specific ini file and describes the
 * operation by its lineID.
 */
package com.huawei.nglct.nemgr.marine.linemonitor_u2kv1r3c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;

public class TEGetTestParam extends TENEExplorerBean
{
    private TEResourceUtil res = null;

    /**
     * 获取opm波段范围，带内or带外限值，离线测试不需要调用该功能，过滤掉
     */
    private static final int NSCMD_SLM_GET_OTDRPWRRANG = 30226;

    /**输入参数:业务的测试模式 离线测试*/
    private static final String OUT_OF_SER_TEST_MODE = "2";

    /**带外限值：最小限值的最小值和最大限值的最大值*/
    private static final String MIN_THR_POWER_VALUE = "-100";

    private static final String MAX_THR_POWER_VALUE = "175";

    /**测试模式*/
    private String testMode = "";

    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData)
    {
        // The list built by the superclass is changed in place and returned, so a removed
        // operation is never sent.
        ArrayList arraylist = super.getOperation(neid, subFunc, inputData, memeryData);
        Iterator iter = arraylist.iterator();
        Operation oper = null;
        Input input = null;
        while (iter.hasNext())
        {
            oper = (Operation)iter.next();
            // Only operations with the range-query command id are inspected; all others pass
            // through untouched.
            if (NSCMD_SLM_GET_OTDRPWRRANG != oper.getCmdid())
            {
                continue;
            }

            input = oper.getInput();
            Part part = input.getPart("testMode");
            // Stored before the mode check, so an in-service mode is remembered too, for the
            // threshold handling in handleMessage.
            this.testMode = part.getValue();
            if (OUT_OF_SER_TEST_MODE.equals(part.getValue()))
            {
                // Removing through the iterator is what keeps the list usable; the break stops
                // after the first offline match.
                iter.remove();
                break;
            }
        }
        return arraylist;
    }

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc,
            ArrayList filterErrorCodeList)
    {
        outputData = TEDataConverter.convertToDatainterface(neid,
                subfunc,
                operationList,
                filterErrorCodeList);

        // Each row runs a chain of checks that stops at the first failure. For example, a row
        // without power keeps its thresholds and lmiPower unchanged.
        if (null != outputData && outputData.getBussinessParams().getRowParamsCount() > 0)
        {
            for (int i = outputData.getBussinessParams().getRowParamsCount() - 1; i >= 0; i--)
            {
                RowParams rowParam = outputData.getBussinessParams().getRowParams(i);

                // Power is only normalized (isThrValue false), even in offline mode.
                if (!getParamValue(rowParam, "power", false))
                {
                    TELogFactory.getNormalLogger().info("Marine: modify optical power.");
                    continue;
                }

                // Thresholds go through the offline override when testMode is "2".
                if (!getParamValue(rowParam, "inSerThrMax", true))
                {
                    TELogFactory.getNormalLogger().info("Marine: modify optical power.");
                    continue;
                }
                if (!getParamValue(rowParam, "inSerThrMin", true))
                {
                    TELogFactory.getNormalLogger().info("Marine: modify optical power.");
                    continue;
                }
                if (!getParamValue(rowParam, "lmiPower", false))
                {
                    continue;
                }
            }
        }
    }

    /**
     * 
     * @param rowParams
     * @param name
     * @param isThrValue
     * @return 如果是不存在的参数，或者参数值为空，则返回false；离线测试模式下的限值恢复为默认值；正确处理后返回true
     */
    private boolean getParamValue(RowParams rowParams, String name, boolean isThrValue)
    {
        Param param = rowParams.getParam(name);
        if (null == param)
        {
            return false;
        }

        // In offline mode a threshold is replaced before its own value is looked at, so even an
        // empty threshold becomes the default and the method returns true.
        if (isThrValue && OUT_OF_SER_TEST_MODE.equals(this.testMode))
        {
            return thrOutOfSerValueHandler(rowParams, name);
        }

        int signedValue;
        String stringValue = param.getValue();
        // An empty or null value fails the chain for this row without touching the param.
        if (null == stringValue || stringValue.length() <= 0)
        {
            return false;
        }
        // BigInteger accepts any length of decimal text, and intValue keeps the low 32 bits.
        // "+007" becomes "7", and "4294967286" wraps to "-10". Non-numeric text throws
        // NumberFormatException.
        signedValue = new BigInteger(stringValue).intValue();
        param.setValue(String.valueOf(signedValue));
        return true;
    }

    /**
     * 输入参数:业务的测试模式 离线测试,将限值恢复为默认值。
     * @param rowParams
     * @param name
     * @return
     */
    private boolean thrOutOfSerValueHandler(RowParams rowParams, String name)
    {
        if (null == name || "".equals(name))
        {
            return false;
        }
        // Any name other than inSerThrMin gets the maximum default. For example, inSerThrMax
        // becomes "175".
        String strValue = "inSerThrMin".equals(name) ? MIN_THR_POWER_VALUE : MAX_THR_POWER_VALUE;
        Param param = rowParams.getParam(name);
        // Round-tripping the constant through BigInteger just yields the same text, such as
        // "-100".
        int signedValue = new BigInteger(strValue).intValue();
        param.setValue(String.valueOf(signedValue));
        return true;
    }

    @Override
    public String getDetailStr(RowParams rowparams)
    {
        StringBuffer filePath = new StringBuffer();
        // Yields marine, a separator, RESOURCE_PROFILE_PATH, then
        // linemonitor_u2kv1r3c00/linemonitor_<language>.ini. No separator is added after
        // RESOURCE_PROFILE_PATH here.
        filePath.append("marine")
                .append(File.separator)
                .append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("linemonitor_u2kv1r3c00")
                .append(File.separator)
                .append("linemonitor_")
                .append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");
        // The resource is reloaded on every call, using the bean's neid field.
        res = TEGetFilePath.getResource(neid, filePath);

        StringBuffer strBuf1 = new StringBuffer();
        Param[] params = rowparams.getParam();
        // A row with no params gets the generic get_test_param text; otherwise the text is the
        // localized lineID label, a colon and the line id.
        if (0 == params.length)
        {
            strBuf1.append(res.getString("get_test_param"));
            return strBuf1.toString();
        }

        String lineID = Datainterface.getParam(params, "lineID").getValue();
        strBuf1.append(res.getString("lineID")).append(": ").append(lineID);
        return strBuf1.toString();

    }
}
