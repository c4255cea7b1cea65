/*
 * Loads a map from URL keys to ServiceConfig entries out of service_url_config.json under the auth
 * config path, once per process, and resolves a requested URL to its entry. getInstance builds the
 * single instance lazily with double-checked locking, and the constructor reads the file. A
 * missing or malformed file leaves the map empty, so every lookup returns null. The map is filled
 * only during construction, and getMap returns the live map itself.
 */
package com.huawei.cloudsop.common.tokenhelper.jwt;

import com.fasterxml.jackson.core.type.TypeReference;
import com.huawei.bsp.biz.rest.jwt.ServiceConfig;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.util.clientsdk.JsonUtil;
import com.huawei.cloudsop.common.tokenhelper.util.env.SysEnvironment;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 设置IAM-sia认鉴权时服务地址配置信息，包括sia接口地址和访问服务地址
 *
 */
public final class ServiceUrlConfig
{

    private static final Logger LOGGER = LoggerFactory.getLogger(ServiceUrlConfig.class);

    /**
     * volatile lets the unlocked first check in getInstance see an instance that another thread
     * has fully built.
     */
    private static volatile ServiceUrlConfig instance = null;

    private static final Object INSTANCE_LOCK = new Object();

    private static final String DEFAULT_JWT_PATH = SysEnvironment.getAuthConfigPath() + File.separator
        + "jwt" + File.separator + "service_url_config.json";

    private Map<String, ServiceConfig> urlBuffer = new HashMap<String, ServiceConfig>();

    /**
     * 获取实例
     *
     * @return ServiceUrlConfig实例
     */
    public static ServiceUrlConfig getInstance()
    {
        if (null == instance)
        {
            synchronized (INSTANCE_LOCK)
            {
                if (null == instance)
                {
                    // The constructor reads the file while the lock is held, so concurrent first
                    // callers wait and the file is read only once.
                    instance = new ServiceUrlConfig();
                }
            }
        }
        return instance;
    }

    private ServiceUrlConfig()
    {
        readConfigFile();
    }

    private void readConfigFile()
    {
        File file = new File(DEFAULT_JWT_PATH);
        if (!file.exists())
        {
            LOGGER.warn("cannot found config file.");
            return;
        }

        try
        {

            TypeReference<HashMap<String, ServiceConfig>> configType = new TypeReference<HashMap<String, ServiceConfig>>() {
            };
            try
            {
                Map<String, ServiceConfig> map = JsonUtil.getMapper().readValue(file.toURI().toURL(),
                        configType);

                // Entries are added only after the whole file parses, so a failure leaves the map
                // empty rather than partly filled.
                urlBuffer.putAll(map);

            }
            catch (IOException | RuntimeException e)
            {
                final String errorMessage = "error.json_format_failed";
                // Wrapped and caught just below, so construction still completes and the instance
                // simply has no mappings.
                throw new ServiceException(errorMessage, 400);
            }

        }
        catch (ServiceException e1)
        {
            LOGGER.warn("Parse file failed．", e1);
        }
    }

    public Map<String, ServiceConfig> getMap()
    {
        return urlBuffer;
    }

    /**
     * 获取sia接口地址和访问服务地址
     *
     * @param requestedUrl 请求的服务地址
     * @return URL配置信息
     */
    public ServiceConfig getUrlInfo(String requestedUrl)
    {
        if (null == urlBuffer || null == requestedUrl)
        {
            return null;
        }

        // Iteration follows HashMap order, not file order, and each entry is tested for an exact
        // match and then a prefix match in turn. So when several keys match, an exact key is not
        // guaranteed to win over a wildcard.
        Iterator<Map.Entry<String, ServiceConfig>> it = urlBuffer.entrySet().iterator();
        while (it.hasNext())
        {
            Map.Entry<String, ServiceConfig> entry = it.next();

            String key = entry.getKey();
            if (requestedUrl.equals(key))
            {
                return entry.getValue();
            }

            // 以*结尾的配置按前缀匹配
            if (key.endsWith("*"))
            {
                String regex = key.substring(0, key.lastIndexOf("*"));
                if (StringUtils.isNotBlank(regex) && requestedUrl.startsWith(regex))
                {
                    return entry.getValue();
                }
            }
        }

        return null;
    }
}
