/*
 * Holds a request of a user number plus a list of objects with their thresholds, and encodes it as
 * an fstru SEQUENCE. serialize writes userID and then objThList inside one sequence block, and
 * deserialize reads them back in that order, so both methods must change together. print shows
 * both fields two spaces past the caller's indent, and the nested list prints itself one level
 * deeper.
 */
package com.huawei.nglct.nemgr.q_interface.performance;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnExPfmSetBsThresholdReq implements FStruct {

    public int userID;
    public QAsnExPfmBsObjForThrList objThList = new QAsnExPfmBsObjForThrList();

    public QAsnExPfmSetBsThresholdReq() {
        //empty
    }

    public QAsnExPfmSetBsThresholdReq(QAsnExPfmSetBsThresholdReq arg) {
        // copy SEQUENCE
        userID = arg.userID;
        objThList = new QAsnExPfmBsObjForThrList(arg.objThList);
    }


    /** ASN serialize member method. 
      * Performs encoding of the structure QAsnExPfmSetBsThresholdReq using the encoder 'enc'. */
    public void serialize(Encoder enc) throws FStruException {
        // SEQUENCE
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        // The list writes its own nested block inside this sequence, so it has to come before
        // finishedBy closes the outer block.
        objThList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /** ASN deserialize member method. 
      * Performs decoding of the structure QAsnExPfmSetBsThresholdReq using the decoder 'dec'. */
    public void deserialize(Decoder dec) throws FStruException {
        // SEQUENCE
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeIntegerAsInt();
        // Reading order mirrors serialize: userID first, then the list, then the closing check by
        // the block number.
        objThList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnExPfmSetBsThresholdReq --");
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
            os.print("objThList = ");
            // The nested list prints its own header line right after 'objThList = ', and as the
            // last field it is followed by a line break, not a comma.
            objThList.print(os, indent + 2);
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
