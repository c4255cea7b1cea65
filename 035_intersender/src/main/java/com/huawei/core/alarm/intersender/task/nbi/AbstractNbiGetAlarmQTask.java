/*
 * Splits the query instances decoded from a request into NE, board, port and path levels, and
 * hands each level to subclass hooks. An NE whose product version is recent enough gets the HFTP
 * or port-specific handling; otherwise the generic NETCONF instance query is used. Subclasses
 * supply decode and the four hooks, and executeTask calls the levels in the fixed order NE, board,
 * port, path, all writing into the same response. Each level repeats the version check through
 * TEDeviceCache.
 */
package com.huawei.core.alarm.intersender.task.nbi;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.trans.common.util.InstancePara;
import com.huawei.trans.ptn.vmtperformance.impl.otne2e.thresholdset.GetThresholdTask;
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

public abstract class AbstractNbiGetAlarmQTask<ReqAsnType extends FStruct, RspAsnType extends FStruct> extends AbstractQTask<ReqAsnType, RspAsnType>
{
    private static final Logger LOGGER = LoggerFactory.getLogger(AbstractNbiGetAlarmQTask.class);
    /**
     * Lowest product version that isSupportPerfOptimize accepts for the optimized queries.
     */
    private static final String NE_VERSION_SUPPORT_HFTP="5.111.99.99";
    /**
     * For subclasses that build board instance names from a prefix and separator.
     */
    protected static final String BOARD_INSTANCE_NAME_PREFIX = "board=";
    protected static final String BOARD_INSTANCE_NAME_SEPARATOR = ",";
    
    protected abstract Collection<InstancePara> decode(ReqAsnType req);
    protected abstract void processNeQueryViaHFTP(InstancePara neObj, RspAsnType rsp);
    protected abstract void processBoardQueryViaHFTP(List<InstancePara> boardObjs, RspAsnType rsp);
    protected abstract void processPortQueryViaNetconf(List<InstancePara> portObjs, RspAsnType rsp);
    protected abstract void processInsQueryViaNetconf(List<InstancePara> insObjs, RspAsnType rsp);

    @Override
    public void executeTask(ReqAsnType req, RspAsnType rsp, Task task)
    {
        Collection<InstancePara> insObjs = decode(req);
        // A null or empty decode result leaves rsp untouched.
        if(insObjs == null || insObjs.size() <= 0){
            return;
        }
        
        List<InstancePara> neObjs = new ArrayList<InstancePara>();
        List<InstancePara> boardObjs = new ArrayList<InstancePara>();
        List<InstancePara> portObjs = new ArrayList<InstancePara>();
        List<InstancePara> pathObjs = new ArrayList<InstancePara>();
        // The order of tests decides the level: isNeQuery wins first, then portID <= 0 means
        // board, then nmPathID <= 0 means port, and anything else is a path. For example, portID 3
        // with nmPathID 0 is a port.
        for (InstancePara insObj : insObjs){
            if (insObj.isNeQuery()){
                neObjs.add(insObj);
                continue;
            }                
            if (insObj.portID <= 0){
                boardObjs.add(insObj);
                continue;
            } 
            if (insObj.nmPathID <= 0){
                portObjs.add(insObj);
                continue;
            } 
            
            pathObjs.add(insObj);
        }
        
        processNeQuery(neObjs, rsp);
        processBoardQuery(boardObjs,rsp);
        processPortQuery(portObjs, rsp);
        processPathQuery(pathObjs, rsp);
    }
    
    protected boolean isSupportPerfOptimize(int neId){
        DevSysInfo devSysInfo = TEDeviceCache.getInstance().getDevice(neId);
        // An NE missing from the cache, or one whose version compares lower than the threshold,
        // returns false and falls back to NETCONF.
        if (devSysInfo == null || GetThresholdTask.compareVersion(NE_VERSION_SUPPORT_HFTP, devSysInfo.getDevProductVersion()) > 0) {
            LOGGER.info("Not Support the optimize, neId{}, devSysInfo:{}",neId,devSysInfo);
            return false;
        }
        
        return true;
    }
    
    protected void processNeQuery(List<InstancePara> neObjs, RspAsnType rsp) {
        for (InstancePara neObj : neObjs) {
            if (isSupportPerfOptimize(neObj.neID)){
                processNeQueryViaHFTP(neObj, rsp);
            }else {
                // Wraps the single NE in a fixed-size list, so each unsupported NE costs one
                // NETCONF call.
                processInsQueryViaNetconf(Arrays.asList(neObj), rsp);
            }                
        }
    }
    
    protected void processBoardQuery(List<InstancePara> boardObjs, RspAsnType rsp) {
        // Grouping by NE checks the version once per NE and lets a supported NE receive all its
        // boards in one HFTP call.
        Map<Integer, List<InstancePara>> neObjsMap = boardObjs.stream().collect(Collectors.groupingBy(InstancePara::getNeID));
        List<InstancePara> neBoardObjs = null;
        for (Map.Entry<Integer, List<InstancePara>> entry : neObjsMap.entrySet()) {
            neBoardObjs = entry.getValue();
            if (neBoardObjs == null || neBoardObjs.size() <= 0) {
                continue;
            }
            
            if (isSupportPerfOptimize(entry.getKey())){
                processBoardQueryViaHFTP(neBoardObjs, rsp);
            }else {
                processInsQueryViaNetconf(neBoardObjs, rsp);
            }
        }
    }
    
    protected void processPortQuery(List<InstancePara> portObjs, RspAsnType rsp) {
        for (InstancePara portObj : portObjs) {
            if (isSupportPerfOptimize(portObj.neID)){
                // Even on supported NEs, ports go through the port-specific hook, one call per
                // port.
                processPortQueryViaNetconf(Arrays.asList(portObj), rsp);
                
            }else {
                processInsQueryViaNetconf(Arrays.asList(portObj), rsp);
            }
        }
    }
    
    protected void processPathQuery(List<InstancePara> pathObjs, RspAsnType rsp) {
        // Paths always use the generic NETCONF query without a version check, and the hook is
        // called even when the list is empty.
        processInsQueryViaNetconf(pathObjs,rsp);
    }
}
