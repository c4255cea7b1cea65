/*
 * Decodes slot entities from /devm/phyEntitys/phyEntity nodes on top of the shared slot
 * translator. It accepts only nodes whose entVendorType is one of the known slot vendor types. For
 * each accepted node it sets the position text and a chassis number taken from the position
 * element's chassis attribute. Once a list has been decoded, it logs every slot at debug level.
 */
package com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.devm.translator.schema.common.slot.AbstractSlotTranslator;
import com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30.metainfo.SlotEntityMetaInfo;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Slot;
import com.huawei.vmf.adapter.mediation.translator.schema.INodeUtil;

import java.util.List;

import org.slf4j.Logger;
import org.springframework.util.StringUtils;

public class SlotTranslator extends AbstractSlotTranslator
{
    /**
     * The logger is created per instance from getClass(), so a subclass logs under its own class
     * name.
     */
    private Logger logger = RunLogger.getLogger( this.getClass() );
    
    //打印Slot的MO
    @Override
    protected void postDecode( List<Slot> mos, ISchemaTranslationContext context ) throws SchemaTransformException
    {
        // The base post-processing runs first, then each decoded slot's toString is logged. A null
        // list skips the loop without error.
        super.postDecode( mos, context );
        logger.debug("Devm mo[" + Slot.class.getName() + "]:" );
        if (mos != null)
        {
            for( Slot mo : mos )
            {
                logger.debug( mo.toString() );
            }
        }
    }

    /**
     * When the position text is null, empty or whitespace only (StringUtils.hasText is false), the
     * position defaults to "1" and chassisID is not set at all.
     */
    @Override
    protected void decodeEntPosition( Slot mo, INode node, ISchemaTranslationContext context )
            throws SchemaTransformException
    {
        String subRack = getAttributeText( node, "/devm/phyEntitys/phyEntity/position" );

        // 没有位置信息
        if( !StringUtils.hasText( subRack ) )
        {
            mo.setEntPosition( "1" );
            return;
        }
        else
        {
            mo.setEntPosition( subRack );

            // Chassis defaults to 0 before the attribute is read. A missing position node, a
            // missing chassis attribute or an unparsable value all leave it at 0. For example,
            // chassis="3" gives 3, while chassis="x" gives 0 and logs one info line.
            mo.setChassisID( 0 );

            INode attrNode = INodeUtil.selectSingleNode( node, "/devm/phyEntitys/phyEntity/position" );
            if( attrNode == null )
                return;

            // position节点的chassis属性为机框号
            String chassisStr = attrNode.getAttributeValue( "chassis" );
            if( chassisStr != null )
            {
                try
                {
                    mo.setChassisID( Integer.parseInt( chassisStr ) );
                }
                catch( NumberFormatException e )
                {                    
                    TELogFactory.getNormalLogger().info("#####decodeEntPosition(): start check->" + e );
                }
            }

        }


    }

    @Override
    protected boolean canDecode( INode node ) throws SchemaTransformException
    {
        // super.canDecode is checked first so the base rules still apply. After that, the node is
        // accepted only when its entVendorType is in SlotEntityMetaInfo.getVendorTypes().
        if( !super.canDecode( node ) )
            return false;

        String vendorType = getAttributeText( node, "/devm/phyEntitys/phyEntity/entVendorType" );

        //只解析已知的槽位类型
        return SlotEntityMetaInfo.getVendorTypes().contains( vendorType );
    }

}
