/*
 * Holds one side's performance values for one collect time, all as display strings. Power fields
 * start as "/", which the query bean treats as no data when computing max/min receive power and
 * passes through unchanged to output rows. Error counters start as "0", so a counter absent from
 * the replies shows zero. Each reply value overwrites one field through its setter, chosen by peid
 * in the bean.
 */
package com.huawei.nglct.nemgr.rtn.performance;

class TERTNHistoryRow {
    /**
     * Initial value of the six counter fields, shown when a sample carries no value for that
     * counter.
     */
    private static final String DEFAULT_VALUE = "0";
    /**
     * Initial value of the six power fields; getMaxMinRxPower counts fields still at "/" as
     * missing instead of parsing them.
     */
    private static final String ERROR_VALUE = "/";
    
    private String maxRxPower = ERROR_VALUE;
    private String minRxPower = ERROR_VALUE;
    private String rxPower = ERROR_VALUE;
    private String avgRxPower = ERROR_VALUE;
    private String maxTxPower = ERROR_VALUE;
    private String minTxPower = ERROR_VALUE;
    
    private String es = DEFAULT_VALUE;
    private String ses = DEFAULT_VALUE;
    private String cses = DEFAULT_VALUE;
    private String uas = DEFAULT_VALUE;
    private String bbe = DEFAULT_VALUE;
    private String fec = DEFAULT_VALUE;

    public String getMaxRxPower() {
        return maxRxPower;
    }

    public void setMaxRxPower(String maxRxPower) {
        this.maxRxPower = maxRxPower;
    }

    public String getMinRxPower() {
        return minRxPower;
    }

    public void setMinRxPower(String minRxPower) {
        this.minRxPower = minRxPower;
    }

    public String getRxPower() {
        return rxPower;
    }

    public void setRxPower(String rxPower) {
        this.rxPower = rxPower;
    }

    public String getAvgRxPower() {
        return avgRxPower;
    }

    public void setAvgRxPower(String avgRxPower) {
        this.avgRxPower = avgRxPower;
    }

    public String getMaxTxPower() {
        return maxTxPower;
    }

    public void setMaxTxPower(String maxTxPower) {
        this.maxTxPower = maxTxPower;
    }

    public String getMinTxPower() {
        return minTxPower;
    }

    public void setMinTxPower(String minTxPower) {
        this.minTxPower = minTxPower;
    }

    public String getEs() {
        return es;
    }

    public void setEs(String es) {
        this.es = es;
    }

    public String getSes() {
        return ses;
    }

    public void setSes(String ses) {
        this.ses = ses;
    }

    public String getCses() {
        return cses;
    }

    public void setCses(String cses) {
        this.cses = cses;
    }

    public String getUas() {
        return uas;
    }

    public void setUas(String uas) {
        this.uas = uas;
    }

    public String getBbe() {
        return bbe;
    }

    public void setBbe(String bbe) {
        this.bbe = bbe;
    }

    public String getFec() {
        return fec;
    }

    public void setFec(String fec) {
        this.fec = fec;
    }

    @Override
    public String toString() {
        // Lists every field in alphabetical order for logging; the bean does not read this text.
        return "TERTNHistoryRow [avgRxPower=" + avgRxPower + ", bbe=" + bbe
                + ", cses=" + cses + ", es=" + es + ", fec=" + fec
                + ", maxRxPower=" + maxRxPower + ", maxTxPower=" + maxTxPower
                + ", minRxPower=" + minRxPower + ", minTxPower=" + minTxPower
                + ", rxPower=" + rxPower + ", ses=" + ses + ", uas=" + uas + "]";
    }
    
}
