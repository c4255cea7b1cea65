/*
 * Loads OTDR data once per class load. The static instance is built eagerly, and its constructor
 * runs init, which calls TESLMOTDRDataMgr.initOTDR and logs the elapsed time. A failure is logged,
 * not rethrown, so getInstance still returns an instance.
 */
package com.huawei.nglct.otdr;

import com.huawei.nglct.cbb.log.TELogFactory;

import org.slf4j.Logger;

/**
 * 初始化OTDR数据加载
 */
public final class TEOTDRInit {
	private static final Logger log = TELogFactory.getNormalLogger();

	private TEOTDRInit() {
		init();
	}

	/**
	 * Must stay below the log field: static fields initialize in text order, and init writes to
	 * log.
	 */
	private static TEOTDRInit instance = new TEOTDRInit();

	public static TEOTDRInit getInstance() {
		return instance;
	}

	private void init() {
		log.info("MARINE ---- BEGIN to load otdr data......");
		try {
			long begM = System.currentTimeMillis();
			TESLMOTDRDataMgr.initOTDR();
			long timeUse = System.currentTimeMillis() - begM;
			// Example: 2500 ms elapsed is logged as 2.5.
			float timeSecond = timeUse / 1000.0F;
			log.info("MARINE ---- time used to load otdr data (s)->"
					+ timeSecond);
		} catch (Exception e) {
			log.error("MARINE ---- FAILED to load otdr data.....");
			log.error("TEOTDRInit.init() fail!", e);
		}
		log.info("MARINE ---- END to load otdr data......");
	}
}
