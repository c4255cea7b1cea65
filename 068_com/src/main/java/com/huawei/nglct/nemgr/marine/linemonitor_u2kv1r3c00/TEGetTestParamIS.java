/*
 * Handles the in-service variant of the test-parameter query, and serves as the base that
 * TEGetTestParamOOS extends. getOperation stores testMode and drops the range query in offline
 * mode, as in TEGetTestParam. handleMessage first adds up fiber length times refractive rate over
 * the raw fiber-parameter outputs. Only then does it convert the operations to rows. Each row
 * passes threshold handling and lmiPower normalization, and then gets the shared sum as
 * partOfFormula. getPartOfFormula and getParamValue are protected so the subclass can reuse them.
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
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;

public class TEGetTestParamIS extends TENEExplorerBean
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
        // The superclass list is filtered in place; the removal only affects the first offline
        // range query found.
        ArrayList list = super.getOperation(neid, subFunc, inputData, memeryData);
        Iterator iter = list.iterator();
        Operation operation = null;
        Input input = null;
        while (iter.hasNext())
        {
            operation = (Operation)iter.next();
            if (NSCMD_SLM_GET_OTDRPWRRANG != operation.getCmdid())
            {
                continue;
            }
            input = operation.getInput();
            Part part = input.getPart("testMode");
            // Recorded for any matching operation, offline or not, so handleMessage knows whether
            // to force threshold defaults.
            this.testMode = part.getValue();
            if (OUT_OF_SER_TEST_MODE.equals(part.getValue()))
            {
                iter.remove();
                break;
            }
        }
        return list;
    }

    /**光纤长度计算公式参数*/
    private static final int NSCMD_SLM_GET_FIBERPARA = 30411;

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc,
            ArrayList filterErrorCodeList)
    {

        // Computed from the raw operations before conversion, using only outputs whose first fault
        // code is 0.
        double partOfFormula = getPartOfFormula(operationList);

        outputData = TEDataConverter.convertToDatainterface(neid,
                subfunc,
                operationList,
                filterErrorCodeList);

        if (null != outputData && outputData.getBussinessParams().getRowParamsCount() > 0)
        {

            // Unlike TEGetTestParam, power is not checked here; each row starts with the
            // thresholds.
            for (int i = outputData.getBussinessParams().getRowParamsCount() - 1; i >= 0; i--)
            {
                RowParams rowParams = outputData.getBussinessParams().getRowParams(i);

                // A row whose threshold is missing or empty (outside offline mode) is skipped and
                // gets no partOfFormula.
                if (!getParamValue(rowParams, "inSerThrMax", true))
                {
                    TELogFactory.getNormalLogger().info("Marine: modify optical power.");
                    continue;
                }
                if (!getParamValue(rowParams, "inSerThrMin", true))
                {
                    TELogFactory.getNormalLogger().info("Marine: modify optical power.");
                    continue;
                }

                // The lmiPower result is ignored, so a row without lmiPower still gets
                // partOfFormula.
                getParamValue(rowParams, "lmiPower", false);
                // Every surviving row gets the same sum. With no fiber-parameter operation it is
                // 0, written as "0.0".
                rowParams.addParam("partOfFormula", String.valueOf(partOfFormula));
            }
        }
    }

    /**
     * 累加各段光纤长度与折射率的乘积
     * @param operationList
     * @return
     */
    protected double getPartOfFormula(ArrayList operationList)
    {
        // Adds the products from every operation with that command id and every one of its
        // successful outputs.
        double partOfFormula = 0;
        Operation tmpOper = null;
        int cmdID = 0;
        //遍历
        int len = operationList.size();
        for (int i = 0; i < len; ++i)
        {
            tmpOper = (Operation)operationList.get(i);
            cmdID = tmpOper.getCmdid();
            if (NSCMD_SLM_GET_FIBERPARA == cmdID)
            {
                Output output = null;
                int code = 0;
                //Query 
                int size = tmpOper.getOutputCount();
                for (int j = 0; j < size; ++j)
                {
                    output = tmpOper.getOutput(j);
                    code = Integer.parseInt(output.getFault(0).getCode());
                    if (0 == code)
                    {
                        // A refractiveRate of 1468 gives 1.468.
                        double fefractiveIndex = Integer.parseInt(output.getPart("refractiveRate")
                                .getValue()) * 0.001;
                        // A fiberLength of 50 gives 5000, so this output adds 5000 × 1.468 = 7340
                        // to the sum.
                        int fiberLen = Integer.parseInt(output.getPart("fiberLength").getValue()) * 100;
                        partOfFormula += fiberLen * fefractiveIndex;
                    }
                }
            }
        }
        return partOfFormula;
    }

    /**
     * 
     * @param rowParams
     * @param name
     * @param isThrValue
     * @return 如果是不存在的参数，或者参数值为空，则返回false；离线测试模式下的限值恢复为默认值；正确处理后返回true
     */
    protected boolean getParamValue(RowParams rowParams, String name, boolean isThrValue)
    {
        Param param = rowParams.getParam(name);
        if (null == param)
        {
            return false;
        }

        // In offline mode a threshold is replaced before its value is read, so it succeeds even
        // when empty.
        if (isThrValue && OUT_OF_SER_TEST_MODE.equals(this.testMode))
        {
            return thrOutOfSerValueHandler(rowParams, name);
        }

        int signedValue;
        String stringValue = param.getValue();
        if (null == stringValue || stringValue.length() <= 0)
        {
            return false;
        }
        // Canonicalizes the decimal text through BigInteger and truncates it to int. For example,
        // "-05" becomes "-5", and values beyond int range wrap.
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
        // Every name except inSerThrMin gets "175"; inSerThrMin gets "-100".
        String strValue = "inSerThrMin".equals(name) ? MIN_THR_POWER_VALUE : MAX_THR_POWER_VALUE;
        Param param = rowParams.getParam(name);
        int signedValue = new BigInteger(strValue).intValue();
        param.setValue(String.valueOf(signedValue));
        return true;
    }

    @Override
    public String getDetailStr(RowParams rowparams)
    {
        StringBuffer filePath = new StringBuffer();
        filePath.append("marine")
                .append(File.separator)
                .append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("linemonitor_u2kv1r3c00")
                .append(File.separator)
                .append("linemonitor_")
                .append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");
        // The language-specific ini is reloaded on each call for the bean's neid field.
        res = TEGetFilePath.getResource(neid, filePath);

        StringBuffer sbBuffer = new StringBuffer();
        Param[] params = rowparams.getParam();
        // An empty row yields the generic get_test_param text instead of a lineID description.
        if (0 == params.length)
        {
            sbBuffer.append(res.getString("get_test_param"));
            return sbBuffer.toString();
        }

        String lineID = Datainterface.getParam(params, "lineID").getValue();
        sbBuffer.append(res.getString("lineID")).append(": ").append(lineID);
        return sbBuffer.toString();
    }
}
