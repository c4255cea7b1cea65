/*
 * Translates between Interface model objects and ifm interface schema nodes in both directions.
 * The overridden hooks split decoding into three parts: the key (ifName, which also pulls
 * ifIndex), the remaining scalar attributes in a fixed order, and child IPv4 and IPv6 address
 * objects. The child objects are delegated to address translators looked up by the context's
 * device ID. The FDN is built near the end of attribute decoding because it depends on the type,
 * position, parent name and number decoded before it. Encoding mirrors this with ifName as the key
 * node, then each attribute, then the address lists; preDecode prunes the incoming node list
 * first.
 */
package com.huawei.vmf.adapter.ifm.translator.schema.ne5000e.v800r002c01;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.InterfaceUniResIDParser;
import com.huawei.vmf.adapter.common.fdn.PortUniResIDParser;
import com.huawei.vmf.adapter.common.fdn.SubInterfaceResIDParser;
import com.huawei.vmf.adapter.common.fdn.UniResIDParser;
import com.huawei.vmf.adapter.common.global.U2KInterfaceTypeMapping;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv4Address;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv6Address;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.ifm.translator.schema.ne5000e.v800r002c01.metainfo.InterfaceMetaInfo;
import com.huawei.vmf.adapter.ifm.translator.schema.ne5000e.v800r002c01.metainfo.Ipv4AddressMetaInfo;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractSingleSchemaTranslator;
import com.huawei.vmf.adapter.mediation.translator.schema.INodeUtil;
import com.huawei.vmf.adapter.mediation.translator.schema.ISchemaTranslator;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * The only instance state is the lazily created DAO; every decode and encode step reads from or
 * writes to the Interface and node passed in by the caller.
 */
public class InterfaceTranslator extends AbstractSingleSchemaTranslator<Interface> {
    
    /**
     * Finds three or four slash-separated numbers anywhere in a name; for
     * "GigabitEthernet1/0/0.100" find() yields "1/0/0", and for "Eth1/2/0/3" the optional leading
     * digits and slash make it "1/2/0/3".
     */
    private static final Pattern IF_POSITION_PATTERN = Pattern.compile("([\\d]*[/]?[\\d]+/[\\d]+/[\\d]+)");

    /**
     * Set on the first getDao call and reused afterwards; decodeIpv4Addresss is its only user, for
     * reading stored IPv4 addresses.
     */
    private IDao dao;

    /**
     * <默认构造函数>
     */
    public InterfaceTranslator() {
        // Every XPath used by the decode and encode methods below starts with this interface path.
        super("/ifm/interfaces/interface", FeatureName.IFM);
        // The decode calls below turn enumerated node text into Integer codes through this meta
        // info service, and getText consults the same service when encoding.
        setMetaInfoService(new InterfaceMetaInfo());
    }

    public IDao getDao() {
        // Created on first use rather than in the constructor, so building the translator does not
        // touch the DAO factory.
        if (null == dao) {
            dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        }
        return dao;
    }

    @Override
    public Class<Interface> getMoClass() {
        return Interface.class;
    }

    public String getPositionFromInterfaceName(String ifName) {
        // Returns only the first match, or null when the name has no run of at least three
        // slash-separated numbers.
        Matcher matcher = IF_POSITION_PATTERN.matcher(ifName);
        if (matcher.find()) {
            return matcher.group();
        }
        return null;
    }

    /**
     * decode ipv6相关的属性
     * 
     * @param ifm mo对象
     * @param node node对象
     * @param context 上下文
     * @throws SchemaTransformException
     */
    protected void decodeAm6CfgAddr(Interface ifm, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // The enable flag and IPv6 MTU are read only when an ifmAm6 container exists; without it
        // both fields keep their current values.
        INode ifmAm6Node = INodeUtil.selectSingleNode(node, "/ifm/interfaces/interface/ifmAm6");
        if (null == ifmAm6Node) {
            return;
        }
        decodeIpv6EnableFlag(ifm, ifmAm6Node, context);
        decodeIpv6IfMtu(ifm, ifmAm6Node, context);
    }

    @Override
    protected void decodeChildrenMos(Interface mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // Both address kinds are decoded on each call; the IPv4 path may consult the DAO and the
        // context's sync mode, while the IPv6 path is a plain delegation.
        decodeIpv4Addresss(mo, node, context);
        decodeIpv6Addresss(mo, node, context);
    }

    protected void decodeDeployStatus(Interface ifm, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // Always sets deploy status 1, whatever the node holds.
        ifm.setDeployStatus(1);
    }

    protected void decodeFdn(Interface ifm, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // The FDN comes from fields decoded earlier, which is why decodeOtherAttributes calls this
        // after type, position, parent name and number.
        String fdn = getInterfaceFdn(ifm);
        ifm.setFdn(fdn);
    }

    protected void decodeIfAdminStatus(Interface ifm, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // A missing ifAdminStatus element leaves the field untouched; present text is mapped to
        // its Integer code by the meta info service.
        String text = getAttributeText(node, "/ifm/interfaces/interface/ifAdminStatus");
        if (null == text) {
            return;
        }
        ifm.setIfAdminStatus((Integer) getMetaInfoService().decode("ifAdminStatus", text));
    }

    protected void decodeIfDescr(Interface ifm, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        String text = getAttributeText(node, "/ifm/interfaces/interface/ifDescr");
        if (null == text) {
            return;
        }
        ifm.setIfDescr(text);
    }

    protected void decodeIfDynamicInfo(Interface ifm, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
    	INode ifDynamicInfoNode = INodeUtil.selectSingleNode(node,
                "/ifm/interfaces/interface/ifDynamicInfo");
        if (null == ifDynamicInfoNode) {
            return;
        }
        decodeIfOperStatus(ifm, ifDynamicInfoNode, context);
        decodeIfOperSpeed(ifm, ifDynamicInfoNode, context);        
        decodeIfV6State(ifm, ifDynamicInfoNode, context);        
    }

    protected void decodeIfIndex(Interface ifm, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // ifIndex is looked up only when an ifName element exists; otherwise null reaches
        // parseLong along with the default -1.
        String text = null;
        INode ifNameNode = INodeUtil.selectSingleNode(node, "/ifm/interfaces/interface/ifName");
        if (null != ifNameNode) {
            text = getAttributeText(node, "/ifm/interfaces/interface/ifIndex");
        }
        ifm.setIfIndex(parseLong(text, Long.valueOf(-1L)));
    }

    protected void decodeIfLinkProtocol(Interface ifm, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        String text = getAttributeText(node, "/ifm/interfaces/interface/ifLinkProtocol");
        if (null == text) {
            return;
        }
        // The link protocol is stored as the meta info's Integer code, not as the raw text.
        Integer value = (Integer) getMetaInfoService().decode("ifLinkProtocol", text);
        ifm.setIfLinkProtocol(value);
    }

    protected void decodeIfMac(Interface ifm, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        String text = getAttributeText(node, "/ifm/interfaces/interface/ifMac");
        if (null == text) {
            return;
        }
        ifm.setIfMac(text);
    }

    protected void decodeUnNumIfName(Interface ifm, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        String text = getAttributeText(node, "/ifm/interfaces/interface/ifmAm4/unNumIfName");
        if (null == text) {
            return;
        }
        ifm.setUnNumIfName(text);
    }

    protected void decodeIfMtu(Interface ifm, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        String text = getAttributeText(node, "/ifm/interfaces/interface/ifMtu");
        if (null == text) {
            return;
        }
        // 0 is the default handed to parseInt alongside the MTU text.
        ifm.setIfMtu(parseInt(text, Integer.valueOf(0)));
    }

    protected void decodeIfName(Interface ifm, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // ifName is assigned even when the element is absent, so the key can become null; ifIndex
        // follows because its lookup is gated on the same ifName element.
        String text = getAttributeText(node, "/ifm/interfaces/interface/ifName");
        ifm.setIfName(text);
        decodeIfIndex(ifm, node, context);
    }

    protected void decodeIfNumber(Interface ifm, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        String text = getAttributeText(node, "/ifm/interfaces/interface/ifNumber");
        if (null == text) {
            return;
        }
        ifm.setIfNumber(text);
    }

    protected void decodeIfOperSpeed(Interface ifm, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        String text = getAttributeText(node,
                "/ifm/interfaces/interface/ifDynamicInfo/ifOperSpeed");
        if (null == text) {
            return;
        }
        // The speed is parsed as a long with -1 as the default and then wrapped in a BigInteger.
        ifm.setIfOperSpeed(BigInteger.valueOf(parseLong(text, Long.valueOf(-1L))));
    }

    protected void decodeIfOperStatus(Interface ifm, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        String text = getAttributeText(node,
                "/ifm/interfaces/interface/ifDynamicInfo/ifOperStatus");
        if (null == text) {
            return;
        }
        ifm.setIfOperStatus((Integer) getMetaInfoService().decode("ifOperStatus", text));
    }

    protected void decodeIfParentIfName(Interface ifm, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        String text = getAttributeText(node, "/ifm/interfaces/interface/ifParentIfName");
        if (null == text) {
            return;
        }
        ifm.setIfParentIfName(text);
    }

    protected void decodeIfPhyType(Interface ifm, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        String text = getAttributeText(node, "/ifm/interfaces/interface/ifPhyType");
        if (null == text) {
            return;
        }
        // The lookup key is iQIfType and the result is stored in the iQIfType field, which
        // getInterfaceFdn later uses to pick its parser.
        Integer value = (Integer) getMetaInfoService().decode("iQIfType", text);
        String ifNumberText = getAttributeText(node,
                "/ifm/interfaces/interface/ifNumber");
        // Remaps code 1025 to 65559 only when ifNumber has text without a slash: ifNumber "100"
        // with code 1025 gives 65559, while ifNumber "1/0/0" keeps 1025.
        if (StringUtils.hasText(ifNumberText)
        		&& (!ifNumberText.contains("/"))
                && 1025 == value) {
            value = 65559;
        }
        ifm.setiQIfType(value);
    }

    protected void decodeIfPosition(Interface ifm, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        String text = getAttributeText(node, "/ifm/interfaces/interface/ifPosition");
        if (null == text) {
            return;
        }
        ifm.setIfPosition(text);
    }

    protected void decodeIfRouterType(Interface ifm, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        String text = getAttributeText(node, "/ifm/interfaces/interface/ifRouterType");
        if (null == text) {
            return;
        }
        ifm.setIfRouterType((Integer) getMetaInfoService().decode("ifRouterType", text));
    }

    protected void decodeIfTrunkIfName(Interface ifm, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        String text = getAttributeText(node, "/ifm/interfaces/interface/ifTrunkIfName");
        if (null == text) {
            return;
        }
        ifm.setIfTrunkIfName(text);
    }

    protected void decodeIfV6State(Interface ifm, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        String text = getAttributeText(node,
                "/ifm/interfaces/interface/ifDynamicInfo/ifV6State");
        if (null == text) {
            return;
        }
        ifm.setIfV6State((Integer) getMetaInfoService().decode("ifV6State", text));
    }

    protected void decodeIpv4Addresss(Interface mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        INode ifmAm4Node = INodeUtil.selectSingleNode(node, "/ifm/interfaces/interface/ifmAm4");
        if (null == ifmAm4Node) {
            getLogger().debug("ifmAm4 node is null");
            return;
        }
        List<Ipv4Address> ipv4Addresss = new ArrayList<Ipv4Address>();
        // The difference attribute on the ifmAm4 container marks what kind of change the node
        // carries; only the value "delete" is acted on here.
        String difference = ifmAm4Node.getAttributeValue("difference");
        String addrCfgType = getAttributeText(node,
                "/ifm/interfaces/interface/ifmAm4/addrCfgType");
        // Deleting an unnumbered configuration carries no address nodes, so the addresses to drop
        // are read from storage instead of from the node.
        if ("delete".equals(difference)
                && Ipv4AddressMetaInfo.ADDR_CFG_TYPE_ENUM.UNNUMBERED.equals(addrCfgType)) {
            Ipv4Address ipv4Address = new Ipv4Address();
            ipv4Address.setDevID(context.getDevID());
            ipv4Address.setVrID(context.getVrID());
            ipv4Address.setIfName(mo.getIfName());
            try {
                // The probe object carries only devID, vrID and ifName as its key; each stored
                // match is added to the list and passed to context.findPersistObject together with
                // the ifmAm4 node.
                Collection<Ipv4Address> ipv4Addresses = getDao().queryByKey(Ipv4Address.class,
                        Arrays.asList(ipv4Address), false);
                for (Ipv4Address ipv4 : ipv4Addresses) {
                    ipv4Addresss.add(ipv4);
                    context.findPersistObject(ipv4, ifmAm4Node, context);
                }
            } catch (VMFException e) {
                // A DAO failure is rethrown as a SchemaTransformException with an empty message
                // and the original exception as its cause.
                throw new SchemaTransformException("", e);
            }
        } else {
            // Explicit am4CfgAddr entries take priority; when present they are decoded by the IPv4
            // address translator and appended as-is.
            List<INode> am4CfgAddrNodes = INodeUtil.selectNodes(ifmAm4Node,
                    "/ifm/interfaces/interface/ifmAm4/am4CfgAddrs/am4CfgAddr");
            if (!CollectionUtils.isEmpty(am4CfgAddrNodes)) {
                Collection<Ipv4Address> childrens = getIpv4AddressTranslator(context).decode(
                        am4CfgAddrNodes, context);
                ipv4Addresss.addAll(childrens);
            } else if (context.isIncreaseSync()
                    && (Ipv4AddressMetaInfo.ADDR_CFG_TYPE_ENUM.UNNUMBERED.equals(addrCfgType) || Ipv4AddressMetaInfo.ADDR_CFG_TYPE_ENUM.NEGOTIATION.equals(addrCfgType))) {
                // With no address entries, incremental sync synthesizes one placeholder address
                // keyed by device, VR and interface name. Its type is UNNUMBER or NEG according to
                // addrCfgType, so the change can still be matched to a stored record.
                Ipv4Address ipv4Address = new Ipv4Address();
                ipv4Addresss.add(ipv4Address);
                ipv4Address.setDevID(context.getDevID());
                ipv4Address.setVrID(context.getVrID());
                ipv4Address.setIfName(mo.getIfName());
                if (Ipv4AddressMetaInfo.ADDR_CFG_TYPE_ENUM.UNNUMBERED.equals(addrCfgType)) {
                    ipv4Address.setAddrType(Ipv4Address.ADDR_TYPE_ENUM.UNNUMBER);
                } else if (Ipv4AddressMetaInfo.ADDR_CFG_TYPE_ENUM.NEGOTIATION.equals(addrCfgType)) {
                    ipv4Address.setAddrType(Ipv4Address.ADDR_TYPE_ENUM.NEG);
                }
                context.findPersistObject(ipv4Address, ifmAm4Node, context);
            }
        }
        // Reached on every path except a DAO failure; when no branch applied, an empty list is
        // passed.
        mo.addIpv4Addresss(ipv4Addresss);
    }

    protected void decodeIpv6Addresss(Interface mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // IPv6 has no container check and no delete handling; whatever am6CfgAddr nodes are
        // selected go straight to the IPv6 translator.
        List<INode> childrenNodes = INodeUtil
                .selectNodes(node, "/ifm/interfaces/interface/ifmAm6/am6CfgAddrs/am6CfgAddr");
        Collection<Ipv6Address> childrenMos = getIpv6AddressTranslator(context).decode(
                childrenNodes, context);
        mo.addIpv6Addresss(childrenMos);
    }

    protected void decodeIpv6EnableFlag(Interface ifm, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        String text = getAttributeText(node, "/ifm/interfaces/interface/ifmAm6/enableFlag");
        if (null == text) {
            return;
        }
        // The enable flag and the L2 switch port flag below both go through parseBoolean on the
        // element text.
        ifm.setIpv6Enable(parseBoolean(text));
    }

    protected void decodeIpv6IfMtu(Interface ifm, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        String text = getAttributeText(node, "/ifm/interfaces/interface/ifmAm6/ifMtu6");
        if (null == text) {
            return;
        }
        ifm.setIpv6Mtu(parseInt(text, Integer.valueOf(0)));
    }

    protected void decodeIsL2SwitchPort(Interface ifm, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        String text = getAttributeText(node, "/ifm/interfaces/interface/isL2SwitchPort");
        if (null == text) {
            return;
        }
        ifm.setIsL2SwitchPort(parseBoolean(text));
    }

    @Override
    protected void decodeKeyAttributes(Interface mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // ifName is the only key attribute, and decoding it also fills ifIndex.
        decodeIfName(mo, node, context);
    }

    @Override
    protected void decodeOtherAttributes(Interface mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // Order matters here: decodeFdn must stay after decodeIfPhyType, decodeIfPosition,
        // decodeIfParentIfName and decodeIfNumber, or the FDN would be built from unset fields.
        decodeIfPhyType(mo, node, context);
        decodeIfPosition(mo, node, context);
        decodeIfParentIfName(mo, node, context);
        decodeIfNumber(mo, node, context);
        decodeIfDescr(mo, node, context);
        decodeIfTrunkIfName(mo, node, context);
        decodeIsL2SwitchPort(mo, node, context);
        decodeIfAdminStatus(mo, node, context);
        decodeIfLinkProtocol(mo, node, context);
        decodeIfRouterType(mo, node, context);
        decodeIfMtu(mo, node, context);
        decodeIfMac(mo, node, context);
        decodeUnNumIfName(mo, node, context);
        // decodeAm6CfgAddr and decodeIfDynamicInfo each select their own container first and skip
        // their child fields when it is missing.
        decodeAm6CfgAddr(mo, node, context);
        decodeIfDynamicInfo(mo, node, context);
        // Runs after every field getInterfaceFdn reads; in the sub-interface branch a missing
        // ifNumber would make Integer.parseInt throw.
        decodeFdn(mo, node, context);
        decodeDeployStatus(mo, node, context);
    }

    protected void encodeAm4CfgAddrs(Interface mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // When getText yields text for the list attribute itself, only a bare ifmAm4 container is
        // created and the individual addresses are not encoded. Otherwise the IPv4 translator
        // encodes every address under the same node.
        String text = getText("ipv4Addresss", null, false, mo, context);
        if (null != text) {
            NodeFactory.createChild("/ifm/interfaces/interface/ifmAm4", node, false);
            return;
        }
        getIpv4AddressTranslator(context).encode(mo.getIpv4Addresss(), node, context);
    }

    protected void encodeAm6CfgAddrs(Interface mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // Same rule as the IPv4 case, except that the placeholder written is the full am6CfgAddr
        // path rather than just the container.
        String text = getText("ipv6Addresss", null, false, mo, context);
        if (null != text) {
            NodeFactory.createChild("/ifm/interfaces/interface/ifmAm6/am6CfgAddrs/am6CfgAddr",
                    node, false);
            return;
        }
        getIpv6AddressTranslator(context).encode(mo.getIpv6Addresss(), node, context);
    }

    protected void encodeIfAdminStatus(Interface mo, INode pnode, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // getText gets the attribute name and current value; a null result means no child node is
        // written, so unset fields produce no element.
        String text = getText("ifAdminStatus", mo.getIfAdminStatus(), false, mo, context);
        if (null == text) {
            return;
        }
        INode child = NodeFactory.createChild("/ifm/interfaces/interface/ifAdminStatus", pnode,
                false);
        child.setText(text);
    }

    protected void encodeIfDescr(Interface mo, INode pnode, ISchemaTranslationContext context)
            throws SchemaTransformException {
        String text = getText("ifDescr", mo.getIfDescr(), false, mo, context);
        if (null == text) {
            return;
        }
        INode child = NodeFactory
                .createChild("/ifm/interfaces/interface/ifDescr", pnode, false);
        child.setText(text);
    }

    protected void encodeIfLinkProtocol(Interface mo, INode pnode, ISchemaTranslationContext context)
            throws SchemaTransformException {
        String text = getText("ifLinkProtocol", mo.getIfLinkProtocol(), false, mo, context);
        if (null == text) {
            return;
        }
        INode child = NodeFactory.createChild("/ifm/interfaces/interface/ifLinkProtocol", pnode,
                false);
        child.setText(text);
    }

    protected void encodeIfMac(Interface mo, INode pnode, ISchemaTranslationContext context)
            throws SchemaTransformException {
        String text = getText("ifMac", mo.getIfMac(), false, mo, context);
        if (null == text) {
            return;
        }
        INode child = NodeFactory.createChild("/ifm/interfaces/interface/ifMac", pnode, false);
        child.setText(text);
    }

    protected void encodeUnNumIfName(Interface mo, INode pnode, ISchemaTranslationContext context)
            throws SchemaTransformException {
        String text = getText("unNumIfName", mo.getUnNumIfName(), false, mo, context);
        if (null == text) {
            return;
        }
        INode child = NodeFactory.createChild("/ifm/interfaces/interface/ifmAm4/unNumIfName", pnode,
                false);
        child.setText(text);
    }

    protected void encodeIfMtu(Interface mo, INode pnode, ISchemaTranslationContext context)
            throws SchemaTransformException {
        String text = getText("ifMtu", mo.getIfMtu(), false, mo, context);
        if (null == text) {
            return;
        }
        INode child = NodeFactory.createChild("/ifm/interfaces/interface/ifMtu", pnode, false);
        child.setText(text);
    }

    protected void encodeIfName(Interface mo, INode pnode, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // ifName is the only call that passes true, in line with its role as the key node written
        // by encodeKeyNodes.
        String text = getText("ifName", mo.getIfName(), true, mo, context);
        if (null == text) {
            return;
        }
        INode child = NodeFactory.createChild("/ifm/interfaces/interface/ifName", pnode, false);
        child.setText(text);
    }

    protected void encodeIfOperSpeed(Interface mo, INode pnode, ISchemaTranslationContext context)
            throws SchemaTransformException {
        String text = getText("ifOperSpeed", mo.getIfOperSpeed(), false, mo, context);
        if (null == text) {
            return;
        }
        INode child = NodeFactory.createChild(
                "/ifm/interfaces/interface/ifDynamicInfo/ifOperSpeed", pnode, false);
        child.setText(text);
    }

    protected void encodeIfOperStatus(Interface mo, INode pnode, ISchemaTranslationContext context)
            throws SchemaTransformException {
        String text = getText("ifOperStatus", mo.getIfOperStatus(), false, mo, context);
        if (null == text) {
            return;
        }
        INode child = NodeFactory.createChild(
                "/ifm/interfaces/interface/ifDynamicInfo/ifOperStatus", pnode, false);
        child.setText(text);
    }

    protected void encodeIfParentIfName(Interface mo, INode pnode,
            ISchemaTranslationContext context) throws SchemaTransformException {
        String text = getText("ifParentIfName", mo.getIfParentIfName(), false, mo, context);
        if (null == text) {
            return;
        }
        INode child = NodeFactory.createChild("/ifm/interfaces/interface/ifParentIfName", pnode,
                false);
        child.setText(text);
    }

    protected void encodeIfPhyType(Interface mo, INode pnode, ISchemaTranslationContext context)
            throws SchemaTransformException {
        String text = getText("ifPhyType", mo.getIfPhyType(), false, mo, context);
        if (null == text) {
            return;
        }
        INode child = NodeFactory
                .createChild("/ifm/interfaces/interface/ifPhyType", pnode, false);
        child.setText(text);
    }

    protected void encodeIfPosition(Interface mo, INode pnode, ISchemaTranslationContext context)
            throws SchemaTransformException {
        String text = getText("ifPosition", mo.getIfPosition(), false, mo, context);
        if (null == text) {
            return;
        }
        INode child = NodeFactory.createChild("/ifm/interfaces/interface/ifPosition", pnode, false);
        child.setText(text);
    }

    protected void encodeIfRouterType(Interface mo, INode pnode, ISchemaTranslationContext context)
            throws SchemaTransformException {
        String text = getText("ifRouterType", mo.getIfRouterType(), false, mo, context);
        if (null == text) {
            return;
        }
        INode child = NodeFactory.createChild("/ifm/interfaces/interface/ifRouterType", pnode,
                false);
        child.setText(text);
    }

    protected void encodeIfTrunkIfName(Interface mo, INode pnode, ISchemaTranslationContext context)
            throws SchemaTransformException {
        String text = getText("ifTrunkIfName", mo.getIfTrunkIfName(), false, mo, context);
        if (null == text) {
            return;
        }
        INode child = NodeFactory.createChild("/ifm/interfaces/interface/ifTrunkIfName", pnode,
                false);
        child.setText(text);
    }

    protected void encodeIfV6State(Interface mo, INode pnode, ISchemaTranslationContext context)
            throws SchemaTransformException {
        String text = getText("ifV6State", mo.getIfV6State(), false, mo, context);
        if (null == text) {
            return;
        }
        INode child = NodeFactory.createChild("/ifm/interfaces/interface/ifDynamicInfo/ifV6State",
                pnode, false);
        child.setText(text);
    }

    protected void encodeIsL2SwitchPort(Interface mo, INode pnode, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // The flag's table in the meta info is keyed by its integer form.
        Boolean isL2SwitchPort = mo.getIsL2SwitchPort();
        // A null flag is passed as a null value, so when getText returns null no isL2SwitchPort
        // element is written.
        String text = getText("isL2SwitchPort", null == isL2SwitchPort ? null
                : (isL2SwitchPort ? VmfMO.BOOLEAN_ENUM.TRUE : VmfMO.BOOLEAN_ENUM.FALSE), false, mo, context);
        if (null == text) {
            return;
        }
        INode child = NodeFactory.createChild("/ifm/interfaces/interface/isL2SwitchPort", pnode,
                false);
        child.setText(text);
    }

    @Override
    protected void encodeKeyNodes(Interface mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // Only ifName is written as a key node, matching decodeKeyAttributes.
        encodeIfName(mo, node, context);
    }

    @Override
    protected void encodeOtherNodes(Interface mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // Child elements are created in this call order, so scalar attributes and dynamic info
        // come before the address containers.
        encodeIfPhyType(mo, node, context);
        encodeIfPosition(mo, node, context);
        encodeIfParentIfName(mo, node, context);
        encodeIfDescr(mo, node, context);
        encodeIfTrunkIfName(mo, node, context);
        encodeIsL2SwitchPort(mo, node, context);
        encodeIfAdminStatus(mo, node, context);
        encodeIfLinkProtocol(mo, node, context);
        encodeIfRouterType(mo, node, context);
        encodeIfMtu(mo, node, context);
        encodeIfMac(mo, node, context);
        encodeUnNumIfName(mo, node, context);
        encodeIfOperStatus(mo, node, context);
        encodeIfOperSpeed(mo, node, context);
        encodeIfV6State(mo, node, context);
        // Addresses are encoded last, after all scalar attributes of the interface.
        encodeAm4CfgAddrs(mo, node, context);
        encodeAm6CfgAddrs(mo, node, context);
    }

    protected ISchemaTranslator<Ipv4Address> getIpv4AddressTranslator(ISchemaTranslationContext context)
            throws SchemaTransformException {
        // The translator is looked up on each call by the context's device ID, so each device gets
        // the translator registered for it.
        return getSchemaTranslator(context.getDevID(), Ipv4Address.class);
    }

    protected ISchemaTranslator<Ipv6Address> getIpv6AddressTranslator(ISchemaTranslationContext context)
            throws SchemaTransformException {
        return getSchemaTranslator(context.getDevID(), Ipv6Address.class);
    }
    
    private String getInterfaceFdn(Interface inf) {
        UniResIDParser parser = null;
        // Interfaces whose iQIfType is in the physical set are identified by device, position and
        // name.
        if (U2KInterfaceTypeMapping.getPhysicalInterfaceType().contains(inf.getiQIfType())) {
            parser = new PortUniResIDParser(inf.getDevID(), inf.getIfPosition(), inf.getIfName());
        } else if (U2KInterfaceTypeMapping.getLogicalInterfaceType().contains(inf.getiQIfType())) {
            // Logical types use device, VR and name, with no position.
            parser = new InterfaceUniResIDParser(inf.getDevID(), inf.getVrID(), inf.getIfName());
        } else {
            // Any other type is treated as a sub-interface. The position is taken from the parent
            // name and the number from ifNumber, so parent "GigabitEthernet1/0/0" with ifNumber
            // "100" gives position "1/0/0" and number 100. ifNumber must be a decimal integer, or
            // Integer.parseInt throws NumberFormatException.
            parser = new SubInterfaceResIDParser(inf.getDevID(), getPositionFromInterfaceName(inf.getIfParentIfName()), 
                    inf.getIfParentIfName(), Integer.parseInt(inf.getIfNumber()));
        }
        // Each of the three parser kinds produces the FDN string through the same serialize call.
        return parser.serialize();
    }

	/**
	 * Prunes the raw node list in place before decoding: MTunnel nodes are dropped, and so are
	 * untyped nodes that share the ifIndex of the most recent MTunnel node. For example, with
	 * nodes A (MTunnel, ifIndex 10), B (no type, 10) and C (no type, 11), A and B are removed and
	 * C is kept.
	 */
	@Override
	protected void preDecode(Collection<INode> nodes, ISchemaTranslationContext context)
			throws SchemaTransformException {

		// The base class handling runs first, so pruning works on whatever list it leaves.
		super.preDecode(nodes, context);
		// Removing through the iterator lets entries be dropped in place without a
		// ConcurrentModificationException.
		Iterator<INode> itor = nodes.iterator();
		// Holds the ifIndex of the last MTunnel node seen; it changes only when another MTunnel
		// node is met.
		String lastIndex = "";
		while (itor.hasNext()){
			INode node = itor.next();
	        // ifPhyType decides whether a node is kept, and ifIndex links untyped nodes to a
	        // preceding MTunnel node.
	        String text = getAttributeText(node, "/ifm/interfaces/interface/ifPhyType");
	        String indexText = getAttributeText(node, "/ifm/interfaces/interface/ifIndex");
			// An MTunnel node is never decoded; its ifIndex is remembered so that the untyped
			// nodes after it with the same index are dropped too.
			if ("MTunnel".equals(text)){
				lastIndex = indexText;
       			itor.remove();
				continue;
			}

			// Any node with a non-empty type other than MTunnel is kept unconditionally; only
			// untyped nodes are checked against the remembered index.
			if (null != text && !"".equals(text))
					continue;
			else if (indexText.equals(lastIndex))
	    			itor.remove();
	            }
	}

}
