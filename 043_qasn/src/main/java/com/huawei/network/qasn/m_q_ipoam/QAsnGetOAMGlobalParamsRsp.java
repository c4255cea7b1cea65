/*
 * Holds a reply made of a userID, a global info block and an error result, encoded and decoded as
 * one sequence in that order. The constructor builds both nested members so the codec and print
 * methods can call them without null checks. The copy constructor copies them through their own
 * copy constructors.
 */
package com.huawei.network.qasn.m_q_ipoam;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetOAMGlobalParamsRsp implements FStruct {

    public int userID;

    public QAsnOamGlobalInfo oOamGlobalInfo;

    public QAsnErrInfoReturn result;

    /**
     * userID starts at -1, and the two nested members exist from the start.
     */
    public QAsnGetOAMGlobalParamsRsp() {
        this.userID = -1;
        this.oOamGlobalInfo = new QAsnOamGlobalInfo();
        this.result = new QAsnErrInfoReturn();
    }

    /**
     * The nested members are copied rather than shared with arg, so changes to the copy do not
     * reach the source.
     */
    public QAsnGetOAMGlobalParamsRsp(QAsnGetOAMGlobalParamsRsp arg) {
        this.userID = arg.userID;
        this.oOamGlobalInfo = new QAsnOamGlobalInfo(arg.oOamGlobalInfo);
        this.result = new QAsnErrInfoReturn(arg.result);
    }

    public void serialize(Encoder enc) throws FStruException {
        // Writes the integer first, then the info block, then the result; deserialize reads them
        // in this same order.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.userID));
        this.oOamGlobalInfo.serialize(enc);
        this.result.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger userID = dec.deserializeInteger();
        // A null from the decoder keeps the existing userID; a larger value is cut to 32 bits by
        // intValue.
        if (null != userID) {
            this.userID = userID.intValue();
        }

        // Both nested members decode in place into the objects made by the constructor.
        this.oOamGlobalInfo.deserialize(dec);
        this.result.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Nested members print at indent + 2; only the last member, result, is followed by a plain
     * newline instead of a comma.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("oOamGlobalInfo = ");
        this.oOamGlobalInfo.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("result = ");
        this.result.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
