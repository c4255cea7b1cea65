package com.huawei.nglct.otdr.sor;

import com.huawei.nglct.cbb.log.TELogFactory;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Computes the checksum a trace file stores in its checksum block: CRC-16 (CCITT, start value
 * 0xFFFF) over every byte before the last two, which hold the stored checksum.
 */
public final class TEOTDRSorFileChecksumGenerator
{
    private TEOTDRSorFileChecksumGenerator()
    {
    }

    /**
     * @param sorFile the trace file
     * @return the checksum, -1 when the file cannot be read
     */
    public static int generateCheckSum(File sorFile)
    {
        byte[] content;
        try
        {
            content = Files.readAllBytes(sorFile.toPath());
        }
        catch (IOException e)
        {
            TELogFactory.getNormalLogger().error("Read trace file fail! file->" + sorFile, e);
            // -1 cannot be a real result, since the CRC is masked to 0..65535.
            return -1;
        }
        int crc = 0xFFFF;
        // Stops before the last two bytes, which hold the stored checksum; a file under 2 bytes
        // gives 0xFFFF.
        for (int i = 0; i < content.length - 2; i++)
        {
            crc ^= (content[i] & 0xFF) << 8;
            for (int bit = 0; bit < 8; bit++)
            {
                // Shifts most significant bit first with polynomial 0x1021. Bits above 16 are cut
                // by the mask after each byte.
                crc = ((crc & 0x8000) != 0) ? ((crc << 1) ^ 0x1021) : (crc << 1);
            }
            crc &= 0xFFFF;
        }
        return crc;
    }
}
