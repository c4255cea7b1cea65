package com.huawei.nglct.po.ttp;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.CommonDaoService;
import com.huawei.nglct.mo.AID;
import com.huawei.nglct.mo.TEMOCommon;
import com.huawei.nglct.mo.TEPortInfo;
import com.huawei.nglct.mo.TETerminationPoint;
import com.huawei.nglct.mo.bscfg.TECPObjectInfo;
import com.huawei.nglct.mo.ttp.TETTPKey;
import com.huawei.nglct.po.TECircuitPack;
import com.huawei.nglct.po.TEPortPO;

import gnu.trove.list.array.TIntArrayList;
import gnu.trove.map.hash.TIntObjectHashMap;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 表示终结某一类连接的业务处理点
 * 
 */

public class TETP implements Serializable
{
    /**
     * 设备ID
     */
    protected int neID;
    
    /**
     * 槽位
     */
    protected int slotID;
    
    /**
     * 单板端口号
     */
    protected int portNo = -1;
    
    /**
     * SDH逻辑口的类型
     */
    protected int portInnerType;
    
    /**
     * 类型
     */
    protected int type;
    
    /**
     * TTPID
     */
    protected int TTPID;
    
    /**
     * 业务处理点及接口的用户标识
     */
    private String name;
    
    /**
     * 用户标签
     */
    private String userLabel;
    
    /**
     * 所有者
     */
    private String owner;
    
    /**
     * 功能块的使能状态
     */
    private int enable;
    
    /**
     * TP的标志
     */
    private int TPFlag;
    
    /**
     * 口类型,对应TP映射到端口的Type。新TP映射到单板逻辑口，没有对应的端口概念。
     */
    private int ptype = -1;
    
    /**
     * TP映射到端口的Pttpid。新TP映射到单板逻辑口，没有对应的端口概念。
     */
    private int pttpId = -1;
    
    /**
     * 子层CTP集合
     */
    private Set<TETP> tps = new HashSet<TETP>();
    
    /**
     * 构造函数，初始化默认值.
     */
    public TETP()
    {
        // These defaults hold until initialize sets the real type, ID and default name.
        type = 255;
        TTPID = 0;
        name = "";
        enable = 1;
        TPFlag = 65535;
    }
    
    /**
     * getter method 设备ID.
     * 
     * @return neID - 设备ID的值
     * 
     */
    public int getNeID()
    {
        return neID;
    }
    
    /**
     * setter method 设备ID.
     * 
     * @param pNeID 设备ID
     * 
     */
    public void setNeID(int pNeID)
    {
        this.neID = pNeID;
    }
    
    /**
     * getter method 槽位.
     * 
     * @return slotID - 槽位的值
     * 
     */
    public int getSlotID()
    {
        return slotID;
    }
    
    /**
     * setter method 槽位.
     * 
     * @param slotID 槽位
     * 
     */
    public void setSlotID(int slotID)
    {
        this.slotID = slotID;
    }
    
    /**
     * getter method 单板端口号.
     * 
     * @return portNo - 单板端口号的值
     * 
     */
    public int getPortNo()
    {
        return portNo;
    }
    
    /**
     * setter method 单板端口号.
     * 
     * @param portNo 单板端口号
     * 
     */
    public void setPortNo(int portNo)
    {
        this.portNo = portNo;
    }
    
    /**
     * getter method 类型.
     * 
     * @return type - 类型的值
     * 
     */
    public int getType()
    {
        return type;
    }
    
    /**
     * setter method 类型.
     * 
     * @param type 类型
     * 
     */
    public void setType(int type)
    {
        this.type = type;
    }
    
    /**
     * getter method TTPID.
     * 
     * @return TTPID - TTPID的值
     * 
     */
    public int getTTPID()
    {
        return TTPID;
    }
    
    /**
     * setter method TTPID.
     * 
     * @param ttpid TTPID
     * 
     */
    public void setTTPID(int ttpid)
    {
        this.TTPID = ttpid;
    }
    
    /**
     * getter method 业务处理点及接口的用户标识.
     * 
     * @return name - 业务处理点及接口的用户标识的值
     * 
     */
    public String getName()
    {
        return name;
    }
    
    /**
     * setter method 业务处理点及接口的用户标识.
     * 
     * @param name 业务处理点及接口的用户标识
     * 
     */
    public void setName(String name)
    {
        this.name = name;
    }
    
    /**
     * getter method 用户标签.
     * 
     * @return userLabel - 用户标签的值
     * 
     */
    public String getUserLabel()
    {
        return userLabel;
    }
    
    /**
     * setter method 用户标签.
     * 
     * @param userLabel 用户标签
     * 
     */
    public void setUserLabel(String userLabel)
    {
        this.userLabel = userLabel;
    }
    
    /**
     * getter method 所有者.
     * 
     * @return owner - 所有者的值
     * 
     */
    public String getOwner()
    {
        return owner;
    }
    
    /**
     * setter method 所有者.
     * 
     * @param owner 所有者
     * 
     */
    public void setOwner(String owner)
    {
        this.owner = owner;
    }
    
    /**
     * getter method 功能块的使能状态.
     * 
     * @return enable - 功能块的使能状态的值
     * 
     */
    public int getEnable()
    {
        return enable;
    }
    
    /**
     * setter method 功能块的使能状态.
     * 
     * @param enable 功能块的使能状态
     * 
     */
    public void setEnable(int enable)
    {
        this.enable = enable;
    }
    
    /**
     * getter method TP的标志.
     * 
     * @return TPFlag - TP的标志的值
     * 
     */
    public int getTPFlag()
    {
        return TPFlag;
    }
    
    /**
     * setter method TP的标志.
     * 
     * @param tPFlag TP的标志
     * 
     */
    public void setTPFlag(int tPFlag)
    {
        TPFlag = tPFlag;
    }
    
    /**
     * getter method 口类型,对应TP映射到端口的Type。新TP映射到单板逻辑口，没有对应的端口概念。.
     * 
     * @return ptype - 口类型,对应TP映射到端口的Type。新TP映射到单板逻辑口，没有对应的端口概念。的值
     * 
     */
    public int getPtype()
    {
        return ptype;
    }
    
    /**
     * setter method 口类型,对应TP映射到端口的Type。新TP映射到单板逻辑口，没有对应的端口概念。.
     * 
     * @param ptype 口类型,对应TP映射到端口的Type。新TP映射到单板逻辑口，没有对应的端口概念。
     * 
     */
    public void setPtype(int ptype)
    {
        this.ptype = ptype;
    }
    
    /**
     * getter method TP映射到端口的Pttpid。新TP映射到单板逻辑口，没有对应的端口概念。.
     * 
     * @return pttpId - TP映射到端口的Pttpid。新TP映射到单板逻辑口，没有对应的端口概念。的值
     * 
     */
    public int getPttpId()
    {
        return pttpId;
    }
    
    /**
     * setter method TP映射到端口的Pttpid。新TP映射到单板逻辑口，没有对应的端口概念。.
     * 
     * @param pttpId TP映射到端口的Pttpid。新TP映射到单板逻辑口，没有对应的端口概念。
     * 
     */
    public void setPttpId(int pttpId)
    {
        this.pttpId = pttpId;
    }
    
    /**
     * getter method 子层CTP集合.
     * 
     * @return 子层CTP集合
     * 
     */
    public Set<TETP> getTps()
    {
        return tps;
    }
    
    /**
     * setter method 子层CTP集合.
     * 
     * @param tps 子层CTP集合
     * 
     */
    public void setTps(Set<TETP> tps)
    {
        this.tps = tps;
    }
    
    /**
     * 初始化函数，供定制数量的TP用.
     * 
     * @param fbType 功能块类型
     * @param ttpID ttpID
     */
    public void initialize(int fbType, int ttpID)
    {
        this.type = fbType;
        this.TTPID = ttpID;
        // The default name comes from the type and ID, and isNameModify later compares against the
        // same name.
        this.name = TEMOCommon.getTTPDefaultName(fbType, ttpID);
        return;
    }
    
    /**
     * 功能描述:判断是否修改过缺省名称.
     * 
     * @return true修改过 false未修改过
     */
    public boolean isNameModify()
    {
        // Throws NullPointerException if setName was given null, since name is dereferenced here.
        if (!name.equals(TEMOCommon.getTTPDefaultName(type, TTPID))) {
            return true;
        }
        else {
            return false;
        }
    }
    
    /**
     * 功能描述:获取所在槽位与满端口的参数
     * 
     * @param pPort 端口
     * @return 槽位描述
     */
    public TECircuitPack getSlotPort(TEPortPO pPort)
    {
        TECircuitPack pCP = new TECircuitPack(this.neID, this.slotID);
        // The lookup result replaces pCP, so the method returns whatever getById returns, possibly
        // null.
        pCP = CommonDaoService.getById(TECircuitPack.class, pCP);
        // 如果端口号>0，说明它有物理端口
        if (this.portNo > 0) {
            // Only a positive port number has a physical port, so portNo values of -1 and 0 skip
            // copying port data into pPort.
            TEPortPO tmp = CommonDaoService.getById(TEPortPO.class,
                    pPort);
            if (null == tmp) {
                return pCP;
            }
            // Copies the stored attributes into the caller's pPort field by field, which means
            // pPort is an in-out argument.
            pPort.setAttributes(tmp.getAttributes());
            pPort.setDynType(tmp.getDynType());
            pPort.setInterfaceLevel(tmp.getInterfaceLevel());
            pPort.setLogicNeId(tmp.getLogicNeId());
            pPort.setName(tmp.getName());
            pPort.setOwner(tmp.getOwner());
            pPort.setPortDynSn(tmp.getPortDynSn());
            pPort.setPortInnerType(tmp.getPortInnerType());
            pPort.setPortNo(tmp.getPortNo());
            pPort.setSignalType(tmp.getSignalType());
            pPort.setSlotId(tmp.getSlotId());
            pPort.setSubFbgroup(tmp.getSubFbgroup());
            pPort.setTps(tmp.getTps());
            pPort.setUsageState(tmp.getUsageState());
            pPort.setUserLable(tmp.getUserLable());
            
            return pCP;
        }
        return pCP;
    }
    
    /**
     * 获取子层TTP列表.
     * 
     * @param subTPList 子层TTP列表
     * @param subType 待获取的子层TP类型
     * @param bForAll 是否获取TP下所有子层TP
     */
    public void getSubTPs(List<TETTPKey> subTPList, int subType,
            boolean bForAll)
    {
        // The base class has no sublayer TPs, so it only empties the caller's list.
        subTPList.clear();
        return;
    }
    
    /**
     * 功能描述:设置TP的中所有子层TP的信息.
     */
    public void updateSubTPs()
    {
        
    }
    
    /**
     * 获取子层TTP信息列表.
     * 
     * @param subInfoList 子层TTP信息列表
     * @param subType 待获取的子层CTP类型
     * @param bForAll 是否获取TP下所有子层CTP
     */
    public void getSubTTPInfo(List<TECPObjectInfo> subInfoList, int subType,
            boolean bForAll)
    {
        // Also empties the caller's list, since the base class has no sublayer TPs.
        subInfoList.clear();
        return;
    }
    
    /**
     * 判断是否支持子层TP.
     * 
     * @param type TTP类型
     * @return boolean
     */
    public boolean isSupSubTP(int type)
    {
        return false;
    }
    
    /**
     * 获取useName.
     * 
     * @return userName
     */
    public String getUserName()
    {
        return this.name;
    }
    
    /**
     * 获取名称.
     * 
     * @param name 名称
     */
    public void getUserName(TIntObjectHashMap<String> name)
    {
        // The user name is stored under key 4 of the caller's map.
        name.put(4, this.name);
    }
    
    /**
     * 功能描述:当同时处理TTP和对应子层TTP的情况下的获取TTPNO方法
     * 
     * @return TTPNO
     */
    public int getTTPNo()
    {
        int tmp = this.TTPID;
        
        // The TTP ID goes into the high 16 bits, so a TTPID of 3 gives 196608, and an ID above
        // 32767 makes the result negative.
        return tmp << 16;
    }
    
    /**
     * 获取物理口的信息，此函数仅对对业务功能块和外时钟等有物理端口的功能块有效.
     * 
     * @param port 端口信息
     * @return boolean
     */
    boolean getPort(TEPortInfo port)
    {
        // 构造主键对象
        TEPortPO pPort = new TEPortPO(this.neID, this.slotID, this.portNo);
        // 根据主键从数据库中获得原始的数据
        pPort = CommonDaoService.getById(TEPortPO.class, pPort);
        // A missing port is still reported as success, with port ID 65535, type 0, level 0 and an
        // empty name.
        if (null == pPort) {
            port.m_PortID = 65535;
            port.m_Type = 0;
            port.m_Level = 0;
            port.m_Name = "";
            
            return true;
        }
        port.m_PortID = pPort.getPortNo();
        port.m_Type = pPort.getPortType();
        port.m_Level = pPort.getInterfaceLevel();
        port.m_Name = pPort.getName();
        
        return true;
    }
    
    /**
     * 功能描述:生成TP对应的BS告警或性能任务的Key.
     * 
     * @param key [out] BS告警或性能任务中对应的关键字
     * @return true 成功 false 失败
     */
    public boolean toKey(TETTPKey key)
    {
        // The last key field is always 0 here.
        key.setPara(this.type, this.getPortNo(), this.TTPID, 0);
        return true;
    }
    
    /**
     * 获得TTP的信息列表.
     * 
     * @param ttpInfo TTP信息列表
     */
    public void getTTPInfo(TIntObjectHashMap ttpInfo)
    {
        // Key 771 holds the user name, and keys 773, 774 and 775 are set to 0.
        ttpInfo.put(771, getUserName());
        ttpInfo.put(773, 0);
        ttpInfo.put(775, 0);
        ttpInfo.put(774, 0);
        return;
    }
    
    public int getPortInnerType()
    {
        return portInnerType;
    }
    
    public void setPortInnerType(int portInnerType)
    {
        this.portInnerType = portInnerType;
    }
    
    /**
     * 获取A端终结点列表.
     * 
     * @return A端终结点列表
     */
    List<TETerminationPoint> getATPs()
    {
        // 存放终结点
        List<TETerminationPoint> listATP = new ArrayList<TETerminationPoint>();
        
        // 构造终结点对象
        TETerminationPoint tp = new TETerminationPoint();
        // 获取终结点
        int result = getEqualTP(tp);
        // A failure is only logged at debug level, so the list comes back empty and no exception
        // is thrown.
        if (result != 0) {
            TELogFactory.getNormalLogger().debug(
                    "Get Equal TP Error");
        }
        else {
            // 添加终结点
            listATP.add(tp);
        }
        
        return listATP;
    }
    
    /**
     * 获取Z端终结点列表.
     * 
     * @return Z端终结点列表
     */
    List<TETerminationPoint> getZTPs()
    {
        // 存放终结点
        List<TETerminationPoint> listZTP = new ArrayList<TETerminationPoint>();
        
        // 构造终结点对象
        TETerminationPoint tp = new TETerminationPoint();
        // 获取终结点
        int result = getEqualTP(tp);
        // As in getATPs, a failure only leaves the returned list empty.
        if (result != 0) {
            TELogFactory.getNormalLogger().debug(
                    "Get Equal TP Error");
        }
        else {
            // 添加终结点
            listZTP.add(tp);
        }
        
        return listZTP;
    }
    
    /**
     * 用本TP的位置信息填充终结点.
     * 
     * @param tp [out] 终结点
     * @return 0 成功
     */
    public int getEqualTP(TETerminationPoint tp)
    {
        tp.setNeID(this.neID);
        tp.setSlotID(this.slotID);
        tp.setPortID(this.getPortNo());
        // Only when the port is CON_INVALID_FLAG, which is 65535, does the TTP ID go into the high
        // order timeslot.
        if (this.getPortNo() == TETPConstants.CON_INVALID_FLAG) {
            tp.setHighOrderTs(this.getTTPID());
        }
        else {
            tp.setHighOrderTs(0);
        }
        tp.setLowOrderTs(0);
        tp.setLevel(0);
        
        return 0;
    }
    
    /**
     * 拷贝函数不完整，需要具体业务重写
     * 
     * @param pOtherTTP 另外的TTP对象
     */
    public void copyForDM(TETP pOtherTTP)
    {
        // Copies only the name, user label and owner, so subclasses must copy their own state.
        this.name = pOtherTTP.getName();
        this.userLabel = pOtherTTP.getUserLabel();
        this.owner = pOtherTTP.getOwner();
    }
    
    /**
     * 获取AID.
     * 
     * @return aid
     */
    public AID getAID()
    {
        AID aid = new AID(255, 255);
        TIntArrayList listLocation = new TIntArrayList();
        
        // Each insert goes at index 0, so when both are positive the list comes out as portNo
        // followed by pttpId.
        if (this.pttpId > 0) {
            listLocation.insert(0, this.pttpId);
        }
        if (this.portNo > 0) {
            listLocation.insert(0, this.portNo);
        }
        
        // Values of 0 or less for portNo and pttpId leave them out of the location list.
        aid.setData(255,this.slotID, listLocation);
        
        return aid;
    }
}
