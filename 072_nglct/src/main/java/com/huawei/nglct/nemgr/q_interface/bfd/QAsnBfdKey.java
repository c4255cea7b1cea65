/*
 * Holds a key made of an integer and a byte string and writes it to the encoder as one sequence,
 * integer first, then octet string. deserialize must read the fields in the same order that
 * serialize writes them. print renders the same two fields as indented text, and toString captures
 * that text into a String.
 */
package com.huawei.nglct.nemgr.q_interface.bfd;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

@Deprecated
public class QAsnBfdKey implements FStruct {
    public BigInteger neID;

    public byte[] strBfdName;

    public QAsnBfdKey() {}

    /**
     * The byte array is copied, so later edits to one key's name bytes do not show in the other.
     * neID is shared, which is harmless because BigInteger is immutable.
     */
    public QAsnBfdKey(QAsnBfdKey arg) {
        this.neID = arg.neID;
        this.strBfdName = new byte[arg.strBfdName.length];
        System.arraycopy(arg.strBfdName, 0, this.strBfdName, 0, arg.strBfdName.length);
    }

    public void serialize(Encoder enc) throws FStruException {
        // The number returned on opening the sequence is passed back to finishedBy to close that
        // same sequence, and the reader mirrors this pairing.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.neID);
        enc.serializeOctetString(this.strBfdName);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.neID = dec.deserializeInteger();
        this.strBfdName = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    /**
     * Example at indent 0 with neID 5: the output is the header line, then two spaces and 'neID =
     * 5,', then two spaces and 'strBfdName = ' with the formatted bytes, then '}' with no trailing
     * newline.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(this.neID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strBfdName = ");
        os.print(FStruFormat.convertToString(this.strBfdName));
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
