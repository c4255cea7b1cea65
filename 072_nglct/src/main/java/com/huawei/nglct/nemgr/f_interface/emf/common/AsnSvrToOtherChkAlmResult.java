/*
 * Encodes one check alarm result, a serial number, a status and a clear time, as a SEQUENCE for
 * the fstru encoder and decoder. serialize and deserialize handle ulSerialNo, ulStatus and
 * clearTime in that order, with the nested time record writing and reading itself inside the outer
 * sequence. print shows the three fields at indent + 2.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Title: Server to Other Check Alarm Result Definition in asn.1
 * Description: Functions that support asn.1 encoding for the othermodule
 * Server to Other Check Alarm Result Definition in asn.1
 */
@Deprecated
public class AsnSvrToOtherChkAlmResult implements FStruct
{

    public int ulSerialNo;
    public int ulStatus;
    public AsniFMSDateTimeStrc clearTime;

    /**
     * Creates clearTime so that deserialize can fill it in place. The two ints start at 0.
     */
    public AsnSvrToOtherChkAlmResult()
    {
        super();
        this.clearTime = new AsniFMSDateTimeStrc();
    }

    /**
     * Copies both ints and builds a new clearTime from arg's through its copy constructor. A null
     * arg throws NullPointerException.
     */
    public AsnSvrToOtherChkAlmResult(
            final AsnSvrToOtherChkAlmResult arg)
    {
        this.ulSerialNo = arg.ulSerialNo;
        this.ulStatus = arg.ulStatus;
        this.clearTime = new AsniFMSDateTimeStrc(arg.clearTime);
    }

    public void serialize(Encoder enc)
            throws FStruException
    {
        // The two integers come before the nested clearTime, and all three fall between opening
        // the sequence and finishedBy(seq_nr).
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(this.ulSerialNo);
        enc.serializeInteger(this.ulStatus);
        this.clearTime.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException
    {
        // Reads in the same order as serialize, so ulSerialNo takes the first integer and ulStatus
        // the second.
        int seq_nr = dec.deserializeSequence();

        this.ulSerialNo = dec.deserializeIntegerAsInt();
        this.ulStatus = dec.deserializeIntegerAsInt();
        this.clearTime.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    /**
     * For ulSerialNo 12 and ulStatus 1 at indent 0, the field lines are "  ulSerialNo = 12," and "
     * ulStatus = 1,", then "  clearTime = " followed by the nested record's own output.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnSvrToOtherChkAlmResult --");
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("ulSerialNo = ");
        os.print(this.ulSerialNo);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("ulStatus = ");
        os.print(this.ulStatus);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("clearTime = ");
        this.clearTime.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        this.print(os, 0);
    }
}
