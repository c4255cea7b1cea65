package com.huawei.vmf.qat.autogui.factory.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.AccessLevel;
import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;
import com.huawei.vmf.common.schemaprocessor.infomodel.KeyRef;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.qat.autogui.datadictionary.ImageTextCell;
import com.huawei.vmf.qat.autogui.datadictionary.ImageTextItem;
import com.huawei.vmf.qat.autogui.datadictionary.impl.ImageItemImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.ImageTextCellImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.TextCellImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.TextItemImpl;
import com.huawei.vmf.qat.autogui.factory.MOTypeTreeTableRowData;
import com.huawei.vmf.qat.autogui.factory.MOTypeTreeTableRowFactory;
import com.huawei.vmf.qat.autogui.guimodelfactory.impl.Constants;
import com.huawei.vmf.qat.autogui.guimodelfactory.impl.GuiTool;
import com.huawei.vmf.qat.autogui.guimodelfactory.impl.TableRowType;
import com.huawei.vmf.qat.autogui.guiservice.TreeTableRow;
import com.huawei.vmf.qat.autogui.util.GUIUtil;
import com.huawei.vmf.qat.autogui.widgetsdata.TreeTableNodeData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MOTypeTreeTableRowFactoryImpl implements MOTypeTreeTableRowFactory {
    /**
     * <p>Title: generateMOTypeRow</p>
     * <p>Description: Returns MOType treetable row data</p>
     * @param parentId
     * @param suffix a value used to generate a unique row identity.
     * @param moType
     * @param valueColumnIds 
     * @return MOTypeTreeTableRowData
     * @see com.huawei.vmf.qat.autogui.factory.MOTypeTreeTableRowFactory#generateMOTypeRow(String, String, com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType, String[])
     */
    @Override
    public MOTypeTreeTableRowData generateMOTypeRow(
            final String parentId, final String suffix, final ComplexType moType, 
            final String[] valueColumnIds) {
        //generates motype image cell.
        ImageTextCell motypeProperty = new ImageTextCellImpl("property");
        // The property cell is built from four items in a fixed order: the folder image, a blank
        // spacer, the type name text and the mandatory marker.
        ImageTextItem motypeImage = new ImageItemImpl(Constants.IMAGE_FOLDER_OPEN);
        ImageTextItem motypeTextBlank = new TextItemImpl("&nbsp;");
        ImageTextItem motypeText = new TextItemImpl(GuiTool.getSchemaFileName(moType),
                getCellValue(moType));
        motypeProperty.add(motypeImage);
        motypeProperty.add(motypeTextBlank);
        motypeProperty.add(motypeText);
        motypeProperty.add(getMandatoryTextItem(moType));     
        motypeProperty.setBackgroundColor("#cccccc");
        // The row is created only after the property cell is complete, then cells are added in
        // order: operation, property, then one value cell per column id.
        TreeTableRow motypeRow = generateBasicRow(parentId, suffix, moType);
        motypeRow.add(generateOperation(moType));
        motypeRow.add(motypeProperty);
        // Value cells follow the operation and property cells, so column order depends on this
        // call coming last.
        addValueTreeTableCell(motypeRow, valueColumnIds);
        // The node data gets the row script only after every cell has been added, so that it
        // reflects the finished row.
        return new MOTypeTreeTableRowData(motypeRow, getTreeTableNodeData(moType, suffix,
                motypeRow.getRowScript()));
    }

    /**
     * subclass may override this property adding methods.
     * <p>Title: addValueTreeTableCell</p>
     * @param motypeRow
     * @param valueColumnIds void
     */
    protected void addValueTreeTableCell(final TreeTableRow motypeRow, 
            final String[] valueColumnIds) {
        // A null array throws here; an empty array adds no value cells.
        for (String valueId : valueColumnIds) {
            motypeRow.add(new TextCellImpl(valueId));
        }
    }
    /**
     * <p>Title: cannotCreate</p>
     * @param moType
     * @return boolean
     */
    protected boolean cannotCreate(ComplexType moType) {
        // ZO types can always be created, whatever their access level.
        if (moType.isZOType()) {
            return false;
        }
        int accessLevel = moType.getAccessLevel().getAccessLevel();
        // True only for levels from READ_ONLY up to, but not including, READ_CREATE.
        return AccessLevel.READ_ONLY.getAccessLevel() <= accessLevel 
               && AccessLevel.READ_CREATE.getAccessLevel() > accessLevel;
    }
    
    /**
     * <p>Title: generateBasicRow</p>
     * <p>Description: Generates the MOType row without operation column and property column
     *   properties. The object selection column and value columns will be added after this
     *   method invoked</p>
     * @param parentId
     * @param suffix
     * @param type
     * @return TreeTableRow
     */
    protected TreeTableRow generateBasicRow(final String parentId, final String suffix, 
            final ComplexType type) {
        // The same xpath and suffix produce the same row id here and in getTreeTableNodeData,
        // which keeps the row and its node data matched.
        String rowId = GUIUtil.genRowId(type.getXPath(), suffix);
        TreeTableRow row = new TreeTableRow(parentId, rowId, type.getXPath(),
                "#EFEFEF");
        row.setType(TableRowType.MOTYPE);
        return row;
    }
    /**
     * subclass may override this method according to the table design.
     * <p>Title: generateOperation</p>
     * @param type
     * @return ImageTextCell
     */
    protected ImageTextCell generateOperation(final ComplexType type) {
        // The base operation cell is empty; subclasses replace it or return null.
        return new ImageTextCellImpl("operation", 
                "operation");
    }
    /**
     * gets the value displayed the value column at the MOType row.
     * <p>Title: getCellValue</p>
     * @param type
     * @return String
     */
    protected String getCellValue(final ComplexType type) {
        return GuiTool.getI18nKey(type);
    }
    /**
     * get the mandatory image/text item.
     * <p>Title: getMandatoryTextItem</p>
     * @return ImageTextItem
     */
    protected ImageTextItem getMandatoryTextItem(final ComplexType type) {
        // By default no mandatory marker is shown, but an item is still added so the property cell
        // keeps four items.
        return new TextItemImpl("");
    }
    /**
     * Gets the parent keyRefs.
     * <p>Title: getParentKeyRefs</p>
     * @param moType
     * @return List<KeyRef>
     */
    protected List<KeyRef> getParentKeyRefs(final ComplexType moType) {
        List<KeyRef> keyRefs = moType.getKeyRefs();
        MOType parentMoType = moType.getParent();
        // A type with no parent has no parent key refs, and the empty list returned here is
        // immutable.
        if (null == parentMoType) {
            return Collections.emptyList();
        }
        String parentXpath = parentMoType.getXPath();
        List<KeyRef> parentKeyRefs = new ArrayList<KeyRef>();
        // When the parent has no xpath, a new empty mutable list is returned rather than the
        // shared empty list.
        if (null == parentXpath) {
            return parentKeyRefs;
        }
        for (KeyRef keyRef : keyRefs) {
            // Null entries are skipped, and only refs whose target xpath equals the parent's xpath
            // are kept.
            if (null != keyRef && parentXpath.equals(keyRef.getTargetXpath())) {
                parentKeyRefs.add(keyRef);
            }
        }
        return parentKeyRefs;
    }
    /**
     * <p>Title: getTreeTableNodeData</p>
     * @param moType
     * @param suffix
     * @param rowObj
     * @return TreeTableNodeData
     */
    protected TreeTableNodeData getTreeTableNodeData(final ComplexType moType, 
            final String suffix, final String rowObj) {
        // This must use the same xpath and suffix as generateBasicRow so the id matches the row.
        final String rowId = GUIUtil.genRowId(moType.getXPath(), suffix);
        TreeTableNodeData treeTableNodeData = new TreeTableNodeData(rowId, moType, rowObj);
        treeTableNodeData.addParentKeyRefs(getParentKeyRefs(moType));
        return treeTableNodeData;
    }
}
