/*
 * Plain data holder for one power limit entry, pairing low and high channel bounds with a transmit
 * power value, with no logic beyond getters and setters.
 */
package com.huawei.nglct.countrycode;

public class PowerLimit {
    
    private int low_chan;
    private int high_chan;
    private int tx_power;
    public int getLow_chan() {
        return low_chan;
    }
    public void setLow_chan(int low_chan) {
        this.low_chan = low_chan;
    }
    public int getHigh_chan() {
        return high_chan;
    }
    public void setHigh_chan(int high_chan) {
        this.high_chan = high_chan;
    }
    public int getTx_power() {
        return tx_power;
    }
    public void setTx_power(int tx_power) {
        this.tx_power = tx_power;
    }

}
