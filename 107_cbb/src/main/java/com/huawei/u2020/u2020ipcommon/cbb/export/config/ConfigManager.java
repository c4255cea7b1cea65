/*
 * Loads label and SQL configuration models from JSON files under the initializer's config path and
 * answers lookups on them by label name. initConfigs must run first: until it does, both maps are
 * null, validate returns false and each query returns empty. Files are found recursively by suffix
 * and each is parsed as an array of models; unreadable files are skipped so the rest still load.
 */
package com.huawei.u2020.u2020ipcommon.cbb.export.config;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.huawei.baize.base.io.FileListUtils;
import com.huawei.baize.resource.exception.BaizeResourceException;
import com.huawei.baize.resource.json.JsonUtils;
import com.huawei.u2020.u2020ipcommon.cbb.export.init.InitializeManager;
import com.huawei.u2020.u2020ipcommon.cbb.export.model.LabelModel;
import com.huawei.u2020.u2020ipcommon.cbb.export.model.SqlConfigModel;

import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ConfigManager {
  
  private static final Logger log = LoggerFactory.getLogger(ConfigManager.class);
  
  /**
   * Keyed by the colLabelName of each SqlConfigModel, which querySqlConfigModel looks up as the
   * sql name.
   */
  private static Map<String, SqlConfigModel> sqlsConfig;
  
  private static Map<String, LabelModel> labelsConfig;
  
  private ConfigManager() {
  }
  
  public static void initConfigs() {
    log.info("init config...begin");
    // On duplicate label names the first model read wins: if two files both define label "a", the
    // later one is dropped; the copy is immutable, so callers cannot change it.
    labelsConfig = ImmutableMap.copyOf(
        readConfigsAndToModels(InitializeManager.getInstance().getInitializer().getConfigFilePath(),
            InitializeManager.getInstance().getInitializer().getLabelConfigSuffix(),
            LabelModel.class).stream()
            .collect(
                Collectors.toMap(LabelModel::getColLabelName, label -> label, (v1, v2) -> v1)));
    // Built the same way as the labels, reading files with the SQL suffix.
    sqlsConfig =
        ImmutableMap.copyOf(readConfigsAndToModels(InitializeManager.getInstance().getInitializer().getConfigFilePath(),
            InitializeManager.getInstance().getInitializer().getSqlConfigSuffix(), SqlConfigModel.class)
            .stream()
            .collect(
                Collectors.toMap(SqlConfigModel::getColLabelName, sql -> sql, (v1, v2) -> v1)));
    log.info("init config...end");
  }
  
  /**
   * 根据名称，查询sql配置model，没有则返回empty
   *
   * @param sqlName sqlName
   * @return Optional<SqlConfigModel>
   */
  public static Optional<SqlConfigModel> querySqlConfigModel(String sqlName) {
    return Objects.isNull(sqlsConfig) ? Optional.empty() : Optional.ofNullable(sqlsConfig.get(sqlName));
  }
  
  /**
   * 根据标签标识名(labelName)校验是否合法
   *
   * @param labelName labelName
   * @return boolean
   */
  public static boolean validate(String labelName) {
    // False for unknown labels and for every label before initConfigs has run.
    return !Objects.isNull(labelsConfig) && labelsConfig.containsKey(labelName);
  }
  
  /**
   * 根据标签标识名(labelName)，查询标签配置model，没有则返回empty
   *
   * @param labelName labelName
   * @return Optional<LabelModel>
   */
  public static Optional<LabelModel> queryLabelModel(String labelName) {
    return Objects.isNull(labelsConfig) ? Optional.empty() : Optional.ofNullable(labelsConfig.get(labelName));
  }
  
  /**
   * 读取配置文件，并转化为配置模型
   *
   * @param filePath filePath
   * @param fileSuffix fileSuffix
   * @param clazz clazz
   * @param <T> T
   * @return List<T>
   */
  private static <T> List<T> readConfigsAndToModels(String filePath,
      String fileSuffix,
      Class<T> clazz) {
    log.info("prepare to read config files.");
    // Stays null if listing throws, which the emptiness check below treats the same as finding no
    // files.
    List<Path> allFilePaths = null;
    try {
      allFilePaths = FileListUtils.listFilesRecursive(Paths.get(filePath), fileSuffix);
    } catch (IOException e) {
      log.error(e.getMessage(), e);
    }
    if (CollectionUtils.isEmpty(allFilePaths)) {
      log.error("read {}, {} files failed, no appropriate configuration file.",
          filePath,
          fileSuffix);
      // Finding no files yields an empty list, which gives empty maps, so every label fails
      // validate.
      return Lists.newArrayList();
    }
    // Each file maps to its own list; empty ones, including those whose parse failed, are dropped
    // before the lists are joined in listing order, which decides which duplicate wins.
    return allFilePaths.stream()
        .peek(path -> log.info("prepare adapters config file = {}.", path.toString()))
        .map(path -> toObjectList(path, clazz))
        .filter(CollectionUtils::isNotEmpty)
        .flatMap(Collection::stream)
        .collect(Collectors.toList());
  }
  
  /**
   * 读取单个配置文件并转化为对象集合，失败时返回空集合
   *
   * @param path path
   * @param clazz clazz
   * @param <T> T
   * @return List<T>
   */
  private static <T> List<T> toObjectList(Path path, Class<T> clazz) {
    try {
      // A parse failure in one file is logged and returns an empty list, so it does not stop the
      // other files.
      return JsonUtils.loadArray(path, clazz);
    } catch (BaizeResourceException | IOException e) {
      log.error(e.getMessage(), e);
    }
    return Lists.newArrayList();
  }
}
