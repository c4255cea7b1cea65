/*
 * Turns an integer sponsor type into one of the singleton sponsors and passes a method name and
 * argument list to that sponsor's inquire, returning its result. The rpc methods build the list
 * themselves as neid, slotid, circuitPack in that order, while the other methods take a ready
 * list. A type with no sponsor, including TE_CIRCUITPACK_UPGRADEMGR_TRANSSPONSOR, makes every
 * method return 0, the same value as full approval.
 */
package com.huawei.nglct.bscfg.audience;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.po.embeddednemgrmo.TECircuitPackMOPO;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

/**
 * <p>Description: 对象管理托管方工具类，按类型把调用分发给对应的托管方. </p>
 */
public final class TEObjMgrSponsorUtil {
    private static Logger log = TELogFactory.getNormalLogger();
    /**
     * Type codes accepted by getObjMgrSponsor; any other value is logged and treated as having no
     * sponsor.
     */
    public static final int TE_CIRCUITPACKMGR_TRANSSPONSOR = 1;// 单板管理托管方
    public static final int TE_CIRCUITPACK_UPGRADEMGR_TRANSSPONSOR = 2;// 单板升级管理托管方
    public static final int TE_DYNPORTMGRTRANS_SPONSOR = 3;// DynPort管理托管方
    public static final int TE_NEMGRTRANS_SPONSOR = 4;// 网元管理托管方
    public static final int TE_NEVERMGRTRANS_SPONSOR = 5;// 网元程序版本管理托管方

    private TEObjMgrSponsorUtil() {
    }

    /**
     * 能否执行某项操作
     * @param sponsorType
     * @param methodName
     * @param paramList
     * @return 0 表示可以执行；无对应托管方时也返回 0
     */
    private static int inquire(int sponsorType, String methodName, List<?> paramList) {
        // Starts at 0 so that a missing sponsor reads as no objection.
        int ret = 0;
        TEObjMgrTransSponsor sponsor = getObjMgrSponsor(sponsorType);
        if (null != sponsor) {
            ret = sponsor.inquire(methodName, paramList);
        }
        return ret;
    }

    /**
     * 能否执行某项操作
     * @param sponsorType
     * @param methodName
     * @param neid
     * @param slotid
     * @param circuitPack
     * @return 0 表示可以执行；无对应托管方时也返回 0
     */
    public static int rpcinquire(int sponsorType, String methodName, int neid, int slotid,
            TECircuitPackMOPO circuitPack) {
        int ret = 0;
        TEObjMgrTransSponsor sponsor = getObjMgrSponsor(sponsorType);
        if (null != sponsor) {
            // neid and slotid are autoboxed to Integer here, so the listener method must declare
            // Integer rather than int parameters to be found. For neid 3 and slotid 5, the lookup
            // uses Integer, Integer and the circuit pack's class, or null when circuitPack is
            // null.
            List<Object> paramList = new ArrayList<Object>();
            paramList.add(neid);
            paramList.add(slotid);
            paramList.add(circuitPack);

            ret = sponsor.inquire(methodName, paramList);
        }
        return ret;
    }

    /**
     * Returns the singleton for a known type, or null for type 2 and for unknown types; only
     * unknown types are logged.
     */
    private static TEObjMgrTransSponsor getObjMgrSponsor(int sponsorType) {
        TEObjMgrTransSponsor sponsor = null;
        switch (sponsorType) {
        case TE_CIRCUITPACKMGR_TRANSSPONSOR:
            sponsor = TECircuitPackMgrTransSponsor.getInstance();
            break;

        case TE_CIRCUITPACK_UPGRADEMGR_TRANSSPONSOR:
            // No sponsor is assigned, so callers fall through to their default result of 0 without
            // any log entry.
            break;

        case TE_DYNPORTMGRTRANS_SPONSOR:
            sponsor = TEDynPortMgrTransSponsor.getInstance();
            break;
        case TE_NEMGRTRANS_SPONSOR:
            sponsor = TENEMgrTransSponsor.getInstance();
            break;
        
        case TE_NEVERMGRTRANS_SPONSOR:
            sponsor = TENEVerMgrTransSponsor.getInstance();
            break;
            
        default:
            log.info("TEObjMgrSponsorUtil: 未找到对应的派发者. sponsorType->" + sponsorType);
            break;
        }
        return sponsor;
    }

    /**
     * TE_CIRCUITPACKMGR_TRANSSPONSOR 单板被创建
     * 
     * @param sponsorType
     * @param methodName
     * @param paramList
     * @return 监听者返回的结果，0 表示成功
     */
    protected static int cpCreated(int sponsorType, String methodName, List<?> paramList) {
        // Same forwarding as inquire; the sponsor calls whatever methodName is given, so the
        // creation meaning comes only from the caller's choice of name.
        int ret = 0;
        TEObjMgrTransSponsor sponsor = getObjMgrSponsor(sponsorType);
        if (null != sponsor) {
            ret = sponsor.inquire(methodName, paramList);
        }
        return ret;
    }
    
    /**
     * cpCreated 的参数展开形式
     * @param sponsorType
     * @param methodName
     * @param neid
     * @param slotid
     * @param circuitPack
     * @return 监听者返回的结果，0 表示成功
     */
    public static int rpccpCreated(int sponsorType, String methodName, int neid, int slotid,
            TECircuitPackMOPO circuitPack) {
        int ret = 0;
        TEObjMgrTransSponsor sponsor = getObjMgrSponsor(sponsorType);
        if (null != sponsor) {
            // Packs the three arguments exactly as rpcinquire does; the chosen listener method
            // must take three parameters of matching classes.
            List<Object> paramList = new ArrayList<Object>();
            paramList.add(neid);
            paramList.add(slotid);
            paramList.add(circuitPack);
            
            ret = sponsor.inquire(methodName, paramList);
        }
        return ret;
    }

    /**
     * TE_CIRCUITPACKMGR_TRANSSPONSOR 单板被删除
     * 
     * @param sponsorType
     * @param methodName
     * @param paramList
     * @return 监听者返回的结果，0 表示成功
     */
    protected static int cpDeleted(int sponsorType, String methodName, List<?> paramList) {
        // Identical forwarding to cpCreated; the deletion meaning comes entirely from methodName.
        int ret = 0;
        TEObjMgrTransSponsor sponsor = getObjMgrSponsor(sponsorType);
        if (null != sponsor) {
            ret = sponsor.inquire(methodName, paramList);
        }
        return ret;
    }
    
    /**
     * cpDeleted 的参数展开形式
     * @param sponsorType
     * @param methodName
     * @param neid
     * @param slotid
     * @param circuitPack
     * @return 监听者返回的结果，0 表示成功
     */
    public static int rpccpDeleted(int sponsorType, String methodName, int neid, int slotid,
            TECircuitPackMOPO circuitPack) {
        int ret = 0;
        TEObjMgrTransSponsor sponsor = getObjMgrSponsor(sponsorType);
        if (null != sponsor) {
            // Sends three values including circuitPack, so the receiving listener method must
            // declare three parameters.
            List<Object> paramList = new ArrayList<Object>();
            paramList.add(neid);
            paramList.add(slotid);
            paramList.add(circuitPack);
            
            ret = sponsor.inquire(methodName, paramList);
        }
        return ret;
    }
}
