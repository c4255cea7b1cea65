/*
 * Alarm parameter record of six integers and one byte string, encoded and decoded as one fstru
 * SEQUENCE in the order devType, eventID, nodeType, cpType, paraID, paraValue, paraString. The
 * integers are held as int and read back with deserializeIntegerAsInt. paraString is replaced by
 * the array that deserializeOctetString returns. print writes each member on its own indented
 * line, and the byte string goes through FormatedOutputStream.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnAlmParaDetail implements FStruct {

    public AsnAlmParaDetail() {
        devType = 0;
        eventID = 0;
        nodeType = 0;
        cpType = 0;
        paraID = 0;
        // paraString is left null here. It gets a value from deserialize or by direct assignment
        // to the public field.
        paraValue = 0;
    }

    public AsnAlmParaDetail(AsnAlmParaDetail arg) {
        devType = arg.devType;
        eventID = arg.eventID;
        nodeType = arg.nodeType;
        cpType = arg.cpType;
        paraID = arg.paraID;
        paraValue = arg.paraValue;
        // The byte array is duplicated, so later changes to arg.paraString do not affect this
        // copy. arg.paraString must be non-null here.
        paraString = new byte[arg.paraString.length];
        System.arraycopy(arg.paraString, 0, paraString, 0, arg.paraString.length);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(devType);
        enc.serializeInteger(eventID);
        enc.serializeInteger(nodeType);
        enc.serializeInteger(cpType);
        enc.serializeInteger(paraID);
        enc.serializeInteger(paraValue);
        // paraString is written last, after the six integers, to match the read order in
        // deserialize.
        enc.serializeOctetString(paraString);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        devType = dec.deserializeIntegerAsInt();
        eventID = dec.deserializeIntegerAsInt();
        nodeType = dec.deserializeIntegerAsInt();
        cpType = dec.deserializeIntegerAsInt();
        paraID = dec.deserializeIntegerAsInt();
        paraValue = dec.deserializeIntegerAsInt();
        // The decoded array replaces any earlier paraString.
        paraString = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    public int devType;
    public int eventID;
    public int nodeType;
    public int cpType;
    public int paraID;
    public int paraValue;
    public byte[] paraString;

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnAlmParaDetail --");
        os.println("{ -- SEQUENCE --");
        {
            for (int ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            os.print("devType = ");
            os.print(devType);
        }
        os.println(',');
        {
            for (int ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            os.print("eventID = ");
            os.print(eventID);
        }
        os.println(',');
        {
            for (int ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            os.print("nodeType = ");
            os.print(nodeType);
        }
        os.println(',');
        {
            for (int ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            os.print("cpType = ");
            os.print(cpType);
        }
        os.println(',');
        {
            for (int ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            os.print("paraID = ");
            os.print(paraID);
        }
        os.println(',');
        {
            for (int ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            os.print("paraValue = ");
            os.print(paraValue);
        }
        os.println(',');
        // print paraString member
        {
            for (int ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            os.print("paraString = ");
            // ascii or octet string type
            FormatedOutputStream fo = new FormatedOutputStream(os);
            try {
                fo.write(paraString);
            }
            catch (IOException ex) {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        // Members are indented by indent plus two spaces. With indent 0, each member line starts
        // with two spaces and the closing brace sits in column zero.
        os.println();
        for (int ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
