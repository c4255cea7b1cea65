/*
 * Template for turning a downloaded NE file into a response object. transform checks that the file
 * reached SUCCESS, asks the subclass to unpack it into a directory, and passes each file there to
 * processFile. It then calls encodeRsp, or encodeErrRsp when parsing fails. It always returns the
 * NeFile it was given, so the step only fills the response.
 */
package com.huawei.trans.common.task;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.util.io.TEFileUtil;
import com.huawei.trans.util.task.TaskExecutor;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;

/**
 * 读取网元备份配置文件，解析配置文件为北向模型.
 *
 */
public abstract class NeFileTransformer<I extends NeFileState, O>
    extends TaskExecutor implements ITransformer<NeFile<I>, O> {

    protected int neId;
    /**
     * Kept for subclasses; transform passes its own response argument to processFile.
     */
    protected O response;

    /**
     * 文件转换模板类构造函数.
     */
    public NeFileTransformer(int neId, O response) {
        super("", String.valueOf(neId));
        this.neId = neId;
        this.response = response;
    }

    /**
     * 文件解码.
     *
     * @param neFile NeFile对象
     * @param response 解析结果
     * @return 传入的NeFile对象
     */
    @Override
    public NeFile<I> transform(NeFile<I> neFile, O response) {
        if ((neFile == null) || (!NeFileState.SUCCESS.equals(neFile.getMo().getFileState()))) {
            stageLogger.error("The NeFile is invalid, {}.", neFile);
            return neFile;
        }

        logStage("Start to transform file.");

        // 解压网元配置文件到指定目录
        Result<String> extractRst = extractFile(neFile);
        if (extractRst.isFailed()) {
            logStageErr(MessageFormat.format("Failed to extractFile, {0}.", extractRst));
            return neFile;
        }

        try {
            // 遍历解压后的目录，逐个解析文件并更新到response中
            String unzipFilePath = extractRst.getResultObj();
            // The returned path goes through TEFileUtil.getPath before use, and it must name a
            // directory.
            File unzipFile = new File(TEFileUtil.getPath(unzipFilePath));
            if (!unzipFile.isDirectory()) {
                logStageErr(MessageFormat.format("Wrong unzip dir, {0}.", unzipFile));
                return neFile;
            }

            File[] files = unzipFile.listFiles();
            // listFiles returns null on an I/O error; both null and an empty directory end the
            // step without calling encodeRsp or encodeErrRsp.
            if (files == null || files.length <= 0) {
                logStageErr(MessageFormat.format("Unzip dir is empty, {0}.", unzipFile));
                return neFile;
            }

            // Files are handled in listFiles order, which is unsorted. The first ParseException
            // stops the loop, so later files are skipped and encodeRsp is not called.
            for (File file: files) {
                processFile(file, response);
            }

            encodeRsp();
        } catch (ParseException e) {
            encodeErrRsp(e);

            logStageErr(MessageFormat.format("Failed to transform.{0}.", e));
        }

        logStage("End to transform file.");

        return neFile;
    }

    protected abstract Result<String> extractFile(NeFile<I> request);

    public abstract void encodeRsp();

    public abstract void encodeErrRsp(ParseException e);

    public abstract void processFile(File file, O response) throws ParseException;

    /**
     * read buffer.
     *
     * @param in input
     * @param off off
     * @param len len
     * @return readFully result
     * @throws IOException exception
     */
    protected final Buffer readFully(InputStream in, int off, int len)
        throws IOException {
        byte[] bytes = new byte[len];
        if (len < 0) {
            throw new IndexOutOfBoundsException();
        }

        int n;
        int count;
        // read may return fewer bytes than asked, so the loop continues from off + n until len
        // bytes arrive; len 10 with reads of 6 and 4 ends with n = 10. A -1 before that throws
        // EOFException.
        for (n = 0; n < len; n += count) {
            count = in.read(bytes, off + n, len - n);
            if (count < 0) {
                throw new EOFException("EOF, offset:" + off + ", len:" + len + ".");
            }
        }

        if (n != len) {
            throw new IOException("Short read, expected " + len + " bytes, only read " + n);
        }
        return new Buffer(bytes);
    }
}
