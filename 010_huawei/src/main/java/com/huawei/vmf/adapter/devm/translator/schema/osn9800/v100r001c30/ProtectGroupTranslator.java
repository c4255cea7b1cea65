/*
 * Translates a protection group between its object model and the node at
 * /devm/protectGroups/protectGroup, which has five child elements: group number, protection type,
 * switch status, primary board and slave board. The base class drives the work and calls the key,
 * other and children hooks. Here every field is handled through the key hooks, and the other and
 * children hooks do nothing. Decoding copies each child text that is present into the model, and
 * only the protection type goes through the meta info service. Encoding tags the node with a merge
 * operation, then adds one child for each field whose text is not null.
 */
package com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30;

import com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30.metainfo.ProtectGroupMetaInfo;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.inventory.model.ProtectGroup;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractSingleSchemaTranslator;

public class ProtectGroupTranslator extends AbstractSingleSchemaTranslator<ProtectGroup>
{

    /**
     * The base path passed to super is the prefix of every child path below. The meta info service
     * installed here is the one decodeProtectGType reads through getMetaInfoService, so it has to
     * be set in the constructor before any decode runs.
     */
    protected ProtectGroupTranslator()
    {
        super("/devm/protectGroups/protectGroup", FeatureName.DEVM);
        setMetaInfoService( new ProtectGroupMetaInfo());
    }

    public Class<ProtectGroup> getMoClass()
    {
        return ProtectGroup.class;
    }

    /**
     * Nothing is decoded below a protection group; all of its fields come from its own child
     * elements in decodeKeyAttributes.
     */
    @Override
    protected void decodeChildrenMos( ProtectGroup mo, INode node, ISchemaTranslationContext context )
            throws SchemaTransformException
    {

    }

    /**
     * A missing groupNo child leaves the model's group number untouched. Text that is present goes
     * to the inherited parseInt with -1 as the second argument, and the int it returns is stored
     * in place of the raw text.
     */
    protected void decodeGroupNo( ProtectGroup mo, INode node, ISchemaTranslationContext context )
            throws SchemaTransformException
    {
        String att = getAttributeText( node, "/devm/protectGroups/protectGroup/groupNo" );
        if( null == att )
        {
            return;
        }
        mo.setGroupNo(parseInt(att, -1));
    }

    /**
     * All five fields are decoded here as key attributes. Each step is independent and skips only
     * its own missing element, so a node that holds just some of the children yields a partly
     * filled object.
     */
    @Override
    protected void decodeKeyAttributes( ProtectGroup mo, INode node, ISchemaTranslationContext context )
            throws SchemaTransformException
    {
        decodeGroupNo( mo, node, context );
        decodeProtectGType( mo, node, context );
        decodeSwitchStatus( mo, node, context );
        decodePrimaryBoard( mo, node, context );
        decodeSlaveBoard( mo, node, context );
    }

    /**
     * Left empty because every field is already decoded in decodeKeyAttributes.
     */
    @Override
    protected void decodeOtherAttributes( ProtectGroup mo, INode node, ISchemaTranslationContext context )
            throws SchemaTransformException
    {

    }

    /**
     * Stores the raw text with no meta info conversion. Only null is checked, so an empty string
     * present in the node is kept as the primary board.
     */
    protected void decodePrimaryBoard( ProtectGroup mo, INode node, ISchemaTranslationContext context )
            throws SchemaTransformException
    {
        String att = getAttributeText( node, "/devm/protectGroups/protectGroup/primaryBoard" );
        if( null == att )
        {
            return;
        }
        mo.setPrimaryBoard( att );
    }

    /**
     * This is the only decode step that converts its value: the raw text is passed to the meta
     * info service under the key "protectGType", and the service's result is stored.
     */
    protected void decodeProtectGType( ProtectGroup mo, INode node, ISchemaTranslationContext context )
            throws SchemaTransformException
    {
        String att = getAttributeText( node, "/devm/protectGroups/protectGroup/protectGType" );

        if( null == att )
        {
            return;
        }
        mo.setProtectGType(getMetaInfoService().decode("protectGType", att));
    }

    /**
     * Stores the raw slave board text; a missing element leaves the field as it was.
     */
    protected void decodeSlaveBoard( ProtectGroup mo, INode node, ISchemaTranslationContext context )
            throws SchemaTransformException
    {
        String att = getAttributeText( node, "/devm/protectGroups/protectGroup/slaveBoard" );
        if( null == att )
        {
            return;
        }
        mo.setSlaveBoard( att );
    }

    /**
     * Switch status is copied as raw text; only a null (absent) element is skipped.
     */
    protected void decodeSwitchStatus( ProtectGroup mo, INode node, ISchemaTranslationContext context )
            throws SchemaTransformException
    {
        String att = getAttributeText( node, "/devm/protectGroups/protectGroup/switchStatus" );
        if( null == att )
        {
            return;
        }
        mo.setSwitchStatus( att );
    }

    /**
     * getText receives the field name, the current value, false, the object and the context. A
     * null result means the groupNo element is left out of the encoded node entirely rather than
     * written empty.
     */
    protected void encodeGroupNo( ProtectGroup mo, INode pnode, ISchemaTranslationContext context )
            throws SchemaTransformException
    {
        String groupNo = getText("groupNo", mo.getGroupNo(), false, mo, context);

        if( null == groupNo )
        {
            return;
        }
        INode child = NodeFactory.createChild( "/devm/protectGroups/protectGroup/groupNo", pnode, false );
        child.setText( groupNo );
    }

    /**
     * The merge operation attribute is set on the parent node before any child is added. The five
     * fields are then encoded in the same order used for decoding, and that order is the order in
     * which the children are created.
     */
    @Override
    protected void encodeKeyNodes( ProtectGroup mo, INode node, ISchemaTranslationContext context )
            throws SchemaTransformException
    {
        encodeOperation( node );
        encodeGroupNo( mo, node, context );
        encodeProtectGType( mo, node, context );
        encodeSwitchStatus( mo, node, context );
        encodePrimaryBoard( mo, node, context );
        encodeSlaveBoard( mo, node, context );
    }

    /**
     * Every encoded protection group carries operation="merge", whatever the object's change
     * state. StmChannelTranslator, by contrast, chooses between create and delete.
     */
    protected void encodeOperation( INode pnode ) throws SchemaTransformException
    {
        // 设置operation属性
        pnode.addAttribute( "operation", "merge" );
    }

    /**
     * Empty because all children are written in encodeKeyNodes.
     */
    @Override
    protected void encodeOtherNodes( ProtectGroup mo, INode node, ISchemaTranslationContext context )
            throws SchemaTransformException
    {

    }

    protected void encodePrimaryBoard( ProtectGroup mo, INode pnode, ISchemaTranslationContext context )
            throws SchemaTransformException
    {
        String primaryBoard = getText("primaryBoard",mo.getPrimaryBoard(), false, mo, context);

        if( null == primaryBoard )
        {
            return;
        }
        INode child = NodeFactory.createChild( "/devm/protectGroups/protectGroup/primaryBoard", pnode, false );
        child.setText( primaryBoard );
    }

    protected void encodeProtectGType( ProtectGroup mo, INode pnode, ISchemaTranslationContext context )
            throws SchemaTransformException
    {
        // The protection type is looked up through getText under "protectGType", the same key the
        // decode step uses with the meta info service.
        String protectGtype = getText("protectGType", mo.getProtectGType(), false, mo, context);

        if( null == protectGtype )
        {
            return;
        }
        INode child = NodeFactory.createChild( "/devm/protectGroups/protectGroup/protectGType", pnode, false );
        child.setText( protectGtype );
    }

    protected void encodeSlaveBoard( ProtectGroup mo, INode pnode, ISchemaTranslationContext context )
            throws SchemaTransformException
    {
        String slaveBoard = getText("slaveBoard", mo.getSlaveBoard(), false, mo, context);

        if( null == slaveBoard )
        {
            return;
        }
        INode child = NodeFactory.createChild( "/devm/protectGroups/protectGroup/slaveBoard", pnode, false );
        child.setText( slaveBoard );
    }

    protected void encodeSwitchStatus( ProtectGroup mo, INode pnode, ISchemaTranslationContext context )
            throws SchemaTransformException
    {
        String switchStatus = getText("switchStatus", mo.getSwitchStatus(), false, mo, context);

        if( null == switchStatus )
        {
            return;
        }
        INode child = NodeFactory.createChild( "/devm/protectGroups/protectGroup/switchStatus", pnode, false );
        child.setText( switchStatus );
    }
}
