/*
 * Keeps a network element reference and per-bus occupancy bit sets, and checks whether the time
 * slots chosen by a TS encoding are already taken on one bus.
 */
package com.huawei.nglct.nemgr.sdh.sdhconfig;

import com.huawei.nglct.nelist.TENE;

import java.util.BitSet;
import java.util.Map;

public class TECrossConnection {
	public TENE m_pTENE = null;
	public Map<Integer,BitSet> m_BusCapacity;
	public void setTENE(TENE pTENE){
		m_pTENE = pTENE;
	}
	
	 public int canTD(int nSrcBus, int nDestBus){
		 return 0;
	 }

	 public boolean isAvailable(int nBus){
		 return true;
	 }
	 
	 public int isCrossConnect(int nSrcBus,int nSrcTs,int nDstBus,int nDstTs){
		 
		 return 0;
	 }
	 
	/**
	 * nBus must have an entry in m_BusCapacity, because the BitSet is read without a null check.
	 * An nTs of 1 returns 0 at once.
	 */
	public int checkPayLoad(int nBus,int nTs){
		if (nTs == 1){
			return 0;
		}
		
		// After dropping bit 0, bits 0-1 give ucTu12, bits 2-4 give ucTug2 and bits 5-6 give
		// ucTug3, and a zero field means every value. Example: nTs 86 becomes 43, giving ucTug3 1,
		// ucTug2 2 and ucTu12 3. Only slot 2*21+1*3+0+1 = 46, bit 45, is tested.
		nTs >>= 1;
		int ucTu12 = nTs&0x03;
		int ucTug2 = ((nTs)>>2)&0x07;
		int ucTug3 = ((nTs)>>5)&0x03;
		
		BitSet bitXC = m_BusCapacity.get(nBus);
		
		int nTime;
		for (int i = 0; i< 3; i++){
			if (ucTug3 == 0 || (i+1) == ucTug3){
				for (int j = 0; j<7; j++){
					if (ucTug2 == 0 || (j+1) == ucTug2){
						for (int k = 0; k < 3; k++){
							if (ucTu12 == 0 || (k+1) == ucTu12){
								nTime = (k * 21 + j*3 + i + 1);
								if (bitXC.get(nTime-1)){
									// 时隙已被交叉占用
									return 1090594069;
								}
							}
						}
					}
				}
			}
		}
		return 0;
	}
	
	  
	public void setCap(int nSrcBus, int nSrcBrdID, int nSrcPortID, int nSrcVC4, int nSrcTUG,
			 int nDstBus, int nDstBrdID, int nDstPortID, int nDstVC4, int nDstTUG, boolean isAdd){
		
	}
	  
	public int perCheck(int neID,int nSrcBrdID, int nSrcPortID, int nSrcVC4, int nSrcTS, int nDstBrdID,
			int nDstPortID,int nDstVC4,int nDstTs,TEMainBoardBus pBus){
		return 0;
	}
}
