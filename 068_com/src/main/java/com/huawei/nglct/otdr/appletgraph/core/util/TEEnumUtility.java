/*
 * Turns the named areas of one description file, fetched from InmProfileFactory, into enumeration
 * items for Swing combo boxes and lists. In each area entry, the "type" property is the value and
 * "name" is the label. The fill methods rebuild a combo box and keep the earlier selection by
 * matching its trimmed text against the names. TEIntEnum and TEBooleanEnum are inner classes, so
 * their label lookups read the enclosing instance's file field. An item built without a label
 * resolves it from the area name it stores. The static getComboBoxItem helpers find items again by
 * value.
 */
package com.huawei.nglct.otdr.appletgraph.core.util;

import com.huawei.nglct.otdr.appletgraph.common.TEAppletLogMgr;
import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.InmAreaDescObject;
import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.InmDescObject;
import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.InmFileDescObject;
import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.InmProfileFactory;
import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.NameValuePair;
import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.sortTable.InmEntry;

import java.util.List;

import javax.swing.JComboBox;

/** 
 * enumeration data class
 */
public class TEEnumUtility
{
    
    /**
     * Loads the enumeration description file.
     */
    public TEEnumUtility(String area)
    {
        
        // Kept so finalized can remove the same descriptor from the factory that the next line
        // obtains.
        fileName = area;
        file = InmProfileFactory.getFileDescObject(area);
    }
    
    /**
     * Tells InmProfileFactory to drop the descriptor registered under the name given to the
     * constructor; the file field still holds its reference.
     */
    protected void finalized()
    {
        
        InmProfileFactory.removeFileDescObject(fileName);
    }
    
    /**
     * Returns a ComboBox filled with the enumeration items of the given area.
     * @param area
     * @return
     */
    public JComboBox getComboBox(String area)
    {
        
        // The new box starts empty, so fillComboBox finds no earlier selection to restore.
        JComboBox res = new JComboBox();
        fillComboBox(res, area);
        return res;
    }
    
    /**
     * Returns a ComboBox filled with the enumeration items of the given area
     * whose value does not exceed nMaxValue.
     * @param area
     * @param nMaxValue
     * @return
     */
    public JComboBox getComboBox(String area, int nMaxValue)
    {
        
        // Entries whose type is above nMaxValue are left out; see fillComboBox(JComboBox, String,
        // int).
        JComboBox res = new JComboBox();
        fillComboBox(res, area, nMaxValue);
        return res;
    }
    
    /**
     * Replaces all items with one TEIntEnum per area entry, in entry order, each already carrying
     * its label. If an item's trimmed name equals the trimmed text of the old selection, it is
     * selected again; with duplicate names the last match wins. A "type" that does not parse as an
     * integer logs the error and ends the loop, so items added before it stay in the box.
     */
    public void fillComboBox(JComboBox cb, String area)
    {
        
        // Read before removeAllItems, which empties the box and so loses the selection.
        Object obj = cb.getSelectedItem();
        cb.removeAllItems();
        InmAreaDescObject areaObj;
        try
        {
            areaObj = file.getAreaDescObject(area);
            for (int i = 0; i < areaObj.getDescObjectCount(); i++)
            {
                InmDescObject descObj = areaObj.getDescObject(i);
                final String typeStr = descObj.getStringPropertyValue("type");
                String name = descObj.getStringPropertyValue("name");
                // new Integer throws NumberFormatException for text such as "abc", which the catch
                // below handles.
                Integer nType = new Integer(typeStr);
                TEIntEnum enumer = new TEIntEnum(nType.intValue(), name, area);
                cb.addItem(enumer);
                // Matching is on text, so an old selection whose toString is "Auto " reselects the
                // entry named " Auto".
                if (obj != null && obj.toString().trim().equals(name.trim()))
                {
                    cb.setSelectedItem(enumer);
                }
            }
        }
        catch (NumberFormatException ex)
        {
            
            TEAppletLogMgr.error("TEEnumUtility.fillComboBox() fail!", ex);
        }
    }
    
    /**
     * Works like fillComboBox(JComboBox, String) but adds only entries whose type is at most
     * nMaxValue; with nMaxValue 2, types 0, 1 and 2 are added and 3 is skipped. Skipped entries
     * are still parsed, so a bad type anywhere in the area still stops the loop.
     */
    public void fillComboBox(JComboBox cb, String area, int nMaxValue)
    {
        
        Object obj = cb.getSelectedItem();
        cb.removeAllItems();
        InmAreaDescObject areaObj;
        try
        {
            areaObj = file.getAreaDescObject(area);
            for (int i = 0; i < areaObj.getDescObjectCount(); i++)
            {
                InmDescObject descObj = areaObj.getDescObject(i);
                final String typeStr = descObj.getStringPropertyValue("type");
                String name = descObj.getStringPropertyValue("name");
                Integer nType = new Integer(typeStr);
                if (nType.intValue() <= nMaxValue)
                {
                    TEIntEnum enumer = new TEIntEnum(nType.intValue(), name, area);
                    cb.addItem(enumer);
                    if (obj != null && obj.toString().trim().equals(name.trim()))
                    {
                        cb.setSelectedItem(enumer);
                    }
                }
            }
        }
        catch (NumberFormatException ex)
        {
            
            TEAppletLogMgr.error("TEEnumUtility.fillComboBox() fail!", ex);
        }
    }
    
    /**
     * Items are NameValuePair objects built from the name and the type text, so the type is never
     * parsed and non-numeric types are kept; getComboBoxItem(JComboBox, String) looks these items
     * up later.
     */
    public void fillStr2StrComboBox(JComboBox cb, String area)
    {
        
        Object obj = cb.getSelectedItem();
        cb.removeAllItems();
        InmAreaDescObject areaObj;
        try
        {
            areaObj = file.getAreaDescObject(area);
            for (int i = 0; i < areaObj.getDescObjectCount(); i++)
            {
                InmDescObject descObj = areaObj.getDescObject(i);
                final String strType = descObj.getStringPropertyValue("type");
                String strName = descObj.getStringPropertyValue("name");
                NameValuePair enumer = new NameValuePair(strName, strType);
                cb.addItem(enumer);
                if (obj != null && obj.toString().trim().equals(strName.trim()))
                {
                    cb.setSelectedItem(enumer);
                }
            }
        }
        catch (NumberFormatException ex)
        {
            
            TEAppletLogMgr.error("TEEnumUtility.fillStr2StrComboBox() fail!", ex);
        }
    }
    
    /**
     * The item has no label, so toString looks it up in area; if no entry has this value, the
     * number comes back as text, e.g. "7".
     */
    public String getEnumName(int fValue, String area)
    {
        
        TEIntEnum intEnum = new TEIntEnum(fValue, area);
        return intEnum.toString();
    }
    
    /**
     * The label is resolved and cached on the first toString call.
     */
    public TEIntEnum getIntEnum(int fValue, String area)
    {
        
        TEIntEnum intEnum = new TEIntEnum(fValue, area);
        return intEnum;
    }
    
    public TEIntEnum getIntEnum(int fValue, String strValue, String area)
    {
        
        TEIntEnum intEnum = new TEIntEnum(fValue, strValue, area);
        return intEnum;
    }
    
    /**
     * Integer enumeration item; the name is looked up in the description area when not given.
     */
    public class TEIntEnum extends ValueInterface implements InmEntry, Comparable
    {
        
        /**
         * name stays null so toString fills it from the area on demand; desc holds the area name
         * used for that lookup.
         */
        public TEIntEnum(int value, String area)
        {
            
            this.value = value;
            this.name = null;
            this.desc = area;
        }
        
        public TEIntEnum(int value, String strValue, String area)
        {
            
            this.value = value;
            this.name = strValue;
            this.desc = area;
        }
        
        @Override
        public int getIntValue()
        {
            
            return getValue();
        }
        
        public int getValue()
        {
            
            return value;
        }
        
        public String getName()
        {
            
            return name;
        }
        
        public String getDesc()
        {
            
            return desc;
        }
        
        /**
         * Clears the cached label only when the value really changes, so the next toString looks
         * it up again. Going from 3 to 5 drops the label; setting 3 again keeps a label given by
         * setName.
         */
        public void setValue(int _value)
        {
            
            if (this.value != _value)
            {
                this.value = _value;
                this.name = null;
            }
        }
        
        public void setName(String strName)
        {
            
            this.name = strName;
        }
        
        /**
         * Returns the cached label if there is one. Otherwise it scans the area for the first
         * entry whose type equals value and caches that entry's name. A missing area, no match, or
         * a type that will not parse all give the decimal value, e.g. "7"; the parse failure is
         * also logged.
         */
        @Override
        public String toString()
        {
            
            try
            {
                if (name != null)
                {
                    return name;
                }
                
                InmAreaDescObject areaObj = file.getAreaDescObject(desc);
                if (areaObj == null)
                {
                    return String.valueOf(value);
                }
                for (int i = 0; i < areaObj.getDescObjectCount(); i++)
                {
                    InmDescObject descObj = areaObj.getDescObject(i);
                    Integer nType = new Integer(descObj.getStringPropertyValue("type"));
                    if (this.value == nType.intValue())
                    {
                        this.name = descObj.getStringPropertyValue("name");
                        return name;
                    }
                }
            }
            catch (NumberFormatException ex)
            {
                
                TEAppletLogMgr.error("TEEnumUtility.toString() fail!", ex);
            }
            
            return String.valueOf(value);
        }
        
        @Override
        public boolean equals(Object _v)
        {
            
            // Two TEIntEnum items are equal when value and area match; labels are ignored. A
            // TENameValuePair matches only with the same value and a non-null name equal to this
            // item's label, which may trigger the lookup in toString.
            if (_v instanceof TEIntEnum)
            {
                return ((TEIntEnum)_v).value == this.value && ((TEIntEnum)_v).desc.equals(desc);
            }
            else if (_v instanceof TENameValuePair)
            {
                TENameValuePair _tv = (TENameValuePair)_v;
                return _tv.value == this.value && _tv.name != null && _tv.name.equals(toString());
            }
            else
            {
                return false;
            }
        }
        
        @Override
        public int hashCode()
        {
            
            // Mixes value and area as equals does for TEIntEnum, leaving out the label. For value
            // 2 and an area hash h: 37 * (37 * 17 + 2) + h = 23347 + h.
            int rc = 17;
            rc = 37 * rc + value;
            rc = 37 * rc + desc.hashCode();
            return rc;
        }
        
        @Override
        public int compare(Object _arg0)
        {
            
            // Orders TEIntEnum items by the difference of their values; for any other object this
            // item counts as greater.
            if (_arg0 instanceof TEIntEnum)
            {
                return value - ((TEIntEnum)_arg0).value;
            }
            else
            {
                return 1;
            }
        }
        
        @Override
        public int compareTo(Object obj)
        {
            
            // null, or an object that fails the cast, makes this item sort after it instead of
            // throwing. Otherwise the order is ascending by value, e.g. 2 against 5 gives -3.
            if (obj == null)
            {
                return 1;
            }
            TEIntEnum objData = null;
            try
            {
                objData = (TEIntEnum)obj;
            }
            catch (Exception ex)
            {
                return 1;
            }
            
            return (this.getValue() - objData.getValue());
        }
        
        private int value;
        
        /**
         * Name of the description area, not free text; it is used for label lookups.
         */
        private String desc;
        
        /**
         * Cached label; null until it is given or resolved.
         */
        private String name;
    }
    
    /**
     * Boolean enumeration item; true maps to type 1 and false to type 0 in the description area.
     */
    public class TEBooleanEnum extends ValueInterface
    {
        
        /**
         * No label is given, so toString resolves one from the area each time it is called.
         */
        public TEBooleanEnum(boolean value, String area)
        {
            
            this.value = value;
            this.name = null;
            this.desc = area;
        }
        
        public TEBooleanEnum(boolean value, String strValue, String area)
        {
            
            this.value = value;
            this.name = strValue;
            this.desc = area;
        }
        
        /**
         * true picks the first entry of type 1 and false the first of type 0. The label is not
         * cached, so every call scans the area again. If no entry matches, the result is "true" or
         * "false".
         */
        @Override
        public String toString()
        {
            
            try
            {
                if (name != null)
                {
                    return name;
                }
                InmAreaDescObject areaObj = file.getAreaDescObject(desc);
                for (int i = 0; i < areaObj.getDescObjectCount(); i++)
                {
                    InmDescObject descObj = areaObj.getDescObject(i);
                    Integer nType = new Integer(descObj.getStringPropertyValue("type"));
                    if ((this.value && nType.intValue() == 1) || (!this.value && nType.intValue() == 0))
                    {
                        return descObj.getStringPropertyValue("name");
                    }
                }
            }
            catch (NumberFormatException ex)
            {
                
                TEAppletLogMgr.error("TEEnumUtility.toString() fail!", ex);
            }
            
            return String.valueOf(value);
        }
        
        public boolean getValue()
        {
            
            return value;
        }
        
        @Override
        public boolean getBooleanValue()
        {
            
            return getValue();
        }
        
        public void setValue(boolean value)
        {
            
            this.value = value;
        }
        
        @Override
        public boolean equals(Object _v)
        {
            
            // Only the boolean is compared; area and label are ignored, and hashCode follows the
            // same rule.
            if (_v instanceof TEBooleanEnum)
            {
                return (this.value == ((TEBooleanEnum)_v).getBooleanValue());
            }
            return false;
        }
        
        @Override
        public int hashCode()
        {
            
            // equals compares only the value
            return (value ? 1 : 0);
        }
        
        private boolean value;
        
        private String desc;
        
        private String name;
    }
    
    /**
     * Linear scan returning the first item with the given value, or null. Every item in the box
     * must be a TEIntEnum, or the cast throws ClassCastException.
     */
    public static TEIntEnum getComboBoxItem(JComboBox cmbBox, int fValue)
    {
        
        TEIntEnum item = null;
        
        int count = cmbBox.getItemCount();
        for (int i = 0; i < count; i++)
        {
            
            item = (TEIntEnum)cmbBox.getItemAt(i);
            if (item.getValue() == fValue)
            {
                return item;
            }
        }
        
        return null;
    }
    
    /**
     * Returns the first item whose getValue() equals strValue, or null. Every item must be a
     * NameValuePair, as fillStr2StrComboBox adds.
     */
    public static NameValuePair getComboBoxItem(JComboBox cmbBox, String strValue)
    {
        
        NameValuePair item = null;
        
        int count = cmbBox.getItemCount();
        for (int i = 0; i < count; i++)
        {
            
            item = (NameValuePair)cmbBox.getItemAt(i);
            if (item.getValue().equals(strValue))
            {
                return item;
            }
        }
        
        return null;
    }
    
    /**
     * Appends to list without clearing it, one labelled TEIntEnum per entry. A type that will not
     * parse stops the loop and keeps the items already added.
     */
    public void fillDataList(List list, String area)
    {
        
        InmAreaDescObject areaObj;
        try
        {
            areaObj = file.getAreaDescObject(area);
            for (int i = 0; i < areaObj.getDescObjectCount(); i++)
            {
                InmDescObject descObj = areaObj.getDescObject(i);
                final String typeStr = descObj.getStringPropertyValue("type");
                String name = descObj.getStringPropertyValue("name");
                Integer nType = new Integer(typeStr);
                TEIntEnum enumer = new TEIntEnum(nType.intValue(), name, area);
                list.add(enumer);
            }
        }
        catch (NumberFormatException ex)
        {
            
            TEAppletLogMgr.error("TEEnumUtility.fillDataList() fail!", ex);
        }
    }
    
    /**
     * Shared with every TEIntEnum and TEBooleanEnum created by this instance; their label lookups
     * go through it.
     */
    public InmFileDescObject file;
    
    public String fileName;
}
