/*
 * Carries one MCSP record for a network element as an FStruct SEQUENCE. The integer ID and the
 * path block are always encoded, followed by four optional members (monitor parameters, peer
 * status, a return value and an FDN), each written under its own implicit tag, (2,0) to (2,3),
 * when non-null. deserialize reads the same order and creates an optional member only when
 * isNextOptional returns false for its tag. It decodes the path into the instance already held in
 * mcspPathInfo. A null member means absent in the copy constructor, print and both codec methods,
 * so their member order must agree.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/* MCSP信息 */
public class QAsnPTNMCSPInfo implements FStruct
{
	public  int   neID = -1;                                  //网元标识
	/**
	 * Allocated up front because serialize, deserialize and print call into it without a null
	 * check.
	 */
	public  QAsnPTNMCSPPath      mcspPathInfo = new QAsnPTNMCSPPath();                       //通道信息
	public  QAsnPTNMCSPMonPara   poMcspMonPara = null;                       //MCSP远端信息
	public  Integer poMcspPeerStatus = null;                   //对端状态
	public  QAsnSingleReturn          result = null;                           //返回值
	public  QAsnUniResID         poMcspFDN = null;                       //对应的MCSP FDN
	
	public QAsnPTNMCSPInfo()
	{ 
	}


	/**
	 * Deep copy: every nested structure is rebuilt through its own copy constructor, and the
	 * Integer status, being immutable, is shared. The path is always re-created from arg's path,
	 * replacing the default instance.
	 */
	public QAsnPTNMCSPInfo(QAsnPTNMCSPInfo arg)
	{ 
		neID = arg.neID;
		
		mcspPathInfo = new QAsnPTNMCSPPath(arg.mcspPathInfo);
		
		if(arg.poMcspMonPara != null){
			poMcspMonPara = new QAsnPTNMCSPMonPara(arg.poMcspMonPara);
		}
		if(arg.poMcspPeerStatus != null){
			poMcspPeerStatus = arg.poMcspPeerStatus;
		}
		if(arg.result != null){
			result = new QAsnSingleReturn(arg.result);
		}

		if(arg.poMcspFDN != null){
			poMcspFDN = new QAsnUniResID(arg.poMcspFDN);
		}
	}


	public void serialize(Encoder enc) throws FStruException
	{
        int seq_nr = enc.serializeSequence();
        
        enc.serializeInteger( java.math.BigInteger.valueOf( neID ) );
        
        // The path is nested untagged between the ID and the optional members, so it must keep
        // this slot in both serialize and deserialize.
        mcspPathInfo.serialize(enc );
        
        if( poMcspMonPara != null )
		{
		    enc.setNextImplicit(Encoder.buildTag(2,0));
		    poMcspMonPara.serialize(enc );
		}
		
        if( poMcspPeerStatus != null )
		{
		    enc.setNextImplicit(Encoder.buildTag(2,1));
		    enc.serializeInteger( java.math.BigInteger.valueOf( poMcspPeerStatus.intValue() ) );
		}
   
        if( result != null )
		{
		    // result uses tag (2,2) and poMcspFDN uses (2,3). If these changed in only one of
		    // serialize or deserialize, decoding would place each member's data in the other's
		    // field.
		    enc.setNextImplicit(Encoder.buildTag(2,2));
		    result.serialize(enc );
		}        
        if( poMcspFDN != null )
		{
		    enc.setNextImplicit(Encoder.buildTag(2,3));
		    poMcspFDN.serialize(enc );
		}  
         
		
        enc.finishedBy(seq_nr);
	}


	public void deserialize(Decoder dec) throws FStruException
	{
      	int seq_nr=dec.deserializeSequence();

      	java.math.BigInteger bi = dec.deserializeInteger();
        // Without a decoded integer, neID keeps its prior value, which is -1 on a fresh object.
        if (null != bi)
			neID = bi.intValue();
        
        mcspPathInfo.deserialize(dec);
         
        if( !dec.isNextOptional(Decoder.buildTag(2,0)) )
        {
            poMcspMonPara = new QAsnPTNMCSPMonPara();
            dec.setNextImplicit(Decoder.buildTag(2,0));
	   	    poMcspMonPara.deserialize(dec);
	   	}
	   	
        if( !dec.isNextOptional(Decoder.buildTag(2,1)) )
        {
            // The placeholder 0 is overwritten by the decoded status. A null from
            // deserializeInteger leaves 0 in place, so the member still counts as present.
            poMcspPeerStatus = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,1));
            java.math.BigInteger bi1 = dec.deserializeInteger();
			if (null != bi1)
				poMcspPeerStatus = bi1.intValue();
	   	}
	   	
        if( !dec.isNextOptional(Decoder.buildTag(2,2)) )
        {
        	result = new QAsnSingleReturn();
            dec.setNextImplicit(Decoder.buildTag(2,2));
	   	    result.deserialize(dec);
	   	}	   	
        
      if( !dec.isNextOptional(Decoder.buildTag(2,3)) )
        {
        	poMcspFDN = new QAsnUniResID();
            dec.setNextImplicit(Decoder.buildTag(2,3));
	   	    poMcspFDN.deserialize(dec);
	   	}	 
	   	   
        // Optional members whose tags are absent are left untouched, not cleared to null.
        dec.finishedBy(seq_nr);
	}


	public void print(PrintStream os, int indent)
	{
	    os.println("{ -- SEQUENCE --");

 	    for (int ii=0; ii<indent+2; ii++) os.print(' ');
	    os.print("neID = ");
	    os.print(neID);
	    os.println( ',' );
 
	    for (int ii=0; ii<indent+2; ii++) os.print(' ');    
	    os.print("mcspPathInfo = ");
	    mcspPathInfo.print( os, indent + 2 );
        os.println(',');
          
        if( poMcspMonPara != null )
		{
		    for( int ii = 0; ii < indent + 2; ii++ ) 
			os.print( ' ' ); 
		    os.print("poMcspMonPara = ");
		    poMcspMonPara.print( os, indent + 2 );
		    os.println( ',' );
		} 

        if( poMcspPeerStatus != null )
		{
		    for( int ii = 0; ii < indent + 2; ii++ ) 
			os.print( ' ' ); 
		    os.print("poMcspPeerStatus = ");
		    os.print( poMcspPeerStatus.toString() );
		    os.println( ',' );
		}		
		
        if( result != null )
		{
		    for( int ii = 0; ii < indent + 2; ii++ ) 
			os.print( ' ' ); 
		    os.print("result = ");
		    result.print( os, indent + 2 );
		    os.println( ',' );
		} 

        if( poMcspFDN != null )
		{
		    for( int ii = 0; ii < indent + 2; ii++ ) 
			os.print( ' ' ); 
		    os.print("poMcspFDN = ");
		    poMcspFDN.print( os, indent + 2 );
		    os.println();
		} 
        
	    for(int ii=0; ii<indent; ii++) os.print(' ');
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
