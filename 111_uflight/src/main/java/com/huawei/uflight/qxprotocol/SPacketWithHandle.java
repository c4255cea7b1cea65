package com.huawei.uflight.qxprotocol;

/*
 *已发送的Qx包及其网元，收到重发帧时据此重发
 */
public class SPacketWithHandle
{
	//发送该包的网元
	public TENEInfo handle;
	//整包数据（包头、帧头及数据）
	public byte[] msg;
}
