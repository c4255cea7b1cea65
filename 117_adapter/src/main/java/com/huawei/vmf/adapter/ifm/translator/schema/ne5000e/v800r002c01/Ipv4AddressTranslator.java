/*
 * Maps IPv4 interface address entries between the Ipv4Address model and the am4CfgAddr node of the
 * IFM schema. Decoding fills the key attributes (interface name from the parent Interface in the
 * context, address from ifIpAddr), then the subnet mask, the address type and a derived network
 * address. Encoding writes ifIpAddr as the key node and the mask and type as other nodes. Address
 * type text goes through the Ipv4AddressMetaInfo service set in the constructor.
 */
package com.huawei.vmf.adapter.ifm.translator.schema.ne5000e.v800r002c01;

import com.huawei.vmf.adapter.common.utilty.IpAddressUtil;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv4Address;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.ifm.translator.schema.ne5000e.v800r002c01.metainfo.Ipv4AddressMetaInfo;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractSingleSchemaTranslator;

import org.springframework.util.StringUtils;

/**
 * Ipv4AddressTranslator
 * 
 */
public class Ipv4AddressTranslator extends AbstractSingleSchemaTranslator<Ipv4Address>
{
    public Ipv4AddressTranslator()
    {
        // The base path is the prefix of every element path used below, so changing it means
        // changing each of those literals too.
        super("/ifm/interfaces/interface/ifmAm4/am4CfgAddrs/am4CfgAddr", FeatureName.IFM);
        // decodeAddrType reads this service through getMetaInfoService, so it must be set before
        // any decoding runs.
        setMetaInfoService(new Ipv4AddressMetaInfo());
    }

    @Override
    public Class<Ipv4Address> getMoClass()
    {
        return Ipv4Address.class;
    }

    protected void decodeAddrType(Ipv4Address mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        String sv = getAttributeText(node, "/ifm/interfaces/interface/ifmAm4/am4CfgAddrs/am4CfgAddr/addrType");
        // StringUtils.hasText is false for null, empty and whitespace-only text, so an absent or
        // blank addrType leaves the MO field unset.
        if (!StringUtils.hasText(sv))
        {
            return;
        }
        Integer v = this.getMetaInfoService().decode("addrType", sv);
        mo.setAddrType(v);
    }

    /**
     * Has no body: an am4CfgAddr entry yields no child MOs.
     */
    @Override
    protected void decodeChildrenMos(Ipv4Address mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
    }

    protected void decodeIfName(Ipv4Address mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        // The context must already hold the parent Interface under its class name; the interface
        // name is taken from it rather than read from the node.
        Interface pmo = (Interface) context.getValue(Interface.class.getName());
        mo.setIfName(pmo.getIfName());
    }

    protected void decodeIpAddr(Ipv4Address mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        String sv = getAttributeText(node, "/ifm/interfaces/interface/ifmAm4/am4CfgAddrs/am4CfgAddr/ifIpAddr");
        if (!StringUtils.hasText(sv))
        {
            return;
        }
        mo.setIpAddr(sv);
    }

    @Override
    protected void decodeKeyAttributes(Ipv4Address mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        // The key is the interface name plus the address, though encodeKeyNodes writes only
        // ifIpAddr.
        this.decodeIfName(mo, node, context);
        this.decodeIpAddr(mo, node, context);
    }

    protected void decodeNetAddr(Ipv4Address mo) throws SchemaTransformException
    {
        // Uses the ipAddr and subnetMask already on the MO, so both must be decoded before this
        // runs.
        mo.setNetAddr(IpAddressUtil.getNetAddress(mo.getIpAddr(), mo.getSubnetMask()));
    }

    @Override
    protected void decodeOtherAttributes(Ipv4Address mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        // 子网掩码
        this.decodeSubnetMask(mo, node, context);
        // 地址类型
        this.decodeAddrType(mo, node, context);
        // Called last so that decodeSubnetMask has already set the mask; the address is set by
        // decodeIpAddr in decodeKeyAttributes.
        this.decodeNetAddr(mo);
    }

    protected void decodeSubnetMask(Ipv4Address mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        String sv = getAttributeText(node, "/ifm/interfaces/interface/ifmAm4/am4CfgAddrs/am4CfgAddr/subnetMask");
        if (!StringUtils.hasText(sv))
        {
            return;
        }
        mo.setSubnetMask(sv);
    }

    protected void encodeAddrType(Ipv4Address mo, INode pnode, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        // A null result from getText means no addrType element is created.
        String sv = this.getText("addrType", mo.getAddrType(), false, mo, context);
        if (null == sv)
        {
            return;
        }
        INode node = NodeFactory.createChild("/ifm/interfaces/interface/ifmAm4/am4CfgAddrs/am4CfgAddr/addrType",
                pnode, false);
        node.setText(sv);
    }

    protected void encodeIfIpAddr(Ipv4Address mo, INode pnode, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        // The address is the only field here that passes true as the third getText argument; a
        // null result still skips the element.
        String sv = this.getText("ipAddr", mo.getIpAddr(), true, mo, context);
        if (null == sv)
        {
            return;
        }
        INode node = NodeFactory.createChild("/ifm/interfaces/interface/ifmAm4/am4CfgAddrs/am4CfgAddr/ifIpAddr",
                pnode, false);
        node.setText(sv);
    }

    @Override
    protected void encodeKeyNodes(Ipv4Address mo, INode pnode, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        // Only the address is written as a key node; this translator never emits the interface
        // name.
        this.encodeIfIpAddr(mo, pnode, context);
    }

    /**
     * Writes the mask and then the type, the same order as decoding; each is skipped on its own
     * when getText returns null.
     */
    @Override
    protected void encodeOtherNodes(Ipv4Address mo, INode pnode, ISchemaTranslationContext context)
            throws SchemaTransformException
    {

        // 子网掩码
        this.encodeSubnetMask(mo, pnode, context);
        // 地址类型
        this.encodeAddrType(mo, pnode, context);
    }

    protected void encodeSubnetMask(Ipv4Address mo, INode pnode, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        String sv = this.getText("subnetMask", mo.getSubnetMask(), false, mo, context);
        if (null == sv)
        {
            return;
        }
        INode node = NodeFactory.createChild("/ifm/interfaces/interface/ifmAm4/am4CfgAddrs/am4CfgAddr/subnetMask",
                pnode, false);
        node.setText(sv);
    }
}
