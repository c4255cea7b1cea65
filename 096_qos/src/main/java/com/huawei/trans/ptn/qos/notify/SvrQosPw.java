/*
 * Declares one public string constant, NOTHING, and no other members.
 */
package com.huawei.trans.ptn.qos.notify;

public class SvrQosPw {
	public static final String NOTHING = "";

}
