/*
 * Maps JSON port data from a TE synchronisation feed onto interface, Ethernet, IPv4, MPLS and
 * TE-link model objects, then reconciles them with stored records through the VMF DAO. Callers
 * first fill blank models with the spell methods, then pass them to syncModify or modifyTeLink.
 * Those methods query the stored rows, copy over only the non-null incoming fields that differ,
 * and record modify, create or delete changes on a Context before merging. Failures return a fixed
 * non-zero code and success returns 0. The single shared instance holds no per-call state.
 */
package com.huawei.vmf.adapter.inventory.tsdndatasync;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.trans.basemoadapter.mo.TETransNE;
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

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEETHSyncUtil {
    /**
     * Lazily created singleton; getInstance is synchronized so concurrent first calls cannot build
     * two instances.
     */
    private static TEETHSyncUtil instance = null;

    private static final Logger logger = LoggerFactory.getLogger(TEETHSyncUtil.class);

    private TEETHSyncUtil() {
    }

    public synchronized static TEETHSyncUtil getInstance() {
        if (null == instance) {
            instance = new TEETHSyncUtil();
        }

        return instance;
    }

    /**
     *
     * @param phyNEID
     * @return
     */
    public TETransNE getTransNE(int phyNEID) {
        // Delegates straight to the TE NE list service; whatever it returns for an unknown
        // physical ID is passed back unchanged.
        TETransNE ne = TEServiceCenter.getTENEListIF().getNEByPhyID(phyNEID);

        return ne;
    }

    public void spellInterfaceMo(JSONObject jsonObject, Interface mo) throws JSONException {
        // With neither key present there is nothing to copy. Each key is then checked on its own,
        // so a JSON with only "mtu" leaves the admin status untouched. A non-numeric value makes
        // Integer.valueOf throw NumberFormatException.
        if(null==jsonObject.getString("enable") && null==jsonObject.getString("mtu")) {
            return;
        }
        if(null!=jsonObject.getString("enable")) {
            mo.setIfAdminStatus(Integer.valueOf(jsonObject.getString("enable")));
        }

        if(null!=jsonObject.getString("mtu")) {
            mo.setIfMtu(Integer.valueOf(jsonObject.getString("mtu")));
        }
    }

    public void spellEthernetIfMo(JSONObject jsonObject, EthernetIf mo) throws JSONException, ParseException {
        if(null!=jsonObject.getString("encap_type")) {
            mo.setEncapType(Integer.valueOf(jsonObject.getString("encap_type")));
        }

        if(null!=jsonObject.getString("tag_type")) {
            mo.setLinkType(Integer.valueOf(jsonObject.getString("tag_type")));
        }

        // qinq_type arrives as a decimal integer and is stored as a hex string, e.g. 33024 becomes
        // "0x8100". This string form is what syncModify later compares with equals.
        if(null!=jsonObject.getString("qinq_type")) {
            int qinqType = Integer.parseInt(jsonObject.getString("qinq_type"));
            mo.setPeEthType("0x" + Integer.toHexString(qinqType));
        }

        // default_vlan_info is a nested JSON string that is parsed again. vlanid and pri are
        // applied independently, so either may be absent.
        String vlaninfo = jsonObject.getString("default_vlan_info");
        if(null!=vlaninfo) {
            JSONObject vlaninfodetail = JSONObject.parseObject(vlaninfo);
            if(null!=vlaninfodetail.getString("vlanid")) {
                mo.setPvid(Integer.valueOf(vlaninfodetail.getString("vlanid")));
            }

            if(null!=vlaninfodetail.getString("pri")) {
                mo.setPvidPriority(Integer.valueOf(vlaninfodetail.getString("pri")));
            }
        }
    }

    public void spellIpv4AddressMo(JSONObject jsonObject, Ipv4Address mo) throws JSONException, ParseException {
        String ipparas = jsonObject.getString("ip_params");
        if(null!=ipparas) {
            JSONObject ipparasdetail = JSONObject.parseObject(ipparas);
            if(null!=ipparasdetail.getString("ip")) {
                long ip = Long.parseLong(ipparasdetail.getString("ip"));
                mo.setIpAddr(longToIP(ip));
            }

            if(null!=ipparasdetail.getString("netmask")) {
                long netMask = Long.parseLong(ipparasdetail.getString("netmask"));
                mo.setSubnetMask(longToIP(netMask));
            }
        }
    }

    public Interface getInterfaceByDB(int devid, int subrackid, int slotid, int subslotid, int portid) {
        // Position key is subrack/slot/subslot/port, e.g. 0, 3, 0, 1 gives "0/3/0/1". It is
        // matched together with devID through queryByFields.
        String ifPosition = subrackid + "/" + slotid + "/" + subslotid + "/" + portid;
        Interface mo = new Interface();
        mo.setDevID(devid);
        mo.setIfPosition(ifPosition);

        List<Interface> ifmMoList = new ArrayList<Interface>();
        ifmMoList.add(mo);

        // No Context is passed because this is a read-only lookup.
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

        String[] fieldNames = {"devID","ifPosition"};

        Collection<Interface> ifmMoCol = null;

        try {
            ifmMoCol = dao.queryByFields(Interface.class, fieldNames, ifmMoList, false);
            if (CollectionUtils.isEmpty(ifmMoCol)) {
                return null;
            }

            // Returns the first element the collection yields. When several rows match devID and
            // position, which one comes back depends on the DAO's collection order.
            for (Iterator iterator = ifmMoCol.iterator(); iterator.hasNext();) {
                Interface iter = (Interface) iterator.next();
                return iter;
            }
        } catch (VMFException e)
        {
            // Query failures are logged and end in null, the same result as no match, so callers
            // cannot tell the two cases apart.
            logger.error("TEETHPortSyncHandler.queryIfName is fail: " + e);
        }

        return null;
    }

    public int syncModify(Interface interfaceMo, EthernetIf ethernetIfMo, Ipv4Address ipv4AddressMo) {
        logger.info("Enter syncModify.");

        // Each model is wrapped in a one-element collection because the DAO query methods take
        // collections of template objects.
        Collection<Interface> interfaceMos = new ArrayList<Interface>();
        interfaceMos.add(interfaceMo);
        Collection<EthernetIf> ethernetIfMos = new ArrayList<EthernetIf>();
        ethernetIfMos.add(ethernetIfMo);
        List<Ipv4Address> ipv4AddressMos = new ArrayList<Ipv4Address>();
        ipv4AddressMos.add(ipv4AddressMo);

        // IPv4 rows are matched by device, VR and interface name rather than by key, so every
        // address on the interface is returned.
        String[] fieldNames = {"devID","vrID","ifName"};

        // The DAO is bound to this Context, so the change records added below are the ones each
        // merge call applies.
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);

        try
        {
            // 接口信息同步
            Collection<Interface> mos1 = dao.queryByKey(Interface.class, interfaceMos, true);
            // 以太网接口信息同步
            Collection<EthernetIf> mos2 = dao.queryByKey(EthernetIf.class, ethernetIfMos, true);
            // IP地址信息同步
            Collection<Ipv4Address> mos3 = dao.queryByFields(Ipv4Address.class, fieldNames, ipv4AddressMos, false);

            // Fails only when all three queries find nothing. If at least one table has rows,
            // processing goes on, and a missing IPv4 row can still lead to a create in the else
            // branch further down.
            if (CollectionUtils.isEmpty(mos1) &&
                    CollectionUtils.isEmpty(mos2) &&
                    CollectionUtils.isEmpty(mos3))
            {
                logger.error("No data found. SyncModify failed.");
                return 1107329312;
            }

            // 修改接口信息
            if (!CollectionUtils.isEmpty(mos1))
            {
                for (Interface mo : mos1)
                {
                    Collection<String> changes = new ArrayList<String>();

                    // A null incoming field means "not reported" and is never copied. The change
                    // list names only the fields actually updated, and it is passed to addModify
                    // even when empty.
                    if ((null != interfaceMo.getIfAdminStatus()) && !mo.getIfAdminStatus().equals(interfaceMo.getIfAdminStatus()))
                    {
                        mo.setIfAdminStatus(interfaceMo.getIfAdminStatus());
                        changes.add("ifAdminStatus");
                    }

                    if ((null != interfaceMo.getIfMtu()) && !mo.getIfMtu().equals(interfaceMo.getIfMtu()))
                    {
                        mo.setIfMtu(interfaceMo.getIfMtu());
                        changes.add("ifMtu");
                    }

                    ctx.addChangeRecord(Interface.class).addModify(mo, changes);

                    // Merged once per stored record, so each modify record is applied before the
                    // next one is added.
                    dao.merge(Interface.class, false);
                }
            }

            // 修改以太网接口信息
            if (!CollectionUtils.isEmpty(mos2))
            {
                for (EthernetIf mo : mos2)
                {
                    Collection<String> changes = new ArrayList<String>();
                    // The same null-means-unchanged rule applies to all five Ethernet fields.
                    // peEthType is compared as the hex string built in spellEthernetIfMo.
                    if ((null != ethernetIfMo.getEncapType()) && !mo.getEncapType().equals(ethernetIfMo.getEncapType()))
                    {
                        mo.setEncapType(ethernetIfMo.getEncapType());
                        changes.add("encapType");
                    }

                    if ((null != ethernetIfMo.getLinkType()) && !mo.getLinkType().equals(ethernetIfMo.getLinkType()))
                    {
                        mo.setLinkType((ethernetIfMo.getLinkType()));
                        changes.add("linkType");
                    }

                    if ((null != ethernetIfMo.getPeEthType()) && !mo.getPeEthType().equals(ethernetIfMo.getPeEthType()))
                    {
                        mo.setPeEthType(ethernetIfMo.getPeEthType());
                        changes.add("peEthType");
                    }

                    if ((null != ethernetIfMo.getPvid()) && !mo.getPvid().equals(ethernetIfMo.getPvid()))
                    {
                        mo.setPvid(ethernetIfMo.getPvid());
                        changes.add("pvid");
                    }

                    if ((null != ethernetIfMo.getPvidPriority()) && !mo.getPvidPriority().equals(ethernetIfMo.getPvidPriority()))
                    {
                        mo.setPvidPriority(ethernetIfMo.getPvidPriority());
                        changes.add("pvidPriority");
                    }

                    ctx.addChangeRecord(EthernetIf.class).addModify(mo, changes);

                    dao.merge(EthernetIf.class, false);
                }
            }

            // 修改IP地址信息
            if (!CollectionUtils.isEmpty(mos3))
            {
                for (Ipv4Address mo : mos3)
                {
                    // An incoming address and mask of zero both mean "remove the address": the
                    // first stored match is deleted and the loop stops, so any other stored rows
                    // for the same devID/vrID/ifName are left alone.
                    if(("0".equals(ipv4AddressMo.getIpAddr()) || "0.0.0.0".equals(ipv4AddressMo.getIpAddr()))
                            && ("0".equals(ipv4AddressMo.getSubnetMask()) || "0.0.0.0".equals(ipv4AddressMo.getSubnetMask()))) {
                        logger.info("start delete ipadress!");
                        ctx.addDBChangeRecord(Ipv4Address.class).addDelete(mo);
                        dao.merge(Ipv4Address.class, false);
                        break;
                    } else {
                        // The replacement starts as a full copy of the stored row, so any field
                        // the incoming model leaves null keeps its stored value.
                        Ipv4Address newMo = new Ipv4Address();
                        // 进行字符串数据拷贝
                        copyDataToAnother(mo, newMo);
                        Collection<String> changes = new ArrayList<String>();

                        if ((null != ipv4AddressMo.getIpAddr()) && !mo.getIpAddr().equals(ipv4AddressMo.getIpAddr()))
                        {
                            newMo.setIpAddr(ipv4AddressMo.getIpAddr());
                            changes.add("ipAddr");
                        }

                        if ((null != ipv4AddressMo.getSubnetMask()) && !mo.getSubnetMask().equals(ipv4AddressMo.getSubnetMask()))
                        {
                            newMo.setSubnetMask(ipv4AddressMo.getSubnetMask());
                            changes.add("subnetMask");
                        }

                        if(null!=changes) {
                            logger.info("start modify ipadress!");
                            //先删再加
                            newMo.setNetAddr(IpAddressUtil.getNetAddress(newMo.getIpAddr(), newMo.getSubnetMask()));
                            // The stored row is removed and the copy inserted in one merge,
                            // instead of being modified in place.
                            ctx.addDBChangeRecord(Ipv4Address.class).addDelete(mo);
                            ctx.addDBChangeRecord(Ipv4Address.class).addCreate(newMo);
                            dao.merge(Ipv4Address.class, false);
                        }
                    }
                }
            } else if (null != ipv4AddressMo.getIpAddr() && null != ipv4AddressMo.getSubnetMask()) {
                // Reached when no address is stored for the interface; a new one is created only
                // when both ip and mask were supplied. addrType is forced to 1 here, while updates
                // keep the stored type through copyDataToAnother.
                logger.info("start add ipadress!");
                ipv4AddressMo.setAddrType(1);
                ipv4AddressMo.setNetAddr(IpAddressUtil.getNetAddress(ipv4AddressMo.getIpAddr(), ipv4AddressMo.getSubnetMask()));
                ctx.addDBChangeRecord(Ipv4Address.class).addCreate(ipv4AddressMo);
                dao.merge(Ipv4Address.class, false);
            }
        }
        catch (VMFException e)
        {
            logger.error("TEETHPortSyncHandler.syncModify is fail: " + e);

            // The VMF query and merge failures all map to the same return code as "no data found".
            return 1107329312;
        }

        logger.info("End syncModify.");

        return 0;
    }

    /**
     * Copies all seven persisted fields, keys included, so the new object matches the stored row
     * until the caller overrides ip or mask.
     */
    private void copyDataToAnother(Ipv4Address oldMo, Ipv4Address newMo) {
        newMo.setDevID(oldMo.getDevID());
        newMo.setVrID(oldMo.getVrID());
        newMo.setIfName(oldMo.getIfName());
        newMo.setIpAddr(oldMo.getIpAddr());
        newMo.setSubnetMask(oldMo.getSubnetMask());
        newMo.setAddrType(oldMo.getAddrType());
        newMo.setNetAddr(oldMo.getNetAddr());
    }

    /**
     * Looks up the address by key and deletes every matched row. It requires both ip and mask on
     * the incoming model and commits the Context itself once the merge completes.
     */
    private int syncDelete(Interface interfaceMo, EthernetIf ethernetIfMo, Ipv4Address ipv4AddressMo) {
        logger.info("Enter syncDelete.");

        Collection<Ipv4Address> ipv4AddressMos = new ArrayList<Ipv4Address>();
        ipv4AddressMos.add(ipv4AddressMo);

        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

        try {
            Collection<Ipv4Address> mos3 = dao.queryByKey(Ipv4Address.class, ipv4AddressMos, true);

            // An empty result returns the failure code before the delete branch, so the isEmpty
            // check repeated in the next condition is always satisfied when it runs.
            if (CollectionUtils.isEmpty(mos3)) {
                logger.error("No data found. SyncModify failed.");
                return 1107329312;
            }

            // 删除Ip地址
            if (!CollectionUtils.isEmpty(mos3) &&
                    (null != ipv4AddressMo.getIpAddr()) &&
                    (null != ipv4AddressMo.getSubnetMask())) {
                ctx.addChangeRecord(Ipv4Address.class).addDelete(mos3);
                dao.merge(Ipv4Address.class, false);

                ctx.commit();
            }
        } catch (VMFException e) {
            logger.error("TEETHPortSyncHandler.syncDelete is fail: " + e);

            return 1107329312;
        }

        logger.info("End syncDelete.");

        return 0;
    }

    public void spellMplsInterfaceMoAndTeLinkMo(JSONObject jsonObject, MplsInterface mplsInterfaceMo, TeLink teLinkMo) throws JSONException {
        // Expects mpls_te_bandwidth as a nested JSON string holding all three numeric bandwidth
        // keys. A missing or non-numeric value makes parseLong throw before either model is
        // touched.
        JSONObject mplsTeBandwidth = JSONObject.parseObject(jsonObject.getString("mpls_te_bandwidth"));
        long maxReservableBandwidth = Long.parseLong(mplsTeBandwidth.getString("max_reservable_bandwidth"));
        long bc0Bandwidth = Long.parseLong(mplsTeBandwidth.getString("bc0_bandwidth"));
        long bc0AvailableBandwidth = Long.parseLong(mplsTeBandwidth.getString("bc0_available_bandwidth"));

        // Only the value 1 turns MPLS TE on; any other value turns it off.
        int mplsEnable = jsonObject.getIntValue("mpls_enable");
        if(mplsEnable==1) {
            mplsInterfaceMo.setMplsTEEnable(true);
        } else {
            mplsInterfaceMo.setMplsTEEnable(false);
        }

        teLinkMo.setTeIfMaxreservablebandwidth(maxReservableBandwidth);
        teLinkMo.setTeIfBc0bandwidth(bc0Bandwidth);
        teLinkMo.setTeIfBc0AvailableBw(bc0AvailableBandwidth);
    }

    /**
     * 修改或创建MPLS接口和TE链路
     * @param mplsInterfaceMo
     * @param teLinkMo
     * @return int
     */
    public int modifyTeLink(MplsInterface mplsInterfaceMo, TeLink teLinkMo) {


        Collection<MplsInterface> mplsMos = new ArrayList<MplsInterface>();
        mplsMos.add(mplsInterfaceMo);
        Collection<TeLink> teLinkMos = new ArrayList<TeLink>();
        teLinkMos.add(teLinkMo);

        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);

        try {
            // Both tables are looked up by the key of the incoming objects. The outcome depends on
            // whether each one exists: both present means update, both absent means create, and a
            // mix changes nothing yet still returns 0.
            Collection<MplsInterface> mos4 = dao.queryByKey(MplsInterface.class, mplsMos, true);
            Collection<TeLink> mos5 = dao.queryByKey(TeLink.class, teLinkMos, true);

            // 如果都存在，则进行更新操作
            if (!CollectionUtils.isEmpty(mos4) && !CollectionUtils.isEmpty(mos5)) {
                // 修改MPLS接口
                Collection<String> mplsChanges = new ArrayList<String>();
                mplsChanges.add("mplsTEEnable");
                // The incoming MPLS object itself is recorded as modified, with mplsTEEnable
                // always listed. Its flag is written whether or not it differs from the stored
                // value.
                ctx.addChangeRecord(MplsInterface.class).addModify(mplsInterfaceMo, mplsChanges);

                dao.merge(MplsInterface.class, false);

                // 修改TE链路
                for (TeLink mo : mos5) {
                    Collection<String> changes = new ArrayList<String>();

                    // TE-link bandwidths follow the same rule as the other updates: a non-null
                    // incoming value that differs from the stored one is copied and named in the
                    // change list.
                    if ((null != teLinkMo.getTeIfMaxreservablebandwidth()) && !mo.getTeIfMaxreservablebandwidth().equals(teLinkMo.getTeIfMaxreservablebandwidth())) {
                        mo.setTeIfMaxreservablebandwidth(teLinkMo.getTeIfMaxreservablebandwidth());
                        changes.add("teIfMaxreservablebandwidth");
                    }

                    if ((null != teLinkMo.getTeIfBc0bandwidth()) && !mo.getTeIfBc0bandwidth().equals(teLinkMo.getTeIfBc0bandwidth())) {
                        mo.setTeIfBc0bandwidth(teLinkMo.getTeIfBc0bandwidth());
                        changes.add("teIfBc0bandwidth");
                    }

                    if ((null != teLinkMo.getTeIfBc0AvailableBw()) && !mo.getTeIfBc0AvailableBw().equals(teLinkMo.getTeIfBc0AvailableBw())) {
                        mo.setTeIfBc0AvailableBw(teLinkMo.getTeIfBc0AvailableBw());
                        changes.add("teIfBc0AvailableBw");
                    }

                    ctx.addChangeRecord(TeLink.class).addModify(mo, changes);

                    dao.merge(TeLink.class, false);
                }
            } else if ((CollectionUtils.isEmpty(mos4) && CollectionUtils.isEmpty(mos5))) {
                // The interface is created and merged before the TE link, so the MPLS record is
                // stored first.
                ctx.addChangeRecord(MplsInterface.class).addCreate(mplsInterfaceMo);

                dao.merge(MplsInterface.class, false);

                ctx.addChangeRecord(TeLink.class).addCreate(teLinkMo);

                dao.merge(TeLink.class, false);
            }
        } catch (VMFException e) {
            logger.error("TEETHPortSyncHandler.syncModify is fail: " + e);
            return 1107329312;
        }

        logger.info("End syncModify.");

        return 0;
    }

    /**
     * 将long倒成ip地址形式
     * @param longIp
     * @return Ip地址
     */
    private String longToIP(long longIp)
    {
        StringBuffer sb = new StringBuffer(15);

        sb.append(String.valueOf(longIp >>> 24));
        sb.append(".");
        sb.append(String.valueOf((longIp & 0xffffff) >>> 16));
        sb.append(".");
        sb.append(String.valueOf((longIp & 0xffff) >>> 8));
        sb.append(".");
        sb.append(String.valueOf(longIp & 0xff));

        return sb.toString();
    }
}
