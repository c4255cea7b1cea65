/*
 * A numeric Swing text field that accepts only long integers within a configurable min and max.
 * The IntegerDocument filters each keystroke: it rejects input that would not parse, is too long,
 * or starts with "00", and it drops a character that pushes the value above max. When focus is
 * lost, empty, unparsable or out-of-range text is replaced by min. The getText override also
 * clamps any value above max back to max. Each correction can beep and show a message dialog
 * unless alarms are switched off.
 */
package com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility;

import com.huawei.nglct.otdr.appletgraph.core.imap.ui.HwTextField;

import java.awt.Toolkit;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.zip.DataFormatException;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;
import javax.swing.text.PlainDocument;

public class InmLongTextField extends HwTextField {

    // 上下限を超えた時に警告文を出力しない場合はfalseを指定する
    boolean bAlarm = true;
    
    // 入力文字数の上限
    // IntegerDocumentでチェックされる。
    long nLimit = 19;

    // 入力値の上下限
    long min = 0;        // 初期のみ
    long max = Long.MAX_VALUE;    // 初期のみ

    /**
     * Nonzero while a range-warning dialog call is in progress, so a nested call reaching the same
     * code during the dialog does not open a second one.
     */
    protected int ct = 0;
    
    // 内部変数
    boolean isLocked = false;

    /**
     * コンストラクタ
     *
     */
    public InmLongTextField(){
        // Defaults to the range 0 to Long.MAX_VALUE, which is the widest range a field can have
        // without allowing negative values.
        this(0,Long.MAX_VALUE);
    }
        
    /**
     * コンストラクタ
     *
     */
    public InmLongTextField(long minN){
        this(minN,Long.MAX_VALUE);
    }
    
    /**
     * コンストラクタ
     *
     */
    public InmLongTextField(long minN, long maxN){
        // The document is installed before min and max are assigned. This still works because
        // IntegerDocument reads min, max and nLimit from this object at every insert.
        setDocument(new IntegerDocument(this));
        
        min = minN;
        max = maxN;
        
        // Long.MAX_VALUE has 19 digits. When negatives can be typed (min <= 0), one more character
        // is allowed for the leading '-', so the limit becomes 20.
        if ( min > 0 ){
            nLimit = 19;
        } else {
            nLimit = 20;
        }
        
        this.addFocusListener(new FocusListener(){
            
            /**
             * inmLongTextFieldのfocusLost()処理
             *
             * 処理内容
             *   無効値が入った場合、minにあわせる。
             *
             */
            public synchronized void focusLost(FocusEvent e){    // 同期処理、
                // Once invalid text has been corrected, isLocked stays true until focus returns.
                // This ignores focus losses caused by the warning dialog. Temporary focus losses,
                // such as a popup opening, are skipped.
                if ( isLocked || e.isTemporary() ){
                    return;
                }
                String text = InmLongTextField.this.getText();
                try{
                    long value;
                    // Empty text, a parse failure and an out-of-range value all end up in the same
                    // catch block, which resets the field to min.
                    if ( text.length() == 0 ){
                        throw new DataFormatException();
                    }
                    value = Long.parseLong(text);
                    
                    if ( value < min || value > max ) {
                        throw new DataFormatException();
                    }
                } catch ( Exception ex ){
                    // Set before the dialog, because showing it can take focus away and would
                    // otherwise send focusLost here again.
                    isLocked = true;
                    if ( bAlarm ){

                        if ( ct == 0 ){
                            ct++;
                            Toolkit.getDefaultToolkit().beep();
                            InmOptionPane.showMessageDialog(
                                    InmOptionPane.getWindowForComponent( InmLongTextField.this)
                                    , InmUtilResourceManager.getString("KEY1") + min +
                                         InmUtilResourceManager.getString("KEY2") + max +
                                         InmUtilResourceManager.getString("KEY3"),
                                    InmUtilResourceManager.getString("KEY4"),
                                    1);
                            ct--;
                        }
                    }
                    // The flag makes IntegerDocument insert the min text without checking it, so
                    // even a negative min is accepted as the replacement.
                    isDirectInsert = true;
                    setText(new Long(min).toString());
                    isDirectInsert = false;
                }
            }
        
            /**
             * InmLongTextFieldのfocusGained()処理
             *
             * 処理内容
             *   カーソル位置を調整、フラグを形成
             *
             */
            public void focusGained(FocusEvent evt) {
                // カーソルを初めに合わせる。

                Document doc = getDocument();
                // Setting the caret at 0 and then moving it to the end selects the whole text, so
                // the next typed digits replace it.
                setCaretPosition(0);
                moveCaretPosition(doc.getLength());
                isLocked = false;
            }
        });
    }
    
    /**
     * 値取得
     *
     * @return long 値
     */
    public long getValue(){
        String s = getText();
        // An empty field counts as min. The lone "-" allowed while typing counts as 0, and that 0
        // still goes through the range check below. For example, with min=5, the text "-" yields
        // 5.
        if ( s.length() == 0 ){
            return min;
        }
        long value;
        if (s.equals("-")){
            value = 0;
        } else {
            value = Long.parseLong(s);
        }
        // Any value outside min..max falls back to min rather than being clamped to the nearest
        // bound. Note that getText may already have rewritten an above-max value to max.
        if ( value < min || value > max ) {
            value = min;
        }
        return value;
    }
    
    /**
     * 設定範囲更新
     *
     * 処理内容
     *    設定する値の範囲を設定する
     *
     * @param min_ 入力範囲の下限
     * @param max_ 入力範囲の上限
     *
     */
    public void setRange(long min_,long max_) {
        // nLimit is not recalculated here; it stays as the constructor set it from the original
        // min.
        min = min_;
        max = max_;
    }
    
    /**
     * 設定下限値取得
     *
     * 処理内容
     *    最小値を得る。
     *
     * @return 最小値
     *
     */
    public long getMin(){
        return min;
    }
    
    public long getMax(){
        return max;
    }

    public void removeFocusListener(){

    }
    
    /**
     * アラーム出力フラグをセット(default:output)
     *
     * @param bAlarm_
     *         true -> 範囲外の値で警告を出す。
     *           入力時につねにチェックされる。
     *         false -> 範囲外でも警告を行わず、処理を継続する。
     */
    public void setAlarm(boolean bAlarm_){
        bAlarm = bAlarm_;
    }

    /**
     * This override is also used by getValue and the focus handler. If the text parses to a value
     * above max, it rewrites the field to max and warns before returning. Text that does not
     * parse, such as "" or "-", is returned unchanged.
     */
    public String getText(){
        long value;
        try{
            value = Long.parseLong(super.getText());
        } catch ( Exception ex ){
            return super.getText();
        }
        if ( max < value ){
            super.setText(String.valueOf(max));
            if ( bAlarm ){
                if ( ct == 0 ){
                    ct++;
                    Toolkit.getDefaultToolkit().beep();
                    InmOptionPane.showMessageDialog(
                            InmOptionPane.getWindowForComponent(this)
                            , InmUtilResourceManager.getString("KEY1") + min +
                                 InmUtilResourceManager.getString("KEY2") + max +
                                 InmUtilResourceManager.getString("KEY3"),
                                 InmUtilResourceManager.getString("KEY4"),
                            1);
                    ct--;
                }
            }
        }
        return super.getText();
    }
    
    // trueの間は入力内容のチェックを行わない
    boolean isDirectInsert = false;
    /**
     * The field text as it was before the current insert, captured by IntegerDocument to build the
     * candidate string.
     */
    private String prevStr;

    /**
     * 入力文字チェック用クラス(内部一時使用)
     *
     */
    class IntegerDocument extends PlainDocument {
        private JTextComponent textComponent;

        public IntegerDocument(JTextComponent tc) {
            textComponent = tc;
        }

        // 挿入時のチェックを行い、範囲外への入力を拒否する
        public void insertString(int offset, String s, AttributeSet attributeSet) throws
                BadLocationException {
            // Programmatic inserts made while isDirectInsert is true skip every check below.
            if (isDirectInsert){

                super.insertString(offset, s, attributeSet);
                return;
            }

            // The checks below are applied to the full candidate string, not just to the inserted
            // part.
            prevStr = textComponent.getText();
            String dbgStr = "";
            long value;

            // 下限が正の場合はマイナスを入力できない
            if (s.equals("-") && min > 0) {
                // A minus sign is refused when min is positive, because no negative value could be
                // valid.
                return;
            }

            // 入力可能文字数を超えたら入力できない。
            if ( prevStr.trim().length() + s.trim().length() > nLimit ){
                // Lengths are trimmed before summing, so surrounding spaces do not count toward
                // nLimit.
                return;
            }

            // 挿入後の文字列が数値として解釈できるかチェックする。
            try {
                // Builds the candidate string for a middle insert. For example, prevStr "12",
                // offset 1 and s "5" give "152". Parsing it throws for anything non-numeric, and
                // the catch block then discards the keystroke.
                if ( offset > 0 && offset < prevStr.length() ){

                    dbgStr = prevStr.substring(0,offset) + s + prevStr.substring(offset, prevStr.length());
                    Long.parseLong(dbgStr);
                } else if ( offset == 0 ){

                    // A lone "-" in an empty field does not parse, but it is allowed so the user
                    // can go on to type a negative number. In that case dbgStr stays "".
                    if ( s.equals("-") &&  textComponent.getText().length() == 0 ) {
                        // 空欄へのマイナスのみの入力は許可する
                    } else {
                        dbgStr = s + prevStr;
                        Long.parseLong(dbgStr);
                    }
                } else {
                    // 末尾に追加
                    dbgStr = prevStr + s;
                    Long.parseLong(dbgStr);
                }
            } catch (Exception ex){
                return;
            }

            // 頭が0のものは、0から始まるものは無効
            if ( dbgStr.startsWith("00")){
                // This blocks input such as "0" followed by another "0". A single "0" and values
                // like "05" still pass this check.
                return;
            }

            // フレームワーク上位に全てを任せる前処理
            super.insertString(offset, s, attributeSet);

            // フレームワーク上位処理を行ったあとの後処理。
            // マイナスのみの場合は0とみなす
            if ( s.equals("-") && textComponent.getText().length() == 1 ){
                // Only a lone "-" reaches this point without being a valid number, so it is
                // treated as 0 for the max check.
                value = 0;
            } else {
                value = Long.parseLong(textComponent.getText());
            }

            // The check is made after insertion, so the value compared is the real document
            // content. The inserted character at offset is removed again before the warning is
            // shown.
            if ( value > max ) {
                    // 最大値を超えたものは、無視。
                    super.remove(offset, 1);
                if (bAlarm){
                    if ( ct == 0 ){
                        ct++;
                        Toolkit.getDefaultToolkit().beep();
                        InmOptionPane.showMessageDialog(
                            InmOptionPane.getWindowForComponent(InmLongTextField.this)
                            , InmUtilResourceManager.getString("KEY1") + min +
                                 InmUtilResourceManager.getString("KEY2") + max +
                                 InmUtilResourceManager.getString("KEY3"),
                                 InmUtilResourceManager.getString("KEY4"),
                            1);
                        ct--;
                    }
                }
            }



        }
    }
}
