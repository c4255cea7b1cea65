/*
 * Turns a set of changed attribute elements into one port-change report. Each element whose
 * attribute ID appears in the lookup table becomes one port entry. That entry holds a port index
 * taken from the element's object ID and an attribute list with the converted ID and integer
 * value. A tag value of 1 adds two more attributes to the list. The class is static and holds no
 * state besides the logger, so calls need no ordering.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethinterface.event;

import com.huawei.network.qasn.m_q_ipbase.QAsnAttrValue;
import com.huawei.network.qasn.m_q_ipbase.QAsnMstpPortChgRpt;
import com.huawei.network.qasn.m_q_inventory_ipbase.QAsnMstpPortIndex;
import com.huawei.network.qasn.m_q_ipbase.QAsnMstpPortInfo;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralKeyValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.ethxc.TEEthXCUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;

/**
 * ETH接口消息生成
 * 
 *
 */
public final class TEEthInfCreateMsg
{
    private static final Logger e2elogger = TELogFactory.getE2ELogger();
    
    private TEEthInfCreateMsg()
    {
        // nothing
    }
    
    /**
     * 根据ETH接口变更生成消息
     */
    public static TEEthInfAttrChgMsg createAttrChangeMessage(
        Map<TEGnlValueElement, Operation> elementOperMap)
    {
        // Only the map's keys are read. Each key is filtered and converted independently, so
        // element order affects only the order of entries in the report.
        Set<TEGnlValueElement> elementSet = elementOperMap.keySet();
        
        QAsnMstpPortChgRpt asnRpt = new QAsnMstpPortChgRpt();
        asnRpt.portInfoList.addAll(createQAsnMstpPortInfo(elementSet));
        // Returns null, not an empty message, when no element carries a table attribute, so
        // callers must null-check before sending.
        if(asnRpt.portInfoList.isEmpty())
        {
            return null;
        }
        else
        {
            return new TEEthInfAttrChgMsg(asnRpt);
        }
    }

    private static Collection<QAsnMstpPortInfo> createQAsnMstpPortInfo(
        Collection<TEGnlValueElement> elementSet)
    {
        Collection<QAsnMstpPortInfo> asnPortInfoList = new ArrayList<QAsnMstpPortInfo>();
        // A null or empty input yields an empty list rather than null, which lets the caller call
        // addAll without a guard.
        if((null == elementSet) || elementSet.isEmpty())
        {
            return asnPortInfoList;
        }
        for(TEGnlValueElement ele : elementSet)
        {
            QAsnMstpPortInfo asnInfo = createQAsnMstpPortInfo(ele);
            // Elements filtered out by the attribute table come back as null and are dropped here.
            if(null != asnInfo)
            {
                asnPortInfoList.add(asnInfo);
            }
        }
        return asnPortInfoList;
    }

    /**
     * Yields null for attributes outside the table. Otherwise it yields an entry with exactly one
     * port index and one to three attribute values.
     */
    private static QAsnMstpPortInfo createQAsnMstpPortInfo(
        TEGnlValueElement ele)
    {
        // 只上报E2E关注的属性
        if(!getStnE2EAttrIDMap().containsKey(ele.getGnlKeyValue().getAttrID()))
        {
            return null;
        }
        QAsnMstpPortInfo asnInfo = new QAsnMstpPortInfo();
        asnInfo.portIndex = createQAsnMstpPortIndex(ele.getGnlKeyValue());
        asnInfo.attrList.addAll(createQAsnAttrValue(ele.getGnlKeyValue().getAttrID(),
            ele.getGnlValue()));
        // The byte fields are set to zero-length arrays, not left null, so every entry carries all
        // four fields with empty content.
        asnInfo.phyParams = "".getBytes();
        asnInfo.portLabel = "".getBytes();
        asnInfo.portName = "".getBytes();
        asnInfo.portOwner = "".getBytes();
        return asnInfo;
    }
    
    /**
     * 获取e2e端口名
     * 
     * @param e2ePortID e2e端口ID
     * @param e2ePortType e2e端口类型
     * @return 端口名
     */
    protected static Object getEthPortName(int e2ePortID, int e2ePortType)
    {
        // Type 0 gives "PORT" plus the ID and any other type gives "VCTRUNK" plus the ID. For
        // example, ID 3 with type 0 gives "PORT3", and with type 1 gives "VCTRUNK3".
        if(0 == e2ePortType)
        {
            return "PORT" + e2ePortID;
        }
        else
        {
            return "VCTRUNK" + e2ePortID;
        } 
    } 

    private static QAsnMstpPortIndex createQAsnMstpPortIndex(TEGeneralKeyValue gnlKeyValue)
    {
        QAsnMstpPortIndex asnPortIndex = new QAsnMstpPortIndex();
        // objectID的前三位依次为neID、slotID、portID
        int[] objIDArr = gnlKeyValue.getTEOBJECTID();
        // The object ID array must have at least three elements, or indexing throws
        // ArrayIndexOutOfBoundsException.
        int neID = objIDArr[0];
        int slotID = objIDArr[1];
        int webPortID = objIDArr[2];
        asnPortIndex.neID = neID;
        asnPortIndex.slotID = slotID;
        // The third object ID element is split by TEEthXCUtil into the reported port ID and port
        // type.
        asnPortIndex.portID = TEEthXCUtil.getE2EPortID(webPortID);
        asnPortIndex.portType = TEEthXCUtil.getE2EPortType(webPortID);
        // The sub-slot and VB fields are fixed at 0xFF (255) and -1 for every entry.
        asnPortIndex.subSlotID = 0xFF;
        asnPortIndex.vbID = -1;
        
        return asnPortIndex;
    }

    private static List<QAsnAttrValue> createQAsnAttrValue(int attrID,
        TEGeneralValue gnlValue)
    {
        List<QAsnAttrValue> asnValueList = new ArrayList<QAsnAttrValue>();
        QAsnAttrValue asnValue = new QAsnAttrValue();
        asnValue.attrID = convertToE2EAttrID(attrID);
        // 上报的属性值按整型取
        asnValue.attrValue = gnlValue.getiValue();
        asnValue.accessState = 0;
        
        asnValueList.add(asnValue);
        // This runs after the ID has been converted, so specialHandle compares the converted ID.
        // Trace: source attribute 401488 with value 1 maps to ETHIF_ATTR_TAG (1). It then gets
        // VLAN (2) and USERPRIORITY (4) entries, each with value -1 and access state 2, giving a
        // list of three.
        specialHandle(asnValueList, asnValue);
        return asnValueList;
    }

    /**
     * TAG属性为Tag Aware时，追加VLAN和用户优先级属性
     * 
     * @param asnValueList ASN属性值列表
     * @param orginValue 原始ASN属性值实例
     */
    private static void specialHandle(List<QAsnAttrValue> asnValueList,
        QAsnAttrValue orginValue)
    {
        // Both table keys that map to ETHIF_ATTR_TAG reach this branch. Any tag value other than 1
        // adds nothing.
        if(TEEthInfE2EAttrConstants.ETHIF_ATTR_TAG == orginValue.attrID)
        {
            final int TAG_AWARE = 1;
            if(TAG_AWARE == orginValue.attrValue)
            {
                QAsnAttrValue asnValue = new QAsnAttrValue();
                // 指示vlan属性
                asnValue.attrID = TEEthInfE2EAttrConstants.ETHIF_ATTR_VLAN;
                asnValue.attrValue = -1;
                asnValue.accessState = 2;
                asnValueList.add(asnValue);
                
                asnValue = new QAsnAttrValue();
                // 指示用户优先级
                asnValue.attrID = TEEthInfE2EAttrConstants.ETHIF_ATTR_USERPRIORITY;
                asnValue.attrValue = -1;
                asnValue.accessState = 2;
                asnValueList.add(asnValue);
            }
        }
    }
    
    /**
     * If the ID is not in the table, the source ID itself is returned unchanged and an error is
     * logged. Within this class, the only caller passes IDs that have already passed the table
     * check.
     */
    private static int convertToE2EAttrID(int attrID)
    {
        int e2eID = attrID;
        Integer e2eIDObj = getStnE2EAttrIDMap().get(attrID);
        if(null != e2eIDObj)
        {
            e2eID = e2eIDObj;
        }
        else
        {
            e2elogger.error("not found e2e id. stnID->" + attrID);
        }
        
        return e2eID;
    }
    
    /**
     * 获取拓扑和E2E交互的属性ID列表. <br>
     *
     * @return E2E上报的属性ID集合
     */
    private static Map<Integer, Integer> getStnE2EAttrIDMap()
    {
        // Builds a fresh map on every call. It has 21 keys but 16 distinct values, because TAG,
        // VLAN, USERPRIORITY, PE_TYPE and ENTRYCHECK are each the target of two keys. Adding a key
        // here both lets that attribute through the filter and defines its reported ID.
        Map<Integer, Integer> map = new HashMap<Integer, Integer>();
        map.put(401488,
            TEEthInfE2EAttrConstants.ETHIF_ATTR_TAG);
        map.put(401489,
            TEEthInfE2EAttrConstants.ETHIF_ATTR_VLAN);
        map.put(401509,
            TEEthInfE2EAttrConstants.ETHIF_ATTR_USERPRIORITY);
        map.put(401491,
            TEEthInfE2EAttrConstants.ETHIF_ATTR_ENABLE);
        map.put(401492,
            TEEthInfE2EAttrConstants.ETHIF_ATTR_WORKMODE);
        map.put(401493,
            TEEthInfE2EAttrConstants.ETHIF_ATTR_MAXPKTLEN);
        map.put(401494,
            TEEthInfE2EAttrConstants.ETHIF_ATTR_PHYMACPARA);
        map.put(401495,
            TEEthInfE2EAttrConstants.ETHIF_ATTR_MACLOOPBACK);
        map.put(401496,
            TEEthInfE2EAttrConstants.ETHIF_ATTR_PHYLOOPBACK);
        map.put(401500,
            TEEthInfE2EAttrConstants.ETHIF_ATTR_FCMODE);
        map.put(401502,
            TEEthInfE2EAttrConstants.ETHIF_ATTR_BCEN);
        map.put(401503,
            TEEthInfE2EAttrConstants.ETHIF_ATTR_BCLMT);
        map.put(401504,
            TEEthInfE2EAttrConstants.ETHIF_ATTR_FCMODEAUTO);
        map.put(401505,
            TEEthInfE2EAttrConstants.ETHIF_ATTR_PE_TYPE);
        map.put(401507,
            TEEthInfE2EAttrConstants.ETHIF_ATTR_ENTRYCHECK);
        map.put(401510,
            TEEthInfE2EAttrConstants.ETHIF_ATTR_TAG);
        map.put(401511,
            TEEthInfE2EAttrConstants.ETHIF_ATTR_VLAN);
        map.put(401512,
            TEEthInfE2EAttrConstants.ETHIF_ATTR_USERPRIORITY);
        map.put(401514,
            TEEthInfE2EAttrConstants.ETHIF_ATTR_SCRAMBLE);
        map.put(401520,
            TEEthInfE2EAttrConstants.ETHIF_ATTR_PE_TYPE);
        map.put(401523,
            TEEthInfE2EAttrConstants.ETHIF_ATTR_ENTRYCHECK);

        return map;
    }
}
