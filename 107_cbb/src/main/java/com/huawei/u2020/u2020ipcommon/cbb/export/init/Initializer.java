package com.huawei.u2020.u2020ipcommon.cbb.export.init;

import com.huawei.bsp.deploy.util.DefaultEnvUtil;
import com.huawei.bsp.deploy.util.SystemUtil;
import com.huawei.u2020.u2020ipcommon.cbb.export.callback.ConcurrencyController;
import com.huawei.u2020.u2020ipcommon.cbb.export.callback.DataQuerier;
import com.huawei.u2020.u2020ipcommon.cbb.export.callback.impl.DefaultConcurrencyController;

import lombok.Data;
import lombok.experimental.Accessors;

import java.io.File;
import java.util.Objects;

/**
 * cbb init param
 */

@Data
@Accessors(chain = true)
public final class Initializer {

    /**
     * DEFAULT_MAX_NUM_SIZE
     */
    private static final int DEFAULT_MAX_NUM_SIZE = 100;

    /**
     * MAX_COUNT_PER_PAGE
     */
    private static final int MAX_COUNT_PER_PAGE = 1000;

    /**
     * DEFAULT_AUTO_EXPIRE_DELAY
     */
    private static final int DEFAULT_AUTO_EXPIRE_DELAY = 60;

    /**
     * DEFAULT_AUTO_EXPIRE_PERIOD
     */
    private static final int DEFAULT_AUTO_EXPIRE_PERIOD = 20;

    /**
     * DEFAULT_MAX_KEEP_RECORD_TIME
     */
    private static final int DEFAULT_MAX_KEEP_RECORD_TIME = 86400;

    /**
     * DEFAULT_MAX_EXPIRE_TIME
     */
    private static final int DEFAULT_MAX_EXPIRE_TIME = 600;

    /**
     * concurrent count
     */
    private int concurrentCount = 1;

    /**
     * config file path
     */
    private String configFilePath = SystemUtil.getProperty("user.dir") + File.separator + "etc" + File.separator + "datagenerate" + File.separator;

    /**
     * sql config suffix
     */
    private String sqlConfigSuffix = "_sql_config.json";
    /**
     * label config suffix
     */
    private String labelConfigSuffix = "_label_config.json";

    /**
     * maxNumSize
     */
    private int maxNumSize = DEFAULT_MAX_NUM_SIZE;
    /**
     * concurrencyController
     */
    private ConcurrencyController concurrencyController = new DefaultConcurrencyController();
    /**
     * maxCountPerPage
     */
    private int maxCountPerPage = MAX_COUNT_PER_PAGE;

    /**
     * add export task result prefix string
     */
    private String addTaskResultPrefix = "";

    /**
     * task temp folder
     */
    private String tempFolder = DefaultEnvUtil.getAppTmpDir() + File.separator + "export" + File.separator
            + (Objects.isNull(SystemUtil.getProperty("prochandle")) ? "1" : SystemUtil.getProperty("prochandle"));

    /**
     * dataQuerier
     */
    private DataQuerier dataQuerier;

    /**
     * hfs prefix path
     */
    private String hfsPrefixPath = "unitemgr" + File.separator + "agentintegrate";

    /**
     * hfs domain path
     */
    private String hfsDomainPath = "ipgendatas_sqllabels" + File.separator;

    /**
     * auto expire delay
     */
    private int autoExpireDelay = DEFAULT_AUTO_EXPIRE_DELAY;

    /**
     * auto expire period
     */
    private int autoExpirePeriod = DEFAULT_AUTO_EXPIRE_PERIOD;

    /**
     * max keep record time
     */
    private int maxKeepRecordTime = DEFAULT_MAX_KEEP_RECORD_TIME;

    /**
     * max expire time
     */
    private int maxExpireTime = DEFAULT_MAX_EXPIRE_TIME;

    /**
     * set concurrentCount
     *
     * @param concurrentCount num
     * @return Initializer
     */
    public Initializer setConcurrentCount(int concurrentCount) {
        // The default is 1. The value is stored as given, with no range check, so zero or negative
        // values are accepted.
        this.concurrentCount = concurrentCount;
        return this;
    }

    /**
     * set configFilePath
     *
     * @param configFilePath config file path
     * @return Initializer
     */
    public Initializer setConfigFilePath(String configFilePath) {
        // The default is user.dir plus etc/datagenerate and ends with a separator. The value is
        // stored unchecked.
        this.configFilePath = configFilePath;
        return this;
    }

    /**
     * set sqlConfigSuffix
     *
     * @param sqlConfigSuffix sql config suffix
     * @return Initializer
     */
    public Initializer setSqlConfigSuffix(String sqlConfigSuffix) {
        // The default is "_sql_config.json". Null or empty values are stored as given.
        this.sqlConfigSuffix = sqlConfigSuffix;
        return this;
    }

    /**
     * set labelConfigSuffix
     *
     * @param labelConfigSuffix label config suffix
     * @return Initializer
     */
    public Initializer setLabelConfigSuffix(String labelConfigSuffix) {
        // The default is "_label_config.json". Null or empty values are stored as given.
        this.labelConfigSuffix = labelConfigSuffix;
        return this;
    }

    /**
     * set maxNumSize
     *
     * @param maxNumSize maxNumSize
     * @return Initializer
     */
    public Initializer setMaxNumSize(int maxNumSize) {
        // The default is 100. Any int is accepted unchanged.
        this.maxNumSize = maxNumSize;
        return this;
    }

    /**
     * set concurrencyController
     *
     * @param concurrencyController interface
     * @return Initializer
     */
    public Initializer setConcurrencyController(ConcurrencyController concurrencyController) {
        // The default is a new DefaultConcurrencyController. initialize calls removeAll on this
        // object, so a null here makes initialize fail.
        this.concurrencyController = concurrencyController;
        return this;
    }

    /**
     * set MaxCountPerPage
     *
     * @param maxCountPerPage maxCountPerPage
     * @return Initializer
     */
    public Initializer setMaxCountPerPage(int maxCountPerPage) {
        // The default is 1000 per page. There is no check against zero or negative values.
        this.maxCountPerPage = maxCountPerPage;
        return this;
    }

    /**
     * set add task result prefix
     *
     * @param addTaskResultPrefix prefix string
     * @return Initializer
     */
    public Initializer setAddTaskResultPrefix(String addTaskResultPrefix) {
        // The default is the empty string.
        this.addTaskResultPrefix = addTaskResultPrefix;
        return this;
    }

    /**
     * set temp folder
     *
     * @param tempFolder temp folder
     * @return Initializer
     */
    public Initializer setTempFolder(String tempFolder) {
        // The default is the app temp dir plus export plus the prochandle property, or "1" when
        // that property is absent. This gives each process handle its own folder.
        this.tempFolder = tempFolder;
        return this;
    }

    /**
     * set dataQuerier
     *
     * @param dataQuerier {@link DataQuerier}
     * @return {@link Initializer}
     */
    public Initializer setDataQuerier(DataQuerier dataQuerier) {
        // There is no default, so this stays null until set.
        this.dataQuerier = dataQuerier;
        return this;
    }

    /**
     * set hfsPrefixPath
     *
     * @param hfsPrefixPath the hfs prefix path
     * @return {@link Initializer}
     */
    public Initializer setHfsPrefixPath(String hfsPrefixPath) {
        // The default joins unitemgr and agentintegrate with the platform separator and has no
        // trailing separator.
        this.hfsPrefixPath = hfsPrefixPath;
        return this;
    }

    /**
     * set hfsDomainPath
     *
     * @param hfsDomainPath the hfs domain path
     * @return {@link Initializer}
     */
    public Initializer setHfsDomainPath(String hfsDomainPath) {
        // The default ends with a separator.
        this.hfsDomainPath = hfsDomainPath;
        return this;
    }

    /**
     * set auto expire delay
     *
     * @param autoExpireDelay auto expire delay
     * @return {@link Initializer}
     */
    public Initializer setAutoExpireDelay(int autoExpireDelay) {
        // The default is 60. It is stored unchecked, like the other expiry settings.
        this.autoExpireDelay = autoExpireDelay;
        return this;
    }

    /**
     * set auto expire period
     *
     * @param autoExpirePeriod auto expire period
     * @return {@link Initializer}
     */
    public Initializer setAutoExpirePeriod(int autoExpirePeriod) {
        // The default is 20. Any int is accepted, including zero.
        this.autoExpirePeriod = autoExpirePeriod;
        return this;
    }

    /**
     * set max keep record time
     *
     * @param maxKeepRecordTime max keep record time
     * @return {@link Initializer}
     */
    public Initializer setMaxKeepRecordTime(int maxKeepRecordTime) {
        // The default is 86400. It is stored as given.
        this.maxKeepRecordTime = maxKeepRecordTime;
        return this;
    }

    /**
     * set max expire time
     *
     * @param maxExpireTime max expire time
     * @return {@link Initializer}
     */
    public Initializer setMaxExpireTime(int maxExpireTime) {
        // The default is 600. It is stored as given.
        this.maxExpireTime = maxExpireTime;
        return this;
    }
}
