/*
 * Keeps the stored XPIC group objects in step with the group-delete command
 * NSCMD_CFG_DEL_XPIC_GROUP, and ignores every other operation name. In the from-DB path, the group
 * is looked up by the command's groupid and deleted from the database. The outcome is then written
 * back as the single fault code of the operation's first output. In the to-DB path, the stored
 * object is deleted only when that first output already carries fault code "0". After a successful
 * delete there, a radio XPIC enable query is sent for both the H and V slot/port of the deleted
 * group.
 */
package com.huawei.nglct.nemgr.rtn.xpic;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginUtil;
import com.huawei.nglct.explorer.beanplugin.TEMODBMgr;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nemgr.dbmgr.QxOperation2DBMaping;
import com.huawei.nglct.nemgr.dbmgr.TENEQxDbMgrInterface;
import com.huawei.nglct.po.embeddednemgrmo.rtn.xpic.TEWebLCTRtnXpicGroupMOPO;
import com.huawei.nglct.util.errinfo.TECommonResult;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

/**
 * 删除XPIC组时同步删除数据库中的XPIC组对象
 */
public class TEDeleteXpicFromDB implements TENEQxDbMgrInterface {
    private final Logger logger = TELogFactory.getNormalLogger();
    /**
     * Fault code reported when no stored group matches the requested groupid.
     */
    private static final int ERR_XPIC_NOTEXIST = 42752;

    /**
     * Operation names this handler reacts to; the static block below fills it once with the single
     * delete command.
     */
    private static List<String> REFERENCE_OPERS = new ArrayList<>();
    static {
        REFERENCE_OPERS.add("NSCMD_CFG_DEL_XPIC_GROUP");
    }

    @Override
    public void processQxOperationFromDB(TENE ne, Operation oper, QxOperation2DBMaping mapping) {
        if (!REFERENCE_OPERS.contains(oper.getName())) {
            return;
        }
        // A missing object ends this path: nothing is deleted, and the output fault becomes
        // ERR_XPIC_NOTEXIST instead of a database result.
        TEWebLCTRtnXpicGroupMOPO xpicMO = getMOByID(ne, oper);
        if (null == xpicMO) {
            TEErrInfoReturn errRes = new TEErrInfoReturn();
            errRes.setResult(ERR_XPIC_NOTEXIST);
            refactorFault(oper, errRes);
            logger.info("TEDeleteXpicFromDB:delete failed, can not find MO!the operation name is " + oper.getName());
            return;
        }
        // 就是要删除
        TEMODBMgr<TEWebLCTRtnXpicGroupMOPO> dbmgr = new TEMODBMgr<>();
        TEErrInfoReturn result = dbmgr.delMOFromDB(ne.getNEID(), xpicMO);
        // The delete's result code replaces whatever faults the output held, so 0 reports success
        // and any other value is passed on as the fault code.
        refactorFault(oper, result);

    }

    /**
     * 通过主键ID将PO对象从数据库取出
     * @param ne 网元对象
     * @param oper 下发命令
     * @return XPIC组PO对象
     */
    private TEWebLCTRtnXpicGroupMOPO getMOByID(TENE ne, Operation oper) {
        TEWebLCTRtnXpicGroupMOPO xpicMO = null;
        // The criteria list holds a single GroupID column match built from the command input
        // "groupid", with "0" passed as the third argument of the lookup.
        TEDaoNameValuePair groupIdPair = new TEDaoNameValuePair("GroupID",
                TEBeanPluginUtil.getInputPartValueStr(oper, "groupid", "0"));
        List<TEDaoNameValuePair> criteria = new ArrayList<>();
        criteria.add(groupIdPair);
        // 获取对象
        TEMODBMgr<TEWebLCTRtnXpicGroupMOPO> dbmgr = new TEMODBMgr<>();
        TECommonResult<List<TEWebLCTRtnXpicGroupMOPO>> result = dbmgr.getMOFromDB(ne.getNEID(),
                TEWebLCTRtnXpicGroupMOPO.class, criteria);
        // Only the first row is used; a non-zero result, a null list or an empty list all leave
        // xpicMO null, which both callers treat as not found.
        if (0 == result.getErrInfoRet().getResult() && result.getReturnObject() != null
                && result.getReturnObject().size() > 0) {
            xpicMO = result.getReturnObject().get(0);
        }
        return xpicMO;
    }

    /**
     * 根据结果码对错误码进行替换
     * @param oper 操作对象
     * @param result 结果码
     */
    private void refactorFault(Operation oper, TEErrInfoReturn result) {
        // 对错误码进行处理
        Output tempOut = oper.getOutput(0);
        // Existing faults are cleared first so the output ends with exactly one fault, whose code
        // is the decimal string of the result, e.g. 42752 gives "42752".
        tempOut.clearFault();
        Fault tempFault = new Fault();
        if (0 == result.getResult()) {
            tempFault.setCode("0");
        } else {
            tempFault.setCode(String.valueOf(result.getResult()));
        }
        oper.getOutput(0).addFault(tempFault);
    }

    @Override
    public void processQxOperationToDB(TENE ne, Operation oper, QxOperation2DBMaping mapping) {
        // 除删除操作外，不需要做任何处理
        if (!REFERENCE_OPERS.contains(oper.getName())) {
            return;
        }
        // 仅在命令执行成功时删除数据库中的对象
        if (oper.getOutput().length != 0 && oper.getOutput(0).getFault()[0].getCode().equals("0")) {
            TEWebLCTRtnXpicGroupMOPO hMO = getMOByID(ne, oper);
            if (null == hMO) {
                logger.info(
                        "TEDeleteXpicFromDB:delete failed, can not find MO!the operation name is " + oper.getName());
                return;
            }
            TEMODBMgr<TEWebLCTRtnXpicGroupMOPO> dbmgr = new TEMODBMgr<>();
            TEErrInfoReturn result = dbmgr.delMOFromDB(ne.getNEID(), hMO);
            if (0 == result.getResult()) {
                // Runs only after a successful database delete, so the enable state of both ports
                // is re-read from the device once the group is gone.
                queryVHXPICEnable(ne, hMO);
                logger.info("TEDeleteXpicFromDB:delete mo from db successed ");
            } else {
                logger.info("TEDeleteXpicFromDB:delete mo from db failed ");
            }
        }
    }

    // 查询H/V两个端口的XPIC使能状态
    private void queryVHXPICEnable(TENE ne, TEWebLCTRtnXpicGroupMOPO hMO) {
        // Slot and port IDs are turned into strings by concatenating them with "", because the
        // query input parts are set from string values.
        queryXPICEnable(hMO.getHSlotID() + "", hMO.getHPortID() + "", ne.getNEID());
        queryXPICEnable(hMO.getVSlotID() + "", hMO.getVPortID() + "", ne.getNEID());
    }

    private void queryXPICEnable(String slotid, String portid, int neid) {
        // The query is built for this NE, filled with slotid and port, and sent as a one-element
        // operation list. Any exception is logged and not rethrown, so a failed query does not
        // change the delete's logged outcome.
        try {
            Operation queryEnableOper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_RADIO_XPIC_ENABLE");
            Input queryXPICenable = queryEnableOper.getInput();
            queryXPICenable.setPartValue("slotid", slotid);
            queryXPICenable.setPartValue("port", portid);
            ArrayList<Operation> queryXPICOperationList = new ArrayList<>();
            queryXPICOperationList.add(queryEnableOper);
            TENEExplorerBean bean = new TENEExplorerBean();
            bean.sendMessage(neid, queryXPICOperationList);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("query XPIC By Index fail!", e);
        }
    }
}
