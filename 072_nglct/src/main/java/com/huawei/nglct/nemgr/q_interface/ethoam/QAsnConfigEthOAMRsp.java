/*
 * Pairs a QAsnEthOamInfoList with a QAsnErrInfoReturn and encodes, decodes and prints them in that
 * order as one sequence. The constructors create both fields, so deserialize fills existing
 * objects instead of allocating them. The copy constructor builds new instances of both from the
 * source's fields.
 */
package com.huawei.nglct.nemgr.q_interface.ethoam;

import com.huawei.nglct.nemgr.q_interface.common.QAsnErrInfoReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnConfigEthOAMRsp implements FStruct
{
    public QAsnEthOamInfoList oamInfoList; 
    public QAsnErrInfoReturn oReturn; 

    public QAsnConfigEthOAMRsp()
    {
        oamInfoList= new QAsnEthOamInfoList();
        oReturn= new QAsnErrInfoReturn();
    }


    public QAsnConfigEthOAMRsp(QAsnConfigEthOAMRsp arg)
    {
        oamInfoList= new QAsnEthOamInfoList(arg.oamInfoList);
        oReturn= new QAsnErrInfoReturn(arg.oReturn);
    }


    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr=enc.serializeSequence();
        oamInfoList.serialize(enc);
        oReturn.serialize(enc);
        enc.finishedBy(seq_nr);
    }


    /**
     * The read order must match serialize exactly: the info list first, then oReturn, each
     * decoding its own nested structure.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr=dec.deserializeSequence();
        oamInfoList.deserialize(dec);
        oReturn.deserialize(dec);
        dec.finishedBy(seq_nr);
    }


    /**
     * Each nested field prints itself at indent+2. A comma line separates the two fields, and a
     * newline comes before the closing brace at indent.
     */
    public void print(PrintStream os,int indent)
    {

        int ii;

        os.println("{ -- SEQUENCE --");
        for (ii=0;ii<(indent+2);ii++)  os.print(' ');
        os.print("oamInfoList = ");
        oamInfoList.print(os,indent+2);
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
