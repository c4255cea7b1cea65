/*
 * Holds one record of two integer identifiers, four byte-array fields and an integer port, and
 * encodes it as a sequence of seven required parts in field order. deserialize reads the parts
 * back in that same order, so moving a field in one method without the other misaligns every later
 * part. The copy constructor deep-copies every array, print writes each field on its own line with
 * byte arrays shown through FStruFormat, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_trans_inventory_ne;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsntNESbiInfo implements FStruct {

    /**
     * neID, phyID and sbiPort default to -1 and keep that value after deserialize when the decoder
     * returns no integer for them.
     */
    public int neID = -1;

    public int phyID = -1;

    /**
     * The four byte arrays start null; serialize hands them to the encoder unchanged and
     * deserialize replaces them with the arrays the decoder returns.
     */
    public byte[] geaddress;

    public byte[] neUsername;

    public byte[] nePassword;

    public byte[] sbiaddress;

    public int sbiPort = -1;

    public QAsntNESbiInfo() {
    }

    /**
     * All four arrays in arg must be non-null because each length is read to size its copy; the
     * copies do not share storage with arg.
     */
    public QAsntNESbiInfo(QAsntNESbiInfo arg) {
        this.neID = arg.neID;
        this.phyID = arg.phyID;
        this.geaddress = new byte[arg.geaddress.length];
        System.arraycopy(arg.geaddress, 0, this.geaddress, 0, arg.geaddress.length);
        this.neUsername = new byte[arg.neUsername.length];
        System.arraycopy(arg.neUsername, 0, this.neUsername, 0, arg.neUsername.length);
        this.nePassword = new byte[arg.nePassword.length];
        System.arraycopy(arg.nePassword, 0, this.nePassword, 0, arg.nePassword.length);
        this.sbiaddress = new byte[arg.sbiaddress.length];
        System.arraycopy(arg.sbiaddress, 0, this.sbiaddress, 0, arg.sbiaddress.length);
        this.sbiPort = arg.sbiPort;
    }

    /**
     * Writes exactly seven parts inside one sequence: neID, phyID, the four octet strings in field
     * order, then sbiPort.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.neID));
        enc.serializeInteger(BigInteger.valueOf(this.phyID));
        enc.serializeOctetString(this.geaddress);
        enc.serializeOctetString(this.neUsername);
        enc.serializeOctetString(this.nePassword);
        enc.serializeOctetString(this.sbiaddress);
        enc.serializeInteger(BigInteger.valueOf(this.sbiPort));
        enc.finishedBy(seq_nr);
    }

    /**
     * Mirrors serialize part by part; no field here is optional, so no tag probing is needed.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger neIDValue = dec.deserializeInteger();
        if (null != neIDValue) {
            this.neID = neIDValue.intValue();
        }
        BigInteger phyIDValue = dec.deserializeInteger();
        if (null != phyIDValue) {
            this.phyID = phyIDValue.intValue();
        }
        this.geaddress = dec.deserializeOctetString();
        this.neUsername = dec.deserializeOctetString();
        this.nePassword = dec.deserializeOctetString();
        this.sbiaddress = dec.deserializeOctetString();
        BigInteger sbiPortValue = dec.deserializeInteger();
        if (null != sbiPortValue) {
            // Narrowed like the other integers: an encoded 65536 stays 65536, while 4294967296
            // (2^32) becomes 0.
            this.sbiPort = sbiPortValue.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(this.neID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("phyID = ");
        os.print(this.phyID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("geaddress = ");
        os.print(FStruFormat.convertToString(this.geaddress));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("neUsername = ");
        os.print(FStruFormat.convertToString(this.neUsername));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("nePassword = ");
        os.print(FStruFormat.convertToString(this.nePassword));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("sbiaddress = ");
        os.print(FStruFormat.convertToString(this.sbiaddress));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("sbiPort = ");
        os.print(this.sbiPort);
        // The last field ends with a plain newline instead of a comma, ahead of the closing brace
        // at indent spaces.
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
     * Prints at indent 0 into an in-memory stream and turns the bytes into a string with the
     * platform default charset.
     */
    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
