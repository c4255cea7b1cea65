/*
 * Adapts network-element inventory data for an extension point. It builds display names for PTN
 * interfaces from board and sub-card type names read through the default DAO, and encodes ports
 * into ASN port structures: a bit-packed port index, name, type, operation state, extra attributes
 * and supported FB types. It also derives chassis and board children from interface positions, and
 * lists the interface names bound to L3VPN, PWE3 and VPLS services. Board types per slot are read
 * through the time-buffered cpTypeBuffer, which fills entries on demand from the MO service. The
 * name-to-level pattern map is static and is filled lazily by getPTNPortLevel.
 */
package com.huawei.trans.adapter.inventory.util;

import com.huawei.core.util.buffer.RefreshTimeBufferIF;
import com.huawei.core.util.buffer.TETimeBuffer;
import com.huawei.core.util.buffer.TEUnknowmKeyTypeException;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnGetSlotInfoListReq;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnGetSlotInfoReq;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnSlotInfo;
import com.huawei.network.qasn.m_q_inventory_cp.QAsnCPInfoTemplate;
import com.huawei.network.qasn.m_q_inventory_port.QAsnPortInfo;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPortDescription;
import com.huawei.nglct.nelist.model.circuitpack.TEInstallCPPortRecord;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.nelist.model.datamgr.TEServiceConfigurationDataMgr;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.nemgr.otn.core.service.ITEOTNPathService;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.port.TEVirtualPortUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.trans.adapter.inventory.TEServiceCenter;
import com.huawei.trans.adapter.inventory.impl.slot.TEQAsnAcceptableEqtTranslator;
import com.huawei.trans.adapter.inventory.impl.slot.TEQAsnGetSlotInfoBean;
import com.huawei.trans.adapter.inventory.impl.slot.TEQAsnGetSlotInfoListBean;
import com.huawei.trans.adapter.inventory.pmsplugin.InventoryPMSUtil;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.PortUniResIDParser;
import com.huawei.vmf.adapter.common.global.U2KInterfaceTypeMapping;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.ifm.task.IQAsnGetPortDetailInfoFor98VRPTaskExtPoint;
import com.huawei.vmf.adapter.extendpoint.inventory.util.IInventoryUtilExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevGlobalPara;
import com.huawei.vmf.adapter.fservice.ifm.model.EthSubIf;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.BoardType;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Chassis;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Holder;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.PhyEntity;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCard;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCardType;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnIf;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.pwe3.model.L2vpnAc;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsAc;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import gnu.trove.iterator.TIntIterator;
import gnu.trove.set.hash.TIntHashSet;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

public class InventoryUtilExtPoint implements IInventoryUtilExtPoint {
    /**
     * Instance logger used for the debug messages written when DAO queries fail, and for error
     * messages during encoding.
     */
    private Logger logger = LoggerFactory.getLogger(InventoryUtilExtPoint.class);
    /**
     * Empty string returned in place of a name or FDN when the needed input is absent; it is also
     * the blank description suffix.
     */
    private static final String BANK = "";
    private static final String BRACKET_LEFT = "(";
    private static final String BRACKET_RIGHT = ")";
    private static final String CMD_SERIAL = "Serial-";
    private static final String CMD_VC12 = "VC12";
    private static final String CMD_VC4 = "VC4";
    private static final String COLON = ":";
    private static final String LINE = "-";
    private static final String PORT = "PORT-";
    /**
     * Default chassis ID returned by getDefaultChassisID for every device.
     */
    private static final int SHELF = 0;
    private static final int ETH_V_TYPE = 65571;
    private static final int SDH_V_TYPE = 65572;
    private static final int NBI_E2E_PORT_TYPE_ETH = 1025;
    private static final int PORT_TYPE_GE = 1025;
    private static final int PORT_TYPE_CPOS = 2049;
    private static final int DEV_SDH_V_PORTTYPE = 1;
    /**
     * Number of slash-separated parts in an interface position that carries a leading chassis
     * number; shorter positions are treated as chassis 1.
     */
    private static final int MULTI_FRAME_TUPLE = 4;
    private static final int BOARD_STATUS_NOTINSTALL = 2;
    public static final int INVALID_IF_TYPE = 0;
    public static final int INVALID_DATA = 0;
    public static final int INVALID_DATA2 = -1;
    /**
     * Shared across instances and built on the first getPTNPortLevel call, so
     * getPortLevelFromIfName needs that call to have happened first.
     */
    private static Map<Pattern, Integer> IFNAME_PORTTYPE_MAPPING = null;
    private static final int CPMODE_OPT_RET = 170;
    private static final int PORTMODE_OPTICALRELAYMODE = 57346;
    /**
     * Localised string table chosen by the system language at construction; getEntityName reads
     * the "shelf" label from it.
     */
    private TEResourceUtil res = TEResourceUtil.getInstance(
        "res/stringresource_" + TESysManagerBean.getInstance().getlanguage() + ".ini");
    /**
     * Per-slot cache of board (circuit pack) type codes, filled through the refresh callback set
     * in the constructor.
     */
    private TETimeBuffer<NESlot, Integer> cpTypeBuffer = new TETimeBuffer();

    public InventoryUtilExtPoint() {
        // The refresh callback runs when the buffer has no usable entry for a slot; it resolves
        // the board type from the MO service.
        this.cpTypeBuffer.setRefreshTimeBuffer(new RefreshTimeBufferIF() {
            public Object refreshTimeBuffer(Object key) throws TEUnknowmKeyTypeException {
                if (key instanceof NESlot) {
                    // Stays -1 when no board is found in the slot, so callers get -1 instead of an
                    // exception for empty slots.
                    int cpType = -1;
                    NESlot neSlot = (NESlot)key;
                    Result<TETransBoard> result = TEServiceCenter.getTEMOService().getBoardBySlot(neSlot.neID,
                        neSlot.shelfID, neSlot.slotID);
                    if (result.isSucess()) {
                        cpType = ((TETransBoard)result.getResultObj()).getType();
                    }

                    return cpType;
                } else {
                    // Any key that is not an NESlot is rejected, so every get on this buffer must
                    // pass an NESlot.
                    throw new TEUnknowmKeyTypeException(key.toString() + " is unkown key type!");
                }
            }
        });
    }

    /**
     * Looks up an interface name by position. A null or empty position, no match, or a query
     * failure all give null.
     */
    public String getIfNameByPosition(int devID,int vrID, String position){
       
        String ifName = null;
        if(null != position && !position.isEmpty()){
            Collection<Interface> indexs = new ArrayList<>();
            Interface mo = new Interface();
            mo.setDevID(devID);
            mo.setVrID(vrID);
            mo.setIfPosition(position);
            indexs.add(mo);
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            // The class is taken from the key object so that it matches the DAO's generic query
            // signature.
            Class<Interface> clazz = (Class<Interface>) indexs.iterator().next().getClass();
        
            // Only devID and ifPosition are named as match fields, so vrID on the key object takes
            // no part in the match.
            String[] fieldNames = new String[] {"devID","ifPosition"};
            Collection<Interface> resList = null;
            try {
                resList = dao.queryByFields(clazz, fieldNames, indexs, false);
                if(!CollectionUtils.isEmpty(resList)){
                    // Takes the first matching interface only; if several share the position,
                    // which one wins depends on the DAO's result order.
                    for(Iterator iterator = resList.iterator(); iterator.hasNext();) {
                        Interface ifMo = (Interface)iterator.next();
                        ifName = ifMo.getIfName();
                        break;
                    }
                }
            } catch (VMFException e) {
                logger.debug("query getIfNameByPosition by ifName is fail: " + e);
                return ifName;
            }
        }
        return ifName;
    }
    
    /**
     * Returns interface names bound to L3VPN interfaces on the device. A failed query is logged
     * and gives an empty list, never null.
     */
    public List<String> getOperationUsedPortForL3VPNList(int devID) {
        List<String> portNameList = new ArrayList<String>();
        L3vpnIf l3vpnIfMo = new L3vpnIf();
        l3vpnIfMo.setDevID(devID);
        l3vpnIfMo.setVrID(BigInteger.ZERO.intValue());
        List<L3vpnIf> l3vpnIfMos = new ArrayList<L3vpnIf>();
        l3vpnIfMos.add(l3vpnIfMo);
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        // l3vpnIf
        Class<L3vpnIf> l3vpnIfClazz = (Class<L3vpnIf>)l3vpnIfMos.iterator().next().getClass();
        // L3vpnIf
        Collection<L3vpnIf> l3vpnIfResult = null;
        try {
            l3vpnIfResult = dao.queryByNeID(l3vpnIfClazz, Arrays.asList(devID), false);
        } catch (VMFException e) {
            logger.debug("query getOperationUsedPortList for L3vpnIf to fail: " + e);
        }
        if (null != l3vpnIfResult && !l3vpnIfResult.isEmpty()) {
            for (L3vpnIf l3vpnIf : l3vpnIfResult) {
                portNameList.add(l3vpnIf.getIfName());
            }
        }

        return portNameList;
    }
    
    /**
     * Returns the interface names of PWE3 attachment circuits on the device, following the same
     * query-by-NE pattern as the L3VPN lookup; a failure gives an empty list.
     */
    public List<String> getOperationUsedPortForPWE3List(int devID) {
        List<String> portNameList = new ArrayList<String>();
        L2vpnAc l2vpnAcMo = new L2vpnAc();
        l2vpnAcMo.setDevID(devID);
        l2vpnAcMo.setVrID(BigInteger.ZERO.intValue());
        List<L2vpnAc> l2vpnAcMos = new ArrayList<L2vpnAc>();
        l2vpnAcMos.add(l2vpnAcMo);
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Class<L2vpnAc> l2vpnAcClazz = (Class<L2vpnAc>)l2vpnAcMos.iterator().next().getClass();
        Collection<L2vpnAc> l2vpnAcResult = null;
        try {
            l2vpnAcResult = dao.queryByNeID(l2vpnAcClazz, Arrays.asList(devID), false);
        } catch (VMFException e) {
            logger.debug("query getOperationUsedPortList for L2vpnAc to fail: " + e);
        }
        if (null != l2vpnAcResult && !l2vpnAcResult.isEmpty()) {
            for (L2vpnAc l2vpnAc : l2vpnAcResult) {
                portNameList.add(l2vpnAc.getInterfaceName());
            }
        }

        return portNameList;
    }
    
    /**
     * Returns the interface names of VPLS attachment circuits on the device; a failed query is
     * logged and the list stays empty.
     */
    public List<String> getOperationUsedPortForVPLSList(int devID) {
        List<String> portNameList = new ArrayList<String>();
        VplsAc vplsAcMo = new VplsAc();
        vplsAcMo.setDevID(devID);
        vplsAcMo.setVrID(BigInteger.ZERO.intValue());
        List<VplsAc> vplsAcMos = new ArrayList<VplsAc>();
        vplsAcMos.add(vplsAcMo);
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Class<VplsAc> vplsAcClazz = (Class<VplsAc>)vplsAcMos.iterator().next().getClass();
        Collection<VplsAc> vplsAcResult = null;
        try {
            vplsAcResult = dao.queryByNeID(vplsAcClazz, Arrays.asList(devID), false);
        } catch (VMFException e) {
            logger.debug("query getOperationUsedPortList for VplsAc to fail: " + e);
        }
        if (null != vplsAcResult && !vplsAcResult.isEmpty()) {
            for (VplsAc vplsAc : vplsAcResult) {
                portNameList.add(vplsAc.getInterfaceName());
            }
        }

        return portNameList;
    }
    
    /**
     * Combines the L3VPN, PWE3 and VPLS interface names into one list, in that order. Names used
     * by more than one service appear more than once, and a failed query only drops its own part.
     */
    public List<String> getOperationUsedPortList(int devID) {
        List<String> portNameList = new ArrayList<String>();
        L3vpnIf l3vpnIfMo = new L3vpnIf();
        l3vpnIfMo.setDevID(devID);
        l3vpnIfMo.setVrID(BigInteger.ZERO.intValue());
        List<L3vpnIf> l3vpnIfMos = new ArrayList<L3vpnIf>();
        l3vpnIfMos.add(l3vpnIfMo);
        // A single DAO instance serves all three queries below.
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        // l3vpnIf
        Class<L3vpnIf> l3vpnIfClazz = (Class<L3vpnIf>)l3vpnIfMos.iterator().next().getClass();
        // L3vpnIf
        Collection<L3vpnIf> l3vpnIfResult = null;
        try {
            l3vpnIfResult = dao.queryByNeID(l3vpnIfClazz, Arrays.asList(devID), false);
        } catch (VMFException e) {
            logger.debug("query getOperationUsedPortList for L3vpnIf to fail: " + e);
        }
        if (null != l3vpnIfResult && !l3vpnIfResult.isEmpty()) {
            for (L3vpnIf l3vpnIf : l3vpnIfResult) {
                portNameList.add(l3vpnIf.getIfName());
            }
        }
        // l2vpnIf
        L2vpnAc l2vpnAcMo = new L2vpnAc();
        l2vpnAcMo.setDevID(devID);
        l2vpnAcMo.setVrID(BigInteger.ZERO.intValue());
        List<L2vpnAc> l2vpnAcMos = new ArrayList<L2vpnAc>();
        l2vpnAcMos.add(l2vpnAcMo);
        Class<L2vpnAc> l2vpnAcClazz = (Class<L2vpnAc>)l2vpnAcMos.iterator().next().getClass();
        
        Collection<L2vpnAc> l2vpnAcResult = null;
        try {
            l2vpnAcResult = dao.queryByNeID(l2vpnAcClazz, Arrays.asList(devID), false);
        } catch (VMFException e) {
            logger.debug("query getOperationUsedPortList for L2vpnAc to fail: " + e);
        }
        if (null != l2vpnAcResult && !l2vpnAcResult.isEmpty()) {
            for (L2vpnAc l2vpnAc : l2vpnAcResult) {
                portNameList.add(l2vpnAc.getInterfaceName());
            }
        }
        // vplsAc
        VplsAc vplsAcMo = new VplsAc();
        vplsAcMo.setDevID(devID);
        vplsAcMo.setVrID(BigInteger.ZERO.intValue());
        List<VplsAc> vplsAcMos = new ArrayList<VplsAc>();
        vplsAcMos.add(vplsAcMo);
        Class<VplsAc> vplsAcClazz = (Class<VplsAc>)vplsAcMos.iterator().next().getClass();
        Collection<VplsAc> vplsAcResult = null;
        try {
            vplsAcResult = dao.queryByNeID(vplsAcClazz, Arrays.asList(devID), false);
        } catch (VMFException e) {
            logger.debug("query getOperationUsedPortList for VplsAc to fail: " + e);
        }
        if (null != vplsAcResult && !vplsAcResult.isEmpty()) {
            for (VplsAc vplsAc : vplsAcResult) {
                portNameList.add(vplsAc.getInterfaceName());
            }
        }

        return portNameList;
    }

    /**
     * Builds the packed display name for a PTN port from its slot, sub-slot, relative position and
     * the board and sub-card type names. The interface type is derived from the port's current
     * name, so it must be read before the name is replaced.
     */
    public String getPackedInterfaceNameForPTN(Port mo) {
        Integer boardID = null;
        String boardType = BANK;
        Integer subCardId = null;
        String subCardType = BANK;
        Integer portID = null;
        String ifDes = mo.getDescription();
        int devID = mo.getDevID();
        // The interface type code decides which packing form packIfName uses.
        int type = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(mo.getName());
        boardID = mo.getSlotID();
        subCardId = mo.getSubSlotID();
        portID = mo.getParentRelPosition();
        // Either type name is null when the slot or sub-slot is null or nothing is found; those
        // nulls select the packing form.
        boardType = this.queryBoardTypeByInterface(devID, boardID);
        subCardType = this.querySubCardTypeByInterface(devID, boardID, subCardId);
        // key-ref
        List<Interface> ifmMos = new LinkedList<Interface>();
        Interface ifm = new Interface();
        ifm.setDevID(mo.getDevID());
        ifm.setIfName(mo.getName());
        ifmMos.add(ifm);
        // The description prefers an Interface attached to the port as a key reference. Otherwise
        // it is read from the DAO by devID and ifName, and if neither gives one it stays the
        // port's own description.
        try {
            Collection<Interface> ifmKeyRefs = mo.getKeyRefMos(Interface.class);
            if (CollectionUtils.isEmpty(ifmKeyRefs)) {
                IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
                Collection<Interface> resIfms = dao.queryByKey(Interface.class, ifmMos, false);
                if (!CollectionUtils.isEmpty(resIfms)) {
                    ifDes = resIfms.iterator().next().getIfDescr();
                }
            } else {
                ifDes = ifmKeyRefs.iterator().next().getIfDescr();
            }
        } catch (VMFException e) {
            // A query failure is logged under the PMS utility's logger and the port's own
            // description is kept.
            LoggerFactory.getLogger(InventoryPMSUtil.class).error("query ifDescr failed", e);
        }
        // Sub-port, VC4, VC12 and channel-set values are all passed as null, so sub-Ethernet and
        // serial names built here carry "null" text where those parts would go.
        String packIfName = this.packIfName(type, boardID, boardType, subCardId, subCardType, portID, null, null, null,
            null, ifDes);
        return packIfName;
    }

    /**
     * Returns all interfaces of the device. When isSeachEthSub is set, each interface of type
     * 65559 also gets its matching EthSubIf record attached as a key reference. A failed interface
     * query gives null.
     */
    public Collection<Interface> getPortInfosByDevID(int devID, boolean isSeachEthSub) {
        Interface ifMo = new Interface();
        ifMo.setDevID(devID);
        ifMo.setVrID(0);
        List<Interface> ifMos = new ArrayList<Interface>();
        ifMos.add(ifMo);
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Class<Interface> ifClazz = (Class<Interface>)ifMos.iterator().next().getClass();
        Collection<Interface> ifResult = null;
        try {
            ifResult = dao.queryByNeID(ifClazz, Arrays.asList(devID), false);
        } catch (VMFException e) {
            logger.debug("query getPortInfosByDevID is failed: " + e);
        }
        
        if (isSeachEthSub && !CollectionUtils.isEmpty(ifResult)) {
            Collection<EthSubIf> subIfIndexs = new ArrayList<EthSubIf>();
            //key
            HashMap<EthSubIf, Interface> subEthMap = new HashMap<EthSubIf, Interface>();
            // subif key
            if (ifResult != null) {
                for (Interface ifm : ifResult) {
                    if (65559 != ifm.getiQIfType()) {
                        continue;
                    }
                    EthSubIf subIf = new EthSubIf();
                    subIf.setDevID(ifm.getDevID());
                    subIf.setVrID(ifm.getVrID());
                    subIf.setIfName(ifm.getIfName());
                    subIfIndexs.add(subIf);
                    subEthMap.put(subIf, ifm);
                }

            }
            // When no interface has type 65559, the result is returned without a second query.
            if (CollectionUtils.isEmpty(subIfIndexs)) {
                return ifResult;
            }

            Class<EthSubIf> stmClazz = (Class<EthSubIf>)subIfIndexs.iterator().next().getClass();
            Collection<EthSubIf> subIfList = null;
            try {
                // Unlike the other queries in this class, this call passes true as the last
                // argument.
                subIfList = dao.queryByKey(stmClazz, subIfIndexs, true);
            } catch (VMFException e) {
                logger.debug("query getPortInfosByDevID is failed: " + e);
            }
            
            if (null != subIfList && !CollectionUtils.isEmpty(subIfList)) {
                for (EthSubIf subIfMo : subIfList) {
                    // The lookup relies on EthSubIf equality between the key objects built above
                    // and the records the DAO returns.
                    if(subEthMap.containsKey(subIfMo)){
                        subEthMap.get(subIfMo).addKeyRefMo(subIfMo);
                    }
                }
            }
        }
        return ifResult;
    }

    /**
     * Chooses the packing form by interface type: physical types, 65559 for sub-Ethernet, or 65543
     * for serial.
     */
    public String packIfName(int ifType, Integer boardID, String boardType, Integer subCardId, String subCardType,
        Integer portID, Integer subPortID, Integer vc4, Integer vc12, Integer channelSet, String des) {
        StringBuffer packIfName = null;
        if (U2KInterfaceTypeMapping.getPhysicalInterfaceType().contains(ifType)) {
            packIfName = packPhysicalInterfaceName(boardID, boardType, subCardId, subCardType, portID, des);
        } else if (65559 == ifType) {
            packIfName = packSubEthName(boardID, boardType, subCardId, subCardType, portID, subPortID, des);
        } else if (65543 == ifType) {
            packIfName = packSerialName(boardID, boardType, subCardId, subCardType, portID, vc4, vc12, channelSet, des);
        } else {
            logger.debug("pack packIfName :no phy_if\u951b\u5b94th_sub\u951b\u5b72erial_if");
        }
        // Any other type leaves the buffer null, and the packers can also return null, so callers
        // must allow a null name.
        return packIfName == null ? null : packIfName.toString();
    }

    /**
     * Renames the port in place only when a packed name could be built; otherwise the name is left
     * unchanged.
     */
    @Override
    public void packInterfaceNameForPTN(Port mo) {
        String packIfName = this.getPackedInterfaceNameForPTN(mo);
        if (null != packIfName) {
            mo.setName(packIfName);
        }
    }

    /**
     * packing a physical interface name
     * 
     * @param boardType board type String
     * @param subCardType subcard type String
     * @param boardID board id
     * @param subCardId subcard id
     * @param portID port id
     * @param des port description
     * @return the packed interface name
     */
    public StringBuffer packPhysicalInterfaceName(Integer boardID, String boardType, Integer subCardId,
        String subCardType, Integer portID, String des) {
        StringBuffer packIfName = null;
        // Without a description the text falls back to PORT- plus the port number, so a physical
        // name always has a bracketed part.
        if (null == des || des.isEmpty()) {
            des = PORT + portID;
        }

        if (null != boardType && null == subCardType) { // 压缩口
            packIfName = new StringBuffer();
            // For example, board 3, type BT, port 1 and no description give "3-BT-1(PORT-1)".
            packIfName.append(boardID).append(LINE).append(boardType).append(LINE).append(portID).append(BRACKET_LEFT)
                .append(des).append(BRACKET_RIGHT);
        } else if (null != boardType && null != subCardType) { // 非压缩口

            packIfName = new StringBuffer();
            // For example, board 3, type BT, sub-card 0, sub-card type ST and port 1 give
            // "3-BT-0-ST-1(desc)".
            packIfName.append(boardID).append(LINE).append(boardType).append(LINE).append(subCardId).append(LINE)
                .append(subCardType).append(LINE).append(portID).append(BRACKET_LEFT).append(des).append(BRACKET_RIGHT);
        } else { // no board type
            // This branch also runs when the board type is null but a sub-card type exists.
            packIfName = new StringBuffer();
            packIfName.append(boardID);
            // The sub-card number is included only when it is present and not negative: board 3,
            // sub-card 0, port 1 give "3-0-1(desc)".
            if (null != subCardId && subCardId >= 0) {
                packIfName.append(LINE).append(subCardId);
            }
            packIfName.append(LINE).append(portID).append(BRACKET_LEFT).append(des).append(BRACKET_RIGHT);
        }

        return packIfName;
    }

    /**
     * packing a serial name
     * 
     * @param boardType board type String
     * @param subCardType subcard type String
     * @param boardID board id
     * @param subCardId subcard id
     * @param portID port id
     * @param vc4 VC4
     * @param vc12 VC12
     * @param channelSet channel set
     * @param des serial description
     * @return a StringBuffer only if the interface name be packed
     */
    public StringBuffer packSerialName(Integer boardID, String boardType, Integer subCardId, String subCardType,
        Integer portID, Integer vc4, Integer vc12, Integer channelSet, String des) {
        StringBuffer packIfName = null;
        // A description is wrapped as "(Serial-desc)"; an empty or null one adds nothing.
        if (null != des && !des.isEmpty()) {
            des = BRACKET_LEFT + CMD_SERIAL + des + BRACKET_RIGHT;
        } else {
            des = BANK;
        }

        // Unlike the physical packer, no name is built when the board type is null, and the method
        // returns null.
        if (null != boardType && null == subCardType) { // 压缩口
            packIfName = new StringBuffer();
            packIfName.append(boardID).append(LINE).append(boardType).append(LINE).append(portID);
        } else if (null != boardType && null != subCardType) { // 非压缩口
            packIfName = new StringBuffer();
            packIfName.append(boardID).append(LINE).append(boardType).append(LINE).append(subCardId).append(LINE)
                        .append(subCardType).append(LINE).append(portID);
        }
        // Channel parts are added in a fixed order of VC4, VC12, then channel set, each only when
        // non-null. For example, board 2, type BT, port 1, VC4 1 and VC12 5 give
        // "2-BT-1-VC4:1-VC12:5".
        if (null != packIfName) {
            if (null != vc4) {
                packIfName.append(LINE).append(CMD_VC4).append(COLON).append(vc4);
            }
            if (null != vc12) {
                packIfName.append(LINE).append(CMD_VC12).append(COLON).append(vc12);
            }
            if (null != channelSet) {
                packIfName.append(LINE).append(channelSet);
            }
            packIfName.append(des);
        }
        return packIfName;
    }

    /**
     * packing a ethernet subinterface name
     * 
     * @param boardType board type String
     * @param subCardType subcard type String
     * @param boardID board id
     * @param subCardId subcard id
     * @param portID port id
     * @param subPortID ethernet subinterface id
     * @param des subinterface description
     * @return a StringBuffer only if a subinterface name be packed
     */
    public StringBuffer packSubEthName(Integer boardID, String boardType, Integer subCardId, String subCardType,
        Integer portID, Integer subPortID, String des) {
        StringBuffer packIfName = null;
        // A non-empty description becomes "(desc)"; otherwise no suffix is added.
        if (null != des && !des.isEmpty()) {
            des = BRACKET_LEFT + des + BRACKET_RIGHT;
        } else {
            des = BANK;
        }
        if (null != boardType && null == subCardType) { // 压缩口
            packIfName = new StringBuffer();
            // For example, board 2, type BT, port 1, sub-port 100 and description d give
            // "2-BT-1:100(d)". A null board type gives null.
            packIfName.append(boardID).append(LINE).append(boardType).append(LINE).append(portID).append(COLON)
                .append(subPortID).append(des);
        } else if (null != boardType && null != subCardType) { // 非压缩口
            packIfName = new StringBuffer();
            packIfName.append(boardID).append(LINE).append(boardType).append(LINE).append(subCardId).append(LINE)
                .append(subCardType).append(LINE).append(portID).append(COLON).append(subPortID).append(des);
        }
        return packIfName;
    }

    /**
     * query board type name by board ID
     * 
     * @param devID device ID
     * @param boardID board ID
     * @return board type; if not find return null
     */
    public String queryBoardTypeByInterface(int devID, Integer boardID) {
        // Resolves the board type name in two lookups: the Board record by devID, chassis 0 and
        // slot, then the BoardType record by the board's type ID. Any miss or failure returns
        // null.
        String boardTypeName = null;
        if (null == boardID) {
            return null;
        }

        Board mo = new Board();
        mo.setDevID(devID);
        // The chassis is fixed at 0 in the key, so only boards recorded under chassis 0 can be
        // found.
        mo.setChassisID(0);
        mo.setSlotID(boardID);
        List<Board> boardMos = new ArrayList<Board>();
        boardMos.add(mo);
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Class<Board> boardClazz = (Class<Board>)boardMos.iterator().next().getClass();
        Collection<Board> resBoards = null;
        try {
            resBoards = dao.queryByKey(boardClazz, boardMos, false);
        } catch (VMFException e) {
            logger.debug("query queryBoardTypeByInterface query board fail: " + e);
            return boardTypeName;
        }

        if (null != resBoards && !resBoards.isEmpty()) {
            for (Iterator iterator = resBoards.iterator(); iterator.hasNext();) {
                Board board = (Board)iterator.next();
                // The first board returned replaces the key object, so its board type ID drives
                // the second lookup.
                mo = board;
                break;
            }
            if (null == mo.getBoardType()) {
                logger.debug("query queryBoardTypeByInterface fail:mo.getBoardType is null ");
                return boardTypeName;
            }
            List<BoardType> boardTypeMos = new ArrayList<BoardType>();
            BoardType moType = new BoardType();
            moType.setBoardTypeID(mo.getBoardType());
            boardTypeMos.add(moType);
            Class<BoardType> boardTypeClazz = (Class<BoardType>)boardTypeMos.iterator().next().getClass();

            Collection<BoardType> resBoardTypes = null;
            try {
                resBoardTypes = dao.queryByKey(boardTypeClazz, boardTypeMos, false);
            } catch (VMFException e) {
                logger.debug("query queryBoardTypeByInterface query board fail: " + e);
                return boardTypeName;
            }
            if (null != resBoardTypes && !resBoardTypes.isEmpty()) {
                for (Iterator boardTypeIterator = resBoardTypes.iterator(); boardTypeIterator.hasNext();) {
                    BoardType boardType = (BoardType)boardTypeIterator.next();
                    boardTypeName = boardType.getBoardTypeName();
                    break;
                }
            } else {
                logger.debug("query queryBoardTypeByInterface :donot query board Type data ");
            }
            return boardTypeName;
        } else {
            logger.debug("query queryBoardTypeByInterface :donot query board data ");
            return boardTypeName;
        }
    }

    /**
     * query subcard type name by board ID and subcard ID
     * 
     * @param devID device ID
     * @param boardID board ID
     * @param subCardID subCard ID
     * @return subCard type; if not find return null
     */
    public String querySubCardTypeByInterface(int devID, Integer boardID, Integer subCardID) {
        // Works like queryBoardTypeByInterface with the sub-slot added to the key: SubCard first,
        // then SubCardType by ID. A null board or sub-card ID returns null without a query.
        String subCardType = null;
        if (null == boardID || null == subCardID) {
            return subCardType;
        }
        SubCard mo = new SubCard();
        mo.setDevID(devID);
        mo.setChassisID(0);
        mo.setSlotID(boardID);
        mo.setSubSlotID(subCardID);
        List<SubCard> boardMos = new ArrayList<SubCard>();
        boardMos.add(mo);
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Class<SubCard> subCardClazz = (Class<SubCard>)boardMos.iterator().next().getClass();
        Collection<SubCard> resSubCards = null;
        try {
            resSubCards = dao.queryByKey(subCardClazz, boardMos, false);
        } catch (VMFException e) {
            logger.debug("query querySubCardTypeByInterface query card fail: " + e);
            return subCardType;
        }

        if (null != resSubCards && !resSubCards.isEmpty()) {
            for (Iterator iterator = resSubCards.iterator(); iterator.hasNext();) {
                SubCard card = (SubCard)iterator.next();
                // The first sub-card found replaces the key object, so its type ID is used for the
                // type-name lookup.
                mo = card;
                break;
            }
            if (null == mo.getSubCardType()) {
                logger.debug("query querySubCardTypeByInterface fail:mo.getSubCardType is null ");
                return subCardType;
            }
            List<SubCardType> subCardTypeMos = new ArrayList<SubCardType>();
            SubCardType moType = new SubCardType();
            moType.setSubCardTypeID(mo.getSubCardType());
            subCardTypeMos.add(moType);
            Class<SubCardType> subCardTypeClazz = (Class<SubCardType>)subCardTypeMos.iterator().next().getClass();

            Collection<SubCardType> ressubCardTypes = null;
            try {
                ressubCardTypes = dao.queryByKey(subCardTypeClazz, subCardTypeMos, false);
            } catch (VMFException e) {
                logger.debug("query querySubCardTypeByInterface query card fail: " + e);
                return subCardType;
            }
            if (null != ressubCardTypes && !ressubCardTypes.isEmpty()) {
                for (Iterator subCardTypeIterator = ressubCardTypes.iterator(); subCardTypeIterator.hasNext();) {
                    SubCardType cardType = (SubCardType)subCardTypeIterator.next();
                    subCardType = cardType.getSubCardTypeName();
                    break;
                }
            } else {
                logger.debug("query querySubCardTypeByInterface :donot query oard Type data ");
            }
            return subCardType;
        } else {
            logger.debug("query querySubCardTypeByInterface :donot query card data ");
            return subCardType;
        }
    }

    /*
     * get LogicBoardInfo after retrieve physical boardInfo
     */
    public void getLogicBoardInfo(FStruct req, Collection<?> phyData) throws VMFException {
        // Only the single-slot and slot-list request types are handled; any other request leaves
        // phyData unfilled.
        if (req instanceof QAsnGetSlotInfoReq) {
            TEQAsnGetSlotInfoBean bean = new TEQAsnGetSlotInfoBean((QAsnGetSlotInfoReq)req);
            bean.fillQAsnNESlotInfos(phyData);
        } else if (req instanceof QAsnGetSlotInfoListReq) {
            TEQAsnGetSlotInfoListBean bean = new TEQAsnGetSlotInfoListBean((QAsnGetSlotInfoListReq)req);
            bean.fillQAsnNESlotInfos(phyData);
        }
    }

    /**
     * Fills the ASN port index from a Port. The port ID packs the sub-slot into bits 24 and above,
     * the domain into bits 16–23 and the port number into the low 16 bits. A null port or port
     * type leaves the index unchanged.
     */
    public void encodePortID(QAsnPortIndex asn, Port mo) {
        if (mo != null) {
            if(mo.getPortType() == null){
                logger.error("Port mo getPortType is null,failed to encodePortID " + mo.toString());
                return;
            }
            int domain = getPortDomain(mo.getPortType());
            // A missing relative position falls back to -1.
            int portNum = intValue(mo.getParentRelPosition(), -1);
            // Vp ports on sub-slot 0 take the port number from the last segment of the description
            if (null != mo.getSubSlotID() && mo.getSubSlotID() == 0 && null != mo.getDescription() && mo.getDescription().startsWith("Vp")) {
            	String portName = mo.getDescription();
            	// The text after the last slash is parsed as an int; for example "Vp1/0/0/7" gives
            	// 7. Text that is not a number throws NumberFormatException.
            	portNum = Integer.parseInt(portName.substring(portName.lastIndexOf("/")+1));
            }
            // When the board supports this special attribute, the sub-slot is left out of the
            // packed ID.
            boolean flag = TESpecialAttrMgr.getInstance().isCPSupport(mo.getDevID(), mo.getSlotID(),
                "TE_FUNC_CFG_OSN98_EOOCFG", "DYNPORT_MAYBE_GEPORT");
            
            if (null != mo.getSubSlotID() && mo.getSubSlotID() >= 0 && mo.getSubSlotID() != 255 && !flag) {
                // For example, sub-slot 1, port type 1025 (domain 16) and port 3 give
                // (1<<24)|(16<<16)|3 = 17825795.
                asn.portID = (mo.getSubSlotID() << 24) | (domain << 16) | portNum;
            } else {
                // Sub-slot 255, a negative or null sub-slot, or the special-attribute boards give
                // domain<<16 | port; for example, domain 16 and port 3 give 1048579.
                asn.portID = domain << 16 | portNum;
            }
            asn.cliname = StringUtil.globalByte(BANK);
            asn.oneID = TEServiceCenter.getTEMOService().getOneID(mo.getDevID());
        } else {
            logger.error("Port mo is null,failed to encodePortID.");
        }
    }

    /**
     * Unboxes an Integer, using the given default when it is null.
     */
    private int intValue(Integer i, int def){
        return i==null?def:i;
    }
    
    /**
     * Builds a display name by entity kind. A board gives "slot-typeName", a chassis gives the
     * localised shelf label with ID and name, and any other entity gives "position-name".
     */
    public String getEntityName(PhyEntity entity) {
        if (entity instanceof Board) {
            Board board = (Board)entity;
            String boardName = TECircuitPackDescription.getInstance().getTypeName(board.getBoardType());
            return board.getSlotID() + "-" + boardName;
        } else if (entity instanceof Chassis) {

            Chassis chassis = (Chassis)entity;
            return this.res.getString("shelf") + chassis.getChassisID() + "(" + chassis.getName() + ")";
        } else {
            // other type
            return entity.getEntPosition() + "-" + entity.getName();
        }
    }

    /**
     * Returns [16] for boards whose type name contains V1E or Y1E (case ignored) and [16, 3]
     * otherwise, including when the board type cannot be found. The list returned has a fixed
     * size.
     */
    public List<Integer> getDomainListByBoard(int devID, int slotID) {
        String boardType = this.queryBoardTypeByInterface(devID, slotID);
       
        if (null != boardType) {
            String boardName = boardType.toUpperCase();
            if (boardName.contains("V1E") || boardName.contains("Y1E")) {
                return Arrays.asList(new Integer[] {16});
            }
        }
        return Arrays.asList(new Integer[] {16, 3});
    }

    /**
     * Derives the chassis of the given devices from their interface positions, then reads the
     * matching Chassis records sorted by device and chassis ID. A query failure propagates as
     * VMFException.
     */
    public List<? extends PhyEntity> queryChildrenByNe(List<Integer> neList) throws VMFException {
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        // 查询端口
        Chassis chassis = null;
        Set<Chassis> chassisSet = new HashSet<Chassis>();
        List<Interface> interfaceList =
            (List<Interface>)dao.queryByNeID(Interface.class, neList, false);
        for (Interface inter : interfaceList) {
            chassis = new Chassis();
            chassis.setDevID(inter.getDevID());

            String pos = inter.getIfPosition();
            // Interfaces without a position add no chassis key.
            if (null == pos) {
                continue;
            }
            String[] coordinate = pos.split("/");

            // A four-part position such as "2/3/0/1" gives chassis 2. Any other length, such as
            // "3/0/1", is taken as chassis 1.
            if (MULTI_FRAME_TUPLE == coordinate.length) {
                chassis.setChassisID(Integer.valueOf(coordinate[0]));
            } else {
                chassis.setChassisID(1);
            }

            // Keys are collected in a set, so interfaces on the same chassis give one key as long
            // as Chassis equality treats them as equal.
            chassisSet.add(chassis);
        }

        List<Chassis> chassisList =
            (List<Chassis>)dao.queryByFields(Chassis.class, new String[] {"devID", "chassisID"}, chassisSet, false);
        if (chassisList != null && !chassisList.isEmpty()) {
            Collections.sort(chassisList, new Comparator<Chassis>() {
                @Override
                public int compare(Chassis o1, Chassis o2) {
                    // The comparison uses subtraction of the ID values; equal devices are ordered
                    // by chassis ID.
                    int com1 = o1.getDevID().intValue() - o2.getDevID().intValue();
                    if (com1 == 0) {
                        return o1.getChassisID().intValue() - o2.getChassisID().intValue();
                    } else {
                        return com1;
                    }
                }
            });
        }
        return chassisList;
    }

    /**
     * Takes [neID, chassisID] in resList and returns that chassis's boards, found through the
     * positions of the interfaces returned by getInterfaceInfos, sorted by device then slot. The
     * list needs at least two elements.
     */
    public List<? extends PhyEntity> queryChildrenByFrame(List<Integer> resList) throws VMFException {
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Board board = null;
        int neID = resList.get(0);
        int chassisID = resList.get(1);
        Set<Board> boardSet = new HashSet<Board>();
        // query eth and pos port

        Collection<Interface> interfaces = getInterfaceInfos(dao, neID);
        for (Interface inter : interfaces) {
            board = new Board();
            board.setDevID(inter.getDevID());

            String pos = inter.getIfPosition();
            if (null == pos) {
                continue;
            }
            String[] coordinate = pos.split("/");

            // For example, on chassis 2 the position "2/5/0/1" gives slot 5. A four-part position
            // on another chassis leaves the board with only devID set, and it is still added to
            // the key set.
            if (MULTI_FRAME_TUPLE == coordinate.length) {
                if (Integer.parseInt(coordinate[0]) == chassisID) {
                    board.setChassisID(Integer.valueOf(coordinate[0]));
                    board.setSlotID(Integer.valueOf(coordinate[1]));
                }
            } else {
                // Positions without a chassis part are placed on chassis 1, using their first part
                // as the slot.
                board.setChassisID(1);
                board.setSlotID(Integer.valueOf(coordinate[0]));
            }

            boardSet.add(board);
        }

        List<Board> boardList = (List<Board>)dao.queryByFields(Board.class,
            new String[] {"devID", "chassisID", "slotID"}, boardSet, false);
        if (boardList != null && !boardList.isEmpty()) {
            Collections.sort(boardList, new Comparator<Board>() {
                @Override
                public int compare(Board o1, Board o2) {
                    int com1 = o1.getDevID().intValue() - o2.getDevID().intValue();
                    if (com1 == 0) {
                        return o1.getSlotID().intValue() - o2.getSlotID().intValue();
                    } else {
                        return com1;
                    }
                }
            });

        }
        return boardList;
    }

    /**
     * Queries the device's interfaces of type 66666 or 1025, using one key object per type matched
     * on iQIfType and devID.
     */
    private Collection<Interface> getInterfaceInfos(IDao dao, int neID) throws VMFException {
        List<Interface> ifms = new ArrayList<Interface>();
        Interface ifm = new Interface();
        ifm.setDevID(neID);
        ifm.setiQIfType(66666);
        ifms.add(ifm);

        Interface ifm1 = new Interface();
        ifm1.setDevID(neID);
        ifm1.setiQIfType(1025);
        ifms.add(ifm1);

        Collection<Interface> interfaces =
            dao.queryByFields(Interface.class, new String[] {"iQIfType", "devID"}, ifms, false);
        return interfaces;

    }

    /**
     * Returns SHELF (0) for every device; fixRealSubslotID uses it when a port has no slot.
     */
    @Override
    public int getDefaultChassisID(int devID) {
        return SHELF;
    }

    public void setPortName(List<Pair<Port, Interface>> pairs) {

    }

    private boolean isOtnPortType(Port mo) {
    	return true;
    }

    /**
     * Returns the port level from the board port speed configured for the slot's board type and
     * the port type. Because isOtnPortType returns true for every port, the board-type path is the
     * one taken. A cache failure gives 12289.
     */
    public int getPortLevel(Port mo) {
        int cpType = -1;
        TETransPort transPort = new TETransPort(mo);
        if (isOtnPortType(mo)) {
            try {
                NESlot neSlot = new NESlot(transPort.getDevID(), transPort.getSubrackid(), transPort.getSlotid());
                // The buffer yields -1 for an empty slot, and that -1 is passed on to the speed
                // lookup.
                cpType = this.cpTypeBuffer.get(neSlot);
            } catch (Exception e) {
                logger.error(e.getMessage(), e);
                return 12289;
            }

            return TEPortModelConfigurationDataMgr.getInstance().getBoardPortSpeed(transPort.getDevID(), cpType,
                transPort.getPortType());
        } else {
            // PTN: derive the port level from the interface name
            List<Interface> ifmList = mo.getKeyRefMos(Interface.class);
            if (!CollectionUtils.isEmpty(ifmList)) {
                return getPTNPortLevel(ifmList.iterator().next());
            } else {
                Interface ifm = new Interface();
                ifm.setDevID(mo.getDevID());
                ifm.setVrID(mo.getVrID());
                ifm.setIfName(mo.getName());
                return getPTNPortLevel(ifm);
            }
        }
    }

    /**
     * Maps an interface name to a level through the pattern table; the first pattern that finds a
     * match decides, and no match gives INVALID_IF_TYPE (0). The patterns are anchored and do not
     * overlap, so for example "10GE1/0/1" gives 16389 and "GigabitEthernet0/1" gives 16388.
     */
    public static int getPortLevelFromIfName(String ifName) {
        if (ifName == null) {
            return INVALID_IF_TYPE;
        }
        int ret = INVALID_IF_TYPE;
        Iterator<Map.Entry<Pattern, Integer>> iter = IFNAME_PORTTYPE_MAPPING.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<Pattern, Integer> entry = iter.next();
            if (entry.getKey().matcher(ifName).find()) {
                ret = entry.getValue();
                break;
            }
        }

        return ret;
    }

    /**
     * A null interface or an empty name gives INVALID_IF_TYPE before the table is touched.
     */
    private int getPTNPortLevel(Interface ifm) {
        if (null == ifm)
            return INVALID_IF_TYPE;
        if (null == ifm.getIfName() || ifm.getIfName().isEmpty()) {
            return INVALID_IF_TYPE;
        }
        int level = INVALID_IF_TYPE;
        // The table is built once, on the first call with a usable name; later calls reuse it.
        if (null == IFNAME_PORTTYPE_MAPPING) {
            IFNAME_PORTTYPE_MAPPING = new HashMap<Pattern, Integer>();
            IFNAME_PORTTYPE_MAPPING.put(Pattern.compile("^Cpos+|^Pos+"), 6401);
            IFNAME_PORTTYPE_MAPPING.put(Pattern.compile("^VC4+"), 4865);
            IFNAME_PORTTYPE_MAPPING.put(Pattern.compile("^VC12+"), 4097);
            IFNAME_PORTTYPE_MAPPING.put(Pattern.compile("^(100GE)([0-9/]+)$"), 16392);
            IFNAME_PORTTYPE_MAPPING.put(Pattern.compile("^(40GE)([0-9/]+)$"), 16391);
            IFNAME_PORTTYPE_MAPPING.put(Pattern.compile("^(10GE)([0-9/]+)$"), 16389);
            IFNAME_PORTTYPE_MAPPING.put(Pattern.compile("^(GE|GigabitEthernet)([0-9/]+)$"),
                16388);
            IFNAME_PORTTYPE_MAPPING.put(Pattern.compile("^(Ethernet)([0-9/]+)$"), 16387);
        }

        level = getPortLevelFromIfName(ifm.getIfName());

        return level;
    }

    /**
     * Serialises the port's FDN through PortUniResIDParser. It needs chassis, slot, sub-slot and
     * relative position; without them, or without a port type, it returns the empty string.
     */
    public String encodePoFdn(Port mo) {
        if (mo.getChassisID() != null && mo.getSlotID() != null && mo.getSubSlotID() != null
            && mo.getParentRelPosition() != null) {
            int subSlot = mo.getSubSlotID().intValue();
            if (subSlot == 255) {
                // Sub-slot 255 is passed to the parser as -1.
                subSlot = -1;
            }
            PortUniResIDParser portParser = new PortUniResIDParser(mo.getDevID().intValue(),
                mo.getChassisID().intValue(), mo.getSlotID().intValue(), subSlot, mo.getParentRelPosition()
                    .intValue(), mo.getName());
            if(mo.getPortType() == null){
                return BANK;
            }
            int domain = getPortDomain(mo.getPortType());
            portParser.setPortDomain(domain);
            portParser.setPortType(null);
            // For port type 63210 the MO type becomes LP. The port type is set to SDH_V_TYPE only
            // when the VRP detail-info extension point is registered.
            if (mo.getPortType().intValue() == 63210) {
                portParser.setMocType("LP");
                Object getPortDetailInfoTaskForVRP98 =
                    ExtendPointServiceMgr.getInstance().getExtendPoitService(
                        IQAsnGetPortDetailInfoFor98VRPTaskExtPoint.class);
                if (null != getPortDetailInfoTaskForVRP98){
                    portParser.setPortType(SDH_V_TYPE);
                }
            }
            // The CLI name and sub-slot are cleared so that they are left out of the serialised
            // text.
            portParser.setCliName(null);
            portParser.setSubSlotID(null);
            if (subSlot == 0 && null != mo.getDescription() && mo.getDescription().startsWith("Vp")) {
                // Vp ports take their port ID from the fourth slash-separated part of the
                // description, so a description with fewer parts throws
                // ArrayIndexOutOfBoundsException.
                String strPortID = mo.getDescription().split("/")[3];
                portParser.setPortID(Integer.parseInt(strPortID));
                // The serialised "PP=16||" segment is rewritten to "LP=16|65571|", where 65571 is
                // ETH_V_TYPE. Setting the MO type afterwards does not change the string already
                // returned.
                String strFDN = portParser.serialize().replace("PP=16||", "LP=16|65571|");
                portParser.setMocType("LP");
                return strFDN;
            } else {
                return portParser.serialize();
            }
        } else {
            logger.info("Unkown port:" + mo.toString() + " failed to encodePoFdn.");
            return BANK;
        }
    }

    /**
     * A port counts as virtual only on a known board type (cpType > 0), either by the virtual-port
     * table for its port ID or as a Vp port.
     */
    private boolean isVirPort(int cpType, TETransPort transPort) {
        if (cpType > 0) {
            return TEVirtualPortUtil.isVirtualPort(cpType, transPort.getPortid(), 0) || isVpPort(transPort);
        } else {
            return false;
        }

    }

    private boolean isVpPort(TETransPort transPort) {
        // Here the Vp check looks for "Vp" anywhere in the port name on sub-slot 0, whereas
        // encodePortID and encodePoFdn test whether the description starts with "Vp".
        if (transPort.getSubSlotid() == 0 && transPort.getName() != null && transPort.getName().indexOf("Vp") != -1) {
            return true;
        }
        return false;
    }

    /**
     * Remaps a virtual port's type: 256 becomes 63210, 1799 and 1025 become ETH_V_TYPE, and other
     * types pass through unchanged.
     */
    private int transferVirPortType(int virPortType) {
        if (256 == virPortType) {
            return 63210;
        } else if (1799 == virPortType || 1025 == virPortType) {
            return ETH_V_TYPE;
        } else {
            return virPortType;
        }
    }

    private void encodePortType(QAsnPortInfo asn, int cpType, TETransPort transPort) {

        // The output type comes from the port-description mapping when one exists; otherwise the
        // raw port type is used.
        Result<Integer> portTypeRe = TEPortDescription.getInstance().getPortOutType(transPort.getPortType());
        if (portTypeRe.isSucess()) {
            asn.type = portTypeRe.getResultObj();
        } else {
            asn.type = transPort.getPortType();
        }

        // The virtual remap runs after the output mapping, so it acts on the mapped value and not
        // on the raw type.
        if (this.isVirPort(cpType, transPort)) {
            asn.type = transferVirPortType(asn.type);
        }
    }

    /**
     * Returns the usage of the first installed-port record on the board type that lists this port
     * ID. An unknown board (cpType <= 0), a vendor type of Vp, or no matching record gives 0.
     */
    private int getPortUsage(int cpType, TETransPort transPort) {
        if (cpType > 0) {
            List<TEInstallCPPortRecord> portRecordList =
                TECircuitPackDescription.getInstance().getInstallCPPort(cpType);
            if (transPort.getVendorType() != null && transPort.getVendorType().equalsIgnoreCase("Vp")) {
                return 0;
            }
            for (TEInstallCPPortRecord portRecord : portRecordList) {
                if (portRecord.getPortIDList().contains(transPort.getPortid())) {
                    return portRecord.getPortUsage();
                }
            }
        }
        return 0;
    }

    private void encodePortName(QAsnPortInfo asn, int cpType, TETransPort transPort) {

        // When both names are empty, a default name is used only on a known board type; otherwise
        // the ASN name is left as it was.
        if (StringUtils.isEmpty(transPort.getEntName()) && StringUtils.isEmpty(transPort.getName())) {
            if (cpType > 0) {
                String defaultPortName =
                    TEConfigurationDataMgr.getInstance().getPortDefaultName(transPort.getPortType(),
                        transPort.getPortid(), cpType);
                asn.name = AsnUtil.getBytes(defaultPortName);
            }
        } else {
            if (transPort.getPortType() == 63210) {
                // Type 63210 ports use the name from the port service for their full position
                // instead of the stored names.
                asn.name =
                    TEServiceCenter.getPortService()
                        .getVSDHPortName(transPort.getDevID(), transPort.getSubrackid(), transPort.getSlotid(),
                            transPort.getSubSlotid(), transPort.getPortid()).getBytes();
            } else if (transPort.getPortType() == 256) {
                // Type 256 uses the raw name encoded with the platform default charset, not
                // AsnUtil.getBytes.
                asn.name = transPort.getName().getBytes();
            } else {   
                String tempName = transPort.getEntName();
                // The entity name is preferred, with the port name as fallback.
                tempName = StringUtils.isEmpty(tempName)? transPort.getName() : tempName;
                asn.name = AsnUtil.getBytes(tempName);
            }
        }
    }
    
    private void encodePortOpStatus(QAsnPortInfo asn, TETransPort transPort){
        if(null == transPort){
            asn.opertionState = null;
            return;
        }
        
        // Only the port type decides; the value already in the ASN structure is kept for GE (1025)
        // and CPOS (2049) ports and cleared for every other type.
        int iPortType = transPort.getPortType();
        switch (iPortType){
            case PORT_TYPE_GE:
            case PORT_TYPE_CPOS:
                return;
            default:
                break;
        }  
        asn.opertionState = null; // only GE and CPOS ports keep the operation state
    }
    
    private void encodeSubSlot(QAsnPortIndex asnPortIndex) {
        // an invalid sub-slot 255 is reported as -1
        int subSlotID = (int)asnPortIndex.subSlotID;
        if (subSlotID == 255) {
            asnPortIndex.subSlotID = -1;
        }
    }

    /**
     * Encodes the port's name, type, operation state, sub-slot, usage and extra attributes, all
     * driven by the slot's cached board type. A port with no relative position is skipped
     * entirely.
     */
    public void encodePortExAttrib(QAsnPortInfo asn, Port port) {
        int cpType = -1;
        if (port.getParentRelPosition() == null) {
            logger.info("Unkown port id for" + port.toString());
            return;
        }

        TETransPort transPort = new TETransPort(port);

        try {
            NESlot neSlot = new NESlot(transPort.getDevID(), transPort.getSubrackid(), transPort.getSlotid());

            // On a cache failure cpType stays -1, so the board-dependent steps below fall back to
            // their defaults.
            cpType = this.cpTypeBuffer.get(neSlot);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
        // The name is encoded before the type so that both read the raw port type. The sub-slot
        // fix runs on the index already present in asn.
        encodePortName(asn, cpType, transPort);
        encodePortType(asn, cpType, transPort);
        encodePortOpStatus(asn, transPort);
        encodeSubSlot(asn.portIndex);
        asn.isSupFiber = this.getPortUsage(cpType, transPort);

        int domain = this.getPortDomain(transPort.getPortType());
        // Domain-3 ports get fixed attributes: portLevel 12289, portFiberDir 2 and signalType 255.
        if (domain == 3) {
            asn.exAttribList = new QAsnNVSList();
            QAsnNameAndValueString type = new QAsnNameAndValueString();
            // add portLevel
            type.name = "portLevel".getBytes();
            type.value = "12289".getBytes();
            asn.exAttribList.add(type);

            // add portFiberDir
            type = new QAsnNameAndValueString();
            type.name = "portFiberDir".getBytes();
            type.value = "2".getBytes();
            asn.exAttribList.add(type);

            // add signalType
            type = new QAsnNameAndValueString();
            type.name = "signalType".getBytes();
            type.value = "255".getBytes();
            asn.exAttribList.add(type);
        }
        // Port type 256 maps to domain 1, so this block and the domain-3 block never both run for
        // the same port.
        if (transPort.getPortType() == 256) {

            if (asn.exAttribList == null) {
                asn.exAttribList = new QAsnNVSList();
            }
            int level = 0;
            //board that support dynamic add vc4 port
            if (!TECircuitPackDescription.getInstance().getAddibleCPPort(cpType).isEmpty()) {
                Result<Integer> leresult =
                    TEServiceCenter.getPortService().getDynSDHPortLevel(transPort, cpType);
                if (leresult.isSucess()) {
                    level = ((Integer)leresult.getResultObj()).intValue();
                } else {
                    //fall back to the configured board port speed
                    level =
                        TEPortModelConfigurationDataMgr.getInstance().getBoardPortSpeed(transPort.getDevID(), cpType,
                            transPort.getPortType());
                }
            } else {
                //board not support dynamic add vc4 port
                level =
                    TEPortModelConfigurationDataMgr.getInstance().getBoardPortSpeed(transPort.getDevID(), cpType,
                        transPort.getPortType());
            }
            QAsnNameAndValueString type = new QAsnNameAndValueString();
            // add portFiberDir
            type = new QAsnNameAndValueString();
            type.name = "portFiberDir".getBytes();
            type.value = "1".getBytes();
            asn.exAttribList.add(type);

            // add portLevel
            type = new QAsnNameAndValueString();
            type.name = "portLevel".getBytes();
            type.value = String.valueOf(level).getBytes();
            asn.exAttribList.add(type);
            int signalType =
                TEPortModelConfigurationDataMgr.getInstance().getBoardPortSignType(transPort.getDevID(), cpType,
                    transPort.getPortType());
            type = new QAsnNameAndValueString();
            type.name = "signalType".getBytes();
            type.value = String.valueOf(signalType).getBytes();
            asn.exAttribList.add(type);

            // The computed level is stored both as the portLevel attribute and in asn.level.
            asn.level = level;
        }

    }

    /**
     * Fills the supported FB list only when translating a CP info template. Any exception from the
     * path lookup or mode parsing is logged and dropped, which leaves the list partly filled or
     * null.
     */
    public void encodeSupportFBList(QAsnPortInfo asnObj, Port port, IAsnTranslationContext context) {

        FStruct template = context.getTemplate();
        if (template instanceof QAsnCPInfoTemplate) { //only for CP info templates

            TETransPort transPort = new TETransPort(port);
            
            try {
                this.fillFBList(transPort, asnObj);
            } catch (Exception e) {
                logger.error("testexception", e);
            }
        }

    }

    /*
     * checks whether a relay path is in optical relay mode, by board mode first and port mode second
     */
    private boolean isNeedChangeFBforOpticalRelay(TEOTNPathObj path) {

        TETransBoard tb =
            new TETransBoard(path.getDevID(), path.getSubrackID(), path.getSlotID());
        Result<String> bdMode = tb.getDynamicAttr("W32BD_ATTR_SUBBDTYPE");
        // When the board sub-type attribute is present, it alone decides: the mode is optical
        // relay only if it equals 170.
        if (bdMode.isSucess() && bdMode.getResultObj() != null) {//board attr available for check mode, stop onject attr check action
            return Integer.parseInt(bdMode.getResultObj()) == CPMODE_OPT_RET;
        }

        //if no board attr, check portmode
        TETransPort tp =
            new TETransPort(path.getDevID(), path.getSubrackID(), path.getSlotID(), path.getSubSlotID(),
                path.getPortID());

        Result<String> tpMode = tp.getDynamicAttr("cPortMode");
        if (tpMode.isSucess() && tpMode.getResultObj() != null) {
            // Without the board attribute, port mode 57346 means optical relay. A non-numeric
            // attribute throws NumberFormatException, which encodeSupportFBList catches.
            return Integer.parseInt(tpMode.getResultObj()) == PORTMODE_OPTICALRELAYMODE;
        }
        return false;
    }

    // 填充参数：端口支持的FBType类型
    private void fillFBList(TETransPort port, QAsnPortInfo qportInfo) {

        // get otnpath
        ITEOTNPathService otnpathservice = TEServiceCenter.getOTNPathService();
        Result<List<TEOTNPathObj>> pathresult =
            otnpathservice.getPathObjByPort(port.getDevID(), port.getSubrackid(), port.getSlotid(),
                port.getSubSlotid(), port.getPortid());
        if (pathresult.isSucess() && pathresult.getResultObj() != null) {

            // a single relay path in optical relay mode gets the optical relay FB type
            if (pathresult.getResultObj().size() == 1) {
                // The FB type on the path object is changed from 12 to 203 only when the port has
                // exactly one path and that path is in optical relay mode.
                if (pathresult.getResultObj().get(0).getFbType().intValue() == 12) {
                    if (isNeedChangeFBforOpticalRelay(pathresult.getResultObj().get(0))) {
                        pathresult.getResultObj().get(0).setFbType(203);
                    }

                }
            }

            List<TEOTNPathObj> otnpathList = pathresult.getResultObj();
            for (TEOTNPathObj pathobj : otnpathList) {
                // skip ODU paths with IDs above 1280
                if (pathobj.getPathID() > 1280 && pathobj.getPathObjType().startsWith("ODU")) {
                    continue;
                }
                // Each path's FB type is mapped to a set of FB types, and only sets of exactly two
                // contribute; both members are appended.
                TIntHashSet fbSet =
                    TEServiceConfigurationDataMgr.getInstance().getFBTypeByBiType(pathobj.getFbType().intValue());
                if(fbSet != null && fbSet.size() == 2){

                    for (TIntIterator iterator = fbSet.iterator(); iterator.hasNext(); ) {
                        // The list is created on the first addition, so it stays null when no path
                        // contributes. Values repeated across paths are added again.
                        if(qportInfo.supportFBList == null){
                            qportInfo.supportFBList = new QAsnTinyIntList();
                        }
                        qportInfo.supportFBList.add(iterator.next());
                    }
                }
            }
        }

    }

    /**
     * Port types 1, 256 and SDH_V_TYPE give domain 1, GE and CPOS give 16, and all others are
     * resolved by the port-description table.
     */
    private int getPortDomain(int portType) {

        switch (portType) {
            case 1:
            case 256:
            case SDH_V_TYPE:
                return DEV_SDH_V_PORTTYPE;
            case PORT_TYPE_GE:
            case PORT_TYPE_CPOS:
                return 16;
            default:
                return TEPortDescription.getInstance().getPortDomain(portType);
        }
    }

    public int getChassisID(int devID, int slotID) {
        // Shift binds before the mask, so this takes the upper 16 bits of the slot ID as the
        // chassis: for example 0x00020005 gives 2. The device ID is not used.
        return slotID >> 16 & 0xFFFF;
    }

    public Collection<Class<? extends VmfMO>> getInventorySupportMO() {
        // An insertion-ordered set holding DevGlobalPara as its single class.
        Collection<Class<? extends VmfMO>> moclass = new LinkedHashSet<Class<? extends VmfMO>>();
        moclass.add(DevGlobalPara.class);
        return moclass;
    }

    /**
     * Completes a port that has a relative position. A missing chassis is taken from the slot's
     * upper bits, or 0 without a slot. Then the sub-slot is copied from the MO service's port
     * record.
     */
    public void fixRealSubslotID(Port port) {
        if (port.getParentRelPosition() != null) {
            if (port.getChassisID() == null) {
                int tmpchassisID = getDefaultChassisID(port.getDevID());
                if (port.getSlotID() != null) {
                    tmpchassisID = getChassisID(port.getDevID(), port.getSlotID());
                }
                port.setChassisID(tmpchassisID);
            }

            // Position 0 is cleared to null and the method returns before the sub-slot lookup, so
            // such ports keep their sub-slot.
            if (port.getParentRelPosition() == 0) {
                port.setParentRelPosition(null);
                return;
            }
            Result<TETransPort> ret = TEServiceCenter.getTEMOService().getPortByNO(new TETransPort(port));
            // A failed lookup leaves the sub-slot as it was.
            if (ret.isSucess()) {
                port.setSubSlotID(ret.getResultObj().getSubSlotid());
            }
        }
    }

    /**
     * Delegates to a new translator instance on every call.
     */
    public void encodeAcceptableEqtList(QAsnSlotInfo asnObj, Holder holder, IAsnTranslationContext context) {
        new TEQAsnAcceptableEqtTranslator().encodeAcceptableEqtList(asnObj, holder, context);
    }

    public boolean shouldPortExcluded(Port port) {
        return false;
    }

    public void encodeDirection(QAsnPortInfo asnObj, Port port, IAsnTranslationContext context) {
        // The direction is always encoded as 0, whatever the port.
        asnObj.direction = 0;
    }

    public void setDefaultOperStatus(QAsnPortInfo asnObj, Port port, Interface ifMo, IAsnTranslationContext context) {

    }

    /**
     * Removes boards whose operation status is 2 (BOARD_STATUS_NOTINSTALL) in place. The
     * collection's iterator must support remove, and boards with a null status are kept.
     */
    public void filterLogicBoards(Collection<Board> boards) {

        if (!CollectionUtils.isEmpty(boards)) {
            Iterator<Board> itr = boards.iterator();
            Board board = null;
            while (itr.hasNext()) {
                board = itr.next();
                if (null != board.getOperStatus() && BOARD_STATUS_NOTINSTALL == board.getOperStatus()) {
                    itr.remove();
                }
            }
        }
    }

    public void getLogicBoardListInfo(FStruct req, Collection<?> phyData) throws VMFException {

    }

}
