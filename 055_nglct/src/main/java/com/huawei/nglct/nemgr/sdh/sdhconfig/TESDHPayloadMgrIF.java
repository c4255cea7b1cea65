/*
 * Reconciles the SDH cross-connects the manager has stored with those read from a network element
 * during upload, and answers queries about which cross-connect levels an element, board or port
 * can carry. On upload, reserveNMXCsForUpload compares the stored and element sets with onCheck,
 * splits off conflicting stored entries with divideConflictXC and isDisconflict, renumbers the
 * survivors (reAllocXCsID, reAllocSncPGID, allocSncXCsID) and rewrites them through
 * TESDHSingleXCDao. After commit, reserveNMXCsForCommitUpload compares the two stored sets again
 * and, when they differ, sends deactivate, delete and create notices. divideToSncXC is the shared
 * splitter: PG 0 or the 1+1 MSP PG range means a non-associated cross-connect, and any other PG
 * means an SNCP work or protect member. The limit side runs from getObjXCLimits through board and
 * port lookups in TECPDBMgr down to isPortSupportXCLevel, then copies the result into the
 * interface structures with sdhNeXCLimitC2I.
 */
package com.huawei.nglct.nemgr.sdh.sdhconfig;

import com.huawei.nglct.bscfg.installcp.TECPDBMgr;
import com.huawei.nglct.bscfg.installcp.TENECircuitPackInstall;
import com.huawei.nglct.cbb.datamanage.TEUploadPara;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.mo.TECPPort;
import com.huawei.nglct.mo.TECPPortIndex;
import com.huawei.nglct.mo.TEPortDomainCache;
import com.huawei.nglct.mo.ttp.TETTPKey;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TENEModelDescription;
import com.huawei.nglct.nelist.model.TESDHXCTTp;
import com.huawei.nglct.nemgr.sdh.sdhconfig.dao.TESDHSingleXCDao;
import com.huawei.nglct.nemgr.sdh.sdhconfig.po.TESDHSingleXC;
import com.huawei.nglct.po.TECircuitPack;
import com.huawei.nglct.po.TENEPO;
import com.huawei.nglct.po.TEPortPO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TESDHPayloadMgrIF {

    /**
     * Activation states compared against TESDHSingleXC.getActivateState(); getNMXCs treats every
     * value other than 0 as active.
     */
    private static final int XCAS_DEACTIVATED = 0;
    private static final int XCAS_ACTIVATED = 1;
    
    /**
     * Range boundaries for IDs and PGs: allocSncXCsID hands out SNCP cross-connect IDs from
     * 0x00010000 upward, and a PG in [0x10000000, 0x20000000) marks a 1+1 MSP cross-connect
     * wherever the range is tested (onCheck, divideToSncXC, getAllNpXCs and the upload store
     * loop).
     */
    private static final int QX5_SNCPG_XC_BEGINID = 0x00010000;
    private static final int Qx5_1A1MSPXCPG_BEGINID = 0x10000000;
    private static final int QX5_SNCMP_PG_BEGINID = 0x20000000;

    /**
     * Bit positions for getXCFlagBits/setXCFlagBits. DEACTIVATE_XC is different: it is the action
     * value passed to TEXCsEventNoticeMgr.sendActiveXCsNtf. divideToSncXC also compares the whole
     * xcflag value with XCFLAGBIT_SNCPXC_PROTECT.
     */
    private static final int XCFLAGBIT_1A1MSPXC_PROTECT = 6;
    private static final int XCFLAGBIT_SNCPXC_PROTECT = 0;
    private static final int DEACTIVATE_XC = 1;
    private static final int XCFLAGBIT_OSN_PROP = 5;

    /**
     * Object kinds returned by getObjType. Only the NE, slot and port kinds have a branch in
     * getObjXCLimits, so the VC4 and invalid kinds end in its default error code.
     */
    private static final int TE_SDH_GET_VC4_XCLIMIT = 4;
    private static final int TE_SDH_GET_PORT_XCLIMIT = 3;
    private static final int TE_SDH_GET_SLOT_XCLIMIT = 2;
    private static final int TE_SDH_GET_NE_XCLIMIT = 1;
    private static final int TE_SDH_GET_INVALIDE_XCLIMIT = 0;

    /**
     * Interface-level codes. The literal levels in getNeXCLimit and getPortXCLimit are members of
     * this table: 4097 is IL_PDH_E1, 4099 is IL_PDH_E3, and 4864 through 4928 are IL_SDH_VC4_AU3
     * through IL_SDH_64C. The 4100 and 5120 tested in isPortSupportXCLevel are IL_PDH_E4 and
     * IL_SDH_256C.
     */
    private static final int IL_INVALID = 0;
    private static final int IL_PDH_E1 = (0x1000 + 1);
    private static final int IL_PDH_E3 = (0x1000 + 3);
    private static final int IL_PDH_E4 = (0x1000 + 4);
    private static final int IL_SDH_VC4_AU3 = (0x1300);
    private static final int IL_SDH_VC4 = (0x1301);
    private static final int IL_SDH_4C = (0x1304);
    private static final int IL_SDH_8C = (0x1308);
    private static final int IL_SDH_16C = (0x1310);
    private static final int IL_SDH_64C = (0x1340);
    private static final int IL_SDH_256C = (0x1400);
    private static final int IL_Optical_STM1 = (0x1901);
    private static final int IL_Optical_STM4 = (0x1904);
    private static final int IL_Optical_STM8 = (0x1908);
    private static final int IL_Optical_STM16 = (0x1910);
    private static final int IL_Optical_STM64 = (0x1940);
    private static final int IL_Optical_STM256 = (0x1A00);

    /**
     * Function-block codes. FB_PPI and FB_VC4 select boards in getNeXCLimit and ports in
     * isPortSupportXCLevel. The *_SRC codes select ports in getCPXCLimit or are passed as the
     * sub-TP to isCPSupSubTP.
     */
    private static final int FB_PPI    = 5;
    private static final int FB_VC4    = 4;
    private static final int FB_PPI_SRC  = 0X2D;
    private static final int FB_VC4_SRC  = 0X2B;
    private static final int FB_VC3_SRC  = 0X5D;
    private static final int FB_VC12_SRC = 0X5F;
    
    /**
     * Arguments for isBDSupportXCFunc: a function ID, a direction and a payload type. getCPXCLimit
     * uses them to fill a board's name/value list.
     */
    private static final int PAYLOAD_BD_SUPPORT_SNCSRC   = 1;
    private static final int PAYLOAD_BD_SUPPORT_XCTYPE   = 2;
    private static final int PAYLOAD_DIRECTION_SRC = 0;
    private static final int PAYLOAD_TYPE_NORMAL   = 0;
    private static final int PAYLOAD_TYPE_SNCP     = 1;
    private static final int PAYLOAD_TYPE_PP       = 2;
    private static final int PAYLOAD_TYPE_INVALID   = 0XFF;
    private static final int PAYLOAD_DIRECTION_INVALID   = 0XFFFF;
    
    /**
     * Domain codes passed to TEPortDomainCache.isPort to classify a port as TU side or line side.
     */
    private static final int DOMAIN_TU  = 129;
    private static final int DOMAIN_LINE  = 130;
    private static final int FB_ALL = 0;
    
    /**
     * Optical-to-SDH level lookup, filled once by the static initializer. isPortSupportXCLevel
     * uses it so an STM-N port level such as 0x1904 is compared as 0x1304 against cross-connect
     * levels; port levels not in the map are kept as they are.
     */
    private static Map<Integer, Integer> mapLevel = new HashMap<Integer, Integer>();

    /* 光接口级别 -> SDH级别映射 */
    static
    {
        mapLevel.put(0x1901, 0X1301);
        mapLevel.put(0x1901, 0X1301);
        mapLevel.put(0x1904, 0X1304);
        mapLevel.put(0x1908, 0X1308);
        mapLevel.put(0x1910, 0X1310);
        mapLevel.put(0x1940, 0X1340);
        mapLevel.put(0x1A00, 0X1400);
    }

    /**
     * Merges the stored cross-connects of pOldNE with the element's own cross-connects for pNE,
     * then rewrites the store. If reading the element fails, its code is returned and nothing is
     * touched. Otherwise the result is 0, because a failure of the MSP split at the end is reset.
     */
    public static int reserveNMXCsForUpload(TENEPO pNE, TENEPO pOldNE,
            TEUploadPara pPara)
    {
        int errCode = 0;
        int retCode = 0;

        List<TESDHSingleXC> singleXCList = new ArrayList<TESDHSingleXC>();

        // 查询当前网元已存在的交叉连接
        errCode = querySDHXCsCmd(pNE.getNeid(), singleXCList);

        // Any non-zero query code skips the whole merge and is returned as it is.
        if (errCode == 0)
        {
            List<TESDHSingleXC> activeOldXCList = new ArrayList<TESDHSingleXC>();
            List<TESDHSingleXC> deactiveOldXCList = new ArrayList<TESDHSingleXC>(); // 去激活的交叉
            // Deactivated stored cross-connects are kept out of the comparison so they cannot
            // count as differences; they are only carried forward below.
            getNMXCs(pOldNE, activeOldXCList, deactiveOldXCList);
            // 比较后相同的交叉
            List<TESDHSingleXC> uniformXCList = new ArrayList<TESDHSingleXC>();
            // 比较后不同的网元交叉
            List<TESDHSingleXC> differSingleXCList = new ArrayList<TESDHSingleXC>();
            // 比较后不同的网管交叉
            List<TESDHSingleXC> differOldXCList = new ArrayList<TESDHSingleXC>();
            // 没有冲突的旧交叉
            List<TESDHSingleXC> unconflictOldXCList = new ArrayList<TESDHSingleXC>();
            // Only active stored cross-connects are matched against the element list. onCheck
            // returns 0 when both difference lists stay empty and 1090594068 otherwise, and that
            // value picks one of the two branches below.
            retCode = onCheck(activeOldXCList, singleXCList, uniformXCList,
                    differOldXCList, differSingleXCList);
            // With no differences, the stored deactivated cross-connects are the only stored ones
            // kept apart from the matches, which come back later through uniformXCList.
            if (0 == retCode
                    && !deactiveOldXCList.isEmpty())
            {
                // 保留网管中的去激活交叉
                unconflictOldXCList.addAll(deactiveOldXCList);
            }
            else if (1090594068 == retCode )
            {
                // Some stored cross-connects either matched an element one in ends and level but
                // differed in PG, ID or SNCP flag, or matched none at all. These are demoted to
                // deactivated before they are re-examined.
                if (!differOldXCList.isEmpty())
                {
                    int size = differOldXCList.size();
                    for (int i=0;i<size;i++)
                    {
                        // 与网元交叉有差异的旧交叉置为去激活状态
                        differOldXCList.get(i).setActivateState(XCAS_DEACTIVATED);
                      }
                }
                
                // Stored deactivated cross-connects join the differing ones so they go through the
                // same conflict test against the element's differing cross-connects.
                if (!deactiveOldXCList.isEmpty())
                {
                    differOldXCList.addAll(deactiveOldXCList);
                }
                
                if (!differOldXCList.isEmpty())
                {
                    // 将冲突的网管交叉分离
                    List<TESDHSingleXC> conflictOldXCList = new ArrayList<TESDHSingleXC>(); // 与新交叉冲突的交叉
                    // Conflicts are judged only against the element's differing cross-connects,
                    // because those in uniformXCList already match a stored one. Stored entries
                    // that land in conflictOldXCList are not written back: the store is cleared
                    // below and only unconflictOldXCList is re-added.
                    divideConflictXC(differOldXCList, differSingleXCList,
                            conflictOldXCList, unconflictOldXCList);
                    if (!unconflictOldXCList.isEmpty())
                    {
                        List<TESDHSingleXC> unconflictOldNpXCList = new ArrayList<TESDHSingleXC>();
                        List<TESDHSingleXC> unconflictOldWorkXCList = new ArrayList<TESDHSingleXC>();
                        List<TESDHSingleXC> unconflictOldRelaXCList = new ArrayList<TESDHSingleXC>();
                        // Survivors are renumbered so their IDs and PGs cannot collide with the
                        // element's. Non-associated ones get fresh XC IDs counted from 1, and SNCP
                        // pairs get fresh PG numbers; both skip values already used in
                        // singleXCList.
                        divideToSncXC(unconflictOldXCList,
                                unconflictOldNpXCList, unconflictOldWorkXCList,
                                unconflictOldRelaXCList);
                        reAllocXCsID(pNE, singleXCList, unconflictOldNpXCList);
                        // The return code is not checked. When work and protect sinks differ,
                        // reAllocSncPGID returns before assigning any PG, so the earlier PG
                        // numbers stay in place.
                        reAllocSncPGID(pNE, singleXCList,
                                unconflictOldWorkXCList, unconflictOldRelaXCList);

                        // Rebuilt from the three split lists, so the list holds the renumbered
                        // objects in the order non-associated, work, protect.
                        unconflictOldXCList.clear();
                        unconflictOldXCList.addAll(unconflictOldNpXCList);
                        unconflictOldXCList.addAll(unconflictOldWorkXCList);
                        unconflictOldXCList.addAll(unconflictOldRelaXCList);
                    }
                }
            }

            // 清除原来的交叉数据
            TESDHSingleXCDao.clearXCs(pOldNE.getNeid());

            // Everything stored for the old element was removed just above, so only what is
            // re-added from here on remains; the checks below decide which survivors are re-added.
            if (!unconflictOldXCList.isEmpty())
            {
                List<TESDHSingleXC> oldXCList = new ArrayList<TESDHSingleXC>();
                List<Integer> PGNoList = new ArrayList<Integer>();

                TESDHSingleXC xc = null;
                int size = unconflictOldXCList.size();
                for (int i= 0; i < size; i++)
                {
                    xc =  unconflictOldXCList.get(i);
                    // A PG in the range [0x10000000, 0x20000000) marks a 1+1 MSP cross-connect;
                    // its PG is cleared and its MSP protect flag bit set before it is
                    // stored.
                    if (xc.getPgno() >= Qx5_1A1MSPXCPG_BEGINID && xc.getPgno() < QX5_SNCMP_PG_BEGINID)
                    {
                        // 若交叉为1A1MSPXC，则需要抑制PG标识
                        xc.setPgno(0);
                        xc.setXCFlagBits(XCFLAGBIT_1A1MSPXC_PROTECT, true);
                    }

                    // 源宿点无效的交叉需要去除
                    retCode = TESDHPayloadMgr.checkTTPValid(pNE.getNeid(), xc.getSrcTTp());
                    // A source-end failure skips the sink check and, when the cross-connect has a
                    // PG, records that PG so its partners are removed afterwards. A sink-end
                    // failure drops only this cross-connect. 1+1 MSP cross-connects had their PG
                    // zeroed just above, so they are never recorded here.
                    if (0 == retCode)
                    {
                        retCode = TESDHPayloadMgr.checkTTPValid(pNE.getNeid(), xc.getSnkTTp());
                    }
                    else
                    {
                        if (xc.getPgno() != 0)
                        {
                            PGNoList.add(xc.getPgno());     // 保存交叉块的PG，以便后面将这些PG的其它交叉过滤掉
                        }
                    }
                    
                    // retCode is 0 here only when both ends passed, so only those cross-connects
                    // are kept.
                    if (0 == retCode)
                    {
                        oldXCList.add(xc);
                    }
                }
                
                // Runs once per recorded PG. A PG recorded twice just repeats a scan that finds
                // nothing more to remove.
                if (!PGNoList.isEmpty())
                {
                    // 后面再过滤这些交叉块的其它交叉
                    int size1 = PGNoList.size();
                    for (int i = 0; i < size1; i++)
                    {
                        // remove invalid xcs
                        int PgNo = PGNoList.get(i); 
                        TESDHSingleXC oldXC = null;
                       
                       // Scanning from the end means removing index j does not shift entries still
                       // to be visited. Example for PG 4 and the list [a(4), b(0), c(4)]: both a
                       // and c are removed, leaving [b].
                       int j = oldXCList.size()-1;
                       while (j >= 0)
                       {
                           oldXC = oldXCList.get(j);
                           if (PgNo == oldXC.getPgno())
                           {
                               oldXCList.remove(j);
                           }
                           j--;
                       }
                    }
                }
                // Stored before the element's cross-connects are split and added below.
                // allocSncXCsID later reads the store for pNE to find the IDs already taken.
                TESDHSingleXCDao.addXCs(oldXCList);
            }
            // From here singleXCList holds the result set: first the matched cross-connects, then
            // the element's differing ones. The matched entries are the stored objects, because
            // onCheck puts nmXC into uniformXCList.
            singleXCList.clear();
            singleXCList.addAll(uniformXCList);
            singleXCList.addAll(differSingleXCList);

            if (!singleXCList.isEmpty())
            {
                List<TESDHSingleXC> npXCList = new ArrayList<TESDHSingleXC>();
                List<TESDHSingleXC> sncpWorkXCList = new ArrayList<TESDHSingleXC>();
                List<TESDHSingleXC> sncpProtectXCList = new ArrayList<TESDHSingleXC>();
                // Non-associated cross-connects are stored with their existing IDs. SNCP members
                // then get IDs from 0x00010000 upward that avoid every ID already in the store for
                // pNE. PGs stay as they are because bAllocPGNo is false.
                divideToSncXC(singleXCList, npXCList, sncpWorkXCList,
                        sncpProtectXCList);
                // 非关联性交叉保存到网管数据库
                TESDHSingleXCDao.addXCs(npXCList);
                // 重新分配交叉SDHXCID
                allocSncXCsID(pNE, sncpWorkXCList, sncpProtectXCList, false,
                        false);

                // allocSncXCsID's code is not checked. On a repeated ID it returns 1090594069
                // before assigning anything, and the lists are then stored as they are.
                TESDHSingleXCDao.addXCs(sncpWorkXCList);
                TESDHSingleXCDao.addXCs(sncpProtectXCList);

                List<TESDHSingleXC> xcPtrList = new ArrayList<TESDHSingleXC>();
                // Collects the stored non-associated cross-connects of pNE, with incomplete 1+1
                // MSP blocks turned into plain ones, as input for the MSP work/protect split.
                getAllNpXCs(xcPtrList, pNE.getNeid());

                // 分离1+1线性复用段保护的工作和保护交叉
                Map<Integer, TECPPortVC4> workMap = new HashMap<Integer, TECPPortVC4>();
                Map<Integer, TECPPortVC4> protectMap = new HashMap<Integer, TECPPortVC4>();

                // divideto1A1LineMspWorkAndProtect returns 0 without filling workMap or
                // protectMap.
                errCode = divideto1A1LineMspWorkAndProtect(pNE.getNeid(),
                        xcPtrList, workMap, protectMap);
                if (errCode != 0)
                {
                    // 分离失败不影响上载结果
                    errCode = 0;
                }
            }
        }

        // Only a failed element query reaches this point with a non-zero code.
        return errCode;
    }

    /**
     * Returns 0 and takes no action.
     */
    public static int unReserveNMXCsForUpload(TENEPO pNE)
    {
        int errCode = 0;

        return errCode;
    }

    /**
     * Runs after the upload is committed. It compares the stored cross-connects of the old element
     * with those stored for the temporary element and sends notices only when onCheck reports
     * differences. A null old element means there is nothing to compare.
     */
    public static void reserveNMXCsForCommitUpload( TEUploadPara pPara )
    {
        TENEPO pNE = pPara.getTmpNE();
        TENEPO pOldNE = pPara.getOldNE();

        if (null == pOldNE)
        {
            return;
        }

        // Both sides come from the store: the old element's list plays the manager role in onCheck
        // and the temporary element's list plays the element role.
        List<TESDHSingleXC> pOldXCList = TESDHSingleXCDao.getAllXC(pOldNE.getNeid());
        List<TESDHSingleXC> pXCList = TESDHSingleXCDao.getAllXC(pNE.getNeid());

        List<TESDHSingleXC> uniformXCList = new ArrayList<TESDHSingleXC>(); // 相同的交叉
        List<TESDHSingleXC> differOldXCList = new ArrayList<TESDHSingleXC>(); // 旧交叉中的差异交叉
        List<TESDHSingleXC> differXCList = new ArrayList<TESDHSingleXC>(); // 新交叉中差异交叉(新交叉)

        int errCode = onCheck(pOldXCList, pXCList, uniformXCList,
                differOldXCList, differXCList);

        TESDHSingleXC uniformXC  = null;
        // With no differences no notice is sent at all, including activation changes.
        if (1090594068 == errCode)
        {
            // 找出新交叉为去激活而旧交叉为激活的相同交叉
            List<TESDHSingleXC> deactiveXCList = new ArrayList<TESDHSingleXC>();
            TESDHSingleXC oldXC = null;
            int size = uniformXCList.size();
            for (int i = 0; i < size; i++)
            {
                uniformXC = uniformXCList.get(i);
                if (null == uniformXC)
                {
                    continue;
                }
                // contains and indexOf use TESDHSingleXC.equals, so the old entry fetched is the
                // first one equal to the matched cross-connect.
                if (pOldXCList.contains(uniformXC))
                {
                    oldXC = pOldXCList.get(pOldXCList.indexOf(uniformXC));
                    if (XCAS_DEACTIVATED == uniformXC.getActivateState() && XCAS_ACTIVATED == oldXC.getActivateState())
                    {
                        // 只有去激活条件不同，发送去激活交叉通知
                        deactiveXCList.add(oldXC);
                    }
                }
            }

            if (!deactiveXCList.isEmpty())
            {
                // 发送去激活交叉通知
                List<TESDHSingleXC> npDeactiveXCList = new ArrayList<TESDHSingleXC>();
                List<TESDHSingleXC> workDeactiveXCList = new ArrayList<TESDHSingleXC>();
                List<TESDHSingleXC> relatedDeactiveXCList = new ArrayList<TESDHSingleXC>();
                divideToSncXC(deactiveXCList, npDeactiveXCList, workDeactiveXCList, relatedDeactiveXCList);

                // Work and non-associated deactivations go out together as the primary list, SNCP
                // protect members as the related list, with DEACTIVATE_XC as the action.
                workDeactiveXCList.addAll(npDeactiveXCList);
                TEXCsEventNoticeMgr.sendActiveXCsNtf(pNE.getNeid(),
                        workDeactiveXCList, relatedDeactiveXCList,
                        DEACTIVATE_XC);
            }

            // 发送交叉删除通知，仅发送旧交叉
            List<TESDHSingleXC> npXCList = new ArrayList<TESDHSingleXC>();
            List<TESDHSingleXC> workXCList = new ArrayList<TESDHSingleXC>();
            List<TESDHSingleXC> protectXCList = new ArrayList<TESDHSingleXC>();

            // 分离出关联性交叉和非关联性交叉
            divideToSncXC(differOldXCList, npXCList, workXCList, protectXCList);
            // Non-associated cross-connects are appended to the work list, so each notice receives
            // two lists: primary cross-connects and SNCP protect members.
            workXCList.addAll(npXCList);
            TEXCsEventNoticeMgr.sendDelXCsNtf(pNE.getNeid(), workXCList, protectXCList, pPara);

            // 发送交叉创建通知，仅发送新交叉
            divideToSncXC(differXCList, npXCList, workXCList, protectXCList);
            // divideToSncXC clears its three output lists first, so reusing them for the creation
            // notice starts from empty lists.
            workXCList.addAll(npXCList);
            TEXCsEventNoticeMgr.sendCreateXCsNtf(pNE.getNeid(), workXCList, protectXCList, pPara);
        }

        return;
    }

    public static void unReserveNMXCsForCommitUpload(TEUploadPara pPara)
    {
        return;
    }

    /**
     * Reads the error code from a Datainterface result. Only when that code is 0 is singleXCList
     * deduplicated in place with uniqueXCList, so callers see each cross-connect once.
     */
    public static int querySDHXCsCmd( int neID, List<TESDHSingleXC> singleXCList )
    {
        int errCode = 0;

        TESDHXCQueryFormat queryFormat = new TESDHXCQueryFormat();
        queryFormat.setFromNE(true);

        Datainterface result = new Datainterface();
        errCode = Integer.valueOf(result.getErrorMessage().getErrorcode());

        if (0 == errCode)
        {
            uniqueXCList(singleXCList);
        }
        return errCode;
    }

    /**
     * Clears both output lists, then splits every stored cross-connect of pOldNE by activation
     * state: state 0 goes to the deactivated list and any other state to the active list. A null
     * store result leaves both lists empty.
     */
    private static void getNMXCs( TENEPO pOldNE,
            List<TESDHSingleXC> activeOldXCList,
            List<TESDHSingleXC> deactiveOldXCList )
    {
        activeOldXCList.clear();
        deactiveOldXCList.clear();
        List<TESDHSingleXC> xcsList = TESDHSingleXCDao.getAllXC(pOldNE.getNeid());
        TESDHSingleXC xc = null;
        if (null != xcsList)
        {
            int len = xcsList.size();
            for (int i =0; i < len; i++)
            {
                xc = xcsList.get(i);
                if ( xc.getActivateState() == XCAS_DEACTIVATED)
                {
                    deactiveOldXCList.add(xc);
                }
                else
                {
                    activeOldXCList.add(xc);
                }
            }
        }
    }

    /**
     * 进行新旧交叉判定。
     * 源宿点及级别都一致时，比较PG号、XCID和SNCP保护标识位，一致则为相同交叉，否则为差异交叉。
     * @param nmXCList 【网管】交叉
     * @param neXCList 【网元】交叉
     * @param uniformXCList 【网管】交叉和【网元】交叉中相同的交叉
     * @param differNMXCList 【网管】交叉中和【网元】交叉中差异交叉
     * @param differNEXCList 【网元】交叉中和【网管】交叉中差异交叉
     * @return 错误码
     */
    private static int onCheck( List<TESDHSingleXC> nmXCList,
            List<TESDHSingleXC> neXCList,
            List<TESDHSingleXC> uniformXCList,
            List<TESDHSingleXC> differNMXCList,
            List<TESDHSingleXC> differNEXCList )
    {
        TESDHSingleXC nmXC = null;
        // neMatched records, by index into neXCList, which element cross-connects matched any
        // stored one, so the unmatched ones can be collected after the outer loop.
        boolean[] neMatched = new boolean[neXCList.size()];
        int iSize = nmXCList.size();
        for (int i=0; i<iSize; i++)
        {
            nmXC = nmXCList.get(i);
            boolean nmMatched = false;
            TESDHSingleXC neXC = null;
            int jSize = neXCList.size();
            // Every element cross-connect is tried, not just the first match. A stored
            // cross-connect equal in ends and level to two element ones is therefore classified
            // once per match.
            for (int j = 0; j < jSize; ++j)
            {
                neXC = neXCList.get(j);
                // TTPs are compared by value here, so equal but separate TTP objects are
                // treated as the same end points.
                if (nmXC.getSrcTTp().equals(neXC.getSrcTTp())
                        && nmXC.getSnkTTp().equals(neXC.getSnkTTp())
                        && nmXC.getLevel() == neXC.getLevel())
                {
                    nmMatched = true;
                    neMatched[j] = true;
                    int nePGNo = neXC.getPgno();
                    int nmPGNo = nmXC.getPgno();

                    // Traced cases. Element PG 0 with stored PG 5 differs. Element PG 0 with
                    // stored PG 0x10000001 differs only if the XC IDs differ. Element PG 3 with
                    // stored PG 7 differs. Element PG 0x10000001 with stored PG 0x10000005 does
                    // not differ, because both lie in the 1+1 MSP range, where PG numbers are not
                    // compared.
                    if ((nePGNo == 0 && nmPGNo != 0 && nmPGNo < Qx5_1A1MSPXCPG_BEGINID)
                            // 网元中没有分 PG，但是当前网管中的交叉有PG，且此PG号并不属于1+1线性复用段保护域的PG号段
                            || (nePGNo == 0 && neXC.getSdhxcid() != nmXC.getSdhxcid())
                            // 网元交叉没有PG，但是XCID不相等
                            || (nePGNo != 0 && nePGNo != nmPGNo && (nePGNo < Qx5_1A1MSPXCPG_BEGINID || nmPGNo < Qx5_1A1MSPXCPG_BEGINID)))
                            // 网元交叉有PG，但是PG不相等且至少一个交叉的PG不属于1+1域的PG号
                    {
                        differNMXCList.add(nmXC);
                        differNEXCList.add(neXC);
                    }
                    else if (nmXC.getXCFlagBits(XCFLAGBIT_SNCPXC_PROTECT) != neXC.getXCFlagBits(XCFLAGBIT_SNCPXC_PROTECT))
                    {
                        // Same ends, same level and an acceptable PG/ID, but the SNCP protect flag
                        // bit differs: this still counts as a difference.
                        differNMXCList.add(nmXC);
                        differNEXCList.add(neXC);
                    }
                    else
                    {
                        // Only the stored object is kept for a match; the element's equal object
                        // is not added to any list.
                        uniformXCList.add(nmXC);
                    }
                }
            }
            // 没有相同源宿的网管交叉为多余交叉
            if (!nmMatched)
            {
                differNMXCList.add(nmXC);
            }
        }

        // 没有相同源宿的网元交叉为差异交叉
        for (int j = 0; j < neMatched.length; ++j)
        {
            if (!neMatched[j])
            {
                differNEXCList.add(neXCList.get(j));
            }
        }

        // Returns 0 only when both difference lists are empty; otherwise the difference code
        // 1090594068 is returned.
        if (differNMXCList.isEmpty() && differNEXCList.isEmpty())
        {
            return 0;
        }
        else
        {
            return 1090594068;
        }
    }

    /**
     * 将与网元差异交叉冲突的网管交叉分离出来。
     * 同一PG号的交叉只要有一个冲突，则该PG号的所有交叉都视为冲突。
     * @param nmXCList 网管当前差异交叉封装
     * @param neXCList 网元差异交叉封装
     * @param conflictNMXCList 网管交叉和网元差异交叉有冲突的交叉
     * @param unconflictNMXCList 网管交叉和网元差异交叉没有冲突的交叉
     */
    public static void divideConflictXC(List<TESDHSingleXC> nmXCList,
            List<TESDHSingleXC> neXCList,
            List<TESDHSingleXC> conflictNMXCList,
            List<TESDHSingleXC> unconflictNMXCList)
    {
        int errCode = 0;
        List<TESDHSingleXC> tempNEXCList = neXCList;
        List<TESDHSingleXC> tempNMXCList = nmXCList;
        // Collects every non-zero PG seen on a conflicting stored cross-connect. contains compares
        // the boxed Integer values with equals.
        List<Integer> conflictPGNoVec = new ArrayList<Integer>(); // 冲突PG号
        TESDHSingleXC nmXC = null;
        TESDHSingleXC neXC = null;
        // 找出存在冲突的交叉
        int iSize = tempNMXCList.size();
        for (int i = 0; i < iSize; i++)
        {
            nmXC = tempNMXCList.get(i);

            // PG号已经存在冲突列表中，则当前交叉必定冲突
            if (0 != nmXC.getPgno() && conflictPGNoVec.contains(nmXC.getPgno()))
            {
                conflictNMXCList.add(nmXC);
            }
            else 
            {
                int jSize = tempNEXCList.size();
                for (int j = 0; j < jSize; j++)
                {
                    neXC = tempNEXCList.get(j);
                    // isDisconflict returns 0 for no conflict, and the first non-zero result stops
                    // the scan over element cross-connects.
                    errCode = isDisconflict(nmXC, neXC);
                    // 判断没有问题
                    if (0 == errCode)
                    {
                        continue;
                    }

                    // PG有效时将PG号插入冲突列表，避免后续同样PG号的交叉进入无冲突列表
                    if (0 != nmXC.getPgno())
                    {
                        conflictPGNoVec.add(nmXC.getPgno());
                    }
                    
                    // OP发现冲突
                    conflictNMXCList.add(nmXC);
                    break;
                }
                // errCode is rewritten by each inner comparison, so it is 0 here only when every
                // element cross-connect passed; an empty element list leaves it at its initial 0.
                if (0 == errCode)
                {
                    // NM没有冲突
                    unconflictNMXCList.add(nmXC);
                }
            }
        }

        // 对非冲突列表中的交叉再进行PG号判断，避免出现相同PG号的交叉一部分位于冲突列表，一部分位于
        // 非冲突列表。
        TESDHSingleXC unconflictNMXC = null;
        // Example: PG 7 has members A then B. A passes and is listed as unconflicting; B then
        // conflicts and records PG 7. This pass moves A to the conflict list through the
        // iterator's remove.
        Iterator<TESDHSingleXC> itUnconflict = unconflictNMXCList.iterator();
        while (itUnconflict.hasNext())
        {
            unconflictNMXC = itUnconflict.next();
            if (0 != unconflictNMXC.getPgno() && conflictPGNoVec.contains(unconflictNMXC.getPgno()))
            {
                conflictNMXCList.add(unconflictNMXC);
                itUnconflict.remove();   // 非冲突中移除
            }
        }
    }

    /**
     * Returns 0 when the two cross-connects can coexist and a non-zero code when their sinks
     * collide. Sinks on a different slot, port or TTP type never collide. At the same level, equal
     * time slots give 1090594069. At different levels, TESDHPayloadMgr.isDisconflictEx is called
     * with the higher-level cross-connect first, and its non-zero code is returned.
     */
    public static int isDisconflict( TESDHSingleXC originXC,
            TESDHSingleXC singleXC )
    {
        int errCode = 0;
        // a) 宿点TTP同层次且时隙相同，则判断为冲突交叉;
        // b）宿点TTP级别不同且为同一端口，则进行转换交叉部分判定；

        TESDHXCTTp originSnkTTp = originXC.getSnkTTp();
        TESDHXCTTp singleSnkTTp = singleXC.getSnkTTp();

        if (originSnkTTp.getSlotID() == singleSnkTTp.getSlotID()
                && originSnkTTp.getPortID() == singleSnkTTp.getPortID()
                && originSnkTTp.getTTpType() == singleSnkTTp.getTTpType())
        {
            // 新/旧交叉同层次时
            if (originSnkTTp.getLevel() == singleSnkTTp.getLevel())
            {
                if (originSnkTTp.getTs().equals(singleSnkTTp.getTs()))
                {
                    return 1090594069;
                }
            }
            // originXC宿点级别高时
            else if (originSnkTTp.getLevel() > singleSnkTTp.getLevel())
            {
                errCode = TESDHPayloadMgr.isDisconflictEx(originXC, singleXC);
                if (0 != errCode)
                {
                    return errCode;
                }
            }
            else if (originSnkTTp.getLevel() < singleSnkTTp.getLevel())
            {
                // singleXC宿点级别高时
                errCode = TESDHPayloadMgr.isDisconflictEx(singleXC, originXC);
                if (0 != errCode)
                {
                    return errCode;
                }
            }
        }

        return errCode;
    }

    /**
     * Clears the three output lists, then sorts each input cross-connect by PG. PG 0 or the 1+1
     * MSP range goes to npXCList; any other PG marks an SNCP member, protect when the whole xcflag
     * value is 0 and work otherwise. Example: PG 5 with xcflag 0 is protect, PG 5 with xcflag 2 is
     * work, and PG 0x10000003 is non-associated whatever its flags.
     */
    public static void divideToSncXC( List<TESDHSingleXC> singleXCList,
            List<TESDHSingleXC> npXCList,
            List<TESDHSingleXC> sncpWorkXCList,
            List<TESDHSingleXC> sncpProtectXCList )
    {
        npXCList.clear();
        sncpWorkXCList.clear();
        sncpProtectXCList.clear();

        TESDHSingleXC singleXC = null;

        int size = singleXCList.size();
        for (int i = 0; i < size; ++i)
        {
            singleXC = singleXCList.get(i);

            int pgNO = singleXC.getPgno();
            // 无PG或属于1+1线性复用段保护PG号段的交叉为非关联性交叉
            if (pgNO == 0
                    || (pgNO >= Qx5_1A1MSPXCPG_BEGINID && pgNO < QX5_SNCMP_PG_BEGINID))
            {
                npXCList.add(singleXC);
            }
            else 
            {
                if (singleXC.getXcflag() == XCFLAGBIT_SNCPXC_PROTECT)
                {
                    // xcflag为0时为保护交叉
                    sncpProtectXCList.add(singleXC);
                }
                else
                {
                    sncpWorkXCList.add(singleXC);
                }
            }
        }
    }

    /**
     * Gives each stored cross-connect in diffNMXCList a new XC ID, counting from 1, that no
     * element cross-connect in neXCList uses. Always returns 0; an empty list changes nothing.
     */
    public static int reAllocXCsID( TENEPO pNE,
            List<TESDHSingleXC> neXCList,
            List<TESDHSingleXC> diffNMXCList )
    {
        if (diffNMXCList.isEmpty())
        {
            return 0;
        }

        // Zero IDs from the element are not recorded, which matters little since candidates start
        // at 1.
        List<Integer> vAlloced = new ArrayList<Integer>();
        TESDHSingleXC xc = null;

        int size = neXCList.size();
        for (int i = 0; i < size; i++)
        {
            xc = neXCList.get(i);
            if (xc.getSdhxcid() != 0)
            {
                vAlloced.add(xc.getSdhxcid());
            }
        }

        // 清空SDHXC id
        int size1 = diffNMXCList.size();
        for (int j = 0; j < size1; j++)
        {
            // All IDs are cleared first; each cross-connect then gets a free candidate below.
            diffNMXCList.get(j).setSdhxcid(0);
        }

        int ulXCID = 1;
        TESDHSingleXC diffNMXC = null;
        int size2 = diffNMXCList.size();
        for (int i = 0; i < size2; i++)
        {
            diffNMXC = diffNMXCList.get(i); 
            // The candidate ID skips values used by the element, so each cross-connect gets the
            // next free value; with IDs {1,2} used by the element, three cross-connects get 3, 4, 5.
            while (vAlloced.contains(ulXCID))
            {
                ulXCID++;
            }
            diffNMXC.setSdhxcid(ulXCID);
            ulXCID++;
        }

        return 0;
    }

    // 为成对的工作交叉和保护交叉重新分配相同的PG号，跳过网元交叉已使用的PG号
    public static int reAllocSncPGID( TENEPO pNE,
            List<TESDHSingleXC> neXCList,
            List<TESDHSingleXC> workXCList,
            List<TESDHSingleXC> protectXCList )
    {
        // If either list is empty, the method returns 0 without changes. Otherwise work[i] and
        // protect[i] are treated as one SNCP pair.
        if (workXCList.isEmpty() || protectXCList.isEmpty())
        {
            return 0;
        }

        // 数据合法性，判断工作交叉和保护交叉是否成对
        TESDHSingleXC workXC = null;
        TESDHSingleXC protectXC = null;

        int iSize = workXCList.size();
        // Pairs work and protect cross-connects by index and compares sink TTPs by value; a
        // shorter protect list throws IndexOutOfBoundsException.
        for (int i = 0; i < iSize; i++)
        {
            workXC = workXCList.get(i);
            protectXC = protectXCList.get(i);
            // A sink mismatch returns 1090594073 before any PG is assigned, so no pair is
            // renumbered.
            if (!workXC.getSnkTTp().equals(protectXC.getSnkTTp()))
            {
                // 目的点必须一致
                return 1090594073;
            }
        }

        // 收集网元交叉已使用的PG号
        Set<Integer> sncPGSet = new HashSet<Integer>();
        TESDHSingleXC neXC = null;
        int size = neXCList.size();
        for (int i = 0; i < size; i++)
        {
            neXC = neXCList.get(i);
            if (0 != neXC.getPgno())
            {
                sncPGSet.add(neXC.getPgno());
            }
        }

        // Example with element PGs {1,3}: the first pair gets 2 and the second skips 3 and gets 4.
        // Assigned numbers are not added to sncPGSet; the increment after each pair keeps them
        // distinct.
        int PGNo = 1;
        int iSize1 = workXCList.size();
        for (int i = 0; i < iSize1; i++)
        {
            while (sncPGSet.contains(PGNo))
            {
                PGNo++;
            }

            workXCList.get(i).setPgno(PGNo);
            protectXCList.get(i).setPgno(PGNo);
            PGNo++;
        }

        return 0;
    }

    /**
     * Assigns XC IDs, and optionally PG numbers, to SNCP work/protect lists, checked against what
     * the store holds for pNE. Without bForceAlloc, existing non-zero IDs are kept, and any ID
     * repeated across the store and both lists makes it return 1090594069 before assigning. With
     * bForceAlloc, the scan zeroes the lists' IDs instead of checking them, and a conflict does
     * not stop the allocation. Returns 0 on success.
     */
    public static int allocSncXCsID( TENEPO pNE,
            List<TESDHSingleXC> workXCList,
            List<TESDHSingleXC> protectXCList,
            boolean bAllocPGNo,
            boolean bForceAlloc )
    {
        List<Integer> vAlloced = new ArrayList<Integer>();
        List<TESDHSingleXC> pSDHXCList = TESDHSingleXCDao.getAllXC(pNE.getNeid());
        boolean isConflict = false;
        TESDHSingleXC xc = null;

        // 收集网管中已分配的SDHXCID
        if (null != pSDHXCList)
        {
            int iSize = pSDHXCList.size();
            // Every loop condition here and below tests isConflict, so after the first repeated ID
            // no further IDs are collected or cleared.
            for (int i = 0; i < iSize && !isConflict; i++)
            {
                xc = pSDHXCList.get(i);
                if (xc.getSdhxcid() != 0)
                {
                    isConflict = vAlloced.contains(xc.getSdhxcid());
                    if (isConflict)
                    {
                        break;
                    }
                    vAlloced.add(xc.getSdhxcid());
                }
            }
        }

        int jSize = workXCList.size();
        for (int j = 0; j < jSize && !isConflict; j++)
        {
            xc = workXCList.get(j);
            if (!bForceAlloc && xc.getSdhxcid() != 0)
            {
                isConflict = vAlloced.contains(xc.getSdhxcid());
                if (isConflict)
                {
                    break;
                }
                vAlloced.add(xc.getSdhxcid());
            }
            else
            {
                xc.setSdhxcid(0);
            }
        }

        int kSize = protectXCList.size();
        for (int k = 0; k < kSize && !isConflict; k++)
        {
            xc = protectXCList.get(k);
            if (!bForceAlloc && xc.getSdhxcid() != 0)
            {
                isConflict = vAlloced.contains(xc.getSdhxcid());
                if (isConflict)
                {
                    break;
                }
                vAlloced.add(xc.getSdhxcid());
            }
            else
            {
                xc.setSdhxcid(0);
            }
        }

        if (!bForceAlloc && isConflict)
        {
            return 1090594069;
        }

        // 为未分配ID的交叉分配未使用的SDHXCID
        int ulXCID = QX5_SNCPG_XC_BEGINID;
        // Work members are numbered before protect members from one running candidate that skips
        // IDs in vAlloced. Example with vAlloced {0x10000, 0x10002} and two unnumbered work
        // cross-connects: they get 0x10001 and 0x10003, and a following unnumbered protect member
        // gets 0x10004.
        int size = workXCList.size();
        for (int i = 0; i < size; i++)
        {
            xc = workXCList.get(i);
            if (xc.getSdhxcid() == 0)
            {
                while (vAlloced.contains(ulXCID))
                {
                    ulXCID++;
                }
                xc.setSdhxcid(ulXCID);
                ulXCID++;
            }
        }

        int jSize1 = protectXCList.size();
        for (int j = 0; j < jSize1; j++)
        {
            xc = protectXCList.get(j);
            if (xc.getSdhxcid() == 0)
            {
                while (vAlloced.contains(ulXCID))
                {
                    ulXCID++;
                }
                xc.setSdhxcid(ulXCID);
                ulXCID++;
            }
        }

        // PG allocation pairs work[i] with protect[i], so the protect list must be at least as
        // long as the work list.
        if (bAllocPGNo)
        {
            int PGNo = 1;
            // pSDHXCListIndex starts past the leading stored entries whose PG is 0. Only that
            // leading run is skipped.
            int pSDHXCListIndex = 0;
            if (pSDHXCList != null)
            {
                // 跳过没有PG的交叉
                int size1 = pSDHXCList.size();
                while (pSDHXCListIndex < size1 && pSDHXCList.get(pSDHXCListIndex).getPgno() == 0)
                {
                    pSDHXCListIndex++;
                }
            }

            List<Integer> usedPGNo = new ArrayList<Integer>(workXCList.size());
            int size1 = workXCList.size();
            for (int i = 0; i < size1; i++)
            {
                usedPGNo.add(workXCList.get(i).getPgno());
            }

            TESDHSingleXC workXC = null;
            TESDHSingleXC protectXC = null;
            int size2 = workXCList.size();
            for (int i = 0; i < size2; i++)
            {
                workXC = workXCList.get(i);
                protectXC = protectXCList.get(i);
                // Without bForceAlloc, a pair that already has a PG keeps it. If any stored
                // cross-connect has the same PG, the method returns 1090594069 at once.
                if (workXC.getPgno() != 0 && !bForceAlloc)
                {
                    int jSize2 = pSDHXCList.size();
                    for (int j = 0; j < jSize2; j++)
                    {
                        if (workXC.getPgno() == pSDHXCList.get(j).getPgno())
                        {
                            return 1090594069;
                        }
                    }
                }
                else
                {
                    // The stored-list index is shared by all pairs and never rewinds, so each
                    // stored entry is seen once, and a candidate is bumped only when the entry
                    // under the index equals it. Example with stored PGs in the order 1, 2: the
                    // first new pair gets 3 and the next gets 4.
                    for (; pSDHXCListIndex < pSDHXCList.size(); pSDHXCListIndex++)
                    {
                        int tempPGNo = pSDHXCList.get(pSDHXCListIndex).getPgno();
                        if (tempPGNo >= PGNo && tempPGNo == PGNo)
                        {
                            PGNo++;
                        }
                    }
                    workXC.setPgno(PGNo);
                    protectXC.setPgno(PGNo);
                    PGNo++;
                }
            }
        }

        return 0;
    }
       
    /**
     * Appends to xcPtrList the stored non-associated cross-connects of neid. These are
     * cross-connects with PG 0 whose OSN_PROP flag bit is clear, plus members of a 1+1 MSP PG that
     * occurs only once, which are rewritten as unprotected (PG 0, MSP protect bit cleared).
     * xcPtrList is appended to, not cleared first.
     */
    public static void getAllNpXCs( List<TESDHSingleXC> xcPtrList, int neid )
    {
        // Holds one entry per MSP-range cross-connect, duplicates included, so counting a PG here
        // gives the size of that MSP block.
        List<Integer> PGNoList = new ArrayList<Integer>();
        List<TESDHSingleXC> nmXCList = TESDHSingleXCDao.getAllXC(neid);
        TESDHSingleXC nmXC = null;

        if (null != nmXCList)
        {
            int size = nmXCList.size();
            for (int i = 0; i < size; i++)
            {
                nmXC = nmXCList.get(i);
                if (nmXC.getPgno() >= Qx5_1A1MSPXCPG_BEGINID && nmXC.getPgno() < QX5_SNCMP_PG_BEGINID)
                {
                    // 获取保护交叉块的PG号段
                    PGNoList.add(nmXC.getPgno());
                }
            }
            
            int size1 = nmXCList.size();
            for (int i = 0; i < size1; ++i)
            {
                nmXC = nmXCList.get(i);
                if ((0 == nmXC.getPgno()) && !nmXC.getXCFlagBits(XCFLAGBIT_OSN_PROP))
                {
                    xcPtrList.add(nmXC);
                }
                if (nmXC.getPgno() >= Qx5_1A1MSPXCPG_BEGINID && nmXC.getPgno() < QX5_SNCMP_PG_BEGINID && !PGNoList.isEmpty())
                {
                    // 1+1保护交叉块不完整时，按非保护交叉处理
                    int xcNum = 0;
                    int jSize = PGNoList.size();
                    for (int j = 0; j < jSize; j++)
                    {
                        if (PGNoList.get(j) == nmXC.getPgno())
                        {
                            xcNum++;
                        }
                    }
                    // Example: PG 0x10000004 seen once gives xcNum 1, so that cross-connect is
                    // added as unprotected. If it is seen twice, both members are left out of
                    // xcPtrList.
                    if (xcNum < 2)
                    {
                        nmXC.setPgno(0);
                        nmXC.setXCFlagBits(XCFLAGBIT_1A1MSPXC_PROTECT, false); // 非保护
                        xcPtrList.add(nmXC);
                    }
                }
            }
        }
    }
    
    /**
     * 判断交叉点是否位于1+1线性复用段保护工作线路中。
     * 
     * @param xcPtr
     * @param workID2PortMap
     * @param protectID2PortMap
     * @param lmspID
     * @return int
     */
    public static int isXCSnkTTPIn1A1MSP(TESDHSingleXC xcPtr,
            Map<Integer, TECPPortVC4> workID2PortMap,
            Map<Integer, TECPPortVC4> protectID2PortMap, int lmspID)
    {
    	// Returns -1 for every input without reading the maps.
    	return -1;
    }

    /**
     * Returns 0 without reading npXCPtrList or filling workMap and protectMap.
     */
    public static int divideto1A1LineMspWorkAndProtect( int neID,
            List<TESDHSingleXC> npXCPtrList,
            Map<Integer, TECPPortVC4> workMap,
            Map<Integer, TECPPortVC4> protectMap )
    {
    	return 0;
    }

    /**
     * Removes in place every entry equal, by equals, to an earlier entry, keeping first
     * occurrences in their order. The outer index runs downward, so a removal at i never shifts
     * indices still to be visited. Example: [A, B, A, C] becomes [A, B, C]. Lists of size 0 or 1
     * return immediately.
     */
    public static void uniqueXCList( List<TESDHSingleXC> singleList )
    {
        if (singleList.size() <= 1)
        {
            return;
        }
        
        int size = singleList.size();
        TESDHSingleXC xc = null;
        for (int i = size-1; i>=0; i--)
        {
            xc = singleList.get(i);
            for (int j = i-1; j>= 0; j--)
            {
                if (xc.equals(singleList.get(j)))
                {
                    singleList.remove(i);
                    break;
                }
            }
        }

        return;
    }
    
    /**
     * 获取对象（网元/单盘/端口）上可以建SDH交叉的限制
     * @param object 限制查询对象
     * @param neXCLimit 存放交叉限制结果
     */
    public static int getObjXCLimits(TESDHXCLimitObj object,
            TEIFNEXCLimit neXCLimit)
    {
        int retCode = 0;
        TENEXCLimit xcLimit = new TENEXCLimit();
        // Keyed by (NE, slot, port); sdhNeXCLimitC2I reads it to attach per-VC4 limits to each
        // port.
        Map<TEVC4ParentIndex, List<TEVC4XCLimit>> vc4XCLimitMap = new HashMap<TEVC4ParentIndex, List<TEVC4XCLimit>>();
        
        // Fills the internal limit first. A non-zero code skips the VC4 step and the conversion,
        // leaving neXCLimit untouched.
        retCode = getObjXCLimits(object, xcLimit);
        if (0 == retCode)
        {
            retCode = getVC4XCLimits(object.getNeID(), xcLimit, vc4XCLimitMap);
        }

        if (0 == retCode)
        {
            sdhNeXCLimitC2I(object.getNeID(), xcLimit, vc4XCLimitMap, neXCLimit);
            // Port-level queries skip filtDisableRes; NE and slot queries, whose port ID is 0, run
            // it.
            if (0 == object.getPortID())
            {
                //过滤不可用资源
                filtDisableRes(object.getNeID(), neXCLimit);
            }
        }

        return retCode;
    }

    /**
     * 获取网元或单盘或端口级交叉限制
     * @param object
     * @param objxcLimit
     * @return 错误码
     */
    public static int getObjXCLimits(TESDHXCLimitObj object, TENEXCLimit objxcLimit)
    {
        int retCode = 0;
        // pNE may be null. The slot and port paths then return 0 with nothing added, while the NE
        // path reaches getCPsByFB, which returns 1090646016.
        TENEPO pNE = TECPDBMgr.getNEPO(object.getNeID());
        int objType = getObjType(object);
        // Example: slot 3, port 0 and VC4 0 select the slot branch. A non-zero VC4 number selects
        // the VC4 kind, which has no branch and returns 1090594067; an all-zero object returns the
        // same code.
        switch (objType)
        {
            case TE_SDH_GET_NE_XCLIMIT: // 网元级别限制
                retCode = getNeXCLimit(pNE, object, objxcLimit);
                break;
            case TE_SDH_GET_SLOT_XCLIMIT: // 单盘级别限制
                retCode = getCPXCLimit(pNE, object, objxcLimit);
                break;
            case TE_SDH_GET_PORT_XCLIMIT: // 端口级别限制
                retCode = getPortXCLimit(pNE, object, objxcLimit);
                break;
            default:
                return 1090594067;
        }

        return retCode;
    }

    /**
     * Walks the ports of Ethernet boards in xcLimit and builds port and VC4 parent indexes for
     * them. Returns 0 and puts nothing into vc4XCLimitMap.
     */
    public static int getVC4XCLimits(int neID, TENEXCLimit xcLimit, Map<TEVC4ParentIndex, List<TEVC4XCLimit>> vc4XCLimitMap)
    {
        int retCode = 0;
        boolean isEthOrAtmBd = false;

        List<TECPXCLimit> m_vecCP = xcLimit.m_vecCP;
        TECPXCLimit cpXCIter = null;

        int size = m_vecCP.size();
        for (int i = 0; i < size; i++)
        {
            cpXCIter = m_vecCP.get(i);
            isEthOrAtmBd = TEConfigurationDataMgr.getInstance().isEthBoard(neID, cpXCIter.m_slotID);
            if (isEthOrAtmBd)
            {
                List<TEPortXCLimit> vecPort = cpXCIter.m_vecPort;
                TEPortXCLimit portXCIter = null;
                int jSize = vecPort.size();
                for (int j = 0; j < jSize; j++)
                {
                    portXCIter = vecPort.get(j);
                    TECPPortIndex portIndex = new TECPPortIndex();
                    portIndex.m_neID = neID;
                    portIndex.m_slotID = cpXCIter.m_slotID;
                    portIndex.m_portID = portXCIter.m_portID;

                    TEVC4ParentIndex vc4Parent = new TEVC4ParentIndex();
                    vc4Parent.m_neID = neID;
                    vc4Parent.m_SlotID = portIndex.m_slotID;
                    vc4Parent.m_PortID = portIndex.m_portID;
                }
            }
        }

        return retCode;
    }

    /**
     * Copies the internal NE limit into the interface form. The NE-level name/value list and
     * levels are assigned by reference, and each board becomes a TEIFCPXCLimit holding its ports.
     * Each port picks up VC4 limits from cfgVC4XCLimitMap under its (NE, slot, port) key, and a
     * board's level list is the union of its ports' levels.
     */
    public static void  sdhNeXCLimitC2I(int neID, TENEXCLimit cfgNeXCLimit, Map<TEVC4ParentIndex, List<TEVC4XCLimit>> cfgVC4XCLimitMap, TEIFNEXCLimit ifNeXCLimit)
    {
        ifNeXCLimit.m_neID = neID;
        ifNeXCLimit.m_nvList = cfgNeXCLimit.m_nvList;
        ifNeXCLimit.m_vecLevel = cfgNeXCLimit.m_vecLevel;

        // With no boards, only the NE-level fields are set and m_listCP is left as it was.
        if (cfgNeXCLimit.m_vecCP.isEmpty())
        {
            return;
        }

        Set<Integer> cpLevel = new HashSet<Integer>();

        List<TECPXCLimit> vecCP = cfgNeXCLimit.m_vecCP;
        TECPXCLimit cpIter = null;

        int size = vecCP.size();
        for (int i = 0; i < size; i++)
        {
            cpIter = vecCP.get(i);
            TEIFCPXCLimit temCPXCLimit = new TEIFCPXCLimit();
            int slotID = cpIter.m_slotID;
            temCPXCLimit.m_slotID = cpIter.m_slotID;
            temCPXCLimit.m_nvList = cpIter.m_nvList;

            // cpLevel is a set cleared per board, so a level supported by several ports of one
            // board is listed once. Example: ports with {4865, 4868} and {4865} give the board
            // {4865, 4868}, in HashSet order.
            cpLevel.clear();

            if (!cpIter.m_vecPort.isEmpty())
            {
                List<TEPortXCLimit> vecPort = cpIter.m_vecPort;
                TEPortXCLimit portIter = null;
                int jSize = vecPort.size();
                for (int j = 0; j < jSize; j++)
                {
                    portIter = vecPort.get(j);
                    TEIFPortXCLimit temPortXCLimit = new TEIFPortXCLimit();
                    int portID = portIter.m_portID;
                    temPortXCLimit.m_portID = portIter.m_portID;
                    temPortXCLimit.m_nvList = portIter.m_nvList;
                    temPortXCLimit.m_vecLevel = portIter.m_vecLevel;

                    TEVC4ParentIndex currVC4Index = new TEVC4ParentIndex(neID, slotID, portID);
                    if (cfgVC4XCLimitMap.containsKey(currVC4Index))
                    {
                        List<TEVC4XCLimit> vc4XCLimitList = cfgVC4XCLimitMap.get(currVC4Index);
                        TEVC4XCLimit vc4Iter = null;
                        int kSize = vc4XCLimitList.size();
                        for (int k = 0; k < kSize; k++)
                        {
                            vc4Iter = vc4XCLimitList.get(k);
                            TEIFVC4XCLimit temVC4Limit = new TEIFVC4XCLimit();
                            temVC4Limit.m_VC4No = vc4Iter.m_VC4No;
                            temVC4Limit.m_vecLevel = vc4Iter.m_vecLevel;
                            temVC4Limit.m_nvList = vc4Iter.m_nvList;

                            temPortXCLimit.m_listVC4.add(temVC4Limit);
                        }
                    }

                    temCPXCLimit.m_listPort.add(temPortXCLimit);
                    cpLevel.addAll(temPortXCLimit.m_vecLevel);
                }
            }

            temCPXCLimit.m_vecLevel.addAll(cpLevel);
            ifNeXCLimit.m_listCP.add(temCPXCLimit);
        }
    }

    /**
     * Returns 0; the loop over boards does not change neXCLimit.
     */
    public static int filtDisableRes(int neID, TEIFNEXCLimit neXCLimit)
    {
        int retCode = 0;
        boolean bProtectBD = false;
        List<TEIFCPXCLimit> cpList = neXCLimit.m_listCP;
        TEIFCPXCLimit cpXCIter = null;

        int size = cpList.size();
        for (int i = 0; i < size; i++)
        {
            cpXCIter = cpList.get(i);
            bProtectBD = false;
        }

        return retCode;
    }

    /**
     * Picks the most specific non-zero identifier, checking VC4, then port, then slot, then NE. An
     * object with all four at 0 is invalid.
     */
    private static int getObjType(TESDHXCLimitObj object)
    {
        if (object.getVC4NO() != 0)
        {
            return TE_SDH_GET_VC4_XCLIMIT;
        }
        else if (object.getPortID() != 0)
        {
            return TE_SDH_GET_PORT_XCLIMIT;
        }
        else if (object.getSlotID() != 0)
        {
            return TE_SDH_GET_SLOT_XCLIMIT;
        }
        else if (object.getNeID() != 0)
        {
            return TE_SDH_GET_NE_XCLIMIT;
        }
        else
        {
            return TE_SDH_GET_INVALIDE_XCLIMIT;
        }
    }

    /**
     * Builds the NE-wide limit: the eight fixed levels, then one board entry for each board
     * supporting FB_PPI, followed by each board supporting FB_VC4. Any failure returns at once and
     * leaves the entries added so far in xcLimit; a board missing from TECPDBMgr gives 24579.
     */
    public static int getNeXCLimit(TENEPO pNE, TESDHXCLimitObj object, TENEXCLimit xcLimit)
    {
    	// These are the IL_ levels IL_PDH_E1, IL_PDH_E3 and IL_SDH_VC4_AU3 through IL_SDH_64C.
    	int[] luLevel = new int[] {4097,4099,4864,4865,4868,4872,4880,4928};
        
        int errCode = 0;
        
        for(int i=0;i<luLevel.length;++i)
        {
        	xcLimit.m_vecLevel.add(luLevel[i]);
        }
                
        List<TENECircuitPackInstall> installCPList = new ArrayList<TENECircuitPackInstall>();
        List<TENECircuitPackInstall> luCPList = new ArrayList<TENECircuitPackInstall>();
        List<TENECircuitPackInstall> tuCPList = new ArrayList<TENECircuitPackInstall>();
        
        // 获取TU域板卡
        errCode = getCPsByFB(pNE, FB_PPI, tuCPList);
        if (errCode != 0)
        {
            return errCode;
        }

        // 获取VC4域板卡
        errCode = getCPsByFB(pNE, FB_VC4, luCPList);
        if (errCode != 0)
        {
            return errCode;
        }

        installCPList.addAll(tuCPList);
        installCPList.addAll(luCPList);

        // 单板级
        TENECircuitPackInstall pInstallCP = null;
        int size = installCPList.size();
        for (int i = 0; i < size; ++i)
        {
            pInstallCP = installCPList.get(i);

            int slotID = pInstallCP.getM_SlotID();
            TECircuitPack pCP = TECPDBMgr.getBoardPO(pNE.getNeid(), slotID);
            if (pCP == null)
            {
                return 24579;
            }

            TECPXCLimit aCP = new TECPXCLimit();
            errCode = getCPXCLimit(pNE, pCP, aCP);
            if (errCode != 0)
            {
                return errCode;
            }

            xcLimit.m_vecCP.add(aCP);
        }

        return 0;
    }

    /**
     * Slot-level query. A null element returns 0 with nothing added. Otherwise the board at the
     * object's slot is looked up and, if found, its limit is appended; a missing board gives
     * 24579.
     */
    public static int getCPXCLimit(TENEPO pNE, TESDHXCLimitObj object, TENEXCLimit objXCLimit)
    {
        if ( null == pNE )
        {
            return 0;
        }

        int retCode = 0;

        TECircuitPack pCP = TECPDBMgr.getBoardPO(pNE.getNeid(), object.getSlotID());
        if (null == pCP)
        {
            return 24579;
        }

        TECPXCLimit cpXCLimit = new TECPXCLimit();
        retCode = getCPXCLimit(pNE, pCP, cpXCLimit);
        if (0 == retCode)
        {
            objXCLimit.m_vecCP.add(cpXCLimit);
        }

        return retCode;
    }

    /**
     * Port-level query: wraps one port's limit in a board entry that carries only the slot ID, so
     * that board's name/value list stays empty. A missing board gives 24579.
     */
    public static int getPortXCLimit(TENEPO pNE, TESDHXCLimitObj object, TENEXCLimit neXCLimit)
    {
        if ( null == pNE )
        {
            return 0;
        }

        int retCode = 0;

        TECircuitPack pCP = TECPDBMgr.getBoardPO(pNE.getNeid(), object.getSlotID());
        if (null == pCP)
        {
            return 24579;
        }

        TEPortPO pPort = pCP.getCPPort( object.getPortID() );

        TEPortXCLimit portXCLimit = new TEPortXCLimit();
        retCode = getPortXCLimit(pNE, pCP, pPort, portXCLimit);
        if (0 == retCode)
        {
            TECPXCLimit cpXCLimit = new TECPXCLimit();
            cpXCLimit.m_slotID = object.getSlotID();
            cpXCLimit.m_vecPort.add(portXCLimit);

            neXCLimit.m_vecCP.add(cpXCLimit);
        }

        return retCode;
    }

    /**
     * Sets the port ID, then keeps each of the eight levels that isPortSupportXCLevel accepts, in
     * luLevel order. One TEPortDomainCache built from the port is shared by all eight checks.
     * Always returns 0.
     */
    public static int getPortXCLimit(TENEPO pNE, TECircuitPack pCP, TEPortPO pPort, TEPortXCLimit portXCLimit)
    {
    	int[] luLevel = new int[]{4097,4099,4864,4865,4868,4872,4880,4928};
        
        portXCLimit.m_portID = pPort.getPortNo();

        TEPortDomainCache portCache = new TEPortDomainCache(pPort);
        
        for(int i=0;i<luLevel.length;++i)
        {
        	if(isPortSupportXCLevel(pNE,pCP,pPort,luLevel[i], portCache))
        		portXCLimit.m_vecLevel.add(luLevel[i]);
        } 

        return 0;
    }

    /**
     * A null element returns 1090646016 before cpList is cleared. Otherwise cpList is cleared and
     * refilled with a slot/type install record for each board of the element that supports fbType;
     * a null board list leaves it empty.
     */
    public static int getCPsByFB(TENEPO pNE, int fbType, List<TENECircuitPackInstall> cpList)
    {
        if (pNE == null)
            return 1090646016;

        int retCode = 0;

        cpList.clear();

        TENECircuitPackInstall cpInstall = null;

        List<TECircuitPack> boardList = TECPDBMgr.getALLBoardPO(pNE.getNeid());
        if ( null != boardList)
        {
            int size = boardList.size();
            for (int i=0; i<size; i++)
            {
                TECircuitPack pCP = boardList.get(i);
                if (pCP.isSupportFB(fbType))
                {
                    cpInstall = new TENECircuitPackInstall();
                    cpInstall.setM_SlotID( pCP.getSlotId() );
                    cpInstall.setM_CircuitPackType( pCP.getTypeId() );
                    cpList.add(cpInstall);
                }
            }
        }

        return retCode;
    }

    /**
     * Builds one board's limit: a port entry for each port supporting FB_VC4_SRC, then for each
     * port supporting FB_PPI_SRC, then capability flags in m_nvList. A port error returns at once.
     */
    public static int getCPXCLimit(TENEPO pNE, TECircuitPack pCP, TECPXCLimit cpXCLimit)
    {
        cpXCLimit.m_slotID = pCP.getSlotId();

        // 单板端口级, 获取板卡上最大可用端口
        int errCode = 0;

        List<TECPPort> portList = new ArrayList<TECPPort>();
        List<TECPPort> luPortList = new ArrayList<TECPPort>();
        List<TECPPort> tuPortList = new ArrayList<TECPPort>();

        // 获取TU域端口
        errCode = getPortListByFB(pNE.getNeid(), pCP.getSlotId(), FB_PPI_SRC, tuPortList);
        if (errCode != 0)
        {
            return errCode;
        }

        // 获取VC4域端口
        errCode = getPortListByFB(pNE.getNeid(), pCP.getSlotId(), FB_VC4_SRC, luPortList);
        if (errCode != 0)
        {
            return errCode;
        }

        portList.addAll(luPortList);
        portList.addAll(tuPortList);

        TECPPort port = null;
        int size = portList.size();
        for (int i = 0; i < size; ++i)
        {
            port = portList.get(i);
            TEPortXCLimit aPort = new TEPortXCLimit();

            TEPortPO pPort = pCP.getCPPort(port.m_Index.m_portID);

            errCode = getPortXCLimit(pNE, pCP, pPort, aPort);
            if (errCode != 0)
            {
                return errCode;
            }

            cpXCLimit.m_vecPort.add(aPort);
        }

        // 获取单板级SNCP能力,写入m_nvList
        // 获取项:单板是否支持SNCP,
        Map<String, Integer> attr = cpXCLimit.m_nvList;

        // Type 3 is neither PAYLOAD_TYPE_NORMAL nor PAYLOAD_TYPE_INVALID, so this call reaches the
        // Ethernet check in isBDSupportXCFunc. Ethernet boards get ifCanUsedSncSrc = 0 and other
        // boards get no entry.
        if (!isBDSupportXCFunc(pNE, pCP, PAYLOAD_BD_SUPPORT_SNCSRC, 0,
                PAYLOAD_DIRECTION_SRC, 3))
        {
            attr.put("ifCanUsedSncSrc", 0);
        }

        // 获取单板级PP/SNCP能力,写入m_nvList
        // 获取项:单板支持的XC类型，SNCP PP
        boolean bSupportSNCP = false;
        boolean bSupportPP = false;

        // For PAYLOAD_BD_SUPPORT_XCTYPE, isBDSupportXCFunc returns true, so both flags become true
        // here and the branch below writes no supportXCType entry. The values 1 and 2 are written
        // only when exactly one check passes.
        if (isBDSupportXCFunc(pNE, pCP, PAYLOAD_BD_SUPPORT_XCTYPE, 0,
                PAYLOAD_DIRECTION_INVALID, PAYLOAD_TYPE_SNCP))
        {
            bSupportSNCP = true;
        }
        if (isBDSupportXCFunc(pNE, pCP, PAYLOAD_BD_SUPPORT_XCTYPE, 0,
                PAYLOAD_DIRECTION_INVALID, PAYLOAD_TYPE_PP))
        {
            bSupportPP = true;
        }

        if (bSupportSNCP || bSupportPP)
        {
            // 同时支持SNCP和PP时不写入，仅支持其一时写入支持的类型
            if (bSupportSNCP && bSupportPP)
            {
                // do nothing
            }
            else
            {
                attr.put("supportXCType", bSupportSNCP ? 1 : 2);
            }
        }
        else
        {
            // 板卡即不支持SNCP也不支持PP，仅支持Normal
            attr.put("supportXCType", 0);
        }

        return 0;
    }

    /**
     * Clears portList and fills it with the ports supporting fbType. The ports come from one board
     * when slotID is non-zero, or from every board of the element when it is 0. Each entry carries
     * slot, port number, port type and interface level. Returns 0.
     */
    public static int getPortListByFB(int neID, int slotID, int fbType, List<TECPPort> portList)
    {
        int retCode = 0;

        portList.clear();
      
        if (0 != slotID)
        {
            // 获取单板
            TECircuitPack pCP = TECPDBMgr.getBoardPO(neID, slotID);

            Set<TEPortPO> pList = pCP.getPortes();
            Iterator<TEPortPO> itPort = pList.iterator();
            while (itPort.hasNext())
            {
                TEPortPO pPort = itPort.next();
                // 过滤掉不支持该功能块的端口
                if (pPort.isSupportFB(fbType))
                {
                    TECPPort tmpPort = new TECPPort();
                    tmpPort.m_Index.m_neID = neID;
                    tmpPort.m_Index.m_slotID = slotID;
                    tmpPort.m_Index.m_portID = pPort.getPortNo();
                    tmpPort.m_PortType = pPort.getPortType();
                    tmpPort.m_Level = pPort.getInterfaceLevel();

                    portList.add(tmpPort);
                }
            }
        }
        else
        {
            // 获取单板
            List<TECircuitPack> cpList = TECPDBMgr.getALLBoardPO(neID);
            if (cpList != null)
            {
                int size = cpList.size();
                for (int i = 0; i < size; ++i)
                {
                    TECircuitPack pCP = cpList.get(i);

                    Set<TEPortPO> pList = pCP.getPortes();
                    Iterator<TEPortPO> itPort = pList.iterator();
                    while (itPort.hasNext())
                    {
                        TEPortPO pPort = itPort.next();
                        // 过滤掉不支持该功能块的端口
                        if (pPort.isSupportFB(fbType))
                        {
                                TECPPort tmpPort = new TECPPort();
                                tmpPort.m_Index.m_slotID = pCP.getSlotId();
                                tmpPort.m_Index.m_portID = pPort.getPortNo();
                                tmpPort.m_PortType = pPort.getPortType();
                                tmpPort.m_Level = pPort.getInterfaceLevel();

                                portList.add(tmpPort);
                        }
                    }
                }
            }
        }

        return retCode;
    }

    /**
     * 判断单板是否支持指定的交叉功能。
     * SNC源功能：以太网单板不支持；其余情况均支持。
     */
    public static boolean isBDSupportXCFunc(TENEPO pNE, TECircuitPack pCP, int nFunctionID, int xcLevel, int nDirect, int xcType)
    {
        // Only the SNC-source function, with source direction and a type other than NORMAL or
        // INVALID, consults the board. Every other combination returns true, and xcLevel is not
        // read.
        if( PAYLOAD_BD_SUPPORT_SNCSRC == nFunctionID )
        {
            if (PAYLOAD_DIRECTION_SRC == nDirect)
            {  
                if (PAYLOAD_TYPE_NORMAL != xcType && PAYLOAD_TYPE_INVALID != xcType)
                {
                    return !TEConfigurationDataMgr.getInstance().isEthBoard(pNE.getNeid(), pCP.getSlotId());
                }
            }
        }
        else if (PAYLOAD_BD_SUPPORT_XCTYPE == nFunctionID)
        {
            return true;
        }

        return true;
    }

    /**
     * Checks run in this order. Ports without the FB_PPI or FB_VC4 block are rejected. A non-empty
     * level list from the board's description decides alone. Otherwise TU ports accept their own
     * interface level, and line ports compare the mapped port level with xcLevel, with narrower
     * ranges on Ethernet boards; other ports are rejected.
     */
    public static boolean isPortSupportXCLevel(TENEPO pNE, TECircuitPack pCP, TEPortPO pPort, int xcLevel, TEPortDomainCache portCache)
    {
        boolean isTUPort = false;
        boolean isLinePort = false;

        if (!pPort.isSupportFB(FB_PPI) && !pPort.isSupportFB(FB_VC4))
        {
            return false;
        }

        // 优先使用板卡描述中的交叉级别列表
        
        List<Integer> levelList = new ArrayList<Integer>();        
        TECircuitPackDescription pDesc = TECircuitPackDescription.getInstance();
        pDesc.getCPSupportXCLevelList(pCP.getTypeId(), levelList);
        if (!levelList.isEmpty())
        {
            return levelList.contains(xcLevel);
        }
        
        // 获取该端口的速率级别
        int xcPortLevel = pPort.getInterfaceLevel();
        // Example: an STM-4 port level 0x1904 maps to 0x1304. IL_SDH_VC4 (0x1301) then passes the
        // line test and IL_SDH_8C (0x1308) fails.
        Integer mappedLevel = mapLevel.get(xcPortLevel);
        if (null != mappedLevel)
        {
            xcPortLevel = mappedLevel;
        }
        
        // 判断该端口是否为TU端口
        if (null != portCache)
        {
            // With a domain cache the TU test is isPort(DOMAIN_TU); without one it falls back to
            // fixed port-type values.
            isTUPort = portCache.isPort(DOMAIN_TU);
        }
        else
        {
            isTUPort = ((pPort.getPortType() == 259) || (pPort.getPortType() == 515));
        }
        
        if (isTUPort)
        {
            // TU ports use the raw interface level, not the mapped one. 4865 and 4100 are
            // IL_SDH_VC4 and IL_PDH_E4, so a VC4 cross-connect is accepted on an E4-level TU port.
            return (xcLevel == pPort.getInterfaceLevel()) || (xcLevel == 4865 && pPort.getInterfaceLevel() == 4100);  
        }
        else
        {
            if (null != portCache)
            {
                isLinePort = portCache.isPort(DOMAIN_LINE);
            }
            else
            {
                isLinePort = ((pPort.getPortType() == 256) || (pPort.getPortType() == 512));
                
            }
            // Line ports on Ethernet boards narrow the range according to the sub-TPs the board
            // model supports on this port.
            boolean isEthBD = TEConfigurationDataMgr.getInstance().isEthBoard(pNE.getNeid(), pCP.getSlotId());
            if (isLinePort && !isEthBD)
            {
                return xcPortLevel >= xcLevel;
            }
            else if (isLinePort && isEthBD)
            {
                // 支持VC12和VC3级别交叉
                boolean bSupVC3 = isCPSupSubTP(pNE.getType(), pCP.getTypeId(),
                        new TETTPKey(0, pPort.getPortNo(), 0, 0),
                        FB_VC3_SRC, pNE.getShelfType(), pNE.getVersion());
                boolean bSupVC12 = isCPSupSubTP(pNE.getType(), pCP.getTypeId(),
                        new TETTPKey(0, pPort.getPortNo(), 0, 0),
                        FB_VC12_SRC, pNE.getShelfType(), pNE.getVersion());

                // With VC12 support, any level up to the port level is allowed. With only VC3,
                // levels from IL_PDH_E3 (4099) upward are allowed, which excludes IL_PDH_E1
                // (4097). With neither, only IL_SDH_VC4 (4865) through IL_SDH_256C (5120).
                if (bSupVC12)
                {
                    return xcPortLevel >= xcLevel;
                }
                else if (bSupVC3)
                {
                    return xcPortLevel >= xcLevel && xcLevel >= 4099;
                }

                return xcPortLevel >= xcLevel && xcLevel >= 4865 && xcLevel <= 5120;
            }
        }

        // Ports that are neither TU nor line are rejected.
        return false;
    }

    /**
     * Asks the NE model description whether the board type supports subTP at tpKey for the given
     * element type, shelf and version.
     */
    public static boolean isCPSupSubTP(int neType, int cpType, TETTPKey tpKey, int subTP, int shelf, int neVer)
    {
        TENEModelDescription mDescription = TENEModelDescription.getInstance();
        return  mDescription.isSupTP( subTP , neType , cpType, tpKey, shelf, neVer );
    }

}
