/*
 * Translates a channel set under a VC12 of an STM port, at .../vc12s/vc12/channelsets/channelset.
 * Decoding needs the parent VC12 already in the translation context: its position, VC4 and VC12
 * keys are copied into the channel before setNumber. channelIfName and timeslotlist are then read
 * as other attributes. Encoding writes an operation attribute chosen from the context's change
 * record, the setNumber key and the two other fields; the parent keys are not written. On decode,
 * only the set number passes through the meta info service.
 */
package com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30;

import com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30.metainfo.StmChannelMetaInfo;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.ifm.model.StmChannel;
import com.huawei.vmf.adapter.fservice.ifm.model.Vc12;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractSingleSchemaTranslator;

import java.util.Set;

import org.springframework.util.CollectionUtils;

public class StmChannelTranslator extends AbstractSingleSchemaTranslator<StmChannel>
{

    protected StmChannelTranslator()
    {
        super("/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/channelsets/channelset", FeatureName.DEVM);
        // The meta info service installed here is the one decodeSetNumber uses to convert the raw
        // set number text.
        setMetaInfoService( new StmChannelMetaInfo() );
    }

    public Class<StmChannel> getMoClass()
    {
        return StmChannel.class;
    }

    /**
     * Stores the raw interface name text; a missing child leaves the field unset.
     */
    protected void decodeChannelIfName( StmChannel mo, INode node, ISchemaTranslationContext context )
            throws SchemaTransformException
    {
        String att = getAttributeText( node,
                "/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/channelsets/channelset/channelIfName" );
        if( null == att )
        {
            return;
        }
        mo.setChannelIfName( att );
    }

    @Override
    protected void decodeChildrenMos( StmChannel mo, INode node, ISchemaTranslationContext context )
            throws SchemaTransformException
    {

    }

    /**
     * Parent keys are copied before setNumber, so a channel's full key is the parent VC12's
     * position, VC4 number and name, and VC12 number and name, plus the channel's own set number.
     */
    @Override
    protected void decodeKeyAttributes( StmChannel mo, INode node, ISchemaTranslationContext context )
            throws SchemaTransformException
    {
        // 解析所有Key属性
        decodeParentKeyInfo(mo, node, context);
        decodeSetNumber( mo, node, context );
    }

    @Override
    protected void decodeOtherAttributes( StmChannel mo, INode node, ISchemaTranslationContext context )
            throws SchemaTransformException
    {
        decodeChannelIfName( mo, node, context );
        decodeTimeslotList( mo, node, context );
    }

    /**
     * 从上下文中读取父Vc12的主键信息，设置到当前MO中.
     */
    protected void decodeParentKeyInfo( StmChannel mo,
                                        INode node,
                                        ISchemaTranslationContext context ) throws SchemaTransformException
    {
        // A Vc12 must already be stored in the context under Vc12.class.getName(). If there is no
        // such entry, vc12 is null and the first getter call throws a NullPointerException.
        Vc12 vc12 = (Vc12)context.getValue( Vc12.class.getName() );

        mo.setPosition(vc12.getPosition());
        mo.setVc4Number(vc12.getVc4Number());
        mo.setVc4IfName(vc12.getVc4IfName());

        mo.setVc12Number(vc12.getVc12Number());
        mo.setVc12IfName(vc12.getVc12IfName());
    }

    /**
     * The raw setNumber text is converted by the meta info service under the key "setNumber"
     * before it is stored; an absent element leaves the field unset.
     */
    protected void decodeSetNumber( StmChannel mo,
                                    INode node,
                                    ISchemaTranslationContext context ) throws SchemaTransformException
    {
        String att = getAttributeText( node,
                "/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/channelsets/channelset/setNumber");
        if( null == att )
        {
            return;
        }
        mo.setSetNumber(getMetaInfoService().decode("setNumber",att));
    }

    /**
     * The timeslot list is kept as the raw text from the node, with no parsing or splitting.
     */
    protected void decodeTimeslotList( StmChannel mo, INode node, ISchemaTranslationContext context )
            throws SchemaTransformException
    {
        String att = getAttributeText( node,
                "/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/channelsets/channelset/timeslotlist" );
        if( null == att )
        {
            return;
        }
        mo.setTimeslotlist( att );
    }

    protected void encodeChannelIfName( StmChannel mo, INode pnode, ISchemaTranslationContext context )
            throws SchemaTransformException
    {
        String channelIfName = getText("channelIfName", mo.getChannelIfName(), false, mo, context);
        if( null == channelIfName )
        {
            return;
        }
        INode child = NodeFactory.createChild(
                "/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/channelsets/channelset/channelIfName", pnode, false );
        child.setText( channelIfName );
    }

    /**
     * The key nodes are only the operation attribute and setNumber; the parent VC12 keys decoded
     * into the object are not written as children here.
     */
    @Override
    protected void encodeKeyNodes( StmChannel mo, INode node, ISchemaTranslationContext context )
            throws SchemaTransformException
    {
        encodeOperation( mo, node, context );
        encodeSetNumber( mo, node, context );
    }

    /**
     * Reads the StmChannel change record from the inner context. The operation is "create" only
     * when the create set is non-empty and contains this object. For example, a channel in the
     * creates set gets operation="create", while a null or empty create set, or one that lacks
     * this object, gives "delete".
     */
    protected void encodeOperation( StmChannel mo, INode pnode, ISchemaTranslationContext context )
            throws SchemaTransformException
    {
        IMOChangeRecord<StmChannel> imo = context.getContext().getChangeRecord( StmChannel.class );
        Set<StmChannel> createMos = imo.getCreates();
        String operation = CollectionUtils.isEmpty( createMos ) || !createMos.contains( mo ) ? "delete" : "create";

        pnode.addAttribute( "operation", operation );
    }

    /**
     * channelIfName is written before timeslotlist, and each is skipped when getText returns null.
     */
    @Override
    protected void encodeOtherNodes( StmChannel mo, INode node, ISchemaTranslationContext context )
            throws SchemaTransformException
    {
        encodeChannelIfName( mo, node, context );
        encodeTimeslotList( mo, node, context );
    }

    /**
     * Only null is skipped here, so an empty set number would still produce an empty setNumber
     * element.
     */
    protected void encodeSetNumber( StmChannel mo, INode pnode, ISchemaTranslationContext context )
            throws SchemaTransformException
    {
        String setNumber = getText("setNumber", mo.getSetNumber(), false, mo, context);

        if( null == setNumber )
        {
            return;
        }
        INode child = NodeFactory.createChild(
                "/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/channelsets/channelset/setNumber", pnode, false );
        child.setText( setNumber );
    }

    /**
     * getText is called with the lowercase name "timeslotlist", which matches the element name
     * rather than the capitalised getter.
     */
    protected void encodeTimeslotList( StmChannel mo, INode pnode, ISchemaTranslationContext context )
            throws SchemaTransformException
    {
        String timeslotList = getText("timeslotlist", mo.getTimeslotlist(), false, mo, context);

        if( null == timeslotList )
        {
            return;
        }
        INode child = NodeFactory.createChild(
                "/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/channelsets/channelset/timeslotlist", pnode, false );
        child.setText( timeslotList );
    }

}
