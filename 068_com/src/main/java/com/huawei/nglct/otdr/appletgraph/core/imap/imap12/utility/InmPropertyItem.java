package com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility;

public class InmPropertyItem {
	private String       propertyName	 = null;
	private InmValueItem value  	 	 = null;
	
	public InmPropertyItem(String strName,InmValueItem valueItem){
		this.propertyName = strName;
		this.value		  = valueItem;
	}
	
	public String getPropertyName(){
		return this.propertyName;
	}
	
	public InmValueItem getPropertyValue(){
		return this.value;
	}
	
	/**
	 * A type of 1 is read as an object value and anything else as a string value, so a value of
	 * another kind fails the cast with a ClassCastException.
	 */
	public String getStringPropertyValue(){
		// type 1: object value
		if ( 1 == value.getType() ){
			return ((InmObjectValueItem)value).getStringValue();
		}
		else{
			return ((InmStringValueItem)value).getStringValue();
		}
	}
	
	/**
	 * This uses the value's own text form, so a property that holds an object value (type 1)
	 * is described as well as one that holds a string value.
	 */
	public String toString(){
		String sPropertyString = propertyName;
		sPropertyString += "("+value.toString()+")";
		return sPropertyString;
	}
	
	/**
	 * This uses the same type 1 test as the getter, so a value is written back through the same
	 * concrete class it is read from.
	 */
	public void setPropertyValue(String value){
		if ( 1 == this.value.getType() ){
			((InmObjectValueItem)this.value).setValue(value); 
		}
		else{
			((InmStringValueItem)this.value).setValue(value);
		}
	}
}
