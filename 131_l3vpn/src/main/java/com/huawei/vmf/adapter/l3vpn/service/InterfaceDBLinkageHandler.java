/*
 * When a transaction that includes the L3VPN feature deletes interfaces, adds the dependent
 * deletions the database also needs. For each deleted Interface it derives, through Utility, the
 * matching ServiceInterface, DrTrackPw, DrIfCost, DrDegradeDelay and SecArpCarValue objects and
 * records them as deletes in change records of the nesting transaction. Each of those MO types is
 * registered under its owning feature: L2VPN, DIRECTRT or CPUDEFEND. Transactions without L3VPN or
 * without interface deletes are left unchanged.
 */
package com.huawei.vmf.adapter.l3vpn.service;

import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.transaction.IDBLinkageHandler;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.fservice.cpudefend.model.SecArpCarValue;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.pwe3.model.ServiceInterface;
import com.huawei.vmf.adapter.fservice.route.model.direct.DrDegradeDelay;
import com.huawei.vmf.adapter.fservice.route.model.direct.DrIfCost;
import com.huawei.vmf.adapter.fservice.route.model.direct.DrTrackPw;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.l3vpn.common.Utility;

import org.springframework.util.CollectionUtils;

public class InterfaceDBLinkageHandler implements IDBLinkageHandler {
    @Override
    public void handler(NestingContext transaction) {
        // Features are looked up by the string form of the feature name.
        if(!transaction.getFeatures().containsKey(FeatureName.L3VPN.toString())) {
            return;
        }
        final Context totalContext = transaction.getTotalContext();
        // Deletes are read from the total context, which spans the whole nested transaction, while
        // new records are added to the nesting transaction itself.
        final IMOChangeRecord<Interface> interfaceChangeRcd = totalContext.getChangeRecord(Interface.class);
        // Returning before any addChangeRecord call keeps the transaction free of empty change
        // records and extra feature registrations.
        if(interfaceChangeRcd == null || CollectionUtils.isEmpty(interfaceChangeRcd.getDeletes())) {
            return;
        }
        final IMOChangeRecord<ServiceInterface> svcInterfaceRcd = transaction.addChangeRecord(ServiceInterface.class);
        final IMOChangeRecord<DrTrackPw> drTrackPwRcd = transaction.addChangeRecord(DrTrackPw.class);
        final IMOChangeRecord<DrIfCost> drIfCostRcd = transaction.addChangeRecord(DrIfCost.class);
        final IMOChangeRecord<DrDegradeDelay> drDegradeDelayRcd = transaction.addChangeRecord(DrDegradeDelay.class);
        final IMOChangeRecord<SecArpCarValue> dbSecArpCarValueRcd =
                transaction.addChangeRecord(SecArpCarValue.class);
        // Registration happens once, before the loop, however many interfaces were deleted.
        transaction.addFeatureMoType(FeatureName.L2VPN, ServiceInterface.class);
        transaction.addFeatureMoType(FeatureName.DIRECTRT, DrTrackPw.class);
        transaction.addFeatureMoType(FeatureName.DIRECTRT, DrIfCost.class);
        transaction.addFeatureMoType(FeatureName.DIRECTRT, DrDegradeDelay.class);
        transaction.addFeatureMoType(FeatureName.CPUDEFEND, SecArpCarValue.class);

        // Example: deleting two interfaces adds two deletes to each of the five records, ten in
        // total.
        for(Interface deletedIf : interfaceChangeRcd.getDeletes()) {
            final ServiceInterface svcInterface = Utility.INSTANCE.getSvcInterface(deletedIf);
            svcInterfaceRcd.addDelete(svcInterface);
            final DrTrackPw drTrackPw = Utility.INSTANCE.getDrTrackPw(deletedIf);
            drTrackPwRcd.addDelete(drTrackPw);
            final DrIfCost drIfCost = Utility.INSTANCE.getDrIfCost(deletedIf);
            drIfCostRcd.addDelete(drIfCost);
            final DrDegradeDelay drDegradeDelay = Utility.INSTANCE.getDrDegradeDelay(deletedIf);
            drDegradeDelayRcd.addDelete(drDegradeDelay);
            final SecArpCarValue secArpCarValue = Utility.INSTANCE.getSecArpCarValue(deletedIf);
            dbSecArpCarValueRcd.addDelete(secArpCarValue);
        }
    }
}
