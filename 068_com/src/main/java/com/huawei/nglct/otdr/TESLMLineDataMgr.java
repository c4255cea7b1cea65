/*
 * Keeps one process-wide store of per-NE line data, keyed by NE ID in a Trove int map, and hands
 * each request to that NE's TESLMLineNEData. Each operation locks the map itself, so the lookup,
 * any lazy creation and the delegated call happen as one step across threads. Index allocation,
 * state refresh, add and refresh-list calls create an entry for an unknown NE on demand; reads and
 * deletes do not.
 */
package com.huawei.nglct.otdr;

import com.huawei.nglct.otdr.linedata.TESLMLineNEData;
import com.huawei.nglct.otdr.linedata.TESLMLineState;

import gnu.trove.list.array.TIntArrayList;
import gnu.trove.map.hash.TIntObjectHashMap;

final class TESLMLineDataMgr {
    /**
     * Created eagerly at class load; the private constructor keeps this the only instance.
     */
    private static TESLMLineDataMgr instance = new TESLMLineDataMgr();
    
    private TIntObjectHashMap<TESLMLineNEData> lineDataMap = null;
    private TESLMLineDataMgr() {
        this.lineDataMap = new TIntObjectHashMap<TESLMLineNEData>();
    }
    
    static TESLMLineDataMgr instance() {
        return TESLMLineDataMgr.instance;
    }
    
    int getNewLineIndexID(int neID) {
        int lineID;
        // The lock spans get, put and the delegated call, so two threads asking about a new NE
        // can't each create an entry and have one put overwrite the other's allocated index.
        synchronized(this.lineDataMap) {
            TESLMLineNEData neData = this.lineDataMap.get(neID);
            if(null == neData) {
                neData = new TESLMLineNEData();
                this.lineDataMap.put(neID, neData);
            }
            lineID = neData.getNewLineIndexID();
        }
        
        return lineID;
    }
    
    void refreshLineState(int neID, int indexID, TESLMLineState lineState) {
        synchronized(this.lineDataMap) {
            TESLMLineNEData neData = this.lineDataMap.get(neID);
            if(null == neData) {
                neData = new TESLMLineNEData();
                this.lineDataMap.put(neID, neData);
            }
            
            neData.refreshLineState(indexID, lineState);
        }
    }
    
    /**
     * Drops the NE's whole record; a later allocating call starts again from a fresh
     * TESLMLineNEData.
     */
    void clearNELineData(int neID) {
        synchronized(this.lineDataMap) {
            this.lineDataMap.remove(neID);
        }
    }
    
    TESLMLineState getLineState(int neID, int indexID) {
        TESLMLineState lineState;
        synchronized(this.lineDataMap) {
            TESLMLineNEData neData = this.lineDataMap.get(neID);
            // An unknown NE yields a new default TESLMLineState rather than null, and nothing is
            // stored in the map.
            if(null == neData) {
                lineState = new TESLMLineState();
            }
            else {
                lineState = neData.getLineState(indexID);
            }
        }
        
        return lineState;
    }
    
    void deleteLine(int neID, int indexID) {
        synchronized(this.lineDataMap) {
            TESLMLineNEData neData = this.lineDataMap.get(neID);
            // Deleting a line on an unknown NE is a no-op and does not create an entry.
            if(null != neData) {
                neData.deleteLine(indexID);
            }
        }
    }
    
    void addNELIneData(int neID, TIntArrayList lineDataList) {
        synchronized(this.lineDataMap) {
            TESLMLineNEData neData = this.lineDataMap.get(neID);
            if(null == neData) {
                neData = new TESLMLineNEData();
                this.lineDataMap.put(neID, neData);
            }
            
            neData.addLineData(lineDataList);
        }
    }
    
    void refreshNELineData(int neID, TIntArrayList lineDataList) {
        synchronized(this.lineDataMap) {
            TESLMLineNEData neData = this.lineDataMap.get(neID);
            if(null == neData) {
                neData = new TESLMLineNEData();
                this.lineDataMap.put(neID, neData);
            }
            
            neData.refreshLineData(lineDataList);
        }
    }
}
