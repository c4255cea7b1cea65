/*
 * Holds the SBOM and BBOM increments for a license sale change, plus a flag on whether exceeding
 * is allowed; it has no JSON annotations.
 */
package com.huawei.vmf.adapter.ifm.model.license;

public class LicenseSaleParam4Change {
	/**
	 * The constructor does not set this flag, so it stays false until setIsAllowExceed is called.
	 */
	private boolean isAllowExceed;

	private double sbomIncrement;

	private double bbomIncrement;

	public LicenseSaleParam4Change(double sbomIncrement, double bbomIncrement) {
		this.sbomIncrement = sbomIncrement;
		this.bbomIncrement = bbomIncrement;
	}

	public boolean getIsAllowExceed() {
		return this.isAllowExceed;
	}

	public void setIsAllowExceed(boolean isAllowedExceed) {
		this.isAllowExceed = isAllowedExceed;
	}

	public double getSbomIncrement() {
		return this.sbomIncrement;
	}

	public void setSbomIncrement(double sbomIncrement) {
		this.sbomIncrement = sbomIncrement;
	}

	public double getBbomIncrement() {
		return this.bbomIncrement;
	}

	public void setBbomIncrement(double bbomIncrement) {
		this.bbomIncrement = bbomIncrement;
	}

}
