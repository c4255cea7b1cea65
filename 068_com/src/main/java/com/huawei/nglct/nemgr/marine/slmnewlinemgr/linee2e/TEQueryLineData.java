package com.huawei.nglct.nemgr.marine.slmnewlinemgr.linee2e;

/**
 * Define all information of lines.
 */
public class TEQueryLineData {

    /**
     * source line struct.
     */
    private TEMarineLineStruct lineStrSrc = new TEMarineLineStruct();

    /**
     * sink line struct.
     */
    private TEMarineLineStruct lineStrSnk = new TEMarineLineStruct();

    /**
     * {@inheritDoc}
     *
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Only the sink struct is used, to match equals; objects with the same sink but different
        // source structs count as equal.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((lineStrSnk == null) ? 0 : lineStrSnk.hashCode());
        return result;
    }

    /**
     * {@inheritDoc}
     *
     * @see java.lang.Object#equals(java.lang.Object)
     */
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
        TEQueryLineData other = (TEQueryLineData)obj;
        // lineStrSrc is left out of equality on purpose, the same as in hashCode.
        if (lineStrSnk == null) {
            if (other.lineStrSnk != null) {
                return false;
            }
        } else if (!lineStrSnk.equals(other.lineStrSnk)) {
            return false;
        }
        return true;
    }

    /**
     * {@inheritDoc}
     *
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return "TEQueryLineData [lineStrSnk=" + lineStrSnk + "]";
    }

    /**
     * get lineStrSrc.
     * @return lineStrSrc
     */
    public TEMarineLineStruct getLineStrSrc() {
        return lineStrSrc;
    }

    /**
     * set lineStrSrc.
     * @param lineStrSrc the lineStrSrc to set
     */
    public void setLineStrSrc(TEMarineLineStruct lineStrSrc) {
        this.lineStrSrc = lineStrSrc;
    }

    /**
     * get lineStrSnk.
     * @return lineStrSnk
     */
    public TEMarineLineStruct getLineStrSnk() {
        return lineStrSnk;
    }

    /**
     * set lineStrSnk.
     * @param lineStrSnk the lineStrSnk to set
     */
    public void setLineStrSnk(TEMarineLineStruct lineStrSnk) {
        this.lineStrSnk = lineStrSnk;
    }

}
