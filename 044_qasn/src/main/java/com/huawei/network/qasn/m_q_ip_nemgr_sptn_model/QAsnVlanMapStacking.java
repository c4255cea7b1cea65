/*
 * Pairs an octet string, strOutsideVlanList, with a BigInteger, iStackVlanID, and encodes them as
 * one SEQUENCE: bytes first, integer second. deserialize reads them back in that same order. print
 * puts each field on its own line two spaces past the indent, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_nemgr_sptn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnVlanMapStacking implements FStruct
{
    public byte[] strOutsideVlanList;
    public BigInteger iStackVlanID;

    /**
     * Both fields stay null until they are assigned or filled in by deserialize.
     */
    public QAsnVlanMapStacking()
    {
    }

    public QAsnVlanMapStacking(QAsnVlanMapStacking p)
    {
            // The byte array is copied into a new buffer, so the copy does not share p's bytes.
            // The BigInteger is immutable and is shared.
            strOutsideVlanList = new byte[p.strOutsideVlanList.length];
            System.arraycopy(p.strOutsideVlanList, 0, strOutsideVlanList, 0, p.strOutsideVlanList.length);
        iStackVlanID = p.iStackVlanID;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(strOutsideVlanList);
        enc.serializeInteger(iStackVlanID);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        strOutsideVlanList = dec.deserializeOctetString();
        iStackVlanID = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent+2; ii++) os.print(' ');
        /* strOutsideVlanList */
            os.print("strOutsideVlanList");
            os.print(" = ");
            // convertToString turns the raw bytes into printable text.
            os.print(FStruFormat.convertToString(strOutsideVlanList));
            os.println(',');
        for(int ii = 0; ii < indent+2; ii++) os.print(' ');
        /* iStackVlanID */
            os.print("iStackVlanID");
            os.print(" = ");
            os.print(iStackVlanID.toString());
            // As the last field, iStackVlanID ends its line without a comma, just before the
            // closing brace.
            os.println();
        for(int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print (PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString () {
        // Collects print's output at indent 0 in memory. Closing the stream flushes it, and the
        // bytes are then decoded with the platform default charset.
        ByteArrayOutputStream baos;
        baos = new ByteArrayOutputStream();
        PrintStream ps;
        ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
