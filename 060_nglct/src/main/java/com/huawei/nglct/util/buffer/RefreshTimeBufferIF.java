/*
 * Loads the value for a key when a buffer misses or expires.
 */
package com.huawei.nglct.util.buffer;

public interface RefreshTimeBufferIF { 
	Object refreshTimeBuffer(Object key) throws TEUnknowmKeyTypeException;
}
