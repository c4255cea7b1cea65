/*
 * Reads, creates and deletes the ARP entry records stored in the database for one network element
 * (NE), and reports failures through the caller's TEErrInfoReturn. Each public method looks the NE
 * up in TENEListMgr, then calls the locking or non-locking TECommonDaoService variant according to
 * the NE's isDataCfgStausNeedLock flag. A missing NE, an exception, a null DAO result or a nonzero
 * DAO result code each end in setOperFail, which marks errRet failed; success leaves errRet
 * untouched. delAllArpsFromDB combines getArpsFromDB with one delArpFromDB call per entry.
 */
package com.huawei.nglct.nemgr.ip.ptn.controlplaneconfig.arp;

import com.huawei.core.util.errinfo.ErrInfo;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.po.embeddednemgrmo.arp.TEArpMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

public final class TEArpDBMgr {

    private static final Logger normalLogger = TELogFactory.getNormalLogger();

    private TEArpDBMgr() {
        super();
    }

    /**
     * 从数据库查询Arp条目
     *
     * @param neID      网元ID
     * @param errRet    错误码
     * @return 返回Arp条目对象列表
     */
    public static List<TEArpMOPO> getArpsFromDB(int neID, TEErrInfoReturn errRet) {
        final String FUNC_NAME = "TEArpDBMgr.getClockDeviceFromDB";

        normalLogger.info(FUNC_NAME + ": begin.");

        // Returned on every path, so callers never get null; failure paths return it empty and
        // signal the error through errRet.
        List<TEArpMOPO> arpList = new ArrayList<TEArpMOPO>();
        TEDaoOperationResult dbResult = null;

        try {
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            // An unknown neID stops here, before any DAO call is made.
            if (null == ne) {
                logNullNEError(neID);
                setOperFail(neID, errRet, 1090596385);
                logFuncEnd(FUNC_NAME);
                return arpList;
            }

            // The NE's data-config state decides whether the DAO call takes the lock; delArpFromDB
            // and createArpToDB make the same choice.
            boolean isNeedLock = ne.isDataCfgStausNeedLock();
            if (isNeedLock) {
                dbResult = TECommonDaoService.findAll(new int[]{neID}, TEArpMOPO.class);
            } else {
                dbResult = TECommonDaoService.findAll_NonLock(new int[]{neID}, TEArpMOPO.class);
            }
        } catch (Exception e) {
            normalLogger.error("get arp from db fail! neID->" + neID, e);
            setOperFail(neID, errRet, 1092743443);
            logFuncEnd(FUNC_NAME);
            return arpList;
        }

        if (null == dbResult) {
            normalLogger.error("get clock device from db fail! dbResult is null! neID->" + neID);
            setOperFail(neID, errRet, 1092743443);
            logFuncEnd(FUNC_NAME);
            return arpList;
        }

        // Result 0 means success; each stored object is cast to TEArpMOPO, so this query must
        // return only that type or the cast throws.
        int retCode = dbResult.getResult();
        if (0 == retCode) {
            List<Object> data = dbResult.getData();
            // A null or empty data list counts as success with no entries.
            if ((null != data) && !data.isEmpty()) {
                for (Object obj : data) {
                    arpList.add((TEArpMOPO) obj);
                }
            }
        } else {
            logRetCodeErrorOnGet(neID, retCode);
            setOperFail(neID, errRet, retCode);
        }

        logFuncEnd(FUNC_NAME);

        return arpList;
    }

    /*
     *  删除arp条目
     */
    public static void delArpFromDB(int neID, TEArpMOPO arpMO, TEErrInfoReturn errRet) {
        final String FUNC_NAME = "TEArpDBMgr.delArpFromDB";

        normalLogger.info(FUNC_NAME + ": begin.");

        TEDaoOperationResult dbResult = null;

        try {
            // An unknown neID makes the next call throw inside this try, so it is reported through
            // the catch branch below.
            TENE ne = TENEListMgr.getInstance().getNE(neID);

            boolean isNeedLock = ne.isDataCfgStausNeedLock();
            if (isNeedLock) {
                dbResult = TECommonDaoService.delete(new int[]{neID}, arpMO);
            } else {
                dbResult = TECommonDaoService.delete_NonLock(new int[]{neID}, arpMO);
            }

        } catch (Exception e) {
            normalLogger.error("delete arp from db fail! neID->" + neID, e);
            setOperFail(neID, errRet, 1092743443);
            logFuncEnd(FUNC_NAME);
            return;
        }

        if (null == dbResult) {
            logNullError(neID);
            setOperFail(neID, errRet, 1092743443);
            logFuncEnd(FUNC_NAME);
            return;
        }

        int retCode = dbResult.getResult();
        if (0 != retCode) {
            logRetCodeError(neID, retCode);
            setOperFail(neID, errRet, retCode);
        }

        logFuncEnd(FUNC_NAME);
    }

    /*
     *  删除arp条目
     */
    public static void delAllArpsFromDB(int neID, TEErrInfoReturn errRet) {
        final String FUNC_NAME = "TEArpDBMgr.delAllArpsFromDB";

        normalLogger.info(FUNC_NAME + ": begin.");

        // 先获取
        List<TEArpMOPO> arpList = getArpsFromDB(neID, errRet);

        // This check also sees any nonzero result the caller's errRet already carried; a failure
        // here only logs and re-marks errRet and does not stop the loop.
        int retCode = errRet.getResult();
        if (0 != retCode) {
            logRetCodeError(neID, retCode);
            setOperFail(neID, errRet, retCode);
        }

        // Every failure path of getArpsFromDB returns an empty list, so this loop deletes only
        // after a successful read. All deletes share errRet, so one failed delete leaves it marked
        // failed even if later ones succeed.
        for (TEArpMOPO arp : arpList) {
            delArpFromDB(neID, arp, errRet);
        }

        logFuncEnd(FUNC_NAME);
    }

    /**
     * 新建Arp至数据库
     *
     * @param neID       网元Id
     * @param arpMO      Arp条目对象
     * @param errRetArp  执行结果信息
     */
    public static void createArpToDB(int neID, TEArpMOPO arpMO, TEErrInfoReturn errRetArp) {
        final String FUNC_NAME = "TEArpDBMgr.createArpToDB";

        normalLogger.info(FUNC_NAME + ": begin.");

        TEDaoOperationResult dbResult = null;
        try {
            // As in delArpFromDB, an unknown neID throws here and is handled by the catch.
            TENE ne = TENEListMgr.getInstance().getNE(neID);

            boolean isNeedLock = ne.isDataCfgStausNeedLock();
            if (isNeedLock) {
                dbResult = TECommonDaoService.create(new int[]{neID}, arpMO);
            } else {
                dbResult = TECommonDaoService.create_NonLock(new int[]{neID}, arpMO);
            }
        } catch (Exception ex) {
            logExceptionErrorOnCreate(neID, ex);
            setOperFail(neID, errRetArp, 1092743443);
            logFuncEnd(FUNC_NAME);
            return;
        }

        if (null == dbResult) {
            logNullError(neID);
            setOperFail(neID, errRetArp, 1092743443);
            logFuncEnd(FUNC_NAME);
            return;
        }

        int retCode = dbResult.getResult();
        if (0 != retCode) {
            logRetCodeError(neID, retCode);
            setOperFail(neID, errRetArp, retCode);
        }

        logFuncEnd(FUNC_NAME);
    }

    /**
     * Marks the caller's errRet as failed; the NE is looked up only to name it in the error
     * detail, and a missing NE gives a null name.
     */
    private static void setOperFail(int neID, TEErrInfoReturn arpRspErrRet, int retCodeArp) {
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        // 网元不存在时也需要设置失败结果
        String neName = (null == ne) ? null : ne.getNEName();

        // The caller sees this single fixed result whatever retCodeArp is, so callers test errRet
        // for nonzero rather than for a particular code.
        arpRspErrRet.setResult(1090605056);

        TEErrInfoReturn errRet = new TEErrInfoReturn();
        errRet.setResult(2);
        ErrInfo errInfo = new ErrInfo();
        errInfo.setObjID(new int[]{neID});
        errInfo.setObjName(neName);
        errInfo.setErrorCode(retCodeArp);
        // objType、parentID、parentType都是不需要的，都取默认值
        errRet.addErrInfo(errInfo);
    }

    private static void logNullError(int neID) {
        String tipStr = "delete clock to db device fail! neID->" + neID;
        normalLogger.error(tipStr);
    }

    private static void logRetCodeErrorOnGet(int neID, int retCode) {
        String tipStr = String.format("get clock to db device fail! neID:%d, retCode:%d",
                neID, retCode);
        normalLogger.error(tipStr);
    }

    private static void logExceptionErrorOnCreate(int neID, Exception e) {
        String tipStr = "create  fail! neID->" + neID;
        normalLogger.error(tipStr, e);
    }

    private static void logRetCodeError(int neID, int retCode) {
        String tipStr = String.format("delete  fail! neID:%d, retCode:%d",
                neID, retCode);
        normalLogger.error(tipStr);
    }

    private static void logFuncEnd(String funcName) {
        normalLogger.info(funcName + ": end.");
    }

    private static void logNullNEError(int neID) {
        String tipStr = "ne is null! neID->" + neID;
        normalLogger.error(tipStr);
    }
}
