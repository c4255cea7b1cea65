/*
 * Holds the version-adaptation tables built from XML (device-to-adaptation map, function-ID name
 * map and implementation map) plus a success flag. loadFile starts a fresh parse state and parses
 * the top file through parseVAXMLFile. That method creates one TEVAXMLParser per file, sharing
 * this object and the state, and loadFile then makes sure FUNC_MACRO has an ID.
 */
package com.huawei.nglct.cbb.objselect;

import java.util.HashMap;
import java.util.Map;

/**
 * 这个类包含版本适配相关的信息（从适配文件中读取），以及转换功能ID时需要的信息
 */
public class TEVerAdapterInfo {
    
    /**
     * Default ID registered for FUNC_MACRO only when the parsed files did not define it.
     */
    private static final int FUNC_ID = 8412;
    private static final String FUNC_MACRO = "TE_FUNC_CFG_NGWDM_MSSNCP";

    private Map<TEDevInfo, TEDevVA> devVAMap = new HashMap<TEDevInfo, TEDevVA>();
    private Map<String, TEObjSelIF> implPtrMap = new HashMap<String, TEObjSelIF>();
    private Map<String, Integer> funcIDMap = new HashMap<String, Integer>();
    private boolean initResult;

    public TEVerAdapterInfo() {
        devVAMap.clear();
        funcIDMap.clear();
    }

    public Map<TEDevInfo, TEDevVA> getDevVAMap() {
        return devVAMap;
    }

    public Map<String, TEObjSelIF> getImplPtrMap() {
        return implPtrMap;
    }

    public Map<String, Integer> getFuncIDMap() {
        return funcIDMap;
    }
    
    public void setInitResult(boolean initResult) {
        this.initResult = initResult;
    }

    public boolean getInitResult() {
        return initResult;
    }
    
    /**
     * 通过xml文件装载版本适配信息
     *
     * @param fileName 文件名
     * @return 装载成功 0，否则 -1
     */
    public int loadFile(String fileName) {
        // The flag is set true first because parseVAXMLFile and parseFile do nothing while it is
        // false; parse errors clear it. The maps are not cleared here, so a second call adds to
        // earlier tables.
        initResult = true;
        TEVACurState vaCurState = new TEVACurState();
        vaCurState.curDevInfo.neType = 0;
        vaCurState.curFuncID = 0;
        vaCurState.curFuncHasSupportRecord = false;
        vaCurState.curIFName = TEVAXMLParser.NULL_STRING;
        vaCurState.curImplName = TEVAXMLParser.NULL_STRING;
        vaCurState.curImplHasSupportRecord = false;

        parseVAXMLFile(fileName, this, vaCurState);
        // A file's own definition of FUNC_MACRO wins over the built-in FUNC_ID.
        Integer funcid = funcIDMap.get(FUNC_MACRO);
        if (funcid == null) {
            funcIDMap.put(FUNC_MACRO, FUNC_ID);
        }
        return initResult ? 0 : -1;
    }
    
    public static void parseVAXMLFile(String fileName,
        TEVerAdapterInfo verAdapterInfo, TEVACurState vaCurState) {
        // Once any file has failed, further files, including nested includes, are skipped.
        if (!verAdapterInfo.getInitResult()) {
            return;
        }
        TEVAXMLParser parser = new TEVAXMLParser(verAdapterInfo, vaCurState);
        if (!parser.parseFile(fileName)) {
            verAdapterInfo.setInitResult(false);
        }
    }
}
