/*
 * Static helpers that build the tree-table rows and cells of a batch-strategy editor. Group rows
 * and type rows share one layout: an operation cell, then a property cell holding a folder image,
 * a spacer and a label, then one text cell per strategy column id. getBatchStrategyCols supplies
 * those ids. genStrategyComboCell builds the cell for the first of them, either as a choice
 * between the fix and increase strategies or as fixed text. getXpath recovers an xpath from a row
 * id.
 */
package com.huawei.vmf.qat.autogui.guimodelfactory.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeTypeGroup;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.qat.autogui.datadictionary.ComboItem;
import com.huawei.vmf.qat.autogui.datadictionary.ImageTextCell;
import com.huawei.vmf.qat.autogui.datadictionary.ImageTextItem;
import com.huawei.vmf.qat.autogui.datadictionary.TreeTableCell;
import com.huawei.vmf.qat.autogui.datadictionary.TreeTableRow;
import com.huawei.vmf.qat.autogui.datadictionary.impl.ComboCellImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.ComboItemImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.ImageItemImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.ImageTextCellImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.TextCellImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.TextItemImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.TreeTableRowImpl;
import com.huawei.vmf.qat.autogui.util.GUIUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class BatchGUITool {
    /**
     * Path of the fixed-strategy label, matching the type name and fix value below; it is shown
     * when the strategy cannot be changed.
     */
    private static final String DIRECTORY_STRATEGY_FIX = "/batchstrategy/fix_d";
    
    private static final String STRATEGY_TYPENAME = "batchstrategy";
    
    private static final String STRATEGY_FIX = "fix";
    
    private static final String STRATEGY_INCREASE = "increase";
    
    /**
     * Generate group root row
     * @param parentRowID parentRowID
     * @param rowId rowId
     * @param group group
     * @param schemaFileName schemaFileName
     */
    public static TreeTableRow genGroupRootRow(String parentRowID, String rowId, AttributeTypeGroup group, String schemaFileName) {
        // The label key is the group's xpath plus "_d", paired with schemaFileName in the text
        // item below.
        String cellValue = group.getXPath() + "_d";
        TreeTableRow groupRootRow = new TreeTableRowImpl(parentRowID, rowId, group.getXPath(), "#EFEFEF");
        groupRootRow.setType(TableRowType.GROUP);
        
        // operation
        TreeTableCell rootCellOperation = new TextCellImpl("operation");
        
        // property
        ImageTextCell rootCellProperty = new ImageTextCellImpl("property");
        ImageTextItem rootImage = new ImageItemImpl(Constants.IMAGE_FOLDER_OPEN);
        ImageTextItem rootTextBlank = new TextItemImpl("&nbsp;");
        ImageTextItem rootText = new TextItemImpl(schemaFileName, cellValue);
        rootCellProperty.add(rootImage);
        rootCellProperty.add(rootTextBlank);
        rootCellProperty.add(rootText);
        rootCellProperty.setBackgroundColor("#cccccc");
        
        groupRootRow.add(rootCellOperation);
        groupRootRow.add(rootCellProperty);
        
        // Group rows always carry the four strategy columns, so with the operation and property
        // cells a group row has six cells.
        List<String> columIDList = getBatchStrategyCols();
        TreeTableCell motypeValue = null;
        for (String columId : columIDList) {
            motypeValue = new TextCellImpl(columId);
            groupRootRow.add(motypeValue);
        }
        
        
        return groupRootRow;
    }
    
    /**
     * Generate MOType row
     * @param parentId parentId
     * @param suffix suffix
     * @param motype motype
     * @param type type
     * @param columIDList columIDList
     */
    public static TreeTableRow genMOTypeRow(String parentId, String suffix, MOType motype, String type, List<String> columIDList) {
        String rowId = GUIUtil.genRowId(motype.getXPath(), suffix);
        String cellDirectory = GuiTool.getSchemaFileName(motype);
        String cellValue = GuiTool.getI18nKey(motype);
        
        // type must not be null, since equals is called on it. A childList row replaces the i18n
        // key with the xpath plus "List_d", so xpath "x" gives "xList_d".
        if (type.equals("childList")) {
            cellValue = motype.getXPath() + "List" + "_d";
        }
        
        TreeTableRow motypeRow = new TreeTableRowImpl(parentId, rowId, motype.getXPath(), "#EFEFEF");
        motypeRow.setType(TableRowType.MOTYPE);
        
        // operation
        ImageTextCell motypeOperation = new ImageTextCellImpl("operation", "operation");
        
        // childList rows get insert and delete-all actions, their own row type, and are marked
        // fetched. child rows get a delete action followed by padding. Any other type leaves the
        // operation cell empty.
        if (type.equals("childList")) {
            ImageTextItem motypeImageAdd = new ImageItemImpl("new", Constants.IMAGE_INSERT , "jse.getI18nValue(\"qat:public\",\"dialog.insert_d\")");
            ImageTextItem motypeTextBlank = new TextItemImpl("&nbsp;");
            ImageTextItem motypeImageDeleteAll = new ImageItemImpl("deleteAll", Constants.IMAGE_UNCLEAR , "jse.getI18nValue(\"qat:public\",\"popupmenu.deleteall_d\")");
            motypeOperation.add(motypeImageAdd);
            motypeOperation.add(motypeTextBlank);
            motypeOperation.add(motypeImageDeleteAll);
            motypeRow.setType(TableRowType.CHILD_MOTYPE_LIST);
            motypeRow.setFetched(true);
        } else if (type.equals("child")) {
            ImageTextItem motypeTextBlank = new TextItemImpl("&nbsp;&nbsp;&nbsp;&nbsp;");
            ImageTextItem motypeTextBlank2 = new TextItemImpl("&nbsp;");
            ImageTextItem motypeImage = new ImageItemImpl("delete", Constants.IMAGE_DELETE , "jse.getI18nValue(\"qat:public\",\"popupmenu.delete_d\")");
            motypeOperation.add(motypeImage);
            motypeOperation.add(motypeTextBlank);
            motypeOperation.add(motypeTextBlank2);
        }
        
        // property
        ImageTextCell motypeProperty = new ImageTextCellImpl("property");
        ImageTextItem motypeImage = new ImageItemImpl(Constants.IMAGE_FOLDER_OPEN);
        ImageTextItem motypeTextBlank = new TextItemImpl("&nbsp;");
        ImageTextItem motypeText = new TextItemImpl(cellDirectory, cellValue);
        motypeProperty.add(motypeImage);
        motypeProperty.add(motypeTextBlank);
        motypeProperty.add(motypeText);
        motypeProperty.setBackgroundColor("#cccccc");
        
        motypeRow.add(motypeOperation);
        motypeRow.add(motypeProperty);
        TreeTableCell motypeValue = null;
        // Unlike group rows, the columns here come from the caller, so the cell count is two plus
        // the size of columIDList.
        for (String columId : columIDList) {
            motypeValue = new TextCellImpl(columId);
            motypeRow.add(motypeValue);
        }
        
        return motypeRow;
    }

    /**
     * Both branches return a cell with id "strategy", matching the first column from
     * getBatchStrategyCols. When changes are allowed, the cell is a combo built with defaultValue
     * and the fix and increase items, each keyed by "/batchstrategy/" plus its value. Otherwise it
     * is a text cell showing the fixed-strategy label.
     */
    public static TreeTableCell genStrategyComboCell(String defaultValue,boolean isSupportChange) {
      String publicDirectory = "qat:public";
      
      if(isSupportChange) {
          ComboCellImpl strategyCellValue =
                  new ComboCellImpl("strategy", publicDirectory, STRATEGY_TYPENAME, defaultValue);
          ComboItem itemFix = new ComboItemImpl(STRATEGY_FIX,publicDirectory, "/"+STRATEGY_TYPENAME+"/"+STRATEGY_FIX);         
          strategyCellValue.add(itemFix);
          ComboItem itemIncrese = new ComboItemImpl(STRATEGY_INCREASE,publicDirectory, "/"+STRATEGY_TYPENAME+"/"+STRATEGY_INCREASE);
          strategyCellValue.add(itemIncrese);
          return strategyCellValue ;
      }else {
          return new TextCellImpl("strategy", publicDirectory, DIRECTORY_STRATEGY_FIX, "#EFEFEF");
      }

    }
    
    
    /**
     * Get BatchStrategy cols
     */
    public static List<String> getBatchStrategyCols() {
        // A new list is built on each call, in this fixed order, so a caller may change it without
        // affecting other callers.
        List<String> columIDList = new ArrayList<String>();
        columIDList.add("strategy");
        columIDList.add("prefix");
        columIDList.add("base");
        columIDList.add("increment");
        return columIDList;
    }
    
    /**
     * get Xpath: the part of the row id before "@xp_la@", with "_0" turned into "/".
     * @param rowId row id
     * @return xPath
     */
    public static String getXpath(String rowId){
        String xPath = "";
        if(null != rowId){
            // Without the marker the whole row id is returned as is, with no "_0" conversion; a
            // null id gives an empty string.
            int num = rowId.indexOf("@xp_la@");
            if( -1 != num ){
                xPath= rowId.substring(0,num);
                // replaceAll takes a regex, but "_0" has no special characters, so every literal
                // occurrence is replaced; for example "a_0b@xp_la@r" becomes "a/b".
                xPath= xPath.replaceAll("_0", "/");
            }else{
                xPath= rowId;
            }
        }
        
        return xPath;
    }
}
