/*
 * Carries four integers, a line id, a slot number and send and receive port numbers, as one
 * encodable sequence with a matching decode and an indented-text print. deserialize reads the
 * fields in the same order serialize writes them, each bracketed by a sequence start and
 * finishedBy.
 */
package com.huawei.nglct.nemgr.f_interface.marineocaeline;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnMarineBondPortOCMStruct implements FStruct {

    /**
     * Every field defaults to zero, so a default-constructed instance encodes and prints four
     * zeros.
     */
    public BigInteger lineId = new BigInteger("0");

    public BigInteger ocmSlotNum = new BigInteger("0");

    public BigInteger sendPortNum = new BigInteger("0");

    public BigInteger receivePortNum = new BigInteger("0");

    /* empty Constructor */

    public AsnMarineBondPortOCMStruct() {
    }

    /* fullparameter Constructor */

    public AsnMarineBondPortOCMStruct(BigInteger lineId, BigInteger ocmSlotNum, BigInteger sendPortNum,
                                      BigInteger receivePortNum) {
        // Arguments are kept as given; a null passed here is stored, not replaced by the zero
        // default.
        this.lineId = lineId;
        this.ocmSlotNum = ocmSlotNum;
        this.sendPortNum = sendPortNum;
        this.receivePortNum = receivePortNum;
    }

    /*-----------------------------------------------------------------------*/
    /* deserialize                                                           */
    /*-----------------------------------------------------------------------*/
    public void deserialize(Decoder decoder) throws FStruException {
        // The order lineId, ocmSlotNum, sendPortNum, receivePortNum must match serialize exactly,
        // since each read simply takes the next integer from the decoder.
        int seq_nr = decoder.deserializeSequence();
        this.lineId = decoder.deserializeInteger();
        this.ocmSlotNum = decoder.deserializeInteger();
        this.sendPortNum = decoder.deserializeInteger();
        this.receivePortNum = decoder.deserializeInteger();

        decoder.finishedBy(seq_nr);
    }

    /*-----------------------------------------------------------------------*/
    /* serialize                                                             */
    /*-----------------------------------------------------------------------*/
    public void serialize(Encoder encoder) throws FStruException {
        // finishedBy(seq_nr) closes the sequence opened just above and must come after the fourth
        // integer.
        int seq_nr = encoder.serializeSequence();
        encoder.serializeInteger(this.lineId);
        encoder.serializeInteger(this.ocmSlotNum);
        encoder.serializeInteger(this.sendPortNum);
        encoder.serializeInteger(this.receivePortNum);

        encoder.finishedBy(seq_nr);
    }

    /*-----------------------------------------------------------------------*/
    /* print struct                                                          */
    /*-----------------------------------------------------------------------*/
    public void print(PrintStream os, int indent) {
        // With indent 2, field lines get four spaces and the closing brace two, for example "
        // ocmSlotNum = 3,"; the last field ends without a comma.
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
        os.print("ocmSlotNum = ");
        os.print(this.ocmSlotNum.toString());
        os.println(',');
        for (ii = 0; ii < ( indent + 2 ); ii++) {
            os.print(' ');
        }
        os.print("sendPortNum = ");
        os.print(this.sendPortNum.toString());
        os.println(',');
        for (ii = 0; ii < ( indent + 2 ); ii++) {
            os.print(' ');
        }
        os.print("receivePortNum = ");
        os.print(this.receivePortNum.toString());
        os.println();
        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        // No newline follows the brace, which leaves line endings to the caller.
        os.print('}');
    }

    /*-----------------------------------------------------------------------*/
    /* print                                                                 */
    /*-----------------------------------------------------------------------*/
    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
