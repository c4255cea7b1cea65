/*
 * Loads the menu actions listed in menuhandlers.xml files inside this plugin's own jar, keeping
 * them in a map from bean name to action. init must run first: initMap instantiates each
 * configured class and sets its command code, then registerToFrame registers a new
 * TEPTNVmtToViewMenuHandleBean under every loaded bean name. getPopupMenuAction later reads that
 * same map.
 */
package com.huawei.trans.ptn.vmtcustom.popmenu.common;

import com.huawei.core.util.common.JarPackage;
import com.huawei.core.util.common.TEJarPackageManager;
import com.huawei.trans.ptn.vmtcustom.popmenu.TEPTNVmtToViewMenuHandleBean;
import com.huawei.vmf.qat.common.external.VmtToSwingRegister;

import java.io.File;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEPTNVmtToE2EPopupMenuCache {

    private static TEPTNVmtToE2EPopupMenuCache instance;
    
    private static final Logger logger = LoggerFactory.getLogger(TEPTNVmtToE2EPopupMenuCache.class);
    
    private Map<String, IDoPopupMenuAction> beanNameActionMap = new HashMap<String, IDoPopupMenuAction>();

    private static final String FILE_MENUHANDLER = "menuhandlers.xml";

    private TEPTNVmtToE2EPopupMenuCache() {
        
    }

    /**
     * 加载菜单处理类并注册到框架
     */
    public void init() {
    	// Registration walks the map's key set, so it must follow loading; a bean that failed to
    	// load is never registered.
    	initMap();
        registerToFrame();
    }

    private void registerToFrame() {
        Set<String> beanLst = beanNameActionMap.keySet();
        for(String bean : beanLst) {
            VmtToSwingRegister.getInstance().registerMap(bean, new TEPTNVmtToViewMenuHandleBean());
        }
    }
    
    private void initMap() {
        JarPackage jarPackage = TEJarPackageManager.getInstance().getJarPackage(getClass());
        // The jar name comes from the symbolic name of the package holding this class. The jar is
        // looked up in the plugins directory under the APP_ROOT environment variable.
        String packageName = jarPackage.getSymbolicName() + ".jar";

        Map<String, String> map = System.getenv();
        String pluginPath = map.get("APP_ROOT") + File.separator + "rtsp" + File.separator
                + "CBBTransWeblct" + File.separator + "nemgr" + File.separator + "weblct"+ File.separator + "plugins";
        try (JarFile jarFile = new JarFile(pluginPath + File.separator + packageName, true)) {
            String beanName = "";
            int cmdCode = 0;
            IDoPopupMenuAction iDoPopupMenuAction = null;
            Enumeration<JarEntry> jarEntryEnumeration = jarFile.entries();

            if (null != jarEntryEnumeration) {
                while (jarEntryEnumeration.hasMoreElements()) {
                    JarEntry jarEntry = jarEntryEnumeration.nextElement();

                    if (!jarEntry.isDirectory()) {
                        // Every entry whose path ends with menuhandlers.xml is read, whatever its
                        // directory, and all of them fill the same map.
                        if (jarEntry.getName().endsWith(FILE_MENUHANDLER)) {
                            SAXReader reader = new SAXReader();
                            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
                            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                            reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                            try (InputStream inputStream = jarFile.getInputStream(jarEntry)) {
                                Document doc = reader.read(inputStream);
                                List<Element> threadPoolElements = doc.getRootElement().elements();
                                // Each child of the root needs beanName, cmdCode and class
                                // attributes. cmdCode is parsed as decimal, so "1234" gives 1234,
                                // and the class needs an accessible no-argument constructor. A
                                // repeated beanName replaces the earlier action.
                                for (Element element : threadPoolElements) {
                                    beanName = element.attributeValue("beanName");
                                    cmdCode = Integer.parseInt(element.attributeValue("cmdCode"));
                                    iDoPopupMenuAction = (IDoPopupMenuAction) Class.forName(element.attributeValue("class")).newInstance();
                                    iDoPopupMenuAction.setCmdCode(cmdCode);
                                    beanNameActionMap.put(beanName, iDoPopupMenuAction);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, such as a bad cmdCode or class name, stops loading at that point.
            // Actions already put stay in the map.
            logger.error("parse {} error. filePath= {}", FILE_MENUHANDLER, FILE_MENUHANDLER, e);
        }
    }

    /**
     * Creates the single instance lazily under the class lock; nothing is loaded until init is
     * called.
     */
    public synchronized static TEPTNVmtToE2EPopupMenuCache getInstance() {
        if (null == instance) {
            instance = new TEPTNVmtToE2EPopupMenuCache();
        }
        return instance;
    }
    
    public IDoPopupMenuAction getPopupMenuAction(String beanName) {
       // Returns null for a bean name that was never loaded.
       return beanNameActionMap.get(beanName);
    }

}
