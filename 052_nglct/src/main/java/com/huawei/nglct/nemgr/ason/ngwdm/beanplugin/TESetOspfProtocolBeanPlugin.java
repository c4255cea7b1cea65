/*
 * Records the OSPF protocol flag of a control channel in the database after the device accepts the
 * set command. doAfterSendMessage loads every stored record for the NE once. For each successful
 * set-protocol operation it builds a TEAsonOspfProtocolMOPO from the inputs, then either updates
 * the stored record with the same identity or creates a new one. The database result of each write
 * is filled into its operation.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.beanplugin;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.beanplugin.TEBeanPlugin;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginUtil;
import com.huawei.nglct.po.embeddednemgrmo.TEAsonOspfProtocolMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.List;

/**
 * 下发成功后，将OSPF协议设置同步到数据库
 *
 */

public class TESetOspfProtocolBeanPlugin extends TEBeanPlugin{

    @Override
    public TEErrInfoReturn doAfterSendMessage(int neid, SubFunc subFunc, List<Operation> operationList)
    {
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        String operName = null;
        // 获取全部数据
        List<TEAsonOspfProtocolMOPO> mos = TEOspfProtocolDbMgr.getMOFromDB(neid, errRet);
        for (Operation oper : operationList) {

            if(false == TEBeanPluginUtil.isOperSuccess(oper))
            {
                continue;
            }
            operName = oper.getName();

            // NSCMD_ION_LIM_SET_OSPF_PROTOCOL
            if ("NSCMD_ION_LIM_SET_OSPF_PROTOCOL".equals(operName)) {
                TEErrInfoReturn tempErrRet = new TEErrInfoReturn();
                // 仅当查询数据成功时处理
                if(0 == errRet.getResult()){
                    handleNSCMD_ION_LIM_SET_OSPF_PROTOCOL(neid,oper,tempErrRet,mos);
                }
            }
        }
        return errRet;
    }

    private void handleNSCMD_ION_LIM_SET_OSPF_PROTOCOL(int neID, Operation oper,
            TEErrInfoReturn errRet, List<TEAsonOspfProtocolMOPO> mos)
    {
        // 获取输入字段值
        TEAsonOspfProtocolMOPO operObject = createOspfProtocolMO(oper);
        boolean hasOperObject = false;
        // 存在则更新，无则新建
        for(TEAsonOspfProtocolMOPO mo : mos){
        	// hasTheSameId decides identity. On the first match the record is updated and the
        	// search stops, so each operation causes at most one write.
        	if(operObject.hasTheSameId(mo)){
        		// 已经存在，更新
        		hasOperObject = true;
        		TEOspfProtocolDbMgr.updateMOToDB(neID, operObject, errRet);
        		break;
        	}
        }
        
        if(!hasOperObject){
        	// 不存在，创建
        	TELogFactory.getNormalLogger().info("ospfipMO is null! will create!");
        	TEOspfProtocolDbMgr.createMOToDB(neID, operObject, errRet);
        }

        // 填充操作的结果信息
        TEBeanPluginUtil.fillErrorToOperation(oper, errRet);
    }
    
    private TEAsonOspfProtocolMOPO createOspfProtocolMO(Operation oper){
        // slotid is parsed with Long.valueOf, which throws NumberFormatException if it is empty or
        // non-numeric. The other inputs fall back to 0 through getInputPartValueInt. For example,
        // an operation with slotid 4 and no subCardId yields board 4 and subboard 0.
        long board = Long.valueOf(TEBeanPluginUtil.getInputPartValueStr(oper, "slotid", ""));
        long subboard = TEBeanPluginUtil.getInputPartValueInt(oper, "subCardId",  0);
        long port = TEBeanPluginUtil.getInputPartValueInt(oper, "port",  0);
        long cctype = TEBeanPluginUtil.getInputPartValueInt(oper, "iftype", 0);
        long channel = TEBeanPluginUtil.getInputPartValueInt(oper, "pathnum", 0);
        long flag = TEBeanPluginUtil.getInputPartValueInt(oper, "ospfFlag", 0);
        return new TEAsonOspfProtocolMOPO(board, subboard, port, cctype, channel, flag);
    }

}
