/*
 * Runs the QoS flow-history query through the parent bean and reshapes its result. On error code
 * "0", the output is parsed by the TEQosFlowCache singleton, which also stores it for the NE. If
 * any samples were produced, the business params are replaced with one row per sample and the
 * error message is reset to code 0. On any other code, begindate and enddate are blanked in every
 * error entry. convertPartValue splits the "date time" strings of begindate and enddate into
 * separate TL1 date and time parts.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.qos;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.List;

public class TEQosFlowInitTable extends TETL1NEExplorerBean
{

    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        // neid is stored on the bean before the parent call, so it is set while the parent's
        // processing runs.
        this.neid = neid;
        Datainterface output = super.performBussinessProcess(neid, subFunc, inputData,
                memeryData, user, ipAddress);
        // The error code is compared as the string "0". Any other text, including "00", takes the
        // error branch.
        if(output.getErrorMessage().getErrorcode().equals("0"))
        {
            List<TEQosFlowData> list = TEQosFlowCache.getInstance().parseFlowData(neid,
                    output);
            // If parsing produced no samples, the output keeps the rows and error message the
            // parent returned.
            if (!list.isEmpty())
            {
                BussinessParams bParam = new BussinessParams();
                int size = list.size();
                for (int i = 0; i < size; i++)
                {
                    TEQosFlowData temp = list.get(i);
                    bParam.addRowParams(temp.toRowParam());
                }
                output.setBussinessParams(bParam);
                // The error message is replaced with the one for code 0 on this NE.
                output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
            }
        }
        else
        {
            RowParams row = null;
            RowErrors rowerror = null;
            
            int m = output.getBussinessParams().getRowParamsCount();
            for (int i = 0; i < m; i++)
            {
                row = output.getBussinessParams().getRowParams(i);
              
                // Only rows with error entries are touched. Their date fields are cleared in the
                // same way as in TEQosFlowCache.parseFlowData.
                if (row.getRowErrorsCount() > 0)
                {
                    int n = row.getRowErrorsCount();
                    for (int j = 0; j < n; j++)
                    {
                        rowerror = row.getRowErrors(j);
                        if (rowerror.getParam("begindate") != null)
                        {
                            rowerror.getParam("begindate").setValue("");
                        }

                        if (rowerror.getParam("enddate") != null)
                        {
                            rowerror.getParam("enddate").setValue("");
                        }
                    }
                }
            }
        }
        return output;

    }
    
    /**
     * 方法说明：
     * 用来将RowParams变量赋值给Part变量
     * @param part
     * Part类
     * @param rowparams
     * RowParams类
     * @return boolean
     * 执行结果，true-成功；false-失败
     */
    protected boolean convertPartValue(Part part, RowParams rowparams)
    {
        if (part.getName().equalsIgnoreCase("AID")) {
            Param tempParam = rowparams.getParam("flowid");
            // The AID is the flowid value taken verbatim, with no prefix or slot added. A missing
            // flowid throws NullPointerException.
            part.setValue(tempParam.getValue());
            return true;
        }
        
        // 将日期信息转换为时间日期转化
        else if (part.getName().equalsIgnoreCase("BGNDATE")) {
            Param tempParam = rowparams.getParam("begindate");
            // The value is split on spaces, and the text before the first space becomes the date
            // part.
            String[] beginStr = tempParam.getValue().split(" ");
            part.setValue(beginStr[0]);
            return true;
        }
        else if (part.getName().equalsIgnoreCase("BGNTIME")) {
            Param tempParam = rowparams.getParam("begindate");
            String[] beginStr = tempParam.getValue().split(" ");
            // The second token becomes the time, with colons replaced by dashes. For example, "d
            // 12:30:45" gives "12-30-45". A value with no space throws
            // ArrayIndexOutOfBoundsException.
            part.setValue(beginStr[1].replaceAll(":", "-"));
            return true;
        }
        else if (part.getName().equalsIgnoreCase("ENDDATE")) {
            Param tempParam = rowparams.getParam("enddate");
            String[] endStr = tempParam.getValue().split(" ");
            // Like BGNDATE, but taken from enddate.
            part.setValue(endStr[0]);
            return true;
        }
        else if (part.getName().equalsIgnoreCase("ENDTIME")) {
            Param tempParam = rowparams.getParam("enddate");
            String[] endStr = tempParam.getValue().split(" ");
            // Like BGNTIME, but taken from enddate. A value with no space throws
            // ArrayIndexOutOfBoundsException.
            part.setValue(endStr[1].replaceAll(":", "-"));
            return true;
        }
        else
        {
            return super.convertPartValue(part, rowparams);
        }
    }
    
}
