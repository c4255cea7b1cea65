/*
 * Answers every external entity request during XML parsing with one local file, the hibernate
 * mapping DTD under the jni config directory. Whatever publicId and systemId are asked for, the
 * same file is opened and returned with those identifiers attached. When the file is absent or
 * cannot be opened, the resolver logs and returns null, which under the SAX contract lets the
 * parser open the system identifier itself.
 */
package com.huawei.nglct.db.jni.hbnconfiguration;

import com.huawei.nglct.core.startup.TEWNEMgrJniLogFactory;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.MalformedURLException;

import org.slf4j.Logger;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

class DTDEntityResolver implements EntityResolver, Serializable {

    private static final long serialVersionUID = -2521799303339047667L;

    // APP:WNEMGR begin---
    private static final String HIBERNATE_MAPPING_3_0_DTD = "hibernate-mapping-3.0.dtd";

    private static final String JNI_DIR_NAME = "jni";

    private Logger log = TEWNEMgrJniLogFactory.getLogger(DTDEntityResolver.class.getName());

    // APP:WNEMGR end---

    /**
     * Resolves any entity to the hibernate mapping DTD in the local jni config directory.
     */
    @Override
    public InputSource resolveEntity(String publicId, String systemId) {
        // APP:WNEMGR begin---
        StringBuffer filePath = new StringBuffer(TEResourceManager.getPath()).append(File.separator)
                .append(TEPathManager.CONFIG_PROFILE_PATH).append(JNI_DIR_NAME).append(File.separator)
                .append(HIBERNATE_MAPPING_3_0_DTD);
        File f = TEResourceManager.getFileByName(filePath.toString());
        if ((null == f) || !f.exists()) {
            log.info("dtd file not exists....");
            return null;
        }
        try {
            // The opened stream is handed to the parser inside the InputSource and is not closed
            // here.
            InputStream in = f.toURI().toURL().openStream();
            InputSource source = new InputSource(in);
            source.setPublicId(publicId);
            source.setSystemId(systemId);
            return source;
        } catch (MalformedURLException e) {
            log.info(e.getLocalizedMessage());
        } catch (IOException e) {
            log.info(e.getLocalizedMessage());
        }
        return null;
        // APP:WNEMGR end---
    }

    /**
     * resolveInHibernateNamespace
     * 
     * @param systemId
     *            systemId
     * @return value
     */
    protected InputStream resolveInHibernateNamespace(String systemId) {
        // Looks the system identifier up as a classpath resource through this class's loader
        // rather than on the file system.
        return this.getClass().getClassLoader().getResourceAsStream(systemId);
    }

}
