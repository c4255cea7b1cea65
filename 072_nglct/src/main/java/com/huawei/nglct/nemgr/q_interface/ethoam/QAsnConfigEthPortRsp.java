/*
 * Pairs a QAsnEthOamPortList with a QAsnErrInfoReturn and encodes, decodes and prints them in that
 * order inside one sequence. Both constructors create the two fields, so deserialize always writes
 * into existing objects. The copy constructor gives the new response its own instances built from
 * the source's fields.
 */
package com.huawei.nglct.nemgr.q_interface.ethoam;

import com.huawei.nglct.nemgr.q_interface.common.QAsnErrInfoReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnConfigEthPortRsp implements FStruct
{
    public QAsnEthOamPortList oamPortList; 
    public QAsnErrInfoReturn oReturn; 

    public QAsnConfigEthPortRsp()
    {
        oamPortList= new QAsnEthOamPortList();
        oReturn= new QAsnErrInfoReturn();
    }


    public QAsnConfigEthPortRsp(QAsnConfigEthPortRsp arg)
    {
        oamPortList= new QAsnEthOamPortList(arg.oamPortList);
        oReturn= new QAsnErrInfoReturn(arg.oReturn);
    }


    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr=enc.serializeSequence();
        oamPortList.serialize(enc);
        oReturn.serialize(enc);
        enc.finishedBy(seq_nr);
    }


    /**
     * The decode order mirrors serialize: the port list first, then oReturn. Swapping them on one
     * side only would misread the stream.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr=dec.deserializeSequence();
        oamPortList.deserialize(dec);
        oReturn.deserialize(dec);
        dec.finishedBy(seq_nr);
    }


    /**
     * Both nested values print themselves at indent+2. A comma line divides them, and a final
     * newline comes before the closing brace at indent.
     */
    public void print(PrintStream os,int indent)
    {

        int ii;

        os.println("{ -- SEQUENCE --");
        for (ii=0;ii<(indent+2);ii++)  os.print(' ');
        os.print("oamPortList = ");
        oamPortList.print(os,indent+2);
        os.println(',');
        for (ii=0;ii<(indent+2);ii++)  os.print(' ');
        os.print("oReturn = ");
        oReturn.print(os,indent+2);
        os.println();
        for (ii=0;ii<indent;ii++) os.print(' ');
        os.print('}');
    }


    public void print(PrintStream os)
    {
        print(os,0);
    }
}
