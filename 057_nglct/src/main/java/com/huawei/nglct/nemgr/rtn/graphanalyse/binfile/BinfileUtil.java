/*
 * Static helpers for history data files: reading a whole gzip file into memory, decoding
 * big-endian byte runs into signed values, and formatting bytes as a hex dump.
 * getLongFromByteArray checks the bounds and hands runs whose leading byte is negative to
 * getPatchCode.
 */
package com.huawei.nglct.nemgr.rtn.graphanalyse.binfile;

import com.huawei.nglct.cbb.log.TELogFactory;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.zip.GZIPInputStream;

/**
 * <p>Description: 二进制数据文件工具类 </p>
 */
public class BinfileUtil {
	//分隔符定义
	public static final String DATA_SEPARATOR = " ";
	public static final String BLANK_DATA = "  ";
	public static final String DASH_LINE = " ---  ";
	
	private BinfileUtil(){
		
	}
	//换行符定义
	public static final String LINE_SEPARATOR = System.getProperty("line.separator");
	//大缓冲区大小定义
	public static final int BUFFER_SIZE_3K = 30000;
	//小缓冲区大小定义
	public static final int BUFFER_SIZE_500 = 500;
	//long类型字节大小
	public static final  int LONG_BYTE_SIZE = 8 ; 
	/**
	 * 读取文件里数据到内存
	 * @param fileName
	 * @return
	 */
	public static byte[] getByteFromFile(String fileName){
		// Starts at 30000 bytes and grows by 500 whenever fewer than 500 bytes remain, so each
		// read of up to 500 bytes always fits.
		ByteBuffer allData=ByteBuffer.allocate(BUFFER_SIZE_3K);
		byte[] allDatabytes;
		BufferedInputStream bufferIS = null;
		FileInputStream fileIS = null;
		GZIPInputStream dataIS = null;
		try {
			
			fileIS = new FileInputStream(fileName);
			dataIS = new GZIPInputStream(fileIS);
			bufferIS=new BufferedInputStream(dataIS);
			byte[] buffer=new byte[BUFFER_SIZE_500];
			// Only the bytes returned by each read are put.
			int len;
			while((len=bufferIS.read(buffer))!=-1){
				if(allData.remaining()<BUFFER_SIZE_500){
					ByteBuffer temp=ByteBuffer.allocate(allData.capacity()+buffer.length);
					allData.flip();
					temp.put(allData);
					allData=temp;
				}
				allData.put(buffer, 0, len);
			}
		} catch (IOException e1) {
			// On a read error only a log entry is written; the bytes gathered so far are still
			// returned, possibly none.
			TELogFactory.getNormalLogger().error(e1.getMessage());
		}finally{
					safeCloseInputStream(bufferIS);
					safeCloseInputStream(dataIS);
					safeCloseInputStream(fileIS);
				}
		// The result is one byte longer than the data read, and its last byte stays 0.
		byte[] bytes = new byte[allData.position() + 1];
		allDatabytes = allData.array();
	    System.arraycopy(allDatabytes, 0, bytes, 0, allData.position());
	    return bytes;
	}
	/**
	 * 安全关闭InputStream
	 * @param fileStream
	 */
	private static void safeCloseInputStream(InputStream fileStream) {
		if (fileStream != null) {
			try {
				fileStream.close();
			} catch (IOException ex) {
				TELogFactory.getNormalLogger().info("close file stream failed!",
						ex);
			}
		}
	}
	/**
	 * 从字节数组的指定位置解析出long值，长度超限时返回null
	 * @param bytes
	 * @param startPos
	 * @param length
	 * @return
	 */
	public static Long getLongFromByteArray(byte[] bytes, int startPos,
			int length) {
		int temp;
		// Returns null for more than 8 bytes or a run past the array end. Otherwise bytes are
		// joined high byte first, e.g. {0x01,0x02} gives 258.
		if (length > 8 || length > bytes.length - startPos) {
			TELogFactory.getNormalLogger().error(
					"NE Data Error! Data:" + new String(bytes));
			return null;
		} else if (bytes[startPos] >= 0) {
			// byte[0]的最高位为0,即最高位为正数
			temp = 0;
			for (int i = startPos; i < startPos + length; i++) {
				temp = (temp << 8) + (bytes[i] & 0xff);
			}
		} else {
			// byte[0]最高位为1,即最高位为负数
			return getPatchCode(bytes, startPos, length);
		}
		return (long) temp;
	}

	/**
	 * Each byte becomes two lowercase hex digits plus a space, e.g. -1 becomes 255 and then "ff ";
	 * a line break follows every 32nd byte.
	 */
	public static final String getStringFromByteArray(byte[] data) {
		StringBuffer sb = new StringBuffer();
		int counter = 0;
		for (int i = 0; i < data.length; i++) {
			int temp = 0;
			if (data[i] >= 0) {
				temp = data[i];
			} else {
				temp = data[i] + 256;
			}
			String t = Integer.toString(temp, 16);
			if (t.length() < 2) {
				t = "0" + t;
			}
			sb.append(t).append(DATA_SEPARATOR);
			if ((counter + 1) % 32 == 0) {// 每行显示32个数
				sb.append(LINE_SEPARATOR);
				counter = 0;
			} else {
				counter++;
			}
		}
		return sb.toString();
	}

	/**
	 * 求字节数组的补码，用在8字节补码中
	 * @param bytes
	 * @param startPos
	 * @param length
	 * @return
	 */
	public static Long getPatchCode(byte[] bytes, int startPos, int length) {
		int temp = 0;
		for (int i = startPos; i < startPos + length; i++) {
			// Two's complement for a negative run: each byte is inverted and joined, then the sum
			// plus one is negated. {0xFF,0xFE} inverts to 0x0001, giving -(1+1) = -2.
			temp = (temp << 8) + (~bytes[i] & 0xff);
		}
		return (long) (-1 * (temp + 1));
	}
	
	/**
	 * 从字节数组里解析出long值
	 * @param bytes
	 * @return
	 */
	public static Long getLongFromByteArray(byte[] bytes) {
		// Decodes the whole array, so it returns null when the array has more than 8 bytes.
		return getLongFromByteArray(bytes,0,bytes.length);
	}
}
