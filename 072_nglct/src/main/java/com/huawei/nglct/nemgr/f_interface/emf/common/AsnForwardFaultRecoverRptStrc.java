/*
 * Holds one fault-recovery record made of six integers, a nested list of AsnDevResOIDStruct items
 * and an octet string, and encodes it as a SEQUENCE in a fixed field order. The nested list
 * encodes and decodes itself inside this sequence, between the fourth integer and the octet
 * string. print writes one field per line at indent plus two.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * AsnForwardFaultRecoverRptStrc
 *
 * Fault recover
 * 故障恢复
 */
@Deprecated
public class AsnForwardFaultRecoverRptStrc implements FStruct {
    public int lSerialNo;

    public int sFaultID;

    public int cHaveDevSerialNo;

    public int lDevSerialNo;

    public AsnForwardFaultRecoverRptStrcSeqOf commField;

    public byte[] strPara;

    public int lResMainType;

    public int lResSubType;

    public AsnForwardFaultRecoverRptStrc() {
        // commField starts as an empty list so deserialize can append into it; strPara stays null
        // until it is set or decoded.
        commField = new AsnForwardFaultRecoverRptStrcSeqOf();
    }

    /**
     * Parameterized constructor.
     *
     * @param arg The argument.
     */

    public AsnForwardFaultRecoverRptStrc(AsnForwardFaultRecoverRptStrc arg) {
        lSerialNo = arg.lSerialNo;
        sFaultID = arg.sFaultID;
        cHaveDevSerialNo = arg.cHaveDevSerialNo;
        lDevSerialNo = arg.lDevSerialNo;
        // The nested list is a new Vector, but its copy constructor shares the AsnDevResOIDStruct
        // items with arg.
        commField = new AsnForwardFaultRecoverRptStrcSeqOf(arg.commField);
        // strPara is copied into a new array, so later changes to either array leave the other
        // alone; a null arg.strPara throws NullPointerException here.
        strPara = new byte[arg.strPara.length];
        System.arraycopy(arg.strPara, 0, strPara, 0, arg.strPara.length);
        lResMainType = arg.lResMainType;
        lResSubType = arg.lResSubType;
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        // Fields are written in exactly the order deserialize reads them; moving or adding a field
        // here without the matching change there shifts every later value onto the wrong field.
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(lSerialNo);
        enc.serializeInteger(sFaultID);
        enc.serializeInteger(cHaveDevSerialNo);
        enc.serializeInteger(lDevSerialNo);
        commField.serialize(enc);
        enc.serializeOctetString(strPara);
        enc.serializeInteger(lResMainType);
        enc.serializeInteger(lResSubType);

        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        lSerialNo = dec.deserializeIntegerAsInt();
        sFaultID = dec.deserializeIntegerAsInt();
        cHaveDevSerialNo = dec.deserializeIntegerAsInt();
        lDevSerialNo = dec.deserializeIntegerAsInt();
        // Decodes into the existing commField, which appends, so a record deserialized twice holds
        // both decodes' items in commField.
        commField.deserialize(dec);
        strPara = dec.deserializeOctetString();
        lResMainType = dec.deserializeIntegerAsInt();
        lResSubType = dec.deserializeIntegerAsInt();

        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("-- asn file name: AsnForwardFaultRecoverRptStrc --");

        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent+2; ii ++) {
            os.print(' ');
        }
        os.print("lSerialNo = ");
        os.print(lSerialNo);
        os.println(',');
        for (int ii = 0; ii < indent+2; ii ++) {
            os.print(' ');
        }
        os.print("sFaultID = ");
        os.print(sFaultID);
        os.println(',');
        for (int ii = 0; ii < indent+2; ii ++) {
            os.print(' ');
        }
        os.print("cHaveDevSerialNo = ");
        os.print(cHaveDevSerialNo);
        os.println(',');
        for (int ii = 0; ii < indent+2; ii ++) {
            os.print(' ');
        }
        os.print("lDevSerialNo = ");
        os.print(lDevSerialNo);
        os.println(',');
        for (int ii = 0; ii < indent+2; ii ++) {
            os.print(' ');
        }
        os.print("commField = ");
        // The nested print begins with its own header line, so that header text follows 'commField
        // = ' on the same line and its items print at indent plus four.
        commField.print(os, indent+2);
        os.println(',');
        for (int ii = 0; ii < indent+2; ii ++) {
            os.print(' ');
        }
        os.print("strPara = ");
        // If the formatted writer throws IOException, the placeholder text is printed instead and
        // printing goes on with the remaining fields.
        try {
            new net.quarania.util.FormatedOutputStream(os).write(strPara);
        } catch (java.io.IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii = 0; ii < indent+2; ii ++) {
            os.print(' ');
        }
        os.print("lResMainType = ");
        os.print(lResMainType);
        os.println(',');
        for (int ii = 0; ii < indent+2; ii ++) {
            os.print(' ');
        }
        os.print("lResSubType = ");
        os.print(lResSubType);
        // The last field ends with a newline instead of a comma, and the closing brace at the
        // caller's indent has no newline after it.
        os.println();
        for (int ii = 0; ii < indent; ii ++) {
            os.print(' ');
        }
        os.print('}');
    }

    @Override
    public void print(java.io.PrintStream os) {
        print(os, 0);
    }
}
