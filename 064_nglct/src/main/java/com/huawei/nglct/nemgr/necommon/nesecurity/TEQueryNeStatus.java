/*
 * Turns a device status reply into a display row and tidies its values. handleMessage converts the
 * operation list into outputData and walks row 0: sentinel values become "/", minute counts become
 * days or day:hour:minute, and when AuthorizeState and ControlPolicy are both "1", GracePeriod is
 * replaced by text fetched through getGracePeriod.
 */
package com.huawei.nglct.nemgr.necommon.nesecurity;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public class TEQueryNeStatus extends TENEExplorerBean
{
    private static final int SEND_TIME_OUT = 40;
    
    
    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList,
            SubFunc subfunc)
    {
        RowParams rowparams = null;
        Param param = null;
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
        
        
        rowparams = outputData.getBussinessParams().getRowParams(0);
        for(int i =0; i < rowparams.getParamCount();i++)
        {
            param = rowparams.getParam(i);
            
            // param is the object getParam(i) returns, so a value set to "/" here makes the
            // GracePeriod checks below skip parsing.
            if ( param.getValue().equals("255") || "".equals(param.getValue()) 
                     || param.getValue().equals("4294967295") || param.getValue().isEmpty())
            {
                rowparams.getParam(i).setValue("/");
            }
            
            if (param.getName().equals("GracePeriod")
                    && !param.getValue().equals("/")
                    && !param.getValue().equals(""))
            {
                String value = rowparams.getParam(i).getValue();
                // Converts minutes to whole days and drops the remainder: 4320 gives 3, 2000 gives
                // 1. The value must be a decimal integer, or parseInt throws.
                int leftday = Integer.parseInt(value) / 1440;
                rowparams.getParam(i).setValue(String.valueOf(leftday));
            }

            if (param.getName().equals("GracePeriodLeft") && !param.getValue().equals("/") && !param.getValue().equals(""))
            {
                String value = param.getValue();
                int day = Integer.parseInt(value) / 1440;
                // For 1530: 1530/1440 = 1 day, 1530%1440 = 90 and 90/60 = 1 hour, 1530%60 = 30
                // minutes, giving "1:1:30" with no zero padding.
                int hour = Integer.parseInt(value) % 1440 / 60;
                int min = Integer.parseInt(value) % 60;
                rowparams.getParam(i).setValue(day + ":" + hour + ":" + min);
            }
            
        }
        
        // Both params must exist in the row, since their values are read without a null check; the
        // fetched text, possibly null, overwrites the day count set in the loop.
        if (rowparams.getParam("AuthorizeState").getValue().equals("1")
                && rowparams.getParam("ControlPolicy").getValue().equals("1"))
        {
            String gracepriod = getGracePeriod();
            rowparams.getParam("GracePeriod").setValue(gracepriod);
        }
    }
    
    /**
     * Queries the NE in the inherited neid field with one policy-get operation and reads
     * graceperiod from its first output. It yields null if the operation isn't built, the return
     * code is non-zero, the value is empty or anything throws.
     */
    private String getGracePeriod()
    {  
        try
        {   
            String gracepriod = "";
            Operation operation = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_RTN_CFG_DIGITAL_LOCK_GET_POLICY");
            if(operation!=null)
            {
                ArrayList<Operation> operationList = new ArrayList<Operation>();
                operationList.add(operation);
                OperationResult result = TENECommMgr.getInstance().sendCommand(
                        neid, operationList, SEND_TIME_OUT);
                if (result.retCode == 0)
                {
                    Operation oper = null;
                    oper = operationList.get(0);
                    gracepriod = oper.getOutput(0).getPartValue(
                            "graceperiod");
                }

            }
            if ("".equals(gracepriod) || gracepriod == null)
            {
               return null;
            }
            String str = TEStringUtils.removeInvalidXMLChar( TEStringUtils.ascStrToStr(
                            TEStringUtils.delInvalidSeq(gracepriod)));
            // Keeps the trimmed text after the first colon; with no colon, indexOf gives -1 and
            // the whole string is kept.
            return str.substring(str.indexOf(":") + 1).trim(); 
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("Parse Qx description file fail!", e);
            return null;
        }
        
    }
    
    
    
   }
