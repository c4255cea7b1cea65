/*
 * Describes a fixed cross-connect port group with two integers, cpType and cpMode, and a
 * port-level group list, and encodes them as one sequence in that order. The fields carry no tags
 * of their own, so the decoder matches them by position. Swapping cpType and cpMode in one method
 * but not the other would silently exchange their values. Copies get their own portGroup list
 * through its copy constructor.
 */
package com.huawei.network.qasn.m_q_otnxc;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnOTNCPFixedXCPortGroup implements FStruct{
    // INTEGER
    public int cpType = -1;
    // INTEGER
    public int cpMode = -1;
    // QAsnOTNPortLevelGroupList
    public QAsnOTNPortLevelGroupList portGroup = new QAsnOTNPortLevelGroupList();

    public QAsnOTNCPFixedXCPortGroup(){
    }

    public QAsnOTNCPFixedXCPortGroup(QAsnOTNCPFixedXCPortGroup arg){
        cpType = arg.cpType;
        cpMode = arg.cpMode;
        portGroup = new QAsnOTNPortLevelGroupList(arg.portGroup);
    }

    public void serialize(Encoder enc) throws FStruException{
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(cpType));
        enc.serializeInteger(BigInteger.valueOf(cpMode));
        portGroup.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException{
        int seq_nr = dec.deserializeSequence();
        BigInteger bi;
        bi = dec.deserializeInteger();
        // Each integer that decodes as null keeps its field's prior value, which is -1 on a new
        // object. intValue keeps the low 32 bits, so 4294967297 becomes 1.
        if (null != bi) cpType = bi.intValue();
        bi = dec.deserializeInteger();
        if (null != bi) cpMode = bi.intValue();
        portGroup.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * With indent 0, the three field lines start at column 2 and the closing brace at column 0,
     * with no newline after it.
     */
    public void print(PrintStream os, int indent){
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < (indent+2); ++ii)
            os.print(' ');
        os.print("cpType = ");
        os.print(cpType);
        os.println(',');
        for(int ii = 0; ii < (indent+2); ++ii)
            os.print(' ');
        os.print("cpMode = ");
        os.print(cpMode);
        os.println(',');
        for(int ii = 0; ii < (indent+2); ++ii)
            os.print(' ');
        os.print("portGroup = ");
        portGroup.print(os, indent+2);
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
