/*
 * A Swing text field for names that filters typed characters by Unicode block and by a per-field
 * list of symbol characters chosen through the constructor's cType. Within the Basic Latin and the
 * Halfwidth and Fullwidth Forms blocks, digits and letters pass, and symbols pass only if the list
 * allows them. CJK unified ideographs always pass, and every other block is rejected. For
 * FILE_CHAR the list instead holds forbidden characters. Input is also limited by its byte length,
 * and setTextEx lets code set text without any checks.
 */
package com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.otdr.appletgraph.core.imap.ui.HwTextField;

import java.awt.Toolkit;
import java.util.ArrayList;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;
import javax.swing.text.PlainDocument;

public class InmNameTextField extends HwTextField {

    /**
     * The limit is counted in bytes from the platform default encoding, not in characters.
     */
    private int maxLength = 32;
    /**
     * Selects how the symbol list is read. Only the value 5 (FILE_CHAR) treats it as a deny list.
     */
    private int cType = 1;
    // if this is true, skip check of input the character.
    private boolean isDirectInput = false;
    
    public static final int NORMAL_CHAR    = 1;
    public static final int NET_CHAR       = 2;
    public static final int SUBNET_CHAR    = 3;
    public static final int NO_CHAR        = 4;
    public static final int FILE_CHAR      = 5;
    public static final int SCHE_CHAR      = 6;

    /**
     * insert available character of element name.
     */
    private ArrayList cNormalChar = new ArrayList();

    // コンストラクタ
    public InmNameTextField(){
        // Filling the list before installing the document ensures the first insert already sees
        // the allowed symbols.
        initNormalList();
        setDocument(new NameDocument(this));
    }
    
    /**
     * Uses the normal symbol set through this(). Unlike the two-argument constructor, it applies
     * maxLength_ even when it is zero or negative.
     */
    public InmNameTextField(int maxLength_){
        this();
        maxLength = maxLength_;
    }
    
    /**
     * This constructor does not call this(), so the list holds only the set chosen by cType_, and
     * any unknown cType_ falls back to the normal set. A maxLength_ of 0 or less keeps the default
     * of 32.
     */
    public InmNameTextField(int maxLength_, int cType_){

        cType = cType_;
        if ( cType_ == NET_CHAR ){
            initNetList();
        } else if ( cType_ == SUBNET_CHAR ){
            initSubNetList();
        } else if ( cType_ == NO_CHAR ){
            initNoSpecialChar();
        } else if ( cType_ == FILE_CHAR ){
            initFileCharList();
        } else if ( cType_ == SCHE_CHAR ){
            initSchedulList();
        } else {
            initNormalList();
        }
        setDocument(new NameDocument(this));
        
        if ( maxLength_ > 0 ) {
            maxLength = maxLength_;
        }
    }

    private void initNormalList(){

        cNormalChar.add(String.valueOf('/'));

        cNormalChar.add(String.valueOf('('));
        cNormalChar.add(String.valueOf(')'));
        cNormalChar.add(String.valueOf('-'));
        cNormalChar.add(String.valueOf('_'));
        char x;
        x = '（';
        cNormalChar.add(String.valueOf(x));
        x = '）';
        cNormalChar.add(String.valueOf(x));
        
    }
    
    /**
     * The same as the normal set plus a space character.
     */
    private void initSchedulList(){
        cNormalChar.add(String.valueOf('/'));
        cNormalChar.add(String.valueOf('('));
        cNormalChar.add(String.valueOf(')'));
        cNormalChar.add(String.valueOf('-'));
        cNormalChar.add(String.valueOf('_'));
        char x;
        x = '（';
        cNormalChar.add(String.valueOf(x));
        x = '）';
        cNormalChar.add(String.valueOf(x));
        cNormalChar.add(String.valueOf(' '));
    }
    
    private void initNetList(){
        cNormalChar.add(String.valueOf('/'));
        cNormalChar.add(String.valueOf('('));
        cNormalChar.add(String.valueOf(')'));
        cNormalChar.add(String.valueOf('-'));
        cNormalChar.add(String.valueOf('_'));
        cNormalChar.add(String.valueOf('.'));
        cNormalChar.add(String.valueOf(":"));
        cNormalChar.add(String.valueOf('+'));
    }
    
    private void initSubNetList(){
        cNormalChar.add(String.valueOf('('));
        cNormalChar.add(String.valueOf(')'));
        cNormalChar.add(String.valueOf('-'));
        cNormalChar.add(String.valueOf('_'));
        cNormalChar.add(String.valueOf('.'));
        cNormalChar.add(String.valueOf(':'));
        cNormalChar.add(String.valueOf('+'));
    }
    
    /**
     * Because cType is FILE_CHAR here, isValidFileByte reads these as characters to reject. Every
     * other Basic Latin symbol is accepted.
     */
    private void initFileCharList(){

        // ファイル名に使用できない文字
        cNormalChar.add(String.valueOf('/'));

        cNormalChar.add(String.valueOf('\\'));
        cNormalChar.add(String.valueOf('*'));
        cNormalChar.add(String.valueOf('?'));
        cNormalChar.add(String.valueOf('"'));
        cNormalChar.add(String.valueOf('<'));
        cNormalChar.add(String.valueOf('>'));
        cNormalChar.add(String.valueOf('|'));
        cNormalChar.add(String.valueOf(':'));
    }

    private void initNoSpecialChar(){
        // With no list, isValidNameByte and isValidFileByte both return false, so only letters,
        // digits and CJK ideographs can be typed.
        cNormalChar = null;
    }
    
    public void setMaxLength(int maxLength_){
        maxLength = maxLength_;
    }
    
    private void setDefaultChar(ArrayList cs){
    }
    
    // setText()で入力するとDocumentのinsertString()による
    // キャラクタチェックを通るため、フラグを立ててチェックを回避する
    public void setTextEx(String src) {
        // The flag makes NameDocument insert src without checking its characters or its length.
        isDirectInput = true;
        super.setText(src);
        isDirectInput = false;
    }
    
    // 変換して結果を戻す
    //  文字の後方に上記リスト内の文字がついていないかチェックし、
    //  ついている場合は取り除いた文字列を返す
    public String makeTextValid(String src) {
        String last;
        
        if ( src == null || src.equals("") ){
            return "";
        }
        
        if ( cNormalChar == null ){
            return src;
        }
        // Removes the last character if it is in the list, then recurses until the last character
        // is no longer a listed symbol. For example, "abc-_" becomes "abc". With FILE_CHAR,
        // trailing forbidden characters are the ones stripped.
        last = src.substring(src.length() - 1);
        int length = cNormalChar.size();
        boolean validCheckFlag = true;
        for(int i=0;i<length;i++) {
            if ( last.equals(cNormalChar.get(i)) ){
                src = src.substring(0, src.length() - 1);
                validCheckFlag = false;
            }
        }
        if(validCheckFlag == false)
            src = makeTextValid(src);
        
        return src;
    }
  
    class NameDocument extends PlainDocument {
        private JTextComponent textComponent;

        public NameDocument(JTextComponent tc) {
            textComponent = tc;
        }

        // 挿入時のチェックを行い、範囲外への入力を拒否する
        public void insertString(int offset, String s, AttributeSet attributeSet) throws
                BadLocationException {
            
            // Programmatic text from setTextEx passes straight through.
            if (isDirectInput) {
                super.insertString(offset, s, attributeSet);
                return;
            }

            try{
                // A string containing any rejected character is refused completely, without a
                // beep. A beep is made only if the check itself throws.
                if ( parseName(s) == null ){
                    return;
                }
            } catch ( Exception ex ){
                Toolkit.getDefaultToolkit().beep();
                return;
            }
            
            // バイト単位で判別する
            int length = textComponent.getText().getBytes().length + s.getBytes().length;
            // For example, with maxLength 32, text already 31 bytes long followed by a two-byte
            // character in the default encoding exceeds the limit. The whole insert is then
            // refused with a beep.
            if ( length > maxLength ) {
                Toolkit.getDefaultToolkit().beep();
            }else {
                super.insertString(offset, s, attributeSet);
            }
        }
    }
  
  /*
   * 引数文字列が英数字、許可された記号、漢字のみかを判断する。
   *
   * パラメータ：        String s       :チェック対象の文字列
   * リターン値：        String         :OKの場合、引数sの文字列をそのまま返す。入力不正の場合、null
   */
    public String parseName(String s){

        // Returns s unchanged if every character passes, or null at the first failing character,
        // which is logged along with its code and Unicode block.
        char[] temp = s.toCharArray();
        for(int i=0;i<temp.length;i++){
            if (isLatinByte(temp[i]) || isSymbolsByte(temp[i])) {
                if (!isDigit(temp[i]) && !isLetter(temp[i]) && ( ! isValidByte(temp[i]) ) ){
                        	TELogFactory.getNEAdapterLogger().info("invalid char: " + temp[i] + "(" + (int)temp[i] + ")= " + Character.UnicodeBlock.of(temp[i]));
                    return null;
                }
            }
            else if (isChinaByte(temp[i])) {
                // 漢字は許可
            } else {
            	TELogFactory.getNEAdapterLogger().info("invalid char: " + temp[i] + "(" + (int)temp[i] + ")= " + Character.UnicodeBlock.of(temp[i]));
                return null;
            }
        }
        return s;
    }

    boolean isDigit(char c){
        boolean result = Character.isDigit(c);
        return result;
    }

    boolean isLetter(char c){
        boolean result = Character.isLetter(c);
        return result;
    }
    
    // 特定文字のチェック
    boolean isValidByte(char c) {
        
        // 5 is FILE_CHAR, where the list is a deny list. Every other type treats the list as an
        // allow list.
        if(cType == 5)
            return isValidFileByte(c);
        else
            return isValidNameByte(c);
    }

    boolean isValidNameByte(char c) {
        
        if(cNormalChar == null)
            return false;
        int length = cNormalChar.size();
        
        for(int i=0;i<length;i++) {
            if(cNormalChar.get(i).equals(String.valueOf(c)))
                return true;
        }
        return false;
    }

    boolean isValidFileByte(char c) {

        if(cNormalChar == null)
            return false;

        int length = cNormalChar.size();
        for(int i=0;i<length;i++) {
            if(cNormalChar.get(i).equals(String.valueOf(c)))
                return false;
        }
        return true;
    }
    
    boolean isSymbolsByte(char c) {
        // The Halfwidth and Fullwidth Forms block is checked in the same way as Basic Latin:
        // full-width letters and digits pass through Character.isLetter and isDigit, and
        // full-width symbols need to be in the list.
        boolean result = Character.UnicodeBlock.of(c) == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS;
        return result;
    }
    
    boolean isChinaByte(char c) {
        boolean result = Character.UnicodeBlock.of(c) == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS;
        return result;
    }

    boolean isLatinByte(char c) {
        boolean result = Character.UnicodeBlock.of(c) == Character.UnicodeBlock.BASIC_LATIN ;
        return result;
    }

}
