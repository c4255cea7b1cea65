/*
 * Tracks which timeslots of one VC4 interface are taken, in a 67-bit BitSet. Bit 0 stands for the
 * whole VC4, bits 1 to 3 for the three VC3s, and bits 4 to 66 for the 63 VC12s; a second, four-bit
 * set marks which cross-connect levels are present. Callers merge usage in with addTsUsedFlag and
 * addXCLevelFlag, then query a level with getAvaliableTs or testTsUsedFlag; resetTsUsedFlag clears
 * both sets.
 */
package com.huawei.nglct.po.ttp.sdh;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.po.ttp.TEHighOrderInterface;

import gnu.trove.list.array.TIntArrayList;

import java.util.BitSet;

public class TEVC4TTPInterface implements TEHighOrderInterface {
	//当前VC4 Interface已使用的时隙
	public BitSet m_TsUsedFlag ;
	/**
	 * One bit per cross-connect level, indexed as isXCLevel maps them: 4865 to 0, 4864 to 1, 4099
	 * to 2 and 4097 to 3.
	 */
	public BitSet m_XCLevelFlag ;
	
	/**
	 * Funcation: 查询 VC4中可用的TS
	 * Desc: 根据交叉级别查询VC4中可用的TS编号
	 * Para: level - in,交叉级别
	 * Return: TS信息列表
	 */
	public TIntArrayList getAvaliableTs(int level)
	{	
		TIntArrayList vecTs = new TIntArrayList();
		// A VC4 slot counts as free only when no bit at all is set, because any VC3 or VC12 use
		// also blocks it.
		if (level == 4865 || level == 4864)
		{
			//VC4级寻找可用TS
			if (m_TsUsedFlag.isEmpty())
			{	
				//如果未使用，则添加1
				vecTs.add(1);
			}
			else
			{	
				//如果已被使用，直接返回空的TS列表
				vecTs.clear();
			}		
		}
		else if(level == 4099)
		{
			//VC3级寻找可用TS
			//查看VC4是否已被占用
			if (!m_TsUsedFlag.get(0))
			{
				//VC4未被占用,查找VC3Flag
				for (int iVC3 = 1; iVC3 <= 3; iVC3++)
				{
					//查看VC3可用
					if (!m_TsUsedFlag.get(iVC3 + (1-1)))
					{
						//VC3可用
						//查看VC12Flag是否可用						
						int iVC12;
						// VC3 k owns every third VC12 bit from k+3, so VC3 1 owns bits 4, 7, ...
						// 64 and VC3 3 owns bits 6, 9, ... 66.
						for (iVC12 = iVC3 + (4-1); iVC12 <= 66; iVC12 += 3)
						{
							if (m_TsUsedFlag.get(iVC12))
							{
								//为真表示已占用，退出循环
								break;
							}
						}
						// The counter passes 66 only when no break fired, meaning every VC12 under
						// this VC3 is free.
						if (iVC12 > 66)
						{	
							//说明这个VC3所有的VC12的Flag都未使用
							vecTs.add(iVC3);
						}
					}
				}
			}

		}
		else if(level == 4097)
		{
			//VC12级寻找可用TS
			//查看VC4是否已被占用
			int iTempVC3;
			if (!m_TsUsedFlag.get(0))
			{
				//VC4未被占用,查找VC12Flag
				for (int iVC12 = 1; iVC12 <= 63; iVC12++)
				{
					//查看VC12可用
					iTempVC3 = iVC12 % 3;
					// Maps VC12 n to its VC3: VC12 6 gives 6 mod 3 = 0, which becomes VC3 3, and
					// VC12 4 gives VC3 1.
					if (0 == iTempVC3)
					{
						iTempVC3 = 3;
					}
					else
					{
						iTempVC3 += 0;
					}					
					// A VC12 is free only if both its own bit and its VC3's bit are clear; VC12 6
					// checks bits 9 and 3.
					if ((!m_TsUsedFlag.get(iVC12 + (4-1)))
							&&(!m_TsUsedFlag.get(iTempVC3)))
					{
						vecTs.add(iVC12);					
					}
				}
			}
		}
		else
		{
			//其他级别,清空返回值中的内容
			vecTs.clear();
			return vecTs;
		}
		
		return vecTs;
	}
	
	/**
	 * Funcation: 测试TS号
	 * Desc: 测试TS号对应的BitSet值，为真表示TS已被使用
	 * Para: m_nTsNo - in,TS号
	 * Return：对应BitSet位的值
	 */
	public boolean testTsUsedFlag(int m_nTsNo, int m_nLevel){
		boolean bRet;
		switch (m_nLevel)
		{		
		case 4865:
		case 4864:
			//VC4级寻找可用TS
			if (m_nTsNo != 1)
			{
				return false;
			}
		    // 序号从0开始
			m_nTsNo = m_nTsNo - 1;
			break;	
		
		case 4097:
			//VC12对应序号4~66
			m_nTsNo += (4 - 1) ;
			break;
			
		case 4099:
			//VC3对应序号1~3
			m_nTsNo += (1 - 1);
			break;
		default:
			TELogFactory.getNormalLogger().info("Invalid Interface Level, Level = "  + m_nLevel);
			// An unknown level is logged and reported as used.
			return true;
		}
		bRet = m_TsUsedFlag.get(m_nTsNo);
		return bRet;
	}
	
	/**
	 * @Funcation: ResetTsUsedFlag
	 * @Description: 重置TS Flag
	 */
	@Override
	public void resetTsUsedFlag(){
		// length() is one past the highest set bit, so this clears every set bit.
		this.m_TsUsedFlag.set(0, this.m_TsUsedFlag.length(), false);
		this.m_XCLevelFlag.set(0, this.m_XCLevelFlag.length(), false);
		return;
	}	
	 
	public int ifVC4Used() {
		// Any set bit counts, so VC3 or VC12 use also reports the VC4 as used.
		if( 0 < m_TsUsedFlag.cardinality()) {
			return 1;
		}
		else {
			return 0;
		}
	}

	@Override
	public void copyForDM(TEHighOrderInterface highOrderInterface) {
		
	}

	/**
	 * 初始化
	 */
	public TEVC4TTPInterface() {
		m_TsUsedFlag = new BitSet(65+2);
		m_XCLevelFlag = new BitSet(4);
	}

	/** 
	 * 初始化TS Flag
	 */
	public void initTsUsedFlag() {
		this.resetTsUsedFlag();
	}

	/** 
	 * 合并已使用的TS Flag
	 */
	public void addTsUsedFlag(BitSet nTSUsedFlag) {
		m_TsUsedFlag.or(nTSUsedFlag);
		return;
	}

	/** 
	 * 合并交叉级别Flag
	 */
	public void addXCLevelFlag(BitSet nXCLevelFlag) {
		m_XCLevelFlag.or(nXCLevelFlag);
	}

	/** 
	 * 查询交叉级别Flag是否已置位
	 */
	public boolean isXCLevel(int nXCLevel) {
		int iNo;
		switch (nXCLevel)
		{		
		case 4865:
			//VC4级
			iNo = 0;			
			break;	
		
		case 4099:
			//VC3级
			iNo = 2;
			break;
			
		case 4097:
			//VC12级
			iNo = 3;
			break;
		case 4864:
			//VC4级
			iNo = 1;
			break;		
		default:
			TELogFactory.getNormalLogger().info("Invalid Interface Level, Level = "  + nXCLevel);
			
			return false;
		}
		return m_XCLevelFlag.get(iNo);
	}
}
