/*
 * Holds one clock object's identifier bytes and its integer priority, and moves them through the
 * encoder library as a two-field sequence and back. serialize and deserialize must handle the
 * fields in the same order, identifier then priority, because the decoder reads them by position.
 * print renders the same fields as indented text for logs.
 */
package com.huawei.nglct.nemgr.q_interface.clock.clockbasicinfo;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * ClockPriorityObj
 */
@Deprecated
public class ClockPriorityObj implements FStruct {

    /**
     * byte[] 类型的 clockObjFDN
     */
    public byte[] clockObjFDN;

    /**
     * 整型的 priority
     */
    public int priority;


    public ClockPriorityObj() {
    }

    /**
     * Deep-copies rSrc by cloning the byte array, so later edits to either object's array do not
     * reach the other. rSrc.clockObjFDN must be non-null or reading its length throws.
     */
    public ClockPriorityObj(ClockPriorityObj rSrc) {
        clockObjFDN = new byte[rSrc.clockObjFDN.length];
        System.arraycopy(rSrc.clockObjFDN,0,clockObjFDN,0,rSrc.clockObjFDN.length);
        priority = rSrc.priority;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr;
        // The number returned here identifies the opened sequence and is handed back to finishedBy
        // to close it once both fields are written.
        seq_nr = enc.serializeSequence();
        enc.serializeOctetString(clockObjFDN);;
        enc.serializeInteger(priority);;
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr;
        seq_nr = dec.deserializeSequence();
        clockObjFDN = dec.deserializeOctetString();
        priority = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        int ii;
        os.println("-- asn file name: ClockPriorityObj --");
        os.println("{ -- SEQUENCE --");

        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("clockObjFDN = ");
        try {
            FormatedOutputStream fos = new FormatedOutputStream(os);
            fos.write(clockObjFDN);
        }
        catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("priority = "); os.print(priority);
        os.println();
        for (ii=0; ii<indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

}
