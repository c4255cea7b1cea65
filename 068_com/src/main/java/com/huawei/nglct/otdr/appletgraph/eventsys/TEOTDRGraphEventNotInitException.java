/*
 * Checked exception that event getters throw when a field is read before it is set. A single
 * instance is built at class load and reused for every throw, so its stack trace points to class
 * loading.
 */
package com.huawei.nglct.otdr.appletgraph.eventsys;

public final class TEOTDRGraphEventNotInitException extends Exception {

	private static final long serialVersionUID = -3720996335374553920L;
	
	private static TEOTDRGraphEventNotInitException instance = new TEOTDRGraphEventNotInitException();
	
	public static TEOTDRGraphEventNotInitException getException(){
		return TEOTDRGraphEventNotInitException.instance;
	}
	
	private TEOTDRGraphEventNotInitException(){
		super("event member not initialized");
	}

}
