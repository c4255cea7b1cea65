/*
 * A Vector of QAsnSidLabelInfo that is encoded as a sequence-of. serialize writes each element in
 * vector order between serializeSequenceOf and finishedBy. deserialize creates, decodes and
 * appends one element at a time until finishedBy reports the end. Elements are cast from the raw
 * Vector, so storing any other type causes ClassCastException during encoding or printing.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

public class QAsnSidLabelInfoList
    extends java.util.Vector
    implements net.quarania.fstru.FStruct
{
    public  QAsnSidLabelInfoList ()
    {} //QAsnSidLabelInfoList()

    /**
     * The copy is shallow: the elements are the same objects as in oArg, not copies.
     */
    public  QAsnSidLabelInfoList ( QAsnSidLabelInfoList oArg )
    {
            super();

            for ( java.util.Enumeration e = oArg.elements() ; e.hasMoreElements() ; ) {
                    QAsnSidLabelInfo elem = (QAsnSidLabelInfo)e.nextElement();
                    this.addElement( elem );
            } //for
    } //QAsnSidLabelInfoList()

    public void  serialize( net.quarania.fstru.Encoder enc )
            throws net.quarania.fstru.FStruException
    {
            int seq_of_nr = enc.serializeSequenceOf();

            for ( java.util.Enumeration e = this.elements() ; e.hasMoreElements() ; ) {
                    QAsnSidLabelInfo elem = (QAsnSidLabelInfo)e.nextElement();
                    elem.serialize( enc );
            } //for

            enc.finishedBy( seq_of_nr );
    } //serialize( Encoder )

    public void  deserialize( net.quarania.fstru.Decoder dec )
            throws net.quarania.fstru.FStruException
    {
            int seq_of_nr = dec.deserializeSequenceOf();

            // Here finishedBy returns whether the sequence is done. A zero-length sequence leaves
            // the list unchanged, and decoded elements are added after any entries already
            // present.
            while( ! dec.finishedBy( seq_of_nr ) ) {
                    QAsnSidLabelInfo tmp = new QAsnSidLabelInfo();
                    tmp.deserialize( dec );
                    this.addElement( tmp );
            } //while
    } //deserialize( Decoder )

    public void  print( java.io.PrintStream os, int indent )
    {
            // The first element gets no leading comma. Each later one is preceded by ",\n". For
            // elements A and B the output is the header, "  A,", "  B", then "}".
            boolean nonePrinted = true;
            os.println( "{ -- SEQUENCE OF --" );

            for ( java.util.Enumeration e = this.elements() ; e.hasMoreElements() ; ) {
                    if( ! nonePrinted ) os.println( ',' );
                    nonePrinted = false;
                    for( int ii = 0; ii < indent + 2; ++ii ) {
                            os.print( ' ' );
                    } //for ii
                    QAsnSidLabelInfo elem = (QAsnSidLabelInfo)e.nextElement();
                    elem.print( os, indent + 2 );
                    // The newline comes only after the last element, so the closing brace starts
                    // its own line.
                    if( ! e.hasMoreElements() ) os.println();
            } //for

            // With an empty list this loop prints the brace straight after the header line.
            for( int ii = 0; ii < indent; ++ii ) {
                    os.print( ' ' );
            } //for ii
            os.print( '}' );
    } //print( java.io.PrintStream, int )

    public void print( java.io.PrintStream os )
    {
            print( os, 0 );
    } //print( java.io.PrintStream )

    public String toString()
    {
            java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
            java.io.PrintStream ps = new java.io.PrintStream( baos );
            print( ps );
            ps.close();
            return baos.toString();
    } //toString()
} //QAsnSidLabelInfoList
