/*
 * Answers the NE list query command. It reads every DevSysInfo from the database, keeps one per
 * physical ID, and returns each as an AsnNEInst with address, ID, location, name and type text. A
 * device whose IP is the all-ones broadcast address borrows the IP of its main gateway NE. That NE
 * is found through a physical-ID map built from TECommuNE rows, then in the loaded devices or,
 * failing that, through the NE list service. The error code is zero on success and a fixed nonzero
 * code when the database read returned nothing.
 */
package com.huawei.trans.devicemgr.task;

import com.huawei.commextend.frameutil.asn.AsnNEInst;
import com.huawei.commextend.frameutil.asn.AsnNEInstList;
import com.huawei.commextend.frameutil.asn.QAsnQueryNEListReq;
import com.huawei.commextend.frameutil.asn.QAsnQueryNEListRsp;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.communicate.core.MSGHead;
import com.huawei.core.util.string.StringUtil;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.devicemgr.TEServiceCenter;
import com.huawei.trans.devicemgr.service.TEServiceFactory;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.model.TECommuNE;

import java.math.BigInteger;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QueryNEListTask {

    private static final Logger logger = LoggerFactory.getLogger(DeviceTransImapTask.class);

    /**
     * 查询网元列表
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11534343)
    public void doQueryNEList(final QAsnQueryNEListReq req, final QAsnQueryNEListRsp rsp, final Task task) {
        logger.debug("doQueryNEList task--begin");
        MSGHead head = task.getMsg().mheader;
        queryNEList(req, rsp, head);
        logger.debug("doQueryNEList task--end");
    }

    private void queryNEList(final QAsnQueryNEListReq req, final QAsnQueryNEListRsp rsp, MSGHead head) {
        // A null request gets only an error code, and nelist stays unset.
        if (req == null) {
            logger.error("req is not valid");
            rsp.errCode = BigInteger.valueOf(1107498874L);
            return;
        }
        AsnNEInstList neInsts = new AsnNEInstList();
        Iterator<DevSysInfo> itor = getDevsysInfoFromDB();
        // 获得子网元对应主网元的关系数据。
        Map<Integer, Integer> neGneMap = getMainGneMap();
        Map<Integer, DevSysInfo> neMap = new HashMap<>();
        // A null iterator means there was no DAO or the query failed; an empty list then goes back
        // with a nonzero error code.
        if (null != itor) {
            while (itor.hasNext()) {
                DevSysInfo devSysInfo = itor.next();
                // Keying by physical ID keeps only the last row read for each ID; for example, two
                // rows with physical ID 7 give one entry.
                neMap.put(devSysInfo.getDevPhyID(), devSysInfo);
            }
            // Output order follows HashMap iteration, not database order.
            for (Iterator<DevSysInfo> it = neMap.values().iterator(); it.hasNext();) {
                DevSysInfo devSysInfo = (DevSysInfo) it.next();
                AsnNEInst neInst = new AsnNEInst();
                neInst.isObyPartitionRule = true;
                String devIP = devSysInfo.getDevIP();
                // IP为255.255.255.255时取其主网元的IP
                if (devIP != null && devIP.equals(StringUtil.concatStringWithDot("255", "255", "255", "255"))) {
                    // For example, a device with physical ID 9 whose gateway is 2 gets the IP of
                    // device 2 if that device was loaded, otherwise the IP from the NE list
                    // service, otherwise --.
                    devIP = getDevIP(neGneMap, neMap, devSysInfo.getDevPhyID());
                }
                neInst.neAddr = com.huawei.vmf.adapter.common.utilty.StringUtil.globalByte(devIP);
                neInst.neID = BigInteger.valueOf(devSysInfo.getDevID());
                neInst.neLocation = com.huawei.vmf.adapter.common.utilty.StringUtil.globalByte(
                        devSysInfo.getDevLocation());
                neInst.neName = com.huawei.vmf.adapter.common.utilty.StringUtil.globalByte(devSysInfo.getDevName());
                neInst.neTypeDesc = com.huawei.vmf.adapter.common.utilty.StringUtil.globalByte(
                        getDevTypeName(devSysInfo.getDevTypeID(), devSysInfo.getDevVersionID()));
                neInsts.add(neInst);
            }
            rsp.nelist = neInsts;
            rsp.errCode = BigInteger.valueOf(0L);

        }
        else {
            rsp.nelist = neInsts;
            rsp.errCode = BigInteger.valueOf(1090646019L);

        }
        logger.info(rsp.getClass().getName() + "="
                + AsnUtil.toString(rsp, AsnUtil.getAsnPrintTruncateSize()));

    }

    /**
     * Looks up the main gateway's physical ID and prefers the gateway device already in neMap. It
     * falls back to the NE list service only when a gateway ID exists. With no mapping or no hit,
     * the result is --.
     */
    private String getDevIP(Map<Integer, Integer> neGneMap, Map<Integer, DevSysInfo> neMap,
            Integer phyID) {
        Integer gnePhyID = neGneMap.get(phyID);
        DevSysInfo gNe = neMap.get(gnePhyID);
        String devIP = "--";
        if (gNe != null) {
            devIP = gNe.getDevIP();
        }
        else if (null != gnePhyID) {
            TETransNE transNe = TEServiceCenter.getTENEListIF().getNEByPhyID(gnePhyID);
            if (null != transNe) {
                devIP = transNe.getDevIP();
            }
        }
        return devIP;
    }

    /**
     * Builds a map from NE physical ID to main gateway physical ID out of all TECommuNE rows,
     * using a DAO for a fresh context. A null DAO or a failed query leaves the map as built so
     * far, and getDevIP then returns --.
     */
    private Map<Integer, Integer> getMainGneMap() {
        Map<Integer, Integer> neGneMap = new HashMap<>();
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        if (null == dao) {
            return neGneMap;
        }
        try {
            Collection<TECommuNE> teCommuNEs = dao.queryAll(TECommuNE.class);
            for (TECommuNE comm : teCommuNEs) {
                Integer gnePhyID = comm.getDevMainGneId();
                int neid = comm.getDevPhyID();
                neGneMap.put(neid, gnePhyID);
            }
        }
        catch (VMFException e) {
            logger.error("cann't get ALL TECommuNE :", e);
        }
        return neGneMap;
    }

    /**
     * The type name comes from the MO type service by type ID; without a service it is empty.
     */
    private String getDevTypeName(Integer devTypeId, Integer devVersionId) {

        String devTypeName = "";
        if (null != TEServiceFactory.getMOTypeService()) {
            devTypeName = TEServiceFactory.getMOTypeService().getDevTypeName(devTypeId);
        }
        return devTypeName;
    }

    /**
     * Reads all DevSysInfo rows through the default VMF DAO, passing true as is. Any exception is
     * logged at info level and turns into null.
     */
    private Iterator<DevSysInfo> getDevsysInfoFromDB() {
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        if (null == dao) {
            return null;
        }
        try {
            Collection<DevSysInfo> devices = dao.queryAll(DevSysInfo.class, true);
            return devices.iterator();
        }
        catch (VMFException e) {
            logger.info("", e);
        }
        catch (Exception e) {
            logger.info("", e);
        }

        return null;
    }
}
