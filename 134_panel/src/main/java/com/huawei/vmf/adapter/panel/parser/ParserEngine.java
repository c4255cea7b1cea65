package com.huawei.vmf.adapter.panel.parser;

import com.huawei.vmf.adapter.panel.common.PanelException;

/**
 * Implementations may hold the device type and version from the last parse as state, so calls for
 * different devices should not interleave.
 */
public interface ParserEngine
{

    /**
     * Parses the host configuration file.
     * 
     * @param filePath
     *            file path
     * @param deviceType
     *            device type
     * @param deviceVersion
     *            device version
     * @throws PanelException
     *             General panel exception
     */
    void parseConfigFile(String filePath, String deviceType, String deviceVersion)
        throws PanelException;

    /**
     * Copies images.
     * 
     * @param deviceType
     *            device type
     * @param deviceVersion
     *            device version
     * @throws PanelException
     *             General panel exception
     */
    void copyImageFile(String deviceType, String deviceVersion)
        throws PanelException;
}
