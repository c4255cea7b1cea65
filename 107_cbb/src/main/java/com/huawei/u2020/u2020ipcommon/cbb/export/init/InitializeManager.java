/*
 * Keeps one process-wide export settings object and gates access to it: initialize stores the
 * caller's Initializer and sets a ready flag, then runs the startup steps, and getInitializer
 * throws until that has happened.
 */
package com.huawei.u2020.u2020ipcommon.cbb.export.init;

import com.huawei.u2020.u2020ipcommon.cbb.export.config.ConfigManager;
import com.huawei.u2020.u2020ipcommon.cbb.export.io.FileOperatorUtil;
import com.huawei.u2020.u2020ipcommon.cbb.export.scheduler.AutoExpireProcessor;

import lombok.NonNull;
import lombok.extern.slf4j.Slf4j;

/**
 * cbb initializeManager
 */
@Slf4j
public final class InitializeManager {

    /**
     * Initializer
     */
    private Initializer initializer;

    /**
     * Stays false until initialize runs; nothing here resets it.
     */
    private boolean isInitialized;

    /**
     * constructor
     */
    private InitializeManager() {
    }

    /**
     * SingletonHolder
     */
    private static class SingletonHolder {
        /**
         * INSTANCE
         */
        private static final InitializeManager INSTANCE = new InitializeManager();
    }


    /**
     * getInstance
     *
     * @return InitializeManager
     */
    public static InitializeManager getInstance() {
        // The JVM creates INSTANCE once, when this first call loads the holder class.
        return SingletonHolder.INSTANCE;
    }

    /**
     * getInitializer
     *
     * @return initializer
     */
    public Initializer getInitializer() {
        if (this.isInitialized) {
            return initializer;
        }
        // Reached by any call made before initialize.
        throw new IllegalStateException("Must initialize cbb before execute export task.");
    }

    /**
     * cbb initialize
     *
     * @param initializerModel initializer
     */
    public void initialize(@NonNull Initializer initializerModel) {
        log.info("data export cbb initialize parameters = {}", initializerModel);
        this.isInitialized = true;
        this.initializer = initializerModel;
        // Reads the field assigned just above, so that assignment must come first.
        initializer.getConcurrencyController().removeAll();
        FileOperatorUtil.deleteAllTempFiles();
        ConfigManager.initConfigs();
        // Starts only after configs are loaded by the previous step.
        AutoExpireProcessor.getInstance().startAutoExpire();
    }
}
