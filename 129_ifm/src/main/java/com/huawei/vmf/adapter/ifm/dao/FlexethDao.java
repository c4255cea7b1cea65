/*
 * Database access for FlexE data, built on DefaultDao. It finds the FlexeGroup records that a set
 * of FlexeClient objects refers to, looks up the clients themselves, and runs generic
 * field-matching queries for any set of VmfMO objects. Instances come from DaoFactory for the VMF
 * database, with either the caller's Context or a new one. Each query returns a new empty list for
 * null or empty input, and null when queryByFields throws VMFException, after logging the error
 * code and message, so callers must handle both results.
 */
package com.huawei.vmf.adapter.ifm.dao;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.DefaultDao;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.dao.RelationMetaMgr;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.flexe.model.FlexeClient;
import com.huawei.vmf.adapter.fservice.flexe.model.FlexeGroup;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.hibernate.SessionFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class FlexethDao extends DefaultDao {

    private final static Logger LOGGER = LoggerFactory.getLogger(FlexethDao.class);

    /**
     * Protected: instances are obtained through DaoFactory.getExtendDao, as the factory methods
     * below do.
     */
    protected FlexethDao(SessionFactory sf, RelationMetaMgr relationMgr) {
        super(sf, relationMgr);
    }

    /**
     * 使用传入的context获取实例。
     */
    public static FlexethDao newInstace(Context context) {
        return DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, context, FlexethDao.class);
    }


    /**
     * 使用空的context获取实例。
     */
    public static FlexethDao newInstance() {
        return DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, new Context(), FlexethDao.class);
    }


    /**
     * Builds one probe FlexeGroup per client from its FlexEGroupId and devID; the set merges
     * probes that FlexeGroup equality treats as equal. Stored groups are then matched on devID and
     * groupIndex. For example, two clients on device 5 in group 2 yield a single probe, provided
     * equality compares those fields.
     */
    public Collection<FlexeGroup> queryGroupByClient(Set<FlexeClient> flexeClients) {

        if (CollectionUtils.isEmpty(flexeClients)) {
            return new ArrayList<>();
        } else {
            Set<FlexeGroup> flexeGroupList = new HashSet<>(flexeClients.size());
            for (FlexeClient client : flexeClients) {
                FlexeGroup flexeGroup = new FlexeGroup();
                flexeGroup.setGroupIndex(client.getFlexEGroupId());
                flexeGroup.setDevID(client.getDevID());
                flexeGroupList.add(flexeGroup);
            }

            if (flexeGroupList.isEmpty()) {

                return Collections.emptyList();
            }

            Collection<FlexeGroup> rtnFlexeGroupList = null;
            try {
                rtnFlexeGroupList = queryByFields(FlexeGroup.class, new String[]{"devID", "groupIndex"}, flexeGroupList, true);
            } catch (VMFException e) {
                LOGGER.error("FlexEDao queryFlexeGroup failed. errCode:{} , errMsg:{}", e.getErrorCode(), e.getMessage());
            }
            return rtnFlexeGroupList;
        }
    }


    public Collection<FlexeClient> queryClients(Set<FlexeClient> flexeClients) {

        if (CollectionUtils.isEmpty(flexeClients)) {
            return new ArrayList<>();
        } else {

            // Queries through the factory's default DAO with a null context rather than through
            // this instance, and passes false as the final flag where queryGroupByClient passes
            // true.
            IDao dao = DaoFactory.getInstance().getDefaultDao(null);
            Collection<FlexeClient> rtnFlexeClientList = null;
            try {
                rtnFlexeClientList = dao.queryByFields(FlexeClient.class, new String[]{"devID", "clientIndex"}, flexeClients, false);
            } catch (VMFException e) {
                LOGGER.error("FlexEDao queryClients failed. errCode:{} , errMsg:{}", e.getErrorCode(), e.getMessage());
            }
            return rtnFlexeClientList;
        }
    }




    /**
     * The entity class is taken from the runtime class of the first element, so every condition is
     * expected to be of that class; props names the fields matched against each condition.
     */
    public <T extends VmfMO> Collection<T> queryFromDB(Set<T> conditions, String[] props) {

        if (CollectionUtils.isEmpty(conditions)) {
            return new ArrayList<>();
        }

        Collection<T> list = null;
        try {
            Class<T> tmpClass = (Class<T>) conditions.iterator().next().getClass();
            list = queryByFields(tmpClass, props, conditions, true);
        } catch (VMFException e) {
            LOGGER.error("FlexEDao queryFromDB failed. errCode:{} , errMsg:{}", e.getErrorCode(), e.getMessage());


        }
        return list;

    }

    /**
     * Identical to queryFromDB except that false is passed as the last argument of queryByFields.
     */
    public <T extends VmfMO> Collection<T> queryFromDB1(Set<T> conditions, String[] props) {

        if (CollectionUtils.isEmpty(conditions)) {
            return new ArrayList<T>();
        }

        Collection<T> list = null;
        try {
            Class<T> tmpClass = (Class<T>) conditions.iterator().next().getClass();
            list = queryByFields(tmpClass, props, conditions, false);
        } catch (VMFException e) {
            LOGGER.error("FlexEDao queryFromDB failed. errCode:{} , errMsg:{}", e.getErrorCode(), e.getMessage());


        }
        return list;

    }


}
