/*
 * Runs after dispersion-compensation set commands and saves the values the device accepted into
 * the local database. Successful operations are grouped by a slot-subcard-port-path key, so a
 * cdvalue set and an isable set for the same path merge into one TETDCMOPO. Each merged object
 * then creates or updates the stored record found by slot, port and path. The first record that
 * fails to save stops the loop and sets the result to 2.
 */
package com.huawei.nglct.nemgr.ngwdm.tdc.beanplugin;

import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.beanplugin.TEBeanPlugin;
import com.huawei.nglct.nemgr.ngwdm.tdc.db.TETDCDbMgr;
import com.huawei.nglct.po.embeddednemgrmo.otn.TETDCMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 文件名： TESetDispersiveCompensatePlugin.java
 * 描述: 设置色散补偿的数据库处理插件。
 */
public class TESetDispersiveCompensatePlugin extends TEBeanPlugin {
    // 无参构造函数，防止javadoc告警
    // CHECKSTYLE:OFF
    /**
     * 无参构造函数
     */
    public TESetDispersiveCompensatePlugin() {
    }
    // CHECKSTYLE:ON

    public TEErrInfoReturn doAfterSendMessage(int neid, SubFunc subFunc, List<Operation> operationList) {
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        String operName = null;
        HashMap<String, TETDCMOPO> operationMap = new HashMap<String, TETDCMOPO>();
        for (Operation oper : operationList) {
            // 排除设置失败的数据。
            if (Integer.parseInt(oper.getOutput(0).getFault(0).getCode()) != 0) {
                continue;
            }
            operName = oper.getName();
            Input tmpInput = oper.getInput();
            int slotid = Integer.parseInt(tmpInput.getPartValue("slotid"));
            int subCardId = Integer.parseInt(tmpInput.getPartValue("subCardId"));
            int port = Integer.parseInt(tmpInput.getPartValue("port"));
            int path = Integer.parseInt(tmpInput.getPartValue("path"));
            // The key joins four ids with dashes. For example, slot 3, subcard 1, port 2 and path
            // 1 give "3-1-2-1".
            StringBuffer sb = new StringBuffer();
            sb.append(slotid).append("-");
            // subcardid
            sb.append(subCardId).append("-");
            sb.append(port).append("-");
            sb.append(path);
            String mapKey = sb.toString();
            TETDCMOPO tmpMO = operationMap.get(mapKey);
            if (tmpMO != null) {
                // Any operation name other than NSCMD_CFG_SET_TDCVALUE is treated as an isable
                // set. A later operation on the same key overwrites the field that an earlier one
                // set.
                if ("NSCMD_CFG_SET_TDCVALUE".equals(operName)) {
                    tmpMO.setTdcvalue(Integer.parseInt(tmpInput.getPartValue("cdvalue")));
                } else {
                    tmpMO.setAdjustenable(Integer.parseInt(tmpInput.getPartValue("isable")));
                }
                continue;
            }
            // Only one of the two values is set on a new object. The other keeps its starting
            // value, which handleSetTDCData treats as unset when it is -1 or Integer.MAX_VALUE.
            tmpMO = new TETDCMOPO();
            // slotid
            tmpMO.setSlotID(slotid);
            // subcard
            tmpMO.setSubCardID(subCardId);
            tmpMO.setPortID(port);
            tmpMO.setPathID(path);
            if ("NSCMD_CFG_SET_TDCVALUE".equals(operName)) {
                tmpMO.setTdcvalue(Integer.parseInt(tmpInput.getPartValue("cdvalue")));
            } else {
                tmpMO.setAdjustenable(Integer.parseInt(tmpInput.getPartValue("isable")));
            }
            operationMap.put(mapKey, tmpMO);
        }
        // HashMap order is not defined, so which records are already saved when the loop breaks is
        // not fixed.
        Iterator<Map.Entry<String, TETDCMOPO>> it = operationMap.entrySet().iterator();
        while (it.hasNext()) {
            TEErrInfoReturn tempErrRet = new TEErrInfoReturn();
            handleSetTDCData(neid, it.next().getValue(), tempErrRet);
            if (0 != tempErrRet.getResult()) {
                errRet.setResult(2);
                errRet.addErrInfo(tempErrRet.getErrList());
                break;
            }
        }
        return errRet;
    }

    /**
     * Upserts one merged object, using -1 for adjustenable and Integer.MAX_VALUE for tdcvalue as
     * "not set".
     */
    private void handleSetTDCData(int neID, TETDCMOPO oper, TEErrInfoReturn errRet) {
        // 获取数据
        int adjustenable = oper.getAdjustenable();
        int tdcvalue = oper.getTdcvalue();
        // Skips the record only when neither value was set.
        if (adjustenable == -1 && tdcvalue == Integer.MAX_VALUE) {
            // 数据无效直接返回
            return;
        }
        int slotid = oper.getSlotID();
        int port = oper.getPortID();
        int path = oper.getPathID();
        // 检查该tdcMO是否存在 若存在则更新否则新建
        TETDCMOPO tdcMO = TETDCDbMgr.getTDCFromDB(neID, slotid, port, path);
        if (0 == errRet.getResult()) {
            if (null == tdcMO) {
                // A new record stores both values as they are, including an unset sentinel. The
                // subcard id is not copied onto it.
                tdcMO = new TETDCMOPO();
                tdcMO.setSlotID(slotid);
                tdcMO.setPortID(port);
                tdcMO.setPathID(path);
                tdcMO.setAdjustenable(adjustenable);
                tdcMO.setTdcvalue(tdcvalue);
                TETDCDbMgr.createTDCMOToDB(neID, tdcMO, errRet);
            } else {
                // On update, only the values that were set replace the stored ones, so an
                // isable-only command keeps the stored tdcvalue.
                if (adjustenable != -1) {
                    tdcMO.setAdjustenable(adjustenable);
                }
                if (tdcvalue != Integer.MAX_VALUE) {
                    tdcMO.setTdcvalue(tdcvalue);
                }
                TETDCDbMgr.updateTDCMOToDB(neID, tdcMO, errRet);
            }
        }
    }
}
