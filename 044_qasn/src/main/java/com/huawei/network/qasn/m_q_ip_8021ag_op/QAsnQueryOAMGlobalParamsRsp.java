/*
 * Holds a response carrying a user identifier, a global parameter record and an error-info result,
 * and converts it to and from an encoded sequence or indented text. All three fields are
 * mandatory: serialize writes userID, oOamGlobalInfo and result in that order, and deserialize
 * reads them back in the same order. The nested objects are created in the constructor, and
 * deserialize fills those existing instances in place, so both must be non-null before decoding
 * starts.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnOamGlobalParams;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQueryOAMGlobalParamsRsp implements FStruct {
    public int userID;
    public QAsnOamGlobalParams oOamGlobalInfo;
    public QAsnErrInfoReturn result;

    public QAsnQueryOAMGlobalParamsRsp() {
        this.userID = -1;
        // Both nested objects are created eagerly because serialize, deserialize and print call
        // into them without null checks.
        this.oOamGlobalInfo = new QAsnOamGlobalParams();
        this.result = new QAsnErrInfoReturn();
    }

    public QAsnQueryOAMGlobalParamsRsp(
            QAsnQueryOAMGlobalParamsRsp init) {
        // Deep copy; init.oOamGlobalInfo and init.result are passed to their copy constructors, so
        // init must have both set.
        this.userID = init.userID;
        this.oOamGlobalInfo = new QAsnOamGlobalParams(init.oOamGlobalInfo);
        this.result = new QAsnErrInfoReturn(init.result);
    }

    @Override
    public void serialize(Encoder enc) throws
            FStruException {
        // The nested objects encode their own structures inside this sequence, between this open
        // and the matching finishedBy.
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(BigInteger.valueOf(this.userID));
        this.oOamGlobalInfo.serialize(enc);
        this.result.serialize(enc);

        enc.finishedBy(seq_nr);
    }//end_of_method_serialize

    @Override
    public void deserialize(Decoder dec) throws
            FStruException {
        int seq_nr = dec.deserializeSequence();

        BigInteger bi = dec.deserializeInteger();
        // A missing integer leaves userID at its current value, -1 after the default constructor.
        if (null != bi) this.userID = bi.intValue();
        // Decodes into the instances already held rather than new ones, so any previous contents
        // are overwritten by the decoded data.
        this.oOamGlobalInfo.deserialize(dec);
        this.result.deserialize(dec);

        dec.finishedBy(seq_nr);
    }//end_of_method_deserialize

    @Override
    public void print(PrintStream os, int ind) {
        os.println("{ -- SEQUENCE --");
        {
            int ii;
            for (ii = 0; ii < ind + 2; ii++) os.print(' ');
            os.print("userID = ");
            os.print(this.userID);
            os.println(',');
        }
        {
            int ii;
            for (ii = 0; ii < ind + 2; ii++) os.print(' ');
            os.print("oOamGlobalInfo = ");
            this.oOamGlobalInfo.print(os, ind + 2);
            os.println(',');
        }
        {
            int ii;
            for (ii = 0; ii < ind + 2; ii++) os.print(' ');
            os.print("result = ");
            this.result.print(os, ind + 2);
            // result is the last member and ends with a newline instead of a comma.
            os.println();
        }
        {
            int ii;
            for (ii = 0; ii < ind; ii++) os.print(' ');
            os.print('}');
        }
    }//end_of_method_print

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new
                ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
