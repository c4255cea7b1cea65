/*
 * Holds one bulk file download request: the network element id, the time it was queued, the
 * element-side directory, the local directory and the file name. equals and hashCode both use all
 * five fields, so requests for the same file queued at different moments are distinct. equals,
 * hashCode and toString dereference reqTime and the three strings directly, so all of them must be
 * set before these methods are used.
 */
package com.huawei.trans.ptn.performance.pmsbulk;

import java.io.File;
import java.text.DateFormat;
import java.util.Date;

public class TEBulkFileReq {
	private int neID;
	private Date reqTime;
	private String neFilePath;
	private String localFilePath;
	private String fileName;

	// 增加重写equals函数
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			// 如果地址一样, 则不需要比较, 直接返回true
			return true;
		}
		if (!(obj instanceof TEBulkFileReq)) {
			// 如果不是相同类型的对象, 则返回false
			return false;
		}

		// 拿到要比较的对象
		TEBulkFileReq tempObj = (TEBulkFileReq) obj;
		if (this.neID != tempObj.getNeID()) {
			return false;
		}
		// Date.compareTo compares millisecond instants, so two separate Date objects holding the
		// same instant count as equal here.
		if (this.reqTime.compareTo(tempObj.getReqTime()) != 0) {
			return false;
		}
		if (this.neFilePath.equals(tempObj.getNeFilePath()) == false) {
			return false;
		}
		if (this.localFilePath.equals(tempObj.getLocalFilePath()) == false) {
			return false;
		}
		if (this.fileName.equals(tempObj.getFileName()) == false) {
			return false;
		}
		return true;
	}

	// 增加重写hasCode函数,确保如果equals返回true,则该对象的hashCode返回相同的值。
	@Override
	public int hashCode() {
		int prime = 31;
		// 组合各属性的hashcode
		int result = this.neID;
		// Each term is folded in with the multiplier 31, e.g. neID 5 gives 5*31 + hash of
		// neFilePath before localFilePath is mixed in.
		result = prime * result + this.neFilePath.hashCode();
		result = prime * result + this.localFilePath.hashCode();
		// fileName and reqTime are added without the multiplier; equal objects still sum the same
		// values, so the equals/hashCode contract holds.
		result = result + this.fileName.hashCode();
		result = result + this.reqTime.hashCode();
		return result;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("neID:").append(this.neID).append(" ");
        // Formats reqTime with the JVM default locale's date-time style, so the text differs
        // between hosts.
        sb.append("req time:").append(DateFormat.getDateTimeInstance().format(this.reqTime)).append(" ");
        // Both paths are printed joined to fileName with the platform separator, as the download
        // worker builds them.
        sb.append("ne file path:").append(this.neFilePath).append(File.separator).append(this.fileName);
        sb.append("local file path:").append(this.localFilePath).append(File.separator).append(this.fileName);
		return sb.toString();
	}

	public int getNeID() {
		return neID;
	}

	public Date getReqTime() {
		return reqTime;
	}

	public String getNeFilePath() {
		return neFilePath;
	}

	public String getLocalFilePath() {
		return localFilePath;
	}

	public String getFileName() {
		return fileName;
	}

	public void setNeID(int neID) {
		this.neID = neID;
	}

	public void setReqTime(Date reqTime) {
		this.reqTime = reqTime;
	}

	public void setNeFilePath(String neFilePath) {
		this.neFilePath = neFilePath;
	}

	public void setLocalFilePath(String localFilePath) {
		this.localFilePath = localFilePath;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

}
