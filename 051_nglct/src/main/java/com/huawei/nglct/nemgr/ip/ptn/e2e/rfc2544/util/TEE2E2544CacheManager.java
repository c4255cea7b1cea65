/*
 * Keeps in-memory progress for running RFC 2544 test cases, one TestCaseFlagInfo per (neId, resId)
 * pair in a Hashtable held by a lazily created single instance. setTestCaseInfo must run first to
 * create an entry; the other setters do nothing without one, and the getters fall back to
 * defaults. Each completion setter marks its sub-test and records state 1 through
 * TEE2E2544Util.updateTCState when the flag is true. Once delay, loss and TM are all complete, or
 * the stop flag is set, it writes results and history through TEE2E2544DBManager and drops the
 * entry.
 */
package com.huawei.nglct.nemgr.ip.ptn.e2e.rfc2544.util;

import com.huawei.network.qasn.m_q_nml_rfc2544_model.QAsn2544TestCase;
import com.huawei.nglct.cbb.log.TELogFactory;

import java.util.Calendar;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.Hashtable;

import org.slf4j.Logger;

public class TEE2E2544CacheManager {
	
	private static final Logger normalLogger = TELogFactory.getNormalLogger();
	
	/**
	 * Maps each (neId, resId) to its flags; entries are added only by setTestCaseInfo and removed
	 * only inside the three completion setters.
	 */
	Hashtable<KeyPair, TestCaseFlagInfo> cache = new Hashtable<KeyPair, TestCaseFlagInfo>();
	private static TEE2E2544CacheManager instance = null;
	
	/**
	 * Private, so instances come only from getInstance.
	 */
	private TEE2E2544CacheManager()
	{
		
	}
	
	/**
	 * Synchronized so two first callers cannot each create an instance; KeyPair equality depends
	 * on the outer instance, so sharing one manager keeps keys comparable.
	 */
	public synchronized static TEE2E2544CacheManager getInstance()
	{
		if (null == instance) {
			instance = new TEE2E2544CacheManager();
		}
		
		return instance;
	}
	
	/**
	 * Finds the resId by a linear scan over all entries and returns the first one whose stored
	 * caseId equals caseId, or -1 if none matches or the cache is empty. neId plays no part in the
	 * match, and if several entries share a caseId, which one is returned depends on Hashtable
	 * enumeration order.
	 */
	public int getResId(String caseId)
	{
		int resId = -1;
		
		Enumeration<KeyPair> keyPairList = cache.keys();
		KeyPair key;
		while (keyPairList.hasMoreElements()) {
			key = keyPairList.nextElement();
			resId = key.resId;
			TestCaseFlagInfo testCaseInfo = cache.get(key);
			if (null != testCaseInfo) {
				if (testCaseInfo.getCaseId().equals(caseId)) {
					return resId;
				}
			}
		}
		
		return -1;
	}
	
	/**
	 * Returns null both when no entry exists and when the entry holds a null test case.
	 */
	public QAsn2544TestCase getTestCaseInfo(int neId, int resId)
	{
		KeyPair pair = new KeyPair(neId, resId);
		TestCaseFlagInfo testCaseInfo = cache.get(pair);
		
		if (null != testCaseInfo) {
			return testCaseInfo.getTestCase();
		} else {
			return null;
		}
	}
	
	/**
	 * On an existing entry only the test case object is replaced; beginTime and the completion
	 * flags set at creation are kept.
	 */
	public void setTestCaseInfo(int neId, int resId, QAsn2544TestCase testCase)
	{
		KeyPair pair = new KeyPair(neId, resId);
		TestCaseFlagInfo testCaseInfo = cache.get(pair);
		
		if (null != testCaseInfo) {
			//之前存储过,更新
			testCaseInfo.setTestCase(testCase);
		} else {
			//新加的
			testCaseInfo = new TestCaseFlagInfo();
			
			Calendar calendar = GregorianCalendar.getInstance();
			
			// Begin time is whole seconds since the epoch as text, truncated: 12,345,678 ms
			// becomes "12345".
			testCaseInfo.setBeginTime(String.valueOf(calendar.getTimeInMillis() / 1000));
			testCaseInfo.setTestCase(testCase);
			
			//接口层不用封装没有开启的功能
			if (null == testCase.poDelayPara) {
				// Sub-tests without parameters start as complete, so with only poLossPara set, a
				// later setLossTestCompelete(true) alone finishes the case.
				testCaseInfo.setDelayTestCompelete(true);
			}
			if (null == testCase.poLossPara) {
				testCaseInfo.setLossTestCompelete(true);
			}
			if (null == testCase.poTMPara) {
				testCaseInfo.setTMTestCompelete(true);
			}
			
			cache.put(pair, testCaseInfo);
		}
	}
	
	/**
	 * With no entry this reports true, so an unregistered or already removed case reads as
	 * "continue".
	 */
	public boolean isQueryShouldContinue(int neId, int resId)
	{
		KeyPair pair = new KeyPair(neId, resId);
		TestCaseFlagInfo testCaseInfo = cache.get(pair);
		
		if (null != testCaseInfo) {
			return testCaseInfo.isQueryShouldContinue();
		} else {
			return true;
		}
	}
	
	public void setQueryShouldContinue(int neId, int resId, boolean flag)
	{
		KeyPair pair = new KeyPair(neId, resId);
		TestCaseFlagInfo testCaseInfo = cache.get(pair);
		
		if (null != testCaseInfo) {
			testCaseInfo.setQueryShouldContinue(flag);
		}
	}
	
	/**
	 * Reports true when no entry exists, which also covers a case already finished and removed.
	 */
	public boolean isDelayTestCompelete(int neId, int resId)
	{
		KeyPair pair = new KeyPair(neId, resId);
		TestCaseFlagInfo testCaseInfo = cache.get(pair);
		
		if (null != testCaseInfo) {
			return testCaseInfo.isDelayTestCompelete();
		} else {
			return true;
		}
	}
	
	/**
	 * Sets the delay flag and, once the case is finished, persists and evicts it; with no entry
	 * the call does nothing, including no state update.
	 */
	public void setDelayTestCompelete(int neId, int resId, boolean flag)
	{
		KeyPair pair = new KeyPair(neId, resId);
		TestCaseFlagInfo testCaseInfo = cache.get(pair);
		
		if (null != testCaseInfo) {
			testCaseInfo.setDelayTestCompelete(flag);
			
			//将数据库中状态置为查完
			if (flag) {
				// Runs on each true flag, even while loss or TM are still pending, so state 1 can
				// be written several times for one case.
				TEE2E2544Util.updateTCState(neId, resId, 1);
			}
			
			// Stop overrides the sub-test flags: with isCompeleteByStop set, any completion setter
			// call finishes the case, even one passing false.
			if ((testCaseInfo.isDelayTestCompelete() && 
				testCaseInfo.isLossTestCompelete() &&
				testCaseInfo.isTMTestCompelete()) ||
				testCaseInfo.isCompeleteByStop()) {
				
				if (null != testCaseInfo.testCase) {
					// Result rows are written only when iRole is not 2; the history write below
					// runs for every finished case, even when testCase is null.
					if (testCaseInfo.testCase.iRole != 2){
						//如果是主站的话需要入库，从站不需要
						//首先在2544测量结果表中将最近一次的测量结果设置为历史记录
						TEE2E2544DBManager.updateTestCaseResultToDB(neId, resId, testCaseInfo.getTestNo());
						
						//在2544测量结果表中新增一条纪录
						TEE2E2544DBManager.createTestCaseResultToDB(neId, resId, testCaseInfo.getTestNo(), new String(testCaseInfo.testCase.oTestCaseName), testCaseInfo.getBeginTime());
					}
				}
				
				//在历史表中更新2544业务配置数据
				TEE2E2544DBManager.createTestCaseInfoToHisDB(neId, testCaseInfo.testCase, testCaseInfo.getTestNo());
				
				//查完后删除相应业务的查询信息
				cache.remove(pair);
				
				normalLogger.info("2544Log: setDelayTestCompelete --->neid:" + neId + "  resId:" + resId + "  flag:" + flag);
			}
		}
	}

	public boolean isLossTestCompelete(int neId, int resId)
	{
		KeyPair pair = new KeyPair(neId, resId);
		TestCaseFlagInfo testCaseInfo = cache.get(pair);
		
		if (null != testCaseInfo) {
			return testCaseInfo.isLossTestCompelete();
		} else {
			return true;
		}
	}
	
	/**
	 * Same completion and persistence steps as setDelayTestCompelete, differing only in which flag
	 * is set and in the log text.
	 */
	public void setLossTestCompelete(int neId, int resId, boolean flag)
	{
		KeyPair pair = new KeyPair(neId, resId);
		TestCaseFlagInfo testCaseInfo = cache.get(pair);
		
		if (null != testCaseInfo) {
			testCaseInfo.setLossTestCompelete(flag);
			
			//将数据库中状态置为查完
			if (flag) {
				TEE2E2544Util.updateTCState(neId, resId, 1);
			}
			
			if ((testCaseInfo.isDelayTestCompelete() && 
				testCaseInfo.isLossTestCompelete() &&
				testCaseInfo.isTMTestCompelete()) ||
				testCaseInfo.isCompeleteByStop()) {
				
				if (null != testCaseInfo.testCase) {
					if (testCaseInfo.testCase.iRole != 2){
						//如果是主站的话需要入库，从站不需要
						//首先在2544测量结果表中将最近一次的测量结果设置为历史记录
						TEE2E2544DBManager.updateTestCaseResultToDB(neId, resId, testCaseInfo.getTestNo());
						
						//在2544测量结果表中新增一条纪录
						TEE2E2544DBManager.createTestCaseResultToDB(neId, resId, testCaseInfo.getTestNo(), new String(testCaseInfo.testCase.oTestCaseName), testCaseInfo.getBeginTime());
					}
				}
				
				//在历史表中更新2544业务配置数据
				TEE2E2544DBManager.createTestCaseInfoToHisDB(neId, testCaseInfo.testCase, testCaseInfo.getTestNo());
				
				//查完后删除相应业务的查询信息
				cache.remove(pair);
				
				normalLogger.info("2544Log: setLossTestCompelete --->neid:" + neId + "  resId:" + resId + "  flag:" + flag);
			}
		}
	}

	public boolean isTMTestCompelete(int neId, int resId)
	{
		KeyPair pair = new KeyPair(neId, resId);
		TestCaseFlagInfo testCaseInfo = cache.get(pair);
		
		if (null != testCaseInfo) {
			return testCaseInfo.isTMTestCompelete();
		} else {
			return true;
		}
	}
	
	/**
	 * Same steps again, for the TM flag.
	 */
	public void setTMTestCompelete(int neId, int resId, boolean flag)
	{
		KeyPair pair = new KeyPair(neId, resId);
		TestCaseFlagInfo testCaseInfo = cache.get(pair);
		
		if (null != testCaseInfo) {
			testCaseInfo.setTMTestCompelete(flag);
			
			//将数据库中状态置为查完
			if (flag) {
				TEE2E2544Util.updateTCState(neId, resId, 1);
			}
			
			if ((testCaseInfo.isDelayTestCompelete() && 
				testCaseInfo.isLossTestCompelete() &&
				testCaseInfo.isTMTestCompelete()) ||
				testCaseInfo.isCompeleteByStop()) {
				
				if (null != testCaseInfo.testCase) {
					if (testCaseInfo.testCase.iRole != 2){
						//如果是主站的话需要入库，从站不需要
						//首先在2544测量结果表中将最近一次的测量结果设置为历史记录
						TEE2E2544DBManager.updateTestCaseResultToDB(neId, resId, testCaseInfo.getTestNo());
						
						//在2544测量结果表中新增一条纪录
						TEE2E2544DBManager.createTestCaseResultToDB(neId, resId, testCaseInfo.getTestNo(), new String(testCaseInfo.testCase.oTestCaseName), testCaseInfo.getBeginTime());
					}
				}
				
				//在历史表中更新2544业务配置数据
				TEE2E2544DBManager.createTestCaseInfoToHisDB(neId, testCaseInfo.testCase, testCaseInfo.getTestNo());
				
				//查完后删除相应业务的查询信息
				cache.remove(pair);
				
				normalLogger.info("2544Log: setTMTestCompelete --->neid:" + neId + "  resId:" + resId + "  flag:" + flag);
			}
		}
	}
	
	/**
	 * Returns 0 when no entry exists, the same value a new entry starts with, so 0 does not tell
	 * the two apart.
	 */
	public int getTestNo(int neId, int resId)
	{
		KeyPair pair = new KeyPair(neId, resId);
		TestCaseFlagInfo testCaseInfo = cache.get(pair);
		
		if (null != testCaseInfo) {
			return testCaseInfo.getTestNo();
		} else {
			return 0;
		}
	}
	
	public void setTestNo(int neId, int resId, int testNo)
	{
		KeyPair pair = new KeyPair(neId, resId);
		TestCaseFlagInfo testCaseInfo = cache.get(pair);
		
		if (null != testCaseInfo) {
			testCaseInfo.setTestNo(testNo);
		}
	}

	/**
	 * Returns "0" for a missing entry, the same as an entry whose caseId was never set.
	 */
	public String getCaseId(int neId, int resId)
	{
		KeyPair pair = new KeyPair(neId, resId);
		TestCaseFlagInfo testCaseInfo = cache.get(pair);
		
		if (null != testCaseInfo) {
			return testCaseInfo.getCaseId();
		} else {
			return "0";
		}
	}
	
	/**
	 * Ignored without an entry, so call it after setTestCaseInfo; getResId searches these values.
	 */
	public void setCaseId(int neId, int resId, String caseId)
	{
		KeyPair pair = new KeyPair(neId, resId);
		TestCaseFlagInfo testCaseInfo = cache.get(pair);
		
		if (null != testCaseInfo) {
			testCaseInfo.setCaseId(caseId);
		}
	}
	
	/**
	 * Defaults to false with no entry, unlike the completion checks, which default to true.
	 */
	public boolean isCompeleteByStop(int neId, int resId)
	{
		KeyPair pair = new KeyPair(neId, resId);
		TestCaseFlagInfo testCaseInfo = cache.get(pair);
		
		if (null != testCaseInfo) {
			return testCaseInfo.isCompeleteByStop();
		} else {
			return false;
		}
	}
	
	/**
	 * Only sets the flag; the case is finished and removed at the next completion setter call.
	 */
	public void setCompeleteByStop(int neId, int resId, boolean isCompeleteByStop)
	{
		KeyPair pair = new KeyPair(neId, resId);
		TestCaseFlagInfo testCaseInfo = cache.get(pair);
		
		if (null != testCaseInfo) {
			testCaseInfo.setCompeleteByStop(isCompeleteByStop);
		}
	}
	
	/**
	 * Cache key; as an inner class, each key is tied to the manager that created it.
	 */
	public class KeyPair{
		int neId;
		int resId;
		
		public KeyPair(int neId, int resId) {
			this.neId = neId;
			this.resId = resId;
		}
		
		@Override
		public int hashCode() {
			final int prime = 31;
			int result = 1;
			result = prime * result + getOuterType().hashCode();
			result = prime * result + neId;
			result = prime * result + resId;
			return result;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj) {
				return true;
			}
			if (obj == null) {
				return false;
			}
			if (getClass() != obj.getClass()) {
				return false;
			}
			KeyPair other = (KeyPair) obj;
			if (!getOuterType().equals(other.getOuterType())) {
				return false;
			}
			if (neId != other.neId) {
				return false;
			}
			if (resId != other.resId) {
				return false;
			}
			return true;
		}

		private TEE2E2544CacheManager getOuterType() {
			return TEE2E2544CacheManager.this;
		}
	}
	
	/**
	 * Per-case state: the three sub-test flags start false and the continue flag starts true; the
	 * completion setters above read its fields directly.
	 */
	public class TestCaseFlagInfo{
		
		//该标识认为北向是否继续向南向查询一次
		boolean isQueryShouldContinue = true;
		
		boolean isDelayTestCompelete = false;
		
		boolean isLossTestCompelete = false;
		
		boolean isTMTestCompelete = false;
		
		//是否因为手工停止测试结束
		boolean isCompeleteByStop = false;
		
		QAsn2544TestCase testCase = null;
		
		String caseId = "0";
		
		String beginTime = "0";
		
		int testNo = 0;
		
		public boolean isCompeleteByStop() {
			return isCompeleteByStop;
		}
		
		public void setCompeleteByStop(boolean isCompeleteByStop) {
			this.isCompeleteByStop = isCompeleteByStop;
		}

		public String getCaseId()
		{
			return caseId;
		}
		
		public void setCaseId(String caseId)
		{
			this.caseId = caseId;
		}
		
		public QAsn2544TestCase getTestCase() {
			return testCase;
		}

		public void setTestCase(QAsn2544TestCase testCase) {
			this.testCase = testCase;
		}

		public boolean isQueryShouldContinue() {
			return isQueryShouldContinue;
		}
		
		public void setQueryShouldContinue(boolean isQueryShouldContinue) {
			this.isQueryShouldContinue = isQueryShouldContinue;
		}
		
		public boolean isDelayTestCompelete() {
			return isDelayTestCompelete;
		}
		
		public void setDelayTestCompelete(boolean isDelayTestCompelete) {
			this.isDelayTestCompelete = isDelayTestCompelete;
		}
		
		public boolean isLossTestCompelete() {
			return isLossTestCompelete;
		}
		
		public void setLossTestCompelete(boolean isLossTestCompelete) {
			this.isLossTestCompelete = isLossTestCompelete;
		}
		
		public boolean isTMTestCompelete() {
			return isTMTestCompelete;
		}
		
		public void setTMTestCompelete(boolean isTMTestCompelete) {
			this.isTMTestCompelete = isTMTestCompelete;
		}
		
		public int getTestNo() {
			return testNo;
		}
		
		public void setTestNo(int testNo) {
			this.testNo = testNo;
		}

		public String getBeginTime() {
			return beginTime;
		}

		public void setBeginTime(String beginTime) {
			this.beginTime = beginTime;
		}
		
	}
}
