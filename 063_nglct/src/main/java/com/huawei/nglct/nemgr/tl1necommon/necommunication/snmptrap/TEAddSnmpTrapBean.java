/*
 * Builds and sends the TL1 commands that add an SNMP trap target. convertPartValue fills named
 * command parts from matching row parameters. performBussinessProcess stores the request context,
 * decrypts the input and optionally checks port types. It then drops ED-SNMP-ACCESSIP commands
 * when the input reports no modify permission, sends what is left and passes the replies to
 * handleMessage.
 */
package com.huawei.nglct.nemgr.tl1necommon.necommunication.snmptrap;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

/**
 * <br>功能</br>
 * 新增SNMP TRAP IP地址<br>
 */
public class TEAddSnmpTrapBean extends TETL1NEExplorerBean {
    @Override
    protected boolean convertPartValue(Part part, RowParams rowParams) {
        // result is never changed, so a part matching none of the names below, or one whose
        // parameter is present, yields true.
        boolean result = true;
        // Part names are compared ignoring case, while parameter names are looked up exactly; for
        // example a part named ipaddress takes the value of the nmip parameter.
        if (part.getName().equalsIgnoreCase("IPADDRESS")) {
            Param param = rowParams.getParam("nmip");
            if (param == null) {
                return false;
            }
            part.setValue(param.getValue());
        }
        
        if (part.getName().equalsIgnoreCase("LEVEL")) {
            Param param = rowParams.getParam("rwctrl");
            if (param == null) {
                return false;
            }
            part.setValue(param.getValue());
        }
        if (part.getName().equalsIgnoreCase("PORT")) {
            Param param = rowParams.getParam("trapport");
            // For the port, community and version parts the literal text undefined is treated like
            // a missing parameter and returns false; the IP address, level and user name parts
            // reject only a missing parameter.
            if (param == null || param.getValue().equals("undefined")) {
                return false;
            }
            part.setValue(param.getValue());
        }
        if (part.getName().equalsIgnoreCase("TCOMMUNITY")) {
            Param param = rowParams.getParam("trapcommunity");
            if (param == null || param.getValue().equals("undefined")) {
                return false;
            }
            part.setValue(param.getValue());
        }
        if (part.getName().equalsIgnoreCase("VER")) {
            Param param = rowParams.getParam("trapver");
            if (param == null || param.getValue().equals("undefined")) {
                return false;
            }
            part.setValue(param.getValue());
        }    
        if (part.getName().equalsIgnoreCase("TUSERNAME")) {
            Param param = rowParams.getParam("trapusername");
            if (param == null) {
                return false;
            }
            part.setValue(param.getValue());
        }
        return result;
    }
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String remortIP) {
        try {
            // Each call overwrites these inherited per-request fields and starts a fresh
            // outputData, so the instance holds only the latest request's state.
            this.neid = neid;

            curUser = user;
            curIpAddress = remortIP;
            subfunc = subFunc;
            this.inputData = inputData;
            outputData = new Datainterface();

            decryptParamForInputData(inputData);
            
            String hasModifyPermisson = "";
            // Every row is scanned, so if several rows carry a non-null hasModifyPermisson the
            // last one wins; if none does, the empty string leaves all commands in place.
            int len = inputData.getBussinessParams().getRowParamsCount();
            for (int i = 0; i < len; i++) {
                if (inputData.getBussinessParams().getRowParams(i).getParam("hasModifyPermisson") != null 
                    && inputData.getBussinessParams().getRowParams(i).getParam("hasModifyPermisson").getValue() != null) {
                    
                    hasModifyPermisson = inputData.getBussinessParams().getRowParams(i).getParam("hasModifyPermisson").getValue();
                }
            }
            
            /** 进行端口类型和状态过滤!!! */
            if (bQueryAidAndType) {
                slotIDList = getSlotIDFromInputDdata(inputData);

                // With no slot IDs the port type query is skipped; a null result, or an empty
                // result that reports errors, ends the request with an error message.
                if (slotIDList.size() > 0) {
                    aidAndTypeList = TETL1CommonUtil.queryPortType(neid, slotIDList);

                    if (aidAndTypeList == null) {
                        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
                        return outputData;
                    }

                    if ((aidAndTypeList.size() == 0) && (aidAndTypeList.getErrorCount() > 0)) {
                        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
                        return outputData;
                    }
                }
            }

            tl1OperList = getTL1Operation(neid, subFunc, inputData, memeryData);
            
            // Only the exact value false triggers the filter; index is stepped back after each
            // removal because later items shift left, so adjacent matches at positions 2 and 3 are
            // both removed.
            if (hasModifyPermisson.equals("false")) {
                for(int index = 0; index < tl1OperList.size(); index ++) {
                    TL1Operation currentOper = (TL1Operation)tl1OperList.get(index);
                    if (currentOper.getName().equals("ED-SNMP-ACCESSIP")) {
                        tl1OperList.remove(index);
                        // 删除后下一项已移到当前位置
                        index--;
                    }
                }
            } 
            // If no commands were built, or the filter removed them all, nothing is sent and an
            // error message is returned.
            if ((null == tl1OperList) || (tl1OperList.size() == 0)) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }
            
            int result = sendMessage(neid, tl1OperList);
            // A send result of 0 means success; any other value is used directly as the error code
            // for the message.
            if (result == 0) {
                // 消息处理成功
            	handleMessage(neid, tl1OperList, subFunc, getFilterErrorCodeList());
            } else {
                // 消息处理失败
            	outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }
            
            printLog();
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            // Any exception is logged and reported to the caller as null rather than as an
            // outputData carrying an error message.
            return null;
        }
        return outputData;
    }
}
