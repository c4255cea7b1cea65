/*
 * Finds which OCAE line boards are still free on each NE and returns them as port lists. A line ID
 * in the request other than 0 or -1 marks a modify, and then only the request's valid source and
 * sink NEs are scanned; otherwise the NEs come from TEMarineOcaeLinePubFun.getSLM1630P16List.
 * getAvaliableBoard must run before filtAvaliableRes. The first fills marineLineResMap with LMI,
 * OPU and WSS boards sorted by board type, and the second removes from that map every slot
 * recorded on a stored TEOCAELinePO line. handleRequest then turns the map into the response and
 * picks the result code from whether any NE was listed and whether detail errors exist.
 */
package com.huawei.nglct.nemgr.marine.ocae.ocaelinee2e;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnPortIndex;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnPortIndexList;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnDetailErr;
import com.huawei.nglct.nemgr.f_interface.marineocaeline.AsnGetAvaMarineOcaeLineResourceReq;
import com.huawei.nglct.nemgr.f_interface.marineocaeline.AsnGetAvaMarineOcaeLineResourceRsp;
import com.huawei.nglct.nemgr.f_interface.marineocaeline.AsnMarineOcaeLineRes;
import com.huawei.nglct.nemgr.f_interface.marineocaeline.AsnMarineOcaeLineResList;
import com.huawei.nglct.nemgr.marine.bumanagement.util.TEMarineBUE2EUtil;
import com.huawei.nglct.nemgr.marine.slmnewlinemgr.linee2e.TEMarineLineError;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEOCAELinePO;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import gnu.trove.list.array.TIntArrayList;

import java.io.File;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

public class TEGetAvaMarineOcaeLineResourceHandler {

   private static final Logger normalLogger = TELogFactory.getNormalLogger();

   // 查询到的可用的线路的资源
   private Map<Integer, MarineOcaeLineResource> marineLineResMap = new HashMap<Integer, MarineOcaeLineResource>();
   // 错误返回
   private List<TEMarineLineError> errorDetialList = new ArrayList<TEMarineLineError>();

   /**
    * Always returns 0; the outcome is written into rsp.
    */
   public int handleRequest(FStruct req, FStruct rsp, TaskMgr tm)
   {
      AsnGetAvaMarineOcaeLineResourceRsp cRsp = (AsnGetAvaMarineOcaeLineResourceRsp)rsp;
      AsnGetAvaMarineOcaeLineResourceReq cReq = (AsnGetAvaMarineOcaeLineResourceReq)req;
      // Both 0 and -1 mean no line ID. A request with lineID 5 is a modify, and one with lineID -1
      // asks for resources for a new line.
      boolean isModify = isNotInvalidID(cReq.lineID.intValue());
      TIntArrayList neList = null;
      if (isModify)
      {
         neList = new TIntArrayList();
         // Ends with an unset ID are left out. If both ends are unset, the NE list is empty, no NE
         // is listed and the request fails.
         if (isNotInvalidID(cReq.srcNeID.intValue()))
            neList.add(cReq.srcNeID.intValue());
         if (isNotInvalidID(cReq.snkNeID.intValue()))
            neList.add(cReq.snkNeID.intValue());
      }
      else
         neList = TEMarineOcaeLinePubFun.getSLM1630P16List();
      //获取可用的线路
      getAvaliableBoard(neList);
      //过滤已被线路占用的资源
      filtAvaliableRes(neList);

      AsnMarineOcaeLineResList asnLineResList = cRsp.lineResource;
      // Entries come out in HashMap order, so the order of NEs in the response is not defined.
      Iterator<Map.Entry<Integer, MarineOcaeLineResource>> itMap = marineLineResMap.entrySet().iterator();
      boolean isAllFail = true;
      while (itMap.hasNext())
      {
         AsnMarineOcaeLineRes asnLineRes = new AsnMarineOcaeLineRes();
         Map.Entry<Integer, MarineOcaeLineResource> entry = itMap.next();
         asnLineRes.neID = BigInteger.valueOf(entry.getKey().intValue());

         MarineOcaeLineResource marineLineRes = entry.getValue();
         asnLineRes.opu1ResLst = getAsnPortRes(marineLineRes.getOpu1ResLst());
         asnLineRes.opu2ResLst = getAsnPortRes(marineLineRes.getOpu2ResLst());
         asnLineRes.wssResLst = getAsnPortRes(marineLineRes.getWssResLst());
         asnLineRes.lmiResLst = getAsnPortRes(marineLineRes.getLmiResLst());

         if (!isModify)
         {//新建函数OPU、WSS、LMI板件都缺一不可，否则抛弃该网元
            // OPU2 is not checked, so an NE with an empty OPU2 list is still listed. In modify
            // mode an NE is listed even when some of its lists are empty.
            if (asnLineRes.opu1ResLst.isEmpty()
                  || asnLineRes.lmiResLst.isEmpty()
                  || asnLineRes.wssResLst.isEmpty())
               continue;
         }
         // Any NE that reaches this point makes the overall result a success.
         isAllFail = false;
         asnLineResList.add(asnLineRes);
      }
      cRsp.buAndTypeList = TEMarineBUE2EUtil.getBUE2EUtilInstance().getAsnBUAndTypeList();
      if (isModify)
      {
         // In modify mode any recorded detail errors are dropped, so the response reports only
         // whether some NE had resources.
         errorDetialList.clear();
      }
      cRsp.detailErr = TEMarineLineError.getDetailErrInfo(errorDetialList);
      // At least one NE listed gives success, with code 0 or, when detail errors exist,
      // 1090650126. No NE listed gives failure with 1090594251 when there are no detail errors;
      // otherwise it gives 1090650122 and adds the no-resource entry.
      if (!isAllFail)
      {
         cRsp.result.isSuccess = true;
         cRsp.result.retCode = cRsp.detailErr.isEmpty() ? BigInteger.valueOf(0)
               : BigInteger.valueOf(1090650126L);
      }
      else
      {
         cRsp.result.isSuccess = false;
         if (cRsp.detailErr.isEmpty())
         {
            cRsp.result.retCode = BigInteger.valueOf(1090594251L);
         }
         else
         {
            cRsp.result.retCode = BigInteger.valueOf(1090650122L);
            cRsp.detailErr.add(getNoResErrDetail());
         }
      }
      return 0;
   }

   /**
    * Builds the extra detail entry used when no NE had resources; its object text is the localized
    * "get_line_res" string. The file name is marine, a separator, RESOURCE_PROFILE_PATH, then
    * ocae, a separator, and ocaelinemgr_ plus the current language and .ini. No separator is
    * inserted between RESOURCE_PROFILE_PATH and ocae.
    */
   private AsnDetailErr getNoResErrDetail()
   {
      AsnDetailErr asnErr = null;
      asnErr = new AsnDetailErr();
      asnErr.cmdID = BigInteger.valueOf(0);
      StringBuffer filePath = new StringBuffer();
      filePath.append("marine").append(File.separator)
            .append(TEPathManager.RESOURCE_PROFILE_PATH).append("ocae").append(File.separator)
            .append("ocaelinemgr_").append(TESysManagerBean.getInstance().getlanguage())
            .append(".ini");
      TEResourceUtil res = TEGetFilePath.getResource(0, filePath);
      // The text is turned into bytes in the platform default charset.
      asnErr.object = res.getString("get_line_res").getBytes();
      asnErr.result.retCode = BigInteger
            .valueOf(1090594251L);
      asnErr.result.isSuccess = false;
      return asnErr;
   }

   /**
    * Treats both 0 and -1 as unset; any other value, including other negatives, counts as a set
    * ID.
    */
   private boolean isNotInvalidID(int id)
   {
      return id != 0 && id != -1;
   }

   /**
    * Sorts each listed NE's boards into the four role lists by board type. An NE that is absent
    * from the NE list or has no matching board gets no map entry, so it never reaches the
    * response. If source and sink are the same NE, it is scanned twice and the second entry
    * replaces the first.
    */
   private void getAvaliableBoard(TIntArrayList neList)
   {
      TEBoard board = null;
      MarineOcaeLineResource marineLineRes = null;
      Vector boardList = null;
      int size = neList.size();
      for (int i = 0; i < size; i++)
      {
         int neID = neList.get(i);
         marineLineRes = new MarineOcaeLineResource();
         TENE neStr = TENEListMgr.getInstance().getNE(neID);
         if (neStr != null)
         {
            boardList = neStr.getClonedBoardList();
            int size_b = boardList.size();
            for (int j = 0; j < size_b; j++)
            {
               board = (TEBoard)boardList.get(j);
               int boardType = board.getBoardType();
               int slotId = board.getSlotID();
               // Types 1630 and 1636 go to the LMI list, 4287 goes to both OPU lists and 4284 goes
               // to the WSS list; other types are skipped.
               switch (boardType)
               {
                  case 1630:
                  case 1636:
                  case 4284:
                  case 4287:
                     marineLineRes.addAvailablePort(neID, boardType, slotId);
                     break;
                  default:
                     break;
               }
            }
            if (!marineLineRes.isEmpty())
            {
               marineLineResMap.put(neID, marineLineRes);
            }
         }
      }
   }

   /**
    * For each NE, reads all its stored lines and removes their slots from the matching resource. A
    * DAO exception or a null result stops the whole loop, so later NEs keep their unfiltered
    * resources; a nonzero DAO result skips just that NE.
    */
   private void filtAvaliableRes(TIntArrayList neList)
   {
      int size = neList.size();
      for (int i = 0; i < size; i++)
      {
         int[] metadata = { neList.get(i) };
         TEDaoOperationResult dbResult = null;
         try
         {
            dbResult = TECommonDaoService.findAll(metadata,
                                                  TEOCAELinePO.class);
         }
         catch (Exception e)
         {
            normalLogger.error(e.toString());
            return;
         }
         if (null == dbResult)
         {
            normalLogger.error("The dbResult is null!");
            return;
         }
         {
            int retCode = dbResult.getResult();
            if (retCode == 0)
            {
               List<Object> data = dbResult.getData();
               for (Object obj : data)
               {
                  TEOCAELinePO tmpPO = (TEOCAELinePO)obj;
                  // Each stored line is matched to the map by its own NeID field; a line for an NE
                  // with no resource entry is ignored.
                  MarineOcaeLineResource marineLineRes = marineLineResMap
                        .get((int)tmpPO.NeID);
                  if (marineLineRes == null)
                     continue;
                  // Every slot recorded on a stored line is removed from the list of its own
                  // board role, so boards already in use are not listed as available.
                  filtPortResource(marineLineRes.getOpu1ResLst(),
                                   (int)tmpPO.OPU1Slot);
                  filtPortResource(marineLineRes.getOpu2ResLst(),
                                   (int)tmpPO.OPU2Slot);
                  filtPortResource(marineLineRes.getWssResLst(),
                                   (int)tmpPO.WSSSlot);
                  filtPortResource(marineLineRes.getLmiResLst(),
                                   (int)tmpPO.LMISlot);
               }
            }
         }
      }
   }

   /**
    * Removes every port in the given slot through the iterator, which avoids a
    * ConcurrentModificationException. For example, a stored line with OPU1Slot 3 removes the
    * slot-3 port from the OPU1 list only; the same port stays in the OPU2 list unless OPU2Slot is
    * also 3.
    */
   private void filtPortResource(List<TEPort> ports, int slot)
   {
      Iterator<TEPort> it = ports.iterator();
      while (it.hasNext())
      {
         TEPort port = it.next();
         if (port.getSlotID() == slot)
         {
            it.remove();
         }
      }
   }

   /**
    * Copies the NE, slot and port number of each port into the response form in list order; an
    * empty list gives an empty result.
    */
   private AsnPortIndexList getAsnPortRes(List<TEPort> portResList)
   {
      AsnPortIndexList asnPortList = new AsnPortIndexList();
      AsnPortIndex asnPort = null;
      for (TEPort portObj : portResList)
      {
         asnPort = new AsnPortIndex();
         asnPort.neID = portObj.getNEID();
         asnPort.slotID = portObj.getSlotID();
         asnPort.portID = portObj.getPortNo();
         asnPortList.add(asnPort);
      }
      return asnPortList;
   }

   /**
    * Holds the free boards of one NE in four role lists. As an inner class, each instance is tied
    * to the handler that created it, and equals and hashCode include that handler, so resources
    * from different handlers are never equal even with the same lists.
    */
   class MarineOcaeLineResource
   {
      private List<TEPort> opu1ResLst = new ArrayList<TEPort>();
      private List<TEPort> opu2ResLst = new ArrayList<TEPort>();
      private List<TEPort> wssResLst = new ArrayList<TEPort>();
      private List<TEPort> lmiResLst = new ArrayList<TEPort>();

      public List<TEPort> getOpu1ResLst()
      {
         return opu1ResLst;
      }

      public void setOpu1ResLst(List<TEPort> opu1ResLst)
      {
         this.opu1ResLst = opu1ResLst;
      }

      public List<TEPort> getOpu2ResLst()
      {
         return opu2ResLst;
      }

      public void setOpu2ResLst(List<TEPort> opu2ResLst)
      {
         this.opu2ResLst = opu2ResLst;
      }

      public List<TEPort> getWssResLst()
      {
         return wssResLst;
      }

      public void setWssResLst(List<TEPort> wssResLst)
      {
         this.wssResLst = wssResLst;
      }

      public List<TEPort> getLmiResLst()
      {
         return lmiResLst;
      }

      public void setLmiResLst(List<TEPort> lmiResLst)
      {
         this.lmiResLst = lmiResLst;
      }

      @Override
      public String toString()
      {
         return "MarineOcaeLineResource{" + "opu1ResLst=" + opu1ResLst
               + ", opu2ResLst=" + opu2ResLst + ", wssResLst=" + wssResLst
               + ", lmiResLst=" + lmiResLst + '}';
      }

      @Override
      public boolean equals(Object o)
      {
         if (this == o)
            return true;
         if (o == null || getClass() != o.getClass())
            return false;

         MarineOcaeLineResource that = (MarineOcaeLineResource)o;

         if (!getOuterType().equals(that.getOuterType()))
            return false;
         if (opu1ResLst == null)
         {
            if (that.opu1ResLst != null)
               return false;
         }
         else if (!opu1ResLst.equals(that.opu1ResLst))
            return false;
         if (opu2ResLst == null)
         {
            if (that.opu2ResLst != null)
               return false;
         }
         else if (!opu2ResLst.equals(that.opu2ResLst))
            return false;
         if (lmiResLst == null)
         {
            if (that.lmiResLst != null)
               return false;
         }
         else if (!lmiResLst.equals(that.lmiResLst))
            return false;
         if (wssResLst == null)
         {
            if (that.wssResLst != null)
               return false;
         }
         else if (!wssResLst.equals(that.wssResLst))
            return false;
         return true;
      }

      @Override
      public int hashCode()
      {
         int prime = 31;
         int result = 1;
         result = prime * result + getOuterType().hashCode();
         result = prime * result
               + (opu1ResLst == null ? 0 : opu1ResLst.hashCode());
         result = prime * result
               + (opu2ResLst == null ? 0 : opu2ResLst.hashCode());
         result = prime * result
               + (lmiResLst == null ? 0 : lmiResLst.hashCode());
         result = prime * result
               + (wssResLst == null ? 0 : wssResLst.hashCode());
         return result;
      }

      /**
       * Each matching board gives one port entry with port number 0. A 4287 board is added as the
       * same TEPort object to both OPU lists, so removing it from one list leaves it in the other.
       */
      private void addAvailablePort(int neID, int boardType, int slotId)
      {
         int portId = 0;
         TEPort portIndex = null;
         if (boardType == 1630
               || boardType == 1636)
         {
            portIndex = new TEPort(neID, slotId, boardType, 0);
            portIndex.setPortNo(portId);
            lmiResLst.add(portIndex);
         }
         else if (boardType == 4287)
         {
            portIndex = new TEPort(neID, slotId, boardType, 0);
            portIndex.setPortNo(portId);
            opu1ResLst.add(portIndex);
            opu2ResLst.add(portIndex);
         }
         else if (boardType == 4284)
         {

            portIndex = new TEPort(neID, slotId, boardType, 0);
            portIndex.setPortNo(portId);
            wssResLst.add(portIndex);
         }
      }

      private TEGetAvaMarineOcaeLineResourceHandler getOuterType()
      {
         return TEGetAvaMarineOcaeLineResourceHandler.this;
      }

      /**
       * Null lists count as empty, since the setters accept null; getAvaliableBoard stores a
       * resource only when this returns false.
       */
      boolean isEmpty()
      {
         if ((opu1ResLst == null || opu1ResLst.isEmpty())
               && (opu2ResLst == null || opu2ResLst.isEmpty())
               && (wssResLst == null || wssResLst.isEmpty())
               && (lmiResLst == null || lmiResLst.isEmpty()))
            return true;
         else
            return false;
      }
   }
}
