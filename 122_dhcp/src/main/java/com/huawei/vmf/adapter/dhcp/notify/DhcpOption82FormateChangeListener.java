/*
 * Refreshes stored DHCP option82 format data from the device when format objects are created.
 * handleChanges takes the created DhcpIntfOpt82Formate objects and builds one device query holding
 * one entry per distinct interface name. It polls the device through DefaultMOService. For each
 * returned object it records a delete of the stored row with the same device ID and interface
 * name, followed by a create of the queried object. These records are applied to the VMF database
 * in one merge.
 */
package com.huawei.vmf.adapter.dhcp.notify;

import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.notify.AbstractMOChangeListener;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpIntfOpt82Formate;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * when port with Option82 profile has been create, should query option82 format from device
 */
public class DhcpOption82FormateChangeListener extends AbstractMOChangeListener {
    private static final Collection<Class<? extends MO>> MO_TYPES =
            Collections.singletonList(DhcpIntfOpt82Formate.class);
    private static final Logger LOGGER = LoggerFactory.getLogger(DhcpOption82FormateChangeListener.class);


    /**
     * query the option82 format of created ports from device and refresh it in db
     */
    @Override
    public void handleChanges(Context context) throws VMFException {
        LOGGER.info("start DhcpOption82FormateChangeListener");

        // Only created objects trigger a device read; modifications and deletions are not looked
        // at.
        Set<DhcpIntfOpt82Formate> opt82Formates = context.getChangeRecord(DhcpIntfOpt82Formate.class).getCreates();
        if (CollectionUtils.isEmpty(opt82Formates)) {
            return;
        }

        // The device ID is taken from the first created object alone, and the whole query context
        // is built for that one device.
        int devId = opt82Formates.stream().findFirst().map(MO::getDevID).get();

        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(devId);
        // Names are gathered into a set so that repeated creates on one port add a single query;
        // for example, three creates on two ports give two query entries.
        opt82Formates.stream().map(DhcpIntfOpt82Formate::getIfName).collect(Collectors.toSet())
                .forEach(ifmName -> {
                    DhcpIntfOpt82Formate mo = new DhcpIntfOpt82Formate();
                    mo.setIfName(ifmName);

                    queryContext.addQueryAttributes(FeatureName.DHCP, mo, null);
                });

        IMOService pollService = new DefaultMOService();
        pollService.addQueryJob(queryContext);

        // A failed poll is only logged. The result read afterwards then decides whether anything
        // is written.
        try {
            pollService.poll();
        } catch (VMFException e) {
            LOGGER.error("query from device failed! Exception Occurs!", e);
        }

        Collection<DhcpIntfOpt82Formate> queryFromDev = pollService.getQueryContext(devId)
                .getQueryResult(DhcpIntfOpt82Formate.class);

        // Without device results, the stored data is left untouched.
        if (queryFromDev.isEmpty()) {
            return;
        }

        Context ctx = new Context();
        IMOChangeRecord<DhcpIntfOpt82Formate> record = ctx.addDBChangeRecord(DhcpIntfOpt82Formate.class);

        // refresh Dhcp opt82 format after query from device
        queryFromDev.forEach(res -> {
            // The delete is keyed only by device ID and interface name, so it targets the stored
            // row for that port. The create that follows replaces it with the queried object.
            DhcpIntfOpt82Formate oldMo = new DhcpIntfOpt82Formate();
            oldMo.setDevID(devId);
            oldMo.setIfName(res.getIfName());

            record.addDelete(oldMo);
            record.addCreate(res);
        });

        // A merge failure is logged and not rethrown, so the listener still returns normally.
        try {
            DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, ctx)
                    .merge(false, DhcpIntfOpt82Formate.class);
        } catch (VMFException e) {
            LOGGER.error("merge db failed! Exception Occurs!", e);
        }

        LOGGER.info("end DhcpOption82FormateChangeListener");
    }

    @Override
    public Collection<Class<? extends MO>> getTrackMoType() {
        return MO_TYPES;
    }
}
