package com.huawei.baize.resource.international;

import java.nio.file.Path;

/**
 * i18n resource helper: loads one i18n resource file and looks up texts by key in what it loaded.
 * Each resource type (properties, xml) supplies its own loader.
 */
public abstract class I18nResourceHelper {
    /**
     * Loads the resource file
     *
     * @param resourceFile resource file
     * @return the loaded file, handed back to getValueByKey
     * @throws Exception the file cannot be read or parsed
     */
    public abstract Object loadFile(Path resourceFile) throws Exception;

    /**
     * Looks up the text of a key
     *
     * @param fileLoader what loadFile returned
     * @param key key
     * @return text, or null when the key is missing
     */
    public abstract String getValueByKey(Object fileLoader, String key);
}
