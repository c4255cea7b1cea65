/*
 * Response to the cabinet query: an optional cabinet list followed by a mandatory result.
 * serialize writes the list under implicit tag (2,0) only when it is non-null, then always writes
 * result without a tag of its own. deserialize reads in the same order. The copy constructor,
 * print and toString follow the same layout.
 */
package com.huawei.network.qasn.m_q_inventory_equipmenttree;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetAllCabinetRsp implements FStruct{

    /**
     *机柜列表
     */
    public QAsnCabinetInfoList cabinetInfoList = null;

    /**
     * Starts as a new instance rather than null, because serialize, deserialize, print and the
     * copy constructor all use it without a null check.
     */
    public com.huawei.network.qasn.m_q_common.QAsnSingleReturn result = new com.huawei.network.qasn.m_q_common.QAsnSingleReturn();


    /**
     * Default constructor.
     * Initialize sequence/choice component to null
     */
    public QAsnGetAllCabinetRsp(){
    }

    /**
     * Constructor which performs deep copying
     */
    public QAsnGetAllCabinetRsp(QAsnGetAllCabinetRsp arg){
        if (arg.cabinetInfoList != null)
        {
            cabinetInfoList = new com.huawei.network.qasn.m_q_inventory_equipmenttree.QAsnCabinetInfoList(arg.cabinetInfoList);
        }
        // The result is copied unconditionally, so arg.result must be non-null.
        result = new com.huawei.network.qasn.m_q_common.QAsnSingleReturn(arg.result);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // The list is the only optional member; leaving it null omits it from the encoding.
        if (cabinetInfoList != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,0));
            cabinetInfoList.serialize(enc);
        }
        // result is written after the list with no implicit tag, so it keeps its own encoding.
        result.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // When tag (2,0) is not next, the list is skipped and left as it was, null on a fresh
        // object; result is then decoded into the existing instance.
        if (!dec.isNextOptional(Decoder.buildTag(2,0)))
        {
            cabinetInfoList = new com.huawei.network.qasn.m_q_inventory_equipmenttree.QAsnCabinetInfoList();
            dec.setNextImplicit(Decoder.buildTag(2,0));
            cabinetInfoList.deserialize(dec);
        }
        result.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        if (cabinetInfoList != null)
        {
            for (int ii=0; ii < indent+2; ii++) {os.print(' ');}
            os.print("cabinetInfoList = ");
            cabinetInfoList.print(os, indent+2);

            // A comma follows because result always prints after the list.
            os.println(',');
        }
        for (int ii=0; ii < indent+2; ii++) {os.print(' ');}
        os.print("result = ");
        result.print(os, indent+2);

        os.println();
        for (int ii=0; ii < indent; ii++) {os.print(' ');}
        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();

        return baos.toString();
    }

}
