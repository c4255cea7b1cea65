/*
 * Singleton registry that maps a special parameter name to one IParamDetailConverter, with the
 * name taken from the converter itself at registration. The first converter for a name keeps the
 * slot; later ones are logged and dropped until unregisterParamConverter removes that name.
 */
package com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.impl;

import com.huawei.core.alarm.overqx.parser.hwitut.paramconverter.IParamDetailConverter;

import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ParamDetailConverterMgr {
    private static final ParamDetailConverterMgr INSTANCE = new ParamDetailConverterMgr();

    private ParamDetailConverterMgr()
    {
    }

    public static ParamDetailConverterMgr getInstance()
    {
        return INSTANCE;
    }
    
	/**
	 * Lookups need an exact key and the reverse order only affects iteration; storing a null name
	 * throws NullPointerException from the comparator.
	 */
	Map<String, IParamDetailConverter> converterMap = new TreeMap<String, IParamDetailConverter>(Collections.reverseOrder());
	
	private static final Logger logger = LoggerFactory.getLogger(ParamDetailConverterMgr.class);
	
	public IParamDetailConverter getConvert(String paramName)
	{
		return converterMap.get(paramName);
	}
	
	public void registerParamConverter(IParamDetailConverter converter)
	{
		String paramName = converter.getSpecialParamName();
		
		// Checked before put so an existing entry is never overwritten.
		IParamDetailConverter existConverter = converterMap.get(paramName);
		if( null != existConverter){
			logger.error(String.format("There have a class(%s) register for %s.This class(%s) register discard.", existConverter.getClass().getName(), paramName, converter.getClass().getName()));
			return;
		}
		converterMap.put(paramName, converter);
	}	
	
	public void unregisterParamConverter(String paramName)
	{
		converterMap.remove(paramName);
	}

}
