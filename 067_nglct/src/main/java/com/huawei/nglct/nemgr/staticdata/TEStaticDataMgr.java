/*
 * Maps service IDs to localized service type names from a properties file that is loaded on the
 * first lookup. It also registers a velocity conversion table with TEDataConvertManager under the
 * key "velocity" and reads integer velocities from that table. getVelocity reads the table that
 * loadCommonVelocityFile registers. One shared instance is created on demand under
 * synchronization.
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

/**
 * 加载本地配置文件，提供关联ID对应
 */
public class TEStaticDataMgr {
    //单例模式
    private static TEStaticDataMgr instance;

    //存放将servicetype_XX.properties加载进来的内容
    private Properties serviceTypeProperties = new Properties();

    //构造函数
    private TEStaticDataMgr() {

    }

    //线程安全的单例取值方法
    public static synchronized TEStaticDataMgr getInstance() {
        // The method is synchronized, so concurrent first calls create only one instance.
        if (instance == null) {
            instance = new TEStaticDataMgr();
        }
        return instance;
    }

    /**
     * 输入服务ID，返回对应的服务名
     * 
     * @param serviceID 服务ID列表
     * @return Map<Integer, String>    返回存有服务ID与服务名的Map集合
     */
    public Map<Integer, String> getServiceTypeByID(List<Integer> serviceID) {
        Map<Integer, String> serviceTypeMap = new HashMap<Integer, String>();
        // An empty Properties object counts as not loaded. If loading fails or the file is empty,
        // each later call tries to load again.
        if (serviceTypeProperties.isEmpty()) {
            //加载servicetype配置文件
            loadServiceTypeProperties();
        }
        for (int i = 0; i < serviceID.size(); i++) {
            // For example, ID 3 looks up the key "serviceType[3]". An ID with no entry maps to
            // null, and a repeated ID gives one map entry.
            String key = "serviceType[" + serviceID.get(i).toString() + "]";
            String value = serviceTypeProperties.getProperty(key);
            serviceTypeMap.put(serviceID.get(i), value);
        }

        return serviceTypeMap;
    }

    /**
     * 加载servicetype的配置文件，以便两者的对应转化
     */
    private void loadServiceTypeProperties() {
        // The file name carries the current language, so a language value of "en" reads
        // servicetype_en.properties under nemgr/ngwdm/conf/wdminterface.
        String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
        String cosParamFilePath = "nemgr" + File.separator + "ngwdm" + File.separator + "conf" + File.separator + "wdminterface"
                + File.separator + "servicetype_" + LANGUAGE + ".properties";
        Reader reader = null;
        try {
            // Reading through a UTF-8 Reader keeps non-ASCII names intact. Properties.load on a
            // raw InputStream would decode the bytes as ISO-8859-1.
            reader = new InputStreamReader(TEResourceManager.getInputStream(cosParamFilePath), Charset.forName("UTF-8"));
            serviceTypeProperties.load(reader);
        } catch (IOException e) {
            // A failure is only logged. The properties stay empty, every requested ID maps to
            // null, and the next lookup tries again.
            TELogFactory.getNormalLogger().error("Load serviceTypeProperties failed!", e);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    TELogFactory.getNormalLogger().error("Close serviceTypeProperties file failed!", e);
                }
            }
        }

    }
    
    /**
     * 加载定速有关到的xml文件
     */
    public void loadCommonVelocityFile() {
        final String velocityConvertFile = "core" + File.separator + "conf" + File.separator + "xml" + File.separator
                + "model" + File.separator + "velocity_conver.xml";
        InputStream in = null;
        try {
            in = TEResourceManager.getInputStream("com.huawei.weblct.common",
                    TEResourceManager.getPath() + velocityConvertFile);

            // TEVelocityConvertor parses each element of the file. The "velocity" key given here
            // must match the key that getVelocity reads with.
            Result result = TEDataConvertManager.getInstance().addConvertFile("velocity", in,
                    new TEVelocityConvertor());
            if (result.isFailed()) {
                TELogFactory.getNormalLogger().error("TEStaticDataMgr failed to load convert file[" + velocityConvertFile + "]");
            }
        } catch (IOException e) {
            TELogFactory.getNormalLogger().error("", e);
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                TELogFactory.getNormalLogger().error("TEDataConvertManager.addConvertFile error", e);
            }
        }
    }

    /**
     * 通用组件提供的加载定速文件后，获取当前level值对应的定速值
     * @param key level值
     * @return 对应的定速值，无法获取时返回-1
     */
    public int getVelocity(int key) {
        // Stays -1 when the table has no entry for the level or the value cannot be parsed.
        int velocity = -1;
        String valueInt = TEDataConvertManager.getInstance().getConvertDate("velocity",
                String.valueOf(key));
        if (valueInt != null) {
            try {
                // Only the text before the first dot is parsed, so "10.5" gives 10. A value such
                // as "abc" is logged and leaves -1.
                velocity = Integer.parseInt(valueInt.split("\\.")[0]);
            } catch (NumberFormatException e) {
                TELogFactory.getNormalLogger().error("TEStaticDataMgr.getVelocity() failed to parser velocity", e);
            }
        }
        return velocity;
    }
}
