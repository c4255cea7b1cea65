/*
 * Holds a two-field response record, a nested AsnSingleReturn followed by a raw byte payload, and
 * converts it to and from the fstru encoding. serialize and deserialize walk the fields in the
 * same order inside one sequence, so the two methods must change together. print renders a nested
 * text form, and toString captures that text through an in-memory stream.
 */
package com.huawei.network.qasn.asnutil;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/*
    struct 
    AsnGetRemoteFileRsp: Get remote file response, carries the file content
*/

/*
    AsnGetRemoteFileRsp ENCODING RULES

    serialize in order:
        result
        fileContent
*/
public class AsnGetRemoteFileRsp implements FStruct
{
    public AsnGetRemoteFileRsp()
    {
    }

    /**
     * Copies the payload bytes into a new array so the copy and arg do not share it.
     * arg.fileContent must be non-null, because its length is read directly.
     */
    public AsnGetRemoteFileRsp(AsnGetRemoteFileRsp arg)
    {
        result = new AsnSingleReturn(arg.result);                                          // struct constructor 
        fileContent = new byte[arg.fileContent.length];                                          /* OCTET STRING */
        java.lang.System.arraycopy( arg.fileContent, 0, fileContent, 0, arg.fileContent.length ); 
    }


    /**
     * Created up front so deserialize can fill this instance in place rather than replace it.
     */
    public AsnSingleReturn result = new AsnSingleReturn();                                      // constructor 
    public byte[] fileContent;                                                 /* OCTET STRING */


    public void serialize ( Encoder enc )
        throws FStruException
    {
        // The number returned here is handed back to finishedBy to close the same sequence.
        int seq_nr = enc.serializeSequence();
        result.serialize( enc );                                                    // serialize AsnSingleReturn
        enc.serializeOctetString( fileContent );                  // serialize OCTET STRING
        enc.finishedBy( seq_nr );
    }

    public void deserialize ( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        result.deserialize( dec );                                                  // deserialize AsnSingleReturn
        fileContent = dec.deserializeOctetString();                         // deserialize OCTET STRING
        dec.finishedBy( seq_nr );
    }

    /**
     * The nested result prints its own braces starting on the current line and ends without a
     * newline, so this method appends the comma itself. Field lines are indented by indent plus 2.
     */
    public void print(java.io.PrintStream os, int indent)
    {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("result = ");
        result.print(os, indent+2);                                                 /* AsnSingleReturn */
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("fileContent = ");
        os.print(FStruFormat.convertToString(fileContent));
        os.println();
        for (ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        java.io.ByteArrayOutputStream baos =
                    new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);

        print(ps);
        // Closing flushes the PrintStream, so all printed text is in the buffer before it is read
        // with the platform default charset.
        ps.close();
        return baos.toString();
    }
}
