/*
 * Builds table column descriptors from INI-style adapter profiles and attaches them to Swing
 * tables. parseINI walks one area of an InmFileDescObject entry by entry. For each entry it reads
 * the type, name, attrID and flag properties, creates a matching cell editor, and appends an
 * IfCtrl describing the column to the caller's list. parseINI1 does the same work with fewer types
 * and flags, while praseString and praseExString split combobox item strings into name/value
 * pairs. addTableGenAttr takes such a list and adds one model column, with its editor, per entry
 * flagged as a general attribute; writeFromModelFile separately copies every entry of one profile
 * area into another descriptor file.
 */
package com.huawei.nglct.otdr.appletgraph.core.util.model;

import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.InmAreaDescObject;
import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.InmDescObject;
import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.InmFileDescObject;
import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.InmIntegerCellEditor;
import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.InmIntegerTextField;
import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.InmLengthLimitTextField;
import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.InmLongCellEditor;
import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.InmLongTextField;
import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.InmProfileFactory;
import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.NameValuePair;
import com.huawei.nglct.otdr.appletgraph.core.util.TEFloatTextField;
import com.huawei.nglct.otdr.appletgraph.core.util.TENameValuePair;
import com.huawei.nglct.otdr.appletgraph.core.util.table.TEComboCellEditor;
import com.huawei.nglct.otdr.appletgraph.core.util.table.TEFloatCellEditor;
import com.huawei.nglct.otdr.appletgraph.core.util.table.TEFloatTableCellEditor;
import com.huawei.nglct.otdr.appletgraph.core.util.table.TEIntegerCellEditor;
import com.huawei.nglct.otdr.appletgraph.core.util.table.TELongCellEditor;
import com.huawei.nglct.otdr.appletgraph.core.util.table.TELongTextField;
import com.huawei.nglct.otdr.appletgraph.core.util.table.TETextCellEditor;

import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumnModel;

/**
 * Has only static members and no fields besides constants, so every method works only on the
 * objects passed to it.
 */
public class TEModelUtility {
    
    /** 属性功能状态定义 */
    public static final int INVALID = 0;

    /** 属性功能状态定义：只读 */
    public static final int READ_ONLY = 1;

    /** 属性功能状态定义：读写 */
    public static final int READWRITE = 2;
    
    /**
     * Lower bound given to float editors when an entry has no min property; as a float it stays
     * exactly -9999999 because its magnitude is below 2^24.
     */
    public static final int FLOATMIN = -9999999;
    
    /**
     * Upper bound given to float editors when an entry has no max property, paired with FLOATMIN
     * in parseINI1 and processFloatType.
     */
    public static final int FLOATMAX = 9999999;
    
    /**
     * 把ini节点eventObjs所有属性写入 fileDescObject<br>
     *
     * @param fileDescObject 描述文件<br>
     * @param eventObjs 索引eventObjs下的所有属性
     * @param eventObjsFileName 适配文件名
     */
    public static void writeFromModelFile(InmFileDescObject fileDescObject, String eventObjs, String eventObjsFileName) {
        // 从适配文件中读取数据
        InmFileDescObject eventObjsDescObject = InmProfileFactory.getFileDescObject(eventObjsFileName);
        // 定位到eventObjs
        InmAreaDescObject areaDescObject = eventObjsDescObject.getAreaDescObject(eventObjs);
        //从eventObjs获取所有属性
        int size = areaDescObject.getDescObjectCount();
        // Entries are copied by index in profile order, and every writeDescObject call receives
        // the same true flag.
        for (int i = 0; i < size; i++) {
            InmDescObject attrDescObject = areaDescObject.getDescObject(i);
            // write eventObject to fileDescObject
            fileDescObject.writeDescObject(attrDescObject, true);
        }
    }

    /**
     * 解析适配文件并根据适配文件构造编辑器        <br>
     * 
     * @param areaName 被解析的节点
     * @param list 解析节点后存放属性结构集合
     * @param fileDesc 适配文件
     */
    public static void parseINI1(String areaName, ArrayList list, 
            InmFileDescObject fileDesc) {
        // Scratch list for combobox items; it is emptied before each combobox entry's items are
        // read.
        ArrayList ar = new ArrayList(10);

        // 根据被解析的节点名称定位到该节点
        InmDescObject descObj;
        // 从适配文件中定位该节点
        InmAreaDescObject areaObj = fileDesc.getAreaDescObject(areaName);
        int num = 0;
        // The area named areaName must exist, because areaObj is used without a null check;
        // entries are then read by index from 0 until getDescObject returns null.
        descObj = areaObj.getDescObject(0);
        
        while (descObj != null) {
            String attr = descObj.getObjectName();
            // 定位到type属性
            String type = descObj.getStringPropertyValue("type");
            String ctrlname = descObj.getStringPropertyValue("name"); 
            // When there is no name property, the entry's object name doubles as the column
            // caption.
            if (ctrlname == null) {
                ctrlname = attr;
            }
            // An absent type becomes the empty string so the equals checks below can run, and the
            // entry falls through to the plain text-field branch.
            if (type == null) {
                type = "";            
            }
            
            // attrID stays -1 when the property is absent; a present but non-numeric value makes
            // Integer.parseInt throw NumberFormatException, which ends the whole parse.
            int attrID = -1;
            String strValue = descObj.getStringPropertyValue("attrID");
            if (strValue != null) {
                attrID = Integer.parseInt(strValue);
            }
            
            strValue = null;
            
            // Type codes stored in IfCtrl.type here are combobox 0, integer 1, float 2, text 3 and
            // long 7; the fallback branch leaves type unset.
            if (type.equals("combobox")) { 
                JComboBox combo = new JComboBox();
                // The editor is built with attrID here, whereas parseINI's combobox helper uses a
                // plain DefaultCellEditor.
                TEComboCellEditor editor = new TEComboCellEditor(attrID, combo);
                editor.setClickCountToStart(2);    // 非单击编辑
                // Items are read as item1, item2 and so on, stopping at the first absent index, so
                // an entry with item1 and item3 yields only item1.
                int j = 1;
                ar.clear();
                String itemval = "";
                while ((itemval
                        = descObj.getStringPropertyValue("item" + j)) != null) {
                    // Each item string becomes a TENameValuePair, e.g. "High:2" gives name High
                    // and value 2; the same object goes into both ar and the combo box.
                    TENameValuePair obj = praseString(itemval);
                    ar.add(obj);
                    combo.addItem(obj);
                    j++;
                }
                // 新建一个属性结构，插入到list中
                IfCtrl ifCtrl = new IfCtrl(ctrlname, editor, ar);
                // identifier keeps the raw object name even when a separate name property supplies
                // the caption.
                ifCtrl.identifier = attr;
                ifCtrl.type = 0;
                ifCtrl.attrID = attrID;
                // Only the exact string "1" marks the column read-only; any other value, including
                // "true", leaves bReadOnly at its default.
                strValue = descObj.getStringPropertyValue("readonly");
                if (strValue != null) {
                    if (strValue.equals("1")) {
                        ifCtrl.bReadOnly = true;
                    }
                }
                list.add(ifCtrl);
            } else if (type.equals("integer")) {
                // In this parser both min and max are required: parsing an absent (null) property
                // throws NumberFormatException, whereas parseINI's processIntegerType supplies
                // defaults.
                int min = Integer.parseInt(
                        descObj.getStringPropertyValue("min"));
                int max = Integer.parseInt(
                        descObj.getStringPropertyValue("max"));
                TEIntegerCellEditor editor = new TEIntegerCellEditor(attrID, 
                        new InmIntegerTextField(min, max));
                IfCtrl ifCtrl = new IfCtrl(ctrlname, editor);
                ifCtrl.identifier = attr;
                ifCtrl.type = 1;
                ifCtrl.attrID = attrID;
                strValue = descObj.getStringPropertyValue("readonly");
                if (strValue != null) {
                    if (strValue.equals("1")) {
                        ifCtrl.bReadOnly = true;
                    }
                }
                list.add(ifCtrl);
            } else if (type.equals("long")) {
                // As in the integer branch, min and max must both be present and must parse as
                // longs.
                long min = Long.parseLong(
                        descObj.getStringPropertyValue("min"));
                long max = Long.parseLong(
                        descObj.getStringPropertyValue("max"));
                TELongCellEditor editor = new TELongCellEditor(attrID, 
                        new TELongTextField(min, max));
                IfCtrl ifCtrl = new IfCtrl(ctrlname, editor);
                ifCtrl.identifier = attr;
                ifCtrl.type = 7;
                ifCtrl.attrID = attrID;
                strValue = descObj.getStringPropertyValue("readonly");
                if (strValue != null) {
                    if (strValue.equals("1")) {
                        ifCtrl.bReadOnly = true;
                    }
                }
                list.add(ifCtrl);
            } else if (type.equals("float")) {
                // Each bound is optional and falls back to FLOATMIN or FLOATMAX, so an entry with
                // only max=50 gets the range -9999999 to 50.
                float min  = FLOATMIN;
                float max  = FLOATMAX;
                if (descObj.getStringPropertyValue("min") != null) {
                    min = Float.parseFloat(
                            descObj.getStringPropertyValue("min"));
                }
                if (descObj.getStringPropertyValue("max") != null) {
                    max = Float.parseFloat(
                            descObj.getStringPropertyValue("max"));
                }
                TEFloatCellEditor editor = new TEFloatCellEditor(attrID, 
                        new TEFloatTextField(min, max));
                IfCtrl ifCtrl = new IfCtrl(ctrlname, editor);
                ifCtrl.identifier = attr;
                ifCtrl.type = 2;
                ifCtrl.attrID = attrID;
                strValue = descObj.getStringPropertyValue("readonly");
                if (strValue != null) {
                    if (strValue.equals("1")) {
                        ifCtrl.bReadOnly = true;
                    }
                }
                list.add(ifCtrl); 
            } else if (type.equals("text")) { 
                String strLength = 
                        descObj.getStringPropertyValue("length");
                // Maximum text length defaults to 15 characters when no length property is given.
                int length = 15;
                if (strLength != null) {
                    length = Integer.parseInt(strLength);
                }
                TETextCellEditor editor = new TETextCellEditor(attrID, 
                        new InmLengthLimitTextField(length));
                IfCtrl ifCtrl = new IfCtrl(ctrlname, editor);
                ifCtrl.identifier = attr;
                ifCtrl.attrID = attrID;
                ifCtrl.type = 3;
                strValue = descObj.getStringPropertyValue("readonly");
                if (strValue != null) {
                    if (strValue.equals("1")) {
                        ifCtrl.bReadOnly = true;
                    }
                }
                list.add(ifCtrl);
            } else { 
                // Unknown or absent types get an unrestricted JTextField editor, with no attrID or
                // type assigned.
                DefaultCellEditor editor = 
                        new DefaultCellEditor(new JTextField());
                IfCtrl ifCtrl = new IfCtrl(ctrlname, editor);
                ifCtrl.identifier = attr;
                strValue = descObj.getStringPropertyValue("readonly");
                if (strValue != null) {
                    if (strValue.equals("1")) {
                        ifCtrl.bReadOnly = true;
                    }
                }
                list.add(ifCtrl);
            }
            // The next entry is fetched only after the branch has run, so the loop continues until
            // the area's entries run out.
            num++;
            descObj = areaObj.getDescObject(num);
        }
    }

    /**
     * Main parser: the same loop as parseINI1, but each entry is handed to a process* helper by
     * type, comboboxEx and checkbox are supported as well, and a missing area adds nothing.
     */
    public static void parseINI(String areaName, List list, 
            InmFileDescObject fileDesc) {
        ArrayList ar = new ArrayList(10);
        InmAreaDescObject areaObj = fileDesc.getAreaDescObject(areaName);
        int num = 0;
        InmDescObject descObj = null;
        // A missing area leaves descObj null, so the loop body never runs and list is left
        // unchanged.
        if (areaObj != null) {
            descObj = areaObj.getDescObject(0);
        }        

        while (descObj != null) {
            // Unlike parseINI1, the object name is trimmed here, so neither the identifier nor the
            // default caption carries surrounding spaces.
            String attr = descObj.getObjectName().trim();
            String typeName = descObj.getStringPropertyValue("type");
            String ctrlname = descObj.getStringPropertyValue("name"); 
            if (ctrlname == null) {
                ctrlname = attr;
            }
            if (typeName == null) {
                typeName = "";            
            }
            
            // As in parseINI1, attrID is -1 when absent, and a non-numeric value throws
            // NumberFormatException and stops the parse.
            int attrID = -1;
            String strValue = descObj.getStringPropertyValue("attrID");
            if (strValue != null) {
                attrID = Integer.parseInt(strValue);
            }
            
            strValue = null;
            // Type codes set by the helpers are combobox 0, integer 1, float 2, text 3, comboboxEx
            // 6, long 7 and checkbox 8; processDefaultType sets none and takes no attrID.
            if (typeName.equals("combobox")) {
                processComboBoxType(list, ar, descObj, attr, ctrlname, attrID);
            } else if (typeName.equals("comboboxEx")) {
                processComboBoxExType(list, ar, descObj, attr, ctrlname, attrID);
            } else if (typeName.equals("integer")) {
                processIntegerType(list, descObj, attr, ctrlname, attrID);
            } else if (typeName.equals("long")) {
                processLongType(list, descObj, attr, ctrlname, attrID);
            } else if (typeName.equals("float")) {
                processFloatType(list, descObj, attr, ctrlname, attrID);
            } else if (typeName.equals("text")) { 
                processTextType(list, descObj, attr, ctrlname, attrID);
            } else if (typeName.equals("checkbox")) {
                processCheckBoxType(list, descObj, attr, ctrlname, attrID);
            } else { 
                processDefaultType(list, descObj, attr, ctrlname);
            }
            num++;
            descObj = areaObj.getDescObject(num);
        }
    }

    /**
     * Builds a plain text-field column; apart from the editor, it reads the same flag and layout
     * properties as the typed helpers.
     */
    private static void processDefaultType(List list, InmDescObject descObj, 
            String attr, String ctrlname) {
        DefaultCellEditor editor = 
                new DefaultCellEditor(new JTextField());
        IfCtrl ifCtrl = new IfCtrl(ctrlname, editor);
        ifCtrl.identifier = attr;
        String strValue = descObj.getStringPropertyValue("readonly");
        if (strValue != null) {
            if (strValue.equals("1")) {
                ifCtrl.bReadOnly = true;
            }
        }
        // GenAttr=1 marks the column for addTableGenAttr, which adds model columns only for
        // entries carrying this flag.
        strValue = descObj.getStringPropertyValue("GenAttr");
        if (strValue != null) {
            if (strValue.equals("1")) {
                ifCtrl.useAsGenAttribute = true;
            }
        }
        // sortable=1 sets bSortable; as with the other flags, any value other than "1" leaves the
        // default.
        strValue = descObj.getStringPropertyValue("sortable");
        if (strValue != null) {
            if (strValue.equals("1")) {
                ifCtrl.bSortable = true;
            }
        }
        // The entry is added before Filter, Width and Position are read; because the list holds
        // the same IfCtrl reference, the later assignments still show up through it.
        list.add(ifCtrl);
        
        { 
            // Filter and Position are taken as any integer, while Width is applied only when
            // positive, so Width=0 or a negative value keeps IfCtrl's default width.
            strValue = descObj.getStringPropertyValue("Filter");
            if (strValue != null) {
                ifCtrl.filter = Integer.parseInt(strValue);
            }
            
            strValue = descObj.getStringPropertyValue("Width");
            if (strValue != null) {
                int columnwidth = Integer.parseInt(strValue);
                if (columnwidth > 0) {
                    ifCtrl.width = columnwidth;
                }
            } 
            
            strValue = descObj.getStringPropertyValue("Position");
            if (strValue != null) {
                ifCtrl.position = Integer.parseInt(strValue);
            }
        }
    }
    /**
     * Builds a boolean column, type code 8, edited through a JCheckBox wrapped in a
     * DefaultCellEditor.
     */
    private static void processCheckBoxType(List list, 
            InmDescObject descObj, String attr, String ctrlname, int attrID) {
        JCheckBox jchk = new JCheckBox();
        // Centering keeps the check box in the middle of the cell while it is being edited.
        jchk.setHorizontalAlignment(SwingConstants.CENTER);
        DefaultCellEditor editor = new DefaultCellEditor(jchk);
        IfCtrl ifCtrl = new IfCtrl(ctrlname, editor);
        ifCtrl.identifier = attr;
        ifCtrl.type = 8;
        ifCtrl.attrID = attrID;
        
        String strValue = descObj.getStringPropertyValue("readonly");
        if (strValue != null) {
            if (strValue.equals("1")) {
                ifCtrl.bReadOnly = true;
            }
        }
        strValue = descObj.getStringPropertyValue("GenAttr");
        if (strValue != null) {
            if (strValue.equals("1")) {
                ifCtrl.useAsGenAttribute = true;
            }
        }
        strValue = descObj.getStringPropertyValue("sortable");
        if (strValue != null) {
            if (strValue.equals("1")) {
                ifCtrl.bSortable = true;
            }
        }
        
        { 
            strValue = descObj.getStringPropertyValue("Filter");
            if (strValue != null) {
                ifCtrl.filter = Integer.parseInt(strValue);
            }
            strValue = descObj.getStringPropertyValue("Width");
            if (strValue != null) {
                int columnwidth = Integer.parseInt(strValue);
                if (columnwidth > 0) {
                    ifCtrl.width = columnwidth;
                }
            }
            strValue = descObj.getStringPropertyValue("Position");
            if (strValue != null) {
                ifCtrl.position = Integer.parseInt(strValue);
            }
        }
        
        // In this helper every property is read before the entry is added to the list.
        list.add(ifCtrl);
    }
    /**
     * Text column whose editor limits input to length characters, 15 by default; unlike parseINI1,
     * the field is wrapped in a DefaultCellEditor rather than TETextCellEditor, so attrID is kept
     * only on the IfCtrl.
     */
    private static void processTextType(List list, InmDescObject descObj, String attr, 
            String ctrlname, int attrID) {
        String strLength = descObj.getStringPropertyValue("length");
        int length = 15;
        if (strLength != null) {
            // A non-numeric length throws NumberFormatException and aborts the rest of parseINI.
            length = Integer.parseInt(strLength);
        }
        // 从适配文件中获取到长度信息后，
        // 创建一个属性相关的编辑器，和进一步的编辑控制器
        DefaultCellEditor editor = new DefaultCellEditor(
                new InmLengthLimitTextField(length));
        IfCtrl ifCtrl = new IfCtrl(ctrlname, editor);
        ifCtrl.identifier = attr;
        ifCtrl.attrID = attrID;
        ifCtrl.type = 3;
        String strValue = descObj.getStringPropertyValue("readonly");
        if (strValue != null) {
            if (strValue.equals("1")) {
                ifCtrl.bReadOnly = true;
            }
        }
        strValue = descObj.getStringPropertyValue("GenAttr");
        if (strValue != null) {
            if (strValue.equals("1")) {
                ifCtrl.useAsGenAttribute = true;
            }
        }
        strValue = descObj.getStringPropertyValue("sortable");
        if (strValue != null) {
            if (strValue.equals("1")) {
                ifCtrl.bSortable = true;
            }
        }
        
        {
            strValue = descObj.getStringPropertyValue("Filter");
            if (strValue != null) {
                ifCtrl.filter = Integer.parseInt(strValue);
            }
            
            strValue = descObj.getStringPropertyValue("Width");
            if (strValue != null) {
                int columnwidth = Integer.parseInt(strValue);
                if (columnwidth > 0) {
                    ifCtrl.width = columnwidth;
                }
            }
            
            strValue = descObj.getStringPropertyValue("Position");
            if (strValue != null) {
                ifCtrl.position = Integer.parseInt(strValue);
            }
        }
        
        list.add(ifCtrl);
    }
    /**
     * Float column with optional bounds that default to FLOATMIN and FLOATMAX, e.g. min=0 alone
     * gives 0 to 9999999; the editor is built from the bounds directly rather than from a text
     * field as in parseINI1.
     */
    private static void processFloatType(List list, InmDescObject descObj, 
            String attr, String ctrlname, int attrID) {
        float min  = FLOATMIN;
        float max  = FLOATMAX;
        if (descObj.getStringPropertyValue("min") != null) {
            min = Float.parseFloat(
                    descObj.getStringPropertyValue("min"));
        }
        if (descObj.getStringPropertyValue("max") != null) {
            max = Float.parseFloat(
                    descObj.getStringPropertyValue("max"));
        }
        TEFloatTableCellEditor editor = new TEFloatTableCellEditor(min, max);
        IfCtrl ifCtrl = new IfCtrl(ctrlname, editor);
        ifCtrl.identifier = attr;
        ifCtrl.type = 2;
        ifCtrl.attrID = attrID;
        String strValue = descObj.getStringPropertyValue("readonly");
        if (strValue != null) {
            if (strValue.equals("1")) {
                ifCtrl.bReadOnly = true;
            }
        }
        strValue = descObj.getStringPropertyValue("GenAttr");
        if (strValue != null) {
            if (strValue.equals("1")) {
                ifCtrl.useAsGenAttribute = true;
            }
        }
        strValue = descObj.getStringPropertyValue("sortable");
        if (strValue != null) {
            if (strValue.equals("1")) {
                ifCtrl.bSortable = true;
            }
        }
        
        {
            strValue = descObj.getStringPropertyValue("Filter");
            if (strValue != null) {
                ifCtrl.filter = Integer.parseInt(strValue);
            }
            
            strValue = descObj.getStringPropertyValue("Width");
            if (strValue != null) {
                int columnwidth = Integer.parseInt(strValue);
                if (columnwidth > 0) {
                    ifCtrl.width = columnwidth;
                }
            } 
            
            strValue = descObj.getStringPropertyValue("Position");
            if (strValue != null) {
                ifCtrl.position = Integer.parseInt(strValue);
            }
        }
        
        list.add(ifCtrl); 
    }

    /**
     * Long column, type 7; absent min and max default to -1 and Long.MAX_VALUE, whereas parseINI1
     * requires both.
     */
    private static void processLongType(List list, InmDescObject descObj, String attr, 
            String ctrlname, int attrID) {
        long min = -1;
        long max = Long.MAX_VALUE;
        String strValue = descObj.getStringPropertyValue("min");
        if (null != strValue) {
            // A value outside the long range, such as 9223372036854775808, makes Long.parseLong
            // throw NumberFormatException.
            min = Long.parseLong(strValue);
        }
        
        strValue = descObj.getStringPropertyValue("max");
        if (null != strValue) {
            max = Long.parseLong(strValue);
        }
        
        InmLongCellEditor editor = new InmLongCellEditor(
                new InmLongTextField(min, max));
        IfCtrl ifCtrl = new IfCtrl(ctrlname, editor);
        ifCtrl.identifier = attr;
        ifCtrl.type = 7;
        ifCtrl.attrID = attrID;
        
        strValue = descObj.getStringPropertyValue("readonly");
        if (strValue != null) {
            if (strValue.equals("1")) {
                ifCtrl.bReadOnly = true;
            }
        }
        
        strValue = descObj.getStringPropertyValue("GenAttr");
        // Same rule as the other flags, written as one condition: only "1" enables the
        // general-attribute column.
        if (strValue != null && strValue.equals("1")) {
            ifCtrl.useAsGenAttribute = true;
        }
        
        strValue = descObj.getStringPropertyValue("sortable");
        if (strValue != null) {
            if (strValue.equals("1")) {
                ifCtrl.bSortable = true;
            }
        }
        
        {
            strValue = descObj.getStringPropertyValue("Filter");
            if (strValue != null) {
                ifCtrl.filter = Integer.parseInt(strValue);
            }
            
            strValue = descObj.getStringPropertyValue("Width");
            if (strValue != null) {
                int columnwidth = Integer.parseInt(strValue);
                if (columnwidth > 0) {
                    ifCtrl.width = columnwidth;
                }
            }   
            
            strValue = descObj.getStringPropertyValue("Position");
            if (strValue != null) {
                ifCtrl.position = Integer.parseInt(strValue);
            }
        }
        
        list.add(ifCtrl);
    }

    /**
     * Integer column, type 1; absent bounds default to -1 and Integer.MAX_VALUE, so an entry with
     * only max=100 gets the range -1 to 100.
     */
    private static void processIntegerType(List list, InmDescObject descObj, String attr, 
            String ctrlname, int attrID) {
        int min = -1;
        int max = Integer.MAX_VALUE;
        String strValue = descObj.getStringPropertyValue("min");
        if (null != strValue) {
            min = Integer.parseInt(strValue);
        }
        
        strValue = descObj.getStringPropertyValue("max");
        if (null != strValue) {
            max = Integer.parseInt(strValue);
        }
        
        InmIntegerCellEditor editor = new InmIntegerCellEditor(
                new InmIntegerTextField(min, max));
        IfCtrl ifCtrl = new IfCtrl(ctrlname, editor);
        ifCtrl.identifier = attr;
        ifCtrl.type = 1;
        ifCtrl.attrID = attrID;
        
        strValue = descObj.getStringPropertyValue("readonly");
        if (strValue != null) {
            if (strValue.equals("1")) {
                ifCtrl.bReadOnly = true;
            }
        }
        strValue = descObj.getStringPropertyValue("GenAttr");
        if (strValue != null) {
            if (strValue.equals("1")) {
                ifCtrl.useAsGenAttribute = true;
            }
        }
        strValue = descObj.getStringPropertyValue("sortable");
        if (strValue != null) {
            if (strValue.equals("1")) {
                ifCtrl.bSortable = true;
            }
        }
        
        {
            strValue = descObj.getStringPropertyValue("Filter");
            if (strValue != null) {
                // new Integer(String) parses the same way as Integer.parseInt and is auto-unboxed
                // into the field, so bad input throws the same NumberFormatException.
                ifCtrl.filter = new Integer(strValue);
            }
            
            strValue = descObj.getStringPropertyValue("Width");
            if (strValue != null) {
                int columnwidth = new Integer(strValue);
                if (columnwidth > 0) {
                    ifCtrl.width = columnwidth;
                }
            }
            
            strValue = descObj.getStringPropertyValue("Position");
            if (strValue != null) {
                ifCtrl.position = new Integer(strValue);
            }
        }
        
        list.add(ifCtrl);
    }

    /**
     * Combo column, type 6, whose items keep their value as a string through praseExString; in
     * every other respect it follows processComboBoxType.
     */
    private static void processComboBoxExType(List list, ArrayList ar, 
            InmDescObject descObj, String attr, String ctrlname, int attrID) {
        JComboBox combo = new JComboBox();
        DefaultCellEditor editor = new DefaultCellEditor(combo);
        editor.setClickCountToStart(2);    // 非单击编辑
        int j = 1;
        // The caller's scratch list is emptied before this entry's items are collected into it.
        ar.clear();
        // 查找到可选项
        String strValue = "";
        // Items come from item1, item2 and so on up to the first absent one; e.g. item1="Fast:f"
        // and item2="Slow:s" give two pairs with values "f" and "s".
        while ((strValue
                = descObj.getStringPropertyValue("item" + j)) != null) {
            // 从可选项中获取name和value
            NameValuePair obj = praseExString(strValue);
            ar.add(obj);
            combo.addItem(obj);     
            j++;       
        }
        IfCtrl ifCtrl = new IfCtrl(ctrlname, editor, ar);
        ifCtrl.identifier = attr;
        ifCtrl.type = 6;
        ifCtrl.attrID = attrID;
        
        strValue = descObj.getStringPropertyValue("readonly");
        if (strValue != null) {
            if (strValue.equals("1")) {
                ifCtrl.bReadOnly = true;
            }
        }
        strValue = descObj.getStringPropertyValue("GenAttr");
        if (strValue != null) {
            if (strValue.equals("1")) {
                ifCtrl.useAsGenAttribute = true;
            }
        }
        strValue = descObj.getStringPropertyValue("sortable");
        if (strValue != null) {
            if (strValue.equals("1")) {
                ifCtrl.bSortable = true;
            }
        }
        
        {
            strValue = descObj.getStringPropertyValue("Filter");
            if (strValue != null) {
                ifCtrl.filter = new Integer(strValue);
            }
            
            strValue = descObj.getStringPropertyValue("Width");
            if (strValue != null) {
                int columnwidth = new Integer(strValue);
                if (columnwidth > 0) {
                    ifCtrl.width = columnwidth;
                }
            }
            
            strValue = descObj.getStringPropertyValue("Position");
            if (strValue != null) {
                ifCtrl.position = new Integer(strValue);
            }
        }
        list.add(ifCtrl);
    }

    /**
     * Combo column, type 0, whose items are TENameValuePair objects with integer values parsed by
     * praseString.
     */
    private static void processComboBoxType(List list, ArrayList ar, 
            InmDescObject descObj, String attr, String ctrlname, int attrID) {
        JComboBox combo = new JComboBox();
        DefaultCellEditor editor = new DefaultCellEditor(combo);
        editor.setClickCountToStart(2);    // 非单击编辑
        int j = 1;
        ar.clear();
        String strValue = "";
        // Each item must either lack a usable colon or end in an integer after its last colon;
        // otherwise praseString throws NumberFormatException. For example, "Off:0" gives name Off
        // and value 0.
        while ((strValue
                = descObj.getStringPropertyValue("item" + j)) != null) {
            TENameValuePair obj = praseString(strValue);
            ar.add(obj);
            combo.addItem(obj);     
            j++;       
        }
        IfCtrl ifCtrl = new IfCtrl(ctrlname, editor, ar);
        ifCtrl.identifier = attr;
        ifCtrl.type = 0;
        ifCtrl.attrID = attrID;
        
        strValue = descObj.getStringPropertyValue("readonly");
        if (strValue != null) {
            if (strValue.equals("1")) {
                ifCtrl.bReadOnly = true;
            }
        }
        
        strValue = descObj.getStringPropertyValue("GenAttr");
        if (strValue != null) {
            if (strValue.equals("1")) {
                ifCtrl.useAsGenAttribute = true;
            }
        }
        
        strValue = descObj.getStringPropertyValue("sortable");
        if (strValue != null) {
            if (strValue.equals("1")) {
                ifCtrl.bSortable = true;
            }
        }
        
        {
            strValue = descObj.getStringPropertyValue("Filter");
            if (strValue != null) {
                ifCtrl.filter = Integer.parseInt(strValue);
            }
            
            strValue = descObj.getStringPropertyValue("Width");
            if (strValue != null) {
                int columnwidth = Integer.parseInt(strValue);
                if (columnwidth > 0) {
                    ifCtrl.width = columnwidth;
                }
            }   
            
            strValue = descObj.getStringPropertyValue("Position");
            if (strValue != null) {
                ifCtrl.position = Integer.parseInt(strValue);
            }
        }
        
        list.add(ifCtrl);
    }
        
    /**
     * Splits at the last colon so that names may contain colons: "a:b:5" yields name "a:b" and
     * value 5, and the suffix is trimmed first, so "Low: 1 " gives 1.
     */
    public static TENameValuePair praseString(String name) {
        TENameValuePair obj = new TENameValuePair();
        // pos stays -1 when the string contains no colon.
        int pos = -1;
        for (int i = name.length() - 1; i >= 0; --i) {
            if (name.charAt(i) == ':') {
                pos = i;
                break;
            }
        }
        // pos > 0 also rejects a colon at index 0, so ":5" is kept whole as the name with value
        // -1, the same result as an item without any colon.
        if (pos > 0) {
            obj.name = name.substring(0, pos);
            // An empty or non-integer suffix, as in "Low:", makes parseInt throw
            // NumberFormatException.
            obj.value = Integer.parseInt(name.substring(pos + 1).trim());
        } else {
            obj.name = name;
            obj.value = -1;
        }

        return obj;
    }
    
    
    /**
     * Uses the same last-colon split as praseString but keeps the suffix as an untrimmed string,
     * so "Mode: on" gives name Mode and value " on", and the value part never fails to parse.
     */
    public static NameValuePair praseExString(String name) {
        NameValuePair obj = new NameValuePair();
        int pos = -1;
        for (int i = name.length() - 1; i >= 0; --i) {
            if (name.charAt(i) == ':') {
                pos = i;
                break;
            }
        }
        if (pos > 0) {
            obj.setName(name.substring(0, pos));
            obj.setValue(name.substring(pos + 1));
        } else {
            obj.setName(name);
            // Without a usable colon, the value is the empty string rather than -1.
            obj.setValue("");
        }

        return obj;
    }

    /**
     * 此函数根据list传递进来的列属性，在table中创建对应的列。
     */
    public static void addTableGenAttr(JTable table, ArrayList list) {
        // The table's model must be a DefaultTableModel; any other model type makes this cast
        // throw ClassCastException.
        DefaultTableModel model = (DefaultTableModel)table.getModel();
        // colCount is read before any column is added, so it marks where the new columns start in
        // the column model.
        int colCount = model.getColumnCount();
        // tcm is fetched before the additions; when JTable rebuilds its columns it refills this
        // same column model, so the reference still shows the new columns.
        TableColumnModel tcm = table.getColumnModel();
        int size = list.size();
        int addedCount = 0;
        // Model columns are added in a first pass and editors set in a second: under JTable's
        // default auto-creation, each addColumn rebuilds the TableColumns from the model, which
        // would discard an editor already set on an earlier new column.
        for (int i = 0; i < size; i++) {
            IfCtrl ifCtrl = (IfCtrl)list.get(i);
            if (ifCtrl.useAsGenAttribute) {
                // 一个类型比较好的方法是，先添加Model的列，然后再将cellEditor设置过去
                model.addColumn(ifCtrl.name);
            }
        }
        for (int i = 0; i < size; i++) {
            IfCtrl ifCtrl = (IfCtrl)list.get(i);
            if (ifCtrl.useAsGenAttribute) {
                
                // addedCount maps the k-th flagged entry to view column colCount + k. With 3
                // existing columns and GenAttr on list entries 0 and 2, entry 0's editor goes to
                // column 3 and entry 2's to column 4, relying on view order matching model order
                // right after the rebuild.
                tcm.getColumn(colCount + addedCount).setCellEditor(ifCtrl.editor);
                addedCount++;
            }
        }
    }
}
