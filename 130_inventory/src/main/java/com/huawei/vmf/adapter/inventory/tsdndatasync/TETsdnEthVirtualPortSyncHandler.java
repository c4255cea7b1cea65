/*
 * Applies a TSDN reply, either one JSON object or an array of per-port entries, to the local
 * inventory of the network element named in each entry. For each entry the handler first resolves
 * the element by its physical ID. It then updates, in order: the virtual-port-to-time-slot
 * mapping, with a change notification; an ODUk virtual interface, or the matching existing
 * interface from the database; the Ethernet and IPv4 attributes of that interface; and the MPLS TE
 * bandwidth of a named interface. The interface found or created in the second step is the one the
 * attribute step modifies, so these steps must keep this order. Processing stops at the first
 * failing entry and returns its code, and entries handled before it stay applied.
 */
package com.huawei.vmf.adapter.inventory.tsdndatasync;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.nglct.nemgr.otn.service.vpportmapping.TEPort2TimeSlotGroup;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.basemoadapter.service.TEInteV8NEListServiceImpl;
import com.huawei.trans.basemoadapter.tsdndatasync.ITETsdnDataSyncHandler;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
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
import java.util.List;
import java.util.NoSuchElementException;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * tsdn数据同步接口，从TSDN返回的获取所有以太网二层虚拟端口信息中得到货删除一层端口和虚拟端口
 */
public class TETsdnEthVirtualPortSyncHandler implements ITETsdnDataSyncHandler {
    private static final Logger logger = LoggerFactory.getLogger(TETsdnEthVirtualPortSyncHandler.class);

    /**
     * Entries whose virtual_port_type equals this value are still written to the database, but
     * they are not published and the handler does not wait after them.
     */
    private static final int NOT_SDH_VPORT = 3;

    /**
     * Returns 0 when every entry is handled, otherwise the first nonzero code met. The neid
     * parameter is not read, because each entry names its own element through ne_id.
     */
    @Override
    public int handler(int neid, String detailInfo) {
        try {
            logger.info("detailInfo = " + detailInfo);
            int odukVpCount = 0;
            int vpCount = 0;
            int errCount = 0;

            // A single object is wrapped so that it parses as a one-element array. For example,
            // {"ne_id":5} becomes [{"ne_id":5}].
            if (!detailInfo.startsWith("[")) {
                detailInfo = "[" + detailInfo + "]";
            }
            JSONArray jsonArray = JSON.parseArray(detailInfo);
            for (int i = 0; i < jsonArray.size(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // An entry without incremental_oper_type keeps the empty string, so it matches
                // neither "1" nor "3" and changes no virtual port in the database.
                String operType = "";
                if (jsonObject.containsKey("incremental_oper_type")) {
                    operType = jsonObject.getString("incremental_oper_type");
                }

                // -1 marks an absent ne_id and is passed to the element lookup unchanged.
                int phyNeID = -1;
                if (jsonObject.containsKey("ne_id")) {
                    phyNeID = jsonObject.getIntValue("ne_id");
                }

                TETransNE teNe = getTransNE(phyNeID);
                TETransPort teport = null;
                Interface interfaceMo = null;
                // An unknown element ends the whole call with this code, and the remaining entries
                // are not handled.
                if (teNe == null) {
                    return 1090596385;
                }

                if (jsonObject.containsKey("virtual_port")) {
                    Context ctx = new Context();
                    String ADD_OR_DELETE_FLAG = "";
                    TEPort2TimeSlotGroup tePort2TimeSlotGroup = new TEPort2TimeSlotGroup();
                    List<TEPort2TimeSlotGroup> tePort2TimeSlotGroupList = new ArrayList<TEPort2TimeSlotGroup>();
                    JSONObject portJson = jsonObject.getJSONObject("virtual_port");
                    // The port object exists only for entries that have virtual_port. For other
                    // entries it stays null, and the interface lookups by port further down are
                    // then skipped.
                    teport = getPortObject(teNe.getDevID(), portJson);
                    tePort2TimeSlotGroup.setDevID(teNe.getDevID());

                    // getIntValue yields 0 for an absent key, so a missing time slot, path, port
                    // or type field is stored as 0.
                    int timeslot = jsonObject.getIntValue("time_slot_num");
                    tePort2TimeSlotGroup.setTimeSlot(timeslot);

                    int bingobj = jsonObject.getIntValue("physical_path");
                    tePort2TimeSlotGroup.setBingObj(bingobj);

                    int phyport = jsonObject.getIntValue("port_id");
                    tePort2TimeSlotGroup.setPhyPortID(phyport);

                    int vporttype = jsonObject.getIntValue("virtual_port_type");
                    tePort2TimeSlotGroup.setvPortType(vporttype);
                    // Operation "1" acts as an upsert: an existing mapping is deleted and then
                    // added again, so the stored values match this entry. Any nonzero result from
                    // the service aborts the call.
                    if (operType.equals("1")) {
                        if (!TEServiceCenter.getVportMappingService().isExistEthVPortInDB(teport)) {
                            int result = TEServiceCenter.getVportMappingService()
                                    .addEthVPortToDB(teport, bingobj, timeslot, phyport, vporttype);
                            if (result != 0) {
                                return result;
                            }
                        } else {
                            int result = TEServiceCenter.getVportMappingService().delEthVPortToDB(teport);
                            if (result != 0) {
                                return result;
                            }

                            result = TEServiceCenter.getVportMappingService()
                                    .addEthVPortToDB(teport, bingobj, timeslot, phyport, vporttype);
                            if (result != 0) {
                                return result;
                            }
                        }
                        ADD_OR_DELETE_FLAG = "add";
                    } else if (operType.equals("3")) {
                        if (TEServiceCenter.getVportMappingService().isExistEthVPortInDB(teport)) {
                            int result = TEServiceCenter.getVportMappingService().delEthVPortToDB(teport);
                            if (result != 0) {
                                return result;
                            }
                        }
                        ADD_OR_DELETE_FLAG = "delete";
                    }
                    // For any other operation value the flag stays empty. The context then gets no
                    // change record, but it is still published and the pause still happens.
                    if (tePort2TimeSlotGroup.getvPortType() != NOT_SDH_VPORT) {
                        tePort2TimeSlotGroupList.add(tePort2TimeSlotGroup);

                        if (ADD_OR_DELETE_FLAG.equals("add")) {
                            ctx.addChangeRecord(TEPort2TimeSlotGroup.class).addCreate(tePort2TimeSlotGroupList);
                        } else if (ADD_OR_DELETE_FLAG.equals("delete")) {
                            ctx.addChangeRecord(TEPort2TimeSlotGroup.class).addDelete(tePort2TimeSlotGroupList);
                        }

                        MOChangePublisher.getInstance().notifyChanges(ctx);

                        try {
                            // Each published entry blocks the calling thread for 10 seconds. An
                            // interrupt is only logged, and the loop carries on with the next
                            // entry.
                            Thread.sleep(10000L);
                        } catch (InterruptedException e) {
                            logger.error("wait for C++ finish create error", e);
                        }
                    }

                }

                if (jsonObject.containsKey("oduk_virtual_if")) {
                    JSONObject odukVirtualIF = jsonObject.getJSONObject("oduk_virtual_if");
                    // The ODUk count includes entries whose index is 0, although only a nonzero
                    // index builds and stores a new interface.
                    if (odukVirtualIF.containsKey("oduk_virtual_if_index")) {
                        odukVpCount++;
                        int odukIfIndex = odukVirtualIF.getIntValue("oduk_virtual_if_index");
                        if (odukIfIndex != 0) {
                            interfaceMo = createOdukVirtualInterfaceMo(teNe.getDevID(), odukVirtualIF);
                            int result = addInterfaceToDB(interfaceMo);
                            if (result != 0) {
                                return result;
                            }
                        }
                    } else {
                        // Without an ODUk index, the entry falls back to the existing interface at
                        // the virtual port's shelf, slot, subslot and port. This path does not add
                        // to either counter.
                        if (teport != null) {
                            //查询指定设备、框号、槽位和端口号对应的端口信息
                            int subrackid = TEBoardUtil.getRelativeShelfID(teport.getSubrackid());
                            int slotid = teport.getSlotid();
                            int subslotid = teport.getSubSlotid();
                            int portid = teport.getPortid();
                            interfaceMo = TEETHSyncUtil.getInstance()
                                    .getInterfaceByDB(teNe.getDevID(), subrackid, slotid, subslotid, portid);
                        }

                    }
                } else {
                    if (teport != null) {
                        // vpCount counts only entries that have a virtual port and no
                        // oduk_virtual_if section.
                        vpCount++;
                        int subrackid = TEBoardUtil.getRelativeShelfID(teport.getSubrackid());
                        int slotid = teport.getSlotid();
                        int subslotid = teport.getSubSlotid();
                        int portid = teport.getPortid();
                        interfaceMo = TEETHSyncUtil.getInstance()
                                .getInterfaceByDB(teNe.getDevID(), subrackid, slotid, subslotid, portid);
                    }
                }
                if (jsonObject.containsKey("eth_port_attr")) {
                    JSONObject ethportattrdetail = jsonObject.getJSONObject("eth_port_attr");
                    // The attribute step needs an interface from the ODUk or port step. Without
                    // one the entry is counted in errCount and skipped, and the call is not
                    // aborted.
                    if (interfaceMo != null && ethportattrdetail != null) {
                        int devID = interfaceMo.getDevID();
                        String ifName = interfaceMo.getIfName();
                        //以太网属性对象
                        EthernetIf ethernetIfMo = new EthernetIf();
                        ethernetIfMo.setDevID(devID);
                        ethernetIfMo.setVrID(0);
                        ethernetIfMo.setIfName(ifName);

                        //IPv4地址对象
                        Ipv4Address ipv4AddressMo = new Ipv4Address();
                        ipv4AddressMo.setDevID(devID);
                        ipv4AddressMo.setVrID(0);
                        ipv4AddressMo.setIfName(ifName);

                        // All three objects are filled from the same attribute JSON, then
                        // syncModify writes them together. The Ethernet and IPv4 objects reuse the
                        // interface's device ID, VR 0 and name, so they key to that interface.
                        TEETHSyncUtil.getInstance().spellInterfaceMo(ethportattrdetail, interfaceMo);
                        TEETHSyncUtil.getInstance().spellEthernetIfMo(ethportattrdetail, ethernetIfMo);
                        TEETHSyncUtil.getInstance().spellIpv4AddressMo(ethportattrdetail, ipv4AddressMo);
                        TEETHSyncUtil.getInstance().syncModify(interfaceMo, ethernetIfMo, ipv4AddressMo);
                    } else {
                        errCount++;
                    }
                }

                if (jsonObject.containsKey("mpls_te_bandwidth")) {
                    JSONObject mplstebandwidthdetail = jsonObject.getJSONObject("mpls_te_bandwidth");
                    // The MPLS objects are keyed by the element's NE ID and the entry's top-level
                    // if_name, not by the interface resolved above, so this step runs even when no
                    // interface was found.
                    int devID = teNe.getNEID();

                    String ifName = jsonObject.getString("if_name");
                    //端口相关属性
                    MplsInterface mplsInterfaceMo = new MplsInterface();
                    mplsInterfaceMo.setDevID(devID);
                    mplsInterfaceMo.setVrID(0);
                    mplsInterfaceMo.setInterfaceName(ifName);

                    TeLink teLinkMo = new TeLink();
                    teLinkMo.setDevID(devID);
                    teLinkMo.setVrID(0);
                    teLinkMo.setInterfaceName(ifName);
                    TEETHSyncUtil.getInstance()
                            .spellMplsInterfaceMoAndTeLinkMo(mplstebandwidthdetail, mplsInterfaceMo, teLinkMo);
                    TEETHSyncUtil.getInstance().modifyTeLink(mplsInterfaceMo, teLinkMo);
                }
            }
            // The counters are only logged; they never change the return value.
            if (odukVpCount > 0) {
                logger.info("handler oduk virtual port. odukVpCount={}.", odukVpCount);
            }
            if (vpCount > 0) {
                logger.info("handler vp port. vpCount={}.", vpCount);
            }
            if (errCount > 0) {
                logger.error("interfaceMo is null or oduk_virtual_if tsdn gived is null! errCount={}.", errCount);
            }
        } catch (NoSuchElementException e) {
            logger.info("NoSuchElementException is", e);
            return 1090646019;
        } catch (ParseException e) {
            logger.info("ParseException is", e);
            return 1090646019;
        } catch (JSONException | ClassCastException e) {
            logger.info("Json String is detailInfo = {}", detailInfo, e);
            return 1090646019;
        }
        return 0;
    }

    /**
     * description:将接口mo写入数据库，已存在时先删除
     * @param interfaceMo handler whole interface data
     * @return ErrorCode
     */
    private int addInterfaceToDB(Interface interfaceMo) {
        logger.info("addInterfaceToDB start:" + interfaceMo.getIfName());
        // Replaces any stored interface that has the same key as interfaceMo with interfaceMo
        // itself.
        Collection<Interface> interfaceMos = new ArrayList<Interface>();
        interfaceMos.add(interfaceMo);
        Context ctx = new Context();

        //增加创建删除操作
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
        try {
            // The existing row, if any, is deleted in its own merge before the create is merged,
            // so the new row does not clash with the old key. A VMFException in the create merge
            // returns the error code after the delete has already been applied.
            Collection<Interface> mos1 = dao.queryByKey(Interface.class, interfaceMos, true);
            if (!CollectionUtils.isEmpty(mos1)) {
                ctx.addDBChangeRecord(Interface.class).addDelete(mos1);
                dao.merge(Interface.class, false);
            }

            ctx.addDBChangeRecord(Interface.class).addCreate(interfaceMo);
            dao.merge(Interface.class, false);

            return 0;
        } catch (VMFException e) {
            logger.error("TETsdnEthVirtualPortSyncHandler.addInterfaceToDB is fail: " + e);
            return 1107329312;
        }
    }

    /**
     * create odukVirtualInterfaceMo
     * @param devID DeviceID
     * @param odukVirtualIF OdukVirtualIF
     * @return return Interface
     * @throws JSONException jsonForamtException
     */
    private Interface createOdukVirtualInterfaceMo(int devID, JSONObject odukVirtualIF) throws JSONException {
        // Builds an ODUk virtual interface from the JSON name and index, with every other
        // attribute set to a fixed default.
        Interface interfaceMo = new Interface();
        interfaceMo.setDevID(devID);
        interfaceMo.setVrID(0);

        String ifName = odukVirtualIF.getString("oduk_virtual_if_name");
        interfaceMo.setIfName(ifName);
        interfaceMo.setIfIndex(odukVirtualIF.getLong("oduk_virtual_if_index"));

        // 接口类型：66666
        interfaceMo.setiQIfType(66666);
        interfaceMo.setIfPhyType("Virtual-ODUk");
        // ifNumber is the text after the last "ODUk" in the name. For example, "Virtual-ODUk12"
        // gives "12", and with devID 7 the fdn is "NE=7,LP=16|66666|12|". If the name lacks
        // "ODUk", lastIndexOf returns -1 and ifNumber becomes the name without its first three
        // characters.
        int strIndex = ifName.lastIndexOf("ODUk");
        String ifNumber = ifName.substring(strIndex + 4);
        interfaceMo.setIfNumber(ifNumber);

        // fdn 生成规则：NE=65535,LP=16|66666|2|
        String fdn = "NE=" + devID + ",LP=16|66666|" + ifNumber + "|";
        interfaceMo.setFdn(fdn);

        interfaceMo.setIfAdminStatus(1);
        interfaceMo.setIfLinkProtocol(0);
        interfaceMo.setIfRouterType(2);

        // 设置MTU
        interfaceMo.setIfMtu(9600);
        interfaceMo.setIfMac("0000-0000-0000");
        interfaceMo.setIfOperStatus(0);

        interfaceMo.setDeployStatus(1);
        interfaceMo.setIsActorBearSrv(true);
        interfaceMo.setIfClass(0);
        interfaceMo.setIfVMTMac("00-00-00-00-00-00");

        return interfaceMo;
    }

    /**
     * getPortObject
     * @param devid   DeviceID
     * @param portJson  PortJson
     * @return TETransPort
     * @throws JSONException jsonFormatException
     */
    private TETransPort getPortObject(int devid, JSONObject portJson) throws JSONException {
        // Maps shelf_id through getRelativeShelfID, board_id to the slot and sub_card_id to the
        // subslot; an absent key gives 0.
        int subrackid = TEBoardUtil.getRelativeShelfID(portJson.getIntValue("shelf_id"));
        int slotid = portJson.getIntValue("board_id");
        int subslotid = portJson.getIntValue("sub_card_id");
        int portid = portJson.getIntValue("port_id");
        TETransPort port = new TETransPort(devid, subrackid, slotid, subslotid, portid);
        return port;
    }

    /**
     * 返回网元设备模型信息
     * @param phyNEID 物理网元id
     * @return 网元对象，不存在时为null
     */
    private TETransNE getTransNE(int phyNEID) {
        // handler treats a null result from this lookup as an unknown element and stops with an
        // error code.
        TETransNE ne = TEInteV8NEListServiceImpl.getInstance().getNEByPhyID(phyNEID);
        return ne;
    }

}
