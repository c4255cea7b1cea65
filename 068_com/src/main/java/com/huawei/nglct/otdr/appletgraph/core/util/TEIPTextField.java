/*
 * Keeps a text field in dotted four-field form and turns its text into a packed long address. A
 * custom document checks every edit. Pasted strings must split into four numeric fields, typed
 * characters must be digits that keep their field in range, and deletions keep every period so the
 * four-field frame survives. setValue packs the number through TEIPValue and writes its dotted
 * string back into the field, so that text also passes through the document. getValue reparses the
 * current text with splitString and isValidFormatString, which stores the packed result in ipValue
 * before it is returned.
 */
package com.huawei.nglct.otdr.appletgraph.core.util;

import com.huawei.nglct.otdr.appletgraph.core.imap.ui.HwTextField;

import java.awt.Toolkit;
import java.util.ArrayList;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;
import javax.swing.text.PlainDocument;

/**
 * @Description IPやMASKアドレスの入力値のチェックが行えるテキスト・フィールド
 * 
 */
public class TEIPTextField extends HwTextField {
    /**
     * IPアドレスの取得時に入力値が不正な場合、ビープ音を鳴らすか
     */
    private boolean isShow = false;
    /**
     * Last packed address. It is written by setValue and, as a side effect of the format check, by
     * every getValue call.
     */
    private TEIPValue ipValue = new TEIPValue(0);
    /**
     * When false, the first field is limited to 0..223 while typing or pasting. When true, it may
     * reach 255 like the other fields.
     */
    private boolean isHodeDE = true;

    /**
     * コンストラクタ
     */
    public TEIPTextField() {
        TEIPInputDocument doc = new TEIPInputDocument(this);
        this.setDocument(doc);
        this.setValue(0);
    }

    /**
     * ホードDE指定可能かの設定
     * @param isDE boolean
     */
    public void setHodeDE(boolean isDE) {
        this.isHodeDE = isDE;
    }

    /**
     * IPアドレスを取得する
     * 
     * @return long
     */
    public long getValue() {
        // The check also refreshes ipValue from the text, so the value returned reflects what is
        // typed rather than only the last setValue. The beep is optional and never stops a value
        // from being returned.
        if(!this.isValidFormatString(this.splitString(this.getText(), '.'))) {
            if(isShow) {
                Toolkit.getDefaultToolkit().beep();
            }
        }
        return this.ipValue.getValue();
    }

    /**
     * IPアドレスを設定する
     * 
     * @param value long
     */
    public final void setValue(long value) {
        // The value is reduced to its low 32 bits first, and the text is built from that stored
        // value, e.g. 3232235786 shows as 192.168.1.10.
        this.ipValue.setValue(value);
        this.setText(this.ipValue.toString());
    }

    /**
     * 入力値のチェックを行う、IPアドレスのチェック用
     * 
     * @param strList ArrayList
     * @return boolean
     */
    private boolean isValidFormatString(ArrayList strList) {
        // IPアドレス入力チェック
        boolean flag = false;
        // Exactly four non-empty fields are required, so text such as 10..1.2 fails here before
        // any parsing.
        if((strList == null) || (strList.size() != 4) || strList.contains("")) {
            return flag;
        }
        // 各入力値のチェック
        flag = true;
        int[] ip = {0, 0, 0, 0};
        for(int i = 0; i < 4; i++) {
            ip[i] = Integer.parseInt((String)strList.get(i));
            if(i == 0) {
                flag = ip[i] > 0 && ip[i] <= 255;
            }
            else {
                flag = ip[i] >= 0 && ip[i] <= 255;
            }
            // 範囲外の値があればチェックを終了する
            if(!flag) {
                // On an early stop the remaining entries of ip stay 0, and the packed value below
                // is still stored.
                break;
            }
        }
        // 4つの入力値を一つの数値に変更して、ipValueにセットする
        this.ipValue.setValue(((long)ip[0] << 24) | ((long)ip[1] << 16) | ip[2] << 8
            | ip[3]);
        return flag;
    }

    /**
     * 入力値のチェックを行う,空白が許可
     * 
     * @param strList ArrayList
     * @return boolean
     */
    private boolean isValidString(ArrayList strList) {
        // IPアドレス入力チェック
        boolean flag = false;
        // Used for multi-character inserts. Blank fields are accepted, so a bare frame of three
        // periods with four empty fields passes, which lets remove rebuild the text through
        // insertString.
        if((strList == null) || (strList.size() != 4)) {
            return flag;
        }
        // 各入力値のチェック
        flag = true;
        int value = 0;

        for(int i = 0; i < 4; i++) {
            String tmp = (String)strList.get(i);
            // Blank fields are skipped, so a string whose fields are all blank returns true.
            if(!tmp.trim().equals("")) {
                try {
                    value = Integer.parseInt(tmp);
                    // The first field may be 0..223 when isHodeDE is false; every other case
                    // allows 0..255. A non-number such as abc is caught and fails.
                    if(i == 0 && (!isHodeDE)) {
                        flag = value >= 0 && value <= 223;
                    }
                    else {
                        flag = value >= 0 && value <= 255;
                    }
                }
                catch(Exception ex) {
                    flag = false;
                }

                if(!flag) {
                    return flag;
                }
            }
        }
        return flag;
    }

    /**
     * 入力された文字列を区切り文字で区切って、リストに分割を行う
     * 
     * @param strSplit String
     * @param index char
     * @return ArrayList
     */
    private ArrayList splitString(String strSplit, char index) {
        // Pieces are trimmed and empty pieces are kept as empty strings, so a non-null input
        // yields one more piece than it has separators. For example, 1..3 gives 1, an empty piece
        // and 3, and 1.2.3. gives four pieces ending with an empty one. A null string gives an
        // empty list.
        ArrayList strList = new ArrayList(5);
        if(strSplit == null) {
            return strList;
        }
        int len = strSplit.length();
        int oldPos = 0;
        for(int i = 0; i < len; i++) {
            // 区切り文字で入力値を分割する
            if(strSplit.charAt(i) == index) {
                if(oldPos == i) {
                    strList.add("");
                }
                else {
                    strList.add(strSplit.substring(oldPos, i).trim());
                }
                oldPos = i + 1;
            }
        }
        // A trailing separator, where oldPos has reached the length, adds a final empty piece.
        // Otherwise the text after the last separator is added.
        if(oldPos == len) {
            strList.add("");
        }
        else {
            strList.add(strSplit.substring(oldPos).trim());
        }
        return strList;
    }

    /**
     * 入力値が不正な場合のビープ音をイネーブルにする
     * イネーブルにする時は、IPアドレスの取得時にビープ音が鳴る
     * @param isShow boolean
     */
    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }

    /**
     * @Description IPやMASKアドレスの入力値のチェックが行うオブジェクト
     * 
     */
    class TEIPInputDocument extends PlainDocument {
        /**
         * The field whose current text is read to judge each edit.
         */
        public JTextComponent textComponent;

        /**
         * コンストラクタ
         * @param tc JTextComponent
         */
        public TEIPInputDocument(JTextComponent tc) {
            textComponent = tc;
        }

        /**
         * テキスト・フィールドに入力された値をチェックする
         * @param offset int
         * @param s String
         * @param attributeSet AttributeSet
         * @throws BadLocationException
         * 
         */
        public void insertString(int offset, String s, AttributeSet attributeSet)
            throws BadLocationException {
            // A multi-character string is taken as a whole address. If it splits into four fields
            // in range, it replaces the entire text rather than being inserted at offset;
            // otherwise it is dropped without a beep. An empty string does nothing.
            if(s.length() > 1 && isValidString(splitString(s, '.'))) {
                super.remove(0, textComponent.getText().length());
                super.insertString(0, s, attributeSet);
            }
            else if(s.length() == 1) {
                char inputChar = s.charAt(0);
                String oldStr = textComponent.getText();
                // Typing a period just before an existing period only moves the caret into the
                // next field. Any other period fails the digit check below and beeps.
                if(inputChar == '.' && offset != oldStr.length()
                    && oldStr.charAt(offset) == '.') {
                    // カーソルの位置を移動だけ
                    textComponent.setCaretPosition(offset + 1);
                    return;
                }
                // 入力された値は数字であるかをチェック
                if(!parseChar(inputChar)) {
                    Toolkit.getDefaultToolkit().beep();
                    return;
                }
                // The digit is first tried at the caret, within its own field.
                if(isValidInputString(oldStr, s.charAt(0), offset)) {
                    super.insertString(offset, s, attributeSet);
                }
                else if(isLastField(oldStr, offset)) {
                    int pos = offset + oldStr.substring(offset).indexOf(".") + 1;
                    if(isValidInputString(oldStr, s.charAt(0), pos)) {
                        // 次の項目に移動して入力する
                        textComponent.setCaretPosition(pos);
                        // The caret is placed in the new field before inserting, so the following
                        // keystrokes continue there.
                        textComponent.setSelectionStart(pos);
                        super.insertString(pos, s, attributeSet);
                    }
                    else {
                        Toolkit.getDefaultToolkit().beep();
                    }
                }
                else {
                    Toolkit.getDefaultToolkit().beep();
                }
            }
        }

        /**
         * テキスト・フィールドに値を削除を行う<br>
         * ピリオドは削除せずに残す
         * @param offset int
         * @param length int
         * @throws BadLocationException
         * 
         */
        public void remove(int offset, int length) throws BadLocationException {
            // Uses the field's text. An empty field or an offset outside the text is ignored.
            String oldStr = textComponent.getText();
            if(oldStr.equals("") || offset < 0 || offset >= oldStr.length()) {
                return;
            }
            if(length > 1) { // 選択した複数文字列を削除
                String subString = oldStr.substring(offset, length + offset);
                StringBuffer sb = new StringBuffer();
                sb.append(oldStr.substring(0, offset));
                int pos = subString.indexOf(".");
                int i = 0;
                // Appends one period for each period found in subString, and stops when indexOf
                // returns -1.
                for(int size = subString.length(); i < size; i++) {
                    if(pos == -1) {
                        break;
                    }
                    sb.append('.');
                    pos = subString.indexOf(".", pos + 1);
                }
                sb.append(oldStr.substring(offset + length));
                // The span is removed first so insertString works on the shortened text. The caret
                // then returns to where the removal started.
                super.remove(offset, length);
                insertString(0, sb.toString(), null);
                textComponent.setCaretPosition(offset);
            }
            else {
                // ピリオドを選択した時は、カーソルを移動するだけ
                if(oldStr.charAt(offset) != '.') {
                    // A single-character or zero-length removal deletes only non-period
                    // characters; a period stays, which keeps the four fields.
                    super.remove(offset, length);
                }
                else {
                    textComponent.setCaretPosition(offset);
                }
            }
        }

        /**
         * 値は数字であるかをチェックする<br>
         * 数字であれば、true
         * @param inputValue char
         * @return boolean
         * 
         */
        public boolean parseChar(char inputValue) {
            boolean retValue = false;
            // Only the ASCII digits 0 to 9 pass.
            if(inputValue >= '0' && inputValue <= '9') {
                retValue = true;
            }
            return retValue;
        }

        /**
         * 入力された値は範囲内の数字であるかをチェックする
         * @param oldStr String
         * @param inputValue char
         * @param offset int
         * @return boolean
         */
        private boolean isValidInputString(String oldStr, char inputValue, int offset) {
            boolean flag = false;

            boolean isFirstArea = false; //第一項目か否か
            // Offsets past the end are clamped so the substring below cannot fail.
            if(offset > oldStr.length()) {
                offset = oldStr.length();
            }

            String validValue = oldStr.substring(0, offset).trim();

            // The field is bounded by the last period before the offset and the next period after
            // it, or by the ends of the text.
            int pos = validValue.lastIndexOf(".");
            int pos2 = 0;
            if(pos == -1) {
                pos = 0;
                // With no period before the offset this is the first field, which gets the 223
                // limit when isHodeDE is false.
                pos2 = oldStr.indexOf(".");
                isFirstArea = true;
            }
            else {
                pos2 = oldStr.indexOf(".", pos + 1);
                if(pos2 == -1) {
                    pos2 = oldStr.length();
                }
            }

            StringBuffer sb = new StringBuffer();

            for(int i = pos, n = pos2; i <= n; i++) {
                if(i == offset) {
                    sb.append(inputValue);
                }
                if(i < oldStr.length() && oldStr.charAt(i) != '.') {
                    sb.append(oldStr.charAt(i));
                }
            }
            // 新たな値を作成する
            validValue = sb.toString().trim();
            // 新たな値を判断する
            try {
                // A result is valid only with at most three digits, no leading 00 and a value in
                // range, so 05 passes but 005 and 256 do not. Text without periods yields an empty
                // field, which fails parsing and returns false.
                int value = Integer.parseInt(validValue);
                if(!isHodeDE && isFirstArea) {
                    flag = value >= 0 && value <= 223 && validValue.indexOf("00") != 0
                        && validValue.length() <= 3;
                }
                else {
                    flag = value >= 0 && value <= 255 && validValue.indexOf("00") != 0
                        && validValue.length() <= 3;
                }
            }
            catch(Exception ex) {
                flag = false;
            }
            return flag;
        }

        /**
         * 入力位置が項目の末尾（ピリオドの直前）かどうかを判定する
         * @param oldStr String
         * @param offset int
         * @return boolean : true : 項目の末尾<br>
         * false : 項目の末尾でない
         */
        private boolean isLastField(String oldStr, int offset) {
            // True only when a period sits exactly at offset, that is, when the caret is right
            // before a period. At the end of the text it is false.
            int pos = oldStr.indexOf(".", offset);
            return pos == offset;
        }
    }
}
