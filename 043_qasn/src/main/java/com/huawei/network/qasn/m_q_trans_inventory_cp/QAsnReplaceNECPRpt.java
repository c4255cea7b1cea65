/*
 * Carries a report made of a user ID, the old and new CP info lists and an optional task-flag byte
 * string, and converts it to and from an encoded SEQUENCE through the Encoder and Decoder.
 * serialize and deserialize visit the fields in one order: userID, old list, new list, then
 * taskFlag. The two methods must therefore change together. print gives an indented text view, and
 * toString captures it as a string.
 */
package com.huawei.network.qasn.m_q_trans_inventory_cp;

import com.huawei.network.qasn.m_q_inventory_cp.QAsnCPInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnReplaceNECPRpt implements FStruct {

    public int userID;

    public QAsnCPInfoList oldCpInfoList;

    public QAsnCPInfoList newCpInfoList;

    public byte[] taskFlag;

    /**
     * Both lists are created up front so serialize, deserialize and print can use them directly.
     * userID stays at -1 when the Decoder returns null for it.
     */
    public QAsnReplaceNECPRpt() {
        this.userID = -1;
        this.oldCpInfoList = new QAsnCPInfoList();
        this.newCpInfoList = new QAsnCPInfoList();
        this.taskFlag = null;
    }

    /**
     * taskFlag gets its own array, while a null taskFlag stays null. Both lists go through
     * QAsnCPInfoList's copy constructor.
     */
    public QAsnReplaceNECPRpt(final QAsnReplaceNECPRpt arg) {
        this.userID = arg.userID;
        this.oldCpInfoList = new QAsnCPInfoList(arg.oldCpInfoList);
        this.newCpInfoList = new QAsnCPInfoList(arg.newCpInfoList);
        if (arg.taskFlag != null) {
            System.arraycopy(arg.taskFlag, 0, this.taskFlag = new byte[arg.taskFlag.length], 0, arg.taskFlag.length);
        }
    }

    public void serialize(final Encoder enc) throws FStruException {
        final int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.userID));
        this.oldCpInfoList.serialize(enc);
        this.newCpInfoList.serialize(enc);
        // taskFlag is optional and comes last, so it is tagged implicitly with (2, 0); deserialize
        // uses that tag to tell whether it follows the lists.
        if (this.taskFlag != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(this.taskFlag);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        final int seq_nr = dec.deserializeSequence();
        final BigInteger tmp_userID = dec.deserializeInteger();
        if (null != tmp_userID) {
            this.userID = tmp_userID.intValue();
        }
        // The old list is read before the new one. Swapping these lines, or the matching ones in
        // serialize, would load each list with the other's contents.
        this.oldCpInfoList.deserialize(dec);
        this.newCpInfoList.deserialize(dec);
        // taskFlag is read only when isNextOptional returns false for (2, 0); otherwise it keeps
        // its current value.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.taskFlag = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(final PrintStream os, final int indent) {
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
        os.print("oldCpInfoList = ");
        this.oldCpInfoList.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("newCpInfoList = ");
        this.newCpInfoList.print(os, indent + 2);
        os.println(',');
        // taskFlag ends the block, so it gets a bare line break instead of a comma, and it is
        // skipped entirely when null.
        if (this.taskFlag != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("taskFlag = ");
            os.print(FStruFormat.convertToString(this.taskFlag));
            os.println();
        }
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(final PrintStream os) {
        this.print(os, 0);
    }

    @Override
    public String toString() {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
