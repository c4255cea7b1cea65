/*
 * One row of column-name to string-value pairs: InventoryFileCreator reads its values by column
 * name, and RowFilter by filter key.
 */
package com.huawei.trans.utrafficinventory.common;

import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 一行记录数据的字符串键值对集合
 * 
 */
public class Record extends HashMap<String, String>
{
	public static final Logger logger = LoggerFactory.getLogger(Record.class);

	private static final long serialVersionUID = 5536102805654264422L;
}
