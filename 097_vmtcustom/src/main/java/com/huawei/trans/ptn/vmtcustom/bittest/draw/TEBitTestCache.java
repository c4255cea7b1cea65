/*
 * TEBitTestCache is a lazily created, process-wide map from string keys to bit-test data. Every
 * accessor is synchronized on the single instance. Adding a key that already exists replaces the
 * earlier data.
 */
package com.huawei.trans.ptn.vmtcustom.bittest.draw;

import java.util.HashMap;

public class TEBitTestCache
{
	private HashMap<String, TEBitTestData> teBitTestCahce = new HashMap<String, TEBitTestData>();
	private static TEBitTestCache instances = null;

	private TEBitTestCache()
	{

	}

	/**
	 * Returns null when the key has never been added or has been removed; TEDrawBitTestPic then
	 * draws the empty placeholder chart.
	 */
	public synchronized TEBitTestData getCache(String keys)
	{
		return teBitTestCahce.get(keys);
	}

	public synchronized void addCache(String keys, TEBitTestData testdata)
	{
		teBitTestCahce.put(keys, testdata);
	}

	public synchronized void delCache(String keys)
	{
		teBitTestCahce.remove(keys);
	}

	/**
	 * Synchronized so that concurrent first calls create only one instance.
	 */
	public static synchronized TEBitTestCache getInstance()
	{
		if (instances == null)
		{
			instances = new TEBitTestCache();
		}
		return instances;
	}
}
