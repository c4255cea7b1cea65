/*
 * Turns node status refreshes from network elements into topology status updates in two forms.
 * sendTopoStatus runs each MapIfFreshNodeStatReq in a notification through convert and sends the
 * results together as one asynchronous message to receiver process '3'. convert places every
 * non-null status field into its own bit range by mask, through createSeviceState, calcValWithMask
 * and calcStartPosByMask. getJSONObject instead builds one JSON state object per non-null field
 * and also includes the communication state, which convert leaves out.
 */
package com.huawei.nglct.topo;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_imaptopocmd.MapIfFreshNodeStatNtf;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_imaptopocmd.MapIfFreshNodeStatReq;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_imaptopocmd.MapNodeStatus;
import com.beldatra.imap.common.asn1.common.resource.AsnSeviceState;
import com.beldatra.imap.common.asn1.common.topo.AsnTopoStatusInfo;
import com.beldatra.imap.common.asn1.common.topo.AsnTopoStatusInfoReq;
import com.huawei.vmf.adapter.common.fdn.NEUniResIDParser;
import com.huawei.vmf.adapter.common.topo.ObjectStates;

import java.math.BigInteger;
import java.text.MessageFormat;
import java.util.Collections;
import java.util.Enumeration;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 网管扩展网元通过拓扑状态变化上报主动刷新网元拓扑状态
 *
 */
public class TopoStatusUtil
{

    final private static Logger LOGGER = LoggerFactory.getLogger(TopoStatusUtil.class);
    
    /**
     * Receiver process id set in the header of every message sendTopoStatus sends.
     */
    final private static char EMF_RES_PROC_ID = '3';
    
    /**
     * Command code passed to createMSGHead for the status update message.
     */
    final private static char TOPO_CMD_UPDATE_STATE_BY_EMS = 0x0108;

    /**
     * Position written to iPos of every service state created here.
     */
    final private static BigInteger STATUS_POS = BigInteger.valueOf(3);
    
    //网关状态掩码
    final private static int TOPO_STATUS_MASK_IS_MASK_GATEWAY = 0x0010;
    
    //网元配置状态掩码
    final private static int TOPO_STATUS_MASK_CONFIG_STATE = 0x0020;
    
    //网元预配状态掩码
    final private static int TOPO_STATUS_MASK_PRECONFIG_STATE = 0x0040;
    
    //网元登录状态掩码
    final private static int TOPO_STATUS_MASK_LOGIN_STATE = 0x0080;
    
    //网元同步状态掩码
    final private static int TOPO_STATUS_MASK_SYNC_STATE = 0x0100;
    
    //netype为ason掩码
    final private static int TOPO_STATUS_MASK_ASON_STATE = 0x0200;
    
    //netype为control掩码
    final private static int TOPO_STATUS_MASK_NE_SCBMODE = 0x0c00;
    //实体机架图类型掩码
    final private static int TOPO_STATUS_MASK_NE_RACKTYPE = 0x1000;
    
    /**
     * 将拓扑刷新类型转化为网关格式
     */
    public static AsnTopoStatusInfo convert(BigInteger devID, MapNodeStatus nodeStatus)
    {
        AsnTopoStatusInfo topoStatusInfo = new AsnTopoStatusInfo();
        // The object id is "NE=" followed by the device id as a plain integer with no grouping
        // separators; for example, device 12345 gives "NE=12345". The BigInteger is narrowed with
        // intValue first.
        topoStatusInfo.strObjID = MessageFormat.format("NE={0,number,###}", Integer.valueOf(devID.intValue())).getBytes();
        //节点属性为空，直接返回
        if(nodeStatus == null)
        {
            // The result then carries only the object id and an empty status list.
            return topoStatusInfo;
        }
        //需要转换的节点状态
        if(nodeStatus.gwType != null)
        {
            // Each non-null field becomes one service state under its own mask; null fields are
            // left out rather than sent as zero.
            topoStatusInfo.oStatus.add(createSeviceState(nodeStatus.gwType, TOPO_STATUS_MASK_IS_MASK_GATEWAY));
        }
        if(nodeStatus.configState != null)
        {
            BigInteger realConfigState = BigInteger.ZERO;
            // Config state is inverted: 0 becomes 1, and any other value becomes 0.
            if(nodeStatus.configState.intValue() == 0)
            {
                realConfigState = BigInteger.valueOf(1);
            }
            topoStatusInfo.oStatus.add(createSeviceState(realConfigState, TOPO_STATUS_MASK_CONFIG_STATE));
        }
        if(nodeStatus.preconfigState != null)
        {
            topoStatusInfo.oStatus.add(createSeviceState(nodeStatus.preconfigState, TOPO_STATUS_MASK_PRECONFIG_STATE));
        }
        if(nodeStatus.loginState != null)
        {
            topoStatusInfo.oStatus.add(createSeviceState(nodeStatus.loginState, TOPO_STATUS_MASK_LOGIN_STATE));
        }
        if(nodeStatus.reserved0 != null)
        {
            // reserved0 to reserved3 carry sync, ASON, SCB mode and rack type. The SCB mode mask
            // 0x0c00 spans two bits, so it holds values 0 to 3.
            topoStatusInfo.oStatus.add(createSeviceState(nodeStatus.reserved0, TOPO_STATUS_MASK_SYNC_STATE));
        }
        if(nodeStatus.reserved1 != null)
        {
            topoStatusInfo.oStatus.add(createSeviceState(nodeStatus.reserved1, TOPO_STATUS_MASK_ASON_STATE));
        }
        if(nodeStatus.reserved2 != null)
        {
            topoStatusInfo.oStatus.add(createSeviceState(nodeStatus.reserved2, TOPO_STATUS_MASK_NE_SCBMODE));
        }
        if(nodeStatus.reserved3 != null)
        {
            topoStatusInfo.oStatus.add(createSeviceState(nodeStatus.reserved3, TOPO_STATUS_MASK_NE_RACKTYPE));
        }
        return topoStatusInfo;
    }

    /**
     * Widens the int mask to BigInteger for the overload below.
     */
    private static AsnSeviceState createSeviceState(BigInteger iStatus, int iStatusMask)
    {
        return createSeviceState(iStatus, BigInteger.valueOf(iStatusMask));
    }

    private static AsnSeviceState createSeviceState(BigInteger iStatus, BigInteger iStatusMask)
    {
        AsnSeviceState seviceState = new AsnSeviceState();
        seviceState.iPos = STATUS_POS;
        //通过掩码计算
        seviceState.iStatus = calcValWithMask(iStatus, iStatusMask);
        // The mask is stored unshifted next to the shifted value, so status and mask describe the
        // same bit range.
        seviceState.iStatusMask = iStatusMask;
        return seviceState;
    }

    /**
     * 将节点状态刷新转化为拓扑 REST 接口（/rest/topology/v3/states）的状态对象，每个有值的状态一个
     */
    public static JSONArray getJSONObject(MapIfFreshNodeStatReq nodeStat)
    {
        JSONArray states = new JSONArray();
        MapNodeStatus nodeStatus = nodeStat.nodeStatus;
        // With no node status the array stays empty.
        if (nodeStatus == null)
        {
            return states;
        }
        // Every state object shares the native id serialized from the device id.
        String nativeId = new NEUniResIDParser(nodeStat.devID.intValue()).serialize();
        // The communication state appears only here; convert has no mask for it.
        addState(states, nativeId, ObjectStates.COMM_STATUS, nodeStatus.commuState);
        addState(states, nativeId, ObjectStates.NE_STATUS_GWTYPE, nodeStatus.gwType);
        // Config state is inverted as in convert: 0 becomes 1, and any other value becomes 0.
        addState(states, nativeId, ObjectStates.NE_UN_CONFIGED, nodeStatus.configState == null ? null
            : BigInteger.valueOf(nodeStatus.configState.intValue() == 0 ? 1 : 0));
        addState(states, nativeId, ObjectStates.NE_STATUS_PRECONFIG, nodeStatus.preconfigState);
        addState(states, nativeId, ObjectStates.NE_UNLOGINED, nodeStatus.loginState);
        addState(states, nativeId, ObjectStates.NE_STATUS_INCONSISTENT, nodeStatus.reserved0);
        addState(states, nativeId, ObjectStates.NE_STATUS_ASONFEATURE, nodeStatus.reserved1);
        addState(states, nativeId, ObjectStates.NE_STATUS_SCB, nodeStatus.reserved2);
        addState(states, nativeId, ObjectStates.NE_STATUS_OUTDOORRACK, nodeStatus.reserved3);
        return states;
    }

    private static void addState(JSONArray states, String nativeId, String stateType, BigInteger stateValue)
    {
        // Null values add nothing, so the array holds between zero and nine entries.
        if (stateValue == null)
        {
            return;
        }
        JSONObject state = new JSONObject();
        state.put("nativeId", nativeId);
        state.put("ownerId", "100");
        state.put("stateType", stateType);
        // The value is sent as a plain int.
        state.put("stateValue", stateValue.intValue());
        states.add(state);
    }

    /**
     * 发送节点状态刷新，通知给网关
     */
    public static void sendTopoStatus(MapIfFreshNodeStatNtf clientReq)
    {
        // A null notification sends nothing.
        if(clientReq == null)
        {
            return;
        }
        AsnTopoStatusInfoReq topoStatusInfoReq = new AsnTopoStatusInfoReq();
        AsnTopoStatusInfo topoStatusInfo = null;
        MapIfFreshNodeStatReq nodeStat = null;
        // The notification is iterated as a collection; an empty one still sends a request with no
        // entries.
        Enumeration e = Collections.enumeration(clientReq);
        while(e.hasMoreElements())
        {
            nodeStat = (MapIfFreshNodeStatReq) e.nextElement();
            topoStatusInfo = convert(nodeStat.devID, nodeStat.nodeStatus);
            topoStatusInfoReq.add(topoStatusInfo);
        }
        LOGGER.info("notify topo refresh, origin req: {},topoStatusInfoReq: {}.", clientReq, topoStatusInfoReq);
        // The header goes to process '3' with handle 0 and module 0, and the last send argument is
        // null.
        MSGHead msgHead = MSGHeadBuilder.createMSGHead(TOPO_CMD_UPDATE_STATE_BY_EMS);
        msgHead.receiverProcID = EMF_RES_PROC_ID;
        msgHead.receiverProcHandle = 0;
        msgHead.receiverModule = 0;
        TEASN1CommMgr.sendAsyncMessage(msgHead, topoStatusInfoReq, null);
    }

    private static BigInteger calcValWithMask(BigInteger valObj, BigInteger maskObj)
    {
        // A missing value or mask gives zero.
        if(valObj == null || maskObj == null)
        {
            return BigInteger.ZERO;
        }
        int val = valObj.intValue();
        int mask = maskObj.intValue();
        
        int startPos = calcStartPosByMask(mask);
        // Shifts the value so its lowest bit lands on the mask's lowest bit. Example: mask 0x0c00
        // has its lowest bit at position 10 (startPos 11), so value 2 becomes 0x0800, which is
        // kept as is.
        int valWithMask = val << (startPos - 1);
        // Only a result above the mask is cut down with AND. Example: value 5 under mask 0x0c00
        // gives 0x1400, which becomes 0x0400.
        if(valWithMask > mask)
        {
        	valWithMask = valWithMask & mask;
        }
        return BigInteger.valueOf(valWithMask);
    }

    /**
     * Returns the 1-based position of the lowest set bit, or 0 when the mask is 0. Example: 0x0020
     * gives 6, and 0x0080 gives 8.
     */
    public static int calcStartPosByMask(int mask)
    {
        int maskStartPos = 0;
        for(int pos = 0; pos < 32; pos++)
        {
            if(((mask >> pos) & 1) == 1)
            {
                maskStartPos = pos + 1;
                break;
            }
        }
        return maskStartPos;
    }

}
