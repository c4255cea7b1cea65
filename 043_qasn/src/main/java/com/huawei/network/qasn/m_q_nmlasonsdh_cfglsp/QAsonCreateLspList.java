/*
 * Groups QAsonCreateLsp entries in a Vector and maps the group to one fstru SEQUENCE OF. serialize
 * frames the entries between opening the sequence-of and closing it by its number, letting each
 * entry encode itself. deserialize builds fresh entries until the Decoder signals the end and
 * appends them. QAsonCreateLspReq embeds this list as its last member.
 */
package com.huawei.network.qasn.m_q_nmlasonsdh_cfglsp;

import com.huawei.network.qasn.qnmlasoncommon.QAsonCreateLsp;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsonCreateLspList extends Vector implements FStruct{

    public QAsonCreateLspList(){}
    
    public QAsonCreateLspList(QAsonCreateLspList arg)
    {
      Enumeration e = arg.elements();
      while( e.hasMoreElements() ){
        addElement((QAsonCreateLsp) (QAsonCreateLsp) e.nextElement());
      }
    }

    
    public void serialize( Encoder enc )throws FStruException
    {
      int seq_of_nr = enc.serializeSequenceOf();
      // Entries go out in index order, which is the order deserialize will append them on the
      // receiving side.
      Enumeration e = elements();
      while( e.hasMoreElements() ){
	((QAsonCreateLsp) e.nextElement()).serialize(enc);
      }

      enc.finishedBy(seq_of_nr);
    }

    
    public void deserialize( Decoder dec )throws FStruException
    {
      int seq_of_nr = dec.deserializeSequenceOf();

      while( !dec.finishedBy(seq_of_nr) ){
	QAsonCreateLsp tmp = 
        new QAsonCreateLsp();
        tmp.deserialize(dec);
	addElement(tmp);
      }
    }

    
    public void print(PrintStream os, int indent)
    {
      boolean nonePrinted=true;

      os.println("{ -- SEQUENCE OF --");
      
      Enumeration e = elements();
      while( e.hasMoreElements() ){
        if( !nonePrinted )
          os.println(',');
        nonePrinted = false;

        for( int ii=0; ii<indent+2; ii++ ){
          os.print(' ');
        }

        ((QAsonCreateLsp) e.nextElement()).print(os,indent+2);
        if( !e.hasMoreElements() )
          os.println();
      }

      for( int ii=0; ii<indent; ii++ ){
        os.print(' ');
      }
      os.print('}');
    }

    
    public void print(PrintStream os)
    {
      print( os, 0 );
    }

    
    public String toString()
    {
      // Closing the PrintStream flushes it before the bytes are read back, and both the stream and
      // toString use the platform default charset.
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream ps = new PrintStream(baos);
      print(ps);
      ps.close();
      return baos.toString();
    }    
}
