/*
 * Builds the starting flag set for a newly recorded measurement file. Both factories mark the file
 * complete, not saved, not temporary and not a reference line, and differ only in whether the
 * baseline flag is set.
 */
package com.huawei.nglct.otdr.filedata;

/**
 * 测量文件状态工厂类
 */
public class TESLMFileStateFactory
{

    public static TESLMTestFileProperty createTestRecordFileState()
    {
        TESLMTestFileProperty fileState = new TESLMTestFileProperty();
        
        fileState.setBaseLIne(false);
        
        fileState.setComplete(true);
        
        fileState.setSaved(false);
        
        fileState.setTmp(false);
        
        fileState.setRefLine(false);

        return fileState;
    }
    
    /**
     * Same flags as createTestRecordFileState except that baseline is true.
     */
    public static TESLMTestFileProperty createBaseLineFileState()
    {
        TESLMTestFileProperty fileState = new TESLMTestFileProperty();
        
        fileState.setBaseLIne(true);
        
        fileState.setComplete(true);
        
        fileState.setSaved(false);
        
        fileState.setTmp(false);
        
        fileState.setRefLine(false);

        return fileState;
    }
}
