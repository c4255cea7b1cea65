/*
 * Holds an ordered list of byte arrays and converts it to and from a SEQUENCE OF octet strings.
 * print writes each array through FStruFormat.convertToString inside braces, and toString captures
 * that output.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnMapIfDelSubmapReqSeqOf extends Vector implements FStruct {

    public AsnMapIfDelSubmapReqSeqOf() {
    }

    /**
     * Adds the same byte array objects that arg holds, in order, so neither list copies the bytes.
     * Every element must be a byte[], or the cast throws before that element is added.
     */
    public AsnMapIfDelSubmapReqSeqOf(AsnMapIfDelSubmapReqSeqOf arg) {
            byte tmp[];
            for(java.util.Enumeration e = arg.elements(); e.hasMoreElements(); addElement(tmp))
                    tmp = (byte[])e.nextElement();

    }

    /**
     * Each array is written as one octet string, in vector order, and finishedBy closes the
     * sequence opened with seq_of_nr.
     */
    public void serialize(Encoder enc) throws FStruException {
            int seq_of_nr = enc.serializeSequenceOf();
            byte tmp[];
            for(java.util.Enumeration e = elements(); e.hasMoreElements(); enc.serializeOctetString(tmp))
                    tmp = (byte[])e.nextElement();

            enc.finishedBy(seq_of_nr);
    }

    /**
     * Each decoded octet string is appended after any elements already present, until the decoder
     * reports the sequence finished.
     */
    public void deserialize(Decoder dec) throws FStruException {
            int seq_of_nr = dec.deserializeSequenceOf();
            while(!dec.finishedBy(seq_of_nr)) {
                    byte tmp[] = dec.deserializeOctetString();
                    addElement(tmp);
            }
    }

    /**
     * With indent 2 and one array, the output is the header line, four spaces and the formatted
     * array, then a newline, two spaces and "}". Empty lists print only the header line and "}"
     * after the indent.
     */
    public void print(PrintStream os, int indent) {
            boolean nonePrinted = true;
            os.println("{ -- SEQUENCE OF --");
            byte tmp[];
            int ii;
            for(java.util.Enumeration e = elements(); e.hasMoreElements();) {
                    if(!nonePrinted)
                            os.println(',');
                    nonePrinted = false;
                    for(ii = 0; ii < indent + 2; ii++)
                            os.print(' ');

                    tmp = (byte[])e.nextElement();
                    os.print(FStruFormat.convertToString(tmp));
                    if(!e.hasMoreElements())
                            os.println();
            }

            for(ii = 0; ii < indent; ii++)
                    os.print(' ');

            os.print('}');
    }

    public void print(PrintStream os) {
            print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
