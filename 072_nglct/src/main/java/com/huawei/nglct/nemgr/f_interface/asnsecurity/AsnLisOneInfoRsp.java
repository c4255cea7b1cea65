/*
 * A Vector of AsnNeUserInfoOneRsp entries encoded as a SEQUENCE OF, with one encoded structure per
 * element. serialize emits elements in vector order inside one SEQUENCE OF, and deserialize
 * rebuilds them one at a time until the decoder signals the end. Because elements are raw Objects
 * cast on use, adding anything other than AsnNeUserInfoOneRsp causes a ClassCastException in
 * serialize, print or the copy constructor.
 */
package com.huawei.nglct.nemgr.f_interface.asnsecurity;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnLisOneInfoRsp extends Vector implements FStruct {
    
    /**
     * constructor.
     */
    public AsnLisOneInfoRsp() {

    }
    
    /**
     * Instantiates a new asn lis one info rsp.
     * @param arg instance
     */
    public AsnLisOneInfoRsp(final AsnLisOneInfoRsp arg) {
        // The copy shares each element object with arg; only the vector itself is new.
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((AsnNeUserInfoOneRsp) e.nextElement());
        }
    }
    
    /**
     * The sequence number returned when the SEQUENCE OF opens must reach finishedBy after every
     * element is written, or the encoding is left open.
     */
    public void serialize(final Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((AsnNeUserInfoOneRsp) (AsnNeUserInfoOneRsp) e.nextElement())
                    .serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }
    
    public void deserialize(final Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Loops while finishedBy returns false and appends each new entry, so existing contents
        // remain in front of the decoded ones.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnNeUserInfoOneRsp tmp = new AsnNeUserInfoOneRsp();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }
    
    /**
     * print.
     * @param os print stream
     * @param indent indent
     */
    public void print(final PrintStream os, final int indent) {
        // Each entry prints at indent + 2 after its leading spaces, with commas between entries
        // and a newline after the last. The closing brace is printed at indent with no newline.
        os.println("-- asn file name: AsnLisOneInfoRsp --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((AsnNeUserInfoOneRsp) (AsnNeUserInfoOneRsp) e.nextElement())
                    .print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }
    
    /**
     * print.
     * @param os print stream
     */
    public void print(final PrintStream os) {
        print(os, 0);
    }
}
