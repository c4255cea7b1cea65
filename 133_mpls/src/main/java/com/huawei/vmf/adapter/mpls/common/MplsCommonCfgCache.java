/*
 * Keeps an in-memory index of MPLS common configuration records keyed by LSR ID, plus two maps
 * that translate between device ID and LSR ID, so callers can look these up without a database
 * query. The singleton fills all three maps from the DAO when the class is first used. The maps
 * can be refilled with againInitMplsCommonCfgCache, for example after isNeedInitCache reports an
 * empty config map. After that, handleChanges applies transaction change records for the two types
 * that getTrackMoType registers, and neUploadNotify loads the record of one uploaded NE. Creates,
 * uploads and the initial load write all three maps together.
 */
package com.huawei.vmf.adapter.mpls.common;

import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.INotifyListener;
import com.huawei.vmf.adapter.framework.syncdata.INEUploadHandler;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.MplsCommonCfg;
import com.huawei.vmf.adapter.fservice.sync.model.DataSyncSNNode;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class MplsCommonCfgCache implements INotifyListener, INEUploadHandler
{
    /**
     * Holds only records with a non-null LSR ID, which is the key; ConcurrentHashMap lets the
     * getters run while change handlers update it.
     */
    private Map<String, MplsCommonCfg> mplsCommonCfgMap = new ConcurrentHashMap<String, MplsCommonCfg>();
    /**
     * Reverse index used by getLsrIdByDevID; one LSR ID per device, so a later put for the same
     * device replaces the earlier LSR ID.
     */
    private Map<Integer, String> devID2LsrIDMap = new ConcurrentHashMap<Integer, String>();
    /**
     * Used by getDevIDByLsrId and scanned by value in handleDeviceDeletes to find every LSR ID
     * that belongs to a removed device.
     */
    private Map<String, Integer> lsrID2DevIDMap = new ConcurrentHashMap<String, Integer>();
    private final Logger logger = LoggerFactory.getLogger(MplsCommonCfg.class);
    /**
     * Eager singleton: the constructor runs at class initialisation and queries the DAO. A null
     * DAO or a VMFException is only logged, so the instance still exists, with empty maps.
     */
    private static final MplsCommonCfgCache INSTANCE = new MplsCommonCfgCache();

    private MplsCommonCfgCache()
    {
        logger.info("initialize MplsCommonCfgCache start");
        this.initMplsCommonCfgCache();
        logger.info("initialize MplsCommonCfgCache end");
    }

    public static MplsCommonCfgCache getInstance()
    {
        return INSTANCE;
    }

    /**
     * 
     * 通过lsrid查询MplsCommonCfgCache
     * 
     * @param lsrId lsrid
     * @return MplsCommonCfg
     */
    public MplsCommonCfg getMplsCommonCfgCacheByLsrId(String lsrId)
    {
        return mplsCommonCfgMap.get(lsrId);
    }

    /**
     * 
     * 通过lsrid查询devid
     * 
     * @param lsrId lsrid
     * @return Integer
     */
    public Integer getDevIDByLsrId(String lsrId)
    {
        return lsrID2DevIDMap.get(lsrId);
    }

    /**
     * 通过devid查询lsrid
     * 
     * @param devID devid
     * @return String
     */
    public String getLsrIdByDevID(Integer devID)
    {

        return devID2LsrIDMap.get(devID);
    }

    @Override
    public void handleChanges(Context context) throws VMFException
    {
        // A null record means no MplsCommonCfg changed in this transaction; device deletions are
        // still processed in that case.
        IMOChangeRecord<MplsCommonCfg> record = context.getChangeRecord(MplsCommonCfg.class);

        Set<DevSysInfo> deleteDevices = context.getChangeRecord(DevSysInfo.class).getDeletes();

        if (null == record && CollectionUtils.isEmpty(deleteDevices))
        {
            return;
        }

        logger.info("handle MplsCommonCfg change record for updating mplsCommonCfgMap.");

        if (null != record)
        {

            // Steps run in a fixed order: modifies, then creates, then config deletes, then device
            // deletes.
            Collection<MplsCommonCfg> modifys = record.getModifies();
            handleModifys(modifys, record);

            Collection<MplsCommonCfg> creates = record.getCreates();
            handleCreates(creates);

            Collection<MplsCommonCfg> deletes = record.getDeletes();
            handleDeletes(deletes);
        }

        if (!CollectionUtils.isEmpty(deleteDevices))
        {
            // A set keeps each device ID once, even if several deleted DevSysInfo entries share
            // it.
            Collection<Integer> devIDSet = new HashSet<Integer>();
            for (DevSysInfo dev : deleteDevices)
            {
                devIDSet.add(dev.getDevID());
            }
            handleDeviceDeletes(devIDSet);
        }
    }

    /**
     * 通过设备实体删除缓存
     * 
     * @param devIDSet 设备ID集合
     */
    private void handleDeviceDeletes(Collection<Integer> devIDSet)
    {
        if (CollectionUtils.isEmpty(devIDSet))
        {
            return;
        }

        for (Integer devID : devIDSet)
        {
            devID2LsrIDMap.remove(devID);
            Iterator<Map.Entry<String, Integer>> iter = lsrID2DevIDMap.entrySet().iterator();
            Map.Entry<String, Integer> entry = null;
            while (iter.hasNext())
            {
                entry = iter.next();
                // equals compares the boxed Integers by value; == would compare object identity.
                if (entry.getValue().equals(devID))
                {
                    mplsCommonCfgMap.remove(entry.getKey());
                    iter.remove();
                }
            }
            logger.info("delete devID {} from mplsCommonCfgMap.", devID);
        }
    }

    /**
     * 
     * 修改mplsCommonCfgMap和lsrID2DevIDMap的lsrid
     * 
     * @param modifys 修改集合
     * @param record IMOChangeRecord
     * 
     */
    private void handleModifys(Collection<MplsCommonCfg> modifys, IMOChangeRecord<MplsCommonCfg> record)
    {
        for (MplsCommonCfg cfg : modifys)
        {
            if (null != cfg && null != cfg.getMplsLsrID())
            {
                if (record.isModified(cfg, "mplsLsrID"))
                {
                    Iterator<Map.Entry<String, MplsCommonCfg>> itr = mplsCommonCfgMap.entrySet().iterator();
                    Map.Entry<String, MplsCommonCfg> entry = null;
                    while (itr.hasNext())
                    {
                        entry = itr.next();
                        if (entry.getValue().equals(cfg))
                        {
                            itr.remove();
                            mplsCommonCfgMap.put(cfg.getMplsLsrID(), cfg);

                            lsrID2DevIDMap.remove(entry.getKey());
                            lsrID2DevIDMap.put(cfg.getMplsLsrID(), cfg.getDevID());
                        }
                    }

                    // Runs whether or not the scan matched, so the device always points to the new
                    // LSR ID afterwards.
                    devID2LsrIDMap.put(cfg.getDevID(), cfg.getMplsLsrID());
                }
            }
        }
    }

    /**
     * 
     * 删除mplsCommonCfgMap,devid2LsrIDMap,lsrID2DevIDMap
     * 
     * @param deletes 删除集合
     * 
     */
    public void handleDeletes(Collection<MplsCommonCfg> deletes)
    {
        if (CollectionUtils.isEmpty(deletes))
        {
            return;
        }

        for (MplsCommonCfg cfg : deletes)
        {
            // The containsKey guard makes deleting an uncached config, such as one created without
            // an LSR ID, change none of the three maps.
            if (null != cfg && null != cfg.getMplsLsrID() && mplsCommonCfgMap.containsKey(cfg.getMplsLsrID()))
            {
                mplsCommonCfgMap.remove(cfg.getMplsLsrID());

                devID2LsrIDMap.remove(cfg.getDevID());

                lsrID2DevIDMap.remove(cfg.getMplsLsrID());
                logger.info("delete lsrid {} from mplsCommonCfgMap.", cfg.getMplsLsrID());
            }
        }
    }

    /**
     * 
     * 添加mplsCommonCfgMap,devid2LsrIDMap,lsrID2DevIDMap
     * 
     * @param creates 添加集合
     * 
     */
    public void handleCreates(Collection<MplsCommonCfg> creates)
    {
        if (CollectionUtils.isEmpty(creates))
        {
            return;
        }

        for (MplsCommonCfg cfg : creates)
        {
            // put overwrites, so a second create with the same LSR ID replaces the earlier config
            // and its device mapping.
            if (null != cfg && null != cfg.getMplsLsrID())
            {
                mplsCommonCfgMap.put(cfg.getMplsLsrID(), cfg);

                devID2LsrIDMap.put(cfg.getDevID(), cfg.getMplsLsrID());

                lsrID2DevIDMap.put(cfg.getMplsLsrID(), cfg.getDevID());
                logger.info("add new lsrid {} to mplsCommonCfgMap.", cfg.getMplsLsrID());
            }
        }
    }

    /**
     * Nothing is staged here; the cache reacts only in handleChanges.
     */
    @Override
    public void prepareChangeRecord(Context context)
    {

    }

    @Override
    public Collection<Class<? extends MO>> getTrackMoType()
    {
        // Listing DevSysInfo makes handleChanges receive device deletions as well as config
        // changes.
        return Arrays.asList(new Class[] {MplsCommonCfg.class, DevSysInfo.class});
    }

    @Override
    public void neUploadNotify(DataSyncSNNode dataSyncSNNode, Context context)
    {
        logger.info("Receive neUploadNotify");
        MplsCommonCfg cfg = null;
        try
        {
            // Queries by the notified NE's ID; when several configs come back, only the first from
            // the iterator is cached.
            Collection<MplsCommonCfg> mplsCommonCfgs =
                    DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null)
                            .queryByNeID(MplsCommonCfg.class,
                                    Arrays.asList(Integer.valueOf(dataSyncSNNode.getNeID())), true);
            if (!CollectionUtils.isEmpty(mplsCommonCfgs))
            {
                cfg = mplsCommonCfgs.iterator().next();
            }
        }
        catch(VMFException e)
        {
            logger.error("Query VpwsInstance error.");
        }

        if (null == cfg)
        {
            logger.info("No cfg found.");
            return;
        }
        // An upload only adds or overwrites entries; LSR IDs the NE no longer has stay in the
        // maps.
        if (null != cfg.getMplsLsrID())
        {
            this.mplsCommonCfgMap.put(cfg.getMplsLsrID(), cfg);
            this.devID2LsrIDMap.put(cfg.getDevID(), cfg.getMplsLsrID());
            this.lsrID2DevIDMap.put(cfg.getMplsLsrID(), cfg.getDevID());
        }
    }

    /**
     * 
     * 判断是否需要重新初始化
     * 
     * @return boolean
     * 
     */
    public boolean isNeedInitCache()
    {
        Boolean isNeedInitCache = false;
        // Only the config map is checked; the two device maps do not affect the result.
        if (CollectionUtils.isEmpty(mplsCommonCfgMap))
        {
            isNeedInitCache = true;
        }
        return isNeedInitCache;
    }

    /**
     * 
     * 再次初始化 MplsCommonCfgCache
     * 
     * 
     */
    public void againInitMplsCommonCfgCache()
    {
        logger.info("again initialize MplsCommonCfgCache start");
        // Reloading puts over the existing entries without clearing the maps first.
        this.initMplsCommonCfgCache();
        logger.info("again initialize MplsCommonCfgCache end");
    }

    /**
     * 
     * 初始化 MplsCommonCfgCache
     * 
     * 
     */
    private void initMplsCommonCfgCache()
    {
        try
        {
            // A null DAO is logged and the maps are left as they are.
            MplsDao dao = MplsDao.newInstance();
            if (null == dao)
            {
                logger.error("MplsDao is null");
                return;
            }
            Collection<MplsCommonCfg> cfgs = dao.queryAll(MplsCommonCfg.class);
            if (!CollectionUtils.isEmpty(cfgs))
            {
                for (MplsCommonCfg mplsCommonCfg : cfgs)
                {
                    // Records without an LSR ID are skipped because the LSR ID is the key of two
                    // of the maps.
                    if (null != mplsCommonCfg && null != mplsCommonCfg.getMplsLsrID())
                    {
                        mplsCommonCfgMap.put(mplsCommonCfg.getMplsLsrID(), mplsCommonCfg);
                        devID2LsrIDMap.put(mplsCommonCfg.getDevID(), mplsCommonCfg.getMplsLsrID());
                        lsrID2DevIDMap.put(mplsCommonCfg.getMplsLsrID(), mplsCommonCfg.getDevID());
                        logger.info("add lsrid {} to MplsCommonCfgCache.", mplsCommonCfg.getMplsLsrID());
                    }
                }
            }
        }
        catch(VMFException e)
        {
            logger.error("initialize MplsCommonCfgCache failed: ", e);
        }
    }
}
