/*
 * Carries the tip data for one port. It holds a port number; parity, band and wave number codes
 * for the sending side; the matching receive band and wave number; filter items; wavelength bytes;
 * and int flag codes. The four BigInteger frequency fields carry an optional marker and start
 * null. Every int field starts at 0, and nvList starts as an empty list.
 */
package com.huawei.trans.asn.topo.chassisview;

import com.huawei.trans.asn.common.AsnNVSList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * Description：DWDM窗口提示下拉信息<PortTipInfo>
 */
@NiClass public class AsnPortTipInfo extends BaseFStruct {

  /**
   * Description：端口编号<portID>
   */
  public int portID;

  /**
   * Description：01-even;02-odd<parity>
   */
  public int parity;

  /**
   * Description：01:recommend<isfixedband>
   */
  public int isfixedband;

  /**
   * Description：01:C;02:L1;03:L2<workband>
   */
  public int workband;

  /**
   * Description：单盘单波和全光单盘的波道号<gnlwaveno>
   */
  public int gnlwaveno;

  /**
   * Description：网管侧滤波项<nvList>
   */
  public AsnNVSList nvList = new AsnNVSList();

  /**
   * Description：01:真：显示上下波口列表;02：假：不显示上下波口列表<isshowinboard>
   */
  public int isshowinboard;

  /**
   * Description：当前上/下波口的波长信息<monWavelength>
   */
  public byte[] monWavelength;

  /**
   * Description：发光中心频率<midFreq>
   */
  @Optional(value = 0, tagClass = 2) public BigInteger midFreq;

  /**
   * Description：光谱宽度<freqWidth>
   */
  @Optional(value = 1, tagClass = 2) public BigInteger freqWidth;

  /**
   * Description：01:C;02:L1;03:L2<recvBand>
   */
  public int recvBand;

  /**
   * Description：单板单波时端口波道<recvWaveNo>
   */
  public int recvWaveNo;

  /**
   * Description：收光中心频率<recvMidFreq>
   */
  @Optional(value = 2, tagClass = 2) public BigInteger recvMidFreq;

  /**
   * Description：收光谱宽度<recvFreqWidth>
   */
  @Optional(value = 3, tagClass = 2) public BigInteger recvFreqWidth;

  /**
   * Description：是否支持端口预配置跟随接收信号信息<isSupportFollow>
   */
  public int isSupportFollow;

  /**
   * 构造器
   */
  public AsnPortTipInfo() {

  }

  /**
   * 拷贝构造器
   *
   * @param obj 窗口提示下拉信息
   */
  public AsnPortTipInfo(AsnPortTipInfo obj) {
    // The object is built with nvList already allocated and all other fields at their defaults.
    // The inherited copy then takes its values from obj, and BaseFStruct decides how a null obj is
    // handled.
    copy(obj);
  }
}
