/*
 * Removes a radio interface 1+1 protection group from the local database when the delete command
 * is processed, and records the result as the operation's only fault. processQxOperationFromDB
 * acts only on the delete command id; processQxOperationToDB is empty. It looks up the stored
 * group by its PGID and deletes it through TEMODBMgr. It then clears the output's faults and adds
 * one fault holding 0 or the first error code.
 */
package com.huawei.nglct.nemgr.rtn.if1plus1;

import com.huawei.core.util.errinfo.ErrInfo;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginUtil;
import com.huawei.nglct.explorer.beanplugin.TEMODBMgr;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nemgr.dbmgr.QxOperation2DBMaping;
import com.huawei.nglct.nemgr.dbmgr.TENEQxDbMgrInterface;
import com.huawei.nglct.po.embeddednemgrmo.rtn.if1plus1.TERTNPGMOPO;
import com.huawei.nglct.util.errinfo.TECommonResult;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;

/**
 * 删除射频接口1+1保护组扩展类
 * 用于持久化数据到数据库
 */
public class TEDeleteIF1p1FromDbDean implements TENEQxDbMgrInterface{
    
    // 1+1保护
    private static final int NSCMD_CFG_DEL_RADIO_1J1PG = 0x7C92;
    /**
     * 
     * 根据QXOperationToDB参数，将对象持久化到数据库
     */
    public void processQxOperationToDB(TENE ne, Operation oper,
            QxOperation2DBMaping mapping) {
    }
    
    /**
     * 
     * 根据QXOperationFromDB参数，从数据库获取对象，并填充到Operation对象
     */
    public void processQxOperationFromDB(TENE ne, Operation oper,
            QxOperation2DBMaping mapping) {
        // 0.判断命令
        if (oper.getCmdid() != NSCMD_CFG_DEL_RADIO_1J1PG) {
            // Any other command id leaves the operation untouched.
            return;
        }
        // 1.获取相关变量
        int neID = ne.getNEID();
        // 2.进行业务处理
        // 获取MO
        TERTNPGMOPO pgMO = getMOFromDB(neID,oper);
        // 从DB删除数据
        TEMODBMgr<TERTNPGMOPO> dbmgr = new TEMODBMgr<TERTNPGMOPO>();
        // pgMO is never null here: if the lookup fails or finds nothing, a fresh empty TERTNPGMOPO
        // is passed to the delete instead.
        TEErrInfoReturn result = dbmgr.delMOFromDB(neID, pgMO);
        // 3.获取返回的错误码，填充到Output的错误码中
        // 注意不需要管错误个数的问题。在DB中只能填充一个错误
        Output output = oper.getOutput(0);
        // 先清空原先的错误
        output.clearFault();
        // The faults were cleared just before, so the output ends with exactly one fault: code 0
        // on success, otherwise the first error code in the result.
        if (0 == result.getResult()) {
            Fault fault = new Fault();
            //success error code : 0
            fault.setCode("0");
            output.addFault(fault);
        } else {
            // 将返回的错误码，填充到Output中
            ErrInfo errInfo  = (ErrInfo) result.getErrList().get(0);
            Fault fault = new Fault();
            fault.setCode(String.valueOf(errInfo.getErrorCode()));
            output.addFault(fault);
        }
    }
    
    // 从数据库取对象，没取到对象返回空的
    private TERTNPGMOPO getMOFromDB(int neID, Operation oper) {
        // groupId falls back to 1. It is matched against the PGID column as a string, and only the
        // first matching row is used.
        int groupId = TEBeanPluginUtil.getInputPartValueInt(oper, "groupId", 1);
        TERTNPGMOPO pgMO = new TERTNPGMOPO();
        TEDaoNameValuePair groupIdPair  = new TEDaoNameValuePair("PGID", String.valueOf(groupId));
        List<TEDaoNameValuePair> criteria = new ArrayList<TEDaoNameValuePair>();
        criteria.add(groupIdPair);
        TEMODBMgr<TERTNPGMOPO> dbmgr = new TEMODBMgr<TERTNPGMOPO>();
        TECommonResult<List<TERTNPGMOPO>> result = dbmgr.getMOFromDB(neID, TERTNPGMOPO.class, criteria);
        if(result.getErrInfoRet().getResult()==0 && result.getReturnObject().size()>0){
            pgMO = result.getReturnObject().get(0);
        }
        return pgMO;
    }
}
