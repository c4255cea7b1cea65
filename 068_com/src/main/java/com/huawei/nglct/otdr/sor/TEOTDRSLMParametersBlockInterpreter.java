/*
 * Parses the raw bytes of an SLM parameters block into a TEOTDRSLMParametersBlock. buildBlock
 * walks a single offset forward through a zero-terminated block ID, a fixed header of two-byte
 * strings and two- and four-byte numbers, and then a span count. readRepeaterInfo decodes one
 * variable-length repeater record per span, and buildBlock advances by the record's reported size
 * before reading the next one. Writing a block back to bytes is not supported and returns null.
 */
package com.huawei.nglct.otdr.sor;

public class TEOTDRSLMParametersBlockInterpreter implements TEOTDRBlockInterpreter {

    // fixed-size fields of a repeater record plus the terminator of the fiber type
    private static final int MIN_REPEATER_INFO_SIZE = 2 + 4 + 2 + 4 + 1 + 4 + 4 + 4 + 2;

    @Override
    public TEOTDRBlock buildBlock(int blockNo, byte[] data, int offset) {

        TEOTDRSLMParametersBlock block = new TEOTDRSLMParametersBlock();
        String blockID = TEOTDRIOUtility.readString(data, offset);
        // Skips the ID bytes plus one for the terminator; the length comes from getBytes with the
        // platform default charset.
        offset += blockID.getBytes().length + 1;
        block.setBlockID(blockID);

        String fileType = TEOTDRIOUtility.readFixedLengthString(data, offset, 2);
        block.setFileType(fileType);
        offset += 2;

        String monitorMode = TEOTDRIOUtility.readFixedLengthString(data, offset, 2);
        block.setMonitorType(monitorMode);
        offset += 2;

        int monitorOpticalPower = TEOTDRIOUtility.readInt(data, offset);
        block.setMonitorOpticalPower(monitorOpticalPower);
        offset += 4;

        int receiveOpticalPower = TEOTDRIOUtility.readInt(data, offset);
        block.setReceiveOpticalPower(receiveOpticalPower);
        offset += 4;

        int slmPulseWidth = TEOTDRIOUtility.readInt(data, offset);
        block.setSlmPulseWidth(slmPulseWidth);
        offset += 4;

        // Although read through readUnsignedLong, only four bytes are consumed here, as with the
        // length coefficient below.
        long sampleRate = TEOTDRIOUtility.readUnsignedLong(data, offset);
        block.setSampleRate(sampleRate);
        offset += 4;

        String codeType = TEOTDRIOUtility.readFixedLengthString(data, offset, 2);
        block.setCodeType(codeType);
        offset += 2;

        short numberOfCodeBits = TEOTDRIOUtility.readShort(data, offset);
        block.setNumberOfCodeBits(numberOfCodeBits);
        offset += 2;

        String filterMethod = TEOTDRIOUtility.readFixedLengthString(data, offset, 2);
        block.setFilterMethod(filterMethod);
        offset += 2;

        long lengthCoefficient = TEOTDRIOUtility.readUnsignedLong(data, offset);
        block.setLengthCoefficient(lengthCoefficient);
        offset += 4;

        short totalNumberOfSpan = TEOTDRIOUtility.readShort(data, offset);
        block.setSpanCount(totalNumberOfSpan);
        offset += 2;

        TEOTDRSLMRepeaterInfo repeatorInfo = null;
        for (int i = 0; i < totalNumberOfSpan; i++) {
            // Stops early when the offset is negative or fewer than the minimum record size
            // remains, so a truncated block yields fewer repeater records than the span count;
            // convertToString copes with that by taking the smaller of the two.
            if (offset < 0 || offset > data.length - MIN_REPEATER_INFO_SIZE) {
                break;
            }
            repeatorInfo = readRepeaterInfo(data, offset);
            // Records vary in length because of the fiber type string, so the offset advances by
            // each record's own size rather than a fixed stride.
            offset += repeatorInfo.getSize();
            block.addRepeatorInfo(repeatorInfo);
        }

        return block;
    }

    @Override
    public byte[] reBuildBlock(TEOTDRBlock block) {
        return null;
    }

    /**
     * Works on a local copy of the offset, so the caller must advance its own offset by the
     * returned record's size.
     */
    private TEOTDRSLMRepeaterInfo readRepeaterInfo(byte[] data, int offset) {

        TEOTDRSLMRepeaterInfo repeaterInfo = new TEOTDRSLMRepeaterInfo();

        short spanID = TEOTDRIOUtility.readShort(data, offset);
        repeaterInfo.setSpanID(spanID);
        offset += 2;

        int spanLength = TEOTDRIOUtility.readInt(data, offset);
        repeaterInfo.setSpanLength(spanLength);
        offset += 4;

        short norminalAttenuationCoefficient = TEOTDRIOUtility.readShort(data, offset);
        repeaterInfo.setNorminalAttenuationCoefficient(norminalAttenuationCoefficient);
        offset += 2;

        int refractiveIndex = TEOTDRIOUtility.readInt(data, offset);
        repeaterInfo.setRefractiveIndex(refractiveIndex);
        offset += 4;

        byte[] fiberType = TEOTDRIOUtility.readBytes(data, offset);
        repeaterInfo.setFiberType(fiberType);
        // Skips the fiber type bytes plus the terminator that follows them, so an empty fiber type
        // still consumes one byte.
        offset += fiberType.length + 1;

        long repeatorPosition = TEOTDRIOUtility.readUnsignedLong(data, offset);
        repeaterInfo.setRepeatorTransferTime(repeatorPosition);
        offset += 4;

        long repeatorGain = TEOTDRIOUtility.readUnsignedLong(data, offset);
        repeaterInfo.setRepeatorGain(repeatorGain);
        offset += 4;

        long repeatorPeakPower = TEOTDRIOUtility.readUnsignedLong(data, offset);
        repeaterInfo.setRepeatorPeakPower(repeatorPeakPower);
        offset += 4;

        short fiberLossCoefficient = TEOTDRIOUtility.readShort(data, offset);
        repeaterInfo.setFiberLossCoefficient(fiberLossCoefficient);
        offset += 2;

        return repeaterInfo;
    }

}
