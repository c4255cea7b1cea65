/*
 * Runs after a dispersion-compensation query and copies each reply into the local database. The
 * operations are cloned and joined by TEDataConverter, with the error codes from
 * getFilterErrorCodeList filtered. Each joined operation's isable and cdvalue values then create
 * or update the record for its slot, port and path. A failing operation marks the overall result 2
 * and adds its errors, but the loop goes on with the rest.
 */
package com.huawei.nglct.nemgr.ngwdm.tdc.beanplugin;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.beanplugin.TEBeanPlugin;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginUtil;
import com.huawei.nglct.nemgr.ngwdm.tdc.db.TETDCDbMgr;
import com.huawei.nglct.po.embeddednemgrmo.otn.TETDCMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

/**
 * 文件名： TEQueryDispersiveCompensatePlugin.java
 * 描述: 色散补偿的数据库处理插件。
 */
public class TEQueryDispersiveCompensatePlugin extends TEBeanPlugin {
    /**
     * 输出日志所用的logger
     */
    private static final Logger logger = TELogFactory.getNormalLogger();

    // 无参构造函数，防止javadoc告警
    // CHECKSTYLE:OFF
    /**
     * 无参构造函数
     */
    public TEQueryDispersiveCompensatePlugin() {
    }

    // CHECKSTYLE:ON
    public TEErrInfoReturn doAfterSendMessage(int neid, SubFunc subFunc, List<Operation> operationList) {
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        ArrayList tmpOperaList = new ArrayList();
        for (Operation tmpOper : operationList) {
            // Joining works on this cloned list, so the caller's operationList keeps its own
            // elements.
            tmpOperaList.add(tmpOper.clone());
        }
        // 在克隆的操作上进行合并，再逐个处理，不改动原始操作列表。
        TEDataConverter.joinOperation(neid, subFunc, tmpOperaList, getFilterErrorCodeList());
        int len = tmpOperaList.size();
        for (int i = 0; i < len; i++) {
            Operation oper = (Operation) tmpOperaList.get(i);
            // Each operation gets its own result object, so one failure does not stop the later
            // operations from being stored.
            TEErrInfoReturn tempErrRet = new TEErrInfoReturn();
            handleTDCData(neid, oper, tempErrRet);
            if (0 != tempErrRet.getResult()) {
                errRet.setResult(2);
                errRet.addErrInfo(tempErrRet.getErrList());
            }
        }

        return errRet;
    }

    /**
     * Reads slot, port and path from the operation output and upserts the matching TETDCMOPO. Any
     * resulting error is written back into the operation through fillErrorToOperation.
     */
    private void handleTDCData(int neID, Operation oper, TEErrInfoReturn errRet) {
        // 获取数据
        int adjustenable = TEBeanPluginUtil.getOutputPartValueInt(oper, "isable", -1);
        String tdcvalue = TEBeanPluginUtil.getOutputPartValueStr(oper, "cdvalue", "");
        // Both outputs are absent only when isable falls back to -1 and cdvalue is null or empty.
        // In that case nothing is stored and no error is filled in.
        if (adjustenable == -1 && (null == tdcvalue || tdcvalue.isEmpty())) {
            // 数据无效直接返回
            return;
        }
        int slotid = TEBeanPluginUtil.getOutputPartValueInt(oper, "slotid", -1);
        int port = TEBeanPluginUtil.getOutputPartValueInt(oper, "port", -1);
        int path = TEBeanPluginUtil.getOutputPartValueInt(oper, "path", -1);
        // 检查该tdcMO是否存在 若存在则更新否则新建
        TETDCMOPO tdcMO = TETDCDbMgr.getTDCFromDB(neID, slotid, port, path);
        if (0 == errRet.getResult()) {
            if (null == tdcMO) {
                logger.info("tdcMO is null! will create!");
                tdcMO = new TETDCMOPO();
                tdcMO.setSlotID(slotid);
                tdcMO.setPortID(port);
                tdcMO.setPathID(path);
                // When only cdvalue was returned, adjustenable is -1 and is stored as it is.
                tdcMO.setAdjustenable(adjustenable);
                // If isable is present but cdvalue is empty, the compensation value is not set.
                if (null != tdcvalue && !tdcvalue.isEmpty()) {
                    // A cdvalue that is not numeric throws NumberFormatException, which this
                    // method does not catch.
                    tdcMO.setTdcvalue(Integer.parseInt(tdcvalue));
                }
                TETDCDbMgr.createTDCMOToDB(neID, tdcMO, errRet);
            } else {
                // On update, adjustenable is overwritten even when it is -1, while tdcvalue keeps
                // its stored value when cdvalue is empty.
                tdcMO.setAdjustenable(adjustenable);
                if (null != tdcvalue && !tdcvalue.isEmpty()) {
                    tdcMO.setTdcvalue(Integer.parseInt(tdcvalue));
                }
                TETDCDbMgr.updateTDCMOToDB(neID, tdcMO, errRet);
            }
        }
        // Runs for both the create and update paths, so a database failure recorded in errRet is
        // attached to the operation as well.
        TEBeanPluginUtil.fillErrorToOperation(oper, errRet);
    }

    /**
     * 获取需要过滤的设备返回错误码列表
     */
    private ArrayList getFilterErrorCodeList() {
        // A new list is built on each call and holds the single code 38737.
        ArrayList errorCodeList = new ArrayList();
        errorCodeList.add(Integer.valueOf(38737));
        return errorCodeList;
    }
}
