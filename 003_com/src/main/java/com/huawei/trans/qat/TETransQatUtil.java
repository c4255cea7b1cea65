/*
 * Static helpers between the QAT and LCT layers. They find alarms, translate suppression, severity
 * and report values, convert OTN path IDs, and build a FeatureOperInfo. They also split action MOs
 * into XML packages under a byte limit: parseMOsToAverageXml calls getElementByMos for each
 * package. Both read static state fixed at class load, XML_PACKAGE_SIZE and ACTION_NOKEY_MAP, and
 * isMoNoKey lets callers check beforehand whether a command ID can be packaged.
 */
package com.huawei.trans.qat;

import com.huawei.core.util.string.StringUtil;
import com.huawei.nglct.nelist.TEAlarmData;
import com.huawei.nglct.nelist.TEAlarmKey;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.SystemConfiguration;
import com.huawei.vmf.qat.common.data.XmlMOMap;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.domain.feature.FeatureOperInfo;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;
import com.huawei.vmf.qat.xmlprocessor.core.NamespaceProcessor;
import com.huawei.vmf.qat.xmlprocessor.core.impl.NamespaceProcessorImpl;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.util.XMLTools;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class TETransQatUtil
{
    /**
     * Bounds in bytes for the configured package size; MAX_PACKAGE_SIZE is also the fallback when
     * the configured value is out of range.
     */
    private static final int MAX_PACKAGE_SIZE = 180000;

    private static final int MIN_PACKAGE_SIZE = 1000;

    /**
     * Read once at class load, so later configuration changes have no effect; the two bounds are
     * compile-time constants and inlined, so this initializer sees them even though it runs before
     * later fields.
     */
    private static final int XML_PACKAGE_SIZE = getMaxPackageSize();

    /**
     * Maps each supported action command ID to the full XPath of the attribute each MO
     * contributes; getElementByMos returns null for any ID that is not a key.
     */
    private static Map<Long, String> ACTION_NOKEY_MAP = new HashMap<Long, String>();
    static
    {
        // 当前只有告警把需要配置的Xml告警批量下发，里面的告警主键属性都为空，所以需要将action对应的主键path对应起来
        ACTION_NOKEY_MAP.put(2099236L, TETransQatConstants.UPDATE_ACTIVE_SEQUENCE);
    }

    /**
     * 获取QAT层上报的告警数据
     * @param datas
     *            告警数据
     * @param alarmName
     *            告警名称
     * @return 查询到对应的告警数据，null代表无查询结果
     */
    public static TEAlarmData getAlarmData(Map<TEAlarmKey, TEAlarmData> datas,
        String alarmName)
    {
        // Linear scan of the map values that returns the first name match or null; with duplicate
        // names the winner depends on the map's iteration order, and a null alarmName throws
        // NullPointerException.
        TEAlarmData result = null;
        for (TEAlarmData data : datas.values())
        {
            if (alarmName.equals(data.getAeName()))
            {
                result = data;
                break;
            }
        }
        return result;
    }

    /**
     * 获取LCT层上报的数据
     * @param datas
     *            设备侧上报的数据
     * @param alarmID
     *            业务层使用的ID属性
     * @return 数据
     */
    public static TEAlarmData getAlarmData(Map<TEAlarmKey, TEAlarmData> datas,
        int alarmID)
    {
        // Same scan keyed on the numeric ID, compared with == on primitives.
        TEAlarmData result = null;
        for (TEAlarmData data : datas.values())
        {
            if (data.getAeID() == alarmID)
            {
                result = data;
                break;
            }
        }
        return result;
    }

    /**
     * 将QAT层的值转换为LCT层的值
     * @param state
     *            qat层返回的值
     * @return qat层返回的值对应LCT层返回的值
     */
    public static int spStateQat2Lct(String state)
    {
        // A null or unknown state falls through to the off code 1.
        if (TETransQatConstants.ALM_SUPP_STATIC_INCONSIS.equals(state))
        {
            return TETransQatConstants.ALM_SUPP_LCT_INCONSIS;
        }
        else if (TETransQatConstants.ALM_SUPP_STATIC_ON.equals(state))
        {
            return TETransQatConstants.ALM_SUPP_LCT_ON;
        }
        else
        {
            return TETransQatConstants.ALM_SUPP_LCT_OFF;
        }
    }

    /**
     * 将LCT层的值转换为QAT层的值
     * @param state
     *            lct层返回的值
     * @return lct层返回的值对应QAT层返回的值
     */
    public static String spStateLct2Qat(int state)
    {
        // Only 0 gives off; any other int, including negative ones, gives on.
        if (0 == state)
        {
            return TETransQatConstants.ALM_SUPP_STATIC_OFF;
        }
        else
        {
            return TETransQatConstants.ALM_SUPP_STATIC_ON;
        }
    }

    /**
     * 将QAT层的值转换为内部层的值
     * @param level
     *            qat层返回的值
     * @return qat层返回的值对应内部层返回的值，-1意味着没有对应
     */
    public static int serLevelQat2Lct(String level)
    {
        // Exact, case-sensitive matching; a null or unknown level returns -1.
        if (TETransQatConstants.ALM_SEC_LEVEL_CRITICAL.equals(level))
        {
            return TETransQatConstants.ALM_SEC_LCTLEVEL_CRITICAL;
        }
        else if (TETransQatConstants.ALM_SEC_LEVEL_MAJOR.equals(level))
        {
            return TETransQatConstants.ALM_SEC_LCTLEVEL_MAJOR;
        }
        else if (TETransQatConstants.ALM_SEC_LEVEL_MINOR.equals(level))
        {
            return TETransQatConstants.ALM_SEC_LCTLEVEL_MINOR;
        }
        else if (TETransQatConstants.ALM_SEC_LEVEL_WARNING.equals(level))
        {
            return TETransQatConstants.ALM_SEC_LCTLEVEL_WARNING;
        }
        else
        {
            return -1;
        }
    }

    /**
     * 将LCT层的值转换为QAT层的值
     * @param state
     *            lct层返回的值
     * @return lct层返回的值对应QAT层返回的值，"Default"意味着没有对应
     */
    public static String serLevelLct2Qat(int state)
    {
        switch (state)
        {
            // The reverse of serLevelQat2Lct; for example, 3 gives Minor, and 0 or 5 gives the
            // text Default.
            case TETransQatConstants.ALM_SEC_LCTLEVEL_MAJOR: return TETransQatConstants.ALM_SEC_LEVEL_MAJOR;
            case TETransQatConstants.ALM_SEC_LCTLEVEL_MINOR:return TETransQatConstants.ALM_SEC_LEVEL_MINOR;
            case TETransQatConstants.ALM_SEC_LCTLEVEL_CRITICAL:return TETransQatConstants.ALM_SEC_LEVEL_CRITICAL;
            case TETransQatConstants.ALM_SEC_LCTLEVEL_WARNING:return TETransQatConstants.ALM_SEC_LEVEL_WARNING;
            default: return "Default";
        }
    }

    /**
     * 将QAT层的值转换为LCT层的值
     * @param level
     *            qat层返回的值
     * @return qat层返回的值对应LCT层返回的值,-1意味着没有对应
     */
    public static int repQat2Lct(String level)
    {
        // Only the exact strings on and off are known; null or anything else gives -1.
        if (TETransQatConstants.ALM_REPORT_ON.equals(level))
        {
            return TETransQatConstants.ALM_LCTREPORT_ON;
        }
        else if (TETransQatConstants.ALM_REPORT_OFF.equals(level))
        {
            return TETransQatConstants.ALM_LCTREPORT_OFF;
        }
        else
        {
            return -1;
        }
    }

    /**
     * 将LCT层的值转换为QAT层的值
     * @param state
     *            lct层返回的值
     * @return lct层返回的值对应QAT层返回的值，"Default"意味着没有对应
     */
    public static String repLct2Qat(int state)
    {
        switch (state)
        {
            // For example, 0 gives off, 1 gives on, and 2 gives Default.
            case TETransQatConstants.ALM_LCTREPORT_OFF:return TETransQatConstants.ALM_REPORT_OFF;
            case TETransQatConstants.ALM_LCTREPORT_ON:return TETransQatConstants.ALM_REPORT_ON;

            default:return "Default";
        }
    }

    /**
     * 判断路径ID是否为大路径ID
     * @param pathID
     *            路径ID
     * @return 不小于1000时为true
     */
    public static boolean isBigPathID(int pathID)
    {
        // The bound is inclusive: 999 is false and 1000 is true.
        int minBigPathID = 1000;

        return pathID >= minBigPathID;

    }

    /**
     * NE方向电层路径id到NM侧路径id的转换
     * @param nePath
     *            NE侧路径ID值
     * @return NM侧路径id，非OTU/ODU类型时返回原值
     */
    public static int neToNmPath(int neID, int subrackID, int slotID,
        String instanceType, int boardType, int portID, int nePath)
    {
        // An OTU type uses layer 8 and an ODU type layer 1; a type whose upper-cased name contains
        // both takes 8 because OTU is tested first, and a null instanceType throws
        // NullPointerException.
        int layer = 1;
        // Locale.ENGLISH keeps the upper-casing the same under any default locale.
        if (instanceType.toUpperCase(Locale.ENGLISH).contains("OTU"))
        {
            layer = 8;
        }
        else if (instanceType.toUpperCase(Locale.ENGLISH).contains("ODU"))
        {
            layer = 1;
        }
        else
        {
            return nePath;
        }
        // On boards with this capability, a port whose signal type is 1 keeps its NE path
        // unchanged; any other value continues to the grade-based conversion.
        if (TESpecialAttrMgr
            .getInstance().isCPSupportByType(boardType, "TE_FUNC_CFG_WDM_OPPG",
                "OTN_ATTR_SUPPORT_PORT_REMOVABLE_FOR_LINE_OR_CLIENT_SWITCH"))
        {
            int isPortModle = TEOTNModelDataMgr.getInstance()
                .getCSignalType(neID, subrackID, slotID, portID);
            // 线路侧或者客户侧的角色
            if (isPortModle == 1)
            {
                return nePath;
            }
        }
        // The port's grade together with the layer and board type select the NM path returned by
        // the model manager.
        int grade = TEOTNModelDataMgr.getInstance()
            .getGradeFromPort(neID, subrackID, slotID, portID, boardType);
        return TEOTNModelDataMgr.getInstance()
            .getNmPathFromNePath(layer, grade, nePath, boardType);
    }

    /**
     * 获取OTU支路板列表
     * @return OTU支路板列表
     */
    public static List<Integer> getOtuList()
    {
        // Returns a new fixed-size list of five IDs on each call; add or remove on it throws
        // UnsupportedOperationException.
        List<Integer> otuList = Arrays.asList(147, 148, 149, 150, 163);
        return otuList;
    }
    public static FeatureOperInfo getFeatureOperInfo(DeviceForm deviceForm,
        FeatureForm featureForm)
    {
        // Feature name, XPath and device IP come from the given forms, while the NE type name and
        // VR ID come from the device form resolved for the feature's domain.
        String featureName = featureForm.getFeatureName();
        String deviceIP = deviceForm.getDeviceIp();
        String xPath = featureForm.getXpath();
        DeviceForm domainDeviceForm = ConfigFrameUtil.getDeviceFormByDomain(deviceForm, featureForm.getDomain());
        String neName = domainDeviceForm.getType().name();
        // The session ID is fixed, built from the parts 127, 0, 0 and 1, and not taken from the
        // caller.
        String sessionId = StringUtil
            .concatStringWithDot("127", "0", "0", "1");
        FeatureOperInfo featureOperInfo = new FeatureOperInfo(sessionId,
            deviceIP,
            Integer.valueOf(deviceForm.getDevId()),
            neName,
            domainDeviceForm.getVrId(),
            "false",
            featureName,
            xPath);
        return featureOperInfo;
    }

    /**
     * 解析mo获取拆包后的xml字符串列表
     * @param cmdID 
     * @param mos LightMO列表
     * @return 分包的xml列表
     */
    public static List<XmlMOMap> parseMOsToAverageXml(long cmdID,
        List<LightMO> mos)
    {
        // The list must be non-empty, because the MO type is read from its first element and every
        // MO is assumed to share it.
        List<XmlMOMap> dividedMOs = new ArrayList<XmlMOMap>();
        List<String> moDiv = new ArrayList<String>();
        List<String> moDivLog = new ArrayList<String>();
        MOType moType = mos.get(0).getMOType();
        Element _rootEle = getElementByMos(cmdID, moType, mos);
        String _rootStr = XMLTools.toFormatXML(_rootEle);
        // Size is measured in bytes of the formatted XML, encoded with the platform default
        // charset.
        int _allLength = _rootStr.getBytes().length;
        // 拆包判断是否大于配置的最大XML包
        if (XML_PACKAGE_SIZE > _allLength)
        {
            // Strictly under the limit, everything goes out as one package; a size equal to the
            // limit takes the split path.
            moDiv.add(_rootStr);
            moDivLog.add(_rootStr);
            XmlMOMap dividedMO = new XmlMOMap();
            dividedMO.put(moDiv, moDivLog, mos);
            dividedMOs.add(dividedMO);
        }
        else
        {
            // For example, a 400000-byte XML with a limit of 180000 gives 400000/180000+1 = 3
            // packages, and 100 MOs give 100/3+1 = 34 MOs per package.
            int packageNum = _allLength / XML_PACKAGE_SIZE + 1; // 至少要分成多少包
            int packageMoNum = mos.size() / packageNum + 1; // 每个分包中含mo的个数
            List<LightMO> subMos = null;
            int actualPackageMoNum = packageMoNum;
            for (int i = 0; i < packageNum; ++i)
            {
                if (i == packageNum - 1)
                {
                    // The last package takes whatever remains; in the example, 100 - 2*34 = 32
                    // MOs, so the slices are 0-34, 34-68 and 68-100.
                    actualPackageMoNum = mos.size() - i * packageMoNum;
                }
                // subList is a view backed by mos, so each package shares elements with the
                // caller's list.
                subMos = mos.subList(i * packageMoNum,
                    i * packageMoNum + actualPackageMoNum);
                // 把子MO列表变成xml字符串
                _rootEle = getElementByMos(cmdID,moType, subMos);
                _rootStr = XMLTools.toFormatXML(_rootEle);
                _allLength = _rootStr.getBytes().length;
                if (XML_PACKAGE_SIZE < _allLength)
                {
                    // If any slice is still over the limit, the whole call returns null and any
                    // packages already built are discarded.
                    return null;
                }
                else
                {
                    moDivLog = new ArrayList<String>();
                    moDiv = new ArrayList<String>();
                    moDivLog.add(_rootStr);
                    moDiv.add(_rootStr);
                    XmlMOMap dividedMO = new XmlMOMap();
                    // Each package gets its own moDiv and moDivLog lists and only its own MOs.
                    dividedMO.put(moDiv, moDivLog, subMos);
                    dividedMOs.add(dividedMO);
                }
            }
        }
        return dividedMOs;
    }

    public static int getMaxPackageSize()
    {
        // A configured value outside 1000 to 180000 is not clamped but replaced by the maximum:
        // 500 and 200000 both give 180000, while 50000 stays 50000.
        int value = SystemConfiguration.getIntProperty("maxPackageSize",
            MAX_PACKAGE_SIZE);

        if (value < MIN_PACKAGE_SIZE || value > MAX_PACKAGE_SIZE)
        {
            value = MAX_PACKAGE_SIZE;
        }
        return value;
    }
    public static Element getElementByMos(long cmdID, MOType moType, List<LightMO> mos)
    {
        // The root element is named after the MO type and carries its namespaces plus the schema's
        // content and format versions.
        Element node = DocumentHelper.createElement(moType.getName());
        NamespaceProcessor nsProcessor = new NamespaceProcessorImpl();
        nsProcessor.addNS(node, moType);
        node.addAttribute("content-version",
            moType.getSchema().getContentVersion());
        node.addAttribute("format-version",
            moType.getSchema().getFormatVersion());
        String xpath = ACTION_NOKEY_MAP.get(cmdID);
        // Only command IDs in ACTION_NOKEY_MAP produce XML; any other ID returns null before any
        // MO is read.
        if(com.huawei.vmf.adapter.common.utilty.StringUtil.isEmpty(xpath)){
            return null;
        }
        String rootPath = moType.getXPath();
        for (LightMO mo : mos)
        {
            // Strips the root path and its slash, so for a root of /fm and a key path of
            // /fm/updateActive/alarmSequence the relative path is updateActive/alarmSequence,
            // which is then split into node names.
            String relapath = xpath.substring(rootPath.length()+1);
            String[] nodeNames = CommonUtil.normalize(relapath).split("/");
            Element tempNode = null;
            int len = nodeNames.length;
            for (int i = 0; i < len; i++)
            {
                String nodeName = nodeNames[i];
                if (tempNode != null)
                {
                    // Each MO adds a fresh chain under the root, so the example gives one
                    // updateActive element with its own alarmSequence child per MO.
                    tempNode = tempNode.addElement(nodeName);
                }
                else
                {
                    tempNode = node.addElement(nodeName);
                }
                if (i == len - 1)
                {
                    // The leaf text is the MO's value at the full key path, not at the relative
                    // path.
                    tempNode.setText(mo.getAttributeValue(xpath));
                }
            }
        }
        return node;
    }

    public static boolean isMoNoKey(long cmdID)
    {
        // True exactly when getElementByMos would build XML for this command ID instead of
        // returning null.
        return ACTION_NOKEY_MAP.containsKey(cmdID);
    }
}
