/*
 * Fills in the far fiber end of each clock source. Each clock source becomes a TEFiberEnd carrying
 * its NE, slot, subrack and abstract port IDs. The list of ends goes with an empty map to
 * TEGetOtherFiberEnd.getOtherEnd, and the map is then read back by position, so clock source i
 * gets the client string of its matched end, or "/" when none was found. The returned error info
 * can be turned into row errors tagged with the NE ID.
 */
package com.huawei.nglct.nemgr.marine.clock.jni;

import com.huawei.core.util.errinfo.ErrInfo;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.nelist.model.TEQueryPortForDataMgr;
import com.huawei.nglct.nemgr.marine.clock.TEClockSource;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TEGetOtherFiberEndAdapter
{
      private TEGetOtherFiberEndAdapter(){}

      /**
       * Copies the list into an array in the same order and delegates, so setters applied to the
       * array elements reach the same TEClockSource objects the list holds.
       */
      public static TEErrInfoReturn getOtherEnd(List<TEClockSource> clockSourceList)
      {
            TEClockSource clocksource = null;
            TEClockSource[] clocksourceArr = new TEClockSource[clockSourceList.size()];
            int len = clockSourceList.size();
             for (int index = 0;index<len ;index++)
             {
                  clocksource = clockSourceList.get(index);
                  clocksourceArr[index] = clocksource;
             }
             return getOtherEnd(clocksourceArr);
      }
      public static TEErrInfoReturn getOtherEnd(TEClockSource[] clocksourceArr)
      {
            TEErrInfoReturn errInfoRet = null;

            // currEndList is built in array order, which the loop below relies on to pair index i
            // of the list with clocksourceArr[i].
            List<TEFiberEnd> currEndList = consturctCurrEndList(clocksourceArr);

            Map<TEFiberEnd,TEFiberEnd> endMap = new HashMap<TEFiberEnd,TEFiberEnd>();
          
            // endMap starts empty and is read afterwards as current end to other end; the error
            // info returned here is handed back unchanged, whatever the map holds.
            errInfoRet = TEGetOtherFiberEnd.getOtherEnd(currEndList, endMap);
         
            // When the lookup found nothing, every clock source is set to "/".
            if(endMap.isEmpty())
            {
               for(TEClockSource clock:clocksourceArr)
               {
                   clock.setOtherFiberEnd("/");
               }
               return errInfoRet;
            }
          
            TEFiberEnd otherEnd =  null;
            //clocksource时钟源列表
            int len = currEndList.size();
            for(int i =0;i<len;i++)
            {
                //本端
                otherEnd = endMap.get(currEndList.get(i));
                // A clock source whose end has no entry in a non-empty map, for example when only
                // some ends were matched, gets "/" as in the empty-map case.
                if(null != otherEnd)
                {
                    clocksourceArr[i].setOtherFiberEnd(otherEnd.toClientString());
                }else
                {
                    clocksourceArr[i].setOtherFiberEnd("/");
                }
            }
            return errInfoRet;
      }
  
      private static List<TEFiberEnd> consturctCurrEndList(TEClockSource[] clocksourceArr)
      {
            List<TEFiberEnd> currEndList = new ArrayList<TEFiberEnd>(clocksourceArr.length);
            for(TEClockSource clock:clocksourceArr)
            {
                  currEndList.add(constructFiberEnd(clock));
            }
            return currEndList;
      }
    /**
     * Name fields are left blank; only the NE, slot, subrack and port IDs are set, and the port ID
     * is first converted through getAbstractPortID for that NE.
     */
    private static TEFiberEnd constructFiberEnd(TEClockSource clock)
    {
            TEFiberEnd fiberEnd = new TEFiberEnd();
            int neID = clock.getNeID();
            // 查询对端光纤数据参数
            int slotID = clock.getSlotID();
            int portID = TEQueryPortForDataMgr.getAbstractPortID(clock.getNeID(), clock.getPortID());
            int subrackID = TEBoardUtil.getSubrackIDFromSlot(neID, slotID);
            fiberEnd.setBoardName("");
            fiberEnd.setNeid(neID);
            fiberEnd.setNeName("");
            fiberEnd.setPortID(portID);
            fiberEnd.setPortName("");
            fiberEnd.setSlotID(slotID);
            fiberEnd.setSubrackID(subrackID);
            fiberEnd.setSubrackName("");
            return fiberEnd;
    }
      //构造异常消息
        public static List<RowErrors> contructErrorMessage(int neid, TEErrInfoReturn errInfoRet)
        {
            List<ErrInfo> errInfos = errInfoRet.getErrList();
            List<RowErrors> rowErrorList = new ArrayList<RowErrors>(errInfos.size());
            Param param = null;
            RowErrors rowError = null;
            ErrorMessage newErrMsg = null;
            for(ErrInfo errInfo:errInfos)
            {
               newErrMsg = TEErrorResourceUtil.getErrorMessage(errInfo.getErrorCode());
               param =new Param();
               param.setName("neid");
               param.setValue(String.valueOf(neid));
               rowError = new  RowErrors();
               rowError.addParam(param);
               rowError.setErrorMessage(newErrMsg);
               rowErrorList.add(rowError);
            }
         
            return rowErrorList;
        }
}
