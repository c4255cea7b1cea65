/*
 * Finds the RU module record for each given physical entity, looked up by device ID and entity
 * index, and returns it keyed by that entity.
 */
package com.huawei.vmf.adapter.inventory.dao;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DefaultDao;
import com.huawei.vmf.adapter.framework.dao.RelationMetaMgr;
import com.huawei.vmf.adapter.fservice.inventory.model.RuModuleInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.PhyEntity;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.hibernate.SessionFactory;
import org.springframework.util.CollectionUtils;

public class RuModuleInfoDao extends DefaultDao
{

    /**
     * @param sf - session factory
     */
    protected RuModuleInfoDao(SessionFactory sf, RelationMetaMgr relationMgr)
    {
        super(sf, relationMgr);
    }

    /**
     * Entities with no module row are left out of the result, and null or empty input returns an
     * empty map without querying.
     */
    public <T extends PhyEntity> Map<T, RuModuleInfo> queryRuModuleMap(Collection<T> entities)
            throws VMFException
    {
        if (CollectionUtils.isEmpty(entities))
        {
            return Collections.emptyMap();
        }
        // Probe keys map back to their entity, so finding a returned row's entity depends on
        // RuModuleInfo equality over the same key fields; entities giving equal keys keep only the
        // last one put.
        Map<RuModuleInfo, PhyEntity> entityMap = new HashMap<RuModuleInfo, PhyEntity>(entities.size());
        for (PhyEntity phyEntity : entities)
        {
            RuModuleInfo moduleIndex = new RuModuleInfo();
            moduleIndex.setDevID(phyEntity.getDevID());
            moduleIndex.setPhyIndex(phyEntity.getEntIndex());
            entityMap.put(moduleIndex, phyEntity);
        }
        Collection<RuModuleInfo> ruModules = queryByKeyNoCheck(RuModuleInfo.class, entityMap.keySet(), false);
        Map<T, RuModuleInfo> rs = new HashMap<T, RuModuleInfo>(entities.size());
        for (RuModuleInfo ruModuleInfo : ruModules)
        {
            PhyEntity entity = entityMap.get(ruModuleInfo);
            if (entity != null)
            {
                // The unchecked cast holds because every map value came from entities, which are
                // all of type T.
                rs.put((T) entity, ruModuleInfo);
            }
        }
        return rs;
    }

}
