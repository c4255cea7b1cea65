/*
 * Equipment record of four integers and two octet-string names, coded as one sequence in the order
 * eqptID, eqptType, eqptName, eqptFPName, isAdd, isConsistent. serialize and deserialize walk that
 * same order. print and toString render the fields as indented text, and toString captures print's
 * output in memory. No field has a default, so a fresh instance holds nulls until its fields are
 * set or decoded.
 */
package com.huawei.nglct.nemgr.f_interface.marineocaeline;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnOcaeEqptStruct implements FStruct {
    public AsnOcaeEqptStruct() {
    }

    /**
     * arg.eqptName must be non-null, since its length is read. eqptName gets a fresh array of
     * equal length, while eqptFPName and the BigInteger fields are assigned by reference.
     */
    public AsnOcaeEqptStruct(AsnOcaeEqptStruct arg) {
        eqptID = arg.eqptID;
        eqptType = arg.eqptType;
        eqptName = new byte[arg.eqptName.length];
        System.arraycopy(arg.eqptName, 0, eqptName, 0, arg.eqptName.length);
        eqptFPName = arg.eqptFPName;
        isAdd = arg.isAdd;
        isConsistent = arg.isConsistent;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(eqptID);
        enc.serializeInteger(eqptType);
        enc.serializeOctetString(eqptName);
        enc.serializeOctetString(eqptFPName);
        enc.serializeInteger(isAdd);
        enc.serializeInteger(isConsistent);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        eqptID = dec.deserializeInteger();
        eqptType = dec.deserializeInteger();
        eqptName = dec.deserializeOctetString();
        eqptFPName = dec.deserializeOctetString();
        isAdd = dec.deserializeInteger();
        isConsistent = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    /**
     * The four BigInteger fields are printed through toString, so each must be set first. The two
     * names are checked for null and turned into text with the platform default charset.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("eqptID = ");
        os.print(eqptID.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("eqptType = ");
        os.print(eqptType.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("eqptName = ");
        if (eqptName != null) {
            os.print(new String(eqptName));
        }
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("eqptFPName = ");
        if (eqptFPName != null) {
            os.print(new String(eqptFPName));
        }
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("isAdd = ");
        os.print(isAdd.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("isConsistent = ");
        os.print(isConsistent.toString());
        os.println();
        for (ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Prints at indent 0 into a byte buffer and returns the buffer's content as a string, giving
     * the same text that print would send to a stream.
     */
    public String toString() {
        ByteArrayOutputStream bao = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(bao);
        print(ps);
        return bao.toString();
    }

    public BigInteger eqptID;
    public BigInteger eqptType;
    public byte[] eqptName;
    public byte[] eqptFPName;
    public BigInteger isAdd;
    public BigInteger isConsistent;
}
