/*
 * Keeps a single registry that loads version-adapter XML files and answers two questions for a
 * network element: whether a function ID is supported, and which registered selector
 * implementation serves a named interface. Both questions first pick a device adapter with
 * getBestDevVA, matching the element's type and version. They then walk that adapter's version
 * records, checking the element's version and config state and the board type. Implementations
 * must be added with register under their class name before getInterface or the selector check in
 * isMatch can resolve them. Lookups report 0 on success and a numeric code otherwise.
 */
package com.huawei.nglct.cbb.objselect;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.startup.SystemConfiguration;
import com.huawei.nglct.db.CommonDaoService;
import com.huawei.nglct.po.TECircuitPack;
import com.huawei.nglct.po.TENEPO;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TEVAMgr {
    /**
     * Holds both the loaded device adapters and the class-name-to-implementation registry that
     * every lookup below reads.
     */
    protected TEVerAdapterInfo verAdapterInfo = new TEVerAdapterInfo();

    protected static TEVAMgr instance;

    /**
     * Loads the common adapter file and then three device files, each path built from the
     * configured root path.
     */
    private TEVAMgr() {
        String path = SystemConfiguration.getIMapRootPath();
        loadFile(path + "/server/common/trans_core/conf/xml/veradapter/veradapter.xml");
        loadFile(path + "/server/nemgr/nemgr_rtn/conf/xml/devrtn605/devrtn605.xml");
        loadFile(path + "/server/nemgr/nemgr_rtn/conf/xml/devrtn610/devrtn610.xml");
        loadFile(path + "/server/nemgr/nemgr_rtn/conf/xml/devrtn620/devrtn620.xml");
    }

    /**
     * Synchronized, so concurrent first calls build one instance and the configuration files are
     * loaded once.
     */
    public static synchronized TEVAMgr getInstance() {
        if (instance == null) {
            instance = new TEVAMgr();
        }
        return instance;
    }

    /**
     * A null implementation is silently dropped; a name that is already present is only logged at
     * debug level before being replaced.
     */
    public void register(String implClassName, TEObjSelIF implClass) {

        if (implClass == null) {
            return;
        }

        Map<String, TEObjSelIF> implMap = verAdapterInfo.getImplPtrMap();
        if (null != implMap.get(implClassName)) {
            TELogFactory.getNormalLogger().debug(
                    String.format("VA: The interface implement \" %s \" has been registered more than once!\n", implClassName));
        }
        /** 后注册的覆盖先注册的 **/
        implMap.put(implClassName, implClass);
    }

    /**
     * Exclusion wins: a match in the not-supported list returns false even when the supported list
     * would also match. A missing element, no device adapter or an unlisted function also yields
     * false.
     */
    public boolean isFuncSupported(int funcID, TENEPO ne, TECircuitPack bd) {
        if (ne == null) {
            return false;
        }
        TEDevVA devVA = new TEDevVA();
        if (0 != getBestDevVA(devVA, ne)) {
            return false;
        }
        Map<Integer, TEFuncRecord> funcMap = devVA.getFuncMap();
        TEFuncRecord funcVerInfo = funcMap.get(funcID);
        if (funcVerInfo == null) {
            return false;
        }

        if (isMatch(funcID, funcVerInfo.notSupportVerInfos, ne, bd)) {
            return false;
        }

        if (isMatch(funcID, funcVerInfo.supportVerInfos, ne, bd)) {
            return true;
        }

        return false;
    }

    public final int loadFile(String fileName) {
        return verAdapterInfo.loadFile(fileName);
    }

    /**
     * Among adapters whose type equals the element's and whose inclusive range [minNEVer,
     * maxNEVer] holds its version, keeps the one with the largest minNEVer. For example, with
     * version 0x520 and ranges [0x100,0xFFF] and [0x500,0x5FF], the second is chosen. The winner's
     * function and interface maps are handed to the caller's devVA through its setters, and 0 is
     * returned.
     */
    public int getBestDevVA(TEDevVA devVA, TENEPO ne) {
        Map<TEDevInfo, TEDevVA> devVAMap = verAdapterInfo.getDevVAMap();
        Map.Entry<TEDevInfo, TEDevVA> theBest = null;
        Iterator<Map.Entry<TEDevInfo, TEDevVA>> it = devVAMap.entrySet().iterator();

        while (it.hasNext()) {
            Map.Entry<TEDevInfo, TEDevVA> entry = it.next();
            if ((ne.getType() == entry.getKey().neType) && (entry.getKey().minNEVer <= ne.getVersion())
                    && (ne.getVersion() <= entry.getKey().maxNEVer)) {
                // The strict comparison means an adapter with an equal minNEVer does not replace
                // one found earlier in map iteration order.
                if ((theBest == null) || (entry.getKey().minNEVer > theBest.getKey().minNEVer)) {
                    theBest = entry;
                }
            }
        }
        if (theBest == null) {
            TELogFactory.getNormalLogger().debug(String.format("VA: can't find the device VerAdapter, ne:%x, type:%d, ver:%x\n",
                    ne.getNeid(), ne.getType(), ne.getVersion()));
            return 1090613250;
        }

        devVA.setFuncMap(theBest.getValue().getFuncMap());
        devVA.setInterfaceMap(theBest.getValue().getInterfaceMap());
        return 0;
    }

    /**
     * 通过网元id获取实现接口的类
     * 
     * @param pIF
     * @param interfaceName
     * @param neID
     * @param slotID
     * @return int
     */
    public int getInterface(TEObjSelIF[] pIF, String interfaceName, int neID, int slotID) {
        // ne may come back null for an unknown id; that is reported as no device VerAdapter.
        TENEPO ne = (TENEPO) CommonDaoService.getById(TENEPO.class, neID);
        if (ne == null) {
            return 1090613250;
        }
        // A slot of 0 means no board. Otherwise the circuit pack is fetched by neID and slotID; if
        // it comes back null, the board-type filter in the overload is skipped.
        if (slotID != 0) {
            TECircuitPack bd = new TECircuitPack(neID, slotID);
            bd = (TECircuitPack) CommonDaoService.getById(TECircuitPack.class, bd);
            return getInterface(pIF, interfaceName, ne, bd);
        } else {
            return getInterface(pIF, interfaceName, ne, null);
        }

    }

    /**
     * pIF is an out parameter; only pIF[0] is written, and only when a registered implementation
     * is found.
     */
    public int getInterface(TEObjSelIF[] pIF, String interfaceName, TENEPO ne, TECircuitPack bd) {
        int errCode = 0;
        TEDevVA devVA = new TEDevVA();
        errCode = getBestDevVA(devVA, ne);
        if (0 != errCode) {
            return errCode;
        }

        Map<String, List<TEImplRecord>> interfaceMap = devVA.getInterfaceMap();
        if (interfaceMap.get(interfaceName) == null) {
            TELogFactory.getNormalLogger().debug(String.format("VA: can't find the interface, ne:%x, type:%d, interface:\"%s\"\n",
                    ne.getNeid(), ne.getType(), interfaceName));
            return 1090613252;
        }

        Map<String, TEObjSelIF> implPtrMap = verAdapterInfo.getImplPtrMap();
        // Records are scanned in list order, and the first version entry matching the version and
        // board decides the result. If that record's class is unregistered, 1090613251 is returned
        // without trying later records. When nothing matches, the result is 1090613252, the same
        // code as an unknown interface.
        Iterator<TEImplRecord> impRecordIt = interfaceMap.get(interfaceName).iterator();
        while (impRecordIt.hasNext()) {
            TEImplRecord implRecord = impRecordIt.next();
            List<TEVerInfo> implVerInfos = implRecord.implVerInfos;
            Iterator<TEVerInfo> verInfoIt = implVerInfos.iterator();
            while (verInfoIt.hasNext()) {
                TEVerInfo verInfo = verInfoIt.next();
                if ((verInfo.minNEVer <= ne.getVersion()) && (ne.getVersion() <= verInfo.maxNEVer)) {
                    if ((bd == null) || (verInfo.bdTypes.isEmpty()) || (verInfo.bdTypes.contains(bd.getTypeId()))) {
                        if (null != implPtrMap.get(implRecord.implClassName)) {
                            pIF[0] = implPtrMap.get(implRecord.implClassName);
                            // An implementation whose getName() differs from the interface name it
                            // was looked up for is reported with its own code, though pIF[0] has
                            // already been filled.
                            if (!interfaceName.equals(pIF[0].getName())) {
                                return 1090613253;
                            }
                            return 0;
                        } else {
                            TELogFactory.getNormalLogger().debug(
                                    String.format("VA: The interface implement \"%s\" has not been registered! neid:%x, netype:%d, Ver:%x\n",
                                            implRecord.implClassName, ne.getNeid(), ne.getType(), ne.getVersion()));
                            return 1090613251;
                        }
                    }
                }
            }
        }

        return 1090613252;
    }

    /**
     * An entry matches when the version is in range, the config-state rule holds and the board
     * type is allowed. neConfigState 0 accepts any element, 1 requires the element's state to be
     * 2, and 2 requires it to be 0.
     */
    protected boolean isMatch(int funcID, List<TEVerInfo> verInfos, TENEPO ne, TECircuitPack bd) {
        if (ne == null) {
            return false;
        }
        Iterator<TEVerInfo> it = verInfos.iterator();
        TEVerInfo verInfo;
        while (it.hasNext()) {
            verInfo = it.next();

            if (verInfo.minNEVer <= ne.getVersion() && ne.getVersion() <= verInfo.maxNEVer

                    && (verInfo.neConfigState == 0
                            || (verInfo.neConfigState == 1 && ne.getConfigState() == 2)
                            || (verInfo.neConfigState == 2 && ne.getConfigState() == 0))

                    && (bd == null || verInfo.bdTypes.isEmpty() || verInfo.bdTypes.contains(bd.getTypeId()))) {

                // an attached selector implementation may still veto this version entry
                if (verInfo.supportObjSelImplName != null
                        && !"".equals(verInfo.supportObjSelImplName)) {

                    // The veto applies only when the implementation is registered and its
                    // getName() is "TEObjSelIF". A veto skips to the next entry instead of failing
                    // the whole check.
                    TEObjSelIF inter = getImpl(verInfo.supportObjSelImplName);

                    if (null != inter && "TEObjSelIF".equals(inter.getName())
                            && !inter.isSupported(funcID, ne, bd)) {
                        continue;
                    }
                }

                return true;
            }
        }

        return false;
    }

    /**
     * @param implClassName
     *            实现类的classname
     * @return 实现类的接口实例
     */
    public TEObjSelIF getImpl(String implClassName) {
        // Returns null for an unregistered name after logging it, so callers must handle a null
        // result.
        Map<String, TEObjSelIF> implMap = verAdapterInfo.getImplPtrMap();
        TEObjSelIF inter = implMap.get(implClassName);
        if (null == inter) {
            TELogFactory.getNormalLogger().debug(String.format("VA: The interface implement \"%s\" has not been registered!\n", implClassName));
        }

        return inter;
    }
}
