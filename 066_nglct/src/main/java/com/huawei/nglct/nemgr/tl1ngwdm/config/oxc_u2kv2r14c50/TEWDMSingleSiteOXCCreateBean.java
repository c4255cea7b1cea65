/*
 * Builds the TL1 commands that create a single-site optical cross-connect, in either
 * single-channel (OCH) or multicarrier (OCHM) form. performBussinessProcess picks the mode and,
 * for multicarrier, caches four center frequencies and bandwidths in fields before handing off to
 * the base class. getTL1Operation keeps only the operation variant for that mode. convertPartValue
 * fills each command part: source and sink AIDs from slot and port, and frequencies and bandwidths
 * as unit-suffixed strings. The mode flag and cached values live on the instance, so they carry
 * between these calls.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.oxc_u2kv2r14c50;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;

public class TEWDMSingleSiteOXCCreateBean extends TETL1NEExplorerBean
{
  /**
   * Raw center frequency and bandwidth strings of rows 0 to 3. They are filled only in
   * multicarrier mode. While one is still empty, the matching numbered part fails conversion.
   */
  private String CNTRFREQ1 = "";
  
  private String BANDWIDTH1 = "";
  
  private String CNTRFREQ2 = "";
  
  private String BANDWIDTH2 = "";
  
  private String CNTRFREQ3 = "";
  
  private String BANDWIDTH3 = "";
  
  private String CNTRFREQ4 = "";
  
  private String BANDWIDTH4 = "";
  
  /**
   * Set on each performBussinessProcess call and read by getTL1Operation to choose between the OCH
   * and OCHM commands.
   */
  private boolean useOCHMOper = false;
  
  public boolean isNeedOperationlog()
  {
    return true;
  }
  
  public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
  {
    // Multicarrier mode needs exactly four rows and row 0's isMulticarrier equal to "true". Three
    // or five rows, or any other flag value, give single-channel mode.
    this.useOCHMOper = ((inputData.getBussinessParams().getRowParamsCount() == 4) && (inputData.getBussinessParams().getRowParams(0).getParam("isMulticarrier").getValue().equals("true")));
    if (this.useOCHMOper)
    {
      this.CNTRFREQ1 = inputData.getBussinessParams().getRowParams(0).getParam("srcCenterFreq").getValue();
      this.BANDWIDTH1 = inputData.getBussinessParams().getRowParams(0).getParam("srcBandWidth").getValue();
      this.CNTRFREQ2 = inputData.getBussinessParams().getRowParams(1).getParam("srcCenterFreq").getValue();
      this.BANDWIDTH2 = inputData.getBussinessParams().getRowParams(1).getParam("srcBandWidth").getValue();
      this.CNTRFREQ3 = inputData.getBussinessParams().getRowParams(2).getParam("srcCenterFreq").getValue();
      this.BANDWIDTH3 = inputData.getBussinessParams().getRowParams(2).getParam("srcBandWidth").getValue();
      this.CNTRFREQ4 = inputData.getBussinessParams().getRowParams(3).getParam("srcCenterFreq").getValue();
      this.BANDWIDTH4 = inputData.getBussinessParams().getRowParams(3).getParam("srcBandWidth").getValue();
    }
    return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
  }
  
  public ArrayList getTL1Operation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData)
  {
    ArrayList operList = super.getTL1Operation(neid, subFunc, inputData, memeryData);
    // Drop the operation variant (OCH or OCHM) that does not match the current mode
    for (Iterator it = operList.iterator(); it.hasNext();)
    {
      TL1Operation oper = (TL1Operation)it.next();
      if (this.useOCHMOper)
      {
        if (oper.getName().equalsIgnoreCase("ENT-PXC-OCH")) {
          it.remove();
        }
      }
      else if (oper.getName().equalsIgnoreCase("ENT-PXC-OCHM")) {
        it.remove();
      }
    }
    // In multicarrier mode only the first surviving operation is returned, whatever else the list
    // held. Its numbered CNTRFREQn and BANDWIDTHn parts read the fields cached from all four rows.
    if ((this.useOCHMOper) && (operList.size() > 0))
    {
      ArrayList list = new ArrayList();
      list.add(operList.get(0));
      return list;
    }
    return operList;
  }
  
  /**
   * Returns true once it has set the part's value, and false when an input it needs is absent.
   * Part names it does not handle fall through to the base class.
   */
  protected boolean convertPartValue(Part part, RowParams rowparamsSite)
  {
    Param tmpParam = null;
    // Both srcslot and srcport must be present. If either is missing, the part stays unset and
    // false is returned.
    if (part.getName().equalsIgnoreCase("FROM"))
    {
      tmpParam = rowparamsSite.getParam("srcslot");
      if (tmpParam == null) {
        return false;
      }
      String srcslot = tmpParam.getValue();
      tmpParam = rowparamsSite.getParam("srcport");
      if (tmpParam == null) {
        return false;
      }
      String srcport = tmpParam.getValue();
      String aid = TETL1CommonUtil.getAIDFromPort(this.neid, srcslot, srcport, "");
      part.setValue(aid);
      
      return true;
    }
    if (part.getName().equalsIgnoreCase("TO"))
    {
      tmpParam = rowparamsSite.getParam("snkslot");
      if (tmpParam == null) {
        return false;
      }
      String snkslot = tmpParam.getValue();
      tmpParam = rowparamsSite.getParam("snkport");
      if (tmpParam == null) {
        return false;
      }
      String snkport = tmpParam.getValue();
      String snkaid = TETL1CommonUtil.getAIDFromPort(this.neid, snkslot, snkport, "");
      part.setValue(snkaid);
      
      return true;
    }
    // The single-channel frequency is read from the current row. For example, "193100000" divided
    // by 1000000 gives 193.1, sent as "193.1THz". A non-numeric value makes the BigDecimal
    // constructor throw NumberFormatException.
    if (part.getName().equalsIgnoreCase("CNTRFREQ"))
    {
      tmpParam = rowparamsSite.getParam("srcCenterFreq");
      if ((tmpParam != null) && (tmpParam.getValue() != null))
      {
        BigDecimal freqvalue = new BigDecimal(tmpParam.getValue());
        BigDecimal freq = freqvalue.divide(BigDecimal.valueOf(1000000L));
        
        part.setValue(freq + "THz");
        return true;
      }
      return false;
    }
    // For example, "37500" divided by 1000 gives "37.5GHz", and "50000" gives "50GHz". Both
    // divisions are by powers of ten, so they always terminate and never raise
    // ArithmeticException.
    if (part.getName().equalsIgnoreCase("BANDWIDTH"))
    {
      tmpParam = rowparamsSite.getParam("srcBandWidth");
      if ((tmpParam != null) && (tmpParam.getValue() != null))
      {
        BigDecimal bandwidthvalue = new BigDecimal(tmpParam.getValue());
        BigDecimal bandwidth = bandwidthvalue.divide(BigDecimal.valueOf(1000L));
        
        part.setValue(bandwidth + "GHz");
        return true;
      }
      return false;
    }
    // The numbered parts take their values from the instance fields rather than the current row.
    // That is why every row's command can carry all four frequencies.
    if (part.getName().equalsIgnoreCase("CNTRFREQ1"))
    {
      if (this.CNTRFREQ1.isEmpty()) {
        return false;
      }
      BigDecimal freqvalue = new BigDecimal(this.CNTRFREQ1);
      BigDecimal freq = freqvalue.divide(BigDecimal.valueOf(1000000L));
      
      part.setValue(freq + "THz");
      return true;
    }
    if (part.getName().equalsIgnoreCase("BANDWIDTH1"))
    {
      if (this.BANDWIDTH1.isEmpty()) {
        return false;
      }
      BigDecimal bandwidthvalue = new BigDecimal(this.BANDWIDTH1);
      BigDecimal bandwidth = bandwidthvalue.divide(BigDecimal.valueOf(1000L));
      
      part.setValue(bandwidth + "GHz");
      return true;
    }
    if (part.getName().equalsIgnoreCase("CNTRFREQ2"))
    {
      if (this.CNTRFREQ2.isEmpty()) {
        return false;
      }
      BigDecimal freqvalue = new BigDecimal(this.CNTRFREQ2);
      BigDecimal freq = freqvalue.divide(BigDecimal.valueOf(1000000L));
      
      part.setValue(freq + "THz");
      return true;
    }
    if (part.getName().equalsIgnoreCase("BANDWIDTH2"))
    {
      if (this.BANDWIDTH2.isEmpty()) {
        return false;
      }
      BigDecimal bandwidthvalue = new BigDecimal(this.BANDWIDTH2);
      BigDecimal bandwidth = bandwidthvalue.divide(BigDecimal.valueOf(1000L));
      
      part.setValue(bandwidth + "GHz");
      return true;
    }
    if (part.getName().equalsIgnoreCase("CNTRFREQ3"))
    {
      if (this.CNTRFREQ3.isEmpty()) {
        return false;
      }
      BigDecimal freqvalue = new BigDecimal(this.CNTRFREQ3);
      BigDecimal freq = freqvalue.divide(BigDecimal.valueOf(1000000L));
      
      part.setValue(freq + "THz");
      return true;
    }
    if (part.getName().equalsIgnoreCase("BANDWIDTH3"))
    {
      if (this.BANDWIDTH3.isEmpty()) {
        return false;
      }
      BigDecimal bandwidthvalue = new BigDecimal(this.BANDWIDTH3);
      BigDecimal bandwidth = bandwidthvalue.divide(BigDecimal.valueOf(1000L));
      
      part.setValue(bandwidth + "GHz");
      return true;
    }
    if (part.getName().equalsIgnoreCase("CNTRFREQ4"))
    {
      if (this.CNTRFREQ4.isEmpty()) {
        return false;
      }
      BigDecimal freqvalue = new BigDecimal(this.CNTRFREQ4);
      BigDecimal freq = freqvalue.divide(BigDecimal.valueOf(1000000L));
      
      part.setValue(freq + "THz");
      return true;
    }
    if (part.getName().equalsIgnoreCase("BANDWIDTH4"))
    {
      if (this.BANDWIDTH4.isEmpty()) {
        return false;
      }
      BigDecimal bandwidthvalue = new BigDecimal(this.BANDWIDTH4);
      BigDecimal bandwidth = bandwidthvalue.divide(BigDecimal.valueOf(1000L));
      
      part.setValue(bandwidth + "GHz");
      return true;
    }
    // Any other part name, including those of the base command format, is converted by the base
    // class.
    boolean flag = super.convertPartValue(part, rowparamsSite);
    return flag;
  }
}
