package com.huawei.network.qasn.m_q_rmon;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Reset request holding a user id and the list of objects to reset, encoded as one SEQUENCE.
 */
public class QAsnRMONResetReq implements FStruct {
    // parameter in shemata file, initizalized with a default value
    public int                  userID = -1;

    // parameter in shemata file
    public QAsnRMONResetObjList objList;

    // default constructor
    public QAsnRMONResetReq() {
        super();

        objList = new QAsnRMONResetObjList();
    }

    // constructor with members an object of the struct
    public QAsnRMONResetReq(QAsnRMONResetReq srcElement) {
        super();

        userID = srcElement.userID;
        // The list is new, but its elements are shared with the source request.
        objList = new QAsnRMONResetObjList(srcElement.objList);
    }

    // This method should be called on the sending side.
    public void serialize(Encoder enc) throws FStruException {
        // Field order here must match deserialize: userID first, then objList.
        int     seq_nr = enc.serializeSequence();

        enc.serializeInteger(BigInteger.valueOf(userID));

        objList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    // This method should be called on the receiving side.
    public void deserialize(Decoder dec) throws FStruException {
        int     seq_nr = dec.deserializeSequence();
        BigInteger  tmpInteger;

        tmpInteger = dec.deserializeInteger();
        // A null integer leaves userID unchanged, so it stays -1 on a fresh object.
        if (null != tmpInteger)
            userID = tmpInteger.intValue();

        // objList appends to its current contents, so decoding into a reused object accumulates
        // elements.
        objList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    // This method should be called to print an object of the struct
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("objList = ");
        objList.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    //This method should be called to print an object of the struct
    public void print(PrintStream os) {
        print(os, 0);
    }

    // This method could be called on sending and receiving side.
    public String toString() {
        ByteArrayOutputStream   baos = new ByteArrayOutputStream();
        PrintStream             ps = new PrintStream(baos);

        this.print(ps);
        ps.close();
        return(baos.toString());
    }
}
