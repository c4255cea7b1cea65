package com.huawei.trans.util.convert;

import com.huawei.vmf.adapter.common.utilty.Pair;

import org.w3c.dom.Element;

/**
 * 
 * Title: IDataConvertor Description: IDataConvertor 
 * 
 * 
 */
public interface IDataConvertor
{
    /**
     * parse configure Entry
     * @param aElement
     * @return
     */
	public Pair<String, String> parseEntry(Element aElement);
}
