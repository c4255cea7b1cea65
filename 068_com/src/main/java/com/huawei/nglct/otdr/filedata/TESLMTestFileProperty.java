/*
 * Holds five independent flags for a test file: baseline, temporary, complete, saved and reference
 * line. All five are false after construction, and equals and hashCode compare every flag.
 */
package com.huawei.nglct.otdr.filedata;

public class TESLMTestFileProperty {
	
	/**
	 * 该文件为是否为基线文件
	 */
	private boolean isBaseLIne = false;
	
	/**
	 * 该文件是否临时文件
	 */
	private boolean isTmp = false;
	
	/**
	 * 该文件是否为完整文件
	 */
	private boolean isComplete = false;
	
	/**
	 * 该文件是否已经保存
	 */
	private boolean isSaved = false;
	
	/**
	 * 该文件是否为参照线
	 */
	private boolean isRefLine = false;
	
	public TESLMTestFileProperty() {
		initState();
	}

	/**
	 * 默认初始化,所有标识都默认为否
	 *
	 */
	private void initState() {
		isBaseLIne = false;
		isTmp = false;
		isComplete = false;
		isSaved = false;
		// This flag goes through its setter while the others are assigned directly; either way the
		// result is false.
		setRefLine( false);
	}

	public boolean isBaseLIne() {
		return isBaseLIne;
	}

	public void setBaseLIne(boolean isBaseLIne) {
		this.isBaseLIne = isBaseLIne;
	}

	public boolean isComplete() {
		return isComplete;
	}

	public void setComplete(boolean isComplete) {
		this.isComplete = isComplete;
	}

	public boolean isSaved() {
		return isSaved;
	}

	public void setSaved(boolean isSaved) {
		this.isSaved = isSaved;
	}

	public boolean isTmp() {
		return isTmp;
	}

	public void setTmp(boolean isTmp) {
		this.isTmp = isTmp;
	}
	
	public boolean isRefLine() {
		return isRefLine;
	}

	public void setRefLine(boolean isRefLine) {
		this.isRefLine = isRefLine;
	}
	
	@Override
	public int hashCode() {
		final int PRIME = 31;
		int result = 1;
		// 1231 and 1237 are the values Boolean.hashCode returns for true and false, so each flag
		// mixes in one of two fixed numbers.
		result = PRIME * result + (isBaseLIne ? 1231 : 1237);
		result = PRIME * result + (isComplete ? 1231 : 1237);
		result = PRIME * result + (isSaved ? 1231 : 1237);
		result = PRIME * result + (isTmp ? 1231 : 1237);
		result = PRIME * result + (isRefLine ? 1231 : 1237);
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		// Equality needs the exact same class, so a subclass instance never equals a plain one.
		// All five flags must also match.
		TESLMTestFileProperty other = (TESLMTestFileProperty)obj;

		if (isBaseLIne != other.isBaseLIne) {
			return false;
		}

		if (isComplete != other.isComplete) {
			return false;
		}
		if (isSaved != other.isSaved) {
			return false;
		}
		if (isTmp != other.isTmp) {
			return false;
		}
		if (isRefLine != other.isRefLine) {
			return false;
		}
		return true;
	}

}
