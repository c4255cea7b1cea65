/*
 * Translates a VNF board managed object to and from schema nodes under /devm/vnfBoards/vnfBoard.
 * Decoding reads each leaf's text through the private decodeNode helper, which picks the setter by
 * the path's last segment and converts boardID and upTime with Integer.valueOf. Encoding turns
 * each getter's value into text with getText and passes it to the private encodeNode helper, which
 * adds a child only when that text is non-null. Key leaves (vnfcName, boardID) are handled apart
 * from the other leaves in both directions, and a board has no child objects to decode.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common.board;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.VnfBoardMetaInfo;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.inventory.model.VnfBoard;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractSingleSchemaTranslator;

/**
 * 节点转换器
 */
public class AbstractVnfBoardTranslator extends AbstractSingleSchemaTranslator<VnfBoard> {

    /**
     * Binds the translator to the board list path and the DEVM feature, and installs the board
     * meta-info service that the base class uses.
     */
    protected AbstractVnfBoardTranslator() {
        super("/devm/vnfBoards/vnfBoard", FeatureName.DEVM);
        this.setMetaInfoService(new VnfBoardMetaInfo());
    }

    @Override
    public Class<VnfBoard> getMoClass() {
        return VnfBoard.class;
    }

    /**
     * Fills the key fields vnfcName and boardID; a non-numeric boardID text raises
     * NumberFormatException from Integer.valueOf.
     */
    @Override
    protected void decodeKeyAttributes(VnfBoard mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        this.decodeNode(mo, node, context, "/devm/vnfBoards/vnfBoard/vnfcName");
        this.decodeNode(mo, node, context, "/devm/vnfBoards/vnfBoard/boardID");    
    }

    /**
     * Left empty: a board node yields no nested managed objects.
     */
    @Override
    protected void decodeChildrenMos(VnfBoard mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {

    }

    /**
     * Fills the remaining fields; a leaf missing from the node leaves its field as it was.
     */
    @Override
    protected void decodeOtherAttributes(VnfBoard mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        this.decodeNode(mo, node, context, "/devm/vnfBoards/vnfBoard/boardName");      
        this.decodeNode(mo, node, context, "/devm/vnfBoards/vnfBoard/boardTypeName");
        this.decodeNode(mo, node, context, "/devm/vnfBoards/vnfBoard/logicHaStatus");
        this.decodeNode(mo, node, context, "/devm/vnfBoards/vnfBoard/parResName");
        this.decodeNode(mo, node, context, "/devm/vnfBoards/vnfBoard/parResType");
        this.decodeNode(mo, node, context, "/devm/vnfBoards/vnfBoard/physicalIndex");
        this.decodeNode(mo, node, context, "/devm/vnfBoards/vnfBoard/role");
        this.decodeNode(mo, node, context, "/devm/vnfBoards/vnfBoard/runState");
        this.decodeNode(mo, node, context, "/devm/vnfBoards/vnfBoard/upTime");
    }

    /**
     * Creates the key children first, then the other children, under the given parent node.
     */
    @Override
    protected void encode(VnfBoard mo, INode pnode, ISchemaTranslationContext context) throws SchemaTransformException {
        this.encodeKeyNodes(mo, pnode, context);
        this.encodeOtherNodes(mo, pnode, context);
    }

    @Override
    protected void encodeKeyNodes(VnfBoard mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // Emits vnfcName and boardID; either one is skipped when getText returns null for it.
        encodeNode(this.getText("vnfcName", mo.getVnfcName(), false, mo, context),
                node, "/devm/vnfBoards/vnfBoard/vnfcName");
        encodeNode(this.getText("boardID", mo.getBoardID(),false, mo, context),
                node , "/devm/vnfBoards/vnfBoard/boardID");
    }

    @Override
    protected void encodeOtherNodes(VnfBoard mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        encodeNode(this.getText("boardName", mo.getBoardName(), false, mo, context),
                node, "/devm/vnfBoards/vnfBoard/boardName");
        encodeNode(this.getText("boardTypeName", mo.getBoardTypeName(), false, mo, context),
                node, "/devm/vnfBoards/vnfBoard/boardTypeName");
        encodeNode(this.getText("logicHaStatus", mo.getLogicHaStatus(), false, mo, context),
                node, "/devm/vnfBoards/vnfBoard/logicHaStatus");
        encodeNode(this.getText("parResName", mo.getParResName(), false, mo, context),
                node, "/devm/vnfBoards/vnfBoard/parResName");
        encodeNode(this.getText("parResType", mo.getParResType(), false, mo, context),
                node, "/devm/vnfBoards/vnfBoard/parResType");
        // The object's vnfRole value is written to the schema leaf named role, matching the role
        // branch of decodeNode.
        encodeNode(this.getText("vnfRole", mo.getVnfRole(), false, mo, context),
                node, "/devm/vnfBoards/vnfBoard/role");
        encodeNode(this.getText("runState", mo.getRunState(), false, mo, context),
                node, "/devm/vnfBoards/vnfBoard/runState");
        encodeNode(this.getText("upTime", mo.getUpTime(), false, mo, context),
                node, "/devm/vnfBoards/vnfBoard/upTime");
        encodeNode(this.getText("physicalIndex", mo.getPhysicalIndex(), false, mo, context),
                node, "/devm/vnfBoards/vnfBoard/physicalIndex");
              
    }

    /**
     * Reads the leaf text at nodeXpath and stores it in the field chosen by the path's last
     * segment; a path that matches no branch is ignored.
     */
    private void decodeNode(VnfBoard mo, INode node, ISchemaTranslationContext context, String nodeXpath) {
        String attrNode = this.getAttributeText(node, nodeXpath);
        // No text at that path means the leaf is absent, so the field keeps its current value.
        if (null == attrNode) {
            return;
        }
        // Each branch tests the path suffix, so a path such as
        // /devm/vnfBoards/vnfBoard/boardTypeName lands on setBoardTypeName.
        if (nodeXpath.endsWith("boardID")) {
            // Integer.valueOf throws NumberFormatException on text such as "abc", and nothing here
            // catches it.
            mo.setBoardID(Integer.valueOf(attrNode));
        } else if (nodeXpath.endsWith("vnfcName")) {
            mo.setVnfcName(attrNode);
        } else if (nodeXpath.endsWith("boardTypeName")) {
            mo.setBoardTypeName(attrNode);
        } else if (nodeXpath.endsWith("boardName")) {
            mo.setBoardName(attrNode);
        } else if (nodeXpath.endsWith("runState")) {
            mo.setRunState(attrNode);
        } else if (nodeXpath.endsWith("parResType")) {
            mo.setParResType(attrNode);
        } else if (nodeXpath.endsWith("parResName")) {
            mo.setParResName(attrNode);
        } else if (nodeXpath.endsWith("logicHaStatus")) {
            mo.setLogicHaStatus(attrNode);
        } else if (nodeXpath.endsWith("role")) {
            mo.setVnfRole(attrNode);
        } else if (nodeXpath.endsWith("upTime")) {
            // upTime is stored as an Integer, so numeric text beyond the int range also fails with
            // NumberFormatException.
            mo.setUpTime(Integer.valueOf(attrNode));
        } else if (nodeXpath.endsWith("physicalIndex")) {
            // physicalIndex goes through the inherited parseInt helper instead of Integer.valueOf.
            mo.setPhysicalIndex(this.parseInt(attrNode));
        }

    }

    /**
     * Adds a child at XPath under node carrying text; a null text, as for an unset attribute, adds
     * nothing.
     */
    private void encodeNode(String text, INode node, String XPath) {
        if (null == text) {
            return;
        }

        INode child = NodeFactory.createChild(XPath, node, false);
        child.setText(text);
    }
}
