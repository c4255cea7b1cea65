/*
 * Sends add and modify commands for virtual port service mappings, converting management-side path
 * numbers to device-side ones first. Rows flagged as additions are split from the rest, and the
 * base bean builds operations for each group separately. Add commands that arise from the non-add
 * group are dropped. Each remaining add or modify command has its path fields rewritten for the
 * board type found at the command's slot. modifyInputParams may first override the path of certain
 * rows, and getDetailStr builds a localized add or modify description of a row.
 */
package com.huawei.nglct.nemgr.ngwdm.vportmapping;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.port.TEVirtualPortUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public class TEConvertNMSPathToNE extends TENEExplorerBean {
    
    @Override
    public int getTimeOut() {
        return 60;
    }
    
    @Override
    public void modifyInputParams() {
        // Whether any row changes depends only on the first row's slotid. When that row or its
        // slotid is missing, or the board at that slot lacks the queried capability, the input is
        // left untouched.
        if (null == inputData.getBussinessParams().getRowParams(0) || null == inputData.getBussinessParams().getRowParams(0)
                .getParam("slotid")) {
            return;
        }
        
        int slotID = Integer.valueOf(inputData.getBussinessParams().getRowParams(0).getParam("slotid")
                .getValue()).intValue();
        if (!TESpecialAttrMgr.getInstance().isCPSupport(neid, slotID, 
                "TE_FUNC_CFG_WDM_PM", "ATTR_OTN_SUPPORT_BOARDMODE_EOOMODE")) {
            return;
        }
        
        RowParams[] rowparams = inputData.getBussinessParams().getRowParams();
        for (int i = 0, len = rowparams.length; i < len; i++) {
            RowParams rowParam = rowparams[i];
            if (null != rowParam && null != rowParam.getParam("phyPort")) {
                String port = rowParam.getParam("phyPort").getValue();
                // Physical ports 201 to 232 inclusive get a fixed path value. A non-numeric
                // phyPort throws NumberFormatException.
                if (Integer.valueOf(port).intValue() > 200 && Integer.valueOf(port).intValue() < 233) {
                    rowParam.getParam("path").setValue("1665");
                }
            }
        }
    }
    
    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
        // Two separate containers let the base bean build operations for add rows and for other
        // rows independently.
        Datainterface addInputData = new Datainterface();
        addInputData.setBussinessParams(new BussinessParams());
        
        Datainterface modifyInputData = new Datainterface();
        modifyInputData.setBussinessParams(new BussinessParams());
        
        RowParams[] rowparams = inputData.getBussinessParams().getRowParams();
        for (int i = 0, len = rowparams.length; i < len; i++) {
            RowParams rowParam = rowparams[i];
            // Only an isAddFlag of exactly "1" counts as an add. Null rows, a missing flag or any
            // other value go to the modify group.
            if (null != rowParam && null != rowParam.getParam("isAddFlag") && null != rowParam.getParam("isAddFlag")
                    .getValue() && "1".equals(rowParam.getParam("isAddFlag").getValue())) {
                addInputData.getBussinessParams().addRowParams(rowParam);
            } else {
                modifyInputData.getBussinessParams().addRowParams(rowParam);
            }
        }
        
        ArrayList<Operation> addOper = super.getOperation(neid, subFunc, addInputData, memeryData);
        ArrayList<Operation> modifyOper = super.getOperation(neid, subFunc, modifyInputData, memeryData);
        
        // Add commands generated from the modify group are removed, so every add comes only from
        // rows flagged as additions.
        Iterator it = modifyOper.iterator();
        while (it.hasNext()) {
            Operation oper = (Operation)it.next();
            if ("NSCMD_CFG_ADD_PORT_SERVICEMAP".equals(oper.getName())) {
                it.remove();
            }
        }
        
        // Modify commands are placed before add commands in the returned list.
        ArrayList<Operation> tmpOpers = new ArrayList<Operation>();
        tmpOpers.addAll(modifyOper);
        tmpOpers.addAll(addOper);
        for (Operation oper : tmpOpers) {
            // Board type is looked up per command from its own slotid part, so commands for
            // different slots are converted independently.
            int bdType = TEConfigurationDataMgr.getInstance().getBoardType(neid, 
                    Integer.valueOf(oper.getInput().getPartValue("slotid")));
            
            if ("NSCMD_CFG_ADD_PORT_SERVICEMAP".equals(oper.getName())) {
                refactorPart(bdType, oper, "path");
            } else if ("NSCMD_CFG_MODIFY_PORT_SERVICEMAP".equals(oper.getName())) {
                // Modify commands carry both a source and a destination path, and both are
                // converted.
                refactorPart(bdType, oper, "path");
                refactorPart(bdType, oper, "destPath");
            }
        }
        return tmpOpers;
    }
    
    private void refactorPart(int bdType, Operation oper, String paramName) {
        // Overwrites the named part in place with convertNMPathToNEPath applied to its integer
        // value. A non-numeric value throws NumberFormatException.
        Part pathPart = oper.getInput().getPart(paramName);
        pathPart.setValue(String.valueOf(
                TEVirtualPortUtil.convertNMPathToNEPath(bdType, Integer.valueOf(pathPart.getValue()).intValue())));
    }
    
    @Override
    public String getDetailStr(RowParams rowparams) {
        // The path is ngwdm/<resource profile path>/stringresource_<language>.ini, so the label
        // text follows the system language. 37 is only the initial buffer capacity.
        StringBuffer filePath = new StringBuffer(37);
        filePath.append("ngwdm").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append(File.separator).
                            append("stringresource_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
        String isadd = rowparams.getParam("isAddFlag").getValue();
        String value = rowparams.getParam("opDesc").getValue();
        
        StringBuffer opstr = new StringBuffer();
        String opdes = "";
        
        // An isAddFlag of "1" selects the add label and any other value the modify label. The
        // label is followed by ": " and the row's opDesc.
        if ("1".equals(isadd)) {
            opdes = opstr.append(res.getString("add_vport_mapping")).append(": ").append(value).toString();
        } else {
            opdes = opstr.append(res.getString("modify_vport_mapping")).append(": ").append(value).toString();
        }

        return opdes;
    }
}
