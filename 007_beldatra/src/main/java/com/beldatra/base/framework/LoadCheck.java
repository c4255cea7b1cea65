/*
 * Default load check that accepts every bundle name; a subclass installed with
 * Framework.setLoadCheck can change the answer.
 */
package com.beldatra.base.framework;

public class LoadCheck {
	public boolean check(String symbolicName){
		
		return true;
	}
}
