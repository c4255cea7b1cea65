/*
 * When a DevSysInfo MO's operStatus changes to 1, refreshes the OSPF router IDs of that device.
 * The process loads the device's OspfSite rows with vrfName "_public_" from the VMF database and
 * polls the device for effectiveRouterId and routerId. It then merges every site whose values
 * differ back into the database and publishes those modifications through MOChangePublisher.
 * Database and poll failures are logged and processing goes on.
 */
package com.huawei.vmf.adapter.route.notify;

import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.AbstractMOChangeListener;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.route.model.ospf.OspfSite;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 功能描述: 监听routerId变化<br>
 * 
 */
public class RouterIdChangeListener extends AbstractMOChangeListener
{

    private static final Logger LOGGER = LoggerFactory.getLogger(RouterIdChangeListener.class);

    /**
     * The listener tracks only DevSysInfo.
     */
    private static final List<Class<? extends MO>> MOTYPES = Arrays.asList(DevSysInfo.class);

    @Override
    public void handleChanges(Context context) throws VMFException
    {
        // 处理修改事件
        doModifyChange(context);
    }

    @Override
    public Collection<Class<? extends MO>> getTrackMoType()
    {
        return MOTYPES;
    }

    /**
     *
     * 功能描述: <br>
     * 〈处理MO的实例属性修改的事件〉
     *
     */
    private void doModifyChange(Context context)
    {
        LOGGER.warn("RouterIdChangeListener start.");
        // Takes only the DevSysInfo MOs whose operStatus property changed in this context.
        Collection<DevSysInfo> devices = context.getChangeRecord(DevSysInfo.class)
                .getPropertyChangedMO("operStatus");
        if (CollectionUtils.isEmpty(devices))
        {
            return;
        }

        for (DevSysInfo devSysInfo : devices)
        {
            LOGGER.warn("Devices operStatus Changed, DevInfo is devId:{}, OperStatus:{}",
                    devSysInfo.getDevID(), devSysInfo.getOperStatus());
            // 修改为在线时，触发routerid的查询
            if (devSysInfo.getOperStatus() == null
                    || devSysInfo.getOperStatus().intValue() != 1)
            {
                continue;
            }
            handleOspfRouterIdForDev(devSysInfo.getDevID());
        }
    }

    /**
     * 处理单个网元的有效路由器ID
     *
     * @param devID
     *            网元ID
     */
    private void handleOspfRouterIdForDev(int devID)
    {
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Collection<OspfSite> ospfSiteMos = null;
        // Matches on devID and vrfName, so only public-VRF OSPF sites of this device are loaded.
        String[] fieldNames = new String[] {"devID","vrfName"};
        OspfSite mo = new OspfSite();
        mo.setDevID(devID);
        mo.setVrfName("_public_");
        try {
            // On a query failure ospfSiteMos stays null, and the empty check below ends processing
            // for this device.
            ospfSiteMos = dao.queryByFields(OspfSite.class, fieldNames,
                    Collections.singleton(mo), false);
        } catch (VMFException e) {
            LOGGER.error("getOspfSiteFromDB error.", e);
        }

        if (ospfSiteMos == null || ospfSiteMos.isEmpty()) {
            LOGGER.warn("get ospfSites is null, devID:{}", devID);
            return;
        }

        // One query context per device collects every site. Each query MO carries only devID,
        // vrID, version and processId, and asks for the two router ID attributes.
        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(devID);
        IMOService pollService = new DefaultMOService();
        for (OspfSite ospfSiteMo : ospfSiteMos) {
            OspfSite queryOspf = new OspfSite();
            queryOspf.setDevID(devID);
            queryOspf.setVrID(ospfSiteMo.getVrID());
            queryOspf.setVersion(ospfSiteMo.getVersion());
            queryOspf.setProcessId(ospfSiteMo.getProcessId());
            queryContext.addQueryAttributes(FeatureName.OSPFV2, queryOspf,
                    Arrays.asList("effectiveRouterId", "routerId"));
        }
        // A failed poll is only logged; querySchemaAndSendEvent still runs on whatever results the
        // context holds.
        pollService.addQueryJob(queryContext);
        try {
            pollService.poll();
        } catch (VMFException e) {
            LOGGER.error("Get Ospf effectiveRouterId failed.", e);
        }
        querySchemaAndSendEvent(devID, ospfSiteMos, pollService);
    }

    /*
     *
     * 功能描述: <br>
     * 〈从NE获取Schema，更新DB，发送事件〉
     *
     * @param devID
     *            网元ID
     */
    private void querySchemaAndSendEvent(int devID, Collection<OspfSite> ospfSiteMos, IMOService pollService) {
        // Fetches the context that the service holds for this devID.
        QuerySchemaTranslatorContext querydContext = pollService.getQueryContext(devID);
        Collection<OspfSite> ospfSites = querydContext.getQueryResult(OspfSite.class);
        Context dbContext = new Context();
        // Matches polled sites to stored sites with equals. When both IDs are already equal, the
        // site is skipped; otherwise the stored MO is updated in place and recorded as a
        // modification of those two properties.
        for (OspfSite site : ospfSites) {
            for (OspfSite ospfSiteMo : ospfSiteMos) {
                if (!Objects.equals(ospfSiteMo, site)) {
                    continue;
                } else if (Objects.equals(ospfSiteMo.getEffectiveRouterId(),
                        site.getEffectiveRouterId())
                        && Objects.equals(ospfSiteMo.getRouterId(),
                        site.getRouterId())) {
                    continue;
                }
                ospfSiteMo.setEffectiveRouterId(site.getEffectiveRouterId());
                ospfSiteMo.setRouterId(site.getRouterId());
                dbContext.addChangeRecord(OspfSite.class).addModify(ospfSiteMo,
                        Arrays.asList("effectiveRouterId", "routerId"));
            }
        }

        try {
            // Merges the recorded modifications into the VMF database and then publishes them; if
            // the merge throws, the publish is skipped and the error is logged.
            DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, dbContext)
                    .merge(false, OspfSite.class);
            MOChangePublisher.getInstance().notifyChanges(dbContext);
        } catch (VMFException e) {
            LOGGER.error("Update effectiveRouterId to vmfdb failed.", e);
        }
    }
}
