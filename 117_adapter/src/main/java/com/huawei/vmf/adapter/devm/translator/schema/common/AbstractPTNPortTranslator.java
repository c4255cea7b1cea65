/*
 * Translates a Port model object to and from device schema nodes under the devm ports and
 * phyEntitys paths. Decoding reads the port's position attributes into chassis, slot, sub-slot and
 * relative position, then its entIndex. When the entIndex text is empty during an incremental
 * sync, the object is filled from a stored Port found by device ID and position, and its
 * containedIn comes from the Board at that chassis and slot. Encoding writes a phyEntity node
 * first, then either only optical data for inventory-fault requests or a full port node. Both
 * lookups use the default DAO and yield null on no match or failure.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.inventory.model.OpticalInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.mediation.translator.schema.INodeUtil;
import com.huawei.vmf.adapter.mediation.translator.schema.ISchemaTranslator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

public class AbstractPTNPortTranslator extends AbstractPortTranslator
{
    
    @Override
    protected void decodePortEntIndex(Port mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        // The entIndex text is read first but checked only after the position attributes have been
        // applied, so position fields are set even when entIndex is missing.
        String text = getAttributeText(node, "/devm/ports/port/entIndex");
        
        INode attrNode = INodeUtil.selectSingleNode(node,
                "/devm/ports/port/position");
        
        if (null != attrNode)
        {
            String child_text = attrNode.getAttributeValue("chassis");
            
            // Only all-digit text is parsed: chassis "1" sets chassis ID 1, while "", "-1" or "1a"
            // leave the field unchanged. A digit string beyond int range makes Integer.valueOf
            // throw NumberFormatException.
            if (null != child_text && child_text.matches("\\d+"))
            {
                mo.setChassisID(Integer.valueOf(child_text));
            }
            
            child_text = attrNode.getAttributeValue("slot");
            if (null != child_text && child_text.matches("\\d+"))
            {
                mo.setSlotID(Integer.valueOf(child_text));
            }
            
            child_text = attrNode.getAttributeValue("card");
            if (null != child_text && child_text.matches("\\d+"))
            {
                // The card attribute maps to the sub-slot ID, and the port attribute below maps to
                // the parent-relative position.
                mo.setSubSlotID(Integer.valueOf(child_text));
            }
            
            child_text = attrNode.getAttributeValue("port");
            if (null != child_text && child_text.matches("\\d+"))
            {
                mo.setParentRelPosition(Integer.valueOf(child_text));
            }
        }
        // hasText treats null, empty and whitespace-only text alike; the log adds position and
        // portHardType so the port can be identified.
        if (!StringUtils.hasText(text))
        {
            getLogger().error("port entIndex value is empty. position=" + this.getAttributeText(node, "/devm/ports/port/position")
                    + ", entIndex=" + text + ", portHardType="+ this.getAttributeText(node, "/devm/ports/port/portHardType"));

            // Outside an incremental sync, an empty entIndex just leaves the object's entIndex as
            // it was.
            if(context.isIncreaseSync())
            {

            	// An entIndex of 0 or more already on the object is kept with no lookup; null or
            	// negative values, such as -1, fall through to the database query.
            	if ((null != mo.getEntIndex())&& (-1 < mo.getEntIndex()))
            	{
            		return;
            	}
            	
            	// The raw position attribute text is the lookup key, matched against the stored
            	// entPosition together with the device ID.
            	Port  port = this.queryPortInfo(mo.getDevID(), this.getAttributeText(node, "/devm/ports/port/position"));
            	if (null ==  port)
        		{
        			return;
        		}
            	else
            	{
            		// Location fields from the stored port overwrite any values parsed from the
            		// position attributes above.
            		mo.setEntIndex(port.getEntIndex());
                    mo.setChassisID(port.getChassisID());
                    mo.setSlotID(port.getSlotID());
                    mo.setSubSlotID(port.getSubSlotID());
                    mo.setParentRelPosition(port.getParentRelPosition());
                    mo.setEntPosition(port.getEntPosition());
            	}
            	
            	// The board is matched on the stored port's device, chassis and slot, and its
            	// entIndex becomes the port's containedIn.
            	Board board = this.queryBoardInfo(port);
            	
            	if(null == board)
            	{
            		return;
            	}
            	
            	mo.setContainedIn(board.getEntIndex());
            	
            }
            
            return;
        }
        mo.setEntIndex(parseInt(text));
    }
    
    @Override
    protected void encodeKeyNodes(Port mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        this.encodeEntClass(mo, node, context);
        this.encodePhyEntityPosition(mo, node, context);
    }
    
    @Override
    protected void encode(Port mo, INode pnode, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        INode node = NodeFactory.createChild("/devm/phyEntitys/phyEntity",
                pnode, false);
        this.addOperation(mo, node, context);
        
        this.encodeKeyNodes(mo, node, context);
        // A delete carries only the key nodes of the phyEntity.
        if (!context.isDelete(mo))
        {
            this.encodeOtherNodes(mo, node, context);
        }
        
        // 如果来自库存故障检测
        if (isFormInventoryFault(context))
        {
            if (isFromOptical(context)) // 如果故障检测模块获取光模块
            {
                // In this mode the port node gets empty opticalIsEquipped and mediumType children
                // ahead of the optical data, with no operation attribute, position or entIndex.
                node = NodeFactory.createChild("/devm/ports/port",
                        pnode, false);
                NodeFactory.createChild("/devm/ports/port/opticalIsEquipped",
                        node, false);
                NodeFactory.createChild("/devm/ports/port/mediumType", node,
                        false);
                encodeOpticalNodes(mo, node, context);
            }
            return;
        }
        
        node = NodeFactory.createChild("/devm/ports/port",
                pnode, false);
        this.addOperation(mo, node, context);
        encodePosition(mo, node, context);
        encodeEntIndex(mo, node, context);
        encodeOpticalNodes(mo, node, context);
        
        // Any non-null GETOPTICAL property, whatever its value, suppresses the loopback, medium
        // type and equipped nodes.
        Object getopticalService =  context.getContext().getProperty("GETOPTICAL");
        if( getopticalService == null){
            encodeLoopBackMode(mo, node, context);
            encodeMediumType(mo, node, context);
            encodeOpticalIsEquipped(mo, node, context);
        }
    }

    /**
     * 编码entIndex
     * @param mo
     * @param node
     * @param context
     * @throws SchemaTransformException
     */
    protected void encodeEntIndex(Port mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        // A null from getText means no entIndex child is created at all, rather than an empty one.
        String text = getText("entIndex", mo.getEntIndex(), false, mo,
                context);
        if (null == text)
        {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/entIndex", node,
                false);
        child.setText(text);
    }
    
    @Override
    protected ISchemaTranslator<OpticalInfo> getOpticalTranslator(
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        // The optical translator is chosen by the context's device ID for the OpticalInfo class.
        return getSchemaTranslator(
                context.getDevID(), OpticalInfo.class);
    }
    
    private void encodeLoopBackMode(Port mo, INode node,
            ISchemaTranslationContext context)
    {
        String text = getText("loopbackMode", mo.getLoopbackMode(), false,
                mo, context);
        if (null == text)
        {
            return;
        }
        INode child = NodeFactory.createChild(
                "/devm/ports/port/loopbackMode", node, false);
        child.setText(text);
    }
    
    @Override
    protected void encodeMediumType(Port mo, INode node,
            ISchemaTranslationContext context)
    {
        String text = getText("mediumType", mo.getMediumType(), false, mo,
                context);
        if (null == text)
        {
            return;
        }
        INode child = NodeFactory.createChild(
                "/devm/ports/port/mediumType", node, false);
        child.setText(text);
    }
    
    @Override
    protected void encodeOpticalIsEquipped(Port mo, INode node,
            ISchemaTranslationContext context)
    {
        String text = getText("opticalIsEquipped", mo.getOpticalIsEquipped(), false, mo, context);
        if (null == text)
        {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/opticalIsEquipped", node, false);
        child.setText(text);
    }
    
    @Override
    protected void encodeOpticalNodes(Port mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        // With no optical list on the port, no optical children are written.
        if (null != mo.getOpticalInfos())
        {
            this.getOpticalTranslator(context).encode(
                    mo.getOpticalInfos(), node,
                    context);
        }
    }
    
    /**
     * 查询单板表信息
     * @param port 端口
     * @return 单板
     */
    private  Board queryBoardInfo(Port port )
    {
        // A single example Board carrying only the three key fields is what queryByFields matches
        // against.
        List<Board> boardMos = new ArrayList<Board>();        
        Board board = new Board();
        board.setDevID(port.getDevID());
        board.setChassisID(port.getChassisID());
        board.setSlotID(port.getSlotID());
        boardMos.add(board);
               
        Collection<Board> resIfms = null;
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        // These names must match Board property names, in the same order as the values set above.
        String[] fieldNames = { "devID", "chassisID","slotID"};
        try
        {
            resIfms = dao.queryByFields(Board.class,
            		fieldNames, boardMos, false);
            
            if (CollectionUtils.isEmpty(resIfms))
            {
                return null;
            }
        }
        catch (VMFException e)
        {
            // Failures are logged at debug level only, so the caller sees the same null as for no
            // match.
            getLogger().debug("query Port by queryPortInfo is fail: "+e);
            
            return null;
        }
        
        // When several boards match, the first one returned by the collection's iterator is used.
        return resIfms.iterator().next();
    }
    
    
    /**
     * 查询端口表信息
     * @param devID 设备逻辑ID
     * @param postion 端口位置
     * @return 端口
     */
    private  Port queryPortInfo(Integer devID, String  postion)
    {
        List<Port> portMos = new ArrayList<Port>();        
        Port port = new Port();
        port.setDevID(devID);
        // Storing the position text in entPosition lets the query compare device ID and
        // entPosition.
        port.setEntPosition(postion);
        portMos.add(port);
               
        Collection<Port> resIfms = null;
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        String[] fieldNames = { "devID", "entPosition"};
        try
        {
            resIfms = dao.queryByFields(Port.class, fieldNames, portMos, false);
            if (CollectionUtils.isEmpty(resIfms))
            {
                return null;
            }
        }
        catch (VMFException e)
        {
            getLogger().debug("query Port by queryPortInfo is fail: "+e);
            return null;
        }
        
        // As with boards, only the first matching port is returned.
        return resIfms.iterator().next();
    }
    
     /**
     * 解析环回模式
     * @param mo 与图元对应的逻辑对象
     * @param node 与逻辑对象对应的图元
     * @param context
     * @throws SchemaTransformException
     */
    @Override
    protected void decodeLoopbackMode(Port mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
        String text = getAttributeText(node, "/devm/ports/port/loopbackMode");
        // A missing loopbackMode leaves the field untouched; present text is turned into the model
        // value by the meta info service.
        if (null == text)
        {
            return;
        }
        mo.setLoopbackMode(getMetaInfoService().decode("loopbackMode", text));
    }
}
