/*
 * Before a device is removed, queues one delete template per interface-related type, each carrying
 * only the device ID.
 */
package com.huawei.vmf.adapter.ifm.listener.notify;

import com.huawei.vmf.adapter.framework.notify.AbstractDevDeleteChangeListener;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.ifm.model.EthSubIf;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.TrunkIf;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.EthernetIf;
import com.huawei.vmf.adapter.fservice.ifm.model.portlicense.PortLicense;
import com.huawei.vmf.adapter.ifm.common.Utils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IfmDevDeleteChangeListener extends AbstractDevDeleteChangeListener {
    private Logger logger = LoggerFactory.getLogger(IfmDevDeleteChangeListener.class);
    
    @Override
    protected void prepareDeletion(Context ctx, int neID) {
        /** 构造删除的MO */
        Interface inf = new Interface();
        // Only devID is set, so the template names the device rather than a single interface.
        inf.setDevID(neID);
        ctx.addChangeRecord(Interface.class).addDelete(inf);
        
        // On PTN an EthernetIf delete is recorded; otherwise a TrunkIf delete is recorded instead.
        // Interface, EthSubIf and PortLicense deletes are added in both cases.
        if (Utils.isPtn()) {
            EthernetIf ethif = new EthernetIf();
            ethif.setDevID(neID);
            ctx.addChangeRecord(EthernetIf.class).addDelete(ethif);
        } else {
            TrunkIf trunk = new TrunkIf();
            trunk.setDevID(neID);
            ctx.addChangeRecord(TrunkIf.class).addDelete(trunk);
        }
        
        EthSubIf ethSubIf = new EthSubIf();
        ethSubIf.setDevID(neID);
        ctx.addChangeRecord(EthSubIf.class).addDelete(ethSubIf);
        
        PortLicense portLicense = new PortLicense();
        portLicense.setDevID(neID);
        ctx.addChangeRecord(PortLicense.class).addDelete(portLicense);
    }
    
}
