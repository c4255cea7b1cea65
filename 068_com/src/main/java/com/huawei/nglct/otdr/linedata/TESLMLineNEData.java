/*
 * Keeps the lines of one network element in a map from line index ID to TESLMLineStruct, and lets
 * callers replace or extend the set of IDs, remove one, read or update a line's test state, and
 * pick a free index ID. Lookups through getLineStruct create and store a default line when the ID
 * is missing, so reading or refreshing the state of an unknown ID also adds that line. IDs kept
 * across a list refresh keep their existing struct and state.
 */
package com.huawei.nglct.otdr.linedata;

import gnu.trove.list.array.TIntArrayList;
import gnu.trove.map.hash.TIntObjectHashMap;

public class TESLMLineNEData {
    /**
     * 单个NE中的LINE数据定义, Key为lineindexid
     */
    private TIntObjectHashMap<TESLMLineStruct> lineDataMap = null;

    /**
     * Description: 新建对象 <br>
     */
    public TESLMLineNEData() {
        lineDataMap = new TIntObjectHashMap<TESLMLineStruct>();
    }

    /**
     * Description: 更新指定线路的状态 <br>
     * @param indexID 线路索引号
     * @param state 新状态
     */
    public void refreshLineState(int indexID, TESLMLineState state) {
        TESLMLineStruct line = getLineStruct(indexID); if (null != line) {
            line.refreshState(state);
        }
    }

    /**
     * Description: 更新LINE List <br>
     * @param lineList 线路索引号列表
     */
    public void refreshLineData(TIntArrayList lineList) {
        // A null list leaves the map unchanged, while an empty list below removes every line.
        if (null == lineList) {
            return;
        }

        boolean isLineListEmpty = lineList.isEmpty();
        if (isLineListEmpty) {
            lineDataMap.clear();
            return;
        }

        // Building a fresh map keeps the old struct, and so its state, for each ID still listed
        // and drops the rest; e.g. lines {1,2} refreshed with [2,3] become 2 with its old struct
        // and 3 with a new one, and a repeated ID is just put twice.
        TIntObjectHashMap<TESLMLineStruct> newLineDataMap = new TIntObjectHashMap<TESLMLineStruct>();
        int[] keys = lineList.toArray();

        for (int indexID : keys) {
            // 如果对应ID的线路存在
            TESLMLineStruct line = lineDataMap.get(indexID);
            if (null == line) {
                line = new TESLMLineStruct();
            }
            newLineDataMap.put(indexID, line);
        }

        // The field keeps the same map object; only its contents are swapped.
        lineDataMap.clear();
        lineDataMap.putAll(newLineDataMap);
    }

    /**
     * Description: 获取指定ID的状态 <br>
     * @param indexID 线路索引号
     * @return TESLMLineState 线路状态
     */
    public TESLMLineState getLineState(int indexID) {
        // getLineStruct never returns null, so an unknown ID gets a new default line and this
        // returns its default state.
        TESLMLineStruct line = getLineStruct(indexID);
        return line.getState();
    }

    /**
     * Description: 移除指定线路 <br>
     * @param indexID 线路索引号
     */
    public void deleteLine(int indexID) {
        lineDataMap.remove(indexID);
    }

    /**
     * Description: 添加线路 <br>
     * @param lineList 线路索引号列表
     */
    public void addLineData(TIntArrayList lineList) {
        if (null == lineList || lineList.isEmpty()) {
            return;
        }

        int[] keys = lineList.toArray();
        for (int indexID : keys) {
            // IDs not in the list are kept, unlike refreshLineData, and an ID already present
            // keeps its struct and state.
            TESLMLineStruct line = lineDataMap.get(indexID);
            if (null == line) {
                line = new TESLMLineStruct();
            }

            lineDataMap.put(indexID, line);
        }
    }

    /**
     * Description: 获取指定线路，不存在时新建并加入
     * @param indexID 线路索引号
     * @return TESLMLineStruct
     */
    private TESLMLineStruct getLineStruct(int indexID) {
        TESLMLineStruct line = lineDataMap.get(indexID);
        if (null == line) {
            line = new TESLMLineStruct();
            lineDataMap.put(indexID, line);
        }

        return line;
    }

    /**
     * {@inheritDoc} 
     */
    @Override
    public int hashCode() {
        final int PRIME = 31;
        int result = 1;
        result = PRIME * result + ((null == lineDataMap) ? 0 : lineDataMap.hashCode());
        return result;
    }

    /**
     * {@inheritDoc} 
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final TESLMLineNEData other = (TESLMLineNEData) obj;
        if (null == lineDataMap) {
            if (null != other.lineDataMap) {
                return false;
            }
        }
        else if (!lineDataMap.equals(other.lineDataMap)) {
            return false;
        }
        return true;
    }

    /**
     * Description: 返回第一个未使用的线路索引号，全部占用时返回1
     * @return int 新线路索引号
     */
    public int getNewLineIndexID() {
        // Returns the smallest ID from 1 to 65534 that is not in the map, e.g. 3 for lines
        // {1,2,4}; if all of them are taken, newIndexID stays 0 and the result falls back to 1.
        int minLineIndexID = 1;
        int maxLineIndexID = 65535;
        int newIndexID = 0;
        for (int i = minLineIndexID; i < maxLineIndexID; i++) {
            if (!lineDataMap.containsKey(i)) {
                newIndexID = i;
                break;
            }
        }

        if (0 == newIndexID) {
            newIndexID = 1;
        }

        return newIndexID;
    }
}
