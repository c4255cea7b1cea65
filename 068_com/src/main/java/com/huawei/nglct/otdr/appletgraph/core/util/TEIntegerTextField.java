/*
 * Restricts a text field to integers in a min..max range. Each insertion passes through
 * IntegerDocument, which rejects text that would not parse, blocks a leading 00 and a minus sign
 * when min is not negative, and clamps to the crossed bound when a keystroke leaves the range. On
 * focus loss, empty or out-of-range text is replaced by defaultValue through confirm. The
 * overridden getText reports empty or non-numeric text as 0 and records that in isNULL, which the
 * document reads. isDirectInsert lets confirm and setTextDirect write text without these checks.
 */
package com.huawei.nglct.otdr.appletgraph.core.util;

import com.huawei.nglct.otdr.appletgraph.common.TEAppletLogMgr;

import java.awt.Toolkit;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;
import javax.swing.text.PlainDocument;

/**
 * @Description 整数入力用テキスト・フィールド
 * 　　　１、入力CHK（数字のみ）
 * 　　　２、範囲CHK　
 * 　　　３、最初に"0"入力禁止
 * 　　　４、整数対応
 * 
 */
public class TEIntegerTextField extends JTextField {
    /**
     * minAlarm enables the beep in confirm; maxAlarm enables the beep when a keystroke is clamped
     * to either bound.
     */
    boolean minAlarm = true;
    boolean maxAlarm = true;
    int min = 0;
    int max = Integer.MAX_VALUE;
    int defaultValue = 0;
    /**
     * Values that are accepted on focus loss and by getValue even outside min..max. Typing does
     * not consult this list.
     */
    int[] excludeValue = null;
    /**
     * Set by confirm and cleared when focus returns, so later focus-lost events do nothing until
     * the field is focused again.
     */
    boolean isLocked = false;
    boolean isDirectInsert = false;
    IntegerDocument document = null;

    /**
     * コンストラクタ
     */
    public TEIntegerTextField() {
        this(0, Integer.MAX_VALUE);
    }

    /**
     * コンストラクタ
     * @param minN int
     */
    public TEIntegerTextField(int minN) {
        this(minN, Integer.MAX_VALUE);
    }

    /**
     * コンストラクタ
     * @param minN int
     * @param maxN int
     * @param defaultN int
     */
    public TEIntegerTextField(int minN, int maxN, int defaultN) {
        document = new IntegerDocument(this);
        this.setDocument(document);
        min = minN;
        max = maxN;
        defaultValue = defaultN;
        // フォーカスを失った時に範囲チェックを行う
        addFocusListener(new FocusListener() {
                public synchronized void focusLost(final FocusEvent e) {
                    // After confirm the reset text is not checked again until focus has returned.
                    if(isLocked) {
                        return;
                    }
                    // The overridden getText runs first and updates isNULL, which the check below
                    // depends on. Empty or non-numeric text arrives here as 0 with isNULL set.
                    String text = TEIntegerTextField.this.getText();
                    try {
                        // Without allowNull, an empty or non-numeric entry is reset to
                        // defaultValue.
                        if((text.length() == 0 || isNULL)
                            && !allowNull) {
                            confirm();
                            return;
                        }
                        int value = Integer.parseInt(text);
                        // Example: with min 1 and max 10, leaving the field at 15 calls confirm,
                        // which writes defaultValue, unless 15 is in excludeValue.
                        if(((value < min) || (value > max))
                            && !isExcludeValue(value)) {
                            confirm();
                        }
                    }
                    catch(Exception ex) {
                        TEAppletLogMgr.error("TEIntegerTextField.focusLost() fail!",
                            ex);
                    }
                }

                public void focusGained(final FocusEvent evt) {
                    isLocked = false;
                }
            });
    }

    /**
     * コンストラクタ
     * @param minN int
     * @param maxN int
     */
    public TEIntegerTextField(int minN, int maxN) {
        // In this form defaultValue equals minN, so these constructors reset invalid input to the
        // minimum.
        this(minN, maxN, minN);
    }

    /**
     * allow empty string default false, set true here to override
     */
    private boolean allowNull = false;

    /**
     * ＮＵＬＬを許可する
     * @param b 許可、false→0が設定される
     */
    public void setAllowNull(boolean b) {
        allowNull = b;
    }

    /**
     * 不正な値の場合、ビープ音を鳴らしてdefaultValueを設定する
     */
    public void confirm() {
        // ct is raised around the beep so a reentrant call skips it.
        isLocked = true;
        if(minAlarm) {
            if(ct == 0) {
                ct++;
                Toolkit.getDefaultToolkit().beep();
                document.isMsgWillDisplayed = false;
                ct--;
            }
        }
        // Writes defaultValue with the document checks off, so the default is set even if it
        // breaks the typing rules.
        isDirectInsert = true;
        setText(new Integer(defaultValue).toString());
        isDirectInsert = false;
    }

    /**
     * テキストを取得<br>
     *　　　－－＞NULLとか、変なものは、"0"として認識される
     * @return テキスト
     */
    public String getText() {
        // Anything that does not parse as an int, including a lone minus sign, is reported as 0
        // with isNULL set. Empty text gives an empty string only when allowNull is true, and in
        // that case isNULL keeps its previous value.
        String s = super.getText();
        if((s != null) && !s.equals("")) {
            isNULL = false;
            try {
                Integer.parseInt(s);
                return s;
            }
            catch(Exception e) { // NumberFormatすべてのExceptionをcatch
                isNULL = true;
                return "0";
            }
        }
        else {
            if(allowNull) {
                return "";
            }
            else {
                isNULL = true;
                return "0";
            }
        }
    }

    /**
     * 最小値、最大値、defaultValueをリセット
     * @param _min 最小
     * @param _max 最大
     * @param _default デフォルト値
     */
    public void reSetRange(int _min, int _max, int _default) {
        // Only the bounds change; the current text is not checked again until the next edit or
        // focus loss.
        max = _max;
        min = _min;
        defaultValue = _default;
    }

    /**
     * 最小値、最大値をリセット<br>
     *　　　　  －－＞defaultValueには最小値を設定される
     * @param _min 最小
     * @param _max 最大
     */
    public void reSetRange(int _min, int _max) {
        reSetRange(_min, _max, _min);
    }

    public void setExcludeValue(int[] excludeValue) {
        this.excludeValue = excludeValue;
    }

    /**
     * A null or empty list exempts nothing.
     */
    private boolean isExcludeValue(int value) {
        if(excludeValue == null || excludeValue.length <= 0) {
            return false;
        }
        for(int i = 0; i < excludeValue.length; i++) {
            if(value == excludeValue[i]) {
                return true;
            }
        }
        return false;
    }

    /**
     * 入力チェックを行わずにテキストを設定する
     * @param str String
     */
    public void setTextDirect(String str) {
        // Bypasses IntegerDocument's checks for this one call. The flag is cleared afterwards, so
        // typing is checked again.
        isDirectInsert = true;
        super.setText(str);
        isDirectInsert = false;
    }

    /**
     * 最小値を取得
     * @return 最小値
     */
    public int getMin() {
        return min;
    }

    /**
     * 最大値を取得
     * @return 最大値
     */
    public int getMax() {
        return max;
    }

    /**
     * 値を取得
     * @return 入力された値
     */
    public int getValue() {
        // Empty text, which getText returns only when allowNull is set, yields min. Any
        // out-of-range value that is not excluded also falls back to min rather than defaultValue;
        // e.g. with min 5 and max 9, text 20 returns 5.
        String s = getText();
        int value;
        if(s.length() == 0) {
            return min;
        }
        else if(s.equals("-")) {
            value = 0;
        }
        else {
            value = Integer.parseInt(s);
        }
        if(((value < min) || (value > max)) && !isExcludeValue(value)) {
            value = min;
        }
        return value;
    }

    /**
     * int minN, int maxN:以外の数値が入力されたとき
     * @param bAlarm
     */
    public void setAlarm(boolean bAlarm) {
        minAlarm = bAlarm;
        maxAlarm = bAlarm;
    }

    /**
     * 最小値側のアラームの設定
     * @param bAlarm boolean
     */
    public void setMinAlarm(boolean bAlarm) {
        minAlarm = bAlarm;
    }

    /**
     * 最大値側のアラームの設定
     * @param bAlarm boolean
     */
    public void setMaxAlarm(boolean bAlarm) {
        maxAlarm = bAlarm;
    }

    /**
     * ct is nonzero only while a beep is being raised. isNULL records whether the last getText
     * call found empty or non-numeric text.
     */
    private int ct = 0;
    private boolean isNULL = false;

    /**
     * 入力チェック
     * @see javax.swing.text.PlainDocument
     */
    class IntegerDocument extends PlainDocument {
        /**
         * The owning field, whose overridden getText supplies the previous text, so an empty field
         * is seen here as 0 unless allowNull is set.
         */
        private JTextComponent textComponent;
        public boolean isMsgWillDisplayed = false;

        public IntegerDocument(JTextComponent tc) {
            this.textComponent = tc;
        }

        public void insertString(int offset, String s, AttributeSet attributeSet)
            throws BadLocationException {
            // confirm and setTextDirect set this flag to skip every check.
            if(isDirectInsert) {
                super.insertString(offset, s, attributeSet);
                return;
            }
            String prevStr = textComponent.getText();
            String dbgStr = "";
            // Adding a 0 after a field that reads as 0 is refused, so 00 cannot start.
            if(prevStr.equals("0") && s.equals("0") && offset != 0) { //始めに"0"は許可しない。
                return;
            }
            if(s.equals("-") && min >= 0) { //最小値が0以上の場合、負の数は加えない。
                return;
            }
            try {
                // Builds the text as it would look after the insertion, only to test that it
                // parses as an int. Anything that overflows int or contains a non-digit is
                // rejected without a beep.
                if(offset > 0 && offset < prevStr.length()) {
                    Integer.parseInt(dbgStr = prevStr.substring(0, offset) + s
                        + prevStr.substring(offset, prevStr.length()));
                }
                else if(offset == 0) {
                    // A lone minus at the start of an empty field is let through without parsing,
                    // since the minus sign alone does not parse.
                    if(!s.equals("-") || textComponent.getText().length() != 0) {
                        Integer.parseInt(dbgStr = s + prevStr);
                    }
                }
                else {
                    Integer.parseInt(dbgStr = prevStr + s);
                }
            }
            catch(Exception ex) {
                //数値に変換できない場合は入力しない
                return;
            }
            // isNULL exempts the case where the field is really empty but was read as 0. For
            // example, typing 0 into an empty field builds 00 here, yet only a single 0 is
            // inserted.
            if(dbgStr.startsWith("00") && !isNULL) { //"000"とか禁止
                return;
            }
            super.insertString(offset, s, attributeSet);
            int value;
            // After insertion, a lone minus sign counts as 0 for the range check.
            if(s.equals("-") && textComponent.getText().length() == 1) { //負の数の場合整数に変換して範囲チェック
                value = 0;
            }
            else {
                value = Integer.parseInt(textComponent.getText());
            }
            // Values between 0 and a positive min, or between a negative max and 0, pass while
            // typing so longer numbers can still be entered; the full range is enforced on focus
            // loss. Example: with min 10 and max 100, typing 1 on the way to 15 is accepted, but
            // typing 0 after 15 gives 150, which becomes 100.
            if(((min >= 0) && ((value > max) || (value < 0)))
                || ((max > 0) && (min < 0) && ((value > max) || (value < min)))
                || ((max <= 0) && ((value < min) || (value > 0)))) {
                // The offending single character is removed, then the text is replaced by the
                // bound that was crossed, so the value clamps to the minimum or the maximum.
                super.remove(offset, 1);
                if(maxAlarm) {
                    if(ct == 0) {
                        ct++;
                        // isMsgWillDisplayed is raised only while the beep runs.
                        isMsgWillDisplayed = true;
                        Toolkit.getDefaultToolkit().beep();
                        isMsgWillDisplayed = false;
                        ct--;
                    }
                }
                // Replaces the whole text with the crossed bound through the normal insert path,
                // which accepts it because it lies in range.
                textComponent.setText(new Integer(value < min ? min : max).toString());
            }
        }
    }
}
