/*
 * Holds one error report of a resource ID, an integer error code and two optional byte strings,
 * and turns it to and from a SEQUENCE through the fstru Encoder and Decoder. serialize and
 * deserialize walk the fields in the same order and mark each optional string with its own
 * implicit tag, so a reader can tell which ones were sent. print renders a readable nested dump,
 * and toString captures that dump as a String.
 */
package com.huawei.network.qasn.m_q_ip_common;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnOperErrorInfo implements FStruct {
    public QAsnUniResID  resID = new QAsnUniResID();
    /**
     * -1 marks a code never set; it still goes out as the integer -1 because serialize writes
     * errCode unconditionally.
     */
    public int           errCode = -1;
    /**
     * null means absent: serialize omits the field and print skips its line; objName follows the
     * same rule.
     */
    public byte[]        strErrDesc = null;
    public byte[]        objName = null;


    public QAsnOperErrorInfo() {
    }


    /**
     * Deep copy: the resource ID is rebuilt through its own copy constructor and each non-null
     * byte array is cloned, so edits to the copy's arrays leave arg untouched; a null array stays
     * null.
     */
    public QAsnOperErrorInfo(QAsnOperErrorInfo arg) {
        resID = new QAsnUniResID(arg.resID);
        errCode = arg.errCode;
        if (arg.strErrDesc != null) {
            strErrDesc = new byte[arg.strErrDesc.length];
            System.arraycopy(arg.strErrDesc, 0, strErrDesc, 0, arg.strErrDesc.length);
        }
        if (arg.objName != null) {
            objName = new byte[arg.objName.length];
            System.arraycopy(arg.objName, 0, objName, 0, arg.objName.length);
        }
    }


    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        resID.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(errCode));
        if (strErrDesc != null) {
            // The implicit tag (2, 0) replaces the default tag so deserialize can recognise
            // strErrDesc; objName uses (2, 1), and the two must stay distinct and match the
            // decoder's tags.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(strErrDesc);
        }
        if (objName != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(objName);
        }
        enc.finishedBy(seq_nr);
    }


    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        resID.deserialize(dec);
        // errCode
        java.math.BigInteger bi = dec.deserializeInteger();
        // intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes 5; a
        // null result leaves errCode at its previous value, -1 on a fresh object.
        if (null != bi) {
            errCode = bi.intValue();
        }
        // Each optional string is read only when isNextOptional returns false for its tag;
        // otherwise the field keeps its prior value, null on a fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            strErrDesc = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            objName = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }


    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }    os.print("resID = ");
        resID.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }    os.print("errCode = ");
        os.print(errCode);
        os.println(',');
        if (strErrDesc != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }    os.print("strErrDesc = ");
            os.print(FStruFormat.convertToString(strErrDesc));
            os.println(',');
        }
        if (objName != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }    os.print("objName = ");
            os.print(FStruFormat.convertToString(objName));
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }    os.print('}');
    }


    public void print(java.io.PrintStream os) {
        print(os, 0);
    }


    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
//end of class QAsnOperErrorInfo
