/*
 * Pairs one error count with its time in milliseconds, for TEBitTestData's result lists.
 */
package com.huawei.nglct.nemgr.ip.ptn.bittest;

public class TEBitTestNum {
	
		private long happenTime;
		
		private long errnum;

		public void setHappenTime(long happenTime) {
			this.happenTime = happenTime;
		}

		public long getHappenTime() {
			return happenTime;
		}

		public void setErrnum(long errnum) {
			this.errnum = errnum;
		}

		public long getErrnum() {
			return errnum;
		}


}
