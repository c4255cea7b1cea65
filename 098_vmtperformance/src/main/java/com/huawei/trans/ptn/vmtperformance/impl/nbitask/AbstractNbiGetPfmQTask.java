/*
 * Runs a management-system performance query. A subclass decodes the request into InstancePara
 * objects, which are sorted into NE, board, port and path scopes, and each scope goes to its own
 * processing step. For NE and board scopes, the device version decides between the HFTP-based path
 * and the per-instance NETCONF path. Ports use the port NETCONF path only when the NE version
 * qualifies and the port lookup succeeds, and paths always use the per-instance path. The concrete
 * queries live in the five abstract methods, which all write into the same response object.
 */
package com.huawei.trans.ptn.vmtperformance.impl.nbitask;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.alarm.overqx.buffer.almbuffer.MultiShelfSlotUtil;
import com.huawei.core.util.errorcode.Result;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.trans.ptn.vmtperformance.impl.instance.InstancePara;
import com.huawei.trans.ptn.vmtperformance.impl.otne2e.thresholdset.GetThresholdTask;
import com.huawei.trans.ptn.vmtperformance.service.TEServiceCenter;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 网管查询性能流程优化接口实现抽象类
 * 
 * @param <ReqAsnType> 查询请求消息解码类
 * @param <RspAsnType> 查询响应消息编码类
 * 
 */
public abstract class AbstractNbiGetPfmQTask<ReqAsnType extends FStruct, RspAsnType extends FStruct>
    extends AbstractQTask<ReqAsnType, RspAsnType>
{
    // lgger对象
    protected final Logger LOGGER = LoggerFactory.getLogger(getClass());
    
    // 设备版本支持HFTP查询的最低版本
    private static final String NE_VERSION_SUPPORT_HFTP = "5.111.06.60";
    
    /**
     * 数据库查询board类型实例串部分名称的分隔符
     */
    final protected static String BOARD_INSTANCE_NAME_SEPARATOR = ",";
    
    /**
     * 按实例范围分组后分别查询性能数据
     */
    @Override
    public void executeTask(ReqAsnType req, RspAsnType rsp, Task task)
    {
        // 同名接口实例解码
        Collection<InstancePara> insObjs = decode(req);
        
        // A null or empty decode result leaves the response untouched.
        if (null == insObjs || 0 == insObjs.size())
        {
            return;
        }
        
        // 根据网管查询实例对象范围分组：网元、单板、端口、通路
        List<InstancePara> neObjs = new ArrayList<InstancePara>();
        List<InstancePara> boardObjs = new ArrayList<InstancePara>();
        List<InstancePara> portObjs = new ArrayList<InstancePara>();
        List<InstancePara> pathObjs = new ArrayList<InstancePara>();
        for (InstancePara insObj : insObjs)
        {
            // The checks run in this order, so an instance that reports more than one scope is
            // placed by the first true check. Anything that is none of NE, slot or port is treated
            // as a path.
            if (insObj.isNbiNeQuery())
            {
                neObjs.add(insObj);
            }
            else if (insObj.isNbiSlotQuery())
            {
                boardObjs.add(insObj);
            }
            else if (insObj.isNbiPortQuery())
            {
                portObjs.add(insObj);
            }
            else
            {
                pathObjs.add(insObj);
            }
        }
        
        // 根据分类后的多个实例分别获取性能数据
        processNeQuery(neObjs, rsp);
        // Runs after the NE scope and before ports and paths. Each step writes into the same rsp,
        // so entries appear grouped by scope in this order.
        processBoardQuery(boardObjs, rsp);
        processPortQuery(portObjs, rsp);
        processPathQuery(pathObjs, rsp);
    }
    
    /**
     * 判断设备版本是否支持网管查询流程优化功能
     * 
     * @param neId
     * @return true 支持网管查询流程优化功能，否则不支持
     */
    protected boolean isSupportPerfOptimize(int neId)
    {
        // A device missing from TEDeviceCache is treated as unsupported, so its instances fall
        // back to the per-instance NETCONF path.
        DevSysInfo devSysInfo = TEDeviceCache.getInstance().getDevice(neId);
        if (null == devSysInfo)
        {
            LOGGER.error("DevSysInfo is null, failed to get ne version, {}", neId);
            return false;
        }
        
        // 判断设备版本是否大于规定的版本
        String devProductVersion = devSysInfo.getDevProductVersion();
        // Only a negative compareVersion result against the threshold version rejects the device;
        // zero or positive results count as supported.
        if (GetThresholdTask.compareVersion(devProductVersion, NE_VERSION_SUPPORT_HFTP) < 0)
        {
            return false;
        }
        
        return true;
    }
    
    /**
     * 判断网元是否支持网元级查询性能
     * 
     * @param neId 网元ID
     * @return true 支持，否则不支持
     */
    protected boolean isSupportNeFile(int neId)
    {
        // 判断网元版本是否大于规定的版本
        return isSupportPerfOptimize(neId);
    }
    
    /**
     * 判断网元是否支持单板级查询性能
     * 
     * @param neId 网元ID
     * @return true 支持，否则不支持
     */
    protected boolean isSupportBoardFile(int neId)
    {
        // 判断网元版本是否大于规定的版本
        return isSupportPerfOptimize(neId);
    }
    
    /**
     * 判断网元是否支持端口级查询性能
     * @param neId 网元ID
     * @return true 支持，否则不支持
     */
    protected boolean isSupportPortQuery(int neId) {
        return isSupportPerfOptimize(neId);
    }
    
    /**
     * 网管网元级查询性能
     * 
     * @param neObjs 待查询的网元实例
     * @param rsp 查询响应消息
     */
    protected void processNeQuery(List<InstancePara> neObjs, RspAsnType rsp)
    {
        // Each NE instance is checked and queried on its own. A mixed list can therefore send some
        // NEs through HFTP and others through NETCONF, with one call per instance.
        if (null == neObjs || 0 == neObjs.size())
        {
            return;
        }
        
        // 查询网元级性能
        for (InstancePara neObj : neObjs)
        {
            if (isSupportNeFile(neObj.neID))
            {
                processNeQueryViaHFTP(neObj, rsp);
            }
            else
            {
                processInsQueryViaNetconf(Arrays.asList(neObj), rsp);
            }
        }
    }
    
    /**
     * 网管单板级查询性能
     * 
     * @param boardObjs 待查询的单板实例
     * @param rsp 查询响应消息
     */
    public void processBoardQuery(List<InstancePara> boardObjs, RspAsnType rsp)
    {
        if (null == boardObjs || 0 == boardObjs.size())
        {
            return;
        }
        
        // boardObjs 按网元分组
        Map<Integer, List<InstancePara>> neObjsMap =
            boardObjs.stream().collect(Collectors.groupingBy(InstancePara::getNeID));
        List<InstancePara> neBoardObjs = null;
        // Grouping by NE means the version check and the board query call run once per NE rather
        // than once per board; for example, five boards on two NEs give two calls. The grouping
        // map has no defined order, so the NE order of these calls is not fixed.
        for(Map.Entry<Integer, List<InstancePara>> entry:neObjsMap.entrySet()) {
            neBoardObjs = entry.getValue();
            if(null == neBoardObjs || 0 == neBoardObjs.size())
            {
                continue;
            }
            
            // 支持时按单板优化流程执行查询，否则按实例流程查询
            if (isSupportBoardFile(entry.getKey()))
            {
                processBoardQueryViaHFTP(neBoardObjs, rsp);
            }
            else
            {
                processInsQueryViaNetconf(neBoardObjs, rsp);
            }
        }
    }
    
    /**
     * 网管端口级查询性能，支持端口查询且端口存在时按端口流程查询，否则按实例流程查询
     * @param portObjs 待查询的端口实例
     * @param rsp 查询响应消息
     */
    public void processPortQuery(List<InstancePara> portObjs, RspAsnType rsp) {
        if (null == portObjs || 0 == portObjs.size()) {
            return;
        }
        
        for (InstancePara portObj : portObjs) {
            // The version check runs first and && short-circuits, so isWDMPort's port lookup
            // happens only for NEs that support port queries. A port the lookup cannot find falls
            // back to the per-instance path.
            if (isSupportPortQuery(portObj.neID) && isWDMPort(portObj.neID, portObj.slotID, portObj.portID)) {
                processPortQueryViaNetconf(Arrays.asList(portObj), rsp);
            }
            else {
                processInsQueryViaNetconf(Arrays.asList(portObj), rsp);
            }
        }
    }
    
    /**
     * Unlike the other three scopes, this passes the list on without an empty check, so
     * processInsQueryViaNetconf can receive an empty list.
     */
    public void processPathQuery(List<InstancePara> pathObjs, RspAsnType rsp) {
        // 未优化的流程处理通路查询
        processInsQueryViaNetconf(pathObjs, rsp);
    }

    /**
     * 通过slotId判断端口是否为WDM端口
     * 
     * @param neId
     * @param slotId
     * @param portId
     * @return true 端口存在，否则不存在
     */
    public static boolean isWDMPort(int neId, int slotId, int portId)
    {
        // The combined slotId is split into shelf and slot numbers for the port key; 255 is passed
        // as-is in the fourth position.
        TETransPort portIdx =
            new TETransPort(neId, MultiShelfSlotUtil.getShelfID(slotId), MultiShelfSlotUtil.getSlotID(slotId), 255,
                portId);
        Result<TETransPort> result = TEServiceCenter.getTEMOService().getPortByNO(portIdx);
        
        // Despite the method name, the only test is whether the port lookup returns a valid
        // result, so any port the service knows yields true.
        if (result.isValid())
        {
            return true;
        }
        return false;
    }
    
    /**
     * Turns the request into instance parameters; returning null or an empty collection ends
     * executeTask with no queries.
     */
    public abstract Collection<InstancePara> decode(ReqAsnType req);
    
    public abstract void processNeQueryViaHFTP(InstancePara para, RspAsnType rsp);
    
    public abstract void processBoardQueryViaHFTP(List<InstancePara> boardObjs, RspAsnType rsp);
    
    public abstract void processPortQueryViaNetconf(List<InstancePara> portObjs, RspAsnType rsp);
    
    /**
     * Fallback used by every scope when the optimised path is not taken, and always for paths. It
     * may be given one instance or a whole NE's group.
     */
    public abstract void processInsQueryViaNetconf(List<InstancePara> insObjs, RspAsnType rsp);
}
