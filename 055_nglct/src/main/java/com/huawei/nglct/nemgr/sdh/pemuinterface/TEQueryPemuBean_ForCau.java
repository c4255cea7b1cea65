/*
 * Extends the slot query with more operation expansion and reply handling. After the parent's
 * expansion, filterOperationList checks the first operation and, for five known commands, replaces
 * it with clones indexed by threshold type, sensor number, power-down type, alarm id or
 * alarm-relay level. handleMessage first turns known invalid reply values into "/" for certain
 * board types, then runs the parent handling, then rewrites further values as signed 32-bit
 * integers and, for alarm-threshold queries, adds an alarm name found through each row's alarmId.
 * It relies on slotid having been set by the inherited performBussinessProcess.
 */
package com.huawei.nglct.nemgr.sdh.pemuinterface;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.Param;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEAlarmData;
import com.huawei.nglct.nelist.TEAlarmKey;
import com.huawei.nglct.nelist.TENEListConstant;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * CAU配置侦探表Bean类
 */
public class TEQueryPemuBean_ForCau extends TEQueryPemuBean
{
    //告警类型
    private int eqType = 1;
    //告警门限值类型
    private static final String[] THTYPE = new String[]{"1", "2"};    
    //环境温度序号
    private static final String[] SENSORS = new String[]{"1", "2"};  
    //下电电压回差值
    private static final String[] FALLELECTYPE = new String[]{"0", "1", "2"};
    //无效值
    private static final List<Long> INVAL_LIST = new ArrayList<Long>();
    //告警ID
    private static final Map<String,String> ALARMTYPE = new HashMap<String,String>();
    
    /**
     * ALARMTYPE maps the alarmId index sent in each query to the alarm code used for the name
     * lookup; INVAL_LIST holds the raw reply values that processInVal turns into "/".
     */
    static
    {
        ALARMTYPE.put("0", "13156");
        ALARMTYPE.put("1", "13157");
        ALARMTYPE.put("2", "13154");
        ALARMTYPE.put("3", "13155");
        INVAL_LIST.add(Long.valueOf(4660));
        INVAL_LIST.add(Long.valueOf(305419896));
    }

    @Override
    @SuppressWarnings({ "rawtypes" })
    protected void filterOperationList(List operationList, int slotId, int boardType)
    {
        // The parent's expansions run first, so the checks below see the list as the parent left
        // it; only its first operation is tested, and the list must not be empty.
        super.filterOperationList(operationList, slotId, boardType);
        Operation  oper = (Operation)operationList.get(0);
        if("NSCMD_CFG_GET_PMU_ALMTTH".equals(oper.getName()))
        {
            Param  param = new Param();
            param.setName("ENVCTRL_PMU_ALMTHTYPE");
            subFunc.getOperObject().addParam(param);
            
            Operation  tmp = null;
            // Clone first, then set: the template keeps its input and is removed after the loop,
            // leaving one copy per value, for example two copies with ENVCTRL_PMU_ALMTHTYPE "1"
            // and "2".
            for(int i = 0,len = THTYPE.length; i < len; i++)
            {
                tmp = (Operation)oper.clone();
                tmp.getInput().setPartValue("ENVCTRL_PMU_ALMTHTYPE", THTYPE[i]);
                operationList.add(tmp);
            }
            operationList.remove(oper);
        }
        else if("NSCMD_CFG_GET_PMU_ENVIRONTEMP".equals(oper.getName()))
        {
            Param  param = new Param();
            param.setName("ENVCTRL_PMU_SENSORNUMBER");
            subFunc.getOperObject().addParam(param);
            
            Operation  tmp = null;
            for(int i = 0,len = SENSORS.length; i < len; i++)
            {
                tmp = (Operation)oper.clone();
                tmp.getInput().setPartValue("ENVCTRL_PMU_SENSORNUMBER", SENSORS[i]);
                operationList.add(tmp);
            }
            operationList.remove(oper);
        }
        else if("NSCMD_CFG_GET_PMU_POWERDOWNPARAS".equals(oper.getName()))
        {
            Param  param = new Param();
            param.setName("ENVCTRL_PMU_FALLELECTYPE");
            subFunc.getOperObject().addParam(param);
            
            Operation  tmp = null;
            for(int i = 0,len = FALLELECTYPE.length; i < len; i++)
            {
                tmp = (Operation)oper.clone();
                tmp.getInput().setPartValue("ENVCTRL_PMU_FALLELECTYPE", FALLELECTYPE[i]);
                operationList.add(tmp);
            }
            operationList.remove(oper);
        }
        //告警阈值和门限判断告警ID
        else if("NSCMD_CFG_GET_TCU_IOALMVAL".equals(oper.getName()))
        {
            Param  param = new Param();
            param.setName("alarmId");
            subFunc.getOperObject().addParam(param);
            
            Operation  tmp = null;
            // HashMap key order is not defined, so the four alarmId copies ("0" to "3") may come
            // in any order; handleMessage uses each row's own alarmId, not its position.
            Object[]  kes = ALARMTYPE.keySet().toArray();
            for(int i = 0,len = kes.length; i < len; i++)
            {
                tmp = (Operation)oper.clone();
                tmp.getInput().setPartValue("alarmId", kes[i].toString());
                operationList.add(tmp);
            }
            operationList.remove(oper);
        }
        else if("NSCMD_CFG_GET_ALMPATH_WBID".equals(oper.getName()))
        {
        		// The whole list is cleared first, so only the four relay-level copies remain and
        		// anything else the parent left is dropped; oper is still held, and each copy is
        		// cloned from it, keeping parts the parent already set.
        		operationList.clear();
                Operation  tmp = null;
                for(int i = 1; i < 5; i++)
                {
                    tmp = (Operation)oper.clone();
                    tmp.getInput().setPartValue("ENVCTRL_EMU_ALMRELAY_LEVEL", String.valueOf(i));
                    operationList.add(tmp);
                }
            operationList.remove(oper);
        }

    }
    
    /**
     * <p>handleEnviromentLongTemp()使用LONG 格式处理温度值
     * @param rowparams
     * @param name
     */
    @SuppressWarnings({ "static-access","boxing" })
    public void handleEnviromentLongTemp(RowParams rowparams, String name) 
    {
        // intValue keeps the low 32 bits as a signed number: "4294967295" becomes "-1" and
        // "4294967276" becomes "-20"; null, empty and "/" are skipped, so values blanked by
        // processInVal stay "/".
        if (rowparams.getParam(name) != null && rowparams.getParam(name).getValue()!=null && !rowparams.getParam(name).getValue().equals("")) 
        {
            //不处理无效值
            if(!rowparams.getParam(name).getValue().equals("/"))
            {
                com.huawei.nglct.common.datainterface.Param tempParam = rowparams.getParam(name);
                String oldValue = tempParam.getValue();
                tempParam.setValue(String.valueOf(Long.valueOf(oldValue).intValue()));	
            }
        }
    }
    
    /**
     * Same 16-bit conversion as the parent's; because it overrides, the parent's handleMessage
     * also reaches this version through dynamic dispatch.
     */
    @SuppressWarnings({ "static-access" })
    @Override
    public void handleEnviromentIntTemp(RowParams rowparams, String name) 
    {
        
        if (rowparams.getParam(name) != null && rowparams.getParam(name).getValue()!=null && !rowparams.getParam(name).getValue().equals("")) 
        {
            //不处理无效值
            if(!rowparams.getParam(name).getValue().equals("/"))
            {
                com.huawei.nglct.common.datainterface.Param tempParam = rowparams.getParam(name);
                String oldValue = tempParam.getValue();
                tempParam.setValue(String.valueOf(Long.valueOf(oldValue).shortValue()));	
            }
        }
    }
    
    @SuppressWarnings({ "rawtypes", "unchecked" })
    @Override
    public void handleMessage(int neid, SubFunc subfunc, ArrayList operationList,
            ArrayList filterErrorCodeList)
    {
        //处理无效值
        int bdType = TEConfigurationDataMgr.getInstance().getBoardType(neid, Integer.valueOf(slotid));
        
        // slotid comes from the inherited field, so performBussinessProcess must have run first; a
        // null slotid makes Integer.valueOf throw.
        boolean isbdConvert = TESpecialAttrMgr.getInstance().isCPSupportByType(bdType, "TE_FUNC_CFG_PWR_INTERFACE", "SDH_ATTR_SUPPORT_ENV_CONVERT_INVIALIDE");
        
        //兼容处理2221,44
        if(bdType == 2221 || bdType == 44 || isbdConvert)
        {
            // Runs on the raw operation replies before any conversion, so the parent sees "/" in
            // place of the invalid numbers and its temperature handlers leave them alone.
            processInVal(operationList);
        }
        
        boolean elecFlg = false;
        // The first operation's name is read before the parent call rebuilds outputData; only
        // alarm-threshold queries get alarm names added later.
        Operation  oper = (Operation)operationList.get(0);
        //告警门限值
        if("NSCMD_CFG_GET_TCU_IOALMVAL".equals(oper.getName()))
        {
            elecFlg = true;
        }
        
        // After this call each error-free row already holds slotid, boardname, 16-bit limits and
        // any threshold range added by the parent.
        super.handleMessage(neid, subfunc, operationList, filterErrorCodeList);
        RowParams rowparams = null;
        //处理温度等数值的格式
        for(int i = 0, len = outputData.getBussinessParams().getRowParamsCount(); i < len; i++)
        {
            rowparams = outputData.getBussinessParams().getRowParams(i);
            if (rowparams.getRowErrorsCount() <= 0) 
            {
                handleEnviromentLongTemp(rowparams,
                        "ENVCTRL_TCU_INPUT_TEMPER");

                handleEnviromentLongTemp(rowparams,
                        "ENVCTRL_TCU_UNIT_TEMPER");

                handleEnviromentLongTemp(rowparams,
                        "ENVCTRL_TCU_TEMPERDOWNLIMIT");

                // These two were already converted by the parent; converting a 16-bit value again
                // leaves it unchanged, and if the parent removed the param the call does nothing.
                handleEnviromentIntTemp(rowparams,
                        "ENVCTRL_COM_TEMPERUPLIMIT");
                handleEnviromentIntTemp(rowparams,
                        "ENVCTRL_COM_TEMPERDOWNLIMIT");
                
                handleEnviromentLongTemp(rowparams,
                        "ENVCTRL_PMU_UPLIMIT");
                handleEnviromentLongTemp(rowparams,
                        "ENVCTRL_PMU_DOWNLIMIT");
                handleEnviromentLongTemp(rowparams,
                        "ENVCTRL_PMU_ELECOFONEPILE");
                handleEnviromentLongTemp(rowparams,
                        "ENVCTRL_PMU_ELECOFTWOPILE");
                handleEnviromentLongTemp(rowparams,
                        "ENVCTRL_PMU_HIGHTEMPERTHOFPILE");
                handleEnviromentLongTemp(rowparams,
                        "ENVCTRL_PMU_LOWTEMPERTHOFPILE");
            }
        }
        //根据告警ID补充告警名称
        if(elecFlg)
        {
            BussinessParams bus = outputData.getBussinessParams();
            RowParams row = null;
            com.huawei.nglct.common.datainterface.Param param = null;
            TEAlarmKey alarmKey = null;
            TEAlarmData almData = null;
            for(int i = 0,iLen =  bus.getRowParamsCount(); i < iLen; i++)
            {
                row = bus.getRowParams(i);
                // The inner loop fetches alarmId by name on every pass, so it either skips all
                // passes or adds at most one alarmName and breaks; the param count only bounds the
                // passes.
                for(int j = 0,jLen = row.getParamCount(); j < jLen; j++)
                {
                    param = row.getParam("alarmId");
                    if(param == null)
                    {
                        continue;
                    }
                    // alarmId must be one of ALARMTYPE's keys, for example "2" gives code 13154
                    // under eqType 1; any other key yields null and Integer.valueOf throws. No
                    // name is added when the alarm data has no entry for the key.
                    alarmKey = new TEAlarmKey(eqType,Integer.valueOf(ALARMTYPE.get(param.getValue())));
                    almData = (TEAlarmData) TENEListConstant.getInstance().getAlmData().get(alarmKey);
                    if(almData != null)
                    {
                        param = new com.huawei.nglct.common.datainterface.Param("alarmName",almData.getAeName());
                        row.addParam(param);                        
                    }
                    break;
                }
            }
        }
    }

    // 需要过滤的错误码集合
    @Override
    public ArrayList getFilterErrorCodeList() 
    {
        ArrayList<Integer> res = new ArrayList<Integer>();
        
        // The parent always returns 44582, so the result is 44582, 38737 and 44519; each super
        // call builds a new list.
        if(super.getFilterErrorCodeList() != null && super.getFilterErrorCodeList().size()>0)
        {
            res.addAll(super.getFilterErrorCodeList());
        }
        
        res.add(Integer.valueOf(38737)); 
        res.add(Integer.valueOf(44519));
        return res;
    }
    
    /**
     * <p>processInVal 处理无效值
     * @param opers 操作队列
     */
    private void processInVal(ArrayList<Operation> opers)
    {
        Operation oper = null;
        Output    out  = null;
        Part      part = null;
        
        // Only outputs whose first fault code is "0" are scanned, and every part value there must
        // parse as a long; a value found in INVAL_LIST becomes "/". The operations are changed in
        // place, which is how the blanks reach the parent's conversion.
        int len = opers.size();
        for(int i = 0; i < len; i++)
        {
            oper = (Operation)opers.get(i);
            for(int j = 0, jlen = oper.getOutputCount(); j < jlen; j++)
            {
                out = oper.getOutput(j);
                if(String.valueOf(0).equals(out.getFault()[0].getCode()))
                {
                    for(int m = 0, mlen = out.getPartCount(); m < mlen; m++)
                    {
                        part = out.getPart(m);
                        if(INVAL_LIST.contains(Long.valueOf(part.getValue())))
                        {
                            part.setValue("/");
                        }
                    }
                }
            }
        }
    }
}
