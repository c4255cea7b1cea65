/*
 * Refreshes the stored run status of L3VPN instances and their interfaces. querySapByVrfs loads
 * the bound interfaces of each VRF, attaches an Interface stub per binding as a key-ref MO, and
 * fills maps of stored VRFs and interfaces keyed "devID_name"; setDeployStatus copies deploy
 * status from those maps onto the VRFs and stubs. parseVrfStatusFromDev groups per-device polls of
 * vrfStatus for the IPv4 and IPv6 unicast address families that exist in the store, plus interface
 * status for the attached stubs. updateStatus then keeps only the polled MOs without errors,
 * writes changed status properties through the DAO and publishes the changes; when the appName
 * system property is nemgr_webtrans, only interface oper status is polled and written.
 */
package com.huawei.vmf.adapter.l3vpn.task;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.framework.util.ReflectHelper;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnIf;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnInstAF;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.l3vpn.common.Utility;
import com.huawei.vmf.adapter.l3vpn.dao.L3vpnDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import net.quarania.fstru.FStruct;

import org.apache.commons.collections4.MapUtils;
import org.springframework.util.CollectionUtils;

@SuppressWarnings("rawtypes")
public abstract class AbstractQryL3vpnRunStatusTask<ReqAsnType extends FStruct,RspAsnType extends FStruct> extends AbstractQTask<ReqAsnType,RspAsnType>{

    private static final OssLog logger = OssLogFactory.getLogger(AbstractQryL3vpnRunStatusTask.class);

    /**
     * Separator in map keys, e.g. devID "D1" and vrfName "A" give "D1_A"; every key builder in
     * this class must use the same format or the map lookups miss.
     */
    private static final String LINE = "_";

    private static final String NEMGR_WEBTRANS = "nemgr_webtrans";

    /**
     * System property compared with NEMGR_WEBTRANS to decide whether interface admin status is
     * polled and written as well as oper status.
     */
    private static final String APP_NAME = "appName";
    
    /**
     * Copied onto the Context built in updateStatus; it stays null unless a subclass sets it.
     */
    protected String taskFlag=null;

    /**
     * 设置 DeployStatus
     * @param vrfs
     * @throws VMFException
     */
    protected void setDeployStatus(Collection<L3vpnInstance> vrfs, Map<String, Interface> ifmsFromDB,
        Map<String, L3vpnInstance> vrfsFromDB) throws VMFException
    {
        // An empty input only logs and returns, so neither map is read.
        if (CollectionUtils.isEmpty(vrfs))
        {
            logger.error("vrfs is empty.");
            return;
        }

        for (L3vpnInstance vrf : vrfs)
        {
            // A VRF with no stored match keeps whatever deploy status it already had.
            String vrfKey = vrf.getDevID() + LINE + vrf.getVrfName();
            L3vpnInstance vrfDB = vrfsFromDB.get(vrfKey);
            if (null != vrfDB)
            {
                vrf.setDeployStatus(vrfDB.getDeployStatus());
            }

            // These are the Interface stubs attached by querySapByVrfs; a VRF without them skips
            // only the interface part.
            Collection<Interface> interfaces = vrf.getKeyRefMos(Interface.class);
            if (CollectionUtils.isEmpty(interfaces))
            {
                continue;
            }
            for (Interface ifm : interfaces)
            {
                String key = ifm.getDevID() + LINE + ifm.getIfName();
                Interface ifmDB = ifmsFromDB.get(key);
                if (null != ifmDB)
                {
                    ifm.setDeployStatus(ifmDB.getDeployStatus());
                }
            }
        }
    }

    /**
     * 查询Interface和vpninstance的deployStatus
     * @param vrfs
     * @throws VMFException
     */
    protected void querySapByVrfs(Collection<L3vpnInstance> vrfs, Map<String, Interface> ifmsFromDB,
        Map<String, L3vpnInstance> vrfsFromDB) throws VMFException
    {
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        // getL3vpnIfs below reads each VRF's interface bindings after this parent-key query.
        dao.queryByParentKey(L3vpnIf.class, L3vpnInstance.class, vrfs);

        // Only MOs with a device ID and a non-empty name go into these sets, so the DB lookups
        // never receive keys with missing parts.
        Set<Interface> ifmIndexs = new HashSet<>();
        Set<L3vpnInstance> vrfIndexs = new HashSet<>();
        for (L3vpnInstance vrf : vrfs)
        {
            if (null != vrf.getDevID() && !StringUtil.isEmpty(vrf.getVrfName()))
            {
                vrfIndexs.add(vrf);
            }
            if (CollectionUtils.isEmpty(vrf.getL3vpnIfs()))
            {
                continue;
            }
            for (L3vpnIf vrfIf : vrf.getL3vpnIfs())
            {
                // A stub is attached for every binding, even one with an empty name; later polling
                // and setDeployStatus act on these stubs, not on the lookup set.
                Interface ifMo = new Interface();
                ifMo.setDevID(vrf.getDevID());
                ifMo.setVrID(vrf.getVrID());
                ifMo.setIfName(vrfIf.getIfName());
                vrf.addKeyRefMo(ifMo);

                if (null != vrf.getDevID() && !StringUtil.isEmpty(vrfIf.getIfName()))
                {
                    ifmIndexs.add(ifMo);
                }
            }
        }
        if (CollectionUtils.isEmpty(ifmIndexs))
        {
            logger.error("ifmIndexs is empty.");
            // With no interfaces to look up, only the interface query below is skipped.
        }
        // Null when there are no keys, so the loop that fills ifmsFromDB is skipped.
        Collection<Interface> ifms = CollectionUtils.isEmpty(ifmIndexs) ? null
            : dao.queryByKey(Interface.class, ifmIndexs, false);
        if (!CollectionUtils.isEmpty(ifms))
        {
            for (Interface ifm : ifms)
            {
                ifmsFromDB.put(ifm.getDevID() + LINE + ifm.getIfName(), ifm);
            }
        }

        Collection<L3vpnInstance> vrfDBs = dao.queryByKey(L3vpnInstance.class, vrfIndexs, false);
        if (!CollectionUtils.isEmpty(vrfDBs))
        {
            for (L3vpnInstance vrf : vrfDBs)
            {
                // Stored VRFs without a device ID or name are left out of the map, so
                // setDeployStatus cannot match them.
                if (null != vrf.getDevID() && !StringUtil.isEmpty(vrf.getVrfName()))
                {
                    vrfsFromDB.put(vrf.getDevID() + LINE + vrf.getVrfName(), vrf);
                }
            }
        }

    }

    protected void parseVrfStatusFromDev(Collection<L3vpnInstance> vrfs,Map<VmfMO, ErrorInfo> moOperResults)
            throws VMFException
    {
        if(CollectionUtils.isEmpty(vrfs)) return;
        // The probes carry only vrfName, devID and vrID, matching the three fields queried below,
        // so stored AFs of any address-family type are returned.
        Collection<VpnInstAF> afs = vrfs.stream().map(vrf -> {
            VpnInstAF af = new VpnInstAF();
            af.setDevID(vrf.getDevID());
            af.setVrID(vrf.getVrID());
            af.setVrfName(vrf.getVrfName());
            return af;
        }).collect(Collectors.toList());
        String [] fieldNamesByAf ={"vrfName", "devID", "vrID"};
        // Maps each stored AF to itself so that a lookup with an equal probe returns it; a null
        // result becomes empty, and two equal AFs in the result would make toMap throw
        // IllegalStateException.
        Map<VpnInstAF, VpnInstAF> afMap = Optional.ofNullable(L3vpnDao.newInstance()
                .queryByFields(VpnInstAF.class, fieldNamesByAf, afs, false))
                .orElse(Collections.emptyList())
                .stream()
                .collect(Collectors.toMap(Function.identity(), Function.identity()));
        // With no stored AF for any VRF, nothing is polled and moOperResults is left unchanged.
        if(MapUtils.isEmpty(afMap)){
            logger.warn("getVrfStatusFromDev afMap is null");
            return ;
        }
        IMOService pollService = new DefaultMOService();
        for(L3vpnInstance vrf:vrfs)
        {
            // One query context per device is shared by all VRFs on that device, so their queries
            // run together in a single poll.
            QuerySchemaTranslatorContext queryContext = (QuerySchemaTranslatorContext) pollService.getQueryContext(vrf.getDevID());
            if(queryContext==null){
                queryContext=new QuerySchemaTranslatorContext(vrf.getDevID());
                pollService.addQueryJob(queryContext);
            }
            // The AF queries are registered inside setVpnInsAf before the VRF's own vpnInstAFs
            // query.
            vrf.addVpnInstAFs(setVpnInsAf(afMap, vrf, queryContext));

            queryContext.addQueryAttributes(FeatureName.L3VPN, vrf, Arrays.asList("vpnInstAFs"));
            // The nemgr_webtrans case asks only for oper status; updateStatus uses the same
            // switch, so only the polled properties are compared.
            if (NEMGR_WEBTRANS.equals(System.getProperty(APP_NAME)))
            {
              for (VmfMO ifMo : vrf.getKeyRefMos(Interface.class))
              {
                queryContext.addQueryAttributes(FeatureName.IFM, ifMo, Collections.singletonList("ifOperStatus"));
              }
            }
            else
            {
              for(VmfMO ifMo:vrf.getKeyRefMos(Interface.class))
              {
                  queryContext.addQueryAttributes(FeatureName.IFM, ifMo,Arrays.asList("ifAdminStatus","ifOperStatus"));
              }
            }

        }

        // Polling runs once, after every device's queries have been registered; its error infos
        // are added to moOperResults and overwrite entries for the same MOs.
        pollService.poll();
        moOperResults.putAll(pollService.getAllErrorInfos());
    }

    /**
     * Builds an IPv4 unicast and an IPv6 unicast AF keyed from the VRF and keeps each only when
     * afMap holds an equal AF; e.g. a VRF stored with only IPv4 unicast yields a list of one, with
     * vrfStatus queried for that AF alone.
     */
    private Collection<VpnInstAF> setVpnInsAf(Map<VpnInstAF, VpnInstAF> afMap, L3vpnInstance vrf, QuerySchemaTranslatorContext queryContext)
    {
        Collection<VpnInstAF> vpnInstAfs = new ArrayList<>();
        VpnInstAF vrfAFv4= new VpnInstAF();
        Utility.INSTANCE.setChildMoKeyByParentMo(vrfAFv4, vrf);
        vrfAFv4.setAfType(VpnInstAF.AF_TYPE_ENUM.IPV4UNI);
        if (null != afMap.get(vrfAFv4)){
            queryContext.addQueryAttributes(FeatureName.L3VPN, vrfAFv4,Arrays.asList("vrfStatus"));
            vpnInstAfs.add(vrfAFv4);
        }

        VpnInstAF vrfAFv6= new VpnInstAF();
        Utility.INSTANCE.setChildMoKeyByParentMo(vrfAFv6, vrf);
        vrfAFv6.setAfType(VpnInstAF.AF_TYPE_ENUM.IPV6UNI);
        if (null != afMap.get(vrfAFv6)){
            queryContext.addQueryAttributes(FeatureName.L3VPN, vrfAFv6,Arrays.asList("vrfStatus"));
            vpnInstAfs.add(vrfAFv6);
        }
        return vpnInstAfs;
    }

    /**
     * Stored MOs are read back by key; each is paired with the first equal new MO, and a modify is
     * recorded for each named property whose value differs by Objects.equals, so two nulls count
     * as unchanged. With no stored MOs it logs and returns without merging.
     */
    protected <T extends VmfMO> void updateStatus(Class<T> clazz, Collection<T> newMos, String... statusPropertys)
        throws VMFException
    {
        Collection<T> oldMos = DaoFactory.getInstance().getDefaultVmfDao(null).queryByKey(clazz, newMos, false);
        if (CollectionUtils.isEmpty(oldMos))
        {
            logger.error("oldMOs is empty.");
            return;
        }

        // A fresh context holds only these status modifies, tagged with taskFlag, so the merge and
        // notification carry nothing else.
        Context cxt2Update = new Context();
        cxt2Update.setTaskFlag(this.taskFlag);
        for (T oldMO : oldMos)
        {
            for (T newMO : newMos)
            {
                if (oldMO.equals(newMO))
                {
                    for (String statusProperty : statusPropertys)
                    {
                        Object newValue = ReflectHelper.getInstance().getPropertyValue(newMO, statusProperty);
                        Object oldValue = ReflectHelper.getInstance().getPropertyValue(oldMO, statusProperty);
                        if (!Objects.equals(newValue,ReflectHelper.getInstance().getPropertyValue(oldMO, statusProperty)))
                        {
                            cxt2Update.addChangeRecord(clazz).addModify(newMO,
                                    new PropertyChangeItem(statusProperty, newValue, oldValue));
                            logger.info("update {} set {} = {}, oldValue = {}", new Object[] {  toString(newMO), statusProperty, newValue,oldValue });
                        }
                    }
                    break;
                }
            }
        }

        // The changes are merged before they are published, so listeners are notified only after
        // the store has been written; both calls run even when no property changed.
        DaoFactory.getInstance().getDefaultVmfDao(cxt2Update).merge(false, clazz);
        MOChangePublisher.getInstance().notifyChanges(cxt2Update);

    }

    protected void updateStatus(Collection<L3vpnInstance> vrfs, Context context) throws VMFException
    {
        Collection<VpnInstAF> vrfAFs = new ArrayList<VpnInstAF>();
        Collection<Interface> ifMos = new ArrayList<Interface>(10);
        boolean operOnly = NEMGR_WEBTRANS.equals(System.getProperty(APP_NAME));

        for (L3vpnInstance vrf : vrfs)
        {
            // A VRF with a nonzero error code also drops its AFs and interfaces, even if they were
            // polled without error.
            if (0 != context.getMoErrorCode(vrf))
            {
                continue;
            }
            if (!CollectionUtils.isEmpty(vrf.getVpnInstAFs()))
            {
                for (VpnInstAF af : vrf.getVpnInstAFs())
                {
                    // An AF whose vrfStatus is null is skipped, since comparing it would write
                    // null over the stored value.
                    if (0 == context.getMoErrorCode(af) && af.getVrfStatus() != null)
                    {
                        vrfAFs.add(af);
                    }
                }
            }

            for (Interface ifMo : vrf.getKeyRefMos(Interface.class))
            {
                // Every polled status must be present, because each polled property is compared in
                // updateStatus.
                if (0 == context.getMoErrorCode(ifMo) && (operOnly || ifMo.getIfAdminStatus() != null)
                    && ifMo.getIfOperStatus() != null)
                {
                    ifMos.add(ifMo);
                }
            }

        }
        // Address families are written before interfaces, each through its own merge and
        // notification.
        updateStatus(VpnInstAF.class, vrfAFs, "vrfStatus");
        if (operOnly)
        {
            updateStatus(Interface.class, ifMos, "ifOperStatus");
        }
        else
        {
            updateStatus(Interface.class, ifMos, "ifAdminStatus", "ifOperStatus");
        }

    }

    /**
     * Builds log text only: VpnInstAF gives devID,vrID,vrfName,afType and Interface gives
     * devID,vrID,ifName; any other type gives an empty string.
     */
    private static String toString(VmfMO mo)
    {
        if (mo instanceof VpnInstAF)
        {
            return mo.getDevID() + "," + mo.getVrID() + "," + ((VpnInstAF) mo).getVrfName() + "," + ((VpnInstAF) mo).getAfType();
        }
        else if (mo instanceof Interface)
        {
            return mo.getDevID() + "," + mo.getVrID() + "," + ((Interface) mo).getIfName();
        }
        return "";
    }
    
}
