/*
 * Stores the results of BD protection query commands in the local MO database. handle checks that
 * the response has a first fault entry with code "0" and that the command is one of two query IDs.
 * It then runs an anonymous query helper that first deletes every stored BD protect record for the
 * NE and then saves the records parsed from the response. processQxOperationToDB uses this same
 * path, and the reverse hook does nothing.
 */
package com.huawei.nglct.nemgr.commonbeanplugin.handler;

import com.huawei.nglct.explorer.beanplugin.TEMODBMgr;
import com.huawei.nglct.explorer.beanplugin.handler.TEBPOperHandlerIF;
import com.huawei.nglct.explorer.beanplugin.handler.TEBPOperHandlerQueryImpl;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nemgr.dbmgr.QxOperation2DBMaping;
import com.huawei.nglct.nemgr.dbmgr.TENEQxDbMgrInterface;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEWebLCTBdprotectMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.uflight.qxprotocol.definitions.Operation;

public class TEBPBDProtectHandler implements TEBPOperHandlerIF, TENEQxDbMgrInterface {

    @Override
    public void processQxOperationFromDB(TENE ne, Operation oper, QxOperation2DBMaping mapping) {
    }

    @Override
    public void processQxOperationToDB(TENE ne, Operation oper, QxOperation2DBMaping mapping) {
        // ne must be non-null; its NE ID is the only thing taken from it.
        this.handle(ne.getNEID(), oper);
    }

    @Override
    public TEErrInfoReturn handle(int neID, Operation oper) {
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        
        // 解析返回数据，查询没有数据，不进行耦合处理
        if (0 == oper.getOutputCount() || 0 == oper.getOutputCount() || 0 == oper.getOutput(0).getFaultCount()) {
            // No output or no fault entry means there is nothing to parse, so an empty result is
            // returned and the stored data stays as it is.
            return errRet;
        }
        
        /* 根据错误码判断是否执行成功 */
        if (!"0".equals(oper.getOutput(0).getFault(0).getCode())) {
            // 执行失败
            return errRet;
        }
        
        // 只处理BD保护的查询命令
        int cmdCode = oper.getCmdid();
        // Any other command ID returns without touching the database.
        if (29370 != cmdCode && 28761 != cmdCode) {
            return errRet;
        }
        
        return new TEBPOperHandlerQueryImpl<TEWebLCTBdprotectMOPO>(neID, oper, 0) {

            @Override
            public TEErrInfoReturn handle(Class<TEWebLCTBdprotectMOPO> classOfMO) {
                /* 删除老数据 */
                TEMODBMgr.clearMOTODB(neID, TEWebLCTBdprotectMOPO.class);
                // Clearing before super.handle means the table afterwards holds only the groups in
                // this response, so groups deleted on the NE disappear too.
                return super.handle(classOfMO);
            }
            
            public void fillAttributeInfo() {
                // Six response fields are mapped onto MO attributes, and every mapping passes "-1"
                // as its last argument.
                this.addAttribute("type", "int", "Type", "int", "-1");
                this.addAttribute("groupID", "int", "Pgid", "int", "-1"); 
                this.addAttribute("mainSlotNo", "int", "Work", "String", "-1");
                this.addAttribute("backupSlotNo", "int", "Back", "String", "-1");
                this.addAttribute("protectType", "int", "Pair", "int", "-1");
                this.addAttribute("protectSubType", "int", "Payloadlevel", "int", "-1");
                // groupID, read from Pgid, is the key that identifies each record.
                this.setKeyAttribute("groupID");
            }
            
            /** type 固定存为 0，其余属性交由父类转换，转换出错时保留原值
             */
            @Override
            protected String convertValueBeforeSaveDB(String attrName, String attrValue) {
                try {
                    // type is stored as "0" whatever value the response carries.
                    if ("type".equals(attrName)) {
                        return "0";
                    }
                    return super.convertValueBeforeSaveDB(attrName, attrValue);
                } catch (Exception e) {
                    // Any conversion error keeps the raw response value, so one bad field does not
                    // stop the record from being saved.
                    return attrValue;
                }
            }
            
        }.handle(TEWebLCTBdprotectMOPO.class);
    }

}
