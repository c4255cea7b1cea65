/*
 * Builds a query request of a user ID, an NE ID and a list of service names, and converts it to
 * and from the fstru wire form. Both IDs start at -1 and are sent as integers before the name
 * list, inside one sequence that finishedBy closes. Decoding reads the same three items in the
 * same order, and keeps -1 for any integer the decoder returns as null. print and toString give an
 * indented text form.
 */
package com.huawei.network.qasn.m_q_ip_nativeethsrv_op;

import com.huawei.network.qasn.m_q_common.QAsnStrList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 根据FlowID，查询NE侧的所有已开局ELANService的FDN；
 * 根据FlowID，查询NE侧的所有已开局EVPLService的FDN；
 * 根据FlowID，查询NE侧的所有已开局EPIPEService的FDN；
 */
public class QAsnQryNativeETHFDNByNameReq
    implements FStruct
{
    // MAGIC_NUMBER:START:SEQUENCE
        // OSSUser的ID
        public int userID = -1;

        // NE的ID
        public int neID = -1;

        // Service Name的列表
        public QAsnStrList nameList = new QAsnStrList();
    // MAGIC_NUMBER:END

    public QAsnQryNativeETHFDNByNameReq()
    {
    }

    /**
     * Copies both ints by value and builds a new name list from arg's, so the two requests don't
     * share one list object.
     */
    public QAsnQryNativeETHFDNByNameReq(QAsnQryNativeETHFDNByNameReq arg)
    {
        // MAGIC_NUMBER:START:SEQUENCE_COPY
                this.userID = arg.userID;
 
                this.neID = arg.neID;
 
                this.nameList = new QAsnStrList(arg.nameList);
        // MAGIC_NUMBER:END
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        // Fields must be written in the same order deserialize reads them: userID, neID, then
        // nameList.
        int seq_nr = enc.serializeSequence();

        // MAGIC_NUMBER:START:SEQUENCE_SERIALIZE
                enc.serializeInteger(BigInteger.valueOf(this.userID));
 
                enc.serializeInteger(BigInteger.valueOf(this.neID));
 
                nameList.serialize(enc);
        // MAGIC_NUMBER:END

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        // MAGIC_NUMBER:START:SEQUENCE_DESERIALIZE
                BigInteger userBi = dec.deserializeInteger();
                // A null result leaves userID unchanged, -1 on a fresh request.
                if (null != userBi) {
                    // intValue keeps only the low 32 bits, so a decoded 4294967297 becomes 1.
                    this.userID = userBi.intValue();
                }
 
                BigInteger neBi = dec.deserializeInteger();
                // Same rule as userID: null keeps the old value, and larger values are cut to 32
                // bits.
                if (null != neBi) {
                    this.neID = neBi.intValue();
                }
 
                nameList.deserialize(dec);
        // MAGIC_NUMBER:END

        dec.finishedBy(seq_nr);
    }

    /**
     * Every field is printed, with userID and neID as plain decimals; with indent 0 each field
     * line starts with two spaces and the brace closes in column 0.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");

        // MAGIC_NUMBER:START:SEQUENCE_PRINT
                for (int ii = 0; ii < indent + 2; ii++) {
                    os.print(' ');
                }
                os.print("userID = ");
                os.print(this.userID);
                os.println(',');
 
                for (int ii = 0; ii < indent + 2; ii++) {
                    os.print(' ');
                }
                os.print("neID = ");
                os.print(this.neID);
                os.println(',');
 
                for (int ii = 0; ii < indent + 2; ii++) {
                    os.print(' ');
                }
                os.print("nameList = ");
                nameList.print(os, indent + 2);
                os.println();
        // MAGIC_NUMBER:END

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        // print writes into this buffer; closing flushes it before its bytes are turned into text
        // with the default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();

        return baos.toString();
    }
}
