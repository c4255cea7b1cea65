/*
 * Holds the reply to an XML script command: a single return result, a list of import results, a
 * list of export results and an export directory held as raw bytes. serialize and deserialize walk
 * these four fields in the same fixed order inside one sequence, so a field added or moved in one
 * must be mirrored in the other. print renders the same fields as an indented text block, and
 * toString captures that text as a string.
 */
package com.huawei.network.qasn.m_asn_trans_util;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnXmlScriptCommandRsp implements FStruct {

    /**
     * Each nested structure starts as an empty instance so that deserialize can fill it in place;
     * exportDir alone starts null and is only set by decoding, copying or a caller.
     */
    public AsnSingleReturn         result           = new AsnSingleReturn();
    public AsnXmlImportResultList  importResultList = new AsnXmlImportResultList();
    public AsnXmlExportResultList  exportResultList = new AsnXmlExportResultList();
    public byte[]                  exportDir;

    public AsnXmlScriptCommandRsp() {
    }

    /**
     *  The copy constructor.
     */
    public AsnXmlScriptCommandRsp(AsnXmlScriptCommandRsp arg) {
        // Builds new nested objects through their own copy constructors and a fresh byte array for
        // exportDir, so arg.exportDir must be non-null or reading its length throws.
        result = new AsnSingleReturn(arg.result);
        importResultList = new AsnXmlImportResultList(arg.importResultList);
        exportResultList = new AsnXmlExportResultList(arg.exportResultList);
        exportDir = new byte[arg.exportDir.length];
        System.arraycopy(arg.exportDir, 0, exportDir, 0, arg.exportDir.length);
    }

    public void serialize(Encoder enc) throws FStruException {
        // The number returned when the sequence opens is handed back to finishedBy after the last
        // field, which closes this same sequence.
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        importResultList.serialize(enc);
        exportResultList.serialize(enc);
        enc.serializeOctetString(exportDir);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        importResultList.deserialize(dec);
        exportResultList.deserialize(dec);
        exportDir = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    /**
     * Writes the header line, then one line per field at indent + 2 spaces with a trailing comma
     * on all but exportDir, then the closing brace at indent spaces. For indent 0, fields start
     * two spaces in and the brace sits at column zero. No newline follows the brace, which lets a
     * parent print a comma right after it.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        int ii;

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("result = ");
        result.print(os, indent + 2);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("importResultList = ");
        importResultList.print(os, indent + 2);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("exportResultList = ");
        exportResultList.print(os, indent + 2);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("exportDir = ");
        os.print(FStruFormat.convertToString(exportDir));

        os.println();
        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print (os, 0);
    }

    /**
     * Runs print into an in-memory buffer and turns the bytes into a string with the platform
     * default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

} // class AsnXmlScriptCommandRsp
