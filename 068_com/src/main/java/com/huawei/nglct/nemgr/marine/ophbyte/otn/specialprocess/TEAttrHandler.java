/*
 * Copies attribute values between Qx protocol parts and general database values, dispatching by
 * attribute name to a handler from handlerMap or, when none is registered, to the instance itself.
 * setAttrPartValue writes a string into a Part. setElementValue fills a TEGeneralValue from a part
 * source, choosing integer or string by the attribute's value type. The two TTI attributes are
 * built by joining three flag parts. Both entry points go through getHandler, so a subclass
 * overrides the Impl methods to change one attribute's handling.
 */
package com.huawei.nglct.nemgr.marine.ophbyte.otn.specialprocess;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.nemgr.marine.ophbyte.otn.TEOtnInfUtil;
import com.huawei.nglct.nemgr.marine.wdminterface_u2kv1r7c00.objtypeid.TEPartSource;
import com.huawei.trans.gnlcfg.service.TEGnlAttrMgr;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;

/**
 * attrHandler.
 */
public class TEAttrHandler {
    /**
     * logger.
     */
    private static Logger logger = TELogFactory.getNormalLogger();


    /**
     * Map<String, TEAttrHandler> handlerMap.
     */
    private static Map<String, TEAttrHandler> handlerMap = new HashMap<>();


    /**
     * Created lazily by the synchronized getInstance.
     */
    private static TEAttrHandler instance = null;

    protected TEAttrHandler() {
    }

    /**
     * get instance.
     *
     * @return: TEAttrHandler
     */
    public static synchronized TEAttrHandler getInstance() {
        if (null == instance) {
            instance = new TEAttrHandler();

            // Runs once, on first creation; handlerMap is static, so its entries are shared by
            // every instance.
            initHandler();
        }

        return instance;
    }

    private static void initHandler() {
    }


    /**
     * Falls back to the instance it is called on, logged at info level rather than as an error.
     */
    private TEAttrHandler getHandler(String attrName) {
        TEAttrHandler handler = handlerMap.get(attrName);

        if (null == handler) {
            handler = this;
            logger.info("Get Handler fail! Use default handler. attrName->" + attrName);
        }

        return handler;
    }

    /**
     * set part value.
     *
     * @param ele
     * @param attrValue
     * @param attrName
     * @param output
     * @param part
     */
    public void setAttrPartValue(TEGnlValueElement ele,
                                 String attrValue,
                                 String attrName,
                                 Output output,
                                 Part part) {
        TEAttrHandler handler = getHandler(attrName);

        // The chosen handler's override decides how the value reaches the part.
        handler.setPartValueImpl(ele, attrValue, attrName, output, part);
    }

    /**
     * set part value.
     *
     * @param ele
     * @param attrValue
     * @param attrName
     * @param output
     * @param part
     */
    protected void setPartValueImpl(TEGnlValueElement ele,
                                    String attrValue,
                                    String attrName,
                                    Output output,
                                    Part part) {
        // Default stores attrValue unchanged in the part.
        part.setValue(attrValue);
    }

    /**
     * Reverse direction of setAttrPartValue, dispatched the same way by attribute name.
     */
    public void setElementValue(TEPartSource partSource,
                                String attrName,
                                TEGeneralValue value) {
        TEAttrHandler handler = getHandler(attrName);

        handler.setElementValueImpl(partSource, attrName, value);
    }

    protected void setElementValueImpl(TEPartSource partSource,
                                       String attrName,
                                       TEGeneralValue value) {
        // The value type is looked up for every attribute but used only in the final else branch:
        // 0 selects integer storage, any other value selects string storage.
        int valueType = TEGnlAttrMgr.getInstance().getAttrValueType(TEOtnInfUtil.getAttrID(attrName));

        if ("OTN_SM_ST_TTI".equals(attrName)) {
            // Source, sink and user flags are joined in that order, and the result is passed
            // through addSpace; all three parts must be present.
            String smtti = partSource.getPart("ST_SRC_FLAG").getValue()
                    + partSource.getPart("ST_SINK_FLAG").getValue()
                    + partSource.getPart("ST_USER_FLAG").getValue();

            value.setsValue(TEOtnInfUtil.addSpace(smtti));
        } else if ("OTN_SM_R_TTI".equals(attrName)) {
            // Same join for the R flags of the other TTI attribute.
            String smtti = partSource.getPart("R_SRC_FLAG").getValue()
                    + partSource.getPart("R_SINK_FLAG").getValue()
                    + partSource.getPart("R_USER_FLAG").getValue();

            value.setsValue(TEOtnInfUtil.addSpace(smtti));
        } else {
            if (0 == valueType) {
                // The part's value must be a decimal integer: "12" gives setiValue(12), while
                // non-numeric text throws NumberFormatException.
                int iValue = Integer.parseInt(partSource.getPart(attrName).getValue());
                value.setiValue(iValue);

            } else {
                // Any non-zero type keeps the part's text unchanged.
                String sValue = partSource.getPart(attrName).getValue();
                value.setsValue(sValue);
            }
        }
    }
}
