/*
 * Builds the single-board cross-connection view from query replies, keeping only messages whose
 * CRSTYPE is exactly "INTRA" before the parent handler runs. convertParamValue first uses the
 * shared conversion from TEOXCUtilBean and keeps any non-empty value. Otherwise it fills the
 * waveinfo and CKTID fields here and passes other names to the parent conversion.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.oxc;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEWaveLengthInfoStaticData;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 单个单板窗口信息的查询.
 * TEQuerySinlgeBoardOXCBean
 */

public class TEQuerySinlgeBoardOXCBean extends TEOXCUtilBean
{
    private static final String INTRASTR = "INTRA";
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

        // Null or empty input clears outputData and returns before filtering.
        if ((operationList == null) || (operationList.size() == 0))
        {
            outputData = null;
            return;
        }

        tl1Oper = (TL1Operation) operationList.get(0);

        // The downward loop keeps the remaining lower indexes valid after a removal; a message
        // without a CRSTYPE part throws.
        for (int i = tl1Oper.getOutMsgCount() - 1; i >= 0; i--)
        {
            OutMsg output = tl1Oper.getOutMsg(i);
            String comparevar = output.getMsgBlock().getPart("CRSTYPE").getValue();
            if (!(comparevar.equals(INTRASTR)))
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
        
        // getValue() must not return null after the shared conversion.
        if (!oldParam.getValue().isEmpty())
        {
            return oldParam;
        }
        else if ((oldParam.getName()).equalsIgnoreCase("waveinfo"))
        {
            // The initial 2 is always overwritten before use; when WVNUM is missing the value is
            // left unchanged, so the 2 never reaches the output.
            int wavelengthid_board = 2;
            Part part = ( Part )partmap.get( "WVNUM" );
            
            if (part != null)
            {
                wavelengthid_board = Integer.parseInt(part.getValue());
                String wavelen = TEWaveLengthInfoStaticData.getInstance().getWaveLengthInfo(1, wavelengthid_board);
                String wavefre = TEWaveLengthInfoStaticData.getInstance().getFrequency(1, wavelengthid_board);
                 // Same number/wavelength/frequency format as the station view, with the fixed
                 // first argument 1 for both lookups; a non-numeric WVNUM throws
                 // NumberFormatException.
                 oldParam.setValue( wavelengthid_board + "/" + wavelen + "/" + wavefre);
            }    
            return oldParam;
        }
        else if ((oldParam.getName()).equalsIgnoreCase("CKTID"))
        {
            Part part = ( Part )partmap.get( "CKTID" );    
            // Without a CKTID value the Param reaches the final return unchanged and skips the
            // parent conversion.
            if ((part != null) && (part.getValue() != null))
            {
                oldParam.setValue(TETL1CommonUtil.processESC(part.getValue()));
                return oldParam;
            }
        }
        else
        {
            oldParam = super.convertParamValue(oldParam, partmap);
        }
    
        return oldParam;
    }
}
