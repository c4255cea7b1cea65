/*
 * Builds XC beans from the row parameters of an input Datainterface, turns a bean back into a
 * display row, and reports failed XC results as row errors in an output Datainterface.
 * getWorkXCListFromInput builds the work list first; getProtectXCListFromInput then takes that
 * list and appends the reverse of each protect XC to it, so the caller must pass in the list the
 * first call returned. addSNCPParams is shared by both builders and reads the XC type each builder
 * has already set. The remaining helpers read board, port and timeslot models from configuration
 * singletons, query one stored attribute through the DAO, and fetch an NE name with a JNI request.
 */
package com.huawei.nglct.nemgr.ngwdm.graphexc;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralKeyValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.jni.TEJNIFacadeUtil;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnPortIndex;
import com.huawei.nglct.nemgr.f_interface.fiber.AsnJNIBasicNameInfo;
import com.huawei.nglct.nemgr.f_interface.fiber.AsnJNIGetBasicNameInfoReq;
import com.huawei.nglct.nemgr.f_interface.fiber.AsnJNIGetBasicNameInfoRsp;
import com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig.payload.asnngwdmpayload.AsnSWSNCPResult;
import com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig.payload.asnngwdmpayload.AsnSWSNCPResultList;
import com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig.payload.asnngwdmpayload.AsnWDMEXCResult;
import com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig.payload.asnngwdmpayload.AsnWDMEXCResultList;
import com.huawei.nglct.neobj.TEAsnNeInfo;
import com.huawei.nglct.ngwdm_pub.serv.cpadpt.TEChannelKey;
import com.huawei.nglct.ngwdm_pub.serv.cpadpt.TEOpticalPortModelAdpt;
import com.huawei.nglct.ngwdm_pub.serv.cpadpt.TETimeSlotModel;
import com.huawei.nglct.ngwdm_pub.serv.cpadpt.TETimeslot;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Stateless holder of static helpers; its only field is a constant, so the methods share no state
 * and can be called in any order except where noted on the XC builders.
 */
public class TEGraphExcUtil {
    /**
     * Sent as the request flag in getNENameFromOtherMgr.
     */
    private static final int NE_SHELF_SLOT_PORT_NAME = 15;

    /**
     * Maps an exact signal name to a fixed count, for example "ODU2" gives 8 and "ODU4" gives 80.
     * Any other name returns 0. Because each literal is the receiver of equals, a null signal also
     * returns 0 instead of throwing.
     */
    public static int getSignalODU0Num(String signal) {
        if ("ODU0".equals(signal)) {
            return 1;
        }
        if ("ODU1".equals(signal)) {
            return 2;
        }
        if ("ODU2".equals(signal)) {
            return 8;
        }
        if ("ODU3".equals(signal)) {
            return 32;
        }
        if ("ODU4".equals(signal)) {
            return 80;
        }
        return 0;
    }

    /**
     * Converts the absolute port number to its relative ID, fetches the mapped timeslot models for
     * that board type, port and index, and counts the entries whose signal is exactly "ODU0".
     * Other ODU levels are not counted, and an empty model list gives 0.
     */
    public static int countODU0Num(int bdType, int opticalPortNum, int index) {
        int count = 0;
        List<TETimeSlotModel> tsList = TEOpticalPortModelAdpt.getInstance()
                .getMappedTimeSlotModelList(bdType, TEConfigurationDataMgr.getPortRelativeID(opticalPortNum), index);
        for (TETimeSlotModel ts : tsList) {
            if ("ODU0".equals(ts.getcSignal())) {
                count++;
            }
        }
        return count;
    }

    /**
     * The fixed board-type list is checked first, so those types return true without consulting
     * the special-attribute manager. Any other type is a branch board only if the manager reports
     * the given function and attribute pair for it.
     */
    public static boolean isBranchBoard(int bdType) {
        if (bdType == 2359 || bdType == 2361 || bdType == 2357 || bdType == 2816 || bdType == 2817 || bdType == 2382
                || bdType == 2373 || bdType == 2842) {
            return true;
        }
        if (TESpecialAttrMgr.getInstance().isCPSupportByType(bdType, "TE_FUNC_CFG_SERVICE_VIEW",
                "OTN_ATTR_OTU_BRANCH_BOARD")) {
            return true;
        }
        return false;
    }

    /**
     * Returns the ODU signal names of the mapped timeslot models in order of first appearance,
     * each followed by a comma, including after the last one. For example, models with signals
     * ODU0, ODU1, ODU0 and OTU2 give "ODU0,ODU1,". An empty model list gives "".
     */
    public static String getSupportLevel(int bdType, int opticalPortNum, int index) {
        StringBuilder supportLevel = new StringBuilder();
        List<TETimeSlotModel> tsList = TEOpticalPortModelAdpt.getInstance()
                .getMappedTimeSlotModelList(bdType, TEConfigurationDataMgr.getPortRelativeID(opticalPortNum), index);
        for (TETimeSlotModel ts : tsList) {
            String signal = ts.getcSignal();
            // Signals that do not contain "ODU" anywhere are left out of the result.
            if (signal.indexOf("ODU") < 0) {
                continue;
            }
            // Checks for a repeat by searching the text built so far, so a name already appended
            // is not added twice.
            if (supportLevel.indexOf(signal) < 0) {
                supportLevel.append(signal).append(",");
            }
        }
        return supportLevel.toString();
    }

    /**
     * Copies the SNCP settings of one input row onto the bean. Each of the seven parameters is
     * optional: when it or its value is null, the default is kept (sncpType 3, otnLevel 255, all
     * others 0). A present value that is not an integer throws NumberFormatException, and the bean
     * is left unchanged because the setters run only after all parsing.
     */
    public static void addSNCPParams(RowParams row, TENGWDMSingleXCBean singleXC) {
        Param sncpTypeParam;
        Param revertiveModeParam;
        Param sdTriggerFlagParam;
        Param delayTimeParam;
        Param protectDelayTimeParam;
        Param wtrTimeParam;
        Param otnLevelParam;
        int sncpType = 3;
        int revertiveMode = 0;
        int sdTriggerFlag = 0;
        int delayTime = 0;
        int protectDelayTime = 0;
        int wtrTime = 0;
        int otnLevel = 255;
        sncpTypeParam = row.getParam("sncpType");
        revertiveModeParam = row.getParam("revertiveMode");
        sdTriggerFlagParam = row.getParam("sdTriggerFlag");
        delayTimeParam = row.getParam("delayTime");
        protectDelayTimeParam = row.getParam("protectDelayTime");
        wtrTimeParam = row.getParam("wtrTime");
        otnLevelParam = row.getParam("otnLevel");
        if (sncpTypeParam != null && sncpTypeParam.getValue() != null) {
            sncpType = Integer.parseInt(sncpTypeParam.getValue());
        }
        if (revertiveModeParam != null && revertiveModeParam.getValue() != null) {
            revertiveMode = Integer.parseInt(revertiveModeParam.getValue());
        }
        if (sdTriggerFlagParam != null && sdTriggerFlagParam.getValue() != null) {
            sdTriggerFlag = Integer.parseInt(sdTriggerFlagParam.getValue());
        }
        if (delayTimeParam != null && delayTimeParam.getValue() != null) {
            delayTime = Integer.parseInt(delayTimeParam.getValue());
        }
        if (wtrTimeParam != null && wtrTimeParam.getValue() != null) {
            wtrTime = Integer.parseInt(wtrTimeParam.getValue());
        }
        if (protectDelayTimeParam != null && protectDelayTimeParam.getValue() != null) {
            protectDelayTime = Integer.parseInt(protectDelayTimeParam.getValue());
        }
        if (otnLevelParam != null && otnLevelParam.getValue() != null) {
            otnLevel = Integer.parseInt(otnLevelParam.getValue());
        }
        singleXC.setPgType(sncpType);
        singleXC.setRevertMode(revertiveMode);
        singleXC.setSdFlag(sdTriggerFlag);
        singleXC.setWtrTime(wtrTime);
        singleXC.setOtnLevel(otnLevel);
        // The delay field depends on the XC type the caller has already set. Type 1, set by
        // getProtectXCListFromInput, takes protectDelayTime. Every other type takes delayTime.
        // Calling this before the type is assigned would choose the wrong source.
        if (singleXC.getXcType() == 1) {
            singleXC.setDelayTime(protectDelayTime);
        } else {
            singleXC.setDelayTime(delayTime);
        }
    }

    /**
     * getWorkXCListFromInput
     * 
     * @param neid
     *            int
     * @param inputData
     *            Datainterface
     * @return List<TENGWDMSingleXCBean>
     */
    public static List<TENGWDMSingleXCBean> getWorkXCListFromInput(int neid, Datainterface inputData) {
        // Builds one forward bean per path pair of every row, plus a reverse bean when the row is
        // bidirectional. The slot, port, level, state, direction, serviceType, timeslot, svcRate
        // and path parameters are read without a null check, so each row must carry them. xcid,
        // biXCID, pgid and workXCID are optional and default to 0.
        RowParams[] rows = inputData.getBussinessParams().getRowParams();
        List<TENGWDMSingleXCBean> xcList = new ArrayList<TENGWDMSingleXCBean>();
        for (RowParams row : rows) {
            int srcSlotID = Integer.parseInt(row.getParam("srcSlotID").getValue());
            int srcPortID = Integer.parseInt(row.getParam("srcPortID").getValue());
            int snkSlotID = Integer.parseInt(row.getParam("snkSlotID").getValue());
            int snkPortID = Integer.parseInt(row.getParam("snkPortID").getValue());
            int serviceLevel = Integer.parseInt(row.getParam("serviceLevel").getValue());
            int activeState = Integer.parseInt(row.getParam("activeState").getValue());
            int direction = Integer.parseInt(row.getParam("direction").getValue());
            Param xcidParam = row.getParam("xcid");
            Param biXCIDParam = row.getParam("biXCID");
            Param pgidParam = row.getParam("pgid");
            Param workXCIDParam = row.getParam("workXCID");
            int reverseXCID = 0;
            int xcid = 0;
            int pgid = 0;
            int workXCID = 0;
            if (xcidParam != null) {
                xcid = Integer.parseInt(xcidParam.getValue());
            }
            if (biXCIDParam != null) {
                reverseXCID = Integer.parseInt(biXCIDParam.getValue());
            }
            if (pgidParam != null) {
                pgid = Integer.parseInt(pgidParam.getValue());
            }
            if (workXCIDParam != null) {
                workXCID = Integer.parseInt(workXCIDParam.getValue());
            }
            String serviceType = row.getParam("serviceType").getValue();
            String timeslot = row.getParam("timeslot").getValue();
            String svcRate = row.getParam("svcRate").getValue();
            String srcPath = row.getParam("srcPath").getValue();
            // str2Vec fills the list from the path text. The loop below pairs source and sink IDs
            // by position, so the sink list must be at least as long as the source list. For
            // example, two source IDs give two forward beans: the first source ID with the first
            // sink ID, and the second with the second.
            List<Integer> srcPathList = new ArrayList<Integer>();
            TEStringUtils.str2Vec(srcPath, srcPathList);
            String snkPath = row.getParam("snkPath").getValue();
            List<Integer> snkPathList = new ArrayList<Integer>();
            TEStringUtils.str2Vec(snkPath, snkPathList);
            // All beans from one row share the same xcid, slot, port and rate fields and differ
            // only in their path IDs.
            int iLength = srcPathList.size();
            for (int i = 0; i < iLength; i++) {
                Integer srcPathID = srcPathList.get(i);
                Integer snkPathID = snkPathList.get(i);
                TENGWDMSingleXCBean singleXC1 = new TENGWDMSingleXCBean(neid);
                singleXC1.setXcID(xcid);
                singleXC1.setSrcSlotID(srcSlotID);
                singleXC1.setSrcPortID(srcPortID);
                singleXC1.setSrcPathID(srcPathID);
                singleXC1.setSnkSlotID(snkSlotID);
                singleXC1.setSnkPortID(snkPortID);
                singleXC1.setSnkPathID(snkPathID);
                singleXC1.setActiveState(activeState);
                singleXC1.setDelayTime(0);
                singleXC1.setPgID(pgid);
                singleXC1.setPgType(0);
                singleXC1.setOtnLevel(255);
                singleXC1.setRevertMode(0);
                singleXC1.setSdFlag(0);
                singleXC1.setAttrList(new ArrayList<>());
                singleXC1.setBelongToCircuit(0);
                singleXC1.setWtrTime(0);
                singleXC1.setIslock(0);
                // When serviceLevel is 12544, the bean's service level comes from serviceType
                // instead. When it is 12336, the level is kept and serviceType is parsed into
                // svcType. For any other level, serviceType is not used.
                if (serviceLevel == 12544) {
                    singleXC1.setServiceLevel(Integer.parseInt(serviceType));
                } else {
                    singleXC1.setServiceLevel(serviceLevel);
                    if (serviceLevel == 12336) {
                        singleXC1.setSvcType(Integer.parseInt(serviceType));
                    }
                }
                // A timeslot of "-" stores zero timeslots and a zero rate without reading svcRate.
                // Otherwise both are parsed, and svcRate is parsed as a long.
                if ("-".equals(timeslot)) {
                    singleXC1.setTimeSlots(0);
                    singleXC1.setOduflexSvcRate(0L);
                } else {
                    singleXC1.setTimeSlots(Integer.parseInt(timeslot));
                    singleXC1.setOduflexSvcRate(Long.parseLong(svcRate));
                }
                xcList.add(singleXC1);
                // Direction 0 adds a reverse bean right after the forward one. The reverse bean
                // takes the biXCID value as its ID, type 0 and PG ID 0. It is made before the
                // forward bean's type and SNCP settings are assigned below.
                if (0 == direction) {
                    TENGWDMSingleXCBean reverseXC = singleXC1.makeReverseXC(singleXC1);
                    reverseXC.setXcID(reverseXCID);
                    reverseXC.setXcType(0);
                    reverseXC.setPgID(0);
                    xcList.add(reverseXC);
                }
                // Only the forward bean whose xcid equals a non-zero workXCID becomes type 2 and
                // receives the row's SNCP settings. The type must be set before addSNCPParams so
                // that the delay comes from delayTime. All other forward beans are type 0.
                if ((workXCID != 0) && (workXCID == xcid)) {
                    singleXC1.setXcType(2);
                    addSNCPParams(row, singleXC1);
                } else {
                    singleXC1.setXcType(0);
                }
            }
        }
        return xcList;
    }

    /**
     * getProtectXCListFromInput
     * 
     * @param neid
     *            int
     * @param inputData
     *            Datainterface
     * @param workList
     *            List<TENGWDMSingleXCBean>
     */
    public static List<TENGWDMSingleXCBean> getProtectXCListFromInput(int neid, Datainterface inputData,
            List<TENGWDMSingleXCBean> workList) {
        // Builds the protection-side beans. Rows without a protectSlotID parameter are skipped.
        // For the rest, the source comes from protectSlotID, protectPortID and protectPath, while
        // the sink, level, rate and direction are read as in the work builder. Every bean gets
        // protectXCID as its ID and type 1.
        RowParams[] rows = inputData.getBussinessParams().getRowParams();
        List<TENGWDMSingleXCBean> xcList = new ArrayList<TENGWDMSingleXCBean>();
        for (RowParams row : rows) {
            if (row.getParam("protectSlotID") == null) {
                continue;
            }
            int srcSlotID = Integer.parseInt(row.getParam("protectSlotID").getValue());
            int srcPortID = Integer.parseInt(row.getParam("protectPortID").getValue());
            int snkSlotID = Integer.parseInt(row.getParam("snkSlotID").getValue());
            int snkPortID = Integer.parseInt(row.getParam("snkPortID").getValue());
            int serviceLevel = Integer.parseInt(row.getParam("serviceLevel").getValue());
            int activeState = Integer.parseInt(row.getParam("activeState").getValue());
            int direction = Integer.parseInt(row.getParam("direction").getValue());
            int pgid = 0;
            int protectXCID = 0;
            Param pgidParam = row.getParam("pgid");
            if (pgidParam != null) {
                pgid = Integer.parseInt(pgidParam.getValue());
            }
            Param protectXCIDParam = row.getParam("protectXCID");
            if (protectXCIDParam != null) {
                protectXCID = Integer.parseInt(protectXCIDParam.getValue());
            }
            String serviceType = row.getParam("serviceType").getValue();
            String timeslot = row.getParam("timeslot").getValue();
            String svcRate = row.getParam("svcRate").getValue();
            String srcPath = row.getParam("protectPath").getValue();
            // As in the work builder, protect path IDs are paired by position with sink path IDs,
            // so the sink list must be at least as long as the protect list.
            List<Integer> srcPathList = new ArrayList<Integer>();
            TEStringUtils.str2Vec(srcPath, srcPathList);
            String snkPath = row.getParam("snkPath").getValue();
            List<Integer> snkPathList = new ArrayList<Integer>();
            TEStringUtils.str2Vec(snkPath, snkPathList);
            int iLength = srcPathList.size();
            for (int i = 0; i < iLength; i++) {
                Integer srcPathID = srcPathList.get(i);
                Integer snkPathID = snkPathList.get(i);
                TENGWDMSingleXCBean singleXC = new TENGWDMSingleXCBean(neid);
                singleXC.setXcID(protectXCID);
                singleXC.setSrcSlotID(srcSlotID);
                singleXC.setSrcPortID(srcPortID);
                singleXC.setSrcPathID(srcPathID);
                singleXC.setSnkSlotID(snkSlotID);
                singleXC.setSnkPortID(snkPortID);
                singleXC.setSnkPathID(snkPathID);
                singleXC.setActiveState(activeState);
                singleXC.setDelayTime(0);
                singleXC.setPgID(pgid);
                singleXC.setPgType(0);
                singleXC.setOtnLevel(255);
                singleXC.setRevertMode(0);
                singleXC.setSdFlag(0);
                singleXC.setXcType(1);
                singleXC.setAttrList(new ArrayList<>());
                singleXC.setBelongToCircuit(0);
                singleXC.setWtrTime(0);
                singleXC.setIslock(0);
                if (serviceLevel == 12544) {
                    singleXC.setServiceLevel(Integer.parseInt(serviceType));
                } else {
                    singleXC.setServiceLevel(serviceLevel);
                    if (serviceLevel == 12336) {
                        singleXC.setSvcType(Integer.parseInt(serviceType));
                    }
                }
                if ("-".equals(timeslot)) {
                    singleXC.setTimeSlots(0);
                    singleXC.setOduflexSvcRate(0L);
                } else {
                    singleXC.setTimeSlots(Integer.parseInt(timeslot));
                    singleXC.setOduflexSvcRate(Long.parseLong(svcRate));
                }
                xcList.add(singleXC);
                // For a bidirectional row, the reverse bean is appended to the caller's workList
                // rather than to the returned list, with type 0 and no ID or PG override. The
                // caller's list therefore grows as a side effect.
                if (0 == direction) {
                    TENGWDMSingleXCBean reverseXC = singleXC.makeReverseXC(singleXC);
                    reverseXC.setXcType(0);
                    workList.add(reverseXC);
                }
                // Runs after the type is set to 1, so the bean's delay comes from
                // protectDelayTime.
                addSNCPParams(row, singleXC);
            }
        }
        return xcList;
    }

    /**
     * getXCRowParams
     * 
     * @param xc
     *            TENGWDMSingleXCBean
     * @return RowParams
     */
    public static RowParams getXCRowParams(TENGWDMSingleXCBean xc) {
        // Produces a display row for one bean. For each side it adds the raw slot, port and path,
        // plus a shown slot and relative port derived from them and the board name. The board
        // lookups are dereferenced without a null check, so both slots must hold a configured
        // board.
        RowParams row = new RowParams();
        row.addParam(new Param("srcSlot", String.valueOf(xc.getSrcSlotID())));
        row.addParam(new Param("showSrcSlot",
                String.valueOf(TEBoardUtil.getSlotIDFromSlot(xc.getNEID(), xc.getSrcSlotID()))));
        row.addParam(new Param("srcBoardName",
                TEConfigurationDataMgr.getInstance().getBoardName(xc.getNEID(), xc.getSrcSlotID())));
        row.addParam(new Param("srcPort", String.valueOf(xc.getSrcPortID())));
        row.addParam(new Param("showSrcPort",
                String.valueOf(TEConfigurationDataMgr.getPortRelativeID(xc.getSrcPortID()))));
        row.addParam(new Param("srcPath", String.valueOf(xc.getSrcPathID())));
        TEBoard srcBoard = TEConfigurationDataMgr.getInstance().getBoard(xc.getNEID(), xc.getSrcSlotID());
        // For a non-branch board, an srcTs parameter is added for every timeslot of the channel
        // whose signal contains "ODU". The row can therefore hold several srcTs entries, or none.
        // Branch boards get no timeslot entries.
        if (!isBranchBoard(srcBoard.getBoardType())) {
            List<TETimeslot> tsList = TEOpticalPortModelAdpt.getInstance().getTimeslotByChannel(new TEChannelKey(
                    srcBoard.getBoardType(), TEConfigurationDataMgr.getPortRelativeID(xc.getSrcPortID()),
                    xc.getSrcPathID()));
            int iLength = tsList.size();
            for (int i = 0; i < iLength; i++) {
                if (tsList.get(i).getSignal().indexOf("ODU") >= 0) {
                    row.addParam(new Param("srcTs", tsList.get(i).getValue()));
                }
            }
        }
        row.addParam(new Param("snkSlot", String.valueOf(xc.getSnkSlotID())));
        row.addParam(new Param("showSnkSlot",
                String.valueOf(TEBoardUtil.getSlotIDFromSlot(xc.getNEID(), xc.getSnkSlotID()))));
        row.addParam(new Param("snkBoardName",
                TEConfigurationDataMgr.getInstance().getBoardName(xc.getNEID(), xc.getSnkSlotID())));
        row.addParam(new Param("snkPort", String.valueOf(xc.getSnkPortID())));
        row.addParam(new Param("showSnkPort",
                String.valueOf(TEConfigurationDataMgr.getPortRelativeID(xc.getSnkPortID()))));
        row.addParam(new Param("snkPath", String.valueOf(xc.getSnkPathID())));
        TEBoard snkBoard = TEConfigurationDataMgr.getInstance().getBoard(xc.getNEID(), xc.getSnkSlotID());
        // Uses the same rule as the source side, adding one snkTs parameter per ODU timeslot of
        // the sink channel.
        if (!isBranchBoard(snkBoard.getBoardType())) {
            List<TETimeslot> tsList = TEOpticalPortModelAdpt.getInstance().getTimeslotByChannel(new TEChannelKey(
                    snkBoard.getBoardType(), TEConfigurationDataMgr.getPortRelativeID(xc.getSnkPortID()),
                    xc.getSnkPathID()));
            int iLength = tsList.size();
            for (int i = 0; i < iLength; i++) {
                if (tsList.get(i).getSignal().indexOf("ODU") >= 0) {
                    row.addParam(new Param("snkTs", tsList.get(i).getValue()));
                }
            }
        }
        row.addParam(new Param("svcType", String.valueOf(xc.getSvcType())));
        row.addParam(new Param("activeState", String.valueOf(xc.getActiveState())));
        row.addParam(new Param("otnLevel", String.valueOf(xc.getOtnLevel())));
        row.addParam(new Param("serviceLevel", String.valueOf(xc.getServiceLevel())));
        row.addParam(new Param("xcid", String.valueOf(xc.getXcID())));
        row.addParam(new Param("xcType", String.valueOf(xc.getXcType())));
        row.addParam(new Param("pgid", String.valueOf(xc.getPgID())));
        // The PG type is written under two names, sncpType and protectType. sncpType is the name
        // addSNCPParams reads back.
        row.addParam(new Param("sncpType", String.valueOf(xc.getPgType())));
        row.addParam(new Param("protectType", String.valueOf(xc.getPgType())));
        row.addParam(new Param("revertiveMode", String.valueOf(xc.getRevertMode())));
        row.addParam(new Param("wtrTime", String.valueOf(xc.getWtrTime())));
        row.addParam(new Param("sdTriggerFlag", String.valueOf(xc.getSdFlag())));
        row.addParam(new Param("delayTime", String.valueOf(xc.getDelayTime())));
        // The timeslot count and rate are exposed under the oduFlexTimeSlots and oduflexRateSlot
        // names.
        row.addParam(new Param("oduFlexTimeSlots", String.valueOf(xc.getTimeSlots())));
        row.addParam(new Param("oduflexRateSlot", String.valueOf(xc.getOduflexSvcRate())));
        return row;
    }

    /**
     * getTimeslotMode
     * 
     * @param neid
     *            int
     * @param slotid
     *            int
     * @param portid
     *            int
     * @return int
     */
    public static int getTimeslotMode(int neid, int slotid, int portid) {
        // Looks up one stored integer attribute for a port. A single key is built from the
        // attribute ID and an object-ID array of a fixed leading value, neid, slot, port and 1.
        // The key is queried through the DAO without taking a lock, and the int value of the first
        // returned element is returned. The result list must contain at least one element, or
        // get(0) throws.
        TEGeneralKeyValue key = new TEGeneralKeyValue();
        key.setAttrID(272420);
        int[] tEOBJECTID = { 61509, neid, slotid, portid, 1 };
        key.setTeObjectID(tEOBJECTID);

        List<TEGnlValueElement> elementList = new ArrayList<TEGnlValueElement>();
        TEGnlValueElement element = new TEGnlValueElement();
        element.setGnlKeyValue(key);
        elementList.add(element);
        // The request elements are logged before the query and the result code after it.
        StringBuffer buffer = new StringBuffer(0);
        buffer.append("find gnl value. req->").append('\n');
        for (TEGnlValueElement ele : elementList) {
            buffer.append(ele.toString()).append('\n');
        }
        TELogFactory.getNormalLogger().info("find gnl value. req->" + buffer.toString());
        TEDaoOperationResult result = TECommonDaoService.findGnlValue_NoLock(elementList);
        TELogFactory.getNormalLogger().info("find gnl value. rsp->" + result.getResult());
        List<Object> data = result.getData();
        TEGnlValueElement ele = (TEGnlValueElement) data.get(0);
        return ele.getGnlValue().getiValue();
    }

    /**
     * isBiDirection
     * 
     * @param xc
     *            TENGWDMSingleXCBean
     * @param xcSet
     *            Set<TENGWDMSingleXCBean>
     * @return boolean
     */
    public static boolean isBiDirection(TENGWDMSingleXCBean xc, Set<TENGWDMSingleXCBean> xcSet) {
        // Scans the set linearly and returns true on the first bean whose source slot, port and
        // path equal xc's sink and whose sink slot, port and path equal xc's source. For example,
        // xc 3/1/5 to 7/2/9 is matched by a bean 7/2/9 to 3/1/5. An empty set gives false.
        Iterator<TENGWDMSingleXCBean> itor = xcSet.iterator();
        while (itor.hasNext()) {
            TENGWDMSingleXCBean outxc = itor.next();
            if (outxc.getSrcSlotID() == xc.getSnkSlotID()) {
                if (outxc.getSrcPortID() == xc.getSnkPortID()) {
                    if (outxc.getSrcPathID() == xc.getSnkPathID()) {
                        if (outxc.getSnkSlotID() == xc.getSrcSlotID()) {
                            if (outxc.getSnkPortID() == xc.getSrcPortID()) {
                                if (outxc.getSnkPathID() == xc.getSrcPathID()) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * addXCErrors
     * 
     * @param neid
     *            int
     * @param outputData
     *            Datainterface
     * @param failXCList
     *            AsnWDMEXCResultList
     */
    public static void addXCErrors(int neid, Datainterface outputData, AsnWDMEXCResultList failXCList) {
        // Turns each failed XC result into one RowErrors, all collected in a single RowParams that
        // is appended to the output once. An empty fail list still appends an empty RowParams.
        // Each stored slot is reported as a subrack and a shown slot, each port as its relative
        // ID, and each path unchanged.
        RowParams rowparams = new RowParams();
        int size = failXCList.size();
        for (int i = 0; i < size; i++) {
            AsnWDMEXCResult errXC = (AsnWDMEXCResult) failXCList.get(i);
            RowErrors rowErr = new RowErrors();
            int showSrcSlotID = TEBoardUtil.getSlotIDFromSlot(neid, errXC.xc.srcSlotID);
            int srcSubrack = TEBoardUtil.getSubrackIDFromSlot(neid, errXC.xc.srcSlotID);
            int srcPortid = TEConfigurationDataMgr.getPortRelativeID(errXC.xc.srcPortID);
            int showSnkSlotID = TEBoardUtil.getSlotIDFromSlot(neid, errXC.xc.snkSlotID);
            int snkSubrack = TEBoardUtil.getSubrackIDFromSlot(neid, errXC.xc.snkSlotID);
            int snkPortid = TEConfigurationDataMgr.getPortRelativeID(errXC.xc.snkPortID);

            rowErr.addParam(new Param("srcSubrack", String.valueOf(srcSubrack)));
            rowErr.addParam(new Param("srcSlotID", String.valueOf(showSrcSlotID)));

            rowErr.addParam(new Param("srcPort", String.valueOf(srcPortid)));
            rowErr.addParam(new Param("srcPath", String.valueOf(errXC.xc.srcPathID)));

            rowErr.addParam(new Param("snkSubrack", String.valueOf(snkSubrack)));
            rowErr.addParam(new Param("snkSlotID", String.valueOf(showSnkSlotID)));

            rowErr.addParam(new Param("snkPort", String.valueOf(snkPortid)));
            rowErr.addParam(new Param("snkPath", String.valueOf(errXC.xc.snkPathID)));
            // The message text is looked up from the result's return code.
            rowErr.setErrorMessage(TEErrorResourceUtil.getErrorMessage(errXC.errCode.getRetCode()));
            rowparams.addRowErrors(rowErr);
        }
        outputData.getBussinessParams().addRowParams(rowparams);
    }

    /**
     * addXCErrors
     * 
     * @param neid
     *            int
     * @param outputData
     *            Datainterface
     * @param failList
     *            AsnSWSNCPResultList
     */
    public static void addXCErrors(int neid, Datainterface outputData, AsnSWSNCPResultList failList) {
        // Does the same for SNCP failures, reporting the work XC's source and sink and also the
        // protect XC's source subrack, slot, port and path. The error code is taken with intValue
        // before the message lookup.
        RowParams rowparams = new RowParams();
        int size = failList.size();
        for (int i = 0; i < size; i++) {
            AsnSWSNCPResult result = (AsnSWSNCPResult) failList.get(i);
            RowErrors rowErr = new RowErrors();
            int showSrcSlotID = TEBoardUtil.getSlotIDFromSlot(neid, result.workXC.srcSlotID);
            int srcSubrack = TEBoardUtil.getSubrackIDFromSlot(neid, result.workXC.srcSlotID);
            int srcPortid = TEConfigurationDataMgr.getPortRelativeID(result.workXC.srcPortID);
            int showSnkSlotID = TEBoardUtil.getSlotIDFromSlot(neid, result.workXC.snkSlotID);
            int snkSubrack = TEBoardUtil.getSubrackIDFromSlot(neid, result.workXC.snkSlotID);
            int snkPortid = TEConfigurationDataMgr.getPortRelativeID(result.workXC.snkPortID);
            int showProtectSlotID = TEBoardUtil.getSlotIDFromSlot(neid, result.protectXC.srcSlotID);
            int protectSubrack = TEBoardUtil.getSubrackIDFromSlot(neid, result.protectXC.srcSlotID);
            int protectPortid = TEConfigurationDataMgr.getPortRelativeID(result.protectXC.srcPortID);

            rowErr.addParam(new Param("srcSubrack", String.valueOf(srcSubrack)));
            rowErr.addParam(new Param("srcSlotID", String.valueOf(showSrcSlotID)));

            rowErr.addParam(new Param("srcPort", String.valueOf(srcPortid)));
            rowErr.addParam(new Param("srcPath", String.valueOf(result.workXC.srcPathID)));

            rowErr.addParam(new Param("snkSubrack", String.valueOf(snkSubrack)));
            rowErr.addParam(new Param("snkSlotID", String.valueOf(showSnkSlotID)));

            rowErr.addParam(new Param("snkPort", String.valueOf(snkPortid)));
            rowErr.addParam(new Param("snkPath", String.valueOf(result.workXC.snkPathID)));

            rowErr.addParam(new Param("protectSubrack", String.valueOf(protectSubrack)));
            rowErr.addParam(new Param("protectSlotID", String.valueOf(showProtectSlotID)));

            rowErr.addParam(new Param("protectionPort", String.valueOf(protectPortid)));
            rowErr.addParam(new Param("protectionPath", String.valueOf(result.protectXC.srcPathID)));
            rowErr.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result.errCode.intValue()));
            rowparams.addRowErrors(rowErr);
        }
        outputData.getBussinessParams().addRowParams(rowparams);
    }

    /**
     * Asks for the NE name with a single port index for the NE (slot 0, port 0) and the name flag,
     * sent as JNI message 201. Returns "Unknown" when the return code is non-zero, when the name
     * list is null or empty, or when the first entry has no name.
     */
    public static String getNENameFromOtherMgr(int neid) {
        AsnJNIGetBasicNameInfoReq aReq = new AsnJNIGetBasicNameInfoReq();
        AsnJNIGetBasicNameInfoRsp aRsp = new AsnJNIGetBasicNameInfoRsp();
        String neName = "Unknown";
        AsnPortIndex portIndex = new AsnPortIndex();

        portIndex.neID = neid;
        portIndex.slotID = 0;
        portIndex.portID = 0;
        aReq.flag = NE_SHELF_SLOT_PORT_NAME;
        aReq.portIndexList.add(portIndex);

        TEAsnNeInfo neinfo = new TEAsnNeInfo();
        neinfo.setNeid(neid);
        int retCode = (int) TEJNIFacadeUtil.sendJNIMessage(neinfo, 201, aReq, aRsp);

        if (0 != retCode) {
            return neName;
        }

        if (aRsp.nameInfoList == null || aRsp.nameInfoList.isEmpty()) {
            return neName;
        }

        AsnJNIBasicNameInfo nameInfo = (AsnJNIBasicNameInfo) aRsp.nameInfoList.get(0);
        if (nameInfo.neName != null) {
            // Only the first name entry is used, and its neName value is converted with new
            // String.
            neName = new String(nameInfo.neName);
        }

        return neName;
    }

}
