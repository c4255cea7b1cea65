package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * SEQUENCE OF AsnEmsObjRet kept as a raw Vector; every element must be an AsnEmsObjRet or the
 * casts below throw ClassCastException.
 */
public class AsnEmsLstObjRet extends Vector implements FStruct {

    public AsnEmsLstObjRet() {
    }

    public AsnEmsLstObjRet(AsnEmsLstObjRet arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            // Elements are added by reference, not cloned, so both lists share the same
            // AsnEmsObjRet objects.
            this.addElement((AsnEmsObjRet)((AsnEmsObjRet)e.nextElement()));
        }
    }

    /**
     * This method serializes the data content of this FStruct to a Encoder.
     * @param enc The encoder reference
     * @exception FStruException thrown by Encoder.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            {
                ((AsnEmsObjRet)e.nextElement()).serialize(enc);
            }
        }
        {
            enc.finishedBy(seq_of_nr);
        }
    }

    /**
     * This method deserializes the data content of this FStruct from a Decoder.
     * @param dec The Decoder reference
     * @exception FStruException thrown by Decoder.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Elements are decoded until the decoder reports the end of this SEQUENCE OF, so an empty
        // list gives an empty vector.
        while (!dec.finishedBy(seq_of_nr)) {
            {
                AsnEmsObjRet tmp = new AsnEmsObjRet();
                 tmp.deserialize(dec);
                 this.addElement(tmp);
            }
        }
    }

    /**
     * This method prints the ASN1.I data content of this FStruct to a PrintStream.
     * @param os The reference to the PrintStream
     */
    public void print(PrintStream os, int indent) {
        // Writes a comma before every element but the first, and a newline only after the last
        // one; an empty list prints just the header and the closing brace.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            {
                if (!nonePrinted) os.println(',');
                nonePrinted = false;
                for (int ii=0; ii<indent+2; ii++) os.print(' ');
                ((AsnEmsObjRet)e.nextElement()).print(os,indent+2);
                if (!e.hasMoreElements()) os.println();
            }
        }
        for (int ii=0; ii<indent; ii++) os.print(' ');
        os.print('}');
    }

    /**
     * This method prints the ASN1.I data content of this FStruct to a PrintStream.
     * @param os The reference to the PrintStream
     */
    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Returns a string with the ASN.I1 data content of this object.
     * @return the string
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
