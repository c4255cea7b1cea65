/*
 * Describes one port as a single encoded sequence: its six-part index, three byte strings
 * (portLabel, portOwner, portName), an attribute-value list and a byte string of physical
 * parameters. serialize and deserialize visit the six members in the same order, delegating nested
 * members to their own routines and handling byte strings as octet strings. print puts each member
 * on its own indented line and writes byte strings through a formatted stream, falling back to a
 * placeholder when that stream fails.
 */
package com.huawei.nglct.nemgr.q_interface.eth;

import com.huawei.network.qasn.m_q_ipbase.QAsnAttrValueList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnMstpPortInfo implements FStruct
{
    
    public QAsnMstpPortIndex portIndex;
    
    public byte[] portLabel;
    
    public byte[] portOwner;
    
    public byte[] portName;
    
    public QAsnAttrValueList attrList;
    
    public byte[] phyParams;
    
    /**
     * Only the two nested objects are created; the four byte arrays stay null until assigned or
     * decoded.
     */
    public QAsnMstpPortInfo()
    {
        portIndex = new QAsnMstpPortIndex();
        attrList = new QAsnAttrValueList();
    }
    
    /**
     * Deep copy: nested members go through their copy constructors and each byte array is
     * duplicated, so editing the bytes of a copied array leaves the source untouched.
     */
    public QAsnMstpPortInfo(QAsnMstpPortInfo arg)
    {
        portIndex = new QAsnMstpPortIndex(arg.portIndex);
        
        // Requires every byte array in the source to be non-null. Reading length on a null array,
        // as on a freshly constructed instance, throws NullPointerException.
        portLabel = new byte[arg.portLabel.length];
        System.arraycopy(arg.portLabel, 0, portLabel, 0, arg.portLabel.length);
        
        portOwner = new byte[arg.portOwner.length];
        System.arraycopy(arg.portOwner, 0, portOwner, 0, arg.portOwner.length);
        
        portName = new byte[arg.portName.length];
        System.arraycopy(arg.portName, 0, portName, 0, arg.portName.length);
        
        attrList = new QAsnAttrValueList(arg.attrList);
        
        phyParams = new byte[arg.phyParams.length];
        System.arraycopy(arg.phyParams, 0, phyParams, 0, arg.phyParams.length);
    }
    
    /**
     * The order on the wire is portIndex, portLabel, portOwner, portName, attrList, phyParams, and
     * deserialize must read in exactly this order.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr;
        
        seq_nr = enc.serializeSequence();    // serialize sequence
        
        portIndex.serialize(enc);    // mandatory
        enc.serializeOctetString(portLabel);    // mandatory
        enc.serializeOctetString(portOwner);    // mandatory
        enc.serializeOctetString(portName);    // mandatory
        attrList.serialize(enc);    // mandatory
        enc.serializeOctetString(phyParams);    // mandatory
        enc.finishedBy(seq_nr);    // finish the sequence by the specified number
    }
    
    /**
     * Byte arrays are replaced by what the decoder returns, while portIndex and attrList are
     * filled in place. Whether attrList keeps older entries depends on its own deserialize.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr;
        
        seq_nr = dec.deserializeSequence();    // deserialize sequence
        
        portIndex.deserialize(dec);    // mandatory
        portLabel = dec.deserializeOctetString();    // mandatory
        portOwner = dec.deserializeOctetString();    // mandatory
        portName = dec.deserializeOctetString();    // mandatory
        attrList.deserialize(dec);    // mandatory
        phyParams = dec.deserializeOctetString();    // mandatory
        dec.finishedBy(seq_nr);    // finish the sequence by the specified number
    }
    
    public void print(java.io.PrintStream os, int indent)
    {
        int ii;
        
        os.println("{ -- SEQUENCE --");
        
        // portIndex
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("portIndex = ");
        
        portIndex.print(os, indent + 2);
        os.println(',');
        
        // portLabel
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("portLabel = ");
        
        // An IOException from the formatted stream is caught here, so one failing value prints a
        // placeholder and the remaining members still print.
        try
        {
            new net.quarania.util.FormatedOutputStream(os).write(portLabel);
        }
        catch (java.io.IOException ex)
        {    // print as unprintable
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        
        // portOwner
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("portOwner = ");
        
        try
        {
            new net.quarania.util.FormatedOutputStream(os).write(portOwner);
        }
        catch (java.io.IOException ex)
        {    // print as unprintable
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        
        // portName
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("portName = ");
        
        try
        {
            new net.quarania.util.FormatedOutputStream(os).write(portName);
        }
        catch (java.io.IOException ex)
        {    // print as unprintable
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        
        // attrList
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("attrList = ");
        
        // Nested members receive indent + 2 so their closing brace lines up under this member's
        // name.
        attrList.print(os, indent + 2);
        os.println(',');
        
        // phyParams
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("phyParams = ");
        
        try
        {
            new net.quarania.util.FormatedOutputStream(os).write(phyParams);
        }
        catch (java.io.IOException ex)
        {    // print as unprintable
            os.print("( unprintable OCTET STRING value )");
        }
        os.println();
        
        for (ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }
    
    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }
}
