/*
 * Copies PNP device descriptions from the sdinfo types into the registries of the configuration
 * framework: equipment records, the NE-type to domain/version map, subrack type mappings,
 * install-CP slot records, NE supported functions, NE special-attribute models and OXC board port
 * lists. The class keeps no data of its own beyond the lazily created singleton, and most methods
 * synchronize on that instance. Call order matters: addDevAndNeTypeMap reads the equipment record
 * for its device type, so addNERecord for that type must already have run to give the new domain
 * version a domain and bundle name.
 */
package com.huawei.nglct.datamgr;

import com.huawei.core.util.string.StringUtil;
import com.huawei.nglct.bscfg.equipment.TEEquipmentDescription;
import com.huawei.nglct.bscfg.equipment.TEEquipmentRecord;
import com.huawei.nglct.nelist.model.configmodel.TEFunctionDescrib;
import com.huawei.nglct.nelist.model.datamgr.TENESpecialAttrDataMgr;
import com.huawei.nglct.nemgr.ngwdm.oxc.TEWDMOXCBoardInfoBean;
import com.huawei.nglct.nemgr.ngwdm.oxc.TEWDMOXCCommon;
import com.huawei.nglct.po.TESubrackTypes;
import com.huawei.nglct.util.device.ne.TEDomainVersion;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.trans.gnlcfg.frame.pnp.equipmentmgr.TEPNPNECfgDataMgr;
import com.huawei.trans.gnlcfg.frame.pnp.equipmentmgr.TEPNPNESupportFunObj;

import java.util.ArrayList;
import java.util.List;

import gnu.trove.list.array.TIntArrayList;

import sdinfo.FunctionAttrDescrip;
import sdinfo.TECPOccupySlot;
import sdinfo.TEDynXCInfo;
import sdinfo.TEFunction;
import sdinfo.TENeInfo;
import sdinfo.TEPNPNESupportFunObjPython;

/**
 * PNP加载场景的设备数据管理
 */
public class TELoadPNPEquipmentDataMgr {
    
    // 单例对象
    private static TELoadPNPEquipmentDataMgr instance = null;
    
    /**
     * Private so that getInstance is the only way to obtain the manager.
     */
    private TELoadPNPEquipmentDataMgr() {
        
    }
    
    /**
     * 获取单例实例接口
     * @return 返回TELoadPNPEquipmentDataMgr单例实例
     */
    public synchronized static TELoadPNPEquipmentDataMgr getInstance() {
        // Lazy creation is guarded by the synchronized static method, so concurrent first calls
        // still produce a single instance.
        if (null == instance) {
            instance = new TELoadPNPEquipmentDataMgr();
        }
        return instance;
    }
    
    /**
     * 添加设备类型和网元类型的Map
     * @param neType 网元类型
     * @param deviceType 设备类型
     */
    public synchronized void addDevAndNeTypeMap(int neType, int deviceType) {
        
        // 如果已经存在,则不加载
        if (null != TEGetNEDomainVersion.getInstance().getDomain(neType)) {
            // An existing domain entry means this NE type is already loaded, so repeated calls do
            // nothing. A first call made before the equipment record exists still registers a
            // domain without a domain or bundle name, and later calls never fill it in.
            return;
        }
        // The device-type mapping is registered before the domain version is built, and both are
        // keyed by the same neType.
        TEGetNEDomainVersion.getInstance().addDevAndNeTypeMap(neType, deviceType);
        
        // 设备记录
        TEEquipmentRecord equipRecord = TEEquipmentDescription.getInstance().getNERecord(deviceType);
        TEDomainVersion domainVersion = new TEDomainVersion();
        domainVersion.setNeType(neType);
        domainVersion.setDevType(deviceType);
        
        // 获取设备域
        if (null != equipRecord) {
            // The domain and bundle come only from the equipment record's domain list. For
            // example, a list containing 3 gives the ngwdm domain and bundle, and any other list
            // leaves both names null.
            EquipmentDomain equip = TEPNPConfigUtil.getEquipmentDomain(equipRecord.getM_DomainList());
            domainVersion.setDomain(equip.getDomainName());
            domainVersion.setBundlename(equip.getBundleName());
            // The boolean slave-shelf flag is stored as 1 or 0.
            domainVersion.setIsSupportSlaveShelf(equipRecord.isM_bSupportSlaveShelf() ? 1 : 0);
        }
        // 设置PNP新设备标识
        domainVersion.setNewPNPEquipment(true);
        TEGetNEDomainVersion.getInstance().addDomain(neType, domainVersion);
    }
    
    /**
     * 添加网元记录信息
     * @param record 网元记录
     */
    public synchronized void addNERecord(sdinfo.TEEquipmentRecord record) {
        // Records are keyed by m_NEType, and the first record for a type wins; later duplicates
        // are ignored.
        if (null != TEEquipmentDescription.getInstance().getNERecord(record.m_NEType)) {
            return;
        }
        TEEquipmentRecord equipRecord = new TEEquipmentRecord();
        equipRecord.setM_NEType(record.m_NEType);
        equipRecord.setM_TypeDefineName(record.m_TypeDefineName);
        equipRecord.setM_TypeName(record.m_TypeName);
        equipRecord.setM_topoTypeName(record.m_topoTypeName);
        equipRecord.setM_DefaultShelf(record.m_DefaultShelf);
        // Every PNP record gets a default version built from four "0" parts joined by dots, not a
        // version taken from the input record.
        equipRecord.setM_DefaultVer(StringUtil.concatStringWithDot("0", "0", "0", "0"));
        equipRecord.setM_DefaultSCC(record.m_DefaultSCC);
        equipRecord.setM_DefalutSCCSlot(record.m_DefalutSCCSlot);
        equipRecord.setM_EquClass(record.m_EquClass);
        
        // The boxed domain list is copied into a primitive TIntArrayList, which is what
        // getEquipmentDomain later searches; a null element would fail on unboxing.
        TIntArrayList domainList = new TIntArrayList();
        for (Integer domain : record.m_DomainList) {
            domainList.add(domain);
        }
        equipRecord.setM_DomainList(domainList);
        equipRecord.setM_NEIDModifiable(record.m_NEIDModifiable);
        equipRecord.setM_BeUsedBYONE(record.m_BeUsedBYONE);
        equipRecord.setM_bSupportSlaveShelf(record.m_bSupportSlaveShelf);
        TEEquipmentDescription.getInstance().addNERecord(equipRecord);
    }
    
    /**
     * 构建SubrackTypes的映射信息
     * @param deviceType pnp设备类型
     * @param shelfType 子框类型
     */
    public synchronized void addSubrackTypesMap(int deviceType, int shelfType) {
        TESubrackTypes instance = TESubrackTypes.getInstance();
        // A result of -1 means the shelf type has no mapping yet; an existing mapping is never
        // overwritten.
        if (-1 == instance.getNeType(String.valueOf(shelfType))) {
            instance.registerTypeMapping(deviceType, shelfType, "");
        }
    }
    
    /**
     * 添加MO计数信息
     * @param equipmentType 设备类型
     * @param moName 管理对象名称
     * @param moCount 管理对象计数
     */
    public synchronized void addMOCount(int equipmentType, String moName, int moCount) {
        // 暂无涉及场景
    }
    
    /**
     * 添加INSTALLCP记录表数据到供使用的数据中
     * @param equipmentType 设备类型
     * @param shelfType 子框类型
     * @param cpType 板卡类型
     * @param records 记录信息
     */
    public void addInstallCPRecord(int equipmentType, int shelfType, int cpType, ArrayList<TECPOccupySlot> records) {
        
        
        TECPOccupySlot sdRecord = null;
        List<com.huawei.nglct.bscfg.installcp.TECPOccupySlot> cpOccupySlots = new ArrayList<com.huawei.nglct.bscfg.installcp.TECPOccupySlot>();
        com.huawei.nglct.bscfg.installcp.TECPOccupySlot cpOccupySlot = null;
        TIntArrayList iList = null;
        
        // Each input record yields one or more framework slot records, all collected into a single
        // list for the equipment, shelf and card type.
        for (Object obj : records) {
            iList = new TIntArrayList();
        	sdRecord = (TECPOccupySlot)obj;
        	// The occupied-slot list takes priority. Only when it is empty does the slot ID range
        	// decide the slots.
        	if (sdRecord.m_OccupySlotList.isEmpty()) {
                // 如果占用槽位list为空, 则使用槽位范围
                int lower = sdRecord.m_SlotIDRange.lower;
                int upper = sdRecord.m_SlotIDRange.upper;
                // The range is inclusive at both ends. For example, lower 3 and upper 5 produce
                // three records for slots 3, 4 and 5, none with an occupied-slot list. If lower is
                // greater than upper, nothing is added.
                for (int i = lower; i <= upper; i++) {
                    cpOccupySlot = new com.huawei.nglct.bscfg.installcp.TECPOccupySlot();
                    // 占用槽位列表信息为空的情况下, 使用槽位范围解析
                    cpOccupySlot.setM_SlotID(i);
                    cpOccupySlots.add(cpOccupySlot);
                }
            } else {
                cpOccupySlot = new com.huawei.nglct.bscfg.installcp.TECPOccupySlot();
                // 占用槽位list不为空, 则使用占用槽位list进行数据转换
                cpOccupySlot.setM_SlotID(sdRecord.m_SlotIDRange.lower);
                for (Object solt : sdRecord.m_OccupySlotList) {
                    iList.add((Integer)solt);
                }
                cpOccupySlot.setM_OccupySlotList(iList);
                cpOccupySlots.add(cpOccupySlot);
            }
        }
        // This method is not synchronized, unlike the other add methods in this class.
        TEEquipmentDescription.getInstance().addInstallCPRecord(equipmentType, shelfType, cpType, cpOccupySlots);
    }
    
    /**
     * 加载网元功能属性支持信息
     * @param neType 网元类型
     * @param funObjPython 网元支持的功能信息
     */
    public synchronized void addNESupportFun(int neType, TEPNPNESupportFunObjPython funObjPython) {
        // Each function ID is cast from the untyped sdinfo list. An element that is not an Integer
        // throws ClassCastException before anything is registered.
        List<Integer> funIdList = new ArrayList<>(funObjPython.supportFunIdList.size());
        for (Object object : funObjPython.supportFunIdList) {
        	funIdList.add(Integer.class.cast(object));
        }
        TEPNPNESupportFunObj funObj = new TEPNPNESupportFunObj(funObjPython.neType, funObjPython.neVersion, funIdList, funObjPython.specialFunMap);
        // The object is registered under the caller's neType argument, while the object itself
        // carries the neType and version from the input.
        TEPNPNECfgDataMgr.getInstance().addNESupportFun(neType, funObj);
    }
    
    /**
     * 网元功能特性
     * @param ne_info neInfo
     * @param teFunction teFunction
     */
    public void AddNeAttrInfo(TENeInfo ne_info, TEFunction teFunction) {
    	// A function with a null or empty support list registers nothing.
    	if ((null != teFunction.support_attrlist) && (!teFunction.support_attrlist.isEmpty())) {
            TEFunctionDescrib funDescrib = new TEFunctionDescrib();
            int funcID = teFunction.function_id;
            funDescrib.setFunID(funcID);
            // The supported attribute IDs are resolved to names and added to the new describer's
            // own special-attribute list, carrying the NE's version range.
            TEPNPConfigUtil.parseSupportAttList(ne_info.verinfo, teFunction, funDescrib.getSupportSpecailAttrList());
            // The model is keyed by the NE's dev_type and function ID, the same key that
            // AddNeAttrDescript uses.
            TENESpecialAttrDataMgr.getInstance().addNeConfigModel(ne_info.dev_type, funcID, funDescrib);
        }
    }
    
    /**
     * 网元参数描述
     * @param ne_info ne_info
     * @param funcAttrDescrip funcAttrDescrip
     */
    public void AddNeAttrDescript(TENeInfo ne_info, FunctionAttrDescrip funcAttrDescrip) {
    	// A null or empty description list registers nothing.
    	if ((null != funcAttrDescrip.attrib_descrip_list) && (!funcAttrDescrip.attrib_descrip_list.isEmpty())) {
            TEFunctionDescrib funDescrib = new TEFunctionDescrib();
            int funcID = funcAttrDescrip.function_id;
            funDescrib.setFunID(funcID);
            TEPNPConfigUtil.parseAttrDescripList(ne_info.verinfo, funcAttrDescrip, funDescrib.getAttrDescripList());
            TENESpecialAttrDataMgr.getInstance().addNeConfigModel(ne_info.dev_type, funcID, funDescrib);
        }
    }
    
    /**
     * 添加板卡信息
     * @param cpType 板卡类型
     * @param dynXCItems 动态交叉链表信息
     */
    public synchronized void AddDynXCInfo(int cpType, List<TEDynXCInfo> dynXCItems) {
    	TEWDMOXCBoardInfoBean boardInfoBean;
        // Each dynamic cross-connect item becomes its own bean, and all of them are added under
        // the same card type.
        for (TEDynXCInfo dynXCInfo: dynXCItems) {
            boardInfoBean = new TEWDMOXCBoardInfoBean();
            boardInfoBean.setBoardType(cpType);
            for (Object srcPort : dynXCInfo.m_SrcPortID) {
            	// Port IDs are kept as their decimal string form; source and sink ports are kept
            	// in separate lists.
            	boardInfoBean.addSrcPortList(String.valueOf(srcPort));
            }
            for (Object snkPort : dynXCInfo.m_SnkPortID) {
            	boardInfoBean.addSnkPortList(String.valueOf(snkPort));
            }
            TEWDMOXCCommon.addBoardInfo(cpType, boardInfoBean);
        }
        
    }
}
