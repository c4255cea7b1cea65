/*
 * Turns the clock ID list from the parent bean's reply into follow-up queries. getClockidArr
 * receives one reply part at a time and cuts clockdata into 8-character IDs, using the count from
 * an earlier clocknum part. It calls get2ndOperation for each ID, which appends two cloned
 * operations for matching IDs.
 */
package com.huawei.nglct.nemgr.device.wdm.ne_67.clock;

import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public class TEQueryClockPriority extends TEQueryClockSuperBean
{
	@Override
	protected void getClockidArr(final String name,final String value,final ArrayList<Operation> operList){

          if ((name.equalsIgnoreCase("clocknum")) && (null != value)) {
              clocknum = Integer.parseInt(value);
          } else if ((name.equalsIgnoreCase("clockdata")) && (null != value))
          {
              // The array is sized from the clocknum seen so far, so clockdata arriving first
              // yields no IDs.
              clockidstr = new String[clocknum];

              int k = 0;

              for (int j = 0; j < clocknum; ++j) {
                  clockidstr[j] = value.substring(k, k + 8);
                  k += 8;
                  get2ndOperation(clockidstr[j],operList);
              }

          }

	}


  private void get2ndOperation(final String clockIDStr,final  ArrayList<Operation> operList){
      if(null == definitions) {
          return;
      }
      Operation oper = null;
        Input input = null;


          // Drops the first two characters and compares the rest: "00000005" gives "000005", which
          // matches and adds both operations; IDs that don't match add nothing.
          String subStr = clockIDStr.substring(2, clockIDStr.length());
          if (subStr.equalsIgnoreCase("000005") || subStr.equalsIgnoreCase("F00001") || subStr.equalsIgnoreCase("F00002")){
            oper = definitions.getOperation("NSCMD_CFG_GET_EXTIN_MODE");
            input = oper.getInput();
            input.setPartValue("clockslotno", slotID);
            input.setPartValue("clockid", clockIDStr);
            Operation operation = TENEExplorerBean.cloneOperation(oper);
            operList.add(operation);
            oper = definitions.getOperation("NSCMD_CFG_GET_EXTIN_S1ASLOT");

            input = oper.getInput();

            input.setPartValue("clockslotno", slotID);
            input.setPartValue("clockid", clockIDStr);
            operation = TENEExplorerBean.cloneOperation(oper);
          operList.add(operation);
          }
  }

}
