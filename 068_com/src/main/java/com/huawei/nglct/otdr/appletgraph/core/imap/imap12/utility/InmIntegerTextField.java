/*
 * Text field that accepts only integers in a set radix and range [min, max]. Its inner document
 * screens each insertion: text that would not parse as a BigInteger is dropped, and so is a "-"
 * when min is non-negative. It then checks the resulting value and either snaps it to a bound or
 * undoes the insert. A shared focus listener re-checks the whole text on focus loss through
 * doFocusOperation, beeps, shows the range tip and takes focus back. The ct counter and the
 * canRequestFoucs flag are shared by these paths so that one report does not start a second check
 * or tip while it is running.
 */
package com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility;

import com.huawei.nglct.otdr.appletgraph.common.TEAppletLogMgr;
import com.huawei.nglct.otdr.appletgraph.core.imap.ui.HwTextField;

import java.awt.Toolkit;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.math.BigInteger;
import java.util.zip.DataFormatException;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;
import javax.swing.text.PlainDocument;

public class InmIntegerTextField extends HwTextField {
    /**
     * When true, out-of-range input beeps and shows the range tip; with false the value is still
     * corrected, silently.
     */
    boolean bAlarm = true;

    /**
     * The constructor sets this to 10 when min is positive and to 11 otherwise.
     */
    int nLimit = 11;

    int min = 0;

    int max = Integer.MAX_VALUE;

    /**
     * Guard against nested tips: a tip is shown only while ct is 0, and ct is raised around each
     * one, so a check that starts during the dialog shows nothing.
     */
    protected int ct = 0;

    /**
     * All parsing and formatting of the text and bounds use this radix; constructors without one
     * use 10.
     */
    int radix = -1;

    /**
     * When true, doFocusOperation accepts empty text or a lone "/" without any range check.
     */
    private boolean acceptNull = false;

    /**
     * When true, a single "/" may be typed into an empty field.
     */
    private boolean acceptSlash = false;

    private boolean acceptZeroStart = true;

    public void setAcceptNull(boolean acceptNull) {
        this.acceptNull = acceptNull;
    }

    // 为true时直接插入文本，不做数字范围判断（程序内部调用setText时使用）；
    // 为false时判断数字范围，超出范围则无法输入
    boolean isDirectInsert = false;

    /**
     * Range 0 to Integer.MAX_VALUE, decimal.
     */
    public InmIntegerTextField() {

        this(0, Integer.MAX_VALUE, 10);
    }

    public InmIntegerTextField(int minN) {

        this(minN, Integer.MAX_VALUE, 10);
    }

    public InmIntegerTextField(int minN, int maxN) {

        this(minN, maxN, 10);
    }

    /**
     * The filtering document is installed first, so every later insertion is checked against min,
     * max and radix; the focus listener added at the end drives the whole-text check on focus
     * loss.
     */
    public InmIntegerTextField(int minN, int maxN, int radix) {

        setDocument(new IntegerDocument(this));
        min = minN;
        max = maxN;
        this.radix = radix;

        if (min > 0) {
            nLimit = 10;
        } else {
            nLimit = 11;
        }
        addFocusListener(listener);
    }

    private boolean focusListenerHasRemoved = false;

    /**
     * After this call, insertString no longer replaces text on the first key into an unfocused
     * field, and validValue no longer re-adds the listener after a tip.
     */
    public void removeFocusListener() {
        removeFocusListener(listener);
        focusListenerHasRemoved = true;
    }

    /**
     * Reads through the overridden getText, so an over-max value may already have been rewritten
     * to max by auto-correct.
     */
    public int getValue() {

        String s = getText();
        int value = 0;

        // An empty field yields min and a lone "-" counts as 0.
        if (s.length() == 0) {
            return min;
        } else if (s.equals("-")) {
            value = 0;
        } else {
            value = Integer.parseInt(s, radix);
        }

        // Example: min 5, text "3" returns 5.
        if (value < min) {
            value = min;
        }

        if (value > max) {
            value = min;
        }

        return value;
    }

    /**
     * Only stores the bounds; the text already in the field is not re-checked until the next
     * insert or focus loss.
     */
    public void setRange(int min, int max) {

        this.min = min;
        this.max = max;

    }

    public int getMin() {
        return min;

    }

    public int getMax() {
        return max;

    }

    public void setAlarm(boolean bAlarm) {

        this.bAlarm = bAlarm;
    }

    private boolean _autoCorrect = true;

    public void setAutoCorrect(boolean autoCorrect) {
        _autoCorrect = autoCorrect;
    }

    public boolean getAutoCorrent() {
        return _autoCorrect;
    }

    /**
     * When the text parses and exceeds max, auto-correct is on and no range report is active, the
     * field is rewritten to max before the text is returned.
     */
    @Override
    public String getText() {
        int value = 0;
        try {
            value = Integer.parseInt(super.getText(), radix);
        } catch (Exception e) {
            String sTemp = super.getText();
            String sMax = String.valueOf(max);
            /*
             * 无法解析的非空文本若比最大值长或按字符串比较大于最大值，
             * 则返回最大值后追加"1"的文本，使其超出范围
             */
            if (!"".equals(sTemp.trim()) && ((sTemp.length() > sMax.length()) || (sTemp.compareTo(sMax) > 0))) {
                // Example with max 99: "99999999999" fails to parse as an int and is longer than
                // "99", so "991" is returned.
                sTemp = sMax + "1";
            }
            return sTemp;
        }

        // canRequestFoucs is false while doFocusOperation reports a range error, which keeps this
        // rewrite and its tip out of that report.
        if (max < value && getAutoCorrent() && canRequestFoucs) {
            super.setText(Integer.toString(max, radix));
            if (bAlarm && 0 == ct) {
                ct++;
                showTip();
                ct--;
            }
        }

        return super.getText();
    }

    /**
     * 显示提示信息
     */
    private void showTip() {
        // When max is Integer.MAX_VALUE, the message gives only the lower bound; otherwise it
        // gives both. The bounds are written in the field's radix, and the dialog is parented to
        // the window that holds this field.
        StringBuffer buf = new StringBuffer();
        // 最大值为Integer.MAX_VALUE时，提示中不显示最大值，只提示必须大于最小值
        if (Integer.MAX_VALUE == max) {
            buf.append(InmUtilResourceManager.getString("KEY11"))
                    .append(Integer.toString(min, radix)).append(InmUtilResourceManager.getString("KEY12"));
        } else {
            buf.append(InmUtilResourceManager.getString("KEY1")).append(Integer.toString(min, radix))
                    .append(InmUtilResourceManager.getString("KEY2")).append(Integer.toString(max, radix))
                    .append(InmUtilResourceManager.getString("KEY3"));
        }

        InmOptionPane.showMessageDialog(InmOptionPane.getWindowForComponent(InmIntegerTextField.this), buf.toString(),
                InmUtilResourceManager.getString("KEY4"), JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * Raw document text, with none of getText's overflow mapping or auto-correction.
     */
    public String getTextEx() {
        return super.getText();
    }

    /**
     * Returns true when the text is an integer in [min, max], or is empty or "/" while acceptNull
     * is set. Otherwise it beeps, shows the tip once, queues a focus request, resets the text to
     * min (or to the edited table cell's value) and returns false. doOperation runs on every path
     * after the acceptNull shortcut.
     */
    public boolean doFocusOperation() {
        String text = getText();

        if (acceptNull && (null == text || text.equals("") || text.equals("/"))) {
            return true;
        }

        try {
            if (text.length() == 0) {
                throw new DataFormatException();
            }
            int value;
            try {
                value = Integer.parseInt(text, radix);
            } catch (NumberFormatException nfe) {
                throw new DataFormatException();
            }
            // Only a range failure clears canRequestFoucs, so during the tip insertString drops
            // input and focusLost ignores focus changes; the finally block restores the flag.
            if (value < min || value > max) {
                canRequestFoucs = false;
                throw new DataFormatException();
            }

        } catch (DataFormatException ex) {
            int currentValue = min;
            if (bAlarm && 0 == ct) {
                ct++;
                Toolkit.getDefaultToolkit().beep();

                // 作为表格编辑器时，记录正在编辑的单元格，提示后结束编辑并取回单元格的值
                JTable table = null;
                int row = -1;
                int column = -1;
                // As a table cell editor the parent is the JTable, so the edited cell is captured
                // before the dialog moves focus.
                if (getParent() instanceof JTable) {
                    table = (JTable) getParent();
                    row = table.getEditingRow();
                    column = table.getEditingColumn();
                }

                showTip();
                // Queued on the event thread, so the focus request runs after the current focus
                // handling completes.
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        InmIntegerTextField.this.requestFocus();
                    }
                });

                if (null != table && -1 != row && -1 != column) {
                    // editingStopped ends the edit through JTable's standard handling; the cell's
                    // stored value is then read back, parsed as decimal, and used as the value to
                    // restore.
                    table.editingStopped(new ChangeEvent(this));
                    try {
                        currentValue = Integer.parseInt(table.getValueAt(row, column).toString());
                    } catch (Exception ex2) {
                        TEAppletLogMgr.error("InmIntegerTextField.doFocusOperation() fail!", ex2);
                    }
                }

                ct--;
            }

            // isDirectInsert lets this setText skip the document's filtering, so the reset value
            // cannot be rejected or set off another tip.
            isDirectInsert = true;
            this.setText(Integer.toString(currentValue, radix));
            isDirectInsert = false;
            return false;
        } finally {
            canRequestFoucs = true;
            doOperation();
        }

        return true;
    }

    /**
     * Hook run after each focus check; it is empty here.
     */
    public void doOperation() {
    }

    /**
     * Filters insertions against the outer field's settings; removals pass through unchecked.
     */
    private class IntegerDocument extends PlainDocument {
        private JTextComponent textComponent;

        public IntegerDocument(JTextComponent tc) {

            textComponent = tc;
        }

        /**
         * Splices s into the current text at offset and inserts only if the result parses as a
         * BigInteger of the radix; the range check follows. Example, radix 10: text "12", offset
         * 1, s "x" gives "1x2", which fails and is dropped.
         */
        @Override
        public void insertString(int offset, String s, AttributeSet attributeSet) throws BadLocationException {

            int insertCount = s.length();

            if (isDirectInsert) {
                super.insertString(offset, s, attributeSet);
                return;
            }

            if (!canRequestFoucs) {
                return;
            }

            String prevStr = textComponent.getText();
            String dbgStr = "";

            if (s.equals("-") && min >= 0) {
                return;
            }

            if (isAcceptSlash() && s.equals("/") && textComponent.getText().length() == 0) {
                super.insertString(offset, s, attributeSet);
                return;
            }

            long value;

            try {
                if (offset > 0 && offset < prevStr.length()) {
                    new BigInteger(dbgStr = prevStr.substring(0, offset) + s + prevStr.substring(offset, prevStr.length()), radix);
                } else if (offset == 0) {
                    // A "-" typed into an empty field skips the parse, which would fail, so a
                    // negative number can be started.
                    if (!s.equals("-") || textComponent.getText().length() != 0) {
                        new BigInteger(dbgStr = s + prevStr, radix);
                    }
                } else {
                    new BigInteger(dbgStr = prevStr + s, radix);
                }
            } catch (Exception ex) {
                return;
            }

            // With acceptZeroStart set, text beginning "00" is refused; for example, typing "0"
            // into a field that holds "0".
            if (acceptZeroStart && dbgStr.startsWith("00")) {
                return;
            }

            // First key into a field that has not gained focus: the text before offset is removed
            // and the insert moves to 0. insertCount becomes 1, so an undo in validValue removes
            // one character.
            if (focusStatus == false && !focusListenerHasRemoved) {
                if (prevStr.length() > 0) {
                    super.remove(0, offset);
                    insertCount = 1;
                    offset = 0;
                }

                requestFocus();
            }

            super.insertString(offset, s, attributeSet);

            // A lone "-" has no value yet and counts as 0 for the range check.
            if (s.equals("-") && textComponent.getText().length() == 1) {
                value = 0;
            } else {
                // Read as a long, so a value just past Integer.MAX_VALUE still compares greater
                // than max.
                value = (new BigInteger(textComponent.getText(), radix)).longValue();
            }

            validValue(value, offset, insertCount);

        }

        /**
         * 校验插入后的值是否在范围内，超出时自动修正或撤销插入，并给出提示
         */
        private void validValue(long value, int offset, int insertCount) throws BadLocationException {
            // Above max, the text becomes max under auto-correct; otherwise the inserted
            // characters are removed. Below a negative min, the same is done with min.
            if (value > max || value < min) {
                if (value > max) {
                    if (getAutoCorrent()) {
                        textComponent.setText(Integer.toString(max, radix));
                    } else {
                        super.remove(offset, insertCount);
                    }
                } else {
                    if (min >= 0) {
                        // Below a non-negative min, only a zero value is acted on, and only when
                        // acceptZeroStart is false. Example: min 5, typing "3" is kept so the user
                        // can go on to "35".
                        if (acceptZeroStart || value != 0) {
                            return;
                        }
                        if (getAutoCorrent()) {
                            textComponent.setText(Integer.toString(min, radix));
                        } else {
                            super.remove(offset, insertCount);
                        }
                    } else {
                        if (getAutoCorrent()) {
                            textComponent.setText(Integer.toString(min, radix));
                        } else {
                            super.remove(offset, insertCount);
                        }
                    }
                }
                if (bAlarm && 0 == ct) {
                    ct++;
                    InmIntegerTextField inmfield = (InmIntegerTextField) textComponent;
                    // The listener is detached during the tip so the dialog taking focus does not
                    // start doFocusOperation; it is re-added unless the caller removed it.
                    if (!inmfield.focusListenerHasRemoved) {
                        inmfield.removeFocusListener(listener);
                    }
                    Toolkit.getDefaultToolkit().beep();
                    showTip();
                    ct--;
                    if (!inmfield.focusListenerHasRemoved) {
                        inmfield.addFocusListener(listener);
                    }
                }
            }
        }
    }

    public void setAcceptZeroStart(boolean b) {
        acceptZeroStart = b;
    }

    public boolean isAcceptZeroStart() {
        return acceptZeroStart;
    }

    public boolean isAcceptSlash() {
        return acceptSlash;
    }

    public void setAcceptSlash(boolean acceptSlash) {
        this.acceptSlash = acceptSlash;
    }

    /*
     * 失去焦点时自动检查输入值，不合法则提示用户并重新获取焦点；
     * 提示期间将canRequestFoucs置为false，暂停焦点检查与输入，处理完成后恢复。
     */
    private boolean canRequestFoucs = true;

    /**
     * True from focusGained until a focusLost check finishes; insertString uses it to spot the
     * first key into an unfocused field.
     */
    private boolean focusStatus = false;

    private String prevStr;

    /**
     * One shared instance, so it can be removed and re-added by identity.
     */
    FocusListener listener = new FocusListener() {

        synchronized public void focusLost(FocusEvent e) {

            // Temporary losses, such as to a popup, and losses during an active range report are
            // ignored.
            if (e.isTemporary() || !canRequestFoucs) {
                return;
            }

            try {
                doFocusOperation();
                focusStatus = false;
            } catch (Exception ex) {
                TEAppletLogMgr.error("InmIntegerTextField.focusLost() fail!", ex);
            } finally {
                canRequestFoucs = true;
            }
        }

        public void focusGained(FocusEvent evt) {
            focusStatus = true;
        }
    };

}
