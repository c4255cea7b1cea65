// Stand-in for the platform's system user manager (sign-in service of the host platform): the OSGi service
// ISysUserMgr that 060's web login asks (TESysManagerBean), registered by the start as a bundle activator.
// Users are kept in ${OSS_ROOT}/etc/sysusermgr/sysusers.properties (<user>=<password>), each password as the
// callers pass it: encrypted with the platform's shared working key. A password the file holds in plain text
// (the shipped first user's initial one) is stored encrypted when the service starts.
package com.huawei.uflight.security.sysusermgr.impl;

import com.beldatra.external.cbb.baseutil.CipherException;
import com.beldatra.external.dsf.cbb.serverutil.ExternalUtil;
import com.huawei.bsp.deploy.util.SystemUtil;
import com.huawei.uflight.security.sysusermgr.api.ISysUserMgr;
import com.huawei.uflight.security.sysusermgr.api.SysUserInfo;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;

public class SysUserMgr implements ISysUserMgr, BundleActivator {
    private static final String ALGORITHM = "AES/CBC/NoPadding";

    /**
     * modifyPassword: the user or the old password is wrong (TEModifyPassword's USER_NOT_EXIST_OR_SBS_ERROR).
     */
    private static final int WRONG_USER_OR_PASSWORD = 3;

    private ServiceRegistration<ISysUserMgr> registration;

    @Override
    public synchronized void start(BundleContext context) throws Exception {
        Properties users = load();
        boolean plainText = false;
        for (String name : users.stringPropertyNames()) {
            char[] plain = plain(users.getProperty(name));
            if (plain == null) {
                users.setProperty(name,
                    String.valueOf(ExternalUtil.encryptByWorkingKey(users.getProperty(name).toCharArray(), ALGORITHM)));
                plainText = true;
            }
            clear(plain);
        }
        if (plainText) {
            store(users);
        }
        registration = context.registerService(ISysUserMgr.class, this, null);
    }

    @Override
    public void stop(BundleContext context) {
        registration.unregister();
    }

    @Override
    public synchronized boolean verifyUser(String userName, String password) {
        char[] stored = plain(load().getProperty(userName));
        char[] given = plain(password);
        boolean same = stored != null && given != null && Arrays.equals(stored, given);
        clear(stored);
        clear(given);
        return same;
    }

    @Override
    public synchronized int modifyPassword(String userName, String oldPassword, String newPassword) {
        if (!verifyUser(userName, oldPassword)) {
            return WRONG_USER_OR_PASSWORD;
        }
        Properties users = load();
        users.setProperty(userName, newPassword);
        store(users);
        return 0;
    }

    @Override
    public synchronized List<SysUserInfo> getSysUsers() {
        List<SysUserInfo> result = new ArrayList<>();
        for (String name : load().stringPropertyNames()) {
            SysUserInfo user = new SysUserInfo();
            user.setUserName(name);
            result.add(user);
        }
        return result;
    }

    private static Path file() {
        return Paths.get(SystemUtil.getenv("OSS_ROOT"), "etc", "sysusermgr", "sysusers.properties");
    }

    private static Properties load() {
        Properties users = new Properties();
        if (Files.exists(file())) {
            try (InputStream in = Files.newInputStream(file())) {
                users.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("system users not readable: " + file(), e);
            }
        }
        return users;
    }

    private static void store(Properties users) {
        try (OutputStream out = Files.newOutputStream(file())) {
            users.store(out, "system users: <user>=<password encrypted with the shared working key>");
        } catch (IOException e) {
            throw new IllegalStateException("system users not written: " + file(), e);
        }
    }

    /**
     * @return the password in plain text, or null when it is missing or not encrypted with the working key
     */
    private static char[] plain(String encrypted) {
        try {
            return encrypted == null ? null : ExternalUtil.decryptByWorkingKey(encrypted.toCharArray(), ALGORITHM);
        } catch (CipherException e) {
            return null;
        }
    }

    private static void clear(char[] value) {
        if (value != null) {
            Arrays.fill(value, '\0');
        }
    }
}
