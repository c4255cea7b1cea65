/*
 * Seven set-DBPS operations are handled here, such as protocol, BRAS port, communication channel,
 * service port and service type. For each one whose reply fault code is "0", the stored DBPS
 * record is read by group ID. Only the attributes present in the input are laid over it, and it is
 * written back in update mode. Absent parts are recognised by the sentinel defaults -1 and empty
 * string. Board-specific values go to the working side, the protection side or both, depending on
 * which stored slot matches the slotid input.
 */
package com.huawei.nglct.nemgr.ngwdm.dbps.beanplugin;

import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.beanplugin.TEBeanPlugin;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginUtil;
import com.huawei.nglct.nemgr.ngwdm.dbps.db.TEDBPSDbMgr;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherDBPSMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.List;

/**
 * 修改DBPS BeanPlugin
 *
 */
public class TEModifyDBPSBeanPlugin extends TEBeanPlugin {
    /**
     * Sentinel for an absent integer part; an input that really carries -1 is treated as absent.
     */
    private static final int INT_DEFAULT_VALUE = -1;

    /**
     * Sentinel for an absent string part; an empty input value is treated as absent.
     */
    private static final String STR_DEFAULT_VALUE = "";

    @Override
    public TEErrInfoReturn doAfterSendMessage(int neid, SubFunc subFunc, List<Operation> operationList) {
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        String operName = null;
        for (Operation oper : operationList) {
            operName = oper.getName();
            if ("NSCMD_ETHN_CFG_SET_DBPSPROTOCOL".equals(operName)
                || "NSCMD_ETHN_SET_DBPS_VRRPVLAN".equals(operName)
                || "NSCMD_ETHN_CFG_SET_DBPSPORTTOBRAS".equals(operName)
                || "NSCMD_ETHN_CFG_SET_DBPSCOMMCHANL".equals(operName)
                || "NSCMD_ETHN_CFG_SET_DBPSPORTTOMSSNCP".equals(operName)
                || "NSCMD_ETHN_CFG_SET_DBPSSERPORT".equals(operName)
                || "NSCMD_ETHN_SET_DBPS_SERVICETYPE".equals(operName)) {
                // Each matching operation is checked on its own; a nonzero result sets the batch
                // result to 2 and appends that operation's errors.
                TEErrInfoReturn tempErrRet = new TEErrInfoReturn();
                handleModify(neid, oper, tempErrRet);
                if (0 != tempErrRet.getResult()) {
                    errRet.setResult(2);
                    errRet.addErrInfo(tempErrRet.getErrList());
                }
            }
        }
        return errRet;
    }

    /**
     * 处理接收到不同的消息，进行解析。需要修改对应的MO。
     *
     * @param neID 网元ID
     * @param oper 处理的操作
     * @param errRet 错误码
     */
    private void handleModify(int neID, Operation oper, TEErrInfoReturn errRet) {
        // An operation with no input parts is skipped without error.
        if (0 == oper.getInput().getPartCount()) {
            return;
        }

        // 返回不成功，直接返回
        if (!String.valueOf(0).equals(oper.getOutput(0).getFault(0).getCode())) {
            // Any fault code other than "0" on the first output marks this operation as failed and
            // skips the database write.
            errRet.setResult(2);
            return;
        }

        // 写数据库
        updateMo(neID, oper, errRet);
    }

    /**
     * 解析出收到的修改消息值，再次更新MO.
     *
     * @param neID 网元ID
     * @param op 处理的操作
     * @param errRet 错误码
     */
    private void updateMo(int neID, Operation op, TEErrInfoReturn errRet) {

        // Without a groupId part, no record is read or written and no error is set.
        int id = TEBeanPluginUtil.getInputPartValueInt(op, "groupId", INT_DEFAULT_VALUE);
        if (INT_DEFAULT_VALUE != id) {
            TEEtherDBPSMOPO dbmo = TEDBPSDbMgr.getEtherDBPSMOFromDB(neID, id, errRet);
            // A missing stored record is not created here; errRet keeps whatever the lookup
            // reported.
            if (null == dbmo) {
                return;
            }
            dbmo = commitModifyAttribute(dbmo, op);
            // Update mode is passed because the record was read from the database.
            TEDBPSDbMgr.createOrUpdateEtherDBPSMOToDB(neID, dbmo, errRet, true);
        }
    }

    /**
     * 将操作中携带的修改值写入MO，与单板相关的值根据slotid对应到工作板或保护板
     *
     * @param mo 待更新的MO
     * @param op 处理的操作
     * @return 更新后的MO
     */
    private TEEtherDBPSMOPO commitModifyAttribute(TEEtherDBPSMOPO mo, Operation op) {
        // 获取工作板与保护板
        int wslotid = mo.getMastBID();
        // The stored slot IDs route the board-specific values below. They are read before any
        // change to the record.
        int pslotid = mo.getSlvBID();

        int protocol = TEBeanPluginUtil.getInputPartValueInt(op, "protocol", INT_DEFAULT_VALUE);
        int slotid = TEBeanPluginUtil.getInputPartValueInt(op, "slotid", INT_DEFAULT_VALUE);
        String bras = TEBeanPluginUtil.getInputPartValueStr(op, "bras", STR_DEFAULT_VALUE);
        String serport = TEBeanPluginUtil.getInputPartValueStr(op, "serport", STR_DEFAULT_VALUE);
        if (!STR_DEFAULT_VALUE.equals(bras)) {
            // The first four bytes of bras, in the default charset, are read with
            // IOStreamConvertor.readPositiveInt. The number is kept as decimal text and parsed
            // back with parseInt when it is stored.
            byte[] bytes = bras.getBytes();
            byte[] bTmp = new byte[4];
            System.arraycopy(bytes, 0, bTmp, 0, 4);
            bras = String.valueOf(IOStreamConvertor.readPositiveInt(bTmp, 0));
        }
        String comm = TEBeanPluginUtil.getInputPartValueStr(op, "comm", STR_DEFAULT_VALUE);
        String portlist = TEBeanPluginUtil.getInputPartValueStr(op, "portlist", STR_DEFAULT_VALUE);
        int protectType = TEBeanPluginUtil.getInputPartValueInt(op, "protectType", INT_DEFAULT_VALUE);
        String vlanlist = TEBeanPluginUtil.getInputPartValueStr(op, "vlanlist", STR_DEFAULT_VALUE);
        if (!STR_DEFAULT_VALUE.equals(vlanlist)) {
            // vlanlist gets the same four-byte conversion and is stored as decimal text through
            // setVrrpVLanList.
            byte[] bytes = vlanlist.getBytes();
            byte[] bTmp = new byte[4];
            System.arraycopy(bytes, 0, bTmp, 0, 4);
            vlanlist = String.valueOf(IOStreamConvertor.readPositiveInt(bTmp, 0));
        }

        if (INT_DEFAULT_VALUE != protocol) {
            mo.setProtocol(protocol);
        }
        if (!STR_DEFAULT_VALUE.equals(bras)) {
            // If slotid matches both stored slots, both sides are set; if it matches neither, the
            // value is dropped. Example: stored slots 2 and 5 with slotid 5 set only the slave
            // BRAS port.
            if (slotid == wslotid) {
                mo.setMastBRASPort(Integer.parseInt(bras));
            }
            if (slotid == pslotid) {
                mo.setSlvBRASPort(Integer.parseInt(bras));
            }
        }

        // comm is routed by slotid in the same way and stored as text.
        if (!STR_DEFAULT_VALUE.equals(comm)) {
            if (slotid == wslotid) {
                mo.setMastComported(comm);
            }
            if (slotid == pslotid) {
                mo.setSlvComported(comm);
            }
        }

        // serport is routed by slotid in the same way, to the working or protection service port.
        if (!STR_DEFAULT_VALUE.equals(serport)) {
            if (slotid == wslotid) {
                mo.setWserport(serport);
            }
            if (slotid == pslotid) {
                mo.setPserport(serport);
            }
        }

        // portlist, vlanlist, protocol and protectType apply whatever the slotid is.
        if (!STR_DEFAULT_VALUE.equals(portlist)) {
            mo.setAssoPort(portlist);
        }

        if (!STR_DEFAULT_VALUE.equals(vlanlist)) {
            mo.setVrrpVLanList(vlanlist);
        }

        // The protectType input is stored in the service type field.
        if (INT_DEFAULT_VALUE != protectType) {
            mo.setServiceType(protectType);
        }
        // The record passed in is changed in place and returned.
        return mo;
    }
}
