/*
 * Builds an authorization trie from JSON "right" entries and a "policy" map that links each action
 * name to a permission code. For each right, the lowercased HTTP method, the URI pattern with its
 * query removed, and the permission for its action are joined into one slash-separated key, and
 * that key is inserted into the trie this instance owns. There are three public init entry points:
 * two file paths, two open readers, or a directory whose files are sorted by name into right and
 * policy lists. All three end in insertAuthUrl. Errors are logged and not thrown, so a failed load
 * leaves the trie partly filled or empty. Repeated init calls add to the same trie and do not
 * replace it.
 */
package com.huawei.cloudsop.common.tokenhelper.model;

import com.fasterxml.jackson.core.type.TypeReference;
import com.huawei.cloudsop.common.tokenhelper.exception.AuthServiceException;
import com.huawei.cloudsop.common.tokenhelper.util.file.SafeFileSystem;
import com.huawei.cloudsop.common.tokenhelper.util.json.JsonUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 该类是后续权限配置的抽象父类，用于定义权限配置文件所有子类需要的公共组件
 *
 */
@SuppressWarnings("PMD")
public abstract class AbstracAuthConfigurations {
    private static final Logger logger = LoggerFactory.getLogger(AbstracAuthConfigurations.class);

    /**
     * Created once in the constructor and shared by every init path. getAuthConfigTrie hands out
     * this same live instance, so entries inserted later are visible to callers who already hold
     * it.
     */
    private AuthConfigTrie authConfigTrie = null;

    public AbstracAuthConfigurations() {
        authConfigTrie = new AuthConfigTrie();
    }

    /**
     * The Jackson TypeReference subclass keeps the generic type LinkedList<Right> at runtime, so
     * the JSON array is bound to Right elements and not to generic maps.
     */
    private static class ListRightTypeReference extends TypeReference<LinkedList<Right>> {
        public ListRightTypeReference() {
        }
    }

    /**
     * Same idea for the policy JSON, which is bound as a Map from action name to permission code.
     */
    private static class StringMapTypeReference extends TypeReference<Map<String, String>> {
        public StringMapTypeReference() {
        }
    }

    /**
     * * 该方法是初始化基本权限配置文件的方法
     *
     * @param rightPath  权限描述文件路径
     * @param policyPath 角色资源关联关系描述文件路径
     */
    public void init(String rightPath, String policyPath) {
        // Both readers are declared outside the try so the finally block can close whichever ones
        // were opened, including when the second open fails.
        BufferedReader rightReader = null;
        BufferedReader policyReader = null;
        try {
            rightReader = new BufferedReader(
                new InputStreamReader(new FileInputStream(rightPath), "UTF-8"));
            policyReader = new BufferedReader(
                new InputStreamReader(new FileInputStream(policyPath), "UTF-8"));
            // The reader overload does not close its arguments; the finally block below closes
            // them.
            init(rightReader, policyReader);
        } catch (FileNotFoundException e) {
            logger.error("init error, right or policy file not found.");
        } catch (UnsupportedEncodingException e) {
            logger.error("init error, right or policy file ecoding error.");
        } finally {
            SafeFileSystem.closeResource(rightReader);
            SafeFileSystem.closeResource(policyReader);
        }
    }

    /**
     * Reads both readers fully into strings. It returns without changing the trie if either reader
     * is null or either text is empty.
     */
    public void init(BufferedReader rightReader, BufferedReader policyReader) {
        // 读取文件数据
        if (rightReader == null || policyReader == null) {
            return;
        }
        try {
            String rightJsonStr = IOUtils.toString(rightReader);
            String policyJsonStr = IOUtils.toString(policyReader);
            // 判断读取的json字符串是否为空
            if (StringUtils.isEmpty(rightJsonStr) || StringUtils.isEmpty(policyJsonStr)) {
                return;
            }
            // rightJson和policyJson转换为对象
            TypeReference<LinkedList<Right>> rightRef = new ListRightTypeReference();
            LinkedList<Right> rightList = JsonUtil.unMarshal(rightJsonStr, rightRef);
            // json转换为Map对象
            Map<String, String> policyMap = new HashMap<String, String>();
            policyMap = JsonUtil.unMarshal(policyJsonStr, policyMap.getClass());
            // Insertion stops at the first right whose permission expression fails to parse,
            // because the AuthServiceException leaves the loop. Rights already inserted stay in
            // the trie.
            for (Right right : rightList) {
                insertAuthUrl(right, policyMap);
            }
        } catch (IOException e) {
            logger.error("AuthConfigurations init error", e);
        } catch (AuthServiceException e) {
            logger.error("AuthConfigurations init error", e);
        }
    }

    /**
     * Builds the key method + uriPattern-before-'?' + "/" + permission. Example: method "GET",
     * pattern "/rest/tasks?id=1", permission "p1" gives "get/rest/tasks/p1". The trie splits this
     * into get, rest, tasks and leaf "p1". With no permission the key ends in "/", and because
     * String.split drops trailing empty strings, "tasks" then becomes the leaf.
     */
    private void insertAuthUrl(Right right, Map<String, String> policyMap) throws AuthServiceException {
        String uri = right.getUriPattern();
        // Locale.US keeps the lowercasing the same under any default locale, so "GET" always
        // becomes "get".
        String method = right.getMethod().toLowerCase(Locale.US);
        String action = right.getAction();
        // 根据action查找权限码
        String permission = policyMap.get(action);
        // A missing policy entry is only logged; the right is still inserted with an empty
        // permission.
        if (StringUtils.isBlank(permission)) {
            logger.error("exist right action has no policy config, action is {}", right.getAction());
        }
        permission = StringUtils.isNotBlank(permission) ? permission : "";
        // 过滤URI中的参数
        StringBuilder authUrl = new StringBuilder();
        authUrl.append(method)
            .append(StringUtils.substringBefore(right.getUriPattern(), "?"))
            .append("/").append(permission);
        // 将权限信息加入到trie树中
        authConfigTrie.insert(authUrl.toString(), right);
    }

    /**
     * 权限配置文件和角色与操作文件的所在路径
     */
    private void init(List<File> rightFiles, List<File> policyFiles) {
        // Right files are collected into a LinkedHashSet, so rights that are equal by Right.equals
        // are kept once, in first-seen order. Policy files are merged into one map before any
        // insertion.
        logger.warn(" start to load right and policy files ");
        // Both lists must be non-empty. Otherwise nothing is loaded, and the log warns that
        // requests will be refused with 403.
        if (CollectionUtils.isEmpty(rightFiles) || CollectionUtils.isEmpty(policyFiles)) {
            logger.error(" right or policy files is empty, 403 will happen");
            return;
        }
        try {
            // 加载权限配置文件中的json字符串
            Collection<Right> rightList = new LinkedHashSet<Right>();
            loadRightConfig(rightFiles, rightList);
            // 加载角色与资源对应关系文件中的json字符串
            Map<String, String> policyMap = loadPolicyConfig(policyFiles);
            // 利用得到的policyMap，填充authUrlMap
            for (Right right : rightList) {
                insertAuthUrl(right, policyMap);
            }
            logger.warn(" succeed on load right and policy files");
        } catch (IOException e) {
            // An I/O failure on any right or policy file aborts the whole load before any right is
            // inserted.
            logger.error(" AuthConfigurations init io error", e);
        } catch (AuthServiceException e) {
            logger.error(" AuthConfigurations init error", e);
        }
    }

    /**
     * 权限配置文件和角色与操作文件的所在路径
     */
    public void init(String authPath) {
        logger.warn("start to init.");
        List<File> rightFiles = new ArrayList<File>();
        List<File> policyFiles = new ArrayList<File>();
        File authFilePath = new File(authPath);
        // File.listFiles returns null when the path is not a directory or cannot be read, so that
        // case ends init here.
        File[] files = authFilePath.listFiles();
        if (null == files) {
            logger.error("init error, right or policy files not found.");
            return;
        }
        for (File file : files) {
            logger.warn("get file :{}.", file.getName());
            // Only regular files directly inside the directory are considered; subdirectories are
            // not searched.
            if (file.isFile()) {
                String fileName = file.getName();
                if (StringUtils.isNotBlank(fileName)) {
                    // A name counts as a right file if it starts with "right" and ends with
                    // ".json", or ends with "right.json". Because this test runs first, a name
                    // matching both patterns, such as "right-policy.json", goes to the right list.
                    // Any other name is ignored.
                    if ((StringUtils.startsWith(fileName, "right") && StringUtils.endsWith(fileName, ".json")) ||
                        StringUtils.endsWith(fileName, "right.json")) {
                        rightFiles.add(file);
                    } else if ((StringUtils.startsWith(fileName, "policy") && StringUtils
                        .endsWith(fileName, ".json")) || StringUtils.endsWith(fileName, "policy.json")) {
                        policyFiles.add(file);
                    }
                }
            }

        }
        init(rightFiles, policyFiles);
        logger.warn("init end.");
    }

    /**
     * @return 返回权限配置信息的trie树
     */
    public AuthConfigTrie getAuthConfigTrie() {
        return this.authConfigTrie;
    }

    /**
     * 加载authen权限描述文件
     *
     * @param rightFiles 指定文件路径
     * @throws IOException 类型的异常
     */
    private void loadRightConfig(List<File> rightFiles, Collection<Right> rightList) throws IOException {
        logger.warn(" begin to load right config");
        // Each file is read completely and closed by try-with-resources. Blank files are skipped,
        // and parsed rights are added to the caller's collection.
        for (File fileName : rightFiles) {
            try (FileInputStream fis = new FileInputStream(fileName);
                 InputStreamReader isr = new InputStreamReader(fis, "UTF-8");
                 BufferedReader bufferedReader = new BufferedReader(isr)) {
                //获取json文件内容
                logger.warn(" start to parse right file: {}", fileName.getName());
                String rightJsonStr = IOUtils.toString(bufferedReader);
                //检查非空字符串
                if (StringUtils.isNotBlank(rightJsonStr)) {
                    //将Json对象转换为列表
                    TypeReference<LinkedList<Right>> rightRef = new ListRightTypeReference();
                    LinkedList<Right> rightTempList = JsonUtil.unMarshal(rightJsonStr, rightRef);
                    if (!CollectionUtils.isEmpty(rightTempList)) {
                        for (Right right : rightTempList) {
                            right.setUriPattern(right.getUriPattern());
                        }
                        // 加入权限集合
                        rightList.addAll(rightTempList);
                    }
                }
            }
        }
        logger.warn(" succeed in load right config");
    }

    /**
     * 加载authen角色与资源关系描述文件
     *
     * @param policyFiles 指定的权限配置文件路径
     * @throws IOException 类型的异常
     */
    private Map<String, String> loadPolicyConfig(List<File> policyFiles) throws IOException {
        logger.warn(" begin to load policy config");
        Map<String, String> policyMap = new HashMap<String, String>();
        // Later files overwrite earlier ones on the same action key. listFiles gives no fixed
        // order, so which value wins on a duplicate key depends on directory listing order.
        for (File fileName : policyFiles) {
            try (FileInputStream fis = new FileInputStream(fileName);
                 InputStreamReader isr = new InputStreamReader(fis, "UTF-8");
                 BufferedReader bufferedReader = new BufferedReader(isr)) {
                // 获取json文件内容
                logger.warn(" start to parse policy file: {}", fileName.getName());
                String policyJsonStr = IOUtils.toString(bufferedReader);
                if (StringUtils.isNotBlank(policyJsonStr)) {
                    // 将Json对象转换为Map
                    TypeReference<Map<String, String>> typeReference = new StringMapTypeReference();
                    Map<String, String> policyTempMap = JsonUtil.unMarshal(policyJsonStr, typeReference);
                    if (policyTempMap != null) {
                        policyMap.putAll(policyTempMap);
                    }
                }
            } catch (IOException e) {
                // A read failure on any policy file stops loading the remaining files and
                // propagates to init, which logs it.
                throw new IOException();
            }

        }
        logger.warn(" succeed in load right config, map size is {}", policyMap.size());
        return policyMap;
    }

}
