/*
 * Writes the data of one registered agent to a new timestamped file and reports the outcome as
 * text. The singleton fixes its dump directory from system properties once, when the class loads.
 * dump then looks the agent up in AgentManager, creates the file with restricted rights, streams
 * the agent's output into it and closes the stream in every case. Failures come back as strings,
 * not as exceptions.
 */
package com.beldatra.base.framework.monitor;

import com.beldatra.base.framework.Framework;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DataDump {
    private static final Log LOG = LogFactory.getLog(DataDump.class);

    private String outputDir;
    /**
     * Declared after LOG, so the logger already exists when this constructor's directory setup
     * logs a failure.
     */
    private static DataDump instance = new DataDump();

    AgentManager am = AgentManager.getInstance();

    private DataDump() {
        initOutputDir();
    }

    public static DataDump getInstance() {
        return instance;
    }

    private String getFilename(String fieldName) {
        // The pattern gives year through milliseconds plus a zone offset, so two dumps of one
        // field share a name only if they fall in the same millisecond.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSSZ");

        return outputDir + File.separatorChar + fieldName + "_" + format.format(new Date()) + ".dat";
    }

    private void initOutputDir() {
        String home = System.getProperty("imap.home");
        String imapConfigProperty = System.getProperty("imap.config");
        // The directory is imap.home, then var, com.beldatra.base.framework.monitor and dump, then
        // the imap.config value, joined with the platform separator.
        outputDir =
                home + File.separatorChar + "var" + File.separatorChar
                        + "com.beldatra.base.framework.monitor" + File.separatorChar + "dump" + File.separatorChar
                        + imapConfigProperty;
        File dir = new File(outputDir);
        if (!dir.exists()) {
            boolean result = dir.mkdirs();
            if (!result) {
                LOG.fatal("debug dump diretory create failed");
            }
        }
    }

    public static File createNewFile(String fileName) throws IOException {
        File file = new File(fileName);
        boolean ret = false;
        // An existing regular file is reused. If the path names a directory, createNewFile returns
        // false and that ends in an IOException.
        if (file.exists() && file.isFile()) {
            ret = true;
        } else {
            ret = file.createNewFile();
        }
        if (!ret) {
            LOG.error("createNewFile failed.");

            throw new IOException("can't create new file, fileName: " + fileName);
        }
        
        Framework.setFileRight(file, "rw-r-----");
        return file;
    }

    public String dump(String fieldName, String agent) {
        DataCollectAgent ddAgent = am.getDataCollectAgent(agent);
        // An unknown agent name gets a message back instead of a file.
        if (ddAgent == null) {
            return agent +" not Exist";
        }

        String fileName = getFilename(fieldName);

        OutputStream os = null;
        try {
            createNewFile(fileName);
            os = new FileOutputStream(fileName);
            String result = ddAgent.dump(os);
            os.flush();
            // The reply joins the agent name, the file name and the agent's own result string.
            return "Dump data " + agent + " to file" + ( fileName + " result:" + result );
        } catch (FileNotFoundException e) {
            return e.toString();
        } catch (IOException e) {
            return e.toString();
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    LOG.error("", e);
                }
            }

        }
    }

}
