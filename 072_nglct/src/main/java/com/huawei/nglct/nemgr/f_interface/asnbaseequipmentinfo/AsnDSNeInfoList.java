/*
 * Keeps an ordered list of AsnDSNeInfo records on top of Vector and encodes it as an fstru
 * SEQUENCE OF, one element after another in list order. Each element does its own encoding,
 * decoding and printing; this class opens and closes the surrounding SEQUENCE OF and walks the
 * elements.
 */
package com.huawei.nglct.nemgr.f_interface.asnbaseequipmentinfo;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnDSNeInfoList extends Vector implements FStruct {
    
    //Constructor
    public AsnDSNeInfoList() {
    }
    
    //Copy-Constructor
    public AsnDSNeInfoList(AsnDSNeInfoList arg) {
        // Adds the same AsnDSNeInfo objects held by arg, so the two lists share their elements;
        // every element must be an AsnDSNeInfo or the cast throws ClassCastException.
        Enumeration e = arg.elements();
        while ( e.hasMoreElements() ) {
            addElement((AsnDSNeInfo) (AsnDSNeInfo) e.nextElement());
        }
    }
    
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while ( e.hasMoreElements() ) {
            ((AsnDSNeInfo) (AsnDSNeInfo) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Reads records until the decoder reports that the SEQUENCE OF opened above is finished;
        // new records are appended after whatever the list already holds, and an empty encoding
        // adds nothing.
        while ( !dec.finishedBy(seq_of_nr) ) {
            AsnDSNeInfo tmp = new AsnDSNeInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }
    
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnDSNeInfoList --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while ( e.hasMoreElements() ) {
            // A comma and newline go before every element except the first; the newline after the
            // last element comes from the check below.
            if (!nonePrinted) os.println(',');
            nonePrinted = false;
            for ( int ii = 0; ii < indent + 2; ii++ ) {
                os.print(' ');
            }
            ;
            ((AsnDSNeInfo) (AsnDSNeInfo) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) os.println();
        }
        // For an empty list nothing is printed between the header lines and this closing brace.
        for ( int ii = 0; ii < indent; ii++ ) {
            os.print(' ');
        }
        ;
        os.print('}');
    }
    
    public void print(PrintStream os) {
        print(os, 0);
    }
    
}
