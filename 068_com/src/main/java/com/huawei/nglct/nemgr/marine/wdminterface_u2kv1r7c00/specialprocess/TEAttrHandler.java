/*
 * Dispatches the conversion of an attribute between a stored general value and a protocol Part to
 * a handler chosen by attribute name. getInstance creates the shared instance once and fills the
 * static name-to-handler map. setAttrPartValue writes a stored value into a Part through
 * setPartValueImpl. setElementValue reads a Part back into a TEGeneralValue through
 * setElementValueImpl. Names without a registered handler use the default Impl methods of the
 * object the call was made on.
 */
package com.huawei.nglct.nemgr.marine.wdminterface_u2kv1r7c00.specialprocess;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.nemgr.marine.wdminterface_u2kv1r7c00.TEWDMInfUtil;
import com.huawei.nglct.nemgr.marine.wdminterface_u2kv1r7c00.objtypeid.TEPartSource;
import com.huawei.trans.gnlcfg.service.TEGnlAttrMgr;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;

/**
 * 实现具体的属性配置功能
 */
public class TEAttrHandler
{
    /**
     * logger日志记录对象
     */
    private static Logger logger = TELogFactory.getNormalLogger();
    
    /**
     * 存放属性配置类
     */
    private static Map<String, TEAttrHandler> handlerMap = new HashMap<>();
    
    /**
     * Created lazily by getInstance; creating it is also what fills handlerMap, so the map stays
     * empty until getInstance is first called.
     */
    private static TEAttrHandler instance = null;
    
    /**
     * Protected so that initHandler and the subclasses can create handlers while other callers go
     * through getInstance.
     */
    protected TEAttrHandler()
    {
    }
    
    /**
     * Synchronized so that concurrent first calls create one instance and fill handlerMap once.
     */
    public static synchronized TEAttrHandler getInstance()
    {
        if (null == instance)
        {
            instance = new TEAttrHandler();
            initHandler();
        }
        return instance;
    }
    
    /**
     * 初始化各属性的配置类
     */
    private static void initHandler()
    {
        // 实际类型配置
        handlerMap.put("W32BRD_ATTR_CFGWDMTYPE", new TECfgWdmTypeHandler());
        // Configured and current names share one handler class, which branches on attrName itself.
        handlerMap.put("W32BRD_ATTR_WDMTYPE", new TECfgWdmTypeHandler());
        // 实际波长配置
        handlerMap.put("W32PORT_ATTR_CFGWAVELENTYPE", new TECfgWaveLenTypeHandler());
        handlerMap.put("W32PORT_ATTR_WAVELENTYPE", new TECfgWaveLenTypeHandler());
        
        // 上下波实际波长类型配置
        handlerMap.put("W32BRD_ATTR_CFGUPDOWNWDMTYPE", new TECfgUpDownWdmTypeHandler());
        // 上下波实际波长配置
        handlerMap.put("W32BRD_ATTR_CFGUPDOWNWAVE", new TECfgUpDownWaveHandler());
        // 上下波实际波长的属性取值配置
        handlerMap.put("W32BRD_ATTR_UPDOWNWAVE", new TEActUpDownWaveHandler());
        // 业务类型配置
        handlerMap.put("W32PORT_ATTR_ST_SERVICETYPE", new TEServiceTypeHandler());
        handlerMap.put("W32PORT_ATTR_ST_SERVICETYPE_2", new TEServiceTypeHandler());
        // 光通道层开销类型
        handlerMap.put("W32PORT_ATTR_OTN_OHTRANS", new TEOtnOhTransHandler());
        // 上下波波长配置
        handlerMap.put("W32PORT_ATTR_RECWAVELEN", new TECfgUpDownWaveHandler());
    }
    
    /**
     * 根据属性名获取配置类，未找到时使用默认配置类
     */
    private TEAttrHandler getHandler(String attrName)
    {
        // Lookup is by exact attribute name; an unlisted name falls back to this object, which for
        // the shared instance means the default Impl methods below.
        TEAttrHandler handler = handlerMap.get(attrName);
        if (null == handler)
        {
            handler = this;
            logger.info("Get Handler fail! Use default handler. attrName->" + attrName);
        }
        return handler;
        
    }
    
    /**
     * 属性配置
     * 
     * @param ele TEGnlValueElement
     * @param attrValue
     * @param attrName 参数名称
     * @param output Output
     * @param part Part
     */
    public void setAttrPartValue(TEGnlValueElement ele, String attrValue, String attrName, Output output, Part part)
    {
        TEAttrHandler handler = getHandler(attrName);
        handler.setPartValueImpl(ele, attrValue, attrName, output, part);
    }

    /**
     * 默认设置值
     * 
     * @param ele TEGnlValueElement
     * @param attrValue
     * @param attrName 参数名称
     * @param part Part
     */
    protected void setPartValueImpl(TEGnlValueElement ele, String attrValue, String attrName, Output output, Part part)
    {
        // Default behaviour copies attrValue unchanged; ele and output are not used.
        part.setValue(attrValue);
    }
    
    /**
     * 设置属性值
     * 
     * @param neID 网元id
     * @param partSource PartSource
     * @param attrName 参数名称
     * @param value TEGeneralValue
     */
    public void setElementValue(int neID, TEPartSource partSource, String attrName, TEGeneralValue value)
    {
        TEAttrHandler handler = getHandler(attrName);
        handler.setElementValueImpl(neID, partSource, attrName, value);
    }
    
    /**
     * 设置属性值
     * 
     * @param neID 网元id
     * @param partSource PartSource
     * @param attrName 参数名称
     * @param value TEGeneralValue
     */
    protected void setElementValueImpl(int neID, TEPartSource partSource, String attrName, TEGeneralValue value)
    {
        /* 获取属性类型 */
        if (null == TEGnlAttrMgr.getInstance().getM_attrListForSaveDB().get(attrName))
        {
            // Attributes missing from the save-to-database list leave value untouched.
            return;
        }
        // Value type 0 is stored as an integer; every other type is stored as a string.
        int valueType = TEGnlAttrMgr.getInstance().getAttrValueType(
            TEGnlAttrMgr.getInstance().getM_attrListForSaveDB().get(attrName));
        Part part = partSource.getPart(
            TEWDMInfUtil.convertActAttrName(neID, attrName, partSource.isNeedConvertAttrName()));
        if (null == part)
        {
            logger.info("Output's part is null. the attribute is " + attrName);
            return;
        }
        // An integer attribute whose part text is null falls through to the string branch, so
        // value receives a null string.
        if ((0 == valueType) && (null != partSource.getPart(
            TEWDMInfUtil.convertActAttrName(neID, attrName, partSource.isNeedConvertAttrName())).getValue()))
        {
            // BigInteger accepts text of any length, and intValue keeps only the low 32 bits, so
            // 4294967297 is stored as 1.
            int iValue = new BigInteger(partSource.getPart(
                TEWDMInfUtil.convertActAttrName(neID, attrName, partSource.isNeedConvertAttrName())).getValue())
                    .intValue();
            
            value.setiValue(iValue);
        }
        else
        {
            // This branch reads the part found by the converted name, as the null check above did.
            String sValue = part.getValue();
            
            value.setsValue(sValue);
        }
    }
}
