/*
 * Reads JSON files with fastjson and finds values by key name anywhere in a nested tree.
 * recurSearchProperty searches depth-first. getProperty chains such searches along a
 * slash-separated path, searching each segment inside the previous result.
 */
package com.huawei.core.util.json;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.Iterator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JSONUtil {

	private static final Logger logger = LoggerFactory.getLogger(JSONUtil.class);

	/**
	 * Returns null when the file cannot be opened or read. Lines are joined without newlines.
	 */
	public static JSONObject loadJsonObject(String filePath) {

		try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(filePath)))) {

			StringBuffer content = new StringBuffer();

			String temp = reader.readLine();

			while (temp != null) {
				content.append(temp);

				temp = reader.readLine();
			}

			// Unparsable or empty content yields an empty object so callers can keep searching
			JSONObject obj;
			try {
				obj = JSONObject.parseObject(content.toString());
			} catch (RuntimeException e) {
				logger.error("parse file exception:", e);
				obj = null;
			}

			return obj != null ? obj : new JSONObject();

		} catch (Exception e) {
			logger.error("parse file exception:", e);
		}

		return null;
	}


	/**
	 * obj must not be null. Keys are visited in the object's iteration order, and each value is
	 * searched in full before the next key. For example, for {"a":{"IP":"x"},"IP":"y"}, visiting a
	 * first returns x. A matching key whose value is null returns null at once. Only JSONObject
	 * elements of arrays are searched.
	 */
	public static Object recurSearchProperty(String property, JSONObject obj) throws JSONException {


		Iterator<?> iter = obj.keySet().iterator();

		while (iter.hasNext()) {
			String key = (String) iter.next();

			Object value = obj.get(key);

			if (key != null && key.equals(property)) {
				return value;
			}

			if (value instanceof JSONArray) {
				JSONArray array = (JSONArray) value;
				for (int i = 0; i < array.size(); i++) {
					Object curObj = array.get(i);
					if (curObj instanceof JSONObject) {
						Object recuResult = recurSearchProperty(property, (JSONObject) curObj);
						if (recuResult != null) {
							return recuResult;
						}
					}
				}
			} else if (value instanceof JSONObject) {
				Object recurResult = recurSearchProperty(property, (JSONObject)value);

				if(recurResult != null) {
					return recurResult;
				}
			}
		}



		return null;
	}


	public static Object getProperty(String property, JSONObject obj) {
		if (property == null || property.isEmpty()) {
			return null;
		}

		try {

			// For "db/port", the first db found anywhere is taken, then the first port found
			// inside it. When a result is an array, its elements are searched in order and the
			// first one that yields a match wins.
			String[] array = property.split("/");

			Object object = recurSearchProperty(array[0], obj);

			if(object == null) {
				return null;
			}

			for (int i = 1; i < array.length; i++) {

				if (object instanceof JSONObject) {

					object = recurSearchProperty(array[i], (JSONObject)object);

				} else if(object instanceof JSONArray){
					JSONArray objJsonArray = (JSONArray)object;

					int length = objJsonArray.size();

					object = null;

					for(int j = 0; j < length;j++) {
						Object tempResult = recurSearchProperty(array[i], objJsonArray.getJSONObject(j));
						if(tempResult !=null) {
							object = tempResult;
							break;
						}
					}


				}

			}


			return object;

		} catch (Exception e) {

			logger.error("read property exception:", e);

			return null;
		}
	}
}
