/*
 * Translates between BoardEnergy objects and the per-board brdEnergyInfo elements of the device
 * energy tree, where boards sit inside areaEnergyInfo entries. Decoding reads the key fields
 * first: chassis position and area ID come from the enclosing area element, and slot position and
 * entity index come from the board element. It then reads the descriptive fields, logging and
 * skipping any that are blank. Encoding writes only key nodes: it finds or creates the area
 * element for the board's chassis position and adds the position under it, so boards that share a
 * chassis position end up in one area element.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common;

import com.huawei.vmf.adapter.devm.translator.schema.cx600.v800r006c00.metainfo.EnergyMetaInfo;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.inventory.model.BoardEnergy;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractSingleSchemaTranslator;
import com.huawei.vmf.adapter.mediation.translator.schema.INodeUtil;
import com.huawei.vmf.adapter.mediation.translator.schema.ISchemaTranslator;

import java.util.Collection;
import java.util.Objects;

import org.springframework.util.StringUtils;

public class AbstractPTNBoardEnergyTranslator extends AbstractSingleSchemaTranslator<BoardEnergy> {
    /**
     * Placeholder text that the three standby decoders treat the same as a blank value, so a "-"
     * from the device leaves those fields unset.
     */
    private static final String DEFAULT_VALUE = "-";

    protected AbstractPTNBoardEnergyTranslator()
    {
        // The path names the repeated board element this translator maps; every node given to the
        // decode methods sits at this level, which is why area-level fields are read two parents
        // up.
        super("/devm/areaEnergyInfos/areaEnergyInfo/brdEnergyInfos/brdEnergyInfo", FeatureName.DEVM);
        // The energy metadata service is installed in the constructor, so it is in place before
        // any decode or encode call on this instance.
        this.setMetaInfoService(new EnergyMetaInfo());
    }

    @Override
    public Class<BoardEnergy> getMoClass() {
        return BoardEnergy.class;
    }

    @Override
    protected void decodeChildrenMos(BoardEnergy mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
    }

    @Override
    protected void decodeKeyAttributes(BoardEnergy mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // Key fields come from two levels: chassisPos and areaID from the enclosing area element,
        // position and entIndex from the board element itself.
        this.decodeChassisPos(mo,node,context);
        this.decodeAreaID(mo,node,context);
        this.decodePosition(mo,node,context);
        this.decodeEntIndex(mo, node, context);
    }

    protected void decodeChassisPos(BoardEnergy mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException{
        // node is a brdEnergyInfo element; its parent is brdEnergyInfos and its grandparent is the
        // areaEnergyInfo that holds chassisPos, so the lookup starts there.
        String chassisPosValue = getAttributeText(node.getParent().getParent(), "/devm/areaEnergyInfos/areaEnergyInfo/chassisPos");
        // hasText is false for null, empty and whitespace-only text; such a value is logged and
        // the field stays unset instead of failing the decode.
        if (!StringUtils.hasText(chassisPosValue)) {
            getLogger().error("Energy chassisPos value is empty. chassisPos=" + chassisPosValue);
            return;
        }
        mo.setChassisPos(chassisPosValue);
    }

    protected void decodeAreaID (BoardEnergy mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException{
        // Read from the same grandparent area element as chassisPos, so every board under one area
        // gets the same areaID.
        String areaIDValue = getAttributeText(node.getParent().getParent(), "/devm/areaEnergyInfos/areaEnergyInfo/areaID");
        if (!StringUtils.hasText(areaIDValue)) {
            getLogger().error("Energy areaID value is empty. areaID=" + areaIDValue);
            return;
        }
        // The text goes through the inherited parseInt helper because the model holds the area ID
        // as a number, unlike chassisPos, which stays a string.
        mo.setAreaID(parseInt(areaIDValue));
    }

    protected void decodePosition(BoardEnergy mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException{
        String positionValue = getAttributeText(node, "/devm/areaEnergyInfos/areaEnergyInfo/brdEnergyInfos/brdEnergyInfo/position");
        if (!StringUtils.hasText(positionValue)) {
            getLogger().error("Energy position value is empty. position=" + positionValue);
            return;
        }
        mo.setPosition(positionValue);
    }

    protected void decodeEntIndex (BoardEnergy mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException{
        String entIndexValue = getAttributeText(node, "/devm/areaEnergyInfos/areaEnergyInfo/brdEnergyInfos/brdEnergyInfo/entIndex");
        if (!StringUtils.hasText(entIndexValue)) {
            getLogger().error("Energy entIndex value is empty. entIndex=" + entIndexValue);
            return;
        }
        // entIndex is stored as a number through parseInt, while position above stays text.
        mo.setEntIndex(parseInt(entIndexValue));
    }


    @Override
    protected void decodeOtherAttributes(BoardEnergy mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException {
        this.decodePcbName(mo,node,context);
        this.decodeCurrentPower(mo,node,context);
        // entIndex is decoded a second time here from the same element, so the value set during
        // key decoding is written again with the same result.
        this.decodeEntIndex(mo,node,context);
        this.decodeRatedPower(mo,node,context);
        this.decedeEntLogicType(mo,node,context);
        this.decedeEntLogicStat(mo,node,context);
        this.decedeStandbyEnable(mo,node,context);
        this.decedeStandbyType(mo,node,context);
        this.decedeStandbyStat(mo,node,context);
    }

    protected void decodePcbName(BoardEnergy mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException{
        String pcbNameValue = getAttributeText(node, "/devm/areaEnergyInfos/areaEnergyInfo/brdEnergyInfos/brdEnergyInfo/pcbName");
        if (!StringUtils.hasText(pcbNameValue)) {
            getLogger().error("Energy pcbName value is empty. pcbName=" + pcbNameValue);
            return;
        }
        mo.setPcbName(pcbNameValue);
    }

    protected void decodeCurrentPower(BoardEnergy mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException{
        String currentPowerValue = getAttributeText(node, "/devm/areaEnergyInfos/areaEnergyInfo/brdEnergyInfos/brdEnergyInfo/currentPower");
        if (!StringUtils.hasText(currentPowerValue)) {
            getLogger().error("Energy currentPower value is empty. currentPower=" + currentPowerValue);
            return;
        }
        // Power values are kept as the raw device text; no unit conversion or parsing happens
        // here.
        mo.setCurrentPower(currentPowerValue);
    }

    protected void decodeRatedPower(BoardEnergy mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException{
        String ratedPowerValue = getAttributeText(node, "/devm/areaEnergyInfos/areaEnergyInfo/brdEnergyInfos/brdEnergyInfo/ratedPower");
        if (!StringUtils.hasText(ratedPowerValue)) {
            getLogger().error("Energy ratedPower value is empty. ratedPower=" + ratedPowerValue);
            return;
        }
        mo.setRatedPower(ratedPowerValue);
    }

    protected void decedeEntLogicType (BoardEnergy mo, INode node, ISchemaTranslationContext context){
        String entLogicTypeValue = getAttributeText(node, "/devm/areaEnergyInfos/areaEnergyInfo/brdEnergyInfos/brdEnergyInfo/entLogicType");
        if(!StringUtils.hasText(entLogicTypeValue)){
            getLogger().error("Energy EntLogicType value is empty. EntLogicType=" + entLogicTypeValue);
            return;
        }
        mo.setEntLogicType(entLogicTypeValue);
    }

    protected void decedeEntLogicStat (BoardEnergy mo, INode node, ISchemaTranslationContext context){
        String entLogicStatValue = getAttributeText(node, "/devm/areaEnergyInfos/areaEnergyInfo/brdEnergyInfos/brdEnergyInfo/entLogicStat");
        if(!StringUtils.hasText(entLogicStatValue)){
            getLogger().error("Energy EntLogicStat value is empty. EntLogicStat=" + entLogicStatValue);
            return;
        }
        mo.setEntLogicStat(entLogicStatValue);
    }

    protected void decedeStandbyEnable (BoardEnergy mo, INode node, ISchemaTranslationContext context){
        String standbyEnableValue = getAttributeText(node, "/devm/areaEnergyInfos/areaEnergyInfo/brdEnergyInfos/brdEnergyInfo/StandbyEnable");
        // Unlike the fields above, the standby fields also reject the "-" placeholder, so both
        // blank and "-" log an error and leave the value unset; the element names in these three
        // paths begin with an upper-case S.
        if(!StringUtils.hasText(standbyEnableValue) || DEFAULT_VALUE.equals(standbyEnableValue)){
            getLogger().error("Energy StandbyEnable value is empty. StandbyEnable=" + standbyEnableValue);
            return;
        }
        mo.setStandbyEnable(standbyEnableValue);
    }

    protected void decedeStandbyType (BoardEnergy mo, INode node, ISchemaTranslationContext context){
        String standbyTypeValue = getAttributeText(node, "/devm/areaEnergyInfos/areaEnergyInfo/brdEnergyInfos/brdEnergyInfo/StandbyType");
        if(!StringUtils.hasText(standbyTypeValue) || DEFAULT_VALUE.equals(standbyTypeValue)){
            getLogger().error("Energy StandbyType value is empty. StandbyType=" + standbyTypeValue);
            return;
        }
        mo.setStandbyType(standbyTypeValue);
    }

    protected void decedeStandbyStat (BoardEnergy mo, INode node, ISchemaTranslationContext context){
        String standbyStatValue = getAttributeText(node, "/devm/areaEnergyInfos/areaEnergyInfo/brdEnergyInfos/brdEnergyInfo/StandbyStat");
        if(!StringUtils.hasText(standbyStatValue) || (DEFAULT_VALUE.equals(standbyStatValue))){
            getLogger().error("Energy StandbyStat value is empty. StandbyStat=" + standbyStatValue);
            return;
        }
        mo.setStandbyStat(standbyStatValue);
    }


    @Override
    protected void encode(BoardEnergy mo, INode pnode, ISchemaTranslationContext context) throws SchemaTransformException {

        // Key nodes are written before the rest; encodeOtherNodes is empty, so only chassisPos and
        // position reach the output.
        this.encodeKeyNodes(mo, pnode, context);

        this.encodeOtherNodes(mo, pnode, context);
    }

    @Override
    protected void encodeKeyNodes(BoardEnergy mo, INode pnode, ISchemaTranslationContext context) throws SchemaTransformException {
        // encodeChassisPos returns the area element to nest the board under, or pnode itself when
        // no chassis position is encoded, so encodePosition always gets a base node.
        INode nowNode = encodeChassisPos(mo, pnode, context);

        this.encodePosition(mo,nowNode, context);
    }

    @Override
    protected void encodeOtherNodes(BoardEnergy mo, INode pnode, ISchemaTranslationContext context) throws SchemaTransformException {
    }


    protected INode encodeChassisPos(BoardEnergy mo, INode node, ISchemaTranslationContext context)throws SchemaTransformException{
        // A null from getText means chassisPos is not to be encoded; the caller's node is then
        // returned unchanged as the base.
        String chassisPosValue = getText("/devm/areaEnergyInfos/areaEnergyInfo/chassisPos",mo.getChassisPos(), false, mo, context);
        if(chassisPosValue == null) return node;

        // Looks for an existing area element under node to tell the first board apart from later
        // ones.
        INode lastPNode = INodeUtil.selectSingleNode(node,"/devm/areaEnergyInfos/areaEnergyInfo");
        INode result;
        if(Objects.isNull(lastPNode)){
            // No area element exists yet, so the full chain down to chassisPos is created under
            // node and given the value.
            result = NodeFactory.createChild("/devm/areaEnergyInfos/areaEnergyInfo/chassisPos",node,false);
            result.setText(chassisPosValue);
        } else {
            // The children of areaEnergyInfos, that is every area element built so far, are
            // searched for a matching chassis position.
            Collection<INode> nodeList = lastPNode.getParent().getNodes();
            // Any child of any areaEnergyInfo whose text equals the value counts as a match, not
            // only a chassisPos child. The first match in iteration order wins.
            INode findNode = nodeList.stream().flatMap(area -> area.getNodes().stream()).filter(inode -> Objects.equals(chassisPosValue,inode.getText())).findFirst().orElse(null);
            if(Objects.nonNull(findNode)){
                // Reuse case: for two boards with chassisPos "1", the first call creates an area
                // holding "1"; the second finds that text here and returns the same area, so both
                // positions end up under it.
                return findNode.getParent();
            }
            // No area has this chassis position yet, so another chassisPos path is created under
            // the existing areaEnergyInfos element, with the flag set to true.
            result = NodeFactory.createChild("/devm/areaEnergyInfos/areaEnergyInfo/chassisPos",lastPNode.getParent(),true);
            result.setText(chassisPosValue);
        }

        // The parent of the new chassisPos node is the area element that encodePosition then
        // writes under.
        return result.getParent();
    }

    protected void encodePosition(BoardEnergy mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException{
        String positionValue = getText("/devm/areaEnergyInfos/areaEnergyInfo/brdEnergyInfos/brdEnergyInfo/position",mo.getPosition(), false, mo, context);
        if(positionValue == null) return;

        // Searches the area element for an existing brdEnergyInfos container so that several
        // boards in one area can share it.
        INode lastPNode = INodeUtil.selectSingleNode(node,"/devm/areaEnergyInfos/areaEnergyInfo/brdEnergyInfos");
        INode result;
        if(Objects.isNull(lastPNode)){
            // First board in this area: the container chain and position are created under the
            // area node.
            result = NodeFactory.createChild("/devm/areaEnergyInfos/areaEnergyInfo/brdEnergyInfos/brdEnergyInfo/position",node,false);
        }else {
            // The container already exists, so another position path is added to it with the flag
            // set to true, mirroring the chassisPos handling.
            result = NodeFactory.createChild("/devm/areaEnergyInfos/areaEnergyInfo/brdEnergyInfos/brdEnergyInfo/position",lastPNode,true);
        }

        result.setText(positionValue);
    }

    protected ISchemaTranslator<BoardEnergy> getBoardEnergyTranslator(
            ISchemaTranslationContext context) throws SchemaTransformException {
        // Looks up the translator registered for the context's device ID and the BoardEnergy
        // class.
        return getSchemaTranslator(context.getDevID(), BoardEnergy.class);
    }
}
