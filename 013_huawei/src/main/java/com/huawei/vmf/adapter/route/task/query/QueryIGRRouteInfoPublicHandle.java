/*
 * Loads routing-protocol rows for a batch of interfaces and attaches them to those interfaces as
 * key references (addKeyRefMo), one public entry point per protocol model. Each entry point builds
 * a map of the interfaces keyed by device, VR and interface name, then queries the DAO with probe
 * objects that carry only the key fields. Dependent rows are then queried from the first results:
 * IsSite from IsCircuit, Network from AreaInterface. Finally each result is bound to its parent by
 * matching underscore-joined string keys. All maps are local to one call, so calls may come in any
 * order.
 */
package com.huawei.vmf.adapter.route.task.query;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsCircMt;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsCircuit;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsSite;
import com.huawei.vmf.adapter.fservice.route.model.ospf.AreaInterface;
import com.huawei.vmf.adapter.fservice.route.model.ospf.AreaInterfaceV3;
import com.huawei.vmf.adapter.fservice.route.model.ospf.Network;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;

public class QueryIGRRouteInfoPublicHandle {
    /**
     * Separator for every composite key; the binding loops strip a key's last segment by cutting
     * at the final separator, so that trailing segment must not contain it.
     */
    private static final String LINE = "_";

    /**
     * Runs the IsCircuit/IsSite lookup and the IsCircMt lookup first, since both fill the maps
     * that the binding step reads. An interface with no matching IsCircuit row gets nothing
     * attached.
     */
    public void queryAndBindIsisInfo(Collection<Interface> ifms) throws VMFException {
        Map<String, Interface> ifmMap = new HashMap<String, Interface>();
        Map<String, IsCircuit> isCircuitMap = new HashMap<String, IsCircuit>();
        Map<String, IsSite> isSiteMap = new HashMap<String, IsSite>();
        Map<String, IsCircMt> isCircMtMap = new HashMap<String, IsCircMt>();

        // 查询is-circuit表
        isCircuitRelationHandle(ifms, ifmMap, isCircuitMap, isSiteMap);

        // 查询is-circmt表
        isCircMtRelationHandle(ifms, ifmMap, isCircMtMap);

        // Binding comes last because it needs all four maps complete; IsCircMt rows are reached
        // only through a matched IsCircuit.
        handleIsSiteKeyRefRelation(ifmMap, isCircuitMap, isSiteMap, isCircMtMap);

    }

    /**
     * Fills ifmMap and isCircuitMap, and isSiteMap when circuits exist. If no circuits come back,
     * isSiteMap stays empty and no IsSite query runs.
     */
    private void isCircuitRelationHandle(Collection<Interface> ifms, Map<String, Interface> ifmMap,
            Map<String, IsCircuit> isCircuitMap, Map<String, IsSite> isSiteMap) throws VMFException {
        // 构造查询is-circuit数据的查询条件
        List<IsCircuit> indexIsCircuit = new ArrayList<IsCircuit>(ifms.size());
        for (Interface ifm : ifms) {
            // 以ifm信息构造的Map, 通过IsCircuit表数据主键关联:ifm_isCircuit
            ifmMap.put(geneIfmKey(ifm), ifm);
            IsCircuit isisIf = new IsCircuit();
            isisIf.setDevID(ifm.getDevID());
            isisIf.setVrID(ifm.getVrID());
            isisIf.setIfName(ifm.getIfName());
            indexIsCircuit.add(isisIf);
        }

        // These names pick which probe properties the DAO matches on, so they must agree with the
        // setters called above.
        String[] fieldNamesIsCircuit = {"devID", "vrID", "ifName"};
        // 查询is-circuit表
        Collection<IsCircuit> isCircuitList = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null)
                .queryByFields(IsCircuit.class, fieldNamesIsCircuit, indexIsCircuit, false);

        if (!CollectionUtils.isEmpty(isCircuitList)) {
            // Also fills isCircuitMap as a side effect, keyed with instanceId so one interface can
            // keep circuits from several instances.
            List<IsSite> indexIsSite = queryIsSiteQueryInfo(isCircuitMap, isCircuitList);

            // 查询is-site表，直接填充到isSiteMap
            fillIsSiteIntoMap(isSiteMap, indexIsSite);
        }
    }

    private void isCircMtRelationHandle(Collection<Interface> ifms, Map<String, Interface> ifmMap,
            Map<String, IsCircMt> isCircMtMap) throws VMFException {

        List<IsCircMt> indexIsCircMt = new ArrayList<IsCircMt>(ifms.size());
        for (Interface ifm : ifms) {
            // 以ifm信息构造的Map
            ifmMap.put(geneIfmKey(ifm), ifm);
            IsCircMt isisV6If = new IsCircMt();
            isisV6If.setDevID(ifm.getDevID());
            isisV6If.setVrID(ifm.getVrID());
            isisV6If.setIfName(ifm.getIfName());
            // Only rows whose addressFamily is 1 are requested, so IsCircMt rows with other values
            // are never bound.
            isisV6If.setAddressFamily(1);
            indexIsCircMt.add(isisV6If);
        }
        // 查询IsCircMt信息
        String[] fieldNamesIsCircMt = {"devID", "vrID", "ifName", "addressFamily"};

        Collection<IsCircMt> circMts = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null)
                .queryByFields(IsCircMt.class, fieldNamesIsCircMt, indexIsCircMt, false);
        if (!CollectionUtils.isEmpty(circMts)) {
            for (IsCircMt circMt : circMts) {
                // This key has the same layout as the IsCircuit key, which lets the binding step
                // look up a circuit's IsCircMt with the circuit's own key.
                isCircMtMap.put(geneIsCircMtey(circMt), circMt);
            }
        }

    }

    private void handleIsSiteKeyRefRelation(Map<String, Interface> ifmMap, Map<String, IsCircuit> isCircuitMap,
            Map<String, IsSite> isSiteMap, Map<String, IsCircMt> isCircMtMap) {
        // Nested scan over interfaces and circuits, so the cost is interfaces times circuits; a
        // circuit attaches to each interface whose key equals its key minus instanceId.
        for (Map.Entry<String, Interface> ifmKV : ifmMap.entrySet()) {
            Interface ifm = ifmKV.getValue();
            for (Map.Entry<String, IsCircuit> isCircuitKV : isCircuitMap.entrySet()) {
                String isCircuitMapkey = isCircuitKV.getKey();
                // E.g. circuit key "d1_0_Eth1_5" becomes "d1_0_Eth1", which equals the key of
                // interface d1/0/Eth1. Every circuit key contains the separator, so lastIndexOf
                // never returns -1 here.
                String keyToMatchIfm = isCircuitMapkey.substring(0, isCircuitMapkey.lastIndexOf(LINE));
                // 去掉instanceId后的is-circuit主键与ifm主键匹配
                if (!ifmKV.getKey().equals(keyToMatchIfm)) {
                    continue;
                }
                IsCircuit isCircuit = isCircuitKV.getValue();
           
                if (isCircuit == null) {
                    continue;
                }
                
                ifm.addKeyRefMo(isCircuit);
                // The site key is devID_vrID_instanceId, built the same way as in
                // fillIsSiteIntoMap; circuits sharing an instance therefore attach the same IsSite
                // object.
                IsSite isSite = isSiteMap.get(geneIsSiteKey(isCircuit));
                if (isSite != null) {
                    isCircuit.addKeyRefMo(isSite);
                }

                // Uses the full circuit key, including instanceId, so an IsCircMt attaches only to
                // the circuit of the same instance.
                IsCircMt isCircMt = isCircMtMap.get(isCircuitMapkey);
                if (isCircMt != null) {
                    isCircuit.addKeyRefMo(isCircMt);
                }
            }
        }
    }

    /**
     * Several circuits on one instance give identical probes; when rows come back repeated, the
     * map keeps one per site key, the last one written.
     */
    private void fillIsSiteIntoMap(Map<String, IsSite> isSiteMap, List<IsSite> indexIsSite) throws VMFException {
        //用关键字查询is-site表构造查询条件，查询is-site信息
        String[] fieldNamesIsSite = {"devID", "vrID", "instanceId"};
        Collection<IsSite> isSiteList = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null)
                .queryByFields(IsSite.class, fieldNamesIsSite, indexIsSite, true);
        if (!CollectionUtils.isEmpty(isSiteList)) {
            for (IsSite isSite : isSiteList) {
                isSiteMap.put(geneIsSiteKey(isSite), isSite);
            }
        }
    }

    private List<IsSite> queryIsSiteQueryInfo(Map<String, IsCircuit> isCircuitMap,
            Collection<IsCircuit> isCircuitList) {
        // Produces one IsSite probe per circuit, in the order the circuits were returned.
        List<IsSite> indexIsSite = new ArrayList<IsSite>(isCircuitList.size());
        for (IsCircuit isIfData : isCircuitList) {
            isCircuitMap.put(geneIsCircuitKey(isIfData), isIfData);
            //用关键字查询is-site表构造查询条件，查询is-site信息
            IsSite isSite = new IsSite();
            isSite.setDevID(isIfData.getDevID());
            isSite.setVrID(isIfData.getVrID());
            isSite.setInstanceId(isIfData.getInstanceId());
            indexIsSite.add(isSite);
            
        }
        return indexIsSite;
    }

    /**
     * Same pattern for AreaInterface and Network. An interface with no AreaInterface row gets
     * nothing, and the Network query runs only when at least one area row was found.
     */
    public void queryAndBindOspfInfo(Collection<Interface> ifms) throws VMFException {        
        Map<String, Interface> ifmMap = new HashMap<String, Interface>();
        Map<String, AreaInterface> areaMap = new HashMap<String, AreaInterface>();
        Map<String, Network> networkMap = new HashMap<String, Network>();
        List<AreaInterface> indexAreaInterface = new ArrayList<AreaInterface>(ifms.size());
        for (Interface ifm : ifms) {
            ifmMap.put(geneIfmKey(ifm), ifm);  
            AreaInterface ospfIf = new AreaInterface();
            ospfIf.setDevID(ifm.getDevID());
            ospfIf.setVrID(ifm.getVrID());
            ospfIf.setIfName(ifm.getIfName());
            indexAreaInterface.add(ospfIf);
        }
        
 
        String[] fieldNamesAreaInterface = {"devID", "vrID", "ifName"};
        Collection<AreaInterface> areaIfList = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null)
                .queryByFields(AreaInterface.class, fieldNamesAreaInterface, indexAreaInterface, false);
        if (!CollectionUtils.isEmpty(areaIfList)) {
            // Fills areaMap, keyed devID_vrID_ifName_processId, as it builds the Network probes.
            List<Network> indexNetwork = constructNetworkQueryParams(areaMap, areaIfList);
            // 查询network表，有可能查询不到
            String[] fieldNamesNetwork = {"devID", "vrID", "areaId", "processId"};
            Collection<Network> networks = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null)
                    .queryByFields(Network.class, fieldNamesNetwork, indexNetwork, true);
            // Handles an empty or absent result, so an area without a Network row is still bound
            // to its interface.
            handleNetwork2Map(networkMap, networks);                    
            
        } 

        // 合成OspfInfo          
        handleAreaKeyRefRelation(ifmMap, areaMap, networkMap);
    }

    /**
     * @param ifmMap The interface left key ref
     * @param areaMap the AreaInterface left key ref
     * @param networkMap the Network left key ref
     */
    private void handleAreaKeyRefRelation(Map<String, Interface> ifmMap, Map<String, AreaInterface> areaMap,
            Map<String, Network> networkMap) {
        for (Map.Entry<String, Interface> ifmKV : ifmMap.entrySet()) {
            Interface ifm = ifmKV.getValue();
            for (Map.Entry<String, AreaInterface> areaEntry : areaMap.entrySet()) {
                // E.g. area key "d1_0_Eth1_2" with processId 2 is cut to "d1_0_Eth1" and matched
                // to that interface. One interface can receive several areas from different
                // processes.
                String keyToMatchIfm = areaEntry.getKey().substring(0, areaEntry.getKey().lastIndexOf(LINE));
                // 去掉processId后的area主键与ifm主键匹配
                if (!ifmKV.getKey().equals(keyToMatchIfm)) {
                    continue;
                }
                if (areaEntry.getValue() == null) {
                    continue;
                }

                ifm.addKeyRefMo(areaEntry.getValue());

                // The lookup key is built from the area in processId-then-areaId order, matching
                // the key handleNetwork2Map stored for each Network.
                Network network = networkMap.get(geneNetworkKey(areaEntry.getValue()));
                if (network != null) {
                    areaEntry.getValue().addKeyRefMo(network);
                }
            }
        }
    }
    
    /**
     * @param ifmMap The interface left key ref
     * @param areaV3Map the AreaInterfaceV3 left key ref
     */
    private void handleAreaKeyRefWithIpv6(Map<String, Interface> ifmMap,
            Map<String, AreaInterfaceV3> areaV3Map) {
        // Unlike the IPv4 variant, this binds only the AreaInterfaceV3 rows, since no second-level
        // rows are queried for them.
        for (Map.Entry<String, Interface> ifmKV : ifmMap.entrySet()) {
            Interface ifm = ifmKV.getValue();
            for (Map.Entry<String, AreaInterfaceV3> areaV3KV : areaV3Map.entrySet()) {
                String areaMapkey = areaV3KV.getKey();
                String keyToMatchIfm = areaMapkey.substring(0, areaMapkey.lastIndexOf(LINE));
                // 去掉processId后的v3 area主键与ifm主键匹配
                if (!ifmKV.getKey().equals(keyToMatchIfm)) {
                    continue;
                }
                AreaInterfaceV3 area = areaV3KV.getValue();
                if (area == null) {
                    continue;
                }

                ifm.addKeyRefMo(area);
            }
        }
    }

    /**
     * Returns one Network probe per area row; areas that share processId and areaId give identical
     * probes.
     */
    private List<Network> constructNetworkQueryParams(Map<String, AreaInterface> areaMap,
            Collection<AreaInterface> areaIfList) {
        
        List<Network> indexNetwork = new ArrayList<Network>(areaIfList.size());
        for (AreaInterface ospfIfData : areaIfList) {
            areaMap.put(geneAreaKey(ospfIfData), ospfIfData);
            Network network = new Network();
            network.setDevID(ospfIfData.getDevID());
            network.setVrID(ospfIfData.getVrID());
            network.setAreaId(ospfIfData.getAreaId());
            network.setProcessId(ospfIfData.getProcessId());
            indexNetwork.add(network);
            
           
        }
        return indexNetwork;
    }

    private void handleNetwork2Map(Map<String, Network> networkMap, Collection<Network> networks) {
        if (!CollectionUtils.isEmpty(networks)) {
            for (Network network : networks) {
                networkMap.put(geneNetworkKey(network), network);
            }
        }
    }

    /**
     * Device ID + VR ID + Interface name
     * @param ifm the interface
     * @return the interface key
     */
    private String geneIfmKey(Interface ifm) {
        // E.g. devID "d1", vrID 0, ifName "Eth1" gives "d1_0_Eth1". Every child key starts with
        // this same prefix so that stripping its last segment recovers it.
        String ifKey = ifm.getDevID() + LINE + ifm.getVrID() + LINE + ifm.getIfName();
        return ifKey;
    }

    private String geneIsCircuitKey(IsCircuit isCircuit) {
        String isCircuitKey = isCircuit.getDevID() + LINE + isCircuit.getVrID() + LINE
                + isCircuit.getIfName() + LINE + isCircuit.getInstanceId();
        return isCircuitKey;
    }
    
    /**
     * Same layout as geneIsCircuitKey; the two must stay identical or IsCircMt lookups in
     * handleIsSiteKeyRefRelation will miss.
     */
    private String geneIsCircMtey(IsCircMt isCircMt) {
        String isCircuitKey = isCircMt.getDevID() + LINE + isCircMt.getVrID() + LINE
                + isCircMt.getIfName() + LINE + isCircMt.getInstanceId();
        return isCircuitKey;
    }

    /**
     * Must produce the same string as the IsSite overload below, because the circuit-side key is
     * used to find a site stored under the site-side key.
     */
    private String geneIsSiteKey(IsCircuit isCircuit) {
        String isSiteKey = isCircuit.getDevID() + LINE + isCircuit.getVrID() + LINE + isCircuit.getInstanceId();
        return isSiteKey;
    }

    private String geneIsSiteKey(IsSite isSite) {
        String isSiteKey = isSite.getDevID() + LINE + isSite.getVrID() + LINE + isSite.getInstanceId();
        return isSiteKey;
    }

    private String geneAreaKey(AreaInterface area) {
        String areaKey = area.getDevID() + LINE + area.getVrID() + LINE + area.getIfName() + LINE
                + area.getProcessId();
        return areaKey;
    }

    private String geneAreaV3Key(AreaInterfaceV3 areaV3If) {
        String areaV3Key = areaV3If.getDevID() + LINE + areaV3If.getVrID() + LINE + areaV3If.getIfName()
                + LINE + areaV3If.getProcessId();
        return areaV3Key;
    }

    /**
     * Puts processId before areaId, unlike the order of the query field names; the AreaInterface
     * overload below must keep this same order.
     */
    private String geneNetworkKey(Network network) {
        String networkKey = network.getDevID() + LINE + network.getVrID() + LINE + network.getProcessId()
                + LINE + network.getAreaId();
        return networkKey;
    }

    /**
     * Interfaces with no AreaInterfaceV3 row are left without a reference. Rows with the same
     * devID, vrID, ifName and processId collapse to the last one returned.
     */
    public void queryAndBindOspfV3Info(Collection<Interface> ifms) throws VMFException {
        Map<String, Interface> ifmMap = new HashMap<String, Interface>();
        Map<String, AreaInterfaceV3> areaMap = new HashMap<String, AreaInterfaceV3>();
        List<AreaInterfaceV3> indexAreaInterface = new ArrayList<AreaInterfaceV3>(ifms.size());
        for (Interface ifm : ifms) {
            ifmMap.put(geneIfmKey(ifm), ifm);  
            AreaInterfaceV3 ospfV3If = new AreaInterfaceV3();
            ospfV3If.setDevID(ifm.getDevID());
            ospfV3If.setVrID(ifm.getVrID());
            ospfV3If.setIfName(ifm.getIfName());
            indexAreaInterface.add(ospfV3If);
        }        
 
        String[] fieldNamesAreaInterfaceV3 = {"devID", "vrID", "ifName"};
        Collection<AreaInterfaceV3> areaV3IfList = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null)
                .queryByFields(AreaInterfaceV3.class, fieldNamesAreaInterfaceV3, indexAreaInterface, false);
        
        if (!CollectionUtils.isEmpty(areaV3IfList)) {                
            for (AreaInterfaceV3 ospfv3IfData : areaV3IfList) {
                areaMap.put(geneAreaV3Key(ospfv3IfData), ospfv3IfData);
            }           
        }
        
        // 合成OspfInfo
        handleAreaKeyRefWithIpv6(ifmMap, areaMap);
    }
    
    /**
     * Counterpart of the Network overload: it builds the key from the area's own fields so a
     * Network can be found without building a probe.
     */
    private String geneNetworkKey(AreaInterface areaInterface) {
        String networkKey = areaInterface.getDevID() + LINE + areaInterface.getVrID() + LINE
                + areaInterface.getProcessId()
                + LINE + areaInterface.getAreaId();
        return networkKey;
    }
}
