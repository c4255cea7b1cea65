/*
 * Holds a record keyed by a QAsnUniResID, with an integer status and two optional members, an
 * error-info object and an attribute list, and encodes or decodes it as a SEQUENCE through
 * FStruct. The key is written and read first as a nested structure, then the status, then the
 * optional members tagged implicitly (2,0) and (2,1) in that order. Both constructors create key,
 * so serialize, deserialize and print use it without a null check.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPwBitErrorStatus implements FStruct {

    /**  
    键值对象
    */ 
    public QAsnUniResID key = null;
    /** 
    PW比特错误检测状态
    */ 
    public int status = -1;
    /**  
    状态对象
    */ 
    public QAsnErrInfo poResult = null;
    /** 
    PW扩展属性列表
    */ 
    public QAsnNVSList poExAttrList = null; 
    /** Empty Constructor: set all fields to initialization values. */
    public QAsnPwBitErrorStatus() {
        // key is created here because deserialize decodes into the existing object instead of
        // making a new one.
        key = new QAsnUniResID();
    }

    /** Copy Constructor. */
    public QAsnPwBitErrorStatus (QAsnPwBitErrorStatus arg) {
        // arg.key must not be null, since it is handed to QAsnUniResID's copy constructor; the new
        // key object is not shared with arg.
        key = new QAsnUniResID(arg.key);
        status = arg.status;
        if (arg.poResult != null) {
            poResult = new QAsnErrInfo(arg.poResult);
        }
        if (arg.poExAttrList != null) {
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }

        return ; 
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // key is serialized without a null check, so it must be non-null at this point.
        key.serialize(enc);
        enc.serializeInteger (BigInteger.valueOf(status));
        if (poResult != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
             poResult.serialize(enc);
        }
        if (poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
             poExAttrList.serialize(enc);
        }
        enc.finishedBy (seq_nr);
        return;
    }

    public void deserialize (Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // Decoding into the existing key overwrites it in place; the status read next keeps its
        // current value if the decoder yields null.
        key.deserialize(dec);
        BigInteger tmp_Status = dec.deserializeInteger ();
        if (null != tmp_Status) {
            status = tmp_Status.intValue();
        }
                // poResult is rebuilt as a new QAsnErrInfo only when isNextOptional returns false
                // for tag (2,0), which replaces any earlier object.
                if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            poResult = new QAsnErrInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
             poResult.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
             poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
        return;
    }

    /** Print method. */
    public void print(PrintStream os, int indent) {
        os.println ("{ -- SEQUENCE --");

        for (int ii = 0; ii<(indent + 2); ii++) os.print(' ');
        os.print ("key = ");
        key.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii<(indent + 2); ii++) os.print(' ');
        os.print ("status = ");
        os.print(status);
        os.println(',');

        if (poResult != null) {
        for (int ii = 0; ii<(indent + 2); ii++) os.print(' ');
        os.print ("poResult = ");
        // Unlike the list below, poResult's line ends with a comma because another member may
        // follow it.
        poResult.print (os, indent+2);
        os.println(',');
        }
        if (poExAttrList != null) {
        for (int ii = 0; ii<(indent + 2); ii++) os.print(' ');
        os.print ("poExAttrList = ");
        poExAttrList.print (os, indent+2);
        os.println();
        }
        for (int ii = 0; ii<(indent); ii++) os.print(' ');
        os.print ('}');
        return;
    }
        /** Print to the given stream. */
    public void print(PrintStream os) {
        print(os, 0);
    }

    /** Print to String. */
    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream ();
        PrintStream ps = new PrintStream (baos);
        print (ps);
        ps.close();
        return baos.toString();
    }
}
