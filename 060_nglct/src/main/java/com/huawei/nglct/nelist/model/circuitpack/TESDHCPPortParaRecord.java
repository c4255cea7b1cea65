/*
 * Holds one port-parameter record (a port type, an FB_ type string and three lists of integer IDs)
 * and can test port membership and pull out the FB_ suffix. getFBType relies on parseFBType, so
 * fbType must be set first. Equality and hashing use only portType and fbType. clone gives the
 * copy its own lists, so the copy and the original can be changed separately.
 */
package com.huawei.nglct.nelist.model.circuitpack;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TESDHCPPortParaRecord implements Cloneable{
    public  int portType = 0;
    public  String fbType;
    public  ArrayList<Integer> portIDList = new ArrayList<Integer>();
    public  ArrayList<Integer> obj1List = new ArrayList<Integer>();
    public  ArrayList<Integer> obj2List = new ArrayList<Integer>();

    /**
     * The int is boxed and compared with Integer.equals, so this is a value lookup, not a
     * reference lookup; it is a linear scan, and an empty list always gives false.
     */
    public boolean isSupportPort(int portID)
    {
        return portIDList.contains(portID);
    }

    /**
     * Returns the text after "FB_", or "" when the whole string does not have that form: "FB_ETH"
     * gives "ETH", but "XFB_ETH" or "FB_" gives "".
     */
    public String getFBType() {
        Matcher m = parseFBType();
        if (m != null) {
            return m.group(1);
        } else {
            return "";
        }
    }

    private Matcher parseFBType() {
        // matches() has to cover the whole string, so text before "FB_" or any non-word character
        // fails the match; the pattern is compiled again on each call, and a null fbType throws in
        // matcher().
        Pattern p = Pattern.compile("FB_([\\w]+)");
        Matcher m = p.matcher(fbType);
        if (m.matches()) {
            return m;

        } else {
            return null;
        }
    }

    /**
     * Uses the same two fields as equals, so records that differ only in their lists are equal and
     * hash the same, for example when used as HashMap keys.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + portType;
        result = prime * result + ((fbType == null) ? 0 : fbType.hashCode());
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
        TESDHCPPortParaRecord other = (TESDHCPPortParaRecord) obj;
        if (portType != other.portType)
            return false;
        if (fbType == null) {
            if (other.fbType != null)
                return false;
        } else if (!fbType.equals(other.fbType))
            return false;
        return true;
    }

    @Override
    public Object clone() {
        TESDHCPPortParaRecord clone = null;
        try {
            clone = (TESDHCPPortParaRecord)super.clone();
            clone.portType = this.portType;
            clone.fbType =this.fbType;
            // Fresh lists keep the copy from sharing the original's lists; Integer elements are
            // immutable, so sharing the elements is harmless.
            clone.portIDList = new ArrayList<Integer>();
            clone.portIDList.addAll(this.portIDList);
            clone.obj1List = new ArrayList<Integer>();
            clone.obj1List.addAll(this.obj1List);
            clone.obj2List = new ArrayList<Integer>();
            clone.obj2List.addAll(this.obj2List);
        } catch (Exception e) {
            //这里不可能会被调用到，因为我们都实现了Cloneable接口
            throw new InternalError();
        }

        return clone;
    }


}
