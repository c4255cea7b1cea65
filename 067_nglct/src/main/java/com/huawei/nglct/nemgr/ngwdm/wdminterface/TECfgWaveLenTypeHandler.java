/*
 * Translates wavelength attributes between a stored number that packs a wavelength with its
 * wavelength type and separate protocol parts. On the way out, setPartValueImpl keeps the low 16
 * bits as the wavelength. For wavelength 0 it instead records a fault and clears the paired board
 * type part. On the way in, setElementValueImpl reads the wavelength and the matching board WDM
 * type part and packs them as type * 65536 + wavelength. A type of 255, or a missing type part,
 * turns the whole value into the attribute's invalid value.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.objtypeid.TEPartSource;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

public class TECfgWaveLenTypeHandler extends TEAttrHandler {
    private static final int INVALID_WAVELEN_VALUE = 0;

    @Override
    protected void setPartValueImpl(TEGnlValueElement ele, String attrValue, String attrName, Output output, Part part) {
        String waveLenType = attrValue;
        Part tempPart = null;
        int iValue = -1;
        // Board type part paired with the port attribute: CFGWAVELENTYPE and any other name use
        // the configured type, WAVELENTYPE uses the actual type and REC_WAVELENTYPE the received
        // type.
        String cfgWDMTypeName = "W32BRD_ATTR_CFGWDMTYPE";

        if ("W32PORT_ATTR_WAVELENTYPE".equals(attrName)) {
            cfgWDMTypeName = "W32BRD_ATTR_WDMTYPE";
        }
        if ("W32PORT_ATTR_REC_WAVELENTYPE".equals(attrName)) {
            cfgWDMTypeName = "W32BRD_ATTR_REC_WDMTYPE";
        }
        // 此属性只会保存波长类型，需要进行单独处理
        if ("W32PORT_ATTR_CFGWAVELENTYPE".equals(attrName) || "W32PORT_ATTR_WAVELENTYPE".equals(attrName) || "W32PORT_ATTR_REC_WAVELENTYPE".equals(attrName)) {
            iValue = ele.getGnlValue().getiValue(); // 无需转换
            // Keeps only the wavelength from the packed value; for example 3 * 65536 + 17 = 196625
            // gives 17, dropping type 3.
            iValue = iValue % 65536;

            // 波长值为0时不设置波长类型
            if (0 == iValue) {
                // A zero wavelength is reported through the first fault, and the paired type part
                // is emptied so that later handling sees no type for this port.
                output.getFault(0).setCode(String.valueOf(42296));
                // 清空：波长类型，便于后面判断
                tempPart = output.getPart(cfgWDMTypeName);
                if (null != tempPart) {
                    tempPart.setValue(null);
                }
                return;
            }

            waveLenType = String.valueOf(iValue);
            part.setValue(waveLenType);
        } else {
            // Any other attribute takes the parent handler's default conversion.
            super.setPartValueImpl(ele, waveLenType, attrName, output, part);
        }
    }

    @Override
    protected void setElementValueImpl(int neID, TEPartSource partSource, String attrName, TEGeneralValue value) {
        // Starts from the value of the part with the attribute's actual name; attributes other
        // than the two wavelength ones are stored as this number unchanged.
        int iValue = Integer.parseInt(partSource.getPart(TEWDMInfUtil.convertActAttrName(neID, attrName, partSource.isNeedConvertAttrName(),
                partSource.isNeedConvertAttrName() || partSource.isNeedConvertUpdownTypeAttrName())).getValue());
        String cfgWDMTypeName = "W32BRD_ATTR_CFGWDMTYPE";

        if ("W32PORT_ATTR_WAVELENTYPE".equals(attrName)) {
            cfgWDMTypeName = "W32BRD_ATTR_WDMTYPE";
        }
        // w32port_attr_cfgwavelentype:带出波长类型值  (波长值 + (波长类型值 * 65536))设置值/显示值;
        if ("W32PORT_ATTR_CFGWAVELENTYPE".equals(attrName) || "W32PORT_ATTR_WAVELENTYPE".equals(attrName)) {
            // 65536 for CFGWAVELENTYPE and 0 for WAVELENTYPE, used whenever no valid type is
            // available.
            int invalidValue = getWaveInValidValue(attrName);

            // cfgwavelen:（波长值）
            // 波长类型：（波长 + (波长类型 * 65536)）
            if (partSource.isNeedConvertUpdownTypeAttrName()) {
                // 上下行转换处理
                iValue = getPartValue(partSource, "W32PORT_ATTR_CFGWAVELENTYPE");
                // With up/down conversion the configured wavelength is preferred and paired with
                // the configured type; when it is missing or outside 1..254, the actual wavelength
                // and actual type are used instead.
                cfgWDMTypeName = "W32BRD_ATTR_CFGWDMTYPE";
                if (iValue == -1) {
                    // 用下行波带出上行波
                    iValue = getPartValue(partSource, "W32PORT_ATTR_WAVELENTYPE");
                    cfgWDMTypeName = "W32BRD_ATTR_WDMTYPE";
                }
            }

            int waveType = -1;
            Part part = partSource.getPart(TEWDMInfUtil.convertActAttrName(
                    neID, cfgWDMTypeName, partSource.isNeedConvertAttrName(), partSource.isNeedConvertAttrName() || partSource.isNeedConvertUpdownTypeAttrName()));
            // 波长类型 = 上行/下行波长类型/...DWDMTYPE
            if (null != part) {
                waveType = Integer.parseInt(part.getValue());
                if (0xFF != waveType) {
                    // Packs the type into the high 16 bits: type 2 with wavelength 17 gives 2 *
                    // 65536 + 17 = 131089.
                    iValue = waveType * 0x10000 + iValue;
                } else {
                    iValue = invalidValue;
                }
            } else {
                iValue = invalidValue;
            }

            // 如果波长任一类型值为255,则表示无效；则整个值为无效。
            if (0xFF == iValue) {
                // A packed result of exactly 255, reached with type 0 and wavelength 255, is also
                // turned into the invalid value.
                iValue = invalidValue;
            }
        }
        value.setiValue(iValue);
    }

    // 获取无效波长值
    private int getWaveInValidValue(String attrName) {
        if (attrName.equals("W32PORT_ATTR_WAVELENTYPE")) {
            return INVALID_WAVELEN_VALUE;
        }
        if (attrName.equals("W32PORT_ATTR_REC_WAVELENTYPE")) {
            return INVALID_WAVELEN_VALUE;
        }
        // Only WAVELENTYPE and REC_WAVELENTYPE map to 0; every other name, CFGWAVELENTYPE
        // included, gets 65536.
        return 65536;
    }

    /**
     * Returns the part's number only when it parses to 1..254; a missing part, null value, parse
     * failure or out-of-range number gives -1, which the caller treats as absent.
     */
    private int getPartValue(TEPartSource partSource, String w32port_attr_cfgwavelentype) {
        try {
            Part cfgWaveLenPart = partSource.getPart(w32port_attr_cfgwavelentype);
            if (cfgWaveLenPart == null || cfgWaveLenPart.getValue() == null) {
                return -1;
            }
            int value = Integer.parseInt(cfgWaveLenPart.getValue());
            if (value <= 0 || value >= 255) {
                return -1;
            }
            return value;
        } catch (Exception e) {
            // Parse failures are logged and fall through to -1.
            TELogFactory.getNormalLogger().error("convert cfgwavelen error.", e);
        }
        return -1;
    }
}
