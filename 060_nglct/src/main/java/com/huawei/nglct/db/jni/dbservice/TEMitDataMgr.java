package com.huawei.nglct.db.jni.dbservice;

import com.huawei.nglct.core.startup.TEWNEMgrJniLogFactory;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;

/**
 * Where the PO classes of the embedded NE manager stand in its managed-object tree (MIT): the
 * name of the managed object (CMO) each PO class maps to and the root it lies under. Read by
 * init() from conf/jni/mit/mitdata.properties, one line per PO class:
 * &lt;PO class&gt;=&lt;CMO name&gt;,&lt;root in MIT&gt;.
 */
public final class TEMitDataMgr
{
    private static final String MIT_FILE = "jni" + File.separator + "mit" + File.separator + "mitdata.properties";

    private static final TEMitDataMgr INSTANCE = new TEMitDataMgr();

    private static Logger log = TEWNEMgrJniLogFactory.getLogger(TEMitDataMgr.class.getName());

    /**
     * Concurrent maps let lookups run while init fills them. init never clears them, so a second
     * call only adds or overwrites entries.
     */
    private final Map<String, String> cmoNames = new ConcurrentHashMap<String, String>();

    private final Map<String, Integer> roots = new ConcurrentHashMap<String, Integer>();

    private TEMitDataMgr()
    {
    }

    public static TEMitDataMgr getInstance()
    {
        return INSTANCE;
    }

    /**
     * Loads the MIT data of the PO classes; a missing file leaves the data empty.
     */
    public static void init() throws Exception
    {
        File file = new File(TEResourceManager.getPath() + File.separator + TEPathManager.CONFIG_PROFILE_PATH
            + MIT_FILE);
        // else the one shipped on the class path, as the PO mappings (conf/jni/po)
        InputStream in = file.exists() ? new FileInputStream(file)
            : TEMitDataMgr.class.getResourceAsStream("/conf/" + MIT_FILE.replace(File.separatorChar, '/'));
        // Only the class path lookup can give null; FileInputStream throws if the file can't be
        // opened.
        if (null == in)
        {
            log.info("mit data file not exists->" + file);
            return;
        }
        Properties props = new Properties();
        // Closes the stream even when load fails.
        try (in)
        {
            props.load(in);
        }
        for (String poName : props.stringPropertyNames())
        {
            // For example, the line Foo=Bar, 3 maps Foo to CMO name Bar and root 3. A value with
            // no comma throws at values[1], and a non-numeric root throws NumberFormatException;
            // entries put before it stay.
            String[] values = props.getProperty(poName).split(",");
            INSTANCE.cmoNames.put(poName, values[0].trim());
            INSTANCE.roots.put(poName, Integer.valueOf(values[1].trim()));
        }
    }

    /**
     * The CMO name of a PO class, null if it has none.
     */
    @SuppressWarnings("rawtypes")
    public String getCMONameByClassName(Class poClass)
    {
        // Keyed by Class.getName, so a nested PO class must appear as Outer$Inner in the file.
        return cmoNames.get(poClass.getName());
    }

    /**
     * The root in the MIT a PO class lies under, -1 if unknown.
     */
    @SuppressWarnings("rawtypes")
    public int getRootInmit(Class poClass)
    {
        Integer root = roots.get(poClass.getName());
        return null == root ? -1 : root.intValue();
    }
}
