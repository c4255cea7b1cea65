package com.huawei.nglct.nemgr.marine.heartbeatmanagement.filedata;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.collections.impl.map.mutable.primitive.IntObjectHashMap;

/**
 * The test record abstract information for the test plan
 *
 */
public class TEHbLineNEFileData {

    /**
     * key is planId
     */
    private final IntObjectHashMap<TEHbLineFileData> fileDataMap = new IntObjectHashMap<>();

    public TEHbLineNEFileData() {

    }

    /**
     * add a test record file to show in test plan after test task finished
     *
     * @param planId Test Plan id
     * @param neRecordFile the test record file of the network element
     * @return boolean true for success,otherwise for false
     */
    public boolean addTestRecord(int planId, TEHbLineFile neRecordFile) {
        // The get-then-put is not atomic; IntObjectHashMap is not thread safe, so concurrent adds
        // need outside locking.
        TEHbLineFileData hbLineFileData = fileDataMap.get(planId);
        if (null == hbLineFileData) {
            hbLineFileData = new TEHbLineFileData(planId);
            fileDataMap.put(planId, hbLineFileData);
        }

        return hbLineFileData.addTestRecord(neRecordFile);
    }

    /**
     * get all test records for a giving planId
     *
     * @param planId Test Plan id
     * @return List<String> a list of fileName
     */
    public List<String> getHistoryTestRecord(int planId) {
        TEHbLineFileData hbLineFileData = fileDataMap.get(planId);
        if (null == hbLineFileData) {
            // An unknown plan gives a new empty list, never null.
            return new ArrayList<>();
        }

        // The list comes from the plan's own TEHbLineFileData, looked up by the same planId.
        return hbLineFileData.getHistoryTestRecord(planId);
    }

    private TEHbLineFileData getLineFileData(int planId) {
        return fileDataMap.get(planId);
    }

    /**
     * delete the network test record
     */
    public boolean deleteTestRecord(int planId, String fileName) {
        TEHbLineFileData hbLineFileData = getLineFileData(planId);

        if (null == hbLineFileData) {
            // Deleting from an unknown plan reports false and does not create an entry.
            return false;
        }

        return hbLineFileData.deleteTestRecord(fileName);
    }

    public boolean fileExists(int planId, String testFileName) {
        TEHbLineFileData hbLineFileData = fileDataMap.get(planId);
        if (hbLineFileData != null) {
            return hbLineFileData.fileExists(testFileName);
        }
        // An unknown plan is treated as having no files.
        return false;
    }

}
