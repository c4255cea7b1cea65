/*
 * Keeps the process-wide registry of class definitions, keyed by class name, and locates mapping
 * files on demand. The List form of parseHbnFile only indexes the .hbm.xml files under the given
 * directories. findPO then parses a class's file, or an ancestor's, the first time that class is
 * asked for, and the parser registers each class it builds through addPO. The File[] form instead
 * parses every mapping file at once. All reads and writes of the class map happen under that map's
 * lock.
 */
package com.huawei.nglct.db.jni.hbnconfiguration;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class POConfiguration implements PODefinitionContainer {

    private static final String HBNCFG_SUFFIX = ".hbm.xml";

    private static POConfiguration instance = new POConfiguration();

    static POConfiguration getInstance() {
        return instance;
    }

    /**
     * Maps a lower-cased mapping file name to its file; a later file with the same name in another
     * directory replaces the earlier one.
     */
    private Map<String, File> fileMap = new HashMap<>();

    private PODefinitionParser parser = new SaxPODefinitionParser();

    private Map<String, IPOClass> classes = new HashMap<>();

    private Map<String, IPOCollection> collections = new HashMap<>();

    private POConfiguration() {

    }

    void parseHbnFile(List<String> dirs) throws Exception {

        if (null == dirs || dirs.isEmpty()) {
            return;
        }

        File[] fs = new File[dirs.size()];

        int findex = 0;

        for (String dir : dirs) {

            File f = new File(dir);
            // Paths that are not existing directories are skipped without error, and a null or
            // empty list does nothing.
            if (!f.isDirectory()) {
                continue;
            }

            ListFile(f);

            fs[findex++] = f;
        }
    }

    public void parseHbnFile(File[] fs) throws Exception {

        if (null == fs) {
            return;
        }
        if (0 == fs.length) {
            return;
        }

        for (File f : fs) {
            addDirectory(f);
        }
    }

    private void addDirectory(File dir) throws Exception {
        // Walks the tree depth-first and parses each .hbm.xml file as soon as it is met; a
        // directory whose listing comes back null is skipped.
        if (!dir.isDirectory()) {
            return;
        }

        File[] files = dir.listFiles();

        if (null == files) {
            return;
        }
        for (int i = 0; i < files.length; i++) {

            if (files[i].isDirectory()) {
                addDirectory(files[i]);
                continue;
            }

            if (files[i].getName().endsWith(HBNCFG_SUFFIX)) {

                parseHbnCfgFile(files[i]);
            }

        }
    }

    private void ListFile(File dir) {
        if (!dir.isDirectory()) {
            return;
        }

        File[] files = dir.listFiles();

        if(null == files) {
            return;
        }
        for (int i = 0; i < files.length; i++) {

            if (files[i].isDirectory()) {
                ListFile(files[i]);
                continue;
            }

            if (files[i].getName().endsWith(HBNCFG_SUFFIX)) {

                // The suffix check is case-sensitive, but the key is lower-cased to match what
                // clsName2HbnFileName produces.
                this.fileMap.put(files[i].getName().toLowerCase(), files[i]);
            }

        }

    }

    private void parseHbnCfgFile(File file) throws Exception {

        this.parseHbnCfgFile_Sax(file);
    }

    private void parseHbnCfgFile_Sax(File file) throws Exception {

        this.parser.parseFile(file, this);
    }

    /**
     * Looks up a PO class, parsing its mapping file (or the nearest superclass's) on first use.
     */
    @SuppressWarnings("rawtypes")
    private IPOClass getPOClass(String clsname) throws Exception {
        // The lock is held through the whole lookup and parse. addPO and containsPO take the same
        // lock, and because Java locks are reentrant, the parser can call them, and even findPO
        // for a parent class, on this thread without deadlock.
        synchronized (this.classes) {
            IPOClass cls = this.classes.get(clsname);

            if (null == cls) {

                String newname = clsname;

                File f = null;

                String shortName = this.clsName2HbnFileName(clsname);

                f = this.fileMap.get(shortName);

                // Walks up the superclass chain until a mapped ancestor is found. For example,
                // with no userpo.hbm.xml for a.b.UserPO but a superclass a.b.BasePO,
                // basepo.hbm.xml is parsed. This needs the class to be loadable, and reaching
                // Object or a missing superclass throws.
                while (f == null) {

                    Class c = Class.forName(newname);
                    Class s = c.getSuperclass();

                    if ((s == null) || (s == Object.class)) {
                        throw new Exception("请检查是否有此PO的配置文件：->" + newname);
                    }

                    newname = s.getName();

                    shortName = this.clsName2HbnFileName(newname);

                    f = this.fileMap.get(shortName);
                }

                if (f.exists()) {

                    this.parseHbnCfgFile(f);

                }
            }
            // The map is read again after parsing; the result is null if the parsed file did not
            // register clsname, e.g. an ancestor's file that does not list this class.
            cls = this.classes.get(clsname);
            return cls;
        }
    }

    /**
     * Maps a class name to its lower-case mapping file name.
     */
    private String clsName2HbnFileName(String clsname) {

        // Takes the text after the last dot, so a.b.UserPO gives userpo.hbm.xml; a name with no
        // dot (lastIndexOf gives -1, plus one is 0) is used whole.
        String shortName = clsname.substring(clsname.lastIndexOf(".") + 1);
        shortName = shortName + HBNCFG_SUFFIX;
        shortName = shortName.toLowerCase();
        return shortName;
    }

    @Override
    public void addCollection(IPOCollection collection) {

    }

    @Override
    public void addPO(IPOClass c) {
        synchronized (this.classes) {
            this.classes.put(c.getName(), c);
        }
    }

    @Override
    public boolean containsPO(String clzName) {
        synchronized (this.classes) {
            return this.classes.containsKey(clzName);
        }
    }

    @Override
    public IPOCollection findCollection(String pcname) {

        return this.collections.get(pcname);
    }

    /* (non-Javadoc)
     * @see com.huawei.nglct.db.jni.hbnconfiguration.PODefinitionContainer#findPO(java.lang.String)
     */
    @Override
    public IPOClass findPO(String poName) throws Exception {
        return this.getPOClass(poName);
    }

}
