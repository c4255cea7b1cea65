/*
 * Holds one integer neID and a nested QAsnSlotPortsList, and moves them through the fstru Encoder
 * and Decoder as a single sequence with neID first and the list second. deserialize reads the
 * fields in the same order that serialize writes them, so the two methods must change together.
 * print writes a labelled text dump and passes the indent plus two down to the nested list.
 */
package com.huawei.nglct.nemgr.q_interface.common;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Not for use now.
 *
 */
@Deprecated
public class QAsnNESlotPorts implements FStruct
{
    
    public QAsnNESlotPorts()
    {
    }
    
    public QAsnNESlotPorts(QAsnNESlotPorts s)
    {
        neID = s.neID;
        // Builds a new list object from the source's list, so the copy and the source do not share
        // one list reference.
        slotPortList = new QAsnSlotPortsList(s.slotPortList);
    }
    
    @Override
    public void serialize(Encoder enc) throws FStruException
    {
        // The number returned here is handed back to finishedBy below to close this same sequence;
        // the field writes in between land inside it.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.neID);
        slotPortList.serialize(enc);
        enc.finishedBy(seq_nr);
    }
    
    @Override
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        this.neID = dec.deserializeIntegerAsInt();
        slotPortList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
    
    @Override
    public void print(java.io.PrintStream os,int indent)
    {
        os.println("-- asn file name: QAsnNESlotPorts --");
        os.println("{ -- SEQUENCE --");
        for(int ii=0;ii<indent+2;ii++)
            os.print(' ');
        os.print("neID = ");
        // With indent 0 and neID 7 this part prints the line "  neID = 7," since field lines get
        // indent plus two spaces.
        os.print(this.neID);
        os.println(',');
        for(int ii=0;ii<indent+2;ii++)
            os.print(' ');
        os.print("slotPortList = ");
        slotPortList.print(os,indent+2);        
        os.println();        
        for(int ii=0;ii<indent;ii++)
            os.print(' ');
        os.print('}');
    }
    
    @Override
    public void print(java.io.PrintStream os)
    {
        this.print(os,0);
    }
    
    public int neID;
    /**
     * Starts as an empty list, so deserialize has an object to fill without any extra setup.
     */
    public QAsnSlotPortsList slotPortList = new QAsnSlotPortsList();
}
