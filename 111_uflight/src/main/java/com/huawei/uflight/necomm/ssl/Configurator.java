package com.huawei.uflight.necomm.ssl;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.huawei.uflight.necomm.ssl.util.AreaDescContainer;
import com.huawei.uflight.necomm.ssl.util.CommStyleInfo;
import com.huawei.uflight.necomm.ssl.util.CommStyleManager;
import com.huawei.uflight.necomm.ssl.util.DescContainer;
import com.huawei.wrap.WrapCipherException;
import com.huawei.wrap.WrapUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <pre>
 * The configuration file, wrapper class.
 * Configuration Format:
 *
 * crl              file  type=""
 * keyStore         file  type=""  keyPassword=""  storePassword=""
 * trust            file  type=""
 * sslRootPath      path
 * </pre>
 *
 */
public final class Configurator  {

    static final Logger           LOGGER  = LoggerFactory.getLogger(Configurator.class);

    private static final String   SSL_CONFIG_FILE_NAME = "certificateConfig.xml";
    private static final String   SSL_JSON_CONFIG_FILE_NAME = "manifest.json";
    private static final String   DEFAULT_KEY_FILE = "server.p12";
    private static final String   DEFAULT_TRUST_FILE = "trust.cer";
    private static final int   JSON_ARRAY_LENGTH = 1024;

    /**
     * The root path of the SSL configuration.
     */
    private String                sslConfig = "";

    private IInventoryCertificateList inventoryCertificateList;

    // The "filelist" node of SSL_JSON_CONFIG_FILE_NAME.
    private JsonNode sslObject;

    private AreaDescContainer configObj;

    private final Object          confMutext = new Object();

    private List<ConfigurationChangedListener> confListeners = null;

    private Option option;

    /**
     * Creates a new object of type Configurator.
     *
     * @param sslConfig   The path of the certificate configuration file.
     */
    public Configurator(String sslConfig) {
        // Fails fast: a missing directory or an unreadable configuration makes construction throw.
        boolean succeed = setSSLConfig(sslConfig);
        if (!succeed) {
            StringBuffer msg = new StringBuffer();
            msg.append(sslConfig).append(File.separator).append(SSL_CONFIG_FILE_NAME).
                    append(" is not exist or not well formed.");

            throw new IllegalArgumentException(msg.toString());

        }

        // Read before sslConfig is changed below; a relative sslRootPath is appended to the
        // canonical configuration path, while an absolute one replaces it.
        String sslRootPath = getValue("sslRootPath", "path");
        try {
            // Recomputed from the resolved path, which keeps the "internal" subdirectory that
            // setSSLConfig may have added.
            this.sslConfig = new File(this.sslConfig).getCanonicalPath();
        } catch (IOException e) {
            LOGGER.error("IOException", e);
        }
        if(sslRootPath != null) {
            File file = new File(sslRootPath);
            if(file.isAbsolute()) {
                try {
                    this.sslConfig = file.getCanonicalPath();
                } catch (IOException e) {
                    LOGGER.warn("IOException", e);
                }
            } else {
                this.sslConfig = this.sslConfig + File.separator + sslRootPath;
            }
        }
        confListeners = new ArrayList<>();
        option = null;
    }

    public Configurator(String sslConfig, String optionFile) {
        this(sslConfig);
        String optionpath = getConfigPath();
        if (WrapUtil.isCloudSOPEnv()) {
            // The default cloud SSL roots keep their option file in the platform configuration
            // path rather than beside the certificates.
            if (sslConfig.equals(WrapUtil.getSSLRoot())
                        || sslConfig.equals(WrapUtil.getSSLRoot() + File.separator + "internal")) {
                optionpath = WrapUtil.getImapConfigPath("ssl");
            }
        }
        option = new Option(optionpath + File.separator + optionFile);
    }

    /**
     * Add an ConfigurationChangedListener instance.
     *
     * @param listener the ConfigurationChangedListener instance
     *
     * @return true if add the listener success, otherwise false.
     */
    public boolean addConfigurationListener(ConfigurationChangedListener listener) {
        synchronized (confMutext) {
            // Duplicates are refused, so a listener is held at most once.
            if (!confListeners.contains(listener)) {
                return confListeners.add(listener);
            }

            return false;
        }
    }

    /**
     * Remove an ConfigurationChangedListener instance.
     *
     * @param listener the ConfigurationChangedListener instance.
     *
     * @return true if remove the listener success, otherwise false.
     */
    public boolean removeConfigurationListener(ConfigurationChangedListener listener) {
        synchronized (confMutext) {
            return  confListeners.remove(listener);
        }
    }

    /**
     * Get the crl full path(CRL configuration file).
     *
     * @return the crl full path.
     */
    public String getCRL() {
        String fileName = getValue("crl", "file");
        if ((fileName == null) || "".equals(fileName)) {
            return null;
        }
        String crlType = getValue("crl", "type");

        if (null == crlType) {
            crlType = "";
        }

        StringBuilder path = new StringBuilder();
        // The path is root/crl/type/file; with no type set this gives an empty segment, for
        // example root/crl//a.crl.
        path.append(sslConfig).append(File.separator).append("crl").
                append(File.separator).append(crlType)
                .append(File.separator).append(fileName);
        return path.toString();
    }

    /**
     * Get the private key password, decrypted by the WorkingKey from the configuration file.
     *
     * @return key password.
     */
    public char[] getKeyPassword() {
        if (sslObject != null) {
            // With a JSON manifest, every value comes from the entry for server.p12.
            return getKeyPassword(DEFAULT_KEY_FILE);
        }
        String encryptedPwd = getValue("keyStore", "keyPassword");
        if (encryptedPwd == null) {
            return null;
        }

        try {
            return WrapUtil.decryptByWorkingKey(encryptedPwd.toCharArray());
        } catch (WrapCipherException ex) {
            LOGGER.error("getKeyPassword Exception",ex);
            return null;
        } catch ( Exception ex) {
            LOGGER.error("getKeyPassword Exception", ex);
            return null;
        }
    }

    /**
     * Get the private key password, decrypted by the WorkingKey from the configuration file.
     *
     * @param fname file name
     * @return key password.
     */
    public char[] getKeyPassword(String fname) {
        if (sslObject != null) {
            String encryptedPwd = getValueJSON(fname, "keyPass");
            if (encryptedPwd == null) {
                return null;
            }
            try {
                return WrapUtil.decryptByWorkingKey(encryptedPwd.toCharArray());
            } catch (WrapCipherException ex) {
                LOGGER.error("getKeyPassword fname Exception", ex);
                return null;
            } catch (Exception ex) {
                LOGGER.error("getKeyPassword fname Exception", ex);
                return null;
            }
        } else {
			// Without JSON this uses the XML entry and ignores fname; getKeyPassword() only calls
			// back here when sslObject is set, so the two never recurse.
			return getKeyPassword();
		}

    }

    /**
     * Get the key store file full path(local private KeyStroe).
     *
     * @return the key store file full path.
     */
    public String getKeyStore() {
        if (sslObject != null) {
            return getKeyStore(DEFAULT_KEY_FILE);
        }
        String fileName = getValue("keyStore", "file");
        if ((fileName == null) || "".equals(fileName)) {
            return null;
        }
        String keyStoreType = getValue("keyStore", "type");

        if (null == keyStoreType) {
            keyStoreType = "";
        }

        StringBuilder path = new StringBuilder();
        path.append(sslConfig).append(File.separator).append("keyStore").
                append(File.separator).append(keyStoreType)
                .append(File.separator).append(fileName);
        return path.toString();
    }

    /**
     * Get the file path(local private KeyStroe).
     *
     * @param fname certificate file name
     * @return the key file full path.
     */
    public String getKeyStore(String fname) {
        if (sslObject != null) {
            return sslConfig + File.separator + fname;
        } else {
			return getKeyStore();
		}

    }

    /**
     * Get the key store type: "pfx", "JKS", ...
     *
     * @return the key store type.
     */
    public String getKeyStroeType() {
        if (sslObject != null) {
            return getKeyStoreType(DEFAULT_KEY_FILE);
        } else {
            String keyStoreType = getValue("keyStore", "type");
            return convertKeyStoreType(keyStoreType);
        }

    }

    /**
     * Get the key store type: "pfx", "JKS", ...
     *
     * @param fname certificate file name
     * @return the key store type.
     */
    public String getKeyStoreType(String fname) {
        if (sslObject != null) {
            String keyStoreType = getValueJSON(fname, "storeType");
            return convertKeyStoreType(keyStoreType);
        } else {
            return getKeyStroeType();
        }

    }

    /**
     * PFX is mapped to the JCA type name pkcs12; null and every other type are returned unchanged.
     */
    private static String convertKeyStoreType(String keyStoreType) {
        String keyStoreTypeTemp = keyStoreType;

        // if PFX convert to pkcs12
        if (keyStoreType != null) {
            if ("PFX".equals(keyStoreType)) {
                keyStoreTypeTemp = "pkcs12";
            }
        }
        return keyStoreTypeTemp;
    }

    /**
     * Get the key store password from the WorkingKey by the secret-key in the configuration file.
     *
     * @return keystore password.
     */
    public char[] getStorePassword() {
        if (sslObject != null) {
            return getStorePassword(DEFAULT_KEY_FILE);
        }
        String encryptedPwd = getValue("keyStore", "storePassword");
        if (encryptedPwd == null) {
            return null;
        }

        try {
            return WrapUtil.decryptByWorkingKey(encryptedPwd.toCharArray());
        } catch (WrapCipherException ex) {
            LOGGER.error("getStorePassword Exception", ex);
            return null;
        } catch (Exception ex) {
            LOGGER.error("getStorePassword Exception", ex);
            return null;
        }
    }

    /**
     * Get the key store password from the WorkingKey by the secret-key in the configuration file.
     *
     * @param fname file name
     * @return keystore password.
     */
    public char[] getStorePassword(String fname) {
        if (sslObject != null) {
            String encryptedPwd = getValueJSON(fname, "storePass");
            if (encryptedPwd == null) {
                return null;
            }
            try {
                return WrapUtil.decryptByWorkingKey(encryptedPwd.toCharArray());
            } catch (WrapCipherException ex) {
                LOGGER.error("getStorePassword fname Exception", ex);
                return null;
            } catch (Exception ex) {
                LOGGER.error("getStorePassword fname Exception", ex);
                return null;
            }
        } else {
            return getStorePassword();
        }

    }

    /**
     * Get the root certificate file path.
     *
     * @return root certificate file.
     */
    public String getTrustCert() {
        if (sslObject != null) {
            return getTrustCert(DEFAULT_TRUST_FILE);
        }
        String fileName = getValue("trust", "file");
        if ((fileName == null) || "".equals(fileName)) {
            return null;
        }
        String trustCertType = getValue("trust", "type");
        if (null == trustCertType) {
            trustCertType = "";
        }

        StringBuilder path = new StringBuilder();
        path.append(sslConfig).append(File.separator).append("trust").
                append(File.separator).append(trustCertType).
                append(File.separator).append(fileName);
        return path.toString();
    }

    /**
     * Get the root certificate file path.
     * @param fname file name
     * @return root certificate file.
     */

    public String getTrustCert(String fname) {
        if (sslObject != null) {
            return sslConfig + File.separator + fname;
        } else {
            return getTrustCert();
        }

    }

    /**
     * get the value of a property from the xml configuration.
     *
     * @param type the item name of certificate.
     * @param pro the property of the certificate.
     *
     * @return the value of the property attributed by the pro.
     */
    public String getValue(String type, String pro) {
        if (configObj == null) {
            return null;
        }

        DescContainer desc = configObj.getDescContainer(type);

        if (desc == null) {
            return null;
        }

        return desc.getParasItemValue(pro);
    }

    /**
     * Read from the configuration file configFile.
     *
     * @param configFile the configuration file of certificate.
     *
     * @return true if read file success or the file does not exist, otherwise false.
     */

    private boolean readFrom(String configFile) {
        // Check file exists
        File f = new File(configFile);
        // A missing XML file counts as success but leaves configObj null, so every getValue call
        // then returns null.
        if (!f.exists()) {
            return true;
        }

        CommStyleInfo cl = CommStyleManager.getInstance().getAbsCommStyleFile(configFile);
        if (cl == null) {
            return false;
        }
        configObj = cl.getAreaDescContainer("ssl");

        return (configObj != null);
    }

    /**
     * get the value of the item
     *
     * @param item the item name of certificate.
     * @param name the property name.
     *
     * @return the text value of the property.
     */
    public String getValueJSON(String item, String name) {
        if (sslObject == null) {
            return null;
        }
        // Returns null if the item or property is missing from filelist.
        return sslObject.path(item).path(name).textValue();
    }

    private boolean readFromJSON(String configFile) {
        InputStream inputStream = null;

        try {
            inputStream = Files.newInputStream(Paths.get(configFile));
            byte[] bytes = new byte[JSON_ARRAY_LENGTH];
            int len = -1;
            // Read from the configuration file configFile.

            ByteArrayOutputStream buffer = new ByteArrayOutputStream();

            // Reads the whole file in 1 KB chunks before parsing.
            len = inputStream.read(bytes);
            while (len != -1) {
                buffer.write(bytes, 0, len);

                len = inputStream.read(bytes);
            }

            bytes = buffer.toByteArray();
            String str = new String(bytes, "UTF-8");
            ObjectMapper mapper = new ObjectMapper();
            sslObject = mapper.readTree(str);
            // Only the filelist node is kept; a file without it leaves sslObject null, which sends
            // the caller to the XML file.
            sslObject = sslObject.get("filelist");
        }
        catch(IOException ex) {
            // Parse errors are only logged; the caller then falls back to the XML file.
            LOGGER.error("readFromJSON {}", ex.getMessage());
        } catch(Exception ex) {
            LOGGER.error("readFromJSON {}", ex.getMessage());
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    LOGGER.error("readFromJSON", e);
                }
            }
        }

        return (sslObject != null);
    }

    /**
     * Set the SSL configuration file path.
     *
     * @param sslConfig the SSL configuration file path.
     *
     * @return if set the SSL configuration file success.
     */
    private boolean setSSLConfig(String sslConfig) {
        if (sslConfig == null) {
            return false;
        }
        this.sslConfig = sslConfig;
        if (WrapUtil.isCloudSOPEnv()) {
            String defPath = WrapUtil.getSSLRoot();
            if (sslConfig.equals(defPath)) {
                // The bare cloud SSL root is redirected to its internal subdirectory.
                this.sslConfig = sslConfig + File.separator + "internal";
            }
        }
        File certConfFile = new File(this.sslConfig);
        try {
            this.sslConfig = certConfFile.getCanonicalPath();
        } catch (IOException e) {
            LOGGER.error("IOException", e);
        }

        certConfFile = new File(this.sslConfig);
        if (!certConfFile.exists()) {
            return false;
        }

        boolean result = false;

        // read the json file listing all the certs to load
        if (WrapUtil.isCloudSOPEnv()) {
            result = readFromJSON(this.sslConfig + File.separator + SSL_JSON_CONFIG_FILE_NAME);
        }

        // JSON takes priority and is tried only in the cloud environment; XML is the fallback.
        if (!result) {
            result = readFrom(this.sslConfig + File.separator + SSL_CONFIG_FILE_NAME);
        }

        return result;
    }

    /**
     * Get the SSL configuration path.
     *
     * @return the SSL configuration path.
     */
    public String getConfigPath() {
        return sslConfig;
    }

    public IInventoryCertificateList getInventoryCertificateList() {
        return inventoryCertificateList;
    }

    public void setInventoryCertificateList(IInventoryCertificateList inventoryCertificateList) {
        this.inventoryCertificateList = inventoryCertificateList;
    }

    public Option getOption() {
        return this.option;
    }

    public void setOption(Option option) {
        this.option = option;
    }

    static {
        // Runs once, when the class loads; failures are only logged so the class still loads.
        try {
            WrapUtil.setDynKeyDir();
        } catch (IOException e) {
            LOGGER.info("setDynKeyDir fail.", e);
        } catch (Exception e) {
            LOGGER.info("setDynKeyDir fail.", e);
        }
    }
}
