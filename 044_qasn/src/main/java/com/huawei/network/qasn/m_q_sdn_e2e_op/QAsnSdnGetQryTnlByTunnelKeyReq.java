/*
 * Carries a request of a list of tunnel-key entries and a boolean flag, encoded as one sequence
 * with the list before the flag. It is decoded in that same order. bIsReadAll has no explicit
 * default: as a Java boolean it starts false, and deserialize assigns the decoded flag directly
 * with no null check. print and toString produce an indented text dump of both fields.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_op;

import com.huawei.network.qasn.m_q_sdn_e2e_model.QAsnSdnTunnelKeyExList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**SEQUENCE*/
public class QAsnSdnGetQryTnlByTunnelKeyReq
    implements FStruct
{
    /**AttrName: lstTunnelKey
      * MibName: lstTunnelKey
      * Tunnelkey
      * 初始值0xffffffff，Sdn设置填写真实值。<br>
      * 型式：4字节
      */
    public QAsnSdnTunnelKeyExList lstTunnelKey = new QAsnSdnTunnelKeyExList();

    /**AttrName: bIsReadAll
      * MibName: bIsReadAll
      * 获取表标志<br>
      * true：选择读取某行<br>
      * false：读取所有行<br>
      * 初始值false<br>
      */
    public boolean bIsReadAll;


    /**Creates a new instance of <code>QAsnSdnGetQryTnlByTunnelKeyReq</code>.*/
    public QAsnSdnGetQryTnlByTunnelKeyReq()
    {
    }

    /**Creates a new instance of <code>QAsnSdnGetQryTnlByTunnelKeyReq</code>.
      *@param arg the initialization value.
      */
    public QAsnSdnGetQryTnlByTunnelKeyReq(final QAsnSdnGetQryTnlByTunnelKeyReq arg)
    {
        // The copy gets its own tunnel-key list object from that type's copy constructor; the flag
        // copies by value.
        lstTunnelKey = new QAsnSdnTunnelKeyExList(arg.lstTunnelKey);
        bIsReadAll = arg.bIsReadAll;
    }


    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        lstTunnelKey.serialize(enc);
        // The flag is always written, false included, and only after the list has written its own
        // part.
        enc.serializeBoolean(bIsReadAll);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        lstTunnelKey.deserialize(dec);
        // Whatever the decoder returns replaces the field outright, and it must be read after the
        // list to match serialize.
        bIsReadAll = dec.deserializeBoolean();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
        os.print("lstTunnelKey = ");
        lstTunnelKey.print(os, indent+2);
        os.println(',');
        for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
        os.print("bIsReadAll = ");
        // PrintStream's boolean overload prints the flag as true or false.
        os.print(bIsReadAll);
        os.println();
        for (int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
