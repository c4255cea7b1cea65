/*
 * A request carrying a QAsnUniResIDList in lstSapKey and a characterName byte string, encoded as
 * one sequence with the list first and the name second. deserialize reads them back in that order,
 * decoding into the existing list object and taking a new name array. print shows the fields in
 * the same order.
 */
package com.huawei.network.qasn.m_q_dev_character_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnCheckInterfaceCapcityReq implements FStruct {
    
    public byte characterName[];

    public QAsnUniResIDList lstSapKey;
    
    
    
    public QAsnCheckInterfaceCapcityReq() {
        // Created here because deserialize and print use this instance in place rather than
        // replacing it.
        lstSapKey = new QAsnUniResIDList();
    }
    
    
    /**
     * Builds a new list from arg's through its copy constructor, then copies the name bytes;
     * arg.characterName must be non-null.
     */
    public QAsnCheckInterfaceCapcityReq(QAsnCheckInterfaceCapcityReq arg) {
        lstSapKey = new QAsnUniResIDList(arg.lstSapKey);
        characterName = new byte[arg.characterName.length];
        System.arraycopy(arg.characterName,0,characterName,0,arg.characterName.length);
    }
    
    
    public void serialize(Encoder enc)
    throws FStruException {
        // The list is written before the name, the reverse of the field declaration order;
        // deserialize follows the same order, and both must change together.
        int seq_nr = enc.serializeSequence();
        lstSapKey.serialize(enc);
        enc.serializeOctetString(characterName);
        enc.finishedBy(seq_nr);
    }
    
    
    public void deserialize(Decoder dec)
    throws FStruException {
        int seq_nr = dec.deserializeSequence();
        lstSapKey.deserialize(dec);
        characterName = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }
    
    
    /**
     * The list prints nested at indent+2 and is followed by a comma; the name line ends with a
     * plain newline because it is the last field.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for ( int ii=0; ii<indent+2; ii++) {
            os.print(' ');
        }
        os.print("lstSapKey = ");
        lstSapKey.print(os,indent+2);
        os.println(',');
        for ( int ii=0; ii<indent+2; ii++) {
            os.print(' ');
        }
        os.print("characterName = ");
        os.print(FStruFormat.convertToString(characterName));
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
