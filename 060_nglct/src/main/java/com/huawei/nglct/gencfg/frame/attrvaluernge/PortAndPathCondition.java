/*
 * Checks a MatchData's port id against a list of allowed ports and, once the port is accepted, its
 * path id against a list of allowed paths. Both lists are filled from strings by the two setters
 * and handed out directly by the getters. Together they decide matching, equality, hashing and the
 * JSON fragment. Because the getters return the field lists themselves, changes made through them
 * affect later matches.
 */
package com.huawei.nglct.gencfg.frame.attrvaluernge;

import com.huawei.nglct.cbb.xmlinterpreter.SDXMLInterpreterMgr;

import gnu.trove.list.array.TIntArrayList;

public class PortAndPathCondition implements ConditionInterface {
    private TIntArrayList supportPortList = new TIntArrayList();
    private TIntArrayList supportPathList = new TIntArrayList();

    public TIntArrayList getSupportPortList() {
        return supportPortList;
    }

    public TIntArrayList getSupportPathList() {
        return supportPathList;
    }

    /**
     * The path is consulted only after the port passes an explicit list check: with ports [1,2]
     * and paths [7], port 2 with path 7 is true, port 2 with path 8 is false, and port 3 is false
     * whatever the path. A wildcard or empty port side passes without looking at the path, and a
     * wildcard path or empty path list passes any accepted port.
     */
    public boolean isMatchCondition(MatchData matchData) {
        if (matchData.isAnyPort()) {
            return true;
        } else if (supportPortList.isEmpty()) {
            return true;
        } else if (supportPortList.contains(matchData.getPortid())) {
            if (matchData.isAnyPath()) {
                return true;
            } else if (supportPathList.isEmpty()) {
                return true;
            }
            return supportPathList.contains(matchData.getPathid());
        } else {
            return false;
        }
    }

    public void setSupportPort(String portListStr) {
        SDXMLInterpreterMgr.getInstance().parseIntList(portListStr, supportPortList);
    }

    /**
     * Fills the path list through the interpreter's parseIntList.
     */
    public void setSupportpatch(String pathListStr) {
        SDXMLInterpreterMgr.getInstance().parseIntList(pathListStr, supportPathList);
    }

    @Override
    public String toString() {
        return "Support port condition=" + supportPortList.toString() + " path condition=" + supportPathList.toString();
    }

    /**
     * Builds a key-value fragment without braces, joining each list with commas and dropping the
     * trailing comma through substring. Ports [1,2] and paths [7] give "port":[1,2],"path":[7],
     * and two empty lists give an empty string.
     */
    @Override
    public String getJSON() {
        String js = "";
        if (!supportPortList.isEmpty()) {
            js = "\"port\":[";
            StringBuilder portList = new StringBuilder("");
            int len = supportPortList.size();
            for (int i = 0; i < len; i++) {
                portList.append(supportPortList.get(i)).append(',');
            }
            js = js + portList.substring(0, portList.length() - 1) + "]";
        }

        if (!supportPathList.isEmpty()) {
            js += ",\"path\":[";
            StringBuilder portList = new StringBuilder("");
            int len = supportPathList.size();
            for (int i = 0; i < len; i++) {
                portList.append(supportPathList.get(i)).append(',');
            }
            js = js + portList.substring(0, portList.length() - 1) + "]";
        }
        return js;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((supportPortList == null) ? 0 : supportPortList.hashCode());
        result = prime * result + ((supportPathList == null) ? 0 : supportPathList.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        PortAndPathCondition other = (PortAndPathCondition) obj;
        if (supportPortList == null) {
            if (other.supportPortList != null)
                return false;
        } else if (!supportPortList.equals(other.supportPortList))
            return false;
        if (supportPathList == null) {
            if (other.supportPathList != null)
                return false;
        } else if (!supportPathList.equals(other.supportPathList))
            return false;
        return true;
    }
}
