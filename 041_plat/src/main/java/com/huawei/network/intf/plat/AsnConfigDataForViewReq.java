/*
 * Holds a request for configuration data for a target view: a user ID, a destination view ID, a
 * required list of link IDs and an optional list of tree nodes. serialize and deserialize handle
 * these fields in that order inside one sequence and pass the encoder or decoder on to each list.
 * print shows the optional list only when it is present, and toString captures print's text.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public  class AsnConfigDataForViewReq implements FStruct
{
    public BigInteger iUserID;
    public BigInteger iDstViewID;
    /**
     * Created up front so that deserialize can append to it and serialize can write it, even when
     * it holds no elements.
     */
    public AsnConfigDataForViewReqSeqOf lstLinkID;
    {
    lstLinkID = new AsnConfigDataForViewReqSeqOf();
    }
    /**
     * Stays null unless it is set or decoded, and null leaves the tagged field out of the encoding
     * and the output.
     */
    public AsnConfigDataForViewReqSeqOf1 lstAsnTreeNode;
    {
    lstAsnTreeNode = null;
    }
    public AsnConfigDataForViewReq()
    {
    }
    /**
     * Each list is rebuilt through its own copy constructor, so the new request gets new vectors
     * that hold the same element objects.
     */
    public AsnConfigDataForViewReq(AsnConfigDataForViewReq arg)
    {
        iUserID = arg.iUserID;
        iDstViewID = arg.iDstViewID;
        lstLinkID = new AsnConfigDataForViewReqSeqOf(arg.lstLinkID);
        if(arg.lstAsnTreeNode != null)
        {
            lstAsnTreeNode = new AsnConfigDataForViewReqSeqOf1(arg.lstAsnTreeNode);
        }
    }
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iUserID);
        enc.serializeInteger(iDstViewID);
        lstLinkID.serialize(enc);
        if(lstAsnTreeNode != null)
        {
            // This tag must match the (2,0) tag that deserialize tests and sets for the tree-node
            // list.
            enc.setNextImplicit(Encoder.buildTag(2,0));
            lstAsnTreeNode.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        iUserID = dec.deserializeInteger();
        iDstViewID = dec.deserializeInteger();
        lstLinkID.deserialize(dec);
        if(!dec.isNextOptional(Decoder.buildTag(2,0)))
        {
            // A new list is created before decoding because list deserialization appends, and
            // reusing an old list would mix previous nodes with the decoded ones.
            lstAsnTreeNode = new AsnConfigDataForViewReqSeqOf1();
            dec.setNextImplicit(Decoder.buildTag(2,0));
            lstAsnTreeNode.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }
    /**
     * Each nested list opens on its field's own line and closes at indent+2. This method then adds
     * a comma after lstLinkID, and only a line break after the tree nodes.
     */
    public void print(PrintStream os,int indent)
    {
        os.println("{ -- SEQUENCE --");
        for(int ii=0;ii<indent+2;++ii)
        {
          os.print(' ');
        }
        os.print("iUserID = ");
        os.print(iUserID.toString());
        os.println(',');
        for(int ii=0;ii<indent+2;++ii)
        {
          os.print(' ');
        }
        os.print("iDstViewID = ");
        os.print(iDstViewID.toString());
        os.println(',');
        for(int ii=0;ii<indent+2;++ii)
        {
          os.print(' ');
        }
        os.print("lstLinkID = ");
        lstLinkID.print(os,indent+2);
        os.println(',');
        if(lstAsnTreeNode != null)
        {
            for(int ii=0;ii<indent+2;++ii)
            {
              os.print(' ');
            }
            os.print("lstAsnTreeNode = ");
            lstAsnTreeNode.print(os,indent+2);
            os.println();
        }
        for(int ii=0;ii<indent;++ii)
        {
          os.print(' ');
        }
        os.print('}');
    }
    public void print(PrintStream os)
    {
        print(os,0);
    }
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
