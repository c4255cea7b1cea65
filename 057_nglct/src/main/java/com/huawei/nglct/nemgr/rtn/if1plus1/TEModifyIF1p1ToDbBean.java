/*
 * Writes changes to a radio 1+1 protection group into the local database instead of a device, then
 * answers the operation with a single fault code. Only the recovery-setting and switch-enable
 * commands are handled; every other command returns untouched. The group is read by groupId, one
 * or two fields are changed, and the result is stored with updateMOToDB. The first output of the
 * operation then gets one fault, set to "0" on success or to the first error code.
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

public class TEModifyIF1p1ToDbBean implements TENEQxDbMgrInterface {
    /**
     * Command id for setting recovery mode and wait-to-restore time.
     */
    private static final int NSCMD_CFG_SET_RADIO_1J1PG_RESTORE_MO = 0x7c96;

    /**
     * Command id for setting the switch-enable flag.
     */
    private static final int NSCMD_CFG_SET_RADIO_1J1PG_RDI_ENABLE = 0x7c97;

    /**
     * Empty: this bean does no work in the to-device direction.
     */
    @Override
    public void processQxOperationToDB(TENE ne, Operation oper, QxOperation2DBMaping mapping) {

    }

    @Override
    public void processQxOperationFromDB(TENE ne, Operation oper, QxOperation2DBMaping mapping) {
        // Any other command id leaves the operation unchanged.
        if ((oper.getCmdid() != NSCMD_CFG_SET_RADIO_1J1PG_RESTORE_MO)
                && (oper.getCmdid() != NSCMD_CFG_SET_RADIO_1J1PG_RDI_ENABLE)) {
            return;
        }
        // The NE id is the key for both the read and the update.
        int neID = ne.getNEID();
        /**
         * 根据pgID从数据库获取相应的MO
         */
        TERTNPGMOPO pgMO = getMOFromDB(neID, oper);

        if (oper.getCmdid() == NSCMD_CFG_SET_RADIO_1J1PG_RESTORE_MO) {
            // The value -1 is passed as the fallback for rMode and wtrTime when the parts cannot
            // be read.
            int rMode = TEBeanPluginUtil.getInputPartValueInt(oper, "rMode", -1);
            int wtrTime = TEBeanPluginUtil.getInputPartValueInt(oper, "wtrTime", -1);
            pgMO.setrecoverMode(rMode);
            pgMO.setrecoverTime(wtrTime);
        } else if (oper.getCmdid() == NSCMD_CFG_SET_RADIO_1J1PG_RDI_ENABLE) {
            /**
             * 将需要修改的信息加入到要修改的MO中
             */
            int switchEnable = TEBeanPluginUtil.getInputPartValueInt(oper, "switchEnable", 1);
            // Here the fallback is 1, so a request without the part writes 1.
            pgMO.setuseFlag(switchEnable);
        }
        TEMODBMgr<TERTNPGMOPO> dbmgr = new TEMODBMgr<TERTNPGMOPO>();
        // Writes the changed group back; the outcome drives the fault code below.
        TEErrInfoReturn result = dbmgr.updateMOToDB(neID, pgMO);

        /**
         * 构建返回值
         */
        Output output = oper.getOutput(0);
        // Old faults are cleared so that the output ends up with exactly one fault.
        output.clearFault();
        if (0 == result.getResult()) {
            Fault fault = new Fault();
            fault.setCode("0");
            output.addFault(fault);
        } else {
            // Only the first error is reported, and the error list is assumed to be non-empty.
            ErrInfo errInfo = (ErrInfo) result.getErrList().get(0);
            Fault fault = new Fault();
            fault.setCode(String.valueOf(errInfo.getErrorCode()));
            output.addFault(fault);
        }
    }

    /**
     * 根据pgID从数据库获取相应的MO
     */
    private TERTNPGMOPO getMOFromDB(int neID, Operation oper) {
        // groupId falls back to 1 when it cannot be read.
        int groupId = TEBeanPluginUtil.getInputPartValueInt(oper, "groupId", 1);

        // If no row matches, this new empty MO is returned, so the caller then updates an object
        // that was never loaded.
        TERTNPGMOPO pgMO = new TERTNPGMOPO();
        TEDaoNameValuePair groupIdPair = new TEDaoNameValuePair("PGID", String.valueOf(groupId));
        List<TEDaoNameValuePair> criteria = new ArrayList<TEDaoNameValuePair>();
        criteria.add(groupIdPair);

        TEMODBMgr<TERTNPGMOPO> dbmgr = new TEMODBMgr<TERTNPGMOPO>();
        TECommonResult<List<TERTNPGMOPO>> result =
                dbmgr.getMOFromDB(neID, TERTNPGMOPO.class, criteria);
        // A read error and an empty result are treated alike; with several matches only the first
        // is used.
        if (result.getErrInfoRet().getResult() == 0
                && result.getReturnObject().size() > 0) {
            pgMO = result.getReturnObject().get(0);
        }
        return pgMO;
    }
}
