/*
 * Carries one spectrum scan result: its index in the record list, the wavelength number, and the
 * frequency, deviation, power and OSNR readings, each held as bytes, plus an optional list of
 * extra name/value attributes. The copy constructor fills an instance through copy, inherited from
 * BaseFStruct.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * @lang=”c++” 单频点描扫结果 辅助对象全局定义类型
 */
@NiClass
public class QAsnSpectrumData extends BaseFStruct {

  /** @lang=”c++” 当前描扫结果在频谱记录列表中的实际序号 */
  public int index;

  /** @lang=”c++” 当前描扫结果所对应的波长编号 */
  public byte[] wavelengthNumber;

  /**
   * @lang=”c++”
   * 当前描扫结果所对应的端口的标准中心频率,保留12位有效数字和3位小数,小数位的有效数字只有1、2、4、5、7、8、0才正常显示，、3、6、9显示异常
   */
  public byte[] standardFrequency;

  /**
   * @lang=”c++”
   * 当前描扫结果所对应的端口的实际中心频率，即最大功率处频率值,保留12位有效数字和3位小数,小数位的有效数字只有1、2、4、5、7、8、0才正常显示，、3、6、9显示异常
   */
  public byte[] centerFrequency;

  /** @lang=”c++” 当前描扫结果所对应的中心波长于初始中心波长的波长偏差，，精确到0.001nm */
  public byte[] wavelengthDeviation;

  /** @lang=”c++” 当前描扫结果所对应的频率偏差，单位默认GHz，精确到0.01GHz */
  public byte[] frequencyDeviation;

  /** @lang=”c++” 当前描扫结果所对应的光功率值，单位默认dBm，精确到0.1dBm */
  public byte[] opticalPower;

  /**
   * @lang=”c++” 当前描扫结果的光噪比，单位默认dB，精确到0.1dB
   * 0.01nm处的信噪比
   */
  public byte[] osnr;

  /**
   * The annotation marks exAttrList as optional with tag class 2 and tag 0; the no-arg constructor
   * leaves it null.
   */
  @Optional(tagClass = 2, value = 0)
  public QAsnNVSList exAttrList;

  public QAsnSpectrumData() {}

  public QAsnSpectrumData(QAsnSpectrumData o) {
    // Fills this new instance from o through the inherited copy.
    copy(o);
  }
}
