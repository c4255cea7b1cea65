/*
 * Decides, for each SAP a pseudowire wants to use, whether it is free or already taken, and
 * returns a map from SAP to a result code such as Utils.MO_OK, Utils.MO_PW_UESED or an ErrorCode
 * conflict value. checkSAPForPW parses each SAP's FDN into an Interface and sorts the SAPs into
 * VLAN, CES and ATM groups by link protocol type. It then runs one checker per group, and all of
 * them write into one shared result map. Each checker loads existing configuration through the
 * DAOs, removes this PW's own main interfaces from what it finds, and compares identifiers: VLAN
 * work goes to InterfaceBusiness, ATM compares VPI/VCI values, and CES compares channel interfaces
 * and then time slots. CES and ATM take a different route when Utils.isPtn() is true, and DAO
 * failures are logged while the check goes on with whatever was already gathered.
 */
package com.huawei.vmf.adapter.ifm.business;

import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnAtmPVC;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnAtmPVCList;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnAtmPVP;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnAtmPVPList;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.global.U2KInterfaceTypeMapping;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.ifm.model.ChannelSet;
import com.huawei.vmf.adapter.fservice.ifm.model.CposChannel;
import com.huawei.vmf.adapter.fservice.ifm.model.E1t1;
import com.huawei.vmf.adapter.fservice.ifm.model.E1t1Port;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.StmChannel;
import com.huawei.vmf.adapter.fservice.ifm.model.Vc12;
import com.huawei.vmf.adapter.fservice.ifm.model.atm.AtmPvc;
import com.huawei.vmf.adapter.fservice.ifm.model.atm.AtmPvp;
import com.huawei.vmf.adapter.fservice.ifm.model.cpostrunk.CposTrunkChannelSet;
import com.huawei.vmf.adapter.fservice.ifm.model.cpostrunk.E1t1Info;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.pwe3.model.L2vpnAc;
import com.huawei.vmf.adapter.ifm.common.ErrorCode;
import com.huawei.vmf.adapter.ifm.common.InterfaceUtil;
import com.huawei.vmf.adapter.ifm.common.Utils;
import com.huawei.vmf.adapter.ifm.dao.InterfaceDao;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * Holds only static methods, and the private constructor prevents instances, so no state lives
 * between calls. Everything comes from the arguments and from DAO queries.
 */
public final class PwSapBusiness {
    private static final Logger LOGGER = LoggerFactory.getLogger(PwSapBusiness.class);

    /**
     * Suffix keys that getCesIfmForPTN appends to a parsed port FDN to name one channel below it.
     * For example, a type-2049 interface with highPath 1, lowPath 3 and channel set 0 gets
     * ",VC4=1,VC12=3,CHANNELSET=0" appended.
     */
    private static final String CMD_VC12 = ",VC12=";

    private static final String CMD_VC4 = ",VC4=";

    private static final String CMD_CHANNELSET = ",CHANNELSET=";

    private static final int INVALID_PATH = 0;

    private PwSapBusiness() {
    }

    /**
     * 按链路类型（1：VLAN，4：PW/CES，2：ATM）分组检测SAP是否已被占用
     * 
     * @param asnPreLists 待检测的SAP
     * @param asnMainLists 主接口SAP
     * @return 各SAP的检测结果
     */
    public static Map<QAsnSAP, Integer> checkSAPForPW(Collection<QAsnSAP> asnPreLists,
            Collection<QAsnSAP> asnMainLists) {
        // Result map shared by all three checkers. A SAP that is skipped below, or that its
        // checker never reaches, has no entry here, so callers must treat a missing key
        // differently from MO_OK.
        Map<QAsnSAP, Integer> retrunMap = new HashMap<QAsnSAP, Integer>();
        // These are the main interfaces of the PW being configured. Each checker removes them from
        // the interfaces it finds, so a port already cascaded to this PW's main interface is not
        // counted as occupied by the PW itself.
        Collection<Interface> mainPwIfs = InterfaceBusiness.queryMainPwIfs(asnMainLists);

        // SAPs are grouped by link protocol type, and each map keeps the SAP together with its
        // parsed interface so the checkers can match sub-interfaces and channel names against it.
        Map<QAsnSAP, Interface> checkVlanMap = new HashMap<QAsnSAP, Interface>();
        Map<QAsnSAP, Interface> checkPwMap = new HashMap<QAsnSAP, Interface>();
        Map<QAsnSAP, Interface> checkAtmMap = new HashMap<QAsnSAP, Interface>();

        // A SAP with no ctp key, an empty FDN or no link protocol is dropped here and gets no
        // result entry.
        for (QAsnSAP asn : asnPreLists) {
            if (null == asn.ctpKey) {
                continue;
            }
            String fdn = StringUtil.globalString(asn.ctpKey.strFDN);
            if (StringUtil.isEmpty(fdn)) {
                continue;
            }
            if (null == asn.poLinkProtocol) {
                continue;
            }
            // The parsed interface may be null when the FDN does not parse; it is still stored,
            // and the VLAN and ATM checks then find no sub-interfaces for it.
            Interface mo = InterfaceBusiness.INTERFACE_FDN_PARSER.getIndexMo(fdn);
            // Every SAP lands in at most one of the three maps, so the three checkers below never
            // write the same key.
            if (1 == asn.poLinkProtocol.type) {
                checkVlanMap.put(asn, mo);
            } else if (4 == asn.poLinkProtocol.type) {
                checkPwMap.put(asn, mo);
            } else if (2 == asn.poLinkProtocol.type) {
                checkAtmMap.put(asn, mo);
            } else {
                // SAPs with a type other than 1, 4 or 2 also get no result entry.
                LOGGER.debug("invalid condition");
            }
        }
        // The checkers touch disjoint sets of SAP keys, so the order of these three calls does not
        // change the returned map.
        checkVlan(checkVlanMap, mainPwIfs, retrunMap);
        checkPWAc(checkPwMap, mainPwIfs, retrunMap);
        checkAtmSap(checkAtmMap, mainPwIfs, retrunMap);
        return retrunMap;
    }

    /**
     * Checks ATM SAPs. It loads the sub-interfaces under each SAP's main interface, attaches their
     * existing PVCs and PVPs, and then compares the requested VPI/VCI values against them.
     */
    private static void checkAtmSap(Map<QAsnSAP, Interface> checkAtmMap, Collection<Interface> mainPwIfs,
            Map<QAsnSAP, Integer> retrunMap) {
        if (CollectionUtils.isEmpty(checkAtmMap)) {
            return;
        }

        // On PTN devices no ATM check is done, so ATM SAPs get no entry in retrunMap at all.
        if (Utils.isPtn()) {
            return;
        }

        // Uses one batched query for all ATM SAPs. removeAll then keeps only the sub-interfaces
        // that are not this PW's main interfaces.
        Collection<Interface> subIfs = getSubIfsUnderMainIf(checkAtmMap.values());
        if (!CollectionUtils.isEmpty(mainPwIfs) && !CollectionUtils.isEmpty(subIfs)) {
            subIfs.removeAll(mainPwIfs);
        }
        // Both fills must run before the loop, because checkAtmPvc and checkAtmPvp read existing
        // PVCs and PVPs only from each interface's key-ref MOs.
        fillAtmPvc(subIfs);
        fillAtmPvp(subIfs);

        for (Map.Entry<QAsnSAP, Interface> entry : checkAtmMap.entrySet()) {
            QAsnSAP asn = entry.getKey();

            Interface mo = entry.getValue();

            // A SAP with no ATM CTP, or with neither a PVC list nor a PVP list, is skipped and
            // gets no result.
            if (null == asn.poLinkProtocol || null == asn.poLinkProtocol.poAtmCtp
                    || null == asn.poLinkProtocol.poAtmCtp.poPVCList
                    && null == asn.poLinkProtocol.poAtmCtp.poPVPList) {
                continue;
            }

            Collection<Interface> subifList = new ArrayList<Interface>();

            // Narrows the shared sub-interface list to those under this SAP's own main interface,
            // matched by device ID and the part of the name before the dot.
            if (!CollectionUtils.isEmpty(subIfs)) {
                for (Interface subIf : subIfs) {
                    if (null != mo && isSubIfEqualsMainIf(mo, subIf)) {
                        subifList.add(subIf);
                    }
                }
            }

            // If no existing sub-interface sits under this main interface, no PVC or PVP can
            // clash.
            if (CollectionUtils.isEmpty(subifList)) {
                retrunMap.put(asn, Utils.MO_OK);
                continue;
            }

            // When both PVC and PVP lists are present the PVP check only runs if the PVC check
            // found no conflict, so a PVC conflict is kept.
            if (!CollectionUtils.isEmpty(asn.poLinkProtocol.poAtmCtp.poPVCList)) {
                // A PVC conflict found here is kept. If this returned MO_OK, the PVP result below
                // replaces it, so a PVP conflict still shows up. When both lists are present but
                // empty, neither check runs and the SAP keeps no result.
                retrunMap.put(asn, checkAtmPvc(subifList, asn.poLinkProtocol.poAtmCtp.poPVCList));
            }
            if (!CollectionUtils.isEmpty(asn.poLinkProtocol.poAtmCtp.poPVPList)
                    && !Integer.valueOf(ErrorCode.EML_NEIF_ERROR_SAPVERIFY_PVC_CONFLICT).equals(retrunMap.get(asn))) {
                retrunMap.put(asn, checkAtmPvp(subifList, asn.poLinkProtocol.poAtmCtp.poPVPList));
            }
        }
    }

    /**
     * Loads the existing PVCs of the given sub-interfaces in one query keyed by device ID, VR ID
     * and interface name, and attaches each PVC to its sub-interface with addKeyRefMo. A query
     * failure is logged and leaves the interfaces without PVCs, which later reads as no conflict.
     */
    private static void fillAtmPvc(Collection<Interface> subIfs) {
        if (CollectionUtils.isEmpty(subIfs)) {
            return;
        }

        Collection<AtmPvc> indexs = new ArrayList<AtmPvc>(subIfs.size());
        Map<String, Interface> ifmMap = new HashMap<String, Interface>();
        for (Interface ifm : subIfs) {
            AtmPvc pvc = new AtmPvc();
            pvc.setDevID(ifm.getDevID());
            pvc.setVrID(ifm.getVrID());
            pvc.setIfName(ifm.getIfName());
            indexs.add(pvc);
            // The lookup key is devID_ifName, so device 7 with "Atm1/0/0.1" gives "7_Atm1/0/0.1".
            // The VR ID is not part of the key, and two sub-interfaces with the same pair keep
            // only the last one.
            ifmMap.put(ifm.getDevID() + "_" + ifm.getIfName(), ifm);
        }

        InterfaceDao dao =
                (InterfaceDao) DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, InterfaceDao.class);
        try {
            Collection<AtmPvc> atmIfPvcs =
                    dao.queryByFields(AtmPvc.class, new String[] {"devID", "vrID", "ifName" }, indexs, false);
            if (!CollectionUtils.isEmpty(atmIfPvcs)) {
                for (AtmPvc atmIfPvc : atmIfPvcs) {
                    // A returned PVC whose device and name match no sub-interface in the map is
                    // ignored.
                    Interface ifm = ifmMap.get(atmIfPvc.getDevID() + "_" + atmIfPvc.getIfName());
                    if (null != ifm) {
                        ifm.addKeyRefMo(atmIfPvc);
                    }
                }
            }
        } catch (VMFException e) {
            LOGGER.error("failed to getEthSubVlan!", e);
        }
    }

    /**
     * Same as fillAtmPvc but for PVPs. Both attach to the same interface objects, so after both
     * run one interface can carry PVCs and PVPs side by side.
     */
    private static void fillAtmPvp(Collection<Interface> subIfs) {
        if (CollectionUtils.isEmpty(subIfs)) {
            return;
        }

        Collection<AtmPvp> indexs = new ArrayList<AtmPvp>(subIfs.size());
        Map<String, Interface> ifmMap = new HashMap<String, Interface>();
        for (Interface ifm : subIfs) {
            AtmPvp pvp = new AtmPvp();
            pvp.setDevID(ifm.getDevID());
            pvp.setVrID(ifm.getVrID());
            pvp.setIfName(ifm.getIfName());
            indexs.add(pvp);
            ifmMap.put(ifm.getDevID() + "_" + ifm.getIfName(), ifm);
        }

        InterfaceDao dao =
                (InterfaceDao) DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, InterfaceDao.class);
        try {
            Collection<AtmPvp> atmIfPvps =
                    dao.queryByFields(AtmPvp.class, new String[] {"devID", "vrID", "ifName" }, indexs, false);
            if (!CollectionUtils.isEmpty(atmIfPvps)) {
                for (AtmPvp atmIfPvp : atmIfPvps) {
                    Interface ifm = ifmMap.get(atmIfPvp.getDevID() + "_" + atmIfPvp.getIfName());
                    if (null != ifm) {
                        ifm.addKeyRefMo(atmIfPvp);
                    }
                }
            }
        } catch (VMFException e) {
            LOGGER.error("failed to getEthSubVlan!", e);
        }
    }

    /**
     * Returns the PVC-conflict code for the first requested PVC whose VPI/VCI pair already exists
     * as a PVC on one of the sub-interfaces, or whose VPI is already held by a PVP; otherwise it
     * returns MO_OK. Example: with an existing PVC 1/32 and PVP 5, a request for 1/32 or 5/40
     * conflicts, while 1/33 passes.
     */
    private static Integer checkAtmPvc(Collection<Interface> subIfs, QAsnAtmPVCList checkPvcList) {
        Set<String> pvcs = new HashSet<String>();
        Set<String> vpis = new HashSet<String>();
        for (Interface iter : subIfs) {
            // The pairs and VPIs of all sub-interfaces under this main interface are pooled before
            // any requested value is compared.
            Map<Class<? extends VmfMO>, List<? extends VmfMO>> keyRef = iter.getKeyRefMos();
            // An interface with neither kind of key-ref MO adds nothing.
            if (!keyRef.containsKey(AtmPvc.class) && !keyRef.containsKey(AtmPvp.class)) {
                continue;
            }

            List<? extends VmfMO> refMoPvcList = keyRef.get(AtmPvc.class);
            if (!CollectionUtils.isEmpty(refMoPvcList)) {
                for (VmfMO vmfMO : refMoPvcList) {
                    AtmPvc atmPvc = (AtmPvc) vmfMO;
                    if (null == atmPvc.getVci() || null == atmPvc.getVpi()) {
                        continue;
                    }
                    // Pairs are stored as "vpi_vci" text so they compare directly with the request
                    // strings built below. Entries missing either value are skipped.
                    pvcs.add(atmPvc.getVpi().toString() + "_" + atmPvc.getVci().toString());
                }
            }

            List<? extends VmfMO> refMoPvpList = keyRef.get(AtmPvp.class);
            if (!CollectionUtils.isEmpty(refMoPvpList)) {
                for (VmfMO vmfMO : refMoPvpList) {
                    AtmPvp atmPvp = (AtmPvp) vmfMO;
                    if (null == atmPvp.getVpi()) {
                        continue;
                    }
                    // A PVP holds its whole VPI, so only the VPI is stored.
                    vpis.add(atmPvp.getVpi().toString());
                }
            }
        }
        // The first conflicting request ends the check, and an empty request list returns MO_OK.
        for (QAsnAtmPVC atmPvc : (List<QAsnAtmPVC>) checkPvcList) {
            String pvc = atmPvc.vpi + "_" + atmPvc.vci;
            if (pvcs.contains(pvc)) {
                return ErrorCode.EML_NEIF_ERROR_SAPVERIFY_PVC_CONFLICT;
            }

            // This second test catches a requested PVC that falls inside an existing PVP, even
            // when no PVC with the same pair exists.
            String vpi = String.valueOf(atmPvc.vpi);
            if (vpis.contains(vpi)) {
                return ErrorCode.EML_NEIF_ERROR_SAPVERIFY_PVC_CONFLICT;
            }
        }
        return Utils.MO_OK;
    }

    /**
     * Returns the PVP-conflict code when any requested PVP's VPI is already used, either by an
     * existing PVP or as the VPI of an existing PVC, because a PVP spans every VCI under its VPI.
     * Example: with an existing PVC 3/40, a request for PVP 3 conflicts and PVP 4 passes.
     */
    private static Integer checkAtmPvp(Collection<Interface> subIfs, QAsnAtmPVPList checkPvpList) {
        Set<String> vpis = new HashSet<String>();
        for (Interface iter : subIfs) {
            Map<Class<? extends VmfMO>, List<? extends VmfMO>> keyRef = iter.getKeyRefMos();
            if (!keyRef.containsKey(AtmPvc.class) && !keyRef.containsKey(AtmPvp.class)) {
                continue;
            }

            List<? extends VmfMO> refMoPvcList = keyRef.get(AtmPvc.class);
            if (!CollectionUtils.isEmpty(refMoPvcList)) {
                for (VmfMO vmfMO : refMoPvcList) {
                    AtmPvc atmPvc = (AtmPvc) vmfMO;
                    if (null == atmPvc.getVpi()) {
                        continue;
                    }
                    vpis.add(atmPvc.getVpi().toString());
                }
            }

            List<? extends VmfMO> refMoPvpList = keyRef.get(AtmPvp.class);
            if (!CollectionUtils.isEmpty(refMoPvpList)) {
                for (VmfMO vmfMO : refMoPvpList) {
                    AtmPvp atmPvp = (AtmPvp) vmfMO;
                    if (null == atmPvp.getVpi()) {
                        continue;
                    }
                    vpis.add(atmPvp.getVpi().toString());
                }
            }
        }

        // Only the VPI of each requested PVP matters, and the first match returns at once.
        for (QAsnAtmPVP atmPvp : (List<QAsnAtmPVP>) checkPvpList) {
            String vpi = String.valueOf(atmPvp.vpi);
            if (vpis.contains(vpi)) {
                return ErrorCode.EML_NEIF_ERROR_SAPVERIFY_PVP_CONFLICT;
            }
        }
        return Utils.MO_OK;
    }

    /**
     * Sends CES SAPs to the PTN or the router variant. Both use the same two-pass shape and write
     * their results into retrunMap.
     */
    private static void checkPWAc(Map<QAsnSAP, Interface> checkPwMap, Collection<Interface> mainPwIfs,
            Map<QAsnSAP, Integer> retrunMap) {
        // 检测对象为空，则直接返回
        if (CollectionUtils.isEmpty(checkPwMap)) {
            return;
        }
        
        // PTN设备的检测和路由器的检测操作对象不同
        if (Utils.isPtn()) {
            checkCesSapForPTN(checkPwMap, retrunMap, mainPwIfs);
        } else {
            checkCesSapForRouter(checkPwMap, retrunMap, mainPwIfs);
        }
    }

    /**
     * 获取已配置PW的CES SAP是否已经被使用，
     * 
     * @param checkPwMap 待获取的CES SAP
     * @param retrunMap 处理后的检测结构
     * @param mainPwIfs 级联到当前待检测SAP的主接口SAP（PW配置时，端口级联主接口，用于区分被占用的端口（即由主接口预配置的接口和真实被使用的接口））
     */
    private static void checkCesSapForPTN(Map<QAsnSAP, Interface> checkPwMap, Map<QAsnSAP, Integer> retrunMap,
            Collection<Interface> mainPwIfs) {
        // 根据待检测的CES SAP查询接口对象的集合
        Collection<Interface> stomIfs = getCesIfmsForPTN(checkPwMap.keySet());
        // 检测待检测的接口对象，如果该待检测接口已经被级联到主接口，则移除对应的被检测结构
        if (!CollectionUtils.isEmpty(mainPwIfs) && !CollectionUtils.isEmpty(stomIfs)) {
            stomIfs.removeAll(mainPwIfs);
        }
        // In the first pass, each SAP whose result is settled is removed from checkPwMap through
        // the iterator, which also changes the caller's map. The second pass therefore sees only
        // SAPs whose channel already exists under the SAP's own interface name, or whose channel
        // interface could not be built.
        Iterator<Map.Entry<QAsnSAP, Interface>> iterator = checkPwMap.entrySet().iterator();
        while (iterator.hasNext()) {
            // 如果查询的待检测对象中，能够在已有的配置中找到，并且接口名一致，继续检测下一步，否则，置为时隙冲突
            Map.Entry<QAsnSAP, Interface> entrytmp = iterator.next();
            QAsnSAP asn = entrytmp.getKey();
            // This is the interface parsed from the SAP's FDN in checkSAPForPW, and its name is
            // compared with the name of the existing channel.
            Interface parentMo = entrytmp.getValue();
            boolean flag = false;
            // 根据待检测对象，获取对应的接口
            Interface mo = getCesIfmForPTN(asn);
            if (null != mo && !CollectionUtils.isEmpty(stomIfs)) {
                // 检测配置中是否存在此接口对象
                for (Interface subIf : stomIfs) {
                	// On PTN, matching compares full FDNs, including the path and channel-set
                	// suffix that getCesIfmForPTN appends.
                	if (mo.getFdn().equals(subIf.getFdn())) {
                		flag = true;
                		// The same channel registered under a different interface name than the
                		// SAP's parsed interface counts as a time-slot conflict.
                		if (!subIf.getIfName().equals(parentMo.getIfName())) {
                            retrunMap.put(asn, ErrorCode.EML_NEIF_ERROR_TIMESLOT_CONFLICT);
                            iterator.remove();
                        }
                		break;
                	}
                }
            }
            // 不存在已配置的接口对象，则置为可用
            if (CollectionUtils.isEmpty(stomIfs)) {
                flag = true;
                retrunMap.put(asn, Utils.MO_OK);
                iterator.remove();
            }
            // If the channel is not among the existing interfaces, the requested time slots are
            // compared against the slots used by other channels on the same port.
            if (mo != null && !flag) {
                retrunMap.put(asn, checkTimeSlotForPTN(asn, mainPwIfs, mo));
                iterator.remove();
            }
        }

        // 获取CES SAP被占用情况
        Collection<L2vpnAc> l2vpnAcs = InterfaceBusiness.queryL2vpnAcByIf(stomIfs);
        // 首轮遍历的时候查询供二轮判决时使用
        for (QAsnSAP asn : checkPwMap.keySet()) {
            if (null == asn.poLinkProtocol) {
                continue;
            }
            if (null == asn.poLinkProtocol.poCesCtp) {
                continue;
            }
            if (null == asn.poLinkProtocol.poCesCtp.cesLbl) {
                continue;
            }
            Interface mo = getCesIfmForPTN(asn);
            if (null != mo) {
            	boolean flag = false;
            	for (L2vpnAc subIf : l2vpnAcs) {
            		// Each AC is rebuilt as an Interface from its device, VR and interface name,
            		// so its FDN can be produced by the same parser as the SAP's and compared as a
            		// string.
            		Interface parentMo = new Interface();
                	parentMo.setDevID(subIf.getDevID());
                	parentMo.setVrID(subIf.getVrID());
                	parentMo.setIfName(subIf.getInterfaceName());
            		if (InterfaceBusiness.INTERFACE_FDN_PARSER.getFdn(parentMo).equals(mo.getFdn())) {
            			retrunMap.put(asn, Utils.MO_PW_UESED);
            			flag = true;
            			break;
            		}
            	}
                if (flag) {
                	continue;
                }
            }
            // Reached when mo is null or when no AC matches.
            retrunMap.put(asn, Utils.MO_OK);
        }
    }

    /**
     * 获取已配置PW的CES SAP是否已经被使用，
     * 
     * @param checkPwMap - 传入的CES SAP
     * @param retrunMap - 处理后的CES SAP
     * @param mainPwIfs - 主接口
     */
    private static void checkCesSapForRouter(Map<QAsnSAP, Interface> checkPwMap, Map<QAsnSAP, Integer> retrunMap,
            Collection<Interface> mainPwIfs) {
        // The router variant identifies channels by device ID and serial interface name instead of
        // FDN, because getCesIfmForRouter builds a name such as Serial1/0/0/3:0.
        Collection<Interface> stomIfs = getCesIfmsForRouter(checkPwMap.keySet());
        // 排除已级联到主接口的端口
        if (!CollectionUtils.isEmpty(mainPwIfs) && !CollectionUtils.isEmpty(stomIfs)) {
            stomIfs.removeAll(mainPwIfs);
        }
        Iterator<Map.Entry<QAsnSAP, Interface>> iterator = checkPwMap.entrySet().iterator();
        while (iterator.hasNext()) {
        	
            // 如果查询的待检测对象中，能够在已有的配置中找到，并且接口名一致，继续检测下一步，否则，置为时隙冲突
            Map.Entry<QAsnSAP, Interface> entrytmp = iterator.next();
            QAsnSAP asn = entrytmp.getKey();
            Interface parentMo = entrytmp.getValue();
            boolean flag = false;
            // Unlike the PTN variant, a null mo here still goes on to checkTimeSlot below.
            Interface mo = getCesIfmForRouter(asn);
            if (null != mo && !CollectionUtils.isEmpty(stomIfs)) {
                for (Interface subIf : stomIfs) {
                    // A match needs the same device and the same built serial name.
                    if (mo.getDevID().equals(subIf.getDevID()) && mo.getIfName().equals(subIf.getIfName())) {
                        flag = true;
                    	if (!subIf.getIfName().equals(parentMo.getIfName())) {
                    		retrunMap.put(asn, ErrorCode.EML_NEIF_ERROR_TIMESLOT_CONFLICT);
                    		iterator.remove();
                    	}
                        break;
                    }
                }
            }
            if (CollectionUtils.isEmpty(stomIfs)) {
            	flag = true;
            	retrunMap.put(asn, Utils.MO_OK);
                iterator.remove();
            }
            // Also reached when mo is null. getUsedTimeSlot then returns an empty set, so the
            // result is MO_OK.
            if (!flag) {
            	retrunMap.put(asn, checkTimeSlot(asn, mainPwIfs, mo));
                iterator.remove();
            }
        }

        // 获取已存在的配置
        Collection<L2vpnAc> l2vpnAcs = InterfaceBusiness.queryL2vpnAcByIf(stomIfs);
        // 首轮遍历的时候查询供二轮判决时使用
        for (QAsnSAP asn : checkPwMap.keySet()) {
            if (null == asn.poLinkProtocol) {
                continue;
            }
            if (null == asn.poLinkProtocol.poCesCtp) {
                continue;
            }
            if (null == asn.poLinkProtocol.poCesCtp.cesLbl) {
                continue;
            }
            // Only SAPs whose channel matched an existing interface with their own interface name
            // are still in checkPwMap at this point.
            Interface mo = getCesIfmForRouter(asn);

            if (null != mo) {
            	boolean flag = false;
            	for (L2vpnAc subIf : l2vpnAcs) {
                    // An AC matches only when device ID, VR ID and interface name all agree; mo
                    // here has no VR ID set, so a null VR ID matches any VR.
                    if (subIf.getDevID().equals(mo.getDevID())
                            && (null == mo.getVrID() || mo.getVrID().equals(subIf.getVrID()))
                            && mo.getIfName().equals(subIf.getInterfaceName())) {
                    	retrunMap.put(asn, Utils.MO_PW_UESED);
                		flag = true;
                        break;
                    }
                }
            	if (flag) continue;
            }
            // Reached when mo is null or when no AC on the same device and name exists.
            retrunMap.put(asn, Utils.MO_OK);
        }
    }

    /**
     * PTN form of checkTimeSlot with the same decision rules. Used slots come from
     * getUsedTimeSlotForPTN, and the requested list elements are cast to Integer instead of being
     * parsed from text.
     */
    private static Integer checkTimeSlotForPTN(QAsnSAP asn,
            Collection<Interface> mainPwIfs, Interface mo) {
        Set<Integer> usedTimeSlots = getUsedTimeSlotForPTN(asn, mainPwIfs, mo);
        if (CollectionUtils.isEmpty(usedTimeSlots)) {
            return Utils.MO_OK;
        }
        // A request with channel set 0 and an empty slot list has nothing to intersect, so it is
        // refused whenever any slot is already in use.
        if (0 == asn.poLinkProtocol.poCesCtp.cesLbl.channelSetID
                && asn.poLinkProtocol.poCesCtp.cesLbl.timeSlotList.isEmpty()) {
            return ErrorCode.EML_NEIF_ERROR_TIMESLOT_CONFLICT;
        }
        QAsnTinyIntList timeSlotList = asn.poLinkProtocol.poCesCtp.cesLbl.timeSlotList;
        // Example: with used slots {1,2,3}, a request for [3,4] conflicts at 3, and a request for
        // [5,6] passes.
        for (Object timeSlotObj : timeSlotList) {
            Integer timeSlot = (Integer) timeSlotObj;
            if (usedTimeSlots.contains(timeSlot)) {
                return ErrorCode.EML_NEIF_ERROR_TIMESLOT_CONFLICT;
            }
        }
        return Utils.MO_OK;
    }

    /**
     * 根据CES SAP检测接口时隙是否已经被占用
     * 
     * @param asn 被检测的CES SAP
     * @param mainPwIfs Interface - 级联到SAP的主接口
     * @param mo 接口对象
     * @return 确认结果（已被使用：EML_NEIF_ERROR_TIMESLOT_CONFLICT； 未被使用：MO_OK）
     */
    private static Integer checkTimeSlot(QAsnSAP asn,
            Collection<Interface> mainPwIfs, Interface mo) {
        Set<Integer> usedTimeSlots = getUsedTimeSlot(asn, mainPwIfs, mo);
        if (CollectionUtils.isEmpty(usedTimeSlots)) {
            return Utils.MO_OK;
        }
        // 遍历时隙，观察查询到的时隙是否和已有的时隙有交集
        if (0 == asn.poLinkProtocol.poCesCtp.cesLbl.channelSetID
                && asn.poLinkProtocol.poCesCtp.cesLbl.timeSlotList.isEmpty()) {
            return ErrorCode.EML_NEIF_ERROR_TIMESLOT_CONFLICT;
        }
        QAsnTinyIntList timeSlotList = asn.poLinkProtocol.poCesCtp.cesLbl.timeSlotList;
        for (Object o : timeSlotList) {
            // Elements are parsed from their text form, so the value 7 matches Integer 7 in
            // usedTimeSlots whatever numeric type the list holds.
            int timeslot = Integer.parseInt(o.toString());
            if (usedTimeSlots.contains(timeslot)) {
                return ErrorCode.EML_NEIF_ERROR_TIMESLOT_CONFLICT;
            }
        }
        return Utils.MO_OK;
    }

    /**
     * Collects the time slots already taken on the port behind a PTN CES SAP, choosing the lookup
     * by the interface type derived from mo's name. Channels whose serial interface FDN belongs to
     * this PW's main interfaces are skipped. Unknown types, failed path checks and query failures
     * all return whatever was collected so far, often an empty set, which checkTimeSlotForPTN
     * treats as free.
     */
    private static Set<Integer> getUsedTimeSlotForPTN(QAsnSAP asn,
            Collection<Interface> mainPwIfs, Interface mo) {
        // mainPwIfs must not be null here, because its size is read at once.
        List<String> lstMainPwIfFdns = new ArrayList<String>(mainPwIfs.size());
        for (Interface mainIf : mainPwIfs) {
            lstMainPwIfFdns.add(mainIf.getFdn());
        }
        Set<Integer> usedTimeSlots = new HashSet<Integer>();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try {
            int type = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(mo.getIfName());
            // cesLbl is read without null checks, so poCesCtp and cesLbl must already be set for
            // every CES SAP that reaches this method.
            int highPath = asn.poLinkProtocol.poCesCtp.cesLbl.highPath;
            int lowPath = asn.poLinkProtocol.poCesCtp.cesLbl.lowPath;
            int channelSetID = asn.poLinkProtocol.poCesCtp.cesLbl.channelSetID;
            // E1 branch: only the first E1t1Port returned is read, and each of its channel sets
            // adds its slots unless it is one of the main interfaces.
            if (128 == type) {
                // 先查询E1
                if (-1 < channelSetID) {
                    E1t1Port index = new E1t1Port();
                    index.setDevID(mo.getDevID());
                    index.setVrID(mo.getVrID());
                    // E1路径中的亚型
                    String postion = mo.getIfName().replace("E1 ", "");
                    index.setPosition(postion);
                    List<E1t1Port> indexs = new ArrayList<E1t1Port>();
                    indexs.add(index);
                    Collection<E1t1Port> e1List = dao.queryByKey(E1t1Port.class, indexs, true);
                    // 查询到的E1不为空？
                    if (!CollectionUtils.isEmpty(e1List)) {
                        if (!CollectionUtils.isEmpty(((E1t1Port) e1List.iterator().next()).getChannelSets())) {
                            // 遍历E1上已有的通道
                            for (ChannelSet e1Channel : ((E1t1Port) e1List.iterator().next()).getChannelSets()) {
                                // Serial亚型:集号
                                String strIfName = "Serial" + e1Channel.getPosition() + ":"
                                        + e1Channel.getSetNumber().toString();
                                Interface serial = new Interface();
                                serial.setDevID(mo.getDevID());
                                serial.setVrID(mo.getVrID());
                                serial.setIfName(strIfName);

                                // 比较SAP是否和检测的SAP一致，如果一致，直接过滤，否则获取对应时隙至已使用时隙
                                String strFdn = InterfaceBusiness.INTERFACE_FDN_PARSER.getFdn(serial);
                                if (lstMainPwIfFdns.contains(strFdn)) {
                                    continue;
                                }
                                // InterfaceUtil.parseSlot turns the channel's stored slot text
                                // into integers that are merged into the shared set, so duplicate
                                // slots across channels count once.
                                usedTimeSlots.addAll(InterfaceUtil.parseSlot(e1Channel.getTimeslotList()));
                            } // for.end
                        }
                    }
                }
            }
            else if (2049 == type) {
                // 先查询Cpos
                if (0 < highPath && 0 < lowPath && -1 < channelSetID) {
                    Vc12 index = new Vc12();

                    index.setDevID(mo.getDevID());
                    index.setVrID(mo.getVrID());
                    // Serial路径中的亚型
                    String postion = mo.getIfName().replace("Cpos", "");
                    index.setPosition(postion);
                    index.setVc4Number(Integer.valueOf(String.valueOf(highPath)));
                    index.setVc12Number(Integer.valueOf(String.valueOf(lowPath)));
                    getUsedTimeSlotForPTNStm(index, dao, lstMainPwIfFdns, mo, usedTimeSlots);
                }
            }
            else if (2051 == type) {
                // VC4接口：VC4 901:1 -》Serial901:1:VC12路径:集号
                if (0 < lowPath && -1 < channelSetID) {
                    Vc12 index = new Vc12();

                    index.setDevID(mo.getDevID());
                    index.setVrID(mo.getVrID());
                    // VC4路径中的亚型
                    String postion = mo.getIfName().replace("VC4 ", "");
                    // 901:1
                    String strTmp = postion;
                    String[] strTmps = strTmp.split(":");
                    // A name that does not split into exactly two parts leads to no query, so the
                    // set stays empty.
                    if (2 == strTmps.length) {
                        // 赋值亚型
                        index.setPosition(strTmps[0]);
                        // 赋值VC4路径
                        index.setVc4Number(Integer.valueOf(String.valueOf(strTmps[1])));
                        // 赋值VC12路径
                        index.setVc12Number(Integer.valueOf(String.valueOf(lowPath)));
                        getUsedTimeSlotForPTNStm(index, dao, lstMainPwIfFdns, mo, usedTimeSlots);

                    }

                }
            }
            else if (2050 == type) {
                // VC12接口：VC12 901:1:2 -》 Serial901:1:2:集号
                if (-1 < channelSetID) {
                    Vc12 index = new Vc12();

                    index.setDevID(mo.getDevID());
                    index.setVrID(mo.getVrID());
                    // VC12路径中的亚型
                    String postion = mo.getIfName().replace("VC12 ", "");
                    // 901:1:2
                    String strTmp = postion;

                    String[] strTmps = strTmp.split(":");
                    // A name that does not split into exactly three parts leads to no query, so no
                    // slots are counted.
                    if (3 == strTmps.length) {
                        // 赋值亚型
                        index.setPosition(strTmps[0]);
                        // 赋值VC4路径
                        index.setVc4Number(Integer.valueOf(String.valueOf(strTmps[1])));
                        // 赋值VC12路径
                        index.setVc12Number(Integer.valueOf(String.valueOf(strTmps[2])));
                        // 查询VC12下的通道
                        getUsedTimeSlotForPTNStm(index, dao, lstMainPwIfFdns, mo, usedTimeSlots);
                    }
                }
            }
            else {
                LOGGER.debug("invalid condition");
                return usedTimeSlots;
            }// endif-elseif.end
        }
        catch (VMFException e) {
            LOGGER.error("failed to getUsedTimeSlot!", e);
        }

        return usedTimeSlots;
    }

    /**
     * 查询Cpos、STM，获取已使用时隙，用于占用度检测
     * 
     * @param index Vc12查询条件
     * @param dao
     * @param lstMainPwIfFdns
     * @param mo
     * @param usedTimeSlots
     */
    private static void getUsedTimeSlotForPTNStm(Vc12 index, IDao dao,
            List<String> lstMainPwIfFdns, Interface mo, Set<Integer> usedTimeSlots) {
        // Null arguments only cause a log entry, and usedTimeSlots is left unchanged.
        if (null == usedTimeSlots || null == index || null == dao || null == lstMainPwIfFdns || null == mo) {
            LOGGER.error("failed to getUsedTimeSlotForPTNStm! error null input");
        }
        else {
            try {
                // 获取VC12路径下的通道
                List<Vc12> indexs = new ArrayList<Vc12>();
                indexs.add(index);
                // The query is by key. Only the first Vc12 returned is read.
                Collection<Vc12> cposList = dao.queryByKey(Vc12.class, indexs, true);
                // 主接口FDN集合
                Set<String> setMainPwIfFdns = new HashSet<String>(lstMainPwIfFdns);
                if (!CollectionUtils.isEmpty(cposList)) {
                    if (!CollectionUtils.isEmpty(((Vc12) cposList.iterator().next()).getStmChannels())) {
                        // Each STM channel maps to Serial plus position:vc4:vc12:set, so 901, 1, 2
                        // and 3 give Serial901:1:2:3.
                        for (StmChannel stmChannnel : ((Vc12) cposList.iterator().next()).getStmChannels()) {
                            // Serial亚型:VC4路径:VC12路径:数字ID
                            String strIfName = "Serial" + stmChannnel.getPosition() + ":" + stmChannnel.getVc4Number()
                                    + ":" + stmChannnel.getVc12Number() + ":" + stmChannnel.getSetNumber().toString();
                            Interface serial = new Interface();
                            serial.setDevID(mo.getDevID());
                            serial.setVrID(mo.getVrID());
                            serial.setIfName(strIfName);
                            // 判断接口是部分是否已被指定CES使用
                            String strFdn = InterfaceBusiness.INTERFACE_FDN_PARSER.getFdn(serial);
                            // 已级联到主接口的跳过
                            if (setMainPwIfFdns.contains(strFdn)) {
                                continue;
                            }
                            // 不包含，收集已使用时隙
                            usedTimeSlots.addAll(InterfaceUtil.parseSlot(stmChannnel.getTimeslotlist()));
                        }
                    }
                }
            }
            catch (VMFException e) {
                LOGGER.error("failed to getUsedTimeSlotForPTNStm!", e);
            }
        }
    }

    /**
     * 获取占用时隙的数值
     * 
     * @param asn CES SAP
     * @param mainPwIfs 主接口
     * @param mo 接口对接
     * @return 占用时隙集合
     */
    private static Set<Integer> getUsedTimeSlot(QAsnSAP asn,
    		Collection<Interface> mainPwIfs, Interface mo) {
    	// A null mo means no router interface could be built, so no slots are taken and
    	// checkTimeSlot returns MO_OK.
    	if (mo == null) {
    		return Collections.emptySet();
    	}
        Set<String> lstMainPwIfFdns = new HashSet<String>(mainPwIfs.size());
        for (Interface mainIf : mainPwIfs) {
            lstMainPwIfFdns.add(mainIf.getFdn());
        }
        Set<Integer> usedTimeSlots = new HashSet<Integer>();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try {
            int type = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(mo.getIfName());
            // 获取下层的电路label 和集合ID
            int lowPath = asn.poLinkProtocol.poCesCtp.cesLbl.lowPath;
            int channelSetID = asn.poLinkProtocol.poCesCtp.cesLbl.channelSetID;
            // Cpos
            if (2049 == type) {
                // 先查询Cpos
                if (0 < lowPath  && -1 < channelSetID) {
                    E1t1 index = new E1t1();
                    index.setDevID(mo.getDevID());
                    index.setVrID(mo.getVrID());
                    // Cpos路径中的亚型
                    String postion = mo.getIfName().replace("Cpos", "");
                    index.setPosition(postion);
                    index.setE1t1Number(Long.valueOf(lowPath));

                    List<E1t1> indexs = new ArrayList<E1t1>();
                    indexs.add(index);
                    // Only the first E1t1 returned is used, and each access below re-reads it
                    // through a new iterator.
                    Collection<E1t1> cposList = dao.queryByKey(E1t1.class, indexs, true);
                    // Cpos不为空
                    if (!CollectionUtils.isEmpty(cposList)) {
                        if (!CollectionUtils.isEmpty(((E1t1) cposList.iterator().next()).getCposChannels())) {
                            // 遍历Cpos上的通道
                            for (CposChannel cposChannel : ((E1t1) cposList.iterator().next()).getCposChannels()) {
                                // Serial亚型/E1T1号:集号
                                String strIfName = "Serial" + cposChannel.getPosition() + "/"
                                        + cposChannel.getE1t1Number() + ":" + cposChannel.getSetNumber().toString();
                                Interface serial = new Interface();
                                serial.setDevID(mo.getDevID());
                                serial.setVrID(mo.getVrID());
                                serial.setIfName(strIfName);

                                // 查看是否存在相同FDN的SAP
                                String strFdn = InterfaceBusiness.INTERFACE_FDN_PARSER.getFdn(serial);
                                if (lstMainPwIfFdns.contains(strFdn)) {
                                    continue;
                                }
                                List<Integer> timeslotList = InterfaceUtil.parseSlot(cposChannel.getTimeslotList());
                                usedTimeSlots.addAll(timeslotList);
                            } // for.end
                        } // if.tmpCposEnd
                    } // if.cposListEnd
                } // if.判空.end
            } // if.TYPE_CPOS.end
            // E1
            else if (128 == type) {
                // 先查询E1
                if (-1 < channelSetID) {
                    E1t1Port index = new E1t1Port();
                    index.setDevID(mo.getDevID());
                    index.setVrID(mo.getVrID());
                    // E1路径中的亚型
                    String postion = mo.getIfName().replace("E1 ", "");
                    index.setPosition(postion);
                    List<E1t1Port> indexs = new ArrayList<E1t1Port>();
                    indexs.add(index);
                    Collection<E1t1Port> e1List = dao.queryByKey(E1t1Port.class, indexs, true);
                    // 查询到的E1不为空？
                    if (!CollectionUtils.isEmpty(e1List)) {
                        if (!CollectionUtils.isEmpty(((E1t1Port) e1List.iterator().next()).getChannelSets())) {
                            // 遍历E1上已有的通道
                            for (ChannelSet e1Channel : ((E1t1Port) e1List.iterator().next()).getChannelSets()) {
                                // Serial亚型:集号
                                String strIfName = "Serial" + e1Channel.getPosition() + ":"
                                        + e1Channel.getSetNumber().toString();
                                Interface serial = new Interface();
                                serial.setDevID(mo.getDevID());
                                serial.setVrID(mo.getVrID());
                                serial.setIfName(strIfName);

                                // 比较SAP是否和检测的SAP一致，如果一致，直接过滤，否则获取对应时隙至已使用时隙
                                String strFdn = InterfaceBusiness.INTERFACE_FDN_PARSER.getFdn(serial);
                                if (lstMainPwIfFdns.contains(strFdn)) {
                                    continue;
                                }
                                List<Integer> timeslotList = InterfaceUtil.parseSlot(e1Channel.getTimeslotList());
                                usedTimeSlots.addAll(timeslotList);
                            } // for.end
                        }
                    }
                }
            } // TYPE_E1.elseif结束 
            // E1T1 trunk
            else if (65564 == type) {
                // 先查询CposTrunk
                // 判断E1的合法性
                if (0 >= lowPath || -1 >= channelSetID) {
                    return usedTimeSlots;
                }
                E1t1Info index = new E1t1Info();
                index.setDevID(mo.getDevID());
                index.setVrID(mo.getVrID());
                // CposTrunk接口名
                String postion = mo.getIfName();
                index.setIfName(postion);
                index.setE1t1Number(lowPath);
                List<E1t1Info> indexs = new ArrayList<E1t1Info>();
                indexs.add(index);
                Collection<E1t1Info> cposTrunkList = dao.queryByKey(E1t1Info.class, indexs, true);
                // CposTrunk满足条件，不为空的情况向下遍历
                if (CollectionUtils.isEmpty(cposTrunkList)) {
                    return usedTimeSlots;
                }
                // 取Trunk上信息
                E1t1Info cposTrunkSet = (E1t1Info) cposTrunkList.iterator().next();
                // CposTrunk通道集合不为空，遍历寻找匹配
                if (!CollectionUtils.isEmpty(cposTrunkSet.getCposTrunkChannelSets())) {
                    for (CposTrunkChannelSet cposTrunkChannel : cposTrunkSet.getCposTrunkChannelSets()) {
                        // Trunk-Serial接口/E1T1号:集号
                        String strIfName = cposTrunkChannel.getIfName().replace("Cpos-Trunk", "Trunk-Serial") + "/"
                                + cposTrunkChannel.getE1t1Number() + ":" + cposTrunkChannel.getSetNumber().toString();
                        Interface serial = new Interface();
                        serial.setDevID(mo.getDevID());
                        serial.setVrID(mo.getVrID());
                        serial.setIfName(strIfName);

                        // 判断接口是部分是否已被指定CES使用
                        String strFdn = InterfaceBusiness.INTERFACE_FDN_PARSER.getFdn(serial);
                        if (lstMainPwIfFdns.contains(strFdn)) {
                            continue;
                        }
                        // 收集已使用时隙
                        List<Integer> timeslotList = InterfaceUtil.parseSlot(cposTrunkChannel.getTimeSlot());
                        usedTimeSlots.addAll(timeslotList);
                    } // trunkChannel.for.循环.end
                }// if.Trunk通道不为空
                // Trunk通道集合为空时
                else {
                    // 封帧模式下不占用时隙
                    if (cposTrunkSet.isFrameMode()) {
                        return usedTimeSlots;
                    }
                    // 根据对应的结果创建Trunk-Serial接口查询
                    String strIfName = cposTrunkSet.getIfName().replace("Cpos-Trunk", "Trunk-Serial") + "/"
                            + cposTrunkSet.getE1t1Number() + ":" + 0;
                    // 比较SAP是否和检测的SAP一致，如果一致，直接过滤，否则获取对应时隙至已使用时隙
                    Interface serial = new Interface();
                    serial.setDevID(mo.getDevID());
                    serial.setVrID(mo.getVrID());
                    serial.setIfName(strIfName);
                    String strFdn = InterfaceBusiness.INTERFACE_FDN_PARSER.getFdn(serial);
                    // For a non-frame-mode trunk with no channel sets, the set-0 serial such as
                    // Trunk-Serial1/3:0 is checked. If it is one of this PW's main interfaces
                    // nothing is used; otherwise all 32 slots, 0 to 31, count as taken.
                    if (lstMainPwIfFdns.contains(strFdn)) {
                        return usedTimeSlots;
                    }
                    // 对于Trunk非封帧模式，收集0-31下的所有时隙
                    List<Integer> timeslotList = InterfaceUtil.parseSlot("0-31");
                    usedTimeSlots.addAll(timeslotList);
                }
            }
            // 其它类型目前不支持
            else {
                // On routers only the Cpos, E1 and trunk types are handled, and any other type
                // counts as no slots used.
                LOGGER.debug("invalid condition");
                return usedTimeSlots;
            }// endif-elseif.end
        }
        catch (VMFException e) {
            LOGGER.error("failed to getUsedTimeSlot!", e);
        }

        return usedTimeSlots;
    }

    /**
     * 通过QASN获取CES接口对象
     * <根据qasn获取对应的fdn，通过解析获取一个新的接口对象，并过滤接口的类型，仅支持cpos、vc4、vc12、e1、cpos de-pdh>
     * 
     * @param qasn CES接口对应的ASN资源
     * @return CES接口对应的接口对象
     */
    private static Interface getCesIfmForPTN(QAsnSAP qasn) {
        // If a handled type fails its path checks, mo is still returned with its plain port FDN
        // and no channel suffix.
        if (null == qasn.ctpKey) {
            return null;
        }
        String fdn = StringUtil.globalString(qasn.ctpKey.strFDN);
        if (StringUtil.isEmpty(fdn)) {
            return null;
        }
        if (null == qasn.poLinkProtocol) {
            return null;
        }

        Interface mo = InterfaceBusiness.INTERFACE_FDN_PARSER.getIndexMo(fdn);
        if (null == mo) {
            // mo未获取到，不进行逻辑指定关联操作和后续流程
            return null;
        }
        // 根据接口名获取接口类型
        int type = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(mo.getIfName());

        // 电路label
        int highPath = qasn.poLinkProtocol.poCesCtp.cesLbl.highPath;
        int lowPath = qasn.poLinkProtocol.poCesCtp.cesLbl.lowPath;
        int channelSetID = qasn.poLinkProtocol.poCesCtp.cesLbl.channelSetID;

        // The parsed interface's own FDN is used as the base, and setFdn changes mo itself, so the
        // suffixed FDN is what the DAO query and the comparisons see.
        fdn = mo.getFdn();
        // Cpos用VC4, VC12, CHANNELSET;
        if (2049 == type) {
            if (0 < highPath && 0 < lowPath && -1 < channelSetID) {
                fdn += CMD_VC4 + highPath + CMD_VC12 + lowPath + CMD_CHANNELSET + channelSetID;
                mo.setFdn(fdn);
            }
        }
        // VC4接口用VC12, CHANNELSET;
        else if (2051 == type) {
            if (0 < lowPath && -1 < channelSetID) {
                fdn += CMD_VC12 + lowPath + CMD_CHANNELSET + channelSetID;
                mo.setFdn(fdn);
            }
        }
        // VC12接口用CHANNELSET;
        else if (2050 == type) {
            if (-1 < channelSetID) {
                fdn += CMD_CHANNELSET + channelSetID;
                mo.setFdn(fdn);
            }
        }
        // E1用CHANNELSET;
        else if (128 == type) {
            if (-1 < channelSetID) {
                fdn += CMD_CHANNELSET + channelSetID;
                mo.setFdn(fdn);
            }
        }
        // De-PDH直接使用接口本身
        else if (65543 == type) {
            LOGGER.debug("getCesIfms  serial is Ok. ifname:" + mo.getIfName());
        }
        // 其它类型的串口，目前不支持
        else {
            LOGGER.debug("getCesIfms  serial is failed. ifname:" + mo.getIfName());
            return null;
        }
        return mo;
    }

    /**
     * 通过CES SAP查询接口集合，根据获取到的接口设备ID和FDN查询已存在的接口
     * @param checkPwQAsn CES SAP集合
     * @return 接口集合
     */
    private static Collection<Interface> getCesIfmsForPTN(Collection<QAsnSAP> checkPwQAsn) {
        // Both collections are HashSets, so SAPs that resolve to equal interfaces are queried
        // once. If the query fails, the empty retList is returned and every CES SAP then looks
        // free to the caller.
        Collection<Interface> indexs = new HashSet<Interface>();
        Collection<Interface> retList = new HashSet<Interface>();
        for (QAsnSAP asn : checkPwQAsn) {
            Interface mo = getCesIfmForPTN(asn);
            if (null != mo) {
                indexs.add(mo);
            }
        }
        // 查询获取已存在的供检测使用的CES SAP
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        String[] fieldNames = {"devID", "fdn" };
        try {
            // Existing interfaces are matched by device ID and the suffixed channel FDN.
            retList = dao.queryByFields(Interface.class, fieldNames, indexs, false);
        }
        catch (VMFException e) {
            LOGGER.debug("query getCesIfms is fail: " + e);
        }
        return retList;
    }

    /**
     * 通过CES SAP构造CES接口，用于查询
     * 
     * @param asn CES SAP
     * @return CES接口
     */
    private static Interface getCesIfmForRouter(QAsnSAP asn) {
        if (null == asn.ctpKey) {
            return null;
        }
        String fdn = StringUtil.globalString(asn.ctpKey.strFDN);
        if (StringUtil.isEmpty(fdn)) {
            return null;
        }
        if (null == asn.poLinkProtocol) {
            return null;
        }
        Interface mo = InterfaceBusiness.INTERFACE_FDN_PARSER.getIndexMo(fdn);
        if (null == mo) {
            return null;
        }
        // The new index carries only the device ID and the built serial name. Its VR ID stays
        // null, which is why the AC comparison in checkCesSapForRouter accepts any VR when it is
        // null.
        Interface index = new Interface();
        index.setDevID(mo.getDevID());
        int type = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(mo.getIfName());
        int lowPath = asn.poLinkProtocol.poCesCtp.cesLbl.lowPath;
        int channelSetID = asn.poLinkProtocol.poCesCtp.cesLbl.channelSetID;
        // Cpos
        if (2049 == type) {
            if (0 < lowPath && -1 < channelSetID) {
                // Cpos路径
                String postion = mo.getIfName().replace("Cpos", "") + "/" + lowPath + ":" + channelSetID;
                index.setIfName("Serial" + postion);
            }
        }
        // E1
        else if (128 == type) {
            // E1路径
            if (-1 < channelSetID) {
                // Example: "E1 1/0/0" with channel set 2 gives Serial1/0/0:2.
                String postion = mo.getIfName().replace("E1 ", "") + ":" + channelSetID;
                index.setIfName("Serial" + postion);
            }
        }
        // E1T1 trunk
        else if (65564 == type) {
            // E1路径
            if (0 < lowPath && -1 < channelSetID) {
                // Example: Cpos-Trunk1 with lowPath 3 and set 0 gives Trunk-Serial1/3:0.
                String postion = mo.getIfName().replace("Cpos-Trunk",
                        "") + "/" + lowPath + ":" + channelSetID;
                index.setIfName("Trunk-Serial" + postion);
            }
        }
        // De-PDH直接使用接口名
        else if (65543 == type) {
            LOGGER.debug("getCesIfms  serial is Ok. ifname:" + mo.getIfName());
            index.setIfName(mo.getIfName());
        }
        // 其它类型的串口，目前不支持
        else {
            LOGGER.debug("getCesIfms  serial failed, ces ctp:" + asn.poLinkProtocol.poCesCtp);
            return null;
        }
        // Reached when a handled type failed its path checks, so no name was set.
        if (null == index.getIfName()) {
            LOGGER.debug("getCesIfms  serial failed, ces ctp:" + asn.poLinkProtocol.poCesCtp);
            return null;
        }

        return index;
    }

    /**
     * 通过CES SAP查询接口集合
     * 
     * @param checkPwQAsn CES SAP集合
     * @return 接口集合
     */
    private static Collection<Interface> getCesIfmsForRouter(Collection<QAsnSAP> checkPwQAsn) {
        Collection<Interface> indexs = new HashSet<Interface>();
        Collection<Interface> retList = new HashSet<Interface>();
        for (QAsnSAP asn : checkPwQAsn) {
            Interface index = getCesIfmForRouter(asn);
            if (null != index) {
                indexs.add(index);
            }
        }

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        String[] fieldNames = {"devID", "ifName" };
        try {
            // Existing interfaces are matched by device ID and serial name only. On failure the
            // empty set is returned and all CES SAPs look free.
            retList = dao.queryByFields(Interface.class, fieldNames, indexs, false);
        }
        catch (VMFException e) {
            LOGGER.debug("query getCesIfms is fail: " + e);
        }
        return retList;
    }

    /**
     * 判断子接口是否属于父接口
     * 
     * @param mainIf 父接口
     * @param subIf 子接口
     * @return 属于父接口返回true
     */
    private static boolean isSubIfEqualsMainIf(Interface mainIf, Interface subIf) {
        // 如果设备ID不一致，直接返回false
        if (!mainIf.getDevID().equals(subIf.getDevID())) {
            return false;
        }
        // 定义用于检测的接口名称
        String parentIfName;
        // Only a name that starts with the main name and contains a dot is cut at its first dot.
        // Main Eth0/1 with sub Eth0/1.100 gives Eth0/1 and matches, while Eth0/10.5 gives Eth0/10
        // and does not. A name equal to the main name also matches.
        parentIfName = subIf.getIfName();
        // 子接口名称取"."之前的部分作为父接口名称
        if (subIf.getIfName().startsWith(mainIf.getIfName()) && subIf.getIfName().contains(".")) {
            parentIfName = subIf.getIfName().split("\\.")[0];
        }
        // 判断接口名称一致
        return parentIfName.equals(mainIf.getIfName());
    }

    /**
     * VLAN check: it gathers all sub-interfaces under the SAPs' main interfaces, removes this PW's
     * own main interfaces, and loads VLAN data with InterfaceBusiness.fillEthSubVlan. It then
     * hands each SAP, the shared result map and that SAP's own sub-interfaces to
     * InterfaceBusiness.checkVlan.
     */
    private static void checkVlan(Map<QAsnSAP, Interface> checkVlanMap, Collection<Interface> mainPwIfs,
            Map<QAsnSAP, Integer> retrunMap) {
        if (CollectionUtils.isEmpty(checkVlanMap)) {
            return;
        }

        Collection<Interface> subIfs = getSubIfsUnderMainIf(checkVlanMap.values());
        if (!CollectionUtils.isEmpty(mainPwIfs) && !CollectionUtils.isEmpty(subIfs)) {
            subIfs.removeAll(mainPwIfs);
        }
        InterfaceBusiness.fillEthSubVlan(subIfs);

        for (Map.Entry<QAsnSAP, Interface> entry : checkVlanMap.entrySet()) {
            QAsnSAP asn = entry.getKey();

            Interface mo = entry.getValue();
            Collection<Interface> subifList = new ArrayList<Interface>();
            // With no sub-interfaces anywhere, every VLAN SAP gets MO_OK. Otherwise checkVlan is
            // called even when this SAP's own list is empty.
            if (CollectionUtils.isEmpty(subIfs)) {
                retrunMap.put(asn, Utils.MO_OK);
                continue;
            }

            for (Interface subIf : subIfs) {
                // A SAP whose FDN did not parse has a null mo and keeps an empty list.
                if (null != mo && isSubIfEqualsMainIf(mo, subIf)) {
                    subifList.add(subIf);
                }
            }

            InterfaceBusiness.checkVlan(asn, retrunMap, subifList);
        }
    }

    /**
     * 查询子口，每50个主接口分批查询
     * 
     * @return 子口的集合
     */
    private static Collection<Interface> querySubIfByMainIf(Collection<Interface> index) {
        // Sends the main interfaces to the DAO in batches of 50 and concatenates the results, so
        // 120 interfaces give calls with 50, 50 and 20. The call after the loop still runs, with
        // an empty list, when the count is zero or a multiple of 50. A failure stops further
        // batches but keeps the sub-interfaces already gathered.
        int i = 0;
        InterfaceDao dao =
                (InterfaceDao) DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, InterfaceDao.class);
        Collection<Interface> subIfs = new ArrayList<Interface>();
        List<Interface> queryInterface = new ArrayList<Interface>(index.size());
        try {
            for (Interface inteface : index) {
                queryInterface.add(inteface);
                ++i;
                if (i >= 50) {
                    i = 0;
                    subIfs.addAll(dao.querySubIfByMainIf(queryInterface));
                    // Cleared so the next batch does not send earlier interfaces again.
                    queryInterface.clear();
                }
            }
            subIfs.addAll(dao.querySubIfByMainIf(queryInterface)); // 处理剩余数量的
        }
        catch (VMFException e) {
            LOGGER.error("failed to querySubIfByMainIf!", e);
        }
        return subIfs;
    }

    /**
     * Copies the device ID, VR ID and name of each non-null interface into a new query object, so
     * the caller's interfaces are not handed to the DAO. Null entries from unparsed FDNs are
     * skipped.
     */
    private static Collection<Interface> getSubIfsUnderMainIf(Collection<Interface> moes) {
        List<Interface> index = new ArrayList<Interface>(moes.size());
        for (Interface mo : moes) {
            if (null == mo) {
                continue;
            }
            Interface parentMo = new Interface();
            parentMo.setDevID(mo.getDevID());
            parentMo.setVrID(mo.getVrID());
            parentMo.setIfName(mo.getIfName());
            index.add(parentMo);
        }
        return querySubIfByMainIf(index);
    }
}
