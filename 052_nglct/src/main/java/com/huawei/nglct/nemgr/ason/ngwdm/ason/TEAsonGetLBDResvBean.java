/*
 * Queries wavelength reservation data and switches to a flex-grid command when the element reports
 * flex work mode. modifyInputParams runs the work-mode query and stores the result in isFlexMode.
 * In flex mode it also rewrites the subfunc's command mapping and output fields.
 * modifyOutputParams then fills "-" into the fields that do not apply to the active mode, so rows
 * have the same columns in either mode. getFilterErrorCodeList extends the inherited filter list
 * with three more error codes.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.Param;
import com.huawei.nglct.common.functions.QxMapping;

import java.util.ArrayList;

/**
 * <ul>
 * <li>类说明：获取波道保留信息</li>
 * </ul>
 * 
 */
public class TEAsonGetLBDResvBean extends TECommonWriteLogBean
{
    private static final int QUERY_RESULT_NULL = 38662;
    
    private static final int QUERY_RESULT_NULL2 = 40640;
    
    private static final int QUERY_RESULT_NULL3 = 40625;
    
    @SuppressWarnings("unchecked")
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // The list from the superclass is extended in place and returned, so its existing codes
        // stay filtered.
        ArrayList list = super.getFilterErrorCodeList();
        list.add(new Integer(QUERY_RESULT_NULL));
        list.add(new Integer(QUERY_RESULT_NULL2));
        list.add(new Integer(QUERY_RESULT_NULL3));
        return list;
    }
    
    /**
     * Shared by both modify hooks; modifyInputParams must run first, or modifyOutputParams pads
     * rows as in the non-flex case.
     */
    boolean isFlexMode = false;
    
    protected void modifyInputParams()
    {
        // 获取网元当前工作模式，如果查询到网元当前工作模式为FLEX模式，则查询时将命令字的fcode修改为波宽切换下的fcode
        isFlexMode = TEAsonGetWorkModeBean.queryWorkMode(neid);
        if (isFlexMode)
        {
            // Existing mappings are cleared so that only the flex command is sent. cnt + 1 gives
            // the next serial number, for example 1 when the clear left no mappings.
            subfunc.clearQxMapping();
            QxMapping qxMapping = new QxMapping();
            qxMapping.setContent("NSCMD_ION_LIBM_WDM_GET_LBDRSV_FLEX");
            int cnt = subfunc.getQxMappingCount();
            qxMapping.setSerialno(cnt + 1);
            subfunc.addQxMapping(qxMapping);

            // The flex reply carries a centre and a width, so both are declared as long output
            // fields so they can be parsed.
            Param param = new Param();
            param.setType("long");
            param.setName("lambdacenter");
            subfunc.getOutput().addParam(param);

            param = new Param();
            param.setType("long");
            param.setName("lambdawidth");
            subfunc.getOutput().addParam(param);
        }        
    }
    
    protected void modifyOutputParams()
    {
        if (outputData.getBussinessParams() != null)
        {
            int len = outputData.getBussinessParams().getRowParamsCount();
            RowParams rowparam = null;
            for (int i = 0; i < len; i++)
            {
                rowparam = outputData.getBussinessParams().getRowParams(i);
                // In flex mode waveNO is set, or added, as "-". In fixed mode the two flex-only
                // fields are added as "-" instead.
                if (isFlexMode)
                {
                    if (null != rowparam.getParam("waveNO"))
                    {
                        rowparam.getParam("waveNO").setValue("-");
                    }else
                    {
                        rowparam.addParam("waveNO", "-");
                    }
                } else
                {
                    rowparam.addParam("lambdacenter", "-");
                    rowparam.addParam("lambdawidth", "-");
                }
            }
        }
    }
    
}
