/*
 * Pairs an integer neID with a nested QAsnSlotIDList and encodes them as one sequence, neID first.
 * deserialize must read the fields in exactly the order serialize writes them. print indents the
 * fields by two more spaces than the given indent and passes that depth to the list.
 */
package com.huawei.nglct.nemgr.q_interface.common;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnNESlots implements FStruct
{
    
    public QAsnNESlots()
    {
    }
    
    public QAsnNESlots(QAsnNESlots s)
    {
        neID = s.neID;
        // A new QAsnSlotIDList is built from the source's list, so the two objects never hold the
        // same list instance.
        slotIDList = new QAsnSlotIDList(s.slotIDList);
    }
    
    @Override
    public void serialize(Encoder enc) throws FStruException
    {
        // The returned number ties this opening to the finishedBy call below, which closes the
        // sequence.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.neID);
        slotIDList.serialize(enc);
        enc.finishedBy(seq_nr);
    }
    
    @Override
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        this.neID = dec.deserializeIntegerAsInt();
        // The list decodes itself in place into the object created by the field initializer.
        slotIDList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
    
    @Override
    public void print(java.io.PrintStream os,int indent)
    {
        os.println("-- asn file name: QAsnNESlots --");
        os.println("{ -- SEQUENCE --");
        for(int ii=0;ii<indent+2;ii++)
            os.print(' ');
        os.print("neID = ");
        os.print(this.neID);
        os.println(',');
        for(int ii=0;ii<indent+2;ii++)
            os.print(' ');
        os.print("slotIDList = ");
        slotIDList.print(os,indent+2);        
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
     * Initialized to an empty list so deserialize and serialize have an object to work on.
     */
    public QAsnSlotIDList slotIDList = new QAsnSlotIDList();
}
