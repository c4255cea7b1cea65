/*
 * Holds one parsed object line of the form name=prop(value) prop(value)... as an object name plus
 * an ordered Vector of InmPropertyItem entries, and answers lookups by index or by trimmed
 * property name. initialize must run first: it records the owning InmAreaDescObject, fills the
 * name and appends one InmPropertyItem per closed value. When a lookup finds nothing locally, the
 * public getters fall back to the same file, area and object loaded through InmProfileFactory,
 * from the user copy and/or the jar copy as positionType selects. The private ...AgainEx methods
 * are local-only, so that fallback stops after one hop. firstPropertyItem and nextPropertyItem
 * share a single cursor, and the setters and addProperty change the local Vector only.
 */
package com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility;

import java.util.Vector;

/**
 * 
 * 对象描述行类，该类对应IMap 1.0/1.2规范中描述行中最底层的一条对象（对象：对象名=属性名(属性值)[（属性名(属性值)] .....）
 */
public class InmDescObject {
    /** 对象描述行的名（'='之前的内容） */
    StringBuffer sObjectName = null;
    /** 该对象描述行中所有属性项目的列表 */
    private Vector vctPropertyItem = new Vector(); // 一个对象可以有多个属性项
    /**
     * Owning area, set by initialize; the fallback lookups take the file name, area name and file
     * description from it, and getAreaObjectName reads its name.
     */
    private InmAreaDescObject areaObject = null;
    /**
     * Count of items already returned by firstPropertyItem/nextPropertyItem; equals the index of
     * the next item to return.
     */
    private int currentPointer = 0;

    /**
     * 
     * 得到该对象的名字
     * 
     * @return 返回对象的名字
     */
    public String getObjectName() {
        // sObjectName is only created by initialize, so this must not be called before initialize.
        return sObjectName.toString();
    }

    /**
     * 
     * 得到该对象中属性项数目
     * 
     * @return 返回该对象中属性项的项数
     */
    public int getPropertyCount() {
        // Counts local items only; items reachable through the user or jar fallback are not
        // included.
        if (null != vctPropertyItem) {
            return vctPropertyItem.size();
        }

        return 0;
    }

    /**
     * 
     * 得到所属区域的名字（去掉两端的方括号），格式不符时返回空串
     * 
     * @return String
     */
    public String getAreaObjectName() {
        if (null != areaObject) {
            String areaObjectName = areaObject.getAreaName();
            // The area name must be non-empty. For example "[Port]" gives "Port", while "Port" (no
            // brackets) gives "".
            if (('[' == areaObjectName.charAt(0))
                    && (']' == areaObjectName.charAt(areaObjectName.length() - 1))) {
                return areaObjectName.substring(1, areaObjectName.length() - 1);
            } else {
                return "";
            }
        } else {
            return "";
        }
    }

    /**
     * 
     * 得到某个属性项对象
     * 
     * @param i
     *            想获得的属性项的序号，序号从0开始
     * @return 返回指定序号的属性项对象
     */
    public InmPropertyItem getPropertyItem(int i) {
        InmPropertyItem propertyItem = null;

        // An in-range slot holding null and an out-of-range index both go to the fallback, so an
        // index past the local end can still resolve in the user or jar copy of this object.
        if ((i >= 0) && (i < vctPropertyItem.size())) {
            propertyItem = (InmPropertyItem) vctPropertyItem.elementAt(i);
            if (null == propertyItem) {
                propertyItem = getPropertyItemAgain(i);
            }
        } else {
            propertyItem = getPropertyItemAgain(i);
        }
        return propertyItem;

    }

    /**
     * Local-only lookup run on the user or jar copy; it never falls back again, which keeps the
     * search to one hop.
     */
    private InmPropertyItem getPropertyItemAgainEx(int i) {
        if ((i >= 0) && (i < vctPropertyItem.size())) {
            return (InmPropertyItem) vctPropertyItem.elementAt(i);
        } else {
            return null;
        }
    }

    // positionType: 2 不再查找；1 只从jar中查找；其他先从用户文件再从jar中查找
    private InmPropertyItem getPropertyItemAgain(int i) {
        // positionType 2 disables fallback, 1 searches only the jar copy, and any other value
        // (including the default -1) tries the user copy first and then the jar copy.
        InmDescObject descObject = null;
        InmPropertyItem propertyItem = null;
        if (2 == positionType) {
            return null;
        }
        if (1 == positionType) {
            descObject = getDescObjectFromJar();
            if (null != descObject) {
                propertyItem = descObject.getPropertyItemAgainEx(i);
            }
        } else {
            descObject = getDescObjectFromUser();
            // No user copy of this object could be found, so the jar copy is the only remaining
            // source.
            if (null == descObject) {
                descObject = getDescObjectFromJar();
                if (null != descObject) {
                    propertyItem = descObject.getPropertyItemAgainEx(i);
                }
            } else {
                propertyItem = descObject.getPropertyItemAgainEx(i);
                // The user copy exists but lacks this index, so the jar copy is still consulted.
                if (null == propertyItem) {
                    descObject = getDescObjectFromJar();
                    if (null != descObject) {
                        propertyItem = descObject.getPropertyItemAgainEx(i);
                    }
                }
            }
        }
        return propertyItem;
    }

    /**
     * 
     * 根据属性名，得到某个属性项对象
     * 
     * @param sPropertyName
     *            想获得的属性项的名字
     * @return 返回指定名字的属性项对象
     */
    public InmPropertyItem getPropertyItem(String sPropertyName) {
        // Both the query and each stored name are trimmed before comparing. With duplicate names,
        // the first item in Vector order wins.
        sPropertyName = sPropertyName.trim();
        for (int i = 0; i < vctPropertyItem.size(); i++) {
            InmPropertyItem propertyItem = (InmPropertyItem) vctPropertyItem
                    .elementAt(i);
            if (propertyItem.getPropertyName().trim().equals(sPropertyName)) {
                return propertyItem;
            }
        }
        // Reached only when no local name matches; a local match is returned even if its value is
        // empty.
        return getPropertyItemAgain(sPropertyName);
    }

    /**
     * Same trimmed, first-match search as the public overload, without any fallback.
     */
    private InmPropertyItem getPropertyItemAgainEx(String sPropertyName) {
        sPropertyName = sPropertyName.trim();
        for (int i = 0; i < vctPropertyItem.size(); i++) {
            InmPropertyItem propertyItem = (InmPropertyItem) vctPropertyItem
                    .elementAt(i);
            if (propertyItem.getPropertyName().trim().equals(sPropertyName)) {
                return propertyItem;
            }
        }
        return null;
    }

    private InmPropertyItem getPropertyItemAgain(String sPropertyName) {
        // Same source order as the index version: none for 2, jar for 1, otherwise user and then
        // jar.
        InmDescObject descObject = null;
        InmPropertyItem propertyItem = null;
        if (2 == positionType) {
            return null;
        }
        if (1 == positionType) {
            descObject = getDescObjectFromJar();
            if (null != descObject) {
                propertyItem = descObject.getPropertyItemAgainEx(sPropertyName);
            }
        } else {
            descObject = getDescObjectFromUser();
            if (null == descObject) {
                descObject = getDescObjectFromJar();
                if (null != descObject) {
                    propertyItem = descObject
                            .getPropertyItemAgainEx(sPropertyName);
                }
            } else {
                propertyItem = descObject.getPropertyItemAgainEx(sPropertyName);
                if (null == propertyItem) {
                    descObject = getDescObjectFromJar();
                    if (null != descObject) {
                        propertyItem = descObject
                                .getPropertyItemAgainEx(sPropertyName);
                    }
                }
            }
        }
        return propertyItem;
    }

    /**
     * 
     * 得到某个属性项的名字
     * 
     * @param i
     *            想获得名字的属性项的序号，序号从0开始
     * @return 返回指定序号的属性项的名字
     */
    public String getPropertyName(int i) {
        InmPropertyItem propertyItem;
        String propertyName = null;

        // A local name is returned trimmed. A null name or an out-of-range index is resolved
        // through the fallback instead.
        if ((i >= 0) && (i < vctPropertyItem.size())) {
            propertyItem = (InmPropertyItem) vctPropertyItem.elementAt(i);
            String tPName = propertyItem.getPropertyName();
            if (null == tPName) {
                propertyName = getPropertyNameAgain(i);
            } else {
                propertyName = tPName.trim();
            }
        } else {
            propertyName = getPropertyNameAgain(i);
        }
        return propertyName;
    }

    /**
     * Returns the trimmed name from this object only, or null when the index is out of range.
     */
    private String getPropertyNameAgainEx(int i) {
        InmPropertyItem propertyItem;
        if ((i >= 0) && (i < vctPropertyItem.size())) {
            propertyItem = (InmPropertyItem) vctPropertyItem.elementAt(i);
            return propertyItem.getPropertyName().trim();
        } else {
            return null;
        }

    }

    private String getPropertyNameAgain(int i) {
        // Chooses user and/or jar copies exactly as getPropertyItemAgain does, returning the first
        // non-null name.
        InmDescObject descObject = null;
        String propertyValue = null;
        if (2 == positionType) {
            return null;
        }
        if (1 == positionType) {
            descObject = getDescObjectFromJar();
            if (null != descObject) {
                propertyValue = descObject.getPropertyNameAgainEx(i);
            }
        } else {
            descObject = getDescObjectFromUser();
            if (null == descObject) {
                descObject = getDescObjectFromJar();
                if (null != descObject) {
                    propertyValue = descObject.getPropertyNameAgainEx(i);
                }
            } else {
                propertyValue = descObject.getPropertyNameAgainEx(i);
                if (null == propertyValue) {
                    descObject = getDescObjectFromJar();
                    if (null != descObject) {
                        propertyValue = descObject.getPropertyNameAgainEx(i);
                    }
                }
            }
        }
        return propertyValue;
    }

    /**
     * 
     * 得到某个属性项的属性值
     * 
     * @param i
     *            想获得属性值的属性项的序号，序号从0开始
     * @return 返回指定序号的属性项的属性值
     */
    public InmValueItem getPropertyValue(int i) {
        InmPropertyItem propertyItem;
        InmValueItem propertyItem2 = null;
        // A local item whose value item is null falls through to the fallback, just as an
        // out-of-range index does.
        if ((i >= 0) && (i < vctPropertyItem.size())) {
            propertyItem = (InmPropertyItem) vctPropertyItem.elementAt(i);
            propertyItem2 = propertyItem.getPropertyValue();
            if (null == propertyItem2) {
                propertyItem2 = getPropertyValueAgain(i);
            }
        } else {
            propertyItem2 = getPropertyValueAgain(i);
        }
        return propertyItem2;
    }

    /**
     * Local-only; a null value item is returned as null, not looked up further.
     */
    private InmValueItem getPropertyValueAgainEx(int i) {
        InmPropertyItem propertyItem;
        InmValueItem propertyItem2;
        if ((i >= 0) && (i < vctPropertyItem.size())) {
            propertyItem = (InmPropertyItem) vctPropertyItem.elementAt(i);
            propertyItem2 = propertyItem.getPropertyValue();

        } else {
            propertyItem2 = null;
        }
        return propertyItem2;

    }

    private InmValueItem getPropertyValueAgain(int i) {
        // Same positionType dispatch; the jar copy is tried after the user copy only when the user
        // copy gave null.
        InmDescObject descObject = null;
        InmValueItem propertyValue = null;
        if (2 == positionType) {
            return null;
        }
        if (1 == positionType) {
            descObject = getDescObjectFromJar();
            if (null != descObject) {
                propertyValue = descObject.getPropertyValueAgainEx(i);
            }
        } else {
            descObject = getDescObjectFromUser();
            if (null == descObject) {
                descObject = getDescObjectFromJar();
                if (null != descObject) {
                    propertyValue = descObject.getPropertyValueAgainEx(i);
                }
            } else {
                propertyValue = descObject.getPropertyValueAgainEx(i);
                if (null == propertyValue) {
                    descObject = getDescObjectFromJar();
                    if (null != descObject) {
                        propertyValue = descObject.getPropertyValueAgainEx(i);
                    }
                }
            }
        }
        return propertyValue;
    }

    /**
     * 得到某个属性项的字符串值，如果这个属性项是一个数组，返回时，将每个数组项用'|'分开
     * 
     * @param i
     *            想获得属性值的属性项的序号，序号从0开始
     * @return 返回指定序号的属性项的字符串属性值
     * 
     */
    public String getStringPropertyValue(int i) {
        InmPropertyItem propertyItem;
        String propertyValue = null;
        // The string form comes from InmPropertyItem.getStringPropertyValue, which joins array
        // items with '|'. A null result triggers the fallback.
        if ((i >= 0) && (i < vctPropertyItem.size())) {
            propertyItem = (InmPropertyItem) vctPropertyItem.elementAt(i);
            propertyValue = propertyItem.getStringPropertyValue();
            if (null == propertyValue) {
                propertyValue = getStringPropertyValueAgain(i);
            }
        } else {
            propertyValue = getStringPropertyValueAgain(i);
        }
        return propertyValue;
    }

    /**
     * Local-only string value for the user or jar copy.
     */
    private String getStringPropertyValueAgainEx(int i) {
        InmPropertyItem propertyItem;
        if ((i >= 0) && (i < vctPropertyItem.size())) {
            propertyItem = (InmPropertyItem) vctPropertyItem.elementAt(i);
            return propertyItem.getStringPropertyValue();
        } else {
            return null;
        }
    }

    private String getStringPropertyValueAgain(int i) {
        // Same fallback order as the other index lookups.
        InmDescObject descObject = null;
        String propertyValue = null;
        if (2 == positionType) {
            return null;
        }
        if (1 == positionType) {
            descObject = getDescObjectFromJar();
            if (null != descObject) {
                propertyValue = descObject.getStringPropertyValueAgainEx(i);
            }
        } else {
            descObject = getDescObjectFromUser();
            if (null == descObject) {
                descObject = getDescObjectFromJar();
                if (null != descObject) {
                    propertyValue = descObject.getStringPropertyValueAgainEx(i);
                }
            } else {
                propertyValue = descObject.getStringPropertyValueAgainEx(i);
                if (null == propertyValue) {
                    descObject = getDescObjectFromJar();
                    if (null != descObject) {
                        propertyValue = descObject
                                .getStringPropertyValueAgainEx(i);
                    }
                }
            }
        }
        return propertyValue;
    }

    /**
     * 得到某个名字的属性项的属性值
     * 
     * @param sPropertyName
     *            想获得属性值的属性项的名字
     * @return 返回指定名字的属性项的字符串属性值， 如果这个属性项是一个数组，返回时，将每个数组项用'|'分开
     */
    public String getStringPropertyValue(String sPropertyName) {
        // If a local name matches, its string value is returned even when null, without consulting
        // the fallback; the fallback runs only when no name matches.
        sPropertyName = sPropertyName.trim();
        for (int i = 0; i < vctPropertyItem.size(); i++) {
            InmPropertyItem propertyItem = (InmPropertyItem) vctPropertyItem
                    .elementAt(i);
            if (propertyItem.getPropertyName().trim().equals(sPropertyName)) {
                return propertyItem.getStringPropertyValue();
            }
        }
        return getStringPropertyValueAgain(sPropertyName);
    }

    /**
     * 专用于GEN文件的属性值获取函数,
     * 
     * @param sPropertyName
     *            想获得属性值的属性项的名字
     * @return 返回指定名字的属性项的字符串属性值， 如果这个属性项是一个数组，返回时，将每个数组项用'|'分开
     */
    public String getStringPropertyValueForGEN(String sPropertyName) {
        // Matches the trimmed stored name, or the trimmed stored name with its first character
        // dropped. For example, a stored "XPort" matches the query "Port" via substring(1).
        sPropertyName = sPropertyName.trim();
        for (int i = 0; i < vctPropertyItem.size(); i++) {
            InmPropertyItem propertyItem = (InmPropertyItem) vctPropertyItem
                    .elementAt(i);
            if (propertyItem.getPropertyName().trim().equals(sPropertyName)
                    || ((propertyItem.getPropertyName().length() >= 2) && (propertyItem
                            .getPropertyName().trim().substring(1)
                            .equals(sPropertyName)))) {
                return propertyItem.getStringPropertyValue();
            }
        }
        // Unlike the other name lookups, there is no user or jar fallback here.
        return null;
    }

    /**
     * Local-only name search returning the first match's string value.
     */
    private String getStringPropertyValueAgainEx(String sPropertyName) {
        sPropertyName = sPropertyName.trim();
        for (int i = 0; i < vctPropertyItem.size(); i++) {
            InmPropertyItem propertyItem = (InmPropertyItem) vctPropertyItem
                    .elementAt(i);
            if (propertyItem.getPropertyName().trim().equals(sPropertyName)) {
                return propertyItem.getStringPropertyValue();
            }
        }

        return null;
    }

    private String getStringPropertyValueAgain(String sPropertyName) {
        // Name-based counterpart of getStringPropertyValueAgain(int), with the same source order.
        InmDescObject descObject = null;
        String propertyValue = null;
        if (2 == positionType) {
            return null;
        }
        if (1 == positionType) {
            descObject = getDescObjectFromJar();
            if (null != descObject) {
                propertyValue = descObject
                        .getStringPropertyValueAgainEx(sPropertyName);
            }
        } else {
            descObject = getDescObjectFromUser();
            if (null == descObject) {
                descObject = getDescObjectFromJar();
                if (null != descObject) {
                    propertyValue = descObject
                            .getStringPropertyValueAgainEx(sPropertyName);
                }
            } else {
                propertyValue = descObject
                        .getStringPropertyValueAgainEx(sPropertyName);
                if (null == propertyValue) {
                    descObject = getDescObjectFromJar();
                    if (null != descObject) {
                        propertyValue = descObject
                                .getStringPropertyValueAgainEx(sPropertyName);
                    }
                }
            }
        }
        return propertyValue;
    }

    /**
     * 得到某个属性项的字符串属性值数组，如果这个属性项不是一个数组，返回值为null。
     * 
     * @param i
     *            想获得属性值的属性项的序号，序号从0开始
     * @return 返回指定序号的属性项的字符串属性值数组,如果不是数组，返回值为null
     */
    public String[] getStringPropertyValueArray(int i) {
        InmPropertyItem propertyItem;
        InmValueItem valueItem;

        // Three cases: a missing value item falls back, a value item of type 1 returns null at
        // once, and any other type is cast to InmStringValueItem.
        if ((i >= 0) && (i < vctPropertyItem.size())) {
            propertyItem = (InmPropertyItem) vctPropertyItem.elementAt(i);
            valueItem = propertyItem.getPropertyValue();
            if (null == valueItem) {
                return getStringPropertyValueArrayAgain(i);
            }

            // A type-1 value ends the lookup here; the fallback copies are not searched.
            if (1 == valueItem.getType()) {
                return null;
            }
            String[] propertyValueArray = ((InmStringValueItem) valueItem)
                    .getValue();
            // An empty array result from the local item is retried in the user or jar copy.
            if (null == propertyValueArray) {
                propertyValueArray = getStringPropertyValueArrayAgain(i);
            }
            return propertyValueArray;
        }
        return getStringPropertyValueArrayAgain(i);

    }

    /**
     * Local-only array lookup applying the same type-1 rule but never falling back.
     */
    private String[] getStringPropertyValueArrayAgainEx(int i) {
        InmPropertyItem propertyItem;
        InmValueItem valueItem;

        if ((i >= 0) && (i < vctPropertyItem.size())) {
            propertyItem = (InmPropertyItem) vctPropertyItem.elementAt(i);
            valueItem = propertyItem.getPropertyValue();
            if (null == valueItem) {
                return null;
            }
            if (1 == valueItem.getType()) {
                return null;
            }
            return ((InmStringValueItem) valueItem).getValue();
        }
        return null;
    }

    private String[] getStringPropertyValueArrayAgain(int i) {
        // Same positionType dispatch, returning the first non-null array.
        InmDescObject descObject = null;
        String[] propertyValue = null;
        if (2 == positionType) {
            return null;
        }
        if (1 == positionType) {
            descObject = getDescObjectFromJar();
            if (null != descObject) {
                propertyValue = descObject
                        .getStringPropertyValueArrayAgainEx(i);
            }
        } else {
            descObject = getDescObjectFromUser();
            if (null == descObject) {
                descObject = getDescObjectFromJar();
                if (null != descObject) {
                    propertyValue = descObject
                            .getStringPropertyValueArrayAgainEx(i);
                }
            } else {
                propertyValue = descObject
                        .getStringPropertyValueArrayAgainEx(i);
                if (null == propertyValue) {
                    descObject = getDescObjectFromJar();
                    if (null != descObject) {
                        propertyValue = descObject
                                .getStringPropertyValueArrayAgainEx(i);
                    }
                }
            }
        }
        return propertyValue;
    }

    /**
     * 得到某个名字的属性项的字符串属性值数组，如果这个属性项不是一个数组，返回值为null
     * 
     * @param sPropertyName
     *            想获得属性值的属性项的名字
     * @return 返回指定名字的属性项的字符串属性值数组，如果不是数组，返回值为null
     */
    public String[] getStringPropertyValueArray(String sPropertyName) {
        InmPropertyItem propertyItem;
        InmValueItem valueItem;

        // Only the first trimmed-name match is examined. A later item with the same name is never
        // reached, even if the first gives null.
        sPropertyName = sPropertyName.trim();
        for (int i = 0; i < vctPropertyItem.size(); i++) {
            propertyItem = (InmPropertyItem) vctPropertyItem.elementAt(i);
            if (propertyItem.getPropertyName().trim().equals(sPropertyName)) {
                valueItem = propertyItem.getPropertyValue();
                if (null == valueItem) {
                    // The matching item has no value item, so the fallback is searched by name.
                    return getStringPropertyValueArrayAgain(sPropertyName);
                }
                if (1 == valueItem.getType()) {
                    return null;
                }
                String[] propertyValueArray = ((InmStringValueItem) valueItem)
                        .getValue();
                if (null == propertyValueArray) {
                    propertyValueArray = getStringPropertyValueArrayAgain(sPropertyName);
                }
                return propertyValueArray;
            }
        }
        // No local name matched, so the user and/or jar copies are searched by name.
        return getStringPropertyValueArrayAgain(sPropertyName);
    }

    /**
     * Local-only name search with the same null and type-1 rules as the public overload.
     */
    private String[] getStringPropertyValueArrayAgainEx(String sPropertyName) {
        InmPropertyItem propertyItem;
        InmValueItem valueItem;
        sPropertyName = sPropertyName.trim();
        for (int i = 0; i < vctPropertyItem.size(); i++) {
            propertyItem = (InmPropertyItem) vctPropertyItem.elementAt(i);
            if (propertyItem.getPropertyName().trim().equals(sPropertyName)) {
                valueItem = propertyItem.getPropertyValue();
                if (null == valueItem) {
                    return null;
                }
                if (1 == valueItem.getType()) {
                    return null;
                }
                return ((InmStringValueItem) valueItem).getValue();
            }
        }

        return null;
    }

    private String[] getStringPropertyValueArrayAgain(String sPropertyName) {
        // Name-based array fallback using the usual none / jar / user-then-jar order.
        InmDescObject descObject = null;
        String[] propertyValue = null;
        if (2 == positionType) {
            return null;
        }
        if (1 == positionType) {
            descObject = getDescObjectFromJar();
            if (null != descObject) {
                propertyValue = descObject
                        .getStringPropertyValueArrayAgainEx(sPropertyName);
            }
        } else {
            descObject = getDescObjectFromUser();
            if (null == descObject) {
                descObject = getDescObjectFromJar();
                if (null != descObject) {
                    propertyValue = descObject
                            .getStringPropertyValueArrayAgainEx(sPropertyName);
                }
            } else {
                propertyValue = descObject
                        .getStringPropertyValueArrayAgainEx(sPropertyName);
                if (null == propertyValue) {
                    descObject = getDescObjectFromJar();
                    if (null != descObject) {
                        propertyValue = descObject
                                .getStringPropertyValueArrayAgainEx(sPropertyName);
                    }
                }
            }
        }
        return propertyValue;
    }

    /**
     * 得到某个名字的属性项的属性值
     * 
     * @param sPropertyName
     *            想获得属性值的属性项的名字
     * @return 返回指定名字的属性项的属性值
     */
    public InmValueItem getPropertyValue(String sPropertyName) {
        InmValueItem valueItem = null;
        InmPropertyItem propertyItem;
        // The first trimmed-name match is used. If its value item is null, the fallback is
        // searched by name; an absent name also falls back.
        sPropertyName = sPropertyName.trim();
        for (int i = 0; i < vctPropertyItem.size(); i++) {
            propertyItem = (InmPropertyItem) vctPropertyItem.elementAt(i);
            if (propertyItem.getPropertyName().trim().equals(sPropertyName)) {
                valueItem = propertyItem.getPropertyValue();
                if (null == valueItem) {
                    valueItem = getPropertyValueAgain(sPropertyName);
                }
                return valueItem;
            }
        }

        return getPropertyValueAgain(sPropertyName);
    }

    /**
     * Local-only; returns the matching item's value item as is, possibly null.
     */
    private InmValueItem getPropertyValueAgainEx(String sPropertyName) {

        InmPropertyItem propertyItem;
        sPropertyName = sPropertyName.trim();
        for (int i = 0; i < vctPropertyItem.size(); i++) {
            propertyItem = (InmPropertyItem) vctPropertyItem.elementAt(i);
            if (propertyItem.getPropertyName().trim().equals(sPropertyName)) {
                return propertyItem.getPropertyValue();
            }
        }

        return null;
    }

    private InmValueItem getPropertyValueAgain(String sPropertyName) {
        // Returns the first non-null value item from the copies that positionType allows.
        InmDescObject descObject = null;
        InmValueItem propertyValueItem = null;

        if (2 == positionType) {
            return null;
        }
        if (1 == positionType) {
            descObject = getDescObjectFromJar();
            if (null != descObject) {
                propertyValueItem = descObject
                        .getPropertyValueAgainEx(sPropertyName);
            }
        } else {
            descObject = getDescObjectFromUser();
            if (null == descObject) {
                descObject = getDescObjectFromJar();
                if (null != descObject) {
                    propertyValueItem = descObject
                            .getPropertyValueAgainEx(sPropertyName);
                }
            } else {
                propertyValueItem = descObject
                        .getPropertyValueAgainEx(sPropertyName);
                if (null == propertyValueItem) {
                    descObject = getDescObjectFromJar();
                    if (null != descObject) {
                        propertyValueItem = descObject
                                .getPropertyValueAgainEx(sPropertyName);
                    }
                }
            }
        }
        return propertyValueItem;
    }

    /**
     * 得到该对象描述行中的第一个属性项
     * 
     * @return 返回第一个属性项
     */
    public InmPropertyItem firstPropertyItem() {
        // Restarts the shared cursor. With three items, first returns item 0, nextPropertyItem
        // returns items 1 and 2, and the next call gives null.
        currentPointer = 1;
        if (currentPointer > vctPropertyItem.size()) {
            return null;
        }
        return (InmPropertyItem) vctPropertyItem.elementAt(currentPointer - 1);
    }

    /**
     * 得到该对象描述行中的下一个属性项，
     * 
     * @return 返回下一个属性项对象，如果当前属性已经是最后一个属性项，返回null
     */
    public InmPropertyItem nextPropertyItem() {
        // The cursor starts at 0, so calling this before firstPropertyItem returns item 0. Both
        // methods move the same cursor.
        if (currentPointer >= vctPropertyItem.size()) {
            return null;
        }
        currentPointer++;
        return (InmPropertyItem) vctPropertyItem.elementAt(currentPointer - 1);
    }

    // 解析'='之前的对象名，并把'='之后的内容写回newSObjectLine
    private boolean getAreaPropertyNameInInitialize(String sObjectLine,
            StringBuilder newSObjectLine) {
        // Appends the unescaped object name into sObjectName, which the caller must already have
        // created. On success, newSObjectLine is replaced with the trimmed text after the first
        // unescaped '='.
        if ((null == sObjectLine) || (null == newSObjectLine)) {
            return false;
        }
        final int INT_ZERO = 0;
        final int INT_ONE = 1;

        int iPos = 0;
        char ch;
        boolean bConverted = false;
        boolean bGetObjectName = false;

        for (iPos = INT_ZERO; iPos < sObjectLine.length(); iPos++) {
            ch = sObjectLine.charAt(iPos);
            // A backslash escapes the next character; a doubled backslash yields one literal
            // backslash in the name.
            if ('\\' == ch) {
                if (bConverted) {
                    bConverted = false;
                    sObjectName.append(ch);
                } else {
                    bConverted = true;
                }
            } else if (('(' == ch) || (')' == ch) || ('|' == ch)) {
                if (!bConverted) {
                    return false;
                }
                sObjectName.append(ch);
                bConverted = false;
            } else if ('=' == ch) {
                if (!bConverted) {
                    bGetObjectName = true;

                    newSObjectLine.delete(0, newSObjectLine.length());
                    newSObjectLine.append(sObjectLine.substring(iPos
                            + INT_ONE).trim());
                    return bGetObjectName;
                } else {
                    sObjectName.append(ch);
                    bConverted = false;
                }
            } else {
                // A backslash before an ordinary character is rejected.
                if (bConverted) {
                    return false;
                }
                sObjectName.append(ch);
            }
        }
        // Reached when the line has no unescaped '='; the result is false and newSObjectLine is
        // left unchanged.
        return bGetObjectName;
    }

    /**
     * 
     * 从该对象描述行的字符串进行解释，形成一个对象
     * 
     * @param sObjectLine
     *            待分析的对象描述行的字符串
     * @return 如果解析一切正常，返回true,如果解析中出现格式错误，返回false.
     */
    public boolean initialize(InmAreaDescObject areaObject, String sObjectLine) {

        // An empty line or a null area is rejected before any field is changed.
        if (0 == sObjectLine.length()) {
            return false;
        }
        if (null == areaObject) {
            return false;
        }

        final int INT_ZERO = 0;
        final int INT_ONE = 1;
        int iPos = 0;

        // The area and a fresh name buffer are set before parsing. A false return can therefore
        // leave a partial name and properties that were already added. Earlier items in
        // vctPropertyItem are not cleared, so a repeated call appends to them.
        this.areaObject = areaObject;
        sObjectName = new StringBuffer();
        String tmpSObjectLine = sObjectLine;
        StringBuilder newSObjectLineBuffer = new StringBuilder(sObjectLine);
        boolean bGetObjectName = getAreaPropertyNameInInitialize(tmpSObjectLine,
                newSObjectLineBuffer);
        if (!bGetObjectName) {
            return false;
        }

        char ch;
        boolean bConverted = false;
        // Parser state: 1 reads a property name, 2 reads the text inside the value's parentheses.
        int iValueType = INT_ONE;
        StringBuffer sTempValue = new StringBuffer();
        String propertyName = "";
        String propertyValue = "";
        String newSObjectLine = newSObjectLineBuffer.toString();
        for (iPos = INT_ZERO; iPos < newSObjectLine.length(); iPos++) {
            ch = newSObjectLine.charAt(iPos);
            // In state 1, text (including spaces between items) accumulates in sTempValue until an
            // unescaped '(' ends the name.
            if (iValueType == INT_ONE) {
                if ('\\' == ch) {
                    if (bConverted) {
                        bConverted = false;
                        sTempValue.append(ch);
                    } else {
                        bConverted = true;
                    }
                } else if ('(' == ch) {
                    if (bConverted) {
                        sTempValue.append(ch);
                        bConverted = false;
                    } else {
                        // The name is trimmed here. For "a(1) b(2|3)", the second name is " b"
                        // before trimming and "b" after.
                        propertyName = sTempValue.toString();
                        propertyName = propertyName.trim();
                        sTempValue.setLength(INT_ZERO);
                        iValueType = 2;
                    }
                } else if ((')' == ch) || ('=' == ch) || ('|' == ch)) {
                    // Unescaped ')', '=' or '|' cannot appear in a name.
                    if (!bConverted) {
                        return false;
                    }
                    sTempValue.append(ch);
                    bConverted = false;
                } else {
                    if (bConverted) {
                        return false;
                    }

                    sTempValue.append(ch);
                }
            } else if (iValueType == 2) {
                // Inside a value, the escaping backslash is kept in the stored text, so escapes
                // stay in their raw form, e.g. "\)" is stored as backslash plus ')'.
                if ('\\' == ch) {
                    if (bConverted) {
                        bConverted = false;
                        sTempValue.append(ch);
                    } else {
                        bConverted = true;
                        sTempValue.append(ch);
                    }
                } else if (')' == ch) {
                    // An unescaped ')' closes the value; it becomes an InmStringValueItem and
                    // parsing returns to state 1.
                    if (!bConverted) {

                        propertyValue = sTempValue.toString();
                        sTempValue.setLength(INT_ZERO);
                        iValueType = INT_ONE;

                        // A value with an empty name, such as "(1)", makes the whole line invalid.
                        if (0 >= propertyName.length()) {
                            return false;
                        }

                        vctPropertyItem.add(new InmPropertyItem(propertyName,
                                new InmStringValueItem(propertyValue)));
                        propertyName = "";
                        iValueType = INT_ONE;
                    } else {
                        sTempValue.append(ch);
                        bConverted = false;
                    }

                } else if (('(' == ch) || ('=' == ch)) {
                    // '(' and '=' must be escaped inside a value.
                    if (!bConverted) {
                        return false;
                    }
                    sTempValue.append(ch);
                    bConverted = false;
                } else if ('|' == ch) {
                    if (bConverted) {
                        sTempValue.append(ch);
                        bConverted = false;
                    } else {
                        sTempValue.append(ch);
                    }
                } else if ('n' == ch) {
                    if (bConverted) {
                        sTempValue.append('\n');
                        bConverted = false;
                    } else {
                        sTempValue.append(ch);
                    }
                } else {
                    // Any other escaped character inside a value is rejected.
                    if (bConverted) {
                        return false;
                    }

                    sTempValue.append(ch);
                }
            } else if (iValueType == 3) {
                if ('\\' == ch) {
                    if (bConverted) {
                        bConverted = false;
                        sTempValue.append(ch);
                    } else {
                        bConverted = true;
                        sTempValue.append(ch);
                    }
                } else if (('(' == ch) || (')' == ch) || ('=' == ch)) {
                    if (!bConverted) {
                        return false;
                    }
                    sTempValue.append(ch);
                    bConverted = false;
                } else if ('|' == ch) {
                    if (bConverted) {
                        sTempValue.append(ch);
                        bConverted = false;
                    } else {
                        sTempValue.append(ch);
                    }
                } else {
                    if (bConverted) {
                        return false;
                    }
                    sTempValue.append(ch);
                }
            }
        }
        // Success only when nothing is pending. For example "a(1) b" leaves "b" unconsumed and
        // returns false, as does an unclosed value like "a(1".
        if (0 >= sTempValue.length()) {
            return true;
        }
        return false;
    }

    /**
     * 
     * 把该对象的内容转换成字符串
     * 
     * @return 返回该对象的字符串形式
     */
    @Override
    public String toString() {
        // Each item's own toString is written after a single space, so the result reads name=
        // followed by the space-separated items.
        StringBuffer sDescObject = new StringBuffer(sObjectName.toString())
                .append('=');
        for (int i = 0; i < vctPropertyItem.size(); i++) {
            sDescObject.append(' ').append(
                    ((InmPropertyItem) vctPropertyItem.elementAt(i)).toString());
        }
        return sDescObject.toString();
    }

    /**
     * 
     * 指定属性项，重设其属性值
     * 
     * @param i
     *            想修改属性值的属性项的序号,从0开始
     * @param sPropertyValue
     *            新赋给属性的字符串形式属性值
     */
    public void setPropertyValue(int i, String sPropertyValue) {
        // The value is passed through InmPropertyItemEx.preProcessPropertyString before storing;
        // an out-of-range index is ignored without error.
        String sOriginalValue = InmPropertyItemEx
                .preProcessPropertyString(sPropertyValue);
        if ((0 <= i) && (i < vctPropertyItem.size())) {
            ((InmPropertyItem) vctPropertyItem.elementAt(i))
                    .setPropertyValue(sOriginalValue);
        }
    }

    /**
     * 
     * 指定属性名，重设其属性值
     * 
     * @param sPropertyName
     *            想修改属性值的属性项的名字
     * @param sPropertyValue
     *            新赋给属性的字符串形式属性值
     */
    public void setPropertyValue(String sPropertyName, String sPropertyValue) {
        String sOriginalValue = InmPropertyItemEx
                .preProcessPropertyString(sPropertyValue);
        InmPropertyItem propertyItem;
        for (int i = 0; i < vctPropertyItem.size(); i++) {
            propertyItem = (InmPropertyItem) vctPropertyItem.elementAt(i);
            // The query is trimmed but the stored name is compared untrimmed, and only the first
            // match is updated. If nothing matches, nothing changes and no fallback is involved.
            if (sPropertyName.trim().equals(propertyItem.getPropertyName())) {
                propertyItem.setPropertyValue(sOriginalValue);
                return;
            }
        }

    }

    /**
     * 
     * 指定属性项，重设其属性值，其中属性值为一个数组
     * 
     * @param i
     *            想修改属性值的属性项的序号,从0开始
     * @param sPropertyValueArray
     *            新赋给属性的字符串数组
     */
    public void setPropertyValue(int i, String[] sPropertyValueArray) {
        StringBuffer sOriginalValue = new StringBuffer();
        String sTempValue = "";
        // Each element is preprocessed and the results are joined with '|'. For example {"a","b"}
        // is stored as the two processed parts separated by '|', and an empty array stores "".
        for (int ii = 0; ii < sPropertyValueArray.length; ii++) {

            sTempValue = InmPropertyItemEx
                    .preProcessPropertyString(sPropertyValueArray[ii]);
            sOriginalValue.append(sTempValue);
            if (ii < (sPropertyValueArray.length - 1)) {
                sOriginalValue.append('|');
            }
        }
        // The index is checked only after joining; an out-of-range index discards the joined text.
        if ((0 <= i) && (i < vctPropertyItem.size())) {
            ((InmPropertyItem) vctPropertyItem.elementAt(i))
                    .setPropertyValue(sOriginalValue.toString());
        }
    }

    /**
     * 
     * 指定属性项，重设其属性值，其中属性值为一个数组
     * 
     * @param sPropertyName
     *            想修改属性值的属性项的名字
     * @param sPropertyValueArray
     *            新赋给属性的字符串数组
     */
    public void setPropertyValue(String sPropertyName,
            String[] sPropertyValueArray) {
        StringBuffer sOriginalValue = new StringBuffer();
        String sTempValue = "";
        InmPropertyItem propertyItem;
        // Same preprocessing and '|' joining as the index overload.
        for (int ii = 0; ii < sPropertyValueArray.length; ii++) {

            sTempValue = InmPropertyItemEx
                    .preProcessPropertyString(sPropertyValueArray[ii]);
            sOriginalValue.append(sTempValue);
            if (ii < (sPropertyValueArray.length - 1)) {
                sOriginalValue.append('|');
            }

        }
        for (int i = 0; i < vctPropertyItem.size(); i++) {
            propertyItem = (InmPropertyItem) vctPropertyItem.elementAt(i);
            // Stored names are compared untrimmed, and only the first match is replaced.
            if (sPropertyName.trim().equals(propertyItem.getPropertyName())) {
                propertyItem.setPropertyValue(sOriginalValue.toString());
                return;
            }
        }

    }

    /**
     * 
     * 增加属性项
     * 
     * @param name
     *            新增属性项的名字
     * @param value
     *            新增属性项的全部字符串值
     */
    public void addProperty(String name, String value) {
        char ch;
        int iPos = 0;
        int objectLineLength = value.length();
        StringBuffer valueTp = new StringBuffer();
        // '(', ')', '|' and '=' get a backslash prefix, matching the escaped form that initialize
        // stores. For example "1|2" is stored as "1\|2".
        for (iPos = 0; iPos < objectLineLength; iPos++) {
            ch = value.charAt(iPos);
            if (('(' != ch) && (')' != ch) && ('|' != ch) && ('=' != ch)) {
                valueTp.append(ch);
            } else {
                valueTp.append("\\").append(ch);
            }
        }
        // The name is not checked for duplicates, and name lookups return the first item with a
        // given name, so a later duplicate is only reachable by index.
        InmPropertyItem item = new InmPropertyItem(name, new InmStringValueItem(
                valueTp.toString()));
        vctPropertyItem.add(item);
    }

    /**
     * 清除全部属性项
     * 
     */
    public void clearProperty() {
        // Only the property list is emptied; the object name, area and iteration cursor are left
        // unchanged.
        vctPropertyItem.clear();
    }

    private String getLogInfo() {
        String fileName = "";
        String areaName = "";
        String objectName = "";
        InmFileDescObject fileDesc = null;

        if (null == areaObject) {
            return null;
        }

        fileDesc = areaObject.getFileDescObject();
        if (null == fileDesc) {
            return null;
        }
        fileName = areaObject.getFileName();
        areaName = areaObject.getAreaNameAgainEx();
        objectName = getObjectName();
        StringBuffer buffer = new StringBuffer();
        buffer.append(" fileName = ").append(fileName);
        buffer.append(" areaName = ").append(areaName);
        buffer.append(" objectName = ").append(objectName);
        return buffer.toString();
    }

    /**
     * Finds the object with this name in the same area of the same-named file as loaded by
     * InmProfileFactory.getFileDescObjectFromUser. It returns null at any missing link.
     */
    private InmDescObject getDescObjectFromUser() {
        String fileName = "";
        String areaName = "";
        String objectName = "";
        InmFileDescObject fileDesc;
        InmFileDescObject fileObject;
        InmAreaDescObject areaObject;
        InmDescObject descObject;

        fileDesc = null;
        descObject = null;

        // The local areaObject shadows the field, so this.areaObject is the owning area and the
        // local one is the area found in the other file.
        if (null == this.areaObject) {
            return null;
        }

        fileDesc = this.areaObject.getFileDescObject();
        if (null == fileDesc) {
            return null;
        }
        fileName = this.areaObject.getFileName();
        areaName = this.areaObject.getAreaNameAgainEx();
        objectName = getObjectName();
        StringBuffer buffer = new StringBuffer();
        buffer.append(" fileName = " + fileName);
        buffer.append(" areaName = " + areaName);
        buffer.append(" objectName = " + objectName);
        // No fallback copy is used when the owning file description has an absolute file name.
        if (null != fileDesc.getAbsFileName()) {
            return null;
        }

        fileObject = InmProfileFactory.getFileDescObjectFromUser(fileName);

        if (null == fileObject) {
            return null;
        }

        // The false argument is passed to the area lookup unchanged.
        areaObject = fileObject.getAreaDescObjectEX(areaName, false);
        if (null == areaObject) {
            return null;
        }

        // getDescObjectAgainEx is given this object's name, so the copy is matched by object name
        // within the area of the same name.
        descObject = areaObject.getDescObjectAgainEx(getObjectName());
        if (null == descObject) {
            return null;
        }
        return descObject;
    }

    /**
     * Same chain as getDescObjectFromUser, but the file comes from
     * InmProfileFactory.getFileDescObjectFromJar.
     */
    private InmDescObject getDescObjectFromJar() {
        String fileName = "";
        String areaName = "";
        String objectName = "";
        InmFileDescObject fileDesc;
        InmFileDescObject fileObject;
        InmAreaDescObject areaObject;
        InmDescObject descObject;

        fileDesc = null;
        descObject = null;

        if (null == this.areaObject) {
            return null;
        }

        fileDesc = this.areaObject.getFileDescObject();
        if (null == fileDesc) {
            return null;
        }
        fileName = this.areaObject.getFileName();
        areaName = this.areaObject.getAreaNameAgainEx();
        objectName = getObjectName();
        StringBuffer buffer = new StringBuffer();
        buffer.append(" fileName = " + fileName);
        buffer.append(" areaName = " + areaName);
        buffer.append(" objectName = " + objectName);
        // As with the user copy, a file with an absolute name gets no jar fallback.
        if (null != fileDesc.getAbsFileName()) {
            return null;
        }
        fileObject = InmProfileFactory.getFileDescObjectFromJar(fileName);

        if (null == fileObject) {
            return null;
        }

        areaObject = fileObject.getAreaDescObjectEX(areaName, false);
        if (null == areaObject) {
            return null;
        }

        descObject = areaObject.getDescObjectAgainEx(getObjectName());
        if (null == descObject) {
            return null;
        }
        return descObject;
    }

    /**
     * Selects the fallback sources: 2 none, 1 jar only, any other value (default -1) user copy
     * first, then jar.
     */
    private int positionType = -1;

    public int getPositionType() {
        return positionType;
    }

    /**
     * Takes effect on the next lookup; values other than 1 and 2 all behave like the default.
     */
    public void setPositionType(int positionType) {
        this.positionType = positionType;
    }

}
