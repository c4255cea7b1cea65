/*
 * Builds the basic network-element attribute section of a maintenance test report. parseParams
 * produces a single input row holding only the neid field, and getSubFunc declares four Qx
 * commands, neid as the one input and six named outputs. getHeads and getHeadRemark supply the
 * table headings and the framed section title. refactor then rewrites the last output row in
 * outputData, using the NE object held by TENEListMgr to add gateway fields and to turn raw device
 * and shelf values into localized text. getErrBody formats the errors of that same last row as
 * numbered lines.
 */
package com.huawei.nglct.nemgr.rtn.maintenance;

import com.huawei.nglct.bscfg.equipment.TEEquipmentDescription;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.Input;
import com.huawei.nglct.common.functions.Output;
import com.huawei.nglct.common.functions.QxMapping;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.rtn.TENE_RTN;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;

public class TETestForNeAttr extends TETestBase {
    /** 
     * @param params String
     * @return Datainterface
     */
    public Datainterface parseParams(String params) {
        // The params string is never read: the one row carries only the neid field of the base
        // class, so every call builds the same one-row request for that element.
        Datainterface inputData = new Datainterface();
        BussinessParams bus = new BussinessParams();
        RowParams row = new RowParams();
        com.huawei.nglct.common.datainterface.Param param = new com.huawei.nglct.common.datainterface.Param();
        param.setName("neid");
        param.setValue(String.valueOf(neid));
        row.addParam(param);
        bus.addRowParams(row);
        
        inputData.setBussinessParams(bus);
        return inputData;
    }

    /** 
     * @param params String
     * @return SubFunc
     */
    public SubFunc getSubFunc(String params) {
        // refactor later reads neName, deviceType and shelfType back from the result row by name,
        // so these output names must stay in step with the strings used there; neid is the only
        // input.
        SubFunc subFunc = new SubFunc();
        Input input = new Input();
        subFunc.setInput(input);
        
        Output output = new Output();
        subFunc.setOutput(output);
        
        QxMapping qxMap = new QxMapping();
        qxMap.setContent("NSCMD_CFG_GET_NE_NAMEEX");
        subFunc.addQxMapping(qxMap);
        
        qxMap = new QxMapping();
        qxMap.setContent("NSCMD_CFG_GET_DEVICE_TYPE");
        subFunc.addQxMapping(qxMap);
        
        qxMap = new QxMapping();
        qxMap.setContent("NSCMD_CFG_GET_NE_MEMO");
        subFunc.addQxMapping(qxMap);
        
        qxMap = new QxMapping();
        qxMap.setContent("NSCMD_CM_GET_NEID");
        subFunc.addQxMapping(qxMap);

        com.huawei.nglct.common.functions.Param param = new com.huawei.nglct.common.functions.Param();
        param.setName("neid");
        subFunc.getInput().addParam(param);
        
        param = new com.huawei.nglct.common.functions.Param();
        param.setName("neName");
        subFunc.getOutput().addParam(param);
        
        param = new com.huawei.nglct.common.functions.Param();
        param.setName("deviceType");
        subFunc.getOutput().addParam(param);
        
        param = new com.huawei.nglct.common.functions.Param();
        param.setName("shelfType");
        subFunc.getOutput().addParam(param);
        
        param = new com.huawei.nglct.common.functions.Param();
        param.setName("neMeno");
        subFunc.getOutput().addParam(param);
        
        param = new com.huawei.nglct.common.functions.Param();
        param.setName("eid");
        subFunc.getOutput().addParam(param);
        
        param = new com.huawei.nglct.common.functions.Param();
        param.setName("baseid");
        subFunc.getOutput().addParam(param);
        return subFunc;
    }

    /** 
     * @return String[]
     */
    public String[] getHeads() {
        return TEMaintenanceConstants.NEATTR_TAB_HEADS;
    }

    /** 
     * @return String
     */
    public String getErrBody() {
        // Only the last result row is read. Each of its errors becomes a line "(i)
        // name,info(code)" numbered from 0, e.g. "(0) NE1,Timeout(5)", and the result is an empty
        // string when there are no rows.
        StringBuilder res = new StringBuilder("");
        BussinessParams bus = outputData.getBussinessParams();
        if (bus.getRowParamsCount() > 0) {
            RowParams row = bus.getRowParams(bus.getRowParamsCount() - 1);
            RowErrors rowErrs = null;
            int len = row.getRowErrorsCount();
            for (int i = 0; i < len; i++) {
                rowErrs = row.getRowErrors(i);
                res.append("(").append(i).append(")").append(" ");
                res.append(rowErrs.getParam("nename").getValue()).append(",");
                res.append(rowErrs.getErrorMessage().getErrorinfo()).append("(").append(rowErrs.getErrorMessage().getErrorcode()).append(")");
                res.append(lineSep);
            }
        }
        return res.toString();
    }

    /** 
     * @return byte[]
     */
    public byte[] getHeadRemark() {
        // Wraps the localized ne_basic_attr text in #### markers and ends it with the line
        // separator; getBytes uses the platform default charset.
        StringBuilder res = new StringBuilder("");
        res.append("####");
        res.append(resourceUtil.getString("ne_basic_attr"));
        res.append("####");
        res.append(lineSep);
        return res.toString().getBytes();
    }

    protected void refactor() {
        // Edits the last output row in place, which is the same row that getErrBody reports from.
        RowParams row = this.outputData.getBussinessParams().getRowParams(this.outputData.getBussinessParams().getRowParamsCount() - 1);
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        if (neObj instanceof TENE_RTN) {
            neObj = (TENE_RTN) neObj;
        }
        
        // The row is left unchanged unless the overall error code is exactly "0" or "1". The row
        // and NE lookups above run first in every case.
        if(!outputData.getErrorMessage().getErrorcode().equals(String.valueOf(0)) && !outputData.getErrorMessage().getErrorcode().equals(String.valueOf(1))){
            return;
        }
        
        com.huawei.nglct.common.datainterface.Param param = new com.huawei.nglct.common.datainterface.Param();
        param.setName("gneType");
        // The display text comes from the resource key gneType followed by the NE's gateway type
        // number, e.g. gneType1.
        param.setValue(resourceUtil.getString("gneType" + neObj.getNEGWType()));
        row.addParam(param);
        
        param = new com.huawei.nglct.common.datainterface.Param();
        param.setName("gneAddress");
        // When the gateway type equals ODUATTR_TEST_ITEM, the address is shown as COM plus the
        // port, so port 3 gives COM3; otherwise the NE's stored gateway address is used.
        if (neObj.getNEGWType() == TEMaintenanceConstants.ODUATTR_TEST_ITEM) {
            param.setValue("COM" + neObj.getPort());
        } else {
            param.setValue(neObj.getNEGWAddress());
        }
        
        row.addParam(param);
        
        param = new com.huawei.nglct.common.datainterface.Param();
        param.setName("gnePort");
        param.setValue(neObj.getPort());
        row.addParam(param);
        
        // Replaces the name returned by the query with the name held in the NE list.
        param = row.getParam("neName");
        param.setValue(neObj.getNEName());
        
        param = row.getParam("deviceType");
        // The raw value is parsed as an integer, mapped to a device type and then to its topology
        // type name. A non-numeric value throws NumberFormatException here, unlike shelfType
        // below, which falls back to a default.
        param.setValue(TEEquipmentDescription.getInstance().getTopoTypeName(TEGetNEDomainVersion.getInstance().getDevType(Integer.valueOf(param.getValue()))));
        
        param = row.getParam("shelfType");
        // A shelfType that does not parse falls back to 255. shelfTypeQ2E then converts the value
        // together with the NE type, and the result completes the resource key shelfType plus that
        // number.
        int shelfType = 0;
        try {
            shelfType = Integer.valueOf(param.getValue());
        } catch (Exception e) {
            shelfType = 255;
        } 
        param.setValue(resourceUtil.getString("shelfType" + neObj.shelfTypeQ2E(neObj.getNEType(), shelfType)));
    }
}
