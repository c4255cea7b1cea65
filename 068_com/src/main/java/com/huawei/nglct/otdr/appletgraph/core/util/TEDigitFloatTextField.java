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
 * The <code>TEDigitFloatTextField</code> only accept digit, the range that can be 
 * inputted is limited from <code>min</code> to <code>max</code> 
 * <br> used setRange(float min, float max) fuction to change the range
 * <br> used setDecBitLen(int decBitLen) function to change the decimals length
 * <br> used setAlarm(boolean bAlarm) function to display beep or not
 * <br> used getValue() to get the value of the textfield
 */
public class TEDigitFloatTextField extends JTextField {
	/**
	 * bAlarm also controls the reset of out-of-range values on focus loss, not only the beep.
	 */
	boolean bAlarm = true;
	/**
	 * While true, FloatDocument inserts text without checking it, so the reset value is not
	 * rejected.
	 */
	boolean	isDirectInsert = false;
	/**
	 * Guards against re-entrant alarm handling
	 */
	int ct = 0;
	/**
	 * The length of decimals
	 */
	int decBitLen = 0;

	/**
	 * The minimum value of <code>TEDigitFloatTextField</code>
	 */
	float min = Float.MIN_VALUE;
	
	/**
	 * The maximum value of <code>TEDigitFloatTextField</code>
	 */
	float max = Float.MAX_VALUE;
	
	
	/**
	 * Equivalent to <code>TEDigitFloatTextField(-Float.MAX_VALUE, Float.MAX_VALUE)</code>
	 */
	public TEDigitFloatTextField () {
		
		this(-Float.MAX_VALUE, Float.MAX_VALUE);
	}
	
	/**
	 * Equivalent to <code>TEDigitFloatTextField(minf, Float.MAX_VALUE)</code>
	 * @param  minf		The minimum value of <code>TEDigitFloatTextField</code>
	 */
	public TEDigitFloatTextField (float minf) {
		
		this(minf, Float.MAX_VALUE);
	}
	
	/**
	 * Construct a new <code>TextField</code> instance with 
	 * the specified <code>minf</code> and <code>maxf</code>
	 * @param  minf		The minimum value of <code>TEDigitFloatTextField</code>
	 * @param  maxf		The maximum value of <code>TEDigitFloatTextField</code>
	 */
	public TEDigitFloatTextField(float minf, float maxf)
	{
		super();
		setDocument(new FloatDocument(this));
		min = minf;
		max = maxf;
		
		addFocusListener(listener);
	}
	
	/**
	 * On focus loss, resets an out-of-range value to the minimum
	 */
	FocusListener listener = new FocusListener() {
		synchronized public void focusLost(FocusEvent e) {
			float value;
			try {
				String text = getText();

				value = Float.parseFloat(text);
				// getText never returns an empty string, so an empty field is parsed as "0.0" and
				// is out of range when the minimum is above zero.
				if (value < min || value > max) {
					confirm();
				}
			} catch (Exception ex) {
				TEAppletLogMgr.error("TEDigitFloatTextField.focusLost() fail!", ex);
			}
		}

		public void focusGained(FocusEvent evt) {
		}

		private void confirm() {
			// ct blocks nested handling: the listener is removed while requestFocus runs, so
			// losing focus again cannot call confirm a second time.
			if (ct == 0 && bAlarm) {
				ct++;
				removeFocusListener(this);

				Toolkit.getDefaultToolkit().beep();

				isDirectInsert = true;
				// The value is reset to min, not clamped; an over-maximum value also becomes min.
				setText(new Float(min).toString());
				isDirectInsert = false;
				requestFocus();

				addFocusListener(listener);

				ct--;				
			}
		}
	};

	/**
	 * Get the value of the <code>TEDigitFloatTextField</code>
	 */
	public float getValue() {
		String s = getText();
		if (s.length() == 0) {
			// Empty string gives the minimum
			return min;
		}
		// getText never returns an empty string, so the length check above cannot fire and this
		// charAt is always in range.
		char c = s.charAt(s.length() - 1);
		
		float value = 0;
		if (s.equals("+") || s.equals("-") || s.equals("e")) {
			value = 0;
		}
		try {
			// A trailing exponent or sign is completed with "0" before parsing, e.g. "1.5e" is
			// parsed as "1.5e0", which is 1.5.
			if (c == 'e' || c == 'E' || c == '+' || c == '-') {
				value = Float.parseFloat(getText() + "0");
			} else {
				value = Float.parseFloat(getText());
			}

		} catch (Exception e) {
			value = 0;
		}

		// Only accept in range
		if (value < min || value > max) {
			// Text that fails to parse becomes 0, which is then replaced by min if 0 is out of
			// range.
			value = min;
		}

		return value;
	}
	
	/**
	 * Returns the text, or "0.0" when the field is empty.
	 * 
	 * @return String  The text of the field.
	 */
	public String getText() {
		String s = super.getText();
		if ( s == null || s.equals("")) {
			return "0.0";
		} 
		else
		{
			return s;
		}
	}

	/**
	 * Set the range of the <code>TEDigitFloatTextField</code>
	 * 
	 * @param min		The minimum value of <code>TEDigitFloatTextField</code>
	 * @param max		The maximum value of <code>TEDigitFloatTextField</code>
	 */
	public void setRange(float min, float max) {
		this.min = min;
		this.max = max;

	}
	/**
	 * Get the minimum value of the <code>TEDigitFloatTextField</code>
	 * 
	 */
	public float getMin() {
		return this.min;
	}
	
	/**
	 * Get the maximum value of the <code>TEDigitFloatTextField</code>
	 */
	public float getMax() {
		return this.max;
	}

	/**
	 * Set if need to display the beep alarm
	 * @param bAlarm		true to display
	 */
	public void setAlarm(boolean bAlarm) {
		this.bAlarm = bAlarm;

	}
	
	/**
	 * Set the length of the decimals
	 * @param decBitLen  the length of the decimals
	 */
	public void setDecBitLen(int decBitLen) {
		
		this.decBitLen = decBitLen;

	}

	private int getBitLen() {
		// Width allowed is the longer string form of min or max plus one for the dot; e.g. max
		// 100.0 has the form "100.0", length 5, so the limit is 6.
		int minLen = getFloatLen(min);
		int maxLen = getFloatLen(max);

		if (minLen > maxLen) {
			return minLen + 1; // Dot reserved
		} else {
			return maxLen + 1; // Dot reserved
		}
	}

	/**
	 * Return length of the float's string form, plus one for negative values.
	 * 
	 * @return the length
	 */
	private int getFloatLen(float value) {
		float temp = value;
		int len = 0;
		
		// 0 Bit Len is 1;
		if (value == 0.0F) {
			len = 1;
		}

		// Negetive simble
		if (value < 0.0F) {
			value = -value;
			len = 1;
		}
		
		if (value > 0.0F) {

			// temp still holds the original value, so a negative number's minus sign is counted
			// twice: once by len = 1 and once in the string.
			String str = String.valueOf(temp);
			len += str.length();
		}

		return len;
	}

	/**
	 * FloatDocument
	 * 
	 */
	class FloatDocument extends PlainDocument {
		private JTextComponent textComponent;

		public FloatDocument(JTextComponent tc) {
			super();
			textComponent = tc;
		}

		public void insertString(int offset, String s, AttributeSet attributeSet)
				throws BadLocationException {
			float value;
			int insertCount = s.length();
			
			if(isDirectInsert)
			{
				super.insertString(offset, s, attributeSet);
				return;
			}
			
			// Through the outer getText, an empty field reads as "0.0", which the header case
			// below treats as "0".
			prevStr = textComponent.getText();

			// Check decimal range
			int decBitAt = prevStr.lastIndexOf(".");
			if (decBitAt != -1 && decBitAt < offset) {// decimal exists and
														// current position is
														// behind the dot.
				int decLen = prevStr.length() - decBitAt - 1 + insertCount;
				if (decBitLen > 0 && decLen > decBitLen) {
					return;
				}
			}

			// Check Length by format
			int textLen = getBitLen();
			// Checks the text before the insert, so the field can grow one insert past the limit.
			if (prevStr.length() > textLen) {
				return;
			}
				

			// Check range
			String dbgStr = "";
			try {
				if (offset > 0 && offset < prevStr.length()) {// middle
					dbgStr = prevStr.substring(0, offset) + s
							+ prevStr.substring(offset, prevStr.length());
					// The whole edit is rejected when the resulting text does not parse as a
					// float.
					Float.parseFloat(dbgStr);
				} else if (offset == 0) {// header
					if (prevStr.equals("0.0")) {
						prevStr = "0";
					}

					// the control Info don't need check
					if (!s.equals("+") && !s.equals("-")) {
						dbgStr = s + prevStr;
						Float.parseFloat(dbgStr);
					}
				} else {// tail
					if (s.equalsIgnoreCase("+") || s.equals("-") || s.equalsIgnoreCase("f")
							|| s.equalsIgnoreCase("d")) {// exp dot handle
						// Trailing sign, 'f' or 'd' get a "0" added so text still being typed,
						// such as "1e+", still parses.
						dbgStr = prevStr + s + "0";
						Float.parseFloat(dbgStr);
					} else {
						dbgStr = prevStr + s;
						Float.parseFloat(dbgStr);
					}

				}
			} catch (Exception ex) {
				return;
			}

			// Always allow AWT to complete the action
			super.insertString(offset, s, attributeSet);

			// If above the maximum, remove it
			try {
				if ((s.equals("+") || s.equals("-") || s.equals("f") || s.equals("d"))
						&& offset == prevStr.length()) {
					value = Float.parseFloat(textComponent.getText() + "0");
				} else {
					value = Float.parseFloat(textComponent.getText());
				}

			} catch (Exception e) {
				return;
			}
			// Only the maximum is checked while typing; values under min are left for focus loss
			// and getValue to handle.
			if (value > max) {
				// Removes exactly what was just inserted, so the earlier text is restored.
				super.remove(offset, insertCount);
				if (bAlarm && ct == 0) {
					ct++;
					removeFocusListener(listener);

					Toolkit.getDefaultToolkit().beep();

					requestFocus();
					addFocusListener(listener);

					ct--;
				}
			}
		}

		private String prevStr;
	}

}
