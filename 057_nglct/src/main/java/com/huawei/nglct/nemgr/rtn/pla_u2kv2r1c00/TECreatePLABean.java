/*
 * Prepares the input of a PLA group creation request and writes its operation log.
 * modifyInputParams reads row 0 of the business params and adjusts the qx mappings on subfunc,
 * swapping or removing them according to NE capability flags and the cascade type, group type, NE
 * status and protection values. It then adds readable slot-board-port strings and hex-encoded
 * slot/port strings for the main, cascade, service and slave ports. The encoding helpers share one
 * scheme, built by convertString and gerSlotPortStr, and write their results back into row params
 * that modifyInputParams must add or read first. writeLog later reads params that
 * modifyInputParams added, such as mainboardname and the board-port strings, to build a localized
 * description for each log entry.
 */
package com.huawei.nglct.nemgr.rtn.pla_u2kv2r1c00;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.QxMapping;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.necommon.rtn.pla.TERtnPlaFilter;
import com.huawei.nglct.security.TESecurityVerify;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.List;

/**
 * Create Pla Class.
 */
public class TECreatePLABean extends TECommonWriteLogBean {
    /**
     * These constants are compared with row-0 input values: CASCADETYPE_YES with cascadetype, EPLA
     * and EPLA_CASCADETYPE with ggrouptype, SLAVE_NE with nestatus, and NO_PROTECT with
     * protecttype.
     */
    private static final int CASCADETYPE_YES = 1;

    private static final int EPLA = 1;
    
    private static final int MAIN_NE = 1;

    private static final int SLAVE_NE = 0;
    
    private static final int NO_PROTECT = 0;
    
    private static final int EPLA_CASCADETYPE = 3;
    
    /**
     * Adjusts the qx mappings and adds the encoded board and port parameters before the PLA group is created.
     */
    protected void modifyInputParams() {
        // These NE capability flags decide whether qx mappings are swapped or removed and whether
        // service ports are encoded at all.
        boolean isSupportSvc = TESpecialAttrMgr.getInstance()
                .isNESupport(neid, "TE_FUNC_ADD_PLA", "PLA_SUPPORT_SERVICEPORT");
        boolean isSupportBand = TESpecialAttrMgr.getInstance()
                .isNESupport(neid, "TE_FUNC_PTN_CFG_PLA", "RTN_ATTR_SUPPORT_PLA_BANDWIDTH");
        boolean isSupportCascadTypeBand = TESpecialAttrMgr.getInstance()
                .isNESupport(neid, "TE_FUNC_PTN_CFG_PLA", "RTN_ATTR_SUPPORT_CASCADETYPE_BANDWIDTH");

        // cascadetype and ggrouptype are parsed as integers, so a non-numeric value throws
        // NumberFormatException before any mapping is changed.
        int cascadetype = Integer.valueOf(inputData.getBussinessParams()
                .getRowParams(0).getParam("cascadetype").getValue());
        int ggrouptype = Integer.valueOf(inputData.getBussinessParams()
                .getRowParams(0).getParam("ggrouptype").getValue());
        // For a non-cascaded EPLA group (ggrouptype 1) on an NE with bandwidth support, the code
        // first checks whether a capacity mapping is already configured.
        if (isSupportBand && cascadetype != CASCADETYPE_YES && ggrouptype == EPLA) {
            boolean isContainsCapacityQxFlag = false;
            int len = subfunc.getQxMappingCount();
            for (int i = 0; i < len; i++) {
                QxMapping qx = subfunc.getQxMapping(i);
                if (qx.getContent().equals("NSCMD_CFG_SET_EPLA_GROUP_CAPACITY")) {
                    isContainsCapacityQxFlag = true;
                    break;
                }
            }
            /* 不包含带宽变更，旧命令兼容 */
            if (!isContainsCapacityQxFlag) {
                // Each NSCMD_CFG_ADD_PLA_GROUP_EXT mapping is removed, and
                // NSCMD_CFG_ADD_EPLA_GROUP_EX is appended with a serial number one past the count
                // after removal. For example, with four mappings, three remain and the new one
                // gets serial 4.
                int size = subfunc.getQxMappingCount();
                for (int i = 0; i < size; i++) {
                    QxMapping qx = subfunc.getQxMapping(i);
                    if (qx.getContent().equals("NSCMD_CFG_ADD_PLA_GROUP_EXT")) {
                        subfunc.removeQxMapping(qx);
                        QxMapping qxMapping = new QxMapping();
                        qxMapping.setContent("NSCMD_CFG_ADD_EPLA_GROUP_EX");
                        int cnt = subfunc.getQxMappingCount();
                        qxMapping.setSerialno(cnt + 1);
                        subfunc.addQxMapping(qxMapping);
                    }
                }
            }
        }

        //级联分组自动保护默认为1+1,如果带宽不可变更且进行了级联分组自动保护则移除本端带宽变更的qx映射
        if (isSupportCascadTypeBand && cascadetype == CASCADETYPE_YES) {
            // nestatus and protecttype are read only for cascaded groups. The first capacity
            // mapping is dropped only when ggrouptype is 3, nestatus is 0 and protecttype is 0.
            int nestatus = Integer.valueOf(inputData.getBussinessParams()
                    .getRowParams(0).getParam("nestatus").getValue());
            int protecttype = Integer.valueOf(inputData.getBussinessParams()
                    .getRowParams(0).getParam("protecttype").getValue());
            if (ggrouptype == EPLA_CASCADETYPE && nestatus == SLAVE_NE && protecttype == NO_PROTECT) {
                int len = subfunc.getQxMappingCount();
                for (int i = 0; i < len; i++) {
                    QxMapping qx = subfunc.getQxMapping(i);
                    if (qx.getContent().equals("NSCMD_CFG_SET_EPLA_GROUP_CAPACITY")) {
                        subfunc.removeQxMapping(qx);
                        break;
                    }
                }
            }
        }

        // The local cascade port count is copied into neportnum, because handelConArr does not
        // write that count into neports.
        if (cascadetype == CASCADETYPE_YES) {
            inputData.getBussinessParams().getRowParams(0).addParam(new Param("neportnum",
                    inputData.getBussinessParams().getRowParams(0).getParam("lcneportnum").getValue()));
        }
        // neports is added empty for every request because handelConArr later fills it through
        // getParam("neports").setValue, which needs the param to exist.
        inputData.getBussinessParams().getRowParams(0)
                .addParam(new Param("neports", ""));
        TENE currentNE = TENEListMgr.getInstance().getNE(neid);

        String mainslotid = inputData.getBussinessParams().getRowParams(0)
                .getParam("mainslotid").getValue();
        String mainportid = inputData.getBussinessParams().getRowParams(0)
                .getParam("mainportid").getValue();

        // The board at mainslotid must exist on the NE. For slot 3 and port 1 the value is
        // "3-<board name>-1".
        String mainBdName = currentNE.getBoard(Integer.parseInt(mainslotid)).getBoardName();

        String mainString = mainslotid + "-" + mainBdName + "-" + mainportid;

        inputData.getBussinessParams().getRowParams(0)
                .addParam(new Param("mainboardname", mainString));

        // For cascaded groups, the local and neighbour readable strings are built only when their
        // counts are nonzero, and then handelConArr encodes both sides into neports.
        if (cascadetype == CASCADETYPE_YES) {
            if (Integer.valueOf(inputData.getBussinessParams().getRowParams(0)
                    .getParam("lcneportnum").getValue()) != 0) {
                String lcneslotids = inputData.getBussinessParams().getRowParams(0)
                        .getParam("lcneslotids").getValue();
                String lcneports = inputData.getBussinessParams().getRowParams(0)
                        .getParam("lcneports").getValue();
                inputData.getBussinessParams().getRowParams(0)
                        .addParam(new Param("lcneboardport", getPortString(currentNE, lcneslotids, lcneports)));
            }
            if (Integer.valueOf(inputData.getBussinessParams().getRowParams(0)
                    .getParam("nbneportnum").getValue()) != 0) {
                String nbneslotids = inputData.getBussinessParams().getRowParams(0)
                        .getParam("nbneslotids").getValue();
                String nbneports = inputData.getBussinessParams().getRowParams(0)
                        .getParam("nbneports").getValue();
                inputData.getBussinessParams().getRowParams(0)
                        .addParam(new Param("nbneboardport", getPortString(currentNE, nbneslotids, nbneports)));
            }
            handelConArr(inputData);
        }
        // Service ports are handled only when the NE supports them and svcportnum is present and
        // nonzero. svcports is added empty just before handelSvcArr sets its value.
        if (isSupportSvc && inputData.getBussinessParams().getRowParams(0).getParam("svcportnum") != null
            && Integer.valueOf(inputData.getBussinessParams().getRowParams(0).getParam("svcportnum")
                .getValue()) != 0) {
            String svcneslotids = inputData.getBussinessParams().getRowParams(0)
                .getParam("svcslotid").getValue();
            String svcneports = inputData.getBussinessParams().getRowParams(0)
                .getParam("svcportid").getValue();
            inputData.getBussinessParams().getRowParams(0)
                .addParam(new Param("svcneboardport", getPortString(currentNE, svcneslotids, svcneports)));
            inputData.getBussinessParams().getRowParams(0)
                .addParam(new Param("svcports", ""));
            handelSvcArr(inputData);
        }
        // slaveboardport is built from the raw slaveslotids before handelSlaveArr overwrites
        // slaveslotids with its encoded form. Reversing these calls would feed hex text into
        // getPortString.
        if (Integer.valueOf(inputData.getBussinessParams().getRowParams(0)
                .getParam("slaveportnum").getValue()) != 0) {
            String slaveslotids = inputData.getBussinessParams().getRowParams(0)
                    .getParam("slaveslotids").getValue();
            String slaveportids = inputData.getBussinessParams().getRowParams(0)
                    .getParam("slaveportids").getValue();
            inputData.getBussinessParams().getRowParams(0)
                    .addParam(new Param("slaveboardport", getPortString(currentNE, slaveslotids, slaveportids)));
            handelSlaveArr(inputData);
        }
        // The PLA port refresh flag is set for this NE only after all params have been added.
        TERtnPlaFilter.getInstance().setPlaPortRefreshFlag(neid);
    }

    /**
     * Builds a comma-joined list of "slot-boardname-port" from parallel comma-separated slot and
     * port lists, looking up each board on the NE. For example, "3,5" and "1,2-1" give
     * "3-<board>-1,5-<board>-2". portids needs at least as many entries as slotids.
     */
    private String getPortString(TENE currentNE, String slotids, String portids) {
        String[] slotArr = slotids.split(",");
        String[] portArr = portids.split(",");

        String portString = "";
        StringBuilder portSb = new StringBuilder("");

        for (int k = 0; k < slotArr.length; k++) {
            int tmpSlot = Integer.parseInt(slotArr[k]);
            // Only the part before the first '-' is used as the port, so an entry "2-1" yields
            // port 2.
            String[] portPathArr = portArr[k].split("-");
            int tmpPort = Integer.parseInt(portPathArr[0]);
            // 板卡名
            String tmpBdName = currentNE.getBoard(tmpSlot).getBoardName();
            portSb.append(tmpSlot).append('-').append(tmpBdName).append('-').append(tmpPort).append(',');
        }
        // The guard avoids calling substring on an empty builder, which happens when the split
        // yields no slots; the trailing comma is dropped otherwise.
        if (portSb.length() > 0) {
            portString = portSb.substring(0, portSb.length() - 1);
        }

        return portString;
    }

    /**
     * 协议编码组slave从端口数组.
     * @param inputData input data
     */
    private void handelSlaveArr(Datainterface inputData) {
        // Encodes each non-empty slave slot as slot hex, "ff", port hex. For example, slots "3,5"
        // and ports "1,2" give "0003ff010005ff02". Port entries go whole to convertString, so
        // unlike gerSlotPortStr they get no "-" suffix handling and must be plain numbers. The
        // result replaces slaveslotids itself.
        RowParams row = inputData.getBussinessParams().getRowParams(0);
        StringBuilder sb = new StringBuilder();
        String slaveSlot = row.getParam("slaveslotids").getValue();
        String slavePort = row.getParam("slaveportids").getValue();
        String[] slaveSlotArr = slaveSlot.split(",");
        String[] slavePortArr = slavePort.split(",");
        for (int i = 0, iLength = slaveSlotArr.length; i < iLength; i++) {
            if (slaveSlotArr[i] != null && !slaveSlotArr[i].isEmpty()) {
                sb.append((convertString(slaveSlotArr[i], "slot")));
                sb.append("ff");
                sb.append(convertString(slavePortArr[i], "port"));
            }
        }
        row.getParam("slaveslotids").setValue(sb.toString());
    }

    /**
     * 协议编码级联组nes表示数组.
     * @param inputData input data
     */
    private void handelConArr(Datainterface inputData) {
        // Encodes the local entries, then the neighbour count, then the neighbour entries. For
        // example, local slot "3" and port "1", with neighbour count 2, slots "4,6" and ports
        // "1,2", give "0003ff01" + "02" + "0004ff01" + "0006ff02".
        RowParams row = inputData.getBussinessParams().getRowParams(0);
        StringBuilder sb = new StringBuilder();
        int lcnePortNum = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("lcneportnum")
                .getValue());
        if (lcnePortNum != 0) {
            String lcneslotids = row.getParam("lcneslotids").getValue();
            String lcneportids = row.getParam("lcneports").getValue();
            sb.append(gerSlotPortStr(lcneslotids, lcneportids));
        }

        int nbnePortNum = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("nbneportnum")
                .getValue());
        // The neighbour count is written as "0" plus its decimal value, so 2 becomes "02" and 12
        // becomes "012". Zero is written as "00".
        sb.append(nbnePortNum == 0 ? "00" : "0" + nbnePortNum);
        if (nbnePortNum != 0) {
            String nbneslotids = row.getParam("nbneslotids").getValue();
            String nbneports = row.getParam("nbneports").getValue();
            sb.append(gerSlotPortStr(nbneslotids, nbneports));
        }
        row.getParam("neports").setValue(sb.toString());
    }

    /**
     * 协议编码svc表示数组.
     * @param inputData input data
     */
    private void handelSvcArr(Datainterface inputData) {
        // The service slots and ports are encoded with the same gerSlotPortStr scheme into
        // svcports. A zero count leaves svcports empty.
        RowParams row = inputData.getBussinessParams().getRowParams(0);
        StringBuilder sb = new StringBuilder();
        int nbnePortNum = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("svcportnum")
                .getValue());
        if (nbnePortNum != 0) {
            String nbneslotids = row.getParam("svcslotid").getValue();
            String nbneports = row.getParam("svcportid").getValue();
            sb.append(gerSlotPortStr(nbneslotids, nbneports));
        }
        row.getParam("svcports").setValue(sb.toString());
    }

    /**
     * ger Slot Port Str.
     *
     * @param lcneslotids lcne slotids
     * @param lcneportids lcne portids
     * @return slot and ports as string
     */
    private String gerSlotPortStr(String lcneslotids, String lcneportids) {
        // Slot and port entries are paired by index, and empty slot entries are skipped. For
        // example, slot "3" and port "2-1" give "0003" + "ff" + "02" + "01" = "0003ff0201".
        StringBuilder sb = new StringBuilder();
        String[] slotArr = lcneslotids.split(",");
        String[] portArr = lcneportids.split(",");

        for (int i = 0, iLength = slotArr.length; i < iLength; i++) {
            if (slotArr[i] != null && !slotArr[i].isEmpty()) {
                sb.append((convertString(slotArr[i], "slot")));
                sb.append("ff");
                String[] portPathAttr = portArr[i].split("-");
                sb.append(convertString(portPathAttr[0], "port"));
        
                if (portPathAttr.length > 1) {
                    // The sub-port after '-' is not hex-converted. It is prefixed with a single
                    // "0" as given, so "2-12" appends "012".
                    sb.append("0" + portPathAttr[1]);
                }
            }
        }
        return sb.toString();
    }

    /**
     * slot or port ids convertString.
     *
     * @param arr id array
     * @param flag if slot id
     * @return slot or port id str
     */
    private String convertString(String arr, String flag) {
        // Converts each comma-separated decimal id to lowercase hex and concatenates the results
        // with no separator. Slots in 0..0xffff are left-padded to four digits and ports in
        // 0..0xff to two: slot 18 gives "0012", slot 300 gives "012c", port 7 gives "07", and port
        // 200 gives "c8".
        StringBuffer sb = new StringBuffer();
        String[] stringArr = arr.split(",");
        for (int i = 0; i < stringArr.length; i++) {
            String addstr;
            int id = Integer.parseInt(stringArr[i]);
            if (id > 0xfff && id <= 0xffff) {
                addstr = "";
            } else if (id > 0xff && id <= 0xfff) {
                addstr = "";
                if (flag.endsWith("slot")) {
                    addstr = "0";
                }
            } else if (id > 0xf && id <= 0xff) {
                addstr = "";
                if (flag.endsWith("slot")) {
                    addstr = "00";
                }
            } else if (id == 0) {
                addstr = "0";
                if (flag.endsWith("slot")) {
                    addstr = "000";
                }
            } else {
                addstr = "0";
                if (flag.endsWith("slot")) {
                    addstr = "000";
                }
            }
            sb.append(addstr).append(Integer.toHexString(id));
        }
        return sb.toString();
    }

    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress, 
        Datainterface outputData) {
        // The localized label file is "rtn/res/pla/plamgr_<language>.ini" under the platform
        // separator, resolved per NE.
        final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
        final String BASE_PATH = "rtn" + File.separator + "res";
        final String STRING_SOURCE = BASE_PATH + File.separator + "pla" + File.separator + "plamgr_" + LANGUAGE + ".ini";
        TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
        try {
            // userID stays 0 in single status mode. Otherwise it is parsed from user, and a
            // non-numeric user falls back to the super user ID.
            int userID = 0;
            if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts()) {
                try {
                    userID = Integer.parseInt(user);
                } catch (Exception e) {
                    userID = TESecurityVerify.getSuperUserID();
                }
            }
            // subfunc and outputData are stored on the instance before getOperObj and
            // getOperateName are called.
            this.subfunc = subfunc;
            this.outputData = outputData;
            String operObj = getOperObj();
            String operName = getOperateName();
            List<TELogInfo> loginfoList = getLogInfoList(inputData);
            TELogInfo loginfo = null;
            for(int i=0, size = loginfoList.size(); i< size; i++){
                loginfo = loginfoList.get(i);
                loginfo.setCmdID(subfunc.getCode());
                loginfo.setLocation(ipAddress);
                loginfo.setUserID(userID);
                loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
                loginfo.setOperateName(operName);
                loginfo.setOperateObject(operObj);
                // The description is rebuilt from row 0 on every iteration, so every log entry
                // gets the same text.
                RowParams row = inputData.getBussinessParams().getRowParams(0);

                String ggidValue = row.getParam("ggroupid").getValue();
                String mainValue = row.getParam("mainboardname").getValue();
                String slaveValue = row.getParam("slaveboardport") == null ? ""
                    : row.getParam("slaveboardport").getValue();
                // A missing ggrouptype counts as 0. The value / 2 picks the cascade label and % 2
                // picks the aggregation label: 3 gives cascadetype_1 and aggType_1, and 1 gives
                // cascadetype_0 and aggType_1.
                Param ggrouptypeParam = row.getParam("ggrouptype");
                int ggrouptype = 0;
                if (ggrouptypeParam != null && ggrouptypeParam.getValue() != null) {
                    ggrouptype = Integer.parseInt(ggrouptypeParam.getValue());
                }
                String mergeValue = resourceUtil.getString("cascadetype") + ":"
                    + resourceUtil.getString("cascadetype_" + (ggrouptype / 2))
                    + "," + resourceUtil.getString("aggType") + ":"
                    + resourceUtil.getString("aggType_" + (ggrouptype % 2));
                // The protection text is looked up under "protecttype" plus the raw value, such as
                // "protecttype0".
                if (row.getParam("protecttype") != null) {
                    mergeValue +=
                            "," + resourceUtil.getString("protecttyperes") + ":" + resourceUtil.getString(
                            "protecttype" + row.getParam("protecttype").getValue());
                }
                mergeValue += "," + resourceUtil.getString("ggroupid") + ":" + ggidValue
                    + "," + resourceUtil.getString("mainboardname") + ":" + mainValue + ","
                    + resourceUtil.getString("slaveboardport") + ":" + slaveValue;
                // Service, cascade and service-port-map entries are appended only when their
                // params exist, so the description grows with what the request carried.
                if (row.getParam("svcneboardport") != null) {
                    mergeValue += "," + resourceUtil.getString("serviceportres") + ":" 
                        + row.getParam("svcneboardport").getValue();
                }
                if (row.getParam("lcneboardport") != null) {
                    mergeValue += "," + resourceUtil.getString("localconportres") + ":" 
                        + row.getParam("lcneboardport").getValue();
                }
                if (row.getParam("nbneboardport") != null) {
                    mergeValue += "," + resourceUtil.getString("nbconportres") + ":" 
                        + row.getParam("nbneboardport").getValue();
                }
                if (row.getParam("sendSvcPortMapLogDesc") != null) {
                    mergeValue += "," + resourceUtil.getString("sendSvcPortMap") + ":" 
                        + row.getParam("sendSvcPortMapLogDesc").getValue();
                }
                if (row.getParam("revcSvcPortMapLogDesc") != null) {
                    mergeValue += "," + resourceUtil.getString("revcSvcPortMap") + ":" 
                        + row.getParam("revcSvcPortMapLogDesc").getValue();
                }
                loginfoList.get(i).setOperateDesc(mergeValue);
                TELogMgr.writeLog(loginfoList.get(i));
            }
        } catch (Exception e) {
            // Any exception while building or writing entries is only logged. The caller sees no
            // failure, and entries after the failing one are not written.
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }
    }

}
