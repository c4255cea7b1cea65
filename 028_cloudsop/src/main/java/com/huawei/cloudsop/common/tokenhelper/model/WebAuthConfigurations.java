package com.huawei.cloudsop.common.tokenhelper.model;

/**
 * Facade obj for all auth configurations
 */
public final class WebAuthConfigurations extends AbstracAuthConfigurations
{
    /**
     * Created eagerly in the static initializer, so getInstance never returns null and needs no
     * locking.
     */
    private static final WebAuthConfigurations UNIQUE_INSTANCE;
    static
    {
        UNIQUE_INSTANCE = new WebAuthConfigurations();
    }
    
    private WebAuthConfigurations()
    {
    }
    /**
     * get Configuartion uinque instance
     * @return WebAuthConfigurations
     */
    public static WebAuthConfigurations getInstance()
    {
        return UNIQUE_INSTANCE;
    }
}
