/*
 * Holds one equipment room record as twelve optional QAsnColumn fields, and writes it to or
 * rebuilds it from a tagged sequence through the fstru Encoder and Decoder. serialize writes each
 * non-null field under its own implicit tag, (2,0) through (2,11), in declaration order.
 * deserialize reads them back in that same order and creates a field only when its tag is present.
 * The copy constructor duplicates each present field, print renders the fields as an indented text
 * block, and toString captures that text. Tag numbers and field order are shared by serialize and
 * deserialize, so a change to one must be made in the other.
 */
package com.huawei.network.qasn.m_q_inventory_equipmenttree;

import com.huawei.network.qasn.m_q_common.QAsnColumn;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Every field is optional: null means the field is absent, both when encoding and after decoding.
 */
public class QAsnEquipmentRoomInfoTemplate implements FStruct{

    /**
     * Encoded under tag (2,0); the tag number of each following field is one higher, in
     * declaration order, up to memo at (2,11).
     */
    public QAsnColumn name = null;

    /**
     *包含的机柜列表
     */
    public QAsnColumn containedCabinetList = null;

    /**
     *包含的网管列表
     */
    public QAsnColumn containedNMManagerList = null;

    /**
     *站点名称
     */
    public QAsnColumn siteName = null;

    /**
     *国家
     */
    public QAsnColumn country = null;

    /**
     *省
     */
    public QAsnColumn province = null;

    /**
     *城市
     */
    public QAsnColumn city = null;

    /**
     *地点
     */
    public QAsnColumn location = null;

    /**
     *线缆走线方式
     */
    public QAsnColumn cableArrange = null;

    /**
     *是否有活动地板
     */
    public QAsnColumn haveFloor = null;

    /**
     *活动底板高度
     */
    public QAsnColumn floorHeight = null;

    /**
     *备注
     */
    public QAsnColumn memo = null;


    /**
     * Default constructor.
     * Initialize sequence/choice component to null
     */
    public QAsnEquipmentRoomInfoTemplate(){
    }

    /**
     * Constructor which performs deep copying
     */
    public QAsnEquipmentRoomInfoTemplate(QAsnEquipmentRoomInfoTemplate arg){
        // Each non-null field of arg is passed to QAsnColumn's copy constructor, and each null
        // field is left null, so the copy keeps the same set of present fields as arg.
        if (arg.name != null)
        {
            name = new com.huawei.network.qasn.m_q_common.QAsnColumn(arg.name);
        }
        if (arg.containedCabinetList != null)
        {
            containedCabinetList = new com.huawei.network.qasn.m_q_common.QAsnColumn(arg.containedCabinetList);
        }
        if (arg.containedNMManagerList != null)
        {
            containedNMManagerList = new com.huawei.network.qasn.m_q_common.QAsnColumn(arg.containedNMManagerList);
        }
        if (arg.siteName != null)
        {
            siteName = new com.huawei.network.qasn.m_q_common.QAsnColumn(arg.siteName);
        }
        if (arg.country != null)
        {
            country = new com.huawei.network.qasn.m_q_common.QAsnColumn(arg.country);
        }
        if (arg.province != null)
        {
            province = new com.huawei.network.qasn.m_q_common.QAsnColumn(arg.province);
        }
        if (arg.city != null)
        {
            city = new com.huawei.network.qasn.m_q_common.QAsnColumn(arg.city);
        }
        if (arg.location != null)
        {
            location = new com.huawei.network.qasn.m_q_common.QAsnColumn(arg.location);
        }
        if (arg.cableArrange != null)
        {
            cableArrange = new com.huawei.network.qasn.m_q_common.QAsnColumn(arg.cableArrange);
        }
        if (arg.haveFloor != null)
        {
            haveFloor = new com.huawei.network.qasn.m_q_common.QAsnColumn(arg.haveFloor);
        }
        if (arg.floorHeight != null)
        {
            floorHeight = new com.huawei.network.qasn.m_q_common.QAsnColumn(arg.floorHeight);
        }
        if (arg.memo != null)
        {
            memo = new com.huawei.network.qasn.m_q_common.QAsnColumn(arg.memo);
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        // The number returned here identifies the open sequence and must be handed back to
        // finishedBy once every field has been written.
        int seq_nr = enc.serializeSequence();
        // A null field is skipped entirely, with no placeholder, which is how absence reaches the
        // decoder; present fields go out in ascending tag order.
        if (name != null)
        {
            // The implicit tag must be set immediately before the field's own serialize call,
            // because it applies to the next element written.
            enc.setNextImplicit(Encoder.buildTag(2,0));
            name.serialize(enc);
        }
        if (containedCabinetList != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,1));
            containedCabinetList.serialize(enc);
        }
        if (containedNMManagerList != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,2));
            containedNMManagerList.serialize(enc);
        }
        if (siteName != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,3));
            siteName.serialize(enc);
        }
        if (country != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,4));
            country.serialize(enc);
        }
        if (province != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,5));
            province.serialize(enc);
        }
        if (city != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,6));
            city.serialize(enc);
        }
        if (location != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,7));
            location.serialize(enc);
        }
        if (cableArrange != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,8));
            cableArrange.serialize(enc);
        }
        if (haveFloor != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,9));
            haveFloor.serialize(enc);
        }
        if (floorHeight != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,10));
            floorHeight.serialize(enc);
        }
        if (memo != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,11));
            memo.serialize(enc);
        }
        // Closes the sequence opened above, using the same number.
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        // Must mirror serialize: same field order and same tags, or fields are matched to the
        // wrong tags.
        int seq_nr = dec.deserializeSequence();
        // isNextOptional returning true means the element with this tag is not next, so the field
        // is not touched. For example, a stream carrying only tags (2,3) and (2,11) creates just
        // siteName and memo. Fields are not reset first, so on a reused object an absent field
        // keeps its earlier value.
        if (!dec.isNextOptional(Decoder.buildTag(2,0)))
        {
            // A fresh column is created for each decoded field instead of filling an existing one.
            name = new com.huawei.network.qasn.m_q_common.QAsnColumn();
            // The decoder must be told the implicit tag before the column reads itself, matching
            // the tag the encoder set.
            dec.setNextImplicit(Decoder.buildTag(2,0));
            name.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,1)))
        {
            containedCabinetList = new com.huawei.network.qasn.m_q_common.QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2,1));
            containedCabinetList.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,2)))
        {
            containedNMManagerList = new com.huawei.network.qasn.m_q_common.QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2,2));
            containedNMManagerList.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,3)))
        {
            siteName = new com.huawei.network.qasn.m_q_common.QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2,3));
            siteName.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,4)))
        {
            country = new com.huawei.network.qasn.m_q_common.QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2,4));
            country.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,5)))
        {
            province = new com.huawei.network.qasn.m_q_common.QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2,5));
            province.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,6)))
        {
            city = new com.huawei.network.qasn.m_q_common.QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2,6));
            city.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,7)))
        {
            location = new com.huawei.network.qasn.m_q_common.QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2,7));
            location.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,8)))
        {
            cableArrange = new com.huawei.network.qasn.m_q_common.QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2,8));
            cableArrange.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,9)))
        {
            haveFloor = new com.huawei.network.qasn.m_q_common.QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2,9));
            haveFloor.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,10)))
        {
            floorHeight = new com.huawei.network.qasn.m_q_common.QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2,10));
            floorHeight.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,11)))
        {
            memo = new com.huawei.network.qasn.m_q_common.QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2,11));
            memo.deserialize(dec);
        }
        // Closes the sequence with the number that deserializeSequence returned, after every
        // optional tag has been checked.
        dec.finishedBy(seq_nr);
    }

    /**
     * Writes a header line, then one line per present field indented by indent+2 and ending in a
     * comma. The closing brace is printed at the caller's indent with no newline, so nested values
     * can continue on the same line. For example, with indent 0 and only siteName set, the output
     * is the header, then "  siteName = <value>,", then "}".
     */
    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        if (name != null)
        {
            for (int ii=0; ii < indent+2; ii++) {os.print(' ');}
            os.print("name = ");
            // The nested column is printed at indent+2 so that its own closing brace lines up with
            // this field's name.
            name.print(os, indent+2);

            os.println(',');
        }
        if (containedCabinetList != null)
        {
            for (int ii=0; ii < indent+2; ii++) {os.print(' ');}
            os.print("containedCabinetList = ");
            containedCabinetList.print(os, indent+2);

            os.println(',');
        }
        if (containedNMManagerList != null)
        {
            for (int ii=0; ii < indent+2; ii++) {os.print(' ');}
            os.print("containedNMManagerList = ");
            containedNMManagerList.print(os, indent+2);

            os.println(',');
        }
        if (siteName != null)
        {
            for (int ii=0; ii < indent+2; ii++) {os.print(' ');}
            os.print("siteName = ");
            siteName.print(os, indent+2);

            os.println(',');
        }
        if (country != null)
        {
            for (int ii=0; ii < indent+2; ii++) {os.print(' ');}
            os.print("country = ");
            country.print(os, indent+2);

            os.println(',');
        }
        if (province != null)
        {
            for (int ii=0; ii < indent+2; ii++) {os.print(' ');}
            os.print("province = ");
            province.print(os, indent+2);

            os.println(',');
        }
        if (city != null)
        {
            for (int ii=0; ii < indent+2; ii++) {os.print(' ');}
            os.print("city = ");
            city.print(os, indent+2);

            os.println(',');
        }
        if (location != null)
        {
            for (int ii=0; ii < indent+2; ii++) {os.print(' ');}
            os.print("location = ");
            location.print(os, indent+2);

            os.println(',');
        }
        if (cableArrange != null)
        {
            for (int ii=0; ii < indent+2; ii++) {os.print(' ');}
            os.print("cableArrange = ");
            cableArrange.print(os, indent+2);

            os.println(',');
        }
        if (haveFloor != null)
        {
            for (int ii=0; ii < indent+2; ii++) {os.print(' ');}
            os.print("haveFloor = ");
            haveFloor.print(os, indent+2);

            os.println(',');
        }
        if (floorHeight != null)
        {
            for (int ii=0; ii < indent+2; ii++) {os.print(' ');}
            os.print("floorHeight = ");
            floorHeight.print(os, indent+2);

            os.println(',');
        }
        if (memo != null)
        {
            for (int ii=0; ii < indent+2; ii++) {os.print(' ');}
            os.print("memo = ");
            memo.print(os, indent+2);

            // memo is the last field, so it ends its line without a comma.
            os.println();
        }
        // The closing brace goes at the caller's indent rather than indent+2.
        for (int ii=0; ii < indent; ii++) {os.print(' ');}
        os.print('}');
    }

    /**
     * Top-level form: no indent.
     */
    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }

    /**
     * Builds the same text that print produces by writing into an in-memory buffer.
     */
    public String toString()
    {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        // Closing the PrintStream flushes it, so the buffer holds all of the printed text before
        // it is read.
        ps.close();

        return baos.toString();
    }

}
