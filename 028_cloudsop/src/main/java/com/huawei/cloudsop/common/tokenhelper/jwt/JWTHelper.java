/*
 * Loads a jwt string once, while the class is initialised, from a JSON file under the auth config
 * path named after the application, and gives that same value to every caller through one shared
 * instance. The file is read only in the constructor, so later edits to it are not seen until the
 * process restarts. A missing, unreadable or malformed file, or one without a "jwt" field, leaves
 * the value null.
 */
package com.huawei.cloudsop.common.tokenhelper.jwt;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.bsp.deploy.util.DefaultEnvUtil;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.util.clientsdk.JsonUtil;
import com.huawei.cloudsop.common.tokenhelper.util.env.SysEnvironment;

import java.io.File;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * JWT Helper助手，</br>
 * 从配置文件中获取jwt
 */
public final class JWTHelper
{
    
    private static final Logger LOGGER = LoggerFactory.getLogger(JWTHelper.class);
    
    private static final String JWT_KEY = "jwt";
    
    /**
     * Resolves to <auth config path>/jwt/jwt_<app name>.json; it must stay declared before
     * INSTANCE, because static fields initialise in order and the constructor reads this path.
     */
    private static final String DEFAULT_JWT_PATH = SysEnvironment.getAuthConfigPath() + File.separator
        + JWT_KEY + File.separator + JWT_KEY + "_" + DefaultEnvUtil.getAppName() + ".json";
    
    private static final JWTHelper INSTANCE = new JWTHelper();
    
    private final String jwt;
    
    /**
     * 获取实例
     *
     * @return JWTHelper实例
     */
    public static JWTHelper getInstance()
    {
        return INSTANCE;
    }
    
    /**
     * 获取jwt
     *
     * @return jwt, 可能为null
     */
    public String getJwt()
    {
        return jwt;
    }
    
    /**
     * 获取jwt</br>
     * 传入参数不做任何操作
     */
    public String getJwt(String jwtPath)
    {
        return jwt;
    }
    
    private JWTHelper()
    {
        jwt = loadJwt();
    }
    
    private static String loadJwt()
    {
        try
        {
            try
            {
                File file = FileUtils.getFile(DEFAULT_JWT_PATH);
                if (file.exists() && file.canRead())
                {
                    
                    JsonNode node = JsonUtil.getMapper().readTree(file);
                    
                    // textValue gives null when the field is not a JSON string, so a numeric or
                    // object "jwt" also leaves the result null.
                    if (node != null && null != node.get(JWT_KEY))
                    {
                        return node.get(JWT_KEY).textValue();
                    }
                }
                else
                {
                    LOGGER.error("not found jwt file");
                }
            }
            catch (Exception e)
            {
                final String errorMessage = "error.json_format_failed";
                // Exceptions from reading or parsing are turned into a ServiceException that the
                // outer catch logs, so loading ends in null instead of failing the class
                // initialisation.
                throw new ServiceException(errorMessage);
            }
        }
        catch (ServiceException e)
        {
            LOGGER.warn("Parse file failed．", e);
        }
        return null;
    }
}
