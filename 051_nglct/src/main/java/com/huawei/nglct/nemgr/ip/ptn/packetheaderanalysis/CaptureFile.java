package com.huawei.nglct.nemgr.ip.ptn.packetheaderanalysis;

/**
 * The pcap file one capture point writes to, and whether records are appended to it.
 */
class CaptureFile {
	String filename;
	boolean append;

	/**
	 * Both fields are package-private and stored as given.
	 */
	public CaptureFile(String filename, boolean append) {
		this.filename = filename;
		this.append = append;
	}

	public String getFilename() {
		return filename;
	}
}
