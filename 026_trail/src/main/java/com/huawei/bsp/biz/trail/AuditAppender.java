/*
 * Builds and installs, at run time, a Log4j rolling-file appender and a dedicated logger for audit
 * lines, and offers a static method that writes one line through that logger. The constructor
 * stores the target directory and service name, then calls createRollingFileAppender. That method
 * fills one ConfigurationBuilder in a fixed order: the appender with its file names, the
 * triggering policies, the rollover strategy with its deletion and permission rules, and the
 * logger. Last, startLogger merges the built pieces into the running LoggerContext. Numeric limits
 * come from server properties and fall back to the class defaults when a value is absent,
 * unparsable or out of range.
 */
package com.huawei.bsp.biz.trail;

import com.huawei.bsp.biz.trail.util.ServerProperties;
import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;

import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.core.Appender;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.config.Configuration;
import org.apache.logging.log4j.core.config.LoggerConfig;
import org.apache.logging.log4j.core.config.builder.api.AppenderComponentBuilder;
import org.apache.logging.log4j.core.config.builder.api.ComponentBuilder;
import org.apache.logging.log4j.core.config.builder.api.ConfigurationBuilder;
import org.apache.logging.log4j.core.config.builder.api.ConfigurationBuilderFactory;
import org.apache.logging.log4j.core.config.builder.api.LoggerComponentBuilder;
import org.apache.logging.log4j.core.config.builder.impl.BuiltConfiguration;

public class AuditAppender {
    private static final OssLog logger = OssLogFactory.getLog(AuditAppender.class);
    /**
     * Number of archived files kept when auditlog.maxnum is missing or outside 50 to 1000.
     */
    private static final int DEFAULT_FILE_RESERVED_MAX_NUM=100;
    /**
     * POSIX permissions for the active file: owner read and write, group read, others nothing.
     */
    private static final String LOGFILE_PERMISION = "rw-r-----";
    /**
     * Rolled archives become read-only for owner and group, applied by the PosixViewAttribute
     * action below.
     */
    private static final String ARCHIVE_LOGFILE_PERMISION = "r--r-----";  
    /**审计文件大小****/
    private static final int DEFAULT_MAX_SIZE_PER_FILE = 20;
    private static final String MB = "MB";
    /**审计文件保留天数*****/
    private static final int DEFAULT_FILE_RESERVED_DAYS = 90;
    private static final String DAY = "d";
    /**审计文件的统一后缀*****/
    private static final String TRAIL = "trail";
    /******审计文件的文件扩展名******/
    private static final String AUDIT_FILE_EXT = ".log";  
    /**文件名，后缀分割符****/
    private static final String FILE_UNDERLINE = "_";
    /**审计文件滚动模式****/
    private static final String ROLLOVER_PATTERN = "%d{yyyyMMddHHmmss}";
    /******审计日志名称,不能改     */
    private static final String DEFAULT_LOGGER_NAME = "biz.trail";
    
    private static final String CRON_TRIGGER_POLICY = "0 0 0 * * ?";
    
    /**审计日志目录****/
    protected String logDir;
    /**服务名****/
    protected String serviceName;

    
    /**
     * logDir must end with a file separator, because the file names below are formed by plain
     * concatenation with serviceName; AuditLog.init passes it that way. Construction has the side
     * effect of installing the appender and logger into the current Log4j context.
     */
    public AuditAppender(String logDir,String serviceName){
        this.logDir = logDir; 
        this.serviceName = serviceName;
        
        createRollingFileAppender();
        
    }
    
    /**
     * Writes at ERROR because createLogger gives the logger level ERROR, and a lower level would
     * be filtered out. The logger is looked up by name on each call, so it picks up the
     * configuration that startLogger installed.
     */
    public static void record(String logText ){
        Logger traillogger = LogManager.getLogger(DEFAULT_LOGGER_NAME);
        traillogger.error(logText);
    }

    private void createRollingFileAppender(){
        ConfigurationBuilder<BuiltConfiguration> builder = ConfigurationBuilderFactory.newConfigurationBuilder();
        // Adds this package to the plugin packages Log4j scans while building.
        builder.setPackages("com.huawei.bsp.biz.trail");

        AppenderComponentBuilder aduitRollingFile = createRollingAppender(builder);//创建滚动日志appender   
        createTriggeringPolicy(builder,aduitRollingFile);//创建触发策略
        createRolloverStrategy(builder,aduitRollingFile);//创建滚动策略组件

        createLogger(builder);//添加日志记录器
        // Must come last: the builder is built only once every component, including the appender
        // added in createRolloverStrategy, is in it.
        startLogger(builder);//启动日志记录器
    }
    
    //创建滚动日志appender
    private AppenderComponentBuilder createRollingAppender(ConfigurationBuilder<BuiltConfiguration> builder){
        // The appender is named TRAIL, and createLogger refers to it by that same name, so the two
        // must stay equal.
        AppenderComponentBuilder aduitRollingFile = builder.newAppender(TRAIL, "RollingFile");
        aduitRollingFile.addAttribute("fileName", this.getAuditFileFullPath());
        aduitRollingFile.addAttribute("filePattern", this.getAuditFileRollOverParttern());
        aduitRollingFile.addAttribute("filePermissions", LOGFILE_PERMISION);      
        return aduitRollingFile;
    }
    
    //创建触发策略
    private void createTriggeringPolicy( ConfigurationBuilder<BuiltConfiguration> builder,
            AppenderComponentBuilder aduitRollingFile){
        ComponentBuilder<?> auditTriggeringPolicies = builder.newComponent("Policies");
        //审计日志滚动策略组件，审计日志文件大小归档
        ComponentBuilder<?> auditSizeTriggeringPolicy = builder.newComponent("SizeBasedTriggeringPolicy");
        // The property is in megabytes, e.g. auditlog.maxsize=10 yields size "10MB"; out-of-range
        // values turn into the default 20.
        auditSizeTriggeringPolicy.addAttribute("size", getAuditFileMaxSize() + MB);
        
        //日志每天自动滚动，以cron表达式的定时器触发，这里是每天凌晨0点
        ComponentBuilder<?> auditCronTriggeringPolicy = builder.newComponent("CronTriggeringPolicy");
        auditCronTriggeringPolicy.addAttribute("schedule", CRON_TRIGGER_POLICY);
        // Both policies sit under one Policies composite, so a rollover happens when either one
        // fires: on the daily schedule, or once the file passes the size limit.
        auditTriggeringPolicies.addComponent(auditCronTriggeringPolicy);
        auditTriggeringPolicies.addComponent(auditSizeTriggeringPolicy);
        
        aduitRollingFile.addComponent(auditTriggeringPolicies);//添加 触发策略到附加器上（Appender）上；
    }
    
    private void createRolloverStrategy( ConfigurationBuilder<BuiltConfiguration> builder,
            AppenderComponentBuilder aduitRollingFile){
      //组装自动删除的组件
        //1.创建IfFileName组件，对文件名进行过滤，只删除符号条件的文件
        //2.创建IfLastModifed组件，代表对文件时间进行过滤，只删除指定时间前的文件
        //3.创建IfAccumulatedFileCount组件，代表对文件进行计数，只删除大于最大数目的旧的文件
        //4.创建IfAny组件，代表满足2和3的一个条件，才删除

      ComponentBuilder<?> auditDeleteCountFilter = builder.newComponent("IfAccumulatedFileCount");
      // Count limit between 50 and 1000 from auditlog.maxnum, else 100.
      auditDeleteCountFilter.addAttribute("exceeds", getAuditFileMaxNum());              //达到最大数目的文件，是旧的
      
      ComponentBuilder<?> auditDeleteTimeFilter = builder.newComponent("IfLastModified");
      // Age string such as "90d"; with auditlog.dumpperiod=30 it becomes "30d".
      auditDeleteTimeFilter.addAttribute("age", getAuditFileRemainDays() + DAY);                //判断文件是否过期
      
      //满足时间或者数目条件
      ComponentBuilder<?> auditDeleteConditionsFilter = builder.newComponent("IfAny");
      // IfAny accepts a file when either nested test holds. An archive is therefore removed for
      // being too old even when the count is below the limit, and for the count even when it is
      // recent.
      auditDeleteConditionsFilter.addComponent(auditDeleteCountFilter);
      auditDeleteConditionsFilter.addComponent(auditDeleteTimeFilter);

      
      ComponentBuilder<?> auditDeleteNameFilter = builder.newComponent("IfFileName");  //审计文件名称过滤器，确保要删除的是符合名字规范的文件
      // The glob, e.g. svc_trail_*.log, needs an underscore after trail. It matches rolled
      // archives but not the active svc_trail.log, so this action never deletes the active file.
      // The nested conditions are checked only for files that pass this name test.
      auditDeleteNameFilter.addAttribute("glob", getAuditArcFileNameFilter());
      auditDeleteNameFilter.addComponent(auditDeleteConditionsFilter);

      //删除器，对目录basePath下一级的指定过滤条件的文件进行删除，如果有文件夹，可以设置maxDepth参数递归删除
      ComponentBuilder<?> auditDeleteComponent = builder.newComponent("Delete");
      auditDeleteComponent.addAttribute("basePath", logDir);
      auditDeleteComponent.addComponent(auditDeleteNameFilter);
           
      ComponentBuilder<?> auditPosixViewComponent = builder.newComponent("PosixViewAttribute");
      // Uses the same directory and glob as the delete action, so only archives, never the active
      // file, get the read-only permissions.
      auditPosixViewComponent.addAttribute("basePath", logDir);

      auditPosixViewComponent.addAttribute("filePermissions", ARCHIVE_LOGFILE_PERMISION);
      ComponentBuilder<?> fileNameFilter4AuditArchivePerm = builder.newComponent("IfFileName");
      fileNameFilter4AuditArchivePerm.addAttribute("glob", getAuditArcFileNameFilter());
      auditPosixViewComponent.addComponent(fileNameFilter4AuditArchivePerm);

      //组装根文件夹的所有删除组件
      ComponentBuilder<?> auditRolloverStrategy = builder.newComponent("DefaultRolloverStrategy");
      // Both actions share this strategy, so each rollover both prunes archives and restricts
      // their permissions.
      auditRolloverStrategy.addComponent(auditDeleteComponent);
      auditRolloverStrategy.addComponent(auditPosixViewComponent);

      aduitRollingFile.addComponent(auditRolloverStrategy);
      // The appender, with all the components nested above, is added to the configuration only
      // here.
      builder.add(aduitRollingFile);
    }
    
    //添加日志记录器
    private void createLogger( ConfigurationBuilder<BuiltConfiguration> builder){
        // Level ERROR matches the level that record writes at.
        LoggerComponentBuilder auditLogger = builder.newLogger(DEFAULT_LOGGER_NAME, Level.ERROR);
        auditLogger.add(builder.newAppenderRef(TRAIL));
        // additivity false keeps audit lines out of parent loggers such as the root, so they reach
        // only the trail file.
        auditLogger.addAttribute("additivity", false);
        builder.add(auditLogger);
    }
    
    //启动日志记录器
    private void startLogger( ConfigurationBuilder<BuiltConfiguration> builder){
        // false requests the context suited to this caller rather than the one bound to the
        // current thread.
        LoggerContext context = (LoggerContext) LogManager.getContext(false);
        Configuration config = context.getConfiguration();
        // This built configuration is never started itself; only its appenders and loggers are
        // moved into the live one.
        BuiltConfiguration configuration = (BuiltConfiguration) builder.build();

        Map<String, Appender> appenderMap = configuration.getAppenders();
        for (Appender appender : appenderMap.values()) {
            // Each appender is started here because the configuration that built it is not
            // started.
            appender.start();
            config.addAppender(appender);
        }

        Set<Map.Entry<String, LoggerConfig>> entrySet = configuration.getLoggers().entrySet();
        for (Map.Entry<String, LoggerConfig> entry : entrySet) {
            config.addLogger(entry.getKey(), entry.getValue());
        }
        // Makes existing Logger instances, including ones already obtained for biz.trail, switch
        // to the updated configuration.
        context.updateLoggers();
    }
    
    /**
     * 生成审计日志文件的文件名
     */
    private String getAuditFileFullPath()
    {
        StringBuilder logFullName = new StringBuilder();
        // Example: logDir "/data/svc/auditquery/" and serviceName "svc" give
        // "/data/svc/auditquery/svc_trail.log".
        logFullName.append(logDir).append(serviceName).append(FILE_UNDERLINE).append(TRAIL).append(AUDIT_FILE_EXT);
       return logFullName.toString();
    }
    
    /**获取审计日志滚动文件的滚动模式**/
    private String getAuditFileRollOverParttern()
    {
        StringBuilder patternFileName = new StringBuilder();
        // The same example yields ".../svc_trail_%d{yyyyMMddHHmmss}.log". At rollover the date
        // lookup is replaced by a 14-digit timestamp down to the second.
        patternFileName.append(logDir).append(serviceName).append(FILE_UNDERLINE).append(TRAIL)
                .append(FILE_UNDERLINE).append(ROLLOVER_PATTERN).append(AUDIT_FILE_EXT);
       return patternFileName.toString();
    }
    
    /**获取审计日志归档文件的文件名过滤模式 ,类似：{serviceName}_trail_*.log**/
    private String getAuditArcFileNameFilter()
    {
        StringBuilder fileNameFilter = new StringBuilder();
        // Holds no directory part, because the Delete and PosixViewAttribute actions match it
        // against names under their basePath.
        fileNameFilter.append(serviceName).append(FILE_UNDERLINE).append(TRAIL)
            .append(FILE_UNDERLINE).append("*").append(AUDIT_FILE_EXT);
       return fileNameFilter.toString();
    }
    
    //获取单个文件最大值
    private int getAuditFileMaxSize(){
        int maxSize = getIntFromServerProperty("auditlog.maxsize");
        // Accepts 1 to 20. A missing or bad property gives 0 and lands here, e.g. "abc" becomes 0
        // and then 20.
        if(maxSize < 1 ||  maxSize>  DEFAULT_MAX_SIZE_PER_FILE){
            logger.warn("get max audit file size: "+ maxSize+ " is over limit, use default size: "+ DEFAULT_MAX_SIZE_PER_FILE);
            return DEFAULT_MAX_SIZE_PER_FILE;
        }
        
        logger.info("audit logfile max size: "+ maxSize);
        return maxSize;
    }
    
    //获取文件最大数目
    private int getAuditFileMaxNum(){
        int maxNum = getIntFromServerProperty("auditlog.maxnum");
        // Accepts 50 to 1000; e.g. 30 or a missing value falls back to 100.
        if(maxNum < 50 ||  maxNum >  1000){
            logger.warn("get max audit file num: "+ maxNum+ " is over limit, use default num: "+ DEFAULT_FILE_RESERVED_MAX_NUM);
            return DEFAULT_FILE_RESERVED_MAX_NUM;
        }
        
        logger.info("audit logfile max num: "+ maxNum);
        return maxNum;
    }
    
  //获取文件保留天数，单位为天
    private int getAuditFileRemainDays(){
        int dumpperiod = getIntFromServerProperty("auditlog.dumpperiod");
        // Accepts 1 to 100. Outside that range, including 0 from a missing value, 90 days is used.
        if(dumpperiod < 1 ||  dumpperiod >  100){
            logger.warn("get max audit file dump period: "+ dumpperiod+ " is over limit, use default size: "+ DEFAULT_FILE_RESERVED_DAYS);
            return DEFAULT_FILE_RESERVED_DAYS;
        }
        
        return dumpperiod;
    }
    
    private int getIntFromServerProperty(String flag)
    {
        // Returns 0 for a blank or non-numeric value. 0 lies outside every range the callers
        // accept, so they then use their defaults.
        String  cfgfile = ServerProperties.getInstance().getProperty(flag);
        
        if (StringUtils.isBlank(cfgfile))
        {
            logger.warn("properity is null or empty, name="+flag);
            return 0;
        }

        try
        {
            // trim allows surrounding whitespace such as " 15 ". A number beyond int range also
            // throws NumberFormatException and yields 0.
            return Integer.parseInt(cfgfile.trim());
        }
        catch (NumberFormatException e)
        {
            logger.warn("properity is not number, name=" + flag);
            return 0;
        }
    } 

}
