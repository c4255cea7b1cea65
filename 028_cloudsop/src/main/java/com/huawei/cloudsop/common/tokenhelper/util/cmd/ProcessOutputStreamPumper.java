/*
 * Writes an encrypted token as UTF-8 to the standard input of an already started process, packaged
 * as a Callable so it can be submitted to an executor. After writing, the writer is closed through
 * SafeFileSystem.closeResource, which also closes the process input stream so the child sees end
 * of input. If the write throws, the process is destroyed.
 */
package com.huawei.cloudsop.common.tokenhelper.util.cmd;

import com.huawei.cloudsop.common.tokenhelper.util.file.SafeFileSystem;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.concurrent.Callable;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 用于向解密脚本写加密令牌的类
 */
public class ProcessOutputStreamPumper implements Callable<String> {
    private static final Logger logger = LoggerFactory.getLogger(ProcessOutputStreamPumper.class);

    private String encryptedToken;

    private Process process;

    public ProcessOutputStreamPumper(String encryptedToken, Process process) {
        this.encryptedToken = encryptedToken;
        this.process = process;
    }

    @Override
    public String call() {
        // With an empty token or a null process, nothing is written and an empty string is
        // returned instead of the success text.
        if (StringUtils.isEmpty(encryptedToken) || process == null) {
            logger.error("ProcessOutputStreamPumper error >> encryptedToken or process is null");
            return "";
        }
        BufferedWriter writer = null;
        try {
            writer = new BufferedWriter(new OutputStreamWriter(process.getOutputStream(), "UTF-8"));
            writer.write(encryptedToken);
            writer.flush();
        } catch (IOException e) {
            logger.error("ProcessOutputThread write command error", e);
            // On a write error the child is killed rather than left running with incomplete input.
            process.destroy();
        } finally {
            // Closing here runs on both paths, and closeResource ignores the null writer left when
            // construction failed.
            SafeFileSystem.closeResource(writer);
        }
        return "wirte command success";
    }
}
