/*
 * Maps a CCUTransPack object to and from the /devm/ccuUpgradeAct element, with serverIpAddress as
 * the key and password as the one other attribute. encode creates the element, lets the inherited
 * addOperation tag it, writes the address, and writes the password only when the operation is not
 * a delete. The password text is first turned into UTF-8 bytes, then passed through
 * StringUtil.frame2PlatformEncode and PlatformCipherTool.markPwd. Its node is flagged as a
 * password attribute. Decoding reads both values from the parent of the node being decoded.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.CCUTransPackMetaInfo;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.inventory.model.CCUTransPack;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractSingleSchemaTranslator;
import com.huawei.vmf.common.tool.PlatformCipherTool;
import com.huawei.vmf.common.tool.StringUtil;

import java.nio.charset.StandardCharsets;

public class AbstractCCUTransPackTranslator extends
        AbstractSingleSchemaTranslator<CCUTransPack>
{
    protected AbstractCCUTransPackTranslator()
    {
        super("/devm/ccuUpgradeAct", FeatureName.DEVM);
        setMetaInfoService(new CCUTransPackMetaInfo());
    }
    
    @Override
    public Class<CCUTransPack> getMoClass()
    {
        return CCUTransPack.class;
    }
    
    @Override
    protected void encodeKeyNodes(CCUTransPack mo, INode pnode,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        encodeServerIpAddress(mo, pnode, context);
    }
    
    protected void encodeServerIpAddress(CCUTransPack mo, INode pnode,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        String ipAddress = getText("serverIpAddress",
                mo.getServerIpAddress(),
                false,
                mo,
                context);
        // Null text writes no address element, though encode still goes on to the password for a
        // non-delete.
        if (null == ipAddress) {
            return;
        }
        INode child = NodeFactory.createChild(("/devm/ccuUpgradeAct/serverIpAddress"),
                pnode,
                false);
        child.setText(ipAddress);
    }
    
    protected void encodePassword(CCUTransPack mo, INode pnode,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        String password = getText(
                "password",
                mo.getPassword(),
                false,
                mo,
                context);
        // Null text writes no password element, so the transform below is never applied to null.
        if (password == null) {
            return;
        }
        // Only the transformed string is written into the node; the text from getText itself is
        // not.
        password = PlatformCipherTool.markPwd(
                StringUtil.frame2PlatformEncode(password.getBytes(StandardCharsets.UTF_8)));
        INode child =  NodeFactory.createChild(
                ("/devm/ccuUpgradeAct/password"), pnode, false);
        child.setPasswordAttr(true);
        child.setText(password);
    }
    
    @Override
    protected void encode(CCUTransPack mo, INode pnode,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        INode node = createNode(pnode);
        addOperation(mo, node, context);
        encodeKeyNodes(mo, node, context);
        
        // For a delete, only the server address key is sent and the password is left out.
        if (context.isDelete(mo)) {
            return;
        }
        
        encodeOtherNodes(mo, node, context);
    }
    
    private INode createNode(INode pnode) throws SchemaTransformException
    {
        return NodeFactory.createChild("/devm/ccuUpgradeAct", pnode, false);
    }
    
    @Override
    protected void encodeOtherNodes(CCUTransPack mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        encodePassword(mo, node, context);
    }
    
    @Override
    protected void decodeChildrenMos(CCUTransPack mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        // itself,non child.
    }
    
    @Override
    protected void decodeKeyAttributes(CCUTransPack mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        decodeServerIpAddress(mo, node, context);
    }
    
    
    @Override
    protected void decodeOtherAttributes(CCUTransPack mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        decodePassword(mo, node, context);
    }
    
    protected void decodeServerIpAddress(CCUTransPack mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        // Both decoders look under node's parent. A null parent or null text leaves the field
        // untouched.
        INode parentNopde = node.getParent();
        if (null != parentNopde) {
            String ipAddressValue = getAttributeText(parentNopde,
                    ("/devm/ccuUpgradeAct/serverIpAddress"));
            if (null == ipAddressValue) {
                return;
            }
            mo.setServerIpAddress(ipAddressValue);
        }
    }
    
    protected void decodePassword(CCUTransPack mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException {
        INode parentNopde = node.getParent();
        if(null!=parentNopde){
            // The text read here is stored on the object as it is.
            String passwordValue = getAttributeText(parentNopde,("/devm/ccuUpgradeAct/password"));
            if (null == passwordValue) {
                return;
            }
            mo.setPassword(passwordValue);
        }
    }
}
