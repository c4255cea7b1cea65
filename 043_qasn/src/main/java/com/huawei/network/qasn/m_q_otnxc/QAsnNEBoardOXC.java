/*
 * Groups a network element ID with a list of board cross-connect entries and encodes them as one
 * sequence, neID first and boradOXCList second. deserialize must read them in that same order.
 * Instances are the element type of QAsnNEBoardOXCList, and print nests the list's own output two
 * spaces deeper.
 */
package com.huawei.network.qasn.m_q_otnxc;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNEBoardOXC implements FStruct{
    // INTEGER
    public int neID = -1;
    // QAsnBoardOXCList
    public QAsnBoardOXCList boradOXCList = new QAsnBoardOXCList();

    public QAsnNEBoardOXC(){
    }

    public QAsnNEBoardOXC(QAsnNEBoardOXC arg){
        neID = arg.neID;
        // The list is rebuilt through its copy constructor, so the copy holds its own list object
        // rather than sharing arg's.
        boradOXCList = new QAsnBoardOXCList(arg.boradOXCList);
    }

    public void serialize(Encoder enc) throws FStruException{
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(neID));
        boradOXCList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException{
        int seq_nr = dec.deserializeSequence();
        BigInteger bi;
        bi = dec.deserializeInteger();
        // A null decoded integer keeps neID unchanged, which is -1 on a new object. Larger values
        // keep only their low 32 bits.
        if (null != bi) neID = bi.intValue();
        boradOXCList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent){
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < (indent+2); ++ii)
            os.print(' ');
        os.print("neID = ");
        os.print(neID);
        os.println(',');
        for(int ii = 0; ii < (indent+2); ++ii)
            os.print(' ');
        os.print("boradOXCList = ");
        boradOXCList.print(os, indent+2);
        os.println();
        for(int ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os){
        print(os, 0);
    }

    public String toString(){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
