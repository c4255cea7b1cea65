/*
 * Decodes one SLM parameters block from a byte array into a TEOTDRSLMParametersBlockNew. Fields
 * are read in a fixed order through TEOTDRIOUtility, and a running offset advances by each field's
 * byte width. The block number selects one of two middle layouts: block 301 skips counted entry
 * lists and yields a dynamic range, while any other number reads a fixed loading-wave section and
 * three dummy groups. Both paths then read a shared tail, followed by counted repeater and
 * line-device records built by the two private helpers.
 */
package com.huawei.nglct.otdr.sor;

public class TEOTDRSLMParametersBlockInterpreterNew implements TEOTDRBlockInterpreter {

    /**
     * Parses forward from offset, which must point at the block ID. Every read assumes the whole
     * block is present in data. The filled block is returned; the final offset is not.
     */
    @Override
    public TEOTDRBlock buildBlock(int blockNo, byte[] data, int offset) {
        TEOTDRSLMParametersBlockNew block = new TEOTDRSLMParametersBlockNew();
        String blockID = TEOTDRIOUtility.readString(data, offset);
        // Skips the ID's bytes plus one further byte after the string, so a 5-byte ID moves the
        // offset by 6.
        offset += blockID.getBytes().length + 1;
        block.setBlockID(blockID);

        // The fixed header after the ID is 2+2+4+4+2+2+2 = 18 bytes: two 2-byte strings, two
        // 4-byte ints and three shorts.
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

        short probeWaveBand = TEOTDRIOUtility.readShort(data, offset);
        offset += 2;
        block.setProbeWaveBand(probeWaveBand);

        short probeWaveID = TEOTDRIOUtility.readShort(data, offset);
        offset += 2;
        block.setProbeWaveID(probeWaveID);

        short loadingWaveBand = TEOTDRIOUtility.readShort(data, offset);
        offset += 2;
        block.setLoadingWaveBand(loadingWaveBand);

        // Any block number other than 301 reads a fixed 34 bytes: two shorts, then three dummy
        // groups, each a 4-byte int and three shorts (10 bytes per group).
        if (301 != blockNo)
        {
            short loadingWaveID = TEOTDRIOUtility.readShort(data, offset);
            offset += 2;
            block.setLoadingWaveID(loadingWaveID);

            short loadingWaveState = TEOTDRIOUtility.readShort(data, offset);
            offset += 2;
            block.setLoadingWaveState(loadingWaveState);

            int opticalPowerOfDummy0 = TEOTDRIOUtility.readInt(data, offset);
            offset += 4;
            block.setOpticalPowerOfDummy0(opticalPowerOfDummy0);

            short waveBandOfDummy0 = TEOTDRIOUtility.readShort(data, offset);
            offset += 2;
            block.setWaveBandOfDummy0(waveBandOfDummy0);

            short waveIDOfDummy0 = TEOTDRIOUtility.readShort(data, offset);
            offset += 2;
            block.setWaveIDOfDummy0(waveIDOfDummy0);

            short stateOfDummy0 = TEOTDRIOUtility.readShort(data, offset);
            offset += 2;
            block.setStateOfDummy0(stateOfDummy0);

            int opticalPowerOfDummy1 = TEOTDRIOUtility.readInt(data, offset);
            offset += 4;
            block.setOpticalPowerOfDummy1(opticalPowerOfDummy1);

            short waveBandOfDummy1 = TEOTDRIOUtility.readShort(data, offset);
            offset += 2;
            block.setWaveBandOfDummy1(waveBandOfDummy1);

            short waveIDOfDummy1 = TEOTDRIOUtility.readShort(data, offset);
            offset += 2;
            block.setWaveIDOfDummy1(waveIDOfDummy1);

            short stateOfDummy1 = TEOTDRIOUtility.readShort(data, offset);
            offset += 2;
            block.setStateOfDummy1(stateOfDummy1);

            int opticalPowerOfDummy2 = TEOTDRIOUtility.readInt(data, offset);
            offset += 4;
            block.setOpticalPowerOfDummy2(opticalPowerOfDummy2);

            short waveBandOfDummy2 = TEOTDRIOUtility.readShort(data, offset);
            offset += 2;
            block.setWaveBandOfDummy2(waveBandOfDummy2);

            short waveIDOfDummy2 = TEOTDRIOUtility.readShort(data, offset);
            offset += 2;
            block.setWaveIDOfDummy2(waveIDOfDummy2);

            short stateOfDummy2 = TEOTDRIOUtility.readShort(data, offset);
            offset += 2;
            block.setStateOfDummy2(stateOfDummy2);
        } else // block 301: counted loading wave and dummy entries are skipped, then the dynamic range follows
        {
            // Each counted loading-wave entry is 8 bytes and is skipped unread; for example, a
            // count of 2 advances 2 + 16 = 18 bytes.
            short loadingWaveNum = TEOTDRIOUtility.readShort(data, offset);
            offset = offset + 2 + 8 * loadingWaveNum;

            // Eight more bytes between the loading-wave entries and the dummy count are skipped as
            // well.
            offset += 8;
            short dummyNum = TEOTDRIOUtility.readShort(data, offset);
            offset = offset + 2 + 8 * dummyNum;

            short dynamicRange = TEOTDRIOUtility.readShort(data, offset);
            offset += 2;
            // The raw short is scaled by 0.1 and kept as text, so a stored 300 becomes "30.0". On
            // this path the loading-wave ID, loading-wave state and dummy fields keep their
            // defaults.
            block.setDynamicRange(new Float(0.1f * dynamicRange).toString());

        }

        // Shared tail for both paths: 4+4+2+2+2+4+2 = 20 bytes, up to and including the span
        // count.
        int slmPulseWidth = TEOTDRIOUtility.readInt(data, offset);
        block.setSlmPulseWidth(slmPulseWidth);
        offset += 4;

        // Read into a long as an unsigned value, but it occupies 4 bytes in the stream.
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

        TEOTDRSLMRepeaterInfoNew repeatorInfo = null;
        // A zero or negative count skips the loop, though the count itself is still stored. The
        // offset advances by getSize() because the helper's own offset changes stay local to it.
        // getSize() must equal the bytes the helper read, or every later field misaligns.
        for (int i = 0; i < totalNumberOfSpan; i++) {
            repeatorInfo = readRepeaterInfo(data, offset);
            offset += repeatorInfo.getSize();

            block.addRepeatorInfo(repeatorInfo);
        }

        short totalLineDeviceCount = TEOTDRIOUtility.readShort(data, offset);
        block.setLineDeviceCount(totalLineDeviceCount);
        offset += 2;

        TEOTDRSLMLineDeviceInfo lineDevice = null;
        // Same pattern as the repeater loop, with each record advancing the offset by its
        // getSize().
        for (int i = 0; i < totalLineDeviceCount; i++) {
            lineDevice = readLineDeviceInfo(data, offset);
            offset += lineDevice.getSize();

            block.addLineDeviceInfo(lineDevice);
        }

        return block;
    }

    /**
     * Reads one line-device record of 2+2+2+4+8 = 18 fixed bytes at offset; the caller advances
     * past it using getSize().
     */
    private TEOTDRSLMLineDeviceInfo readLineDeviceInfo(byte[] data, int offset) {
        TEOTDRSLMLineDeviceInfo device = new TEOTDRSLMLineDeviceInfo();

        short deviceID = TEOTDRIOUtility.readShort(data, offset);
        offset += 2;
        device.setDeviceID(deviceID);

        short spanIDOfDevice = TEOTDRIOUtility.readShort(data, offset);
        offset += 2;
        device.setSpanIDOfDevice(spanIDOfDevice);

        short deviceType = TEOTDRIOUtility.readShort(data, offset);
        offset += 2;
        device.setDeviceType(deviceType);

        int deviceOffsetFromSpanStartPoint = TEOTDRIOUtility.readInt(data, offset);
        offset += 4;
        device.setDeviceOffsetFromSpanStartPoint(deviceOffsetFromSpanStartPoint);

        String deviceName = TEOTDRIOUtility.readFixedLengthString(data, offset, 8);
        offset += 8;
        device.setDeviceName(deviceName);

        return device;
    }

    /**
     * Reads one repeater record: 2+4+2+4 bytes, a variable-length fiber type plus one extra byte,
     * then 4+4+4+2 bytes. A 3-byte fiber type therefore gives 27 + 3 = 30 bytes.
     */
    private TEOTDRSLMRepeaterInfoNew readRepeaterInfo(byte[] data, int offset) {
        TEOTDRSLMRepeaterInfoNew repeaterInfo = new TEOTDRSLMRepeaterInfoNew();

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
        // The fiber type has no fixed width, so the offset moves by its length plus one byte.
        offset += fiberType.length + 1;

        // The value read here is stored as the repeater transfer time.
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

    @Override
    public byte[] reBuildBlock(TEOTDRBlock block) {
        return null;
    }

}
