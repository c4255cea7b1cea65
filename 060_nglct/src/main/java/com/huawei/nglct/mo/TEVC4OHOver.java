/*
 * Integer codes for three OH modes: over, through and automatic.
 */
package com.huawei.nglct.mo;

public class TEVC4OHOver {
	
	// OHMode定义
		public static final int OH_OVER = 0;
		
		// OHMode定义
		public static final int OH_THROUGH = 1;

		// OHMode定义
		public static final int OH_AUTOMODE = 2;
	
}
