/*
 * Holds one hop of a ring and converts it to and from the FStruct encoder as a SEQUENCE. The
 * SEQUENCE holds a hop key, a serial number, east and west port identifiers, four octet strings
 * and a node ID. The three QAsnUniResID members encode, decode and print themselves at their
 * places inside this SEQUENCE, so the fields, nested ones included, form one positional layout
 * that serialize, deserialize and print must each follow in the same order. toString captures
 * print's output.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.math.BigInteger;

import net.quarania.fstru.FStruct;

public class QAsnSdnRingHop implements FStruct {
    // public constructor
    public QAsnSdnRingHop(){
        // The three nested objects are created here because deserialize fills them in place and
        // serialize and print call them directly. The four byte arrays stay null.
        oHopKey = new com.huawei.network.qasn.m_q_common.QAsnUniResID();
        iSerialNo = -1;
        oEastPort = new com.huawei.network.qasn.m_q_common.QAsnUniResID();
        oWestPort = new com.huawei.network.qasn.m_q_common.QAsnUniResID();
        iNodeID = -1;
    }
    // copy constructor
    public QAsnSdnRingHop(QAsnSdnRingHop arg){
        // Builds new nested objects with QAsnUniResID's copy constructor, so the copy does not
        // hold arg's references.
        oHopKey = new com.huawei.network.qasn.m_q_common.QAsnUniResID( arg.oHopKey );
        iSerialNo = arg.iSerialNo;
        oEastPort = new com.huawei.network.qasn.m_q_common.QAsnUniResID( arg.oEastPort );
        oWestPort = new com.huawei.network.qasn.m_q_common.QAsnUniResID( arg.oWestPort );
        // All four arrays are deep-copied and must be non-null in arg, since each length is read.
        strCir = new byte[arg.strCir.length];
        System.arraycopy( arg.strCir , 0 , strCir , 0 , arg.strCir.length );
        strPir = new byte[arg.strPir.length];
        System.arraycopy( arg.strPir , 0 , strPir , 0 , arg.strPir.length );
        strEastRemainCir = new byte[arg.strEastRemainCir.length];
        System.arraycopy( arg.strEastRemainCir , 0 , strEastRemainCir , 0 , arg.strEastRemainCir.length );
        strWestRemainCir = new byte[arg.strWestRemainCir.length];
        System.arraycopy( arg.strWestRemainCir , 0 , strWestRemainCir , 0 , arg.strWestRemainCir.length );
        iNodeID = arg.iNodeID;
    }


    /** serialization method. */
    public void serialize (net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException  {
        // Nested objects are written between this call and finishedBy, so they fall inside this
        // hop's SEQUENCE.
        int seq_nr = enc.serializeSequence ();

        // Each nested object writes its own encoding at this point. Reordering these lines changes
        // the layout on the wire, and deserialize would no longer match it.
        oHopKey.serialize (enc);
        enc.serializeInteger (BigInteger.valueOf (iSerialNo));
        oEastPort.serialize (enc);
        oWestPort.serialize (enc);
        enc.serializeOctetString (strCir);
        enc.serializeOctetString (strPir);
        enc.serializeOctetString (strEastRemainCir);
        enc.serializeOctetString (strWestRemainCir);
        enc.serializeInteger (BigInteger.valueOf (iNodeID));
        enc.finishedBy (seq_nr);
    }

    /** deserialization method. */
    public void deserialize (net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException  {
        int seq_nr = dec.deserializeSequence ();

        // Decodes into the object made by the constructor, so oHopKey must not be null here. The
        // serial number integer follows the key in the stream.
        oHopKey.deserialize (dec);
        BigInteger bi;
        bi = dec.deserializeInteger ();
        // A null decode keeps -1 or the earlier value. Larger values keep only their low 32 bits.
        if (null != bi) iSerialNo = bi.intValue ();
        oEastPort.deserialize (dec);
        oWestPort.deserialize (dec);
        // The four octet strings come in a fixed order: Cir, Pir, east remaining Cir, then west
        // remaining Cir. Each replaces the earlier array.
        strCir = dec.deserializeOctetString ();
        strPir = dec.deserializeOctetString ();
        strEastRemainCir = dec.deserializeOctetString ();
        strWestRemainCir = dec.deserializeOctetString ();
        bi = dec.deserializeInteger ();
        // The node ID is the last element before the SEQUENCE closes.
        if (null != bi) iNodeID = bi.intValue ();
        dec.finishedBy (seq_nr);
    }

    /** print method. */
    public void print (java.io.PrintStream os , int indent)  {
        os.println ("{ -- SEQUENCE --");

        for (int ii=0; ii<indent+2; ii++) os.print (' ');
        os.print ("oHopKey = ");
        // The nested object prints with indent+2, so its fields sit two spaces deeper and its
        // closing brace lines up with this field's label. It prints no newline, which is why
        // println(',') follows.
        oHopKey.print (os , indent+2);
        os.println (',');
        for (int ii=0; ii<indent+2; ii++) os.print (' ');
        os.print ("iSerialNo = ");
        os.print (iSerialNo);
        os.println (',');
        for (int ii=0; ii<indent+2; ii++) os.print (' ');
        os.print ("oEastPort = ");
        oEastPort.print (os , indent+2);
        os.println (',');
        for (int ii=0; ii<indent+2; ii++) os.print (' ');
        os.print ("oWestPort = ");
        oWestPort.print (os , indent+2);
        os.println (',');
        for (int ii=0; ii<indent+2; ii++) os.print (' ');
        os.print ("strCir = ");
        os.print (net.quarania.util.FStruFormat.convertToString (strCir    ));
        os.println (',');
        for (int ii=0; ii<indent+2; ii++) os.print (' ');
        os.print ("strPir = ");
        os.print (net.quarania.util.FStruFormat.convertToString (strPir    ));
        os.println (',');
        for (int ii=0; ii<indent+2; ii++) os.print (' ');
        os.print ("strEastRemainCir = ");
        os.print (net.quarania.util.FStruFormat.convertToString (strEastRemainCir    ));
        os.println (',');
        for (int ii=0; ii<indent+2; ii++) os.print (' ');
        os.print ("strWestRemainCir = ");
        os.print (net.quarania.util.FStruFormat.convertToString (strWestRemainCir    ));
        os.println (',');
        for (int ii=0; ii<indent+2; ii++) os.print (' ');
        os.print ("iNodeID = ");
        os.print (iNodeID);
        os.println ();

        // The closing brace has no newline after it, so an enclosing list or structure controls
        // what comes next.
        for (int ii=0; ii<indent; ii++) os.print (' ');
        os.print ('}');
    }

    /** print method. */
    public void print (java.io.PrintStream os)  {
        print (os , 0);
    }

    /** toString method. */
    public String toString()   {
        // Closing the stream flushes print's output into the buffer before it becomes a String in
        // the default charset.
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream( baos );
        print(ps);
        ps.close();
        return baos.toString();
    }

    public com.huawei.network.qasn.m_q_common.QAsnUniResID oHopKey ;
    public int iSerialNo ;
    public com.huawei.network.qasn.m_q_common.QAsnUniResID oEastPort ;
    public com.huawei.network.qasn.m_q_common.QAsnUniResID oWestPort ;
    public byte[] strCir ;
    public byte[] strPir ;
    public byte[] strEastRemainCir ;
    public byte[] strWestRemainCir ;
    public int iNodeID ;
}
