/*
 * Collects the options of a select-type edit element in insertion order; clear empties the same
 * list that getOptionList hands out.
 */
package com.huawei.nglct.nelist.pnp.gencfg;

import java.util.ArrayList;
import java.util.List;

public class TEPNPSelectInput{
    private List<TEPNPGenCfgAttrOption> optionList = new ArrayList<TEPNPGenCfgAttrOption>();

    public List<TEPNPGenCfgAttrOption> getOptionList() {
        return optionList;
    }

    public void addOption(TEPNPGenCfgAttrOption option) {
        optionList.add(option);
    }

    public void clear() {
        optionList.clear();
    }
}
