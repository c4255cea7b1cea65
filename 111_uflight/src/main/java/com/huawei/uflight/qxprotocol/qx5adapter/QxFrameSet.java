/*
 * Collects the frames of one multi-frame message by frame serial, keeping a running byte total and
 * frame count as frames arrive. getAllData joins the stored frame buffers in ascending serial
 * order into one array. If any stored frame has type 0x09 or 0xb1, the joined array is read as a
 * 4-byte length followed by deflate data, and it is inflated before it is returned. All inserts
 * should be done before getAllData, because the output array is sized from the byte total at that
 * moment.
 */
package com.huawei.uflight.qxprotocol.qx5adapter;

import com.huawei.uflight.necomm.IOStreamConvertor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.Inflater;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QxFrameSet {
	/**
	 * Static, so every QxFrameSet instance makes its counter increment on the same shared monitor.
	 */
	private static final Object LOCK=new Object();
	private Map<Integer, TEQxFrame> mapQxFrame = new Hashtable<Integer, TEQxFrame>();
	private volatile int nTotalDataSize = 0;
	private volatile AtomicInteger nTotalFrameNum = new AtomicInteger(0);
	/**
	 * Starts at 1800*1000 in the constructor and drops by 900000 on each getDecKeepTime call.
	 */
	private int nKeepTime = 0;
	private long firstFrameArriveTime =0;
	private static Logger logger = LoggerFactory.getLogger(QxFrameSet.class);

	public QxFrameSet() {
		nKeepTime = 1800 * 1000;
		firstFrameArriveTime = System.currentTimeMillis();
	}

	/**
	 * A serial that is already present is ignored, so a repeated frame neither counts nor adds
	 * bytes. A frame with a null buffer is counted in nTotalFrameNum but is not stored and adds no
	 * bytes to the total.
	 */
	public void insert(int ucFrameSerial, TEQxFrame pQxFrame) {
		if(pQxFrame==null){
			return ;
		}
		if (mapQxFrame.get(ucFrameSerial) != null) {
			return;
		}
		
		synchronized(LOCK){
			nTotalFrameNum.getAndIncrement();
		}
		if (null == pQxFrame.m_BufVec) {
			return;
		}
		nTotalDataSize += pQxFrame.m_BufVec.length;
		mapQxFrame.put(ucFrameSerial, pQxFrame);
	}

	public byte[] getAllData() {
		byte[] msgVec = genMsgVec();
		TEQxFrame pQxFrame = null;
		int nOffset = 0;
		// Sorting the keys makes the output follow frame serial order rather than the Hashtable's
		// iteration order, which is unspecified.
		Set<Integer> entries = mapQxFrame.keySet();  
		List<Integer> keys = new ArrayList<Integer>(entries);  
		Collections.sort(keys);
		Iterator<Integer> iter = keys.iterator();
		boolean isneedunzip=false;
		while (iter.hasNext()) {
			pQxFrame = (TEQxFrame) mapQxFrame.get(iter.next());
			System.arraycopy(pQxFrame.m_BufVec, 0, msgVec, nOffset,pQxFrame.m_BufVec.length);
			nOffset += pQxFrame.m_BufVec.length;
			if(pQxFrame.m_FrameHead.byFrameType==0x09||pQxFrame.m_FrameHead.byFrameType==0xb1)
			{
				isneedunzip=true;
			}
			logger.debug("copy data, packSerial is {}. data size is {}. byFrameType is {}", pQxFrame.m_FrameHead.byFrameSerial, pQxFrame.m_BufVec.length, pQxFrame.m_FrameHead.byFrameType);
		}
		if(isneedunzip)
		{
			logger.info("start unzip ");
			// First 4 bytes carry the expected uncompressed length, the rest is the compressed data
			byte []ziplength=new byte[4];
			byte []zipdata=new byte[msgVec.length-4];
			System.arraycopy(msgVec, 0, ziplength, 0, 4);
			System.arraycopy(msgVec, 4, zipdata, 0, msgVec.length-4);
			int length=IOStreamConvertor.readInt(ziplength, 0);

			// A negative decoded length becomes 0, so no inflated bytes are kept. A length
			// mismatch is only logged, and the inflated bytes are still returned.
			byte[] message=decompress(zipdata, Math.max(length, 0));
			logger.info("after unzip : length ={}, message.length={}",length,message.length);
			if(length!=message.length)
			{
				logger.error("unzip data length is error : length = {}, message.length={}.", length, message.length);
			}
			return message;
		}
		return msgVec;
	}

	private byte[] genMsgVec() {		
		logger.debug("nTotalDataSize is {}.", nTotalDataSize);
		return new byte[nTotalDataSize];
	}

	/**
	 * Each call lowers the keep time before returning it: starting from 1800000, the calls return
	 * 900000, then 0, then -900000.
	 */
	public int getDecKeepTime() {
		nKeepTime -=(900000);
		return nKeepTime;
	}

	public int getTotalDataSize() {
		return nTotalDataSize;
	}

	public int getTotalFrameNum() {
		return nTotalFrameNum.get();
	}

	/**
	 * Passing Integer.MAX_VALUE as the limit means the inflated output is never trimmed.
	 */
	public static byte[] decompress(byte[] message) {
		return decompress(message, Integer.MAX_VALUE);
	}

	/**
	 * Inflates into chunks the size of the input and stops when the stream finishes, when inflate
	 * yields no bytes (more input or a dictionary is needed), or when maxSize is reached. For
	 * example, maxSize 10 with two 8-byte chunks keeps 8 bytes and then 2. Any exception returns
	 * an empty array.
	 */
	private static byte[] decompress(byte[] message, int maxSize) {

		byte[] outData=new byte[]{};
		if(message==null||message.length==0)
		{
		    
			return outData;
		}

		List<byte[]> newContent=new LinkedList<byte[]>();


		Inflater decompresser = new Inflater();  
		decompresser.setInput(message);  
		int decompressedSize=0;
		boolean isFinished=false;
		int size=0;
		int oneTimeLen=message.length;
		try
		{
			while(!isFinished)
			{
				byte[] tmp=new byte[oneTimeLen];
				decompressedSize= decompresser.inflate(tmp);
				isFinished=decompresser.finished();
				if(decompressedSize==0)
				{
					break;
				}
				int remaining=maxSize-size;
				if(decompressedSize>remaining)
				{
					logger.error("unzip data exceeds expected length : maxSize = {}.", maxSize);
					newContent.add(Arrays.copyOf(tmp, remaining));
					size+=remaining;
					break;
				}
				newContent.add(Arrays.copyOf(tmp, decompressedSize));
				size+=decompressedSize;
			}
		}

		catch(Exception e)
		{
			logger.error(e.toString(), e);
			return outData;
		}
		finally
		{
			// Releases the Inflater's native resources on every path, including the return from
			// the catch block and each break.
			decompresser.end();
		}

		outData=new byte[size];
		int offset=0;
		for (byte[] b : newContent)

		{
			System.arraycopy(b, 0, outData, offset, b.length);
			offset+=b.length;
		}

		return outData;
	}

	public long getFirstFrameArriveTime() {
		return firstFrameArriveTime;
	}

	public void setFirstFrameArriveTime(long firstFrameArriveTime) {
		this.firstFrameArriveTime = firstFrameArriveTime;
	}
}
