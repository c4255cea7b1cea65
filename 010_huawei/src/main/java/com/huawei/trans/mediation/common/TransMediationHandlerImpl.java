/*
 * Reads resources named by jar entries through this class's class loader and returns them either
 * as a parsed dom4j Document or as UTF-8 text. It also loads classes by name, through either this
 * class's loader or the thread context loader. The two read methods log and return null on a
 * missing resource, and the parser returns null on any parse failure. Each opened stream is closed
 * in a finally block. The static instance is used only as the source of the class loader.
 */
package com.huawei.trans.mediation.common;

import com.huawei.vmf.common.tool.XmlUtil;
import com.huawei.vmf.extendpoint.framework.IMediationHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.jar.JarEntry;

import org.dom4j.Document;
import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TransMediationHandlerImpl
        implements IMediationHandler
{
    private static final TransMediationHandlerImpl mediationHandler = new TransMediationHandlerImpl();

    private static final Logger logger = LoggerFactory.getLogger(TransMediationHandlerImpl.class);

    @Override
    public Document getDocumentByJarEntry(JarEntry jarEntry)
    {
        if (null == jarEntry)
        {
    		logger.error("get xml file error. jarEntry is null.");
            return null;
        }
        Document doc = null;
        // Only the entry's name is used, looked up as a resource on this class's loader, so a name
        // that loader cannot see yields null.
        InputStream fis = mediationHandler.getClass().getClassLoader()
                .getResourceAsStream(jarEntry.getName());
        if (null == fis)
        {
            logger.error("get xml file error. fileName = " + jarEntry.getName());
            return null;
        }
        SAXReader reader = XmlUtil.newSAXReader();
        try
        {
            // With these features any DOCTYPE makes parsing fail and external entities are not
            // resolved. Any exception here, including a parser rejecting one of the features,
            // reaches the catch and returns null.
            reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
    	    reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
    	    reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    	    doc = reader.read(fis);
        }
        catch (Exception e) {
            logger.error("parse xml file error. fileName = " + jarEntry.getName());
            return null;
        }
        finally {
			try {
				if (fis != null) {
					fis.close();
				}
			} catch (IOException e) {
				logger.error("Close Stream failed. fileName = " + jarEntry.getName());
			}
        }

        return doc;
    }
	
	public String getFileContextByJarEntry(JarEntry jarEntry)
	{
		// The lookup is the same class-loader lookup as in getDocumentByJarEntry, and a missing
		// resource returns null.
		InputStream fis = mediationHandler.getClass().getClassLoader()
                .getResourceAsStream(jarEntry.getName());
		if (null == fis)
        {
    		logger.error("get xml file error. fileName = " + jarEntry.getName());
            return null;
        }
		
		byte[] buffer = new byte[2048];
		int maxReadCount = 0;
		StringBuilder con = null;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try
        {
			con = new StringBuilder();
			// Reads in chunks of 2048 bytes; the collected bytes are decoded once as UTF-8.
			while ((maxReadCount = fis.read(buffer)) > 0)
			{
				bytes.write(buffer, 0, maxReadCount);
			}
        }
        catch (Exception e)
		{
			// on a read failure the content read so far is still returned
			logger.error("parse xml file error. fileName = " + jarEntry.getName());
		}
		finally {
			try {
				if (fis != null) {
					fis.close();
				}
			} catch (IOException e) {
				logger.error("Close Stream failed. fileName = " + jarEntry.getName());
			}
		}
		// The text is decoded only after the loop ends, so a multi-byte UTF-8 character split
		// across two 2048-byte reads still decodes whole.
		return null == con ? null : con.append(new String(bytes.toByteArray(), StandardCharsets.UTF_8)).toString();
	}
	
    @Override
    public Class<?> loadClassByJar(String className) throws ClassNotFoundException
    {
        // Class.forName with one argument resolves through the loader of this class, whereas
        // loadClassByThreadContext uses the loader the current thread carries.
        return Class.forName(className);
    }

    @Override
    public Class<?> loadClassByThreadContext(String className) throws ClassNotFoundException {
        return Thread.currentThread().getContextClassLoader().loadClass(className);
    }
}
