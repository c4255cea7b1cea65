package com.huawei.trans.gnlcfg.service;

import com.huawei.trans.gnlcfg.frame.attrdes.TEAttrDesc;
import com.huawei.trans.gnlcfg.frame.attrdes.TEEMS2GnlAttrRecord;
import com.huawei.trans.gnlcfg.frame.attrdes.TEGnlAttrMgrImpl;
import com.huawei.trans.gnlcfg.frame.attrdes.TEGnlAttrNameMgr;
import com.huawei.trans.gnlcfg.frame.attrdes.XMLEquipmentInfo;
import com.huawei.trans.gnlcfg.frame.attrdes.valuerange.AttrValueRangeConditions;
import com.huawei.trans.gnlcfg.frame.model.TEObjectID;
import com.huawei.trans.gnlcfg.service.custom.IGnlAttrNameIDCustomConvert;
import com.huawei.trans.util.pnp.AbstractSDMgr;
import com.huawei.trans.util.pnp.AbstractSDMgrImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.collections.impl.list.mutable.primitive.IntArrayList;
import org.w3c.dom.Node;

/**
 * Description: 单例类 属性管理类<br>
 *
 */
public class TEGnlAttrMgr extends AbstractSDMgr<TEGnlAttrMgrImpl> {

    
    /**
     * Created eagerly at class load, so every caller shares this one manager; the constructor is
     * private to keep it that way.
     */
    private static final TEGnlAttrMgr INSTANCE = new TEGnlAttrMgr();

    
    private TEGnlAttrMgr() {

    }

    /**
     * 获取TEGnlAttrMgr静态单例对象.
     * 
     * @return 单例对象
     */
    public static TEGnlAttrMgr getInstance() {
        return INSTANCE;
    }

    /**
     * {@inheritDoc}
     *
     */
    @Override
    public AbstractSDMgrImpl createImpl() {
        // Called by AbstractSDMgr to build the delegate that all lookups below forward to.
        return new TEGnlAttrMgrImpl();
    }

    /**
     * Description: 通过属性名， 获取属性描述.<br>
     * 
     * @param attrIDStr String 属性名
     * @return 属性描述
     */
    public TEAttrDesc getAttrDesc(String attrIDStr) {
        return getImpl().getAttrDesc(attrIDStr);
    }

    /**
     * 获取属性访问权限<br>
     *
     * @param gnlAttrID gnlAttrID
     * @param system system
     * @return 属性访问权限
     */
    public int getAttrAccess(int gnlAttrID, XMLEquipmentInfo system) {
        return getImpl().getAttrAccess(gnlAttrID, system);
    }
    
    /**
     * 
     * 获取属性数据管理方式<br>
     * 无法获取属性的数据管理方式，返回-1<br>
     *
     * @param gnlAttrID gnlAttrID
     * @param flag 位置标志<br>
     *         1:EMS侧的XML(需要通过EMSID在EMSAttrIDArray中获取)<br>
     *         2:网元侧的XML<br>
     * @param system system
     * @param ucResult ucResult
     * @return 返回数据管理方式
     */
    public int getAttrDataManage(int gnlAttrID, int flag, XMLEquipmentInfo system, ArrayList<String> ucResult) {
        // The flag picks which XML is consulted (1 EMS side, 2 NE side); -1 comes back when the
        // data-manage mode cannot be found.
        return getImpl().getAttrDataManage(gnlAttrID, flag, system, ucResult);
    }

    /**
     * 根据通用属性ID，返回属性的默认值. int 类型
     *
     * @param attrType 属性ID
     * 
     * @param system system
     * @return 属性值
     */
    public Object getAttrDefaultIntValue(int attrType, XMLEquipmentInfo system) {
        // Returns Object although named Int; callers must cast according to the attribute's value
        // type.
        return getImpl().getAttrDefaultIntValue(attrType, system);
    }

    /**
     * 根据通用属性ID，返回属性的默认值. string 类型
     * 
     * @param attrType 属性ID
     * @param system system
     * @return string type attribute value
     */
    public String getAttrDefaultStringValue(int attrType, XMLEquipmentInfo system) {
        return getImpl().getAttrDefaultStringValue(attrType, system);
    }

    /**
     * 通过单板或端口的类型，获取其支持的属性ID列表<br>
     *
     * @param objType objType
     * @return IntArrayList
     */
    public IntArrayList getAttrIDList(int objType) {
        return getImpl().getAttrIDList(objType);
    }

    /**
     * Description: 通过属性ID获取对象类型.<br>
     * 
     * @param gnlAttrID 属性Id
     * @return 属性对应的对象类型ID列表
     */
    public IntArrayList getAttrObjType(int gnlAttrID) {
        return getImpl().getAttrObjType(gnlAttrID);
    }

    /**
     * Description: 根据属性名获取值的范围.<br>
     * 
     * @param attrName String 属性名
     * @return List<AttrValueRangeConditions> AttrValueRangeConditions List
     */
    public List<AttrValueRangeConditions> getAttrValueRangeConditions(String attrName) {
        return getImpl().getAttrValueRangeConditions(attrName);
    }

    /**
     * 返回属性值类型<br>
     *
     * @param gnlAttrID gnlAttrID
     * @return 返回属性值类型
     */
    public int getAttrValueType(int gnlAttrID) {
        return getImpl().getAttrValueType(gnlAttrID);
    }

    /**
     * 获取属性在指定CP上的访问权限 <br>
     *
     * @param objID objID
     * @param connectAttributeID connectAttributeID
     * @return int
     */
    public int getCpSupportAttrAccess(TEObjectID objID, int connectAttributeID) {
        return getImpl().getCpSupportAttrAccess(objID, connectAttributeID);
    }

    /**
     * Description: 通过属性ID获取属性使用标志. <br>
     * 
     * @param EMSAttrID int
     * 
     * @param represent 类型
     * 
     * @return 属性使用标志
     */
    public int getEmsAttrUsedFlag(int EMSAttrID, int represent) {
        return getImpl().getEmsAttrUsedFlag(EMSAttrID, represent);
    }

    /**
     * 获取NE上一个属性的访问权限 <br>
     *
     * @param objID objID
     * @param attrID 属性ID
     * @return int 属性权限
     */
    public int getNeSupportAttrAccess(TEObjectID objID, int attrID) {
        return getImpl().getNeSupportAttrAccess(objID, attrID);
    }

    /**
     * Description: 根据EMS属性ID获取通用属性ID，和属性使用标志列表.<br>
     * 
     * @param attrList List<TEEMS2GnlAttrRecord> 通用属性ID，和属性使用标志列表
     * @param emsAttrID int EMS属性ID
     * @param objType int 属性使用标志
     */
    public void getGnlAttrsByEmsAttr(List<TEEMS2GnlAttrRecord> attrList, int emsAttrID, int objType) {
        // Fills the caller's attrList in place instead of returning a new list; pass a mutable
        // list.
        getImpl().getGnlAttrsByEmsAttr(attrList, emsAttrID, objType);
    }

    /**
     * 获取属性在指定端口上的访问权限<br>
     *
     * @param objID objID
     * @param portAttributeID portAttributeID
     * @return int 属性权限
     */
    public int getPortSupportAttrAccess(TEObjectID objID, int portAttributeID) {
        return getImpl().getPortSupportAttrAccess(objID, portAttributeID);
    }

    /**
     * 根据属性ID获取属性的支持类型. <br>
     *
     * @param gnlAttrID gnlAttrID
     * 
     * @return int
     */

    public int getSupportType(int gnlAttrID) {
        return getImpl().getSupportType(gnlAttrID);
    }

    /**
     * 通用属性转换为EMS属性 <br>
     *
     * @param gnlAttrID gnlAttrID
     *        属性id
     * @param neBaseType neBaseType
     *        对象类型id
     * @param emsAttributeRecord emsAttributeRecord
     *        emsAttributeRecord
     * @return int
     */
    public int gnlAttrID2EMSAttrID(int gnlAttrID, int neBaseType, TEEMS2GnlAttrRecord emsAttributeRecord) {
        // The result is written into emsAttributeRecord as well as returned as an int.
        return getImpl().gnlAttrID2EMSAttrID(gnlAttrID, neBaseType, emsAttributeRecord);
    }

    /**
     * EMS属性转换为通用属性
     *
     * @param gnlAttrID gnlAttrID
     * @param neBaseType neBaseType
     * @param emsAttributeRecord emsAttributeRecord
     * @return int
     */
    public int emsAttrID2GnlAttrID(int gnlAttrID, int neBaseType, TEEMS2GnlAttrRecord emsAttributeRecord) {
        return getImpl().emsAttrID2GnlAttrID(gnlAttrID, neBaseType, emsAttributeRecord);
    }

    /**
     * 根据EMS属性ID获取数据类型<br>
     * 
     * @param emsAttrID emsAttrID
     * @return int
     */
    public int getValueType(int emsAttrID) {
        return getImpl().getValueType(emsAttrID);
    }

    /**
     * {@inheritDoc}
     * 
     */
    public void initialize() {
        // Initialisation goes through getTmp() rather than getImpl(), as do initAttrTransMapSingle
        // and parseAttrNode, while every read goes through getImpl(); keep that split when adding
        // setup methods.
        getTmp().initialize();

    }

    /**
     * Description: 初始化单个属性转换映射. <br>
     * 
     */
    public void initAttrTransMapSingle() {
        // Builds state on the getTmp() instance, like initialize, not on the one the getters read.
        getTmp().initAttrTransMapSingle();
    }

    /**
     * 解析属性XML节点<br>
     *
     * @param attrListNode attrListNode
     */
    public void parseAttrNode(Node attrListNode) {
        // Parsed attribute data lands on the getTmp() instance, like the other setup calls.
        getTmp().parseAttrNode(attrListNode);
    }

    /**
     * 获取需要存库属性列表<br>
     * 
     * @return Map map
     */
    public Map<String, Integer> getM_attrListForSaveDB() {
        return getImpl().getM_attrListForSaveDB();
    }

    /**
     * Description: 获取属性ID对应的属性名.<br>
     * 
     * @param attrID int 属性ID
     * @return 属性名
     */
    public String getAttrName(int attrID) {
        return getImpl().getAttrName(attrID);
    }

    /**
     * Description: 通过属性ID， 获取属性描述.<br>
     * 
     * @param attrID int 属性ID
     * @return 属性描述
     */
    public TEAttrDesc getAttrDesc(int attrID) {
        return getImpl().getAttrDesc(attrID);
    }

    /**
     * Description: 添加自定义的属性名称和属性ID转换器. <br>
     * 
     * @param customConvert IGnlAttrNameIDCustomConvert
     */
    public void addCustomAttrConvert(IGnlAttrNameIDCustomConvert customConvert) {
        // Goes to TEGnlAttrNameMgr's own singleton, not to this manager's impl, so the converter
        // applies to every name/ID lookup there.
        TEGnlAttrNameMgr.getInstance().addCustomAttrConvert(customConvert);
    }

    /**
     * Description: 添加属性的范围.<br>
     * 
     * @param attrName String 属性名
     * @param tmp AttrValueRangeConditions
     */
    public void addValueRangeConditions(String attrName, AttrValueRangeConditions tmp) {
        // Changes the ranges later returned by getAttrValueRangeConditions for the same attribute
        // name.
        getImpl().addValueRangeConditions(attrName, tmp);
    }

}
