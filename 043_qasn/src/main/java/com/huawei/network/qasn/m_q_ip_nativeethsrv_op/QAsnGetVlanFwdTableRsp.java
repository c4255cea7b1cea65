/*
 * Holds a response that carries an operation result, two integer IDs and a VLAN forwarding table
 * list, and converts it to and from the form used by Encoder and Decoder. serialize and
 * deserialize each open a sequence, handle the four fields in the same fixed order, and close the
 * sequence with the number the opening call returned, so a change to one method must be made in
 * the other as well. The copy constructor gives the new instance its own nested objects. toString
 * and the two print overloads produce an indented text dump of the same fields.
 */
package com.huawei.network.qasn.m_q_ip_nativeethsrv_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_model.QAsnVlanFwdTableList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * <p>模块名称：Q接口结构体转换声明</p>
 * 
 */
public class QAsnGetVlanFwdTableRsp implements FStruct
{

    /**
     * 客户层操作结果
     */
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

    /**
     * NE的ID
     */
    public int neID = -1;

    /**
     * 服务ID
     */
    public int serviceID = -1;

    /**
     * QAsnVlanFwdTableList
     */
    public QAsnVlanFwdTableList vlanFwdTableList = new QAsnVlanFwdTableList();

    /**
     * Keeps the field defaults: empty nested objects and -1 for both IDs until deserialize or the
     * caller sets them.
     */
    public QAsnGetVlanFwdTableRsp()
    {}

    /**
     * @param arg
     *            QAsnGetVlanFwdTableRsp
     */
    public QAsnGetVlanFwdTableRsp(QAsnGetVlanFwdTableRsp arg)
    {
        // The nested objects are built through their copy constructors, so the copy does not share
        // result or vlanFwdTableList with arg; the two ints are copied by value.
        result = new QAsnErrInfoReturn(arg.result);
        neID = arg.neID;
        serviceID = arg.serviceID;
        vlanFwdTableList = new QAsnVlanFwdTableList(arg.vlanFwdTableList);
    }

    /**
     * @param enc
     *            Encoder
     * @throws FStruException
     *             e
     */
    public void serialize(Encoder enc) throws FStruException
    {
        // The number returned here must be passed to finishedBy after the last field so the
        // encoder closes this sequence and no other.
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(neID));
        enc.serializeInteger(BigInteger.valueOf(serviceID));
        vlanFwdTableList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * @param dec
     *            Decoder
     * @throws FStruException
     *             e
     */
    public void deserialize(Decoder dec) throws FStruException
    {

        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);

        // When the decoder returns null, neID keeps its current value, which is -1 on a new
        // instance. intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5)
        // becomes 5.
        BigInteger neIdValue = dec.deserializeInteger();
        if (neIdValue != null)
        {
            neID = neIdValue.intValue();
        }

        BigInteger serviceIdValue = dec.deserializeInteger();
        if (serviceIdValue != null) {
            serviceID = serviceIdValue.intValue();
        }
        // Every field is read in the order serialize wrote it, and reordering either method breaks
        // decoding.
        vlanFwdTableList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * @see Object#toString()
     */
    @Override
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);

        print(ps);

        // Closing flushes the PrintStream, so all the printed text reaches baos before it is
        // turned into a string with the platform default charset.
        ps.close();

        return baos.toString();
    }

    /**
     * @param ps
     *            PrintStream
     */
    public void print(PrintStream ps)
    {
        print(ps, 0);
    }

    /**
     * @param ps
     *            PrintStream
     * @param indent
     *            debug message indent
     */
    public void print(PrintStream ps, int indent)
    {

        // The opening brace goes wherever the cursor already is, so the caller writes any leading
        // indent. Each field line gets indent + 2 spaces; with indent 0, fields start at column 2
        // and the closing brace sits at column 0.
        ps.println("{ -- SEQUENCE --");

        for (int i = 0; i < indent + 2; i++)
        {
            ps.print(' ');
        }
        ps.print("result = ");
        // Nested structures print with indent + 2, so their own fields land two columns deeper
        // than this object's.
        result.print(ps, indent + 2);
        ps.println(',');

        for (int i = 0; i < indent + 2; i++)
        {
            ps.print(' ');
        }
        ps.print("neID = ");
        ps.print(neID);
        ps.println(',');

        for (int i = 0; i < indent + 2; i++)
        {
            ps.print(' ');
        }
        ps.print("serviceID = ");
        ps.print(serviceID);
        ps.println(',');

        for (int i = 0; i < indent + 2; i++)
        {
            ps.print(' ');
        }
        ps.print("vlanFwdTableList = ");
        vlanFwdTableList.print(ps, indent + 2);
        ps.println();

        for (int i = 0; i < indent; i++)
        {
            ps.print(' ');
        }
        ps.print('}');
    }
}
