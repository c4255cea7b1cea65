/*
 * Holds one stored-procedure argument as a java.sql.Types code, a direction and a value. SPHelper
 * reads the fields directly and, for OUT and IN_OUT, overwrites value after the call.
 */
package com.huawei.nglct.core.necoordinator;

public class SPParameter implements Cloneable {

	int type;			//JDBC中类型

	SPParameterType parameterType;
	
	Object value;

	/**
	 * Without a direction, the parameter is IN.
	 */
	public SPParameter(int _type,Object _value) {
		this(_type,SPParameterType.IN,_value);
	}
	
	public SPParameter(int _type,SPParameterType _parameterType,Object _value) {
		this.type = _type;
		this.parameterType = _parameterType;
		this.value = _value;
	}
	
	public int getType() {
		return type;
	}
	
	public SPParameterType getParameterType() {
		return parameterType;
	}

	public Object getValue() {
		return value;
	}
	
    /**
     * The copy is shallow: the value object is shared with the original. The assignments repeat
     * what super.clone already copied.
     */
    public Object clone() {
        try {
            SPParameter result =  (SPParameter) super.clone ();

            result.type = this.type;
            result.value = this.value;
            result.parameterType = this.parameterType;

            return result;
        } catch (CloneNotSupportedException exception){
            throw new InternalError();
        }
    }
}
