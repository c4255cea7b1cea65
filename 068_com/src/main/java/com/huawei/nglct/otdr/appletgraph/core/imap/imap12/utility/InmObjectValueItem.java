/*
 * Holds a backslash-escaped text value that names one or more objects separated by '|', and
 * resolves it against an InmAreaDescObject. A backslash escapes '\', '(', ')', '=' and '|'. An
 * unescaped '(', ')' or '=', or a backslash before any other character, makes the value invalid.
 * getStringValue returns the unescaped text, getValue looks up each name, and toString returns the
 * raw stored form.
 */
package com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility;

import java.util.Vector;

public class InmObjectValueItem extends InmValueItem {

    private String sObjectNames = null;    
    private InmAreaDescObject areaObject;

    public InmObjectValueItem(InmAreaDescObject areaObject_, String sObjectNames_ ) {
        
        super(1);
        areaObject = areaObject_;
        sObjectNames = sObjectNames_;
    }
    
    /**
     * エスケープを解除した値を取得
     *
     */
    public String getStringValue(){
        // In this method an unescaped '|' also makes the result null. For example, "a\|b" gives
        // "a|b", but "a|b" gives null.
        if( null == sObjectNames ){
            return null;
        }
        int iPos;
        char ch;
        boolean bConverted = false;
        StringBuilder sTempValueB = new StringBuilder();
        for( iPos = 0; iPos < sObjectNames.length(); iPos++ ){
            ch = sObjectNames.charAt( iPos );
            if( '\\' == ch ){
                if( bConverted ){
                    sTempValueB.append(ch);
                    bConverted = false;
                }else{
                    bConverted = true;
                }
            }else if( '(' == ch || ')' == ch || '=' == ch || '|' == ch){
                if( bConverted ){
                    sTempValueB.append(ch);
                    bConverted = false;
                }else{
                    return null;
                }
            }else{
                if( bConverted ){
                    return null;
                }else{
                    sTempValueB.append(ch);
                }
            }
        }
        // A trailing lone backslash is dropped without error. For example, "ab\" gives "ab".
        return sTempValueB.toString();
    }
    
    /**
     * 取得
     *
     */
    public InmDescObject[] getValue(){
        int iPos;
        int i, iSize;
        char ch;
        String sTempValue;
        InmDescObject descObjectTemp;
        InmDescObject[] descTemp;
        boolean bConverted = false;

        Vector values = new Vector();
        // Null or empty text gives null, not an empty array.
        if( null == sObjectNames ||
            0 == sObjectNames.length() ){
            values = null;
            return null;
        }
        sTempValue = "";
        for( iPos = 0; iPos < sObjectNames.length(); iPos++ ){
            ch = sObjectNames.charAt( iPos );
            if( '\\' == ch ){
                if( bConverted ){
                    sTempValue = sTempValue + ch;
                    bConverted = false;
                }else{
                    bConverted = true;
                }
            }else if( '(' == ch || ')' == ch || '=' == ch ){
                if( bConverted ){
                    sTempValue = sTempValue + ch;
                    bConverted = false;
                }else{
                    values = null;
                    return null;
                }
            }else if( '|' == ch ){
                if( bConverted ){
                    sTempValue = sTempValue + ch;
                    bConverted = false;
                }else{
                    // Each name is trimmed before lookup, and names that getDescObject does not
                    // resolve are silently skipped. For example, "A | B\|C" looks up "A" and
                    // "B|C".
                    sTempValue = sTempValue.trim();
                    descObjectTemp = areaObject.getDescObject(
                        sTempValue);
                    if( null != descObjectTemp ){
                        values.add(descObjectTemp);
                    }
                    sTempValue = "";
                }
            }else{
                if( bConverted ){
                    values = null;
                    return null;
                }else{
                    sTempValue = sTempValue + ch;
                }
            }
        }
        // 一番後ろを処理
        sTempValue = sTempValue.trim();
        // Handles the last segment, since it has no '|' after it. A blank last segment is not
        // looked up.
        if( 0 < sTempValue.length() ){
            sTempValue = sTempValue.trim();
            descObjectTemp = areaObject.getDescObject(
                sTempValue);
            if( null != descObjectTemp ){
                values.add(descObjectTemp);
            }
        }
        // Copied into a typed array; the result can be empty if no name resolved.
        iSize = values.size();
        descTemp = new InmDescObject[iSize];
        for( i = 0; i < iSize; i++ ){
            descTemp[i] = (InmDescObject)values.elementAt(i);
        }
        return descTemp;
    }

    /**
     * 文字列化
     *
     */
    public String toString(){
        // Returns the escaped form exactly as stored.
        return sObjectNames;
    }

    /**
     * 変更
     *
     */
    public void setValue(String newValue) {
        // Stored without validation; malformed escapes only show up later, as null from the
        // getters.
        sObjectNames = newValue;
    }
}
