/*
 * Post-processes replies for signalling management before the base bean converts them. When the
 * subfunc code equals 2142365, the base class builds outputData first. Each null or empty value
 * then becomes "/", and sinkSlotid is converted to the display slot format. For any other subfunc,
 * createOn in each successful output of the first operation is rewritten before conversion. It is
 * cleared when srcBand is "0" and otherwise converted from UTC to local time. The filtered error
 * codes are the two constants only, and operation logging is turned off.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 * <ul>
 * <li>类说明：信令管理。转换宿端槽位的显示格式及创建时间</li>
 * </ul>
 * 
 */
public class TEAsonSignMgr extends TENEExplorerBean
{
    private static final int RESULT_NULL_1 = 40457;
    
    private static final int RESULT_NULL_2 = 40640;
    /**
     * 处理返回报文：信令列表时空值显示为“/”并转换宿端槽位，其它情况转换创建时间
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc,ArrayList filterErrorCodeList)
    {
        // A converter for the element's time zone; only the non-signalling branch uses it.
        TimeZoneDateBean covertime = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);
        if(subfunc.getCode()==2142365)
        {
            // Must run before the loop, which reads the outputData this call fills.
            super.handleMessage(neid, operationList, subfunc,filterErrorCodeList);
            RowParams rowparams = null;
            Param param = null;
            int rowlen = outputData.getBussinessParams().getRowParamsCount();
            
            for (int i = 0; i <rowlen; i++)
            {
                rowparams = outputData.getBussinessParams().getRowParams(i);
              // Rows that are null or have no parameters are skipped.
              if (null==rowparams || 0==rowparams.getParamCount())
              {
                  continue;
              }
                int len = rowparams.getParamCount();
                for (int j = 0; j < len; j++)
                {
                    param = rowparams.getParam(j);
                    // The empty check comes before the sinkSlotid check, so an empty sink slot
                    // shows "/" and never reaches parseInt.
                    if (param.getValue()==null || param.getValue().equals("") )
                    {
                        param.setValue("/");
                        continue;					
                    }
                    if(param.getName().equals("sinkSlotid"))
                    {
                        // The raw slot number is parsed; a non-numeric value throws from here.
                        param.setValue(TEBoardUtil.getAsonShowSlotFromSlot(neid,Integer.parseInt(param.getValue())));
                    }
                }
                                
            }
            // Returns early so that the base conversion at the end of the method is not run a
            // second time.
            return;    
        }
    
        // Only the outputs of the first operation are rewritten; any other operations are
        // converted unchanged.
        Operation tmpOper = (Operation) operationList.get(0);
        Output[] outputArr = tmpOper.getOutput();
        Output output = null;
        String ucttime=null;
        for (int j = 0, len = outputArr.length; j < len; j++)
        {
            
            output = outputArr[j];
            // Outputs whose first fault code is not "0" keep their raw createOn.
            if (output.getFault(0).getCode().equals("0"))
            {
                // A srcBand of "0" blanks the creation time; any other value has its UTC createOn
                // replaced by local time.
                if (output.getPartValue("srcBand").equals("0")){
                    output.getPart("createOn").setValue("");
                }
                else{
                    ucttime = covertime.UTCToTime(output.getPartValue("createOn"));
                    output.getPart("createOn").setValue(ucttime);
                }
            }
        }
        // The base conversion runs after the rewrite, so converted rows carry the adjusted times.
        super.handleMessage(neid, operationList, subfunc,filterErrorCodeList);
    }
    
	  /**
     * 获得发送命令时需过滤的错误码列表
     * 
     * @return 需要过滤的错误码列表
     */
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // A new list, so codes from the base class are not included.
        ArrayList errorCodeList = new ArrayList();
        errorCodeList.add(new Integer(RESULT_NULL_1));
        errorCodeList.add(new Integer(RESULT_NULL_2));
        return errorCodeList;
    }
    
    /**
     * 是否需要记录业务操作日志
     * 
     * @return false
     */
    @Override
    public boolean isNeedOperationlog()
    {
        return false;
    }
}
