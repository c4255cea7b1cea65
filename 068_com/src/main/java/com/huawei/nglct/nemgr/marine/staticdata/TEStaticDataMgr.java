/*
 * Lazily created singleton that maps service IDs to service-type names read from a
 * language-specific properties file. The file is loaded on the first getServiceTypeByID call that
 * finds the table empty, and it is kept for later calls. If loading fails, the table stays empty
 * and the next call tries again. Once entries exist, a later change of language does not reload
 * them.
 */
package com.huawei.nglct.nemgr.marine.staticdata;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/*
 * 海底静态参数管理类
 */
public final class TEStaticDataMgr {
    private static TEStaticDataMgr instance;
    
    private Properties serviceTypeProperties = new Properties();
    
    private TEStaticDataMgr() {

    }
    
    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized TEStaticDataMgr getInstance() {
        if (instance == null) {
            instance = new TEStaticDataMgr();
        }
        return instance;
    }
    
    /*
     * 根据SID获取服务类型
     */
    public Map<Integer, String> getServiceTypeByID(List<Integer> serviceID) {
        Map<Integer, String> serviceTypeMap = new HashMap<Integer, String>();
        
        if (serviceTypeProperties.isEmpty()) {
            loadServiceTypeProperties();
        }

        // Each id is looked up under "serviceType[<id>]", so id 5 reads property "serviceType[5]".
        // An id with no property maps to null, and duplicate ids collapse into one map entry.
        for ( int i = 0 ; i < serviceID.size(); i++){
        	String key = "serviceType[" + (serviceID.get(i)).toString() + "]";
        	String value = serviceTypeProperties.getProperty(key);
        	serviceTypeMap.put(serviceID.get(i), value);
        }
        
        return serviceTypeMap;
    }
    
    private void loadServiceTypeProperties() {
        // The current language picks the file name servicetype_<language>.properties.
        String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
        String cosParamFilePath = "nemgr" + File.separator + "marine" + File.separator + "conf" + File.separator + "wdminterface" + "_" + "u2kv1r7c00" + File.separator + "servicetype" + "_" + LANGUAGE + ".properties";
        Reader reader = null;
        
        try {
            // Reading through a UTF-8 reader lets the file hold non-ASCII text directly, which
            // Properties.load on a raw stream would read as ISO-8859-1.
            reader = new InputStreamReader(TEResourceManager.getInputStream(cosParamFilePath), Charset.forName("UTF-8"));
            serviceTypeProperties.load(reader);
        } catch (IOException e) {
            TELogFactory.getNormalLogger().error("Load serviceTypeProperties failed!", e);
        } finally {
        	// Closing in finally releases the stream even when load throws, and a failure to close
        	// is only logged.
        	try {
        		if ( null != reader ) {
        			reader.close();
        		}
        	} catch ( IOException  ioExcep ) {
        		TELogFactory.getNormalLogger().error("Close serviceTypeProperties file failed!", ioExcep);
        	}
        }
    }  
}
