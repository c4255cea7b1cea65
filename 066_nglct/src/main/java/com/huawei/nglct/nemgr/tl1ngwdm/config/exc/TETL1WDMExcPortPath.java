/*
 * One group of ports and paths sharing level strings, which TETL1WDMBoardPathMulti parses into
 * integer lists.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.exc;

import java.util.ArrayList;

public class TETL1WDMExcPortPath {
	public ArrayList port_list = null;
	public ArrayList path_list = null;
	public String exc_level = "";
	public String noSupprot_exc_level = "";

	public TETL1WDMExcPortPath() {
		this.port_list = new ArrayList();
		this.path_list = new ArrayList();
	}
}
