/*
 * Holds a set of node update records in a Hashtable that stores each record as both key and value,
 * and encodes them as a SET OF by serializing each record in turn. NodeupdateRecordType does not
 * override equals or hashCode, so entries are keyed by object identity and two records with
 * identical contents both stay in the table. Hashtable enumeration order is not defined, so the
 * encoded and printed order need not match insertion order.
 */
package com.huawei.nglct.nemgr.f_interface.imaptopocmd;

import java.util.Enumeration;
import java.util.Hashtable;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 节点更新记录集合
 */
@Deprecated
public class NodeupdateRecordList extends Hashtable implements FStruct {
    public NodeupdateRecordList() {
    }
    
    /**
     * Puts other's record objects themselves into this table, so both tables share the same record
     * instances and a change to one record shows in both.
     */
    public NodeupdateRecordList(NodeupdateRecordList other) {
        Enumeration e = other.elements();
        while (e.hasMoreElements()) {
    	    NodeupdateRecordType tmp = (NodeupdateRecordType)((NodeupdateRecordType) e.nextElement());
    	    this.put(tmp, tmp);
    	}
    }
	

    public void serialize(Encoder enc)
        throws FStruException
    {
        int set_of_nr;
        set_of_nr = enc.serializeSetOf();
        
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            ((NodeupdateRecordType) ((NodeupdateRecordType) e.nextElement())).serialize(enc);
        }
        enc.finishedBy(set_of_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int set_of_nr = dec.deserializeSetOf();
        
        // Decodes records until finishedBy reports the end of the set. Each one is a new object,
        // so each becomes its own entry, and an empty set adds nothing.
        while (!dec.finishedBy(set_of_nr)) {
            NodeupdateRecordType tmp = new NodeupdateRecordType();
            tmp.deserialize(dec);
            put(tmp, tmp);
        }
    }

    public void print(java.io.PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SET OF --");
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent+2; ii++) os.print(' ');
            ((NodeupdateRecordType) ((NodeupdateRecordType) e.nextElement())).print(os, indent+2);
            // A newline ends the last record's line, while the comma at the top of the loop
            // separates earlier ones. An empty table prints "{ -- SET OF --" followed directly by
            // the closing brace at indent spaces.
            if (!e.hasMoreElements()) os.println();
        }
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }
    
}
