/*
 * Groups the devAdaptLabel bytes with a QAsnCharacterSupportList, encoding the label and then the
 * list as one sequence. Decoding gives the label a new array and decodes the list into the object
 * the constructor created. print places the list's text two columns deeper than this block.
 */
package com.huawei.network.qasn.m_q_dev_character_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnDeviceCharSupport implements FStruct {
    
    public byte devAdaptLabel[];

    public QAsnCharacterSupportList charSupportList;
    
    
    
    public QAsnDeviceCharSupport() {
        // The list must exist before deserialize runs, because it is decoded in place.
        charSupportList = new QAsnCharacterSupportList();
    }
    
    
    /**
     * The new list is built through the list's copy constructor, so it holds the same
     * QAsnCharacterSupport objects as arg's; arg.devAdaptLabel must be non-null.
     */
    public QAsnDeviceCharSupport(QAsnDeviceCharSupport arg) {
        devAdaptLabel = new byte[arg.devAdaptLabel.length];
        System.arraycopy(arg.devAdaptLabel,0,devAdaptLabel,0,arg.devAdaptLabel.length);
        charSupportList = new QAsnCharacterSupportList(arg.charSupportList);
    }
    
    
    public void serialize(Encoder enc)
    throws FStruException {
        // The label is encoded before the list, and deserialize must read them in that order.
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(devAdaptLabel);
        charSupportList.serialize(enc);
        enc.finishedBy(seq_nr);
    }
    
    
    public void deserialize(Decoder dec)
    throws FStruException {
        int seq_nr = dec.deserializeSequence();
        devAdaptLabel = dec.deserializeOctetString();
        // Appends to the existing list, so reusing an instance without clearing charSupportList
        // keeps entries from earlier decodes.
        charSupportList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
    
    
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for ( int ii=0; ii<indent+2; ii++) {
            os.print(' ');
        }
        os.print("devAdaptLabel = ");
        os.print(FStruFormat.convertToString(devAdaptLabel));
        os.println(',');
        for ( int ii=0; ii<indent+2; ii++) {
            os.print(' ');
        }
        os.print("charSupportList = ");
        charSupportList.print(os,indent+2);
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
