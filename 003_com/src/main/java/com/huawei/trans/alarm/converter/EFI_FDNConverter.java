/*
 * Builds a fixed-layout FDN string for an alarm's EFI parameter. The function block type number is
 * looked up by the name "FB_CSK", and the EFI ID is read from the alarm. The result is
 * PP=0||65535|,FB=<type>|<efiID>||.
 */
package com.huawei.trans.alarm.converter;

import com.huawei.core.alarm.overqx.buffer.almbuffer.AEData;
import com.huawei.core.alarm.overqx.parser.hwitut.paramconverter.AbstractParamConverter;
import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.TrapDescItemParam;
import com.huawei.core.util.exception.NemgrException;
import com.huawei.nglct.nelist.model.TEFuncBlockDescription;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EFI_FDNConverter extends AbstractParamConverter
{
  public static final String Label = "EFI_FDN_";
  private static final Logger logger = LoggerFactory.getLogger(EFI_FDNConverter.class);

  public String convert(String format, List<TrapDescItemParam> paramDef, AEData alarm)
    throws NemgrException
  {
    Integer[] paramList = getParamList(format);
    if (paramList.length == 0) {
      logger.error(String.format("Wrong fromat for param: %s", new Object[] { format }));
      return "";
    }
    // For example, if the FB_CSK lookup returns 40 and the EFI ID is 3, the result is
    // "PP=0||65535|,FB=40|3||".
    int efiID = getParamIntValue(paramDef, paramList[0], alarm);

    return String.format("PP=0||65535|,FB=%d|%d||", new Object[] { Integer.valueOf(TEFuncBlockDescription.getInstance().getFBTypeByName("FB_CSK")), Integer.valueOf(efiID) });
  }
}
