/*
 * In a static initializer, installs two rolling-file appenders and two named loggers into the
 * running Log4j 2 configuration; afterwards the class hands out loggers by name. The initializer
 * runs on first use of the class, for example when TalcExtInfoMgr fetches its loggers. It takes
 * paths and names from TalcExtInfoConfig and size and count limits from TalcConfigure properties.
 * The talcmon logger writes bare messages to a .dat file, and the cbb logger writes timestamped
 * diagnostic lines to a .log file in the same directory.
 */
package com.huawei.u2020.frame.talcmon.log.config;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.talc.config.TalcConfigure;

import java.util.Map;

import org.apache.log4j.Logger;
import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.Appender;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.config.Configuration;
import org.apache.logging.log4j.core.config.LoggerConfig;
import org.apache.logging.log4j.core.config.builder.api.AppenderComponentBuilder;
import org.apache.logging.log4j.core.config.builder.api.ComponentBuilder;
import org.apache.logging.log4j.core.config.builder.api.ConfigurationBuilder;
import org.apache.logging.log4j.core.config.builder.api.ConfigurationBuilderFactory;
import org.apache.logging.log4j.core.config.builder.api.LayoutComponentBuilder;
import org.apache.logging.log4j.core.config.builder.api.LoggerComponentBuilder;
import org.apache.logging.log4j.core.config.builder.impl.BuiltConfiguration;

/**
 * logger factory.
 *
 */
public final class TalcExtInfoLoggerFactory {
    /**
     * Logger names registered below. Loggers must be requested under these names for records to
     * reach the two appenders.
     */
    public static final String TALCMON_EXTINFO_LOG = "com.huawei.u2020.talcmon";

    public static final String CBB_LOG = "com.huawei.u2020.cbblog";

    private static final OssLog LOGGER = OssLogFactory.getLog(TalcExtInfoLoggerFactory.class);

    private static final String TALC_FILE_NAME = "talc.dat";

    private static final String CBB_FILE_NAME = "cbb.log";

    private static final String TALCEXT_APPENDER = "talcext";

    private static final String CBB_APPENDER = "cbblog";

    static {
        // A separate configuration built only as a source of components. Its appenders and loggers
        // are copied into the current context at the end of this block.
        ConfigurationBuilder<BuiltConfiguration> builder = ConfigurationBuilderFactory.newConfigurationBuilder();
        // Lets the builder search this package for plugins, which is where the TalcExtinfoCustom
        // component used below is looked up.
        builder.setPackages("com.huawei.u2020.frame.talcmon.log.config");
        // talcmon extinfo appender
        AppenderComponentBuilder talcRollingFile = builder.newAppender(TALCEXT_APPENDER, "RollingFile");
        talcRollingFile.addAttribute("fileName", TalcExtInfoConfig.getInstance().getTalcmonExtLogFilePath(TALC_FILE_NAME));
        // Rolled files keep the talc prefix and gain a fourteen-digit yyyyMMddHHmmss stamp plus
        // .dat.
        talcRollingFile.addAttribute("filePattern",
                TalcExtInfoConfig.getInstance().getTalcmonExtLogFilePath("talc") + "_%d{yyyyMMddHHmmss}.dat");
        // File permissions come from the talc_perm_key property, defaulting to owner read-write
        // and group read.
        talcRollingFile.addAttribute("filePermissions", TalcConfigure.getInstance().getProprty("talc_perm_key", "rw-r-----"));

        LayoutComponentBuilder talcPatternLayout = builder.newLayout("PatternLayout");
        // Message and newline only, so each line holds exactly the JSON the manager passes in.
        talcPatternLayout.addAttribute("pattern", "%m%n");
        talcRollingFile.addComponent(talcPatternLayout);

        // SizeBasedTriggeringPolicy
        ComponentBuilder<?> talcTriggeringPolicy = builder.newComponent("SizeBasedTriggeringPolicy");
        // Rolls over when the file reaches max_file_size, which defaults to 10M.
        talcTriggeringPolicy.addAttribute("size",
                TalcConfigure.getInstance().getProprty("max_file_size", TalcExtInfoConfig.DEFAULT_MAX_FILE_SIZE));
        talcRollingFile.addComponent(talcTriggeringPolicy);

        // DefaultRolloverStrategy
        ComponentBuilder<?> talcRolloverStrategy = builder.newComponent("DefaultRolloverStrategy");
        // The custom component gets the directory, the max_file_count limit (default 15), and the
        // name prefix and suffix. With these it can match this appender's rolled files.
        ComponentBuilder<?> talcDelete = builder.newComponent("TalcExtinfoCustom");
        talcDelete.addAttribute("basePath", TalcExtInfoConfig.getInstance().getTalcmonLogDir());
        talcDelete.addAttribute("max", TalcConfigure.getInstance().getProprty("max_file_count", TalcExtInfoConfig.DEFAULT_MAX_BACKUP));
        talcDelete.addAttribute("fileName", TalcExtInfoConfig.getInstance().getLogFileName("talc"));
        talcDelete.addAttribute("filePostfix", ".dat");

        talcRolloverStrategy.addComponent(talcDelete);

        talcRollingFile.addComponent(talcRolloverStrategy);
        builder.add(talcRollingFile);

        // cbb appender
        AppenderComponentBuilder cbbRollingFile = builder.newAppender(CBB_APPENDER, "RollingFile");
        // Same settings as the talc appender but with cbb names and a .log suffix. Both appenders
        // share one directory and are kept apart by prefix and suffix.
        cbbRollingFile.addAttribute("fileName", TalcExtInfoConfig.getInstance().getTalcmonExtLogFilePath(CBB_FILE_NAME));
        cbbRollingFile.addAttribute("filePattern",
                TalcExtInfoConfig.getInstance().getTalcmonExtLogFilePath("cbb") + "_%d{yyyyMMddHHmmss}.log");
        cbbRollingFile.addAttribute("filePermissions", TalcConfigure.getInstance().getProprty("talc_perm_key", "rw-r-----"));

        LayoutComponentBuilder cbbPatternLayout = builder.newLayout("PatternLayout");
        // Adds the date with milliseconds, thread, level, logger name, method and line to each
        // message.
        cbbPatternLayout.addAttribute("pattern", "[%d{yyyy-MM-dd HH:mm:ss,SSS}] [%t] [%p] [%c] (%M:%L)- %m%n");
        cbbRollingFile.addComponent(cbbPatternLayout);

        // SizeBasedTriggeringPolicy
        ComponentBuilder<?> cbbTriggeringPolicy = builder.newComponent("SizeBasedTriggeringPolicy");
        cbbTriggeringPolicy
                .addAttribute("size", TalcConfigure.getInstance().getProprty("max_file_size",
                        TalcExtInfoConfig.DEFAULT_MAX_FILE_SIZE));
        cbbRollingFile.addComponent(cbbTriggeringPolicy);

        // DefaultRolloverStrategy
        ComponentBuilder<?> cbbRolloverStrategy = builder.newComponent("DefaultRolloverStrategy");
        ComponentBuilder<?> cbbDelete = builder.newComponent("TalcExtinfoCustom");
        cbbDelete.addAttribute("basePath", TalcExtInfoConfig.getInstance().getTalcmonLogDir());
        cbbDelete.addAttribute("max", TalcConfigure.getInstance().getProprty("max_file_count", TalcExtInfoConfig.DEFAULT_MAX_BACKUP));
        cbbDelete.addAttribute("fileName", TalcExtInfoConfig.getInstance().getLogFileName("cbb"));
        cbbDelete.addAttribute("filePostfix", ".log");

        cbbRolloverStrategy.addComponent(cbbDelete);

        cbbRollingFile.addComponent(cbbRolloverStrategy);
        builder.add(cbbRollingFile);

        // talcmon extinfo logger
        LoggerComponentBuilder talcLogger = builder.newLogger(TALCMON_EXTINFO_LOG, Level.ERROR);
        talcLogger.add(builder.newAppenderRef(TALCEXT_APPENDER));
        talcLogger.addAttribute("additivity", false);
        builder.add(talcLogger);

        // INFO level lets the manager's startup message through as well as its error reports.
        LoggerComponentBuilder cbbLogger = builder.newLogger(CBB_LOG, Level.INFO);
        cbbLogger.add(builder.newAppenderRef(CBB_APPENDER));
        cbbLogger.addAttribute("additivity", false);
        builder.add(cbbLogger);

        // The running context is extended in place rather than replaced, so the loggers it already
        // holds keep their settings.
        LoggerContext context = (LoggerContext) LogManager.getContext(false);
        Configuration config = context.getConfiguration();
        BuiltConfiguration configuration = builder.build();
        // register the built appenders and loggers with the running configuration
        Map<String, Appender> appenderMap = configuration.getAppenders();
        Appender appender = null;
        for (Appender value : appenderMap.values()) {
            appender = value;
            appender.start();
            config.addAppender(appender);
        }
        Map<String, LoggerConfig> loggerConfigMap = configuration.getLoggers();
        for (Map.Entry<String, LoggerConfig> loggerConfigEntry : loggerConfigMap.entrySet()) {
            LoggerConfig loggerConfig = loggerConfigEntry.getValue();
            config.addLogger(loggerConfigEntry.getKey(), loggerConfig);
        }
        // Makes existing Logger objects pick up the newly added logger configs.
        context.updateLoggers();
        LOGGER.info("log4j configuration loaded...");
    }

    private TalcExtInfoLoggerFactory() {
        // nothing to do.
    }

    /**
     * get logger.
     *
     * @param clazz class.
     * @return logger.
     */
    public static Logger getLogger(final Class<?> clazz) {
        // Uses the fully qualified class name as the logger name. That name falls outside both
        // registered names unless it lies under one of them in the dotted hierarchy.
        return getLogger(clazz.getName());
    }

    /**
     * get logger by name.
     *
     * @param logName logger name.
     * @return logger.
     */
    public static Logger getLogger(final String logName) {
        // Returns the Log4j 1.x API logger for the given name. TalcExtInfoMgr calls this with
        // TALCMON_EXTINFO_LOG and CBB_LOG.
        return Logger.getLogger(logName);
    }
}
