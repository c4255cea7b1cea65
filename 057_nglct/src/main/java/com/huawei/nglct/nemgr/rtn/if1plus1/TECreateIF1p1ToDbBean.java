/*
 * Writes a newly created radio interface 1+1 protection group into the local database and reports
 * the outcome as the operation's fault code. Only processQxOperationFromDB does any work, and only
 * for the create command id; processQxOperationToDB is empty. The create path builds a protection
 * group MO from the operation's input parts. That MO holds one working and one protection board
 * mapping, each taking its board type from the NE's configuration data. It is written through
 * TEMODBMgr, and the result, 0 or the first error code, is stored in the first fault of the first
 * output.
 */
package com.huawei.nglct.nemgr.rtn.if1plus1;

import com.huawei.core.util.errinfo.ErrInfo;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginUtil;
import com.huawei.nglct.explorer.beanplugin.TEMODBMgr;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.dbmgr.QxOperation2DBMaping;
import com.huawei.nglct.nemgr.dbmgr.TENEQxDbMgrInterface;
import com.huawei.nglct.po.embeddednemgrmo.rtn.if1plus1.TERTNBoardMapMOPO;
import com.huawei.nglct.po.embeddednemgrmo.rtn.if1plus1.TERTNPGMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.HashSet;

/**
 * 创建射频接口1+1保护组扩展类
 * 用于持久化数据到数据库
 */
public class TECreateIF1p1ToDbBean implements TENEQxDbMgrInterface{
    
    // 1+1保护
    private static final int NSCMD_CFG_ADD_RADIO_1J1PG = 0x7CE3;
    /**
     * 
     * 根据QXOperationToDB参数，将对象持久化到数据库
     */
    public void processQxOperationToDB(TENE ne, Operation oper,
            QxOperation2DBMaping mapping) {
    }
    
    /**
     * 根据QXOperationFromDB参数，从数据库获取对象，并填充到Operation对象
     */
    public void processQxOperationFromDB(TENE ne, Operation oper,
            QxOperation2DBMaping mapping) {
        // 0.判断命令
        if (oper.getCmdid() != NSCMD_CFG_ADD_RADIO_1J1PG) {
            // Any other command id leaves the operation untouched.
            return;
        }
        // 1.获取相关变量
        int neID = ne.getNEID();
        // 2.进行业务处理
        // 创建MO
        TERTNPGMOPO rtnPGMO = CreateRTNPGMO(oper,neID);
        // 写入DB
        TEMODBMgr<TERTNPGMOPO> dbmgr = new TEMODBMgr<TERTNPGMOPO>();
        // A result of 0 means success. Any other value takes the failure branch, which reads
        // element 0 of the error list.
        TEErrInfoReturn result = dbmgr.createMOToDB(neID, rtnPGMO);
        // 3.获取返回的错误码，填充到Output的错误码中
        // 注意不需要管错误个数的问题。在DB中只能填充一个错误
        Output output = oper.getOutput(0);
        // Only the fault at index 0 is touched: if it exists it is overwritten, otherwise a new
        // one is added. Any faults after it stay as they were.
        if (0 == result.getResult()) {
            Fault fault = output.getFault(0);
            if (fault == null) {
                fault = new Fault();
                //success error code : 0
                fault.setCode("0");
                output.addFault(fault);
            } else {
                //success error code : 0
                fault.setCode("0");
            }
        } else {
            // 将返回的错误码，填充到Output中
            ErrInfo errInfo  = (ErrInfo) result.getErrList().get(0);
            // Only the first error code is reported, matching the single fault that the DB path
            // can fill.
            Fault fault = output.getFault(0);
            if (fault == null) {
                fault = new Fault();
                fault.setCode(String.valueOf(errInfo.getErrorCode()));
                output.addFault(fault);
            } else {
                fault.setCode(String.valueOf(errInfo.getErrorCode()));
            }
        }
    }
    
    // 创建保护组MO
    private TERTNPGMOPO CreateRTNPGMO(Operation oper, int neID) {
        
        // The third argument is the fallback: groupId falls back to 1, while wMode, rMode and
        // wtrTime fall back to -1. These values go into the MO unchanged.
        int groupId = TEBeanPluginUtil.getInputPartValueInt(oper, "groupId", 1);
        int wMode = TEBeanPluginUtil.getInputPartValueInt(oper, "wMode", -1);
        int rMode = TEBeanPluginUtil.getInputPartValueInt(oper, "rMode", -1);
        int wtrTime = TEBeanPluginUtil.getInputPartValueInt(oper, "wtrTime", -1);

        TERTNPGMOPO pgMO = new TERTNPGMOPO();

        //创建保护组MO
        //group paramaters
        pgMO.setPGID(groupId);  //组号

        // The protection type is fixed at 1 for every group created here.
        pgMO.setprotectType((short) 1);  //类型:1+1热备份

        /*S:运行参数(必选)*/                                           
        pgMO.setworkMode(wMode);  //工作模式:1是非恢复模式,0是恢复模式
        pgMO.setrecoverMode(rMode);  //恢复模式:1是非回切模式,0是回切模式
        pgMO.setrecoverTime(wtrTime);  //WTR时问，单位为秒
        /*E:运行参数*/
        
        /*S:告警参数*/
        pgMO.setalmMon(1);  //服务影响告警监控使能状态:默认使能
        pgMO.setalmThr(300);  //服务影响告警阈值:默认数值是300，取值范围 0000到9999
        /*E:告警参数*/

        pgMO.setuseFlag(1);  //是否使用
        
        //设置工作单板映射关系
        HashSet<TERTNBoardMapMOPO> workBoardMapList = new HashSet<TERTNBoardMapMOPO>();
        // Each set holds exactly one mapping: the working board is built first, then the
        // protection board, each from its own slot and port input parts.
        workBoardMapList.add(createWorkingBoardMO(oper,neID));
        pgMO.setworkBoardMapList(workBoardMapList);
        
        //设置保护单板映射关系
        HashSet<TERTNBoardMapMOPO> protectBoardMapList = new HashSet<TERTNBoardMapMOPO>();
        protectBoardMapList.add(createProtectionBoardMO(oper,neID));
        pgMO.setprotectBoardMapList(protectBoardMapList);
        
        return pgMO;
    }
    
    // 创建射频接口保护单板映射MO
    private TERTNBoardMapMOPO createProtectionBoardMO(Operation oper, int neID) {
        int protectionSlotId = TEBeanPluginUtil.getInputPartValueInt(oper,
                "protectionSlotId", -1);
        // The board type is looked up by slot in the NE's configuration, so a -1 slot from a
        // missing input part is passed to the lookup as is.
        int protectionboardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, protectionSlotId);
        int protectionport = TEBeanPluginUtil.getInputPartValueInt(oper, "protectionport",
                -1);
        TERTNBoardMapMOPO protectionBoardMO = new TERTNBoardMapMOPO();
        // 单板类型:备份
        protectionBoardMO.setunitType((short) 0);

        protectionBoardMO.setneID(neID); // neId
        protectionBoardMO.setslotID(protectionSlotId);
        protectionBoardMO.setportID(protectionport);
        // cpType carries the configured board type. unitType 0 here, against 1 in
        // createWorkingBoardMO, is what tells the two mappings apart.
        protectionBoardMO.setcpType(protectionboardType);
        return protectionBoardMO;
    }

    // 创建射频接口工作单板映射MO
    private TERTNBoardMapMOPO createWorkingBoardMO(Operation oper, int neID) {
        int workingSlotId = TEBeanPluginUtil.getInputPartValueInt(oper,
                "workingSlotId", -1);
        // Same lookup as for the protection board, using the working slot and port.
        int workingboardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, workingSlotId);
        int workingport = TEBeanPluginUtil.getInputPartValueInt(oper,
                "workingport", -1);
        TERTNBoardMapMOPO workBoardMO = new TERTNBoardMapMOPO();
        workBoardMO.setunitType((short) 1); // 单板类型:工作
        workBoardMO.setneID(neID);
        workBoardMO.setslotID(workingSlotId);
        workBoardMO.setportID(workingport);
        workBoardMO.setcpType(workingboardType);
        return workBoardMO;
    }
}
