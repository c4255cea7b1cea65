/*
 * Loads a JWT once, when the class is initialised, from a JSON file named after the application in
 * the etc/authconf/jwt directory under the application root, and exposes it through a singleton.
 * The value is the text of the file's jwt field. If the file is missing, unreadable or not valid
 * JSON, the failure is logged and the token stays null.
 */
package com.huawei.bsp.biz.rest.jwt;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.bsp.deploy.util.DefaultEnvUtil;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.util.clientsdk.JsonUtil;

import java.io.File;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 *         service token辅助类
 */
public final class JWTHelper
{
    /** 日志对象 */
    private static final Logger LOGGER = LoggerFactory.getLogger(JWTHelper.class);
    
    private static final String JWT_KEY = "jwt";
    /*jwt默认存放路径*/
    private static final String DEFAULT_JWT_PATH = DefaultEnvUtil.getAppRoot() + File.separator
        + "etc" + File.separator + "authconf" + File.separator + "jwt" + File.separator
        + "jwt_" + DefaultEnvUtil.getAppName() + ".json";
    
    /**
     * Created eagerly during class initialisation; DEFAULT_JWT_PATH is declared above it, so the
     * path is already set when the constructor reads it.
     */
    private static JWTHelper instance = new JWTHelper();
    
    // JWT串
    private String jwt;
    
    public static JWTHelper getInstance()
    {
        return instance;
    }
    
    public String getJwt()
    {
        return jwt;
    }
    
    /** 构造函数 */
    private JWTHelper()
    {
        try
        {
            try
            {
                File file = FileUtils.getFile(DEFAULT_JWT_PATH);
                if (!file.exists() || !file.canRead())
                {
                    // This only logs. Reading still goes ahead, and the exception that follows is
                    // wrapped and logged below.
                    LOGGER.error("not found jwt file");
                }
                JsonNode node = JsonUtil.getMapper().readTree(file);
                if (node != null && node.get(JWT_KEY) != null)
                {
                    this.jwt = node.get(JWT_KEY).textValue();
                }
            }
            catch (Exception e)
            {
                throw new ServiceException("error.json_format_failed");
            }
        }
        catch (ServiceException e1)
        {
            LOGGER.warn("Parse file failed\uff0e", e1);
        }
    }
    
    /**
     * 获取JWT内容，参数未使用
     * @return String
     */
    public String getJwt(String jwtPath)
    {
        return jwt;
    }
}
