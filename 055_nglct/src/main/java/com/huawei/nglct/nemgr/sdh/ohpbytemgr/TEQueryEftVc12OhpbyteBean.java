/*
 * Turns the response operations of a query into a row table held in the inherited outputData
 * field, then adjusts each row in place. For each row with parameters, the path value is converted
 * from slot mode to a time-slot value. Each J2 mode/value pair present is then passed to the
 * inherited processByte. Finally, six 0/1 flags are appended, each from the inherited
 * isSupportByte check on the converted path.
 */
package com.huawei.nglct.nemgr.sdh.ohpbytemgr;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.util.convertor.TETimeSlotConvertUtil;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgDataConvertor;

import java.util.ArrayList;

public class TEQueryEftVc12OhpbyteBean extends TEQueryVc12OhpbyteBeanSuper{
    
     @Override
     public void handleMessage(int neid, SubFunc subfunc, ArrayList operationList, ArrayList filterErrorCodeList) {
        
        // outputData is replaced with the converted table first; a null table, a null parameter
        // set or zero rows end the method with no post-processing.
        outputData =  TEGenCfgDataConvertor.convertToDatainterface(neid, subfunc, operationList,filterErrorCodeList);
        if(null == outputData || null == outputData.getBussinessParams())
        {
            return;
        }
        if(0 == outputData.getBussinessParams().getRowParamsCount())
        {
            return;
        }
        
        RowParams rowparams = null;
        String pathid = null;
        int len = outputData.getBussinessParams().getRowParamsCount();
        
        for(int i =  0; i < len;i++)
        {
            rowparams = outputData.getBussinessParams().getRowParams(i);
            // Rows with no parameters are left as they are and the loop moves on.
            if(0 == rowparams.getParamCount())
            {
                continue;
            }
            //将输出的时隙模式转换为时隙值
            if(null != rowparams.getParam("path"))
            {
                // The path value must parse as an int; the converted number is written back as a
                // string, so later reads of path see the time-slot value.
                int slottime = TETimeSlotConvertUtil.convertSlotMode(Integer.parseInt(rowparams
                        .getParam("path").getValue()));
                rowparams.getParam("path").setValue(String.valueOf(slottime));
            }
            
            
            // Each pair is handled only when its mode parameter exists; processByte gets the mode
            // key first and the value key second.
            if(null != rowparams.getParam("PDHPATH_ATTR_STJ2BYTEMODE"))
            {
                processByte(rowparams,"PDHPATH_ATTR_STJ2BYTEMODE","PDHPATH_ATTR_STJ2");
            }
            if(null != rowparams.getParam("PDHPATH_ATTR_SRJ2BYTEMODE"))
            {
                processByte(rowparams,"PDHPATH_ATTR_SRJ2BYTEMODE","PDHPATH_ATTR_SRJ2");
            }
            if(null != rowparams.getParam("PDHPATH_ATTR_RJ2BYTEMODE"))
            {
                processByte(rowparams,"PDHPATH_ATTR_RJ2BYTEMODE","PDHPATH_ATTR_RJ2");
            }
            // Read after the conversion above, so isSupportByte is asked with the time-slot value,
            // not the original mode.
            pathid = rowparams.getParam("path").getValue();
            // Each flag is 1 when isSupportByte accepts this path for the named attribute, else 0;
            // the six checks are independent of each other.
            if(isSupportByte(Integer.parseInt(pathid),"ATTR_STJ2_1BYTEMODE"))
            {
                rowparams.addParam("ATTR_STJ2_1BYTEMODE", "1");
            }else
            {
                rowparams.addParam("ATTR_STJ2_1BYTEMODE", "0");
            }
            
            if(isSupportByte(Integer.parseInt(pathid), "ATTR_STJ2_16BYTEMODE"))
            {
                rowparams.addParam("ATTR_STJ2_16BYTEMODE", "1");
            }else
            {
                rowparams.addParam("ATTR_STJ2_16BYTEMODE", "0");
            }
            if(isSupportByte(Integer.parseInt(pathid), "ATTR_SRJ2_1BYTEMODE"))
            {
                rowparams.addParam("ATTR_SRJ2_1BYTEMODE", "1");
            }else
            {
                rowparams.addParam("ATTR_SRJ2_1BYTEMODE", "0");
            }
            
            if(isSupportByte(Integer.parseInt(pathid), "ATTR_SRJ2_16BYTEMODE"))
            {
                rowparams.addParam("ATTR_SRJ2_16BYTEMODE", "1");
            }else
            {
                rowparams.addParam("ATTR_SRJ2_16BYTEMODE", "0");
            }
            
            if(isSupportByte(Integer.parseInt(pathid), "ATTR_RJ2_1BYTEMODE"))
            {
                rowparams.addParam("ATTR_RJ2_1BYTEMODE", "1");
            }else
            {
                rowparams.addParam("ATTR_RJ2_1BYTEMODE", "0");
            }
            
            if(isSupportByte(Integer.parseInt(pathid), "ATTR_RJ2_16BYTEMODE"))
            {
                rowparams.addParam("ATTR_RJ2_16BYTEMODE", "1");
            }else
            {
                rowparams.addParam("ATTR_RJ2_16BYTEMODE", "0");
            }
        }
        
    }
     
     
     /**
      * Every attribute id is reported as needing expansion, whatever its value.
      */
     @Override
    public boolean isNeedExpandOperObj(String attrId) {
        
        return true;
    }
}
