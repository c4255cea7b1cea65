/*
 * Orders board rows (RowParams with slotid, port, subrackid and boardname) so that any row whose
 * board name is SCC, ignoring case, sorts after the other rows. The remaining rows are ordered by
 * subrack, then slot, then port. The subrack is compared only when both subrack IDs differ from 0,
 * 255 and -1. Otherwise only slot and then port decide the order.
 */
package com.huawei.nglct.nemgr.sdh.orderwire;

import com.huawei.nglct.common.datainterface.RowParams;

import java.io.Serializable;
import java.util.Comparator;

/*******************************************************************************
 * Sort BD-list: Non-SCC boards precede SCC board.
 *
 */
class BDListComparator implements Comparator, Serializable
{
  /** add serialVersionUID to assure the consistence before and after serialize.*/
  private static final long serialVersionUID = 1L;

  /**
   * 用于对板卡列表进行排序
   * <p>
   * @param obj1		对象1
   * @param obj2		对象2
   * @return 正数：对象1大于对象2 <br>负数：对象1小于对象2
   */
  @Override
  public int compare(Object obj1, Object obj2)
  {
    // Anything that is not a RowParams compares as equal to everything, so under a stable sort
    // such items keep their relative place.
    if ((!(obj1 instanceof RowParams)) ||
       (!(obj2 instanceof RowParams)))
    {
      return 0;
    }

    RowParams source = (RowParams) obj1;
    RowParams target = (RowParams) obj2;

    // All four params must exist and the three IDs must be integer text; a missing param or
    // non-numeric value throws and aborts the whole sort.
    int sourceSlotId = Integer.parseInt(source.getParam("slotid").getValue());
    int sourcePort = Integer.parseInt(source.getParam("port").getValue());
    int sourceSubRackId = Integer.parseInt(source.getParam("subrackid").getValue());
    String sourceBoardName = source.getParam("boardname").getValue();

    int targetSlotId = Integer.parseInt(target.getParam("slotid").getValue());
    int targetPort = Integer.parseInt(target.getParam("port").getValue());
    int targetSubRackId = Integer.parseInt(target.getParam("subrackid").getValue());
    String targetBoardName = target.getParam("boardname").getValue();

    // 如果源、目标都为空子框，则先判断是否为SCC板
    if (isEmptySubrack(sourceSubRackId)
            && isEmptySubrack(targetSubRackId))
    {
        // 如果源板卡是SCC，则排在目标板卡的后边
        if(sourceBoardName.equalsIgnoreCase("SCC"))
        {
            return 1;
        }

        // 如果目标板卡是SCC，则排在源板卡的后边
        if(targetBoardName.equalsIgnoreCase("SCC"))
        {
            return -1;
        }

        // 源与目标子框ID相等，不为SCC板，从槽位进行排序
        if (sourceSubRackId == targetSubRackId)
        {
            // 槽位ID相等，从端口进行排序
            if (sourceSlotId == targetSlotId)
            {
                // Example: slot 3 port 2 against slot 3 port 5 gives -3, so port 2 sorts first.
                return sourcePort - targetPort;
            }
            else
            {
                return sourceSlotId - targetSlotId;
            }
        }
        else
        {
            // Example: subrack 1 against subrack 2 gives -1, so subrack 1 sorts first whatever the
            // slots are.
            return sourceSubRackId - targetSubRackId;
        }
    }
    
    // Reached when either subrack ID is 0, 255 or -1; SCC still goes last, but the subrack is no
    // longer compared and slot and port alone decide.
    if (sourceBoardName.equalsIgnoreCase("SCC"))
    {
        return 1;
    }

    if (targetBoardName.equalsIgnoreCase("SCC"))
    {
        return -1;
    }
    if (sourceSlotId == targetSlotId)
    {
        return sourcePort - targetPort;
    }
    else
    {
        return sourceSlotId - targetSlotId;
    }
  }

  /**
   * 判断子框ID是否不为0、255或-1
   * 
   * @param subRackId 子框ID
   * @return true - 子框ID不为0、255或-1 <br>false - 子框ID为0、255或-1
   */
  private boolean isEmptySubrack(int subRackId)
  {
      // Yields true for any ID other than 0, 255 and -1; for example, 1 gives true and 255 gives
      // false.
      boolean isSubrack = false;
      // 1.UI由大子框ID表示为255，后台下发给UI为0或255(qx通道上报的是0,其他途径为255)
      // 2.为当前子框类型无效时ID
        if (subRackId != 0
                && subRackId != 255
                && subRackId != -1)
      {
          isSubrack = true;
      }
      return isSubrack;
  }
}
