/*
 * Post-processes certificate query replies so that times are shown in local form. The base
 * handleMessage first fills outputData, using this bean's filtered error codes. Then the begin and
 * end time params of each non-empty row are converted from UTC through the element's time-zone
 * bean. That bean is fetched before the loop, and getOperTime depends on it being set.
 */
package com.huawei.nglct.nemgr.necommon.nesecurity.syslogforwardmgr;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public class TEQueryNEOCertificate extends TENEExplorerBean {
    private TimeZoneDateBean TimeProccessor = null;
    
    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList,
            SubFunc subfunc) {
        // The base conversion must run first, since the loop below reads and rewrites the rows it
        // puts in outputData.
        super.handleMessage(neid, operationList, subfunc,
                getFilterErrorCodeList());
        // Set on every call for this neid before any conversion; getOperTime uses it.
        TimeProccessor = TETimeTocalizationSwitchBean
                .getTimeZoneDateInstance(neid);
        int rowcount = outputData.getBussinessParams().getRowParamsCount();
        RowParams rowParams = null;
        Param param = null;
        String paramvalue = "";
        for (int i = 0; i < rowcount; i++) {
            rowParams = outputData.getBussinessParams().getRowParams(i);
            // Rows without params are skipped; any other row must contain all four certificate
            // params.
            if (rowParams.getParamCount() == 0 ) {
                continue;
            }
            param = rowParams
                    .getParam("W32NE_ATTR_SYSLOG_CERTIFICATE_NAME");
            paramvalue = param.getValue();
            param.setValue(paramvalue);
            param = rowParams
                    .getParam("W32NE_ATTR_SYSLOG_CERTIFICATE_BEGTIME");
            paramvalue = param.getValue();
            // The begin time is replaced with its converted form; the end time below is handled
            // the same way.
            param.setValue(getOperTime(paramvalue));
            param = rowParams
                    .getParam("W32NE_ATTR_SYSLOG_CERTIFICATE_ENDTIME");
            paramvalue = param.getValue();
            param.setValue(getOperTime(paramvalue));
            param = rowParams
                    .getParam("W32NE_ATTR_SYSLOG_CERTIFICATE_AGENCY");
            paramvalue = param.getValue();
            param.setValue(paramvalue);
        }
    }
    
    private String getDisplayString(String input) {
        return TEStringUtils.removeInvalidXMLChar(TEStringUtils
                .ascStrToStr(TEStringUtils.delInvalidSeq(input)));
    }
    
    /**
     * Converts one UTC time value through TimeProccessor, so it only works after handleMessage has
     * set that field.
     */
    private String getOperTime(String timeValue) {
        return TimeProccessor.UTCToTime(timeValue);
    }
    
}
