/*
 * Board type with a version range.
 */
package sdinfo;

/**
 * 单板标识
 */

public class TEPfmBsCPTag {
    public int m_ulVerLow = 0; // one 版本信息
    public int m_ulVerHigh = 0; // one 版本信息
    public int m_usCPType = 0; // 单板类型

    public TEPfmBsCPTag() {
    }

    public TEPfmBsCPTag(int cpType, int verLow, int verHigh) {

        m_usCPType = cpType;
        // The bounds are ordered so that low never exceeds high; for example, (t, 9, 3) gives low
        // 3 and high 9.
        m_ulVerLow = verHigh >= verLow ? verLow : verHigh;
        m_ulVerHigh = verHigh >= verLow ? verHigh : verLow;
    }

}
