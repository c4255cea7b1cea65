/*
 * Maps IPv6 interface address entries between the Ipv6Address model and the am6CfgAddr node of the
 * IFM schema. Decoding sets the interface name from the parent Interface in the context and the
 * address from ifIp6Addr as key attributes, then the prefix length and the address type. Encoding
 * writes ifIp6Addr as the key node and the prefix length and type as other nodes. encodeIpv6Addr
 * also builds a complete entry node, leaving out the non-key fields on delete. Address type text
 * goes through the Ipv6AddressMetaInfo service.
 */
package com.huawei.vmf.adapter.ifm.translator.schema.ne5000e.v800r002c01;

import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv6Address;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.ifm.translator.schema.ne5000e.v800r002c01.metainfo.Ipv6AddressMetaInfo;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractSingleSchemaTranslator;

/**
 * Ipv6AddressTranslator
 * 
 */
public class Ipv6AddressTranslator extends AbstractSingleSchemaTranslator<Ipv6Address>
{
    public Ipv6AddressTranslator()
    {
        super("/ifm/interfaces/interface/ifmAm6/am6CfgAddrs/am6CfgAddr", FeatureName.IFM);
        // decodeAddrType6 reads this service through getMetaInfoService, so it must be set before
        // decoding.
        setMetaInfoService(new Ipv6AddressMetaInfo());
    }

    @Override
    public Class<Ipv6Address> getMoClass()
    {
        return Ipv6Address.class;
    }

    protected void decodeAddrPrefixLen(Ipv6Address mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        String sv = this
                .getAttributeText(node, "/ifm/interfaces/interface/ifmAm6/am6CfgAddrs/am6CfgAddr/addrPrefixLen");
        // Only null text is skipped here; any other text, empty included, is passed to parseInt.
        if (null == sv)
        {
            return;
        }
        mo.setAddrPrefixLen(parseInt(sv));
    }

    protected void decodeAddrType6(Ipv6Address mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        String sv = getAttributeText(node, "/ifm/interfaces/interface/ifmAm6/am6CfgAddrs/am6CfgAddr/addrType6");
        if (null == sv)
        {
            return;
        }
        // The meta-info service converts the addrType6 text into the value stored on the MO.
        mo.setAddrType6(this.getMetaInfoService().decode("addrType6", sv));
    }

    /**
     * Has no body: an am6CfgAddr entry yields no child MOs.
     */
    @Override
    protected void decodeChildrenMos(Ipv6Address mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
    }

    protected void decodeIfName(Ipv6Address mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        // The context must already hold the parent Interface under its class name; the interface
        // name is copied from it, not read from the node.
        Interface pmo = (Interface) context.getValue(Interface.class.getName());
        mo.setIfName(pmo.getIfName());
    }

    protected void decodeIpAddr(Ipv6Address mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        // The schema element is ifIp6Addr, but it fills the same ipAddr field that encodeIfIpAddr
        // reads.
        String sv = getAttributeText(node, "/ifm/interfaces/interface/ifmAm6/am6CfgAddrs/am6CfgAddr/ifIp6Addr");
        if (null == sv)
        {
            return;
        }
        mo.setIpAddr(sv);
    }

    @Override
    protected void decodeKeyAttributes(Ipv6Address mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        // The key is the interface name plus the address; encodeKeyNodes writes back only the
        // address.
        this.decodeIfName(mo, node, context);
        this.decodeIpAddr(mo, node, context);
    }

    @Override
    protected void decodeOtherAttributes(Ipv6Address mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        // Unlike the IPv4 translator, no network address is derived here.
        this.decodeAddrPrefixLen(mo, node, context);
        this.decodeAddrType6(mo, node, context);
    }

    protected void encodeAddrType6(Ipv6Address mo, INode pnode, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        String sv = this.getText("addrType6", mo.getAddrType6(), false, mo, context);
        if (null == sv)
        {
            return;
        }
        INode node = NodeFactory.createChild("/ifm/interfaces/interface/ifmAm6/am6CfgAddrs/am6CfgAddr/addrType6",
                pnode, false);
        node.setText(sv);
    }

    private void encodeAddrPrefixLen(Ipv6Address mo, INode pnode, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        // A null result from getText means no addrPrefixLen element is created.
        String sv = this.getText("addrPrefixLen", mo.getAddrPrefixLen(), false, mo, context);
        if (null == sv)
        {
            return;
        }
        INode node = NodeFactory.createChild(
                "/ifm/interfaces/interface/ifmAm6/am6CfgAddrs/am6CfgAddr/addrPrefixLen", pnode, false);
        node.setText(sv);
    }

    protected void encodeIfIpAddr(Ipv6Address mo, INode pnode, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        // The address is the only field passed with true as the third getText argument; a null
        // result skips the element.
        String sv = this.getText("ipAddr", mo.getIpAddr(), true, mo, context);
        if (null == sv)
        {
            return;
        }
        INode node = NodeFactory.createChild("/ifm/interfaces/interface/ifmAm6/am6CfgAddrs/am6CfgAddr/ifIp6Addr",
                pnode, false);
        node.setText(sv);
    }

    /**
     * Builds a whole am6CfgAddr entry: the operation and the key address are always written, but
     * the prefix length and address type are written only when the MO is not being deleted.
     */
    protected void encodeIpv6Addr(Ipv6Address mo, INode pnode, ISchemaTranslationContext context)
            throws SchemaTransformException
    {

        // The entry node is created under pnode and all of its children go into it, while
        // encodeKeyNodes and encodeOtherNodes write straight into pnode.
        INode node = NodeFactory
                .createChild("/ifm/interfaces/interface/ifmAm6/am6CfgAddrs/am6CfgAddr", pnode, false);
        this.addOperation(mo, node, context);
        this.encodeIfIpAddr(mo, node, context);
        // Checked after the address is written, so an entry being deleted still carries its key.
        if (context.isDelete(mo))
        {
            return;
        }
        this.encodeAddrPrefixLen(mo, node, context);
        this.encodeAddrType6(mo, node, context);
    }

    @Override
    protected void encodeKeyNodes(Ipv6Address mo, INode pnode, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        // Only the address is emitted as a key node, not the interface name.
        this.encodeIfIpAddr(mo, pnode, context);
    }

    /**
     * The prefix length and the address type are encoded as extra nodes.
     */
    @Override
    protected void encodeOtherNodes(Ipv6Address mo, INode pnode, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        // Each of the two nodes is skipped on its own when getText returns null.
        this.encodeAddrPrefixLen(mo, pnode, context);
        this.encodeAddrType6(mo, pnode, context);
    }
}
