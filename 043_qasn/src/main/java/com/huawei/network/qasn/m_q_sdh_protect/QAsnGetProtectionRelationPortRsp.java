/*
 * Carries a response made of a QAsnSingleReturn result, an operation mask and a
 * QAsnPortProtectedRelatedTTPList, converted to and from one encoded sequence through the fstru
 * Encoder and Decoder. In both serialize and deserialize, the nested result encodes or decodes
 * itself first, then opermask as an integer, then the list. print nests each structured field at
 * indent+2, and toString returns the whole text.
 */
package com.huawei.network.qasn.m_q_sdh_protect;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetProtectionRelationPortRsp implements FStruct
{
    public QAsnSingleReturn result = new QAsnSingleReturn();
    /**
     * Defaults to -1 and stays that way if no integer is decoded for it.
     */
    public int opermask = -1;
    public QAsnPortProtectedRelatedTTPList portProtectedRelatedTTPIndexList = new QAsnPortProtectedRelatedTTPList();

    public QAsnGetProtectionRelationPortRsp() {}

    public QAsnGetProtectionRelationPortRsp(final QAsnGetProtectionRelationPortRsp arg) {
        // Both nested structures are rebuilt through their copy constructors, so the copy and arg
        // never share the result or list object.
        result = new QAsnSingleReturn(arg.result);
        opermask = arg.opermask;
        portProtectedRelatedTTPIndexList = new QAsnPortProtectedRelatedTTPList(arg.portProtectedRelatedTTPIndexList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(opermask));
        portProtectedRelatedTTPIndexList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // The result must be decoded first because serialize writes it before opermask. Reading in
        // another order would hand its encoding to the wrong field.
        result.deserialize(dec);
        {
            BigInteger bi = dec.deserializeInteger();
            if ( null != bi ) {
                opermask = bi.intValue();
            }
        }
        portProtectedRelatedTTPIndexList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        {
            for (int ii = 0; ii < indent+2; ii++)
                os.print(' ');
            os.print("result = ");
            result.print(os, indent+2);
            // The nested result's closing brace is followed by a comma because more fields come
            // after it.
            os.println(',');
        }
        {
            for (int ii = 0; ii < indent+2; ii++)
                os.print(' ');
            os.print("opermask = ");
            os.print(opermask);
            os.println(',');
        }
        {
            for (int ii = 0; ii < indent+2; ii++)
                os.print(' ');
            os.print("portProtectedRelatedTTPIndexList = ");
            portProtectedRelatedTTPIndexList.print(os, indent+2);
            os.println();
        }
        for(int ii=0; ii<indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(final PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
