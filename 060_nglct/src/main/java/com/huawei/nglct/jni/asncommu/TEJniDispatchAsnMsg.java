/*
 * Static entry point that hands each ASN message arriving through JNI to the shared
 * TEAsnMsgDispatcher.
 */
package com.huawei.nglct.jni.asncommu;

import com.huawei.nglct.jni.struct.JniAsnDataType;

/**
 * ASN分发JNI过来的消息给这个接口<br/>
 *  */
public class TEJniDispatchAsnMsg {
	public static void dispatch(JniAsnDataType asnDataType){
	    TEAsnMsgDispatcher.getInstance().receiveMessage(asnDataType);
	}
}
