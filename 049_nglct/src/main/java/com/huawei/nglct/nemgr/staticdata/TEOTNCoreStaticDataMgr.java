/*
 * Shared singleton for two kinds of static data. Service-type names are read lazily from a
 * properties file chosen by the system language. Velocity values are registered with
 * TEDataConvertManager under the "velocity" type, with TEOTNCoreVelocityConvertor turning each XML
 * entry into a key/value pair. getVelocity looks up the entries that loadCommonVelocityFile
 * registers.
 */
package com.huawei.nglct.nemgr.staticdata;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.xml.TEResourceManager;
import com.huawei.trans.util.convert.TEDataConvertManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public final class TEOTNCoreStaticDataMgr {

    /**
     * Created and read only inside the synchronized getInstance, so there is one instance per
     * class loader.
     */
    private static TEOTNCoreStaticDataMgr instance;
    
    // serviceType properties.
    private final Properties serviceTypeProperties = new Properties();

    private TEOTNCoreStaticDataMgr() {}

    public static synchronized TEOTNCoreStaticDataMgr getInstance() {
        if (instance == null) {
            instance = new TEOTNCoreStaticDataMgr();
        }
        return instance;
    }

    /**
     * Each ID becomes a key such as "serviceType[5]" for 5; an absent key maps the ID to null.
     * Duplicate IDs collapse to one entry, and a null list or null element throws
     * NullPointerException.
     */
    public Map<Integer, String> getServiceTypeByID(List<Integer> serviceID) {
        Map<Integer, String> serviceTypeMap = new HashMap<Integer, String>();

        // If loading fails or the file is empty, the properties stay empty and the next call tries
        // to load them again.
        if (serviceTypeProperties.isEmpty()) {
            loadServiceTypeProperties();
        }
        
        for (Integer integer : serviceID) {
            String key = "serviceType[" + integer.toString() + "]";
            String value = serviceTypeProperties.getProperty(key);
            serviceTypeMap.put(((integer)), value);
        }
                
        return serviceTypeMap;
    }

    private void loadServiceTypeProperties() {
        // The language value picks the file: for language L it reads servicetype_L.properties.
        String language = TESysManagerBean.getInstance().getlanguage();
        String cosParamFilePath  = "nemgr" + File.separator + "ngwdm" + File.separator + "conf" 
                + File.separator + "wdminterface" + File.separator + "servicetype_" + language + ".properties";
        Reader reader = null;
        try {
            // A UTF-8 Reader is used because Properties.load with an InputStream decodes
            // ISO-8859-1, which would garble non-Latin names.
            reader = new InputStreamReader(TEResourceManager.getInputStream(cosParamFilePath), Charset.forName("UTF-8"));
            serviceTypeProperties.load(reader);
        } catch (IOException e) {
            // Only IOException is caught here; other runtime exceptions reach the caller of
            // getServiceTypeByID.
            TELogFactory.getNormalLogger().error("Load serviceTypeProperties failed!");
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                	TELogFactory.getNormalLogger().error("Close serviceTypeProperties file failed!");
                }
            }
        }
    }

    /**
     * load velocity mapping file.
     */
    public void loadCommonVelocityFile() {
        // velocity file path.
        String velocityConvertFile =  "core" + File.separator + "conf" + File.separator + "xml" + File.separator
                + "model" + File.separator + "velocity_conver.xml";
        // read velocity mapping.
        InputStream in = null;
        // Registration failure, whether reported through the Result or thrown, is only logged, so
        // later getVelocity calls find no entry and return -1.
        try {
            in = TEResourceManager.getInputStream("com.huawei.weblct.common", TEResourceManager.getPath() + velocityConvertFile);
            Result<?> result = TEDataConvertManager.getInstance().addConvertFile("velocity", in, new TEOTNCoreVelocityConvertor());
            if (result.isFailed()) {
            	TELogFactory.getNormalLogger().error("TEOTNCoreStaticDataMgr failed to load convert file[" + velocityConvertFile + "]");
            }
        } catch (Exception e) {
        	TELogFactory.getNormalLogger().error("", e);
        } finally {
            // The stream is closed right after addConvertFile returns, so any reading of it must
            // happen during that call.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                	TELogFactory.getNormalLogger().error("TEDataConvertManager.addConvertFile error");
                }
            }
        }
    }

    /**
     * get Velocity value from cache pool.
     * @param key: the velocity's unique key.
     * @return Velocity: Velocity value, or -1 if absent or not a number
     */
    public int getVelocity(int key) {
        // The key is the decimal text of the int, matching the String.valueOf(levelInt) keys made
        // by TEOTNCoreVelocityConvertor; key 10 looks up "10".
        String valueInt = TEDataConvertManager.getInstance().getConvertDate("velocity", String.valueOf(key));
        if (valueInt != null) {
            try {
                return Integer.parseInt(valueInt);
            } catch (NumberFormatException e) {
            	TELogFactory.getNormalLogger().error("TEOTNCoreStaticDataMgr.getVelocity() failed to parser velocity", e.toString());
            }
        }
        return -1;
    }
}
