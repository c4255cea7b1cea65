/*
 * Static pass-throughs that return Framework's configuration directory, bundle directory, locale
 * and trace path unchanged.
 */
package com.beldatra.external.dsf.base.framework;

import com.beldatra.base.framework.Framework;

import java.io.File;
import java.util.Locale;

public class FrameworkExport {
	
	public static File getConfigDir() {
		return Framework.getConfigDir();
	}
	
	public static File getBundleDir() {
		return Framework.getBundleDir();
	}

	public static Locale getLocale(){
	    return Framework.getLocale();
	}
	
	public static String getTracePath(){
		return Framework.getTracePath();
	}
	
}
