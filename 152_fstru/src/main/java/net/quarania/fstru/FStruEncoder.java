package net.quarania.fstru;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.quarania.util.BinaryString;

/**
 * A fast superposition encoding Encoder of ASN.1 DER.
 * <p>
 * The length of a constructed object is only known after its contents have
 * been encoded. Instead of moving encoded bytes around, the encoder creates
 * an entry for every object, reserves room for the tag and length of a
 * constructed object and records its length when the object is finished.
 * When the result is written out, only the used parts of every entry are
 * copied, so no bytes are wasted.
 * <p>
 * The entries are accessed just like a stack: the length of a constructed
 * object is encoded when the object is terminated.
 */
public class FStruEncoder extends Encoder implements Constants {
    /**
     * True between setNextImplicit() and the next tag written. The flag is cleared in
     * doEncodeTag() for a primitive object and in serializeTag() for a constructed one.
     */
    private boolean specialTag;
    private int implicitTag;
    private int offset;

    private final SerializeBuf firstSerBuf;
    private final List<SerializeBuf> serBufList;
    private final SerializePosTable firstSerPosTbl;

    //The constructed object currently being filled.
    //Its length is written when the object is finished.
    private SerializePos parentSerPos;

    //Pointer to Data buffer containing the encoded bytes
    private SerializeBuf currSerBuf;
    private int currSerBufPos;

    //A Table of SerializePos entities, every SerializePos stands for a data element being serialized
    private SerializePosTable currSerPosTbl;

    //The current SerializePos
    private SerializePos currSerPos;

    //current position of available SerializePos
    private int currTblIndex;

    /**
     * Construct the <code>FStruEncoder</code> with default buffer size and
     * serialize-record table size. Internal buffer size is 1024 and
     * serialize-record table size is 64.
     */
    public FStruEncoder() {
        this(1024, 64);
    }

    /**
     * Construct the <code>FStruEncoder</code> with special buffer size and
     * serialize-record table size. A bufSize less than 32 is raised to 32
     * and a tblSize less than 16 is raised to 16.
     * <p>
     * 1) When there are many data objects to be encoded, it's better to
     * enlarge the serialize-record table size.
     * <p>
     * 2) When the buffer is too small, the encoder chains further buffers
     * automatically. In this case, it's better to enlarge the internal buffer size.
     *
     * @param bufSize internal buffer size
     * @param tblSize serialize-record table size
     */
    public FStruEncoder(int bufSize, int tblSize) {
        //Adjust bufSize and tblSize if they are too small.
        bufSize = Math.max(32, bufSize);
        tblSize = Math.max(16, tblSize);

        //Data buffer. User assigned or default 1K.
        firstSerBuf = new SerializeBuf(bufSize);

        serBufList = new ArrayList<SerializeBuf>(16);
        serBufList.add(firstSerBuf);

        firstSerPosTbl = new SerializePosTable(tblSize);//Data entries table.
        // Entry 0 of the first table is the root. It is never written out, and its length becomes
        // the total size of the encoding.
        firstSerPosTbl.table[0] = new SerializePos();

        //Initial our data buffer
        initialize();
    }

    private void initialize() {
        //start from the first element of the SerializePos table
        parentSerPos = firstSerPosTbl.table[0];
        parentSerPos.offset = 0;
        parentSerPos.parent = null;

        currSerPos = parentSerPos;

        //Initialize the current output position: start at the data buffer
        currSerBuf = firstSerBuf;
        currSerPosTbl = firstSerPosTbl;
        // Index 0 holds the root, so real objects start at index 1.
        currTblIndex = 1;

        offset = 0;
        currSerBufPos = 0;

        specialTag = false;
    }

    //Calculate the currSerBuf for output from the parameter offset.
    //Optimized for continuous use with increasing offsets.
    private void setNewOffset(int newOffset) {
        int preBufsLenSum; //length of the buffers before currSerBuf

        //Start again from the first buffer when a smaller offset is assigned.
        if (offset > newOffset) {
            // Offsets below the current one are only found by starting again from the first
            // buffer, as happens when a constructed header is filled in.
            currSerBuf = firstSerBuf;
            currSerBufPos = 0;
            preBufsLenSum = 0;
        } else {
            preBufsLenSum = offset - currSerBufPos;
        }

        //Most typical usages of this method increase the offset, so check
        //whether the required buffer is still the current one.
        if (newOffset > preBufsLenSum + currSerBuf.data.length) {
            // This divides by the buffer size, which is the same for every buffer in the chain.
            int pos = (newOffset - preBufsLenSum) / currSerBuf.data.length;
            currSerBuf = serBufList.get(pos);
            preBufsLenSum += pos * currSerBuf.data.length;
        }

        currSerBufPos = newOffset - preBufsLenSum;
        offset = newOffset;
    }

    //If parameter out is null, write to the byte array data, otherwise write to out.
    //Returns the position in data after the written bytes.
    private int doWriteToOutput(OutputStream out, byte[] data, int pos, int newOffSet,
        int dataLength) throws IOException {
        // Output is read from the buffers through the same cursor fields that appending uses.
        // writeTo() therefore leaves the cursor on the last byte it read.
        setNewOffset(newOffSet);

        int length = dataLength;
        int dstPos = pos;

        while (length > 0) {
            //decide the length to write into output
            int bufLen4Write = Math.min(currSerBuf.data.length - currSerBufPos, length);
            if (out == null) {
                System.arraycopy(currSerBuf.data, currSerBufPos, data, dstPos, bufLen4Write);
                dstPos += bufLen4Write;
            } else {
                out.write(currSerBuf.data, currSerBufPos, bufLen4Write);
            }

            //adjust offset,length and the current serialize buffer to write
            currSerBufPos += bufLen4Write;
            // A read that ends exactly at a buffer's end moves on to the next buffer, so the next
            // loop pass starts at position 0 there.
            if (currSerBuf.data.length <= currSerBufPos) {
                currSerBuf = currSerBuf.next;
                currSerBufPos = 0;
            }
            length -= bufLen4Write;
            offset += bufLen4Write;
        }

        return dstPos;
    }

    //Request size adjoining bytes of storage space and return their offset.
    //The size is never more than 10, which always fits into one buffer.
    private int newAdjoiningBytes(int size) {
        //Check for overflow.
        int unused = currSerBuf.data.length - currSerBufPos;
        // The reserved bytes must not span two buffers, because the header is later written back
        // through setNewOffset() and appendOctet(). So the remainder of this buffer is skipped
        // when it is too short. The skipped bytes are never copied out.
        if (size > unused) {
            //Adjust offset and select the next serialize buffer.
            offset += unused;
            if (currSerBuf.next == null) {
                currSerBuf.next = new SerializeBuf(currSerBuf.data.length);
                serBufList.add(currSerBuf.next);
            }
            currSerBuf = currSerBuf.next;
            currSerBufPos = 0;
        }

        //Adjust buffer, offset, length and return offset.
        currSerBufPos += size;
        offset += size;
        return offset - size;
    }

    //Append a single octet to the data being serialized.
    private void appendOctet(int octet) {
        // The offset is increased before any buffer switch, so it always counts bytes written,
        // including skipped buffer tails.
        offset++;

        if (currSerBufPos >= currSerBuf.data.length) {
            if (currSerBuf.next == null) {
                currSerBuf.next = new SerializeBuf(currSerBuf.data.length);
                serBufList.add(currSerBuf.next);
            }
            currSerBuf = currSerBuf.next;
            currSerBufPos = 0;
        }

        currSerBuf.data[currSerBufPos] = (byte) octet;
        currSerBufPos++;
    }

    //Append a string of octets to the data being serialize.
    private void appendOctets(byte[] octets, int begin, int octLength) {
        int length = octLength;
        offset += length;

        int unused = currSerBuf.data.length - currSerBufPos;
        int beginIndex = begin;
        // Copies buffer by buffer. A new buffer is chained only when more octets remain than the
        // current buffer can take.
        while (length > unused) {
            System.arraycopy(octets, beginIndex, currSerBuf.data, currSerBufPos, unused);
            length -= unused;
            beginIndex += unused;

            if (currSerBuf.next == null) {
                currSerBuf.next = new SerializeBuf(currSerBuf.data.length);
                serBufList.add(currSerBuf.next);
            }
            currSerBuf = currSerBuf.next;
            currSerBufPos = 0;

            unused = currSerBuf.data.length - currSerBufPos;
        }

        if (length > 0) {
            System.arraycopy(octets, beginIndex, currSerBuf.data, currSerBufPos, length);
            currSerBufPos += length;
        }
    }

    //Initialize the currSerPos
    private void newCurrSerPos() {
        //Move on to the next table if the current one has no free element
        if (currTblIndex >= currSerPosTbl.table.length) {
            if (currSerPosTbl.next == null) {
                SerializePosTable newTable = new SerializePosTable(currSerPosTbl.table.length);
                currSerPosTbl.next = newTable;
            }
            currSerPosTbl = currSerPosTbl.next;
            currTblIndex = 0;
        }

        //Initialize the currSerPos before use it
        currSerPos = currSerPosTbl.table[currTblIndex];
        // A slot is null the first time it is used and reset on every later use.
        if (currSerPos == null) {
            currSerPos = currSerPosTbl.table[currTblIndex] = new SerializePos();
        } else {
            currSerPos.reset();
        }

        currTblIndex++;
    }

    //This is called before serializing any data object. It adds up the number of
    //children of the parent, closes the length of the previous primitive object and
    //creates the entry for the new object.
    //A primitive object writes its tag at once. A constructed object reserves room
    //for its tag and length, which are written in setEndOfConstructed(), and becomes
    //the new parent.
    //Returns the offset of the new object.
    private int serializeTag(boolean explicit, int tag) throws FStruException {
        //Add up the number of children of the parent
        parentSerPos.oneMoreChild();
        // The length of a primitive object is not known while its content is written. It is closed
        // here, when the next object starts, as the distance from its start to the current offset.
        // A length of 0 with a primitive flag means it is still open.
        if (currSerPos.length == 0 && currSerPos.isPrimitive()) {
            currSerPos.length = offset - currSerPos.offset;
            parentSerPos.length += currSerPos.length;
        }

        newCurrSerPos();
        currSerPos.parent = parentSerPos;

        //If there is a user applied implicit tag number, it will be encoded,
        //otherwise the given tag number will be.
        currSerPos.setTag(tag, specialTag ? implicitTag : -1);

        // A primitive object is written at once: tag, then length and content through the calling
        // method.
        if (!explicit) {
            //Assign an address to the data object. It will be used when we serialize it.
            currSerPos.offset = offset;
            currSerPos.setPrimitive();

            // Tag 0 writes no identifier octet here.
            if (tag != 0) {
                doEncodeTag(false, tag);
            }
        } else {
            //Reserve room for the tag and length of the constructed object.
            currSerPos.offset = newAdjoiningBytes(10);

            //end the special tag sequence.
            specialTag = false;
            //set the sequence position.
            parentSerPos = currSerPos;
        }

        return currSerPos.offset;
    }

    //Fill in the tag and length of the constructed object that starts at
    //the given offset.
    private void setEndOfConstructed(int constrouctedOffset) throws FStruException {
        //Only the innermost open constructed object can be finished.
        if (parentSerPos.offset != constrouctedOffset || parentSerPos == firstSerPosTbl.table[0]) {
            throw new FStruException("Not expected end of constructed encoding terminations");
        }

        // This closes the last primitive child before the parent's length is used.
        if (currSerPos.length == 0 && currSerPos.isPrimitive()) {
            currSerPos.length = offset - currSerPos.offset;
            parentSerPos.length += currSerPos.length;
        }

        //Write the constructed tag and length into the reserved room.
        SerializeBuf currBufTmp = currSerBuf;
        int currBufPosTmp = currSerBufPos;
        int offsetTmp = offset;

        setNewOffset(parentSerPos.offset);
        doEncodeTag(true, parentSerPos.getEncodedTag());
        // The constructed length covers only the content, meaning the children's tags, lengths and
        // values. It excludes this header.
        serializeLength(parentSerPos.length);

        //Record the length of the tag and length octets.
        int tlLen = offset - parentSerPos.offset;
        parentSerPos.setTLLength(tlLen);

        //Update the length of the parent encpos.
        parentSerPos.parent.length += (tlLen + parentSerPos.length);

        //Continue with the parent of the finished object.
        parentSerPos = parentSerPos.parent;

        //Restore buffer and offset variables.
        currSerBuf = currBufTmp;
        currSerBufPos = currBufPosTmp;
        offset = offsetTmp;
    }

    /**
     * Finish processing the serialize data. Closes the length of the last
     * primitive object.
     *
     * @throws FStruException when a constructed encoding is not finished
     */
    @Override
    public void finish() throws FStruException {
        //All constructed encodings have to be finished before.
        if (parentSerPos != firstSerPosTbl.table[0]) {
            throw new FStruException("Not the finish of constructed encodings");
        }

        // After this, the root's length is the total size of the output. A second call changes
        // nothing, because the length is no longer 0.
        if (currSerPos.length == 0 && currSerPos.isPrimitive()) {
            currSerPos.length = offset - currSerPos.offset;
            parentSerPos.length += currSerPos.length;
        }
    }

    /**
     * Return a byte array of this serialize data.
     *
     * @return A byte array of serialize data
     */
    @Override
    public byte[] toByteArray() throws FStruException {
        try {
            finish();

            // The root length sums all finished objects, so the array has exactly the size
            // writeTo() fills.
            byte[] data = new byte[firstSerPosTbl.table[0].length];
            writeTo(null, data, 0);

            return data;
        } catch (IOException e) {
            throw new FStruException(e);
        }
    }

    /**
     * Write the serialize data and save into the byte array.
     * The total data size can be determined by the return value.
     *
     * @param data byte array for saving data
     * @param beginIndex Index of byte array to start save data
     * @return The total size of data
     */
    @Override
    public int toByteArray(byte[] data, int beginIndex) throws FStruException {
        try {
            // The caller's array must have room from beginIndex for the whole encoding. Its size
            // is not checked here.
            return writeTo(null, data, beginIndex) - beginIndex;
        } catch (IOException e) {
            throw new FStruException(e);
        }
    }

    /**
     * Write the serialize data to the output stream.
     *
     * @param outputstream The output stream for the data
     * @return Always 0
     * @throws java.io.IOException When something error occurs in writing process
     */
    @Override
    public int writeTo(OutputStream outputstream) throws FStruException, IOException {
        // With a stream, no array position is advanced, so this returns 0.
        return writeTo(outputstream, null, 0);
    }

    private int writeTo(OutputStream outputstream, byte[] data, int pose)
        throws FStruException, IOException {
        finish();

        SerializePosTable endEncpostable = currSerPosTbl;
        int endTblIndex = currTblIndex;

        currSerPosTbl = firstSerPosTbl;
        int dstPose = pose;
        // Full tables are walked completely. Only the last table in use is cut at currTblIndex.
        // The first table skips the root entry at index 0.
        while (currSerPosTbl != endEncpostable) {
            currTblIndex = (currSerPosTbl == firstSerPosTbl ? 1 : 0);
            while (currTblIndex < currSerPosTbl.table.length) {
                SerializePos encpos = currSerPosTbl.table[currTblIndex];
                // A primitive entry is copied whole. A constructed entry copies only its header,
                // because its content comes from the entries that follow it.
                if (encpos.isPrimitive()) {
                    dstPose =
                        doWriteToOutput(outputstream, data, dstPose, encpos.offset, encpos.length);
                } else {
                    dstPose =
                        doWriteToOutput(outputstream, data, dstPose, encpos.offset,
                            encpos.getTLLength());
                }
                currTblIndex++;
            }
            currSerPosTbl = currSerPosTbl.next;
        }

        //Write the used entries of the last table.
        currTblIndex = 0;
        while (currTblIndex < endTblIndex) {
            SerializePos encpos = currSerPosTbl.table[currTblIndex];
            if (encpos.isPrimitive()) {
                dstPose =
                    doWriteToOutput(outputstream, data, dstPose, encpos.offset, encpos.length);
            } else {
                dstPose =
                    doWriteToOutput(outputstream, data, dstPose, encpos.offset,
                        encpos.getTLLength());
            }
            currTblIndex++;
        }

        return dstPose;
    }

    @Override
    public int serializeExplicit(int tag) throws FStruException {
        return serializeTag(true, tag);
    }

    @Override
    public int serializeSequence() throws FStruException {
        return serializeTag(true, 16);
    }

    @Override
    public int serializeSet() throws FStruException {
        return serializeTag(true, 17);
    }

    @Override
    public void finishedBy(int offset) throws FStruException {
        setEndOfConstructed(offset);
    }

    @Override
    public void serializeOctetString(byte[] byteArr) throws FStruException {
        serializeOctetString(byteArr, 0, byteArr.length);
    }

    @Override
    public void serializeTeletexString(String teletexStr) throws FStruException {
        serializeT61String(teletexStr);
    }


    @Override
    public void serializeISO646String(String iso646Str) throws FStruException {
        serializeVisibleString(iso646Str);
    }

    @Override
    public void serializeBMPString(String bmpStr) throws FStruException {
        int length = bmpStr.length();
        encodeTagAndLength(false, 30, 2 * length);
        char bmpChr;
        for (int i = 0; i < length; i++) {
            bmpChr = bmpStr.charAt(i);
            // BMPString uses two octets per char, high octet first, so the length is 2 * length().
            appendOctet(bmpChr >> 8);
            appendOctet(bmpChr);
        }
    }

    @Override
    public void serializeBinaryString(BinaryString bitstring)
        throws FStruException {
        int length = bitstring.length();

        //Calculate the number of unused bits in the last octet.
        //Calculate and write out tag, length.
        int temp = (8 - (length & 7)) & 7;
        encodeTagAndLength(false, 3, (length + 15) >> 3);

        //Write out bit sting value field.
        appendOctet(temp);
        length -= 8;
        // Whole octets are taken from the high end of the bit string downward. The remaining
        // partial octet is shifted left so that its unused bits are the low ones.
        while (length >= 0) {
            appendOctet(bitstring.convertToInt(length, 8));
            length -= 8;
        }
        // -8 is reached only when the bit count was a multiple of 8, so there is no partial octet.
        if (length != -8) {
            appendOctet((byte) (bitstring.convertToInt(0, 8 - temp) << temp));
        }
    }

    @Override
    public void serializeBoolean(boolean flag) throws FStruException {
        encodeTagAndLength(false, 1, 1);

        // DER requires TRUE to be encoded as 0xFF.
        appendOctet(flag ? 0xFF : 0);
    }

    @Override
    public void serializeChoice(int choice, int[] tags) {
        //Nothing to serialize for the choice itself.
    }

    @Override
    public boolean serializeDefault() {
        return true;
    }

    @Override
    public void serializeEnumeration(int value) throws FStruException {
        byte valuelen;

        // These are the minimal two's-complement octet counts. For example, 0x80 needs 2 octets
        // (00 80), because a single 0x80 would read as negative. -0x81 needs 2 octets (FF 7F).
        if (value >= 0) {
            if (value >= 0x800000) {
                valuelen = 4;
            } else if (value >= 0x8000) {
                valuelen = 3;
            } else if (value >= 0x80) {
                valuelen = 2;
            } else {
                valuelen = 1;
            }
        } else {
            if (value < -0x800000) {
                valuelen = 4;
            } else if (value < -0x8000) {
                valuelen = 3;
            } else if (value < -0x80) {
                valuelen = 2;
            } else {
                valuelen = 1;
            }
        }

        encodeTagAndLength(false, 10, valuelen);

        // Octets are written most significant first. appendOctet() keeps only the low 8 bits of
        // each shift.
        for (int i = valuelen; i > 0; i--) {
            appendOctet(value >> ((i - 1) * 8));
        }
    }

    @Override
    public void serializeGeneralString(String generalStr)
        throws FStruException {
        encodeTagAndLength(false, 27, generalStr.length());
        serializeStringValue(generalStr);
    }

    @Override
    public void serializeGeneralizedTime(String generalTime)
        throws FStruException {
        encodeTagAndLength(false, 24, generalTime.length());
        serializeStringValue(generalTime);
    }

    //Format: YYYYMMDDHHMMSS[.F[F[F]]][+|-HHMM|Z]
    @Override
    public void serializeGeneralizedTime(Calendar calendar)
        throws FStruException {
        int milliSecond = calendar.get(Calendar.MILLISECOND);
        // The fraction always has three digits, '.' included 4 characters: 5 ms is ".005".
        int milliSecondLen = (milliSecond == 0 ? 0 : 4);

        // ZONE_OFFSET and DST_OFFSET are in milliseconds, so this value is in minutes. A zero
        // offset is written as 'Z' (1 character), and any other offset as a sign plus four digits
        // (5 characters).
        int zoneOffset = (calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET)) / 60000;
        int zoneOffsetLen = (zoneOffset == 0 ? 1 : 5);

        // 14 is the character count of YYYYMMDDHHMMSS. The length must be computed before the
        // digits are written, because the tag and length come first.
        int length = 14 + milliSecondLen + zoneOffsetLen;
        encodeTagAndLength(false, 24, length);

        int year = calendar.get(Calendar.YEAR);
        serializeDoubleDecimalDigits(year / 100);
        serializeDoubleDecimalDigits(year % 100);
        // Calendar months count from 0.
        serializeDoubleDecimalDigits(calendar.get(Calendar.MONTH) + 1);
        serializeDoubleDecimalDigits(calendar.get(Calendar.DAY_OF_MONTH));

        serializeDoubleDecimalDigits(calendar.get(Calendar.HOUR_OF_DAY));
        serializeDoubleDecimalDigits(calendar.get(Calendar.MINUTE));
        serializeDoubleDecimalDigits(calendar.get(Calendar.SECOND));

        //Write second fractions.
        if (milliSecond != 0) {
            appendOctet('.');
            switch (milliSecondLen) {
                // The cases fall through so that each longer length writes its extra leading
                // digits first.
                case 4:
                    appendOctet((milliSecond / 100) % 10 + '0');
                    //Fall through.
                case 3:
                    appendOctet((milliSecond / 10) % 10 + '0');
                    //Fall through.
                case 2:
                    appendOctet(milliSecond % 10 + '0');
                    break;
                default:
                    break;
            }
        }

        //Write time difference.
        if (zoneOffset < 0) {
            appendOctet('-');
            serializeDoubleDecimalDigits(-zoneOffset / 60);
            serializeDoubleDecimalDigits(-zoneOffset % 60);
        } else if (zoneOffset > 0) {
            appendOctet('+');
            serializeDoubleDecimalDigits(zoneOffset / 60);
            serializeDoubleDecimalDigits(zoneOffset % 60);
        } else {
            appendOctet('Z');
        }
    }

    @Override
    public void serializeGraphicString(String grStr) throws FStruException {
        encodeTagAndLength(false, 25, grStr.length());
        serializeStringValue(grStr);
    }

    @Override
    public void serializeIA5String(String ia5Str) throws FStruException {
        encodeTagAndLength(false, 22, ia5Str.length());
        serializeStringValue(ia5Str);
    }

    @Override
    public void serializeInteger(int value) throws FStruException {
        byte length;

        if (value >= 0) {
            // The boundaries are the largest positive values for each octet count. For example,
            // 0x7F fits in 1 octet and 0x80 needs 2.
            if (value > 0x7FFFFF) {
                length = 4;
            } else if (value > 0x7FFF) {
                length = 3;
            } else if (value > 0x7F) {
                length = 2;
            } else {
                length = 1;
            }
        } else {
            if (value < -0x800000) {
                length = 4;
            } else if (value < -0x8000) {
                length = 3;
            } else if (value < -0x80) {
                length = 2;
            } else {
                length = 1;
            }
        }

        encodeTagAndLength(false, 2, length);

        for (int i = length; i > 0; i--) {
            appendOctet(value >> ((i - 1) * 8));
        }
    }

    @Override
    public void serializeInteger(long value) throws FStruException {
        byte length;

        if (value >= 0) {
            // These are the same rules as for int, extended to 8 octets. For example, 0x80000000L
            // needs 5 octets: 00 80 00 00 00.
            if (value >= 0x80000000000000L) {
                length = 8;
            } else if (value >= 0x800000000000L) {
                length = 7;
            } else if (value >= 0x8000000000L) {
                length = 6;
            } else if (value >= 0x80000000L) {
                length = 5;
            } else if (value >= 0x800000) {
                length = 4;
            } else if (value >= 0x8000) {
                length = 3;
            } else if (value >= 0x80) {
                length = 2;
            } else {
                length = 1;
            }
        } else {
            if (value < -0x80000000000000L) {
                length = 8;
            } else if (value < -0x800000000000L) {
                length = 7;
            } else if (value < -0x8000000000L) {
                length = 6;
            } else if (value < -0x80000000L) {
                length = 5;
            } else if (value < -0x800000) {
                length = 4;
            } else if (value < -0x8000) {
                length = 3;
            } else if (value < -0x80) {
                length = 2;
            } else {
                length = 1;
            }
        }

        encodeTagAndLength(false, 2, length);

        for (int i = length; i > 0; i--) {
            appendOctet((int) (value >> ((i - 1) * 8)));
        }
    }

    @Override
    public void serializeInteger(BigInteger bigInt) throws FStruException {
        //The two's-complement bytes of the BigInteger are the content octets.
        byte[] octets = bigInt.toByteArray();
        encodeTagAndLength(false, 2, octets.length);
        appendOctets(octets, 0, octets.length);
    }

    @Override
    public void serializeNull() throws FStruException {
        encodeTagAndLength(false, 5, 0);
    }

    @Override
    public void serializeNumericString(String numStr) throws FStruException {
        encodeTagAndLength(false, 18, numStr.length());
        serializeStringValue(numStr);
    }

    @Override
    public void serializeIDType(IDType oid) throws FStruException {
        // len starts at 0; the first two components are counted as one combined value.
        int len = 0, rawLen, tmp;

        rawLen = oid.level();

        //Count the octets of every component in base 128.
        for (int i = 1; i < rawLen; i++) {
            tmp = (i == 1 ? oid.nthComponent(0) * 40 + oid.nthComponent(1) : oid.nthComponent(i));
            if (tmp >= 0x10000000) {
                len += 5;
            } else if (tmp >= 0x200000) {
                len += 4;
            } else if (tmp >= 0x4000) {
                len += 3;
            } else if (tmp >= 0x80) {
                len += 2;
            } else {
                len += 1;
            }
        }

        encodeTagAndLength(false, 6, len);
        // The first two components share one value, first*40+second. It is written in base 128
        // like every other component.
        for (int i = 1; i < rawLen; i++) {
            tmp = (i == 1 ? oid.nthComponent(0) * 40 + oid.nthComponent(1) : oid.nthComponent(i));

            // Every octet except the last has bit 7 set to mark that more octets follow. For
            // example, 200 becomes 0x81 0x48.
            if (tmp >= 0x10000000) {
                appendOctet(((tmp >>> 28) | 0x80));
            }
            if (tmp >= 0x200000) {
                appendOctet(((tmp >>> 21) | 0x80));
            }
            if (tmp >= 0x4000) {
                appendOctet(((tmp >>> 14) | 0x80));
            }
            if (tmp >= 0x80) {
                appendOctet(((tmp >>> 7) | 0x80));
            }
            appendOctet((tmp & 0x7F));
        }
    }

    @Override
    public void serializeOctetString(byte[] byteArr, int begin, int length)
        throws FStruException {
        encodeTagAndLength(false, 4, length);
        for (int i = 0; i < length; i++) {
            appendOctet(byteArr[begin + i]);
        }
    }

    @Override
    public void serializePrintableString(String printableStr)
        throws FStruException {
        encodeTagAndLength(false, 19, printableStr.length());
        serializeStringValue(printableStr);
    }

    @Override
    public void serializeDouble(double value) throws FStruException {
        throw new FStruException("Double type serializing not yet implemented");
    }

    @Override
    public int serializeSequenceOf() throws FStruException {
        return serializeSequence();
    }

    @Override
    public int serializeSetOf() throws FStruException {
        return serializeSet();
    }

    @Override
    public void serializeT61String(String t61Str) throws FStruException {
        encodeTagAndLength(false, 20, t61Str.length());
        serializeStringValue(t61Str);
    }

    @Override
    public void serializeUTCTime(String utcTime) throws FStruException {
        encodeTagAndLength(false, 23, utcTime.length());
        serializeStringValue(utcTime);
    }

    //Format: YYMMDDHHMMSS[+|-HHMM|Z]
    @Override
    public void serializeUTCTime(Calendar utcTime) throws FStruException {
        // In minutes, daylight saving included, like the local time fields written below.
        int zoneOffset = (utcTime.get(Calendar.ZONE_OFFSET) + utcTime.get(Calendar.DST_OFFSET)) / 60000;
        if (zoneOffset == 0) {
            encodeTagAndLength(false, 23, 13);
        } else {
            encodeTagAndLength(false, 23, 17);
        }

        int year = utcTime.get(Calendar.YEAR);
        // UTCTime keeps two year digits. Years from 2000 count from 2000 and earlier ones from
        // 1900.
        serializeDoubleDecimalDigits(year >= 2000 ? year - 2000 : year - 1900);
        serializeDoubleDecimalDigits(utcTime.get(Calendar.MONTH) + 1);
        serializeDoubleDecimalDigits(utcTime.get(Calendar.DAY_OF_MONTH));

        serializeDoubleDecimalDigits(utcTime.get(Calendar.HOUR_OF_DAY));
        serializeDoubleDecimalDigits(utcTime.get(Calendar.MINUTE));
        serializeDoubleDecimalDigits(utcTime.get(Calendar.SECOND));

        if (zoneOffset < 0) {
            appendOctet('-');
            serializeDoubleDecimalDigits(-zoneOffset / 60);
            serializeDoubleDecimalDigits(-zoneOffset % 60);
        } else if (zoneOffset > 0) {
            appendOctet('+');
            serializeDoubleDecimalDigits(zoneOffset / 60);
            serializeDoubleDecimalDigits(zoneOffset % 60);
        } else {
            appendOctet('Z');
        }
    }

    @Override
    public void serializeVideotexString(String videoStr)
        throws FStruException {
        encodeTagAndLength(false, 21, videoStr.length());
        serializeStringValue(videoStr);
    }

    @Override
    public void serializeVisibleString(String visiStr) throws FStruException {
        encodeTagAndLength(false, 26, visiStr.length());
        serializeStringValue(visiStr);
    }

    @Override
    public void setNextImplicit(int tag) {
        // The tag is consumed by the next object started. It replaces that object's tag number in
        // its identifier octet.
        specialTag = true;
        implicitTag = tag;
    }

    private void encodeTagAndLength(boolean explicit, int tag, int length)
        throws FStruException {
        serializeTag(explicit, tag);
        serializeLength(length);
    }

    //Encode the identifier octets of a data object. A pending implicit tag
    //set by setNextImplicit() replaces the given tag.
    private void doEncodeTag(boolean explicit, int encodeTag) throws FStruException {
        int tag;

        if (specialTag) {
            tag = implicitTag;
            specialTag = false;
        } else {
            tag = encodeTag;
        }

        int tagNumber = findTagNumber(tag);
        // 0x20 is the constructed bit. The class goes in the two top bits.
        int tagClass = (explicit ? 0x20 : 0);
        switch (findTagClass(tag)) {
            case 0:
                tagClass |= 0x00;
                break;
            case 1:
                tagClass |= 0x40;
                break;
            case 2:
                tagClass |= 0x80;
                break;
            case 3:
                tagClass |= 0xC0;
                break;
            default:
                break;
        }

        // Tag numbers up to 30 fit in the identifier octet. Larger ones use 0x1F followed by the
        // number in base 128. For example, 31 becomes 0x1F 0x1F and 200 becomes 0x1F 0x81 0x48.
        if (tagNumber <= 30) {
            appendOctet(tagClass | tagNumber);
        } else {
            appendOctet(tagClass | 0x1F);
            if (tagNumber > 0x0FFFFFFF) {
                appendOctet(((tagNumber >>> 28) | 0x80));
            }
            if (tagNumber > 0x001FFFFF) {
                appendOctet(((tagNumber >>> 21) | 0x80));
            }
            if (tagNumber > 0x00003FFF) {
                appendOctet(((tagNumber >>> 14) | 0x80));
            }
            if (tagNumber > 0x0000007F) {
                appendOctet(((tagNumber >>> 7) | 0x80));
            }
            appendOctet((tagNumber & 0x7F));
        }
    }

    private void serializeLength(int length) throws FStruException {
        byte lenOfLen;

        // Lengths below 128 use one octet. Larger lengths use 0x80 plus the number of octets that
        // follow, most significant first. For example, 300 becomes 0x82 0x01 0x2C.
        if (length >= 128) {
            if (length >= 0x1000000) {
                lenOfLen = 4;
            } else if (length >= 0x10000) {
                lenOfLen = 3;
            } else if (length >= 0x100) {
                lenOfLen = 2;
            } else {
                lenOfLen = 1;
            }

            appendOctet((0x80 | lenOfLen));
            for (int i = lenOfLen; i > 0; i--) {
                appendOctet(length >> ((i - 1) * 8));
            }
        } else {
            appendOctet(length);
        }
    }

    private void serializeStringValue(String value) throws FStruException {
        int len = value.length();
        for (int index = 0; index < len; index++) {
            // Each char is written as one octet, keeping only its low 8 bits, so the length given
            // beforehand must be the char count.
            appendOctet(value.charAt(index));
        }
    }

    private final void serializeDoubleDecimalDigits(int value) throws FStruException {
        // This always writes two digits, and only the last two digits of the value are kept. For
        // example, 7 becomes "07".
        appendOctet((value / 10) % 10 + '0');
        appendOctet(value % 10 + '0');
    }

    /**
     * One fixed-size chunk of encoded bytes. Every chunk in a chain is created with the first
     * chunk's size, which lets setNewOffset() find a chunk in serBufList by dividing an offset by
     * that size.
     */
    private static final class SerializeBuf {
        private final byte[] data;
        private SerializeBuf next;

        private SerializeBuf(int buffSize) {
            next = null;
            data = new byte[buffSize];
        }
    }

    /**
     * One entry per encoded data object. Entries are handed out in the order the objects are
     * started, so walking the tables in order gives the objects in output order.
     */
    private static class SerializePos {
        //Encoding information, -1 for a primitive encoding.
        //Bit0-Bit3: the total length of the encoding of node tag and node length.
        //Bit4-Bit31: the number of children of the data element
        private int info;

        //Tag number and implicit tag number (-1 if none).
        private int tag;
        private int implicitTag;

        //data length
        private int length;

        //The offset in the buffer where the data object is serialized.
        private int offset;

        //The parent encoding position containing this component(possibly null)
        private SerializePos parent;

        //Add up the number of children.
        private final int oneMoreChild() {
            // Children are counted from bit 4 up, so every child adds 16 and leaves the
            // tag-and-length count in the low four bits unchanged.
            return info += 16;
        }

        //Is the encoding non-constructed
        private final boolean isPrimitive() {
            // Only a primitive entry holds -1. A constructed entry starts at 0 after reset() and
            // only grows, so it never matches.
            return info == (-1);
        }

        //Set the constructed encoding as primitive encoding.
        private final void setPrimitive() {
            info = -1;
        }

        //return the length count of TLV encoding header.
        private final int getTLLength() {
            // The low four bits can hold at most 15, which is more than the 10 bytes reserved for
            // a constructed header.
            return (info & 0x0000000F);
        }

        //Add the length count of TLV encoding header.
        private final void setTLLength(int addLength) {
            // This adds to info instead of setting it, so it must be called once per constructed
            // entry, when the four low bits are still zero.
            info += addLength;
        }

        //return the tag number after encoding.
        private final int getEncodedTag() {
            // -1 means no implicit tag was pending when the entry was created.
            if (implicitTag == -1) {
                return tag;
            } else {
                return implicitTag;
            }
        }

        //set the tags
        private final void setTag(int tagNum, int implicitTagNum) {
            tag = tagNum;
            implicitTag = implicitTagNum;
        }

        //Reset this SerializePos
        private final void reset() {
            // Entries are reused across tables, so every field has to be cleared. Setting info to
            // 0 makes the entry count as constructed until setPrimitive() is called.
            info = 0;
            tag = 0;
            implicitTag = 0;
            length = 0;
            offset = 0;
            parent = null;
        }
    }

    //An object which contains a table of encoding positions and a pointer
    //to a possible next table
    private static final class SerializePosTable {
        private final SerializePos[] table;
        private SerializePosTable next;

        private SerializePosTable(int initialSize) {
            next = null;
            table = new SerializePos[initialSize];
        }
    }
}
