package com.huawei.nglct.nelist.model.gencfg;

/**
 * The attribute description file that a generic configuration description file is converted with,
 * and whether it describes CES ports.
 */
public class TEGencfgConvertQxFile {

	/**
	 * Both fields are set once in the constructor; there are no setters.
	 */
	private String fileName;

	private boolean isCes;

	public TEGencfgConvertQxFile(String fileName, boolean isCes) {
		this.fileName = fileName;
		this.isCes = isCes;
	}

	public String getFileName() {
		return fileName;
	}

	public boolean isCes() {
		return isCes;
	}
}
