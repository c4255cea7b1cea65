/*
 * Appends audit log strings to data files as length-prefixed UTF-8 records and seals each batch
 * with a marker followed by an HMAC of that batch's bytes. A writer either continues an existing
 * file in append mode, resuming its record count, or starts a new file named by the current epoch
 * milliseconds that begins with the version tag. batchRecord calls record for each entry and then
 * flush. record keeps the per-file count and the per-batch byte buffer that flush digests. Once a
 * file holds MAX_LENGTH records, reset seals it and moves on to a fresh file in the same
 * directory.
 */
package com.huawei.bsp.biz.audit.gapi.local;

import com.huawei.bsp.encrypt.cbb.CipherException;
import com.huawei.bsp.encrypt.cbb.CipherManager;
import com.huawei.bsp.encrypt.cbb.CipherUtil;
import com.huawei.bsp.encrypt.cbb.KeyType;
import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;

class FileObjectWriter {
	private static final OssLog LOG = OssLogFactory.getLogger(FileObjectWriter.class);

	private final File baseDir;

	/**
	 * Replaced on every rollover, so it refers to the file currently being written.
	 */
	private FileOutputStream outputStream;

	/**
	 * Records in the current file, including the loadedCount given when continuing a file;
	 * compared with MAX_LENGTH to trigger a rollover.
	 */
	private int currentCount = 0;
	/**
	 * Payload bytes added since the last successful flush; together with byteList it forms the
	 * input of the next batch HMAC.
	 */
	private int byteCount;
	private List<byte[]> byteList = new ArrayList<>();

	/**
	 * @param file
	 *            file to write
	 */
	FileObjectWriter(File file, int loadedCount) throws IOException {
		this(file.getParentFile());
		// No version tag is written on this path, unlike createNewFileObject.
		this.outputStream = FileUtils.openOutputStream(file, true);
		this.currentCount = loadedCount;
	}

	/**
	 * @param dir
	 *            the dir to store log files
	 */
	private FileObjectWriter(File dir) {
		baseDir = dir;
	}

	/**
	 * @param dir
	 *            the dir to store log file
	 * @return log file writer
	 * @throws IOException
	 *             io exception
	 */
	static FileObjectWriter createNewFileObject(File dir) throws IOException {
		FileObjectWriter newFileWriter = new FileObjectWriter(dir);
		// The version tag is written before any record so that it heads the new file.
		newFileWriter.outputStream = openNewSteam(dir);
		newFileWriter.addVersion();
		return newFileWriter;
	}

	/**
	 * @param baseDir
	 *            dir to store log file
	 * @return outputStream to record file
	 * @throws IOException
	 *             throw io exception
	 */
	private static FileOutputStream openNewSteam(File baseDir) throws IOException {
		// The file name is the current time in milliseconds.
		File newFile = FileUtils.getFile(baseDir, String.valueOf(System.currentTimeMillis()));
		return FileUtils.openOutputStream(newFile);
	}

	boolean batchRecord(List<String> logList) {
		// An empty list writes nothing, not even a digest marker, and reports success.
		if (logList.isEmpty()) {
			return true;
		}
		try {
			for (String log : logList) {
				record(log.getBytes(StandardCharsets.UTF_8));
			}
			flush();
			return true;
		} catch (IOException e) {
			// After a write or digest failure the stream is closed, so this writer records nothing
			// more; false tells the caller.
			close();
			LOG.error("record log failed", e);
			return false;
		}
	}

	void close() {
		try {
			this.outputStream.close();
		} catch (IOException e) {
			LOG.error("ignore close failed");
		}
	}

	/**
	 * @param data
	 *            data array
	 * @throws IOException
	 *             io exception
	 */
	private void record(byte[] data) throws IOException {
		// Each record is a 4-byte big-endian length followed by the payload; "abc" is written as
		// 00 00 00 03 then 61 62 63.
		outputStream.write(Utils.intToByteArray(data.length));
		outputStream.write(data);
		currentCount++;
		byteCount += data.length;
		byteList.add(data);
		// Rollover can happen mid-batch: with 9,998 records already in the file and a batch of 5,
		// the second record seals this file and the remaining three go to a new file, whose batch
		// digest covers only those three.
		if (currentCount >= Utils.MAX_LENGTH) {
			reset();
		}
	}

	private void flush() throws IOException {
		// The marker precedes the HMAC; the buffer is cleared only after the HMAC is written, so
		// on a CipherException the buffered bytes remain.
		outputStream.write(Utils.DIGEST_FLAG);
		try {
			byte[] result = CipherManager.getInstance().hmacByteV2(CipherUtil.decodePlainText(getRecordByte()),
					KeyType.LOCAL, "datasign_local");
			outputStream.write(result);
		} catch (CipherException e) {
			throw new IOException("datasign encrypt failed.", e);
		}
		byteCount = 0;
		byteList.clear();
	}

	private byte[] getRecordByte() {
		// Null when nothing has been buffered since the last flush.
		if (byteCount == 0 || byteList.isEmpty()) {
			return null;
		}
		byte[] result = new byte[byteCount];
		int destPos = 0;
		for (byte[] record : byteList) {
			System.arraycopy(record, 0, result, destPos, record.length);
			destPos += record.length;
		}
		return result;
	}

	/**
	 * add version to file
	 *
	 * @throws IOException
	 *             io exception
	 */
	private void addVersion() throws IOException {
		outputStream.write(Utils.SUPPORT_VERSION);
	}

	/**
	 * @throws IOException
	 *             inoutput exception
	 */
	private void reset() throws IOException {
		try {
			// The old file is sealed with its digest before it is closed; a failed digest is only
			// logged, so the rollover still proceeds.
			flush();
		} catch (IOException e) {
			LOG.error("ignore close failed");
		} finally {
			close();
		}
		currentCount = 0;
		outputStream = openNewSteam(baseDir);
		addVersion();

		// Clearing again drops anything left buffered by a failed flush, so the new file's first
		// digest covers only its own records.
		byteCount = 0;
		byteList.clear();
	}
}
