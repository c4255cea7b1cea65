package com.huawei.nglct.explorer;

import com.huawei.nglct.cbb.log.LCTDebugTracer;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.gencfg.TEGenCfgWaveConvertBean;
import com.huawei.nglct.util.io.TEFileUtil;
import com.huawei.nglct.util.system.TESystemUtil;
import com.huawei.nglct.util.xml.TERWCfgFile;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.File;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionEvent;
import javax.servlet.http.HttpSessionListener;

/**
 * Application listener
 */
@SuppressWarnings("serial")
public class TEAppServletListener extends HttpServlet
        implements ServletContextListener, HttpSessionListener
{
    /**
     * Application file path
     */
    private static String appFilePath = null;

    // this directory used for saving report file.
    // the whole directory is composed of two parts: reportDir + sessionId
    // reportDir should be get from configuration file to make it environment
    // independent.

    private static String reportDir = null;

    /**
     * get report output dir
     * 
     * @return report output dir
     */
    public static String getReportOutputDir()
    {
        return reportDir;
    }

    private static final String PATH_LOG4J = File.separator + "conf"
            + File.separator + "log4j.properties";

    /**
     * get applicatoin file path
     * 
     * @return application file path
     */
    public static String getAppPath()
    {
        return appFilePath;
    }

    @Override
    public void contextInitialized(ServletContextEvent sce)
    {
        // getRealPath may return null when the application is not deployed as an expanded
        // directory. In that case sysInit only logs an error.
        appFilePath = sce.getServletContext().getRealPath("/");
        // sysInit sets the TEResourceManager path before the report directory is looked up through
        // TEResourceManager.
        sysInit(appFilePath);
        reportDir = TERWCfgFile.getBundleRWCfgFilePath(
                TEResourceManager.class, "report");
        // the report writers use the user-specified folder when one is set
        if (!TESystemUtil.getUserSpecifedWritableDir().isEmpty())
        {
            // A non-empty writable-dir setting is only the switch. The path itself is the common
            // file dir plus "report".
            reportDir = TESystemUtil.getUserSpecifedCommonFileDir() + File.separator + "report";
        }

        TELogFactory.getStartupLogger().info("File Path: " + appFilePath);
        // if directory of ReportOutputDir does not exits, create a directory.
        File dir = new File(reportDir);
        if (!dir.exists())
        {
            dir.mkdirs();
            TELogFactory.getNormalLogger().info("create report directory:"
                    + reportDir);
        }

        TEGenCfgWaveConvertBean waveInfoConvert = new TEGenCfgWaveConvertBean();

        waveInfoConvert.getWaveDataBuss();
    }

    /**
     * Deletes the whole report directory, including every session subdirectory beneath it.
     */
    @Override
    public void contextDestroyed(ServletContextEvent sce)
    {
        // delete directory
        TEFileUtil.deleteDir(new File(reportDir));
    }

    /**
     * Clearing the directory when a session starts means a new session never begins with files
     * left under its id.
     */
    @Override
    public void sessionCreated(HttpSessionEvent se)
    {
        // delete session directory
        deleteTempSessionDir(se);
    }

    @Override
    public void sessionDestroyed(HttpSessionEvent se)
    {
        // delete session directory
        deleteTempSessionDir(se);
    }

    private void deleteTempSessionDir(HttpSessionEvent se)
    {
        HttpSession session = se.getSession();
        if (session == null)
        {
            // do nothing
        }
        else
        {
            String id = session.getId();

            // A null appFilePath means contextInitialized has not run, so reportDir is unset too
            // and nothing is deleted.
            if (appFilePath != null)
            {
                String sessionDir = reportDir + File.separator + id;

                TEFileUtil.deleteDir(new File(sessionDir));
            }
        }
    }

    private void sysInit(String appFilePath)
    {
        // Use logger now.
        TELogFactory.getStartupLogger()
                .info("NGLCT System WebAppPath: " + appFilePath);
        // System.err is redirected into the log folder under the application path.
        LCTDebugTracer.redirectSystemErrToFile(appFilePath + File.separator
                + "log" + File.separator + "systemerr.log");

        if ((null == appFilePath) || ("".equals(appFilePath)))
        {
            // Use logger now.
            TELogFactory.getStartupLogger()
                    .error("Can't find NGLCT System WebAppPath!");
        }

        TEResourceManager.setPath(appFilePath);

        // Runs last, after the resource path is set.
        TELogFactory.removeDefaultLogFile();
    }
}
