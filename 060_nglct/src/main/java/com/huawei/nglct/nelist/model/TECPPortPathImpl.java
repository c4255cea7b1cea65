/*
 * Keeps port path records in memory, grouped first by NE type and then by circuit pack type.
 * addSDHCPPortPathPara stores the records, and getSDHCPPortPathPara reads them back. When nothing
 * is held yet for an NE type, getSDHCPPortPathPara first has SDXMLInterpreterMgr parse ne_path.xml
 * under the resource path. loadNgwdmNeStaticData is a separate static entry point that passes the
 * same relative path to TELoadDataUtil.
 */
package com.huawei.nglct.nelist.model;

import com.huawei.nglct.cbb.xmlinterpreter.SDXMLInterpreterMgr;
import com.huawei.nglct.cbb.xmlinterpreter.TELoadDataUtil;
import com.huawei.nglct.nelist.model.circuitpack.TECPPortPathRecord;
import com.huawei.nglct.util.xml.TEResourceManager;
import com.huawei.trans.util.pnp.AbstractSDMgrImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TECPPortPathImpl extends AbstractSDMgrImpl {

    /**
     * The outer key is the NE type and the inner key is the circuit pack type; each list holds
     * records that differ by equals, in the order they arrived.
     */
    private Map<Integer, Map<Integer,List<TECPPortPathRecord>>> NEShelfMap = new HashMap<Integer, Map<Integer,List<TECPPortPathRecord>>>();
    private static final String NE_FILEPATH = "device/ngwdm/conf/ne_path.xml";

    /** 增加一个单板的端口通道参数 */
    public void addSDHCPPortPathPara(int neType, int shelf, int cpType,
            TECPPortPathRecord record) {
        // Calls with NE type 2047 or circuit pack type 0 return at once and store nothing.
        if (2047 == neType || 0 == cpType) {
            return;
        } else if (!NEShelfMap.containsKey(neType)) {
            List<TECPPortPathRecord> recordList = new ArrayList<TECPPortPathRecord>();
            recordList.add(record);
            Map<Integer,List<TECPPortPathRecord>> recordMap = new HashMap<Integer,List<TECPPortPathRecord>>();
            recordMap.put(cpType, recordList);
            NEShelfMap.put(neType, recordMap);
        }else if(!NEShelfMap.get(neType).containsKey(cpType)){
            List<TECPPortPathRecord> recordList = new ArrayList<TECPPortPathRecord>();
            recordList.add(record);
            NEShelfMap.get(neType).put(cpType, recordList);
        } else if (!NEShelfMap.get(neType).get(cpType)
                    .contains(record)) {
            // A record already in the list, as judged by equals, is not added a second time.
            NEShelfMap.get(neType).get(cpType).add(record);
        }
    }

    /** 根据单板类型获取该单板的端口通道参数 */
    public List<TECPPortPathRecord> getSDHCPPortPathPara(int neType,
            int cpType) {
        // The parse runs on every call while the NE type is still absent, so a type that is still
        // missing after one parse causes another parse on the next call.
        if (!NEShelfMap.containsKey(neType)) {
            loadCpPathFile();
        }

        Map<Integer,List<TECPPortPathRecord>> result = NEShelfMap.get(neType);
        // Returns the stored list itself, so changes a caller makes to it change the held data;
        // returns null when either key is missing.
        if (null != result && result.containsKey(cpType)) {
            List<TECPPortPathRecord> recordLst = result.get(cpType);
            return recordLst;
        }
        return null;

    }
    
    
    /**
     * 加载ne_path.xml配置数据
     */
    public static void loadNgwdmNeStaticData() {
        TELoadDataUtil.loadNemgrData(NE_FILEPATH);
    }
    
    
    /**
     * 加载nemgr/device/ngwdm/conf/ne_path.xml配置文件
     */
    private void loadCpPathFile() {
        String strXMLFile = TEResourceManager.getPath() + "nemgr/" + NE_FILEPATH;
        SDXMLInterpreterMgr.getInstance().parseXMLFile(strXMLFile);
    }
    
}
