/*
 * Builds the single-station cross-connection view from query replies. handleMessage keeps only
 * reply messages whose CRSTYPE is exactly "E2E", then hands over to the parent handler.
 * convertParamValue first applies the shared conversion from TEOXCUtilBean and keeps any non-empty
 * result. Only fields it leaves empty fall through to the wavelength, board-type and circuit-id
 * cases here, and unmatched names go to the parent's convertParamValue. handleSlot renumbers large
 * slot ids for display.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.oxc;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEWaveLengthInfoStaticData;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 窗口信息的查询.
 */

public class TEQuerySingleStationOXCBean extends TEOXCUtilBean
{
    private static final String E2ESTR = "E2E";
    
    /**
     * handleMessage.
     * @param neid int
     * @param operationList ArrayList
     * @param subfunc SubFunc
     * @param filterErrorCodeList ArrayList
     * {@inheritDoc}
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc,
        ArrayList filterErrorCodeList)
    {
        TL1Operation tl1Oper = null;

        // Null or empty input clears outputData and skips the parent handler.
        if ((operationList == null) || (operationList.size() == 0))
        {
            outputData = null;
            return;
        }

        tl1Oper = (TL1Operation) operationList.get(0);

        // Iterates downward so that removals do not skip messages; each message must have a
        // CRSTYPE part.
        for (int i = tl1Oper.getOutMsgCount() - 1; i >= 0; i--)
        {
            OutMsg output = tl1Oper.getOutMsg(i);
            String comparevar = output.getMsgBlock().getPart("CRSTYPE").getValue();
            if (!(comparevar.equals(E2ESTR)))
            {
                tl1Oper.removeOutMsg(output);
            }    
        }
        super.handleMessage(neid, tl1OperList, subfunc, filterErrorCodeList);
    }

    /**
     * convertParamValue.
     * @param oldParam Param
     * @param partmap HashMap 
     * @return Param
     * {@inheritDoc}
     */
    @Override
    protected Param convertParamValue(Param oldParam, HashMap partmap)
    {        
        oldParam = commonConvertParamValue(oldParam, partmap);
        // A value already filled in by the shared conversion wins; getValue() must not return null
        // here.
        if (!oldParam.getValue().isEmpty())
        {
            return oldParam;
        }
        else if ((oldParam.getName()).equalsIgnoreCase("waveinfo"))
        {
            int wavelengthid = 0;
            Part part = ( Part )partmap.get( "WVNUM" );
            
            if (part != null)
            {
                // A non-numeric WVNUM throws NumberFormatException.
                wavelengthid = Integer.parseInt(part.getValue());
                // Number, wavelength and frequency are joined with slashes, for example number 5
                // gives "5/" plus the two looked-up texts; both lookups pass the fixed first
                // argument 1.
                String wavelen = TEWaveLengthInfoStaticData.getInstance().getWaveLengthInfo(1, wavelengthid);
                String wavefre = TEWaveLengthInfoStaticData.getInstance().getFrequency(1, wavelengthid);
                 oldParam.setValue( wavelengthid + "/" + wavelen + "/" + wavefre);
            }    
            return oldParam;
        }
        else if ((oldParam.getName()).equalsIgnoreCase("isPIDoxc"))
        {
            Part srcpart = ( Part )partmap.get( "FROM" );
            Part sinkpart = ( Part )partmap.get( "TO" );
            
            // The FROM and TO parts are both read without a null check.
            int srcslotid = TETL1CommonUtil.getNMSlotStr(srcpart.getValue(), neid);
            int sinkslotid = TETL1CommonUtil.getNMSlotStr(sinkpart.getValue(), neid);
            
            int srcboardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, srcslotid);
            int sinkboardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, sinkslotid);
            // The value is "true" when either end's board type equals one of the three listed type
            // codes; this branch does not return early but reaches the final return.
            if ((srcboardType == 1542) || (sinkboardType == 1542) 
            		|| (srcboardType == 2213) || (sinkboardType == 2213)
            		|| (srcboardType == 2430) || (sinkboardType == 2430))
            {
                oldParam.setValue("true");
            }
            else
            {
                 oldParam.setValue("false");
             }          
        }
        else if ((oldParam.getName()).equalsIgnoreCase("CKTID"))
        {
            Part part = ( Part )partmap.get( "CKTID" );    
            // When the part or its value is missing, the Param falls through unchanged to the
            // final return and skips the parent conversion.
            if ((part != null) && (part.getValue() != null))
            {
                oldParam.setValue(TETL1CommonUtil.processESC(part.getValue()));
                return oldParam;
            }
        }
        else
        {
            // Only names not handled above reach the parent conversion.
            oldParam = super.convertParamValue(oldParam, partmap);
        }
    
        return oldParam;
    }
    
    /** 
     * 判断槽位号是否需要重新计算，在窗口显示中使用改变后的序号.
     * @param islotid int  
     * @return int 
     */
    public int handleSlot(int islotid)
    {
        // Ids from 33 up are split into shelf (id >> 5) and slot (low five bits) and shown as
        // shelf*100+slot, so 70 gives shelf 2, slot 6 and result 206, and 33 gives 101; ids up to
        // 32 are returned unchanged.
        if (islotid >= 33)
        { 
            int shelf = islotid >> 5;
            int slot = islotid & 31;
            
            int base = shelf * 100;
            int result = base + slot;
            
            return result; 
        }
        else
        {
            return islotid;
        }
    }
}
