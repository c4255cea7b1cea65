/*
 * Expands PEMU query operations before they are sent and reshapes the replies afterwards.
 * filterOperationList inspects the first queued operation. If it is one of four parameterised
 * queries, it swaps that operation for one clone per fixed value and registers the expanded part
 * on subFunc. It also fans out alarm-level queries and, on one NE type and board type pair,
 * renames an output part. handleMessage masks invalid raw values for two board types, lets the
 * parent fill outputData, and can merge in a second relay-switch query. It then converts numeric
 * environment fields to integers and adds alarm names to rows of the I/O alarm query.
 */
package com.huawei.nglct.nemgr.ngwdm.pemu;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.Param;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEAlarmData;
import com.huawei.nglct.nelist.TEAlarmKey;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListConstant;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TEQueryPemuBean_ForCau extends TEQueryPemuBean
{
    /**
     * Equipment-type half of the TEAlarmKey used in handleMessage to look up the alarm name for
     * each alarmId row.
     */
    private int eqType = 1;

    /**
     * Alarm threshold types to query
     */
    private static final String[] THTYPE = new String[] { "1", "2" };

    /**
     * Environment Sensors Number, 1 or 2
     */
    private static final String[] SENSORS = new String[] { "1", "2" };

    /**
     * Power Recover and Power Fall Electic Type
     */
    private static final String[] FALLELECTYPE = new String[] { "0", "1", "2" };

    private static final String OUTPUT_RELAY_NAME_ATTRIBUTE = "NSCMD_CFG_GET_RELAYNAME";

    /**
     * Name of the relay-switch query: filterOperationList renames an output part inside it, and
     * findOutputRelayName clones it for a second round trip.
     */
    private static final String OUTPUT_RELAY_SWITCH_ATTRIBUTE = "NSCMD_CFG_GET_RELAY_SWITCH";
    
    /**
     * Paired with BDTYPE_B1SCC: only when the NE type equals this and the board type equals that
     * is the alarm-level output part renamed.
     */
    private static final int NETYPE_1800V = 121;
    
    private static final int BDTYPE_B1SCC = 4165;

    /**
     * invalid value list
     */
    private static final List<Long> INVAL_LIST = new ArrayList<Long>();

    /**
     * alarm type map
     */
    private static final Map<String, String> ALARMTYPE = new HashMap<String, String>();

    /**
     * ALARMTYPE keys are the alarmId values sent in the I/O alarm query, and its values are alarm
     * codes parsed with Integer.valueOf in handleMessage. INVAL_LIST holds raw reply values that
     * processInVal rewrites as "/".
     */
    static
    {
        ALARMTYPE.put("0", "13156");
        ALARMTYPE.put("1", "13157");
        ALARMTYPE.put("2", "13154");
        ALARMTYPE.put("3", "13155");
        INVAL_LIST.add(0x1234L);
        INVAL_LIST.add(0x12345678L);
    }

    /**
     * Reads operationList.get(0), so the list must be non-empty. Only the first operation is
     * matched against the four expandable names. Example: [ALMTTH] gains clones with
     * ENVCTRL_PMU_ALMTHTYPE "1" and "2" at the end, then the original is removed, leaving [clone1,
     * clone2] after any other operations.
     */
    @Override
    protected void filterOperationList(List operationList, int slotId, int boardType)
    {
        super.filterOperationList(operationList, slotId, boardType);
        Operation oper = (Operation) operationList.get(0);
        if ("NSCMD_CFG_GET_PMU_ALMTTH".equals(oper.getName()))
        {
            Param param = new Param();
            param.setName("ENVCTRL_PMU_ALMTHTYPE");
            // Adds the expanded input part's name as a parameter of the sub-function's operation
            // object, alongside the clones that each carry a different value for it.
            subFunc.getOperObject().addParam(param);
            Operation tmp = null;
            int len = THTYPE.length;
            for (int i = 0; i < len; i++)
            {
                // Each clone gets its own input value. The original is removed only after the
                // loop, by object rather than index, so the loop bounds are unaffected.
                tmp = (Operation) oper.clone();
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
            int len = SENSORS.length;
            for (int i = 0; i < len; i++)
            {
                tmp = (Operation) oper.clone();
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
            int len = FALLELECTYPE.length;
            for (int i = 0; i < len; i++)
            {
                tmp = (Operation) oper.clone();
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
            // Keys come from a HashMap, so the four alarmId clones ("0" to "3") are appended in
            // the map's iteration order, not a sorted order.
            Object[] kes = ALARMTYPE.keySet().toArray();
            int len = kes.length;
            for (int i = 0; i < len; i++)
            {
                tmp = (Operation) oper.clone();
                tmp.getInput().setPartValue("alarmId", kes[i].toString());
                operationList.add(tmp);
            }
            operationList.remove(oper);
        }
        
        // without the by-zero attribute, each alarm level must be queried separately
        if (!TEGenCfgDataMgr.getInstance().isSupportAttr(neid, slotId, "W32BRD_ATTR_ALARMLEVEL_BYZERO"))
        {
            // The size is captured before appending, so clones added inside the loop are not
            // revisited. Otherwise each new ALMLEVEL clone would match again and the list would
            // grow without end.
            int iLength = operationList.size();
            for (int i=0; i<iLength; i++)
            {
                Operation tOper = (Operation)operationList.get(i);
                if ("NSCMD_CFG_GET_ALMLEVEL".equals(tOper.getName()))
                {
                    // The existing operation becomes level 1 in place and clones cover 2 to 6, so
                    // one ALMLEVEL query becomes six. ALMPATH_WBID becomes four (levels 1 to 4).
                    tOper.getInput().setPartValue("switch", "1");
                    for (int j=2; j<=6; j++)
                    {
                        Operation tmp = (Operation)tOper.clone();
                        tmp.getInput().setPartValue("switch", String.valueOf(j));
                        operationList.add(tmp);
                    }
                }
                else if ("NSCMD_CFG_GET_ALMPATH_WBID".equals(tOper.getName()))
                {
                    tOper.getInput().setPartValue("ENVCTRL_EMU_ALMRELAY_LEVEL", "1");
                    for (int j=2; j<=4; j++)
                    {
                        Operation tmp = (Operation)tOper.clone();
                        tmp.getInput().setPartValue("ENVCTRL_EMU_ALMRELAY_LEVEL", String.valueOf(j));
                        operationList.add(tmp);
                    }
                }
            }
        }
        
        //1800B1SCC
        TENE teObj = TENEListMgr.getInstance().getNE(neid);
        // An unknown NE, or any other NE type or board type, ends here with the list unchanged by
        // the rename step.
        if ((teObj == null) || (teObj.getNEType() != NETYPE_1800V) || (boardType != BDTYPE_B1SCC))
        {
            return;
        }
        int len = operationList.size();
        for (int i=0; i<len; i++)
        {
            Operation operTemp = (Operation)operationList.get(i);
            // Renames the part only in the first relay-switch operation whose first output has it;
            // the break leaves any later matches untouched.
            if (operTemp.getName().equals(OUTPUT_RELAY_SWITCH_ATTRIBUTE) && (operTemp.getOutput(0) != null) && (operTemp.getOutput(0).getPart("ENVCTRL_COM_ALARMCSK_ALARMLEVEL") != null))
            {
                operTemp.getOutput(0).getPart("ENVCTRL_COM_ALARMCSK_ALARMLEVEL").setName("ENVCTRL_COM_ALARMCSK_ALARMLEVEL_1800");
                break;
            }
        }
    }

    /**
     * Converts the value of the given parameter to an integer string, unless it is empty or "/"
     * 
     * @param rowparams row holding the parameter
     * @param name name of the parameter
     */
    public void handleEnviromentTemp(RowParams rowparams, String name) {
        
        // Absent, null, empty and "/" values are left alone; "/" is the marker processInVal writes
        // for invalid raw values.
        if (null == rowparams.getParam(name)
                || null == rowparams.getParam(name).getValue()
                ||rowparams.getParam(name).getValue().equals("")
                ||rowparams.getParam(name).getValue().equals("/")
                ) {
            return ;
        }
        
        com.huawei.nglct.common.datainterface.Param tempParam = rowparams.getParam(name);
        String oldValue = tempParam.getValue();
        
        // Parses as long, then keeps the int part, e.g. "0025" becomes "25". A non-numeric value
        // throws NumberFormatException, and a value beyond int range wraps to its low 32 bits
        // (4294967297 gives "1").
        tempParam.setValue(String.valueOf(Long.valueOf(oldValue).intValue()));
    }

    /**
     * Find out "NSCMD_CFG_GET_RELAY_SWITCH" operation in operation list
     * 
     * @param operationList operations for get attributes.
     * @return "NSCMD_CFG_GET_RELAY_SWITCH" operation.
     */
    @Override
    public Operation findOutputRelayName(ArrayList<Operation> operationList)
    {
        // Returns a clone of the first operation named NSCMD_CFG_GET_RELAY_SWITCH rather than the
        // list element, or null when none is present.
        Operation currentOperation = null;
        for (Iterator iterator = operationList.iterator(); iterator.hasNext();)
        {
            currentOperation = (Operation) iterator.next();
            if(currentOperation.getName().equals(OUTPUT_RELAY_SWITCH_ATTRIBUTE))
            {
                return (Operation) currentOperation.clone();
            }
        }
        
        return null;
    }

    /**
     * Handle error and query record message with operation result
     * 
     * @param neid network element id
     * @param subfunc subfunction parameters
     * @param operationList operations for get attributes
     * @param filterErrorCodeList error code needs to filtered
     */
    @Override
    public void handleMessage(int neid, SubFunc subfunc, ArrayList operationList, ArrayList filterErrorCodeList)
    {
        // these board types need invalid values filtered
        int bdType = TEConfigurationDataMgr.getInstance().getBoardType(neid, Integer.parseInt(slotid));
        // For board types 2221 and 44, invalid raw values are replaced before the parent turns
        // operations into rows.
        if ((bdType == 2221) || (bdType == 44))
        {
            processInVal(operationList);
        }
        
        // The I/O alarm flag and the relay-switch clone are both taken from the list before the
        // parent's handleMessage runs on it.
        boolean elecFlg = false;
        Operation oper = (Operation) operationList.get(0);
        if ("NSCMD_CFG_GET_TCU_IOALMVAL".equals(oper.getName()))
        {
            elecFlg = true;
        }

        Operation outputRelayNameOperation = null;
        if(isContainsOutputRelayAttribute)
        {
            outputRelayNameOperation = findOutputRelayName(operationList);
        }
        
        // The parent fills the inherited outputData from operationList's replies.
        super.handleMessage(neid, subfunc, operationList, filterErrorCodeList);
        
        if(outputRelayNameOperation != null)
        {
            // Snapshots the first result, because the second parent call below overwrites
            // outputData.
            Datainterface historyOutputData = (Datainterface) outputData.clone();
            
            ArrayList<Operation> nextOperationList = new ArrayList<Operation>();
            nextOperationList.add(outputRelayNameOperation);
            super.handleMessage(neid, subfunc, nextOperationList, filterErrorCodeList);
            Datainterface currentOutputData = (Datainterface) outputData.clone();
            
            // Rows are paired by index only when both results have the same row count. If the
            // counts differ, outputData keeps the second query's result.
            if((historyOutputData != null)&&(currentOutputData != null))
            {
                if (historyOutputData.getBussinessParams().getRowParamsCount() == currentOutputData.getBussinessParams().getRowParamsCount())
                {
                    RowParams[] historyParams = historyOutputData.getBussinessParams().getRowParams();
                    RowParams[] currentParams = currentOutputData.getBussinessParams().getRowParams();
                    for (int index = 0; index < historyParams.length; index++)
                    {
                        RowParams historyParam = historyParams[index];
                        RowParams currentParam = currentParams[index];
                        // A row missing the alarm level in the first result takes the alarm level,
                        // the switch mode and the status params from the matching row of the
                        // second result.
                        if((historyParam.getParam("ENVCTRL_COM_ALARMCSK_ALARMLEVEL") == null)&&(currentParam.getParam("ENVCTRL_COM_ALARMCSK_ALARMLEVEL") != null))
                        {
                            historyParam.addParam(currentParam.getParam("ENVCTRL_COM_ALARMCSK_ALARMLEVEL"));
                            historyParam.addParam(currentParam.getParam("ENVCTRL_PMU_CSKCTRLSWMODE"));
                            historyParam.addParam(currentParam.getParam("ENVCTRL_COM_ALARMCSK_STATUS"));
                        }
                    }
                    
                    outputData =  (Datainterface) historyOutputData.clone();
                }
            }
        }

        RowParams rowparams = null;
        int len = outputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < len; i++)
        {
            rowparams = outputData.getBussinessParams().getRowParams(i);
            // Rows carrying errors are skipped, so their values stay as returned.
            if (0 < rowparams.getRowErrorsCount())
            {
                continue;
            }
            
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

        if (elecFlg)
        {
        	BussinessParams bus = outputData.getBussinessParams();
        	RowParams row = null;
        	com.huawei.nglct.common.datainterface.Param param = null;
        	TEAlarmKey alarmKey = null;
        	TEAlarmData almData = null;
        	
        	int iLen = bus.getRowParamsCount();
        	for (int i=0; i<iLen; i++)
        	{
        		row = bus.getRowParams(i);
        		int j = 0, jLen = row.getParamCount();
        		// getParam("alarmId") does not depend on j. A row with alarmId is handled once and
        		// the loop breaks; a row without it just counts j up to jLen.
        		while (j < jLen)
        		{
        			param  = row.getParam("alarmId");
        			if (null == param)
        			{
        				j++;
        				continue;
        			}
        			
        			// A value outside ALARMTYPE's keys makes get return null, and Integer.valueOf
        			// then throws NumberFormatException.
        			alarmKey = new TEAlarmKey(eqType, Integer.valueOf(ALARMTYPE.get(param.getValue())));
        			almData = (TEAlarmData)TENEListConstant.getInstance().getAlmData().get(alarmKey);
                    // When no alarm data matches the key, the row gets no alarmName param.
                    if(almData != null)
                    {
                    	param = new com.huawei.nglct.common.datainterface.Param("alarmName", almData.getAeName());
                    	row.addParam(param);
                    }
        			break;
        		}
        	}
        }
    }

    /**
     * Get the Filter Error Code List.
     */
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // Builds a new list each call: the parent's codes, if any, followed by four fixed codes.
        // Codes the parent already lists appear twice.
        ArrayList<Integer> res = new ArrayList<Integer>();
        if (null != super.getFilterErrorCodeList() && 0 < super.getFilterErrorCodeList().size())
        {
            res.addAll(super.getFilterErrorCodeList());
        }
        res.add(38737);
        res.add(44519);
        res.add(44582);
        res.add(39254);
        return res;
    }

    /**
     * Replace invalid values in successful outputs with "/"
     * 
     * @param opers operation list
     */
    private void processInVal(ArrayList<Operation> opers)
    {
        Operation oper = null;
        Output out = null;
        Part part = null;
        int len = opers.size();
        for (int i = 0; i < len; i++)
        {
            oper = opers.get(i);
            int jlen = oper.getOutputCount();
            for (int j = 0; j < jlen; j++)
            {
                out = oper.getOutput(j);
                // Only outputs whose first fault code is "0" are checked; getFault() must have at
                // least one entry.
                if (String.valueOf(0).equals(out.getFault()[0].getCode()))
                {
                    int mlen = out.getPartCount();
                    for (int m = 0; m < mlen; m++)
                    {
                        part = out.getPart(m);
                        // Parts are compared as longs, so "4660" (0x1234) becomes "/". A
                        // non-numeric part value throws NumberFormatException.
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
