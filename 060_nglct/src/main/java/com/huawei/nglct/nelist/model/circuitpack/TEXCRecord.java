/*
 * Plain container for one cross-connect entry: source and sink port lists, source and sink channel
 * lists, and integer direction, level, type and access codes, all public and set directly by
 * callers.
 */
package com.huawei.nglct.nelist.model.circuitpack;

import java.util.ArrayList;

public class TEXCRecord {
    public ArrayList srcPortList = new ArrayList();
    public ArrayList snkPortList = new ArrayList();
    public ArrayList srcChannelList = new ArrayList();
    public ArrayList snkChannelList = new ArrayList();
    public int    directionType = 0;
    public int level              = 0;
    public int type              = 0;
    public int    access              = 0;

    public TEXCRecord() {

    }



}
