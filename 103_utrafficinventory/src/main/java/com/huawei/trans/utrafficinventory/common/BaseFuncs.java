/*
 * Static lookup helpers that read inventory and service records from the default VMF DAO, mostly
 * filtered by device ID. Most methods build one template object that holds the values to match.
 * They name the matched fields in a conditions array and pass both to queryByFields. getDevices
 * and queryDevTypeInfos instead call queryAll with no filter. Every VMFException is logged and
 * turned into a null return, so null means a failed query; the single-interface lookup also
 * returns null when nothing matches. A DAO is fetched on each call, and the only shared state is
 * the EMS flag cached when the class loads.
 */
package com.huawei.trans.utrafficinventory.common;

import com.huawei.commextend.frameutil.EMSFDNUtil;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevTypeInfo;
import com.huawei.vmf.adapter.fservice.ethoam.model.Mep;
import com.huawei.vmf.adapter.fservice.ifm.model.EthSubIf;
import com.huawei.vmf.adapter.fservice.ifm.model.EthernetPort;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv4Address;
import com.huawei.vmf.adapter.fservice.ifm.model.StmPort;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.EthernetIf;
import com.huawei.vmf.adapter.fservice.inventory.model.OpticalInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCard;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnIf;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnInstAF;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnTarget;
import com.huawei.vmf.adapter.fservice.ptnqos.model.SvrQosVuni;
import com.huawei.vmf.adapter.fservice.pwe3.model.L2vpnAc;
import com.huawei.vmf.adapter.fservice.tpoam.model.SectionMe;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsAc;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds only static members, so callers reach everything through the class name.
 */
public final class BaseFuncs {


    private static Logger logger = LoggerFactory.getLogger(BaseFuncs.class);

    /**
     * Read once, when the class is initialized; getEMSFlag hands back this cached value and never
     * calls EMSFDNUtil again.
     */
    private static String emsFlag = EMSFDNUtil.getEMSFlag();

    /**
     * Port type value matched together with devID by queryEthPortInvByDevID and
     * getSupportPortPriResList.
     */
    private static final int EthType = 1025;
    
    /**
     * Port type value matched together with devID by querySHPortInvByDevID.
     */
    private static final int CposType = 2049;

    public static String getEMSFlag() {
        return emsFlag;
    }

    /***
     * 根据DevSysInfo做查询,获取所有的设备信息
     */
    @SuppressWarnings("unused")
    public static Collection<DevSysInfo> getDevices() {
        Collection<DevSysInfo> devSysInfos = null;
        // The DAO is looked up on every call instead of being kept in a field, so each method
        // stands alone.
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try {
            // queryAll takes no filter, so the result spans every device the DAO knows of.
            devSysInfos = dao.queryAll(DevSysInfo.class);
            return devSysInfos;
        } catch (VMFException e) {
            logger.error("query Interface is fail.", e);
            return null;
        }
    }

    /***
     * 根据Interface查询接口信息
     */
    @SuppressWarnings("unused")
    public static Collection<Interface> getInterfaces(Integer devId) {
        // The template list for queryByFields; one template with only devID set asks for every
        // Interface on that device.
        List<Interface> ifmMos = new LinkedList<Interface>();
        Interface mo = new Interface();
        mo.setDevID(devId);
        ifmMos.add(mo);
        // Field names passed as match conditions; they line up with the fields set on the template
        // above.
        String[] conditions = {"devID"};
        Collection<Interface> itfs = null;
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try {
            itfs = dao.queryByFields(Interface.class, conditions, ifmMos, false);
            return itfs;
        } catch (VMFException e) {
            // Null is returned instead of an empty collection, so callers must null-check before
            // iterating.
            logger.error("query Interface is fail.", e);
            return null;
        }
    }

    /***
     * 根据Interface查询接口信息
     */
    @SuppressWarnings("unused")
    public static Interface queryInterfaceByDevIDAndIfName(Integer devId, String ifName) {
        List<Interface> ifmMos = new LinkedList<Interface>();
        Interface mo = new Interface();
        mo.setDevID(devId);
        mo.setIfName(ifName);
        ifmMos.add(mo);
        // Both devID and ifName are set on the template and both are named here, so a record has
        // to agree on both to match.
        String[] conditions = {"devID", "ifName"};
        Collection<Interface> itfs = null;
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try {
            itfs = dao.queryByFields(Interface.class, conditions, ifmMos, false);
            // A null result and an empty result both become null, the same value a failed query
            // returns, so callers cannot tell "no such interface" from a failure.
            if (null == itfs || itfs.isEmpty()) {
                return null;
            }
            // Only the first element is returned; if several records share devID and ifName, the
            // DAO's ordering decides which one wins.
            return itfs.iterator().next();
        } catch (VMFException e) {
            logger.error("query fdn by queryInterfaceByDevIDAndIfName is fail.", e);
            return null;
        }
    }

    /***
     * 根据Interface查询接口信息
     */
    @SuppressWarnings("unused")
    public static Collection<Interface> queryInterfaceByDevIDAndIfName(Collection<EthSubIf> subIfs) {
        // One template per sub-interface lets a single queryByFields call look them all up. For
        // example, sub-interfaces on devices 5 and 7 give two templates, each with its own devID
        // and ifName. subIfs must be non-null because the loop reads it directly; an empty
        // collection sends an empty template list.
        List<Interface> ifmMos = new LinkedList<Interface>();
        for (EthSubIf subif : subIfs) {
            Interface mo = new Interface();
            mo.setDevID(subif.getDevID());
            mo.setIfName(subif.getIfName());
            ifmMos.add(mo);
        }
        String[] conditions = {"devID", "ifName"};
        Collection<Interface> itfs = null;
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try {
            itfs = dao.queryByFields(Interface.class, conditions, ifmMos, false);
            return itfs;
        } catch (VMFException e) {
            logger.error("Collection<Interface> queryInterfaceByDevIDAndIfName is fail.", e);
            return null;
        }
    }

    /***
     * 查询L2vpnAc VUNI
     */
    @SuppressWarnings("unused")
    public static Collection<L2vpnAc> queryElineVuniByDevID(Integer devId) {
        // Same single-template devID query as getInterfaces, here over L2vpnAc records; the DAO's
        // collection is returned as is.
        List<L2vpnAc> ifmMos = new LinkedList<L2vpnAc>();
        L2vpnAc mo = new L2vpnAc();
        mo.setDevID(devId);
        ifmMos.add(mo);
        String[] conditions = {"devID"};
        Collection<L2vpnAc> vpnTargets = null;
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try {
            vpnTargets = dao.queryByFields(L2vpnAc.class, conditions, ifmMos, false);
            return vpnTargets;
        } catch (VMFException e) {
            logger.error("query L2vpnAcInfo by queryElineVuniByDevID is fail.", e);
            return null;
        }
    }

    /***
     * 查询VplsAc VUNI
     */
    @SuppressWarnings("unused")
    public static Collection<VplsAc> queryElanVuniByDevID(Integer devId) {
        // Same devID-only pattern over VplsAc records.
        List<VplsAc> ifmMos = new LinkedList<VplsAc>();
        VplsAc mo = new VplsAc();
        mo.setDevID(devId);
        ifmMos.add(mo);
        String[] conditions = {"devID"};
        Collection<VplsAc> vplsAcs = null;
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try {
            vplsAcs = dao.queryByFields(VplsAc.class, conditions, ifmMos, false);
            return vplsAcs;
        } catch (VMFException e) {
            logger.error("query VplsAcInfo by queryElineVuniByDevID is fail.", e);
            return null;
        }
    }

    /***
     * 查询L3vpnIf VUNI
     */
    @SuppressWarnings("unused")
    public static Collection<L3vpnIf> queryL3VpnVuniByDevID(Integer devId) {
        // Same devID-only pattern over L3vpnIf records.
        List<L3vpnIf> ifmMos = new LinkedList<L3vpnIf>();
        L3vpnIf mo = new L3vpnIf();
        mo.setDevID(devId);
        ifmMos.add(mo);
        String[] conditions = {"devID"};
        Collection<L3vpnIf> vpnIfs = null;
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try {
            vpnIfs = dao.queryByFields(L3vpnIf.class, conditions, ifmMos, false);
            return vpnIfs;
        } catch (VMFException e) {
            logger.error("query VplsAcInfo by queryElineVuniByDevID is fail.", e);
            return null;
        }
    }

    /***
     * 查询qosVunis
     */
    @SuppressWarnings("unused")
    public static Collection<SvrQosVuni> queryVuniQosByDevID(Integer devId) {
        // Same devID-only pattern over SvrQosVuni records.
        List<SvrQosVuni> ifmMos = new LinkedList<SvrQosVuni>();
        SvrQosVuni mo = new SvrQosVuni();
        mo.setDevID(devId);
        ifmMos.add(mo);
        String[] conditions = {"devID"};
        Collection<SvrQosVuni> sqVunis = null;
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try {
            sqVunis = dao.queryByFields(SvrQosVuni.class, conditions, ifmMos, false);
            return sqVunis;
        } catch (VMFException e) {
            logger.error("query SvrQosVuni by queryVuniQosByDevID is fail.", e);
            return null;
        }
    }


    /***
     * 查询EthSubIf
     */
    @SuppressWarnings("unused")
    public static Collection<EthSubIf> queryEthSubIfByDevID(Integer devId) {
        // The result has the element type taken by the collection overload of
        // queryInterfaceByDevIDAndIfName. The two can be chained to fetch the Interface behind
        // each sub-interface on a device.
        List<EthSubIf> ifmMos = new LinkedList<EthSubIf>();
        EthSubIf mo = new EthSubIf();
        mo.setDevID(devId);
        ifmMos.add(mo);
        String[] conditions = {"devID"};
        Collection<EthSubIf> ethSubIfs = null;
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

        try {
            ethSubIfs = dao.queryByFields(EthSubIf.class, conditions, ifmMos, false);
            return ethSubIfs;
        } catch (VMFException e) {
            logger.error("query EthSubIf by queryEthSubIfByDevID is fail.", e);
            return null;
        }

    }

    /***
     * 查询Mep
     */
    @SuppressWarnings("unused")
    public static Collection<Mep> queryEthMepByDevID(Integer devId) {
        // Same devID-only pattern over Mep records.
        List<Mep> ifmMos = new LinkedList<Mep>();
        Mep mo = new Mep();
        mo.setDevID(devId);
        ifmMos.add(mo);
        String[] conditions = {"devID"};
        Collection<Mep> meps = null;
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

        try {
            meps = dao.queryByFields(Mep.class, conditions, ifmMos, false);
            return meps;
        } catch (VMFException e) {
            logger.error("query Mep by queryEthMepByDevID is fail.", e);
            return null;
        }

    }

    /***
     * 查询SectionMe
     */
    public static Collection<SectionMe> querySectionByDevID(Integer devId) {
        // Same devID-only pattern over SectionMe records.
        List<SectionMe> ifmMos = new LinkedList<SectionMe>();
        SectionMe mo = new SectionMe();
        mo.setDevID(devId);
        ifmMos.add(mo);
        String[] conditions = {"devID"};
        Collection<SectionMe> sectionMes = null;
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

        try {
            sectionMes = dao.queryByFields(SectionMe.class, conditions, ifmMos, false);
            return sectionMes;
        } catch (VMFException e) {
            logger.error("query SectionMe by querySectionByDevID is fail.", e);
            return null;
        }
    }

    /**
     * 根据devID，查询单板信息
     */
    public static Collection<Board> queryBoardByDevID(Integer devId) {
        // Returns all Board records for the device; nothing narrows them by chassis or slot.
        List<Board> ifmMos = new LinkedList<Board>();
        Board mo = new Board();
        mo.setDevID(devId);
        ifmMos.add(mo);
        String[] conditions = {"devID"};
        Collection<Board> boardes = null;
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

        try {
            boardes = dao.queryByFields(Board.class, conditions, ifmMos, false);
            return boardes;
        } catch (VMFException e) {
            logger.error("query Board by queryBoardByDevID is fail.", e);
            return null;
        }
    }

    /**
     * 根据devID，查询子卡信息
     */
    public static Collection<SubCard> querySubCardByDevID(Integer devId) {
        // Returns all SubCard records for the device.
        List<SubCard> ifmMos = new LinkedList<SubCard>();
        SubCard mo = new SubCard();
        mo.setDevID(devId);
        ifmMos.add(mo);
        String[] conditions = {"devID"};
        Collection<SubCard> subCards = null;
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

        try {
            subCards = dao.queryByFields(SubCard.class, conditions, ifmMos, false);
            return subCards;
        } catch (VMFException e) {
            logger.error("query SubCard by querySubCardByDevID is fail.", e);
            return null;
        }
    }

    /**
     * 根据devID，查询端口信息
     */
    public static Collection<Port> queryPortInvByDevID(Integer devId) {
        // Only devID is a condition here. Unlike the two methods below, ports of any portType come
        // back.
        List<Port> ifmMos = new LinkedList<Port>();
        Port mo = new Port();
        mo.setDevID(devId);
        ifmMos.add(mo);
        String[] conditions = {"devID"};
        Collection<Port> portes = null;
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

        try {
            portes = dao.queryByFields(Port.class, conditions, ifmMos, false);
            return portes;
        } catch (VMFException e) {
            logger.error("query Port by queryPortInvByDevID is fail.", e);
            return null;
        }
    }
    
    /**
     * Adds portType equal to CposType (2049) as a second condition, so only the device's ports of
     * that one type are returned.
     */
    public static Collection<Port> querySHPortInvByDevID(Integer devId) {
        List<Port> ifmMos = new LinkedList<Port>();
        Port mo = new Port();
        mo.setDevID(devId);
        mo.setPortType(CposType);
        ifmMos.add(mo);
        String[] conditions = {"devID", "portType"};
        Collection<Port> portes = null;
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try {
            portes = dao.queryByFields(Port.class, conditions, ifmMos, false);
            return portes;
        } catch (VMFException e) {
            logger.error("query Port by querySHPortInvByDevID is fail.", e);
            return null;
        }
    }

    /**
     * Same as querySHPortInvByDevID but matching EthType (1025); getSupportPortPriResList runs
     * this same query before it filters the result.
     */
    public static Collection<Port> queryEthPortInvByDevID(Integer devId) {
        List<Port> ifmMos = new LinkedList<Port>();
        Port mo = new Port();
        mo.setDevID(devId);
        mo.setPortType(EthType);
        ifmMos.add(mo);
        String[] conditions = {"devID", "portType"};
        Collection<Port> portes = null;
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try {
            portes = dao.queryByFields(Port.class, conditions, ifmMos, false);
            return portes;
        } catch (VMFException e) {
            logger.error("query Port by queryETHPortInvByDevID is fail.", e);
            return null;
        }
    }

    /**
     * 根据devID，查询ethports
     */
    public static Collection<EthernetPort> queryEthernetPortByDevID(Integer devId) {
        // Queries EthernetPort, a different record type from the inventory Port above, filtered
        // only by devID.
        List<EthernetPort> ifmMos = new LinkedList<EthernetPort>();
        EthernetPort mo = new EthernetPort();
        mo.setDevID(devId);
        ifmMos.add(mo);
        String[] conditions = {"devID"};
        Collection<EthernetPort> ethPorts = null;
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

        try {
            ethPorts = dao.queryByFields(EthernetPort.class, conditions, ifmMos, false);
            return ethPorts;
        } catch (VMFException e) {
            logger.error("query EthPort by queryEthernetPortByDevID is fail.", e);
            return null;
        }
    }

    /**
     * 根据devID，查询ethernetIf
     */
    @SuppressWarnings("unused")
    public static Collection<EthernetIf> queryEthernetIfByDevID(Integer devId) {
        // Same devID-only pattern over EthernetIf records.
        List<EthernetIf> ifmMos = new LinkedList<EthernetIf>();
        EthernetIf mo = new EthernetIf();
        mo.setDevID(devId);
        ifmMos.add(mo);
        String[] conditions = {"devID"};
        Collection<EthernetIf> ethIfs = null;
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

        try {
            ethIfs = dao.queryByFields(EthernetIf.class, conditions, ifmMos, false);
            return ethIfs;
        } catch (VMFException e) {
            logger.error("query EthernetIf by queryEthernetIfByDevID is fail.", e);
            return null;
        }
    }

    /**
     * 根据devID，stmports
     */
    @SuppressWarnings("unused")
    public static Collection<StmPort> queryStmPortByDevID(Integer devId) {
        // Same devID-only pattern over StmPort records.
        List<StmPort> ifmMos = new LinkedList<StmPort>();
        StmPort mo = new StmPort();
        mo.setDevID(devId);
        ifmMos.add(mo);
        String[] conditions = {"devID"};
        Collection<StmPort> stmPorts = null;
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

        try {
            stmPorts = dao.queryByFields(StmPort.class, conditions, ifmMos, false);
            return stmPorts;
        } catch (VMFException e) {
            logger.error("query StmPort by queryStmPortByDevID is fail.", e);
            return null;
        }
    }

    /***
     * 查询OpticalInfo光信息
     */
    @SuppressWarnings("unused")
    public static Collection<OpticalInfo> queryOpticalInfoByDevID(Integer devId) {
        // Same devID-only pattern over OpticalInfo records.
        List<OpticalInfo> ifmMos = new LinkedList<OpticalInfo>();
        OpticalInfo mo = new OpticalInfo();
        mo.setDevID(devId);
        ifmMos.add(mo);
        String[] conditions = {"devID"};
        Collection<OpticalInfo> optInfos = null;
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try {
            optInfos = dao.queryByFields(OpticalInfo.class, conditions, ifmMos, false);
            return optInfos;
        } catch (VMFException e) {
            logger.error("query OpticalInfo by queryOpticalInfoByDevID is fail.", e);
            return null;
        }
    }

    /**
     * queryAll with no filter returns every DevTypeInfo record, not just those for one device.
     */
    public static Collection<DevTypeInfo> queryDevTypeInfos() {
        Collection<DevTypeInfo> devTypeInfos = null;
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try {
            devTypeInfos = dao.queryAll(DevTypeInfo.class);
            return devTypeInfos;
        } catch (VMFException e) {
            logger.error("query DevTypeInfo by queryDevTypeInfos is fail.", e);
            return null;
        }
    }

    /**
     * Same devID-only pattern over Ipv4Address records.
     */
    public static Collection<Ipv4Address> queryIpv4AddressByDevID(Integer devId) {
        List<Ipv4Address> ifmMos = new LinkedList<Ipv4Address>();
        Ipv4Address mo = new Ipv4Address();
        mo.setDevID(devId);
        ifmMos.add(mo);
        String[] conditions = {"devID"};
        Collection<Ipv4Address> ipv4Addres = null;
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try {
            ipv4Addres = dao.queryByFields(Ipv4Address.class, conditions, ifmMos, false);
            return ipv4Addres;
        } catch (VMFException e) {
            logger.error("query Ipv4Address by queryIpv4AddressByDevID is fail.", e);
            return null;
        }
    }

    /**
     * 根据devId 查询VpnInstAF
     */
    @SuppressWarnings("unused")
    public static Collection<VpnInstAF> queryVpnInstAFDevID(Integer devId) {
        // Same devID-only pattern over VpnInstAF records.
        List<VpnInstAF> ifmMos = new LinkedList<VpnInstAF>();
        VpnInstAF mo = new VpnInstAF();
        mo.setDevID(devId);
        ifmMos.add(mo);
        String[] conditions = {"devID"};
        Collection<VpnInstAF> vpnInsts = null;
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try {
            vpnInsts = dao.queryByFields(VpnInstAF.class, conditions, ifmMos, false);
            return vpnInsts;
        } catch (VMFException e) {
            logger.error("query Ipv4Address by queryIpv4AddressByDevID is fail.", e);
            return null;
        }
    }

    /**
     * 根据devId 查询VpnTarget
     */
    @SuppressWarnings("unused")
    public static Collection<VpnTarget> queryVpnTargetDevID(Integer devId) {
        // Same devID-only pattern over VpnTarget records.
        List<VpnTarget> ifmMos = new LinkedList<VpnTarget>();
        VpnTarget mo = new VpnTarget();
        mo.setDevID(devId);
        ifmMos.add(mo);
        String[] conditions = {"devID"};
        Collection<VpnTarget> vpnTargets = null;
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try {
            vpnTargets = dao.queryByFields(VpnTarget.class, conditions, ifmMos, false);
            return vpnTargets;
        } catch (VMFException e) {
            logger.error("query VpnTarget by queryVpnTargetDevID is fail.", e);
            return null;
        }
    }


    /**
     * Runs the same devID plus EthType query as queryEthPortInvByDevID, then drops ports whose
     * parent relative position is 0. For example, ports with positions 0, 1 and 3 leave a result
     * holding the two with 1 and 3.
     */
    public static Collection<Port> getSupportPortPriResList(Integer devId) {
        // Sized for the single template the query needs.
        Collection<Port> portIndexs = new ArrayList<Port>(1);
        Port portIndex = new Port();
        portIndex.setDevID(devId);
        portIndex.setPortType(EthType);
        portIndexs.add(portIndex);
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Collection<Port> ethPorts = null;
        String[] conditions = new String[]{"devID", "portType"};
        try {
            ethPorts = dao.queryByFields(Port.class, conditions, portIndexs, false);
        } catch (VMFException e) {
            logger.error("getSupportPortPriResList query ethernet port by devID failed.", e);
            // A failed query returns null before any filtering takes place.
            return null;
        }
        // The loop removes ports from this copy while iterating the original. Removing from the
        // collection being iterated would throw ConcurrentModificationException.
        Collection<Port> supportEthPorts = new ArrayList<Port>(ethPorts);
        // ports whose parent relative position is 0 are not supported
        for (Port ethPort : ethPorts) {
            if (0 == ethPort.getParentRelPosition()) {
                // Each call removes one element equal to ethPort, judged by Port's equals, from
                // the copy.
                supportEthPorts.remove(ethPort);
            }
        }
        return supportEthPorts;
    }

}
