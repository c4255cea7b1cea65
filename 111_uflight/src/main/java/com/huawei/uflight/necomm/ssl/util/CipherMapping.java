/*
 * Loads cipher-suite lists from a properties file once, when the class is initialised, and serves
 * them by encryption level. The file's location depends on the deployment mode. Six keys (LOW,
 * MEDIUM and HIGH, each with and without the _DH suffix) are created empty first. The file can
 * only replace those six with colon-separated values, and any other key is logged and ignored.
 * getCipherList returns one level's list or all three joined.
 */
package com.huawei.uflight.necomm.ssl.util;

import com.huawei.uflight.util.DeployModeUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 * CipherMapping操作类<br/>
 * 用于从配置文件中 取得各个区域对应的列表信息 <br/>
 * 
 * </p>
 * 
 */
public final class CipherMapping {
	private static final Logger LOGGER = LoggerFactory.getLogger(CipherMapping.class);

	private static final String FILE_INDEPENDENT = "conf" + File.separator + "cipherSuiteconfig.properties";
	private static final Map<String, List<String>> CIPHER_MAP = new HashMap<String, List<String>>();

	private static final String DH = "_DH";

	static {
		File file = null;
		// In integrated deployment the path is the cipherSuiteconfigPath system property plus
		// conf/cipherSuiteconfig.properties. If the property is unset or empty, file stays null
		// and all lists stay empty. Otherwise the relative path is resolved against the working
		// directory.
		if (DeployModeUtil.isIntegratedDeployment()) {

			String cipherSuiteconfigPath = System.getProperty("cipherSuiteconfigPath");
			if (cipherSuiteconfigPath != null && !cipherSuiteconfigPath.isEmpty()) {
				cipherSuiteconfigPath = cipherSuiteconfigPath + File.separator + "conf" + File.separator + "cipherSuiteconfig.properties";
				file = new File(cipherSuiteconfigPath);
			}
			LOGGER.info("IntegratedDeployment cipherSuiteconfigPath :{}", cipherSuiteconfigPath);

		} else {
			file = new File(FILE_INDEPENDENT);

			LOGGER.info("IndependentDeployment cipherSuiteconfigPath :{}", FILE_INDEPENDENT);

		}
		CIPHER_MAP.put("LOW_CIPHER", new ArrayList<String>());
		CIPHER_MAP.put("LOW_CIPHER" + DH, new ArrayList<String>());

		CIPHER_MAP.put("MEDIUM_CIPHER", new ArrayList<String>());
		CIPHER_MAP.put("MEDIUM_CIPHER" + DH, new ArrayList<String>());

		CIPHER_MAP.put("HIGH_CIPHER", new ArrayList<String>());
		CIPHER_MAP.put("HIGH_CIPHER" + DH, new ArrayList<String>());

		// A missing file is not an error: the six empty lists stay and only a warning is logged.
		if (file != null && file.exists()) {

			Properties pro = initPro(file);

			LOGGER.warn("CIPHER file exist, cipherSuiteconfigPath :{} ,pro size: {}", file.getPath(), pro.size());

			String key;
			String value;
			for (Map.Entry<Object, Object> entry : pro.entrySet()) {
				key = (String) entry.getKey();
				value = (String) entry.getValue();
				if (CIPHER_MAP.containsKey(key)) {
					// For example, a value of A:B:C becomes the list [A, B, C]. Arrays.asList
					// gives a fixed-size list, and getCipherList only reads it.
					CIPHER_MAP.put(key, Arrays.asList(value.split(":")));
					LOGGER.warn("CIPHER key update: {}, size: {}", key, CIPHER_MAP.get(key).size());
				} else {
					LOGGER.error("CIPHER key not exist: {}", key);
				}
			}
			LOGGER.info("CIPHER file load finish. cipherMap:{}", CIPHER_MAP);
		} else {
			LOGGER.warn("CIPHER file not exist. cipherMap:{}", CIPHER_MAP);
		}

	}

	private CipherMapping() {

	}

	/**
	 * A read failure is only logged, and the returned Properties may be empty or partly filled.
	 */
	private static Properties initPro(File file) {
		Properties pro = new Properties();

		InputStream in = null;
		try {
			in = Files.newInputStream(file.toPath());
			pro.load(in);
		} catch (IOException e) {
			LOGGER.error("CIPHER file init failed. filePath{}", file.getPath());
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					LOGGER.error("CIPHER file init failed. filePath{}", file.getPath());
				}
			}
		}
		return pro;
	}

	/**
	 * <p>
	 * 获取各个区域对应的CipherList
	 * </p>
	 * 
	 * @param level
	 *            低、中、高，返回当前
	 *            对应的list，取UNKOWN OR NULL，则获取所有
	 * 
	 * @param loadDH
	 *            从不同的list取值
	 * @return
	 **/
	public static String[] getCipherList(String level, boolean loadDH) {
		// The level is compared case-sensitively against low, medium and high, then upper-cased to
		// build the key. For example, level medium with loadDH true gives MEDIUM_CIPHER_DH.
		if (Constants.EncryptLevel.LOW.equals(level) || Constants.EncryptLevel.MEDIUM.equals(level) || Constants.EncryptLevel.HIGH.equals(level)) {
			String key = level.toUpperCase(Locale.ENGLISH) + "_CIPHER" + (loadDH ? DH : "");

			List<String> lst = CIPHER_MAP.get(key);

			return lst.toArray(new String[0]);
		} else {
			// Any other level, including null or HIGH in capitals, gets the LOW, MEDIUM and HIGH
			// lists joined in that order, all with the same DH choice.
			ArrayList<String> lst = new ArrayList<String>();
			lst.addAll(CIPHER_MAP.get("LOW_CIPHER" + (loadDH ? DH : "")));
			lst.addAll(CIPHER_MAP.get("MEDIUM_CIPHER" + (loadDH ? DH : "")));
			lst.addAll(CIPHER_MAP.get("HIGH_CIPHER" + (loadDH ? DH : "")));

			return lst.toArray(new String[0]);

		}
	}
}
