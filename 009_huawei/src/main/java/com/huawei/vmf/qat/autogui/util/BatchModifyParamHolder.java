/*
 * Stores a batch operation type and a list of LightMO objects separately for each thread, so code
 * running on one thread can set them and later read them back without passing them along.
 */
package com.huawei.vmf.qat.autogui.util;

import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BatchModifyParamHolder {
    public final static String BATCHOPERTYPE = "batchOperType";
    public final static String BATCHMODIFYMOS = "batchModifyMOs";
    /**
     * Each thread gets its own empty HashMap on first access, so the getters return null until the
     * matching setter has run on that same thread.
     */
    private static ThreadLocal<Map<String, Object>> batchModifyParam = new ThreadLocal<Map<String, Object>>() {
        protected Map<String, Object> initialValue() {
            return new HashMap<String, Object>();
        }
    };

    public static String getBatchOperType() {
        return (String) batchModifyParam.get().get(BATCHOPERTYPE);
    }

    public static List<LightMO> getMos() {
        return (List<LightMO>) batchModifyParam.get().get(BATCHMODIFYMOS);
    }

    public static void setBatchOperType(String batchOperType) {
        batchModifyParam.get().put(BATCHOPERTYPE, batchOperType);
    }

    public static void setMos(List<LightMO> mos) {
        batchModifyParam.get().put(BATCHMODIFYMOS, mos);
    }
}
