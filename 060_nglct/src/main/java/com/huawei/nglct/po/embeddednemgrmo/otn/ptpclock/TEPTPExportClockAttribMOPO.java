/*
 * Holds one record of export-clock settings as eighteen plain mutable fields: fifteen short, two
 * int and one String. Each field has a getter that returns it and a setter that overwrites it with
 * no checks, and toString lists all eighteen in declaration order. The class declares no
 * constructor, so a new instance has every number at 0 and ExportClockID at null until a setter
 * runs. Nothing enforces an order of setter calls or ties one field to another.
 */
package com.huawei.nglct.po.embeddednemgrmo.otn.ptpclock;

public class TEPTPExportClockAttribMOPO {
    /**
     * Fifteen of the fields are short, so a caller holding an int must cast it before calling the
     * setter, and an out-of-range value wraps: (short) 40000 becomes -25536, which is what gets
     * stored.
     */
    private short ExportID;

    private short ExportInOpen;

    private short ExportOutOpen;

    /**
     * ExportClockID is the only reference field here; it is null on a new object, and
     * setExportClockID accepts null as well.
     */
    private String ExportClockID;

    private short ExportClockType;

    private short ExportQuality;

    private short ExportPrecision;

    private short ExportPriority1;

    private short ExportPriority2;

    /**
     * RecCableLength and SendCableLength are the only int fields, so they take the full 32-bit
     * range while the mode and direction fields next to them stay short.
     */
    private int RecCableLength;

    private short RecCableMode;

    private short RecCableAdjustDir;

    private int SendCableLength;

    private short SendCableMode;

    private short SendCableAdjustDir;

    private short SerisePort;

    private short PpsPort;

    private short InterfaceMode;

    public short getExportID() {
        return ExportID;
    }

    public void setExportID(short exportID) {
        ExportID = exportID;
    }

    public short getExportInOpen() {
        return ExportInOpen;
    }

    public void setExportInOpen(short exportInOpen) {
        ExportInOpen = exportInOpen;
    }

    public short getExportOutOpen() {
        return ExportOutOpen;
    }

    public void setExportOutOpen(short exportOutOpen) {
        ExportOutOpen = exportOutOpen;
    }

    public String getExportClockID() {
        return ExportClockID;
    }

    public void setExportClockID(String exportClockID) {
        ExportClockID = exportClockID;
    }

    public short getExportClockType() {
        return ExportClockType;
    }

    public void setExportClockType(short exportClockType) {
        ExportClockType = exportClockType;
    }

    public short getExportQuality() {
        return ExportQuality;
    }

    public void setExportQuality(short exportQuality) {
        ExportQuality = exportQuality;
    }

    public short getExportPrecision() {
        return ExportPrecision;
    }

    public void setExportPrecision(short exportPrecision) {
        ExportPrecision = exportPrecision;
    }

    public short getExportPriority1() {
        return ExportPriority1;
    }

    public void setExportPriority1(short exportPriority1) {
        ExportPriority1 = exportPriority1;
    }

    public short getExportPriority2() {
        return ExportPriority2;
    }

    public void setExportPriority2(short exportPriority2) {
        ExportPriority2 = exportPriority2;
    }

    public int getRecCableLength() {
        return RecCableLength;
    }

    public void setRecCableLength(int recCableLength) {
        RecCableLength = recCableLength;
    }

    public short getRecCableMode() {
        return RecCableMode;
    }

    public void setRecCableMode(short recCableMode) {
        RecCableMode = recCableMode;
    }

    public short getRecCableAdjustDir() {
        return RecCableAdjustDir;
    }

    public void setRecCableAdjustDir(short recCableAdjustDir) {
        RecCableAdjustDir = recCableAdjustDir;
    }

    public int getSendCableLength() {
        return SendCableLength;
    }

    public void setSendCableLength(int sendCableLength) {
        SendCableLength = sendCableLength;
    }

    public short getSendCableMode() {
        return SendCableMode;
    }

    public void setSendCableMode(short sendCableMode) {
        SendCableMode = sendCableMode;
    }

    public short getSendCableAdjustDir() {
        return SendCableAdjustDir;
    }

    public void setSendCableAdjustDir(short sendCableAdjustDir) {
        SendCableAdjustDir = sendCableAdjustDir;
    }

    public short getSerisePort() {
        return SerisePort;
    }

    public void setSerisePort(short serisePort) {
        SerisePort = serisePort;
    }

    public short getPpsPort() {
        return PpsPort;
    }

    public void setPpsPort(short ppsPort) {
        PpsPort = ppsPort;
    }

    public short getInterfaceMode() {
        return InterfaceMode;
    }

    public void setInterfaceMode(short interfaceMode) {
        InterfaceMode = interfaceMode;
    }

    @Override
    public String toString() {
        // Built by plain string concatenation, so a null ExportClockID prints as null; split
        // literals such as ", " + "ExportClockID=" join into one ordinary separator, and the
        // result reads as a single bracketed name=value list.
        return "TEPTPExportClockAttribMOPO [ExportID=" + ExportID + ", ExportInOpen=" + ExportInOpen + ", ExportOutOpen="
            + ExportOutOpen + ", " + "ExportClockID=" + ExportClockID + ", ExportClockType=" + ExportClockType
            + ", ExportQuality=" + ExportQuality + ", " + "ExportPrecision=" + ExportPrecision + ", ExportPriority1="
            + ExportPriority1 + ", ExportPriority2=" + ExportPriority2 + ", " + "RecCableLength=" + RecCableLength
            + ", RecCableMode=" + RecCableMode + ", RecCableAdjustDir=" + RecCableAdjustDir + ", SendCableLength="
            + SendCableLength + ", " + "SendCableMode=" + SendCableMode + ", SendCableAdjustDir=" + SendCableAdjustDir
            + ", SerisePort=" + SerisePort + ", PpsPort=" + PpsPort + ", " + "InterfaceMode=" + InterfaceMode + "]";
    }
}
