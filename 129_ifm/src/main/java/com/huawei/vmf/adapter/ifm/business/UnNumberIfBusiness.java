/*
 * Keeps the unNumIfName property of interfaces and their UNNUMBER-type Ipv4Address records in step
 * when interfaces are deployed, modified or unbound from a VRF. processUnNumIf picks the deploy or
 * modify path from the translation context's operation type. Each path fills a NestingContext with
 * change records and runs it as a DefaultMOService deploy job. unBoundUnNumberIfFromVrf instead
 * queues changes on a new Context and merges Interface and Ipv4Address records into the database
 * through the DAO. Every VMFException from a query, deploy or merge is logged and not rethrown.
 */
package com.huawei.vmf.adapter.ifm.business;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv4Address;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnIf;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public final class UnNumberIfBusiness
{
    private static final Logger LOGGER = LoggerFactory.getLogger(UnNumberIfBusiness.class);
    
    private UnNumberIfBusiness()
    {
        
    }
    
    public static void processUnNumIf(Collection<Interface> ifms, Object asnTranslatorContext)
    {
        if (CollectionUtils.isEmpty(ifms))
        {
            return;
        }
        // The context is cast to IAsnTranslationContext. Operation types other than DEPLOY and
        // MODIFY leave everything untouched.
        EOperationType operType = ((IAsnTranslationContext)asnTranslatorContext).getOperType();
        if (operType.equals(EOperationType.DEPLOY))
        {
            processUnNumIfDeploy(ifms);
        }
        else if (operType.equals(EOperationType.MODIFY))
        {
            processUnNumIfModify(ifms);
        }
    }

    private static void processUnNumIfDeploy(Collection<Interface> ifms)
    {
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Collection<Interface> ifmsDB = null;
        try
        {
            // The stored interface rows are re-read, and the loop below inspects those rows rather
            // than the passed objects. A failed or empty read ends the method without deploying.
            ifmsDB = dao.queryByKey(Interface.class, ifms, false);
        }
        catch (VMFException e)
        {
            LOGGER.info("Query interface from DB error.", e);
        }
        if (CollectionUtils.isEmpty(ifmsDB))
        {
            return;
        }
        // The device ID comes from the first passed interface, so all interfaces in one call are
        // expected to belong to one device.
        NestingContext context = new NestingContext(ifms.iterator().next().getDevID(), true);
        context.addFeatureMoType(FeatureName.IFM, Interface.class);
        for (Interface ifm : ifmsDB)
        {
            // Only stored interfaces that already have an unNumIfName get a modify record on that
            // property. The PropertyChangeItem carries null for both of its values.
            if (ifm.getUnNumIfName() != null)
            {
                context.addChangeRecord(Interface.class).addModify(ifm, new PropertyChangeItem("unNumIfName", null, null));
            }
        }
        try
        {
            IMOService deployService = new DefaultMOService();
            deployService.addDeployJob(context);
            deployService.deploy();
        }
        catch (VMFException e)
        {
            // A deploy failure is only logged, and the caller gets no signal.
            LOGGER.error("deploy unnumberedIf error.", e);
        }
    }
    
    private static void processUnNumIfModify(Collection<Interface> ifms)
    {
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        // Unlike the deploy path, the database is not re-read first. The iterator call needs a
        // non-empty ifms, which processUnNumIf checks.
        NestingContext context = new NestingContext(ifms.iterator().next().getDevID(), true);
        context.addFeatureMoType(FeatureName.IFM, Interface.class);
        context.addFeatureMoType(FeatureName.IFM, Ipv4Address.class);
        List<Ipv4Address> ipv4AddressList = new ArrayList<Ipv4Address>();
        Collection<Ipv4Address> ipv4s;
        for (Interface inf : ifms)
        {
            ipv4s = inf.getIpv4Addresss();
            if (!CollectionUtils.isEmpty(ipv4s))
            {
                for (Ipv4Address ip : ipv4s)
                {
                    // Every UNNUMBER-type address on a passed interface is queued as a create in
                    // the DB change record, whether or not the interface has an unNumIfName.
                    if (ip.getAddrType() == Ipv4Address.ADDR_TYPE_ENUM.UNNUMBER.intValue())
                    {
                        context.addDBChangeRecord(Ipv4Address.class).addCreate(ip);
                    }
                }
            }
            // With no unNumIfName, the interface modify goes only to the DB change record. With a
            // name, its address list is cleared and a regular change record is added. A key of
            // devID, vrID and ifName is also collected so that its stored addresses can be queued
            // for deletion below.
            if (inf.getUnNumIfName() == null)
            {
                context.addDBChangeRecord(Interface.class).addModify(inf, new PropertyChangeItem("unNumIfName", null, null));
            }
            else
            {
                inf.setIpv4Addresss(null);
                context.addChangeRecord(Interface.class).addModify(inf, new PropertyChangeItem("unNumIfName", null, null));
                Ipv4Address ipv4 = new Ipv4Address();
                ipv4.setDevID(inf.getDevID());
                ipv4.setVrID(inf.getVrID());
                ipv4.setIfName(inf.getIfName());
                ipv4AddressList.add(ipv4);
            }
        }
        try
        {
            // The stored addresses of interfaces that now borrow an address are queued for
            // deletion. If the lookup fails, only this step is skipped and the deploy still runs.
            if (org.apache.commons.collections4.CollectionUtils.isNotEmpty(ipv4AddressList))
            {
                Collection<Ipv4Address> ipv4InDB = dao.queryByKeyNoCheck(Ipv4Address.class, ipv4AddressList, false);
                if (!CollectionUtils.isEmpty(ipv4InDB))
                {
                    context.addDBChangeRecord(Ipv4Address.class).addDelete(ipv4InDB);
                }
            }
        }
        catch (VMFException e)
        {
            LOGGER.info("Query ipv4 address from DB error.", e);
        }
        try
        {
            IMOService deployService = new DefaultMOService();
            deployService.addDeployJob(context);
            deployService.deploy();
        }
        catch (VMFException e)
        {
            LOGGER.error("deploy unnumberedIf error.", e);
        }
    }
    
    /**
     * <p>
     * Description: clear the unnumbered binding of interfaces that borrow the address
     * of an interface unbound from its VRF.
     * </p>
     * @param oContext
     * @param ifms
     */
    public static void unBoundUnNumberIfFromVrf(Object oContext, Set<Interface> ifms)
    {
        // Work happens only when oContext is a Context whose L3vpnIf change record holds deletes.
        if (!(oContext instanceof Context))
        {
            LOGGER.error("context failed");
            return;
        }
        Context ctx = (Context)oContext;
        Set<L3vpnIf> unBoundIf = ctx.getChangeRecord(L3vpnIf.class).getDeletes();
        if (CollectionUtils.isEmpty(unBoundIf))
        {
            return;
        }
        
        // Only the first deleted L3vpnIf supplies the VRF key and the interface name compared
        // against unNumIfName below. Every delete in the set is still passed to
        // deleteIpv4ForUnboundIf.
        L3vpnIf unboundVpnIf = unBoundIf.iterator().next();
        L3vpnIf l3vpnIf = new L3vpnIf();
        l3vpnIf.setDevID(unboundVpnIf.getDevID());
        l3vpnIf.setVrID(unboundVpnIf.getVrID());
        l3vpnIf.setVrfName(unboundVpnIf.getVrfName());
        
        // A new Context collects this method's changes instead of ctx, and the DAO is bound to it,
        // so the merge calls apply what is queued here.
        Context context = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(context);
        // Address deletions are queued before any lookup, so the early-return paths below still
        // merge them with merge of Ipv4Address.
        deleteIpv4ForUnboundIf(dao, ifms, unBoundIf, context);
        
        Collection<L3vpnIf> l3vpnIfDB = null;
        try
        {
            l3vpnIfDB = dao.queryByKeyNoCheck(L3vpnIf.class, CommonUtil.genList(l3vpnIf), false);
        }
        catch (VMFException e)
        {
            LOGGER.error("Query DB error.", e);
        }
        // With no L3vpnIf rows for the VRF, only the address deletions queued so far are merged.
        if (CollectionUtils.isEmpty(l3vpnIfDB))
        {
            try
            {
                dao.merge(true, Ipv4Address.class);
            }
            catch (VMFException e)
            {
                LOGGER.error("merge unnumberedIf to DB error.", e);
            }
            return;
        }
        // Keys built from the VRF's L3vpnIf rows select the stored Interface rows that are checked
        // for a borrowed address.
        Collection<Interface> ifmBound2VrfKey = new HashSet<Interface>();
        for (L3vpnIf l3If: l3vpnIfDB)
        {
            Interface inf = new Interface();
            inf.setDevID(l3If.getDevID());
            inf.setVrID(l3If.getVrID());
            inf.setIfName(l3If.getIfName());
            ifmBound2VrfKey.add(inf);
        }
        
        Collection<Interface> ifmsDB = null;
        try
        {
            ifmsDB = dao.queryByKey(Interface.class, ifmBound2VrfKey, false);
        }
        catch (VMFException e)
        {
            LOGGER.info("Query interface from DB error.", e);
        }
        if (CollectionUtils.isEmpty(ifmsDB))
        {
            try
            {
                dao.merge(true, Ipv4Address.class);
            }
            catch (VMFException e)
            {
                LOGGER.error("merge unnumberedIf to DB error.", e);
            }
            return;
        }
        // Interfaces whose unNumIfName equals the unbound interface's name keep their place with
        // that name cleared, and the rest are removed. Example: row A names the unbound interface
        // and row B has a null name, so only A remains, with its unNumIfName set to null.
        Iterator<Interface> infIter = ifmsDB.iterator();
        while (infIter.hasNext())
        {
            Interface interf = infIter.next();
            if (null != interf.getUnNumIfName() && interf.getUnNumIfName().equals(unboundVpnIf.getIfName()))
            {
                interf.setUnNumIfName(null);
            }
            else
            {
                infIter.remove();
            }
        }
        if (!CollectionUtils.isEmpty(ifmsDB))
        {
            // For each remaining interface, a modify record is queued and a key is added with
            // addrType set to UNNUMBER, used to find its stored addresses.
            Collection<Ipv4Address> unNumberIfIpv4Key = new HashSet<Ipv4Address>();
            for (Interface inf : ifmsDB)
            {
                context.addChangeRecord(Interface.class).addModify(inf, new PropertyChangeItem("unNumIfName", null, null));
                Ipv4Address ip = new Ipv4Address();
                ip.setDevID(inf.getDevID());
                ip.setVrID(inf.getVrID());
                ip.setIfName(inf.getIfName());
                ip.setAddrType(Ipv4Address.ADDR_TYPE_ENUM.UNNUMBER);
                unNumberIfIpv4Key.add(ip);
            }
            Collection<Ipv4Address> ipv4sDB = null;
            try
            {
                ipv4sDB = dao.queryByKeyNoCheck(Ipv4Address.class, unNumberIfIpv4Key, false);
            }
            catch (VMFException e)
            {
                LOGGER.info("Query ipv4 from DB error.", e);
            }
            // With no stored unnumbered addresses, only the queued interface changes and the
            // earlier deletions are merged.
            if (!CollectionUtils.isEmpty(ipv4sDB))
            {
                context.addChangeRecord(Ipv4Address.class).addDelete(ipv4sDB);
            }
        }
        
        try
        {
            // Interface changes are merged before Ipv4Address ones. Both merges share one try, so
            // a failure in the first skips the second.
            dao.merge(true, Interface.class);
            dao.merge(true, Ipv4Address.class);
        }
        catch (VMFException e)
        {
            LOGGER.error("merge unnumberedIf to DB error.", e);
        }
    }

    /**
     * Queues deletion of the UNNUMBER-type addresses of the unbound interfaces that also appear in
     * ifms. Membership is tested with an Interface key of devID, vrID and ifName, so the match
     * depends on how Interface defines equals.
     */
    private static void deleteIpv4ForUnboundIf(IDao dao, Set<Interface> ifms, Set<L3vpnIf> unBoundIf, Context context)
    {
        Collection<Ipv4Address> ip2DeleteKey = new ArrayList<Ipv4Address>();
        for (L3vpnIf l3If : unBoundIf)
        {
            Interface ifm = new Interface();
            ifm.setDevID(l3If.getDevID());
            ifm.setVrID(l3If.getVrID());
            ifm.setIfName(l3If.getIfName());
            if (!ifms.contains(ifm))
            {
                continue;
            }
            Ipv4Address ipv4 = new Ipv4Address();
            ipv4.setDevID(l3If.getDevID());
            ipv4.setVrID(l3If.getVrID());
            ipv4.setIfName(l3If.getIfName());
            ip2DeleteKey.add(ipv4);
        }
        if (CollectionUtils.isEmpty(ip2DeleteKey))
        {
            return;
        }
        Collection<Ipv4Address> ipv4FromDB = null;
        try
        {
            // The lookup keys set no addrType. The removeIf afterwards drops every address whose
            // type is not UNNUMBER, so only those addresses are queued for deletion.
            ipv4FromDB = dao.queryByKeyNoCheck(Ipv4Address.class, ip2DeleteKey, false);
        }
        catch (VMFException e)
        {
            LOGGER.error("Query ipv4 from DB error.", e);
        }
        if (CollectionUtils.isEmpty(ipv4FromDB))
        {
            return;
        }
        ipv4FromDB.removeIf(ip -> ip.getAddrType().intValue() != Ipv4Address.ADDR_TYPE_ENUM.UNNUMBER.intValue());
        context.addChangeRecord(Ipv4Address.class).addDelete(ipv4FromDB);
    }
    
}
