/*
 * Updates the stored LMP administrative status after an NSCMD_ION_SC_SET_LMP_STATUS command
 * succeeds on an NE. The handler reads slot, port and requested status from the operation's input.
 * It then finds the first stored link with that board and port, converts the status with
 * TELmpAdmStatusDbMgr.getAdminStatus and saves the record. If no stored link matches, nothing is
 * written.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.beanplugin;

import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.beanplugin.TEBeanPlugin;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginUtil;
import com.huawei.nglct.po.embeddednemgrmo.TELmpAdmStatusMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.List;

public class TESetLmpAdmStatusBeanPlugin extends TEBeanPlugin {
	public static int SIGNALTYPE_OMS = 12;
	@Override
	public TEErrInfoReturn doAfterSendMessage(int neid, SubFunc subFunc, List<Operation> operationList) 
	{
        TEErrInfoReturn errRet = new TEErrInfoReturn();

        // 处理操作回复
        String operName = null;
        for (Operation oper : operationList) {

            // Failed operations are skipped, so the database is only changed after the NE accepted
            // the command.
            if (!TEBeanPluginUtil.isOperSuccess(oper)) {
                continue;
            }

            // 获取操作名称
            operName = oper.getName();
            
            
            if ("NSCMD_ION_SC_SET_LMP_STATUS".equals(operName)) 
            {
                TEErrInfoReturn tempErrRet = new TEErrInfoReturn();
                this.handleNSCMD_ION_SC_SET_LMP_STATUS(neid, oper, tempErrRet);
            }

        }
        
        return errRet;
	}
	
	private void handleNSCMD_ION_SC_SET_LMP_STATUS(int neID, Operation oper, TEErrInfoReturn errRet) 
	{
		// Values come from the operation's input, not its output; an absent part becomes an empty
		// string, which Integer.parseInt rejects with NumberFormatException.
		long slotid = Integer.parseInt(TEBeanPluginUtil.getInputPartValueStr(oper, "slotid", ""));
		long port = Integer.parseInt(TEBeanPluginUtil.getInputPartValueStr(oper, "port", ""));
		int lmpStatus = Integer.parseInt(TEBeanPluginUtil.getInputPartValueStr(oper, "lmpStatus", ""));
		List<TELmpAdmStatusMOPO> lmpAdmStatusMOList = TELmpAdmStatusDbMgr.getLmpAdmStatusFromDB(neID, errRet);
	    // A failed read returns before fillErrorToOperation, so that error is not copied onto the
	    // operation.
	    if (0 != errRet.getResult()) {
	        return;
	    }
	    //查询与指定板卡和端口相对应的链路
	    TELmpAdmStatusMOPO lmpAdmStatusMO = null;
	    for(TELmpAdmStatusMOPO tempMO:lmpAdmStatusMOList)
	    {
			// The first link matching both board and port wins; for example, slot 3 port 1 matches
			// only a record with board 3 and port 1.
			if(tempMO.getBoard()==slotid && tempMO.getPort()==port)
			{
				lmpAdmStatusMO=tempMO;
				break;
			}	    	
	    }
	    
	    // When no link matches, nothing is written, but fillErrorToOperation still runs.
	    if(null!=lmpAdmStatusMO)
	    {
			lmpAdmStatusMO.setAdminstatus(TELmpAdmStatusDbMgr.getAdminStatus(lmpStatus));
		    // 将更新后的信息保存到数据库中
		    TELmpAdmStatusDbMgr.updateLmpAdmStatusMOToDB(neID, lmpAdmStatusMO, errRet);
	    }
	    
	    // 把错误信息填写到Operation对象中
	    TEBeanPluginUtil.fillErrorToOperation(oper, errRet);
	}
}
