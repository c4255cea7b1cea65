/*
 * Builds the operation-log description for applying settings to an existing BFD session. The
 * session index is always included. The tunnel, binding, status, interval and multiplier fields
 * are added only when the rowparams argument has that parameter with a non-null value. The printed
 * values are mostly taken from row 0 of inputData.
 */
package com.huawei.nglct.nemgr.ptn.bfdmanagement;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TEApplyBFD extends TENEExplorerBean {
    /**
     * res is reassigned on each getDetailStr call, so it holds whichever resource was resolved
     * last.
     */
    private TEResourceUtil res = null;
    
    @Override
    public String getDetailStr(RowParams rowparams) {
    	// The path is built with File.separator, so it matches the platform's separator style.
    	final StringBuffer filePath = new StringBuffer(80);
    	filePath.append("ptn").append(File.separator).append("res").append(
    			File.separator).append("bfdmanagement").append(File.separator)
    			.append("bfdmanagement_").append(
    					TESysManagerBean.getInstance().getlanguage()).append(".ini");
    	// The resource depends on both neid and the current language, so it is resolved per call.
    	res = TEGetFilePath.getResource(neid, filePath);
    	
        final StringBuffer strBuf = new StringBuffer();
        final Param[] params = inputData.getBussinessParams().getRowParams(0)
                .getParam();

        strBuf.append(res.getString("APPLY_BFD")).append(" ");
        strBuf.append(res.getString("SESSIONINDEX")).append(":").append(
                    Datainterface.getParam(params, "sessionIndex").getValue()).append(" ");
        
        // Presence is checked on rowparams, but most appended values are read from inputData's row
        // 0, so both must carry the parameter.
        if (null != rowparams.getParam("tunnelInfo") && null !=rowparams.getParam("tunnelInfo").getValue()) {
            // This label is fixed English text rather than a resource string.
            strBuf.append("TUNNEL INFO:").append(rowparams.getParam("tunnelInfo").getValue());
        }
        
        
        // The slot block prints the bound slot, an optional child card and the bound port only
        // when a slot value is present.
        if(null!=rowparams.getParam("slotid")&&null!= rowparams.getParam("slotid").getValue()){

            strBuf.append(res.getString("BINDSLOTID")).append(":").append(
                     Datainterface.getParam(params, "slotid").getValue()).append(" ");

            // The child card is printed only when subslotid is not "255". A missing subslotid
            // throws here, because equals is called on its value.
            if (!Datainterface.getParam(params, "subslotid").getValue().equals("255")) {
                strBuf.append(res.getString("BINDCHILDCARD")).append(":").append(
                        Datainterface.getParam(params, "subslotid").getValue()).append(" ");
            }
            
            strBuf.append(res.getString("BINDPORTID")).append(":").append(
                    Datainterface.getParam(params, "port").getValue()).append(" ");
        }
        // The status is printed through a localized key built from its value; status 1 looks up
        // "SESSIONSTATUS_1".
        if (null != rowparams.getParam("sessionstatus") && null != rowparams.getParam("sessionstatus").getValue()) {
            strBuf.append(res.getString("SESSIONSTATUS")).append(":").append(
                     res.getString("SESSIONSTATUS_"+Datainterface.getParam(params, "sessionstatus").getValue())).append(" ");
        }
        
        if (null != rowparams.getParam("receiveinterval") && null != rowparams.getParam("receiveinterval").getValue()) {
            strBuf.append(res.getString("RECEIVEINTERVAL")).append(":").append(
                     Datainterface.getParam(params, "receiveinterval").getValue()).append(" ");
        }
        
        // Unlike the other intervals, the send interval value is taken from rowparams itself.
        if (null != rowparams.getParam("sendinterval") && null != rowparams.getParam("sendinterval").getValue()) {
            strBuf.append(res.getString("SENDINTERVAL")).append(":").append(
                     rowparams.getParam("sendinterval").getValue()).append(" ");
        }
        
        if (null != rowparams.getParam("localmultplier") && null != rowparams.getParam("localmultplier").getValue()) {
            strBuf.append(res.getString("LOCALMULTPLIER")).append(":").append(
                     Datainterface.getParam(params, "localmultplier").getValue()).append(" ");
        }
        // Each appended field ends with a space, so the result ends with a trailing space.
        return strBuf.toString();
    }
}
