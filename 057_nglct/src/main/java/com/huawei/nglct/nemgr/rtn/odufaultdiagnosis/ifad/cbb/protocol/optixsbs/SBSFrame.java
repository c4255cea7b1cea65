/*
 * Builds one SBS protocol frame: a 16-byte header followed by the payload. The header holds
 * destination, source, command, payload length and a reserved word. Each setData overload keeps
 * data_bytes, data_string and length in step, and a null or empty input leaves no bytes and length
 * 0. getBytes writes the header and the payload into a new array, while getHeadByte writes only
 * the header, with a length the caller chooses. String payloads are encoded with msgCharset, which
 * is GBK unless a constructor or setCharset changes it, and byte payloads are decoded only when
 * their string form is first asked for.
 */
package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.optixsbs;

import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.exception.CommException;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.util.encryt.ReversibleEncryt;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.util.encryt.StrCharArrayUtil;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.util.Arrays;

public class SBSFrame implements IFrame {
	
	/**
	 * Header size in bytes: a frame with no payload serialises to exactly this many bytes, and the
	 * payload always starts at this offset.
	 */
	private final static int MIN_LEN = 16;
	
	private long dest;

	private long src;

	/**
	 * Payload byte count, written as the 2-byte field at offset 10. Only the setData overloads
	 * change it, so it matches data_bytes and is 0 when data_bytes is null.
	 */
	private int length;

	private int cmd;

	private long reserved;

	private String data_string;

	private byte[] data_bytes;
	
	private Charset msgCharset = Charset.forName("gbk");

	private  boolean eventFrameFlag = false;
	
	public SBSFrame()
	{
		super();
		this.dest = 0L;
		this.src = 0L;
		// Command 2 with an empty payload is the frame SBSSocket sends as its periodic handshake.
		this.cmd = 2;
		this.setData("");
	}
	
	public SBSFrame(long dst, long src, int cmd, long reserved, String data, Charset charset){
		// msgCharset must be assigned before setData, because setData encodes the string with it.
		this.msgCharset = charset;
		this.dest = dst;
		this.src = src;
		this.cmd = cmd;
		this.setReserved(reserved);
		this.setData(data);
	}
	
	/**
	 * @description CBB密码加密数据使用 
	 * 
	 * */
	public SBSFrame(long dst, long src, int cmd, long reserved, String data, char[] pwd, Charset charset) throws CommException{
		this.msgCharset = charset;
		this.cmd = cmd;
		this.setReserved(reserved);
		this.dest = dst;
		this.src = src;
		this.setData(data, pwd);
	}
 
	/**
	 * The bytes are used as given, and the default GBK charset stays for any later decoding.
	 */
	public SBSFrame(long dst, long src, int cmd, long reserved, byte[] data)
	{
		this.dest = dst;
		this.src = src;
		this.cmd = cmd;
		this.setReserved(reserved);
		this.setData(data);
	}
	
	public SBSFrame(String data)
	{
		this.dest = 0;
		this.src = 0;
		// Command 3 with both addresses 0 carries a plain string payload.
		this.cmd = 3;
		this.setData(data);
	}

	public long getSrc() {
		return src;
	}

	public void setSrc(long src) {
		this.src = src;
	}

	public long getDest() {
		return dest;
	}

	public void setDest(long dest) {
		this.dest = dest;
	}
	
	public int getLen() {
		return length;
	}

	private void setLen(int len) {
		this.length = len;
	}

	public int getCmd() {
		return cmd;
	}

	public void setCmd(int cmd) {
		this.cmd = cmd;
	}
	
	public long getReserved()
	{
		return this.reserved;
	}
	
	private void setReserved(long reserved)
	{
		this.reserved = reserved;
	}

	public String getDataString() {
		// Decodes data_bytes with msgCharset only when no string is cached yet, so a later
		// setCharset does not change a string already built.
		if (data_string == null & data_bytes != null)
			data_string = new String(data_bytes,this.msgCharset);
		return data_string;
	}
	
	public String getDataStringWithCharset(Charset charset){
		 if(data_bytes != null){
			 // Unlike getDataString, this always decodes again and replaces the cached string, so
			 // later getDataString calls return this decoding.
			 data_string = new String(data_bytes, charset);
		 }
		 return data_string;
	}

	public byte[] getDataBytes()
	{
		// Returns the frame's own array, so any change made by the caller changes the payload.
		return this.data_bytes;
	}
	
	
	public final void setData(String data)
	{
		// A null or empty string leaves no payload bytes, and getBytes then writes only the
		// header.
		if (data == null || data.length() <= 0) {
			data_string = "";
			data_bytes = null;
			setLen(0);
		} else {
			data_string = data;
			data_bytes = data.getBytes(this.msgCharset);
			setLen(data_bytes.length);
		}
	}
	/**
	 * @description CBB密码加密数据使用 
	 * 
	 * */
	public final void setData(String data, char[] pwd) throws CommException {
		if (data == null || data.length() <= 0) {
			data_string = "";
			data_bytes = null;
			setLen(0);
		} else {
			data_string = data;
			char[] decryptPwd = null;
			// The decrypted pwd and the command characters go to StrCharArrayUtil.format. Its
			// result, not data, is what gets UTF-8 encoded into data_bytes, while data_string
			// keeps the text as given.
			decryptPwd = ReversibleEncryt.decrypt(pwd);
			char[] decryptCmdChar = StrCharArrayUtil.format(data.toCharArray(), decryptPwd,
					true);
			Charset cs = Charset.forName("UTF-8");
			CharBuffer cb = CharBuffer.allocate(decryptCmdChar.length);
			cb.put(decryptCmdChar);
			// flip sets the limit to the number of characters written and the position to 0, so
			// encode reads every character just put.
			cb.flip();
			ByteBuffer bb = cs.encode(cb);
			// The backing array of the encoder's buffer can be longer than the encoded bytes, so
			// only the bytes up to the buffer limit are taken as the payload.
			byte[] decryptCmdByte = bb.array();
			
			//清空字符
			Arrays.fill(decryptCmdChar, (char) 0);
			//清空脚本前台密码
			StrCharArrayUtil.clearCharArray(decryptPwd);
			
		    // data_bytes holds its own copy, so clearing the encoder's array below leaves the
		    // payload intact.
		    this.data_bytes = Arrays.copyOfRange(decryptCmdByte, bb.arrayOffset() + bb.position(),
		    		bb.arrayOffset() + bb.limit());
		    setLen(this.data_bytes.length);
		    //清空CBB加密密码
		    ReversibleEncryt.clearCharArr(decryptCmdChar);
		    //清空实际传输消息密码
		   	StrCharArrayUtil.clearByteArray(decryptCmdByte); 
		    
		}
	}

	public final void setData(byte[] dataMessage)
	{
		if (null == dataMessage || dataMessage.length <= 0) {
			this.data_string = "";
			this.data_bytes = null;
			this.setLen(0);
		} else {
			// The caller's array is kept as it is, and data_string is cleared so that
			// getDataString decodes it when asked.
			this.data_bytes = dataMessage;
			this.data_string = null;
			this.setLen(dataMessage.length);
		}
	}
	
	public byte[] getBytes()
	{
		// Example: a 5-byte payload gives a 21-byte array, with the header in bytes 0-15 and the
		// payload in bytes 16-20.
		byte[] bytes = new byte[MIN_LEN + getLen()];
		getByteCommonWay(bytes);
		System.arraycopy(FrameCommon.num2bytes(length, 2), 0, bytes, 10, 2);
		System.arraycopy(FrameCommon.num2bytes(reserved, 4), 0, bytes, 12, 4);

		// The copy is skipped when length is 0 because data_bytes is null in that case.
		if (length > 0)
			System.arraycopy(data_bytes, 0, bytes, MIN_LEN, length);
		return bytes;
	}
	
	/**
	 * bytes must hold at least 16 bytes. tempLen goes into the length field in place of this
	 * frame's own length, and no payload is written.
	 */
	public void getHeadByte(byte[] bytes, int tempLen){
		getByteCommonWay(bytes);
		System.arraycopy(FrameCommon.num2bytes(tempLen, 2), 0, bytes, 10, 2);
		System.arraycopy(FrameCommon.num2bytes(reserved, 4), 0, bytes, 12, 4);
	}
	
	// Header fields shared by all frames: dest (0-3), src (4-7), cmd (8-9).
	private void getByteCommonWay(byte[] bytes){
		System.arraycopy(FrameCommon.num2bytes(dest, 4), 0, bytes, 0, 4);
		System.arraycopy(FrameCommon.num2bytes(src, 4), 0, bytes, 4, 4);
		System.arraycopy(FrameCommon.num2bytes(cmd, 2), 0, bytes, 8, 2);
	}
	
	public String toString() {
		return String.format("<Frame: src=0x%08x, dst=0x%08x, len=%d, cmd=0x%04x>",src,dest,length,cmd);
	}
	@Override
	public void setCharset(Charset charset) {
		this.msgCharset = charset;
		
	}

	@Override
	public Charset getCharset() {
		return this.msgCharset;
	}

	@Override
	public void setEventFrameFlag(boolean eventFrameFlag) {
		   this.eventFrameFlag = eventFrameFlag;		
	}

	@Override
	public boolean isEventFrameFlag() {
		return this.eventFrameFlag;
	}


	@Override
	public void clearDataBytes() {
		// Zeroes the payload in place, so anyone holding the same array, through getDataBytes or
		// setData(byte[]), sees the zeros too.
		Arrays.fill(data_bytes, (byte) 0);	
		
	}
	
	@Override
	public int getMinLen() {
		return MIN_LEN;
	}
}
