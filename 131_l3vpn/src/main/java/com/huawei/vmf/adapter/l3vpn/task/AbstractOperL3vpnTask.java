/*
 * Provides the shared steps of L3VPN configuration tasks. The constructors register a composite
 * service for L3vpnInstance. cancelDeleteFromDev moves the pending deletes of a dependent MO class
 * out of the transaction's change record and into a map the caller supplies, and
 * cancelDeleteFromDevOnVrfDeleted applies it to a fixed set of routing, interface, DHCP and ARP
 * classes. encode turns a VPN instance into a QAsnRoutingInstance and marks the aggregate result
 * when the transaction holds an error code for that instance.
 */
package com.huawei.vmf.adapter.l3vpn.task;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnRoutingInstance;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.ICompositeService;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.arp.model.ArpStaticTable;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpIntfOpt82Formate;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpOpt82Intf;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpRelaySourceOptAddr;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpRelayVpnCfg;
import com.huawei.vmf.adapter.fservice.dhcpv6.model.DhcpV6RelayVpnCfg;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.pwe3.model.ServiceInterface;
import com.huawei.vmf.adapter.fservice.route.model.UniAf;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrf;
import com.huawei.vmf.adapter.fservice.route.model.direct.DrDegradeDelay;
import com.huawei.vmf.adapter.fservice.route.model.direct.DrIfCost;
import com.huawei.vmf.adapter.fservice.route.model.direct.DrTrackPw;
import com.huawei.vmf.adapter.fservice.route.model.direct.DrVlinkVpn;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsSite;
import com.huawei.vmf.adapter.fservice.route.model.ospf.OspfSite;
import com.huawei.vmf.adapter.fservice.route.model.ospf.OspfSiteV3;
import com.huawei.vmf.adapter.fservice.route.model.staticroute.SrRoute;
import com.huawei.vmf.adapter.l3vpn.translation.asn.QAsnRoutingInstanceTranslator;

import java.util.Collection;
import java.util.LinkedList;
import java.util.Map;

import net.quarania.fstru.FStruct;

import org.springframework.util.CollectionUtils;

@SuppressWarnings("rawtypes")
public abstract class AbstractOperL3vpnTask<ReqAsnType extends FStruct,RspAsnType extends FStruct> extends AbstractConfigQTask<ReqAsnType,RspAsnType>{

    /**
     * The anonymous service asks isNeedCheckDeployStatus on this task each time it checks for
     * deploy-status conflicts, so a subclass override takes effect when the check runs, not when
     * the service is registered.
     */
    public AbstractOperL3vpnTask(EOperationType operType){
        super(operType);
        addMoCompositeService(L3vpnInstance.class, new DefaultCompositeService<L3vpnInstance>(L3vpnInstance.class)
          {
            @Override
            protected boolean isNeedVerifyMoDeployStatusConflict(){
              return AbstractOperL3vpnTask.this.isNeedCheckDeployStatus();
            }
          });
    }

    /**
     * Returns false by default, so the deploy-status conflict check stays off unless a subclass
     * overrides this.
     */
    protected boolean isNeedCheckDeployStatus() {
       
        return false;
    }
    
     
    /**
     * Registers the given service as it stands, so isNeedCheckDeployStatus has no effect on tasks
     * built through this constructor.
     */
    public  AbstractOperL3vpnTask(EOperationType operType, ICompositeService compositeService){
        super(operType);
        addMoCompositeService(L3vpnInstance.class, compositeService);
    }
     

     
    
    /**
     * Does nothing when the class has no change record or no pending deletes, and leaves the map
     * unchanged in that case; otherwise put replaces any entry already stored for the class.
     */
    protected<MOType extends VmfMO> void cancelDeleteFromDev(Class<MOType> clazz, IAsnTranslationContext asnTranslatorContext, Map<Class<? extends VmfMO>,Collection<VmfMO>> canceldMOs)
    {
        @SuppressWarnings("unchecked")
        IMOChangeRecord<MOType> devRcd =(IMOChangeRecord<MOType>) asnTranslatorContext.getTransactionContext().getChangeRecord(clazz);
        if(null!=devRcd && !CollectionUtils.isEmpty(devRcd.getDeletes()))
        {
            // The copy is taken before clear(), so the map keeps the deletes even if getDeletes()
            // returns the record's own collection.
            canceldMOs.put(clazz, new LinkedList<>(devRcd.getDeletes()));
            devRcd.getDeletes().clear();
        }
    }
    
    /**
     * Covers seventeen classes, each under its own key in canceldMOs, so the order of calls does
     * not change the result; a class left out here keeps its deletes in the transaction.
     */
    @SuppressWarnings("unchecked")
    protected void cancelDeleteFromDevOnVrfDeleted(IAsnTranslationContext asnTranslatorContext,Map<Class<? extends VmfMO>,Collection<VmfMO>> canceldMOs) 
    {
        cancelDeleteFromDev(UniAf.class, asnTranslatorContext, canceldMOs);
        
        cancelDeleteFromDev(DrVlinkVpn.class, asnTranslatorContext, canceldMOs);
        cancelDeleteFromDev(SrRoute.class, asnTranslatorContext, canceldMOs);
        cancelDeleteFromDev(BgpVrf.class, asnTranslatorContext, canceldMOs);
        cancelDeleteFromDev(IsSite.class, asnTranslatorContext, canceldMOs);
        cancelDeleteFromDev(OspfSite.class, asnTranslatorContext, canceldMOs);
        cancelDeleteFromDev(OspfSiteV3.class, asnTranslatorContext, canceldMOs);
        cancelDeleteFromDev(ServiceInterface.class, asnTranslatorContext, canceldMOs);
        cancelDeleteFromDev(DrTrackPw.class, asnTranslatorContext, canceldMOs);
        cancelDeleteFromDev(DrDegradeDelay.class, asnTranslatorContext, canceldMOs);
        cancelDeleteFromDev(DrIfCost.class, asnTranslatorContext, canceldMOs);

        cancelDeleteFromDev(DhcpRelayVpnCfg.class, asnTranslatorContext, canceldMOs);
        cancelDeleteFromDev(ArpStaticTable.class, asnTranslatorContext, canceldMOs);
        cancelDeleteFromDev(DhcpOpt82Intf.class, asnTranslatorContext, canceldMOs);
        cancelDeleteFromDev(DhcpIntfOpt82Formate.class, asnTranslatorContext, canceldMOs);
        cancelDeleteFromDev(DhcpRelaySourceOptAddr.class, asnTranslatorContext, canceldMOs);
        cancelDeleteFromDev(DhcpV6RelayVpnCfg.class, asnTranslatorContext, canceldMOs);
        
    }
    
    /**
     * The error code is read after encoding; a nonzero code sets totalResult.result to a fixed
     * code, and a zero code leaves totalResult untouched, so an earlier failure recorded there is
     * never reset here.
     */
    protected QAsnRoutingInstance encode(L3vpnInstance vpn, QAsnErrInfoReturn totalResult,IAsnTranslationContext asnTranslatorContext)throws VMFException{
        QAsnRoutingInstance ret= (QAsnRoutingInstance) new QAsnRoutingInstanceTranslator().encode(vpn, asnTranslatorContext);
        int err=asnTranslatorContext.getTransactionContext().getMoErrorCode(vpn);
        if(err!=0){
            totalResult.result=1090646033;
        }
        return ret;
    }
    
}
