/*
 * Gives the generic configuration framework one entry point for resolving TEObjectID objects and
 * reading their attribute values. An ID holds the object type at index 0, then the NE id, the
 * slot, and for port objects the port and sometimes a path. Reading is a two-step path.
 * expandObject turns an object and its attribute IDs into TEGenKey entries, expanding a board
 * object into port objects when the attribute belongs to a child type. getObjAttr(objectID,
 * result) then fills each entry with the attribute's default string and replaces it with a stored
 * value from TEGnlCfgDao when one exists. The singleton also keeps a registry of domain judgers by
 * port type, seeded in the constructor.
 */
package com.huawei.nglct.gencfg.frame;

import com.huawei.nglct.bscfg.installcp.TECPDBMgr;
import com.huawei.nglct.gencfg.frame.dao.TEGnlCfgDao;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.circuitpack.TEPortProperty;
import com.huawei.nglct.nelist.model.gencfg.TEGenCfgAttribute;
import com.huawei.nglct.nelist.model.gencfg.TEGenCfgDataMgr;
import com.huawei.nglct.nelist.model.gencfg.TEGenCfgModel;
import com.huawei.nglct.nelist.model.gencfg.TEGenCfgPortAttribute;
import com.huawei.nglct.po.TECircuitPack;
import com.huawei.nglct.po.TEOmniAttrib;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.nglct.util.string.TEConvertUtil;

import gnu.trove.TIntArrayList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 此类提高数据访问功能，支持单对象属性操作和多对象属性操作。<br>
 * 功能简述：提高对象属性操作，从而隐藏具体流程和实现方式<br>
 */
public class TEGnlOperIF {
    /**
     * 唯一实例
     */
    private static TEGnlOperIF instance = null;

    /**
     * 全局变量
     */
    private TEGnlVar gnlVar = TEGnlVar.getInstance();
    
    /**
     * Only the first registration for a port type is kept; see registerGetDomainMethodForScript.
     */
    protected Map<Integer,GetDomainMethodForScriptPtr> getDomainForScriptMap = new HashMap<Integer,GetDomainMethodForScriptPtr> ();
    
    private TEGnlOperIF(){
        // The constructor registers a TEMACTTPDomainJudger for port type 1025, so that type is
        // already taken before any caller can register for it.
        registerGetDomainMethodForScript(1025, new TEMACTTPDomainJudger());
    }
    
    /**
     * 获取该实例<br>
     * @return 返回唯一实例
     */
    public static synchronized TEGnlOperIF getInstance() {
        if (null == instance) {
            instance = new TEGnlOperIF();
        }
        return instance;
    }

    /**
     * 获取对象数的对象类型。.<br>
     * @param objectID 对象ID
     * @param objClass 对象的类型
     * @return 成功返回错误码，对象类型；失败返回错误码
     */
    public int[] getObjType(TEObjectID objectID, int objClass) {
        // Only objClass 2 is handled; any other class returns error code 0 and type 0xFF.
        int errCode = 0;
        int objType = 0xFF;
        switch (objClass) {
            default:
                break;
            case 2:
                TENE pNE = TEConfigurationDataMgr.getInstance().getNE(
                objectID.get(1));
                // When the NE is not found, the error code is set and the type stays 0xFF.
                if (null == pNE) {
                    errCode = 1090646020;
                    break;
                }
                objType = pNE.getNEType();
                break;
        }
        // Element 0 of the result is the error code and element 1 is the type.
        int[] result = new int[2];
        result[0] = errCode;
        result[1] = objType;
        return result;
    }

    /**
     * 对于给定的对象类型，返回其对象类型，例如板上对象，获取板类型。<br>
     * @param objectID 对象id
     * @param objClass 对象类
     * @param objType 对象类型
     * @return 对象类型
     */
    public int getObjType(TEObjectID objectID, int objClass, int objType) {
        int retType = 0xFF;
        switch (objClass) {
            default:
                break;
            case 2:
                // The NE is dereferenced without a null check, so an unknown NE id throws
                // NullPointerException; for a known NE the NE type is mapped to its device type
                // through TEGetNEDomainVersion.
                int neType = TEConfigurationDataMgr.getInstance().getNE(
                objectID.get(1)).getNEType();
                retType = TEGetNEDomainVersion.getInstance().getDevType(neType);
                break;
        }
        return retType;
    }

    /**
     * 获取对象的全部信息<br>
     * @param equipInfo 设备信息
     * @param objectID 对象ID
     * @return 成功返回0；失败返回错误码
     */
    public int getDevInfo(XMLEquipmentInfo equipInfo, TEObjectID objectID) {
        int len = objectID.size();
        // Index 1 of the ID is the NE id; when the NE lookup fails, the method returns before the
        // slot is read.
        int errCode = gnlGetNEInfo(objectID.get(1), equipInfo);
        if (0 != errCode) {
            return errCode;
        }
        if (len > 2) {
            // The slot is set from the ID before the board lookup, so it is kept even when no
            // board is found and gnlGetCPInfo leaves cpType at -1.
            equipInfo.m_slotID = objectID.get(2);
            TECircuitPack pCP = TECPDBMgr.getBoardPO(
            objectID.get(1), objectID
                            .get(2));
            return gnlGetCPInfo(pCP, equipInfo);
        }
        return 0;
    }

    /**
     * 获取对象的网元信息<br>
     * @param neID 网元id
     * @param equipInfo 设备信息
     * @return 成功返回0；失败返回错误码
     */
    public int gnlGetNEInfo(int neID, XMLEquipmentInfo equipInfo) {
        int errCode = 0;
        // All board fields are reset first, so a reused equipInfo does not keep slot or board data
        // from an earlier object; neType and neVer are left unchanged when the NE is missing.
        equipInfo.m_neID = neID;
        equipInfo.m_slotID = -1;
        equipInfo.m_cpType = -1;
        equipInfo.m_pmuType = 0;

        TENE ne = TEConfigurationDataMgr.getInstance().getNE(neID);
        if (null == ne) {
            return 1090646020;
        }

        equipInfo.m_neType = ne.getNEType();
        // The host version string is converted to the integer form stored in m_neVer.
        equipInfo.m_neVer = TEConvertUtil.convertVerStrToInt(ne.getHostVersion());
        return errCode;
    }

    /**
     * 获取单板的信息<br>
     * @param pCP 单板信息
     * @param equipInfo 设备信息
     * @return 成功返回0；失败返回错误码
     */
    public int gnlGetCPInfo(TECircuitPack pCP, XMLEquipmentInfo equipInfo) {
        if (null == pCP) {
            // A missing board is not treated as an error; the caller gets 0 and cpType keeps the
            // -1 set by gnlGetNEInfo.
            return 0;
        }
        equipInfo.m_cpType = pCP.getTypeId();
        equipInfo.m_slotID = pCP.getSlotId();

        return 0;
    }

    /**
     * 判断属性是否可用。<br>
     *     该函数在这里不做判断，预留，暂不实现！<br>
     * @param attrID 属性id
     * @return 暂时返回true
     */
	public boolean isValidAttib(int attrID) {
		return true;
	}

    /**
     * 展开单个对像,返回对应的扩展对象<br>
     * @param objectID 对象ID值
     * @param attrIDList 属性ID清单
     * @param result 展开错误
     * @param pIf 接口
     * @return 成功返回0；失败返回错误码
     */
    public int expandObject(TEObjectID objectID, TIntArrayList attrIDList,
            Map<TEGenKey, TEGenValue> result, IGnlModule pIf) {
        int ret = 0;
        for (int i = 0,size = attrIDList.size(); i < size; i++) {
                // The loop stops at the first non-zero result; entries added for earlier
                // attributes stay in result.
                ret = expandObject(objectID, attrIDList.get(i), result);
                if (0 != ret) {
                    return ret;
                }
        }
        return 0;
    }

    /**
     * 展开单个对像,返回对应的扩展对象<br>
     * @param objectID 对象ID值
     * @param attrID 属性ID
     * @param result 展开错误
     * @return 成功返回0；失败返回错误码
     */
    public int expandObject(TEObjectID objectID, int attrID,
            Map<TEGenKey, TEGenValue> result) {
        TEGnlAttrMgr pAttrMgr = TEGnlAttrMgr.getInstance();

        // These are the object types the attribute is defined on.
        TIntArrayList attrObjTypeList = pAttrMgr.getAttrObjType(attrID);
        List<TEObjectID> objectIDList = new ArrayList<TEObjectID>();
        // 范围一致
        if (attrObjTypeList.contains(objectID.get(0))) {
            objectIDList.add(objectID);
        } else {
            List<TEObjectID> childobjectIDList = new ArrayList<TEObjectID>();
            // cpGetPortObj overwrites element 0 of objectID with each child type, so the original
            // type is saved here and restored after the loop, leaving the caller's ID unchanged.
            int parentType = objectID.get(0);
            for (int i = 0,size = attrObjTypeList.size(); i < size; ++i) {
                childobjectIDList.clear();
                cpGetPortObj(objectID, attrID, Integer.valueOf(attrObjTypeList.get(i)), childobjectIDList);
                objectIDList.addAll(childobjectIDList);
            }
            objectID.set(0, parentType);
        }

        TEGenValue genValue;
        TEGenKey key;
        // Each resolved object gets a fresh empty value. Example: an attribute defined only on a
        // port type, asked on a board with two configured ports, adds two keys, one per port
        // object.
        for (int i = 0,size = objectIDList.size(); i < size; i++) {
            genValue = new TEGenValue();

            key = new TEGenKey();
            key.attrID = attrID;
            key.objectID = (objectIDList.get(i));

            result.put(key, genValue);
        }
        return 0;
    }

    /**
     * 获取单板上属性对应的端口对象<br>
     * @param parent 父节点
     * @param attrID 属性Id
     * @param attrObjType 属性对象类型
     * @param child 孩子节点列表
     */
    public void cpGetPortObj(TEObjectID parent, int attrID, int attrObjType,
            List<TEObjectID> child) {
        // The output list is cleared first, so returning early leaves no stale children.
        child.clear();

        int neid = parent.getNeId();
        int slotid = parent.getSlotId();
        
        // The NE and board are used without null checks, so an NE or slot that is not in the list
        // throws NullPointerException.
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        TEBoard boardObj = neObj.getBoard(slotid);
        TEGenCfgModel genCfgModel = TEGenCfgDataMgr.getGenCfgMode(boardObj.getBoardType());
        if(null == genCfgModel){
            return ;
        }
        String attrName = TEGnlDataMgrHelper.getInstance().getAttrNameByID(attrID);
        // When the helper returns an empty name, the name registered in TEGnlVar for this ID is
        // used instead.
        if (attrName.equals("")) {
            attrName = gnlVar.getAttrNameByID(attrID);
        }
        TEGenCfgAttribute attrObj = genCfgModel.getAttrFromId(attrName);
        if (null == attrObj) {
            return;
        }
        ArrayList portList = attrObj.getPortList();
        // With no port list configured, one default port with port 255 and path 255 is used, so a
        // board attribute still expands to one child object.
        if (null == portList) {
        	portList = new ArrayList<TEGenCfgPortAttribute>();
        	// 未配置端口时使用默认端口
        	setDefaultPort(portList);
        }
        TEObjectID oneChild = null;
        int size = portList.size();
        for (int i = 0; i < size; i++) {
            oneChild = new TEObjectID();
            oneChild.add(attrObjType);
            oneChild.add(neid);
            oneChild.add(slotid);
            TEGenCfgPortAttribute portObj = (TEGenCfgPortAttribute)portList.get(i);
            oneChild.add(portObj.getPort());
            // Only object types 61445, 61446 and 61447 carry a path element. Example: type 61445,
            // port 3, path 1 gives [61445, ne, slot, 3, 1]; other types get four elements.
            if (attrObjType == 61445 ||
                                   attrObjType == 61446 ||
                                   attrObjType == 61447) {
                int path = portObj.getPath();
                oneChild.add(path);
            }
            child.add(oneChild);
            // The parent's type is overwritten with the child type on each pass; expandObject
            // restores it afterwards.
            parent.set(0, attrObjType);
        }
    }

    private void setDefaultPort(ArrayList portList) {
        	TEGenCfgPortAttribute defaultAttr  = new TEGenCfgPortAttribute();
        	defaultAttr.setPort(255);
        	defaultAttr.setPath(255);
        	portList.add(defaultAttr);
	}
    
    public TIntArrayList getPortList(TEObjectID parent) {
    	
    	// The port list from TEGnlPortAttrMgr is used when it has entries; otherwise the list is
    	// built from the port numbers in the board's port properties for the NE and board type.
    	TIntArrayList portList = TEGnlPortAttrMgr.getInstance().getPortListByAttr(parent);
    	if(portList == null || portList.isEmpty()){
		    portList = new TIntArrayList();
		    int neid = parent.getNeId();
		    int slotid = parent.getSlotId();
		    int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
		    ArrayList tempList = new ArrayList();
		    TEPortProperty portProperty;
		    ArrayList portPropertyList = TEConfigurationDataMgr.getInstance().getBoardPortPropertyList(neid, boardType);  
		    for(int i=0,size = portPropertyList.size();i<size;i++){
		    	portProperty = (TEPortProperty)portPropertyList.get(i);
		        tempList.add(portProperty.getPortNo());
		    }
		    for(int i=0,size = tempList.size();i<size;i++){
		    	portList.add((Integer)tempList.get(i));
		    }
    	}
	    return portList;
	}
    /**
     * 获取一个对象的属性值<br>
     * @param objectID 对象ID值
     * @param attrID 属性ID值
     * @param result 返回结果
     * @param pIf 业务处理类
     * @return 成功返回0；失败返回错误码
     */
    public int getObjAttr(TEObjectID objectID, int attrID,
            HashMap<TEGenKey, TEGenValue> result, IGnlModule pIf) {
        // The return codes of both steps are ignored, so this overload always returns 0.
        expandObject(objectID, attrID, result);
        getObjAttr(objectID, result);
        return 0;
    }

    /**
     * 获取一个对象的属性值<br>
     * @param objectID 对象ID值
     * @param attrID 属性id
     * @param attrList 属性值
     * @return 成功返回0；失败返回错误码
     */
    public int getObjAttr(TEObjectID objectID, int attrID, TIntArrayList attrList) {
        attrList.clear();
        int oid = 0;
        getObjOID(objectID, attrID, oid);
        if (0 == oid) {
            return 1;
        }
        return 0;
    }

    /**
     * 获取一个对象的属性值<br>
     * @param objectID 对象ID值
     * @param attrIDList 属性ID清单
     * @param result 展开结果
     * @param pIf 业务处理类
     * @return 成功返回0；失败返回错误码
     */
    public int getObjAttr(TEObjectID objectID, TIntArrayList attrIDList,
            Map<TEGenKey, TEGenValue> result, IGnlModule pIf) {
        expandObject(objectID, attrIDList, result, pIf);
        return getObjAttr(objectID, result);
    }

    /**
     * 获取一个对象的属性值<br>
     * @param objectID 对象ID值
     * @param result 结果集
     * @return 成功返回0；失败返回错误码
     */
    public int getObjAttr(TEObjectID objectID,
            Map<TEGenKey, TEGenValue> result) {
        // An empty result set returns at once, before any NE or slot is read from objectID.
        if(result.isEmpty()){
            return 0 ;
        }
        
        // The NE and slot for the database lookup come from objectID, while port and path come
        // from each entry, so all entries are expected to lie on the NE and slot of objectID.
        int neid = objectID.getNeId();
        int slotid = objectID.getSlotId();

        TEGnlAttrMgr pAttrMgr = TEGnlAttrMgr.getInstance();
        HashMap<TEObjectID,XMLEquipmentInfo> equipMap = new HashMap<TEObjectID,XMLEquipmentInfo>();

        Iterator iter = result.entrySet().iterator();
        Map.Entry<TEGenKey, TEGenValue> tempEntry = null;
        while (iter.hasNext()) {
            tempEntry = (Map.Entry<TEGenKey, TEGenValue>) iter.next();
            int attrID = tempEntry.getKey().attrID;
            
            TEObjectID tempObjectID = tempEntry.getKey().objectID;
            XMLEquipmentInfo equipInfo = null;
            // The cache key is the NE id plus the slot when the ID has one, so entries on the same
            // board share one XMLEquipmentInfo and getDevInfo runs once per board; the lookup
            // relies on TEObjectID equality.
            TEObjectID keyID = new TEObjectID();
            keyID.add(tempObjectID.get(1));
            if(tempObjectID.size()>2){
                keyID.add(tempObjectID.get(2));
            }
            if(equipMap.containsKey(keyID)){
                equipInfo = equipMap.get(keyID);
            }else{
                equipInfo = new XMLEquipmentInfo();
                // The error code of getDevInfo is ignored, and the default value is then computed
                // from whatever fields were filled.
                getDevInfo(equipInfo, tempObjectID);
                equipMap.put(keyID, equipInfo);
            }
            
            // Every entry gets iValue -1; the string value starts as the attribute default derived
            // from the equipment information.
            tempEntry.getValue().iValue = -1;
            tempEntry.getValue().sValue = pAttrMgr.getAttrDefaultStringValue(tempEntry.getKey().attrID, equipInfo);
            
            // 从数据库读取属性值，存在则覆盖默认值
            int port = tempObjectID.getPortId();
            int path = tempObjectID.getPathId();
            List nmDataList = TEGnlCfgDao.getOneAttr(neid, slotid, port, path, attrID);
            // Only the first stored row is used; with no row the default string stays.
            if (null != nmDataList && !nmDataList.isEmpty()) {
                TEOmniAttrib nmDataObj = (TEOmniAttrib) nmDataList.get(0);
                tempEntry.getValue().sValue = nmDataObj.getValue();
            }

        }
        // Always returns 0, whether defaults or stored values were used.
        return 0;
    }

    /**
     * 把一个属性值加入到结果集中<br>
     * @param objectID 对象ID值
     * @param attribList 属性清单
     * @param data 结果集
     */
    public void insertAttrListToMGV(TEObjectID objectID,
            ArrayList attribList, HashMap<TEGenKey, TEGenValue> data) {

    }

    /**
     * 获取对象的属性内存映射id<br>
     * @param objectID 对象ID
     * @param attrID 属性ID
     * @param oid 返回结果
     * @return 成功返回0；失败返回错误码
     */
    private int getObjOID(TEObjectID objectID, int attrID, int oid) {
        int errCode = 0;
        return errCode;
    }

    /**
     * 获取网元管理器数据块属性名字<br>
     * @param attrID 属性的ID值
     * @param objType 对象的类型
     * @return 名字
     */
    public String getAttrMOClassName(int attrID, int objType) {
        return "";
    }

    /**
     * 取得节点是否可访问<br>
     * @param objectID 对象ID值
     * @param gnlAttrID 逻辑属性id
     * @return 访问权限
     */
    public int getObjAccess(TEObjectID objectID, int gnlAttrID) {
        // Element 0 of the ID selects the check: 61441 goes to getNeSupportAttrAccess, 61442 to
        // getCpSupportAttrAccess, 61443 to getPortSupportAttrAccess, and any other type returns 0.
        int objType = objectID.get(0);
        TEGnlAttrMgr attrMgrInstance = TEGnlAttrMgr.getInstance();
        switch (objType) {
           case 61441:
        	   return attrMgrInstance.getNeSupportAttrAccess(objectID, gnlAttrID);
           default:
        	   return 0;
           case 61442:
        	   return attrMgrInstance.getCpSupportAttrAccess(objectID, gnlAttrID);
           case 61443:
        	   return attrMgrInstance.getPortSupportAttrAccess(objectID, gnlAttrID);
        }
    }
    
    
    public void registerGetDomainMethodForScript(int portType, GetDomainMethodForScriptPtr methodPtr){
        // A port type that already has a judger keeps it, so later registrations for the same type
        // are silently ignored.
        if(!getDomainForScriptMap.keySet().contains(portType)){
            getDomainForScriptMap.put(portType, methodPtr);
        }
    }
    
    public GetDomainMethodForScriptPtr getDomainMethodForScript(int portType){
        // Returns null for a port type with no registered judger.
        return getDomainForScriptMap.get(portType);
    }
}
