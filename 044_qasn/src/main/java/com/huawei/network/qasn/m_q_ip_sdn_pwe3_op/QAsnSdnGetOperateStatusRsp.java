package com.huawei.network.qasn.m_q_ip_sdn_pwe3_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * operateStatus 操作状态
 */
public class QAsnSdnGetOperateStatusRsp implements FStruct {

    /** result */
    public QAsnErrInfoReturn result;
    /** operateStatus 操作状态 */
    public int operateStatus;
    /**
     * Create a new object of this type.
     */
    public QAsnSdnGetOperateStatusRsp() 
    {
        // result is created up front because deserialize fills it in place.
        result = new QAsnErrInfoReturn();;
        // -1 marks a status never set, and stays when the decoded integer is null.
        operateStatus = -1;;
    }
    /**
     * Create a new object of this type as copy from another object.
     * @param arg  the old object.
     */
    public QAsnSdnGetOperateStatusRsp(QAsnSdnGetOperateStatusRsp arg) 
    {
        // result is copied deeply through its copy constructor, not shared.
        result = new QAsnErrInfoReturn(arg.result);
        operateStatus = arg.operateStatus;
    }
    /**
     * Serialize this object.
     * @param enc  the Encoder to use.
     */
    public void serialize(Encoder enc) 
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // The error info comes before the status; deserialize reads in the same order.
        result.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(operateStatus));
        enc.finishedBy(seq_nr);
    }
    /**
     * Deserialize this object.
     * @param dec  the Decoder to use.
     */
    public void deserialize(Decoder dec) 
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        // A null integer leaves operateStatus unchanged instead of failing.
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            operateStatus = bi.intValue();
        }
        dec.finishedBy(seq_nr);
    }
    /**
     * Print formatted output to a PrintStream.
     * @param os  the PrintStream to use.
     * @see java.io.PrintStream
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2 ; ii ++) {
            os.print(' ');
        }
        os.print("result = ");
        result.print(os, indent + 2);
        os.println(',');


        for (int ii = 0; ii < indent + 2 ; ii ++) {
            os.print(' ');
        }
        os.print("operateStatus = ");
        os.print(operateStatus);
        os.println();
        for (int ii = 0; ii < indent; ii ++) { os.print(' '); }
        os.print('}');
    }
    /* (non-Javadoc)
     * @see net.quarania.fstru.FStruct#print(java.io.PrintStream)
     */
    public void print(PrintStream os) 
    {
        print(os, 0);
    }
    /**
     * Create a String representation for this object.
     * @return the String.
     */
    @Override
    public String toString() 
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
