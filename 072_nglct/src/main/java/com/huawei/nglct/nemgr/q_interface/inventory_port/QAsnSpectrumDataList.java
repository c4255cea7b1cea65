/*
 * Types a BaseFStructList to hold spectrum scan results; the copy constructor fills it through the
 * inherited copy.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_port;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class QAsnSpectrumDataList extends BaseFStructList<QAsnSpectrumData> {
  private static final long serialVersionUID = -8185717779546758355L;

  public QAsnSpectrumDataList() {}

  public QAsnSpectrumDataList(QAsnSpectrumDataList o) {
    copy(o);
  }
}
