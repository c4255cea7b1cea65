/*
 * Builds a query request that pairs a user ID and an NE ID with a resIDList, and supports
 * encoding, decoding, copying and printing. Both IDs default to -1 and are written as integers
 * ahead of the list, all within one sequence that finishedBy closes with the number from
 * serializeSequence. Decoding follows the same order and overwrites an ID only when the decoder
 * returns a non-null value. toString builds its text by calling print on an in-memory stream.
 */
package com.huawei.network.qasn.m_q_ip_nativeethsrv_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 根据FlowID，查询NE侧的所有已开局ELANService的Name；
 * 根据FlowID，查询NE侧的所有已开局EVPLService的Name；
 * 根据FlowID，查询NE侧的所有已开局EPIPEService的Name；
 */
public class QAsnQryNativeETHNameByFDNReq
    implements FStruct
{
    // MAGIC_NUMBER:START:SEQUENCE
        // OSSUser的ID
        public int userID = -1;

        // NE的ID
        public int neID = -1;

        // 业务FD的列表
        public QAsnUniResIDList resIDList = new QAsnUniResIDList();
    // MAGIC_NUMBER:END

    public QAsnQryNativeETHNameByFDNReq()
    {
    }

    /**
     * Both ints are copied by value; a null arg throws NullPointerException on the first field
     * read.
     */
    public QAsnQryNativeETHNameByFDNReq(QAsnQryNativeETHNameByFDNReq arg)
    {
        // MAGIC_NUMBER:START:SEQUENCE_COPY
                this.userID = arg.userID;
 
                this.neID = arg.neID;
 
                // A new resIDList is made from arg's list, so the copy holds a separate list
                // object.
                this.resIDList = new QAsnUniResIDList(arg.resIDList);
        // MAGIC_NUMBER:END
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        // Opening and closing calls must pair through seq_nr, with userID, neID and resIDList
        // written between them in this order.
        int seq_nr = enc.serializeSequence();

        // MAGIC_NUMBER:START:SEQUENCE_SERIALIZE
                enc.serializeInteger(BigInteger.valueOf(this.userID));
 
                enc.serializeInteger(BigInteger.valueOf(this.neID));
 
                resIDList.serialize(enc);
        // MAGIC_NUMBER:END

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        // MAGIC_NUMBER:START:SEQUENCE_DESERIALIZE
                BigInteger userBi = dec.deserializeInteger();
                // When the decoder returns null, userID keeps its current value, -1 for a new
                // object.
                if (null != userBi) {
                    // Values outside int range keep only their low 32 bits; 4294967296 decodes as
                    // 0.
                    this.userID = userBi.intValue();
                }
 
                BigInteger neBi = dec.deserializeInteger();
                // neID follows the same null and truncation rules as userID.
                if (null != neBi) {
                    this.neID = neBi.intValue();
                }
 
                resIDList.deserialize(dec);
        // MAGIC_NUMBER:END

        dec.finishedBy(seq_nr);
    }

    /**
     * Fields print at indent + 2 spaces, ending in commas except the list; the closing brace sits
     * at indent spaces with no newline after it.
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
                os.print("resIDList = ");
                resIDList.print(os, indent + 2);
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
        // Output of print is gathered here and read back as text after close flushes the stream.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();

        return baos.toString();
    }
}
