/*
 * Provides a text field for float input limited to a min..max range. A FloatDocument filters each
 * insertion. It caps the number of decimal digits and the total length. It accepts a character
 * only if the text would still parse as a float, adding a 0 after a trailing e, E, + or - so that
 * partial exponents pass. It removes out-of-range results again with a beep. A focus listener
 * checks the text when focus leaves and resets values out of range to min. The ct counter and the
 * isDirectInsert flag coordinate these two paths.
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

public class TEFloatTextField extends JTextField
{
    
    public TEFloatTextField(float minf, float maxf)
    {
        
        // The filter reads min and max only at insertion time, so setting them after installing
        // the document is enough.
        setDocument(new FloatDocument(this));
        this.min = minf;
        this.max = maxf;
        addFocusListener(listener);
    }
    
    public TEFloatTextField()
    {
        
        // -Float.MAX_VALUE is the most negative float; Float.MIN_VALUE would be the smallest
        // positive one.
        this(-Float.MAX_VALUE, Float.MAX_VALUE);
    }
    
    public TEFloatTextField(float minf)
    {
        
        this(minf, Float.MAX_VALUE);
    }
    
    /**
     * A text ending in e, E, + or - gets a 0 added before parsing, so "1.5e" reads as 1.5e0 = 1.5
     * and "2e-" reads as 2.0. Text that will not parse gives 0.0. Any result outside the range
     * falls back to min: in a 1..10 field, "20" reads as 1.0.
     */
    public float getValue()
    {
        
        String s = this.getText();
        if (s.length() == 0)
        {
            return min;
        }
        
        char c = s.charAt(s.length() - 1);
        if (s.equals("+") || s.equals("-"))
        {
            float f = 0.0f;
        }
        
        float value = 0.0f;
        try
        {
            // 若末端字符为Ee或+-, 则补0后再解析
            if (c == 'e' || c == 'E' || c == '+' || c == '-')
            {
                value = Float.parseFloat(this.getText() + "0");
            }
            else
            {
                value = Float.parseFloat(this.getText());
            }
        }
        catch (Exception e1)
        {
            value = 0.0f;
        }

        // 超出范围时取最小值
        if (value < min || value > max)
        {
            value = min;
        }
        
        return value;
    }
    
    /**
     * The current text is not checked again; the new range applies to later insertions and to the
     * next loss of focus.
     */
    public void setRange(float min, float max)
    {
        
        this.min = min;
        this.max = max;
    }
    
    public float getMin()
    {
        
        return min;
    }
    
    public float getMax()
    {
        
        return max;
    }
    
    public void setAlarm(boolean cs)
    {
        
        bAlarm = cs;
    }
    
    /**
     * With 0, the first decimal check is off; the separate check on inserting "." still uses this
     * value.
     */
    public void setDecBitLen(int nBitLen)
    {
        
        this.decBitLen = nBitLen;
    }
    
    /**
     * The cap is the longer printed bound plus one. For 0..100, getFloatLen gives 1 for 0 and 5
     * for "100.0", so the cap is 6.
     */
    private int getBitLen()
    {
        
        int nMinBit = getFloatLen(min);
        int nMaxBit = getFloatLen(max);
        if (nMinBit > nMaxBit)
        {
            return nMinBit + 1;
        }
        else
        {
            return nMaxBit + 1;
        }
    }
    
    /**
     * tf1 keeps the original sign for printing, so a negative bound counts its sign twice. For -5,
     * the leading 1 plus the four characters of "-5.0" gives 5.
     */
    private int getFloatLen(float tf)
    {
        float tf1 = tf;
        int nLen = 0;
        if (tf == 0)
        {
            nLen = 1;
        }
        
        if (tf < 0)
        {
            tf = -tf;
            nLen = 1;
        }
        
        if (tf > 0)
        {
            String tstr = String.valueOf(tf1);
            nLen = nLen + tstr.length();
        }
        
        return nLen;
    }
    
    /**
     * An empty field reads as "0.0" here, so getValue, the filter and focusLost all see "0.0"
     * instead of an empty string.
     */
    @Override
    public String getText()
    {
        
        String s = super.getText();
        if (s == null || s.equals(""))
        {
            return "0.0";
        }
        return s;
    }
    
    /**
     * remove the FocusListeners
     */
    public void removeFocusListeners()
    {
        
        this.removeFocusListener(this.listener);
    }
    
    /**
     * 只接受能解析为范围内浮点数的输入
     */
    class FloatDocument extends PlainDocument
    {
        
        private JTextComponent textComponent;
        
        public FloatDocument(JTextComponent tc)
        {
            
            textComponent = tc;
        }
        
        @Override
        public void insertString(int offs, String str, AttributeSet a) throws BadLocationException
        {
            
            float value;
            int nLen = str.length();// 插入内容的长度
            
            // Set only by confirm, so that writing min back bypasses every check below.
            if (isDirectInsert)
            {
                super.insertString(offs, str, a);
                return;
            }
            
            // Goes through the getText override, so an empty field gives "0.0"; the offset-0
            // branch below turns that into "0".
            prevStr = textComponent.getText();
            
            // 对小数位数的输入进行限制
            int nFind = prevStr.lastIndexOf(".");
            if (nFind != -1)
            {
                if (nFind < offs)
                {
                    // Counts the digits after the point once the insertion is made. With decBitLen
                    // 2 and text "1.2", appending "3" gives 1 + 1 = 2 and is allowed; a following
                    // "4" gives 3 and is refused.
                    int nDecLen = (prevStr.length() - nFind - 1) + nLen;
                    if (decBitLen > 0 && nDecLen > decBitLen)
                    {
                        // 小数位超过最长限制, 则不允许再插入该字符
                        return;
                    }
                }
            }
            
            // 对小数位数的输入进行限制
            if (str.equals(".")
                    && offs + decBitLen < prevStr.length())
            {
                // A point is refused if more than decBitLen characters would follow it. With
                // decBitLen 2 and text "12345", "." at offset 2 gives 2 + 2 < 5, so it is refused.
                return;
            }
            
            // 入参串长限制
            int nTLen = getBitLen();
            // The length is checked before the insertion, so a text already nTLen characters long
            // still takes one more.
            if (prevStr.length() > nTLen)
            {
                return;
            }
            
            // 尝试先插入该字符试试
            String tStr = "";
            try
            {
                // Trial parse, chosen by position. An insertion in the middle is spliced into the
                // text. At the start, a sign character skips the check; other characters are
                // parsed in front of the text, so "5" in an empty field tests "50". An insertion
                // at the end is appended.
                if (offs > 0 && offs < (prevStr.length()))
                {
                    tStr = prevStr.substring(0, offs) + str + prevStr.substring(offs, prevStr.length());
                    Float.parseFloat(tStr);
                }
                else if (0 == offs)
                {
                    if (prevStr.equals("0.0"))
                    {
                        prevStr = "0";
                    }
                    
                    // 符号位不做解析检查
                    if (!str.equals("+") && !str.equals("-"))
                    {
                        tStr = str + prevStr;
                        Float.parseFloat(tStr);
                    }
                }
                else
                {
                    // Float.parseFloat accepts type suffixes such as "2f", so these letters would
                    // pass the trial parse without this check.
                    if (str.equalsIgnoreCase("f") || str.equalsIgnoreCase("d"))
                    {
                        // 不支持F/D入参, 仅支持Ee和+-的插入
                        return;
                    }
                    
                    if (str.equalsIgnoreCase("e") || str.equals("+") || str.equals("-"))
                    {
                        // A trailing exponent or sign is completed with 0, so "1e" is tested as
                        // "1e0".
                        tStr = prevStr + str + "0";
                        Float.parseFloat(tStr);
                    }
                    else
                    {
                        tStr = prevStr + str;
                        Float.parseFloat(tStr);
                    }
                }
            }
            catch (Exception e)
            {
                // 不能解析, 则不允许插入
                return;
            }
            
            // 避免出现多个前导0
            if (prevStr.equals("0") && str.equals("0") && offs != 0)
            {
                // Stops a second 0 after a lone "0". For text that already starts with "00", "+00"
                // or "-00", it also refuses further zeros at offsets below 4.
                return;
            }
            else if ((tStr.startsWith("00") || tStr.startsWith("+00") || tStr.startsWith("-00"))
                    && (prevStr.startsWith("00") || prevStr.startsWith("+00") || prevStr.startsWith("-00"))
                    && str.equals("0") && offs < 4)
            {
                return;
            }
            else
            {
                // 先插入看看
                super.insertString(offs, str, a);
                
                // 若最后为Ee或+-, 强制加个0
                try
                {
                    if ((str.equalsIgnoreCase("e") || str.equals("+") || str.equals("-"))
                            && (offs == prevStr.length()))
                    {
                        // Parses the text after the insertion; the 0 is added only when e, + or -
                        // was appended at the end.
                        value = Float.parseFloat(textComponent.getText() + "0");
                    }
                    else
                    {
                        value = Float.parseFloat(textComponent.getText());
                    }
                }
                catch (Exception e)
                {
                    // 若是不能解析的, 则不允许输入
                    return;
                }
                
                // 对数值判断
                if ((min >= 0.0f && (value > max || value < 0.0f))
                        || (max > 0.0f && min < 0.0f && (value > max || value < min))
                        || (max <= 0.0f && (value < min || value > 0.0f)))
                {
                    // 超过了范围, 则不允许输入
                    super.remove(offs, nLen);
                    // Reached once the value has left the range. The test compares against 0, not
                    // min, on the side nearer zero. So in a 5..20 field, a partial "1" on the way
                    // to "12" is kept, and only focusLost enforces min. ct is 1 while focus is
                    // requested again, so a nested insertion during that time does not beep a
                    // second time.
                    if (bAlarm && ct == 0)
                    {
                        ct++;
                        removeFocusListener(listener);
                        Toolkit.getDefaultToolkit().beep();
                        requestFocus();
                        addFocusListener(listener);
                        ct--;
                    }
                }
                else
                {
                    // 在范围内允许输入
                    return;
                }
            }
        }
        
    }
    
    /**
     * When false, out-of-range input is still removed, but there is no beep or focus reset, and
     * focusLost leaves out-of-range text as it is.
     */
    boolean bAlarm = true;
    
    boolean isDirectInsert = false;
    
    /**
     * Counts alarms in progress; the beep and reset paths run only when it is 0.
     */
    int ct = 0;
    
    private String prevStr;// 修改前的字串
    
    int decBitLen = 0;// 允许的小数位数
    
    /**
     * Every constructor sets this field.
     */
    float min = Float.MIN_VALUE;
    
    float max = Float.MAX_VALUE;
    
    FocusListener listener = new FocusListener()
    {
        
        @Override
        public synchronized void focusLost(FocusEvent arg0)
        {
            
            try
            {
                // A lone "-" is replaced by min. Text that will not parse, such as "1e", is logged
                // and left in place. A parsed value out of range triggers confirm.
                String s = getText();
                if ("-".equals(s))
                {
                    setText(Float.toString(getMin()));
                }
                else if (null != s && s.length() > 0)
                {
                    float f = Float.parseFloat(s);
                    
                    // 超出范围时提示并重置为最小值
                    if (f < min || f > max)
                    {
                        confirm();
                    }
                }
            }
            catch (Exception e)
            {
                
                TEAppletLogMgr.error("TEFloatTextField.focusLost() fail!", e);
            }
        }
        
        // The listener is detached while the beep and reset happen, so the focus request does not
        // run focusLost again. isDirectInsert lets setText write min, e.g. "1.0" for min 1, past
        // the document filter.
        private void confirm()
        {
            
            if (ct == 0 && bAlarm)
            {
                ct++;
                removeFocusListener(this);
                Toolkit.getDefaultToolkit().beep();
                isDirectInsert = true;
                setText(new Float(min).toString());
                isDirectInsert = false;
                requestFocus();
                addFocusListener(listener);
                ct--;
            }
        }
        
        @Override
        public void focusGained(FocusEvent arg0)
        {
            
        }
    };
    
    private static final int ZEROLEN = 4;
    
}
