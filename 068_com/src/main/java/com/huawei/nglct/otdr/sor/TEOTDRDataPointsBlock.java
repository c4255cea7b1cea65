package com.huawei.nglct.otdr.sor;

import com.huawei.nglct.otdr.appletgraph.core.datainterface.Param;
import com.huawei.nglct.otdr.appletgraph.core.datainterface.RowParams;

import java.util.Arrays;

class TEOTDRDataPointsBlock extends TEOTDRSimpleBlock {
    // --------------------------CONSTANT SECTION------------------------//
    /**
     * 除1000
     */
    private static final int DIVISOR_1000 = 1000;

    /**
     * the total number of data points
     */
    private int totalPointCount;

    /**
     * how many scaling factors are used to give the values in the array
     */
    private short scaleFactorCount;

    /**
     * array holding the data points
     */
    private int[] dptsArray = null;

    /**
     * Get the total number of data points
     * @return number of data points
     */
    int getNumberOfDataPoints() {
        return totalPointCount;
    }

    /**
     * Set the total number of data points
     * @param numberOfDataPoints the number of data points
     */
    void setTotalPointCount(int numberOfDataPoints) {
        this.totalPointCount = numberOfDataPoints;
    }

    /**
     * Get how many scaling factors are used to give the values in the array
     * @return the scaling factors correction
     */
    short getScaleFactorCount() {
        return scaleFactorCount;
    }

    /**
     * Set how many scaling factors are used to give the values in the array
     * @param totalNumberScaleFactorsUsed the total number of scaling factors
     */
    void setScaleFactorCount(short totalNumberScaleFactorsUsed) {
        this.scaleFactorCount = totalNumberScaleFactorsUsed;
    }

    /**
     * Uses the same three fields as equals, plus super.hashCode(), so equal blocks hash alike only
     * if the superclass part also matches.
     */
    @Override
    public int hashCode() {
        final int PRIME = 31;
        int result = super.hashCode();
        result = PRIME * result + hashCode(dptsArray);
        result = PRIME * result + scaleFactorCount;
        result = PRIME * result + totalPointCount;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        TEOTDRDataPointsBlock other = (TEOTDRDataPointsBlock) obj;
        if (!Arrays.equals(dptsArray, other.dptsArray)) {
            return false;
        }
        if (scaleFactorCount != other.scaleFactorCount) {
            return false;
        }
        if (totalPointCount != other.totalPointCount) {
            return false;
        }
        return true;
    }

    /**
     * Gives the same result as Arrays.hashCode(int[]), and 0 for null.
     */
    private static int hashCode(int[] array) {
        final int PRIME = 31;
        if (array == null) {
            return 0;
        }
        int result = 1;
        for (int index = 0; index < array.length; index++) {
            result = PRIME * result + array[index];
        }
        return result;
    }

    /**
     * Converts the data points to a row-params XML fragment
     * @return the XML string
     */
    public String convertToString() {
        StringBuffer buf = new StringBuffer();
        buf.append(TEOTDRDataConvertor.createStartTag("row-params"));
        buf.append(TEOTDRDataConvertor.createElement("param", "totalPointCount",
                String.valueOf(getTotalPointCount())));
        // 对dptsArray的处理
        StringBuilder tmpBuf = new StringBuilder();
        int[] dptsArray = getDptsArray();
        int standard = -1;
        int lastNum = -1;
        for (int i = 0; i < dptsArray.length; i++) {
            int point = dptsArray[i];

            // Integer division truncates toward zero: 12999 becomes 12 and -1500 becomes -1.
            point = point / DIVISOR_1000;

            if (0 == i) // 第一个数字需要记录下来，作为下一个数字的比较
            {
                standard = point;
                lastNum = point;
                // Base 36 keeps the text short, for example a difference of 35 is written as "z".
                tmpBuf.append(Integer.toString(point, 36));
            } else if (lastNum == (point - standard)) // 如果和只前的值是重复了，用.代替
            {
                tmpBuf.append(".");
            } else {
                lastNum = point - standard; // 记录新的差值
                tmpBuf.append(Integer.toString(point - standard, 36));
            }

            if (i != dptsArray.length - 1) // 不是最后一个数字的时候，用空格做间隔
            {
                tmpBuf.append(" ");
            }
        }

        buf.append(TEOTDRDataConvertor.createElement("param", "curvinfo", tmpBuf
                .toString()));
        buf.append(TEOTDRDataConvertor.createEndTag("row-params"));

        return buf.toString();
    }

    /**
     * Produces the same encoding as convertToString, so a change to one must be made to the other.
     */
    public RowParams convertToRowParam() {
        RowParams rowparams = new RowParams();
        Param param = new Param("totalPointCount", String.valueOf(getTotalPointCount()));
        rowparams.addParam(param);
        // 对dptsArray的处理
        StringBuilder tmpBuf = new StringBuilder();
        int[] dptsArrays = getDptsArray();
        int standard = -1;
        int lastNum = -1;
        for (int i = 0; i < dptsArrays.length; i++) {
            int point = dptsArrays[i];

            point = point / DIVISOR_1000;

            if (0 == i) // 第一个数字需要记录下来，作为下一个数字的比较
            {
                standard = point;
                lastNum = point;
                tmpBuf.append(Integer.toString(point, 36));
            } else if (lastNum == (point - standard)) // 如果和只前的值是重复了，用.代替
            {
                tmpBuf.append('.');
            } else {
                lastNum = point - standard; // 记录新的差值
                tmpBuf.append(Integer.toString(point - standard, 36));
            }

            if (i != dptsArrays.length - 1) // 不是最后一个数字的时候，用空格做间隔
            {
                tmpBuf.append(' ');
            }
        }

        param = new Param("curvinfo", tmpBuf.toString());
        rowparams.addParam(param);
        return rowparams;
    }

    /**
     * @return the totalPointCount
     */
    public int getTotalPointCount() {
        return totalPointCount;
    }

    /**
     * @return the dptsArray
     */
    public int[] getDptsArray() {
        return dptsArray;
    }

    /**
     * @param dptsArray the dptsArray to set
     */
    public void setDptsArray(int[] dptsArray) {
        this.dptsArray = dptsArray;
    }

}
