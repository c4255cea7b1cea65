/*
 * Process-wide singleton that fronts the board function registry. Each method forwards to the
 * TEPNPBDCfgDataMgrImpl that createImpl supplies to the AbstractSDMgr base. addBDSupportFun writes
 * through getTmp(), while lookups and the other additions go through getImpl().
 */
package com.huawei.trans.gnlcfg.frame.pnp.boardmgr;

import com.huawei.trans.util.pnp.AbstractSDMgr;
import com.huawei.trans.util.pnp.AbstractSDMgrImpl;

public class TEPNPBDCfgDataMgr extends AbstractSDMgr<TEPNPBDCfgDataMgrImpl>{

	private static final TEPNPBDCfgDataMgr INSTANCE = new TEPNPBDCfgDataMgr();

	private TEPNPBDCfgDataMgr() {
	}

	public static TEPNPBDCfgDataMgr getInstance() {
		return INSTANCE;
	}

	@Override
	public AbstractSDMgrImpl createImpl() {
		return new TEPNPBDCfgDataMgrImpl();
	}
	
	/**
	 * 
	 * <p>
	 * 描述：添加单板支持的功能集合对象
	 * </p>
	 * 
	 * @param boardType
	 *            单板类型
	 * @param funObj
	 *            对应单板的功能集合
	 * 
	 */
	public void addBDSupportFun(int boardType,
			TEPNPBDSupportFunObj funObj) {
		getTmp().addBDSupportFun(boardType, funObj);
	}
	
	/**
	 * 获取boardType对应的单板是否支持功能的对象
	 * 
	 * @return
	 */
	public TEPNPBDSupportFunObj getBDSupportFun(int boardType) {
		return getImpl().getBDSupportFun(boardType);
	}
	
	/**
	 * boardType is a decimal string. A non-numeric value makes the implementation's
	 * Integer.parseInt throw NumberFormatException.
	 */
	public boolean isNewPNPBoard(String boardType) {
		return getImpl().isNewPNPBoard(boardType);
	}
	
	public void addPnpBDSupportFun(int boardType, TEPNPBDSupportFunObj funObj) {
		getImpl().addPnpBDSupportFun(boardType, funObj);
	}
	
	public boolean isNewPNP2Board(String boardType){
		return getImpl().isNewPNP2Board(boardType);
	}
	/**
	 * Marks a board type as PNP2, which also stops isNewPNPBoard from loading that board's circuit
	 * pack description.
	 */
	public void addNewPNP2Board(int boardType){
		getImpl().addNewPNP2Board(boardType);
	}
	
	public boolean isNewPNP2Board(int boardType){
		return getImpl().isNewPNP2Board(boardType);
	}
}
