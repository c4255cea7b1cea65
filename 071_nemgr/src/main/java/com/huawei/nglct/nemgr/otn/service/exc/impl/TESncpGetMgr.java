/*
 * Reads the stored SNCP cross-connects of one subrack, optionally limited to a list of protection
 * group numbers, and returns one output row per group pair. performBussinessProcess parses the
 * request and queries the store. parseDBResultsToQueryOutput pairs the records by group number,
 * and convertEXCPairToOutput turns away pairs of the same cross-connect type. fillCommonAttr
 * writes group-wide attributes taken from one record. fillExcAttr writes each side's attributes:
 * unprefixed names for the working record and p-prefixed names for the other.
 */
package com.huawei.nglct.nemgr.otn.service.exc.impl;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.otn.service.exc.fservice.model.TEWDMEXC;
import com.huawei.nglct.nemgr.otn.service.exc.impl.mo.TEOTNExcMo;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 获取SNCP信息接口
 */
public class TESncpGetMgr implements TENEMgrInterface {

    /**
     * This is the result object returned by each call. The query's error message is set on it,
     * parseDBResultsToQueryOutput replaces its params, and the fill methods append rows to those
     * params.
     */
    private Datainterface output = new Datainterface();

    protected int neID;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
                                                 Datainterface memeryData, String user, String ipAddress) {
        this.neID = neid;
        // Only the first request row is read; its subrackID is required and is parsed as an
        // integer.
        RowParams rowParams = inputData.getBussinessParams().getRowParams()[0];
        int subrackID = Integer.parseInt(rowParams.getParam("subrackID").getValue());

        List<Integer> pgnoList = new ArrayList<>();
        // pgnos is a hyphen-separated list, so "3-7-12" gives [3, 7, 12]. When it is absent or
        // empty, the list stays empty and is passed to the query as such.
        if (null != rowParams.getParam("pgnos") && 0 != rowParams.getParam("pgnos").getValue().length()) {
            String[] pgnos = rowParams.getParam("pgnos").getValue().split("-");
            for (String pg : pgnos) {
                pgnoList.add(Integer.parseInt(pg));
            }
        }

        Result<List<TEWDMEXC>> ret = null;
        ret = TEOTNExcMo.getInstance().getByPGIDs(neid, subrackID, pgnoList);
        int strErr = ret.getErrcode();
        // The error message comes from the query's error code whether or not the query succeeded.
        ErrorMessage bigErr = TEErrorResourceUtil.getErrorMessage(strErr);

        output.setErrorMessage(bigErr);
        if (ret.isSucess()) {
            // A successful query with no result list returns the error message with no params set
            // by this call.
            if (null == (List<TEWDMEXC>) ret.getResultObj()) {
                return output;
            } else {
                parseDBResultsToQueryOutput((List<TEWDMEXC>) ret.getResultObj());
            }
        }
        return output;
    }

    /**
     * Queries are not recorded in the operation log.
     */
    public boolean isNeedOperationlog() {
        return false;
    }

    /**
     * Pairs records by group number in list order. The first record of a group is held in
     * filterMap, and each later record of that group is paired with it. Records with group 0 are
     * ignored. For example, groups 5, 5, 6 produce one row for group 5 and none for 6, which has
     * no partner. A third record of group 5 would pair again with the held first one.
     */
    protected void parseDBResultsToQueryOutput(List<TEWDMEXC> excList) {
        // 按PG ID将交叉两两配对后输出
        Map<Integer, TEWDMEXC> filterMap = new HashMap<>();

        BussinessParams bussinessParams = new BussinessParams();
        // Params are set before the loop, so a list with no pairs still yields an empty param set.
        output.setBussinessParams(bussinessParams);
        int pgid = 0;
        for (TEWDMEXC exc : excList) {
            pgid = exc.getPGID();
            TEWDMEXC excTemp = filterMap.get(pgid);
            if (pgid != 0) {
                if (excTemp == null) {
                    filterMap.put(pgid, exc);
                } else {
                    convertEXCPairToOutput(exc, excTemp);
                }
            }
        }

    }

    protected void convertEXCPairToOutput(TEWDMEXC exc, TEWDMEXC excTemp) {
        // Two records of the same XCType cannot form a working and protection pair, so no row is
        // written.
        if (exc.getXCType().intValue() == excTemp.getXCType().intValue()) {
            return;
        } else {
            RowParams rp = new RowParams();
            // Group attributes come from the later record of the pair. fillExcAttr runs for both
            // records, and each writes under the names chosen by its own XCType.
            fillCommonAttr(rp, exc);
            fillExcAttr(rp, exc);
            fillExcAttr(rp, excTemp);

            output.getBussinessParams().addRowParams(rp);
        }
    }

    /**
     * Writes group-level attributes from one record. Null WTR time, level, rate and slots become
     * empty strings. The SD and SF conditions and the switch type are fixed at "-", the detection
     * time is "/", and the four south-port fields are left empty. The switch mode feeds both
     * switchMode and switchingMode.
     */
    protected void fillCommonAttr(RowParams rp, TEWDMEXC exc) {
        String otnLevShow = "";

        // A null OTN level, or a level of 255, leaves the OTNLevel value blank.
        if (exc.getOtnlevel() != null && exc.getOtnlevel().intValue() != 255) {
            otnLevShow = String.valueOf(exc.getOtnlevel());
        }

        Param par = new Param();
        par.setName("OTNLevel");
        par.setValue(otnLevShow);
        rp.addParam(par);

        par = new Param();
        par.setName("SDCondition");
        par.setValue("-");
        rp.addParam(par);

        par = new Param();
        par.setName("SFCondition");
        par.setValue("-");
        rp.addParam(par);

        par = new Param();
        par.setName("WTRtime");
        par.setValue(exc.getWTRTime() == null ? "" : String.valueOf(exc.getWTRTime()));
        rp.addParam(par);

        par = new Param();
        par.setName("level");
        par.setValue(exc.getSvcType() == null ? "" : String.valueOf(exc.getSvcType()));
        rp.addParam(par);
        
        par = new Param();
        par.setName("oduflexsevrate");
        par.setValue(exc.getSvcRate() == null ? "" : String.valueOf(exc.getSvcRate()));
        rp.addParam(par);

        par = new Param();
        par.setName("oduflexslot");
        par.setValue(exc.getTimeSlots() == null ? "" : String.valueOf(exc.getTimeSlots()));
        rp.addParam(par);

        par = new Param();
        par.setName("pgno");
        par.setValue(String.valueOf(exc.getPGID()));
        rp.addParam(par);

        par = new Param();
        par.setName("protectStatus");
        par.setValue(String.valueOf(exc.getXCMode()));
        rp.addParam(par);

        par = new Param();
        par.setName("protectType");
        par.setValue(String.valueOf(exc.getPGType()));
        rp.addParam(par);

        par = new Param();
        par.setName("revertivemode");
        par.setValue(String.valueOf(exc.getRetMode()));
        rp.addParam(par);

        par = new Param();
        par.setName("sdenablingflag");
        par.setValue(String.valueOf(exc.getSDFlag()));
        rp.addParam(par);

        par = new Param();
        par.setName("serSource");
        par.setValue(String.valueOf(exc.getIsOsnExc()));
        rp.addParam(par);

        par = new Param();
        par.setName("southPort");
        par.setValue("");
        rp.addParam(par);

        par = new Param();
        par.setName("southPortBoard");
        par.setValue("");
        rp.addParam(par);

        par = new Param();
        par.setName("southPortName");
        par.setValue("");
        rp.addParam(par);

        par = new Param();
        par.setName("southPortSlot");
        par.setValue("");
        rp.addParam(par);

        par = new Param();
        par.setName("switchMode");
        par.setValue(String.valueOf(exc.getSwitchMode()));
        rp.addParam(par);

        par = new Param();
        par.setName("switchingMode");
        par.setValue(String.valueOf(exc.getSwitchMode()));
        rp.addParam(par);

        par = new Param();
        par.setName("switchType");
        par.setValue("-");
        rp.addParam(par);

        par = new Param();
        par.setName("isLock");
        par.setValue(String.valueOf(exc.getIsLock()));
        rp.addParam(par);

        par = new Param();
        par.setName("switchDectTime");
        par.setValue("/");
        rp.addParam(par);
    }

    /**
     * Writes one side's delay, level, source and sink details. XCType 2 selects the working names
     * and any other type the p-prefixed protection names. The NE id used for board and slot
     * lookups is the record's DevID, not the neID field.
     */
    protected void fillExcAttr(RowParams rp, TEWDMEXC exc) {
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();

        boolean isWork = exc.getXCType().intValue() == 2;
        Param par = new Param();
        par.setName(isWork ? "delayTime" : "pDelayTime");
        par.setValue(exc.getDelayTime() == null ? "" : String.valueOf(exc.getDelayTime()));
        rp.addParam(par);

        par = new Param();
        par.setName(isWork ? "serviceType" : "pServiceType");
        par.setValue(exc.getXCLevel() == null ? "" : String.valueOf(exc.getXCLevel()));
        rp.addParam(par);

        int neid = exc.getDevID();
        int srcSlotID = exc.getSrcSlotID();
        int srcBoardType = 0;
        String srcBoardName;
        // When no board is found in the slot, the board name is UNKNOWN and the type stays 0. A
        // type of 0, whether from a missing board or a found one, makes the port name UNKNOWN
        // without a port lookup.
        if (null != configurDataMgr.getBoard(neid, srcSlotID)) {
            srcBoardType = configurDataMgr.getBoard(neid, srcSlotID).getBoardType();
            srcBoardName = configurDataMgr.getBoardTypeName(neid, srcBoardType);
        } else {
            srcBoardName = "UNKNOWN";
        }
        int srcPortID = exc.getSrcPortID();
        String srcPortName;
        if (srcBoardType != 0) {
            srcPortName = configurDataMgr.getPortName(neid, srcSlotID, srcBoardType, srcPortID);
        } else {
            srcPortName = "UNKNOWN";
        }

        int snkSlotID = exc.getSnkSlotID();
        int snkBoardType = 0;
        String snkBoardName;
        // The sink side resolves its board and port the same way from the sink slot, with the same
        // UNKNOWN fallbacks.
        if (null != configurDataMgr.getBoard(neid, snkSlotID)) {
            snkBoardType = configurDataMgr.getBoard(neid, snkSlotID).getBoardType();
            snkBoardName = configurDataMgr.getBoardTypeName(neid, snkBoardType);
        } else {
            snkBoardName = "UNKNOWN";
        }

        int snkPortID = exc.getSnkPortID();
        String snkPortName;
        if (snkBoardType != 0) {
            snkPortName = configurDataMgr.getPortName(neid, snkSlotID, snkBoardType, snkPortID);
        } else {
            snkPortName = "UNKNOWN";
        }

        par = new Param();
        par.setName(isWork ? "sinkBoard" : "pSinkBoard");
        par.setValue(snkBoardName);
        rp.addParam(par);

        par = new Param();
        par.setName(isWork ? "sinkPath" : "pSinkPath");
        // Path and port IDs are written as raw numbers alongside the resolved board and port
        // names.
        par.setValue(String.valueOf(exc.getSnkPathID()));
        rp.addParam(par);

        par = new Param();
        par.setName(isWork ? "sinkPort" : "pSinkPort");
        par.setValue(String.valueOf(snkPortID));
        rp.addParam(par);

        par = new Param();
        par.setName(isWork ? "sinkPortName" : "pSinkPortName");
        par.setValue(snkPortName);
        rp.addParam(par);

        par = new Param();
        par.setName(isWork ? "sinkSlot" : "pSinkSlot");
        par.setValue(String.valueOf(snkSlotID));
        rp.addParam(par);

        par = new Param();
        par.setName(isWork ? "sourceBoard" : "pSourceBoard");
        par.setValue(srcBoardName);
        rp.addParam(par);

        par = new Param();
        par.setName(isWork ? "sourcePath" : "pSourcePath");
        par.setValue(String.valueOf(exc.getSrcPathID()));
        rp.addParam(par);

        par = new Param();
        par.setName(isWork ? "sourcePort" : "pSourcePort");
        par.setValue(String.valueOf(srcPortID));
        rp.addParam(par);

        par = new Param();
        par.setName(isWork ? "sourcePortName" : "pSourcePortName");
        par.setValue(srcPortName);
        rp.addParam(par);

        par = new Param();
        par.setName(isWork ? "sourceSlot" : "pSourceSlot");
        par.setValue(String.valueOf(srcSlotID));
        rp.addParam(par);

        par = new Param();
        par.setName(isWork ? "snkShowslotid" : "psnkShowslotid");
        // The display slot, subrack id and subrack name are derived from the raw slot id through
        // TEBoardUtil, sink side first and then source side.
        par.setValue(String.valueOf(TEBoardUtil.getSlotIDFromSlot(neid, snkSlotID)));
        rp.addParam(par);

        par = new Param();
        par.setName(isWork ? "snkSubrackid" : "psnkSubrackid");
        par.setValue(String.valueOf(TEBoardUtil.getSubrackIDFromSlot(neid, snkSlotID)));
        rp.addParam(par);

        par = new Param();
        par.setName(isWork ? "snkSubrackname" : "psnkSubrackname");
        par.setValue(TEBoardUtil.getSubrackNameFromSlot(neid, snkSlotID));
        rp.addParam(par);

        par = new Param();
        par.setName(isWork ? "srcShowslotid" : "psrcShowslotid");
        par.setValue(String.valueOf(TEBoardUtil.getSlotIDFromSlot(neid, srcSlotID)));
        rp.addParam(par);

        par = new Param();
        par.setName(isWork ? "srcSubrackid" : "psrcSubrackid");
        par.setValue(String.valueOf(TEBoardUtil.getSubrackIDFromSlot(neid, srcSlotID)));
        rp.addParam(par);

        par = new Param();
        par.setName(isWork ? "srcSubrackname" : "psrcSubrackname");
        par.setValue(TEBoardUtil.getSubrackNameFromSlot(neid, srcSlotID));
        rp.addParam(par);

    }

}
