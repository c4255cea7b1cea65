/*
 * Builds the starting state for a new test record file, with complete set to true and both saved
 * and tmp set to false.
 */
package com.huawei.nglct.nemgr.marine.rumanagement.fileData;

/**
 * 功能描述:通道文件在缓存中的状态,1.文件是否完整2.是否已保存3.文件是否缓存至本地<br>
 */
public class TERoadmFileStateFactory {

    /**
     * @return TERoadmFileProperty:测试记录文件的初始状态
     */
    public static TERoadmFileProperty createTestRecordFileState() {

        TERoadmFileProperty fileProperty = new TERoadmFileProperty();
        fileProperty.setComplete(true);
        fileProperty.setSaved(false);
        fileProperty.setTmp(false);
        return fileProperty;
    }

}
