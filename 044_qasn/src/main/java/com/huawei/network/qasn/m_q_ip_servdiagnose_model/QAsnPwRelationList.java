/*
 * Holds PW relations in order on top of Vector and writes or reads them as a SEQUENCE OF, with
 * each element handling its own encoding. QAsnPwTrailInfo uses it for the path it records.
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
  * PW拓扑关系信息列表
 */
public class QAsnPwRelationList extends Vector implements FStruct
{
    public QAsnPwRelationList()
    {
    } 

    /** 拷贝构造函数，元素按引用复制*/
    public QAsnPwRelationList( final QAsnPwRelationList arg )
    {
        // The copy shares the QAsnPwRelation objects themselves and only the list is new, so
        // editing a relation through one list shows through the other.
        for ( Enumeration e = arg.elements(  ) ; e.hasMoreElements(  ) ; )
        {
            addElement( (QAsnPwRelation)e.nextElement(  ) );
        }
    }

    public void serialize( final Encoder enc ) throws FStruException 
    {
        // Elements are encoded in list order between serializeSequenceOf and finishedBy with the
        // same number, so an empty list makes only the opening and closing calls.
        int seq_of_nr = enc.serializeSequenceOf(  );
        for ( Enumeration e = elements(  ) ; e.hasMoreElements(  ) ; )
        {
            ((QAsnPwRelation)e.nextElement(  )).serialize( enc );
        }
        enc.finishedBy( seq_of_nr );
    }

    public void deserialize( final Decoder dec ) throws FStruException 
    {
        int seq_of_nr = dec.deserializeSequenceOf(  );
        // Each pass builds a fresh relation, fills it from the decoder and appends it; existing
        // elements are not cleared.
        while (!dec.finishedBy( seq_of_nr ))
        {
            QAsnPwRelation tmp = new QAsnPwRelation(  );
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
            // Separators go only between elements and a newline only after the last one, so three
            // elements print with two commas.
            if (!nonePrinted) os.println( ',' );
            nonePrinted = false;
            for ( ii=0 ; ii<indent+2 ; ii++ ) os.print( ' ' );
            ((QAsnPwRelation)e.nextElement(  )).print( os,indent+2 );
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
