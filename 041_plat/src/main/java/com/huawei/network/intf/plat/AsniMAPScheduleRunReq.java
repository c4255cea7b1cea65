/*
 * Holds a request of two byte strings and two integers and moves it through an encoder or decoder
 * as one sequence. serialize and deserialize walk the fields in the same order: userInfo, taskID,
 * taskType, then taskParam. A value written by one is read back by the other, and changing either
 * order alone breaks that round trip. print renders the fields as an indented text block, and
 * toString captures that text in memory. All four public fields start as null, and both the copy
 * constructor and print dereference them, so they must be set first.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 *  Represents the ASN.1 type AsniMAPScheduleRunReq
 *  
 */
public class AsniMAPScheduleRunReq implements FStruct {

    /** OCTET STRING AsniMAPScheduleRunReq.userInfo */
    public byte[] userInfo;

    /** INTEGER AsniMAPScheduleRunReq.taskID */
    public BigInteger taskID;

    /** INTEGER AsniMAPScheduleRunReq.taskType */
    public BigInteger taskType;

    /** OCTET STRING AsniMAPScheduleRunReq.taskParam */
    public byte[] taskParam;

    /** Create an initialized instance */
    public AsniMAPScheduleRunReq() {
    }

    /** Create a deep copy */
    public AsniMAPScheduleRunReq(AsniMAPScheduleRunReq arg) {
        // The byte arrays are copied into new arrays so the copy can be changed without touching
        // arg. arg.userInfo and arg.taskParam must not be null, because their length is read.
        userInfo = new byte[arg.userInfo.length];
        System.arraycopy(arg.userInfo, 0, userInfo, 0, arg.userInfo.length);
        // BigInteger values are immutable, so sharing the same objects with arg still gives an
        // independent copy.
        taskID = arg.taskID;
        taskType = arg.taskType;
        taskParam = new byte[arg.taskParam.length];
        System.arraycopy(arg.taskParam, 0, taskParam, 0, arg.taskParam.length);
    }

    /** Serialize this instance */
    public void serialize(Encoder enc) throws FStruException {
        // The number returned when the sequence is opened is handed back to finishedBy once every
        // field is written, pairing the open and close of this sequence.
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(userInfo);
        enc.serializeInteger(taskID);
        enc.serializeInteger(taskType);
        enc.serializeOctetString(taskParam);
        enc.finishedBy(seq_nr);
    }

    /** Deserialize this instance */
    public void deserialize(Decoder dec) throws FStruException {
        // Fields are read in exactly the order serialize writes them. The result of finishedBy is
        // not checked here.
        int seq_nr = dec.deserializeSequence();
        userInfo = dec.deserializeOctetString();
        taskID = dec.deserializeInteger();
        taskType = dec.deserializeInteger();
        taskParam = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    /** Print this instance - with initial indentation */
    public void print(PrintStream os, int indent) {
        int ii;
        // Each field line is indented by indent + 2 spaces and ends with a comma, except the last.
        // The closing brace gets indent spaces and no newline, so an enclosing printer can
        // continue its own line. With indent 0 and taskID 5, the second line reads '  taskID =
        // 5,'.
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("userInfo = ");
        os.print(FStruFormat.convertToString(userInfo));
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("taskID = ");
        os.print(taskID.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("taskType = ");
        os.print(taskType.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("taskParam = ");
        os.print(FStruFormat.convertToString(taskParam));
        os.println();
        for (ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    /** Print this instance */
    public void print(PrintStream os) {
        print(os, 0);
    }

    /** Returns a string representation of the structure */
    public String toString() {
        // Prints into an in-memory buffer. Closing the PrintStream flushes it before the buffer
        // becomes a String in the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
