/*
 * Collects the separator strings, type codes and command keywords shared by the resource plug-ins,
 * along with static query helpers. The separators and codes set the formats and type pairs that
 * TELagRes and TEOAMMepRes produce. queryEthSubIfByKey turns Interfaces into key-only EthSubIf
 * objects and loads the matching sub-interfaces, while queryInterfaceByKey loads Interfaces
 * directly by key. Both return null on failure. queryNeName resolves a device ID to its name
 * through the device service, and isLagType parses an FDN to decide whether it names a LAG port.
 */
package com.huawei.trans.ptn.performance.pmsplugin;

import com.huawei.commextend.frameutil.uid.StrSpliter;
import com.huawei.commextend.frameutil.uid.StrUIDParser;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.InterfaceUniResIDParser;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.ifm.model.EthSubIf;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;

import java.util.ArrayList;
import java.util.Collection;

import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class TEPMSConstants {

    public static final String COMMA = ",";

    public static final String BRACKET_LEFT = "(";

    public static final String BRACKET_RIGHT = ")";

    public static final String LINE = "-";

    /**
     * Key under which both plug-ins store their extended-attribute string.
     */
    public static final String EXTEND_ATRRIBUTER_ID = "mib_index";

    public static final int TUNNEL_MAIN_TYPE_ID = 11;

    public static final int TUNNEL_SUB_TYPE_ID = 0;

    public static final int TPOAMSECTION_MAIN_TYPE_ID = 47;

    /**
     * Main type 18 is used by TEOAMMepRes and 17 by TELagRes, each paired with sub type 0.
     */
    public static final int MAIN_TYPE_ID = 18;
    public static final int MAIN_TYPE_LAG = 17;

    public static final int SUB_TYPE_ID = 0;

    public static final String RESOURCE_TYPE_NAME = "MEP_Perf";

    public static final String CMD_VLAN = "VLAN";

    public static final String CMD_ETHERNET = "Ethernet";

    public static final String CMD_L2VPN = "L2VPN";

    public static final String CMD_VCTYPE = "VCTYPE";

    public static final String CMD_VCID = "VCID";

    public static final String CMD_PEERIP = "PEERIP";

    public static final String CMD_CES = "CES";

    public static final String CMD_CESoPSN = "CESoPSN";

    public static final String CMD_PW = "PW";

    public static final String CMD_PRI = "PRI";



    /**
     * Returns null for null or empty input and also when the query throws, so callers must check
     * for null as well as for an empty collection.
     */
    public static Collection<EthSubIf> queryEthSubIfByKey(Collection<Interface> mos) {

        if (CollectionUtils.isEmpty(mos)) {
            return null;
        }
        // Only devID, vrID and ifName are copied into each key object; these are the fields given
        // to the key query.
        Collection<EthSubIf> ifmIndexs = new ArrayList<>(mos.size());
        for (Interface mo : mos) {
            EthSubIf ifmIndex = new EthSubIf();
            ifmIndex.setDevID(mo.getDevID());
            ifmIndex.setVrID(mo.getVrID());
            ifmIndex.setIfName(mo.getIfName());
            ifmIndexs.add(ifmIndex);
        }
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

        try {
            Collection<EthSubIf> ifmList = dao.queryByKey(EthSubIf.class, ifmIndexs, false);

            return ifmList;
        } catch (VMFException e) {
            LoggerFactory.getLogger(TEPMSConstants.class).error("queryInterfaceByKey failed", e);
            return null;

        }
    }

    /**
     * There is no input check here, and null is returned when the query throws VMFException.
     */
    public static Collection<Interface> queryInterfaceByKey(Collection<Interface> ifmIndexs) {

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

        try {
            Collection<Interface> ifmList = dao.queryByKey(Interface.class, ifmIndexs, false);

            return ifmList;
        } catch (VMFException e) {
            LoggerFactory.getLogger(TEPMSConstants.class).error("queryInterfaceByKey failed", e);
            return null;

        }
    }

    public static String queryNeName(int iDevID) {

        // The device service is looked up by bean name on every call.
        IDeviceService deviceService = (IDeviceService) TEServiceManager.getInstance().getService("deviceServiceBean",
                IDeviceService.class);

        // Starts as "" so a failed lookup yields an empty name rather than null.
        String strNeName = "";

        try {
            strNeName = deviceService.getDevNameByID(iDevID);
        } catch (VMFException e) {
            LoggerFactory.getLogger(TEPMSConstants.class).error("queryNeName failed", e);
        }

        return strNeName;
    }

    /**
     * Checks whether the FDN denotes a LAG port.
     */
    public static boolean isLagType(String strFdn) {
        StrUIDParser parser = new StrUIDParser();
        // Only an FDN whose MOC is "LP" can be a LAG; any other MOC returns false.
        parser.parse(strFdn);
        if (!"LP".equals(parser.getMOC())) {
            return false;
        }

        // The LP value is split into fragments: the first is the device ID and is skipped, and the
        // second is read as the interface type.
        String str = parser.strValue("LP");
        InterfaceUniResIDParser infParser = new InterfaceUniResIDParser();
        StrSpliter spliter = infParser.parseFragment(str);
        // ignore DEV ID
        spliter.next();
        // A missing second fragment returns false, and an unreadable one becomes -1, which never
        // matches.
        if (spliter.next()) {
            int iType = infParser.intValue(spliter, -1);
            // Only this one type code is treated as a LAG port.
            if (0x10003 == iType) {
                return true;
            }
        }
        return false;
    }
}
