/*
 * Carries a user ID, an optional task flag and a list of ATM service priority maps, and converts
 * them to and from an Encoder or Decoder as one sequence in that order. The task flag is written
 * with an implicit tag only when it is present. It is read only when isNextOptional reports false
 * for that tag. print and toString render the same content as indented text.
 */
package com.huawei.network.qasn.asnptnatm;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPtnSetAtmSrvPriMapReq implements FStruct {

    public int userID = -1;
    /**
     * null means the task flag is absent, and it is then neither encoded nor printed.
     */
    public byte[] taskFlag = null;
    public QAsnAtmSrvPriMapList priMapList = new QAsnAtmSrvPriMapList();

    public QAsnPtnSetAtmSrvPriMapReq() {
    }

    public QAsnPtnSetAtmSrvPriMapReq(QAsnPtnSetAtmSrvPriMapReq arg) {
        userID = arg.userID;
        // The task flag bytes go into a new array and the map list is rebuilt, so the copy shares
        // neither the byte array nor the list object with arg.
        if (arg.taskFlag != null) {
            taskFlag = new byte[arg.taskFlag.length];
            System.arraycopy(arg.taskFlag, 0, taskFlag, 0, arg.taskFlag.length);
        }
        priMapList = new QAsnAtmSrvPriMapList(arg.priMapList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        if (taskFlag != null) {
            // The tag must be set immediately before the octet string call it applies to.
            // deserialize uses the same tag built from (2, 0), so both sides must change together.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(taskFlag);
        }
        priMapList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        {
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                userID = bi.intValue();
            }
        }
        // When the flag is not read, taskFlag keeps its current value, which is null for a fresh
        // object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            taskFlag = dec.deserializeOctetString();
        }
        priMapList.deserialize(dec);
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
        if (taskFlag != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("taskFlag = ");
            os.print((net.quarania.util.FStruFormat.convertToString(taskFlag)));
            os.println(',');
        }
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("priMapList = ");
        priMapList.print(os, indent + 2);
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
