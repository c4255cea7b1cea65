/*
 * Gathers the results of the DBPS protection-group queries sent to a network element into
 * in-memory MOs keyed by group id, then reconciles the stored DBPS rows with them.
 * doAfterSendMessage walks the sent operations in order and passes each listed query's outputs
 * through constructOutputResToMoList and constructMO, which merge fields into moTemp. After that
 * it deletes, updates or inserts rows through TEDBPSDbMgr. Outputs carrying wslotid and pslotid
 * fill wbdList and pbdList, and later BRAS-port, serial-port and channel outputs are matched
 * against those sets, so the slot-reporting query must come before them in the operation list.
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
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 查PG,查协议，查上报端口，查下发端口, 查VRRPVLAN,查通道，查保护激活串口，查业务类型
 * 命令下发后在内存Map<Integer, TEEtherDBPSMOPO> 中操作此对象
 * 最后查到所有信息后做数据库操作
 */
public class TEQueryDBPSBeanPlugin extends TEBeanPlugin {

    /**
     * Holds one merged MO per group id between query handling and the database pass. Entries are
     * removed as matching stored rows are handled, so whatever remains afterwards is the set of
     * new groups to insert.
     */
    private Map<Integer, TEEtherDBPSMOPO> moTemp = new HashMap<>();

    /**
     * Holds keys of the form "groupId-slot", e.g. "3-5" for group 3 with wslotid 5. Port outputs
     * whose group and slotid match a key here fill the mast fields. pbdList does the same for the
     * slv fields. The shown code never clears either set, so both persist across calls on this
     * instance.
     */
    public Set<String> wbdList = new HashSet<>();
    public Set<String> pbdList = new HashSet<>();

    /**
     * NO Result
     */
    private static final String NO_RESULT = "-1";

    /**
     * Int default value
     */
    private static final int INT_DEFAULT_VALUE = -1;

    /**
     * String default value
     */
    private static final String STR_DEFAULT_VALUE = "";

    @Override
    public TEErrInfoReturn doAfterSendMessage(int neid, SubFunc subFunc, List<Operation> operationList) {
        TEErrInfoReturn errRet = new TEErrInfoReturn();

        String operName = null;
        String dbpsID = NO_RESULT;
        // It is set by the service-type query and never reset, so that operation and every later
        // one in the list take the second-mode path in constructOutputResToMoList.
        boolean isSecondFlag = false;
        for (Operation oper : operationList) {
            operName = oper.getName();

            if ("NSCMD_ETHN_CFG_GET_DBPSPG".equals(operName)
                    || "NSCMD_ETHN_CFG_GET_DBPSPROTOCOL".equals(operName)
                    || "NSCMD_ETHN_CFG_GET_DBPSPORTTOMSSNCP".equals(operName)
                    || "NSCMD_ETHN_CFG_GET_DBPSPORTTOBRAS".equals(operName)
                    || "NSCMD_ETHN_CFG_GET_DBPSCOMMCHANL".equals(operName)
                    || "NSCMD_ETHN_GET_DBPS_VRRPVLAN".equals(operName)
                    || "NSCMD_ETHN_CFG_GET_DBPSSERPORT".equals(operName)
                    || "NSCMD_ETHN_GET_DBPS_SERVICETYPE".equals(operName)) {

                dbpsID = TEBeanPluginUtil.getInputPartValueStr(oper, "groupId", STR_DEFAULT_VALUE);

                TEErrInfoReturn tempErrRet = new TEErrInfoReturn();
                if ("NSCMD_ETHN_GET_DBPS_SERVICETYPE".equals(operName)) {
                    isSecondFlag = true;
                }
                handleOutputResult(neid, oper, tempErrRet, isSecondFlag);
                // A failing query does not stop the loop: result 2 is recorded and later queries
                // still fill moTemp, but the database pass below is then skipped.
                if (0 != tempErrRet.getResult()) {
                    errRet.setResult((2));
                    errRet.addErrInfo(tempErrRet.getErrList());
                }
            }
        }
        // dbpsID leaves NO_RESULT only when at least one listed query was processed. The database
        // is therefore untouched when none was sent or when any query failed.
        if (!NO_RESULT.equals(dbpsID) && (0 == errRet.getResult())) {

            // 操作数据库前，如果没有从网元查询到该PG的信息，则不操作数据库
                List<TEEtherDBPSMOPO> dbMORes = TEDBPSDbMgr.getAllEtherDBPSMOFromDB(neid, errRet);
                for (TEEtherDBPSMOPO dbmo : dbMORes) {
                    int dbpsNo = dbmo.getDbpsID();

                    TEEtherDBPSMOPO queryMo = moTemp.get(dbpsNo);

                    // A stored group that the element did not report in this call is deleted
                    // whatever its id, because moTemp holds every group seen across all the
                    // queries.
                    if (null == queryMo) {
                        // 网元返回比数据库少一行，删除数据库多余的行
                        TEDBPSDbMgr.delDBPSMOToDB(neid, dbmo, errRet);
                        continue;
                    }

                    //第一次查询时查不出业务类型，需要更新一下
                    if(!isSecondFlag){
                        // Outside second mode no service-type output was read. The stored row's
                        // service type is therefore set to -1, the same default constructMO uses
                        // for an absent value, before the comparison below.
                        dbmo.setServiceType(INT_DEFAULT_VALUE);
                    }

                    //更新数据库
                    if(!queryMo.equals(dbmo)){
                        // Only groups that differ under TEEtherDBPSMOPO.equals are written, with
                        // the last argument true, while new groups below pass false.
                        TEDBPSDbMgr.createOrUpdateEtherDBPSMOToDB(neid, queryMo, errRet, true);
                    }

                    // 处理完移除
                    moTemp.remove(dbpsNo);
                }
                // 剩余的需要插入新数据库
                for (TEEtherDBPSMOPO queryMO : moTemp.values()) {
                    // 直接操作数据库
                    TEDBPSDbMgr.createOrUpdateEtherDBPSMOToDB(neid, queryMO, errRet, false);
                }
            }
        return errRet;
    }

    /**
     * 将操作的输出结果构造为MO，放入内存中
     *
     * @param neID 网元ID
     * @param oper 已下发的操作
     */
    private void handleOutputResult(int neID, Operation oper, TEErrInfoReturn errRet, boolean isSecondOp) {
        // An operation with no outputs adds nothing to moTemp.
        if (0 == oper.getOutput().length) {
            return;
        }
        List<Output> opRes = Arrays.asList(oper.getOutput());
        constructOutputResToMoList(neID, opRes, isSecondOp, errRet);
    }

    /**
     * 根据查到的结果更新内存MO，内存中不存在时新建MO
     */
    private void constructOutputResToMoList(int neID, List<Output> opRes, boolean isSecondOp, TEErrInfoReturn errRet) {
        // 根据查询结果更新内存MO
        for (Output op : opRes) {
            if (isOpSucceed(op)) {
                String dbpsID = NO_RESULT;
                // Outputs with no groupId part, or an empty one, are skipped. A non-numeric value
                // makes Integer.parseInt throw NumberFormatException.
                if (op.getPart("groupId") != null && !STR_DEFAULT_VALUE.equals(op.getPart("groupId").getValue())) {
                    dbpsID = op.getPart("groupId").getValue();
                }
                if (!NO_RESULT.equals(dbpsID)) {
                    TEEtherDBPSMOPO mo;
                    int id = Integer.parseInt(dbpsID);

                    //第一次查询，构建MO，保留在内存中,第二次查询会有合并版本MO
                    if (!isSecondOp) {
                        // In first mode, successive outputs for one group merge into the same
                        // moTemp entry, and each output sets only the fields it carries.
                        mo = constructMO(moTemp.get(id), op);
                    }else{
                        // 查询数据库中原有的MO
                        TEEtherDBPSMOPO dbmo = TEDBPSDbMgr.getEtherDBPSMOFromDB(neID, id, errRet);
                        mo = constructMO(dbmo, op);
                    }
                    moTemp.put(id, mo);
                }
            }
        }
    }

    /**
     * 判断是否查询成功，只有在网元上有此项目出现的时候需要对齐到数据库中
     *
     * @param op 操作输出
     * @return 第一个错误码为"0"时返回true
     */
    private boolean isOpSucceed(Output op) {
        // Returns true only when the output has at least one fault entry and the first entry's
        // code is "0". An output with no fault entries counts as failed.
        if (0 == op.getFaultCount()) {
            return false;
        }
        if (!"0".equals(op.getFault(0).getCode())) {
            return false;
        }
        return true;
    }

    /**
     * 根据返回结果构造MO对象
     *
     * @param moObj 已有的MO，为null时新建
     * @param op 操作输出
     * @return 更新后的MO
     */
    private TEEtherDBPSMOPO constructMO(TEEtherDBPSMOPO moObj, Output op) {

        TEEtherDBPSMOPO mo;
        if (null == moObj) {
            mo = new TEEtherDBPSMOPO();
        } else {
            mo = moObj;
        }
        // Absent parts give -1, except wslotid and pslotid, which give 0. Each setter below runs
        // only when its value differs from that default, so merging keeps fields set by earlier
        // outputs.
        int groupId = TEBeanPluginUtil.getOutputPartValueInt(op, "groupId", INT_DEFAULT_VALUE) ;
        int wslotid = TEBeanPluginUtil.getOutputPartValueInt(op, "wslotid", 0) ;
        int pslotid = TEBeanPluginUtil.getOutputPartValueInt(op, "pslotid", 0) ;
        int protocol = TEBeanPluginUtil.getOutputPartValueInt(op, "protocol", INT_DEFAULT_VALUE) ;
        int slotid = TEBeanPluginUtil.getOutputPartValueInt(op, "slotid", INT_DEFAULT_VALUE) ;
        String bras = STR_DEFAULT_VALUE;
        if (null != op.getPartValue("bras")) {
            // The first four raw bytes are read as an int through
            // IOStreamConvertor.readPositiveInt. A value shorter than four bytes makes
            // System.arraycopy throw.
            byte[] bytes = op.getPartValue("bras").getBytes();
            byte[] bTmp = new byte[4];
            System.arraycopy(bytes, 0, bTmp, 0, 4);
            bras = String.valueOf(IOStreamConvertor.readPositiveInt(bTmp, 0));
        }
        String comm = TEBeanPluginUtil.getOutputPartValueStr(op, "comm", STR_DEFAULT_VALUE) ;
        String portlist = TEBeanPluginUtil.getOutputPartValueStr(op, "portlist", STR_DEFAULT_VALUE) ;
        int protectType = TEBeanPluginUtil.getOutputPartValueInt(op, "protectType", INT_DEFAULT_VALUE) ;
        String vlanlist = STR_DEFAULT_VALUE;
        //直接从原始字节读取前4个字节作为数值，不经过TEBeanPluginUtil
        if (null != op.getPartValue("vlanlist")) {
            byte[] bytes = op.getPartValue("vlanlist").getBytes();
            byte[] bTmp = new byte[4];
            System.arraycopy(bytes, 0, bTmp, 0, 4);
            vlanlist = String.valueOf(IOStreamConvertor.readPositiveInt(bTmp, 0));
        }

        String serport = TEBeanPluginUtil.getOutputPartValueStr(op, "serport", STR_DEFAULT_VALUE) ;

        if (INT_DEFAULT_VALUE != groupId) {
            mo.setDbpsID(groupId);
        }
        // Records "groupId-slot" so later port outputs can be matched. For example, group 3 with
        // wslotid 5 adds "3-5" to wbdList and sets the mast board to 5.
        if (0 != wslotid) {
            StringBuffer sb = new StringBuffer(16);
            sb.append(groupId).append('-').append(wslotid);
            wbdList.add(sb.toString());
            mo.setMastBID(wslotid);
        }

        if (0 != pslotid) {
            StringBuffer sb = new StringBuffer(16);
            sb.append(groupId).append('-').append(pslotid);
            pbdList.add(sb.toString());
            mo.setSlvBID(pslotid);
        }

        if (INT_DEFAULT_VALUE != protocol) {
            mo.setProtocol(protocol);
        }

        // A BRAS port is applied only when its slotid was registered for the same group by an
        // earlier slot output. For example, bras read as 7 with group 3 and slotid 5 sets the mast
        // BRAS port to 7 if "3-5" is in wbdList, and the slv one if it is in pbdList, possibly
        // both.
        if (!STR_DEFAULT_VALUE.equals(bras) && 0 != slotid) {
            StringBuffer sb = new StringBuffer(16);
            sb.append(groupId).append('-').append(slotid);
            if (wbdList.contains(sb.toString())) {
                mo.setMastBRASPort(Integer.parseInt(bras));
            }

            if (pbdList.contains(sb.toString())) {
                mo.setSlvBRASPort(Integer.parseInt(bras));
            }
        }

        if (!STR_DEFAULT_VALUE.equals(serport) && 0 != slotid) {
            StringBuffer sb = new StringBuffer(16);
            sb.append(groupId).append('-').append(slotid);
            if (wbdList.contains(sb.toString())) {
                mo.setWserport(serport);
            }
            if (pbdList.contains(sb.toString())) {
                mo.setPserport(serport);
            }
        }

        // This check compares slotid with -1, the default for an absent part, while the BRAS and
        // serial-port checks above compare it with 0.
        if (!STR_DEFAULT_VALUE.equals(comm) && INT_DEFAULT_VALUE != slotid) {
            StringBuffer sb = new StringBuffer(16);
            sb.append(groupId).append('-').append(slotid);
            if (wbdList.contains(sb.toString())) {
                mo.setMastComported(comm);
            }

            if (pbdList.contains(sb.toString())) {
                mo.setSlvComported(comm);
            }
        }

        if (!STR_DEFAULT_VALUE.equals(portlist)) {
            mo.setAssoPort(portlist);
        }

        // When a vlanlist part is present the value is a decimal number string, never empty, so
        // this check skips only the absent case.
        if (!STR_DEFAULT_VALUE.equals(vlanlist)) {
            mo.setVrrpVLanList(vlanlist);
        }

        if (INT_DEFAULT_VALUE != protectType) {
            mo.setServiceType(protectType);
        }
        return mo;
    }
}
