/*
 * Caches the SNCP attribute changes from a batch of operations and, in integrated status, writes
 * them into the two stored cross-connection records of each protection group. handleMessage sends
 * each operation whose first fault code is "0" to a parse method chosen by command id. Each parse
 * method merges its values into one TESncpAttrObj per pgno in toModifyMap: it sets the field on
 * the work and/or protection TEWDMEXC and adds the field name to that side's condition list. After
 * the parent handleMessage runs, doSave matches each cached pair to the stored records and updates
 * only the listed fields. writeLog and getOperaStr build one operation-log entry per pgno from the
 * input rows.
 */
package com.huawei.nglct.nemgr.otn.service.exc.impl;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.necommon.TEOperationLogUtility;
import com.huawei.nglct.nemgr.ngwdm.exc.TESNCApplyBean;
import com.huawei.nglct.nemgr.otn.service.exc.fservice.model.TEWDMEXC;
import com.huawei.nglct.nemgr.otn.service.exc.impl.mo.TEOTNExcMo;
import com.huawei.nglct.nemgr.otn.service.odukpg.impl.TEIniResourceMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

/**
 * SNCP修改业务管理类
 */
public class TESncpAttrSetMgr extends TESNCApplyBean {

    // 缓存下发但没有错误的参数
    protected Map<Integer, TESncpAttrObj> toModifyMap;


    // 设置保护倒换时延
    protected static final int NSCMD_CFG_SET_SNCPS_DELAYTIME_1 = 29930;

    // 设置等待恢复时间
    protected static final int NSCMD_OPS_SET_WXCPS_REVPARA_1 = 29872;

    // 设置SD使能标志
    protected static final int NSCMD_OPS_SET_WXCPS_SDFLAG_1 = 29874;
    
    // 设置交叉倒换属性    
    protected static final int NSCMD_OPS_SET_SNCPS_SWITCHTYPE = 35291;

    /**
     * @param neid
     *            neid
     * @param operationList
     *            operationList
     * @param subfunc
     *            subfunc
     */
    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc) {
        // Rebuilt on every call so a previous batch is never saved again; every parse method and
        // doSave read this map, so it must exist before the loop.
        toModifyMap = new HashMap<Integer, TESncpAttrObj>();
        Operation op;
        for (Iterator<Operation> si = operationList.iterator(); si.hasNext();) {
            op = si.next();
            // Only operations whose first output fault code is the string "0" are cached; the
            // others are left out of the database update but still go to the parent below.
            // Indexing [0] expects each operation to carry at least one output and one fault.
            if (op.getOutput()[0].getFault()[0].getCode().equals(String.valueOf(0))) {
                // Unknown command ids fall to default and are skipped. Several operations for the
                // same pgno are merged into one cache entry.
                switch (op.getCmdid()) {
                case NSCMD_OPS_SET_WXCPS_SDFLAG_1:
                    parseOpforSetSDFlag(op);
                    continue;
                case NSCMD_OPS_SET_WXCPS_REVPARA_1:
                    parseOpforSetWTR(op);
                    continue;
                case NSCMD_CFG_SET_SNCPS_DELAYTIME_1:
                    parseOpforSetDelayTime(op);
                    continue;
                case NSCMD_OPS_SET_SNCPS_SWITCHTYPE:
                    parseOpforSetSwitchMode(op);
                    continue;
                    default:
                        continue;
                }
            }
        }
        // 执行命令
        super.handleMessage(neid, operationList, subfunc);
        // 更新数据库
        if (TESysManagerBean.getInstance().isIntegratedStatus()) {
            // Outside integrated status nothing from the cache is written to the database.
            doSave();
        }
    }

    /**
     * 解析交叉倒换类型
     * 
     * @param op
     *            命令的响应数据
     */
    protected void parseOpforSetSwitchMode(Operation op) {
        // pgno keys the cache; a non-numeric value makes Integer.parseInt throw, which leaves the
        // loop in handleMessage before the parent call.
        int pgId = Integer.parseInt(op.getInput().getPart("pgno").getValue());
        int switchMode = Integer.parseInt(op.getInput().getPart("switchingMode").getValue());

        // Reusing an earlier entry for the same group means that, for example, an SD flag and a
        // switch mode sent in one batch end up in one record update carrying both condition names.
        TESncpAttrObj sao = toModifyMap.get(pgId);
        if (sao == null) {
            sao = new TESncpAttrObj();
        }
        // 工作设置
        TEWDMEXC workExc = sao.getWorkEXC();
        if (workExc == null) {
            workExc = new TEWDMEXC(neid);
        }
        // Subrack is always 0, the same subrack doSave uses when it looks the group up.
        workExc.setSubrackID(0);
        // 交叉倒换类型
        workExc.setSwitchMode(switchMode);
        sao.setWorkEXC(workExc);
        List<String> workCondition = sao.getWorkCondition();
        if (workCondition == null) {
            workCondition = new ArrayList<String>();
        }
        // The condition list names which TEWDMEXC fields modifyRecords writes; without the name
        // the value set above would not reach the database.
        workCondition.add("switchMode");
        sao.setWorkCondition(workCondition);
        // 保护设置
        TEWDMEXC pctExc = sao.getPctEXC();
        if (pctExc == null) {
            pctExc = new TEWDMEXC(neid);
        }
        pctExc.setSubrackID(0);
        // Switch mode is applied to both sides of the group, unlike delay time, which goes to one
        // side only.
        pctExc.setSwitchMode(switchMode);
        sao.setPctEXC(pctExc);
        List<String> pctCondition = sao.getPctCondition();
        if (pctCondition == null) {
            pctCondition = new ArrayList<String>();
        }
        pctCondition.add("switchMode");
        sao.setPctCondition(pctCondition);

        // Needed for a newly created entry; for an existing one it stores the same object again.
        toModifyMap.put(pgId, sao);

    }

    /**
     * 更新数据库
     */
    protected void doSave() {
        // 转换下发的内存数据
        for (Entry<Integer, TESncpAttrObj> ety : toModifyMap.entrySet()) {
            // 下发的必定是交叉对象
            TEWDMEXC workExc = ety.getValue().getWorkEXC();
            TEWDMEXC pctExc = ety.getValue().getPctEXC();
            // Loads the stored cross-connections of the group on subrack 0; the update below only
            // proceeds when exactly two come back.
            Result<List<TEWDMEXC>> result = TEOTNExcMo.getInstance().getByPGID(neid, 0, ety.getKey());
            if (result.isSucess() && result.getResultObj().size() == 2) {
                int positionZeroXcType = result.getResultObj().get(0).getXCType();
                // The record with XC type 2 is taken as the work side. If index 0 has type 2, work
                // takes index 0 and protection index 1; for types [1, 2] flag is false, so work
                // takes the XCID of index 1.
                boolean flag = positionZeroXcType == 2;
                if (workExc != null) {
                    // The cached object holds only the changed fields, so the stored XCID is
                    // copied in before it is passed to modifyRecords.
                    workExc.setXCID(result.getResultObj().get(flag ? 0 : 1).getXCID());
                }
                if (pctExc != null) {
                    pctExc.setXCID(result.getResultObj().get(flag ? 1 : 0).getXCID());
                }
                // 更新到数据库中
                if (workExc != null) {
                    TEOTNExcMo.getInstance().modifyRecords(workExc, ety.getValue().getWorkCondition());
                }
                if (pctExc != null) {
                    TEOTNExcMo.getInstance().modifyRecords(pctExc, ety.getValue().getPctCondition());
                }
            } else {
                // A failed lookup or a count other than two sets the error message and returns, so
                // groups later in the map iteration are not saved.
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result.getErrcode()));
                return;
            }
        }
    }

    /**
     * 解析延迟时间
     * 
     * @param op
     *            下发设置延迟时间命令的响应数据
     */
    protected void parseOpforSetDelayTime(Operation op) {
        int pgId = Integer.parseInt(op.getInput().getPart("pgno").getValue());
        int delayTime = Integer.parseInt(op.getInput().getPart("delayTime").getValue());
        // 保护单原
        int pctType = Integer.parseInt(op.getInput().getPart("protectUnit").getValue());
        TESncpAttrObj sao = toModifyMap.get(pgId);
        if (sao == null) {
            sao = new TESncpAttrObj();
        }
        if (pctType == 2) {
            // 工作设置
            TEWDMEXC workExc = sao.getWorkEXC();
            if (workExc == null) {
                workExc = new TEWDMEXC(neid);
            }
            workExc.setSubrackID(0);
            workExc.setDelayTime(delayTime);
            sao.setWorkEXC(workExc);
            List<String> workCondition = sao.getWorkCondition();
            if (workCondition == null) {
                workCondition = new ArrayList<String>();
            }
            workCondition.add("delayTime");
            sao.setWorkCondition(workCondition);
        }
        if (pctType == 1) {
            // 保护设置
            TEWDMEXC pctExc = sao.getPctEXC();
            if (pctExc == null) {
                pctExc = new TEWDMEXC(neid);
            }
            pctExc.setSubrackID(0);
            pctExc.setDelayTime(delayTime);
            sao.setPctEXC(pctExc);
            List<String> pctCondition = sao.getPctCondition();
            if (pctCondition == null) {
                pctCondition = new ArrayList<String>();
            }
            pctCondition.add("delayTime");
            sao.setPctCondition(pctCondition);
        }
        // For a protectUnit that is neither 1 nor 2 the entry is still stored with both sides
        // possibly null, and doSave then skips the null sides.
        toModifyMap.put(pgId, sao);

    }

    /**
     * 解析SD倒换使能标志
     * 
     * @param op
     *            op
     */
    protected void parseOpforSetSDFlag(Operation op) {
        int pgId = Integer.parseInt(op.getInput().getPart("pgno").getValue());
        // The SD flag is written to both sides under the condition name "SDFlag".
        int sdFlag = Integer.parseInt(op.getInput().getPart("sdenablingflag").getValue());

        TESncpAttrObj sao = toModifyMap.get(pgId);
        if (sao == null) {
            sao = new TESncpAttrObj();
        }
        // 工作设置
        TEWDMEXC workExc = sao.getWorkEXC();
        if (workExc == null) {
            workExc = new TEWDMEXC(neid);
        }
        workExc.setSubrackID(0);
        workExc.setSDFlag(sdFlag);
        sao.setWorkEXC(workExc);
        List<String> workCondition = sao.getWorkCondition();
        if (workCondition == null) {
            workCondition = new ArrayList<String>();
        }
        workCondition.add("SDFlag");
        sao.setWorkCondition(workCondition);
        // 保护设置
        TEWDMEXC pctExc = sao.getPctEXC();
        if (pctExc == null) {
            pctExc = new TEWDMEXC(neid);
        }
        pctExc.setSubrackID(0);
        pctExc.setSDFlag(sdFlag);
        sao.setPctEXC(pctExc);
        List<String> pctCondition = sao.getPctCondition();
        if (pctCondition == null) {
            pctCondition = new ArrayList<String>();
        }
        pctCondition.add("SDFlag");
        sao.setPctCondition(pctCondition);

        toModifyMap.put(pgId, sao);

    }

    /**
     * 解析恢复模式
     * 
     * @param op
     *            命令的响应数据
     */
    protected void parseOpforSetWTR(Operation op) {
        int pgId = Integer.parseInt(op.getInput().getPart("pgno").getValue());
        int retMode = Integer.parseInt(op.getInput().getPart("revertivemode").getValue());
        // An empty WTRtime string is stored as 0 instead of failing to parse; revertivemode has no
        // such default and must be numeric.
        int wtrTime = 0;
        if (!("".equals(op.getInput().getPart("WTRtime").getValue()))) {
            wtrTime = Integer.parseInt(op.getInput().getPart("WTRtime").getValue());
        }
        TESncpAttrObj sao = toModifyMap.get(pgId);
        if (sao == null) {
            sao = new TESncpAttrObj();
        }

        // 缓存数据
        // 工作设置
        TEWDMEXC workExc = sao.getWorkEXC();
        if (workExc == null) {
            workExc = new TEWDMEXC(neid);
        }
        workExc.setSubrackID(0);
        workExc.setRetMode(retMode);
        workExc.setWTRTime(wtrTime);
        sao.setWorkEXC(workExc);
        List<String> workCondition = sao.getWorkCondition();
        if (workCondition == null) {
            workCondition = new ArrayList<String>();
        }
        // Both names are added because retMode and WTRTime are both set, even when the WTR time
        // defaulted to 0.
        workCondition.add("retMode");
        workCondition.add("WTRTime");
        sao.setWorkCondition(workCondition);

        // 保护设置
        TEWDMEXC pctExc = sao.getPctEXC();
        if (pctExc == null) {
            pctExc = new TEWDMEXC(neid);
        }
        pctExc.setSubrackID(0);
        pctExc.setRetMode(retMode);
        pctExc.setWTRTime(wtrTime);
        sao.setPctEXC(pctExc);
        List<String> pctCondition = sao.getPctCondition();
        if (pctCondition == null) {
            pctCondition = new ArrayList<String>();
        }
        pctCondition.add("retMode");
        pctCondition.add("WTRTime");
        sao.setPctCondition(pctCondition);

        toModifyMap.put(pgId, sao);

    }

    /**
     * 记录操作日志，每个pgno记录一条日志
     * 
     * @param neid
     *            neid
     * @param subfunc
     *            subfunc
     * @param inputData
     *            inputData
     * @param user
     *            user
     * @param ipAddress
     *            ipAddress
     * @param outputData
     *            outputData
     */
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
            Datainterface outputData) {
        // 国际化处理
        resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
        // 根据pgno分SNCP记录日志
        Map<String, List<RowParams>> map = new HashMap<String, List<RowParams>>();
        List<RowParams> res;
        String pgno;
        // 根据pgno分组
        for (RowParams rp : inputData.getBussinessParams().getRowParams()) {
            // Rows are grouped by the pgno string, keeping input order within a group; iteration
            // over the HashMap below does not follow pgno order.
            pgno = rp.getParam("pgno").getValue();
            res = map.get(pgno);
            if (res == null) {
                res = new ArrayList<RowParams>();
            }
            res.add(rp);
            map.put(pgno, res);
        }
        for (Entry<String, List<RowParams>> ety : map.entrySet()) {
            // 动态设置操作内容值
            TEOperationLogUtility.setOperaStr(getOperaStr(ety.getKey(), ety.getValue()));
            TEOperationLogUtility.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        }
    }

    /**
     * 获取SNCP操作的核心内容
     * 
     * @param pgno
     *            SNCP ID
     * @param rowParamsArr
     *            SNCP参数
     * @return 操作日志的核心内容，不含功能字
     */
    public String getOperaStr(String pgno, List<RowParams> rowParamsArr) {
        // Parts are appended with a trailing comma each and the last character is dropped at the
        // end.
        String des = "";
        int len = rowParamsArr.size();
        for (int i = 0; i < len; i++) {
            Param para = rowParamsArr.get(i).getParam("protectUnit");
            // Every row must carry numeric protectUnit and revertivemode params; a missing param
            // or a non-numeric value makes this line or the next throw.
            int unit = new Integer(para.getValue());
            Param revertiveModeParam = rowParamsArr.get(i).getParam("revertivemode");
            int revertivemode = new Integer(revertiveModeParam.getValue());
            String tempStr = "";
            // Revertive modes other than 0 or 1 leave tempStr empty, so only the label is logged.
            if (1 == revertivemode) {
                tempStr = resourceUtil.getString("revertiveMode1");
            } else if (0 == revertivemode) {
                tempStr = resourceUtil.getString("revertiveMode0");
            }
            // Unit 2 rows log the group ID and work-side settings; any other unit logs only the
            // protection delay and switch detect time.
            if (unit == 2) {
                des += resourceUtil.getString("SNCP_PGNO_RES") + "ID:" + pgno + ",";

                // 增加集成业务下源Trunk获取代码，如果是油改业务直接忽略
                if (TESysManagerBean.getInstance().isIntegratedStatus()) {
                    TEWDMEXC workExc = null;
                    Result<List<TEWDMEXC>> resExc = TEOTNExcMo.getInstance().getByPGID(neid, 0,
                            Integer.parseInt(pgno));
                    if (resExc.isSucess() && resExc.getResultObj().size() == 2) {
                        TEWDMEXC obj0 = resExc.getResultObj().get(0);
                        // 如果是工作SNCP才要进行源Trunk获取
                        if (obj0.getXCType() == 2) {
                            workExc = obj0;
                            // 按单栏日志处理
                            StringBuilder excTTPinfo = new StringBuilder();
                            TEIniResourceMgr res = TEIniResourceMgr.getInstance();
                            int srcWorkSlotID = workExc.getSrcSlotID();
                            int srcWorkPortID = workExc.getSrcPortID();
                            int srcWorkPathID = workExc.getSrcPathID();
                            String srcWorkTTPinfo = TEExcMgrUtil.getTtpStringSingleLine(neid, srcWorkSlotID,
                                    srcWorkPortID, srcWorkPathID);
                            excTTPinfo.append(res.getString("SNCP_WORK_SRC")).append(srcWorkTTPinfo).append(
                                    res.getString("SNCP_SPLIT_CHAR"));
                            des += excTTPinfo.toString();
                        }
                    }
                }

                // revertivemode needs no null check here because it was already read above.
                if (rowParamsArr.get(i).getParam("revertivemode").getModifyFlag()) {
                    des += resourceUtil.getString("SNCP_REVERTIVEMODE_RES") + ":" + tempStr + ","
                            + resourceUtil.getString("SNCP_WTR_RES") + "(s):"
                            + rowParamsArr.get(i).getParam("WTRtime").getValue() + ",";
                }
                if (rowParamsArr.get(i).getParam("delayTime") != null
                        && rowParamsArr.get(i).getParam("delayTime").getModifyFlag()) {
                    // The (100s) unit text is part of the label; the raw delayTime value is logged
                    // unchanged.
                    des += resourceUtil.getString("SNCP_DELAYWORK_RES") + "(100s):"
                            + rowParamsArr.get(i).getParam("delayTime").getValue() + ",";
                }
                if (rowParamsArr.get(i).getParam("sdenablingflag") != null
                        && rowParamsArr.get(i).getParam("sdenablingflag").getModifyFlag()) {
                    des += resourceUtil.getString("SNCP_SDFLAG_RES") + ":"
                            + resourceUtil.getString("sdenablingflag"
                                    + rowParamsArr.get(i).getParam("sdenablingflag").getValue()) + ",";
                }
                if (rowParamsArr.get(i).getParam("slotId") != null
                        && rowParamsArr.get(i).getParam("southPort") != null
                        && rowParamsArr.get(i).getParam("slotId").getModifyFlag()) {
                    des += resourceUtil.getString("southportslot") + ":"
                            + rowParamsArr.get(i).getParam("slotId").getValue() + "," + resourceUtil.getString("southport")
                            + ":" + rowParamsArr.get(i).getParam("southPort").getValue();
                }
            } else {
                if (rowParamsArr.get(i).getParam("delayTime") != null
                        && rowParamsArr.get(i).getParam("delayTime").getModifyFlag()) {
                    des += resourceUtil.getString("SNCP_DELAYPROTECT_RES") + "(100s):"
                            + rowParamsArr.get(i).getParam("delayTime").getValue() + ",";

                }
                // 倒换延迟时间参数在修改通道SNCP保护时日志记录
                if (rowParamsArr.get(i).getParam("switchDectTime") != null
                        && rowParamsArr.get(i).getParam("switchDectTime").getModifyFlag()) {
                    des += resourceUtil.getString("switchDectTime") + "(10ms):"
                            + rowParamsArr.get(i).getParam("switchDectTime").getValue() + ",";

                }
            }
        }
        // Drops the trailing separator, e.g. "ID:7,delay(100s):5," becomes "ID:7,delay(100s):5";
        // an empty or one-character string is returned as it is.
        if (des.length() > 1) {
            return des.substring(0, des.length() - 1);
        } else {
            return des;
        }
    }
}
