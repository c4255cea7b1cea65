/*
 * Runs the antenna-alignment query and reshapes its reply for display. getOperation drops a fixed
 * set of commands when the input's first row carries flag "1", so a refresh sends fewer queries.
 * handleMessage takes the frequency-range and valid-transmit-frequency replies out of the
 * operation list and notes whether the ODU received-power query reported a fault. It then lets the
 * base class build outputData from what remains. Finally it appends the two frequency summaries to
 * each data row and rescales or blanks its frequency, power and link-id values, using "-" for
 * unsupported and "/" for invalid.
 */
package com.huawei.nglct.nemgr.rtn.alignantenna;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TEQueryAlignAntennaBean extends TENEExplorerBean
{
    private static final String NSCMD_RTN_CFG_GET_MULTI_FREQ_RG_WBID =
            "NSCMD_RTN_CFG_GET_MULTI_FREQ_RG_WBID";
    
    private static final String NSCMD_RTN_CFG_GET_ALL_VALID_TXFREQ_WBID =
            "NSCMD_RTN_CFG_GET_ALL_VALID_TXFREQ_WBID";
    
    private static final String NSCMD_CFG_GET_ODU_RPOWER =
            "NSCMD_CFG_GET_ODU_RPOWER";
    
    private static final String TRANSMIT_FREQ = "TRANSMIT_FREQ";
    
    private static final String W32BRD_ATTR_ACTTRANSMITFRE =
            "W32BRD_ATTR_ACTTRANSMITFRE";
    
    private static final String TRANSMITPOWER = "W32BRD_ATTR_TRANSMITPOWER";
    
    private static final String ACTTRANSMITPOWER =
            "W32BRD_ATTR_ACTTRANSMITPOWER";
    
    private static final String ACTRECEIVEPOWER = "W32BRD_ATTR_ACTRECEIVEPOWER";
    
    private static final String LOWPOWER = "LOWPOWER";
    
    private static final String W32BRD_ATTR_ACTRANGEOFPOWER =
            "W32BRD_ATTR_ACTRANGEOFPOWER";
    
    private static final String STRING_UNSURPPORT = "-";
    
    private static final String STRING_INVALID = "/";
    
    private static final String STRING_EMPTY = "";
    
    private static final String TIME_VALUE = "1";
    
    private static final String NOTIME_VALUE = "0";
    
    private static final String INVALID_LINKID_1 = "0";
    
    private static final String INVALID_LINKID_2 = "65535";
    
    /**
     * Commands removed from the request when the refresh flag is "1". The static block fills it
     * once and it is only read afterwards.
     */
    private static List<String> filterCmdList = new ArrayList<String>();
    
    static
    {
        filterCmdList.add("NSCMD_RTN_CFG_GET_DYNAMIC_FREQ_EN_WBID");
        filterCmdList.add("NSCMD_RTN_CFG_GET_DFH_WORKMODE_WBID");
        filterCmdList.add("NSCMD_RTN_CFG_GET_MULTI_FREQ_RG_WBID");
        filterCmdList.add("NSCMD_RTN_CFG_GET_ALL_VALID_TXFREQ_WBID");
        filterCmdList.add("NSCMD_CFG_GET_RADIO_LINKID");
        filterCmdList.add("NSCMD_CFG_GET_RADIO_REALLINKID");
        filterCmdList.add("NSCMD_RTN_CFG_GET_OPPOSITE_NE_NAME");
        filterCmdList.add("NSCMD_CFG_GET_ODU_TXPOWER");
        filterCmdList.add("NSCMD_CFG_GET_ODU_TXPOWER_RG");
        filterCmdList.add("NSCMD_RTN_CFG_GET_DYNAMIC_FREQ_STATE_WBID");
        filterCmdList.add("NSCMD_RTN_CFG_GET_TDD_RATIO_WBID");
        filterCmdList.add("NSCMD_RTN_CFG_GET_REAL_TDD_RATIO_WBID");
        filterCmdList.add("NSCMD_RTN_CFG_GET_OPPOSITE_NE_NAME_REAL");
        filterCmdList.add("NSCMD_CFG_GET_ODU_RFREQ");
        
    }
    
    @Override
    public ArrayList<Operation> getOperation(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData)
    {
        ArrayList<Operation> operList =
                super.getOperation(neid, subFunc, inputData, memeryData);
        
        // Defaults to "0", so without a first row or a flag parameter no command is filtered.
        String isRefreshFlag = NOTIME_VALUE;
        BussinessParams bs = inputData.getBussinessParams();
        if (bs.getRowParamsCount() > 0
                && bs.getRowParams(0).getParam("flag") != null)
        {
            isRefreshFlag = bs.getRowParams(0).getParam("flag").getValue();
        }
        
        Iterator<Operation> iterator = operList.iterator();
        while (iterator.hasNext())
        {
            Operation oper = iterator.next();
            String cmdName = oper.getName();
            
            if (TIME_VALUE.equals(isRefreshFlag)
                    && filterCmdList.contains(cmdName))
            {
                // Removing through the iterator keeps the traversal valid while the list shrinks.
                iterator.remove();
            }
        }
        return operList;
    }
    
    @Override
    public void handleMessage(int neid, ArrayList operationList,
            SubFunc subfunc)
    {
        // Both summaries stay "-" if their commands are absent from the reply.
        String freRange = STRING_UNSURPPORT;
        String allValidFre = STRING_UNSURPPORT;
        // Goes false when any output of the ODU received-power query has a first fault code other
        // than "0"; it later turns power values into "/".
        boolean isRfSucc = true;
        
        if (null != operationList)
        {
            String name = STRING_EMPTY;
            Operation oper = null;
            
            // Walks from the end so that remove(i) only shifts entries already visited.
            for (int i = operationList.size() - 1; i >= 0; i--)
            {
                oper = (Operation)operationList.get(i);
                name = oper.getName();
                
                if (name.equalsIgnoreCase(NSCMD_RTN_CFG_GET_MULTI_FREQ_RG_WBID))
                {
                    freRange = handleFreRange(oper);
                    // The two frequency-list operations are taken out before super.handleMessage,
                    // so the base class does not process them. Their content reaches the rows only
                    // through freRange and allValidFre.
                    operationList.remove(i);
                }
                else if (name.equalsIgnoreCase(
                        NSCMD_RTN_CFG_GET_ALL_VALID_TXFREQ_WBID))
                {
                    allValidFre = handleAllValidFre(oper);
                    operationList.remove(i);
                }
                else if (name.equalsIgnoreCase(NSCMD_CFG_GET_ODU_RPOWER))
                {
                    // This operation stays in the list and is still handled by the base class;
                    // only its fault codes are inspected here.
                    Output[] outputLidt = oper.getOutput();
                    int size = outputLidt.length;
                    for (int j = 0; j < size; j++)
                    {
                        Output output = outputLidt[j];
                        // Only the first fault of each output is checked, and the first failing
                        // output ends the scan.
                        if (output.getFaultCount() > 0
                                && !output.getFault()[0].getCode()
                                        .equals(NOTIME_VALUE))
                        {
                            isRfSucc = false;
                            break;
                        }
                    }
                }
            }
        }
        
        // Must run after the removals above, since it builds outputData from whatever operations
        // remain.
        super.handleMessage(neid, operationList, subfunc);
        
        BussinessParams bussiness = outputData.getBussinessParams();
        RowParams rowparam = null;
        int len = bussiness.getRowParamsCount();
        
        for (int i = 0; i < len; i++)
        {
            rowparam = bussiness.getRowParams(i);
            // A row with no parameters gets only the two actual-power entries, and only when the
            // received-power query failed.
            if (rowparam.getParamCount() == 0)
            {
                if (!isRfSucc)
                {
                    rowparam.addParam(
                            new Param(ACTTRANSMITPOWER, STRING_INVALID));
                    rowparam.addParam(
                            new Param(ACTRECEIVEPOWER, STRING_INVALID));
                }
            }
            else
            {
                // Every data row receives the same two summary strings.
                rowparam.addParam(new Param("freRange", freRange));
                
                rowparam.addParam(new Param("allValidFre", allValidFre));
                
                // Link ids of "0" or "65535" in this attribute become "/".
                handleACTTRANSMITPOWER(rowparam,
                        "W32PORT_ATTR_RECRADIOLINKID");
                
                handleTRANSMITFRE(rowparam, TRANSMIT_FREQ);
                
                handleTRANSMITFRE(rowparam, W32BRD_ATTR_ACTTRANSMITFRE);
                
                // Passing true rescales these three power values but never blanks them. The two
                // actual powers below are blanked when isRfSucc is false.
                handleACTTRANSMITPOWER(rowparam, TRANSMITPOWER, true);
                
                handleACTTRANSMITPOWER(rowparam,
                        W32BRD_ATTR_ACTRANGEOFPOWER, true);
                
                handleACTTRANSMITPOWER(rowparam, LOWPOWER, true);
                
                handleACTTRANSMITPOWER(rowparam,
                        ACTTRANSMITPOWER, isRfSucc);
                
                handleACTTRANSMITPOWER(rowparam,
                        ACTRECEIVEPOWER, isRfSucc);
            }
        }
    }
    
    /**
     * Overload for link ids: values are trimmed before comparison, and only the two invalid ids
     * are rewritten. Other ids keep their untrimmed value in the row.
     */
    private void handleACTTRANSMITPOWER(RowParams rowparam,
            String linkIDAttr)
    {
        Param receivedLinkidParam = rowparam.getParam(linkIDAttr);
        if (null != receivedLinkidParam)
        {
            String receivedLinkid = receivedLinkidParam.getValue().trim();
            if (INVALID_LINKID_1.equals(receivedLinkid)
                    || INVALID_LINKID_2.equals(receivedLinkid))
            {
                receivedLinkid = STRING_INVALID;
                receivedLinkidParam.setValue(receivedLinkid);
            }
        }
    }
    
    private String handleAllValidFre(Operation oper)
    {
        // Collects each output's txfreq divided by 1000 as a comma-separated list. For example,
        // outputs "7250000" and "7275000" give "7250.0,7275.0".
        StringBuilder allValidFre = new StringBuilder();
        Output[] outputLidt = oper.getOutput();
        int size = outputLidt.length;
        for (int i = 0; i < size; i++)
        {
            Output output = outputLidt[i];
            String freq = output.getPartValue("txfreq");
            if (!TEStringUtils.isEmpty(freq))
            {
                allValidFre.append(String.valueOf(Long.parseLong(freq)
                        / 1000.0)).append(",");
            }
        }
        
        // Any appended entry is at least four characters, so this branch removes the trailing
        // comma. The else branch runs only when nothing was appended, yielding "-".
        if (allValidFre.length() > 1)
        {
            allValidFre.deleteCharAt(allValidFre.length() - 1);
        }
        else
        {
            allValidFre.append(STRING_UNSURPPORT);
        }
        return allValidFre.toString();
    }
    
    private void handleACTTRANSMITPOWER(RowParams rowparam, String powerAttr,
            boolean isRfSucc)
    {
        if (null != rowparam.getParam(powerAttr))
        {
            String power = rowparam.getParam(powerAttr).getValue();
            if (isValidParam(power))
            {
                // Values are read as a 16-bit signed number of tenths. For example, "65486"
                // becomes short -50 and is written as "-5.0", while "150" becomes "15.0".
                int temp = new BigInteger(power).intValue();
                short value = (short)temp;
                rowparam.getParam(powerAttr)
                        .setValue(Float.toString(value / 10.0f));
            }
        }
        
        // Runs after the conversion, so a failed received-power query replaces even a converted
        // value with "/".
        if (!isRfSucc)
        {
            rowparam.getParam(powerAttr).setValue(STRING_INVALID);
        }
    }
    
    /**
     * True for any value other than "-", "/" and empty; this gate decides which values are parsed
     * as numbers.
     */
    private boolean isValidParam(String paramValue)
    {
        return !STRING_UNSURPPORT.equals(paramValue)
                && !STRING_INVALID.equals(paramValue)
                && !TEStringUtils.isEmpty(paramValue);
    }
    
    private String handleFreRange(Operation oper)
    {
        // Builds "min-max" pairs from FREQ_MIN and FREQ_MAX, each divided by 1000 and joined by
        // commas. For example, "7100000" and "7400000" give "7100.0-7400.0". An output missing
        // either bound is skipped.
        StringBuilder freRange = new StringBuilder();
        Output[] outputLidt = oper.getOutput();
        int size = outputLidt.length;
        for (int i = 0; i < size; i++)
        {
            Output output = outputLidt[i];
            String freqMin = output.getPartValue("FREQ_MIN");
            String freqMax = output.getPartValue("FREQ_MAX");
            if (!TEStringUtils.isEmpty(freqMin)
                    && !TEStringUtils.isEmpty(freqMax))
            {
                freRange.append(String.valueOf(Long.parseLong(freqMin)
                        / 1000.0)).append(STRING_UNSURPPORT)
                        .append(String.valueOf(Long.parseLong(freqMax)
                                / 1000.0))
                        .append(",");
            }
        }
        
        // Same rule as handleAllValidFre: drop the trailing comma, or return "-" when no pair was
        // found.
        if (freRange.length() > 1)
        {
            freRange.deleteCharAt(freRange.length() - 1);
        }
        else
        {
            freRange.append(STRING_UNSURPPORT);
        }
        
        return freRange.toString();
    }
    
    /**
     * Rescales a frequency attribute in place, e.g. "7250000" to "7250.0", leaving markers and
     * empty values as they are.
     */
    private void handleTRANSMITFRE(RowParams rowparams, String attriStr)
    {
        if (null != rowparams.getParam(attriStr))
        {
            String transmitfre = rowparams.getParam(attriStr).getValue();
            
            if (isValidParam(transmitfre))
            {
                long temp = Long.parseLong(transmitfre);
                
                rowparams.getParam(attriStr)
                        .setValue(String.valueOf(temp / 1000.0));
            }
        }
    }
        
    @Override
    public ArrayList<Integer> getFilterErrorCodeList()
    {
        // A new list on each call, holding codes 57902 and 57901.
        ArrayList<Integer> errorList = new ArrayList<Integer>();
        errorList.add(Integer.valueOf(57902));
        
        errorList.add(Integer.valueOf(57901));
        return errorList;
    }
}
