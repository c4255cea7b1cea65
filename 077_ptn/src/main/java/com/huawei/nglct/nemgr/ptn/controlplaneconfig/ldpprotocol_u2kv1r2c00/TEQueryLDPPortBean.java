/*
 * Builds the port list for the LDP port query. performBussinessProcess replaces the request rows
 * with one row per board slot, then appends rows for MP groups and virtual ports read directly
 * from the NE, before the base class runs the query. handleMessage converts the replies, sends one
 * name query for slotid 65535 and subslotid 255, and passes the converted rows with that query's
 * outputs to TEPTNUtil. The two helpers read the inherited neid field, so it is set before they
 * are called. Rows added by the helpers use slotid 65535 and subslotid 255, with the group or port
 * number in port.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.ldpprotocol_u2kv1r2c00;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ptn.model.ptn_pub.TEPTNUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Vector;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;

public class TEQueryLDPPortBean extends TECommonWriteLogBean {
    
    /**
     * Filled by handleMessage from the NE's QX description file; addMPGroupInter and addVInter
     * parse their own local copies instead of using it.
     */
    private Definitions definitions = null;
    
    /**
     * Error code: port does not exist.
     */
    private static final int ERROR_CODE_PORT_NOT_EXIST = 0xA4B5;

    /**
     * VPORT type of L3 interfaces.
     */
    private static final int VPORT_L3IF = 7;
    
    public TEQueryLDPPortBean() {
    }
    
    @Override
    public Datainterface performBussinessProcess(int neid,
                                                 SubFunc subFunc,
                                                 Datainterface inputData,
                                                 Datainterface memeryData,
                                                 String user,
                                                 String ipAddress) {
        // Must come before addMPGroupInter and addVInter, which read this field rather than taking
        // neid as an argument.
        this.neid = neid;
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        Vector boardllist = ne.getBoardList();
        // Rows supplied by the caller are discarded, so the query is driven only by the boards in
        // the NE list plus the rows added below. Example: boards in slots 1 and 3 give rows (1,
        // subslot 0, port 0) and (3, subslot 0, port 0).
        inputData.getBussinessParams().clearRowParams();
        for (int i = 0; i < boardllist.size(); i++) {
            RowParams onerowpa = new RowParams();
            onerowpa.addParam("neid", new Integer(neid).toString());
            onerowpa.addParam("slotid", new Integer(((TEBoard) boardllist.get(i)).getSlotID()).toString());
            onerowpa.addParam("subslotid", "0");
            onerowpa.addParam("port", "0");
            inputData.getBussinessParams().addRowParams(onerowpa);
        }
        addMPGroupInter(inputData); // MP
        addVInter(inputData); // L3IF
        return super.performBussinessProcess(neid,
                                             subFunc,
                                             inputData,
                                             memeryData,
                                             user,
                                             ipAddress);
    }
    
    /**
     * Asks the NE for its MP groups and adds one row per successful reply output. Nothing is added
     * if the operation is absent from the QX description or if one of the three caught exceptions
     * occurs; other exceptions pass to the caller.
     */
    private void addMPGroupInter(Datainterface inputData) {
        ArrayList operationList = new ArrayList();
        
        try {
            Definitions definitions = TECreateObjectFactory.parseQxDesFile(neid);
            Operation operation = definitions.getOperation("NSCMD_ETHN_MLPPP_GET_MP_EX");
            if (null == operation) {
                return;
            }

            Input input = operation.getInput();
            input.setPartValue("mpid", "0");
            operationList.add(operation);

            // Sent synchronously; the code then reads the replies from the operation at index 0 of
            // the same list.
            TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT);
            Operation tmpOper = (Operation) operationList.get(0);

            operationList.clear();
            Output[] outputArr = tmpOper.getOutput();
            Output output = null;
            boolean isEmpty = false;
            Fault fault = null;
            RowParams onerowparam = null;
            for (int i = 0, len = outputArr.length; i < len; i ++) {
                output = outputArr[i];
                Fault[] faultArr = output.getFault();
                isEmpty = false;
                for (int j = 0, len2 = faultArr.length; j < len2; j ++) {
                    fault = faultArr[j];
                    String info = fault.getCode();

                    // An output counts only when every fault code is 0; a null or nonzero code
                    // skips it, and an output with no faults at all is added.
                    if (null == info || Integer.parseInt(info) != 0) { // if 0, add, otherwise ignore it.
                        isEmpty = true;
                        break;
                    }
                }

                if (!isEmpty) {
                    int mpid = Integer.parseInt(output.getPartValue("mpid"));
                    onerowparam = new RowParams();
                    onerowparam.addParam("neid", new Integer(neid).toString());
                    onerowparam.addParam("slotid", "65535");
                    onerowparam.addParam("subslotid", "255");
                    onerowparam.addParam("port", mpid + "");
                    inputData.getBussinessParams().addRowParams(onerowparam);
                }
            }

        } catch (MarshalException e) {
            TELogFactory.getNormalLogger().error("MarshalException:", e);
        } catch (FileNotFoundException e) {
            TELogFactory.getNormalLogger().error("FileNotFoundException:", e);
        } catch (ValidationException e) {
            TELogFactory.getNormalLogger().error("ValidationException:", e);
        }

        return;
    }

    /**
     * Follows the same request and fault-filtering pattern as addMPGroupInter, but for
     * NSCMD_ETHN_PORT_GET_VPORT, sent with slotid 65535, subslotid 255 and vport 0.
     */
    private void addVInter(Datainterface inputData) {
        ArrayList opertionList = new ArrayList();
        
        try {
            Definitions definitions = TECreateObjectFactory.parseQxDesFile(neid);
            Operation operation = definitions.getOperation("NSCMD_ETHN_PORT_GET_VPORT");

            Input input = operation.getInput();
            input.setPartValue("slotid", "65535");
            input.setPartValue("subslotid", "255");
            input.setPartValue("vport", "0");
            opertionList.add(operation);

            TENECommMgr.getInstance().sendCommand(neid, opertionList, TIME_OUT);

            Operation tmpOper = (Operation) opertionList.get(0);
            opertionList.clear();
            Output[] outputArr = tmpOper.getOutput();
            Output output = null;
            Fault fault = null;
            boolean isempty = false;
            RowParams onerowparam = null;
            for (int i = 0, len = outputArr.length; i < len; i ++) {
                output = outputArr[i];
                
                Fault[] faulttArr = output.getFault();
                isempty = false;

                for (int j = 0, len2 = faulttArr.length; j < len2; j ++) {
                    fault = faulttArr[j];
                    String info = fault.getCode();

                    if (null == info || Integer.parseInt(info) != 0) { // if 0, add, otherwise ignore it.
                        isempty = true;
                        break;
                    }
                }

                if (!isempty) {
                    int portype = Integer.parseInt(output.getPartValue("porttype"));
                    // vport type, l3-if, 7
                    if (portype != VPORT_L3IF) {
                        int vport = Integer.parseInt(output.getPartValue("vport"));
                        onerowparam = new RowParams();
                        onerowparam.addParam("neid", new Integer(neid).toString());
                        onerowparam.addParam("slotid", "65535");
                        onerowparam.addParam("subslotid", "255");
                        onerowparam.addParam("port", vport + "");
                        inputData.getBussinessParams().addRowParams(onerowparam);
                    }
                }
            }
        } catch (MarshalException e) {
            TELogFactory.getNormalLogger().error("MarshalException:", e);
        } catch (FileNotFoundException e) {
            TELogFactory.getNormalLogger().error("FileNotFoundException:", e);
        } catch (ValidationException e) {
            TELogFactory.getNormalLogger().error("ValidationException:", e);
        }

        return;
    }


    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        outputData = TEDataConverter.convertToDatainterface(neid,
                                                            subfunc,
                                                            operationList,
                                                            this.getFilterErrorCodeList());
        
        // if Error is no data
        if (2 == Integer.parseInt(outputData.getErrorMessage().getErrorcode())) {
            return;
        }
        
        // 解析QX文件
        try {
            // Stored in a field so the name query below can use it; if parsing fails here,
            // the rows are returned without names.
            definitions = TECreateObjectFactory.parseQxDesFile(neid);
        } catch (Exception ex) {
            TELogFactory.getNormalLogger().error("Parse QxDesFile fail!",
                                                 ex);
            return;
        }

        // The incoming list is cleared and then holds only the name query; its reply is read from
        // index 0 after sendMessage.
        operationList.clear();
        ArrayList rowList = outputData.getBussinessParams().getRowParamList();

        // query port name
        Operation oper = definitions.getOperation("NSCMD_PTN_PORT_GET_NAME");
        Input inputt = oper.getInput();
        
        // slotid 65535 and subslotid 255 match the rows added by addMPGroupInter and addVInter.
        inputt.setPartValue("slotid", "65535");
        inputt.setPartValue("subslotid", "255");
        inputt.setPartValue("port", "0");
        operationList.add(oper);
        int eresult = sendMessage(neid);

        // A nonzero send result replaces the error message with the one for that code, and
        // TEPTNUtil is not called.
        if (eresult != 0) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(eresult));
            return;
        }

        Operation tmpOpera = (Operation) operationList.get(0);
        Output[] output = tmpOpera.getOutput();
        
        // Judge
        Fault[] faultArr = output[0].getFault();
        // Only the first output's faults are checked; any nonzero code replaces the result with
        // generic error 1 and stops before TEPTNUtil is called.
        for (int j = 0, len2 = faultArr.length; j < len2; j ++) {
            Fault fault = faultArr[j];
            int ercode = Integer.parseInt(fault.getCode());
            
            if (ercode != 0) {
                ErrorMessage bigErr = TEErrorResourceUtil.getErrorMessage(1);
                outputData.setErrorMessage(bigErr);
                return;
            }
        }
        
        TEPTNUtil teptnUtil = TEPTNUtil.instance();
        // rowList was taken from outputData right after conversion, so the converted rows are
        // handed over together with the name query's outputs.
        teptnUtil.processMPAndVEthnetPortName(rowList, output);
    }

    @Override
    public ArrayList getFilterErrorCodeList() {
        ArrayList errorList = new ArrayList();
        
        // 0x9706 equals 38662, the same code the other LDP beans filter; 0xA4B5 equals 42165.
        errorList.add(0x9706); // Database no data
        errorList.add(ERROR_CODE_PORT_NOT_EXIST); // Port not exist
        return errorList;
    }
    
    /**
     * Answers true for this bean where the base class asks whether logging is singleton.
     */
    protected boolean isSingletonLog() {
        return true;
    }
    
}
