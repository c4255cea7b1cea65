/*
 * Builds performance-monitoring resource records for per-priority counters on the Ethernet ports
 * of one device. getPmsResouceInfoList queries the device's interfaces of type 1025 and sorts them
 * by slot, then port. When the caller's list holds requests, it narrows the ports to the single
 * one matching the last requested resource ID. Each remaining port then becomes eight records, one
 * per entry of the static priority map, each carrying an FDN, a display name and a mib_index. The
 * caller's list is both the request and the output, and its contents are replaced.
 */
package com.huawei.trans.ptn.qos.pmsresource;

import com.huawei.trans.common.util.TECommonUtils;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.PortUniResIDParser;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ptnperformance.model.PmsInstanceResData;
import com.huawei.vmf.adapter.fservice.ptnperformance.service.IFGetPmsResouceInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.slf4j.Logger;

public class GetPortPriorityResourceInfo implements IFGetPmsResouceInfo {
    /**
     * Maps priority number to display name. Its size (8) sets how many records each port yields,
     * and the loop looks names up by index 0..size-1, so the keys must stay contiguous from 0.
     */
    private static final Map<Integer, String> portPriInfo = new HashMap<Integer, String>(8);
    /**
     * Main type and sub type that identify this resource kind; isSupportType matches on both, and
     * every generated record is stamped with them.
     */
    private static final int portPriorityMainType = 27;
    private static final int portPrioritySubType = 0;

    private static final String HYPHEN = "-";
    private static final String FDN_EQUAL = "=";
    private static final String FDN_COMMA = ",";
    /**
     * Token appended to a port FDN to form a per-priority FDN; isServiceFDN looks for it as a
     * plain substring.
     */
    private static final String FDN_MOC_TYPE_PORTPRI = "SVCPRI";
    /**
     * Fixed middle field of every mib_index this class builds.
     */
    private static final String Egress = "1";

    private final Logger logger = RunLogger.getLogger(this.getClass());

    static {
        portPriInfo.put(0, "BE");
        portPriInfo.put(1, "AF1");
        portPriInfo.put(2, "AF2");
        portPriInfo.put(3, "AF3");
        portPriInfo.put(4, "AF4");
        portPriInfo.put(5, "EF");
        portPriInfo.put(6, "CS6");
        portPriInfo.put(7, "CS7");
    }

    @Override
    public boolean isSupportType(int mainType, int subType) {
        if (portPriorityMainType == mainType && portPrioritySubType == subType) {
            return true;
        }
        return false;
    }

    /*
     * (non-Javadoc)
     * @see com.huawei.vmf.adapter.fservice.ptnperformance.service.
     * IFGetPmsResouceInfo
     * #getPmsResouceInfoList(int, java.util.List)
     */
    @Override
    public void getPmsResouceInfoList(int neID, List<PmsInstanceResData> resList) {
        // An empty list means "report every port". A non-empty list is taken as a request and is
        // overwritten with the filtered result.
        if (resList.isEmpty()) {
            Collection<Interface> supportPostList = getSupportPortPriResList(neID);
            convertNemgrResInfoToPmsResList(supportPostList, resList);
        } else {
            getPmsResListbyFilter(neID, resList);
        }
    }

    private void getPmsResListbyFilter(int neID, List<PmsInstanceResData> resList) {
        // The request is copied before resList is cleared, because resList is then reused as the
        // output; without the copy the requested IDs would be lost. If filtering leaves no port,
        // resList ends up empty.
        List<PmsInstanceResData> reqInsList = new ArrayList<PmsInstanceResData>();
        reqInsList.addAll(resList);
        resList.clear();
        Collection<Interface> supportPostList = getSupportPortPriResList(neID);
        filterPmsIns(reqInsList, supportPostList);
        convertNemgrResInfoToPmsResList(supportPostList, resList);
    }

    /**
     * Keeps only the first port whose FDN is contained in the last requested resource ID.
     */
    private void filterPmsIns(List<PmsInstanceResData> reqPmsList, Collection<Interface> supportPostList) {
        String dataResID = "";
        Collection<Interface> filteredPmsList = new ArrayList<Interface>();
        for (PmsInstanceResData reqpmsInsData : reqPmsList) {
            // Only the last request's ID survives this loop, so earlier requests do not affect the
            // result.
            dataResID = reqpmsInsData.getResID();
        }
        // A null or empty ID skips filtering, so every supported port is reported.
        if (dataResID != null && !"".equals(dataResID)) {
            if (Objects.isNull(supportPostList)) {
                // A failed or empty query leaves the list null; the conversion step then logs and
                // adds nothing.
                return;
            }
            for (final Iterator<Interface> iterator = supportPostList.iterator(); iterator.hasNext();) {
                final Interface anInterface = (Interface) iterator.next();

                // Substring match: a requested ID such as "<portFdn>,SVCPRI=3" contains its port's
                // FDN. Ports are visited in slot/port order, and the first match wins.
                if (dataResID.contains(anInterface.getFdn())) {
                    filteredPmsList.add(anInterface);
                    break;
                }
            }
            // The list is rewritten in place. This relies on getSupportPortPriResList returning
            // its own sorted ArrayList whenever the result is non-null.
            supportPostList.clear();
            supportPostList.addAll(filteredPmsList);
        }
    }

    /*
     * (non-Javadoc)
     * @see com.huawei.vmf.adapter.fservice.ptnperformance.service.
     * IFGetPmsResouceInfo#isServiceFDN(java.lang.String)
     */
    @Override
    public boolean isServiceFDN(String fdnInfo) {
        // Any FDN containing SVCPRI anywhere counts, not only after a comma.
        return fdnInfo.contains(FDN_MOC_TYPE_PORTPRI);
    }

    private Collection<Interface> getSupportPortPriResList(int neID) {
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Collection<Interface> ifms = null;
        Collection<Interface> portIndexs = new ArrayList<Interface>(1);
        Interface port = new Interface();
        port.setDevID(neID);

        // ethernet port
        port.setiQIfType(1025);
        portIndexs.add(port);
        try {
            ifms = dao.queryByFields(Interface.class, new String[] { "devID", "iQIfType" }, portIndexs, false);
        } catch (VMFException e) {
            // On a query failure ifms stays null and null is returned to the caller.
            logger.error("getSupportPortPriResList query ethernet port by devID failed", e);
        }

        if (ifms != null) {
            List<Interface> sortPorts = new ArrayList<Interface>(ifms);
            // Orders by slot parsed from the device ID and interface name, then by port; for
            // example, slot 1 port 3 sorts before slot 2 port 0.
            Collections.sort(sortPorts, new Comparator<Interface>() {
                @Override
                public int compare(Interface arg0, Interface arg1) {
                    PortUniResIDParser physicalParser0 = new PortUniResIDParser(arg0.getDevID(), arg0.getIfName());
                    PortUniResIDParser physicalParser1 = new PortUniResIDParser(arg1.getDevID(), arg1.getIfName());
                    int flag = physicalParser0.getSlotID() - physicalParser1.getSlotID();
                    if (flag == 0) {
                        return physicalParser0.getPortID() - physicalParser1.getPortID();
                    } else {
                        return flag;
                    }
                }
            });
            // The sorted copy replaces the query result, so callers receive a mutable ArrayList.
            ifms = sortPorts;

        }

        return ifms;
    }

    private void convertNemgrResInfoToPmsResList(Collection<Interface> supportPostList, List<PmsInstanceResData> resList) {
        // The list is returned untouched here. On the filter path it was already cleared, so it
        // comes back empty.
        if (null == supportPostList || supportPostList.isEmpty()) {
            logger.info("not port support port prity performance NEID =");
            return;
        }

        logger.info("getSupportPortPriResList Size =" + supportPostList.size());
        if (null == resList) {
            resList = new ArrayList<PmsInstanceResData>();
        }
        // Clears the list so that it holds only the records generated below.
        resList.clear();
        for (Interface ifm : supportPostList) {
            getPmsPortPriResInfoByPort(ifm, resList);
        }
    }

    private void getPmsPortPriResInfoByPort(Interface ethPort, List<PmsInstanceResData> resList) {
        if (null == ethPort) {
            return;
        }

        // This one interface name, matched exactly, yields no records.
        if (ethPort.getIfName().equals("GigabitEthernet0/0/0/0")) {
            return;
        }
        String portFDN = ethPort.getFdn();
        String neName = TECommonUtils.getDevName(ethPort.getDevID());
        String portName = TECommonUtils.getPTNFormatPortNamebyIfName(ethPort.getDevID(), ethPort.getVrID(), ethPort.getIfName());
        PmsInstanceResData resData = null;
        int size = portPriInfo.size();
        // Worked example: a port with FDN P at i=3 gives resID "P,SVCPRI=3", name
        // "<ne>-<port>-AF3" and mib_index "<ifName>-1-3".
        for (int i = 0; i < size; i++) {
            resData = new PmsInstanceResData();
            resData.setResID(formatPortPriFDN(portFDN, i));
            resData.setResName(formatPortPriResName(neName, portName, portPriInfo.get(i)));
            resData.setMainType(portPriorityMainType);
            resData.setSubType(portPrioritySubType);
            resData.setExtendAtrributer("mib_index", formatPortPriMibIndex(ethPort.getIfName(), i));
            resList.add(resData);
        }
    }

    private String formatPortPriFDN(String portFDN, int priority) {
        // A null port FDN gives an empty resID, but the record is still added.
        if (null == portFDN) {
            logger.info("formatPortPriFDN failed");
            return "";
        }

        StringBuffer portPriFdn = new StringBuffer();
        portPriFdn.append(portFDN);
        portPriFdn.append(FDN_COMMA);
        portPriFdn.append(FDN_MOC_TYPE_PORTPRI);
        portPriFdn.append(FDN_EQUAL);
        portPriFdn.append(priority);

        return portPriFdn.toString();
    }

    private String formatPortPriResName(String neName, String portName, String priorityName) {
        // Only a null port name is checked. A null device name is appended by StringBuffer as the
        // text "null".
        if (null == portName) {
            logger.info("formatPortPriResName failed");
            return "";
        }

        StringBuffer portPriName = new StringBuffer();
        portPriName.append(neName);
        portPriName.append(HYPHEN);
        portPriName.append(portName);
        portPriName.append(HYPHEN);
        portPriName.append(priorityName);

        return portPriName.toString();
    }

    /**
     * Builds the index in the form ifName-1-priority.
     */
    private String formatPortPriMibIndex(String ifName, int priority) {
        if (null == ifName) {
            logger.error("formatPortPriMibIndex failed");
            return "";
        }
        StringBuffer mibIndex = new StringBuffer();
        mibIndex.append(ifName);
        mibIndex.append(HYPHEN);
        mibIndex.append(Egress);
        mibIndex.append(HYPHEN);
        mibIndex.append(priority);
        return mibIndex.toString();
    }

}
