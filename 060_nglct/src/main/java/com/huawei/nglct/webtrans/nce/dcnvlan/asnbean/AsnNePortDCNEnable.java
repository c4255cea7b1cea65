/*
 * Pairs an NE id and a port type with a nested list of per-port DCN enable statuses. All three are
 * encoded as one SEQUENCE whose third field is the list's own encoding. serialize, deserialize and
 * print each handle the two integers directly and hand the list part to
 * AsnPortDCNEnableStatusList. That list object is created when the bean is built.
 */
package com.huawei.nglct.webtrans.nce.dcnvlan.asnbean;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnNePortDCNEnable implements FStruct
{
    // Type : integer
    public int neId;

    // Type : integer
    public int portType;

    // Type : AsnPortDCNEnableStatusList
    public AsnPortDCNEnableStatusList portDCNEnableStatusList;

    public AsnNePortDCNEnable()
    {
        // The list must be non-null because serialize, deserialize and print all call it directly.
        // Without this line, those calls on a default-built bean would throw NullPointerException.
        this.portDCNEnableStatusList = new AsnPortDCNEnableStatusList();
    }

    public AsnNePortDCNEnable(AsnNePortDCNEnable arg)
    {
       neId = arg.neId;
       portType = arg.portType;
       // A new list object is built from arg's list, so adding to or removing from one bean's list
       // does not change the other's.
       portDCNEnableStatusList = new AsnPortDCNEnableStatusList(arg.portDCNEnableStatusList);
    }

    public void deserialize(Decoder decoder) throws FStruException
    {
        int seq_nr = decoder.deserializeSequence();

        neId = decoder.deserializeInteger().intValue();
        portType = decoder.deserializeInteger().intValue();
        // The nested list is decoded inline from the same decoder between the two integers and
        // finishedBy. This matches the write order in serialize, and moving it would misread every
        // later field.
        portDCNEnableStatusList.deserialize(decoder);
        decoder.finishedBy(seq_nr);
    }

    public void serialize(Encoder encoder) throws FStruException
    {
        int seq_nr = encoder.serializeSequence();

        encoder.serializeInteger(neId);
        encoder.serializeInteger(portType);
        portDCNEnableStatusList.serialize(encoder);
        encoder.finishedBy(seq_nr);
    }
    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent + 2; ii++) 
        {
          os.print(' ');
        }
        os.print("neId = ");

        os.print(neId);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++) 
        {
          os.print(' ');
        }
        os.print("portType = ");

        os.print(portType);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++) 
        {
          os.print(' ');
        }
        os.print("portDCNEnableStatusList = ");
        // The nested list is printed at indent + 2, so its closing brace lines up with the field
        // names above it.
        portDCNEnableStatusList.print(os, indent + 2);
        os.println();
        for(int ii = 0; ii < indent; ii++) 
        {
          os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }
}
