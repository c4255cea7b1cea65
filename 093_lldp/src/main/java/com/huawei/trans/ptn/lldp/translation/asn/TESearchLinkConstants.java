/*
 * Link search constants and static helpers. getUniResID builds a resource ID whose FDN comes from
 * a shared InterfaceFdnParser. convertHexStringToTen reads "0x" text as a number. getNeIdByPhyId
 * maps physical device IDs to device IDs with a single stored query.
 */
package com.huawei.trans.ptn.lldp.translation.asn;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class TESearchLinkConstants {
    private static InterfaceFdnParser interfaceFdnParser = new InterfaceFdnParser();
    public static final int LINKSEARCH_DELETEOP = 0;
    public static final int LINKSEARCH_CREATEOP = 1;
    public static final int LINKTYPE = 105;
    public static final int LINKSUBTYPE = -1;
    public static final int OUTDOMAIN_NEID = 0;
    public static final int INVALID_VALUE = -1;

    /**
     * The FDN is taken from an Interface built only from device, VR and name; the MOC field is set
     * to empty bytes.
     */
    public static QAsnUniResID getUniResID(int devId, int vrId, String ifName) {
        QAsnUniResID uniResID = new QAsnUniResID();
        Interface ifm = new Interface();
        ifm.setDevID(devId);
        ifm.setVrID(vrId);
        ifm.setIfName(ifName);
        uniResID.neID = devId;
        uniResID.strFDN = interfaceFdnParser.getFdn(ifm).getBytes();
        uniResID.strMOC = "".getBytes();
        return uniResID;
    }

    /**
     * Returns -1 when the text has no "0x". Otherwise the part after the first "0x" is read as
     * base 16, for example "0x1F" gives 31 and "id0x10" gives 16.
     */
    public static long convertHexStringToTen(String hexStr) {
        if (!hexStr.contains("0x")) {
            return -1;
        }
        return Long.parseLong(hexStr.split("0x")[1], 16);
    }

    /**
     * Builds one condition per physical ID and runs a single query on devPhyID. Both IDs are
     * narrowed to int and widened back to long. Physical IDs with no match are left out, and
     * duplicates collapse to one entry.
     */
    public static Map<Long, Long> getNeIdByPhyId(Long[] phyIds) throws VMFException {
        Map<Long, Long> result = new HashMap<>();
        Collection<DevSysInfo> queryConditons = new ArrayList<>(phyIds.length);
        for (Long phyId : phyIds) {
            DevSysInfo queryCondition = new DevSysInfo();
            queryCondition.setDevPhyID(phyId.intValue());
            queryConditons.add(queryCondition);
        }
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

        Collection<DevSysInfo> temp = dao.queryByFields(DevSysInfo.class,
                new String[] {"devPhyID"}, queryConditons, false);
        if (null != temp) {
            for (DevSysInfo devSysInfo : temp) {
                result.put((long) devSysInfo.getDevPhyID().intValue(),
                        (long) devSysInfo.getDevID().intValue());
            }
        }
        return result;
    }
}
