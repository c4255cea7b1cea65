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
 * SEQUENCE OF AsnEmsToFaultGetDevTrapRevBindStrc held in a raw Vector; any other element type
 * makes the casts throw ClassCastException.
 */
public class AsnEmsToFaultGetDevTrapRevBindRsp extends Vector implements FStruct {

    public AsnEmsToFaultGetDevTrapRevBindRsp() {
    }

    public AsnEmsToFaultGetDevTrapRevBindRsp(AsnEmsToFaultGetDevTrapRevBindRsp arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            // This is a shallow copy: the element objects are shared with arg.
            this.addElement((AsnEmsToFaultGetDevTrapRevBindStrc)((AsnEmsToFaultGetDevTrapRevBindStrc)e.nextElement()));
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
                ((AsnEmsToFaultGetDevTrapRevBindStrc)e.nextElement()).serialize(enc);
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
        // Loops until the decoder reports the end of the sequence; zero elements are allowed.
        while (!dec.finishedBy(seq_of_nr)) {
            {
                AsnEmsToFaultGetDevTrapRevBindStrc tmp = new AsnEmsToFaultGetDevTrapRevBindStrc();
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
        // Commas separate the elements, and a newline follows only the last one.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            {
                if (!nonePrinted) os.println(',');
                nonePrinted = false;
                for (int ii=0; ii<indent+2; ii++) os.print(' ');
                ((AsnEmsToFaultGetDevTrapRevBindStrc)e.nextElement()).print(os,indent+2);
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
