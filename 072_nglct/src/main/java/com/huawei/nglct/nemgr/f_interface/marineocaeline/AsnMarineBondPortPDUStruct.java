/*
 * Carries one PDU port record, four integers and a byte-array remark, as a single encodable
 * sequence, with a decode that mirrors the encode order and an indented text print. It is the
 * element type that AsnMarineBondPortPDUList decodes, encodes and prints one after another.
 */
package com.huawei.nglct.nemgr.f_interface.marineocaeline;

import java.io.IOException;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

public class AsnMarineBondPortPDUStruct implements FStruct {

    /**
     * Defaults are zero and an empty remark, so a fresh instance is ready to encode or print.
     */
    public BigInteger lineId = new BigInteger("0");

    public BigInteger pduSlotNum = new BigInteger("0");

    public BigInteger pduPortNum = new BigInteger("0");

    public BigInteger wssPortNum = new BigInteger("0");

    public byte[] pduRemark = new byte[0];

    /* empty Constructor */

    public AsnMarineBondPortPDUStruct() {
    }

    /* fullparameter Constructor */

    public AsnMarineBondPortPDUStruct(BigInteger lineId, BigInteger pduSlotNum, BigInteger pduPortNum,
                                      BigInteger wssPortNum, byte[] pduRemark) {
        // The values and the remark array are stored by reference, without null checks.
        this.lineId = lineId;
        this.pduSlotNum = pduSlotNum;
        this.pduPortNum = pduPortNum;
        this.wssPortNum = wssPortNum;
        this.pduRemark = pduRemark;
    }

    /*-----------------------------------------------------------------------*/
    /* deserialize                                                           */
    /*-----------------------------------------------------------------------*/
    public void deserialize(Decoder decoder) throws FStruException {
        // Reads lineId, pduSlotNum, pduPortNum, wssPortNum and then pduRemark; serialize must keep
        // this same order for a round trip to restore each field.
        int seq_nr = decoder.deserializeSequence();
        this.lineId = decoder.deserializeInteger();
        this.pduSlotNum = decoder.deserializeInteger();
        this.pduPortNum = decoder.deserializeInteger();
        this.wssPortNum = decoder.deserializeInteger();
        this.pduRemark = decoder.deserializeOctetString();

        decoder.finishedBy(seq_nr);
    }

    /*-----------------------------------------------------------------------*/
    /* serialize                                                             */
    /*-----------------------------------------------------------------------*/
    public void serialize(Encoder encoder) throws FStruException {
        // The layout is four integers followed by one octet string inside one sequence; inside the
        // list, the list's sequence-of framing wraps these sequences.
        int seq_nr = encoder.serializeSequence();
        encoder.serializeInteger(this.lineId);
        encoder.serializeInteger(this.pduSlotNum);
        encoder.serializeInteger(this.pduPortNum);
        encoder.serializeInteger(this.wssPortNum);
        encoder.serializeOctetString(this.pduRemark);

        encoder.finishedBy(seq_nr);
    }

    /*-----------------------------------------------------------------------*/
    /* print struct                                                          */
    /*-----------------------------------------------------------------------*/
    public void print(PrintStream os, int indent) {
        // The list calls this with indent + 2, so inside a list at indent 0 the fields are
        // indented four spaces and this struct's closing brace two.
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < ( indent + 2 ); ii++) {
            os.print(' ');
        }
        os.print("lineId = ");
        os.print(this.lineId.toString());
        os.println(',');
        for (ii = 0; ii < ( indent + 2 ); ii++) {
            os.print(' ');
        }
        os.print("pduSlotNum = ");
        os.print(this.pduSlotNum.toString());
        os.println(',');
        for (ii = 0; ii < ( indent + 2 ); ii++) {
            os.print(' ');
        }
        os.print("pduPortNum = ");
        os.print(this.pduPortNum.toString());
        os.println(',');
        for (ii = 0; ii < ( indent + 2 ); ii++) {
            os.print(' ');
        }
        os.print("wssPortNum = ");
        os.print(this.wssPortNum.toString());
        os.println(',');
        for (ii = 0; ii < ( indent + 2 ); ii++) {
            os.print(' ');
        }
        os.print("pduRemark = ");
        // An IOException while writing the remark bytes is replaced by placeholder text so the
        // rest of the output still appears.
        try {
            new FormatedOutputStream(os).write(this.pduRemark);
        }
        catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        // The remark is the last field, so it ends with a newline and no comma.
        os.println();
        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /*-----------------------------------------------------------------------*/
    /* print                                                                 */
    /*-----------------------------------------------------------------------*/
    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
