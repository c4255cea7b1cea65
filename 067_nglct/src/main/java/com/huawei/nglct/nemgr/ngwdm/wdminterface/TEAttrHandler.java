/*
 * Converts attribute values between database elements and protocol parts, choosing a converter by
 * attribute name. getInstance lazily creates the single base handler and fills the static
 * name-to-handler map once. setAttrPartValue (database to output part) and setElementValue (part
 * to database value) look up the handler registered for the name and call its Impl method. Names
 * with no entry use the base handler's own Impl methods. Subclasses override the Impl methods and
 * call super for names they do not handle.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.objtypeid.TEPartSource;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.trans.gnlcfg.service.TEGnlAttrMgr;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;

/**
 * 处理属性在输入输出是不一致的值。获取各个SNMP-Name的属性处理器。
 */
public class TEAttrHandler {

    static private Logger logger = TELogFactory.getNormalLogger();

    /**
     * Filled only by initHandler, which getInstance calls once. Until then, every lookup misses
     * and falls back to the default handler.
     */
    static private Map<String, TEAttrHandler> handlerMap = new HashMap<String, TEAttrHandler>();

    static private TEAttrHandler instance = null;

    protected TEAttrHandler() {

    }

    /**
     * Synchronized, so the first caller creates the instance and fills the map exactly once, even
     * when several threads call at the same time.
     */
    public static synchronized TEAttrHandler getInstance() {
        if (null == instance) {
            instance = new TEAttrHandler();
            initHandler();
        }
        return instance;
    }

    /**
     * Some names share a handler class, each with its own instance. Both W32BRD_ATTR_CFGUPDOWNWAVE
     * and W32PORT_ATTR_RECWAVELEN go to TECfgUpDownWaveHandler, which branches on the name it
     * receives.
     */
    private static void initHandler() {
        // 设置波长类型
        handlerMap.put("W32BRD_ATTR_CFGWDMTYPE", new TECfgWdmTypeHandler());
        // 设置OTN速率类型
        handlerMap.put("W32PORT_ATTR_OTN_SPEEDMODE", new TECfgOTNSpeedModeHandler());
        // 设置波长类型激活属性
        handlerMap.put("W32BRD_ATTR_WDMTYPE", new TECfgWdmTypeHandler());
        handlerMap.put("W32BRD_ATTR_REC_WDMTYPE", new TECfgWdmTypeHandler());
        // 设置端口波长类型属性
        handlerMap.put("W32PORT_ATTR_CFGWAVELENTYPE", new TECfgWaveLenTypeHandler());
        handlerMap.put("W32PORT_ATTR_WAVELENTYPE", new TECfgWaveLenTypeHandler());
        handlerMap.put("W32PORT_ATTR_REC_WAVELENTYPE", new TECfgWaveLenTypeHandler());
        // 设置单板的当前系列类型、激活波长值的值，如果没设置使用配置值
        handlerMap.put("W32BRD_ATTR_CFGUPDOWNWDMTYPE", new TECfgUpDownWdmTypeHandler());
        handlerMap.put("W32BRD_ATTR_CFGUPDOWNWAVE", new TECfgUpDownWaveHandler());
        // 设置激活的单板的当前系列类型、激活波长值的值，需要将对应的值截掉高位
        handlerMap.put("W32BRD_ATTR_UPDOWNWAVE", new TEActUpDownWaveHandler());

        //设置服务类型
        handlerMap.put("W32PORT_ATTR_ST_SERVICETYPE", new TEServiceTypeHandler());
        handlerMap.put("W32PORT_ATTR_ST_SERVICETYPE_2", new TEServiceTypeHandler());
        //设置OTN开销透传属性
        handlerMap.put("W32PORT_ATTR_OTN_OHTRANS", new TEOtnOhTransHandler());
        handlerMap.put("W32PORT_ATTR_RECWAVELEN", new TECfgUpDownWaveHandler());
    }

    /**
     * On a miss this returns the handler it was called on, so the singleton applies the base
     * conversions. Each miss is logged at info level.
     */
    private TEAttrHandler getHandler(String attrName) {

        TEAttrHandler handler = handlerMap.get(attrName);
        if (null == handler) {
            handler = this;
            logger.info("Get Handler fail! Use default handler. attrName->" + attrName);
        }

        return handler;
    }

    public void setAttrPartValue(TEGnlValueElement ele, String attrValue, String attrName,
                                 Output output, Part part) {
        TEAttrHandler handler = getHandler(attrName);
        handler.setPartValueImpl(ele, attrValue, attrName, output, part);
    }

    /**
     * Default conversion: copies the given string into the part unchanged and ignores the stored
     * element.
     */
    protected void setPartValueImpl(TEGnlValueElement ele, String attrValue, String attrName, Output output,
                                    Part part) {
        part.setValue(attrValue);
    }

    public void setElementValue(int neID, TEPartSource partSource, String attrName,
                                TEGeneralValue value) {
        TEAttrHandler handler = getHandler(attrName);
        handler.setElementValueImpl(neID, partSource, attrName, value);
    }

    /**
     * Default save path. Attributes absent from the save-to-DB list return early and leave value
     * untouched. The part is fetched under the name returned by TEWDMInfUtil.convertActAttrName,
     * which depends on the part source's two conversion flags. If no part exists under that name,
     * nothing is saved.
     */
    protected void setElementValueImpl(int neID, TEPartSource partSource, String attrName,
                                       TEGeneralValue value) {
        int valueType;
        if (null == TEGnlAttrMgr.getInstance().getM_attrListForSaveDB().get(attrName)) {
            return;
        } else {
            valueType = TEGnlAttrMgr.getInstance().getAttrValueType(
                    TEGnlAttrMgr.getInstance().getM_attrListForSaveDB().get(attrName));
        }
        if (null == partSource.getPart(TEWDMInfUtil.convertActAttrName(neID, attrName,
                partSource.isNeedConvertAttrName(),
                partSource.isNeedConvertAttrName() || partSource.isNeedConvertUpdownTypeAttrName()))) {
            logger.info("Output's part is null. the attribute is " + attrName);
            return;
        }
        // 值类型为0时按整数保存，否则按字符串保存
        if (0 == valueType
                && null != partSource
                .getPart(TEWDMInfUtil.convertActAttrName(neID, attrName,
                        partSource.isNeedConvertAttrName(),
                        partSource.isNeedConvertAttrName() || partSource.isNeedConvertUpdownTypeAttrName()))
                .getValue()) {
            int iValue = new BigInteger(partSource.getPart(
                    TEWDMInfUtil.convertActAttrName(neID, attrName, partSource.isNeedConvertAttrName(),
                            partSource.isNeedConvertAttrName() || partSource.isNeedConvertUpdownTypeAttrName()))
                    .getValue()).intValue();
            value.setiValue(iValue);
        } else if (null != partSource.getPart(attrName)) {
            String sValue = partSource.getPart(attrName).getValue();

            value.setsValue(IOStreamConvertor.replaceSpecialStr(sValue));
        }
    }

}
