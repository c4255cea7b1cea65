/*
 * Describes a destination board, port, VC4 and TUG value and decides whether two destinations
 * overlap. equals and hashCode use all four fields. isConflict is looser: it matches board and
 * port, treats this object's VC4 of 0 as every VC4, and otherwise compares the 63-slot sets that
 * setBitTS builds from each TUG value.
 */
package com.huawei.nglct.nemgr.sdh.sdhconfig;

import java.util.BitSet;

public class TEDSetTSData {
	 private int nDstBrdID;
	 private int nDstVC4;
	 private int nDstPortID;
	 private int nDstTUG;
	 
	 public boolean equals(Object other){
		 if (other == null){
			 return false;
		 }else if(other == this){
			  return true;
		 }else if(!(other instanceof TEDSetTSData)){
			  return false;
		 }
		 TEDSetTSData obj = (TEDSetTSData)other;
		 if(nDstBrdID == obj.nDstBrdID && nDstPortID == obj.nDstPortID 
				 && nDstTUG == obj.nDstTUG && nDstVC4 == obj.nDstVC4)
	        return true;
	     return false;
	 }
	 
	 /**
	  * Sum-based hash, 37 + 17 * (board + VC4 + port + TUG), so equal objects match. Swapped
	  * values collide: board 1 port 2 and board 2 port 1 give the same hash.
	  */
	 public int hashCode(){
			int result = 37;
			result += 17 * this.nDstBrdID;
			result += 17 * this.nDstVC4;
			result += 17 * this.nDstPortID;
			result += 17 * this.nDstTUG;
			return result;
	 }
	  
	  public boolean isConflict(TEDSetTSData other){
		  if (other==null){
			  return false;
		  }

		  // Only this.nDstVC4 acts as a wildcard, so a.isConflict(b) can be true while
		  // b.isConflict(a) is false when just a has VC4 0.
		  boolean ret=(nDstBrdID == other.nDstBrdID && (nDstVC4 == 0 || nDstVC4 == other.nDstVC4) && 
				  nDstPortID == other.nDstPortID);
		  if (!ret) {
	            return false;
	      }

	      if (nDstVC4 == 0){
	            return true;
	      }
	      
	      BitSet thisTS=new BitSet(63);
	      BitSet otherTS=new BitSet(63);
	      setBitTS(thisTS,nDstTUG);
	      setBitTS(otherTS,other.nDstTUG);
	      // After the AND, each set bit is a slot that both TUG values select.
	      thisTS.and(otherTS);
	      // 两者有共同占用的时隙即为冲突
	      if (thisTS.cardinality() > 0){
	          return true;
	      }
	      else{
	          return false;
	      }
	  }
	  
	  /**
	   * Clears TS, then sets bit k*21+j*3+i, in the range 0..62, for each selected slot. A zero
	   * field selects all values, so nTUG 0 or 1 sets all 63 bits.
	   */
	  public void setBitTS(BitSet TS,int nTUG){
		  nTUG>>=1;
		  int ucTu12 = nTUG&0x03;
		  int ucTug2 = ((nTUG)>>2)&0x07;
		  int ucTug3 = ((nTUG)>>5)&0x03;

		  int nTime;
		  TS.clear();
		  for (int i = 0; i< 3; i++){
			  if (ucTug3 == 0 || (i+1) == ucTug3){
				  for (int j = 0; j<7; j++){
					  if (ucTug2 == 0 || (j+1) == ucTug2){
						  for (int k = 0; k < 3; k++){
							  if (ucTu12 == 0 || (k+1) == ucTu12){
								  nTime = (k * 21 + j*3 + i + 1);
								  TS.set(nTime-1, true);
							 }
						 }
					 }
				 }
			 }
		  }

	  }

	public int getNDstBrdID() {
		return nDstBrdID;
	}

	public void setNDstBrdID(int nDstBrdID) {
		this.nDstBrdID = nDstBrdID;
	}

	public int getNDstPortID() {
		return nDstPortID;
	}

	public void setNDstPortID(int nDstPortID) {
		this.nDstPortID = nDstPortID;
	}

	public int getNDstTUG() {
		return nDstTUG;
	}

	public void setNDstTUG(int nDstTUG) {
		this.nDstTUG = nDstTUG;
	}

	public int getNDstVC4() {
		return nDstVC4;
	}

	public void setNDstVC4(int nDstVC4) {
		this.nDstVC4 = nDstVC4;
	}
}
