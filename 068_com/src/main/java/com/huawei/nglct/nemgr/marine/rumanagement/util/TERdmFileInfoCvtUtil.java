/*
 * Parses an rdm byte array into a TERdmFileInfo: a head block is read at offset 0, then devNum
 * entity blocks, each starting where the previous one ended. The static interpreter map, keyed by
 * block ID, is filled once when the class loads and is only read afterwards. The head block's
 * devParaNum is passed to every entity interpreter as its first extra argument, telling it how
 * many parameters each entity carries. The two public methods take the same path and differ only
 * in which interpreter parses the entity blocks.
 */
package com.huawei.nglct.nemgr.marine.rumanagement.util;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * rdm文件对象转换工具
 *
 */
public final class TERdmFileInfoCvtUtil {
    /**
     * 块解析器映射
     */
    private static final Map<String, TERdmBlockInterpreter> INTERPRETER_MAP = new HashMap<String, TERdmBlockInterpreter>();

    /**
     * 文件头名
     */
    private static final String FILE_HEAD = "FileHead";

    // INTERPRETER_MAP初始化
    static {
        // Each key is the same string that the matching interpreter stores as the block ID of the
        // blocks it builds.
        INTERPRETER_MAP.put(FILE_HEAD, new TERdmHeadBlockInterpreter());
        INTERPRETER_MAP.put("SubEqpm", new TERdmSubEqpmBlockInterpreter());
        INTERPRETER_MAP.put("WaveplanData", new TERdmWaveplanBlockInterpreter());
    }

    /**
     * 构造函数
     *
     */
    private TERdmFileInfoCvtUtil() {
    }

    /**
     *
     * 转换rdm字节流为rdm文件对象
     *
     *
     * @param fileContent rdm字节流
     * @return rdm文件信息
     */
    public static TERdmFileInfo loadFileContent(final byte[] fileContent) {
        TERdmFileInfo fileInfo = new TERdmFileInfo();
        int byteIndex = 0;
        String blockID = FILE_HEAD;
        TERdmBlockInterpreter interpreter = INTERPRETER_MAP.get(blockID);
        // The head block has no extra arguments, so its interpreter is called with the offset
        // alone.
        TERdmBlock block = interpreter.buildBlock(fileContent, byteIndex);

        fileInfo.addBlock(block);

        // The head block's size depends on the lengths of its zero-terminated strings, so the next
        // offset has to come from the size the interpreter measured.
        byteIndex += block.getBlockSize();
        // The cast holds because the FileHead interpreter always returns a TERdmHeadBlock.
        TERdmHeadBlock headBlock = (TERdmHeadBlock) block;
        int devNum = headBlock.getDevNum();

        int devParaNum = headBlock.getDevParaNum();

        blockID = "SubEqpm";
        // When devNum is zero or negative (readShort sign-extends), the loop does not run and the
        // result holds only the head block.
        for (int i = 0; i < devNum; ++i) {
            interpreter = INTERPRETER_MAP.get(blockID);
            // devParaNum must be passed here, because the entity interpreter reads paras[0]
            // without checking its length.
            block = interpreter.buildBlock(fileContent, byteIndex, devParaNum);

            byteIndex += block.getBlockSize();

            fileInfo.addBlock(block);
        }
        return fileInfo;
    }

    /**
     *
     * 转换rdm字节流为rdm文件对象（波长方案页面使用）
     *
     *
     * @param fileContent rdm字节流
     * @return rdm文件信息
     */
    public static TERdmFileInfo loadWavePlanFileContent(final byte[] fileContent) {
        // Takes the same path as loadFileContent, but the entity blocks hold string parameters and
        // are parsed by the waveplan interpreter.
        TERdmFileInfo fileInfo = new TERdmFileInfo();
        int byteIndex = 0;
        String blockID = FILE_HEAD;
        TERdmBlockInterpreter interpreter = INTERPRETER_MAP.get(blockID);
        TERdmBlock block = interpreter.buildBlock(fileContent, byteIndex);

        fileInfo.addBlock(block);

        byteIndex += block.getBlockSize();
        TERdmHeadBlock headBlock = (TERdmHeadBlock) block;
        int devNum = headBlock.getDevNum();

        int devParaNum = headBlock.getDevParaNum();

        blockID = "WaveplanData";
        for (int i = 0; i < devNum; ++i) {
            interpreter = INTERPRETER_MAP.get(blockID);
            block = interpreter.buildBlock(fileContent, byteIndex, devParaNum);

            byteIndex += block.getBlockSize();

            fileInfo.addBlock(block);
        }
        return fileInfo;
    }
}
