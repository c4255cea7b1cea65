/*
 * A text field for long values in a chosen radix, kept within min..max. Every insertion, typed or
 * set, goes through LongDocument.insertString. It drops text that would not parse and replaces
 * some out-of-range results with the bound that was crossed. When focus leaves the field,
 * doFocusOperation resets empty or out-of-range text to min, then calls the doOperation hook. The
 * overriding getText rewrites values above max to max. The counter ct is checked before each of
 * the three range-warning dialogs. isDirectInsert lets doFocusOperation write min back without
 * going through the document's checks.
 */
package com.huawei.nglct.otdr.appletgraph.core.util.table;

import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.InmOptionPane;
import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.InmUtilResourceManager;
import com.huawei.nglct.otdr.appletgraph.core.imap.ui.HwTextField;

import java.awt.KeyboardFocusManager;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.zip.DataFormatException;

import javax.swing.JOptionPane;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;
import javax.swing.text.PlainDocument;

/**
 * Long TextField
 */
public class TELongTextField extends HwTextField {
    /**
     * bAlarm
     */
    boolean bAlarm = true;

    /**
     * nLimit
     */
    int nLimit = 20;

    /**
     * min
     */
    long min = 0;

    /**
     * max
     */
    long max = Long.MAX_VALUE;

    /**
     * The range-warning dialog is shown only when ct is zero. getText and insertString keep ct at
     * one while their dialog is open.
     */
    int ct = 0; // 控制错误提示框不重复

    /**
     * All three shorter constructors pass 10, so every field parses and formats in the radix given
     * to the three-argument constructor.
     */
    int radix = -1;

    /**
     * When true, empty text counts as a value. doFocusOperation leaves it alone, and
     * TELongCellEditor returns "" instead of a number.
     */
    private boolean acceptNull = false;


    public void setAcceptNull(boolean acceptNull){
        this.acceptNull = acceptNull;
    }

    /**
     * Set only while doFocusOperation writes min back, so LongDocument inserts that text
     * unchecked.
     */
    boolean isDirectInsert = false;


    /**
     * The default constructor
     */
    public TELongTextField() {
        this(0, Long.MAX_VALUE, 10);
    }

    public TELongTextField(long minN) {
        this(minN, Long.MAX_VALUE, 10);
    }

    public TELongTextField(long minN, long maxN) {
        this(minN, maxN, 10);
    }

    /**
     * The constructor of the class
     * 
     */
    public TELongTextField(long minN, long maxN, int radix) {
        super();
        // From here on, setText also goes through LongDocument's insertString, so programmatic
        // text gets the same checks as typing.
        setDocument(new LongDocument(this));
        min = minN;
        max = maxN;
        this.radix = radix;

        // nLimit caps the non-space characters. Long.MAX_VALUE has 19 decimal digits, and allowing
        // negatives adds one for the minus sign.
        if (min >= 0) {
            nLimit = 19;
        } else {
            nLimit = 20;
        }

        // listener is set by a field initializer, which has run by this point. insertString
        // removes and re-adds this same listener around its dialog.
        addFocusListener(listener);
    }

    public void removeFocusListener() {
        removeFocusListener(listener);
    }

    //焦点监听器(响应DataFormatException)
    FocusListener listener = new FocusListener() {
        public synchronized void focusLost(FocusEvent e) {
            doFocusOperation();
        }

        public void focusGained(FocusEvent evt) {
        }
    };

    /**
     * get Value
     * 
     * @return a Long value
     */
    public long getValue() {
        String s = getText();

        // Empty text reads as min. The overriding getText may rewrite the text first: with range
        // 5..10, "12" is rewritten to "10" and yields 10, while "3" yields 5.
        if (s.length() == 0) {
            return min;
        }

        long value;
        // A lone "-", which insertString lets through to start a negative number, counts as 0
        // before the range test.
        if (s.equals("-")) {
            value = 0;
        } else {
            value = Long.parseLong(s, radix);
        }

        if (value < min || value > max) {
            value = min;
        }

        return value;
    }

    /**
     * setRange
     */
    public void setRange(long min, long max) {
        this.min = min;
        this.max = max;
    }

    /**
     * 获取范围的最小值
     * 
     * @return    范围的最小值
     */
    public long getMin() {
        return min;
    }

    /**
     * 获取范围的最大值
     * 
     * @return    范围的最大值
     */
    public long getMax() {
        return max;
    }

    /**
     * setAlarm
     */
    public void setAlarm(boolean bAlarm) {
        this.bAlarm = bAlarm;
    }

    /**
     * getText
     */
    public String getText() {
        long value = 0;
        try {
            // Text that does not parse, including "" and a lone "-", is returned unchanged.
            value = Long.parseLong(super.getText(), radix);
        } catch (Exception e) {
            return super.getText();
        }
        // Only values above max are corrected here, by rewriting the field to max. Values below
        // min are left for getValue or doFocusOperation.
        if (max < value) {
            super.setText(Long.toString(max, radix));

            // ct is raised before the modal dialog and lowered after it closes, so a getText call
            // made while the dialog is open shows no second warning.
            if (bAlarm && ct == 0) {
                Window window =
                        KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
                ct++;
                Toolkit.getDefaultToolkit().beep();
                InmOptionPane.showMessageDialog(window, InmUtilResourceManager.getString("KEY1")
                        + Long.toString(min, radix) + InmUtilResourceManager.getString("KEY2")
                        + Long.toString(max, radix) + InmUtilResourceManager.getString("KEY3"),
                        InmUtilResourceManager.getString("KEY4"), JOptionPane.INFORMATION_MESSAGE);
                ct--;
            }
        }

        return super.getText();
    }

    /**
     * get the raw text without range checking
     * 
     * @return a function return value
     */
    public String getTextEx() {
        return super.getText();
    }


    /**
     * getAcceptNull
     *
     * @return Boolean
     */
    public boolean getAcceptNull() {
        return this.acceptNull;
    }

    /**
     * doFocusoperation
     */
    public void doFocusOperation() {
        // This goes through the overriding getText, so text above max has already become max. With
        // range 0..100, "250" becomes "100" and passes the checks below.
        String text = getText();
        // With acceptNull, empty text returns before the try, so doOperation is not called in that
        // case.
        if ( acceptNull && (text == null || text.equals("")) ) {
            return;
        }

        try {
            if (text.length() == 0) {
                // Empty text without acceptNull is handled like an out-of-range value and reset to
                // min.
                throw new DataFormatException();
            }

            // Text that does not parse throws NumberFormatException here; it is caught with
            // DataFormatException, so such text is reset to min, and doOperation still runs in
            // finally.
            long value = Long.parseLong(text, radix);

            if (value < min || value > max) {
                throw new DataFormatException();
            }
        } catch (DataFormatException | NumberFormatException ex) {
            // The message shows both bounds in the field's radix. For example, a range of 0..255
            // in radix 16 reads 0..ff.
            if (bAlarm && ct == 0) {
                Window window =
                        KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
                ct++;
                Toolkit.getDefaultToolkit().beep();
                InmOptionPane.showMessageDialog(window, InmUtilResourceManager.getString("KEY1")
                        + Long.toString(min, radix) + InmUtilResourceManager.getString("KEY2")
                        + Long.toString(max, radix) + InmUtilResourceManager.getString("KEY3"),
                        InmUtilResourceManager.getString("KEY4"), ct--);
            }

            // isDirectInsert makes the write of min skip LongDocument's length, parse and range
            // checks.
            isDirectInsert = true;
            setText(Long.toString(min, radix));
            isDirectInsert = false;

            return;
        } finally {
            // doOperation runs after both a valid value and a reset to min, so it sees the final
            // text either way.
            doOperation();
        }
    }

    /**
     * Empty hook that subclasses can override to react after each focus-loss check.
     */
    public void doOperation() {
    }

    //整数文档
    class LongDocument extends PlainDocument {
        /**
         * textComponent
         */
        private JTextComponent textComponent;

        /**
         * The constructor of the class
         * 
         * @param tc
         *            Component
         */
        public LongDocument(JTextComponent tc) {
            super();
            textComponent = tc;
        }

        /**
         * insert String
         * 
         * @param offset
         *            offset of the string
         * @param s
         *            string
         * @param attributeSet
         *            attibuteSet
         * @exception BadLocationException
         *                exception
         */
        public void insertString(int offset, String s, AttributeSet attributeSet)
                throws BadLocationException {
            // Writes from doFocusOperation go straight into the document, skipping every check
            // below.
            if (isDirectInsert) {
                super.insertString(offset, s, attributeSet);

                return;
            }

            String prevStr = textComponent.getText();
            String dbgStr = "";

            // A minus sign is refused outright when min does not allow negatives.
            if (s.equals("-") && min >= 0) {
                return;
            }

            // Lengths are counted without spaces. An insertion that would pass nLimit is dropped
            // whole, not cut short.
            if ((prevStr.trim().length() + s.trim().length()) > nLimit) {
                return;
            }

            try {
                // Builds the text as it would read after the insert and drops s if that text fails
                // to parse. Inserting "a" after "12" is refused in radix 10 but gives "12a" in
                // radix 16.
                if (offset > 0 && offset < prevStr.length()) {
                    dbgStr = prevStr.substring(0, offset) + s
                            + prevStr.substring(offset, prevStr.length());
                    Long.parseLong(dbgStr, radix);
                } else if (offset == 0) {
                    // A "-" typed into an empty field skips the parse. A lone "-" does not parse,
                    // but it must be accepted to start a negative number.
                    if (!s.equals("-") || textComponent.getText().length() != 0) {
                        dbgStr = s + prevStr;
                        Long.parseLong(dbgStr, radix);
                    }
                } else {
                    dbgStr = prevStr + s;
                    Long.parseLong(dbgStr, radix);
                }
            }catch (Exception ex) {
                return;
            }

            // Leading double zeros are refused: typing "0" then "0" keeps "0". A single leading
            // zero, as in "05", is still accepted.
            if (dbgStr.startsWith("00")) {
                return;
            }

            super.insertString(offset, s, attributeSet);

            long value;
            // After a lone "-" the text is just "-", which is taken as 0 for the range test.
            if (s.equals("-") && textComponent.getText().length() == 1) {
                value = 0;
            } else {
                value = Long.parseLong(textComponent.getText(), radix);
            }

            // The checks depend on the signs of the bounds. With min >= 0 only negatives and
            // values above max are caught, so with range 5..10 a typed "3" stays until focus loss
            // resets it to 5. With range -50..-10, typing "5" trips the max <= 0 test and becomes
            // "-10".
            if ((min >= 0 && ((value > max) || (value < 0)))
                    || (max > 0 && min < 0 && ((value > max) || (value < min)))
                    || (max <= 0 && ((value < min) || (value > 0)))) {
                // An out-of-range entry becomes the bound that was crossed.
                setText(Long.toString(value < min ? min : max, radix));

                if (bAlarm && ct == 0) {
                    Window window =
                            KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
                    ct++;
                    ((TELongTextField) textComponent).removeFocusListener();
                    Toolkit.getDefaultToolkit().beep();
                    InmOptionPane.showMessageDialog(window,
                            InmUtilResourceManager.getString("KEY1") + Long.toString(min, radix) +
                            InmUtilResourceManager.getString("KEY2") + Long.toString(max, radix) +
                            InmUtilResourceManager.getString("KEY3"),
                            InmUtilResourceManager.getString("KEY4"), JOptionPane.INFORMATION_MESSAGE);
                    ct--;
                    ((TELongTextField) textComponent).addFocusListener(((TELongTextField) textComponent).listener);
                }
            }
        }
    }
}
