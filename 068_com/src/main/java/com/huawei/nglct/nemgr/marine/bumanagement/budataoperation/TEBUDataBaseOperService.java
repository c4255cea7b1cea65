/*
 * Stores and looks up marine BU records through the common DAO service, answering each call with
 * an int code where 0 means success. Every lookup starts from queryAllBUInfo, which loads the
 * whole table. The per-NE, per-name and per-address lookups then filter that copy in memory.
 * createBUInfo uses those lookups to refuse a duplicate name or MAC address before inserting.
 * execute sends create, update and delete to the DAO and turns an exception into 3843.
 */
package com.huawei.nglct.nemgr.marine.bumanagement.budataoperation;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEBUPortPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineBUPO;

import java.util.ArrayList;
import java.util.List;

/**
 * BU数据库操作服务 (integrated deployment): the BU records kept through the common DAO service, with
 * the same lookups and result codes as the file service of the stand-alone deployment.
 */
public class TEBUDataBaseOperService implements TEBUDataOperationInterface {
    @Override
    public int queryAllBUInfo(List<TEMarineBUPO> buPOList) {
        // Stays null when findAll throws, and the null check below turns that into 3843.
        TEDaoOperationResult dbResult = null;
        try {
            dbResult = TECommonDaoService.findAll(TEMarineBUPO.class);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Marine BU ----- Query BU from DB is error!", e);
        }
        if (null == dbResult) {
            return 3843;
        }
        // Rows are appended to the caller's list only on result 0 with data. A non-zero DAO result
        // is passed back and leaves the list as it was.
        if (0 == dbResult.getResult() && null != dbResult.getData()) {
            for (Object obj : dbResult.getData()) {
                buPOList.add((TEMarineBUPO) obj);
            }
        }
        return dbResult.getResult();
    }

    @Override
    public int queryBUInfoByNeid(int neid, List<TEMarineBUPO> buPOList) {
        List<TEMarineBUPO> buSet = new ArrayList<TEMarineBUPO>();
        int resultCode = queryAllBUInfo(buSet);
        if (0 != resultCode) {
            return resultCode;
        }
        // For an unknown NE id, ne is null and no BU matches, so the call returns 0 and adds
        // nothing.
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        for (TEMarineBUPO bu : buSet) {
            for (TEBUPortPO buPort : bu.getPortList()) {
                // This is a substring test of the NE's real ID within the port's bond SLM text.
                // The break adds each BU once, however many of its ports match.
                if (null != ne && buPort.getBondSLM().contains(String.valueOf(ne.getRealNEID()))) {
                    buPOList.add(bu);
                    break;
                }
            }
        }
        return 0;
    }

    @Override
    public int queryBUInfoByName(String buName, List<TEMarineBUPO> buPOList) {
        List<TEMarineBUPO> buSet = new ArrayList<TEMarineBUPO>();
        int resultCode = queryAllBUInfo(buSet);
        if (0 != resultCode) {
            return resultCode;
        }
        for (TEMarineBUPO bu : buSet) {
            // Only the first BU with exactly this name is added. The non-zero code below, returned
            // when no name matches, is what lets createBUInfo go ahead.
            if (buName.equals(bu.getBuName())) {
                buPOList.add(bu);
                return 0;
            }
        }
        return 1090615228;
    }

    @Override
    public int updateBUInfo(TEMarineBUPO buPO) {
        return execute("update", buPO);
    }

    @Override
    public int createBUInfo(TEMarineBUPO buPO) {
        List<TEMarineBUPO> sameName = new ArrayList<TEMarineBUPO>();
        // Result 0 means the name is taken. Any other code, including a failed load, passes this
        // check.
        if (0 == queryBUInfoByName(buPO.getBuName(), sameName)) {
            return 1090615074;
        }
        // Addresses are compared ignoring case, so a MAC that differs only in letter case counts
        // as taken.
        if (null != getBUInfoByAddress(buPO.getMacAddr())) {
            return 1090615085;
        }
        return execute("create", buPO);
    }

    @Override
    public int deleteBU(List<String> buNames) {
        if (null == buNames || buNames.isEmpty()) {
            return 0;
        }
        List<TEMarineBUPO> buSet = new ArrayList<TEMarineBUPO>();
        int resultCode = queryAllBUInfo(buSet);
        for (TEMarineBUPO bu : buSet) {
            // Once a delete returns non-zero, later matches are skipped and that code is returned.
            // A failed load skips every delete.
            if (0 == resultCode && buNames.contains(bu.getBuName())) {
                resultCode = execute("delete", bu);
            }
        }
        return resultCode;
    }

    @Override
    public TEMarineBUPO getBUInfoByAddress(String macAddress) {
        List<TEMarineBUPO> buSet = new ArrayList<TEMarineBUPO>();
        if (0 != queryAllBUInfo(buSet)) {
            return null;
        }
        for (TEMarineBUPO bu : buSet) {
            if (bu.getMacAddr().equalsIgnoreCase(macAddress)) {
                return bu;
            }
        }
        return null;
    }

    private int execute(String operation, TEMarineBUPO buPO) {
        try {
            // Any operation other than "create" or "update" deletes.
            TEDaoOperationResult dbResult = "create".equals(operation) ? TECommonDaoService.create(buPO)
                : "update".equals(operation) ? TECommonDaoService.update(buPO) : TECommonDaoService.delete(buPO);
            return dbResult.getResult();
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Marine BU ----- " + operation + " BU in DB is error!", e);
            return 3843;
        }
    }
}
