/*
 * Holds a list of RMON monitored-object entries and encodes it as a SEQUENCE OF, with each entry
 * serializing itself in list order. Decoding creates and appends one entry for each encoded
 * element until the decoder reports the sequence finished, and print lists the entries
 * comma-separated in braces.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * RMON测量对象列表
 */

@Deprecated
public class AsnPfmRMONMonObjList extends Vector implements FStruct{
    
    /**
     *  constructor
     */
    public AsnPfmRMONMonObjList(){
        
    }
    
    /**
     * Shares the entry objects with arg instead of copying them, and an element that is not an
     * AsnPfmRMONMonObj throws ClassCastException.
     */
    public AsnPfmRMONMonObjList(AsnPfmRMONMonObjList arg){
        Enumeration e = arg.elements();
        while(e.hasMoreElements())
            this.addElement((AsnPfmRMONMonObj)e.nextElement());
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        Enumeration e = elements();
        while (e.hasMoreElements())
            ((AsnPfmRMONMonObj) e.nextElement()).serialize(enc);

        enc.finishedBy(seq_of_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        AsnPfmRMONMonObj tmp;
        int seq_of_nr = dec.deserializeSequenceOf();

        // Each pass decodes one entry and existing contents are kept, so decoding into a non-empty
        // list appends.
        while (!dec.finishedBy(seq_of_nr)) {
            tmp = new AsnPfmRMONMonObj();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnPfmRMONMonObjList --");

        int ii;
        boolean np = true;

        os.println("{ -- SEQUENCE OF --");

        // A comma line comes before each element after the first, and the last element is followed
        // by a bare newline before the indented closing brace.
        for (Enumeration e = this.elements(); e.hasMoreElements();) {
            if (!np)
                os.println(',');

            np = false;

            for (ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            ((AsnPfmRMONMonObj) e.nextElement()).print(os, indent + 2);

            if (!e.hasMoreElements()) os.println();
        }

        for (ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
