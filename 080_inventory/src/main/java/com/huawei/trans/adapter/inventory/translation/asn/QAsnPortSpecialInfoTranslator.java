/*
 * For ports judged OTN by their type code, reads port attributes from the device through
 * WdmPortAttr_OTU and writes them into a QAsnPortSpecialInfo as ID/value pairs, each value being
 * the attribute's text in the platform default charset. encode checks eligibility with isOtnPort,
 * sets the domain type, runs the query and copies the device's port ID into the index. It then
 * appends client-side and line-side attributes and ends with fillPortName, which adds inbound and
 * outbound physical names derived from the board type. The WDMPORT_SPECIAL_* constants supply the
 * pair IDs, and the buildIVS overloads turn int, String and Set values into pairs.
 */
package com.huawei.trans.adapter.inventory.translation.asn;

import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_common.QAsnIDAndValueString;
import com.huawei.network.qasn.m_q_common.QAsnIVSList;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnPortSpecialInfo;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nemgr.otn.ifcfg.portinfo.OtnPortAttrInfo;
import com.huawei.nglct.nemgr.otn.ifcfg.portinfo.TECPPortAttrInfo;
import com.huawei.nglct.nemgr.otn.ifcfg.portinfo.WdmPortAttr_OTU;
import com.huawei.trans.adapter.inventory.TEServiceCenter;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.extendpoint.ifm.task.IQAsnGetPortSpecialInfoTaskExtPoint;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;

import java.util.Iterator;
import java.util.Set;

public class QAsnPortSpecialInfoTranslator implements IQAsnGetPortSpecialInfoTaskExtPoint {
    
    /**
     * The ID of each pair appended below is taken from these constants, numbered consecutively
     * from 100 to 127.
     */
    public static final int WDMPORT_SPECIAL_laserStatus = 100;                //激光开关状态
    
    public static final int WDMPORT_SPECIAL_loopBackMode = 101;                //Loop状态
    
    public static final int WDMPORT_SPECIAL_autoNegotiation = 102;            //是否自动协商
    
    public static final int WDMPORT_SPECIAL_portKind = 103;                    //端口类型

    /*
     * 客户端口属性
     */
    public static final int WDMPORT_SPECIAL_in_clientService = 104;            //客户侧业务类型
    
    public static final int WDMPORT_SPECIAL_in_clientVelocity = 105;            //客户侧速率等级
    
    public static final int WDMPORT_SPECIAL_in_maxLevel = 106;                //客户侧最大发光功率,单位：0.1dBm
    
    public static final int WDMPORT_SPECIAL_in_minLevel = 107;                //客户侧最小发光功率,单位：0.1dBm
    
    public static final int WDMPORT_SPECIAL_out_clientService = 108;            //客户侧业务类型
    
    public static final int WDMPORT_SPECIAL_out_clientVelocity = 109;            //客户侧速率等级
    
    public static final int WDMPORT_SPECIAL_out_maxLevel = 110;                //客户侧最大发光功率,单位：0.1dBm
    
    public static final int WDMPORT_SPECIAL_out_minLevel = 111;                //客户侧最小发光功率,单位：0.1dBm
    

    /*
     * 线路端口属性
     */
    public static final int WDMPORT_SPECIAL_direction = 112;                    //方向

    public static final int WDMPORT_SPECIAL_workBand = 113;                    //工作波段

    public static final int WDMPORT_SPECIAL_oddevenType = 114;                //插值类型

    public static final int WDMPORT_SPECIAL_maxNumberOCh = 115;                //可支持最大波道数

    public static final int WDMPORT_SPECIAL_bIsCover = 116;                    //是否支持插值

    public static final int WDMPORT_SPECIAL_bInOutState = 117;                //是否支持输入输出监测

    public static final int WDMPORT_SPECIAL_bIsPegCapacity = 118;                //是否支持波长转换

    public static final int WDMPORT_SPECIAL_setInWaveNum = 119;                //上下波道号

    public static final int WDMPORT_SPECIAL_setOutWaveNum = 120;                //上下波道号
    
    public static final int WDMPORT_SPECIAL_canChangeWaveList = 121;            //可能的更改波道号列表

    
    /*
     * 其他端口属性
     */
    public static final int WDMPORT_SPECIAL_frequencySpacing = 122;            //通道间隔：单位 GHz，端口属性中的通道属性独有

    
    public static final int WDMPORT_SPECIAL_inName = 123;                    //入向物理位置

    public static final int WDMPORT_SPECIAL_outName = 124;                    //出向物理位置

    public static final int WDMPORT_SPECIAL_laserAutoShut = 125;                //激光自动关断
   
    public static final int WDMPORT_SPECIAL_issupportotnspeed = 126;
    
    public static final int WDMPORT_SPECIAL_SupportFEC = 127;
    
    @Override
    public void encode(Port mo, QAsnPortSpecialInfo asn, IAsnTranslationContext context) throws VMFException {
        
        // Ports failing isOtnPort return before anything, including domainType, is written.
        if(!isOtnPort(mo))return;
            
        // This is set before the device query, so it stays even when the query fails or returns no
        // entries.
        asn.domainType = 3;
        int template = -1;
        WdmPortAttr_OTU otu = new WdmPortAttr_OTU(mo.getDevID(), mo.getSlotID(), mo.getParentRelPosition(), template, true);
        Result<TECPPortAttrInfo> ret = otu.retriveInfo();
        // Only a successful result with a non-null object is used; otherwise asn keeps just the
        // domain type.
        if(ret.isSucess() == true && ret.getResultObj() != null){    
            // An empty attribute list also returns early, before portID or any pair is written.
            if(ret.getResultObj().vecPortAttrInfo.isEmpty())return;
            // Only the first entry is read, and it must be an OtnPortAttrInfo or the cast throws
            // ClassCastException.
            OtnPortAttrInfo portinfo = (OtnPortAttrInfo) ret.getResultObj().vecPortAttrInfo.get(0);
            // Replaces the port number in the request's index with the device's value;
            // asn.portIndex must already exist.
            asn.portIndex.portID = portinfo.portID;
            
            // The list is created only when absent, so pairs already present are kept and the new
            // ones are appended after them.
            if(asn.exAttribList == null){
                asn.exAttribList = new QAsnIVSList();
            }
            
            // Each int goes through buildIVS(int, int), so a laser status of 1 is stored as the
            // bytes of "1". The list order follows the order of these calls.
            asn.exAttribList.add(buildIVS(WDMPORT_SPECIAL_laserStatus, portinfo.laserStatus));
            asn.exAttribList.add(buildIVS(WDMPORT_SPECIAL_loopBackMode, portinfo.loopBackMode));
            asn.exAttribList.add(buildIVS(WDMPORT_SPECIAL_autoNegotiation, portinfo.autoNegotiation));
            asn.exAttribList.add(buildIVS(WDMPORT_SPECIAL_portKind, portinfo.portKind));
            
            //客户侧
            asn.exAttribList.add(buildIVS(WDMPORT_SPECIAL_in_clientService, portinfo.clientAttr.clientService));
            // The four inbound and four outbound client entries are filled from the same
            // clientAttr fields, so each inbound value equals its outbound counterpart.
            asn.exAttribList.add(buildIVS(WDMPORT_SPECIAL_in_clientVelocity, portinfo.clientAttr.clientVelocity));
            asn.exAttribList.add(buildIVS(WDMPORT_SPECIAL_in_maxLevel, portinfo.clientAttr.clientVelocity));
            asn.exAttribList.add(buildIVS(WDMPORT_SPECIAL_in_minLevel, portinfo.clientAttr.clientVelocity));

            asn.exAttribList.add(buildIVS(WDMPORT_SPECIAL_out_clientService, portinfo.clientAttr.clientService));
            asn.exAttribList.add(buildIVS(WDMPORT_SPECIAL_out_clientVelocity, portinfo.clientAttr.clientVelocity));
            asn.exAttribList.add(buildIVS(WDMPORT_SPECIAL_out_maxLevel, portinfo.clientAttr.clientVelocity));
            asn.exAttribList.add(buildIVS(WDMPORT_SPECIAL_out_minLevel, portinfo.clientAttr.clientVelocity));

            //线路侧
            asn.exAttribList.add(buildIVS(WDMPORT_SPECIAL_direction, 0));
            asn.exAttribList.add(buildIVS(WDMPORT_SPECIAL_workBand, portinfo.lineAttr.workBand));
            asn.exAttribList.add(buildIVS(WDMPORT_SPECIAL_oddevenType, portinfo.lineAttr.oddEvenType));
            asn.exAttribList.add(buildIVS(WDMPORT_SPECIAL_maxNumberOCh, portinfo.lineAttr.maxNumberOCh));
            // Booleans become 1 for true and 0 for false, so a line that supports covering is
            // written as "1".
            asn.exAttribList.add(buildIVS(WDMPORT_SPECIAL_bIsCover, portinfo.lineAttr.bIsCover?1:0));
            asn.exAttribList.add(buildIVS(WDMPORT_SPECIAL_bInOutState, portinfo.lineAttr.bInOutState));
            asn.exAttribList.add(buildIVS(WDMPORT_SPECIAL_bIsPegCapacity, portinfo.lineAttr.bIsPegCapacity?1:0));
            asn.exAttribList.add(buildIVS(WDMPORT_SPECIAL_setInWaveNum, portinfo.lineAttr.setInWaveNo));
            asn.exAttribList.add(buildIVS(WDMPORT_SPECIAL_setOutWaveNum, portinfo.lineAttr.setOutWaveNo));

            // This is reached only after a successful, non-empty query, so names are never added
            // without the attributes.
            this.fillPortName(mo,asn);
        }
    }
            
    
    /**
     * Looks up the board at the port's device, chassis and slot, then maps the board type and the
     * port's parent relative position to inbound and outbound physical names, appended as IDs 123
     * and 124. It appends to asn.exAttribList without creating it, so the caller must have created
     * the list, as encode does. A failed or empty board lookup adds no pairs.
     */
    public void fillPortName(Port mo, QAsnPortSpecialInfo asn)
    {
        //获取板卡
        Result<TETransBoard> cpRet=TEServiceCenter.getTEMOService().getBoardBySlot(mo.getDevID(), mo.getChassisID(), mo.getSlotID());
        if(cpRet.isSucess()&&cpRet.getResultObj()!=null)
        {
            int cpType=cpRet.getResultObj().getType();
            // Both names use the same board type and position; a null name would make
            // buildIVS(int, String) throw NullPointerException.
            String inName=TECircuitPackDescription.getInstance().getCPPortINName(cpType, mo.getParentRelPosition());
            asn.exAttribList.add(buildIVS(WDMPORT_SPECIAL_inName, inName));
            
            String outName=TECircuitPackDescription.getInstance().getCPPortOUTName(cpType, mo.getParentRelPosition());
            asn.exAttribList.add(buildIVS(WDMPORT_SPECIAL_outName, outName));
        }
        
    }
    
    /**
     * Returns true only when the port type is non-null and differs from each of the six listed
     * codes; a null type counts as not OTN.
     */
    private boolean isOtnPort(Port mo)
    {
        //ODXC物理线路侧端口 63300 也要获取端口特殊属性
        if((null!=mo.getPortType()&&mo.getPortType() !=63210 && mo.getPortType() !=63213 &&
            mo.getPortType() !=263 && mo.getPortType() !=1804 && mo.getPortType() !=1025 && mo.getPortType() !=63800))
        {
            return true;
        }
        
        return false;
    }
    
    /**
     * Stores the decimal text of the value in the platform default charset, so -5 becomes the
     * bytes of "-5".
     */
    private QAsnIDAndValueString buildIVS(int id, int value)
    {
        QAsnIDAndValueString idStr = new QAsnIDAndValueString();
        idStr.id = id;
        idStr.value = String.valueOf(value).getBytes();
        return idStr;
    }

    /**
     * Uses the same default charset; a null value throws NullPointerException from getBytes.
     */
    private QAsnIDAndValueString buildIVS(int id, String value)
    {
        QAsnIDAndValueString idStr = new QAsnIDAndValueString();
        idStr.id = id;
        idStr.value = value.getBytes();
        return idStr;
    }
    /**
     * Joins the numbers with '|' and no trailing separator, in the set's iteration order. For
     * example {3, 5, 7} in that order gives "3|5|7", a single element 3 gives "3", and an empty
     * set gives zero bytes.
     */
    private QAsnIDAndValueString buildIVS(int id, Set<Integer> intSet)
    {
        QAsnIDAndValueString idStr = new QAsnIDAndValueString();
        idStr.id = id;
        StringBuffer str=new StringBuffer();
        for(Iterator<Integer> iter=intSet.iterator();iter.hasNext();)
        {
            int wave=iter.next();
            str.append(String.valueOf(wave));
            if(iter.hasNext())
            {
                str.append('|');
            }
        }
        idStr.value = str.toString().getBytes();
        return idStr;
    }
}
