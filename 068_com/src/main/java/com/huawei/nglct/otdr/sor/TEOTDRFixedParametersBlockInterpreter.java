package com.huawei.nglct.otdr.sor;

/**
 * Reads the fixed parameters block (little-endian, in the order of the trace file format): ID,
 * time stamp, distance units, wavelength, offsets, pulse widths, then the acquisition settings and
 * the thresholds.
 */
public class TEOTDRFixedParametersBlockInterpreter implements TEOTDRBlockInterpreter
{
    public TEOTDRBlock buildBlock(int blockNo, byte[] data, int offset)
    {
        TEOTDRFixedParametersBlock block = new TEOTDRFixedParametersBlock();
        String blockID = TEOTDRIOUtility.readString(data, offset);
        block.setBlockID(blockID);
        offset += blockID.getBytes().length + 1;
        block.setDateTimeStamp(TEOTDRIOUtility.readInt(data, offset) & 0xFFFFFFFFL);
        // time stamp, distance units (2 chars)
        offset += 4 + 2;
        block.setActualWavelength(TEOTDRIOUtility.readUnsignedShort(data, offset));
        // wavelength, acquisition offset, acquisition offset distance
        offset += 2 + 4 + 4;
        int pulseCount = TEOTDRIOUtility.readUnsignedShort(data, offset);
        offset += 2;
        if (pulseCount > 0)
        {
            block.setPulseWidth(TEOTDRIOUtility.readUnsignedShort(data, offset));
        }
        // pulse widths, data spacings, points per pulse width, group index, backscatter
        offset += pulseCount * (2 + 4 + 4) + 4 + 2;
        block.setNumberOfAverages(TEOTDRIOUtility.readInt(data, offset) & 0xFFFFFFFFL);
        // averages, averaging time, acquisition range, range distance, front panel offset,
        // noise floor level, noise floor scale factor, power offset
        offset += 4 + 2 + 4 + 4 + 4 + 2 + 2 + 2;
        block.setLossThreshold(TEOTDRIOUtility.readUnsignedShort(data, offset));
        offset += 2;
        block.setReflectanceThreshold(TEOTDRIOUtility.readUnsignedShort(data, offset));
        offset += 2;
        block.setEndOfFiberThreshold(TEOTDRIOUtility.readUnsignedShort(data, offset));
        return block;
    }

    /**
     * Always returns null; this block is never written back to bytes.
     */
    public byte[] reBuildBlock(TEOTDRBlock fileBlock)
    {
        return null;
    }
}
