/*
 * Decodes a data-points block. It reads a null-terminated ID, a 4-byte point count and a 2-byte
 * count of scale factors. Each scale-factor group then gives its own point count, a 2-byte factor
 * and that many unsigned 16-bit samples. Every sample is multiplied by the negated factor and
 * stored in order in one int array. reBuildBlock is not implemented and returns null.
 */
package com.huawei.nglct.otdr.sor;

/**
 * The interface to tackle the data points
 *
 */
public class TEOTDRDataPointsBlockInterpreter implements
        TEOTDRBlockInterpreter
{
    public TEOTDRBlock buildBlock(int blockNo, byte[] byteValue, int blockOffset)
    {
        TEOTDRDataPointsBlock block = new TEOTDRDataPointsBlock();

        String id = TEOTDRIOUtility.readString(byteValue, blockOffset);
        // Skips the ID and its terminator: a 7-byte ID moves the offset by 8.
        blockOffset += (id.getBytes().length + 1);

        block.setBlockID(id);
        long pointCount = TEOTDRIOUtility.readLong(byteValue, blockOffset);

        blockOffset += 4;

        // Each data point takes two bytes of the remaining block data.
        if (pointCount < 0 || pointCount > (byteValue.length - blockOffset) / 2)
        {
            throw new IllegalArgumentException(
                    "Invalid number of data points: " + pointCount);
        }
        int numberOfDataPoints = (int) pointCount;
        block.setTotalPointCount(numberOfDataPoints);

        short totalNumberScaleFactorsUsed = TEOTDRIOUtility.readShort(
                byteValue, blockOffset);
        blockOffset += 2;
        block.setScaleFactorCount(totalNumberScaleFactorsUsed);

        // Slots not filled by any scale-factor group keep the value 0.
        int[] dptsArray = new int[numberOfDataPoints];
        int index = 0;
        for (int i = 0; i < totalNumberScaleFactorsUsed; i++)
        {
            long scaledPointCount = TEOTDRIOUtility
                    .readLong(byteValue, blockOffset);
            blockOffset += 4;

            // Keeps index inside dptsArray. With 100 points and index at 60, a group claiming more
            // than 40 points is rejected.
            if (scaledPointCount < 0
                    || scaledPointCount > numberOfDataPoints - index)
            {
                throw new IllegalArgumentException(
                        "Invalid number of scaled data points: "
                                + scaledPointCount);
            }
            int totalDataPointsUsingScaleFactor = (int) scaledPointCount;

            int dNumber;
            short scalefactor = TEOTDRIOUtility.readShort(byteValue,
                    blockOffset);
            blockOffset += 2;

            for (int j = 0; j < totalDataPointsUsingScaleFactor; j++)
            {
                dNumber = TEOTDRIOUtility.readUnsignedShort(byteValue,
                        blockOffset);
                blockOffset += 2;

                // Applies the negated factor: a raw value of 1000 with factor 1 is stored as
                // -1000.
                dNumber *= (scalefactor * (-1));
                dptsArray[index++] = dNumber;
            }
        }

        block.setDptsArray(dptsArray);

        return block;
    }

    public byte[] reBuildBlock(TEOTDRBlock fileBlock)
    {
        return null;
    }
}
