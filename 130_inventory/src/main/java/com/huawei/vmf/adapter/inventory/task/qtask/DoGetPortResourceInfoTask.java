/*
 * Builds port resource statistics for the device IDs in a request, filling the response's
 * portResource list with one entry per device and one type entry per port type. execute first sets
 * a success result, collects the IDs into a set, and picks one of two paths by application name.
 * One path reads precomputed PortResourceView rows and copies their totals into type entries. The
 * other loads ports and their matching interfaces, groups ports by device, and counts each port
 * into a type entry keyed by type and, for one type value, by a name derived from the port. Both
 * paths report failures through handleError, which only changes the result that execute created.
 */
package com.huawei.vmf.adapter.inventory.task.qtask;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.asn.AsnGetPortResourceInfoReq;
import com.huawei.vmf.adapter.asn.AsnGetPortResourceInfoRsp;
import com.huawei.vmf.adapter.asn.AsnPortResourceOfNe;
import com.huawei.vmf.adapter.asn.AsnPortTypeInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.global.U2KInterfaceTypeMapping;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.adapter.common.utilty.PropertiesFileUtility;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.PhyEntity;
import com.huawei.vmf.adapter.fservice.inventory.model.view.PortResourceView;
import com.huawei.vmf.adapter.inventory.Activator;
import com.huawei.vmf.common.common.DefaultConstants;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 获取端口资源统计信息
 *
 */
public class DoGetPortResourceInfoTask
{
    /**
     * 10GE阈值
     */
    public static final Long PORT_SPEED_FILT = 5000000000L;
    
    /**
     * GE
     */
    public static final String GE_IFM_NAME = "GigabitEthernet";
    
    private static final String PORT_TYPE_NAME_POS = "POS";
    
    private static final String PORT_TYPE_NAME_PDH = "PDH";
    
    private static final String PORT_TYPE_NAME_OTHER = "Other";
    
    /**
     * Prefix of FlexE port names; the text between it and the first following "G" is read as the
     * rate.
     */
    private static final String PORT_TYPE_FLEXE_NAME_ETH = "FlexE-";
    
    /**
     * Name given to ports whose name contains GE_IFM_NAME when the matching interface speed
     * reaches PORT_SPEED_FILT.
     */
    private static final String PORT_TYPE_10GE_NAME_ETH = "10GE";
    
    /**
     * Default type name, and also the marker that port names are split on to read the leading rate
     * digits, as in "10GE1/0/1".
     */
    private static final String PORT_TYPE_NAME_ETH = "GE";

    /**
     * Scale for utilization; the arithmetic is integer, so 3 of 4 ports used gives 75.
     */
    private static final int ONE_HUNDRED_PERCENT = 100;

    private static final Logger LOGGER = LoggerFactory.getLogger(DoGetPortResourceInfoTask.class);

    /**
     * Nemgr使用的临时表功能的查询条件长度上限，默认为30
     */
    private static final String TEMP_TABLE_SIZE = "TEMP_TABLE_QUERY_MIN_COND_SIZE";

    /**
     * 工程属性文件
     */
    private static final String PROP_FILE_PATH =
        ProcessInfoHelper.APP_PATH + File.separator + "conf" + File.separator + "framework"
            + File.separator + "frame.properties";

    /* ----------------------------------- 构造返回asn.1单值结构体的帮助函数----------------------------------- */

    /**
     * 构造返回asn.1的单值结构体
     * 
     * @param isSuccess boolean 是否成功
     * @param retCode int 错误码
     * @param reason String 错误原因
     * @return AsnSingleReturn 返回的构造出的类对象
     */
    public static AsnSingleReturn buildAsnSingleReturn(boolean isSuccess, int retCode, String reason)
    {
        AsnSingleReturn asnSingleReturn = new AsnSingleReturn();
        asnSingleReturn.isSuccess = isSuccess;
        // reason must be non-null because its UTF-8 bytes are taken directly; execute passes an
        // empty string.
        asnSingleReturn.reason = reason.getBytes(StandardCharsets.UTF_8);
        asnSingleReturn.retCode = BigInteger.valueOf(retCode);
        return asnSingleReturn;
    }

    /**
     * 接口的业务逻辑处理函数
     *
     * @param req 输入参数
     * @param rsp 输出参数
     * @param task 待处理的任务
     */
    public void execute(AsnGetPortResourceInfoReq req, AsnGetPortResourceInfoRsp rsp, Task task)
    {
        // The result is set to success before any check, so an empty device list returns success
        // with no entries, and handleError later only has to change fields on this object.
        rsp.result = buildAsnSingleReturn(true, 0, "");

        if (req.neList.isEmpty())
        {
            LOGGER.error("AsnGetPortResourceInfoReq: lstDevID is empty!");
            return;
        }

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Set<Integer> neList = new HashSet<>();
        // Each entry is read as BigInteger and narrowed with intValue; the set drops duplicate
        // IDs, so a device requested twice appears once.
        for (Object obj : req.neList)
        {
            neList.add(((BigInteger) obj).intValue());
        }


        // Only the application name equal to this literal reads the precomputed view; every other
        // process counts ports itself.
        if ("nemgr_vmf".equals(DefaultConstants.getAppName()))
        {
            processForVmf(rsp, dao, neList);
        }
        else
        {
            processForOtherProc(rsp, dao, neList);
        }
    }

    private void processForVmf(AsnGetPortResourceInfoRsp rsp, IDao dao, Set<Integer> devIds)
    {
        Map<Integer, String> devIdToNameMap = new HashMap<>();
        // When more IDs are requested than the configured limit (30 if the property is absent),
        // every row is read instead of filtering by ID; for example, 31 devices with the default
        // limit trigger queryAll, and generateRspBody then drops rows for devices that were not
        // requested.
        boolean isQueryAll = devIds.size() > PropertiesFileUtility.getIntProperty(
            PropertiesFileUtility.parse(PROP_FILE_PATH), TEMP_TABLE_SIZE, 30);

        Collection<PortResourceView> resources;
        try
        {
            if (isQueryAll)
            {
                resources = dao.queryAll(PortResourceView.class, false);
            }
            else
            {
                resources = dao.queryByNeID(PortResourceView.class, devIds, false);
            }

            if (CollectionUtils.isEmpty(resources))
            {
                LOGGER.error("query port resource is empty.");
                return;
            }

            // Rows with no type name are removed because generateRspBody encodes that name; if
            // nothing remains, the response stays successful and empty.
            resources.removeIf(item -> StringUtils.isEmpty(item.getPortTypeName()));
            if (CollectionUtils.isEmpty(resources))
            {
                LOGGER.warn("query port resource is all invalid.");
                return;
            }

            LOGGER.info("dev size : {}, temp port resource size : {}", devIds.size(), resources.size());

            // Each requested device gets a name entry, an empty one if the lookup fails, because
            // generateRspBody keeps only rows whose device appears in this map.
            devIds.forEach(devID -> {
                try
                {
                    String devName = Activator.getDeviceService().getDevNameByID(devID);
                    devIdToNameMap.put(devID, devName);
                }
                catch (VMFException e)
                {
                    LOGGER.error("get dev {} name exception.", devID);
                    devIdToNameMap.put(devID, "");
                }
            });

        }
        catch (VMFException e)
        {
            // A query failure marks the result failed and returns before any entry is built.
            LOGGER.error("query port resource or get dev info exception, ", e);
            handleError(e, rsp);
            return;
        }

        Map<Integer, AsnPortResourceOfNe> rspBodyMap = new HashMap<>();
        // Several rows for one device fold into a single AsnPortResourceOfNe, and each row adds
        // its own type entry.
        resources.forEach(resource -> generateRspBody(rspBodyMap, resource, devIdToNameMap));

        rsp.portResource.addAll(rspBodyMap.values());
        LOGGER.info("query port resource size : {}", rsp.portResource.size());
    }

    private void generateRspBody(Map<Integer, AsnPortResourceOfNe> rspBodyMap, PortResourceView resource,
        Map<Integer, String> devIdToNameMap)
    {
        // Drops rows for devices outside the request, which queryAll can return.
        if (!devIdToNameMap.containsKey(resource.getDevID()))
        {
            return;
        }

        AsnPortResourceOfNe rspBody = rspBodyMap.computeIfAbsent(resource.getDevID(), devID -> {
            AsnPortResourceOfNe ne = new AsnPortResourceOfNe();
            ne.neID = devID;
            // The name lookup finds an entry because every device that passes the check above has
            // one in devIdToNameMap.
            ne.neName = devIdToNameMap.get(devID).getBytes(StandardCharsets.UTF_8);
            return ne;
        });

        AsnPortTypeInfo portTypeInfo = getDefaultPortTypeInfo();
        rspBody.portResource.add(portTypeInfo);
        portTypeInfo.porttype = resource.getPortTypeID();
        portTypeInfo.poStrPortType = resource.getPortTypeName().getBytes(StandardCharsets.UTF_8);
        portTypeInfo.allNum = resource.getTotalCount();
        portTypeInfo.usedNum = resource.getOccupiedCount();
        // Idle count and utilization are derived from the view's totals; for example, total 10 and
        // occupied 4 give idle 6 and utilization 100*4/(10-0)=40, with protectPortNum left at 0 by
        // getDefaultPortTypeInfo.
        portTypeInfo.idleNum = portTypeInfo.allNum - portTypeInfo.usedNum;
        portTypeInfo.utilization = ONE_HUNDRED_PERCENT * portTypeInfo.usedNum / (portTypeInfo.allNum
            - portTypeInfo.protectPortNum);
    }

    private void processForOtherProc(AsnGetPortResourceInfoRsp rsp, IDao dao, Set<Integer> devIds)
    {
        Map<Integer, List<Port>> portMap = new HashMap<>();
        Map<String, Interface> ifmMap = new HashMap<>();
        try
        {
            // Only devID, name, operStatus, portType and speed are filled on the returned ports;
            // speed is read by getGEPortTypeName.
            Collection<Port> ports = dao.querySpecFieldsByConditionFileds(Port.class, new String[] {"devID"},
                getPortQueryCondition(devIds),
                new String[] {"devID", "name", "operStatus", "portType", "speed"}, false);
            // An empty port result returns without building entries, and the result stays
            // successful.
            if (CollectionUtils.isEmpty(ports))
            {
                LOGGER.error("query Port by neID is empty");
                return;
            }

            // getIfmIndex fills portMap as a side effect while building one interface condition
            // per device and port type, so portMap holds ports only if this call runs.
            Collection<Interface> ifmList = dao.querySpecFieldsByConditionFileds(Interface.class,
                new String[] {"devID", "iQIfType"},
                getIfmIndex(ports, portMap),
                new String[] {"devID", "ifName", "ifOperSpeed"}, false);
            for (Interface ifm : ifmList)
            {
                // Interfaces are keyed by device ID concatenated with interface name; for example,
                // 12 and "GE1/0/0" give "12GE1/0/0". setPortStatistics and getGEPortTypeName build
                // the same key from the port name.
                ifmMap.put(ifm.getDevID() + ifm.getIfName(), ifm);
            }
        }
        catch (VMFException ve)
        {
            // The error is recorded, and generateRsp still runs with whatever maps were filled
            // before the exception.
            handleError(ve, rsp);
            LOGGER.error("AsnGetPortResourceInfoReq: exception happen!", ve);
        }
        
        generateRsp(rsp, portMap, ifmMap, devIds);
    }
    
    private Collection<Port> getPortQueryCondition(Set<Integer> devIds)
    {
        // Returns an empty condition list for an empty set; otherwise builds one Port template per
        // non-null ID, matched on devID.
        if (CollectionUtils.isEmpty(devIds))
        {
            return Collections.emptyList();
        }
        
        return devIds.stream().filter(Objects::nonNull).map(devID -> {
            Port port = new Port();
            port.setDevID(devID);
            return port;
        }).collect(Collectors.toList());
    }

    private void generateRsp(AsnGetPortResourceInfoRsp rsp, Map<Integer, List<Port>> portMap,
        Map<String, Interface> ifmMap, Set<Integer> devIds)
    {
        try
        {
            // Names for all requested IDs are fetched in one call and mapped by ID;
            // Collectors.toMap throws if two records share an ID.
            List<DevSysInfo> devSysInfos = Activator.getService(IDeviceService.class).getDevices(new ArrayList<>(devIds));
            Map<Integer, String> devID2NameMap = devSysInfos.stream().collect(Collectors.toMap(MO::getDevID, DevSysInfo::getDevName));

            // Devices with no grouped ports are skipped, so the response lists only devices that
            // have counted ports.
            for (Integer neId : devIds)
            {
                List<Port> tmp = portMap.get(neId);
                if (CollectionUtils.isEmpty(tmp))
                {
                    continue;
                }

                AsnPortResourceOfNe portRes = new AsnPortResourceOfNe();
                portRes.neID = neId;
                portRes.neName = devID2NameMap.get(neId).getBytes(StandardCharsets.UTF_8);
                // Type entries for this device are keyed by the name setPortStatistics builds, and
                // all of them are then added in map order.
                Map<String, AsnPortTypeInfo> portTypeInfoMap = new HashMap<>();
                for (Port port : tmp)
                {
                    setPortStatistics(port, portTypeInfoMap, ifmMap);
                }

                for (Map.Entry<String, AsnPortTypeInfo> portTypeEntry : portTypeInfoMap.entrySet())
                {
                    AsnPortTypeInfo portTypeInfo = portTypeEntry.getValue();
                    portRes.portResource.add(portTypeInfo);
                }

                rsp.portResource.add(portRes);
            }
        }
        catch (VMFException e)
        {
            handleError(e, rsp);
            LOGGER.error("AsnGetPortResourceInfoReq: exception happen!", e);
        }
    }
    
    /**
     * error handler
     *
     * @param e VMFException
     * @param rsp AsnGetPortResourceInfoRsp
     */
    public void handleError(VMFException e, AsnGetPortResourceInfoRsp rsp)
    {
        // Only the flag and code change; the reason keeps the value set in execute, and rsp.result
        // must already exist.
        rsp.result.isSuccess = false;
        rsp.result.retCode = BigInteger.valueOf(e.getErrorCode());
    }

    private AsnPortTypeInfo getDefaultPortTypeInfo()
    {
        AsnPortTypeInfo portTypeInfo = new AsnPortTypeInfo();
        // Counters start at zero; protectPortNum is never raised in this class, so utilization
        // here divides by allNum.
        portTypeInfo.allNum = 0;
        portTypeInfo.idleNum = 0;
        portTypeInfo.protectPortNum = 0;
        portTypeInfo.usedNum = 0;
        portTypeInfo.utilization = 0;

        return portTypeInfo;
    }
    
    private void setPortTypeInfoValue(int iPortStatus, AsnPortTypeInfo portTypeInfo)
    {
        // Each call counts one port: a normal operational state counts as used and any other state
        // as idle, and utilization is recomputed from the running totals; for example, ports that
        // are normal, down, normal, normal give 100*3/4=75.
        portTypeInfo.allNum++;
        
        if (PhyEntity.ENT_OPER_STATE_ENUM.NORMAL.intValue() == iPortStatus)
        {
            portTypeInfo.usedNum++;
        }
        else
        {
            portTypeInfo.idleNum++;
        }
        
        portTypeInfo.utilization = ONE_HUNDRED_PERCENT * portTypeInfo.usedNum / (portTypeInfo.allNum
            - portTypeInfo.protectPortNum);
    }
    
    private void setPortTypeName(int portType, AsnPortTypeInfo portTypeInfo, Port port, Map<String, Interface> ifmMap)
    {
        // Only this type value gets a name derived from the port; the other two listed values get
        // fixed names, and every remaining value is named Other.
        if (1025 == portType)
        {
            portTypeInfo.poStrPortType = StringUtil.globalByte(getGEPortTypeName(port, ifmMap));
        }
        else if (2049 == portType)
        {
            portTypeInfo.poStrPortType = StringUtil.globalByte(PORT_TYPE_NAME_POS);
        }
        else if (128 == portType)
        {
            portTypeInfo.poStrPortType = StringUtil.globalByte(PORT_TYPE_NAME_PDH);
        }
        else
        {
            portTypeInfo.poStrPortType = StringUtil.globalByte(PORT_TYPE_NAME_OTHER);
        }
    }
    
    private String getGEPortTypeName(Port port, Map<String, Interface> ifmMap)
    {
        // Starts from "GE" and is returned unchanged for a null name or for a name that matches
        // none of the branches.
        String portTypeStr = PORT_TYPE_NAME_ETH;
        String portName = port.getName();
        
        if (portName == null)
        {
            return portTypeStr;
        }
        
        // For names containing "GE", digits before the first "GE" become the rate, so "10GE1/0/1"
        // splits into "10" and "1/0/1" and gives "10GE". Names starting "50|100GE" are instead
        // resolved by port speed: "100G" gives "100GE" and any other speed gives "50GE".
        if (portName.contains(PORT_TYPE_NAME_ETH))
        {
            String portSplit[] = portName.split(PORT_TYPE_NAME_ETH);
            if (portSplit[0] != null && portSplit[0].matches("[0-9]+"))
            {
                portTypeStr = portSplit[0] + PORT_TYPE_NAME_ETH;
            }
            
            if (portName.startsWith("50|100GE"))
            {
                if ("100G".equals(port.getSpeed()))
                {
                    portTypeStr = "100GE";
                }
                else
                {
                    portTypeStr = "50GE";
                }
            }
        }
        else if (portName.contains(GE_IFM_NAME))
        {
            // Names such as "GigabitEthernet0/0/1" contain no "GE", so they reach this branch and
            // become 10GE only when the matching interface reports a speed of at least 5000000000.
            Interface ifm = ifmMap.get(port.getDevID() + port.getName());
            if (ifm != null && ifm.getIfOperSpeed() != null && ifm.getIfOperSpeed().longValue() >= PORT_SPEED_FILT)
            {
                portTypeStr = PORT_TYPE_10GE_NAME_ETH;
            }
        }
        else if (portName.startsWith(PORT_TYPE_FLEXE_NAME_ETH))
        {
            // The text between "FlexE-" and the next "G" must be all digits, so "FlexE-50G1/0/1"
            // gives "50GE"; the "FlexE-50|100G" prefix is then resolved by speed, as in the first
            // branch.
            String portLevel = StringUtils.substringBetween(portName, PORT_TYPE_FLEXE_NAME_ETH, "G");
            if (StringUtils.isNumeric(portLevel))
            {
                portTypeStr = portLevel + PORT_TYPE_NAME_ETH;
            }
            if (portName.startsWith("FlexE-50|100G"))
            {
                if ("100G".equals(port.getSpeed()))
                {
                    portTypeStr = "100GE";
                }
                else
                {
                    portTypeStr = "50GE";
                }
            }

        }

        return portTypeStr;
    }
    
    private void setPortStatistics(Port port, Map<String, AsnPortTypeInfo> portTypeInfoMap, Map<String, Interface> ifmMap)
    {
        // Uses the devID-plus-name key built in processForOtherProc, so a port whose interface was
        // not returned for its device and type condition is dropped here.
        Interface ifm = ifmMap.get(port.getDevID() + port.getName());

        //没有ifm的接口不统计
        if (ifm == null)
        {
            LOGGER.warn("devID:{} portName:{} not exist int ifm." ,port.getDevID(), port.getName());
            return;
        }

        int portType = port.getPortType();
        String portTypeName ;
        // Ports of this type are split by derived name, so "1025_10GE" and "1025_GE" become
        // separate entries that both carry porttype 1025; other types key on the number alone.
        if (portType == 1025)
        {
            portTypeName = portType + "_" + getGEPortTypeName(port, ifmMap);
        }
        else{
            //为了方便区分GE下的10GE端口，POS口，PDH口和其他端口部分统计为两个相同的portType
            portTypeName = Integer.toString(portType);
        }
        int iPortStatus = port.getOperStatus();
        
        // The first port under a key creates the entry and sets its type and name; later ports
        // under that key only update the counts.
        if (null == portTypeInfoMap.get(portTypeName))
        {
            AsnPortTypeInfo portTypeInfo = getDefaultPortTypeInfo();
            portTypeInfo.porttype = portType;
            setPortTypeName(portType, portTypeInfo, port, ifmMap);
            setPortTypeInfoValue(iPortStatus, portTypeInfo);
            portTypeInfoMap.put(portTypeName, portTypeInfo);
        }
        else
        {
            AsnPortTypeInfo portTypeInfo = portTypeInfoMap.get(portTypeName);
            setPortTypeInfoValue(iPortStatus, portTypeInfo);
        }
    }
    private Collection<Interface> getIfmIndex(Collection<Port> ports, Map<Integer, List<Port>> portMap)
    {
        Map<Integer, HashSet<Integer>> devId2qTypes = new HashMap<>();
        for (Port portTemp : ports)
        {
            // Ports whose name maps to 65635 are left out of both portMap and the conditions, so
            // they are never counted.
            int type = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(portTemp.getName());
            if (type == 65635)
            {
                continue;
            }
            // Type values are gathered per device in a set, so each device and type pair yields
            // exactly one condition.
            HashSet<Integer> qTypes = devId2qTypes.computeIfAbsent(portTemp.getDevID(),k -> new HashSet<>());
            qTypes.add(portTemp.getPortType());
            
            List<Port> tmp = portMap.computeIfAbsent(portTemp.getDevID(),k -> new ArrayList<>());
            tmp.add(portTemp);
        }
        
        Collection<Interface> ifmIndexList = new ArrayList<>();
        for (Map.Entry<Integer, HashSet<Integer>> entry: devId2qTypes.entrySet())
        {
            for (Integer type: entry.getValue())
            {
                Interface condition = new Interface();
                condition.setDevID(entry.getKey());
                // The port's type value serves as the interface type condition for the interface
                // query.
                condition.setiQIfType(type);
                ifmIndexList.add(condition);
            }
        }
        
        return ifmIndexList;
    }
}
