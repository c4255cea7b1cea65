/*
 * Picks an OpenSSL token decrypter for the running operating system, which is decided once from
 * the os.name property when the class loads. All Linux decrypters share one cached pool of daemon
 * threads, and a new decrypter object is returned on every call.
 */
package com.huawei.cloudsop.common.tokenhelper.token;

import com.huawei.cloudsop.common.tokenhelper.certificate.workers.DaemonThreadFactory;
import com.huawei.cloudsop.common.tokenhelper.token.inf.IOpenSSLTokenDecrypter;

import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.lang3.StringUtils;

/**
 * openssl命令的工厂类
 * 
 */
public final class OpenSSLTokenDecryptFactory
{

    private static final OS OS_TYPE = getOS();

    private static final ExecutorService EXECUTOR_POOL = Executors.newCachedThreadPool(new DaemonThreadFactory());

    public enum OS
    {
        WINDOWS,
        LINUX;
    }

    private OpenSSLTokenDecryptFactory()
    {
    }

    /**
     * @return IOpenSSLTokenDecrypter
     */
    public static IOpenSSLTokenDecrypter getOpenSSLTokenDecrypter()
    {

        if (OS_TYPE == OS.WINDOWS)
        {
            return new WindowsOppenSSLTokenDecrypter();
        }
        else
        {
            return new LinuxOpenSSLTokenDecrypter(EXECUTOR_POOL);
        }

    }

    /**
     * Any unrecognized name, including an empty os.name, is treated as LINUX. Lowercasing with
     * Locale.US keeps the match independent of the default locale.
     */
    public static OS getOS()
    {
        OS os = OS.LINUX;
        final String osName = System.getProperty("os.name");
        if (StringUtils.isNotEmpty(osName))
        {
            final String operSys = osName.toLowerCase(Locale.US);
            if (operSys.contains("win"))
            {
                os = OS.WINDOWS;
            }
            else if (operSys.contains("nix") || operSys.contains("nux") || operSys.contains("aix"))
            {
                os = OS.LINUX;
            }
        }

        return os;
    }
}
