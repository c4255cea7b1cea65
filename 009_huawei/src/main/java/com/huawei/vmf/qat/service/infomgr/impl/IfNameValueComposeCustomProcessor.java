/*
 * Turns raw interface-name attribute values of light MOs into readable display names such as
 * slot-board-port(description), driven by a per-device XML rule file. valueCompseCustomMO locates
 * that file, has it parsed once into composeElementMap, picks the MOs still lacking a display
 * value and passes them to composeAttrValue. parseIfType sorts each MO into physical port,
 * sub-interface, VC4, VC12, serial channel or slot-only, and the matching compose method assembles
 * the name from parts fetched through getValueByComposeElementInfo. Parsed rules, slot-to-type
 * maps and sub-card lists sit in instance maps reused by later calls, and descriptions come from a
 * batch DAO query or a per-MO service lookup.
 */
package com.huawei.vmf.qat.service.infomgr.impl;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCard;
import com.huawei.vmf.adapter.fservice.inventory.service.IInventorySubCardService;
import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;
import com.huawei.vmf.common.pnp.constants.PnpConstants;
import com.huawei.vmf.common.pnp.service.PnpPathUtil;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.PubtypeTypeCustomInfo;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.json.JSONRPCContextHolder;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.security.support.SessionDataHolder;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.domain.feature.FeatureNodeType;
import com.huawei.vmf.qat.service.infomgr.domain.IfNameValueComposeEleInfo;
import com.huawei.vmf.qat.service.infomgr.domain.IfNameValueComposeFilterCondition;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.Node;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class IfNameValueComposeCustomProcessor extends ValueComposeCustomProcessor
{

    /**
     * Virtual router id set on every Interface built for description lookups, both in the batch
     * query of queryIfDescr and in the per-MO service call of queryIfDescrByDevId.
     */
    private static final Integer ADMIN_VR = 0;

    /**
     * Part names passed as nmsName to getValueByComposeElementInfo; each must equal the nmsName
     * attribute of a composeElements entry in the rule file, or the lookup yields null and the
     * part counts as absent.
     */
    private static final String CARDID = "card";

    private static final String CHANNELSET = "channelset";

    private static final String PORTID = "port";

    private static final String SLOTID = "slot";

    private static final String SUBIFNO = "subIfNo";

    private static final String VC12 = "vc12";

    private static final String VC4 = "vc4";

    private static final String SLOTNAME = "slotName";

    /**
     * Literal tokens written into composed names: PORT in the PORT-<port> fallback description,
     * VC12 and VC4 in the -VC12:<n> and -VC4:<n> suffixes, and Serial, which parsePhysicalIfName
     * strips from serial names.
     */
    private static final String COMPOSE_PORT = "PORT";

    private static final String COMPOSE_SERIAL = "Serial";

    private static final String COMPOSE_VC12 = "VC12";

    private static final String COMPOSE_VC4 = "VC4";

    /**
     * A vc4 or vc12 id equal to this text is treated like a missing id and adds no suffix to the
     * name.
     */
    private static final String INVALID_VALUE = "-1";

    /**
     * Returned in place of a composed name when both slot and port are "0", unless the attribute
     * value is clocklocal or clockptp, which get "-" instead.
     */
    private static final String MANAGE_ETHERNET = "MEthernet0";

    /**
     * Longest display name kept; a longer name is cut to 62 characters and closed with ")", so a
     * 70-character name becomes 62 characters plus ")" for 63 in total.
     */
    private static final int MAX_NAME_LENGTH = 63;

    /**
     * Interface type codes returned by parseIfType and used as bucket keys in getIfTypeMap;
     * IFTYPE_INVALID marks an MO that cannot be named, and any code outside this set leaves the MO
     * unchanged in both compose dispatchers.
     */
    private static final int IFTYPE_INVALID = 0;

    private static final int IFTYPE_PHYPORT = 1;

    private static final int IFTYPE_PHYPORT_SUBIF = 2;

    private static final int IFTYPE_SERIAL = 5;

    private static final int IFTYPE_VC12 = 4;

    private static final int IFTYPE_VC4 = 3;

    private static final int ONLY_HAVE_SLOT = 6;

    /**
     * Attribute xpaths that parsePhysicalIfName and queryIfDescrByDevId test with contains() to
     * decide how a raw interface name is rewritten before it is looked up.
     */
    private static final String VC4_IFNAME = "/devm/ports/port/stmport/vc4s/vc4/vc4IfName";

    private static final String VC12_IFNAME = "/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/vc12IfName";

    private static final String SDH_CHANNAL_NAME = "/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/channelsets/channelset/channelIfName";

    private static final String PDH_CHANNEL_NAME = "/devm/ports/port/e1t1Port/channelsets/channelset/channelIfName";

    /**
     * Used by getValueFromOtherElement: the entClass key is preset to lpuModule when slot names
     * are queried, and the slot property of the position attribute keys the returned values.
     */
    private static final String DEVM_ENTCLASS = "/devm/phyEntitys/phyEntity/entClass";

    private static final String DEVM_POSITION = "/devm/phyEntitys/phyEntity/position";

    private static final String LPUMODULE = "lpuModule";
    
    /**
     * Description sources for physical names: ifDescr normally, ifMainIfDescr when the composed
     * attribute is ifParentIfName.
     */
    private static final String IFDESCR = "/ifm/interfaces/interface/ifDescr";
    
    private static final String IFMAIN_IFDESCR = "/ifm/interfaces/interface/ifMainIfDescr";
    
    private static final String IFPARENT_IFNAME = "/ifm/interfaces/interface/ifParentIfName";
    
    /**
     * Its value, split on ":", supplies the channel set from its fourth field when the rule file
     * yields no channel set; see parseChannelSetIfName.
     */
    private static final String IFNumber = "/ifm/interfaces/interface/ifNumber";

    /**
     * Keys read from a composeElements entry's XML attributes: isCurrentElement chooses whether a
     * part comes from the MO itself, nmsName identifies the entry, and objectXpath and xpath name
     * the object and attribute queried from another element.
     */
    private static final String ISCURRENTELEMENT = "isCurrentElement";

    private static final String NMSNAME = "nmsName";

    private static final String OBJECTXPATH = "objectXpath";

    private static final String SEPERATOR_COLON = ":";

    private static final String SEPERATOR_LEFT_BRACKET = "(";

    private static final String SEPERATOR_MIDDLE = "-";

    private static final String SEPERATOR_RIGHT_BRACKET = ")";

    private static final String XPATH = "xpath";

    /**
     * The composed physical name of a VC4 MO is also shown on the nearest ancestor type that
     * defines this attribute; for this xpath queryIfDescrByDevId does no lookup and returns null.
     */
    private static final String PORT_POSITION = "/devm/ports/port/position";

    /**
     * An MO whose composed attribute has a non-empty ifPackName property shows that property as
     * its display value and skips all composing.
     */
    private static final String IFPACKNAME = "/ifm/interfaces/interface/ifPackName";

    /**
     * Parsed rule entries keyed by rule file path; parseFile stores the list before parsing, so a
     * file that fails to parse stays mapped to an empty list and parseCustomFileInfo does not read
     * it again.
     */
    private final Map<String, List<IfNameValueComposeEleInfo>> composeElementMap = new HashMap<String, List<IfNameValueComposeEleInfo>>();

    /**
     * Per-device map from slot id to a type string, filled by whichever of
     * queryEntVendorTypeByDevId or getValueFromOtherElement runs first for that device and then
     * read by both; only non-empty maps are stored, so an empty result is retried on the next
     * call.
     */
    private final Map<DeviceForm, Map<String, String>> neToBroadType = new HashMap<DeviceForm, Map<String, String>>();

    /**
     * Per-device sub-card list used by querySubCardTypeByDevId; like the slot map it is stored
     * only when non-empty, and this class never removes entries.
     */
    private final Map<DeviceForm, ArrayList<SubCard>> neToSubCardType = new HashMap<DeviceForm, ArrayList<SubCard>>();

    /** 日志 */
    private static final Logger logger = LoggerFactory.getLogger(IfNameValueComposeCustomProcessor.class);

    /**
     * Returns the input list untouched when the session is query-related or no rule file exists.
     * Otherwise it parses the rule file, groups MOs that have a value but no display value by that
     * value, and checks only the first MO of each group, so all MOs sharing a value are accepted
     * or rejected together. Accepted MOs get their display values written in place and the same
     * list object is returned.
     */
    @Override
    public List<LightMO> valueCompseCustomMO(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm,
            List<LightMO> mos, PubtypeTypeCustomInfo customInfo, AttributeType attrType)
    {
        long begin = System.currentTimeMillis();
        // Query-related sessions get no composed names at all.
        if (SessionDataHolder.isQueryRelated())
        {
            return mos;
        }
        String customFilePath = getXpathFilePath(deviceForm.getDeviceType(), deviceForm.getDeviceVersion(),
                deviceForm.getDeviceIp());
        if (!CommonUtil.exists(customFilePath))
        {
            return mos;
        }

        // Must run before any part lookup, since getValueComposeElementInfo only reads
        // composeElementMap and returns null for a file not yet parsed.
        parseCustomFileInfo(customFilePath);
        Map<String, List<LightMO>> mosMap = new HashMap<String, List<LightMO>>();
        for (LightMO mo : mos)
        {
            String value = mo.getAttributeValue(attrType);
            // MOs with an empty value or an existing display value are left out, so names set
            // earlier are never overwritten here.
            if (StringUtils.isEmpty(value))
            {
                continue;
            }
            String strDisplayValue = mo.getAttributeDisplayValue(attrType);
            if (!StringUtils.isEmpty(strDisplayValue))
            {
                continue;
            }
            List<LightMO> mosList = mosMap.get(value);
            if (null == mosList)
            {
                mosList = new ArrayList<LightMO>();
                mosMap.put(value, mosList);
            }
            mosList.add(mo);
        }
        List<LightMO> needComposeMoList = new ArrayList<LightMO>();
        for (java.util.Map.Entry<String, List<LightMO>> entry : mosMap.entrySet())
        {
            if (!entry.getValue().isEmpty())
            {
                if (checkCondition(deviceForm, featureForm, frameForm, entry.getValue().get(0), customInfo, attrType))
                {
                    // The flag is recomputed right after the loop from whether any MO was
                    // accepted, so its final value reflects the whole list rather than the last
                    // group.
                    attrType.setIsCustomDispType(true);
                    needComposeMoList.addAll(entry.getValue());
                }
            }
        }
        //根据处理后的列表组包
        attrType.setIsCustomDispType(!needComposeMoList.isEmpty());
        logger.info("pre proccess cost: " + (System.currentTimeMillis() - begin));
        if (!CollectionUtils.isEmpty(needComposeMoList))
        {
            composeAttrValue(deviceForm, featureForm, frameForm, needComposeMoList, customInfo, attrType);
        }
        logger.info("CompseCustomMO proccess cost: " + (System.currentTimeMillis() - begin));
        return mos;
    }

    /**
     * Rejects an empty value; accepts at once when a pack name is present; rejects an MO that
     * already has a display value while still marking the attribute as custom-display; otherwise
     * accepts when parseIfType finds any type but IFTYPE_INVALID. That parseIfType call can write
     * VC4 properties onto the MO as a side effect.
     */
    @Override
    protected boolean checkCondition(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm, LightMO mo,
            PubtypeTypeCustomInfo customInfo, AttributeType attrType)
    {
        if ("".equals(mo.getAttributeValue(attrType.getXPath())))
        {
            return false;
        }

        if (!StringUtils.isEmpty(mo.getAttributeProperty(attrType.getXPath(), IFPACKNAME)))
        {
            return true;
        }
        String strDisplayValue = mo.getAttributeDisplayValue(attrType);
        if (!StringUtils.isEmpty(strDisplayValue))
        {
            attrType.setIsCustomDispType(true);
            return false;
        }
        int ifType = parseIfType(deviceForm, featureForm, frameForm, mo, customInfo, attrType);
        return ifType != IFTYPE_INVALID;
    }

    /**
     * Single-MO form: pack name wins, then the type from parseIfType picks a compose method that
     * queries descriptions per MO. An unknown type or empty result leaves the MO unchanged. The
     * cap is applied again because serial, VC4 and VC12 names append to a physical name that was
     * capped on its own; "1-BRD-2(PORT-2)-VC4:3" is under 63 characters and stays as is.
     */
    @Override
    protected void composeAttrValue(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm, LightMO mo,
            PubtypeTypeCustomInfo customInfo, AttributeType attrType)
    {
        if (!StringUtils.isEmpty(mo.getAttributeProperty(attrType.getXPath(), IFPACKNAME)))
        {
            mo.setAttributeDisplayValue(attrType.getXPath(), mo.getAttributeProperty(attrType.getXPath(), IFPACKNAME));
            return;
        }
        int ifTypeValue = parseIfType(deviceForm, featureForm, frameForm, mo, customInfo, attrType);
        String displayValue = null;
        switch (ifTypeValue)
        {
            case IFTYPE_PHYPORT:
                displayValue = composePhysicalIfName(deviceForm, featureForm, frameForm, mo, attrType, true);
                break;
            case IFTYPE_PHYPORT_SUBIF:
                displayValue = composeSubIfName(deviceForm, featureForm, frameForm, mo, attrType, true);
                break;
            case IFTYPE_VC4:
                displayValue = composeVc4IfName(deviceForm, featureForm, frameForm, mo, attrType);
                break;
            case IFTYPE_VC12:
                displayValue = composeVc12IfName(deviceForm, featureForm, frameForm, mo, attrType);
                break;
            case IFTYPE_SERIAL:
                displayValue = composeSerialIfName(deviceForm, featureForm, frameForm, mo, attrType, true);
                break;
            case ONLY_HAVE_SLOT:
                displayValue = composeOnlySlot(deviceForm, featureForm, frameForm, mo, attrType);
                break;
            default:
                return;
        }
        if (!StringUtils.isEmpty(displayValue))
        {
            if (displayValue.length() > MAX_NAME_LENGTH)
            {
                displayValue = displayValue.substring(0, MAX_NAME_LENGTH - 1);
                displayValue = displayValue + SEPERATOR_RIGHT_BRACKET;
            }
            mo.setAttributeDisplayValue(attrType.getXPath(), displayValue);
        }
    }

    /**
     * Batch form used by valueCompseCustomMO: after pack names are applied, the remaining MOs are
     * bucketed by type and then by value, so each type's compose method queries interface
     * descriptions once for all its groups instead of once per MO. Buckets come from a HashMap, so
     * types are handled in no fixed order.
     */
    @Override
    protected void composeAttrValue(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm,
            List<LightMO> mos, PubtypeTypeCustomInfo customInfo, AttributeType attrType)
    {
        // An MO with a pack name shows that name directly, and the other MOs are composed below.
        List<LightMO> composeMos = new ArrayList<LightMO>();
        for (LightMO mo : mos)
        {
            if (!StringUtils.isEmpty(mo.getAttributeProperty(attrType.getXPath(), IFPACKNAME)))
            {
                mo.setAttributeDisplayValue(attrType.getXPath(), mo.getAttributeProperty(attrType.getXPath(), IFPACKNAME));
                continue;
            }
            composeMos.add(mo);
        }
        Map<Integer, Map<String, List<LightMO>>> ifTypeMap = getIfTypeMap(deviceForm, featureForm, frameForm,
                composeMos, customInfo, attrType);
        for (java.util.Map.Entry<Integer, Map<String, List<LightMO>>> entry : ifTypeMap.entrySet())
        {
            int ifType = entry.getKey();
            switch (ifType)
            {
                case IFTYPE_PHYPORT:
                    composePhysicalIfNames(deviceForm, featureForm, frameForm, entry.getValue(), attrType, true);
                    break;
                case IFTYPE_PHYPORT_SUBIF:
                    composeSubIfNames(deviceForm, featureForm, frameForm, entry.getValue(), attrType, true);
                    break;
                case IFTYPE_VC4:
                    composeVc4IfNames(deviceForm, featureForm, frameForm, entry.getValue(), attrType);
                    break;
                case IFTYPE_VC12:
                    composeVc12IfNames(deviceForm, featureForm, frameForm, entry.getValue(), attrType);
                    break;
                case IFTYPE_SERIAL:
                    composeSerialIfNames(deviceForm, featureForm, frameForm, entry.getValue(), attrType, true);
                    break;
                case ONLY_HAVE_SLOT:
                    composeOnlySlots(deviceForm, featureForm, frameForm, entry.getValue(), attrType);
                    break;
                default:
                    return;
            }
        }
    }

    /**
     * Builds <pubtype>_<service>_xpath.xml under CUSTOM_FILE_PARENT_PATH; in independent
     * deployment the root is PNP_DIR/deviceType/deviceVersion, otherwise the PnP root found from
     * the device IP. The result is the key into composeElementMap, so parse and lookup must pass
     * the same device type, version and IP to reach the same entry.
     */
    @Override
    protected String getXpathFilePath(String deviceType, String deviceVersion, String deviceIp)
    {
        if (VmfCommonContants.isDeploymentIndependent())
        {
            return PnpConstants.PNP_DIR + File.separator + deviceType + File.separator + deviceVersion + File.separator
                    + CUSTOM_FILE_PARENT_PATH + File.separator + getPubtypeName() + "_" + getServiceName()
                    + "_xpath.xml";
        }
        //拼装出 实例的pnp根目录
        String pnpPath = PnpPathUtil.getPnppPathByDevIp(deviceIp);
        return pnpPath + File.separator + CUSTOM_FILE_PARENT_PATH + File.separator + getPubtypeName() + "_"
                + getServiceName() + "_xpath.xml";
    }

    /**
     * Reads each path at most once for the life of this processor, because parseFile stores the
     * entry before parsing and any entry, even an empty one, skips the parse.
     */
    @Override
    protected void parseCustomFileInfo(String filePath)
    {
        List<IfNameValueComposeEleInfo> composeElementInfos = composeElementMap.get(filePath);
        if (null == composeElementInfos)
        {
            parseFile(filePath);
        }
    }

    /**
     * One batch description query covers every value group; if it yields no interfaces, as when
     * the device id is null, an error is logged and no MO here is named. Otherwise each MO is
     * matched to its Interface by name and composed with that Interface's description as fallback.
     */
    private void composePhysicalIfNames(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm,
            Map<String, List<LightMO>> mos, AttributeType attrType, boolean bComposeIfDescr)
    {
        Collection<Interface> ifmMoCol = queryIfDescr(deviceForm, mos, attrType);
        if (CollectionUtils.isEmpty(ifmMoCol))
        {
            getLogger().error("IfNameValueComposeCustomProcessor.composePhysicalIfName ifmMoCol is null");
            return;
        }
        Map<String, Interface> map = new HashMap<String, Interface>();
        for (java.util.Map.Entry<String, List<LightMO>> entry : mos.entrySet())
        {
            for (LightMO lightMo : entry.getValue())
            {
                Interface ifmMo = getVmfMOByLightMo(lightMo, ifmMoCol, map, attrType.getXPath());
                String displayValue = composePhysicalIfName(deviceForm, featureForm, frameForm, ifmMo, lightMo,
                        attrType, bComposeIfDescr);
                if (!StringUtils.isEmpty(displayValue))
                {
                    lightMo.setAttributeDisplayValue(attrType.getXPath(), displayValue);
                }
            }
        }
    }

    /**
     * Builds slot-slotName-port, or slot-slotName-subCardId-subCardName-port when the inventory
     * service reports a sub-card board on the slot; an absent inventory service counts as no
     * sub-card. With bComposeIfDescr a description follows in brackets. Example: slot "1", board
     * type "BRD", port "2" and no description anywhere give "1-BRD-2(PORT-2)".
     */
    private String composePhysicalIfName(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm,
            Interface ifmMo, LightMO lightMo, AttributeType attrType, boolean bComposeIfDescr)
    {
        StringBuilder displayValue = new StringBuilder();
        IInventorySubCardService inventorySubCardService = (IInventorySubCardService) ExtendPointServiceMgr
                .getInstance().getExtendPoitService(IInventorySubCardService.class);
        boolean hasSubCard = false;
        String slotId = getValueByComposeElementInfo(deviceForm, featureForm, frameForm, lightMo, attrType, SLOTID);
        String portId = getValueByComposeElementInfo(deviceForm, featureForm, frameForm, lightMo, attrType, PORTID);
        String slotName = queryEntVendorTypeByDevId(deviceForm, slotId);
        if (null != inventorySubCardService)
        {
            hasSubCard = inventorySubCardService.hasSubCardBoard(AsnUtil.integerValue(deviceForm.getDevId()),
                    AsnUtil.integerValue(slotId));
        }
        // When the sub-card type lookup returns null, both sub-card fields are dropped rather than
        // showing the id alone.
        if (hasSubCard)
        {
            String subCardId = getValueByComposeElementInfo(deviceForm, featureForm, frameForm, lightMo, attrType,
                    CARDID);
            String subCardName = querySubCardTypeByDevId(deviceForm, slotId, subCardId);
            if (null != subCardName)
            {
                displayValue = displayValue.append(slotId).append(SEPERATOR_MIDDLE).append(slotName)
                        .append(SEPERATOR_MIDDLE).append(subCardId).append(SEPERATOR_MIDDLE).append(subCardName)
                        .append(SEPERATOR_MIDDLE).append(portId);
            }
            else
            {
                displayValue = displayValue.append(slotId).append(SEPERATOR_MIDDLE).append(slotName)
                        .append(SEPERATOR_MIDDLE).append(portId);
            }
        }
        else
        {
            displayValue = displayValue.append(slotId).append(SEPERATOR_MIDDLE).append(slotName).append(SEPERATOR_MIDDLE)
                    .append(portId);
        }

        // Slot 0 with port 0 returns the management interface name, or "-" for the clocklocal and
        // clockptp values, and skips the description entirely.
        if ("0".equals(slotId) && "0".equals(portId))
        {
            String strAttributeName = lightMo.getAttributeValue(attrType.getXPath());
            if (!strAttributeName.equals("clocklocal") && !strAttributeName.equals("clockptp"))
            {
                return MANAGE_ETHERNET;
            }
            else
            {
                return "-";
            }
        }

        // Description priority: the MO's own description attribute, then the Interface's
        // description, then PORT-<port>. For ifParentIfName the Interface is consulted when the MO
        // value is empty; for other attributes only when it is null, so an empty own ifDescr goes
        // straight to the PORT-<port> fallback.
        if (bComposeIfDescr)
        {
            String ifDescrValue = null;
            //如果xpath是/ifm/interfaces/interface/ifParentIfName则ifDescrValue取IFMAIN_IFDESCR
            if (IFPARENT_IFNAME.equals(attrType.getXPath()))
            {
                ifDescrValue = lightMo.getAttributeValue(IFMAIN_IFDESCR);
            }
            else
            {
                ifDescrValue = lightMo.getAttributeValue(IFDESCR);
            }
            String ifDescr = null;
            if (null == deviceForm.getDevId())
            {
                getLogger().error(
                        "IfNameValueComposeCustomProcessor.composePhysicalIfName deviceForm.getDevId() is null");
            }
            if (IFPARENT_IFNAME.equals(attrType.getXPath()))
            {
                if (StringUtils.isEmpty(ifDescrValue) && null != deviceForm.getDevId() && null != ifmMo)
                {
                    ifDescr = ifmMo.getIfDescr();
                }
            }
            else
            {
                if (null == ifDescrValue && null != deviceForm.getDevId() && null != ifmMo)
                {
                    ifDescr = ifmMo.getIfDescr();
                }
            }

            // Brackets are always added when bComposeIfDescr is set, even when only the
            // PORT-<port> fallback goes inside them.
            displayValue.append(SEPERATOR_LEFT_BRACKET);
            if (null != ifDescrValue && !StringUtils.isEmpty(ifDescrValue))
            {
                displayValue = displayValue.append(ifDescrValue);
            }
            else if (null != ifDescr && !StringUtils.isEmpty(ifDescr))
            {
                displayValue = displayValue.append(ifDescr);
            }
            else
            {
                displayValue = displayValue.append(COMPOSE_PORT).append(SEPERATOR_MIDDLE).append(portId);
            }
            displayValue.append(SEPERATOR_RIGHT_BRACKET);
        }
        
        String tempName = displayValue.toString();
        // A name of 70 characters is cut to its first 62 and closed with ")", giving 63.
        if (tempName.length() > MAX_NAME_LENGTH)
        {
            tempName = tempName.substring(0, MAX_NAME_LENGTH - 1);
            tempName = tempName + SEPERATOR_RIGHT_BRACKET;
        }
        return tempName;
    }

/**
 * Walks up MO types and light MOs in step, starting from the attribute's parent type, until a type
 * defining the port position attribute is found, then writes tempName as that MO's display value
 * for it. Returns at once when the attribute has no parent type. The two chains move together so
 * the MO reached corresponds to the type checked.
 */
private void setPoisitonDisplayValue(LightMO lightMo, AttributeType attrType, String tempName) {
		MOType curMoType = attrType.getParent();
		if(null == curMoType){
			return;
		}
		LightMO curLightMo = lightMo;
		AttributeType attr = null;
		while(null != curLightMo && null != curMoType){
			attr = curMoType.getAttrType(PORT_POSITION);
			if(null != attr){
				break;
			}
			curMoType = curMoType.getParent();
    		curLightMo = curLightMo.getParent();
		}
		if(null != curLightMo){
			curLightMo.setAttributeDisplayValue(attr, tempName);
		}
	}

	/**
	 * LightMO-only variant used by the single-MO path: same layout, but when a sub-card exists its
	 * id and looked-up type are appended unconditionally, and a missing description is fetched per
	 * MO through queryIfDescrByDevId. Newlines are removed from descriptions so the composed name
	 * stays on one line.
	 */
	private String composePhysicalIfName(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm,
            LightMO mo, AttributeType attrType, boolean bComposeIfDescr)
    {
        StringBuilder displayValue = new StringBuilder();
        IInventorySubCardService inventorySubCardService = (IInventorySubCardService) ExtendPointServiceMgr
                .getInstance().getExtendPoitService(IInventorySubCardService.class);
        boolean hasSubCard = false;
        String slotId = getValueByComposeElementInfo(deviceForm, featureForm, frameForm, mo, attrType, SLOTID);
        String portId = getValueByComposeElementInfo(deviceForm, featureForm, frameForm, mo, attrType, PORTID);
        String slotName = queryEntVendorTypeByDevId(deviceForm, slotId);
        if (null != inventorySubCardService)
        {
            hasSubCard = inventorySubCardService.hasSubCardBoard(AsnUtil.integerValue(deviceForm.getDevId()),
                    AsnUtil.integerValue(slotId));
        }
        if (hasSubCard)
        {
            String subCardId = getValueByComposeElementInfo(deviceForm, featureForm, frameForm, mo, attrType, CARDID);
            String subCardName = querySubCardTypeByDevId(deviceForm, slotId, subCardId);
            displayValue = displayValue.append(slotId).append(SEPERATOR_MIDDLE).append(slotName).append(SEPERATOR_MIDDLE)
                    .append(subCardId).append(SEPERATOR_MIDDLE).append(subCardName).append(SEPERATOR_MIDDLE).append(portId);
        }
        else
        {
            displayValue = displayValue.append(slotId).append(SEPERATOR_MIDDLE).append(slotName).append(SEPERATOR_MIDDLE)
                    .append(portId);
        }

        // Checked after the name is built, so the board and sub-card queries above still run for
        // the management port.
        if ("0".equals(slotId) && "0".equals(portId))
        {
            String strAttributeName = mo.getAttributeValue(attrType.getXPath());
            if (!strAttributeName.equals("clocklocal") && !strAttributeName.equals("clockptp"))
            {
                return MANAGE_ETHERNET;
            }
            else
            {
                return "-";
            }
        }

        // Same priority as the Interface variant, but the second source is a service query for
        // this MO instead of the batch result.
        if (bComposeIfDescr)
        {
            String ifDescrValue = null;
            //如果xpath是/ifm/interfaces/interface/ifParentIfName则ifDescrValue取IFMAIN_IFDESCR
            if (IFPARENT_IFNAME.equals(attrType.getXPath()))
            {
                ifDescrValue = mo.getAttributeValue(IFMAIN_IFDESCR);
            }
            else
            {
                ifDescrValue = mo.getAttributeValue(IFDESCR);
            }
            String ifDescr = null;
            if (null == deviceForm.getDevId())
            {
                getLogger().error(
                        "IfNameValueComposeCustomProcessor.composePhysicalIfName deviceForm.getDevId() is null");
            }
            if (IFPARENT_IFNAME.equals(attrType.getXPath()))
            {
                if (StringUtils.isEmpty(ifDescrValue) && null != deviceForm.getDevId())
                {
                    ifDescr = queryIfDescrByDevId(deviceForm, mo, attrType);
                }
            }
            else
            {
                if (null == ifDescrValue && null != deviceForm.getDevId())
                {
                    ifDescr = queryIfDescrByDevId(deviceForm, mo, attrType);
                }
            }

            displayValue.append(SEPERATOR_LEFT_BRACKET);
            if (null != ifDescrValue && !StringUtils.isEmpty(ifDescrValue))
            {
                displayValue = displayValue.append(ifDescrValue.replace("\n", ""));
            }
            else if (null != ifDescr && !StringUtils.isEmpty(ifDescr))
            {
                displayValue = displayValue.append(ifDescr.replace("\n", ""));
            }
            else
            {
                displayValue = displayValue.append(COMPOSE_PORT).append(SEPERATOR_MIDDLE).append(portId);
            }
            displayValue.append(SEPERATOR_RIGHT_BRACKET);
        }
        String tempName = displayValue.toString();
        if (tempName.length() > MAX_NAME_LENGTH)
        {
            tempName = tempName.substring(0, MAX_NAME_LENGTH - 1);
            tempName = tempName + SEPERATOR_RIGHT_BRACKET;
        }
        return tempName;
    }

    /**
     * Batch serial composer; description lookup and Interface matching work as in
     * composePhysicalIfNames, and nothing is named when the batch query yields no interfaces.
     */
    private void composeSerialIfNames(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm,
            Map<String, List<LightMO>> mos, AttributeType attrType, boolean bComposeIfDescr)
    {
        Collection<Interface> ifmMoCol = queryIfDescr(deviceForm, mos, attrType);
        if (CollectionUtils.isEmpty(ifmMoCol))
        {
            getLogger().error("IfNameValueComposeCustomProcessor.composePhysicalIfName ifmMoCol is null");
            return;
        }
        Map<String, Interface> map = new HashMap<String, Interface>();
        for (java.util.Map.Entry<String, List<LightMO>> entry : mos.entrySet())
        {
            for (LightMO lightMo : entry.getValue())
            {
                Interface ifmMo = getVmfMOByLightMo(lightMo, ifmMoCol, map, attrType.getXPath());
                String displayValue = composeSerialIfName(deviceForm, featureForm, frameForm, ifmMo, lightMo, attrType,
                        bComposeIfDescr);
                if (!StringUtils.isEmpty(displayValue))
                {
                    lightMo.setAttributeDisplayValue(attrType.getXPath(), displayValue);
                }
            }
        }
    }

    /**
     * Serial name is the VC4 name, then -VC12:<id> when a vc12 id other than "-1" exists, then "-"
     * and the channel set. Example: VC4 name "1-BRD-2(PORT-2)-VC4:3", vc12 "5" and channel set "7"
     * give "1-BRD-2(PORT-2)-VC4:3-VC12:5-7". With no channel set from the rules or ifNumber, the
     * name ends in a bare "-".
     */
    private String composeSerialIfName(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm,
            Interface ifmMo, LightMO lightMo, AttributeType attrType, boolean bComposeIfDescr)
    {
        StringBuilder displayValue = new StringBuilder();
        displayValue.append(composeVc4IfName(deviceForm, featureForm, frameForm, ifmMo, lightMo, attrType));
        String vc12Id = getValueByComposeElementInfo(deviceForm, featureForm, frameForm, lightMo, attrType, VC12);
        if ((null != vc12Id) && !vc12Id.equals(INVALID_VALUE))
        {
            displayValue.append(SEPERATOR_MIDDLE).append(COMPOSE_VC12).append(SEPERATOR_COLON).append(vc12Id);
        }
        String channelSetId = parseChannelSetIfName(lightMo,
                getValueByComposeElementInfo(deviceForm, featureForm, frameForm, lightMo, attrType, CHANNELSET));
        displayValue.append(SEPERATOR_MIDDLE).append(channelSetId);
        return displayValue.toString();
    }

    /**
     * LightMO-only variant with the same layout; its VC4 part comes from the per-MO composer, so
     * descriptions are queried per MO.
     */
    private String composeSerialIfName(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm, LightMO mo,
            AttributeType attrType, boolean bComposeIfDescr)
    {
        StringBuilder displayValue = new StringBuilder();
        displayValue.append(composeVc4IfName(deviceForm, featureForm, frameForm, mo, attrType));
        String vc12Id = getValueByComposeElementInfo(deviceForm, featureForm, frameForm, mo, attrType, VC12);
        if ((null != vc12Id) && !vc12Id.equals(INVALID_VALUE))
        {
            displayValue.append(SEPERATOR_MIDDLE).append(COMPOSE_VC12).append(SEPERATOR_COLON).append(vc12Id);
        }
        String channelSetId = parseChannelSetIfName(mo,
                getValueByComposeElementInfo(deviceForm, featureForm, frameForm, mo, attrType, CHANNELSET));
        displayValue.append(SEPERATOR_MIDDLE).append(channelSetId);
        return displayValue.toString();
    }

    /**
     * Batch sub-interface composer; each MO is matched to its Interface and composed with a
     * physical name that carries no description of its own.
     */
    private void composeSubIfNames(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm,
            Map<String, List<LightMO>> mos, AttributeType attrType, boolean bComposeIfDescr)
    {
        Collection<Interface> subIfMoCol = queryIfDescr(deviceForm, mos, attrType);
        if (CollectionUtils.isEmpty(subIfMoCol))
        {
            getLogger().error("IfNameValueComposeCustomProcessor.composePhysicalIfName ifmMoCol is null");
            return;
        }
        Map<String, Interface> map = new HashMap<String, Interface>();
        for (java.util.Map.Entry<String, List<LightMO>> entry : mos.entrySet())
        {
            for (LightMO lightMo : entry.getValue())
            {
                Interface ifmMo = getVmfMOByLightMo(lightMo, subIfMoCol, map, attrType.getXPath());
                String displayValue = composeSubIfName(deviceForm, featureForm, frameForm, ifmMo, lightMo, attrType,
                        bComposeIfDescr);
                if (!StringUtils.isEmpty(displayValue))
                {
                    lightMo.setAttributeDisplayValue(attrType.getXPath(), displayValue);
                }
            }
        }
    }

    /**
     * Sub-interface name is the physical name without description, ":" and the sub-interface
     * number, then a bracketed description. The MO's ifDescr is used when non-empty; the
     * Interface's only when the MO has no ifDescr at all, so an empty one adds nothing. Example:
     * "1-BRD-2", number "100" and description "uplink" give "1-BRD-2:100(uplink)"; slot 0 port 0
     * gives "MEthernet0:100".
     */
    private String composeSubIfName(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm,
            Interface ifmMo, LightMO lightMo, AttributeType attrType, boolean bComposeIfDescr)
    {
        StringBuilder displayValue = new StringBuilder();
        String subIfNo = getValueByComposeElementInfo(deviceForm, featureForm, frameForm, lightMo, attrType, SUBIFNO);
        displayValue.append(composePhysicalIfName(deviceForm, featureForm, frameForm, ifmMo, lightMo, attrType, false));
        displayValue.append(SEPERATOR_COLON);
        displayValue.append(subIfNo);

        String ifDescrValue = lightMo.getAttributeValue(IFDESCR);
        if (null != ifDescrValue && !StringUtils.isEmpty(ifDescrValue))
        {
            displayValue.append(SEPERATOR_LEFT_BRACKET).append(ifDescrValue).append(SEPERATOR_RIGHT_BRACKET);
        }
        String ifDescr = null;
        if (null == ifDescrValue && null != deviceForm.getDevId() && null != ifmMo)
        {
            ifDescr = ifmMo.getIfDescr();
            if (null != ifDescr && !StringUtils.isEmpty(ifDescr))
            {
                displayValue.append(SEPERATOR_LEFT_BRACKET).append(ifDescr).append(SEPERATOR_RIGHT_BRACKET);
            }
        }
        return displayValue.toString();
    }

    /**
     * LightMO-only variant: the fallback description is fetched per MO through
     * queryIfDescrByDevId, and newlines are stripped from both sources.
     */
    private String composeSubIfName(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm, LightMO mo,
            AttributeType attrType, boolean bComposeIfDescr)
    {
        StringBuilder displayValue = new StringBuilder();
        String subIfNo = getValueByComposeElementInfo(deviceForm, featureForm, frameForm, mo, attrType, SUBIFNO);
        displayValue.append(composePhysicalIfName(deviceForm, featureForm, frameForm, mo, attrType, false));
        displayValue.append(SEPERATOR_COLON);
        displayValue.append(subIfNo);

        String ifDescrValue = mo.getAttributeValue(IFDESCR);
        if (null != ifDescrValue && !StringUtils.isEmpty(ifDescrValue))
        {
            displayValue.append(SEPERATOR_LEFT_BRACKET).append(ifDescrValue.replace("\n", ""))
                    .append(SEPERATOR_RIGHT_BRACKET);
        }
        String ifDescr = null;
        if (null == ifDescrValue && null != deviceForm.getDevId())
        {
            ifDescr = queryIfDescrByDevId(deviceForm, mo, attrType);
            if (null != ifDescr && !StringUtils.isEmpty(ifDescr))
            {
                displayValue.append(SEPERATOR_LEFT_BRACKET).append(ifDescr.replace("\n", ""))
                        .append(SEPERATOR_RIGHT_BRACKET);
            }
        }
        return displayValue.toString();
    }

    /**
     * Batch VC12 composer; one description query for all groups, then per-MO matching and
     * composing.
     */
    private void composeVc12IfNames(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm,
            Map<String, List<LightMO>> mos, AttributeType attrType)
    {
        Collection<Interface> ifmMoCol = queryIfDescr(deviceForm, mos, attrType);
        if (CollectionUtils.isEmpty(ifmMoCol))
        {
            getLogger().error("IfNameValueComposeCustomProcessor.composeVc12IfNames ifmMoCol is null");
            return;
        }
        Map<String, Interface> map = new HashMap<String, Interface>();
        for (java.util.Map.Entry<String, List<LightMO>> entry : mos.entrySet())
        {
            for (LightMO lightMo : entry.getValue())
            {
                Interface ifmMo = getVmfMOByLightMo(lightMo, ifmMoCol, map, attrType.getXPath());
                String displayValue = composeVc12IfName(deviceForm, featureForm, frameForm, ifmMo, lightMo, attrType);
                if (!StringUtils.isEmpty(displayValue))
                {
                    lightMo.setAttributeDisplayValue(attrType.getXPath(), displayValue);
                }
            }
        }
    }

    /**
     * VC12 name is the VC4 name plus -VC12:<id> unless the id is null or "-1";
     * "1-BRD-2(PORT-2)-VC4:3" with vc12 "5" gives "1-BRD-2(PORT-2)-VC4:3-VC12:5".
     */
    private String composeVc12IfName(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm,
            Interface ifmMo, LightMO lightMo, AttributeType attrType)
    {
        StringBuilder displayValue = new StringBuilder();
        displayValue.append(composeVc4IfName(deviceForm, featureForm, frameForm, ifmMo, lightMo, attrType));
        String vc12Id = getValueByComposeElementInfo(deviceForm, featureForm, frameForm, lightMo, attrType, VC12);
        if ((null != vc12Id) && !vc12Id.equals(INVALID_VALUE))
        {
            displayValue.append(SEPERATOR_MIDDLE).append(COMPOSE_VC12).append(SEPERATOR_COLON).append(vc12Id);
        }

        return displayValue.toString();
    }

    private String composeVc12IfName(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm, LightMO mo,
            AttributeType attrType)
    {
        StringBuilder displayValue = new StringBuilder();
        displayValue.append(composeVc4IfName(deviceForm, featureForm, frameForm, mo, attrType));
        String vc12Id = getValueByComposeElementInfo(deviceForm, featureForm, frameForm, mo, attrType, VC12);
        if ((null != vc12Id) && !vc12Id.equals(INVALID_VALUE))
        {
            displayValue.append(SEPERATOR_MIDDLE).append(COMPOSE_VC12).append(SEPERATOR_COLON).append(vc12Id);
        }

        return displayValue.toString();
    }

    /**
     * Batch VC4 composer; besides the display value, each MO's port position ancestor also
     * receives the physical name through composeVc4IfName.
     */
    private void composeVc4IfNames(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm,
            Map<String, List<LightMO>> mos, AttributeType attrType)
    {
        Collection<Interface> ifmMoCol = queryIfDescr(deviceForm, mos, attrType);
        if (CollectionUtils.isEmpty(ifmMoCol))
        {
            getLogger().error("IfNameValueComposeCustomProcessor.composeVc4IfNames ifmMoCol is null");
            return;
        }
        Map<String, Interface> map = new HashMap<String, Interface>();
        for (java.util.Map.Entry<String, List<LightMO>> entry : mos.entrySet())
        {
            for (LightMO lightMo : entry.getValue())
            {
                Interface ifmMo = getVmfMOByLightMo(lightMo, ifmMoCol, map, attrType.getXPath());
                String displayValue = composeVc4IfName(deviceForm, featureForm, frameForm, ifmMo, lightMo, attrType);
                if (!StringUtils.isEmpty(displayValue))
                {
                    lightMo.setAttributeDisplayValue(attrType.getXPath(), displayValue);
                }
            }
        }
    }

    /**
     * Finds the Interface whose ifName equals the MO's value, using the port name attribute when
     * the MO has one and the composed attribute otherwise, which mirrors the name queryIfDescr
     * took for the group. The collection holds the raw, unconverted names, so raw values match. No
     * match logs an error and returns null, and composers then fall back to the MO's own
     * description or PORT-<port>.
     */
    private Interface getVmfMOByLightMo(LightMO mo, Collection<Interface> ifmMos, Map<String, Interface> map,
            String xpath)
    {
        String tmpName = mo.getAttributeValue("/devm/ports/port/name");
        if (null != tmpName)
        {
            xpath = "/devm/ports/port/name";
        }
        Interface ifm = map.get(tmpName);
        if (null != null)
        {
            return ifm;
        }
        else
        {
            Iterator<Interface> it = ifmMos.iterator();
            while (it.hasNext())
            {
                Interface tmp = it.next();
                map.put(tmpName, tmp);
                if (mo.getAttributeValue(xpath).equals(tmp.getIfName()))
                {
                    return tmp;
                }
            }
            getLogger().error("IfNameValueComposeCustomProcessor.getVmfMOByLightMo ifmMo is null");
        }

        return null;
    }

    /**
     * VC4 name is the physical name with description, then -VC4:<id> unless the id is null or
     * "-1". The physical name is pushed to the port position display of an ancestor MO before the
     * suffix is added, so that view shows the port alone. Example: "1-BRD-2(PORT-2)" with vc4 "3"
     * gives "1-BRD-2(PORT-2)-VC4:3".
     */
    private String composeVc4IfName(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm,
            Interface ifmMo, LightMO lightMo, AttributeType attrType)
    {
        StringBuilder displayValue = new StringBuilder();
        String phyIfName = composePhysicalIfName(deviceForm, featureForm, frameForm, ifmMo, lightMo, attrType, true);
        //设置position特性前端的显示值
        setPoisitonDisplayValue(lightMo, attrType, phyIfName);

        String vc4Id = getValueByComposeElementInfo(deviceForm, featureForm, frameForm, lightMo, attrType, VC4);
        displayValue.append(phyIfName);
        if ((null != vc4Id) && !vc4Id.equals(INVALID_VALUE))
        {
            displayValue.append(SEPERATOR_MIDDLE).append(COMPOSE_VC4).append(SEPERATOR_COLON).append(vc4Id);
        }
        return displayValue.toString();
    }

    /**
     * LightMO-only variant; same layout and side effect, with the physical part and its
     * description resolved per MO.
     */
    private String composeVc4IfName(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm, LightMO mo,
            AttributeType attrType)
    {
        StringBuilder displayValue = new StringBuilder();
        String phyIfName = composePhysicalIfName(deviceForm, featureForm, frameForm, mo, attrType, true);
        //设置position特性前端的显示值
        setPoisitonDisplayValue(mo, attrType, phyIfName);
        String vc4Id = getValueByComposeElementInfo(deviceForm, featureForm, frameForm, mo, attrType, VC4);
        displayValue.append(phyIfName);
        if ((null != vc4Id) && !vc4Id.equals(INVALID_VALUE))
        {
            displayValue.append(SEPERATOR_MIDDLE).append(COMPOSE_VC4).append(SEPERATOR_COLON).append(vc4Id);
        }
        return displayValue.toString();
    }

    /**
     * Copies each XML attribute of the element into a name-to-text map; XML forbids repeated
     * attribute names on one element, so nothing is overwritten.
     */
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

    /**
     * Each filterCondition element at any depth below the entry becomes one condition, holding its
     * own attributes plus an attribute-to-sourceAttribute map from its attributeMap descendants; a
     * repeated attribute keeps the last sourceAttribute.
     */
    private List<IfNameValueComposeFilterCondition> getFilterConditions(Element eleComposeElement)
    {
        List<Node> eleConditions = eleComposeElement.selectNodes(".//filterCondition");
        List<IfNameValueComposeFilterCondition> filterConditons = new ArrayList<IfNameValueComposeFilterCondition>(
                eleConditions.size());
        for (Node eleConditionNode : eleConditions)
        {
            Element eleCondition = (Element) eleConditionNode;
            Map<String, String> filterConditionElements = getAttributeMapOfElement(eleCondition);
            Map<String, String> filterConditionAttributes = new HashMap<String, String>();
            List<Node> eleAttrMaps = eleCondition.selectNodes(".//attributeMap");
            for (Node eleAttrMapNode : eleAttrMaps)
            {
                Element eleAttrMap = (Element) eleAttrMapNode;
                filterConditionAttributes.put(eleAttrMap.attributeValue("attribute"),
                        eleAttrMap.attributeValue("sourceAttribute"));
            }
            filterConditons.add(new IfNameValueComposeFilterCondition(filterConditionElements,
                    filterConditionAttributes));
        }

        return filterConditons;
    }

    /**
     * Central lookup for a named part such as slot, port or vc4. The matching rule entry decides
     * the source: isCurrentElement exactly "true" reads from the MO itself, any other value
     * queries another object. Returns null when the file has no such entry or the entry has no
     * attributes, which parseIfType reads as the part being absent.
     */
    private String getValueByComposeElementInfo(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm,
            LightMO mo, AttributeType attrType, String nmsName)
    {
        IfNameValueComposeEleInfo composeElementInfo = getValueComposeElementInfo(deviceForm.getDeviceType(),
                deviceForm.getDeviceVersion(), nmsName, deviceForm.getDeviceIp());
        if ((null != composeElementInfo) && !CommonUtil.isEmpty(composeElementInfo.getComposeElementInfos()))
        {
            String isCurrentElement = composeElementInfo.getComposeElementInfos().get(ISCURRENTELEMENT);
            if ((null != isCurrentElement) && "true".equals(isCurrentElement))
            {
                return getValueFromCurrentElement(mo, attrType, composeElementInfo);
            }
            return getValueFromOtherElement(deviceForm, featureForm, frameForm, mo, attrType, composeElementInfo,
                    nmsName);
        }

        return null;
    }

    /**
     * Linear search returning the first entry with the given nmsName, so a later duplicate in the
     * file is ignored; null before the file is parsed or when it is empty.
     */
    private IfNameValueComposeEleInfo getValueComposeElementInfo(String deviceType, String deviceVersion,
            String nmsName, String deviceIp)
    {
        List<IfNameValueComposeEleInfo> composeElementInfos = composeElementMap.get(getXpathFilePath(deviceType,
                deviceVersion, deviceIp));
        if (CommonUtil.isEmpty(composeElementInfos))
        {
            return null;
        }

        for (IfNameValueComposeEleInfo composeElementInfo : composeElementInfos)
        {
            if (nmsName.equals(composeElementInfo.getNmsName()))
            {
                return composeElementInfo;
            }
        }

        return null;
    }

    /**
     * Reads the part from the MO being named; the entry must carry an attribute setting, which is
     * trimmed directly. For channelset the parent type's sibling setNumber attribute wins when
     * defined; otherwise a non-empty name is read as a property of the composed attribute, such as
     * the slot, card, port and vc4 properties parseVc4IfName stores, and an empty name returns the
     * attribute value itself.
     */
    private String getValueFromCurrentElement(LightMO mo, AttributeType attrType,
            IfNameValueComposeEleInfo composeElementInfo)
    {
        String attributeName = composeElementInfo.getComposeElementInfos().get("attribute").trim();
        if ("channelset".equals(attributeName))
        {
            AttributeType type = attrType.getParent().getAttrType(attrType.getParent().getXPath() + "/setNumber");
            if (null != type)
            {
                return mo.getAttributeValue(type);
            }
        }
        if (!"".equals(attributeName))
        {
            return mo.getAttributeProperty(attrType.getXPath(), attributeName);
        }

        return mo.getAttributeValue(attrType);
    }

    /**
     * Reads the part from another object type named by objectXpath, with one query per device. The
     * object's MO type supplies the key attributes, a query MO with blank keys plus the xpath
     * attribute is sent, and the returned MOs are turned into a slot-to-value map cached in
     * neToBroadType. The answer is that map's entry for this MO's slot.
     */
    private String getValueFromOtherElement(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm,
            LightMO mo, AttributeType attrType, IfNameValueComposeEleInfo composeElementInfo, String nmsName)
    {
        String otherObjXpath = composeElementInfo.getComposeElementInfos().get(OBJECTXPATH);
        String queryxpath = composeElementInfo.getComposeElementInfos().get(XPATH);
        // 构造一个域FeatureForm domain、
        FeatureForm featureFormClone = featureForm.clone();
        featureFormClone.setXpath(otherObjXpath);
        featureFormClone.setGroupXpath(null);
        featureFormClone.setFeatureName(ConfigFrameUtil.getFeauterNameFromXpath(otherObjXpath));
        featureFormClone.setRefAttributeXpath(null);
        featureFormClone.setRefFeatureName(null);
        featureFormClone.setTabId("feature");
        featureFormClone.setFeatureNodeType(FeatureNodeType.OBJECT);
        featureFormClone.setAppearOnce(false);
        MOType moType = getMoTypeInfoMgr().getMOType(deviceForm, featureFormClone, frameForm);
        // 构造域对象
        DeviceForm domainDeviceForm = ConfigFrameUtil.getDeviceFormByDomain(deviceForm, featureFormClone.getDomain());
        // 构造查询条件 queryCondition
        List<AttributeType> allKeyList = new ArrayList<AttributeType>();
        if (moType != null)
        {
            allKeyList.addAll(moType.getKeyAttributeTypeList());
        }
        // Skipped when the device already has a map, including one filled by
        // queryEntVendorTypeByDevId, so once filled every other-element part reads that same
        // slot-to-value map.
        if (CommonUtil.isEmpty(neToBroadType.get(deviceForm)))
        {
            Map<String, String> keyAttrMap = new HashMap<>();
            for (AttributeType attrMap : allKeyList)
            {
                String keyXpath = attrMap.getXPath();
                if (DEVM_ENTCLASS.equals(keyXpath) && SLOTNAME.equals(nmsName))
                {
                    keyAttrMap.put(keyXpath, LPUMODULE);
                }
                else
                {
                    keyAttrMap.put(keyXpath, "");
                }
            }
            // The xpath attribute is requested blank so each returned MO carries its value; the
            // entClass key is preset to lpuModule only when the slot name is the part being
            // resolved.
            keyAttrMap.put(queryxpath, "");

            LightMO queryMO = getMoXMLBuilder().createMO(moType);
            queryMO.setAttributeValues(keyAttrMap);
            // Sent in the current JSON-RPC session to the device form derived from the clone's
            // domain; only an OPER_OK result is read, so a failed query caches nothing and is
            // repeated next call.
            OperResult<List<LightMO>, String> operResult = getGetExecutor().commitGet(
                    JSONRPCContextHolder.getHttpSessionId(), domainDeviceForm, featureForm, queryMO);
            if (operResult.getResultType() == OperResultType.OPER_OK)
            {
                Map<String, String> slotAndType = new HashMap<>();
                List<LightMO> returnMOs = operResult.getReturnObj();
                for (LightMO returnMO : returnMOs)
                {
                    // Keys are the slot property of each returned MO's position attribute; two MOs
                    // with the same slot overwrite each other and the last one stays.
                    slotAndType.put(returnMO.getAttributeProperty(DEVM_POSITION, "slot"),
                            returnMO.getAttributeValue(queryxpath));
                }
                if (!CommonUtil.isEmpty(slotAndType))
                {
                    neToBroadType.put(deviceForm, slotAndType);
                }
            }
        }

        Map<String, String> tmpSlotAndType = neToBroadType.get(deviceForm);
        if (CommonUtil.isEmpty(tmpSlotAndType))
        {
            return null;
        }

        // The slot id itself comes from the slot rule, so that rule must resolve for any
        // other-element lookup to return a value.
        return tmpSlotAndType.get(getValueByComposeElementInfo(deviceForm, featureForm, frameForm, mo, attrType, SLOTID));
    }

    /**
     * Stores the empty list under the path first, so a read error or a file with no
     * composeElements leaves the path cached as empty. Each composeElements element becomes one
     * entry made of its attributes, an nmsName-to-enum map from its enumvalue descendants and its
     * filter conditions, identified by its own nmsName attribute.
     */
    private void parseFile(String filePath)
    {
        List<IfNameValueComposeEleInfo> composeElementInfos = new ArrayList<IfNameValueComposeEleInfo>();
        composeElementMap.put(filePath, composeElementInfos);
        Document customDoc = null;
        try
        {
            customDoc = getXmlUtil().getDocument(filePath);
        }
        catch (DocumentException e)
        {
            getLogger().error("Parse custom file error. filePath=" + CommonUtil.getRelativePath(filePath), e);
        }
        if (null == customDoc)
        {
            return;
        }

        // The "//" path finds composeElements at any depth in document order, which is the order
        // getValueComposeElementInfo later searches.
        List<Node> eleComposeElements = customDoc.selectNodes("//composeElements");
        if (CommonUtil.isEmpty(eleComposeElements))
        {
            return;
        }

        for (Node eleComposeNode : eleComposeElements)
        {
            Element eleComposeElement = (Element) eleComposeNode;
            Map<String, String> attrs = getAttributeMapOfElement(eleComposeElement);
            // Each enumvalue maps its nmsName to its enum text; a repeated nmsName keeps the last
            // one.
            List<Node> enumEles = eleComposeElement.selectNodes(".//enumvalue");
            Map<String, String> enumInfo = new HashMap<String, String>();
            for (Node enumNode : enumEles)
            {
                Element enumElement = (Element) enumNode;
                enumInfo.put(enumElement.attributeValue(NMSNAME), enumElement.attributeValue("enum"));
            }
            List<IfNameValueComposeFilterCondition> filterConditions = getFilterConditions(eleComposeElement);
            IfNameValueComposeEleInfo composeInfo = new IfNameValueComposeEleInfo(attrs.get(NMSNAME), attrs, enumInfo,
                    filterConditions);
            composeElementInfos.add(composeInfo);
        }
    }

    // 未给出VC4编号时，从vc4IfName中解析槽位/子卡/端口及VC4编号，并回填到MO属性
    private String parseVc4IfName(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm, LightMO mo,
            PubtypeTypeCustomInfo customInfo, String vc4IfNumber)
    {
        // Example with no configured number and a vc4IfName of "X 1/0/2:3": splitting on ":" gives
        // "3" as the number; splitting on " " gives "1/0/2:3", whose part before ":" splits on "/"
        // into slot 1, card 0 and port 2. The four values are stored as properties of the
        // vc4IfName attribute only when all are found, which lets current-element rules read them
        // later.
        String slotId = null;
        String cardId = null;
        String portId = null;
        String[] vc4Number;
        String[] strPos1;
        String[] strPos2;
        String[] strPos3;
        String str1;
        String str2;
        String tmpVc4 = mo.getAttributeValue(VC4_IFNAME);
        // A configured number is returned as given and nothing is written onto the MO.
        if ((null != tmpVc4) && (null == vc4IfNumber))
        {
            vc4Number = tmpVc4.split(":");
            if (vc4Number.length > 1)
            {
                vc4IfNumber = vc4Number[1];
            }
            strPos1 = tmpVc4.split(" ");
            if (strPos1.length > 1)
            {
                str1 = strPos1[1];
                if (null != str1)
                {
                    strPos2 = str1.split(":");
                    if (strPos2.length > 1)
                    {
                        str2 = strPos2[0];
                        if (null != str2)
                        {
                            strPos3 = str2.split("/");
                            if (strPos3.length > 2)
                            {
                                slotId = strPos3[0];
                                cardId = strPos3[1];
                                portId = strPos3[2];
                            }
                        }
                    }
                }
            }
        }

        if ((null != slotId) && (null != cardId) && (null != portId) && (null != vc4IfNumber))
        {
            Map<String, String> properties = new HashMap<String, String>();
            properties.put("slot", slotId);
            properties.put("card", cardId);
            properties.put("port", portId);
            properties.put("vc4", vc4IfNumber);
            mo.putAttributeProperties(VC4_IFNAME, properties);
        }
        return vc4IfNumber;
    }

    // 按接口类型对MO分组，组内再按属性值分组
    private Map<Integer, Map<String, List<LightMO>>> getIfTypeMap(DeviceForm deviceForm, FeatureForm featureForm,
            FrameForm frameForm, List<LightMO> mos, PubtypeTypeCustomInfo customInfo, AttributeType attrType)
    {
        Map<String, List<LightMO>> phyPortMos = new HashMap<String, List<LightMO>>();
        Map<String, List<LightMO>> subIfPortMos = new HashMap<String, List<LightMO>>();
        Map<String, List<LightMO>> serialMos = new HashMap<String, List<LightMO>>();
        Map<String, List<LightMO>> vc4Mos = new HashMap<String, List<LightMO>>();
        Map<String, List<LightMO>> vc12Mos = new HashMap<String, List<LightMO>>();
        Map<String, List<LightMO>> onlyHaveSlotMos = new HashMap<String, List<LightMO>>();
        // Types are cached by attribute value, so only the first MO with a given value is
        // classified and the rest share its type; parseIfType's side effects on MO properties
        // therefore reach only that first MO. MOs classified invalid match no case and are
        // dropped.
        Map<String, Integer> cache = new HashMap<String, Integer>(mos.size());
        for (LightMO mo : mos)
        {
            String value = mo.getAttributeValue(attrType);
            Integer type = cache.get(value);
            int ifType = 0;
            if (null == type)
            {
                ifType = parseIfType(deviceForm, featureForm, frameForm, mo, customInfo, attrType);
                cache.put(value, ifType);
            }
            else
            {
                ifType = type;
            }
            switch (ifType)
            {
                case IFTYPE_PHYPORT:
                {
                    List<LightMO> moList = phyPortMos.get(value);
                    if (null == moList)
                    {
                        moList = new ArrayList<LightMO>();
                        phyPortMos.put(value, moList);
                    }
                    moList.add(mo);
                    break;
                }
                case IFTYPE_PHYPORT_SUBIF:
                {
                    List<LightMO> moList = subIfPortMos.get(value);
                    if (null == moList)
                    {
                        moList = new ArrayList<LightMO>();
                        subIfPortMos.put(value, moList);
                    }
                    moList.add(mo);
                    break;
                }
                case IFTYPE_VC4:
                {
                    List<LightMO> moList = vc4Mos.get(value);
                    if (null == moList)
                    {
                        moList = new ArrayList<LightMO>();
                        vc4Mos.put(value, moList);
                    }
                    moList.add(mo);
                    break;
                }
                case IFTYPE_VC12:
                {
                    List<LightMO> moList = vc12Mos.get(value);
                    if (null == moList)
                    {
                        moList = new ArrayList<LightMO>();
                        vc12Mos.put(value, moList);
                    }
                    moList.add(mo);
                    break;
                }
                case IFTYPE_SERIAL:
                {
                    List<LightMO> moList = serialMos.get(value);
                    if (null == moList)
                    {
                        moList = new ArrayList<LightMO>();
                        serialMos.put(value, moList);
                    }
                    moList.add(mo);
                    break;
                }
                case ONLY_HAVE_SLOT:
                {
                    List<LightMO> moList = onlyHaveSlotMos.get(value);
                    if (null == moList)
                    {
                        moList = new ArrayList<LightMO>();
                        onlyHaveSlotMos.put(value, moList);
                    }
                    moList.add(mo);
                    break;
                }
                default:
                    break;
            }
        }
        // Only non-empty buckets are returned, each keyed by its type code.
        Map<Integer, Map<String, List<LightMO>>> portTypeMap = new HashMap<Integer, Map<String, List<LightMO>>>();
        if (phyPortMos.size() > 0)
        {
            portTypeMap.put(IFTYPE_PHYPORT, phyPortMos);
        }
        if (subIfPortMos.size() > 0)
        {
            portTypeMap.put(IFTYPE_PHYPORT_SUBIF, subIfPortMos);
        }
        if (serialMos.size() > 0)
        {
            portTypeMap.put(IFTYPE_SERIAL, serialMos);
        }
        if (vc4Mos.size() > 0)
        {
            portTypeMap.put(IFTYPE_VC4, vc4Mos);
        }
        if (vc12Mos.size() > 0)
        {
            portTypeMap.put(IFTYPE_VC12, vc12Mos);
        }
        if (onlyHaveSlotMos.size() > 0)
        {
            portTypeMap.put(ONLY_HAVE_SLOT, onlyHaveSlotMos);
        }
        return portTypeMap;
    }

    // 按子接口、通道、VC12、VC4、端口、仅槽位的优先级判断接口类型
    private int parseIfType(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm, LightMO mo,
            PubtypeTypeCustomInfo customInfo, AttributeType attrType)
    {
        // An empty value is invalid outright, before any rule lookup.
        String attrValue = mo.getAttributeValue(attrType.getXPath());
        if ("".equals(attrValue))
        {
            return IFTYPE_INVALID;
        }
        // All parts are resolved before deciding, so each call may run rule lookups and device
        // queries even when the first part already settles the type.
        String slotID = getValueByComposeElementInfo(deviceForm, featureForm, frameForm, mo, attrType, "slot");
        String subIfNo = getValueByComposeElementInfo(deviceForm, featureForm, frameForm, mo, attrType, SUBIFNO);
        String vc12 = getValueByComposeElementInfo(deviceForm, featureForm, frameForm, mo, attrType, VC12);
        // parseVc4IfName may fill in the vc4 number from vc4IfName and store slot, card and port
        // properties on the MO.
        String vc4IfNumber = parseVc4IfName(deviceForm, featureForm, frameForm, mo, customInfo,
                getValueByComposeElementInfo(deviceForm, featureForm, frameForm, mo, attrType, VC4));
        String portID = getValueByComposeElementInfo(deviceForm, featureForm, frameForm, mo, attrType, PORTID);
        String channelSet = parseChannelSetIfName(mo,
                getValueByComposeElementInfo(deviceForm, featureForm, frameForm, mo, attrType, CHANNELSET));
        // Priority follows the checks below: a port id "2" alone gives IFTYPE_PHYPORT; adding vc4
        // "3" gives IFTYPE_VC4; adding a sub-interface number overrides both with
        // IFTYPE_PHYPORT_SUBIF.
        if ((null != subIfNo) && !"".equals(subIfNo))
        {
            return IFTYPE_PHYPORT_SUBIF;
        }
        else
        {
            if ((null != channelSet) && !"".equals(channelSet))
            {
                return IFTYPE_SERIAL;
            }
            else
            {
                if ((null != vc12) && !"".equals(vc12))
                {
                    return IFTYPE_VC12;
                }
                else
                {
                    if ((null != vc4IfNumber) && !"".equals(vc4IfNumber))
                    {
                        return IFTYPE_VC4;
                    }
                    else if ((null != portID) && !"".equals(portID))
                    {
                        return IFTYPE_PHYPORT;
                    }
                    else
                    {
                        // Reached only with an empty or missing port; a non-empty slot then gives
                        // ONLY_HAVE_SLOT, otherwise the value is logged and the MO rejected.
                        if (((null == portID) || "".equals(portID)) && (null != slotID) && !("".equals(slotID)))
                        {
                            return ONLY_HAVE_SLOT;
                        }
                        else
                        {
                            getLogger().error("ifType is error, the value is " + attrValue);
                            return IFTYPE_INVALID;
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the configured channel set when non-empty; otherwise takes the last field of
     * ifNumber only when it splits on ":" into exactly four fields. Example: "1:2:3:4" gives "4",
     * "1:2:3" gives "", and a missing ifNumber gives "".
     */
    private String parseChannelSetIfName(LightMO mo, String channelSetNumber)
    {
        if (null != channelSetNumber && !"".equals(channelSetNumber))
        {
            return channelSetNumber;
        }

        int channelSetIndex = 4;
        String channelSet = "";
        String ifNumber = mo.getAttributeValue(IFNumber);
        if (null != ifNumber)
        {
            String[] array = ifNumber.split(SEPERATOR_COLON);
            if (channelSetIndex == array.length)
            {
                channelSet = array[channelSetIndex - 1];
            }
        }
        return channelSet;
    }

    /**
     * Slot-only names need no interface description, so no batch query is made and each MO is
     * composed directly.
     */
    private void composeOnlySlots(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm,
            Map<String, List<LightMO>> mos, AttributeType attrType)
    {
        for (java.util.Map.Entry<String, List<LightMO>> entry : mos.entrySet())
        {
            for (LightMO lightMo : entry.getValue())
            {
                String displayValue = composeOnlySlot(deviceForm, featureForm, frameForm, lightMo, attrType);
                if (!StringUtils.isEmpty(displayValue))
                {
                    lightMo.setAttributeDisplayValue(attrType.getXPath(), displayValue);
                }
            }
        }
    }

    /**
     * Slot-only name is the slot id and its type joined by "-", so slot "3" with type "BRD" gives
     * "3-BRD"; no description is added and no length cap applies.
     */
    private String composeOnlySlot(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm, LightMO mo,
            AttributeType attrType)
    {
        StringBuilder displayValue = new StringBuilder();
        String slotId = getValueByComposeElementInfo(deviceForm, featureForm, frameForm, mo, attrType, SLOTID);
        String slotName = queryEntVendorTypeByDevId(deviceForm, slotId);
        displayValue.append(slotId).append(SEPERATOR_MIDDLE).append(slotName);
        return displayValue.toString();
    }

    /**
     * Builds one lookup per value group from the first MO, plus a second Interface carrying the
     * name converted by parsePhysicalIfName for the DAO query. Originals sharing a converted name
     * share a list, so one result's description is copied onto all of them. The originals with raw
     * names are returned so callers can match raw values. A null device id returns null; otherwise
     * it must parse as a decimal integer.
     */
    private Collection<Interface> queryIfDescr(DeviceForm deviceForm, Map<String, List<LightMO>> mos,
            AttributeType attrType)
    {
        if (null == deviceForm.getDevId())
        {
            getLogger().error(
                    "IfNameValueComposeCustomProcessor.queryIfDescr is null " + deviceForm.getDeviceIp());
            return null;
        }
        Map<String, List<Interface>> ifmMap = new HashMap<String, List<Interface>>();
        List<Interface> ifmMoList = new ArrayList<Interface>(mos.size());
        Integer devID = Integer.parseInt(deviceForm.getDevId());
        for (java.util.Map.Entry<String, List<LightMO>> entry : mos.entrySet())
        {
            if (null != entry.getValue() && !entry.getValue().isEmpty())
            {
                Interface originIfm = new Interface();
                originIfm.setDevID(devID);
                originIfm.setVrID(ADMIN_VR);
                Interface ifmMo = new Interface();
                ifmMo.setDevID(devID);
                ifmMo.setVrID(ADMIN_VR);
                // The port name attribute is preferred, so port MOs are looked up by their port
                // name rather than the composed attribute value.
                String ifName = entry.getValue().get(0).getAttributeValue("/devm/ports/port/name");
                if (null == ifName)
                {
                    ifName = entry.getValue().get(0).getAttributeValue(attrType.getXPath());
                }
                originIfm.setIfName(ifName);

                // Groups whose converted name is null are left out of both the query and the
                // returned collection.
                ifName = parsePhysicalIfName(attrType, originIfm);

                if (null != ifName)
                {
                    ifmMo.setIfName(ifName);
                    String key = ifmMo.getIfName();
                    List<Interface> list = ifmMap.get(key);
                    if (null == list)
                    {
                        list = new LinkedList<Interface>();
                        ifmMap.put(key, list);
                    }
                    list.add(originIfm);
                    ifmMoList.add(ifmMo);
                }
            }
        }

        // Results are matched back by converted name; a null result leaves every description unset
        // while the originals are still returned.
        Collection<Interface> results = queryInterfaces(ifmMoList);
        if (null != results)
        {
            for (Interface inf : results)
            {
                if (null != inf && ifmMap.containsKey(inf.getIfName()))
                {
                    List<Interface> tmp = ifmMap.get(inf.getIfName());
                    if (null == tmp)
                    {
                        continue;
                    }
                    for (Interface imf : tmp)
                    {
                        imf.setIfDescr(inf.getIfDescr());
                    }
                }
            }
        }

        List<Interface> ifmCols = new LinkedList<Interface>();
        for (List<Interface> tmp : ifmMap.values())
        {
            ifmCols.addAll(tmp);
        }
        return ifmCols;
    }

    /**
     * Rewrites a raw name into the name the interface store is queried with, by iQIfType and
     * attribute xpath. For 2050 or 2051, port position names get "Cpos" prepended and VC4 or VC12
     * names become "Cpos" plus the text between the first space and ":". For 65543 the text before
     * ":" with "Serial" removed gets "Cpos" or "E1 " prepended for SDH or PDH channel names.
     * Example: VC4 name "X 1/0/2:3" becomes "Cpos1/0/2".
     */
    public String parsePhysicalIfName(AttributeType attrType, Interface ifm)
    {
        String ifName = ifm.getIfName();

        if ((2051 == ifm.getiQIfType()) || (2050 == ifm.getiQIfType()))
        {
            if (attrType.getXPath().contains(PORT_POSITION))
            {
                ifName = "Cpos" + ifName;
            }

            if (attrType.getXPath().contains(VC4_IFNAME))
            {
                String ifPosition = ifName.split(" ")[1].split(":")[0];
                ifName = "Cpos" + ifPosition;
            }

            if (attrType.getXPath().contains(VC12_IFNAME))
            {
                String ifPosition = ifName.split(" ")[1].split(":")[0];
                ifName = "Cpos" + ifPosition;
            }
        }

        if (65543 == ifm.getiQIfType())
        {
            String ifPosition = ifName.split(SEPERATOR_COLON)[0].replace(COMPOSE_SERIAL, "");

            if (attrType.getXPath().contains(SDH_CHANNAL_NAME))
            {
                ifName = "Cpos" + ifPosition;
            }
            else if (attrType.getXPath().contains(PDH_CHANNEL_NAME))
            {
                ifName = "E1 " + ifPosition;
            }

        }

        return ifName;
    }

    /**
     * Per-MO description lookup used by the LightMO-only composers. Port position attributes
     * return null so the PORT-<port> fallback applies; VC4 and VC12 names are reduced to "Cpos"
     * plus the text between the first space and ":", as in parsePhysicalIfName, and other values
     * are queried unchanged through the interface service under the admin virtual router.
     */
    private String queryIfDescrByDevId(DeviceForm deviceForm, LightMO mo, AttributeType attrType)
    {
        if (null == deviceForm.getDevId())
        {
            getLogger().error(
                    "IfNameValueComposeCustomProcessor.queryInterfaceInfoByIfName is null " + deviceForm.getDeviceIp());
            return null;
        }

        Integer devID = Integer.parseInt(deviceForm.getDevId());

        String ifName = mo.getAttributeValue(attrType.getXPath());

        if (attrType.getXPath().contains(PORT_POSITION))
        {
            return null;
        }

        if (attrType.getXPath().contains(VC4_IFNAME))
        {
            String ifPosition = ifName.split(" ")[1].split(":")[0];
            ifName = "Cpos" + ifPosition;
        }

        if (attrType.getXPath().contains(VC12_IFNAME))
        {
            String ifPosition = ifName.split(" ")[1].split(":")[0];
            ifName = "Cpos" + ifPosition;
        }

        return getIfmService().queryIfDescrByName(devID, ADMIN_VR, ifName);
    }

    /**
     * Reads the devID, ifName and ifDescr fields of the given interfaces by key through the
     * default DAO, taking the entity class from the first element, so the list must be non-empty.
     * A VMFException is logged and yields null, which queryIfDescr treats as no descriptions.
     */
    private Collection<Interface> queryInterfaces(List<Interface> ifmMoList)
    {
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        @SuppressWarnings("unchecked")
        Class<Interface> clazz = (Class<Interface>) ifmMoList.iterator().next().getClass();

        String[] queryFields =
        {"devID", "ifName", "ifDescr"};
        Collection<Interface> ifmMoCol = null;
        try 
        {
            ifmMoCol = dao.querySpecFieldsByKey(clazz, ifmMoList,
                    queryFields, false);
        }
        catch (VMFException e)
        {
            getLogger().error("IfNameValueComposeCustomProcessor.queryInterfaces is fail: "+e);
        }

        return ifmMoCol;
    }

    /**
     * Returns the type string for a slot from the per-device cache, filling it from the entity
     * service with chassis argument 1 when empty. A null device id or slot logs and returns null,
     * as does a slot missing from the map. Because getValueFromOtherElement writes the same cache,
     * the map read here may come from that query instead.
     */
    private String queryEntVendorTypeByDevId(DeviceForm deviceForm, String slotId)
    {
        if (null != deviceForm.getDevId() && null != slotId)
        {
            if (CommonUtil.isEmpty(neToBroadType.get(deviceForm)))
            {
                String devIDs = deviceForm.getDevId();
                Integer devID = Integer.parseInt(devIDs);

                Map<String, String> mapSlot2Type = getEntityService().queryEntVendorTypeByChassisId(devID, 1);
                if (!CommonUtil.isEmpty(mapSlot2Type))
                {
                    neToBroadType.put(deviceForm, mapSlot2Type);
                }
            }

            if (CommonUtil.isEmpty(neToBroadType.get(deviceForm)))
            {
                return null;
            }

            return neToBroadType.get(deviceForm).get(slotId);
        }
        else
        {
            getLogger().error(
                    "IfNameValueComposeCustomProcessor.queryEntVendorTypeByDevId is null " + deviceForm.getDeviceIp()
                            + slotId);
            return null;
        }
    }

    // 查询子卡类型
    private String querySubCardTypeByDevId(DeviceForm deviceForm, String slotId, String subCardId)
    {
        // Fills the per-device sub-card cache like the slot map, then returns the vendor type of
        // the first sub-card whose slot and sub-slot ids, compared as strings, equal the given
        // ones; null when none matches or the device id or sub-card id is null.
        if (null != deviceForm.getDevId() && null != subCardId)
        {
            if (CommonUtil.isEmpty(neToSubCardType.get(deviceForm)))
            {
                String devIDs = deviceForm.getDevId();
                Integer devID = Integer.parseInt(devIDs);

                ArrayList<SubCard> subCardList = getEntityService().querySubCardTypeByDevId(devID, 1);
                if (!CommonUtil.isEmpty(subCardList))
                {
                    neToSubCardType.put(deviceForm, subCardList);
                }
            }
            ArrayList<SubCard> subCardList = neToSubCardType.get(deviceForm);
            if (CommonUtil.isEmpty(subCardList))
            {
                return null;
            }
            for (SubCard subCard : subCardList)
            {
                //通过SlotID和SubSlotID找到Vendortype
                if (slotId.equals(subCard.getSlotID().toString()) && subCardId.equals(subCard.getSubSlotID().toString()))
                {
                    return subCard.getVendorType();
                }
            }
            return null;
        }
        else
        {
            getLogger().error(
                    "IfNameValueComposeCustomProcessor.querySubCardTypeByDevId is null " + deviceForm.getDeviceIp()
                            + subCardId);
            return null;
        }
    }
}
