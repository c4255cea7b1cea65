/*
 * Turns an alarm's variable bindings into readable text, using per-alarm formats looked up by
 * VBFormatKey in a shared map. Both public text builders first rewrite enumerated binding values
 * in place into their descriptions. getDescription then joins binding names and values, while
 * getLocation fills a location template. In that template, numbered $n$ placeholders take binding
 * values, and slot, subslot, port-location, port-description and port-name placeholders are
 * resolved from bindings plus board and subcard inventory queries. Each placeholder kind is
 * handled in a fixed order, one occurrence per pass, until none remains.
 */
package com.huawei.vmf.adapter.alarm.common;

import com.huawei.vmf.adapter.fservice.fm.model.Vbinfo;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCard;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AlarmVBStaticData extends AlarmVBParser
{
    
    private static final String PREFIX_DESC = "";
    
    private static final String WRAP_MASK = "$";
    
    private static final String EQUAL_MARK = "=";
    
    private static final String SEPARATOR_MARK = ",";
    
    private static final String DOUBLE_BACKSLASH = "\\";
    
    private static final String SLASH = "/";
    
    /**
     * Matches a token such as $Chassis_Slot_1_2$, whose two numbers are binding indexes holding
     * the chassis and slot IDs; DOUBLE_BACKSLASH before each WRAP_MASK makes the dollar literal in
     * the regex.
     */
    private static final String CHASSIS_SLOT_REGEX = DOUBLE_BACKSLASH + WRAP_MASK + "Chassis_Slot_\\d+_\\d+\\"
            + WRAP_MASK;
    
    /**
     * Matches a token such as $Chassis_SubSlot_1_2_3$, whose numbers are binding indexes for the
     * chassis, slot and subslot IDs.
     */
    private static final String CHASSIS_SUBSLOT_REGEX = DOUBLE_BACKSLASH + WRAP_MASK + "Chassis_SubSlot_\\d+_\\d+_\\d+\\"
            + WRAP_MASK;
    
    /**
     * Matches $PORT_LOC_n$, where n is the index of the binding whose value holds a
     * slash-separated port path.
     */
    private static final String PORT_LOC_REGEX = DOUBLE_BACKSLASH + WRAP_MASK + "PORT_LOC_\\d+\\" + WRAP_MASK;
    
    /**
     * A path such as 1/2/0/3 is read as chassis, slot, a skipped third field and port; it is tried
     * before the three-number form, which would otherwise match only the prefix 1/2/0.
     */
    private static final String ETHERNET_FOUR_REGEX = "\\d+/\\d+/\\d+/\\d+";
    
    private static final String ETHERNET_THREE_REGEX = "\\d+/\\d+/\\d+";
    
    /**
     * Records in getPortLoc which path pattern matched; -1 means neither did.
     */
    private static final int MULTI_CHASSIS_MODE = 4;
    
    private static final int SINGLE_CHASSIS_MODE = 3;
    
    private static final int UNKNOWN_CHASSIS_MODE = -1;
    
    /**
     * Chassis ID assumed for three-number port paths, which carry no chassis field.
     */
    private static final int SINGLE_CHASSISID = 1;
    private static final String PORT_DESC = DOUBLE_BACKSLASH + WRAP_MASK + "PORTDESC_\\d+\\" + WRAP_MASK;
    /**
     * Greedy: takes the text from "description=" through the last closing bracket.
     */
    private static final String DESC = "description=.*\\)";
    /**
     * Length of "description=", so a substring from here drops that prefix from a DESC match.
     */
    private static final int START_POSITION = 12;
    /**
     * Greedy: matches everything up to and including the last opening bracket.
     */
    private static final String BEFORE_BRACKET = "^.*\\(";
    /**
     * Only all-digit binding values are accepted as chassis, slot or subslot IDs.
     */
    private static final String NUMBERS = "^\\d+$";
    private static final String UNKNOWN_BOARD = "UNKNOWN BOARD";
    private static final String UNDERLINE = "_";
    private static final String PORT_NAME = DOUBLE_BACKSLASH + WRAP_MASK + "PORTNAME_\\d+\\" + WRAP_MASK;
    /**
     * Compiled once and shared for the search checks; the string forms are still passed to
     * replaceFirst, which compiles them again on each call.
     */
    private static final Pattern pChassisSlot = Pattern.compile(CHASSIS_SLOT_REGEX);
    private static final Pattern pChassisSubSlot = Pattern.compile(CHASSIS_SUBSLOT_REGEX);
    private static final Pattern pPortLoc = Pattern.compile(PORT_LOC_REGEX);
    private static final Pattern pPortDesc = Pattern.compile(PORT_DESC);
    private static final Pattern pPortName = Pattern.compile(PORT_NAME);
    private static final String UNKNOWN_PORT = "UNKNOWN PORT";
    /**
     * Greedy: removes everything from the first opening bracket to the last closing one.
     */
    private static final String BRACKETS = "\\(.*\\)";
    /**
     * Format map reference taken once at class initialization; every format lookup in this class
     * goes through it.
     */
    private static Map<VBFormatKey, VBFormat> vBFormats = AlarmVBParser.getvBFormats();
    
    /**
     * Replaces each binding value in place when its format slot names an enum, using that enum's
     * description. The binding index is 1-based into getVbsEnums, so index 2 reads element 1. A
     * null index, an index outside 1..size, a missing format or an empty description leaves the
     * value unchanged. Both public builders call this first, so the caller's Vbinfo objects are
     * modified.
     */
    private static void parseVbEnumToDesc(VBFormatKey vbFormatKey, Collection<Vbinfo> vbinfos)
    {
        if (vbinfos == null)
        {
            return;
        }
        
        VBFormat vbFormat = vBFormats.get(vbFormatKey);
        // 遍历告警参数，对需要转化的参数进行转化
        if (vbFormat != null)
        {
            for (Vbinfo vbinfo : vbinfos)
            {
                String vbsEnum = null;
                Integer vbinfoIndex = vbinfo.getIndex();
                if (vbinfoIndex == null)
                {
                    continue;
                }
                
                if (vbinfoIndex > 0 && vbinfoIndex <= vbFormat.getVbsEnums().size())
                {
                    vbsEnum = vbFormat.getVbsEnums().get(vbinfo.getIndex() - 1);
                }
                
                if (vbsEnum != null)
                {
                    String desc = AlarmEnumParser.getEnumDesc(vbsEnum, vbinfo.getValue());
                    if (!desc.isEmpty())
                    {
                        vbinfo.setValue(desc);
                    }
                }
            }
        }
    }
    
    // 根据告警类型和参数列表获得告警参数描述
    /*
    * Cpu使用率超过告警门限=100,Cpu门限=1,告警恢复原因=CPU跳变重新计算门限
    */
    public static String getDescription(VBFormatKey vbFormatKey, Collection<Vbinfo> vbinfos)
    {
        
        // The result is the prefix, a newline, then name=value pairs joined by commas; a binding
        // with a null index gets an empty name.
        parseVbEnumToDesc(vbFormatKey, vbinfos);
        
        StringBuffer description = new StringBuffer(PREFIX_DESC);
        description.append("\n");
        if (vbinfos != null)
        {
            for (Vbinfo vbinfo : vbinfos)
            {
                description.append(vbinfo.getIndex() == null ? PREFIX_DESC : getVBDes(vbFormatKey, vbinfo.getIndex()));
                description.append(EQUAL_MARK);
                description.append(vbinfo.getValue());
                description.append(SEPARATOR_MARK);
            }
            // Strips the trailing comma left by the loop. With no bindings there is no comma and
            // lastIndex is -1, so the prefix plus newline is returned without bracket removal.
            int lastIndex = description.lastIndexOf(SEPARATOR_MARK);
            if (lastIndex > 0 && lastIndex + 1 == description.length())
            {
                
                // Because the bracket removal is greedy, "a=x(1),b=y(2)" loses everything from
                // "(1" through "2)" and becomes "a=x".
                return description.substring(0, lastIndex).replaceAll(BRACKETS, "");
            }
        }
        return description.toString();
    }
    
    /**
     * Binding names are 1-based as well: index n reads getVbName(n - 1); with no format the name
     * is empty.
     */
    private static String getVBDes(VBFormatKey vbFormatKey, int iVBIndex)
    {
        String strVBDes = PREFIX_DESC;
        VBFormat vbFormat = vBFormats.get(vbFormatKey);
        if (vbFormat != null)
        {
            strVBDes = vbFormat.getVbName(iVBIndex - 1);
        }
        return strVBDes;
    }
    
    /*
     * 根据告警定位格式和参数列表获得告警定位信息:
     * $n$ 替换为第n个参数的值, $Chassis_Slot_x_y$ 替换为单板类型, $Chassis_SubSlot_x_y_z$ 替换为子卡类型,
     * $PORT_LOC_n$ 替换为端口位置, $PORTDESC_n$ 替换为端口描述, $PORTNAME_n$ 替换为端口名称
     */
    
    public static String getLocation(VBFormatKey vbFormatKey, Integer iDevID, Collection<Vbinfo> vbinfos)
    {
        // Enum values are translated before substitution, so placeholders receive descriptions
        // rather than raw codes. Null bindings, a missing format or an empty template all give the
        // empty prefix.
        parseVbEnumToDesc(vbFormatKey, vbinfos);
        if (vbinfos == null)
        {
            return PREFIX_DESC;
        }
        
        String location = PREFIX_DESC;
        VBFormat vbFormat = vBFormats.get(vbFormatKey);
        if (vbFormat != null)
        {
            location = vbFormat.getAlarmLocateFormat();
            if (location.isEmpty())
            {
                return PREFIX_DESC;
            }
            for (Vbinfo vbinfo : vbinfos)
            {
                // Numbered placeholders are filled first; $3$ cannot match inside $PORT_LOC_3$ or
                // the chassis tokens, so those survive for the loops below.
                location = replaceVBValue(location, vbinfo);
            }
            String vendorType;
            
            // Each pass resolves the first remaining token: its binding indexes are read and the
            // board is looked up by device, chassis and slot. replaceFirst then swaps in the
            // vendor type, or UNKNOWN BOARD when none is found or an ID binding is missing or
            // non-numeric.
            while (containsRegex(location, pChassisSlot))
            {
                String matchedStr = get1stMatchedStr(location, pChassisSlot);
                Board board = fillInBoard(matchedStr, iDevID, vbinfos);
                vendorType = queryVendorType(board);
                
                if (vendorType.isEmpty())
                {
                    vendorType = UNKNOWN_BOARD;
                }
                location = location.replaceFirst(CHASSIS_SLOT_REGEX, vendorType);
            }
            
            // A subcard token becomes "-subslot-vendorType", or is simply removed when no vendor
            // type is found, because no placeholder text is substituted here.
            while (containsRegex(location, pChassisSubSlot))
            {
                String matchedStr = get1stMatchedStr(location, pChassisSubSlot);
                SubCard subCard = fillInSubCard(matchedStr, iDevID, vbinfos);
                vendorType = queryVendorType(subCard);
                
                location = location.replaceFirst(CHASSIS_SUBSLOT_REGEX, vendorType);
            }
            
            // Port-location results are passed through quoteReplacement because they embed binding
            // text that may contain $ or a backslash.
            while (containsRegex(location, pPortLoc))
            {
                String matchedStr = get1stMatchedStr(location, pPortLoc);
                String replacement = getPortLoc(matchedStr, iDevID, vbinfos);
                if (replacement.isEmpty())
                {
                    replacement = UNKNOWN_BOARD;
                }
                else
                {
                    replacement = Matcher.quoteReplacement(replacement);
                }
                location = location.replaceFirst(PORT_LOC_REGEX, replacement);
            }
            
            // A description falls back to the text before the last opening bracket when no
            // description= part exists, and to UNKNOWN PORT when both are empty.
            while (containsRegex(location, pPortDesc))
            {
                String matchedStr = get1stMatchedStr(location, pPortDesc);
                String replacement = getDesc(matchedStr, vbinfos);
                if (replacement.isEmpty())
                {
                    replacement = UNKNOWN_PORT;
                }
                else
                {
                    replacement = Matcher.quoteReplacement(replacement);
                }
                location = location.replaceFirst(PORT_DESC, replacement);
            }
            
            // Port names are resolved like descriptions: getDescInfo first, then
            // getInfoBeforeBracket.
            while (containsRegex(location, pPortName))
            {
                String matchedStr = get1stMatchedStr(location, pPortName);
                String replacement = getPortName(matchedStr, vbinfos);
                if (replacement.isEmpty())
                {
                    replacement = UNKNOWN_PORT;
                }
                else
                {
                    replacement = Matcher.quoteReplacement(replacement);
                }
                location = location.replaceFirst(PORT_NAME, replacement);
            }
        }
        return location;
    }
    
    /**
     * Returns the first match of p, or the prefix when none is found; callers use it only after
     * containsRegex has succeeded.
     */
    private static String get1stMatchedStr(String location, Pattern p)
    {
        String matchedStr = PREFIX_DESC;
        Matcher m = p.matcher(location);
        if (m.find())
        {
            matchedStr = m.group();
        }
        return matchedStr;
    }
    
    /**
     * Splitting $PORTNAME_2$ on underscore gives "$PORTNAME" and "2$"; dropping the last character
     * yields binding index 2. If several bindings share that index, the last one wins.
     */
    private static String getPortName(String matchedStr, Collection<Vbinfo> vbinfos)
    {
        Integer index = null;
        String vbValue = PREFIX_DESC;
        String[] splited = matchedStr.split(UNDERLINE);
        index = Integer.parseInt(splited[1].substring(0, splited[1].length() - 1));
        Iterator<Vbinfo> it = vbinfos.iterator();
        while (it.hasNext())
        {
            Vbinfo vbinfo = it.next();
            if (vbinfo != null && index.equals(vbinfo.getIndex()))
            {
                vbValue = vbinfo.getValue();
            }
        }
        if (vbValue != null && vbValue.isEmpty())
        {
            return PREFIX_DESC;
        }
        
        // Prefers the description= text, then the text before the last opening bracket; a value
        // with neither yields empty, and the caller substitutes UNKNOWN PORT.
        String out = getDescInfo(vbValue);
        if (out.isEmpty())
        {
            out = getInfoBeforeBracket(vbValue);
        }
        return out;
    }
    
    /**
     * Uses the same index parsing as getPortName, for $PORTDESC_n$; a null binding value returns
     * empty directly.
     */
    private static String getDesc(String matchedStr, Collection<Vbinfo> vbinfos)
    {
        Integer index = null;
        String desc = PREFIX_DESC;
        String[] splited = matchedStr.split(UNDERLINE);
        index = Integer.parseInt(splited[1].substring(0, splited[1].length() - 1));
        Vbinfo vbinfo = null;
        Iterator<Vbinfo> it = vbinfos.iterator();
        while (it.hasNext())
        {
            vbinfo = it.next();
            if (vbinfo != null && index.equals(vbinfo.getIndex()))
            {
                desc = vbinfo.getValue();
            }
        }
        
        if (desc == null)
        {
            return PREFIX_DESC;
        }
        
        String out = getDescInfo(desc);
        if (out.isEmpty())
        {
            out = getInfoBeforeBracket(desc);
        }
        return out;
    }
    
    /**
     * Splitting $PORT_LOC_n$ on underscore gives "$PORT", "LOC" and "n$", so array[2] yields n.
     * The last binding with index n supplies a value such as "Eth1/2/0/3", and its first slash
     * path is extracted. Four numbers give chassis 1, slot 2 and port 3; three numbers such as
     * 2/0/5 give slot 2 and port 5 on chassis 1.
     */
    private static String getPortLoc(String matchedStr, Integer iDevID, Collection<Vbinfo> vbinfos)
    {
        String findStr = PREFIX_DESC;
        String[] array = matchedStr.split(UNDERLINE);
        Integer index = Integer.parseInt(array[2].substring(0, array[2].length() - 1));
        Iterator<Vbinfo> it = vbinfos.iterator();
        while (it.hasNext())
        {
            Vbinfo vbinfo = it.next();
            if (vbinfo != null && index.equals(vbinfo.getIndex()))
            {
                findStr = vbinfo.getValue();
            }
        }
        if (findStr == null)
        {
            return PREFIX_DESC;
        }
        
        int flag = UNKNOWN_CHASSIS_MODE;
        Pattern pFour = Pattern.compile(ETHERNET_FOUR_REGEX);
        Pattern pThree = Pattern.compile(ETHERNET_THREE_REGEX);
        String numbers = PREFIX_DESC;
        // The body runs exactly once; the break ends the loop after a single attempt of the two
        // patterns.
        for (boolean b = true; b;)
        {
            Matcher mFour = pFour.matcher(findStr);
            if (mFour.find())
            {
                numbers = mFour.group();
                flag = MULTI_CHASSIS_MODE;
            }
            else
            {
                Matcher mThree = pThree.matcher(findStr);
                if (mThree.find())
                {
                    numbers = mThree.group();
                    flag = SINGLE_CHASSIS_MODE;
                }
            }
            break;
        }
        // A value without a slash path yields no location.
        if (numbers.isEmpty())
        {
            return PREFIX_DESC;
        }
        String[] multiMode;
        if (flag == MULTI_CHASSIS_MODE)
        {
            multiMode = numbers.split(SLASH);
            int chassisID = Integer.parseInt(multiMode[0]);
            int slotID = Integer.parseInt(multiMode[1]);
            int portID = Integer.parseInt(multiMode[3]);
            Board board = new Board();
            board.setDevID(iDevID);
            board.setChassisID(chassisID);
            board.setSlotID(slotID);
            // Only the first board returned by the query is used; if it has no vendor type the
            // method returns empty and the caller writes UNKNOWN BOARD.
            String vendorType = queryVendorType(board);
            if (!vendorType.isEmpty())
            {
                return buildString(slotID, vendorType, portID, findStr);
            }
        }
        
        if (flag == SINGLE_CHASSIS_MODE)
        {
            String[] singleMode = numbers.split(SLASH);
            int slotID = Integer.parseInt(singleMode[0]);
            int portID = Integer.parseInt(singleMode[2]);
            Board board = new Board();
            board.setDevID(iDevID);
            board.setChassisID(SINGLE_CHASSISID);
            board.setSlotID(slotID);
            String vendorType = queryVendorType(board);
            if (!vendorType.isEmpty())
            {
                return buildString(slotID, vendorType, portID, findStr);
            }
        }
        return PREFIX_DESC;
    }
    
    /**
     * Formats slot-vendorType-port plus a bracketed suffix: slot 2, vendor type V, port 3 and
     * value "x(description=uplink)" give "2-V-3(uplink)"; without a description= part the suffix
     * is "(PORT-3)".
     */
    private static String buildString(int slotID, String vendorType, int portID, String vbValue)
    {
        StringBuilder sb = new StringBuilder();
        sb.append(slotID);
        sb.append('-');
        sb.append(vendorType);
        sb.append('-');
        sb.append(portID);
        String desc = getDescInfo(vbValue);
        if (!desc.isEmpty())
        {
            sb.append('(');
            sb.append(desc);
            sb.append(')');
        }
        else
        {
            sb.append("(PORT-");
            sb.append(portID);
            sb.append(")");
        }
        
        return sb.toString();
    }
    
    /**
     * Returns the text between "description=" and the last closing bracket: "Eth0/1(description=to
     * core)" gives "to core"; null or no match gives empty.
     */
    private static String getDescInfo(String value)
    {
        if (value == null)
        {
            return PREFIX_DESC;
        }
        
        String desc = PREFIX_DESC;
        Pattern p = Pattern.compile(DESC);
        Matcher m = p.matcher(value);
        if (m.find())
        {
            desc = m.group();
            return desc.substring(START_POSITION, desc.length() - 1);
        }
        else
        {
            return desc;
        }
    }
    
    /**
     * Returns everything before the last opening bracket: "Eth0/1(description=x)" gives "Eth0/1";
     * a value without a bracket gives empty.
     */
    private static String getInfoBeforeBracket(String value)
    {
        if (value == null)
        {
            return PREFIX_DESC;
        }
        
        String info = PREFIX_DESC;
        Pattern p = Pattern.compile(BEFORE_BRACKET);
        Matcher m = p.matcher(value);
        if (m.find())
        {
            info = m.group().substring(0, m.group().length() - 1);
        }
        return info;
    }
    
    /**
     * Replaces every $n$ for this binding's index n. The value goes through quoteReplacement so a
     * $ or a backslash is inserted literally, and a null value erases the placeholder.
     */
    private static String replaceVBValue(String location, Vbinfo vbinfo)
    {
        if (vbinfo.getIndex() == null)
        {
            return location;
        }
        String vbIndexWraped = DOUBLE_BACKSLASH + WRAP_MASK + vbinfo.getIndex().toString() + DOUBLE_BACKSLASH
                + WRAP_MASK;
        return location.replaceAll(vbIndexWraped,
                Matcher.quoteReplacement(vbinfo.getValue() == null ? PREFIX_DESC : vbinfo.getValue()));
    }
    
    private static boolean containsRegex(String location, Pattern p)
    {
        if (location == null || p == null)
        {
            return false;
        }
        
        Matcher m = p.matcher(location);
        return m.find();
    }
    
    /**
     * Splits $Chassis_Slot_a_b$ into [$Chassis, Slot, a, b$] and reads bindings a and b as the
     * chassis and slot IDs. Returns null when either is missing or non-numeric, which
     * queryVendorType turns into an empty vendor type.
     */
    private static Board fillInBoard(String matchedStr, Integer iDevID, Collection<Vbinfo> vbinfos)
    {
        Integer chassisIDIndex = null;
        Integer slotIDIndex = null;
        
        String[] array = matchedStr.split(UNDERLINE);
        chassisIDIndex = Integer.parseInt(array[2]);
        slotIDIndex = Integer.parseInt(array[3].substring(0, array[3].length() - 1));
        
        Integer chassisID = getVbValue(chassisIDIndex, vbinfos);
        Integer slotID = getVbValue(slotIDIndex, vbinfos);
        
        Board board = new Board();
        if (chassisID == null || slotID == null)
        {
            board = null;
        }
        else
        {
            board.setDevID(iDevID);
            board.setChassisID(chassisID);
            board.setSlotID(slotID);
        }
        return board;
    }
    
    /**
     * Uses the same scheme for $Chassis_SubSlot_a_b_c$, with a third binding index for the
     * subslot; any missing or non-numeric ID yields null.
     */
    private static SubCard fillInSubCard(String matchedStr, Integer iDevID, Collection<Vbinfo> vbinfos)
    {
        Integer chassisIDIndex = null;
        Integer slotIDIndex = null;
        Integer subSlotIDIndex = null;
        
        String[] array = matchedStr.split(UNDERLINE);
        chassisIDIndex = Integer.parseInt(array[2]);
        slotIDIndex = Integer.parseInt(array[3]);
        subSlotIDIndex = Integer.parseInt(array[4].substring(0, array[4].length() - 1));
        
        Integer chassisID = getVbValue(chassisIDIndex, vbinfos);
        Integer slotID = getVbValue(slotIDIndex, vbinfos);
        Integer subSlotID = getVbValue(subSlotIDIndex, vbinfos);
        
        SubCard subCard = new SubCard();
        if (chassisID == null || slotID == null || subSlotID == null)
        {
            subCard = null;
        }
        else
        {
            subCard.setDevID(iDevID);
            subCard.setChassisID(chassisID);
            subCard.setSlotID(slotID);
            subCard.setSubSlotID(subSlotID);
        }
        return subCard;
    }
    
    /**
     * Takes the first binding whose index equals index, unlike the port helpers, which keep the
     * last. vbinfo is reset after each miss so that running off the end reports not found. The
     * value must be all digits and is parsed as a long, then cast to int.
     */
    private static Integer getVbValue(Integer index, Collection<Vbinfo> vbinfos)
    {
        Iterator<Vbinfo> it = vbinfos.iterator();
        Vbinfo vbinfo = null;
        while (it.hasNext())
        {
            vbinfo = it.next();
            if (index.equals(vbinfo.getIndex()))
            {
                break;
            }
            vbinfo = null;
        }
        
        if (vbinfo == null)
        {
            return null;
        }
        
        if (vbinfo.getValue() != null)
        {
            Pattern p = Pattern.compile(NUMBERS);
            Matcher m = p.matcher(vbinfo.getValue());
            if (m.matches())
            {
                return (int)Long.parseLong(vbinfo.getValue());
            }
        }
        
        return null;
        
    }
    
    /**
     * Queries boards matching the template and uses the first result's vendor type; a null board
     * or a null vendor type gives empty.
     */
    private static String queryVendorType(Board board)
    {
        if (board == null)
        {
            return PREFIX_DESC;
        }
        
        String vendorType = PREFIX_DESC;
        Collection<Board> boards = QueryHelper.queryBoards(board);
        Iterator<Board> it = boards.iterator();
        
        if (it.hasNext())
        {
            vendorType = it.next().getVendorType();
        }
        return vendorType == null ? PREFIX_DESC : vendorType;
    }
    
    /**
     * Does the same lookup for subcards, but a found type is prefixed with the subslot, so subslot
     * 1 and type T give "-1-T".
     */
    private static String queryVendorType(SubCard subCard)
    {
        if (subCard == null)
        {
            return PREFIX_DESC;
        }
        
        String vendorType = PREFIX_DESC;
        Collection<SubCard> subCards = QueryHelper.querySubCards(subCard);
        
        Iterator<SubCard> it = subCards.iterator();
        
        if (it.hasNext())
        {
            vendorType = it.next().getVendorType();
        }
        
        if (null == vendorType)
        {
            vendorType = PREFIX_DESC;
        }
        
        if (!vendorType.isEmpty())
        {
            vendorType = "-" + subCard.getSubSlotID().toString() + "-" + vendorType;
        }
        return vendorType;
    }
    
    /*
     * 获取北向告警的objInstance参数
     */
    public static String getObjInstance(VBFormatKey vbFormatKey)
    {
        // Empty when no format is registered for the key.
        String objInstance = PREFIX_DESC;
        VBFormat vbFormat = vBFormats.get(vbFormatKey);
        if (null != vbFormat)
        {
            objInstance = vbFormat.getObjInstance();
        }
        return objInstance;
    }
    
}
