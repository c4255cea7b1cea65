/*
 * Pairs a QAsnTTPIndex with a QAsnTinyIntList of attribute values and encodes the pair as an ASN.1
 * SEQUENCE, with the index first. It is the element type of QAsnTTPAndAttrIDList, which the
 * set-response message uses for its failedList.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_ttp;

import com.huawei.nglct.nemgr.q_interface.common.QAsnTinyIntList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnTTPAndAttrID implements FStruct
{
    public QAsnTTPAndAttrID() {
    }
    public QAsnTTPAndAttrID(QAsnTTPAndAttrID arg)
    {
        // QAsnTTPIndex's copy constructor copies its int fields, so the copy's index shares no
        // state with arg's.
        ttpIndex = new QAsnTTPIndex(arg.ttpIndex);
        attribList = new QAsnTinyIntList(arg.attribList);
    }
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        ttpIndex.serialize(enc);
        attribList.serialize(enc);
        enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // Decodes into the existing ttpIndex and attribList objects rather than new ones, so any
        // optional index field absent from the stream keeps the value it already had.
        ttpIndex.deserialize(dec);
        attribList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
    public void print(java.io.PrintStream os, int indent)
    {
        os.println("-- asn file name: QAsnTTPAndAttrID --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent+2; ++ii)
        {
            os.print(' ');
        }
        os.print("ttpIndex = ");
        ttpIndex.print(os, indent+2);
        os.println(',');
        for (int ii = 0; ii < indent+2; ++ii)
        {
            os.print(' ');
        }
        os.print("attribList = ");
        attribList.print(os, indent+2);
        os.println();
        for (int ii = 0; ii < indent; ++ii)
        {
            os.print(' ');
        }
        os.print('}');
    }
    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }
    public QAsnTTPIndex ttpIndex = new QAsnTTPIndex();
    public QAsnTinyIntList attribList = new QAsnTinyIntList();
}
