/*
 * Pairs an expression string with a list of main branches and a list of inverse branches. Equality
 * and hashing cover all three, comparing the lists in order through List.equals and so through
 * each Branch.equals. toStringWithSeparator nests Branch.toStringWithSeparator to flatten the
 * whole condition into one string with two levels of separator.
 */
package com.huawei.vmf.qat.service.support.pingtrace.linkage;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

public class Condition
{
	private String expression;
	
	private List<Branch> mainBranches;
	
	private List<Branch> inverseBranches;
	
	public Condition(String expression, List<Branch> mainBranches, List<Branch> inverseBranches)
	{
		this.expression = expression;
		this.mainBranches = mainBranches;
		this.inverseBranches = inverseBranches;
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
		Condition other = (Condition) obj;
		// Objects.equals delegates to List.equals, so branch order matters and a null list equals
		// only another null list.
		return StringUtils.equals(expression, other.expression) && Objects.equals(mainBranches, other.mainBranches)
				&& Objects.equals(inverseBranches, other.inverseBranches);
	}
	
	@Override
	public int hashCode()
	{
		int prime = 31;
		int result = 1;
		// A null expression or a null list adds 0 to the hash.
		result = prime * result + (expression == null ? 0 : expression.hashCode());
		result = prime * result + (inverseBranches == null ? 0 : inverseBranches.hashCode());
		result = prime * result + (mainBranches == null ? 0 : mainBranches.hashCode());
		return result;
	}
	
	@Override
	public String toString()
	{
		return "[expression = " + expression + ",mainBranches = " + mainBranches
				+ ",inverseBranches = " + inverseBranches + ",]";
	}
	
	/**
	 * mainBranches must not be null. Expression "x", separator ";", valueSeparator "," and one
	 * main Branch (w,1,e) give "x;w,1,e,;" when inverseBranches is null, and "x;w,1,e,;;" when it
	 * is an empty list.
	 */
	public String toStringWithSeparator(String separator, String valueSeparator)
	{
		StringBuffer str = new StringBuffer();
		str.append(expression);
		str.append(separator);
		for (Branch mainBranch : mainBranches)
		{
			str.append(mainBranch.toStringWithSeparator(valueSeparator));
		}
		// Only a null list skips the extra separator. Conditions built by LinkerImpl.parseEvent
		// always carry a non-null list, so their strings always include it.
		if (null != inverseBranches)
		{
			str.append(separator);
			for (Branch inverseBranch : inverseBranches)
			{
				str.append(inverseBranch.toStringWithSeparator(valueSeparator));
			}
		}
		
		str.append(separator);
		return str.toString();
	}

	/**
	 * Leaves all fields null; toStringWithSeparator needs mainBranches set before it is called.
	 */
	public Condition()
	{

	}

	/**
	 * @return the expression
	 */
	public String getExpression()
	{
		return expression;
	}

	/**
	 * @return the inverseBranches
	 */
	public List<Branch> getInverseBranches()
	{
		return inverseBranches;
	}

	/**
	 * @return the mainBranches
	 */
	public List<Branch> getMainBranches()
	{
		return mainBranches;
	}

	/**
	 * @param expression
	 *            the expression to set
	 */
	public void setExpression(String expression)
	{
		this.expression = expression;
	}

	/**
	 * @param inverseBranches
	 *            the inverseBranches to set
	 */
	public void setInverseBranches(List<Branch> inverseBranches)
	{
		this.inverseBranches = inverseBranches;
	}

	/**
	 * @param mainBranches
	 *            the mainBranches to set
	 */
	public void setMainBranches(List<Branch> mainBranches)
	{
		this.mainBranches = mainBranches;
	}
	
}
