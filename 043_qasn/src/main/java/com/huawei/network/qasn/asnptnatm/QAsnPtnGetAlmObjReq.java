/*
 * Carries a request made of a user ID, a list of object IDs and a service type. It converts them
 * to and from an Encoder or Decoder as one sequence, with the fields in that fixed order. print
 * writes the fields as indented text and toString returns it.
 */
package com.huawei.network.qasn.asnptnatm;

import com.huawei.network.qasn.asnptncommon.QAsnObjIDList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPtnGetAlmObjReq implements FStruct {

    /**
     * The int fields start at -1, and they keep that value if decoding yields no integer for them.
     */
    public int userID = -1;
    public QAsnObjIDList idList = new QAsnObjIDList();
    public int serviceType = -1;

    public QAsnPtnGetAlmObjReq() {
    }

    public QAsnPtnGetAlmObjReq(QAsnPtnGetAlmObjReq arg) {
        userID = arg.userID;
        // idList is rebuilt from arg's list, so the two requests do not share the list object.
        idList = new QAsnObjIDList(arg.idList);
        serviceType = arg.serviceType;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // The write order here must match the read order in deserialize, because deserialize reads
        // the fields one after another without checking names.
        enc.serializeInteger(BigInteger.valueOf(userID));
        idList.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(serviceType));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        {
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                // intValue keeps only the low 32 bits, so an integer outside the int range arrives
                // changed.
                userID = bi.intValue();
            }
        }
        idList.deserialize(dec);
        {
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                serviceType = bi.intValue();
            }
        }
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(this.userID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("idList = ");
        idList.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("serviceType = ");
        os.print(this.serviceType);
        os.println();
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return (baos.toString());
    }
}
