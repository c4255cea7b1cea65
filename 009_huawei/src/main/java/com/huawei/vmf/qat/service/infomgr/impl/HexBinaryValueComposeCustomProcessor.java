/*
 * Turns raw hex-binary or decimal attribute values of managed objects into a display form of the
 * high and low 16 bits joined by a dash, steered by a per-device custom XML file.
 * parseCustomFileInfo reads that file into composeElementMap unless an entry for its path already
 * exists. checkCondition and composeAttrValue then look up entries under the path getXpathFilePath
 * builds from the device form, matching on attribute name and xpath. Each composeElements element
 * becomes one entry, and its filterCondition children fill an include map and an exclude map from
 * xpath to value type.
 */
package com.huawei.vmf.qat.service.infomgr.impl;

import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.common.pnp.constants.PnpConstants;
import com.huawei.vmf.common.pnp.service.PnpPathUtil;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.PubtypeTypeCustomInfo;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.infomgr.domain.HexBinaryValueComposeEleInfo;
import com.huawei.vmf.qat.service.infomgr.domain.HexBinaryValueComposeFilterCondition;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.Node;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HexBinaryValueComposeCustomProcessor extends ValueComposeCustomProcessor
{
    /**
     * Names of XML attributes read from the custom file: attribute on composeElements, and type
     * and xpath on each filterCondition.
     */
    private static final String ATTR_NAME = "attribute";
    private static final String FILTER_TYPE = "type";
    private static final String FILTER_TYPE_EXCLUDE = "exclude";
    private static final String XPATH = "xpath";

    /**
     * Optional filterCondition attribute. Value type 0 parses the raw value as 0x-prefixed hex, 1
     * parses it as decimal text, and any other value leaves it unconverted.
     */
    private static final String VALUE_TYPE = "valueType";
    private static final byte VALUE_TYPE_EXTEND_ID = 0;
    private static final byte VALUE_TYPE_EXTEND_ID1 = 1;

    //key for the custom file path and value for the elements in the custom file
    private final Map<String, List<HexBinaryValueComposeEleInfo>> composeElementMap = new HashMap<String, List<HexBinaryValueComposeEleInfo>>();

    private static final Logger LOGGER = LoggerFactory.getLogger(
            HexBinaryValueComposeCustomProcessor.class);

    @Override
    protected String getXpathFilePath(String deviceType, String deviceVersion, String deviceIp)
    {
        // In independent deployment the file sits under the shared PNP directory for the device
        // type and version; otherwise it sits under the directory resolved from the device IP.
        // Either way it is named <pubtype>_<service>_xpath.xml inside CUSTOM_FILE_PARENT_PATH.
        if (VmfCommonContants.isDeploymentIndependent())
        {
            return PnpConstants.PNP_DIR + File.separator + deviceType + File.separator +
                deviceVersion + File.separator + CUSTOM_FILE_PARENT_PATH + File.separator +
                getPubtypeName() + "_" + getServiceName() + "_xpath.xml";
        }
        else
        {
            String pnpPath = PnpPathUtil.getPnppPathByDevIp(deviceIp);
            return pnpPath + File.separator + CUSTOM_FILE_PARENT_PATH + File.separator +
                getPubtypeName() + "_" + getServiceName() + "_xpath.xml";
        }
    }

    @Override
    protected void parseCustomFileInfo(String filePath)
    {
        // A path whose list is already cached is not read again. A failed parse, or a file with no
        // composeElements, leaves no entry, so that file is read again on the next call.
        List<HexBinaryValueComposeEleInfo> composeElementInfos = composeElementMap.get(filePath);

        if (null == composeElementInfos)
        {
            parseFile(filePath);
        }
    }

    /**
     * Entries are scanned in file order. The first entry with the attribute's name that has a
     * non-empty include map decides by whether the xpath is listed; failing that, a non-empty
     * exclude map decides by whether the xpath is absent. An entry with neither map filled is
     * skipped. With no deciding entry, or no cached list for the path, the answer is false.
     */
    @Override
    protected boolean checkCondition(DeviceForm deviceForm, FeatureForm featureForm,
        FrameForm frameForm, LightMO mo, PubtypeTypeCustomInfo customInfo, AttributeType attrType)
    {
        String attrName = attrType.getName();
        String xpath = attrType.getXPath();

        String customFile = getXpathFilePath(deviceForm.getDeviceType(),
                deviceForm.getDeviceVersion(), deviceForm.getDeviceIp());
        List<HexBinaryValueComposeEleInfo> composeElementInfos = composeElementMap.get(customFile);

        Map<String, Byte> xpathMap = null;
        if ((null != composeElementInfos) && (!composeElementInfos.isEmpty()))
        {
            for (HexBinaryValueComposeEleInfo ele : composeElementInfos)
            {
                if (attrName.equals(ele.getAttrName()))
                {
                    xpathMap = ele.getFilterConditions().getIncludeXpathMap();
                    if (null != xpathMap && !xpathMap.isEmpty())
                    {
                        return xpathMap.containsKey(xpath);
                    }
                    xpathMap = ele.getFilterConditions().getExcludeXpathMap();
                    if (null != xpathMap && !xpathMap.isEmpty())
                    {
                        return !xpathMap.containsKey(xpath);
                    }
                }
            }
        }

        return false;
    }

    @Override
    protected void composeAttrValue(DeviceForm deviceForm, FeatureForm featureForm,
        FrameForm frameForm, List<LightMO> mos, PubtypeTypeCustomInfo customInfo,
        AttributeType attrType)
    {
        // Applies the single-object overload to each object in order; an empty list changes
        // nothing.
        for (LightMO mo : mos)
        {
            composeAttrValue(deviceForm, featureForm, frameForm, mo, customInfo, attrType);
        }
    }

    @Override
    protected void composeAttrValue(DeviceForm deviceForm, FeatureForm featureForm,
        FrameForm frameForm, LightMO mo, PubtypeTypeCustomInfo customInfo, AttributeType attrType)
    {
        String realValue = mo.getAttributeValue(attrType);
        String attrName = attrType.getName();
        String xpath = attrType.getXPath();
        String customFile = getXpathFilePath(deviceForm.getDeviceType(),
                deviceForm.getDeviceVersion(), deviceForm.getDeviceIp());
        List<HexBinaryValueComposeEleInfo> composeElementInfos = composeElementMap.get(customFile);

        Map<String, Byte> xpathMap = null;
        // Defaults to type 0, so an attribute with no matching include entry is still tried as 0x
        // hex text, and it keeps its raw value unless that text parses.
        byte valueType = VALUE_TYPE_EXTEND_ID;
        if ((null != composeElementInfos) && (!composeElementInfos.isEmpty()))
        {
            for (HexBinaryValueComposeEleInfo ele : composeElementInfos)
            {
                // Every entry with the attribute's name is checked, so when several list the
                // xpath, the last one's value type wins. Exclude maps play no part here.
                if (attrName.equals(ele.getAttrName()))
                {
                    xpathMap = ele.getFilterConditions().getIncludeXpathMap();
                    if (xpathMap.containsKey(xpath))
                    {
                        valueType = xpathMap.get(xpath);
                    }
                }
            }
        }

        String displayValue = realValue;
        // Types other than 0 or 1 from the file display the raw value unchanged.
        if ((VALUE_TYPE_EXTEND_ID == valueType) || (VALUE_TYPE_EXTEND_ID1 == valueType))
        {
            displayValue = getNEExtendDisplayValue(realValue, valueType);
        }

        mo.setAttributeDisplayValue(attrType, displayValue);
    }

    /**
     * The entry list is stored in the map before it is filled, and a read error is logged and
     * leaves no entry. Each composeElements node found anywhere in the document adds one entry,
     * named by the value of its attribute XML attribute and holding all its attributes and its
     * filter conditions.
     */
    private void parseFile(String filePath)
    {
        Document customDoc = null;
        try
        {
            customDoc = getXmlUtil().getDocument(filePath);
        }
        catch (DocumentException e)
        {
            getLogger().error("Parse custom file error. filePath="
                    + CommonUtil.getRelativePath(filePath), e);
        }
        if (null == customDoc)
        {
            return;
        }

        List<Node> eleComposeElements = customDoc.selectNodes("//composeElements");
        if (CommonUtil.isEmpty(eleComposeElements))
        {
            return;
        }

        List<HexBinaryValueComposeEleInfo> composeElementInfos =
            new ArrayList<HexBinaryValueComposeEleInfo>(eleComposeElements.size());
        composeElementMap.put(filePath, composeElementInfos);

        Map<String, String> attrs = null;
        HexBinaryValueComposeFilterCondition filterConditions = null;
        Element eleComposeElement = null;
        for (Node eleComposeNode : eleComposeElements)
        {
            eleComposeElement = (Element) eleComposeNode;
            attrs = getAttributeMapOfElement(eleComposeElement);
            filterConditions = parseFilterConditions(eleComposeElement);

            HexBinaryValueComposeEleInfo composeInfo =
                new HexBinaryValueComposeEleInfo(attrs.get(ATTR_NAME), attrs, filterConditions);
            composeElementInfos.add(composeInfo);
        }
    }

    private Map<String, String> getAttributeMapOfElement(Element element)
    {
        Map<String, String> attrs = new HashMap<String, String>();
        List<Attribute> eleAttributes = element.attributes();
        for (Attribute attr : eleAttributes)
        {
            attrs.put(attr.getName(), attr.getText());
        }
        return attrs;
    }

    private HexBinaryValueComposeFilterCondition parseFilterConditions(Element eleComposeElement)
    {
        HexBinaryValueComposeFilterCondition filterConditions =
            new HexBinaryValueComposeFilterCondition();

        // Conditions are searched at any depth below the composeElements element, not only among
        // its direct children.
        List<Node> eleConditions = eleComposeElement.selectNodes(".//filterCondition");
        Element eleCondition = null;
        Map<String, String> eleAttrMap = null;
        // One include map and one exclude map are shared across all conditions and set on the
        // result only inside the loop. An element with no filterCondition therefore keeps the
        // condition object's defaults.
        Map<String, Byte> includeXpathMap = new HashMap<String, Byte>();
        Map<String, Byte> excludeXpathMap = new HashMap<String, Byte>();
        String filterType = null;
        byte valueType = VALUE_TYPE_EXTEND_ID;
        for (Node eleConditionNode : eleConditions)
        {
            eleCondition = (Element) eleConditionNode;
            eleAttrMap = getAttributeMapOfElement(eleCondition);
            filterType = eleAttrMap.get(FILTER_TYPE);
            // Reset for each condition so that a missing valueType falls back to 0 rather than to
            // the previous condition's type.
            valueType = VALUE_TYPE_EXTEND_ID;
            if (null != eleAttrMap.get(VALUE_TYPE))
            {
                // Byte.valueOf throws NumberFormatException for non-numeric text or numbers
                // outside -128 to 127, and that exception is not caught here.
                valueType = Byte.valueOf(eleAttrMap.get(VALUE_TYPE));
            }
            // Any type other than exclude, including unknown text, counts as include. A repeated
            // xpath overwrites the earlier type in its map.
            if ((null == filterType) || (filterType.equals(FILTER_TYPE_EXCLUDE)))
            { // 默认未指定类型的条件为exclude条件
                excludeXpathMap.put(eleAttrMap.get(XPATH), valueType);
            }
            else
            { // 将指定为include条件的数据放入includeConditions
                includeXpathMap.put(eleAttrMap.get(XPATH), valueType);
            }
            filterConditions.setIncludeXpathMap(includeXpathMap);
            filterConditions.setExcludeXpathMap(excludeXpathMap);
        }

        return filterConditions;
    }

    /**
     * Reads the digits after a 0x or 0X prefix from right to left, shifting each by four bits per
     * position, so 0x10002 gives 2 + (1 << 16) = 65538. A null value, a missing prefix or any
     * non-hex digit yields -1, and an empty digit string such as 0x yields 0.
     */
    private int convertHexToOct(String strHex)
    {
        int result = -1;
        if ((null == strHex) || (!(strHex.startsWith("0x") || strHex.startsWith("0X"))))
        {
            return result;
        }

        int octValue = 0;
        boolean hasInvalid = false;
        char ch = '\0';
        int temp = 0;
        String strTemp = strHex.substring(2);
        int len = strTemp.length();
        for (int i = len - 1; i >= 0; i--)
        {
            ch = strTemp.charAt(i);
            if (ch >= '0' && ch <= '9')
            {
                temp = ch - '0';
            }
            else if (ch >= 'A' && ch <= 'F')
            {
                temp = ch - 'A' + 10;
            }
            else if (ch >= 'a' && ch <= 'f')
            {
                temp = ch - 'a' + 10;
            }
            else
            {
                hasInvalid = true;
                break;
            }
            octValue += (temp << (4 * (len - 1 - i)));
        }

        if (!hasInvalid)
        {
            result = octValue;
        }
        return result;
    }

    /**
     * -1 marks a value that could not be read, and in that case the raw text is returned.
     * Otherwise the upper and lower 16 bits are printed with a dash between them: 65538 becomes
     * 1-2, and type 1 text 131074 becomes 2-2.
     */
    private String getNEExtendDisplayValue(String realValue, byte valueType)
    {
        String displayValue = realValue;
        int octValue = -1;
        if (VALUE_TYPE_EXTEND_ID == valueType)
        {
            octValue = convertHexToOct(realValue);
        }
        else if (VALUE_TYPE_EXTEND_ID1 == valueType)
        {
            // Type 1 expects decimal text. Null or non-numeric text keeps the raw value.
            try
            {
                octValue = Integer.parseInt(displayValue);
            }
            catch (NumberFormatException e)
            {
                octValue = -1;
            }
        }

        if (-1 != octValue)
        {
            displayValue = (octValue >> 16) + "-" + (octValue & 0xFFFF);
        }
        return displayValue;
    }
}
