package com.huawei.nglct.nemgr.sdh.sdhconfig;

import com.huawei.nglct.db.CommonDaoService;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.po.TECircuitPack;
import com.huawei.nglct.po.TEPortPO;

import java.util.BitSet;
import java.util.Map;

/**
 * Bus capacity of the main board, kept per bus as a bitset of used timeslots.
 */
public class TEMainBoardBus {
	public TENE m_pNE;
	public Map<Integer,BitSet> m_BusCapacity;
	/**
	 * 取总线
	 * @param nBus
	 * 返回总线
	 * @param bySlot
	 * 槽位
	 * @param nPortID
	 * 端口ID
	 * @param nVC4
	 * VC4号
	 * @param isIn
	 * 是否输入
	 */
	public void getBusFromSlot(int nBus,int bySlot,int nPortID,int nVC4,boolean isIn){
	}
	
	/**
	 * Only the destination bus and timeslot are checked; the source and the protection type are
	 * ignored.
	 */
	public int checkPayload(int nSrcBus,int nSrcTs,int nDesBus,int nDesTs,int nProtectType){
		return checkPayLoad(nDesBus,nDesTs);
	}
	/**
	 *检查有效载荷
	 * @param nBus
	 * 总线
	 * @param nTS
	 * 时隙
	 */
	public int checkPayLoad(int nBus,int nTS){
		// Same decoding and result codes as TECrossConnection.checkPayLoad; a timeslot of 1 always
		// passes.
		if (nTS == 1){
			return 0;
		}
		nTS >>= 1;
		int ucTu12 = nTS & 0x03;
		int ucTug2 = (nTS >> 2) & 0x07;
		int ucTug3 = (nTS >> 5) & 0x03;
		BitSet bitXC = m_BusCapacity.get(nBus);
		int nTime;
		for (int i = 0; i< 3; i++){
			if (ucTug3 == 0 || (i+1) == ucTug3){
				for (int j = 0; j<7; j++){
					if (ucTug2 == 0 || (j+1) == ucTug2){
						for (int k = 0; k < 3; k++){
							if (ucTu12 == 0 || (k+1) == ucTu12){
								nTime = (k * 21 + j*3 + i + 1);
								if(bitXC.get(nTime-1)){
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
	/** 获取VC4个数
	 * @param neID   网元id
	 * @param slotID  槽位id
	 * @param portID  端口id
	 * @return
	 */
	public int getVC4Num(int neID,int slotID,int portID){
		// Returns 0 when either the board or the port is not found, so 0 also means unknown.
		TECircuitPack pCP = new TECircuitPack(neID,slotID);
		pCP = (TECircuitPack) CommonDaoService.getById(TECircuitPack.class, pCP);
		if (null == pCP){
			return 0;
		}
		TEPortPO pPort = pCP.getCPPort(portID);
		if (null == pPort){
			return 0;
		}
		return pPort.getFBCount(43);
	}
}
