/*
 * Edits combo box items as integers in a bounded text field and hands the combo back an item of
 * the same type it was given. setItem records the shown item in oldValue. getItem compares the
 * edited text with that item to decide whether to return the item itself, the plain text, or a new
 * object of the item's class.
 */
package com.huawei.nglct.otdr.appletgraph.core.util;

import com.huawei.nglct.otdr.appletgraph.common.TEAppletLogMgr;
import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.InmIntegerTextField;

import java.lang.reflect.Method;

import javax.swing.BorderFactory;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.plaf.basic.BasicComboBoxEditor;

/**
 * @Description ComboBoxエディター
 *              ● 整数を編集する
 * 
 */
public class TEIntegerComboBoxEditor extends BasicComboBoxEditor {
    /**
     * The item last passed to setItem with a non-null value; a null item does not clear it.
     */
    private Object oldValue;
    private int minValue;

    /**
     * コンストラクタ
     *       ・枠をつけない
     * @param min 最小
     * @param max 最大
     */
    public TEIntegerComboBoxEditor(int min, int max) {
        this(min, max, false);
    }

    /**
     * コンストラクタ
     * @param min 最小
     * @param max 最大
     * @param withBorder true 枠をつける
     */
    public TEIntegerComboBoxEditor(int min, int max, boolean withBorder) {
        this.minValue = min;
        editor = new IntegerTextField(min, max);
        if(withBorder) {
            editor.setBorder(BorderFactory.createEtchedBorder());
        }
        else {
            editor.setBorder(null);
        }
    }

    /**
     * エディターを取得
     * @return JTextField エディター
     */
    public JTextField getEditor() {
        return editor;
    }

    /**
     * アイテムを設定
     * @param anObject
     */
    public void setItem(Object anObject) {
        if(anObject != null) {
            if(anObject instanceof TENameValuePair) {
                TENameValuePair d = (TENameValuePair)anObject;
                editor.setText(String.valueOf(d.value));
            }
            else {
                editor.setText(anObject.toString());
            }
            oldValue = anObject;
        }
        else {
            // A null item shows the minimum instead of an empty field.
            editor.setText(String.valueOf(minValue));
        }
    }

    public Object getItem() {
        Object newValue = editor.getText();
        // When there is no earlier item, or it is a String, the text is returned as is.
        if(oldValue != null && !(oldValue instanceof String)) {
            if(newValue.equals(oldValue.toString())) {
                return oldValue;
            }
            else if(oldValue instanceof TENameValuePair) {
                // For a name/value pair whose number is unchanged, the text string is returned,
                // not the pair.
                if(newValue.equals(String.valueOf(((TENameValuePair)oldValue).value))) {
                    //文字なので
                    return newValue;
                }
            }

            // 以前の値と同じ型に変換する
            Class clazz = oldValue.getClass();
            try {
                // Converts the text through the old item's public static valueOf(String); for
                // example, an Integer item with the text 12 gives Integer 12. If no such method
                // exists or the call throws, the error is logged and the plain text is returned.
                Method method = clazz.getMethod("valueOf",
                    new Class[] {String.class});
                newValue = method.invoke(oldValue, new Object[] {editor.getText()});
            }
            catch(Exception ex) {
                TEAppletLogMgr.error("TEIntegerComboBoxEditor.getItem() Exception!",
                    ex);
            }
        }
        return newValue;
    }

    static class IntegerTextField extends InmIntegerTextField {
        /**
         * コンストラクタ
         * @param min 整数 最小
         * @param max 整数 最大
         */
        public IntegerTextField(int min, int max) {
            super(min, max);
        }

        /**
         * Textを設定<br>
         * 以前の値と異なる場合のみ処理をする
         * @param s 文字列
         */
        public void setText(String s) {
            // Identical text is skipped, so repeated setItem calls with the same value leave the
            // document content untouched.
            if(getText().equals(s)) {
                return;
            }
            super.setText(s);
        }

        public void setBorder(Border b) {
            super.setBorder(b);
        }
    }
}
