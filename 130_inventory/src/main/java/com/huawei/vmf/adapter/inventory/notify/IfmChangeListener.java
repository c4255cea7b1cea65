/*
 * Reacts to changes of Interface managed objects in two ways. When an IInventoryUtilExtPoint
 * service is registered, doChange turns interfaces whose ifDescr or ifRoleAttr changed into
 * QAsnSetPortInfoReq reports. To build a report, queryPortByIfm loads the matching Port rows by
 * devID and name and renames each after the interface description, and encode converts them. The
 * reports go out as reliable events and a notification, and ifDescr changes are also passed on to
 * the PMS service. Unless an IApplyDifference service reports that Ethernet sub-interface delete
 * is unsupported, doChange then copies changed ifAdminStatus and ifOperStatus onto the matching
 * Port rows and merges them into the database in a fresh Context. Failures of DAO queries, merges
 * and encoding are logged rather than thrown.
 */
package com.huawei.vmf.adapter.inventory.notify;

import com.huawei.network.qasn.m_q_common.QAsnColumn;
import com.huawei.network.qasn.m_q_inventory_port.QAsnPortInfo;
import com.huawei.network.qasn.m_q_inventory_port.QAsnPortInfoTemplate;
import com.huawei.network.qasn.m_q_inventory_port.QAsnSetPortInfoReq;
import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.global.U2KInterfaceTypeMapping;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.inventory.util.IInventoryUtilExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.exception.AsnTransformException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.PhyEntity;
import com.huawei.vmf.adapter.fservice.ptnperformance.service.IPmsResourceChange;
import com.huawei.vmf.adapter.inventory.Activator;
import com.huawei.vmf.adapter.inventory.translation.asn.QAsnPortInfoTranslator;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;
import com.huawei.vmf.extendpoint.framework.IApplyDifference;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;

public class IfmChangeListener extends AbstractPhyEntityChangeListener<Interface>
{
    /**
     * The only MO type this listener tracks; getTrackMoType returns this list as is.
     */
    private static final Collection<Class<? extends MO>> MO_TYPES = Collections.<Class<? extends MO>> singletonList(Interface.class);

    @Override
    public Collection<Class<? extends MO>> getTrackMoType()
    {
        return MO_TYPES;
    }

    @Override
    protected void doCreate(Set<Interface> createMos) throws VMFException
    {
    	
    }

    @Override
    protected void doDelete(Set<Interface> deleteMos) throws VMFException
    {

    }

    @Override
    protected void doChange(IMOChangeRecord<Interface> moChangeRecord) throws VMFException
    {
     logger.info("do IfmChangeListener.doChange");
        // Only the presence of this extension-point service is checked and the object itself is
        // not used; without it no port-info report is sent.
        Object interfaceUtilExtPoint = ExtendPointServiceMgr.getInstance().
        		getExtendPoitService(IInventoryUtilExtPoint.class);
        if (null != interfaceUtilExtPoint)
        {
            doQAsnPortInfoReq(moChangeRecord);
            // Both reports scan the same change record independently, so an interface whose
            // ifDescr and ifRoleAttr both changed appears in each report.
            doQAsnIfRoleReq(moChangeRecord);
        }
        IApplyDifference applyDiff = (IApplyDifference) ExtendPointServiceMgr.getInstance().getExtendPoitService(IApplyDifference.class);
        // The status sync below is skipped only when an IApplyDifference service exists and
        // returns false from isEthSubIfSupportDelete; with no such service registered it still
        // runs.
        if(applyDiff != null && !applyDiff.isEthSubIfSupportDelete()){
            return;
        }
        // 更新端口状态属性
        updatePortStatue(moChangeRecord);
    }

    private void updatePortStatue(IMOChangeRecord<Interface> moChangeRecord)
    {
        if (null == moChangeRecord)
        {
            return;
        }
        // Only interfaces with a change to ifAdminStatus or ifOperStatus are considered;
        // encodePorts turns them into devID/name probes plus a map keyed devID_ifName.
        Collection<Interface> interfaces = moChangeRecord.getPropertyChangedMO(new String[] { "ifAdminStatus",
                "ifOperStatus" });
        Collection<Port> ports = new ArrayList<Port>();
        Map<String, Interface> interfaceMap = new HashMap<String, Interface>();

        encodePorts(ports, interfaceMap, interfaces);
        if (interfaceMap.isEmpty() || ports.isEmpty())
        {
            return;
        }

        Collection<Port> portsFromDB = null;
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try
        {
            // Loads the stored ports whose devID and name match a probe; a VMFException is logged
            // and leaves portsFromDB null, which ends the method below.
            portsFromDB = dao.queryByFields(Port.class, new String[] { "devID", "name" }, ports,
                    false);
        }
        catch (VMFException e)
        {
            logger.error("query Ports By Fields error. ", e);
        }

        if (null == portsFromDB || portsFromDB.isEmpty())
        {
            return;
        }
        undatePortsToDb(portsFromDB, interfaceMap);
    }

    private void undatePortsToDb(Collection<Port> portsFromDB, Map<String, Interface> interfaceMap)
    {
        // The DAO is obtained with this same Context after the loop, so the modifications recorded
        // here are what merge(false, Port.class) is asked to apply.
        Context context = new Context();
        IMOChangeRecord<Port> changeRecord = context.addChangeRecord(Port.class);
        for (Port port : portsFromDB)
        {
            Integer devID = port.getDevID();
            String ifName = port.getName();
            // Same key format as encodePorts, e.g. devID 5 and name GE0/0/1 give 5_GE0/0/1; a
            // stored port with no matching interface gets null and is not recorded.
            String indexStr = devID + "_" + ifName;
            Interface oInterface = interfaceMap.get(indexStr);

            // This call also writes the new adminStatus and operStatus onto the port object, which
            // is why only those two attributes are declared changed.
            boolean isNeedAddModify = isPortNeedAddToModifyLst(port, oInterface, indexStr);
            Collection<String> changeItems = Arrays.asList("adminStatus", "operStatus");
            if (isNeedAddModify)
                changeRecord.addModify(port, changeItems);
        }
        if (null == changeRecord.getModifies())
        {
            return;
        }
        IDao idao = DaoFactory.getInstance().getDefaultVmfDao(context);
        try
        {
            // Merge errors are logged and not rethrown, so doChange finishes normally even when
            // the port update fails.
            idao.merge(false, Port.class);
            logger.info("update port statue success.");
        }
        catch (VMFException e)
        {
            logger.error("update port statue error. ", e);
        }
    }

    /**
     * Fills the two output collections in step: one Port probe carrying devID and name for each
     * usable interface, and a map entry from devID_ifName to that interface. If two interfaces
     * share a key, the map keeps the later one while ports gets both probes.
     */
    private void encodePorts(Collection<Port> ports, Map<String, Interface> interfaceMap,
            Collection<Interface> interfaces)
    {
        Interface tempInterface = null;
        Port portMo = null;
        InterfaceFdnParser interfaceFdnParser = new InterfaceFdnParser();
        for (Iterator<Interface> iterator = interfaces.iterator(); iterator.hasNext();)
        {
            tempInterface = iterator.next();
            if (null == tempInterface.getFdn() || tempInterface.getFdn().isEmpty())
            {
                // The derived FDN is written back onto the interface object itself before the
                // checks below.
                tempInterface.setFdn(interfaceFdnParser.getFdn(tempInterface));
            }
            // Interfaces whose FDN is still null or contains LP or SUBIF produce no probe, so
            // their status never reaches a Port row.
            if (null == tempInterface.getFdn() || tempInterface.getFdn().contains("LP")|| tempInterface.getFdn().contains("SUBIF"))
            {
                continue;
            }
            Integer devID = tempInterface.getDevID();
            String ifName = tempInterface.getIfName();
            Integer adminStatue = tempInterface.getIfAdminStatus();

            // An interface without admin status is dropped here, while a missing oper status is
            // allowed and handled in isPortNeedAddToModifyLst.
            if (null == devID || null == ifName || null == adminStatue)
            {
                continue;
            }

            String indexStr = devID + "_" + ifName;
            interfaceMap.put(indexStr, tempInterface);
            portMo = new Port();
            portMo.setDevID(devID);
            portMo.setName(ifName);
            ports.add(portMo);
        }
    }

    /**
     * Copies the interface status onto the port and returns whether the port must be written; it
     * returns false only when the port, the interface or its admin status is null. Admin UP gives
     * ACTIVE and any other value gives INACTIVE. Oper UP gives NORMAL and any other value gives
     * FAULT. With no oper status, FAULT is set only on an INACTIVE port, and an ACTIVE port keeps
     * its stored operStatus.
     */
    private boolean isPortNeedAddToModifyLst(Port port, Interface oInterface, String indexStr)
    {
        boolean isNeedRefresh = false;
        if (null == port || null == oInterface || null == oInterface.getIfAdminStatus())
        {
            logger.error("oInterface is null. indexStr = {}", indexStr);
            return isNeedRefresh;
        }
        isNeedRefresh = true;
        if (Interface.IF_ADMIN_STATUS_ENUM.UP.intValue() == oInterface.getIfAdminStatus().intValue())
        {
            port.setAdminStatus(Port.ENT_ADMIN_STATE_ENUM.ACTIVE);
        }
        else
        {
            port.setAdminStatus(Port.ENT_ADMIN_STATE_ENUM.INACTIVE);
        }
        if (null == oInterface.getIfOperStatus())
        {
            if (Port.ENT_ADMIN_STATE_ENUM.INACTIVE.equals(port.getAdminStatus()))
            {
                port.setOperStatus(PhyEntity.ENT_OPER_STATE_ENUM.FAULT);
            }
            return isNeedRefresh;
        }

        if (Interface.IF_OPER_STATUS_ENUM.UP.intValue() == oInterface.getIfOperStatus().intValue())
        {
            port.setOperStatus(PhyEntity.ENT_OPER_STATE_ENUM.NORMAL);
        }
        else
        {
            port.setOperStatus(PhyEntity.ENT_OPER_STATE_ENUM.FAULT);
        }
        return isNeedRefresh;
    }

    @Override
    protected void initChangeNotifiedAttributeNames()
    {

    }

    @Override
    protected void initAsnResReqTranslator()
    {

    }

    @Override
    protected void initTranslators()
    {
        // QAsnPortInfo is the class that encode(Collection) asks the inherited encode to produce
        // for each Port.
        setTranslator(QAsnPortInfo.class, new QAsnPortInfoTranslator());
    }

    /**
     * Picks interfaces whose change items include ifDescr, then reports the matching ports with
     * the description as their name.
     */
    private void doQAsnPortInfoReq(IMOChangeRecord<Interface> moChangeRecord) throws AsnTransformException
    {
        // 进行属性变化判断
        List<Interface> ifmInfoChgMos = this.getModifyMos(moChangeRecord);

        if (CollectionUtils.isEmpty(ifmInfoChgMos))
        {
            // 如果没有变化的属性则直接返回，不发送上报
            return;
        }
        
        // portdescr对应ifm的ifdescr属性
        Collection<Interface> descrChanges = new ArrayList<Interface>();
        
        // Matched through Collection.contains against an item built with only the property name.
        PropertyChangeItem operChange = new PropertyChangeItem("ifDescr");
        for (Interface ifm : ifmInfoChgMos)
        {
        
        	// 判断变化
        	Collection<PropertyChangeItem> changeItem = moChangeRecord.getModifyPropertyItems(ifm);
        	if (CollectionUtils.isEmpty(changeItem))
        	{
        		continue;
        	}
        
        	if (changeItem.contains(operChange))
        	{
        		descrChanges.add(ifm);
        	}
        }
        
        // Returns null when there are no ifDescr changes and may return an empty list after a
        // query error; both end the method here.
        Collection<Port> portInfoChgMos = queryPortByIfm(descrChanges);
        // 进行属性变化判断
        if (CollectionUtils.isEmpty(portInfoChgMos))
        {
            // 如果没有变化的属性则直接返回，不发送上报
            return;
        }
        
        QAsnSetPortInfoReq portInfoRpt = new QAsnSetPortInfoReq();
        QAsnPortInfoTemplate temp = new QAsnPortInfoTemplate();

        // The attribute template sets only its name column, with the condition string name,
        // alongside the encoded port list.
        QAsnColumn col = new QAsnColumn();
        
        col.strCondition = StringUtil.globalByte("name");
        temp.name = col;

        // 属性存在则转换并填写上报对象
        portInfoRpt.portInfoList.addAll(encode(portInfoChgMos));
        portInfoRpt.attrTemplate = temp;

        // Encoding failures can leave the list empty even though ports were found; nothing is sent
        // then.
        if (CollectionUtils.isEmpty(portInfoRpt.portInfoList))
        {
            return;
        }

        // 通过可靠事件的手段发送状态的通知
        sendReliableEvent(69865, portInfoRpt);

        sendNotification(portInfoRpt,
                (char) 960,
                (byte) 0,
                2621633);

        sendReliableEvent(2621633, portInfoRpt);

        // Receives the interfaces, not the renamed ports; only those of a physical interface type
        // are passed on.
        notifyPmsResNameChange(descrChanges);
    }
    

    /**
     * Same selection and encoding as doQAsnPortInfoReq but for ifRoleAttr changes, and it sends
     * only one reliable event, with no notification and no PMS update.
     */
    private void doQAsnIfRoleReq(IMOChangeRecord<Interface> moChangeRecord) throws AsnTransformException
    {
        // 进行属性变化判断
        List<Interface> ifmInfoChgMos = this.getModifyMos(moChangeRecord);

        if (CollectionUtils.isEmpty(ifmInfoChgMos))
        {
            // 如果没有变化的属性则直接返回，不发送上报
            return;
        }
        
        Collection<Interface> ifRoleChanges = new ArrayList<Interface>();
               

        PropertyChangeItem ifRoleOperChange = new PropertyChangeItem("ifRoleAttr");
        for (Interface ifm : ifmInfoChgMos)
        {
        
        	// 判断变化
        	Collection<PropertyChangeItem> changeItem = moChangeRecord.getModifyPropertyItems(ifm);
        	if (CollectionUtils.isEmpty(changeItem))
        	{
        		continue;
        	}
        	
        	// 如果对应的属性有更改就需要放入更改列表中
        	if (changeItem.contains(ifRoleOperChange))
        	{
        		ifRoleChanges.add(ifm);
        	}
        }

        Collection<Port> ifRoleInfoChgMos = queryPortByIfm(ifRoleChanges);

        // 进行属性变化判断
        if (CollectionUtils.isEmpty(ifRoleInfoChgMos))
        {
            // 如果没有变化的属性则直接返回，不发送上报
            return;
        }

        QAsnSetPortInfoReq portInfoRpt = new QAsnSetPortInfoReq();
        QAsnPortInfoTemplate temp = new QAsnPortInfoTemplate();

        QAsnColumn col = new QAsnColumn();
        col.strCondition = StringUtil.globalByte("name");
        temp.name = col;

        // 属性存在则转换并填写上报对象
        portInfoRpt.portInfoList.addAll(encode(ifRoleInfoChgMos));
        portInfoRpt.attrTemplate = temp;

        if (CollectionUtils.isEmpty(portInfoRpt.portInfoList))
        {
            return;
        }

        sendReliableEvent(2621633, portInfoRpt);
        
    }
    
    /**
     * Rebuilds devID/name probes for physical-type interfaces, loads the existing Port rows
     * through the default DAO and hands them to the IPmsResourceChange service; a query error is
     * logged and nothing is notified.
     */
    private void notifyPmsResNameChange(Collection<Interface> ifms)
    {
        if (CollectionUtils.isEmpty(ifms))
        {
            return;
        }
        Collection<Port> ports =new HashSet<Port>(ifms.size());
        for (Interface ifm : ifms)
        {
            if (U2KInterfaceTypeMapping.getPhysicalInterfaceType().contains(ifm.getiQIfType()))
            {
                Port port = new Port();
                port.setDevID(ifm.getDevID());
                port.setName(ifm.getIfName());
                ports.add(port);
            }
        }
        Collection<Port> existPorts = null;
        // 查询MO对象是否存在
        try
        {
            existPorts = DaoFactory.getInstance().getDefaultDao(null).queryByFields(Port.class, new String[]{"devID", "name"}, ports, false);
        }
        catch (VMFException e)
        {
            logger.error("query db for port error", e);
            return;
        }
        IPmsResourceChange pmsResourceChange = Activator.getService(IPmsResourceChange.class);
        pmsResourceChange.notifyPmsResourceNameChange(existPorts);
    }
    
    /**
     * Converts each non-null Port to QAsnPortInfo with one shared translation context. A
     * VMFException stops the loop and is logged, and the ports converted before it are still
     * returned, so the result can be shorter than the input.
     */
    protected List<QAsnPortInfo> encode(Collection<Port> mos)
    {
        if (CollectionUtils.isEmpty(mos))
        {
            return Collections.emptyList();
        }

        List<QAsnPortInfo> asns = new ArrayList<QAsnPortInfo>();
        try
        {
            IAsnTranslationContext context = new AsnTranslationContext();
            for (Port mo : mos)
            {
                if (null == mo)
                {
                    continue;
                }
                asns.add((QAsnPortInfo) encode(QAsnPortInfo.class, mo, context));
            }

        }
        catch (VMFException e)
        {
            logger.error("Encode mo to QAsnPortInfo error. mo={}", mos);
            logger.error("Exception:", e);
        }

        return asns;
    }

    /**
     * Loads the stored ports for the given interfaces and renames each one in memory for
     * reporting; nothing is written back. Returns null for empty input and an empty list when the
     * query fails.
     */
    private Collection<Port> queryPortByIfm(Collection<Interface> indexs)
    {
        if (CollectionUtils.isEmpty(indexs))
        {
            return null;
        }
        Collection<Port> portIndexs = new ArrayList<Port>(indexs.size());
        Port port;
        Map<String, Interface> portMap = new HashMap<String, Interface>();
        for (Interface ifm : indexs)
        {
            port = new Port();
            port.setDevID(ifm.getDevID());
            port.setVrID(ifm.getVrID());
            port.setName(ifm.getIfName());
            portIndexs.add(port);
            // Key is devID_vrID_ifName, e.g. 5_0_GE0/0/1; the query below matches on devID and
            // name only, and each returned port's own vrID forms its lookup key.
            portMap.put(ifm.getDevID() + "_" + ifm.getVrID() + "_" + ifm.getIfName(), ifm);
        }
        //将查询到的端口数据 DescrMap中name是否为空，如果为空以rel-pos 拼接为name值。
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        String[] fieldNames = { "devID", "name" };
        Collection<Port> portList = new ArrayList<Port>();
        try
        {
            portList = dao.queryByFields(Port.class, fieldNames, portIndexs, false);
            if (!CollectionUtils.isEmpty(portList))
            {
                for (Port port1 : portList)
                {
                    String key=port1.getDevID() + "_" + port1.getVrID() + "_" + port1.getName();
                    Interface ifm = portMap.get(key);
                    if (null == ifm || StringUtil.isEmpty(ifm.getIfDescr()))
                    {
                        // With no matching interface or an empty ifDescr, the name becomes PORT-
                        // plus the parent relative position, e.g. PORT-3 for position 3.
                        port1.setName("PORT-" + port1.getParentRelPosition());
                    }
                    else
                    {
                        port1.setName(ifm.getIfDescr());
                    }
                }
            }

        }
        catch (VMFException e)
        {

            logger.error("IfmChangeListener queryPortByIfm", e);
        }
        return portList;
    }
}
