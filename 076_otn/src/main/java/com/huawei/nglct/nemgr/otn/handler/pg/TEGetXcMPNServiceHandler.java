/*
 * Queries the MPN protection groups of one NE and returns them as a QAsnEPGInfoList. getXCMpnPG
 * builds one input row holding the NE and group IDs and runs a protection-group query through a
 * SubFunc. fillPgFilter and fillPg turn that query's rows into a map keyed by group ID. A
 * slot-mapping query then runs on the same input through a second SubFunc, and fillPu adds each
 * returned unit to the working or protection board list of the group it names. Both SubFuncs must
 * exist before either query runs, and the group map is the only state handed from the first step
 * to the second.
 */
package com.huawei.nglct.nemgr.otn.handler.pg;

import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_sdh_devprotect.QAsnEPGInfo;
import com.huawei.network.qasn.m_q_sdh_devprotect.QAsnEPGInfoList;
import com.huawei.network.qasn.m_q_sdh_protect.QAsnCPMapInfo;
import com.huawei.network.qasn.m_q_sdh_protect.QAsnCPMapInfoList;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.ngwdm.mpnprotection.TEQueryMpNProtectionBean;
import com.huawei.nglct.nemgr.ngwdm.mpnprotection.TEQuerySlotMappingOfMpNBean;
import com.huawei.trans.common.util.TEBoardUtil;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 功 能:MPN PG查询处理<br/>
 * 类 名:TEGetXcMPNServiceHandler<br/>
 */
public class TEGetXcMPNServiceHandler {

    private static final Logger logger = LoggerFactory.getLogger(TEGetXcMPNServiceHandler.class);

    /**
     * SubFunc command code for the protection-group query, whose rows fillPg reads.
     */
    private static final int TECMDCODE_QUERY_MPN_DPS_PG = 2180130;

    /**
     * SubFunc command code for the slot-mapping query, whose rows fillPu reads.
     */
    private static final int TECMDCODE_GET_MPN_DPS_MAP = 2180131;

    /**
     * The Result's error code comes from the first step that fails. If either SubFunc cannot be
     * created, neither query runs and only the fixed error code is returned, with no result
     * object. The same inputData object is passed to both queries.
     */
    public static Result<QAsnEPGInfoList> getXCMpnPG(int neID, int pgID) {
        Result<QAsnEPGInfoList> result = new Result<QAsnEPGInfoList>();
        Datainterface inputData = createInput(neID, pgID);
        TEQueryMpNProtectionBean pgBean = new TEQueryMpNProtectionBean();
        SubFunc pgSubFunc = createSubFunc(neID, TECMDCODE_QUERY_MPN_DPS_PG);
        TEQuerySlotMappingOfMpNBean puBean = new TEQuerySlotMappingOfMpNBean();
        SubFunc puSubFunc = createSubFunc(neID, TECMDCODE_GET_MPN_DPS_MAP);
        if (pgSubFunc != null && puSubFunc != null) {
            Datainterface output = pgBean.performBussinessProcess(neID, pgSubFunc, inputData, null, null, null);
            Result<Map<Integer, QAsnEPGInfo>> pgFilter = fillPgFilter(neID, output);
            // A failed group query returns here, so the slot mapping is never queried and the
            // result object stays unset.
            if (pgFilter.isFailed()) {
                result.setErrcode(pgFilter.getErrcode());
                return result;
            }
            // Removes the Qx mapping that puSubFunc.getQxMapping(1) returns before the second
            // query is run with this SubFunc.
            puSubFunc.removeQxMapping(puSubFunc.getQxMapping(1));
            Datainterface puoutput = puBean.performBussinessProcess(neID, puSubFunc, inputData, null, null, null);
            // The final list and error code come entirely from fillPu.
            return fillPu(neID, pgFilter.getResultObj(), puoutput);
        }
        result.setErrcode(1090646019);
        return result;
    }

    /**
     * The error code starts as the overall code parsed from the output. Each row's first non-zero
     * row error then replaces it, so the last row that has an error decides the final code. The
     * group map is still built whenever rows exist, even when an error is set. A null output gives
     * the fixed error code and no map. A non-numeric code string makes parseInt throw.
     */
    private static Result<Map<Integer, QAsnEPGInfo>> fillPgFilter(int neID, Datainterface output) {
        Result<Map<Integer, QAsnEPGInfo>> result = new Result<Map<Integer, QAsnEPGInfo>>();
        if (output == null) {
            result.setErrcode(1091092493);
            return result;
        } else {
            int retCode = Integer.parseInt(output.getErrorMessage().getErrorcode());
            result.setErrcode(retCode);
            if (output.getBussinessParams() != null && output.getBussinessParams().getRowParams() != null) {
                RowParams[] rp = output.getBussinessParams().getRowParams();
                for (RowParams aRp : rp) {
                    if (aRp.getRowErrors() != null) {
                        for (RowErrors rw : aRp.getRowErrors()) {
                            int code = Integer.parseInt(rw.getErrorMessage().getErrorcode());
                            if (code != 0) {
                                result.setErrcode(code);
                                // Only this row's error loop ends here; later rows can still
                                // overwrite the code.
                                break;
                            }
                        }
                    }
                }
                // The map is set even when the error code is non-zero. The caller then drops it
                // because isFailed is true.
                result.setResultObj(fillPg(neID, output.getBussinessParams().getRowParams()));
            }
        }
        return result;
    }

    /**
     * Builds a single-row request with "neid" and "groupID" as decimal strings; for example, neid
     * 5 and pgid 12 give the values "5" and "12".
     */
    private static Datainterface createInput(int neid, int pgid) {
        Datainterface inputData = new Datainterface();
        BussinessParams bp = new BussinessParams();
        RowParams rps = new RowParams();
        Param para = new Param();
        para.setName("neid");
        para.setValue(String.valueOf(neid));
        rps.addParam(para);
        // A fresh Param is needed because the first one is already held by the row.
        para = new Param();
        para.setName("groupID");
        para.setValue(String.valueOf(pgid));
        rps.addParam(para);
        bp.addRowParams(rps);
        inputData.setBussinessParams(bp);
        return inputData;
    }

    /**
     * Only rows that have a "groupid" param become entries. Such rows must also carry shelfid,
     * wtrtime, protectiontype and status as integer strings, or parsing throws. A repeated group
     * ID replaces the earlier entry. The board lists start empty so that fillPu can fill them.
     */
    private static Map<Integer, QAsnEPGInfo> fillPg(int neID, RowParams[] rows) {
        Map<Integer, QAsnEPGInfo> res = new HashMap<Integer, QAsnEPGInfo>();
        for (RowParams row : rows) {
            QAsnEPGInfo rpt = new QAsnEPGInfo();
            if (row.getParam("groupid") != null) {
                int groupID = Integer.parseInt(row.getParam("groupid").getValue());
                int shelfID = Integer.parseInt(row.getParam("shelfid").getValue());
                int wtrtime = Integer.parseInt(row.getParam("wtrtime").getValue());
                int protectionType = Integer.parseInt(row.getParam("protectiontype").getValue());
                int status = Integer.parseInt(row.getParam("status").getValue());

                rpt.neID = neID;
                rpt.pgID = groupID;
                // Every group built here gets pgType 3 and, further down, proMode -1.
                rpt.pgType = 3;

                rpt.wbrdNameList = new QAsnCPMapInfoList();
                rpt.pbrdNameList = new QAsnCPMapInfoList();
                rpt.pgPara = new QAsnNVSList();
                // pgPara receives four name/value pairs as byte arrays, in the order SHELF,
                // STATUS, MPNTYPE, WTRTIME. For example, shelfid 2 gives the name bytes of "SHELF"
                // and the value bytes of "2", using the platform default charset.
                QAsnNameAndValueString nv = new QAsnNameAndValueString();
                nv.name = "SHELF".getBytes();
                nv.value = String.valueOf(shelfID).getBytes();
                rpt.pgPara.add(nv);

                nv = new QAsnNameAndValueString();
                nv.name = "STATUS".getBytes();
                nv.value = String.valueOf(status).getBytes();
                rpt.pgPara.add(nv);

                nv = new QAsnNameAndValueString();
                nv.name = "MPNTYPE".getBytes();
                nv.value = String.valueOf(protectionType).getBytes();
                rpt.pgPara.add(nv);

                nv = new QAsnNameAndValueString();
                nv.name = "WTRTIME".getBytes();
                nv.value = String.valueOf(wtrtime).getBytes();
                rpt.pgPara.add(nv);

                rpt.proMode = -1;
                res.put(groupID, rpt);
            }
        }

        return res;
    }

    /**
     * The result object is always set to a new list, even when output is null. The error code is
     * derived as in fillPgFilter. Each row whose group is in the filter adds one QAsnCPMapInfo;
     * rows for unknown groups are dropped.
     */
    private static Result<QAsnEPGInfoList> fillPu(int neID, Map<Integer, QAsnEPGInfo> filter, Datainterface output) {
        Result<QAsnEPGInfoList> result = new Result<QAsnEPGInfoList>();
        result.setResultObj(new QAsnEPGInfoList());
        if (output == null) {
            result.setErrcode(1091092493);
            return result;
        } else {
            int retCode = Integer.parseInt(output.getErrorMessage().getErrorcode());
            result.setErrcode(retCode);
            if (output.getBussinessParams() != null && output.getBussinessParams().getRowParams() != null) {
                RowParams[] rp = output.getBussinessParams().getRowParams();
                for (RowParams aRp : rp) {
                    if (aRp.getRowErrors() != null) {
                        for (RowErrors rw : aRp.getRowErrors()) {
                            int code = Integer.parseInt(rw.getErrorMessage().getErrorcode());
                            if (code != 0) {
                                result.setErrcode(code);
                                break;
                            }
                        }
                    }
                }
                for (RowParams row : rp) {
                    if (row.getParam("groupid") != null) {
                        int groupid = Integer.parseInt(row.getParam("groupid").getValue());
                        int putype = Integer.parseInt(row.getParam("putype").getValue());
                        int protectunit = Integer.parseInt(row.getParam("protectunit").getValue());
                        QAsnEPGInfo pg = filter.get(groupid);
                        if (pg != null) {
                            QAsnCPMapInfo workcp = new QAsnCPMapInfo();
                            // Shelf and slot are both derived from the single protectunit value
                            // through TEBoardUtil.
                            workcp.shelfID = TEBoardUtil.getSubRackID(protectunit);
                            workcp.slotID = TEBoardUtil.getSlotNo(protectunit);
                            workcp.subCPID = -1;
                            workcp.portID = 1447570738;
                            workcp.ifPortID = -1;
                            // A putype of 2 goes to the working list, and every other putype value
                            // goes to the protection list.
                            if (putype == 2) {
                                pg.wbrdNameList.add(workcp);
                            } else {
                                pg.pbrdNameList.add(workcp);
                            }
                        }
                    }
                }

                // All filtered groups are returned, including groups that no mapping row matched,
                // which keep empty lists. The list order follows HashMap iteration, not group ID
                // order.
                result.getResultObj().addAll(filter.values());
            }
        }
        return result;
    }

    /**
     * Returns null instead of throwing when the factory fails, after logging the exception;
     * getXCMpnPG checks for that null.
     */
    private static SubFunc createSubFunc(int neID, int sfid) {
        SubFunc subFunc = null;
        try {
            subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
        } catch (Exception e) {
            logger.error("createSubFunc: Get SubFunc fail!", e);
        }
        return subFunc;
    }

}
