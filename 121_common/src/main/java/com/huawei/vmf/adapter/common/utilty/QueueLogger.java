/*
 * Appends one JSON line per queue sample to a per-application file under the application log
 * directory, and rolls that file over by size. writeQueueLog fills a QueueLogInfo from its
 * arguments, the clock, environment variables and a system property, then serialises it with
 * Jackson and hands the text to info. info creates the file if needed, archives it under a
 * timestamped name once it passes the size cap, then appends the line. All paths are fixed when
 * the class loads, and the single shared instance is reached through getLogger.
 */
package com.huawei.vmf.adapter.common.utilty;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.huawei.bsp.deploy.util.SystemUtil;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.common.commonutil.CommonUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class QueueLogger
{
    private static final QueueLogger QUEUE_LOGGER = new QueueLogger();
    private static final Logger LOGGER = LoggerFactory.getLogger(QueueLogger.class);
    private static final String SERVER_IP = "HOSTING_SERVER_IP";
    private static final String APP_NAME = "APP_NAME";
    private static final String APP = SystemUtil.getenv(APP_NAME);
    private static final String PROCESS_INSTANCE_ID = "NFW";
    
    private static final String QUEUE_LOG_DIR = SystemUtil.getenv("_APP_LOG_DIR") + File.separator + "talcmon"
            + File.separator + "SMP" + File.separator + "queue";
    private static final File DIR = new File(QUEUE_LOG_DIR);
    private static final String QUEUE_LOG_FILE_PATH = QUEUE_LOG_DIR + File.separator + APP + "_talc.dat";
    /**
     * 20 MiB, i.e. 20971520 bytes; the live file is archived only when it is strictly larger than
     * this.
     */
    private static final int MAX_SIZE = 20 * 1024 * 1024;
    private static final int MAX_BACKUP_INDEX = 20;
    
    private QueueLogger()
    {
    
    }
    
    public static QueueLogger getLogger()
    {
        return QUEUE_LOGGER;
    }
    
    private void info(String msg)
    {
        File file = new File(QUEUE_LOG_FILE_PATH);
        createFile(file);
        
        // The size is read before this write, so the file can pass the cap by one message before
        // the next call rolls it over.
        long fileSize = file.length();
        
        if (fileSize > MAX_SIZE)
        {
            try
            {
                // Old archives are pruned before the move, so the new archive is added after the
                // count has already been reduced.
                deleteTimeOutArchives();
                String desetLogFileName = QUEUE_LOG_DIR + File.separator + APP + "_talc_"
                    +  CommonUtil.getDatetimeStr() + ".dat";
                File fileDest = new File(desetLogFileName);
                // After the move the live path no longer exists, and the CREATE option below opens
                // a fresh empty file there.
                FileUtil.move(file, fileDest);
            } 
            catch (VMFException e)
            {
                LOGGER.error("move file Exception", e);
            }
        }
        Path path = Paths.get(QUEUE_LOG_FILE_PATH);
        byte[] data = msg.concat(System.lineSeparator()).getBytes(StandardCharsets.UTF_8);
        // Each call opens, appends to and closes the file, so no handle is kept between calls. A
        // write failure is logged and that message is lost.
        try (OutputStream out =
            new BufferedOutputStream(
                Files.newOutputStream(path, StandardOpenOption.CREATE, StandardOpenOption.APPEND)))
        {
            out.write(data, 0, data.length);
            out.flush();
        } 
        catch (IOException e)
        {
            LOGGER.error("write IOException.{}", e.getMessage());
        }
    }
    
    private void createFile(File file)
    {
        if (file.exists()) {
            return;
        }
        if (!file.getParentFile().mkdirs()) {
            LOGGER.error("Create dir failed.");
        }
        try 
        {
            if (!file.createNewFile()) {
                LOGGER.error("Create file failed.");
            }
        } 
        catch (IOException e)
        {
            LOGGER.error("Create file failed.");
        }
    }

    private void deleteTimeOutArchives() 
    {
        File[] archives = DIR.listFiles();
        
        // listFiles counts every entry in the directory, the live file included. Nothing is
        // deleted until there are at least 20 entries.
        if (null != archives && archives.length >= MAX_BACKUP_INDEX) {
            Arrays.sort(archives, (o1, o2) -> Long.compare(o1.lastModified(), o2.lastModified()));
            
            // Deletes the oldest entries by modification time. For example, 25 entries delete 5,
            // and exactly 20 entries still delete 1 because of the lower bound of 1.
            int timeOutFileLength = Math.max(1, archives.length - MAX_BACKUP_INDEX);
            
            for (int i = 0; i < timeOutFileLength; i++) {
                if (!archives[i].delete()) {
                    LOGGER.error("deleteTimeOutArchives fail, the file is :{}", archives[i].getName());
                }
            }    
        }
    }
    
    public void writeQueueLog(String queueName, int currentLen, int totalLen)
    {
        QueueLogInfo queueLogInfo = new QueueLogInfo();
        queueLogInfo.setTime(System.currentTimeMillis());
        queueLogInfo.setIp(SystemUtil.getenv(SERVER_IP));
        queueLogInfo.setService(SystemUtil.getenv(APP_NAME));
        queueLogInfo.setInstance(SystemUtil.getProperty(PROCESS_INSTANCE_ID));
        queueLogInfo.setQueueName(queueName);
        queueLogInfo.setCurrentLength(currentLen);
        queueLogInfo.setTotalLength(totalLen);
        
        ObjectMapper mapper = new ObjectMapper();
        try
        {
            String queueLog = mapper.writeValueAsString(queueLogInfo);
            this.info(queueLog);
        } 
        catch (JsonProcessingException e)
        {
            LOGGER.error("writeQueueLog JsonProcessingException.", e.getMessage());
        }
    }
}
