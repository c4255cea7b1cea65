package com.huawei.nglct.nemgr.marine.rumanagement.util;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 *
 * rdm文件内容
 *
 */
public class TERdmFileInfo {
    /**
     * 文件名
     */
    private String fileName;

    /**
     * 文件块映射
     */
    private final Map<String, TERdmBlock> blockMap = new LinkedHashMap<String, TERdmBlock>();

    /**
     * 构造函数
     *
     */
    TERdmFileInfo() {
    }

    /**
     *
     * 获取块内容
     *
     * @param blockID 块标识
     * @return 块内容
     */
    public TERdmBlock getBlock(String blockID) {
        // Returns null for an unknown block ID.
        return blockMap.get(blockID);
    }

    /**
     *
     * 获取所有的块内容
     *
     * @return 块内容
     */
    public Collection<TERdmBlock> getBlocks() {
        // Values come back in insertion order because the map is a LinkedHashMap, and the view is
        // live, not a copy.
        return blockMap.values();
    }

    /**
     *
     * 是否包含块内容
     *
     * @param blockID 块内容
     * @return true－包含; false－不包含
     */
    boolean containsBlock(String blockID) {
        return blockMap.containsKey(blockID);
    }

    /**
     *
     * 加入块内容
     *
     * @param block 块内容
     */
    void addBlock(TERdmBlock block) {
        // A block whose ID is already present replaces the earlier one, keeping its original
        // insertion position.
        blockMap.put(block.getBlockID(), block);
    }

    /**
     *
     * 获取文件名
     *
     * @return 文件名
     */
    public String getFileName() {
        return fileName;
    }

    /**
     *
     * 设置文件名
     *
     * @param fileName 文件名
     */
    public void setFileName(final String fileName) {
        this.fileName = fileName;
    }

}
