/*
 * Decodes a received-signal-level scan reply into one display row per scanned entry. handleMessage
 * finds a scan-result operation whose first fault code is "0" and passes it to handleScanResult.
 * That method splits a hex string into frequency, power and interference values, kept in three
 * index-aligned instance lists along with a scan time. After the base class has built outputData,
 * each row that has parameters is cleared and one new row per list entry is appended. The first
 * new row carries the scan time, converted by the TimeZoneDateBean obtained for neid.
 */
package com.huawei.nglct.nemgr.rtn.alignantenna;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.math.BigInteger;
import java.util.ArrayList;

public class TERslScanBean extends TENEExplorerBean
{
    private static final String NSCMD_RTN_CFG_GET_RSL_SCAN_RESULT_WBID =
            "NSCMD_RTN_CFG_GET_RSL_SCAN_RESULT_WBID";
    
    private static final String STRING_UNSURPPORT = "-";
    
    private static final String STRING_INVALID = "/";
    
    private static final String STRING_EMPTY = "";
    
    /**
     * FRE_LENTH and POWER_LENTH count bytes of two hex characters each, so a 14-character record
     * holds 8 frequency characters, 4 power characters and 2 interference characters.
     */
    private static final int FRE_LENTH = 4;
    
    private static final int POWER_LENTH = 2;
    
    private static final int RESULT_LEN = 14;
    
    /**
     * These lists are instance state; they keep values from an earlier scan if a later reply has
     * no scantime.
     */
    private ArrayList<String> txFreList = new ArrayList<String>();
    
    private ArrayList<String> rePowerList = new ArrayList<String>();
    
    private ArrayList<String> interferenceList = new ArrayList<String>();
    
    /**
     * Raw scan time from the last decoded reply. It stays empty until one has been decoded, and
     * while empty no scanTime parameter is added.
     */
    private String scantime = STRING_EMPTY;
    
    @Override
    public void handleMessage(int neid, ArrayList operationList,
            SubFunc subfunc)
    {
        if (null != operationList)
        {
            String name = STRING_EMPTY;
            Operation oper = null;
            
            for (int i = operationList.size() - 1; i >= 0; i--)
            {
                oper = (Operation)operationList.get(i);
                name = oper.getName();
                
                if (name.equalsIgnoreCase(
                        NSCMD_RTN_CFG_GET_RSL_SCAN_RESULT_WBID)
                        && oper.getOutput()[0].getFault()[0].getCode()
                                .equals("0"))
                {
                    // Only successful replies reach the decoder, so a failed scan leaves the
                    // earlier lists and scantime unchanged.
                    handleScanResult(oper);
                }
            }
        }
        
        super.handleMessage(neid, operationList, subfunc);
        
        BussinessParams bussiness = outputData.getBussinessParams();
        RowParams rowparam = null;
        TimeZoneDateBean TimeProccessor = TETimeTocalizationSwitchBean
                .getTimeZoneDateInstance(neid);
        int len = bussiness.getRowParamsCount();
        
        for (int i = 0; i < len; i++)
        {
            rowparam = bussiness.getRowParams(i);
            if (rowparam.getParamCount() != 0)
            {
                // The original row is emptied rather than removed. The new rows are added after
                // index len, which was read before the loop, so this loop does not visit them.
                rowparam.clearParam();
                
                int size = txFreList.size();
                for (int k = 0; k < size; k++)
                {
                    rowparam = new RowParams();
                    // Only the first generated row carries scanTime.
                    if (k == 0 && !TEStringUtils.isEmpty(scantime))
                    {
                        rowparam.addParam(new Param("scanTime",
                                TimeProccessor.UTCToTime(scantime)));
                    }
                    
                    rowparam.addParam(new Param("txfreq", txFreList.get(k)));
                    
                    rowparam.addParam(new Param("repower", rePowerList.get(k)));
                    
                    rowparam.addParam(
                            new Param("interference", interferenceList.get(k)));
                    
                    bussiness.addRowParams(rowparam);
                }
            }
        }
    }
    
    private void handleScanResult(Operation oper)
    {
        Output output = oper.getOutput()[0];
        
        if (output.getPartValue("scantime") == null)
        {
            return;
        }
        scantime = TEStringUtils
                .delInvalidSeq(output.getPartValue("scantime"));
        
        String count = output.getPartValue("rslcount");
        String oneRecord = output.getPartValue("scanresult");
        
        String result = STRING_EMPTY;
        
        txFreList.clear();
        rePowerList.clear();
        interferenceList.clear();
        
        if (!TEStringUtils.isEmpty(count) && !TEStringUtils.isEmpty(oneRecord))
        {
            // The record count is capped by how many whole records the string holds and floored at
            // 0. For example, rslcount "5" with a 42-character string gives min(5, 3) = 3.
            int size = Math.max(0, Math.min(Integer.parseInt(count),
                    oneRecord.length() / RESULT_LEN));
            // Fresh lists replace the ones just cleared, sized for the decoded count.
            txFreList = new ArrayList<String>(size);
            rePowerList = new ArrayList<String>(size);
            interferenceList = new ArrayList<String>(size);
            for (int i = 0; i < size; i++)
            {
                // Each record is hex: frequency, then power, then interference
                String freq = oneRecord.substring(RESULT_LEN * i,
                        RESULT_LEN * i + 2 * FRE_LENTH);
                
                // For record i = 1 the slices are characters 14..22 for frequency, 22..26 for
                // power and 26..28 for interference.
                String power = oneRecord.substring(RESULT_LEN * i + 2 * FRE_LENTH,
                        RESULT_LEN * i + 2 * FRE_LENTH + 2 * POWER_LENTH);
                
                result = oneRecord.substring(
                        RESULT_LEN * i + 2 * FRE_LENTH + 2 * POWER_LENTH,
                        RESULT_LEN * i + 2 * FRE_LENTH + 2 * POWER_LENTH + 2);
                              
                txFreList.add(handleFre(freq));
                
                rePowerList.add(handlePower(power));
                
                // The interference byte is stored as a plain decimal string, e.g. "1A" becomes
                // "26".
                interferenceList.add(Integer.valueOf(result, 16).toString());
            }
        }
    }
    
    private String handlePower(String power)
    {
        // The 4 hex characters are read as an unsigned value and then narrowed to a signed 16-bit
        // count of tenths. For example, "FFCE" is 65486, short -50, output "-5.0". A decimal
        // string from Integer.valueOf never equals "-" or "/", so the check passes for any parsed
        // value.
        String powerTmp = Integer.valueOf(power, 16).toString();
        if (isValidParam(powerTmp))
        {
            int temp = new BigInteger(powerTmp).intValue();
            short value = (short)temp;
            powerTmp = String.valueOf(Short.valueOf(value).shortValue()
                    / 10.0);
        }
        return powerTmp;
    }
    
    private boolean isValidParam(String paramValue)
    {
        return !STRING_UNSURPPORT.equals(paramValue)
                && !STRING_INVALID.equals(paramValue)
                && !TEStringUtils.isEmpty(paramValue);
    }
    
    private String handleFre(String freq)
    {
        // Example: "0000A410" is 42000 and becomes "42.0".
        String freqTmp = Integer.valueOf(freq, 16).toString();
        if (isValidParam(freqTmp))
        {
            long temp = Long.parseLong(freqTmp);
            freqTmp = String.valueOf(temp / 1000.0);
        }
        return freqTmp;
    }
    
    @Override
    public ArrayList<Integer> getFilterErrorCodeList()
    {
        ArrayList<Integer> errorList = new ArrayList<Integer>();
        // A new list on each call, holding code 38662.
        errorList.add(Integer.valueOf(38662));
        return errorList;
    }
}
