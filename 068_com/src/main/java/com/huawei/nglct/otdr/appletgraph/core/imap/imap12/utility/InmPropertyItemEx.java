/*
 * Holds one property as an escaped name, one or more escaped values and a type code of 1 or 2, and
 * renders it as name(v1|v2|...). Both constructors pass every input through
 * preProcessPropertyString before storing it, so the separator characters that toString adds can't
 * be confused with text inside a name or value.
 */
package com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility;

public class InmPropertyItemEx {
	private String sPropertyName;
	private String[] sPropertyValues;
	private int iType;
	
	/**
	 * The checks run in order: name, then type, then values. The first one that fails decides the
	 * message. A null name or null array fails with a NullPointerException instead.
	 */
	public InmPropertyItemEx(String sPropertyName, String[] sPropertyValues, int iType) throws Exception{
		if (sPropertyName.length()==0)
			throw new Exception("Property name should not be empty!");
		this.sPropertyName = preProcessPropertyString(sPropertyName);
		if (1 == iType
				||2==iType){
			this.iType = iType;
		}else
			throw new Exception("Value type not supported!");
		// An empty array is rejected, so toString can always read index 0.
		if (sPropertyValues.length==0)
			throw new Exception("Value should not be none!");
		// The values are escaped into a new array rather than stored in the caller's array.
		this.sPropertyValues = new String[sPropertyValues.length];
		for (int i=0; i<sPropertyValues.length;i++)
			this.sPropertyValues[i]=preProcessPropertyString(
					sPropertyValues[i]);
	}
	
	public InmPropertyItemEx(String sPropertyName, String sPropertyValue, int iType) throws Exception{
		if (sPropertyName.length()==0)
			throw new Exception("Property name should not be empty!");
		this.sPropertyName = preProcessPropertyString(sPropertyName);
		if (1 == iType
				||2==iType){
			this.iType = iType;
		}else
			throw new Exception("Value type not supported!");
		
		sPropertyValues = new String[1];
		// Unlike the array constructor, this one accepts an empty value, which stays empty.
		sPropertyValues[0]=preProcessPropertyString(sPropertyValue);
	}
	
	/**
	 * Escapes the characters ( ) = \ | with a leading backslash.
	 */
	public static String preProcessPropertyString(String sPropertyValue){
		StringBuffer sTemp = new StringBuffer();
		if (sPropertyValue.length() == 0)
			return sTemp.toString();

		for (int i = 0; i < sPropertyValue.length(); i++) {
			char ch = sPropertyValue.charAt(i);
			// For example, a=b(c) becomes a\=b\(c\). A backslash is escaped too, so \ becomes \\.
			if ('(' == ch || ')' == ch || '=' == ch || '\\' == ch || '|' == ch)
				sTemp.append("\\");
			sTemp.append(ch);
		}
			
		return sTemp.toString();
	}
	
	public String getPropertyName() {
		return sPropertyName;
	}
	
	public String toString(){
		StringBuffer sDesc = new StringBuffer(sPropertyName);
		sDesc.append("(");
		// Index 0 always exists, because both constructors store at least one value.
		sDesc.append(sPropertyValues[0]);
		for (int i=1; i<sPropertyValues.length; i++){
			sDesc.append("|");
			sDesc.append(sPropertyValues[i]);
		}
		sDesc.append(")");

		return sDesc.toString();
	}
}
