/*
 * Builds the record for a network element from its DevSysInfo, combining device fields with
 * gateway data. The constructor looks up the element's TEEthGne row once through the DAO and
 * passes it to the port, gateway and GNEID helpers; having a row marks the element as a gateway.
 * For an element without a row, the owning gateway ID is fetched with a synchronous message over a
 * message session. The OS version is parsed out of the free-text device description.
 */
package com.huawei.trans.utrafficinventory.process.unit;

import com.huawei.network.qasn.asnutil.AsnNEIDList;
import com.huawei.trans.asn.dcn.AsnCommuGetNeDataCondReq;
import com.huawei.trans.asn.dcn.AsnCommuGetNeDataCondRsp;
import com.huawei.trans.asn.dcn.AsnCommuNeData;
import com.huawei.trans.utrafficinventory.common.BaseFuncs;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.model.TEEthGne;

import java.math.BigInteger;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class NeUnit extends InventoryUnit {
    /**
     * Process ID passed, cast to char, as the first argument of the synchronous NE data request in
     * getBelongGneID.
     */
    private static final int NESVC_V8TRANS_PROC_ID = 0x00000FC9;
    private static final String GW_Y = "1";
    private static final String GW_N = "0";
    private static final String DEFAULT_VALUE = "";
    /**
     * This static logger hides the inherited instance logger, so log calls in this class go under
     * NeUnit.
     */
    private static Logger logger = LoggerFactory.getLogger(NeUnit.class);

    public static NeUnit create(DevSysInfo dev) {
        if (dev == null) {
            return null;
        }
        return new NeUnit(dev);
    }

    private NeUnit(DevSysInfo dev) {
        super(dev.getDevID());
        // Fetched once so that port, gatewayType and GNEID all see the same gateway row, or null.
        TEEthGne teEthGne = getDevGNEInfoByNEID(dev.getDevID());
        putRecord("res_id", getDevIdWithEmsFlag());
        putRecord("communicationState", getCommunicationState(dev));
        putRecord("createTime", getCreationTime(dev));
        putRecord("ipAddress", dev.getDevIP());
        putRecord("manufacturer", "HuaWei");
        putRecord("productName", dev.getDevProductName());
        putRecord("showName", dev.getDevName());
        putRecord("softwareVersion", getOsVersion(dev) + ' ' + dev.getDevProductVersion());
        putRecord("productVersion", dev.getDevProductVersion());
        putRecord("osVersion", getOsVersion(dev));
        putRecord("nePhyID", dev.getDevPhyID().toString());
        putRecord("port", getPort(teEthGne));
        putRecord("gatewayType", isGateway(teEthGne));
        putRecord("GNEID", getGNEID(dev, teEthGne));
    }

    private String getCommunicationState(DevSysInfo dev) {
        // Only an operational status equal to 1 counts as available; any other value gives
        // CS_UNAVAILABLE.
        if (dev.getOperStatus().equals(1)) {
            return "CS_AVAILABLE";
        } else {
            return "CS_UNAVAILABLE";
        }
    }

    private String getCreationTime(DevSysInfo dev) {
        Calendar time = dev.getCreateTime();
        if (time == null) {
            return "Time Not Found";
        }

        // Produces a 14-digit year-to-second string in the default time zone.
        java.text.DateFormat formatter = new java.text.SimpleDateFormat("yyyyMMddHHmmss");
        return formatter.format(time.getTime());
    }

    private String getOsVersion(DevSysInfo dev) {
        String osVersion = DEFAULT_VALUE;
        String result = DEFAULT_VALUE;

        String devDescr = dev.getDevDescr();

        if (!StringUtils.isEmpty(devDescr)) {
            // The greedy leading group makes the first pattern pick the last Version d.d
            // occurrence in the description; group 2 captures it with its trailing whitespace.
            String regEx = "([\\s\\S]*)(Version\\s\\d+\\.\\d+\\s)([\\s\\S]*)";
            String regEx1 = "(Version\\s)(\\d+\\.\\d+)(\\s)";
            String temp = dealWithRegEx(regEx, devDescr);
            if (!DEFAULT_VALUE.equals(temp)) {
                // The second pattern must match the extracted piece as a whole: Version 5.170
                // followed by a space yields 5.170, so the OS version becomes VRP5.170.
                result = dealWithRegEx(regEx1, temp);
            }
            // A description with no match still yields the bare prefix VRP, while an empty or null
            // description yields an empty string.
            osVersion = "VRP" + result;
        }
        return osVersion;
    }

    private String dealWithRegEx(String regEx, String input) {
        String result = DEFAULT_VALUE;
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(input);
        // matches requires the whole input to match; both patterns hold the wanted text in group
        // 2, and a miss logs and returns an empty string.
        if (m.matches()) {
            result = m.group(2);
        } else {
            logger.error("Does not find match's version from devDescr.");
        }
        return result;
    }

    private String isGateway(TEEthGne teEthGne) {
        if (null == teEthGne) {
            return GW_N;
        } else {
            return GW_Y;
        }
    }

    private String getPort(TEEthGne teEthGne) {
        String Port = DEFAULT_VALUE;

        if (null != teEthGne) {
            // Only gateways get a port; other elements get an empty string.
            Port = teEthGne.getDevPort().toString();
        }
        return Port;
    }

    private String getGNEID(DevSysInfo dev, TEEthGne teEthGne) {
        String GNEID = DEFAULT_VALUE;
        String emsFlag = "EM=" + BaseFuncs.getEMSFlag();
        // Only an element without a gateway row asks for its owning gateway, and a returned 0
        // leaves the field empty; a gateway itself always gets an empty GNEID.
        if (null == teEthGne) {
            int currentGneID = getBelongGneID(dev.getDevID());
            if (0 != currentGneID) {
                GNEID = emsFlag + ",NE=" + currentGneID;
            }
        }

        return GNEID;
    }

    private int getBelongGneID(Integer devID) {
        AsnCommuGetNeDataCondReq req = new AsnCommuGetNeDataCondReq();
        req.userId = BigInteger.valueOf(0L);
        req.neIdList = new AsnNEIDList();
        req.neIdList.add(BigInteger.valueOf(devID));
        int getDevID = 0;
        AsnCommuGetNeDataCondRsp rsp = new AsnCommuGetNeDataCondRsp();
        IMessageSession session = new MdpSessionImpl();
        // The call fills rsp; an error code of 0 means it succeeded.
        int errorCode = session.sendSyncMessage(
                (char) NESVC_V8TRANS_PROC_ID, (byte) 0, 2121737, req, rsp, 60);
        if (0 == errorCode && rsp.neDataList.size() > 0) {
            AsnCommuNeData nedata = (AsnCommuNeData) rsp.neDataList.get(0);
            // Only the first NE data entry is used. State 1, 2 or 3 selects backup gateway 1, 2 or
            // 3, and any other state selects the main gateway ID.
            switch (nedata.neGneState.value) {
                case 1:
                    getDevID = nedata.backupGne1Id;
                    return getDevID;
                case 2:
                    getDevID = nedata.backupGne2Id;
                    return getDevID;
                case 3:
                    getDevID = nedata.backupGne3Id;
                    return getDevID;
                default:
                    getDevID = nedata.mainGneId;
            }
        }
        // A failed call or an empty list leaves 0.
        return getDevID;
    }

    public static TEEthGne getDevGNEInfoByNEID(int neID) {
        TEEthGne ethGNE = null;
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try {
            // Queries the default VMF DAO by this NE ID and uses only the first row returned; no
            // rows, or a VMFException, give null after logging.
            Collection<TEEthGne> teEthGNEs = dao.queryByNeID(TEEthGne.class, Arrays.asList(neID), true);
            if (CollectionUtils.isEmpty(teEthGNEs)) {
                logger.error("Cannot find TEEthGne!" + "NeId is:" + neID);
                return ethGNE;
            }
            ethGNE = (TEEthGne) teEthGNEs.iterator().next();
        } catch (VMFException e) {
            logger.error("get ne GNE param failed! Exception Occurs! " + "neid is :" + neID + ";errorCode is:"
                    + e.getErrorCode());
        }
        return ethGNE;
    }
}
