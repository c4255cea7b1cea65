/*
 * A Swing text field that only accepts decimal numbers inside a range. Each keystroke goes through
 * FloatDocument, which checks the text that would result, and the focus listener re-checks the
 * whole text when focus leaves. Values written through setText, setRange and the dialogs are
 * rounded half-up to m_nFraction decimal places by getStringFromDouble. Out-of-range entries are
 * clamped or undone, with a beep and a message dialog. The isDirectInsert flag lets the focus
 * handler write the default value past the keystroke filter.
 */
package com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility;

import com.huawei.nglct.otdr.appletgraph.common.TEAppletLogMgr;

import java.awt.Toolkit;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.zip.DataFormatException;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;
import javax.swing.text.PlainDocument;

public class InmDoubleTextField extends JTextField
{
    final static String CAPITAL_E_STE = "E";
    final static String NORMAL_E_STR = "e";
    final static String MINUS_STR = "-";
    final static String PLUS_STR = "+";
    final static String ZERO_STR = "0";
    protected boolean bAlarm = true;
    /**
     * When true, FloatDocument inserts text with no parsing or range checks at all.
     */
    protected boolean isDirectInsert = false;
    protected double  min = Double.MIN_VALUE;
    protected double  max = Double.MAX_VALUE;
    protected double  defaultV = 0;
    /**
     * Text of the field just before the insertion FloatDocument is currently handling.
     */
    protected String  prevStr;
    
    /**
     * Only affects setText on unparsable input: the field is left empty instead of showing the
     * default.
     */
    boolean noDefaultValue = false;
    /**
     * Maximum digits after the decimal point, for both typing and formatting; setFractionLimit
     * keeps it at 1 or more.
     */
    protected int m_nFraction = 17;
    
    protected final void setFractionLimit(int nLimit)
    {
        if(nLimit<1)
            nLimit = 1;
        m_nFraction = nLimit;
    }    

	public InmDoubleTextField(double minf, double maxf)
	{
		this(minf,maxf,17);
	}

	public void setDefaultValue(double value)
	{
		defaultV = value;
	}
	
	public double getDefaultValue()
	{
		return defaultV;
	}
    
	public InmDoubleTextField(
                    double minf, 
                    double maxf, 
                    int nLimit,
                    boolean noDefaultValue
                    )
	{
	    this(minf,maxf,nLimit);
        this.noDefaultValue = noDefaultValue;   
	}	

    public InmDoubleTextField(double minf, double maxf,int nLimit)
    {
        // Passes minf as a provisional default, then replaces it: a range spanning zero defaults
        // to 0, otherwise to the minimum, e.g. (-5, 10) gives 0 and (2, 10) gives 2.
        this(minf,maxf,nLimit,minf);
        double v;
        if(minf < 0 && maxf > 0)
        {
            v = 0;
        }
        else
        {
            v = minf;
        }
        defaultV = v;
    }

	public InmDoubleTextField(
		double minf, 
		double maxf, 
		int nLimit, 
		double defaultValue)
	{
		super();
		// Field initializers such as listener, beFixFraction and _autoCorrect have already run
		// here, so listener is non-null when it is registered.
		setDocument(new FloatDocument(this));
		min = minf;
		max = maxf;
		defaultV = defaultValue;
        setFractionLimit(nLimit);
		addFocusListener(listener);
	} 
 
	public void setText(String str)
	{
	    String tempStr = "0";
	    try
        {
             // Commas are stripped as digit grouping, so "1,234.5" parses as 1234.5.
             if(str.indexOf(",") >= 0)
             {
                 tempStr = str.replaceAll(",", "");
             }
             else
             {
                 tempStr = str;
             }
             double f = Double.parseDouble(tempStr);
             super.setText(getStringFromDouble(f));
        }
        catch (Exception ex)
        {
            // Also reached for a null argument; the field then shows the formatted default, or
            // nothing when noDefaultValue is set.
            TEAppletLogMgr.error("InmDoubleTextField.setText() fail!", ex);
            double f = this.getDefaultValue();
            if(!this.noDefaultValue)
            {
                super.setText(getStringFromDouble(f));
            }
            else
            {
                super.setText("");
            }
        }
    }
    
	public InmDoubleTextField()
	{
		this(-Double.MAX_VALUE,Double.MAX_VALUE);
	}

    public InmDoubleTextField(double minf)
    {
        this(minf,Double.MAX_VALUE);
    }
    
	public double getValue()
	{
		String s = getText();
		if (s.length() == 0)
		{
			return getDefaultValue();
		}
		double d;
		if (s.equals(PLUS_STR) || s.equals(MINUS_STR))
		{
			d = 0;
		}
	    // A half-typed exponent or sign is completed with "0", so "1e" reads as 1 and "-" reads as
	    // -0.0.
	    char c = s.charAt(s.length() - 1); 
		if(c == 'e' || c == 'E' || c == '+'|| c == '-')
        {
			d = Double.parseDouble(getText() + ZERO_STR);
        }
		else
		{
			d = Double.parseDouble(getText());
		}
		// Out-of-range text yields the default rather than an exception, but unparsable text still
		// throws NumberFormatException.
		if(d < min || d > max)
		{
			return getDefaultValue();
		}
		return d;
	}

	public void setRange(double minV,double maxV)
	{
		// Bounds are stored at display precision, e.g. with 2 fraction digits 0.125 becomes "0.13"
		// and so 0.13.
		min = Double.parseDouble(getStringFromDouble(minV));
		max = Double.parseDouble(getStringFromDouble(maxV));
	}

	public double getMin()
	{
		return min;
	}
	
	public double getMax()
	{
		return max;
	}
    
    public String getStringFromDouble(double f)
	{
		// Rounds half-up to m_nFraction places; for very small magnitudes BigDecimal.toString
		// returns exponent form such as "1.0000000E-10".
		String str = getNormalDoubleString(f, m_nFraction);
		DecimalFormat form = new DecimalFormat("0.0");
		form.setMaximumFractionDigits(m_nFraction);
        
        int fraction = getStringFraction(str);
        // Plain strings already have exactly m_nFraction digits and return here; otherwise the
        // string is kept as is when padding is off and it has fewer digits.
        if(fraction < 0 || fraction == m_nFraction || !(beFixFraction || fraction >= m_nFraction))
            return str;
        StringBuffer retStr = new StringBuffer(str);
        int n = str.indexOf(".");
        // The mantissa is truncated to m_nFraction digits, or zero-padded up to it, e.g.
        // "1.0000000E-10" with 17 digits gains ten zeros before "E-10" is appended back.
        if(fraction>m_nFraction)
            retStr = new StringBuffer(str.substring(0,n+m_nFraction+1));
        else if(beFixFraction && fraction<m_nFraction)
        {
            retStr = new StringBuffer(str.substring(0,n+fraction+1));
            for(int i=0; i<m_nFraction-fraction; i++)
                retStr.append("0");
        }
        
        int m = Math.max(str.indexOf("e"),str.indexOf("E"));
        if(m>=0)
            retStr.append(str.substring(m,str.length()));
        
		return retStr.toString();
    }

	private String getNormalDoubleString(double f)
	{
	    // Same rounding as the two-argument overload, fixed to one decimal place.
	    BigDecimal tmpDec = new BigDecimal(f).setScale(1,4);
        return tmpDec.toString();
	}

    private String getNormalDoubleString(double f, int m_nFraction)
	{
	    BigDecimal tmpDec = new BigDecimal(f).setScale(m_nFraction,4);
        return tmpDec.toString();
	}

    private int getStringFraction(String dbgStr)
    {
        // Counts digits between the point and the exponent or end: "12.345" gives 3, "1.50E-10"
        // gives 2, "12" gives -1.
        int nPoint = dbgStr.indexOf(".");
        if(nPoint<0)
            return -1;
        int nE = Math.max(dbgStr.indexOf("E"),dbgStr.indexOf("e"));
        if(nE <0)
            nE = dbgStr.length();
        return nE-nPoint-1;
    }
    
	public void setAlarm(boolean bAlarm)
	{
		this.bAlarm = bAlarm;
	}

    private boolean _autoCorrect = true;

    /**
     * 设定判断输入的数值是否超出定义范围后是否自动进行修正值的设定
     */
    public void setAutoCorrect(boolean autoCorrect)
    {
        this._autoCorrect = autoCorrect;
    }

    /**取得自动修正设定值
     */
    public boolean getAutoCorrent()
    {
        return this._autoCorrect;
    }

    class FloatDocument extends PlainDocument
    {
        private JTextComponent textComponent;
        private int ct = 0;
        public FloatDocument(JTextComponent tc)
        {
            this.textComponent = tc;
        }
        public void insertString(int offset, String s, AttributeSet attributeSet)
        	throws BadLocationException
        {
        	int insertCount = s.length();
       		//部分情况下，无条件方式直接输入。
    		if (isDirectInsert)
    		{
  	  			super.insertString(offset,s,attributeSet);
	    		return;
    		}

    		prevStr = ((JTextComponent)textComponent).getText();
    		String dbgStr = "";
    		try
    		{
                // An empty field has length 0, so offset 0 falls to the end branch; typing "-"
                // there tests "-0" and is accepted, while "e" tests "e0" and is rejected.
                if(offset >0 && offset < prevStr.length())
                {//如果插入的位置不在开始或结尾位置,判断输入字符串是否为数字,否则视为非法输入
                    //如果前后组合字符串为数字
        			Double.parseDouble(dbgStr = prevStr.substring(0, offset)+ s + prevStr.substring(offset, prevStr.length()));
                }
                else if(offset == prevStr.length())
                {//如果插入的位置在结尾
                    if(s.equalsIgnoreCase(NORMAL_E_STR) || s.equals(PLUS_STR)||s.equals(MINUS_STR))
                    {//输入字符串为"E"时,添加0 !!!
        				Double.parseDouble(dbgStr = prevStr + s + ZERO_STR);
                    }
                    else//如果前后组合字符串为数字
        			Double.parseDouble(dbgStr = prevStr + s);
                }
                else
                {//如果插入的位置在开始
        			Double.parseDouble(dbgStr = s + prevStr);
                }
        	}
    		catch (Exception ex)
    		{
	    		// Any candidate text that does not parse is dropped silently, with no beep.
	    		return;
    		}

    		if(getStringFraction(dbgStr)>m_nFraction)
    		    return;
    		// Rejects leading double zeros and, when the minimum is not negative, any leading
    		// minus sign.
    		if(dbgStr.startsWith("00"))
    		    return;
    		if(dbgStr.startsWith("-") && InmDoubleTextField.this.getMin()>=0 )
    		    return;
        	super.insertString(offset,s,attributeSet);
            double value;
			try
			{
    			//输入字符串为"E"看作末尾加0
                if( ( s.equalsIgnoreCase(NORMAL_E_STR) ||s.equals(PLUS_STR)||s.equals(MINUS_STR) )
				&&
					(offset == prevStr.length()) )
				{
					value = Double.parseDouble(textComponent.getText() + ZERO_STR);
				}
				else
				{
                value = Double.parseDouble(textComponent.getText());
			    }
		    }
        	catch (Exception ex)
        	{
			    TEAppletLogMgr.error("InmDoubleTextField.insertString() fail!", ex);

            return;
        	}
            if(max<0)
                return;
            // The minimum is only enforced while typing when it is negative; values below a
            // positive minimum are left for the focus-lost check.
            if(value > max || (min<0 && value <min))
            {
                // Each else binds to the nearest if: above max clamps to max, otherwise the value
                // is below min and clamps to min; with auto-correct off, only the just-inserted
                // characters are removed.
                if(value > max)
                if(InmDoubleTextField.this.getAutoCorrent())
                	textComponent.setText(getStringFromDouble(max));
                else
                	super.remove(offset, insertCount);
                else
                if(InmDoubleTextField.this.getAutoCorrent())
                	textComponent.setText(getStringFromDouble(min));
                else
                	super.remove(offset, insertCount);

				// The counter stops nested dialogs when the clamping setText re-enters
				// insertString, and the focus listener is removed so the dialog taking focus does
				// not start the focus-lost check.
				if(bAlarm && ct == 0)
                {
                    ct++;
					removeFocusListener(listener);
				    Toolkit.getDefaultToolkit().beep();
                    InmOptionPane.showMessageDialog(
                        InmOptionPane.getWindowForComponent(InmDoubleTextField.this),
                        InmUtilResourceManager.getString("KEY6") + getNormalDoubleString(min, m_nFraction) +
                        InmUtilResourceManager.getString("KEY7") +
                        getNormalDoubleString(max, m_nFraction) +
                        InmUtilResourceManager.getString("KEY8"),
                        InmUtilResourceManager.getString("KEY9"),
                        JOptionPane.INFORMATION_MESSAGE);
					requestFocus();
					addFocusListener(listener);
                    ct--;
                }
            }	
        }
    }
    
	private FocusListener listener = new FocusAdapter()
	{
        private boolean focusLostRunning = false;
		public void focusLost(FocusEvent e)
		{   
            // Guards against re-entry while the dialog below shifts focus.
            if(focusLostRunning)
                return;
            focusLostRunning = true;
			String text = getText();
			try
			{
				// The text is parsed as is, so an entry left as "1e" fails here and is reset.
				if(text.length()==0)
					throw new DataFormatException();
				
				double value = Double.parseDouble(text);
				if(value < min || value > max)
				{
					throw new DataFormatException();
				}
			}
			catch (Exception ex)
			{
               Toolkit.getDefaultToolkit().beep();
				JTable table = null;
				int row = -1;
				int column = -1;
				if(getParent() instanceof JTable)
				{
					table = (JTable)getParent();
					row = table.getEditingRow();
					column = table.getEditingColumn();
				}
				
				InmOptionPane.showMessageDialog(
					InmOptionPane.getWindowForComponent(InmDoubleTextField.this),
					InmUtilResourceManager.getString("KEY6") + getNormalDoubleString(min, m_nFraction) +
					InmUtilResourceManager.getString("KEY7") + getNormalDoubleString(max, m_nFraction) +
					InmUtilResourceManager.getString("KEY8"),
					InmUtilResourceManager.getString("KEY9"),
					JOptionPane.INFORMATION_MESSAGE);
				// The default goes through the overridden setText, which still formats it, while
				// the document skips filtering.
				isDirectInsert = true;
				InmDoubleTextField.this.setText((new Double(getDefaultValue())).toString());
				isDirectInsert = false;
				

				// When the field edits a JTable cell, editing is ended so the table takes the
				// reset value.
				if(table!=null&&row!=-1&&column!=-1)
				{
					table.editingStopped(new ChangeEvent(InmDoubleTextField.this));
				}
			}
            finally
            {
                focusLostRunning = false;
            }
			return;
		}
	};

    public int getNumberLength(String str)
    {
        // Counts characters before any exponent, less one for a decimal point after index 0, e.g.
        // "12.5E3" gives 3 and "-1.5" gives 3.
        int nE = Math.max(str.indexOf("e"),str.indexOf("E"));
        if(nE <0)
            nE = str.length();
        if(str.indexOf(".")>0)
            nE--;
        return nE;
    }
    private boolean beFixFraction = true;
    /**
     * When false, getStringFromDouble no longer pads shorter fractions with zeros, though longer
     * ones are still cut.
     */
    public void setFixFraction(boolean fixed)
    {
        beFixFraction = fixed;
    }
}
