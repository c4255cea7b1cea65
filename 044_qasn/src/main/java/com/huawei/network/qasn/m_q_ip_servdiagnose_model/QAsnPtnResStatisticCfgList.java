/*
 * Keeps an ordered list of QAsnPtnResStatisticCfg records on top of Vector and encodes it as a
 * SEQUENCE OF, passing each element to its own serialize, deserialize and print. The order of the
 * list is the order on the wire and in the printed output.
 */
package com.huawei.network.qasn.m_q_ip_servdiagnose_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

 /**
  * IPServDiagnose模块的QAsnPtnResStatisticCfgList源文件
 */
public class QAsnPtnResStatisticCfgList extends Vector implements FStruct
{
    public QAsnPtnResStatisticCfgList()
    {
    } 

    /** 拷贝构造函数，元素按引用复制*/
    public QAsnPtnResStatisticCfgList( final QAsnPtnResStatisticCfgList arg )
    {
        // Only references are copied, so both lists share the same record objects and a change to
        // one record shows in both; an element of another type fails the cast with
        // ClassCastException.
        for ( Enumeration e = arg.elements(  ) ; e.hasMoreElements(  ) ; )
        {
            addElement( (QAsnPtnResStatisticCfg)e.nextElement(  ) );
        }
    }

    public void serialize( final Encoder enc ) throws FStruException 
    {
        int seq_of_nr = enc.serializeSequenceOf(  );
        for ( Enumeration e = elements(  ) ; e.hasMoreElements(  ) ; )
        {
            ((QAsnPtnResStatisticCfg)e.nextElement(  )).serialize( enc );
        }
        enc.finishedBy( seq_of_nr );
    }

    public void deserialize( final Decoder dec ) throws FStruException 
    {
        int seq_of_nr = dec.deserializeSequenceOf(  );
        // Records are read until finishedBy reports the end of the sequence, and each is appended
        // after any elements already present.
        while (!dec.finishedBy( seq_of_nr ))
        {
            QAsnPtnResStatisticCfg tmp = new QAsnPtnResStatisticCfg(  );
            tmp.deserialize( dec );
            addElement( tmp );
        }
    }

    public void print( final PrintStream os, int indent )
    {
        boolean nonePrinted = true;
        int ii;

        os.println( "{ -- SEQUENCE OF --" );
        for ( Enumeration e = elements(  ) ; e.hasMoreElements(  ) ; )
        {
            // A comma goes before every element but the first, and a newline only after the last,
            // so two elements print as first, comma, second, newline; an empty list prints the
            // header followed directly by the closing brace.
            if (!nonePrinted) os.println( ',' );
            nonePrinted = false;
            for ( ii=0 ; ii<indent+2 ; ii++ ) os.print( ' ' );
            ((QAsnPtnResStatisticCfg)e.nextElement(  )).print( os,indent+2 );
            if (!e.hasMoreElements(  )) os.println(  );
        }
        for ( ii=0 ; ii<indent ; ii++ ) os.print( ' ' );
        os.print( '}' );
    } 

    public void print( final PrintStream os )
    {
        print( os, 0 );
    } 

    public String toString(  )
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream(  );
        PrintStream ps = new PrintStream( baos );
        print( ps );
        ps.close(  );
        return baos.toString(  );
    }
}
