/*
 * Re-reads a set of interface attributes from the devices and merges the fresh values back into
 * the stored interfaces. run groups the interfaces by device ID, builds one query context per
 * device with the same attribute list, and polls all of them in one call. encode then collects the
 * results and records them as modifications limited to those attributes before a DAO merge. Errors
 * from polling or merging are logged and not rethrown.
 */
package com.huawei.vmf.adapter.ifm.listener;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.ifm.business.InterfaceBusiness;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class InterfaceFreshTask implements Runnable {
    private static final Logger log = LoggerFactory.getLogger(InterfaceFreshTask.class);
    private final Collection<Interface> interfaces;

    public InterfaceFreshTask(Collection<Interface> ifms) {
        // Keeps the caller's collection by reference; it is read only when run executes.
        this.interfaces = ifms;
    }

    @Override
    public void run() {
        // Null or empty input returns before any service or query is created.
        if (this.interfaces == null || this.interfaces.isEmpty()) {
            return;
        }
        IMOService pollService = new DefaultMOService();
        // 组装查询
        Map<Integer, List<Interface>> ifmMap = InterfaceBusiness.groupVmfMOByDevId(this.interfaces);
        // 添加ifindex
        final Collection<String> propertyNames = CommonUtil.genList("ifIndex", "ifPhyType", "ifPosition", "ifNumber",
            "ifTrunkIfName", "isL2SwitchPort", "l2SubIfFlag", "ifMtu", "ifMac", "ifOperSpeed", "ifOperStatus",
            "ifParentIfName");
        for (Map.Entry<Integer, List<Interface>> entry : ifmMap.entrySet()) {
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(entry.getKey());
            for (Interface ifm : entry.getValue()) {
                queryContext.addQueryAttributes(FeatureName.IFM, ifm, propertyNames);
            }
            pollService.addQueryJob(queryContext);
        }
        try {
            // A poll failure is only logged; encode still runs and writes whatever results the
            // contexts hold.
            pollService.poll();
        } catch (VMFException e) {
            log.error("pollService query interfaces from dev error", e);
        }
        this.encode(pollService, ifmMap, propertyNames);
        log.info("end ref interfaces");
    }

    /**
     * 将查询结果合并写回数据库
     *
     */
    private void encode(IMOService pollService, Map<Integer, List<Interface>> ifmMap,
        Collection<String> propertyNames) {
        List<Interface> interfeces = new ArrayList<>();
        for (Integer devId : ifmMap.keySet()) {
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(devId);
            Collection<Interface> ifms = queryContext.getQueryResult(Interface.class);
            // Devices with no returned interfaces are skipped.
            if (!CollectionUtils.isEmpty(ifms)) {
                interfeces.addAll(ifms);
            }
        }
        final Context ifmContext = new Context();
        final IMOChangeRecord<Interface> ifmRecord = ifmContext.addChangeRecord(Interface.class);
        for (Interface ifm : interfeces) {
            // Only the listed attributes are marked as modified on each result.
            ifmRecord.addModify(ifm, propertyNames);
        }
        IDao dao = DaoFactory.getInstance().getDefaultDao(ifmContext);
        try {
            dao.merge(false, Interface.class);
        } catch (VMFException e) {
            log.error("dao modify ifm error", e);
        }
    }

}
