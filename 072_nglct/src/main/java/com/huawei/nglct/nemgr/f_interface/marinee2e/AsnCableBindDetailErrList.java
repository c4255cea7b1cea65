/*
 * Keeps AsnCableBindDetailErr values in a Vector and encodes them as a SEQUENCE OF. Each element
 * serializes itself between the marker number that serializeSequenceOf returns and the matching
 * finishedBy call. Decoding reads elements until the Decoder reports that marker finished.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnCableBindDetailErrList extends Vector implements FStruct {
    public AsnCableBindDetailErrList() {
    }

    /**
     * Shallow copy: the same element objects are appended, so both lists share them. An element of
     * any other type makes the cast throw ClassCastException.
     */
    public AsnCableBindDetailErrList(AsnCableBindDetailErrList arg) {
        Enumeration e = arg.elements();
        while(e.hasMoreElements()) {
            this.addElement((AsnCableBindDetailErr)((AsnCableBindDetailErr)e.nextElement()));
        }

    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();
        while ( e.hasMoreElements() ) {
            ((AsnCableBindDetailErr)e.nextElement()).serialize(enc);
        }
        enc.finishedBy( seq_of_nr );
    }

    public void deserialize(Decoder dec) throws FStruException {
        // New elements are appended after anything the list already holds, so decode into an empty
        // list.
        int seq_of_nr = dec.deserializeSequenceOf();
        while ( !dec.finishedBy( seq_of_nr ) ) {
            AsnCableBindDetailErr tmp = new AsnCableBindDetailErr();
            tmp.deserialize( dec );
            addElement( tmp );
        }
    }

    /**
     * With indent 0, two elements print as the header line, then two spaces and element one, a
     * comma line, two spaces and element two, a newline and '}'. An empty list prints only the
     * header line and the brace. No newline follows the brace, so the caller ends the line.
     */
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = this.elements();
        while(e.hasMoreElements()) {
            if(!nonePrinted) {
                os.println(',');
            }

            nonePrinted = false;

            int ii;
            for(ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            ((AsnCableBindDetailErr)((AsnCableBindDetailErr)e.nextElement())).print(os, indent + 2);
            if(!e.hasMoreElements()) {
                os.println();
            }
        }


        for(int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print( PrintStream os ) {
        print( os, 0 );
    }
}
