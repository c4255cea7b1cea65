/*
 * Holds a path with export and needCheck flags, either given directly or parsed from a string
 * whose prefix picks the flags.
 */
package com.huawei.bsp.biz.auth.module;

public class PathPattern {
	private String path;
	private boolean export;
	private boolean needCheck;

	public PathPattern(String path, boolean export, boolean needCheck) {
		this.path = path;
		this.export = export;
		this.needCheck = needCheck;
	}

	private static final String WHILE_LIST_PREFIX = "!!";
	private static final String EXTERNAL_PREFIX = "!";

	public PathPattern(String s) {
		// The two-character prefix must be tested first, since such strings also start with the
		// one-character prefix; "!!/a" gives path "/a", export true, needCheck false.
		if (s.startsWith(WHILE_LIST_PREFIX)) {
			this.path = s.substring(WHILE_LIST_PREFIX.length());
			this.export = true;
			this.needCheck = false;
		} else if (s.startsWith(EXTERNAL_PREFIX)) {
			this.path = s.substring(EXTERNAL_PREFIX.length());
			this.export = true;
			this.needCheck = true;
		} else {
			// An unprefixed string keeps the whole text as its path, is not exported, and is still
			// checked.
			this.path = s;
			this.export = false;
			this.needCheck = true;
		}
	}

	public String getPath() {
		return path;
	}

	public boolean isNeedCheck() {
		return needCheck;
	}

	public boolean isExport() {
		return export;
	}

}
