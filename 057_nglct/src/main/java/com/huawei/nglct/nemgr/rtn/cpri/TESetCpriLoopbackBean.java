/*
 * Builds the set commands for CPRI loopback and writes a readable description of one requested
 * change. getOperation takes the operations built by the base bean and, when the NE supports the
 * real-laser feature, adds one laser-status set command for each input row. getDetailStr turns a
 * row into localized text using a language-specific resource file.
 */
package com.huawei.nglct.nemgr.rtn.cpri;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;

/**
 * Cpri Loopback<br>
 */
public class TESetCpriLoopbackBean extends TENEExplorerBean {
    /**
     * Read once when the class loads, so a later language change doesn't alter RES.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    /**
     * Relative resource path; for example, with "/" as separator and language "en" it is
     * rtn/res/cpri/cprires_en.ini.
     */
    private static final String RES = "rtn" + File.separator + "res" + File.separator + "cpri" + File.separator
	    + "cprires_" + LANGUAGE + ".ini";

    /**
     * Reloaded by each getDetailStr call for the current neid.
     */
    private TEResourceUtil resourceUtil = null;

    private static final String NSCMD_CFG_SET_LASER_EX2 = "NSCMD_CFG_SET_LASER_EX2";    
    
    private static final String SUBSLOTID = "255";    

    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
        // Laser commands are appended after the operations returned by the base bean.
        operationList = super.getOperation(neid, subFunc, inputData, memeryData);
        for (int i =0; i < inputData.getBussinessParams().getRowParamsCount(); i++) {
            RowParams rowParams = inputData.getBussinessParams().getRowParams(i);
    	// Checked again for each row, though the answer depends only on neid. Without support,
    	// only the base operations are returned.
    	if (TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_CFG_NE_SUPPORT_REALITYLASER",
    			"TE_ATTR_SUPPORT_REALITYLASER")) {
    		
    			Operation oper = TECreateObjectFactory.getOperation(neid, NSCMD_CFG_SET_LASER_EX2);
                if (oper != null) {
                    // Each row must supply slotid, port and SDHPORT_ATTR_LASERINTERFACESTATUS. The
                    // subslot is always the fixed constant, never taken from the row.
                    oper.getInput().setPartValue("slotid", rowParams.getParam("slotid").getValue());
                    oper.getInput().setPartValue("subslotid", SUBSLOTID);
                    oper.getInput().setPartValue("port", rowParams.getParam("port").getValue());
                    oper.getInput().setPartValue("SDHPORT_ATTR_LASERINTERFACESTATUS", rowParams.getParam("SDHPORT_ATTR_LASERINTERFACESTATUS").getValue());
                    operationList.add((Operation) oper.clone());
                }
    		}
        }     
        return operationList;
    }

    /**
     * Labels are looked up by parameter name and values by a prefixed key. The port is shown as
     * slot-board-port, e.g. "1-<board>-<port>" for slotid "1".
     */
    public String getDetailStr(RowParams rowparams) {
	resourceUtil = TEGetFilePath.getResource(neid, RES);
	StringBuffer operDesc = new StringBuffer();
	StringBuffer portName = new StringBuffer();
	if (null != rowparams) {
	    portName.append(rowparams.getParam("slotid").getValue()).append("-").append(
		    rowparams.getParam("boardname").getValue()).append("-").append(
		    rowparams.getParam("portname").getValue());
	    String W32PORT_ATTR_COMPOSITELOOPBACK = resourceUtil
		    .getString(rowparams.getParam("W32PORT_ATTR_COMPOSITELOOPBACK").getName());
	    // The value key is the prefix plus the raw value, e.g. "loopBackMode_" followed by the
	    // row's loopback value.
	    String W32PORT_ATTR_COMPOSITELOOPBACK_VALUE = resourceUtil
		    .getString("loopBackMode_" + rowparams.getParam("W32PORT_ATTR_COMPOSITELOOPBACK").getValue());
        // The laser status is read from the row before the support check, so the row is expected
        // to hold it even when it won't be printed.
        String SDHPORT_ATTR_LASERINTERFACESTATUS = resourceUtil
        .getString(rowparams.getParam("SDHPORT_ATTR_LASERINTERFACESTATUS").getName());
	    String SDHPORT_ATTR_LASERINTERFACESTATUS_VALUE = resourceUtil
		    .getString("laserstatus_" + rowparams.getParam("SDHPORT_ATTR_LASERINTERFACESTATUS").getValue());
	    operDesc.append(resourceUtil.getString("TECMDCODE_SET_CPRI_LOOPBACK")).append(":").append(
		    resourceUtil.getString("port")).append(":").append(portName).append(" ").append(
		    W32PORT_ATTR_COMPOSITELOOPBACK).append(":").append(W32PORT_ATTR_COMPOSITELOOPBACK_VALUE).append(
		    " ");
	    // The laser status text is added only for NEs with real-laser support; other NEs get the
	    // loopback part alone.
	    if(TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_CFG_NE_SUPPORT_REALITYLASER",
			    "TE_ATTR_SUPPORT_REALITYLASER")){
	    operDesc.append(SDHPORT_ATTR_LASERINTERFACESTATUS).append(":").append(
		    SDHPORT_ATTR_LASERINTERFACESTATUS_VALUE).append(" ");
	    }
	}
	// A null row gives an empty string.
	return operDesc.toString();
    }

}
