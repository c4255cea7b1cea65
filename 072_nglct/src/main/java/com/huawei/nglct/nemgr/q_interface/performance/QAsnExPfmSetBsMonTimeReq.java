/*
 * Holds a request of a user number plus a list of monitoring-time entries, and encodes it as an
 * fstru SEQUENCE. serialize writes userID before monTimeList inside one sequence block, and
 * deserialize reads them back in that order, so a change to one method needs the same change in
 * the other. print lists both fields two spaces past the caller's indent, and the time list prints
 * itself deeper still.
 */
package com.huawei.nglct.nemgr.q_interface.performance;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnExPfmSetBsMonTimeReq implements FStruct {

    public int userID;
    public QAsnExPfmBsMonTimeList monTimeList = new QAsnExPfmBsMonTimeList();

    public QAsnExPfmSetBsMonTimeReq() {
        //empty
    }

    public QAsnExPfmSetBsMonTimeReq(QAsnExPfmSetBsMonTimeReq arg) {
        // copy SEQUENCE
        userID = arg.userID;
        monTimeList = new QAsnExPfmBsMonTimeList(arg.monTimeList);
    }


    /** ASN serialize member method. 
      * Performs encoding of the structure QAsnExPfmSetBsMonTimeReq using the encoder 'enc'. */
    public void serialize(Encoder enc) throws FStruException {
        // SEQUENCE
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        // The list writes its own nested block here, between the int field and the closing of this
        // sequence, so it must stay inside the open and close pair.
        monTimeList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /** ASN deserialize member method. 
      * Performs decoding of the structure QAsnExPfmSetBsMonTimeReq using the decoder 'dec'. */
    public void deserialize(Decoder dec) throws FStruException {
        // SEQUENCE
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeIntegerAsInt();
        monTimeList.deserialize(dec);
        // Ends the block that was opened by deserializeSequence, matched by its number.
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnExPfmSetBsMonTimeReq --");
        os.println("{ -- SEQUENCE --");
        {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("userID = ");
            os.print(userID);
            os.println(',');
        }
        {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("monTimeList = ");
            // The nested list starts with its own header line right after 'monTimeList = ', and
            // its closing brace is followed by the line break below rather than a comma, since
            // this is the last field.
            monTimeList.print(os, indent + 2);
            os.println();
        }
        { // closing bracket
            for (int ii = 0; ii < indent; ii++) {
                os.print(' ');
            }
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
