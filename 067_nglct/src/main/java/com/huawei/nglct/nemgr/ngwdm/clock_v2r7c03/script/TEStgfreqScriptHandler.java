/*
 * Exports the frequency-synchronization settings of one network element as script commands.
 * doExport looks up the NE and reads its records through TEStgfreqDBMgr. For each record it builds
 * one TEScriptCmd carrying item as the command code and adds a parameter only for fields that hold
 * a value, where -1 means the field is left out. Integer codes become keywords by indexing the
 * static tables with the stored value. Each finished command is passed to
 * TEScriptOperationMgr.writeCommand, and doImport does nothing but return 0.
 */
package com.huawei.nglct.nemgr.ngwdm.clock_v2r7c03.script;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.script.TEScriptCmd;
import com.huawei.nglct.cbb.script.TEScriptHandler;
import com.huawei.nglct.cbb.script.TEScriptOperationMgr;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ngwdm.clock_v2r7c03.jni.TEStgfreqDBMgr;
import com.huawei.nglct.po.embeddednemgrmo.otn.phyclock.TEStgfreqMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.List;

public class TEStgfreqScriptHandler implements TEScriptHandler {

      /**
       * Each table is indexed directly by the stored integer code, so code 0 maps to the first
       * entry; for example a synssmmode of 2 is written as "standards1".
       */
      static final String[] SYNSSMMODE = { "disables1", "expands1", "standards1" };

      static final String[] SYNCSWENABLE = { "disable", "enable" };

      static final String[] OUTSSMQL = { "ql_dnu", "ql_sec", "ql_ssub", "ql_ssua", "ql_prc" };

      /**
       * The unknowql1 and unknowql2 codes index this table directly, and positions holding an
       * empty string write an empty value; for example code 4 gives "ql_ssua" and code 1 gives "".
       */
      static final String[] UNKNOWQL = { "ql_unknown", "", "ql_prc", "", "ql_ssua", "", "", "", "ql_ssub", "", "",
            "ql_sec", "", "", "", "" };

      public int doImport(int neID, int item, List<TEScriptCmd> contents) {
            return 0;
      }

      public int doExport(int neID, int item) {
            int result = 0;

            // When the NE is unknown the message is only logged at info level, nothing is written
            // and 0 is returned.
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            if (ne == null) {
                  String tipStr = "TEBadDetectScriptHandler NE is Not Exist!";
                  tipStr += String.format("[neID:%d]", new Object[] { Integer.valueOf(neID) });
                  TELogFactory.getE2ELogger().info(tipStr);
                  return result;
            }
            TEErrInfoReturn errRet = new TEErrInfoReturn();
            List<TEStgfreqMOPO> stgList = TEStgfreqDBMgr.getStgfreqFromDB(neID,errRet);
            // Each record returned from the database becomes exactly one command.
            for (TEStgfreqMOPO stf : stgList) {
                  TEScriptCmd cmd = new TEScriptCmd();
                  cmd.setCmdCode(item);
                  if (stf.getFreqsynclass() != null
                        && stf.getFreqsynclass().isEmpty() == false) {
                        // freqsynclass holds comma-separated ids, and each id becomes a group that
                        // repeats the total count, so "1a,2b" yields
                        // "{srcnum=2,srcid=0x1a}&{srcnum=2,srcid=0x2b}".
                        String[] srcids = stf.getFreqsynclass().split(",");
                        StringBuilder sb = new StringBuilder();
                        for (String srcid : srcids) {
                              // The separator is appended before every group except the first, so
                              // the value never starts or ends with "&".
                              if (sb.length() != 0)
                                    sb.append("&");
                              sb.append("{srcnum=" + srcids.length + ",");
                              sb.append("srcid=0x" + srcid + "}");
                        }
                        cmd.addPara("freqsynclass", sb.toString(), false, false);
                  }
                  if (stf.getHoldofftime() != -1) {
                        cmd.addPara("holdofftime", stf.getHoldofftime(), false, false);
                  }

                  if (stf.getKeepmode() != -1) {
                        cmd.addPara("keepmode", stf.getKeepmode(), false, false);
                  }
                  if (stf.getOutssmql() != -1) {
                        cmd.addPara("outssmql", OUTSSMQL[stf.getOutssmql()], false, false);
                  }

                  if (stf.getSyncswenable() != -1) {
                        cmd.addPara("syncswenable", SYNCSWENABLE[stf.getSyncswenable()], false, false);
                  }
                  if (stf.getSynssmmode() != -1) {
                        cmd.addPara("synssmmode", SYNSSMMODE[stf.getSynssmmode()], false, false);
                        // subnetid is written only when synssmmode is set and equals 1
                        // ("expands1"), and it is rendered in lowercase hex, so 26 becomes "0x1a".
                        if (stf.getSubnetid() != -1) {
                              if(stf.getSynssmmode() == 1)
                                    cmd.addPara("subnetid", "0x" + Integer.toHexString(stf.getSubnetid()), false,
                                          false);
                        }
                  }
                  if (stf.getUnknowql1() != -1) {
                        cmd.addPara("unknowql1", UNKNOWQL[stf.getUnknowql1()], false, false);
                  }
                  if (stf.getUnknowql2() != -1) {
                       cmd.addPara("unknowql2", UNKNOWQL[stf.getUnknowql2()], false, false);
                  }
                  if(stf.getWtrtime()!=-1) {
                        cmd.addPara("wtrtime", stf.getWtrtime(), false, false);
                  }
                  // Commands are written in the order the records were returned; doExport returns
                  // 0 whatever writeCommand reports.
                  result = TEScriptOperationMgr.getInstance().writeCommand(neID, item, cmd);
            }

            return 0;
      }
}
