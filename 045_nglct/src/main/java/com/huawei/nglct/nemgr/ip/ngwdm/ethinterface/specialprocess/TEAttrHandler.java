/*
 * Dispatches per-attribute handling of part values in both directions: setAttrPartValue writes an
 * attribute value into a protocol Part, and setElementValue reads a part from a TEPartSource into
 * a TEGeneralValue. Each public method picks a handler from the static handlerMap by attribute
 * name and calls that handler's protected Impl method, which subclasses can override. When no
 * handler is registered for the name, the calling instance serves as the default. getInstance
 * builds the singleton and runs initHandler once.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethinterface.specialprocess;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.nemgr.ip.ngwdm.ethinterface.TEEthInfUtil;
import com.huawei.nglct.nemgr.ip.ngwdm.ethinterface.objtypeid.TEPartSource;
import com.huawei.trans.gnlcfg.service.TEGnlAttrMgr;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;

public class TEAttrHandler {
    /**
     * 日志对象
     */
    private static Logger logger = TELogFactory.getNormalLogger();
    
    /**
     * 特性字段处理
     */
    private static Map<String, TEAttrHandler> handlerMap = new HashMap<String, TEAttrHandler>();
    
    /**
     * 单例对象
     */
    private static TEAttrHandler instance = null;
    
    /**
     * 构造方法
     */
    protected TEAttrHandler(){
    }
    
    /**
     * 获取实例
     * 
     *@return
     */
    public synchronized static TEAttrHandler getInstance(){
        // Synchronized so that concurrent first calls create one instance and run initHandler
        // once.
        if(null == instance){
            instance = new TEAttrHandler();
            TEAttrHandler.initHandler();
        }
        return instance;
    }
    
    /**
     *初始化字段处理
     */
    private static void initHandler(){
        
    }
    
    /**
     * 获取处理器实例
     * 
     *@param attrName
     *@return
     */
    private TEAttrHandler getHandler(String attrName){
        TEAttrHandler handler = handlerMap.get(attrName);
        if(null == handler){
            // With this instance as the default, the base Impl methods run; the fallback is logged
            // at info level, not as an error.
            handler =  this;
            logger.info("Get Handler fail! Use default handler. attrName->" + attrName);
        }
        return handler;
    }
    
    /**
     * 设置参数的值
     * 
     *@param ele
     *@param attrValue
     *@param attrName
     *@param output
     *@param part
     */
    public void setAttrPartValue(TEGnlValueElement ele, String attrValue
        ,String attrName, Output output, Part part){
        TEAttrHandler handler = getHandler(attrName);
        handler.setPartValueImpl(ele, attrValue, attrName, output, part);
    }
    
    /**
     * 设置part值的实现函数
     * 
     *@param ele
     *@param attrValue
     *@param attrName
     *@param output
     *@param part
     */
    protected void setPartValueImpl(TEGnlValueElement ele, String attrValue
        ,String attrName, Output output, Part part){
        // The default copies attrValue into part and does not read ele, attrName or output.
        part.setValue(attrValue);
    }
    
    /**
     * 设置参数的值
     * 
     *@param partSource
     *@param attrName
     *@param value
     */
    public void setElementValue(TEPartSource partSource, String attrName
        ,TEGeneralValue value){
        TEAttrHandler handler = getHandler(attrName);
        handler.setElementValueImpl(partSource, attrName, value);
    }
    
    /**
     * 设置part值的实现函数
     * 
     *@param partSource
     *@param attrName
     *@param value
     */
    protected void setElementValueImpl(TEPartSource partSource, String attrName
        ,TEGeneralValue value){
        // The value type is looked up through the attribute id for attrName; the named part must
        // exist in partSource for either branch.
        int valueType = TEGnlAttrMgr.getInstance().getAttrValueType(
            TEEthInfUtil.getAttrID(attrName));
        // 值类型0为整型
        if(0 == valueType){
            // Integer.parseInt throws NumberFormatException when the part text is not a decimal
            // integer; for example "12" sets iValue to 12.
            int iValue = Integer.parseInt(
                partSource.getPart(attrName).getValue());
            value.setiValue(iValue);
        }else{
            String sValue = partSource.getPart(attrName).getValue();
            value.setsValue(sValue);
        }
    }
}
