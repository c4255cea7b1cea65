/*
 * Represents one node update record with nine mandatory fields, five octet strings and four big
 * integers. They are encoded as a sequence with no tags or optional markers, so each field is
 * recognized by its position alone. serialize and deserialize must list the fields in the same
 * order, or one side will misread the other. print renders the octet strings through a formatting
 * stream and the integers through toString.
 */
package com.huawei.nglct.nemgr.f_interface.imaptopocmd;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 节点更新记录
 */
@Deprecated
public class NodeupdateRecordType implements FStruct {
    public NodeupdateRecordType() {
    }
    
    /**
     * Gives the copy its own byte arrays through arraycopy, so later changes to other's arrays do
     * not reach it. The BigInteger fields are shared, which is fine since BigInteger is immutable.
     * Every array field of other must be non-null, or the length access throws
     * NullPointerException.
     */
    public NodeupdateRecordType(NodeupdateRecordType other) {
        parentSubmapID = new byte[other.parentSubmapID.length];
        System.arraycopy(other.parentSubmapID, 0, parentSubmapID, 0, other.parentSubmapID.length);
        nodeID = new byte[other.nodeID.length];
        System.arraycopy(other.nodeID, 0, nodeID, 0, other.nodeID.length);
        tnodeType = new byte[other.tnodeType.length];
        System.arraycopy(other.tnodeType, 0, tnodeType, 0, other.tnodeType.length);
        topologyProcID = other.topologyProcID;
        labelName = new byte[other.labelName.length];
        System.arraycopy(other.labelName, 0, labelName, 0, other.labelName.length);
        posX = other.posX;
        posY = other.posY;
        isFix = other.isFix;
        comment = new byte[other.comment.length];
        System.arraycopy(other.comment, 0, comment, 0, other.comment.length);
    }
    
	/**
	 * No field has a default, so a new instance holds nulls until deserialize or the caller fills
	 * them in.
	 */
	public byte [] parentSubmapID;
    public byte [] nodeID;
    public byte [] tnodeType;
    public java.math.BigInteger topologyProcID;
    public byte []  labelName;
    public java.math.BigInteger posX;
    public java.math.BigInteger posY;
    public java.math.BigInteger isFix;
    public byte []  comment;
    

    public void serialize(Encoder enc)
        throws FStruException
    {
        // Writes the fields in declaration order between the sequence opening and finishedBy,
        // which closes it.
        int seq_nr = enc.serializeSequence();
        
        enc.serializeOctetString(parentSubmapID);
        
        enc.serializeOctetString(nodeID);
        
        enc.serializeOctetString(tnodeType);
        
        enc.serializeInteger(topologyProcID);
        
        enc.serializeOctetString(labelName);
        
        enc.serializeInteger(posX);
        
        enc.serializeInteger(posY);
        
        enc.serializeInteger(isFix);
        
        enc.serializeOctetString( comment);
        
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        // Each call consumes the next element, so the order here must match serialize exactly. For
        // example, swapping posX and posY here would silently exchange the two coordinates.
        int seq_nr = dec.deserializeSequence();
        
        parentSubmapID = dec.deserializeOctetString();
        
        nodeID = dec.deserializeOctetString();
        
        tnodeType = dec.deserializeOctetString();
        
        topologyProcID = dec.deserializeInteger();
        
        labelName = dec.deserializeOctetString();
        
        posX = dec.deserializeInteger();
        
        posY = dec.deserializeInteger();
        
        isFix = dec.deserializeInteger();
        
        comment = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        
        for (int ii = 0; ii < indent+2; ii++) os.print(' ');
            os.print("parentSubmapID = ");
        // If writing through the formatting stream throws IOException, a placeholder text takes
        // the place of the value and printing goes on with the comma.
        try { new net.quarania.util.FormatedOutputStream(os).write((byte [])parentSubmapID); } catch (java.io.IOException ex) {
        os.print("( unprintable OCTET STRING value )"); };
        os.println((','));
        
        for (int ii = 0; ii < indent+2; ii++) os.print(' ');
            os.print("nodeID = ");
        try { new net.quarania.util.FormatedOutputStream(os).write((byte [])nodeID); } catch (java.io.IOException ex) {
        os.print("( unprintable OCTET STRING value )"); };
        os.println((','));
        
        for (int ii = 0; ii < indent+2; ii++) os.print(' ');
            os.print("tnodeType = ");
        try { new net.quarania.util.FormatedOutputStream(os).write((byte [])tnodeType); } catch (java.io.IOException ex) {
        os.print("( unprintable OCTET STRING value )"); };
        os.println((','));
        
        for (int ii = 0; ii < indent+2; ii++) os.print(' ');
            os.print("topologyProcID = ");
        // toString needs topologyProcID to be non-null, and the same applies to posX, posY and
        // isFix below.
        os.print(topologyProcID.toString());
        os.println((','));
        
        for (int ii = 0; ii < indent+2; ii++) os.print(' ');
            os.print("labelName = ");
        try { new net.quarania.util.FormatedOutputStream(os).write((byte [])labelName); } catch (java.io.IOException ex) {
        os.print("( unprintable OCTET STRING value )"); };
        os.println((','));
        
        for (int ii = 0; ii < indent+2; ii++) os.print(' ');
            os.print("posX = ");
        os.print(posX.toString());
        os.println((','));
        
        for (int ii = 0; ii < indent+2; ii++) os.print(' ');
            os.print("posY = ");
        os.print(posY.toString());
        os.println((','));
        
        for (int ii = 0; ii < indent+2; ii++) os.print(' ');
            os.print("isFix = ");
        os.print(isFix.toString());
        os.println((','));
        
        for (int ii = 0; ii < indent+2; ii++) os.print(' ');
            os.print("comment = ");
        try { new net.quarania.util.FormatedOutputStream(os).write((byte [])comment); } catch (java.io.IOException ex) {
        os.print("( unprintable OCTET STRING value )"); };
        // The last field gets a newline instead of a comma. The closing brace then follows at
        // indent spaces with nothing after it.
        os.println();
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }
    
}
