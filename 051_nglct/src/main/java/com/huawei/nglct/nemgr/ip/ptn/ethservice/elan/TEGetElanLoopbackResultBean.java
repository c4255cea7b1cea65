/*
 * Answers a poll for the loopback-detection results of one tested port. It builds a key from the
 * service index, interface type, interface ID and sequence in input row 0, then picks every
 * response bean in the shared TEGetLoopbackCache whose key equals it. The matches are sorted by
 * ascending VLAN ID and emitted one row each. The isOver column becomes "1" once the detect-status
 * map holds that key, which TELoopbackEndNoticeHandler adds on the end notice; until then it is
 * "0".
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.elan;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 *获取Elan电路环回验证结果的类
 */
public class TEGetElanLoopbackResultBean extends TENEExplorerBean {


  /**
   * 具体业务功能处理总入口函数<br/>
   * 
   * @return Datainterface 返回值
   */
  @Override
  public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
          Datainterface memeryData, String user, String ipAddress) {
	
      String isOver = "0";
      // Only the first input row is read; inftype and infID must parse as integers or
      // Integer.parseInt throws NumberFormatException.
      RowParams inputParams = inputData.getBussinessParams().getRowParams(0);
      String inftype = inputParams.getParam("inftype").getValue();
      String infID = inputParams.getParam("infID").getValue();
      String serviceIndex = inputParams.getParam("serviceIndex").getValue();
      String slotid = inputParams.getParam("slotid").getValue();
      String boardName = inputParams.getParam("boardName").getValue();
      String portname = inputParams.getParam("portname").getValue();
      String sequence = inputParams.getParam("sequence").getValue();   
     
      outputData = new Datainterface();
      BussinessParams bussinessParam = new BussinessParams();
     
      // 返回值给NMS
      // 从缓存的map中get当前测试结果，若map返回null,则返回isOver False;
      Map<TELoopbackRspKeyBean, Boolean> statusMap = TEGetLoopbackCache.getInstance().getDetectStatusMap();
      List rspBeanList = new ArrayList();     
      // 依据服务号抽取，测试端口的反馈数据
      TELoopbackRspKeyBean key = new TELoopbackRspKeyBean(serviceIndex, Integer.parseInt(inftype), Integer.parseInt(infID), sequence);
      List<TELoopbackRspBean> cache = new ArrayList<TELoopbackRspBean>();
      // Filters a copy of the shared list rather than iterating over the list itself, which
      // addCahce appends to.
      cache.addAll(TEGetLoopbackCache.getInstance().getCache());
      for (TELoopbackRspBean RspBean : cache) {
          if (RspBean.getKey().equals(key)) {
              rspBeanList.add(RspBean);
          }
      }

      // 返回数据，按照vlanId排序，升序；

      Collections.sort(rspBeanList, new Comparator() {

          @Override
          public int compare(Object o1, Object o2) {
              TELoopbackRspBean rspBean1 = (TELoopbackRspBean) o1;
              TELoopbackRspBean rspBean2 = (TELoopbackRspBean) o2;
              // Orders by VLAN ID through subtraction; beans with equal IDs compare as 0 and keep
              // their cache order, since Collections.sort is stable.
              return rspBean1.getVlanID() - rspBean2.getVlanID();
          }

      });

      // isOver is the same for every row, and with no matching beans no row is returned at all, so
      // the caller then sees neither data nor the end flag.
      if (null != statusMap.get(key)) {
          isOver = "1";
      }

      // 将数据传递给NMS
      for (Iterator itor = rspBeanList.iterator(); itor.hasNext();) {
          TELoopbackRspBean rspBean = (TELoopbackRspBean) itor.next();
          RowParams row = new RowParams();
          row.addParam(new Param("slotid", slotid));
          row.addParam(new Param("boardName", boardName));
          row.addParam(new Param("portname", portname));
          // VLAN 0 is shown as an empty cell, as in TEGetElanLoopbackBean.
          row.addParam(new Param("vlan", rspBean.getVlanID() == 0 ? "" : String.valueOf(rspBean.getVlanID())));
          row.addParam(new Param("detectResult", String.valueOf(rspBean.getResult())));
          row.addParam(new Param("status", String.valueOf(rspBean.getCloseStatus())));
              // 如果测试端口反馈的路由类型为UNI口，则另一个数据为空
              if (rspBean.getReceivedInfType() == 1) {
                  // Received interface type 1 fills packetUNI and any other type fills packetNNI;
                  // the unused column and a received ID of -1, the bean's default, both show "/".
                  // Example: type 1 with ID 5 gives packetUNI "5" and packetNNI "/".
                  row.addParam(new Param("packetUNI",
                          (rspBean.getReceivedInfID() == -1 ? "/" : String.valueOf(rspBean.getReceivedInfID()))));
                  row.addParam(new Param("packetNNI", "/"));
              } else {
                  row.addParam(new Param("packetNNI",
                          (rspBean.getReceivedInfID() == -1 ? "/" : String.valueOf(rspBean.getReceivedInfID()))));
                  row.addParam(new Param("packetUNI", "/"));
              }

          row.addParam(new Param("isOver", isOver));

          // 将复合参数关键字对象插入表格参数。
          bussinessParam.addRowParams(row);
      }

      outputData.setBussinessParams(bussinessParam);
      return outputData;
  }
}
