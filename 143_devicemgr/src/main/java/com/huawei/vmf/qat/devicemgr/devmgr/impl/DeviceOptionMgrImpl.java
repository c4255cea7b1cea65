/*
 * Reads per-device option files and caches the parsed result. getDeviceOption calls
 * parserOptionFile, which builds the path <app path>/<type>/<version>/options.ini, loads the file
 * as Java properties and turns its isLoadBoardTree entry into a DeviceOption. Parsed options are
 * kept in deviceOptionMap under the key "type_version". A missing or unreadable file yields null,
 * nothing is cached, and the OperResult is returned without a return object.
 */
package com.huawei.vmf.qat.devicemgr.devmgr.impl;

import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.pnp.constants.PnpConstants;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.devicemgr.devmgr.DeviceOptionMgr;
import com.huawei.vmf.qat.devicemgr.domain.deviceoption.DeviceOption;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 设备参数管理类
 * 
 */
public class DeviceOptionMgrImpl implements DeviceOptionMgr
{
    private static final Logger logger = LoggerFactory.getLogger(DeviceOptionMgrImpl.class);

    private static final String IS_LOAD_BOARD_TREE = "isLoadBoardTree";

    /**
     * Cache keyed by type, underscore and version: type "T" with version "V1" gives "T_V1".
     */
    private Map<String, DeviceOption> deviceOptionMap = new HashMap<String, DeviceOption>();

    @Override
    public OperResult<DeviceOption, Void> getDeviceOption(String deviceType, String deviceVersion)
    {
        OperResult<DeviceOption, Void> operResult = new OperResult<DeviceOption, Void>();
        DeviceOption deviceOption = parserOptionFile(deviceType, deviceVersion);
        // Null means the file was missing or failed to load.
        if (null != deviceOption)
        {
            operResult.setReturnObj(deviceOption);
        }

        return operResult;
    }

    /**
     * <参数文件解析>
     * 
     * @param deviceType
     *            设备类型
     * @param deviceVersion
     *            设备版本
     * @return 设备参数
     */
    private DeviceOption parserOptionFile(String deviceType, String deviceVersion)
    {
        // 缓存键
        String key = deviceType + "_" + deviceVersion;
        // A cache hit returns the same DeviceOption instance on every call, so all callers share
        // it.
        if (deviceOptionMap.containsKey(key))
        {
            return deviceOptionMap.get(key);
        }

        FileInputStream fis = null;
        try
        {
            String optionPath = getOptionsPath(deviceType, deviceVersion);
            // A missing file is logged and null is returned with nothing cached, so each later
            // call checks the file again.
            if (!FileGenerator.generate(optionPath).exists())
            {
                logger.error("the file does not exist. the file path : " + CommonUtil.getRelativePath(optionPath));
                return null;
            }
            fis = FileGenerator.generateInputStream(optionPath);
            Properties optionProps = new Properties();
            optionProps.load(fis);

            DeviceOption deviceOption = new DeviceOption();
            String isloadBoadTree = optionProps.getProperty(IS_LOAD_BOARD_TREE);
            // The raw string, which is null when the key is absent, is converted by
            // CommonUtil.isBoolean.
            deviceOption.setLoadBoardTree(CommonUtil.isBoolean(isloadBoadTree));
            deviceOptionMap.put(key, deviceOption);

            return deviceOption;
        }
        catch (IOException ex)
        {
            // Read errors are logged, and the method then returns null.
            logger.error("Failed to init resource.", ex);
            return null;
        }
        finally
        {
            // Closes the stream on success and on failure; fis is still null when the file was
            // missing.
            try
            {
                if (null != fis)
                {
                    fis.close();
                }
            }
            catch (IOException ex)
            {
                logger.error("Failed to close a file inputstream.", ex);
            }
        }

    }

    /**
     * 获取设备参数文件路径
     * 
     * @param deviceType
     *            设备类型
     * @param deviceVersion
     *            设备版本
     * @return 返回设备类型文件路径
     */
    private String getOptionsPath(String deviceType, String deviceVersion)
    {
        // Type "T" with version "V2" gives <app path>/T/V2/options.ini; the parts are joined
        // exactly as given.
        return PnpConstants.getPnppAppNamePath() + File.separator + deviceType + File.separator + deviceVersion
                + File.separator + "options.ini";
    }
}
