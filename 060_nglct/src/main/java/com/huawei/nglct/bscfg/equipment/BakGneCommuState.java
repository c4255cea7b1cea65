package com.huawei.nglct.bscfg.equipment;

/**
 * Holds four parallel arrays: entry i of iCommuState is the state for backup gateway bakGneId[i].
 */
public class BakGneCommuState {
    
    /**
     * 存备份网关网元ID
     * 备份网关网元ID List数组(网元ID) 
     */ 
    public int[] bakGneId;
    
    /**
     * 存备份网关网元通信状态
     * 网元到备份网关网元的通信状态
     * 和m_asBakGneCommuState[4]同样大小 EnumNeGneState
     * TNeCommuState
     */
    public int[] iCommuState;

    
    public BakGneCommuState(){
		// Fixed at four slots; a new instance starts all zero.
		this.bakGneId = new int[4];
		this.iCommuState = new int[4];
	}
}
