/*
 * Provides a no-argument constructor and start and stop methods, all of which do nothing.
 */
package com.huawei.weblct.refactorframe;

public class Activator {

	/**
	 * The constructor
	 */
	public Activator() {
	}

	public void start() {

	}

	public void stop() {

	}
}
