/*
 * Loads the full line-monitoring report data for the request, then rewrites each row's numeric
 * "eventType" into a display label read from a language-specific linemonitor ini resource.
 * performBussinessProcess drives both steps; the two private getEventType overloads do the
 * per-table and per-code work. Any exception along the way is logged and turns the result into
 * null.
 */
package com.huawei.nglct.nemgr.marine.linemonitor;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.otdr.report.TESLMReportInf;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * 打印动态监测报表bean类
 *
 */
public class TESLMPrintReportBean  implements TENEMgrInterface{

    private static final int NONREF_EVENT_TYPE = 1;

    private static final int REF_EVENT_TYPE = 2;

    private static final int END_EVENT_TYPE = 3;

    private static final int START_POINT_EVENT_TYPE = 4;

    private static final int END_POINT_EVENT_TYPE = 5;

    /**
     * Built once when the class loads, so the language in the path is the one TESysManagerBean
     * reports at that moment, not at each request.
     */
    private static final String filePath = "marine" +
            File.separator +
            TEPathManager.RESOURCE_PROFILE_PATH +
            "linemonitor" +
            File.separator +
            "linemonitor_" +
            TESysManagerBean.getInstance().getlanguage() +
            ".ini";
    /**
     * 是否需要记入操作日志
     *
     * @return 是否需要记入操作日志boolean
     */
    public boolean isNeedOperationlog() {
        return false;
    }

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
                                                 Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
        try {
            // The report interface supplies the rows; getEventType below edits them in place and
            // returns the same object.
            Datainterface outputData = TESLMReportInf.getAllReportData(inputData);
            outputData = getEventType(neid,outputData);
            return outputData;
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            // Callers get null rather than partial data when fetching or relabelling fails.
            return null;
        }
    }

    private Datainterface getEventType(int neid,Datainterface outputData){
        RowParams tmpParam = outputData.getBussinessParams().getRowParams(0);
        // Only the first row is checked: without an "eventType" there the table is returned
        // untouched, and later rows are expected to carry the field too.
        if(null == tmpParam.getParam("eventType"))
            return outputData;
        int len = outputData.getBussinessParams().getRowParamsCount();
        for(int i=0;i<len;i++){
            tmpParam = outputData.getBussinessParams().getRowParams(i);
            // A non-numeric value makes parseInt throw, which performBussinessProcess catches and
            // answers with null.
            String eventTypeIndex = tmpParam.getParam("eventType").getValue();
            // For example a row holding "2" ends up with the text stored under the "refeventtype"
            // key.
            tmpParam.getParam("eventType").setValue(getEventType(neid,Integer.parseInt(eventTypeIndex)));
        }
        return outputData;
    }

    private String getEventType(int neid, int eventTypeIndex){
        // The resource is looked up per call, so once per row, using the NE id to resolve the ini
        // path.
        TEResourceUtil res = TEGetFilePath.getResource(neid,filePath);
        if(1 == eventTypeIndex)
            return res.getString("nonrefeventtype");
        if(2 == eventTypeIndex)
            return res.getString("refeventtype");
        if(3 == eventTypeIndex)
            return res.getString("endeventtype");
        if(4 == eventTypeIndex)
            return res.getString("startpointeventtype");
        // Codes 1 to 5 each map to one key; any other code yields an empty label.
        if(5 == eventTypeIndex)
            return res.getString("endpointeventtype");
        else
            return "";
    }
}
