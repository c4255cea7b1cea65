/*
 * Deletes virtual port service mappings, with an extra verification pass when isV8Status is true.
 * getOperation converts the path of each delete command to the device-side value for the slot's
 * board type. In verified mode, performBussinessProcess checks every non-SDH row through an
 * extension-point verifier and turns failing rows into error rows. It then forwards only the
 * remaining rows to the base process and merges the results into AllOutputData. handleMessage
 * removes the cached logic port for each successfully reported delete before the base handling,
 * then calls the dbprocess hook.
 */
package com.huawei.nglct.nemgr.ngwdm.vportmapping;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.port.TEVirtualPortUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;
import com.huawei.vmf.qat.common.external.VmtExtendPointMgr;

import java.util.ArrayList;
import java.util.List;

public class TEDelVPortMapping extends TENEExplorerBean {
    
    /**
     * Combined result returned from the verified path. It is created once per bean instance and
     * never reassigned by this class, only updated through its setters and addRowParams.
     */
    private Datainterface AllOutputData = new Datainterface();
    
    /**
     * Becomes false once any row fails verification in the current call. It is reset to true at
     * the start of each verified run, and encodeError reads it so the error header is set only
     * once.
     */
    private boolean isSUCCESS;
    
    @Override
    public int getTimeOut() {
        return 60;
    }
    
    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
        ArrayList<Operation> opers = super.getOperation(neid, subFunc, inputData, memeryData);
        for (Operation oper : opers) {
            // Only delete commands have their path converted; other commands pass through
            // unchanged.
            if (!"NSCMD_CFG_DEL_PORT_SERVICEMAP".equals(oper.getName())) {
                continue;
            }
            
            int bdType = TEConfigurationDataMgr.getInstance().getBoardType(neid, 
                    Integer.valueOf(oper.getInput().getPartValue("slotid")));
            
            Part pathPart = oper.getInput().getPart("path");
            pathPart.setValue(String.valueOf(
                    TEVirtualPortUtil.convertNMPathToNEPath(bdType, Integer.valueOf(pathPart.getValue()).intValue())));
        }
        return opers;
    }
    
    @SuppressWarnings("rawtypes")
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        // The cache update is driven by the replies in operationList and runs before the base
        // handling; dbprocess runs last.
        refreshDynPortCache(operationList);
        
        super.handleMessage(neid, operationList, subfunc);
        
        dbprocess();
    }
    
    /**
     * Empty hook called at the end of handleMessage, which a subclass can override.
     */
    protected void dbprocess() {
        
    }
    
    private void refreshDynPortCache(List<Operation> opers) {
        for (Operation oper : opers) {
            if (!"NSCMD_CFG_DEL_PORT_SERVICEMAP".equals(oper.getName())) {
                continue;
            }
            
            // Every output whose first fault code is "0" deletes the logic port named by the
            // command's slotid and vPort inputs. The deletion uses the bean's neid field, not a
            // parameter.
            int len = oper.getOutputCount();
            for (int i = 0; i < len; i++) {
                Output output = oper.getOutput(i);
                Input input = oper.getInput();
                
                if (String.valueOf(0).equals(output.getFault(0).getCode())) {
                    int slotID = Integer.valueOf(input.getPartValue("slotid"));
                    int port = Integer.valueOf(input.getPartValue("vPort"));
                    
                    TEConfigurationDataMgr.getInstance().deletLogicPort(neid, slotID, port);
                }
            }
        }
    }

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
        try {
            // When isV8Status is false, verification is skipped and the base process runs on the
            // full input.
            if (false == TESysManagerBean.getInstance().isV8Status()) {
                return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
            }
            
            // Stores the call's arguments in bean fields and starts a fresh outputData, which
            // encodeError fills on the first failing row.
            this.neid = neid;
            subfunc = subFunc;
            this.inputData = inputData;
            
            outputData = new Datainterface();
            //缓存过滤过的RowParam,用于后续下发设备
            Datainterface utInputData = new Datainterface();
            BussinessParams bParams = new BussinessParams();
            utInputData.setBussinessParams(bParams);
            //扩展点
            Object obj = VmtExtendPointMgr.getInstance().getExtendPoitService(ITEVerifyVportForOSN9800.class);
            ITEVerifyVportForOSN9800 verifyVportForOSN9800 = (ITEVerifyVportForOSN9800)obj;
            
            BussinessParams bp = new BussinessParams();
            isSUCCESS = true;
            
            int inputSize = 0;
            int errorSize = 0;

            RowParams[] rParams = inputData.getBussinessParams().getRowParams();
            inputSize = rParams.length;
            for (RowParams rowParam : rParams) {
                //网元ID
                int neId = Integer.parseInt(rowParam.getParam("neid").getValue());
                //槽位号
                int slotID = Integer.parseInt(rowParam.getParam("slotid").getValue());
                //虚端口号
                int vPortID = Integer.parseInt(rowParam.getParam("vPort").getValue());
                //opDesc
                String opDesc = rowParam.getParam("opDesc").getValue();
                //获取boardname
                String boardname = opDesc.split(";")[0].split(":")[1].split("-")[1];
                //获取vPort对应的端口类型
                String portType = opDesc.split(";")[1].split(":")[1];
                
                if (!"SDH".equals(portType)) {// 业务端口类型为SDH，透明通道不参与以下校验
                    // Mode 0 is passed for every row. A nonzero result both marks the row as
                    // failed and selects its error message.
                    int errorCode = verifyVportForOSN9800.verifyDelVport(neId, 0, slotID, vPortID);
                    if (0 != errorCode) {
                        encodeError(bp, neId, slotID, vPortID, boardname, errorCode);
                        errorSize++;
                    } else {
                        bParams.addRowParams(rowParam);
                    }
                    
                } else {
                    bParams.addRowParams(rowParam);
                }
            }
            //部分行校验失败
            if (errorSize > 0 && errorSize < inputSize) {
                AllOutputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));
                AllOutputData.setBussinessParams(bp);
            }
            
            // No row failed, so the original input, including SDH rows, goes to the base process
            // exactly as without verification.
            if (isSUCCESS) {
                return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
            }
            
            // Otherwise only rows that passed or skipped verification go to the base, which may be
            // none when every row failed. The return value is ignored and the results are read
            // from outputData instead.
            super.performBussinessProcess(neid, subFunc, utInputData, memeryData, user, ipAddress);
            // When outputData then reports a nonzero error code, its rows are appended after the
            // verification error rows in AllOutputData.
            if (Integer.parseInt(outputData.getErrorMessage().getErrorcode()) != 0 && outputData != null) {
                int RowParamsCount = outputData.getBussinessParams().getRowParamsCount();
                for (int i = 0; i < RowParamsCount; i++) {
                    AllOutputData.getBussinessParams().addRowParams(outputData.getBussinessParams().getRowParams(i));
                }
            }
            
            // The log entry pairs the unfiltered input with the combined result.
            if (isNeedOperationlog()) {
                writeLog(neid, subFunc, inputData, user, ipAddress, AllOutputData);
            }
            return AllOutputData;
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
        }
        return null;
    }
    
    private void encodeError(BussinessParams bp, int neId, int slotID, int vPortID, String boardname, int errorCode) {
        
        // The first failing row of a call sets message 2 and points both outputData and
        // AllOutputData at the shared bp. Later rows only add their error rows to it.
        if (isSUCCESS) {
            isSUCCESS = false;
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
            outputData.setBussinessParams(bp);
            
            AllOutputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
            AllOutputData.setBussinessParams(bp);
        }
        // Each failure becomes an otherwise empty row carrying one RowErrors. That RowErrors holds
        // the row's message plus its NE ID (stored under nename), slot, board name and virtual
        // port.
        RowParams rp = new RowParams();
        RowErrors re = new RowErrors();
        re.setErrorMessage(TEErrorResourceUtil.getErrorMessage(errorCode));
        Param param = new Param();
        param.setName("nename");
        param.setValue(String.valueOf(neId));
        re.addParam(param);
        param = new Param();
        param.setName("slotid");
        param.setValue(String.valueOf(slotID));
        re.addParam(param);
        param = new Param();
        param.setName("boardname");
        param.setValue(boardname);
        re.addParam(param);
        param = new Param();
        param.setName("vPort");
        param.setValue(String.valueOf(vPortID));
        re.addParam(param);
        bp.addRowParams(rp);
        rp.addRowErrors(re);  
    }
    
    @Override
    public void modifyInputParams() {
        // Applies the same first-row capability rule as the add and modify bean. Rows with phyPort
        // 201 to 232 get path 1665 only when the first row's slot supports the queried attribute.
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
                if (Integer.valueOf(port).intValue() > 200 && Integer.valueOf(port).intValue() < 233) {
                    rowParam.getParam("path").setValue("1665");
                }
            }
        }
    }
    
}
