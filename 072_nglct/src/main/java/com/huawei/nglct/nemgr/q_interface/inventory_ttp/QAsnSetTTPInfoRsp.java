/*
 * Response message that carries an error-return result followed by a list of TTP/attribute-ID
 * pairs, encoded and decoded as an ASN.1 SEQUENCE in that fixed order. Both fields start as fresh
 * objects, and deserialize fills them in place. The copy constructor builds new field objects from
 * those of arg through each field's own copy constructor.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_ttp;

import com.huawei.nglct.nemgr.q_interface.common.QAsnErrInfoReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnSetTTPInfoRsp implements FStruct
{
    public QAsnSetTTPInfoRsp() {
    }
    public QAsnSetTTPInfoRsp(QAsnSetTTPInfoRsp arg)
    {
        result = new QAsnErrInfoReturn(arg.result);
        failedList = new QAsnTTPAndAttrIDList(arg.failedList);
    }
    /**
     * result is written before failedList, matching the order deserialize reads them; the int from
     * serializeSequence is what finishedBy needs to close the SEQUENCE.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        failedList.serialize(enc);
        enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        failedList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
    public void print(java.io.PrintStream os, int indent)
    {
        os.println("-- asn file name: QAsnSetTTPInfoRsp --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent+2; ++ii)
        {
            os.print(' ');
        }
        os.print("result = ");
        result.print(os, indent+2);
        os.println(',');
        for (int ii = 0; ii < indent+2; ++ii)
        {
            os.print(' ');
        }
        os.print("failedList = ");
        failedList.print(os, indent+2);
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
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
    /**
     * In a copy, this is a separate list built by the QAsnTTPAndAttrIDList copy constructor, but
     * it holds the same element objects as the original's list.
     */
    public QAsnTTPAndAttrIDList failedList = new QAsnTTPAndAttrIDList();
}
