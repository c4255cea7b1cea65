/*
 * Loads records from an audit data file into a consumer in batches, then cuts the loaded records
 * out of the file. The file is read as length-prefixed UTF-8 records followed by a 4-byte record
 * count and a digest whose size depends on KMC mode. getTotalRecord reads that count from the
 * tail, AuditFileDataIteration reads that many records from the given stream, and loadRecord
 * passes them on in batches of BATCH_LENGTH. When at least one full batch was consumed,
 * truncateRecord rewrites the file through a temporary copy that keeps the unconsumed records, a
 * reduced count and a freshly computed digest. totalRecord is shared between these steps.
 */
package com.huawei.bsp.biz.audit.gapi.local;

import com.huawei.bsp.biz.common.util.FortifyUtil;
import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.ArrayUtils;

/**
 * current version directly read, ignore version
 */
class VersionAdapterFileReader {
	private static final OssLog LOGGER = OssLogFactory.getLogger(VersionAdapterFileReader.class);
	/**
	 * Record count of the file; set by loadRecord and reduced by truncateRecord.
	 */
	private int totalRecord = 0;

	void loadRecord(FileInputStream inputStream, File file, FileObjectReader.RecordConsumer consumer)
			throws IOException {
		totalRecord = getTotalRecord(file.getCanonicalPath());
		// A file claiming more than MAX_LENGTH records is neither read nor modified.
		if(totalRecord > Utils.MAX_LENGTH){
			LOGGER.warn("exceed max total length");
			return ;
		}
		// read the log record one by one
		int consumedCount = 0;
		// Closing the iterator also closes the caller's input stream.
		try (AuditFileDataIteration iterator = new AuditFileDataIteration(inputStream, totalRecord)) {
			List<String> logList = new ArrayList<>(Utils.BATCH_LENGTH);
			while (iterator.hasNext()) {
				Optional<String> next = iterator.next();
				next.ifPresent(logList::add);
				// Reading stops at the first unreadable record; records already collected are
				// still consumed below.
				if (!next.isPresent()) {
					LOGGER.warn("read file error");
					break;
				}
				if (logList.size() == Utils.BATCH_LENGTH) {
					consumer.consume(logList);
					logList.clear();
					consumedCount += Utils.BATCH_LENGTH;
				}
			}
			if(logList.size()>0){
				consumer.consume(logList);
				consumedCount += logList.size();
			}
			LOGGER.warn("save [{}] logs to db successful", consumedCount);
		} catch (FileObjectReader.ConsumeException ex) {
			// The exception's consumeCount is added so the truncation step also accounts for the
			// records it reports.
			consumedCount += ex.consumeCount;
		}
		// Below one batch the file is left unchanged: 2,500 consumed records are cut from the
		// file, while 600 are not.
		if (consumedCount >= Utils.BATCH_LENGTH){
			truncateRecord(consumedCount,file.getCanonicalPath());
		}
	}

	private void truncateRecord(int fromIndex,String fileName) {
		boolean failed = false;

		try (RandomAccessFile inf = FortifyUtil.getRandomAccessFile(fileName)){
			try (RandomAccessFile ouf = FortifyUtil.getRandomAccessFile(fileName+"temp");
			     FileChannel outPutChanel = ouf.getChannel();){
				try (FileChannel fileChannel = inf.getChannel();) {
					if(totalRecord == 0){
						return ;
					}
					int currentPosition = 0;
					// Walks the length prefixes to find the byte offset of record fromIndex:
					// records of 10 and 20 bytes put the third at 4+10+4+20 = 38.
					for(int i= 0; i<fromIndex; i++){
						int logLength = getLogLength(fileChannel,currentPosition);
						currentPosition = currentPosition + 4 + logLength;
					}
					totalRecord = totalRecord - fromIndex;
					// Copies the remaining records but not the old count and digest; a non-KMC
					// file of 1,000 bytes with offset 38 copies 1000-38-52-4 = 906 bytes.
					fileChannel.transferTo(currentPosition,fileChannel.size() - currentPosition - Utils.getDigestLength() - 4  , outPutChanel);
					ByteBuffer inputByteBuffer = ByteBuffer.wrap(Utils.intToByteArray(totalRecord));
					// The reduced count follows the remaining records; the digest is appended
					// after the rename.
					outPutChanel.write(inputByteBuffer);
				}
			}
		} catch (IOException e) {
			failed = true;
			LOGGER.error("get log file failed");
		}finally {
			// Without an error, the original is deleted and replaced by the temp file, which is
			// then given a new digest; after an error only the temp file is removed.
			if (failed) {
				FileUtils.deleteQuietly(FileUtils.getFile(fileName+"temp"));
			} else {
				FileUtils.deleteQuietly(FileUtils.getFile(fileName));
				Utils.rename(fileName+"temp",fileName);
				//writeDigest
				writeFileDigest(fileName);
			}
		}
	}

	private int getLogLength(FileChannel fileChannel,int currentPostion) throws IOException {
		ByteBuffer byteBuffer = ByteBuffer.allocate(4);
		// A positional read leaves the channel position unchanged; fewer than four bytes read
		// leave zeros in the buffer.
		fileChannel.read(byteBuffer,currentPostion);
		return Utils.byteArrayToInt(byteBuffer.array());
	}

	private int getTotalRecord(String fileName){
		try (RandomAccessFile inf = FortifyUtil.getRandomAccessFile(fileName);
			FileChannel fileChannel = inf.getChannel();){
			long fileChannelSize = fileChannel.size();
			int totalCount = 0;
			// Non-KMC gives 56, so for a 1,000-byte file the count is read at offset 944; shorter
			// files and unreadable files report 0.
			int cutLength = 4 + Utils.getDigestLength();
			if(fileChannelSize > cutLength){
				ByteBuffer buffer = ByteBuffer.allocate(4);
				fileChannel.read(buffer,fileChannelSize - cutLength );
				totalCount = Utils.byteArrayToInt(buffer.array());
			}
			return totalCount;
		} catch (IOException e) {
			LOGGER.error("create file failed");
		}
		return 0;
	}

	private void writeFileDigest(String fileName){
		try {
			// The digest is computed over the whole renamed file, including the new count.
			byte[] fileDigest = DigestUtils.getKmcDigest(fileName);
			if (ArrayUtils.isEmpty(fileDigest)) {
				LOGGER.error("digest is null or empty.");
			} else {
				writeDigest(fileName, fileDigest);
			}
		} catch (IOException e) {
			LOGGER.error("write digest failed");
		}
	}

	private void writeDigest(String file,byte[] digest) throws IOException {
		try(RandomAccessFile randomAccessFile = FortifyUtil.getRandomAccessFile(file);){
			try(FileChannel channel = randomAccessFile.getChannel()){
				long size = channel.size();
				// Appends at the current end so the digest follows the count.
				channel.position(size);
				ByteBuffer inputByteBuffer = ByteBuffer.wrap(digest);
				channel.write(inputByteBuffer);
			}
		}
	}

	/**
	 * a iteration to read file data
	 */
	private static class AuditFileDataIteration implements Iterator<Optional<String>>,AutoCloseable {
		private final byte[] buffer = new byte[Utils.TAG_LENGTH];
		private FileInputStream inputStream;
		private int readCount = 0;
		private final int totalRecord;

		private AuditFileDataIteration(FileInputStream inputStream, int totalRecord) {
			this.inputStream = inputStream;
			this.totalRecord = totalRecord;
		}

		@Override
		public boolean hasNext() {
			// Ends after totalRecord successful reads; a failed next leaves readCount unchanged,
			// which is why loadRecord breaks on an empty result.
			return readCount < totalRecord;
		}

		@Override
		public Optional<String> next() {
			try {
				// readFully throws EOFException if the stream ends early, which yields an empty
				// result.
				IOUtils.readFully(inputStream, buffer);
				int length = Utils.byteArrayToInt(buffer);
				// A negative length or one over CONTENT_LOG_LENGTH is rejected before any
				// allocation.
				if(length < 0 || Utils.isTagLengthOverLimit(length)){
					LOGGER.error("log length is too long:" + length);
					return Optional.empty();
				}
				byte[] result = new byte[length];
				IOUtils.readFully(inputStream, result);
				readCount++;
				return Optional.of(Utils.byteToString(result));
			} catch (IOException e) {
				LOGGER.error("read failed",e);
				return Optional.empty();
			}
		}

		@Override
		public void remove() {
			throw new UnsupportedOperationException();
		}

		@Override
		public void close() {
			try {
				if(null != inputStream){
					inputStream.close();
				}
			} catch (IOException e) {
				LOGGER.error("close resource faild");
			}
		}
	}
}
