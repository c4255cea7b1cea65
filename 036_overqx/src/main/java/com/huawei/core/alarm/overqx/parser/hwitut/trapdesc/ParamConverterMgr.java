/*
 * Maps parameter-name prefixes to converters and resolves a name to the converter with the longest
 * matching prefix.
 */
package com.huawei.core.alarm.overqx.parser.hwitut.trapdesc;

import com.huawei.core.alarm.overqx.parser.hwitut.paramconverter.IParamConverter;

import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ParamConverterMgr {
    private static final ParamConverterMgr INSTANCE = new ParamConverterMgr();

    private ParamConverterMgr() {

    }

    public static ParamConverterMgr getInstance() {
        return INSTANCE;
    }

    /**
     * Keys are held in descending string order. A prefix always sorts below its own extensions, so
     * for any name the longer matching key is reached first. For example, if, ifIndex and ip are
     * stored as ip, ifIndex, if.
     */
    Map<String, IParamConverter> converterMap = new TreeMap<String, IParamConverter>(Collections.reverseOrder());

    private static final Logger logger = LoggerFactory.getLogger(ParamConverterMgr.class);

    /**
     * 获取key 最大的匹配配置
     * 
     * @param paramName 参数名
     * @return 匹配的参数名和转换器，无匹配时返回null
     **/
    public Map.Entry<String, IParamConverter> getConvert(String paramName) {
        for (Map.Entry<String, IParamConverter> converter : converterMap.entrySet()) {
            // Tracing ifIndex.3 with the keys above: ip does not match, and ifIndex does match, so
            // it is returned before if is checked.
            if (paramName.startsWith(converter.getKey())) {
                return converter;
            }
        }

        return null;
    }

    /**
     * 配置参数转换器
     * 
     * @param paramName 参数名
     * @param converter 参数转换类
     **/
    public void registerParamConverter(String paramName, IParamConverter converter) {
        IParamConverter existConverter = converterMap.get(paramName);
        // The first registration for a name wins and later ones are discarded. To replace a
        // converter, unregister it first.
        if (existConverter != null) {
            logger.error(String.format(
                    "There have a class(%s) register for %s.This class(%s) register discard.",
                    existConverter.getClass().getName(),
                    paramName,
                    converter.getClass().getName()));
            return;
        }
        converterMap.put(paramName, converter);
    }

    /**
     * 解注册参数转换类
     * 
     * @param paramName 参数名
     **/
    public void unregisterParamConverter(String paramName) {
        converterMap.remove(paramName);
    }
}
