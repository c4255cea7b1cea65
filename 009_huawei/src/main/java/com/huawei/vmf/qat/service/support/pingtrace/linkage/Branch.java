/*
 * Holds one branch as three strings: widget, enable and evaluation. They are filled by the
 * constructor or by setters, compared by value, and flattened into a separator-delimited string
 * when a Condition serializes itself.
 */
package com.huawei.vmf.qat.service.support.pingtrace.linkage;

import org.apache.commons.lang3.StringUtils;

public class Branch
{
	private String widget;
	
	private String enable;
	
	private String evaluation;
	
	public Branch(String widget, String enable, String evaluation)
	{
		this.widget = widget;
		this.enable = enable;
		this.evaluation = evaluation;
	}
	
	@Override
	public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null)
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        Branch other = (Branch) obj;
        // StringUtils.equals treats two nulls as equal, so two Branch objects made with the no-arg
        // constructor are equal.
        return StringUtils.equals(widget, other.widget) && StringUtils.equals(enable, other.enable)
        		&& StringUtils.equals(evaluation, other.evaluation);
    }
	
	@Override
    public int hashCode()
    {
		int prime = 31;
        int result = 1;
        // Null fields count as 0, so an all-null Branch hashes to 31*(31*(31*1+0)+0)+0 = 29791;
        // the field order here differs from equals but covers the same fields.
        result = prime * result + (null == enable ? 0 : enable.hashCode());
        result = prime * result + (null == evaluation ? 0 : evaluation.hashCode());
        result = prime * result + (null == widget ? 0 : widget.hashCode());
        return result;
    }
	
	@Override
    public String toString()
    {
        return "[widget = " + widget + ",enable = " + enable + ",evaluation = "
                + evaluation + ",]";
    }
	
	public String toStringWithSeparator(String separator)
    {
        // A separator follows every field, the last one included; widget "w", enable "1",
        // evaluation "e" with "|" give "w|1|e|". Null fields render as "null".
        return widget + separator + enable + separator + evaluation + separator;
    }

	/**
	 * Leaves every field null; LinkerImpl.parseBranch uses it and then fills the fields through
	 * the setters.
	 */
	public Branch()
	{

	}

	/**
	 * @return the enable
	 */
	public String getEnable()
	{
		return enable;
	}

	/**
	 * @return the evaluation
	 */
	public String getEvaluation()
	{
		return evaluation;
	}

	/**
	 * @return the widget
	 */
	public String getWidget()
	{
		return widget;
	}

	/**
	 * @param enable
	 *            the enable to set
	 */
	public void setEnable(String enable)
	{
		this.enable = enable;
	}

	/**
	 * @param evaluation
	 *            the evaluation to set
	 */
	public void setEvaluation(String evaluation)
	{
		this.evaluation = evaluation;
	}

	/**
	 * @param widget
	 *            the widget to set
	 */
	public void setWidget(String widget)
	{
		this.widget = widget;
	}
	
}
