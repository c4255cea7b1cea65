/*
 * Base for the inventory units. It owns the Record each unit fills and seeds it with a devID
 * string built from the EMS flag, the ONE ID cached for the device if any, and the NE number.
 * Subclasses add fields through the put helpers, which can prefix values with the EMS flag or the
 * full devID string, and callers read the finished record through getRecord.
 */
package com.huawei.trans.utrafficinventory.process.unit;

import com.huawei.trans.basemoadapter.oneif.TEOneIDCache;
import com.huawei.trans.utrafficinventory.common.BaseFuncs;
import com.huawei.trans.utrafficinventory.common.Record;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InventoryUnit {
    protected Logger logger = LoggerFactory.getLogger(InventoryUnit.class);

    /**
     * Map from interface name to FDN, set only by the second constructor and read by
     * getInterfaceFdn.
     */
    private Map<String, String> ifmFdnMap = null;
    private String devIDwhithEmsFlag = null;
    private String emsFlag = "EM=" + BaseFuncs.getEMSFlag();
    private Record record;

    protected InventoryUnit(Integer devID) {
        int one = TEOneIDCache.getInstance().get(devID);
        // A cached ONE ID of 0 means none: device 12 with ONE 7 gives EM=<flag>,ONE=7,NE=12, and
        // with 0 gives EM=<flag>,NE=12.
        if (one != 0) {
            devIDwhithEmsFlag = emsFlag + ",ONE=" + one + ",NE=" + devID;
        } else {
            devIDwhithEmsFlag = emsFlag + ",NE=" + devID;
        }
        record = new Record();
        record.put("devID", devIDwhithEmsFlag);
    }

    protected InventoryUnit(Integer devID, Map<String, String> ifmFdnMap) {
        this.ifmFdnMap = ifmFdnMap;
        int oneID = TEOneIDCache.getInstance().get(devID);
        if (0 != oneID) {
            devIDwhithEmsFlag = emsFlag + ",ONE=" + oneID + ",NE=" + devID;
        } else {
            devIDwhithEmsFlag = emsFlag + ",NE=" + devID;
        }

        record = new Record();
        record.put("devID", devIDwhithEmsFlag);
    }

    protected final void putRecord(String name, String value) {
        // Null names or values are skipped, so absent data leaves the field out.
        if (value != null && name != null) {
            record.put(name, value);
        }
    }

    protected final void putRecordAppendEmsFlag(String name, String value) {
        if (name != null) {
            // Unlike putRecord, the value is not checked for null here.
            record.put(name, emsFlag + ',' + value);
        }
    }

    protected void putRecordAppendEmsFlagDevId(String name, String value) {
        if (name != null) {
            record.put(name, devIDwhithEmsFlag + ',' + value);
        }
    }

    protected String getEmsFlag() {
        return emsFlag;
    }

    protected String getDevIdWithEmsFlag() {
        return devIDwhithEmsFlag;
    }

    protected String getInterfaceFdn(final String ifName) {
        // A missing map, a null name or an unknown name each give FdnNotFound instead of null.
        if (this.ifmFdnMap == null) {
            return "FdnNotFound";
        }
        if (ifName == null) {
            return "FdnNotFound";
        }
        final String fdn = this.ifmFdnMap.get(ifName);
        return (fdn == null) ? "FdnNotFound" : fdn;
    }

    public Record getRecord() {
        return record;
    }
}
