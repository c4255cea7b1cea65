/*
 * Sends one optical-power request to a network element and turns the reply into row-based business
 * parameters and error rows for the caller. sendAsnMsg takes the first input row, lets
 * convertParamstoReq build the request, and sends it with the code from getCmd. It then walks each
 * returned power entry: an entry whose total code failed gets a single port-level error row, and
 * the others get per-attribute error rows followed by stdPowerToParams. Both error builders label
 * rows with the NE, board and port names looked up from the configuration data. dealPowStat and
 * the warning-level helpers grade a raw power reading, in tenths, against either a standard value
 * or a reference range, and return "-" or "/" when the inputs hold the unsupported or unknown
 * markers.
 */
package com.huawei.nglct.nemgr.ngwdm.opticalpower_bd05;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.integrateexplorer.TEInterNEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.trans.asn.config.powermanage.AsnPowerAttrResult;
import com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig.opticalpower.AsnSetStdPowNewRsp;
import com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig.opticalpower.AsnStdPowNew;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.math.BigDecimal;
import java.text.NumberFormat;

import net.quarania.fstru.FStruct;

/**
 * Relies on the inherited inputData, neid, subfunc and sendCommand. In this class
 * convertParamstoReq returns null and stdPowerToParams adds nothing.
 */
public class TEInterOpticalPowerBaseBean extends TEInterNEExplorerBean {
   /**
    * Marker 0xFFFF (65535) that dealPowStat compares against through the same char literal; such
    * an input leads to UN_SUPPORT_STR_VALUE "-".
    */
   public static final int UN_SUPPORT_INT_VALUE = '\uffff';
   public static final String UN_SUPPORT_STR_VALUE = "-";
   /**
    * One below Integer.MAX_VALUE. dealPowStat treats a power, standard or reference value equal to
    * it as unknown and reports "/" (UNKNOWN_STR_VALUE) when no other comparison path remains.
    */
   public static final int UNKNOWN_INT_VALUE = 2147483646;
   public static final int UNKNOWN_INT_VALUE_MINUS = -2147483648;
   public static final String UNKNOWN_STR_VALUE = "/";
   /**
    * Same scale and fraction digits that dealPowStat passes as the literals 0.1F and 1 to
    * getFactorDouble, so a raw 35 becomes about 3.5.
    */
   public static final float FACTOR = 0.1F;
   public static final int LIMIT = 1;
   /**
    * These names become the "attrId" param of each per-attribute error row built in
    * createErrorParams. The _MIN/_MAX variants of the low and high thresholds come from the
    * minInPowLow/High and maxInPowLow/High error codes.
    */
   public static String ATTR_INPOW = "INPOW";
   public static String ATTR_INPOW_REVALUE = "INPOW_REVALUE";
   public static String ATTR_INPOW_RETIME = "INPOW_RETIME";
   public static String ATTR_INPOW_LOWTHRESHOLD = "INPOW_LOWTHRESHOLD";
   public static String ATTR_INPOW_LOWTHRESHOLD_MIN = "INPOW_LOWTHRESHOLD_MIN";
   public static String ATTR_INPOW_LOWTHRESHOLD_MAX = "INPOW_LOWTHRESHOLD_MAX";
   public static String ATTR_INPOW_HIGHTHRESHOLD = "INPOW_HIGHTHRESHOLD";
   public static String ATTR_INPOW_HIGHTHRESHOLD_MIN = "INPOW_HIGHTHRESHOLD_MIN";
   public static String ATTR_INPOW_HIGHTHRESHOLD_MAX = "INPOW_HIGHTHRESHOLD_MAX";
   public static String ATTR_INPOW_REF_LOWTHRESHOLD = "INPOW_REF_LOWTHRESHOLD";
   public static String ATTR_INPOW_REF_HIGHTHRESHOLD = "INPOW_REF_HIGHTHRESHOLD";
   public static String ATTR_INPOW_STATE = "INPOW_STATE";
   public static String ATTR_OUTPOW = "OUTPOW";
   public static String ATTR_OUTPOW_REVALUE = "OUTPOW_REVALUE";
   public static String ATTR_OUTPOW_RETIME = "OUTPOW_RETIME";
   public static String ATTR_OUTPOW_LOWTHRESHOLD = "OUTPOW_LOWTHRESHOLD";
   public static String ATTR_OUTPOW_HIGHTHRESHOLD = "OUTPOW_HIGHTHRESHOLD";
   public static String ATTR_OUTPOW_REF_LOWTHRESHOLD = "OUTPOW_REF_LOWTHRESHOLD";
   public static String ATTR_OUTPOW_REF_HIGHTHRESHOLD = "OUTPOW_REF_HIGHTHRESHOLD";
   public static String ATTR_OUTPOW_STATE = "OUTPOW_STATE";
   public static String ATTR_INPOW_CFP_LOWTHRESHOLD = "INPOW_CFP_LOWTHRESHOLD";
   public static String ATTR_INPOW_CFP_LOWTHRESHOLD_MIN = "INPOW_CFP_LOWTHRESHOLD_MIN";
   public static String ATTR_INPOW_CFP_LOWTHRESHOLD_MAX = "INPOW_CFP_LOWTHRESHOLD_MAX";
   public static String ATTR_INPOW_CFP_HIGHTHRESHOLD = "INPOW_CFP_HIGHTHRESHOLD";
   public static String ATTR_INPOW_CFP_HIGHTHRESHOLD_MIN = "INPOW_CFP_HIGHTHRESHOLD_MIN";
   public static String ATTR_INPOW_CFP_HIGHTHRESHOLD_MAX = "INPOW_CFP_HIGHTHRESHOLD_MAX";
   public static String ATTR_OUTPOW_CFP_LOWTHRESHOLD = "OUTPOW_CFP_LOWTHRESHOLD";
   public static String ATTR_OUTPOW_CFP_HIGHTHRESHOLD = "OUTPOW_CFP_HIGHTHRESHOLD";
   public static String ATTR_INPOW_CFP_CURRENT_PEAK = "INPOW_CFP_CURRENT_PEAK";
   public static String ATTR_INPOW_CFP_CURRENT_VALLEY = "INPOW_CFP_CURRENT_VALLEY";
   public static String ATTR_OUTPOW_CFP_CURRENT_PEAK = "OUTPOW_CFP_CURRENT_PEAK";
   public static String ATTR_OUTPOW_CFP_CURRENT_VALLEY = "OUTPOW_CFP_CURRENT_VALLEY";
   public static String ATTR_INPOW_CFP_MIN_PEAK = "INPOW_CFP_MIN_PEAK";
   public static String ATTR_INPOW_CFP_MIN_VALLEY = "INPOW_CFP_MIN_VALLEY";
   public static String ATTR_OUTPOW_CFP_MIN_PEAK = "OUTPOW_CFP_MIN_PEAK";
   public static String ATTR_OUTPOW_CFP_MIN_VALLEY = "OUTPOW_CFP_MIN_VALLEY";
   public static String ATTR_INPOW_CFP_MAX_PEAK = "INPOW_CFP_MAX_PEAK";
   public static String ATTR_INPOW_CFP_MAX_VALLEY = "INPOW_CFP_MAX_VALLEY";
   public static String ATTR_OUTPOW_CFP_MAX_PEAK = "OUTPOW_CFP_MAX_PEAK";
   public static String ATTR_OUTPOW_CFP_MAX_VALLEY = "OUTPOW_CFP_MAX_VALLEY";
   /**
    * Attribute IDs of entries in aditionalAttrList. createErrorParams compares each failed entry's
    * attribID with these same numbers as literals and maps each one to the matching CFP current,
    * min or max peak/valley attribute name.
    */
   public static final int W32PORT_ATTR_PEAK_CFPINPOWER_CUR = 272288;
   public static final int W32PORT_ATTR_VALLEY_CFPINPOWER_CUR = 272287;
   public static final int W32PORT_ATTR_PEAK_CFPOUTPOWER_CUR = 11000102;
   public static final int W32PORT_ATTR_VALLEY_CFPOUTPOWER_CUR = 11000103;
   public static final int W32PORT_ATTR_PEAK_CFPINPOWER_MIN = 11000121;
   public static final int W32PORT_ATTR_VALLEY_CFPINPOWER_MIN = 11000122;
   public static final int W32PORT_ATTR_PEAK_CFPOUTPOWER_MIN = 11000123;
   public static final int W32PORT_ATTR_VALLEY_CFPOUTPOWER_MIN = 11000124;
   public static final int W32PORT_ATTR_PEAK_CFPINPOWER_MAX = 11000113;
   public static final int W32PORT_ATTR_VALLEY_CFPINPOWER_MAX = 11000114;
   public static final int W32PORT_ATTR_PEAK_CFPOUTPOWER_MAX = 11000115;
   public static final int W32PORT_ATTR_VALLEY_CFPOUTPOWER_MAX = 11000116;

   /**
    * Returns null in this class. sendAsnMsg hands whatever comes back straight to sendCommand as
    * the request structure, built from the first input row only.
    */
   protected FStruct convertParamstoReq(RowParams rowParams) {
      return null;
   }

   /**
    * The output always gets an error message. Business params are attached only when sendCommand
    * returns 0 and the reply's own result reports success.
    */
   public Datainterface sendAsnMsg() {
      Datainterface output = new Datainterface();
      BussinessParams bussiness = new BussinessParams();
      // Only row 0 of the input is read here; any further rows are not used.
      RowParams rowParams = this.inputData.getBussinessParams().getRowParams(0);
      FStruct req = this.convertParamstoReq(rowParams);
      AsnSetStdPowNewRsp rsp = new AsnSetStdPowNewRsp();
      // A nonzero return is kept as result, and the reply is not parsed at all in that case.
      int result = this.sendCommand(this.neid, req, rsp, this.getCmd());
      boolean isAllSuccess = true;
      if(result == 0) {
         if(rsp.result.isSuccess) {
            // Entries are handled in reply order. In this class each entry adds exactly one row to
            // bussiness, so row positions follow the reply list.
            for(int i = 0; i < rsp.stdPowerList.size(); ++i) {
               AsnStdPowNew stdPower = (AsnStdPowNew)rsp.stdPowerList.elementAt(i);
               if(!stdPower.totalErrCode.isSuccess) {
                  // Defaults to code 2 when the reply carries no retCode. The code is taken from
                  // the reply-level result, not from this entry's totalErrCode.
                  int errcode = 2;
                  if(rsp.result.retCode != null) {
                     errcode = rsp.result.retCode.intValue();
                  }

                  // Writes one row with a single error naming the NE, board and port;
                  // stdPowerToParams is not called for such an entry.
                  this.createErrorParams(stdPower, bussiness, errcode);
               } else {
                  // The call sits on the left of && so it runs for every entry. With the operands
                  // swapped, short-circuiting would skip error rows for all entries after the
                  // first one with a failed attribute.
                  isAllSuccess = this.createErrorParams(stdPower, bussiness) && isAllSuccess;
                  // Runs after the error row is added, so each entry's error row comes before
                  // whatever rows stdPowerToParams adds.
                  this.stdPowerToParams(stdPower, bussiness);
               }
            }

            output.setBussinessParams(bussiness);
         } else if(rsp.result.retCode != null) {
            result = rsp.result.retCode.intValue();
         }
      }

      // Example: transport and reply succeed (result 0) but one entry has a failed OUTPOW code, so
      // isAllSuccess is false and the message for code 1 is used. When every entry is clean, the
      // message for code 0 is used.
      if(!isAllSuccess && result == 0) {
         output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));
      } else {
         output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
      }

      return output;
   }

   /**
    * The command code is that of the inherited subfunc, so the bean sends whichever command its
    * subfunc selects.
    */
   protected int getCmd() {
      return this.subfunc.getCode();
   }

   /**
    * Empty here, so a successful entry contributes only its error row, which may hold no errors.
    */
   protected void stdPowerToParams(AsnStdPowNew stdPower, BussinessParams bussiness) {
   }

   /**
    * Collects one error per failed attribute code of a single entry into one row. The row is
    * appended to bussiness even when it holds no errors, and the method returns false if any error
    * was added. Each error starts as a clone of the NE/board/port template from initRowErrors.
    */
   protected boolean createErrorParams(AsnStdPowNew stdPower, BussinessParams bussiness) {
      boolean isAllSuccess = true;
      RowParams row = new RowParams();
      RowErrors rowError = this.initRowErrors(stdPower);
      if(!stdPower.inPowErrCode.isSuccess) {
         // Cloning keeps the template free of attrId and message, so every later error starts from
         // just the three location params.
         RowErrors tmpError = (RowErrors)rowError.clone();
         tmpError.addParam(new Param("attrId", ATTR_INPOW));
         // The message comes from this attribute's own retCode, not from the entry's total code.
         tmpError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(stdPower.inPowErrCode.retCode.intValue()));
         row.addRowErrors(tmpError);
         isAllSuccess = false;
      }

      if(!stdPower.stdInPowErrCode.isSuccess) {
         RowErrors tmpError = (RowErrors)rowError.clone();
         tmpError.addParam(new Param("attrId", ATTR_INPOW_REVALUE));
         tmpError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(stdPower.stdInPowErrCode.retCode.intValue()));
         row.addRowErrors(tmpError);
         isAllSuccess = false;
      }

      if(!stdPower.minInPowErrCode.isSuccess) {
         RowErrors tmpError = (RowErrors)rowError.clone();
         tmpError.addParam(new Param("attrId", ATTR_INPOW_LOWTHRESHOLD));
         tmpError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(stdPower.minInPowErrCode.retCode.intValue()));
         row.addRowErrors(tmpError);
         isAllSuccess = false;
      }

      // The minInPowLow/High codes report on the bounds of the low threshold, hence the
      // _LOWTHRESHOLD_MIN/_MAX names. The maxInPow pair below does the same for the high
      // threshold.
      if(!stdPower.minInPowLowErrCode.isSuccess) {
         RowErrors tmpError = (RowErrors)rowError.clone();
         tmpError.addParam(new Param("attrId", ATTR_INPOW_LOWTHRESHOLD_MIN));
         tmpError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(stdPower.minInPowLowErrCode.retCode.intValue()));
         row.addRowErrors(tmpError);
         isAllSuccess = false;
      }

      if(!stdPower.minInPowHighErrCode.isSuccess) {
         RowErrors tmpError = (RowErrors)rowError.clone();
         tmpError.addParam(new Param("attrId", ATTR_INPOW_LOWTHRESHOLD_MAX));
         tmpError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(stdPower.minInPowHighErrCode.retCode.intValue()));
         row.addRowErrors(tmpError);
         isAllSuccess = false;
      }

      if(!stdPower.maxInPowErrCode.isSuccess) {
         RowErrors tmpError = (RowErrors)rowError.clone();
         tmpError.addParam(new Param("attrId", ATTR_INPOW_HIGHTHRESHOLD));
         tmpError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(stdPower.maxInPowErrCode.retCode.intValue()));
         row.addRowErrors(tmpError);
         isAllSuccess = false;
      }

      if(!stdPower.maxInPowLowErrCode.isSuccess) {
         RowErrors tmpError = (RowErrors)rowError.clone();
         tmpError.addParam(new Param("attrId", ATTR_INPOW_HIGHTHRESHOLD_MIN));
         tmpError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(stdPower.maxInPowLowErrCode.retCode.intValue()));
         row.addRowErrors(tmpError);
         isAllSuccess = false;
      }

      if(!stdPower.maxInPowHighErrCode.isSuccess) {
         RowErrors tmpError = (RowErrors)rowError.clone();
         tmpError.addParam(new Param("attrId", ATTR_INPOW_HIGHTHRESHOLD_MAX));
         tmpError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(stdPower.maxInPowHighErrCode.retCode.intValue()));
         row.addRowErrors(tmpError);
         isAllSuccess = false;
      }

      // Work-power codes are reported under the input reference-threshold attribute names.
      if(!stdPower.minWorkPowErrCode.isSuccess) {
         RowErrors tmpError = (RowErrors)rowError.clone();
         tmpError.addParam(new Param("attrId", ATTR_INPOW_REF_LOWTHRESHOLD));
         tmpError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(stdPower.minWorkPowErrCode.retCode.intValue()));
         row.addRowErrors(tmpError);
         isAllSuccess = false;
      }

      if(!stdPower.maxWorkPowErrCode.isSuccess) {
         RowErrors tmpError = (RowErrors)rowError.clone();
         tmpError.addParam(new Param("attrId", ATTR_INPOW_REF_HIGHTHRESHOLD));
         tmpError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(stdPower.maxWorkPowErrCode.retCode.intValue()));
         row.addRowErrors(tmpError);
         isAllSuccess = false;
      }

      if(!stdPower.outPowErrCode.isSuccess) {
         RowErrors tmpError = (RowErrors)rowError.clone();
         tmpError.addParam(new Param("attrId", ATTR_OUTPOW));
         tmpError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(stdPower.outPowErrCode.retCode.intValue()));
         row.addRowErrors(tmpError);
         isAllSuccess = false;
      }

      if(!stdPower.stdOutPowErrCode.isSuccess) {
         RowErrors tmpError = (RowErrors)rowError.clone();
         tmpError.addParam(new Param("attrId", ATTR_OUTPOW_REVALUE));
         tmpError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(stdPower.stdOutPowErrCode.retCode.intValue()));
         row.addRowErrors(tmpError);
         isAllSuccess = false;
      }

      if(!stdPower.minOutPowErrCode.isSuccess) {
         RowErrors tmpError = (RowErrors)rowError.clone();
         tmpError.addParam(new Param("attrId", ATTR_OUTPOW_LOWTHRESHOLD));
         tmpError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(stdPower.minOutPowErrCode.retCode.intValue()));
         row.addRowErrors(tmpError);
         isAllSuccess = false;
      }

      if(!stdPower.maxOutPowErrCode.isSuccess) {
         RowErrors tmpError = (RowErrors)rowError.clone();
         tmpError.addParam(new Param("attrId", ATTR_OUTPOW_HIGHTHRESHOLD));
         tmpError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(stdPower.maxOutPowErrCode.retCode.intValue()));
         row.addRowErrors(tmpError);
         isAllSuccess = false;
      }

      if(!stdPower.minRefOutPowErrCode.isSuccess) {
         RowErrors tmpError = (RowErrors)rowError.clone();
         tmpError.addParam(new Param("attrId", ATTR_OUTPOW_REF_LOWTHRESHOLD));
         tmpError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(stdPower.minRefOutPowErrCode.retCode.intValue()));
         row.addRowErrors(tmpError);
         isAllSuccess = false;
      }

      if(!stdPower.maxRefOutPowErrCode.isSuccess) {
         RowErrors tmpError = (RowErrors)rowError.clone();
         tmpError.addParam(new Param("attrId", ATTR_OUTPOW_REF_HIGHTHRESHOLD));
         tmpError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(stdPower.maxRefOutPowErrCode.retCode.intValue()));
         row.addRowErrors(tmpError);
         isAllSuccess = false;
      }

      // CFP thresholds follow the same pattern: the input side has low, high and their min/max
      // bounds, while the output side has only low and high.
      if(!stdPower.minCFPInPowErrCode.isSuccess) {
         RowErrors tmpError = (RowErrors)rowError.clone();
         tmpError.addParam(new Param("attrId", ATTR_INPOW_CFP_LOWTHRESHOLD));
         tmpError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(stdPower.minCFPInPowErrCode.retCode.intValue()));
         row.addRowErrors(tmpError);
         isAllSuccess = false;
      }

      if(!stdPower.minCFPInPowLowErrCode.isSuccess) {
         RowErrors tmpError = (RowErrors)rowError.clone();
         tmpError.addParam(new Param("attrId", ATTR_INPOW_CFP_LOWTHRESHOLD_MIN));
         tmpError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(stdPower.minCFPInPowLowErrCode.retCode.intValue()));
         row.addRowErrors(tmpError);
         isAllSuccess = false;
      }

      if(!stdPower.minCFPInPowHighErrCode.isSuccess) {
         RowErrors tmpError = (RowErrors)rowError.clone();
         tmpError.addParam(new Param("attrId", ATTR_INPOW_CFP_LOWTHRESHOLD_MAX));
         tmpError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(stdPower.minCFPInPowHighErrCode.retCode.intValue()));
         row.addRowErrors(tmpError);
         isAllSuccess = false;
      }

      if(!stdPower.maxCFPInPowErrCode.isSuccess) {
         RowErrors tmpError = (RowErrors)rowError.clone();
         tmpError.addParam(new Param("attrId", ATTR_INPOW_CFP_HIGHTHRESHOLD));
         tmpError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(stdPower.maxCFPInPowErrCode.retCode.intValue()));
         row.addRowErrors(tmpError);
         isAllSuccess = false;
      }

      if(!stdPower.maxCFPInPowLowErrCode.isSuccess) {
         RowErrors tmpError = (RowErrors)rowError.clone();
         tmpError.addParam(new Param("attrId", ATTR_INPOW_CFP_HIGHTHRESHOLD_MIN));
         tmpError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(stdPower.maxCFPInPowLowErrCode.retCode.intValue()));
         row.addRowErrors(tmpError);
         isAllSuccess = false;
      }

      if(!stdPower.maxCFPInPowHighErrCode.isSuccess) {
         RowErrors tmpError = (RowErrors)rowError.clone();
         tmpError.addParam(new Param("attrId", ATTR_INPOW_CFP_HIGHTHRESHOLD_MAX));
         tmpError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(stdPower.maxCFPInPowHighErrCode.retCode.intValue()));
         row.addRowErrors(tmpError);
         isAllSuccess = false;
      }

      if(!stdPower.minCFPOutPowErrCode.isSuccess) {
         RowErrors tmpError = (RowErrors)rowError.clone();
         tmpError.addParam(new Param("attrId", ATTR_OUTPOW_CFP_LOWTHRESHOLD));
         tmpError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(stdPower.minCFPOutPowErrCode.retCode.intValue()));
         row.addRowErrors(tmpError);
         isAllSuccess = false;
      }

      if(!stdPower.maxCFPOutPowErrCode.isSuccess) {
         RowErrors tmpError = (RowErrors)rowError.clone();
         tmpError.addParam(new Param("attrId", ATTR_OUTPOW_CFP_HIGHTHRESHOLD));
         tmpError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(stdPower.maxCFPOutPowErrCode.retCode.intValue()));
         row.addRowErrors(tmpError);
         isAllSuccess = false;
      }

      // Each additional attribute carries its own result. Only failed ones with one of the twelve
      // listed IDs produce an error.
      int size = stdPower.aditionalAttrList.size();

      for(int i = 0; i < size; ++i) {
         AsnPowerAttrResult additionAttrib = (AsnPowerAttrResult)stdPower.aditionalAttrList.get(i);
         if(!additionAttrib.result.isSuccess) {
            RowErrors tmpError;
            // The twelve numeric IDs match the W32PORT constants. A failed entry with any other ID
            // adds no error and leaves isAllSuccess unchanged.
            if(additionAttrib.attrib.attribID.intValue() == 272288) {
               tmpError = (RowErrors)rowError.clone();
               tmpError.addParam(new Param("attrId", ATTR_INPOW_CFP_CURRENT_PEAK));
               tmpError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(additionAttrib.result.retCode.intValue()));
               row.addRowErrors(tmpError);
               isAllSuccess = false;
            } else if(additionAttrib.attrib.attribID.intValue() == 272287) {
               tmpError = (RowErrors)rowError.clone();
               tmpError.addParam(new Param("attrId", ATTR_INPOW_CFP_CURRENT_VALLEY));
               tmpError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(additionAttrib.result.retCode.intValue()));
               row.addRowErrors(tmpError);
               isAllSuccess = false;
            } else if(additionAttrib.attrib.attribID.intValue() == 11000102) {
               tmpError = (RowErrors)rowError.clone();
               tmpError.addParam(new Param("attrId", ATTR_OUTPOW_CFP_CURRENT_PEAK));
               tmpError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(additionAttrib.result.retCode.intValue()));
               row.addRowErrors(tmpError);
               isAllSuccess = false;
            } else if(additionAttrib.attrib.attribID.intValue() == 11000103) {
               tmpError = (RowErrors)rowError.clone();
               tmpError.addParam(new Param("attrId", ATTR_OUTPOW_CFP_CURRENT_VALLEY));
               tmpError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(additionAttrib.result.retCode.intValue()));
               row.addRowErrors(tmpError);
               isAllSuccess = false;
            } else if(additionAttrib.attrib.attribID.intValue() == 11000121) {
               tmpError = (RowErrors)rowError.clone();
               tmpError.addParam(new Param("attrId", ATTR_INPOW_CFP_MIN_PEAK));
               tmpError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(additionAttrib.result.retCode.intValue()));
               row.addRowErrors(tmpError);
               isAllSuccess = false;
            } else if(additionAttrib.attrib.attribID.intValue() == 11000122) {
               tmpError = (RowErrors)rowError.clone();
               tmpError.addParam(new Param("attrId", ATTR_INPOW_CFP_MIN_VALLEY));
               tmpError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(additionAttrib.result.retCode.intValue()));
               row.addRowErrors(tmpError);
               isAllSuccess = false;
            } else if(additionAttrib.attrib.attribID.intValue() == 11000123) {
               tmpError = (RowErrors)rowError.clone();
               tmpError.addParam(new Param("attrId", ATTR_OUTPOW_CFP_MIN_PEAK));
               tmpError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(additionAttrib.result.retCode.intValue()));
               row.addRowErrors(tmpError);
               isAllSuccess = false;
            } else if(additionAttrib.attrib.attribID.intValue() == 11000124) {
               tmpError = (RowErrors)rowError.clone();
               tmpError.addParam(new Param("attrId", ATTR_OUTPOW_CFP_MIN_VALLEY));
               tmpError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(additionAttrib.result.retCode.intValue()));
               row.addRowErrors(tmpError);
               isAllSuccess = false;
            } else if(additionAttrib.attrib.attribID.intValue() == 11000113) {
               tmpError = (RowErrors)rowError.clone();
               tmpError.addParam(new Param("attrId", ATTR_INPOW_CFP_MAX_PEAK));
               tmpError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(additionAttrib.result.retCode.intValue()));
               row.addRowErrors(tmpError);
               isAllSuccess = false;
            } else if(additionAttrib.attrib.attribID.intValue() == 11000114) {
               tmpError = (RowErrors)rowError.clone();
               tmpError.addParam(new Param("attrId", ATTR_INPOW_CFP_MAX_VALLEY));
               tmpError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(additionAttrib.result.retCode.intValue()));
               row.addRowErrors(tmpError);
               isAllSuccess = false;
            } else if(additionAttrib.attrib.attribID.intValue() == 11000115) {
               tmpError = (RowErrors)rowError.clone();
               tmpError.addParam(new Param("attrId", ATTR_OUTPOW_CFP_MAX_PEAK));
               tmpError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(additionAttrib.result.retCode.intValue()));
               row.addRowErrors(tmpError);
               isAllSuccess = false;
            } else if(additionAttrib.attrib.attribID.intValue() == 11000116) {
               tmpError = (RowErrors)rowError.clone();
               tmpError.addParam(new Param("attrId", ATTR_OUTPOW_CFP_MAX_VALLEY));
               tmpError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(additionAttrib.result.retCode.intValue()));
               row.addRowErrors(tmpError);
               isAllSuccess = false;
            }
         }
      }

      // The row is added even when empty, so every entry handled here adds exactly one row.
      bussiness.addRowParams(row);
      return isAllSuccess;
   }

   /**
    * Builds one row holding a single error for the whole entry, located by NE, board and port. The
    * message is resolved for this.neid and errorCode, and the method returns the same bussiness it
    * was given.
    */
   protected BussinessParams createErrorParams(AsnStdPowNew stdPower, BussinessParams bussiness, int errorCode) {
      int neID = stdPower.inPortInfo.neID;
      int slotID = stdPower.inPortInfo.slotID;
      String nename = TEConfigurationDataMgr.getInstance().getNE(neID).getNEName();
      String subrackname = TEBoardUtil.getSubrackNameFromSlot(this.neid, slotID);
      String boardname = TEConfigurationDataMgr.getInstance().getBoardName(neID, slotID);
      // The board label is "subrack-slot-board" when a subrack name exists, otherwise
      // "slot-board". For example, subrack "S1", slot 3 and board "B" give "S1-3-B", while an
      // empty subrack name gives "3-B".
      if(!"".equals(subrackname)) {
         boardname = subrackname + "-" + TEBoardUtil.getSlotIDFromSlot(neID, slotID) + "-" + boardname;
      } else {
         boardname = TEBoardUtil.getSlotIDFromSlot(neID, slotID) + "-" + boardname;
      }

      // The reply's port ID is converted to a relative ID before the name lookup.
      int portID = TEConfigurationDataMgr.getPortRelativeID(stdPower.inPortInfo.portID);
      String portname = TEConfigurationDataMgr.getInstance().getPortName(neID, slotID, portID);
      RowParams row = new RowParams();
      RowErrors rowError = new RowErrors();
      rowError.addParam(new Param("nename", nename));
      rowError.addParam(new Param("boardname", boardname));
      rowError.addParam(new Param("portname", portname));
      // Uses the two-argument getErrorMessage with this bean's neid, unlike the per-attribute
      // messages, which use the one-argument form.
      rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(this.neid, errorCode));
      row.addRowErrors(rowError);
      bussiness.addRowParams(row);
      return bussiness;
   }

   /**
    * Builds the template of the three location params shared by all per-attribute errors of one
    * entry. It has no message, which each clone sets.
    */
   private RowErrors initRowErrors(AsnStdPowNew stdPower) {
      int neID = stdPower.inPortInfo.neID;
      int slotID = stdPower.inPortInfo.slotID;
      int portID = TEConfigurationDataMgr.getPortRelativeID(stdPower.inPortInfo.portID);
      String nename = TEConfigurationDataMgr.getInstance().getNE(neID).getNEName();
      String subrackname = TEBoardUtil.getSubrackNameFromSlot(this.neid, slotID);
      String boardname = TEConfigurationDataMgr.getInstance().getBoardName(neID, slotID);
      // Same board label rule as in the port-level error row.
      if(!"".equals(subrackname)) {
         boardname = subrackname + "-" + TEBoardUtil.getSlotIDFromSlot(neID, slotID) + "-" + boardname;
      } else {
         boardname = TEBoardUtil.getSlotIDFromSlot(neID, slotID) + "-" + boardname;
      }

      String portname = TEConfigurationDataMgr.getInstance().getPortName(neID, slotID, portID);
      RowErrors rowError = new RowErrors();
      rowError.addParam(new Param("nename", nename));
      rowError.addParam(new Param("boardname", boardname));
      rowError.addParam(new Param("portname", portname));
      return rowError;
   }

   /**
    * Grades one power reading and returns a row with "attribute" set to name and "value" set to
    * the grade. Inputs are raw integers in tenths; 65535 means unsupported and 2147483646 unknown.
    */
   protected RowParams dealPowStat(String name, int power, int stdPower, int minRefPower, int maxRefPower) {
      String strPowStat = "-";
      // Gives "-" when the power is unsupported, or when the standard is unsupported and so is
      // either reference, leaving nothing to compare with.
      if(power != '\uffff' && (stdPower != '\uffff' || minRefPower != '\uffff' && maxRefPower != '\uffff')) {
         // The standard comparison wins whenever both power and standard are usable; the reference
         // range is consulted only otherwise.
         if(power != 2147483646 && stdPower != 2147483646 && stdPower != '\uffff') {
            // Example: power 35 and standard 50 scale to about 3.5 and 5.0, a gap of 1.5, which
            // gives "Normal_Stat".
            BigDecimal powValue = new BigDecimal(this.getFactorDouble((double)power, 0.1F, 1));
            BigDecimal stdPowerValue = new BigDecimal(this.getFactorDouble((double)stdPower, 0.1F, 1));
            strPowStat = this.getWarningLevelFromStd(powValue, stdPowerValue);
         } else if(power != 2147483646 && minRefPower != 2147483646 && maxRefPower != 2147483646 && minRefPower != '\uffff' && maxRefPower != '\uffff') {
            BigDecimal powValue = new BigDecimal(this.getFactorDouble((double)power, 0.1F, 1));
            BigDecimal maxPowerValue = new BigDecimal(this.getFactorDouble((double)maxRefPower, 0.1F, 1));
            BigDecimal minPowerValue = new BigDecimal(this.getFactorDouble((double)minRefPower, 0.1F, 1));
            strPowStat = this.getWarningLevel(powValue, maxPowerValue, minPowerValue);
         } else {
            // Reached when the power itself is unknown, or when every comparison value that is
            // supported is unknown.
            strPowStat = "/";
         }
      } else {
         strPowStat = "-";
      }

      RowParams row = new RowParams();
      row.addParam(new Param("attribute", name));
      row.addParam(new Param("value", strPowStat));
      return row;
   }

   /**
    * Formats value × factor with exactly limit fraction digits using the default-locale
    * NumberFormat, so separators follow the locale. For example, 123, 0.1F and 1 give "12.3" in an
    * English locale.
    */
   protected String getFactor(int value, float factor, int limit) {
      NumberFormat nf = NumberFormat.getInstance();
      nf.setMaximumFractionDigits(limit);
      nf.setMinimumFractionDigits(limit);
      // Going through the float's string turns 0.1F into the double 0.1. Direct widening would
      // give 0.10000000149011612 and skew the product.
      Double tmp = Double.valueOf("" + factor);
      double tempD = (double)Math.round((double)value);
      return String.valueOf(nf.format(tempD * tmp.doubleValue()));
   }

   /**
    * Returns the product as a double without formatting. The value is first rounded to the nearest
    * whole number, so 35.6 becomes 36 × 0.1, about 3.6.
    */
   protected double getFactorDouble(double value, float factor, int limit) {
      NumberFormat nf = NumberFormat.getInstance();
      nf.setMaximumFractionDigits(limit);
      nf.setMinimumFractionDigits(limit);
      Double tmp = Double.valueOf("" + factor);
      double tempD = (double)Math.round(value);
      return tempD * tmp.doubleValue();
   }

   /**
    * Grades by the absolute gap to the standard: up to 2.0 gives "Normal_Stat", above 2.0 up to
    * 4.0 gives "War_Alert", and above 4.0 gives "Sev_Alert". For example, 3.5 against 8.0 is a gap
    * of 4.5, giving "Sev_Alert".
    */
   protected String getWarningLevelFromStd(BigDecimal currentPow, BigDecimal stdPow) {
      String stdPowStat = null;
      float absPow = currentPow.subtract(stdPow).abs().floatValue();
      if((double)absPow <= 2.0D) {
         stdPowStat = "Normal_Stat";
      } else if((double)absPow > 2.0D && (double)absPow <= 4.0D) {
         stdPowStat = "War_Alert";
      } else if((double)absPow > 4.0D) {
         stdPowStat = "Sev_Alert";
      }

      return stdPowStat;
   }

   /**
    * Grades against a range by distance outside it: inside or on the edge gives "Normal_Stat", up
    * to 2.0 outside gives "War_Alert", and beyond that gives "Sev_Alert". For example, with min
    * -10.0 and max 0.0, a reading of 1.0 is at distance 1.0 (War_Alert) and 3.0 is at distance 3.0
    * (Sev_Alert).
    */
   protected String getWarningLevel(BigDecimal currentPow, BigDecimal maxPow, BigDecimal minPow) {
      String stdPowStat = null;
      BigDecimal bigDecimalTwo = BigDecimal.valueOf(2.0D);
      // Halving a finite BigDecimal always gives a terminating decimal, so divide without a
      // rounding mode cannot throw here.
      BigDecimal lengthPow = maxPow.subtract(minPow).divide(bigDecimalTwo);
      BigDecimal middlePow = maxPow.add(minPow).divide(bigDecimalTwo);
      // distance of the current power outside the [minPow, maxPow] range
      float absPow = currentPow.subtract(middlePow).abs().subtract(lengthPow).floatValue();
      // A negative result means the reading lies inside the range, so it falls to the else branch.
      if((double)absPow > 0.0D && (double)absPow <= 2.0D) {
         stdPowStat = "War_Alert";
      } else if((double)absPow > 2.0D) {
         stdPowStat = "Sev_Alert";
      } else {
         stdPowStat = "Normal_Stat";
      }

      return stdPowStat;
   }
}
