/*
 * Decodes a key events block from a byte array, starting at a given offset. The block is a
 * zero-terminated block ID, a little-endian 16-bit event count, that many variable-length events,
 * then a fixed 22-byte trailer of losses and marker positions. readEvent parses each event, and
 * the cursor then moves by the size the event reports. reBuildBlock gives back null, so this class
 * only reads.
 */
package com.huawei.nglct.otdr.sor;

import java.util.ArrayList;
import java.util.List;

/**
 * key events block interpreter <br>
 * 
 */
public class TEOTDRKeyEventsBlockInterpreter implements TEOTDRBlockInterpreter {

    /**
     * @param blockNo
     * @param data
     * @param offset
     * <br>
     * @return TEOTDRBlock <br>
     */
    @Override
    public TEOTDRBlock buildBlock(final int blockNo, final byte[] data, final int offset) {
        int curOffset = offset;
        TEOTDRKeyEventsBlock block = new TEOTDRKeyEventsBlock();

        List eventList = new ArrayList();

        String blockID = TEOTDRIOUtility.readString(data, curOffset);
        // Skips the ID bytes plus the zero terminator, e.g. a 4-byte ID moves the cursor by 5.
        // This relies on the ID re-encoding to the same byte count it was read from.
        curOffset += blockID.getBytes().length + 1;

        block.setBlockID(blockID);

        short numberOfKeyEvents = TEOTDRIOUtility.readShort(data, curOffset);

        block.setEventCount(numberOfKeyEvents);
        curOffset += 2;

        TEOTDREvent event = null;

        // Stops early once the cursor reaches the array end. A count read as a negative short
        // yields no events.
        for (int i = 0; i < numberOfKeyEvents && curOffset < data.length; i++) {

            event = readEvent(data, curOffset);

            eventList.add(event);

            // The event's reported size must equal what readEvent consumed: 42 fixed bytes plus
            // the comment.
            curOffset += event.getSize();

        }

        block.setEvents(eventList);

        // Trailer order is loss, start marker, finish marker, return loss, then its start and
        // finish markers. These reads are not bounds-checked, so with fewer than 22 bytes left an
        // ArrayIndexOutOfBoundsException is thrown.
        block.setEndtoEndLoss(TEOTDRIOUtility.readLong(data, curOffset));
        curOffset += 4;

        block.setStartEndtoEndMarkerPositions(TEOTDRIOUtility.readLong(data, curOffset));
        curOffset += 4;

        block.setFinishEndtoEndMarkerPositions(TEOTDRIOUtility.readLong(data, curOffset));
        curOffset += 4;

        block.setOpticalReturnLoss(TEOTDRIOUtility.readShort(data, curOffset));
        curOffset += 2;

        block.setStartOpticalReturnLossMarkerPosition(TEOTDRIOUtility.readLong(data, curOffset));
        curOffset += 4;

        block.setFinishOpticalReturnLossMarkerPosition(TEOTDRIOUtility.readLong(data, curOffset));
        curOffset += 4;

        return block;
    }

    /**
     * Reads the fixed fields in order (2+4+2+2+4+6+2 bytes), then five 4-byte marker locations,
     * then the zero-terminated comment. Either fixed-length string becomes null if too few bytes
     * remain.
     */
    private TEOTDREvent readEvent(final byte[] data, final int pos) {
        TEOTDREvent event = new TEOTDREvent();
        int curPos = pos;
        event.setEventIndexID(TEOTDRIOUtility.readShort(data, curPos));
        curPos += 2;

        event.setPropagationTime(TEOTDRIOUtility.readLong(data, curPos));
        curPos += 4;

        event.setAttenuationCoefficientLeadFib(TEOTDRIOUtility.readShort(data, curPos));
        curPos += 2;

        event.setEventLoss(TEOTDRIOUtility.readShort(data, curPos));
        curPos += 2;

        event.setEventReflectance(TEOTDRIOUtility.readLong(data, curPos));
        curPos += 4;

        event.setEventCode(TEOTDRIOUtility.readFixedLengthString(data, curPos, 6));
        curPos += 6;

        event.setLossMeasurementTechnique(TEOTDRIOUtility.readFixedLengthString(data, curPos, 2));
        curPos += 2;

        long[] markLocations = new long[5];

        for (int i = 0; i < 5; i++) {
            markLocations[i] = TEOTDRIOUtility.readLong(data, curPos);
            curPos += 4;
        }

        event.setMarkerLocations(markLocations);
        event.setComment(TEOTDRIOUtility.readBytes(data, curPos));

        return event;
    }

    /**
     * @param block
     * <br>
     * @return byte[] <br>
     */
    @Override
    public byte[] reBuildBlock(final TEOTDRBlock block) {
        return null;
    }

}
