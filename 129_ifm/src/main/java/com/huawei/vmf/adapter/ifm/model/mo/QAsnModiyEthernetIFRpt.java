/*
 * Groups a task string with the list of QAsnEthernetIf entries it covers; both are public fields
 * that also have accessors, and the list starts null.
 */
package com.huawei.vmf.adapter.ifm.model.mo;

import java.util.List;

public class QAsnModiyEthernetIFRpt {

    public String poTask;

    public List<QAsnEthernetIf> ethifList;

    public String getPoTask() {
        return poTask;
    }

    public List<QAsnEthernetIf> getEthifList() {
        return ethifList;
    }

    public void setPoTask(String poTask) {
        this.poTask = poTask;
    }

    public void setEthifList(List<QAsnEthernetIf> ethifList) {
        this.ethifList = ethifList;
    }
}
