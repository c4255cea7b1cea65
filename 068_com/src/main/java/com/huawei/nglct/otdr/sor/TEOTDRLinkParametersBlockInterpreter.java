/*
 * Decodes a link parameters block. The block is a zero-terminated block ID, a little-endian 16-bit
 * landmark count, then up to that many variable-length landmarks, each parsed by
 * createLinkmarkInfo. After each landmark the cursor moves by the size that landmark reports.
 * reBuildBlock gives back null, so this class only reads.
 */
package com.huawei.nglct.otdr.sor;

import java.util.ArrayList;
import java.util.List;

/**
 * link parameters block interpreter <br>
 * 
 */
public class TEOTDRLinkParametersBlockInterpreter implements TEOTDRBlockInterpreter {

    /**
     * @param blockNo
     * @param sordata
     * @param offset
     *                     <br>
     * @return TEOTDRBlock <br>
     */
    @Override
    public TEOTDRBlock buildBlock(final int blockNo, final byte[] sordata, final int offset) {
        int curOffset = offset;
        TEOTDRLinkParametersBlock block = new TEOTDRLinkParametersBlock();

        List LinkmarkList = new ArrayList();

        String blockID = TEOTDRIOUtility.readString(sordata, curOffset);
        // Skips the ID and its terminator, e.g. a 3-byte ID moves the cursor by 4.
        curOffset += blockID.getBytes().length + 1;

        block.setBlockID(blockID);

        block.setTotalNumberOfLandmarks(TEOTDRIOUtility.readShort(sordata, curOffset));
        curOffset += 2;

        // Reads up to count landmarks while data remains.
        for (int i = 0; i < block.getTotalNumberOfLandmarks() && curOffset < sordata.length; i++) {

            TEOTDRLinkmark linkMark = createLinkmarkInfo(sordata, curOffset);
            LinkmarkList.add(linkMark);

            // The landmark's reported size must equal what createLinkmarkInfo consumed. That is 28
            // fixed bytes, the unit string plus its terminator, 2 more bytes, then the comment.
            curOffset += linkMark.getSize();

        }

        block.setLandmarks(LinkmarkList);

        return block;
    }

    
    /**
     *
     * @param sorData
     * @param offset
     * <br>
     * @return TEOTDRLinkmark
     */
    public TEOTDRLinkmark createLinkmarkInfo(final byte[] sorData, final int offset) {
        // Reads the fields in file order. All numbers are little-endian, and 4-byte values are
        // sign-extended into long, so stored bytes FF FF FF FF become -1.
        TEOTDRLinkmark linkMark = new TEOTDRLinkmark();
        int curOffset = offset;
        linkMark.setLandmarkNumber(TEOTDRIOUtility.readShort(sorData, curOffset));
        curOffset += 2;

        linkMark.setLandmarkCode(TEOTDRIOUtility.readFixedLengthString(sorData, curOffset, 2));
        curOffset += 2;

        linkMark.setLandmarkLocationOptical(TEOTDRIOUtility.readLong(sorData, curOffset));
        curOffset += 4;

        linkMark.setRelatedEventNumber(TEOTDRIOUtility.readShort(sorData, curOffset));
        curOffset += 2;

        linkMark.setLongitudeOfGPSInformation(TEOTDRIOUtility.readLong(sorData, curOffset));
        curOffset += 4;

        linkMark.setLatitudeOfGPSInformation(TEOTDRIOUtility.readLong(sorData, curOffset));
        curOffset += 4;

        linkMark.setFiberCorrectionFactorLeadinFib(TEOTDRIOUtility.readShort(sorData, curOffset));
        curOffset += 2;

        linkMark.setSheathMarkerEnteringLandmark(TEOTDRIOUtility.readLong(sorData, curOffset));
        curOffset += 4;

        linkMark.setSheathMarkerLeavingLandmark(TEOTDRIOUtility.readLong(sorData, curOffset));
        curOffset += 4;

        String unit = TEOTDRIOUtility.readString(sorData, curOffset);
        linkMark.setUnitsOfSheathMarkerLeavingLandmark(unit);
        // The unit string is zero-terminated and variable in length, so every field after it sits
        // at an offset that depends on the data.
        curOffset += unit.getBytes().length + 1;

        linkMark.setModeFieldDiameterLeavingLandmark(TEOTDRIOUtility.readShort(sorData, curOffset));
        curOffset += 2;

        // The comment runs to the next zero byte or to the array end, and excludes the terminator.
        // A zero byte at this position gives an empty array.
        byte[] comment = TEOTDRIOUtility.readBytes(sorData, curOffset);
        
        linkMark.setComment(comment);

        return linkMark;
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
