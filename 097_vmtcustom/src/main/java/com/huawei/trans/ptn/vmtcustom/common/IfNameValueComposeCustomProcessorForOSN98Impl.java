/*
 * Builds readable display names and numeric sort keys for interface-identifying attributes of a
 * LightMO, then writes position properties back onto it. The public entry method picks attributes
 * by XPath text and hands each one to composePortName. That method takes chassis, slot, port and
 * deeper indices from the attribute's properties, or parses them out of an ifName value. It
 * classifies the result with parseIfType and dispatches to a compose helper; the helpers nest,
 * with serial wrapping VC12, VC12 wrapping VC4, and VC4 wrapping physical. Board names come from
 * the TE MO service, shelf names from a DAO query cached per instance, and descriptions from a DAO
 * Interface lookup.
 */
package com.huawei.trans.ptn.vmtcustom.common;

import com.huawei.core.util.errorcode.Result;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.ptn.vmtcustom.TEServiceCenter;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.global.U2KInterfaceTypeMapping;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Chassis;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.security.support.SessionDataHolder;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.externalservice.IfNameValueComposeCustomProcessorForOSN98;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;

public class IfNameValueComposeCustomProcessorForOSN98Impl implements IfNameValueComposeCustomProcessorForOSN98 {

    private final Logger logger = RunLogger.getLogger(this.getClass());

    /**
     * Shelf-name cache used by queryShelfNameByDevId. Each key is a one-entry map of devId to
     * chassis; HashMap key equality compares map contents, so a freshly built key with the same
     * pair hits an existing entry. Nothing in this class removes entries.
     */
    private final Map<Map<String, String>, String> neToShelfName = new HashMap<>();

    private static final String CHASSIS = "chassis";

    private static final String SLOTID = "slot";

    private static final String PORTID = "port";

    private static final String CARD = "card";

    // 子接口号
    private static final String SUBIFNO = "subIfNo";

    private static final String VC4 = "vc4";

    private static final String VC12 = "vc12";

    private static final String CHANNELSET = "channelset";

    /**
     * Returned by parseIfType when no index is present; the switch then falls to default and no
     * display or sort value is set.
     */
    private static final int IFTYPE_INVALID = 0x0;

    // 物理接口
    private static final int IFTYPE_PHYPORT = 0x1;

    // 电口物理接口子接口
    private static final int IFTYPE_PHYPORT_SUBIF = 0x2;

    // VC4
    private static final int IFTYPE_VC4 = 0x3;

    // VC12
    private static final int IFTYPE_VC12 = 0x4;

    // 串口
    private static final int IFTYPE_SERIAL = 0x5;

    /**
     * Used when a slot is known but no port, so the display name stops at the board.
     */
    private static final int ONLY_HAVE_SLOT = 0x6;

    // VP
    private static final int IFTYPE_VP = 0x7;

    /**
     * VR id set on every Interface lookup key in queryIfDescrByDevId.
     */
    private static final Integer ADMIN_VR = 0;

    @Override
    public void IfNameValueComposeCustomProcessor(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm,
            LightMO mo) {

        logger.debug("IfNameValueComposeCustomProcessorForOSN98Impl.IfNameValueComposeCustomProcessor begin");

        Set<String> attrXpaths = mo.getAttributes().keySet();

        for (String attrXpath : attrXpaths) {

            // Matching is a case-insensitive substring test on the XPath, so for example
            // "/devm/ports/port/position" and any path containing "ifname", "interfacename" or
            // "acinterface" are processed.
            if (attrXpath.toLowerCase(Locale.ENGLISH).contains("ifName".toLowerCase(Locale.ENGLISH))
                    || attrXpath.toLowerCase(Locale.ENGLISH).contains("IfName".toLowerCase(Locale.ENGLISH))
                    || attrXpath.toLowerCase(Locale.ENGLISH).contains("position")
                    || attrXpath.toLowerCase(Locale.ENGLISH).contains("interfaceName".toLowerCase(Locale.ENGLISH))
                    || attrXpath.toLowerCase(Locale.ENGLISH).contains("acInterface".toLowerCase(Locale.ENGLISH))) {
                AttributeType attrType = mo.getMOType().getAttrType(attrXpath);

                composePortName(deviceForm, featureForm, frameForm, mo, attrType);
            }
        }

        logger.debug("IfNameValueComposeCustomProcessorForOSN98Impl.IfNameValueComposeCustomProcessor end");

    }

    private void composePortName(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm, LightMO mo,
            AttributeType attrType) {

        // Leaves the MO untouched for the whole call, including the position properties written at
        // the end.
        if (SessionDataHolder.isQueryRelated()) {
            // 不处理由getRelatedMOs或queryMO方法触发
            return;
        }

        // 分离的原子属性
        String chassis = null;
        String slotID = null;
        // 板上接口序号
        String portID = null;
        // 子接口号
        String subIfNo = null;
        // VC4序号
        String vc4Number = null;
        // VC12序号
        String vc12Number = null;
        String channelset = null;
        String propAttrXpath = attrType.getXPath();
        // Properties stored on the attribute take precedence; the ifName text is parsed only when
        // there are none and the XPath names an ifName.
        Map<String, String> propAttr = mo.getAttributeProperties(propAttrXpath);

        if (null != propAttr && !propAttr.isEmpty()) {
            chassis = propAttr.get(CHASSIS);
            slotID = propAttr.get(SLOTID);
            portID = propAttr.get(PORTID);
            subIfNo = propAttr.get(SUBIFNO);
            vc4Number = propAttr.get(VC4);
            vc12Number = propAttr.get(VC12);
            channelset = propAttr.get(CHANNELSET);
        } else if (propAttrXpath.toLowerCase(Locale.ENGLISH).contains("ifName".toLowerCase(Locale.ENGLISH))
                || propAttrXpath.toLowerCase(Locale.ENGLISH).contains("IfName".toLowerCase(Locale.ENGLISH))) {
            String ifName = mo.getAttributeValue(propAttrXpath);
            int ifType = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(ifName);
            // Only these two interface type codes are parsed; for any other code all indices stay
            // null and the early return below is taken.
            if (ifType == 1025) {
                // The first four slash-separated numbers are matched and the third is skipped; a
                // name containing "1/2/0/3" gives chassis 1, slot 2, port 3.
                Pattern pt = Pattern.compile("(\\d+)/(\\d+)/(\\d+)/(\\d+)");
                Matcher matcher = pt.matcher(ifName);
                if (matcher.find()) {
                    chassis = matcher.group(1);
                    slotID = matcher.group(2);
                    portID = matcher.group(4);
                }
            } else if (ifType == 65559) {
                // Sub-interface form: a name containing "1/2/0/3.5" gives chassis 1, slot 2, port
                // 3, subIfNo 5, with the third number ignored.
                Pattern pt = Pattern.compile("(\\d+)/(\\d+)/\\d+/(\\d+)\\.(\\d+)");
                Matcher matcher = pt.matcher(ifName);
                if (matcher.find()) {
                    chassis = matcher.group(1);
                    slotID = matcher.group(2);
                    portID = matcher.group(3);
                    subIfNo = matcher.group(4);
                }
            } // 若有其他情况，可酌情添加
        }
        // With neither slot nor port, nothing can be composed, so the method returns before any
        // display, sort or property value is written.
        if (slotID == null && portID == null) {
            logger.info("[IfNameValueComposeCustomProcessorForOSN98Impl.IfNameValueComposeCustomProcessor]"
                    + "no properties for " + propAttrXpath);
            // 不处理非法接口
            return;
        }

        // The type follows the deepest index present; for example, vc4 and vc12 both set gives
        // IFTYPE_VC12.
        int ifTypeValue = parseIfType(mo, slotID, portID, subIfNo, vc4Number, vc12Number, channelset);

        String displayValue = null;

        switch (ifTypeValue) {
            case IFTYPE_PHYPORT: {
                // 物理接口：boardType: Shelf(ShelfName)-Slot-BoardName-PortId
                displayValue = composePhysicalIfName(deviceForm, mo, attrType, chassis, slotID, portID, true);
                break;
            }
            case IFTYPE_PHYPORT_SUBIF: {
                // 电口物理接口子接口： boardType: Shelf(ShelfName)-Slot-BoardName-PortId:SubId
                displayValue = composeSubIfName(deviceForm, mo, attrType, chassis, slotID, portID, subIfNo);
                break;
            }
            case IFTYPE_VC4: {
                // VC4： boardType: Shelf(ShelfName)-Slot-BoardName-PortId-VC4：4Number
                displayValue = composeVc4IfName(deviceForm, mo, attrType, chassis, slotID, portID, subIfNo, vc4Number);
                break;
            }
            case IFTYPE_VC12: {
                // VC12： boardType: Shelf(ShelfName)-Slot-BoardName-PortId-VC4：4Number-VC12：12Number
                displayValue = composeVc12IfName(deviceForm, mo, attrType, chassis, slotID, portID, subIfNo, vc4Number,
                        vc12Number);
                break;
            }
            case IFTYPE_SERIAL: {
                // VC12串口子接口： boardType: Shelf(ShelfName)-Slot-BoardName-PortId-VC4：4Number-VC12：12Number-channelSet:0
                displayValue = composeSerialIfName(deviceForm, mo, attrType, chassis, slotID, portID, subIfNo, vc4Number,
                        vc12Number, channelset);
                break;
            }
            
            case ONLY_HAVE_SLOT: {
                // 只有板子的属性：boardType: Shelf(ShelfName)-Slot-BoardName
                displayValue = composeOnlySlot(deviceForm, mo, chassis, slotID);
                break;
            }
            default: {
                break;
            }
        }

        // 将显示名称保存到对应属性上去
        if (!StringUtils.isEmpty(displayValue) && propAttrXpath.equals(attrType.getXPath())) {
            mo.setAttributeDisplayValue(attrType.getXPath(), displayValue);
            // 按盘框板口依次.vc4.vc12.时隙的位域比较排序
            long chassisVal = chassis == null ? 0 : Long.parseLong(chassis);
            long slotIDVal = slotID == null ? 0 : Long.parseLong(slotID);
            long portIDVal = portID == null ? 0 : Long.parseLong(portID);
            long subIfNoVal = subIfNo == null ? 0 : Long.parseLong(subIfNo);
            long vc4NumberVal = vc4Number == null ? 0 : Long.parseLong(vc4Number);
            long vc12NumberVal = vc12Number == null ? 0 : Long.parseLong(vc12Number);
            long channelsetVal = channelset == null ? 0 : Long.parseLong(channelset);
            long storedValue = 0;
            // Packs the indices into one long so that numeric order follows chassis, slot, port,
            // vc4, vc12, channelset. Chassis occupies bits 56 and up, slot bits 40 and up, port
            // 24, vc4 16, vc12 8 and channelset 0; a field wider than its slot spills into the
            // next. For chassis 1, slot 2, port 3, this gives (1<<56)+(2<<40)+(3<<24).
            if (subIfNo == null) {
                // other types
                storedValue = (chassisVal << 56) + (slotIDVal << 40) + (portIDVal << 24) + (vc4NumberVal << 16)
                        + (vc12NumberVal << 8) + channelsetVal;
            } else {
                // phyport subif
                storedValue = (chassisVal << 48) + (slotIDVal << 32) + (portIDVal << 16) + subIfNoVal;
            }
            mo.setAttributeSortValue(attrType.getXPath(), storedValue);
        }

        // These properties are written whether or not a display value was set, and they may be
        // null when parsing found nothing.
        mo.setAttributePropertyValue(attrType.getXPath(), CHASSIS, chassis);
        mo.setAttributePropertyValue(attrType.getXPath(), SLOTID, slotID);
        // card号始终为0
        mo.setAttributePropertyValue(attrType.getXPath(), CARD, "0");
        mo.setAttributePropertyValue(attrType.getXPath(), PORTID, portID);

    }

    /**
     * Produces "shelf<chassis>(<shelfName>)-<slot>-<boardName>-<port>", optionally followed by a
     * parenthesised description, capped at 63 characters. A shelf or board name that could not be
     * found is appended as the text "null".
     */
    private String composePhysicalIfName(DeviceForm deviceForm, LightMO mo, AttributeType attrType, String chassis,
            String slotID, String portID, boolean bComposeIfDescr) {
        StringBuilder displayValue = new StringBuilder();
        String slotName = queryBoardNameByDevId(deviceForm, chassis, slotID);
        String shelfName = queryShelfNameByDevId(deviceForm, chassis); // 根据device的devID和框号查询出来
        displayValue.append("shelf").append(chassis).append("(").append(shelfName).append(")").append("-")
                .append(slotID).append("-").append(slotName).append("-").append(portID);

        // Slot 0 with port 0 discards the composed text: the attribute values "clocklocal" and
        // "clockptp" show as "-", and every other value shows as "MEthernet0".
        if ("0".equals(slotID) && "0".equals(portID)) {
            String strAttributeName = mo.getAttributeValue(attrType.getXPath());
            if (strAttributeName.equals("clocklocal")
                    || strAttributeName.equals("clockptp")) {
                return "-";
            } else {
                return "MEthernet0";
            }
        }

        if (bComposeIfDescr) {
            // 拼接(ifDescr)
            // 有ifDescr节点，优先用
            // 否则去数据库中查描述
            String ifDescrValue = mo.getAttributeValue("/ifm/interfaces/interface/ifDescr");
            String ifDescr = null;

            if (null == deviceForm.getDevId()) {
                logger.error(
                        "IfNameValueComposeCustomProcessorForOSN98Impl.composePhysicalIfName deviceForm.getDevId() is null");
            }
            // The database is consulted when the MO carries no ifDescr, or when ifParentIfName is
            // present and so the MO's own ifDescr is not used.
            if (null == ifDescrValue || (null != mo.getAttributeValue("/ifm/interfaces/interface/ifParentIfName"))) {
                if (null != deviceForm.getDevId()) {
                    ifDescr = queryIfDescrByDevId(deviceForm, mo, attrType);
                }
            }
            displayValue.append("(");
            // 不为空或者为有主接口属性
            // ifParentIfName是能查询到子接口的
            if (null != ifDescrValue && !StringUtils.isEmpty(ifDescrValue)
                    && null == mo.getAttributeValue("/ifm/interfaces/interface/ifParentIfName")) {
                displayValue.append(ifDescrValue);
            } else if (null != ifDescr && !StringUtils.isEmpty(ifDescr)) {
                displayValue.append(ifDescr);
            }
            else {
                displayValue.append("PORT").append("-").append(portID);
            }
            displayValue.append(")");
        }

        // SSA描述小于64，多余部分改为)的符号
        String tempName = displayValue.toString();
        // Longer names keep their first 62 characters plus a closing ")", giving exactly 63.
        if (tempName.length() > 63) {
            tempName = tempName.substring(0, 62);
            tempName = tempName + ")";
        }
        return tempName;
    }

    /**
     * Reuses the physical name without its description, appends ":<subIfNo>", then adds the
     * description, and finally applies the same 63-character cap.
     */
    private String composeSubIfName(DeviceForm deviceForm, LightMO mo, AttributeType attrType, String chassis,
            String slotID, String portID, String subIfNo) {
        StringBuilder displayValue = new StringBuilder();
        // 拼接物理接口
        displayValue.append(composePhysicalIfName(deviceForm, mo, attrType, chassis, slotID, portID, false));
        // 拼接子接口
        displayValue.append(":");
        displayValue.append(subIfNo);

        // 拼接(ifDescr)
        String ifDescrValue = mo.getAttributeValue("/ifm/interfaces/interface/ifDescr");
        if (null != ifDescrValue && !StringUtils.isEmpty(ifDescrValue)) {
            displayValue.append("(").append(ifDescrValue).append(")");
        }

        String ifDescr = null;
        // The database is queried only when the ifDescr attribute is null; an empty ifDescr adds
        // no description from either source.
        if (null == ifDescrValue) {
            if (null != deviceForm.getDevId()) {
                // 查不到说明用户没有定义过，是默认值，不显示
                ifDescr = queryIfDescrByDevId(deviceForm, mo, attrType);
                // 不为空说明有描述，不为空显示
                if (null != ifDescr && !StringUtils.isEmpty(ifDescr)) {
                    displayValue.append("(").append(ifDescr).append(")");
                }
            }

        }

        // SSA描述小于64，多余部分改为)的符号
        String tempName = displayValue.toString();
        if (tempName.length() > 63) {
            tempName = tempName.substring(0, 62);
            tempName = tempName + ")";
        }
        return tempName;
    }

    /**
     * Physical name including its description, followed by "-VC4:<id>"; unlike the physical and
     * sub-interface helpers, no length cap is applied here.
     */
    private String composeVc4IfName(DeviceForm deviceForm, LightMO mo, AttributeType attrType, String chassis,
            String slotID, String portID, String subIfNo, String vc4Id) {
        StringBuilder displayValue = new StringBuilder();

        // 拼接物理接口
        String phyIfName = composePhysicalIfName(deviceForm, mo, attrType, chassis, slotID, portID, true);
        displayValue.append(phyIfName);

        displayValue.append("-").append("VC4").append(":").append(vc4Id);
        return displayValue.toString();
    }

    /**
     * Appends "-VC12:<id>" to the VC4 name, giving for example "...-VC4:1-VC12:5".
     */
    private String composeVc12IfName(DeviceForm deviceForm, LightMO mo, AttributeType attrType, String chassis,
            String slotID, String portID, String subIfNo, String vc4Id, String vc12Id) {
        StringBuilder displayValue = new StringBuilder();

        // 拼接VC4
        displayValue.append(composeVc4IfName(deviceForm, mo, attrType, chassis, slotID, portID, subIfNo, vc4Id));

        // 拼接VC12
        displayValue.append("-").append("VC12").append(":").append(vc12Id);
        return displayValue.toString();
    }

    /**
     * Appends "-channelSet:<n>" to the VC12 name, then a description chosen by the same rule as
     * for sub-interfaces. No length cap is applied.
     */
    private String composeSerialIfName(DeviceForm deviceForm, LightMO mo, AttributeType attrType, String chassis,
            String slotID, String portID, String subIfNo, String vc4Id, String vc12Id, String channelset) {
        StringBuilder displayValue = new StringBuilder();

        // 拼接VC12
        displayValue.append(composeVc12IfName(deviceForm, mo, attrType, chassis, slotID, portID, subIfNo, vc4Id, vc12Id));

        // 拼接channelSet
        displayValue.append("-").append("channelSet").append(":").append(channelset);

        // 拼接(ifDescr)
        String ifDescrValue = mo.getAttributeValue("/ifm/interfaces/interface/ifDescr");
        if (null != ifDescrValue && !StringUtils.isEmpty(ifDescrValue)) {
            displayValue.append("(").append(ifDescrValue).append(")");
        }

        String ifDescr = null;
        if (null == ifDescrValue) {
            if (null != deviceForm.getDevId()) {
                // 查不到说明用户没有定义过，是默认值，不显示
                ifDescr = queryIfDescrByDevId(deviceForm, mo, attrType);
                // 不为空说明有描述，不为空显示
                if (null != ifDescr && !StringUtils.isEmpty(ifDescr)) {
                    displayValue.append("(").append(ifDescr).append(")");
                }
            }
        }

        return displayValue.toString();
    }

    /**
     * Board-level name only, "shelf<chassis>(<shelfName>)-<slot>-<boardName>", with no description
     * and no cap.
     */
    private String composeOnlySlot(DeviceForm deviceForm, LightMO mo, String chassis, String slotID) {
        StringBuilder displayValue = new StringBuilder();
        String slotName = queryBoardNameByDevId(deviceForm, chassis, slotID);
        String shelfName = queryShelfNameByDevId(deviceForm, chassis); // 根据device的devID和框号查询出来
        displayValue.append("shelf").append(chassis).append("(").append(shelfName).append(")").append("-")
                .append(slotID).append("-").append(slotName);
        return displayValue.toString();
    }
    
    /**
     * Returns the description stored for the interface. The lookup key is built from VR 0, the
     * numeric devId and an ifName derived from the attribute value; Integer.parseInt throws if the
     * devId is not numeric.
     */
    private String queryIfDescrByDevId(DeviceForm deviceForm, LightMO mo, AttributeType attrType) {

        if (null == deviceForm.getDevId()) {
            logger.error("IfNameValueComposeCustomProcessorForOSN98Impl.queryInterfaceInfoByIfName is null "
                    + deviceForm.getDeviceIp());
            return null;
        }
        Interface index = new Interface();
        Integer devID = Integer.parseInt(deviceForm.getDevId());
        index.setVrID(ADMIN_VR);
        index.setDevID(devID);
        String ifName = mo.getAttributeValue(attrType.getXPath());
        // Position values are turned into a lookup name by prefixing "Cpos".
        if (attrType.getXPath().toLowerCase(Locale.ENGLISH).contains("/devm/ports/port/position")) {
            ifName = "Cpos"+ifName;
        }
        // 将VC4/VC12接口名转换为Cpos接口名后再查询
        if (attrType.getXPath().contains("/devm/ports/port/stmport/vc4s/vc4/vc4IfName")) {
            // Keeps the text between the first space and the first colon; "X 1/2/0/3:1" becomes
            // "Cpos1/2/0/3". A value without a space makes the index [1] throw.
            String ifPosition = ifName.split(" ")[1].split(":")[0];
            ifName = "Cpos" +  ifPosition;
        }
        if (attrType.getXPath().contains("/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/vc12IfName")) {
            String ifPosition = ifName.split(" ")[1].split(":")[0];
            ifName = "Cpos" +  ifPosition;
        }

        // A null ifName leaves that key field unset, so the query then matches on the other field
        // values only.
        if (null != ifName) {
            index.setIfName(ifName);
        }
        Interface intefaceMo = queryInterfaceInfoByIfName(index);
        if (null != intefaceMo) {
            return intefaceMo.getIfDescr();
        } else {
            logger.error("IfNameValueComposeCustomProcessor.queryInterfaceInfoByIfName is null " + ifName);
            return null;
        }
    }
    /**
     * queryInterfaceInfoByIfName 根据ifName和devID联合信息，查询接口
     * 
     * @param index index
     * @return Interface
     */
    private Interface queryInterfaceInfoByIfName(Interface index) {

        // Queries by the devID and ifName fields of the single example object, and returns the
        // first match or null. A VMFException is logged and also yields null.
        List<Interface> ifmMos = new ArrayList<>();

        ifmMos.add(index);

        Collection<Interface> resIfms = null;

        Interface returnData = null;

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        // The query class is taken from the example element's runtime class.
        Class<Interface> clazz = (Class<Interface>) ifmMos.iterator().next().getClass();
        String[] fieldNames = {"devID", "ifName"};

        try {
            resIfms = dao.queryByFields(clazz, fieldNames, ifmMos, false);

            if (null != resIfms && !resIfms.isEmpty()) {

                for (Iterator iterator = resIfms.iterator(); iterator.hasNext();) {
                    Interface ifm = (Interface) iterator.next();
                    returnData = ifm;
                    break;
                }
            }

        } catch (VMFException e) {
            logger.error("IfNameValueComposeCustomProcessorForOSN98Impl.queryInterfaceInfoByIfName is fail: " + e);
        }

        return returnData;
    }

    /**
     * Checks indices from deepest to shallowest: subIfNo, channelset, vc12, vc4, port, then slot
     * alone. Empty strings count as absent.
     */
    private int parseIfType(LightMO mo, String slotID, String portID, String subIfNo, String vc4Number,
            String vc12Number, String channelset) {

        if (null != subIfNo && !"".equals(subIfNo)) {
            return IFTYPE_PHYPORT_SUBIF;
        }
        if (null != channelset && !"".equals(channelset)) {
            return IFTYPE_SERIAL;
        }
        if (null != vc12Number && !"".equals(vc12Number)) {
            return IFTYPE_VC12;
        }
        if (null != vc4Number && !"".equals(vc4Number)) {
            return IFTYPE_VC4;
        }
        if (null != portID && !"".equals(portID)) {
            return IFTYPE_PHYPORT;
        }
        if ((null == portID || "".equals(portID)) && (null != slotID && !"".equals(slotID))) {
            return ONLY_HAVE_SLOT;
        }
        logger.error("ifType is IFTYPE_INVALID");
        return IFTYPE_INVALID;
    }

    // 根据框号查询shelfName
    private String queryShelfNameByDevId(DeviceForm deviceForm, String chassis) {
        if (null != deviceForm.getDevId() && null != chassis) {
            Map<String, String> neIdAndChassisMap = new HashMap<>();
            neIdAndChassisMap.put(deviceForm.getDevId(), chassis);
            // A cached value that CommonUtil.isEmpty reports as empty is treated as a miss, so
            // such shelves are queried again on every call.
            if (CommonUtil.isEmpty(neToShelfName.get(neIdAndChassisMap))) {
                Chassis chassisMo = new Chassis();
                String devIDs = deviceForm.getDevId();
                Integer devID = Integer.parseInt(devIDs);
                chassisMo.setDevID(devID);
                chassisMo.setChassisID(Integer.parseInt(chassis));
                List<Chassis> chassisMos = new ArrayList<>();
                chassisMos.add(chassisMo);
                Collection<Chassis> chassisList = null;
                IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
                try {
                    chassisList =
                            dao.queryByFields(Chassis.class, new String[] {"devID", "chassisID"}, chassisMos, true);
                    String shelfName = null;
                    if (null != chassisList && !chassisList.isEmpty()) {
                        // If several rows match, each one overwrites the cache entry and the last
                        // memo wins.
                        for (Chassis mo : chassisList) {
                            shelfName = mo.getMemo();
                            neToShelfName.put(neIdAndChassisMap, shelfName);
                        }
                    }
                } catch (VMFException e) {
                    logger.error("IfNameValueComposeCustomProcessorForOSN98Impl.queryShelfNameByDevId is fail: " + e);
                    // A failed query caches nothing, so the next call retries.
                    return null;
                }
            }
            if (CommonUtil.isEmpty(neToShelfName.get(neIdAndChassisMap))) {
                return null;
            }
            return neToShelfName.get(neIdAndChassisMap);
        } else {
            logger.error("IfNameValueComposeCustomProcessorForOSN98Impl.queryEntVendorTypeByDevId is null "
                    + deviceForm.getDeviceIp() + chassis);
        }
        return null;
    }


    // 根据框号和slotId查询boardName


    private String queryBoardNameByDevId(DeviceForm deviceForm, String chassis, String slotId) {

        // Returns the name of the board the TE MO service reports at this chassis and slot, or
        // null when the call fails or finds none. All three ids must be numeric strings, or
        // parseInt throws.
        if (null != deviceForm.getDevId() && null != chassis && null != slotId) {

            Result<TETransBoard> bd = TEServiceCenter.getTEMOService().getBoardBySlot(
                Integer.parseInt(deviceForm.getDevId()),
                Integer.parseInt(chassis),
                Integer.parseInt(slotId));
            if (bd.isSucess() && bd.getResultObj() != null) {
                return bd.getResultObj().getName();
            } else {
                return null;
            }

        } else {
            logger.error("IfNameValueComposeCustomProcessorForOSN98Impl.queryEntVendorTypeByDevId is null "
                    + deviceForm.getDeviceIp() + chassis + slotId);
        }

        return null;

    }

}
