/*
 * Works like the node record list but holds submap update records: a Hashtable whose entries are
 * the records themselves as both key and value. serialize writes them one after another inside a
 * SET OF, and deserialize rebuilds them by decoding records until the set ends. Which records
 * count as duplicates depends on SubmapupdateRecordType's equals and hashCode. Enumeration order
 * is not defined, so the encoded order can differ from insertion order.
 */
package com.huawei.nglct.nemgr.f_interface.imaptopocmd;

import java.util.Enumeration;
import java.util.Hashtable;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 子图更新记录集合
 */
@Deprecated
public class SubmapupdateRecordList extends Hashtable implements FStruct {
    public SubmapupdateRecordList() {
		super();
	}
    /**
     * Adds other's record objects themselves, so both tables share the same record instances.
     */
    public SubmapupdateRecordList(SubmapupdateRecordList other) {
        Enumeration e = other.elements();
        while (e.hasMoreElements()) {
            SubmapupdateRecordType tmp = (SubmapupdateRecordType)((SubmapupdateRecordType) e.nextElement());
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
            ((SubmapupdateRecordType)((SubmapupdateRecordType) e.nextElement())).serialize(enc);
        }
        enc.finishedBy(set_of_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int set_of_nr = dec.deserializeSetOf();
        
        // Decodes a new record per element until finishedBy reports the end of the set; an empty
        // set adds nothing.
        while (!dec.finishedBy(set_of_nr)) {
           SubmapupdateRecordType tmp = new SubmapupdateRecordType();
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
            ((SubmapupdateRecordType) ((SubmapupdateRecordType) e.nextElement())).print(os, indent+2);
            // A newline ends the last record's line. An empty table prints the opening line and
            // then the closing brace at indent spaces.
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
