/*
 * Encodes a user ID, an optional task-flag octet string and a QAsnVSIPwProtectKeyList as one
 * sequence, in that order. The optional flag sits between the two required members under implicit
 * tag (2, 0) and is written only when non-null. deserialize checks for that tag before reading, so
 * the list is read next whether or not the flag was there.
 */
package com.huawei.network.qasn.m_q_ip_vpls_op;

import com.huawei.network.qasn.m_q_ip_vpls_model.QAsnVSIPwProtectKeyList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnQryVSIPwProtectStatusReq implements FStruct {
    public int iUserID = -1;
    /**
     * Optional: null means the flag is neither encoded nor printed.
     */
    public byte[] poTaskFlag = null;
    public QAsnVSIPwProtectKeyList lstPwProtectKey = new QAsnVSIPwProtectKeyList();
    public QAsnQryVSIPwProtectStatusReq() {
    }
    public QAsnQryVSIPwProtectStatusReq(QAsnQryVSIPwProtectStatusReq arg) {
        iUserID = arg.iUserID;
        // Copies the flag bytes into a new array only when present, so a null flag stays null in
        // the copy.
        if (arg.poTaskFlag != null)
        {
            poTaskFlag = new byte[arg.poTaskFlag.length];
            System.arraycopy(arg.poTaskFlag, 0, poTaskFlag, 0, arg.poTaskFlag.length);
        }
        lstPwProtectKey = new QAsnVSIPwProtectKeyList(arg.lstPwProtectKey);
    }
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // The default -1 encodes as a negative integer; the value is sent whether or not it was
        // ever set.
        enc.serializeInteger(BigInteger.valueOf((long)iUserID));
        if (poTaskFlag != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
                    enc.serializeOctetString(poTaskFlag);
                }
        // The key list is written after the optional flag whether or not the flag was present.
        lstPwProtectKey.serialize(enc);
        enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        if (null != bi)
        {
            // Keeps -1 on a fresh instance when the decoder returns no integer; decoded values
            // outside the int range are cut to their low 32 bits.
            iUserID = (int)bi.longValue();
        }
        // The tag check must come before lstPwProtectKey is read, matching serialize's order; when
        // the tag is reported as optional, poTaskFlag is left untouched.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
                    dec.setNextImplicit(Decoder.buildTag(2, 0));
                    poTaskFlag = dec.deserializeOctetString();
                }
        lstPwProtectKey.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iUserID = ");
        os.print(iUserID);
        os.println(',');
        // The flag line, with its trailing comma, appears only when poTaskFlag is set; the list
        // line follows either way and ends without a comma.
        if (poTaskFlag != null)
            {
            for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
            os.print("poTaskFlag = ");
            os.print(FStruFormat.convertToString(poTaskFlag));
            os.println(',');
        }
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lstPwProtectKey = ");
        lstPwProtectKey.print(os, indent + 2);
        os.println();
                for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
                os.print('}');
    }
    public void print(PrintStream os) {
        print(os, 0);
    }
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
