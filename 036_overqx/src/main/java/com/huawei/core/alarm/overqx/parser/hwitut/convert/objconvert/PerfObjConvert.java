package com.huawei.core.alarm.overqx.parser.hwitut.convert.objconvert;

import com.huawei.trans.util.pnp.AbstractSDMgr;
import com.huawei.trans.util.pnp.AbstractSDMgrImpl;

import java.util.List;

/**
 * Singleton holding object type to instance type and FBTYPE mappings; writes go to the temporary
 * impl from getTmp and reads to the current impl from getImpl.
 */
public class PerfObjConvert extends AbstractSDMgr<PerfObjConvertImpl> {

    // 唯一的全局变量
    private static final PerfObjConvert INSTANCE = new PerfObjConvert();

    private PerfObjConvert() {

    }

    /**
     * 获得唯一实例对象
     * 
     * @return PerfObjConvert
     */
    public synchronized static PerfObjConvert getInstance() {
        return INSTANCE;
    }

    /**
     * 根据对象类型、模式以及FBTYPE生成key
     * @param model String
     * @param emsver String
     * @param fbtype int
     * @return String
     */
    public String genKey(String model, String emsver, int fbtype) {
        // An fbtype of zero or less leaves the fbtype suffix off, so the key equals the genFbKey
        // result for the same model and version.
        if (fbtype > 0) {
            // Both parts are trimmed and upper-cased, so keys match regardless of case and
            // whitespace; e.g. "PwpId", "PNP", 5 gives "PWPID-PNP-5".
            return model.trim().toUpperCase() + "-" + emsver.trim().toUpperCase() + "-"
                    + fbtype;
        } else {
            return model.trim().toUpperCase() + "-" + emsver.trim().toUpperCase();
        }
    }

    /**
     * 根据对象类型和模式生成FBTYPE的key
     * @param model String
     * @param emsver String
     * @return String
     */
    public String genFbKey(String model, String emsver) {
        return model.trim().toUpperCase() + "-" + emsver.trim().toUpperCase();
    }

    @Override
    protected AbstractSDMgrImpl createImpl() {
        return new PerfObjConvertImpl();
    }


    /**
     * 添加实例转换类型列表
     * @param key String
     * @param value List<String>
     */
    public void addInstanceTypeRelation(String key, List<String> value) {
        getTmp().addInstanceTypeRelation(key, value);
    }

    /**
     * 
     * @param key String
     * @return List<String>
     */
    public List<String> getInstanceTypeList(String key) {
        return getImpl().getInstanceTypeList(key);
    }
    
    
    /**
     * 添加FBTYPE映射
     * @param key String
     * @param value Integer
     */
    public void addFbRelation(String key, Integer value) {
        getTmp().addFbRelation(key, value);
    }
    
    

    /**
     * 
     * @param key String
     * @return List<Integer>
     */
    public List<Integer> getFbRelation(String key) {
        return getImpl().getFbRelation(key);
    }
    
    
}
