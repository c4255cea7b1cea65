/*
 * Describes one protection group taken from a parameter row: its type, service type, source slot
 * and port, and a source path given as text. parserParam fills the fields and expands the path
 * text into a list of every number it covers. The second constructor takes that list directly and
 * leaves the text null. isSNCPctType checks whether the type is one of two constant values.
 */
package com.huawei.nglct.nemgr.ngwdm.exc_v2r16c50;

import com.huawei.nglct.common.datainterface.RowParams;

import java.util.ArrayList;
import java.util.List;

public class PctInfo {
    /**
     * The two protection type values that isSNCPctType accepts.
     */
    private static final int SNC_N = 3;
	private static final int SNC_S = 4;
    private int pctType;
    private int pctServiceType;
    private int pctSourceSlot;
    private int pctSourcePort;
    private String pctSourcePath = null;
    private List<Integer> pctSourcePathList = null;

    public PctInfo() {
    }

    public PctInfo(int pctType, int pctServiceType, int pctSourceSlot, int pctSourcePort, List<Integer> pctSourcePathList) {
        this.pctType = pctType;
        this.pctServiceType = pctServiceType;
        this.pctSourceSlot = pctSourceSlot;
        this.pctSourcePort = pctSourcePort;
        this.pctSourcePathList = pctSourcePathList;
    }

    /**
     * Some row keys differ from the field names (protectType, sevType). The path text is stored as
     * read and then expanded, so getPctSourcePath and getPctSourcePathList agree after this call.
     */
    public void parserParam(RowParams rowParam) {
        //获取保护组信息
        setPctType(Integer.parseInt(rowParam.getParam("protectType").getValue()));
        setPctServiceType(Integer.parseInt(rowParam.getParam("sevType").getValue()));
        setPctSourceSlot(Integer.parseInt(rowParam.getParam("pctSourceSlot").getValue()));
        setPctSourcePort(Integer.parseInt(rowParam.getParam("pctSourcePort").getValue()));
        pctSourcePath = rowParam.getParam("pctSourcePath").getValue();
        setPctSourcePathList(convertPathData(pctSourcePath));
    }

    /**
     * True only when the type equals 3 or 4; any other value, including the default 0, gives
     * false.
     */
    public boolean isSNCPctType() {
        if (SNC_N != getPctType() && SNC_S != getPctType())
            return false;
        return true;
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

    public String getPctSourcePath() {
        return pctSourcePath;
    }

    /**
     * Only replaces the text; the expanded list is not rebuilt.
     */
    public void setPctSourcePath(String pctSourcePath) {
        this.pctSourcePath = pctSourcePath;
    }

    public List<Integer> getPctSourcePathList() {
        return pctSourcePathList;
    }

    public void setPctSourcePathList(List<Integer> pctSourcePathList) {
        this.pctSourcePathList = pctSourcePathList;
    }

    /**
     * convert pathData
     */
    private List<Integer> convertPathData(final String pathStr) {
        // Splits on commas, then treats each piece as a single number or as a range split on
        // dashes. It uses only the first and last parts and swaps them if they are reversed.
        // Example: "1-3,5,9-7" gives [1, 2, 3, 5, 7, 8, 9], and duplicates are kept. An empty
        // string yields one empty piece, which makes parseInt throw.
        List<Integer> pathList = new ArrayList<Integer>();

        String[] arr = pathStr.split(",");
        int len = arr.length;
        for (int i = 0; i < len; i++) {
            String s = arr[i];
            String[] arr1 = s.split("-");

            int start = Integer.parseInt(arr1[0]);
            int end = Integer.parseInt(arr1[arr1.length - 1]);
            if (start > end) {
                start = end;
                end = Integer.parseInt(arr1[0]);
            }
            for (int j = start; j <= end; j++) {
                pathList.add(new Integer(j));
            }
        }

        return pathList;
    }
}
