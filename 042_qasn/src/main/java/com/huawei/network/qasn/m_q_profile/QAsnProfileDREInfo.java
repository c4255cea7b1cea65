/*
 * Record of one profile entry made of four integers and a byte-string name, encoded as a sequence
 * of five mandatory fields in the fixed order neid, profilename, businesstype, devtype,
 * profileindex. All fields start null, so every one must be set before serialize or print is used;
 * deserialize overwrites each one from the decoder. serialize, deserialize and print all follow
 * that same field order.
 */
package com.huawei.network.qasn.m_q_profile;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnProfileDREInfo implements FStruct {

    public BigInteger neid = null;
    public byte[] profilename = null;
    public BigInteger businesstype = null;
    public BigInteger devtype = null;
    public BigInteger profileindex = null;

    public QAsnProfileDREInfo() {
        neid = null;
        profilename = null;
        businesstype = null;
        devtype = null;
        profileindex = null;
    }

    /**
     * Shares the BigInteger values, which are immutable, but gives this object its own copy of the
     * profilename bytes, so later changes to arg's array do not show up here. arg.profilename must
     * be non-null because its length is read.
     */
    public QAsnProfileDREInfo(QAsnProfileDREInfo arg) {
        neid = arg.neid;
        profilename = new byte[arg.profilename.length];
        System.arraycopy(arg.profilename, 0, profilename, 0, arg.profilename.length);
        businesstype = arg.businesstype;
        devtype = arg.devtype;
        profileindex = arg.profileindex;

    }

    /**
     * Field order here must match deserialize exactly; since all five fields are mandatory, no
     * tags separate them and position alone decides which value lands in which field.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(neid);
        enc.serializeOctetString(profilename);
        enc.serializeInteger(businesstype);
        enc.serializeInteger(devtype);
        enc.serializeInteger(profileindex);
        enc.finishedBy(seq_nr);
    }

    /**
     * Replaces every field, including profilename with the array returned by the decoder.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        neid = dec.deserializeInteger();
        profilename = dec.deserializeOctetString();
        businesstype = dec.deserializeInteger();
        devtype = dec.deserializeInteger();
        profileindex = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    /**
     * Every field is dereferenced, so a null field throws NullPointerException; profilename is
     * shown through FStruFormat.convertToString rather than as raw bytes.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("neid = ");
        os.print(neid.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("profilename = ");
        os.print(FStruFormat.convertToString(profilename));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("businesstype = ");
        os.print(businesstype.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("devtype = ");
        os.print(devtype.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("profileindex = ");
        os.print(profileindex.toString());
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Collects print(os, 0) in a byte buffer; the PrintStream is closed so all output is flushed
     * before conversion.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
