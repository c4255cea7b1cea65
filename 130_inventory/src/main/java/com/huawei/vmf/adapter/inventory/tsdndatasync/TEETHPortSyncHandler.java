/*
 * Applies Ethernet port configuration reports for a network element to the stored interface
 * models. The handler takes a JSON array or single object of port entries. For each entry it
 * resolves the physical NE to a device ID and looks up the interface name by
 * shelf/board/subcard/port position. It then fills fresh Interface, EthernetIf, Ipv4Address,
 * MplsInterface and TeLink models from the reported attributes and, for incremental modify
 * reports, merges them into what the DAO already holds. The fields operType and devID are
 * per-instance state that each entry overwrites before it is used.
 */
package com.huawei.vmf.adapter.inventory.tsdndatasync;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.basemoadapter.tsdndatasync.ITETsdnDataSyncHandler;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.IpAddressUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv4Address;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.EthernetIf;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.MplsInterface;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TeLink;
import com.huawei.vmf.adapter.inventory.TEServiceCenter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Description : Port Related
 */
public class TEETHPortSyncHandler implements ITETsdnDataSyncHandler {
    private static final Logger logger = LoggerFactory.getLogger(TEETHPortSyncHandler.class);
    /**
     * Initial value of operType and devID before any entry has been processed.
     */
    private static final int INVALID_VALUE = -1;
    /**
     * Values of the report's "incremental_oper_type"; any value outside 0..3 makes
     * handelEthPortCfg return an error code.
     */
    private static final int FULL_SYNC_MODIFY = 0;
    private static final int INCR_SYNC_ADD = 1;
    private static final int INCR_SYNC_MODIFY = 2;
    private static final int INCR_SYNC_DELETE = 3;
    /**
     * operType.
     */
    int operType = INVALID_VALUE;
    /**
     * devID.
     */
    int devID = INVALID_VALUE;

    /**
     * Processes entries in order and stops at the first one that returns a nonzero code, returning
     * that code. Entries handled before it keep whatever they already wrote. A parse or type error
     * anywhere returns 0x4101F003.
     */
    @Override
    public int handler(int neid, String detailInfo) {
        logger.info("Start TEETHPortSyncHandler!");
        try {
            // Wraps a bare object so one parser handles both shapes, e.g. {"ne_id":"5",...}
            // becomes [{"ne_id":"5",...}].
            if (!detailInfo.startsWith("[")) {
                detailInfo = "[" + detailInfo + "]";
            }
            JSONArray ethportcfglist = JSON.parseArray(detailInfo);
            for (int i = 0; i < ethportcfglist.size(); i++) {
                JSONObject ethportcfg = ethportcfglist.getJSONObject(i);

                int result = handelEthPortCfg(ethportcfg);
                if (result != 0) {
                    return result;
                }
            }
        } catch (JSONException | ClassCastException | NumberFormatException e) {
            // A missing numeric field also ends up here, because Integer.parseInt, Integer.valueOf
            // and Long.parseLong throw NumberFormatException on a null string.
            logger.info("Json String is detailInfo = {}", detailInfo, e);
            return 0x4101F003;
        }
        return 0;
    }

    /**
     * Returns 0 on success, 0x4101F003 for an unknown NE, an unresolved interface name or an
     * unknown operation type, or the code from syncModify.
     */
    private int handelEthPortCfg(JSONObject ethportcfg) throws NumberFormatException, JSONException {
        int errCode = 0;
        // Stored in the shared field before anything else, so a later failure in this entry still
        // leaves operType changed.
        operType = Integer.parseInt(ethportcfg.getString("incremental_oper_type"));
        String ifName = queryIfName(ethportcfg);
        int phyNEID = Integer.parseInt(ethportcfg.getString("ne_id"));
        // The NE is looked up a second time here, although queryIfName already looked it up and
        // set devID. A null NE is rejected before the ifName check.
        TETransNE ne = getTransNE(phyNEID);
        if (ne != null) {
            devID = ne.getNEID();
        } else {
            return 0x4101F003;
        }

        if (null == ifName) {
            return 0x4101F003;
        }

        // All five models share the same key triple: the resolved devID, virtual router 0 and the
        // looked-up interface name.
        Interface interfaceMo = new Interface();
        interfaceMo.setDevID(devID);
        interfaceMo.setVrID(0);
        interfaceMo.setIfName(ifName);

        EthernetIf ethernetIfMo = new EthernetIf();
        ethernetIfMo.setDevID(devID);
        ethernetIfMo.setVrID(0);
        ethernetIfMo.setIfName(ifName);

        Ipv4Address ipv4AddressMo = new Ipv4Address();
        ipv4AddressMo.setDevID(devID);
        ipv4AddressMo.setVrID(0);
        ipv4AddressMo.setIfName(ifName);

        MplsInterface mplsInterfaceMo = new MplsInterface();
        mplsInterfaceMo.setDevID(devID);
        mplsInterfaceMo.setVrID(0);
        mplsInterfaceMo.setInterfaceName(ifName);

        TeLink teLinkMo = new TeLink();
        teLinkMo.setDevID(devID);
        teLinkMo.setVrID(0);
        teLinkMo.setInterfaceName(ifName);

        // The attributes are parsed and applied for every operation type. A malformed attribute
        // therefore fails the entry even for types that persist nothing.
        String ethportattr = ethportcfg.getString("eth_port_attr");
        JSONObject ethportattrdetail = JSON.parseObject(ethportattr);
        spellInterfaceMo(ethportattrdetail, interfaceMo);
        spellEthernetIfMo(ethportattrdetail, ethernetIfMo);
        spellIpv4AddressMo(ethportattrdetail, ipv4AddressMo);
        // The TE link bandwidths stay unset unless bandwidth is reported. syncModify relies on
        // this to tell whether it may create the MPLS/TE objects.
        if (null != ethportattrdetail.getString("mpls_te_bandwidth")) {
            spellMplsInterfaceMoAndTeLinkMo(ethportattrdetail, mplsInterfaceMo, teLinkMo);
        }

        // Only INCR_SYNC_MODIFY writes anything. Full-sync, add and delete entries return 0 with
        // no change.
        switch (operType) {
            case FULL_SYNC_MODIFY:
                break;
            case INCR_SYNC_ADD:
                break;
            case INCR_SYNC_MODIFY:
                errCode = syncModify(interfaceMo, ethernetIfMo, ipv4AddressMo, mplsInterfaceMo, teLinkMo);
                break;
            case INCR_SYNC_DELETE:
                break;
            default:
                return 0x4101F003;
        }
        return errCode;
    }

    /**
     * Any of the three bandwidth values missing makes Long.parseLong throw NumberFormatException,
     * which handler turns into 0x4101F003.
     */
    private void spellMplsInterfaceMoAndTeLinkMo(JSONObject jsonObject, MplsInterface mplsInterfaceMo, TeLink teLinkMo)
            throws JSONException {
        JSONObject mplsTeBandwidth = JSONObject.parseObject(jsonObject.getString("mpls_te_bandwidth"));
        long maxReservableBandwidth = Long.parseLong(mplsTeBandwidth.getString("max_reservable_bandwidth"));
        long bc0Bandwidth = Long.parseLong(mplsTeBandwidth.getString("bc0_bandwidth"));
        long bc0AvailableBandwidth = Long.parseLong(mplsTeBandwidth.getString("bc0_available_bandwidth"));

        // The MPLS interface is marked TE-enabled. That value is only persisted when syncModify
        // creates a new MplsInterface.
        mplsInterfaceMo.setMplsTEEnable(true);
        teLinkMo.setTeIfMaxreservablebandwidth(maxReservableBandwidth);
        teLinkMo.setTeIfBc0bandwidth(bc0Bandwidth);
        teLinkMo.setTeIfBc0AvailableBw(bc0AvailableBandwidth);
    }

    private void spellInterfaceMo(JSONObject jsonObject, Interface mo) throws JSONException {
        // Leaves admin status and MTU unset when absent, so syncModify treats them as unreported
        // and keeps the stored values.
        if ((null == jsonObject.getString("enable")) && (null == jsonObject.getString("mtu"))) {
            return;
        }
        if (null != jsonObject.getString("enable")) {
            mo.setIfAdminStatus(Integer.valueOf(jsonObject.getString("enable")));
        }
        if (null != jsonObject.getString("mtu")) {
            mo.setIfMtu(Integer.valueOf(jsonObject.getString("mtu")));
        }
    }

    /**
     * Each attribute is copied only when present; absent ones stay null and syncModify skips them.
     */
    private void spellEthernetIfMo(JSONObject jsonObject, EthernetIf mo) throws JSONException {
        if (null != jsonObject.getString("encap_type")) {
            mo.setEncapType(Integer.valueOf(jsonObject.getString("encap_type")));
        }
        if (null != jsonObject.getString("tag_type")) {
            mo.setLinkType(Integer.valueOf(jsonObject.getString("tag_type")));
        }
        // The decimal value is stored as a 0x-prefixed lowercase hex string, e.g. 33024 becomes
        // "0x8100".
        if (null != jsonObject.getString("qinq_type")) {
            int qinqType = Integer.parseInt(jsonObject.getString("qinq_type"));
            mo.setPeEthType("0x" + Integer.toHexString(qinqType));
        }
        // The default VLAN info is a nested JSON string; its vlanid and pri fill the PVID and its
        // priority.
        String vlaninfo = jsonObject.getString("default_vlan_info");
        if (null != vlaninfo) {
            JSONObject vlaninfodetail = JSONObject.parseObject(vlaninfo);
            if (null != vlaninfodetail.getString("vlanid")) {
                mo.setPvid(Integer.valueOf(vlaninfodetail.getString("vlanid")));
            }
            if (null != vlaninfodetail.getString("pri")) {
                mo.setPvidPriority(Integer.valueOf(vlaninfodetail.getString("pri")));
            }
        }
    }

    /**
     * The address and mask arrive as decimal numbers and are stored in dotted form via longToIP.
     * For example, a netmask of 4294967040 becomes 255.255.255.0.
     */
    private void spellIpv4AddressMo(JSONObject jsonObject, Ipv4Address mo) throws JSONException {
        String ipparas = jsonObject.getString("ip_params");
        if (null != ipparas) {
            JSONObject ipparasdetail = JSON.parseObject(ipparas);
            if (null != ipparasdetail.getString("ip")) {
                long ip = Long.parseLong(ipparasdetail.getString("ip"));
                mo.setIpAddr(longToIP(ip));
            }
            if (null != ipparasdetail.getString("netmask")) {
                long netMask = Long.parseLong(ipparasdetail.getString("netmask"));
                mo.setSubnetMask(longToIP(netMask));
            }
        }
    }

    /**
     * Returns null when the NE is unknown, when no interface is stored at the position, or when
     * the query fails. handelEthPortCfg treats all three cases as an error.
     */
    private String queryIfName(JSONObject ethportcfg) throws JSONException {
        String ifName = null;
        // This is where devID is first set for the entry; the position query below depends on it.
        int phyNEID = Integer.parseInt(ethportcfg.getString("ne_id"));
        TETransNE ne = getTransNE(phyNEID);
        if (ne != null) {
            devID = ne.getNEID();
        } else {
            return ifName;
        }

        String keyValue = ethportcfg.getString("physical_port");
        JSONObject object = JSON.parseObject(keyValue);
        int shelfid = Integer.parseInt(object.getString("shelf_id"));
        int boardid = Integer.parseInt(object.getString("board_id"));
        int subcardid = Integer.parseInt(object.getString("sub_card_id"));
        int portid = Integer.parseInt(object.getString("port_id"));
        // The position key joins the four IDs with slashes, e.g. shelf 1, board 2, subcard 0, port
        // 3 gives "1/2/0/3".
        String ifPosition = shelfid + "/" + boardid + "/" + subcardid + "/" + portid;
        Interface mo = new Interface();
        mo.setDevID(devID);
        mo.setIfPosition(ifPosition);
        List<Interface> ifmMoList = new ArrayList<Interface>();
        ifmMoList.add(mo);
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        String[] fieldNames = {"devID", "ifPosition"};
        Collection<Interface> ifmMoCol = null;
        try {
            // The query matches on devID plus ifPosition. If several interfaces match, the loop
            // keeps the name of the last one returned.
            ifmMoCol = dao.queryByFields(Interface.class, fieldNames, ifmMoList, false);
            if (!CollectionUtils.isEmpty(ifmMoCol)) {
                for (Interface iter : ifmMoCol) {
                    ifName = iter.getIfName();
                }
            }
        } catch (VMFException e) {
            // The failure is only logged; the null name is what tells the caller the lookup
            // failed.
            logger.error("TEETHPortSyncHandler.queryIfName is fail: " + e);
        }
        return ifName;
    }

    /**
     * Creates the reported IPv4 address only if no entry with the same key is stored, and returns
     * 0x42008120 when one exists or the DAO fails.
     */
    private int syncAdd(Interface interfaceMo, EthernetIf ethernetIfMo, Ipv4Address ipv4AddressMo) {
        logger.info("Enter syncAdd.");

        Collection<Ipv4Address> ipv4AddressMos = new ArrayList<Ipv4Address>();
        ipv4AddressMos.add(ipv4AddressMo);

        Context ctx = new Context(true);
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

        try {
            Collection<Ipv4Address> mos3 = dao.queryByKey(Ipv4Address.class, ipv4AddressMos, true);
            if (!CollectionUtils.isEmpty(mos3)) {
                logger.error("Operation Ipv4Address failed!");
                return 0x42008120;
            }
            // The create is recorded on the context, merged through the DAO, then committed.
            ctx.addChangeRecord(Ipv4Address.class).addCreate(ipv4AddressMo);
            dao.merge(Ipv4Address.class, false);
            ctx.commit();
        } catch (VMFException e) {
            logger.error("Operation failed!");
            return 0x42008120;
        }

        logger.info("End syncAdd.");
        return 0;
    }

    /**
     * Merges the reported values into the stored objects for the interface. It returns 0x42008120
     * when neither the Interface, the EthernetIf nor any IPv4 address is found, or when the DAO
     * throws.
     */
    private int syncModify(Interface interfaceMo, EthernetIf ethernetIfMo, Ipv4Address ipv4AddressMo,
            MplsInterface mplsInterfaceMo, TeLink teLinkMo) {
        logger.info("Enter syncModify.");

        Collection<Interface> interfaceMos = new ArrayList<Interface>();
        interfaceMos.add(interfaceMo);
        Collection<EthernetIf> ethernetIfMos = new ArrayList<EthernetIf>();
        ethernetIfMos.add(ethernetIfMo);
        List<Ipv4Address> ipv4AddressMos = new ArrayList<Ipv4Address>();
        ipv4AddressMos.add(ipv4AddressMo);
        // IPv4 addresses are matched by device, VR and interface name rather than by full key, so
        // every address stored on the interface is returned.
        String[] fieldNames = {"devID", "vrID", "ifName"};
        Collection<MplsInterface> mplsMos = new ArrayList<MplsInterface>();
        mplsMos.add(mplsInterfaceMo);
        Collection<TeLink> teLinkMos = new ArrayList<TeLink>();
        teLinkMos.add(teLinkMo);

        // Unlike syncAdd and syncDelete, the DAO here is bound to this context, and the method
        // does not call commit itself.
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);

        try {
            Collection<Interface> mos1 = dao.queryByKey(Interface.class, interfaceMos, true);
            Collection<EthernetIf> mos2 = dao.queryByKey(EthernetIf.class, ethernetIfMos, true);
            Collection<Ipv4Address> mos3 = dao.queryByFields(Ipv4Address.class, fieldNames, ipv4AddressMos, false);
            Collection<MplsInterface> mos4 = dao.queryByKey(MplsInterface.class, mplsMos, true);
            Collection<TeLink> mos5 = dao.queryByKey(TeLink.class, teLinkMos, true);
            // The MPLS and TE results are not part of this check, so a port that only has TE data
            // still fails here.
            if (CollectionUtils.isEmpty(mos1) && CollectionUtils.isEmpty(mos2) && CollectionUtils.isEmpty(mos3)) {
                logger.error("No data found. SyncModify failed.");
                return 0x42008120;
            }

            if (!CollectionUtils.isEmpty(mos1)) {
                for (Interface mo : mos1) {
                    Collection<String> changes = new ArrayList<String>();
                    // A field is changed only when it was reported and differs from the stored
                    // value; each changed field name goes into the change list passed to
                    // addModify.
                    if ((null != interfaceMo.getIfAdminStatus()) && (!mo.getIfAdminStatus().equals(interfaceMo.getIfAdminStatus()))) {
                        mo.setIfAdminStatus(interfaceMo.getIfAdminStatus());
                        changes.add("ifAdminStatus");
                    }
                    if ((null != interfaceMo.getIfMtu()) && (!mo.getIfMtu().equals(interfaceMo.getIfMtu()))) {
                        mo.setIfMtu(interfaceMo.getIfMtu());
                        changes.add("ifMtu");
                    }
                    // A modify record is added for every stored Interface, even when the change
                    // list is empty.
                    ctx.addChangeRecord(Interface.class).addModify(mo, changes);
                    dao.merge(Interface.class, false);
                }
            }

            // Same rule as for Interface, applied to the five Ethernet attributes.
            if (!CollectionUtils.isEmpty(mos2)) {
                for (EthernetIf mo : mos2) {
                    Collection<String> changes = new ArrayList<String>();
                    if ((null != ethernetIfMo.getEncapType()) && (!mo.getEncapType().equals(ethernetIfMo.getEncapType()))) {
                        mo.setEncapType(ethernetIfMo.getEncapType());
                        changes.add("encapType");
                    }
                    if ((null != ethernetIfMo.getLinkType()) && (!mo.getLinkType().equals(ethernetIfMo.getLinkType()))) {
                        mo.setLinkType(ethernetIfMo.getLinkType());
                        changes.add("linkType");
                    }
                    if ((null != ethernetIfMo.getPeEthType()) && (!mo.getPeEthType().equals(ethernetIfMo.getPeEthType()))) {
                        mo.setPeEthType(ethernetIfMo.getPeEthType());
                        changes.add("peEthType");
                    }
                    if ((null != ethernetIfMo.getPvid()) && (!mo.getPvid().equals(ethernetIfMo.getPvid()))) {
                        mo.setPvid(ethernetIfMo.getPvid());
                        changes.add("pvid");
                    }
                    if ((null != ethernetIfMo.getPvidPriority()) && (!mo.getPvidPriority().equals(ethernetIfMo.getPvidPriority()))) {
                        mo.setPvidPriority(ethernetIfMo.getPvidPriority());
                        changes.add("pvidPriority");
                    }
                    ctx.addChangeRecord(EthernetIf.class).addModify(mo, changes);
                    dao.merge(EthernetIf.class, false);
                }
            }

            if(!CollectionUtils.isEmpty(mos3)){
                for (Ipv4Address mo : mos3) {
                    // An address and mask both equal to "0.0.0.0" mean the port lost its IPv4 address,
                    // so the stored entry is deleted rather than modified. The loop stops after
                    // the first delete.
                    if("0.0.0.0".equals(ipv4AddressMo.getIpAddr()) && "0.0.0.0".equals(ipv4AddressMo.getSubnetMask())){
                        logger.info("start delete ipadress!");
                        ctx.addDBChangeRecord(Ipv4Address.class).addDelete(mo);
                        dao.merge(Ipv4Address.class, false);
                        break;
                    }
                    // The stored address is replaced rather than edited: a full copy takes the
                    // reported address and mask, and the old row is deleted before the copy is
                    // created.
                    Ipv4Address newMo = new Ipv4Address();
                    copyDataToAnother(mo, newMo);
                    
                    Collection<String> changes = new ArrayList<String>();
                    if(null != ipv4AddressMo.getIpAddr() && !mo.getIpAddr().equals(ipv4AddressMo.getIpAddr())){
                        newMo.setIpAddr(ipv4AddressMo.getIpAddr());
                        changes.add("ipAddr");
                    }
                    if(null != ipv4AddressMo.getSubnetMask() && !mo.getSubnetMask().equals(ipv4AddressMo.getSubnetMask())){
                        newMo.setSubnetMask(ipv4AddressMo.getSubnetMask());
                        changes.add("subnetMask");
                    }
                    // The network address is recomputed from the final address and mask, so it
                    // follows whichever of the two changed.
                    newMo.setNetAddr(IpAddressUtil.getNetAddress(newMo.getIpAddr(), newMo.getSubnetMask()));
                    if(null != changes){
                        logger.info("start modify ipadress!");
                        ctx.addDBChangeRecord(Ipv4Address.class).addDelete(mo);
                        ctx.addDBChangeRecord(Ipv4Address.class).addCreate(newMo);
                        dao.merge(Ipv4Address.class, false);
                    }
                }
            }else if(null != ipv4AddressMo.getIpAddr() && null != ipv4AddressMo.getSubnetMask()){
                // When no address is stored and both address and mask were reported, a new MAIN
                // address is created with its network address computed.
                logger.info("start add ipadress!");
                ipv4AddressMo.setAddrType(Ipv4Address.ADDR_TYPE_ENUM.MAIN);
                ipv4AddressMo.setNetAddr(IpAddressUtil.getNetAddress(ipv4AddressMo.getIpAddr(), ipv4AddressMo.getSubnetMask()));
                ctx.addDBChangeRecord(Ipv4Address.class).addCreate(ipv4AddressMo);
                dao.merge(Ipv4Address.class, false);
            }

            // TE bandwidth is updated only when both the MPLS interface and the TE link already
            // exist. When both are missing and bandwidth was reported, they are created together. When only one exists,
            // neither is touched.
            if ((!CollectionUtils.isEmpty(mos4)) && (!CollectionUtils.isEmpty(mos5))) {
                // Only the TeLink bandwidths are compared and written here; the stored
                // MplsInterface is left as is.
                for (TeLink mo : mos5) {
                    Collection<String> changes = new ArrayList<String>();
                    if ((null != teLinkMo.getTeIfMaxreservablebandwidth()) && (!mo.getTeIfMaxreservablebandwidth().equals(teLinkMo.getTeIfMaxreservablebandwidth()))) {
                        mo.setTeIfMaxreservablebandwidth(teLinkMo.getTeIfMaxreservablebandwidth());
                        changes.add("teIfMaxreservablebandwidth");
                    }
                    if ((null != teLinkMo.getTeIfBc0bandwidth()) && (!mo.getTeIfBc0bandwidth().equals(teLinkMo.getTeIfBc0bandwidth()))) {
                        mo.setTeIfBc0bandwidth(teLinkMo.getTeIfBc0bandwidth());
                        changes.add("teIfBc0bandwidth");
                    }
                    if ((null != teLinkMo.getTeIfBc0AvailableBw()) && (!mo.getTeIfBc0AvailableBw().equals(teLinkMo.getTeIfBc0AvailableBw()))) {
                        mo.setTeIfBc0AvailableBw(teLinkMo.getTeIfBc0AvailableBw());
                        changes.add("teIfBc0AvailableBw");
                    }
                    if (null != changes) {
                        ctx.addChangeRecord(TeLink.class).addModify(mo, changes);
                        dao.merge(TeLink.class, false);
                    }
                }
            } else if (CollectionUtils.isEmpty(mos4) && CollectionUtils.isEmpty(mos5)
                    && null != teLinkMo.getTeIfMaxreservablebandwidth()) {
                // Both creates use the models filled by spellMplsInterfaceMoAndTeLinkMo, so the
                // new MplsInterface carries the TE-enabled flag.
                ctx.addChangeRecord(MplsInterface.class).addCreate(mplsInterfaceMo);
                dao.merge(MplsInterface.class, false);
                ctx.addChangeRecord(TeLink.class).addCreate(teLinkMo);
                dao.merge(TeLink.class, false);
            }

        } catch (VMFException e) {
            // Any DAO failure across the five object types returns the same code. Changes recorded
            // on the context before the failure are left as they are.
            logger.error("TEETHPortSyncHandler.syncModify is fail: " + e);
            return 0x42008120;
        }

        logger.info("End syncModify.");
        return 0;
    }
    
	/**
	 * Copies only these seven fields, so the replacement object starts identical to the stored one
	 * in everything syncModify later writes.
	 */
	private void copyDataToAnother(Ipv4Address oldMo, Ipv4Address newMo) {
		// Copy data to new MO
		newMo.setDevID(oldMo.getDevID());
		newMo.setVrID(oldMo.getVrID());
		newMo.setIfName(oldMo.getIfName());
		newMo.setIpAddr(oldMo.getIpAddr());
		newMo.setSubnetMask(oldMo.getSubnetMask());
		newMo.setAddrType(oldMo.getAddrType());
		newMo.setNetAddr(oldMo.getNetAddr());
	}

    /**
     * Deletes the stored entries matching the reported IPv4 address key when both address and mask
     * were reported. It returns 0x42008120 when nothing matches or the DAO fails.
     */
    private int syncDelete(Interface interfaceMo, EthernetIf ethernetIfMo, Ipv4Address ipv4AddressMo) {
        logger.info("Enter syncDelete.");

        Collection<Ipv4Address> ipv4AddressMos = new ArrayList<Ipv4Address>();
        ipv4AddressMos.add(ipv4AddressMo);

        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

        try {
            Collection<Ipv4Address> mos3 = dao.queryByKey(Ipv4Address.class, ipv4AddressMos, true);
            if (CollectionUtils.isEmpty(mos3)) {
                logger.error("No data found. SyncModify failed.");
                return 0x42008120;
            }

            // The delete passes the whole query result, so every matching stored entry is removed,
            // and it is committed at once.
            if (!CollectionUtils.isEmpty(mos3) && (null != ipv4AddressMo.getIpAddr()) && (null != ipv4AddressMo.getSubnetMask())) {
                ctx.addChangeRecord(Ipv4Address.class).addDelete(mos3);
                dao.merge(Ipv4Address.class, false);
                ctx.commit();
            }
        } catch (VMFException e) {
            logger.error("TEETHPortSyncHandler.syncDelete is fail: " + e);
            return 0x42008120;
        }

        logger.info("End syncDelete.");
        return 0;
    }

    /**
     * Maps the physical NE ID from the report to the managed NE; a null result means the NE is
     * unknown and callers return an error.
     */
    private TETransNE getTransNE(int phyNEID) {
        TETransNE ne = TEServiceCenter.getTENEListIF().getNEByPhyID(phyNEID);
        return ne;
    }

    // Formats a 32-bit address held in a long as dotted decimal
    private String longToIP(long longIp) {
        StringBuffer sb = new StringBuffer(15);
        sb.append(String.valueOf((longIp >>> 24)));
        sb.append(".");
        sb.append(String.valueOf((longIp & 0x00FFFFFF) >>> 16));
        sb.append(".");
        sb.append(String.valueOf((longIp & 0x0000FFFF) >>> 8));
        sb.append(".");
        sb.append(String.valueOf((longIp & 0x000000FF)));
        return sb.toString();
    }
}
