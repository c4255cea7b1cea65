/*
 * Holds a request of a user number plus a state list of monitored objects, and encodes it as an
 * fstru SEQUENCE. serialize writes userID and then objList inside one sequence block, and
 * deserialize reads them back in that same order, so the two methods must change together. print
 * shows both fields at the caller's indent plus two, and the nested list prints itself one level
 * deeper.
 */
package com.huawei.nglct.nemgr.q_interface.performance;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnExPfmSetBsMonObjReq implements FStruct {

    public int userID;
    public QAsnExPfmMonObjStateList objList = new QAsnExPfmMonObjStateList();

    public QAsnExPfmSetBsMonObjReq() {
        //empty
    }

    public QAsnExPfmSetBsMonObjReq(QAsnExPfmSetBsMonObjReq arg) {
        // copy SEQUENCE
        userID = arg.userID;
        objList = new QAsnExPfmMonObjStateList(arg.objList);
    }


    /** ASN serialize member method. 
      * Performs encoding of the structure QAsnExPfmSetBsMonObjReq using the encoder 'enc'. */
    public void serialize(Encoder enc) throws FStruException {
        // SEQUENCE
        int seq_nr = enc.serializeSequence();
        // The order of writes fixes the encoded layout: deserialize reads userID first and objList
        // second, and swapping either side alone would misread the data.
        enc.serializeInteger(userID);
        objList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /** ASN deserialize member method. 
      * Performs decoding of the structure QAsnExPfmSetBsMonObjReq using the decoder 'dec'. */
    public void deserialize(Decoder dec) throws FStruException {
        // SEQUENCE
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeIntegerAsInt();
        objList.deserialize(dec);
        // Closes the block opened at the start of the method, by the number that
        // deserializeSequence returned.
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnExPfmSetBsMonObjReq --");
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
            os.print("objList = ");
            // The list's print begins with its own header line right after 'objList = ', then lays
            // out its body at indent plus two.
            objList.print(os, indent + 2);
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
