/*
 * Response message pairing an error-info result with a list of trunk resource records and an
 * optional attribute list. serialize and deserialize walk result, trunkResList and then
 * poExAttrList in that fixed order. The last one is optional and travels under an implicit tag
 * built from (2, 0), the same scheme QAsnGetTrunkRes uses for its own poExAttrList. Each record in
 * trunkResList is decoded through QAsnGetTrunkResList, so a record's SEQUENCE sits inside the
 * list's SEQUENCE OF inside this one.
 */
package com.huawei.network.qasn.m_q_ipqos;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetTrunkResReqRsp implements FStruct
{
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
    public QAsnGetTrunkResList trunkResList = new QAsnGetTrunkResList();
    /**
     * Null means absent: serialize writes nothing for it and print skips its block.
     */
    public QAsnNVSList poExAttrList = null;

    public QAsnGetTrunkResReqRsp()
    {
    }

    /**
     * result and the optional list are copied through their constructors; the trunkResList copy
     * shares the same record objects with the source.
     */
    public QAsnGetTrunkResReqRsp(QAsnGetTrunkResReqRsp initValue)
    {
        result = new QAsnErrInfoReturn(initValue.result);
        trunkResList = new QAsnGetTrunkResList(initValue.trunkResList);
        if (initValue.poExAttrList != null)
        {
        	poExAttrList = new QAsnNVSList(initValue.poExAttrList);
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        trunkResList.serialize(enc);
        if (poExAttrList != null)
        {
            // The tag is set immediately before the nested serialize so it applies to that list;
            // deserialize sets the same tag before reading it.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        // Records are appended to the existing trunkResList, so decoding into a reused response
        // adds to the records it already holds.
        trunkResList.deserialize(dec);
        // optional implicitly tagged field, created only when present
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
        	// The list is created only when the tagged element is present; otherwise poExAttrList
        	// keeps its current value.
        	poExAttrList = new QAsnNVSList();
        	dec.setNextImplicit(Decoder.buildTag(2, 0));
            poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent+2; ii++)
        {
            os.print(' ');
        }
        os.print("result = ");
        result.print(os, indent+2);
        os.println(',');
        for (int ii = 0; ii < indent+2; ii++)
        {
            os.print(' ');
        }
        os.print("trunkResList = ");
        trunkResList.print(os, indent+2);
        os.println(',');
        // The optional block and its newline print only when the list is set.
        if (poExAttrList != null)
        {
            for (int ii = 0; ii < indent+2; ii++)
            {
                os.print(' ');
            }
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent+2);
            os.println();
        }
        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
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

};
