/*
 * Holds two account-policy switches, session kick-out and role restriction, in an eagerly built
 * singleton. On construction it looks for account_policy.json among the files the deploy agent
 * lists for the current tenant, stage, app and process, and falls back to local public files. It
 * then reads the first path as a flat JSON object and sets both flags from it. updateAccountPolicy
 * can be called again with new paths, and both getters return the latest values. A parse failure
 * or a missing key sets a flag false, while an empty path list leaves the current flags unchanged.
 */
package com.huawei.bsp.biz.common.config;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.bsp.biz.common.util.DeployAgentUtil;
import com.huawei.bsp.biz.util.FileResourceUtil;
import com.huawei.bsp.biz.util.JsonUtil;
import com.huawei.bsp.deploy.util.DefaultEnvUtil;
import com.huawei.bsp.deploy.util.SystemUtil;
import com.huawei.bsp.remoteservice.exception.ServiceException;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class AccountPolicyConfig {

    /**
     * 日志对象
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(AccountPolicyConfig.class);

    /**
     * 配置文件名称
     */
    private static final String ACCOUNT_POLICY_FILE_NAME = "account_policy.json";

    /**
     * "是否允许登录后相互踢出或者修改密码后登出".
     */
    private static final String ENABLE_KICKOUT_SESSION = "enableKickoutSession";

    /**
     * 类型
     */
    private static final String RIGHTRESTRICT_TYPE_KEY = "rightRestrict";

    /**
     * 单例对象
     */
    private static AccountPolicyConfig instance = new AccountPolicyConfig();

    /**
     * 角色管理开关，默认false
     */
    private boolean rightRestrict = false;

    /**
     * 是否允许登录后相互踢出或者修改密码后登出,默认为false
     */
    private boolean enableKickoutSession = false;

    /**
     * 返回当前类对象
     *
     * @return 当前类对象
     */
    public static AccountPolicyConfig getInstance() {
        return instance;
    }

    /**
     * Runs while the class is initialised, because the static instance field is created then, so
     * the deploy lookup and file read happen on first use of the class.
     */
    private AccountPolicyConfig() {
        updateAccountPolicy(getAllPubFilePath());
    }

    public void updateAccountPolicy(List<String> filePaths) {
        if (filePaths == null || filePaths.isEmpty()) {
            LOGGER.warn("cannot found account_policy file.");
            return;
        }

        Map<String, String> configMap = new HashMap<>();
        // Only the first path is read; any further matching paths are ignored.
        String filePath = filePaths.get(0);
        File sourceFile = new File(filePath);
        try {
            JsonNode rootNode;
            try {
                rootNode = JsonUtil.getMapper().readTree(sourceFile);
                if (null != rootNode) {
                    Iterator<Map.Entry<String, JsonNode>> filedItr = rootNode.fields();
                    while (filedItr.hasNext()) {
                        Map.Entry<String, JsonNode> entry = filedItr.next();
                        // textValue returns null for non-text nodes, so a JSON boolean true, as
                        // opposed to the string "true", is stored as null and later parsed as
                        // false.
                        configMap.put(entry.getKey(), entry.getValue().textValue());
                    }
                }
            } catch (Exception e) {
                // Any read or parse error becomes a ServiceException that is caught just below, so
                // the failure is only logged and configMap may stay empty.
                throw new ServiceException();
            }
        } catch (ServiceException e) {
            LOGGER.error("Parse account_policy.json failed．");
        }

        // Runs even after a parse failure; with an empty map both flags become false.
        parseConfig(configMap);
    }

    /**
     * 解析配置文件 逐个解析配置项
     *
     * @param entryMap 配置项键值
     */
    private void parseConfig(Map<String, String> entryMap) {
        // A missing key gives null, and Boolean.parseBoolean(null) is false, so absent settings
        // default to off; "TRUE" or "True" also count as true.
        enableKickoutSession = Boolean.parseBoolean(entryMap.get(ENABLE_KICKOUT_SESSION));
        rightRestrict = Boolean.parseBoolean(entryMap.get(RIGHTRESTRICT_TYPE_KEY));
    }

    /**
     * 从部署领域获取文件路径列表，失败时从本地读取
     *
     * @return 文件路径列表
     */
    private static List<String> getAllPubFilePath() {
        // Unset variables fall back to defaults: tenant SOP, stage Product, and an empty process
        // name.
        String tenant = getEnv("TENANT_NAME", "SOP");
        String stage = getEnv("STAGE_NAME", "Product");
        String jobpool = getEnv("PROCESS_NAME", "");
        String appName = DefaultEnvUtil.getAppName();

        List<String> deployPaths = DeployAgentUtil.getFilesByFilterFromDeploy(tenant, stage,
                appName, jobpool);

        deployPaths.forEach(x -> LOGGER.warn("AccountPolicyConfig::getAllPubFilePath->file:{}", x));
        // endsWith checks only the suffix, so a path such as conf/my_account_policy.json is also
        // kept.
        deployPaths = deployPaths.stream()
                .filter(x -> x.endsWith(ACCOUNT_POLICY_FILE_NAME))
                .collect(Collectors.toList());

        if (deployPaths.size() > 0) {
            deployPaths.forEach(item -> LOGGER.warn("AccountPolicyConfig::getAllPubFilePath->valid file:{}", item));
            return deployPaths;
        }

        // Reached when the deploy agent yields no matching file; the local lookup fills
        // localFilePaths in place, and if it stays empty updateAccountPolicy logs a warning and
        // changes nothing.
        LOGGER.error("AccountPolicyConfig::getAllPubFilePath->get files:{} from deploy failed, read from local.", ACCOUNT_POLICY_FILE_NAME);
        List<String> localFilePaths = new ArrayList<>();
        FileResourceUtil.getAllPubFilePath(ACCOUNT_POLICY_FILE_NAME, localFilePaths, new ArrayList<>());

        return localFilePaths;
    }

    /**
     * 获取环境变量
     *
     * @param key 环境名称key
     * @param defaultValue 缺省返回值
     * @return 成功返回环境变量的值，失败,返回缺省值
     */
    private static String getEnv(String key, String defaultValue) {
        // Only null counts as unset; an empty string is returned as is, not replaced by the
        // default.
        String result = SystemUtil.getenv(key);
        if (result != null) {
            return result;
        } else {
            LOGGER.error("get env " + key + " failed, use default:" + defaultValue);
            return defaultValue;
        }
    }

    /**
     * 返回rightRestrict的值
     *
     * @return the rightRestrict
     */
    public boolean isRightRestrict() {
        return rightRestrict;
    }

    /**
     * Gets enable kick out session boolean.
     *
     * @return the boolean
     */
    public boolean enableKickOutSession() {
        return enableKickoutSession;
    }
}
