/*
 * Keeps the database copy of LMP control channels in line with commands the device accepted.
 * doAfterSendMessage walks the sent operations, skips those that TEBeanPluginUtil does not report
 * as successful, and routes add-channel and delete-channel commands by name to a handler. The add
 * handler builds a TELmpAddCCMOPO from the operation's inputs and stores it. The delete handler
 * finds the stored record with the same board, port and remote address and removes it. Each
 * handler writes its outcome back into its own operation with fillErrorToOperation.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.beanplugin;

import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.beanplugin.TEBeanPlugin;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginUtil;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.TEASONCommon;
import com.huawei.nglct.po.embeddednemgrmo.TELmpAddCCMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.List;

/**
 * 下发成功后，将LMP控制通道的增加/删除同步到数据库
 *
 */

public class TESetLmpCCBeanPlugin extends TEBeanPlugin{

    /**
     * Each matching operation gets its own fresh TEErrInfoReturn, so a failure on one does not
     * stop later ones. The errRet returned here is not passed to any handler.
     */
    @Override
    public TEErrInfoReturn doAfterSendMessage(int neid, SubFunc subFunc, List<Operation> operationList)
    {
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        String operName = null;
        for (Operation oper : operationList) {

            if(false == TEBeanPluginUtil.isOperSuccess(oper))
            {
                continue;
            }
            operName = oper.getName();

            // NSCMD_ION_LMP_ADD_CONTROL_CHANNEL
            if ("NSCMD_ION_LMP_ADD_CONTROL_CHANNEL".equals(operName)) {
                TEErrInfoReturn tempErrRet = new TEErrInfoReturn();
                handleNSCMD_ION_LMP_ADD_CONTROL_CHANNEL(neid,oper,tempErrRet);
            }

            // NSCMD_ION_LMP_DEL_CONTROL_CHANNEL
            if ("NSCMD_ION_LMP_DEL_CONTROL_CHANNEL".equals(operName)) {
                TEErrInfoReturn tempErrRet = new TEErrInfoReturn();
                handleNSCMD_ION_LMP_DEL_CONTROL_CHANNEL(neid,oper,tempErrRet);
            }
        }
        return errRet;
    }

    /**
     * handleNSCMD_ION_LMP_ADD_CONTROL_CHANNEL
     * 
     * @param neID
     * @param oper
     * @param errRet
     */
    private void handleNSCMD_ION_LMP_ADD_CONTROL_CHANNEL(int neID, Operation oper, TEErrInfoReturn errRet)
    {
        
        // Integer.parseInt throws NumberFormatException on an empty or non-numeric slotid or port,
        // and that exception leaves this method before anything is stored.
        long slotid = Integer.parseInt(TEBeanPluginUtil.getInputPartValueStr(oper,"slotid",""));
        long port = Integer.parseInt(TEBeanPluginUtil.getInputPartValueStr(oper,"port",""));
        String destaddrIp = TEASONCommon.hexConvertIPStr(TEBeanPluginUtil.getInputPartValueStr(oper,"destaddr",""));
        String nexthopaddrIp = TEASONCommon.hexConvertIPStr(TEBeanPluginUtil.getInputPartValueStr(oper,"nexthopaddr",""));
        
        // Without a usable destination address the handler returns without storing anything and
        // without filling a result into the operation.
        if(null == destaddrIp
        		|| destaddrIp.isEmpty()){
        	return;
        }
        
        // 获取返回值中的错误码
        if (0 != errRet.getResult()) {
            return;
        }
        
        TELmpAddCCMOPO lmpAddCCMO = null;
            lmpAddCCMO = new TELmpAddCCMOPO();
            
        lmpAddCCMO.setBoard(slotid);
        lmpAddCCMO.setPort(port);
        // The subboard of these records is always stored as 255; it is not read from the
        // operation.
        lmpAddCCMO.setSubboard(255);
        lmpAddCCMO.setRemoteaddr(destaddrIp);
        lmpAddCCMO.setNexthopaddr(nexthopaddrIp);
        
        // createLmpAddCCMOToDB reports through errRet, which is then copied into the operation so
        // a database failure shows up on that command.
        TEAddLmpCCDbMgr.createLmpAddCCMOToDB(neID, lmpAddCCMO, errRet);
        // 填充操作的结果信息
        TEBeanPluginUtil.fillErrorToOperation(oper, errRet);
    }

    /**
     * handleNSCMD_ION_LMP_DEL_CONTROL_CHANNEL
     * 
     * @param neID
     * @param oper
     * @param errRet
     */
    private void handleNSCMD_ION_LMP_DEL_CONTROL_CHANNEL(int neID, Operation oper, TEErrInfoReturn errRet)
    {
        
        long slotid = Integer.parseInt(TEBeanPluginUtil.getInputPartValueStr(oper,"slotid",""));
        long port = Integer.parseInt(TEBeanPluginUtil.getInputPartValueStr(oper,"port",""));
        String destaddrIp = TEASONCommon.hexConvertIPStr(TEBeanPluginUtil.getInputPartValueStr(oper,"destaddr",""));
        
        if(null == destaddrIp
        		|| destaddrIp.isEmpty()){
        	return;
        }
        
        List<TELmpAddCCMOPO> lmpAddCCMOList = TEAddLmpCCDbMgr.getLmpAddCCMoFromDB(neID, errRet);
        // 获取返回值中的错误码
        if (0 != errRet.getResult()) {
            return;
        }
        
        TELmpAddCCMOPO lmpAddCCMO = null;
        // Only the first record matching board, port and remote address is deleted, and the
        // next-hop address is not compared. For example, board 3 and port 1 match a stored record
        // with board 3, port 1 and the same converted destination, whatever its next hop.
        for(TELmpAddCCMOPO tempMO : lmpAddCCMOList){
            if( (tempMO.getBoard() == slotid)
            		&& (tempMO.getPort() == port)
            		&& tempMO.getRemoteaddr().equals(destaddrIp)){
                lmpAddCCMO = tempMO;
                break;
            }
        }
        
        // With no matching record there is nothing to delete, and the operation is left without a
        // filled result.
        if (null == lmpAddCCMO) {
            return; 
        }

        TEAddLmpCCDbMgr.delMoFromDB(neID, lmpAddCCMO, errRet);
        // 填充操作的结果信息
        TEBeanPluginUtil.fillErrorToOperation(oper, errRet);
    }

}
