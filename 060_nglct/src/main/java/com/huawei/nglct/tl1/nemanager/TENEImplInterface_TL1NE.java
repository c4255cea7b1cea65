/*
 * Declares the state that a TL1 network element implementation exposes beyond TENEImplInterface.
 * This covers the alarm list and alarm attributes, board, unit and subrack instance lists, board
 * query period and delay, timeout, threshold data, login code, element error code and description,
 * time zone and DST settings, and the login, logout and alarm notice handlers. It holds no logic:
 * every member comes in a getter and setter pair, so implementations keep the values and callers
 * share them through these accessors.
 */
package com.huawei.nglct.tl1.nemanager;

import com.huawei.nglct.nelist.TENEAlarmAnalyse;
import com.huawei.nglct.nelist.TENEImplInterface;
import com.huawei.nglct.tl1.nemgr.nebasefun.fault.TETL1AlarmNoticeHandler;

import java.util.Hashtable;
import java.util.Vector;

/**
 * 
 * TL1 NE manage interface
 * 
 */
public interface TENEImplInterface_TL1NE extends TENEImplInterface {

	/**
	 * The time is a long; this interface fixes no unit or epoch for it.
	 */
	public long getLastBoardModifyTime();

	public void setLastBoardModifyTime(long lastBoardFetchTime);

	@Override
	public Vector getAlarmList();

	@Override
	public void setAlarmList(Vector aAlarmList);

	/** 获得告警属性集 */
	public Hashtable getAlarmAttrDataMap();

	public void setAlarmAttrDataMap(Hashtable aAlarmAttrDataMap);

	/** 获得board query period */
	public int getBOARD_QUERY_PERIOD();

	/** 设置board query period */
	public void setBOARD_QUERY_PERIOD(int aBOARD_QUERY_PERIOD);

	/** 获得board query delay */
	public int getBOARD_QUERY_DELAY();

	/** 设置board query delay */
	public void setBOARD_QUERY_DELAY(int aBOARD_QUERY_DELAY);

	/** 获得所有board实例 */
	public Vector getBoardList();

	/** 设置所有board实例 */
	public void setBoardList(Vector aBoardList);

	/** 获得所有unit实例 */
	public Vector getPhyBoardList();

	public void setPhyBoardList(Vector aPhyBoardList);

	/** 返回告警过滤器 */
	@Override
	public TENEAlarmAnalyse getAlarmAnalyse();

	/** 设置告警过滤器 */
	@Override
	public void setAlarmAnalyse(TENEAlarmAnalyse aAlarmAnalyse);

	/**
	 * Performance thresholds are kept in a Hashtable, while the CP thresholds below are held in a
	 * Vector.
	 */
	public Hashtable getPfmThrsDataMap();

	public void setPfmThrsDataMap(Hashtable aPfmThrshDataMap);

	public Vector getCpThrshDataList();

	public void setCpThrshDataList(Vector aCpThrshDataList);

	/**
	 * Login result as an int; this interface fixes no range, so the meaning of each code is left
	 * to implementations.
	 */
	public int getLoginCode();

	public void setLoginCode(int aLoginCode);

	/** 获得所有subrack实例 */
	public Vector getSubrackList();

	/** 设置所有subrack实例 */
	public void setSubrackList(Vector aSubrackList);

	/** 获得超时时间 */
	public int getTIME_OUT();

	/** 设置超时时间 */
	public void setTIME_OUT(int aTIME_OUT);

	/**
	 * A path string for TL1 descriptions; this interface sets no default and does not check the
	 * value.
	 */
	public String getTL1_DES_PATH();

	public void setTL1_DES_PATH(String value);

	/** 获得网元返回错误码 */
	public String getErrorCode();

	/** 设置网元返回错误码 */
	public void setErrorCode(String aErrorCode);

	/** 获得网元返回错误描述 */
	public String getErrorDes();

	/** 设置网元返回错误描述 */
	public void setErrorDes(String aErrorDes);

	/** 返回告警是否查询成功 */
	public boolean isQueryAlarmSucc();

	/** 设置告警是否查询成功 */
	public void setQueryAlarmSucc(boolean aQueryAlarmSucc);

	/** 获得网元时区 */
	public int getPmdaytime();

	/** 设置网元时区 */
	public void setPmdaytime(int aPmdaytime);

	/**
	 * Paired with getDstOffset below; the interface itself does not tie the two values together.
	 */
	public boolean isBDstEnable();

	public void setBDstEnable(boolean aBDstEnable);

	/** 获得DST倍数 */
	public int getDstOffset();

	/** 设置DST倍数 */
	public void setDstOffset(int aDstOffset);

	/** login notice handler */
	public TETL1NELoginNoticeHandler getTL1NELoginNoticeHandler();

	/** set login notice handler */
	public void setLoginNoticeHandler(TETL1NELoginNoticeHandler tl1NELoginNoticeHandler);

	/** logout notice handler */
	public TETL1NELogoutNoticeHandler getTL1NELogoutNoticeHandler();

	/** set logout notice handler */
	public void setLogoutNoticeHandler(TETL1NELogoutNoticeHandler tl1NELogoutNoticeHandler);

	/** get alarm notice handler */
	public TETL1AlarmNoticeHandler getAlmNoticeHandler();

	/** set alarm notice handler */
	public void setAlmNoticeHandler(TETL1AlarmNoticeHandler almNoticeHandler);
}
