/*
 * Holds batches of dispatch XML strings, log XML strings and LightMO lists in three parallel
 * lists, so each put call makes one entry that the three getters reach by the same index.
 */
package com.huawei.vmf.qat.common.data;

import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.ArrayList;
import java.util.List;

public class XmlMOMap {
    private List<List<String>> dispatchXmlLists = new ArrayList<List<String>>();

    private List<List<String>> logXmlLists = new ArrayList<List<String>>();

    private List<List<LightMO>> moLists = new ArrayList<List<LightMO>>();

    /**
     * Appends the three arguments as references, not copies, so the three lists always stay the
     * same length; null arguments are stored too.
     */
    public void put(List<String> dispatchXmlList, List<String> logXmlList, List<LightMO> moList) {
        this.dispatchXmlLists.add(dispatchXmlList);
        this.logXmlLists.add(logXmlList);
        this.moLists.add(moList);
    }

    /**
     * Counts only the dispatch list, which matches the other two because put is the only method
     * that adds to them.
     */
    public int getXmlMoMapSize() {
        return dispatchXmlLists.size();
    }

    /**
     * An index below zero or at least getXmlMoMapSize() throws IndexOutOfBoundsException.
     */
    public List<String> getDispatchXmlList(int index) {
        return this.dispatchXmlLists.get(index);
    }

    public List<String> getLogXmlList(int index) {
        return this.logXmlLists.get(index);
    }

    public List<LightMO> getMoList(int index) {
        return this.moLists.get(index);
    }

}
