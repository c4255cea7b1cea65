/*
 * Pairs a characterName byte string with a QAsnArgDescribeList of argument descriptions and
 * encodes both as one sequence: the octet string first, then the nested list. deserialize reads
 * them back in the same order, replacing the name array and decoding into the existing list
 * object. print renders both as an indented block, with the list nested two columns deeper.
 */
package com.huawei.network.qasn.m_q_dev_character_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnCharacterArgDesc implements FStruct {
    
    /**
     * Starts null. The copy constructor reads its length, so it must be set before an instance is
     * copied.
     */
    public byte characterName[];

    public QAsnArgDescribeList argDescList;
    
    
    
    public QAsnCharacterArgDesc() {
        // The list is created up front because deserialize decodes into this instance instead of
        // assigning a new one.
        argDescList = new QAsnArgDescribeList();
    }
    
    
    /**
     * Copies the name bytes into a new array and builds a new list through its copy constructor.
     * arg.characterName must be non-null.
     */
    public QAsnCharacterArgDesc(QAsnCharacterArgDesc arg) {
        characterName = new byte[arg.characterName.length];
        System.arraycopy(arg.characterName,0,characterName,0,arg.characterName.length);
        argDescList = new QAsnArgDescribeList(arg.argDescList);
    }
    
    
    public void serialize(Encoder enc)
    throws FStruException {
        // Field order here must match deserialize, because fields are read back by position: name
        // first, then list.
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(characterName);
        argDescList.serialize(enc);
        enc.finishedBy(seq_nr);
    }
    
    
    public void deserialize(Decoder dec)
    throws FStruException {
        int seq_nr = dec.deserializeSequence();
        characterName = dec.deserializeOctetString();
        argDescList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
    
    
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for ( int ii=0; ii<indent+2; ii++) {
            os.print(' ');
        }
        os.print("characterName = ");
        os.print(FStruFormat.convertToString(characterName));
        os.println(',');
        for ( int ii=0; ii<indent+2; ii++) {
            os.print(' ');
        }
        os.print("argDescList = ");
        argDescList.print(os,indent+2);
        os.println();
        for ( int ii=0; ii<indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }
    
    
    public void print(PrintStream os) {
        print(os,0);
    }
    
    
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        
        print(ps);
        ps.close();
        return baos.toString();
    }
    
}
