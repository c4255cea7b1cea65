/*
 * Folds related change records into the list of modified interfaces before a CTP modify report is
 * built. The IPv4 path reloads the interfaces from the DAO by device, VR and interface name. It
 * then rebuilds each interface's IPv4 set from its stored addresses, minus the deleted ones, plus
 * the created ones. The service point path finds or loads the interface that owns each modified
 * service point, fills in flow and action fields from the database, and attaches the service point
 * as a key-referenced object. The Eth sub-interface path copies the stored flow type onto
 * sub-interfaces the matching interfaces already reference.
 */
package com.huawei.vmf.adapter.ifm.listener.notify;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.EthSubIf;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv4Address;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.ServicePoint;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class QAsnModifyCTPInfoIpV4AndServicePoint
{
    protected static final Logger LOGGER = LoggerFactory.getLogger(QAsnModifyCTPInfoIpV4AndServicePoint.class);

    /**
     * interface FDN parse
     */
    private final InterfaceFdnParser ifmFdnParser = new InterfaceFdnParser();

    /**
     * Every element of modifyIfs must be an Interface because each one is cast. The caller's
     * collection may have its contents replaced, so it must be mutable.
     */
    public void changeRecordByCreateOrDeleteIpv4Address(Collection<VmfMO> modifyIfs, IMOChangeRecord<Ipv4Address> ipv4ChangeRecord)
        throws VMFException
    {
        Set<Ipv4Address> createdIpv4s = ipv4ChangeRecord.getCreates();
        Set<Ipv4Address> deltedIpv4s = ipv4ChangeRecord.getDeletes();

        // A null or empty create or delete set becomes an immutable empty set, so the loops below
        // can iterate without null checks.
        if (CollectionUtils.isEmpty(createdIpv4s))
        {
            createdIpv4s = Collections.emptySet();
        }

        if (CollectionUtils.isEmpty(deltedIpv4s))
        {
            deltedIpv4s = Collections.emptySet();
        }

        // The database reload happens only when some IPv4 address was created or deleted.
        // Otherwise the interfaces are left as they are, but they still get an FDN and a rebuilt
        // address set below.
        if (!CollectionUtils.isEmpty(createdIpv4s) || !CollectionUtils.isEmpty(deltedIpv4s))
        {
            if (!CollectionUtils.isEmpty(modifyIfs))
            {
                Collection<Interface> ifIndexMos = new ArrayList<>(modifyIfs.size());
                for (VmfMO ifMo : modifyIfs)
                {
                    ifIndexMos.add((Interface)ifMo);
                }

                IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
                String[] fieldNames = { "devID", "vrID", "ifName" };
                try
                {
                    // Looks up the stored interfaces using device ID, VR ID and interface name as
                    // the condition.
                    ifIndexMos = dao.queryByFields(Interface.class, fieldNames, ifIndexMos, true);
                }
                catch (VMFException e)
                {
                    // If the query fails, ifIndexMos still holds the cast input objects, so
                    // modifyIfs is refilled with the same interfaces.
                    LOGGER.error("QAsnModifyCTPInfoRptNotify getIfmInfo is fail: ", e);

                }
                // The caller's contents are replaced by the database copies, so the later steps
                // work on stored state.
                modifyIfs.clear();
                modifyIfs.addAll(ifIndexMos);
            }

        }

        if (!CollectionUtils.isEmpty(modifyIfs))
        {
            for (VmfMO mo : modifyIfs)
            {
                Interface ifm = (Interface)mo;
                String ifName = ifm.getIfName();
                ifm.setFdn(ifmFdnParser.getFdn(ifm));
                // The merge builds a new set, so the interface's existing address collection is
                // not modified in place.
                Set<Ipv4Address> ipv4Addrs = new HashSet<>();

                Collection<Ipv4Address> oldIpv4Addrs = ifm.getIpv4Addresss();
                if (!CollectionUtils.isEmpty(oldIpv4Addrs))
                {
                    ipv4Addrs.addAll(oldIpv4Addrs);
                }

                // Deletes are applied before creates, so an address that appears in both lists
                // ends up on the interface. For example, stored {A, B} with B deleted and C
                // created gives {A, C}. Matching here uses device ID and interface name only, not
                // VR ID.
                for (Ipv4Address ipv4 : deltedIpv4s)
                {
                    if (ifm.getDevID().equals(ipv4.getDevID()) && ifName.equals(ipv4.getIfName()))
                    {
                        ipv4Addrs.remove(ipv4);
                        LOGGER.info("The delete ipAddress is [{}", ipv4);
                    }
                }

                for (Ipv4Address ipv4 : createdIpv4s)
                {
                    if (ifm.getDevID().equals(ipv4.getDevID()) && ifName.equals(ipv4.getIfName()))
                    {
                        ipv4Addrs.add(ipv4);
                        LOGGER.info("The new ipAddress is [{}", ipv4);
                    }
                }

                ifm.setIpv4Addresss(ipv4Addrs);
            }
        }
    }

    /**
     * Links each modified service point to its interface. It uses the already-modified interface
     * that matches on device, VR and name, or else it loads that interface from the DAO and
     * appends it to modifyIfs.
     */
    public void changeRecordByModifyServicePoint(Collection<VmfMO> modifyIfs, Collection<ServicePoint> modifyServicePoints)
        throws VMFException
    {
        Collection<Interface> newIfMos = new ArrayList<>(modifyServicePoints.size());
        Collection<Interface> oldIfMos = new ArrayList<>(modifyServicePoints.size());
        // With no modified service points, nothing is looked up or changed.
        if (CollectionUtils.isEmpty(modifyServicePoints))
        {
            LOGGER.info("QAsnModifyCTPInfoRptNotify's ServicePoint is empty");
            return;
        }
        LOGGER.info("QAsnModifyCTPInfoRptNotify's ServicePoint begin: ");
        Interface newIfMo;
        for (ServicePoint sp : modifyServicePoints)
        {
            LOGGER.info("modify servicePoint ifname is: DevID={}, IfName={}", sp.getDevID(), sp.getIfName());

            VmfMO ifMo = interfaceContainServicePoint(modifyIfs, sp);
            if (null == ifMo)
            {
                LOGGER.info("only modify servicepoint no interface");
                // A key-only Interface with just device, VR and name set serves as the query
                // condition for getIfMoFromDB.
                newIfMo = new Interface();
                newIfMo.setDevID(sp.getDevID());
                newIfMo.setVrID(sp.getVrID());
                newIfMo.setIfName(sp.getIfName());
                newIfMos.add(newIfMo);
            }
            else
            {
                oldIfMos.add((Interface)ifMo);
            }
        }

        // Service points are enriched from the database before they are attached, so the
        // referenced objects carry flow and action data.
        addEssentialFieldForServicePoint(modifyServicePoints);

        // A null result means the DAO query failed, and in that case nothing is added to modifyIfs
        // and no service point is linked.
        newIfMos = getIfMoFromDB(newIfMos);

        if (null != newIfMos)
        {
            modifyIfs.addAll(newIfMos);

            // The combined list lets each service point attach to whichever interface matches,
            // whether it was just loaded or was already modified. One interface matched by several
            // service points gets each of them.
            newIfMos.addAll(oldIfMos);

            for (ServicePoint servicePoint : modifyServicePoints)
            {
                for (Interface ifMo : newIfMos)
                {
                    if (interfacematchServicePoint(ifMo, servicePoint))
                    {
                        ifMo.addKeyRefMo(servicePoint);
                    }
                }
                LOGGER.info("end trans QAsnModifyCTPInfoRptNotify:{}", servicePoint.getIfName());
            }
        }
    }

    /**
     * Returns the first element of modifyIfs that matches on device, VR and name, or null if none
     * matches.
     */
    private VmfMO interfaceContainServicePoint(Collection<VmfMO> modifyIfs, ServicePoint sp) {
        for (VmfMO vmfMO : modifyIfs) {
            Interface ifMo = (Interface)vmfMO;
            if (interfacematchServicePoint(ifMo, sp)) return ifMo;
        }
        return null;
    }

    private boolean interfacematchServicePoint(Interface ifMo, ServicePoint sp) {
        return (ifMo.getDevID().equals(sp.getDevID()) && ifMo.getVrID().equals(sp.getVrID()) && ifMo.getIfName().equals(
                sp.getIfName()));
    }

    /**
     * Returns an empty list for empty input, the query result on success, and null on a DAO
     * failure. The query fetches only the fdn and ifParentIfName fields of each interface.
     */
    private Collection<Interface> getIfMoFromDB(Collection<Interface> newIfMos) {
        Collection<Interface> result = new ArrayList<>();

        if (!CollectionUtils.isEmpty(newIfMos))
        {
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            try
            {
                String[] ifFieldName ={"devID","vrID","ifName"};
                String[] specFileds = { "fdn", "ifParentIfName" };
                result = dao.querySpecFieldsByConditionFileds(
                        Interface.class, ifFieldName, newIfMos, specFileds, false);
            }
            catch (VMFException e)
            {
                LOGGER.error("QAsnModifyCTPInfoRptNotify getIfmInfo or getServicePoint is fail: ", e);
                return null;
            }
        }
        return result;
    }

    /**
     * Copies flowType, actionType and flowQinqs from the stored service points onto the given
     * ones, matching on device ID and interface name. A DAO failure is logged and leaves the
     * inputs unchanged.
     */
    private void addEssentialFieldForServicePoint(Collection<ServicePoint> servicePoints)
    {
        if (CollectionUtils.isEmpty(servicePoints)) return;

        Collection<ServicePoint> newServicePoint;
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try
        {
            String[] servicePointFieldName ={"devID","vrID","ifName"};
            String[] servicePointSpecFileds = { "flowType", "actionType" };

            newServicePoint = dao.querySpecFieldsByConditionFileds(
                    ServicePoint.class, servicePointFieldName, servicePoints, servicePointSpecFileds, true);
        }
        catch (VMFException e)
        {
            LOGGER.error("QAsnModifyCTPInfoRptNotify getIfmInfo or getServicePoint is fail: ", e);
            return;
        }

        if (CollectionUtils.isEmpty(newServicePoint))
        {
            LOGGER.error("query servicePoint from db failed.");
        }
        for (ServicePoint sp : servicePoints)
        {
            // If several stored records match one service point, the values of the last one are
            // the ones kept.
            for (ServicePoint newsp : newServicePoint){
                if (sp.getDevID().equals(newsp.getDevID()) && sp.getIfName().equals(newsp.getIfName()))
                {
                    sp.setFlowType(newsp.getFlowType());
                    sp.setActionType(newsp.getActionType());
                    sp.setFlowQinqs(newsp.getFlowQinqs());
                }
            }
        }
    }

    /**
     * For each modified sub-interface, finds the modified interface with the same device, VR and
     * name. It then sets the stored flowType on every EthSubIf that interface already references.
     */
    public void changeRecordByModifyEthCtp(Collection<VmfMO> modifyIfs, Collection<EthSubIf> modifyEthSubIfs)
    {
        if (!CollectionUtils.isEmpty(modifyEthSubIfs) && !CollectionUtils.isEmpty(modifyIfs))
        {
            LOGGER.info("begin trans QAsnModifyCTPInfoRptNotify's EthSubIfs: ");
            for (EthSubIf eth : modifyEthSubIfs)
            {
                LOGGER.info("eth if name: {}", eth.getIfName());
            }
            Map<String, Interface> ifIndexMosMap = new HashMap<>(modifyIfs.size());

            for (VmfMO vmfMo : modifyIfs)
            {
                Interface ifMo = (Interface)vmfMo;

                // The key joins device ID, VR ID and name without a separator. For example, device
                // 12, VR 3 and name GE0/1 give 123GE0/1.
                String key = ifMo.getDevID().toString() + ifMo.getVrID().toString() + ifMo.getIfName();

                ifIndexMosMap.put(key, ifMo);
            }

            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            String[] ethFieldName = { "devID", "vrID", "ifName" };
            Collection<EthSubIf> modifiedEthSubIfs;
            try
            {
                // Only the flowType field is fetched for the modified sub-interfaces.
                modifiedEthSubIfs = dao.querySpecFieldsByConditionFileds(EthSubIf.class, ethFieldName, modifyEthSubIfs,
                        new String[] { "flowType" }, false);
            }
            catch (VMFException e)
            {
                LOGGER.error("QAsnModifyCTPInfoRptNotify getIfmInfo is fail: ", e);
                return;
            }

            if (CollectionUtils.isEmpty(modifiedEthSubIfs))
            {
                LOGGER.error("database has error about eth sub if");
                return;
            }

            for (EthSubIf subif : modifiedEthSubIfs)
            {
                String key = subif.getDevID().toString() + subif.getVrID().toString() + subif.getIfName();
                // Sub-interfaces whose key matches no modified interface are skipped.
                Interface ifMo = ifIndexMosMap.get(key);
                if (null != ifMo)
                {
                    Collection<EthSubIf> newSubifs = ifMo.getKeyRefMos(EthSubIf.class);
                    if (!CollectionUtils.isEmpty(newSubifs))
                    {
                        for (EthSubIf newSubif : newSubifs)
                        {
                            // Every referenced sub-interface of the matched interface gets this
                            // flow type, not only the one whose key matched.
                            newSubif.setFlowType(subif.getFlowType());
                        }
                    }
                }

            }

            return;
        }
        LOGGER.info("QAsnModifyCTPInfoRptNotify's EthSubIfs or Ifs is empty");
    }

}
