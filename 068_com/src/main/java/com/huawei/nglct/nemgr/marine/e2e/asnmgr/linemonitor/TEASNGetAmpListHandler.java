/*
 * Fetches the amplifier entries at one address on a line. It builds a single input map and runs it
 * through TENEExplorerBean; when dealOutputData reports 0, each result row becomes one AsnASNAmp
 * appended to the response. Integer fields are copied as they are. The conversion parameters
 * arrive as 32-bit two's-complement thousandths and are returned as decimal text bytes. No
 * operation log is written.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.linemonitor;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNAmp;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNAmpList;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNEqpm;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnGetASNLineAmpListReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnGetASNLineAmpListRsp;
import com.huawei.nglct.nemgr.marine.common.TEMarineUtil;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.TEASNHandlerAbstractEx;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TEASNGetAmpListHandler extends TEASNHandlerAbstractEx<AsnGetASNLineAmpListReq, AsnGetASNLineAmpListRsp>
{
    /**
     * {@inheritDoc}
     */
    @Override
    protected int handleRequestImpl(AsnGetASNLineAmpListReq req, AsnGetASNLineAmpListRsp rsp)
    {
        int neID = req.neID.intValue();
        int lineID = req.lineID.intValue();
        int ampAddress = req.ampAddress.intValue();
        
        
        // On a business error the list is empty, so the response gains no entries.
        AsnASNAmpList ampList = queryASNLineAmpList(neID, lineID,ampAddress); 
            
        rsp.ampList.addAll(ampList);
        
        return writeLog();
    }
    
    /**
     * Returns an empty list, never null, when dealOutputData reports a non-zero code.
     */
    private AsnASNAmpList queryASNLineAmpList(int neID, int lineID,int ampAddress)
    {
        AsnASNAmpList asnLineStateList = new AsnASNAmpList();
        Map<String, Object> inputMap = new HashMap<String, Object>();
        
        inputMap.put("neid", neID); 
        inputMap.put("lineID", lineID);
        inputMap.put("address", ampAddress);
        inputMap.put("isLogFlag", 0);
        
        Datainterface din = TEMarineUtil.getDatainterface(inputMap);
        SubFunc subFunc = TEMarineUtil.getSubFunc(neID, cmdID);
        
        TENEExplorerBean bean = new TENEExplorerBean();
        Datainterface allData = bean.performBussinessProcess(neID,subFunc, din, null,String.valueOf(userID),senderProcIP);

        int err = dealOutputData(allData);
        if(0 == err)
        {
            List<RowParams> rowParamList = allData.getBussinessParams().getRowParamList();
            asnLineStateList = parseLineEqpmList(rowParamList);
        }
        
        return asnLineStateList;
    }
    
    /**
     * Each row must carry lineID, address, the five eqpm fields, the six forward conversion
     * parameters and modDepth; the six Ret parameters are optional and are set only when present.
     */
    private AsnASNAmpList parseLineEqpmList( List<RowParams> rowParamList)
    {
        AsnASNAmpList asnAmpList = new AsnASNAmpList();
        

        for (RowParams row : rowParamList)
        {
            AsnASNAmp asnAmp = new AsnASNAmp();
            
            
            asnAmp.lineID = BigInteger.valueOf(Integer.parseInt(row.getParam("lineID").getValue()));
            asnAmp.ampAddress = BigInteger.valueOf(Integer.parseInt(row.getParam("address").getValue()));

           
            // The vendor, type and version fields are written into the eqpm object that the new
            // AsnASNAmp already holds.
            AsnASNEqpm asnASNEqpm = asnAmp.eqpm;
            asnASNEqpm.vendor = BigInteger.valueOf(Integer.parseInt(row.getParam("vendor").getValue()));
            asnASNEqpm.eqpmType = BigInteger.valueOf(Integer.parseInt(row.getParam("eqpmType").getValue()));
            asnASNEqpm.mainVer = BigInteger.valueOf(Integer.parseInt(row.getParam("mainVer").getValue()));
            asnASNEqpm.minVer = BigInteger.valueOf(Integer.parseInt(row.getParam("minVer").getValue()));
            asnASNEqpm.microVer = BigInteger.valueOf(Integer.parseInt(row.getParam("microVer").getValue()));
            
            // Conversion parameters are parsed as long, because unsigned 32-bit values above
            // Integer.MAX_VALUE must fit before conversion.
            asnAmp.conversParaA1 = getValueFromComplementCode(Long.parseLong(row.getParam("conversParaA1").getValue()));
            asnAmp.conversParaA2 =getValueFromComplementCode(Long.parseLong(row.getParam("conversParaA2").getValue()));
            asnAmp.conversParaB1 = getValueFromComplementCode(Long.parseLong(row.getParam("conversParaB1").getValue()));
            asnAmp.conversParaB2 = getValueFromComplementCode(Long.parseLong(row.getParam("conversParaB2").getValue()));
            asnAmp.conversParaC1 = getValueFromComplementCode(Long.parseLong(row.getParam("conversParaC1").getValue()));
            asnAmp.conversParaC2 = getValueFromComplementCode(Long.parseLong(row.getParam("conversParaC2").getValue()));
            
            // A missing Ret parameter leaves that field of the AsnASNAmp unset.
            if(null != row.getParam("conversParaA1Ret"))
            {
                asnAmp.conversParaA1Ret = getValueFromComplementCode(Long.parseLong(row.getParam("conversParaA1Ret").getValue()));
            }
            
            if(null != row.getParam("conversParaA2Ret"))
            {
                asnAmp.conversParaA2Ret = getValueFromComplementCode(Long.parseLong(row.getParam("conversParaA2Ret").getValue()));
            }
            if(null != row.getParam("conversParaB1Ret"))
            {
                asnAmp.conversParaB1Ret = getValueFromComplementCode(Long.parseLong(row.getParam("conversParaB1Ret").getValue()));
            }
            
            if(null != row.getParam("conversParaB2Ret"))
            {
                asnAmp.conversParaB2Ret = getValueFromComplementCode(Long.parseLong(row.getParam("conversParaB2Ret").getValue()));
            }
            if(null != row.getParam("conversParaC1Ret"))
            {
                asnAmp.conversParaC1Ret = getValueFromComplementCode(Long.parseLong(row.getParam("conversParaC1Ret").getValue()));
            }  
            
            if(null != row.getParam("conversParaC2Ret"))
            {
                asnAmp.conversParaC2Ret = getValueFromComplementCode(Long.parseLong(row.getParam("conversParaC2Ret").getValue()));
            }
            
            // modDepth is copied unscaled, unlike the conversion parameters.
            asnAmp.modDepth = BigInteger.valueOf(Integer.parseInt(row.getParam("modDepth").getValue()));

            asnAmpList.add(asnAmp);
        }

        return asnAmpList;    
    }

    /**
     * Turns a 32-bit two's-complement value in thousandths into decimal text. For example,
     * 4294966296 exceeds 2147483647, so 4294967296 is subtracted to give -1000, which becomes -1.0
     * and the bytes of "-1.0"; 1500 becomes "1.5".
     */
    private static byte[] getValueFromComplementCode(long complementCode){
        //超出int范围的值按32位补码还原为负数
        long soundCode = complementCode;
        if(2147483647L<complementCode){
            soundCode = complementCode - (long)Math.pow(2, 32);
        }
        double ret = soundCode/1000.0;
        // Rounds to three decimals to drop floating-point noise from the division.
        ret = (double)Math.round(ret*1000)/1000;
        // The text is encoded with the platform charset.
        return String.valueOf(ret).getBytes();
    }
    

    /**
     * Queries write no operation log.
     */
    @Override
    protected boolean isNeedWriteLog()
    {
        return false;
    }

}
