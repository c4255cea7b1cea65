/*
 * Loads a resource file as a UTF-8 dom4j Document and answers each key lookup with the text of the
 * element that the key names, found from the root via XmlSearchUtils.
 */
package com.huawei.baize.resource.xml.international;

import com.huawei.baize.resource.exception.BaizeResourceException;
import com.huawei.baize.resource.international.I18nResourceHelper;
import com.huawei.baize.resource.xml.XmlSearchUtils;
import com.huawei.baize.resource.xml.XmlUtils;

import java.nio.file.Path;

import org.dom4j.Document;

/**
 * i18n xml helper，加载xml文件以及查询文件内容
 *
 */
public class I18nXmlHelper extends I18nResourceHelper {
    @Override
    public Object loadFile(Path resourcePath) throws BaizeResourceException {
        return XmlUtils.load(resourcePath);
    }

    @Override
    public String getValueByKey(Object fileLoader, String key) {
        // Returns null when no such element exists.
        return XmlSearchUtils.getElementValue((Document) fileLoader, key);
    }
}
