/*
 * Maps script item numbers to handler class names read from scripthandlermapping.xml, then builds
 * the handler chosen for a given network element. The singleton parses the file once when it is
 * constructed. Each handler element becomes a HandlerConf, stored in handlerConfs under its item,
 * which holds DeviceAdapters, which in turn hold VersionAdapters. A lookup takes the NE's type and
 * version, walks HandlerConf, then DeviceAdapter, then VersionAdapter to pick a class name, and
 * instantiates that class by reflection. Version attributes such as "1.0,2.0-3.0" are split into
 * single versions and ranges, which DeviceVersion checks.
 */
package com.huawei.nglct.cbb.script;

import com.huawei.nglct.core.startup.TEWNEMgrJniLogFactory;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.slf4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

class TEScriptHandlerMgr
{
    private static final String SCRIPTHANDLERMAPPING_FILENAME = "scripthandlermapping.xml";

    private static final String VERSIONATTRIBUTE = "version";

    private static final String VERSIONADAPTERTAG = "versionadapter";

    private static final String DEVICETYPEATTRIBUTE = "devicetype";

    private static final String ADAPTERTAG = "adapter";

    private static final String CLASSATTRIBUTE = "class";
    
    private static final String ISRESTORENEDATA ="isRestoreNeData";

    private static final String ITEMATTRIBUTE = "item";

    private static final String HANDLERTAG = "handler";

    private static final String CONTINOUSVERSPLIT = "-";

    private static final String VER_SPLIT_STR = ",";
    
    private static final String SCRIPT_DIR_NAME = "script";

    private static Logger embededWnemgrLogger = TEWNEMgrJniLogFactory.getLogger(TEScriptHandlerMgr.class.getName());

    /**
     * Declared after the static logger so that the logger already exists when this initializer
     * runs the constructor, which logs.
     */
    private static TEScriptHandlerMgr instance = new TEScriptHandlerMgr();

    private TEScriptHandlerMgr()
    {
        // Any exception from init is only logged, for example a NumberFormatException from a
        // non-numeric item or devicetype. handlerConfs keeps whatever entries were stored before
        // the failure.
        try
        {
            init();
        } catch (Exception e)
        {
            embededWnemgrLogger.error("", e);
        }
    }

    private void init()
    {
        // The path is the resource path, a separator, CONFIG_PROFILE_PATH, "script", a separator,
        // then the file name; no separator is added between CONFIG_PROFILE_PATH and "script".
        StringBuffer filePath = new StringBuffer(TEResourceManager.getPath()).append(File.separator).append(
                TEPathManager.CONFIG_PROFILE_PATH).append(SCRIPT_DIR_NAME).append(File.separator).append(
                SCRIPTHANDLERMAPPING_FILENAME);

        embededWnemgrLogger.info("script conf file path!->" + filePath);
        File file = TEResourceManager.getFileByName(filePath.toString());
        // If the file is absent, no handlers are loaded and every later getHandler returns null.
        if (null == file || !file.exists())
        {
            embededWnemgrLogger.info("script conf file not exists!->" + filePath);
            return;
        }

        embededWnemgrLogger.info("begin to load script handler conf->" + file.getName());
        DocumentBuilderFactory builderFactory = null;
        DocumentBuilder builder = null;
        Document doc = null;
        try
        {
            // The parser refuses any DOCTYPE declaration and does not resolve external general or
            // parameter entities. A file that contains a DOCTYPE fails to parse; the error is
            // logged at info level and no handlers are loaded.
            builderFactory = DocumentBuilderFactory.newInstance();
            builderFactory.setExpandEntityReferences(false);
            builderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);

            builderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            builderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

            builder = builderFactory.newDocumentBuilder();

            doc = builder.parse(file);
        } catch (Exception e)
        {
            embededWnemgrLogger.info("", e);
            return;
        }

        if (null == doc)
        {
            embededWnemgrLogger.info("parse script handler failed....");
            return;
        }

        // Matches handler elements at any depth, in document order; a later element with the same
        // item replaces the earlier one in handlerConfs.
        NodeList handlers = doc.getElementsByTagName(HANDLERTAG);

        int iSize = handlers.getLength();
        for (int i = 0; i < iSize; i++)
        {
            Element cmdElement = (Element) handlers.item(i);
            HandlerConf key = new HandlerConf();
            processHandlerConf(cmdElement, key);
        }
    }

    /**
     * Class choice for one device type; hcls applies to every version when no version adapters are
     * attached.
     */
    private class DeviceAdapter
    {
        int devicetype;

        String hcls;

        List<VersionAdapter> verAdapters = new ArrayList<VersionAdapter>();

        void addVersionAdapter(VersionAdapter adapter)
        {
            verAdapters.add(adapter);
        }

        boolean checkDeviceType(int type)
        {
            return type == devicetype;
        }

        /**
         * The first version adapter, in file order, whose versions include the given version wins;
         * null means none matched. Example: adapters "10-20"→A then "15"→B give A for version 15.
         */
        String getHandlerClassName(int version)
        {
            String cls = hcls;
            if (verAdapters.isEmpty())
            {
                return hcls;
            }
            for (VersionAdapter veradapter : verAdapters)
            {
                if (veradapter.checkVersion(version))
                {
                    cls = veradapter.hcls;
                    return cls;
                }
            }
            return null;
        }
    }

    /**
     * processVersionAdapter calls parseVersion before adding the adapter, so version is set on
     * every adapter a lookup can reach.
     */
    private class VersionAdapter
    {
        DeviceVersion version;

        String hcls;

        boolean checkVersion(int ver)
        {
            return version.checkVersion(ver);
        }

        void parseVersion(String verStr)
        {
            if (null == version)
            {
                version = new DeviceVersion();
            }
            version.parseVersion(verStr);
        }
    }

    /**
     * One handler element: its item number, default class, restore flag and per-device overrides.
     */
    private class HandlerConf
    {
        int item;

        String hcls;
        
        boolean isRestoreNeData = false;

        List<DeviceAdapter> devAdapters = new ArrayList<DeviceAdapter>();

        void addDeviceAdapter(DeviceAdapter adapter)
        {
            devAdapters.add(adapter);
        }

        /**
         * With no device adapters, the result is hcls. Otherwise only the first adapter whose type
         * matches is consulted. If that adapter's version lookup gives null, the loop breaks and
         * null is returned without trying later adapters. If no adapter matches the type, the
         * result is also null, not hcls. Example: adapters for types 1 and 2, asked for type 3,
         * give null.
         */
        String getHandlerClassName(int type, int version)
        {
            String cls = hcls;
            if (devAdapters.isEmpty())
            {
                return cls;
            }
            for (DeviceAdapter devadapter : devAdapters)
            {
                if (devadapter.checkDeviceType(type))
                {
                    cls = devadapter.getHandlerClassName(version);
                    if (cls == null)
                    {
                        break;
                    }
                    return cls;
                }
            }
            return null;
        }
    }

    private void processHandlerConf(Element handlerElement, HandlerConf key)
    {
        // DOM getAttribute returns "" for an absent attribute, so a missing item makes
        // Integer.parseInt throw, which aborts init.
        String item = handlerElement.getAttribute(ITEMATTRIBUTE);
        String cls = handlerElement.getAttribute(CLASSATTRIBUTE);
        String isRestoreNeData = handlerElement.getAttribute(ISRESTORENEDATA);

        key.item = Integer.parseInt(item);
        key.hcls = cls;
        // Only a case-insensitive "true" sets the flag; empty, "false" or any other text leaves it
        // false.
        if (isRestoreNeData == null || isRestoreNeData.isEmpty() || "false".equalsIgnoreCase(isRestoreNeData))
        {
            key.isRestoreNeData = false;
        }else if("true".equalsIgnoreCase(isRestoreNeData))
        {
            key.isRestoreNeData = true;
        }
        
        // Stored before its adapters are attached; the map holds this same object, so the adapters
        // added below are visible through it.
        handlerConfs.put(key.item, key);
        embededWnemgrLogger.info("Script when put the key.item->" + key.item);
        // Searches all descendants, so adapter elements nested at any depth under this handler are
        // attached to it.
        NodeList adapters = handlerElement.getElementsByTagName(ADAPTERTAG);
        int size = adapters.getLength();
        for (int i = 0; i < size; i++)
        {
            Element adapterElement = (Element) adapters.item(i);
            processHandlerDeviceAdapter(adapterElement, key);
        }
    }

    private void processHandlerDeviceAdapter(Element adapterElement, HandlerConf key)
    {
        String device = adapterElement.getAttribute(DEVICETYPEATTRIBUTE);
        if (device == null)
        {
            return;
        }
        // An absent class attribute yields "", not null, so the adapter keeps ""; getHandler later
        // replaces "" with the handler's class.
        String cls = adapterElement.getAttribute(CLASSATTRIBUTE);
        if (null == cls)
        {
            cls = key.hcls;
        }
        DeviceAdapter adapter = new DeviceAdapter();
        adapter.devicetype = Integer.parseInt(device);
        adapter.hcls = cls;
        key.addDeviceAdapter(adapter);

        // Each versionadapter descendant of this adapter adds one version rule, in document order.
        NodeList adapters = adapterElement.getElementsByTagName(VERSIONADAPTERTAG);
        int iSize = adapters.getLength();
        for (int i = 0; i < iSize; i++)
        {
            Element versionElement = (Element) adapters.item(i);
            processVersionAdapter(versionElement, adapter);
        }
    }

    private void processVersionAdapter(Element versionElement, DeviceAdapter adapter)
    {
        String version = versionElement.getAttribute(VERSIONATTRIBUTE);
        // A versionadapter with no version attribute is skipped entirely, class included.
        if (version == null || version.equals(""))
        {
            return;
        }
        String cls = versionElement.getAttribute(CLASSATTRIBUTE);
        // An empty class here falls back to the device adapter's class, which may itself be "".
        if (null == cls || cls.isEmpty())
        {
            cls = adapter.hcls;
        }
        VersionAdapter verAdapter = new VersionAdapter();
        verAdapter.hcls = cls;
        embededWnemgrLogger.info("parse ver " + version);
        verAdapter.parseVersion(version);
        adapter.addVersionAdapter(verAdapter);
    }

    static TEScriptHandlerMgr getInstance()
    {
        return instance;
    }

    /**
     * Keyed by each handler's item attribute; filled only during construction, then read by both
     * lookups.
     */
    private Map<Integer, HandlerConf> handlerConfs = new HashMap<Integer, HandlerConf>();

    TEScriptHandler getHandler(int neID, int item)
    {
        embededWnemgrLogger.debug("Script The item is: " + item);
        HandlerConf key = handlerConfs.get(item);
        
        embededWnemgrLogger.debug("Get script The item key is: " + key);
        return getHandler(neID, key);
    }

    /**
     * Expects item to have an entry; for an unknown item key is null and reading its field throws
     * NullPointerException.
     */
    boolean isRestoreNeDataItem(int item)
    {
        HandlerConf key = handlerConfs.get(item);
        return key.isRestoreNeData;
    }
    
    private TEScriptHandler getHandler(int neID, HandlerConf key)
    {
        // An unknown neID gives null before the item's configuration is even checked.
        TENE neobj = TENEListMgr.getInstance().getNE(neID);

        if (neobj == null)
        {
            return null;
        }
        long version = neobj.getShowOrHostVersion();
        int type = neobj.getNEType();

        if (null == key)
        {
            return null;
        }

        // The long version is narrowed to int, keeping only its low 32 bits.
        String cls = key.getHandlerClassName(type, (int) version);
        if (cls == null)
        {
            return null;
        }
        // "" comes from an adapter element that had no class attribute; the handler-level class is
        // used instead.
        if (cls.equals(""))
        {
            cls = key.hcls;
        }

        Object obj = null;
        try
        {
            // Creates a new instance on every call through the no-argument constructor; any
            // reflection failure is logged and gives null. The cast runs outside the try, so a
            // class that is not a TEScriptHandler throws ClassCastException to the caller.
            obj = Class.forName(cls).newInstance();
        } catch (Exception e)
        {
            embededWnemgrLogger.error("class is not found:" + cls);
            return null;
        }
        return (TEScriptHandler) obj;
    }

    private interface VersionChecker
    {
        boolean checkVersion(int ver);
    }

    private interface VersionParser
    {
        boolean fit(String ver);

        void parseVersion(String ver);
    }

    /**
     * A version matches if either the exact-version list or the range list accepts it.
     */
    private final class DeviceVersion
    {
        SingleVersionRange singlevers = new SingleVersionRange();

        ContinousVersion verranges = new ContinousVersion();

        VersionChecker[] checkers = new VersionChecker[] {singlevers, verranges};

        VersionParser[] parsers = new VersionParser[] {singlevers, verranges};

        boolean checkVersion(int version)
        {
            boolean result = false;
            for (VersionChecker checker : checkers)
            {
                if (null != checker && checker.checkVersion(version))
                {
                    result = true;
                    break;
                }
            }
            return result;
        }

        /**
         * Splits on "," and gives each token to the first parser whose fit accepts it: tokens
         * without "-" are single versions, tokens with "-" are ranges. Example: "1.0,2.0-3.0" adds
         * single 10 and range 20..30. Tokens are not trimmed, so " 2.0" makes parseInt throw.
         */
        void parseVersion(String version)
        {
            String[] vers = version.split(VER_SPLIT_STR);
            for (String ver : vers)
            {
                for (VersionParser parser : parsers)
                {
                    if (parser.fit(ver))
                    {
                        parser.parseVersion(ver);
                        break;
                    }
                }
            }

        }
    }

    /**
     * Exact versions kept in an int array that grows by incstep.
     */
    private class SingleVersionRange implements VersionChecker, VersionParser
    {
        @Override
        public boolean checkVersion(int version)
        {
            boolean result = null == versions;
            if (result)
            {
                return result;
            }
            // Linear scan that stops at the first element equal to version.
            for (int v : versions)
            {
                if (v == version)
                {
                    result = (v == version);
                    break;
                }
            }
            return result;
        }

        int incstep = 4;

        int[] versions = new int[incstep];

        int vc = 0;

        @Override
        public void parseVersion(String version)
        {
            // vc is advanced before the store, and encapcity first grows the array to vc +
            // incstep, so index vc is in bounds; the first value goes to index 1.
            vc++;
            encapcity();
            versions[vc] = VersionUtil.singleVersionStr2Int(version);
        }

        private void encapcity()
        {
            // Worked sizes: length 4 with vc 1 grows to 5, then vc 2 grows to 6, so the array
            // grows on each call.
            if (versions.length >= vc)
            {
                int[] nv = new int[vc + incstep];
                System.arraycopy(versions, 0, nv, 0, versions.length);
                versions = nv;
            }
        }

        @Override
        public boolean fit(String version)
        {
            boolean result = null != version;
            if (result)
            {
                result = !version.contains(CONTINOUSVERSPLIT);
            }
            return result;
        }
    }

    static class VersionUtil
    {
        static int singleVersionStr2Int(String version)
        {
            // Dots are stripped before parsing: "3.10.2" gives 3102 and "7" gives 7; any other
            // non-digit throws NumberFormatException.
            return Integer.parseInt(version.replaceAll("\\.", ""));
        }
    }

    /**
     * Inclusive bounds; the constructor orders them, so "30-20" covers the same values as "20-30".
     */
    private class Range
    {
        final int min;

        final int max;

        Range(int l, int r)
        {
            min = Math.min(l, r);
            max = Math.max(l, r);
        }

        boolean isIn(int value)
        {
            return value <= max && value >= min;
        }
    }

    /**
     * Version ranges kept in an array that grows by incstep; checkVersion skips null slots.
     */
    private class ContinousVersion implements VersionChecker, VersionParser
    {
        @Override
        public boolean checkVersion(int ver)
        {
            boolean result = false;
            for (Range r : rs)
            {
                if (r != null)
                {
                    if (r.isIn(ver))
                    {
                        result = true;
                        break;
                    }
                }
            }
            return result;
        }

        int incstep = 4;

        Range[] rs = new Range[4];

        int vc = 0;

        @Override
        public void parseVersion(String version)
        {
            // Splits at the first "-": "1.0-2.0" gives 10 and 20. With "1-2-3" the right part
            // "2-3" fails to parse.
            int index = version.indexOf(CONTINOUSVERSPLIT);
            String left = version.substring(0, index);
            String right = version.substring(index + 1);
            int leftv = VersionUtil.singleVersionStr2Int(left);
            int rightv = VersionUtil.singleVersionStr2Int(right);
            Range r = new Range(leftv, rightv);
            addRange(r);
        }

        /**
         * Stores at index vc and then advances it, so ranges fill from index 0.
         */
        private void addRange(Range r)
        {
            encapcity();
            rs[vc] = r;
            vc++;
        }

        private void encapcity()
        {
            // Length 4 with vc 0 copies into a new array of 4; vc 1 gives 5, and so on.
            if (rs.length >= vc)
            {
                Range[] nv = new Range[vc + incstep];
                System.arraycopy(rs, 0, nv, 0, rs.length);
                rs = nv;
            }
        }

        @Override
        public boolean fit(String version)
        {
            boolean result = null != version;
            if (result)
            {
                result = version.contains(CONTINOUSVERSPLIT);
            }
            return result;
        }

    }
}
