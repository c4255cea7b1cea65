/*
 * Parameter record for one simple port: an index, port type, layer, in and out names, path type,
 * direction, fiber use and an optional list of cross-connect level limits. It has no equals or
 * hashCode, so instances compare by identity. clone copies the index through its own clone and
 * copies the limit list only when one is present.
 */
package com.huawei.nglct.nelist.model.circuitpack.simple;

import java.util.ArrayList;
import java.util.List;

public class TESDSimplePortParaRecord  implements Cloneable{

    /**
     * Starts as a new index so that clone works on a default-built record; setting it to null
     * makes clone throw.
     */
    public TESDPortIndex_EX portIndexEx = new TESDPortIndex_EX();

    public  int    simplePortType = 0;

    public int portLayer = 0;

    public String inName = "";

    public String outName = "";

    public int pathTypeDefine = 0;

    public int portDerection = 0;

    public  int fiberUse = 0;

    /**
     * Starts as null; clone() leaves the copy's list null unless a list has been set first.
     */
    public List<Integer> supportXCLevelLimit = null;



    @Override
    public Object clone() {
        TESDSimplePortParaRecord clone = null;
        try {
            clone = (TESDSimplePortParaRecord)super.clone();
            clone.portIndexEx = (TESDPortIndex_EX)this.portIndexEx.clone();
            clone.simplePortType = this.simplePortType;
            clone.portLayer = this.portLayer;
            // The String fields are shared with the copy, which is harmless because strings are
            // immutable.
            clone.inName = this.inName;
            clone.outName = this.outName;
            clone.pathTypeDefine = this.pathTypeDefine;
            clone.portDerection = this.portDerection;
            clone.fiberUse = this.fiberUse;
            if (this.supportXCLevelLimit != null) {
                clone.supportXCLevelLimit = new ArrayList<Integer>(this.supportXCLevelLimit);
            }
        } catch (CloneNotSupportedException e) {
            //这里不可能会被调用到，因为我们都实现了Cloneable接口
            throw new InternalError();
        }

        return clone;
    }



}
