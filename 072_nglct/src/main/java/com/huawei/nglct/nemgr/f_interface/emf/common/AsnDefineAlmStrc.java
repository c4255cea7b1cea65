/*
 * Holds one alarm definition record of fifteen fields (ints and byte arrays) and converts it to
 * and from an encoded sequence through the fstru Encoder and Decoder, plus a readable text dump.
 * serialize writes the fields inside one sequence in a fixed order, and deserialize reads them
 * back in that same order, so the two methods must be changed together. The copy constructor gives
 * an independent copy whose byte arrays are fresh, and print(os) is print(os, 0).
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnDefineAlmStrc implements FStruct {

    /**
     * The int fields are written with serializeInteger and read with deserializeIntegerAsInt
     * without any range check, so whatever int is stored is what gets encoded.
     */
    public int ulDevType;
    public int ulFaultID;
    public int ucAlarmType;
    public int ucAlarmClass;
    public int ucAlarmFunc;
    public int ucAlarmLevel;
    public int ucDefineField;
    /**
     * Byte-array fields start null. The copy constructor reads each array's length, so a source
     * built with the no-argument constructor and never filled throws NullPointerException there.
     */
    public byte[] strPosInfo;
    public int ucDevSerialNo;
    public byte[] strAlarmName;
    public byte[] strAlarmDesc;
    public int ulRelativeAlmID;
    public int ulReasonID;
    public byte[] strReason;
    public byte[] strRepair;

    public AsnDefineAlmStrc() {
    }

    public AsnDefineAlmStrc(AsnDefineAlmStrc arg) {
        ulDevType = arg.ulDevType;
        ulFaultID = arg.ulFaultID;
        ucAlarmType = arg.ucAlarmType;
        ucAlarmClass = arg.ucAlarmClass;
        ucAlarmFunc = arg.ucAlarmFunc;
        ucAlarmLevel = arg.ucAlarmLevel;
        ucDefineField = arg.ucDefineField;
        // Each array is copied into a new one of equal length, so a 5-byte strPosInfo in arg
        // yields a separate 5-byte array here, and later writes to either object's array do not
        // reach the other.
        strPosInfo = new byte[arg.strPosInfo.length];
        System.arraycopy(arg.strPosInfo, 0, strPosInfo, 0, arg.strPosInfo.length);
        ucDevSerialNo = arg.ucDevSerialNo;
        strAlarmName = new byte[arg.strAlarmName.length];
        System.arraycopy(arg.strAlarmName, 0, strAlarmName, 0, arg.strAlarmName.length);
        strAlarmDesc = new byte[arg.strAlarmDesc.length];
        System.arraycopy(arg.strAlarmDesc, 0, strAlarmDesc, 0, arg.strAlarmDesc.length);
        ulRelativeAlmID = arg.ulRelativeAlmID;
        ulReasonID = arg.ulReasonID;
        strReason = new byte[arg.strReason.length];
        System.arraycopy(arg.strReason, 0, strReason, 0, arg.strReason.length);
        strRepair = new byte[arg.strRepair.length];
        System.arraycopy(arg.strRepair, 0, strRepair, 0, arg.strRepair.length);
    }

    public void serialize(Encoder enc) throws FStruException {
        // seq_nr marks the sequence opened here; it is passed to finishedBy after the last field
        // to close that same sequence.
        int seq_nr = enc.serializeSequence();

        // Fields go out in declaration order, with ints and octet strings interleaved. deserialize
        // depends on exactly this order, so moving one line here without the matching line there
        // shifts every later field.
        enc.serializeInteger(ulDevType);

        enc.serializeInteger(ulFaultID);

        enc.serializeInteger(ucAlarmType);

        enc.serializeInteger(ucAlarmClass);

        enc.serializeInteger(ucAlarmFunc);

        enc.serializeInteger(ucAlarmLevel);

        enc.serializeInteger(ucDefineField);

        enc.serializeOctetString(strPosInfo);

        enc.serializeInteger(ucDevSerialNo);

        enc.serializeOctetString(strAlarmName);

        enc.serializeOctetString(strAlarmDesc);

        enc.serializeInteger(ulRelativeAlmID);

        enc.serializeInteger(ulReasonID);

        enc.serializeOctetString(strReason);

        enc.serializeOctetString(strRepair);
        enc.finishedBy(seq_nr);

    }

    public void deserialize(Decoder dec) throws FStruException {
        // Reads the same fifteen fields in the order serialize wrote them, assigning each value as
        // soon as it is decoded, so if the decoder throws partway the earlier fields already hold
        // new values and the later ones keep their old ones.
        int seq_nr = dec.deserializeSequence();

        ulDevType = dec.deserializeIntegerAsInt();

        ulFaultID = dec.deserializeIntegerAsInt();

        ucAlarmType = dec.deserializeIntegerAsInt();

        ucAlarmClass = dec.deserializeIntegerAsInt();

        ucAlarmFunc = dec.deserializeIntegerAsInt();

        ucAlarmLevel = dec.deserializeIntegerAsInt();

        ucDefineField = dec.deserializeIntegerAsInt();

        // Octet-string fields are replaced by the arrays the decoder returns rather than filled in
        // place, so arrays previously handed out by this object are left unchanged.
        strPosInfo = dec.deserializeOctetString();

        ucDevSerialNo = dec.deserializeIntegerAsInt();

        strAlarmName = dec.deserializeOctetString();

        strAlarmDesc = dec.deserializeOctetString();

        ulRelativeAlmID = dec.deserializeIntegerAsInt();

        ulReasonID = dec.deserializeIntegerAsInt();

        strReason = dec.deserializeOctetString();

        strRepair = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);

    }

    /**
     * Prints a header line, an opening brace line, then one "name = value" line per field indented
     * by indent + 2 spaces, and a closing brace indented by indent; with indent 0 every field line
     * starts with two spaces.
     */
    public void print(PrintStream os, int indent) {
        // The header is printed with no indentation, whatever indent is, so when this object is
        // printed as a nested field the header finishes the parent's "name = " line.
        os.println("-- asn file name: AsnDefineAlmStrc --");
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("ulDevType = ");
        os.print(ulDevType);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("ulFaultID = ");
        os.print(ulFaultID);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("ucAlarmType = ");
        os.print(ucAlarmType);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("ucAlarmClass = ");
        os.print(ucAlarmClass);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("ucAlarmFunc = ");
        os.print(ucAlarmFunc);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("ucAlarmLevel = ");
        os.print(ucAlarmLevel);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("ucDefineField = ");
        os.print(ucDefineField);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strPosInfo = ");
        // Octet strings are written through a FormatedOutputStream over os. If that write throws
        // IOException, the placeholder text is printed instead and the line still gets its comma.
        try {
            new FormatedOutputStream(os).write(strPosInfo);
        } catch (java.io.IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("ucDevSerialNo = ");
        os.print(ucDevSerialNo);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strAlarmName = ");
        try {
            new FormatedOutputStream(os).write(strAlarmName);
        } catch (java.io.IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strAlarmDesc = ");
        try {
            new FormatedOutputStream(os).write(strAlarmDesc);
        } catch (java.io.IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("ulRelativeAlmID = ");
        os.print(ulRelativeAlmID);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("ulReasonID = ");
        os.print(ulReasonID);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strReason = ");
        try {
            new FormatedOutputStream(os).write(strReason);
        } catch (java.io.IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strRepair = ");
        try {
            new FormatedOutputStream(os).write(strRepair);
        } catch (java.io.IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        // The last field ends with a bare line break instead of a comma.
        os.println();

        // The closing brace is followed by no line break, so the caller must end the line, as the
        // nested prints in the other records here do with println.
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
