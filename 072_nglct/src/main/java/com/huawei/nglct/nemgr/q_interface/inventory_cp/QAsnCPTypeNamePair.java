/*
 * Pairs an integer CP type with its name bytes and encodes the pair as a two-field SEQUENCE: the
 * integer first, then an OCTET STRING. Neither field is optional, so deserialize reads both
 * unconditionally in the same order serialize writes them. print shows the number and the
 * formatted name bytes.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_cp;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class QAsnCPTypeNamePair implements FStruct {

    public int cpType;

    public byte[] cpTypeName;

    public QAsnCPTypeNamePair() {
    }

    /**
     * cpTypeName gets its own byte array, so the copy does not share bytes with arg. Reading
     * arg.cpTypeName.length means copying needs a non-null name.
     */
    public QAsnCPTypeNamePair(QAsnCPTypeNamePair arg) {
        this.cpType = (int)arg.cpType;
        this.cpTypeName = new byte[arg.cpTypeName.length];
        System.arraycopy(arg.cpTypeName, 0, this.cpTypeName, 0, arg.cpTypeName.length);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(cpType);
        // Both fields are written unconditionally, with no tags of their own, so the decoder must
        // read them in exactly this order.
        enc.serializeOctetString(cpTypeName);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        cpType = dec.deserializeIntegerAsInt();
        cpTypeName = dec.deserializeOctetString();

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnCPTypeNamePair --");
        int i;
        os.println("{ -- SEQUENCE --");
        for (i=0; i<indent+2; ++i) os.print(' ');
        os.print("cpType = ");
        os.print(cpType);
        os.println(',');

        for (i=0; i<indent+2; ++i) os.print(' ');
        os.print("cpTypeName = ");
        // FormatedOutputStream writes the raw bytes. If the write throws IOException, a
        // placeholder text is printed so that the closing brace still follows.
        try { new FormatedOutputStream(os).write(cpTypeName); }
        catch (IOException ex) { os.print("( unprintable OCTET STRING value )"); }
        os.println();

        for (i=0; i<indent; ++i) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
