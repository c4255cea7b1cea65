/*
 * Decodes a supplier-parameters block from a byte array, starting at the given offset. It reads
 * eight strings in a fixed order with TEOTDRIOUtility.readString: block ID, supplier name,
 * mainframe ID and serial, optical module ID and serial, software revision, and other. Each string
 * is stored in a new TEOTDRSuppliersParametersBlock.
 */
package com.huawei.nglct.otdr.sor;

public class TEOTDRSuppliersParametersBlockInterpreter implements TEOTDRBlockInterpreter
{

    public TEOTDRBlock buildBlock(int blockNo, byte[] data, int offset)
    {
        TEOTDRSuppliersParametersBlock block = new TEOTDRSuppliersParametersBlock();

        String blockID = TEOTDRIOUtility.readString(data, offset);
        // Moves past the string's byte length in the default charset, plus one byte; a 3-byte ID
        // read at offset 10 leaves the offset at 14 for the next field.
        offset += blockID.getBytes().length + 1;
        block.setBlockID(blockID);

        String supplierName = TEOTDRIOUtility.readString(data, offset);
        offset += supplierName.getBytes().length + 1;
        block.setSupplierName(supplierName);

        String mainFramID = TEOTDRIOUtility.readString(data, offset);
        offset += mainFramID.getBytes().length + 1;
        block.setMainframeID(mainFramID);

        String mainFrameSN = TEOTDRIOUtility.readString(data, offset);
        offset += mainFrameSN.getBytes().length + 1;
        block.setMainframeSN(mainFrameSN);

        String optModuleID = TEOTDRIOUtility.readString(data, offset);
        offset += optModuleID.getBytes().length + 1;
        block.setOpticalModuleID(optModuleID);

        String optModuleSN = TEOTDRIOUtility.readString(data, offset);
        offset += optModuleSN.getBytes().length + 1;
        block.setOpticalModuleSN(optModuleSN);

        String softRevision = TEOTDRIOUtility.readString(data, offset);
        offset += softRevision.getBytes().length + 1;
        block.setSoftwareRevision(softRevision);

        // The last field needs no offset advance, since nothing more is read.
        String other = TEOTDRIOUtility.readString(data, offset);
        block.setOther(other);
        return block;
    }

    public byte[] reBuildBlock(TEOTDRBlock block)
    {
        return null;
    }

}
