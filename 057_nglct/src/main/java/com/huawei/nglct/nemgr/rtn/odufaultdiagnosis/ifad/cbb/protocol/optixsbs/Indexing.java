package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.optixsbs;

/**
 * 命令索引标签: 把0到62*62-1的序号写成两位62进制字符(0-9, A-Z, a-z), 附在命令后, 应答末尾带回同一标签.
 */
public final class Indexing {
	/**
	 * 62进制的数字字符.
	 */
	private static final String DIGITS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";

	private Indexing() {
	}

	/**
	 * @param index 序号, 0到62*62-1
	 * @return 两位标签, 高位在前
	 */
	public static String getIndex(int index) {
		// The leading "" makes this string concatenation rather than char addition to an int. For
		// example, 100 gives "1c" (100/62=1, 100%62=38). A negative index or one of 3844 or more
		// throws StringIndexOutOfBoundsException.
		return "" + DIGITS.charAt(index / DIGITS.length()) + DIGITS.charAt(index % DIGITS.length());
	}
}
