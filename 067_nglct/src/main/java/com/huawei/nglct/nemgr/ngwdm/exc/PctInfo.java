/*
 * Carries the PCT attributes of a cross: type, service type, source slot, port and path, plus an
 * oduFlexSlot value. parserParam fills it from a RowParams row, buildInputParam copies five of the
 * values into a protocol Input, and isSNCPctType classifies the type.
 */
package com.huawei.nglct.nemgr.ngwdm.exc;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.uflight.qxprotocol.definitions.Input;

/**
 * 
 * Cross based on the Pct-attributes.
 * 	
 *
 */
public class PctInfo {

    /**
     * pctType values 3 and 4 are the two that isSNCPctType treats as SNC types.
     */
    private static final int SNC_N = 3;

    private static final int SNC_S = 4;

    private int pctType;

    private int pctServiceType;

    private int pctSourceSlot;

    private int pctSourcePort;

    private int pctSourcePath;

    /**
     * Starts at 0 and keeps that value unless the constructor, the setter or parserParam supplies
     * one; parserParam supplies it only when the row carries the param.
     */
    private int oduFlexSlot = 0;

    /**
     * Leaves every int field at 0.
     */
    public PctInfo() {

    }

    public PctInfo(int pctType, int pctServiceType, int pctSourceSlot,
            int pctSourcePort, int pctSourcePath, int oduflexslot) {
        this.pctType = pctType;
        this.pctServiceType = pctServiceType;
        this.pctSourceSlot = pctSourceSlot;
        this.pctSourcePort = pctSourcePort;
        this.pctSourcePath = pctSourcePath;
        this.oduFlexSlot = oduflexslot;

    }

    /**
     * Writes pctType, pctServiceType and the three source values as decimal strings; oduFlexSlot
     * is not written, so an Input built here carries no ODUflex slot part.
     */
    public void buildInputParam(Input input) {
        input.setPartValue("pctType",
                String.valueOf(getPctType()));
        input.setPartValue("pctServiceType",
                String.valueOf(getPctServiceType()));
        input.setPartValue("pctSourceSlot",
                String.valueOf(getPctSourceSlot()));
        input.setPartValue("pctSourcePort",
                String.valueOf(getPctSourcePort()));
        input.setPartValue("pctSourcePath",
                String.valueOf(getPctSourcePath()));
    }

    /**
     * Row names differ from the Input part names used by buildInputParam: the service type comes
     * from sevType and the source values from pSrcSlot, pSrcPort and pSrcPath. The five required
     * values go through Integer.parseInt, so a non-numeric value throws NumberFormatException.
     * oduflexSLot is read only when the row contains it; otherwise the current oduFlexSlot stays.
     */
    public void parserParam(RowParams rowParam) {
        setPctType(Integer.parseInt(rowParam.getParam(
                "pctType").getValue()));
        setPctServiceType(Integer.parseInt(rowParam.getParam(
                "sevType").getValue()));
        setPctSourceSlot(Integer.parseInt(rowParam.getParam(
                "pSrcSlot").getValue()));
        setPctSourcePort(Integer.parseInt(rowParam.getParam(
                "pSrcPort").getValue()));
        setPctSourcePath(Integer.parseInt(rowParam.getParam(
                "pSrcPath").getValue()));
        if (null != rowParam.getParam("oduflexSLot")) {
            setOduFlexSlot(Integer.parseInt(rowParam.getParam(
                    "oduflexSLot").getValue()));
        }
    }

    public boolean isSNCPctType() {
        if ((SNC_N == getPctType()) || (SNC_S == getPctType()))
            return true;
        return false;
    }

    public int getPctType() {
        return pctType;
    }

    public void setPctType(int pctType) {
        this.pctType = pctType;
    }

    public int getPctServiceType() {
        return pctServiceType;
    }

    public void setPctServiceType(int pctServiceType) {
        this.pctServiceType = pctServiceType;
    }

    public int getPctSourceSlot() {
        return pctSourceSlot;
    }

    public void setPctSourceSlot(int pctSourceSlot) {
        this.pctSourceSlot = pctSourceSlot;
    }

    public int getPctSourcePort() {
        return pctSourcePort;
    }

    public void setPctSourcePort(int pctSourcePort) {
        this.pctSourcePort = pctSourcePort;
    }

    public int getPctSourcePath() {
        return pctSourcePath;
    }

    public void setPctSourcePath(int pctSourcePath) {
        this.pctSourcePath = pctSourcePath;
    }

    public int getOduFlexSlot() {
        return oduFlexSlot;
    }

    public void setOduFlexSlot(int oduFlexSlot) {
        this.oduFlexSlot = oduFlexSlot;
    }
}
