/*
 * Queries reserved resource information and switches to a flex-grid command when the element
 * reports flex work mode. modifyInputParams stores the result of the work-mode query in
 * isFlexMode. In flex mode it swaps the command mapping and declares start and end frequency
 * outputs. modifyOutputParams then fills placeholders per row according to the same flag, so fixed
 * and flex replies share one column set. Three more error codes are added to the inherited filter
 * list.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.Param;
import com.huawei.nglct.common.functions.QxMapping;

import java.util.ArrayList;

/**
 * <ul>
 * <li>类说明：获取保留资源信息</li>
 * </ul>
 * 
 */
public class TEAsonGetResourceResvBean extends TECommonWriteLogBean
{
    private static final int QUERY_RESULT_NULL = 38662;
    
    private static final int QUERY_RESULT_NULL2 = 40640;
    
    private static final int QUERY_RESULT_NULL3 = 40625;
    
    @SuppressWarnings("unchecked")
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // Extends the superclass list in place, keeping its codes, and returns it.
        ArrayList list = super.getFilterErrorCodeList();
        list.add(new Integer(QUERY_RESULT_NULL));
        list.add(new Integer(QUERY_RESULT_NULL2));
        list.add(new Integer(QUERY_RESULT_NULL3));
        return list;
    }
    
    /**
     * Set by modifyInputParams and read by modifyOutputParams, so the input hook must run before
     * the output hook.
     */
    boolean isFlexMode = false;
    
    protected void modifyInputParams()
    {

        // 获取网元当前工作模式，如果查询到网元当前工作模式为FLEX模式，则查询时将命令字的fcode修改为波宽切换下的fcode
        isFlexMode = TEAsonGetWorkModeBean.queryWorkMode(neid);
        if (isFlexMode)
        {
            // Clearing first leaves only the flex mapping; its serial number is the remaining
            // count plus one, for example 1 after the clear.
            subfunc.clearQxMapping();
            QxMapping qxMapping = new QxMapping();
            qxMapping.setContent("NSCMD_ION_LIM_GET_WDM_FLEX_RESRV");
            int cnt = subfunc.getQxMappingCount();
            qxMapping.setSerialno(cnt + 1);
            subfunc.addQxMapping(qxMapping);

            // The flex reply reports a frequency range, so startfreq and endfreq are declared as
            // long outputs.
            Param param = new Param();
            param.setType("long");
            param.setName("startfreq");
            subfunc.getOutput().addParam(param);

            param = new Param();
            param.setType("long");
            param.setName("endfreq");
            subfunc.getOutput().addParam(param);
        }
    }
    
    protected void modifyOutputParams()
    {
        int len = outputData.getBussinessParams().getRowParamsCount();
        RowParams rowparam = null;
        for (int i = 0; i < len; i++)
        {
            rowparam = outputData.getBussinessParams().getRowParams(i);
            // In flex mode waveNO becomes "-". An existing reserved value is overwritten with "1",
            // and a missing one is added as "-".
            if (isFlexMode)
            {
                if (rowparam.getParam("waveNO") != null)
                {
                    rowparam.getParam("waveNO").setValue("-");
                }
                else
                {
                    rowparam.addParam("waveNO", "-");
                }

                if (rowparam.getParam("reserved") != null)
                {
                    rowparam.getParam("reserved").setValue("1");
                }
                else
                {
                    rowparam.addParam("reserved", "-");
                }
            }
            else
            {
                // In fixed mode the flex-only frequency fields are added as "-" so the row shape
                // matches flex rows.
                rowparam.addParam("startfreq", "-");
                rowparam.addParam("endfreq", "-");
            }
        }
    }
    
}
