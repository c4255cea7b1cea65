/*
 * Extends the board query bean for further board variants: it fans a single query out into several
 * parameterised operations, cleans the raw replies, and post-processes the converted rows.
 * filterOperationList runs first and expands the first operation into one clone per threshold
 * type, sensor, power-down type or alarm id, registering the extra key column on the
 * sub-function's operation object. handleMessage may blank values found in INVAL_LIST before
 * calling the base handler, then reinterprets some numeric columns as signed 32-bit values and,
 * for IO alarm queries, adds an alarm name to each row.
 */
package com.huawei.nglct.nemgr.marine.pemu_u2kv1r7c00;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.Param;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEAlarmData;
import com.huawei.nglct.nelist.TEAlarmKey;
import com.huawei.nglct.nelist.TENEListConstant;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TEQueryPemuBean_ForCau extends TEQueryPemuBean
{
    
    /**
     * Equipment-type part of the TEAlarmKey used to look up alarm names.
     */
    private int eqType = 1;
    
    /**
     * Values written into cloned operations, one operation per entry, for the threshold, sensor
     * and power-down queries.
     */
    private static final String[] THTYPE = {"1", "2"};
    
    private static final String[] SENSORS = {"1", "2"};
    
    private static final String[] FALLELECTYPE = {"0", "1", "2"};
    
    private static final List<Long> INVAL_LIST = new ArrayList<Long>();
    
    /**
     * Keys are the alarmId values sent to the device; values are the alarm codes used to build
     * each TEAlarmKey.
     */
    private static final Map<String, String> ALARMTYPE = new HashMap<String, String>();
    
    static
    {
        ALARMTYPE.put("0", "13156");
        ALARMTYPE.put("1", "13157");
        ALARMTYPE.put("2", "13154");
        ALARMTYPE.put("3", "13155");
        // Raw reply values that processInVal replaces with "/". They are stored as Long so that
        // contains matches the Long parsed from each part.
        INVAL_LIST.add(0x1234L);
        INVAL_LIST.add(0x12345678L);
    }
    
    @Override
    protected void filterOperationList(List operationList, int slotId, int boardType)
    {
        super.filterOperationList(operationList, slotId, boardType);
        // Only the first operation's name chooses the fan-out; the base filter runs before this
        // and may already have changed the list.
        Operation oper = (Operation)operationList.get(0);
        if ("NSCMD_CFG_GET_PMU_ALMTTH".equals(oper.getName()))
        {
            Param param = new Param();
            param.setName("ENVCTRL_PMU_ALMTHTYPE");
            // The key column is registered on the sub-function so the varying input appears in the
            // result rows.
            subFunc.getOperObject().addParam(param);
            Operation tmp = null;
            for (int i = 0, len = THTYPE.length; i < len; i++)
            {
                // Each clone differs only in its key input, and the template is removed after the
                // loop. For example, the power-down query becomes three operations with
                // ENVCTRL_PMU_FALLELECTYPE 0, 1 and 2.
                tmp = (Operation)oper.clone();
                tmp.getInput().setPartValue("ENVCTRL_PMU_ALMTHTYPE", THTYPE[i]);
                operationList.add(tmp);
            }
            operationList.remove(oper);
        }
        else if ("NSCMD_CFG_GET_PMU_ENVIRONTEMP".equals(oper.getName()))
        {
            Param param = new Param();
            param.setName("ENVCTRL_PMU_SENSORNUMBER");
            subFunc.getOperObject().addParam(param);
            Operation tmp = null;
            for (int i = 0, len = SENSORS.length; i < len; i++)
            {
                tmp = (Operation)oper.clone();
                tmp.getInput().setPartValue("ENVCTRL_PMU_SENSORNUMBER", SENSORS[i]);
                operationList.add(tmp);
            }
            operationList.remove(oper);
        }
        else if ("NSCMD_CFG_GET_PMU_POWERDOWNPARAS".equals(oper.getName()))
        {
            Param param = new Param();
            param.setName("ENVCTRL_PMU_FALLELECTYPE");
            subFunc.getOperObject().addParam(param);
            Operation tmp = null;
            for (int i = 0, len = FALLELECTYPE.length; i < len; i++)
            {
                tmp = (Operation)oper.clone();
                tmp.getInput().setPartValue("ENVCTRL_PMU_FALLELECTYPE", FALLELECTYPE[i]);
                operationList.add(tmp);
            }
            operationList.remove(oper);
        }
        else if ("NSCMD_CFG_GET_TCU_IOALMVAL".equals(oper.getName()))
        {
            Param param = new Param();
            param.setName("alarmId");
            subFunc.getOperObject().addParam(param);
            Operation tmp = null;
            // Clone order follows the HashMap's key order, which is not insertion order.
            Object[] kes = ALARMTYPE.keySet().toArray();
            for (int i = 0, len = kes.length; i < len; i++)
            {
                tmp = (Operation)oper.clone();
                tmp.getInput().setPartValue("alarmId", kes[i].toString());
                operationList.add(tmp);
            }
            operationList.remove(oper);
        }
        // iLength is fixed before the loop, so the clones appended inside it are not expanded
        // again. An alarm-level query becomes six operations with switch 1 to 6, and an alarm-path
        // query becomes four with relay levels 1 to 4.
        if (1314 != boardType)
        {
            int iLength = operationList.size();
            Operation tOper = null;
            for (int i = 0; i < iLength; i++)
            {
                tOper = (Operation)operationList.get(i);
                if ("NSCMD_CFG_GET_ALMLEVEL".equals(tOper.getName()))
                {
                    tOper.getInput().setPartValue("switch", "1");
                    for (int j = 2; j <= 6; j++)
                    {
                        Operation tmp = (Operation)tOper.clone();
                        tmp.getInput().setPartValue("switch", String.valueOf(j));
                        operationList.add(tmp);
                    }
                }
                else if ("NSCMD_CFG_GET_ALMPATH_WBID".equals(tOper.getName()))
                {
                    tOper.getInput().setPartValue("ENVCTRL_EMU_ALMRELAY_LEVEL", "1");
                    for (int j = 2; j <= 4; j++)
                    {
                        Operation tmp = (Operation)tOper.clone();
                        tmp.getInput()
                            .setPartValue("ENVCTRL_EMU_ALMRELAY_LEVEL", String.valueOf(j));
                        operationList.add(tmp);
                    }
                }
            }
        }
    }
    
    /**
     * Reinterprets a numeric column as a signed 32-bit value. "4294967286" parses to a long and
     * intValue gives -10; missing, null, empty and "/" values are left as they are.
     */
    public void handleEnviromentTemp(RowParams rowparams, String name)
    {
        if (rowparams.getParam(name) != null && rowparams.getParam(name).getValue() != null
            && !rowparams.getParam(name).getValue().equals("")
            && !rowparams.getParam(name).getValue().equals("/"))
        {
            com.huawei.nglct.common.datainterface.Param tempParam = rowparams.getParam(name);
            String oldValue = tempParam.getValue();
            tempParam.setValue(String.valueOf(Long.valueOf(oldValue).intValue()));
        }
    }
    
    @Override
    public void handleMessage(int neid, SubFunc subfunc, ArrayList operationList,
        ArrayList filterErrorCodeList)
    {
        // For these two board types, sentinel values in the raw replies are blanked before
        // conversion.
        int bdType =
            TEConfigurationDataMgr.getInstance().getBoardType(neid, Integer.valueOf(slotid));
        if (2221 == bdType || 44 == bdType)
        {
            processInVal(operationList);
        }
        boolean elecFlg = false;
        // The flag is read from the first operation before the base handler runs and converts the
        // operations.
        Operation oper = (Operation)operationList.get(0);
        if ("NSCMD_CFG_GET_TCU_IOALMVAL".equals(oper.getName()))
        {
            elecFlg = true;
        }
        super.handleMessage(neid, subfunc, operationList, filterErrorCodeList);
        RowParams rowparams = null;
        int len = outputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < len; i++)
        {
            rowparams = outputData.getBussinessParams().getRowParams(i);
            if (rowparams.getRowErrorsCount() <= 0)
            {
                // Applied only to error-free rows, after the base class has already turned
                // sentinels into "/", which this method skips.
                handleEnviromentTemp(rowparams, "ENVCTRL_TCU_INPUT_TEMPER");
                handleEnviromentTemp(rowparams, "ENVCTRL_TCU_UNIT_TEMPER");
                handleEnviromentTemp(rowparams, "ENVCTRL_TCU_TEMPERDOWNLIMIT");
                handleEnviromentTemp(rowparams, "ENVCTRL_PMU_UPLIMIT");
                handleEnviromentTemp(rowparams, "ENVCTRL_PMU_DOWNLIMIT");
                handleEnviromentTemp(rowparams, "ENVCTRL_PMU_ELECOFONEPILE");
                handleEnviromentTemp(rowparams, "ENVCTRL_PMU_ELECOFTWOPILE");
                handleEnviromentTemp(rowparams, "ENVCTRL_PMU_HIGHTEMPERTHOFPILE");
                handleEnviromentTemp(rowparams, "ENVCTRL_PMU_LOWTEMPERTHOFPILE");
            }
        }
        if (elecFlg)
        {
            BussinessParams bus = outputData.getBussinessParams();
            RowParams row = null;
            com.huawei.nglct.common.datainterface.Param param = null;
            TEAlarmKey alarmKey = null;
            TEAlarmData almData = null;
            for (int i = 0, iLen = bus.getRowParamsCount(); i < iLen; i++)
            {
                row = bus.getRowParams(i);
                for (int j = 0, jLen = row.getParamCount(); j < jLen; j++)
                {
                    // The row's alarmId column is mapped through ALARMTYPE to an alarm code; when
                    // the alarm table holds data for that key, an alarmName column is added. The
                    // break after the first lookup means each row gets at most one alarmName.
                    param = row.getParam("alarmId");
                    if (param == null)
                    {
                        continue;
                    }
                    alarmKey =
                        new TEAlarmKey(eqType, Integer.valueOf(ALARMTYPE.get(param.getValue())));
                    almData = (TEAlarmData)TENEListConstant.getInstance().getAlmData().get(alarmKey);
                    if (almData != null)
                    {
                        param = new com.huawei.nglct.common.datainterface.Param("alarmName", almData.getAeName());
                        row.addParam(param);
                    }
                    break;
                }
            }
        }
    }
    
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // A new list is built on each call: the base codes are copied and three more codes are
        // appended to them.
        ArrayList<Integer> res = new ArrayList<Integer>();
        if (super.getFilterErrorCodeList() != null
            && super.getFilterErrorCodeList().size() > 0)
        {
            res.addAll(super.getFilterErrorCodeList());
        }
        res.add(38737);
        res.add(44519);
        res.add(44582);
        return res;
    }
    
    private void processInVal(ArrayList<Operation> opers)
    {
        Operation oper = null;
        Output out = null;
        Part part = null;
        for (int i = 0, len = opers.size(); i < len; i++)
        {
            oper = opers.get(i);
            for (int j = 0, jlen = oper.getOutputCount(); j < jlen; j++)
            {
                out = oper.getOutput(j);
                // Only outputs whose first fault code is "0" are scanned; every part value in them
                // is parsed as a long and compared against INVAL_LIST.
                if (String.valueOf(0).equals(out.getFault()[0].getCode()))
                {
                    for (int m = 0, mlen = out.getPartCount(); m < mlen; m++)
                    {
                        part = out.getPart(m);
                        if (INVAL_LIST.contains(Long.valueOf(part.getValue())))
                        {
                            part.setValue("/");
                        }
                    }
                }
            }
        }
    }
    
}
