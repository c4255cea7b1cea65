/*
 * Plugs .properties files into I18nResourceHelper: loadFile parses a file as UTF-8 into
 * Properties, and getValueByKey casts its argument back to Properties, so it must receive what
 * loadFile returned.
 */
package com.huawei.baize.resource.properties.international;

import com.huawei.baize.resource.international.I18nResourceHelper;
import com.huawei.baize.resource.properties.PropertiesUtils;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Properties;

/**
 * i18nPropertiesHelper
 */
public class I18nPropertiesHelper extends I18nResourceHelper {
    @Override
    public Object loadFile(Path resourceFile) throws IOException {
        return PropertiesUtils.load(resourceFile);
    }

    @Override
    public String getValueByKey(Object fileLoader, String key) {
        return PropertiesUtils.getValue((Properties) fileLoader, key);
    }
}
