/*
 * Stores and looks up virtual-port mappings, each a TEPort2TimeSlotGroup that ties a virtual port
 * on a device slot to a physical port, a bound object and a time slot. It also keeps the matching
 * Port inventory records and Interface records in step. Row parsers turn UI row parameters into
 * mapping objects, and the add, modify and delete methods write them through a DAO inside a
 * Context. After a successful commit they publish the change and then create Port records, refresh
 * interface descriptions or clear them. Query methods find mappings by device, slot or port and
 * derive a type, a level or a script string from them. verifyDelvport checks whether a virtual
 * port's interface is still used by a static tunnel, a VPLS AC or an L2VPN AC before it is
 * deleted.
 */
package com.huawei.nglct.nemgr.otn.service.vpportmapping;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nemgr.otn.service.TEOtnServiceCenter;
import com.huawei.nglct.nemgr.otn.service.service.ITEPort2TimeSlotGroupService;
import com.huawei.nglct.util.device.port.TEVirtualPortUtil;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.basemoadapter.tsdndatasync.IVPortMappingService;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.fservice.pwe3.model.L2vpnAc;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsAc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * TEVPortMappingDBMgr.
 */
public final class TEVPortMappingDBMgr implements ITEPort2TimeSlotGroupService, IVPortMappingService {
    /**
     * One logger shared by every static and instance method; failures in this class are mostly
     * logged and swallowed rather than thrown.
     */
    private static final Logger normalLogger = TELogFactory.getNormalLogger();

    /**
     * volatile is needed for the double-checked locking in getInstance, so another thread never
     * sees a reference to a half-built instance.
     */
    private static volatile TEVPortMappingDBMgr uniqueInstance = null;

    /**
     * Mapping type codes; getVPortLevelByPort turns them into the levels 0x1910 and 0x1940, and
     * addScriptVPortToDB turns those levels back into these codes.
     */
    private static int VALUE_VIRPORT_TYPE_STM16 = 1;
    private static int VALUE_VIRPORT_TYPE_STM64 = 2;

    /**
     * Returned by verifyDelvportByInterface when an E-LAN or E-Line access circuit uses the
     * interface; TUNNEL_ALREADY_EXIST is returned when a static tunnel does.
     */
    private static final int PORT_IS_USED = 1090724468;
    private static final int TUNNEL_ALREADY_EXIST = 41242;

    /**
     * The class holds no instance state, so the single instance only serves the interface methods;
     * the static methods can be called without it.
     */
    private TEVPortMappingDBMgr() {
    }

    /**
     * getInstance.
     * 
     * @return TEVPortMappingDBMgr
     */
    public static TEVPortMappingDBMgr getInstance() {
        // The first unlocked check avoids taking the lock once the instance exists; the second
        // check, inside the lock, keeps two threads that both saw null from creating two
        // instances.
        if (null == uniqueInstance) {
            synchronized (TEVPortMappingDBMgr.class) {
                if (null == uniqueInstance) {
                    uniqueInstance = new TEVPortMappingDBMgr();
                }
            }
        }
        return uniqueInstance;
    }

    /**
     * getMOPOFromRowForAdd.
     * 
     * @param row RowParams
     * @return TEPort2TimeSlotGroup
     */
    public static TEPort2TimeSlotGroup getMOPOFromRowForAdd(RowParams row) {
        // A missing, null or empty "path" makes the method return null so the caller can skip the
        // row; the other parameters are not checked, and a non-numeric value makes
        // Integer.parseInt throw NumberFormatException.
        if (null == row.getParam("path") || null == row.getParam("path").getValue()
                || "".equalsIgnoreCase(row.getParam("path").getValue())) {
            return null;
        }

        int devID = Integer.parseInt(row.getParam("neid").getValue());
        // Rows always use chassis 0 and subslot 0xFF (255); getVPortTypeByPort and
        // isVPortMappingByPort query with the same fixed subslot, so those lookups find these
        // records.
        int chassisID = 0;
        int slotID = Integer.parseInt(row.getParam("slotid").getValue());
        int subSlotID = 0xFF;
        // The "path" value becomes bingObj, which getVportmapScript later prints in hex.
        int bingObj = Integer.parseInt(row.getParam("path").getValue());
        int phyPortID = Integer.parseInt(row.getParam("phyPort").getValue());
        int timeSlot = Integer.parseInt(row.getParam("timeSlots").getValue());
        int vPortID = Integer.parseInt(row.getParam("vPort").getValue());
        int vPortType = Integer.parseInt(row.getParam("vportType").getValue());

        TEPort2TimeSlotGroup po = new TEPort2TimeSlotGroup();
        po.setDevID(devID);
        po.setChassisID(chassisID);
        po.setSlotID(slotID);
        po.setSubSlotID(subSlotID);
        po.setBingObj(bingObj);
        po.setPhyPortID(phyPortID);
        po.setTimeSlot(timeSlot);
        po.setvPortID(vPortID);
        po.setvPortType(vPortType);
        // encapuseType is optional; when it is absent or empty, gfpType keeps the object's
        // default. Byte.parseByte accepts only -128 to 127, so a value such as "200" throws
        // NumberFormatException.
        if (null != row.getParam("encapuseType") && null != row.getParam("encapuseType").getValue()
                && !"".equals(row.getParam("encapuseType").getValue())) {
            byte gfpType = Byte.parseByte(row.getParam("encapuseType").getValue());
            po.setGfpType(gfpType);
        }

        return po;
    }

    /**
     * addvportMO.
     * 
     * @param vportList List<TEPort2TimeSlotGroup>
     */
    public static void addvportMO(List<TEPort2TimeSlotGroup> vportList) {
        // The notification below is reached only when merge and commit succeed, because the catch
        // block returns before it.
        Result<Object> result = Result.SUCESS();
        // The Context gathers the create records; dao.merge applies them, and then commit or
        // rollback ends the unit of work.
        Context ctx = new Context(true);
        ctx.addChangeRecord(TEPort2TimeSlotGroup.class).addCreate(vportList);

        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        try {
            // merge must run before commit. On VMFException the creates are rolled back as a batch
            // and the method returns, so neither the notification nor the Port and Interface
            // updates happen. The finally block ends the transaction on every path, including that
            // return.
            dao.merge(TEPort2TimeSlotGroup.class, true);
            ctx.commit();
        } catch (VMFException e) {
            ctx.rollback();
            normalLogger.error("Add TEPort2TimeSlotGroup MO fail", e);
            return;
        } finally {
            ctx.endTransaction();
        }
        if (result.isSucess()) {
            // Changes are published only after the transaction has ended, so listeners see
            // committed data.
            MOChangePublisher.getInstance().notifyChanges(ctx);
        }
        normalLogger.info("Add TEPort2TimeSlotGroup MO successfully");

        // 增加vport到Port MO中
        addVportToInvportMO(vportList);

    }

    /**
     * modifyVportMO.
     * 
     * @param vportList List<TEPort2TimeSlotGroup>
     */
    public static void modifyVportMO(List<TEPort2TimeSlotGroup> vportList) {
        Result<Object> result = Result.SUCESS();
        Context ctx = new Context(true);

        // Only these five properties go into each modify record; device, chassis, slot, subslot
        // and vPortID are not in the list.
        Collection<String> propertyNames = Arrays.asList("bingObj", "timeSlot", "phyPortID", "vPortType", "gfpType");
        // One modify record per mapping, all merged and committed together, so a single failure
        // rolls back the whole list.
        for (TEPort2TimeSlotGroup tePort2TimeSlotGroup : vportList) {
            ctx.addChangeRecord(TEPort2TimeSlotGroup.class).addModify(tePort2TimeSlotGroup, propertyNames);

        }

        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        try {
            // Same commit, rollback and end sequence as addvportMO; on failure the Port and
            // Interface steps are skipped.
            dao.merge(TEPort2TimeSlotGroup.class, true);
            ctx.commit();
        } catch (VMFException e) {
            ctx.rollback();
            normalLogger.error("Add TEPort2TimeSlotGroup MO fail", e);
            return;
        } finally {
            ctx.endTransaction();
        }
        if (result.isSucess()) {
            MOChangePublisher.getInstance().notifyChanges(ctx);
        }
        normalLogger.info("Add TEPort2TimeSlotGroup MO successfully");

        // 增加vport到Port MO中
        addVportToInvportMO(vportList);

    }

    /**
     * addVportToInvportMO.
     * 
     * @param vportList List<TEPort2TimeSlotGroup>
     */
    public static void addVportToInvportMO(List<TEPort2TimeSlotGroup> vportList) {
        // Empty or null input returns at once, before any DAO or device work.
        if (null == vportList || vportList.isEmpty()) {
            return;
        }

        Context ctx = new Context(true);
        List<Port> portList = new ArrayList<Port>();
        // Interface keys are built from the full input list before filtering, so descriptions are
        // refreshed even for virtual ports whose Port record already exists.
        List<Interface> queryInfList = getInfList(vportList);

        // filterExistedVport keeps only the mappings with no Port record yet. As a side effect it
        // retypes existing type-1 ports as virtual ports.
        List<TEPort2TimeSlotGroup> filterPortList = filterExistedVport(vportList);
        // changeVportToInvportForAdd also drops vPortType 3, so portList can be empty even when
        // filterPortList is not.
        changeVportToInvportForAdd(portList, filterPortList);

        // This runs before the empty check, so interface descriptions and availability are updated
        // even when no Port needs creating.
        modifyImfDesc(queryInfList);
        // Nothing to create: each mapping already has a Port record or has vPortType 3.
        if (null == portList || portList.isEmpty()) {
            normalLogger.info("addVportToInvportMO: no port to add");
            return;
        }

        // All new Port records go into one transaction, so one failure rolls them all back; a
        // failure here does not undo the mapping commit done by the caller.
        ctx.addChangeRecord(Port.class).addCreate(portList);

        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        try {
            dao.merge(Port.class, true);
            ctx.commit();
        } catch (VMFException e) {
            ctx.rollback();
            normalLogger.error("Add Port MO fail", e);
            return;
        } finally {
            ctx.endTransaction();
        }
        normalLogger.info("Add Vport to Port MO successfully");

    }

    /**
     * Reloads the stored Interface records that match each key's ifPosition and devID, then reads
     * ifDescr from the device for each one. It marks them available and writes back only ifDescr
     * and isAvailable in one transaction. A VMFException is logged and swallowed, so callers go on
     * regardless.
     */
    public static void modifyImfDesc(List<Interface> queryInfList) {
        Collection<Interface> Interfaces = null;
        normalLogger.info("TEVPortMappingDBMgr{} modifyImfDesc begin");
        Context ctx = new Context(true);
        // The read uses a DAO with no Context; the write further down uses a DAO bound to ctx, so
        // only the write takes part in the transaction.
        IDao dao = DaoFactory.getInstance().getDefaultDao(null);
        try {
            // Each sample in queryInfList is matched on both ifPosition and devID; samples with no
            // stored interface simply yield nothing.
            Interfaces = dao.queryByFields(Interface.class, new String[] {"ifPosition", "devID"}, queryInfList, false);
            for (Interface queryInf : Interfaces) {
                // This makes one device query per interface. If that query fails, ifDescr keeps
                // its stored value, but isAvailable is still set to true on the next line.
                getInterfaceIfDesc(queryInf);
                queryInf.setIsAvailable(true);
            }
            // The DAO is swapped for one bound to ctx, so the modify records below are merged
            // within the transaction.
            dao = DaoFactory.getInstance().getDefaultDao(ctx);
            Collection<String> propertyNames = Arrays.asList("ifDescr", "isAvailable");
            for (Interface interface1 : Interfaces) {
                ctx.addChangeRecord(Interface.class).addModify(interface1, propertyNames);
            }
            dao.merge(Interface.class, true);
            ctx.commit();
        } catch (VMFException e) {
            ctx.rollback();
            normalLogger.error("merge Interface MO fail", e.getMessage());
        } finally {
            ctx.endTransaction();
        }

    }

    /**
     * Builds sample Interface objects used only as query keys. The position is
     * chassis/slot/0/vPortID; for example chassis 0, slot 3 and vPort 12 give "0/3/0/12". A Port's
     * entPosition for the same mapping uses the subslot, giving "0/3/255/12".
     */
    public static List<Interface> getInfList(List<TEPort2TimeSlotGroup> vportList) {
        // vportList must not be null; both callers check this first.
        List<Interface> queryInfList = new ArrayList<Interface>(vportList.size());
        for (TEPort2TimeSlotGroup vport : vportList) {
            Interface queryIfm = new Interface();
            queryIfm.setDevID(vport.getDevID());
            queryIfm.setIfPosition(
                    vport.getChassisID() + "/" + vport.getSlotID() + "/" + 0 + "/" + vport.getvPortID());
            queryInfList.add(queryIfm);
        }
        return queryInfList;
    }

    /**
     * The reverse of modifyImfDesc: each matching interface gets the description "--" and
     * isAvailable false, written in one transaction. Errors are logged and swallowed.
     */
    public static void removeInfDescr(List<TEPort2TimeSlotGroup> vportList) {
        if (CollectionUtils.isEmpty(vportList)) {
            return;
        }
        // The same position format as modifyImfDesc, so clearing hits exactly the interfaces that
        // adding refreshed.
        List<Interface> queryInfList = getInfList(vportList);

        Collection<Interface> Interfaces = null;
        normalLogger.info("TEVPortMappingDBMgr{} removeInfDescr begin");
        Context ctx = new Context(true);
        IDao dao = DaoFactory.getInstance().getDefaultDao(null);
        try {
            Interfaces = dao.queryByFields(Interface.class, new String[] {"ifPosition", "devID"}, queryInfList, false);
            for (Interface queryInf : Interfaces) {
                queryInf.setIfDescr("--");
                queryInf.setIsAvailable(false);
            }
            dao = DaoFactory.getInstance().getDefaultDao(ctx);
            Collection<String> propertyNames = Arrays.asList("ifDescr", "isAvailable");
            for (Interface interface1 : Interfaces) {
                ctx.addChangeRecord(Interface.class).addModify(interface1, propertyNames);
            }
            dao.merge(Interface.class, true);
            ctx.commit();
        } catch (VMFException e) {
            ctx.rollback();
            normalLogger.error("merge Interface MO fail", e.getMessage());
        } finally {
            ctx.endTransaction();
        }

    }

    /**
     * Reads ifDescr from the device rather than the database for the interface at queryInf's
     * position and copies it into queryInf. If the device returns several results, the last one
     * wins. On a poll exception or a non-zero error code, queryInf is left unchanged.
     */
    private static void getInterfaceIfDesc(Interface queryInf) {
        normalLogger.info("TEVPortMappingDBMgr{} get interfaceIfDesc begin");

        // The template carries only position and name, and only ifDescr is requested, so the
        // device query stays narrow.
        Interface inf = new Interface();
        inf.setIfPosition(queryInf.getIfPosition());
        inf.setIfName(queryInf.getIfName());

        // 查询网元中的端口其他数据
        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(queryInf.getDevID());
        IMOService moService = new DefaultMOService();
        queryContext.addQueryAttributes(inf.getFeatureName(), inf, Arrays.asList("ifDescr"));
        // The job has to be queued before poll runs it; queryContext holds the results afterwards.
        moService.addQueryJob(queryContext);
        try {
            moService.poll();
        } catch (VMFException e) {
            // A poll failure is logged at info level only, and the stored description is kept.
            normalLogger.info("TEVPortMappingDBMgr{} end getInterfaceIfDesc other attributes with exception." + e);

            return;
        }
        // 查询结果返回
        ErrorInfo error = moService.getErrorInfo(inf);
        if (0 == error.getErrorCode()) {
            Collection<Interface> queryResult = queryContext.getQueryResult(Interface.class);
            for (Interface inf1 : queryResult) {
                normalLogger.info("TEVPortMappingDBMgr{} inf1.getIfDescr() :" + inf1.getIfDescr());
                queryInf.setIfDescr(inf1.getIfDescr());
            }
        } else {
            normalLogger.error(
                    "TEVPortMappingDBMgr{} query port other attributes failed! retCode=" + error.getErrorCode());
        }
        normalLogger.info("[TEV8AddPortBean]end get port other attributes.");
        return;
    }

    /**
     * Turns mappings into new Port inventory objects and appends them to portList. For example
     * chassis 0, slot 3, subslot 255 and vPort 12 give entPosition "0/3/255/12". Name and
     * description both come from TEVirtualPortUtil.getVirtualPortName.
     */
    private static void changeVportToInvportForAdd(List<Port> portList, List<TEPort2TimeSlotGroup> vportList) {
        if (null == portList || null == vportList || vportList.isEmpty()) {
            return;
        }

        // Iterating as Object with an instanceof test also skips null elements, because instanceof
        // is false for null.
        for (Object o : vportList) {
            if (o instanceof TEPort2TimeSlotGroup) {
                TEPort2TimeSlotGroup vport = (TEPort2TimeSlotGroup) o;
                // Mappings with vPortType 3 never get a Port record; ChangeVportToInvportForDel
                // skips the same type, so add and delete stay matched.
                if (vport.getvPortType() !=3 ) {
                    Port port = new Port();
                    port.setDevID(vport.getDevID());
                    port.setChassisID(vport.getChassisID());
                    port.setSlotID(vport.getSlotID());
                    port.setSubSlotID(vport.getSubSlotID());
                    // parentRelPosition holds the vPortID; ChangeVportToInvportForDel fills the
                    // same field to build its delete keys.
                    port.setParentRelPosition(vport.getvPortID());
                    port.setEntityClass("port");
                    port.setEntPosition(vport.getChassisID() + "/" + vport.getSlotID() + "/" + vport.getSubSlotID()
                            + "/" + vport.getvPortID());
                    port.setEntIndex(-1);
                    port.setName(TEVirtualPortUtil.getVirtualPortName(vport.getvPortID()));
                    port.setDescription(TEVirtualPortUtil.getVirtualPortName(vport.getvPortID()));

                    // 63210 marks the Port as a virtual port; isPortExistedInInvport sets the same
                    // value when it converts an existing port.
                    port.setPortType(63210); // vport
                    port.setDirection(-1);
                    port.setAdminStatus(-1);
                    port.setOperStatus(0);
                    port.setMediumType(-1);
                    port.setOpticalIsEquipped(-1);
                    port.setTransMode("-1");
                    port.setOptTransMode(-1);
                    port.setLoopbackMode(-1);
                    portList.add(port);
                }

            }
        }
    }

    /**
     * Returns null for null or empty input, which changeVportToInvportForAdd treats as nothing to
     * do; otherwise it returns a new list of the mappings with no Port yet.
     */
    private static List<TEPort2TimeSlotGroup> filterExistedVport(List<TEPort2TimeSlotGroup> vportList) {
        if (null == vportList || vportList.isEmpty()) {
            return null;
        }

        List<TEPort2TimeSlotGroup> filtedPort = new ArrayList<TEPort2TimeSlotGroup>();
        for (TEPort2TimeSlotGroup vport : vportList) {
            if (!isPortExistedInInvport(vport)) {
                filtedPort.add(vport);
            }
        }

        return filtedPort;
    }

    /**
     * A Port of any type at the vport position counts as existing. A failed or empty lookup counts
     * as not existing, so a Port will then be created for it. As a side effect, an existing port
     * of type 1 is renamed and saved as a virtual port.
     */
    private static boolean isPortExistedInInvport(TEPort2TimeSlotGroup vport) {
        if (null == vport) {
            return false;
        }

        // The lookup key takes device, subrack, slot, subslot and port number straight from the
        // mapping, so the subslot is 0xFF for rows parsed from the UI.
        TETransPort portIndex = new TETransPort();
        portIndex.setDevID(vport.getDevID());
        portIndex.setSubrackid(vport.getChassisID());
        portIndex.setSlotid(vport.getSlotID());
        portIndex.setSubSlotid(vport.getSubSlotID());
        portIndex.setPortid(vport.getvPortID());

        Result<TETransPort> result = TEOtnServiceCenter.getTEMOService().getPortByNO(portIndex);
        // An unsuccessful Result and a successful one without an object are handled the same way.
        if (!result.isSucess() || null == result.getResultObj()) {
            return false;
        }
        TETransPort teport = (TETransPort) result.getResultObj();

        // 已添加到Port里面的vport更改为虚端口类型
        if (1 == teport.getPortType()) {
            // The setters sit between startModify and save, which is the edit pattern this
            // TETransPort object uses.
            teport.startModify();
            teport.setName(TEVirtualPortUtil.getVirtualPortName(vport.getvPortID()));
            teport.setPortType(63210); // vport
            teport.save();
        }
        // Returns true whether or not the port was converted, so the caller never recreates it.
        return true;
    }

    /**
     * getMOPOFromRowForDelete.
     * 
     * @param row RowParams
     * @return TEPort2TimeSlotGroup
     */
    public static TEPort2TimeSlotGroup getMOPOFromRowForDelete(RowParams row) {
        // Same validation as getMOPOFromRowForAdd, with one difference: the type is read from
        // "vPortType" (capital P), while the add and modify parsers read "vportType".
        if (null == row.getParam("path") || null == row.getParam("path").getValue()
                || "".equalsIgnoreCase(row.getParam("path").getValue())) {
            return null;
        }

        int devID = Integer.parseInt(row.getParam("neid").getValue());
        // Chassis 0 and subslot 0xFF match the add parser, so the delete keys line up with the
        // records created from rows.
        int chassisID = 0;
        int slotID = Integer.parseInt(row.getParam("slotid").getValue());
        int subSlotID = 0xFF;
        int vPortID = Integer.parseInt(row.getParam("vPort").getValue());
        int bingObj = Integer.parseInt(row.getParam("path").getValue());
        int timeSlot = Integer.parseInt(row.getParam("timeSlots").getValue());
        int phyPortID = Integer.parseInt(row.getParam("phyPort").getValue());
        int vPortType = Integer.parseInt(row.getParam("vPortType").getValue());

        TEPort2TimeSlotGroup po = new TEPort2TimeSlotGroup();
        po.setDevID(devID);
        po.setChassisID(chassisID);
        po.setSlotID(slotID);
        po.setSubSlotID(subSlotID);
        po.setvPortID(vPortID);
        po.setBingObj(bingObj);
        po.setTimeSlot(timeSlot);
        po.setPhyPortID(phyPortID);
        po.setvPortType(vPortType);
        if (null != row.getParam("encapuseType") && null != row.getParam("encapuseType").getValue()
                && !"".equals(row.getParam("encapuseType").getValue())) {
            byte gfpType = Byte.parseByte(row.getParam("encapuseType").getValue());
            po.setGfpType(gfpType);
        }

        return po;
    }

    /**
     * Builds one interface key in the same "chassis/slot/0/vPortID" form as getInfList and returns
     * 0 when the virtual port may be deleted, otherwise an error code.
     */
    public int verifyDelvport(TEPort2TimeSlotGroup tePort2TimeSlotGroup) {
        List<Interface> queryInfList = new ArrayList<Interface>(1);
        Interface queryIfm = new Interface();
        queryIfm.setDevID(tePort2TimeSlotGroup.getDevID());
        queryIfm.setIfPosition(tePort2TimeSlotGroup.getChassisID() + "/" + tePort2TimeSlotGroup.getSlotID() + "/" + 0
                + "/" + tePort2TimeSlotGroup.getvPortID());
        queryInfList.add(queryIfm);
        return verifyDelvportByInterface(queryInfList);
    }

    /**
     * Checks run in this order: incoming tunnel, outgoing tunnel, VPLS AC, L2VPN AC; the first hit
     * returns its code. When no stored interface matches the key, nothing is checked and 0 is
     * returned.
     */
    private static int verifyDelvportByInterface(List<Interface> queryInfList) {
        Collection<Interface> Interfaces = null;
        IDao dao = DaoFactory.getInstance().getDefaultDao(null);
        try {
            Interfaces = dao.queryByFields(Interface.class, new String[] {"ifPosition", "devID"}, queryInfList, false);
            if (!CollectionUtils.isEmpty(Interfaces)) {
                // Only the first matching interface is checked; its name and device drive all the
                // later queries.
                Interface inter = Interfaces.iterator().next();
                int devId = inter.getDevID();
                String interfaceName = inter.getIfName();
                // 判断隧道是否存在
                normalLogger.info("TEVPortMappingDBMgr{} verifyTunnel start");
                List<StaticTunnel> tunnelFields = new ArrayList<StaticTunnel>();
                StaticTunnel inTunnelField = new StaticTunnel();
                inTunnelField.setDevID(devId);
                inTunnelField.setIncomingIfName(interfaceName);
                tunnelFields.add(inTunnelField);
                // queryByFields matches every listed field of the sample, so incoming and outgoing
                // interface names need separate queries.
                Collection<StaticTunnel> inconingTunnels = dao.queryByFields(StaticTunnel.class,
                        new String[] {"incomingIfName", "devID"}, tunnelFields, false);
                if (!CollectionUtils.isEmpty(inconingTunnels)) {
                    normalLogger.error("TEVPortMappingDBMgr{} StaticTunnel devId:" + devId + " IncomingIfName:"
                            + interfaceName + " tunnel already exist");
                    return TUNNEL_ALREADY_EXIST;
                }
                // The list is cleared and reused so the second query matches only the outgoing
                // name.
                tunnelFields.clear();
                StaticTunnel outTunnelField = new StaticTunnel();
                outTunnelField.setDevID(devId);
                outTunnelField.setOutgoingIfName(interfaceName);
                tunnelFields.add(outTunnelField);

                Collection<StaticTunnel> outgoTunnels = dao.queryByFields(StaticTunnel.class,
                        new String[] {"outgoingIfName", "devID"}, tunnelFields, false);
                if (!CollectionUtils.isEmpty(outgoTunnels)) {
                    normalLogger.error("TEVPortMappingDBMgr{} verifyTunnel devId:" + devId + " OutgoingIfName:"
                            + interfaceName + " tunnel already exist");
                    return TUNNEL_ALREADY_EXIST;
                }
                normalLogger.info("TEVPortMappingDBMgr{} verifyTunnel end");

                // 判断E-LAN是否存在
                normalLogger.info("TEVPortMappingDBMgr{} verifyELan start");
                List<VplsAc> vplsAcFields = new ArrayList<VplsAc>();
                VplsAc vplsAcField = new VplsAc();
                vplsAcField.setDevID(devId);
                vplsAcFields.add(vplsAcField);
                // Every VPLS AC on the device is fetched, because the name is matched with
                // contains rather than equality: any AC whose interface name includes
                // interfaceName counts as a use.
                Collection<VplsAc> vplsAcs = dao.queryByFields(VplsAc.class, new String[] {"devID"}, vplsAcFields,
                        false);
                for (VplsAc vplsAc : vplsAcs) {
                    String acInterName = vplsAc.getInterfaceName();
                    // ACs with null or empty interface names are skipped so contains is never
                    // called on null.
                    if (!StringUtils.isEmpty(acInterName)) {
                        if (acInterName.contains(interfaceName)) {
                            normalLogger.error("TEVPortMappingDBMgr{} VplsAc devId:" + devId + " acInterName contains"
                                    + interfaceName + " ELan already exist");
                            return PORT_IS_USED;
                        }
                    }

                }
                normalLogger.info("TEVPortMappingDBMgr{} verifyELan end");

                // 判断E-Line是否存在
                normalLogger.info("TEVPortMappingDBMgr{} verifyEline start");
                List<L2vpnAc> l2vpnAcFields = new ArrayList<L2vpnAc>();
                L2vpnAc l2vpnAc = new L2vpnAc();
                l2vpnAc.setDevID(devId);
                l2vpnAc.setInterfaceName(interfaceName);
                l2vpnAcFields.add(l2vpnAc);
                // E-Line ACs are matched exactly on interfaceName and devID.
                Collection<L2vpnAc> l2vpnAcs = dao.queryByFields(L2vpnAc.class,
                        new String[] {"interfaceName", "devID"}, l2vpnAcFields, false);
                if (!CollectionUtils.isEmpty(l2vpnAcs)) {
                    normalLogger.error("TEVPortMappingDBMgr{} L2vpnAc devId:" + devId + " interfaceName :"
                            + interfaceName + " Eline already exist");
                    return PORT_IS_USED;
                }
                normalLogger.info("TEVPortMappingDBMgr{} verifyEline end");
            }
        } catch (VMFException e) {
            normalLogger.error("merge Interface MO fail", e.getMessage());
            return 1090593051;
        }
        // 0 means no tunnel or AC uses the interface, or the interface was not found.
        return 0;
    }

    /**
     * delvportMO.
     * 
     * @param vportList List<TEPort2TimeSlotGroup>
     */
    public static void delvportMO(List<TEPort2TimeSlotGroup> vportList) {
        // Null or empty input returns before a Context is opened.
        if (null == vportList || vportList.isEmpty()) {
            return;
        }

        Result<Object> result = Result.SUCESS();
        Context ctx = new Context(true);
        // The full mapping objects are passed as delete records, all in one transaction.
        ctx.addChangeRecord(TEPort2TimeSlotGroup.class).addDelete(vportList);

        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        try {
            // On failure the deletes are rolled back and the interface descriptions are left as
            // they are.
            dao.merge(TEPort2TimeSlotGroup.class, true);
            ctx.commit();
        } catch (VMFException e) {
            ctx.rollback();
            normalLogger.error("Del TEPort2TimeSlotGroup MO fail", e);
            return;
        } finally {
            ctx.endTransaction();
        }
        if (result.isSucess()) {
            MOChangePublisher.getInstance().notifyChanges(ctx);
        }
        // Port inventory records are not removed here; delvportFromInvportMO is a separate call.
        normalLogger.info("Del TEPort2TimeSlotGroup MO successfully");

        // 清除接口描述并置为不可用
        removeInfDescr(vportList);
    }

    /**
     * delvportFromInvportMO.
     * 
     * @param vportList List<TEPort2TimeSlotGroup>
     */
    public static void delvportFromInvportMO(List<TEPort2TimeSlotGroup> vportList) {
        // Null or empty input returns before a Context is opened.
        if (null == vportList || vportList.isEmpty()) {
            return;
        }

        Context ctx = new Context(true);
        List<Port> portList = new ArrayList<Port>();
        // Builds key-only Port objects for deletion. If every mapping is type 3, the delete list
        // is empty but is still merged and committed.
        ChangeVportToInvportForDel(portList, vportList);
        ctx.addChangeRecord(Port.class).addDelete(portList);

        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        try {
            dao.merge(Port.class, true);
            ctx.commit();
        } catch (VMFException e) {
            ctx.rollback();
            normalLogger.error("Del Port MO fail", e);
            return;
        } finally {
            ctx.endTransaction();
        }
        normalLogger.info("Del Port MO successfully");

    }

    /**
     * Has no null check of its own; delvportFromInvportMO checks vportList first.
     */
    private static void ChangeVportToInvportForDel(List<Port> portList, List<TEPort2TimeSlotGroup> vportList) {
        for (Object o : vportList) {
            if (o instanceof TEPort2TimeSlotGroup) {
                TEPort2TimeSlotGroup vport = (TEPort2TimeSlotGroup) o;
                // Type 3 is skipped as in changeVportToInvportForAdd, since no Port was created
                // for it.
                if (vport.getvPortType() !=3 ) {
                    Port port = new Port();
                    port.setDevID(vport.getDevID());
                    port.setChassisID(vport.getChassisID());
                    port.setSlotID(vport.getSlotID());
                    port.setSubSlotID(vport.getSubSlotID());
                    port.setParentRelPosition(vport.getvPortID());
                    portList.add(port);
                }
            }
        }
    }

    /**
     * getMOPOFromRowForModify.
     * 
     * @param row RowParams
     * @return TEPort2TimeSlotGroup
     */
    public static TEPort2TimeSlotGroup getMOPOFromRowForModify(RowParams row) {
        // Reads the dest* parameters with no "path" check. neid, slotid, destPath and destPhyPort
        // are parsed before the timeslot test, so they must be numeric even when null is returned.
        int devID = Integer.parseInt(row.getParam("neid").getValue());
        int chassisID = 0;
        int slotID = Integer.parseInt(row.getParam("slotid").getValue());
        int subSlotID = 0xFF;
        int bingObj = Integer.parseInt(row.getParam("destPath").getValue());
        int phyPortID = Integer.parseInt(row.getParam("destPhyPort").getValue());
        // Only the literal "undefined" is treated as a missing timeslot; an empty string still
        // reaches Integer.parseInt and throws NumberFormatException.
        if ("undefined".equals(row.getParam("destTimeSlots").getValue())) {
            return null;
        }
        int timeSlot = Integer.parseInt(row.getParam("destTimeSlots").getValue());
        int vPortID = Integer.parseInt(row.getParam("vPort").getValue());
        int vPortType = Integer.parseInt(row.getParam("vportType").getValue());

        TEPort2TimeSlotGroup po = new TEPort2TimeSlotGroup();
        po.setDevID(devID);
        po.setChassisID(chassisID);
        po.setSlotID(slotID);
        po.setSubSlotID(subSlotID);
        po.setBingObj(bingObj);
        po.setPhyPortID(phyPortID);
        po.setTimeSlot(timeSlot);
        po.setvPortID(vPortID);
        po.setvPortType(vPortType);
        // As in the add and delete parsers, an empty encapuseType is skipped here and never
        // reaches Byte.parseByte.
        if (null != row.getParam("encapuseType") && null != row.getParam("encapuseType").getValue()
                && !"".equals(row.getParam("encapuseType").getValue())) {
            byte gfpType = Byte.parseByte(row.getParam("encapuseType").getValue());
            po.setGfpType(gfpType);
        }
        return po;
    }

    /**
     * getVPortMappingByNe.
     * 
     * @param neid int
     * @return Result<List<TEPort2TimeSlotGroup>>
     */
    public static Result<List<TEPort2TimeSlotGroup>> getVPortMappingByNe(int neid) {
        // The Result keeps the error code from the default-constructed Result, or from the
        // VMFException after a failure. It is always rebuilt with the list, which is empty after
        // an error.
        Result<List<TEPort2TimeSlotGroup>> result = new Result<List<TEPort2TimeSlotGroup>>();
        List<TEPort2TimeSlotGroup> vportList = new ArrayList<TEPort2TimeSlotGroup>();

        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        try {
            // The device ID is wrapped in a one-element list because queryByNeID takes a
            // collection.
            Collection<TEPort2TimeSlotGroup> vports = dao.queryByNeID(TEPort2TimeSlotGroup.class, Arrays.asList(neid),
                    false);
            for (TEPort2TimeSlotGroup vportMo : vports) {
                vportList.add(vportMo);
            }
        } catch (VMFException e) {
            normalLogger.error("cann't get vportMapping for neid=" + neid + " list.", e);
            result = new Result<List<TEPort2TimeSlotGroup>>(e.getErrorCode());
        }

        normalLogger.debug("Get vportMapping list = " + vportList.toString());

        // The error code is carried over while the payload is replaced with the list gathered
        // above.
        result = new Result<List<TEPort2TimeSlotGroup>>(result.getErrcode(), vportList);
        return result;
    }

    /**
     * getVPortMappingBySlot.
     * 
     * @param neid int
     * @param chassisid int
     * @param slotid int
     * @return Result<List<TEPort2TimeSlotGroup>>
     */
    @Override
    public Result<List<TEPort2TimeSlotGroup>> getVPortMappingBySlot(int neid, int chassisid, int slotid) {
        // Matches only devID, chassisID and slotID, so every mapping in the slot is returned,
        // whatever its subslot or vPortID.
        Result<List<TEPort2TimeSlotGroup>> result = new Result<List<TEPort2TimeSlotGroup>>();
        List<TEPort2TimeSlotGroup> vportList = new ArrayList<TEPort2TimeSlotGroup>();

        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        Collection<TEPort2TimeSlotGroup> vportIndexList = new ArrayList<TEPort2TimeSlotGroup>();
        TEPort2TimeSlotGroup vportIndex = new TEPort2TimeSlotGroup();
        vportIndex.setDevID(neid);
        vportIndex.setChassisID(chassisid);
        vportIndex.setSlotID(slotid);
        vportIndexList.add(vportIndex);

        try {
            Collection<TEPort2TimeSlotGroup> vports = dao.queryByFields(TEPort2TimeSlotGroup.class,
                    new String[] {"devID", "chassisID", "slotID"}, vportIndexList, true);
            for (TEPort2TimeSlotGroup vportMo : vports) {
                vportList.add(vportMo);
            }
        } catch (VMFException e) {
            normalLogger.error("cann't get vportMapping for neid=" + neid + " chassisid=" + chassisid + " slotid="
                    + slotid, e);
            // On failure the exception's code is kept and returned with an empty list.
            result = new Result<List<TEPort2TimeSlotGroup>>(e.getErrorCode());
        }

        normalLogger.debug("Get vportMapping list = " + vportList.toString());

        return new Result<List<TEPort2TimeSlotGroup>>(result.getErrcode(), vportList);
    }

    /**
     * getVPortMappingByPort.
     * 
     * @param neID int
     * @param subrackID int
     * @param slotID int
     * @param subSlotID int
     * @param portID int
     * @return Result<List<TEPort2TimeSlotGroup>>
     */
    @Override
    public Result<List<TEPort2TimeSlotGroup>> getVPortMappingByPort(int neID, int subrackID, int slotID, int subSlotID,
            int portID) {
        // Matches all five key fields, so at most the mappings of one virtual port come back.
        Result<List<TEPort2TimeSlotGroup>> result = new Result<List<TEPort2TimeSlotGroup>>();
        List<TEPort2TimeSlotGroup> vportList = new ArrayList<TEPort2TimeSlotGroup>();

        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        Collection<TEPort2TimeSlotGroup> vportIndexList = new ArrayList<TEPort2TimeSlotGroup>();
        TEPort2TimeSlotGroup vportIndex = new TEPort2TimeSlotGroup();
        vportIndex.setDevID(neID);
        vportIndex.setChassisID(subrackID);
        vportIndex.setSlotID(slotID);
        vportIndex.setSubSlotID(subSlotID);
        vportIndex.setvPortID(portID);
        vportIndexList.add(vportIndex);
        // Unlike the two static lookups below, the caller supplies the subslot here.
        String[] fieldname = {"devID", "chassisID", "slotID", "subSlotID", "vPortID"};
        try {
            Collection<TEPort2TimeSlotGroup> vports = dao.queryByFields(TEPort2TimeSlotGroup.class, fieldname,
                    vportIndexList, true);

            for (TEPort2TimeSlotGroup vportMo : vports) {
                vportList.add(vportMo);
            }

        } catch (VMFException e) {
            normalLogger.error("cann't get vportMapping for neid=" + neID + " chassisid=" + subrackID + " slotid="
                    + slotID + " portid=" + portID, e);
            result = new Result<List<TEPort2TimeSlotGroup>>(e.getErrorCode());
        }

        normalLogger.debug("Get vportMapping list = " + vportList.toString());

        return new Result<List<TEPort2TimeSlotGroup>>(result.getErrcode(), vportList);
    }

    // 获取vport的类型
    public static int getVPortTypeByPort(int neID, int subrackID, int slotID, int portID) {
        // Returns 0 when there is no mapping or the query fails. 0 is neither the STM16 nor the
        // STM64 code, so getVPortLevelByPort then yields -1.
        int vporttype = 0;
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        Collection<TEPort2TimeSlotGroup> vportIndexList = new ArrayList<TEPort2TimeSlotGroup>();
        TEPort2TimeSlotGroup vportIndex = new TEPort2TimeSlotGroup();
        vportIndex.setDevID(neID);
        vportIndex.setChassisID(subrackID);
        vportIndex.setSlotID(slotID);
        // The subslot is fixed at 0xFF, the value the row parsers store.
        vportIndex.setSubSlotID(0xFF);
        vportIndex.setvPortID(portID);
        vportIndexList.add(vportIndex);

        String[] fieldname = {"devID", "chassisID", "slotID", "subSlotID", "vPortID"};
        try {
            Collection<TEPort2TimeSlotGroup> vports = dao.queryByFields(TEPort2TimeSlotGroup.class, fieldname,
                    vportIndexList, true);

            if (!vports.isEmpty()) {
                // Only the first mapping returned is used; the loop breaks right after it.
                for (TEPort2TimeSlotGroup vport : vports) {
                    vporttype = vport.getvPortType();
                    break;
                }
            }

        } catch (VMFException e) {
            normalLogger.error("cann't get vportMapping for neid=" + neID + " chassisid=" + subrackID + " slotid="
                    + slotID + " portid=" + portID, e);
        }
        return vporttype;
    }

    /**
     * True only when the query succeeds and returns at least one mapping at subslot 0xFF; a query
     * failure gives false.
     */
    public static boolean isVPortMappingByPort(int neID, int subrackID, int slotID, int portID) {
        Context ctx = new Context();
        boolean isvportmapped = false;
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        Collection<TEPort2TimeSlotGroup> vportIndexList = new ArrayList<TEPort2TimeSlotGroup>();
        TEPort2TimeSlotGroup vportIndex = new TEPort2TimeSlotGroup();
        vportIndex.setDevID(neID);
        vportIndex.setChassisID(subrackID);
        vportIndex.setSlotID(slotID);
        vportIndex.setSubSlotID(0xFF);
        vportIndex.setvPortID(portID);
        vportIndexList.add(vportIndex);

        String[] fieldname = {"devID", "chassisID", "slotID", "subSlotID", "vPortID"};
        try {
            Collection<TEPort2TimeSlotGroup> vports = dao.queryByFields(TEPort2TimeSlotGroup.class, fieldname,
                    vportIndexList, true);

            if (vports.isEmpty()) {
                return isvportmapped;
            }
        } catch (VMFException e) {
            normalLogger.error("cann't get vportMapping for neid=" + neID + " chassisid=" + subrackID + " slotid="
                    + slotID + " portid=" + portID, e);
            return isvportmapped;
        }

        isvportmapped = true;

        return isvportmapped;
    }

    @Override
    public int getVPortLevelByPort(int neID, int subrackID, int slotID, int portID) {
        // Example: type 1 gives 0x1910, type 2 gives 0x1940, and any other type, including 0 for a
        // missing mapping, gives -1.
        int level = -1;
        int vporttype = getVPortTypeByPort(neID, subrackID, slotID, portID);
        if (vporttype == VALUE_VIRPORT_TYPE_STM16) {
            level = 0x1910;
        } else if (vporttype == VALUE_VIRPORT_TYPE_STM64) {
            level = 0x1940;
        }

        return level;
    }

    /**
     * getVportmapScript.
     * 
     * @param neID int
     * @param subrackID int
     * @param slotID int
     * @param subSlotID int
     * @param portID int
     * @return String
     */
    @Override
    public String getVportmapScript(int neID, int subrackID, int slotID, int subSlotID, int portID) {
        // getInstance() is used because getVPortMappingByPort is an instance method.
        Result<List<TEPort2TimeSlotGroup>> result = getInstance().getVPortMappingByPort(neID, subrackID, slotID,
                subSlotID, portID);

        if (result.isSucess()) {
            List<TEPort2TimeSlotGroup> vportList = result.getResultObj();
            if (!vportList.isEmpty()) {
                TEPort2TimeSlotGroup vport = vportList.get(0);
                // Builds "phyPort-0x<bingObj in hex>-timeSlot" from the first mapping; for example
                // phyPort 2, bingObj 26 and timeSlot 5 give "2-0x1a-5". A failed query or no
                // mapping gives "".
                String vportmap = vport.getPhyPortID() + "-0x" + Integer.toHexString(vport.getBingObj()) + "-"
                        + vport.getTimeSlot();
                return vportmap;
            }
        }
        return "";
    }

    @Override
    public void addScriptVPortToDB(TETransPort teport, int bingobj, int timeslot, int phyport, int portlevel) {
        // Position comes from teport, including its own subslot, rather than the fixed 0xFF the
        // row parsers use.
        int devID = teport.getDevID();
        int chassisID = teport.getSubrackid();
        int slotID = teport.getSlotid();
        int subSlotID = teport.getSubSlotid();
        int vPortID = teport.getPortid();
        int vPortType = 0;

        // The reverse of getVPortLevelByPort: 0x1910 maps to type 1 and 0x1940 to type 2, and any
        // other level leaves type 0. gfpType is not set.
        if (portlevel == 0x1910) {
            vPortType = VALUE_VIRPORT_TYPE_STM16;
        } else if (portlevel == 0x1940) {
            vPortType = VALUE_VIRPORT_TYPE_STM64;
        }

        TEPort2TimeSlotGroup po = new TEPort2TimeSlotGroup();
        po.setDevID(devID);
        po.setChassisID(chassisID);
        po.setSlotID(slotID);
        po.setSubSlotID(subSlotID);
        po.setBingObj(bingobj);
        po.setPhyPortID(phyport);
        po.setTimeSlot(timeslot);
        po.setvPortID(vPortID);
        po.setvPortType(vPortType);

        List<TEPort2TimeSlotGroup> addvportList = new ArrayList<TEPort2TimeSlotGroup>();
        addvportList.add(po);
        // addvportMO also creates the Port record and refreshes the interface description.
        addvportMO(addvportList);

    }

    /**
     * Same as addScriptVPortToDB, but the caller passes vPortType directly. It always returns 0,
     * since addvportMO reports failures only through the log.
     */
    public int addEthVPortToDB(TETransPort teport, int bingobj, int timeslot, int phyport, int vPortType) {
        int devID = teport.getDevID();
        int chassisID = teport.getSubrackid();
        int slotID = teport.getSlotid();
        int subSlotID = teport.getSubSlotid();
        int vPortID = teport.getPortid();

        TEPort2TimeSlotGroup po = new TEPort2TimeSlotGroup();
        po.setDevID(devID);
        po.setChassisID(chassisID);
        po.setSlotID(slotID);
        po.setSubSlotID(subSlotID);
        po.setBingObj(bingobj);
        po.setPhyPortID(phyport);
        po.setTimeSlot(timeslot);
        po.setvPortID(vPortID);
        po.setvPortType(vPortType);

        List<TEPort2TimeSlotGroup> addvportList = new ArrayList<TEPort2TimeSlotGroup>();
        addvportList.add(po);
        addvportMO(addvportList);
        return 0;
    }

    /**
     * A null port and a failed delete both return the same non-zero code; 0 means the mapping
     * delete committed. The Port inventory record is not touched here.
     */
    public int delEthVPortToDB(TETransPort teport) {
        if (null == teport) {
            return 1090646019;
        }

        // Key-only mapping object built from the port's position and passed straight to addDelete.
        List<TEPort2TimeSlotGroup> vportIndexList = new ArrayList<TEPort2TimeSlotGroup>();
        TEPort2TimeSlotGroup vportIndex = new TEPort2TimeSlotGroup();
        vportIndex.setDevID(teport.getDevID());
        vportIndex.setChassisID(teport.getSubrackid());
        vportIndex.setSlotID(teport.getSlotid());
        vportIndex.setSubSlotID(teport.getSubSlotid());
        vportIndex.setvPortID(teport.getPortid());
        vportIndexList.add(vportIndex);

        Result<Object> result = Result.SUCESS();
        Context ctx = new Context(true);
        ctx.addChangeRecord(TEPort2TimeSlotGroup.class).addDelete(vportIndexList);

        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        try {
            dao.merge(TEPort2TimeSlotGroup.class, true);
            ctx.commit();
        } catch (VMFException e) {
            ctx.rollback();
            normalLogger.error("Del TEPort2TimeSlotGroup MO fail", e);
            return 1090646019;
        } finally {
            ctx.endTransaction();
        }
        // Published only after a successful commit; the catch block returns before this point.
        if (result.isSucess()) {
            MOChangePublisher.getInstance().notifyChanges(ctx);
        }
        normalLogger.info("Del TEPort2TimeSlotGroup MO successfully");
        // 清除接口描述并置为不可用
        removeInfDescr(vportIndexList);
        return 0;
    }

    /**
     * True when getVPortMappingByPort succeeds with a non-empty list; a failed query gives false,
     * so it cannot be told apart from "not found".
     */
    public boolean isExistEthVPortInDB(TETransPort teport) {
        int neID = teport.getDevID();
        int subrackID = teport.getSubrackid();
        int slotID = teport.getSlotid();
        int subSlotID = teport.getSubSlotid();
        int portID = teport.getPortid();

        Result<List<TEPort2TimeSlotGroup>> result = getInstance()
                .getVPortMappingByPort(neID, subrackID, slotID, subSlotID, portID);
        if (result.isSucess()) {
            List<TEPort2TimeSlotGroup> vportList = result.getResultObj();
            if (!vportList.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    public Result<Interface> getVPortByDB(TETransPort teport) {
        return null;
    }

}
