/*
 * Translates lpuBoard records between XML and LpuBoard objects in both directions. Decoding takes
 * position as the key, then board type, PIC board type and flexe sub-timeslot granularity. It also
 * reads chassis and slot numbers from attributes on the position element. Encoding writes
 * position, granularity, boardType and picboardType child nodes, and both granularity and
 * picboardType go under the flexeSubTsGranula element. Granularity is mapped between the texts
 * "1.25G", "5G" and "1G" and matching TsGranula constants.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common.board;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.AbstractLpuBoardMetaInfo;
import com.huawei.vmf.adapter.devm.translator.schema.ptn7900.v100r006c00.metainfo.LpuBoardMetaInfo;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.inventory.model.LpuBoard;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractSingleSchemaTranslator;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 业务逻辑处理板translator
 * 
 */

public class AbstractLpuBoardTranslator extends AbstractSingleSchemaTranslator<LpuBoard>
{
    /**
     * Anchored at both ends, so find succeeds only when the whole string is digits. For example,
     * "12" matches, while "12a", "-1" and " 3" do not.
     */
    private static final String REGX_DIGIT = "^\\d+$";
    protected AbstractLpuBoardTranslator()
    {
        super("/devm/lpuBoards/lpuBoard", FeatureName.DEVM);
        // Only this default constructor attaches LpuBoardMetaInfo.
        this.setMetaInfoService(new LpuBoardMetaInfo());
    }

    protected AbstractLpuBoardTranslator(String xpathProfile, FeatureName featureName)
    {
        // Lets subclasses supply their own path and feature. No metadata service is set here, so
        // the caller must provide one if needed.
        super(xpathProfile, featureName);
    }

    @Override
    public Class<LpuBoard> getMoClass()
    {
        return LpuBoard.class;
    }
    
    @Override
    protected void encodeKeyNodes(LpuBoard mo, INode pnode, ISchemaTranslationContext context) throws SchemaTransformException
    {
        // Position is the only key node written.
        this.encodePosition(mo, pnode, context);       
    }

    protected void encodePosition(LpuBoard mo, INode pnode,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        // 设置position对应的position值
        String position = this.getText("position", mo.getPosition(), true, mo, context);
        // The true argument marks position as mandatory. When getText still yields null, no
        // position node is created at all.
        if (null == position)
        {
            // position字段为必选，其子节点返回null则直接返回
            return;
        }

        // 生成position子节点
        INode positionNode = NodeFactory.createChild("/devm/lpuBoards/lpuBoard/position",
                pnode, false);
        // 设置position子节点取值
        positionNode.setText(position);
    }

    @Override
    protected void decodeKeyAttributes(LpuBoard mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
        // 解析LPU模块Position
        this.decodePosition(mo, node, context);
    }

    protected void decodePosition(LpuBoard mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        // Guards against a null node, because getAttributeText is called on node directly below.
        if (null == node)
        {
            return;
        }
        
        // 从LPU模块信息中获取position
        String position = this.getAttributeText(node,
                "/devm/lpuBoards/lpuBoard/position");
        // Only null is rejected here, unlike the energy translator's blank check. An empty
        // position string is therefore stored as is.
        if (null == position)
        {
            return;
        }
        // 设置LPU模块MO的position
        mo.setPosition(position);
    }

    @Override
    protected void encodeOtherNodes(LpuBoard mo, INode pnode,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
       // Granularity is written first, and then boardType and picboardType. The granularity and
       // picboardType nodes both sit under the flexeSubTsGranula element.
       this.encodeFlexeSubTsGranulavalue(mo, pnode, context);
       this.encodeBoardType(mo, pnode, context);
       this.encodePicBoardType(mo, pnode, context);
    }

    /**
     * LPU boards carry no nested model objects, so nothing is decoded here.
     */
    @Override
    protected void decodeChildrenMos(LpuBoard mo, INode pnode,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        //不需要设置子MO
    }

    /**
     * Chassis and slot IDs come from attributes of the position element, not from text. They are
     * decoded after the three text fields.
     */
    @Override
    protected void decodeOtherAttributes(LpuBoard mo, INode pnode,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        // 解析boardType
        this.decodeBoardType(mo, pnode, context);
        
        // 解析picboardType
        this.decodePicBoardType(mo, pnode, context);
        
        // 解析flexeSubTsGranula
        this.decodeFlexeSubTsGranulavalue(mo, pnode, context);
        
        // 解析盒框号
        this.decodeChassisId(mo, pnode);
        // 解析槽位号
        this.decodeSlotId(mo, pnode);
    }

    private void decodeBoardType(LpuBoard mo,
            INode pnode, ISchemaTranslationContext context)
    {
        // 从LPU信息中获取boardType
        String boardType = this.getAttributeText(pnode,
                "/devm/lpuBoards/lpuBoard/boardType");
        // A missing boardType leaves the field unset. An empty string is still stored, because
        // only null is checked.
        if (null == boardType)
        {
            return;
        }
        // 设置LPU模块MO的boardType
        mo.setBoardType(boardType);
    }

    private void decodePicBoardType(LpuBoard mo,
            INode pnode, ISchemaTranslationContext context)
    {
        // 从LPU信息中获取picboardType
        String picboardType = this.getAttributeText(pnode,
                "/devm/lpuBoards/lpuBoard/flexeSubTsGranula/picboardType");
        if (null == picboardType)
        {
            return;
        }
        // 设置LPU模块MO的picboardType
        mo.setPicboardType(picboardType);
    }

    /**
     * Reads the chassis attribute of the position element and stores it only if it is all digits.
     * For example, chassis="2" sets chassis ID 2, while "CLC1" leaves the ID unchanged.
     */
    private void decodeChassisId(LpuBoard mo, INode pnode){
        if (null == pnode)
        {
            return;
        }
        
        // 从position节点的chassis属性中获取框号
        String position = this.getAttributeValue(pnode,
                "/devm/lpuBoards/lpuBoard/position", "chassis");
        if ((null == position)||position.isEmpty())
        {
            return;
        }
        
        // The pattern is compiled on every call.
        Pattern p = Pattern.compile(REGX_DIGIT);
        Matcher m = p.matcher(position);
        if (m.find())
        {
            // The regex admits only digits, but a digit string beyond the int range still reaches
            // Integer.parseInt, which throws NumberFormatException.
            mo.setChassisID(Integer.parseInt(position));
        }
        
    }
    
    /**
     * Mirrors decodeChassisId for the slot attribute. For example, slot="5" sets slot ID 5, and a
     * non-numeric slot leaves the ID untouched.
     */
    private void decodeSlotId(LpuBoard mo, INode pnode){
        if (null == pnode)
        {
            return;
        }
        
        // 从position节点的slot属性中获取槽位号
        String position = this.getAttributeValue(pnode,
                "/devm/lpuBoards/lpuBoard/position","slot");
        if ((null == position)||position.isEmpty())
        {
            return;
        }
        
        Pattern p = Pattern.compile(REGX_DIGIT);
        Matcher m = p.matcher(position);
        if (m.find())
        {
            mo.setSlotID(Integer.parseInt(position));
        }
        
    }
    

    /**
     * Converts the device text into a TsGranula constant with case-sensitive exact matches. Any
     * other text, such as "5g" or "10G", leaves the granularity unset.
     */
    private void decodeFlexeSubTsGranulavalue(LpuBoard mo,
            INode pnode, ISchemaTranslationContext context)
    {
        // 从LPU信息中获取flexeSubTsGranulaValue
        String flexeSubTsGranulavalue = this.getAttributeText(pnode,
                "/devm/lpuBoards/lpuBoard/flexeSubTsGranula/flexeSubTsGranulaValue");
        if (null == flexeSubTsGranulavalue)
        {
            return;
        }
        if ("1.25G".equals(flexeSubTsGranulavalue))
        {
            // 设置LPU模块MO的flexeSubTsGranulavalue
            mo.setFlexeSubTsGranulaValue(AbstractLpuBoardMetaInfo.TsGranula.TS_GRANULA_ONE_POINT_TWO_FIVE);
        }
        else if ("5G".equals(flexeSubTsGranulavalue))
        {
            mo.setFlexeSubTsGranulaValue(AbstractLpuBoardMetaInfo.TsGranula.TS_GRANULA_FIVE);
        }
        else if ("1G".equals(flexeSubTsGranulavalue))
        {
            mo.setFlexeSubTsGranulaValue(AbstractLpuBoardMetaInfo.TsGranula.TS_GRANULA_ONE);
        }
    }

    private void encodeFlexeSubTsGranulavalue(LpuBoard mo,
            INode pnode, ISchemaTranslationContext context)
    {
        // 设置LPU模块对应的flexeSubTsGranulavalue
        Float flexeSubTsGranulavalue = mo.getFlexeSubTsGranulaValue();
        
        // The node is created before the null check. A null granularity therefore produces an
        // empty-text node rather than no node.
        INode flexeSubTsGranulavalueNode = NodeFactory.createChild(
                "/devm/lpuBoards/lpuBoard/flexeSubTsGranula/flexeSubTsGranulaValue",pnode, false);
        
        if (null == flexeSubTsGranulavalue)
        {
            flexeSubTsGranulavalueNode.setText("");
            return;
        }
        // Each comparison uses equals against a constant. A value matching none of the three
        // leaves the created node without any text set.
        if (flexeSubTsGranulavalue.equals(AbstractLpuBoardMetaInfo.TsGranula.TS_GRANULA_FIVE))
        {
            flexeSubTsGranulavalueNode.setText("5G");
        }
        else if (flexeSubTsGranulavalue.equals(AbstractLpuBoardMetaInfo.TsGranula.TS_GRANULA_ONE))
        {
            flexeSubTsGranulavalueNode.setText("1G");
        }
        else if (flexeSubTsGranulavalue.equals(AbstractLpuBoardMetaInfo.TsGranula.TS_GRANULA_ONE_POINT_TWO_FIVE))
        {
            flexeSubTsGranulavalueNode.setText("1.25G");
        }
    }

    /**
     * A null boardType means no boardType node is written.
     */
    private void encodeBoardType(LpuBoard mo,
            INode pnode, ISchemaTranslationContext context)
    {
        // 设置LPU对应的boardType值
        String boardType = this.getText("boardType", mo.getBoardType(), true, mo, context);
        if (null == boardType)
        {
            // boardType字段为必选，其子节点返回null则直接返回
            return;
        }

        // 生成boardType子节点
        INode boardTypeNode = NodeFactory.createChild("/devm/lpuBoards/lpuBoard/boardType",
                pnode, false);
        // 设置boardType子节点取值
        boardTypeNode.setText(boardType);
    }

    /**
     * The picboardType node is placed under flexeSubTsGranula, which matches where
     * decodePicBoardType reads it.
     */
    private void encodePicBoardType(LpuBoard mo,
            INode pnode, ISchemaTranslationContext context)
    {
        // 设置LPU对应的PicBoardType值
        String picBoardType = this.getText("picboardType", mo.getPicboardType(), true, mo, context);
        if (null == picBoardType)
        {
            // picboardType子节点返回null则直接返回
            return;
        }

        // 生成picboardType子节点
        INode boardTypeNode = NodeFactory.createChild("/devm/lpuBoards/lpuBoard/flexeSubTsGranula/picboardType",
                pnode, false);
        // 设置picboardType子节点取值
        boardTypeNode.setText(picBoardType);
    }
    
}
