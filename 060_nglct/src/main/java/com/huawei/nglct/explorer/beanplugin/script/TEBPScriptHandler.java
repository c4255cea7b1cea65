/*
 * Exports the configuration of one network element (NE) as script commands. doExport checks that
 * the NE is added, reads MOs from the database as described by the shared TEBPScriptHandlerData,
 * turns each MO into one TEScriptCmd and writes a comment line followed by the commands through
 * TEScriptOperationMgr. Parameters come from the data's attribute list. Attributes of type
 * ComboObject recurse into nested data and become nested command lists. data must be set, and init
 * called to fill it through fillScriptAttrInfo, before export. doImport does nothing here.
 */
package com.huawei.nglct.explorer.beanplugin.script;

import com.huawei.nglct.cbb.script.TEScriptCmd;
import com.huawei.nglct.cbb.script.TEScriptHandler;
import com.huawei.nglct.cbb.script.TEScriptOperationMgr;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.explorer.beanplugin.TEMODBMgr;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.errinfo.TECommonResult;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.nglct.util.string.TEStringUtils;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public abstract class TEBPScriptHandler implements TEScriptHandler {
    /**
     * Shared by every read and conversion step; getMOFromDB dereferences it, so it must be set
     * before doExport.
     */
    protected TEBPScriptHandlerData data = null;

    public TEBPScriptHandlerData getData() {
        return data;
    }

    public void setData(TEBPScriptHandlerData data) {
        this.data = data;
    }

    @Override
    public int doImport(int neID, int item, List<TEScriptCmd> contents) {
        return 0;
    }

    /**
     * Returns 0 on every path, whether or not anything was written.
     */
    @Override
    public int doExport(int neID, int item) {
        int result = 0;

        // 查看网元是否存在，不存在，则不进行任何操作
        if (!TENEListMgr.getInstance().isAddedNE(neID)) {
            return result;
        }

        // 准备条件列表
        List<TEDaoNameValuePair> nvPair = new ArrayList<>();

        // 读取DB，生成script命令列表
        List<TEScriptCmd> cmdList = getCmdListFromDB(neID, item, data, nvPair);

        // Nothing at all is written when there are no commands, not even the comment line.
        if (null != cmdList && !(cmdList.isEmpty())) {
            // 写入脚本文件
            writeCmdListToScript(neID, item, cmdList);
        }

        return 0;
    }

    /**
     * The status returned by fillScriptAttrInfo is discarded.
     */
    public void init() {
        // script属性初始化
        fillScriptAttrInfo();
    }

    private void writeCmdListToScript(int neID, int item, List<TEScriptCmd> cmdList) {
        // 写命令
        if (null != cmdList && !(cmdList.isEmpty())) {
            int index = 0;
            for (TEScriptCmd cmd : cmdList) {
                // True only on the first pass, so the comment is written once, just before the
                // first command.
                if (index++ == 0) {
                    TEScriptOperationMgr.getInstance().writeComment(neID, item, getComment());
                }
                TEScriptOperationMgr.getInstance().writeCommand(neID, item, cmd);
            }
        }
    }

    protected <T> List<TEScriptCmd> getCmdListFromDB(int neID, int item, TEBPScriptHandlerData data,
            List<TEDaoNameValuePair> nvPair) {
        // 获取MO列表
        List<T> moList = getMOFromDB(neID, data, nvPair);
        // 依据MO列表，获取命令列表
        List<TEScriptCmd> cmdList = getCmdListFromMOList(neID, item, data, moList);
        return cmdList;
    }

    /**
     * rootType 1 reads board by board, one query per slot of every board of the NE; any other
     * value makes one device-level query. A null or empty query result adds nothing.
     */
    protected <T> List<T> getMOFromDB(int neID, TEBPScriptHandlerData data, List<TEDaoNameValuePair> nvPair) {
        List<T> moList = new ArrayList<>();
        // 各种数据初始化
        Class<T> classOfMO = (Class<T>) data.getMoClass();
        int rootType = data.getRootType();

        // 初始化DB管理类
        TEMODBMgr<T> dbmgr = new TEMODBMgr<>();

        // 读取DB
        if (1 == rootType) {
            // 单板级别，从DB获取该网元,所有单板配置信息
            List<TEBoard> boardList = TEConfigurationDataMgr.getInstance().getBoardList(neID);
            // 读取本单板DB的数据
            for (TEBoard board : boardList) {
                moList.addAll(getMOFromDB(neID, classOfMO, dbmgr, board.getSlotID(), nvPair));
            }
        }
        else {
            TECommonResult<List<T>> dbResult = dbmgr.getMOFromDB(neID, classOfMO, nvPair);
            // 读取设备级DB的数据
            if (null == dbResult.getReturnObject() || dbResult.getReturnObject().isEmpty()) {
                // skip
            }
            else {
                moList.addAll(dbResult.getReturnObject());
            }
        }

        return moList;
    }

    /**
     * Returns an empty list for null or empty input. Otherwise it returns whatever the conversion
     * produced, and per-MO errors in that result are not passed on.
     */
    protected <T> List<TEScriptCmd> getCmdListFromMOList(int neID, int item, TEBPScriptHandlerData data,
            List<T> moList) {
        List<TEScriptCmd> cmdList = new ArrayList<TEScriptCmd>();
        // 将MO列表，转换为命令列表
        if (moList != null && !(moList.isEmpty())) {
            // 将MO列表，转换为命令列表
            TECommonResult<List<TEScriptCmd>> tempResult = convertToCmdFromMO(neID, moList, item, data);
            cmdList = tempResult.getReturnObject();
        }
        return cmdList;
    }

    /**
     * Same as the device-level read but restricted to one slot.
     */
    protected <T> List<T> getMOFromDB(int neID, Class<T> classOfMO, TEMODBMgr<T> dbmgr, int slotID,
            List<TEDaoNameValuePair> nvPair) {
        List<T> moList = new ArrayList<>();
        TECommonResult<List<T>> dbResult = dbmgr.getMOFromDB(neID, slotID, classOfMO, nvPair);
        // 读取本单板DB的数据
        if (null == dbResult.getReturnObject() || dbResult.getReturnObject().isEmpty()) {
            // skip
        }
        else {
            moList.addAll(dbResult.getReturnObject());
        }
        return moList;
    }

    /**
     * 将MO列表中的每一个MO转换为命令，组成新的命令列表
     */
    private <T> TECommonResult<List<TEScriptCmd>> convertToCmdFromMO(int neID, List<T> moList, int item,
            TEBPScriptHandlerData data) {
        TECommonResult<List<TEScriptCmd>> result = new TECommonResult<List<TEScriptCmd>>();

        TEErrInfoReturn errRet = result.getErrInfoRet();

        List<TEScriptCmd> cmdList = new ArrayList<>();

        for (T mo : moList) {
            TECommonResult<TEScriptCmd> tempResult = convertToCmdFromMO(neID, mo, item, data);
            TEErrInfoReturn tempErrRet = tempResult.getErrInfoRet();

            // A failing MO is left out and marks the whole list with result 2, but the other MOs
            // still convert. For example, with three MOs and one failure, the list holds 2
            // commands and the result is 2.
            if (0 != tempErrRet.getResult()) {
                errRet.setResult(2);
                errRet.getErrList().addAll(tempErrRet.getErrList());
                continue;
            }

            TEScriptCmd cmd = tempResult.getReturnObject();

            if (null != cmd) {
                // 将命令放入命令列表
                cmdList.add(cmd);
            }

        }

        result.setResultObject(cmdList);

        return result;
    }

    /**
     * Builds one command whose code is the export item and whose parameters follow data's
     * attribute list, in the order attributes were registered.
     */
    protected <T> TECommonResult<TEScriptCmd> convertToCmdFromMO(int neID, T mo, int item, TEBPScriptHandlerData data) {
        TECommonResult<TEScriptCmd> result = new TECommonResult<>();

        TEErrInfoReturn errRet = result.getErrInfoRet();

        TEScriptCmd scriptCmd = new TEScriptCmd();
        // 设置command 操作码
        scriptCmd.setCmdCode(item);

        // 获取映射表
        TECommonResult<Map<String, String>> getResult = this.getScriptAttrValueInfo(neID, mo, data);

        TEErrInfoReturn tempErrRet = getResult.getErrInfoRet();

        if (0 != tempErrRet.getResult()) {
            errRet.setResult(2);
            errRet.getErrList().addAll(tempErrRet.getErrList());
            return result;
        }

        Map<String, String> attrNameValueMap = getResult.getReturnObject();

        // Returns with no command set, so the caller sees a null command and skips this MO.
        if (null == attrNameValueMap || attrNameValueMap.isEmpty()) {
            return result;
        }
        for (String attrName : data.getAttrNameList()) {
            String attrValue = attrNameValueMap.get(attrName);
            String attrType = data.getAttrNameTypeMap().get(attrName);

            // Empty values are dropped, except for ComboObject attributes: these have no MO
            // attribute of their own, so their value is normally absent.
            if ((null == attrValue || attrValue.isEmpty()) && !"ComboObject".equalsIgnoreCase(attrType)) {
                continue;
            }
            if (isInvalidValue(attrName,attrValue)) {
                continue;
            }
            // 将属性放入command参数列表
            if ("int".equalsIgnoreCase(attrType)) {
                addIntPara(scriptCmd, attrName, attrValue);
            }
            else if ("String".equalsIgnoreCase(attrType)) {
                addStringPara(data, scriptCmd, attrName, attrValue);
            }
            else if ("ComboObject".equalsIgnoreCase(attrType)) {
                addComboObject(mo, attrNameValueMap, neID, item, data, scriptCmd, attrName);
            }
            // 忽略其他类型
        }

        result.setResultObject(scriptCmd);
        return result;
    }
    
    /**
     * Hook for subclasses; by default no value is rejected.
     */
    protected boolean isInvalidValue(String attrName, String attrValue) {
        return false;
    }

    /**
     * Adds nothing when no nested data is registered for the name. For device-level nested data
     * (rootType 0), it exports the nested MOs across the whole NE. Otherwise it reads the slot
     * from this MO's attribute named by slotidAttrName, and gets -1 when that value is not a
     * number. The nested list becomes the parameter only when it is non-empty.
     */
    protected <T> void addComboObject(T mo, Map<String, String> attrNameValueMap, int neID, int item,
            TEBPScriptHandlerData data, TEScriptCmd scriptCmd, String attrName) {
        TEBPScriptHandlerData comData = data.getAttrNameComboObjectMap().get(attrName);
        if (null != comData) {
            List<TEScriptCmd> cmdList = new ArrayList<>();

            if (comData.getRootType() == 0) {
                List<TEDaoNameValuePair> nvPair = new ArrayList<>();
                cmdList.addAll(getCmdListFromDB(neID, item, comData, nvPair));
            }
            else {
                int slotID = this.getAttrValueInt(attrNameValueMap, comData.getSlotidAttrName());
                TEMODBMgr<T> dbmgr = new TEMODBMgr<>();
                List<T> moList = new ArrayList<>();
                List<TEDaoNameValuePair> nvPair = new ArrayList<>();
                moList.addAll(getMOFromDB(neID, (Class<T>) comData.getMoClass(), dbmgr, slotID, nvPair));
                cmdList.addAll(getCmdListFromMOList(neID, item, comData, moList));
            }

            if (null != cmdList && !(cmdList.isEmpty())) {
                scriptCmd.addPara(attrName, cmdList);
            }
        }
    }

    protected void addStringPara(TEBPScriptHandlerData data, TEScriptCmd scriptCmd, String attrName, String attrValue) {
        boolean isQuete = false;
        // Quoting defaults to off when no flag is registered for the attribute.
        Boolean isQueteObj = data.getAttrNameIsQueteMap().get(attrName);
        if (null != isQueteObj) {
            isQuete = isQueteObj;
        }
        scriptCmd.addPara(attrName, attrValue, isQuete, false);
    }

    protected void addIntPara(TEScriptCmd scriptCmd, String attrName, String attrValue) {
        // Integer.parseInt throws NumberFormatException for a non-numeric value, and nothing here
        // catches it.
        scriptCmd.addPara(attrName, Integer.parseInt(attrValue), false, false);
    }

    /**
     * 获取所有属性的名称、值信息，并放入一个列表
     */
    private <T> TECommonResult<Map<String, String>> getScriptAttrValueInfo(int neID, T mo,
            TEBPScriptHandlerData scriptHandlerData) {
        TECommonResult<Map<String, String>> result = new TECommonResult<Map<String, String>>();

        // Hashtable rejects null values, which is why null script values are skipped below. The
        // map under construction is passed to the hook, so an override can read values of
        // attributes listed earlier.
        Map<String, String> attrNameValueMap = new Hashtable<String, String>();

        for (String attrName : scriptHandlerData.getAttrNameList()) {
            String moAttrName = getMOAttrName(scriptHandlerData, attrName);
            String moAttrValue = null;
            String scriptAttrValue = null;
            if (null != moAttrName) {
                moAttrValue = TEMODBMgr.getMOAttrValue(mo, moAttrName);
            }
            scriptAttrValue = getScriptAttrValueFromMO(neID, mo, attrNameValueMap, attrName, moAttrValue);
            if (null != scriptAttrValue) {
                attrNameValueMap.put(attrName, scriptAttrValue);
            }
        }

        result.setResultObject(attrNameValueMap);

        return result;
    }

    protected String getMOAttrName(TEBPScriptHandlerData scriptHandlerData, String attrName) {
        return scriptHandlerData.getAttrNameMOAttrNameMap().get(attrName);
    }

    /**
     * Returns -1 when the value is missing or fails TEStringUtils.isNumber.
     */
    protected int getAttrValueInt(Map<String, String> attrNameValueMap, String attrName) {
        int intValue = -1;
        String str = attrNameValueMap.get(attrName);
        if (TEStringUtils.isNumber(str)) {
            intValue = Integer.parseInt(str);
        }
        return intValue;
    }

    protected abstract String getComment();

    /**
     * By default it passes the MO value through unchanged, null included; subclasses override it
     * to derive or convert the value.
     */
    protected <T> String getScriptAttrValueFromMO(int neID, T mo, Map<String, String> attrNameValueMap, String attrName,
            String moAttrValue) {
        
        if(null == moAttrValue) {
            return null;
        }else {
            return moAttrValue;
        }
    }

    /**
     * 初始化script属性
     */
    protected abstract TEErrInfoReturn fillScriptAttrInfo();

    /**
     * 按宏映射表转换script属性值
     */
    protected String convertScriptAttrValue(String scriptAttrValue, Map<String, String> valueMacroMap) {
        // Returns the input unchanged when it is null or empty or when the map is empty. Otherwise
        // it returns the mapped value, which is null when the value has no entry.
        if (null == scriptAttrValue || scriptAttrValue.isEmpty() || valueMacroMap.isEmpty()) {
            return scriptAttrValue;
        }
        String tempStr = valueMacroMap.get(scriptAttrValue);
        return tempStr;
    }
}
