/*
 * Answers a get-host-name request with the local machine's host name as UTF-8 bytes. The handler
 * is tagged with task manager ID 0 and command code FRAMECMDCODE_GET_HOST_NAME. It does not read
 * the request or the task, and it fills the response object in place.
 */
package com.huawei.commextend.impl.frameutil;

import com.huawei.commextend.frameutil.asn.AsnGetHostInfoRsp;
import com.huawei.commextend.frameutil.asn.AsnNullReq;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;

import java.math.BigInteger;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NemgrStateEventTask {
	public static final int FRAMECMDCODE_GET_HOST_NAME = 0x00100001;
	private static Logger log = LoggerFactory
			.getLogger(NemgrStateEventTask.class);

	@TaskDes(taskmgrID = 0, cmdCode = FRAMECMDCODE_GET_HOST_NAME)
	public void onReceiveSteteEvent(AsnNullReq pReq, AsnGetHostInfoRsp rsp,
			Task task) throws UnknownHostException {
		// Starts empty, so if the host lookup fails the response carries a zero-length name rather
		// than null.
		byte[] hostName = new byte[0];
		try {
			InetAddress addr = InetAddress.getLocalHost();
			String hostname = addr.getHostName();// 获得本机名称
			hostName = hostname.getBytes(StandardCharsets.UTF_8);
		} catch (Exception e) {
			log.error("get hostname exception " + e);
		}
		// result is zero on both paths, so only an empty hostName shows that the lookup failed.
		rsp.result = BigInteger.ZERO;
		rsp.hostName = hostName;
	}
}
