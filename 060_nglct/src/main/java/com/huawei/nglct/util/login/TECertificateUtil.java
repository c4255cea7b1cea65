/*
 * Reads the HTTPS server certificate from the keystore described by the Pax Web SSL system
 * properties. getCurrentCertificate combines the pieces: the keystore type from one property, a
 * path made absolute under the parent of the weblct application directory, and a password that is
 * read from another property and converted by encryptCertificatePassword before KeyStore.load.
 * getCertificateInvalidDate exposes the notAfter date of that certificate.
 */
package com.huawei.nglct.util.login;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.File;
import java.io.FileInputStream;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.Enumeration;

public class TECertificateUtil {
	private static final String WEBLCT_NAME = "weblct";
	private static final String PROPERTY_KEYSTORE_TYPE = "org.ops4j.pax.web.ssl.keystore.type";
	private static final String PROPERTY_KEYSTORE_PATH = "org.ops4j.pax.web.ssl.keystore";
	private static final String PROPERTY_PASSWORD = "org.ops4j.pax.web.ssl.password";

	private TECertificateUtil() {
	}

	public static Date getCertificateInvalidDate() {
		return getCurrentCertificate().getNotAfter();
	}

	public static X509Certificate getCurrentCertificate() {
		KeyStore systemKeyStore = null;
		Enumeration<String> aliases = null;
		X509Certificate certificate = null;
		try {
			String keystoreType = System.getProperty(PROPERTY_KEYSTORE_TYPE);
			String certificatePath = getCertificateAbsolutePath(System.getProperty(PROPERTY_KEYSTORE_PATH));
			String certificatePassord = getSSLPassWord();
			systemKeyStore = KeyStore.getInstance(keystoreType);
			FileInputStream in = new FileInputStream(certificatePath);
			// 密码需要解密
			systemKeyStore.load(in, encryptCertificatePassword(certificatePassord).toCharArray());
			aliases = systemKeyStore.aliases();
			// Every alias is visited and each one overwrites certificate, so with several entries
			// the last one enumerated is returned.
			while (aliases.hasMoreElements()) {
	            String alias = aliases.nextElement();
	            certificate = (X509Certificate) systemKeyStore.getCertificate(alias);
	        }
			in.close();
		} catch (Exception exception) {
			// Any failure to read the properties, open the file or load the keystore is logged at
			// info level, and null is returned if it happened before an entry was read.
			TELogFactory.getNormalLogger().info("query certificate failed!", exception);
		}
		return certificate;
	}

	public static String getCertificateAbsolutePath(String relativeCertificatePath) {
		// 将相对路径拼接到weblct所在目录的上级目录下
		StringBuffer absolutePath = new StringBuffer();
		absolutePath.append(getBacicAbsolutePath());
		// The pattern is an escaped dot, so the first literal '.' anywhere in the string is
		// dropped: ./conf/ks becomes /conf/ks, which is appended directly to the base path.
		absolutePath.append(relativeCertificatePath.replaceFirst("\\.", ""));
		return absolutePath.toString();
	}

	public static String getBacicAbsolutePath() {
		String weblctpath = TEResourceManager.getRealPathByAppName(WEBLCT_NAME);
		File dir = new File(weblctpath);
		// getParent returns null when the path has no parent component.
		return dir.getParent();
	}

	public static String encryptCertificatePassword(String encryptedPassword) {
		// Each 4-character group yields one byte, so length/2 allocates more than needed and size
		// trims the result. A length that is not a multiple of 4 makes substring throw.
		byte[] encryptedBytes = new byte[encryptedPassword.length() / 2];
		int size = 0;
		for (int index = 0; index < encryptedPassword.length(); index += 4) {
			String currentSlice = encryptedPassword.substring(index, index + 4);
			// Worked example: slice 0000 parses to total 0, giving firstNumber 0 and secondNumber
			// 0, so the byte is (0+0-254)/2 = -127.
			int total = java.lang.Integer.parseInt(currentSlice, 36);
			int firstNumber = total / 256;
			int secondNumber = total % 256;
			encryptedBytes[size++] = (byte) ((-127 + firstNumber + secondNumber - 127) / 2);
		}
		// new String decodes the bytes with the platform default charset.
		return new String(encryptedBytes, 0, size);
	}

	public static String getSSLPassWord() {
		String certPassword = System.getProperty(PROPERTY_PASSWORD);
		if (certPassword == null || certPassword.isEmpty()) {
			TELogFactory.getNormalLogger().info("get certificate Password failed!");
			return "";
		} else {
			// Example: a:b gives b, a:b:c still gives b, and a value without a colon is returned
			// whole.
			String[] passwordlist = certPassword.split(":");
			if (passwordlist.length > 1) {
				return passwordlist[1];
			} else {
				return passwordlist[0];
			}
		}
	}
}
