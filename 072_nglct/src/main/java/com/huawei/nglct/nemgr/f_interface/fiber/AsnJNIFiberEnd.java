/*
 * Holds four integer ids, each paired with a byte-array name, and converts them to and from the
 * encoder as one SEQUENCE. The eight fields are written and read in the same alternating order of
 * id then name, so serialize and deserialize must be changed together. print produces an indented
 * dump, with the integers in decimal and the names written through FormatedOutputStream.
 */
package com.huawei.nglct.nemgr.f_interface.fiber;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * 光纤的一端
 */
@Deprecated
public class AsnJNIFiberEnd implements FStruct {

    /**
     * the NE's id
     */
    public int neid;

    /**
     * the NE's name
     */
    public byte[] neName;

    /**
     * the subrack's id
     */
    public int subrackID;

    /**
     * the subrack's name
     */
    public byte[] subrackName;

    /**
     * the slot's id
     */
    public int slotID;

    /**
     * the board's name
     */
    public byte[] boardName;

    /**
     * the port's id
     */
    public int portID;

    /**
     * the port's name
     */
    public byte[] portName;

    /**
     * 缺省构造函数
     */
    public AsnJNIFiberEnd() {

    }

    /**
     * 拷贝构造函数
     * @param arg0 拷贝的数据
     */
    public AsnJNIFiberEnd(AsnJNIFiberEnd arg0) {

        // Integers are copied by value, and each name array is copied into a new array of the same
        // length, so the copy shares no array with arg0. All four name arrays in arg0 must be
        // non-null, or this throws NullPointerException.
        neid = arg0.neid;
        neName = new byte[arg0.neName.length];
        System.arraycopy(arg0.neName, 0, neName, 0, arg0.neName.length);
        subrackID = arg0.subrackID;
        subrackName = new byte[arg0.subrackName.length];
        System.arraycopy(arg0.subrackName,
            0,
            subrackName,
            0,
            arg0.subrackName.length);
        slotID = arg0.slotID;
        boardName = new byte[arg0.boardName.length];
        System.arraycopy(arg0.boardName, 0, boardName, 0, arg0.boardName.length);
        portID = arg0.portID;
        portName = new byte[arg0.portName.length];
        System.arraycopy(arg0.portName, 0, portName, 0, arg0.portName.length);

    }

    /**
     * Opens a sequence, writes neid, neName, subrackID, subrackName, slotID, boardName, portID and
     * portName in that order, then closes the sequence with the number that opened it. This order
     * is the layout deserialize relies on.
     */
    public void serialize(Encoder enc) throws FStruException {

        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(neid);
        enc.serializeOctetString(neName);
        enc.serializeInteger(subrackID);
        enc.serializeOctetString(subrackName);
        enc.serializeInteger(slotID);
        enc.serializeOctetString(boardName);
        enc.serializeInteger(portID);
        enc.serializeOctetString(portName);

        enc.finishedBy(seq_nr);

    }

    /**
     * Reads the same eight fields in the order serialize writes them. The integers go through
     * deserializeIntegerAsInt, and each name array is replaced by the array the decoder returns.
     */
    public void deserialize(Decoder dec) throws FStruException {

        int seq_nr = dec.deserializeSequence();

        neid = dec.deserializeIntegerAsInt();
        neName = dec.deserializeOctetString();
        subrackID = dec.deserializeIntegerAsInt();
        subrackName = dec.deserializeOctetString();
        slotID = dec.deserializeIntegerAsInt();
        boardName = dec.deserializeOctetString();
        portID = dec.deserializeIntegerAsInt();
        portName = dec.deserializeOctetString();

        dec.finishedBy(seq_nr);
    }

    /**
     * 打印输出
     * @param out 输出的流
     * @param indent 缩排级别
     */
    public void print(PrintStream out, int indent) {

        // The header is printed before any indent, so a nested dump starts on the caller's label
        // line. Each field then takes its own line, indented by indent + 2 spaces and ended with a
        // comma, except portName.
        out.println("-- asn file name: AsnJNIFiberEnd --");
        out.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            out.print(' ');
        }
        out.print("neid = ");
        out.print(neid);
        out.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            out.print(' ');
        }
        out.print("neName = ");
        try {
            // A new FormatedOutputStream wraps out for each name. An IOException is turned into
            // placeholder text, so the rest of the dump still prints.
            new FormatedOutputStream(out).write(neName);
        } catch (IOException ex) {
            out.print("( unprintable OCTET STRING value )");
        }
        out.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            out.print(' ');
        }
        out.print("subrackID = ");
        out.print(subrackID);
        out.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            out.print(' ');
        }
        out.print("subrackName = ");
        try {
            new FormatedOutputStream(out).write(subrackName);
        } catch (IOException ex) {
            out.print("( unprintable OCTET STRING value )");
        }
        out.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            out.print(' ');
        }
        out.print("slotID = ");
        out.print(slotID);
        out.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            out.print(' ');
        }
        out.print("boardName = ");
        try {
            new FormatedOutputStream(out).write(boardName);
        } catch (IOException ex) {
            out.print("( unprintable OCTET STRING value )");
        }
        out.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            out.print(' ');
        }
        out.print("portID = ");
        out.print(portID);
        out.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            out.print(' ');
        }
        out.print("portName = ");
        try {
            new FormatedOutputStream(out).write(portName);
        } catch (IOException ex) {
            out.print("( unprintable OCTET STRING value )");
        }
        // Example at indent 4: each field line starts with 6 spaces, and after the final newline
        // the brace gets 4 spaces and no newline.
        out.println();
        for (int ii = 0; ii < indent; ii++) {
            out.print(' ');
        }
        out.print('}');
    }

    /**
     * 打印输出
     * @param out 流
     */
    public void print(PrintStream out) {
        print(out, 0);
    }

}
