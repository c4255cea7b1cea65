/*
 * Carries a request made of a user number, a list of QAsnExPfmRstMonObj entries and an integer
 * filter, and converts it to and from an fstru SEQUENCE. serialize and deserialize walk userID,
 * resetList and objFilter in that one order inside a single sequence block. A field added to one
 * method must therefore go in at the same place in the other. print writes the fields one per
 * line, two spaces past the caller's indent.
 */
package com.huawei.nglct.nemgr.q_interface.performance;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnExPfmRstBsRegReq implements FStruct {

    public int userID;
    public QAsnExPfmRstMonObjList resetList = new QAsnExPfmRstMonObjList();
    public int objFilter;

    public QAsnExPfmRstBsRegReq() {
        //empty
    }

    public QAsnExPfmRstBsRegReq(QAsnExPfmRstBsRegReq arg) {
        // copy SEQUENCE
        userID = arg.userID;
        // Gets its own list object, but the QAsnExPfmRstMonObj entries inside are the same objects
        // as in arg, since that list's copy constructor adds the existing references.
        resetList = new QAsnExPfmRstMonObjList(arg.resetList);
        objFilter = arg.objFilter;
    }


    /** ASN serialize member method. 
      * Performs encoding of the structure QAsnExPfmRstBsRegReq using the encoder 'enc'. */
    public void serialize(Encoder enc) throws FStruException {
        // SEQUENCE
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        resetList.serialize(enc);
        enc.serializeInteger(objFilter);
        enc.finishedBy(seq_nr);
    }

    /** ASN deserialize member method. 
      * Performs decoding of the structure QAsnExPfmRstBsRegReq using the decoder 'dec'. */
    public void deserialize(Decoder dec) throws FStruException {
        // SEQUENCE
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeIntegerAsInt();
        // Decoded entries are appended to whatever resetList already holds, so decoding into a
        // reused request keeps the old entries in front.
        resetList.deserialize(dec);
        objFilter = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnExPfmRstBsRegReq --");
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
            os.print("resetList = ");
            // The list prints its own header line straight after 'resetList = ' and its entries at
            // indent plus four spaces, so at indent 0 each entry starts at column 4.
            resetList.print(os, indent + 2);
            os.println(',');
        }
        {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("objFilter = ");
            os.print(objFilter);
            // The last field ends with a bare line break rather than a comma.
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
