package com.huawei.uflight.necomm.ssl;

import com.huawei.uflight.necomm.ssl.util.MaterialFactory;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;

import org.slf4j.LoggerFactory;

/**
 * 初始化KeyManager所需的材料，包括密钥库文件、密钥喝和密钥库密码
 *
 *
 */
public class KeyMaterial {

	/**
	 * 密钥库，它存储了本方的证书（与私钥对应）
	 */
	private KeyStore keystore;

	/**
	 * 存取密钥库所需的密钥
	 */
	private char[] keypass;

	/**
	 * KeyMaterial
	 */
	private MaterialFactory theMaterialBuilder = new MaterialFactory();

	/**
	 * Sets the source keystore and it's pass to access.
	 *
	 * @param stream
	 *            keystore stream
	 * @param storePass
	 *            store password
	 * @param keyPass
	 *            key password
	 * @param keystoreType
	 *            key store type
	 * @throws KeyStoreException
	 *             if a key store related error occurs
	 * @throws NoSuchAlgorithmException
	 *             if the specified algorithm is not available from the
	 *             providers that are configured
	 * @throws CertificateException
	 *             if any of the certificates in the keystore could not be
	 *             loaded
	 * @throws IOException
	 *             if there is a file I/O issue
	 */
	public KeyMaterial(InputStream stream, char[] storePass, char[] keyPass,
			String keystoreType) throws KeyStoreException,
			NoSuchAlgorithmException, CertificateException, IOException {
		// keyPass is copied, so the caller may clear its array afterwards. storePass is only used
		// during loading and is not kept.
		this.keystore = theMaterialBuilder.loadKeyStore(stream, storePass,
				keystoreType);
		// A null keyPass leaves keypass null, and that null is passed on to
		// KeyManagerFactory.init.
		if (null != keyPass) {
			int len = keyPass.length;
			this.keypass = new char[len];
			System.arraycopy(keyPass, 0, this.keypass, 0, len);
		}
	}

	/**
	 * Sets the source keystore file and it's pass to access.
	 *
	 * @param keystoreFile
	 *            path to keystore file
	 * @param storePass
	 *            store password
	 * @param keyPass
	 *            key password
	 * @param keystoreType
	 *            key store type
	 * @throws KeyStoreException
	 *             if a key store related error occurs
	 * @throws NoSuchAlgorithmException
	 *             if the specified algorithm is not available from the
	 *             providers that are configured
	 * @throws CertificateException
	 *             if any of the certificates in the keystore could not be
	 *             loaded
	 * @throws IOException
	 *             if there is a file I/O issue
	 */
	public KeyMaterial(String keystoreFile, char[] storePass, char[] keyPass,
			String keystoreType) throws KeyStoreException,
			NoSuchAlgorithmException, CertificateException, IOException {
		InputStream fin = null;
		try {
			// The stream is closed in finally even when loading fails. A close failure is logged
			// only and does not hide the load result.
			fin = Files.newInputStream(Paths.get(keystoreFile));
			this.keystore = theMaterialBuilder.loadKeyStore(fin, storePass,
					keystoreType);
			if (null != keyPass) {
				int len = keyPass.length;
				this.keypass = new char[len];
				System.arraycopy(keyPass, 0, this.keypass, 0, len);
			}
		} finally {
			if (fin != null) {
				try {
					fin.close();
				} catch (IOException ioex) {
					LoggerFactory.getLogger(KeyMaterial.class).info("Close FileInputStream error.", ioex);
				}
			}
		}
	}

	/**
	 * Sets the keystore object and the keystore key.
	 *
	 * @param keystore
	 *            keystore
	 * @param keyPass
	 *            key password
	 */
	public KeyMaterial(KeyStore keystore, char[] keyPass) {
		// The KeyStore is kept by reference, so later changes to it show up in getKeyManagers.
		// Only the password is copied.
		this.keystore = keystore;
		if (null != keyPass) {
			int len = keyPass.length;
			this.keypass = new char[len];
			System.arraycopy(keyPass, 0, this.keypass, 0, len);
		}
	}

	/**
	 * It uses the keyStore to construct the private key and certificate set.
	 * Depending on its private key material, the method will retrieve and place
	 * an array into the KeyManagers array.
	 *
	 * @return KeyManager[]
	 * @throws NoSuchAlgorithmException
	 *             if does no such algorithm
	 * @throws KeyStoreException
	 *             if a key store related error occurs
	 * @throws UnrecoverableKeyException
	 *             if the key cannot be recovered (e.g. the given password is
	 *             wrong)
	 */
	public KeyManager[] getKeyManagers() throws NoSuchAlgorithmException,
			KeyStoreException, UnrecoverableKeyException {
		KeyManagerFactory kmf = null;

		// The algorithm is fixed to "SunX509". A provider without it throws
		// NoSuchAlgorithmException, which SSL rewraps as KeyStoreException.
		kmf = KeyManagerFactory.getInstance("SunX509");

		// keypass must recover every private key in the store. A wrong password surfaces as
		// UnrecoverableKeyException.
		kmf.init(this.keystore, this.keypass);

		return kmf.getKeyManagers();
	}

	public KeyMaterial() {
	}
}
