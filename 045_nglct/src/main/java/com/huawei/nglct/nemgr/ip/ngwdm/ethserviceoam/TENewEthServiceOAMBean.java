/*
 * Adds an OAM point in two stages: it sends the add command on its own first, and sends the
 * remaining commands only if that one succeeded. The combined results then go to the inherited
 * message handling. After that it writes an operation log unless the input turns logging off. In
 * integrated mode it also stores the OAM point in the database and sends a notice.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethserviceoam;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.oam.TEEthServiceOAMDBHandler;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public class TENewEthServiceOAMBean extends TENewEthServiceOAMBeanSuper {
    /**
     * 增加OAM功能.
     */
    private static final int NSCMD_ETHN_ETHOAM_ADD_MP = 0x7B00;
    /**
     * 一次处理的结果.
     */
    @SuppressWarnings("unchecked")
    private ArrayList firstOperationList = new ArrayList();

    /**
     * Stores the call's context in inherited fields before building the commands.
     * firstOperationList is an instance field that is not cleared here, and it collects the
     * operations whose results handleMessage reads.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
        Datainterface inputData, Datainterface memeryData, String user,
        String ipAddress) {
        try {
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            outputData = new Datainterface();

            // 得到指定的命令字
            operationList = getOperation(neid, subFunc, inputData, memeryData);
            if ((null == operationList) || (0 == operationList.size())) {
                // 指定子功能对应的指令未找到
                outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(0));
                return outputData;
            }else {
				Operation operation=null;
                int m=operationList.size();
				for(int k=0;k<m;k++){
					operation=(Operation) operationList.get(k);
					// Only the first command with this ID is moved. A copy goes into
					// firstOperationList, and removing at index k is safe because the loop stops
					// right after.
					if(operation.getCmdid()==NSCMD_ETHN_ETHOAM_ADD_MP){
						firstOperationList.add(operation.clone());
						operationList.remove(k);
						break;
					}
				}
				// A result of 0 means the send itself worked. Each command's own outcome is in its
				// output fault code, which is checked next.
				int result=sendMessage(neid, firstOperationList);
                if(result==0){
                  operation=(Operation) firstOperationList.get(0);
                    // The remaining commands are sent only when the add command's first output has
                    // fault code "0" and at least one command is left.
                    if(operation.getOutput(0).getFault(0).getCode().equals("0") && operationList.size()>0){
                        result=sendMessage(neid,operationList);
                        if(result==0){
                            firstOperationList.addAll(operationList);
                        }
                    }
             
                    // Called whenever the first send worked, so a failed second send still reports
                    // the add command's results along with the error.
                    handleMessage(neid, firstOperationList, subFunc);
                    if(result!=0){
                        outputData.setErrorMessage(TEErrorResourceUtil
                            .getErrorMessage(result));
                    }
                }else {
                	outputData.setErrorMessage(TEErrorResourceUtil
                            .getErrorMessage(result));
				}
            }

           
            // outputData表示操作结果，isNeedOperationlog为是否写日志
            Param logParam = inputData.getBussinessParams()
                .getRowParams(0).getParam("isLogFlag");
            // 是否要写操作日志标志
            if (logParam != null) {
                // Any value other than "0", or no isLogFlag parameter, leaves the inherited flag
                // unchanged.
                if (logParam.getValue().equals("0")) {
                    isLogFlag = false;
                }
            }
            if (isLogFlag) {
                if (isNeedOperationlog()) {
                    writeLog(neid, subfunc, inputData, user, ipAddress,
                        outputData);
                }
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!",
                        e);
            // On any exception the caller gets null and the database step below is skipped. The
            // early return for an empty command list also skips that step.
            return null;
        }
        if (TESysManagerBean.getInstance().isIntegratedStatus()) {
			TEEthServiceOAMDBHandler.addOAMMPTODBAndNotice(neid, inputData, outputData);
		}
        return outputData;
    }

}
