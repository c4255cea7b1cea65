/*
 * Builds the ODU attribute section of a maintenance test report, reading real frequency and power
 * per board, port or channel path. The params string is a ;-separated list of entries in slot,
 * slot-port or slot-port-path form. parseParams turns each entry into an input row, and
 * getOperation turns each entry into a frequency operation and a power operation. After the query,
 * refactor gives every row and row error a combined board label, removes repeated errors and
 * rescales the frequency and power values. getErrBody prints errors using that board label, so it
 * needs refactor's additions to be present.
 */
package com.huawei.nglct.nemgr.rtn.maintenance;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.Input;
import com.huawei.nglct.common.functions.OperObject;
import com.huawei.nglct.common.functions.Output;
import com.huawei.nglct.common.functions.Param;
import com.huawei.nglct.common.functions.QxMapping;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class TETestForODUAttr extends TETestBase {
    /** 
     * @return String
     */
    @Override
    protected String getErrBody() {
        // Walks every row, not only the last, and numbers errors from 1 with a single counter
        // across all rows. For example, two errors in row 0 and one in row 1 print as (1), (2),
        // (3). Each line shows the board label that refactor adds, then the error text and its
        // code.
        StringBuilder res = new StringBuilder("");
        BussinessParams bus = outputData.getBussinessParams();
        RowParams row = null;
        int errCount = 0;
        for (int i = 0, iLen = bus.getRowParamsCount(); i < iLen; i++) {
            row = bus.getRowParams(i);
            RowErrors rowErrs = null;
            for (int j = 0, jLen = row.getRowErrorsCount(); j < jLen; j++) {
                errCount++;
                rowErrs = row.getRowErrors(j);
                res.append("(").append(errCount).append(")").append(" ");
                res.append(rowErrs.getParam("board").getValue()).append(",");
                res.append(rowErrs.getErrorMessage().getErrorinfo()).append("(").append(rowErrs.getErrorMessage().getErrorcode()).append(")");
                res.append(lineSep);
            }
        }
        return res.toString();
    }

    /** 
     * @return byte[]
     */
    @Override
    protected byte[] getHeadRemark() {
        // Frames the localized ne_odu_attr text in #### markers in the same way as the NE
        // attribute section.
        StringBuilder res = new StringBuilder("");
        res.append("####");
        res.append(resourceUtil.getString("ne_odu_attr"));
        res.append("####");
        res.append(lineSep);
        return res.toString().getBytes();
    }

    /** 
     * @return String[]
     */
    @Override
    protected String[] getHeads() {
        return TEMaintenanceConstants.ODUATTR_TAB_HEADS;
    }

    /** 
     * @param params String
     * @return SubFunc
     */
    @Override
    protected SubFunc getSubFunc(String params) {
        // neid, slotid, port and path are each registered as the same Param instance on the
        // operated object, the input and the output. The four W32BRD_ATTR_* outputs are the values
        // that refactor rescales. Only the slot-level command names are listed here; getOperation
        // chooses commands per entry.
        SubFunc subFunc = new SubFunc();
        Input input = new Input();
        subFunc.setInput(input);
    
        Output output = new Output();
        subFunc.setOutput(output);
    
        OperObject operObj = new OperObject();
        subFunc.setOperObject(operObj);
    
        QxMapping qxMap = new QxMapping();
        qxMap.setContent("NSCMD_CFG_GET_ODU_RFREQ");
        subFunc.addQxMapping(qxMap);
    
        qxMap = new QxMapping();
        String qxStr = "NSCMD_CFG_GET_ODU_RPOWER";
        qxMap.setContent(qxStr);
        subFunc.addQxMapping(qxMap);
    
        Param param = new Param();
        param.setName("neid");
        operObj.addParam(param);
        subFunc.getInput().addParam(param);
        subFunc.getOutput().addParam(param);
        
        param = new Param();
        param.setName("slotid");
        operObj.addParam(param);
        subFunc.getInput().addParam(param);
        subFunc.getOutput().addParam(param);
    
        param = new Param();
        param.setName("port");
        operObj.addParam(param);
        subFunc.getInput().addParam(param);
        subFunc.getOutput().addParam(param);
        
        param = new Param();
        param.setName("path");
        operObj.addParam(param);
        subFunc.getInput().addParam(param);
        subFunc.getOutput().addParam(param);
    
        param = new Param();
        param.setName("W32BRD_ATTR_ACTTRANSMITFRE");
        subFunc.getOutput().addParam(param);
        
        param = new Param();
        param.setName("W32BRD_ATTR_ACTTRECEIVEFRE");
        subFunc.getOutput().addParam(param);
    
        param = new Param();
        param.setName("W32BRD_ATTR_ACTTRANSMITPOWER");
        subFunc.getOutput().addParam(param);
        
        param = new Param();
        param.setName("W32BRD_ATTR_ACTRECEIVEPOWER");
        subFunc.getOutput().addParam(param);
    
        return subFunc;
    }

    /** 
     * @param neid int
     * @param subFunc SubFunc
     * @param inputData Datainterface
     * @param params String
     * @return ArrayList<Operation>
     */
    @Override
    protected ArrayList<Operation> getOperation(int neid, SubFunc subFunc, Datainterface inputData, String params) {
        ArrayList<Operation> operationList = new ArrayList<Operation>();
        Operation realFreqOperation = null;
        Operation realPowerOperation = null;
    
        //==================begin================构建Operation==============================
        String param;
        // Each entry is split on "-", and the number of parts chooses the command pair and the
        // fields filled in.
        String[] paramList = params.split(";");
        String[] slotArray;
        for (int i = 0; i < paramList.length; i++) {
            param = paramList[i];
            slotArray = param.split("-");
            // A single part such as "3" uses the slot-level frequency and power reads with only
            // slotid set.
            if (slotArray.length == 1) {
                //1.获取具体的操作qxprotocal
                realFreqOperation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_ODU_RFREQ");
                // The factory may return null for a command the NE lacks. That operation is then
                // skipped, so an entry can contribute fewer than two operations.
                if (realFreqOperation != null) {
                    realFreqOperation.getInput().setPartValue("slotid", slotArray[0]);
                    operationList.add(realFreqOperation);
                }
    
                realPowerOperation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_ODU_RPOWER");
                if (realPowerOperation != null) {
                    realPowerOperation.getInput().setPartValue("slotid", slotArray[0]);
                    operationList.add(realPowerOperation);
                }
            } else if (slotArray.length == 2) {
                realFreqOperation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_ODU_RFREQ");
                if (realFreqOperation != null) {
                    realFreqOperation.getInput().setPartValue("slotid", slotArray[0]);
                    realFreqOperation.getInput().setPartValue("port", slotArray[1]);
                    operationList.add(realFreqOperation);
                }
                
                realPowerOperation = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_CFG_GET_ODU_RPOWER");
                if (realPowerOperation != null) {
                    realPowerOperation.getInput().setPartValue("slotid", slotArray[0]);
                    realPowerOperation.getInput().setPartValue("port", slotArray[1]);
                    operationList.add(realPowerOperation);
                }
            }else if (slotArray.length == 3) {
                realFreqOperation = TECreateObjectFactory.getOperation(neid, "NSCMD_RTN_CFG_GET_ODU_CHN_RFREQ_HOP");
                if (realFreqOperation != null) {
                    realFreqOperation.getInput().setPartValue("slotid", slotArray[0]);
                    realFreqOperation.getInput().setPartValue("port", slotArray[1]);
                    realFreqOperation.getInput().setPartValue("path", slotArray[2]);
                    operationList.add(realFreqOperation);
                }
                
                realPowerOperation = TECreateObjectFactory.getOperation(neid, "NSCMD_RTN_CFG_GET_ODU_CHN_RPOWER_HOP");
                if (realPowerOperation != null) {
                    realPowerOperation.getInput().setPartValue("slotid", slotArray[0]);
                    realPowerOperation.getInput().setPartValue("port", slotArray[1]);
                    realPowerOperation.getInput().setPartValue("path", slotArray[2]);
                    operationList.add(realPowerOperation);
                }
                
            }
        }
    
        return operationList;
    }
    
    /** 
     * @param params String
     * @return Datainterface
     */
    @Override
    protected Datainterface parseParams(String params) {
        // One input row is built per ;-separated entry. Each row holds neid and the slot, taken as
        // the text before the first dash, so "3-1" gives slotid 3.
        String[] slotids = params.split(";");
        Datainterface inputData = new Datainterface();
        BussinessParams bus = new BussinessParams();
        RowParams row = null;
        com.huawei.nglct.common.datainterface.Param param = null;

        for (int i = 0, len = slotids.length; i < len; i++) {
            row = new RowParams();
            param = new com.huawei.nglct.common.datainterface.Param();
            param.setName("neid");
            param.setValue(String.valueOf(neid));
            row.addParam(param);
            
            String slotId = slotids[i].split("-")[0];
            param = new com.huawei.nglct.common.datainterface.Param();
            param.setName("slotid");
            param.setValue(slotId);
            row.addParam(param);

            // The slot text must parse as an integer. A port field is added only when the board in
            // that slot reports the multi-RF-port capability, and the port is read from index 1
            // after the dash, so such entries are expected in slot-port form. path is never put in
            // this row; only getOperation uses it.
            if(TESpecialAttrMgr.getInstance().isCPSupport(neid, Integer.valueOf(
                    slotId), "TE_FUNC_RTN_CFG_ODUINTERFACE", "TE_ATTR_BOARD_SUPPORT_MUTIL_RFPORT")) {
                String port = slotids[i].split("-")[1];
                param = new com.huawei.nglct.common.datainterface.Param();
                param.setName("port");
                param.setValue(port);
                row.addParam(param);
            }

            bus.addRowParams(row);
        }

        inputData.setBussinessParams(bus);
        return inputData;
    }

    protected void refactor() {
        BussinessParams bus = outputData.getBussinessParams();
        RowParams row = null;
        com.huawei.nglct.common.datainterface.Param param = null;
        // When the overall error code is not "0", every row error gets a board label built as
        // nename-slotid-boardname. It is extended with -portname when that value is present and
        // non-empty, and then with -path, e.g. NE1-3-ISV3-1-2. A path is appended only after a
        // non-empty port name.
        if (!String.valueOf(0).equals(outputData.getErrorMessage().getErrorcode())) {
            for (int i = 0, iLen = bus.getRowParamsCount(); i < iLen; i++) {
                row = bus.getRowParams(i);
                RowErrors rowErr = null;
                for (int j = 0, jLen = row.getRowErrorsCount(); j < jLen; j++) {
                    rowErr = row.getRowErrors(j);
                    StringBuilder tmp = new StringBuilder("");
                    tmp.append(rowErr.getParam("nename").getValue());
                    tmp.append("-");
                    tmp.append(rowErr.getParam("slotid").getValue());
                    tmp.append("-");
                    tmp.append(rowErr.getParam("boardname").getValue());
                    if (rowErr.getParam("portname") != null) {
                        String portName = rowErr.getParam("portname").getValue();
                        if(!TEStringUtils.isEmpty(portName)){
                            tmp.append("-");
                            tmp.append(portName);
                            if(rowErr.getParam("path") != null && !TEStringUtils.isEmpty(rowErr.getParam("path").getValue())){
                                tmp.append("-");
                                tmp.append(rowErr.getParam("path").getValue());
                            }
                        }
                    }
                    
                    param = new com.huawei.nglct.common.datainterface.Param();
                    param.setName("board");
                    param.setValue(tmp.toString());
                    rowErr.addParam(param);
                    
                }
                    // Duplicates are removed only after the labels exist, because filterDBErr
                    // compares errors by their board label and error code.
                    filterDBErr(row);
            }
        }
        if (!String.valueOf(0).equals(outputData.getErrorMessage().getErrorcode()) || !String.valueOf(1).equals(outputData.getErrorMessage().getErrorcode())) {
            for (int i = 0, len = bus.getRowParamsCount(); i < len; i++) {
                row = bus.getRowParams(i);  
                // Rows that carry any errors are skipped, so only rows without errors get the
                // label and the unit conversion.
                if(row.getRowErrors().length>0){
                    continue;
                }
                // Builds the same label form as for errors, but from the row's own nename, slotid,
                // boardname, portname and path fields.
                StringBuilder tmp = new StringBuilder("");
                tmp.append(row.getParam("nename").getValue());
                tmp.append("-");
                tmp.append(row.getParam("slotid").getValue());
                tmp.append("-");
                tmp.append(row.getParam("boardname").getValue());
                if(row.getParam("portname") != null){
                	String portName = row.getParam("portname").getValue();
                    if(!TEStringUtils.isEmpty(portName)){
                        tmp.append("-");
                        tmp.append(portName);
                        if(row.getParam("path") != null && !TEStringUtils.isEmpty(row.getParam("path").getValue())){
                            tmp.append("-");
                            tmp.append(row.getParam("path").getValue());
                        }
                    }
                    
                }
                
                param = new com.huawei.nglct.common.datainterface.Param();
                param.setName("board");
                param.setValue(tmp.toString());
                row.addParam(param);
                
                // Frequencies are parsed as longs and divided by 1000, so 7200500 becomes 7200.5.
                // A non-numeric value throws NumberFormatException.
                param = row.getParam("W32BRD_ATTR_ACTTRANSMITFRE");
                long freVal = Long.parseLong(param.getValue());
                param.setValue(String.valueOf(freVal / 1000d));
                
                param = row.getParam("W32BRD_ATTR_ACTTRECEIVEFRE");
                freVal = Long.parseLong(param.getValue());
                param.setValue(String.valueOf(freVal / 1000d));
                
                // Power is parsed through BigInteger, its low 16 bits are read as a signed short,
                // and the result is divided by 10. A raw 65486 becomes -50 and then -5.0, while
                // 235 becomes 23.5.
                param = row.getParam("W32BRD_ATTR_ACTTRANSMITPOWER");
                int pwVal = new BigInteger(param.getValue()).intValue();
                short spwVal = (short) pwVal;
                param.setValue(Float.toString(spwVal / 10f));
                
                param = row.getParam("W32BRD_ATTR_ACTRECEIVEPOWER");
                pwVal = new BigInteger(param.getValue()).intValue();
                spwVal = (short) pwVal;
                param.setValue(Float.toString(spwVal / 10f));
            }
        }

    }
    
    /**
     * Keeps the first error for each pair of board label and error code, preserves their order and
     * writes the reduced array back to the row. For example, errors (A,5),(A,5),(A,7) shrink to
     * (A,5),(A,7). Every error must already carry the board param that refactor adds.
     */
    private void filterDBErr(RowParams row){
        List<RowErrors> tmpList = new ArrayList<RowErrors>();
        RowErrors rowErr = null;
        for(int j=0,jLen = row.getRowErrorsCount();j<jLen;j++){
            rowErr = row.getRowErrors(j);
            if(isExist(rowErr, tmpList)){
                continue;
            }
            tmpList.add(rowErr);
        }
        
        RowErrors[] errArr = new RowErrors[tmpList.size()];
        int iLen = errArr.length;
        for(int i=0;i<iLen;i++){
            errArr[i] = (RowErrors) tmpList.get(i);
        }
        
        row.setRowErrors(errArr);
    }
    
    /**
     * Linear search over the errors kept so far. A match needs both an equal board label and an
     * equal error code, so filtering costs time quadratic in the number of errors in a row.
     */
    private boolean isExist(RowErrors err,List<RowErrors> errs){
        if(errs.isEmpty()){
            return false;
        }
        RowErrors rowErr = null;
        for(int i =0,len=errs.size();i<len;i++){
            rowErr = (RowErrors) errs.get(i);
            if(rowErr.getParam("board").getValue().equals(err.getParam("board").getValue())){
                if(rowErr.getErrorMessage().getErrorcode().equals(err.getErrorMessage().getErrorcode())){
                    return true;
                }
            }
        }
        
        return false;
    }

}
