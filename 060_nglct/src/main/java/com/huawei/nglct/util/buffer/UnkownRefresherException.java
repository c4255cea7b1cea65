/*
 * Checked exception that TETimeBuffer's get and refreshTimeBuffer throw when a key must be loaded
 * but no refresher is set.
 */
package com.huawei.nglct.util.buffer;

public class UnkownRefresherException extends Exception{

	private static final long serialVersionUID = -1735933552900392864L;
	
	public UnkownRefresherException(){
		super();
	}
	
	public UnkownRefresherException(String message){
		super(message);
	}
	
	public UnkownRefresherException(Throwable cause){
		super(cause);
	}
	
	public UnkownRefresherException(String message, Throwable cause){
		super(message, cause);
	}
}
