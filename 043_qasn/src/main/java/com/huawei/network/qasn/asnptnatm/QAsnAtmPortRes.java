/*
 * Holds five int fields and two byte-array names, encoded as one SEQUENCE in the order neID,
 * slotID, boardType, boardTypeName, portID, portName, usePolicy. deserialize reads them back in
 * that order. The ints default to -1 and keep it when the decoder yields no integer. print writes
 * each field on its own indented line, turning the byte arrays into text with
 * FStruFormat.convertToString, and toString captures that output.
 */
package com.huawei.network.qasn.asnptnatm;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnAtmPortRes implements FStruct {

    public int neID; 
    public int slotID; 
    public int boardType;  
    public byte[] boardTypeName; 
    public int portID;   
    public byte[] portName;    
    public int usePolicy;  

    /**
     * Both byte arrays stay null here. They must be set before this object is passed to the copy
     * constructor, which reads their lengths.
     */
    public QAsnAtmPortRes() {
        neID = -1;
        slotID = -1;
        boardType = -1;
        portID = -1;
        usePolicy = -1;
    }

    /**
     * Each name is copied into a new array, so later edits to arg's bytes do not reach the copy. A
     * null boardTypeName or portName in arg throws NullPointerException here.
     */
    public QAsnAtmPortRes(QAsnAtmPortRes arg) {
        neID = arg.neID;
        slotID = arg.slotID;
        boardType = arg.boardType;
        boardTypeName = new byte[arg.boardTypeName.length];
        System.arraycopy(arg.boardTypeName, 0, boardTypeName, 0, arg.boardTypeName.length);
        portID = arg.portID;
        portName = new byte[arg.portName.length];
        System.arraycopy(arg.portName, 0, portName, 0, arg.portName.length);
        usePolicy = arg.usePolicy;
    }

    public void serialize(Encoder enc) throws FStruException {
        // The octet strings sit between integers and are decoded by position alone. This order
        // must match deserialize exactly, or every later field shifts.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(neID));
        enc.serializeInteger(BigInteger.valueOf(slotID));
        enc.serializeInteger(BigInteger.valueOf(boardType));
        enc.serializeOctetString(boardTypeName);
        enc.serializeInteger(BigInteger.valueOf(portID));
        enc.serializeOctetString(portName);
        enc.serializeInteger(BigInteger.valueOf(usePolicy));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi;
        // A null from deserializeInteger leaves that field at its prior value. A value outside int
        // range is cut to its low 32 bits, so -2147483649 becomes 2147483647.
        if (null != (bi = dec.deserializeInteger()))
            neID = bi.intValue();
        if (null != (bi = dec.deserializeInteger()))
            slotID = bi.intValue();
        if (null != (bi = dec.deserializeInteger()))
            boardType = bi.intValue();
        // The decoded octet string is assigned as returned, so a null result replaces any earlier
        // name.
        boardTypeName = dec.deserializeOctetString();
        if (null != (bi = dec.deserializeInteger()))
            portID = bi.intValue();
        portName = dec.deserializeOctetString();
        if (null != (bi = dec.deserializeInteger()))
            usePolicy = bi.intValue();
        dec.finishedBy(seq_nr);
    }

    /**
     * Field lines use indent + 2 spaces and end with commas, except usePolicy, which ends the
     * block with a newline. The closing brace is left without a newline for the enclosing printer.
     */
    public void print(PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");

        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("neID = ");
        os.print(neID);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("slotID = ");
        os.print(slotID);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("boardType = ");
        os.print(boardType);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("boardTypeName = ");
        os.print(FStruFormat.convertToString(boardTypeName));
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("portID = ");
        os.print(portID);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("portName = ");
        os.print(FStruFormat.convertToString(portName));
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("usePolicy = ");
        os.print(usePolicy);
        os.println();

        for (ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }


    
    /**
     * The text is built by print(os, 0) in memory and turned into a String with the platform
     * default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
